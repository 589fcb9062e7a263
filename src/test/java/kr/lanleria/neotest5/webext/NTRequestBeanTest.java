package kr.lanleria.neotest5.webext;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import kr.lanleria.neotest5.CTestSite;
import kr.lanleria.neotest5.config.CSiteObject;

import org.junit.Test;
import org.w3c.dom.Element;

public class NTRequestBeanTest {

	@Test
	public void startUpBuildsTheSiteFromTheShippedSettings() throws Exception {
		CSiteObject siteObject = CTestSite.Bean().GetSiteObject();
		assertNotNull(siteObject.get_database());
		assertEquals("neotest5", siteObject.get_siteInfo().get_sName());
	}

	@Test
	public void echo() throws Exception {
		Element result = CTestSite.Post("<Command sType=\"CommandEcho\" sSessionKey=\"\"/>");
		System.out.println(kr.lanleria.common.utility.CXmlJavaUtil.getXmlString(result));
		assertEquals("Success", CTestSite.Code(result));
	}
}
