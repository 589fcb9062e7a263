/*
 * Lists the exams linked to an item and returns them packed into one delimited string. Items of
 * type P are matched directly as the exam's paper; any other item is matched through the paper's
 * item rows. Each matching row is flattened into the string. Rows whose exam item or paper item
 * has a DEL_YN other than 'N' are left out.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCheckItemLinkedExam extends CCommand {
	CItem.CTypedItemID _typedItemID;

	public CCommandCheckItemLinkedExam(String sSessionKey, CItem.CTypedItemID typedItemID) {
		super(sSessionKey);
		_typedItemID = typedItemID;
	}

	public CCommandCheckItemLinkedExam(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}	

	public String CommandType() {
		return "CommandCheckItemLinkedExam";
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception 
	{
		// Stays empty when no row matches, so the caller receives an empty string rather than an
		// error.
		String sValue = "";
		
		StringBuffer sBuffer = new StringBuffer();
		// get_sType() must not be null, or equals throws NullPointerException.
		if( _typedItemID.get_sType().equals("P") ) {
			// Both branches select five columns in the same order, so the packing loop reads them
			// the same way. The P branch fills the fifth column with an empty literal; the other
			// branch uses PAI.ORD.
			sBuffer.append("SELECT E.EXAM_ID,EI.TITL,P.PAP_ID,PI.TITL,'' FROM NT5_EXAM E ");
			sBuffer.append(" INNER JOIN NT5_PAP P ON (P.PAP_ID = E.LGRD_ITEM_ID) ");
			sBuffer.append(" INNER JOIN NT5_ITEM EI ON (E.EXAM_ID = EI.ITEM_ID) ");
			sBuffer.append(" INNER JOIN NT5_ITEM PI ON (P.PAP_ID = PI.ITEM_ID) ");
			sBuffer.append(" WHERE P.PAP_ID = ? ");
			sBuffer.append(" AND EI.DEL_YN='N' AND PI.DEL_YN='N' ");
		} else {
			sBuffer.append("SELECT E.EXAM_ID,EI.TITL,P.PAP_ID,PI.TITL,PAI.ORD  FROM NT5_EXAM E ");
			sBuffer.append(" INNER JOIN NT5_PAP P ON (P.PAP_ID = E.LGRD_ITEM_ID) ");
			sBuffer.append(" INNER JOIN NT5_PAP_ITEM PAI ON (PAI.PAP_ID = P.PAP_ID) ");
			sBuffer.append(" INNER JOIN NT5_ITEM EI ON (E.EXAM_ID = EI.ITEM_ID) ");
			sBuffer.append(" INNER JOIN NT5_ITEM PI ON (P.PAP_ID = PI.ITEM_ID) ");
			sBuffer.append(" WHERE PAI.LGRD_ITEM_ID = ? ");
			sBuffer.append(" AND EI.DEL_YN='N' AND PI.DEL_YN='N' ");			
		}

		CQueryHelper qh = new CQueryHelper();
		qh.set_sQueryText(sBuffer.toString());
		// The single ? placeholder is bound to the item ID as a decimal string.
		qh.get_dicParameters().add(new StringBuffer().append(_typedItemID.get_iItemID()).toString());
		ResultSet dr = null;
		try {
			StringBuffer sBuf = new StringBuffer();
			dr = qh.ExecuteReader(queryConnection);
			ResultSetMetaData rsmd = dr.getMetaData();
			int colCnt=rsmd.getColumnCount();
			// Every column value is followed by a comma and every row by a bar, so one non-P row
			// comes out as, for example, "10,Exam,7,Paper,3,|". A SQL NULL column comes back from
			// getString as null, and StringBuffer appends it as the text null.
			while( dr.next() ) {
				StringBuffer sRowBuf = new StringBuffer();
				for( int i=1;i<=colCnt;i++){
					sRowBuf.append(dr.getString(i));
					sRowBuf.append(",");
				}				
				sBuf.append(sRowBuf);   
				sBuf.append("|");
			}
			sValue = sBuf.toString();
		}
		finally {
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}

		return new CCommandResultValue(sValue);
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		nodeCommand.appendChild(_typedItemID.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
		Element elTypedItemID = (Element)nodeCommand.getFirstChild();
		// A command element with no child leaves _typedItemID as it was.
		if(elTypedItemID != null) {
			_typedItemID = new CItem.CTypedItemID();
			_typedItemID.Deserialize(factory, elTypedItemID);
		}
	}

	/**
	 * Two commands of this type count as the same when they carry the same item type and ID.
	 */
	protected boolean DoSame(CCommand other) {
		if (!(other instanceof CCommandCheckItemLinkedExam)) return false;
		CItem.CTypedItemID otherID = ((CCommandCheckItemLinkedExam)other)._typedItemID;
		// If either side has no ID, the two count as the same only when both are null.
		if (_typedItemID == null || otherID == null) return _typedItemID == otherID;
		// String.valueOf turns a null type into "null", so null types compare equal without a
		// NullPointerException. IDs compare by their decimal text, so 42 matches 42.
		return String.valueOf(_typedItemID.get_sType()).equals(String.valueOf(otherID.get_sType()))
				&& String.valueOf(_typedItemID.get_iItemID()).equals(String.valueOf(otherID.get_iItemID()));
	}
}
