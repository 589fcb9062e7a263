/*
 * Models a test paper as an item that holds ordered paper entries (each pointing at a child item
 * with a point value and code IDs), named print layouts, paper-level flags, and up to three
 * header/footer blobs. Each part is written to and read from XML as attributes and nested
 * elements, and each can be deep-copied and compared field by field. Blobs are tracked twice, as
 * IDs and as objects: deserializing sets only the IDs, ListEmptyBlobID reports the IDs whose
 * objects are still null, and SetBlob then fills those objects from a dictionary. UpdateItemID
 * remaps stored IDs through a change set and then copies the blob IDs back from the blob objects.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;
import java.util.Objects;

import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CConvert;
import kr.lanleria.neotest5.serializer.IXmlSerializable;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * Paper item keyed by type "P"; extends the base item with blob references, paper flags, a list of
 * CPaperItem entries and a list of CPrintType layouts, all kept in list order for serialization
 * and comparison.
 */
public class CPaper extends CItem
{
	/**
	 * One entry on the paper: the inherited typed child ID points at the referenced item, while
	 * this class adds a paper ID, a point value and an ordered list of code ID strings.
	 */
	public static class CPaperItem extends CChildItem
	{
		/**
		 * Rewritten by UpdateItemID when the change set maps its decimal string form to a new ID.
		 */
		int _iPaperID;
		double _fPoint;
		/**
		 * Holds code IDs as strings; DoSerialize casts each entry to String, so other element
		 * types fail there.
		 */
		List _listCodeID = new ArrayList();

		public int get_iPaperID()
		{
			return _iPaperID;
		}

		public void set_iPaperID( int paperID )
		{
			_iPaperID = paperID;
		}

		/**
		 * Rounds to one decimal place by scaling by ten: 1.26 becomes 12.6, rounds to 13, and
		 * returns 1.3; the stored field keeps the unrounded value.
		 */
		public double get_fPoint()
		{
			return Math.round( _fPoint * 10 ) / 10.0d;
		}

		public void set_fPoint( double point )
		{
			_fPoint = point;
		}

		public List get_listCodeID()
		{
			return _listCodeID;
		}

		public void set_listCodeID( List codeID )
		{
			_listCodeID = codeID;
		}

		public String ChildItemType()
		{
			return "PaperItem";
		}

		/**
		 * Writes the rounded point, not the raw field, so a serialize/deserialize round trip keeps
		 * only one decimal; each code ID becomes a Code child under a single CodeList element, in
		 * list order.
		 */
		public void DoSerialize( Document xmlDocument, Element xmlElement )
		{
			xmlElement.setAttribute( "iPaperID", new StringBuffer(String.valueOf(_iPaperID)).toString() );
			xmlElement.setAttribute( "fPoint", new StringBuffer(String.valueOf(get_fPoint())).toString() );

			Element child = xmlDocument.createElement( "CodeList" );
			for (int i = 0; i < _listCodeID.size(); i++)
			{

				Element grandChild = xmlDocument.createElement( "Code" );
				grandChild.setAttribute( "iCodeID", (String)_listCodeID.get(i) );

				child.appendChild( grandChild );
			}
			xmlElement.appendChild( child );
		}

		/**
		 * Replaces the code list contents rather than appending, so a reused instance does not
		 * accumulate IDs; the iPaperID and fPoint attributes must parse as numbers or a
		 * NumberFormatException is thrown.
		 */
		public void DoDeserialize( CFactory factory, Element xmlElement )
		{
			_iPaperID = Integer.parseInt(xmlElement.getAttribute( "iPaperID" ));
			_fPoint = Double.parseDouble(xmlElement.getAttribute( "fPoint" ));

			_listCodeID.clear();
			// CodeList must be present, since the loop dereferences it directly, and every child
			// node under it is cast to Element and read as a Code entry.
			Element nodeCodeList = (Element)CXmlJavaUtil.selectSingleNode( xmlElement, "CodeList" );

			Element nodeCode = null;
			for ( int i=0;i<nodeCodeList.getChildNodes().getLength();++i )
			{
				nodeCode = (Element)nodeCodeList.getChildNodes().item(i);

				_listCodeID.add( nodeCode.getAttribute( "iCodeID" ) );
			}
		}

		public CPaperItem()
		{
		}

		/**
		 * Builds an entry straight from XML through the inherited Deserialize.
		 */
		public CPaperItem( CFactory factory, Element xmlElement )
		{
			Deserialize(factory, xmlElement);
		}

