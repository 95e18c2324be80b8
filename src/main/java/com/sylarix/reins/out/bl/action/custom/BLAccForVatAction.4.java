package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds the settlement fee, fee item and facultative rows for the accounts of one recertify
 * number, then marks those accounts as settled.
 */
public class BLAccForVatAction{
	
    /**
     * reinsOutType "in" selects the inward tables. Any other value, including null, selects the
     * outward ones. accPeriod and comCode are not read here.
     */
    public void settleFacAcc(String recertifyNo, String userCode,
			String accPeriod, String comCode, String reinsOutType, DBManager dbManager) throws Exception {
        //结算部分
        Collection<PrpJreinsFeeDto> prpJreinsFeeList = new ArrayList<PrpJreinsFeeDto>();
        Collection<PrpJreinsFeeItemDto> prpJreinsFeeItemList = new ArrayList<PrpJreinsFeeItemDto>();
        Collection<PrpJreinsFacDto> prpJreinsTempList = new ArrayList<PrpJreinsFacDto>();
        
        // This placeholder list is always replaced by one of the two lookups below.
        Collection fzAccDtoList = new ArrayList();
        
        	BLFzAccAction blFzAccAction = new BLFzAccAction();
        	if("in".equals(reinsOutType)){
        		fzAccDtoList = blFzAccAction.getINFacAccR(recertifyNo,"1" ,dbManager);
        	} else {
        		fzAccDtoList = blFzAccAction.getOFacAccR(recertifyNo,"1" ,dbManager);
        	}
        
        // Each account produces one fee row per FzPlanMain row, one fee item row per FzPlanDetail
        // row of each of its items, and exactly one facultative row.
        Iterator itfzacc = fzAccDtoList.iterator();
        while(itfzacc.hasNext()){
            FzAccDto fzAccDto = (FzAccDto)itfzacc.next();

            /*
            fzPlanMain
            */
            String businessType1 = "";
            // The same accno condition is used twice, first for FzPayAcc and then for FzPlanMain.
            String conditionsfzplanmain = " accno='"+quote(fzAccDto.getAccNo())+"'";

            Collection fzpayaccList = new DBFzPayAcc(dbManager).findByConditions(
            		conditionsfzplanmain);
            // Only the first pay-account row is used. Any further rows for the same accno are
            // ignored.
            if (fzpayaccList != null && fzpayaccList.size() > 0) {
                        Iterator fzpayaccListIterator = fzpayaccList.iterator();
                        while (fzpayaccListIterator.hasNext()) {
                            FzPayAccDto object = (FzPayAccDto)fzpayaccListIterator.next();
                            businessType1 = object.getBusinessType1();
                            break;
                        }
            }
            // This fails when no FzPayAcc row exists for the account, or when the first row's
            // businessType1 is null or empty. The check applies to both the "in" and the other
            // path, although only the other path copies the value onto the fee row.
            if (businessType1 == null || "".equals(businessType1)) {
                throw new Exception(recertifyNo+"业务政策性标志为空，请联系统管理员!");
            }
            
            Collection fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(
                                                                            conditionsfzplanmain);
            	
            Iterator itfzplanmain = fzPlanMainDtoList.iterator();
            while(itfzplanmain.hasNext()){
                FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();

                PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
                prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
                // The pay account number is the recertify number with the plan serial number
                // appended. For example, "RE001" and serial 2 give "RE0012". The item rows on line
                // 142 use the same rule, so a fee row and its item rows share the key when their
                // serial numbers match.
                prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanMainDto.getSerialNo());

                prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());

                prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
                prpJreinsFeeDto.setAccType (fzAccDto.getAccType());
                prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind()); 
                prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
                // For the "in" path the treaty type is fixed and business type 1 stays unset. For
                // the other path the treaty type is read from the FhTreaty row keyed by the
                // account's treaty number.
                if("in".equals(reinsOutType)){
                	prpJreinsFeeDto.setTreatyType("91");
                } else {
                	prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo()).getTreatyType());
                	prpJreinsFeeDto.setBusinessType1(businessType1);
                }
                prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
                prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
                prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
                prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
                prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
                prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
                prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
                prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
                prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
                prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
                prpJreinsFeeDto.setCurrency1 (fzAccDto.getCurrency());
                prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
                prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
                prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
                prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
                prpJreinsFeeDto.setAccDate(DateTime.current());
                prpJreinsFeeDto.setCreaterCode(userCode);
                prpJreinsFeeDto.setCreateDate(DateTime.current());
        		prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
        		prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
                prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());
                prpJreinsFeeList.add(prpJreinsFeeDto);
                
            }

            /*
            fzPlanDetail
            */
            String conditionsfzitem = " accno='"+quote(fzAccDto.getAccNo())+"'";
            Collection fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditionsfzitem);
            Iterator itfzitem = fzItemDtoList.iterator();
            while(itfzitem.hasNext()){
                FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
                // itemno is written into the condition without quotes, so it is compared as a
                // number.
                String conditionsfzplandetail = " accno='"+quote(fzItemDto.getAccNo())+"' and itemno="+fzItemDto.getItemNo()+"";
                Collection fzPlanDetailDtoList = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);
                Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
                while(itfzplandetail.hasNext()){
                    FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();

                    PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
                    prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
                    prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanDetailDto.getSerialNo());

                    prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());

                    prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
                    prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
                    prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
                    prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
                    prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
                    prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
                    prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
                    prpJreinsFeeItemDto.setFlag(fzItemDto.getFlag());

                    prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
                }
            }
            String acckind = fzAccDto.getAccKind();
            String recertifyno = fzAccDto.getRecertifyNo();
            // The account kind picks the source of the facultative row. "P" reads policy figures,
            // "E" reads endorsement changes, and any other value, including null, reads repayment
            // figures.
            if("P".equals(acckind)) {

                //分保业务
                double sumAmount = 0.0;
                double sumPremium = 0.0;
                double shareRate = 0.0;

                if("in".equals(reinsOutType)) {
                	FciRepolicyDto fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(recertifyno);
                    sumAmount = fciRepolicyDto.getAmount();
                    sumPremium = fciRepolicyDto.getPremium();
                    shareRate = fciRepolicyDto.getOutShareRate();
                } else {
                	// The endorsement with endortimes=0 supplies the policy-level figures. If none
                	// matches, amount, premium and share rate stay 0.0. If several match, only the
                	// first is used.
                	String conditionsfporeendor = " repolicyno='"+quote(recertifyno)+"' and endortimes=0";
                    Collection FpoReendorDtoList = new DBFpoReendor(dbManager).findByConditions(conditionsfporeendor);
                    Iterator itfporeendor = FpoReendorDtoList.iterator();
                    if(itfporeendor.hasNext()){
                        FpoReendorDto fpoReendorDto = (FpoReendorDto)itfporeendor.next();
                        sumAmount = fpoReendorDto.getAmount();
                        sumPremium = fpoReendorDto.getPremium();
                        shareRate = fpoReendorDto.getShareRate();
                    }
                }
                PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
                prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
                prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
                prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
                prpJreinsTempDto.setReCertiNo(recertifyno);
                prpJreinsTempDto.setComCode(fzAccDto.getComCode());
                prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
                prpJreinsTempDto.setSumAmount(sumAmount);
                prpJreinsTempDto.setSumPremium(sumPremium);
                // Net premium is set to the full premium here and also on the "E" path. No
                // deduction is applied.
                prpJreinsTempDto.setNetPremium(sumPremium);
                prpJreinsTempDto.setShareRate(shareRate);
                prpJreinsTempDto.setFlag(fzAccDto.getFlag());
                prpJreinsTempDto.setSumPayValue(0.0);
                prpJreinsTempList.add(prpJreinsTempDto);

            }else if("E".equals(acckind)) {
                //批改业务

                double amountChg = 0.0;
                double premiumChg = 0.0;
                double shareRate = 0.0;

                if("in".equals(reinsOutType)) {
                    FpiReendorDto fpiReendorDto = new DBFpiReendor(dbManager).findByPrimaryKey(recertifyno);
                    amountChg = fpiReendorDto.getAmountChg();
                    premiumChg = fpiReendorDto.getPremiumChg();
                    shareRate = fpiReendorDto.getOutShareRate();
                } else {
                    FpoReendorDto fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyno);
                    amountChg = fpoReendorDto.getAmountChg();
                    premiumChg = fpoReendorDto.getPremiumChg();
                    shareRate = fpoReendorDto.getShareRate();
                }

                PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
                prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
                prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
                prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
                prpJreinsTempDto.setReCertiNo(recertifyno);
                prpJreinsTempDto.setComCode(fzAccDto.getComCode());
                prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
                // On this path the sum fields hold the change amounts, not totals.
                prpJreinsTempDto.setSumAmount(amountChg);
                prpJreinsTempDto.setSumPremium(premiumChg);
                prpJreinsTempDto.setNetPremium(premiumChg);
                prpJreinsTempDto.setShareRate(shareRate);
                prpJreinsTempDto.setFlag(fzAccDto.getFlag());
                prpJreinsTempDto.setSumPayValue(0.0);
                prpJreinsTempList.add(prpJreinsTempDto);
            
            } else {
            	
            	FloRepayDto floRepayDto = null;
            	FliRepayDto fliRepayDto = null;
            	
            	double sumFee = 0.0;
            	double amount = 0.0;
            	if("in".equals(reinsOutType)){
            		fliRepayDto = new DBFliRepay(dbManager).findByPrimaryKey(recertifyno);
            		amount = fliRepayDto.getAmount();
            		sumFee = fliRepayDto.getSumFee();
            	} else {
            		floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyno);
            		amount = floRepayDto.getAmount();
            		sumFee = floRepayDto.getSumFee();
            	}
            	PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
            	prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
            	prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
            	prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
            	prpJreinsTempDto.setReCertiNo(recertifyno);
            	prpJreinsTempDto.setComCode(fzAccDto.getComCode());
            	prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
            	prpJreinsTempDto.setSumAmount(amount);
            	prpJreinsTempDto.setSumPremium(0.0);
            	prpJreinsTempDto.setNetPremium(0.0);
            	prpJreinsTempDto.setShareRate(0.0);
            	prpJreinsTempDto.setFlag(fzAccDto.getFlag());
            	prpJreinsTempDto.setSumPayValue(sumFee);
            	prpJreinsTempList.add(prpJreinsTempDto);
            	
            }
        }
        // Inserts run only after every account has been read, so an exception raised inside the
        // loop, such as a blank business type, stops this method before it writes any row.
        new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);
        new DBPrpJreinsFeeItem(dbManager).insertAll(prpJreinsFeeItemList);
        new DBPrpJreinsFac(dbManager).insertAll(prpJreinsTempList);

        // The settle flag is set last. If any insertAll above throws, this line is never reached.
        new BLFzAccAction().setSettleFlagFac(recertifyNo,"",dbManager);
    }

    /**
     * Doubles single quotes so the value cannot end the SQL string literal early. For example, a'b
     * becomes a''b. A null value is returned as null.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
