/*
 * Inserts PrpPReins rows, reads one by reinsCode and serialNo, and runs condition queries and
 * counts. Each method delegates to a fresh DBPrpPReins built on the caller's DBManager, with no
 * state kept between calls and no exception caught here. Blank conditions become "1=1" before any
 * query, and null ones throw NullPointerException at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpPReinsDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpPReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title:PrpPReins的Action基类(V1.0)
 * </p>
 * <p>
 * Description: PrpPReins的Action基类
 * </p>
 */
public class BLPrpPReinsActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPReinsActionBase.class);

    /**
     * 增加(数据对象新增）
     * 
     * @param prpDReinsDto
     *            数据对象
     * @throws Exception
     */
    public void insert(DBManager dbManager, PrpPReinsDto prpDReinsDto) throws Exception {
        DBPrpPReins dbPrpDReins = new DBPrpPReins(dbManager);
        // Failures from the insert propagate to the caller unchanged.
        dbPrpDReins.insert(prpDReinsDto);
    }

    /**
     * Read(根据主键值获取一个数据对象）
     * 
     * @param reinsCode
     *            再保代码
     * @param serialNo
     *            序号
     * @return 数据对象
     * @throws Exception
     */
    public PrpPReinsDto findByPrimaryKey(DBManager dbManager, String reinsCode, int serialNo) throws Exception {
        DBPrpPReins dbPrpDReins = new DBPrpPReins(dbManager);
        PrpPReinsDto prpDReinsDto = null;
        // The null assigned above is always overwritten by the DB call's result.
        prpDReinsDto = dbPrpDReins.findByPrimaryKey(reinsCode, serialNo);
        return prpDReinsDto;
    }

    /**
     * 根据条件查找（获取多个数据对象）
     * 
     * @param condition
     *            查找条件
     * @param pageNo
     *            页号
     * @param rowsPerPage
     *            每页的记录数
     * @return PageRecord
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage)
            throws Exception {
        DBPrpPReins dbPrpDReins = new DBPrpPReins(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The total is counted over the where part SqlUtils extracts from condition, and the page
        // query gets the full condition. pageNo and rowsPerPage do not affect the count.
        int count = dbPrpDReins.getCount(SqlUtils.getWherePartForGetCount(condition));
        collection = dbPrpDReins.findByConditions(condition, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * 根据条件查找（获取多个数据对象）
     * 
     * @param condition
     *            查找的条件
     * @return 数据对象集合
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpPReins dbPrpDReins = new DBPrpPReins(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // This calls the one-argument DB query rather than the paged one.
        collection = dbPrpDReins.findByConditions(condition);
        return collection;
    }

    /**
     * 根据条件查找记录数量（获取查找记录的数量）
     * 
     * @param condition
     *            查找的条件
     * @return 记录数量
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String condition) throws Exception {
        DBPrpPReins dbPrpDReins = new DBPrpPReins(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The condition reaches getCount as is, without SqlUtils.
        int count = dbPrpDReins.getCount(condition);
        return count;
    }
}
