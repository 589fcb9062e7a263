/*
 * Describes an answer image for a drag-and-drop question: its width, its height, and the CBlob
 * holding the picture together with that blob's numeric ID. Only the ID and the two sizes go to
 * XML. The blob itself comes from the setters or the byte-array constructor, and ToTempID or
 * UpdateItemID copy the blob's ID into the ID field. Same compares the sizes, the ID and the blob,
 * and Duplicate deep-copies the blob.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.ISame;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CQuestionDragAndDropImage implements IXmlSerializable, ISame {
	
	int _iAnswerImageWidth;
	public int get_iAnswerImageWidth() {
		return _iAnswerImageWidth;
	}

	public void set_iAnswerImageWidth(int answerImageWidth) {
		this._iAnswerImageWidth = answerImageWidth;
	}

	int _iAnswerImageHeight;
	public int get_iAnswerImageHeight() {
		return _iAnswerImageHeight;
	}

	public void set_iAnswerImageHeight(int answerImageHeight) {
		this._iAnswerImageHeight = answerImageHeight;
	}
	
	int _iBlobAnswerImageID;
	public int get_iBlobAnswerImageID() {
		return _iBlobAnswerImageID;
	}

	public void set_iBlobAnswerImageID(int blobAnswerImageID) {
		this._iBlobAnswerImageID = blobAnswerImageID;
	}

	CBlob _blobAnswerImage;
	public CBlob get_blobAnswerImage() {
		return _blobAnswerImage;
	}

	public void set_blobAnswerImage(CBlob answerImage) {
		this._blobAnswerImage = answerImage;
	}

	public CQuestionDragAndDropImage() {
		
	}

	/**
	 * Builds and initializes its own CFactory to get a default binary blob, fills it with the
	 * given bytes and labels it image/png. The blob ID stays 0 until ToTempID or UpdateItemID sets
	 * it.
	 */
	public CQuestionDragAndDropImage(int iAnswerImageWidth, int iAnswerImageHeight, byte[] arrayByteAnswerImage ) {
		this._iAnswerImageWidth = iAnswerImageWidth;
		this._iAnswerImageHeight = iAnswerImageHeight;
		
		CFactory factory = new CFactory();
		factory.Initialize();
		this.set_blobAnswerImage(factory.CreateBlobBinaryDefault());
		
		this._blobAnswerImage.SetBinary(arrayByteAnswerImage);
		this._blobAnswerImage.set_sMimeType("image/png");
		  
	}
	
	public CQuestionDragAndDropImage(CFactory factory, Element element ) {
		this.Deserialize(factory, element);
	}

	/**
	 * Does nothing while no blob is attached, so the ID keeps its current value.
	 */
	public void ToTempID() {
		if(this._blobAnswerImage != null ) {
			_iBlobAnswerImageID =  _blobAnswerImage.ToTempID();
		}
	}

	/**
	 * Needs an attached blob. After the blob applies the change set, its new ID replaces the
	 * stored one, so the next Serialize writes the current ID.
	 */
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
		_blobAnswerImage.UpdateItemID(itemIDChangeSet);
		_iBlobAnswerImageID = _blobAnswerImage.get_iBlobID();
	}

	/**
	 * Replaces the content and type of the existing blob and creates none, so a blob must already
	 * be attached.
	 */
	public void SetAnswerImage(byte[] arrayByteImage, String sMimeType) {
		this._blobAnswerImage.SetBinary(arrayByteImage);
		this._blobAnswerImage.set_sMimeType(sMimeType);
	}
	
	@Override
	public boolean Same(Object other) {
	       if (other instanceof CQuestionDragAndDropImage) {
	         return Same((CQuestionDragAndDropImage)other);
	       }
	       return false;
	     }

    public boolean Same(CQuestionDragAndDropImage tOther) {
    	// All four parts must match. This image's blob must not be null, because Same is called on
    	// it.
    	if(this._iBlobAnswerImageID == tOther.get_iBlobAnswerImageID() &&
	    	this._iAnswerImageWidth == tOther.get_iAnswerImageWidth() &&
	    	this._iAnswerImageHeight == tOther._iAnswerImageHeight &&
	    	this._blobAnswerImage.Same(tOther._blobAnswerImage)        
    			) {
    		return true;
    	}
    	
        return false;
        
      }
    
	@Override
	public String NodeName() {
		return "QuestionDragAndDropImage"; 
	}
	
	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = xmlDocument.createElement(NodeName());
		
		CXmlElementUtil.SetAttribute(xmlElement, "iBlobAnswerImageID" , _iBlobAnswerImageID+"");
		CXmlElementUtil.SetAttribute(xmlElement, "iAnswerImageWidth", _iAnswerImageWidth+"");
		CXmlElementUtil.SetAttribute(xmlElement, "iAnswerImageHeight", _iAnswerImageHeight+"");
		
					
		return xmlElement;
	}
	
	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
	
		 // Only the three numbers are read, and the blob stays null. A blob must be attached
		 // before UpdateItemID, SetAnswerImage, Same or Duplicate use it. A missing attribute
		 // makes parseInt throw NumberFormatException.
		 _iBlobAnswerImageID = Integer.parseInt(xmlElement.getAttribute("iBlobAnswerImageID"));
		
		 _iAnswerImageWidth = Integer.parseInt(xmlElement.getAttribute("iAnswerImageWidth"));
		 
		 _iAnswerImageHeight = Integer.parseInt(xmlElement.getAttribute("iAnswerImageHeight"));

	}
	
	
	public CQuestionDragAndDropImage Duplicate() {
		// The copy gets both sizes and a duplicated blob, but its blob ID stays 0 until ToTempID
		// or UpdateItemID sets it from that blob.
		CQuestionDragAndDropImage questionDragAndDropImage = new CQuestionDragAndDropImage();
		
		questionDragAndDropImage._iAnswerImageWidth = this._iAnswerImageWidth;
		questionDragAndDropImage._iAnswerImageHeight = this._iAnswerImageHeight;

		questionDragAndDropImage._blobAnswerImage =  this._blobAnswerImage.Duplicate();
	      
	        
	      return questionDragAndDropImage;
	    }	
}
