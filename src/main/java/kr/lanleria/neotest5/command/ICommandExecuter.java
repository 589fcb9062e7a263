/*
 * Runs a command either directly, returning its result, or in batch form, passing the result to a
 * receiver.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.neotest5.commandresult.CCommandResult;

public interface ICommandExecuter
{
	CCommandResult Execute(CCommand command) throws Exception;
	void ExecuteBatch(CCommand command, ICommandResultReceiver commandResultReceiver);
}
