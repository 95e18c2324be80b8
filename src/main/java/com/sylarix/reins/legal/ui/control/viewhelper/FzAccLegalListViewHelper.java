/*
 * Splits a collection of bills into two request lists for a legal accounting period. Bills of type
 * "02" and kind "G" whose monthly period falls inside the quarter named by accPeriod go to the
 * branch list. Bills of type "12" and kind "G" whose period equals accPeriod exactly go to the
 * reinsurance list. Every bill also gets its printed flag set, and bills matching neither rule are
 * left out of both lists.
 */
package com.sylarix.reins.legal.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class FzAccLegalListViewHelper {
    /**
    * 将DtoList转入request中，方便页面上取对象
    * @param request
    * @param fzAccList
    * @param accPeriod
    */
    public void fzAccLegalListToRequest(HttpServletRequest request,
        Collection fzAccList,String accPeriod ){
     Collection fzAccLegalReinsList = new ArrayList();
     Collection fzAccLegalBranchList = new ArrayList();   //合同账单列表


     Iterator itfzacc = fzAccList.iterator();

     while(itfzacc.hasNext()){
         FzAccDto fzAccDto = (FzAccDto)itfzacc.next();
         System.out.println("acctype---------"+fzAccDto.getAccType());
         System.out.println("acckind---------"+fzAccDto.getAccKind());
       String flag = fzAccDto.getFlag();
       // An empty or null flag is treated as "0", so it shows as not printed.
       if("".equals(flag)||flag==null){
         flag="0";
       }
       // Only the first character counts: a flag of "0..." gives N, while "1" or any other first
       // character gives Y.
       String flag1 = flag.substring(0,1);
       fzAccDto.setFlag1("0".equals(flag1)?"N":"Y");  //处理单据是否打印
       //来自国内业务的分出分保业务
         if(fzAccDto.getAccType().equals("02")&&fzAccDto.getAccKind().equals("G")){
        //如果是季度报表
        if(accPeriod.substring(5,8).equals("01Q")&&
        (fzAccDto.getAccPeriod().substring(5,8).equals("01M")||
         fzAccDto.getAccPeriod().substring(5,8).equals("02M")||
          fzAccDto.getAccPeriod().substring(5,8).equals("03M"))){
          //直接加入法分直返子公司和分公司的集合
         fzAccLegalBranchList.add(fzAccDto);
        }
        // Characters 5 to 7 of the period carry the month or quarter code. For example, accPeriod
        // with "02Q" there selects bills coded "04M", "05M" or "06M". Periods shorter than 8
        // characters throw StringIndexOutOfBoundsException.
        if(accPeriod.substring(5,8).equals("02Q")&&
         (fzAccDto.getAccPeriod().substring(5,8).equals("04M")||
         fzAccDto.getAccPeriod().substring(5,8).equals("05M")||
          fzAccDto.getAccPeriod().substring(5,8).equals("06M"))){
          //直接加入法分直返子公司和分公司的集合
         fzAccLegalBranchList.add(fzAccDto);
        }
        if(accPeriod.substring(5,8).equals("03Q")&&
        (fzAccDto.getAccPeriod().substring(5,8).equals("07M")||
         fzAccDto.getAccPeriod().substring(5,8).equals("08M")||
          fzAccDto.getAccPeriod().substring(5,8).equals("09M"))){
          //直接加入法分直返子公司和分公司的集合
         fzAccLegalBranchList.add(fzAccDto);
        }
        if(accPeriod.substring(5,8).equals("04Q")&&
        (fzAccDto.getAccPeriod().substring(5,8).equals("10M")||
         fzAccDto.getAccPeriod().substring(5,8).equals("11M")||
          fzAccDto.getAccPeriod().substring(5,8).equals("12M"))){
          //直接加入法分直返子公司和分公司的集合
         fzAccLegalBranchList.add(fzAccDto);
        }
        }
       //来自国内业务的分出再保业务
        if(fzAccDto.getAccType().equals("12") && fzAccDto.getAccKind().equals("G")){
         // Reinsurance bills must match the full period string, not just a quarter.
         if(accPeriod.equals(fzAccDto.getAccPeriod())){
             fzAccLegalReinsList.add(fzAccDto);
         }
        }
     }
     // Both lists are set even when empty, so the page can always read them.
     request.setAttribute("fzAccLegalBranchListForm", fzAccLegalBranchList);
     request.setAttribute("fzAccLegalReinsListForm", fzAccLegalReinsList);
}
}
