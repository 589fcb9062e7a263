/*
 * Saves one item's user answer under an answer record. ExecuteCommand picks the answer operation
 * for the item's type string. It updates the stored answer when one exists for this answer ID and
 * item ID and inserts it otherwise, all in one transaction. ID changes recorded by the operation
 * are collected in a CItemIDChangeSet and returned as the result data. In XML the answer data
 * travels as the first child of the command node, beside an iUserAnswerID attribute.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultData;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CItemIDChangeSet;
import kr.lanleria.neotest5.data.CQuestion;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.dataoperation.IOperationUserAnswerData;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandUserAnswerDataInsert extends CCommand
{
    int _iUserAnswerID;
    /**
     * Typed answer payload. Its typed item ID supplies the type that picks the operation and the
     * item ID for the existence check.
     */
    CQuestion.CUserAnswerData _userAnswerData;

    public CCommandUserAnswerDataInsert( CFactory factory, Element xmlElement )
    {
        super( factory, xmlElement );
    }

    public CCommandUserAnswerDataInsert( String sSessionKey
                                       , int iUserAnswerID
                                       , CQuestion.CUserAnswerData userAnswerData )
    {
        super( sSessionKey );
        _iUserAnswerID = iUserAnswerID;
        _userAnswerData = userAnswerData;
    }

    @Override protected CCommandResult ExecuteCommand(CSiteObject siteObject
                                                    , CDatabase database
                                                    , IQueryConnection queryConnection ) throws Exception
    {
        queryConnection.BeginTransaction();

        // Filled by the update or insert call and returned, so the caller gets back the ID changes
        // the save produced.
        CItemIDChangeSet itemIDChangeSet = new CItemIDChangeSet();

        IOperationUserAnswerData operationUserAnswer = siteObject.GetOperationUserAnswer( _userAnswerData.get_typedItemID()
                                                                                                          .get_sType() );

        // The existence check runs inside the transaction, so the check and the write chosen from
        // it commit together.
        if ( operationUserAnswer.UserAnswerDataIsExist( queryConnection
                                                      , _iUserAnswerID
                                                      , _userAnswerData.get_typedItemID()
                                                                       .get_iItemID() ) )
        {
            operationUserAnswer.UserAnswerDataUpdate( queryConnection
                                                    , _iUserAnswerID
                                                    , _userAnswerData
                                                    , itemIDChangeSet);
        }
        else
        {
            operationUserAnswer.UserAnswerDataInsert( queryConnection
                                                    , _iUserAnswerID
                                                    , _userAnswerData
                                                    , itemIDChangeSet );
        }

        queryConnection.Commit();

        return new CCommandResultData( itemIDChangeSet );
    }

    @Override
    public String CommandType()
    {
        return "CommandUserAnswerDataInsert";
    }

    @Override
    protected void SerializeCommandData( Document xmlDocument, Element nodeCommand )
    {
        nodeCommand.setAttribute( "iUserAnswerID", new StringBuffer(String.valueOf( _iUserAnswerID )).toString() );
        // Appended as a child element so DeserializeCommandData can read it back as the node's
        // first child.
        nodeCommand.appendChild( _userAnswerData.Serialize( xmlDocument ) );
    }

    @Override
    protected void DeserializeCommandData( CFactory factory, Element nodeCommand )
    {
        _iUserAnswerID = Integer.parseInt( nodeCommand.getAttribute( "iUserAnswerID" ) );
        // Answer data already present is kept rather than rebuilt from the XML.
        if ( _userAnswerData == null )
        {
            // Assumes the first child node is the answer element written by SerializeCommandData.
            _userAnswerData = factory.CreateUserAnswerData( (Element)nodeCommand.getFirstChild() );
        }
    }

    @Override
    protected boolean DoSame( CCommand other )
    {
        // The same only when both the answer ID and the answer data match, as judged by
        // CUserAnswerData.Same.
        CCommandUserAnswerDataInsert cmd = (CCommandUserAnswerDataInsert)other;
        if ( _iUserAnswerID == cmd._iUserAnswerID
           && _userAnswerData.Same( cmd._userAnswerData )  )
        {
            return true;
        }
        return false;
    }
}
