/*
 * Extends the search criteria with a question count that takes part in equality checks and is
 * stored as the iQuestionCount attribute of an ExtractInfo element.
 */
package kr.lanleria.neotest5.data;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class CExtractInfo extends CSearchInfo
{
	int _iQuestionCount = 0;

	public int get_iQuestionCount()
	{
		return _iQuestionCount;
	}
	public void set_iQuestionCount(int iQuestionCount)
	{
		_iQuestionCount = iQuestionCount;
	}

	@Override
	public boolean Same(CSearchInfo searchInfo)
	{
		// The argument is cast directly, so a non-null search info of another class throws
		// ClassCastException.
		CExtractInfo extractInfo = (CExtractInfo)searchInfo;

		if (extractInfo != null && _iQuestionCount == extractInfo._iQuestionCount && super.Same(searchInfo))
		{
			return true;
		}
		return false;
	}

	@Override
	public String NodeName()
	{
		return "ExtractInfo";
	}
	@Override
	public Element Serialize(Document xmlDocument)
	{
		Element xmlElement = super.Serialize(xmlDocument);
		xmlElement.setAttribute("iQuestionCount", String.valueOf(_iQuestionCount));
		return xmlElement;
	}

	@Override
	public void Deserialize(CFactory factory, Element xmlElement)
	{
		super.Deserialize(factory, xmlElement);
		_iQuestionCount = Integer.parseInt(xmlElement.getAttribute("iQuestionCount"));
	}
}
