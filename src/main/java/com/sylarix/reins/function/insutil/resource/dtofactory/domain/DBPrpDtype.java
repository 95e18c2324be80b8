/*
 * Loads PrpDtype rows into PrpDtypeDto objects through a DBManager owned by the caller. Lookup by
 * key uses a bound parameter, while the condition search and the count splice the caller's
 * condition text after Where. That lets a screen fetch one page and the matching total with the
 * same string. All selects go through generateDto, which relies on a fixed column order.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDtypeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDtype 代码类型表的数据访问类
 */
public class DBPrpDtype {
    private static Logger logger = Logger.getLogger(DBPrpDtype.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDtype(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDtype记录, 没有时返回null
     */
    public PrpDtypeDto findByPrimaryKey(String codeType) throws Exception {
        String statement = "Select CodeType, CodeTypeDesc, NewCodeType, ValidStatus From PrpDtype Where CodeType = ?";
        PrpDtypeDto prpDtypeDto = null;
        // Prepare, then bind, then execute: the bound code type applies to the statement prepared
        // on this line.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, codeType);
        ResultSet rs = dbManager.executePreparedQuery();
        // A key with no row returns null rather than throwing.
        if (rs.next()) {
            prpDtypeDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDtype.findByPrimaryKey() success!");
        return prpDtypeDto;
    }

    /**
     * 根据条件查询PrpDtype记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select CodeType, CodeTypeDesc, NewCodeType, ValidStatus From PrpDtype Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // The skip is rowsPerPage*(pageNo-1), e.g. page 2 of 15 passes 15, and page 1 passes
        // nothing.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // The loop stops on the first row past the page size. A pageNo of 0 or less disables
            // the limit, and a rowsPerPage of 0 with a positive page yields an empty collection.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDtype.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件返回PrpDtype记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDtype Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // count(*) without grouping returns a single row, so next() always lands on it.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDtypeDto generateDto(ResultSet rs) throws Exception {
        PrpDtypeDto prpDtypeDto = new PrpDtypeDto();
        // The indices 1 to 4 follow the select list, CodeType, CodeTypeDesc, NewCodeType and
        // ValidStatus. Reordering that list means changing these numbers too.
        prpDtypeDto.setCodeType(dbManager.getString(rs, 1));
        prpDtypeDto.setCodeTypeDesc(dbManager.getString(rs, 2));
        prpDtypeDto.setNewCodeType(dbManager.getString(rs, 3));
        prpDtypeDto.setValidStatus(dbManager.getString(rs, 4));
        return prpDtypeDto;
    }
}
