/*
 * Single-method contract that turns a CCommand into a CCommandResult.
 */
package kr.lanleria.neotest5.transfer;

import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.commandresult.CCommandResult;

public interface ICommandRequester {
	CCommandResult Request(CCommand command);
}
