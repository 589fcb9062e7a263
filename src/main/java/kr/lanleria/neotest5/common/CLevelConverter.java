/*
 * Two-way map between numeric levels and their names, with both sides stored as strings and kept
 * in step by AddLevel and Clear.
 */
package kr.lanleria.neotest5.common;

import java.util.Hashtable;

public class CLevelConverter {
	
    Hashtable _dicLevelIntToString = new Hashtable();
    public Hashtable get_dicLevelIntToString() {
		return _dicLevelIntToString;
	}
	/**
	 * Replaces only the int-to-name map; the name-to-int map keeps its entries.
	 */
	public void set_dicLevelIntToString(Hashtable levelIntToString) {
		_dicLevelIntToString = levelIntToString;
	}
    Hashtable _dicLevelStringToInt = new Hashtable();

    public void AddLevel(int iLevel, String sLevel)
    {
        _dicLevelIntToString.put(Integer.toString(iLevel), sLevel);
        _dicLevelStringToInt.put(sLevel, Integer.toString(iLevel));
    }

    /**
     * A level that was never registered gives "".
     */
    public String Convert(int iLevel)
    {
        if (_dicLevelIntToString.containsKey(Integer.toString(iLevel)))
            return (String)_dicLevelIntToString.get(Integer.toString(iLevel));
        else
            return "";
    }

    /**
     * A name that was never registered gives 0, the same result as a level registered as 0.
     */
    public int Convert(String sLevel)
    {
        if (_dicLevelStringToInt.containsKey(sLevel))
            return Integer.parseInt("" + _dicLevelStringToInt.get(sLevel));
        else
            return 0;
    }

    public void Clear()
    {
        _dicLevelIntToString.clear();
        _dicLevelStringToInt.clear();
    }

}
