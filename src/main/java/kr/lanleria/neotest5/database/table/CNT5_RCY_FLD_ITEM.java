/*
 * Binds NT5_RCY_FLD_ITEM to a shared query builder. USR_ID, FLD_ID and ITEM_ID are each staged as
 * where-conditions, so one item row is picked by all three; the deletion timestamps and the
 * one-character flag are column values. Getters cast the builder's parameters back to Date, String
 * or int.
 */
package kr.lanleria.neotest5.database.table;

import java.util.Date;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_RCY_FLD_ITEM extends CTableEntity {
	
	public CNT5_RCY_FLD_ITEM( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_RCY_FLD_ITEM");
	}

	public void set_USR_ID( int USR_ID ) {
		_qb.AddWhere("USR_ID", new Integer(USR_ID));
	}
	public int get_USR_ID() throws Exception {
		return ((Integer)_qb.getParamValue("USR_ID")).intValue();
	}

	public void set_DEL_DTS( Date DEL_DTS ) {
		_qb.AddField("DEL_DTS", DEL_DTS);
	}
	public Date get_DEL_DTS() throws Exception {
		return (Date)(_qb.getParamValue("DEL_DTS"));
	}

	public void set_ETNL_DEL_YN( String ETNL_DEL_YN ) {
		// Longer input keeps its first character only, so "Yes" becomes "Y"; null is staged as
		// null.
		_qb.AddField("ETNL_DEL_YN", ETNL_DEL_YN==null ? ETNL_DEL_YN : ETNL_DEL_YN.length()<=1 ? ETNL_DEL_YN : ETNL_DEL_YN.substring(0,1));
	}
	public String get_ETNL_DEL_YN() throws Exception {
		return (String)(_qb.getParamValue("ETNL_DEL_YN"));
	}

	public void set_ETNL_DEL_DTS( Date ETNL_DEL_DTS ) {
		// Like DEL_DTS, this Date is staged with no conversion, and null passes through.
		_qb.AddField("ETNL_DEL_DTS", ETNL_DEL_DTS);
	}
	public Date get_ETNL_DEL_DTS() throws Exception {
		return (Date)(_qb.getParamValue("ETNL_DEL_DTS"));
	}
	public void set_FLD_ID( int FLD_ID ) {
		_qb.AddWhere("FLD_ID", new Integer(FLD_ID));
	}
	public int get_FLD_ID() throws Exception {
		return ((Integer)_qb.getParamValue("FLD_ID")).intValue();
	}
	public void set_ITEM_ID( int ITEM_ID ) {
		// ITEM_ID is the third where-condition, alongside USR_ID and FLD_ID.
		_qb.AddWhere("ITEM_ID", new Integer(ITEM_ID));
	}
	public int get_ITEM_ID() throws Exception {
		return ((Integer)_qb.getParamValue("ITEM_ID")).intValue();
	}

    

}
