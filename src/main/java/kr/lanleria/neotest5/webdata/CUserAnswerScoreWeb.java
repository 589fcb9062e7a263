/*
 * Carries the values for one item: an item ID, an order, a title, a type, two double amounts and a
 * further integer ID, each with a getter and a setter. It has no XML support and no logic, so each
 * field keeps its Java default (0, 0.0 or null) until a setter is called.
 */
package kr.lanleria.neotest5.webdata;

public class CUserAnswerScoreWeb
{
	int _iItemID;
	int _iOrder;
	String _sTitle;
	String _sType;
	/**
	 * Both amounts are doubles, so fractional values such as 2.5 are kept as given.
	 */
	double _dPoint;
	double _dScore;
	int _iFldID;


	public double get_dPoint()
	{
		return _dPoint;
	}
	public void set_dPoint(double dPoint)
	{
		this._dPoint = dPoint;
	}
	public int get_iItemID()
	{
		return _iItemID;
	}
	public void set_iItemID(int iItemID)
	{
		this._iItemID = iItemID;
	}
	public int get_iOrder()
	{
		return _iOrder;
	}
	public void set_iOrder(int iOrder)
	{
		this._iOrder = iOrder;
	}
	public String get_sTitle()
	{
		return _sTitle;
	}
	public void set_sTitle(String sTitle)
	{
		this._sTitle = sTitle;
	}
	public String get_sType()
	{
		return _sType;
	}
	public void set_sType(String sType)
	{
		this._sType = sType;
	}
	public double get_dScore()
	{
		return _dScore;
	}
	public void set_dScore(double dScore)
	{
		this._dScore = dScore;
	}
	public int get_iFldID()
	{
		return _iFldID;
	}
	public void set_iFldID(int iFldID)
	{
		this._iFldID = iFldID;
	}

}
