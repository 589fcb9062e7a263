/*
 * Compares two lists of CFolderItem position by position with Same. It returns false on a size
 * mismatch or at the first unequal pair, so order matters and two empty lists count as equal.
 */
package kr.lanleria.neotest5.util;

import java.util.List;

import kr.lanleria.neotest5.data.CFolder;

public class CListFolderItemUtil {
	static public boolean SameFolderItem(List listLhs, List listRhs) {
		
		if(listLhs.size() != listRhs.size()) return false;
		
		for (int i = 0; i < listLhs.size(); i++) {
			CFolder.CFolderItem _item1 = (CFolder.CFolderItem)listLhs.get(i);
			CFolder.CFolderItem _item2 = (CFolder.CFolderItem)listRhs.get(i);	
			
			if (_item1.Same(_item2) == false)
				return false;
		}

		return true;
	}	
}
