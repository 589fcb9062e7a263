/*
 * Binds the NT5_QST_HOTSPOT table to a caller-supplied query builder, which holds all state: the
 * constructor sets the table name, setters stage values and getters read them back by the same
 * column name. QST_ID is staged as a where-condition; the background blob id, the two flag strings
 * and the image width and height are staged as column values.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_HOTSPOT extends CTableEntity {
	
	public CNT5_QST_HOTSPOT( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_HOTSPOT");
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_BLOB_ID_BG_IMG( int BLOB_ID_BG_IMG ) {
		_qb.AddField("BLOB_ID_BG_IMG", new Integer(BLOB_ID_BG_IMG));
	}
	/**
	 * The cast assumes the builder still holds the Integer the matching setter stored under this
	 * key.
	 */
	public int get_BLOB_ID_BG_IMG() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_BG_IMG")).intValue();
	}

	public void set_SCHO_YN( String SCHO_YN ) {
		// Null is passed through as is, and a longer string keeps only its first character: "Yes"
		// is staged as "Y", while "N" is unchanged.
		_qb.AddField("SCHO_YN", SCHO_YN==null ? SCHO_YN : SCHO_YN.length()<=1 ? SCHO_YN : SCHO_YN.substring(0,1));
	}
	public String get_SCHO_YN() throws Exception {
		return (String)(_qb.getParamValue("SCHO_YN"));
	}

	public void set_AREA_SHOW_YN( String AREA_SHOW_YN ) {
		_qb.AddField("AREA_SHOW_YN", AREA_SHOW_YN==null ? AREA_SHOW_YN : AREA_SHOW_YN.length()<=1 ? AREA_SHOW_YN : AREA_SHOW_YN.substring(0,1));
	}
	public String get_AREA_SHOW_YN() throws Exception {
		return (String)(_qb.getParamValue("AREA_SHOW_YN"));
	}

	public void set_BG_IMG_WIDTH( int BG_IMG_WIDTH ) {
		// Width and height take any int; nothing is checked before staging.
		_qb.AddField("BG_IMG_WIDTH", new Integer(BG_IMG_WIDTH));
	}
	public int get_BG_IMG_WIDTH() throws Exception {
		return ((Integer)_qb.getParamValue("BG_IMG_WIDTH")).intValue();
	}

	public void set_BG_IMG_HEIGHT( int BG_IMG_HEIGHT ) {
		_qb.AddField("BG_IMG_HEIGHT", new Integer(BG_IMG_HEIGHT));
	}
	public int get_BG_IMG_HEIGHT() throws Exception {
		return ((Integer)_qb.getParamValue("BG_IMG_HEIGHT")).intValue();
	}

    

}
