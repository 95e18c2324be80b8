package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Moves unsettled reinsurance account data (opttype 0, acctype 15, flag starting with '0') into
 * the PrpJreins fee tables, then marks the source as settled.
 */
public class BLAccAction {
	
	/**
	 * Settles one recertify number from FzAcc rows of the given account kind. Each account yields
	 * one fee header per FzPlanMain row and one fee item per FzPlanDetail row of each of its
	 * FzItem rows. If no account matches, empty collections are inserted and the flag step still
	 * runs.
	 */
	public void settleCashAcc(String recertifyNo,String operatorCode,String accPeriod,String makeComCode,String accKindCash,DBManager dbManager ) throws Exception {
		
		Collection coll = new ArrayList();
		Collection coll1 = new ArrayList();

		Collection dtosAcc = new ArrayList();
	
		//循环结算现金帐保费

		//保费
		BLFzAccAction acc = new BLFzAccAction();
		String conditionsacc = "";
		conditionsacc += " recertifyno='"+escapeSql(recertifyNo)+"'";
		conditionsacc += " and opttype='0' and acctype='15' and acckind ='"+escapeSql(accKindCash)+"' and flag like '0%'";
		//查找数据

		dtosAcc=new BLFzAccAction().findByConditions(dbManager,conditionsacc);
		Iterator itfzacc=dtosAcc.iterator();

		while (itfzacc.hasNext()) {
			FzAccDto dto = (FzAccDto)itfzacc.next();
			
			// Overwritten by each account's own period, so the value passed in has no effect after
			// the first row.
			accPeriod=dto.getAccPeriod();
			
			String conditionsfzplanmain = "";
			conditionsfzplanmain += " accno='"+escapeSql(dto.getAccNo())+"'";
			
			String conditionsfzitem = "";
			conditionsfzitem += " accno='"+escapeSql(dto.getAccNo())+"'";
			Collection fzItemDtos = new DBFzItem(dbManager).findByConditions(conditionsfzitem);
			
			String businessType1 = "";
			
			if(fzItemDtos.size()>0){
				Iterator itfzitem=fzItemDtos.iterator();
				// Only the first item's business type is taken; it is then stamped on every fee
				// header of this account.
				FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
				
			    businessType1 = fzItemDto.getBusinessType1();
			}
			
			// An account with no FzItem rows also lands here, since businessType1 stays empty.
			// Nothing has been inserted yet, so the exception leaves this call with no written fee
			// rows, even for accounts already collected.
			if(businessType1==null||"".equals(businessType1))
			{
				throw new Exception(recertifyNo+"业务政策性标志为空，请联系统管理员!");
			}			
			
			//查找业务汇总数据
			Collection fzPlanMainDtos = new DBFzPlanMain(dbManager).findByConditions(conditionsfzplanmain);
			Iterator itfzplanmain=fzPlanMainDtos.iterator();
			while (itfzplanmain.hasNext()) {
				FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();
				//入账
				PrpJreinsFeeDto prpJreinsFeeDto=new PrpJreinsFeeDto();
			
				prpJreinsFeeDto.setAccNo(dto.getAccNo());    						//结算账号
				// The pay account number is the recertify number followed by the plan serial
				// number, e.g. "R001" and 3 give "R0013". Line 137 builds it the same way, so
				// header and item rows share the same key.
				prpJreinsFeeDto.setPayAccNo(dto.getRecertifyNo()+fzPlanMainDto.getSerialNo());			//缴款账号
				prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());  			//缴款序号
				prpJreinsFeeDto.setOptType(dto.getOptType());        				//分入分出
				prpJreinsFeeDto.setAccType(dto.getAccType());        				//帐户类型
				prpJreinsFeeDto.setAccKind(dto.getAccKind());        				//账套类型
				prpJreinsFeeDto.setComCode(dto.getComCode());							//第三方公司代码
				// The treaty is looked up by treaty number once for every plan row, and its type
				// is copied onto the header.
				prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(dto.getTreatyNo()).getTreatyType());	 				//合同类型
				prpJreinsFeeDto.setBusinessType1(businessType1);	 				//业务性质
				prpJreinsFeeDto.setTreatyNo(dto.getTreatyNo());     				//合同号
				prpJreinsFeeDto.setSectionNo(dto.getSectionNo());   				//标的
				prpJreinsFeeDto.setTreatyName(dto.getTreatyName()); 				//合同名称
				prpJreinsFeeDto.setAccPeriod(dto.getAccPeriod());   				//帐期
				prpJreinsFeeDto.setReinsType(dto.getReinsType());   				//合同之下分入公司类型
				prpJreinsFeeDto.setReinsCode(dto.getReinsCode());   				//合同之下分入公司代码
				prpJreinsFeeDto.setReinsName(dto.getReinsName());   				//合同之下分入公司名称
				prpJreinsFeeDto.setUwYear(dto.getUwYear());    						//年度
				prpJreinsFeeDto.setClassCode(dto.getClassCode());   				//大险类
				prpJreinsFeeDto.setRiskCode(dto.getRiskCode());     				//险种
				prpJreinsFeeDto.setCurrency1(dto.getCurrency());  //币别..................
				prpJreinsFeeDto.setPlanFee(dto.getBalance());       				//业务总额
				prpJreinsFeeDto.setRemark(dto.getRemarks());        				//缴款内容描述
				prpJreinsFeeDto.setSepeFlag(dto.getSepeFlag());        			//是否为调整数
				prpJreinsFeeDto.setMakeComCode(dto.getMakeComCode());				//分入公司对应分出公司
				prpJreinsFeeDto.setAccDate(DateTime.current());
				prpJreinsFeeDto.setCreaterCode(operatorCode);
				prpJreinsFeeDto.setCreateDate(DateTime.current());
				prpJreinsFeeDto.setBelongType(dto.getBelongType());
				prpJreinsFeeDto.setFReinsCode(dto.getFReinsCode());
				prpJreinsFeeDto.setFReinsName(dto.getFReinsName());
				prpJreinsFeeDto.setAccPeriod(dto.getAccPeriod());
				coll.add(prpJreinsFeeDto);
			}

