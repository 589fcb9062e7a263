/*
 * Base for the per-engine database classes. GetDataBase picks a subclass from the storage type,
 * the constructor builds its connection pool, and Initialize then fills the select, read, utility
 * and search helpers from the subclass factories. The statement methods wrap a table entity's
 * query builder in a select, insert, update or delete helper and run it on the caller's
 * connection.
 */
package kr.lanleria.neotest5.database;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.CQueryHelperDelete;
import kr.lanleria.common.database.CQueryHelperInsert;
import kr.lanleria.common.database.CQueryHelperSelect;
import kr.lanleria.common.database.CQueryHelperUpdate;
import kr.lanleria.common.database.CTableEntity;
import kr.lanleria.common.database.IConnectionManager;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.common.CNTException;

public abstract class CDatabase implements IConnectionManager {
  protected CStorageInfo _storageInfo;

  protected CNT5Select _nt5Select;

  protected CNT5Read _nt5Read;

  protected CNT5Utility _nt5Utility;

  protected CNT5Search _nt5Search;

  private CConnectionPool _connectionPool;


  protected CDatabase(CStorageInfo storageInfo) {
    this._storageInfo = storageInfo;
    // Building the pool here opens any initial connections as soon as GetDataBase creates the
    // subclass.
    _connectionPool = new CConnectionPool(storageInfo);
  }

  /**
   * Does not wait: returns null when the pool is at its cap with nothing idle, or when connecting
   * fails.
   */
  public Connection GetConnection() {
    return _connectionPool.Get();
  }

  public void ReleaseConnection(Connection dbConnection) {
    // Callers may pass back the null that GetConnection can return.
    if (dbConnection == null)
      return;
    _connectionPool.Release(dbConnection);
  }

  protected abstract Connection CreateConnection();

  public static CDatabase GetDataBase(CStorageInfo storageInfo) throws CNTException {
    // Any other code throws CNTException; the caller still has to call Initialize on the result.
    switch (storageInfo.get_storageType()) {
      case 1: {
        return new CDataBaseMSSQL(storageInfo);
      }
      case 2: {
        return new CDataBaseOracle(storageInfo);
      }
      case 3: {
        return new CDataBaseAccess(storageInfo);
      }
      case 4: {
        return new CDataBasePostgreSQL(storageInfo);
      }
      default:
        throw new CNTException("Storage_NotSupportType");
    }
  }

  /**
   * Must run after construction; until then the helper getters, GetSearch and schema updates that
   * go through get_nt5Utility see null.
   */
  public void Initialize() {
    _nt5Select = CreateNT5Select();
    _nt5Read = CreateNT5Read();
    _nt5Utility = CreateNT5Utility();
    _nt5Search = this.CreateNT5Search();
  }

  protected CNT5Read CreateNT5Read() {
    return new CNT5Read();
  }

  protected abstract CNT5Select CreateNT5Select();

  protected abstract CNT5Utility CreateNT5Utility();

  protected abstract CNT5Search CreateNT5Search();

  public CNT5Select get_nt5Select() {
    return this._nt5Select;
  }

  public CNT5Read get_nt5Read() {
    return this._nt5Read;
  }

  public CNT5Utility get_nt5Utility() {
    return this._nt5Utility;
  }

  public abstract CQueryBuilder CreateQueryBuilder();

  public ResultSet SelectReader(IQueryConnection queryConnection, CTableEntity eo)
      throws SQLException {
    CQueryHelperSelect qh = new CQueryHelperSelect(eo.GetQueryBuilder());
    return qh.ExecuteReader(queryConnection);
  }

  public Object SelectScalar(IQueryConnection queryConnection, CTableEntity eo) throws SQLException {
    CQueryHelperSelect qh = new CQueryHelperSelect(eo.GetQueryBuilder());
    return qh.ExecuteScalar(queryConnection);
  }

  public int Insert(IQueryConnection queryConnection, CTableEntity eo) throws SQLException {
    CQueryHelperInsert qh = new CQueryHelperInsert(eo.GetQueryBuilder());
    return qh.Execute(queryConnection);
  }

  public int Update(IQueryConnection queryConnection, CTableEntity eo) throws SQLException {
    CQueryBuilder qb = eo.GetQueryBuilder();
    // With no fields to set, nothing is executed and 0 is returned as the affected count.
    if (qb.GetUpdateFieldCount() == 0)
      return 0;
    CQueryHelperUpdate qh = new CQueryHelperUpdate(eo.GetQueryBuilder());
    return qh.Execute(queryConnection);
  }

  public int Delete(IQueryConnection queryConnection, CTableEntity eo) throws SQLException {
    CQueryHelperDelete qh = new CQueryHelperDelete(eo.GetQueryBuilder());
    return qh.Execute(queryConnection);
  }

  /**
   * Closes only idle pooled connections; checked-out ones remain in use.
   */
  public void reaseConnectionPool() {
    _connectionPool.releaseAllConnection();
  }

  /**
   * Runs the engine's probe query; if it throws, every idle pooled connection is closed so that
   * later GetConnection calls open fresh ones, and the result set is closed either way.
   */
  public void CheckDBValidation(Connection queryConnection) {
    CQueryHelper qh = new CQueryHelper();
    ResultSet dr = null;
    qh.set_sQueryText(this.getCheckDBString());
    try {
      dr = qh.ExecuteReader(queryConnection);
    }
    catch (Exception e) {
      reaseConnectionPool();
    }
    finally {
      qh.CloseDbObject(dr);
    }
  }

  public abstract String getCheckDBString();


  public abstract CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater();


  public CNT5Search GetSearch() {
    return this._nt5Search;
  }
}
