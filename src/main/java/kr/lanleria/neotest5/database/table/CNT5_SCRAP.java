/*
 * Maps the NT5_SCRAP table onto the query builder passed to the constructor, which first sets the
 * table name on it. Setters for the three integer key columns (FLD_ID, ITEM_ID, USR_ID) hand their
 * value to AddWhere. The memo and date setters use AddField. Each getter reads the value back from
 * the same builder by column name through getParamValue and casts it to the setter's type, so a
 * getter only makes sense after the matching setter.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_SCRAP extends CTableEntity
{
	public CNT5_SCRAP(CQueryBuilder qb)
	{
		
		super(qb);
		
		// The table name is set here, before any setter can add a column to the builder.
		_qb.set_sTableName("NT5_SCRAP");
	}
	
	/* Primary Key */
		public void set_FLD_ID(int FLD_ID) {	_qb.AddWhere("FLD_ID", new Integer(FLD_ID));	}
		/**
		 * The result is cast to Integer and unboxed to int, so a null from getParamValue throws
		 * NullPointerException, and a non-Integer value throws ClassCastException.
		 */
		public int get_FLD_ID() throws Exception { return (Integer)_qb.getParamValue("FLD_ID"); }
		
		/* Primary Key */
		public void set_ITEM_ID(int ITEM_ID) {	_qb.AddWhere("ITEM_ID", new Integer(ITEM_ID));	}
		public int get_ITEM_ID() throws Exception { return (Integer)_qb.getParamValue("ITEM_ID"); }
		
		/* Primary Key */
		public void set_USR_ID(int USR_ID) {	_qb.AddWhere("USR_ID", new Integer(USR_ID));	}
		public int get_USR_ID() throws Exception { return (Integer)_qb.getParamValue("USR_ID"); }
		
		public void set_SCRAP_MEMO(String SCRAP_MEMO) {	_qb.AddField("SCRAP_MEMO", SCRAP_MEMO);	}
		public String get_SCRAP_MEMO() throws Exception { return (String)_qb.getParamValue("SCRAP_MEMO"); }
		
		public void set_SCRAP_DTS(java.util.Date SCRAP_DTS) {	_qb.AddField("SCRAP_DTS", SCRAP_DTS);	}
		public java.util.Date get_SCRAP_DTS() throws Exception { return (java.util.Date)_qb.getParamValue("SCRAP_DTS"); }
		}
