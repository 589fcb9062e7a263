package kr.lanleria.neotest5.data;

import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.neotest5.common.CNTException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

/**
 * 본문 LOB을 가지는 요약 항목을 표현한다.<br>
 * 
 */
public class CSummary extends CItem {
	/**
	 * 본문 내용을 저장하는 LOB의 ID
	 */
	int _iBlobBodyID = 0;
	/** 본문 내용 */
	CBlob _blobBody = null;
	
	
	/* (non-Javadoc)
	 * @see kr.lanleria.neotest5.data.CItem#Type()
	 */
	public String Type() {
		// Type code reported for summary items.
		return "S";
	}

	/**
	 * 본문 내용을 저장하는 LOB의 ID를 쿼리한다.
	 */
	public int get_iBlobBodyID() {
		return _iBlobBodyID;
	}

	/**
	 * 본문 내용을 저장하는 LOB의 ID를 설정한다.
	 */
	public void set_iBlobBodyID(int blobBodyID) {
		_iBlobBodyID = blobBodyID;
	}
	
	/** 본문 내용을 쿼리한다. */
	public CBlob get_blobBody() {
		return _blobBody;
	}

	/** 본문 내용을 설정한다. */
	public void set_blobBody(CBlob body) {
		_blobBody = body;
		// Keeps the stored body ID in step with the body, so the body must not be null.
		_iBlobBodyID = _blobBody.get_iBlobID();
	}

	/** 기본 생성자 */
	public CSummary() {
	}

	/** ID를 지정하는 생성자 */
	public CSummary(int iSummaryID) {
		super(iSummaryID);

	}

	/**
	 * XML로 저장된 자료로부터 객체를 복원한다.
	 * 
	 * @param factory
     *            객체를 생성하는데 사용되는 팩토리
	 * @param xmlElement
     *            XML내의 지정 위치
	 */
	public CSummary(CFactory factory, Element xmlElement) {
		super(factory, xmlElement);
	}

	/** 동일 형식의 일반 클래스 복제 */
	public CItem CreateCloneType() {
		return new CSummary();
	}

	/** CSummary 복제 */
	public CItem Duplicate() {
		CSummary summaryClone = (CSummary) super.Duplicate();
		// The clone gets its own copy of the body, and set_blobBody makes its body ID follow that
		// copy. This needs the body to be loaded.
		summaryClone.set_blobBody(_blobBody.Duplicate());
		
		return summaryClone;
	}
	
	/* (non-Javadoc)
	 * @see kr.lanleria.neotest5.data.CItem#UpdateItemID(kr.lanleria.neotest5.data.CItemIDChangeSet)
	 */
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
		super.UpdateItemID(itemIDChangeSet);
        
        // The body's blob ID can change here, so the stored body ID is read again afterwards.
        // Reversing the two steps would keep the old ID.
        _blobBody.UpdateItemID(itemIDChangeSet);
        _iBlobBodyID = _blobBody.get_iBlobID();
	}

	/**
	 * 인스턴스 변수를 XML로서 element에 덤핑한다.
	 * 
	 * @param xmlDocument
     *            XML 루트
	 * @return 변수가 덤핑된 XML 노드
	 */
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = super.Serialize(xmlDocument);

		// Only the body ID is written, not the body content. SetBlob reattaches the content by
		// this ID.
		xmlElement.setAttribute("iBlobBodyID", new StringBuffer(String
				.valueOf(_iBlobBodyID)).toString());
		
		return xmlElement;
	}

	/**
	 * XML내의 element에서 변수를 복원한다.
	 * 
	 * @param xmlElement
     *      XML내의 지정 위치
	 */
	public void Deserialize(CFactory factory, Element xmlElement) {
		super.Deserialize(factory, xmlElement);

		// A missing attribute reads as an empty string, and parseInt then throws
		// NumberFormatException.
		_iBlobBodyID = Integer.parseInt(xmlElement.getAttribute("iBlobBodyID"));
	}
	
	protected boolean DoSame(CItem itemOther) {
        CSummary summaryOther = (CSummary) itemOther;

	    // Two summaries are the same when their bodies are the same. The cast requires itemOther
	    // to be a CSummary.
	    return get_blobBody().Same(summaryOther.get_blobBody());
    }
	
	/**
     * 값이 비어있는 blob 아이디 목록을 반환한다.
     */
	public List ListEmptyBlobID() {
		List listEmptyBlob = super.ListEmptyBlobID();
		// An unloaded body is reported by its ID in decimal string form, the same key form SetBlob
		// looks up.
		if (_blobBody == null)
			listEmptyBlob.add(new StringBuffer(String.valueOf(_iBlobBodyID)).toString());

		return listEmptyBlob;
	}

	/**
     * ListBlob를 반환한다.
     */
	public List ListBlob() {
		List listBlob = super.ListBlob();
		// The body is appended after the blobs collected by the superclass.
		listBlob.add(_blobBody);

        return listBlob;
	}

	/**
     * blob id와 매치되는 blob을 셋팅한다.
     */
	public void SetBlob(Dictionary dicBlob) {
		super.SetBlob(dicBlob);
		// Keys are decimal ID strings and the dictionary must be a Hashtable. The matching blob is
		// duplicated rather than shared. If the key is absent, the body and its ID stay as they
		// were.
		if (((Hashtable)dicBlob).containsKey(new StringBuffer(String.valueOf(_iBlobBodyID)).toString()) == true)
			set_blobBody(((CBlob) dicBlob.get(new StringBuffer(String.valueOf(_iBlobBodyID)).toString())).Duplicate());

	}

	/** 저장 시 유효성 검사 */
	public void ValidationCheck() {
		super.ValidationCheck();
		
		// An empty body is rejected with the message key Validation_EmptyBody. The body must be
		// set before this check.
		if (get_blobBody().IsEmpty() == true)
			throw new CNTException("Validation_EmptyBody");
	}
}
