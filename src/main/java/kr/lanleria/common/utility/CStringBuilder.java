package kr.lanleria.common.utility;

/**
 * 동적으로 사용하는 스트링을 위해
 * 
 * 
 */
public class CStringBuilder {

	char[] _arValue = new char[0];
	int _iLength = 0;

	public int get_iLength() {
		return _iLength;
	}

	public void set_iLength(int length) {
		_iLength = length;
	}

	public void Append(int iValue) {
		Append(iValue + "");
	}

	public String ToString() {
		// Only the first _iLength characters are used. Characters beyond that are ignored.
		return new String(_arValue, 0, _iLength);
	}

	/**
	 * string 객체의 카피본을 이 인스턴스에 연장(합친다)한다.
	 * @param sValue String 
	 */
	public void Append(String sValue) {
		int iLengthNew = _iLength + sValue.length();
		if (iLengthNew > get_iCapacity()) {
			// Grows to twice the needed length. Example: length 5 plus 4 characters with capacity
			// 8 gives capacity 18.
			set_iCapacity(iLengthNew * 2);
		}
		System.arraycopy(sValue.toCharArray(), 0, _arValue, _iLength, sValue
				.length());
		_iLength = iLengthNew;
	}

	/**
	 * 문자열 뒤에 줄바꿈("\r\n")을 붙여 추가한다.
	 * @param sLine String
	 */
	public void AppendLine(String sLine) {
		Append(new StringBuffer().append(sLine).append("\r\n").toString());
	}

	public int get_iCapacity() {
		return _arValue.length;
	}

	/**
	 * value must be at least _iLength, because that many characters are copied over.
	 */
	public void set_iCapacity(int value) {
		char[] arValueNew = new char[value];
		System.arraycopy(_arValue, 0, arValueNew, 0, _iLength);
		_arValue = arValueNew;
	}

	/**
	 * CStringBuilder 사이즈를 줄인다.
	 * @param iReduce reduce size
	 */
	public void Reduce(int iReduce) {
		// Only the length shrinks, clamped at 0. The characters stay in the buffer until they are
		// overwritten.
		_iLength -= iReduce;
		_iLength = Math.max(0, _iLength);
	}

	public boolean IsEmpty() {
		if (get_iLength() <= 0)
			return true;
		else
			return false;
	}
}
