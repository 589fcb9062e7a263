/*
 * Holds one site's configuration: its name, login settings, a table of path aliases and a list of
 * loggers, and writes it to and reads it from a "SiteInfo" XML element. Serialize writes "Login"
 * and "PathAliasList" children, and Deserialize reads the same names back, so the two must change
 * together. The password is written only when the remember flag is set. Subclasses choose how the
 * site is reached by supplying CreateDatabase and CreateCommandExecuter, and CreateLogger bundles
 * whatever loggers were added to the list.
 */
package kr.lanleria.neotest5.config;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.command.ICommandExecuter;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.logger.CLoggerComposite;
import kr.lanleria.neotest5.logger.ILogger;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

public abstract class CSiteInfo implements IXmlSerializable{
	
	/**
	 * Integer codes for the server kind; ParseServerType maps the XML strings to these values.
	 */
	static public class EServerType{
		static public final int HTTP_SERVER     = 0;
		static public final int DIRECT_DB_CONNECT = 1;
	}
	
	public String get_sName() {
		return _sName;
	}

	public void set_sName(String name) {
		_sName = name;
	}
	
	public boolean is_bAlwaysLogin() {
		return _bAlwaysLogin;
	}

	public void set_bAlwaysLogin(boolean alwaysLogin) {
		_bAlwaysLogin = alwaysLogin;
	}
	
	public String get_sLoginUserID() {
		return _sLoginUserID;
	}

	public void set_sLoginUserID(String loginUserID) {
		_sLoginUserID = loginUserID;
	}

	public String get_sPassword() {
		return _sPassword;
	}

	public void set_sPassword(String password) {
		_sPassword = password;
	}

	public String get_sPathAliasAjaxCurrent() {
		return _sPathAliasAjaxCurrent;
	}

	public void set_sPathAliasAjaxCurrent(String value) {
		_sPathAliasAjaxCurrent = value;
	}

	public String get_sPathAliasPackageFilePath() {
		return _sPathAliasPackageFilePath;
	}

	public void set_sPathAliasPackageFilePath(String value) {
		_sPathAliasPackageFilePath = value;
	}

	public String get_sPathAliasUserFilePath() {
		return _sPathAliasUserFilePath;
	}
	
	public void set_sPathAliasUserFilePath(String value) {
		_sPathAliasUserFilePath = value;
	}
	
	public String get_sPathAliasAttachFile() {
		return _sPathAliasAttachFile;
	}
	
	public void set_sPathAliasAttachFile(String value) {
		_sPathAliasAttachFile = value;
	}

	public String get_sPathAliasType() {
		return _sPathAliasType;
	}

	public void set_sPathAliasType(String value) {
		_sPathAliasType = value;
	}
	
	/**
	 * Looks the alias up in _dicPathAlias and throws CNTException with the message key
	 * "Path_Alias_Not_Found" for an unknown alias instead of returning null.
	 */
	public CPathPair GetAliasPath(String sAlias){
		if(!_dicPathAlias.containsKey(sAlias)){
			throw new CNTException("Path_Alias_Not_Found");			
		}
		
		return (CPathPair) _dicPathAlias.get(sAlias);
	}
		
	/**
	 * Returns the live map itself, so a caller's changes affect GetAliasPath and Serialize.
	 */
	public LinkedHashMap get_dicPathAlias() {
		return _dicPathAlias;
	}

	public void set_dicPathAlias(LinkedHashMap value) {
		_dicPathAlias = value;
	}
	
	/**
	 * Returns the live list; this class has no setter for it, so loggers are added through the
	 * returned list before CreateLogger is called.
	 */
	public List get_listLogger() {
		return _listLogger;
	}

	public boolean get_bUserDefineSiteInfo() {
		return _bUserDefineSiteInfo;
	}

	public void set_bUserDefineSiteInfo(boolean bUserDefineSiteInfo) {
		_bUserDefineSiteInfo = bUserDefineSiteInfo;
	}

