/*
 * Runs item-level lookups for one endorsement number. Each method builds the matching command from
 * endorNo, runs execute and returns the result cast to a Collection. No state is kept between
 * calls, so the two methods can be used in any order.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FpoItemFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FpoItemFindSumOverageByEndorNoCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UIFpoItemAction {
	/**
	 * 根据批单号查询合分保费变化
	 * @param endorNo 批单号
	 * @return 实体集合
	 */
	public Collection findSumOverageByEndorNo(
								String endorNo)throws Exception{
		//提供默认类型为java.util.ArrayList的fpoItemDtoList对象
		Collection fpoItemDtoList = new ArrayList();
		//创建fpoItemFindSumOverageByEndorNoCommand对象
		FpoItemFindSumOverageByEndorNoCommand fpoItemFindSumOverageByEndorNoCommand
												= new FpoItemFindSumOverageByEndorNoCommand(endorNo);
		//调用fpoItemFindSumOverageByEndorNoCommand的Execute方法
		fpoItemDtoList = (Collection)fpoItemFindSumOverageByEndorNoCommand.execute();
		System.out.println("--------------------UIFcoItemAction  findSumOverageByNoticeNo execute-----------------");
		// The caller gets the command's own collection, not the empty ArrayList made at the start
		// of the method, so its concrete type is whatever the command produced.
		return fpoItemDtoList;
	}
	/**
	 * 根据批单号查询
	 * @param endorNo 批单号
	 * @return 实体集合
	 */
	public Collection findByConditions(
									String endorNo)throws Exception{
		//提供默认类型为java.util.ArrayList的fpoItemDtoList对象
		Collection fpoItemDtoList = new ArrayList();
		//创建fpoItemFindByConditionsCommand对象
		FpoItemFindByConditionsCommand fpoItemFindByConditionsCommand 
												= new FpoItemFindByConditionsCommand(endorNo);
		//调用fpoItemFindByConditionsCommand的Execute方法
		fpoItemDtoList = (Collection)fpoItemFindByConditionsCommand.execute();
		System.out.println("--------------------UIFpoItemAction  findByEndorNo execute-----------------");
		return fpoItemDtoList;
	}
	
	
}
