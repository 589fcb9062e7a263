/*
 * Creates a new auto-extraction type with all of its conditions and returns the new type ID.
 * Conditions that use difficulty also get their per-difficulty question counts. ExecuteCommand
 * draws a fresh ID from the AUTO_EXTR_TP_ID sequence, stores it back into the held CAutoExtract
 * and inserts the type row. It then walks the condition list, inserting one condition row each
 * and, under that row, its difficulty rows keyed by the condition's own new ID. All inserts share
 * one transaction that is committed at the end.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_COND;
import kr.lanleria.neotest5.database.table.CNT5_AUTO_EXTR_TP;
import kr.lanleria.neotest5.database.table.CNT5_DFCT_QST_CNT;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractInsert extends CCommand
{
	CAutoExtract _autoExtract;

	public CCommandAutoExtractInsert(String sSessionKey, CAutoExtract autoExtractTemp)
	{
		super(sSessionKey);
		_autoExtract = autoExtractTemp;
	}

	public CCommandAutoExtractInsert(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{        
        // The sequence value is drawn before BeginTransaction. Writing it into _autoExtract means
        // the object now carries its stored ID, which the condition rows below read back as their
        // parent type ID.
        int iAutoExtractIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "AUTO_EXTR_TP_ID");
        _autoExtract.set_iAutoExtractID(iAutoExtractIDNew);

		queryConnection.BeginTransaction();

		CNT5_AUTO_EXTR_TP nt5AutoExtr = new CNT5_AUTO_EXTR_TP(database.CreateQueryBuilder());
		nt5AutoExtr.set_AUTO_EXTR_TP_ID(iAutoExtractIDNew);
		nt5AutoExtr.set_ORD(_autoExtract.get_iOrder());
		nt5AutoExtr.set_TITL(_autoExtract.get_sTitle());
		nt5AutoExtr.set_REGDTS(_autoExtract.get_dtRegistered());
		// The owner is the session user, not any value held in the CAutoExtract.
		nt5AutoExtr.set_USR_ID(GetSessionUserID());
		database.Insert(queryConnection, nt5AutoExtr);

		CAutoExtract.CAutoExtractCondition condition = null;
        for (int i = 0; i < _autoExtract.get_listAutoExtractCondition().size(); i++)
        {
			condition = (CAutoExtract.CAutoExtractCondition)_autoExtract.get_listAutoExtractCondition().get(i);
			
            // Each condition draws its own ID, which its difficulty rows need before they can be
            // inserted.
            int iAutoExtractCondIDNew = database.get_nt5Utility().GetNextSequence(queryConnection, "AUTO_EXTR_COND_ID");

            CNT5_AUTO_EXTR_COND nt5AutoExtrCond = new CNT5_AUTO_EXTR_COND(database.CreateQueryBuilder());
            nt5AutoExtrCond.set_AUTO_EXTR_COND_ID(iAutoExtractCondIDNew);
            nt5AutoExtrCond.set_AUTO_EXTR_TP_ID(_autoExtract.get_iAutoExtractID());
            // The loop index is the stored condition order, so orders start at 0 and follow list
            // order: three conditions get orders 0, 1 and 2.
            nt5AutoExtrCond.set_AUTO_EXTR_COND_ORD(i);
            nt5AutoExtrCond.set_TITL(condition.get_sTitle());
            
            // An empty question type leaves QST_TP unset on the row object instead of passing an
            // empty string.
            if (condition.get_sQuestionType().length() > 0)
            	nt5AutoExtrCond.set_QST_TP(condition.get_sQuestionType());
            nt5AutoExtrCond.set_QST_CNT(condition.get_iQuestionCount());
            nt5AutoExtrCond.set_DFCT_USE_YN(CConvert.ConvertYN(condition.is_bUseDifficultyDegree()));
            nt5AutoExtrCond.set_AUTH_FNSH_USE_YN(CConvert.ConvertYN(condition.is_bAuthoringFinished()));
            
            // Folder and code IDs are set only when they are positive; 0 or a negative ID leaves
            // that column unset on the row object.
            if (condition.get_iFolderID() > 0)
            	nt5AutoExtrCond.set_FLD_ID(condition.get_iFolderID());
            if (condition.get_iCodeID() > 0)
            	nt5AutoExtrCond.set_CLS_CD_ID(condition.get_iCodeID());
            database.Insert(queryConnection, nt5AutoExtrCond);

            // Difficulty rows are written only when the flag is on; otherwise the entries in the
            // list are ignored. For example, two conditions, where only the first uses difficulty
            // and has three counts, yield one type row, two condition rows and three count rows.
            if (condition.is_bUseDifficultyDegree())
            {
            	CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount dqc = null;            	
                for (int j = 0; j < condition.get_listDegreeQuestionCount().size(); j++)
                {
                	dqc = (CAutoExtract.CAutoExtractCondition.CDegreeQuestionCount)condition.get_listDegreeQuestionCount().get(j);

                    CNT5_DFCT_QST_CNT nt5DfcQstCnt = new CNT5_DFCT_QST_CNT(database.CreateQueryBuilder());
                    // Each count is linked to the condition by the condition ID just drawn, not by
                    // the type ID.
                    nt5DfcQstCnt.set_AUTO_EXTR_COND_ID(iAutoExtractCondIDNew);
                    nt5DfcQstCnt.set_DFCT_ID(dqc.get_iDifficultyID());
                    nt5DfcQstCnt.set_QST_CNT(dqc.get_iQuestionCount());
                    database.Insert(queryConnection, nt5DfcQstCnt);
                }
            }
        }

		queryConnection.Commit();

		// The new type ID is returned as text, the same value now held in _autoExtract.
		return new CCommandResultValue(Integer.toString(iAutoExtractIDNew));
	}

	public String CommandType() { return "CommandAutoExtractInsert"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
		nodeCommand.appendChild(_autoExtract.Serialize(xmlDocument));
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
		if (_autoExtract == null)
			_autoExtract = new CAutoExtract();
		_autoExtract.Deserialize(factory, (Element)nodeCommand.getFirstChild());
	}

	protected boolean DoSame(CCommand other)
    {
        CCommandAutoExtractInsert cmd = (CCommandAutoExtractInsert)other;
        return _autoExtract.Same(cmd._autoExtract);
	}
}
