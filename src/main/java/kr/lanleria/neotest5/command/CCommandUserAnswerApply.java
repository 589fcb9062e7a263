package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultBlobListSelect;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobFile;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItem;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CQuestionDragAndDrop;
import kr.lanleria.neotest5.data.CQuestionEssay;
import kr.lanleria.neotest5.data.CQuestionHotSpot;
import kr.lanleria.neotest5.data.CQuestionMultipleChoice;
import kr.lanleria.neotest5.data.CQuestionShort;
import kr.lanleria.neotest5.data.CQuestionSpeech;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.data.SPoint;
import kr.lanleria.neotest5.data.SRectangle;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_ANS;
import kr.lanleria.neotest5.dataoperation.IOperationBlob;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

// 사용자 답안지를 새로 생성하거나 기존 답안지와 답안 데이터를 읽어온다.
public class CCommandUserAnswerApply extends CCommand
{
	int     _iExamID;
	String  _sExaminee;
	String  _sExamineeName;
	String  _eLeftTimeType;
	int     _iLeftSecond;
	
	
	String  _sShuffleInfo;
	String  _sViewMode;
	String  _sExamneIp;

	public CCommandUserAnswerApply(String sSessionKey, int iExamID, String sExaminee, String sExamineeName, String sExamneIp)
	{
		super(sSessionKey);
		_iExamID = iExamID;
		_sExaminee = sExaminee;
		_sExamineeName = sExamineeName;
		_sExamneIp = sExamneIp;
	}

	public CCommandUserAnswerApply(CFactory factory, Element xmlNode)
	{
		super(factory, xmlNode);
	}

	protected void DeserializeCommandData(CFactory factory, Element node)
	{
		_iExamID = Integer.parseInt(node.getAttribute("iExamID"));
		_sExaminee = node.getAttribute("sExaminee");
		_sExamineeName = node.getAttribute("sExamineeName");
		_sViewMode = node.getAttribute("sViewMode");
		_sExamneIp = node.getAttribute("sExamneIp");
		
		_eLeftTimeType = CXmlElementUtil.GetAttribute(node, "eLeftTimeType", "" );
		_iLeftSecond   = CXmlElementUtil.GetAttribute(node, "iLeftSecond", 0);

		// 시간 유형이 없으면 Absolute를 기본값으로 사용한다.
		if( _eLeftTimeType.equals("") )
			_eLeftTimeType = "Absolute";

		Element nodeShuffleInfo = ( Element )CXmlJavaUtil.selectSingleNode(node, "ShuffleInfo");
		if( nodeShuffleInfo != null && nodeShuffleInfo.hasChildNodes() )
		{
			CDATASection nodeShuffleInfoCData = ( CDATASection )nodeShuffleInfo.getFirstChild();
			_sShuffleInfo = nodeShuffleInfoCData.getData();
		}
	}

