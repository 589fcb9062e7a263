/*
 * Drives NTRequestBean by handing XML command strings to Page_Load and checking the XML it
 * answers, against a local PostgreSQL server reached as user neotest5 with password neotest5. The
 * helpers work as a chain: ShippedSettings copies the settings file at CTestSite.SETTINGS with its
 * database name swapped, CDomainBean writes that text to a temp file under its own domain, and
 * Post parses the answer. Two tests point a bean at other databases. One builds a database a
 * schema step behind and expects it upgraded. The other names a missing database but routes the
 * storage through the ezWorks pool, which is set up through system properties.
 */
package kr.lanleria.neotest5.webext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.Statement;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.config.CSiteObject;

import org.junit.Test;
import org.w3c.dom.Element;

public class NTRequestBeanTest {

	/**
	 * The administrative database: CREATE and DROP of the scratch database run while connected to
	 * it, and the ezWorks pool URL points at it. It defaults to "neotest5".
	 */
	static final String DB = System.getProperty("neotest5.db", "neotest5");

	/** A bean keyed by another domain, so its site object is built afresh from its own settings. */
	static class CDomainBean extends NTRequestBean {
		final String _sDomain;

		CDomainBean(String sDomain, String sSettings) throws Exception {
			super(Settings(sDomain, sSettings));
			_sDomain = sDomain;
		}

		@Override
		protected String GetDomainName() {
			return _sDomain;
		}

		/**
		 * Writes the text to a new temp file, named from the domain and ending in .xml, encoded as
		 * UTF-8, and returns its path. Every occurrence of dev.java.neotest.com becomes the given
		 * domain.
		 */
		static String Settings(String sDomain, String sText) throws Exception {
			Path path = Files.createTempFile("neotest5-" + sDomain, ".xml");
			Files.write(path, sText.replace("dev.java.neotest.com", sDomain).getBytes(StandardCharsets.UTF_8));
			return path.toString();
		}
	}

	static String Url(String sDatabase) {
		return "jdbc:postgresql://localhost:5432/" + sDatabase + "?stringtype=unspecified";
	}

	static String ShippedSettings(String sDatabase) throws Exception {
		return new String(Files.readAllBytes(Paths.get(CTestSite.SETTINGS)), StandardCharsets.UTF_8)
				.replaceAll("(jdbc:postgresql://[^/]+/)[^?\"]*", "$1" + sDatabase);
	}

	static Element Post(NTRequestBean bean, String sCommandXml) throws Exception {
		return CXmlJavaUtil.GetXmlFromString(bean.Page_Load(sCommandXml)).getDocumentElement();
	}

	static String SchemaVersion(Element serverInfoResult) {
		// The XPath is relative to the result element passed in.
		return ((Element) CXmlJavaUtil.selectSingleNode(serverInfoResult,
				"ServerInfo/SystemCodeList/SystemCode[@Code='DB_SCHEMA_VERSION']")).getAttribute("Value");
	}

	@Test
	public void startUpBuildsTheSiteFromTheShippedSettings() throws Exception {
		CSiteObject siteObject = CTestSite.Bean().GetSiteObject();
		assertNotNull(siteObject.get_database());
		assertEquals("neotest5", siteObject.get_siteInfo().get_sName());
	}

	@Test
	public void serverInfoCommandsReturnTheirResults() throws Exception {
		Element echo = CTestSite.Post("<Command sType=\"CommandEcho\" sSessionKey=\"\">hello</Command>");
		assertEquals("Success", CTestSite.Code(echo));
		// The echo command returns its text content in the value attribute of the first child.
		assertEquals("hello", ((Element) echo.getFirstChild()).getAttribute("value"));

		Element version = CTestSite.Post("<Command sType=\"CommandGetVersion\" sSessionKey=\"\"/>");
		assertEquals("5.5.2009.3062", ((Element) version.getFirstChild()).getAttribute("value"));

		Element time = CTestSite.Post("<Command sType=\"CommandServerTimeSelect\" sSessionKey=\"\"/>");
		// The expected format is a four-digit year, then two-digit month and day, a space, and the
		// time to the second.
		assertTrue(((Element) time.getFirstChild()).getAttribute("value").matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));

