/*
 * Packs an exam, its items, blobs, server info, level pairs and answer symbols into one XML
 * element whose content is a compressed text blob, and unpacks it again. Serialize builds an
 * ExamPackageData tree and passes it to Encode, which deflates its UTF-8 XML text and
 * Base64-encodes it; the result is wrapped in a CDATA section under an ExamPackage element.
 * Deserialize reverses this: Decode inflates and parses the CDATA text into a fresh DOM, and each
 * section is read back through the factory or through the matching type's own Deserialize. The
 * getters return the held lists themselves, not copies, so callers work on the package's live
 * lists.
 */
package kr.lanleria.neotest5.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.command.CCommandLevelSelect;
import kr.lanleria.neotest5.common.Base64;
import kr.lanleria.neotest5.common.CAnswerSymbol;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CExamPackage implements IXmlSerializable {
    /**
     * Entries are CItem objects; Serialize casts each one to CItem and writes it under ItemList.
     */
    List _listItem = new ArrayList();
    /**
     * Entries must be CBlob objects; they are written under BlobList and rebuilt through the
     * factory's CreateBlobByXml.
     */
    List _listBlob = new ArrayList();
    /**
     * Must be set before Serialize, which calls its Serialize unconditionally; Deserialize
     * replaces it with the item the factory builds from the Exam node.
     */
    CExam _exam;
    CServerInfo _serverInfo = new CServerInfo();
    /**
     * Entries are CCommandLevelSelect.CLevelPair objects, cast as such in Serialize.
     */
    List _listLevelPair = new ArrayList();
    /**
     * Entries are CAnswerSymbol objects, cast as such in Serialize.
     */
    List _listAnswerSymbol = new ArrayList();

    public List get_listItem() {
        return _listItem;
    }

    public List get_listBlob() {
        return _listBlob;
    }

    public CExam get_exam() {
        return _exam;
    }

    public void set_exam(CExam exam) {
        _exam = exam;
    }

    public CServerInfo get_serverInfo() {
        return _serverInfo;
    }

    public void set_serverInfo(CServerInfo serverInfo) {
        _serverInfo = serverInfo;
    }

    public List get_listLevelPair() {
        return _listLevelPair;
    }

    public void set_listLevelPair(List listLevelPair) {
        _listLevelPair = listLevelPair;
    }

    public List get_listAnswerSymbol() {
        return _listAnswerSymbol;
    }

    public void set_listAnswerSymbol(List listAnswerSymbol) {
        _listAnswerSymbol = listAnswerSymbol;
    }

    public String NodeName() {
        return "ExamPackage";
    }

    /**
     * Builds the ExamPackageData tree with its children in this order: ServerInfo, ListLevelPair,
     * ListAnswerSymbol, BlobList, ItemList, Exam. The tree is created in the document but never
     * attached to it; only its encoded text ends up in the returned element.
     */
    public Element Serialize(Document xmlDocument) {
        Element nodeExamPackageData = xmlDocument.createElement("ExamPackageData");
        // The version attribute is written as a fixed value and travels inside the encoded
        // payload.
        nodeExamPackageData.setAttribute("version", "2");
        nodeExamPackageData.appendChild(_serverInfo.Serialize(xmlDocument));

        Element nodeListLevelPair = xmlDocument.createElement("ListLevelPair");
        nodeExamPackageData.appendChild(nodeListLevelPair);

        CCommandLevelSelect.CLevelPair levelPair;

        for (int i = 0; i < _listLevelPair.size(); i++) {
            levelPair = (CCommandLevelSelect.CLevelPair) _listLevelPair.get(i);
            nodeListLevelPair.appendChild(levelPair.Serialize(xmlDocument));
        }

        Element nodeListAnswerSymbol = xmlDocument.createElement("ListAnswerSymbol");
        nodeExamPackageData.appendChild(nodeListAnswerSymbol);

        CAnswerSymbol answerSymbol;

        for (int i = 0; i < _listAnswerSymbol.size(); i++) {
            answerSymbol = (CAnswerSymbol) _listAnswerSymbol.get(i);
            nodeListAnswerSymbol.appendChild(answerSymbol.Serialize(xmlDocument));
        }

        Element nodeBlobList = xmlDocument.createElement("BlobList");
        nodeExamPackageData.appendChild(nodeBlobList);

        CBlob blob;

        for (int i = 0; i < _listBlob.size(); i++) {
            blob = (CBlob) _listBlob.get(i);
            nodeBlobList.appendChild(blob.Serialize(xmlDocument));
        }

        Element nodeItemList = xmlDocument.createElement("ItemList");
        nodeExamPackageData.appendChild(nodeItemList);

        CItem item;

        for (int i = 0; i < _listItem.size(); i++) {
            item = (CItem) _listItem.get(i);
            nodeItemList.appendChild(item.Serialize(xmlDocument));
        }

        // The exam is wrapped in its own Exam element, so Deserialize takes the wrapper's first
        // child as the exam node.
        Element nodeExam = xmlDocument.createElement("Exam");
        nodeExamPackageData.appendChild(nodeExam);

        nodeExam.appendChild(_exam.Serialize(xmlDocument));

        // The returned ExamPackage element holds only this CDATA child, which is what Deserialize
        // expects to find as the first child.
        CDATASection nodeExamPackageCData = xmlDocument.createCDATASection(Encode(nodeExamPackageData));
        Element nodeExamPackage = xmlDocument.createElement(NodeName());
        nodeExamPackage.appendChild(nodeExamPackageCData);

        return nodeExamPackage;
    }

    /**
     * Expects the CDATA section to be the first child of the element. Results are appended to the
     * lists already held, so a reused instance accumulates entries. Any RuntimeException stops the
     * load and is logged, leaving whatever was read up to that point.
     */
    public void Deserialize(CFactory factory, Element xmlElement) {
        try {
            CDATASection nodeExamPackageCData = (CDATASection) xmlElement.getFirstChild();

            // Decode parses into a new Document, so the nodes below belong to a different document
            // than xmlElement.
            Element nodeExamPackageData = Decode(nodeExamPackageCData.getData());

            // These three sections are optional: each one is read only when it is present.
            Element nodeServerInfo = (Element) CXmlJavaUtil.selectSingleNode(nodeExamPackageData, "ServerInfo");
            Element nodeListLevelPair = (Element) CXmlJavaUtil.selectSingleNode(nodeExamPackageData, "ListLevelPair");
            Element nodeListAnswerSymbol = (Element) CXmlJavaUtil.selectSingleNode(nodeExamPackageData,
                                                                                   "ListAnswerSymbol");

            if (nodeServerInfo != null) {
                _serverInfo.Deserialize(factory, nodeServerInfo);
            }

            if (nodeListLevelPair != null) {
                CCommandLevelSelect.CLevelPair levelPair;
                Element node;

                // Each child of the list node is cast to Element, so the list is expected to hold
                // only element children, as Serialize writes them.
                for (int i = 0; i < nodeListLevelPair.getChildNodes().getLength(); i++) {
                    levelPair = new CCommandLevelSelect.CLevelPair();
                    node = (Element) nodeListLevelPair.getChildNodes().item(i);
                    levelPair.Deserialize(factory, node);
                    _listLevelPair.add(levelPair);
                }
            }

            if (nodeListAnswerSymbol != null) {
                CAnswerSymbol answerSymbol;
                Element node;

                for (int i = 0; i < nodeListAnswerSymbol.getChildNodes().getLength(); i++) {
                    answerSymbol = new CAnswerSymbol();
                    node = (Element) nodeListAnswerSymbol.getChildNodes().item(i);
                    answerSymbol.Deserialize(factory, node);
                    _listAnswerSymbol.add(answerSymbol);
                }
            }

            // BlobList, ItemList and Exam are required. When one is absent, the dereference throws
            // a NullPointerException; the catch below logs it, and the load ends with only the
            // earlier sections read.
            Element nodeBlobList = (Element) CXmlJavaUtil.selectSingleNode(nodeExamPackageData, "BlobList");
            Element nodeItemList = (Element) CXmlJavaUtil.selectSingleNode(nodeExamPackageData, "ItemList");

            Element nodeExam = (Element) CXmlJavaUtil.selectSingleNode(nodeExamPackageData, "Exam");

            Element nodeBlob;

            // Blobs and items are built by the factory from their XML, so the factory decides the
            // concrete class of each entry.
            for (int i = 0; i < nodeBlobList.getChildNodes().getLength(); i++) {
                nodeBlob = (Element) nodeBlobList.getChildNodes().item(i);
                _listBlob.add(factory.CreateBlobByXml(nodeBlob));
            }

            Element nodeItem;

            for (int i = 0; i < nodeItemList.getChildNodes().getLength(); i++) {
                nodeItem = (Element) nodeItemList.getChildNodes().item(i);
                _listItem.add(factory.CreateItemByXml(nodeItem));
            }

            Element nodeExamNode = (Element) nodeExam.getFirstChild();

            // The exam node goes through the same item factory as the ItemList entries and is then
            // cast to CExam, so it must describe an exam item.
            _exam = (CExam) factory.CreateItemByXml(nodeExamNode);
        } catch (RuntimeException e) {
            CLoggerDebug.error(e);
        }
    }

    /**
     * Turns an element into compact text: it serializes the element to an XML string, deflates the
     * UTF-8 bytes in zlib format, and Base64-encodes the compressed bytes. Decode undoes these
     * steps in reverse order.
     */
    public String Encode(Element nodeExportFormatData) {
        ByteArrayOutputStream bos = null;
        Deflater compresser = new Deflater();

        try {
            String exportFormatString = CXmlJavaUtil.getXmlString(nodeExportFormatData);

            // Level 9 is Deflater.BEST_COMPRESSION, which trades speed for the smallest output.
            compresser.setLevel(9);

            compresser.setInput(exportFormatString.getBytes("utf8"));

            // Signals the end of input so the deflater can finish the stream.
            compresser.finish();

            byte[] buf;

            // The uncompressed length is only the initial capacity; the stream grows if it needs
            // to.
            bos = new ByteArrayOutputStream(exportFormatString.getBytes("utf8").length);
            // Each deflate call fills at most this 5 MB buffer; the loop writes the filled part
            // and repeats until the deflater reports that it has finished.
            buf = new byte[5 * 1024 * 1024];

            while (!compresser.finished()) {
                int count = compresser.deflate(buf);
                bos.write(buf, 0, count);
            }
        } catch (Exception ex) {
            CLoggerDebug.error(ex);
        } finally {
            try {
                if (bos != null)
                    bos.close();
            } catch (IOException ignored) {
            }
            // end releases the deflater's native memory whether or not compression succeeded.
            compresser.end();
        }

        return new String(Base64.encode(bos.toByteArray()));
    }

    /**
     * Inverse of Encode: Base64-decodes the text, inflates it, and parses the resulting UTF-8 XML
     * into a new DOM, returning its root element.
     */
    public Element Decode(String sBase64) {
        Inflater decompresser = new Inflater();
        Document xmlDocument = null;

        try {
            decompresser.setInput(Base64.decode(sBase64));
            byte[] buf;
            // The compressed length serves only as the starting capacity; the stream grows as
            // inflated bytes arrive.
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Base64.decode(sBase64).length);
            buf = new byte[1024];

            while (!decompresser.finished()) {
                int length = decompresser.inflate(buf);
                // A zero-byte result while the inflater wants more input or a dictionary means the
                // data ended before the stream's end marker. Without this check the loop would
                // spin forever.
                if (length == 0 && (decompresser.needsInput() || decompresser.needsDictionary())) {
                    throw new DataFormatException("Incomplete compressed data");
                }
                bos.write(buf, 0, length);
            }

            DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
            try {
                // Refuses documents that contain a DOCTYPE declaration. If the parser does not
                // support this feature, the failure is only logged and parsing goes ahead.
                domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                CLoggerDebug.error(e.toString());
            }
            // Entity references are kept as reference nodes rather than replaced by their text.
            domFactory.setExpandEntityReferences(false);
            DocumentBuilder builder = domFactory.newDocumentBuilder();

            // A byte order mark at the start of the decoded text is skipped before parsing.
            xmlDocument = builder.parse(new InputSource(new StringReader(new String(bos.toByteArray(), "utf8").replaceFirst("^\\uFEFF", ""))));
        } catch (Exception e) {
            CLoggerDebug.error(e.toString());
        } finally {
            // end frees the inflater's native memory on every path.
            decompresser.end();
        }

        return xmlDocument.getDocumentElement();
    }
}
