/*
 * Binds NT5_QST_SPCH to a shared query builder: the constructor names the table, QST_ID is staged
 * as the where-condition, and the rest are column values, two blob ids, a set of integer recording
 * settings and a file-type string. Each getter reads the builder's parameter under the same name
 * and casts it to the type its setter stored, Integer or String.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_SPCH extends CTableEntity {
	
	public CNT5_QST_SPCH( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_SPCH");
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_BLOB_ID_CRT_ANS( int BLOB_ID_CRT_ANS ) {
		_qb.AddField("BLOB_ID_CRT_ANS", new Integer(BLOB_ID_CRT_ANS));
	}
	public int get_BLOB_ID_CRT_ANS() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_CRT_ANS")).intValue();
	}

	public void set_BLOB_ID_MARK_STD( int BLOB_ID_MARK_STD ) {
		_qb.AddField("BLOB_ID_MARK_STD", new Integer(BLOB_ID_MARK_STD));
	}
	public int get_BLOB_ID_MARK_STD() throws Exception {
		return ((Integer)_qb.getParamValue("BLOB_ID_MARK_STD")).intValue();
	}

	public void set_REC_AUTO_ST_INTVL_SEC( int REC_AUTO_ST_INTVL_SEC ) {
		// Integer settings are boxed with new Integer, and the int getters unbox them again with
		// intValue.
		_qb.AddField("REC_AUTO_ST_INTVL_SEC", new Integer(REC_AUTO_ST_INTVL_SEC));
	}
	public int get_REC_AUTO_ST_INTVL_SEC() throws Exception {
		return ((Integer)_qb.getParamValue("REC_AUTO_ST_INTVL_SEC")).intValue();
	}

	public void set_REC_FRB_SEC( int REC_FRB_SEC ) {
		_qb.AddField("REC_FRB_SEC", new Integer(REC_FRB_SEC));
	}
	public int get_REC_FRB_SEC() throws Exception {
		return ((Integer)_qb.getParamValue("REC_FRB_SEC")).intValue();
	}

	public void set_REC_FRB_NOT( int REC_FRB_NOT ) {
		_qb.AddField("REC_FRB_NOT", new Integer(REC_FRB_NOT));
	}
	public int get_REC_FRB_NOT() throws Exception {
		return ((Integer)_qb.getParamValue("REC_FRB_NOT")).intValue();
	}

	public void set_REC_FILE_TP( String REC_FILE_TP ) {
		// The file type is capped at 32 characters: a 40-character value keeps its first 32; null
		// is staged unchanged.
		_qb.AddField("REC_FILE_TP", REC_FILE_TP==null ? REC_FILE_TP : REC_FILE_TP.length()<=32 ? REC_FILE_TP : REC_FILE_TP.substring(0,32));
	}
	public String get_REC_FILE_TP() throws Exception {
		return (String)(_qb.getParamValue("REC_FILE_TP"));
	}

	public void set_REC_BITS( int REC_BITS ) {
		// REC_BITS, REC_FREQ and REC_CHS take any int; no range is checked before staging, so a
		// zero or negative value is staged as given.
		_qb.AddField("REC_BITS", new Integer(REC_BITS));
	}
	public int get_REC_BITS() throws Exception {
		return ((Integer)_qb.getParamValue("REC_BITS")).intValue();
	}

	public void set_REC_FREQ( int REC_FREQ ) {
		_qb.AddField("REC_FREQ", new Integer(REC_FREQ));
	}
	public int get_REC_FREQ() throws Exception {
		return ((Integer)_qb.getParamValue("REC_FREQ")).intValue();
	}

	public void set_REC_CHS( int REC_CHS ) {
		_qb.AddField("REC_CHS", new Integer(REC_CHS));
	}
	public int get_REC_CHS() throws Exception {
		return ((Integer)_qb.getParamValue("REC_CHS")).intValue();
	}

    

}
