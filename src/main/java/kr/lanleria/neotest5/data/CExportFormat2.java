/*
 * Version 2 export format that packs level count, answer symbols, users, blobs, items and folder
 * items into an ExportFormatData element, then stores it compressed as a single CDATA section of
 * the export element. Encode turns the element into XML text, deflates its UTF-8 bytes and
 * Base64-encodes the result; Decode reverses those steps and parses the text back into an element.
 * DoDeserialize reads the sections in the order they are written and links blobs to items only
 * after all items exist.
 */
package kr.lanleria.neotest5.data;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.Base64;
import kr.lanleria.neotest5.common.CAnswerSymbol;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.xml.sax.InputSource;

public class CExportFormat2 extends CExportFormat
{
    public int Version()
    {
        return 2;
    }

    public String Encode(Element nodeExportFormatData)
    {
        TransformerFactory transformerFactory = TransformerFactory.newInstance();

        ByteArrayOutputStream bos = null;

        Deflater compresser = new Deflater();

        try
        {
            // transform document to string.
            Transformer transformer = transformerFactory.newTransformer();

            // Keeps the XML declaration in the text; Decode's parser accepts it.
            transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");

            StringWriter sw = new StringWriter();
            StreamResult sr = new StreamResult(sw);

            transformer.transform(new DOMSource(nodeExportFormatData), sr);

            compresser.setLevel(Deflater.BEST_COMPRESSION);
            // Compresses the UTF-8 bytes of the XML text, which Decode mirrors by reading its
            // inflated output as UTF-8.
            compresser.setInput(sw.toString().getBytes("utf8"));
            compresser.finish();

            // compress string
            byte[] buf2 = new byte[1024];

            // The buffer starts at the uncompressed size and grows if the output needs more.
            bos = new ByteArrayOutputStream(sw.toString().getBytes("utf8").length);
            // deflate yields at most 1024 bytes per call, so the loop repeats until all output
            // produced after finish() is drained.
            while (!compresser.finished())
            {
                int count = compresser.deflate(buf2);
                bos.write(buf2, 0, count);
            }
        }
        catch (Exception ex)
        {
            CLoggerDebug.error(ex);
        }
        finally
        {
            // end() frees the deflater's native resources; it cannot be used afterwards.
            compresser.end();
            try
            {
                bos.close();
            }
            catch (IOException e)
            {
            }
        }

        // Base64 keeps the compressed bytes printable so they can sit inside a CDATA section.
        return new String(Base64.encode(bos.toByteArray()));
    }

    public Element Decode(String sBase64)
    {
        Inflater decompresser = new Inflater();

        org.w3c.dom.Document xmlDocument = null;

        try
        {
            decompresser.setInput(Base64.decode(sBase64));
            ByteArrayOutputStream bos = new ByteArrayOutputStream(Base64.decode(sBase64).length);

            byte[] buf = new byte[1024];

            while (!decompresser.finished())
            {
                int length = decompresser.inflate(buf);
                // Zero output while the inflater still wants input or a preset dictionary means
                // the stream ended early; throwing here keeps truncated data from looping forever.
                if (length == 0 && (decompresser.needsInput() || decompresser.needsDictionary()))
                {
                    throw new DataFormatException("Incomplete compressed data");
                }
                bos.write(buf, 0, length);
            }

            DocumentBuilderFactory domFactory = DocumentBuilderFactory
                    .newInstance();
            // A DOCTYPE declaration in the decoded text makes parsing fail instead of being
            // processed.
            domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            DocumentBuilder builder = domFactory.newDocumentBuilder();
            // A leading byte-order mark, if present, is stripped before parsing.
            xmlDocument = builder.parse(new InputSource(new StringReader(new String(bos.toByteArray(), "utf8")
                    .replaceFirst("^\\uFEFF", ""))));
        }
        catch (Exception e)
        {
            CLoggerDebug.error(e.toString());
            // Failures are rethrown unchecked, so DoDeserialize never continues without a decoded
            // element.
            throw new RuntimeException(e);
        }
        finally
        {
            decompresser.end();
        }

        return xmlDocument.getDocumentElement();
    }