	public String get_sCustomizeName() {
		return _sCustomizeName;
	}

	public void set_sCustomizeName(String sCustomizeName) {
		_sCustomizeName = sCustomizeName;
	}
	
	public boolean is_bRememberPassword() {
		return _bRememberPassword;
	}

	public void set_bRememberPassword(boolean rememberPassword) {
		_bRememberPassword = rememberPassword;
	}

	/**
	 * For example "HttpServer" gives 0 and "DirectDBConnect" gives 1. Any other string, including
	 * null, throws RuntimeException. The literal is the receiver of equals, so a null argument
	 * does not fail on the first test.
	 */
	public static int ParseServerType(String sServerType){
		if("HttpServer".equals(sServerType))
			return EServerType.HTTP_SERVER;
		else if("DirectDBConnect".equals(sServerType))
			return EServerType.DIRECT_DB_CONNECT;
		else
			throw new RuntimeException();
		
	}

	abstract public CDatabase CreateDatabase(CSiteObject siteObject);
	
	abstract public ICommandExecuter CreateCommandExecuter(CSiteObject siteObject);

	
	/**
	 * Copies the current list into a new array, so loggers added after this call are not in the
	 * returned composite; an empty list yields a zero-length array.
	 */
	public ILogger CreateLogger(){
		ILogger[] tempArray = new ILogger[get_listLogger().size()];
		get_listLogger().toArray(tempArray);		
		return new CLoggerComposite(tempArray);
	}
	
	/**
	 * Subclasses append to this text. A null name prints as "Name=null".
	 */
	public String ToString(){
		return new StringBuffer("Name=").append(_sName).toString();
	}
		
	// [Member Variable]
	String _sName;
	boolean _bAlwaysLogin;
	String _sLoginUserID;
	String _sPassword;	
	
	/**
	 * Maps an alias string to a CPathPair. Insertion order is kept, so Serialize writes the pairs
	 * in the order they were added or read.
	 */
	LinkedHashMap _dicPathAlias = new LinkedHashMap();	
	String _sPathAliasAjaxCurrent;
	String _sPathAliasAttachFile;
	String _sPathAliasPackageFilePath;
	String _sPathAliasUserFilePath;
	String _sPathAliasType;
	
	// 사이트 구성 정보를 사용자가 지정했다.
	boolean _bUserDefineSiteInfo;
	String _sCustomizeName = "";
	
	boolean _bRememberPassword;
	
	// [Logger]	
	List _listLogger = new ArrayList();	
	
	///////////////
	
	/**
	 * [interfaces IXmlSerializable] 
	 */
	public String NodeName(){
		// Used by Serialize as the root element name.
		return "SiteInfo";
	}
	
