/*
 * Storage type 1 variant of CDatabase, returning SQL Server helper, search and schema updater
 * objects plus the probe query; CreateConnection opens a direct connection outside the pool.
 */
package kr.lanleria.neotest5.database;

import java.sql.Connection;
import java.sql.DriverManager;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.neotest5.common.CNTException;

public class CDataBaseMSSQL extends CDatabase {
  public CDataBaseMSSQL(CStorageInfo storageInfo) {
    super(storageInfo);
  }

  protected CNT5Select CreateNT5Select() {
    return new CNT5Select();
  }

  protected CNT5Search CreateNT5Search() {
    return new CNT5SearchMSSQL();
  }

  protected CNT5Utility CreateNT5Utility() {
    return new CNT5UtilityMSSQL();
  }

  @Override
  public CQueryBuilder CreateQueryBuilder() {
    return new CQueryBuilder();
  }

  /**
   * Loads the driver class named in the storage info, then connects with its URL, login and
   * password; any failure, including a missing driver, becomes a CNTException carrying the storage
   * info text and the cause message.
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

  @Override
  public String getCheckDBString() {
    return "select 1";
  }

  @Override
  public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater() {
    return new CDataBaseSchemaUpdaterMSSQL();
  }
}
