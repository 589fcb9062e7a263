/*
 * Bootstraps the site at servlet startup. It resolves the config file path from the
 * "system.config" init parameter under the web app's real path, then stores that path in a static
 * field and in a system property. It then builds and caches the site object through a request
 * bean, so the shared command and database setup exists before requests arrive. On shutdown it
 * fetches that cached site object again and releases its connection pool.
 */
package kr.lanleria.neotest5.webext;

import java.util.Date;

import javax.servlet.Servlet;
import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;

import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.logger.CLoggerDebug;

/**
 * <p>Description: 초기화 및 기존 Config파일들을 읽어서 사이트 이니셜라이징 시킨다. </p>
 */
public class NTInitServlet extends HttpServlet implements Servlet {
	
	/**
	 * Static so that the request bean's no-arg constructor can read it; empty until init runs.
	 */
	private static String CONFIG_FILEPATH = "";
	
	// NEOTEST5 시스템 위치 지정용 System property이름
	public final String NEOTEST5_SYSTEM_PROPERTY = "NEOTEST5.CONFIG_DIR";
	
	public void init(ServletConfig config) throws ServletException {
		
		super.init(config);

		CLoggerDebug.log("=================================================================");
		CLoggerDebug.log("INFO : ==== NeoTest Starting !! " + new Date().toString() + " ====");

		String systemConfig = getInitParameter("system.config");

		// A relative value gets a leading slash so it joins the real path cleanly, e.g.
		// "conf/nt.xml" becomes "/conf/nt.xml".
		if (!systemConfig.startsWith("/")) {
			systemConfig = "/" + systemConfig;	
		}
		
		// With a real path of "/srv/app", the example above resolves to "/srv/app/conf/nt.xml".
		CONFIG_FILEPATH = getServletConfig().getServletContext().getRealPath("")	+ systemConfig;
		String sConfigFile = getConfigFilePath();
		
		// Published under the same property name that the request bean falls back to when it holds
		// no path of its own.
		System.setProperty(NEOTEST5_SYSTEM_PROPERTY, sConfigFile);
		
		// NeoTest Site의 사이트 정보를 생성하고, 테이블 갱신
		NTSiteConfig.init(sConfigFile);
		// Created only after CONFIG_FILEPATH is set, because the no-arg bean copies that static
		// path when it is constructed.
		NTRequestBean nb = this.createNTRequestBean();
		
		try {
			CLoggerDebug.log("INFO : ==== Config File : " + nb.GetConfigFilePath() + " ====");
			// The first call parses the config, initializes the site object, runs the schema
			// update and caches the result; the returned object itself is not needed here.
			nb.GetSiteObject();

			CLoggerDebug.log("INFO : ==== NeoTest Initializing Success!!                   ====");
		} catch (Exception e) {
			CLoggerDebug.error("ERROR : NeoTest Initializing Fail!! --------------");
			CLoggerDebug.error(e);
			CLoggerDebug.log("--------------------------------------------------");
			// Rethrown as ServletException so the container sees the startup failure; only the
			// message is carried over.
			throw new ServletException(e.getMessage());
		}
		CLoggerDebug.log("=================================================================");
	}
	
	public NTRequestBean createNTRequestBean() {
		CLoggerDebug.log("INFO : ==== NTRequestBean File : NTRequestBean ====");
		return new kr.lanleria.neotest5.webext.NTRequestBean();
	}
	public void destroy() {
		CLoggerDebug.log("INFO : ==== NeoTest release Connection pool!!                ====");		
		// The bean's cache is static and keyed by domain name, so this normally returns the object
		// built during init; if that build never succeeded, this call attempts the build again.
		NTRequestBean nb = new kr.lanleria.neotest5.webext.NTRequestBean();
		try {
			CSiteObject siteObject = nb.GetSiteObject();
			siteObject.get_database().reaseConnectionPool();
		} catch (Exception e) {
			CLoggerDebug.error(e);
		}
	}
	
	public static String getConfigFilePath() {
		return CONFIG_FILEPATH;
	}
}
