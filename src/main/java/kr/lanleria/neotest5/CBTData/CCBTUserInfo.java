/*
 * Flat record of one exam taker's seat, package assignment, identity, timing and wrong-flag data,
 * stored entirely as attributes of a single CBTUserInfo element with no children. Serialize and
 * Deserialize use the same attribute names one-to-one. Adding a field therefore means touching the
 * field, its accessors and both methods.
 */
package kr.lanleria.neotest5.CBTData;

import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.data.CFactory;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CCBTUserInfo implements IXmlSerializable 
{
	 String 				_sRoomID;
	 String 				_sExamneNO;
	 /**
	  * _iSeatNum, _iPackageID and _iPreTestPackageID are the only numeric fields. Deserialize
	  * parses them with Integer.parseInt, so their attributes must hold decimal integers.
	  */
	 int	 				_iSeatNum;
	 int	 				_iPackageID;
	 int            _iPreTestPackageID;
	 /**
	  * The three boolean flags travel as strings through the CConvert.ConvertYN overloads: boolean
	  * to string when writing, string to boolean when reading.
	  */
	 boolean 				_bApply;
	 boolean				_bPreTestApply;
	 String 				_sPhotoURL;
	 String 				_sExamneNm;
	 String 				_sExamneJumin;
	 String 				_sStartHMS;
	 String 				_sEndHMS;
	 boolean 				_bWrong;
	 String 				_sWrongCC;
	 String 				_sWrongMemo;
	 String				_sPlaceName;
	 String				_sRoomName;
	 String 				_sPapName;
	 
	public void set_RoomID(String _sRoomID)
	{
		this._sRoomID = _sRoomID;	
	}
	 
	public String get_RoomID()
	{
		return _sRoomID;	
	}

	public void set_ExamneNO(String _sExamneNO)
	{
		this._sExamneNO = _sExamneNO;	
	}

	public String get_ExamneNO()
	{
		return _sExamneNO;	
	}

	public void set_SeatNum(int _iSeatNum)
	{
		this._iSeatNum = _iSeatNum;	
	}

	public int get_SeatNum()
	{
		return _iSeatNum;	
	}

	public void set_PackageID(int _iPackageID)
	{
		this._iPackageID = _iPackageID;	
	}

	public int get_PackageID()
	{
		return _iPackageID;	
	}
    //예비 테스트 
	public void set_PreTestPackageID(int _iPreTestPackageID)
	{
		this._iPreTestPackageID = _iPreTestPackageID;	
	}

	public int get_PreTestPackageID()
	{
		return _iPreTestPackageID;	
	}

	public void set_Apply(boolean _bApply)
	{
		this._bApply = _bApply;	
	}

	public boolean get_Apply()
	{
		return _bApply;	
	}
	//예비 테스트 유무
	public void set_PreTestApply(boolean _bPreTestApply)
	{
		this._bPreTestApply = _bPreTestApply;	
	}

	public boolean get_PreTestApply()
	{
		return _bPreTestApply;	
	}

	/**
	 * This accessor pair reads and writes _sPhotoURL, which Serialize emits as the PhotoURL
	 * attribute.
	 */
	public void set_PhothURL(String _sPhotoURL)
	{
		this._sPhotoURL = _sPhotoURL;	
	}

	public String get_PhothURL()
	{
		return _sPhotoURL;	
	}

	public void set_ExamneNm(String _sExamneNm)
	{
		this._sExamneNm = _sExamneNm;	
	}

	public String get_ExamneNm()
	{
		return _sExamneNm;	
	}

	public void set_ExamneJumin(String _sExamneJumin)
	{
		this._sExamneJumin = _sExamneJumin;	
	}

	public String get_ExamneJumin()
	{
		return _sExamneJumin;	
	}

	public void set_StartHMS(String _sStartHMS)
	{
		this._sStartHMS = _sStartHMS;	
	}

	public String get_StartHMS()
	{
		return _sStartHMS;	
	}

	public void set_EndHMS(String _sEndHMS)
	{
		this._sEndHMS = _sEndHMS;	
	}

	public String get_EndHMS()
	{
		return _sEndHMS;	
	}

	public void set_Wrong(boolean _bWrong)
	{
		this._bWrong = _bWrong;	
	}

	public boolean get_Wrong()
	{
		return _bWrong;	
	}

	public void set_WrongCC(String _sWrongCC)
	{
		this._sWrongCC = _sWrongCC;	
	}

	public String get_WrongCC()
	{
		return _sWrongCC;	
	}

	public void set_WrongMemo(String _sWrongMemo)
	{
		this._sWrongMemo = _sWrongMemo;	
	}

	public String get_WrongMemo()
	{
		return _sWrongMemo;	
	}
	
	public void set_PlaceName(String _sPlaceName)
	{
		this._sPlaceName = _sPlaceName;	
	}

	public String get_PlaceName()
	{
		return _sPlaceName;	
	}

	public void set_RoomName(String _sRoomName)
	{
		this._sRoomName = _sRoomName;	
	}

	public String get_RoomName()
	{
		return _sRoomName;	
	}

	public void set_PapName(String _sPapName)
	{
		this._sPapName = _sPapName;	
	}

	public String get_PapName()
	{
		return _sPapName;	
	}

	public CCBTUserInfo()
	{
		super();
	}

	/**
	 * The factory constructor fills every field from xmlElement at once; Deserialize does not use
	 * the factory argument.
	 */
	public CCBTUserInfo(CFactory factory, Element xmlElement)
	{
		super();
		Deserialize(factory, xmlElement);
	}

	public String NodeName()
	{
		return "CBTUserInfo";
	}

	/**
	 * String fields are written as they stand. The attribute order here differs from Deserialize,
	 * but DOM attributes are matched by name, so order has no effect.
	 */
	public Element Serialize(Document xmlDocument)
	{
		Element nodeCode = xmlDocument.createElement(NodeName());
		nodeCode.setAttribute("RoomID", _sRoomID);
		nodeCode.setAttribute("ExamneNO", _sExamneNO);
		nodeCode.setAttribute("SeatNum", String.valueOf(_iSeatNum));		
		nodeCode.setAttribute("PackageID", String.valueOf(_iPackageID));
		nodeCode.setAttribute("PreTestPackageID", String.valueOf(_iPreTestPackageID));
		// Apply and PreTestApply are independent flags alongside PackageID and PreTestPackageID;
		// nothing here checks that they agree.
		nodeCode.setAttribute("Apply", CConvert.ConvertYN(_bApply));
		nodeCode.setAttribute("PreTestApply", CConvert.ConvertYN(_bPreTestApply));
		nodeCode.setAttribute("PhotoURL", _sPhotoURL);
		nodeCode.setAttribute("ExamneNm", _sExamneNm);
		nodeCode.setAttribute("ExamneJumin", _sExamneJumin);
		nodeCode.setAttribute("StartHMS", _sStartHMS);
		nodeCode.setAttribute("EndHMS", _sEndHMS);
		nodeCode.setAttribute("WrongMemo", _sWrongMemo);
		nodeCode.setAttribute("WrongCC", _sWrongCC);
		nodeCode.setAttribute("Wrong", CConvert.ConvertYN(_bWrong));
		nodeCode.setAttribute("PlaceName", _sPlaceName );			
		nodeCode.setAttribute("RoomName", _sRoomName );
		nodeCode.setAttribute("PapName", _sPapName );
		return nodeCode;
    }

    public void Deserialize(CFactory factory, Element xmlElement)
    {
    	// ExamneNm and ExamneJumin are read back like the other string attributes.
    	_sRoomID = xmlElement.getAttribute("RoomID");
    	_sExamneNO = xmlElement.getAttribute("ExamneNO");
    	// Numeric attributes are parsed in this order. A bad SeatNum throws before PackageID and
    	// the later fields are touched, leaving the RoomID and ExamneNO fields already updated.
    	_iSeatNum = Integer.parseInt(xmlElement.getAttribute("SeatNum"));
    	_iPackageID = Integer.parseInt(xmlElement.getAttribute("PackageID"));
    	_iPreTestPackageID = Integer.parseInt(xmlElement.getAttribute("PreTestPackageID"));
    	_bApply = CConvert.ConvertYN(xmlElement.getAttribute("Apply"));
    	_bPreTestApply = CConvert.ConvertYN(xmlElement.getAttribute("PreTestApply"));
    	_sPhotoURL = xmlElement.getAttribute("PhotoURL");  
    	_sExamneNm = xmlElement.getAttribute("ExamneNm");
    	_sExamneJumin = xmlElement.getAttribute("ExamneJumin");
    	_sStartHMS = xmlElement.getAttribute("StartHMS");
    	_sEndHMS = xmlElement.getAttribute("EndHMS");
    	_sWrongMemo = xmlElement.getAttribute("WrongMemo");
    	_sWrongCC = xmlElement.getAttribute("WrongCC");
		// Like the other flags, Wrong is decoded by CConvert.ConvertYN, so it accepts whatever
		// string form that method's writing overload produces.
		_bWrong = CConvert.ConvertYN(xmlElement.getAttribute("Wrong"));
		_sPlaceName = xmlElement.getAttribute("PlaceName");
		_sRoomName = xmlElement.getAttribute("RoomName");
		_sPapName = xmlElement.getAttribute("PapName");
    }

    public boolean Same(CCBTUserInfo other)
    {
		return true;
    }
}
