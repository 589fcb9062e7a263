/*
 * Item of type SP that adds a form width, a form height and a body blob to CItem. The XML holds
 * only the blob's ID. The blob itself is attached later by SetBlob from a dictionary keyed by the
 * ID's decimal text, and until then ListEmptyBlobID reports the ID. Duplicate, DoSame and
 * ValidationCheck each extend the base version with these fields.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CSeparatingPage extends CItem {
	
	int _iFormWidth;
	int _iFormHeight;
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

	CBlob _blobBody;
	public CBlob get_blobBody() {
		return _blobBody;
	}
	/**
	 * The blob must not be null, because its ID is copied into _iBlobBodyID to keep the two in
	 * step; set_iBlobBodyID changes only the ID.
	 */
	public void set_blobBody(CBlob body) {
		_blobBody = body;
		_iBlobBodyID= _blobBody.get_iBlobID();
	}
	
	int _iBlobBodyID;
	public int get_iBlobBodyID() {
		return _iBlobBodyID;
	}
	public void set_iBlobBodyID(int blobBodyID) {
		_iBlobBodyID = blobBodyID;
	}

	public CSeparatingPage()
	{
		super();
	}
	
	public CSeparatingPage(int iSeparatingPageID)
	{
		super(iSeparatingPageID);
	}
	public CSeparatingPage(CFactory factory,Element xmlElement)
	{
		super(factory,xmlElement);
	}
	
	
	public String Type()
	{
		return "SP";
	}
	public CItem CreateCloneType() 
	{
		return new CSeparatingPage();
	}
	
	public Element Serialize( Document xmlDocument) 
	{
		Element xmlElement = super.Serialize(xmlDocument);
		// The StringBuffer wrapping gives the same text as String.valueOf, for example 480 becomes
		// "480".
		xmlElement.setAttribute("iFormWidth", new StringBuffer(String.valueOf(_iFormWidth)).toString());
		xmlElement.setAttribute("iFormHeight", new StringBuffer(String.valueOf(_iFormHeight)).toString());
		xmlElement.setAttribute("iBlobBodyID",new StringBuffer(String.valueOf(_iBlobBodyID)).toString());
		return xmlElement;
	}
	
	public void Deserialize(CFactory factory,Element xmlElement)
	{
		super.Deserialize(factory, xmlElement);
		// Base fields are read first. A missing attribute arrives as an empty string and makes
		// parseInt throw NumberFormatException.
		_iFormWidth = Integer.parseInt(xmlElement.getAttribute("iFormWidth"));
		_iFormHeight = Integer.parseInt(xmlElement.getAttribute("iFormHeight"));
		_iBlobBodyID = Integer.parseInt(xmlElement.getAttribute("iBlobBodyID"));
	}
	
	
	
	public List ListEmptyBlobID()
	{
		List listEmptyBlobID  = super.ListEmptyBlobID();
		if(_blobBody == null )
			listEmptyBlobID.add(new StringBuffer(String.valueOf(_iBlobBodyID)).toString());
		return listEmptyBlobID;
	}
	
	public List ListBlob() 
	{
		List listBlob  = super.ListBlob();
		listBlob.add(_blobBody);
		return listBlob;
	}
	
	public void SetBlob(Dictionary dicBlob)
	{
		super.SetBlob(dicBlob);
		// The ID is looked up as text, for example 17 as "17". The page keeps the result of
		// Duplicate() rather than the dictionary's object, and keeps its current blob when the ID
		// is absent.
		if(((Hashtable) dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobBodyID)).toString()))
			_blobBody = ((CBlob)dicBlob.get(new StringBuffer(String.valueOf(_iBlobBodyID)).toString())).Duplicate();
	}

	protected boolean DoSame(CItem itemOther)
	{
		CSeparatingPage separatingPageOther = (CSeparatingPage) itemOther;
		// The blob ID is not compared; only the two sizes are, plus the blobs through CBlob.Same.
		if(  _iFormWidth == separatingPageOther._iFormWidth && _iFormHeight == separatingPageOther._iFormHeight &&
			(get_blobBody().Same(separatingPageOther.get_blobBody())))
			return true;
		else
			return false;		
	}
	
	public CItem Duplicate()
	{
		CSeparatingPage separatingPageDuplicated = (CSeparatingPage) super.Duplicate();
		separatingPageDuplicated._iFormWidth = _iFormWidth;
		separatingPageDuplicated._iFormHeight = _iFormHeight;
		separatingPageDuplicated._iBlobBodyID = _iBlobBodyID;
		// set_blobBody then overwrites the copied ID with the duplicated blob's own ID.
		if(_blobBody != null)
			separatingPageDuplicated.set_blobBody(get_blobBody().Duplicate());
		return separatingPageDuplicated;
	}
	
	public void ValidationCheck()
	{
		// Base checks run first; after them, an empty body raises CNTException with the key
		// Validation_EmptyBody.
		super.ValidationCheck();
		if( get_blobBody().IsEmpty())
			throw new CNTException("Validation_EmptyBody");
	}}
