/*
 * STAND-IN for com.sun.java.browser.net.ProxyInfo of the old Java Plug-in, which current JDKs no
 * longer ship. The project only names it as a parameter type (CXmlHttpRequestUtil.Request, which
 * always throws) and calls none of its members, so it is an empty interface.
 */
package com.sun.java.browser.net;

public interface ProxyInfo {
}
