package kr.lanleria.common.utility;

import com.sun.java.browser.net.ProxyInfo;

import java.net.URI;

import org.w3c.dom.Document;

/**
 * XML relative http request 
 * 
 * 
 */
public class CXmlHttpRequestUtil {

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 * @param uriRequest The URI Request
	 * @param xmlDocument The XML document.
	 */
	public static Document Request(URI uriRequest, Document xmlDocument) {
		// The arguments are ignored, and no call ever returns a document.
		throw new UnsupportedOperationException();
	}

	/**
	 * Not supported; always throws UnsupportedOperationException.
	 * 
	 * @param uriRequest The URI Request
	 * @param webProxy The proxy information
	 * @param xmlDocument The XML document.
	 */
	public static Document Request(URI uriRequest, ProxyInfo webProxy,
			Document xmlDocument) {
		// The arguments, including webProxy, are ignored, and every call throws.
		throw new UnsupportedOperationException();
	}
}