		Element info = CTestSite.Post("<Command sType=\"CommandServerInfoSelect\" sSessionKey=\"\"/>");
		assertEquals("Success", CTestSite.Code(info));
		assertEquals("810280006", SchemaVersion(info));
	}

	@Test
	public void anUnknownCommandTypeReturnsWhatABadCommandReturns() throws Exception {
		// Both an unknown command type and unclosed XML give an empty string rather than an
		// exception.
		assertEquals("", CTestSite.Bean().Page_Load("<Command sType=\"CommandNoSuchThing\" sSessionKey=\"\"/>"));
		assertEquals("", CTestSite.Bean().Page_Load("<Command sType=\"CommandEcho\""));
	}

	/** A database made at the latest version, then put back one step: a condition that the last step copies, and the version before it. */
	@Test
	public void aDatabaseOneSchemaStepBehindIsBroughtToTheLatestVersion() throws Exception {
		String sBehind = DB + "_behind";
		try (Connection connection = DriverManager.getConnection(Url(DB), "neotest5", "neotest5");
				Statement statement = connection.createStatement()) {
			// Dropping first clears a database left over from an aborted run, which would make
			// CREATE fail. WITH (FORCE) ends any sessions still attached.
			statement.execute("DROP DATABASE IF EXISTS " + sBehind + " WITH (FORCE)");
			statement.execute("CREATE DATABASE " + sBehind);
		}
		try {
			try (Connection connection = DriverManager.getConnection(Url(sBehind), "neotest5", "neotest5");
					Statement statement = connection.createStatement()) {
				// The whole schema script goes in one execute call, which the PostgreSQL driver
				// accepts as several statements.
				statement.execute(new String(Files.readAllBytes(Paths.get("src/main/resources/db/postgresql/neotest5.sql")),
						StandardCharsets.UTF_8));
				// Condition 7 is the row the last step is expected to copy into
				// NT5_AUTO_EXTR_QST_TP. The version is then set back to the value before
				// 810280006.
				statement.execute("INSERT INTO NT5_AUTO_EXTR_COND (AUTO_EXTR_COND_ID, QST_TP) VALUES (7, 'MultipleChoice')");
				statement.execute("UPDATE NT5_SYS_CD SET SYS_CD_VAL = '810280005' WHERE SYS_CD = 'DB_SCHEMA_VERSION'");
			}

			NTRequestBean bean = new CDomainBean("behind.test", ShippedSettings(sBehind));
			// The first command through the bean is where the test looks for the upgrade: reading
			// 810280006 shows the step ran.
			assertEquals("810280006", SchemaVersion(Post(bean, "<Command sType=\"CommandServerInfoSelect\" sSessionKey=\"\"/>")));

			try (Connection connection = DriverManager.getConnection(Url(sBehind), "neotest5", "neotest5");
					PreparedStatement statement = connection.prepareStatement(
							"SELECT QST_TP FROM NT5_AUTO_EXTR_QST_TP WHERE AUTO_EXTR_COND_ID = ?")) {
				statement.setInt(1, 7);
				ResultSet rs = statement.executeQuery();
				assertTrue(rs.next());
				assertEquals("MultipleChoice", rs.getString(1));
			}
		} finally {
			// The cleanup runs even when an assertion fails. It connects to DB because PostgreSQL
			// cannot drop the database a session is connected to.
			try (Connection connection = DriverManager.getConnection(Url(DB), "neotest5", "neotest5");
					Statement statement = connection.createStatement()) {
				statement.execute("DROP DATABASE IF EXISTS " + sBehind + " WITH (FORCE)");
			}
		}
	}

	/** The storage's own URL names no database that exists: only the ezWorks pool can answer. */
	@Test
	public void aSiteWhoseStorageNamesTheEzWorksPoolAnswersThroughIt() throws Exception {
		// These properties are JVM-wide, so they stay set for any test that runs later in the same
		// JVM.
		System.setProperty("ezworks.url", Url(DB));
		System.setProperty("ezworks.user", "neotest5");
		System.setProperty("ezworks.password", "neotest5");
		// replace only changes the settings if they contain exactly this attribute text; otherwise
		// the bean would still aim at the missing database.
		String sSettings = ShippedSettings("neotest5_no_such_database")
				.replace("sDBInitConnection=\"1\" sExt=\"\"", "sDBInitConnection=\"0\" sExt=\"ezWorks\"");
		NTRequestBean bean = new CDomainBean("ezworks.test", sSettings);

		Element info = Post(bean, "<Command sType=\"CommandServerInfoSelect\" sSessionKey=\"\"/>");
		assertEquals("Success", CTestSite.Code(info));
		assertEquals("810280006", SchemaVersion(info));
		// A login answer from the ezworks.test bean shows queries reach tables through the pool,
		// not only the server-info command.
		assertEquals("1_admin_admin", ((Element) Post(bean,
				"<Command sType=\"CommandLogin\" sSessionKey=\"\" LoginUserID=\"admin\" Password=\"admin\"/>").getFirstChild()).getAttribute("value"));
	}
}
