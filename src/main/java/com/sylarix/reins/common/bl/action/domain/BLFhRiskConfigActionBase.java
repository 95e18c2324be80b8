/*
 * Carries out insert, batch insert, update, delete and lookup on the risk configuration table. Its
 * rows are keyed by risk category code, class code and risk code together. Every method creates a
 * DBFhRiskConfig bound to the caller's DBManager and hands the work to it, keeping no state
 * between calls and leaving commit or rollback to the caller. Finders and the counter treat a
 * blank condition as 1=1, meaning all rows. The paged finder also counts the total in a separate
 * query before reading its page.
 */
package com.sylarix.reins.common.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FhRiskConfigDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFhRiskConfig;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhRiskConfigActionBase {
    private static Logger logger = Logger.getLogger(BLFhRiskConfigActionBase.class);

    public BLFhRiskConfigActionBase() {
    }

    /**
     * 向险类险种配置表中插入一条记录
     *
     * @param dbManager
     * @param fhRiskConfigDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FhRiskConfigDto
                       fhRiskConfigDto) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        dbFhRiskConfig.insert(fhRiskConfigDto);
    }

    public void insertAll(DBManager dbManager, Collection
                          fhRiskConfigDtoList) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        // The collection is passed whole and unchecked, so its element type and the handling of an
        // empty collection are decided by DBFhRiskConfig.insertAll.
        dbFhRiskConfig.insertAll(fhRiskConfigDtoList);
    }

    /**
     * 从险类险种配置表中删除一条记录
     *
     * @param dbManager
     * @param riskCategoryCode
     * @param classCode
     * @param riskCode
     * @throws Exception
     */
    public void delete(DBManager dbManager, String riskCategoryCode,
                       String classCode, String riskCode) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        // The three key parts are forwarded in parameter order; swapping two codes would address a
        // different row or none.
        dbFhRiskConfig.delete(riskCategoryCode, classCode,
                              riskCode);
    }

    /**
     * 删除所有合乎条件的记录
     *
     * @param dbManager
     * @param condition
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String condition) throws
            Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        // No blank check here: an empty or null condition reaches
        // DBFhRiskConfig.deleteByConditions as given.
        dbFhRiskConfig.deleteByConditions(condition);
    }

    /**
     * 从险类险种配置表中更新数据
     *
     * @param dbManager
     * @param fhRiskConfigDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FhRiskConfigDto
                       fhRiskConfigDto) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        dbFhRiskConfig.update(fhRiskConfigDto);
    }

    /**
     * 从险类险种配置表中取得一条记录
     *
     * @param dbManager
     * @param riskCategoryCode
     * @param classCode
     * @param riskCode
     * @return FhRiskConfigDto 取得的数据
     * @throws Exception
     */
    public FhRiskConfigDto findByPrimaryKey(DBManager dbManager, String
                                            riskCategoryCode, String classCode, String riskCode) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        FhRiskConfigDto fhRiskConfigDto = null;
        // Returns whatever DBFhRiskConfig produces for the three-part key, with no null check.
        fhRiskConfigDto = dbFhRiskConfig.findByPrimaryKey(riskCategoryCode,
                classCode, riskCode);
        return fhRiskConfigDto;
    }

    /**
     * 从险类险种配置表中取得合乎条件的记录
     *
     * @param dbManager
     * @param condition 条件为空时取全部
     * @param pageNo
     * @param pageSize
     * @return PageRecord        取得的结果分页类
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String
                                       condition, int pageNo, int pageSize) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        Collection fhRiskConfigDtoList = new ArrayList();
        PageRecord fhRiskConfigDtoPage = null;
        // For example, "" or "   " becomes 1=1. "RiskCode='X' " is passed with its trailing space,
        // since the trimmed copy is only used for the test.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The total is counted first with the SqlUtils-adjusted condition; the page is then read
        // with the original condition. Both results feed the PageRecord.
        int total = dbFhRiskConfig.getCount(SqlUtils.getWherePartForGetCount(
                condition));
        fhRiskConfigDtoList = dbFhRiskConfig.findByConditions(condition,
                pageNo, pageSize);
        // pageNo and pageSize are not range-checked here; they go into the query and the
        // PageRecord exactly as received.
        fhRiskConfigDtoPage = new
                PageRecord(total, pageNo, 1, pageSize, fhRiskConfigDtoList);
        return fhRiskConfigDtoPage;
    }

    /**
     * 从险类险种配置表中取得合乎条件的记录
     *
     * @param dbManager
     * @param condition 条件为空时取全部
     * @return Collection 取得的数据结果集
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String condition) throws
            Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        Collection list = new ArrayList();
        // Without paging, every matching row is loaded into one collection, so a broad condition
        // on a large table returns a large list.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        list = dbFhRiskConfig.findByConditions(condition);
        return list;
    }

    /**
     * 从险类险种配置表中取得合乎条件的记录数目
     *
     * @param dbManager
     * @param condition 条件为空时统计全部
     * @return int 记录数目
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String condition) throws Exception {
        DBFhRiskConfig dbFhRiskConfig = new DBFhRiskConfig(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Counts on the condition as given, not on the getWherePartForGetCount form used by the
        // paged finder.
        int total = dbFhRiskConfig.getCount(condition);
        return total;
    }

}
