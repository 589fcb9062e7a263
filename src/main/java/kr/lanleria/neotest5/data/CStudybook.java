/*
 * Models a study book item of type "SB": display and print settings, three blobs (two headers and
 * a footer), a list of scored child entries (CStudybookItem) and a list of print layouts
 * (CPrintType), all round-tripped through a DOM element. Serialize and Deserialize keep only the
 * integer blob IDs, so after Deserialize the blob objects stay unset until SetBlob supplies them
 * from a Hashtable keyed by the ID's decimal text, the same text ListEmptyBlobID reports for
 * missing blobs. Duplicate, DoSame and UpdateItemID call methods on all three blob objects, so
 * they need the blobs attached first, through SetBlob or the blob setters.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CStudybook extends CItem {


    /**
     * Child entry carrying a float point value and a list of code IDs; every ID is written and
     * read as integer text inside a CodeList element.
     */
    public static class CStudybookItem extends CChildItem {
        float _iPoint;
        /**
         * After DoDeserialize or Duplicate the entries are Strings, but DoSerialize accepts any
         * element whose string form parses as an int, such as Integer 7 or "7".
         */
        List _listCodeID = new ArrayList();
        
        public CStudybookItem()
        {
            
        }
        public float get_iPoint() {
            return _iPoint;
        }
        public void set_iPoint(float point) {
            _iPoint = point;
        }
        public List get_listCodeID() {
            return _listCodeID;
        }
        public void set_listCodeID(List codeID) {
            _listCodeID = codeID;
        }
        
        /**
         * Builds the entry straight from an XML element through the inherited Deserialize.
         */
        public CStudybookItem(CFactory factory, Element xmlElement){
            Deserialize(factory, xmlElement);
        }
        /**
         * Copies only the point value; the result's code ID list stays empty, unlike Duplicate,
         * which copies both.
         */
        public CStudybookItem CloneContent()
        {
            CStudybookItem studybookItem = CreateItem();
            studybookItem._iPoint = _iPoint;
            return studybookItem;
        }
        /**
         * Factory hook that CloneContent uses to obtain the empty instance it fills.
         */
        protected CStudybookItem CreateItem()
        {
            return new CStudybookItem();
        }

        protected CChildItem CreateCloneType() {
            return new CStudybookItem();
        }
        public String ChildItemType() {
            return "StudybookItem";
     }

        /**
         * Always reports false, so no two entries count as the same through this hook.
         */
        protected boolean DoSame(CChildItem other) {
            
            return false;
        }

        /**
         * The point goes through String.valueOf(float), so 2.5f is written "2.5" and 3f is written
         * "3.0". Each code ID is turned to text and parsed with Integer.parseInt before writing,
         * so "007" comes out as "7", a value like "7.5" throws NumberFormatException, and an empty
         * list still writes an empty CodeList element.
         */
        public void DoSerialize(Document xmlDocument, Element xeChildItem) {
            
            xeChildItem.setAttribute("iPoint", new StringBuffer(String.valueOf(_iPoint)).toString());
         
         Element nodeCodeList = xmlDocument.createElement("CodeList");
         Element nodeCode = null;
         for(int i=0;i<_listCodeID.size();i++)
         {
             int iCodeID = Integer.parseInt(new StringBuffer().append(_listCodeID.get(i)).toString());
             nodeCode = xmlDocument.createElement("Code");
             nodeCode.setAttribute("iCodeID",new StringBuffer(String.valueOf(iCodeID)).toString());
             nodeCodeList.appendChild(nodeCode);
         }
         xeChildItem.appendChild(nodeCodeList);
        }

        /**
         * The iPoint attribute is required: a missing one reads as "" and Float.parseFloat throws
         * NumberFormatException. The CodeList child is used without a null check, so it must be
         * present.
         */
        public void DoDeserialize(CFactory factory, Element xeChildItem) {
            _iPoint = Float.parseFloat(xeChildItem.getAttribute("iPoint"));

            // Clearing first keeps a repeated deserialize from adding the codes on top of the old
            // ones.
            _listCodeID.clear();
            Element nodeCodeList = (Element)CXmlJavaUtil.selectSingleNode(xeChildItem, "CodeList");
            Element nodeCode=null;
            for(int i=0;i<nodeCodeList.getChildNodes().getLength();i++)
            {
                // Every child of CodeList is cast to Element, so whitespace text between Code
                // elements would fail the cast.
                nodeCode = (Element)nodeCodeList.getChildNodes().item(i);
                // Each ID is normalised through an int parse and kept as a String, so
                // iCodeID="012" is stored as "12".
                _listCodeID.add(new StringBuffer(String.valueOf(Integer.parseInt(nodeCode.getAttribute("iCodeID")))).toString());   
            }
        }
        /**
         * Builds the copy through the inherited Duplicate, then sets the point and rebuilds the
         * code list from the string form of each entry, so an Integer entry becomes a String in
         * the copy.
         */
        public CChildItem Duplicate() {
            
            CStudybookItem studybookItemDuplicate = (CStudybookItem) super.Duplicate();
            studybookItemDuplicate._iPoint = _iPoint;
            // Emptying the copy's list first means only this entry's codes end up in it, whatever
            // the base duplication left there.
            studybookItemDuplicate._listCodeID.clear();
            for(int i=0;i<_listCodeID.size();i++)
          {
                 studybookItemDuplicate._listCodeID.add(new StringBuffer().append(_listCodeID.get(i)).toString());
          }
            return studybookItemDuplicate;
        }
    }

    /**
     * Print layout settings written as attributes of a PrintType element, with the free-form
     * layout value kept in a CDATA section under a PrintTypeValue child.
     */
    public static class CPrintType implements IXmlSerializable {
        String _sPrintTypeName;
        String _sViewerType;
        int _iViewerSkinID;
        boolean _bAutoPrintType;
        int _iFormWidth;
        int _iFormHeight;
        String _sContentsArrageType;
        String _sPageNoPositionType;
        String _sPrintTypeValue;
        
        public boolean is_bAutoPrintType() {
            return _bAutoPrintType;
        }
        public void set_bAutoPrintType(boolean autoPrintType) {
            _bAutoPrintType = autoPrintType;
        }
       
        public int get_iFormHeight() {
            return _iFormHeight;
        }
        public void set_iFormHeight(int formHeight) {
            _iFormHeight = formHeight;
        }
        public int get_iFormWidth() {
            return _iFormWidth;
        }
        public void set_iFormWidth(int formWidth) {
            _iFormWidth = formWidth;
        }
        public int get_iViewerSkinID() {
            return _iViewerSkinID;
        }
        public void set_iViewerSkinID(int viewerSkinID) {
            _iViewerSkinID = viewerSkinID;
        }
        public String get_sContentsArrageType() {
            return _sContentsArrageType;
        }
        public void set_sContentsArrageType(String contentsArrageType) {
            _sContentsArrageType = contentsArrageType;
        }
        public String get_sPageNoPositionType() {
            return _sPageNoPositionType;
        }
        public void set_sPageNoPositionType(String pageNoPositionType) {
            _sPageNoPositionType = pageNoPositionType;
        }
        public String get_sPrintTypeName() {
            return _sPrintTypeName;
        }
        public void set_sPrintTypeName(String printTypeName) {
            _sPrintTypeName = printTypeName;
        }
        public String get_sPrintTypeValue() {
            return _sPrintTypeValue;
        }
        public void set_sPrintTypeValue(String printTypeValue) {
            _sPrintTypeValue = printTypeValue;
        }
        public String get_sViewerType() {
            return _sViewerType;
        }
        public void set_sViewerType(String viewerType) {
            _sViewerType = viewerType;
        }
        public String NodeName() {
            return "PrintType";
          }
        /**
         * Booleans are written as Y/N text through CConvert.ConvertYN and integers through
         * String.valueOf. The layout value goes into CDATA, so markup characters inside it stay
         * plain text.
         */
        public Element Serialize(Document xmlDocument) {
            Element nodePrintType = xmlDocument.createElement(NodeName());
            nodePrintType.setAttribute("sPrintTypeName", _sPrintTypeName);
            nodePrintType.setAttribute("sViewerType", _sViewerType);
            nodePrintType.setAttribute("iViewerSkinID", new StringBuffer(String.valueOf(_iViewerSkinID)).toString());
            nodePrintType.setAttribute("bAutoPrintType", CConvert.ConvertYN(_bAutoPrintType));
            nodePrintType.setAttribute("iFormWidth", new StringBuffer(String.valueOf(_iFormWidth)).toString());
            nodePrintType.setAttribute("iFormHeight", new StringBuffer(String.valueOf(_iFormHeight)).toString());
            nodePrintType.setAttribute("sContentsArrageType", _sContentsArrageType);
            nodePrintType.setAttribute("sPageNoPositionType", _sPageNoPositionType);

            
            Element nodePrintTypeValue = xmlDocument.createElement("PrintTypeValue");
            nodePrintType.appendChild(nodePrintTypeValue);
            nodePrintTypeValue.appendChild(xmlDocument.createCDATASection(_sPrintTypeValue));
            
            return nodePrintType;
          }
          /**
           * The three integer attributes must be present and numeric, since getAttribute returns
           * "" for a missing one and Integer.parseInt("") throws; a missing string attribute
           * simply becomes "".
           */
          public void Deserialize(CFactory factory, Element xmlElement) {
              _sPrintTypeName=xmlElement.getAttribute("sPrintTypeName");
              _sViewerType = xmlElement.getAttribute("sViewerType");
              _iViewerSkinID = Integer.parseInt(xmlElement.getAttribute("iViewerSkinID"));
              _bAutoPrintType = CConvert.ConvertYN(xmlElement.getAttribute("bAutoPrintType"));
              _iFormWidth = Integer.parseInt(xmlElement.getAttribute("iFormWidth"));
              _iFormHeight = Integer.parseInt(xmlElement.getAttribute("iFormHeight"));
              _sContentsArrageType = xmlElement.getAttribute("sContentsArrageType");
              _sPageNoPositionType = xmlElement.getAttribute("sPageNoPositionType");
              
              
              Element nodePrintTypeValue = (Element)CXmlJavaUtil.selectSingleNode(xmlElement, "PrintTypeValue");
              // PrintTypeValue must exist and its first child must be a CDATA section; a text node
              // before it fails the cast.
              CDATASection nodePrintTypeValueDataSection = (CDATASection)nodePrintTypeValue.getFirstChild();
              _sPrintTypeValue = nodePrintTypeValueDataSection.getData();
              
          }
    }
    
    /**
     * Blob IDs start at 0 and are what Serialize writes; the blob setters copy the ID from the
     * blob, while the int setters change only the ID and leave any held blob as it is.
     */
    int _iBlobHeaderID1 = 0;
    int _iBlobHeaderID2 = 0;
    int _iBlobFooterID = 0;

    /**
     * Each of these flags is written and read as Y/N text through CConvert.ConvertYN.
     */
    boolean _bMovePrevious;

    boolean _bShuffleAnswerSheet;
    boolean _bShuffleQuestions;
    boolean _bMarkByQuestion;

    boolean _bPrint;
    boolean _bSaveAsHWP;
    int _iNumberVoiceID;
    
    /**
     * Compared with == in DoSame and written through String.valueOf, so 100f is serialized as
     * "100.0".
     */
    float _fTotalPoint;
    String _sDefaultPrintTypeName;
    
    CBlob _blobHeader1;
    CBlob _blobHeader2;
    CBlob _blobFooter;
    
    /**
     * Serialize, Duplicate and UpdateItemID cast each entry of the first list to CStudybookItem,
     * and Serialize casts each entry of the second to CPrintType, so only those types may be
     * added.
     */
    List _listStudybookItem = new ArrayList();
    List _listPrintType = new ArrayList();

    public CBlob get_blobFooter() {
        return _blobFooter;
    }

    /**
     * The argument's ID is read at once, so passing null throws NullPointerException.
     */
    public void set_blobFooter(CBlob footer) {
        _blobFooter = footer;
        _iBlobFooterID = _blobFooter.get_iBlobID();
    }

    public CBlob get_blobHeader1() {
        return _blobHeader1;
    }

    public void set_blobHeader1(CBlob header1) {
        _blobHeader1 = header1;
        _iBlobHeaderID1 = _blobHeader1.get_iBlobID();
    }

    public CBlob get_blobHeader2() {
        return _blobHeader2;
    }

    public void set_blobHeader2(CBlob header2) {
        _blobHeader2 = header2;
        _iBlobHeaderID2 = _blobHeader2.get_iBlobID();
    }

    
    public boolean is_bMarkByQuestion() {
        return _bMarkByQuestion;
    }

    public void set_bMarkByQuestion(boolean markByQuestion) {
        _bMarkByQuestion = markByQuestion;
    }

    public boolean is_bMovePrevious() {
        return _bMovePrevious;
    }

    public void set_bMovePrevious(boolean movePrevious) {
        _bMovePrevious = movePrevious;
    }

    public boolean is_bPrint() {
        return _bPrint;
    }

    public void set_bPrint(boolean print) {
        _bPrint = print;
    }

    public boolean is_bSaveAsHWP() {
        return _bSaveAsHWP;
    }

    public void set_bSaveAsHWP(boolean saveAsHWP) {
        _bSaveAsHWP = saveAsHWP;
    }

    public boolean is_bShuffleAnswerSheet() {
        return _bShuffleAnswerSheet;
    }

    public void set_bShuffleAnswerSheet(boolean shuffleAnswerSheet) {
        _bShuffleAnswerSheet = shuffleAnswerSheet;
    }

    public boolean is_bShuffleQuestions() {
        return _bShuffleQuestions;
    }

    public void set_bShuffleQuestions(boolean shuffleQuestions) {
        _bShuffleQuestions = shuffleQuestions;
    }

    public float get_fTotalPoint() {
        return _fTotalPoint;
    }

    public void set_fTotalPoint(float totalPoint) {
        _fTotalPoint = totalPoint;
    }

    public int get_iBlobFooterID() {
        return _iBlobFooterID;
    }

    /**
     * Changes only the stored ID; a footer blob already held keeps its own ID until set_blobFooter
     * or UpdateItemID syncs them again.
     */
    public void set_iBlobFooterID(int blobFooterID) {
        _iBlobFooterID = blobFooterID;
    }

    public int get_iBlobHeaderID1() {
        return _iBlobHeaderID1;
    }

    public void set_iBlobHeaderID1(int blobHeaderID1) {
        _iBlobHeaderID1 = blobHeaderID1;
    }

    public int get_iBlobHeaderID2() {
        return _iBlobHeaderID2;
    }

    public void set_iBlobHeaderID2(int blobHeaderID2) {
        _iBlobHeaderID2 = blobHeaderID2;
    }

    public int get_iNumberVoiceID() {
        return _iNumberVoiceID;
    }

    public void set_iNumberVoiceID(int numberVoiceID) {
        _iNumberVoiceID = numberVoiceID;
    }

    /**
     * Returns the live list, so changes a caller makes to it show up in Serialize and Duplicate.
     */
    public List get_listPrintType() {
        return _listPrintType;
    }

    public void set_listPrintType(List printType) {
        _listPrintType = printType;
    }

    public List get_listStudybookItem() {
        return _listStudybookItem;
    }

    public void set_listStudybookItem(List studybookItem) {
        _listStudybookItem = studybookItem;
    }

    public String get_sDefaultPrintTypeName() {
        return _sDefaultPrintTypeName;
    }

    public void set_sDefaultPrintTypeName(String defaultPrintTypeName) {
        _sDefaultPrintTypeName = defaultPrintTypeName;
    }

    
    public CStudybook() {
         
    }

    public CStudybook(int iStudybookID) {
        super(iStudybookID);
       
    }

    public CStudybook(CFactory factory, Element xmlElement) {
        super( factory,  xmlElement) ;
    }

    /**
     * Returns an empty CStudybook, which Duplicate casts the inherited Duplicate result to.
     */
    public CItem CreateCloneType() {
        return new CStudybook();
    }

    public String Type() {
        return "SB";
    }

    /**
     * Copies the settings field by field and rebuilds the item list from each item's Duplicate.
     * Every blob must be attached, because each one is duplicated without a null check.
     */
    public CItem Duplicate() {
        CStudybook studybookClone = (CStudybook) super.Duplicate();

        // Going through the setters rather than the fields makes the clone's blob ID fields match
        // the IDs of the duplicated blobs.
        studybookClone.set_blobHeader1(_blobHeader1.Duplicate());
        studybookClone.set_blobHeader2(_blobHeader2.Duplicate());
        studybookClone.set_blobFooter(_blobFooter.Duplicate());

        studybookClone._bMovePrevious = _bMovePrevious;
        studybookClone._bShuffleAnswerSheet = _bShuffleAnswerSheet;
        studybookClone._bShuffleQuestions = _bShuffleQuestions;
        studybookClone._bMarkByQuestion = _bMarkByQuestion;

        studybookClone._bPrint = _bPrint;
        studybookClone._bSaveAsHWP = _bSaveAsHWP;
        studybookClone._iNumberVoiceID = _iNumberVoiceID;

        studybookClone._fTotalPoint = _fTotalPoint;

        studybookClone._sDefaultPrintTypeName = _sDefaultPrintTypeName;

        // Items are rebuilt through Duplicate, so the cloned items carry their points, code IDs
        // and base fields.
        studybookClone.get_listStudybookItem().clear();
        CStudybookItem studybookItem = null;
        for(int i=0;i< get_listStudybookItem().size();i++)
        {
            
            studybookItem = (CStudybookItem)get_listStudybookItem().get(i);
            studybookClone.get_listStudybookItem().add(studybookItem.Duplicate());
        }

        
        return studybookClone;
      }

    /**
     * Writes the blob IDs, not the blob contents, then wraps the child entries in
     * ListStudybookItem and the print layouts in ListPrintType, each in list order.
     */
    public Element Serialize(Document xmlDocument) {
        Element xmlElement = super.Serialize(xmlDocument);
        xmlElement.setAttribute("iBlobHeader1ID", new StringBuffer(String.valueOf(_iBlobHeaderID1)).toString());
        xmlElement.setAttribute("iBlobHeader2ID", new StringBuffer(String.valueOf(_iBlobHeaderID2)).toString());
        xmlElement.setAttribute("iBlobFooterID", new StringBuffer(String.valueOf(_iBlobFooterID)).toString());

        xmlElement.setAttribute("bMovePrevious", CConvert.ConvertYN(_bMovePrevious));

        xmlElement.setAttribute("bShuffleAnswerSheet", CConvert.ConvertYN(_bShuffleAnswerSheet));
        xmlElement.setAttribute("bShuffleQuestions", CConvert.ConvertYN(_bShuffleQuestions));
        xmlElement.setAttribute("bMarkByQuestion", CConvert.ConvertYN(_bMarkByQuestion));

        xmlElement.setAttribute("bPrint", CConvert.ConvertYN(_bPrint));
        xmlElement.setAttribute("bSaveAsHWP", CConvert.ConvertYN(_bSaveAsHWP));
        xmlElement.setAttribute("iNumberVoiceID", new StringBuffer(String.valueOf(_iNumberVoiceID)).toString());

        xmlElement.setAttribute("fTotalPoint", new StringBuffer(String.valueOf(_fTotalPoint)).toString());

        xmlElement.setAttribute("sDefaultPrintTypeName", _sDefaultPrintTypeName);

        Element child = xmlDocument.createElement("ListStudybookItem");
        CStudybookItem item =null;
        for(int i=0;i<_listStudybookItem.size();i++)
        {
            item= (CStudybookItem)_listStudybookItem.get(i);
            child.appendChild(item.Serialize(xmlDocument));
        }
        xmlElement.appendChild(child);
        Element childPrintType = xmlDocument.createElement("ListPrintType");
        CPrintType printType = null;
        for(int i=0;i<_listPrintType.size();i++)
        {
            printType = (CPrintType)_listPrintType.get(i);
            childPrintType.appendChild(printType.Serialize(xmlDocument));
        }
        xmlElement.appendChild(childPrintType);
        return xmlElement;
  }

    /**
     * Integer and float attributes must parse, so a missing iNumberVoiceID or fTotalPoint throws
     * NumberFormatException. Only blob IDs are restored here, not blob objects.
     */
    public void Deserialize(CFactory factory, Element xmlElement) {

        // A null item list is replaced with an empty one before any parsed entry is appended to
        // it.
        if(_listStudybookItem==null)
            _listStudybookItem = new ArrayList();
        super.Deserialize(factory, xmlElement);
        _iBlobHeaderID1 = Integer.parseInt(xmlElement.getAttribute("iBlobHeader1ID"));
        _iBlobHeaderID2 = Integer.parseInt(xmlElement.getAttribute("iBlobHeader2ID"));
        _iBlobFooterID = Integer.parseInt(xmlElement.getAttribute("iBlobFooterID"));
      
        _bMovePrevious = CConvert.ConvertYN(xmlElement.getAttribute("bMovePrevious"));

        _bShuffleAnswerSheet = CConvert.ConvertYN(xmlElement.getAttribute("bShuffleAnswerSheet"));
        _bShuffleQuestions = CConvert.ConvertYN(xmlElement.getAttribute("bShuffleQuestions"));
        _bMarkByQuestion = CConvert.ConvertYN(xmlElement.getAttribute("bMarkByQuestion"));

        _bPrint = CConvert.ConvertYN((xmlElement.getAttribute("bPrint")));
        _bSaveAsHWP = CConvert.ConvertYN(xmlElement.getAttribute("bSaveAsHWP"));
        _iNumberVoiceID = Integer.parseInt(xmlElement.getAttribute("iNumberVoiceID"));
        _fTotalPoint = Float.parseFloat(xmlElement.getAttribute("fTotalPoint"));
        _sDefaultPrintTypeName = xmlElement.getAttribute("sDefaultPrintTypeName");


        Element child = null;
        // Each child node is cast to Element, so the studybook element may hold only element
        // children (no whitespace text between them). Children other than ListStudybookItem and
        // ListPrintType are read by the base class. Parsed entries are appended to the existing
        // lists, which are not cleared first.
        for(int i=0;i < xmlElement.getChildNodes().getLength();i++){
            child = (Element)xmlElement.getChildNodes().item(i);
            if ("ListStudybookItem".equals(child.getNodeName())) {
                // Every child of ListStudybookItem, and below of ListPrintType, is also cast to
                // Element, so those wrappers may hold only element children too.
                for(int j=0;j<child.getChildNodes().getLength();j++)
                {
                    // Each entry starts empty and is filled through the inherited Deserialize,
                    // which handles its base fields along with its point and code list.
                    CStudybookItem item = new CStudybookItem();
                    item.Deserialize(factory,(Element)child.getChildNodes().item(j));
                    _listStudybookItem.add(item);
                }

              } else if ("ListPrintType".equals(child.getNodeName())) {
                  
                for(int j=0;j<child.getChildNodes().getLength();j++)
                {
                    CPrintType printType = new CPrintType();
                    printType.Deserialize(factory,(Element)child.getChildNodes().item(j));
                    _listPrintType.add(printType);
                }
              }
        }
    }

    /**
     * Compares the flags, voice ID and total point with ==, the default print type name with a
     * null-aware equals, and the three blobs through Same. The == on floats treats 0.0f and -0.0f
     * as equal and a NaN total as never equal. Study book items, print types and blob ID fields
     * take no part, and this object's blobs must be attached since Same is called on them.
     */
    protected boolean DoSame(CItem itemOther) {
        CStudybook studybookOther = (CStudybook) itemOther;

        if ( _bMovePrevious == studybookOther._bMovePrevious &&

             _bShuffleAnswerSheet == studybookOther._bShuffleAnswerSheet &&
             _bShuffleQuestions == studybookOther._bShuffleQuestions &&
             _bMarkByQuestion == studybookOther._bMarkByQuestion &&

             _bPrint == studybookOther._bPrint &&
             _bSaveAsHWP == studybookOther._bSaveAsHWP &&
             _iNumberVoiceID == studybookOther._iNumberVoiceID &&
             _fTotalPoint == studybookOther._fTotalPoint &&

             (_sDefaultPrintTypeName == null ? studybookOther._sDefaultPrintTypeName == null
                     : _sDefaultPrintTypeName.equals(studybookOther._sDefaultPrintTypeName)) &&

             _blobHeader1.Same(studybookOther.get_blobHeader1()) &&
             _blobHeader2.Same(studybookOther.get_blobHeader2()) &&
             _blobFooter.Same(studybookOther._blobFooter)) {

          return true;
        } else {
          return false;
        }
      }

    /**
     * Appends the three blob objects to the base list in header1, header2, footer order; any blob
     * not yet attached is added as null.
     */
    public List ListBlob() {
        List listBlob = super.ListBlob();

        listBlob.add(_blobHeader1);
        listBlob.add(_blobHeader2);
        listBlob.add(_blobFooter);

        return listBlob;
      }

    /**
     * For each blob still unset, adds its ID as decimal text; header2 unset with ID 42 adds "42".
     * That is the same key form SetBlob looks up, and two unset blobs sharing an ID each add an
     * entry.
     */
    public List ListEmptyBlobID() {
        List listEmptyBlobID = super.ListEmptyBlobID();

        if (_blobHeader1 == null) {
          listEmptyBlobID.add(new StringBuffer(String.valueOf(_iBlobHeaderID1)).toString());
        }
        if (_blobHeader2 == null) {
            listEmptyBlobID.add(new StringBuffer(String.valueOf(_iBlobHeaderID2)).toString());
          }

        if (_blobFooter == null) {
            listEmptyBlobID.add(new StringBuffer(String.valueOf(_iBlobFooterID)).toString());
          }

        return listEmptyBlobID;
      }

      /**
       * The Dictionary is cast to Hashtable for containsKey, so the argument must be a Hashtable
       * or subclass. Each blob found under its decimal ID key is stored as the result of
       * Duplicate, not as the dictionary's instance; an ID absent from the dictionary leaves that
       * blob unchanged. Two blobs sharing an ID, for example both 0, each get their own duplicate
       * of the same entry.
       */
      public void SetBlob(Dictionary dicBlob) {
        super.SetBlob(dicBlob);

        if ( ((Hashtable)dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobHeaderID1)).toString())) {
          _blobHeader1 = ((CBlob) dicBlob.get(new StringBuffer(String.valueOf(_iBlobHeaderID1)).toString())).Duplicate();
        }
        if (((Hashtable)dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobHeaderID2)).toString())) {
            _blobHeader2 = ((CBlob) dicBlob.get(new StringBuffer(String.valueOf(_iBlobHeaderID2)).toString())).Duplicate();
          }

        if (((Hashtable)dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobFooterID)).toString())) {
            _blobFooter = ((CBlob) dicBlob.get(new StringBuffer(String.valueOf(_iBlobFooterID)).toString())).Duplicate();
          }
      }

      /**
       * Lets each blob apply the change set first, then re-reads the three ID fields from the
       * blobs so Serialize writes the updated IDs. Every blob must be attached, and each child
       * entry is updated afterwards; print types are not touched.
       */
      public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
        super.UpdateItemID(itemIDChangeSet);

        _blobHeader1.UpdateItemID(itemIDChangeSet);
        _blobHeader2.UpdateItemID(itemIDChangeSet);
        _blobFooter.UpdateItemID(itemIDChangeSet);

        _iBlobHeaderID1 = _blobHeader1.get_iBlobID();
        _iBlobHeaderID2 = _blobHeader2.get_iBlobID();
        _iBlobFooterID = _blobFooter.get_iBlobID();
        
        for(int i=0;i<_listStudybookItem.size();i++)
        {
            ((CStudybookItem)_listStudybookItem.get(i)).UpdateItemID(itemIDChangeSet);
        }
      }

      public CStudybookItem CreateStudybookItem() {
        CStudybookItem studybookItem = new CStudybookItem();
        return studybookItem;
      }

      /**
       * Fills a new entry with the given item's typed ID and the link flag. The entry is not added
       * to this book's list; the caller must add it to get_listStudybookItem for Serialize to
       * write it.
       */
      public CStudybookItem CreateStudybookItem(CItem item, boolean bLink) {
        CStudybookItem studybookItem = CreateStudybookItem();

        studybookItem.set_typedItemIDChild(item.TypedItemID());
        studybookItem.set_bLink(bLink);

        return studybookItem;
      }

      /**
       * Returns a fresh CUserAnswer that takes nothing from this book's state.
       */
      public CUserAnswer CreateUserAnswer() {
        return new CUserAnswer();
      }
}