    public Element DoSerialize(Document xmlDocument, Element nodeExportFormat)
    {
        // All content goes into this detached element, which is never appended to the document;
        // only its encoded text is.
        Element nodeExportFormatData = xmlDocument.createElement("ExportFormatData");

        nodeExportFormatData.setAttribute("LevelCount", String
                .valueOf(get_iLevelCount()));

        Element nodeAnswerSymbolList = xmlDocument.createElement("AnswerSymbolList");
        nodeExportFormatData.appendChild(nodeAnswerSymbolList);
        {
            // Only the table's values are written, in the Hashtable's iteration order.
            List AnswerSymbolSet = new ArrayList(get_setAnswerSymbol().values());
            for (int i = 0; i < AnswerSymbolSet.size(); i++)
            {
                CAnswerSymbol answerSymbol = (CAnswerSymbol) AnswerSymbolSet.get(i);

                nodeAnswerSymbolList.appendChild(answerSymbol.Serialize(xmlDocument));
            }
        }

        Element nodeUserList = xmlDocument.createElement("UserList");
        nodeExportFormatData.appendChild(nodeUserList);
        {
            for (int i = 0; i < _listUser.size(); i++)
            {
                CUser user = (CUser) _listUser.get(i);

                Element nodeUser = user.Serialize(xmlDocument);

                // Login, password and contact attributes are removed from each user's element, so
                // the export carries user records without them.
                nodeUser.removeAttribute("sLoginID");
                nodeUser.removeAttribute("sPassword");
                nodeUser.removeAttribute("sEMail");
                nodeUser.removeAttribute("sCellulerPhone");
                nodeUser.removeAttribute("sOfficePhone");
                nodeUser.removeAttribute("sOfficeName");
                nodeUser.removeAttribute("sAddress");
                nodeUser.removeAttribute("sAddressDetail");
                nodeUser.removeAttribute("sPostCode");

                nodeUserList.appendChild(nodeUser);
            }
        }

        Element nodeBlobList = xmlDocument.createElement("BlobList");
        nodeExportFormatData.appendChild(nodeBlobList);
        {
            for (int i = 0; i < _listBlob.size(); i++)
            {
                CBlob blob = (CBlob) _listBlob.get(i);

                nodeBlobList.appendChild(blob.Serialize(xmlDocument));
            }
        }

        Element nodeItemList = xmlDocument.createElement("ItemList");
        nodeExportFormatData.appendChild(nodeItemList);
        {
            for (int i = 0; i < _listItem.size(); i++)
            {
                CItem item = (CItem) _listItem.get(i);

                nodeItemList.appendChild(item.Serialize(xmlDocument));
            }
        }

        Element nodeFolderItemList = xmlDocument.createElement("FolderItemList");
        nodeExportFormatData.appendChild(nodeFolderItemList);
        {
            for (int i = 0; i < _listFolderItem.size(); i++)
            {
                CFolder.CFolderItem folderItem = (CFolder.CFolderItem) _listFolderItem.get(i);
                nodeFolderItemList.appendChild(folderItem.Serialize(xmlDocument));
            }
        }

        // Packs the finished data element into one compressed Base64 string.
        String sEncodeData = Encode(nodeExportFormatData);

        CDATASection nodeExportFormatCDataSection =
                xmlDocument.createCDATASection(
                        sEncodeData);

        nodeExportFormat.appendChild(nodeExportFormatCDataSection);

        return nodeExportFormat;
    }

    public void DoDeserialize(CFactory factory, Element nodeExportFormat) {

        // The first child must be the CDATA section written by DoSerialize; any other leading
        // node, such as whitespace text, fails this cast.
        CDATASection nodeExportFormatCDataSection =
                (CDATASection) nodeExportFormat.getFirstChild();


        Element nodeExportFormatData = Decode(nodeExportFormatCDataSection.getData());

        // LevelCount must be a valid integer; parseInt throws otherwise and the remaining sections
        // are left unread.
        set_iLevelCount(Integer.parseInt(nodeExportFormatData.getAttribute("LevelCount")));

        Element nodeAnswerSymbolList = (Element) CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "AnswerSymbolList");
        for (int i = 0; i < nodeAnswerSymbolList.getChildNodes().getLength(); i++) {
            Element nodeAnswerSymbol = (Element) nodeAnswerSymbolList.getChildNodes().item(i);

            CAnswerSymbol answerSymbol = new CAnswerSymbol();
            answerSymbol.Deserialize(factory, nodeAnswerSymbol);

            // Each symbol is stored as both key and value, matching DoSerialize, which reads only
            // the values.
            get_setAnswerSymbol().put(answerSymbol, answerSymbol);
        }

        Element nodeUserList = (Element) CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "UserList");
        for (int i = 0; i < nodeUserList.getChildNodes().getLength(); i++) {
            Element nodeUser = (Element) nodeUserList.getChildNodes().item(i);

            // Users are built with CreateUserLogin from elements that lack the attributes removed
            // on export.
            _listUser.add(factory.CreateUserLogin(nodeUser));
        }

        Dictionary dicBlob = new Hashtable();

        Element nodeBlobList = (Element) CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "BlobList");
        for (int i = 0; i < nodeBlobList.getChildNodes().getLength(); i++) {
            Element nodeBlob = (Element) nodeBlobList.getChildNodes().item(i);

            CBlob blob = factory.CreateBlobByXml(nodeBlob);

            // Duplicate blob IDs are dropped: the first blob with a given ID is kept, and later
            // ones are neither listed nor mapped.
            if (!((Hashtable) dicBlob).containsKey(String.valueOf(blob.get_iBlobID()))) {
                _listBlob.add(blob);

                dicBlob.put(String.valueOf(blob.get_iBlobID()), blob);
            }
        }

        Element nodeItemList = (Element) CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "ItemList");
        for (int i = 0; i < nodeItemList.getChildNodes().getLength(); i++) {
            Element nodeItem = (Element) nodeItemList.getChildNodes().item(i);

            _listItem.add(factory.CreateItemByXml(nodeItem));
        }

        // insert blob to item
        for (int i = 0; i < _listItem.size(); i++) {
            // Runs after all items exist, so each item gets the complete, de-duplicated blob
            // table.
            CItem item = (CItem) ((CItem) _listItem.get(i));
            item.SetBlob(dicBlob);
        }

        Element nodeFolderItemList = (Element) CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "FolderItemList");
        for (int i = 0; i < nodeFolderItemList.getChildNodes().getLength(); i++) {
            Element nodeFolderItem = (Element) nodeFolderItemList.getChildNodes().item(i);
            CFolder.CFolderItem folderItem = new CFolder.CFolderItem();
            // Folder items are read directly rather than through the factory, and kept in their
            // written order.
            folderItem.Deserialize(factory, nodeFolderItem);
            if (folderItem != null) {
                _listFolderItem.add(folderItem);
            }
        }
    }

}
