/*
 * Reads the rows of the level query as ID/name pairs and returns them as a LevelPairList result.
 * CLevelPair is the serializable row type. It is written as a LevelPair element whose iLevel and
 * sLevel attributes are parsed back on deserialization. The command takes no parameters and no
 * session, so it writes nothing to XML and any two instances compare equal.
 */
package kr.lanleria.neotest5.command;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultList;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandLevelSelect extends CCommand
{
    /**
     * One level row, a numeric ID with its display name, in a form that can cross the XML boundary
     * with the result list.
     */
    public static class CLevelPair implements IXmlSerializable
    {
        /**
         * Level number taken from DFCT_ID; _sLevel below holds the matching DFCT_NM name.
         */
        int _iLevel;

		public int get_iLevel() {
			return _iLevel;
		}

		public void set_iLevel(int level) {
			_iLevel = level;
		}

		public String get_sLevel() {
			return _sLevel;
		}

		public void set_sLevel(String level) {
			_sLevel = level;
		}

		String _sLevel;
		
		//======================================================================
        // Implement IXmlSerializable Methods
        //======================================================================
        public String NodeName()
        {
            return "LevelPair";
        }

        public Element Serialize(Document xmlDocument)
        {
            Element nodeLevelPair = xmlDocument.createElement(NodeName());
            // The number is written as decimal text, e.g. 3 becomes "3", which Deserialize turns
            // back into 3.
            nodeLevelPair.setAttribute("iLevel", Integer.toString((_iLevel)));
            nodeLevelPair.setAttribute("sLevel", _sLevel);
            return nodeLevelPair;
        }

        public void Deserialize(CFactory factory, Element xmlElement)
        {
            // Integer.parseInt throws NumberFormatException if the attribute is not a decimal
            // integer.
            _iLevel =Integer.parseInt(xmlElement.getAttribute("iLevel"));
            _sLevel = xmlElement.getAttribute("sLevel");
        }
    }
    
    /**
     * Uses an empty session key, since ExecuteCommand never reads the session user.
     */
    public CCommandLevelSelect()
    {
        super("");
    }

    public CCommandLevelSelect(CFactory factory, Element xmlElement)
    {
        super(factory, xmlElement);
    }


    //======================================================================
    // Implement Override methods
    //======================================================================
	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
    {

        CQueryHelper qh = database.get_nt5Utility().SELECT_FROM_NT5_DFCT();
        ResultSet dr = null;
        try
        {
            dr = qh.ExecuteReader(queryConnection);
            List listLevelPair = new ArrayList();

            CLevelPair levelPair ;

            // Each row becomes a new pair, so the list holds one independent object per row.
            while (dr.next())
            {
                levelPair = new CLevelPair();
                // DFCT_ID becomes the level number and DFCT_NM its name.
                levelPair.set_iLevel(CDataReaderUtil.GetInt0(dr, "DFCT_ID" ));
                levelPair.set_sLevel(CDataReaderUtil.GetString(dr,"DFCT_NM"));
                listLevelPair.add(levelPair);
            }
            
            // Pairs keep the query's row order; an empty table gives an empty list.
            return new CCommandResultList("LevelPairList", listLevelPair);
        }
        finally
        {
            // Closes the reader and command even if reading a row throws.
            qh.CloseDbObject(qh.get_dbCommand(), dr);
        }
    }


    public String CommandType()
    {
        return "CommandLevelSelect";
    }

    protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
    }

    protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
    {
    }

    /**
     * There are no parameters to compare, so every level-select command is the same request.
     */
    protected boolean DoSame(CCommand other)
    {
        return true;
    }
}
