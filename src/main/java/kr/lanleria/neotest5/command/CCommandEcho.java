/*
 * Returns its text content as a value result without touching the database, and carries that text
 * as the command node's text child.
 */
package kr.lanleria.neotest5.command;

import java.util.Objects;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandEcho extends CCommand
{
	/**
	 * An empty session key is passed up, because an echo needs no session.
	 */
	protected CCommandEcho(String sContent)
	{
		super("");
		_sContent = sContent;
	}
	protected CCommandEcho(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	String _sContent;

	@Override
	public String CommandType()
	{
		return "CommandEcho";
	}

	@Override
	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		// With no child node, _sContent stays at its previous value, which is null for an
		// XML-built command.
		if (nodeCommand.getFirstChild() != null)
			_sContent = nodeCommand.getFirstChild().getNodeValue();
	}

	@Override
	protected boolean DoSame(CCommand other)
	{
		CCommandEcho commandEchoOther = (CCommandEcho)other;
		// Objects.equals treats two null contents as equal; a command of another class fails at
		// the cast before the null check.
		if(commandEchoOther != null && Objects.equals(this._sContent, commandEchoOther._sContent))
			return true;
		return false;
	}

	@Override
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,
			CDatabase database, IQueryConnection queryConnection)
			throws Exception
	{
		return new CCommandResultValue(_sContent); 
	}

	@Override
	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.appendChild(xmlDocument.createTextNode(_sContent));
	}

}
