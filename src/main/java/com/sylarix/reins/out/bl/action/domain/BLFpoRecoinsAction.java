/*
 * Builds, sums and swaps coinsurance share rows (FpoRecoinsDto) for a reinsurance policy. The main
 * createRecoins collects distinct notice numbers from the policy's retot rows, splits each
 * notice's premium over its FcoCoins rows by share and retention rates, merges the results per
 * coinsCode, and turns the merged amounts into percentage rates of sumAmountEx; the second
 * createRecoins stamps fixed rates onto copies of existing rows. sumCoinsShare totals one kind of
 * rate over a list, and reendorToRepolicy exchanges the contents of two lists in place, so callers
 * see both lists changed. The two get methods delegate to database finders.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.dto.domain.FcoCoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoRecoinsDto;
import com.sylarix.reins.out.dto.domain.FpoRetotDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBCoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRecoins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;

public class BLFpoRecoinsAction extends BLFpoRecoinsActionBase
{
    private static Logger logger = Logger.getLogger(BLFpoRecoinsAction.class);
    /**
     * 在DTO保存前对DTO内可能的外部数据进行处理
     */
    public void convertDto(DBManager dbManager, FpoRecoinsDto fpoRecoinsDto, String mode)throws Exception
    {

    }
    


/**
 * Returns a new list of FpoRecoinsDto rows, one per distinct coinsCode, none of them saved here.
 * Rates are rounded to two decimals with the 0.00 formatter and parsed back to double, so every
 * later sum works on rounded values. fcoRecoinsDtoList only supplies facShareRate, and
 * fcoReTotDtoList is only a fallback source of notice premium.
 */
