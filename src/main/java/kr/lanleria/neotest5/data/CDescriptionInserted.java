/*
 * An item of type "DI" whose content is a body blob, referenced by _iBlobBodyID and optionally
 * loaded as a CBlob. It adds that blob to each CItem step: duplicating, temp IDs, ID remapping,
 * XML, blob loading and comparison. Only the ID is serialized, so after Deserialize the blob stays
 * null until SetBlob finds it in a dictionary keyed by the ID as a string. ListEmptyBlobID reports
 * the IDs that are still waiting for this.
 */
package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CDescriptionInserted extends CItem {
	public CBlob get_blobBody() {
		return _blobBody;
	}
	/**
	 * Keeps the stored ID in step with the blob, so body must be non-null.
	 */
	public void set_blobBody(CBlob body) {
		_blobBody = body;
		_iBlobBodyID = _blobBody.get_iBlobID() ;
	}
	public int get_iBlobBodyID() {
		return _iBlobBodyID;
	}
	public void set_iBlobBodyID(int blobBodyID) {
		_iBlobBodyID = blobBodyID;
	}

	int _iBlobBodyID;

	CBlob _blobBody   ;

	public CDescriptionInserted()
	{
	}

	public CDescriptionInserted(int iDescriptionInsertedID)
	{
		super(iDescriptionInsertedID);
	}

	public CDescriptionInserted(CFactory factory, Element xmlElement)
	{
		super(factory, xmlElement);
	}

	public String Type() {

		return "DI";
	}
	public CItem CreateCloneType()
	{
		return new CDescriptionInserted();
	}

	public CItem Duplicate()
	{
		// The cast succeeds only if super.Duplicate returns a CDescriptionInserted.
		CDescriptionInserted descriptionInserted = (CDescriptionInserted)super.Duplicate();
		descriptionInserted._iBlobBodyID = _iBlobBodyID;
		// set_blobBody then replaces the copied ID with the duplicated blob's ID.
		if (get_blobBody()!=null)
			descriptionInserted.set_blobBody( get_blobBody().Duplicate() );
		return descriptionInserted;
	}

	public int ToTempID()
	{
		// Takes the blob's temporary ID first, so the stored ID matches it before the base class
		// converts its own IDs.
		if (_blobBody != null)
			_iBlobBodyID = _blobBody.ToTempID();
		return super.ToTempID();
	}

	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
		super.UpdateItemID(itemIDChangeSet);
		// Requires the blob to be loaded; the stored ID is then re-read from the remapped blob.
		_blobBody.UpdateItemID(itemIDChangeSet);
		_iBlobBodyID = _blobBody.get_iBlobID();
	}

	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("iBlobBodyID", new StringBuffer().append(_iBlobBodyID).toString());
		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement) 
	{
		super.Deserialize(factory, xmlElement);

		_iBlobBodyID = Integer.parseInt(xmlElement.getAttribute("iBlobBodyID"));
	}

	public void SetBlob(Dictionary dicBlob) {
		super.SetBlob(dicBlob);

		// Stores the result of Duplicate rather than the dictionary's own object.
		if (((Hashtable)dicBlob).containsKey( new StringBuffer().append(_iBlobBodyID).toString() ))
			_blobBody = ((CBlob) dicBlob.get(new StringBuffer().append(_iBlobBodyID).toString())).Duplicate();
	}

	public List ListEmptyBlobID()
	{
		List  listEmptyBlobID = super.ListEmptyBlobID();

		if (_blobBody == null)
			listEmptyBlobID.add(new StringBuffer().append(_iBlobBodyID).toString() );

		return listEmptyBlobID;
	}

	public List ListBlob()
	{
		List  listBlob = super.ListBlob();

		// The body is added even when it is null.
		listBlob.add(_blobBody);

		return listBlob;
	}

	protected boolean DoSame( CItem itemOther) {
		CDescriptionInserted other = (CDescriptionInserted)itemOther;
		// Only the body blobs are compared here, and this item's body must be loaded.
		return get_blobBody().Same(other.get_blobBody());
	}

	public void ValidationCheck() {
		if (get_blobBody().IsEmpty()) throw new CNTException("Validation_EmptyBody");
	}

}
