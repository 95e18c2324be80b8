/*
 * Builds print-ready lists for treaty reinsurance statements: an endorsement list, a policy list,
 * a settled-loss list and an outstanding-loss list. Each method reads detail rows through
 * DBTtyReportPrint and enriches them with code names, reinsurance trial shares or claim and
 * registration records. The endorsement and loss methods format amounts with thousands grouping,
 * keep running sums, append a final row whose serial is "Total", and attach the treaty record from
 * DBFhTreaty. All database work uses the caller's DBManager, and no state is kept between calls.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLregistDto;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpLregist;
import com.sylarix.function.power.bl.action.custom.BLPowerAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcodeAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcodeDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoAbstractAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPreinsTrialAction;
import com.sylarix.reins.out.dto.custom.AccFRRepayDetailDto;
import com.sylarix.reins.out.dto.custom.AccTtyReendorDto;
import com.sylarix.reins.out.dto.custom.AccTtyReendorPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayLossPrintDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossDto;
import com.sylarix.reins.out.dto.custom.AccTtyRepayOSLossPrintDto;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloItemDto;
import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBTtyReportPrint;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoClause;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloCharge;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPersonLoss;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.StringTokenizer;

/**
 * Holds no fields; every method creates its own DAO and action helpers, so calls don't depend on
 * each other or on call order.
 */
public class BLPrintIndividAction {
    
