/*
 * Builds lists of PrpPdangerPlanDto records for one endorsement number, each flagged I, on top of
 * the base class that stores and queries them. getInfoByEndorseNo spreads each danger total's
 * changed premium over the endorsement's plan rows in proportion to their plan fees.
 * getDWInfoByEndorseNo makes one record per plan row and per danger total whose changed premium is
 * nonzero. getInfoDangerPlanByEndorseNo copies keys and currency from earlier records and stamps
 * one start date on each. None of the methods insert or update records, and each lookup embeds the
 * endorsement number in a condition string after doubling single quotes.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPplanDto;
import com.sylarix.prpall.dto.domain.PrpCplanDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPplan;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCplan;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerPlanDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *	输出分期付款信息
 */
public class BLPrpPdangerPlanAction extends BLPrpPdangerPlanActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPdangerPlanAction.class);
    
    public void convertDto(DBManager dbManager, PrpPdangerPlanDto prpPdangerPlanDto, String mode) throws Exception {

    }
    
    
    /**
     * 依据批单号查询录入的付款计划信息
     * @param dbManager
     * @param endorseNo
     * @return
     * @throws Exception
     */
   public Collection getInfoByEndorseNo(DBManager dbManager,String endorseNo,Collection prpPdangerTotDtoList) throws Exception{
       // Reads the DBPrpCPplan rows of the endorsement and returns one record per danger total and
       // per plan row, grouped by danger total, with that row's share of the total's changed
       // premium in chgPlanFee; the list is empty when the fees sum to zero or no totals are
       // given.
       DBPrpCPplan dbPrpCPplan = new DBPrpCPplan(dbManager);
       ArrayList prpCPplanList = new ArrayList(
    		   dbPrpCPplan.findByConditions(" endorseNo='"+String.valueOf(endorseNo).replace("'", "''")+"'"));
       ArrayList prpPdangerPlanList = new ArrayList();
       PrpPdangerTotDto prpPdangerTotDto = null;
       double tempPlanFee = 0;
       double oldPlanFee = 0;
       double sumPlanFee = 0;
       double proportion = 0;
       double ReProportion = 0;
       Iterator itTot;
       // The fee sum is the divisor of every share below, so it is taken over all rows before any
       // split.
       for (int i = 0;i < prpCPplanList.size();i++) {
           PrpCPplanDto prpCPplanDto = (PrpCPplanDto) prpCPplanList
					.get(i);
           sumPlanFee = sumPlanFee + prpCPplanDto.getPlanFee();
       }
       // A sum that rounds to 0.00 would make each share a division by zero, so no records are
       // built; this also catches tiny sums such as 0.004.
       if(Str.round(sumPlanFee, 2) == 0){
    	   return prpPdangerPlanList;
       }
       if (prpPdangerTotDtoList!=null){
			itTot = prpPdangerTotDtoList.iterator();
			while (itTot.hasNext()) {
				prpPdangerTotDto = (PrpPdangerTotDto) itTot.next();
				// The running totals start over for each danger total so that one total's rounding
				// does not carry into the next.
				proportion = 0;
				ReProportion = 0;
				oldPlanFee = 0;
				for (int i = 0; i < prpCPplanList.size(); i++) {
					PrpPdangerPlanDto prpPdangerPlanDto = new PrpPdangerPlanDto();
					PrpCPplanDto prpCPplanDto = (PrpCPplanDto) prpCPplanList.get(i);
					// Every row but the last gets its fee share of the changed premium rounded to
					// cents, and those amounts are summed in oldPlanFee; the last row takes the
					// remainder so the parts add up exactly. Example: fees 100, 100, 100 and
					// changed premium 100 give 33.33, 33.33 and 100 - 66.66 = 33.34. With a single
					// plan row the whole changed premium goes to it.
					if (i <= prpCPplanList.size() - 2) {
						proportion = prpCPplanDto.getPlanFee() / sumPlanFee;
						tempPlanFee = Str.round(proportion
								* prpPdangerTotDto.getChgPremium(), 2);
						oldPlanFee = oldPlanFee + tempPlanFee;
						ReProportion = ReProportion + proportion;
					} else if (i == prpCPplanList.size() - 1) {
						proportion = 1 - ReProportion;
						tempPlanFee = Str.round(prpPdangerTotDto
								.getChgPremium()
								- oldPlanFee, 2);
					}
					// Key fields come from the danger total and the plan row, and the plan row's
					// start date becomes the record's plan date.
					prpPdangerPlanDto.setEndorseNo(endorseNo);
					prpPdangerPlanDto.setDangerNo(prpPdangerTotDto
							.getDangerNo());
					prpPdangerPlanDto.setSerialNo(prpCPplanDto
							.getSerialNo());
					prpPdangerPlanDto.setPayNo((int) prpCPplanDto.getPayNo());
					prpPdangerPlanDto.setPlanDate(prpCPplanDto
							.getPlanStartDate());
					prpPdangerPlanDto
							.setCurrency(prpCPplanDto.getCurrency());
					// Only the changed amount is carried; the new record's plan fee is zero.
					prpPdangerPlanDto.setPlanFee(0);
					prpPdangerPlanDto.setChgPlanFee(tempPlanFee);
					prpPdangerPlanDto.setFlag("I");
					prpPdangerPlanList.add(prpPdangerPlanDto);
				}
			}
       }
       return prpPdangerPlanList;
   }
   
    /**
     * 依据批单号查询录入的付款计划信息
     * 
     * @param dbManager
     * @param endorseNo
     * @return
     * @throws Exception
     */
   public Collection getDWInfoByEndorseNo(DBManager dbManager,String endorseNo,Collection prpPdangerTotDtoList) throws Exception{
	   // Makes one record per DBPrpCplan row of the endorsement and per danger total with a
	   // nonzero changed premium, using the plan row's date and serial number, payment number 1,
	   // the total's TCurrency and its getChgPremiumEx amount; amounts are not split by fee here.
	   Collection prpPdangerPlanDtoList = new ArrayList();
	   Collection prpCplanList = new ArrayList();
       Iterator iterator = new ArrayList().iterator();
	   PrpPdangerPlanDto prpPdangerPlanDto = null;
       PrpPdangerTotDto prpPdangerTotDto = null;
	   // Today's date is only a starting value, since each plan row's date replaces it before any
	   // record uses it.
	   DateTime planDate = new DateTime(DateTime.current()
	   							.toString().substring(0,10));
	   long serialNo = 0;
	   DBPrpCplan dbPrpCplan = new DBPrpCplan(dbManager);
       prpCplanList = dbPrpCplan.findByConditions(" endorseNo = '"+String.valueOf(endorseNo).replace("'", "''")+"'");
       if (prpCplanList != null) {
           Iterator itTot;
           PrpCplanDto prpCplanDto;
           iterator = prpCplanList.iterator();
           while (iterator.hasNext()) {
               prpCplanDto = (PrpCplanDto) iterator.next();
               planDate = prpCplanDto.getPlanDate();
               serialNo = prpCplanDto.getSerialNo();

               // With no danger totals every plan row is skipped, so the result is empty.
               if (prpPdangerTotDtoList == null) continue;
               itTot = prpPdangerTotDtoList.iterator();
               while (itTot.hasNext()) {
                   prpPdangerTotDto = (PrpPdangerTotDto) itTot.next();
                   // The test compares getChgPremium exactly against zero, while the amount stored
                   // is getChgPremiumEx.
                   if(prpPdangerTotDto.getChgPremium()!=0){
                       prpPdangerPlanDto =  new PrpPdangerPlanDto();
                       prpPdangerPlanDto.setEndorseNo(endorseNo);
                       prpPdangerPlanDto.setDangerNo(prpPdangerTotDto.getDangerNo());
                       prpPdangerPlanDto.setSerialNo((int)serialNo);
                       prpPdangerPlanDto.setPayNo(1);
                       prpPdangerPlanDto.setPlanDate(planDate);
                       prpPdangerPlanDto.setCurrency(prpPdangerTotDto.getTCurrency());
                       prpPdangerPlanDto.setPlanFee(0);
                       prpPdangerPlanDto.setChgPlanFee(prpPdangerTotDto.getChgPremiumEx());
                       prpPdangerPlanDto.setFlag("I");
                       prpPdangerPlanDtoList.add(prpPdangerPlanDto);
                   }
                   
               }
           }

       }
	   return prpPdangerPlanDtoList;
   }
   
   /**
     * 获取险种分期付款信息
     * 
     * @param dbManager
     * @param endorseNo
     * @return
     * @throws Exception
     */
    public Collection getInfoDangerPlanByEndorseNo(DBManager dbManager,
        										   String endorseNo,
        										   String policyNo,
                                                   String riskCode,
                                                   boolean isFirstEndorse,
                                                   Collection preDangerTotList) throws Exception {
    	// Copies the danger number, serial number, payment number and currency of each earlier
    	// record into a new record for this endorsement, without fees. preDangerTotList must hold
    	// PrpCdangerPlanDto when isFirstEndorse is true and PrpPdangerPlanDto otherwise, or the
    	// cast fails.
    	Collection prpPdangerPlanDtoList = new ArrayList();
    	PrpPdangerPlanDto prpPdangerPlanDto = null;
    	PrpPdangerPlanDto prePrpPdangerPlanDto = null;
    	PrpCdangerPlanDto prpCdangerPlanDto = null;
    	PrpPmainDto prpPmainDto = null;
    	int endorseTimes = 0;
    	double chgAmount = 0;
        Iterator iterator = null;
        prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
        endorseTimes = prpPmainDto.getEndorseTimes();
        //获取批单起期
        ArrayList prpcplanlist = new ArrayList(new DBPrpCplan(dbManager).findByConditions(" endorseno='"+String.valueOf(endorseNo).replace("'", "''")+"'"));
        PrpCplanDto prpCplanDto = null;
        // Only the first DBPrpCplan row of the endorsement is used: its start date goes on every
        // record, and with no rows the plan date stays unset.
        if(prpcplanlist!=null&&prpcplanlist.size()>0){
        	prpCplanDto = (PrpCplanDto)prpcplanlist.get(0);
        }
        if (isFirstEndorse) {
        	iterator = preDangerTotList.iterator();
        	while(iterator.hasNext()){
        		prpCdangerPlanDto = (PrpCdangerPlanDto)iterator.next();
        		prpPdangerPlanDto = new PrpPdangerPlanDto();
        		prpPdangerPlanDto.setEndorseNo(endorseNo);
        		prpPdangerPlanDto.setDangerNo(prpCdangerPlanDto.getDangerNo());
        		prpPdangerPlanDto.setSerialNo(prpCdangerPlanDto.getSerialNo());
        		prpPdangerPlanDto.setPayNo(prpCdangerPlanDto.getPayNo());
        		if(prpCplanDto!=null){
        			prpPdangerPlanDto.setPlanDate(prpCplanDto.getPlanStartDate());
        		}
        		prpPdangerPlanDto.setCurrency(prpCdangerPlanDto.getCurrency());
        		prpPdangerPlanDto.setFlag("I");
        		prpPdangerPlanDtoList.add(prpPdangerPlanDto);
        	}
        	
        } else {
        	iterator = preDangerTotList.iterator();
        	while(iterator.hasNext()){
        		prePrpPdangerPlanDto = (PrpPdangerPlanDto)iterator.next();
        		prpPdangerPlanDto = new PrpPdangerPlanDto();
        		prpPdangerPlanDto.setEndorseNo(endorseNo);
        		prpPdangerPlanDto.setDangerNo(prePrpPdangerPlanDto.getDangerNo());
        		prpPdangerPlanDto.setSerialNo(prePrpPdangerPlanDto.getSerialNo());
        		prpPdangerPlanDto.setPayNo(prePrpPdangerPlanDto.getPayNo());
        		if(prpCplanDto!=null){
        			prpPdangerPlanDto.setPlanDate(prpCplanDto.getPlanStartDate());
        		}
        		
        		prpPdangerPlanDto.setCurrency(prePrpPdangerPlanDto.getCurrency());
        		prpPdangerPlanDto.setFlag("I");
        		prpPdangerPlanDtoList.add(prpPdangerPlanDto);
        	}
        }
        return prpPdangerPlanDtoList;
    }

}
