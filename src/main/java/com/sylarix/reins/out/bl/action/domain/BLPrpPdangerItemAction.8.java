package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.reins.out.dto.custom.PDangerDto;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerItemDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPdangerItem;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class BLPrpPdangerItemAction extends BLPrpPdangerItemActionBase
{
	public PDangerDto getInfoByEndorseNoNewZHSW(DBManager dbManager,String endorseNo,String policyNo,String riskCode, boolean isFirstEndorse, String preEndorseNo, Collection prpPdangerUnitDtoList, Collection preDangerUnitList) throws Exception
	{
		PDangerDto pDangerDto = new PDangerDto();
		Collection prpPdangerItemDtoList = new ArrayList();
		Collection prpCdangerItemDtoList = new ArrayList();
		Collection prpPitemKindList = new ArrayList();
		Collection rePrpPdangerItemDtoList = new ArrayList();
		Collection prePdangerItemDtoList=null;
		
		PrpPdangerItemDto prpPdangerItemDto = null;
		PrpCdangerItemDto prpCdangerItemDto = null;
		PrpPitemKindDto prpPitemKindDto = null;
		PrpPdangerItemDto prePdangerItemDto = null;
		PrpPdangerUnitDto prePdangerUnitDto = null;
		PrpPdangerUnitDto temPdangerUnitDto = null;
		PrpCdangerUnitDto preCdangerUnitDto = null;
		boolean flag = false;
		Iterator iterator = null;
		Iterator itDanger = null;
		Iterator itDanger1 = null;
		Iterator itDangerUnit = null;
		Iterator itDangerUnitTemp = null;
		Iterator itDangerIitemTemp = null;

		String conditions ="";
		double rate=0.00;
		int maxItemSize = 0;		/*该险别对应的分项总数*/
		int itemSize = 0;			/*计数几个户数用*/
		int quantityOfDanger;
		Double sumChgAmount = 0.00;
		Double sumChgPremium = 0.00;
		String preEndorno = "";
		FhKindDto fhKindDto = null;
		DBFhKind dbFhKind = new DBFhKind(dbManager);
		ArrayList fhKindDtoList = new ArrayList();

		//查询本次批单险别的所有记录
		conditions = " endorseNo ='"+escapeSqlLiteral(endorseNo)+"'";
		prpPitemKindList =new DBPrpPitemKind(dbManager).findByConditions(conditions);
		
		//如果是首次批改,prpPdangerItemDtoList中的数据将从prpCdangerItem变化过来:
		if(isFirstEndorse){
			conditions = " policyNo ='" + escapeSqlLiteral(policyNo)+"'";

			// 查询此保单的prpCdangerItemDto集合：
			prpCdangerItemDtoList = (Collection)new DBPrpCdangerItem(dbManager).findByConditions(conditions);

			DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
			PrpCPitemKindDto prpCPitemKindDto = null;

			itDangerIitemTemp = prpCdangerItemDtoList.iterator();
			while(itDangerIitemTemp.hasNext())
			{
				prpCdangerItemDto = (PrpCdangerItemDto)itDangerIitemTemp.next();
				prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpCdangerItemDto.getSerialNo());
				if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4))||"2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))){
	              	prpCdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
	    		}
	    		itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
	    		while(itDangerUnitTemp.hasNext())
	    		{
	    			temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnitTemp.next();

	    			if(("2714".equals(temPdangerUnitDto.getDumriskcode())||"2603".equals(temPdangerUnitDto.getDumriskcode()))&&prpCdangerItemDto.getDangerNo()==temPdangerUnitDto.getDangerNo())
	    			{ 
		   				temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
		    		 	temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
	    			}
	    		}
	    	}

			iterator = prpPitemKindList.iterator();
			while (iterator.hasNext()) {
				maxItemSize =0;
				itemSize=0;
				sumChgAmount = 0.00;
				sumChgPremium = 0.00;
				flag = false;
				prpPitemKindDto = (PrpPitemKindDto) iterator.next();

				// 统计该险别对应的分项数
				itDanger = prpCdangerItemDtoList.iterator();
				while(itDanger.hasNext())
				{
					prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
					if(prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
					{
						maxItemSize ++;
					}
				}

				//查询综合险(0305)的危险单位数量及险别对应的商业险代码
				quantityOfDanger = this.getZHDangerUnitQuantity(preDangerUnitList, isFirstEndorse, "0305");
				fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				{
				     fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				}

				if("2714".equals(fhKindDto.getDumRiskCode())||"2603".equals(fhKindDto.getDumRiskCode()))
				{
					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext())
				    {
				       	prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
				      	if(prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
				       	{
				      			itemSize ++;
								flag = true;
								prpPdangerItemDto = this.copyPDangerItem(endorseNo,prpCdangerItemDto);

								if(itemSize < maxItemSize){
	               					prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
	               						sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
	               				}else{
	               		    		prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
	               		   			prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
	               				}
	               				if (!prpPitemKindDto.getFlag().equals("")) {
	               					prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
		   								.substring(0, 1));
	               				}
								prpPdangerItemDtoList.add(prpPdangerItemDto);
				       	}
				   	}
				}else if("0305".equals(fhKindDto.getDumRiskCode()) && quantityOfDanger >= 1){

					itDanger = prpCdangerItemDtoList.iterator();
					while(itDanger.hasNext())
					{
			   			 prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
			   			 if(prpCdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
			   		 	 {
								itemSize ++;
								flag = true;
								prpPdangerItemDto = this.copyPDangerItem(endorseNo,prpCdangerItemDto);

								if(itemSize < maxItemSize){
	               					prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare() / 100, 2));
	                				sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
	               						sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
	               				}else{
	               		    		prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
	               		   			prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
	               				}
	               				if (!prpPitemKindDto.getFlag().equals("")) {
	               					prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
		   								.substring(0, 1));
	               				}
	               				prpPdangerItemDtoList.add(prpPdangerItemDto);
			   		  	}
			   		}
				}

				itemSize = 0;
				//未匹配到分项时,按危险单位新生成分项
				if(!flag){
					itDangerUnit = prpPdangerUnitDtoList.iterator();

					boolean haveFlag= false;
					String rationType ="";
					PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(dbManager).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
					rationType = prpCPitemKindDtoTemp.getRationType();
					while(itDangerUnit.hasNext())
					{
	   					temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnit.next();


				   		if("2714".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			//判断方案
				   			if(temPdangerUnitDto.getRationtype().equals(rationType)){
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
						         prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
						         prpPdangerItemDto.setFlag("I");
						         prpPdangerItemDto.setDangerkindshare(100);
						         prpPdangerItemDtoList.add(prpPdangerItemDto);
						         haveFlag = true;
						         break;
					   			}
				   			}
				   		}else if("2603".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			if(temPdangerUnitDto.getRationtype().equals(rationType)){
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
						         prpPdangerItemDto.setItemCode(temPdangerUnitDto.getRationtype());
						         prpPdangerItemDto.setFlag("I");
						         prpPdangerItemDto.setDangerkindshare(100);
						         prpPdangerItemDtoList.add(prpPdangerItemDto);
						         haveFlag = true;
						         break;
					   			}
				   			}
				   		}else if(quantityOfDanger <= 1 && quantityOfDanger == 1){
				   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
			    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
			    			{
				     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
			    			}
			    			if(fhKindDto.getDumRiskCode().equals("0305") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
				   			{
				   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
				   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
				   				prpPdangerItemDto.setFlag("I");
								prpPdangerItemDto.setDangerkindshare(100);
								prpPdangerItemDtoList.add(prpPdangerItemDto);
								break;
				   			}
				   		}
					}

				}
			}

			List temPrpPdangerItemDtoList = new ArrayList();
			itDanger = prpCdangerItemDtoList.iterator();
			while(itDanger.hasNext())
			{
	   			 prpCdangerItemDto=(PrpCdangerItemDto)itDanger.next();
	   			 flag = false;
	   			 iterator = prpPdangerItemDtoList.iterator();
	   		 	 while(iterator.hasNext())
	   		 	 {
			   		prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
			   		if(prpPdangerItemDto.getSerialNo()==prpCdangerItemDto.getSerialNo())
			   		{
			   			flag = true;
			    		break;
			  		 }
				 }
	   		 	 if(!flag)
	   		 	 {
	   				 prpPdangerItemDto = this.copyPDangerItem(endorseNo, prpCdangerItemDto);
	     			 temPrpPdangerItemDtoList.add(prpPdangerItemDto);
		   		 }
	   		}

			
			for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
			{
				prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
				prpPdangerItemDtoList.add(prpPdangerItemDto);
			}
		}

    	//2:除首次批改外:
    	if(!isFirstEndorse){
    		
    		//查询上次批改的prePdangerItemDtoList：
    		conditions = " endorseNo ='" + escapeSqlLiteral(preEndorseNo)+"'";
            prePdangerItemDtoList = new DBPrpPdangerItem(dbManager).findByConditions(conditions);

	    	DBPrpCPitemKind dbPrpCPitemKind = new DBPrpCPitemKind(dbManager);
			PrpCPitemKindDto prpCPitemKindDto = null;

	    	itDangerIitemTemp = prePdangerItemDtoList.iterator();
	    	while(itDangerIitemTemp.hasNext())
	    	{
	    		prpPdangerItemDto = (PrpPdangerItemDto)itDangerIitemTemp.next();
	    		prpCPitemKindDto = dbPrpCPitemKind.findByPrimaryKey(policyNo, prpPdangerItemDto.getSerialNo());
	    		if("2714".equals(prpCPitemKindDto.getKindCode().substring(0,4))||"2603".equals(prpCPitemKindDto.getKindCode().substring(0,4))){
	              	prpPdangerItemDto.setItemCode(prpCPitemKindDto.getRationType());
	    		}
	    		itDangerUnitTemp = prpPdangerUnitDtoList.iterator();
	    		while(itDangerUnitTemp.hasNext())
	    		{
	    			temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnitTemp.next();

	    			if(("2714".equals(temPdangerUnitDto.getDumriskcode())||"2603".equals(temPdangerUnitDto.getDumriskcode()))&&prpPdangerItemDto.getDangerNo()==temPdangerUnitDto.getDangerNo())
	    			{
			    		temPdangerUnitDto.setRationtype(prpCPitemKindDto.getRationType());
		        		temPdangerUnitDto.setDangerDesc("方案"+prpCPitemKindDto.getRationType()+"危险单位");
	    			}
	    		}
	    	}

		   	iterator = prpPitemKindList.iterator();
		 	while(iterator.hasNext())
		 	{
		   		//初始化变量
		  		maxItemSize =0;
		  		itemSize=0;
		  		sumChgAmount = 0.00;
		  		sumChgPremium = 0.00;
		  		flag = false;
		   		//---险别信息
		  		prpPitemKindDto = (PrpPitemKindDto)iterator.next();

		   		//统计上次批改中该险别对应的分项数
		   		itDanger = prePdangerItemDtoList.iterator();
				while(itDanger.hasNext())
				{
					prpPdangerItemDto=(PrpPdangerItemDto)itDanger.next();
					if(prpPdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
					{
						maxItemSize ++;
					}
				}

				
				//查询综合险(0305)的危险单位数量及险别对应的商业险代码
				quantityOfDanger = this.getZHDangerUnitQuantity(preDangerUnitList, isFirstEndorse, "0305");
				fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				{
				     fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				}

				//判断险别是否为2714或2603
				if("2714".equals(fhKindDto.getDumRiskCode())||"2603".equals(fhKindDto.getDumRiskCode()))
				{
					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext())
					{
	   					//在分信息中找对应的险别；
	   					prePdangerItemDto = (PrpPdangerItemDto)itDanger.next();
	   					//如果匹配则生成P表中的数据：
	   					if(prePdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
	   					{
				       		itemSize ++;
				       		flag = true;
				       		preEndorno = prePdangerItemDto.getEndorseNo();
				       		prpPdangerItemDto = this.copyPDangerItem(endorseNo,prePdangerItemDto);

				       		if(itemSize < maxItemSize){
				       			prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100, 2));
			    				prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100, 2));
			    				sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
			    				prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
				  		   	    prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if (!prpPitemKindDto.getFlag().equals("")) {
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
									.substring(0, 1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
	   					}
					}
				}else if("0305".equals(fhKindDto.getDumRiskCode()) && quantityOfDanger >= 1){

					itDanger = prePdangerItemDtoList.iterator();
					while(itDanger.hasNext())
					{
				   		//在分信息中找对应的险别；
				   		prePdangerItemDto = (PrpPdangerItemDto)itDanger.next();
				   		//如果匹配则生成P表中的数据：
				   		if(prePdangerItemDto.getSerialNo()==(int)prpPitemKindDto.getItemKindNo())
				   		{
			        		itemSize ++;
			        		flag = true;
			        		preEndorno = prePdangerItemDto.getEndorseNo();
			        		prpPdangerItemDto = this.copyPDangerItem(endorseNo,prePdangerItemDto);

			        		if(itemSize < maxItemSize){
			        			prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() * prpPdangerItemDto.getDangerkindshare()/100, 2));
				    			prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() * prpPdangerItemDto.getDangerkindshare()/100, 2));
				    			sumChgAmount = Str.round(sumChgAmount + prpPdangerItemDto.getChgAmount(),2);
								sumChgPremium = Str.round(sumChgPremium + prpPdangerItemDto.getChgPremium(),2);
							}else{
				    		    prpPdangerItemDto.setChgAmount(Str.round(prpPitemKindDto.getChgAmount() - sumChgAmount,2));
				  		   	    prpPdangerItemDto.setChgPremium(Str.round(prpPitemKindDto.getChgPremium() - sumChgPremium,2));
							}
							if (!prpPitemKindDto.getFlag().equals("")) {
								prpPdangerItemDto.setFlag(prpPitemKindDto.getFlag()
									.substring(0, 1));
							}
							prpPdangerItemDtoList.add(prpPdangerItemDto);
				   		}
					}
				}

				itemSize = 0;
				//未匹配到分项时,按危险单位新生成分项
				if(!flag){
					boolean haveFlag= false;
					itDangerUnit = prpPdangerUnitDtoList.iterator();
					String rationType = "";
					PrpCPitemKindDto prpCPitemKindDtoTemp = new DBPrpCPitemKind(dbManager).findByPrimaryKey(policyNo, prpPitemKindDto.getItemKindNo());
					rationType = prpCPitemKindDtoTemp.getRationType();
					while(itDangerUnit.hasNext())
					{
		   				temPdangerUnitDto = (PrpPdangerUnitDto)itDangerUnit.next();

				   		if("2714".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			//判断方案
				   			if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())){
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			if(fhKindDto.getDumRiskCode().equals("2714") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
							   		prpPdangerItemDto.setFlag("I");
							   		prpPdangerItemDto.setDangerkindshare(100);
							   		prpPdangerItemDtoList.add(prpPdangerItemDto);
							   		haveFlag = true;
							   		break;
					   			}
				   			}
				   		}else if("2603".equals(temPdangerUnitDto.getDumriskcode()))
				   		{
				   			if(temPdangerUnitDto.getRationtype().equals(prpPitemKindDto.getRationType())){
					   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
				    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
				    			{
					     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
				    			}
				    			if(fhKindDto.getDumRiskCode().equals("2603") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
					   			{
					   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
					   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
							   		prpPdangerItemDto.setFlag("I");
							   		prpPdangerItemDto.setDangerkindshare(100);
							   		prpPdangerItemDtoList.add(prpPdangerItemDto);
							   		haveFlag = true;
							   		break;
					   			}
				   			}
				   		}else if(quantityOfDanger <= 1 && quantityOfDanger == 1){
				   			fhKindDtoList = (ArrayList)dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+prpPitemKindDto.getRiskCode()+"' and comkindcode = '"+prpPitemKindDto.getKindCode()+"'");
			    			if(fhKindDtoList!=null && fhKindDtoList.size()>0)
			    			{
				     			fhKindDto = (FhKindDto)fhKindDtoList.get(0);
			    			}
			    			if(fhKindDto.getDumRiskCode().equals("0305") && fhKindDto.getDumRiskCode().equals(temPdangerUnitDto.getDumriskcode()))
				   			{
				   				prpPdangerItemDto = this.copyPNewDangerItem(endorseNo, prpPitemKindDto,temPdangerUnitDto.getDangerNo());
				   				this.setAddress(prpPdangerItemDto, (int)prpPitemKindDto.getAddressNo(), policyNo, dbManager);
						   		prpPdangerItemDto.setFlag("I");
						   		prpPdangerItemDto.setDangerkindshare(100);
						   		prpPdangerItemDtoList.add(prpPdangerItemDto);
								break;
				   			}
				   		}
					}

				}
			}

		  	List temPrpPdangerItemDtoList = new ArrayList();
		  	itDanger = prePdangerItemDtoList.iterator();
		  	while(itDanger.hasNext())
		  	{
		   		 prePdangerItemDto=(PrpPdangerItemDto)itDanger.next();
		   	 	flag = false;
		   		 iterator = prpPdangerItemDtoList.iterator();
		   	 	while(iterator.hasNext())
		   	 	{
			 		prpPdangerItemDto=(PrpPdangerItemDto)iterator.next();
			 		if(prpPdangerItemDto.getSerialNo()==prePdangerItemDto.getSerialNo())
			 		{
			  			flag = true;
			   			break;
			 		}
		   	 	}
	   		 	if(!flag)
	   		 	{
	   				 prpPdangerItemDto = this.copyPDangerItem(endorseNo, prePdangerItemDto);
	    			 temPrpPdangerItemDtoList.add(prpPdangerItemDto);
	   		 	}
		  	}

			for(int i=0;i<temPrpPdangerItemDtoList.size();i++)
			{
				prpPdangerItemDto = (PrpPdangerItemDto)temPrpPdangerItemDtoList.get(i);
				prpPdangerItemDtoList.add(prpPdangerItemDto);
			}

		}

    	
		pDangerDto.setPrpPdangerItemDtoList(prpPdangerItemDtoList);
		pDangerDto.setPrpPdangerUnitDtoList(prpPdangerUnitDtoList);
		return pDangerDto;
	}

	/**
	 * 
	 * <p>方法名称：getZHDangerUnitQuantity|描述：查询指定险别的危险单位数量</p>
	 * <p>参数 ：@param preDangerUnitList
	 * <p>参数 ：@param isFirstEndorse
	 * <p>参数 ：@param riskCode
	 * <p>参数 ：@return
	 * <p>返回值 : int
	 */
	public int getZHDangerUnitQuantity(Collection preDangerUnitList, boolean isFirstEndorse, String riskCode)
	{
		int count = 0;
		if(isFirstEndorse){
			PrpCdangerUnitDto prpCdangerUnitDto = null;
			Iterator preDangerUnitIterator = preDangerUnitList.iterator(); 
			while (preDangerUnitIterator.hasNext()) 
			{
				prpCdangerUnitDto = (PrpCdangerUnitDto) preDangerUnitIterator.next();
				
				if(prpCdangerUnitDto.getDumriskcode().equals(riskCode))
				{
					count ++;
				}
			}
		}else{
			PrpPdangerUnitDto prpPdangerUnitDto = null;
			Iterator preDangerUnitIterator = preDangerUnitList.iterator(); 
			while (preDangerUnitIterator.hasNext()) 
			{
				prpPdangerUnitDto = (PrpPdangerUnitDto) preDangerUnitIterator.next();
				
				if(prpPdangerUnitDto.getDumriskcode().equals(riskCode))
				{
					count ++;
				}
			}
		}
		return count;
	}

	private static String escapeSqlLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

}
