/*
 * Turns the rows of a reinsurance section form posted in one request into a flat collection of
 * FhItemDto records. Parallel request arrays are read once through ParamUtils. Three loops then
 * append, in order, one tax record per section row, one fee record per fee row, and four fixed
 * adjustment records per fee row. Each loop runs from index 0 to its array length minus two, so
 * the last entry of its driving array never becomes a record. Rows are matched across arrays only
 * by index, so all arrays must be posted in the same row order.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;

public class FhItemViewHelper {
	
	/**
     * 描述：整理分保险别明细信息
     */
    public Collection getFhItemList(HttpServletRequest request)throws Exception{  
    	ParamUtils param = new ParamUtils(request);
    	// actionType comes straight from the servlet request and the fee loop calls equals on it,
    	// so it must be present; a missing parameter gives null and that call throws a
    	// NullPointerException.
    	String actionType = request.getParameter("actionType");
    	
        // The single header treaty number, used for every tax and adjustment record, and for fee
        // records when actionType is "insert".
        String fhSectionTreatyNo = param.getParameter("fhSectionTreatyTreatyNo");//分保险别明细的合同编号
        // Its length sets how many tax records are built; the per-row treaty numbers in it are
        // used only by fee records when actionType is not "insert".
        String[] fhSectionItemTreatyNo = param.getParameterValues("fhSectionItemTreatyNo");//分保险别明细的合同编号
        // All three loops read section numbers by index, so this array needs at least as many
        // entries as the furthest index any loop reaches.
        String[] fhSectionItemSectionNo = param.getParameterValues("fhSectionSectionNo");//分保险别明细的分保段号
        String[] fhItemCode=param.getParameterValues("fhSectionItemItemNo");//险别明细的险别编码
        String[] fhItemMode=param.getParameterValues("fhSectionitemMode");
        String[] fhItemCleanMode=param.getParameterValues("fhSectioncleanMode");

        String[] fhItemName=param.getParameterValues("fhSectionItemItemName");//险别明细的险别名称
        double[] fhItemManageRate=param.getDoubleParameterValues("fhSectionItemManageRate", 0.0);//险别明细的管理费比例
        int[] fhItemStartDate=param.getIntParameterValues("fhSectionItemCalStartDate", 0);
        String[] fhBelongType=param.getParameterValues("fhSectionItemBelongType");
        String[] fhRemarks=param.getParameterValues("fhSectionItemRemarks");
        String[] fhFlag=param.getParameterValues("fhSectionItemFlag");
        
       double[] fhFeeItemRate=param.getDoubleParameterValues("fhSectionItemItemRate", 0.0);
       // A single form-level fee rate rather than an array; the fee loop falls back to it when a
       // row's own fee rate is zero.
       double fhFeeItemRate2=param.getDoubleParameter("fhItemItemRate", 0.0);
       
       String[] fhReFeeItemCode=param.getParameterValues("fhSectionFeeItemNo");
       String[] fhReFeeItemMode=param.getParameterValues("fhSectionFeeitemMode");
       String[] fhReFeeItemCleanMode=param.getParameterValues("fhSectionFeecleanMode");
       String[] fhReFeeItemName=param.getParameterValues("fhSectionFeeItemName");
       double[] fhReFeeManageRate=param.getDoubleParameterValues("fhSectionFeeManageRate", 0.0);
       int[] fhReFeeStartDate=param.getIntParameterValues("fhSectionFeeCalStartDate", 0);
       String[] fhReFeeBelongType=param.getParameterValues("fhSectionFeeBelongType");
       String[] fhReFeeRemarks=param.getParameterValues("fhSectionFeeRemarks");
       String[] fhReFeeFlag=param.getParameterValues("fhSectionFeeFlag");
       
       double[] fhReFeeItemRate=param.getDoubleParameterValues("fhSectionFeeItemRate", 0.0);
       
       
       String[] fhPItemMode=param.getParameterValues("itemMode");
       String[] fhPItemCode=param.getParameterValues("fhItemItemNo");
       String[] fhPTreatyNo=param.getParameterValues("fhItemTreatyNo");
       String[] fhPItemName=param.getParameterValues("fhItemItemName");
       String[] fhPRemarks=param.getParameterValues("fhItemRemarks");
       String[] fhPBelongType=param.getParameterValues("fhItemBelongType");
       String[] fhPFlag=param.getParameterValues("fhItemFlag");
       double[] fhReProComRate=param.getDoubleParameterValues("fhSectionFeeItemProCommRate", 0.0);
       double[] fhPManagerRate=param.getDoubleParameterValues("fhItemManageRate", 0.0);
       int[] fhPCallStartDate=param.getIntParameterValues("fhItemCalStartDate", 0);
       String[] fhPCleanMode=param.getParameterValues("cleanMode");
       
       
        // With n posted treaty numbers the tax loop covers indices 0 to n-2, so 3 rows give 2 tax
        // records and 1 row gives none; every array read in that loop needs at least n-1 entries.
        int sectioncount = fhSectionItemTreatyNo.length;
        
        Collection fhSectionList = new ArrayList();
       //税金
        for (int i=0;i<sectioncount-1;i++) {
        	System.out.println("FhItemViewHelper getFhItemList fhItemItemRate["+i+"]="+fhFeeItemRate[i]);
        	System.out.println("FhItemViewHelper getFhItemList fhItemSectionNo["+i+"]="+fhSectionItemSectionNo[i]);
        	System.out.println("FhItemViewHelper getFhItemList fhItemItemNo["+i+"]="+fhItemCode[i]);
           // Tax records get item number "03", the fixed name 税金, belong type "00" and flag
           // "1000000000"; mode, clean mode, rates, start date and remarks come from the same row
           // index.
           FhItemDto fhItemDto= new FhItemDto();
           fhItemDto.setTreatyNo(fhSectionTreatyNo);
           fhItemDto.setSectionNo(fhSectionItemSectionNo[i]);
           fhItemDto.setItemNo("03");
           fhItemDto.setItemMode(fhItemMode[i]);
           fhItemDto.setCleanMode(fhItemCleanMode[i]);
           fhItemDto.setItemName("税金");
           fhItemDto.setItemRate(fhFeeItemRate[i]);
           fhItemDto.setManageRate(fhItemManageRate[i]);
           fhItemDto.setCalStartDate(fhItemStartDate[i]);
           fhItemDto.setBelongType("00");
           fhItemDto.setRemarks(fhRemarks[i]);
           fhItemDto.setFlag("1000000000");
           fhSectionList.add(fhItemDto);
        }
        
       //手续费
        sectioncount = fhReFeeItemCode.length;
        // The fee loop is driven by the length of the fee item code array, not the treaty array,
        // but it still reads section numbers and per-row treaty numbers at the same index.
        System.out.println("FhItemViewHelper getFhItemList count:" + sectioncount);
       for (int i=0;i<sectioncount-1;i++) {
       	System.out.println("FhItemViewHelper getFhItemList fhItemSectionNo["+i+"]="+fhSectionItemSectionNo[i]);
       	System.out.println("FhItemViewHelper getFhItemList fhItemFeeItemNo["+i+"]="+fhReFeeItemCode[i]);
       	System.out.println("FhItemViewHelper getFhItemList fhItemFeeItemRate["+i+"]="+fhReFeeItemRate[i]);
           FhItemDto fhItemDto= new FhItemDto();
           // On insert, every fee record takes the header treaty number; otherwise it takes the
           // treaty number posted for that row.
           if(actionType.equals("insert")){
        	   fhItemDto.setTreatyNo(fhSectionTreatyNo);
           }else
           {
        	   fhItemDto.setTreatyNo(fhSectionItemTreatyNo[i]);
           }
           fhItemDto.setSectionNo(fhSectionItemSectionNo[i]);
           fhItemDto.setItemNo("02");
           fhItemDto.setCleanMode(fhReFeeItemCleanMode[i]);
           fhItemDto.setItemName("手续费方式");
           // Chooses the fee mode. A row rate of 0 with a form-level rate of 25 gives mode "1" and
           // rate 25. A row rate of 10 gives mode "0" and rate 10. Both rates at zero give mode
           // "0" and rate 0.
           if(fhReFeeItemRate[i]==0&&fhFeeItemRate2>0)
           {
        	   fhItemDto.setItemMode("1");
        	   fhItemDto.setItemRate(fhFeeItemRate2);
           }else
           {
        	   fhItemDto.setItemMode("0");
        	   fhItemDto.setItemRate(fhReFeeItemRate[i]);
           }
           fhItemDto.setManageRate(fhReFeeManageRate[i]);
           fhItemDto.setCalStartDate(fhReFeeStartDate[i]);
           fhItemDto.setBelongType("00");
           fhItemDto.setRemarks(fhReFeeRemarks[i]);
           fhItemDto.setFlag("1000000000");
           fhSectionList.add(fhItemDto);
        }
        /**增加分保费调整项记录**/
        int iSection = fhReFeeItemCode.length ;
        // This count is only logged; the adjustment loop is driven by iSection, the fee code
        // count.
        int iItem = fhPItemCode.length ;
        System.out.println("FhItemViewHelper section count:"+iSection);
        System.out.println("FhItemViewHelper item count:"+iItem);
        // For each fee row index from 0 to iSection-2, four fixed records are added in this order:
        // item "41" with the row's profit commission rate, then "21" and "31" with zero rates,
        // then "06" with empty mode and clean mode.
        for(int i=0;i<iSection-1;i++){
        	FhItemDto fhItemDto = new FhItemDto();
            fhItemDto.setTreatyNo(fhSectionTreatyNo);
            fhItemDto.setSectionNo(fhSectionItemSectionNo[i]);
            fhItemDto.setItemNo("41");
            fhItemDto.setItemMode("0");
            fhItemDto.setCleanMode("0");
            fhItemDto.setItemName("纯益手续费");
            fhItemDto.setItemRate(fhReProComRate[i]);
            fhItemDto.setManageRate(0);
            fhItemDto.setCalStartDate(0);
            fhItemDto.setBelongType("00");
            fhItemDto.setRemarks("");
            // The flag is "0000000000" here and for item "06", while "21" and "31" use
            // "1000000000" like the tax and fee records.
            fhItemDto.setFlag("0000000000");
            fhSectionList.add(fhItemDto);
            
        	FhItemDto fhItemDto1 = new FhItemDto();
            fhItemDto1.setTreatyNo(fhSectionTreatyNo);
            fhItemDto1.setSectionNo(fhSectionItemSectionNo[i]);
            fhItemDto1.setItemNo("21");
            fhItemDto1.setItemMode("0");
            fhItemDto1.setCleanMode("0");
            fhItemDto1.setItemName("保费准备金");
            fhItemDto1.setItemRate(0);
            fhItemDto1.setManageRate(0);
            fhItemDto1.setCalStartDate(0);
            fhItemDto1.setBelongType("00");
            fhItemDto1.setRemarks("");
            fhItemDto1.setFlag("1000000000");
            fhSectionList.add(fhItemDto1);
        	
            FhItemDto fhItemDto2 = new FhItemDto();
            fhItemDto2.setTreatyNo(fhSectionTreatyNo);
            fhItemDto2.setSectionNo(fhSectionItemSectionNo[i]);
            fhItemDto2.setItemNo("31");
            fhItemDto2.setItemMode("0");
            fhItemDto2.setCleanMode("0");
            fhItemDto2.setItemName("赔款准备金");
            fhItemDto2.setItemRate(0);
            fhItemDto2.setManageRate(0);
            fhItemDto2.setCalStartDate(0);
            fhItemDto2.setBelongType("00");
            fhItemDto2.setRemarks("");
            fhItemDto2.setFlag("1000000000");
            fhSectionList.add(fhItemDto2);
            
            FhItemDto fhItemDto3 = new FhItemDto();
            fhItemDto3.setTreatyNo(fhSectionTreatyNo);
            fhItemDto3.setSectionNo(fhSectionItemSectionNo[i]);
            fhItemDto3.setItemNo("06");
            fhItemDto3.setItemMode("");
            fhItemDto3.setCleanMode("");
            fhItemDto3.setItemName("未了责任");
            fhItemDto3.setItemRate(0);
            fhItemDto3.setManageRate(0);
            fhItemDto3.setCalStartDate(0);
            fhItemDto3.setBelongType("00");
            fhItemDto3.setRemarks("");
            fhItemDto3.setFlag("0000000000");
            fhSectionList.add(fhItemDto3);
        }
        
        // Records come back in insertion order. The list is empty when every driving array has one
        // entry or none, because each loop bound is then zero or negative.
        return fhSectionList;
    }
	

}
