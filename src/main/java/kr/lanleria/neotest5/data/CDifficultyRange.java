/*
 * Holds one difficulty band, an ID with high and low bounds, on top of the certificated difficulty
 * type it extends, and converts it to and from a DifficultyRange XML element whose three
 * attributes Serialize writes and Deserialize reads back.
 */
package kr.lanleria.neotest5.data;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CDifficultyRange extends CCertificatedDifficultyType
{
	int 	_iDifficultyID;
    double  _mHighValue;
    double  _mLowValue;

    public int    get_iDifficultyID() { return _iDifficultyID; }
    public void   set_iDifficultyID(int value) { _iDifficultyID = value; }
    public double get_mHighValue() { return _mHighValue; }
    public void   set_mHighValue(double value) { _mHighValue = value; }
    public double get_mLowValue() { return _mLowValue; }
    public void   set_mLowValue(double value) { _mLowValue = value; }

	public String NodeName() { return "DifficultyRange"; }

	// ISerialize 멤버
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = xmlDocument.createElement( NodeName() );
		xmlElement.setAttribute("iDifficultyID", Integer.toString( get_iDifficultyID()) );
		// The bounds are doubles but keep the attribute names iHighValue and iLowValue;
		// Deserialize reads the same names, so renaming either side breaks the round trip.
		xmlElement.setAttribute("iHighValue", Double.toString( get_mHighValue() ) );
		xmlElement.setAttribute("iLowValue", Double.toString( get_mLowValue() ) );
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		set_iDifficultyID(   Integer.parseInt( xmlElement.getAttribute("iDifficultyID") ) );
        set_mHighValue(  Double.parseDouble( xmlElement.getAttribute("iHighValue") ));
        set_mLowValue(   Double.parseDouble( xmlElement.getAttribute("iLowValue") ));
	}

	/**
	 * Matches on the difficulty ID and the inherited certificated type ID only, so two ranges with
	 * different bounds still count as the same.
	 */
	public boolean Same(CDifficultyRange rangeOther)
	{
		if( _iDifficultyID == rangeOther._iDifficultyID
			 && _iCertificatedDifficultyTypeID ==rangeOther._iCertificatedDifficultyTypeID )
			return true;

		return false;
	}

}
