/*
 * Assembles SELECT, INSERT, UPDATE and DELETE text for one table from column/value maps, together
 * with the matching ordered list of bind values. Callers fill the maps with AddField,
 * AddFieldConst and AddWhere, set the table and an optional ORDER BY, then ask for a statement and
 * for Parameters or ParametersForSelect. The statement builders and the parameter builders walk
 * the same Hashtable key sets. The ? positions therefore line up with the parameter list only
 * while no entry is added between the two calls. IN-list values always come last.
 */
package kr.lanleria.common.database;

import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;

import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.logger.CLoggerDebug;

public class CQueryBuilder {
	Hashtable _dicField = new Hashtable();// 달라지는 필드에 대한 정보들.
	Hashtable _dicFieldConst = new Hashtable(); // 변하지 않는 필드에 대한 정보들.
	Hashtable _dicWhere = new Hashtable(); // 달라지는 조건에 대한 정보들.
	ArrayList _listWhereConst = new ArrayList(); // 변하지 않는 조건에 대한 정보들.
	/**
	 * Holds the values for IN-list placeholders, keyed "0", "1", ... in the order they were added,
	 * so that Parameters can read them back in that order.
	 */
	Hashtable _dicCustomParam = new Hashtable();
	private String _sTableName;
	private String _sOrderBy;

	public void AddField(String sFieldName) {
		// Stores an empty string as the value, so Parameters still yields one entry for this
		// column.
		_dicField.put(sFieldName, "");
	}
	public void AddField(String sFieldName, Object oValue) {
		// A null value drops the call entirely: the column is neither selected, set nor bound.
		if (oValue != null)
			_dicField.put(sFieldName, oValue);
	}
	public void AddFieldConst(String sFieldName, String sConst) {
		// The text goes into the SQL as-is, with no placeholder and no quoting.
		_dicFieldConst.put(sFieldName, sConst);
	}
	public void AddWhere(String sFieldName, Object oValue) {
		if (oValue != null)
			_dicWhere.put(sFieldName, oValue);
	}
	public void AddWhere(String sWhereCustom) {
		// Wraps the condition in parentheses so that an OR inside it cannot escape the surrounding
		// AND chain.
		_listWhereConst.add(new StringBuffer("(").append(sWhereCustom).append(")").toString());
	}
	public void AddWhere(String sFieldName, ArrayList listValues) {
		// Builds one ? per value, so three values give "col IN (?,?,?)", and queues each value in
		// _dicCustomParam. With an empty list, the trailing-comma delete gets index -1 and throws
		// StringIndexOutOfBoundsException.
		StringBuffer sb = new StringBuffer();
		for (int iCount = 0; iCount < listValues.size(); iCount++) {
			String sParam = "?";
			sb.append(sParam);
			sb.append(",");
			_dicCustomParam.put(String.valueOf(_dicCustomParam.size()), listValues.get(iCount));
		}
		sb.delete(sb.length() - 1, sb.length());
		AddWhere(new StringBuffer(String.valueOf(sFieldName)).append(" IN (").append(
				sb.toString()).append(")").toString());
	}
	public String get_sTableName() {
		return _sTableName;
	}
	public void set_sTableName(String tableName) {
		_sTableName = tableName;
	}
	public String get_sOrderBy() {
		return _sOrderBy;
	}
	public void set_sOrderBy(String orderBy) {
		_sOrderBy = orderBy;
	}

