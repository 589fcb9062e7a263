/*
 * Holds an integer width and height for SRectangle, compared value by value with Same.
 */
package kr.lanleria.neotest5.data;

public class SSize {
	int _iWidth;
	int _iHeight;

	public int get_Width() {
		return _iWidth;
	}

	public int get_Height() {
		return _iHeight;
	}

	public SSize(int iWidth, int iHeight) {
		_iWidth = iWidth;
		_iHeight = iHeight;
	}

	public boolean Same(SSize size) {
		if (_iWidth == size._iWidth && _iHeight == size._iHeight) {
			return true;
		}

		return false;
	}
}
