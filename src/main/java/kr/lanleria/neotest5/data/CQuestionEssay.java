/*
 * Holds an essay question with type code "QE", whose model answer and grading guide are blobs
 * referenced by numeric IDs, plus a nested class for a user's essay answer. The question's XML
 * carries only the IDs. SetBlob later looks each ID up as a decimal-string key in a Hashtable of
 * blobs, and UpdateItemID passes an ID change set to the blobs and copies their new IDs back. Each
 * override calls the CQuestion base first and then adds this type's two blobs.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CQuestionEssay extends CQuestion {
	  /**
	   * Keeps one user's essay as a blob. Unlike the question's blobs, this one is written inline
	   * as a child element of the answer's XML node.
	   */
	  public static class CUserAnswerDataEssay extends CUserAnswerData {

		    int _iBlobUserAnswerEssayID;
		    CBlob _blobUserAnswerEssay;
		    
			public CBlob get_blobUserAnswerEssay() {
				return _blobUserAnswerEssay;
			}
			
			public void set_blobUserAnswerEssay(CBlob userAnswerEssay) {
				this._blobUserAnswerEssay = userAnswerEssay;
			}
			
			public int get_iBlobUserAnswerEssayID() {
				return _iBlobUserAnswerEssayID;
			}
			
			public void set_iBlobUserAnswerEssayID(int blobUserAnswerEssayID) {
				this._iBlobUserAnswerEssayID = blobUserAnswerEssayID;
			}
		    
		    
		    public CUserAnswerDataEssay(CItem.CTypedItemID typedItemID) {
		        super(typedItemID);
		      }
		      
		    public CUserAnswerDataEssay(CFactory factory, Element nodeUserAnswerData) {
		        super(factory, nodeUserAnswerData);
		        this.Deserialize(factory, nodeUserAnswerData);
		      }

		    @Override
	        public Element Serialize(Document xmlDocument) {
		    	Element nodeUserAnswerData = super.Serialize(xmlDocument);
	            // With no blob, neither the ID attribute nor the child element is written.
	            // Deserialize then finds no Blob child and leaves both fields at their defaults.
	            if (null != _blobUserAnswerEssay) {
	            	 nodeUserAnswerData.setAttribute("iBlobUserAnswerEssayID", new StringBuffer( String.valueOf(_iBlobUserAnswerEssayID)).toString());
	            	 nodeUserAnswerData.appendChild(_blobUserAnswerEssay.Serialize(xmlDocument));
	            }

	            return nodeUserAnswerData;
		    	
		    }
	     
	        public void Deserialize(CFactory factory, Element nodeUserAnswerData) {
	        	super.Deserialize(factory, nodeUserAnswerData);
	        	// A Blob child decides everything. When it is present, the ID attribute is read
	        	// and must be numeric, and a fresh blob is built from the factory and filled from
	        	// that child.
	        	Element nodeBlob = (Element)CXmlJavaUtil.selectSingleNode(nodeUserAnswerData, "Blob");
	            if (null != nodeBlob) {
	            	_iBlobUserAnswerEssayID = Integer.parseInt( nodeUserAnswerData.getAttribute("iBlobUserAnswerEssayID"));
	            	_blobUserAnswerEssay = factory.CreateBlobDefault();
	            	_blobUserAnswerEssay.Deserialize(factory, nodeBlob);
	            }

	        }

	        public void SetBlob(Dictionary dicBlob) {
	            // The dictionary is cast to Hashtable, so it must be one. With ID 7 the lookup key
	            // is "7", and a missing key leaves the current blob in place. Unlike the
	            // question's SetBlob, the dictionary's own blob object is stored here.
	            if (((Hashtable)dicBlob).containsKey( new StringBuffer(String.valueOf(_iBlobUserAnswerEssayID)).toString())) {
	        		  _blobUserAnswerEssay  = ((CBlob)dicBlob.get(new StringBuffer(String.valueOf(_iBlobUserAnswerEssayID)).toString()));
	        	  }

	        }

	        public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
	            // Needs an attached blob; the ID is taken from it after the change set has been
	            // applied.
	            _blobUserAnswerEssay.UpdateItemID(itemIDChangeSet);
	            _iBlobUserAnswerEssayID = _blobUserAnswerEssay.get_iBlobID();
	        }
	    
	        public boolean IsEmpty() {
	        	 
	            // A null blob and a blob of length zero both count as no answer.
	            if (null == _blobUserAnswerEssay || _blobUserAnswerEssay.get_iBlobLength() == 0) return true;

	            return false;
	          }
	      
	      };
	      
	
	    public CQuestionEssay() {
	    	
	    }
	    
	    public CQuestionEssay(int iQuestionID ) {
	    	super(iQuestionID);
	    }
		    
		public CQuestionEssay(CFactory factory, Element xmlElement ) {
			super(factory, xmlElement);
		}
		
		/**
		 * IDs of the model-answer and grading-point blobs. They stay 0 until they are set,
		 * deserialized or refreshed by UpdateItemID.
		 */
		int  _iBlobAnswerEssayID = 0 ;
		int  _iBlobGradingPointID = 0;
		
		@Override
		public String  Type() {
			return "QE";
		}
		

		public int get_iBlobAnswerEssayID() {
			return _iBlobAnswerEssayID;
		}
		public void set_iBlobAnswerEssayID(int blobAnswerEssayID) {
			_iBlobAnswerEssayID = blobAnswerEssayID;
		}
		
		public int get_iBlobGradingPointID() {
			return _iBlobGradingPointID;
		}
		public void set_iBlobGradingPointID(int blobGradingPointID) {
			_iBlobGradingPointID = blobGradingPointID;
		}
		
		CBlob _blobAnswerEssay = null;
		public CBlob get_blobAnswerEssay() {
			return _blobAnswerEssay;
		}
		
		public void set_blobAnswerEssay(CBlob answerEssay) {
			_blobAnswerEssay = answerEssay;
		}
		
		CBlob _blobGradingPoint = null;
		
		public CBlob get_blobGradingPoint() {
			return _blobGradingPoint;
		}
		
		public void set_blobGradingPoint(CBlob gradingPoint) {
			_blobGradingPoint = gradingPoint;
		}
		
		  public CItem CreateCloneType() {
		        return new CQuestionEssay();
		      }
		  
		  public CItem Duplicate() {
		        // The cast assumes the base Duplicate returns a CQuestionEssay. Only the answer
		        // blob is deep-copied here, and only when one is present.
		        CQuestionEssay questionEssay = (CQuestionEssay)super.Duplicate();
		        if (this.get_blobAnswerEssay() != null)
		        	questionEssay.set_blobAnswerEssay(this.get_blobAnswerEssay().Duplicate());
		        return questionEssay;
		      }
		  
		  @Override
		    protected boolean DoDoSame(CQuestion questionOther) {
		        // The cast throws ClassCastException unless questionOther is a CQuestionEssay.
		        // Both of this question's blobs must be non-null, because Same is called on them.
		        CQuestionEssay  questionEssayOther = (CQuestionEssay)questionOther;
		        
		        if (this.get_blobAnswerEssay().Same(questionEssayOther.get_blobAnswerEssay()) 
		        		&& this.get_blobGradingPoint().Same(questionEssayOther.get_blobGradingPoint()))
		          return true;
		        
		        return false;
		      }
		  
		  public List ListBlob() {
		        List listBlob = super.ListBlob();
		        // Both blobs are added even when null: the answer first, then the grading point.
		        listBlob.add(_blobAnswerEssay);
		        listBlob.add(_blobGradingPoint);
		        return listBlob;
		      }
		  
		  public List ListEmptyBlobID() {
			  List listEmptyBlobID = super.ListEmptyBlobID();
			  // Both IDs are added as decimal strings, including 0 when they are unset.
			  listEmptyBlobID.add(new StringBuffer(String.valueOf(get_iBlobAnswerEssayID())).toString());
			  listEmptyBlobID.add(new StringBuffer(String.valueOf(get_iBlobGradingPointID())).toString());
		        return listEmptyBlobID;
		      }
		  
		  
		  public void SetBlob(Dictionary dicBlob) {
		        super.SetBlob(dicBlob);
		        // The key is the ID as a decimal string, so ID 12 looks up "12". A found blob is
		        // stored as its Duplicate rather than the dictionary's own object, and an absent
		        // key leaves the field unchanged.
		        if (((Hashtable)dicBlob).containsKey(Integer.toString(_iBlobAnswerEssayID))) {
		          _blobAnswerEssay =((CBlob) dicBlob.get(Integer.toString(_iBlobAnswerEssayID))).Duplicate();
		        }
		        if (((Hashtable)dicBlob).containsKey(Integer.toString(_iBlobGradingPointID))) {
		            _blobGradingPoint= ((CBlob) dicBlob.get(Integer.toString(_iBlobGradingPointID))).Duplicate();
		          }
		        
		      }
		  
		  public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
		        super.UpdateItemID(itemIDChangeSet);
		        if (_blobAnswerEssay != null) {
		        	_blobAnswerEssay.UpdateItemID(itemIDChangeSet);
		        	_iBlobAnswerEssayID = _blobAnswerEssay.get_iBlobID();
		        }
		        if (_blobGradingPoint != null) {
		        	_blobGradingPoint.UpdateItemID(itemIDChangeSet);
		        	_iBlobGradingPointID = _blobGradingPoint.get_iBlobID();
		        }
		      }
		  
		  public Element Serialize(Document xmlDocument) {
		        Element xmlElement = super.Serialize(xmlDocument);
		        // Both IDs are always written, so Deserialize parses them without a check; an
		        // element lacking either attribute makes parseInt throw NumberFormatException.
		        xmlElement.setAttribute("iBlobAnswerEssayID",Integer.toString( _iBlobAnswerEssayID));
		        xmlElement.setAttribute("iBlobGradingPointID",Integer.toString( _iBlobGradingPointID));
		        return xmlElement;
		      }

		      public void Deserialize(CFactory factory, Element xmlElement) {
		        super.Deserialize(factory, xmlElement);
		        _iBlobAnswerEssayID = Integer.parseInt(xmlElement.getAttribute("iBlobAnswerEssayID"));
		        _iBlobGradingPointID = Integer.parseInt(xmlElement.getAttribute("iBlobGradingPointID"));
		      }
		      
		      public CUserAnswerData	CreateUserAnswerData(){
		          return new CUserAnswerDataEssay( this.TypedItemID());
		        }
	  
	  

}
