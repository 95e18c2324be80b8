/*
 * Defers BLPrpDartItemFacade.findByPrimaryKey for a seven-part string key. The key is captured at
 * construction and passed in order when executeCommand invokes the facade reflectively.
 */
package com.sylarix.reins.utility.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * PrpDartItem分录项目按主键查询的动态代理类
 */
public class PrpDartItemFindByPrimaryKeyCommand extends BaseCommand {

    private Object[] params;
    private Class[] paramTypes;

    public PrpDartItemFindByPrimaryKeyCommand(String accYear, String optType, String accType, String treatyType, String accItemCode, String voucherType, String articleFlag) throws Exception {
        // All seven parameter types are String, so only the order here ties each value to the
        // right key column; a swap would still resolve and run.
        params = new Object[] { accYear, optType, accType, treatyType, accItemCode, voucherType, articleFlag };
        paramTypes = new Class[] { String.class, String.class, String.class, String.class, String.class, String.class, String.class };
    }

    public Object executeCommand() throws Exception {
        Class clazz = Class.forName("com.sylarix.reins.utility.bl.facade.BLPrpDartItemFacade");
        Object obj = clazz.newInstance();
        Method method = clazz.getMethod("findByPrimaryKey", paramTypes);
        return method.invoke(obj, params);
    }
}