	public int AffectFieldCount() {
		return _dicField.size() + _dicFieldConst.size();
	}
	/**
	 * Field keys become the column list only and their values are not bound, so pair this query
	 * with ParametersForSelect.
	 */
	public String SelectQuery() {
		if (_dicField.size() == 0)
			CLoggerDebug.warn("QueryBuilder.SelectQuery > _dicField size is 0.");

		StringBuffer sb = new StringBuffer();
		Iterator keys;
		sb.append("SELECT ");
		sb.append(CStringUtil.Join(",", _dicField.keySet()));
		sb.append(" FROM ");
		sb.append(_sTableName);
		
		// Each equality condition ends with " AND ". Raw conditions, when present, follow it, so
		// where a plus raw x>0 gives "a= ?  AND (x>0)". Otherwise the last five characters are
		// cut.
		if (_dicWhere.size() != 0 || _listWhereConst.size() != 0) {
			sb.append(" WHERE ");
			Set set = _dicWhere.keySet();
			keys = set.iterator();
			String sKey = null;
			int i = 0;
			while (keys.hasNext()) {
				sKey = (String) keys.next();
				sb.append(sKey);
				sb.append("= ? ");
				sb.append(" AND ");
				i++;
			}
			if (_listWhereConst.size() != 0) {
				sb.append(CStringUtil.Join(" AND ", _listWhereConst));
			} else {
				sb.delete(sb.length() - 5, sb.length());
			}
		}
		if (_sOrderBy != null && !"".equals(_sOrderBy)) {
			sb.append(" ORDER BY ");
			sb.append(_sOrderBy);
		}

		return sb.toString();
	}
	/**
	 * Columns come in the order fields, constants, where keys. The values put ? for fields, then
	 * the constant texts, then ? for where keys. Fields a,b, constant c=0 and where d give
	 * "(a,b,c,d) VALUES (?, ?, 0, ?)", which Parameters fills with the values of a and b, then d.
	 */
	public String InsertQuery() {
		StringBuffer sbField = new StringBuffer();
		StringBuffer sbValue = new StringBuffer();
		Iterator keys;
		// KEY, ...
		keys = _dicField.keySet().iterator();
		String sKey = null;
		while (keys.hasNext()) {
			sKey = (String) keys.next();
			sbField.append(new StringBuffer(String.valueOf(sKey)).append(",").toString());
		}
		keys = _dicFieldConst.keySet().iterator();
		while (keys.hasNext()) {
			sKey = (String) keys.next();
			sbField.append(new StringBuffer(String.valueOf(sKey)).append(",").toString());
		}
		keys = _dicWhere.keySet().iterator();
		while (keys.hasNext()) {
			sKey = (String) keys.next();
			sbField.append(new StringBuffer(String.valueOf(sKey)).append(",").toString());
		}
		// Delete Last Char
		sbField.delete(sbField.length() - 1, sbField.length());
		// ?, ...
		int iParamCount = _dicField.size() + _dicFieldConst.size()
				+ _dicWhere.size();
		// Taken from the same unchanged table as the column loop, so its order matches the
		// constant column names above.
		Object[] aConst = _dicFieldConst.keySet().toArray();
		for (int i = 0; i < iParamCount; i++) {
			if (i != 0) {
				sbValue.append(", ");
			}
			if (i >= _dicField.size() && i - _dicField.size() < aConst.length)
				sbValue.append(_dicFieldConst.get(aConst[i - _dicField.size()]));
			else
				sbValue.append("?");
		}
		return new StringBuffer("INSERT INTO ").append(_sTableName).append(" (")
				.append(sbField.toString()).append(") VALUES (").append(
						sbValue.toString()).append(")").toString();
	}
	/**
	 * Uses the same column order as InsertQuery, but writes each value inline in single quotes,
	 * doubles any embedded quote and formats Dates with CConvert.DateToString.
	 */
	public String InsertStatementQuery() {
		StringBuffer sbField = new StringBuffer();
		StringBuffer sbValue = new StringBuffer();
		Iterator keys;
		// KEY, ...
		keys = _dicField.keySet().iterator();
		String sKey = null;
		while (keys.hasNext()) {
			sKey = (String) keys.next();
			sbField.append(new StringBuffer(String.valueOf(sKey)).append(",").toString());
		}
		keys = _dicFieldConst.keySet().iterator();
		while (keys.hasNext()) {
			sKey = (String) keys.next();
			sbField.append(new StringBuffer(String.valueOf(sKey)).append(",").toString());
		}
		keys = _dicWhere.keySet().iterator();
		while (keys.hasNext()) {
			sKey = (String) keys.next();
			sbField.append(new StringBuffer(String.valueOf(sKey)).append(",").toString());
		}
		// Delete Last Char
		sbField.delete(sbField.length() - 1, sbField.length());
		// 'VALUE', ...
		
		StringBuffer sbConst = new StringBuffer();
		keys = _dicFieldConst.keySet().iterator();
		while (keys.hasNext()) {
			sbConst.append(_dicFieldConst.get(keys.next())).append(",");
		}
		// Walks the field values and then the where values from Parameters. The constant texts are
		// inserted when the index reaches the field count. Field a="O'K", constant c=1 and where
		// b=5 give columns a,c,b and values 'O''K',1,'5'.
		for(int i = 0;i < _dicField.size() + _dicWhere.size();i++){
			if(i == _dicField.size()){
				sbValue.append(sbConst);
			}
			if(Parameters().get(i) instanceof Date){
				sbValue.append("'").append(CConvert.DateToString((Date)Parameters().get(i))).append("'").append(",");
			}else{
				
				sbValue.append("'").append(String.valueOf(Parameters().get(i)).replace("'", "''")).append("'").append(",");
			}
		}
		// With no where values the loop never reaches the field count, so the constants are
		// appended at the end here.
		if(_dicWhere.size() == 0){
			sbValue.append(sbConst);
		}
		// Delete Last Char
		sbValue.delete(sbValue.length() - 1, sbValue.length());

		return new StringBuffer("INSERT INTO ").append(_sTableName).append(" (")
				.append(sbField.toString()).append(") VALUES (").append(
						sbValue.toString()).append(")").toString();
	}