	protected boolean DoSame(CCommand other)
	{
		CCommandUserAnswerApply cmd = (CCommandUserAnswerApply)other;

		if( (_iExamID				== cmd._iExamID)           &&
			Objects.equals(_sExaminee, cmd._sExaminee)         &&
			Objects.equals(_sExamineeName, cmd._sExamineeName)	 &&
			Objects.equals(_eLeftTimeType, cmd._eLeftTimeType)    &&
			(_iLeftSecond			== cmd._iLeftSecond)      &&
			Objects.equals(_sShuffleInfo, cmd._sShuffleInfo) &&
			Objects.equals(_sExamneIp, cmd._sExamneIp) )
		{
			return true;
		}

		return false;
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		// 사용자 답안지를 읽어들인다.
		int iUserAnswerID = database.get_nt5Utility().SELECT_EXAM_ANS_ID_FROM_EXAM_ANS(queryConnection, _iExamID, _sExaminee);
		// 사용자 답안지가 있으면
		if( iUserAnswerID > 0 )
		{
			CUserAnswer userAnswer = siteObject.get_factory().CreateUserAnswer(iUserAnswerID);
			// SELECT 쿼리를 생성한다.
			CQueryHelper qh = database.get_nt5Select().GetQHUserAnswerSelect(iUserAnswerID);
			// 데이터 핸들러 생성
			ResultSet dr = null;
			try
			{
				// 쿼리를 실행한다.
				dr = qh.ExecuteReader(queryConnection);
				// 첫번째 레코드가 존재하지 않으면
				if (!dr.next())
				{
					throw new CNTException("UserAnswerApply_UserAnswerNotFound");
				}

				// 사용자 답안지 객체를 채운다.
				database.get_nt5Read().TblUserAnswerRead(dr, userAnswer);
			}
			finally
			{
				// 데이터 핸들러를 종료한다.

				qh.CloseDbObject(qh.get_dbCommand(), dr);
			}

			// 응시자 IP가 바뀌었으면 답안지의 IP를 갱신한다.
			if( !userAnswer.get_sExamneIp().equals(_sExamneIp) )
			{
				CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
				nt5ExamAns.set_ExamneIp(_sExamneIp);
				nt5ExamAns.set_EXAM_ANS_ID(userAnswer.get_iUserAnswerID());
				database.Update(queryConnection, nt5ExamAns);
			}

			// 결과 보기가 아니면 제출된 시험인지 여부를 확인한다.
			if (!"result".equals(_sViewMode))
			{
				CLoggerDebug.debug(new StringBuffer("userAnswer.get_sStatus():::::").append(userAnswer.get_sStatus()).toString());
				if( "S".equals( userAnswer.get_sStatus())						|| 
					"F".equals( userAnswer.get_sStatus()) 						||
					"E".equals( userAnswer.get_sStatus()) )
				{
					throw new CNTException("UserAnswerApply_AlreadyApplied");
				}
			}
			
			

			// 사용자 답안 데이터를 읽어들인다.
			LoadUserAnswerDataMultipleChoice (siteObject, database, queryConnection, userAnswer);
			LoadUserAnswerDataShort          (siteObject, database, queryConnection, userAnswer);
			LoadUserAnswerDataEssay          (siteObject, database, queryConnection, userAnswer);
			LoadUserAnswerDataSpeech         (siteObject, database, queryConnection, userAnswer);
			LoadUserAnswerDataHotSpot        (siteObject, database, queryConnection, userAnswer);
			LoadUserAnswerDataDragAndDrop    (siteObject, database, queryConnection, userAnswer);
			LoadUserAnswerDataAttachFile     (siteObject, database, queryConnection, userAnswer);
			
			CCommandResultData cCR = new CCommandResultData(userAnswer);
			
			return cCR;
		}
		else // 사용자 답안지가 없으면
		{
			// 데이터 베이스로부터 새로운 사용자 답안지 ID를 할당받는다.
			iUserAnswerID = database.get_nt5Utility().GetNextSequence(queryConnection, "EXAM_ANS_ID");
			// 사용자 답안지 객체를 생성한다.
			CUserAnswer userAnswer = siteObject.get_factory().CreateUserAnswer(iUserAnswerID);
			userAnswer.set_iExamID(_iExamID);
			userAnswer.set_sExaminee(_sExaminee);
			userAnswer.set_sExamineeName(_sExamineeName);
			userAnswer.set_dStart( new Timestamp(System.currentTimeMillis()));
			userAnswer.set_sStatus("A");
			userAnswer.set_eLeftTimeType(_eLeftTimeType);
			userAnswer.set_iLeftTimeSecond(_iLeftSecond);
			userAnswer.set_sShuffleInfo(_sShuffleInfo);
			userAnswer.set_sExamneIp(_sExamneIp);

	        queryConnection.BeginTransaction();
	        
		     // 신규 사용자 정보를 DB에 기록한다.
		     CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
		        nt5ExamAns.set_EXAM_ANS_ID(userAnswer.get_iUserAnswerID());
		        nt5ExamAns.set_EXAM_ID(userAnswer.get_iExamID());
		        nt5ExamAns.set_EXAMNE_NM(userAnswer.get_sExamineeName());
		        nt5ExamAns.set_EXAMNE(userAnswer.get_sExaminee());
		        nt5ExamAns.set_APY_EXAM_ST_DTS(userAnswer.get_dStart());
		        nt5ExamAns.set_APY_EXAM_STAT(userAnswer.get_sStatus());
		        nt5ExamAns.set_LFT_TIME_TP(userAnswer.get_eLeftTimeType());
		        nt5ExamAns.set_LFT_SEC(userAnswer.get_iLeftTimeSecond());
		        nt5ExamAns.set_SFF_INFO(userAnswer.get_sShuffleInfo());
		        nt5ExamAns.set_ExamneIp(userAnswer.get_sExamneIp());
		        int updateCnt = 0;
		        updateCnt = database.Insert( queryConnection, nt5ExamAns );
	        // 저장 실패시
	        if( updateCnt < 1 )
	        {
	        	queryConnection.Rollback();
				return CCommandResult.CreateFailed("UserAnswerApply_UserAnswerNotFound");
	        }
	        // 지금까지 모든 작업을 데이터 베이스에 반영한다.
	        queryConnection.Commit();
			return new CCommandResultData(userAnswer);

			
		}
	}

