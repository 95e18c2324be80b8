/*
 * Prepares ceded treaty bills for printing. Each AccPrintDto has its remarks set from the request.
 * It is then routed by account type: "02" goes to accDtoToRequestTreatyB and "12" to
 * accDtoToRequestTreatyR, while other types are left untouched. Both routines format each item
 * amount into a debit or credit column. They add a balance row, and write formatted debit and
 * credit totals back onto the bill. All changes happen in place on the DTOs, and the same
 * collection is then stored on the request as accPrintList.
 */
package com.sylarix.reins.legal.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.dto.custom.AccPrintDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * <p>Function：合同分出业务 </p>
 */
public class AccTtyLegalPrintViewHelper{
    /**
     * Wraps a single bill in a one-element list so it follows the same path as a batch.
     */
    public void accDtoToRequest(HttpServletRequest request,
                                AccPrintDto accPrintDto) throws Exception
    {
        Collection accPrintDtoList = new ArrayList();
        accPrintDtoList.add(accPrintDto);
        this.accDtoToRequest(request, accPrintDtoList);
    }


    /**
     * A null collection skips processing but is still stored on the request.
     */
    public void accDtoToRequest(HttpServletRequest request,
                                Collection accPrintDtoList) throws Exception
    {
        AccPrintDto accPrintDto = null;
        FzAccDto fzAccDto = null;
        Iterator iterator = null;
        String accType = "";
        // The one remarks value from the request is written onto every bill in the batch. It
        // overwrites whatever remarks the bill already held.
        String remarks = request.getParameter("remarks");

        if(accPrintDtoList != null)
        {
            iterator = accPrintDtoList.iterator();
            while(iterator.hasNext())
            {
                accPrintDto = (AccPrintDto)iterator.next();
                fzAccDto = accPrintDto.getFzAccDto();
                fzAccDto.setRemarks(remarks);
                accType = fzAccDto.getAccType();

                // A null account type throws NullPointerException here.
                if(accType.equals("02"))
                {
                    //专对分出-合同账单的处理
                    this.accDtoToRequestTreatyB(accPrintDto);
                }
                else if(accType.equals("12"))
                {
                    //专对分出-合同账单的处理
                    this.accDtoToRequestTreatyR(accPrintDto);
                }
            }
        }
        request.setAttribute("accPrintList", accPrintDtoList);
    }

    /**
     * Builds a two-currency bill. Each item's value goes into the totals for the main currency,
     * and its value1 goes into the totals for the second currency. Items flagged "D" land in the
     * debit column; any other flag lands in credit.
     */
    public void accDtoToRequestTreatyB(AccPrintDto accPrintDto) throws Exception
    {
        FzItemDto fzItemDto = null;
        FzAccDto fzAccDto = accPrintDto.getFzAccDto();
        Collection fzItemDtoList = accPrintDto.getFzItemDtoList();
        Iterator iterator = null;

        double sumValueC = 0.00, sumValueD = 0.00,
                sumValueC1 = 0.00, sumValueD1 = 0.00;

        // Reset for every item, so a rate suffix never carries over to an item whose rate is zero
        // or negative.
        String itemRate = ""; //分保比例而不是佣金比例
        //单据上的摘要后的金额后括号内的佣金比例的格式
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000%");

        if(fzItemDtoList != null)
        {
            iterator = fzItemDtoList.iterator();
            while(iterator.hasNext())
            {
                itemRate = "";
                fzItemDto = (FzItemDto)iterator.next();
                //摘要后的金额后括号内应该是分保比例,而不是佣金比例
                if(fzItemDto.getItemRate() > 0)
                {
                    // The stored rate is divided by 100 before percent formatting, so it is read
                    // as a percentage figure. The suffix is then appended to the item name, which
                    // changes the name on the DTO itself.
                    itemRate = "(" + idecimalFormat.format(fzItemDto.getItemRate()/100) + ")";
                    fzItemDto.setItemName(fzItemDto.getItemName() + itemRate);
                }

                if(fzItemDto.getItemFlag().equals("D"))
                {
                    sumValueD += fzItemDto.getItemValue();
                    sumValueD1 += fzItemDto.getItemValue1();
                    fzItemDto.setItemValueD(UIFormatAction.formatNum(fzItemDto.getItemValue()));
                    fzItemDto.setItemValueD1(UIFormatAction.formatNum(fzItemDto.getItemValue1()));
                }
                else
                {
                    sumValueC += fzItemDto.getItemValue();
                    sumValueC1 += fzItemDto.getItemValue1();
                    fzItemDto.setItemValueC(UIFormatAction.formatNum(fzItemDto.getItemValue()));
                    fzItemDto.setItemValueC1(UIFormatAction.formatNum(fzItemDto.getItemValue1()));
                }
            }
        }

        //增加余额行相反处理
        fzItemDto= new FzItemDto();
        // A balance of zero or more goes to the debit side. A negative balance goes to credit with
        // its sign flipped: a balance of -500 adds 500 to the credit total and prints 500.
        fzItemDto.setItemName("余额");
        fzItemDto.setCurrency(fzAccDto.getCurrency());
        fzItemDto.setCurrency1(fzAccDto.getCurrency1());
        if(fzAccDto.getBalance() > 0 || fzAccDto.getBalance() == 0)
        {
            sumValueD += fzAccDto.getBalance();
            sumValueD1 += fzAccDto.getBalance1();
            fzItemDto.setItemValueD(UIFormatAction.formatNum(fzAccDto.getBalance()));
            fzItemDto.setItemValueD1(UIFormatAction.formatNum(fzAccDto.getBalance1()));
        }
        else
        {
            sumValueC -= fzAccDto.getBalance();
            sumValueC1 -= fzAccDto.getBalance1();
            fzItemDto.setItemValueC(UIFormatAction.formatNum(fzAccDto.getBalance() * (-1)));
            fzItemDto.setItemValueC1(UIFormatAction.formatNum(fzAccDto.getBalance1() * (-1)));
        }
        // The balance row is appended only when an item list exists. The totals include the
        // balance either way.
        if(fzItemDtoList != null)
        {
            fzItemDtoList.add(fzItemDto);
        }


        //统计CD
        fzAccDto.setSumValueD(UIFormatAction.formatNum(sumValueD));
        fzAccDto.setSumValueC(UIFormatAction.formatNum(sumValueC));
        fzAccDto.setSumValueD1(UIFormatAction.formatNum(sumValueD1));
        fzAccDto.setSumValueC1(UIFormatAction.formatNum(sumValueC1));

        // This holds the outstanding loss in the bill's own currency. It is replaced below when
        // the two currencies differ.
        fzAccDto.setOsLossStr(UIFormatAction.formatNum(fzAccDto.getOsLoss()));

        //转换为原币
        if(! fzAccDto.getCurrency().equals(fzAccDto.getCurrency1()))
        {
            // Produces text like "1USD@CNY=7.1" from the second currency, the bill currency and
            // exchRate1.
            fzAccDto.setExchRateStr("1" + fzAccDto.getCurrency1() + "@" + fzAccDto.getCurrency() + "=" + fzAccDto.getExchRate1());

            // With osLoss 100 and exchRate1 7, OsLossStr shows 700 and OsLossExStr keeps the
            // unconverted 100.
            fzAccDto.setOsLossStr(UIFormatAction.formatNum(
                    fzAccDto.getOsLoss() * fzAccDto.getExchRate1()));

            fzAccDto.setOsLossExStr(UIFormatAction.formatNum(fzAccDto.getOsLoss()));
        }
    }