		protected CChildItem CreateCloneType()
		{
			return new CPaperItem();
		}

		/**
		 * Copies the code IDs into the clone's own list instead of handing over this list's
		 * reference, so later edits to either list stay separate; the strings themselves are
		 * shared.
		 */
		public CChildItem Duplicate()
		{
			CPaperItem paperItem = (CPaperItem)super.Duplicate();

			paperItem._iPaperID = _iPaperID;
			paperItem._fPoint = _fPoint;
			// Clears first so that whatever the base copy placed in the clone's list is not
			// doubled.
			paperItem._listCodeID.clear();
			paperItem._listCodeID.addAll( _listCodeID );
			return paperItem;
		}

		/**
		 * Equality is order-sensitive: code lists must match element by element using
		 * Objects.equals, which tolerates null entries, then the paper ID, the raw unrounded point
		 * and the base fields. The argument must be a CPaperItem, or the cast throws.
		 */
		public boolean Same(CChildItem other)
		{
			CPaperItem paperItemOther = (CPaperItem)other;
			
			if (paperItemOther._listCodeID.size() != _listCodeID.size())
				return false;

			for (int i = 0; i < _listCodeID.size(); i++)
			{
				if (!Objects.equals(paperItemOther._listCodeID.get(i), _listCodeID.get(i)))
					return false;
			}
			
			if (!(paperItemOther._iPaperID == _iPaperID &&
				paperItemOther._fPoint == _fPoint &&
				super.Same(other)))
				return false;
			return true;
		}

		/**
		 * Both the paper ID and the typed child ID are looked up by decimal string in the same
		 * change-set dictionary; for example, a mapping from "12" to "40" turns a paper ID of 12
		 * into 40. The mapped value is converted to text and parsed, so it must read as an
		 * integer.
		 */
		public void UpdateItemID( CItemIDChangeSet itemIDChangeSet )
		{
			super.UpdateItemID( itemIDChangeSet );

			if( itemIDChangeSet.get_dicItemID().containsKey( new StringBuffer(String.valueOf(_iPaperID)).toString() ) )
			{
				_iPaperID = 
					Integer.parseInt( (new StringBuffer().append( itemIDChangeSet.get_dicItemID().get( new StringBuffer(String.valueOf(_iPaperID)).toString() ) ).toString() ) );
			}

			// The typed child ID is replaced by a new object that keeps the original type string
			// and carries only the remapped number.
			if( itemIDChangeSet.get_dicItemID().containsKey( new StringBuffer(String.valueOf(get_typedItemIDChild().get_iItemID())).toString() ) )
			{
				set_typedItemIDChild( new CTypedItemID( get_typedItemIDChild().get_sType(), 
					Integer.parseInt( (new StringBuffer().append( itemIDChangeSet.get_dicItemID().get( new StringBuffer(String.valueOf(get_typedItemIDChild().get_iItemID())).toString() ) ).toString() ) )) );
			}
		}
	}

	/**
	 * Named print layout: viewer settings, form size and arrangement options stored as attributes,
	 * plus a free-text value stored in a CDATA child.
	 */
	public static class CPrintType implements IXmlSerializable
	{
		String _sPrintTypeName;
		String _sViewerType;
		int _iViewerSkinID;
		boolean _bAutoPrintType;
		int _iFormWidth;
		int _iFormHeight;
		String _sContentsArrageType;
		String _sPageNoPositionType;

		/**
		 * Kept apart from the attributes and serialized as CDATA, so it may contain markup
		 * characters without escaping.
		 */
		String _sPrintTypeValue;

		public boolean is_bAutoPrintType()
		{
			return _bAutoPrintType;
		}

		public void set_bAutoPrintType( boolean autoPrintType )
		{
			_bAutoPrintType = autoPrintType;
		}

		public int get_iFormHeight()
		{
			return _iFormHeight;
		}

		public void set_iFormHeight( int formHeight )
		{
			_iFormHeight = formHeight;
		}

		public int get_iFormWidth()
		{
			return _iFormWidth;
		}

		public void set_iFormWidth( int formWidth )
		{
			_iFormWidth = formWidth;
		}

		public int get_iViewerSkinID()
		{
			return _iViewerSkinID;
		}

		public void set_iViewerSkinID( int viewerSkinID )
		{
			_iViewerSkinID = viewerSkinID;
		}

		public String get_sContentsArrageType()
		{
			return _sContentsArrageType;
		}

		public void set_sContentsArrageType( String contentsArrageType )
		{
			_sContentsArrageType = contentsArrageType;
		}

