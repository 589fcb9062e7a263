/*
 * Maps NT5_SMRY onto the query builder, with SMRY_ID passed to AddWhere and BLOB_ID_BODY to
 * AddField. Each getter casts the value back to Integer and unboxes it.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_SMRY extends CTableEntity
{
	public CNT5_SMRY(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_SMRY");
	}
	
	/* Field */
		public void set_BLOB_ID_BODY(int BLOB_ID_BODY) {	_qb.AddField("BLOB_ID_BODY", new Integer(BLOB_ID_BODY));	}
		public int get_BLOB_ID_BODY() throws Exception { return (Integer)_qb.getParamValue("BLOB_ID_BODY"); }
		
		/* Primary Key */
		public void set_SMRY_ID(int SMRY_ID) {	_qb.AddWhere("SMRY_ID", new Integer(SMRY_ID));	}
		public int get_SMRY_ID() throws Exception { return (Integer)_qb.getParamValue("SMRY_ID"); }
		}
