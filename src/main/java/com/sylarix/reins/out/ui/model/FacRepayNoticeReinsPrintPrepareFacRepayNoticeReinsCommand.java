/*
 * Passes a pay number and a repay number to prepareFacRepayNoticeReins on a new
 * BLFacRepayNoticeReinsPrintFacade and returns its result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FacRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FacRepayNoticeReinsPrintPrepareFacRepayNoticeReinsCommand(String strPayNo, String strRepayNo) throws Exception {
        // Both numbers are strings, so only their order, pay number first, tells the facade which
        // is which.
        params = new Object[]{strPayNo, strRepayNo};
        paramTypes = new Class[]{String.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFacRepayNoticeReinsPrintFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("prepareFacRepayNoticeReins", this.paramTypes);
        return method.invoke(obj, params);
    }
}
