/*
 * Runs an FhSectionFindByConditionsCommand with the given conditions string and returns its result
 * cast to Collection; it takes no request, so it serves as a plain lookup method for callers.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhSectionFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

public class UIFhSectionAction extends BaseProcessAction
{
    /**
     * 按条件查询
     * @param conditions
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
       //调用命令
       FhSectionFindByConditionsCommand command = new FhSectionFindByConditionsCommand(conditions);
       Collection collection = (Collection)command.executeCommand();
       //返回结果
       return collection;
    }
}
