/*
 * Gives thin access to risk kind records keyed by underwriting year and risk kind code. Each
 * public method builds a new DBPrpDRiskKind over the caller's DBManager and forwards to it, so
 * connection and transaction handling stay with whoever owns that DBManager. No state is kept
 * between calls, so the methods can be called in any order. The three condition queries share one
 * rule: a blank condition is swapped for "1=1" before it reaches the database layer, and a null
 * condition throws NullPointerException at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpDRiskKindDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDRiskKind;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title:PrpDRiskKind的Action基类
 * </p>
 * <p>
 * Description: I­险种信息(PrpDRiskKind的Action基类)
 * </p>
 */
public class BLPrpDRiskKindActionBase {
    private static Logger logger = Logger.getLogger(BLPrpDRiskKindActionBase.class);

    /**
     * 增加(数据对象新增）
     * 
     * @param prpDRiskKindDto
     *            I­险种信息数据对象
     * @throws Exception
     */
    public void insert(DBManager dbManager, PrpDRiskKindDto prpDRiskKindDto) throws Exception {
        // Any failure from the database layer propagates to the caller as Exception; nothing is
        // caught or rolled back here.
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        dbPrpDRiskKind.insert(prpDRiskKindDto);
    }

    /**
     * 删除(删除一个指定的数据对象）
     * 
     * @param uwYear
     *            年度
     * @param riskKindCode
     *            险种代码
     * @throws Exception
     */
    public void delete(DBManager dbManager, String uwYear, String riskKindCode) throws Exception {
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        dbPrpDRiskKind.delete(uwYear, riskKindCode);
    }

    /**
     * 根据条件删除(删除多个对象）
     * 
     * @param condition
     *            删除的条件
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        // There is no blank check here, unlike the query methods, so an empty condition reaches
        // deleteByConditions unchanged rather than becoming "1=1".
        dbPrpDRiskKind.deleteByConditions(condition);
    }

    /**
     * 修改(数据对象修改）
     * 
     * @param prpDRiskKindDto
     *            I­险种信息数据对象
     * @throws Exception
     */
    public void update(DBManager dbManager, PrpDRiskKindDto prpDRiskKindDto) throws Exception {
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        dbPrpDRiskKind.update(prpDRiskKindDto);
    }

    /**
     * Read(根据主键值获取一个数据对象）
     * 
     * @param uwYear
     *            年度
     * @param riskKindCode
     *            险种代码
     * @return I­险种信息数据对象
     * @throws Exception
     */
    public PrpDRiskKindDto findByPrimaryKey(DBManager dbManager, String uwYear, String riskKindCode) throws Exception {
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        PrpDRiskKindDto prpDRiskKindDto = null;
        prpDRiskKindDto = dbPrpDRiskKind.findByPrimaryKey(uwYear, riskKindCode);
        return prpDRiskKindDto;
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
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        Collection collection = new ArrayList();
        // Example: a condition of "   " trims to length 0 and becomes "1=1", an always-true
        // expression, so the count and the page below are not narrowed by any filter.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The total is counted over the where part that SqlUtils.getWherePartForGetCount extracts
        // from condition, while the page query below gets the full condition. pageNo and
        // rowsPerPage do not affect the count.
        int count = dbPrpDRiskKind.getCount(SqlUtils.getWherePartForGetCount(condition));
        collection = dbPrpDRiskKind.findByConditions(condition, pageNo, rowsPerPage);
        // PageRecord receives rowsPerPage; its third argument is always 1.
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
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // This overload reuses the paged DB query with pageNo 0 and rowsPerPage 0 and returns its
        // collection directly, discarding the empty ArrayList created above.
        collection = dbPrpDRiskKind.findByConditions(condition, 0, 0);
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
        DBPrpDRiskKind dbPrpDRiskKind = new DBPrpDRiskKind(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Unlike the paged lookup, the condition goes to getCount as is, without passing through
        // SqlUtils.
        int count = dbPrpDRiskKind.getCount(condition);
        return count;
    }
}
