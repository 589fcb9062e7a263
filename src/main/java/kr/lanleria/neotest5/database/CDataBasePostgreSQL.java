/*
 * Storage type 4 variant of CDatabase. Its search helper puts the row limit in a LIMIT clause, as
 * PostgreSQL has no TOP, and CreateConnection opens a direct connection outside the pool.
 */
package kr.lanleria.neotest5.database;

import java.sql.Connection;
import java.sql.DriverManager;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.neotest5.common.CNTException;

public class CDataBasePostgreSQL extends CDatabase {
  public CDataBasePostgreSQL(CStorageInfo storageInfo) {
    super(storageInfo);
  }

  /**
   * Loads the driver class named in the storage info and connects with its URL, login and
   * password; any failure is rethrown as a CNTException with the storage info text and the cause
   * message.
   */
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

  public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater() {
    return new CDataBaseSchemaUpdaterPostgreSQL();
  }

  protected CNT5Select CreateNT5Select() {
    return new CNT5SelectPostgreSQL();
  }

  protected CNT5Search CreateNT5Search() {
    return new CNT5SearchPostgreSQL();
  }

  protected CNT5Utility CreateNT5Utility() {
    return new CNT5UtilityPostgreSQL();
  }

  public CQueryBuilder CreateQueryBuilder() {
    return new CQueryBuilder();
  }

  public String getCheckDBString() {
    return "select 1";
  }
}
