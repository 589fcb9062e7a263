/*
 * Maps NT5_STB_ITEM onto the query builder. LGRD_ITEM_ID and STB_ID go through AddWhere as keys.
 * ORD, LNK_YN, PNT and FLD_ID go through AddField. Getters read each column by name from the
 * builder and unbox or cast it to the setter's type.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_STB_ITEM extends CTableEntity
{
	public CNT5_STB_ITEM(CQueryBuilder qb)
	{
		
		super(qb);
		
		_qb.set_sTableName("NT5_STB_ITEM");
	}
	
	/* Field */
		public void set_ORD(int ORD) {	_qb.AddField("ORD", new Integer(ORD));	}
		public int get_ORD() throws Exception { return (Integer)_qb.getParamValue("ORD"); }
		
		/**
		 * Inputs longer than one character are cut to the first one, so "NO" becomes "N". Null
		 * passes through.
		 */
		public void set_LNK_YN(String LNK_YN) {	_qb.AddField("LNK_YN", LNK_YN != null && 1 < LNK_YN.length() ? LNK_YN.substring(0, 1) : LNK_YN);	}
		public String get_LNK_YN() throws Exception { return (String)_qb.getParamValue("LNK_YN"); }
		
		public void set_PNT(double PNT) {	_qb.AddField("PNT", new Double(PNT));	}
		/**
		 * Returns the Double stored by set_PNT as a primitive. This throws if the builder returns
		 * null or some other type.
		 */
		public double get_PNT() throws Exception { return ((Double)_qb.getParamValue("PNT")).doubleValue(); }
		
		/* Primary Key */
		public void set_LGRD_ITEM_ID(int LGRD_ITEM_ID) {	_qb.AddWhere("LGRD_ITEM_ID", new Integer(LGRD_ITEM_ID));	}
		public int get_LGRD_ITEM_ID() throws Exception { return (Integer)_qb.getParamValue("LGRD_ITEM_ID"); }
		
		/* Primary Key */
		public void set_STB_ID(int STB_ID) {	_qb.AddWhere("STB_ID", new Integer(STB_ID));	}
		public int get_STB_ID() throws Exception { return (Integer)_qb.getParamValue("STB_ID"); }
		
		/**
		 * FLD_ID is an ordinary field in this table, added with AddField rather than AddWhere.
		 */
		public void set_FLD_ID(int FLD_ID) {	_qb.AddField("FLD_ID", new Integer(FLD_ID));	}
		public int get_FLD_ID() throws Exception { return (Integer)_qb.getParamValue("FLD_ID"); }
		}
