/*
 * Binds NT5_QST_HOTSPOT_CHO to a shared query builder. QST_ID and ORD both go in as
 * where-conditions, so together they pick the row, while the correct-answer flag and the area text
 * are column values.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_HOTSPOT_CHO extends CTableEntity {
	
	public CNT5_QST_HOTSPOT_CHO( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_HOTSPOT_CHO");
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_CRT_ANS_YN( String CRT_ANS_YN ) {
		_qb.AddField("CRT_ANS_YN", CRT_ANS_YN==null ? CRT_ANS_YN : CRT_ANS_YN.length()<=1 ? CRT_ANS_YN : CRT_ANS_YN.substring(0,1));
	}
	public String get_CRT_ANS_YN() throws Exception {
		return (String)(_qb.getParamValue("CRT_ANS_YN"));
	}
	public void set_HOTSPOT_AREA( String HOTSPOT_AREA ) {
		// Cuts the area text to its first 100 chars, counted in UTF-16 units as String.substring
		// counts them; a 150-character value keeps characters 0 to 99, and null stays null.
		_qb.AddField("HOTSPOT_AREA", HOTSPOT_AREA==null ? HOTSPOT_AREA : HOTSPOT_AREA.length()<=100 ? HOTSPOT_AREA : HOTSPOT_AREA.substring(0,100));
	}
	public String get_HOTSPOT_AREA() throws Exception {
		return (String)(_qb.getParamValue("HOTSPOT_AREA"));
	}

	public void set_ORD( int ORD ) {
		// ORD is a where-condition here, not a column value.
		_qb.AddWhere("ORD", new Integer(ORD));
	}
	public int get_ORD() throws Exception {
		return ((Integer)_qb.getParamValue("ORD")).intValue();
	}

    

}
