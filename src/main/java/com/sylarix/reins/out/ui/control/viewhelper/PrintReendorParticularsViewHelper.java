/*
 * Prepares the data an endorsement print page reads, by unpacking one PrintReendorParticularsDto
 * into servlet request attributes. setRequest first writes formatted current, start and end date
 * strings back into the FcoRepolicyDto it was given, so the same object later published as
 * fcoRepolicyDto carries them. It then looks for one engagement clause and publishes its text as
 * strDedu. Finally it copies the remaining lists and DTOs under fixed attribute names. The
 * particulars DTO must already be filled, because the method only reads from it and writes to the
 * request and that repolicy DTO.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.prpall.dto.domain.PrpCaddressDto;
import com.sylarix.prpall.dto.domain.PrpCengageDto;
import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.dto.domain.PrpCmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpCmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpCmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpCmainPropDto;
import com.sylarix.reins.out.dto.custom.PrintReendorParticularsDto;
import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * Holds no fields, so calls share no state beyond the request and DTO passed in.
 */
public class PrintReendorParticularsViewHelper {

    /**
     * 暂存单批单打印所需信息
     *
     * @param printReendorParticularsDto
     * @throws Exception
     */
    public void setRequest(
            HttpServletRequest request,
            PrintReendorParticularsDto printReendorParticularsDto) throws Exception {
        //dto
        ReendorDto reendorDto = new ReendorDto();
        reendorDto = printReendorParticularsDto.getReendorDto();

        //list
        Collection fcoPolicyDtoList = new ArrayList();

        String strSpecial = "";
        String endorNo = "";

        RepolicyDto repolicyDto = new RepolicyDto();
        FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
        FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
        Collection fcoRetotDtoList = new ArrayList();
        Collection fpoRetotDtoList = new ArrayList();
        Collection fcoFacDtoList = new ArrayList();

        repolicyDto = printReendorParticularsDto.getRepolicyDto();
        endorNo = printReendorParticularsDto.getEndorNo();
        // The repolicy DTO obtained here is changed below and published later as fcoRepolicyDto,
        // so it must be non-null.
        fcoRepolicyDto = printReendorParticularsDto.getFcoRepolicyDto();

        DateTime date1 = new DateTime(DateTime.current(), 13);
        if (!date1.equals("")) {
            // Formats the current date with the month-first pattern MM.dd,yyyy (two-digit month, a
            // dot, two-digit day, a comma, four-digit year) and stores it on the repolicy DTO for
            // the page.
            String currDateStr = UIFormatAction.toWestFormat(date1.toString(), "MM.dd,yyyy");
            fcoRepolicyDto.setCurrDateStr(currDateStr);
        }

        // Start and end dates are each formatted only when their text form is non-empty. Both
        // getters are dereferenced, so these dates must be non-null. When a date's text is empty,
        // the matching Str field keeps whatever value it already had.
        if (!fcoRepolicyDto.getStartDate().toString().equals("")) {
            String startDate = UIFormatAction.toWestFormat(fcoRepolicyDto.getStartDate().toString(), "MM.dd,yyyy");
            fcoRepolicyDto.setStartDateStr(startDate);
        }
        if (!fcoRepolicyDto.getEndDate().toString().equals("")) {
            String endDate = UIFormatAction.toWestFormat(fcoRepolicyDto.getEndDate().toString(), "MM.dd,yyyy");
            fcoRepolicyDto.setEndDateStr(endDate);
        }

        fcoFacDtoList = printReendorParticularsDto.getFcoFacDtoList();
        fcoRetotDtoList = printReendorParticularsDto.getFcoRetotDtoList();
        fpoRetotDtoList = printReendorParticularsDto.getFpoRetotDtoList();
        fcoPolicyDtoList = printReendorParticularsDto.getFcoPolicyDtoList();
        PrpCdangerItemDto prpCdangerItemDto = new PrpCdangerItemDto();
        prpCdangerItemDto = printReendorParticularsDto.getPrpCdangerItemDto();
        Collection prpCitemKindDtoList = printReendorParticularsDto.getPrpCitemKindDtoList();
        Collection prpPitemKindDtoList = printReendorParticularsDto.getPrpPitemKindDtoList();
        Collection prpClimitDtoList = printReendorParticularsDto.getPrpClimitDtoList();

        //特约
        Collection prpCengageDtoList = printReendorParticularsDto.getPrpCengageDtoList();
        // Stays empty unless a matching clause is found, so the page always receives a String for
        // strDedu.
        String strDedu = "";
        Iterator iterator = null;
        PrpCengageDto prpCengageDto = new PrpCengageDto();
        // A null engagement list is skipped. Otherwise the loop stops at the first entry whose
        // clause code is TX001 and whose line number is 2, so with several such entries only the
        // earliest in iteration order is used. Each entry's clause code is compared by calling
        // equals on it, so it must be non-null.
        if (null != prpCengageDtoList) {
            for (iterator = prpCengageDtoList.iterator(); iterator.hasNext(); ) {
                prpCengageDto = (PrpCengageDto) iterator.next();
                if (prpCengageDto.getClauseCode().equals("TX001") && prpCengageDto.getLineNo() == 2) {
                    strDedu = prpCengageDto.getClauses();
                    break;
                }
            }
        }
        request.setAttribute("strDedu", strDedu);

        printReendorParticularsDto.getPrpCdangerUnitDto();
        PrpCitemShipDto prpCitemShipDto = printReendorParticularsDto.getPrpCitemShipDto();//货运险
        PrpCmainDto prpCmainDto = printReendorParticularsDto.getPrpCmainDto();
        PrpCaddressDto prpCaddressDto = printReendorParticularsDto.getPrpCaddressDto();
        PrpCmainCargoDto prpCmainCargoDto = printReendorParticularsDto.getPrpCmainCargoDto();//货运险
        PrpCmainPropDto prpCmainPropDto = printReendorParticularsDto.getPrpCmainPropDto();//企财险
        PrpCmainLiabDto prpCmainLiabDto = printReendorParticularsDto.getPrpCmainLiabDto();//责任
        PrpCmainConstructDto prpCmainConstructDto = printReendorParticularsDto.getPrpCmainConstructDto();//工程保单明细
        Collection prpCdangerPlanDtoList = printReendorParticularsDto.getPrpCdangerPlanDtoList();//危险处理计划
        //批改
        FpoReendorDto fpoReendorDto = printReendorParticularsDto.getFpoReendorDto();
        //询价书
        FeoEnquiryDto feoEnquiryDto = printReendorParticularsDto.getFeoEnquiryDto();
        // From here each value is published under a fixed attribute name that the view looks up,
        // and renaming a key breaks the page that reads it. Values pass through unchanged. Under
        // the servlet contract, setting a null value removes the attribute, so a null from the DTO
        // leaves that key absent.
        request.setAttribute("feoEnquiryDto", feoEnquiryDto);
        request.setAttribute("strDedu", strDedu);

        request.setAttribute("prpCitemKindDtoList", prpCitemKindDtoList);
        request.setAttribute("prpPitemKindDtoList", prpPitemKindDtoList);
        request.setAttribute("prpClimitDtoList", prpClimitDtoList);
        request.setAttribute("prpCitemShipDto", prpCitemShipDto);
        request.setAttribute("prpCmainCargoDto", prpCmainCargoDto);
        request.setAttribute("prpCmainPropDto", prpCmainPropDto);
        request.setAttribute("prpCmainLiabDto", prpCmainLiabDto);
        request.setAttribute("prpCmainConstructDto", prpCmainConstructDto);
        request.setAttribute("prpCmainDto", prpCmainDto);
        request.setAttribute("prpCaddressDto", prpCaddressDto);
        request.setAttribute("prpCdangerItemDto", prpCdangerItemDto);
        // Published after the date strings were set on it above, so the page sees the formatted
        // current, start and end dates.
        request.setAttribute("fcoRepolicyDto", fcoRepolicyDto);
        request.setAttribute("fpoReendorDto", fpoReendorDto);
        // Both retot lists go out under their own names, keeping the fpo and fco sets apart for
        // the view.
        request.setAttribute("fpoRetotDtoList", fpoRetotDtoList);
        request.setAttribute("fcoRetotDtoList", fcoRetotDtoList);
        request.setAttribute("fcoFacDtoList", fcoFacDtoList);
        request.setAttribute("endorNo", endorNo);
        request.setAttribute("prpCdangerPlanDtoList", prpCdangerPlanDtoList);
    }
}
