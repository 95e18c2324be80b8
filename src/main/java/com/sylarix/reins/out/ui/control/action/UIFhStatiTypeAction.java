/*
 * Runs an FhStatiTypeFindByConditionsCommand with the caller's conditions string and returns the
 * result cast to Collection. It reads no request and writes nothing to one, so it works as a
 * direct lookup, and a result that is not a Collection makes the cast throw.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.ui.model.FhStatiTypeFindByConditionsCommand;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

/**
 *
 * <p>Title: UIFhStatiTypeAction</p>
 * <p>Description: 统计类型定义功能</p>
 */
public class UIFhStatiTypeAction extends BaseProcessAction
{
    /**
     * 执行统计类型定义查询
     * @param conditions
     * @return
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
       //调用命令
       FhStatiTypeFindByConditionsCommand command = new FhStatiTypeFindByConditionsCommand(conditions);
       Collection collection = (Collection)command.executeCommand();
       //返回结果
       return collection;
    }
}
