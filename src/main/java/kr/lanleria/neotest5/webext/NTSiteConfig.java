package kr.lanleria.neotest5.webext;

import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Site-wide settings outside the engine part, read from the same settings file as the site
 * object (the file NTInitServlet names, root element NT5Config).
 * 
 * Where the /site/... paths are looked up: the XPath is first evaluated against the whole
 * document, as written. When that finds nothing and the root element is not &lt;site&gt;, the
 * first &lt;site&gt; element under the root (in document order) stands for "/site", and the rest
 * of the path is evaluated from it. So the settings file holds, for example:
 * 
 * <pre>
 * &lt;NT5Config&gt;
 *   &lt;site&gt;
 *     &lt;etc&gt;
 *       &lt;attach tempAttachPath="/var/neotest5/tempAttach"/&gt;
 *       &lt;eaiHost value="..."/&gt;
 *     &lt;/etc&gt;
 *   &lt;/site&gt;
 *   &lt;NT5Engine sDomainName="..."&gt;...&lt;/NT5Engine&gt;
 * &lt;/NT5Config&gt;
 * </pre>
 */
public class NTSiteConfig {

	/** Same property NTInitServlet and NTRequestBean use for the settings file path. */
	private static final String NEOTEST5_SYSTEM_PROPERTY = "NEOTEST5.CONFIG_DIR";

	private static final String SITE_PATH = "/site";

	private static Document _xmlConfig = null;

	/** True once init ran, even when the file could not be read. */
	private static boolean _bInitialized = false;

	/** Values already looked up, by XPath; null values are kept too. */
	private static final HashMap _dicValue = new HashMap();

	private NTSiteConfig() {
	}

	/**
	 * Reads the settings file. A file that cannot be read is logged and leaves no settings, so
	 * getEtcValue returns null; the site object, built from the same file right after, reports
	 * the failure itself.
	 */
	public static synchronized void init(String sConfigPath) {
		_bInitialized = true;
		_xmlConfig = null;
		_dicValue.clear();

		try {
			_xmlConfig = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sConfigPath);
		} catch (Exception e) {
			CLoggerDebug.error("NTSiteConfig : cannot read settings file " + sConfigPath);
			CLoggerDebug.error(e);
		}
	}

	/**
	 * Returns the value the XPath selects (attribute value, or text of an element), e.g.
	 * getEtcValue("/site/etc/attach/@tempAttachPath").
	 * 
	 * A setting that is absent or empty gives null, not "": callers append file names to it
	 * (tempPath + "/" + name), and "" would turn that into a path from the file system root.
	 * Before init has run, the file named by the system property NEOTEST5.CONFIG_DIR is read.
	 */
	public static synchronized String getEtcValue(String sXPath) {
		if (!_bInitialized) {
			String sConfigPath = System.getProperty(NEOTEST5_SYSTEM_PROPERTY);
			if (sConfigPath == null || sConfigPath.length() == 0)
				return null;
			init(sConfigPath);
		}
		if (_xmlConfig == null)
			return null;

		if (_dicValue.containsKey(sXPath))
			return (String) _dicValue.get(sXPath);

		String sValue = null;
		Node node = Find(sXPath);
		if (node != null) {
			sValue = node.getTextContent();
			if (sValue != null && sValue.length() == 0)
				sValue = null;
		}
		if (sValue == null)
			CLoggerDebug.warn("NTSiteConfig : no value for " + sXPath);

		_dicValue.put(sXPath, sValue);
		return sValue;
	}

	private static Node Find(String sXPath) {
		Node node = CXmlJavaUtil.selectSingleNode(_xmlConfig, sXPath);
		if (node != null)
			return node;

		Element root = _xmlConfig.getDocumentElement();
		if (root == null || "site".equals(root.getNodeName()))
			return null;
		if (!sXPath.startsWith(SITE_PATH + "/"))
			return null;

		NodeList listSite = root.getElementsByTagName("site");
		if (listSite.getLength() == 0)
			return null;

		// "/site/etc/x" becomes "./etc/x" from the <site> element.
		return CXmlJavaUtil.selectSingleNode(listSite.item(0), "." + sXPath.substring(SITE_PATH.length()));
	}
}
