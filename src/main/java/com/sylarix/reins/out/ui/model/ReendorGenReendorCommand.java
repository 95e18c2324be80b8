/*
 * Holds the arguments for the facade's genReendor, which takes an endorseNo String, an int
 * dangerNo and three more Strings, and invokes that method by reflection on a new BLReendorFacade
 * each time executeCommand runs. The facade class is looked up by name at call time. A missing
 * class or method therefore surfaces as an exception from executeCommand, not from the
 * constructor.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorGenReendorCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;


    public ReendorGenReendorCommand(
                                    java.lang.String endorseNo,
                                    int dangerNo,
                                    java.lang.String policyNo,
                                    java.lang.String comCode,
                                    java.lang.String createrCode) throws Exception
    {
        // dangerNo is boxed as an Integer in the second slot. The int.class entry keeps the lookup
        // on the primitive signature.
        this.params = new Object[]{
                                    endorseNo,
                                    new Integer(dangerNo),
                                    policyNo,
                                    comCode,
                                    createrCode

        };
        paramTypes = new Class[]{
                                    java.lang.String.class,
                                    int.class,
                                    java.lang.String.class,
                                    java.lang.String.class,
                                    java.lang.String.class

        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("genReendor", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
