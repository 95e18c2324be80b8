// Stands in for the maker's framework (com.sylarix.sysframework): one page of a query result.
package com.sylarix.sysframework.common.datatype;

import java.util.Collection;

/**
 * One page of rows: count is the number of all matching rows, result holds the rows of page
 * pageNo only. pageCount is stored as given; rowsPerPage is 0 when not given.
 */
public class PageRecord implements java.io.Serializable {
    private int count;
    private int pageNo;
    private int pageCount;
    private int rowsPerPage;
    private Collection result;

    public PageRecord(int count, int pageNo, int pageCount, int rowsPerPage, Collection result) {
        this.count = count;
        this.pageNo = pageNo;
        this.pageCount = pageCount;
        this.rowsPerPage = rowsPerPage;
        this.result = result;
    }

    public PageRecord(int count, int pageNo, int pageCount, Collection result) {
        this(count, pageNo, pageCount, 0, result);
    }

    public PageRecord(int count, int pageNo, Collection result) {
        this(count, pageNo, 1, 0, result);
    }

    public PageRecord(int count, Collection result) {
        this(count, 1, 1, 0, result);
    }

    public Collection getResult() {
        return result;
    }

    public int getCount() {
        return count;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }
}
