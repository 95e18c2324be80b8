/*
 * Looks up one PrpDuser row by UserCode through a caller-owned DBManager and maps it to a
 * PrpDuserDto, returning null when no row matches. The query binds the code as a parameter, and
 * generateDto reads the four selected columns by position.
 */
package com.sylarix.reins.function.insutil.resource.dtofactory.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDuserDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;

/**
 * PrpDuser 员工代码表的数据访问类
 */
public class DBPrpDuser {
    private static Logger logger = Logger.getLogger(DBPrpDuser.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBPrpDuser(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 根据主键查询PrpDuser记录, 没有时返回null
     */
    public PrpDuserDto findByPrimaryKey(String userCode) throws Exception {
        String statement = "Select UserCode, UserName, UserEName, ComCode From PrpDuser Where UserCode = ?";
        PrpDuserDto prpDuserDto = null;
        // The bound value fills the single ? of the statement prepared just before it, so these
        // three calls must stay in this order.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, userCode);
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()) {
            prpDuserDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBPrpDuser.findByPrimaryKey() success!");
        return prpDuserDto;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private PrpDuserDto generateDto(ResultSet rs) throws Exception {
        PrpDuserDto prpDuserDto = new PrpDuserDto();
        // The positions follow the select list, UserCode, UserName, UserEName and ComCode, and
        // must change along with it.
        prpDuserDto.setUserCode(dbManager.getString(rs, 1));
        prpDuserDto.setUserName(dbManager.getString(rs, 2));
        prpDuserDto.setUserEName(dbManager.getString(rs, 3));
        prpDuserDto.setComCode(dbManager.getString(rs, 4));
        return prpDuserDto;
    }
}
