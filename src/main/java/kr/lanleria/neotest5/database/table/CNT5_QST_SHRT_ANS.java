/*
 * Binds NT5_QST_SHRT_ANS to a shared query builder whose table name the constructor sets. QST_ID
 * is staged as the where-condition; the other setters stage column values, three one-character
 * flag strings and the ANS_SYM_ID number. Getters cast the builder's stored parameters back to the
 * types the setters stored.
 */
package kr.lanleria.neotest5.database.table;

import kr.lanleria.common.database.CQueryBuilder;
import kr.lanleria.common.database.CTableEntity;

public class CNT5_QST_SHRT_ANS extends CTableEntity {
	
	public CNT5_QST_SHRT_ANS( CQueryBuilder qb ) {
		super( qb );
		_qb.set_sTableName("NT5_QST_SHRT_ANS");
	}

	public void set_BLNKIGNR_YN( String BLNKIGNR_YN ) {
		// Flag setters here keep one character: null stays null, "Y" passes unchanged and "YES"
		// becomes "Y".
		_qb.AddField("BLNKIGNR_YN", BLNKIGNR_YN==null ? BLNKIGNR_YN : BLNKIGNR_YN.length()<=1 ? BLNKIGNR_YN : BLNKIGNR_YN.substring(0,1));
	}
	public String get_BLNKIGNR_YN() throws Exception {
		return (String)(_qb.getParamValue("BLNKIGNR_YN"));
	}

	public void set_ORDIGNR_YN( String ORDIGNR_YN ) {
		_qb.AddField("ORDIGNR_YN", ORDIGNR_YN==null ? ORDIGNR_YN : ORDIGNR_YN.length()<=1 ? ORDIGNR_YN : ORDIGNR_YN.substring(0,1));
	}
	public String get_ORDIGNR_YN() throws Exception {
		return (String)(_qb.getParamValue("ORDIGNR_YN"));
	}

	public void set_QST_ID( int QST_ID ) {
		_qb.AddWhere("QST_ID", new Integer(QST_ID));
	}
	public int get_QST_ID() throws Exception {
		return ((Integer)_qb.getParamValue("QST_ID")).intValue();
	}

	public void set_ANS_SYM_ID( int ANS_SYM_ID ) {
		// Stored as a boxed Integer, the type its getter casts back before unboxing.
		_qb.AddField("ANS_SYM_ID", new Integer(ANS_SYM_ID));
	}
	public int get_ANS_SYM_ID() throws Exception {
		return ((Integer)_qb.getParamValue("ANS_SYM_ID")).intValue();
	}

	public void set_CASEIGNR_YN( String CASEIGNR_YN ) {
		_qb.AddField("CASEIGNR_YN", CASEIGNR_YN==null ? CASEIGNR_YN : CASEIGNR_YN.length()<=1 ? CASEIGNR_YN : CASEIGNR_YN.substring(0,1));
	}
	public String get_CASEIGNR_YN() throws Exception {
		return (String)(_qb.getParamValue("CASEIGNR_YN"));
	}

    

}
