/*
 * Models an integer rectangle as an SPoint origin plus an SSize, with Right and Bottom derived as
 * origin plus extent. It parses and prints the text form RECT::x::y::width::height. It offers
 * hotspot-style tests: Contains for a point, and IntersectsWith and Intersect for another
 * rectangle. The derived edges feed every geometric test, so changing how Right or Bottom is
 * computed changes all of them.
 */
package kr.lanleria.neotest5.data;

import java.util.ArrayList;

import kr.lanleria.common.utility.CAssert;
import kr.lanleria.common.utility.CIntUtil;
import kr.lanleria.common.utility.CStringUtil;
import kr.lanleria.neotest5.common.CNTException;

/// RECT::100::100::100::100
public class SRectangle {
	SPoint _point;
	SSize _size;

	public int get_X() {
		return _point.get_X();
	}

	public int get_Y() {
		return _point.get_Y();
	}

	public int get_Width() {
		return _size.get_Width();
	}

	public int get_Height() {
		return _size.get_Height();
	}

	public int get_Left() {
		return this.get_X();
	}
	public int get_Right() {
		return this.get_Left() + this.get_Width();
	}
	public int get_Top() {
		return this.get_Y();
	}

	public int get_Bottom() {
		return this.get_Top() + this.get_Height();
	}

	public SPoint get_Point() {
		return _point;
	}

	public SSize get_Size() {
		return _size;
	}

	public double get_Area() {
		// The width is widened to double before multiplying so large sizes do not overflow int;
		// for example, 50000 by 50000 gives 2.5e9, above Integer.MAX_VALUE.
		return (double) this.get_Width() * this.get_Height();
	}

	static final String sSeparator = "::";

	static final String sHeader = "RECT";

	public SRectangle(int iX, int iY, int iWidth, int iHeight) {
		_point = new SPoint(iX, iY);
		_size = new SSize(iWidth, iHeight);
	}

	public boolean Same(SRectangle rectangleOther) {
		if (_point.Same(rectangleOther._point)
				&& _size.Same(rectangleOther._size)) {
			return true;
		}

		return false;
	}

	public boolean Contains(SPoint point) {
		// Passes each axis range, Left..Right and Top..Bottom, with the point's matching
		// coordinate to CIntUtil.BetweenEqual, and the point must pass on both axes.
		if (CIntUtil.BetweenEqual(this.get_Left(), this.get_Right(), point
				.get_X())
				&& CIntUtil.BetweenEqual(this.get_Top(), this.get_Bottom(),
						point.get_Y())) {
			return true;
		}

		return false;
	}

	public static SRectangle FromString(String sRectangleArea) {
		String[] arrayCoord = null;

		// Requires exactly five pieces, the RECT header and four numbers; "RECT::10::20::30::40"
		// yields x=10, y=20, width=30, height=40.
		arrayCoord = sRectangleArea.split(sSeparator);
		if (arrayCoord.length != 5) {
			throw new CNTException("Validation_InvalidHotSpotAreaFormatHotSpot");
		}

		if (!sHeader.equals(arrayCoord[0])) {
			throw new CNTException("Validation_InvalidHotSpotAreaFormatHotSpot");
		}

		ArrayList listCoord = new ArrayList();

		for (int i = 1; i < arrayCoord.length; i++)
        {
            String sCoord = arrayCoord[i];
            listCoord.add(sCoord);
        }

		CAssert.AreEqual(4, listCoord.size());

		SRectangle rectangle = new SRectangle(Integer
				.parseInt((String) listCoord.get(0)), Integer
				.parseInt((String) listCoord.get(1)), Integer
				.parseInt((String) listCoord.get(2)), Integer
				.parseInt((String) listCoord.get(3)));

        return rectangle;
	}

	public static String ToString(SRectangle rectangle) {
		return CStringUtil.Join(sSeparator, new String[] { sHeader,
				new StringBuffer().append(rectangle.get_X()).toString(),
				new StringBuffer().append(rectangle.get_Y()).toString(),
				new StringBuffer().append(rectangle.get_Width()).toString(),
				new StringBuffer().append(rectangle.get_Height()).toString() });
	}

	public boolean IntersectsWith(SRectangle other) {
		// The comparisons are strict, so rectangles that only share an edge are reported as not
		// intersecting. For example, in (0,0,10,10) and (10,0,5,5) the first Right equals the
		// second Left.
		if (this.get_Right() > other.get_Left()
				&& other.get_Right() > this.get_Left()
				&& this.get_Bottom() > other.get_Top()
				&& other.get_Bottom() > this.get_Top()) {
			if ((this.get_Right() > other.get_Right() && this.get_Left() > other
					.get_Right())
					|| (this.get_Right() < other.get_Right() && this
							.get_Right() < other.get_Left())) {
				return false;
			}

			if ((this.get_Bottom() > other.get_Bottom() && this.get_Top() > other
					.get_Bottom())
					|| (this.get_Bottom() < other.get_Bottom() && this
							.get_Bottom() < other.get_Top()))

			{
				return false;
			} else {
				return true;
			}
		} else {
			return false;
		}
	}

	public SRectangle Intersect(SRectangle other) {
		if (this.get_Right() > other.get_Left()
				&& other.get_Right() > this.get_Left()
				&& this.get_Bottom() > other.get_Top()
				&& other.get_Bottom() > this.get_Top()) {
			// The overlap keeps the larger left and top and the smaller right and bottom. For
			// (0,0,10,10) and (5,5,10,10) that is left 5, top 5, right 10, bottom 10, giving
			// (5,5,5,5).
			int LEFT = (this.get_Left() >= other.get_Left() ? this.get_Left()
					: other.get_Left());

			int TOP = (this.get_Top() >= other.get_Top() ? this.get_Top()
					: other.get_Top());

			int RIGHT = (this.get_Right() <= other.get_Right() ? this
					.get_Right() : other.get_Right());

			int BOTTOM = (this.get_Bottom() <= other.get_Bottom() ? this
					.get_Bottom() : other.get_Bottom());

            return new SRectangle(LEFT, TOP, RIGHT - LEFT, BOTTOM - TOP);
        }
        else
        {
            // No overlap yields a zero rectangle rather than null, so the result's point reports
            // IsEmpty and its area is zero.
            return new SRectangle(0, 0, 0, 0);

        }
	}
}
