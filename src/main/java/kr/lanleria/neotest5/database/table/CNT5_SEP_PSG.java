/*
 * Maps the NT5_SEP_PSG table onto the given query builder, naming the table in the constructor.
 * SEP_PSG_ID is the only column sent through AddWhere. The body blob id, frame width and frame
 * height go through AddField. Getters fetch each column by name with getParamValue and unbox it to
 * int.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_SEP_PSG extends CTableEntity
{
	public CNT5_SEP_PSG(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_SEP_PSG");
	}
	
	/* Field */
		public void set_BLOB_ID_BODY(int BLOB_ID_BODY) {	_qb.AddField("BLOB_ID_BODY", new Integer(BLOB_ID_BODY));	}
		public int get_BLOB_ID_BODY() throws Exception { return (Integer)_qb.getParamValue("BLOB_ID_BODY"); }
		
		public void set_FRM_WIDTH(int FRM_WIDTH) {	_qb.AddField("FRM_WIDTH", new Integer(FRM_WIDTH));	}
		public int get_FRM_WIDTH() throws Exception { return (Integer)_qb.getParamValue("FRM_WIDTH"); }
	
		/* Primary Key */
		public void set_SEP_PSG_ID(int SEP_PSG_ID) {	_qb.AddWhere("SEP_PSG_ID", new Integer(SEP_PSG_ID));	}
		/**
		 * This is the key column, so it is added with AddWhere, unlike the three other columns in
		 * this class.
		 */
		public int get_SEP_PSG_ID() throws Exception { return (Integer)_qb.getParamValue("SEP_PSG_ID"); }
		
		public void set_FRM_HEIGHT(int FRM_HEIGHT) {	_qb.AddField("FRM_HEIGHT", new Integer(FRM_HEIGHT));	}
		public int get_FRM_HEIGHT() throws Exception { return (Integer)_qb.getParamValue("FRM_HEIGHT"); }		
	
}
