/*
 * Extends CCode with five long counters: ItemQCount, ItemSCount, ItemSBCount, ItemPCount and
 * ItemECount, each starting at 0. The fields have package access, so classes in this package can
 * read them directly as well as through the getters and setters.
 */
package kr.lanleria.neotest5.webdata;

import kr.lanleria.neotest5.data.CCode;

public class CCodeStatWeb extends CCode {
	long _iItemQCount = 0;
	long _iItemSCount = 0;
	long _iItemSBCount = 0;
	long _iItemPCount = 0;
	long _iItemECount = 0;
	
	public long get_iItemECount() {
		return _iItemECount;
	}
	public void set_iItemECount(long itemECount) {
		_iItemECount = itemECount;
	}
	public long get_iItemPCount() {
		return _iItemPCount;
	}
	public void set_iItemPCount(long itemPCount) {
		_iItemPCount = itemPCount;
	}
	public long get_iItemQCount() {
		return _iItemQCount;
	}
	public void set_iItemQCount(long itemQCount) {
		_iItemQCount = itemQCount;
	}
	public long get_iItemSBCount() {
		return _iItemSBCount;
	}
	public void set_iItemSBCount(long itemSBCount) {
		_iItemSBCount = itemSBCount;
	}
	public long get_iItemSCount() {
		return _iItemSCount;
	}
	public void set_iItemSCount(long itemSCount) {
		_iItemSCount = itemSCount;
	}
}
