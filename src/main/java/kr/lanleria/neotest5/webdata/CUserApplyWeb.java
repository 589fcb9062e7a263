/*
 * Carries the figures for one exam entry: IDs, a name, three answer counts, a score count, a float
 * score sum and a status string. It has no XML support and no logic, and each field keeps its Java
 * default until set. Its setters store values as given, with no check that the counts are
 * non-negative.
 */
package kr.lanleria.neotest5.webdata;

public class CUserApplyWeb
{
	int _iExamAnsID;
	int _iExamID;
	String _sExamNe;
	int _iSnglAnsCount;
	int _iShrtAnsCount;
	int _iEsayAnsCount;
	int _iScoreCount;
	/**
	 * The sum is a float, so a value such as 0.1 is held only approximately, and totals can drift
	 * when many fractional scores are added.
	 */
	float _fScoreSum;
	String _sApyExamStat;


	public float get_fScoreSum()
	{
		return _fScoreSum;
	}
	public void set_fScoreSum(float fScoreSum)
	{
		this._fScoreSum = fScoreSum;
	}
	public int get_iEsayAnsCount()
	{
		return _iEsayAnsCount;
	}
	public void set_iEsayAnsCount(int iEsayAnsCount)
	{
		this._iEsayAnsCount = iEsayAnsCount;
	}
	public int get_iExamAnsID()
	{
		return _iExamAnsID;
	}
	public void set_iExamAnsID(int iExamAnsID)
	{
		this._iExamAnsID = iExamAnsID;
	}
	public int get_iExamID()
	{
		return _iExamID;
	}
	public void set_iExamID(int iExamID)
	{
		this._iExamID = iExamID;
	}
	public int get_iScoreCount()
	{
		return _iScoreCount;
	}
	public void set_iScoreCount(int iScoreCount)
	{
		this._iScoreCount = iScoreCount;
	}
	public int get_iShrtAnsCount()
	{
		return _iShrtAnsCount;
	}
	public void set_iShrtAnsCount(int iShrtAnsCount)
	{
		this._iShrtAnsCount = iShrtAnsCount;
	}
	public int get_iSnglAnsCount()
	{
		return _iSnglAnsCount;
	}
	public void set_iSnglAnsCount(int iSnglAnsCount)
	{
		this._iSnglAnsCount = iSnglAnsCount;
	}
	public String get_sExamNe()
	{
		return _sExamNe;
	}
	/**
	 * The parameter name differs from the field, but the value is stored in _sExamNe.
	 */
	public void set_sExamNe(String sPatPtID)
	{
		this._sExamNe = sPatPtID;
	}
	public String get_sApyExamStat()
	{
		return _sApyExamStat;
	}
	public void set_sApyExamStat(String sApyExamStat)
	{
		this._sApyExamStat = sApyExamStat;
	}



}
