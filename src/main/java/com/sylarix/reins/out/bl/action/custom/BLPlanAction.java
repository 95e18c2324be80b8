/*
 * Fetches reinsurance plan data through DBPlan. getPlanbyRepolicy returns the PlanRepolicyDto that
 * DBPlan finds for a reinsurance policy number. getPlanbyNoticeNo creates a DBPlan but returns a
 * new, empty list whatever the notice number.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.out.dto.custom.PlanRepolicyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBPlan;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 对应客户要求,业务逻辑主要使用的领域模型
 */
public class BLPlanAction {
	/**
	 * 找出DTO对应的PlanRepolicyDto by  repolicyNo
	 * @throws Exception
	 */
	public PlanRepolicyDto getPlanbyRepolicy(String repolicyNo,DBManager dbManager)throws Exception{
		DBPlan dbPlan = new DBPlan();	
		PlanRepolicyDto planRepolicyDto = new PlanRepolicyDto();
		planRepolicyDto = dbPlan.getPlanbyRepolicy(repolicyNo,dbManager);
		
		System.out.println("--------------------BLPlanAction1 execute-----------------");
		return planRepolicyDto;
	}	
	// 目前总是返回空集合
	public Collection getPlanbyNoticeNo(String noticeNo,DBManager dbManager)throws Exception{
		DBPlan dbPlan = new DBPlan();	
		Collection fsoPlanDtoList = new ArrayList();
		
		System.out.println("--------------------BLPlanAction2 execute-----------------");
		return fsoPlanDtoList;		
	}
}
