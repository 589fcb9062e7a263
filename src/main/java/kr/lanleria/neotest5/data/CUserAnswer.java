/*
 * Holds one examinee's record for an exam and round-trips it through XML. The record covers IDs,
 * name, status, start and end times, remaining-time settings, shuffle info, a table of per-item
 * answer data keyed by item ID text, and a list of timestamped log lines. Serialize writes the
 * scalar fields as attributes of a "UserAnswer" element, then adds child elements for the answer
 * data, for the logs as CDATA sections, and for the shuffle info when it is non-empty. Deserialize
 * reads the same layout back, using the factory to build each answer entry. SetUserAnswerData and
 * AddLog change the table and list between serializations, and Same compares two records field by
 * field.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Objects;

import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.logger.CLoggerDebug;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

//사용자 응시 정보
public class CUserAnswer implements IXmlSerializable {

    // 임시 사용자 Id 생성
    static int _iUserAnswerTempID = 0;

    /**
     * Decrements the static counter before returning it, so successive calls in one class loader
     * return -1, -2, -3 and so on, and the counter is shared by every instance.
     */
    static int GetNextTempID() {
        return --_iUserAnswerTempID;
    }

    // 사용자 Id
    int _iUserAnswerID;

    public int get_iUserAnswerID() {
        return _iUserAnswerID;
    }

    public void set_iUserAnswerID(int userAnswerID) {
        this._iUserAnswerID = userAnswerID;
    }

    int _iExamID;
    String _sExamineeName;
    String _sExaminee;
    String _sStatus;
    Date _dStart;
    Date _dEnd;
    String _sShuffleInfo;
    long _tsServer;
    /**
     * Keys are the decimal text of each entry's item ID, so item 17 is stored under "17". Values
     * are CQuestion.CUserAnswerData. Deserialize and SetUserAnswerData both build keys this way,
     * so one item never has two entries.
     */
    Hashtable _dicUserAnswerData;
    /**
     * Holds strings only: either "date : message" lines built by AddLog or CDATA text read back by
     * Deserialize.
     */
    ArrayList _listLog;
    String _eLeftTimeType;
    int _iLeftTimeSecond;
    /**
     * Filled only from the iUserAnswerTotCnt attribute in Deserialize, which gives -1 when the
     * attribute is absent. It has no setter, and Serialize and Same do not use it.
     */
    int _iUserAnswerTotCnt;
    String _sExamneIp;

    public Date get_dEnd() {
        return _dEnd;
    }

    public void set_dEnd(Date end) {
        this._dEnd = end;
    }

    /**
     * Returns the table itself rather than a copy, so a caller's changes show up in later
     * Serialize and Same calls.
     */
    public Hashtable get_dicUserAnswerData() {
        return _dicUserAnswerData;
    }

    public void set_dicUserAnswerData(Hashtable userAnswerData) {
        this._dicUserAnswerData = userAnswerData;
    }

    public ArrayList get_listLog() {
        return _listLog;
    }

    public void set_listLog(ArrayList listLog) {
        this._listLog = listLog;
    }

    public Date get_dStart() {
        return _dStart;
    }

    public void set_dStart(Date start) {
        this._dStart = start;
    }

    public int get_iExamID() {
        return _iExamID;
    }

    public void set_iExamID(int examID) {
        this._iExamID = examID;
    }

    public String get_sExaminee() {
        return _sExaminee;
    }

    public void set_sExaminee(String examinee) {
        this._sExaminee = examinee;
    }

    public String get_sExamineeName() {
        return _sExamineeName;
    }

    public void set_sExamineeName(String examineeName) {
        this._sExamineeName = examineeName;
    }

    public String get_sStatus() {
        return _sStatus;
    }

    public void set_sStatus(String status) {
        this._sStatus = status;
    }

    public void set_eLeftTimeType(String eLeftTimeType) {
        this._eLeftTimeType = eLeftTimeType;
    }

    public String get_eLeftTimeType() {
        return _eLeftTimeType;
    }

    /**
     * 종료시간 관련 정보
     */
    public int get_iLeftTimeSecond() {
        return _iLeftTimeSecond;
    }

    public void set_iLeftTimeSecond(int leftTimeSecond) {
        this._iLeftTimeSecond = leftTimeSecond;
    }

    public String get_sShuffleInfo() {
        return _sShuffleInfo;
    }

    public void set_sShuffleInfo(String shuffleInfo) {
        this._sShuffleInfo = shuffleInfo;
    }

    public int get_iUserAnswerTotCnt() {
        return this._iUserAnswerTotCnt;
    }

    public void set_sExamneIp(String sExamneIp) {
        this._sExamneIp = sExamneIp;
    }

    public String get_sExamneIp() {
        return _sExamneIp;
    }

    public CUserAnswer() {
        // Gives each new unsaved record a distinct negative temporary ID from GetNextTempID.
        this(CUserAnswer.GetNextTempID());
    }

    public CUserAnswer(int iUserAnswerID) {
        this._tsServer = 0;
        // The collections start empty so that Serialize, Same and SetUserAnswerData can use them
        // without null checks. The string and date fields stay null until they are set.
        this._dicUserAnswerData = new Hashtable();
        this._listLog = new ArrayList();
        this._iUserAnswerTotCnt = 0;
        this._sExamneIp = "";

        this._iUserAnswerID = iUserAnswerID;
    }

    public CUserAnswer(CFactory factory, Element xmlElement) {
        this._tsServer = 0;
        // The collections must exist before Deserialize runs, because it calls clear() on both of
        // them before filling them.
        this._dicUserAnswerData = new Hashtable();
        this._listLog = new ArrayList();
        this._iUserAnswerTotCnt = 0;
        this._sExamneIp = "";

        this.Deserialize(factory, xmlElement);
    }

    public String NodeName() {
        return "UserAnswer";
    }

    // 전체 객체를 xml로 변환
    public Element Serialize(Document xmlDocument) {
        Element nodeCommand = xmlDocument.createElement(this.NodeName());
        nodeCommand.setAttribute("iUserAnswerID", new StringBuffer(String.valueOf(this._iUserAnswerID)).toString());
        nodeCommand.setAttribute("iExamID", new StringBuffer(String.valueOf(this._iExamID)).toString());
        nodeCommand.setAttribute("sExamineeName", this._sExamineeName);
        nodeCommand.setAttribute("sExaminee", this._sExaminee);
        // String.valueOf turns a null status into the text "null", so a record with no status
        // serializes with that literal.
        nodeCommand.setAttribute("sStatus", new StringBuffer(String.valueOf(this._sStatus)).toString());
        // Both dates are formatted only to the second, so milliseconds do not survive a round
        // trip.
        nodeCommand.setAttribute("dStart", CConvert.DateToString(this._dStart, "yyyy-MM-dd HH:mm:ss"));
        nodeCommand.setAttribute("dEnd", CConvert.DateToString(this._dEnd, "yyyy-MM-dd HH:mm:ss"));
        nodeCommand.setAttribute("sExamneIp", this._sExamneIp);
        CXmlElementUtil.SetAttribute(nodeCommand, "eLeftTimeType", this._eLeftTimeType);
        CXmlElementUtil.SetAttribute(nodeCommand, "iLeftTimeSecond", this._iLeftTimeSecond);

        Element nodeUserAnswerDataList = xmlDocument.createElement("UserAnswerDataList");
        CQuestion.CUserAnswerData userAnswerData = null;
        // Entries are appended in Hashtable iteration order, which follows neither insertion order
        // nor key order, so the child order in the XML can vary.
        for (Iterator i = this._dicUserAnswerData.values().iterator(); i.hasNext();) {
            userAnswerData = (CQuestion.CUserAnswerData) i.next();
            nodeUserAnswerDataList.appendChild(userAnswerData.Serialize(xmlDocument));
        }
        nodeCommand.appendChild(nodeUserAnswerDataList);

        Element nodeLogList = xmlDocument.createElement("LogList");
        // Each log line becomes its own CDATA child in list order, which is what lets Deserialize
        // read them back one per child.
        for (int i = 0; i < this._listLog.size(); i++) {
            String sLog = (String) this._listLog.get(i);
            nodeLogList.appendChild(xmlDocument.createCDATASection(sLog));
        }
        nodeCommand.appendChild(nodeLogList);

        // When shuffle info is null or empty no ShuffleInfo element is written, and Deserialize
        // then leaves _sShuffleInfo as it was.
        if (!CStringUtil.IsNullOrEmpty(this._sShuffleInfo)) {
            Element nodeShuffleInfo = xmlDocument.createElement("ShuffleInfo");
            nodeShuffleInfo.appendChild(xmlDocument.createCDATASection(this._sShuffleInfo));
            nodeCommand.appendChild(nodeShuffleInfo);
        }

        // Builds the whole XML text and writes it to the debug log on every call before returning
        // the element.
        String result = CXmlJavaUtil.getXmlString(nodeCommand);
        CLoggerDebug.debug(result);

        return nodeCommand;
    }

    // xml로 부터 올라온 객체 변환
    public void Deserialize(CFactory factory, Element nodeCommand) {
        // The IDs are required: a missing attribute reads as an empty string, and Integer.parseInt
        // throws NumberFormatException on it.
        this._iUserAnswerID = Integer.parseInt(nodeCommand.getAttribute("iUserAnswerID"));
        this._iExamID = Integer.parseInt(nodeCommand.getAttribute("iExamID"));
        this._sExamineeName = nodeCommand.getAttribute("sExamineeName");
        this._sExaminee = nodeCommand.getAttribute("sExaminee");
        this._sStatus = nodeCommand.getAttribute("sStatus");
        this._dStart = CConvert.StringToDate(nodeCommand.getAttribute("dStart"));
        this._dEnd = CConvert.StringToDate(nodeCommand.getAttribute("dEnd"));
        this._sExamneIp = nodeCommand.getAttribute("sExamneIp");
        // Optional attributes fall back to defaults, so an older element without them loads with a
        // count of -1, type "Absolute" and 0 seconds.
        this._iUserAnswerTotCnt = CXmlElementUtil.GetAttribute(nodeCommand, "iUserAnswerTotCnt", -1);
        this._eLeftTimeType = CXmlElementUtil.GetAttribute(nodeCommand, "eLeftTimeType", "Absolute");
        this._iLeftTimeSecond = CXmlElementUtil.GetAttribute(nodeCommand, "iLeftTimeSecond", 0);

        // The element must have a UserAnswerDataList child. Unlike LogList and ShuffleInfo, no
        // null check is made here.
        Element nodeUserAnswerDataList = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "UserAnswerDataList");
        CQuestion.CUserAnswerData userAnswerData = null;
        Element nodeUserAnswerData;

        this._dicUserAnswerData.clear();
        for (int i = 0; i < nodeUserAnswerDataList.getChildNodes().getLength(); i++) {
            // Every child node is cast to Element, so the list must contain no whitespace text
            // nodes between its entries.
            nodeUserAnswerData = (Element) nodeUserAnswerDataList.getChildNodes().item(i);

            userAnswerData = factory.CreateUserAnswerData(nodeUserAnswerData);
            // Uses the same key as SetUserAnswerData, so if two entries share an item ID the later
            // one replaces the earlier.
            this._dicUserAnswerData.put(new StringBuffer(String.valueOf(userAnswerData.get_typedItemID().get_iItemID())).toString(), userAnswerData);
        }

        // Log 리스트는 Deserialize 시 추가
        this._listLog.clear();
        Element nodeLogList = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "LogList");
        CDATASection nodeLog;
        if (nodeLogList != null) {
            for (int i = 0; i < nodeLogList.getChildNodes().getLength(); i++) {
                // Each LogList child must be a CDATA section, matching what Serialize writes.
                nodeLog = (CDATASection) nodeLogList.getChildNodes().item(i);
                this._listLog.add(nodeLog.getData());
            }
        }

        CDATASection nodeShuffleInfoCData;
        Element nodeShuffleInfo = (Element) CXmlJavaUtil.selectSingleNode(nodeCommand, "ShuffleInfo");
        if (nodeShuffleInfo != null) {
            if (nodeShuffleInfo.hasChildNodes()) {
                // Only the first child is read, and an empty ShuffleInfo element leaves the field
                // unchanged.
                nodeShuffleInfoCData = (CDATASection) nodeShuffleInfo.getFirstChild();
                this._sShuffleInfo = nodeShuffleInfoCData.getData();
            }
        }

    }

    public boolean Same(CUserAnswer other) {
        // Table and log sizes are checked first, so records of different sizes are rejected before
        // any entry is compared.
        if (this._dicUserAnswerData.size() != other._dicUserAnswerData.size()) {
            return false;
        }
        if (this._listLog.size() != other._listLog.size()) {
            return false;
        }

        String key;
        CQuestion.CUserAnswerData i_userAnswerData;

        for (Enumeration i = this._dicUserAnswerData.keys(); i.hasMoreElements();) {
            key = (String) i.nextElement();
            i_userAnswerData = (CQuestion.CUserAnswerData) this._dicUserAnswerData.get(key);

            // Looks up each of this record's keys in the other's table and delegates the entry
            // comparison to CUserAnswerData.Same.
            if (!i_userAnswerData.Same((CQuestion.CUserAnswerData) other._dicUserAnswerData.get(key))) {
                return false;
            }
        }
        int i;

        for (i = 0; i < this._listLog.size(); i++) {
            // Logs compare by position, so the same lines in a different order count as different.
            if (!this._listLog.get(i).equals(other._listLog.get(i))) {
                return false;
            }
        }
        // Dates are compared through their formatted text, so times that differ only in
        // milliseconds count as equal.
        if (this._iUserAnswerID != other._iUserAnswerID || this._iExamID != other._iExamID
            || !Objects.equals(this._sExamineeName, other._sExamineeName) || !Objects.equals(this._sExaminee, other._sExaminee)
            || !Objects.equals(this._sStatus, other._sStatus)
            || !CConvert.DateToString(this._dStart, "yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(other._dStart, "yyyy-MM-dd HH:mm:ss"))
            || !CConvert.DateToString(this._dEnd, "yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(other._dEnd, "yyyy-MM-dd HH:mm:ss"))
            || !Objects.equals(this._eLeftTimeType, other._eLeftTimeType) || this._iLeftTimeSecond != other._iLeftTimeSecond
            || !Objects.equals(this._sShuffleInfo, other._sShuffleInfo) || !Objects.equals(this._sExamneIp, other._sExamneIp)) {

            return false;
        }

        return true;
    }

    // 답변 정보 기록
    public void SetUserAnswerData(CQuestion.CUserAnswerData userAnswerData) {
        // Both branches store under the same key, so the call always inserts or replaces the entry
        // for that item. Setting item 5 twice leaves one entry, the second one.
        if (this._dicUserAnswerData.containsKey(new StringBuffer(String.valueOf(userAnswerData.get_typedItemID().get_iItemID())).toString())) {
            this._dicUserAnswerData.put(new StringBuffer(String.valueOf(userAnswerData.get_typedItemID().get_iItemID())).toString(), userAnswerData);
        } else {
            this._dicUserAnswerData.put(new StringBuffer(String.valueOf(userAnswerData.get_typedItemID().get_iItemID())).toString(), userAnswerData);
        }
    }

    public void AddLog(Date dServerNow, String sLog) {

        // Builds "<formatted server time> : <message>" and appends it. The pattern here uses hh
        // where Serialize and Same use HH.
        String addedLog = CConvert.DateToString(dServerNow, "yyyy-MM-dd hh:mm:ss") + " : " + sLog;

        this._listLog.add(addedLog);
    }

}
