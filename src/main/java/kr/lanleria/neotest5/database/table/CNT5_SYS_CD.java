/*
 * Maps NT5_SYS_CD onto the query builder. The SYS_CD key, cut to 50 characters, goes through
 * AddWhere. Its value, cut to 200 characters, goes through AddField. Both getters read back the
 * stored, already-cut strings.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_SYS_CD extends CTableEntity
{
	public CNT5_SYS_CD(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_SYS_CD");
	}
	
	/* Primary Key */
		public void set_SYS_CD(String SYS_CD) {	_qb.AddWhere("SYS_CD", SYS_CD != null && 50 < SYS_CD.length() ? SYS_CD.substring(0, 50) : SYS_CD);	}
		public String get_SYS_CD() throws Exception { return (String)_qb.getParamValue("SYS_CD"); }
		
		/* Field */
		public void set_SYS_CD_VAL(String SYS_CD_VAL) {	_qb.AddField("SYS_CD_VAL", SYS_CD_VAL != null && 200 < SYS_CD_VAL.length() ? SYS_CD_VAL.substring(0, 200) : SYS_CD_VAL);	}
		/**
		 * A 250-character value set earlier comes back as its first 200 characters, since the
		 * setter cut it before storing.
		 */
		public String get_SYS_CD_VAL() throws Exception { return (String)_qb.getParamValue("SYS_CD_VAL"); }
		}
