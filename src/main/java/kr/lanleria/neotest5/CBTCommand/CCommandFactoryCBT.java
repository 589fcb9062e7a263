/*
 * Creates command objects for the CBT site, both from an XML command element and through typed
 * factory methods. CreateByXml matches the element's sType attribute against fixed names, builds
 * the matching CBT command, and passes any name it does not match to CCommandFactory.CreateByXml.
 * Exam packaging is routed to CCommandExamPackagingCBT on both paths, through the
 * "CommandExamPackaging" name and through the CreateExamPackaging override. As a result, code
 * written against the base factory gets the CBT version of exam packaging.
 */
package kr.lanleria.neotest5.CBTCommand;

import java.util.List;

import kr.lanleria.neotest5.CBTData.CCBTExamInfo;
import kr.lanleria.neotest5.CBTData.CCBTUpdateKeyInfo;
import kr.lanleria.neotest5.CBTData.CCBTUserAnswerSet;
import kr.lanleria.neotest5.command.CCommand;
import kr.lanleria.neotest5.command.CCommandExamPackaging;
import kr.lanleria.neotest5.command.CCommandFactory;
import kr.lanleria.neotest5.data.CFactory;

import org.w3c.dom.Element;

public class CCommandFactoryCBT extends CCommandFactory {

	
	public CCommandFactoryCBT() {
		super();
	}
	
	/**
	 * Names are compared exactly and case-sensitively. getAttribute returns an empty string for a
	 * missing attribute, which matches none of these names and so falls through to the base
	 * factory.
	 */
	public CCommand CreateByXml(CFactory factory, Element elementCommand) {
		String sType = elementCommand.getAttribute("sType");
		if("CommandCBTPlaceInfoList".equals(sType)) {
			return new CCommandCBTPlaceInfoList(factory, elementCommand);
		}else if("CommandCBTUserInfoList".equals(sType)) {
			return new CCommandCBTUserInfoList(factory, elementCommand);
		}else if("CommandCBTExamInfoList".equals(sType)) {
			return new CCommandCBTExamInfoList(factory, elementCommand);
		}else if("CommandCBTLogin".equals(sType)) {
			return new CCommandCBTLogin(factory, elementCommand);
		}else if("CommandCBTPackageInfoList".equals(sType)) {
			return new CCommandCBTPackageInfoList(factory, elementCommand);
		}else if("CommandCBTLogTimeUpdate".equals(sType)) {
			return new CCommandCBTLogTimeUpdate(factory, elementCommand);
		}else if("CommandCBTWrongInfoListUpdate".equals(sType)) {
			return new CCommandCBTWrongInfoListUpdate(factory, elementCommand);
		}else if("CommandCBTUserAnswerUpdate".equals(sType)) {
			return new CCommandCBTUserAnswerUpdate(factory, elementCommand);
		}else if("CommandExamPackaging".equals(sType)) {
			return new CCommandExamPackagingCBT(factory, elementCommand);
		}else if("CommandCBTServerMessageInfoList".equals(sType)) {
			return new CCommandCBTServerMessageInfoList(factory, elementCommand);
		}else if("CommandCBTServerMessageInfoListResult".equals(sType)) {
			return new CCommandCBTServerMessageInfoListResult(factory, elementCommand);
		}else if("CommandCBTUserAnswerSetUpdate".equals(sType)) {
			return new CCommandCBTUserAnswerSetUpdate(factory, elementCommand);
		}else if("CommandExamOfflinePackagingCBT".equals(sType)) {
			return new CCommandExamOfflinePackagingCBT(factory, elementCommand);
		}else{
			return super.CreateByXml(factory, elementCommand);
		}
	}
	
	/**
	 * Overrides the base creator, so any caller that asks this factory for a packaging command
	 * through the CCommandFactory type gets CCommandExamPackagingCBT.
	 */
	public CCommandExamPackaging CreateExamPackaging(String sSessionKey, int iExamID) {
		return new CCommandExamPackagingCBT(sSessionKey, iExamID);
	}
	
	/**
	 * This creator and the ones after it only call the matching constructor with the given
	 * arguments; they add no checks, so null arguments reach the constructors as they are.
	 */
	public CCommandCBTPlaceInfoList CreateCBTPlaceInfoList(String sSessionKey) {
		return new CCommandCBTPlaceInfoList(sSessionKey);
	}
	
	public CCommandCBTExamInfoList CreateCBTExamInfoList(String sSessionKey, String sPlaceName, int iType) {
		return new CCommandCBTExamInfoList(sSessionKey, sPlaceName, iType);
	}
	
	public CCommandCBTPackageInfoList CreateCBTPackageInfo(String sSessionKey, CCBTExamInfo oCBTExamInfo) {
		return new CCommandCBTPackageInfoList(sSessionKey, oCBTExamInfo);
	}
	
	public CCommandCBTUserInfoList CreateCBTUserInfoList(String sSessionKey, CCBTExamInfo oCBTExamInfo) {
		return new CCommandCBTUserInfoList(sSessionKey, oCBTExamInfo);
	}
	
	public CCommandCBTUserAnswerSetUpdate CreateCBTUserAnswerSetUpdate(String sSessionKey, CCBTUserAnswerSet oUserAnswerSet, boolean bBackup) {
		return new CCommandCBTUserAnswerSetUpdate(sSessionKey, oUserAnswerSet, bBackup);
	}
	
	public CCommandCBTLogTimeUpdate CreateCBTLogTimeUpdate(String sSessionKey, CCBTUpdateKeyInfo oInfo, String sLogType,String sHMS) {
		return new CCommandCBTLogTimeUpdate(sSessionKey, oInfo, sLogType,sHMS);
	}
	
	public CCommandCBTWrongInfoListUpdate CreateCBTWrongInfoListUpdate(String sSessionKey, List listAnswer, CCBTUpdateKeyInfo oInfo) {
		return new CCommandCBTWrongInfoListUpdate(sSessionKey, listAnswer, oInfo);
	}
}
