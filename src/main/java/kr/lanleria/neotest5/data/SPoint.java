/*
 * Holds an integer point and converts it to and from the text form POINT::x::y used for hotspot
 * answers. FromString and ToString share the same header and separator, so text produced by one
 * parses with the other.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.neotest5.common.CNTException;

/// POINT::100::100
public class SPoint {
	int _iX;
	int _iY;

	static final String sSeparator = "::";
	static final String sHeader = "POINT";

	public int get_X() {
		return _iX;
	}

	public int get_Y() {
		return _iY;
	}

	public SPoint() {
	}

	public SPoint(int iX, int iY) {
		this._iX = iX;
		this._iY = iY;
	}

	public boolean Same(SPoint pointOther) {
		if (_iX == pointOther._iX && _iY == pointOther._iY) {
			return true;
		}

		return false;
	}

	public static SPoint FromString(String sUserAnswerDataHotSpot) {
		String[] arrayPoint = null;

		// split takes a regex and drops trailing empty pieces, so "POINT::100::200" gives three
		// parts and x=100, y=200, while "POINT::100::" gives only two and is rejected.
		arrayPoint = sUserAnswerDataHotSpot.split(sSeparator);
		if (arrayPoint.length != 3) {
			throw new CNTException("Validation_InvalidHotSpotAnswerFormat");
		}

		if (!sHeader.equals(arrayPoint[0])) {
			throw new CNTException("Validation_InvalidHotSpotAnswerFormat");
		}

		ArrayList listPoint = new ArrayList();

		for (int i = 1; i < arrayPoint.length; i++)
        {
            String sPoint = arrayPoint[i];
            listPoint.add(sPoint);
        }

		CAssert.AreEqual(2, listPoint.size());

		SPoint point = new SPoint(Integer.parseInt((String) listPoint.get(0)),
				Integer.parseInt((String) listPoint.get(1)));

        return point;
	}

	public static String ToString(SPoint point) {
		return CStringUtil.Join(sSeparator, new String[] { sHeader,
				new StringBuffer().append(point.get_X()).toString(),
				new StringBuffer().append(point.get_Y()).toString() });
	}

	/**
	 * A point at the origin (0,0) counts as empty, the same as a default-constructed SPoint.
	 */
	public boolean IsEmpty() {
		if (_iX == 0 && _iY == 0) {
			return true;
		}

		return false;
	}
}
