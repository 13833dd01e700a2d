/*
 * Stand-in for the framework's paging bean, written from the project's callers: page size, number
 * of elements and offset. A search fills in the number of elements that match.
 */
package com.engiweb.pm.entity;

import java.io.Serializable;

public class Paging implements Serializable {

	private static final long serialVersionUID = 1L;

	private int pageSize;
	private int offset;
	private long elements;

	public Paging() {
	}

	/** @param pageSize rows in a page, 0 for no limit */
	public Paging(int pageSize) {
		this.pageSize = pageSize;
	}

	public int getPageSize() {
		return pageSize;
	}

	/** @return the index of the first row of the page, from 0 */
	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	/** @return how many rows matched the last search, all pages together */
	public long getElements() {
		return elements;
	}

	public void setElements(long elements) {
		this.elements = elements;
	}
}
