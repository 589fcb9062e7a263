/*
 * Site info for a direct database connection that builds the extended database from the inherited
 * storage info.
 */
package kr.lanleria.neotest5.configx;

import kr.lanleria.neotest5.config.CSiteInfoDirectDBConnect;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.databasex.CDatabaseExt;

public class CSiteInfoDirectDBConnectExt extends CSiteInfoDirectDBConnect
{
    // -----------------------------------------------------------------------
    // 저장소 정보로 확장 데이터베이스를 생성하고 초기화한다.
    // -----------------------------------------------------------------------
    public CDatabase CreateDatabase(CSiteObject siteObject)
    {
        CDatabase database = CDatabaseExt.GetDataBase(get_storageInfo());

        // Initialize runs before the return, so the caller receives a database that is already set
        // up.
        database.Initialize();

        return database;
    }
}
