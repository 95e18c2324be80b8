/*
 * Builds the endorsement-level co-insurance share rows (PrpPdangerCoinsDto) for each danger
 * number, working from one of three sources. It uses the policy-level danger rows found by
 * policyNo on a first endorsement, the rows saved under the previous endorsement number on later
 * ones, or a spread of each danger unit's figures over the policy's PrpCcoins share rows,
 * depending on a coins flag. Change amounts come from the PrpPdangerTotDto whose dangerNo matches,
 * times the row's coinsRate/100, rounded to two decimals. updateCoinsTot rescales those totals by
 * 100/baseRate for flag "2". Every policyNo or endorseNo placed into a query string goes through
 * escapeSqlLiteral first.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCcoinsDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPcoinsDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCcoins;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerUnit;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpPdangerCoinsAction extends BLPrpPdangerCoinsActionBase
{
    private static Logger logger = Logger.getLogger(BLPrpPdangerCoinsAction.class);
	public BLPrpPdangerCoinsAction(){}
	
	public void convertDto(DBManager dbManager, PrpPdangerCoinsDto prpPdangerCoinsDto,
			String mode) throws Exception
	{
	}
	
	/**
	 * 重点申改根据批单号生成重点标的保单共保信息
	 * @param dbManager DBManager
	 * @param endorseNo String
	 * @param policyNo String
	 * @param isFirstEndorse boolean
	 * @param preEndorseNo String
	 * @param prpPdangerTotDtoList Collection  
	 * @return Collection
	 * @throws Exception
	 */
	public Collection getInfoByEndorseNo(DBManager dbManager, String endorseNo,
			String policyNo, boolean isFirstEndorse, String preEndorseNo, Collection prpPdangerTotDtoList)
			throws Exception {
	  // The "0.00" pattern rounds with DecimalFormat's default HALF_EVEN mode, and parsing the
	  // text back gives a double with at most two decimals. For example, 12345.675 formats to
	  // "12345.68".
	  DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		//创建当前的重点标的共保数据集
		PrpPdangerCoinsDto prpPdangerCoinsDto = null;
		//创建重点标的共保数据集
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;
		
		PrpPdangerTotDto prpPdangerTotDto = null;
		
		//创建重点标的共保信息采集表
		Collection prpCdangerCoinsDtoList = null;

		//创建本批单的共保信息
		Collection prpPdangerCoinsDtoList = new ArrayList();

		//创建前一状态的共保信息
		Collection prePdangerCoinsDtoList = new ArrayList();
		
		Iterator itCoins = null;
        Iterator itTot = null;
		
		// The else-if test below is the negation of this one, so exactly one branch runs. Which
		// branch runs decides the source: policy-level danger rows by policyNo, or the rows saved
		// under preEndorseNo.
		if (isFirstEndorse)//做第一次批改,此时由重点标的共保采集表生成批单的共保信息表
		{
			
			// Single quotes in policyNo are doubled so the value stays inside the quoted literal
			// of the condition.
			prpCdangerCoinsDtoList = new DBPrpCdangerCoins(dbManager)
					.findByConditions(" policyNo ='" + escapeSqlLiteral(policyNo) + "'");
			
			// If the lookup yields null, neither loop runs and the method returns an empty list
			// rather than null.
			if (prpCdangerCoinsDtoList != null) {
				itCoins = prpCdangerCoinsDtoList.iterator();
				while (itCoins.hasNext()) {
					prpCdangerCoinsDto = (PrpCdangerCoinsDto) itCoins.next();

					// 如果做第一次批改,点击"共保明细"按钮时执行.
					prpPdangerCoinsDto = new PrpPdangerCoinsDto();
					// EndorseNo and mainEndorseNo both receive the current endorsement number.
					prpPdangerCoinsDto.setEndorseNo(endorseNo);
					prpPdangerCoinsDto.setDangerNo(prpCdangerCoinsDto
							.getDangerNo());
					prpPdangerCoinsDto.setSerialNo(prpCdangerCoinsDto
							.getSerialNo());
					prpPdangerCoinsDto.setMainEndorseNo(endorseNo);
					prpPdangerCoinsDto.setCoinsCode(prpCdangerCoinsDto
							.getCoinsCode());
					prpPdangerCoinsDto.setCoinsName(prpCdangerCoinsDto
							.getCoinsName());
					prpPdangerCoinsDto.setCoinsType(prpCdangerCoinsDto
							.getCoinsType());
					prpPdangerCoinsDto.setCoinsRate(prpCdangerCoinsDto
							.getCoinsRate());
					prpPdangerCoinsDto.setChiefFlag(prpCdangerCoinsDto
							.getChiefFlag());
					prpPdangerCoinsDto.setProportionFlag(prpCdangerCoinsDto
							.getProportionFlag());
					prpPdangerCoinsDto.setCurrency(prpCdangerCoinsDto
							.getCurrency());
					prpPdangerCoinsDto.setCoinsAmount(prpCdangerCoinsDto
							.getCoinsAmount());
					prpPdangerCoinsDto.setCoinsPremium(prpCdangerCoinsDto
							.getCoinsPremium());
					prpPdangerCoinsDto.setMiddleCostFee(prpCdangerCoinsDto
							.getMiddleCostFee());
					prpPdangerCoinsDto.setFlag(prpCdangerCoinsDto.getFlag());
			        
					// Scans the totals for this row's dangerNo, compared with ==. If no total
					// matches, the change amount and change premium are never set on the new DTO.
					itTot = prpPdangerTotDtoList.iterator();
					while (itTot.hasNext()) {
					  prpPdangerTotDto = (PrpPdangerTotDto) itTot.next();
					  if (prpPdangerTotDto.getDangerNo() == prpPdangerCoinsDto.getDangerNo()) {
					   
					    // Change share = chgAmountEx × coinsRate / 100, rounded to two decimals.
					    // For example, chgAmountEx 20000 with coinsRate 30 gives 20000 × 30 / 100
					    // = 6000.00.
					    prpPdangerCoinsDto.setChgCoinsAmount(Double.parseDouble(
					            idecimalFormat.format(
					            prpPdangerTotDto.getChgAmountEx()*
					            prpPdangerCoinsDto.getCoinsRate()/ 100)));

					    prpPdangerCoinsDto.setChgCoinsPremium(Double.parseDouble(
					    		idecimalFormat.format(
					            prpPdangerTotDto.getChgPremiumEx()*
					            prpPdangerCoinsDto.getCoinsRate()/ 100)));
                        
					    // Only the first matching total is used, even when several totals share
					    // the same dangerNo.
					    break;
					  }
					}

					prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
				}
			}
		} else if (!isFirstEndorse)//不是第一次做批改,同上次信息+生成本次的批改信息
		{
			// The DTOs returned by this lookup are changed in place and put into the result, so
			// the caller receives the previous endorsement's objects carrying the new endorseNo.
			prePdangerCoinsDtoList = new DBPrpPdangerCoins(dbManager)
					.findByConditions(" endorseNo ='" + escapeSqlLiteral(preEndorseNo) + "'");
			
			if (prePdangerCoinsDtoList != null) {
				itCoins = prePdangerCoinsDtoList.iterator();
				while (itCoins.hasNext()) {
					prpPdangerCoinsDto = (PrpPdangerCoinsDto) itCoins.next();

					// 如果是非第一次批改,点击"共保明细"按钮时执行.在上次批改的重点标的共保记录上增加本次批改的信息
					// 先设置批改号,
					prpPdangerCoinsDto.setEndorseNo(endorseNo);
					prpPdangerCoinsDto.setMainEndorseNo(endorseNo);
					// 设置共保金额
					prpPdangerCoinsDto.setCoinsAmount(prpPdangerCoinsDto
							.getChgCoinsAmount()
							+ prpPdangerCoinsDto.getCoinsAmount());
					// 设置共保保费
					prpPdangerCoinsDto.setCoinsPremium(prpPdangerCoinsDto
							.getChgCoinsPremium()
							+ prpPdangerCoinsDto.getCoinsPremium());
					// 设置中介费
					prpPdangerCoinsDto.setMiddleCostFee(prpPdangerCoinsDto
							.getChgMiddleCostFee()
							+ prpPdangerCoinsDto.getMiddleCostFee());
					
				    // Same lookup as the first branch, by dangerNo with ==. When no total matches,
				    // chgCoinsAmount and chgCoinsPremium keep the values already added into the
				    // base amounts above.
				    itTot = prpPdangerTotDtoList.iterator();
				    while (itTot.hasNext()) {
				      prpPdangerTotDto = (PrpPdangerTotDto) itTot.next();
				      if (prpPdangerTotDto.getDangerNo() == prpPdangerCoinsDto.getDangerNo()) {
				       
				        prpPdangerCoinsDto.setChgCoinsAmount(Double.parseDouble(
				                idecimalFormat.format(
				                prpPdangerTotDto.getChgAmountEx()*
				                prpPdangerCoinsDto.getCoinsRate()/ 100)));

				        prpPdangerCoinsDto.setChgCoinsPremium(Double.parseDouble(
				        		idecimalFormat.format(
				                prpPdangerTotDto.getChgPremiumEx()*
				                prpPdangerCoinsDto.getCoinsRate()/ 100)));
	                   break;
				      }
				    }
				    				    
					prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
				}
			}
		}
		return prpPdangerCoinsDtoList;

	}

