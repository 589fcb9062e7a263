/*
 * Runs commands on a server through an ICommandRequester and logs each request. Execute serializes
 * the command to XML only for logging, sends the command itself, and returns the result when it
 * reports success; otherwise it throws. Batch execution is not supported here.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.logger.ILogger;
import kr.lanleria.neotest5.transfer.ICommandRequester;

import org.w3c.dom.Document;

/**
 *  서버에서 결과를 받아오는 경우
 */
public class CCommandExecuterRemote implements ICommandExecuter
{

	ICommandRequester _requester;
	ILogger _logger;

	/************************************************************************/
	/* 생성자                                                                
	/************************************************************************/

	public CCommandExecuterRemote(ICommandRequester requester, ILogger logger)
	{
		_requester = requester;
		_logger = logger;
	}

	/************************************************************************/
	/* ICommandExecuter 구현                                                  
	/************************************************************************/

	/** 명령 실행. 서버에 전달해서 실행하고 결과를 받아온다. */
	public CCommandResult Execute(CCommand command)
	{
		Document xmlDocument = CXmlJavaUtil.createNewDocument();
		String sXml = command.Serialize(xmlDocument).toString();
		// The logged XML is passed through CStringUtil.CutMiddle with a limit of 4096 so large
		// requests stay short in the log; the failure log below writes the full text.
		_logger.LogTimed("Request", CStringUtil.CutMiddle(sXml, 4096));
		
		CCommandResult commandResult = _requester.Request(command);
		if (commandResult.IsSuccess())
		{
			return commandResult;
		}
		else
		{
			_logger.LogTimed("RequestFailed", sXml);
			// The server's result code becomes the exception code, so callers see a failure as a
			// CNTException rather than as a result object.
			throw new CNTException(commandResult.GetResultCode());
		}
	}

	/** 배치 실행 ex)삭제시 하위 항목도 전부 삭제, 명령의 모음(group)이 아니라 명령 자체가 배치로 처리되는 경우에 사용 */
	public void ExecuteBatch(CCommand command, ICommandResultReceiver commandResultReceiver)
	{
		throw new UnsupportedOperationException();
	}
}
