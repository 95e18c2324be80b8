/*
 * Hands a repay number to prepareFacRepayCalcNotice on a new BLFacRepayCalcNoticePrintFacade and
 * returns what it yields.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FacRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FacRepayCalcNoticePrintPrepareFacRepayCalcNoticeCommand(String strRepayNo) throws Exception {
        params = new Object[]{strRepayNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFacRepayCalcNoticePrintFacade");
        Object obj = cls.newInstance();
        // Class.forName loads through this class's own loader, so the facade must be visible to
        // that loader or ClassNotFoundException is thrown.
        Method method = cls.getMethod("prepareFacRepayCalcNotice", this.paramTypes);
        return method.invoke(obj, params);
    }
}
