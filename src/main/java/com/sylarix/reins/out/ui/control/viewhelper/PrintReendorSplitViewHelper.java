/*
 * Fills request attributes for the split print of an endorsement from one SplitPrintDto. Any of
 * the three abstract DTOs that is absent is replaced by an empty instance, so the view always gets
 * an object for them. The endorsement's underwrite flag selects the source. When it is "1", the
 * repolicy data is published under the fpo-prefixed keys. Otherwise the endorsement itself is
 * published as fpoReendorDto. The FpoFacDto, the treaty list and the share-rate total are
 * published in every case.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.dto.custom.SplitPrintDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoAbstractDto;
import com.sylarix.reins.out.dto.domain.FpoFacDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

/**
 * 保单明细附表打印
 */
public class PrintReendorSplitViewHelper {
    /**
     * 保单明细附表
     *
     * @param splitPrintDto
     * @throws Exception
     */
    public void setRequest(
            HttpServletRequest request,
            SplitPrintDto splitPrintDto) throws Exception {
        //dto
        ReendorDto reendorDto = new ReendorDto();
        RepolicyDto repolicyDto = new RepolicyDto();
        FpoAbstractDto fpoAbstractDtoLeg = new FpoAbstractDto();
        FpoAbstractDto fpoAbstractDtoZL = new FpoAbstractDto();
        FpoAbstractDto fpoAbstractDtoFac = new FpoAbstractDto();
        double sumShareRate = splitPrintDto.getSumShareRate();

        // Each abstract DTO that comes back null is swapped for a new empty FpoAbstractDto, so the
        // three abstract attributes set below are never null.
        fpoAbstractDtoLeg = splitPrintDto.getFpoAbstractDtoLeg();
        if (fpoAbstractDtoLeg == null)
            fpoAbstractDtoLeg = new FpoAbstractDto();

        fpoAbstractDtoZL = splitPrintDto.getFpoAbstractDtoZL();
        if (fpoAbstractDtoZL == null)
            fpoAbstractDtoZL = new FpoAbstractDto();

        fpoAbstractDtoFac = splitPrintDto.getFpoAbstractDtoFac();
        if (fpoAbstractDtoFac == null)
            fpoAbstractDtoFac = new FpoAbstractDto();

        FpoReendorDto fpoReendorDto = new FpoReendorDto();
        // Reached through getReendorDto(), which must be non-null. The FpoReendorDto and its
        // underwrite flag must also be present, because the flag is compared by calling equals on
        // it.
        fpoReendorDto = splitPrintDto.getReendorDto().getFpoReendorDto();

        FpoFacDto fpoFacDto = new FpoFacDto();
        fpoFacDto = splitPrintDto.getFpoFacDto();

        // With flag "1", the repolicy values stand in for the endorsement ones under the same
        // keys. The retot list goes out as fpoRetotDtoList, the fac list as fpoFacDtoList and the
        // FcoRepolicyDto as fpoReendorDto, so the page reads one set of names either way.
        if (fpoReendorDto.getUnderWriteFlag().equals("1")) {
            repolicyDto = splitPrintDto.getRepolicyDto();
            FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
            FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
            Collection fcoFacDtoList = splitPrintDto.getRepolicyDto().getFcoFacDtoList();
            fcoRepolicyDto = repolicyDto.getFcoRepolicyDto();
            fcoPolicyDto = splitPrintDto.getFcoPolicyDto();
            Collection fcoRetotDtoList = repolicyDto.getFcoRetotDtoList();

            request.setAttribute("fpoRetotDtoList", fcoRetotDtoList);
            request.setAttribute("fpoFacDtoList", fcoFacDtoList);
            request.setAttribute("fpoReendorDto", fcoRepolicyDto);
            // periodFlag is set only when it is non-null and not blank after trimming; otherwise
            // the attribute is left unset. For example, a value of a single space publishes
            // nothing.
            if (fcoRepolicyDto.getPeriodFlag() != null && !fcoRepolicyDto.getPeriodFlag().trim().equals(""))
                request.setAttribute("periodFlag", fcoRepolicyDto.getPeriodFlag());
            request.setAttribute("fcoPolicyDto", fcoPolicyDto);
        }

        // The plain endorsement is published only when the underwrite block did not set this key.
        if (!fpoReendorDto.getUnderWriteFlag().equals("1"))
            request.setAttribute("fpoReendorDto", fpoReendorDto);
        Collection splitFAbstractTreatyDtoList = splitPrintDto.getSplitFAbstractTreatyDtoList();

        request.setAttribute("fpoAbstractLeg",fpoAbstractDtoLeg);
        request.setAttribute("fpoAbstractZL",fpoAbstractDtoZL);
        request.setAttribute("fpoAbstractFac",fpoAbstractDtoFac);
        request.setAttribute("fpoFacDto",fpoFacDto);

        request.setAttribute("reendorTreatyDtoList",splitFAbstractTreatyDtoList);
        System.out.println("the sumshareRate: " + sumShareRate);
        // The total share rate is published as text via String.valueOf, so 0.35 becomes "0.35" and
        // 100.0 becomes "100.0". The page gets the double's default rendering, not a formatted
        // percentage.
        request.setAttribute("sumShareRate",String.valueOf(sumShareRate));
    }


}
