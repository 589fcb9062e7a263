/*
 * Describes a paper style item: form width and height, a margin string, and two header blobs plus
 * a footer blob, each tracked both by an integer ID and, once loaded, by a CBlob object. IDs
 * travel through XML attributes; SetBlob later attaches blob objects from a dictionary keyed by
 * the ID as a string, and ListEmptyBlobID reports which are still missing. Comparison, duplication
 * and ID remapping dereference all three blobs, so they must be loaded first.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CPaperStyle extends CItem
{
	int _iFormWidth;
	int _iFormHeight;
	String _sMarginInformation;
	int _iBlobHeader1ID;
	int _iBlobHeader2ID;
	int _iBlobFooterID;
	
	CBlob _blobHeader1;
	CBlob _blobHeader2;
	CBlob _blobFooter;
	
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

	public CBlob get_blobFooter() {
		return _blobFooter;
	}

	/**
	 * Also copies the blob's ID into _iBlobFooterID, so the field and the ID agree after the call;
	 * the header setters work the same way.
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
		_iBlobHeader1ID = _blobHeader1.get_iBlobID();
	}

	public CBlob get_blobHeader2() {
		return _blobHeader2;
	}

	public void set_blobHeader2(CBlob header2) {
		_blobHeader2 = header2;
		_iBlobHeader2ID = _blobHeader2.get_iBlobID();
	}

	public int get_iBlobFooterID() {
		return _iBlobFooterID;
	}

	public void set_iBlobFooterID(int blobFooterID) {
		_iBlobFooterID = blobFooterID;
	}

	public int get_iBlobHeader1ID() {
		return _iBlobHeader1ID;
	}

	public void set_iBlobHeader1ID(int blobHeader1ID) {
		_iBlobHeader1ID = blobHeader1ID;
	}

	public int get_iBlobHeader2ID() {
		return _iBlobHeader2ID;
	}

	public void set_iBlobHeader2ID(int blobHeader2ID) {
		_iBlobHeader2ID = blobHeader2ID;
	}

	public String get_sMarginInformation() {
		return _sMarginInformation;
	}

	public void set_sMarginInformation(String marginInformation) {
		_sMarginInformation = marginInformation;
	}

	public CPaperStyle()
	{
		
	}
	
	public CPaperStyle(int iPaperStyleID)
	{
		super(iPaperStyleID);
	}
	
	public CPaperStyle(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}
	
	public String Type()
	{
		return "PS";
	}
	
	public CItem CreateCloneType()
	{
		return new CPaperStyle();
	}

	public Element Serialize(Document xmlDocument) {
		Element xmlElement = super.Serialize(xmlDocument);
		// These attribute names must match the ones read in Deserialize; the header IDs are
		// written as iBlobIDHeader1ID and iBlobIDHeader2ID.
		xmlElement.setAttribute("iFormWidth", (new Integer(_iFormWidth)).toString());
		xmlElement.setAttribute("iFormHeight", (new Integer(_iFormHeight)).toString());
		xmlElement.setAttribute("sMarginInformation", _sMarginInformation);
		xmlElement.setAttribute("iBlobIDHeader1ID", (new Integer(_iBlobHeader1ID)).toString());
		xmlElement.setAttribute("iBlobIDHeader2ID", (new Integer(_iBlobHeader2ID)).toString());
		xmlElement.setAttribute("iBlobFooterID", (new Integer(_iBlobFooterID)).toString());
		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement) {
		super.Deserialize(factory, xmlElement);
		// A missing attribute reads as an empty string and parseInt then throws
		// NumberFormatException, so every numeric attribute must be present.
		_iFormWidth = Integer.parseInt(xmlElement.getAttribute("iFormWidth"));
		_iFormHeight = Integer.parseInt(xmlElement.getAttribute("iFormHeight"));
		_sMarginInformation = xmlElement.getAttribute("sMarginInformation"); 
		_iBlobHeader1ID = Integer.parseInt(xmlElement.getAttribute("iBlobIDHeader1ID")); 
		_iBlobHeader2ID = Integer.parseInt(xmlElement.getAttribute("iBlobIDHeader2ID")); 
		_iBlobFooterID = Integer.parseInt(xmlElement.getAttribute("iBlobFooterID")); 
	}

	/**
	 * Attaches each blob whose ID, as a decimal string, is a dictionary key, storing its
	 * Duplicate() rather than the dictionary's entry; an unmatched ID leaves its field as it was.
	 * With _iBlobFooterID 7 the key looked up is "7", and the cast requires a Hashtable.
	 */
	public void SetBlob(Dictionary dicBlob) 
	{
		super.SetBlob(dicBlob);
		
		if (((Hashtable)dicBlob).containsKey((new Integer(_iBlobHeader1ID)).toString())) _blobHeader1 = ((CBlob)dicBlob.get((new Integer(_iBlobHeader1ID)).toString())).Duplicate();
		if (((Hashtable)dicBlob).containsKey((new Integer(_iBlobHeader2ID)).toString())) _blobHeader2 = ((CBlob)dicBlob.get((new Integer(_iBlobHeader2ID)).toString())).Duplicate();
		if (((Hashtable)dicBlob).containsKey((new Integer(_iBlobFooterID)).toString())) _blobFooter = ((CBlob)dicBlob.get((new Integer(_iBlobFooterID)).toString())).Duplicate();
	}

	/**
	 * After the base class IDs, adds the string ID of each blob that is still null, in header1,
	 * header2, footer order, in the same form SetBlob uses as keys.
	 */
	public List ListEmptyBlobID()
	{
		List listEmptyBlobID = super.ListEmptyBlobID();
		
		if (_blobHeader1 == null) listEmptyBlobID.add((new Integer(_iBlobHeader1ID)).toString());
		if (_blobHeader2 == null) listEmptyBlobID.add((new Integer(_iBlobHeader2ID)).toString());
		if (_blobFooter == null) listEmptyBlobID.add((new Integer(_iBlobFooterID)).toString());
		
		return listEmptyBlobID;
	}
	
	/**
	 * Adds all three blob fields even when they are null, so callers may receive null entries.
	 */
	public List ListBlob()
	{
		List listBlob = super.ListBlob();
		
		listBlob.add(_blobHeader1);
		listBlob.add(_blobHeader2);
		listBlob.add(_blobFooter);
		
		return listBlob;
	}
	
	/**
	 * Width, height and the margin text (compared null-safe) are checked before the blobs, which
	 * are compared with Same.
	 */
	protected boolean DoSame(CItem itemOther)
	{
		CPaperStyle other = (CPaperStyle)itemOther;
		if (_iFormWidth != other._iFormWidth) return false;
		if (_iFormHeight != other._iFormHeight) return false;
		if (_sMarginInformation == null ? other._sMarginInformation != null : !_sMarginInformation.equals(other._sMarginInformation)) return false;
		if (!get_blobHeader1().Same(other.get_blobHeader1())) return false;
		if (!get_blobHeader2().Same(other.get_blobHeader2())) return false;
		if (!get_blobFooter().Same(other.get_blobFooter())) return false;
		
		return true;
	}
	
	/**
	 * Copies the scalar fields, then duplicates each blob through its setter so the copy's blob
	 * IDs come from the duplicated blobs.
	 */
	public CItem Duplicate()
	{
		CPaperStyle paperStyle = (CPaperStyle)super.Duplicate();
		paperStyle._iFormWidth = _iFormWidth;
		paperStyle._iFormHeight = _iFormHeight;
		paperStyle._sMarginInformation = _sMarginInformation;
		paperStyle.set_blobHeader1(_blobHeader1.Duplicate());
		paperStyle.set_blobHeader2(_blobHeader2.Duplicate());
		paperStyle.set_blobFooter(_blobFooter.Duplicate());
		
		return paperStyle;
	}
	
	/**
	 * Remaps each blob first, then reads the IDs back from the blobs, so the ID fields follow
	 * whatever new IDs the change set assigned.
	 */
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet)
	{
		super.UpdateItemID(itemIDChangeSet);
		
		_blobHeader1.UpdateItemID(itemIDChangeSet);
		_blobHeader2.UpdateItemID(itemIDChangeSet);
		_blobFooter.UpdateItemID(itemIDChangeSet);
		
		_iBlobHeader1ID = _blobHeader1.get_iBlobID();
		_iBlobHeader2ID = _blobHeader2.get_iBlobID();
		_iBlobFooterID = _blobFooter.get_iBlobID();
	}
}
