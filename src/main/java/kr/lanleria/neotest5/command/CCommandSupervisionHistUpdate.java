/*
 * Rewrites an existing supervision history row that is identified by the history's own id.
 * ExecuteCommand copies the id, item, item history, supervision time and status into a
 * CNT5_CHK_QST_HIST record. It then opens a transaction, inserts the text as a new blob, points
 * the row at that blob, updates the row and commits. The history object travels through XML as the
 * command node's first child, just as in the insert command.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CBlobText;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CSupervisionHist;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CHK_QST_HIST;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

///<summary>
///CCommandSupervisionHistUpdate
///Updates a supervision history record, storing its text as a new blob.
///</summary>
public class CCommandSupervisionHistUpdate extends CCommand {
    CSupervisionHist _supervisionHist;

    public CCommandSupervisionHistUpdate(String sSessionKey,
                                         CSupervisionHist supervisionHist) {
        super(sSessionKey);

        _supervisionHist = supervisionHist;
    }

    public CCommandSupervisionHistUpdate(CFactory p_factory, Element xmlElement) {
        super(p_factory, xmlElement);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject,
                                            CDatabase p_db, IQueryConnection p_queryConnection) throws Exception {
        CNT5_CHK_QST_HIST nt5ChkQstHist =
            new CNT5_CHK_QST_HIST(p_db.CreateQueryBuilder());
        // The key comes from the history object, not from a sequence, so the caller decides which
        // row is updated.
        nt5ChkQstHist.set_CHK_QST_HIST_ID(_supervisionHist.get_iSupervisionHistoryID());
        nt5ChkQstHist.set_ITEM_ID(_supervisionHist.get_iItemID());
        // Unlike the insert command, the item history id is written even when it is zero.
        nt5ChkQstHist.set_ITEM_HIST_ID(_supervisionHist.get_iItemHistoryID());
        nt5ChkQstHist.set_CHK_QST_DTS(_supervisionHist.get_dSupervision());
        nt5ChkQstHist.set_CHK_QST_STAT(_supervisionHist.get_sStat());
        // The transaction begins after the record is built, so only the blob insert and the update
        // run inside it.
        p_queryConnection.BeginTransaction();
        // Every update inserts a new blob, whatever the text is, and the row is pointed at its id.
        CBlobText blob = new CBlobText();
        blob.set_sText(_supervisionHist.get_sBlobText());
        nt5ChkQstHist.set_BLOB_ID_CHK_QST_OPN(p_siteObject.GetOperationBlob(blob.BlobType()).BlobInsert(p_queryConnection,
                                                                                                        blob,
                                                                                                        new CItemIDChangeSet()));
        p_db.Update(p_queryConnection, nt5ChkQstHist);
        // The commit makes the new blob and the row change visible together; an exception before
        // it leaves both uncommitted in this method.
        p_queryConnection.Commit();
        // The history ID is returned as a decimal string, as the insert command returns it.
        return new CCommandResultValue(Integer.toString(_supervisionHist.get_iSupervisionHistoryID()));
    }

    @Override
    public String CommandType() {
        return "CommandSupervisionHistUpdate";
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument,
                                        Element nodeCommand) {
        nodeCommand.appendChild(_supervisionHist.Serialize(xmlDocument));
    }

    @Override
    protected void DeserializeCommandData(CFactory p_factory,
                                          Element nodeCommand) {
        // The history is deserialized into the existing object when there is one, otherwise into a
        // new factory-created one.
        if (_supervisionHist == null)
            _supervisionHist = p_factory.CreateSupervisionHist();

        _supervisionHist.Deserialize(p_factory,
                                     (Element) nodeCommand.getFirstChild());
    }

    @Override
    protected boolean DoSame(CCommand p_other) {
        CCommandSupervisionHistUpdate cmd = (CCommandSupervisionHistUpdate) p_other;

        // Two updates are the same when their histories compare as Same.
        return _supervisionHist.Same(cmd._supervisionHist);
    }
}
