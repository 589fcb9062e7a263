/*
 * Holds a block's content as a String and writes it as a CDATA child of the element produced by
 * the CBlob base. Byte conversions in GetBinary and SetBinary use the platform default charset.
 * Only set_sText keeps the base length in step with the text.
 */
package kr.lanleria.neotest5.data;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * 일반 설명 : 텍스트 형태로 정의된 문항 블럭을 정의합니다.
 * </pre>
 */
public class CBlobText extends CBlob
{
	String _sText = "";
	
	@Override
	public String BlobType() { return "Text"; }
	
	public String get_sText() {
		return this._sText;
	}

	public void set_sText(String sText) {
		this._sText = sText;
		// The length counts chars, not bytes: "가나" gives 2, although its UTF-8 form is 6 bytes.
		// SetBinary and Deserialize do not update it.
		super.set_iBlobLength( _sText.length() );
	}


	//CBlobText Constructors
	public CBlobText()
	{
		super();
	}
	
	public CBlobText(int iBlobID)
	{
		super(iBlobID);
	}
	
	public CBlobText(CFactory factory, Element nodeBlobText)
	{
		super(factory,nodeBlobText);
	}
	
	public boolean Same(CBlob blobOther)
	{
		CBlobText blobText = null;
		
		if (blobOther instanceof CBlobText)
			blobText = (CBlobText)blobOther;
		
		if((blobText != null)
		 &&(super.Same(blobOther) )
		 &&(_sText.equals(blobText._sText)))
			return true;
		else 
			return false;
	}

	@Override
	public CBlob CreateCloneType()
	{
		return new CBlobText();
	}
	
	@Override
	public CBlob Duplicate()
	{
		CBlob blob = super.Duplicate();

		CBlobText blobText = (CBlobText)blob;
		// Going through the setter also copies the length into the duplicate.
		blobText.set_sText( this._sText );

		return blob;
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element nodeBlobText = super.Serialize(xmlDocument);
		CDATASection nodeCdata = xmlDocument.createCDATASection(_sText);
		nodeBlobText.appendChild(nodeCdata);

		return nodeBlobText;
	}

	public void Deserialize(CFactory factory, Element nodeBlobText)
	{
		super.Deserialize(factory, nodeBlobText);
		
		CDATASection nodeCdata = (CDATASection)((Element)nodeBlobText).getFirstChild();
		// Assumes the first child is the CDATA written by Serialize.
		_sText = nodeCdata.getData();
	}
	
	//Object.getBinary() 구현
	public byte[] GetBinary(){
		// Uses the platform default charset, so the byte count can differ from the stored length.
		return _sText.getBytes();
	}
	
	//Object.getText() 구현
	public String GetText(){
		return this._sText;
	}

	//Object.SetBinary(byte[]) 구현
	public void SetBinary(byte[] baData){
		this._sText = new String(baData);
	}

	@Override
	public boolean IsEmpty() {
		// Null counts as empty as well as "".
		if(this._sText == null || "".equals(this._sText) ){
			return true;
		}else{
			return false;
		}
	}
}
