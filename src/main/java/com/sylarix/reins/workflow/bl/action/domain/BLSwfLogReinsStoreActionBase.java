/*
 * Data-access layer for workflow log store records: every method wraps the caller's DBManager in a
 * new DBSwfLogReinsStore and passes insert, update, delete, primary-key lookup, condition search
 * or counting on to it. The class holds no connection of its own, so opening, committing and
 * closing stay with whoever owns the DBManager. The condition methods turn a blank WHERE fragment
 * into "1=1" so that every row matches. The paged search counts first and refuses a result above a
 * configured ceiling before any rows are fetched.
 */
package com.sylarix.reins.workflow.bl.action.domain;

import com.sylarix.reins.workflow.dto.domain.SwfLogReinsStoreDto;
import com.sylarix.reins.workflow.resource.dtofactory.domain.DBSwfLogReinsStore;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfLogReinsStoreActionBase {
    private static Log logger = LogFactory.getLog(BLSwfLogReinsStoreActionBase.class);

    public BLSwfLogReinsStoreActionBase() {
    }

    /**
     * 插入
     * @throws Exception
     */
    public void insert(DBManager aDBManager, SwfLogReinsStoreDto aSwfLogReinsStoreDto) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        dBSwfLogReinsStore.insert(aSwfLogReinsStoreDto);
    }

    /**
     * delete根据flowID, logNo
     * @throws Exception
     */
    public void delete(DBManager aDBManager, String flowID, int logNo) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        // flowID and logNo are the same pair that findByPrimaryKey takes as the key.
        dBSwfLogReinsStore.delete(flowID, logNo);
    }

    /**
     * deleteByConditions
     * @throws Exception
     */
    public void deleteByConditions(DBManager aDBManager, String iWherePart) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        // iWherePart goes to the store unchanged; a blank fragment is not replaced by "1=1" as the
        // find and count methods do.
        dBSwfLogReinsStore.deleteByConditions(iWherePart);
    }

    /**
     * 更新
     * @throws Exception
     */
    public void update(DBManager aDBManager, SwfLogReinsStoreDto aSwfLogReinsStoreDto) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        dBSwfLogReinsStore.update(aSwfLogReinsStoreDto);
    }

    /**
     * FindByPrimaryKey
     * @throws Exception
     */
    public SwfLogReinsStoreDto findByPrimaryKey(DBManager aDBManager, String iFlowID, int iLogNo) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        SwfLogReinsStoreDto swfLogReinsStoreDto = null;
        swfLogReinsStoreDto = dBSwfLogReinsStore.findByPrimaryKey(iFlowID, iLogNo);
        return swfLogReinsStoreDto;
    }

    /**
     * FindByConditions
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager aDBManager, String iWherePart, int pageIndex, int limtCount) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        Collection collection = new ArrayList();
        // iWherePart must not be null, because trim() is called on it; text made only of
        // whitespace counts as blank.
        if (iWherePart.trim().length() == 0) {
            iWherePart = "1=1";
        }
        // The count is taken with the fragment as rewritten by SqlUtils.getWherePartForGetCount,
        // while the row query below uses it as given.
        int count = dBSwfLogReinsStore.getCount(SqlUtils.getWherePartForGetCount(iWherePart));
        // A missing MaxQueryCount setting becomes 0 through nullToZero, and 0 turns the limit off;
        // a non-numeric value makes parseInt throw.
        int maxCount = Integer.parseInt(DataUtils.nullToZero(AppConfig.get("sysconst.MaxQueryCount")));
        // Example: with MaxQueryCount 500, a count of 501 throws UserException before any row is
        // read, while exactly 500 goes on to the query.
        if (maxCount != 0 && count > maxCount) {
            throw new UserException(1, 3, "0000", "查询结果个数超过系统限制");
        }
        collection = dBSwfLogReinsStore.findByConditions(iWherePart, pageIndex, limtCount);
        // The PageRecord carries the full match count together with the requested page index, the
        // page size and only that page's rows.
        PageRecord pageRecord = new PageRecord(count, pageIndex, 1, limtCount, collection);
        return pageRecord;
    }

    /**
     * FindByConditions
     * @throws Exception
     */
    public Collection findByConditions(DBManager aDBManager, String iWherePart) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        Collection collection = new ArrayList();
        if (iWherePart.trim().length() == 0) {
            iWherePart = "1=1";
        }
        // This variant is neither counted nor paged, so the MaxQueryCount ceiling does not apply
        // to it.
        collection = dBSwfLogReinsStore.findByConditions(iWherePart);
        return collection;
    }

    /**
     * 根据条件获取计数
     * @param aDBManager
     * @param iWherePart
     * @return
     * @throws Exception
     */
    public int getCount(DBManager aDBManager, String iWherePart) throws Exception {
        DBSwfLogReinsStore dBSwfLogReinsStore = new DBSwfLogReinsStore(aDBManager);
        if (iWherePart.trim().length() == 0) {
            iWherePart = "1=1";
        }
        // Unlike the paged search, this passes the fragment straight to getCount without
        // getWherePartForGetCount.
        int count = dBSwfLogReinsStore.getCount(iWherePart);
        return count;
    }
}
