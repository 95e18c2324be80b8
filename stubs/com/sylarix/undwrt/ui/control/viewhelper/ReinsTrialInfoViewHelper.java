// Stands in for the underwriting system (cession trial engine): the trial result pages.
package com.sylarix.undwrt.ui.control.viewhelper;

import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;

import javax.servlet.http.HttpServletRequest;

public class ReinsTrialInfoViewHelper {

    /** The trial results of the business, as the reins code's own view helper puts them in the request. */
    public void reinsTrialInfoToRequest(String businessNo, String businessType, HttpServletRequest request)
            throws Exception {
        new com.sylarix.reins.out.ui.control.viewhelper.ReinsTrialInfoViewHelper()
                .reinsTrialInfoToRequest(businessNo, businessType, request);
    }

    /** The claim danger units (PrpLdangerUnitDto) of the certificate and danger number, as request attribute "prpLdangerUnitList". */
    public void getDangerUnit(String certiNo, HttpServletRequest request, int dangerNo) throws Exception {
        request.setAttribute("prpLdangerUnitList", TableAccess.inTransaction(db -> TableAccess.find(db, PrpLdangerUnitDto.class,
                "select * from PrpLdangerUnit where CertiNo = ? and DangerNo = ?", certiNo, dangerNo)));
    }
}
