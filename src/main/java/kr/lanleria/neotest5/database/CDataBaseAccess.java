/*
 * Storage type 3 variant of CDatabase. Its factory methods supply the select, search and utility
 * helpers that Initialize installs, a CQueryBuilderAccess for statements, the schema updater, and
 * the probe query that CheckDBValidation runs.
 */
package kr.lanleria.neotest5.database;

import java.sql.Connection;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CQueryBuilderAccess;

public class CDataBaseAccess extends CDatabase {
  public CDataBaseAccess(CStorageInfo storageInfo) {
    super(storageInfo);
  }

  protected CNT5Select CreateNT5Select() {
    return new CNT5Select();
  }

  protected CNT5Search CreateNT5Search() {
    return new CNT5SearchPostgreSQL();
  }

  protected CNT5Utility CreateNT5Utility() {
    return new CNT5Utility();
  }

  @Override
  public CQueryBuilder CreateQueryBuilder() {
    return new CQueryBuilderAccess();
  }

  @Override
  protected Connection CreateConnection() {
    Connection dbConn = null;

    return dbConn;
  }


  @Override
  public String getCheckDBString() {
    // CheckDBValidation only reacts to an exception, so any returned row serves.
    return "select 1";
  }

  @Override
  public CDataBaseSchemaUpdater CreateDatabaseSchemaUpdater() {
    return new CDataBaseSchemaUpdaterAccess();
  }

}
