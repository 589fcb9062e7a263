/*
 * Checks the answer symbol set commands on the test site: deleting empties the list, and inserting
 * the defaults brings back nineteen sets, which are then looked up by name. Post sends a command
 * with an empty session key and asserts Success. The select result holds the sets as children of
 * the first child of CommandResult, and Set searches those children by sName.
 */
package kr.lanleria.neotest5.command;

import static org.junit.Assert.assertEquals;

import kr.lanleria.neotest5.CTestSite;

import org.junit.Test;
import org.w3c.dom.Element;

/** Answer symbol sets: the default sets are written, listed and removed. */
public class AnswerSymbolCommandsTest {

	static Element Post(String sType) throws Exception {
		Element result = CTestSite.Post("<Command sType=\"" + sType + "\" sSessionKey=\"\"/>");
		assertEquals("Success", CTestSite.Code(result));
		return result;
	}

	static Element Set(Element list, String sName) {
		for (int i = 0; i < list.getChildNodes().getLength(); i++)
			if (sName.equals(((Element) list.getChildNodes().item(i)).getAttribute("sName")))
				return (Element) list.getChildNodes().item(i);
		// Throwing an AssertionError makes a missing set fail the test with its name rather than
		// return null.
		throw new AssertionError(sName + " not listed");
	}

	@Test
	public void deleteInsertDefaultSelect() throws Exception {
		// The delete runs first so that the counts below do not depend on what earlier runs left
		// in the database.
		Post("CommandAnswerSymbolDelete");
		assertEquals(0, ((Element) Post("CommandAnswerSymbolSelect").getFirstChild()).getChildNodes().getLength());

		Post("CommandAnswerSymbolInsertDefault");
		Element list = (Element) Post("CommandAnswerSymbolSelect").getFirstChild();
		assertEquals(19, list.getChildNodes().getLength());
		Element circled = Set(list, "①②③...⑳");
		assertEquals("1", circled.getAttribute("iAnswerSymbolID"));
		assertEquals(20, circled.getChildNodes().getLength());
		assertEquals(28, Set(list, "あいう...セ").getChildNodes().getLength());
	}
}
