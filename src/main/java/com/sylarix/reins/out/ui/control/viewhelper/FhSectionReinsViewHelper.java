/*
 * Turns the submitted section reinsurer rows into FhSectionReinsDto lists, with one method for
 * each row group. getSectionReinsList reads the fhSectionReins* parameters and sets belong type
 * "00". getSectionStatiReinsList reads the fhStaticReins* parameters and sets belong type "01".
 * Both methods skip index 0 of every array and choose the treaty number by actionType. On
 * "insert", every DTO gets the header fhTreatyTreatyNo; any other value keeps each row's own
 * submitted treaty number. Rates arrive from ParamUtils as double arrays, with 0.0 passed as the
 * second argument.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhSectionReinsViewHelper {

    /**
	 * 从request中取出合约责任分保分入分出方信息
	 * @return Collection：合约责任分保分入分出方信息列表对象
	 */
    public Collection getSectionReinsList(HttpServletRequest request) throws Exception {
    	ParamUtils paramUtils = new ParamUtils(request);
        String actionType = request.getParameter("actionType");
        String treatyNo = paramUtils.getParameter("fhTreatyTreatyNo");
        String[] fhSectionReinsTreatyNo = paramUtils.getParameterValues("fhSectionReinsTreatyNo");
        String[] fhSectionReinsSectionNo = paramUtils.getParameterValues("fhSectionReinsSectionNo");
        String[] fhSectionReinsReinsCode = paramUtils.getParameterValues("fhSectionReinsReinsCode");
        String[] fhSectionReinsReinsName = paramUtils.getParameterValues("fhSectionReinsReinsName");
        double[] fhSectionReinsShareRate = paramUtils.getDoubleParameterValues("fhSectionReinsShareRate",0.0);
        double[] fhSectionReinsCommRate = paramUtils.getDoubleParameterValues("fhSectionReinsCommRate",0.0);
        double[] fhSectionReinsProCommRate = paramUtils.getDoubleParameterValues("fhSectionReinsProCommRate",0.0);
        String[] fhSectionReinsFlag = paramUtils.getParameterValues("fhSectionReinsFlag");
        // The max paid rate is read from the parameter named fhSectionReinsMaxPaidRate.
        // fhSectionLossPaidRate, read on the next lines, later feeds setLossCommRate rather than a
        // loss paid rate.
        double[] fhSectionReinsMaxLossPaidRate = paramUtils.getDoubleParameterValues("fhSectionReinsMaxPaidRate",0.0);
        double[] fhSectionReinsManageRate = paramUtils.getDoubleParameterValues("fhSectionReinsManageRate",0.0);
        double[] fhSectionLossPaidRate = paramUtils.getDoubleParameterValues("fhSectionLossPaidRate",0.0);
        // The row count comes from the treaty number array. Every other array, including the
        // double arrays, must have at least this many entries, or indexing throws
        // ArrayIndexOutOfBoundsException. With four submitted values, indexes 1 to 3 yield three
        // DTOs.
        int num = fhSectionReinsTreatyNo.length;
        Collection fhSectionReinsList = new ArrayList();
        for(int i=1;i<num;i++){
        	FhSectionReinsDto tFhSectionReinsDto = new FhSectionReinsDto();
            // actionType must be non-null, since equals is called on it. Only the exact value
            // "insert" replaces the per-row treaty number with the header one.
            if(actionType.equals("insert")){
            	tFhSectionReinsDto.setTreatyNo(treatyNo);
            }else{
            	tFhSectionReinsDto.setTreatyNo(fhSectionReinsTreatyNo[i]);
            }
        	tFhSectionReinsDto.setSectionNo(fhSectionReinsSectionNo[i]);
        	tFhSectionReinsDto.setReinsCode(fhSectionReinsReinsCode[i]);
        	tFhSectionReinsDto.setReinsName(fhSectionReinsReinsName[i]);
        	// The single submitted share rate is stored twice, as both the share rate and the
        	// reinsurer share rate.
        	tFhSectionReinsDto.setShareRate(fhSectionReinsShareRate[i]);
        	tFhSectionReinsDto.setReinsShareRate(fhSectionReinsShareRate[i]);
        	tFhSectionReinsDto.setCommRate(fhSectionReinsCommRate[i]);
        	tFhSectionReinsDto.setProCommRate(fhSectionReinsProCommRate[i]);
        	// Belong type is the constant "00" for every row of this group, whatever the form
        	// sends.
        	tFhSectionReinsDto.setBelongType("00");
        	tFhSectionReinsDto.setFlag(fhSectionReinsFlag[i]);
        	tFhSectionReinsDto.setMaxPaidrate(fhSectionReinsMaxLossPaidRate[i]);
        	tFhSectionReinsDto.setManageRate(fhSectionReinsManageRate[i]);
        	tFhSectionReinsDto.setLossCommRate(fhSectionLossPaidRate[i]);
        	fhSectionReinsList.add(tFhSectionReinsDto);
        }
        return fhSectionReinsList;
    }
    
    /**
	 * 从request中取出合约责任分保分入分出方信息
	 * @return Collection：合约责任分保分入分出方信息列表对象
	 */
    public Collection getSectionStatiReinsList(HttpServletRequest request) throws Exception {
    	ParamUtils paramUtils = new ParamUtils(request);
        String actionType = request.getParameter("actionType");
        String treatyNo = paramUtils.getParameter("fhTreatyTreatyNo");
        String[] fhSectionReinsTreatyNo = paramUtils.getParameterValues("fhStaticReinsTreatyNo");
        String[] fhSectionReinsSectionNo = paramUtils.getParameterValues("fhStaticReinsSectionNo");
        String[] fhSectionReinsReinsCode = paramUtils.getParameterValues("fhStaticReinsReinsCode");
        String[] fhSectionReinsReinsName = paramUtils.getParameterValues("fhStaticReinsReinsName");
        double[] fhSectionReinsShareRate = paramUtils.getDoubleParameterValues("fhStaticReinsShareRate",0.0);
        double[] fhSectionReinsCommRate = paramUtils.getDoubleParameterValues("fhStaticReinsCommRate",0.0);
        double[] fhSectionReinsProCommRate = paramUtils.getDoubleParameterValues("fhStaticReinsProCommRate",0.0);
        String[] fhSectionReinsBelongType = paramUtils.getParameterValues("fhStaticReinsBelongType");
        String[] fhSectionReinsFlag = paramUtils.getParameterValues("fhStaticReinsFlag");
        
        // The same row rules as getSectionReinsList apply: the count comes from the treaty number
        // array, index 0 is skipped, and every array must reach num entries.
        int num = fhSectionReinsTreatyNo.length;
        Collection fhSectionReinsList = new ArrayList();
        for(int i=1;i<num;i++){
        	FhSectionReinsDto tFhSectionReinsDto = new FhSectionReinsDto();
            if(actionType.equals("insert")){
            	tFhSectionReinsDto.setTreatyNo(treatyNo);
            }else{
            	tFhSectionReinsDto.setTreatyNo(fhSectionReinsTreatyNo[i]);
            }
        	tFhSectionReinsDto.setSectionNo(fhSectionReinsSectionNo[i]);
        	tFhSectionReinsDto.setReinsCode(fhSectionReinsReinsCode[i]);
        	tFhSectionReinsDto.setReinsName(fhSectionReinsReinsName[i]);
        	// Only the share, commission and profit commission rates are set here. reinsShareRate,
        	// max paid rate, manage rate and loss commission rate are never set on these DTOs.
        	tFhSectionReinsDto.setShareRate(fhSectionReinsShareRate[i]);
        	tFhSectionReinsDto.setCommRate(fhSectionReinsCommRate[i]);
        	tFhSectionReinsDto.setProCommRate(fhSectionReinsProCommRate[i]);
        	// Belong type is the constant "01" for every row, which sets these rows apart from the
        	// "00" rows built by getSectionReinsList.
        	tFhSectionReinsDto.setBelongType("01");
        	tFhSectionReinsDto.setFlag(fhSectionReinsFlag[i]);
        	fhSectionReinsList.add(tFhSectionReinsDto);
        }
        return fhSectionReinsList;
    }
}
