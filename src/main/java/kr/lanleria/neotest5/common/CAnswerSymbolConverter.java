/*
 * Keeps answer symbol sets in a Hashtable keyed by the decimal string of their ID, and hands them
 * out by ID or as a list.
 */
package kr.lanleria.neotest5.common;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class CAnswerSymbolConverter {
	Hashtable _dicAnswerSymbol = new Hashtable();
	
	public Hashtable get_dicAnswerSymbol() {
		return _dicAnswerSymbol;
	}
	public void set_dicAnswerSymbol(Hashtable answerSymbol) {
		_dicAnswerSymbol = answerSymbol;
	}

	public CAnswerSymbol GetAnswerSymbol(int iAnswerSymbol) {
		if(ContainsKey(iAnswerSymbol))
			return (CAnswerSymbol)_dicAnswerSymbol.get((new StringBuffer().append(iAnswerSymbol)).toString());
		// An unknown ID falls back to the first value in Hashtable iteration order; with an empty
		// table, get(0) throws IndexOutOfBoundsException.
		return (CAnswerSymbol) new ArrayList(_dicAnswerSymbol.values()).get(0);
	}
	
	public boolean ContainsKey(int iAnswerSymbolID) {
		return _dicAnswerSymbol.containsKey((new StringBuffer().append(iAnswerSymbolID)).toString());
	}
	
	public List GetAnswerSymbolList() {
		List listAnswerSymbol = new ArrayList();
		
		// Returns a new list, so adding or removing items in it does not change the table.
		List dicAnswerSymbolList = new ArrayList(_dicAnswerSymbol.values());
		for(int i = 0; i < dicAnswerSymbolList.size(); i ++) 
			listAnswerSymbol.add(dicAnswerSymbolList.get(i));
		
		return listAnswerSymbol;
	}
	
	public void AddAnswerSymbol(int iAnswerSymbol, CAnswerSymbol answerSymbol) {
		_dicAnswerSymbol.put((new StringBuffer().append(iAnswerSymbol)).toString(),
				answerSymbol);
	}
}
