/*
 * Describes one exam paper: its schedule, timing, print settings and answering options, plus one
 * child item that refers to the exam's content. Serialize and Deserialize let the CItem base
 * handle its part first, then write or read one attribute per field and a nested exam item
 * element. Duplicate copies the same fields onto the CExam returned by the base Duplicate, and
 * DoSame compares them field by field. UpdateItemID and UpdateFolderItemLink run the base step,
 * then pass ID remapping and link checks down to the child item.
 */
package kr.lanleria.neotest5.data;

import java.util.Date;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExam extends CItem
{
	// 시험지 컨텐트 아이템
	public static class CExamItem extends CChildItem
	{
		/**
		 * Supplies a new, empty CExamItem as the clone target.
		 */
		protected CChildItem CreateCloneType() { return new CExamItem(); }

		/**
		 * Returning true adds no condition of its own, so the outcome rests on whatever the base
		 * comparison checks around this hook.
		 */
		protected boolean DoSame(CChildItem other)
		{
            return true;
		}

		public String ChildItemType() { return "ExamItem"; }

		/**
		 * The exam item stores nothing beyond the base child-item data, so both hooks are empty.
		 */
		protected void DoSerialize(Document xmlDocument, Element xeChildItem) {}
		protected void DoDeserialize(CFactory factory, Element xeChildItem) {}
	}

	/**
	 * Initialised here so Serialize, DoSame and the NodeName lookup in Deserialize have an object
	 * even on an exam never read from XML; Deserialize replaces it with the item the factory
	 * builds.
	 */
	CExamItem _examItem = new CExamItem();

	Date 	_dStart;				// 시작 일시
	Date 	_dEnd;					// 종료 일시
	Date    _dClose;				// 닫기 일시
	String   _sApplyPrintTypeName;	// 필기 시험지 출력 이름 (참조값)
	String   _sResultPrintTypeName;	// 상세 결과 출력 이름 (참조값)
	int  	_iExamMinute;			// 시험 진행 시간(분)
	int   	_iBlobPackageID;		// 시험지에 연결된 권한 패키지 일련번호
	boolean	_bCoincidenceExam;		// 중복 시험 응시여부
	Date 	_dCoincicenceExamDate;	// 중복 시험 응시 가능 날짜

	boolean	_bNotifyEnd;			// 시험 종료 알림
	boolean _bPause;				// 시험 일시 정지 여부

	int     _iCountToSolve;			// 풀어야할 문제수  ( 과목당 ; 기본: 0 - 시험지 전체 풀이 )
	/**
	 * For example, a value of 3 sets both bits.
	 */
	int     _iExamObject;			// 시험 응시 대상 설정 ;비트값 [필기(값=1), 실기(값=2)]

	/**
	 * Deserialize passes true for these two to CXmlElementUtil.GetAttribute, matching these
	 * initial values.
	 */
	boolean _bPreviousQuestionMove	= true;			// 이전 문제로 이동기능 제어   ( 기본: True - 실행 )
	boolean _bApplyExamInPrint		= true;			// 시험응시에서 답항 기입방식 적용여부   ( 기본: True - 실행 )
    boolean _bQuestionShuffle;   									         // 문제 Shuffle 옵션 
    boolean _bQuestionAnswerShuffle;											// 문제 항목 Shuffle 옵션	
	boolean _bTempEnd;					// 시험을 임시 종료중인지 여부
	String _eLeftTimeType;				// 남은 시간 표시 유형 (전체표시,과목별표시)

	// 필드 정의 --------------------------------------------------------------------

    public CExamItem get_childItem() { return _examItem; }
    public void      set_childItem(CExamItem value) { _examItem = value; }
    public String    get_sResultPrintTypeName() { return _sResultPrintTypeName; }
    public void      set_sResultPrintTypeName(String value) { _sResultPrintTypeName = value; }
    public boolean   is_bCoincidenceExam() { return _bCoincidenceExam; }
    public void      set_bCoincidenceExam(boolean value) { _bCoincidenceExam = value; }
    public boolean   is_bNotifyEnd() { return _bNotifyEnd; }
    public void      set_bNotifyEnd(boolean value) { _bNotifyEnd = value; }
    public boolean   is_bPause() { return _bPause; }
    public void      set_bPause(boolean value) { _bPause = value; }
    public Date      get_dClose() { return _dClose; }
    public void      set_dClose(Date value) { _dClose = value; }
    public Date      get_dCoincicenceExamDate() { return _dCoincicenceExamDate; }
    public void      set_dCoincicenceExamDate(Date value) { _dCoincicenceExamDate = value; }
    public Date      get_dEnd() { return _dEnd; }
    public void      set_dEnd(Date value) { _dEnd = value; }
    public Date      get_dStart() { return _dStart; }
    public void      set_dStart(Date value) { _dStart = value; }
    public int       get_iBlobPackageID() { return _iBlobPackageID; }
    public void      set_iBlobPackageID(int value) { _iBlobPackageID = value; }
    public int       get_iCountToSolve() { return _iCountToSolve; }
    public void      set_iCountToSolve(int value) { _iCountToSolve = value; }
    public int       get_iExamMinute() { return _iExamMinute; }
    public void      set_iExamMinute(int value) { _iExamMinute = value; }
    public int       get_iExamObject() { return _iExamObject; }
    public void      set_iExamObject(int value) { _iExamObject = value; }
    public String    get_sApplyPrintTypeName() { return _sApplyPrintTypeName; }
    public void      set_sApplyPrintTypeName(String value) { _sApplyPrintTypeName = value; }
	public boolean   get_bPreviousQuestionMove() { return _bPreviousQuestionMove; }
	public void      set_bPreviousQuestionMove(boolean value) { _bPreviousQuestionMove = value; }
	public boolean   get_bApplyExamInPrint() { return _bApplyExamInPrint; }
	public void      set_bApplyExamInPrint(boolean value) { _bApplyExamInPrint = value; }
    public boolean   get_bQuestionShuffle() { return _bQuestionShuffle; }
    public void      set_bQuestionShuffle(boolean value) { _bQuestionShuffle = value; }
    public boolean   get_bQuestionAnswerShuffle() { return _bQuestionAnswerShuffle; }
    public void      set_bQuestionAnswerShuffle(boolean value) { _bQuestionAnswerShuffle = value; }
	public boolean   get_bTempEnd() { return _bTempEnd; }
	public void      set_bTempEnd(boolean value) { _bTempEnd = value; }
	public String get_eLeftTimeType() { return _eLeftTimeType; }
	public void      set_eLeftTimeType(String value) { _eLeftTimeType = value; }
	
    public CExam()
    {
    }

    public CExam(int iExamID)
	{
		super(iExamID);
	}

    public CExam(CFactory factory, Element xmlElement)
	{
		super( factory, xmlElement);
	}

	// Clone
	public CItem CreateCloneType() { return new CExam(); }

	// ISerialize 멤버
	public Element Serialize(Document xmlDocument)
	{
		// The base element comes first, so CItem's attributes and CExam's share one element, and
		// the exam item is appended last as its child.
		Element xmlElement = super.Serialize(xmlDocument);

		// Dates use CConvert's default format here and StringToDate in Deserialize, so the two
		// conversions must stay paired.
		xmlElement.setAttribute("dStart", CConvert.DateToString(_dStart));
		xmlElement.setAttribute("dEnd", CConvert.DateToString(_dEnd) );
		xmlElement.setAttribute("dClose", CConvert.DateToString(_dClose) );
		xmlElement.setAttribute("sApplyPrintTypeName", _sApplyPrintTypeName);
		xmlElement.setAttribute("sResultPrintTypeName", _sResultPrintTypeName);
		xmlElement.setAttribute("iExamMinute", Integer.toString(_iExamMinute) );
		xmlElement.setAttribute("iBlobPackageID", Integer.toString(_iBlobPackageID) );
		// These booleans become Y/N through ConvertYN, and Deserialize treats only the exact
		// string Y as true. The flags further down are written and read through CXmlElementUtil
		// instead, so each field must be read the same way it is written.
		xmlElement.setAttribute("bCoincidenceExam", CConvert.ConvertYN(_bCoincidenceExam) );
		xmlElement.setAttribute("dCoincicenceExamDate", CConvert.DateToString(_dCoincicenceExamDate));
		xmlElement.setAttribute("bNotifyEnd", CConvert.ConvertYN(_bNotifyEnd) );
		xmlElement.setAttribute("bPause", CConvert.ConvertYN(_bPause) );
		xmlElement.setAttribute("iCountToSolve", Integer.toString(_iCountToSolve) );
		xmlElement.setAttribute("iExamObject", Integer.toString(_iExamObject) );
		CXmlElementUtil.SetAttribute(xmlElement, "bPreviousQuestionMove", _bPreviousQuestionMove );
		// The attribute is named bApplyInPrint, not after the field; Deserialize reads the same
		// name, so both must change together.
		CXmlElementUtil.SetAttribute(xmlElement, "bApplyInPrint", _bApplyExamInPrint );
		CXmlElementUtil.SetAttribute(xmlElement, "bQuestionShuffle", _bQuestionShuffle );
		CXmlElementUtil.SetAttribute(xmlElement, "bQuestionAnswerShuffle", _bQuestionAnswerShuffle );
		CXmlElementUtil.SetAttribute(xmlElement, "bTempEnd", _bTempEnd );
		CXmlElementUtil.SetAttribute(xmlElement, "eLeftTimeType", _eLeftTimeType );

		xmlElement.appendChild( _examItem.Serialize(xmlDocument) );

		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// The int attributes go through Integer.parseInt, which throws NumberFormatException when
		// one is absent, since DOM getAttribute returns an empty string for a missing attribute.
		super.Deserialize( factory, xmlElement);

		_dStart   				= CConvert.StringToDate(xmlElement.getAttribute("dStart"));	
		_dEnd     				= CConvert.StringToDate(xmlElement.getAttribute("dEnd"));	
		_dClose   				= CConvert.StringToDate(xmlElement.getAttribute("dClose"));	
		_sApplyPrintTypeName   	= xmlElement.getAttribute("sApplyPrintTypeName");
		_sResultPrintTypeName   = xmlElement.getAttribute("sResultPrintTypeName");
		_iExamMinute  			= Integer.parseInt(xmlElement.getAttribute("iExamMinute"));			
		_iBlobPackageID 		= Integer.parseInt(xmlElement.getAttribute("iBlobPackageID"));		
		// Stays false for a missing attribute, for N, and for a lowercase y.
		_bCoincidenceExam 		= "Y".equals(xmlElement.getAttribute("bCoincidenceExam"));			
		_dCoincicenceExamDate	= CConvert.StringToDate(xmlElement.getAttribute("dCoincicenceExamDate"));
		_bNotifyEnd   		 	= "Y".equals(xmlElement.getAttribute("bNotifyEnd"));
		_bPause   			 	= "Y".equals(xmlElement.getAttribute("bPause"));
		_iCountToSolve   	 	= Integer.parseInt(xmlElement.getAttribute("iCountToSolve"));
		_iExamObject		 	= Integer.parseInt(xmlElement.getAttribute("iExamObject"));
		// Unlike the parseInt reads above, these pass an explicit third argument: true for the two
		// options that start on, false for the other flags, and an empty string for the time
		// display type.
		_bPreviousQuestionMove  = CXmlElementUtil.GetAttribute(xmlElement, "bPreviousQuestionMove", true);
		_bApplyExamInPrint  	= CXmlElementUtil.GetAttribute(xmlElement, "bApplyInPrint", true);
		_bQuestionShuffle  		= CXmlElementUtil.GetAttribute(xmlElement, "bQuestionShuffle", false);
		_bQuestionAnswerShuffle = CXmlElementUtil.GetAttribute(xmlElement, "bQuestionAnswerShuffle", false);
		_bTempEnd   			= CXmlElementUtil.GetAttribute(xmlElement, "bTempEnd", false);
		_eLeftTimeType  	 	= CXmlElementUtil.GetAttribute(xmlElement, "eLeftTimeType", "");

        // 시험지 컨텐트 아이템 가져오기
        Element xeExamItem = (Element)CXmlJavaUtil.selectSingleNode( xmlElement, _examItem.NodeName());
        _examItem = (CExamItem)factory.CreateChildItemByXml(xeExamItem);
	}

	protected boolean DoSame(CItem itemOther)
	{
		// Throws ClassCastException if itemOther is not a CExam.
		CExam 	examOther = (CExam)itemOther;

		
		// Dates are compared as text to the second, so 10:00:00.100 and 10:00:00.900 count as
		// equal. Strings are compared null-safely: two nulls match, but null against any value
		// does not. _iBlobPackageID is not compared, so exams that differ only in it are the same.
		if( _examItem.Same(examOther._examItem) 
			&& CConvert.DateToString(_dStart,"yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(examOther._dStart,"yyyy-MM-dd HH:mm:ss"))
			&& CConvert.DateToString(_dEnd,"yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(examOther._dEnd,"yyyy-MM-dd HH:mm:ss"))
			&& CConvert.DateToString(_dClose,"yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(examOther._dClose,"yyyy-MM-dd HH:mm:ss"))
			&& (_sApplyPrintTypeName == null ? examOther._sApplyPrintTypeName == null : _sApplyPrintTypeName.equals(examOther._sApplyPrintTypeName))
			&& (_sResultPrintTypeName == null ? examOther._sResultPrintTypeName == null : _sResultPrintTypeName.equals(examOther._sResultPrintTypeName))
			&& _iExamMinute  == examOther._iExamMinute
			&& _bCoincidenceExam  == examOther._bCoincidenceExam
			&& CConvert.DateToString(_dCoincicenceExamDate, "yyyy-MM-dd HH:mm:ss").equals(CConvert.DateToString(examOther._dCoincicenceExamDate, "yyyy-MM-dd HH:mm:ss"))
			&& _bNotifyEnd   == examOther._bNotifyEnd
			&& _bPause   == examOther._bPause
			&& _iCountToSolve		== examOther._iCountToSolve
			&& _iExamObject			== examOther._iExamObject
			&& _bPreviousQuestionMove	== examOther._bPreviousQuestionMove
			&& _bApplyExamInPrint		== examOther._bApplyExamInPrint
			&& _bQuestionShuffle		== examOther._bQuestionShuffle
			&& _bQuestionAnswerShuffle	== examOther._bQuestionAnswerShuffle
			&& _bTempEnd		== examOther._bTempEnd
			&& (_eLeftTimeType == null ? examOther._eLeftTimeType == null : _eLeftTimeType.equals(examOther._eLeftTimeType))
			)
			return true;

		return false;
	}

    public CItem Duplicate()
    {
        // The cast requires the base Duplicate to return a CExam.
        CExam examDuplicate = (CExam)super.Duplicate();

        // Date fields are assigned by reference, so the copy shares the same mutable Date objects,
        // and setTime on one changes both.
        examDuplicate._dStart			= _dStart;
        examDuplicate._dEnd				= _dEnd;
        examDuplicate._dClose			= _dClose;
        examDuplicate._sApplyPrintTypeName		= _sApplyPrintTypeName;
        examDuplicate._sResultPrintTypeName		= _sResultPrintTypeName;
        examDuplicate._iExamMinute 		= _iExamMinute;
        examDuplicate._iBlobPackageID	= _iBlobPackageID;
		examDuplicate._bCoincidenceExam		= _bCoincidenceExam;
		examDuplicate._dCoincicenceExamDate	= _dCoincicenceExamDate;
		examDuplicate._bNotifyEnd		= _bNotifyEnd;
		examDuplicate._bPause			= _bPause;
		examDuplicate._iCountToSolve	= _iCountToSolve;
		examDuplicate._iExamObject		= _iExamObject;
		examDuplicate._bPreviousQuestionMove		= _bPreviousQuestionMove;
		examDuplicate._bApplyExamInPrint		= _bApplyExamInPrint;
		examDuplicate._bQuestionShuffle			= _bQuestionShuffle;
		examDuplicate._bQuestionAnswerShuffle	= _bQuestionAnswerShuffle;
		examDuplicate._bTempEnd			= _bTempEnd;
		examDuplicate._eLeftTimeType	= _eLeftTimeType;
        // Unlike the dates, the exam item gets its own Duplicate call instead of a shared
        // reference.
        examDuplicate._examItem = (CExamItem)_examItem.Duplicate();

        return examDuplicate;
    }

	public String Type() { return "E"; }

	// CItem 멤버
	// 내부 아이템 참조를 다른 것으로 변경
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		// Base references are remapped first, then the same change set goes to the exam item, so
		// the content it refers to follows the renumbering.
		super.UpdateItemID(itemIDChangeSet);
		_examItem.UpdateItemID( itemIDChangeSet );
	}

	// 아이템 복사 시 연결된 아이템이 같이 복사 되었는지 확인하여 content type 아이템의 _bLink를 설정한다.
	public void UpdateFolderItemLink(CExportFormat exportFormat)
	{
		super.UpdateFolderItemLink( exportFormat );
		// If the export format holds the child's typed item ID, bLink becomes true; otherwise it
		// becomes false, overwriting any earlier value either way.
		if( exportFormat.IsExistFolderItem( _examItem.get_typedItemIDChild()) )
			_examItem.set_bLink(true);
		else
			_examItem.set_bLink(false);
	}

}
