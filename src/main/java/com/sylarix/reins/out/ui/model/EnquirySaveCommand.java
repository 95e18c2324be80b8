/*
 * Saves an enquiry by passing an EnquiryDto and a certificate-type string to save on a new
 * BLEnquiryFacade through reflection.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class EnquirySaveCommand extends BaseCommand {
    private Class[] paramTypes;
    private Object[] params;

    public EnquirySaveCommand(EnquiryDto enquiryDto, String certiType) throws Exception {
        this.params = new Object[]{enquiryDto, certiType};
        // The values and types must stay in matching order: the DTO first, then the string,
        // exactly as save declares them.
        this.paramTypes = new Class[]{EnquiryDto.class, String.class};
    }

    public Object executeCommand() throws Exception {

        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLEnquiryFacade");
        Object obj = cls.newInstance();
        Method method = cls.getMethod("save", this.paramTypes);
        return method.invoke(obj, this.params);
    }
}
