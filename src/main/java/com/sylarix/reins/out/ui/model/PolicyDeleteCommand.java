/*
 * Deletes a policy record by its notice number through the policy facade's delete method, resolved
 * and called by reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLPolicyFacade.delete by reflection.
 */
public class PolicyDeleteCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public PolicyDeleteCommand(String noticeNo) throws Exception {
        params = new Object[]{noticeNo};
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLPolicyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("delete", paramTypes);
        // The result is whatever delete returns, or null if delete is declared void.
        return method.invoke(obj, params);
    }
}
