package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.function.insutil.dto.domain.PrpDtypeDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDtype;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 * Here the DBManager comes last in each parameter list. Conditions reach DBPrpDtype without the
 * blank-to-"1=1" substitution used elsewhere in this package.
 */
public class BLPrpDTypeAction{
    /**
     * Type查询
     * @param condition 查询条件
     * @param pageNo 页号
     * @param rowsPerPage 每页的记录数
     * @return 查询collection
     */
    public Collection findByConditions (String condition, int pageNo,int rowsPerPage,DBManager dbmanager) throws Exception
    {
        DBPrpDtype dbPrpDtype = new DBPrpDtype(dbmanager);
        return dbPrpDtype.findByConditions(condition, pageNo,
                                           rowsPerPage);
    }
    /**
     * 根据类型获取type实体
     * @param CodeType码值
     * @return PrpDtypeDto
     * @throws Exception
     */
    public PrpDtypeDto findByPrimaryKey(String CodeType,DBManager dbmanager) throws Exception
    {
        // Prints the code type followed by the class name to standard output on every lookup.
        System.out.println(CodeType+"BLPrpDTypeAction");
        DBPrpDtype dbPrpDtype = new DBPrpDtype(dbmanager);
        return dbPrpDtype.findByPrimaryKey(CodeType);
    }
    /**
     * 获取记录的总行数
     * @param condition 查询条件
     * @return int
     * @throws Exception
     */
    public int getRowsCount(String condition,DBManager dbmanager) throws
        Exception
    {
        DBPrpDtype dbPrpDtype = new DBPrpDtype(dbmanager);
        // Counts with the condition unchanged, so a null or blank condition is passed straight
        // through.
        return dbPrpDtype.getCount(condition);
    }
}
