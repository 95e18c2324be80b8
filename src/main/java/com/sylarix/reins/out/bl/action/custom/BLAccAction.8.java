package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FcoFacDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class  BLAccAction  {    
    /**
     * Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. O'Neil becomes
     * O''Neil. Null is returned as null.
     */
    private static String escapeLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * Builds one pay account per entry in fzAccDtoList, plus pay items copied from fzItemDtoList,
     * and appends them to fzPayAccList and fzPayItemList. An empty account list adds nothing.
     */
    public void crtOFacBAccDetail(String comCode, String createrCode, Collection fzAccDtoList, Collection fzItemDtoList, Collection fzPayAccList, Collection fzPayItemList, DBManager dbManager) throws SQLException, Exception{          
        FzAccDto fzAccDto=null;
        FzItemDto fzItemDto=null;
        FzPayItemDto fzPayItemDto=null;
        Iterator itfzacc = fzAccDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        int intCount = 0;
        int intEndCount = 0;
        String strPayAccNo="";
        if(fzAccDtoList.size()!=0){
            intEndCount = fzAccDtoList.size();
            while(itfzacc.hasNext()){    
                intCount = intCount+1;
                fzAccDto = (FzAccDto)itfzacc.next();
                if(intCount<10){
                    // The pay account number is accNo + riskCode + a counter padded to two digits.
                    // The counter runs across the whole list and is not reset per account. For
                    // example, accNo "A", risk "0301" and the 3rd entry give "A030103". From the
                    // 100th entry on, the suffix becomes three digits.
                    strPayAccNo = fzAccDto.getAccNo()+fzAccDto.getRiskCode()+"0"+intCount;
                }else{
                    strPayAccNo = fzAccDto.getAccNo()+fzAccDto.getRiskCode()+intCount;
                }
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());                  
                fzPayAccDto.setComCode(fzAccDto.getComCode());            
                fzPayAccDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,fzAccDto.getComCode()));   
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
                fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());                    
                fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                fzPayAccDto.setYourRef(fzAccDto.getYourRef());
                fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                fzPayAccDto.setPayName(fzAccDto.getPayName());
                fzPayAccDto.setUwYear(fzAccDto.getUwYear());
                // The class code is the first two characters of the risk code. A risk code shorter
                // than two characters throws here.
                fzPayAccDto.setClassCode(((String)(fzAccDto.getRiskCode())).substring(0,2));
                fzPayAccDto.setRiskCode(fzAccDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(comCode);
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                DateTime dTime = new DateTime();
                // The create date is taken separately for each account, so accounts in one run can
                // carry slightly different times.
                fzPayAccDto.setCreateDate(dTime.current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                // Every pay account starts with the ten-character flag "0000000000".
                fzPayAccDto.setFlag("0000000000");
                fzPayAccDto.setBusinessType1(fzAccDto.getBusinessType1());
                // Every item is scanned for every account and matched on accNo. Each match becomes
                // a pay item under the same pay account number.
                Iterator itfzItem = fzItemDtoList.iterator();
                while(itfzItem.hasNext()){    
                    fzItemDto = (FzItemDto)itfzItem.next();
                    if(fzItemDto.getAccNo().equals(fzAccDto.getAccNo()))   
                    {                    
                        fzPayItemDto = new FzPayItemDto();
                        fzPayItemDto.setPayAccNo(strPayAccNo);
                        fzPayItemDto.setItemNo(fzItemDto.getItemNo());
                        fzPayItemDto.setItemCode(fzItemDto.getItemCode());
                        fzPayItemDto.setItemName(fzItemDto.getItemName());
                        fzPayItemDto.setItemRate(fzItemDto.getItemRate());
                        fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
                        fzPayItemDto.setCurrency(fzItemDto.getCurrency());
                        fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
                        fzPayItemDto.setFlag(fzItemDto.getFlag());
                        fzPayItemDto.setItemRate(fzItemDto.getItemRate());                        
                        fzPayItemDto.setItemValue(fzItemDto.getItemValue());
                        fzPayItemDto.setItemValue1(fzItemDto.getItemValue1());
                        fzPayItemDto.setBusinesstype1(fzItemDto.getBusinessType1());
                        fzPayItemList.add(fzPayItemDto);                      
                    }
                }
                // Balances are copied unchanged from the source account and are not recomputed
                // from the items.
                fzPayAccDto.setBalance(fzAccDto.getBalance());
                fzPayAccDto.setBalance1(fzAccDto.getBalance1());
                fzPayAccList.add(fzPayAccDto);
            }
        }
        
    }
   /*
    *根据FSO_REPLAN、FCO_FAC生成分出临分账户(FZ_ACC)及账户项目(FZ_ITEM)，
    *分保费项目代码为"11"，费用项目代码为"13"；日元金额保留一位小数，其它币种保留两位小数。
    */
    public void crtOFacRPay(String uwYear,String comCode,String riskCode,Collection accList,Collection facReinsList,
        Collection fzAccDtoList,Collection fzItemDtoList,Collection payList,Collection feeList, DBManager dbManager)throws SQLException,Exception {
        BLBillAction blBillAction = new BLBillAction();    
        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        FsoReplanDto fsoReplanDto=null;  
        FcoFacDto facDto = null;
        FzAccDto fzAccOldDto=null; 
        FzAccDto accDto=null;
        FzItemDto fzItemDto=null;        
        Collection codeList = new ArrayList();
        Iterator itacc = null;
        Iterator itfzacc = null;
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        DecimalFormat idecimalFormatOne = new DecimalFormat("0.0");
        String accNo = "";
        boolean findFlag = false;
        double balance1 = 0.0;
        String classCode = "";      
        classCode= riskCode.substring(0,2);
        // The condition "1=1" loads every item-code row. They are passed to
        // calItemValueAndPosition for each item.
        codeList = blPrpDAccItemAction.findByConditions(dbManager,"1=1");
        //处理分保费列表
        if (payList.size()>0){
            Iterator itpay = payList.iterator();
            while(itpay.hasNext()){
                fsoReplanDto = (FsoReplanDto)itpay.next(); 
                Iterator itfacreins = facReinsList.iterator();
                while(itfacreins.hasNext()){
                    facDto = (FcoFacDto)itfacreins.next();
                    if(facDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && facDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())){
                        break;
                    }
                }
                // Rows with a zero signed line or a zero pay value create no account. The check
                // reads facDto as left by the search above, which is the matched row if one was
                // found.
                if(facDto.getSignedLine()==0||fsoReplanDto.getPayValue()==0){
                    continue;
                }
                findFlag = false;
                //查找已有账户中是否存在对应的账户
                if (accList.size()>0){
                    itacc = accList.iterator();
                    while (itacc.hasNext()){
                        fzAccOldDto = (FzAccDto)itacc.next();
                        // An account that already exists for the same reinsurer, the same
                        // FReinsCode and the same currency means this premium row is skipped
                        // entirely.
                        if(fzAccOldDto.getReinsCode().equals(facDto.getReinsCode()) && fzAccOldDto.getFReinsCode().equals(facDto.getFReinsCode())&& fzAccOldDto.getCurrency1().equals(fsoReplanDto.getCurrency())){
                            findFlag = true;
                            break;
                        }
                    }
                    if(findFlag){//已存在对应账户
                        continue;
                    }                    
                }
                //未找到对应账户,新增账户
                //生成新的FzAccDto 
                balance1 = 0.0;
                // Every new account takes a fresh number from getNo. Premium rows are not checked
                // against accounts opened earlier in this loop, so two rows with the same
                // reinsurer and currency each open their own account.
                accNo = blBillAction.getNo(dbManager,"O", comCode,Integer.parseInt(uwYear),"F","R",classCode,"");
                accDto = new FzAccDto();
                accDto.setAccNo(accNo);
                //生成新的FzItemDto
                fzItemDto = new FzItemDto();
                fzItemDto.setAccNo(accNo);
                fzItemDto.setItemNo(1);
                fzItemDto.setItemCode("11");
                fzItemDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                fzItemDto.setCurrency1(fsoReplanDto.getCurrency());                                  
                // JPY amounts keep one decimal and all other currencies keep two. For example,
                // 1234.567 becomes 1234.6 in JPY and 1234.57 otherwise. DecimalFormat rounds
                // half-even by default. Only ItemValue1 is rounded: calItemValueAndPosition
                // receives the unrounded pay value.
                if (fzItemDto.getCurrency1().equals("JPY")){
                    fzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(fsoReplanDto.getPayValue())));  
                }else{
                    fzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(fsoReplanDto.getPayValue())));  
                }
                fzItemDtoList.add(fzItemDto);
                // The balance starts at 0.0 for each new account, so it reflects only this premium
                // item.
                balance1 = calItemValueAndPosition("R",codeList,fzItemDto,fsoReplanDto.getPayValue(),balance1);
                //设置账户信息
                accDto.setFacFlag(facDto.getFacFlag());
                accDto.setReinsType(fsoReplanDto.getReinsType());
                accDto.setReinsCode(facDto.getReinsCode());
                accDto.setReinsName(facDto.getReinsName());
                accDto.setFReinsCode(facDto.getFReinsCode());
                accDto.setFReinsName(facDto.getFReinsName());
                accDto.setPayCode(facDto.getPayCode());
                accDto.setPayName(facDto.getPayName());   
                accDto.setShareRate(facDto.getSignedLine());
                accDto.setCurrency1(fsoReplanDto.getCurrency());
                accDto.setBalance1(balance1);
                accDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                accDto.setTreatyNo(fsoReplanDto.getTreatyNo());
                fzAccDtoList.add(accDto);               
            }
        }   
        //处理费用列表
        if (feeList.size()>0){
            Iterator itfee = feeList.iterator();
            while(itfee.hasNext()){
                fsoReplanDto = (FsoReplanDto)itfee.next();    
                findFlag = false;
                //查找已有账户中是否存在对应的账户
                if (accList.size()>0){
                    itacc = accList.iterator();
                    while (itacc.hasNext()){
                        fzAccOldDto = (FzAccDto)itacc.next();
                        if(fzAccOldDto.getReinsCode().equals(facDto.getReinsCode()) && fzAccOldDto.getFReinsCode().equals(facDto.getFReinsCode())&& fzAccOldDto.getCurrency1().equals(fsoReplanDto.getCurrency())){
                            findFlag = true;
                            break;
                        }
                    }
                    if(findFlag){//已存在对应账户
                        continue;
                    }                    
                }
                findFlag = false;                
                //查找本次已生成的账户中是否存在对应的账户
                if (fzAccDtoList.size()>0){
                    itfzacc = fzAccDtoList.iterator();
                    while (itfzacc.hasNext()){
                        accDto = (FzAccDto)itfzacc.next();
                        // A fee joins an account opened in this run when reinsurer, FReinsCode and
                        // currency all match. It becomes item 2 with code "13", after premium item
                        // 1.
                        if(accDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && accDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())&& accDto.getCurrency1().equals(fsoReplanDto.getCurrency())){
                            //找到对应账户,在原账户上增加项目,金额为0则不处理
                            findFlag = true;
                              // A zero fee adds no item, but it still counts as found, so no new
                              // account is opened for it.
                              if(fsoReplanDto.getPayValue()!=0){
                                  balance1 = accDto.getBalance1();
                                  //生成账户项目
                                  fzItemDto = new FzItemDto();
                                  fzItemDto.setAccNo(accDto.getAccNo());
                                  fzItemDto.setItemNo(2);
                                  fzItemDto.setItemCode("13");
                                  fzItemDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                                  fzItemDto.setCurrency1(fsoReplanDto.getCurrency());   
                                  if (fzItemDto.getCurrency1().equals("JPY")){ 
                                      fzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(fsoReplanDto.getPayValue())));  
                                  }else{
                                      fzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(fsoReplanDto.getPayValue())));  
                                  }
                                  fzItemDtoList.add(fzItemDto);
                                  balance1 = calItemValueAndPosition("R",codeList,fzItemDto,fsoReplanDto.getPayValue(),balance1);
                                  //更新账户余额
                                  accDto.setBalance1(balance1);
                              }
                              // Only the first matching account receives the fee.
                              break;
                        }                     
                    }                    
                }               
                // This branch has no zero check, so a zero fee still opens an account of its own,
                // with the fee as item 1.
                if(!findFlag){//未找到对应账户,新增账户
                    balance1 = 0.0;
                    accNo = blBillAction.getNo(dbManager,"O", comCode,Integer.parseInt(uwYear),"F","R",classCode,"");
                    accDto = new FzAccDto();
                    accDto.setAccNo(accNo);
                    //生成新的FzItemDto
                    fzItemDto = new FzItemDto();
                    fzItemDto.setAccNo(accNo);
                    fzItemDto.setItemNo(1);
                    fzItemDto.setItemCode("13");
                    fzItemDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                    fzItemDto.setCurrency1(fsoReplanDto.getCurrency());             
                    if (fzItemDto.getCurrency1().equals("JPY")){
                        fzItemDto.setItemValue1(Double.parseDouble(idecimalFormatOne.format(fsoReplanDto.getPayValue())));  
                    }else{
                        fzItemDto.setItemValue1(Double.parseDouble(idecimalFormat.format(fsoReplanDto.getPayValue())));  
                    }
                    balance1 = calItemValueAndPosition("R",codeList,fzItemDto,fsoReplanDto.getPayValue(),balance1);
                    fzItemDtoList.add(fzItemDto);
                    //设置账户信息
                    Iterator itfacreins = facReinsList.iterator();
                    // The account is added to fzAccDtoList once for every facultative row with the
                    // same reinsurer and FReinsCode. With no matching row the account is never
                    // added, although its item was already added above.
                    while(itfacreins.hasNext()){
                        facDto = (FcoFacDto)itfacreins.next();
                        if(facDto.getReinsCode().equals(fsoReplanDto.getReinsCode()) && facDto.getFReinsCode().equals(fsoReplanDto.getFReinsCode())){
                            accDto.setFacFlag(facDto.getFacFlag());
                            accDto.setReinsType(fsoReplanDto.getReinsType());
                            accDto.setReinsCode(facDto.getReinsCode());
                            accDto.setReinsName(facDto.getReinsName());
                            accDto.setFReinsCode(facDto.getFReinsCode());
                            accDto.setFReinsName(facDto.getFReinsName());
                            accDto.setPayCode(facDto.getPayCode());
                            accDto.setPayName(facDto.getPayName());   
                            accDto.setShareRate(facDto.getSignedLine());  
                            accDto.setBusinessType1(fsoReplanDto.getBusinessType1());
                            accDto.setCurrency1(fsoReplanDto.getCurrency());
                            accDto.setBalance1(balance1);
                            accDto.setTreatyNo(fsoReplanDto.getTreatyNo());
                            fzAccDtoList.add(accDto);                          
                        }
                    }
                }
            } 
        }
    }
    /* 生成分出合约账户：提取保费、分保费、未决赔款及现金赔款，
     * 按归属类型生成分保明细，再生成账户、账户项目及账户结果对象
     */
    public AccDto createOTtyRAcc(String strTreatyNo
                     ,String sectionNo
                     ,String strSerialNo
                     ,String strCreaterCode
                     ,String strMakeComCode
                     ,String strStartDate
                     ,String strEndDate
                     ,FhTreatyDto fhTreatyDto
                     ,FhSectionDto fhSectionDto
                     ,String accKind
                     , DBManager dbManager) throws UserException , SQLException , Exception{
        AccDto accDto = new AccDto();
        Collection premiumList  = new ArrayList();
        Collection payValueList = new ArrayList();        
        Collection fhSectionReinsList = new ArrayList();
        Collection valueForReinsList = new ArrayList();
        Collection fzAccList = new ArrayList();
        Collection fzItemList = new ArrayList();
        Collection fzPlanList = new ArrayList();
        Collection fzDetailList = new ArrayList();
        Collection osList = new ArrayList();
        Collection fzCashLossList = new ArrayList();
        String uwYear = fhTreatyDto.getUwYear();
        String strCon = "";
        String strProvide = "";
        //现金赔款账期条件
        String strAccPeriod = "";
        int intCount = 0;
        if(fhTreatyDto!=null){
        //提取保费
            if(fhSectionDto.getClassCode().equals("01")){
                premiumList = new BLFsoReplanAction().getOTtyRPremiumC(strTreatyNo
                                                                        ,sectionNo
                                                                        ,uwYear
                                                                        ,strStartDate
                                                                        ,strEndDate
                                                                        ,accKind , dbManager);
                
            }else{
                premiumList = new BLFsoReplanAction().getOTtyRPremium(strTreatyNo
                                                                        ,sectionNo
                                                                        ,uwYear
                                                                        ,strStartDate
                                                                        ,strEndDate
                                                                        ,accKind , dbManager);
                
            }

        
        //提取分保费
            payValueList = new BLFsoReplanAction().getOTtyRPayvalue(strTreatyNo
                                                                        ,sectionNo
                                                                        ,uwYear
                                                                        ,strStartDate
                                                                        ,strEndDate
                                                                        ,accKind , dbManager);
            //未决赔款  
            osList = iCrtOTtyRCalOSLoss(strTreatyNo                         
                                        ,sectionNo
                                        ,strStartDate
                                        ,strEndDate
                                        ,fhSectionDto.getClassCode() , dbManager);
            //按批次号的季度或月份拼接账期条件,提取现金赔款
               if(strSerialNo.substring(5,8).equals("01Q")){
                    // The batch number must be at least 8 characters, or substring throws.
                    // Characters 0-3 are taken as the year and 5-7 as the period code. For "01Q"
                    // to "04Q" the three months of that quarter are joined with ' ,' separators: a
                    // batch starting "2023-02Q" gives "2023-04M' ,'2023-05M' ,'2023-06M ". If none
                    // of the five checks match, the period stays "".
                    strAccPeriod = strSerialNo.substring(0,4)+"-01M' ,'"+strSerialNo.substring(0,4)+"-02M' ,'"+strSerialNo.substring(0,4)+"-03M "   ;
                }
                if(strSerialNo.substring(5,8).equals("02Q")){
                    strAccPeriod = strSerialNo.substring(0,4)+"-04M' ,'"+strSerialNo.substring(0,4)+"-05M' ,'"+strSerialNo.substring(0,4)+"-06M "  ;
                }
                if(strSerialNo.substring(5,8).equals("03Q")){
                    strAccPeriod = strSerialNo.substring(0,4)+"-07M' ,'"+strSerialNo.substring(0,4)+"-08M' ,'"+strSerialNo.substring(0,4)+"-09M "   ;
                }
                if(strSerialNo.substring(5,8).equals("04Q")){
                    strAccPeriod = strSerialNo.substring(0,4)+"-10M' ,'"+strSerialNo.substring(0,4)+"-11M' ,'"+strSerialNo.substring(0,4)+"-12M "  ; 
                }
                // This check runs after the quarter checks, so a monthly batch (character 7 is
                // "M") overrides them and the whole batch number is used as the period.
                if(strSerialNo.substring(7,8).equals("M")){
                    strAccPeriod = strSerialNo;
                    }
                fzCashLossList = new DBAcc().getAccCashLoss(strTreatyNo
                                                        ,sectionNo
                                                        ,strAccPeriod
                                                        ,""
                                                        ,"1" , dbManager);
                // Accounts are built only when premium, reinsurance pay or outstanding loss data
                // exist. Cash losses alone do not trigger them, and in that case the empty AccDto
                // created above is returned.
                if(premiumList.size()!=0||payValueList.size()!=0||osList.size()!=0){ 
                    //提取分保区段明细
                    strCon = " TreatyNo ='"+escapeLiteral(strTreatyNo)+"' AND sectionNo = '"+escapeLiteral(sectionNo)+"'";
                    fhSectionReinsList = new BLFhSectionReinsAction().findByConditions(dbManager,strCon);
                    Iterator itPermium = premiumList.iterator();
                    FsoReplanDto premiumDto = null;
                    //首条记录按其归属类型生成,遇到不同归属类型时再按该类型生成一次后结束
                    if(premiumList.size()>0){
                        while(itPermium.hasNext()){
                            premiumDto = (FsoReplanDto)itPermium.next();
                            intCount = intCount+1;
                            if(intCount==1){
                                strProvide = premiumDto.getBelongType();
                                iCrtOTtyRAccCrtRsReins(fhTreatyDto
                                                       ,fhSectionDto
                                                       ,sectionNo
                                                       ,premiumList
                                                       ,payValueList
                                                       ,valueForReinsList
                                                       ,osList
                                                       ,fzCashLossList
                                                       ,strProvide , dbManager);
                            }
                            // On the first record strProvide equals that record's own type, so
                            // this branch cannot generate the same type twice.
                            if(!strProvide.equals(premiumDto.getBelongType())){
                                iCrtOTtyRAccCrtRsReins(fhTreatyDto
                                                       ,fhSectionDto
                                                       ,sectionNo
                                                       ,premiumList
                                                       ,payValueList
                                                       ,valueForReinsList
                                                       ,osList
                                                       ,fzCashLossList
                                                       ,premiumDto.getBelongType() , dbManager);
                                break;
                            }
                        }
                    }else{
                            // With no premium records, details are generated once under belong
                            // type "00".
                            iCrtOTtyRAccCrtRsReins(fhTreatyDto
                                                        ,fhSectionDto
                                                        ,sectionNo
                                                        ,premiumList
                                                        ,payValueList
                                                        ,valueForReinsList
                                                        ,osList
                                                        ,fzCashLossList
                                                        ,"00" , dbManager);
                    }
                    iCrtOTtyRAcc(strTreatyNo                    //分保协议号
                            ,sectionNo                          //分保区段号
                            ,uwYear                             //作业年度
                            ,strSerialNo                        //批次号
                            ,strMakeComCode                     //做帐公司
                            ,fhSectionReinsList                 //分保区段明细 
                            ,valueForReinsList                  //分保待摊明细
                            ,fzAccList                          //账户(待生成对象)
                            ,fzItemList                         //账户项目(待生成对象)
                            ,dbManager);                      
    
              //生成账户结果对象
              if(fzAccList.size()!=0){  
                  accDto = iCrtOTtyRSetAccDetail(uwYear                        //作业年度 
                                      ,strSerialNo                             //批次号
                                      ,"1"
                                      ,strCreaterCode                          //创建人代码 
                                      ,fhTreatyDto                             //合约
                                      ,fhSectionReinsList                      //分保区段     
                                      ,(Collection)fzAccList                    //FZ_ACC
                                      ,(Collection)fzItemList                   //FZ_ITEM
                                      ,(Collection)fzPlanList                   //FZ_PLAN
                                      ,(Collection)fzDetailList                 //FZ_DETAIL 
                                      ,accKind);
              }else{    
                  // Input data existed, but iCrtOTtyRAcc produced no account, so this is reported
                  // as a user error instead of returning an empty result.
                  throw new UserException(-98,-9051,
                      this.getClass().getName()+".iCrtOTtyRAcc("
                      +strTreatyNo+","
                      +sectionNo+")");    
              }                                            
            }
            
        
        }else{    
          throw new UserException(-98,-12001,
              this.getClass().getName()+".createOTtyRAcc("
              +strTreatyNo+","
              +sectionNo+")");    
    }
        return accDto;
    }
}
