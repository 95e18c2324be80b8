/*
 * Builds and saves reinsurance accounting vouchers from an FzAccDto, in three variants. Each
 * variant fills one main-voucher header and a set of sub-voucher lines. Each then runs the same
 * finishing steps on BLAccSubVoucher (a raw article per line, voucherComp, voucherOrder,
 * genVoucherArticle) before BLAccVoucher.save. Each line's account item code comes from
 * getAccItemInfo, which reads the item configuration by year, operation type, account type and
 * item code; the basic variant also takes each item line's debit/credit flag from it. The basic
 * variant writes one line per item row of the account plus a balancing debit, while the provincial
 * and parent variants each write one credit and one debit of the account balance; setFlagFac marks
 * an account row by SQL update, with escapeLiteral doubling quotes in spliced values.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.bl.action.domain.BLAccSubDirectionAction;
import com.sylarix.reins.account.dto.domain.AccSubDirectionDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBFzKindAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDartItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds no fields; every method works only on its arguments and the DBManager passed in, so one
 * instance can serve any number of calls.
 */
public class BLFacVoucherAction {
	
	/**
	 * Writes the voucher under the account's own center: one sub line per item row found for the
	 * account, then one debit line for the whole account balance, with the exchange rate held at
	 * 1. A missing item configuration throws from getAccItemInfo before save is reached.
	 */
	public void createBasiFacVoucherInfo(FzAccDto fzaccDto,String userCode,String iComCode,DBManager dbManager) throws SQLException, Exception {
		String centerCode = fzaccDto.getComCode();
		// The current time is read once and reused for the period, the voucher date, the
		// generation date and the underwriting year, so all of them agree.
		String dateTime = String.valueOf(new DateTime().current());
		// Both codes are cut to their first seven characters; a code shorter than seven characters
		// makes substring throw before any voucher is built.
		String icenterCode = centerCode.substring(0,7);
		iComCode = iComCode.substring(0,7);
		String accBookType = "02";
		String accBookCode = "11";
		String yearMonth = "";
		// Takes characters 0-3 and 5-6, so text shaped like yyyy-MM-dd gives the period yyyyMM
		// with the separator dropped.
		yearMonth=dateTime.substring(0,4)+dateTime.substring(5, 7);
		String flag = "";		
		
		//主凭证信息
		BLAccVoucher blAccVoucher = new BLAccVoucher();
		AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
		accMainVoucherSchema.setVoucherType("5"); //主凭证类型
		accMainVoucherSchema.setGenerateWay("3"); //凭证生成方式		
		accMainVoucherSchema.setCenterCode(icenterCode); //统计中心			
		accMainVoucherSchema.setBranchCode(icenterCode); //受益机构		
		accMainVoucherSchema.setAccBookCode(accBookCode); //账套代码	 	
		accMainVoucherSchema.setAccBookType(accBookType); //账簿类型
		accMainVoucherSchema.setYearMonth(yearMonth); //会计期间	
		accMainVoucherSchema.setVoucherDate(dateTime); //记账日期	
		accMainVoucherSchema.setAuxNumber("0"); //附单据张数
		accMainVoucherSchema.setOperatorBranch(iComCode); //. 制单人归属机构
		accMainVoucherSchema.setOperatorCode("200000207"); //制单人
		accMainVoucherSchema.setVoucherFlag("1"); //凭证类型标志		
		accMainVoucherSchema.setGeneDate(dateTime); //生成日期
		accMainVoucherSchema.setFlag(flag); //标志 
		// The header is stored first; each sub line is then added to the same BLAccVoucher through
		// getBLAccSubVoucher().setArr, in the order built.
		blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);
	

		//1.
		//生成子凭证信息(分入) ,支出 
		Collection fzItemDtoList = null;
		FzItemDto fzItemDto = new FzItemDto();		

		//---------------溢额临分传过来是分项，比例临分传过来的是凭证结构
		String classCode = "";
		String conditions = "";
		classCode = fzaccDto.getClassCode();

