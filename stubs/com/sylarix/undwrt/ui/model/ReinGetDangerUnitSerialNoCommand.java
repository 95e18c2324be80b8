// Stands in for the underwriting system (cession trial engine): the command listing the danger numbers of a business.
package com.sylarix.undwrt.ui.model;

import com.sylarix.sysframework.web.model.BaseCommand;
import com.sylarix.undwrt.dto.custom.CommonDangerUnitSerialNoDto;
import com.sylarix.undwrt.ui.control.action.UIWflogQueryAction;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;

/** Returns one CommonDangerUnitSerialNoDto per danger unit of the business, by danger number. */
public class ReinGetDangerUnitSerialNoCommand extends BaseCommand {
    private String businessNo;
    private String businessType;

    public ReinGetDangerUnitSerialNoCommand(String businessNo, String businessType) throws Exception {
        this.businessNo = businessNo;
        this.businessType = businessType;
    }

    public Object executeCommand() throws Exception {
        Collection result = new ArrayList();
        for (Object unit : new UIWflogQueryAction().getDangerDetailList(businessNo, businessType)) {
            Method getter = unit.getClass().getMethod("getDangerNo");
            CommonDangerUnitSerialNoDto dto = new CommonDangerUnitSerialNoDto();
            dto.setDangerNo(String.valueOf(getter.invoke(unit)));
            result.add(dto);
        }
        return result;
    }
}
