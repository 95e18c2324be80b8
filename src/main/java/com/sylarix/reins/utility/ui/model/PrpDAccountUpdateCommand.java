/*
 * Defers BLPrpDAccountFacade.update with the DTO captured at construction. executeCommand
 * instantiates the facade by name and calls update reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDAccount账户更新的动态代理类
 */
public class PrpDAccountUpdateCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDAccountUpdateCommand(PrpDAccountDto prpDAccountDto) throws Exception {
        params = new Object[] { prpDAccountDto };
        // The declared PrpDAccountDto.class selects the method, not the argument's runtime class,
        // so a subclass instance or null still resolves to update(PrpDAccountDto).
        paramTypes = new Class[] { PrpDAccountDto.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("update", paramTypes);
        return method.invoke(obj, params);
    }
}
