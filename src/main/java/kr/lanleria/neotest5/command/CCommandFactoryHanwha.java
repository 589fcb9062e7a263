/*
 * Maps the sType attribute of a command XML element to a command class and builds it with that
 * class's deserialization constructor. Each listed name is matched exactly and case-sensitively.
 * Any other value, including the empty string DOM returns for a missing attribute, falls through
 * to the base CCommandFactory, so these entries take precedence over any base mapping for the same
 * names.
 */
package kr.lanleria.neotest5.command;

import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.logger.CLoggerDebug;

import org.w3c.dom.Element;

/** 명령 생성을 담당한다. */
public class CCommandFactoryHanwha extends CCommandFactory {
    /** xml로부터 명령을 생성 */
    public CCommand CreateByXml(CFactory factory, Element xmlElement) {
        String sTypeValue = xmlElement.getAttribute("sType");
        // Logs every type value at debug level before matching, whatever command it names.
        CLoggerDebug.debug("\nCommandCheckItemLinkedExam >> " + sTypeValue);
        if ("CommandUserAnswerApply".equals(sTypeValue))
            return new CCommandUserAnswerApplyHanwha(factory, xmlElement);
        else if ("CommandUserAnswerApplyFinish".equals(sTypeValue))
            return new CCommandUserAnswerApplyFinishHanwha(factory, xmlElement);
        else if ("CommandLoginSSOHanwha".equals(sTypeValue))
            return new CCommandLoginSSOHanwha(factory, xmlElement);
        else if ("CommandLogin".equals(sTypeValue))
            return new CCommandLoginHanwha(factory, xmlElement);
        else if ("CommandCheckItemLinkedExam".equals(sTypeValue))
            return new CCommandCheckItemLinkedExam(factory, xmlElement);
        else if ("CommandFolderDeleteCheck".equals(sTypeValue))
            return new CCommandFolderDeleteCheck(factory, xmlElement);
        else if ("CommandFolderItemListDeleteCheck".equals(sTypeValue))
        	return new CCommandFolderItemListDeleteCheck(factory, xmlElement);
        else if ("CommandUserAnswerUpdate".equals(sTypeValue))
        	return new CCommandUserAnswerUpdateHanwha(factory, xmlElement);
        else if ("CommandUserAnswerDataInsert".equals(sTypeValue))
        	return new CCommandUserAnswerDataInsertHanwha(factory, xmlElement);
        else if ("CommandExamYear".equals(sTypeValue))
        	return new CCommandExamYearHanwha(factory, xmlElement);
        else if ("CommandItemAjaxListInsert".equals(sTypeValue))
        	return new CCommandItemAjaxListInsertHanwha(factory, xmlElement);
        else if ("CommandItemAjaxListUpdate".equals(sTypeValue))
        	return new CCommandItemAjaxListUpdateHanwha(factory, xmlElement);
        else
            return super.CreateByXml(factory, xmlElement);
    }
}
