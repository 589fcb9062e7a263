/*
 * Writes the NT5_ITEM_AJAX row as its parent does but also stores the payload's image type. The
 * parent's ItemAjaxInsert calls InsertItemAjax for each payload, so this class changes only the
 * row written, not the image or XML handling.
 */
package kr.lanleria.neotest5.dataoperation;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItemAjax;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_AJAX;

public class COperationItemAjaxUserDef extends COperationItemAjax
{
	public COperationItemAjaxUserDef(CSiteObject siteObject)
	{
		super(siteObject);
	}

	// ------------------------------------------------------------
	//  InsertItemAjax
	// ------------------------------------------------------------
	protected void InsertItemAjax(IQueryConnection queryConnection, CDatabase database,  CItemAjax itemAjax, int iItemAjaxID, String sXmlValue) throws Exception
	{
		CNT5_ITEM_AJAX nt5ItemAjax = new CNT5_ITEM_AJAX(database.CreateQueryBuilder());
		nt5ItemAjax.set_ITEM_AJAX_ID(iItemAjaxID);
		nt5ItemAjax.set_ITEM_ID(itemAjax.get_iItemID());
		// 인쇄유형명
		nt5ItemAjax.set_PRNT_TP_NM(itemAjax.get_sPrintTypeName());
		// 값
		nt5ItemAjax.set_AJAX_VAL(sXmlValue);
		// 이미지 유형
		if( !(itemAjax.get_itemAjaxImgTP().equals("")) ) 
		{
			// Set only when an image type is given, so an empty type is not passed to the row
			// object.
			nt5ItemAjax.set_ITEM_AJAX_IMG_TP(itemAjax.get_itemAjaxImgTP());
		}
		
		database.Insert(queryConnection, nt5ItemAjax);
	}
}
