/*
 * Passes a FacVoucherDto together with AccNo to BLFacVoucherFacade.update, which is found and
 * invoked by reflection on a new facade instance each time executeCommand runs.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.FacVoucherDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFacVoucherFacade.update by reflection.
 */
public class FacVoucherUpdateCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FacVoucherUpdateCommand(FacVoucherDto facVoucherDto, String AccNo) throws Exception {
        // Order matters: the DTO comes first, then AccNo, matching paramTypes index by index.
        params = new Object[]{facVoucherDto, AccNo};
        paramTypes = new Class[]{FacVoucherDto.class, String.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFacVoucherFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("update", paramTypes);
        return method.invoke(obj, params);
    }
}