	/**
	 * 准备 账户比例再保合同批单 出账单打印数据
	 * @param treatyNo 合同代码
	 * @param accPeriod 出账期次
	 * @param currency 币别
	 * @param dbManager 数据库连接
	 * @return AccTtyReendorPrintDto 组装后的账户比例再保合同批单 出账单打印數據
	 */
	public AccTtyReendorPrintDto prepareAccTtyReendor(
			String treatyNo, 
			String startDate, 
			String endDate, 
			String accPeriod,
			String accPrintKind,
			String currency,
			String sectionNo,
			String userCode, 
			String limitValue,
			DBManager dbManager) throws SQLException, Exception{
		// The query uses treatyNo, startDate, endDate, sectionNo, accPrintKind, currency and
		// limitValue plus the permission condition for userCode; accPeriod only reaches the treaty
		// record and the error text.
		AccTtyReendorPrintDto accTtyReendorPrintDto = new AccTtyReendorPrintDto();
		String conditions = "";
		String classCode = "";
		double sumAmountChg = 0.00;
		double sumPremiumChg = 0.00;
		double sumAmountChgInTty = 0.00;
		double sumPremiumChgInTty = 0.00;
		double sumEQPremiumChgInTty = 0.00;
		ColResultDto colResultDto = null;
		AccTtyReendorDto accTtyReendorDto = null;
		FhTreatyDto fhTreatyDto = null;	
		Collection accTtyReendorDtoList = new ArrayList();
		// Six fixed decimals with no percent handling; the percent sign is appended by hand later,
		// so 12.5 prints as "12.500000%".
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
		// Groups thousands and rounds to two decimals, e.g. 1234567.891 becomes "1,234,567.89".
		DecimalFormat idecimalFormat2 = new DecimalFormat("##,##0.00");
		String allComCode = "";
		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		Collection prpDcompanyList = new ArrayList();
		// The permission condition is computed before the detail query and passed to it as its
		// extra conditions string.
		conditions += new BLPowerAction().getPowerCondition(dbManager,userCode,"0000",AppConfig.get("sysconst.TASKCODE_ZBZDDY"),"a");
		accTtyReendorDtoList = new DBTtyReportPrint().getAccAnXinFBEndorDetail(startDate,endDate,treatyNo,sectionNo,accPrintKind,currency,limitValue,conditions,dbManager);

		// A null or empty result stops here with UserException before any row is touched;
		// allComCode is still empty, so the message carries only treaty and period.
		if(accTtyReendorDtoList==null||accTtyReendorDtoList.size()==0 ){
			throw new UserException(-98,-6004,
					this.getClass().getName()+".prepareAccTtyReendor("+treatyNo+","+accPeriod+","+allComCode+")");
		}
		
		// Each row is rewritten in place: type codes become names, treaty share and amount come
		// from trial records, and raw amounts are summed before being replaced by formatted
		// strings.
		for (Iterator it = accTtyReendorDtoList.iterator();it.hasNext();){
			
			accTtyReendorDto = (AccTtyReendorDto)it.next();
			
			// EndorType holds comma-separated codes; each is looked up under code type "EndorType"
			// and the names are joined with a leading comma that substring(1) then strips, so
			// "01,03" becomes "NameA,NameB". An empty type string yields no tokens, and
			// substring(1) on "" throws StringIndexOutOfBoundsException.
			StringTokenizer stz = new StringTokenizer(accTtyReendorDto.getEndorType(), ",");
			String EndorTypeStr = "";
			while(stz.hasMoreTokens()){
				String EndorType = stz.nextToken();
				PrpDcodeDto	prpDcodeDto=new BLPrpDcodeAction().findByPrimaryKey(dbManager,"EndorType",EndorType);
				EndorTypeStr+=","+prpDcodeDto.getCodeCName();
			}
			accTtyReendorDto.setEndorType(EndorTypeStr.substring(1));
		
			// conditions is overwritten for each row, since the permission filter has already been
			// consumed by the detail query; the endorsement number is quoted while dangerNo goes
			// in as a bare numeric literal.
			conditions = " endorseno='"+accTtyReendorDto.getEndorNo()+"' and dangerno="+accTtyReendorDto.getDangerNo()+" ";
			Collection prpPreinsTrialDtoList = new BLPrpPreinsTrialAction().findByConditions(dbManager,conditions);
			Iterator prpPreinsTrialIt = prpPreinsTrialDtoList.iterator();
			// These are reset for every endorsement row so shares from one row never carry into
			// the next.
			double FacShareRate= 0.00;
			double RenShareRate= 0.00;
			double TtyShareRate= 0.00;
			double SIInTreatyD = 0.00;
			double OthShareRate= 0.00;
			while (prpPreinsTrialIt.hasNext()){
				PrpPreinsTrialDto prpPreinsTrialDto = (PrpPreinsTrialDto)prpPreinsTrialIt.next();
				
				// 分保方式取首位
				int mode = Integer.parseInt(prpPreinsTrialDto.getReinsMode().substring(0,1));
				// Only the first digit of ReinsMode picks the bucket: 0 or 2 is treaty business, 1
				// and 3 add to their own rates, and any other digit is ignored. A non-digit first
				// character makes parseInt throw NumberFormatException.
				switch (mode){
				case 0:
				case 2:
					// Among treaty-mode rows, the one matching the requested treaty sets the share
					// rate and changed amount, with a later match overwriting an earlier one;
					// shares of other treaties are summed instead.
					if(prpPreinsTrialDto.getTreatyNo().equals(treatyNo)){
						TtyShareRate = prpPreinsTrialDto.getShareRate();
						SIInTreatyD = prpPreinsTrialDto.getChgAmount();
					}else{
						OthShareRate += prpPreinsTrialDto.getShareRate();	
					}
					break;
	            case 1:
	            	RenShareRate += prpPreinsTrialDto.getShareRate();
	            	break;
	            case 3:
	            	FacShareRate += prpPreinsTrialDto.getShareRate();
	            	break;
	            	}
			}
			
			/**获得总计**/
			sumAmountChg += Double.parseDouble(accTtyReendorDto.getAmountChg());
			sumPremiumChg += Double.parseDouble(accTtyReendorDto.getPremiumChg());
			// The treaty sum-insured total comes from the trial record, not the detail row, and
			// gets 0 for a row with no matching trial record.
			sumAmountChgInTty += SIInTreatyD;
			sumPremiumChgInTty += Double.parseDouble(accTtyReendorDto.getPremiumInTty());
			
			// 设置分入比例
			accTtyReendorDto.setTtyShareRate(String.valueOf(idecimalFormat.format(TtyShareRate)+"%"));
			accTtyReendorDto.setSIInTreaty(String.valueOf(idecimalFormat2.format(SIInTreatyD)));
			
			// 格式化
			accTtyReendorDto.setAmountChg(idecimalFormat2.format(Double.parseDouble(accTtyReendorDto.getAmountChg())));
			accTtyReendorDto.setPremiumChg(idecimalFormat2.format(Double.parseDouble(accTtyReendorDto.getPremiumChg())));
			accTtyReendorDto.setPremiumInTty(idecimalFormat2.format(Double.parseDouble(accTtyReendorDto.getPremiumInTty())));
        }
		
		/**填充总计**/
		accTtyReendorDto = new AccTtyReendorDto();
		accTtyReendorDto.setSerialNo("Total");
		//格式化
		accTtyReendorDto.setAmountChg(idecimalFormat2.format(sumAmountChg));
		accTtyReendorDto.setPremiumChg(idecimalFormat2.format(sumPremiumChg));
		accTtyReendorDto.setSIInTreaty(idecimalFormat2.format(sumAmountChgInTty));
		accTtyReendorDto.setPremiumInTty(idecimalFormat2.format(sumPremiumChgInTty));
		accTtyReendorDto.setEQPremiumInTty(idecimalFormat2.format(sumEQPremiumChgInTty));
		
		// The total row is added to the collection returned by the query, so that collection must
		// accept additions.
		accTtyReendorDtoList.add(accTtyReendorDto);

		/**获得合同资料**/
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);
		if(fhTreatyDto == null){
			throw new UserException(-98,-12001,this.getClass().getName()+".prepareAccTtyRepolicy("+treatyNo+","+accPeriod+","+allComCode+")");
		}
		fhTreatyDto.setRefNo(fhTreatyDto.getRefNo());
		// accPeriod is stamped on the treaty record that travels with the list.
		fhTreatyDto.setAccPeriod(accPeriod);
		