	//
	// LoadUserAnswerData
	//

	// 선다형
	private void LoadUserAnswerDataMultipleChoice(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws Exception
	{
		// SELECT 쿼리를 생성한다.
		CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataMultipleChoiceListSelect(userAnswer.get_iUserAnswerID());
		// 데이터 핸들러 생성
		ResultSet dr = null;
		try
		{
			// 쿼리를 실행한다.
			dr = qhAnswerData.ExecuteReader(queryConnection);
			// 레코드가 존재하는 동안 반복한다.
			while( dr.next() )
			{
				// 문항 ID를 읽는다.
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// 답안 데이터 객체 참조 변수를 선언한다.
				CQuestionMultipleChoice.CUserAnswerDataMultipleChoice userAnswerData = null;
				// 답안 데이터를 이미 읽은적이 있으면
				if( userAnswer.get_dicUserAnswerData().containsKey(new StringBuffer(String.valueOf(iQuestionID)).toString()) )
				{
					// 이전에 읽은 답안 데이터를 꺼낸다.
					userAnswerData = (CQuestionMultipleChoice.CUserAnswerDataMultipleChoice)userAnswer.get_dicUserAnswerData().get(new StringBuffer(String.valueOf(iQuestionID)).toString());
				} // 답안 데이터를 이전에 읽은적이 없으면
				else
				{
					// 사용자 답안 데이터를 생성한다.
					userAnswerData = (CQuestionMultipleChoice.CUserAnswerDataMultipleChoice)siteObject.get_factory().CreateUserAnswerData( new CItem.CTypedItemID("QM", iQuestionID) );
					// 사용자 답안 딕셔너리에 추가한다.
					userAnswer.get_dicUserAnswerData().put(new StringBuffer(String.valueOf(iQuestionID)).toString(), userAnswerData);
				}
				// 사용자 답안지 정보를 답안 데이터 객체에 복사한다.
				userAnswerData.get_listUserAnswerKey().add(CDataReaderUtil.GetString(dr, "USR_ANS"));
			}
		}
		finally
		{
			// 데이터 핸들러를 종료한다.
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
	}

	// 단답형
	private void LoadUserAnswerDataShort(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws Exception
	{
		// SELECT 쿼리를 생성한다.
		CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataShortListSelect(userAnswer.get_iUserAnswerID());
		// 데이터 핸들러 생성
	
		ResultSet dr = null;
		try
		{
			// 쿼리를 실행한다.
			dr = qhAnswerData.ExecuteReader(queryConnection);
			// 레코드가 존재하는 동안 반복한다.
			while( dr.next() )
			{
				// 문항 ID를 읽는다.
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// 답안 데이터 객체 참조 변수를 선언한다.
				CQuestionShort.CUserAnswerDataShort userAnswerData = null;
				// 답안 데이터를 이미 읽은적이 있으면
				if( userAnswer.get_dicUserAnswerData().containsKey( new StringBuffer(String.valueOf(iQuestionID)).toString() ) )
				{
					// 이전에 읽은 답안 데이터를 꺼낸다.
					userAnswerData = (CQuestionShort.CUserAnswerDataShort)userAnswer.get_dicUserAnswerData().get(new StringBuffer(String.valueOf(iQuestionID)).toString());
				} // 답안 데이터를 이전에 읽은적이 없으면
				else
				{
					// 사용자 답안 데이터를 생성한다.
					userAnswerData = (CQuestionShort.CUserAnswerDataShort)siteObject.get_factory().CreateUserAnswerData( new CItem.CTypedItemID("QS", iQuestionID) );
					// 사용자 답안 딕셔너리에 추가한다.
					userAnswer.get_dicUserAnswerData().put(new StringBuffer(String.valueOf(iQuestionID)).toString(), userAnswerData);
				}
				// 사용자 답안지 정보를 답안 데이터 객체에 복사한다.
				userAnswerData.get_listUserAnswerShort().add( CDataReaderUtil.GetString(dr, "USR_ANS") );
			}
		
		}
		finally
		{
			// 데이터 핸들러를 종료한다.
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
	}

	// 첨부 파일
	protected void LoadUserAnswerDataAttachFile(CSiteObject siteObject,
			CDatabase database,
			IQueryConnection queryConnection,CUserAnswer userAnswer)
			throws Exception
			{
			// SELECT 쿼리를 생성한다.
			CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataAttachFileListSelect(userAnswer.get_iUserAnswerID());
	
			// 첨부 파일 알리아스 경로를 조회한다.
			siteObject.get_siteInfo().GetAliasPath( siteObject.get_siteInfo().get_sPathAliasAttachFile() );
			
			int iQuestionID = -1;
			int iBlobUserAnswerDataID = 0 ;
			IOperationBlob operation = siteObject.GetOperationBlob( "File" );
			// 데이터 핸들러를 생성한다.
			ResultSet dr = null;
			try
			{
				// 쿼리를 실행한다.
				dr = qhAnswerData.ExecuteReader(queryConnection);
				// 시험 첨부 파일 리스트를 생성한다.
				List listAttachFile = null;
				// 레코드가 존재하는 동안 반복한다.
				while( dr.next() )
				{
					// 이전과 다른 문항일 경우만
					if( iQuestionID != CDataReaderUtil.GetInt0(dr, "QST_ID") )
					{
						// 현재 문항 ID를 저장한다.
						iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
						// 시험 첨부 파일 리스트를 생성한다.
						listAttachFile = (List)new ArrayList();
						// 사용자 답안 딕셔너리에 이 문항을 위한 답안 데이터가 존재시
						if( userAnswer.get_dicUserAnswerData().containsKey(new StringBuffer(String.valueOf(iQuestionID)).toString()) )
						{
							// 답안 데이터 객체를 읽어들인다.
							CQuestion.CUserAnswerData userAnswerData = (CQuestion.CUserAnswerData)userAnswer.get_dicUserAnswerData().get(new StringBuffer(String.valueOf(iQuestionID)).toString());
							// 시험 첨부 파일 리스트를 답안 데이터 객체에 추가한다.
							userAnswerData.set_listAttachFile(listAttachFile);
						}
						else // 기존 레코드가 없을 경우
						{
							// 문항 유형을 읽어온다.
							String sType = CDataReaderUtil.GetString(dr, "ITEM_TP");
							// 문항 정보 변수를 생성하고 초기화한다.
							CItem.CTypedItemID typedItemID = new CItem.CTypedItemID(sType, iQuestionID );
							CQuestion.CUserAnswerData userAnswerData = new CQuestion.CUserAnswerData(typedItemID);
							// 답안 딕셔너리에 추가한다.
							userAnswer.get_dicUserAnswerData().put(new StringBuffer(String.valueOf(iQuestionID)).toString(), userAnswerData);
							// 답안 데이터에 첨부 파일 리스트를 추가한다.
							userAnswerData.set_listAttachFile(listAttachFile);
						}
					}
					// 첨부 파일 블럽 ID를 읽어온다.
					iBlobUserAnswerDataID = CDataReaderUtil.GetInt0(dr, "BLOB_ID_ATCHFILE");
					// 첨부 파일 블럽 정보를 읽어온다.
					CBlobFile blobfile = (CBlobFile)operation.BlobSelect(queryConnection, iBlobUserAnswerDataID );
					
					blobfile.set_sDownloadURL(CDataReaderUtil.GetString(dr, "DOWN_URL"));
					listAttachFile.add(blobfile);
				}
			}
			finally
			{
				// 데이터 핸들러를 종료한다.
				qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
			}
	}
	
	// 음성평가
	private void LoadUserAnswerDataSpeech(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws Exception
	{
		List listBlobID = (List)new ArrayList();
		List listUserAnswerSpeech = (List)new ArrayList();
		
		// SELECT 쿼리를 생성한다.
		CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataSpeechListSelect(userAnswer.get_iUserAnswerID());
		// 데이터 핸들러 생성
		ResultSet dr = null;
		try
		{
			// 쿼리를 실행한다.
			dr = qhAnswerData.ExecuteReader(queryConnection);
			// 레코드가 존재하는 동안 반복한다.
			while( dr.next() )
			{
				// 문항 ID를 읽는다.
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// 답안 데이터 객체를 생성한다.
				CQuestionSpeech.CUserAnswerDataSpeech userAnswerData = (CQuestionSpeech.CUserAnswerDataSpeech)siteObject.get_factory().CreateUserAnswerData( new CItem.CTypedItemID("QP", iQuestionID) );
				
    			// 사용자 답안 딕셔너리에 추가한다.
				userAnswer.get_dicUserAnswerData().put(new StringBuffer(String.valueOf(iQuestionID)).toString(), userAnswerData);
				userAnswerData.set_iBlobUserAnswerSpeechID( CDataReaderUtil.GetInt0(dr, "BLOB_ID_USR_ANS") );

				// 블럽 ID 리스트에 추가한다.
				listBlobID.add( new StringBuffer(String.valueOf(userAnswerData.get_iBlobUserAnswerSpeechID())).toString() );
				// 사용자 답안 리스트에 추가한다.
				listUserAnswerSpeech.add( userAnswerData );
			}
		}
		finally
		{
			// 데이터 핸들러를 종료한다.
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
		// 블럽 ID가 1개도 존재하지 않을 때
		if(listBlobID.size() <= 0) return;
        // 블럽 ID 리스트를 매개 변수로 블럽 목록 판독 명령을 생성한다.
        CCommandBlobListSelect command = siteObject.get_commandFactory().CreateBlobListSelect( _sSessionKey, listBlobID );
        // 생성된 명령을 실행하여 결과를 얻는다.
        CCommandResultBlobListSelect commandResult = (CCommandResultBlobListSelect)siteObject.get_commandExecuter().Execute(command);
        
        // 각각의 문항 마다
        for(int i = 0; i < listUserAnswerSpeech.size(); i++)
        {
        	CQuestionSpeech.CUserAnswerDataSpeech userAnswerData = (CQuestionSpeech.CUserAnswerDataSpeech)listUserAnswerSpeech.get(i);
			// 읽어온 블럽 목록을 답안 데이터에 설정한다.
			userAnswerData.SetBlob( commandResult.get_dicBlob() );
        }
	}
	//essay
	private void LoadUserAnswerDataEssay(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws Exception
	{
		List listBlobID = (List)new ArrayList();
		List listUserAnswerEssay = (List)new ArrayList();
		
		// SELECT 쿼리를 생성한다.
		CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataEssayListSelect(userAnswer.get_iUserAnswerID());
		// 데이터 핸들러 생성
		ResultSet dr = null;
		try
		{
			// 쿼리를 실행한다.
			dr = qhAnswerData.ExecuteReader(queryConnection);
			// 레코드가 존재하는 동안 반복한다.
			while( dr.next() )
			{
				// 문항 ID를 읽는다.
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// 답안 데이터 객체를 생성한다.
				CQuestionEssay.CUserAnswerDataEssay userAnswerData = (CQuestionEssay.CUserAnswerDataEssay)siteObject.get_factory().CreateUserAnswerData( new CItem.CTypedItemID("QE", iQuestionID) );

				// 사용자 답안 딕셔너리에 추가한다.
				userAnswer.get_dicUserAnswerData().put(new StringBuffer(String.valueOf(iQuestionID)).toString(), userAnswerData);
				userAnswerData.set_iBlobUserAnswerEssayID( CDataReaderUtil.GetInt0(dr, "BLOB_ID_USR_ANS") );
				// 블럽 ID 리스트에 추가한다.
				listBlobID.add( new StringBuffer(String.valueOf(userAnswerData.get_iBlobUserAnswerEssayID())).toString() );
				// 사용자 답안 리스트에 추가한다.
				listUserAnswerEssay.add( userAnswerData );
			}
		}
		finally
		{
			// 데이터 핸들러를 종료한다.
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
		// 블럽 ID가 1개도 존재하지 않을 때
		if(listBlobID.size() <= 0) return;
        // 블럽 ID 리스트를 매개 변수로 블럽 목록 판독 명령을 생성한다.
        CCommandBlobListSelect command = siteObject.get_commandFactory().CreateBlobListSelect( siteObject.GetSessionKey(), listBlobID );
        // 생성된 명령을 실행하여 결과를 얻는다.
        CCommandResultBlobListSelect commandResult = (CCommandResultBlobListSelect)siteObject.get_commandExecuter().Execute(command);
        
        // 각각의 문항 마다
        CQuestionEssay.CUserAnswerDataEssay userAnswerData = null;
        
		for(int i = 0; i < listUserAnswerEssay.size(); i++)
        {
        	userAnswerData = (CQuestionEssay.CUserAnswerDataEssay)listUserAnswerEssay.get(i);
			// 읽어온 블럽 목록을 답안 데이터에 설정한다.
			userAnswerData.SetBlob( commandResult.get_dicBlob() );
        }
	}

	// 핫스팟
	private void LoadUserAnswerDataHotSpot(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws SQLException
	{
		// SELECT 쿼리를 생성한다.
		CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataHotSpotListSelect(userAnswer.get_iUserAnswerID());
		// 데이터 핸들러 생성
		ResultSet dr = null;
		try
		{
			// 쿼리를 실행한다.
			dr = qhAnswerData.ExecuteReader(queryConnection);
			// 레코드가 존재하는 동안 반복한다.
			while( dr.next() )
			{
				// 문항 ID를 읽는다.
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// 답안 데이터 객체 참조 변수를 선언한다.
				CQuestionHotSpot.CUserAnswerDataHotSpot  userAnswerData = null;
				
				// 답안 데이터를 이미 읽은적이 있으면
				if( userAnswer.get_dicUserAnswerData().containsKey( iQuestionID+"" ) )
				{
					// 이전에 읽은 답안 데이터를 꺼낸다.
					userAnswerData = (CQuestionHotSpot.CUserAnswerDataHotSpot)userAnswer.get_dicUserAnswerData().get( iQuestionID+"" );
				} // 답안 데이터를 이전에 읽은적이 없으면
				else
				{
					// 사용자 답안 데이터를 생성한다.
					userAnswerData = (CQuestionHotSpot.CUserAnswerDataHotSpot )siteObject.get_factory().CreateUserAnswerData(new CItem.CTypedItemID("QH", iQuestionID));
					// 사용자 답안 딕셔너리에 추가한다.
					userAnswer.get_dicUserAnswerData().put( iQuestionID+"", userAnswerData);
				}
				// 답안 좌표를 답안 데이터 객체에 추가한다.
				userAnswerData.get_listUserAnswerHotSpot().add( SPoint.FromString(CDataReaderUtil.GetString(dr, "USR_ANS")) );
			}
		}
		finally
		{
			// 데이터 핸들러를 종료한다.
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
	}

	// 끌기끌어놓기
	private void LoadUserAnswerDataDragAndDrop(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection, CUserAnswer userAnswer) throws SQLException
	{
		// SELECT 쿼리를 생성한다.
		CQueryHelper qhAnswerData = database.get_nt5Select().GetQHUserAnswerDataDragAndDropListSelect(userAnswer.get_iUserAnswerID());
		// 데이터 핸들러 생성
		ResultSet dr = null;
		try
		{
			// 쿼리를 실행한다.
			dr = qhAnswerData.ExecuteReader(queryConnection);
			// 레코드가 존재하는 동안 반복한다.
			while( dr.next() )
			{
				// 문항 ID를 읽는다.
				int iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
				// 답안 데이터 객체 참조 변수를 선언한다.
				CQuestionDragAndDrop.CUserAnswerDataDragAndDrop  userAnswerData = null;

				// 답안 데이터를 이미 읽은적이 있으면
				if( userAnswer.get_dicUserAnswerData().containsKey( iQuestionID+"" ) )
				{
					// 이전에 읽은 답안 데이터를 꺼낸다.
					userAnswerData = (CQuestionDragAndDrop.CUserAnswerDataDragAndDrop)userAnswer.get_dicUserAnswerData().get( iQuestionID+"" );
				} // 답안 데이터를 이전에 읽은적이 없으면
				else
				{
					// 사용자 답안 데이터를 생성한다.
					userAnswerData = (CQuestionDragAndDrop.CUserAnswerDataDragAndDrop)siteObject.get_factory().CreateUserAnswerData( new CItem.CTypedItemID("QD", iQuestionID) );
					// 사용자 답안 딕셔너리에 추가한다.
					userAnswer.get_dicUserAnswerData().put( iQuestionID+"", userAnswerData);
				}
				// 이미지 순번과 끌어놓은 영역을 답안 데이터 객체에 추가한다.
				userAnswerData.get_listUserAnswerDragAndDrop().add( new CQuestionDragAndDrop.CUserAnswerDataAreaImagePair(CDataReaderUtil.GetInt0(dr, "ORD_IMG"), SRectangle.FromString(CDataReaderUtil.GetString(dr, "DND_AREA"))) );
			}
		}
		finally
		{
			// 데이터 핸들러를 종료한다.
			qhAnswerData.CloseDbObject(qhAnswerData.get_dbCommand(), dr);
		}
	}

	public String CommandType() { return "CommandUserAnswerApply"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
	{
		nodeCommand.setAttribute("iExamID",			_iExamID + "");
		nodeCommand.setAttribute("sExaminee",		_sExaminee);
		nodeCommand.setAttribute("sExamineeName",	_sExamineeName);
		nodeCommand.setAttribute("sExamneIp",_sExamneIp);
		
		CXmlElementUtil.SetAttribute(nodeCommand, "eLeftTimeType", _eLeftTimeType );
		CXmlElementUtil.SetAttribute(nodeCommand, "iLeftSecond",	 _iLeftSecond  );

		if(! CStringUtil.IsNullOrEmpty(_sShuffleInfo))
		{
			Element nodeShuffleInfo = (Element)xmlDocument.createElement("ShuffleInfo");
			nodeShuffleInfo.appendChild( (CDATASection)xmlDocument.createCDATASection(_sShuffleInfo) );
			nodeCommand.appendChild(nodeShuffleInfo);
		}
	}
	
	public void SetShuffleInfo(String sShuffleInfo)
	{
		_sShuffleInfo = sShuffleInfo;
	}
	
	public void SetLeftTimeType(String eLeftTimeType)
	{
		_eLeftTimeType = eLeftTimeType;
	}

	public void SetLeftSecond(int iLeftSecond)
	{
		_iLeftSecond = iLeftSecond;
	}
}