		public String get_sPageNoPositionType()
		{
			return _sPageNoPositionType;
		}

		public void set_sPageNoPositionType( String pageNoPositionType )
		{
			_sPageNoPositionType = pageNoPositionType;
		}

		public String get_sPrintTypeName()
		{
			return _sPrintTypeName;
		}

		public void set_sPrintTypeName( String printTypeName )
		{
			_sPrintTypeName = printTypeName;
		}

		public String get_sPrintTypeValue()
		{
			return _sPrintTypeValue;
		}

		public void set_sPrintTypeValue( String printTypeValue )
		{
			_sPrintTypeValue = printTypeValue;
		}

		public String get_sViewerType()
		{
			return _sViewerType;
		}

		public void set_sViewerType( String viewerType )
		{
			_sViewerType = viewerType;
		}

		public String NodeName()
		{
			return "PrintType";
		}

		/**
		 * Emits one PrintType element with the scalar fields as attributes and a PrintTypeValue
		 * child holding the value as CDATA.
		 */
		public Element Serialize( Document xmlDocument )
		{

			Element nodePrintType = xmlDocument.createElement( NodeName() );

			nodePrintType.setAttribute( "sPrintTypeName", _sPrintTypeName );
			nodePrintType.setAttribute( "sViewerType", _sViewerType );
			nodePrintType.setAttribute( "iViewerSkinID", new StringBuffer(String.valueOf(_iViewerSkinID)).toString() );
			nodePrintType.setAttribute( "bAutoPrintType", CConvert.ConvertYN( _bAutoPrintType ) );
			nodePrintType.setAttribute( "iFormWidth", new StringBuffer(String.valueOf(_iFormWidth)).toString() );
			nodePrintType.setAttribute( "iFormHeight", new StringBuffer(String.valueOf(_iFormHeight)).toString() );
			nodePrintType.setAttribute( "sContentsArrageType", _sContentsArrageType );
			nodePrintType.setAttribute( "sPageNoPositionType", _sPageNoPositionType );

			Element nodePrintTypeValue = xmlDocument.createElement( "PrintTypeValue" );
			nodePrintType.appendChild( nodePrintTypeValue);
			// The CDATA section is attached after its parent joins the node, which is the shape
			// Deserialize reads back.
			nodePrintTypeValue.appendChild( xmlDocument.createCDATASection( _sPrintTypeValue ) );

			return nodePrintType;
		}

		/**
		 * Reverses Serialize; the three integer attributes must parse or a NumberFormatException
		 * is thrown, and PrintTypeValue must exist.
		 */
		public void Deserialize( CFactory factory, Element xmlElement )
		{
			_sPrintTypeName = xmlElement.getAttribute( "sPrintTypeName" );
			_sViewerType = xmlElement.getAttribute( "sViewerType" );
			_iViewerSkinID = Integer.parseInt(xmlElement.getAttribute( "iViewerSkinID" ));
			_bAutoPrintType = CConvert.ConvertYN( xmlElement.getAttribute( "bAutoPrintType" ) );
			_iFormWidth = Integer.parseInt(xmlElement.getAttribute( "iFormWidth" ));
			_iFormHeight = Integer.parseInt(xmlElement.getAttribute( "iFormHeight" ));
			_sContentsArrageType = xmlElement.getAttribute( "sContentsArrageType" );
			_sPageNoPositionType = xmlElement.getAttribute( "sPageNoPositionType" );

			Element nodePrintTypeValue = 
				(Element)CXmlJavaUtil.selectSingleNode( xmlElement, "PrintTypeValue" );

			// The first child of PrintTypeValue must be a CDATA section; any other node type makes
			// this cast throw.
			CDATASection nodePrintTypeValueDataSection = 
				(CDATASection)nodePrintTypeValue.getFirstChild();

			_sPrintTypeValue = nodePrintTypeValueDataSection.getData();
		}

		/**
		 * Copies every field into a fresh instance; strings are immutable, so sharing them keeps
		 * the copy independent.
		 */
		public CPrintType Duplicate()
		{
			CPrintType printType = new CPrintType();

			printType._sPrintTypeName = _sPrintTypeName;
			printType._sViewerType = _sViewerType;
			printType._iViewerSkinID = _iViewerSkinID;
			printType._bAutoPrintType = _bAutoPrintType;
			printType._iFormWidth = _iFormWidth;
			printType._iFormHeight = _iFormHeight;
			printType._sContentsArrageType = _sContentsArrageType;
			printType._sPageNoPositionType = _sPageNoPositionType;
			printType._sPrintTypeValue = _sPrintTypeValue;

			return printType;
		}

