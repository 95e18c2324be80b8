/*
 * Builds the reinsurance trial view for one business number and type. It runs a command to fetch
 * the danger units, then runs the trial command for each unit's danger number. Each unit's rows
 * are wrapped in a ReinsTrialDangerInfoDto and added to one list, which the request holds as
 * "ReinsTrialInfo". It then totals amount, premium and share rate into a summary DTO and stores it
 * as "prpTreinstrialSumDto".
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.undwrt.dto.custom.CommonDangerUnitSerialNoDto;
import com.sylarix.undwrt.dto.custom.PrpTreinstrialViewInfoDto;
import com.sylarix.undwrt.dto.custom.ReinsTrialDangerInfoDto;
import com.sylarix.undwrt.ui.model.ReinGetDangerUnitSerialNoCommand;
import com.sylarix.undwrt.ui.model.ReinsGetReinsTrialCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 查看分保清单
 */
public class ReinsTrialInfoViewHelper {
	public void reinsTrialInfoToRequest(String businessNo,String businessType,
			HttpServletRequest req) throws Exception {
		// 获得交换对象
		double treatyShareRate = 0.0;
		double treatyAmount = 0.0;
		double treatyPremium = 0.0;
		double treatyComm = 0.0;
		double agreementShareRate = 0.0;
		double agreementAmount = 0.0;
		double agreementPremium = 0.0;
		double agreementComm = 0.0;
		double facAmount = 0.0;
		double facPremium = 0.0;
		double facShareRate = 0.0;
		double facComm = 0.0;
		double sumAmount = 0.0;
		double sumPremium = 0.0;
		double sumShareRate = 0.0;
		int count = 0;
		String dangerNo = "";
		
		Collection eachDangerResultList = new ArrayList();
		
		//存放每个险别的dto
		ReinsTrialDangerInfoDto reinsTrialDangerInfoDto = null;
		
		//从上一节点获取
		ReinGetDangerUnitSerialNoCommand reinGetDangerUnitSerialNoCommand = new ReinGetDangerUnitSerialNoCommand(businessNo, businessType);
		 
		//为上一节点传来的参数
		Collection dangerUnitSerialNoInfo = null;
		
		dangerUnitSerialNoInfo = (Collection)reinGetDangerUnitSerialNoCommand.execute();
		Iterator iterator = null;
		PrpTreinstrialViewInfoDto prpTreinstrialViewInfoDto = null;
		ReinsTrialDangerInfoDto reinsTrialDangerInfoDto1 = null;
        Collection result = new ArrayList();
        iterator =  dangerUnitSerialNoInfo.iterator();
        while(iterator.hasNext()){
            /*****************************获取险别相关数据与分险别响应数据操作*****
                 * 1. 获取险别数据集合(包括险别编号，总金额，已分保金额，可分配总金额)
                 * 2. 通过每个险别的编号取得其相关的再保险信息集合
                 ***********************************************************************/
            CommonDangerUnitSerialNoDto commonDangerUnitSerialNoDto = (CommonDangerUnitSerialNoDto)iterator.next();

            dangerNo = commonDangerUnitSerialNoDto.getDangerNo();
            // Each unit gets its own trial query, run with the same business number and type.
            Collection reinsTrialInfo = (Collection)new ReinsGetReinsTrialCommand(businessNo, dangerNo,businessType).execute();

            reinsTrialDangerInfoDto = new ReinsTrialDangerInfoDto();
            // The danger number arrives as text and must parse as an int; otherwise parseInt
            // throws NumberFormatException and no summary is stored.
            reinsTrialDangerInfoDto.setDangerNo(Integer.parseInt(dangerNo));
            reinsTrialDangerInfoDto.setCollection(reinsTrialInfo);

            result.add(reinsTrialDangerInfoDto);

            // The same list is stored again on every pass, so after the loop the attribute holds
            // all units. With no units it is never set.
            req.setAttribute("ReinsTrialInfo", (Object)result);

        }		
		
		// Totals cover only the last danger unit's rows; with no units they stay zero.
		// Share rates are added up as they are, not weighted.
		if (reinsTrialDangerInfoDto != null) {
			iterator = reinsTrialDangerInfoDto.getCollection().iterator();
			while (iterator.hasNext()){
				prpTreinstrialViewInfoDto = (PrpTreinstrialViewInfoDto)iterator.next();
				sumAmount += prpTreinstrialViewInfoDto.getAmount();
				sumPremium += prpTreinstrialViewInfoDto.getPremium();
				sumShareRate +=prpTreinstrialViewInfoDto.getShareRate();
			}
		}
		// The summary DTO carries only the three totals, and its other fields stay at their
		// defaults.
		prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();
		prpTreinstrialViewInfoDto.setAmount(sumAmount);
		prpTreinstrialViewInfoDto.setPremium(sumPremium);
		prpTreinstrialViewInfoDto.setShareRate(sumShareRate);
		// 交换
		
		req.setAttribute("prpTreinstrialSumDto", prpTreinstrialViewInfoDto);
	}

}
