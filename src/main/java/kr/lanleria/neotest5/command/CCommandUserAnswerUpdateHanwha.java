package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashSet;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.data.CUserAnswer;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_EXAM_ANS;
import kr.lanleria.neotest5.dataoperation.IOperationUserAnswerData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CCommandUserAnswerUpdateHanwha extends CCommand
{
    CUserAnswer _userAnswer;
    
    Element     _nodeCommand;
        
    public CCommandUserAnswerUpdateHanwha(String sSessionKey, CUserAnswer userAnswer)
    { super(sSessionKey);
    
      _userAnswer = userAnswer;
    }
    
    public CCommandUserAnswerUpdateHanwha(CFactory factory, Element xmlElement)
    { super(factory, xmlElement);
    }
    
    public String CommandType()
    { return "CommandUserAnswerUpdate";
    }    
    
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    { 
        // _userAnswer
        
        nodeCommand.appendChild(_userAnswer.Serialize(xmlDocument));
    }   
    
    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    { 
    	_nodeCommand = nodeCommand;
    	
        // _userAnswer
        
        if (_userAnswer==null)
        { _userAnswer = factory.CreateUserAnswer();
        }
        
        _userAnswer.Deserialize(factory, (Element)CXmlJavaUtil.selectSingleNode(nodeCommand, _userAnswer.NodeName()));
    }   
    
    protected boolean DoSame(CCommand other)
    {
        if (other instanceof CCommandUserAnswerUpdate)
            return _userAnswer.Same(((CCommandUserAnswerUpdate)other)._userAnswer);
        CCommandUserAnswerUpdateHanwha cmd = (CCommandUserAnswerUpdateHanwha)other;
        
        return _userAnswer.Same(cmd._userAnswer);
    }

    //////////////////////////////////////////////////
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)
        throws Exception
     { 
         
         queryConnection.BeginTransaction();         
         // 업데이트
         int iUserAnswerID = _userAnswer.get_iUserAnswerID();         
         
         CNT5_EXAM_ANS nt5ExamAns = new CNT5_EXAM_ANS(database.CreateQueryBuilder());
	     nt5ExamAns.set_EXAM_ANS_ID(iUserAnswerID);
	     nt5ExamAns.set_LFT_SEC(_userAnswer.get_iLeftTimeSecond());
	     database.Update(queryConnection, nt5ExamAns);
	     
	     database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_ATCHFILE(queryConnection, iUserAnswerID);
	     database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_MCHO(queryConnection, iUserAnswerID);
	     database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_ESAY(queryConnection, iUserAnswerID);
	     database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_SHRT_ANS(queryConnection, iUserAnswerID);
	     database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_HOTSPOT(queryConnection, iUserAnswerID);
	     database.get_nt5Utility().DELETE_NT5_USR_ANS_ITM_DND(queryConnection, iUserAnswerID);
	    
	     // 기존의 논술문항 데이터들을 찾는다. (Update갱신시는 Delete하지 않는다.)
	     CQuestion.CUserAnswerData userAnswerData = null;
         
         LinkedHashSet setUserAnswerDataEssayID = new LinkedHashSet();
         CQueryHelper qh = database.get_nt5Utility().SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_ESAY(iUserAnswerID);

         ResultSet dr = null;
         int iQuestionID;

         try
         {
             dr = qh.ExecuteReader(queryConnection);                                    
         
             while (dr.next())
             {
            	 iQuestionID = CDataReaderUtil.GetInt0(dr, "QST_ID");
                 setUserAnswerDataEssayID.add(new StringBuffer(String.valueOf(iQuestionID)).toString());                 
             }
         }
         finally
         { 
         	qh.CloseDbObject(qh.get_dbCommand(), dr);         	
         }
         // 기존의 말하기문항 데이터들을 찾는다. (Update갱신시는 Delete하지 않는다.)
         
         LinkedHashSet setUserAnswerDataSpeechID = new LinkedHashSet();
         CQueryHelper qhQuestionSpeech = 
         database.get_nt5Utility().SELECT_QST_ID_FROM_NT5_USR_ANS_ITM_SPCH(iUserAnswerID);
                 
         try
         {
             dr = qhQuestionSpeech.ExecuteReader(queryConnection);
                     
             while (dr.next())
             {
            	 setUserAnswerDataSpeechID.add(new StringBuffer(String.valueOf(CDataReaderUtil.GetInt0(dr, "QST_ID"))).toString());                    
             }
         }
         finally
         {
             qhQuestionSpeech.CloseDbObject(qhQuestionSpeech.get_dbCommand(), dr);
         }          
         
         // Operation Objects
         IOperationUserAnswerData operationDataQM = siteObject.GetOperationUserAnswer("QM");
         IOperationUserAnswerData operationDataQS = siteObject.GetOperationUserAnswer("QS");
         IOperationUserAnswerData operationDataQE = siteObject.GetOperationUserAnswer("QE");
         IOperationUserAnswerData operationDataQP = siteObject.GetOperationUserAnswer("QP");
         IOperationUserAnswerData operationDataQH = siteObject.GetOperationUserAnswer("QH");
         IOperationUserAnswerData operationDataQD = siteObject.GetOperationUserAnswer("QD");
         
         CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();
         
         // Question Data Operation
         Hashtable dicUserAnswerData = _userAnswer.get_dicUserAnswerData();
         Enumeration enumKeyValue = dicUserAnswerData.keys(); 
         
         while (enumKeyValue.hasMoreElements()) 
         {
             Object key = enumKeyValue.nextElement();             
             userAnswerData = (CQuestion.CUserAnswerData)dicUserAnswerData.get(key);
                     
             iQuestionID = Integer.parseInt(new StringBuffer().append(key).toString());
             String sType = userAnswerData.get_typedItemID().get_sType();
             
             if ("QM".equals(sType)) 
             { operationDataQM.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
             }
             else if ("QS".equals(sType)) 
             { operationDataQS.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
             }
             else if ("QE".equals(sType)) 
             { if (setUserAnswerDataEssayID.contains(new StringBuffer(String.valueOf(iQuestionID)).toString()))
             	{ operationDataQE.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);            
                 setUserAnswerDataEssayID.remove(new StringBuffer(String.valueOf(iQuestionID)).toString()); 
             	}
                else 
                {   operationDataQE.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
                }             	
             }
             else if ("QP".equals(sType)) 
             { if (setUserAnswerDataSpeechID.contains(new StringBuffer(String.valueOf(iQuestionID)).toString()))
            	{ operationDataQP.UserAnswerDataUpdate(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);                	
            	}
            	else 
            	{ 
            		operationDataQP.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
            	}            	
              }
             else if ("QH".equals(sType)) 
             { operationDataQH.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
             }
             else if ("QD".equals(sType)) 
             { operationDataQD.UserAnswerDataInsert(queryConnection, iUserAnswerID, userAnswerData, itemIDChangeSet);
             }
         }

         // 기존 논술문항이 답안에 포함되지 않은 경우 -> 삭제
         for(Iterator enumKeys = setUserAnswerDataEssayID.iterator(); enumKeys.hasNext();){
        	 iQuestionID = Integer.parseInt(new StringBuffer().append(enumKeys.next()).toString());
             operationDataQE.UserAnswerDataDelete(queryConnection, iUserAnswerID, iQuestionID);
         }
         
         String sSemiColon = "\u0005";
         String sColon = "\u0007";
         String sKey;
         StringBuffer sbAnsListQM = new StringBuffer();
         StringBuffer sbAnsListQS = new StringBuffer();
         
         // Get Cheating Info
         int iExamID = _userAnswer.get_iExamID();
         String sExamne = _userAnswer.get_sExaminee();
         
         // 부정행위 정보 수집.
         NodeList listUserAnswerData = _nodeCommand.getElementsByTagName("UserAnswerData");
         int lenUserAnswerData = listUserAnswerData.getLength();
         
         for (int i = 0; i < lenUserAnswerData; i++) 
         {
             Element nodeUserAnswerData = (Element) listUserAnswerData.item(i);

   		     // Question Type
             Element nodeTypedItemID = (Element) nodeUserAnswerData.getElementsByTagName("TypedItemID").item(0);

             // Type ID
             iQuestionID = Integer.parseInt(nodeTypedItemID.getAttribute("iItemID"));
             
             // Question Type ID
             String sType = nodeTypedItemID.getAttribute("sType");
             
             String sAnsList = new StringBuffer(String.valueOf(iQuestionID)).append("=").toString();
        
             // 객관식인 경우
             if ("QM".equals(sType)) 
             {
	             Element nodeListUserAnswerKey = (Element) nodeUserAnswerData.getElementsByTagName("ListUserAnswerKey").item(0);	             
        	     NodeList listAnswerKey = nodeListUserAnswerKey.getElementsByTagName("UserAnswerKey");
            	 int lenKey = listAnswerKey.getLength();
            	 
            	 for (int keyIndex = 0; keyIndex < lenKey; keyIndex++) 
            	 { 
            		 if (keyIndex > 0) sAnsList = new StringBuffer(String.valueOf(sAnsList)).append(sColon).toString();
                     Element nodeUserAnswerKey = (Element) listAnswerKey.item(keyIndex);                     
                     sKey = nodeUserAnswerKey.getAttribute("sKey");
               	     sAnsList = new StringBuffer(String.valueOf(sAnsList)).append(sKey).toString();
            	 }
            	 sbAnsListQM.append(new StringBuffer(String.valueOf(sAnsList)).append(sSemiColon).toString());                 
             }
             // 단답식인 경우
             else if ("QS".equals(sType))
             {
            	 Element nodeListUserAnswerShort = (Element) nodeUserAnswerData.getElementsByTagName("ListUserAnswerShort").item(0);
                 NodeList listAnswerKey = nodeListUserAnswerShort.getElementsByTagName("UserAnswerShort");
            	 int lenKey = listAnswerKey.getLength();

            	 for (int keyIndex = 0; keyIndex < lenKey; keyIndex++) 
            	 { if (keyIndex > 0) sAnsList = new StringBuffer(String.valueOf(sAnsList)).append(sColon).toString();
                   Element nodeUserAnswerKey = (Element) listAnswerKey.item(keyIndex);               
                   sKey = nodeUserAnswerKey.getAttribute("sValue");
                   sAnsList = new StringBuffer(String.valueOf(sAnsList)).append(sKey).toString();
            	 }
            	 sbAnsListQS.append(new StringBuffer(String.valueOf(sAnsList)).append(sSemiColon).toString());             	 
             }
         }
         
         // 부정행위 검출을 위한 부분 :: 기존 정보가 없다면 입력
         CQueryHelper qhCheatingCheck = new CQueryHelper();  
         qhCheatingCheck.set_sQueryText("\n UPDATE CT_CHEATING_CHECK SET USR_ANS_QM = ?, USR_ANS_QS = ? WHERE EXAM_ID = ? AND EXAMNE = ? ");             
         qhCheatingCheck.get_dicParameters().add(sbAnsListQM.toString());
         qhCheatingCheck.get_dicParameters().add(sbAnsListQS.toString());
         qhCheatingCheck.get_dicParameters().add(Integer.valueOf(iExamID));
         qhCheatingCheck.get_dicParameters().add(sExamne);
         
         if (qhCheatingCheck.Execute(queryConnection)==0)
         { 
        	 qhCheatingCheck.set_sQueryText("\n INSERT INTO CT_CHEATING_CHECK (USR_ANS_QM, USR_ANS_QS, EXAM_ID, EXAMNE) VALUES (?, ?, ?, ?) "); 
        	 qhCheatingCheck.Execute(queryConnection);             
         }
         
         queryConnection.Commit();                  
         return new CCommandResultData(itemIDChangeSet);
     }  
}
