/*
 * Holds paging state as three plain int properties that all start at 0, with no checks and no
 * derived values. Page number, page size and row total are set and read independently.
 */
package com.sylarix.reins.utility.dto.custom;

import java.io.Serializable;

/**
 * 分页信息: 当前页号、每页记录数和总记录数, 查询页面以abstractForm取用
 */
public class AbstractDto implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * No setter validates its value; zero or negative numbers are stored as given.
	 */
	private int pageNo = 0;

	private int rowsPerPage = 0;

	private int rowsCount = 0;

	public int getPageNo() {
		return pageNo;
	}

	public void setPageNo(int pageNo) {
		this.pageNo = pageNo;
	}

	public int getRowsPerPage() {
		return rowsPerPage;
	}

	public void setRowsPerPage(int rowsPerPage) {
		this.rowsPerPage = rowsPerPage;
	}

	public int getRowsCount() {
		return rowsCount;
	}

	public void setRowsCount(int rowsCount) {
		this.rowsCount = rowsCount;
	}
}
