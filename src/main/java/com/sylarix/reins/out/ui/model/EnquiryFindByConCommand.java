/*
 * Performs a paged enquiry search by calling findByConditions on BLEnquiryFacade. Unlike the
 * sibling commands, it stores plain fields and builds the reflective types and values at execution
 * time, and it loads the facade through the inherited myClassLoader.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquiryFindByConCommand extends BaseCommand {
    private String conditions;
    private int pageNo;
    private int rowsPerPage;

    public EnquiryFindByConCommand(String strQueryConditions, int pageNo, int pageSize)
            throws Exception {
        this.conditions = strQueryConditions;
        this.pageNo = pageNo;
        this.rowsPerPage = pageSize;
    }

    public Object executeCommand() throws Exception {
        // The context class loader is set before the facade is loaded and run, so code inside the
        // facade that asks the thread for its loader sees myClassLoader.
        Thread.currentThread().setContextClassLoader(this.myClassLoader);

        Class cls = myClassLoader.loadClass("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");

        Object obj = cls.newInstance();
        Class[] paraType = {String.class, Integer.TYPE, Integer.TYPE};
        Method m = cls.getMethod("findByConditions", paraType);
        // The values are rebuilt from the fields on every call. The int fields are boxed here and
        // unboxed again by invoke to fit the int, int parameter types declared just above.
        Object[] params = {this.conditions, new Integer(this.pageNo), new Integer(this.rowsPerPage)};
        return m.invoke(obj, params);
    }
}
