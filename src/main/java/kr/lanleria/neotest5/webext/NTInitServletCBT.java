package kr.lanleria.neotest5.webext;

import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.config.CSiteObjectInitializerCBT;

/**
 * Starts the test-centre (CBT) site: the site object is built with CSiteObjectInitializerCBT and
 * cached by domain, so NTRequestBean and NTExecuter then serve the CBT commands.
 */
public class NTInitServletCBT extends NTInitServlet {

	public NTRequestBean createNTRequestBean() {
		return new NTRequestBean() {
			public CSiteObject GetSiteObject() throws Exception {
				return GetSiteObject(new CSiteObjectInitializerCBT());
			}
		};
	}
}