		/**
		 * Compares all nine fields; the string fields are compared with equals on this instance,
		 * so they must be non-null here, while the other instance's may be null and simply compare
		 * unequal.
		 */
		public boolean Same(CPrintType other)
		{
			if (!(_sPrintTypeName.equals(other._sPrintTypeName) &&
			_sViewerType.equals(other._sViewerType) &&
			_iViewerSkinID == other._iViewerSkinID &&
			_bAutoPrintType == other._bAutoPrintType &&
			_iFormWidth == other._iFormWidth &&
			_iFormHeight == other._iFormHeight &&
			_sContentsArrageType.equals(other._sContentsArrageType) &&
			_sPageNoPositionType.equals(other._sPageNoPositionType) &&
			_sPrintTypeValue.equals(other._sPrintTypeValue)))
				return false;

			return true;
		}
	}

	/**
	 * IDs of the two headers and the footer; they are what gets serialized and what SetBlob and
	 * ListEmptyBlobID look up, and they start at 0.
	 */
	int _iBlobHeader1ID = 0;
	int _iBlobHeader2ID = 0;
	int _iBlobFooterID = 0;
	boolean _bMovePrevious = true;
	boolean _bShuffleAnswerSheet;
	boolean _bShuffleQuestions;
	boolean _bMarkByQuestion;
	boolean _bPrint;
	boolean _bSaveAsHWP;
	int _iNumberVoiceID;
	float _fTotalPoint;
	String _sDefaultPrintTypeName;
	boolean _bIgnorePointSetting = false;

	/**
	 * Loaded blob objects matching the IDs above; they stay null until set through a setter or
	 * SetBlob.
	 */
	CBlob _blobHeader1;
	CBlob _blobHeader2;
	CBlob _blobFooter;
	List _listPaperItem = new ArrayList();
	List _listPrintType = new ArrayList();

	public String Type()
	{
		return "P";
	}

	public float get_fTotalPoint()
	{
		return _fTotalPoint;
	}

	public void set_fTotalPoint( float totalPoint )
	{
		_fTotalPoint = totalPoint;
	}

	public CBlob get_blobFooter()
	{
		return _blobFooter;
	}

	/**
	 * Also copies the blob's ID into the ID field to keep the two in step; a null argument throws
	 * here.
	 */
	public void set_blobFooter( CBlob blobfooter )
	{
		_blobFooter = blobfooter;
		_iBlobFooterID = _blobFooter.get_iBlobID();
	}

	public CBlob get_blobHeader1()
	{
		return _blobHeader1;
	}

	public void set_blobHeader1( CBlob blobHeader1 )
	{
		_blobHeader1 = blobHeader1;
		_iBlobHeader1ID = _blobHeader1.get_iBlobID();
	}

	public CBlob get_blobHeader2()
	{
		return _blobHeader2;
	}

	public void set_blobHeader2( CBlob blobHeader2 )
	{
		_blobHeader2 = blobHeader2;
		_iBlobHeader2ID = _blobHeader2.get_iBlobID();
	}

	public boolean is_bMarkByQuestion()
	{
		return _bMarkByQuestion;
	}

	public void set_bMarkByQuestion( boolean markByQuestion )
	{
		_bMarkByQuestion = markByQuestion;
	}

	public boolean is_bMovePrevious()
	{
		return _bMovePrevious;
	}

	public void set_bMovePrevious( boolean movePrevious )
	{
		_bMovePrevious = movePrevious;
	}

	public boolean is_bPrint()
	{
		return _bPrint;
	}

	public void set_bPrint( boolean print )
	{
		_bPrint = print;
	}

	public boolean is_bSaveAsHWP()
	{
		return _bSaveAsHWP;
	}

	public void set_bSaveAsHWP( boolean saveAsHWP )
	{
		_bSaveAsHWP = saveAsHWP;
	}

	public boolean is_bShuffleAnswerSheet()
	{
		return _bShuffleAnswerSheet;
	}

	public void set_bShuffleAnswerSheet( boolean shuffleAnswerSheet )
	{
		_bShuffleAnswerSheet = shuffleAnswerSheet;
	}

	public boolean is_bShuffleQuestions()
	{
		return _bShuffleQuestions;
	}

	public void set_bShuffleQuestions( boolean shuffleQuestions )
	{
		_bShuffleQuestions = shuffleQuestions;
	}

