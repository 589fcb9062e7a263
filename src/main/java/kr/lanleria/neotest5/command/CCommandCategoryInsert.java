/*
 * Creates a classification scheme from a CCategory. It inserts the CLS_SCM row under a new
 * sequence ID, then adds one CLS_GRD row per category item, and returns the new ID as a string
 * value result.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.commandresult.CCommandResultValue;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CCategory;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_CLS_GRD;
import kr.lanleria.neotest5.database.table.CNT5_CLS_SCM;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCommandCategoryInsert extends CCommand{
	CCategory _category;

	public CCommandCategoryInsert(String sSessionKey,CCategory category){
		super(sSessionKey);
		this._category=category;
	}
	public CCommandCategoryInsert(CFactory factory,Element xmlElement){
		super(factory,xmlElement);
	}
	protected CCommandResult ExecuteCommand(CSiteObject siteObject,CDatabase database,IQueryConnection queryConnection) throws Exception {
		int iCategoryIDNew=0;
		// The new ID is taken before the transaction begins, and it is used for both the scheme
		// row and each grade row.
		iCategoryIDNew=database.get_nt5Utility().GetNextSequence(queryConnection,"CLS_SCM_ID");
		queryConnection.BeginTransaction();
		CNT5_CLS_SCM nt5ClsScm=new CNT5_CLS_SCM(database.CreateQueryBuilder());
		nt5ClsScm.set_CLS_SCM_ID(iCategoryIDNew);
		nt5ClsScm.set_CLS_SCM_NM(this._category.get_sName());
		nt5ClsScm.set_CLS_SCM_DSC(this._category.get_sDescription());
		nt5ClsScm.set_CLS_SCM_VER_ID(this._category.get_iCategoryVersionID());
		database.Insert(queryConnection,nt5ClsScm);
		CCategory.CCategoryItem categoryItem=null;
		// Each item becomes one grade row whose CLS_GRD is the item's depth. For example, items at
		// depths 1 and 2 produce two rows under the new scheme ID.
		for(int itemIndex=0;itemIndex<this._category.get_listCategoryItem().size();itemIndex++){
			categoryItem=(CCategory.CCategoryItem)this._category.get_listCategoryItem().get(itemIndex);
			CNT5_CLS_GRD nt5ClsGrd=new CNT5_CLS_GRD(database.CreateQueryBuilder());
			nt5ClsGrd.set_CLS_GRD(categoryItem.get_iDepth());
			nt5ClsGrd.set_CLS_GRD_NM(categoryItem.get_sName());
			nt5ClsGrd.set_CLS_SCM_ID(iCategoryIDNew);
			database.Insert(queryConnection,nt5ClsGrd);
		}
		queryConnection.Commit();
		// The caller receives the generated scheme ID as text, such as "12".
		return new CCommandResultValue(Integer.toString(iCategoryIDNew));
	}
	public String CommandType(){
		return "CommandCategoryInsert";
	}
	protected void SerializeCommandData(Document xmlDocument,Element nodeCommand){
		nodeCommand.appendChild(this._category.Serialize(xmlDocument));
	}
	/**
	 * The first child node of the command element must be the serialized category element, because
	 * it is cast to Element and deserialized directly.
	 */
	protected void DeserializeCommandData(CFactory factory,Element nodeCommand){
		if(this._category==null){
			this._category=new CCategory();
		}
		this._category.Deserialize(factory,(Element)nodeCommand.getFirstChild());
	}
	/**
	 * Casts without a type check and leaves equality to CCategory.Same.
	 */
	protected boolean DoSame(CCommand other){
		CCommandCategoryInsert cmd=(CCommandCategoryInsert)other;
		return this._category.Same(cmd._category);
	}
}
