/*
 * Callback that takes a command together with its result, used by ICommandExecuter.ExecuteBatch.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.neotest5.commandresult.CCommandResult;

public interface ICommandResultReceiver
{
	void ReceiveCommandResult(CCommand command, CCommandResult commandResult);
}
