package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.dto.domain.PrpjReinsSettleDetailDto;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.domain.FjSettleDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds reinsurance fee records from account rows and gathers settlement, invoice, withholding
 * and detail lists. Every lookup runs on the caller's DBManager.
 */
public class BLAccAction {

    /**
     * Copies the matching account and item rows into the four fee tables, then calls
     * setSettleFlagTty for the same treaty, section, period and kind. The four lists are filled
     * completely before anything is written, so a failure while building rows inserts nothing.
     */
    public void settleTtyAcc(String treatyNo, String sectionNo,
                             String accPeriod, String userCode, String userComCode, String accKind,
                             DBManager dbManager) throws Exception {
        Collection prpJreinsFeeList = new ArrayList(); 
        Collection prpJreinsFeeItemList = new ArrayList(); 
        Collection fzPayAccDtoList = new ArrayList(); 
        FzPayAccDto fzPayAccDto = new FzPayAccDto(); 
        Collection fzPayItemDtoList = new ArrayList(); 

        Collection prpJreinsSubFeeList = new ArrayList(); 
        Collection prpJreinsSubFeeItemList = new ArrayList(); 
        Collection fzReinsAccDtoList = new ArrayList(); 
        FzReinsAccDto fzReinsAccDto = new FzReinsAccDto(); 
        Collection fzReinsItemDtoList = new ArrayList(); 

        
//      查找所有条件的应收账单结算
        String conditions = "";
        // An empty sectionNo leaves out the section filter, so every section of the treaty in that
        // period and kind is settled. A null sectionNo throws here.
        if (sectionNo.equals(""))
            conditions = " treatyNo ='" + quoteLiteral(treatyNo) + "'" +
            			 " AND accPeriod ='" + quoteLiteral(accPeriod) + "'" +
            			 " AND accKind='" + quoteLiteral(accKind) + "'" ;
        else
            conditions = " treatyNo ='" + quoteLiteral(treatyNo) + "'" + " AND sectionNo='" + quoteLiteral(sectionNo) + "'"+
            			 " AND accPeriod ='" + quoteLiteral(accPeriod) + "'" +
            			 " AND accKind='" + quoteLiteral(accKind) + "'";
        
        // Only account rows whose flag starts with '0' are read. These reads come before
        // setSettleFlagTty, the last step of this method.
        fzPayAccDtoList = new DBFzPayAcc(dbManager).findByConditions(conditions+" AND substr(flag,1,1)= '0'");
        Iterator itfzpayacc = fzPayAccDtoList.iterator();
        while (itfzpayacc.hasNext()) {
            fzPayAccDto = (FzPayAccDto) itfzpayacc.next();
            PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
            prpJreinsFeeDto.setAccNo(fzPayAccDto.getAccNo());
            prpJreinsFeeDto.setPayAccNo(fzPayAccDto.getPayAccNo());
            // Every generated fee row gets pay number 1, and so do the item and sub-fee rows
            // below.
            prpJreinsFeeDto.setPayNo(1);
            prpJreinsFeeDto.setOptType(fzPayAccDto.getOptType());
            prpJreinsFeeDto.setAccType(fzPayAccDto.getAccType());
            prpJreinsFeeDto.setAccKind(fzPayAccDto.getAccKind());
            prpJreinsFeeDto.setComCode(fzPayAccDto.getComCode());
            // The treaty type is read by primary key once per account row, not once per call.
            prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).
                                          findByPrimaryKey(fzPayAccDto.
                    getTreatyNo()).getTreatyType());
            prpJreinsFeeDto.setTreatyNo(fzPayAccDto.getTreatyNo());
            prpJreinsFeeDto.setSectionNo(fzPayAccDto.getSectionNo());
            prpJreinsFeeDto.setTreatyName(fzPayAccDto.getTreatyName());
            prpJreinsFeeDto.setAccPeriod(fzPayAccDto.getAccPeriod());
            prpJreinsFeeDto.setReinsType(fzPayAccDto.getReinsType());
            prpJreinsFeeDto.setReinsCode(fzPayAccDto.getReinsCode());
            prpJreinsFeeDto.setReinsName(fzPayAccDto.getReinsName());
            prpJreinsFeeDto.setUwYear(fzPayAccDto.getUwYear());
            prpJreinsFeeDto.setClassCode(fzPayAccDto.getClassCode());
            prpJreinsFeeDto.setRiskCode(fzPayAccDto.getRiskCode());
            prpJreinsFeeDto.setCurrency1(fzPayAccDto.getCurrency());
            // The account balance becomes the planned fee.
            prpJreinsFeeDto.setPlanFee(fzPayAccDto.getBalance());
            prpJreinsFeeDto.setRemark(fzPayAccDto.getRemarks());
            prpJreinsFeeDto.setSepeFlag(fzPayAccDto.getSepeFlag());
            prpJreinsFeeDto.setMakeComCode(userComCode);
            prpJreinsFeeDto.setAccDate(new DateTime().current());
            prpJreinsFeeDto.setCreaterCode(userCode);
            prpJreinsFeeDto.setCreateDate(new DateTime().current());
            prpJreinsFeeDto.setBelongType(fzPayAccDto.getBelongType());
            prpJreinsFeeDto.setBusinessType1(fzPayAccDto.getBusinessType1());
            prpJreinsFeeList.add(prpJreinsFeeDto);
        }
      
        // Same conditions and flag filter as the pay accounts, applied to the reins account table.
        fzReinsAccDtoList = new DBFzReinsAcc(dbManager).findByConditions(conditions+" AND substr(flag,1,1)= '0'");
        Iterator itfzReinsacc = fzReinsAccDtoList.iterator();
        while (itfzReinsacc.hasNext()) {
            fzReinsAccDto = (FzReinsAccDto) itfzReinsacc.next();            
            PrpJreinsSubFeeDto prpJreinsSubFeeDto =new PrpJreinsSubFeeDto();
            prpJreinsSubFeeDto.setReinsAccNo(fzReinsAccDto.getReinsAccNo());
            prpJreinsSubFeeDto.setAccNo(fzReinsAccDto.getAccNo());
            prpJreinsSubFeeDto.setPayAccNo(fzReinsAccDto.getPayAccNo());
            prpJreinsSubFeeDto.setPayNo(1);
            prpJreinsSubFeeDto.setOptType(fzReinsAccDto.getOptType());
            prpJreinsSubFeeDto.setAccType(fzReinsAccDto.getAccType());
            prpJreinsSubFeeDto.setAccKind(fzReinsAccDto.getAccKind());
            prpJreinsSubFeeDto.setComCode(fzReinsAccDto.getComCode());
            prpJreinsSubFeeDto.setTreatyType(new DBFhTreaty(dbManager).
                                             findByPrimaryKey(fzReinsAccDto.
                    getTreatyNo()).getTreatyType());
            prpJreinsSubFeeDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
            prpJreinsSubFeeDto.setSectionNo(fzReinsAccDto.getSectionNo());
            prpJreinsSubFeeDto.setTreatyName(fzReinsAccDto.getTreatyName());
            prpJreinsSubFeeDto.setAccPeriod(fzReinsAccDto.getAccPeriod());
            prpJreinsSubFeeDto.setReinsType(fzReinsAccDto.getReinsType());
            prpJreinsSubFeeDto.setReinsCode(fzReinsAccDto.getReinsCode());
            prpJreinsSubFeeDto.setReinsName(fzReinsAccDto.getReinsName());
            prpJreinsSubFeeDto.setUwYear(fzReinsAccDto.getUwYear());
            prpJreinsSubFeeDto.setClassCode(fzReinsAccDto.getClassCode());
            prpJreinsSubFeeDto.setRiskCode(fzReinsAccDto.getRiskCode());
            prpJreinsSubFeeDto.setCurrency1(fzReinsAccDto.getCurrency());
            prpJreinsSubFeeDto.setPlanFee(fzReinsAccDto.getBalance());
            prpJreinsSubFeeDto.setRemark(fzReinsAccDto.getRemarks());            
            prpJreinsSubFeeDto.setSepeFlag(fzReinsAccDto.getSepeFlag());
            prpJreinsSubFeeDto.setMakeComCode(userComCode);
            prpJreinsSubFeeDto.setAccDate(new DateTime().current());
            prpJreinsSubFeeDto.setCreaterCode(userCode);
            prpJreinsSubFeeDto.setCreateDate(new DateTime().current());
            prpJreinsSubFeeDto.setBelongType(fzReinsAccDto.getBelongType());
            prpJreinsSubFeeDto.setBusinessType1(fzReinsAccDto.getBusinessType1());
            // Only sub-fee rows carry the FReins code and name.
            prpJreinsSubFeeDto.setFReinsCode(fzReinsAccDto.getFReinsCode());
            prpJreinsSubFeeDto.setFReinsName(fzReinsAccDto.getFReinsName());
            prpJreinsSubFeeList.add(prpJreinsSubFeeDto);

        }

        // The item lookups test the flag on alias a, not on the bare column used by the account
        // lookups.
        fzPayItemDtoList = new BLFzPayItemAction().getItemInfo(
                conditions+" AND substr(a.flag,1,1)= '0'", dbManager);
        Iterator itfzpayitemacc = fzPayItemDtoList.iterator();
        while (itfzpayitemacc.hasNext()) {
            FzPayItemDto fzPayItemDto = (FzPayItemDto) itfzpayitemacc.next();
            PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
            prpJreinsFeeItemDto.setAccNo(fzPayItemDto.getAccNo());
            prpJreinsFeeItemDto.setPayAccNo(fzPayItemDto.getPayAccNo());
            prpJreinsFeeItemDto.setPayNo(1);
            prpJreinsFeeItemDto.setItemNo(fzPayItemDto.getItemNo());
            prpJreinsFeeItemDto.setItemCode(fzPayItemDto.getItemCode());     
            prpJreinsFeeItemDto.setItemRate(fzPayItemDto.getItemRate());
            prpJreinsFeeItemDto.setCurrency1(fzPayItemDto.getCurrency());
            prpJreinsFeeItemDto.setItemValue(fzPayItemDto.getItemValue());      
            prpJreinsFeeItemDto.setItemFlag(fzPayItemDto.getItemFlag());            
            prpJreinsFeeItemDto.setFlag(fzPayItemDto.getFlag());
            prpJreinsFeeItemDto.setItemName(fzPayItemDto.getItemName());
            prpJreinsFeeItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());
            prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
         
        }
 
        fzReinsItemDtoList= new BLFzReinsItemAction().getItemInfo(
                conditions+" AND substr(a.flag,1,1)= '0'", dbManager);
        Iterator itfzReinsItemacc = fzReinsItemDtoList.iterator();
        while (itfzReinsItemacc.hasNext()) {
            FzReinsItemDto fzReinsItemDto = (FzReinsItemDto) itfzReinsItemacc.next();
            PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
            prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
            prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());
            prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());
            prpJreinsSubFeeItemDto.setPayNo(1);
            prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());
            prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());   
            prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());
            prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());
            prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());           
            prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());            
            prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());
            prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());
            prpJreinsSubFeeItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
            prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
        }
        
        // Insert order is fee, fee item, sub fee, sub fee item. All four run before the settle
        // flags are set, so a failed insert leaves the flags as they were.
        new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);
        new DBPrpJreinsFeeItem(dbManager).insertAll(prpJreinsFeeItemList);   
        new DBPrpJreinsSubFee(dbManager).insertAll(prpJreinsSubFeeList);
        new DBPrpJreinsSubFeeItem(dbManager).insertAll(prpJreinsSubFeeItemList);    
             
        // The empty string is passed as the sixth argument to setSettleFlagTty.
        new BLFzAccAction().setSettleFlagTty(treatyNo, sectionNo, accPeriod,
                                             userCode,accKind,"",dbManager);
    }

    /**
     * 判断保单危险单位是否已生成账单，已生成则抛出异常
     * @param policyNo
     * @param dangerNo
     * @param dbManager
     * @throws Exception
     * @return boolean
     */
    public boolean getAccFacOptFlag(String policyNo, int dangerNo,
                                    DBManager dbManager
                                    ) throws Exception {
        // Checks whether a bill already exists for the policy and danger unit, using accType 10 or
        // 00 and acckind P. If one exists it throws UserException(-98, -24002) and does not return
        // true. A normal return is always false.
        boolean AccOptFlag = false;
        Collection result = new ArrayList();
        // dangerNo is written into the condition as a quoted literal, for example 3 becomes '3'.
        String condition = " drcertifyNo= '" + quoteLiteral(policyNo) + "' and dangerNo= '" +
                           dangerNo + "' and " +
                           "(accType='10' or accType ='00') and acckind='P'";
        System.out.println(condition); 
        System.out.println(result.size());   
        // Any single matching row is enough to raise the exception.
        result = new DBFzAcc(dbManager).findByConditions(condition);
        if (result.size() > 0) {
            AccOptFlag = true;
            throw new UserException(-98, -24002,this.getClass().getName());
        }
        return AccOptFlag;
    }

    /**
     * Doubles every single quote so the value stays inside a single-quoted SQL literal. For
     * example, O'Brien becomes O''Brien. A null value comes back as null, and concatenation then
     * writes the text null.
     */
    private static String quoteLiteral(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * 概述:
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @throws Exception
     * @return Collection
     */
    public Collection getAccR(String settleNo, DBManager dbManager) throws
            Exception {
        // Appends the FR, TR, CP, clean and cash results to one list in that order. The call order
        // decides the order of the returned list.
        Collection accSettleList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getAccFR(settleNo, accSettleList, dbManager);
        dbAcc.getAccTR(settleNo, accSettleList, dbManager);
        dbAcc.getAccCP(settleNo, accSettleList, dbManager);
        dbAcc.getAccClean(settleNo, accSettleList, dbManager);
        dbAcc.getAccCash(settleNo, accSettleList, dbManager);
        return accSettleList;
    }

    /**
     * 获取保单批改信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getAccOptType(String settleNo, DBManager dbManager) throws
            Exception {
        // The empty list is replaced by the collection that DBAcc returns.
        Collection accSettleList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        accSettleList = dbAcc.getAccOptType(settleNo, dbManager);
        return accSettleList;
    }

    /**
     * 获取发票信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getAccInvoice(FjSettleDto fjSettleDto, DBManager dbManager) throws
            Exception {
        // DBAcc fills the passed list in place.
        Collection accInvoiceList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getAccInvoice(fjSettleDto, accInvoiceList, dbManager);
        return accInvoiceList;
    }

    /**
     * 获取账单详细信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getSettleDetail(FjSettleDto fjSettleDto,
                                      DBManager dbManager) throws Exception {
        // Collects FacR, TR and CPR detail rows into one list, then numbers them.
        Collection accSettleDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getSettleDetailFacR(fjSettleDto, accSettleDetailList, dbManager);
        dbAcc.getSettleDetailTR(fjSettleDto, accSettleDetailList, dbManager);
        dbAcc.getSettleDetailCPR(fjSettleDto, accSettleDetailList, dbManager);
        // Serial numbers start at 1 and follow list order, so they run across all three sources.
        // For example, with 2 FacR rows and 3 TR rows, the TR rows get 3, 4 and 5. Reordering the
        // calls above changes the numbers.
        Iterator<PrpjReinsSettleDetailDto> ite = accSettleDetailList.iterator();
        PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
        int serialno = 1;
        while (ite.hasNext()) {
            prpjReinsSettleDetailDto = ite.next();
            // The serial is stored as a string.
            prpjReinsSettleDetailDto.setSerialno("" + (serialno++));
        }
        return accSettleDetailList;
    }
    
    /**
     * 获取账单详细信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getSettleDetailFR(FjSettleDto fjSettleDto,DBManager dbManager) throws Exception {
        // Lists FR rows first and FR2 rows after them, then numbers both from 1 in that order.
        Collection accSettleDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getSettleDetailFR(fjSettleDto, accSettleDetailList, dbManager);
        dbAcc.getSettleDetailFR2(fjSettleDto, accSettleDetailList, dbManager);
        Iterator<PrpjReinsSettleDetailDto> ite = accSettleDetailList.iterator();
        PrpjReinsSettleDetailDto prpjReinsSettleDetailDto = null;
        int serialno = 1;
        while (ite.hasNext()) {
          prpjReinsSettleDetailDto = ite.next();
          prpjReinsSettleDetailDto.setSerialno("" + (serialno++));
        }
        return accSettleDetailList;
    }
    
    /**
     * 获取账单详细信息
     *
     * @param fjSettleDto FjSettleDto
     * @param dbManager DBManager
     * @return Collection
     * @throws Exception
     */
    public Collection getSettleDetailFR2(FjSettleDto fjSettleDto,DBManager dbManager) throws Exception {
        // Returns only the FR2 rows, without assigning serial numbers.
        Collection accSettleDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getSettleDetailFR2(fjSettleDto, accSettleDetailList, dbManager);
        return accSettleDetailList;
    }    
    
    /**
     * 获取再保withHolding信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingFC(String settleNo,
                                            DBManager dbManager) throws
            Exception {
        // Fac rows come first, then TR rows.
        Collection reinsWithHoldingList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingFaC(settleNo, reinsWithHoldingList, dbManager);
        dbAcc.getReinsWithHoldingTR(settleNo, reinsWithHoldingList, dbManager);
        return reinsWithHoldingList;
    }
    
    /**
     * 获取再保withHolding信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingFR(String settleNo,DBManager dbManager) throws Exception {
        // FR rows come first, then FR2 rows, in the same list.
        Collection reinsWithHoldingList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingFR(settleNo, reinsWithHoldingList, dbManager);
        dbAcc.getReinsWithHoldingFR2(settleNo, reinsWithHoldingList, dbManager);
        return reinsWithHoldingList;
    }
    
    /**
     * 获取再保withHolding信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingFR2(String settleNo,DBManager dbManager) throws Exception {
        // Returns only the FR2 withholding rows.
        Collection reinsWithHoldingList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingFR2(settleNo, reinsWithHoldingList, dbManager);
        return reinsWithHoldingList;
    }

    /**
     * 获取再保withHoldingItem信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingItemFC(String settleNo,
                                                DBManager dbManager) throws
            Exception {
        // FaC item rows come first, then TR item rows.
        Collection swithDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getReinsWithHoldingItemFaC(settleNo, swithDetailList, dbManager);
        dbAcc.getReinsWithHoldingItemTR(settleNo, swithDetailList, dbManager);
        return swithDetailList;
    }

    /**
     * 获取再保withHoldingItem信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingItemFR(String settleNo,DBManager dbManager) throws Exception {
        // FR item rows come first, then FR2 item rows.
        Collection swithDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();

        dbAcc.getReinsWithHoldingItemFR(settleNo, swithDetailList, dbManager);
        dbAcc.getReinsWithHoldingItemFR2(settleNo, swithDetailList, dbManager);
        return swithDetailList;
    }

    /**
     * 获取再保withHoldingItem信息
     *
     * @param settleNo String
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection getReinsWithHoldingItemFR2(String settleNo,DBManager dbManager) throws Exception {
        // Returns only the FR2 withholding item rows.
        Collection swithDetailList = new ArrayList();
        DBAcc dbAcc = new DBAcc();
        dbAcc.getReinsWithHoldingItemFR2(settleNo, swithDetailList, dbManager);
        return swithDetailList;
    }
    
    

    /**
     * 设置科目名称及借贷方向并计算余额
     *
     * @param accType String
     * @param accItemList Collection
     * @param fzItemDto FzItemDto
     * @param premium double
     * @param currentBalance double
     * @return double
     * @throws Exception
     */
    public double iCalItemValueAndPositionForFR(String accType,
                                                Collection accItemList,
                                                FzItemDto fzItemDto,
                                                double premium,
                                                double currentBalance) throws
            Exception {
        // Looks up the account item for fzItemDto's code. It sets the item's name and place on
        // fzItemDto and returns currentBalance moved by itemValue1.
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;
        // Stops at the first entry whose accItemCode equals the item code. accItemDto keeps that
        // entry.
        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();
            if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) { // 首先获取会计科目

                break;
            }
        }

        // Only the sign of premium picks the name, and zero counts as positive. The balance uses
        // itemValue1, not premium.
        if (premium >= 0) {
            // accType R takes the EName getters and any other accType takes the CName getters. A
            // null accType throws.
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }

        // The place from the account item becomes the item flag that decides the direction below.
        fzItemDto.setItemFlag(accItemDto.getItemPlace());

        //C-贷方
        if (fzItemDto.getItemFlag().equals("C")) {
            //科目08且标志为1时余额不变
            if ("08".equals(fzItemDto.getItemCode()) ) {
                if("1".equals(fzItemDto.getFlag())){
                   balance = currentBalance;
                }
                else{
                   balance = currentBalance + fzItemDto.getItemValue1(); 
                }
                
            } else {
                balance = currentBalance + fzItemDto.getItemValue1();
            }
        } else {

            balance = currentBalance - fzItemDto.getItemValue1();
        }
        return balance;
    }

}
