/*
 * Holds the arguments for one of two BLPrpDReinsFacade.findByConditions overloads and invokes that
 * overload reflectively when executeCommand runs.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDReins再保人按条件查询的动态代理类: 带页号时返回PageRecord, 否则返回Collection
 */
public class PrpDReinsFindByConditionsCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDReinsFindByConditionsCommand(String conditions, int pageNo, int rowsPerPage) throws Exception {
        params = new Object[] { conditions, Integer.valueOf(pageNo), Integer.valueOf(rowsPerPage) };
        // This constructor fixes the (String, int, int) signature, so getMethod resolves the paged
        // overload.
        paramTypes = new Class[] { String.class, int.class, int.class };
    }

    public PrpDReinsFindByConditionsCommand(String conditions) throws Exception {
        params = new Object[] { conditions };
        // With only the condition string, paramTypes is (String), so the unpaged overload is
        // resolved instead; params and paramTypes always have matching length.
        paramTypes = new Class[] { String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByConditions", paramTypes);
        return method.invoke(obj, params);
    }
}
