/*
 * Binds the NT5_QST table to the inherited CQueryBuilder. QST_ID is registered through AddWhere.
 * The two double columns, the three blob ids and the two columns ending in DFCT_ID go through
 * AddField. Getters cast each stored value back to its boxed type and unbox it.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST extends CTableEntity {
	public CNT5_QST(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_QST");
	} 
	/**
	 * PNT and POCA are boxed as Double, so their getters cast to Double. Any other type stored
	 * under these names would make the getter throw ClassCastException.
	 */
	public void set_PNT(double PNT) { _qb.AddField("PNT", new Double(PNT)); }
	public double get_PNT() throws Exception { return (Double) _qb.getParamValue("PNT"); }	
	public void set_POCA(double POCA) { _qb.AddField("POCA", new Double(POCA)); }
	public double get_POCA() throws Exception { return (Double) _qb.getParamValue("POCA"); }	
	public void set_BLOB_ID_BODY(int BLOB_ID_BODY) { _qb.AddField("BLOB_ID_BODY", new Integer(BLOB_ID_BODY)); }
	public int get_BLOB_ID_BODY() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_BODY"); }	
	public void set_BLOB_ID_HINT(int BLOB_ID_HINT) { _qb.AddField("BLOB_ID_HINT", new Integer(BLOB_ID_HINT)); }
	public int get_BLOB_ID_HINT() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_HINT"); }	
	public void set_BLOB_ID_EXPN(int BLOB_ID_EXPN) { _qb.AddField("BLOB_ID_EXPN", new Integer(BLOB_ID_EXPN)); }
	public int get_BLOB_ID_EXPN() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_EXPN"); }	
	public void set_QST_ID(int QST_ID) { _qb.AddWhere("QST_ID", new Integer(QST_ID)); }
	public int get_QST_ID() throws Exception { return (Integer) _qb.getParamValue("QST_ID"); }	
	/**
	 * Both DFCT_ID columns are plain ints with no range check here, so zero or negative ids are
	 * passed on as given.
	 */
	public void set_GIVE_QST_DFCT_ID(int GIVE_QST_DFCT_ID) { _qb.AddField("GIVE_QST_DFCT_ID", new Integer(GIVE_QST_DFCT_ID)); }
	public int get_GIVE_QST_DFCT_ID() throws Exception { return (Integer) _qb.getParamValue("GIVE_QST_DFCT_ID"); }	
	public void set_CERT_DFCT_ID(int CERT_DFCT_ID) { _qb.AddField("CERT_DFCT_ID", new Integer(CERT_DFCT_ID)); }
	public int get_CERT_DFCT_ID() throws Exception { return (Integer) _qb.getParamValue("CERT_DFCT_ID"); }	

}
