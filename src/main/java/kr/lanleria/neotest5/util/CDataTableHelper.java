/*
 * Turns an open JDBC result set into a CDataTable. getListHeader first reads the metadata into one
 * CDataHeader per column. dataBinding then walks every row and converts each cell to text
 * according to the JDBC type recorded in its header. Headers and cells share the same order, so
 * the i-th column of each row belongs to the i-th header. The result set is read to its end and is
 * not closed here.
 */
package kr.lanleria.neotest5.util;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.Types;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.neotest5.data.CDataTable;

public class CDataTableHelper {
	/**
	 * Needs rset positioned before the first row, because the loop starts with next(). An empty
	 * result still yields a table with headers and no rows.
	 */
	public CDataTable dataBinding(ResultSet rset) throws Exception {
		
		CDataTable _dataTable = new CDataTable();
		
		List _listHeader = getListHeader(rset);
		_dataTable.set_ListDataHeader(_listHeader);

		while(rset.next()) {
			CDataTable.CDataRow _dataRow= new CDataTable.CDataRow();
			for(int i = 0; i < _listHeader.size(); i++) {
				// Stays empty for any JDBC type not listed below, such as TIME or BINARY, so every
				// row still gets one column per header.
				String sDataColumn = "";
				
				CDataTable.CDataHeader _dataHeader = (CDataTable.CDataHeader)_listHeader.get(i);
				
				// OrgType holds the java.sql.Types code as decimal text. For a VARCHAR column,
				// "12" is parsed back to 12 and the cell is read through GetString.
				switch(Integer.parseInt(_dataHeader.get_OrgType())) {
				case Types.TIMESTAMP:				
				case Types.DATE:					
					sDataColumn = CDataReaderUtil.GetDateByString(rset, _dataHeader.get_HeaderValue());				
					break;				
					
				case Types.DECIMAL:			
				case Types.FLOAT:			
				case Types.DOUBLE:			
					// The numeric value is turned into its decimal text by StringBuffer.append, so
					// the cell always holds a String whatever the column type.
					sDataColumn = new StringBuffer().append(CDataReaderUtil.GetDouble0(rset, _dataHeader.get_HeaderValue())).toString();
					break;					

				case Types.SMALLINT:			
				case Types.INTEGER:			
				case Types.BIGINT:
					sDataColumn = new StringBuffer().append(CDataReaderUtil.GetInt0(rset, _dataHeader.get_HeaderValue())).toString();
					break;

				case Types.VARCHAR:
				case Types.CHAR:
				case Types.LONGVARCHAR:
					sDataColumn = CDataReaderUtil.GetString(rset, _dataHeader.get_HeaderValue());		
					break;
					
				}

				CDataTable.CDataColumn _dataColumn = new CDataTable.CDataColumn(sDataColumn);
				_dataRow.get_ListColumn().add(_dataColumn);
			}
			_dataTable.get_ListDataRow().add(_dataRow);			
		}
				
		return _dataTable;
	}
	
	private List getListHeader(ResultSet rset) throws Exception {
		
		List _listHeader = new ArrayList();
		
		ResultSetMetaData rsetmd = rset.getMetaData();
		
		// JDBC column indexes start at 1, so the loop runs from 1 to the column count inclusive.
		for(int i = 1; i < rsetmd.getColumnCount() + 1; i++) {

			// The sort type is "1" for the numeric types below and "2" for everything else; the
			// second case group only restates this default.
			String sSortType = "2";
			String sOrgType = new StringBuffer().append(rsetmd.getColumnType(i)).toString();
			String sHeaderName = rsetmd.getColumnName(i);
			
			System.out.println(sHeaderName);
			
			switch (rsetmd.getColumnType(i)) {
			case Types.SMALLINT:		//5
			case Types.INTEGER:			//4
			case Types.BIGINT:			//-5
			case Types.FLOAT:			//6
			case Types.DOUBLE:			//8
			case Types.DECIMAL:			//3
				sSortType = "1";
				break;
				
			case Types.CHAR:			//1
			case Types.VARCHAR:			//12
			case Types.DATE:			//91
			case Types.TIME:			//92
			case Types.TIMESTAMP:		//93
			case Types.BINARY:			//-2
			case Types.VARBINARY:		//-3
				sSortType = "2";
				break;
			}
			
			_listHeader.add(new CDataTable.CDataHeader(sHeaderName, sSortType, sOrgType));
		}

		return _listHeader;
	}
}
