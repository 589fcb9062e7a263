/*
 * Tracks the last access time of each user ID, storing it in a Hashtable under the ID's decimal
 * string. Add inserts a new entry or refreshes an existing one, and UpdateLastAccess only
 * refreshes IDs already present. ClearOverTimeSession removes every entry last touched before the
 * given cutoff.
 */
package kr.lanleria.neotest5.session;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * 유지 시킬 Session 목록
 */
public class CSessionPool {

	Hashtable _dicLast = new Hashtable();
	
	public void Add(int iUserID){
		if(IsExist(iUserID)){
			UpdateLastAccess(iUserID);
			return;
		}
		
		_dicLast.put(Integer.toString(iUserID), new Date());
	}
	
	public boolean IsExist(int iUserID){
		return _dicLast.containsKey(Integer.toString(iUserID));
	}
	
	public void UpdateLastAccess(int iUserID){
		if(_dicLast.containsKey(Integer.toString(iUserID))){
			_dicLast.put(Integer.toString(iUserID), new Date());
		}
	}
	
	public void ClearOverTimeSession(Date dOverTime){
		ArrayList listOverTime = new ArrayList();
		
		synchronized (_dicLast) {
			
			// Matching keys are gathered first and removed after the enumeration ends, so the
			// table is not changed while it is being walked.
			for (Enumeration eKey = _dicLast.keys(); eKey.hasMoreElements();) {
				String sKey = (String)eKey.nextElement();
				
				if(((Date)_dicLast.get(sKey)).before(dOverTime)){
					listOverTime.add(sKey);
				}
			}
			
			for(int i=0;i<listOverTime.size();i++){
				_dicLast.remove(listOverTime.get(i));
			}
			
		}
	}
}
