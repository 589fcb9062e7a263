/*
 * Runs a folder-item search for the session user and returns the matching rows as a FolderItemList
 * result. The criteria live in one CSearchInfo field. The session-key constructor supplies it, or
 * XML deserialization rebuilds it from the command node's first child. Serialization, equality and
 * execution all read that field without a null check, so it must be set before any of them runs.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.data.CFolder;
import kr.lanleria.neotest5.data.CSearchInfo;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandItemSearch extends CCommand
{
	/**
	 * Search criteria shared by every override below; null after the XML constructor until
	 * DeserializeCommandData fills it.
	 */
	private CSearchInfo _searchSchema;
	
	public void set_searchSchema(CSearchInfo _searchSchema) {
		this._searchSchema = _searchSchema;
	}

	public CSearchInfo get_searchSchema() {
		return _searchSchema;
	}
	
	public CCommandItemSearch(String sSessionKey, CSearchInfo searchSchema)
	{
		super (sSessionKey);
		
		set_searchSchema(searchSchema);
	}

	public CCommandItemSearch(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}	
	
	public String CommandType()
	{
		return "CommandItemSearch";
	}
    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
    	nodeCommand.appendChild(get_searchSchema().Serialize(xmlDocument));
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
        // Reuses a schema that is already set, otherwise creates an empty one for Deserialize to
        // fill in place.
        if (get_searchSchema() == null)
        	set_searchSchema(new CSearchInfo());

        // Takes the first child because SerializeCommandData appends the schema as the node's only
        // child; the cast expects that child to be an element.
        Element child = (Element)nodeCommand.getFirstChild();
        get_searchSchema().Deserialize(factory, child);
    }
	protected boolean DoSame(CCommand other)
    {
    	// Casts without a type check, so other must be a CCommandItemSearch; equality depends only
    	// on the search schemas.
    	CCommandItemSearch cmd = (CCommandItemSearch)other;
     return get_searchSchema().Same(cmd.get_searchSchema());
    }
	
	//======================================================================
    // Override Methods
    //======================================================================
    protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection)	throws Exception
    {
        List listFolderItem = new ArrayList();
        
        int iSessionUserID = GetSessionUserID();
        
        // The session user ID goes to the query builder together with the schema.
        CQueryHelper qh = database.get_nt5Select().GetQHSearchItem(get_searchSchema(), iSessionUserID);
        ResultSet dr = null;
        try
        {
        	CFolder.CFolderItem folderItem;
            dr = qh.ExecuteReader(queryConnection);
            // Each row becomes a new CFolderItem filled by the shared folder-item reader; no rows
            // give an empty list rather than an error.
            while (dr.next())
            {
                folderItem = new CFolder.CFolderItem();
                database.get_nt5Read().TblFolderItemRead(dr, folderItem);
                listFolderItem.add(folderItem);
            }
            
            return new CCommandResultList("FolderItemList", listFolderItem);
        }
        finally
        {
            // Runs on success and on exception so the reader and command are closed; dr is still
            // null if ExecuteReader threw.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }	
}
