/*
 * Reads answer symbol sets through SELECT_FROM_NT5_ANSWER_SYMBOL and returns them as a
 * CCommandResultList named "ListAnswerSymbol". ExecuteCommand runs one reader query and groups its
 * rows by ANS_SYM_ID into a name table and a per-set order-to-value table. It then builds one
 * CAnswerSymbol per ID with '#' as the last argument, as CCommandAnswerSymbolInsertDefault does.
 * The reader and command are closed in finally, whether building succeeds or throws.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.common.CAnswerSymbol;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAnswerSymbolSelect extends CCommand {
	public String CommandType() {
		return "CommandAnswerSymbolSelect";
	}

	public CCommandAnswerSymbolSelect() {
		super("");
	}

	public CCommandAnswerSymbolSelect(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception {
		CQueryHelper qh = database.get_nt5Utility().SELECT_FROM_NT5_ANSWER_SYMBOL();
		List listAnswerSymbol = new ArrayList();
		ResultSet dr = null;
		try 
		{
			dr = qh.ExecuteReader(queryConnection);
			Hashtable dictAnswerSymbolIDName;
			Hashtable dictAnswerSymbolString;
			String iAnswerSymbolID = null;
			
			dictAnswerSymbolIDName = new Hashtable();
			dictAnswerSymbolString = new Hashtable();
			
			// Each row carries one item together with its set's ID and name. The first row seen
			// for an ID fixes the name, and a later row with the same ID and order replaces the
			// earlier value. For example, rows (3,"A",1,"①") and (3,"A",2,"②") give names
			// {"3":"A"} and values {"3":{"1":"①","2":"②"}}.
			while (dr.next())
			{
				iAnswerSymbolID = String.valueOf(CDataReaderUtil.GetInt0(dr, "ANS_SYM_ID"));
				String sAnswerSymbolName = CDataReaderUtil.GetString(dr, "ANS_SYM_NM");
				int iAnswerSymbolOrder = CDataReaderUtil.GetInt0(dr, "ANS_SYM_ORD");
				String sAnswerSymbolValue = CDataReaderUtil.GetString(dr, "ANS_SYM_VAL");

				if (!dictAnswerSymbolIDName.containsKey(new StringBuffer().append(iAnswerSymbolID).toString()))
				{
					dictAnswerSymbolIDName.put(new StringBuffer().append(iAnswerSymbolID).toString(), sAnswerSymbolName);
				}

				if (!dictAnswerSymbolString.containsKey(new StringBuffer().append(iAnswerSymbolID).toString()))
				{
					dictAnswerSymbolString.put(new StringBuffer().append(iAnswerSymbolID).toString(), new Hashtable());
				}

				((Hashtable)dictAnswerSymbolString.get(new StringBuffer().append(iAnswerSymbolID).toString())).put(new StringBuffer().append(iAnswerSymbolOrder).toString(), sAnswerSymbolValue);
			}

			// The list follows the Hashtable's key iteration, which does not keep the query's row
			// order. An empty reader yields an empty list, still wrapped in a CCommandResultList.
			Iterator keys = dictAnswerSymbolIDName.keySet().iterator();

			while (keys.hasNext())
			{
				iAnswerSymbolID = (String)keys.next();

				CAnswerSymbol answerSymbol = new CAnswerSymbol(Integer.parseInt(iAnswerSymbolID)
						, (String)dictAnswerSymbolIDName.get(new StringBuffer().append(iAnswerSymbolID).toString())
						, (Hashtable)dictAnswerSymbolString.get(new StringBuffer().append(iAnswerSymbolID).toString())
						, "#");

				listAnswerSymbol.add(answerSymbol);
			}

			return new CCommandResultList("ListAnswerSymbol", listAnswerSymbol);
		}
		finally {
			// Runs on both return and exception. dr is still null here if ExecuteReader threw.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand) {
	}

	@Override
	protected boolean DoSame(CCommand other) {
		return true;
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument,
			Element nodeCommand) {
	}

}
