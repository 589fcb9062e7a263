package kr.lanleria.neotest5.database;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.utility.CStringBuilder;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CSearchInfo;
import kr.lanleria.neotest5.data.CSearchInfoItem;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class CNT5Select {

	public static class CJoin{
		String _sBaseField;
		String _sJoinTable;
		String _sJoinField;
		/**
		 * Must already be in the FROM clause before this join; AddJoinRecursive keeps that order.
		 */
		CJoin _joinDepend;
		/**
		 * @return the _sJoinTable
		 */
		public String get_sJoinTable() {
			return _sJoinTable;
		}
		/**
		 * @return the _joinDepend
		 */
		public CJoin get_joinDepend() {
			return _joinDepend;
		}
		/**
		 * @return the INNER JOIN clause of this join
		 */
		public String GetJoinString() {
			// Line 286 matches this exact text, so changing spacing or order here breaks the
			// passage rebasing.
			return new StringBuffer(" INNER JOIN ").append(_sJoinTable).append(" ON ").append(_sBaseField).append("=").append( _sJoinField).toString();
		}
		public CJoin(String sJoinTable, String sBaseField, String sJoinField){
		    this(sJoinTable, sBaseField, sJoinField,null);
		}
		public CJoin(String sJoinTable, String sBaseField, String sJoinField , CJoin joinDepend){
		    _sJoinTable = sJoinTable;
		    _sBaseField = sBaseField;
		    _sJoinField = sJoinField;
		    _joinDepend = joinDepend;
		}
	}

    /* for SearchItem*/
    protected Dictionary _dicSearchItemFilter = null;

    /**
     * Built on first call and reused for the life of this instance.
     */
    protected Dictionary InitSearchItemFilter(){
		if (_dicSearchItemFilter != null)
			return (_dicSearchItemFilter);

		// Create joins
        CJoin joinFolderItem = new CJoin("NT5_FLD_ITEM FI", "I.ITEM_ID", "FI.ITEM_ID");
        CJoin joinFolder = new CJoin("NT5_FLD F", "FI.FLD_ID", "F.FLD_ID",joinFolderItem );
        CJoin joinFolderChildren = new CJoin("NT5_FLD_ALL_LGRD FAL", "F.FLD_ID", "FAL.LGRD_FLD_ID", joinFolder);
        CJoin joinBasicUserFolder = new CJoin("NT5_BAS_USR_FLD BUF", "FAL.FLD_ID", "BUF.FLD_ID", joinFolderChildren);
        CJoin joinClassCode = new CJoin("NT5_ITEM_CLS_CD ICC", "I.ITEM_ID", "ICC.ITEM_ID");
        CJoin joinClassCodeChildren = new CJoin("NT5_CLS_CD_ALL_LGRD CCAL", "ICC.CLS_CD_ID", "CCAL.LGRD_CLS_CD_ID", joinClassCode);
        CJoin joinLastEditorNm = new CJoin("NT5_USR U", "U.USR_ID", "I.MOD_USR_ID");
        CJoin joinQuestion = new CJoin("NT5_QST Q", "I.ITEM_ID", "Q.QST_ID");
        CJoin joinSupervision = new CJoin("NT5_CHK_QST_HIST CQH", "I.ITEM_ID", "CQH.ITEM_ID");
        CJoin joinKeyword = new CJoin("NT5_ITEM_SRCH_WRD ISW", "I.ITEM_ID", "ISW.ITEM_ID");
        
        
        
        Dictionary dicSearchItemFilter = new Hashtable();
        
        AddFilter(dicSearchItemFilter, new CFilter("FOLDER", "F.FLD_ID"));
        AddFilter(dicSearchItemFilter, new CFilter("ORDER", "FI.ORD", joinFolder));
        AddFilter(dicSearchItemFilter, new CFilter("ITEM_LNK_YN", "FI.LNK_YN", joinFolderItem));
        AddFilter(dicSearchItemFilter, new CFilter("FOLDER_CHILDREN", "FAL.FLD_ID", joinFolderChildren));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE", "ICC.CLS_CD_ID", joinClassCode));
        AddFilter(dicSearchItemFilter, new CFilter("BAS_USER_FOLDER", "BUF.USR_ID", joinBasicUserFolder));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE_CHILDREN", "CCAL.CLS_CD_ID", joinClassCodeChildren));
        AddFilter(dicSearchItemFilter, new CFilter("LAST_EDITOR", "U.USR_NM", joinLastEditorNm));
        AddFilter(dicSearchItemFilter, new CFilter("ITEM_ID", "I.ITEM_ID"));
        AddFilter(dicSearchItemFilter, new CFilter("ITEM_TYPE", "I.ITEM_TP"));
        AddFilter(dicSearchItemFilter, new CFilter("ORIGIN", "I.ORG"));
        AddFilter(dicSearchItemFilter, new CFilter("TITLE", "I.TITL"));
        AddFilter(dicSearchItemFilter, new CFilter("AUTHOR", "I.AUTHOR_NM"));
        AddFilter(dicSearchItemFilter, new CFilter("COMPLETED", "I.AUTH_FNSH_YN"));
        AddFilter(dicSearchItemFilter, new CFilter("REG_DTS", "I.REG_DTS"));
        AddFilter(dicSearchItemFilter, new CFilter("LAST_UPDATE_DATE", "I.MOD_DTS"));
        AddFilter(dicSearchItemFilter, new CFilter("COMPLETE_DATE", "I.GIVE_QST_DTS"));
        AddFilter(dicSearchItemFilter, new CFilter("POINT", "Q.PNT", joinQuestion));
        AddFilter(dicSearchItemFilter, new CFilter("LEVEL_AUTHORED", "Q.GIVE_QST_DFCT_ID", joinQuestion));
        AddFilter(dicSearchItemFilter, new CFilter("LEVEL_CERTIFICATED", "Q.CERT_DFCT_ID", joinQuestion));
        AddFilter(dicSearchItemFilter, new CFilter("SUPERVISION_STATE", "CQH.CHK_QST_STAT", joinSupervision));
        AddFilter(dicSearchItemFilter, new CFilter("KEYWORD", "ISW.SRCH_WRD", joinKeyword));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE_MULTIPLE", "ICC.CLS_CD_ID", joinClassCode));
        AddFilter(dicSearchItemFilter, new CFilter("CLASS_CODE_CHILDREN_MULTIPLE", "CCAL.CLS_CD_ID", joinClassCodeChildren));
        
        //Search Item Extend
		AddFilter(dicSearchItemFilter, new CFilter("ITEM_EXT", "EXT.ATTR_NM"));
        
        _dicSearchItemFilter = dicSearchItemFilter;

		return (_dicSearchItemFilter);
	}

	/**
	 * Adds a join after its dependencies, keyed by table-and-alias text. A join shared by several
	 * filters is added once. The insertion order puts prerequisites first, e.g. FOLDER_CHILDREN
	 * yields FI, then F, then FAL.
	 */
	protected void AddJoinRecursive(LinkedHashMap dicJoin, CJoin join){
		if(join == null)
			return;

		if(dicJoin.containsKey(join.get_sJoinTable()))
			return;

		//depend first
		if(join.get_joinDepend() != null)
		AddJoinRecursive( dicJoin, join.get_joinDepend());

		dicJoin.put(join.get_sJoinTable(), join);
	}

	public CQueryHelper GetQHSearchItem(CSearchInfo si, int iUserID)
	{
		CLoggerDebug.debug("CNT5Select > GetQHSearchItem");
		Dictionary dicSearchItemFilter = InitSearchItemFilter();
        CQueryHelper qh = new CQueryHelper();
        //		Build SQL
        CStringBuilder sbQueryBody = new CStringBuilder();
        CStringBuilder sbPSGQueryBody = new CStringBuilder();
		// Select
        sbQueryBody.Append(new StringBuffer("SELECT DISTINCT  F.FLD_TP ").append(GetFolderItemIDField()).append(", I.ITEM_ID, I.ITEM_TP, I.REG_DTS, I.MOD_DTS, I.ORG, I.AUTHOR_NM, I.TITL, I.AUTH_FNSH_YN ").toString());
        sbPSGQueryBody.Append(new StringBuffer("SELECT DISTINCT  F.FLD_TP ").append(GetFolderItemIDField()).append(", II.ITEM_ID, II.ITEM_TP, II.REG_DTS, II.MOD_DTS, II.ORG, II.AUTHOR_NM, II.TITL, II.AUTH_FNSH_YN ").toString());
		// Where Filter
		CStringBuilder sbQueryFilter = new CStringBuilder();
        sbQueryFilter.Append(" WHERE F.DEL_YN='N' AND I.DEL_YN='N' ");
		
		// The subquery refers to the outer alias FAL, which exists only because the
		// FOLDER_CHILDREN filter adds that join. It excludes F rows tied through NT5_FLD_ALL_LGRD
		// to a folder marked DEL_YN='Y'.
		if(si.get_dicSearchInfoItem().containsKey("FOLDER_CHILDREN"))
		{
            sbQueryFilter.Append(" AND F.FLD_ID NOT IN  ");
            sbQueryFilter.Append("         ( ");
            sbQueryFilter.Append("           SELECT F2.LGRD_FLD_ID ");
            sbQueryFilter.Append("             FROM      NT5_FLD F      ");
            sbQueryFilter.Append("                  INNER JOIN NT5_FLD_ALL_LGRD F1 ON F1.LGRD_FLD_ID=F.FLD_ID ");
            sbQueryFilter.Append("                  INNER JOIN NT5_FLD_ALL_LGRD F2 ON F2.FLD_ID=F1.LGRD_FLD_ID ");
            sbQueryFilter.Append("             WHERE F1.FLD_ID=FAL.FLD_ID AND F.DEL_YN='Y' ");
            sbQueryFilter.Append("         )");
		}
        
        //Parameters
		List listUnionParameter = new ArrayList();
        
		//Make union part of query first
        CStringBuilder sbUnionFilter = new CStringBuilder();
        // The union WHERE starts as a copy of the base filter, including the FOLDER_CHILDREN
        // subquery. Each filter is then appended to both builders in the same loop, so the two
        // parameter lists stay in step with their own text.
        sbUnionFilter.Append(sbQueryFilter.ToString());

        LinkedHashMap dicJoin = new LinkedHashMap();
		
		for(Iterator keys = si.get_dicSearchInfoItem().keySet().iterator();keys.hasNext();){
			String filterType = (String)keys.next();
			CSearchInfoItem searchInfoItem = (CSearchInfoItem)si.get_dicSearchInfoItem().get(filterType);
			// Any key not registered in InitSearchItemFilter aborts the whole query build.
			if (!((Hashtable)dicSearchItemFilter).containsKey(filterType))
                //Not supported
				throw new CNTException("InvalidParameter");
            //get Filter Type
			CFilter filter = (CFilter)dicSearchItemFilter.get(filterType);

			// MULTIPLE is checked before the COMPLETED skip, so a COMPLETED filter with this
			// method is still applied. Both list and dictionary values may be applied for one key,
			// and this path skips the shared join step below and hands dicJoin to Multiple
			// instead.
			if ("MULTIPLE".equals(searchInfoItem.get_searchMethod()))
			{
				if (searchInfoItem.get_listValue().size() > 0)
				{
					Multiple(dicJoin, sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_listValue());
					Multiple(dicJoin, sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_listValue());
				}
				if (searchInfoItem.get_dicValue().size() > 0)
				{
					Multiple(dicJoin, sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_dicValue());
					Multiple(dicJoin, sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_dicValue());
				}

				continue;
			}
			else if (filter.get_sFieldName().equals("I.AUTH_FNSH_YN"))
        	{
				// The completed filter is not applied to the query
				continue;
        	}
			
			//Join가 필요하다면 처리
			AddJoinRecursive(dicJoin, filter.get_join());

			String Method = searchInfoItem.get_searchMethod();
			if ("IN".equals(Method))
			{
				InVariable(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_listValue());
				InVariable(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_listValue());
			}
			else if ("EXACT".equals(Method))
			{
				Equal(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());
				Equal(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
			}
			else if ("LIKE".equals(Method))
			{
				Like(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());
				Like(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
			}
			else if ("RANGE".equals(Method))
			{
				Range(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1(), searchInfoItem.get_value2());

				// The passage branch limits the item ID through PSGITEM.LGRD_ITEM_ID, which equals
				// I.ITEM_ID through the join built below.
				if (filter.get_sFieldName().equals("I.ITEM_ID"))
				{
					sbUnionFilter.Append("\r\n   AND ? <= PSGITEM.LGRD_ITEM_ID AND PSGITEM.LGRD_ITEM_ID <= ?");
					listUnionParameter.add(searchInfoItem.get_value1());
					listUnionParameter.add(searchInfoItem.get_value2());
				}
				else
				{
					Range(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1(), searchInfoItem.get_value2());
				}
			}
			else if ("RANGE_GT".equals(Method))
			{
				Greater(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());

				if (filter.get_sFieldName().equals("I.ITEM_ID"))
				{
					sbUnionFilter.Append("\r\n   AND ? <= PSGITEM.LGRD_ITEM_ID");
					listUnionParameter.add(searchInfoItem.get_value1());
				}
				else
				{
					Greater(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
				}
			}
			else if ("RANGE_LT".equals(Method))
			{
				Less(sbQueryFilter, qh.get_dicParameters(), filter, searchInfoItem.get_value1());

				if (filter.get_sFieldName().equals("I.ITEM_ID"))
				{
					sbUnionFilter.Append("\r\n   AND PSGITEM.LGRD_ITEM_ID <= ?");
					listUnionParameter.add(searchInfoItem.get_value1());
				}
				else
				{
					Less(sbUnionFilter, listUnionParameter, filter, searchInfoItem.get_value1());
				}
			}
			else
				//Not supported
				throw new CNTException("Search_NotSupportField");
		}

		// Union parameters go after all main-query parameters because every placeholder is a
		// positional "?" and the UNION branch's WHERE text comes after the main WHERE text.
		// Changing this order binds values to the wrong placeholders.
		qh.get_dicParameters().addAll(listUnionParameter);

		CStringBuilder sbFromLeft = new CStringBuilder();
		CStringBuilder sbPSGFromLeft = new CStringBuilder();
		sbFromLeft.Append("\r\n  FROM ");
		sbPSGFromLeft.Append("\r\n  FROM ");

		CStringBuilder sbFromRight = new CStringBuilder();
		CStringBuilder sbPSGFromRight = new CStringBuilder();
		sbFromRight.Append("NT5_ITEM I\r\n");
		sbPSGFromRight.Append("NT5_PSG_ITEM PSGITEM \r\n");

		// Every join adds "(" on the left and ")" on the right, so the counts always match. Two
		// joins give "FROM ((NT5_ITEM I INNER JOIN a) INNER JOIN b)".
		sbPSGFromLeft.Append("(");
		sbPSGFromRight.Append(" INNER JOIN NT5_ITEM I ON I.ITEM_ID=PSGITEM.LGRD_ITEM_ID");
		sbPSGFromRight.Append(")\r\n");

		sbPSGFromLeft.Append("(");
		sbPSGFromRight.Append(" INNER JOIN NT5_ITEM II ON II.ITEM_ID=PSGITEM.PSG_ID");
		sbPSGFromRight.Append(")\r\n");

		List dicList = new ArrayList(dicJoin.values());
		for (int i = 0; i < dicList.size();i++)
		{
			CJoin join = (CJoin)dicList.get(i);
			String sJoinString = join.GetJoinString();
			sbFromLeft.Append("(");
			sbFromRight.Append(sJoinString);
			sbFromRight.Append(")\r\n");

			// In the passage branch, only the folder-item and question joins are moved onto
			// PSGITEM.PSG_ID. Every other join still hangs off I, which is the linked item. The
			// search text must match GetJoinString output exactly, or the join silently stays on
			// I.
			sJoinString = sJoinString.replaceAll("INNER JOIN NT5_FLD_ITEM FI ON I.ITEM_ID=FI.ITEM_ID", "INNER JOIN NT5_FLD_ITEM FI ON PSGITEM.PSG_ID=FI.ITEM_ID");

			sJoinString = sJoinString.replaceAll("INNER JOIN NT5_QST Q ON I.ITEM_ID=Q.QST_ID", "INNER JOIN NT5_QST Q ON PSGITEM.PSG_ID=Q.QST_ID");

			sbPSGFromLeft.Append("(");
			sbPSGFromRight.Append(sJoinString);
			sbPSGFromRight.Append(")\r\n");
		}
		
        String executeQuery = new StringBuffer(sbQueryBody.ToString()).append(sbFromLeft.ToString()).append(sbFromRight.ToString()).append(sbQueryFilter.ToString()).toString();
		executeQuery = new StringBuffer(executeQuery).append("\r\nUNION\r\n").append(sbPSGQueryBody.ToString()).append(sbPSGFromLeft.ToString()).append(sbPSGFromRight.ToString()).append(sbUnionFilter.ToString()).toString();

		qh.set_sQueryText( executeQuery );
						
		return qh;
	}
	private String GetFolderItemIDField(){return(", FI.FLD_ID, FI.REG_DTS FI_REG_DTS, FI.LNK_YN, FI.DEL_YN ");}
	// Helper functions
	protected String GetParamToken(){return("?");}
	/**
	 * Always returns "?" whatever the field, so every value binds by position.
	 */
	protected String GetParamName(String sFieldName)
    {
        return GetParamToken();
    }
	protected void Like(CStringBuilder sbWhere, List Parameters ,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());

		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" LIKE ").append(sArg).toString());

		// Always a contains-match: "abc" is sent as "%abc%". A null value throws here, and % or _
		// inside the value act as wildcards.
		String strValue = new StringBuffer("%").append( Value1.toString() ).append( "%" ).toString(); 
		
		Parameters.add( strValue );
	}

	protected void Equal(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());
		
		// Matches any field whose name contains CLS_CD_ID, so both ICC and CCAL class code columns
		// are compared as an expression rather than the bare column.
		if(filter.get_sFieldName().indexOf("CLS_CD_ID") > -1)
		{
			sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" + 0 = ").append(sArg).toString());
		}
		else
		{
			sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" = ").append(sArg).toString());
		}
		Parameters.add(filter.GetTypedValue(Value1));
	}

	protected void Greater(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());
		
		// Inclusive lower bound despite the name: value 5 keeps rows where the field is 5 or more.
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(sArg).append(" <= ").append(filter.get_sFieldName()).toString());
		
		Parameters.add(filter.GetTypedValue(Value1));
	}

	protected void Less(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1)
	{
		String sArg = GetParamName(filter.get_sFieldName());
		
		// Inclusive upper bound.
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" <= ").append(sArg).toString());
		
		Parameters.add(filter.GetTypedValue(Value1));
	}

	protected void Range(CStringBuilder sbWhere, List Parameters,CFilter filter, Object Value1, Object Value2)
	{
		String sArg1 = GetParamName(filter.get_sFieldName());
		String sArg2 = GetParamName(filter.get_sFieldName());
		// Both ends are inclusive: 5 and 10 keep 5 <= field <= 10. Value1 is bound before Value2
		// to match the text order.
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(sArg1).append(" <= ").append(filter.get_sFieldName()).toString());
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" <= ").append(sArg2).toString());
		
		Parameters.add(filter.GetTypedValue(Value1));
		Parameters.add(filter.GetTypedValue(Value2));
	}

	protected void InVariable(CStringBuilder sbWhere, List Parameters,CFilter filter, List listValue)
	{
		// An empty list adds nothing, so this filter does not restrict the query and no empty "IN
		// ( )" is written.
		if (listValue.size() == 0)
			return;

		String sArg = GetParamName(filter.get_sFieldName());
		sbWhere.Append(new StringBuffer("\r\n   AND ").append(filter.get_sFieldName()).append(" IN ( ").toString());
		for (int i = 0; i < listValue.size();i++)
		{
			String sParam = sArg;

			sbWhere.Append(new StringBuffer(sParam).append(", ").toString());
			Parameters.add(filter.GetTypedValue(listValue.get(i)));
		}

		// drop the trailing ", "
		sbWhere.Reduce(2);
		sbWhere.Append(") ");
	}

}
