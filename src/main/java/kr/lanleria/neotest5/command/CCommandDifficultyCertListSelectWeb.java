/*
 * Lists the certified difficulty types returned by the query, each with its difficulty ranges, as
 * "ListDfctCert". An outer query walks the types. For each type, a second query on the same
 * connection fills that type's range list before the type is added. Serialization writes an empty
 * marker element, and deserializing or comparing throws UnsupportedOperationException.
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
import kr.lanleria.neotest5.data.CCertificatedDifficultyType;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.webdata.CDifficultyRangeWeb;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandDifficultyCertListSelectWeb extends CCommand {

	public CCommandDifficultyCertListSelectWeb(String sSessionKey) {
		super(sSessionKey);
	}

	public CCommandDifficultyCertListSelectWeb(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection) throws Exception {
		
		CQueryHelper qh = database.get_nt5Select().GetQHDifficultyCertListSelectWeb();
		CQueryHelper qhRng = null;
		
		List listDfctCert = new ArrayList();
		
		ResultSet dr = null;
		ResultSet drRng = null;
		try
		{
			dr = qh.ExecuteReader(queryConnection);
			
			while(dr.next())
			{
				CCertificatedDifficultyType dfctType = new CCertificatedDifficultyType();
				database.get_nt5Read().TblCertDfctTypeRead(dr, dfctType);
				
				// A new range query runs for each type row, so N types cost N+1 queries; for
				// example, 3 types mean 4 reads.
				qhRng = database.get_nt5Select().GetQHDifficultyRanageListSelectWeb(dfctType.get_iCertificatedDifficultyTypeID());
				try{
					// The inner reader is opened and closed while the outer reader stays open, so
					// the connection must allow two open result sets at once.
					drRng = qhRng.ExecuteReader(queryConnection);
					
					while(drRng.next())
					{
						CDifficultyRangeWeb dfctRngWeb = new CDifficultyRangeWeb();
						// The same row is read twice, first by the plain range reader and then by
						// the web reader, and both fill the same object.
						database.get_nt5Read().TblCertDfctRangeRead(drRng, dfctRngWeb);
						
						database.get_nt5Read().TblCertDfctRangeReadWeb(drRng, dfctRngWeb);
						
						dfctType.get_listDifficultRange().add(dfctRngWeb);
					}					
				}
				finally
				{
					qhRng.CloseDbObject(qhRng.get_dbCommand(), drRng);
				}
				
				listDfctCert.add(dfctType);
			}
		
			// The result is built inside try, so finally closes the outer reader only after the
			// list is complete.
			CCommandResult result = new CCommandResultList("ListDfctCert", listDfctCert);
			return result;
		}
		finally
		{
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() {
		
		return "CommandDfctCertListSelectWeb";
	}

	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {

		Element xmlElement = xmlDocument.createElement("listDfctCert");
		nodeCommand.appendChild(xmlElement);		
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	
		throw new UnsupportedOperationException();
	}

	protected boolean DoSame(CCommand other) {
		
		throw new UnsupportedOperationException();
	}

}
