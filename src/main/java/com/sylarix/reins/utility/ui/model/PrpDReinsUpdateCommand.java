/*
 * Defers BLPrpDReinsFacade.update with the DTO given at construction. executeCommand resolves the
 * facade by name and invokes update reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDReins再保人更新的动态代理类
 */
public class PrpDReinsUpdateCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDReinsUpdateCommand(PrpDReinsDto prpDReinsDto) throws Exception {
        params = new Object[] { prpDReinsDto };
        // Declared as PrpDReinsDto.class, so the lookup matches update(PrpDReinsDto) whatever the
        // runtime class of the argument.
        paramTypes = new Class[] { PrpDReinsDto.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("update", paramTypes);
        return method.invoke(obj, params);
    }
}
