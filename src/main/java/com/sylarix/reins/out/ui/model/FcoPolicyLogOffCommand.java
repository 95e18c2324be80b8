/*
 * Passes one notice number to logOff on a new BLFcoPolicyFacade through reflection and returns its
 * result.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FcoPolicyLogOffCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoPolicyLogOffCommand(String noticeNo) throws Exception {
        this.params = new Object[]{noticeNo};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoPolicyFacade");
        Object obj = cls.newInstance();
        // A new facade is created on each execution, so repeated calls share no facade state.
        Method method = cls.getMethod("logOff", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
