/*
 * Holds a block's content as a byte array and carries it through XML as Base64 text in a CDATA
 * child. The shared block attributes are handled by the CBlob base through the super calls in
 * Serialize, Deserialize, Same and Duplicate. Duplicate gives the copy its own array. Same
 * requires the same subtype, equal base fields and equal bytes.
 */
package kr.lanleria.neotest5.data;

import kr.lanleria.common.utility.CArrayUtil;
import kr.lanleria.neotest5.common.Base64;
import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.CDATASection;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * <pre>
 * 일반 설명 : Binary형태로 정의된 문항 블럭을 정의합니다.
 * </pre>
 */
public class CBlobBinary extends CBlob
{
	/**
	 * Starts as an empty array rather than null, so IsEmpty and Duplicate work on a freshly
	 * constructed blob.
	 */
	byte[] _baBlob = new byte[0];

	@Override
	public String BlobType() { return "Binary"; }

	public byte[] get_baBlob() {
		return _baBlob;
	}

	public void set_baBlob(byte[] baBlob) {
		this._baBlob = baBlob;
	}

	public CBlobBinary()
	{
		super();
	}
	
	public CBlobBinary(int iBlobID)
	{
		super(iBlobID);
	}
	
	public CBlobBinary(CFactory factory, Element xmlElement) {
		super(factory,xmlElement);
	}
	
	public boolean Same(CBlob blobOther)
	{
		CBlobBinary blobBinary = null;
		if (blobOther instanceof CBlobBinary)
			blobBinary = (CBlobBinary)blobOther;
		
		// blobBinary stays null when the other blob is another subtype, so the comparison fails
		// before the base fields are checked.
		if ((blobBinary != null)
			&& (super.Same(blobOther))
			&&(CArrayUtil.Same(blobBinary.get_baBlob(), this.get_baBlob())))
				return true;
		else
			return false;
	}
	
	public CBlob CreateCloneType()
	{
		return new CBlobBinary();
	}
	
	public CBlob Duplicate()
	{		
		CBlob blob;
		blob = super.Duplicate();

		byte[] ba1 = this.get_baBlob();
		((CBlobBinary)blob).set_baBlob( new byte[ba1.length] );
		try{
			System.arraycopy(this.get_baBlob(), 0, ((CBlobBinary)blob).get_baBlob(), 0, ba1.length);
		}catch(RuntimeException e){			
			throw e;
		}

		return blob;
	}
	
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = super.Serialize(xmlDocument);

		try
		{			
			byte[] ba1 = this.get_baBlob();
			// An empty encoding is replaced by the encoding of one zero byte, so the element
			// always has a CDATA child; deserializing it yields a one-byte array, not an empty
			// one.
			if( !"".equals( new String( Base64.encode( ba1 ) ) ) )
			{
				CDATASection nodeCdata = xmlDocument.createCDATASection( new String(Base64.encode( ba1 ) ));
				xmlElement.appendChild( nodeCdata );
			}
			else{
				CDATASection nodeCdata = xmlDocument.createCDATASection( new String(Base64.encode( new byte[1] ) ));
				xmlElement.appendChild( nodeCdata );
			}
		}
		catch (Exception ee)
		{
		}
		return xmlElement;
	}

	public void Deserialize(CFactory factory, Element xmlElement)
	{
		super.Deserialize(factory, xmlElement);
		  
		// Reads the first child as the Base64 payload written by Serialize.
		CDATASection nodeCdata = (CDATASection)((Element)xmlElement).getFirstChild();
		if(nodeCdata != null )
		{
			String sCdata = nodeCdata.getData();
			// An empty CDATA leaves the current array and length unchanged.
			if( sCdata.length() > 0){
				byte[] ba1 = Base64.decode(nodeCdata.getData());
				this.set_baBlob( ba1 );
				
				// 길이가 설정되지 않았으면 디코딩된 데이터 길이로 설정한다
				if ( super.get_iBlobLength() == 0 )
					super.set_iBlobLength( ba1.length );
			}
			
		}
	}
	
	//Object.getBinary() 구현
	public byte[] GetBinary(){
		return this._baBlob;
	}
	
	//Object.getText() 구현
	public String GetText(){
		// A binary block has no text form, so this always throws.
		throw new CNTException();
	}

	//Object.SetBinary(byte[]) 구현
	public void SetBinary(byte[] baData){
		this._baBlob = baData;
	}

	@Override
	public boolean IsEmpty() {
		// A blob restored from an empty array holds one zero byte, so it is not empty.
		if(this.get_baBlob().length == 0){
			return true;
		}else{
			return false;
		}
	}

}
