/*
 * Builds the arguments for BLReendorFacade.reendorToRepolicy from a ReendorDto and a RepolicyDto,
 * adding a third String taken from the reendor data. It then invokes that method reflectively on a
 * new facade instance. The String is captured once in the constructor, so later changes to the
 * DTO's number do not reach the call.
 */
package com.sylarix.reins.out.ui.model;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.sysframework.web.model.BaseCommand;

import java.lang.reflect.Method;

public class ReendorReendorToRepolicyCommand extends BaseCommand
{

    private Class[] paramTypes = null;

    private Object[] params = null;
    
    String approveCode = "";

    /**
     * Command构造器，以批单的分出批单号作为审批代码传入
     * @param reendorDto
     *            ReendorDto
     * @param repolicyDto
     *            RepolicyDto
     * @throws Exception
     */
    public ReendorReendorToRepolicyCommand(
                                           ReendorDto reendorDto,
                                           RepolicyDto repolicyDto) throws Exception
    {
        // Reads through reendorDto.getFpoReendorDto(), so a null reendorDto or a null
        // FpoReendorDto fails here with NullPointerException before anything is invoked.
        approveCode = reendorDto.getFpoReendorDto().getReendorNo();
        this.params = new Object[]{
                                    reendorDto,
                                    repolicyDto,
                                    approveCode
        };
        paramTypes = new Class[]{
                                    ReendorDto.class,
                                    RepolicyDto.class,
                                    java.lang.String.class
        };
    }


    public Object executeCommand() throws Exception
    {
        Class cls = Class.forName("com.sylarix.reins.out.bl.facade.BLReendorFacade");
        Object object = cls.newInstance();
        Method method = cls.getMethod("reendorToRepolicy", paramTypes);
        Object _return = method.invoke(object, params);
        return _return;

    }

}
