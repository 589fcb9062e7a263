/*
 * Maps NT5_STB_ITEM_CLS_CD onto the query builder, naming the table in the constructor. All three
 * of its columns, LGRD_ITEM_ID, CLS_CD_ID and STB_ID, are key columns and go through AddWhere.
 * Getters read them back with getParamValue and unbox them to int.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_STB_ITEM_CLS_CD extends CTableEntity
{
	public CNT5_STB_ITEM_CLS_CD(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_STB_ITEM_CLS_CD");
	}
	
	/* Primary Key */
		public void set_LGRD_ITEM_ID(int LGRD_ITEM_ID) {	_qb.AddWhere("LGRD_ITEM_ID", new Integer(LGRD_ITEM_ID));	}
		public int get_LGRD_ITEM_ID() throws Exception { return (Integer)_qb.getParamValue("LGRD_ITEM_ID"); }
		
		/* Primary Key */
		public void set_CLS_CD_ID(int CLS_CD_ID) {	_qb.AddWhere("CLS_CD_ID", new Integer(CLS_CD_ID));	}
		public int get_CLS_CD_ID() throws Exception { return (Integer)_qb.getParamValue("CLS_CD_ID"); }
		
		/* Primary Key */
		public void set_STB_ID(int STB_ID) {	_qb.AddWhere("STB_ID", new Integer(STB_ID));	}
		/**
		 * Unboxing throws NullPointerException if no value comes back for STB_ID.
		 */
		public int get_STB_ID() throws Exception { return (Integer)_qb.getParamValue("STB_ID"); }
		}
