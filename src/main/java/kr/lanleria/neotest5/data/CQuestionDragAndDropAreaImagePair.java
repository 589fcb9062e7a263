/*
 * Links one drag-and-drop area to one image through their two order numbers. The pair is carried
 * through XML attributes, compared with Same and copied with Duplicate.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.ISame;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CQuestionDragAndDropAreaImagePair  implements IXmlSerializable, ISame{

	/**
	 * Order numbers of the area and the image; both stay 0 when the no-argument constructor is
	 * used.
	 */
	int _iOrderArea;
	int _iOrderImage;
	
	public int get_iOrderArea() {
		return _iOrderArea;
	}
	public void set_iOrderArea(int orderArea) {
		_iOrderArea = orderArea;
	}
	
	public int get_iOrderImage() {
		return _iOrderImage;
	}
	public void set_iOrderImage(int orderImage) {
		_iOrderImage = orderImage;
	}
	
	public CQuestionDragAndDropAreaImagePair() {
		
	}
	
	public CQuestionDragAndDropAreaImagePair(int iOrderArea, int iOrderImage) {
		this._iOrderArea = iOrderArea;
		this._iOrderImage = iOrderImage;
	}
	
	public CQuestionDragAndDropAreaImagePair(CFactory factory, Element element ) {
		this.Deserialize(factory, element);
	}

	@Override
	public String NodeName() {
		return "QuestionDragAndDropAreaImagePair"; 
	}
	
	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		// Both values are written as decimal strings, which is the form the Integer.parseInt calls
		// in Deserialize expect.
		CXmlElementUtil.SetAttribute(xmlElement, "iOrderArea", _iOrderArea+"");
		CXmlElementUtil.SetAttribute(xmlElement, "iOrderImage", _iOrderImage+"");
		return xmlElement;
	}
	
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		 // A DOM Element returns an empty string for an absent attribute, so an element missing
		 // either attribute makes parseInt throw NumberFormatException.
		 _iOrderArea = Integer.parseInt(xmlElement.getAttribute("iOrderArea"));
		 _iOrderImage =Integer.parseInt(xmlElement.getAttribute("iOrderImage"));
	}
	
	@Override
	public boolean Same(Object other) {
	      if (other instanceof CQuestionDragAndDropAreaImagePair) {
	        return Same((CQuestionDragAndDropAreaImagePair)other);
	      }
	      return false;
	    }

	    public boolean Same(CQuestionDragAndDropAreaImagePair tOther) {
	    	// Two pairs are the same only when both order numbers match. A pair with swapped
	    	// values, such as 1,2 against 2,1, is not the same.
	    	if(this._iOrderArea == tOther._iOrderArea && 
	    	   this._iOrderImage == tOther._iOrderImage) return true;
	    	
	        return false;
	        
	      }
	    
	    public CQuestionDragAndDropAreaImagePair Duplicate() {

	        return new CQuestionDragAndDropAreaImagePair(_iOrderArea, _iOrderImage);
	    }
}
