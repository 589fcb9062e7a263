/*
 * Follows the same request flow as the default request bean: an XML command string is parsed, run
 * against a site object, and the result is returned as serialized XML. Its no-arg constructor
 * reads the path from the other init servlet. GetSiteObject builds with its own site initializer
 * class. It keeps a separate static table, so site objects built here are not shared with the
 * default bean, even for the same domain name. Failures while handling a command are printed to
 * standard error rather than logged.
 */
package kr.lanleria.neotest5.webext;

import java.io.StringReader;
import java.util.Hashtable;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.command.CCommandDBSchemaUpdate;
import kr.lanleria.neotest5.commandresult.CCommandResult;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.config.CSiteInfo;
import kr.lanleria.neotest5.config.CSiteInfoFactory;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.config.CSiteObjectInitializerHanwha;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

/**
 * <p>Title: NeoTest Application/p>
 * <p>Description: Web내에서 Servlet실행조건부터 실행하여 CExecuter까지 실행하도록 연결하고 페이지 처리를 담당한다. </p>
 *
 *    절차:		1. NTRequestBeanHanwha nb = new NTRequestBeanHanwha();
 *    		2. nb.GetSiteObject --> InitializeServerInfo하고 tableUpdate해서 사이트 기초 정보 생성하고
 *    		3. nb.GetSiteObject.get_commandExecuter->execute처리하면 된다.
 *
 */
public class NTRequestBeanHanwha {

	/**
	 * Separate from the default bean's table; locking on it serializes the first build for each
	 * domain.
	 */
	static Hashtable _dicSiteObject = new Hashtable();	// hashtable은 멀티쓰래드환경에서 안정성이 있다고 함.
	private String _sConfigFilePath;

	public final String NEOTEST5_SYSTEM_PROPERTY = "NEOTEST5.CONFIG_DIR";

	private String _sRunningHost;

	public NTRequestBeanHanwha() {
		_sConfigFilePath = NTInitServletHanwha.getConfigFilePath();
	}

	public NTRequestBeanHanwha(String sConfigFilePath) {
		_sConfigFilePath = sConfigFilePath;
	}

	/**
	 * Returns an empty string if parsing, command creation or serialization throws, with the stack
	 * trace printed to standard error.
	 */
	public String Page_Load(String sPostData) throws Exception {
		CSiteObject siteObject = null;

		String sRet = "";

		try {
			// Errors getting the site object reach the caller.
			siteObject = this.GetSiteObject();
		} catch(Exception e) {
			throw e;
		}

		try {
			Document xmlCommand = CXmlJavaUtil.GetXmlFromString(sPostData);
			CCommand command = siteObject.get_commandFactory().CreateByXml(siteObject.get_factory(), xmlCommand.getDocumentElement());
			CLoggerDebug.debug("\nNTRequestBeanHanwha :: " + command.CommandType());
			command.SetRunningHost(_sRunningHost);

			CCommandResult commandResult = this.ExecuteCommand(siteObject, command);

			// CCommandResult는 serialize 구조로 만든다.
			Document xmlResult = CXmlJavaUtil.createNewDocument();
			xmlResult.appendChild(commandResult.Serialize(xmlResult));

			sRet = CXmlJavaUtil.getXmlString(xmlResult);

		} catch (CNTException exception) {
			exception.printStackTrace();
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		return sRet;
	}

	/**
	 * getSiteObject 사이트오브제를 얻는다.
	 * 	서버의 최초 정보는 여기서 가동된다.
	 */
	public CSiteObject GetSiteObject() throws Exception {

		String sDomainName = GetDomainName();

		synchronized (_dicSiteObject) {
		// The cached object is returned regardless of the config path this instance holds.
		if (_dicSiteObject.containsKey(sDomainName) == true) {
			return (CSiteObject)_dicSiteObject.get(sDomainName);
		}

		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
	    DocumentBuilder builder = domFactory.newDocumentBuilder();

	    Document xmlDocumentConfig = builder.parse(this.GetConfigFilePath());

	    // The sDomainName attribute must equal GetDomainName for this engine entry to be chosen.
	    Element nodeNT5Engine = (Element)CXmlJavaUtil.selectSingleNode(xmlDocumentConfig, "NT5Config/NT5Engine[@sDomainName='" + sDomainName + "']");

	    Element nodeEngineDirect = (Element)CXmlJavaUtil.selectSingleNode(nodeNT5Engine, "EngineDirect");

		CSiteInfo siteInfo = CSiteInfoFactory.CreateSiteInfo(nodeEngineDirect);
		CSiteObjectInitializerHanwha CSI;
		// No initializer can be passed in here; each build uses a new instance of this class.
		CSI = new CSiteObjectInitializerHanwha();

		CSiteObject siteObject = new CSiteObject(siteInfo, CSI);

		siteObject.InitializeServerInfo();

		CCommandDBSchemaUpdate commandDBSchemaUpdate = siteObject.get_commandFactory().CreateDBSchemaUpdate();
		CCommandResult commandResult = siteObject.get_commandExecuter().Execute(commandDBSchemaUpdate);
		// Nothing is cached on failure, so a later call repeats parsing, initialization and the
		// schema update.
		if (commandResult.IsSuccess() == false) {
			throw new CNTException("UNKNOWN");
		}

		_dicSiteObject.put(sDomainName, siteObject);
		return siteObject;
		}
	}

	/**
	 * The new path only affects the result while nothing is cached yet for the domain.
	 */
	public CSiteObject GetSiteObject(String sConfigFilePath) throws Exception {
		_sConfigFilePath = sConfigFilePath;
		return GetSiteObject();
	}

	private Document GetXmlCommandFromRequest(String sCommandXml) throws Exception {

		DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
		// 외부 엔티티 처리를 막기 위해 DOCTYPE 선언을 허용하지 않는다.
		domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
	    DocumentBuilder builder = domFactory.newDocumentBuilder();

	    Document xmlCommand = builder.parse(new InputSource(new StringReader(sCommandXml)));

	    return xmlCommand;

	}

	/**
	 * A CNTException keeps its own error code; any other exception becomes "UNKNOWN", and either
	 * way the caller receives a result object.
	 */
	private CCommandResult ExecuteCommand(CSiteObject siteObject, CCommand command) {
		CCommandResult commandResult;

	    try {
	    	commandResult = siteObject.get_commandExecuter().Execute(command);
	    } catch(CNTException exception) {
	    	commandResult = CCommandResult.CreateFailed(exception.get_sErrorCode());
	    } catch(Exception exception) {
	    	commandResult = CCommandResult.CreateFailed("UNKNOWN");
	    }
	    return commandResult;
	}

	/**
	 * Serves as both the cache key and the sDomainName value matched in the config.
	 */
	protected String GetDomainName() {
		return "dev.java.neotest.com";
	}

	public void SetHost(String sRunningHost) {
		_sRunningHost = sRunningHost;
	}
	public String GetHost() {
		return this._sRunningHost;
	}

	// 설정 파일 경로가 없으면 System property에서 가져온다.
	public String GetConfigFilePath()
	{
		// The system property is read only while the path is null, and its value is then kept in
		// the field.
		if (null == _sConfigFilePath)
		{
			CLoggerDebug.log("NEOTEST5_SYSTEM_PROPERTY : " + System.getProperty(NEOTEST5_SYSTEM_PROPERTY));
			_sConfigFilePath = System.getProperty(NEOTEST5_SYSTEM_PROPERTY);
		}
		return _sConfigFilePath;
	}
}
