/*
 * Loads FzAcc bill rows through a DbPool supplied by the caller and keeps them in memory for
 * indexed reading. query replaces the held list, so getSize and getArr reflect only the latest
 * query. Before any query, both see an empty list.
 */
package com.sylarix.reins.blsvr;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.utility.database.DbPool;

import java.util.ArrayList;
import java.util.List;

/**
 * The FzAcc bills that a query found, read on the caller's pool (its connection and transaction).
 */
public class BLFzAcc {

    /**
     * Starts empty, so getSize returns 0 until query succeeds.
     */
    private List fzAccList = new ArrayList();

    public BLFzAcc() {
    }

    /**
     * Replaces the rows held here with the bills matching iWherePart.
     * @param iLimitCount the most rows to keep; 0 keeps every row
     */
    public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws Exception {
        // The DBManager comes from the caller's pool under the configured REINS_JNDI name, so
        // nothing is opened or closed here. If the find throws, the old list stays in place.
        fzAccList = new ArrayList(new DBFzAcc(dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI")))
                .findByConditions(iWherePart));
        // Trims only when the limit is positive and smaller than the row count. With a limit of 3
        // and 5 rows, rows 0 to 2 stay. A limit of 0 or below keeps every row.
        if (iLimitCount > 0 && fzAccList.size() > iLimitCount) {
            // subList is only a view of the full list, so it is copied into an ArrayList of its
            // own.
            fzAccList = new ArrayList(fzAccList.subList(0, iLimitCount));
        }
    }

    public int getSize() {
        return fzAccList.size();
    }

    /**
     * Valid indexes run from 0 to getSize() - 1; any other index makes the list throw.
     */
    public FzAccDto getArr(int index) {
        return (FzAccDto) fzAccList.get(index);
    }
}
