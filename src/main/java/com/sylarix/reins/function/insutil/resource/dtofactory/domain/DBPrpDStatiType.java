/*
 * Reads PrpDStatiType rows through a DBManager and turns each one into a PrpDStatiTypeDto via
 * generateDto. Because generateDto reads columns by position, every query here must select
 * RiskCode, KindCode, BelongType, StartDate and EndDate in that order. findByConditions runs a
 * predicate written by the caller, with optional paging. getInfo and getInfoRisk share one private
 * method that binds a prepared statement and keeps only the rows valid on a given date.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDStatiTypeDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDStatiType 险种险别统计类别表的数据访问类
 */
public class DBPrpDStatiType {
    private static Logger logger = Logger.getLogger(DBPrpDStatiType.class);
    //数据库管理类
    protected DBManager dbManager = null;

    /**
     * generateDto reads rows through the manager passed in here, even when getInfo runs its
     * statement on a different manager passed as an argument.
     */
    public DBPrpDStatiType(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据条件查询PrpDStatiType记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions is appended verbatim after Where, so it must be a complete SQL predicate.
        String statement = "Select RiskCode, KindCode, BelongType, StartDate, EndDate From PrpDStatiType Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // For pageNo 3 and rowsPerPage 10, locate skips 20 rows and the loop keeps rows 21 to 30.
        // Page 1 skips nothing.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // When pageNo is 0 or less this never breaks, so every row is returned. When
            // rowsPerPage is 0 and the page is positive, the first row triggers the break and the
            // result is empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDStatiType.findByConditions() success!");
        return collection;
    }

    /**
     * 查询险种险别在某日有效的统计类别定义
     * @param btcode 统计类别(01 地震扩展, 02 战争险 ...)
     * @param contractno 判断有效期的日期
     */
    public Collection getInfo(DBManager dbManager, String riskcode, String kindcode, String btcode,
            DateTime contractno) throws Exception {
        return getInfo(dbManager, riskcode, kindcode, true, btcode, contractno);
    }

    /**
     * 同getInfo, 但不区分险别, 只按险种查询
     */
    public Collection getInfoRisk(DBManager dbManager, String riskcode, String btcode, DateTime contractno)
            throws Exception {
        // kindcode is passed as null but never bound, because byKind is false.
        return getInfo(dbManager, riskcode, null, false, btcode, contractno);
    }

    /**
     * byKind decides both whether the KindCode clause appears and whether kindcode is bound, so
     * the two must stay in step.
     */
    private Collection getInfo(DBManager dbManager, String riskcode, String kindcode, boolean byKind,
            String btcode, DateTime contractno) throws Exception {
        String statement = "Select RiskCode, KindCode, BelongType, StartDate, EndDate From PrpDStatiType"
                + " Where RiskCode = ?" + (byKind ? " And KindCode = ?" : "") + " And BelongType = ?"
                + " And (StartDate Is Null Or StartDate <= ?) And (EndDate Is Null Or EndDate >= ?)";
        dbManager.prepareStatement(statement);
        // Binding follows the placeholder order. With byKind, riskcode is 1, kindcode 2, btcode 3,
        // and the date 4 and 5. Without it, riskcode is 1, btcode 2, and the date 3 and 4.
        int index = 1;
        dbManager.setString(index++, riskcode);
        if (byKind) {
            dbManager.setString(index++, kindcode);
        }
        dbManager.setString(index++, btcode);
        // The same date is bound for both bounds; a null StartDate or EndDate leaves that side
        // open.
        dbManager.setDateTime(index++, contractno);
        dbManager.setDateTime(index, contractno);
        Collection collection = new ArrayList();
        // There is no paging here, so every matching row is returned, possibly none.
        ResultSet rs = dbManager.executePreparedQuery();
        while (rs.next()) {
            collection.add(generateDto(rs));
        }
        rs.close();
        return collection;
    }


    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDStatiTypeDto generateDto(ResultSet rs) throws Exception {
        PrpDStatiTypeDto prpDStatiTypeDto = new PrpDStatiTypeDto();
        prpDStatiTypeDto.setRiskCode(dbManager.getString(rs, 1));
        prpDStatiTypeDto.setKindCode(dbManager.getString(rs, 2));
        prpDStatiTypeDto.setBelongType(dbManager.getString(rs, 3));
        prpDStatiTypeDto.setStartDate(dbManager.getDateTime(rs, 13, 4));
        prpDStatiTypeDto.setEndDate(dbManager.getDateTime(rs, 13, 5));
        return prpDStatiTypeDto;
    }
}