    /**
     * Builds a single-currency reinsurance bill. Credit items have their name moved into itemNameN
     * and itemName blanked, so credit text prints in its own column. The balance row follows the
     * same sign rule as accDtoToRequestTreatyB, labelled "Balance in our Favour" on the debit side
     * or "Balance in your Favour" on the credit side.
     */
    public void accDtoToRequestTreatyR(AccPrintDto accPrintDto) throws Exception
    {
        FzItemDto fzItemDto = null;  //摘要行数据

        FzAccDto fzAccDto = accPrintDto.getFzAccDto();  //拿到帐单数据
        Collection fzItemDtoList = accPrintDto.getFzItemDtoList();  //拿到摘要列表
        Iterator iterator = null;

        double sumValueC = 0.0, sumValueD = 0.0;

      //摘要中的比例的格式
      DecimalFormat idecimalFormat = new DecimalFormat("0.000000%");

        if(fzItemDtoList != null)
        {
            iterator = fzItemDtoList.iterator();
            while(iterator.hasNext())
            {
                fzItemDto = (FzItemDto)iterator.next();

                if(fzItemDto.getItemFlag().equals("D"))
                {
                    sumValueD += fzItemDto.getItemValue();
                    fzItemDto.setItemValueD(UIFormatAction.formatNum(fzItemDto.getItemValue()));
                }
                else
                {
                    sumValueC += fzItemDto.getItemValue();
                    fzItemDto.setItemValueC(UIFormatAction.formatNum(fzItemDto.getItemValue()));
                    fzItemDto.setItemNameN(fzItemDto.getItemName());
                    fzItemDto.setItemName("");
                }
            }
        }

        //增加余额行相反处理
        fzItemDto = new FzItemDto();
        fzItemDto.setCurrency(fzAccDto.getCurrency());
        if(fzAccDto.getBalance() > 0 || fzAccDto.getBalance() == 0)
        {
            sumValueD += fzAccDto.getBalance();
            fzItemDto.setItemValueD(UIFormatAction.formatNum(fzAccDto.getBalance()));
            fzItemDto.setItemName("Balance in our Favour");
        }
        else
        {
            sumValueC -= fzAccDto.getBalance();
            fzItemDto.setItemValueC(UIFormatAction.formatNum(fzAccDto.getBalance() * (-1)));
            fzItemDto.setItemNameN("Balance in your Favour");
        }
        if(fzItemDtoList != null)
        {
            fzItemDtoList.add(fzItemDto);
        }

        //统计CD
        fzAccDto.setSumValueD(UIFormatAction.formatNum(sumValueD));
        fzAccDto.setSumValueC(UIFormatAction.formatNum(sumValueC));

        fzAccDto.setOsLossStr(UIFormatAction.formatNum(fzAccDto.getOsLoss()));

        // The share rate is divided by 100 and printed as a percentage with six decimals.
        fzAccDto.setShareRateStr(idecimalFormat.format(fzAccDto.getShareRate()/100));
    }
}
