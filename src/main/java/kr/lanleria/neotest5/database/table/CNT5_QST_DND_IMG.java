/*
 * Binds the NT5_QST_DND_IMG table to the inherited CQueryBuilder. ORD_IMG and QST_ID are
 * registered through AddWhere, while the image blob id, width and height go through AddField. Each
 * getter looks up its column name on the same builder and unboxes the Integer found.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_DND_IMG extends CTableEntity {
	public CNT5_QST_DND_IMG(CQueryBuilder qb) {
		super(qb);
		_qb.set_sTableName("NT5_QST_DND_IMG");
	} 
	public void set_ORD_IMG(int ORD_IMG) { _qb.AddWhere("ORD_IMG", new Integer(ORD_IMG)); }
	public int get_ORD_IMG() throws Exception { return (Integer) _qb.getParamValue("ORD_IMG"); }	
	public void set_BLOB_ID_IMG(int BLOB_ID_IMG) { _qb.AddField("BLOB_ID_IMG", new Integer(BLOB_ID_IMG)); }
	public int get_BLOB_ID_IMG() throws Exception { return (Integer) _qb.getParamValue("BLOB_ID_IMG"); }	
	/**
	 * Sizes are stored as given; zero or negative values are not rejected here.
	 */
	public void set_IMG_WIDTH(int IMG_WIDTH) { _qb.AddField("IMG_WIDTH", new Integer(IMG_WIDTH)); }
	public int get_IMG_WIDTH() throws Exception { return (Integer) _qb.getParamValue("IMG_WIDTH"); }	
	public void set_IMG_HEIGHT(int IMG_HEIGHT) { _qb.AddField("IMG_HEIGHT", new Integer(IMG_HEIGHT)); }
	public int get_IMG_HEIGHT() throws Exception { return (Integer) _qb.getParamValue("IMG_HEIGHT"); }	
	public void set_QST_ID(int QST_ID) { _qb.AddWhere("QST_ID", new Integer(QST_ID)); }
	public int get_QST_ID() throws Exception { return (Integer) _qb.getParamValue("QST_ID"); }	

}
