/*
 * Updates one certified difficulty range row in the database. The range comes either from the
 * constructor or from the command node's first child element. ExecuteCommand copies its type ID,
 * difficulty ID and high and low values onto a CNT5_CERT_DFCT_RNG row and updates it inside a
 * transaction. SerializeCommandData writes the range as the node's child, which is the element
 * DeserializeCommandData reads back.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultNoResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CDifficultyRange;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CERT_DFCT_RNG;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandDifficultyCertUpdate extends CCommand
{
	CDifficultyRange _range;
	
	public CCommandDifficultyCertUpdate(String sSessionKey, CDifficultyRange range)
	{
		super(sSessionKey);
		_range = range;
	}

	public CCommandDifficultyCertUpdate(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		queryConnection.BeginTransaction();
		CNT5_CERT_DFCT_RNG nt5CertDfctRng = new CNT5_CERT_DFCT_RNG(database.CreateQueryBuilder());
		nt5CertDfctRng.set_CERT_DFCT_TP_ID(_range.get_iCertificatedDifficultyTypeID());
		nt5CertDfctRng.set_DFCT_ID(_range.get_iDifficultyID());
		// Each bound goes through an int cast, then to text, then Long.parseLong, so the column
		// receives the int-cast value widened to long.
		nt5CertDfctRng.set_POCA_HVAL(Long.parseLong(new StringBuffer().append((int)_range.get_mHighValue()).toString()));
		nt5CertDfctRng.set_POCA_LVAL(Long.parseLong(new StringBuffer().append((int)_range.get_mLowValue()).toString()));
		database.Update(queryConnection, nt5CertDfctRng);
		// Commit is reached only when Update returns normally; an exception leaves the transaction
		// uncommitted here.
		queryConnection.Commit();
		return CCommandResultNoResult.CreateSuccess();
	}

	@Override
	public String CommandType()
	{
		return "CommandDifficultyCertUpdate";
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(_range.Serialize(xmlDocument));
		
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// A range is created only when none exists yet, so the XML path has an object to fill.
		if (_range == null)
			_range = new CDifficultyRange();
		// The first child node must be an Element, or the cast throws ClassCastException.
		_range.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		CCommandDifficultyCertUpdate cmd = (CCommandDifficultyCertUpdate)other;
		// The cast assumes the other command is the same class; any other type throws
		// ClassCastException.
		return _range.Same(cmd._range);
	}

}
