/*
 * Brings a database schema up to the latest version. It runs, in map order, each update script
 * whose version is above the current one, then stores the latest version as a system code.
 */
package kr.lanleria.neotest5.database;

import java.util.Iterator;
import java.util.LinkedHashMap;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;

public abstract class CDataBaseSchemaUpdater {

  protected abstract int GetLastestDBSchemaVersion();

  protected abstract LinkedHashMap GetUpdateQuery();

  public boolean IsExistSchemaUpdate(int iDBSchemaVersion) {
    if (iDBSchemaVersion < this.GetLastestDBSchemaVersion())
      return true;
    return false;
  }

  public void SchemaUpdate(CDatabase database, IQueryConnection queryConnection,
      int iCurrentDBSchemaVersion) throws Exception {
    // A script that throws ends the method before DB_SCHEMA_VERSION is written.
    LinkedHashMap dicUpdateQuery = this.GetUpdateQuery();
    // Keys are read in insertion order, so scripts must be added in ascending version order, and
    // each script is looked up by its key's decimal text; e.g. with current version 10 and keys
    // "9", "11", "12", only 11 and 12 run.
    Iterator keys = dicUpdateQuery.keySet().iterator();
    int key;
    while (keys.hasNext()) {
      key = Integer.parseInt(new StringBuffer().append(keys.next()).toString());
      if (key > iCurrentDBSchemaVersion) {
        CQueryHelper qh = new CQueryHelper();
        qh.set_sQueryText((String) dicUpdateQuery.get(new StringBuffer().append(key).toString()));
        qh.Execute(queryConnection);
      }
    }
    // 코드값 수정
    database.get_nt5Utility().UPDATE_SYS_CD(queryConnection, "DB_SCHEMA_VERSION",
        new StringBuffer(String.valueOf(this.GetLastestDBSchemaVersion())).toString());
  }
}