		accTtyReendorPrintDto.setAccTtyReendorDtoList(accTtyReendorDtoList);
		accTtyReendorPrintDto.setClassCode(classCode);
		accTtyReendorPrintDto.setFhTreatyDto(fhTreatyDto);
		return accTtyReendorPrintDto;
		
	}
	
	
	
	
   /**
    * Passes the filters straight to getAccRepolicyDetail and returns its collection as is: no
    * empty check, no formatting and no total row. The ArrayList created first is replaced by the
    * query result.
    */
   public Collection prepareAccTtyRepolicy(String uwyear, String startDate, String endDate,String currency, String sectionNo, 
		   DBManager dbManager) throws SQLException, Exception{
		Collection accTtyRepolicyDtoList = new ArrayList();
		accTtyRepolicyDtoList = new DBTtyReportPrint().getAccRepolicyDetail(uwyear,startDate,endDate,currency,sectionNo,dbManager);
		return accTtyRepolicyDtoList;
   }

   
/**
 * 准备分保合同损失清单账（已决）报表数据
 * @param treatyNo 合同代码
 * @param startDate 起期
 * @param endDate 止期
 * @param comCode 机构
 * @param businessFlag 是否含关联交易
 * @param dbManager 数据库连接
 * @return AccTtyRepayLossPrintDto 组装后的账户比例再保合同分保赔款已决报表清单账数据
 * 
 * 		实现方法：调用dao方法 getAnXinAccFRRepayDetail
 */
	public AccTtyRepayLossPrintDto prepareAccTtyRepayLoss(
			String treatyNo,
			String startDate,
			String endDate,
			String sectionNo,
			String accPeriod,
			String comCode,
			String businessFlag,
			String userCode,
			String includeSubCom,
			DBManager dbManager) 
	throws SQLException, Exception{

		AccTtyRepayLossPrintDto accTtyRepayLossPrintDto = new AccTtyRepayLossPrintDto();
		DateTime startDateTime = new DateTime();
		DateTime endDateTime = new DateTime();
		int serialNo = 0;
		int itemCount = 0;
		
		double baseRate = 0.00;
		double ttyShareRate = 0.00;
		double amount = 0.00;
		double sumPay = 0.00;
		double outStanding = 0.00;
		double amountInUSD = 0.00;
		double OSLossInUSD = 0.00;
		double lossInTty = 0.00;
		double OSInTty = 0.00;
		
		boolean find = false;
		
		String classCode = "";
		String repayNo = "";
		String conditions = "";
		String claimNo = "";
		String repolicyNo = "";
		String clauseTitle = "";
		String preComCode = "";
		String preComName = "";
		String payCode = "";
		String tCurrency = "";
		String currency = "";
		String sCurrency = "";
		
		String[] payInfo = null;

		ColResultDto colResultDto = null;
		FloRepayDto floRepayDto = null;
		FloPayDto floPayDto = null;
		FhTreatyDto fhTreatyDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;
		FcoAbstractDto fcoAbstractDto = null;
		FloItemDto floItemDto = null;
		FloItemDto sumTotDto = null;
		FcoClauseDto fcoClauseDto = null;
		FsoReplanDto fsoReplanDto = null;

		Collection accTtyRepayLossDtoList = new ArrayList();
		Collection floRepayDtoList = null;
		Collection floReTotDtoList = null;
		Collection fsoReplanDtoList = null;
		Collection fcoAbstractDtoList = null;
		Collection fcoClauseDtoList = null;
		Collection floItemDtoList = null;
		Collection floPersonLossDtoList = null;
		Collection floChargeDtoList = null;
		Collection sumTotDtoList = null;
		Collection damageCodeDtoList = null;

		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		BLFcoAbstractAction blFcoAbstractAction = new BLFcoAbstractAction();
		DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
		DBFloItem dbFloItem = new DBFloItem(dbManager);
		DBFloPersonLoss dbFloPersonLoss = new DBFloPersonLoss(dbManager);
		DBFloCharge dbFloCharge = new DBFloCharge(dbManager);
		DBFloPay dbFloPay = new DBFloPay(dbManager);
		DBFcoClause dbFcoClause = new DBFcoClause(dbManager);
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		
		DBTtyReportPrint dbTtyReportPrint = new DBTtyReportPrint();

		Iterator iterator = null;
		Iterator itAbstract = null;
		Iterator itClause = null;
		Iterator itSum = null;
		Iterator itReplan = null;
		
		DecimalFormat idecimalFormat = new DecimalFormat("0.000000%");
		DecimalFormat idecimalFormat2 = new DecimalFormat("##,##0.00");

		BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
		PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();
		Collection prpDcompanyList = new ArrayList();
		String allComCode = "";
		String addSQL = "";
		
		double totalLossOrig = 0.0;
		double totalLossInTty = 0.0;

		// The permission condition for userCode becomes addSQL and is passed into the settled-loss
		// detail query.
		addSQL += new BLPowerAction().getPowerCondition(dbManager,userCode,"0000",AppConfig.get("sysconst.TASKCODE_ZBZDDY"),"a");
		/**获得合同资料**/
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);
		// Here the treaty is checked first, so a missing treaty fails before any detail query
		// runs.
		if(fhTreatyDto == null){
			throw new UserException(-98,-12001,this.getClass().getName()+".prepareAccTtyRepayLoss("+treatyNo+","+accPeriod+","+comCode+")");
		}
		
		fhTreatyDto.setRefNo(fhTreatyDto.getRefNo());
		fhTreatyDto.setAccPeriod(accPeriod);
		// The close date is built from the current time, not from startDate or endDate.
		fhTreatyDto.setAccDate(30);
		startDateTime = new DateTime();
		fhTreatyDto.setCloseDate(new DateTime(DateTime.current(),13));
		
		/**获得分保摊回分保赔款明细**/
		conditions = " CodeType='DamageCode'";
        damageCodeDtoList = new BLPrpDcodeAction().findByConditions(dbManager,conditions);
        
		// The query inputs are echoed to standard output before the detail query.
		System.out.println("strStartDate-----------------"+startDate);
		System.out.println("strEndDate-----------------"+endDate);
		System.out.println("treatyNo-----------------"+treatyNo);
		System.out.println("sectionNo-----------------"+sectionNo);
		System.out.println("comCode-----------------"+comCode);
		System.out.println("includeSubCom-----------------"+includeSubCom);
		Collection accFRRepayDetailList = dbTtyReportPrint.getAnXinAccFRRepayDetail(startDate,endDate,treatyNo,sectionNo,comCode,includeSubCom,addSQL,dbManager);
        
		// An empty result aborts with UserException; the message leaves out comCode.
		if(accFRRepayDetailList==null||accFRRepayDetailList.size() == 0){
			throw new UserException(-98,-7010,this.getClass().getName()+".prepareAccTtyRepayLoss("+treatyNo+","+accPeriod+")");
		}
		// The indexed loop casts the result to ArrayList, so any other Collection type from the
		// query throws ClassCastException. Serial numbers run from 1, as i+1.
		for(int i=0;i<accFRRepayDetailList.size();i++)
		{
			AccTtyRepayLossDto accTtyRepayLossDto = new AccTtyRepayLossDto();
			AccFRRepayDetailDto accFRRepayDetailDto = new AccFRRepayDetailDto();
			System.out.println("2========"+i);
			accFRRepayDetailDto = (AccFRRepayDetailDto)((ArrayList)accFRRepayDetailList).get(i);
//			 序号
			accTtyRepayLossDto.setSerialNo((i+1)+"");
//			 PolicyNo 保单号
			accTtyRepayLossDto.setPolicyNo(accFRRepayDetailDto.getPolicyNo());
//			 CenterName 分公司经理部
			accTtyRepayLossDto.setCenterName(accFRRepayDetailDto.getComName());
//			 PayNo 赔案号	
			accTtyRepayLossDto.setPayNo(accFRRepayDetailDto.getClaimNo());
//			 Insured 被保险人
			accTtyRepayLossDto.setInsured(accFRRepayDetailDto.getInsuredName());
//			 Type 险种	
			accTtyRepayLossDto.setType(accFRRepayDetailDto.getRiskCode());
//			 Cargo 品名
			accTtyRepayLossDto.setFlag1(accFRRepayDetailDto.getFlag1());
//			 Period 起期
			accTtyRepayLossDto.setPeriod(accFRRepayDetailDto.getStartDate());
//			 Reg 止期	
			accTtyRepayLossDto.setReg(accFRRepayDetailDto.getEndDate());
			//Date - Settle 结案日期
			accTtyRepayLossDto.setSettleDate(new DateTime(accFRRepayDetailDto.getBelongType()));
			//Date - Loss 损失日期
			accTtyRepayLossDto.setLossDate(new DateTime(accFRRepayDetailDto.getDamageDate()));
			// Each row costs two lookups: the claim by claim number, then the registration by the
			// claim's RegistNo. If the claim lookup returns null, getRegistNo throws
			// NullPointerException.
			PrpLclaimDto prpLclaimDto = new DBPrpLclaim(dbManager).findByPrimaryKey(accTtyRepayLossDto.getPayNo());
			System.out.println("5========"+accTtyRepayLossDto.getPayNo());
			PrpLregistDto prpLregistDto = new DBPrpLregist(dbManager).findByPrimaryKey(prpLclaimDto.getRegistNo());
			//								Interest 报案日期		
			accTtyRepayLossDto.setInterest(prpLregistDto.getReportDate()+"");
//			 LossReason 出险原因
			accTtyRepayLossDto.setLossReason(accFRRepayDetailDto.getDamagerReason());
			// LossOrig 原币赔付金额
			accTtyRepayLossDto.setLossOrig(idecimalFormat2.format(accFRRepayDetailDto.getSumPay()));
			// Totals add raw doubles, with the original amount taken from SumPay and the treaty
			// amount from PayTreaty.
			totalLossOrig += accFRRepayDetailDto.getSumPay();
			totalLossInTty += accFRRepayDetailDto.getPayTreaty();
			// LossInTty 台币赔付金额
			accTtyRepayLossDto.setLossInTty(idecimalFormat2.format(accFRRepayDetailDto.getPayTreaty()));

			accTtyRepayLossDtoList.add(accTtyRepayLossDto);
		}
		// The total row carries the two summed columns, so rows of 1000.5 and 2000 give
		// "3,000.50".
		AccTtyRepayLossDto accTtyRepayLossDto = new AccTtyRepayLossDto();
		accTtyRepayLossDto.setSerialNo("Total");
		accTtyRepayLossDto.setLossOrig(idecimalFormat2.format(totalLossOrig));
		accTtyRepayLossDto.setLossInTty(idecimalFormat2.format(totalLossInTty));
		accTtyRepayLossDtoList.add(accTtyRepayLossDto);
		accTtyRepayLossPrintDto.setFhTreatyDto(fhTreatyDto);
		accTtyRepayLossPrintDto.setAccTtyRepayLossDtoList(accTtyRepayLossDtoList);
		return accTtyRepayLossPrintDto;
	}
	
	/**
	 * 准备分保合同损失清单账（未决）
	 * @param treatyNo 合同代码
	 * @param accPeriod 出账期次
	 * @param floRepayDtoList 账户比例再保已决赔款资料集合
	 * @param dbManager 数据库连接
	 * @return AccTtyRepayOSLossPrintDto 组装后的账户比例再保合同未决清单账数据
	 */
	public AccTtyRepayOSLossPrintDto prepareAccTtyRepayOSLoss(
			String treatyNo,
			String startDate,
			String endDate,
			String accPeriod,
			Collection floRepayDtoList,
			String sectionNo,
			DBManager dbManager) 
	throws SQLException, Exception{

		// Unlike the settled-loss method, there is no permission filter and no empty check here;
		// an empty query returns a list holding only the Total row with 0.00 amounts.
		AccTtyRepayOSLossPrintDto accTtyRepayOSLossPrintDto = new AccTtyRepayOSLossPrintDto();
		DateTime startDateTime = new DateTime();
		DateTime endDateTime = new DateTime();
		int serialNo = 0;
		double baseRate = 0.00;
		double ttyShareRate = 0.00;
		double amount = 0.00;
		double sumClaim = 0.00;
		double sumAmount = 0.00;
		double outStanding = 0.00;
		double amountInUSD = 0.00;
		double claimInUSD = 0.00;
		double OSLossInUSD = 0.00;
		double OSInTty = 0.00;
		
		String classCode = "";
		String repayNo = "";
		String conditions = "";
		String claimNo = "";
		String repolicyNo = "";
		String preComCode = "";
		String preComName = "";
		String payCode = "";
		String tCurrency = "";
		String sCurrency = "";
		double totalOSLossOrig = 0.0;
		double totalOSInTty = 0.0;
		String[] payInfo = null;

		FloRepayDto floRepayDto = null;
		FloPayDto floPayDto = null;
		FhTreatyDto fhTreatyDto = null;
		FcoRepolicyDto fcoRepolicyDto = null;

		Collection accTtyRepayOSLossDtoList = new ArrayList();
		Collection result = new ArrayList();
		Collection floReTotDtoList = null;
		Collection damageCodeDtoList = null;
		Collection reinsTrialList = null;

		BLRepolicyAction blRepolicyAction = new BLRepolicyAction();
		DBFloRetot dbFloRetot = new DBFloRetot(dbManager);
		DBFloPay dbFloPay = new DBFloPay(dbManager);

		Iterator iterator = null;

		DecimalFormat idecimalFormat = new DecimalFormat("0.000000%");
		DecimalFormat idecimalFormat2 = new DecimalFormat("##,##0.00");

		BLAccTtyRepayLossPrintAction blAccTtyRepayLossPrintAction = new BLAccTtyRepayLossPrintAction();

		PrpLreinsTrialDto prpLreinsTrialDto = new PrpLreinsTrialDto();
		
		DBTtyReportPrint dbTtyReportPrint = new DBTtyReportPrint();

    	/**获得合同资料**/
		fhTreatyDto = new DBFhTreaty(dbManager).findByPrimaryKey(treatyNo);

		// The treaty record is used without a null check, so a missing treaty surfaces as
		// NullPointerException here rather than as UserException.
		tCurrency = fhTreatyDto.getCurrency();
		fhTreatyDto.setRefNo(fhTreatyDto.getRefNo());
		fhTreatyDto.setAccPeriod(accPeriod);
		fhTreatyDto.setAccDate(30);
		startDateTime = new DateTime();
		fhTreatyDto.setCloseDate(new DateTime(DateTime.current(),13));

		// Concatenating with "" turns a null date into the text "null", which then appears in
		// every row's period columns.
		String strStartDate = startDate+"";
		String strEndDate = endDate+"";
		
		/**读取原币、台币数值**/
		accTtyRepayOSLossDtoList = dbTtyReportPrint.getAccFBRepayDetailOutStand(strStartDate,strEndDate,treatyNo,sectionNo,dbManager);
		iterator = accTtyRepayOSLossDtoList.iterator();
		// The serial counter starts at 1 and is incremented at the end of each pass.
		int i = 1;
		while(iterator.hasNext())
		{
			AccTtyRepayOSLossDto accTtyRepayOSLossDto = new AccTtyRepayOSLossDto();
			AccFRRepayDetailDto accFRRepayDetailDto = (AccFRRepayDetailDto)iterator.next();
			//序号
			accTtyRepayOSLossDto.setSerialNo((i)+"");
			//Policyno 保单号
			accTtyRepayOSLossDto.setPolicyNo(accFRRepayDetailDto.getPolicyNo());
			//CenterName 分公司经理部
			accTtyRepayOSLossDto.setCenterName(accFRRepayDetailDto.getComName());
			//PayNo 赔案号
			accTtyRepayOSLossDto.setPayNo(accFRRepayDetailDto.getClaimNo());
			//Insured 被保险人
			accTtyRepayOSLossDto.setInsured(accFRRepayDetailDto.getInsuredName());
			//Type 险种
			accTtyRepayOSLossDto.setType(accFRRepayDetailDto.getRiskCode());
			//Period 起期
			accTtyRepayOSLossDto.setPeriod(strStartDate);
			//Reg 止期
			accTtyRepayOSLossDto.setReg(strEndDate);
			//Flag1 品名
			accTtyRepayOSLossDto.setFlag1(accFRRepayDetailDto.getFlag1());
			//Date - Settle 结案日期
			accTtyRepayOSLossDto.setSettleDate(new DateTime(accFRRepayDetailDto.getBelongType()));
			//Date - Loss 损失日期
			accTtyRepayOSLossDto.setLossDate(new DateTime(accFRRepayDetailDto.getDamageDate()));
			// The same claim-then-registration chain as in the settled-loss list; a null claim
			// makes getRegistNo throw NullPointerException.
			PrpLclaimDto prpLclaimDto = new DBPrpLclaim(dbManager).findByPrimaryKey(accTtyRepayOSLossDto.getPayNo());
			System.out.println("5========"+accTtyRepayOSLossDto.getPayNo());
			PrpLregistDto prpLregistDto = new DBPrpLregist(dbManager).findByPrimaryKey(prpLclaimDto.getRegistNo());
			//								Interest 报案日期		
			accTtyRepayOSLossDto.setInterest(prpLregistDto.getReportDate()+"");
			//LossReason 出险原因
			accTtyRepayOSLossDto.setLossReason(accFRRepayDetailDto.getDamagerReason());
			// The original total comes from SumPay and the treaty-side total from OutStanding,
			// both summed as raw doubles before formatting.
			totalOSLossOrig += accFRRepayDetailDto.getSumPay();
			totalOSInTty += accFRRepayDetailDto.getOutStanding();
			// OSLossOrig 原币赔付金额
			accTtyRepayOSLossDto.setOSLossOrig(idecimalFormat2.format(accFRRepayDetailDto.getSumPay()));
			//OSInTty 台币赔付金额
			accTtyRepayOSLossDto.setOSInTty(idecimalFormat2.format(accFRRepayDetailDto.getOutStanding()));
			
			i++;
			result.add(accTtyRepayOSLossDto);
		}
		accTtyRepayOSLossPrintDto.setFhTreatyDto(fhTreatyDto);
		// The total row is appended last, after all detail rows, so it always prints at the end of
		// the list.
		AccTtyRepayOSLossDto accTtyRepayOSLossDto = new AccTtyRepayOSLossDto();
		accTtyRepayOSLossDto.setSerialNo("Total");
		accTtyRepayOSLossDto.setOSLossOrig(idecimalFormat2.format(totalOSLossOrig));
		accTtyRepayOSLossDto.setOSInTty(idecimalFormat2.format(totalOSInTty));
		result.add(accTtyRepayOSLossDto);
		accTtyRepayOSLossPrintDto.setAccTtyRepayOSLossDtoList(result);
		return accTtyRepayOSLossPrintDto;
	}
	
	
}
