/*
 * Carries a FacVoucherDto into an insert call. executeCommand loads BLFacVoucherFacade by name,
 * creates one instance per call and invokes insert(FacVoucherDto) on it.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.FacVoucherDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFacVoucherFacade.insert by reflection.
 */
public class FacVoucherInsertCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FacVoucherInsertCommand(FacVoucherDto facVoucherDto) throws Exception {
        // The DTO reference itself is stored, so changes made to it before executeCommand are what
        // reach insert.
        params = new Object[]{facVoucherDto};
        paramTypes = new Class[]{FacVoucherDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFacVoucherFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("insert", paramTypes);
        return method.invoke(obj, params);
    }
}