			//业务明细
			Iterator itfzitem=fzItemDtos.iterator();
			while (itfzitem.hasNext()){
				FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
				String conditionsfzplandetail = "";
				// Plan details are matched by account number and the item's number, so each detail
				// row is tied to one FzItem.
				conditionsfzplandetail += " accno='"+escapeSql(fzItemDto.getAccNo())+"' and itemno="+fzItemDto.getItemNo()+"";
				Collection fzPlanDetailDtos = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);
				Iterator itfzplandetail=fzPlanDetailDtos.iterator();
				while (itfzplandetail.hasNext()) {
					FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();
					//业务明细
					PrpJreinsFeeItemDto prpJreinsFeeItemDto=new PrpJreinsFeeItemDto();
					prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());  				//结算账号
					prpJreinsFeeItemDto.setPayAccNo(dto.getRecertifyNo()+fzPlanDetailDto.getSerialNo());    			//缴款账号
					prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());    					//缴款序号
					prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());   						//项目编号
					prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());  					//项目编号代码
					prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());  				//项目计算比例
					prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());					//币别..................
					prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());       //分帐单元科目金额
					prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());     				//项目标志
					prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());     				//业务性质
					prpJreinsFeeItemDto.setItemName(fzPlanDetailDto.getItemName());         			//项目名称
					prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());               			//状态
					coll1.add(prpJreinsFeeItemDto);						//入项目帐
				}
			}
					
		}
		//插入分入汇总信息
		new DBPrpJreinsFee(dbManager).insertAll(coll);

		//插入分入项目信息
		DBPrpJreinsFeeItem dBPrpJreinsFeeItem=null;			
			
		dBPrpJreinsFeeItem =new DBPrpJreinsFeeItem(dbManager);

		// All inserts run only after every account has been collected, and the settle flag is
		// written last. An exception in either insert therefore skips the flag update.
		dBPrpJreinsFeeItem.insertAll(coll1);

		//写入已结帐标志
		new BLFzAccAction().setSettleFlagFac(recertifyNo, "", dbManager);
	}
	
	
    /**
     * Settles one recertify number from the pay-account and reins-account tables. Pay accounts
     * become fee headers and reins accounts become sub fee headers; their item rows become fee
     * items and sub fee items.
     */
    public void settleCRAcc(String recertifyNo,String operatorCode,String accPeriod,String makeComCode,String accKindCash,DBManager dbManager ) throws Exception {
		
		Collection coll = new ArrayList();
		Collection coll1 = new ArrayList();
		
		Collection fzPayAccDtos = new ArrayList();
		FzPayAccDto dto = new FzPayAccDto();
		
		Collection coll3 = new ArrayList();
		
		Collection fzReinsAccDtos = new ArrayList();
		FzReinsAccDto reinsAccDto = new FzReinsAccDto();
		
		Collection coll5 = new ArrayList();
		
		String treatyNo="";
		String treatySectionNo = "";
		
		String conditionsacc = "";
		conditionsacc += " recertifyno='"+escapeSql(recertifyNo)+"'";
		conditionsacc += " and opttype='0' and acctype='15' and acckind ='"+escapeSql(accKindCash)+"' and flag like '0%'";
		
		// The extra substr test keeps the same rows as flag like '0%': both require the first
		// character of flag to be '0'.
		fzPayAccDtos = new DBFzPayAcc(dbManager).findByConditions(conditionsacc+" AND substr(flag,1,1)= '0'");
		
		Iterator itfzpayacc=fzPayAccDtos.iterator();

		while (itfzpayacc.hasNext()) {
				
				dto = (FzPayAccDto)itfzpayacc.next();
				
				//入账，缴款汇总信息
				PrpJreinsFeeDto prpJreinsFeeDto=new PrpJreinsFeeDto();
			
				prpJreinsFeeDto.setAccNo(dto.getAccNo());    						//结算账号
				prpJreinsFeeDto.setPayAccNo(dto.getPayAccNo());			//缴款账号
				// Unlike settleCashAcc, which numbers rows by plan serial, this path always uses
				// pay number 1. Sub fee and item rows below use 1 as well, so they line up with
				// these headers.
				prpJreinsFeeDto.setPayNo(1);  			//缴款序号
				
				//取临分的合同号
				treatyNo = dto.getTreatyNo();
				//取临分的标的号
				treatySectionNo = dto.getSectionNo();
				
				prpJreinsFeeDto.setOptType(dto.getOptType());        				//分入分出
				prpJreinsFeeDto.setAccType(dto.getAccType());        				//帐户类型
				prpJreinsFeeDto.setAccKind(dto.getAccKind());        				//账套类型
				
				prpJreinsFeeDto.setComCode(dto.getComCode());							//第三方公司代码
				prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(dto.getTreatyNo()).getTreatyType());	 				//合同类型
				prpJreinsFeeDto.setTreatyNo(dto.getTreatyNo());     				//合同号
				prpJreinsFeeDto.setSectionNo(dto.getSectionNo());   				//标的
				prpJreinsFeeDto.setTreatyName(dto.getTreatyName()); 				//合同名称
				prpJreinsFeeDto.setAccPeriod(dto.getAccPeriod());   				//帐期
				prpJreinsFeeDto.setReinsType(dto.getReinsType());   				//合同之下分入公司类型
				prpJreinsFeeDto.setReinsCode(dto.getReinsCode());   				//合同之下分入公司代码
				prpJreinsFeeDto.setReinsName(dto.getReinsName());   				//合同之下分入公司名称
				prpJreinsFeeDto.setUwYear(dto.getUwYear());    						//年度
				prpJreinsFeeDto.setClassCode(dto.getClassCode());   				//大险类
				prpJreinsFeeDto.setRiskCode(dto.getRiskCode());     				//险种
				prpJreinsFeeDto.setCurrency1(dto.getCurrency());  				//币别..................
				prpJreinsFeeDto.setPlanFee(dto.getBalance());       				//业务总额
				prpJreinsFeeDto.setRemark(dto.getRemarks());        				//缴款内容描述
				prpJreinsFeeDto.setSepeFlag(dto.getSepeFlag());        			//是否为调整数
				// The make company comes from the argument here, not from the row as in
				// settleCashAcc.
				prpJreinsFeeDto.setMakeComCode(makeComCode);				//三方公司代码对应分出公司
				prpJreinsFeeDto.setAccDate(DateTime.current());
				prpJreinsFeeDto.setCreaterCode(operatorCode);
				prpJreinsFeeDto.setCreateDate(DateTime.current());

				prpJreinsFeeDto.setBelongType(dto.getBelongType());
				prpJreinsFeeDto.setBusinessType1(dto.getBusinessType1());

				coll.add(prpJreinsFeeDto);
		}
		
		fzReinsAccDtos = new DBFzReinsAcc(dbManager).findByConditions(conditionsacc+" AND substr(flag,1,1)= '0'");
		
		//插入分入明细信息
		Iterator itfzReinsacc=fzReinsAccDtos.iterator();

		while (itfzReinsacc.hasNext()) {
				
				reinsAccDto = (FzReinsAccDto)itfzReinsacc.next();
			
				PrpJreinsSubFeeDto prpJreinsSubFeeDto=new PrpJreinsSubFeeDto();
				
				prpJreinsSubFeeDto.setReinsAccNo(reinsAccDto.getReinsAccNo());
				prpJreinsSubFeeDto.setAccNo(reinsAccDto.getAccNo());    						//结算账号
				prpJreinsSubFeeDto.setPayAccNo(reinsAccDto.getPayAccNo());			//缴款账号
				prpJreinsSubFeeDto.setPayNo(1);  			//缴款序号
				prpJreinsSubFeeDto.setOptType(reinsAccDto.getOptType());        				//分入分出
				prpJreinsSubFeeDto.setAccType(reinsAccDto.getAccType());        				//帐户类型
				prpJreinsSubFeeDto.setAccKind(reinsAccDto.getAccKind());        				//账套类型
				prpJreinsSubFeeDto.setComCode(reinsAccDto.getComCode());							//第三方公司代码
				prpJreinsSubFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(reinsAccDto.getTreatyNo()).getTreatyType());	 				//合同类型
				prpJreinsSubFeeDto.setTreatyNo(reinsAccDto.getTreatyNo());     				//合同号
				prpJreinsSubFeeDto.setSectionNo(reinsAccDto.getSectionNo());   				//标的
				prpJreinsSubFeeDto.setTreatyName(reinsAccDto.getTreatyName()); 				//合同名称
				prpJreinsSubFeeDto.setAccPeriod(reinsAccDto.getAccPeriod());   				//帐期
				prpJreinsSubFeeDto.setReinsType(reinsAccDto.getReinsType());   				//合同之下分入公司类型
				prpJreinsSubFeeDto.setReinsCode(reinsAccDto.getReinsCode());   				//合同之下分入公司代码
				prpJreinsSubFeeDto.setReinsName(reinsAccDto.getReinsName());   				//合同之下分入公司名称
				prpJreinsSubFeeDto.setUwYear(reinsAccDto.getUwYear());    						//年度
				prpJreinsSubFeeDto.setClassCode(reinsAccDto.getClassCode());   				//大险类
				prpJreinsSubFeeDto.setRiskCode(reinsAccDto.getRiskCode());     				//险种
				prpJreinsSubFeeDto.setCurrency1(reinsAccDto.getCurrency());  				//币别..................
				prpJreinsSubFeeDto.setPlanFee(reinsAccDto.getBalance());       				//业务总额
				prpJreinsSubFeeDto.setRemark(reinsAccDto.getRemarks());        				//缴款内容描述
				prpJreinsSubFeeDto.setSepeFlag(reinsAccDto.getSepeFlag());        			//是否为调整数
				prpJreinsSubFeeDto.setMakeComCode(makeComCode);				//分入公司对应分出公司
				prpJreinsSubFeeDto.setAccDate(DateTime.current());
				prpJreinsSubFeeDto.setCreaterCode(operatorCode);
				prpJreinsSubFeeDto.setCreateDate(DateTime.current());
				prpJreinsSubFeeDto.setBelongType(reinsAccDto.getBelongType());
				prpJreinsSubFeeDto.setBusinessType1(reinsAccDto.getBusinessType1());
				
				prpJreinsSubFeeDto.setFReinsCode(reinsAccDto.getFReinsCode());							//再保转出公司代码
				prpJreinsSubFeeDto.setFReinsName(reinsAccDto.getFReinsName());							//再保转出公司名称
				
				coll3.add(prpJreinsSubFeeDto);
		}
		
		//业务明细
		conditionsacc = "";
		conditionsacc += " recertifyno='"+escapeSql(recertifyNo)+"'";
		conditionsacc += " and opttype='0' and acctype='15' and acckind ='"+escapeSql(accKindCash)+"' and a.flag like '0%'";
		Collection fzPayItemDtos = new ArrayList();
		BLFzPayItemAction payItemAction = new BLFzPayItemAction();
		fzPayItemDtos = payItemAction.getItemInfo(conditionsacc+" AND substr(a.flag,1,1)= '0'", dbManager);
		Iterator itfzpayitemacc=fzPayItemDtos.iterator();
		
		while (itfzpayitemacc.hasNext()){
			FzPayItemDto fzPayItemDto = (FzPayItemDto)itfzpayitemacc.next();
			//业务明细
			PrpJreinsFeeItemDto prpJreinsFeeItemDto=new PrpJreinsFeeItemDto();
			prpJreinsFeeItemDto.setAccNo(fzPayItemDto.getAccNo());  				//结算账号
			prpJreinsFeeItemDto.setPayAccNo(fzPayItemDto.getPayAccNo());				//缴款账号
			prpJreinsFeeItemDto.setPayNo(1);    					//缴款序号
			prpJreinsFeeItemDto.setItemNo(fzPayItemDto.getItemNo());   						//项目编号
			prpJreinsFeeItemDto.setItemCode(fzPayItemDto.getItemCode());  					//项目编号代码
			prpJreinsFeeItemDto.setItemRate(fzPayItemDto.getItemRate());  				//项目计算比例
			prpJreinsFeeItemDto.setCurrency1(fzPayItemDto.getCurrency());				//币别..................
			prpJreinsFeeItemDto.setItemValue(fzPayItemDto.getItemValue());       //分帐单元科目金额
			prpJreinsFeeItemDto.setItemFlag(fzPayItemDto.getItemFlag());     				//项目标志
			prpJreinsFeeItemDto.setFlag(fzPayItemDto.getFlag());               			//状态
			prpJreinsFeeItemDto.setItemName(fzPayItemDto.getItemName());         			//账单项目名称
			prpJreinsFeeItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());         			//业务性质
			coll1.add(prpJreinsFeeItemDto);						//入项目帐
		}
		
		//插入分入项目信息
		Collection fzReinsItemDtos = new ArrayList();
		BLFzReinsItemAction reinsItemAction = new BLFzReinsItemAction();
		// This reuses the a.flag conditions built for the pay items, so both item queries select
		// the same account scope.
		fzReinsItemDtos = reinsItemAction.getItemInfo(conditionsacc+" AND substr(a.flag,1,1)= '0'", dbManager);
		Iterator itfzReinsItemacc=fzReinsItemDtos.iterator();

		while (itfzReinsItemacc.hasNext()){
			FzReinsItemDto fzReinsItemDto = (FzReinsItemDto)itfzReinsItemacc.next();
			//业务明细
			PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto=new PrpJreinsSubFeeItemDto();
			prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
			prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());  				//结算账号
			prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());			//缴款账号
			prpJreinsSubFeeItemDto.setPayNo(1);    					//缴款序号
			prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());   						//项目编号
			prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());  					//项目编号代码
			prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());  				//项目计算比例
			prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());				//币别..................
			prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());       //分帐单元科目金额
			prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());     				//项目标志
			prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());               			//状态
			prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());         			//账单项目名称
		
			coll5.add(prpJreinsSubFeeItemDto);						//入项目帐
		}
		
		//插入分入汇总信息
		new DBPrpJreinsFee(dbManager).insertAll(coll);

		//插入分入项目信息
		DBPrpJreinsFeeItem dBPrpJreinsFeeItem=null;			
			
		dBPrpJreinsFeeItem =new DBPrpJreinsFeeItem(dbManager);

		// Insert order: fee headers, fee items, sub fees, then sub fee items. The cash settle flag
		// follows only after all four succeed.
		dBPrpJreinsFeeItem.insertAll(coll1);
		//插入分入明细信息
		new DBPrpJreinsSubFee(dbManager).insertAll(coll3);
		//插入分入项目信息
		new DBPrpJreinsSubFeeItem(dbManager).insertAll(coll5);
		
		// This runs only after all four inserts have returned.
		new BLFzAccAction().setSettleFlagCash(recertifyNo, operatorCode, dbManager);
	}	

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, e.g. AB'C becomes
	 * AB''C. A null input returns null, and concatenating it yields the literal 'null', so a null
	 * key matches the text null rather than failing.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
