/*
 * Saves an FhTreatyDto through the treaty facade's save method, which is resolved and called by
 * reflection when executeCommand runs.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

/**
 * Invokes BLFhTreatyFacade.save by reflection.
 */
public class FhTreatySaveCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public FhTreatySaveCommand(FhTreatyDto fhTreatyDto) throws Exception {
        params = new Object[]{fhTreatyDto};
        // paramTypes names the FhTreatyDto from the domain package, and save must declare exactly
        // that type for getMethod to succeed.
        paramTypes = new Class[]{FhTreatyDto.class};
    }

    public Object executeCommand() throws Exception {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLFhTreatyFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("save", paramTypes);
        return method.invoke(obj, params);
    }
}
