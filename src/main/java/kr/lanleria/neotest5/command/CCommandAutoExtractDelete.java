/*
 * Deletes an auto-extraction type together with its conditions and per-difficulty question counts,
 * and returns the deleted ID. ExecuteCommand uses only the ID of the held CAutoExtract. The whole
 * object is still serialized into the command XML and compared through Same.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_TP;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractDelete extends CCommand
{
	// Members
	CAutoExtract _autoExtract;
	
	// Constructor
	public CCommandAutoExtractDelete(String sSessionKey, CAutoExtract autoExtract)
	{
		super(sSessionKey);
		_autoExtract= autoExtract;
	}

	public CCommandAutoExtractDelete(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	// Command Process
	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// The row object is keyed only by the type ID, so database.Delete removes that single type
		// row.
		CNT5_AUTO_EXTR_TP nt5AutoExtractType = new CNT5_AUTO_EXTR_TP(database.CreateQueryBuilder());
		nt5AutoExtractType.set_AUTO_EXTR_TP_ID(_autoExtract.get_iAutoExtractID());

		queryConnection.BeginTransaction();

		// Difficulty counts are deleted first, then conditions, then the type, so no count or
		// condition row is left referring to a removed type; all three deletes commit together.
		database.get_nt5Utility().DELETE_NT5_DFCTBY_QSR_CNT_WHERE_AUTO_EXTR_TP_ID(queryConnection, _autoExtract.get_iAutoExtractID());
		database.get_nt5Utility().DELETE_NT5_AUTO_EXTR_COND_WHERE_AUTO_EXTR_TP_ID(queryConnection, _autoExtract.get_iAutoExtractID());
		database.Delete(queryConnection, nt5AutoExtractType);

		queryConnection.Commit();

		// The result is the deleted ID as text, for example 42 becomes "42".
		return new CCommandResultValue(Integer.toString(_autoExtract.get_iAutoExtractID()));
	}

	// Command Data
	public String CommandType() { return "CommandAutoExtractDelete"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
		nodeCommand.appendChild(_autoExtract.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A command rebuilt from XML has no object yet, so an empty CAutoExtract is created before
		// Deserialize fills it from the first child element.
		if (_autoExtract == null)
			_autoExtract = new CAutoExtract();
		_autoExtract.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
    {
        CCommandAutoExtractDelete cmd = (CCommandAutoExtractDelete)other;
        return _autoExtract.Same(cmd._autoExtract);
	}
}
