/*
 * Delays BLPrpDAccItemFacade.findByPrimaryKey(String, String) for one row identified by item code
 * and year, invoked by reflection.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class PrpDAccItemFindByPrimaryKeyCommand extends BaseCommand{
   
    private Object[] params;

    private Class[] paramTypes;
    
    public PrpDAccItemFindByPrimaryKeyCommand(String accItemCode, String accYear)
        throws Exception {
        // Both key parts are Strings, so the order accItemCode then accYear must match the
        // facade's parameters; reversing them would still resolve the method but look up the wrong
        // row.
        params = new Object[] { accItemCode ,accYear};
        paramTypes = new Class[] { String.class ,String.class};
    }

    public Object executeCommand() throws Exception {
        Class c = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDAccItemFacade");

        Object classInstance = c.newInstance();
        Method findByPrimaryKey = c.getMethod("findByPrimaryKey", paramTypes);
        return findByPrimaryKey.invoke(classInstance, params);
    }
}
