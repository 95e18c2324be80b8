/*
 * Wraps DBFhTreaty calls for the FhTreaty table, creating a fresh DBFhTreaty on the caller's
 * DBManager for each call, so no state is kept between calls. The query methods first turn an
 * empty or blank condition into 1=1, so the database layer always receives a predicate. The paged
 * findByConditions also counts the matches to build a PageRecord.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * 业务逻辑层FhTreatyAction的Base类。
 */
public class BLFhTreatyActionBase {

    /**
     * 新增一条记录
     */
    public void insert(DBManager dbManager, FhTreatyDto fhTreatyDto) throws Exception {
        new DBFhTreaty(dbManager).insert(fhTreatyDto);
    }

    /**
     * 按合约号删除记录
     */
    public void delete(DBManager dbManager, String treatyNo) throws Exception {
        new DBFhTreaty(dbManager).delete(treatyNo);
    }

    /**
     * 按条件删除记录
     */
    public void deleteByConditions(DBManager dbManager, String conditions) throws Exception {
        // This method has no empty-condition guard; conditions goes to DBFhTreaty unchanged.
        new DBFhTreaty(dbManager).deleteByConditions(conditions);
    }

    /**
     * 修改一条记录
     */
    public void update(DBManager dbManager, FhTreatyDto fhTreatyDto) throws Exception {
        new DBFhTreaty(dbManager).update(fhTreatyDto);
    }

    /**
     * 按合约号查询记录，无记录时为null
     */
    public FhTreatyDto findByPrimaryKey(DBManager dbManager, String treatyNo) throws Exception {
        return new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);
    }

    /**
     * 按条件查询一页记录，空条件查全部
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage)
            throws Exception {
        DBFhTreaty dbFhTreaty = new DBFhTreaty(dbManager);
        // Because of trim(), whitespace-only conditions also become 1=1; a null conditions throws
        // NullPointerException here.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // totalRows comes from a separate count over the where part that
        // SqlUtils.getWherePartForGetCount derives from conditions, while the page rows use the
        // whole of conditions. The two queries run one after the other.
        int totalRows = dbFhTreaty.getCount(SqlUtils.getWherePartForGetCount(conditions));
        Collection dtoCol = dbFhTreaty.findByConditions(conditions, pageNo, rowsPerPage);
        return new PageRecord(totalRows, pageNo, 1, rowsPerPage, dtoCol);
    }

    /**
     * 按条件查询记录数，空条件查全部
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return new DBFhTreaty(dbManager).getCount(SqlUtils.getWherePartForGetCount(conditions));
    }

    /**
     * 按条件查询全部记录，空条件查全部
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        return new DBFhTreaty(dbManager).findByConditions(conditions, 0, 0);
    }
}
