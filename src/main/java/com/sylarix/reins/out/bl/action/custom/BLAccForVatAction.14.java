package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.Vector;

public class BLAccForVatAction {
	
	private AccMainVoucherDto accMainVoucherDto   = new AccMainVoucherDto();						//初始化主凭证总表dto
	
	/**
	 * Doubles single quotes so a value stays one SQL literal, e.g. a'b becomes a''b. Null is
	 * returned as null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	/**
	 * Fills accItemList with the premium item 01, the treaty items summed per reinsurer share, and
	 * the items 11 and 12. Entries are appended to the caller's collection.
	 */
	public void iCrtOTtyBCalAccItem(Collection accItemList,FhTreatyDto    fhTreatyDto,
	            FhSectionDto  fhSectionDto,Collection    sumPremiumList,DBManager dbManager)
		throws Exception{
		
		AccItemDto                  accItemDto                = new AccItemDto();
		FhReinsDto                  fhReinsDto                = new FhReinsDto();						//临分分保人表
		AccPayValueDto              sumPremiumDto             = new AccPayValueDto();					//分类数据Dto
		ValueForReinsDto            valueForReinsDto          = new ValueForReinsDto();				//分保后数据Dto
		BLFhItemAction              blFhItemAction            = new BLFhItemAction();					//再保款项关系表
		FhItemDto                   fhItemDto                 = new FhItemDto();
		
		Collection                  fhReinsList               = new ArrayList();						//临分分保人表							
		Collection                  valueForReinsList         = new ArrayList();						//分保后数据dto
		Collection                  fhItemList                = new ArrayList();						//款项关系表信息
		
		Iterator                    itsumpremium               = sumPremiumList.iterator();			//分类后数据接口
		Iterator                    itreins                    = null;								//分保人临分接口
		Iterator                    itvalueforreins            = null;								//分保后数据接口
		Iterator                    itaccitem                  = null;								//基础数据接口
		Iterator                    itinterest                 = null;								//再保款项关系表接口
		Iterator                    itinterestitem             = null;								//再保款项明细表接口
	
		
		DecimalFormat                idecimalFormat             = new DecimalFormat("0.00");
		DecimalFormat               iiecimalFormat              = new DecimalFormat("0.0000000000");
		
		boolean                     find                       = false;
		
		String                      treatyNo                   = ""; 									//再保合约
		String                      sectionNo                  = "";									//分项号
		String                      conditions                 = "";									//where条件
		
		// Sized one larger than the list; only indexes 0 to size-1 are used, one slot per premium
		// row.
		double[]                    sumpremium                 = new double[sumPremiumList.size()+1];	//普通保费之和
		double[]                    sumpremiumBusi             = new double[sumPremiumList.size()+1];	//业务保费之和
		double                      reinsrate                  = 0.00;									//分保比例
		double                      ratetemp                   = 0.00;									//尾数
		double                      itemvalue                  = 0.00;									//款项的值
	    int                         i                          = 0;
	    int                         j                          = 0;
	    
	    treatyNo                                               = fhSectionDto.getTreatyNo();				//再保合约
		sectionNo                                              = fhSectionDto.getSectionNo();				//分项号
	       
		accItemDto.setItemCode("01");										//保险费
		accItemList.add(accItemDto);	
			  
		conditions = " treatyNo = '"+escapeSql(treatyNo)+"'";							//再保合约
		fhReinsList          = new BLFhReinsAction().findByConditions(dbManager,conditions);						//找到该合同下的所有分再保人
		itreins              = fhReinsList.iterator();
		// Starting at 1 handles all reinsurers except one with their share rate; the remaining one
		// is taken by the next() call below. If the treaty has no reinsurers, that next() throws
		// NoSuchElementException.
		for (i=1; i<fhReinsList.size(); i++){								//按分再保比例分保
			fhReinsDto  = (FhReinsDto)itreins.next();						
			reinsrate   = fhReinsDto.getShareRate();
							
			itsumpremium = sumPremiumList.iterator();
			j=0;
			while(itsumpremium.hasNext()){
				j++;
				sumPremiumDto = (AccPayValueDto)itsumpremium.next();
				valueForReinsDto = new ValueForReinsDto();
									
				valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
				valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
				valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
				valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
				// Format and parse rounds each share to 2 decimals before it is added up, so the
				// remainder absorbs the rounding.
				valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()*reinsrate/100)));
				valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()*reinsrate/100)));
								
				// Totals are kept per position in sumPremiumList, so the remainder pass below must
				// walk sumPremiumList in the same order.
				sumpremium[j-1] = (double)sumpremium[j-1]+(double)valueForReinsDto.getPremium();//累计保费，为最后的转分做准备		
				sumpremiumBusi[j-1] = (double)sumpremiumBusi[j-1]+(double)valueForReinsDto.getPremiumBusi();//累计保费，为最后的转分做准备
				valueForReinsList.add(valueForReinsDto);
			}
		}
		
		//到这里就理论上需要把剩下的的那个大头给部分出去
		
		fhReinsDto  = (FhReinsDto)itreins.next();
		 
		itsumpremium = sumPremiumList.iterator();
		j=0;
		while(itsumpremium.hasNext()){
			j++;
			sumPremiumDto = (AccPayValueDto)itsumpremium.next();
			valueForReinsDto = new ValueForReinsDto();
									
			valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
			valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
			valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
			valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
			// The last reinsurer takes the remainder instead of its own rate, so the shares always
			// add up to the full premium after rounding. Example: a premium of 1000.00 with a
			// first reinsurer at 33.333% gives 333.33, and the last one gets 1000.00 - 333.33 =
			// 666.67.
			valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()-sumpremiumBusi[j-1])));
			valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()-sumpremium[j-1])));
									
			valueForReinsList.add(valueForReinsDto);
			
		}
		// Only items whose flag starts with 1 are read.
		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' AND sectionNo ='"+escapeSql(sectionNo)+"' AND subStr(flag,1,1) = '1' ";//分出固定费用
		fhItemList  = blFhItemAction.findByConditions(dbManager,conditions);						   		//找到该合同下的款项
			
		if (valueForReinsList.size()!=0){
			itvalueforreins = valueForReinsList.iterator();
			while(itvalueforreins.hasNext()){			
				itinterest = fhItemList.iterator();							//款项
				valueForReinsDto = (ValueForReinsDto)itvalueforreins.next();
					while(itinterest.hasNext()){
					  fhItemDto = (FhItemDto)itinterest.next();
					  // Only items whose belong type matches the reinsured value contribute to it.
					  if (fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
					  //如果是佣金
					    if ("03".equals(fhItemDto.getItemNo()))
					    	itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremiumBusi()*fhItemDto.getItemRate()/100));
					    else
					     	itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium()*fhItemDto.getItemRate()/100));
					  //相加 
					    find      = false;
					    itaccitem = accItemList.iterator();
						while (itaccitem.hasNext()){
							accItemDto  =(AccItemDto)itaccitem.next();
							// Items are merged by item code, belong type and currency, so the same
							// item in two currencies stays as two entries.
							if (accItemDto.getItemCode().equals(fhItemDto.getItemNo()) && accItemDto.getBelongType().equals(fhItemDto.getBelongType()) && accItemDto.getCurrency().equals(valueForReinsDto.getCurrency())){
								accItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() + itemvalue)));
								find = true;
								break;
							}
						}
						if (find == false){
							accItemDto = new AccItemDto();
							accItemDto.setItemCode(fhItemDto.getItemNo());
							accItemDto.setBelongType(fhItemDto.getBelongType());
							accItemDto.setBusinessFlag("0");
							accItemDto.setCurrency(valueForReinsDto.getCurrency());
							accItemDto.setItemValue(itemvalue);
							accItemList.add(accItemDto);
						}
					  }
					}	
			}
		}
		//合约中未预配该款项？
		if (accItemList.size()==1){
			itinterestitem = fhItemList.iterator();
			while(itinterestitem.hasNext()){
				fhItemDto  = (FhItemDto)itinterestitem.next();
				accItemDto = new AccItemDto();
				accItemDto.setItemCode(fhItemDto.getItemNo());
				accItemDto.setBelongType(fhItemDto.getBelongType());
				accItemList.add(accItemDto);
			}
		}   
				  
		//************** 以下为银行往来column ***************************************
		
		accItemDto = new AccItemDto();
		// Items 11 and 12 with belong type 00 are always appended last, after the premium and
		// computed items.
		accItemDto.setItemCode("11");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		
		accItemDto = new AccItemDto();
		accItemDto.setItemCode("12");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		
	}


	/**
	 * 计算入帐项目名称
	 */
	public void iCalItemName(String 			accType,
							 Collection 		accItemList, 
							 FzItemDto   		fzItemDto,
							 double 	 		premium)
		throws Exception{
		
		PrpDAccItemDto   accItemDto = new PrpDAccItemDto();
		Iterator         ititem     = accItemList.iterator();
		while(ititem.hasNext()){
			accItemDto = (PrpDAccItemDto)ititem.next();
			// If no code matches, the loop ends on the last element, and that element's names are
			// used. An empty list leaves a new empty dto.
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) break;
		}
		// A premium of zero uses the positive names.
		if (premium>=0 ){
			// Type R takes the English names; any other type takes the Chinese names.
			if (accType.equals("R"))
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			else 
				fzItemDto.setItemName(accItemDto.getPositiveCName());
		} else {
			if (accType.equals("R"))
				fzItemDto.setItemName(accItemDto.getNegativeEName());
			else 
				fzItemDto.setItemName(accItemDto.getNegativeCName());			
		}
	}
	
	//调用接口方式
	public String settleTtyAcc(String treatyNo_,String sectionNo_,String accPeriod_,String accFlag_,
						 	 String userCode_,String userComCode_)
	    throws UserException,SQLException,Exception{
		
		DBManager dbManager = new DBManager();
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		String heTong = "";
		
		try {
			 // The connection, commit and rollback are owned here. Any exception rolls back
			 // everything the inner call wrote, and the connection is closed on every path.
			 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			 heTong = settleTtyAcc(treatyNo_,sectionNo_,accPeriod_,accFlag_, userCode_, userComCode_,dbManager);
			 dbManager.commitTransaction();
			 return heTong;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	//直接在标准版接口中进行调用
	public String settleTtyAcc(String treatyNo_,String sectionNo_,String accPeriod_,String accFlag_,
						 	 String userCode_,String userComCode_,DBManager dbManager)
		throws UserException,SQLException,Exception{

		String  accKind = "";
		
		String messAge = "";
	
		if (accFlag_.equals("TRG")){
			accKind = "G";
		} else if (accFlag_.equals("TRI") || accFlag_.equals("TRI_R")){
			accKind = "I";		
		}
		
		// For TRG the settlement always uses the fixed period 2017-02Q; accPeriod_ only appears in
		// the returned message. Any other flag leaves accKind empty and passes accPeriod_ through.
		if("G".equals(accKind)){//对于不定期结算，放到2017Q2季度	
			new BLAccAction().settleTtyAcc(treatyNo_, sectionNo_, "2017-02Q", userCode_, userComCode_, accKind,dbManager);
				
			messAge = treatyNo_ + "合约 "  + accPeriod_ + "的帐单 确认成功！";
		} else {
			new BLAccAction().settleTtyAcc(treatyNo_, sectionNo_, accPeriod_, userCode_, userComCode_, accKind,dbManager);
			
			messAge = treatyNo_ + "合约 "  + accPeriod_ + "的帐单 确认成功！";
		}
		
		return messAge;
	}
	
	/**
	 * 手续费凭证(再保)生成
	 * @param dbpool
	 * @param iAccBookType
	 * @param iBranchCode
	 * @param iUserCode
	 * @param iAccPeriod
	 * @param voucherNoVec
	 * @return
	 * @throws Exception
	 * @throws UserException
	 */
	public Vector createBVoucherInfo(  DbPool dbpool,
									   DBManager dbManager,
	                                   String iAccBookType ,
	                                   String iAccBookCode,                                 
	                                   String iCenterCode,
	                                   String iBranchCode,
	                                   String iUserCode,
	                                   String iAccPeriod,
	                                   String[] iAccDate,   
	                                   String iYearMonth,
	                                   Vector voucherNoVec
	                                   ) throws Exception,UserException  {       
		 // The voucher date is the current day, not a date from the arguments.
		 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
		 String strDate = formatter.format(new Date());	 		 
		 ArrayList arrCenterCode = new ArrayList();
		 BLPrpDcompany blPrpDcompany =  new BLPrpDcompany();
		 // Only companies flagged as valid centers are processed, one voucher pass per center.
		 blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' ",0);
		 for(int i=0;i<blPrpDcompany.getSize();i++){
			arrCenterCode.add(blPrpDcompany.getArr(i).getComCode());
		 }
		
		for(int i=0;i<arrCenterCode.size();i++){
			iCenterCode = (String)arrCenterCode.get(i);		
			// The root company is skipped.
			if (!iCenterCode.equals(AppConfig.get("sysconst.ROOTCOMCODE"))){
				blPrpDcompany.initArr();
				String arrComCode[] = blPrpDcompany.getLowerComCode(dbpool,iCenterCode);
				// Builds an IN list of the center and its lower companies, e.g. ('C1','C2','C3').
				String strWhereCom = "(\'" + escapeSql(iCenterCode) + "\'";
				if (arrComCode != null){
					for (int j = 0; j < arrComCode.length; j++) {
						strWhereCom = strWhereCom + ",\'" + escapeSql(arrComCode[j]) + "\'" ;
					}
				}
				strWhereCom = strWhereCom  + ")";
				// Only fee rows with no voucher yet, OptType 0, AccType 01 and the given period
				// are picked. Rows already stamped with a voucher are never processed twice.
				String strWhere = " PrpJreinsFee.VoucherNo IS NULL  AND PrpJreinsFee.OptType = '0'  And PrpJreinsFee.Acctype = '01'  And prpjreinsfee.Accperiod = '" + escapeSql(iAccPeriod) + "' "
				  + " And PrpJreinsFee.ComCode in " + strWhereCom;				
		        String strWhereSub =  " PrpJreinsSubFee.VoucherNo IS NULL  AND PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '" + escapeSql(iAccPeriod) + "' "
		          + " And PrpJreinsSubFee.ComCode in " + strWhereCom;
		        Vector reinsFeeItemVec=new Vector();
		        BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			    BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
	            // Only sub fee rows are read to decide whether a voucher is built, but both fee
	            // and sub fee rows are stamped with the voucher afterwards.
	            reinsFeeItemVec=new Vector(queryReinsFeeCollections(dbManager,strWhereSub));
	           
				if(reinsFeeItemVec.size()>0){
				           AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
				           
				           accMainVoucherDto.setAccBookType(iAccBookType);
				           accMainVoucherDto.setAccBookCode(iAccBookCode);
				           accMainVoucherDto.setCenterCode(iCenterCode);
				           // The branch is set to the center code, not to iBranchCode.
				           accMainVoucherDto.setBranchCode(iCenterCode);
				           accMainVoucherDto.setVoucherDate(new DateTime(strDate));
				           accMainVoucherDto.setYearMonth(iYearMonth);
				           accMainVoucherDto.setVoucherType("1");
				           accMainVoucherDto.setGenerateWay("3");
				           accMainVoucherDto.setAuxNumber(0);
				           accMainVoucherDto.setVoucherFlag("1");
				           accMainVoucherDto.setOperatorCode("0000000000");
				           accMainVoucherDto.setOperatorBranch(iCenterCode);
				           accMainVoucherDto.setFlag("2"); 
				           AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();

				           accReinsVoucherCreate.setReinsFeeItemVec(reinsFeeItemVec);				           
				           
				           accReinsVoucherCreate.createBVoucher(dbpool,accMainVoucherDto);

				           // The voucher is only reported back when a non-empty voucher number was
				           // set.
				           if (!"".equals(accMainVoucherDto.getVoucherNo()))
			              		voucherNoVec.add(accMainVoucherDto);
				           //更新CI_P_PRPJREINSFEE           
				           	if(iAccBookType.equals("01")){
				           		// Book type 01 copies PlanFee into PlanFeeCNY on the headers only.
				           		// Book type 02 also forces the exchange rate to 1 on headers and
				           		// items.
				           		dbpool.update("UPDATE PrpJreinsFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"PlanFeeCNY=PlanFee " +
				           				"WHERE "+
				           				strWhere
				           				);
				           		dbpool.update("UPDATE PrpJreinsSubFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"PlanFeeCNY=PlanFee " +
				           				"WHERE "+
				           				strWhereSub
			           				);
				           	}else if(iAccBookType.equals("02")){
				           		// This must run before the PrpJreinsFee update below, because the
				           		// subquery selects rows whose VoucherNo is still null and that
				           		// update fills it in.
				           		dbpool.update("UPDATE prpjreinsfeeitem SET exchangerate=1 ,planfeecny=itemvalue WHERE (accno||payaccno||payno) in  ( select PrpJreinsFee.accno||PrpJreinsFee.Payaccno||PrpJreinsFee.Payno from PrpJreinsFee where "+strWhere+" )");
				           		dbpool.update("UPDATE PrpJreinsFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"exchangerate=1 ,PlanFeeCNY=PlanFee "+//最终将USD凭证列表中手续费汇率均置为1
				           				"WHERE "+
				           				strWhere
				           				);
				           		// This must run before the PrpJreinsSubFee update below, because
				           		// the subquery selects rows whose VoucherNo is still null and that
				           		// update fills it in.
				           		dbpool.update("UPDATE prpJreinsSubFeeItem SET exchangerate=1 ,planfeecny=itemvalue WHERE (reinsaccno||accno||payaccno||payno) in (select prpjreinssubfee.reinsaccno||prpjreinssubfee.accno||prpjreinssubfee.payaccno||prpjreinssubfee.payno from prpjreinssubfee where "+strWhereSub+")");
				           		dbpool.update("UPDATE PrpJreinsSubFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"exchangerate=1 ,PlanFeeCNY=PlanFee "+//最终将USD凭证列表中手续费汇率均置为1
				           				"WHERE "+
				           				strWhereSub
				           				);
				           	}
		        }
			reinsFeeItemVec = null;
		  }
	 	}
		return voucherNoVec;
	   
	}
}
