/*
 * Carries a changed policy, the policy it was derived from and a creator code. When executed, it
 * asks a new BLEndorFacade to genEndor from them and returns the result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EndorGenEndorCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EndorGenEndorCommand(PolicyDto policyDto, PolicyDto orignalPolicyDto, String createrCode) throws Exception {
        // Both policies have type PolicyDto, so only their position tells them apart. Swapping the
        // first two constructor arguments compiles and runs, but it hands the facade the policies
        // reversed.
        params = new Object[]{policyDto, orignalPolicyDto, createrCode};
        paramTypes = new Class[]{PolicyDto.class, PolicyDto.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEndorFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("genEndor", this.paramTypes);
        return method.invoke(obj, params);
    }
}
