package kr.lanleria.common.utility;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * First-in first-out queue of objects.
 * 
 * Every method locks the queue itself. A caller that needs a compound step, such as count()
 * followed by Dequeue(), locks on the queue too and so holds the same monitor.
 */
public class Queue {

	private final LinkedList _listItem = new LinkedList();

	public Queue() {
	}

	/** Number of objects waiting in the queue. */
	public synchronized int count() {
		return _listItem.size();
	}

	/** Adds the object at the end. Null and repeated objects are kept like any other. */
	public synchronized void Enqueue(Object item) {
		_listItem.addLast(item);
	}

	/**
	 * Removes and returns the oldest object.
	 * 
	 * @throws java.util.NoSuchElementException when the queue is empty
	 */
	public synchronized Object Dequeue() {
		return _listItem.removeFirst();
	}

	/**
	 * Iterates over the objects from oldest to newest. It runs over a copy taken now, so the
	 * queue may change while it is in use; its remove() does not touch the queue.
	 */
	public synchronized Iterator getIterator() {
		return new ArrayList(_listItem).iterator();
	}

	/** Removes every object. */
	public synchronized void clear() {
		_listItem.clear();
	}
}
