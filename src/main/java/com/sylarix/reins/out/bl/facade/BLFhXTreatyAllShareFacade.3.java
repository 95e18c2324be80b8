package com.sylarix.reins.out.bl.facade;

import com.sylarix.prpall.vat.bl.facade.BLPrpdriskkindtaxFacade;
import com.sylarix.prpall.vat.dto.domain.PrpdriskkindtaxDto;
import com.sylarix.reins.out.dto.custom.FhxTreatyAccShareDto;
import com.sylarix.reins.out.dto.domain.FhXCompanyDto;
import com.sylarix.reins.out.dto.domain.FhXFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhXSectionDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FhxComShareDto;
import com.sylarix.reins.out.dto.domain.FhxStatInfoDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLFhXTreatyAllShareFacade {
    /**
     * Builds the monthly estimated ceded-premium split for one treaty in two passes. First it
     * splits by layer, section and reinsurer; then each of those rows is split again across the
     * statistics rows behind it. It returns both sets of share rows plus the statistics rows that
     * were read.
     */
    private FhxTreatyAccShareDto getFhxTreatyXAccShareInfo(String treatyNo
            ,String yearMonth,String userID,String comCode,String rootComCode) throws Exception{
       //存储小数点后两位
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
         //存储小数点后六位
         DecimalFormat decimalFormatSix = new DecimalFormat("0.000000");
        //当前时间
        DateTime dateTime = new DateTime(DateTime.current(),13);

        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        BLFhxComShareFacade blFhxComShareFacade = new BLFhxComShareFacade();
        BLFhXFinalReinsFacade blFhXFinalReinsFacade = new BLFhXFinalReinsFacade();
        BLFhXSectionFacade blFhXSectionFacade = new BLFhXSectionFacade();
        BLFhXCompanyFacade blFhXCompanyFacade = new BLFhXCompanyFacade();
        BLFhxStatInfoFacade blFhxStatInfoFacade = new BLFhxStatInfoFacade();
        //定义返回dto
        FhxTreatyAccShareDto fhxTreatyAccShareDto = new FhxTreatyAccShareDto();
        new BLFhXRiskRateFacade();
        Collection listResult = new ArrayList() ;
        Collection listResultFirst = new ArrayList() ;
        Collection listResultSecond = new ArrayList() ;
        Collection statInfoResultList  = new ArrayList() ;
        //存储明细资料
        Collection statInfoList = null;
        FhxComShareDto fhxComShareDto =null;

        //取合同表
        FhXTreatyDto fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(treatyNo);
        String dataFlag = fhXTreatyDto.getDataFlag();//数据模式 1险类 0 产品
        // Serial numbers continue from the highest one already stored. They rise by one for every
        // row in both passes, so all first-pass rows get lower numbers than the second-pass rows.
        int serialNo = blFhxComShareFacade.getMaxSerialNo(treatyNo);
        serialNo+=1 ;

        String conditions = " treatyNo = '"+escapeLiteral(treatyNo)+"' " ;
        Collection reinsList = blFhXFinalReinsFacade.findByConditions(conditions);
        Collection sectionList  = blFhXSectionFacade.findByConditions(conditions);
        Collection comCodeList = blFhXCompanyFacade.findByConditions(conditions);

        ArrayList reinsListTemp = new ArrayList();
        //循环结构内定义的变量如果每次循环都要重新赋值,请尽量放到循环内部以规避错误.
        /*****************以层、区段为单位计算、以合同为条件读取统计资料 start***************/
        for (Iterator it=sectionList.iterator();it.hasNext();) {
            FhXSectionDto fhXSectionDto = (FhXSectionDto) it.next();

            String layerNo = fhXSectionDto.getLayerNo() ;
            String sectionNo = fhXSectionDto.getSectionNo() ;

            Collection nextDetailList = new ArrayList() ;

            String comCodeStr = "";
             // 收集本层、本区段对应的机构代码
             for (Iterator iteratorComCodeList = comCodeList.iterator();iteratorComCodeList.hasNext();) {
                 FhXCompanyDto fhXCompanyDto = (FhXCompanyDto) iteratorComCodeList.next();
                 if(layerNo.equals(fhXCompanyDto.getLayerNo())&&sectionNo.equals(fhXCompanyDto.getSectionNo())){
                     // This builds a list of the form 'A','B', and the trailing comma is removed
                     // before it goes into the IN clause.
                     comCodeStr = comCodeStr + "'"+escapeLiteral(fhXCompanyDto.getComCode())+"'"+",";
                 }
             }


           // 根据合同找统计的保费
           conditions = " treatyNo = '"+escapeLiteral(treatyNo)+"' and yearmonth = '"+escapeLiteral(yearMonth)+"' " ;
           // With no company rows for this layer and section, no comcode filter is added and
           // statistics from every company are read.
           if(!"".equals(comCodeStr)){
              comCodeStr = comCodeStr.substring(0,comCodeStr.length()-1);

                // This covers the listed companies and all their valid descendants in prpdcompany,
                // walked down through uppercomcode.
                conditions = conditions+ " and comcode in  (select comcode from prpdcompany dc "+
                                   " where validstatus = '1' "+
                                   " start with comcode in ("+comCodeStr+") "+
                                   " connect by prior comcode = uppercomcode "+
                                   " and prior comcode != comcode)       \t";
           }

           // Risk-class mode matches statistics through the risk category in fhriskconfig.
           // Otherwise they are matched against the YG rate rows of this layer and section by risk
           // code, policy type and businessType1.
           if("1".equals(dataFlag)) {
               conditions = conditions+ " and (riskcode , policytype ) in ( "+
               " select  f.riskcode , b.policytype from fhriskconfig f , fhxrisk b "+
               " where f.riskcategorycode = b.riskcode "+
               " and b.treatyno = '"+escapeLiteral(treatyNo)+"' "+
               " and b.layerno = '"+escapeLiteral(layerNo)+"' "+
               " and b.sectionno = '"+escapeLiteral(sectionNo)+"' )  ";
           } else{
                conditions = conditions+ " and (riskcode , policytype,businessType1 ) in ( "+
                " select  b.riskcode , b.policytype,businessType1 from  fhxriskrate b "+
                " where  b.treatyno = '"+escapeLiteral(treatyNo)+"' " +
                " and b.layerno = '"+escapeLiteral(layerNo)+"' "+
                " and b.sectionno = '"+escapeLiteral(sectionNo)+"' and accType = 'YG' )  ";
           }

           //统计保费
           statInfoList = blFhxStatInfoFacade.findByConditions(conditions);

           double thisMonthPremium = 0.00;

           double totalPremium = fhXSectionDto.getEstiGnpi();//条约下所有险种的总保费总额,现预估签单分出保费
           double MDPPremium =  fhXSectionDto.getEstiPremium();
           double thisMonthRePremium = 0.00;

           //多张统计单
           for(Iterator payRefPremiumIterator = statInfoList.iterator();payRefPremiumIterator.hasNext();){
              FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) payRefPremiumIterator.next();

              thisMonthPremium = thisMonthPremium +  fhxStatInfoDto.getPayValue();

              fhxStatInfoDto.setMakeComCode(comCode);
              fhxStatInfoDto.setCreateCode(userID);
              fhxStatInfoDto.setCreateDate(dateTime);
              fhxStatInfoDto.setFlag("2");
              nextDetailList.add(fhxStatInfoDto);
              // Each statistics row is collected once per section, even though several reinsurer
              // rows refer to it.
              statInfoResultList.add(fhxStatInfoDto);
           }
           //循环结构内定义的变量如果每次循环都要重新赋值,请尽量放到循环内部以规避错误.
           reinsListTemp = new ArrayList();

          for (Iterator iteratorReinsList = reinsList.iterator();iteratorReinsList.hasNext();) {
              FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) iteratorReinsList.next();
              if(layerNo.equals(fhXFinalReinsDto.getLayerNo())&&sectionNo.equals(fhXFinalReinsDto.getSectionNo())){
                  reinsListTemp.add(fhXFinalReinsDto);
              }
          }
           //获取分出比例
           double  shareRate = (thisMonthPremium)/(totalPremium);
           // The ratio is capped so that a section never cedes more than its estimated premium. If
           // totalPremium is zero and there is premium this month, the division gives Infinity,
           // which this cap turns into 1.
           if(shareRate >1){
               shareRate = 1;
           }
           // The amount is rounded to two decimals before it is split, so the reinsurer parts are
           // measured against the rounded total.
           thisMonthRePremium = Double.parseDouble(decimalFormat.format(shareRate * MDPPremium));
           double reinsShareValue = 0.00;
           double reinsPreShareValue = 0.00;
           for (int i = 0 ; i < reinsListTemp.size();i++) {
               FhXFinalReinsDto fhXFinalReinsDto = (FhXFinalReinsDto) reinsListTemp.get(i);
             double reinsShareRate = fhXFinalReinsDto.getShareRate();

                 fhxComShareDto = new FhxComShareDto();
                 fhxComShareDto.setTreatyNo(treatyNo);
                 fhxComShareDto.setSerialNo(serialNo++);
                 fhxComShareDto.setOptType("0");
                 fhxComShareDto.setAccType("0");
                 fhxComShareDto.setAccperiod("P");//结转标志 P预估。
                 fhxComShareDto.setSectionNo(sectionNo);
                 fhxComShareDto.setReinsCode(fhXFinalReinsDto.getReinsCode());
                 fhxComShareDto.setReinsName(fhXFinalReinsDto.getReinsName());
                 fhxComShareDto.setFinalReinsCode(fhXFinalReinsDto.getFreinsCode());
                 fhxComShareDto.setFreinsName(fhXFinalReinsDto.getFreinsName());
                 fhxComShareDto.setRiskCode("");
                 fhxComShareDto.setLayerNo(layerNo);
                 fhxComShareDto.setPolicyType("");
                 fhxComShareDto.setBusinessType1("");
                 fhxComShareDto.setYearMonth(yearMonth);//结转年月
                 fhxComShareDto.setCurrency("CNY");
                 fhxComShareDto.setCalParamValue1(thisMonthPremium);
                 fhxComShareDto.setCalParamValue2(totalPremium);

                 // This is stored as a percentage with six decimals, for example 0.25 becomes
                 // 25.000000.
                 fhxComShareDto.setCalParamValue3(Double.parseDouble(decimalFormatSix.format(shareRate * 100)));//参与计算结转年月分配比例
                 fhxComShareDto.setCalParamValue4(MDPPremium);//现预估保费


                 fhxComShareDto.setShareRate(reinsShareRate);//分入比例
                 // 最后一家取差额,避免四舍五入误差
                 if(i==(reinsListTemp.size()-1)) {
                     // The last reinsurer takes the remainder instead of its own rate, so the
                     // parts add up exactly to thisMonthRePremium. Example: 100.00 at 33.33% each
                     // gives 33.33, 33.33 and then 100.00 - 66.66 = 33.34.
                     reinsShareValue = Double.parseDouble(decimalFormat.format(thisMonthRePremium - reinsPreShareValue));
                 } else {
                    // reinsShareRate is a percentage, hence the division by 100.
                    reinsShareValue = Double.parseDouble(decimalFormat.format(reinsShareRate*thisMonthRePremium/100));
                    reinsPreShareValue += reinsShareValue;
                 }
                 fhxComShareDto.setShareValue(reinsShareValue);
                 fhxComShareDto.setShareTimes(1);
                 // This records the grouping keys of this pass, and the second pass appends its
                 // own keys to it.
                 fhxComShareDto.setShareRule("layerNo,sectionNo,reinsCode,freinscode");
                 fhxComShareDto.setMakeComCode(comCode);
                 fhxComShareDto.setCreateCode(userID);
                 fhxComShareDto.setCreateDate(dateTime);
                 fhxComShareDto.setFlag("0000000001");


                 // 将明细放进这里
                 fhxComShareDto.setNextDetailList(nextDetailList);

                 listResultFirst.add(fhxComShareDto);
          }
      }

     //  根据统计资料计算
     for (Iterator it=listResultFirst.iterator();it.hasNext();) {
          FhxComShareDto fhxComShareDtoTemp = (FhxComShareDto) it.next();
          Collection nextDatailList   = fhxComShareDtoTemp.getNextDetailList();
          //循环结构内定义的变量如果每次循环都要重新赋值,请尽量放到循环内部以规避错误.
          Iterator nextDatailListIterator = nextDatailList.iterator();
          // nextDetailList is the same collection for every reinsurer row of a section, so the
          // same statistics rows are split again for each reinsurer.
          int endCount = nextDatailList.size();
          int index = 0;
          double tolMDPPremium = 0.00;
          double tolShare = 0.00;

         //多张统计单
         while(nextDatailListIterator.hasNext()) {
             index++;
             FhxStatInfoDto fhxStatInfoDto = (FhxStatInfoDto) nextDatailListIterator.next();
             fhxComShareDto = new FhxComShareDto();
             fhxComShareDto.setTreatyNo(treatyNo);
             fhxComShareDto.setSerialNo(serialNo++);
             fhxComShareDto.setLayerNo(fhxComShareDtoTemp.getLayerNo());
             fhxComShareDto.setSectionNo(fhxComShareDtoTemp.getSectionNo());
             fhxComShareDto.setOptType(fhxComShareDtoTemp.getOptType());
             fhxComShareDto.setAccType(fhxComShareDtoTemp.getAccType());
             fhxComShareDto.setAccperiod(fhxComShareDtoTemp.getAccperiod());
             fhxComShareDto.setReinsCode(fhxComShareDtoTemp.getReinsCode());
             fhxComShareDto.setReinsName(fhxComShareDtoTemp.getReinsName());
             fhxComShareDto.setFinalReinsCode(fhxComShareDtoTemp.getFinalReinsCode());
             fhxComShareDto.setFreinsName(fhxComShareDtoTemp.getFreinsName());
             fhxComShareDto.setRiskCode(fhxStatInfoDto.getRiskCode());
             fhxComShareDto.setPolicyType(fhxStatInfoDto.getPolicyType());
             fhxComShareDto.setBusinessType1(fhxStatInfoDto.getBusinessType1());
             fhxComShareDto.setComCode(fhxStatInfoDto.getComCode());
             fhxComShareDto.setYearMonth(yearMonth);//结转年月
             fhxComShareDto.setCurrency(fhxComShareDtoTemp.getCurrency());
             double thisMonthPremium = fhxStatInfoDto.getPayValue();
             // The denominator is the section's summed pay value from the first pass, so the
             // detail ratios of one share row add up to 1.
             double totalPremium = fhxComShareDtoTemp.getCalParamValue1();
             double MDPPremium = fhxComShareDtoTemp.getShareValue();
             double thisMonthRePremium = 0.00;

             //获取分出比例
             double  shareRate = (thisMonthPremium)/(totalPremium);
             if(shareRate >1){
                 shareRate = 1;
             }
             if(index == endCount){
               // The last detail row takes what is left of both the amount and the percentage, so
               // each reinsurer's share is fully distributed. Example: a share of 33.34 split over
               // pay values 60 and 40 gives 20.00 (60.000000%), then 13.34 and 40%.
               thisMonthRePremium = MDPPremium - tolMDPPremium;
               // tolShare is already a percentage, so 100 is subtracted here, not 1.
               shareRate = 100 - tolShare;
               fhxComShareDto.setCalParamValue3(Double.parseDouble(decimalFormatSix.format(shareRate)));//参与计算结转年月分配比例
             }else{
               thisMonthRePremium = Double.parseDouble(decimalFormat.format(shareRate * MDPPremium));//依前一层的分配值
               tolShare = Double.parseDouble(decimalFormatSix.format(tolShare+Double.parseDouble(decimalFormatSix.format(shareRate * 100))));
               tolMDPPremium = tolMDPPremium + thisMonthRePremium;
               fhxComShareDto.setCalParamValue3(Double.parseDouble(decimalFormatSix.format(shareRate * 100)));//参与计算结转年月分配比例
             }

             fhxComShareDto.setCalParamValue1(thisMonthPremium);
             fhxComShareDto.setCalParamValue2(totalPremium);
             fhxComShareDto.setCalParamValue4(MDPPremium);//依前一层的分配值
             fhxComShareDto.setShareRate(fhxComShareDtoTemp.getShareRate());//分入比例
             fhxComShareDto.setShareValue(thisMonthRePremium);
             // ShareTimes 1 or 2 tells which pass produced the row.
             fhxComShareDto.setShareTimes(2);
             fhxComShareDto.setShareRule(fhxComShareDtoTemp.getShareRule()+",riskcode,businesstype1,comcode,");
             fhxComShareDto.setMakeComCode(comCode);
             fhxComShareDto.setCreateCode(userID);
             fhxComShareDto.setCreateDate(dateTime);
             fhxComShareDto.setFlag("0000000001");

              //根据险种得到税率和纳税标志
             String condition = " riskcode='"+escapeLiteral(fhxComShareDto.getRiskCode())+"' and taxflag ='1' ";
             List<PrpdriskkindtaxDto> list = (List<PrpdriskkindtaxDto>)
                                 new BLPrpdriskkindtaxFacade().findByConditions(condition);
              PrpdriskkindtaxDto prpdriskkindtaxDto = null;
               double taxRate = 0.00;
              // Only the first matching row with taxflag 1 is used. When none is found, the flag
              // is 2 and the rate is 0, which sends the row through the tax-free branches below.
              if (null != list && list.size() > 0){
                  prpdriskkindtaxDto = list.get(0);
                  fhxComShareDto.setTaxFlag(prpdriskkindtaxDto.getTaxFlag());
                  // The stored rate is shown as a percentage, while taxRate stays a fraction for
                  // the arithmetic below.
                  fhxComShareDto.setTaxRate(prpdriskkindtaxDto.getTaxRate() * 100);
                  taxRate = prpdriskkindtaxDto.getTaxRate();
              }else{//PRPDRISKKINDTAX没有信息，默认纳税标志为2
                  prpdriskkindtaxDto = new PrpdriskkindtaxDto();
                  prpdriskkindtaxDto.setTaxFlag("2");
                  fhxComShareDto.setTaxFlag("2");
                  fhxComShareDto.setTaxRate(0.0);
                  taxRate = 0.00;
              }

              //得到是否预提标志
              FhXFinalReinsDto fhxfinalReinsDtoTemp=
                   blFhXFinalReinsFacade.findByPrimaryKey(
                             treatyNo,fhxComShareDto.getLayerNo(),fhxComShareDto.getSectionNo(),
                             fhxComShareDto.getReinsCode(),fhxComShareDto.getFinalReinsCode());
              // The flag is read per detail row from the final reinsurer row matching this row's
              // keys.
              fhxComShareDto.setWithholdFlag(fhxfinalReinsDtoTemp.getWithHoldFlag());

              /**
                  * 得到增值税,城建税，教育费附加，地方教育费附加
                  * 不含税分出保费,含税的分出保费，是否需预提税
             */
             if("1".equals(fhxComShareDto.getWithholdFlag())){//需预提
                  if("1".equals(prpdriskkindtaxDto.getTaxFlag())){//纳税
                      // The share value includes tax. Example: 106.00 at 0.06 gives 100.00 net and
                      // 6.00 VAT.
                      fhxComShareDto.setWVatTax(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate) * taxRate)));
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate))));
                  }else{//免税
                      fhxComShareDto.setWVatTax(0.0);
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                              decimalFormat.format(fhxComShareDto.getShareValue())));
                  }
                  // The surcharges are derived from the withheld VAT with the treaty's percentage
                  // rates and are not rounded.
                  fhxComShareDto.setConstructFee(fhxComShareDto.getWVatTax()*
                                                 fhXTreatyDto.getConstructRate()/100);
                  fhxComShareDto.setEducationFee(fhxComShareDto.getWVatTax()*
                                                 fhXTreatyDto.getEducationRate()/100);
                  fhxComShareDto.setPlaceeducationFee(fhxComShareDto.getWVatTax()*
                                                      fhXTreatyDto.getPlaceEducationRate()/100);
             }else{//不预提
                  if("1".equals(prpdriskkindtaxDto.getTaxFlag())){//纳税
                      fhxComShareDto.setVatTax(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate) * taxRate)));
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                          decimalFormat.format(fhxComShareDto.getShareValue()/(1.0+taxRate))));
                  }else{//免税
                      fhxComShareDto.setVatTax(0.0);
                      fhxComShareDto.setNoTaxSharePremium(Double.parseDouble(
                              decimalFormat.format(fhxComShareDto.getShareValue())));
                  }
                  // When nothing is withheld, VAT goes to VatTax only, and the withheld VAT and
                  // its surcharges are zeroed.
                  fhxComShareDto.setWVatTax(0.0);
                  fhxComShareDto.setPlaceeducationFee(0.0);
                  fhxComShareDto.setEducationFee(0.0);
                  fhxComShareDto.setConstructFee(0.0);
             }
             listResultSecond.add(fhxComShareDto);
         }
     }


     // First-pass rows come before second-pass rows in the returned list.
     listResult.addAll(listResultFirst);
     listResult.addAll(listResultSecond);
     fhxTreatyAccShareDto.setComShareList(listResult);
     fhxTreatyAccShareDto.setStatInfoList(statInfoResultList);
     return fhxTreatyAccShareDto;

    }
    /**
     * Turns yyyyMM into the last day of that month as yyyy-MM-dd. The input needs at least six
     * characters.
     */
    private String getEndDateByMonth(String yearMonth){
               double year = Double.parseDouble(yearMonth.substring(0,4));
               String tempDate = yearMonth.substring(4,6);

               if(tempDate.equals("01")||tempDate.equals("03")||
                  tempDate.equals("05")||tempDate.equals("07")||
                  tempDate.equals("08")||tempDate.equals("10")||tempDate.equals("12")
               ){
                   tempDate = "31";
               }else if(tempDate.equals("04")||tempDate.equals("06")||
                  tempDate.equals("09")||tempDate.equals("11")
               ){
                   tempDate = "30" ;
               }else if(tempDate.equals("02")){
                   // This is the Gregorian leap rule: 2000 gives 29, 1900 gives 28 and 2024 gives
                   // 29.
                   if(year%100 == 0){
                      if(year%400 ==0){
                         tempDate = "29";
                      }else{
                         tempDate = "28";
                      }
                   }else{
                      if(year%4 ==0){
                         tempDate = "29";
                      }else{
                         tempDate = "28";
                      }
                   }
               }

               String endDate = yearMonth.substring(0,4) + "-" +yearMonth.substring(4,6) +"-" +tempDate ;
               return endDate;
       }

    /**
     * Doubles single quotes so that values can go inside the quoted SQL literals built above. Null
     * is returned unchanged.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