public Collection createRecoins(String coinsflag,FcoRepolicyDto fcoRepolicyDto,Collection fcoReTotDtoList,Collection fpoRetotDtoList,Collection fcoRecoinsDtoList,DBManager dbManager) throws Exception
    {
    	Collection fpoRecoinsDtoList = new ArrayList();
    	Collection fcocoinsDtoList = new ArrayList();
    	Collection fcoCoinsArr = new ArrayList();
    	//fco_recoins的DTO集合,用于合从摊回保费DTO集合 
    	Collection fcoRecoinsArr = new ArrayList();
    	BLFpoRetotAction blFpoRetotAction = new BLFpoRetotAction();
		BLFcoCoinsAction blFcoCoinsAction = new BLFcoCoinsAction();
		HashMap result = new HashMap();
	    //fpoRetot表合并分出保费
	    double sumAmountEx = 0;
	    //摊回保费
	    double noticeAmount =0;
	    //fco_coins表拆分保费
	    double coinsAmount = 0;
	    //fco_coins表拆分自留保费
	    double retAmount = 0;
	    //合计人保拆分保费
	    double sumPiccAmount =0;
	    double shareRate=0;
	    double shareTemp =0;
	    double retentionRate=0;
	    //合约分保比例
	    double ttyShareRate=0;
    	String noticeno  = "";
    	String conditions ="";
    	String comcode = "";
    	String payCode = "";
    	String payName = "";
    	DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    	FcoCoinsDto fcoCoinsArrDto = null;
    	FcoCoinsDto fcoCoinsDto = null;
    	Collection noticeNos = new ArrayList();
    	boolean findFlag = false;
    	int j = 0;
        int i =0;
    	//计算总责任额
    	Iterator itpretot = fpoRetotDtoList.iterator();
    	FpoRetotDto fpoRetotDto = null;
    	while(itpretot.hasNext())
    	{
    		fpoRetotDto = (FpoRetotDto) itpretot.next();
    		sumAmountEx += fpoRetotDto.getAmountEx();
    	}
    	// sumAmountEx is the denominator of every shareRate below; when the retot rows sum to 0
    	// the policy amount takes its place.
    	if(sumAmountEx == 0)
    	{
    		sumAmountEx = fcoRepolicyDto.getAmount();
    	}
    	
		
		//设置付款人代码和名称
    	comcode = fcoRepolicyDto.getComCode();
    	BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
    	PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
    	//查找对外支付代码
    	prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, comcode);
    	// The payer lookup goes on only if the returned record has a non-empty comCode, and the
    	// name lookup only if its outer pay code is non-empty; otherwise payCode and payName stay
    	// empty strings and rows not of type 2 get empty payers.
    	if(prpDcompanyDto.getComCode().length()>0)
    	{
    		payCode = prpDcompanyDto.getOuterPayCode();
    		if(payCode.length()>0)
    		{
    			//查找对外支付名称
    			prpDcompanyDto = new PrpDcompanyDto();
    			prpDcompanyDto = blPrpDcompanyAction.findByPrimaryKey(dbManager, payCode);
    			payName = prpDcompanyDto.getComCName();
    		}
    	}
    	
    	//收集保单子表的通知书号
		itpretot = fpoRetotDtoList.iterator();
    	while(itpretot.hasNext())
    	{
    		fpoRetotDto = (FpoRetotDto) itpretot.next();
   			//判断是否已经收集过了
 			findFlag = false; 
			// A linear scan of the notices collected so far keeps noticeNos free of duplicates in
			// first-seen order, so each notice's premium is split once even when several retot
			// rows share it.
			Iterator itnoticeno = noticeNos.iterator();
			while(itnoticeno.hasNext())
			{
				noticeno = (String) itnoticeno.next();
				if(fpoRetotDto.getNoticeNo().equals(noticeno))
				{
					findFlag = true;
					break;
				}
			}

//				条件1.同一张合从保单表数据保费对应的通知书号只存入一条到通知书集合.

			if(!findFlag)
			{
				noticeNos.add(fpoRetotDto.getNoticeNo());
			}
    	}
    	//从通知书号洗出拆分保费和摊回保费	
	    	Iterator itnoticeno = noticeNos.iterator();
			while(itnoticeno.hasNext())
			{
				noticeno = (String) itnoticeno.next();				
										
				//设置摊回净保费
				//将合从保单子表保费分摊到每家保险公司
				result = blFpoRetotAction.sumRetot(fpoRetotDtoList, noticeno);
				// sumRetot hands back the summed amountEx as a String under the key amountEx,
				// which is parsed back to double.
				noticeAmount = Double.parseDouble((String)result.get("amountEx"));
				//			取不到摊回保费,则从关联保单中取么.

				if(noticeAmount == 0)
				{
					// Only when the policy's own retot rows give 0 for this notice is the premium
					// taken from fcoReTotDtoList instead.
					result = blFpoRetotAction.sumRetot(fcoReTotDtoList, noticeno);
					noticeAmount = Double.parseDouble((String)result.get("amountEx"));
				}		        		                      
		        // Single quotes in the notice number are doubled so it stays one SQL string
		        // literal inside the condition passed to the finder.
		        conditions = " noticeNo = '" + String.valueOf(noticeno).replace("'", "''") +"'" ;
		        System.out.println("$$$$$conditions"+conditions);
		        fcocoinsDtoList = blFcoCoinsAction.findByConditions(dbManager, conditions);
		        Iterator itfcocoins = fcocoinsDtoList.iterator();
		        System.out.println("noticeAmount"+noticeAmount); 
		        while(itfcocoins.hasNext())
				{
		    		fcoCoinsDto = (FcoCoinsDto) itfcocoins.next();				
		    		fcoCoinsArrDto =new FcoCoinsDto();
		    		fcoCoinsArrDto.setNoticeNo(fcoCoinsDto.getNoticeNo());
		    		fcoCoinsArrDto.setCoinsType(fcoCoinsDto.getCoinsType());
		    		fcoCoinsArrDto.setCoinsCode(fcoCoinsDto.getCoinsCode());
		    		fcoCoinsArrDto.setCoinsName(fcoCoinsDto.getCoinsName());
		    		fcoCoinsArrDto.setShareRate(fcoCoinsDto.getShareRate());
		    		System.out.println("^^^^^^^^^^sharerate"+fcoCoinsArrDto.getShareRate());
		    		System.out.println("%%%%%%fcoCoinsDto.getShareRate()"+fcoCoinsDto.getShareRate());
		    		fcoCoinsArrDto.setRetentionRate(fcoCoinsDto.getRetentionRate());
		    		//按共保比例拆分保费
		    		coinsAmount = Double.parseDouble(idecimalFormat.format(noticeAmount * fcoCoinsArrDto.getShareRate() / 100));	    		
		    		System.out.println("$$$$$$coinsamount"+coinsAmount);
		    		System.out.println("$$$$$$sharerate"+fcoCoinsArrDto.getShareRate());
		    		// Each amount is rounded to two decimals on its own: with noticeAmount 1000,
		    		// shareRate 35 and retentionRate 12.5, coinsAmount is 350.00 and retAmount
		    		// 125.00; because rows are rounded separately, their amounts need not add back
		    		// to noticeAmount.
		    		retAmount = Double.parseDouble(idecimalFormat.format(noticeAmount * fcoCoinsArrDto.getRetentionRate() / 100));	
		    		fcoCoinsArrDto.setAmount(coinsAmount);
		    		fcoCoinsArrDto.setRetAmount(retAmount);
		    		//共保类型为2时付款人取共保公司,否则取对外支付机构
                    if(fcoCoinsDto.getCoinsType().equals("2"))
                    {
                       fcoCoinsArrDto.setPayCode(fcoCoinsDto.getCoinsCode());
                       fcoCoinsArrDto.setPayName(fcoCoinsDto.getCoinsName());	
                    }
                    else
                    {
                        fcoCoinsArrDto.setPayCode(payCode);
                        fcoCoinsArrDto.setPayName(payName);	    				
                    }
		    		//将各联共保分保费分保公司的保费存入fcocoins_arr表
		    		fcoCoinsArr.add(fcoCoinsArrDto);
		    	}
	     }
	    	//按共保公司汇总拆分保费
		   Iterator itcoinsarr  = fcoCoinsArr.iterator();
		   // fcoRecoinsArr holds one merged entry per coinsCode; the first row seen for a code
		   // fixes its name, type and payer, and later rows with that code only add to amount and
		   // retAmount.
		   Iterator itrecoinsarr = fcoRecoinsArr.iterator();
		   FcoRecoinsDto fcoRecoinsArrDto = null;
		   findFlag = false;
		   while(itcoinsarr.hasNext())
		   {
		   		
			   fcoCoinsArrDto = (FcoCoinsDto)itcoinsarr.next();
			   findFlag = false;
			   //整理摊回保费到保险公司
			   itrecoinsarr = fcoRecoinsArr.iterator();
			   while(itrecoinsarr.hasNext())
			   {
				   fcoRecoinsArrDto = (FcoRecoinsDto)itrecoinsarr.next();
				   if(fcoRecoinsArrDto.getCoinsCode().equals(fcoCoinsArrDto.getCoinsCode()))
				   {
					   findFlag = true;
					   break;
				   }
			   }
			   if(!findFlag)
			   {
				   //设置摊回净保费
				   fcoRecoinsArrDto = new FcoRecoinsDto();
				   fcoRecoinsArrDto.setCoinsCode(fcoCoinsArrDto.getCoinsCode());
				   fcoRecoinsArrDto.setCoinsName(fcoCoinsArrDto.getCoinsName());
				   fcoRecoinsArrDto.setCoinsType(fcoCoinsArrDto.getCoinsType());
				   fcoRecoinsArrDto.setAmount(fcoCoinsArrDto.getAmount());
				   fcoRecoinsArrDto.setRetAmount(fcoCoinsArrDto.getRetAmount());
                   fcoRecoinsArrDto.setPayCode(fcoCoinsArrDto.getPayCode());
                   fcoRecoinsArrDto.setPayName(fcoCoinsArrDto.getPayName());	 
				   fcoRecoinsArr.add(fcoRecoinsArrDto);
			   }
			   else
			   {
				   //增加摊分金额到相应的保险公司
				   fcoRecoinsArrDto.setAmount(fcoCoinsArrDto.getAmount() + fcoRecoinsArrDto.getAmount());
				   fcoRecoinsArrDto.setRetAmount(fcoCoinsArrDto.getRetAmount() + fcoRecoinsArrDto.getRetAmount());
			   }
			   
			   // sumPiccAmount totals the split amounts of every type 1 row across all notices; it
			   // is the denominator for the ttyShareRate and retentionRate of type 1 entries
			   // below.
			   if(fcoCoinsArrDto.getCoinsType().equals("1"))
			   {
				   sumPiccAmount += fcoCoinsArrDto.getAmount();
			   }

		   }	   
		   //将摊回保费的拆分保费转化成比例设置到fpo_recoins中
		   
		    itrecoinsarr = fcoRecoinsArr.iterator();
		    FpoRecoinsDto fpoRecoinsDto = null;
		    while(itrecoinsarr.hasNext())
		    {
		    	i++;
		    	fcoRecoinsArrDto = (FcoRecoinsDto)itrecoinsarr.next();  	
		    	fpoRecoinsDto = new FpoRecoinsDto();
		    	fpoRecoinsDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
		    	fpoRecoinsDto.setCoinsType(fcoRecoinsArrDto.getCoinsType());
		    	fpoRecoinsDto.setCoinsCode(fcoRecoinsArrDto.getCoinsCode());
		    	fpoRecoinsDto.setCoinsName(fcoRecoinsArrDto.getCoinsName());
                fpoRecoinsDto.setPayCode(fcoRecoinsArrDto.getPayCode());
                fpoRecoinsDto.setPayName(fcoRecoinsArrDto.getPayName());	
		    	// Example: a company whose merged amount is 350 against sumAmountEx 1000 gets
		    	// shareRate 35.00. shareTemp keeps the running total of these rounded rates for
		    	// the remainder step at the end.
		    	shareRate = Double.parseDouble(idecimalFormat.format(fcoRecoinsArrDto.getAmount()/sumAmountEx*100));
		    	fpoRecoinsDto.setShareRate(shareRate);
		    	shareTemp += fpoRecoinsDto.getShareRate();
	
		    	//人保的保费进行分割
		    	if(fpoRecoinsDto.getCoinsType().equals("1"))
		    	{
		    		System.out.println("amount"+fcoRecoinsArrDto.getAmount());
		    		System.out.println("############sumPiccAmount"+sumPiccAmount);
		    		// For type 1 entries both rates are taken against sumPiccAmount rather than
		    		// sumAmountEx: amount 600 and retAmount 150 against sumPiccAmount 800 give
		    		// ttyShareRate 75.00 and retentionRate 18.75. Entries of other types keep
		    		// ttyShareRate unset and retentionRate 0.
		    		ttyShareRate = Double.parseDouble(idecimalFormat.format(fcoRecoinsArrDto.getAmount()/sumPiccAmount*100));	
		    		retentionRate = Double.parseDouble(idecimalFormat.format(fcoRecoinsArrDto.getRetAmount()/sumPiccAmount*100));	
		    		fpoRecoinsDto.setTtyShareRate(ttyShareRate);
		    		fpoRecoinsDto.setRetentionRate(retentionRate);		    		
		    	}
		    	else
		    	{
		    		fpoRecoinsDto.setRetentionRate(0.0);
		    	}
		    	//设置分保标志
		    	if(fpoRecoinsDto.getRetentionRate() == 0)
				{	
		    		// retentionFlag follows the rounded retentionRate: 1 for any non-zero rate, 0
		    		// otherwise, so every entry not of type 1 gets flag 0.
		    		fpoRecoinsDto.setRetentionFlag("0");
				}
		    	else
		    	{
		    		fpoRecoinsDto.setRetentionFlag("1");
		    	}

		    	// i counts entries, so this runs only for the last one, after its own rate is
		    	// already in shareTemp. If the rounded rates total above 0 but below 100, the gap
		    	// goes to the last entry: three entries of 33.33 total 99.99 and the last becomes
		    	// 33.34. A total of 100 or more is left as is.
		    	if(i == fcoRecoinsArr.size())
		    	{
		    		//计算百分比相加小于100%,将余额加到最后一个分储公司
		    		if(100-shareTemp > 0 && shareTemp > 0)
		    		{
		    			shareRate = Double.parseDouble(idecimalFormat.format(fpoRecoinsDto.getShareRate() + (100-shareTemp)));
		    			fpoRecoinsDto.setShareRate(shareRate);
		    		}
		    	}
		    	fpoRecoinsDtoList.add(fpoRecoinsDto);
		    }
		    //从Fco_recoins中取回比例
		    Iterator itprecoins = fpoRecoinsDtoList.iterator();
		    Iterator itcrecoins = null;
		    FcoRecoinsDto fcoRecoinsDto = null;
		    while(itprecoins.hasNext())
		    {
		    	fpoRecoinsDto = (FpoRecoinsDto)itprecoins.next();
		    	// facShareRate is copied from every fcoRecoinsDtoList entry with the same
		    	// coinsCode, so with several matches the last one wins and with none the field
		    	// keeps its default.
		    	itcrecoins = fcoRecoinsDtoList.iterator();
		    	while(itcrecoins.hasNext())
		    	{
		    		fcoRecoinsDto = (FcoRecoinsDto)itcrecoins.next();
		    		if(fcoRecoinsDto.getCoinsCode().equals(fpoRecoinsDto.getCoinsCode()))
		    		{
		    			fpoRecoinsDto.setFacShareRate(fcoRecoinsDto.getFacShareRate());
		    		}
		    	}
		    }
    	
    	return fpoRecoinsDtoList;
    }
    
    public Collection getInfoByPaycode(String reendorNo,String coinsType,DBManager dbManager) throws Exception
    {
    	// Delegates to a DBFpoRecoins built on the caller's DBManager.
    	DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
    	return dbFpoRecoins.getInfoByPaycode(reendorNo,coinsType);
    }
    
    public Collection getcoinsByReendor(String reendorNo,DBManager dbManager) throws Exception
    {
    	// DBCoins is built without a DBManager; the caller's one is passed with the call instead.
    	DBCoins dbcoins = new DBCoins();
    	return dbcoins.getcoinsByReendor(reendorNo, dbManager);
    }
    
    //按共保类型汇总份额比例,shareType为2取合约比例,为3取临分比例,否则取共保比例
    public double sumCoinsShare(Collection fpoRecoinsDtoList,String coinsType,String shareType) throws Exception
    {
    	int i = 0;
    	double coinsShare = 0d;
    	double ttyShare = 0d;
    	double facShare = 0d;
    	// Six-decimal formatter; the running total is rounded after every addition, not only at
    	// the end.
    	DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
    	Iterator itrecoins = fpoRecoinsDtoList.iterator();
    	FpoRecoinsDto fpoRecoinsDto = null;
    	while(itrecoins.hasNext())
    	{
    		fpoRecoinsDto = new FpoRecoinsDto();
    		fpoRecoinsDto = (FpoRecoinsDto)itrecoins.next();
    		// An empty coinsType matches every row, and only the total for the chosen shareType is
    		// filled and returned. Example: matching rows with ttyShareRate 20.5 and 30.25 and
    		// shareType 2 give 50.75.
    		if(fpoRecoinsDto.getCoinsType().equals(coinsType) || coinsType.equals("")  )
    		{
    			if(shareType.equals("2"))
    			{
    				ttyShare = ttyShare + fpoRecoinsDto.getTtyShareRate();
    				ttyShare =Double.parseDouble(idecimalFormat.format(ttyShare));
    			}
    			else if(shareType.equals("3"))
    			{
    				facShare = facShare + fpoRecoinsDto.getFacShareRate();  
    				facShare =Double.parseDouble(idecimalFormat.format(facShare));
    			}
    			else
    			{
    				coinsShare = coinsShare + fpoRecoinsDto.getShareRate();
    				coinsShare =Double.parseDouble(idecimalFormat.format(coinsShare));
    			}
    		}
    	}
    	
    	if(shareType.equals("2"))
    	{
    		return ttyShare;
    	}
    	else if(shareType.equals("3"))
    	{
    		return facShare;
    	}
    	else
    	{
    		return coinsShare;
    	}
    }

    //交换批单与保单两个集合中的共保信息
    public void reendorToRepolicy(Collection fpoRecoinsDtoList,Collection fcoRecoinsDtoList) throws Exception
    {
    	Collection tmpList = new ArrayList();
    	Iterator itfcorecoins = null;
    	Iterator itfporecoins = null;
    	FpoRecoinsDto fpoRecoinsDto = null;
    	FcoRecoinsDto fcoRecoinsDto = null;
    	String reendorNo = "";
    	//首先将摊分的数据生成临时的暂存
    	if(fcoRecoinsDtoList.size() >0)
    	{
    		// fcoRecoinsDtoList is copied into tmpList first because it is cleared and refilled
    		// from fpoRecoinsDtoList below; the copies carry no reendorNo.
    		itfcorecoins = fcoRecoinsDtoList.iterator();
    		while(itfcorecoins.hasNext())
    		{
        		fcoRecoinsDto = (FcoRecoinsDto)itfcorecoins.next();
        		FcoRecoinsDto tmpDto = new FcoRecoinsDto();
        		tmpDto.setRepolicyNo(fcoRecoinsDto.getRepolicyNo());
        	    tmpDto.setCoinsType(fcoRecoinsDto.getCoinsType());
        	    tmpDto.setCoinsCode(fcoRecoinsDto.getCoinsCode());
        	    tmpDto.setCoinsName(fcoRecoinsDto.getCoinsName());
        	    tmpDto.setShareRate(fcoRecoinsDto.getShareRate());
        	    tmpDto.setRetentionRate(fcoRecoinsDto.getRetentionRate());
        	    tmpDto.setRetentionFlag(fcoRecoinsDto.getRetentionFlag());
                tmpDto.setTtyShareRate(fcoRecoinsDto.getTtyShareRate());
                tmpDto.setFacShareRate(fcoRecoinsDto.getFacShareRate());
                tmpDto.setPayCode(fcoRecoinsDto.getPayCode());
                tmpDto.setPayName(fcoRecoinsDto.getPayName());
                tmpList.add(tmpDto);
    		}
    	}
    	
    	//将已经保存的摊分的数据存入摊分实体集合
    	if(fpoRecoinsDtoList.size()>0)
    	{
    		//清空摊分数据
    		fcoRecoinsDtoList.clear();
    		// When fpoRecoinsDtoList is empty the fco list is neither cleared nor refilled.
    		// reendorNo ends up as the last fpo row's value and is stamped on every row moved back
    		// below.
    		itfporecoins = fpoRecoinsDtoList.iterator();
    		while(itfporecoins.hasNext())
    		{
    			fpoRecoinsDto = (FpoRecoinsDto)itfporecoins.next();
    			reendorNo = fpoRecoinsDto.getReendorNo();
    			//存入摊分表	
    			fcoRecoinsDto = new FcoRecoinsDto();
    			fcoRecoinsDto.setRepolicyNo(fpoRecoinsDto.getRepolicyNo());
    			fcoRecoinsDto.setCoinsType(fpoRecoinsDto.getCoinsType());
    			fcoRecoinsDto.setCoinsCode(fpoRecoinsDto.getCoinsCode());
    			fcoRecoinsDto.setCoinsName(fpoRecoinsDto.getCoinsName());
    			fcoRecoinsDto.setShareRate(fpoRecoinsDto.getShareRate());
    			fcoRecoinsDto.setRetentionRate(fpoRecoinsDto.getRetentionRate());
    			fcoRecoinsDto.setRetentionFlag(fpoRecoinsDto.getRetentionFlag());
    			fcoRecoinsDto.setTtyShareRate(fpoRecoinsDto.getTtyShareRate());
    			fcoRecoinsDto.setFacShareRate(fpoRecoinsDto.getFacShareRate());
    			fcoRecoinsDto.setPayCode(fpoRecoinsDto.getPayCode());
    			fcoRecoinsDto.setPayName(fpoRecoinsDto.getPayName());
    			fcoRecoinsDtoList.add(fcoRecoinsDto);
    		}
    	}
    	
    	//将临时表的数据存回实体表
    	if(tmpList.size() > 0)
    	{
    		//清空摊分数据
    		fpoRecoinsDtoList.clear();
    		// fpoRecoinsDtoList is cleared only when tmpList has rows, so if the fco list started
    		// empty the fpo list keeps its rows and both lists end up holding the same data;
    		// likewise, if the fpo list started empty, its new rows get an empty reendorNo.
    		Iterator ittmp = tmpList.iterator();
    		while(ittmp.hasNext())
    		{
    			fcoRecoinsDto = (FcoRecoinsDto)ittmp.next();
    			fpoRecoinsDto = new FpoRecoinsDto();
    			fpoRecoinsDto.setReendorNo(reendorNo);
        		fpoRecoinsDto.setRepolicyNo(fcoRecoinsDto.getRepolicyNo());
        		fpoRecoinsDto.setCoinsType(fcoRecoinsDto.getCoinsType());
        		fpoRecoinsDto.setCoinsCode(fcoRecoinsDto.getCoinsCode());
        		fpoRecoinsDto.setCoinsName(fcoRecoinsDto.getCoinsName());
        		fpoRecoinsDto.setShareRate(fcoRecoinsDto.getShareRate());
        		fpoRecoinsDto.setRetentionRate(fcoRecoinsDto.getRetentionRate());
        		fpoRecoinsDto.setRetentionFlag(fcoRecoinsDto.getRetentionFlag());
        	    fpoRecoinsDto.setTtyShareRate(fcoRecoinsDto.getTtyShareRate());
        	    fpoRecoinsDto.setFacShareRate(fcoRecoinsDto.getFacShareRate());
        	    fpoRecoinsDto.setPayCode(fcoRecoinsDto.getPayCode());
    		    fpoRecoinsDto.setPayName(fcoRecoinsDto.getPayName());
        		fpoRecoinsDtoList.add(fpoRecoinsDto);
    		}
    		
    	}

    	
    }
    
    /**
     * Builds one new row per fcoRecoinsDtoList entry, copying its identity, payer and shareRate
     * but giving every row the same ttyShareRate, facShareRate and retShareRate, the last stored
     * as retentionRate; retentionFlag is not set here and the input list is left unchanged.
     */
    public Collection createRecoins(FcoRepolicyDto fcoRepolicyDto,Collection fcoRecoinsDtoList, double facShareRate, double ttyShareRate, double retShareRate,DBManager dbManager)throws Exception
    {
    	Collection fpoRecoinsDtoList = new ArrayList();
    	FpoRecoinsDto fpoRecoinsDto = null;
    	FcoRecoinsDto fcoRecoinsDto = null;
    	Iterator itrecoinsarr = fcoRecoinsDtoList.iterator();
    	while(itrecoinsarr.hasNext())
    	{
    		fcoRecoinsDto = (FcoRecoinsDto)itrecoinsarr.next();
    		fpoRecoinsDto = new FpoRecoinsDto();
	    	fpoRecoinsDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
	    	fpoRecoinsDto.setCoinsType(fcoRecoinsDto.getCoinsType());
	    	fpoRecoinsDto.setCoinsCode(fcoRecoinsDto.getCoinsCode());
	    	fpoRecoinsDto.setCoinsName(fcoRecoinsDto.getCoinsName());
            fpoRecoinsDto.setPayCode(fcoRecoinsDto.getPayCode());
            fpoRecoinsDto.setPayName(fcoRecoinsDto.getPayName());	
	    	fpoRecoinsDto.setShareRate(fcoRecoinsDto.getShareRate());
	    	fpoRecoinsDto.setTtyShareRate(ttyShareRate);
	    	fpoRecoinsDto.setRetentionRate(retShareRate);
	    	fpoRecoinsDto.setFacShareRate(facShareRate);
	    	
	    	fpoRecoinsDtoList.add(fpoRecoinsDto);  
    	}
    	return fpoRecoinsDtoList;
    }
}
