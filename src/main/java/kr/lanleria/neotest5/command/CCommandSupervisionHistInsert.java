/*
 * Inserts one supervision history row and returns its new id as a decimal string. The
 * CSupervisionHist is supplied to the constructor or rebuilt from the command node's first child
 * element. ExecuteCommand takes the next CHK_QST_HIST_ID sequence value and fills a
 * CNT5_CHK_QST_HIST record from the history. If there is text, it is stored as a blob and the blob
 * id is linked; then the row is inserted and committed.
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
///CCommandSupervisionHistInsert
///Inserts a supervision history record and returns its new ID.
///</summary>
public class CCommandSupervisionHistInsert extends CCommand {

    CSupervisionHist _supervisionHist;

    public CCommandSupervisionHistInsert(String sSessionKey, CSupervisionHist supervisionHist) {
        super(sSessionKey);

        _supervisionHist = supervisionHist;
    }

    public CCommandSupervisionHistInsert(CFactory p_factory, Element xmlElement) {
        super(p_factory, xmlElement);
    }

    @Override
    public String CommandType() {
        return "CommandSupervisionHistInsert";
    }

    @Override
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand) {
        // The history serializes itself into one child element, which DeserializeCommandData reads
        // back as the first child.
        nodeCommand.appendChild(_supervisionHist.Serialize(xmlDocument));
    }

    @Override
    protected void DeserializeCommandData(CFactory p_factory, Element nodeCommand) {
        // A history is created through the factory only when none is set, so an existing object is
        // filled in place.
        if (_supervisionHist == null)
            _supervisionHist = p_factory.CreateSupervisionHist();

        _supervisionHist.Deserialize(p_factory, (Element) nodeCommand.getFirstChild());
    }

    @Override
    protected boolean DoSame(CCommand p_other) {
        CCommandSupervisionHistInsert cmd = (CCommandSupervisionHistInsert) p_other;

        return _supervisionHist.Same(cmd._supervisionHist);
    }

    @Override
    protected CCommandResult ExecuteCommand(CSiteObject p_siteObject, CDatabase p_db, IQueryConnection p_queryConnection) throws Exception {
        // The sequence value is taken before the transaction begins, so it is used up even if the
        // insert later fails.
        int iSupervisionHistID = p_db.get_nt5Utility().GetNextSequence(p_queryConnection, "CHK_QST_HIST_ID");
        p_queryConnection.BeginTransaction();
        CNT5_CHK_QST_HIST nt5ChkQstHist = new CNT5_CHK_QST_HIST(p_db.CreateQueryBuilder());
        nt5ChkQstHist.set_CHK_QST_HIST_ID(iSupervisionHistID);
        nt5ChkQstHist.set_ITEM_ID(_supervisionHist.get_iItemID());
        nt5ChkQstHist.set_CHK_QST_DTS(_supervisionHist.get_dSupervision());
        nt5ChkQstHist.set_CHK_QST_STAT(_supervisionHist.get_sStat());
        // An item history id of zero means none, so ITEM_HIST_ID is left unset rather than written
        // as 0.
        if (_supervisionHist.get_iItemHistoryID() != 0)
            nt5ChkQstHist.set_ITEM_HIST_ID(_supervisionHist.get_iItemHistoryID());
        // Only non-null text gets a blob. The blob insert runs inside the same transaction, and
        // the id it returns is stored on the row.
        if (_supervisionHist.get_sBlobText() != null) {
            CBlobText blob = new CBlobText();
            blob.set_sText(_supervisionHist.get_sBlobText());
            // The site object picks the blob handler by the blob's type.
            nt5ChkQstHist.set_BLOB_ID_CHK_QST_OPN(p_siteObject.GetOperationBlob(blob.BlobType()).BlobInsert(p_queryConnection, blob, new CItemIDChangeSet()));
        }
        p_db.Insert(p_queryConnection, nt5ChkQstHist);
        // The commit covers both the blob and the row; an exception before it leaves the
        // transaction uncommitted in this method.
        p_queryConnection.Commit();
        // For example, a sequence value of 1234 is returned as the string "1234".
        return new CCommandResultValue(Integer.toString(iSupervisionHistID));

    }

}
