/*
 * Reads rows of the PrpDship table through a DBManager supplied by the caller and turns each row
 * into a PrpDshipDto. findByPrimaryKey binds the key as a statement parameter. findByConditions
 * and getCount append the caller's text after Where, so the same condition can fill a page and
 * also give its total. Every query here goes through generateDto, which reads columns by position,
 * so each SELECT must keep the same column order.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDshipDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * PrpDship 船舶代码表的数据访问类
 */
public class DBPrpDship {
    private static Logger logger = Logger.getLogger(DBPrpDship.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDship(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDship记录, 没有时返回null
     */
    public PrpDshipDto findByPrimaryKey(String shipCode) throws Exception {
        String statement = "Select ShipCode, ShipCName, RegistrySite, ValidStatus From PrpDship Where ShipCode = ?";
        PrpDshipDto prpDshipDto = null;
        // The statement is prepared first so that setString(1, ...) fills its single ? before the
        // query is executed.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, shipCode);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read; an unknown key leaves the result null.
        if (rs.next()) {
            prpDshipDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDship.findByPrimaryKey() success!");
        return prpDshipDto;
    }

    /**
     * 根据条件查询PrpDship记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        String statement = "Select ShipCode, ShipCName, RegistrySite, ValidStatus From PrpDship Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Page 1 needs no skip. A later page passes the number of rows on the pages before it,
        // e.g. page 3 with 10 rows per page passes 20 to locate.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // A count of rowsPerPage+1 ends the page, so page 3 of 10 keeps rows 21 to 30. With a
            // pageNo of 0 or less this never fires and every row is read. With a positive pageNo
            // and a rowsPerPage of 0, the result is empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBPrpDship.findByConditions() success!");
        return collection;
    }

    /**
     * 根据条件返回PrpDship记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From PrpDship Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // An ungrouped count(*) always yields exactly one row, so the result of next() is not
        // checked.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDshipDto generateDto(ResultSet rs) throws Exception {
        PrpDshipDto prpDshipDto = new PrpDshipDto();
        prpDshipDto.setShipCode(dbManager.getString(rs, 1));
        prpDshipDto.setShipCName(dbManager.getString(rs, 2));
        prpDshipDto.setRegistrySite(dbManager.getString(rs, 3));
        prpDshipDto.setValidStatus(dbManager.getString(rs, 4));
        return prpDshipDto;
    }
}
