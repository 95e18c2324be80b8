package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhxPayRateInfoAction;
import com.sylarix.reins.out.dto.domain.FhxPayRateInfoDto;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXTreatyAllShareFacade {
	
	/**
  	 * 临时用的生成该FhX险种中绝对超赔点和相应绝对超赔点以上的赔款情况
  	 * 主要用于再保再算的时候
  	 * @param treatyNo
  	 * @param startDate
  	 * @param nowDate
  	 * @param realEndDate
  	 * @param startPaidPoint
  	 * @param payRateInfoListTemp
  	 * @throws Exception
  	 */
  	public Collection genFhxPayRateInfoBak(String treatyNo,String startDate,String nowDate,String realEndDate,double startPaidPoint,Collection payRateInfoListTemp)throws Exception {
		try {
			BLFhxPayRateInfoFacade blFhxPayRateInfoFacade = new BLFhxPayRateInfoFacade(); 
			FhxPayRateInfoDto fhxPayRateInfoDto = null;
			BLFhxPayRateInfoAction blFhxPayRateInfoAction = new BLFhxPayRateInfoAction();
			DecimalFormat df=new DecimalFormat("0.000000");
			DecimalFormat df1=new DecimalFormat("0.00");
			try{
				double sliPaidRate = 0.0d; //分摊超赔赔率
				double validPaidSum = 0.0d; //有效超赔赔款
				Collection pltCol = new ArrayList();
				Collection fhxPayRateInfoToENDCol = new ArrayList();
				// 单引号转义，防止条件语句被注入
				blFhxPayRateInfoFacade.getCount(" treatyno ='"+(treatyNo == null ? null : treatyNo.replace("'", "''"))+"'");

				for (Iterator iterator = payRateInfoListTemp.iterator(); iterator.hasNext();) {
					
						fhxPayRateInfoDto = (FhxPayRateInfoDto) iterator.next();

							// Paid rate in percent, kept to six decimals.
							fhxPayRateInfoDto.setPaidRate(Double.parseDouble(df.format(fhxPayRateInfoDto.getSumPaid() / fhxPayRateInfoDto.getSumPremium()*100)));
							fhxPayRateInfoDto.setExcessLoss(startPaidPoint);
							// A rate equal to the point counts as not exceeding it and gets zero
							// valid paid.
							if(fhxPayRateInfoDto.getPaidRate() - startPaidPoint > 0)
							{
								// Only the part of the rate above the point counts: premium 1000,
								// rate 85, point 70 gives 1000*15/100 = 150.00.
								fhxPayRateInfoDto.setSumValidPaid(Double.parseDouble(df1.format(fhxPayRateInfoDto.getSumPremium() * (fhxPayRateInfoDto.getPaidRate()-startPaidPoint)/100)));
								pltCol.add(fhxPayRateInfoDto);
							}
							else
							{
								fhxPayRateInfoDto.setSumValidPaid(0.0);
								fhxPayRateInfoToENDCol.add(fhxPayRateInfoDto);
							}
							
							validPaidSum += Double.parseDouble(df1.format(fhxPayRateInfoDto.getSumValidPaid()));
						
				}

				int pltColSize = pltCol.size();
				int n =0;
				for (Iterator it = pltCol.iterator(); it.hasNext();) {
					fhxPayRateInfoDto = (FhxPayRateInfoDto) it.next();
					// The last entry takes 100 minus the rounded shares before it, so the shares
					// total exactly 100 despite rounding; three equal entries get 33.333333,
					// 33.333333 and 33.333334.
					if (n == pltColSize - 1) {
						fhxPayRateInfoDto.setSumValidPaidRate(Double.parseDouble(df.format(100-sliPaidRate)));  // 最后一个
					}else {
						fhxPayRateInfoDto.setSumValidPaidRate(Double.parseDouble(df.format(fhxPayRateInfoDto.getSumValidPaid() / validPaidSum*100))); // 当前序号有效超赔赔率 =当前分出再保险自负责任赔款/有效超赔赔款*100
						sliPaidRate += Double.parseDouble(df.format(fhxPayRateInfoDto.getSumValidPaidRate()));
					}
					n = n + 1;
				}

				// The input DTOs are updated in place and the same collection is returned.
				return payRateInfoListTemp;
		} catch(Exception e) {
			throw e;
		}
		}catch (Throwable e) {
			throw e;
		}
  	}
}
