package kr.lanleria.common.utility;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.StringReader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.apache.xpath.XPathAPI;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * XML helpers for the DOM: XPath selection, serialization to text, new and parsed documents, and
 * writing text files.
 * 
 * XPath goes through xalan's XPathAPI. selectSingleNode, selectNodeList, getXmlString and
 * createNewDocument throw no checked exceptions: a bad XPath or a failed serialization becomes an
 * IllegalArgumentException or IllegalStateException carrying the cause.
 */
public class CXmlJavaUtil {

	/** Declaration put before the text of a whole document; the text is UTF-8 wherever it is stored. */
	private static final String XML_DECLARATION = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";

	/** Builds new empty documents. Factories are shared, so builders are created under their lock. */
	private static final DocumentBuilderFactory _documentBuilderFactory = DocumentBuilderFactory.newInstance();

	/** Parses text from outside; refuses DOCTYPE declarations. */
	private static final DocumentBuilderFactory _documentBuilderFactoryNoDoctype = CreateNoDoctypeFactory();

	/**
	 * The JDK's own transformer, not TransformerFactory.newInstance(): with xalan on the class path
	 * newInstance() picks xalan's factory, whose serializer classes ship in a separate jar.
	 */
	private static final TransformerFactory _transformerFactory = TransformerFactory.newDefaultInstance();

	private static final NodeList EMPTY_NODE_LIST = new NodeList() {
		public Node item(int index) {
			return null;
		}

		public int getLength() {
			return 0;
		}
	};

	private CXmlJavaUtil() {
	}

	/**
	 * Returns the first node the XPath selects from the context node, or null when it selects
	 * nothing. A relative path such as "Item" looks at the children of the context node. A null
	 * context node gives null, so the result of a failed lookup can be passed on unchecked.
	 */
	public static Node selectSingleNode(Node contextNode, String sXPath) {
		if (contextNode == null)
			return null;
		try {
			return XPathAPI.selectSingleNode(contextNode, sXPath);
		} catch (TransformerException e) {
			throw new IllegalArgumentException("Invalid XPath: " + sXPath, e);
		}
	}

	/**
	 * Returns every node the XPath selects from the context node, in document order. Nothing
	 * selected, or a null context node, gives an empty list, never null.
	 */
	public static NodeList selectNodeList(Node contextNode, String sXPath) {
		if (contextNode == null)
			return EMPTY_NODE_LIST;
		try {
			return XPathAPI.selectNodeList(contextNode, sXPath);
		} catch (TransformerException e) {
			throw new IllegalArgumentException("Invalid XPath: " + sXPath, e);
		}
	}

	/**
	 * Serializes the node to XML text, without indentation, so that no whitespace text nodes are
	 * added between elements (readers take getFirstChild() and child lists as they are). A
	 * Document starts with the declaration {@code <?xml version="1.0" encoding="UTF-8"?>}; any
	 * other node is written as a fragment without one. A null node gives "".
	 */
	public static String getXmlString(Node node) {
		if (node == null)
			return "";

		StringWriter sw = new StringWriter();
		try {
			Transformer transformer;
			synchronized (_transformerFactory) {
				transformer = _transformerFactory.newTransformer();
			}
			transformer.setOutputProperty(OutputKeys.METHOD, "xml");
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8");
			transformer.setOutputProperty(OutputKeys.INDENT, "no");
			// The declaration is written here, not by the transformer, so it never carries a
			// standalone attribute and fragments never get one.
			transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");

			if (node.getNodeType() == Node.DOCUMENT_NODE)
				sw.write(XML_DECLARATION);
			transformer.transform(new DOMSource(node), new StreamResult(sw));
		} catch (TransformerException e) {
			throw new IllegalStateException("XML serialization failed", e);
		}
		return sw.toString();
	}

	/**
	 * Returns a new empty document; callers append its root element themselves.
	 */
	public static Document createNewDocument() {
		return newDocumentBuilder(false).newDocument();
	}

	/**
	 * Writes the text to the file as UTF-8, the encoding getXmlString declares.
	 * 
	 * @param sFilePath path of the file; its directory must exist
	 * @param sText text to write
	 * @param bAppend true adds to the end of an existing file, false replaces its content
	 */
	public static void writeFile(String sFilePath, String sText, boolean bAppend) throws IOException {
		Writer writer = new OutputStreamWriter(new FileOutputStream(sFilePath, bAppend), StandardCharsets.UTF_8);
		try {
			writer.write(sText);
		} finally {
			writer.close();
		}
	}

	/**
	 * Parses XML text, such as a posted command. A DOCTYPE declaration is refused, which keeps
	 * external entities out. A byte order mark left at the start of the text is skipped.
	 */
	public static Document GetXmlFromString(String sXml) throws Exception {
		if (sXml.length() > 0 && sXml.charAt(0) == '\uFEFF')
			sXml = sXml.substring(1);

		DocumentBuilder builder = newDocumentBuilder(true);
		// Errors reach the caller as the thrown SAXException only; the default handler would also
		// print them to standard error.
		builder.setErrorHandler(new ErrorHandler() {
			public void warning(SAXParseException e) {
			}

			public void error(SAXParseException e) throws SAXException {
				throw e;
			}

			public void fatalError(SAXParseException e) throws SAXException {
				throw e;
			}
		});
		return builder.parse(new InputSource(new StringReader(sXml)));
	}

	private static DocumentBuilderFactory CreateNoDoctypeFactory() {
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		try {
			// 외부 엔티티 처리를 막기 위해 DOCTYPE 선언을 허용하지 않는다.
			factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException("XML parser cannot refuse DOCTYPE", e);
		}
		return factory;
	}

	private static DocumentBuilder newDocumentBuilder(boolean bDisallowDoctype) {
		DocumentBuilderFactory factory = bDisallowDoctype ? _documentBuilderFactoryNoDoctype : _documentBuilderFactory;
		try {
			synchronized (factory) {
				return factory.newDocumentBuilder();
			}
		} catch (ParserConfigurationException e) {
			throw new IllegalStateException("No XML parser", e);
		}
	}
}
