// Stands in for the maker's framework (com.sylarix.utility, the older utility layer): paged SQL.
package com.sylarix.utility.database;

public class PagedStatementFactory {
    private static final PagedStatementFactory instance = new PagedStatementFactory();

    private PagedStatementFactory() {
    }

    public static PagedStatementFactory getInstance() {
        return instance;
    }

    /**
     * Wraps sql so that it gives rows startNum+1 .. endNum in the order of orderBy (Oracle rownum); sql that
     * already has its own order by (the inward endorsement work list) keeps that order.
     */
    public String getPagedStatementWithOrderBy(String sql, int startNum, int endNum, String orderBy) {
        String ordered = sql.toLowerCase().contains(" order by ") ? sql : sql + " ORDER BY " + orderBy;
        return "SELECT * FROM (SELECT RowNum AS LineNum, T.* FROM (" + ordered
                + ") T WHERE RowNum <= " + endNum + ") WHERE LineNum > " + startNum;
    }
}
