/*
 * Moves claim-payment data between an HTTP request and a RepayDto. repayDtoToRequest only places
 * the DTO and its FliRepayDto on the request for the view. requestToRepay writes the submitted
 * header fields into the FliRepayDto already held by repayDto and normalises the end-case
 * checkbox. It then replaces the item list with rows built from parallel parameter arrays.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.domain.FliReitemDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class RepayViewHelper {
    /**
     * Declared with a void return type, so it is an ordinary method rather than a constructor.
     */
    public void RepayViewHelper() {
    }

    /**
     * Stores the objects as "repayForm" and "flirepayForm"; any exception is printed and not
     * rethrown.
     */
    public void repayDtoToRequest(HttpServletRequest request, RepayDto repayDto) throws
            Exception {

        try {
            Collection codeName = new ArrayList();
            Iterator itcodename = null;
            CodeNameDto codeNameDto = null;
            request.setAttribute("repayForm",repayDto);
            request.setAttribute("flirepayForm",repayDto.getFliRepayDto());
            UICodeAction uiCodeAction = new UICodeAction();
        FliRepayDto fliRepayDto    =  repayDto.getFliRepayDto();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestToRepay(HttpServletRequest request, RepayDto
                                repayDto) throws Exception {
        int i = 0;
        String yourPayNo = null;

        //相关属性
        String[] fliReitemKindCode = request.getParameterValues("fliReitemKindCode");
        String[] fliReitemItemName = request.getParameterValues("fliReitemItemName");
        String[] fliReitemCurrency = request.getParameterValues("fliReitemCurrency");
        String[] fliReitemPay = request.getParameterValues("fliReitemPay");
        String[] fliReitemNopay = request.getParameterValues("fliReitemNopay");
        String[] fliReitemRemarks = request.getParameterValues("fliReitemRemarks");


        //主相关属性
        yourPayNo = request.getParameter("yourPayNo").toUpperCase();
        String startDate = request.getParameter("startDate");
        String endDate = request.getParameter("endDate");
        String insuredName = request.getParameter("insuredName");
        String conveyName = request.getParameter("conveyName");
        String damageCode = request.getParameter("damageCode");
        String damageReason = request.getParameter("damageReason");
        String damageDate = request.getParameter("damageDate");


        String remarks = request.getParameter("remarks");
        // The checkbox value is normalised: an absent value becomes "0", "on" becomes "1", and any
        // other submitted text is stored as sent.
        String endCaseFlag = request.getParameter("endCaseFlagb");

        String handlerCode = request.getParameter("handlerCode");

        FliRepayDto fliRepayDto = repayDto.getFliRepayDto();

        fliRepayDto.setStartDate(new DateTime(startDate));
        fliRepayDto.setEndDate(new DateTime(endDate));
        fliRepayDto.setDamageDate(new DateTime(damageDate));
        fliRepayDto.setInsuredName(insuredName);
        fliRepayDto.setDamageCode(damageCode);
        fliRepayDto.setDamageReason(damageReason);

        fliRepayDto.setRemarks(remarks);
        if(endCaseFlag==null)
          endCaseFlag="0";
        if(endCaseFlag.equals("on")){
         endCaseFlag="1";
        }

        fliRepayDto.setEndCaseFlag(endCaseFlag);
        // The repay flag is reset to "0" whatever value it held before.
        fliRepayDto.setFlag("0");

        Collection fliReitemDtoList = new ArrayList();

          // Entries start at index 1 and the serial number equals the index, so every other item
          // array must be at least as long as fliReitemKindCode. Repay number, repolicy number and
          // risk code come from the header.
          for (i = 1;fliReitemKindCode != null &&  i < fliReitemKindCode.length; i++) {

            FliReitemDto fliReitemDto = new FliReitemDto();
            fliReitemDto.setRepayNo(fliRepayDto.getRepayNo());
            fliReitemDto.setRepolicyNo(fliRepayDto.getRepolicyNo());
            fliReitemDto.setSerialNo(i);
            fliReitemDto.setYourPayNo(yourPayNo);
            fliReitemDto.setRiskCode(fliRepayDto.getRiskCode());
            fliReitemDto.setKindCode(fliReitemKindCode[i]);
            fliReitemDto.setItemName(fliReitemItemName[i]);
            fliReitemDto.setCurrency(fliReitemCurrency[i]);
            fliReitemDto.setPay(UIFormatAction.formatNumberToDouble(
                    fliReitemPay[i]));
            fliReitemDto.setNopay(UIFormatAction.formatNumberToDouble(
                    fliReitemNopay[i]));
            fliReitemDto.setRemarks(fliReitemRemarks[i]);

            fliReitemDtoList.add(fliReitemDto);
         }

        repayDto.setFliReitemDtoList(fliReitemDtoList);

    }
}
