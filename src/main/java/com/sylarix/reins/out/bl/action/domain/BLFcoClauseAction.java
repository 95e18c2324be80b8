/*
 * Adds clause-list operations to the inherited single-table insert, delete, update and lookup
 * methods. Clauses for one notice number are read through DBFcoClause, and a loaded list can be
 * given a new notice number in memory; nothing is written to the database here.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 业务逻辑层BLFcoClauseAction的实现类。
 */
public class BLFcoClauseAction extends BLFcoClauseActionBase {

    private static Logger logger = Logger.getLogger(BLFcoClauseAction.class);

    /**
     * 自定义的DTO转换函数。
     * @param dbManager 数据库管理器
     * @param fcoClauseDto 数据传输对象：FcoClauseDto
     * @param mode 操作期望的类型
     * @throws Exception 执行过程中的任何异常
     */
    public void convertDto(DBManager dbManager, FcoClauseDto fcoClauseDto, String mode) throws Exception {
    }

    /**
     * 按通知单号查询条款列表
     */
    public Collection findByNoticeNo(String aNoticeNo ,DBManager dbManager) throws Exception{
    	DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
    	Collection fcoClauseDtoList = new ArrayList();
    	System.out.println("--------------------BLFcoClauseAction111111-----------------");
    	// DBFcoClause gets the manager both in its constructor and in this call, and the
    	// collection it returns is passed back as it is.
    	fcoClauseDtoList = dbFcoClause.findByNoticeNo(aNoticeNo,dbManager);
    	System.out.println("--------------------BLFcoClauseAction execute-----------------");
    	return fcoClauseDtoList;
    }
    
    /**
     * 将列表中每个条款的通知单号设为指定值，返回同一列表
     */
    public Collection updateNoticeNo(String aNoticeNo, Collection fcoClauseDtoList) throws Exception{
    	FcoClauseDto fcoClauseDto = null;
        Iterator itClause = null;

        // A null list is returned as null. Otherwise every element must be an FcoClauseDto or the
        // cast fails, and each one is changed in place, so any holder of the same list sees the
        // new notice number.
        if (fcoClauseDtoList != null) {
        	itClause = fcoClauseDtoList.iterator();
            while (itClause.hasNext()) {
            	fcoClauseDto = (FcoClauseDto) itClause.next();
            	fcoClauseDto.setNoticeNo(aNoticeNo);
            }
        }
        return fcoClauseDtoList;
    }
}
