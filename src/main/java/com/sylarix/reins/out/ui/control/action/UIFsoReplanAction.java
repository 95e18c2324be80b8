/*
 * Queries and updates FsoReplan records: each method builds the matching command from its
 * arguments and casts that command's execute result to PageRecord, so both rely on the command
 * returning a PageRecord or null.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.ui.model.FsoReplanFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FsoReplanUpdateCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

/**
 * Holds no fields, so one instance can serve any number of calls, in any order.
 */
public class UIFsoReplanAction {
	/**
	 * 条件查询合同主表信息
	 * @param conditions 查询条件
	 * @param pageNo 显示页码
	 * @param rowsPerPage 每页显示的数据行数
	 * @return PageRecord 分页对象
	 */
	public PageRecord findByConditions(
						String conditions, 
						int pageNo, 
						int rowsPerPage)throws SQLException,Exception{
		//实例化一个FsoReplanFindByConditionsCommand对象
		FsoReplanFindByConditionsCommand fsoReplanFindByConditionsCommand
										= new FsoReplanFindByConditionsCommand(
										conditions, pageNo, rowsPerPage);
        //调用FsoReplanFindByConditionsCommand的Execute方法
		return (PageRecord)fsoReplanFindByConditionsCommand.execute();
	}
	
	/**
	 * 更新
	 * @param fsoReplanDto 商业合同安排实体对象
     * @return PageRecord 
     * @throws SQLException
     * @throws Exception
	 */
	public PageRecord update(
						FsoReplanDto fsoReplanDto
						)throws SQLException,Exception{
		//实例化一个FsoReplanUpdateCommand对象
		FsoReplanUpdateCommand fsoReplanUpdateCommand
										= new FsoReplanUpdateCommand(
										fsoReplanDto);
        //调用FsoReplanUpdateCommand的Execute方法
		return (PageRecord)fsoReplanUpdateCommand.execute();
	}
}
