package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.sysframework.reference.DBManager;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Both methods build settlement figures by adding to and updating collections the caller passes
 * in. They return nothing.
 */
public class BLAccFloatCommAction
{
	/**
	 * Folds premiums, paid losses, outstanding losses, cash-loss balances and float commissions
	 * into comInfoList. Each entry there is keyed by comCode, businessFlag, belongType, currency
	 * and businessType1. comInfoList, sumPremiumList and sumPayList are changed in place, and key
	 * fields must be non-null because equals is called on them.
	 */
	public void iCrtOTtyBCalComInfo(Collection comInfoList, Collection accPremiumDtoList,Collection accPayValueDtoList, Collection cashLossList,
		                            Collection accOsDtoList,Collection sumPremiumList, Collection sumPayList,Collection accFloatCommisionDtoList, DBManager dbManager) throws Exception
	{
		AccPremiumDto    accPremiumDto		 = new AccPremiumDto();    //对于某一个分张责任，某公司的某保费币种的佣金
		AccPayValueDto   sumPremiumDto		 = new AccPayValueDto();   //对于某一个分张责任，某个币种属于某个facofac/facofatty的保费总量
		ComInforDto	     comInfoDto		     = new ComInforDto();      //计算佣金需要的某个公司的基本信息和保费，赔款和佣金情况
		AccPayValueDto	 payValueDto		 = new AccPayValueDto();   //每个公司的赔款情况,赔付币种GC
		AccPayValueDto	 payDto			     = new AccPayValueDto();   //每个公司的赔款情况,赔付币种GC总计
		AccRepayDto		 osLossDto		     = new AccRepayDto();      //每个公司的未决赔款情况
		FzAccDto		 cashLossDto		 = new FzAccDto();	       //每个公司的准备金情况
		Iterator		 itcominfo;
		Iterator		 itsumpremium;
		DecimalFormat	 idecimalFormat		 = new DecimalFormat("0.00");
		DecimalFormat	 idecimalFormatTen	 = new DecimalFormat("0.0000000000");
		boolean			 find = false;
		itcominfo = comInfoList.iterator();
		itsumpremium = sumPremiumList.iterator();
		//个公司保费的增加保费,并且统计所有公司的保费总数
		if(accPremiumDtoList.size()!=0)
		{
			Iterator	it = accPremiumDtoList.iterator();
	    	while (it.hasNext())
	     	{
	    		accPremiumDto = (AccPremiumDto)it.next();
	    		// Zero premiums are skipped, so they neither create entries nor change totals.
	    		if(accPremiumDto.getPremium()!=0)
	    		{
			    	//增加到公司情况里去
		    		itcominfo = comInfoList.iterator();					
		    		while (itcominfo.hasNext())
		    		{
		    			find = false;
		    			comInfoDto = (ComInforDto)itcominfo.next();
		    			if (comInfoDto.getComCode().equals(accPremiumDto.getPayCode()) && 
		    				comInfoDto.getBelongType().equals(accPremiumDto.getBelongType()) && 
		    				comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag()) &&
		    				comInfoDto.getCurrency().equals(accPremiumDto.getCurrency()) && 
		    				comInfoDto.getBusinessType1().equals(accPremiumDto.getBusinesstype1()))
		    			{
	    					find = true;
	    					//有该公司，该币种，该业务类型1的记录，累加保费
	    					comInfoDto.setPremium(comInfoDto.getPremium() + 
    						Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
		    				break;
		    			}
		    		}
		    		if (!find)
		    		{
		    			//没有该款目，新增一条记录
				    	comInfoDto = new ComInforDto();
				    	comInfoDto.setComCode(accPremiumDto.getPayCode());
		    			// Every new entry costs one database lookup for the company name.
		    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accPremiumDto.getPayCode()));
		    			comInfoDto.setComType(accPremiumDto.getCoinsType());
		    			comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
				    	comInfoDto.setBelongType(accPremiumDto.getBelongType());
				    	comInfoDto.setCurrency(accPremiumDto.getCurrency());
				    	comInfoDto.setBusinessType1(accPremiumDto.getBusinesstype1());
				    	comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
			    		// The add comes after the scan of comInfoList has ended. Adding inside the
			    		// while loop would break the live iterator, which throws
			    		// ConcurrentModificationException on ArrayList-like collections.
			    		comInfoList.add(comInfoDto);	
		    		}
			    	//处理总计情况
			    	find = false;
			    	itsumpremium = sumPremiumList.iterator();					
		    		while (itsumpremium.hasNext())
		    		{
			    		sumPremiumDto = (AccPayValueDto)itsumpremium.next();
			    		// Totals are keyed without company or businessFlag, so they sum all
			    		// companies. The businessFlag stored is the one from the first premium
			    		// that created the entry.
			    		if (sumPremiumDto.getBelongType().equals(accPremiumDto.getBelongType()) && 
			    			sumPremiumDto.getCurrency().equals(accPremiumDto.getCurrency()) && 
			    			sumPremiumDto.getBusinesstype1().equals(accPremiumDto.getBusinesstype1()))
		    			{
		    				find = true;
		    				//有该币种，该业务类型1的记录，累加保费
		    				sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() + 
		    					Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
		    				break;
		    			}
		    		}
		    		if (!find)
		    		{
		    			//没有该款目，新增一条记录
						sumPremiumDto = new AccPayValueDto();
						sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
						sumPremiumDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
						sumPremiumDto.setBusinesstype1(accPremiumDto.getBusinesstype1());
						sumPremiumDto.setPayValue(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
			    		sumPremiumList.add(sumPremiumDto);		    			
		    		}
	    		}
	     	}
		}
		//按公司计算保费Rate
		itcominfo = comInfoList.iterator();					
		// Rates are worked out only after every premium has been summed, so each rate sees the
		// final totals. Entries added later by the loss, outstanding, cash-loss and commission
		// steps never get a rate.
		while (itcominfo.hasNext())
		{
			comInfoDto = (ComInforDto)itcominfo.next();	
	    	itsumpremium = sumPremiumList.iterator();					
    		while (itsumpremium.hasNext())
    		{
	    		sumPremiumDto = (AccPayValueDto)itsumpremium.next();
    			if (comInfoDto.getBelongType().equals(sumPremiumDto.getBelongType()) && 
    				comInfoDto.getCurrency().equals(sumPremiumDto.getCurrency()) && 
    				comInfoDto.getBusinessType1().equals(sumPremiumDto.getBusinesstype1()))
    			{
    				//有该币种，该业务类型1的记录，计算保费比率
    				comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremium()/
    					sumPremiumDto.getPayValue())));
    				break;
    			} 				
    		}
		}
    		
            //系统处理发生的赔款：赔付币种保单币种，加到相应币种的公司款目上，并且加到总计里
            if (accPayValueDtoList.size() != 0)
            {
                Iterator	itpayvalue = accPayValueDtoList.iterator();
                while (itpayvalue.hasNext())
                {
			    	payValueDto = (AccPayValueDto)itpayvalue.next();
			    	if(payValueDto.getPayValue()!=0)
			    	{
				    	//增加到公司情况里去
			    		itcominfo = comInfoList.iterator();					
			    		while (itcominfo.hasNext())
			    		{
			    			find = false;
			    			comInfoDto = (ComInforDto)itcominfo.next();
			    			// Paid losses always match and create entries under belongType "00",
			    			// whatever the source row's belong type. Premium held under other
			    			// belong types is never mixed with losses.
			    			if (comInfoDto.getComCode().equals(payValueDto.getPayCode()) && 
			    				comInfoDto.getBusinessFlag().equals(payValueDto.getBusinessFlag()) && 
			    				comInfoDto.getBelongType().equals("00") && 
				   	    		comInfoDto.getCurrency().equals(payValueDto.getCurrency()) && 
				   	    		comInfoDto.getBusinessType1().equals(payValueDto.getBusinesstype1())
				   	    		)
			    			{
		    					find = true;
		    					//有该公司，该币种，该业务类型1的记录，累加赔款
		    					comInfoDto.setLoss(comInfoDto.getLoss() + 
	    						Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
			    				break;
			    			}
			    		}
			    		if (!find)
			    		{
			    			//没有该款目，新增一条记录
					    	comInfoDto = new ComInforDto();
					    	comInfoDto.setComCode(payValueDto.getPayCode());
			    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, payValueDto.getPayCode()));
			    			comInfoDto.setComType(payValueDto.getCoinsType());
			    			comInfoDto.setBusinessFlag(payValueDto.getBusinessFlag());
					    	comInfoDto.setBelongType("00");
					    	comInfoDto.setCurrency(payValueDto.getCurrency());
					    	comInfoDto.setBusinessType1(payValueDto.getBusinesstype1());
					    	comInfoDto.setLoss(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
				    		comInfoList.add(comInfoDto);	
			    		}
				    	//处理总计情况
				    	find = false;
					
		            	Iterator	itpay = sumPayList.iterator();
		            	if(itpay.hasNext())
	            		{
	    			    	find = true;
		            		payDto = (AccPayValueDto)itpay.next();
	    					payDto.setPayValue(payDto.getPayValue() + 
	    						Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
	    				}
	    				if (!find)
	    				{
							payDto.setCurrency(payValueDto.getCurrency());
							payDto.setBusinessFlag(payValueDto.getBusinessFlag());
							payDto.setPayValue(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
				    		sumPayList.add(payDto);	
	    				}
			    	}
			 	}
            }
            //未决赔款
            if (accOsDtoList.size()!=0)
            {
                Iterator	itos = accOsDtoList.iterator();
                while (itos.hasNext())
                {
			    	osLossDto = (AccRepayDto)itos.next();
			    	// Outstanding losses use the same "00" belong type as paid losses, so both
			    	// land on one entry per key.
			    	if(osLossDto.getSumPayValue()!=0)
			    	{
		    			//加到公司
			    		itcominfo = comInfoList.iterator();					
			    		while (itcominfo.hasNext())
			    		{
			    			find = false;
			    			comInfoDto = (ComInforDto)itcominfo.next();
			    			if (comInfoDto.getComCode().equals(osLossDto.getComCode()) && 
			    				comInfoDto.getBusinessFlag().equals(osLossDto.getBusinessFlag()) && 
			    				comInfoDto.getBelongType().equals("00") && 
				   	    		comInfoDto.getCurrency().equals(osLossDto.getCurrency()) && 
				   	    		comInfoDto.getBusinessType1().equals(osLossDto.getBusinessType1())
				   	    		)
			    			{
		    					find = true;
			    				//有该公司，该币种，该业务类型1的记录，累加未决赔款
			    				comInfoDto.setOsLoss(comInfoDto.getOsLoss() + 
		    						Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
			    				break;
			    			}
			    		}
			    		if (!find)
			    		{
				    		//没有该款目，新增一条记录
					    	comInfoDto = new ComInforDto();
					    	comInfoDto.setComCode(osLossDto.getComCode());
			    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, osLossDto.getComCode()));
			    			comInfoDto.setBusinessFlag(osLossDto.getBusinessFlag());
					    	comInfoDto.setBelongType("00");
					    	comInfoDto.setCurrency(osLossDto.getCurrency());
					    	comInfoDto.setBusinessType1(osLossDto.getBusinessType1());
	    					comInfoDto.setOsLoss(Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
				    		comInfoList.add(comInfoDto);	
			    		}
					}
	            }
    		}
    		//准备金处理
			if (cashLossList.size()!=0)
			{
				Iterator	itcashloss = cashLossList.iterator();
		        while (itcashloss.hasNext())
		        {
					cashLossDto = (FzAccDto)itcashloss.next();
					if(cashLossDto.getBalance()!=0)
				    {
			    		//加到公司
			    		itcominfo = comInfoList.iterator();					
			    		while (itcominfo.hasNext())
			    		{
			    			find = false;
			    			comInfoDto = (ComInforDto)itcominfo.next();
			    			if (comInfoDto.getComCode().equals(cashLossDto.getPayCode()) && 
				   	    		comInfoDto.getBusinessFlag().equals(cashLossDto.getBusinessFlag()) && 
				   	    		comInfoDto.getBelongType().equals(cashLossDto.getBelongType()) && 
				   	    		comInfoDto.getCurrency().equals(cashLossDto.getCurrency()) && 
				   	    		comInfoDto.getBusinessType1().equals(cashLossDto.getBusinessType1())
				   	    		)
			    			{
				    			//累加该公司的各部分
		    					find = true;
			    				// Cash-loss balances are added as they are, without rounding to
			    				// cents.
			    				comInfoDto.setCashLoss(comInfoDto.getCashLoss() + cashLossDto.getBalance());
			    				break;
			    			}
			    			find = false;
			    			if(find)
			    			{
			    				//新增一条记录
					    		comInfoDto.setComCode(cashLossDto.getPayCode());
				    			comInfoDto.setBusinessFlag(cashLossDto.getBusinessFlag());
						    	comInfoDto.setBelongType(cashLossDto.getBelongType());
						    	comInfoDto.setCurrency(cashLossDto.getCurrency());
						    	comInfoDto.setBusinessType1(cashLossDto.getBusinessType1());
			    				comInfoDto.setCashLoss(cashLossDto.getBalance());
			    				comInfoList.add(comInfoDto);	
			    			}
			    		}
				    }
				}
			}
			//浮动佣金的增加公司款目
			AccFloatCommisionDto     accFloatCommisionDto	 = new AccFloatCommisionDto();    //对于某一个分张责任，某公司的某保费币种的浮动佣金
			if (accFloatCommisionDtoList.size() != 0)
			{
				Iterator	itFloatCommission = accFloatCommisionDtoList.iterator();
	    		while (itFloatCommission.hasNext())
	    		{
	    			accFloatCommisionDto = (AccFloatCommisionDto)itFloatCommission.next();
		    		itcominfo = comInfoList.iterator();					
		    		find = false;
		    		while (itcominfo.hasNext())
		    		{
		    			find = false;
		    			comInfoDto = (ComInforDto)itcominfo.next();
		    			if (comInfoDto.getComCode().equals(accFloatCommisionDto.getComcode()) && 
		    				comInfoDto.getBusinessFlag().equals(accFloatCommisionDto.getBusinessflag()) && 
		    				comInfoDto.getBelongType().equals(accFloatCommisionDto.getBelongtype()) && 
		    				comInfoDto.getCurrency().equals(accFloatCommisionDto.getCurrency()) && 
		    				comInfoDto.getBusinessType1().equals(accFloatCommisionDto.getBusinessType1()))
		    			{
	    					find = true;
	    					//有该公司，该币种，该业务类型1的记录，累加浮动佣金
	    					comInfoDto.setFloatCommission(accFloatCommisionDto.getFloatCommision() + 
							comInfoDto.getFloatCommission());
		    				break;
		    			}
		    		}
		    		if (!find)
		    		{
		    			//没有该款目，新增一条记录
				    	comInfoDto = new ComInforDto();
				    	comInfoDto.setComCode(accFloatCommisionDto.getComcode());
		    			comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, accFloatCommisionDto.getComcode()));
		    			comInfoDto.setBusinessFlag(accFloatCommisionDto.getBusinessflag());
				    	comInfoDto.setBelongType(accFloatCommisionDto.getBelongtype());
				    	comInfoDto.setCurrency(accFloatCommisionDto.getCurrency());
				    	comInfoDto.setBusinessType1(accFloatCommisionDto.getBusinessType1());
				    	comInfoDto.setFloatCommission(accFloatCommisionDto.getFloatCommision());
			    		comInfoList.add(comInfoDto);	
		    		}
	    		}
			}
	    }
	
	    
	    
	    
    /**
     * Builds the account item rows for one treaty section. The order is a leading "01" row, then
     * the recovery items per belong type, currency and businessType1, then the fixed loss rows
     * "11", "12" and "22".
     */
    public void iCrtOTtyBCalAccItem(Collection accItemList, FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,Collection sumPremiumList,DBManager dbManager) throws Exception
    {
    	AccItemDto	accItemDto;
    	FhReinsDto	fhReinsDto;
    	AccPayValueDto	sumPremiumDto;
    	ValueForReinsDto valueForReinsDto;
    	BLFhItemAction	blFhItemAction = new BLFhItemAction();
    	FhItemDto 		fhItemDto;
    	Collection	fhReinsList = new ArrayList();
    	Collection	valueForReinsList = new ArrayList();
    	Collection	fhItemList = new ArrayList();
    	accItemDto = new AccItemDto();
		fhReinsDto = new FhReinsDto();
		sumPremiumDto = new AccPayValueDto();
		valueForReinsDto = new ValueForReinsDto();
		fhItemDto = new FhItemDto();
		Iterator itsumpremium = sumPremiumList.iterator();
		DecimalFormat	idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat	idecimalFormatTen = new DecimalFormat("0.0000000000");
		boolean find = false;
		// Running sums of allocated premium, one slot per sumPremiumList entry by position (j-1
		// for the j-th). The iteration order of sumPremiumList must be the same every time it is
		// walked.
		double sumpremium[] = new double[sumPremiumList.size()+1];
		double reinsrate = 0;
		double ratetemp = 0;
		double itemvalue = 0;
		int i=0,j=0;
		String treatyNo= fhSectionDto.getTreatyNo();
		String sectionNo= fhSectionDto.getSectionNo();
		String conditions="";
		
		//公司属帐：合同号，分保费金额，佣金，分保费赔款额
		accItemDto.setItemCode("01");
		accItemList.add(accItemDto);
		//计算摊回公司的款目	
		//单引号转义，防止拼接的查询条件被篡改
		conditions = " treatyNo = '" + (treatyNo == null ? null : treatyNo.replace("'", "''")) + "'";
		fhReinsList = new BLFhReinsAction().findByConditions(dbManager, conditions);
		//摊回公司的款目:只有保费款目
		//首先是第一分出公司，剩余的为百分比份额修正
		Iterator itreins = fhReinsList.iterator();
    	for(i=1;i<fhReinsList.size();i++)
    	{
    		fhReinsDto = (FhReinsDto)itreins.next();
    		reinsrate = fhReinsDto.getShareRate();
    		itsumpremium = sumPremiumList.iterator();
    		j = 0;	
			while (itsumpremium.hasNext())
			{
				j++;
			    sumPremiumDto = (AccPayValueDto)itsumpremium.next();
				valueForReinsDto = new ValueForReinsDto();
			    valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
			    valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
			    valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
			    valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
			    valueForReinsDto.setBusinessType1(sumPremiumDto.getBusinesstype1());
			    valueForReinsDto.setPremium(Double.parseDouble(
			    		idecimalFormat.format(sumPremiumDto.getPayValue()*reinsrate/100)));
				sumpremium[j-1] = sumpremium[j-1] + valueForReinsDto.getPremium();
			    valueForReinsList.add(valueForReinsDto);
			}
		}
		//prepare for the last one;
		if(fhTreatyDto.getTreatyType().equals("31"))
			reinsrate = Double.parseDouble(idecimalFormatTen.format(100-ratetemp));				
		else	
		    reinsrate = fhReinsDto.getShareRate();
    	itsumpremium = sumPremiumList.iterator();
    	j = 0;	
		while (itsumpremium.hasNext())
		{
			j++;
		    sumPremiumDto = (AccPayValueDto)itsumpremium.next();
		    valueForReinsDto = new ValueForReinsDto();
		    valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
		    valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
		    valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
		    valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
		    valueForReinsDto.setBusinessType1(sumPremiumDto.getBusinesstype1());
		    valueForReinsDto.setPremium(Double.parseDouble(
		    		idecimalFormat.format(sumPremiumDto.getPayValue()-sumpremium[j-1])));
		    valueForReinsList.add(valueForReinsDto);
		}
		//摊回合同款目：找到摊回款目
		conditions = " treatyNo = '" + (treatyNo == null ? null : treatyNo.replace("'", "''"))
				+ "' AND sectionNo ='" + (sectionNo == null ? null : sectionNo.replace("'", "''"))
				+ "' AND subStr(flag,1,1) = '1' ";
		fhItemList = blFhItemAction.findByConditions(dbManager, conditions);
		if(valueForReinsList.size()!=0)
		{
			Iterator	itvalueforreins = valueForReinsList.iterator();
			while (itvalueforreins.hasNext())
			{
				Iterator	itinterest = fhItemList.iterator();
				valueForReinsDto = (ValueForReinsDto)itvalueforreins.next();
				while (itinterest.hasNext())
				{
			    	fhItemDto = (FhItemDto)itinterest.next();
			    	// An item rate applies only to shares of its own belong type. For example, 400
			    	// * 25 / 100 = 100.
			    	if(fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType()))
			    	{
						itemvalue = Double.parseDouble(
							idecimalFormat.format(valueForReinsDto.getPremium()*fhItemDto.getItemRate()/100));
						Iterator	itaccitem = accItemList.iterator();
						find = false;
						while (itaccitem.hasNext())
						{
							accItemDto = (AccItemDto)itaccitem.next();
	    	     			// Values with the same item code, belong type, currency and
	    	     			// businessType1 are summed into one row and rounded to cents again
	    	     			// after each add.
	    	     			if (accItemDto.getItemCode().equals(fhItemDto.getItemNo()) && 
	    	     				accItemDto.getBelongType().equals(fhItemDto.getBelongType()) &&
		   	    				accItemDto.getCurrency().equals(valueForReinsDto.getCurrency()) && 
		   	    				accItemDto.getBusinessType1().equals(valueForReinsDto.getBusinessType1()))
		    				{
    							//有该款目，累加款目金额
    							find = true;
    							accItemDto.setItemValue(Double.parseDouble(
			    							idecimalFormat.format(accItemDto.getItemValue()+ itemvalue)));
								break;	
		    				}
						}
						if(!find)
						{
							accItemDto = new AccItemDto();
					    	accItemDto.setItemCode(fhItemDto.getItemNo());
					    	accItemDto.setBelongType(fhItemDto.getBelongType());
							// New recovery rows are always given businessFlag "0".
							accItemDto.setBusinessFlag("0");
							accItemDto.setBusinessType1(valueForReinsDto.getBusinessType1());
							accItemDto.setCurrency(valueForReinsDto.getCurrency());
				    		accItemDto.setItemValue(itemvalue);
		    		   		accItemList.add(accItemDto);
						}
					}
				}
			}
		}
		//考虑不存在摊回款目的处理：直接将摊回款目反加进来
		if(accItemList.size() == 1)
		{
			Iterator	itinterestitem = fhItemList.iterator();
			while (itinterestitem.hasNext())
			{
		    	fhItemDto = (FhItemDto)itinterestitem.next();
				accItemDto = new AccItemDto();
		    	accItemDto.setItemCode(fhItemDto.getItemNo());
		    	accItemDto.setBelongType(fhItemDto.getBelongType());
	    		accItemList.add(accItemDto);
	    	}	
		}
		//赔款：到账款赔款；未决赔款；IBNR赔款
		accItemDto = new AccItemDto();
		// The loss rows use belongType "00", the same belong type losses are booked under in
		// iCrtOTtyBCalComInfo.
		accItemDto.setItemCode("11");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		accItemDto = new AccItemDto();
		accItemDto.setItemCode("12");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		accItemDto = new AccItemDto();
		accItemDto.setItemCode("22");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
    }
}
