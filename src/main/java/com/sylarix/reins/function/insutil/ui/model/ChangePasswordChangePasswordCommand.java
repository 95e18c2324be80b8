/*
 * Carries a single user DTO. When executed, it reflectively calls changePassword(PrpDuserDto) on a
 * new BLChangePasswordFacade and returns its result.
 */
package com.sylarix.reins.function.insutil.ui.model;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * <p>Title: Reins</p>
 * <p>Description: This class is used to change the password of the current user</p>
 */

public class ChangePasswordChangePasswordCommand extends BaseCommand{
    private Object[] params;
    private Class[]  paramTypes;
    public ChangePasswordChangePasswordCommand(PrpDuserDto prpDuserDto) throws Exception{
        params = new Object[1];
        params[0] = prpDuserDto;

        paramTypes = new Class[1];
        // getMethod matches declared types exactly. If the facade declared its parameter as a
        // supertype or subtype of PrpDuserDto, this lookup would not find it.
        paramTypes[0] = Class.forName("com.sylarix.platform.dto.domain.PrpDuserDto");
    }

    public Object executeCommand() throws Exception{
        Class loaderClass = Class.forName(
            "com.sylarix.reins.function.insutil.bl.facade.BLChangePasswordFacade");
        Object object = loaderClass.newInstance();
        Method method = loaderClass.getMethod("changePassword", paramTypes);
        return method.invoke(object, params);
    }
}
