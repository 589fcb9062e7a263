/*
 * Stores the AJAX payloads of items. Each payload's images are written under the site's current
 * AJAX alias folder. Its XML is then rewritten with download URLs, virtual image paths, resolved
 * negative item IDs and filled zero scores. Next, one NT5_ITEM_AJAX row and one NT5_ITEM_AJAX_ITM
 * row per image are inserted. ItemAjaxUpdate first deletes the image files and rows already stored
 * for every item ID in the input, then reuses ItemAjaxInsert. The base folder pair resolved in the
 * constructor is shared by every call through GetFilePath, and InsertItemAjax is protected and
 * called once per payload, so a subclass can change the row written.
 */
package kr.lanleria.neotest5.dataoperation;

import java.io.File;
import java.io.FileOutputStream;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import kr.lanleria.common.database.CDataReaderUtil;
import kr.lanleria.common.database.CQueryHelper;
import kr.lanleria.common.database.IQueryConnection;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.common.CPathPair;
import kr.lanleria.neotest5.config.CSiteObject;
import kr.lanleria.neotest5.data.CItemAjax;
import kr.lanleria.neotest5.database.CDatabase;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_AJAX;
import kr.lanleria.neotest5.database.table.CNT5_ITEM_AJAX_ITM;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.webext.NTSiteConfig;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class COperationItemAjax implements IOperationItemAjax
{
	CSiteObject _siteObject;
	CPathPair   _pathPair;

	public COperationItemAjax(CSiteObject siteObject)
	{
		_siteObject = siteObject;
		// Physical and virtual base folders for saved images, looked up once from the site's
		// current AJAX path alias; GetFilePath appends two subfolders and the file name to both
		// halves.
		_pathPair = siteObject.get_siteInfo().GetAliasPath(siteObject.get_siteInfo().get_sPathAliasAjaxCurrent());
	}

	// ------------------------------------------------------------
	//  ItemAjaxInsert
	// ------------------------------------------------------------
	public List ItemAjaxInsert(IQueryConnection queryConnection, CDatabase database, List listItemAjax) throws Exception
	{
		List     listItemAjaxID = new ArrayList();
		CPathPair    pathPair;
		Document     xmlDocument;
		Element      nodeItemAttachFile, nodeImage;
		String       iItemID;
		String       sAjaxVal;  
		int          iItemAjaxID;
		NodeList     nodeListItemAttachFile, nodeListImage; 
		LinkedHashMap       dicImage;
		CItemAjax    itemAjax;
		int          iBlobID;
		String       sDownUrl = "";

		// Returns one new ITEM_AJAX_ID per input payload, as strings, in input order; an empty
		// input list gives an empty result and writes nothing.
		for(int i=0; i<listItemAjax.size(); i++)
		{
			// Images are saved to disk before the XML is touched, because the Image rewrite below
			// needs the map from bare file name to saved path that SaveImage returns.
			itemAjax = (CItemAjax)listItemAjax.get(i);
			// 저장 이미지
			dicImage = this.SaveImage(itemAjax);
			// XML 파싱
			xmlDocument = CXmlJavaUtil.GetXmlFromString(itemAjax.get_sAjaxValue());
			// ItemAttachFile
			nodeListItemAttachFile = CXmlJavaUtil.selectNodeList(xmlDocument, "//ItemAttachFile");
			for(int j=0; j<nodeListItemAttachFile.getLength(); j++)
			{
				// ItemAttachFile
				nodeItemAttachFile = (Element)nodeListItemAttachFile.item(j);
				// iBlobID
				iBlobID = CXmlElementUtil.GetAttribute(nodeItemAttachFile, "iBlobID", 0);
				// An ItemAttachFile without an iBlobID attribute gives 0, which is still passed to
				// the lookup, and the result is written as sDownloadURL.
				sDownUrl = database.get_nt5Utility().SELECT_DOWN_URL_FROM_NT5_BLOB_FILE(queryConnection, iBlobID);
				// sDownloadURL
				CXmlElementUtil.SetAttribute(nodeItemAttachFile, "sDownloadURL", sDownUrl);
			}
			// 파일명 PathVirtual 치환
			nodeListImage = CXmlJavaUtil.selectNodeList(xmlDocument, "//Image");
			for(int j=0; j<nodeListImage.getLength(); j++)
			{
				nodeImage = (Element)nodeListImage.item(j);
				String sFileName = CXmlElementUtil.GetAttribute(nodeImage, "sFileName", "");
				// Only names that SaveImage stored are swapped for their virtual URL; other names
				// are written back unchanged. Example: sFileName "a1234567.png" becomes the alias
				// virtual base plus "/12/34/a1234567.png".
				if (dicImage.containsKey(sFileName))
				{
					sFileName = ((CPathPair)dicImage.get(sFileName)).PathVirtual;
				}
				CXmlElementUtil.SetAttribute(nodeImage, "sFileName", sFileName);
			}			

			// AjaxID
			iItemAjaxID = database.get_nt5Utility().GetNextSequence(queryConnection, "ITEM_AJAX_ID");

			iItemID = new StringBuffer().append(itemAjax.get_iItemID()).toString();
			// Both replacements work on the serialized string rather than the DOM, and the item ID
			// replacement runs before the score replacement.
			sAjaxVal = CXmlJavaUtil.getXmlString(xmlDocument);
			sAjaxVal = this.replaceNegaItemIDInXML(queryConnection, database, iItemID, sAjaxVal);
			sAjaxVal = this.replaceZeroPointSourceInXML(queryConnection, database, iItemID, sAjaxVal);

			// INSERT
			InsertItemAjax(queryConnection, database, itemAjax, iItemAjaxID, sAjaxVal);

			// 이미지 INSERT
			int iOrd = 0;
			// Image rows follow the map's insertion order, so ORD is 1 for the first image
			// SaveImage stored, 2 for the next, and so on; they reference the new ITEM_AJAX_ID, so
			// they are written after InsertItemAjax.
			Iterator iterImage = dicImage.keySet().iterator();
			while(iterImage.hasNext())
			{
				String key = (String)iterImage.next();
				pathPair = (CPathPair)dicImage.get(key);

				CNT5_ITEM_AJAX_ITM nt5ItemAjaxItm = new CNT5_ITEM_AJAX_ITM(database.CreateQueryBuilder());
				nt5ItemAjaxItm.set_ITEM_AJAX_ID(iItemAjaxID);
				iOrd++;
				nt5ItemAjaxItm.set_ORD(iOrd);
				nt5ItemAjaxItm.set_FILE_PHY_PATH(pathPair.PathPhysical);
				database.Insert(queryConnection, nt5ItemAjaxItm);
			}

			// 리스트에 추가
			listItemAjaxID.add(new StringBuffer().append(iItemAjaxID).toString());
		}

		return listItemAjaxID;
	}

	// ------------------------------------------------------------
	//  InsertItemAjax
	// ------------------------------------------------------------
	protected void InsertItemAjax(IQueryConnection queryConnection, CDatabase database, CItemAjax itemAjax, int iItemAjaxID, String sXmlValue) throws Exception
	{
		CNT5_ITEM_AJAX nt5ItemAjax = new CNT5_ITEM_AJAX(database.CreateQueryBuilder());
		nt5ItemAjax.set_ITEM_AJAX_ID(iItemAjaxID);
		nt5ItemAjax.set_ITEM_ID(itemAjax.get_iItemID());
		// 인쇄유형명
		nt5ItemAjax.set_PRNT_TP_NM(itemAjax.get_sPrintTypeName());
		// 값
		nt5ItemAjax.set_AJAX_VAL(sXmlValue);
		database.Insert(queryConnection, nt5ItemAjax);
	}

	// ------------------------------------------------------------
	//  ItemAjaxUpdate
	// ------------------------------------------------------------
	public List ItemAjaxUpdate(IQueryConnection queryConnection, CDatabase database, List listItemAjax) throws Exception
	{
	  // Distinct item IDs from the input, in first-seen order; duplicates collapse, so each item's
	  // old data is deleted once and before any new rows exist.
	  LinkedHashMap        dicItemID = new LinkedHashMap();
		Iterator     iterItem;
		String       strItemID;
		int          iItemID;
		int          iItemAjaxIDOld;
		List     listItemAjaxIDOld;
		ResultSet    dr;
		CQueryHelper qh;
		String       strPhysicalPath;
	  File         file;

		// ItemID별 사전 내용에 저장
		for(int i=0; i<listItemAjax.size(); i++)
		{
			dicItemID.put(new StringBuffer().append((((CItemAjax)listItemAjax.get(i))).get_iItemID()).toString(), new StringBuffer().append((((CItemAjax)listItemAjax.get(i))).get_iItemID()).toString());
		}

		// 저장된 정보를 삭제한다.
		iterItem = dicItemID.keySet().iterator();
		while(iterItem.hasNext())
		{
			strItemID = (String)iterItem.next();
			iItemID = Integer.parseInt(new StringBuffer().append(dicItemID.get(strItemID)).toString());

			// 기존 AJAX_ID 목록
			listItemAjaxIDOld = database.get_nt5Utility().SELECT_ITEM_AJAX_ID_FROM_NT5_ITEM_AJAX(queryConnection, iItemID);

			// For each old AJAX row, the image files it lists are deleted first, then its image
			// rows, then the row itself, so child rows go before their parent.
			for(int j=0; j<listItemAjaxIDOld.size(); j++)
			{
				// Image 목록
				iItemAjaxIDOld = new Integer(new StringBuffer().append(listItemAjaxIDOld.get(j)).toString());
				qh = database.get_nt5Select().GetQHItemAjaxItmSelect(iItemAjaxIDOld);
				dr = null;
				try
				{
					dr = qh.ExecuteReader(queryConnection);
					while(dr.next())
					{
					  strPhysicalPath = CDataReaderUtil.GetString(dr, "FILE_PHY_PATH");
					  file = new File(strPhysicalPath);
						// Missing files are skipped, so a path already removed from disk does not
						// stop the row deletes.
						if (file.exists())
						{
						  file.delete();
						}
					}
				}
				finally
				{
					// Closes the command and reader even when reading throws.
					qh.CloseDbObject(qh.get_dbCommand(), dr);
				}
				database.get_nt5Utility().DELETE_NT5_ITEM_AJAX_ITEM(queryConnection, iItemAjaxIDOld);
				database.get_nt5Utility().DELETE_NT5_ITEM_AJAX(queryConnection, iItemAjaxIDOld);
			}
		}
		// 등록
		return this.ItemAjaxInsert(queryConnection, database, listItemAjax);
	}

	// ------------------------------------------------------------
	//  SaveImage
	// ------------------------------------------------------------
	private LinkedHashMap SaveImage(CItemAjax itemAjax)
	{
		// Returns bare file name mapped to CPathPair for each image of the payload, in the order
		// of its image map. Any failure, including a name shorter than five characters in
		// GetFilePath, surfaces as CNTException ItemAjax_Image_Save_Failed.
		try
		{
			LinkedHashMap     dicFilePath = new LinkedHashMap();
			Iterator  iterNameImg;
			File      file;
			CPathPair pathPair;
			String    sFileName; // 경로를 제외한 파일명
			byte[]    value;
			FileOutputStream fos;

			// 이미지를 파일로 저장한다.
			iterNameImg = itemAjax.get_dicImage().keySet().iterator();
			while (iterNameImg.hasNext())
			{
				String key = (String)iterNameImg.next();
				String sTmpDirPath = NTSiteConfig.getEtcValue("/site/etc/attach/@tempAttachPath");
				file  = new File(new StringBuffer().append(sTmpDirPath).append("/").append(key).toString());
				// 전체 경로 처리
				sFileName = key;
				// Keys may carry a path, and only the part after the last slash names the stored
				// file; a slash at index 0 is not counted, so "/x.png" is kept whole. Two keys
				// with the same bare name share one map entry, the later path pair replacing the
				// earlier one.
				if (key.indexOf("/") > 0) sFileName = key.substring(key.lastIndexOf("/")+1);

				pathPair = this.GetFilePath(sFileName);
				// A file named by the key in the temp attach folder is moved into place, replacing
				// any earlier copy at the target; otherwise the bytes held in the payload are
				// written there.
				if (file.exists())
				{
					// 저장된 파일이 있을경우 삭제하고 옮긴다
					File cp;
					cp = new File(pathPair.PathPhysical);
					if( cp.exists() ) cp.delete();
					file.renameTo( cp );
				}
				else
				{
					value = (byte[])itemAjax.get_dicImage().get(key);
					fos = null;

					try
					{
						fos = new FileOutputStream(pathPair.PathPhysical);
						fos.write(value);
					}
					catch(Exception ex)
					{
						CLoggerDebug.error(ex.toString());
						// Logged and rethrown here, then wrapped by the outer catch.
						throw ex;
					}
					finally
					{
						try
						{
							fos.close();
						}
						catch(Exception ex)
						{

						}
					}
				}

				dicFilePath.put(sFileName, pathPair);
			}
			return dicFilePath;
		}
		catch (Exception ex)
		{
			throw new CNTException("ItemAjax_Image_Save_Failed");
		}
	}

	// ------------------------------------------------------------
	//  GetFilePath
	// ------------------------------------------------------------
	// 경로 규칙 : 설정폴더 / 파일명[1..2] / 파일명[3..4] / 파일명
	private CPathPair GetFilePath(String sFileName)
	{
		// Example: "a1234567.png" under base P and virtual base V gives P/12/34/a1234567.png and
		// V/12/34/a1234567.png. Characters 1-2 and 3-4 pick the folders and character 0 is
		// skipped, so names under five characters throw StringIndexOutOfBoundsException.
		String   sPathPhysical;
		String   sPathVirtual;
	  File     directory;

		// 실제 경로
		sPathPhysical = new StringBuffer().append(_pathPair.PathPhysical).append(File.separator).append(sFileName.substring(1, 3)).append(File.separator).append(sFileName.substring(3, 5)).toString();
		// 가상 경로
		sPathVirtual = new StringBuffer().append(_pathPair.PathVirtual).append("/").append(sFileName.substring(1, 3)).append("/").append(sFileName.substring(3, 5)).toString();

		// 실제 디렉토리 생성
		directory = new File(sPathPhysical);
		// Only the physical folders are created here; the caller writes or moves the file itself.
		if (!directory.exists())
		{
			directory.mkdirs();
		}

		return new CPathPair(new StringBuffer().append(sPathPhysical).append(File.separator).append(sFileName).toString(), new StringBuffer().append(sPathVirtual).append("/").append(sFileName).toString());
	}
	
	/**
	 * Replaces negative iItemID attribute values in the string; num is the payload's own item ID
	 * as text.
	 */
	private String replaceNegaItemIDInXML(IQueryConnection queryConnection, CDatabase database, String num, String xml) throws Exception{
		CLoggerDebug.debug(new StringBuffer().append( "[xml_org] ").append( xml).toString()); 
		String subject = "iItemID=\"-";
		if( xml.indexOf(subject)>=0 ){
			String key = "iItemID=\"";
			int lenKey = key.length();
			int idxST = 0;
			int idxEN = 0;
			int len=0;
			String[] arrID = null;
			// replaceAll shrinks the text by exactly one subject length only when the subject
			// occurs once, so this branch handles two or more negatives. The candidates are num
			// followed by the PSG_LGRD_ITEM_ID list twice. The loop then walks the first 1+2n
			// iItemID attributes from the start. Example with num "100" and list ["901","902"]:
			// arrID is [100,901,902,901,902], so values 826, 827, -1, -1, -1 become 826, 827, 902,
			// 901, 902.
			if( xml.replaceAll(subject, "").length()!=xml.length()-subject.length())
			{
				java.util.List list = database.get_nt5Utility().SELECT_PSG_LGRD_ITEM_ID(queryConnection, num);
				int size = list.size();
				len = 1+(size*2);
				arrID = new String[len];
				arrID[0] = num;
				int idx = 0;
				for( int i=0;i<2;i++)
				{
					for( int j=0; j<size;j++)
					{
						idx++;
						arrID[idx] = (String)list.get(j);
					}
				}
			}else
			{
				// With exactly one negative, the search starts at it and it takes num; for example
				// iItemID="-5" with num "826" becomes iItemID="826".
				len = 1;
				arrID = new String[len];
				arrID[0] = num;
				idxEN = xml.indexOf(subject);
			}
			key = "iItemID=\"";
			lenKey = key.length();
			for( int i=0; i<len;i++)
			{
				// Each pass takes the next iItemID attribute after the previous closing quote, and
				// non-negative values are written back as they were.
				idxST = xml.indexOf(key, idxEN);
				idxEN = xml.indexOf("\"", idxST+lenKey);
				String id = xml.substring(idxST+lenKey, idxEN);
				if( id.startsWith("-") ) {
					id = arrID[i]; 
				}
				xml = new StringBuffer().append(xml.substring(0, idxST+lenKey)).append(id).append(xml.substring(idxEN)).toString();
			}
		}		
		CLoggerDebug.debug(new StringBuffer().append( "[xml_mod] ").append( xml).toString()); 
		return xml;
		/*
		 * <Grading sEdValue="10" sDataType="IMC" iGrdSrc="2">
			<Point iItemID="826" fPointSource="7.0"/>
			<Point iItemID="827" fPointSource="7.0"/>
			<Point iItemID="-826" fPointSource="7.0"/>
			<Point iItemID="-826" fPointSource="7.0"/>
			<Point iItemID="-827" fPointSource="7.0"/>
			<Point iItemID="-827" fPointSource="7.0"/>
		   </Grading>
		   XML문자열 안에서 iItemID="-" 인 부분들을 
		   PSG_LGRD_ITEM 테이블을 사용해서
		   <Point iItemID="실제값" fPointSource="7.0"/>
		   과 같이 구해서하나씩 순서대로 대체하면서 XML형태로 리턴해준다.
		 */
	}
	
	/**
	 * Fills fPointSource values of "0" or "0.0" with scores looked up for item num.
	 */
	private String replaceZeroPointSourceInXML(IQueryConnection queryConnection, CDatabase database, String num, String xml) throws Exception{
		CLoggerDebug.debug(new StringBuffer().append( "[xml_org] ").append( xml).toString());
		String sub1_key = "fPointSource=\"0\"";
		String sub2_key = "fPointSource=\"0.0\"";
		if( xml.indexOf(sub1_key)>=0 || xml.indexOf(sub2_key)>=0 ){
			String key = "fPointSource=\"";
			String subject = "iItemID";
			int lenKey = key.length();
			int lenKeyItemID = subject.length();
			int lenSub1Key = sub1_key.length();
			int lenSub2Key = sub2_key.length();
			int idxST = 0;
			int idxEN = 0;
			int len=0;
			String[] arrID = null;
			// Each replaceAll test is false only when its pattern occurs exactly once. The
			// per-point list from SELECT_PSG_LGRD_ITEM_PNT is therefore used unless iItemID occurs
			// once and one zero form occurs once; in that case the single score from
			// SELECT_QST_PNT is used.
			if( (xml.replaceAll(sub1_key, "").length()!=xml.length()-lenSub1Key && xml.replaceAll(sub2_key, "").length()!=xml.length()-lenSub2Key)
				|| xml.replaceAll(subject, "").length()!= xml.length()-lenKeyItemID )
			{
				java.util.List list = database.get_nt5Utility().SELECT_PSG_LGRD_ITEM_PNT(queryConnection, num);
				int size = list.size();
				len = size;
				arrID = new String[len];
				for( int i=0;i<size;i++)
				{
					arrID[i] = (String)list.get(i);
				}
			}
			else{
				String pnt = database.get_nt5Utility().SELECT_QST_PNT(queryConnection, num);
				len = 1;
				arrID = new String[len];
				arrID[0] = pnt;
			}
			key = "fPointSource=\"";
			lenKey = key.length();
			// The i-th fPointSource attribute from the start gets arrID[i] when it is zero, so
			// scores match by position. Example with list ["7.0","5.0","3.0","2.0"]: values 7.0,
			// 7.0, 0.0, 0 become 7.0, 7.0, 3.0, 2.0. In the single-score branch only the first
			// fPointSource attribute is examined.
			for( int i=0; i<len;i++)
			{
				idxST = xml.indexOf(key, idxEN);
				idxEN = xml.indexOf("\"", idxST+lenKey);
				String id = xml.substring(idxST+lenKey, idxEN);
				if( id.equals("0.0") || id.equals("0") ) {
					id = arrID[i];
				}
				xml = new StringBuffer().append(xml.substring(0, idxST+lenKey)).append(id).append(xml.substring(idxEN)).toString();
			}
		}		
		CLoggerDebug.debug(new StringBuffer().append( "[xml_mod] ").append( xml).toString());
		return xml;
		/*
		 * <Grading sEdValue="10" sDataType="IMC" iGrdSrc="2">
			<Point iItemID="826" fPointSource="7.0"/>
			<Point iItemID="828" fPointSource="7.0"/>
			<Point iItemID="829" fPointSource="0.0"/>
			<Point iItemID="830" fPointSource="0.0"/>
		   </Grading>
		   XML문자열 안에서 fPointSource="0.0" 이나 fPointSource="0" 이라고 되어있는 부분들을 존재 문항에 대한 PSG_LGRD_ITEM 테이블 조회값 으로 대체하여서 XML형태로 리턴해준다.
		 */
	}
	
}
