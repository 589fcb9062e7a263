/*
 * Turns a serialized CommandResult element back into the matching result object. CreateByXml reads
 * the sType attribute written by CCommandResult.Serialize and picks the subclass whose constructor
 * parses the element. Data and DataList each serve many payloads, so for those types it also looks
 * at the name of the first child. Every branch builds with the CFactory given at construction, and
 * any type or child name not listed ends in a CNTException with
 * CommandResultFactory_NotSupportType.
 */
package kr.lanleria.neotest5.commandresult;

import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.data.CExportFormat;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Element;

public class CCommandResultFactory {

	/**
	 * Data factory handed to every result constructor and used to create export formats.
	 */
	CFactory _factory;

	public CCommandResultFactory(CFactory factory) {
		_factory = factory;
	}

	/**
	 * Matching is exact and case-sensitive; an element without sType yields an empty string and
	 * falls through to the exception. There is no branch for Error, so a result written with sType
	 * Error is not rebuilt here.
	 */
	public CCommandResult CreateByXml(CFactory factory, Element xmlResult) {
		String sType = xmlResult.getAttribute("sType");

		if ("Value".equals(sType)) {
			return new CCommandResultValue(_factory, xmlResult);
		} else if ("DicValue".equals(sType)) {
			return new CCommandResultDicValue(_factory, xmlResult);
		} else if ("ItemSelect".equals(sType)) {
			return new CCommandResultItemSelect(_factory, xmlResult);
		} else if ("ItemListSelect".equals(sType)) {
			return new CCommandResultItemListSelect(_factory, xmlResult);
		} else if ("BlobListSelect".equals(sType)) {
			return new CCommandResultBlobListSelect(_factory, xmlResult);
		} else if ("TrashListSelect".equals(sType)) {
			return new CCommandResultTrashListSelect(_factory, xmlResult);
		} else if ("Recover".equals(sType)) {
			return new CCommandResultRecover(_factory, xmlResult);
		} else if ("IntList".equals(sType)) {
			return new CCommandResultIntList(_factory, xmlResult);
		} else if ("CData".equals(sType)) {
			return new CCommandResultCData(_factory, xmlResult);

		} else if ("Data".equals(sType)) {
			return CreateByXmlData(xmlResult);

		} else if ("DataList".equals(sType)) {
			return CreatebyXmlDataList(xmlResult);
		} else if ("NoResult".equals(sType)) {
			return new CCommandResultNoResult(_factory, xmlResult);

		} else
			throw new CNTException("CommandResultFactory_NotSupportType");

	}

	private CCommandResult CreateByXmlData(Element xmlResult) {
		// The element must have a first child; that child's name selects the kind of payload.
		String nodeName = xmlResult.getFirstChild().getNodeName();
		// Export formats are versioned: the version attribute, for example "3", picks which
		// CExportFormat the factory creates, that object then reads the element itself, and the
		// result wraps the finished object.
		if ("ExportFormat".equals(nodeName)) {
			Element nodeExportFormat = (Element) xmlResult.getFirstChild();
			String sVersion = nodeExportFormat.getAttribute("version");
			try {
				int iVersion = Integer.parseInt(sVersion);
				CExportFormat exportFormat = _factory
						.CreateExportFormat(iVersion);
				exportFormat.Deserialize(_factory, nodeExportFormat);
				return new CCommandResultData(exportFormat);
			} catch (NumberFormatException nfe) {
				// A missing or non-numeric version, such as "" or "v3", is reported as an
				// unsupported type rather than as a number error.
				throw new CNTException("CommandResultFactory_NotSupportType");
			}
		} else if ("ServerInfo".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("ItemIDChangeSet".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("UserAnswer".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("Folder".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("Code".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("User".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("ListExamAnswerQuestionScore".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else if ("ListExamQuestionAnswer".equals(nodeName)) {
			return new CCommandResultData(_factory, xmlResult);
		} else
			throw new CNTException("CommandResultFactory_NotSupportType");
	}

	private CCommandResult CreatebyXmlDataList(Element xmlResult) {
		// Only the first child's name is checked. Every listed name, including the
		// FolderList/FolderChildrenSelect pair, yields the same generic list result, so the chain
		// acts as a whitelist of accepted list payloads.
		String nodeName = xmlResult.getFirstChild().getNodeName();
		if ("ListAnswerSymbol".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("FolderList".equals(nodeName)
				|| "FolderChildrenSelect".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("CodeList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
			
		} else if ("CategoryList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("ItemIDListSelect".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("LevelPairList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("FolderItemList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("AutoExtractList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);

		} else if ("AutoExtractConditionList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("FolderStatusList".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("ListUser".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else if ("AutoExtract2List".equals(nodeName)) {
			return new CCommandResultList(_factory, xmlResult);
		} else
			throw new CNTException("CommandResultFactory_NotSupportType");

	}

}
