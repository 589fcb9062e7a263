package kr.lanleria.neotest5;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.webext.NTRequestBean;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.w3c.dom.Element;

/**
 * The site the tests talk to: built once per JVM from the shipped settings, as NTInitServlet does.
 * -Dneotest5.db names another database made by scripts/setup-postgresql.sh.
 */
public class CTestSite {
	public static final String SETTINGS = "src/main/webapp/WEB-INF/neotest5.xml";
	public static final String ADMIN_KEY = "1_admin_admin";

	static NTRequestBean _bean;

	public static synchronized NTRequestBean Bean() throws Exception {
		if (_bean == null) {
			String sSettings = Settings(System.getProperty("neotest5.db", "neotest5"));
			NTSiteConfig.init(sSettings);
			_bean = new NTRequestBean(sSettings);
			_bean.GetSiteObject();
		}
		return _bean;
	}

	/** The shipped settings, pointed at another database when one is named. */
	public static String Settings(String sDatabase) throws Exception {
		if ("neotest5".equals(sDatabase))
			return SETTINGS;
		String sText = new String(Files.readAllBytes(Paths.get(SETTINGS)), StandardCharsets.UTF_8);
		Path path = Files.createTempFile("neotest5-", ".xml");
		Files.write(path, sText.replace("/neotest5?", "/" + sDatabase + "?").getBytes(StandardCharsets.UTF_8));
		return path.toString();
	}

	/** Posts a command as the command page does and returns the CommandResult element. */
	public static Element Post(String sCommandXml) throws Exception {
		String sResult = Bean().Page_Load(sCommandXml);
		return "".equals(sResult) ? null : CXmlJavaUtil.GetXmlFromString(sResult).getDocumentElement();
	}

	/**
	 * Runs SQL on the test database with its values bound (as text, typed by the database), for
	 * rows that only outside systems write and for reading what a job wrote; a query's rows are
	 * returned.
	 */
	public static List<Object[]> Sql(String sSql, Object... aoParameter) throws Exception {
		String sUrl = "jdbc:postgresql://localhost:5432/" + System.getProperty("neotest5.db", "neotest5") + "?stringtype=unspecified";
		try (Connection connection = DriverManager.getConnection(sUrl, "neotest5", "neotest5");
				PreparedStatement statement = connection.prepareStatement(sSql)) {
			for (int i = 0; i < aoParameter.length; i++)
				statement.setString(i + 1, aoParameter[i] == null ? null : aoParameter[i].toString());
			List<Object[]> listRow = new ArrayList<Object[]>();
			if (statement.execute()) {
				ResultSet resultSet = statement.getResultSet();
				while (resultSet.next()) {
					Object[] aoRow = new Object[resultSet.getMetaData().getColumnCount()];
					for (int i = 0; i < aoRow.length; i++)
						aoRow[i] = resultSet.getObject(i + 1);
					listRow.add(aoRow);
				}
			}
			return listRow;
		}
	}

	public static String Code(Element result) {
		return result.getAttribute("sResultCode");
	}
}
