/*
 * For one RepolicyNo, totals planFee in FsoPlan per currency and plan date across every noticeNo
 * that FcoRetot links to that policy, and returns one FsoPlanDto per group, ordered by currency
 * and then date, using the inherited dbManager.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FsoPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBFsoPlan extends DBFsoPlanBase 
{
	private static Logger log = Logger.getLogger(DBFsoPlan.class.getName());

	/**
	 * 数据库操作的基本构造函数
	 * 
	 * @param dbManager
	 *            com.sylarix.sysframework.reference.DBManager
	 */
	public DBFsoPlan(DBManager dbManager) 
	{
		super(dbManager);
	}
	
	/**
	 * 按币种和计划日期汇总分出保单对应的FsoPlan计划金额
	 * 
	 * @param repolicyNo
	 *            分出保单号
	 * @return 返回的FsoPlanDto对象Collection,如果没找到，则返回记录数为0的Collection对象
	 * @exception Exception
	 */
	public Collection createPlanDetailForFacAcc(String repolicyNo) throws SQLException, Exception 
	{
        // Example: two linked notices each planning USD on the same date, 100 and 50, give one row
        // with planFee 150, the sum's alias.
        String statementstr = "SELECT planDate,currency,sum(planFee)planFee from FsoPlan  Where noticeNo IN ( "+
        "Select noticeNo From FcoRetot Where RepolicyNo = ?)"+" Group By currency,planDate"+" Order By currency,planDate";
        log.debug(statementstr);
        Collection planList = new ArrayList();
        FsoPlanDto fsoPlanDto =null;
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, repolicyNo);
        ResultSet resultSet =dbManager.executePreparedQuery();
        while(resultSet.next()) {
          // Filling the DTO is wrapped so that a mapping failure only prints a stack trace and the
          // loop goes on to the next row.
          try {
        	     fsoPlanDto = new FsoPlanDto();
        	    fsoPlanDto.setPlanDate(dbManager.getDateTime(resultSet, 13, 1));
        	    fsoPlanDto.setCurrency(dbManager.getString(resultSet, 2)); 
        	    fsoPlanDto.setPlanFee(dbManager.getDouble(resultSet, 3));
          }catch(Exception ee)
          {
              ee.printStackTrace() ;
          }
          planList.add(fsoPlanDto);
        }
        return planList;
      
	}
	
	
}