	public int get_iBlobFooterID()
	{
		return _iBlobFooterID;
	}

	public void set_iBlobFooterID( int blobFooterID )
	{
		_iBlobFooterID = blobFooterID;
	}

	public int get_iBlobHeader1ID()
	{
		return _iBlobHeader1ID;
	}

	public void set_iBlobHeader1ID( int blobHeader1ID )
	{
		_iBlobHeader1ID = blobHeader1ID;
	}

	public int get_iBlobHeader2ID()
	{
		return _iBlobHeader2ID;
	}

	public void set_iBlobHeader2ID( int blobHeader2ID )
	{
		_iBlobHeader2ID = blobHeader2ID;
	}

	public int get_iNumberVoiceID()
	{
		return _iNumberVoiceID;
	}

	public void set_iNumberVoiceID( int numberVoiceID )
	{
		_iNumberVoiceID = numberVoiceID;
	}

	public List get_listPaperItem()
	{
		return _listPaperItem;
	}

	public void set_listPaperItem( List paperItem )
	{
		_listPaperItem = paperItem;
	}

	public List get_listPrintType()
	{
		return _listPrintType;
	}

	public void set_listPrintType( List printType )
	{
		_listPrintType = printType;
	}

	public String get_sDefaultPrintTypeName()
	{
		return _sDefaultPrintTypeName;
	}

	public void set_sDefaultPrintTypeName( String defaultPrintTypeName )
	{
		_sDefaultPrintTypeName = defaultPrintTypeName;
	}

	public boolean get_bIgnorePointSetting() {
		return this._bIgnorePointSetting;
	}

	public void set_bIgnorePointSetting(boolean _bIgnorePointSetting) {
		this._bIgnorePointSetting = _bIgnorePointSetting;
	}

	public CPaper()
	{
	}

	public CPaper( int iPaperID )
	{
		super( iPaperID );
	}

	public CPaper( CFactory factory, Element xmlElement )
	{
		super( factory, xmlElement );
	}

	public CItem CreateCloneType()
	{
		return new CPaper();
	}

	/**
	 * Deep copy: blobs are duplicated and passed through the setters so the clone's blob IDs
	 * match, each paper item and print type is duplicated, and the scalar flags are copied
	 * directly. All three blobs must be loaded, or this throws.
	 */
	public CItem Duplicate()
	{
		CPaper paperClone = (CPaper)super.Duplicate();

		// Going through the setters rather than assigning fields keeps each ID in step with its
		// duplicated blob.
		paperClone.set_blobHeader1( _blobHeader1.Duplicate() );
		paperClone.set_blobHeader2( _blobHeader2.Duplicate() );
		paperClone.set_blobFooter( _blobFooter.Duplicate() );

		paperClone._bMovePrevious = _bMovePrevious;
		paperClone._bShuffleAnswerSheet = _bShuffleAnswerSheet;
		paperClone._bShuffleQuestions = _bShuffleQuestions;
		paperClone._bMarkByQuestion = _bMarkByQuestion;
		paperClone._bPrint = _bPrint;
		paperClone._bSaveAsHWP = _bSaveAsHWP;
		paperClone._iNumberVoiceID = _iNumberVoiceID;
		paperClone._fTotalPoint = _fTotalPoint;
		paperClone._sDefaultPrintTypeName = _sDefaultPrintTypeName;
		paperClone._bIgnorePointSetting = _bIgnorePointSetting;

		// The clone's paper item list is emptied before the copies are appended.
		paperClone.get_listPaperItem().clear();
		for (int i = 0; i < get_listPaperItem().size(); i++)
		{
			paperClone.get_listPaperItem().add( ((CPaperItem)get_listPaperItem().get(i)).Duplicate() );
		}

		for (int i = 0; i < get_listPrintType().size(); i++)
		{
			paperClone.get_listPrintType().add( ((CPrintType)get_listPrintType().get(i)).Duplicate() );
		}
		return paperClone;
	}

	/**
	 * Returns false for null, then checks list sizes before walking both lists in order, so
	 * entries in a different order compare unequal. Floats are compared exactly, the default print
	 * type name tolerates null on both sides, and every blob on this side must be loaded.
	 */
	protected boolean DoSame(CItem itemOther)
	{
		if (itemOther == null)
			return false;

		CPaper paper = (CPaper)itemOther;

		if (!(_listPaperItem.size() == paper._listPaperItem.size() &&
			_listPrintType.size() == paper._listPrintType.size()))
			return false;

		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			if (!((CPaperItem)_listPaperItem.get(i)).Same((CPaperItem)paper._listPaperItem.get(i)))
				return false;
		}

