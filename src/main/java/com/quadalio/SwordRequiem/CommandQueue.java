package com.quadalio.SwordRequiem;

import java.util.Vector;

/**
 * Holds records that nextRecord() walks forward with index; each setter also records which kind of
 * command was set last in state.
 */
public class CommandQueue {
	public Vector queue;
	public short targetX;
	public short targetY;
	public byte direction;
	public short count;
	short startIndex;
	public int index;
	public byte priority;
	public byte state;

	
	public CommandQueue() {
		queue = new Vector();
	}
	
	public void enqueue(RecordData element) {
		queue.addElement(element);
	}
	
	public void setTarget(short x, short y) {
		state = 3;
		targetX = x;
		targetY = y;
	}
	
	public void setPriority(byte priority) {
		state = 8;
		this.priority = priority;
	}
	
	/**
	 * After clear() the vector is gone, so any later enqueue, nextRecord or size call throws until a new
	 * queue is assigned.
	 */
	public void clear() {
		queue.removeAllElements();
		queue = null;
	}
	
	public void setDirection(byte direction) {
		state = 6;
		this.direction = direction;
	}
	
	public void setCount(short count) {
		state = 1;
		this.count = count;
	}
	
	public short getId() {
		return startIndex;
	}
	
	/**
	 * Speed shares the direction field; state 7 is what tells the two apart.
	 */
	public void setSpeed(byte speed) {
		state = 7;
		direction = speed;
	}
	
	/**
	 * Removes the element just before the cursor and steps the cursor back, so the next call to
	 * nextRecord() returns what followed it.
	 */
	public void pop() {
		if(index > 0) {
			queue.removeElementAt(--index);
		}
	}
	
	public RecordData peekLast() {
		RecordData data = (RecordData)queue.lastElement();
		return data;
	}
	
	/**
	 * Returns null once the cursor reaches the end; the cursor is never reset here.
	 */
	public RecordData nextRecord() {
		RecordData element;
		if(index == queue.size()) {
			element = null;
		} else {
			element = (RecordData)queue.elementAt(index);
			index += 1;
		}

		return element;
	}
	
	public int size() {
		return queue.size();
	}
	
	/**
	 * Leaves the cursor where it is, so an event shown in part goes on from its next record.
	 */
	public void reset() {
	}
	
	public void pause() {
		state = 4;
	}
	
	public void stop() {
		state = 9;
	}
	
	public byte getState() {
		return state;
	}
}
