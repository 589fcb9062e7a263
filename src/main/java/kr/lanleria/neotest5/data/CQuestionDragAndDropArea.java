/*
 * Models one rectangular drop target of a drag-and-drop question as an SRectangle, which is read
 * from and written to a single XML attribute. IsCorrect scores a user's rectangle by how much of
 * this area it overlaps, and Same and Duplicate work through that same rectangle.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.ISame;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CQuestionDragAndDropArea implements IXmlSerializable, ISame {

	/**
	 * Starts as a zero-sized rectangle at the origin, so Serialize has a value to write before any
	 * rectangle is set.
	 */
	SRectangle _areaRectangle = new SRectangle(0, 0, 0, 0);
	public SRectangle get_areaRectangle() {
		return _areaRectangle;
	}
	public void set_areaRectangle(SRectangle rectangle) {
		this._areaRectangle = rectangle;
	}

	public CQuestionDragAndDropArea() {
		
	}
	
	public CQuestionDragAndDropArea(SRectangle rectangle) {
		this._areaRectangle = rectangle;
	}
	  
	public CQuestionDragAndDropArea(CFactory factory, Element element ) {
		this.Deserialize(factory, element);
	}
	
	@Override
	public String NodeName() {
		return "QuestionAnswerDragAndDropArea"; 
	}
	
	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		CXmlElementUtil.SetAttribute(xmlElement, "areaRectangle", SRectangle.ToString(_areaRectangle));
		return xmlElement;
	}
	
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		// Serialize and Deserialize both use NodeName, so only an element with that exact name
		// passes; any other name throws CNTException.
		if (!this.NodeName().equals(xmlElement.getNodeName())) {
			throw new CNTException("Deserialize_DiffrentNode");
	}
		 // The current rectangle is passed as the fallback value, so an element lacking the
		 // attribute leaves the rectangle as it was.
		 _areaRectangle = SRectangle.FromString(CXmlElementUtil.GetAttribute(xmlElement, 
				"areaRectangle", 
				SRectangle.ToString(_areaRectangle)));
	}
	
	/**
	 * With no overlap this returns false for any ratio, even 0. Otherwise the overlapped share of
	 * this area becomes a whole-number percentage, cut down by the int cast, and is compared with
	 * iMatchRatio. For example, a user rectangle covering the whole area gives 100, which passes
	 * any ratio up to 100.
	 */
	public boolean IsCorrect(SRectangle userAreaRect, int iMatchRatio) {
		
		SRectangle intersectRect = this.get_areaRectangle().Intersect(userAreaRect);
		
		if (0.0 == intersectRect.get_Area()) {
			return false;
		} 
		
		int iPercent =  (int)((intersectRect.get_Area() / this.get_areaRectangle().get_Area())*100.0);
		
		if (iPercent >= iMatchRatio) {
			return true;
		}
		
		return false;
	}
	
	@Override
	public boolean Same(Object other) {
	      if (other instanceof CQuestionDragAndDropArea) {
	        return Same((CQuestionDragAndDropArea)other);
	      }
	      return false;
	    }

	    public boolean Same(CQuestionDragAndDropArea tOther) {
	        return this._areaRectangle.Same(tOther._areaRectangle);
	      }
	    
	    public CQuestionDragAndDropArea Duplicate() {

	        return new CQuestionDragAndDropArea(_areaRectangle);
	    }
}
