/*
 * Packs an export's answer symbols, users, blobs, items and folder items into one ExportFormatData
 * element. It turns that element into a Base64 string of deflated UTF-8 XML and stores it as a
 * CDATA child of the export node, and it reverses this on load. DoSerialize builds the element
 * tree and calls Encode. DoDeserialize calls Decode on the CDATA text and refills the inherited
 * lists and answer-symbol map. The export type and trial flag travel as attributes of the same
 * element, and blobs are loaded before items so each item can be linked to blobs by ID.
 */
package kr.lanleria.neotest5.data;

import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import kr.lanleria.neotest5.common.CAnswerSymbol;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExportFormat3 extends CExportFormat
{
    /**
     * String constants used as export type values; TME is the default given to _eExportType.
     */
    static public class EExportType
    {
        public static final String TMD = "TMD";
        public static final String TME = "TME";
    }
    /**
     * Written as the sExportType attribute and read back with an empty-string default, so a
     * payload without it leaves this empty rather than TME.
     */
    String _eExportType		= EExportType.TME;
    /**
     * Written as the bCreateByTrial attribute; a payload lacking it reads back as true.
     */
    boolean _bCreateByTrial = true;

    public String get_ExportType()
    {
    	return _eExportType;
    }	
    public void set_ExportType(String eExportType)
    {
    	_eExportType = eExportType;
    }		
    public boolean get_bCreateByTrial()
    {
    	return _bCreateByTrial;
    }	
    public void set_bCreateByTrial(boolean bCreateByTrial)
    {
    	_bCreateByTrial = bCreateByTrial;
    }		    

    @Override
    public int Version()
    {
        return 3;
    }


	/**
	 * Writes the element as XML text with an XML declaration, deflates its UTF-8 bytes at best
	 * compression and returns the Base64 text of the compressed bytes. Exceptions inside the try
	 * are logged, not rethrown.
	 */
	public String Encode(Element nodeExportFormatData)
	{

		java.util.zip.Deflater compresser   = null;
		java.io.ByteArrayOutputStream baos  = null;
		StringWriter sw 					= null;
		StreamResult sr 					= null;		
		DOMSource mySourceXml 				= null;		
		Transformer transformer 			= null;		
		try
		{
		  compresser   = new java.util.zip.Deflater();
		  TransformerFactory transformerFactory = TransformerFactory.newInstance();
		  transformer = transformerFactory.newTransformer();
		  transformer.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "no");				
		  sw 							= new StringWriter();
		  sr 							= new StreamResult(sw);
		  mySourceXml					= new DOMSource(nodeExportFormatData);
		  transformer.transform(mySourceXml, sr);		  	
		  
		  compresser.setLevel(java.util.zip.Deflater.BEST_COMPRESSION);
		  compresser.setInput(sw.toString().getBytes("utf8"));
		  // finish() marks the input complete so the loop below keeps deflating until all
		  // compressed output has been produced.
		  compresser.finish();
		  // The buffer starts at the uncompressed size: for example, 4,000 bytes of XML gives an
		  // initial capacity of 4,000, and it grows if the output needs more.
		  baos  = new java.io.ByteArrayOutputStream(sw.toString().getBytes("utf8").length);
		  
		  byte[] buf2 = new byte[1024];
		  // Each deflate call yields at most 1024 bytes, so looping until finished() drains the
		  // whole compressed stream.
		  while (!compresser.finished()) {
		          int count  = compresser.deflate(buf2);
		          baos.write(buf2, 0, count);
		  }
		 
		} catch (Exception ex) {
			kr.lanleria.neotest5.logger.CLoggerDebug.error(ex);
		} finally {
			// end() releases the Deflater's native memory whether or not compression succeeded.
			if (compresser != null) compresser.end();
			try{baos.close();}catch (java.io.IOException e) {}
		}

		return new String(kr.lanleria.neotest5.common.Base64.encode(baos.toByteArray()));
      }
 
      
    /**
     * Reverses Encode by Base64-decoding, inflating, removing a leading byte-order mark and
     * parsing the UTF-8 XML, then returns the document's root element. Any failure is logged and
     * rethrown as a RuntimeException.
     */
    public Element Decode(String  sBase64)
    {
    	java.util.zip.Inflater decompresser = null;
    	byte[] buf ;
    	int length;
    	Document xmlDocument = null;
    	
    	try
    	{
    		decompresser = new java.util.zip.Inflater();

        	decompresser.setInput(kr.lanleria.neotest5.common.Base64.decode(sBase64));
        	
  		    java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream(kr.lanleria.neotest5.common.Base64.decode(sBase64).length);
  		    
  		    buf = new byte[1024];
  		    
  		    while (!decompresser.finished()) {
  		              length = decompresser.inflate(buf);
  		              // A zero-length inflate while more input or a dictionary is needed means the
  		              // data ended early; throwing here stops the loop from spinning forever.
  		              if (length == 0 && (decompresser.needsInput() || decompresser.needsDictionary()))
  		                  throw new java.util.zip.DataFormatException("Incomplete compressed data");
  		              bos.write(buf, 0, length);
  		    } 
  		    
  		  DocumentBuilderFactory domFactory = DocumentBuilderFactory.newInstance();
  		  // DOCTYPE 및 외부 엔티티 차단
  		  try {
  		      // Rejects any document that carries a DOCTYPE; a parser that does not support this
  		      // feature throws, and that exception is ignored.
  		      domFactory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
  		  } catch (Exception e) {}
  		  domFactory.setExpandEntityReferences(false);
  		  DocumentBuilder builder;

  		    builder = domFactory.newDocumentBuilder();
  		   // replaceFirst removes one U+FEFF only at the very start of the decoded text before it
  		   // is parsed.
  		   xmlDocument = builder.parse(new org.xml.sax.InputSource(new StringReader(new String(bos.toByteArray(), "utf8").replaceFirst("^\\uFEFF", ""))));

    	}catch(Exception e)
    	{
    		kr.lanleria.neotest5.logger.CLoggerDebug.error(e.toString());
    		throw new RuntimeException(e);
    	}
    	finally
    	{
    		if (decompresser != null) decompresser.end();
    	}
    	
		return xmlDocument.getDocumentElement();
  	}
	/**
	 * Builds ExportFormatData under xmlDocument with each collection in its own list element,
	 * encodes it, and appends the encoded text to nodeExportFormat as a CDATA section before
	 * returning that node.
	 */
	public Element DoSerialize(Document  xmlDocument, Element nodeExportFormat)
	{
		Element nodeExportFormatData = xmlDocument.createElement("ExportFormatData");
		nodeExportFormatData.setAttribute("LevelCount", String.valueOf(get_iLevelCount()));

		{
		Element nodeAnswerSymbolList = xmlDocument.createElement("AnswerSymbolList");
		nodeExportFormatData.appendChild(nodeAnswerSymbolList);

		// Only the map's values are written, in the map's iteration order.
		java.util.List AnswerSymbolSet = new java.util.ArrayList(get_setAnswerSymbol().values());
		for(int i = 0; i < AnswerSymbolSet.size(); i++)
		{
			CAnswerSymbol answerSymbol = (CAnswerSymbol)AnswerSymbolSet.get(i);
			nodeAnswerSymbolList.appendChild(answerSymbol.Serialize(xmlDocument));
		}
		}
		{
			Element nodeUserList = xmlDocument.createElement("UserList");
			nodeExportFormatData.appendChild(nodeUserList);
			for(int i = 0; i < _listUser.size(); i++)
			{
				CUser user = (CUser)_listUser.get(i);
				Element  nodeUser = user.Serialize(xmlDocument);
				
				// Login, password, contact and address attributes are stripped from each
				// serialized user, so the export contains none of them.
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
		} // user

		{
			Element nodeBlobList = xmlDocument.createElement("BlobList");
			nodeExportFormatData.appendChild(nodeBlobList);
			for(int i = 0; i < _listBlob.size(); i++)
			{
				CBlob blob = (CBlob)_listBlob.get(i);
				nodeBlobList.appendChild(blob.Serialize(xmlDocument));

			}
		}//blob
		{
			Element nodeItemList = xmlDocument.createElement("ItemList");
			nodeExportFormatData.appendChild(nodeItemList);
			for(int i = 0; i < _listItem.size(); i++)
			{
				CItem item = (CItem)_listItem.get(i);
				nodeItemList.appendChild(item.Serialize(xmlDocument));
			}
		}

		{
			Element nodeFolderItemList = xmlDocument.createElement("FolderItemList");
			nodeExportFormatData.appendChild(nodeFolderItemList);
			for(int i = 0; i < _listFolderItem.size(); i++)
			{
				CFolder.CFolderItem folderItem = (CFolder.CFolderItem)_listFolderItem.get(i);
				nodeFolderItemList.appendChild(folderItem.Serialize(xmlDocument));
			}
		}

		// 여기서부터 ExportType ...
		kr.lanleria.common.utility.CXmlElementUtil.SetAttribute(nodeExportFormatData, "sExportType", _eExportType);
		kr.lanleria.common.utility.CXmlElementUtil.SetAttribute(nodeExportFormatData, "bCreateByTrial", _bCreateByTrial);		

		// Encoding runs after every child and attribute is in place; a later change to
		// nodeExportFormatData would not reach the CDATA text.
		String sEncodeData = Encode(nodeExportFormatData);
	    CDATASection nodeExportFormatCDataSection = xmlDocument.createCDATASection(sEncodeData);		
	    nodeExportFormat.appendChild(nodeExportFormatCDataSection);
		return nodeExportFormat;
	}

	/**
	 * Expects the first child of nodeExportFormat to be the CDATA section written by DoSerialize,
	 * or the cast fails. Decoded entries are added to the existing lists and map rather than
	 * replacing them.
	 */
	public void DoDeserialize(CFactory factory, Element nodeExportFormat)
	{
		CDATASection nodeExportFormatCDataSection = (CDATASection)nodeExportFormat.getFirstChild();
		
		Element nodeExportFormatData = Decode(nodeExportFormatCDataSection.getData());
		
		_eExportType	 = kr.lanleria.common.utility.CXmlElementUtil.GetAttribute(nodeExportFormatData, "sExportType", "");
		_bCreateByTrial  = kr.lanleria.common.utility.CXmlElementUtil.GetAttribute(nodeExportFormatData, "bCreateByTrial", true);		

		// LevelCount must be present: a missing attribute yields an empty string, and parseInt
		// then throws.
		set_iLevelCount(Integer.parseInt(nodeExportFormatData.getAttribute("LevelCount")));

		{
		Element nodeAnswerSymbolList = (Element)kr.lanleria.common.utility.CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "AnswerSymbolList");
		for(int i = 0; i < nodeAnswerSymbolList.getChildNodes().getLength(); i++)
		{
			// Every child is cast to Element, so each list element must hold no text or whitespace
			// nodes.
			Element nodeAnswerSymbol = (Element)nodeAnswerSymbolList.getChildNodes().item(i);
			CAnswerSymbol answerSymbol = new CAnswerSymbol();
			
			answerSymbol.Deserialize(factory, nodeAnswerSymbol);
			
			// Each symbol is stored as both the key and the value.
			get_setAnswerSymbol().put(answerSymbol, answerSymbol);
		}
		}  // 해답
		{
			Element nodeUserList = (Element)kr.lanleria.common.utility.CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "UserList");
			for(int i = 0; i < nodeUserList.getChildNodes().getLength(); i++)
			{
				Element nodeUser = (Element)nodeUserList.getChildNodes().item(i);
				_listUser.add(factory.CreateUserLogin(nodeUser));
			}
		} // User

		java.util.Dictionary dicBlob = new java.util.Hashtable();

		{
			Element nodeBlobList = (Element)kr.lanleria.common.utility.CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "BlobList");
			for(int i = 0; i < nodeBlobList.getChildNodes().getLength(); i++)
			{
				Element nodeBlob = (Element)nodeBlobList.getChildNodes().item(i);
				CBlob blob = factory.CreateBlobByXml(nodeBlob);
				// Blobs are keyed by their ID as a string, and a later blob with an ID already
				// seen is dropped: two entries with ID 7 leave only the first in _listBlob and
				// dicBlob.
				if (!((java.util.Hashtable)dicBlob).containsKey(String.valueOf(blob.get_iBlobID())))
				{
					_listBlob.add(blob);
					dicBlob.put(String.valueOf(blob.get_iBlobID()), blob);
				}
			}
		}
		// blob..

		{
			Element nodeItemList = (Element)kr.lanleria.common.utility.CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "ItemList");
			for(int i = 0; i < nodeItemList.getChildNodes().getLength(); i++)
			{
				Element nodeItem = (Element)nodeItemList.getChildNodes().item(i);
				_listItem.add(factory.CreateItemByXml(nodeItem));   				
			}
		}
		// Runs only after all blobs and items are loaded, so each item is given the full
		// ID-to-blob dictionary.
		for(int i = 0; i < _listItem.size(); i++)
		{
			CItem item = (CItem)_listItem.get(i);
			item.SetBlob(dicBlob);                		
		}

		{
			Element nodeFolderItemList = (Element)kr.lanleria.common.utility.CXmlJavaUtil.selectSingleNode(nodeExportFormatData, "FolderItemList");
			for(int i = 0; i < nodeFolderItemList.getChildNodes().getLength(); i++)
			{
				Element nodeFolderItem = (Element)nodeFolderItemList.getChildNodes().item(i);
				CFolder.CFolderItem folderItem = new CFolder.CFolderItem();

				folderItem.Deserialize(factory, nodeFolderItem);

				if (folderItem != null)
					_listFolderItem.add(folderItem);
			}
		}
		return;
	}
}
