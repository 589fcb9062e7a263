package kr.lanleria.neotest5.webext;

import javax.xml.parsers.DocumentBuilderFactory;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * Site-wide settings outside the engine part, read from the settings file NTInitServlet names
 * (root NT5Config). A "/site/..." path is looked up in its &lt;site&gt; element:
 * &lt;NT5Config&gt;&lt;site&gt;&lt;etc&gt;&lt;attach tempAttachPath="..."/&gt;&lt;/etc&gt;&lt;/site&gt;...&lt;/NT5Config&gt;
 */
public class NTSiteConfig {

	private static Document _xmlConfig = null;

	/**
	 * A file that cannot be read is logged and leaves no settings; the site object, built from the
	 * same file right after, reports the failure itself.
	 */
	public static synchronized void init(String sConfigPath) {
		try {
			_xmlConfig = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(sConfigPath);
		} catch (Exception e) {
			_xmlConfig = null;
			CLoggerDebug.error(e);
		}
	}

	/**
	 * The value the XPath selects, e.g. getEtcValue("/site/etc/attach/@tempAttachPath"); null when
	 * it is absent or empty (callers append file names to it).
	 */
	public static synchronized String getEtcValue(String sXPath) {
		if (_xmlConfig == null)
			return null;
		Node node = CXmlJavaUtil.selectSingleNode(_xmlConfig.getDocumentElement(), "." + sXPath);
		String sValue = (node == null) ? null : node.getTextContent();
		return (sValue == null || sValue.length() == 0) ? null : sValue;
	}
}
