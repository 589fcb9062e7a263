/*
 * Turns the EngineDirect element of the settings file into a ready site info. CreateSiteInfo
 * checks the server type first, then builds a CStorageInfo from the Storage attributes, picks the
 * plain or the Ext direct-connection class by whether sExt is empty, adds one logger per
 * LoggerList/Logger entry in document order, and last deserializes the SiteInfo child when there
 * is one.
 */
package kr.lanleria.neotest5.config;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.configx.CSiteInfoDirectDBConnectExt;
import kr.lanleria.neotest5.database.CStorageInfo;
import kr.lanleria.neotest5.database.CStorageTypeUtil;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.logger.CLoggerFileDaily;
import kr.lanleria.neotest5.logger.CLoggerFileSingle;
import kr.lanleria.neotest5.logger.CLoggerNull;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Builds the site info from the EngineDirect element of the settings file:
 * <pre>
 * &lt;EngineDirect sServerType="DirectDBConnect"&gt;
 *   &lt;Storage sStorageType="POSTGRESQL" sServerAddress="" sDatabaseName="" sLoginID="" sPassword=""
 *            sJdbcUrl="" sJdbcDriver="" sDBMaxConnection="" sDBInitConnection="" sExt=""/&gt;
 *   &lt;LoggerList&gt;
 *     &lt;Logger sType="FileDaily" sPath="" sFileName=""/&gt;   (FileSingle: sPath, Null, Debug: sLevel sOutputType)
 *   &lt;/LoggerList&gt;
 *   &lt;SiteInfo sName=""&gt; ... as CSiteInfo.Serialize writes it ... &lt;/SiteInfo&gt;
 * &lt;/EngineDirect&gt;
 * </pre>
 * A storage that names an external pool (sExt) gives CSiteInfoDirectDBConnectExt.
 */
public class CSiteInfoFactory
{
	public static CSiteInfo CreateSiteInfo(Element nodeEngineDirect)
	{
		// Any server type other than DirectDBConnect stops here with SiteInfo_NotSupportType,
		// before any other element is read.
		if (CSiteInfo.ParseServerType(nodeEngineDirect.getAttribute("sServerType")) != CSiteInfo.EServerType.DIRECT_DB_CONNECT)
			throw new CNTException("SiteInfo_NotSupportType");

		// The Storage child must be present; its attributes are read with getAttribute, which
		// gives "" for an absent attribute, so every setting left out arrives as an empty string.
		Element nodeStorage = (Element) CXmlJavaUtil.selectSingleNode(nodeEngineDirect, "Storage");
		// The constructor takes address, login ID, password, then database name, not the order the
		// attributes have in the element.
		CStorageInfo storageInfo = new CStorageInfo(CStorageTypeUtil.Parse(nodeStorage.getAttribute("sStorageType")),
				nodeStorage.getAttribute("sServerAddress"), nodeStorage.getAttribute("sLoginID"),
				nodeStorage.getAttribute("sPassword"), nodeStorage.getAttribute("sDatabaseName"));
		storageInfo.set_sDatabaseFilePath(nodeStorage.getAttribute("sDatabaseFilePath"));
		storageInfo.set_sJdbcUrlString(nodeStorage.getAttribute("sJdbcUrl"));
		storageInfo.set_sJdbcDriverName(nodeStorage.getAttribute("sJdbcDriver"));
		storageInfo.set_sDBMaxConnection(nodeStorage.getAttribute("sDBMaxConnection"));
		storageInfo.set_sDBInitConnection(nodeStorage.getAttribute("sDBInitConnection"));
		storageInfo.set_sExt(nodeStorage.getAttribute("sExt"));

		// sExt is "" when the attribute is absent or empty, which gives the plain class; any other
		// value gives CSiteInfoDirectDBConnectExt.
		CSiteInfoDirectDBConnect siteInfo = "".equals(storageInfo.get_sExt())
				? new CSiteInfoDirectDBConnect() : new CSiteInfoDirectDBConnectExt();
		siteInfo.set_storageInfo(storageInfo);

		NodeList listLogger = CXmlJavaUtil.selectNodeList(nodeEngineDirect, "LoggerList/Logger");
		for (int i = 0; i < listLogger.getLength(); i++)
		{
			Element nodeLogger = (Element) listLogger.item(i);
			String sType = nodeLogger.getAttribute("sType");
			// A Debug entry adds nothing to the logger list, and an unknown sType aborts the whole
			// build with Logger_NotSupportType.
			if ("FileDaily".equals(sType))
				siteInfo.get_listLogger().add(new CLoggerFileDaily(nodeLogger.getAttribute("sPath"), nodeLogger.getAttribute("sFileName")));
			else if ("FileSingle".equals(sType))
				siteInfo.get_listLogger().add(new CLoggerFileSingle(nodeLogger.getAttribute("sPath")));
			else if ("Null".equals(sType))
				siteInfo.get_listLogger().add(new CLoggerNull());
			else if ("Debug".equals(sType))
			{
				// CLoggerDebug is static: this sets its level and output type.
				CLoggerDebug.setLogLevel(nodeLogger.getAttribute("sLevel"));
				CLoggerDebug.setLogOutputType(nodeLogger.getAttribute("sOutputType"));
			}
			else
				throw new CNTException("Logger_NotSupportType");
		}

		// SiteInfo is optional: without it the site info keeps the values its constructor gave.
		Element nodeSiteInfo = (Element) CXmlJavaUtil.selectSingleNode(nodeEngineDirect, "SiteInfo");
		if (nodeSiteInfo != null)
			siteInfo.Deserialize(null, nodeSiteInfo);

		return siteInfo;
	}
}
