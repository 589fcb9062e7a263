/*
 * Site configuration for a daemon that opens its own database connection. CreateDatabase builds a
 * CDatabase from the stored CStorageInfo and initializes it before returning it.
 * CreateCommandExecuter binds a local executer to the site object. Set the storage info before
 * calling CreateDatabase or ToString, since both read it.
 */
package kr.lanleria.neotest5.config;

import kr.lanleria.neotest5.command.CCommandExecuterLocal;
import kr.lanleria.neotest5.command.ICommandExecuter;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.CStorageInfo;

/**
 * 디비에 직접 Connection하는 형태인 데몬의  SiteInfo에 대한 설명.
 * 
 */
public class CSiteInfoDirectDBConnect extends CSiteInfo{

	public boolean isBFirstExecute() {
		return bFirstExecute;
	}

	public void setBFirstExecute(boolean firstExecute) {
		bFirstExecute = firstExecute;
	}

	public CStorageInfo get_storageInfo() {
		return _storageInfo;
	}

	public void set_storageInfo(CStorageInfo info) {
		_storageInfo = info;
	}

	/**
	 * [Override CSiteInfo] CDatabase를 생성한다.
	 */
	public CDatabase CreateDatabase(CSiteObject siteObject){
		CDatabase database = CDatabase.GetDataBase(get_storageInfo());
		database.Initialize();
		return database;
	}	

	/**
	 * [Override CSiteInfo] CommandExecuter를 생성한다.
	 */
	public ICommandExecuter CreateCommandExecuter(CSiteObject siteObject){
		return new CCommandExecuterLocal(siteObject);
	}
	
	public String ToString(){
		// Throws NullPointerException when _storageInfo has not been set.
		return new StringBuffer(super.ToString()).append(", Type=DirectDBConnect, ")
		.append(_storageInfo.ToString())
		.toString();
	}
	
	// 처음으로 실행되었는지?
	boolean bFirstExecute = false;
	
	// [Member Variable]
	CStorageInfo _storageInfo;	
}
