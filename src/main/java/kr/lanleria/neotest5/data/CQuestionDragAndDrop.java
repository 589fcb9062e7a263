/*
 * Defines a drag-and-drop question: an answer key of target areas, draggable images and
 * image-to-area pairs, plus a learner's answer made of image placements. Each nested type writes
 * itself to XML and reads itself back, and the question nests its answer key inside its own XML
 * element. Scoring in DoIsCorrect takes each placed image, looks up its area through the key's
 * pairs, and asks that area whether the dropped rectangle matches within the match ratio. Blob
 * handling covers only the answer images, whose blobs are listed, filled from a dictionary or
 * reported missing by their IDs.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;
import java.util.Dictionary;
import java.util.Hashtable;
import java.util.List;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CXmlElementUtil;
import kr.lanleria.common.utility.CXmlJavaUtil;
import kr.lanleria.neotest5.common.CNTException;
import kr.lanleria.neotest5.serializer.IXmlSerializable;
import kr.lanleria.neotest5.util.CListUtil;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CQuestionDragAndDrop extends CQuestionAreaBase {
	public static class CDragAndDropZone {
		/**
		 * The one rectangle this zone covers; it is null until set_RectZone is called.
		 */
		SRectangle _rectZone;

		public SRectangle get_RectZone() {
			return _rectZone;
		}

		public void set_RectZone(SRectangle rectZone) {
			this._rectZone = rectZone;
		}
	}

	/**
	 * Answer key of the question, kept as three parallel lists: areas, images, and pairs that link
	 * an image order to an area order.
	 */
	public static class CQuestionAnswerDragAndDrop extends CQuestionAnswer {
		// properties
		ArrayList _listQuestionDragAndDropArea = new ArrayList();
		/**
		 * Draggable images; their blobs are what ListBlob, SetBlob and ListEmptyBlobID work on in
		 * the outer class.
		 */
		ArrayList _listQuestionDragAndDropImage = new ArrayList();
		/**
		 * Pairs that map an image's order to the order of its correct area; DoIsCorrect resolves
		 * placements through this list.
		 */
		ArrayList _listQuestionDragAndDropAreaImagePair = new ArrayList();

		public ArrayList get_ListQuestionDragAndDropArea() {
			return this._listQuestionDragAndDropArea;
		}

		public ArrayList get_ListQuestionDragAndDropImage() {
			return this._listQuestionDragAndDropImage;
		}

		public ArrayList get_ListQuestionDragAndDropAreaImagePair() {
			return this._listQuestionDragAndDropAreaImagePair;
		}

		@Override
		public CQuestionAnswer Duplicate() {
			// The cast requires super.Duplicate() to hand back a CQuestionAnswerDragAndDrop. The
			// loops below then append a Duplicate() of each area, image and pair, so the clone's
			// lists hold new element objects rather than this key's.
			CQuestionAnswerDragAndDrop questionAnswerDragAndDropClone = (CQuestionAnswerDragAndDrop) super.Duplicate();

			for (int i = 0; i < this._listQuestionDragAndDropArea.size(); i++) {
				CQuestionDragAndDropArea questionDragAndDropArea = (CQuestionDragAndDropArea) this._listQuestionDragAndDropArea
						.get(i);
				questionAnswerDragAndDropClone._listQuestionDragAndDropArea.add(questionDragAndDropArea.Duplicate());
			}

			for (int i = 0; i < this._listQuestionDragAndDropImage.size(); i++) {
				CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._listQuestionDragAndDropImage
						.get(i);
				questionAnswerDragAndDropClone._listQuestionDragAndDropImage.add(questionDragAndDropImage.Duplicate());
			}

			for (int i = 0; i < this._listQuestionDragAndDropAreaImagePair.size(); i++) {
				CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair = (CQuestionDragAndDropAreaImagePair) this._listQuestionDragAndDropAreaImagePair
						.get(i);
				questionAnswerDragAndDropClone._listQuestionDragAndDropAreaImagePair
						.add(questionDragAndDropAreaImagePair.Duplicate());
			}

			return questionAnswerDragAndDropClone;
		}

		@Override
		public CQuestionAnswer CreateCloneType() {
			return new CQuestionAnswerDragAndDrop();
		}

		@Override
		public String NodeName() {
			return "QuestionAnswerDragAndDrop";
		}

		@Override
		public Element Serialize(Document xmlDocument) {
			// Writes three container elements (areas, images, pairs), each holding its children in
			// list order; a container is written even when its list is empty.
			Element xmlElement = (Element) xmlDocument.createElement(NodeName());

			// Areas
			{
				Element xeListQuestionDragAndDropArea = CXmlElementUtil.CreateElementAndAppendChild(xmlDocument,
						"ListQuestionDragAndDropArea", xmlElement);

				for (int i = 0; i < this._listQuestionDragAndDropArea.size(); i++) {
					CQuestionDragAndDropArea questionDragAndDropArea = (CQuestionDragAndDropArea) this._listQuestionDragAndDropArea
							.get(i);

					xeListQuestionDragAndDropArea.appendChild(questionDragAndDropArea.Serialize(xmlDocument));
				}
			}

			// Images
			{
				Element xeListQuestionDragAndDropImage = CXmlElementUtil.CreateElementAndAppendChild(xmlDocument,
						"ListQuestionDragAndDropImage", xmlElement);

				for (int i = 0; i < this._listQuestionDragAndDropImage.size(); i++) {
					CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._listQuestionDragAndDropImage
							.get(i);

					xeListQuestionDragAndDropImage.appendChild(questionDragAndDropImage.Serialize(xmlDocument));
				}
			}

			// Pairs
			{
				Element xeListQuestionDragAndDropAreaImagePair = CXmlElementUtil.CreateElementAndAppendChild(
						xmlDocument, "ListQuestionDragAndDropAreaImagePair", xmlElement);

				for (int i = 0; i < this._listQuestionDragAndDropAreaImagePair.size(); i++) {
					CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair = (CQuestionDragAndDropAreaImagePair) this._listQuestionDragAndDropAreaImagePair
							.get(i);

					xeListQuestionDragAndDropAreaImagePair
							.appendChild(questionDragAndDropAreaImagePair.Serialize(xmlDocument));
				}
			}

			return xmlElement;
		}

		@Override
		public void Deserialize(CFactory factory, Element xmlElement) {
			// The lists are replaced rather than cleared, so a reused instance drops earlier
			// content and lists handed out by the getters are left untouched.
			_listQuestionDragAndDropArea = new ArrayList();
			_listQuestionDragAndDropImage = new ArrayList();
			_listQuestionDragAndDropAreaImagePair = new ArrayList();

			// areas.
			{
				// Only child elements at these exact relative paths are read; an absent container
				// just leaves that list empty.
				NodeList nodeListQuestionDragAndDropArea = CXmlJavaUtil.selectNodeList(xmlElement,
						"ListQuestionDragAndDropArea/QuestionAnswerDragAndDropArea");

				for (int i = 0; i < nodeListQuestionDragAndDropArea.getLength(); i++) {
					Element xeListQuestionDragAndDropArea = (Element) nodeListQuestionDragAndDropArea.item(i);

					AddArea(new CQuestionDragAndDropArea(factory, xeListQuestionDragAndDropArea));
				}
			}

			// images.
			{
				NodeList nodeListQuestionDragAndDropImage = CXmlJavaUtil.selectNodeList(xmlElement,
						"ListQuestionDragAndDropImage/QuestionDragAndDropImage");

				for (int i = 0; i < nodeListQuestionDragAndDropImage.getLength(); i++) {
					Element xeListQuestionDragAndDropImage = (Element) nodeListQuestionDragAndDropImage.item(i);

					AddImage(new CQuestionDragAndDropImage(factory, xeListQuestionDragAndDropImage));
				}
			}

			// pairs.
			{
				NodeList nodeListQuestionDragAndDropAreaImagePair = CXmlJavaUtil.selectNodeList(xmlElement,
						"ListQuestionDragAndDropAreaImagePair/QuestionDragAndDropAreaImagePair");

				for (int i = 0; i < nodeListQuestionDragAndDropAreaImagePair.getLength(); i++) {
					Element xeListQuestionDragAndDropAreaImagePair = (Element) nodeListQuestionDragAndDropAreaImagePair
							.item(i);

					AddAreaImagePair(
							new CQuestionDragAndDropAreaImagePair(factory, xeListQuestionDragAndDropAreaImagePair));
				}
			}
		}

		@Override
		protected boolean DoSame(CQuestionAnswer questionAnswerOther) {
			// The cast comes before the null check, so a null argument returns false here, while
			// an argument of another answer type fails on the cast.
			CQuestionAnswerDragAndDrop questionAnswerDragAndDropOther = (CQuestionAnswerDragAndDrop) questionAnswerOther;

			if (questionAnswerDragAndDropOther == null) {
				return false;
			}

			// areas
			if (!CListUtil.Same(this._listQuestionDragAndDropArea,
					questionAnswerDragAndDropOther._listQuestionDragAndDropArea)) {
				return false;
			}

			// pairs
			if (!CListUtil.Same(this._listQuestionDragAndDropAreaImagePair,
					questionAnswerDragAndDropOther._listQuestionDragAndDropAreaImagePair)) {
				return false;
			}

			// images
			if (!CListUtil.Same(this._listQuestionDragAndDropImage,
					questionAnswerDragAndDropOther._listQuestionDragAndDropImage)) {
				return false;
			}

			return true;
		}

		@Override
		public void ValidationCheck() {
			// Checks run in this order and stop at the first failure: no areas, no images, any
			// image whose answer blob reports IsEmpty, then no pairs.
			if (this._listQuestionDragAndDropArea.size() == 0)
				throw new CNTException("Validation_EmptyAnswerDragAndDrop");

			if (this._listQuestionDragAndDropImage.size() == 0)
				throw new CNTException("Validation_EmptyDragAndDropZone");

			// Every image must carry content, not just exist; an image created with
			// CreateQuestionDragAndDropImage needs its blob set before this passes.
			for (int i = 0; i < this._listQuestionDragAndDropImage.size(); i++) {
				CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._listQuestionDragAndDropImage
						.get(i);

				if (questionDragAndDropImage.get_blobAnswerImage().IsEmpty())
					throw new CNTException("Validation_EmptyAnswerDragAndDrop");
			}

			if (this._listQuestionDragAndDropAreaImagePair.size() == 0)
				throw new CNTException("Validation_EmptyAnswerDragAndDrop");
		}

		/**
		 * The Add methods append without checking for duplicates, so the same element added twice
		 * appears twice and counts twice.
		 */
		public void AddImage(CQuestionDragAndDropImage questionDragAndDropImage) {
			this._listQuestionDragAndDropImage.add(questionDragAndDropImage);
		}

		public void AddArea(CQuestionDragAndDropArea questionDragAndDropArea) {
			this._listQuestionDragAndDropArea.add(questionDragAndDropArea);
		}

		public void AddAreaImagePair(CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair) {
			this._listQuestionDragAndDropAreaImagePair.add(questionDragAndDropAreaImagePair);
		}

		public int get_CountImage() {
			return this._listQuestionDragAndDropImage.size();
		}

		public int get_CountArea() {
			return this._listQuestionDragAndDropArea.size();
		}

		public int get_CountAreaImagePair() {
			return this._listQuestionDragAndDropAreaImagePair.size();
		}

		public CQuestionDragAndDropImage CreateQuestionDragAndDropImage() {
			return new CQuestionDragAndDropImage();
		}

		public CQuestionDragAndDropArea CreateQuestionDragAndDropArea() {
			return new CQuestionDragAndDropArea();
		}

		public CQuestionDragAndDropArea CreateQuestionDragAndDropArea(SRectangle rectangle) {
			return new CQuestionDragAndDropArea(rectangle);
		}

		public CQuestionDragAndDropAreaImagePair CreateQuestionDragAndDropAreaImagePair() {
			return new CQuestionDragAndDropAreaImagePair();
		}

		@Override
		public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
			// After the base update, only images receive the ID change set; areas and pairs are
			// not passed it.
			super.UpdateItemID(itemIDChangeSet);

			for (int i = 0; i < this._listQuestionDragAndDropImage.size(); i++) {
				CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._listQuestionDragAndDropImage
						.get(i);

				questionDragAndDropImage.UpdateItemID(itemIDChangeSet);
			}
		}

		/**
		 * Empties all three lists in place, so lists already handed out by the getters are emptied
		 * too.
		 */
		public void Clear() {
			this._listQuestionDragAndDropAreaImagePair.clear();
			this._listQuestionDragAndDropArea.clear();
			this._listQuestionDragAndDropImage.clear();
		}
	}

	/**
	 * One placement by the learner: which image (by its order) was dropped, and the rectangle
	 * where it landed.
	 */
	public static class CUserAnswerDataAreaImagePair implements IXmlSerializable {
		int _iOrderImage;
		SRectangle _rectangleArea;

		public int get_iOrderImage() {
			return _iOrderImage;
		}

		public void set_iOrderImage(int iOrderImage) {
			this._iOrderImage = iOrderImage;
		}

		public SRectangle get_rectangleArea() {
			return _rectangleArea;
		}

		public void set_rectangleArea(SRectangle rectangleArea) {
			this._rectangleArea = rectangleArea;
		}

		public CUserAnswerDataAreaImagePair(CFactory factory, Element xmlElement) {
			Deserialize(factory, xmlElement);
		}

		public CUserAnswerDataAreaImagePair(int iOrderImage, SRectangle rectangleArea) {
			this._iOrderImage = iOrderImage;
			this._rectangleArea = rectangleArea;
		}

		/**
		 * Equal only when both the image order and the rectangle match, the rectangle compared
		 * with SRectangle.Same; pairOther must not be null.
		 */
		public boolean DoSame(CUserAnswerDataAreaImagePair pairOther) {
			if (this._iOrderImage != pairOther._iOrderImage) {
				return false;
			}

			if ((this._rectangleArea.Same(pairOther._rectangleArea)) == false) {
				return false;
			}

			return true;
		}

		@Override
		public String NodeName() {
			return "UserAnswerDragAndDrop";
		}

		@Override
		public Element Serialize(Document xmlDocument) {
			Element nodeUserAnswerData = (Element) xmlDocument.createElement(NodeName());

			// The order is written as a decimal string and the rectangle through
			// SRectangle.ToString, the form FromString reads back in Deserialize.
			CXmlElementUtil.SetAttribute(nodeUserAnswerData, "OrderImage", "" + this._iOrderImage);
			CXmlElementUtil.SetAttribute(nodeUserAnswerData, "Area", SRectangle.ToString(this._rectangleArea));

			return nodeUserAnswerData;
		}

		@Override
		public void Deserialize(CFactory factory, Element xmlElement) {
			// A missing OrderImage attribute reads as 1, so such a placement counts as the first
			// image.
			_iOrderImage = CXmlElementUtil.GetAttribute(xmlElement, "OrderImage", 1);

			_rectangleArea = SRectangle.FromString(CXmlElementUtil.GetAttribute(xmlElement, "Area", ""));
		}
	}

	public static class CUserAnswerDataDragAndDrop extends CUserAnswerData {
		/**
		 * Holds CUserAnswerDataAreaImagePair entries, one per image the learner placed.
		 */
		ArrayList _listUserAnswerDragAndDrop;

		public ArrayList get_listUserAnswerDragAndDrop() {
			return _listUserAnswerDragAndDrop;
		}

		public void set_listUserAnswerDragAndDrop(ArrayList listUserAnswerDragAndDrop) {
			this._listUserAnswerDragAndDrop = listUserAnswerDragAndDrop;
		}

		public CUserAnswerDataDragAndDrop(CTypedItemID typedItemID) {
			super(typedItemID);

			this._listUserAnswerDragAndDrop = new ArrayList();
		}

		public CUserAnswerDataDragAndDrop(CFactory factory, Element nodeUserAnswerData) {
			super(factory, nodeUserAnswerData);

			this._listUserAnswerDragAndDrop = new ArrayList();

			// Deserialize also calls super.Deserialize, so the base data is read twice: once by
			// the super constructor and once here.
			Deserialize(factory, nodeUserAnswerData);
		}

		@Override
		public Element Serialize(Document xmlDocument) {
			// The pairs go inside a ListUserAnswerDragAndDrop child, appended after whatever the
			// base class wrote.
			Element nodeUserAnswerData = super.Serialize(xmlDocument);

			Element nodeListUserAnswerData = xmlDocument.createElement("ListUserAnswerDragAndDrop");

			for (int i = 0; i < this._listUserAnswerDragAndDrop.size(); i++) {
				CUserAnswerDataAreaImagePair pair = (CUserAnswerDataAreaImagePair) this._listUserAnswerDragAndDrop
						.get(i);

				Element nodeUserAnswerImageOrd = pair.Serialize(xmlDocument);

				nodeListUserAnswerData.appendChild(nodeUserAnswerImageOrd);
			}

			nodeUserAnswerData.appendChild(nodeListUserAnswerData);

			return nodeUserAnswerData;
		}

		@Override
		public void Deserialize(CFactory factory, Element xmlElement) {
			super.Deserialize(factory, xmlElement);

			// Each child node of ListUserAnswerDragAndDrop is cast to Element and read as one
			// placement, in document order.
			Element nodeListUserAnswerData = (Element) CXmlJavaUtil.selectSingleNode(xmlElement,
					"ListUserAnswerDragAndDrop");

			this._listUserAnswerDragAndDrop = new ArrayList();

			NodeList nodeList = nodeListUserAnswerData.getChildNodes();

			for (int i = 0; i < nodeList.getLength(); i++) {
				Element nodeElement = (Element) nodeList.item(i);
				CUserAnswerDataAreaImagePair aip = new CUserAnswerDataAreaImagePair(factory, nodeElement);
				this._listUserAnswerDragAndDrop.add(aip);
			}
		}

		@Override
		public boolean IsEmpty() {
			// Empty means no image has been placed, whatever the base class holds.
			if (this._listUserAnswerDragAndDrop.size() == 0)
				return true;
			else
				return false;
		}
	}

	// member variables
	boolean _bUseMagnetic;
	/**
	 * Tolerance passed to each area's IsCorrect when a placed rectangle is judged; it stays 0
	 * until set or read from XML.
	 */
	int _iMatchRatio;
	/**
	 * Answer key owned by this question; DoDuplicate swaps in a deep copy, and the setter replaces
	 * it without copying.
	 */
	CQuestionAnswerDragAndDrop _questionAnswerDragAndDrop = new CQuestionAnswerDragAndDrop();

	public CQuestionDragAndDrop() {

	}

	public CQuestionDragAndDrop(int iQuestionID) {
		super(iQuestionID);
	}

	public CQuestionDragAndDrop(CFactory factory, Element xmlelement) {
		super(factory, xmlelement);
	}

	public boolean is_bUseMagnetic() {
		return _bUseMagnetic;
	}

	public void set_bUseMagnetic(boolean bUseMagnetic) {
		this._bUseMagnetic = bUseMagnetic;
	}

	public int get_iMatchRatio() {
		return _iMatchRatio;
	}

	public void set_iMatchRatio(int iMatchRatio) {
		this._iMatchRatio = iMatchRatio;
	}

	public CQuestionAnswerDragAndDrop get_questionAnswerDragAndDrop() {
		return _questionAnswerDragAndDrop;
	}

	public void set_questionAnswerDragAndDrop(CQuestionAnswerDragAndDrop questionAnswerDragAndDrop) {
		this._questionAnswerDragAndDrop = questionAnswerDragAndDrop;
	}

	@Override
	public List ListBlob() {
		// Adds each image's answer blob after the base blobs, including null ones, in image list
		// order.
		List listBlob = super.ListBlob();

		for (int i = 0; i < this._questionAnswerDragAndDrop._listQuestionDragAndDropImage.size(); i++) {
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._questionAnswerDragAndDrop._listQuestionDragAndDropImage
					.get(i);

			listBlob.add(questionDragAndDropImage.get_blobAnswerImage());
		}

		return listBlob;
	}

	public void SetBlob(Dictionary dicBlob) {
		super.SetBlob(dicBlob);

		for (int i = 0; i < this._questionAnswerDragAndDrop._listQuestionDragAndDropImage.size(); i++) {
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._questionAnswerDragAndDrop._listQuestionDragAndDropImage
					.get(i);

			// Blob keys are the image's blob ID as a decimal string, the same form ListEmptyBlobID
			// reports. dicBlob must be a Hashtable for the cast to succeed. A match stores
			// blob.Duplicate() instead of the dictionary's instance, and an image with no key
			// keeps its current blob.
			if (((Hashtable) dicBlob).containsKey("" + questionDragAndDropImage.get_iBlobAnswerImageID())) {
				CBlob blob = (CBlob) dicBlob.get("" + questionDragAndDropImage.get_iBlobAnswerImageID());

				questionDragAndDropImage.set_blobAnswerImage(blob.Duplicate());
			}
		}
	}

	@Override
	public List ListEmptyBlobID() {
		List listEmptyBlobID = super.ListEmptyBlobID();

		for (int i = 0; i < this._questionAnswerDragAndDrop._listQuestionDragAndDropImage.size(); i++) {
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._questionAnswerDragAndDrop._listQuestionDragAndDropImage
					.get(i);

			// Only images whose blob is null are reported, by ID as a string, so SetBlob can later
			// fill them by the same key.
			if (questionDragAndDropImage.get_blobAnswerImage() == null) {
				listEmptyBlobID.add("" + questionDragAndDropImage.get_iBlobAnswerImageID());
			}
		}

		return listEmptyBlobID;
	}

	@Override
	public String Type() {
		return "QD";
	}

	@Override
	public CItem CreateCloneType() {
		return new CQuestionDragAndDrop();
	}

	@Override
	public CUserAnswerData CreateUserAnswerData() {
		return new CUserAnswerDataDragAndDrop(TypedItemID());
	}

	@Override
	public boolean CanScoring() {
		return true;
	}

	@Override
	protected CQuestionAreaBase DoDuplicate(CQuestionAreaBase questionAreaBase) {
		CQuestionDragAndDrop questionDragAndDrop = (CQuestionDragAndDrop) questionAreaBase;

		// Copies the two scalar settings and gives the copy its own duplicated answer key, so
		// editing the copy's areas, images or pairs leaves this question unchanged.
		questionDragAndDrop._bUseMagnetic = this._bUseMagnetic;
		questionDragAndDrop._iMatchRatio = this._iMatchRatio;
		questionDragAndDrop._questionAnswerDragAndDrop = (CQuestionAnswerDragAndDrop) this._questionAnswerDragAndDrop
				.Duplicate();

		return questionDragAndDrop;
	}

	@Override
	public void ValidationCheck() {
		super.ValidationCheck();

		this._questionAnswerDragAndDrop.ValidationCheck();
	}

	@Override
	protected boolean DoDoDoSame(CQuestionAreaBase questionAreaBaseOther) {
		CQuestionDragAndDrop questionDragAndDropOther = (CQuestionDragAndDrop) questionAreaBaseOther;

		// Compares the answer key first, then the display settings from the base class, match
		// ratio, magnetic flag and background blob; the first difference returns false.
		if (this._questionAnswerDragAndDrop.Same(questionDragAndDropOther._questionAnswerDragAndDrop) == false)
			return false;

		if (this._bShowAreas != questionDragAndDropOther._bShowAreas)
			return false;
		if (this._iBackgroundImageHeight != questionDragAndDropOther._iBackgroundImageHeight)
			return false;
		if (this._iBackgroundImageWidth != questionDragAndDropOther._iBackgroundImageWidth)
			return false;
		if (this._iMatchRatio != questionDragAndDropOther._iMatchRatio)
			return false;
		if (this._bUseMagnetic != questionDragAndDropOther._bUseMagnetic)
			return false;
		if (this._blobBackgroundImage.Same(questionDragAndDropOther._blobBackgroundImage) == false)
			return false;
		return true;
	}

	@Override
	protected boolean DoIsCorrect(CUserAnswerData userAnswerData) {
		CUserAnswerDataDragAndDrop userAnsDragAndDrop = (CUserAnswerDataDragAndDrop) userAnswerData;

		// A different count means the learner placed more or fewer images than the key pairs, so
		// the answer is wrong before any placement is checked. For example, 2 placements against 3
		// pairs fails here.
		if (userAnsDragAndDrop._listUserAnswerDragAndDrop.size() != this._questionAnswerDragAndDrop._listQuestionDragAndDropAreaImagePair
				.size()) {
			return false;
		}

		for (int i = 0; i < userAnsDragAndDrop._listUserAnswerDragAndDrop.size(); i++) {
			CUserAnswerDataAreaImagePair areaImagePair = (CUserAnswerDataAreaImagePair) userAnsDragAndDrop._listUserAnswerDragAndDrop
					.get(i);

			int iOrderArea = 0;

			// The loop does not stop at a match, so if several pairs share an image order the last
			// one decides the area. For example, pairs (image 1→area 2) and (image 1→area 3) give
			// iOrderArea 3.
			for (int j = 0; j < this._questionAnswerDragAndDrop._listQuestionDragAndDropAreaImagePair
					.size(); j++) {
				CQuestionDragAndDropAreaImagePair questionDragAndDropAreaImagePair = (CQuestionDragAndDropAreaImagePair) this._questionAnswerDragAndDrop._listQuestionDragAndDropAreaImagePair
						.get(j);

				if (areaImagePair.get_iOrderImage() == questionDragAndDropAreaImagePair.get_iOrderImage()) {
					iOrderArea = questionDragAndDropAreaImagePair.get_iOrderArea();
				}
			}

			// Area orders start at 1, so 0 means no pair names this image and the answer is wrong.
			if (iOrderArea == 0) {
				return false;
			}

			CAssert.IsValidOrder(iOrderArea, this._questionAnswerDragAndDrop._listQuestionDragAndDropArea);

			// Orders are 1-based, hence the -1. For example, area order 1 reads index 0 of the
			// area list.
			CQuestionDragAndDropArea questionDragAndDropArea = (CQuestionDragAndDropArea) this._questionAnswerDragAndDrop._listQuestionDragAndDropArea
					.get(iOrderArea - 1);

			// One placement outside its area at the configured match ratio makes the whole answer
			// wrong; only when every placement passes does the method return true.
			if (questionDragAndDropArea.IsCorrect(areaImagePair.get_rectangleArea(), get_iMatchRatio()) == false) {
				return false;
			}
		}

		return true;
	}

	/**
	 * These factories only build new elements; the caller still has to add them to the answer key
	 * with AddImage, AddArea or AddAreaImagePair.
	 */
	public CQuestionDragAndDropImage CreateQuestionDragAndDropImage() {
		return this._questionAnswerDragAndDrop.CreateQuestionDragAndDropImage();
	}

	public CQuestionDragAndDropArea CreateQuestionDragAndDropArea() {
		return this._questionAnswerDragAndDrop.CreateQuestionDragAndDropArea();
	}

	public CQuestionDragAndDropAreaImagePair CreateQuestionDragAndDropAreaImagePair() {
		return this._questionAnswerDragAndDrop.CreateQuestionDragAndDropAreaImagePair();
	}

	@Override
	public Element Serialize(Document xmlDocument) {
		Element xmlElement = super.Serialize(xmlDocument);

		// The two settings go as attributes on the base element and the answer key as a
		// QuestionAnswerDragAndDrop child, the names Deserialize looks for.
		CXmlElementUtil.SetAttribute(xmlElement, "bUseMagnetic", _bUseMagnetic);
		CXmlElementUtil.SetAttribute(xmlElement, "iMatchRatio", "" + _iMatchRatio);

		xmlElement.appendChild(this._questionAnswerDragAndDrop.Serialize(xmlDocument));

		return xmlElement;
	}

	@Override
	public void Deserialize(CFactory factory, Element xmlElement) {
		super.Deserialize(factory, xmlElement);

		// Base fields are read first, then the element name is asserted to match this type's node
		// name before any drag-and-drop data is read.
		CAssert.AreEqual(NodeName(), xmlElement.getNodeName());

		// The current field values serve as defaults, so a missing attribute leaves the field
		// unchanged rather than resetting it.
		_bUseMagnetic = CXmlElementUtil.GetAttribute(xmlElement, "bUseMagnetic", _bUseMagnetic);
		_iMatchRatio = CXmlElementUtil.GetAttribute(xmlElement, "iMatchRatio", _iMatchRatio);

		Element nodeQuestionAnswerDragAndDrop = (Element) CXmlJavaUtil.selectSingleNode(xmlElement,
				"QuestionAnswerDragAndDrop");

		this._questionAnswerDragAndDrop.Deserialize(factory, nodeQuestionAnswerDragAndDrop);
	}

	@Override
	public int ToTempID() {
		// Each answer image is switched to a temporary ID first; the returned value is whatever
		// the base ToTempID returns.
		for (int i = 0; i < this._questionAnswerDragAndDrop._listQuestionDragAndDropImage.size(); i++) {
			CQuestionDragAndDropImage questionDragAndDropImage = (CQuestionDragAndDropImage) this._questionAnswerDragAndDrop._listQuestionDragAndDropImage
					.get(i);

			questionDragAndDropImage.ToTempID();
		}

		return super.ToTempID();
	}

	@Override
	public void UpdateItemID(CItemIDChangeSet itemIDChangeSet) {
		super.UpdateItemID(itemIDChangeSet);
		// The base update runs first, then the answer key passes the change set on to its images.
		this._questionAnswerDragAndDrop.UpdateItemID(itemIDChangeSet);
	}
}
