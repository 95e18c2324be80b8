/*
 * Looks up item data by notice number through findByNoticeNo on a new BLFcoItemFacade.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class FcoItemFindByNoticeNoCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FcoItemFindByNoticeNoCommand(String strNoticeNo) throws Exception {
        this.params = new Object[]{strNoticeNo};
        this.paramTypes = new Class[]{String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFcoItemFacade");
        Object obj = cls.newInstance();
        // The same method name exists on the clause facade, but the class loaded above decides
        // which facade runs.
        Method method = cls.getMethod("findByNoticeNo", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