		for (int i = 0; i < _listPrintType.size(); i++)
		{
			if (!((CPrintType)_listPrintType.get(i)).Same((CPrintType)paper._listPrintType.get(i)))
				return false;
		}

		if (!(_bMovePrevious == paper._bMovePrevious &&
			_bShuffleAnswerSheet == paper._bShuffleAnswerSheet &&
			_bShuffleQuestions == paper._bShuffleQuestions &&
			_bMarkByQuestion == paper._bMarkByQuestion &&
			_bPrint == paper._bPrint &&
			_bSaveAsHWP == paper._bSaveAsHWP &&
			_iNumberVoiceID == paper._iNumberVoiceID &&
			_fTotalPoint == paper._fTotalPoint &&
			Objects.equals(_sDefaultPrintTypeName, paper._sDefaultPrintTypeName) &&
			_bIgnorePointSetting == paper._bIgnorePointSetting &&
			_blobHeader1.Same(paper._blobHeader1) &&
			_blobHeader2.Same(paper._blobHeader2) &&
			_blobFooter.Same(paper._blobFooter)))
			return false;

		return true;
	}

	/**
	 * Remaps the base fields, the blobs and every paper entry through one change set.
	 */
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		super.UpdateItemID(itemIDChangeSet);

		_blobHeader1.UpdateItemID(itemIDChangeSet);
		_blobHeader2.UpdateItemID(itemIDChangeSet);
		_blobFooter.UpdateItemID(itemIDChangeSet);

		// Runs after the blob updates so the stored IDs pick up any new blob IDs assigned there.
		_iBlobHeader1ID = _blobHeader1.get_iBlobID();
		_iBlobHeader2ID = _blobHeader2.get_iBlobID();
		_iBlobFooterID = _blobFooter.get_iBlobID();

		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			((CPaperItem)_listPaperItem.get(i)).UpdateItemID(itemIDChangeSet);
		}
	}

	public CPaperItem CreatePaperItem()
	{
		return new CPaperItem();
	}

	/**
	 * Creates an entry that points at the given item's typed ID, with the link flag set as
	 * requested; the entry's paper ID and point stay at zero.
	 */
	public CPaperItem CreatePaperItem( CItem item, boolean bLink )
	{
		CPaperItem paperItem = CreatePaperItem();

		paperItem.set_typedItemIDChild( item.TypedItemID() );
		paperItem.set_bLink( bLink );

		return paperItem;
	}

	/**
	 * Appends the three blob objects to the base list even when they are null, in the order header
	 * 1, header 2, footer.
	 */
	public List ListBlob()
	{
		List listBlob = super.ListBlob();
		listBlob.add( _blobHeader1 );
		listBlob.add( _blobHeader2 );
		listBlob.add( _blobFooter );

		return listBlob;
	}

	/**
	 * Reports, as decimal strings, the IDs of blobs that are still null, which are the keys
	 * SetBlob needs to fill them.
	 */
	public List ListEmptyBlobID()
	{
		List listEmptyBlobID = super.ListEmptyBlobID();

		if (_blobHeader1 == null)
			listEmptyBlobID.add( new StringBuffer(String.valueOf(_iBlobHeader1ID)).toString() );

		if (_blobHeader2 == null)
			listEmptyBlobID.add( new StringBuffer(String.valueOf(_iBlobHeader2ID)).toString() );

		if (_blobFooter == null)
			listEmptyBlobID.add( new StringBuffer(String.valueOf(_iBlobFooterID)).toString() );

		return listEmptyBlobID;
	}

	/**
	 * Fills each blob whose ID is a key in the dictionary, storing a duplicate so later edits do
	 * not change the dictionary's shared blob; blobs whose ID is absent keep their current value.
	 */
	public void SetBlob(Dictionary dicBlob)
	{
		super.SetBlob(dicBlob);

		// The dictionary must be a Hashtable for this cast to succeed; keys are decimal strings,
		// so an ID of 7 is looked up as "7".
		if (((Hashtable)dicBlob).containsKey(Integer.toString( _iBlobHeader1ID ) ))
			_blobHeader1 = ((CBlob)dicBlob.get( Integer.toString( _iBlobHeader1ID ) )).Duplicate();

		if (((Hashtable)dicBlob).containsKey(Integer.toString( _iBlobHeader2ID ) ))
			_blobHeader2 = ((CBlob)dicBlob.get( Integer.toString( _iBlobHeader2ID ) )).Duplicate();

		if (((Hashtable)dicBlob).containsKey(Integer.toString( _iBlobFooterID ) ))
			_blobFooter = ((CBlob)dicBlob.get( Integer.toString( _iBlobFooterID ) )).Duplicate();
	}

	/**
	 * Adds the paper attributes to the base element, then one ListPaperItem and one ListPrintType
	 * child whose entries follow list order; blob objects are not written, only their IDs.
	 */
	public Element Serialize( Document xmlDocument )
	{
		Element xePaper = super.Serialize( xmlDocument );

		xePaper.setAttribute( "iBlobHeader1ID", new StringBuffer(String.valueOf(_iBlobHeader1ID)).toString() );
		xePaper.setAttribute( "iBlobHeader2ID", new StringBuffer(String.valueOf(_iBlobHeader2ID)).toString() );
		xePaper.setAttribute( "iBlobFooterID", new StringBuffer(String.valueOf(_iBlobFooterID)).toString() );
		xePaper.setAttribute( "bMovePrevious", CConvert.ConvertYN( _bMovePrevious ) );
		xePaper.setAttribute( "bShuffleAnswerSheet", CConvert.ConvertYN( _bShuffleAnswerSheet ) );
		xePaper.setAttribute( "bShuffleQuestions", CConvert.ConvertYN( _bShuffleQuestions ) );
		xePaper.setAttribute( "bMarkByQuestion", CConvert.ConvertYN( _bMarkByQuestion ) );
		xePaper.setAttribute( "bPrint", CConvert.ConvertYN( _bPrint ) );
		xePaper.setAttribute( "bSaveAsHWP", CConvert.ConvertYN( _bSaveAsHWP ) );
		xePaper.setAttribute( "iNumberVoiceID", new StringBuffer(String.valueOf(_iNumberVoiceID)).toString() );
		xePaper.setAttribute( "fTotalPoint", new StringBuffer(String.valueOf(_fTotalPoint)).toString() );
		xePaper.setAttribute( "sDefaultPrintTypeName", _sDefaultPrintTypeName );
		xePaper.setAttribute( "bIgnorePointSetting", CConvert.ConvertYN( _bIgnorePointSetting ) );

		Element xeListPaperItem = xmlDocument.createElement( "ListPaperItem" );
		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			xeListPaperItem.appendChild( ((CPaperItem)_listPaperItem.get(i)).Serialize( xmlDocument ) );
		}
		xePaper.appendChild( xeListPaperItem );

		Element xeListPrintType = xmlDocument.createElement( "ListPrintType" );
		for (int i = 0; i < _listPrintType.size(); i++)
		{
			xeListPrintType.appendChild( ((CPrintType)_listPrintType.get(i)).Serialize( xmlDocument ) );
		}
		xePaper.appendChild( xeListPrintType );

		return xePaper;
	}

	/**
	 * Reads the blob IDs and flags from attributes and appends the listed paper items and print
	 * types; the blob objects are left for SetBlob.
	 */
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		// Creates the list if it is still null, so the item loop below always has a list to add
		// to.
		if (_listPaperItem == null)
			_listPaperItem = new ArrayList();

		super.Deserialize( factory, xmlElement );

		_iBlobHeader1ID = Integer.parseInt( xmlElement.getAttribute( "iBlobHeader1ID" ) );
		_iBlobHeader2ID = Integer.parseInt( xmlElement.getAttribute( "iBlobHeader2ID" ) );
		_iBlobFooterID = Integer.parseInt( xmlElement.getAttribute( "iBlobFooterID" ) );
		_bMovePrevious = CConvert.ConvertYN( xmlElement.getAttribute( "bMovePrevious" ));
		_bShuffleAnswerSheet = CConvert.ConvertYN( xmlElement.getAttribute( "bShuffleAnswerSheet" ) );
		_bShuffleQuestions = CConvert.ConvertYN( xmlElement.getAttribute( "bShuffleQuestions") );
		_bMarkByQuestion = CConvert.ConvertYN( xmlElement.getAttribute( "bMarkByQuestion" ) );
		_bPrint = CConvert.ConvertYN( xmlElement.getAttribute( "bPrint" ) );
		_bSaveAsHWP = CConvert.ConvertYN( xmlElement.getAttribute( "bSaveAsHWP" ) );
		_iNumberVoiceID = Integer.parseInt( xmlElement.getAttribute( "iNumberVoiceID" ));
		_fTotalPoint = Float.parseFloat( xmlElement.getAttribute( "fTotalPoint" ) );
		_sDefaultPrintTypeName = xmlElement.getAttribute( "sDefaultPrintTypeName" );
		// A null attribute value reads as false; otherwise the converted value is used.
		String sValue = xmlElement.getAttribute( "bIgnorePointSetting" );
		
		if( sValue == null )
			this._bIgnorePointSetting = false;
		else
			this._bIgnorePointSetting = CConvert.ConvertYN( sValue );

		// Both list elements are optional; when one is missing, its list is left unchanged.
		// Entries are appended, not substituted, and every child node is cast to Element.
		Element nodeListPaperItem = (Element)CXmlJavaUtil.selectSingleNode( xmlElement, "ListPaperItem" );
		if( nodeListPaperItem != null) 
		{
			Element nodePaperItem = null;
			for ( int i=0;i<nodeListPaperItem.getChildNodes().getLength();++i )
			{
				nodePaperItem = (Element)nodeListPaperItem.getChildNodes().item(i);
				CPaperItem item = new CPaperItem();
				item.Deserialize(factory, nodePaperItem);
				_listPaperItem.add( item );
			}
		}

		Element nodeListPrintType = (Element)CXmlJavaUtil.selectSingleNode( xmlElement, "ListPrintType" );
		if( nodeListPrintType != null) 
		{
			Element nodePrintType = null;
			for ( int i=0;i<nodeListPrintType.getChildNodes().getLength();++i )
			{
				nodePrintType = (Element)nodeListPrintType.getChildNodes().item(i);
				CPrintType printType = new CPrintType();
				printType.Deserialize(factory, nodePrintType);
				_listPrintType.add( printType );
			}
		}
	}

	public CUserAnswer CreateUserAnswer()
	{
		return new CUserAnswer();
	}

	/**
	 * Returns the value of the first layout whose name equals the argument, or an empty string
	 * when none matches; each stored name must be non-null.
	 */
	public String GetPrintTypeValue( String sPrintTypeName )
	{
		CPrintType printType = null;

		for (int i = 0; i < _listPrintType.size(); i++)
		{
			printType = (CPrintType)_listPrintType.get(i);
			if (printType.get_sPrintTypeName().equals(sPrintTypeName))
				return printType.get_sPrintTypeValue();
		}
		return "";
	}

	/**
	 * Linear search that returns the first entry whose typed child ID matches, or null when there
	 * is none.
	 */
	public CPaperItem GetPaperItem( CTypedItemID typedItemIDChild )
	{
		CPaperItem paperItem = null;

		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			paperItem = (CPaperItem)_listPaperItem.get(i);
			if (paperItem.get_typedItemIDChild().Same(typedItemIDChild))
				return paperItem;
		}
		return null;
	}

	/**
	 * Sums the rounded entry points into a float, so entries of 1.26 and 2.04 add up as 1.3 plus
	 * 2.0, giving 3.3; an empty list sets the total to 0.
	 */
	public void UpdateTotalPoint()
	{
		float fTotalPoint = 0;
		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			fTotalPoint += ((CPaperItem)_listPaperItem.get(i)).get_fPoint();
		}
		_fTotalPoint = fTotalPoint;
	}

	/**
	 * Sets each entry's link flag from whether its item exists in the export folder.
	 */
	public void UpdateFolderItemLink( CExportFormat exportFormat)
	{
		super.UpdateFolderItemLink(exportFormat);

		CPaperItem paperItem = null;
		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			paperItem = (CPaperItem)_listPaperItem.get(i);

			if (exportFormat.IsExistFolderItem(paperItem.get_typedItemIDChild()))
				paperItem.set_bLink(true);
			else
				paperItem.set_bLink(false);
		}

		// A passage item is linked when its passage exists in the export folder
		CPassage passage = null;
		// This pass runs second and overrides the first for every entry whose passage is found:
		// its link then depends on the passage being in the folder, not the entry's own item.
		for (int i = 0; i < _listPaperItem.size(); i++)
		{
			paperItem = (CPaperItem)_listPaperItem.get(i);

			passage = exportFormat.FindPassageItemPassage(paperItem.get_typedItemIDChild());
			if (passage != null)
			{
				if (exportFormat.IsExistFolderItem(passage.TypedItemID()))
					paperItem.set_bLink(true);
				else
					paperItem.set_bLink(false);
			}
		}
	}
}