	/**
	 * Fields give "col=?" and constants give "col=text". Parameters lists field values, then where
	 * values, then IN-list values, which matches the order of SET, WHERE and the raw conditions.
	 */
	public String UpdateQuery() {
		StringBuffer sbSet = new StringBuffer();
		Iterator keys = _dicField.keySet().iterator();
		String sKey = null;
		// KEY=?, ...
		while (keys.hasNext()) {
			if (sbSet.length() != 0)
				sbSet.append(", ");
			sKey = (String) keys.next();
			sbSet.append(sKey);
			sbSet.append("=?");
		}
		keys = _dicFieldConst.keySet().iterator();
		int i = 0;
		while (keys.hasNext()) {
			if (sbSet.length() != 0)
				sbSet.append(", ");
			sKey = (String) keys.next();
			sbSet.append(sKey);
			sbSet.append("=").append(_dicFieldConst.get(sKey));
			i++;
		}
		// With no conditions of either kind, the statement has no WHERE clause and updates every
		// row.
		if (_dicWhere.size() == 0 && _listWhereConst.size() == 0) {
			return new StringBuffer("UPDATE ").append(_sTableName).append(" SET ")
					.append(sbSet.toString()).toString();
		}
		StringBuffer sbWhere = new StringBuffer();
		keys = _dicWhere.keySet().iterator();
		while (keys.hasNext()) {
			if (sbWhere.length() != 0)
				sbWhere.append(" AND ");
			sKey = (String) keys.next();
			sbWhere.append(sKey);
			sbWhere.append("=?");
		}
		if (_listWhereConst.size() != 0) {
			if (sbWhere.length() != 0)
				sbWhere.append(" AND ");
			sbWhere.append(CStringUtil.Join(" AND ", _listWhereConst));
		}
		return new StringBuffer("UPDATE ").append(_sTableName).append(" SET ")
				.append(sbSet.toString()).append(" WHERE ").append(
						sbWhere.toString()).toString();
	}
	/**
	 * Field entries act as extra equality conditions here, placed before the where keys, which is
	 * the order in which Parameters binds them. With no entries at all, the statement deletes
	 * every row.
	 */
	public String DeleteQuery() {
		if (_dicWhere.size() == 0 && _dicField.size() == 0 && _listWhereConst.size() == 0) {
			return new StringBuffer("DELETE FROM ").append(_sTableName)
					.toString();
		}
		StringBuffer sbWhere = new StringBuffer();
		Iterator keys = _dicField.keySet().iterator();
		while (keys.hasNext()) {
			sbWhere.append((String) keys.next());
			sbWhere.append("=?");
			sbWhere.append(" AND ");
		}
		keys = _dicWhere.keySet().iterator();
		while (keys.hasNext()) {
			sbWhere.append((String) keys.next());
			sbWhere.append("=?");
			sbWhere.append(" AND ");
		}
		if (_listWhereConst.size() > 0)
			sbWhere.append(CStringUtil.Join(" AND ", _listWhereConst));
		else
			// Last String " AND " delete;
			sbWhere.delete(sbWhere.length() - 5, sbWhere.length());
		return new StringBuffer("DELETE FROM ").append(_sTableName)
				.append(" WHERE ").append(sbWhere.toString()).toString();
	}
	