	/**
	 * [interfaces IXmlSerializable] 
	 */
	public Element Serialize(Document xmlDocument){
		Element nodeSiteInfo = xmlDocument.createElement(NodeName());
		nodeSiteInfo.setAttribute("sName", _sName);
		nodeSiteInfo.setAttribute("sCustomizeName", _sCustomizeName);

		Element nodeLogin = xmlDocument.createElement("Login");
		nodeSiteInfo.appendChild(nodeLogin);
		// Booleans are stored as text through CConvert.ConvertYN, and Deserialize reads them back
		// through its other overload.
		nodeLogin.setAttribute("bAlwaysLogin", CConvert.ConvertYN(_bAlwaysLogin));
		nodeLogin.setAttribute("sUserID", get_sLoginUserID());
		// Without the remember flag the sPassword attribute is left out, so after a round trip
		// _sPassword reads back as an empty attribute value.
		if(_bRememberPassword)
			nodeLogin.setAttribute("sPassword", get_sPassword());	
		nodeLogin.setAttribute("bRememberPassword", CConvert.ConvertYN(_bRememberPassword));
		
		Element nodePathAliasList = xmlDocument.createElement("PathAliasList");
		nodeSiteInfo.appendChild(nodePathAliasList);
		nodePathAliasList.setAttribute("sPathAliasAjaxCurrent", _sPathAliasAjaxCurrent);
		nodePathAliasList.setAttribute("sPathAliasAttachFile", _sPathAliasAttachFile);
		nodePathAliasList.setAttribute("sPathAliasPackageFilePath", _sPathAliasPackageFilePath);
		nodePathAliasList.setAttribute("sPathAliasUserFilePath", _sPathAliasUserFilePath);
		
		// Each entry becomes a "PathPair" child holding its alias, physical path and virtual path.
		Iterator keys = _dicPathAlias.keySet().iterator();
		while(keys.hasNext()){
			String key = (String) keys.next();
			CPathPair pathPair = (CPathPair) _dicPathAlias.get(key);
			
			Element nodePathAlias = xmlDocument.createElement("PathPair");
			nodePathAliasList.appendChild(nodePathAlias);
			
			nodePathAlias.setAttribute("sAlias", key);
			nodePathAlias.setAttribute("sPathPhysical", pathPair.PathPhysical);
			nodePathAlias.setAttribute("sPathVirtual", pathPair.PathVirtual);								
		}
		
		return nodeSiteInfo;
	}

	/**
	 * [XML Deserialize] 
	 */
	public void Deserialize(CFactory factory, Element nodeSiteInfo){
		// Under DOM rules a missing attribute is returned as an empty string, not null.
		_sName = nodeSiteInfo.getAttribute("sName");
		_sCustomizeName = nodeSiteInfo.getAttribute("sCustomizeName");
		
		Element nodeLogin = (Element) CXmlJavaUtil.selectSingleNode(nodeSiteInfo, "Login");
		// When there is no "Login" element, the four login fields keep their previous values
		// rather than being reset.
		if(nodeLogin != null){
			_sLoginUserID = nodeLogin.getAttribute("sUserID");
			_sPassword = nodeLogin.getAttribute("sPassword");
			_bAlwaysLogin = CConvert.ConvertYN(nodeLogin.getAttribute("bAlwaysLogin"));
			_bRememberPassword = CConvert.ConvertYN(nodeLogin.getAttribute("bRememberPassword"));
		}
		
		// Cleared first so aliases from an earlier state do not survive; without a "PathAliasList"
		// element the map is left empty.
		_dicPathAlias.clear();
				
		Element nodePathAliasList = (Element) CXmlJavaUtil.selectSingleNode(nodeSiteInfo, "PathAliasList");		
		if(nodePathAliasList != null){
			_sPathAliasAjaxCurrent = nodePathAliasList.getAttribute("sPathAliasAjaxCurrent");
			_sPathAliasAttachFile = nodePathAliasList.getAttribute("sPathAliasAttachFile");
			_sPathAliasPackageFilePath = nodePathAliasList.getAttribute("sPathAliasPackageFilePath");
			_sPathAliasUserFilePath = nodePathAliasList.getAttribute("sPathAliasUserFilePath");

			Element nodePathPair = null;		
			for(int i=0; i<nodePathAliasList.getChildNodes().getLength(); ++i){
				Node xmlNode = nodePathAliasList.getChildNodes().item(i);
				// 공백 텍스트 등 Element가 아닌 노드는 건너뛴다.
				if(!(xmlNode instanceof Element))
					continue;
				nodePathPair = (Element) xmlNode;			
				
				String sAlias = nodePathPair.getAttribute("sAlias");
				
				CPathPair pathPair = new CPathPair(nodePathPair.getAttribute("sPathPhysical"), 
						nodePathPair.getAttribute("sPathVirtual"));
				
				// If two PathPair elements share an alias, the later one replaces the earlier
				// value, but the entry keeps its first position in the order.
				_dicPathAlias.put(sAlias,pathPair);				
			}					
		}
	}

}
