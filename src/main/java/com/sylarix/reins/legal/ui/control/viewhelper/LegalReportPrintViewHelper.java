/*
 * Totals the rows of a legal cession report and appends the totals as a SumValueDto at the end of
 * the same list. The list is then stored on the request as reportPrintList. The first element is
 * read as the treaty header and left out of the sums. The type picks which DTO class and fields
 * are added. For classCode "B" every detail row is removed after it is summed, leaving only the
 * header and the totals row.
 */
package com.sylarix.reins.legal.ui.control.viewhelper;

import com.sylarix.reins.legal.dto.custom.SumValueDto;
import com.sylarix.reins.legal.dto.domain.FcrPolicyDto;
import com.sylarix.reins.legal.dto.domain.FlrNopayDto;
import com.sylarix.reins.legal.dto.domain.FlrPayDto;
import com.sylarix.reins.legal.dto.domain.FprEndorDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;

import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 法定报表打印信息输入
 */
public class LegalReportPrintViewHelper {
  public void reportListToRequest(HttpServletRequest request,
                                  Collection reportPrintList,String type,String classCode) throws Exception {
    Iterator iterator = null;
    double sumamount = 0.00, reinsamount = 0.00, sumpremium = 0.00, reinspremium = 0.00;
       if (reportPrintList != null) {
        iterator = reportPrintList.iterator();
        // The header is read before the loop, so an empty list throws NoSuchElementException here.
        FhTreatyDto fhTreatyDto = (FhTreatyDto) iterator.next();  //先取第一个
        //从DTO中循环出法定分出报表的信息，进行统计并将结果集汇至List中显示
        while (iterator.hasNext()) {
          if (type.equals("Policy")) {  //保单
            FcrPolicyDto fcrPolicyDto = new FcrPolicyDto();
            fcrPolicyDto = (FcrPolicyDto) iterator.next();
            // For example, two Policy rows with sumAmount 100 and 250 give a sumAccount of 350.
            sumamount += fcrPolicyDto.getSumAmount();  //保额总和
            reinsamount += fcrPolicyDto.getReinsAmount();  //分保保额总和
            sumpremium += fcrPolicyDto.getRealPremium();  //保费总和
            reinspremium += fcrPolicyDto.getReinsPremium();  //分出保费总和
          }
          if (type.equals("Endor")) {  //批单
            FprEndorDto fprEndorDto = new FprEndorDto();
            fprEndorDto = (FprEndorDto) iterator.next();
            sumamount += fprEndorDto.getSumAmount();
            reinsamount += fprEndorDto.getReinsAmount();
            sumpremium += fprEndorDto.getSumPremium();
            reinspremium += fprEndorDto.getReinsPremium();
          }
          if (type.equals("NoPay")) {  //未决赔款
            FlrNopayDto flrNopayDto = new FlrNopayDto();
            flrNopayDto = (FlrNopayDto) iterator.next();
            // For claim types, paid amounts are added to the sum-amount total and reinsured paid
            // amounts to the sum-premium total. The two reinsurance totals stay at zero.
            sumamount += flrNopayDto.getSumPaid();
            sumpremium += flrNopayDto.getReinsPaid();
          }
          if (type.equals("Pay")) {  //已决赔款
            FlrPayDto flrPayDto = new FlrPayDto();
            flrPayDto = (FlrPayDto) iterator.next();
            sumamount += flrPayDto.getSumPaid();
            sumpremium += flrPayDto.getReinsPaid();
          }
          if ("B".equals(classCode)) {  //B类的时候不显示保单信息
            // Removal happens after the row has been summed, so the totals still include rows that
            // are no longer printed.
            iterator.remove();
          }
        }
        System.out.println("setSumAccount=" + sumamount);
        System.out.println("setAccount=" + reinsamount);
        System.out.println("setSumPremium=" + sumpremium);
        System.out.println("setPremium=" + reinspremium);
        //将统计总和放置于列表末尾
        SumValueDto sumValueDto = new SumValueDto();
        sumValueDto.setSumAccount(sumamount);
        sumValueDto.setAccount(reinsamount);
        sumValueDto.setSumPremium(sumpremium);
        sumValueDto.setPremium(reinspremium);
        System.out.println("^^^^^^^^^add");
        // The list must accept add. This appended row is counted by the facade's size check.
        reportPrintList.add(sumValueDto);

       }


    // Set even when the list is null.
    request.setAttribute("reportPrintList", reportPrintList);
  }
}
