/*
 * Runs commands in the current process against one CSiteObject. Execute runs a command
 * synchronously and returns its result. ExecuteBatch wraps the command and its receiver in a
 * one-entry map, queues it, and drains the queue at once, starting one new thread per queued pair.
 * Each thread runs its command and hands the result to the receiver, or logs the exception, so
 * ExecuteBatch returns before the work finishes.
 */
package kr.lanleria.neotest5.command;

import java.util.HashMap;

import kr.lanleria.common.utility.Queue;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 *  명령 결과를 로컬에서 실행하는 경우
 */
public class CCommandExecuterLocal implements ICommandExecuter
{
	/** 사이트 객체 */
	CSiteObject _siteObject;
	
	/************************************************************************/
	/* 생성자
	/************************************************************************/
	
	public CCommandExecuterLocal(CSiteObject siteObject)
	{
		_siteObject = siteObject;
	}
	
	/************************************************************************/
	/* ICommandExecuter 구현                                                  
	/************************************************************************/
	
	/** 명령 실행. 로컬에서 바로 실행하고 결과를 돌려준다. */
	public CCommandResult Execute(CCommand command) throws Exception
	{
		return command.Execute(_siteObject);
	}
	
	/** 배치 실행 ex)삭제시 하위 항목도 전부 삭제, 명령의 모음(group)이 아니라 명령 자체가 배치로 처리되는 경우에 사용 */
	public void ExecuteBatch(CCommand command, ICommandResultReceiver commandResultReceiver)
	{
        HashMap hm = new HashMap();
        // The map holds exactly one command-to-receiver pair; Dequeue reads only its first key.
        hm.put(command, commandResultReceiver);
        this.Enqueue(hm);
	}
	
    protected Queue _queueData = new Queue();
    /** 명령과 결과 수신자 쌍을 큐에 넣고 바로 처리 */
    public void Enqueue(HashMap keyValue) {
        // A pair whose command key is null is dropped without being queued.
        if ((keyValue.keySet().iterator().next() == null)) {
            return;
        }

        this._queueData.Enqueue(keyValue);

        Dequeue();
    }
    /** 큐의 명령마다 스레드를 띄워 실행 */
    private void Dequeue() {
        // Loops until the queue is empty. Each pass takes one pair and starts its thread without
        // waiting for it, so commands from one drain run at the same time.
        while (this._queueData.count() > 0) {
            HashMap KeyValue = this.GetNextCommand();
            if (KeyValue.isEmpty())
                break;

            Object Key = KeyValue.keySet().iterator().next();
            if (Key == null)
                continue;

            CCommand command = (CCommand) Key;
            ICommandResultReceiver commandResultReceiver = (ICommandResultReceiver)KeyValue.get(Key);

            Thread _threadDequeue = new Thread(new ThreadStart(command, commandResultReceiver, this._siteObject));
            _threadDequeue.start();
        }

    }
    private HashMap GetNextCommand() {

        // The count check and the dequeue happen under the queue's lock; an empty queue yields an
        // empty map, which ends the loop in Dequeue.
        synchronized (_queueData) {
            if ( this._queueData.count() > 0)
                return (HashMap) this._queueData.Dequeue();
        }

        return new HashMap();
    }
    public static class ThreadStart  implements Runnable{
        CCommand _command;
        ICommandResultReceiver _commandResultReceiver;
        CSiteObject _siteObject;

        public ThreadStart(CCommand command,ICommandResultReceiver commandResultReceiver, CSiteObject siteObject) {
            super();
            this._command = command;
            this._commandResultReceiver = commandResultReceiver;
            this._siteObject = siteObject;
        }
        public void run() {
            try {
                CCommandResult cmdResult = _command.Execute(this._siteObject);

                // The receiver is optional; with null the result is discarded. If Execute throws,
                // the receiver is never called and the error is only logged.
                if(_commandResultReceiver != null){
                    _commandResultReceiver.ReceiveCommandResult(_command, cmdResult);
                }

            } catch (Exception e) {
                CLoggerDebug.error(e);
            }
        }
    }
}
