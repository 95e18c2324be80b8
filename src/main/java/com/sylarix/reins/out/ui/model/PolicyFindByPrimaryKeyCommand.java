/*
 * Fetches one policy by its notice number through the policy facade's findByPrimaryKey, called
 * reflectively on a new facade.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLPolicyFacade.findByPrimaryKey by reflection.
 */
public class PolicyFindByPrimaryKeyCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public PolicyFindByPrimaryKeyCommand(String fcoPolicyNoticeNo) throws Exception {
        params = new Object[]{fcoPolicyNoticeNo};
        // The lookup depends only on String.class, so a null notice number still reaches the
        // facade rather than failing in this class.
        paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLPolicyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
