/*
 * Storage type 2 variant of CDatabase, returning Oracle helper, search and schema updater objects
 * plus the probe query; CreateConnection opens a direct connection outside the pool.
 */
package kr.lanleria.neotest5.database;

import java.sql.Connection;
import java.sql.DriverManager;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.neotest5.common.CNTException;

public class CDataBaseOracle extends CDatabase {
  public CDataBaseOracle(CStorageInfo storageInfo) {
    super(storageInfo);
  }

  protected CNT5Select CreateNT5Select() {
    return new CNT5SelectOracle();
  }

  protected CNT5Search CreateNT5Search() {
    return new CNT5SearchOracle();
  }

  protected CNT5Utility CreateNT5Utility() {
    return new CNT5UtilityOracle();
  }

  @Override
  public CQueryBuilder CreateQueryBuilder() {
    return new CQueryBuilder();
  }

  /**
   * Loads the named driver and connects with the storage info's URL, login and password; any
   * failure is wrapped in a CNTException with the storage info text and the cause message.
   */
  @Override
  protected Connection CreateConnection() {
    Connection dbConn = null;
    try {
      Class.forName(this._storageInfo.get_sJdbcDriverName());
      dbConn =
          DriverManager.getConnection(this._storageInfo.get_sJdbcUrlString(), this._storageInfo
              .get_sLoginID(), this._storageInfo.get_sPassword());
    }
    catch (Exception e) {
      throw new CNTException(new StringBuffer("Fail get Connection !! \n").append(
          this._storageInfo.ToString()).append("\n").append(e.getMessage()).toString());
    }
    return dbConn;
  }

  /**
   * Oracle requires a FROM clause, so the one-row dual table is used.
   */
  @Override
  public String getCheckDBString() {
    return "select 1 from dual";
  }

  @Override
  public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater() {
    return new CDataBaseSchemaUpdaterOracle();
  }
}
