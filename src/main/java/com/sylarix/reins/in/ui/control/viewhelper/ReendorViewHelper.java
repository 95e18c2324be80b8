/*
 * Copies endorsement data between an HTTP request and a ReendorInDto in both directions.
 * reendorDtoToRequest puts the DTO and its header on the request. It then updates each endorsement
 * item in place: it sets a boolean form of its calculate flag and copies the amount and premium of
 * the original policy item that has the same serial number. requestToReendor reads the header
 * fields and parallel arrays of item, coinsurance and clause parameters. It writes the header into
 * the existing FpiReendorDto and replaces the three child lists with newly built ones.
 */
package com.sylarix.reins.in.ui.control.viewhelper;

import com.sylarix.reins.in.dto.custom.ReendorInDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciReitemDto;
import com.sylarix.reins.in.dto.domain.FpiReclauseDto;
import com.sylarix.reins.in.dto.domain.FpiRecoinsDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.dto.domain.FpiReitemDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class ReendorViewHelper {
    /**
     * Declared with a void return type, so Java treats this as an ordinary method named like the
     * class, not a constructor; instances come from the implicit no-argument constructor.
     */
    public void ReendorViewHelper() {
    }

    /**
     * The items are changed after reendorDto is stored as a request attribute; the attribute holds
     * the same object, so the view sees the new values.
     */
    public void reendorDtoToRequest(HttpServletRequest request, ReendorInDto reendorDto,RepolicyDto repolicyDto) throws
            Exception {

        try {
            Collection codeName = new ArrayList();
            Iterator itcodename = null;
            CodeNameDto codeNameDto = null;
            request.setAttribute("reendorForm",reendorDto);
            request.setAttribute("fpireendorForm",reendorDto.getFpiReendorDto());
            UICodeAction uiCodeAction = new UICodeAction();
            FpiReendorDto fpiReendorDto = reendorDto.getFpiReendorDto();
            Collection fpiReitemDtoList =reendorDto.getFpiReitemDtoList();

            Iterator itfpiReitem = fpiReitemDtoList.iterator();
            FpiReitemDto fpiReitemDto = null;
            FciReitemDto fciReitemDto = null;
            while (itfpiReitem.hasNext()) {
                fpiReitemDto = (FpiReitemDto) itfpiReitem.next();
                // Only the exact text "1" gives true and any other value gives false; a null flag
                // throws, and the catch below then ends the loop.
                if(fpiReitemDto.getCalculateFlag().equals("1")){
                  fpiReitemDto.setCalculateFlagb(true);
                }else{
                  fpiReitemDto.setCalculateFlagb(false);
                }

                //取原保单标的的保额和保费
                Iterator itfciReitem=repolicyDto.getFciReitemDtoList().iterator();
                // Scans every original item for each endorsement item without breaking, so if
                // several share a serial number the last one wins; an item with no match keeps its
                // existing original amount and premium.
                while(itfciReitem.hasNext()){
                  fciReitemDto=(FciReitemDto)itfciReitem.next();
                 if(fciReitemDto.getSerialNo()==fpiReitemDto.getSerialNo()){
                   fpiReitemDto.setOrignalAmount(fciReitemDto.getAmount());
                   fpiReitemDto.setOrignalPremium(fciReitemDto.getPremium());
                 }
                }
           }
        } catch (Exception e) {
            // The exception is printed and not rethrown, so the caller returns normally and items
            // after the failing one are left unprocessed.
            e.printStackTrace();
        }
    }

    /**
     * The header is taken from reendorDto and must be non-null. It must already carry the reendor
     * number, repolicy number, risk code and a flag string, because every child row copies those
     * values.
     */
    public void requestToReendor(HttpServletRequest request, ReendorInDto
                                reendorDto) throws Exception {
        int i = 0;
        String yourEndorNo = null;
        String yourEndorRefNo = null;
        String yourPolicyNo = null;
        String reinsShare = null;

        //相关属性
        String[] fpiReitemYourPolicyNo=request.getParameterValues("fpiReitemYourPolicyNo");
        String[] fpiReitemKindCode = request.getParameterValues(
                "fpiReitemKindCode");
        String[] fpiReitemItemName = request.getParameterValues(
                "fpiReitemItemName");
        String[] fpiReitemItemAddr = request.getParameterValues(
                "fpiReitemItemAddr"); 
        String[] fpiReitemCurrency = request.getParameterValues(
                "fpiReitemCurrency");
        String[] fpiReitemAmount = request.getParameterValues(
                "fpiReitemAmount");
        String[] fpiReitemRate = request.getParameterValues("fpiReitemRate");
        String[] fpiReitemPremium = request.getParameterValues(
                "fpiReitemPremium");

        String[] fpiReitemAmountChg= request.getParameterValues(
              "fpiReitemAmountChg");
        String[] fpiReitemPremiumChg=request.getParameterValues(
              "fpiReitemPremiumChg");
        String[] fpiReitemCalculateFlag=request.getParameterValues(
               "calculateFlag1");

        String[] fpiRecoinsCoinsType = request.getParameterValues(
                "fpiRecoinsCoinsType");
        String[] fpiRecoinsCoinsCode = request.getParameterValues(
                "fpiRecoinsCoinsCode");
        String[] fpiRecoinsCoinsName = request.getParameterValues(
                "fpiRecoinsCoinsName");
        String[] fpiRecoinsShareRate = request.getParameterValues(
                "fpiRecoinsShareRate");
        System.out.println("3");


         String[] fpiReclauseYourPolicyNo=request.getParameterValues("fpiReclauseYourPolicyNo");
         String[] fpiReclauseClauseCode = request.getParameterValues(
                "fpiReclauseClauseCode");
        String[] fpiReclauseClauseTitle = request.getParameterValues(
                "fpiReclauseClauseTitle");

        //主相关属性
        yourEndorNo = request.getParameter("yourEndorNo").toUpperCase();
        yourEndorRefNo = request.getParameter("yourEndorRefNo").toUpperCase();
        yourPolicyNo = request.getParameter("yourPolicyNo").toUpperCase();
        String endDate = request.getParameter("endDate");
        
        String endorType=request.getParameter("endorType");
        String validDate=request.getParameter("validDate");
        
        String endorDesc=request.getParameter("endorDesc");
       

        String currency = request.getParameter("currency");
        String insuredName = request.getParameter("insuredName");
        String conveyName = request.getParameter("conveyName");
        reinsShare = request.getParameter("reinsShare");
        String commission = request.getParameter("commission");
        String tax = request.getParameter("tax");
        String flag3 = request.getParameter("coinsFlag");
        request.getParameter("other");
        request.getParameter("selfShare");
        request.getParameter("reamount");
        request.getParameter("repremium");
        String coinsFlag= request.getParameter("coinsFlag");
        String remarks = request.getParameter("remarks");

        FpiReendorDto fpiReendorDto = reendorDto.getFpiReendorDto();

        fpiReendorDto.setEndorType(endorType);
        fpiReendorDto.setEndorDesc(endorDesc);

//flag: 第二位替换为共保标志
        String flag1=fpiReendorDto.getFlag();
 // These substring calls, and the rebuild below, need the stored flag to hold at least 10
 // characters, or StringIndexOutOfBoundsException is thrown.
 System.out.println("%%%%% the fist flag is"+flag1);
 System.out.println("%%%%% the fist flag is"+flag1.substring(0,3));
 System.out.println("%%%%% the fist flag is"+flag1.substring(2,10));
// Keeps character 0, inserts the coins flag at position 1 and keeps positions 2 to 9; characters
// past index 9 are dropped. For example, "0000000000" with coinsFlag "2" gives "0200000000".
flag1=flag1.substring(0,1)+String.valueOf(flag3)+flag1.substring(2,10);
 System.out.println("%%%%%%%%%% the last flag is:"+flag1);

DateTime dateTime = new DateTime();
// The endorsement date is built from the first 10 characters of the current DateTime's string
// form, while the end date is built from the submitted text.
fpiReendorDto.setEndorDate(new DateTime(dateTime.current().toString().substring(0,10)));
fpiReendorDto.setEndDate(new DateTime(endDate));

        fpiReendorDto.setCurrency(currency);
        fpiReendorDto.setInsuredName(insuredName);

        fpiReendorDto.setCommission(UIFormatAction.formatNumberToDouble(
                                      commission));
        fpiReendorDto.setTax(UIFormatAction.formatNumberToDouble(tax));
fpiReendorDto.setRemarks(remarks);
fpiReendorDto.setFlag(flag1);

// The list is rebuilt from scratch, replacing the earlier items. Index 0 is skipped and the serial
// number equals the index, so a kind code array of length 4 gives serials 1, 2 and 3.
Collection endReItemDtoList=new ArrayList();
          for (i = 1;fpiReitemKindCode != null &&  i < fpiReitemKindCode.length; i++) {

            FpiReitemDto fpiReitemDto = new FpiReitemDto();
            fpiReitemDto.setReendorNo(fpiReendorDto.getReendorNo());
            fpiReitemDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
            fpiReitemDto.setYourPolicyNo(fpiReitemYourPolicyNo[i].toUpperCase());
            fpiReitemDto.setSerialNo(i);
            fpiReitemDto.setRiskCode(fpiReendorDto.getRiskCode());
            fpiReitemDto.setKindCode(fpiReitemKindCode[i]);
            fpiReitemDto.setItemName(fpiReitemItemName[i]);

            fpiReitemDto.setItemAddr(fpiReitemItemAddr[i]);
            fpiReitemDto.setCurrency(fpiReitemCurrency[i]);
            fpiReitemDto.setAmount(UIFormatAction.formatNumberToDouble(
                    fpiReitemAmount[i]));
            fpiReitemDto.setRate(UIFormatAction.formatNumberToDouble(
                    fpiReitemRate[i]));
            fpiReitemDto.setPremium(UIFormatAction.formatNumberToDouble(
                    fpiReitemPremium[i]));
            fpiReitemDto.setAmountChg(UIFormatAction.formatNumberToDouble(
                    fpiReitemAmountChg[i]));
            fpiReitemDto.setPremiumChg(UIFormatAction.formatNumberToDouble(
                    fpiReitemPremiumChg[i]));
            fpiReitemDto.setCalculateFlag(fpiReitemCalculateFlag[i]);


            endReItemDtoList.add(fpiReitemDto);
         }

        reendorDto.setFpiReitemDtoList(endReItemDtoList);
        Collection fpiRecoinsDtoList = new ArrayList();


    //共保
    if(coinsFlag.equals("1")||coinsFlag.equals("2")){
        
        for (i = 1; fpiRecoinsCoinsType != null && i < fpiRecoinsCoinsType.length; i++) {

              FpiRecoinsDto fpiRecoinsDto = new FpiRecoinsDto();
              fpiRecoinsDto.setReendorNo(fpiReendorDto.getReendorNo());
              fpiRecoinsDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
              fpiRecoinsDto.setSerialNo(i);
              fpiRecoinsDto.setCoinsType(fpiRecoinsCoinsType[i]);
              fpiRecoinsDto.setCoinsCode(fpiRecoinsCoinsCode[i]);
              fpiRecoinsDto.setCoinsName(fpiRecoinsCoinsName[i]);
              fpiRecoinsDto.setShareRate(UIFormatAction.formatNumberToDouble(
                      fpiRecoinsShareRate[i]));



              fpiRecoinsDtoList.add(fpiRecoinsDto);
        }
    }
      //非共保: 增加一条份额100%的记录
      if(coinsFlag.equals("0")){
                FpiRecoinsDto fpiRecoinsDto = new FpiRecoinsDto();
                fpiRecoinsDto.setReendorNo(fpiReendorDto.getReendorNo());
                fpiRecoinsDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
                fpiRecoinsDto.setSerialNo(1);
                // The single row gets serial 1, coins type "2" and no coinsurer code or name; the
                // submitted coinsurance arrays are ignored in this branch.
                fpiRecoinsDto.setCoinsType("2");
                fpiRecoinsDto.setShareRate(100);

                fpiRecoinsDtoList.add(fpiRecoinsDto);
      }

          reendorDto.setFpiRecoinsDtoList(fpiRecoinsDtoList);
          Collection fpiReclauseDtoList = new ArrayList();
          //条款
          for (i = 1; fpiReclauseClauseCode != null && i < fpiReclauseClauseCode.length; i++) {
           FpiReclauseDto fpiReclauseDto = new FpiReclauseDto();

            fpiReclauseDto.setReendorNo(fpiReendorDto.getReendorNo());
            fpiReclauseDto.setRepolicyNo(fpiReendorDto.getRepolicyNo());
            // Clause rows follow the same rule of starting at index 1. The policy number and title
            // arrays must be at least as long as the clause code array, and each policy number
            // entry must be non-null because it is upper-cased.
            fpiReclauseDto.setYourPolicyNo(fpiReclauseYourPolicyNo[i].toUpperCase());
            fpiReclauseDto.setSerialNo(i);
            fpiReclauseDto.setClauseCode(fpiReclauseClauseCode[i]);
            fpiReclauseDto.setClauseTitle(fpiReclauseClauseTitle[i]);
             fpiReclauseDtoList.add(fpiReclauseDto);

          }
        reendorDto.setFpiReclauseDtoList(fpiReclauseDtoList);

    }
}
