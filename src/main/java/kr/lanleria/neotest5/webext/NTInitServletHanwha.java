/*
 * Runs the same startup and shutdown flow as the other init servlet, but takes the config path
 * from two init parameters. When "system.config.pathtype" is "absolute", "system.config" is used
 * unchanged; otherwise it is joined to the web app's real path with separators normalized to
 * slashes. The path is kept in a static field and a system property, then passed straight to a
 * request bean that has its own initializer class and its own static cache. Site objects built
 * here are therefore separate from those of the default bean.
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
public class NTInitServletHanwha extends HttpServlet implements Servlet {
	
	private static String CONFIG_FILEPATH = "";
	
	// NEOTEST5 시스템 위치 지정용 System property이름
	public final String NEOTEST5_SYSTEM_PROPERTY = "NEOTEST5.CONFIG_DIR";

	public void init(ServletConfig config) throws ServletException {
		
		super.init(config);

		CLoggerDebug.log("=================================================================");
		CLoggerDebug.log("INFO : ==== NeoTest Starting !! " + new Date().toString() + " ====");

		String systemConfigPathtype = getInitParameter("system.config.pathtype");
		String systemConfig         = getInitParameter("system.config");
		
		/*
		 * config path 인자값이 절대경로를 지시하는지 확인한다. 
		 */
		if ("absolute".equals(systemConfigPathtype)) {
			CONFIG_FILEPATH = systemConfig;
		}	else {	// 상대 경로 사용시
			if (!systemConfig.startsWith("/")) {
				systemConfig = "/" + systemConfig;
			}
			
			// 경로 구분자를 슬래시로 통일한다.
			CONFIG_FILEPATH = getServletConfig().getServletContext().getRealPath("").replaceAll("\\\\", "/")	+ systemConfig;
		}
		
		System.setProperty(NEOTEST5_SYSTEM_PROPERTY, CONFIG_FILEPATH);

		NTSiteConfig.init(CONFIG_FILEPATH);
		// The path is handed over explicitly here instead of being read from the static field by
		// the no-arg constructor.
		NTRequestBeanHanwha nb = new NTRequestBeanHanwha(CONFIG_FILEPATH);
		
		try {
			CLoggerDebug.log("INFO : ==== Config File : " + nb.GetConfigFilePath() + " ====");
			nb.GetSiteObject();

			CLoggerDebug.log("INFO : ==== NeoTest Initializing Success!!   Hanwha    ====");
		} catch (Exception e) {
			CLoggerDebug.error("ERROR : NeoTest Initializing Fail!! --------------");
			e.printStackTrace();
			CLoggerDebug.log("--------------------------------------------------");
			// Surfaces the failure to the container with the original message only; the stack
			// trace went to standard error above.
			throw new ServletException(e.getMessage());
		}
		CLoggerDebug.log("=================================================================");
	}
	
	public void destroy() {
		CLoggerDebug.log("INFO : ==== NeoTest release Connection pool!!                ====");		
		// The no-arg constructor reads the static path set in init; the site object comes from
		// this bean's own static cache.
		NTRequestBeanHanwha nb = new NTRequestBeanHanwha();
		try {
			CSiteObject siteObject = nb.GetSiteObject();
			siteObject.get_database().reaseConnectionPool();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getConfigFilePath() {
		return CONFIG_FILEPATH;
	}
}
