package kr.lanleria.common.utility;

/**
 * Value comparison for objects kept in lists: CListUtil.Same compares two lists element by
 * element through it.
 */
public interface ISame {

	/**
	 * Returns true when the other object holds the same values as this one. An object of another
	 * type is never the same.
	 */
	boolean Same(Object other);
}
