/*
 * Holder for list-page request parameters: the page number, the lines per page, a Properties map
 * of search fields keyed by the SCH_ names, and an ordered list of sort field names. The getters
 * turn missing data into empty strings.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public class CSearchInfoWeb
{
	/**
	 * 검색 항목
	 */
	public static final String SCH_GRP_ID = "SCH_GRP_ID";
	public static final String SCH_LOG_IN_ID = "SCH_LOG_IN_ID";
	public static final String SCH_USR_ID = "SCH_USR_ID";
	public static final String SCH_USR_NM = "SCH_USR_NM";
	public static final String SCH_FLAG = "searchFlag";
	public static final String SCH_TEXT = "searchText";

	/**
	 * 현재 페이지
	 */
	public int iCurrentPage = 1;
	public int getICurrentPage() { return iCurrentPage;	}
	public void setICurrentPage(int v) { iCurrentPage = v;	}

	/**
	 * 기본 페이지당 라인수
	 */
	public static final int DEFAULT_LINEPERPAGE = 10;

	/**
	 * 기본 리스트에 보이는 라인수
	 */
	public int iLinePerPage = DEFAULT_LINEPERPAGE;
	public int getILinePerPage() { return iLinePerPage;	}
	public void setILinePerPage(int v) { iLinePerPage = v;	}


	/**
	 * 검색 필드
	 */
	public Properties searchField = new Properties();

	/**
	 * 정렬 필드
	 */
	public List orderField = new ArrayList();

	public CSearchInfoWeb()
	{
	}
	
	public void setSearchField(String searchField, String searchValue)
	{
		// Properties is a Hashtable, so a null name or value throws NullPointerException; setting
		// the same field again replaces its value.
		this.searchField.setProperty(searchField, searchValue);
	}
	
	public void setOrderFiled(String orderFiled)
	{
		 orderField.add(orderFiled);
	}

	public String getSearchValue(String searchFiled)
	{
		if (this.searchField != null)
		{
			String temp = this.searchField.getProperty(searchFiled);
			return temp == null ? "" : temp;
		}
		else
			return "";	
	}
	
	public String getOrderField()
	{
		return this.getOrderField(0);
	}
	
	public String getOrderField(int index)
	{
		// Returns an empty string when there is no list or the index is past the end, for example
		// index 1 with one entry. The index must not be negative.
		if((this.orderField== null || this.orderField.size()<=index))
			return "";
		else
			return (String)this.orderField.get(index);
	}

}