		// For class code "05" the rows come from DBFzKindAcc matched on PayAccNo; every other
		// class reads DBFzItem matched on AccNo. Either way each returned FzItemDto becomes one
		// sub line below.
		if("05".equals(classCode)){
			conditions =" PayAccNo = '"+escapeLiteral(fzaccDto.getAccNo())+"'"; 
			fzItemDtoList = new DBFzKindAcc().findByConditions(conditions,dbManager);
		}else{
			conditions =" AccNo = '"+escapeLiteral(fzaccDto.getAccNo())+"'"; 
			fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditions);
		}
		
		Iterator iterator = fzItemDtoList.iterator();
		// j numbers the sub lines from 1 in insertion order; after the loop it equals the item
		// count plus one and becomes the balancing line's SuffixNo.
		int j = 1;
		AccSubVoucherSchema accSubVoucherSchema = null;
		
		String accItemCode = "";
		String itemCode = "";
		String itemFlag = "";
		String articleFlag = "0";  // 子凭证会计项目取值方式

		Vector accItemInfo = null; 
		String uwYear = dateTime.substring(0,4);
		// A value of "1" is rewritten to "I" just below before the lookups; any other value is
		// passed to getAccItemInfo unchanged.
		String optType = fzaccDto.getOptType();

		//---fz_acc 方向类型 1-分入2-分出，acc_item 方向类型 1-借 2-贷
		if("1".equals(optType)) optType = "I";
		
		String accType = fzaccDto.getAccType();

		//会计数据来源
		String treatyType = "";
		// treatyType stays empty only for account kind "X"; any other kind looks up items under
		// "91".
		if(!fzaccDto.getAccKind().equals("X")) treatyType = "91";
			
		String fieldName = "";
		String itemName = "";
		
		//摘要
		String remark = fzaccDto.getComName()+"--"+fzaccDto.getPayName()+"--"
			+fzaccDto.getInsuredName()+"--项目临分";

		String riskCode = fzaccDto.getRiskCode();
		String comCode = fzaccDto.getComCode();
		String direction = "";
		String cCurrency = fzaccDto.getCurrency();
		String sCurrency = "";
		double balanceFinal = 0.00;
		double dblExchRate = 1.00;
		
		//公司级别
		String centercode = new BLPrpDcompanyAction().getCenterCode(dbManager,comCode);
		// The company's center code is resolved first, and that company's record supplies
		// comlevel, which decides for every line below whether F22 is "RE" plus the reinsurer code
		// or a fixed code, and which item and account type the balancing line uses.
		PrpDcompanyDto prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,centercode);
		String comlevel = prpDcompanyDto.getComLevel();
		
		// Each pass builds a fresh AccSubVoucherSchema, so only the local variables reused below
		// carry over from the previous line.
		while (iterator.hasNext()) {
			fzItemDto = (FzItemDto) iterator.next();
			accSubVoucherSchema = new AccSubVoucherSchema();
			accSubVoucherSchema.setCenterCode(icenterCode);
			accSubVoucherSchema.setAccBookType(accBookType);
			accSubVoucherSchema.setAccBookCode(accBookCode);
			accSubVoucherSchema.setYearMonth(yearMonth);
			accSubVoucherSchema.setSuffixNo(""+j);
			accItemCode = fzItemDto.getItemCode();
			
			//根据 uwYear,optType,accType及accitemcode 查找会计项目代码等信息。
		    accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
			// getAccItemInfo either throws or returns exactly three entries (item code, flag,
			// field name), so this branch runs whenever the call returns.
			if (accItemInfo != null && accItemInfo.size() > 0){
				itemCode = (String)accItemInfo.get(0);
				itemFlag = (String)accItemInfo.get(1);
				fieldName = (String)accItemInfo.get(2);
			}
			// Only the first four characters go into ItemCode; for an eight-character code the
			// tail is carried through DirectionIdx below.
			if (itemCode.length() >= 4){
				//财务业务数据生成规则
				accSubVoucherSchema.setItemCode(itemCode.substring(0, 4)); //会计项目
			}

			//分保业务类型 01 分入 其他为支出
			if(fzItemDto.getItemCode().equals("01")){
				itemName = "--分入--"; 
			}else{
				itemName = "--支出--"; 
			}

			accSubVoucherSchema.setRemark(remark+itemName); 	
			accSubVoucherSchema.setF01(classCode); //险类
			accSubVoucherSchema.setF05(riskCode); //险种		 
			
			//业务账表类型
			accSubVoucherSchema.setF19("01"); //直保
			accSubVoucherSchema.setF26(icenterCode); //. 出单承保机构 = 统计中心
			accSubVoucherSchema.setF27(userCode); // . 出单业务员
			
			
			//-------------------------------------------------
			accSubVoucherSchema.setF28(comCode); // 被保人或投保人
			 
			accSubVoucherSchema.setF23(fzaccDto.getAccNo()); // . 保单号/保单分割号
			
			//按公司级别确定客户
			if("1".equals(comlevel)){
				accSubVoucherSchema.setF22("RE"+fzaccDto.getReinsCode());
			}else{
				accSubVoucherSchema.setF22("RERA9999");
			}

			accSubVoucherSchema.setF15(fzItemDto.getKindCode());
	
			// Example: an eight-character code "ABCD1234" gives ItemCode "ABCD" and direction
			// "234", since substring(5) skips the character at index 4; a four-character code
			// gives "00".
			if (itemCode.length() == 4){
				direction = "00";
			}else if (itemCode.length() > 4){
				direction = itemCode.substring(5);
			}
			
			accSubVoucherSchema.setDirectionIdx(direction);
			accSubVoucherSchema.setDirectionOther("");

			//币别、汇率
			sCurrency = cCurrency;
			accSubVoucherSchema.setCurrency(sCurrency);
			// The item amount is used as is; with the rate fixed at 1.0 the destination amount
			// equals the source, for example 250.5 gives "250.5" on both sides.
			balanceFinal = fzItemDto.getItemValue();
			//汇率固定为1
			accSubVoucherSchema.setExchangeRate(""+dblExchRate);
			 
			// The flag from the item configuration picks the side: "D" writes a debit, any other
			// value writes a credit.
			if (itemFlag.equals("D")){			
				accSubVoucherSchema.setDebitSource(""+balanceFinal);
				accSubVoucherSchema.setDebitDest(""+balanceFinal*dblExchRate);
			}
			else{
				accSubVoucherSchema.setCreditSource(""+balanceFinal);
				accSubVoucherSchema.setCreditDest(""+balanceFinal*dblExchRate);
			};
			blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
			j++;
		} 

		//2 
		//应收-结算后的金额
		itemCode = "";  
		itemFlag = "";  
		
		//按公司级别确定会计项目及账务类型
		if("1".equals(comlevel)){
			accItemCode = "99"; 
			accType = "10"; //决定子凭证信息
		}else{
			accItemCode = "91";  
			accType = "00";
		}
		
		//以原币金额作为借方，本位币为原币金额*汇率
		
		balanceFinal =fzaccDto.getBalance();		
		
		accSubVoucherSchema = new AccSubVoucherSchema();
		//根据 uwYear,optType,accType及accitemcode 查找会计项目代码等信息。
	    accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
		if (accItemInfo != null && accItemInfo.size() > 0){
			itemCode = (String)accItemInfo.get(0);
			itemFlag = (String)accItemInfo.get(1);
			fieldName = (String)accItemInfo.get(2);
		}		
		if (itemCode.length() >= 4){
			//财务业务数据生成规则
			accSubVoucherSchema.setItemCode(itemCode.substring(0, 4)); //会计项目
			
		}

		// Same derivation as in the loop, now from the balancing line's own item code.
		if (itemCode.length() == 4){
			direction = "00";
		}else if (itemCode.length() > 4){
			direction = itemCode.substring(5);
		}

 

		accSubVoucherSchema.setCenterCode(icenterCode);
		accSubVoucherSchema.setAccBookType(accBookType);
		accSubVoucherSchema.setAccBookCode(accBookCode); 
		accSubVoucherSchema.setYearMonth(yearMonth);
		// j is now one past the last item line, so this line is numbered after them.
		accSubVoucherSchema.setSuffixNo(""+j);

		accSubVoucherSchema.setF01(classCode); //险类
		accSubVoucherSchema.setF05(riskCode); //险种		 
		
		//业务账表类型
		accSubVoucherSchema.setF19("01"); //直保
		accSubVoucherSchema.setF26(icenterCode); //. 出单承保机构 = 统计中心
		accSubVoucherSchema.setF27(userCode); // . 出单业务员
		accSubVoucherSchema.setF28(comCode); // 被保人或投保人
		accSubVoucherSchema.setF23(fzaccDto.getAccNo()); // . 保单号/保单分割号
		 
		//币别、汇率
		accSubVoucherSchema.setCurrency(sCurrency);
		accSubVoucherSchema.setExchangeRate(""+dblExchRate);		

		accSubVoucherSchema.setDirectionIdx(direction);
		accSubVoucherSchema.setDirectionOther("");
 
			accSubVoucherSchema.setDebitSource(""+balanceFinal);
			accSubVoucherSchema.setDebitDest(""+balanceFinal*dblExchRate);

			// The remark and F22 follow the same level split as the item choice above.
			if("1".equals(comlevel)){
				accSubVoucherSchema.setRemark("应收-"+remark+"-分保帐额");
				accSubVoucherSchema.setF22("RE"+fzaccDto.getReinsCode());		  
			}else{
				accSubVoucherSchema.setRemark(remark+"－－系统内往来--再保往来"); 
				accSubVoucherSchema.setF22("DW2000000");
			}
		blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);		 
				
 		
		//处理凭证
		BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();
		// Each stored sub line gets a raw article in order before voucherComp, voucherOrder and
		// genVoucherArticle run, and the generated articles are set on the voucher ahead of save.
		for(int m=0;m<blAccSubVoucher.getSize();m++){
			blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m),"");
		}
		blAccSubVoucher.voucherComp("111");
		blAccSubVoucher.voucherOrder();
		blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
		// The save goes through a new DbPool holding the caller's dbManager.
		DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);
		//保存
        blAccVoucher.save(dbPool);
		
	} 
	
	/**
	 * Writes the voucher under a provincial center derived from the operator's company code. It
	 * holds a credit of the balance on item "92" against the account's company and a debit of the
	 * same amount on item "91", both converted to CNY at the rate for the current time.
	 */
	public void createProvFacVoucherInfo(FzAccDto fzAccDto,String userCode,String iComCode,DBManager dbManager) throws SQLException, Exception {
		
		String centerCode = fzAccDto.getComCode();
		String dateTime = String.valueOf(new DateTime().current());
		// The first three characters of iComCode followed by "0000" give a seven-character center,
		// so "ABC1234" becomes "ABC0000"; it is computed before iComCode is cut.
		String iuppercomcode = iComCode.substring(0,3)+"0000";
		iComCode = iComCode.substring(0,7);
		String accBookType = "02";
		String accBookCode = "11";
		String yearMonth = "";
		// The provincial voucher takes its period and voucher date from the account date. Its
		// generation date and exchange-rate date come from the time of the call.
		yearMonth = fzAccDto.getAccDate().toString().substring(0, 4)+fzAccDto.getAccDate().toString().substring(5, 7);
		String flag = "";
		
		//主凭证信息
		BLAccVoucher blAccVoucher = new BLAccVoucher();
		AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
		accMainVoucherSchema.setVoucherType("5"); //主凭证类型
		accMainVoucherSchema.setGenerateWay("3"); //凭证生成方式		
		accMainVoucherSchema.setCenterCode(iuppercomcode); //统计中心			
		accMainVoucherSchema.setBranchCode(iuppercomcode); //受益机构		
		accMainVoucherSchema.setAccBookCode(accBookCode); //账套代码	 	
		accMainVoucherSchema.setAccBookType(accBookType); //账簿类型
		accMainVoucherSchema.setYearMonth(yearMonth); //会计期间		
		accMainVoucherSchema.setVoucherDate(
				fzAccDto.getAccDate().toString()); //记账日期	
		accMainVoucherSchema.setAuxNumber("0"); //附单据张数
		accMainVoucherSchema.setOperatorBranch(iComCode); //. 制单人归属机构
		accMainVoucherSchema.setOperatorCode("200000207"); //制单人
		accMainVoucherSchema.setVoucherFlag("1"); //凭证类型标志		
		accMainVoucherSchema.setGeneDate(dateTime); //生成日期
		accMainVoucherSchema.setFlag(flag); //标志 
		blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);
