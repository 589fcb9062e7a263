/*
 * Static helpers that filter a raw List of CItem.CTypedItemID entries by their type string. Each
 * helper returns a new list in input order and leaves the input unchanged. One helper drops the
 * types S, P and PSG. The other two keep one given type, returning either the entries or their
 * item IDs as strings.
 */
package kr.lanleria.neotest5.webext;

import java.util.ArrayList;
import java.util.List;

import kr.lanleria.neotest5.data.CItem;

public class NTCommonUtil {

	// 문항을 가져오는 부분
	public static List getQuestionItemList(List listTypedItemID){
			
		CItem.CTypedItemID item = null;
		List retList = new ArrayList();
		
		// Every element must be a CItem.CTypedItemID, or the cast throws ClassCastException.
		for(int i =0; i < listTypedItemID.size() ; i++ ){
			item = (CItem.CTypedItemID)listTypedItemID.get(i);
			
			// Entries of type S, P or PSG are skipped, and all other types, including a null type,
			// are kept.
			if( "S".equals(item.get_sType()) ) continue;
			if( "P".equals(item.get_sType()) ) continue;
			if( "PSG".equals(item.get_sType()) ) continue;
			
			retList.add(item);
		}	
		
		return retList;
	}

	// Type별 문항리스트 가져오기
	public static List getTypedItemListByType(List listTypedItemID, String sType){
		
		CItem.CTypedItemID item = null;
		List retList = new ArrayList();
		
		for(int i =0; i < listTypedItemID.size() ; i++ ){
			item = (CItem.CTypedItemID)listTypedItemID.get(i);

			// sType is the receiver, so a null sType throws NullPointerException, while entries
			// with a null type simply do not match.
			if( sType.equals(item.get_sType()) ){
				retList.add(item);
			}
		}	
		
		return retList;
	}
	
	// 타입별 문항아이디 리스트
	public static List getItemIDListByType(List listTypedItemID, String sType){
		
		CItem.CTypedItemID item = null;
		List retList = new ArrayList();
		
		for(int i =0; i < listTypedItemID.size() ; i++ ){
			item = (CItem.CTypedItemID)listTypedItemID.get(i);
			
			if( sType.equals(item.get_sType()) ){
				// The int ID becomes its decimal text; for example, 42 becomes "42".
				retList.add(new StringBuffer().append(item.get_iItemID()).toString());
			}
		}	
		
		return retList;
	}	
}
