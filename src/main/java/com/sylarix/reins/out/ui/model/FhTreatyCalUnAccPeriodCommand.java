/*
 * Calls BLFhTreatyFacade.calUnAccPeriod reflectively with a start and end DateTime, a treaty
 * number and a collection, and returns its result unchanged.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;
import java.util.Collection;

/**
 *
 *  计算合同在起止日期间未核算的账期
 */
public class FhTreatyCalUnAccPeriodCommand extends BaseCommand
  {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatyCalUnAccPeriodCommand(DateTime startDate, DateTime endDate, String treatyNo, Collection maxPriodDtoList) throws Exception
    {
        // Both arrays must stay in step: each position in params pairs with the type at the same
        // position in paramTypes, and the order must match the facade signature exactly.
        params = new Object[]{startDate, endDate, treatyNo, maxPriodDtoList};
        paramTypes = new Class[]{DateTime.class, DateTime.class, String.class, Collection.class};
    }

    public Object executeCommand() throws Exception
    {
        Class blClass = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
        Object blObject = blClass.newInstance();
        Method blMethod = blClass.getMethod("calUnAccPeriod",paramTypes);
        return blMethod.invoke(blObject,params);
    }
}