/**
 * 将重点标的层的各金额乘以100再除以基础比例
 * @param prpPdangerTotDtoList 重点标的层的总保额
 * @param baseRate 基础费率
 * @param coinsFlag 共保标志
 */
public void updateCoinsTot(Collection prpPdangerTotDtoList,double baseRate,String coinsFlag)throws Exception 
{
    // Only coinsFlag "2" changes anything; any other value leaves the list untouched, and a null
    // flag throws on equals. baseRate must be non-zero for the division to give a finite number.
    DecimalFormat idecimalFormat = new DecimalFormat("0.00");

    PrpPdangerTotDto prpPdangerTotDto = null;
    // All eight amount and premium fields, both the plain ones and the Ex ones, are scaled the
    // same way and overwritten in place. For example, amount 30000 with baseRate 30 becomes 30000
    // × 100 / 30 = 100000.00.
    if(coinsFlag.equals("2")) // 共保标志为2时重新计算各层金额
    { 
        for (Iterator iterator = prpPdangerTotDtoList.iterator(); iterator.hasNext(); ) 
        {
           prpPdangerTotDto = (PrpPdangerTotDto) iterator.next();

           // Each result passes through the two-decimal format and parse, so repeated calls
           // compound the scaling and the rounding.
           prpPdangerTotDto.setAmount(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getAmount() * 100 / baseRate)));
           prpPdangerTotDto.setChgAmount(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgAmount() * 100 / baseRate)));
           prpPdangerTotDto.setPremium(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getPremium() * 100 / baseRate)));
           prpPdangerTotDto.setChgPremium(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgPremium() * 100 / baseRate)));

           prpPdangerTotDto.setAmountEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getAmountEx() * 100 / baseRate)));
           prpPdangerTotDto.setChgAmountEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgAmountEx() * 100 / baseRate)));
           prpPdangerTotDto.setPremiumEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getPremiumEx() * 100 / baseRate)));
           prpPdangerTotDto.setChgPremiumEx(Double.parseDouble(idecimalFormat.format(prpPdangerTotDto.getChgPremiumEx() * 100 / baseRate)));
        }
    }
}
	//更新重点标的共保信息///////////////////////////////////////
	public Collection getInfoDangerCoinsByEndorseNo(
			DBManager dbManager,
			String endorseNo, 
			String policyNo,
			String riskCode, 
			boolean isFirstEndorse,
			Collection preDangerCoinsList) 
	throws Exception{
		//创建批单的重点标的共保数据集
		Collection prpPdangerCoinsDtoList = new ArrayList();
	
		PrpPdangerCoinsDto prpPdangerCoinsDto = null;
	
		PrpPdangerCoinsDto prePrpPdangerCoinsDto = null;
	
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;
	
		PrpPmainDto prpPmainDto = null;
	
		int endorseTimes = 0;
	
		double chgAmount = 0;
	
		Iterator iterator = null;
	
		// The main record is read by primary key endorseNo before either branch runs.
		prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
	
		endorseTimes = prpPmainDto.getEndorseTimes();
	
		// The element type of preDangerCoinsList depends on this flag. It must hold
		// PrpCdangerCoinsDto when isFirstEndorse is true and PrpPdangerCoinsDto otherwise, or the
		// casts below throw ClassCastException.
		if (isFirstEndorse)//--------------------------------------------处理第一次批改批改---------------------------------------
		{
			//遍历本批单之前的共保记录
			iterator = preDangerCoinsList.iterator();
	
			while (iterator.hasNext()) {
			prpCdangerCoinsDto = (PrpCdangerCoinsDto) iterator.next();
			// Each output row is a new DTO, so the objects passed in are never modified.
			prpPdangerCoinsDto = new PrpPdangerCoinsDto();
		
			//set值,保额的增减金额为0
			prpPdangerCoinsDto.setEndorseNo(endorseNo);
			prpPdangerCoinsDto.setDangerNo(prpCdangerCoinsDto.getDangerNo());
			prpPdangerCoinsDto.setSerialNo(prpCdangerCoinsDto.getSerialNo());
		
			prpPdangerCoinsDto.setMainEndorseNo(endorseNo);
			prpPdangerCoinsDto.setCoinsCode(prpCdangerCoinsDto.getCoinsCode());
		
			prpPdangerCoinsDto.setCoinsName(prpCdangerCoinsDto.getCoinsName());
			prpPdangerCoinsDto.setCoinsType(prpCdangerCoinsDto.getCoinsType());
		
			prpPdangerCoinsDto.setCoinsRate(prpCdangerCoinsDto.getCoinsRate());
			prpPdangerCoinsDto.setChiefFlag(prpCdangerCoinsDto.getChiefFlag());
		
			prpPdangerCoinsDto.setProportionFlag(prpCdangerCoinsDto.getProportionFlag());
			prpPdangerCoinsDto.setCurrency(prpCdangerCoinsDto.getCurrency());
		
			prpPdangerCoinsDto.setCoinsAmount(prpCdangerCoinsDto.getCoinsAmount());
			prpPdangerCoinsDto.setCoinsPremium(prpCdangerCoinsDto.getCoinsPremium());
		
			// On a first endorsement the change in amount starts at zero; the base amount and
			// premium are copied unchanged from the policy row.
			prpPdangerCoinsDto.setChgCoinsAmount(0);
		
		
			prpPdangerCoinsDto.setMiddleCostFee(prpCdangerCoinsDto.getMiddleCostFee());
		
			prpPdangerCoinsDto.setFlag(prpCdangerCoinsDto.getFlag());
		
	
			prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
	
			}
	
		} 
		else 
		{ //在上一批单的共保记录上累加其增减金额
		
			iterator = preDangerCoinsList.iterator();
		
			while (iterator.hasNext()) {
				// Fresh DTOs are built here too, unlike getInfoByEndorseNo, which reuses the
				// loaded objects.
				prePrpPdangerCoinsDto = (PrpPdangerCoinsDto) iterator.next();
				prpPdangerCoinsDto = new PrpPdangerCoinsDto();
		
				prpPdangerCoinsDto.setEndorseNo(endorseNo);
				prpPdangerCoinsDto.setDangerNo(prePrpPdangerCoinsDto.getDangerNo());
				prpPdangerCoinsDto.setSerialNo(prePrpPdangerCoinsDto.getSerialNo());
		
		
				prpPdangerCoinsDto.setMainEndorseNo(endorseNo);
				prpPdangerCoinsDto.setCoinsCode(prePrpPdangerCoinsDto.getCoinsCode());
		
				prpPdangerCoinsDto.setCoinsName(prePrpPdangerCoinsDto.getCoinsName());
				prpPdangerCoinsDto.setCoinsType(prePrpPdangerCoinsDto.getCoinsType());
		
				prpPdangerCoinsDto.setCoinsRate(prePrpPdangerCoinsDto.getCoinsRate());
				prpPdangerCoinsDto.setChiefFlag(prePrpPdangerCoinsDto.getChiefFlag());
		
				prpPdangerCoinsDto.setProportionFlag(prePrpPdangerCoinsDto.getProportionFlag());
				prpPdangerCoinsDto.setCurrency(prePrpPdangerCoinsDto.getCurrency());
		
				// New base = previous amount + previous change, passed to Str.round with 2 digits;
				// the premium on the next line is built the same way. No change fields are set on
				// the new row.
				prpPdangerCoinsDto.setCoinsAmount(Str.round(prePrpPdangerCoinsDto.getCoinsAmount() + 
						prePrpPdangerCoinsDto.getChgCoinsAmount(), 2));
		
				prpPdangerCoinsDto.setCoinsPremium(Str.round(prePrpPdangerCoinsDto.getCoinsPremium() 
						+ prePrpPdangerCoinsDto.getChgCoinsPremium(), 2));
		
		
				// Middle cost fee is copied as it is, without adding the previous change in fee.
				prpPdangerCoinsDto.setMiddleCostFee(prePrpPdangerCoinsDto.getMiddleCostFee());
		
				prpPdangerCoinsDto.setFlag(prePrpPdangerCoinsDto.getFlag());

				prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
			}

		}
	
		return prpPdangerCoinsDtoList;
	
	}

	 /**
	 * 根据重点标的批单号生成再保共保信息
     * @param dbManager
     * @param endorseNo
     * @param policyNo
     * @param isFirstEndorse
     * @param preEndorseNo
     * @param prpPdangerTotDtoList
     * @param prpPdangerUnitDtoCollection
     * @return
     * @throws Exception
     */
    public Collection getInfoByEndorseNoNew(DBManager dbManager, String endorseNo,
             String policyNo, boolean isFirstEndorse, String preEndorseNo, Collection prpPdangerTotDtoList,Collection prpPdangerUnitDtoCollection)throws Exception
	{
	  // The same two-decimal format-and-parse rounding as in getInfoByEndorseNo.
	  DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		//创建当前的重点标的共保数据集
		PrpPdangerCoinsDto prpPdangerCoinsDto = null;
		
		//创建重点标的共保数据集
		PrpCdangerCoinsDto prpCdangerCoinsDto = null;
		
		PrpPdangerTotDto prpPdangerTotDto = null;
		
		Collection prpCcoinsDtoCollection = null;
		//创建重点标的共保信息采集表
		Collection prpCdangerCoinsDtoList = null;

		//创建本批单的共保信息
		Collection prpPdangerCoinsDtoList = new ArrayList();

		//创建前一状态的共保信息
		Collection prePdangerCoinsDtoList = new ArrayList();
		
		Iterator itCoins = null;
        Iterator itTot = null;
		
		//////////////////////////////////////////////////
		if (isFirstEndorse){
			//第一次做批改是根据保单信息表PrpC判断
			DBPrpCmain dbPrpCmain=new DBPrpCmain(dbManager);
			PrpCmainDto prpCmainDto=dbPrpCmain.findByPrimaryKey(policyNo);
			
			
		  String coinsFlag = prpCmainDto.getCoinsFlag();
			if("1".equals(coinsFlag) || "3".equals(coinsFlag) )//做第一次由重点标的共保采集表生成批单的共保信息表
			{
				// Same build as the first branch of getInfoByEndorseNo: policy-level danger rows,
				// with changes taken from the matching total.
				prpCdangerCoinsDtoList = new DBPrpCdangerCoins(dbManager).findByConditions(" policyNo ='" + escapeSqlLiteral(policyNo) + "'");
				if (prpCdangerCoinsDtoList != null) {
					itCoins = prpCdangerCoinsDtoList.iterator();
					while (itCoins.hasNext()) {
						prpCdangerCoinsDto = (PrpCdangerCoinsDto) itCoins.next();

						// 如果做第一次批改,点击"共保明细"按钮时执行.
						prpPdangerCoinsDto = new PrpPdangerCoinsDto();
						prpPdangerCoinsDto.setEndorseNo(endorseNo);
						prpPdangerCoinsDto.setDangerNo(prpCdangerCoinsDto.getDangerNo());
						prpPdangerCoinsDto.setSerialNo(prpCdangerCoinsDto.getSerialNo());
						prpPdangerCoinsDto.setMainEndorseNo(endorseNo);
						prpPdangerCoinsDto.setCoinsCode(prpCdangerCoinsDto.getCoinsCode());
						prpPdangerCoinsDto.setCoinsName(prpCdangerCoinsDto.getCoinsName());
						prpPdangerCoinsDto.setCoinsType(prpCdangerCoinsDto.getCoinsType());
						prpPdangerCoinsDto.setCoinsRate(prpCdangerCoinsDto.getCoinsRate());
						prpPdangerCoinsDto.setChiefFlag(prpCdangerCoinsDto.getChiefFlag());
						prpPdangerCoinsDto.setProportionFlag(prpCdangerCoinsDto.getProportionFlag());
						prpPdangerCoinsDto.setCurrency(prpCdangerCoinsDto.getCurrency());
						prpPdangerCoinsDto.setCoinsAmount(prpCdangerCoinsDto.getCoinsAmount());
						prpPdangerCoinsDto.setCoinsPremium(prpCdangerCoinsDto.getCoinsPremium());
						prpPdangerCoinsDto.setMiddleCostFee(prpCdangerCoinsDto.getMiddleCostFee());
						prpPdangerCoinsDto.setFlag(prpCdangerCoinsDto.getFlag());
				        itTot = prpPdangerTotDtoList.iterator();
						while (itTot.hasNext()) {
						  prpPdangerTotDto = (PrpPdangerTotDto) itTot.next();
						  if (prpPdangerTotDto.getDangerNo() == prpPdangerCoinsDto.getDangerNo()) {
							prpPdangerCoinsDto.setChgCoinsAmount(Double.parseDouble(
									  idecimalFormat.format(
									  prpPdangerTotDto.getChgAmountEx()*
									  prpPdangerCoinsDto.getCoinsRate()/ 100)));
							prpPdangerCoinsDto.setChgCoinsPremium(Double.parseDouble(
									  idecimalFormat.format(
									  prpPdangerTotDto.getChgPremiumEx()*
									  prpPdangerCoinsDto.getCoinsRate()/ 100)));
							break;
						  }
						}
						prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
					}
				}
			}else if("2".equals(coinsFlag) || "4".equals(coinsFlag)){
				//第一次做批改，则由原保单信息表中分摊类PrpCcoins表中取数据；作成批单的共保信息表；
					//获取PrpCcoins中按标的分摊的共保信息
				    DBPrpPdangerUnit dbPrpPdangerUnit=new DBPrpPdangerUnit(dbManager);
						
				   DBPrpCcoins dbPrpCcoins = new DBPrpCcoins(dbManager);
				   // Share rows are always fetched for the policy. Each danger unit below yields
				   // one output row per share row, so the result size is units × share rows.
				   prpCcoinsDtoCollection = dbPrpCcoins.findByConditions(" policyno='" + escapeSqlLiteral(policyNo) + "'");

				   //计算批单表的金额，首先得到Rate，在计算标的的保额
				   //反算保额和保费
						//将DANGERNO循环
					for(Iterator prpPdangerUnitDtoIterator = prpPdangerUnitDtoCollection.iterator();prpPdangerUnitDtoIterator.hasNext();)
					{
						PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto)prpPdangerUnitDtoIterator.next();
						// The rate of the first share row whose coinsType is "1" is used to scale
						// back to the whole. If there is no such row the rate stays 0, and the
						// divisions below give Infinity or NaN (for a zero numerator) instead of
						// throwing.
						double coinsRate = 0;//从PrpCcoins找到自留比例
						
						double dangerUnitAmount = 0.00;
						double dangerUnitPremium = 0.00;
						
						double dangerUnitChgAmount = 0.00;
						double dangerUnitChgPremium = 0.00;
						
						for(Iterator prpCcoinsDtoIterator = prpCcoinsDtoCollection.iterator();prpCcoinsDtoIterator.hasNext();)
						{
							PrpCcoinsDto prpCcoinsDto = (PrpCcoinsDto)prpCcoinsDtoIterator.next();
							if("1".equals(prpCcoinsDto.getCoinsType()))
							{
								coinsRate = prpCcoinsDto.getCoinsRate();
								break;
							}							
						}
							
						//计算当前标的的保额和保费
						dangerUnitAmount = Str.round((prpPdangerUnitDto.getAmount()/(coinsRate/100)),2);
						dangerUnitPremium = Str.round((prpPdangerUnitDto.getPremium()/(coinsRate/100)),2);
						
						dangerUnitChgAmount = Str.round((prpPdangerUnitDto.getChgAmount()/(coinsRate/100)),2);
						dangerUnitChgPremium = Str.round((prpPdangerUnitDto.getChgPremium()/(coinsRate/100)),2);
						
						for(Iterator prpCcoinsIterator = prpCcoinsDtoCollection.iterator();prpCcoinsIterator.hasNext();)
						{
							PrpCcoinsDto prpCcoinsDto = (PrpCcoinsDto)prpCcoinsIterator.next();
							PrpPdangerCoinsDto secondPrpPdangerCoinsDto=new PrpPdangerCoinsDto();
	
					            secondPrpPdangerCoinsDto.setEndorseNo(endorseNo);
					            // DangerNo comes from the unit and serialNo from the share row,
					            // which gives each output row a distinct pair.
					            secondPrpPdangerCoinsDto.setDangerNo(prpPdangerUnitDto.getDangerNo());
					            secondPrpPdangerCoinsDto.setSerialNo(prpCcoinsDto.getSerialNo());
					            secondPrpPdangerCoinsDto.setMainEndorseNo(endorseNo);
					            secondPrpPdangerCoinsDto.setCoinsCode(prpCcoinsDto.getCoinsCode());
					            secondPrpPdangerCoinsDto.setCoinsName(prpCcoinsDto.getCoinsName());
					            secondPrpPdangerCoinsDto.setCoinsType(prpCcoinsDto.getCoinsType());
					            secondPrpPdangerCoinsDto.setCoinsRate(prpCcoinsDto.getCoinsRate());
					            secondPrpPdangerCoinsDto.setChiefFlag(prpCcoinsDto.getChiefFlag());
					            secondPrpPdangerCoinsDto.setProportionFlag(prpCcoinsDto.getProportionFlag());
					            
					            // Currency is taken from the danger unit, not from the share row.
					            secondPrpPdangerCoinsDto.setCurrency(prpPdangerUnitDto.getCurrency());
					            
					            // The type-"1" row keeps the unit's figures directly, so it avoids
					            // a second rounding. Every other row gets whole × its own rate /
					            // 100; for example, 100000 × 45 / 100 = 45000.
					            if("1".equals(prpCcoinsDto.getCoinsType()))
					            {
						            secondPrpPdangerCoinsDto.setCoinsAmount(Str.round(prpPdangerUnitDto.getAmount(),2));
						            secondPrpPdangerCoinsDto.setChgCoinsAmount(Str.round(prpPdangerUnitDto.getChgAmount(),2));
						            
						            secondPrpPdangerCoinsDto.setCoinsPremium(Str.round(prpPdangerUnitDto.getPremium(),2));
						            secondPrpPdangerCoinsDto.setChgCoinsPremium(Str.round(prpPdangerUnitDto.getChgPremium(),2));							            
					            }							
					            else
					            {
						            secondPrpPdangerCoinsDto.setCoinsAmount(Str.round(dangerUnitAmount*(prpCcoinsDto.getCoinsRate()/100),2));
						            secondPrpPdangerCoinsDto.setChgCoinsAmount(Str.round(dangerUnitChgAmount*(prpCcoinsDto.getCoinsRate()/100),2));
						            
						            secondPrpPdangerCoinsDto.setCoinsPremium(Str.round(dangerUnitPremium*(prpCcoinsDto.getCoinsRate()/100),2));
						            secondPrpPdangerCoinsDto.setChgCoinsPremium(Str.round(dangerUnitChgPremium*(prpCcoinsDto.getCoinsRate()/100),2));							            
					            }
					            // Rows built by spreading always carry zero middle cost fee, zero
					            // fee change, and an empty flag.
					            secondPrpPdangerCoinsDto.setMiddleCostFee(0.0); //中介费为0
					            secondPrpPdangerCoinsDto.setChgMiddleCostFee(0.0); //中介费变化量为0
					            
					            secondPrpPdangerCoinsDto.setFlag("");
					            prpPdangerCoinsDtoList.add(secondPrpPdangerCoinsDto);							
						}
					}

				if(!"".equals(prpCmainDto.getCoinsPremiumType()))
				{
					
				}
			}
		} 
		else 
		{//不是第一次批改,同上次信息+生成本次的批改信息
		////////////////////////////////////////////////////////////////////////////////////////////////////
			//非第一次批改根据批单信息表PrpP判断
			DBPrpPmain dbPrpPmain=new DBPrpPmain(dbManager);
			// For later endorsements the coins flag comes from this endorsement's main record, so
			// it may differ from the policy's flag.
			PrpPmainDto prpPmainDto=dbPrpPmain.findByPrimaryKey(endorseNo);
			
			
		  String coinsFlag = prpPmainDto.getCoinsFlag();
			if("1".equals(coinsFlag) || "3".equals(coinsFlag) )//由上次批单的重点标的共保信息生成本次批单的共保信息
			{
				// The previous endorsement's rows are loaded and changed in place, the same way as
				// the else branch of getInfoByEndorseNo.
				prePdangerCoinsDtoList = new DBPrpPdangerCoins(dbManager)
				.findByConditions(" endorseNo ='" + escapeSqlLiteral(preEndorseNo) + "'");
		
				if (prePdangerCoinsDtoList != null) {
					itCoins = prePdangerCoinsDtoList.iterator();
					while (itCoins.hasNext()) {
					prpPdangerCoinsDto = (PrpPdangerCoinsDto) itCoins.next();
				
					// 如果是非第一次批改,点击"共保明细"按钮时执行.在上次批改的重点标的共保记录上增加本次批改的信息
					// 先设置批改号,
					prpPdangerCoinsDto.setEndorseNo(endorseNo);
					// The fee line below adds chgMiddleCostFee, unlike
					// getInfoDangerCoinsByEndorseNo, which copies the fee unchanged.
					prpPdangerCoinsDto.setMainEndorseNo(endorseNo);
					// 设置共保金额
					prpPdangerCoinsDto.setCoinsAmount(prpPdangerCoinsDto
							.getChgCoinsAmount()
							+ prpPdangerCoinsDto.getCoinsAmount());
					// 设置共保保费
					prpPdangerCoinsDto.setCoinsPremium(prpPdangerCoinsDto
							.getChgCoinsPremium()
							+ prpPdangerCoinsDto.getCoinsPremium());
					// 设置中介费
					prpPdangerCoinsDto.setMiddleCostFee(prpPdangerCoinsDto
							.getChgMiddleCostFee()
							+ prpPdangerCoinsDto.getMiddleCostFee());
				
				    itTot = prpPdangerTotDtoList.iterator();
				    while (itTot.hasNext()) {
				      prpPdangerTotDto = (PrpPdangerTotDto) itTot.next();
				      // The first total with an equal dangerNo (==) supplies this endorsement's
				      // change. Without a match, the old change values stay on the row even though
				      // they were already added into the base above.
				      if (prpPdangerTotDto.getDangerNo() == prpPdangerCoinsDto.getDangerNo()) {
				       
				        prpPdangerCoinsDto.setChgCoinsAmount(Double.parseDouble(
				                idecimalFormat.format(
				                prpPdangerTotDto.getChgAmountEx()*
				                prpPdangerCoinsDto.getCoinsRate()/ 100)));

				        prpPdangerCoinsDto.setChgCoinsPremium(Double.parseDouble(
				        		idecimalFormat.format(
				                prpPdangerTotDto.getChgPremiumEx()*
				                prpPdangerCoinsDto.getCoinsRate()/ 100)));
                       break;
				      }
				    }
				    				    
					prpPdangerCoinsDtoList.add(prpPdangerCoinsDto);
					}
				}
			}else if("2".equals(coinsFlag) || "4".equals(coinsFlag)){
				//由原保单信息表中分摊类PrpCcoins表中取数据；作成批单的共保信息表；
					//获取PrpCcoins中按标的分摊的共保信息
				    DBPrpPdangerUnit dbPrpPdangerUnit=new DBPrpPdangerUnit(dbManager);
						
				   DBPrpCcoins dbPrpCcoins = new DBPrpCcoins(dbManager);
				   // Even on a later endorsement, the share rows are read from the policy-level
				   // PrpCcoins by policyNo, not from endorsement data.
				   prpCcoinsDtoCollection = dbPrpCcoins.findByConditions(" policyno='" + escapeSqlLiteral(policyNo) + "'");

				   //计算批单表的金额，首先得到Rate，在计算标的的保额
				   //反算保额和保费
						//将DANGERNO循环
					for(Iterator prpPdangerUnitDtoIterator = prpPdangerUnitDtoCollection.iterator();prpPdangerUnitDtoIterator.hasNext();)
					{
						// Same back-calculation as the first-endorsement branch: find the type-"1"
						// rate, scale the unit to the whole, then split the whole by each share
						// row's rate.
						PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto)prpPdangerUnitDtoIterator.next();
						double coinsRate = 0;//从PrpCcoins找到自留比例
						
						double dangerUnitAmount = 0.00;
						double dangerUnitPremium = 0.00;
						
						double dangerUnitChgAmount = 0.00;
						double dangerUnitChgPremium = 0.00;
						
						for(Iterator prpCcoinsDtoIterator = prpCcoinsDtoCollection.iterator();prpCcoinsDtoIterator.hasNext();)
						{
							PrpCcoinsDto prpCcoinsDto = (PrpCcoinsDto)prpCcoinsDtoIterator.next();
							if("1".equals(prpCcoinsDto.getCoinsType()))
							{
								coinsRate = prpCcoinsDto.getCoinsRate();
								break;
							}							
						}
							
						//计算当前标的的保额和保费
						dangerUnitAmount = Str.round((prpPdangerUnitDto.getAmount()/(coinsRate/100)),2);
						dangerUnitPremium = Str.round((prpPdangerUnitDto.getPremium()/(coinsRate/100)),2);
						
						dangerUnitChgAmount = Str.round((prpPdangerUnitDto.getChgAmount()/(coinsRate/100)),2);
						dangerUnitChgPremium = Str.round((prpPdangerUnitDto.getChgPremium()/(coinsRate/100)),2);
						
						for(Iterator prpCcoinsIterator = prpCcoinsDtoCollection.iterator();prpCcoinsIterator.hasNext();)
						{
							PrpCcoinsDto prpCcoinsDto = (PrpCcoinsDto)prpCcoinsIterator.next();
							PrpPdangerCoinsDto secondPrpPdangerCoinsDto=new PrpPdangerCoinsDto();
	
					            secondPrpPdangerCoinsDto.setEndorseNo(endorseNo);
					            secondPrpPdangerCoinsDto.setDangerNo(prpPdangerUnitDto.getDangerNo());
					            secondPrpPdangerCoinsDto.setSerialNo(prpCcoinsDto.getSerialNo());
					            secondPrpPdangerCoinsDto.setMainEndorseNo(endorseNo);
					            secondPrpPdangerCoinsDto.setCoinsCode(prpCcoinsDto.getCoinsCode());
					            secondPrpPdangerCoinsDto.setCoinsName(prpCcoinsDto.getCoinsName());
					            secondPrpPdangerCoinsDto.setCoinsType(prpCcoinsDto.getCoinsType());
					            secondPrpPdangerCoinsDto.setCoinsRate(prpCcoinsDto.getCoinsRate());
					            secondPrpPdangerCoinsDto.setChiefFlag(prpCcoinsDto.getChiefFlag());
					            secondPrpPdangerCoinsDto.setProportionFlag(prpCcoinsDto.getProportionFlag());
					            
					            secondPrpPdangerCoinsDto.setCurrency(prpPdangerUnitDto.getCurrency());
					            
					            // The type-"1" row copies the unit figures; every other row takes
					            // whole × rate / 100.
					            if("1".equals(prpCcoinsDto.getCoinsType()))
					            {
						            secondPrpPdangerCoinsDto.setCoinsAmount(Str.round(prpPdangerUnitDto.getAmount(),2));
						            secondPrpPdangerCoinsDto.setChgCoinsAmount(Str.round(prpPdangerUnitDto.getChgAmount(),2));
						            
						            secondPrpPdangerCoinsDto.setCoinsPremium(Str.round(prpPdangerUnitDto.getPremium(),2));
						            secondPrpPdangerCoinsDto.setChgCoinsPremium(Str.round(prpPdangerUnitDto.getChgPremium(),2));							            
					            }							
					            else
					            {
						            secondPrpPdangerCoinsDto.setCoinsAmount(Str.round(dangerUnitAmount*(prpCcoinsDto.getCoinsRate()/100),2));
						            secondPrpPdangerCoinsDto.setChgCoinsAmount(Str.round(dangerUnitChgAmount*(prpCcoinsDto.getCoinsRate()/100),2));
						            
						            secondPrpPdangerCoinsDto.setCoinsPremium(Str.round(dangerUnitPremium*(prpCcoinsDto.getCoinsRate()/100),2));
						            secondPrpPdangerCoinsDto.setChgCoinsPremium(Str.round(dangerUnitChgPremium*(prpCcoinsDto.getCoinsRate()/100),2));							            
					            }
					            secondPrpPdangerCoinsDto.setMiddleCostFee(0.0); //中介费为0
					            secondPrpPdangerCoinsDto.setChgMiddleCostFee(0.0); //中介费变化量为0
					            
					            secondPrpPdangerCoinsDto.setFlag("");
					            prpPdangerCoinsDtoList.add(secondPrpPdangerCoinsDto);							
						}
					}

				if(!"".equals(prpPmainDto.getCoinsPremiumType()))
				{
					
				}
			}
		}
		
		return prpPdangerCoinsDtoList;
	}
   
   /**
    * 根据再保CCOINS表，生成一条PPCOINS记录。
    * @param endorseNo
    * @param prpCcoinsDto
    * @return
    */
	public PrpPcoinsDto copyCcoinsToP(String endorseNo , PrpCcoinsDto prpCcoinsDto) throws Exception{
		// Copies only the identity and share fields listed below, with endorseNo supplied by the
		// caller. No amount or premium fields are set on the new DTO.
		PrpPcoinsDto prpPcoinsDto = new PrpPcoinsDto();
		prpPcoinsDto.setEndorseNo(endorseNo);
		prpPcoinsDto.setPolicyNo(prpCcoinsDto.getPolicyNo());
		prpPcoinsDto.setSerialNo(prpCcoinsDto.getSerialNo());
		prpPcoinsDto.setMainPolicyNo(prpCcoinsDto.getMainPolicyNo());
		prpPcoinsDto.setCoinsCode(prpCcoinsDto.getCoinsCode());
		prpPcoinsDto.setCoinsName(prpCcoinsDto.getCoinsName());
		prpPcoinsDto.setCoinsType(prpCcoinsDto.getCoinsType());
		prpPcoinsDto.setChiefFlag(prpCcoinsDto.getChiefFlag());
		prpPcoinsDto.setCoinsRate(prpCcoinsDto.getCoinsRate());
		prpPcoinsDto.setProportionFlag(prpCcoinsDto.getProportionFlag());
		prpPcoinsDto.setFlag(prpCcoinsDto.getFlag());
		return prpPcoinsDto;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * @param value
	 * @return
	 */
	private static String escapeSqlLiteral(String value) {
		// A null value stays null. Concatenated into a condition, it becomes the text null inside
		// the quotes, so the query matches the literal string rather than a SQL NULL.
		if (value == null) {
			return null;
		}
		// A quote is not a regex metacharacter and "''" holds no $ or backslash, so each ' becomes
		// ''. For example, a'b becomes a''b, which the database reads back as a'b.
		return value.replaceAll("'", "''");
	}
	
}