	/**
	 * Looks in the fields, then the where values, then the IN-list values keyed "0", "1", .... A
	 * name found in none of them throws a plain Exception.
	 */
	public Object getParamValue(String sFieldName) throws Exception {
		if (_dicField.containsKey(sFieldName)) {
			return _dicField.get(sFieldName);
		} else if (_dicWhere.containsKey(sFieldName)) {
			return _dicWhere.get(sFieldName);
		} else if (_dicCustomParam.containsKey(sFieldName)) {
			return _dicCustomParam.get(sFieldName);
		} else {
			throw new Exception();
		}
	}
	public ArrayList Parameters() {
		ArrayList parameters = new ArrayList();
		int paramIndex = 0;
		Iterator keys;
		Set set = _dicField.keySet();
		keys = set.iterator();
		Object sValue = null;
		int fieldCount = 0;
		while (keys.hasNext()) {
			sValue = _dicField.get(keys.next());
			parameters.add(paramIndex++, sValue);
			fieldCount++;
		}
		set = _dicWhere.keySet();
		keys = set.iterator();
		int whereCount = 0;
		while (keys.hasNext()) {
			sValue = _dicWhere.get(keys.next());
			parameters.add(paramIndex++, sValue);
			whereCount++;
		}
		set = _dicCustomParam.keySet();
		keys = set.iterator();
		int customCount = 0;
		// The iterator only counts entries. Values are fetched with the counter as key, so IN-list
		// values come out in insertion order whatever the Hashtable's iteration order.
		while (keys.hasNext()) {
			keys.next();
			sValue = _dicCustomParam.get(String.valueOf(customCount));
			parameters.add(paramIndex++, sValue);
			customCount++;
		}
		return parameters;
	}
	/**
	 * Omits field values because SelectQuery turns fields into column names, not placeholders.
	 */
	public ArrayList ParametersForSelect() {
		ArrayList parameters = new ArrayList();
		int paramIndex = 0;
		Iterator keys;
		Set set = _dicWhere.keySet();
		keys = set.iterator();
		Object sValue = null;
		int whereCount = 0;
		while (keys.hasNext()) {
			sValue = _dicWhere.get(keys.next());
			parameters.add(paramIndex++, sValue);
			whereCount++;
		}
		set = _dicCustomParam.keySet();
		keys = set.iterator();
		int customCount = 0;
		while (keys.hasNext()) {
			keys.next();
			sValue = _dicCustomParam.get(String.valueOf(customCount));
			parameters.add(paramIndex++, sValue);
			customCount++;
		}
		return parameters;
	}

	/**
	 * Returns the name unchanged, as GetParamDicName does.
	 */
	public String GetParamName(String sFieldName) {
		return sFieldName;
	}
	public String GetParamDicName(String sFieldName) {
		return sFieldName;
	}
	
	/**
	 * Gives the same count as AffectFieldCount: bound fields plus constant fields.
	 */
	public int GetUpdateFieldCount(){
		return _dicField.size() + _dicFieldConst.size();
	}
}
