/*
 * Lists the difficulty ranges of one certified difficulty type as "ListDfctCertRange". Only the
 * type ID of the given range object is used, as the query key. Each row is read by both the plain
 * and the web range reader into one object. Serialization writes an empty marker element, and
 * deserializing or comparing throws UnsupportedOperationException.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CDifficultyRangeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandDifficultyCertSelectWeb extends CCommand {

	/**
	 * Only its certificated difficulty type ID is read; the marker element written by
	 * serialization does not carry it.
	 */
	CDifficultyRangeWeb _dfctRange;
	
	public CCommandDifficultyCertSelectWeb(String sSessionKey, CDifficultyRangeWeb dfctRange) {
		super(sSessionKey);
		_dfctRange = dfctRange;
	}

	public CCommandDifficultyCertSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CQueryHelper qh = database.get_nt5Select().GetQHDifficultyRanageListSelectWeb(_dfctRange.get_iCertificatedDifficultyTypeID());
		
		List listRange = new ArrayList();
		
		ResultSet dr = null;
		
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			
			while(dr.next())
			{
				CDifficultyRangeWeb dfctRngWeb = new CDifficultyRangeWeb();
				database.get_nt5Read().TblCertDfctRangeRead(dr, dfctRngWeb);
				
				database.get_nt5Read().TblCertDfctRangeReadWeb(dr, dfctRngWeb);
				
				listRange.add(dfctRngWeb);
			}
			
			// Returned inside try, so finally closes the reader after the list is built; a query
			// with no rows gives an empty list.
			return new CCommandResultList("ListDfctCertRange", listRange);
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {

		return "CommandDfctCertSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
		
		Element xmlElement = xmlDocument.createElement("selectDfctCert");
		nodeCommand.appendChild(xmlElement);		
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other) {
		
		throw new UnsupportedOperationException();
	}

}