/** 1***************************************************/
		///1.1生成子凭证信息

		//省公司帐套下凭证，记账日期为账务录入日期
		
		String accItemCode = "92";
		String uwYear = fzAccDto.getAccDate().toString().substring(0, 4); //账务录入日期
		String accType = fzAccDto.getAccType();
		String optType = fzAccDto.getOptType();
		
		if("1".equals(optType)) optType = "I";//---fz_acc 方向类型 1-分入2-分出，acc_item 方向类型 1-借 2-贷
		String treatyType = "";
		String articleFlag = "0";  // 子凭证会计项目取值方式
		String direction = "";
		String sCurrency = "";
		String cCurrency = fzAccDto.getCurrency();
		double balanceFinal = fzAccDto.getBalance();
		// The rate comes from PubTools for conversion to "CNY" at the current time and multiplies
		// each source amount into the destination amount; a balance of 100 at a rate of 7 gives a
		// destination of 700.0.
		double dblExchRate = PubTools.getExchangeRate(cCurrency,"CNY",dateTime);
		
		if(!fzAccDto.getAccKind().equals("X")) treatyType = "91";			
		
		// This lookup serves the credit line only; the debit line below repeats it for item "91".
		Vector accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
		
		String itemCode = "";
		String comCode = fzAccDto.getComCode();
		String remarks = fzAccDto.getComName()+"－－"
		+fzAccDto.getInsuredName()+"－－内部往来－－再保往来";
		
		//贷方，系统内往来客户记各省编码
		AccSubVoucherSchema accSubVoucherSchema = new AccSubVoucherSchema();
		
		accSubVoucherSchema.setCenterCode(iuppercomcode);
		accSubVoucherSchema.setAccBookType(accBookType);
		accSubVoucherSchema.setAccBookCode(accBookCode);
		accSubVoucherSchema.setYearMonth(yearMonth);
		accSubVoucherSchema.setSuffixNo("1");		
		
		// Only the item code is taken; the credit side is fixed below rather than following the
		// configured flag.
		if (accItemInfo != null && accItemInfo.size() > 0){
			itemCode = (String)accItemInfo.get(0);
		}				
		
		if (itemCode.length() >= 4){
			accSubVoucherSchema.setItemCode(itemCode.substring(0, 4)); //会计项目
		}
		
		// Only the first seven characters of the company code go into F22 after "DW"; F28 below
		// still gets the full code.
		comCode = comCode.substring(0,7);
		
		accSubVoucherSchema.setRemark(remarks);
		accSubVoucherSchema.setF01(""); //险类
		accSubVoucherSchema.setF05(""); //险种		 
		accSubVoucherSchema.setF19("01"); //业务账表类型
		accSubVoucherSchema.setF22("DW"+comCode);
		accSubVoucherSchema.setF26(iuppercomcode); //. 出单承保机构 = 统计中心
		accSubVoucherSchema.setF27(userCode); // 出单业务员
		accSubVoucherSchema.setF28(fzAccDto.getComCode()); // 被保人或投保人编码	           
		accSubVoucherSchema.setF23(fzAccDto.getAccNo()); // 保单号/保单分割号
		accSubVoucherSchema.setCreditDest(""+balanceFinal*dblExchRate); //本位币
		accSubVoucherSchema.setCreditSource(""+balanceFinal); //原币
		
		if (itemCode.length() == 4){
			direction = "00";
		}else if (itemCode.length() > 4){
			direction = itemCode.substring(5);
		}
		accSubVoucherSchema.setDirectionIdx(direction);
		accSubVoucherSchema.setDirectionOther("");
		
		//允许外币入账,原币！=人民币
		sCurrency = cCurrency;
		accSubVoucherSchema.setCurrency(sCurrency);			
		accSubVoucherSchema.setExchangeRate(""+dblExchRate);		
		blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);	
		
		//核算信息
		String classCode = fzAccDto.getClassCode();
		String riskCode = fzAccDto.getRiskCode();
		
		//借方，对内客户为总公司
		AccSubVoucherSchema iaccSubVoucherSchema = new AccSubVoucherSchema();
		
		// Same year, operation type, account type and treaty type as the credit lookup; only the
		// item code changes.
		accItemCode = "91"; //通用应收			
		accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
		if (accItemInfo != null && accItemInfo.size() > 0){
			itemCode = (String)accItemInfo.get(0);
		}				
				
		remarks = "总公司－－"+fzAccDto.getInsuredName()+"－－系统内往来－－再保往来";
		
		if (itemCode.length() >= 4){
			iaccSubVoucherSchema.setItemCode(itemCode.substring(0, 4)); //会计项目
		}

		iaccSubVoucherSchema.setCenterCode(iuppercomcode);
		iaccSubVoucherSchema.setAccBookType(accBookType);
		iaccSubVoucherSchema.setAccBookCode(accBookCode); 
		iaccSubVoucherSchema.setYearMonth(yearMonth);
		// The fixed suffixes "1" and "2" keep the credit line ahead of the debit line.
		iaccSubVoucherSchema.setSuffixNo("2");
		iaccSubVoucherSchema.setRemark(remarks);		
		iaccSubVoucherSchema.setF01(classCode); //险类			
		iaccSubVoucherSchema.setF05(riskCode); //险种		 			
		
		//业务账表类型
		iaccSubVoucherSchema.setF19("01"); //直保
		iaccSubVoucherSchema.setF22("DW2000000");
		iaccSubVoucherSchema.setF26(iuppercomcode); //. 出单承保机构 = 统计中心
		iaccSubVoucherSchema.setF27(userCode); // . 出单业务员
		iaccSubVoucherSchema.setF28(fzAccDto.getComCode()); // 被保人或投保人
		iaccSubVoucherSchema.setF23(fzAccDto.getAccNo()); // . 保单号/保单分割号			
			
		// The direction is recomputed from the item-91 lookup for this line.
		if (itemCode.length() == 4){
			direction = "00";
		}else if (itemCode.length() > 4){
			direction = itemCode.substring(5);
		}
		iaccSubVoucherSchema.setDirectionIdx(direction); // . 方向顺序(省)		    
		iaccSubVoucherSchema.setDirectionOther(""); // . 方向顺序
		
		//允许外币入账,原币！=人民币
		iaccSubVoucherSchema.setCurrency(sCurrency);
		
		iaccSubVoucherSchema.setExchangeRate(""+dblExchRate);		

		// Debit and credit use the same balance and rate, so the two lines match in both source
		// and destination amounts.
		iaccSubVoucherSchema.setDebitSource(""+balanceFinal);
		iaccSubVoucherSchema.setDebitDest(""+balanceFinal*dblExchRate);
		
		blAccVoucher.getBLAccSubVoucher().setArr(iaccSubVoucherSchema);
		
		//处理凭证
		BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();
		// Prints the line count, two here, before the articles are generated.
		System.out.println("生成省公司帐套下凭证结束 "+blAccSubVoucher.getSize());
		for(int m=0;m<blAccSubVoucher.getSize();m++){
			blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m),"");
		}
		blAccSubVoucher.voucherComp("111");
		blAccSubVoucher.voucherOrder();
		blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
		DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);
    	//保存
        blAccVoucher.save(dbPool);        
	}

	/**
	 * Writes the voucher under the fixed center "2000000", the first seven characters of
	 * "2000000000". It holds a credit on item "91" against a code derived from the account's
	 * company, and a debit on item "99" with account type "10" against the reinsurer, both for the
	 * same rounded balance.
	 */
	public void createPareFacVoucherInfo(FzAccDto fzAccDto,String userCode,String iComCode,DBManager dbManager) throws SQLException, Exception {		
		String centerCode = "2000000000";
		// Period, voucher date, generation date, underwriting year and exchange-rate date all come
		// from this single reading.
		String dateTime = String.valueOf(new DateTime().current());
		String icenterCode = centerCode.substring(0,7);
		iComCode = iComCode.substring(0,7);
		String accBookType = "02";
		String accBookCode = "11";
		String yearMonth = "";
		yearMonth=dateTime.substring(0,4)+dateTime.substring(5, 7);
		String flag = "";	
		
		//主凭证信息
		BLAccVoucher blAccVoucher = new BLAccVoucher();
		AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
		accMainVoucherSchema.setVoucherType("5"); //主凭证类型
		accMainVoucherSchema.setGenerateWay("3"); //凭证生成方式		
		accMainVoucherSchema.setCenterCode(icenterCode); //统计中心			
		accMainVoucherSchema.setBranchCode(icenterCode); //受益机构		
		accMainVoucherSchema.setAccBookCode(accBookCode); //账套代码	 	
		accMainVoucherSchema.setAccBookType(accBookType); //账簿类型
		accMainVoucherSchema.setYearMonth(yearMonth); //会计期间	
		accMainVoucherSchema.setVoucherDate(dateTime); //记账日期	
		accMainVoucherSchema.setAuxNumber("0"); //附单据张数
		accMainVoucherSchema.setOperatorBranch(iComCode); //. 制单人归属机构
		accMainVoucherSchema.setOperatorCode("200000207"); //制单人
		accMainVoucherSchema.setVoucherFlag("1"); //凭证类型标志		
		accMainVoucherSchema.setGeneDate(dateTime); //生成日期
		accMainVoucherSchema.setFlag(flag); //标志 
		blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);
		
		//生成子凭证信息
		//应收 
		String accItemCode = "91"; //通用应收 
		
		String uwYear = dateTime.substring(0,4);
		String accType = fzAccDto.getAccType();
		String optType = fzAccDto.getOptType();
		
		if("1".equals(optType)) optType = "I";
		//---fz_acc 方向类型 1-分入2-分出，acc_item 方向类型 1-借 2-贷
		
		String treatyType = "";
		String articleFlag = "0";  // 子凭证会计项目取值方式
		String direction = "";
		String sCurrency = "";
		String cCurrency = fzAccDto.getCurrency();
		double balanceFinal = fzAccDto.getBalance();
		double dblExchRate = PubTools.getExchangeRate(cCurrency,"CNY",dateTime);
		
		if(!fzAccDto.getAccKind().equals("X")) treatyType = "91";
		
		//根据 uwYear,optType,accType及accitemcode 查找会计项目代码等信息。
		Vector accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
		
		String itemCode = "";
		String comCode = fzAccDto.getComCode();
		String remarks = fzAccDto.getComName()+"－－"
		+fzAccDto.getInsuredName()+"－－系统内往来－－再保往来";
		
		// The company code's first three characters plus "0000" give the F22 code after "DW"; for
		// example "XYZ4567" yields "DWXYZ0000".
		String f22 = comCode.substring(0,3)+"0000"; 
		
		AccSubVoucherSchema accSubVoucherSchema = new AccSubVoucherSchema();
		
		//贷方
		accSubVoucherSchema.setCenterCode(icenterCode);
		accSubVoucherSchema.setAccBookType(accBookType);
		accSubVoucherSchema.setAccBookCode(accBookCode); 
		accSubVoucherSchema.setYearMonth(yearMonth);
		accSubVoucherSchema.setSuffixNo("1");
		
		accItemCode = "91"; //通用应收		
		accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
		
		if (accItemInfo != null && accItemInfo.size() > 0){
			itemCode = (String)accItemInfo.get(0);
		}
		if (itemCode.length() >= 4){
			accSubVoucherSchema.setItemCode(itemCode.substring(0, 4)); //会计项目
		}
		accSubVoucherSchema.setRemark(remarks);
		accSubVoucherSchema.setF01(fzAccDto.getClassCode()); //险类
		accSubVoucherSchema.setF05(fzAccDto.getRiskCode()); //险种								
		accSubVoucherSchema.setF19("01"); //业务账表类型
		accSubVoucherSchema.setF22("DW"+f22); //省公司代码				
		accSubVoucherSchema.setF26(icenterCode); //. 出单承保机构 = 统计中心
		accSubVoucherSchema.setF27(userCode); // . 出单业务员			
		accSubVoucherSchema.setF28(fzAccDto.getComCode()); // 被保人或投保人
		accSubVoucherSchema.setF23(fzAccDto.getAccNo()); // . 保单号/保单分割号	
		direction = "";		
		
		if (itemCode.length() == 4){
			direction = "00";
		}else if (itemCode.length() > 4){
			direction = itemCode.substring(5);
		}
		accSubVoucherSchema.setDirectionIdx(direction);
		accSubVoucherSchema.setDirectionOther("");
		
		sCurrency = cCurrency;
		accSubVoucherSchema.setCurrency(sCurrency);			

		//贷方金额四舍五入到两位小数
		double balanceS = Str.round(fzAccDto.getBalance(),2);
		balanceFinal = balanceS;
		// Same currency, target and time as the first fetch, so the credit and debit lines share
		// this rate.
		dblExchRate = PubTools.getExchangeRate(cCurrency,"CNY",dateTime);
		accSubVoucherSchema.setExchangeRate(""+dblExchRate);	
		accSubVoucherSchema.setCreditSource(""+balanceS);
		accSubVoucherSchema.setCreditDest(""+balanceS*dblExchRate);			
		blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);		
	
		String classCode = fzAccDto.getClassCode();
		String riskCode = fzAccDto.getRiskCode();
		//借方
		AccSubVoucherSchema iaccSubVoucherSchema = new AccSubVoucherSchema();
		
		accItemCode = "99"; //通用应付
		// The account type switches to "10" for the debit lookup only; the credit line already
		// took its item with the account's own type.
		accType = "10"; //决定子凭证类型
			
		accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,accBookType,accBookCode,centerCode,treatyType,articleFlag,dbManager);
		if (accItemInfo != null && accItemInfo.size() > 0){
			itemCode = (String)accItemInfo.get(0);
		}				
		
		// The reinsurer name and insured name are joined without a separator between them.
		remarks = "应收"+fzAccDto.getReinsName()+fzAccDto.getInsuredName()+"分保帐款";			

			
		if (itemCode.length() >= 4){
			iaccSubVoucherSchema.setItemCode(itemCode.substring(0, 4)); //会计项目
		}
		
		iaccSubVoucherSchema.setCenterCode(icenterCode);
		iaccSubVoucherSchema.setAccBookType(accBookType);
		iaccSubVoucherSchema.setAccBookCode(accBookCode); 
		iaccSubVoucherSchema.setYearMonth(yearMonth);
		iaccSubVoucherSchema.setSuffixNo("2");
		iaccSubVoucherSchema.setRemark(remarks);
					
		iaccSubVoucherSchema.setF01(classCode); //险类
		iaccSubVoucherSchema.setF05(riskCode); //险种		 						
		
		//业务账表类型
		iaccSubVoucherSchema.setF19("01"); //直保
		iaccSubVoucherSchema.setF22("RE"+fzAccDto.getReinsCode()); //分保公司代码		
		iaccSubVoucherSchema.setF26(icenterCode); //. 出单承保机构 = 统计中心
		iaccSubVoucherSchema.setF27(userCode); // . 出单业务员
		iaccSubVoucherSchema.setF28(fzAccDto.getComCode()); // 被保人或投保人
		iaccSubVoucherSchema.setF23(fzAccDto.getAccNo()); // . 保单号/保单分割号
			
		// The direction is recomputed from the item-99 lookup above.
		if (itemCode.length() == 4){
			direction = "00";
		}else if (itemCode.length() > 4){
			direction = itemCode.substring(5);
		}
		iaccSubVoucherSchema.setDirectionIdx(direction); // . 方向顺序	    
		iaccSubVoucherSchema.setDirectionOther(""); // . 方向顺序
		
		//允许外币入账,原币！=人民币
		iaccSubVoucherSchema.setCurrency(sCurrency);
		
		//* 汇率
		iaccSubVoucherSchema.setExchangeRate(""+dblExchRate);		
		
		iaccSubVoucherSchema.setDebitSource(""+balanceFinal);
		iaccSubVoucherSchema.setDebitDest(""+balanceFinal*dblExchRate);
		
		blAccVoucher.getBLAccSubVoucher().setArr(iaccSubVoucherSchema);
		
		//处理凭证
		BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();
		System.out.println("生成总公司帐套下的凭证结束 "+blAccSubVoucher.getSize());
		for(int m=0;m<blAccSubVoucher.getSize();m++){
			// SuffixNo is reset to each line's 1-based position before its raw article is built,
			// so numbering follows insertion order, here "1" then "2".
			blAccSubVoucher.getArr(m).setSuffixNo(""+(m+1));
			blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m),"");
		}		
		blAccSubVoucher.voucherComp("111");
		blAccSubVoucher.voucherOrder();
		blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
		DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);
		//保存
        blAccVoucher.save(dbPool);	
	}
	
	/**
	 * 根据业务会计项目配置确定子凭证会计项目代码，及借贷方标志
	 * @param accYear
	 * @param centerCode
	 * @param optType
	 */
	public Vector getAccItemInfo(String accYear, String optType, String 
			accType, String accItemCode,String accBookType,String accBookCode,String centerCode,String treatyType,
			String articleFlag,DBManager dbManager) throws SQLException, Exception {
		//根据 uwYear,optType,accType及accitemcode 查找会计代码等信息。
		Vector accItemInfo = new Vector();
		Collection prpDArtItemDtoList = null;
		Collection accSubDirectionDtoList = null;
		PrpDartItemDto prpDartItemDto = null;	
		AccSubDirectionDto accSubDirectionDto = null;

		Iterator iterator = null;
		String itemCode = "";
		String itemFlag = "";
		String directionIdx = "";		
		String fieldName = "";
		String conditions = "";
	
		// Six columns are matched for equality, each value quoted after passing through
		// escapeLiteral.
		conditions =
		 " AccYear = '" + escapeLiteral(accYear) + "' "
			+ " AND OptType = '" + escapeLiteral(optType) + "' "
			+ " AND AccType = '" + escapeLiteral(accType) + "' "
			+ " AND AccItemCode = '" + escapeLiteral(accItemCode) + "' "
			+ " AND TreatyType = '"+escapeLiteral(treatyType)+"' "
			+ " AND ArticleFlag = '"+escapeLiteral(articleFlag)+"' ";

		prpDArtItemDtoList = new BLPrpDartItemAction().findByConditions(dbManager,conditions);	
		// Finding no configuration is an error: a UserException with codes -98 and -9031 names the
		// class, the method and the first four lookup values.
		if (prpDArtItemDtoList == null || prpDArtItemDtoList.size() == 0) {
			throw new UserException(-98, -9031, this.getClass().getName() +
					".getAccItemInfo(" + accYear + "," + optType + "," + accType + "," + accItemCode + ")");
		};
	
		iterator = prpDArtItemDtoList.iterator();
		// Only the first row returned is used; with several matches the result depends on the
		// order findByConditions yields.
		if (iterator.hasNext()) {
			prpDartItemDto = (PrpDartItemDto) iterator.next();
			itemCode = prpDartItemDto.getItemCode();
			itemFlag = prpDartItemDto.getItemFlag();
			
			// Only an eight-character item code triggers the direction lookup, keyed on its first
			// four characters within the account book; other lengths keep fieldName empty.
			if (itemCode.length() == 8){
				conditions = " AccBookType='"+escapeLiteral(accBookType)+"' " 
					+" AND AccBookCode='"+escapeLiteral(accBookCode)+"' " 
					+" AND ItemCode='"+escapeLiteral(itemCode.substring(0, 4))+"'";
		
				accSubDirectionDtoList = new BLAccSubDirectionAction().findByConditions(dbManager,conditions);	
							
				if (!(accSubDirectionDtoList == null || accSubDirectionDtoList.size() <= 0)){
					iterator = accSubDirectionDtoList.iterator();
					if (iterator.hasNext()) {
						accSubDirectionDto = (AccSubDirectionDto) iterator.next();
						directionIdx = accSubDirectionDto.getDirectionIdx();
						// fieldName becomes the first three characters of DirectionIdx only when
						// it is longer than three; a missing direction row or a shorter index
						// leaves it empty.
						if (directionIdx.length() > 3){
						    fieldName= directionIdx.substring(0,3);
						}
					}	
				}
			}
	 
			// Callers read these back by index: 0 is the item code, 1 the debit/credit flag, 2 the
			// field name.
			accItemInfo.add(itemCode);
			accItemInfo.add(itemFlag);
			accItemInfo.add(fieldName);
		}
		
	   return accItemInfo;
	}
	
	/**
	 * 给已经结算过的分保清单,分保帐单 修改状态，以表示已经结合模块-
	 */
	public void setFlagFac(String AccNo,DBManager dbManager) throws SQLException, Exception {		
		String statementStr = "";
		// Puts '1' ahead of SubStr(Flag,2,9), which keeps up to nine characters from the second
		// onward, so a ten-character flag "0ABCDEFGHI" becomes "1ABCDEFGHI" and a longer flag is
		// cut to ten characters.
		statementStr ="" + 
		  " UPDATE fzAcc Set flag= '1'||SubStr(Flag,2,9) "
			+" Where " + " AccNo = '"+escapeLiteral(AccNo) + "' "
			+ " AND substr(flag,0,1) = '0' ";
		 
		// The statement text is handed whole to DBAcc.setSettleFlag along with the caller's
		// dbManager.
		new DBAcc().setSettleFlag(statementStr,dbManager); 
	}

	/**
	 * Wraps the value with String.valueOf, so null becomes the text "null", then doubles each
	 * single quote, so a'b becomes a''b and the quote stays inside the SQL literal it is spliced
	 * into.
	 */
	private static String escapeLiteral(String value) {
		return String.valueOf(value).replaceAll("'", "''");
	}

}
