/*
 * Passes FpiRecoinsDto reads and writes through to DBFpiRecoins: every method creates a new
 * DBFpiRecoins on the caller's DBManager and hands its arguments on. Rows are keyed by reendorNo
 * together with serialNo. The query and count methods first replace a blank where clause with 1=1
 * so that it matches every row; otherwise the where text is passed on exactly as the caller built
 * it.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FpiRecoinsDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiRecoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>类名: BLFpiRecoinsActionBase </p>
 * <p>描述: 分保条件（FPI）表单行为类 </p>
 */

public class BLFpiRecoinsActionBase {

    private static Logger logger = Logger.getLogger(BLFpiRecoinsActionBase.class);

    public BLFpiRecoinsActionBase() {
    }

    /**
     * 插入数据
     * @param fpiRecoinsDto FpiRecoinsDto
     * @throws Exception
     */
    public void insert(DBManager mgr, FpiRecoinsDto fpiRecoinsDto) throws
            Exception {
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        dbFpiRecoins.insert(fpiRecoinsDto);
    }

    /**
     * 删除数据
     * @param reendorNo String
     * @param serialNo double
     * @throws Exception
     */
    public void delete(DBManager mgr, String reendorNo,
                       double serialNo) throws Exception {
        // Rows are addressed by the reendorNo and serialNo pair, the same pair findByPrimaryKey
        // takes.
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        dbFpiRecoins.delete(reendorNo, serialNo);
    }

    /**
     * 根据条件删除数据
     * @param strWherePart String
     * @throws Exception
     */
    public void deleteByConditions(DBManager mgr, String strWherePart) throws
            Exception {
        // strWherePart goes on unchanged; unlike the query and count methods there is no
        // blank-to-1=1 substitution here, so what a blank condition does is left to DBFpiRecoins.
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        dbFpiRecoins.deleteByConditions(strWherePart);
    }

    /**
     * 更新数据
     * @param fpiRecoinsDto FpiRecoinsDto
     * @throws Exception
     */
    public void update(DBManager mgr, FpiRecoinsDto fpiRecoinsDto) throws
            Exception {
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        dbFpiRecoins.update(fpiRecoinsDto);
    }

    /**
     * 根据主键查询一条数据
     * @param reendorNo String
     * @param serialNo double
     * @return FpiRecoinsDto
     * @throws Exception
     */
    public FpiRecoinsDto findByPrimaryKey(DBManager mgr, String reendorNo,
                                          double serialNo) throws Exception {
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        // The result is whatever DBFpiRecoins.findByPrimaryKey returns for the pair, passed back
        // with no check of its own.
        FpiRecoinsDto fpiRecoinsDto = null;
        fpiRecoinsDto = dbFpiRecoins.findByPrimaryKey(reendorNo, serialNo);
        return fpiRecoinsDto;
    }

    /**
     * 根据条件查询多条数据，包括分页条件
     * @param strWherePart String
     * @param pageNo int
     * @param pageSize int
     * @return PageRecord
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager mgr, String strWherePart,
                                       int pageNo, int pageSize) throws Exception {
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        Collection collection = new ArrayList();
        int count = 0;
        // A blank or whitespace-only condition becomes 1=1 so the query covers every row;
        // strWherePart must not be null, since trim would throw.
        if (strWherePart.trim().length() == 0)
            strWherePart = "1=1";
        //得到PageRecord的count值
        count = dbFpiRecoins.getCount(SqlUtils.getWherePartForGetCount(strWherePart));
        //得到collection
        collection = dbFpiRecoins.findByConditions(strWherePart, pageNo, pageSize);
        //得到PageRecord
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, pageSize, collection);
        // The count and the page contents come from two separate calls on the same DBFpiRecoins,
        // built from the same condition.
        return pageRecord;
    }

    /**
     * FindByCondition
     * 返回Collection
     * @param strWherePart String
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(DBManager mgr, String strWherePart) throws Exception {
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        Collection collection = new ArrayList();
        // The same blank-to-1=1 rule as in the paged overload, and the same need for a non-null
        // condition.
        if (strWherePart.trim().length() == 0)
            strWherePart = "1=1";
        // Both page arguments are zero here, whereas the paged overload passes the caller's pageNo
        // and pageSize.
        collection = dbFpiRecoins.findByConditions(strWherePart, 0, 0);
        return collection;
    }

    /**
     * 获得满足条件的总的记录数
     * @param strWherePart String
     * @return int
     * @throws Exception
     */
    public int getCount(DBManager mgr, String strWherePart) throws Exception {
        DBFpiRecoins dbFpiRecoins = new DBFpiRecoins(mgr);
        if (strWherePart.trim().length() == 0)
            strWherePart = "1=1";
        int count = 0;
        // The condition goes to getCount as it is, whereas the paged findByConditions first passes
        // it through SqlUtils.getWherePartForGetCount.
        count = dbFpiRecoins.getCount(strWherePart);
        return count;
    }
}
