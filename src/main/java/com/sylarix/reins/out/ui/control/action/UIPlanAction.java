/*
 * Loads one PlanRepolicyDto matching a raw condition fragment through PlanFindByConditionsCommand.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.PlanRepolicyDto;
import com.sylarix.reins.out.ui.model.PlanFindByConditionsCommand;

public class UIPlanAction {

    /**空构造函数*/
    public UIPlanAction() {
    }

    /**
     * Description:查询PlanRepolicy数据
     * @param conditions
     * @return PlanRepolicyDto
     * @throws Exception
     */
    public PlanRepolicyDto findByConditions(String conditions) throws
            Exception {
        // The freshly created PlanRepolicyDto is always replaced by the command result, so a null
        // from execute() is returned as null.
        PlanRepolicyDto planRepolicyDto = new PlanRepolicyDto();
        PlanFindByConditionsCommand planFindByConditionsCommand = new PlanFindByConditionsCommand(conditions);
        planRepolicyDto = (PlanRepolicyDto) planFindByConditionsCommand.execute();
         // Prints a fixed marker line after every run.
         System.out.println("--------------------UIPlanAction execute-----------------");
        return planRepolicyDto;
    }
}
