/*
 * Loads, checks, totals and saves the payment records of a claim. findByPK gets a PayDto through
 * DBPay and fills in display names for kind, class, risk and company from reference-data lookups.
 * checkDel and judge throw a UserException with a specific code when a claim may not be deleted or
 * apportioned. judge passes only when the claim's policy has been ceded into a reviewed
 * reinsurance policy. getSumValue and getSumCharge convert each line into a target currency, then
 * round the total to two decimals. save replaces stored records by deleting them and then
 * inserting.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDkindAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDkindDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRetotAction;
import com.sylarix.reins.out.bl.action.domain.BLFloPayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoEndorAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.dto.custom.PayDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FloChargeDto;
import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloPersonLossDto;
import com.sylarix.reins.out.dto.domain.FloTotDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

/**
 * 对应客户要求,业务逻辑主要使用的领域模型
 */
public class BLPayAction{
	/**
	 * 由赔案号查询对应信息
	 */
	public PayDto findByPK(String floPayClaimNo,DBManager dbManager) throws SQLException,Exception{
		PayDto payDto = new DBPay().findByPK(floPayClaimNo,dbManager);
		FloPayDto floPayDto = payDto.getFloPayDto();
		FloItemDto floItemDto = null;
		PrpDclassDto prpDclassDto = null;
		PrpDriskDto prpDriskDto = null ;
		PrpDkindDto prpDkindDto = null;
		Collection floItemDtoList = payDto.getFloItemDtoList();
		Iterator iterator = null;	
		// When the item list is null, no kind names are filled and only the header names below are
		// set.
		if(floItemDtoList!=null){
			iterator = floItemDtoList.iterator();
			while(iterator.hasNext()){
				floItemDto = (FloItemDto)iterator.next();
				// There is one kind lookup per item, keyed by that item's risk code and kind code.
				// When the lookup finds no kind, that item's kind name is left unset.
				prpDkindDto = new BLPrpDkindAction()
					.findByPrimaryKey(dbManager, floItemDto.getRiskCode(), 
										floItemDto.getKindCode());
				if(prpDkindDto!=null)
					floItemDto.setKindName(prpDkindDto.getKindCName());
			}
		}
		// The class name and risk name are set only when their lookups return a record. The
		// company name below is set in all cases.
		prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager, 
														floPayDto.getClassCode());		
		if(prpDclassDto!=null)
			floPayDto.setClassName(prpDclassDto.getClassName());
		prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager, 
														floPayDto.getRiskCode());
		if(prpDriskDto!=null)
			floPayDto.setRiskName(prpDriskDto.getRiskCName());
		floPayDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager, floPayDto.getComCode()));
		return payDto;
	}
	
	/** 
	 * 功能说明：删除公司内或我司对公司分出分保信息
	 * 参　　数：claimno-理赔号
	 */
	public void delete(String claimNo,DBManager pDBManager)throws UserException,SQLException,Exception{
		// No checks are made here. The refusal rules for deletion are in checkDel.
		DBPay dbPay=new DBPay();
		//删除
		dbPay.delete(claimNo,pDBManager);		
	}
	
	/** 
	 * 功能说明：删除检查,若已分摊或同一通知号下有更晚的赔案,则不能删除
	 */
	public void checkDel(String claimNo,DBManager pDBManager)throws UserException,SQLException,Exception{
		//检查是否已分摊或同一通知号下有更晚的赔案,若有则不能删除
		FloPayDto floPayDto = new DBFloPay(pDBManager).findByPrimaryKey(claimNo);
		String noticeNo = floPayDto.getNoticeNo();
		String updateDTime = floPayDto.getUpdateDTime();
		// escapeLiteral doubles any single quotes so that the values stay inside their SQL string
		// literals.
		String conditions=" noticeNo = '"+escapeLiteral(noticeNo)+"'"+" AND updateDTime > '"+escapeLiteral(updateDTime)+"'";	
		// The second character of the flag marks the claim as apportioned. For example, the flag
		// "01" gives "1" and raises -7001. A flag shorter than two characters makes substring
		// throw StringIndexOutOfBoundsException.
		if(floPayDto.getFlag().substring(1,2).equals("1")){
			throw new UserException(-98,-7001,getClass().getName()+".checkDel("+claimNo+")");
		}else if(new DBFloPay(pDBManager).getCount(conditions)>0){
			throw new UserException(-98,-7009,getClass().getName()+".checkDel("+claimNo+")");
		}
	}	
	/** 
	 * 功能说明：分保前检查
	 */
	public void judge(FloPayDto pFloPayDto,DBManager pDBManager)throws UserException,SQLException,Exception{
		String claimNo="",payNo="",noticeNo="",repolicyNo="",createdTime="",damageDate="";//初始化
		String conditions="";
		FcoRepolicyDto fcoRepolicyDto=null;
		Collection colFloPayDtos = null;
		//取值
		claimNo=pFloPayDto.getClaimNo();
		payNo=pFloPayDto.getPayNo();
		noticeNo=pFloPayDto.getNoticeNo();
		// Both values are turned into strings with toString, so a null create time or damage date
		// throws a NullPointerException.
		createdTime=pFloPayDto.getCreateDTime().toString();
		damageDate=pFloPayDto.getDamageDate().toString();
		
		// 赔案已分摊则不允许再次分摊
		if(pFloPayDto.getFlag().substring(1,2).equals("1")){
			System.out.println("赔案已分摊.");
			throw new UserException(-98,-7001,getClass().getName()+".judge("+pFloPayDto.getClaimNo()+")");
		}
		// 计算该理赔对应的保单是否已分保，即是否已形成分保单
		System.out.println("检查与赔案对应的保单有没有分保，若已分保，则获取分保单号"+pFloPayDto.getNoticeNo());
		repolicyNo=new BLFcoRetotAction().getRepolicyNoByNoticeNo(pFloPayDto.getNoticeNo(),pDBManager);
		// A null or empty reinsurance policy number skips the whole block and ends in -7002 below.
		if(repolicyNo!=null && !repolicyNo.equals("")){				
			System.out.println("检查赔案对应分保单复核 ,获取分保单号"+repolicyNo);
			fcoRepolicyDto=new BLFcoRepolicyAction().findByPrimaryKey(pDBManager,repolicyNo);
			System.out.println(fcoRepolicyDto.getFlag());
			System.out.println(fcoRepolicyDto.getFlag().substring(5, 6));
			// The sixth character of the reinsurance policy's flag must be "1" (reviewed). For
			// example, "000001" passes and "000000" raises -7012.
			if(!fcoRepolicyDto.getFlag().substring(5, 6).equals("1")){
				System.out.println("赔案对应分保单未复核.");
				throw new UserException(-98,-7012,getClass().getName()+".judge("+pFloPayDto.getClaimNo()+")");	
			}

			// === F 计算当前被保险人前面是否有赔款未分保完，如果是的话，应先处理前面的赔款
			colFloPayDtos = new BLFloPayAction().getBeforePay(payNo,noticeNo,createdTime,pDBManager);
			if(colFloPayDtos!=null && colFloPayDtos.size()>0){
				System.out.println("此赔案前有赔案未分摊.");
				throw new UserException(-98,-7003,getClass().getName()+".judge("+pFloPayDto.getClaimNo()+")");
			}
			// === T 计算当前被保险人前面是否有赔款未分保完，如果是的话，应先处理前面的赔款

			// === F 检查出险前收到批改：如果没挂靠、复核通过、未分保 也不允许自动挂靠
			conditions = " NoticeNo='"+escapeLiteral(noticeNo)+"' "+
				"AND EndorDate<='"+escapeLiteral(damageDate)+"' AND PostFlag='1' "+
				"AND SubStr(Flag,6,1)='0'";
			if(new BLFpoEndorAction().getCount(pDBManager,conditions)>0){
				System.out.println("出险前对应的各张分批单未分保.");
				throw new UserException(-98,-7004,getClass().getName()+".judge("+pFloPayDto.getClaimNo()+")");
			}
			// === T 检查出险前收到批改：如果没挂靠、复核通过、未分保 也不允许自动挂靠
			
			// === F 有未复核的分保单不允许挂靠自动分保
			conditions = " RepolicyNo='"+escapeLiteral(repolicyNo)+"' "+
				"AND EndorDate<='"+escapeLiteral(damageDate)+"' AND PostFlag='0' ";
			if(new BLFpoReendorAction().getCount(pDBManager,conditions)>0){
				System.out.println("出险前对应的分批单未复核.");
				throw new UserException(-98,-7005,getClass().getName()+".judge("+pFloPayDto.getClaimNo()+")");
			}
			// This return is the only normal exit. Every other path ends in a UserException.
			return;
		}
		System.out.println("赔案对应保单未分保.");
		throw new UserException(-98,-7002,getClass().getName()+".judge("+pFloPayDto.getClaimNo()+")");
	}
	
	/**
	 * 计算PayDto对应Collection中有关总额
	 */
	public double getSumValue(String tCurrency, Collection floItemDtoList, Collection floPersonLossDtoList, Collection floTotDtoList, DateTime exchDate, DBManager dbManager) throws Exception{
		double sumValue = 0.00;
		
		String sCurrency = "";

		double exchRate = 0.00;
		boolean exchRateExit = false;
		FloItemDto floItemDto = null;
		FloTotDto floTotDto = null;
		FloPersonLossDto floPersonLossDto = null;
		Iterator iteratorItem = null;
		Iterator iteratorPersonLoss = null;
		Iterator iteratorTot = null;
		
		// 保留两位小数
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		
		// An empty target currency returns 0 at once. A null one throws NullPointerException on
		// equals.
		if(tCurrency.equals("")){
			return sumValue;
		}
		
		// The rate list floTotDtoList may be null. When it is, every rate comes from
		// BLExchGetAction.
		if((null == floItemDtoList)&&(null == floPersonLossDtoList)){
			return sumValue;
		}
		
		// 如果标的表不为空，则循环计算所有
		if(null != floItemDtoList){
			iteratorItem = floItemDtoList.iterator();
			while(iteratorItem.hasNext()){
				floItemDto = (FloItemDto)iteratorItem.next();
				sCurrency = floItemDto.getCurrency();
				// 如果币种相同，则不必从费率界面抓取，直接加进sumValue中
				if(sCurrency.equals(tCurrency)){
					sumValue = sumValue + floItemDto.getPay();				
				} else{
					// 遍历费率表集合，看是否有和赔案币种一致的记录
					if(null != floTotDtoList){
						// The first rate entry whose source currency and target currency both
						// match is used. The flag is reset after each mismatch, so a loop that
						// finishes without break leaves it false.
						iteratorTot = floTotDtoList.iterator();
						
						while(iteratorTot.hasNext()){
							floTotDto = (FloTotDto)iteratorTot.next();
							if(floTotDto.getSCurrency().equals(floItemDto.getCurrency()) 
								&& floTotDto.getTCurrency().equals(tCurrency)){
								exchRate = floTotDto.getExchRate();
								exchRateExit = true;
								break;								
							}
							exchRateExit = false;
						}
					}else{
						exchRateExit = false;
					}
						
					if(!exchRateExit){
						// 直接向费率表中查询，关于该赔案币种的费率
						exchRate = new BLExchGetAction().getExchRate(sCurrency,tCurrency,exchDate,dbManager);
					}
					
					// As an example, a pay of 100 with a matching rate of 7.1 adds 710 to the sum.
					sumValue = sumValue + (floItemDto.getPay()*exchRate);	
				}
			}// end while
		}// end if
					
		// 如果人伤费用表不为空，则循环计算所有
		if(null != floPersonLossDtoList){
			// Person-loss lines add sumRealPay, found with the same rate-search rules as the items
			// above.
			iteratorPersonLoss = floPersonLossDtoList.iterator();
			
			while(iteratorPersonLoss.hasNext()){
				floPersonLossDto = (FloPersonLossDto)iteratorPersonLoss.next();
				sCurrency = floPersonLossDto.getCurrency();
				// 如果币种相同，则不必从费率界面抓取，直接加进sumValue中
				if(sCurrency.equals(tCurrency)){
					sumValue = sumValue + floPersonLossDto.getSumRealPay();				
				} else{
					// 遍历费率表集合，看是否有和赔案币种一致的记录
					if(null != floTotDtoList){
						iteratorTot = floTotDtoList.iterator();
						
						while(iteratorTot.hasNext()){
							floTotDto = (FloTotDto)iteratorTot.next();
							if(floTotDto.getSCurrency().equals(floPersonLossDto.getCurrency()) 
								&& floTotDto.getTCurrency().equals(tCurrency)){
								exchRate = floTotDto.getExchRate();
								exchRateExit = true;
								break;								
							}
							exchRateExit = false;
						}
					}else{
						exchRateExit = false;
					}
						
					if(!exchRateExit){
						// 直接向费率表中查询，关于该赔案币种的费率
						exchRate = new BLExchGetAction().getExchRate(sCurrency,tCurrency,exchDate,dbManager);
					}
					
					sumValue = sumValue + (floPersonLossDto.getSumRealPay()*exchRate);	
				}
			}// end while
		}// end if
		
		// DecimalFormat rounds half-even. For example, 10.125 is exact in binary and becomes
		// 10.12, which is then parsed back into a double.
		sumValue = Double.parseDouble(idecimalFormat.format(sumValue));
		return sumValue;			
	}
	
	/**
	 * 计算Collection-分保费用表中有关总额
	 */
	public double getSumCharge(String tCurrency, Collection floChargeDtoList, Collection floTotDtoList, DateTime exchDate, DBManager dbManager) throws Exception{
		double sumValue = 0.00;
		
		String sCurrency = "";

		double exchRate = 0.00;
		boolean exchRateExit = false;
		FloChargeDto floChargeDto = null;
		FloTotDto floTotDto = null;
		Iterator iterator = null;
		Iterator iteratorTot = null;
		
		// 保留两位小数
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		
		// As in getSumValue, an empty target currency or a null charge list returns 0.
		if(tCurrency.equals("")){
			return sumValue;
		}
		
		if(null == floChargeDtoList){
			return sumValue;
		}
			
		// 循环计算费用表中所有记录
		iterator = floChargeDtoList.iterator();
		while(iterator.hasNext()){
			floChargeDto = (FloChargeDto)iterator.next();
			sCurrency = floChargeDto.getCurrency();
			// 如果币种相同，则不必从费率界面抓取，直接加进sumValue中
			if(sCurrency.equals(tCurrency)){
				sumValue = sumValue + floChargeDto.getSumRealPay();				
			} else{
				// 遍历费率表集合，看是否有和赔案币种一致的记录
				if(null != floTotDtoList){
					// A rate from the charge's own FloTot entry is preferred. Only when no entry
					// matches is the rate fetched by date through BLExchGetAction.
					iteratorTot = floTotDtoList.iterator();
					
					while(iteratorTot.hasNext()){
						floTotDto = (FloTotDto)iteratorTot.next();
						if(floTotDto.getSCurrency().equals(floChargeDto.getCurrency()) 
							&& floTotDto.getTCurrency().equals(tCurrency)){
							exchRate = floTotDto.getExchRate();
							exchRateExit = true;
							break;								
						}
						exchRateExit = false;
					}
				}else{
					exchRateExit = false;
				}
					
				if(!exchRateExit){
					// 直接向费率表中查询，关于该赔案币种的费率
					exchRate = new BLExchGetAction().getExchRate(sCurrency,tCurrency,exchDate,dbManager);
				}
				
				sumValue = sumValue + (floChargeDto.getSumRealPay()*exchRate);	
			}
		}// end while
		
		// The total is rounded to two decimals in the same way as in getSumValue.
		sumValue = Double.parseDouble(idecimalFormat.format(sumValue));
		
		return sumValue;			
	}
	
	/**
	 * 转换币种 
	 * @param value 需要转换的值
	 * @param sCurrency 币种转换的原币种
	 * @param tCurrency 币种转换的目标币种
	 * @param exchDate	外汇折算时间
	 * @return 转换后的值,汇率不大于0时为0
	 */
	public double changeCurrency(double value,String sCurrency,String tCurrency,DateTime exchDate, DBManager dbManager) throws Exception{
		double changeValue = 0;
		BLExchGetAction exchAction = new BLExchGetAction();
		double exchRate = exchAction.getExchRate(sCurrency,tCurrency,exchDate,dbManager);
		// A rate of zero or less gives 0 instead of a converted value. For example, a value of 50
		// at a rate of 0.14 passes 7.0 to Str.round with 2 places.
		if(exchRate > 0 ){    
			changeValue = Str.round(value * exchRate,2); //乘上汇率
		}
		return changeValue;
	}
	
	/**
	 * 保存赔案录入的相关信息，
	 * 先删除已有，后增加
	 */	
	public void save(PayDto payDto,DBManager dbManager) throws SQLException,Exception{		
		DBPay dbPay = new DBPay();
		// Deleting by claim number before inserting keeps a repeated save from leaving duplicate
		// rows. Both calls use the caller's dbManager.
		dbPay.delete(payDto.getFloPayDto().getClaimNo(),dbManager);
		dbPay.insert(payDto,dbManager);		
	}	
	
	/**
	 * 将值转换为SQL字符串常量内容(单引号加倍)
	 */
	private static String escapeLiteral(String value){
		// String.valueOf turns null into the text "null" instead of failing. For example, O'Neil
		// becomes O''Neil.
		return String.valueOf(value).replace("'", "''");
	}
	
	
}
