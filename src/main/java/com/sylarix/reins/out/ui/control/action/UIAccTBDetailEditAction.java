/*
 * Supports editing of estimate-reversal details by fetching one estimated payable bill by its
 * number and its item rows by a caller-built condition string, each through a command whose
 * execute result is cast to the return type.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.ui.model.FzPayAccFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FzPayItemFindByConditionsCommand;

import java.util.Collection;

/**
 *类功能描述：暂估回转明细(编辑)
 **/

public class UIAccTBDetailEditAction {

	/**
	 *业务描述： 按账单号查询暂估应分帐单
	 *@param accNo 账单号
	 *@return FzPayAccDto 封装了暂估应分帐单Dto
	 */
	public FzPayAccDto findByPrimaryKey(String accNo) throws Exception {
		FzPayAccFindByPrimaryKeyCommand fzPayAccFindByPrimaryKeyCommand = new FzPayAccFindByPrimaryKeyCommand(
				accNo);
		return (FzPayAccDto) fzPayAccFindByPrimaryKeyCommand.execute();
	}

	/**
	 *业务描述： 按条件查询暂估应分分保表
	 *@param conditions 条件
	 *@return Collection 封装了暂估应分分保表DTo的集合
	 */
	public Collection findByConditions(String conditions) throws Exception {
		// The condition string is passed through unchanged; this class adds no filtering of its
		// own.
		FzPayItemFindByConditionsCommand FzPayItemFindByConditionsCommand1 = new FzPayItemFindByConditionsCommand(
				conditions);
		return (Collection) FzPayItemFindByConditionsCommand1.execute();
	}
}
