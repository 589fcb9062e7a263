/*
 * Holds two positional list comparisons. SameItem casts each pair to CItem and uses its Same. Same
 * accepts any elements but requires both members of each pair to implement ISame.
 */
package kr.lanleria.neotest5.util;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.ISame;
import kr.lanleria.neotest5.data.CItem;

public class CListUtil {
//	-------------------------------------------------------------
//	list 비교
//	list의 자료형은 [CItem]
	static public boolean SameItem(List listLhs, List listRhs) {
		
		if(listLhs.size() != listRhs.size()) return false;
		
		for (int i = 0; i < listLhs.size(); i++) {
			CItem _item1 = (CItem)listLhs.get(i);
			CItem _item2 = (CItem)listRhs.get(i);	
			
			if (_item1.Same(_item2) == false)
				return false;
		}

		return true;
	}
	
//	-------------------------------------------------------------
	
	public static boolean Same(ArrayList listLhs , ArrayList listRhs)
	{
		if (listLhs.size() != listRhs.size()) return false;
		for (int i = 0; i< listLhs.size(); i++)
		{
			Object oLhs = listLhs.get(i);
			Object oRhs = listRhs.get(i);
			
			// A pair fails when either side is not an ISame. So [a, null] against [a, null]
			// returns false, because null never passes instanceof.
			if (oLhs instanceof ISame && oRhs instanceof ISame)
			{
				ISame sameLhs = (ISame) oLhs;
				ISame sameRhs = (ISame) oRhs;
				if (!sameLhs.Same(sameRhs)) return false;
			}
			else 
				return false;
		}
		return true;
	}
}
