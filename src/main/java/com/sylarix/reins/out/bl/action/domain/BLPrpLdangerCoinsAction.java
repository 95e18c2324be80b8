/*
 * Splits a danger unit's claim amounts among its co-insurers. Both getLdangerCoins overloads build
 * one PrpLdangerCoinsDto per PrpCdangerCoinsDto, copying the unit's certificate, danger number and
 * currency and the co-insurer's code, name, type, rate and chief flag. Loss and outstanding
 * amounts are shared out according to the unit's coinsFlag: "1" or "3" divide coinsRate by 100,
 * while "2" divides it by the base rate from BLPrpCdangerCoinsAction.getBaseRate. The
 * four-argument overload also fills paid and fee amounts from PrpLcfeecoinsDto rows.
 * updateCoinsAmount then adds the per-co-insurer rows back into the unit's totals.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.dto.domain.PrpLcfeecoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 危险单位共保赔付金额  PrpLdangerCoins
 */
public class BLPrpLdangerCoinsAction extends BLPrpLdangerCoinsActionBase 
{
	private static Logger logger = Logger.getLogger(BLPrpLdangerCoinsAction.class);

	/**
	 * Paid and fee amounts are set to 0 here. Only loss and outstanding are shared out, from the
	 * unit's own totals.
	 */
	public Collection getLdangerCoins(PrpLdangerUnitDto ldangerUnitDto,Collection cdangerCoins) throws Exception
	{
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");//设定保留小数的位数.
		Collection ldangerCoinsColl = new ArrayList();
		PrpLdangerCoinsDto ldangerCoins = null;
		double dbaseRate=0.0000d;
		// A coinsFlag of "0" returns an empty list before any base rate is computed; a null
		// coinsFlag throws NullPointerException.
		if(ldangerUnitDto.getCoinsFlag().equals("0")) return ldangerCoinsColl;
		
		BLPrpCdangerCoinsAction cdangersAction = new BLPrpCdangerCoinsAction();
		// The base rate is computed even when cdangerCoins is null or empty; it is only used by
		// the flag "2" branch.
		dbaseRate = cdangersAction.getBaseRate(cdangerCoins);
		if(cdangerCoins != null && cdangerCoins.size()>0){
			Iterator coinsIt = cdangerCoins.iterator();			
			while(coinsIt.hasNext()){
				PrpCdangerCoinsDto cdangerCoinsVal = (PrpCdangerCoinsDto)coinsIt.next();
				ldangerCoins = new PrpLdangerCoinsDto();
				
				ldangerCoins.setCertiNo(ldangerUnitDto.getCertiNo());
				ldangerCoins.setDangerNo(ldangerUnitDto.getDangerNo());
				ldangerCoins.setSerialNo(cdangerCoinsVal.getSerialNo());
				// The main certificate number is filled with the same certiNo as the row's own
				// certificate number.
				ldangerCoins.setMainCertiNo(ldangerUnitDto.getCertiNo());				
				ldangerCoins.setCoinsCode(cdangerCoinsVal.getCoinsCode());
				ldangerCoins.setCoinsName(cdangerCoinsVal.getCoinsName());
				ldangerCoins.setCoinsType(cdangerCoinsVal.getCoinsType());
				ldangerCoins.setCoinsRate(cdangerCoinsVal.getCoinsRate());
				ldangerCoins.setChiefFlag(cdangerCoinsVal.getChiefFlag());
				ldangerCoins.setCurrency(ldangerUnitDto.getCurrency());
				ldangerCoins.setFlag("");
				
				ldangerCoins.setCoinsSumPaid(0);
				ldangerCoins.setCoinsSumFee(0);
				
				// Flags "1" and "3" take coinsRate as a percentage. For example, sumLoss 10000
				// with coinsRate 30 gives 10000*30/100 = 3000.00. Each result is rounded to two
				// decimals by formatting with "0.00" and parsing it back to a double.
				if(ldangerUnitDto.getCoinsFlag().equals("1") || ldangerUnitDto.getCoinsFlag().equals("3")){
					//出单公司修改了各承担比例，各自赔款按比例各自承担
					ldangerCoins.setCoinsSumLoss(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumLoss()*ldangerCoins.getCoinsRate()/100)));
					ldangerCoins.setCoinsSumNoPaid(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumNoPaid()*ldangerCoins.getCoinsRate()/100)));
				}else if(ldangerUnitDto.getCoinsFlag().equals("2")){
					//出单公司修改了管理费，按比例重新分配赔款
					ldangerCoins.setCoinsSumLoss(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumLoss()*ldangerCoins.getCoinsRate()/dbaseRate)));	
					// Flag "2" divides by the base rate instead of 100. For example, sumNoPaid
					// 10000, coinsRate 30 and base rate 60 give 5000.00. For any flag other than
					// "1", "2" or "3", loss and outstanding are left unset.
					ldangerCoins.setCoinsSumNoPaid(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumNoPaid()*ldangerCoins.getCoinsRate()/dbaseRate)));
				}
				
				ldangerCoinsColl.add(ldangerCoins);				
			}			
		}
		return ldangerCoinsColl;
	}
	
	/**
	 * Same split as the two-collection overload, but paid and fee amounts come from coinsFee rows
	 * rather than being zeroed. Each amount is multiplied by dForeignRate.
	 */
	public Collection getLdangerCoins(PrpLdangerUnitDto ldangerUnitDto,Collection coinsFee, Collection cdangerCoins,double dForeignRate) throws Exception
	{
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");//设定保留小数的位数.
		Collection ldangerCoinsColl = new ArrayList();
		PrpLdangerCoinsDto ldangerCoins = null;
		double dbaseRate=0.0000d;
		if(ldangerUnitDto.getCoinsFlag().equals("0")) return ldangerCoinsColl;
		
		BLPrpCdangerCoinsAction cdangersAction = new BLPrpCdangerCoinsAction();
		dbaseRate = cdangersAction.getBaseRate(cdangerCoins);
		if(cdangerCoins != null && cdangerCoins.size()>0){
			Iterator coinsIt = cdangerCoins.iterator();			
			while(coinsIt.hasNext()){
				PrpCdangerCoinsDto cdangerCoinsVal = (PrpCdangerCoinsDto)coinsIt.next();
				ldangerCoins = new PrpLdangerCoinsDto();
				
				ldangerCoins.setCertiNo(ldangerUnitDto.getCertiNo());
				ldangerCoins.setDangerNo(ldangerUnitDto.getDangerNo());
				ldangerCoins.setSerialNo(cdangerCoinsVal.getSerialNo());
				ldangerCoins.setMainCertiNo(ldangerUnitDto.getCertiNo());				
				ldangerCoins.setCoinsCode(cdangerCoinsVal.getCoinsCode());
				ldangerCoins.setCoinsName(cdangerCoinsVal.getCoinsName());
				ldangerCoins.setCoinsType(cdangerCoinsVal.getCoinsType());
				ldangerCoins.setCoinsRate(cdangerCoinsVal.getCoinsRate());
				ldangerCoins.setChiefFlag(cdangerCoinsVal.getChiefFlag());
				ldangerCoins.setCurrency(ldangerUnitDto.getCurrency());
				ldangerCoins.setFlag("");
				// For each co-insurer, every fee row is scanned and matched on coinsCode. If
				// several rows match with the same lossFeeType, the last one wins. With no match,
				// paid and fee are never set on the new DTO.
				if (coinsFee!=null && coinsFee.size()>0){
					Iterator coinsFeeItr = coinsFee.iterator();
					while (coinsFeeItr.hasNext()){
						PrpLcfeecoinsDto prpLcfeecoinsDto = (PrpLcfeecoinsDto)coinsFeeItr.next();
						if (prpLcfeecoinsDto.getCoinsCode().equals(ldangerCoins.getCoinsCode())){
							if (prpLcfeecoinsDto.getLossFeeType().equals("0")){
								// LossFeeType "0" is a paid amount. For example, coinsSumpaid 500
								// with dForeignRate 7.2 gives 3600.00 after rounding to two
								// decimals.
								ldangerCoins.setCoinsSumPaid(Double.parseDouble(idecimalFormat.format(prpLcfeecoinsDto.getCoinsSumpaid()*dForeignRate)));
							}else if (prpLcfeecoinsDto.getLossFeeType().equals("1")){
								// LossFeeType "1" fills the fee amount, converted and rounded the
								// same way; rows with other types are ignored.
								ldangerCoins.setCoinsSumFee(Double.parseDouble(idecimalFormat.format(prpLcfeecoinsDto.getCoinsSumpaid()*dForeignRate)));
							}
						}						
					}					
				}
								
				// The same rate rules as the first overload: "1" or "3" divide coinsRate by 100.
				if(ldangerUnitDto.getCoinsFlag().equals("1") || ldangerUnitDto.getCoinsFlag().equals("3")){
					//出单公司修改了各承担比例，各自赔款按比例各自承担
					ldangerCoins.setCoinsSumLoss(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumLoss()*ldangerCoins.getCoinsRate()/100)));
					ldangerCoins.setCoinsSumNoPaid(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumNoPaid()*ldangerCoins.getCoinsRate()/100)));
				}else if(ldangerUnitDto.getCoinsFlag().equals("2")){
					//出单公司修改了管理费，按比例重新分配赔款
					ldangerCoins.setCoinsSumLoss(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumLoss()*ldangerCoins.getCoinsRate()/dbaseRate)));	
					// Flag "2" uses the base rate from getBaseRate as the divisor for both loss
					// and outstanding amounts.
					ldangerCoins.setCoinsSumNoPaid(Double.parseDouble(idecimalFormat.format(ldangerUnitDto.getSumNoPaid()*ldangerCoins.getCoinsRate()/dbaseRate)));
				}
				
				ldangerCoinsColl.add(ldangerCoins);				
			}			
		}
		return ldangerCoinsColl;
	}
	
	/**
	 * Rebuilds the unit's four totals as sums over the per-co-insurer rows. For example, rows with
	 * losses 3000 and 7000 set sumLoss to 10000. The same DTO is changed and returned.
	 */
	public PrpLdangerUnitDto updateCoinsAmount(PrpLdangerUnitDto ldangerUnitDto,Collection ldangerCoins)  throws Exception
	{
		double sumLoss=0.0d,sumPaid=0.0d,sumNoPaid=0.0d,sumFee=0.0d;

		// Units with coinsFlag "0" keep their existing totals untouched.
		if(ldangerUnitDto.getCoinsFlag().equals("0")) return ldangerUnitDto;
		
		// A null or empty collection skips the loop, so all four totals below become 0.
		if(ldangerCoins != null && ldangerCoins.size()>0){
			Iterator coinsIt = ldangerCoins.iterator();			
			while(coinsIt.hasNext()){
				PrpLdangerCoinsDto ldangerCoinsVal = (PrpLdangerCoinsDto)coinsIt.next();
				sumLoss += ldangerCoinsVal.getCoinsSumLoss();
				sumPaid += ldangerCoinsVal.getCoinsSumPaid();
				sumNoPaid += ldangerCoinsVal.getCoinsSumNoPaid();
				sumFee +=ldangerCoinsVal.getCoinsSumFee();
			}			
		}
		
		// All four totals are overwritten, even with zero, so the caller must pass the full set of
		// co-insurer rows.
		ldangerUnitDto.setSumLoss(sumLoss);
		ldangerUnitDto.setSumPaid(sumPaid);
		ldangerUnitDto.setSumNoPaid(sumNoPaid);
		ldangerUnitDto.setSumFee(sumFee);
		
		return ldangerUnitDto;
	}

	public void convertDto(DBManager dbManager,PrpLdangerCoinsDto prpLdangerCoinsDto,String kind) throws Exception{

	}

}
