/*
 * Raw-type helpers that put arrays or CBlob lists into Hashtables keyed by decimal strings, find
 * the largest such key, and swap two list elements.
 */
package kr.lanleria.neotest5.common;

import java.util.Dictionary;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.data.CBlob;

@SuppressWarnings({ "unchecked", "rawtypes" })
public class CGenericUtil {
	public static Dictionary ToDictionary(Object[] arrayT)
    {
    	return ToDictionaryUsingBaseIndex(arrayT, 0);
    }

    public static Dictionary ToDictionaryUsingBaseIndex1(Object[] arrayT)
    {
        return ToDictionaryUsingBaseIndex(arrayT, 1);
    }

    // Keys are the decimal strings of position plus base: base 1 turns {a, b} into "1"->a and
    // "2"->b. A null element throws, because Hashtable rejects null values.
    public static Dictionary ToDictionaryUsingBaseIndex(Object[] arrayT, int iBaseIndex)
    {
    	Dictionary dict = new Hashtable();
    	for (int i=0; i<arrayT.length; i++) {
    		dict.put((i+iBaseIndex)+"", arrayT[i]);
    	}
        
        return dict;
    }

    // Keys each blob by its ID as text; when two blobs share an ID, the later one wins.
    public static Dictionary ToDictionary(List listBlob)
    {
    	Dictionary dictBlob = new Hashtable();
    	for (int i=0; i<listBlob.size(); i++) {
    		CBlob blob = (CBlob)listBlob.get(i);
    		dictBlob.put(blob.get_iBlobID()+"", blob);
    	}
        
        return dictBlob;
    }    

    // Every key must parse as an int. An empty dictionary, or one holding only negative keys,
    // gives 0.
    public static int GetLastIndex(Dictionary dictTU)
    {
        int tMax = 0;
        
        Enumeration keys = dictTU.keys();

        while (keys.hasMoreElements()) {
        	int tKey = Integer.parseInt((String)keys.nextElement());
			tMax = (tMax < tKey) ? tKey : tMax;            
        }

        return tMax;
    }

    public static void Swap(List listT, int iIndex1, int iIndex2)
    {
    	Object t1 = listT.get(iIndex1);
    	Object t2 = listT.get(iIndex2);
    	
        listT.set(iIndex1,t2);
        listT.set(iIndex2,t1);
    }

}
