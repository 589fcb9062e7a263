/*
 * Tests the common-code commands: the web facade's insert, select, update, list and delete of user
 * codes, and the client's CommandCommonCodeSelectList, which is posted with an empty session key.
 * Each test builds its master codes with UniqueCode so repeated runs do not meet older rows; the
 * facade comes from UserCommandsTest.Executer, and expected failures are read as error codes
 * through GroupCommandsTest.ErrorCode.
 */
package kr.lanleria.neotest5.command;

import static kr.lanleria.neotest5.command.GroupCommandsTest.ErrorCode;
import static kr.lanleria.neotest5.command.UserCommandsTest.Executer;
import static org.junit.Assert.assertEquals;

import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.webdata.CUserCodeWeb;
import kr.lanleria.neotest5.webext.NTExecuter;

import org.junit.Test;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/** Common codes: the web pages' code commands and the client's code list. */
public class CommonCodeCommandsTest {

	static final String KEY = CTestSite.ADMIN_KEY;

	/**
	 * Shared by every call and bumped under the synchronized lock, so two codes made in the same
	 * millisecond still differ.
	 */
	static int _iCount;

	/** A code no other run has used, within NT5_COMM_CD's ten characters. */
	static synchronized String UniqueCode(String sPrefix) {
		// The milliseconds modulo 36 to the sixth power print as at most six base-36 digits; with
		// a one-letter prefix and a counter of 1 that is at most eight characters, for example "M"
		// plus six digits plus "1".
		return sPrefix + Long.toString(System.currentTimeMillis() % 2176782336L, 36) + (++_iCount);
	}

	/**
	 * The description is always the name plus " code"; lookups and deletes pass null for the
	 * fields they do not fill.
	 */
	static CUserCodeWeb Code(String sMasterCode, String sSubCode, String sName, String sUseYN) {
		CUserCodeWeb code = new CUserCodeWeb();
		code.set_sMasterCode(sMasterCode);
		code.set_sSubCode(sSubCode);
		code.set_sName(sName);
		code.set_sDesc(sName + " code");
		code.set_sUseYN(sUseYN);
		return code;
	}

	/**
	 * Joins the sub codes with single spaces in list order; an empty list gives "".
	 */
	static String SubCodes(List listCode) {
		StringBuilder sb = new StringBuilder();
		for (Object code : listCode)
			sb.append(((CUserCodeWeb) code).get_sSubCode()).append(' ');
		return sb.toString().trim();
	}

	/**
	 * Returns "master/sub" pairs from ListCommonCode/CommonCode, space-separated, or "" when
	 * nothing matches.
	 */
	static String CommonCodeList(String sMasterCode, String sSubCode, String sName) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandCommonCodeSelectList\" sSessionKey=\"\" sMasterCode=\"" + sMasterCode
				+ "\" sSubCode=\"" + sSubCode + "\" sCommonCodeName=\"" + sName + "\"/>");
		assertEquals("Success", CTestSite.Code(result));
		StringBuilder sb = new StringBuilder();
		NodeList list = CXmlJavaUtil.selectNodeList(result, "ListCommonCode/CommonCode");
		for (int i = 0; i < list.getLength(); i++)
			sb.append(((Element) list.item(i)).getAttribute("sMastCD")).append('/').append(((Element) list.item(i)).getAttribute("sSubCD")).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void codesAreCreatedReadUpdatedListedAndDeleted() throws Exception {
		NTExecuter executer = Executer();
		String sMaster = UniqueCode("M");
		// The insert's value is the master code just written.
		assertEquals(sMaster, executer.CreateUserCodeInsertWeb(KEY, Code(sMaster, "S1", "First", "Y")).get_sValue());
		executer.CreateUserCodeInsertWeb(KEY, Code(sMaster, "S2", "Second", "N"));

		assertEquals("First", ((CUserCodeWeb) executer.CreateUserCodeSelectWeb(KEY, Code(sMaster, "S1", null, null)).Data()).get_sName());
		executer.CreateUserCodeUpdateWeb(KEY, Code(sMaster, "S1", "Renamed " + sMaster, "Y"));
		CUserCodeWeb code = (CUserCodeWeb) executer.CreateUserCodeSelectWeb(KEY, Code(sMaster, "S1", null, null)).Data();
		assertEquals("Renamed " + sMaster, code.get_sName());
		assertEquals("Renamed " + sMaster + " code", code.get_sDesc());
		// The facade's list includes S2 although it is marked "N" for use.
		assertEquals("S1 S2", SubCodes(executer.CreateUserCodeListSelectWeb(KEY, Code(sMaster, null, null, null)).get_listT()));

		// The client's list shows only codes in use, filtered by master code, sub code part and name part.
		assertEquals(sMaster + "/S1", CommonCodeList(sMaster, "", ""));
		// "med " plus the master code is a part of the renamed name "Renamed " plus that code, so
		// it matches S1 by name alone.
		assertEquals(sMaster + "/S1", CommonCodeList("", "", "med " + sMaster));
		// Sub code part "2" would match only S2, which is not in use, so the client list is empty.
		assertEquals("", CommonCodeList(sMaster, "2", ""));

		executer.CreateUserCodeDeleteWeb(KEY, Code(sMaster, "S2", null, null));
		assertEquals("S1", SubCodes(executer.CreateUserCodeListSelectWeb(KEY, Code(sMaster, null, null, null)).get_listT()));
		assertEquals("DataBase_CannotReadData", ErrorCode(() -> executer.CreateUserCodeSelectWeb(KEY, Code(sMaster, "S2", null, null))));
	}

	/** Deleting a master's default entry also deletes the codes filed under it. */
	@Test
	public void deletingADefaultEntryDeletesTheCodesUnderIt() throws Exception {
		NTExecuter executer = Executer();
		String sRoot = UniqueCode("R");
		String sMaster = UniqueCode("D");
		// sMaster is a sub code under sRoot and also the master code of the "A" entry.
		executer.CreateUserCodeInsertWeb(KEY, Code(sRoot, sMaster, "Default", "Y"));
		executer.CreateUserCodeInsertWeb(KEY, Code(sMaster, "A", "Detail", "Y"));

		CUserCodeWeb entry = Code(sRoot, sMaster, null, null);
		// With the "default" flag, deleting the root's entry also removes the "A" code under
		// sMaster, so both lists come back empty.
		entry.set_sFlag("default");
		executer.CreateUserCodeDeleteWeb(KEY, entry);
		assertEquals("", SubCodes(executer.CreateUserCodeListSelectWeb(KEY, Code(sMaster, null, null, null)).get_listT()));
		assertEquals("", SubCodes(executer.CreateUserCodeListSelectWeb(KEY, Code(sRoot, null, null, null)).get_listT()));
	}
}
