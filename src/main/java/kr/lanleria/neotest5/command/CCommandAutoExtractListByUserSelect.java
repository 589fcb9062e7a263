/*
 * Lists the auto-extraction types that belong to the session user. ExecuteCommand gets a query for
 * the session user ID from the select helper, reads every row into a new CAutoExtract made by the
 * site factory, and returns them as a list named AutoExtractList. The user comes from the session
 * rather than from command data, so the serialize and deserialize steps write and read nothing.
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
import kr.lanleria.neotest5.data.CAutoExtract;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandAutoExtractListByUserSelect extends CCommand
{
	public CCommandAutoExtractListByUserSelect(String sSessionKey)
	{
		super(sSessionKey);
	}

	public CCommandAutoExtractListByUserSelect(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	protected CCommandResult ExecuteCommand(CSiteObject siteObject, CDatabase database, IQueryConnection queryConnection) throws Exception
	{
		CQueryHelper qh = database.get_nt5Select().GetQHAutoExtractByUserSelect(GetSessionUserID());

		List listAutoExtract = new ArrayList();
		ResultSet dr = null;
		try
	    {
			dr = qh.ExecuteReader(queryConnection);

			while (dr.next())
			{
				// Each row gets a fresh object, so list entries share no state. A query with no
				// rows yields an empty list, not an error.
				CAutoExtract autoExtract = siteObject.get_factory().CreateAutoExtract();
				database.get_nt5Read().TblAutoExtractRead(dr, autoExtract);
				listAutoExtract.add(autoExtract);
			}

			CCommandResult result = new CCommandResultList("AutoExtractList", listAutoExtract);
			return result;
	    }
		finally
		{
			// The reader and the query command are closed whether the loop completes, the result
			// is returned, or reading throws.
			qh.CloseDbObject(qh.get_dbCommand(), dr);
		}
	}

	public String CommandType() { return "CommandAutoExtractListByUserSelect"; }

	protected void SerializeCommandData(Document xmlDocument, Element nodeCommand)
    {
	}

	protected void DeserializeCommandData(CFactory factory, Element nodeCommand)
	{
	}

	protected boolean DoSame(CCommand other)
    {
        // The command holds no data to compare, so two instances count as the same when their
        // command types match.
        CCommandAutoExtractListByUserSelect ls = (CCommandAutoExtractListByUserSelect)other;

        if (CommandType() == ls.CommandType())
            return true;

        return false;
	}
}
