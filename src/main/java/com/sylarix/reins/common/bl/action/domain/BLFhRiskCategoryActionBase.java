/*
 * Wraps insert, delete, update, key lookup, conditional search and count on the risk category
 * table. Each call goes to a DBFhRiskCategory created from the caller's DBManager. The class holds
 * no per-instance state and never opens, commits or closes the manager, so a transaction spanning
 * several calls belongs to the caller. The finders and the counter share one rule: a blank
 * condition is swapped for 1=1 to mean all rows. A null condition fails with NullPointerException
 * at trim() before any database work.
 */
package com.sylarix.reins.common.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FhRiskCategoryDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFhRiskCategory;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class BLFhRiskCategoryActionBase {
    private static Logger logger = Logger.getLogger(BLFhRiskCategoryActionBase.class);

    public BLFhRiskCategoryActionBase() {
    }

    /**
     * 向险类表中插入一条记录
     *
     * @param dbManager
     * @param fhRiskCategoryDto
     * @throws Exception
     */
    public void insert(DBManager dbManager, FhRiskCategoryDto
                       fhRiskCategoryDto) throws Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        dbFhRiskCategory.insert(fhRiskCategoryDto);
    }

    /**
     * 从险类表中删除一条记录
     *
     * @param dbManager
     * @param riskCategoryCode
     * @throws Exception
     */
    public void delete(DBManager dbManager, String riskCategoryCode) throws
            Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        dbFhRiskCategory.delete(riskCategoryCode);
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
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        // Unlike the finders, no blank-to-1=1 substitution happens here; the condition string,
        // blank or null, is handed on unchanged.
        dbFhRiskCategory.deleteByConditions(condition);
    }

    /**
     * 从险类表中更新数据
     *
     * @param dbManager
     * @param fhRiskCategoryDto
     * @throws Exception
     */
    public void update(DBManager dbManager, FhRiskCategoryDto
                       fhRiskCategoryDto) throws Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        dbFhRiskCategory.update(fhRiskCategoryDto);
    }

    /**
     * 从险类表中取得一条记录
     *
     * @param dbManager
     * @param riskCategoryCode
     * @return FhRiskCategoryDto 取得的数据
     * @throws Exception
     */
    public FhRiskCategoryDto findByPrimaryKey(DBManager dbManager, String
                                              riskCategoryCode) throws Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        FhRiskCategoryDto fhRiskCategoryDto = null;
        // The lookup's result is returned with no null check, so transCodeToName in the subclass
        // sees exactly what this call produced.
        fhRiskCategoryDto = dbFhRiskCategory.findByPrimaryKey(riskCategoryCode);
        return fhRiskCategoryDto;
    }

    /**
     * 从险类表中取得合乎条件的记录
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
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        Collection fhRiskCategoryDtoList = new ArrayList();
        PageRecord fhRiskCategoryDtoPage = null;
        // Only the emptiness test trims. A non-blank condition like " a=1 " is forwarded with its
        // spaces, and an empty one becomes 1=1 as the Javadoc states.
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The total is counted before the page is read, using the condition as rewritten by
        // SqlUtils.getWherePartForGetCount. The page query below gets the condition unmodified.
        int total = dbFhRiskCategory.getCount(SqlUtils.getWherePartForGetCount(
                condition));
        fhRiskCategoryDtoList = dbFhRiskCategory.findByConditions(condition,
                pageNo, pageSize);
        // pageNo and pageSize reach both the query and the PageRecord without range checks,
        // alongside the total counted above.
        fhRiskCategoryDtoPage = new
                PageRecord(total, pageNo, 1, pageSize, fhRiskCategoryDtoList);
        return fhRiskCategoryDtoPage;
    }

    /**
     * 从险类表中取得合乎条件的记录
     *
     * @param dbManager
     * @param condition 条件为空时取全部
     * @return Collection 取得的数据结果集
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        Collection list = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Same blank rule as the paged finder, but no count is taken and every matching row comes
        // back in one collection.
        list = dbFhRiskCategory.findByConditions(condition);
        return list;
    }

    /**
     * 从险类表中取得合乎条件的记录数目
     *
     * @param dbManager
     * @param condition 条件为空时统计全部
     * @return int 记录数目
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String condition) throws Exception {
        DBFhRiskCategory dbFhRiskCategory = new DBFhRiskCategory(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Here the condition is counted directly, not through getWherePartForGetCount as in the
        // paged finder.
        int total = dbFhRiskCategory.getCount(condition);
        return total;
    }

}
