/*
 * Wraps the reinsurance billing actions for outgoing cessions: trial generation of treaty bills
 * and their details, facultative and treaty settlement, and conversion of bill amounts into the
 * currency of the reinsurer's account. The delegating methods build a fresh BLAccAction or
 * BLAccFloatCommAction per call and pass the caller's DBManager through. exchTRAcc and
 * exchTRDetailAcc change an AccDto in place. For each bill they pick a currency and rate from the
 * reinsurer's valid PrpDAccount rows, rescale the matching rows and write a signed balance back.
 * escapeSqlLiteral prepares values placed into those account conditions.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpDAccount;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/*******************************************************************************
 * <p>
 * Title: 试算生成帐单/结转交费分出事务类
 * </p>
 * <p>
 * Description: 试算生成账单/结转交费分出mis类
 * </p>
 ******************************************************************************/
public class BLAccIndividAction {

	/**
	 * 试算生成合约分出账单
	 * 
	 * @param treatyNo String
	 * @param recertifyNo String
	 * @param sectionList Collection
	 * @param serialNo String
	 * @param createrCode String
	 * @param comCode String
	 * @param startDate String
	 * @param endDate String
	 * @param businessFlag String
	 * @param accKind String
	 * @throws UserException，Exception
	 */
	public void genTRAcc(String treatyNo, String recertifyNo,
			Collection sectionList, String serialNo, String createrCode,
			String comCode, String startDate, String endDate,
			String businessFlag, String accKind, DBManager dbManager)
			throws UserException, Exception {
		// Bills are generated first and the detail bills after, on the same action instance and
		// DBManager. genTRDetailAcc takes recertifyNo before treatyNo, unlike genTRAcc.
		BLAccAction blAccAction = new BLAccAction();
		blAccAction.genTRAcc(treatyNo, recertifyNo, sectionList, serialNo,
				createrCode, comCode, startDate, endDate, businessFlag,
				accKind, dbManager);
		blAccAction.genTRDetailAcc(recertifyNo, treatyNo, sectionList,
				serialNo, createrCode, comCode, startDate, endDate, accKind,
				dbManager);
	}
	
	/** 临分结转（请款）接口模块
	 * @param recertifyNo
	 * @param userCode
	 * @param accPeriod
	 * @param comCode
	 * @param reinsOutType
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	public void settleFac(String recertifyNo,String userCode,String accPeriod,String comCode,String reinsOutType, DBManager dbManager) throws UserException, SQLException,
	Exception {
				
		BLAccAction blAccAction = new BLAccAction();
		// Delegates facultative settlement unchanged. No transaction is begun or committed here,
		// and any exception from BLAccAction propagates to the caller.
		blAccAction.settleFacAcc(recertifyNo, userCode, accPeriod, comCode, reinsOutType, dbManager);
	}

	/**临分结转月度（新接口）
	 * @param recertifyNo
	 * @param userCode
	 * @param accPeriod
	 * @param comCode
	 * @param reinsOutType
	 * @throws UserException
	 * @throws SQLException
	 * @throws Exception
	 */
	   public void settleFacNew(String recertifyNo,String userCode,String accPeriod,String comCode,String reinsOutType, DBManager dbManager) throws UserException, SQLException,
	   Exception {
		BLAccAction blAccAction = new BLAccAction();
		// Same delegation as settleFac, but to settleFacAccNew; the two methods differ only in
		// which BLAccAction method runs.
		blAccAction.settleFacAccNew(recertifyNo, userCode, accPeriod, comCode, reinsOutType, dbManager);
	   }

		/** 合约分出帐单结转
		 * @param treatyNo 合约号
		 * @param sectionNo 分区号
		 * @param accPeriod 帐期
		 * @param accFlag  帐单模块标识 
		 * @param userCode 用户代码
		 * @param userComCode 用户机构
		 * @return 确认结果信息
		 * @throws UserException
		 * @throws SQLException
		 * @throws Exception
		 */
		public String settleTtyAcc(String treatyNo, String sectionNo,
				String accPeriod, String accFlag,String userCode, String userComCode,DBManager dbManager)
				throws UserException, SQLException, Exception {
			// accFlag decides the bill kind: TRG gives G, TRI and TRI_R give I, and any other
			// value leaves accKind empty. accFlag must be non-null because equals is called on it.
			String accKind = "";
			String messAge = "";
			if (accFlag.equals("TRG")) {
				accKind = "G";
			} else if (accFlag.equals("TRI") || accFlag.equals("TRI_R")) {
				accKind = "I";
			}
			if ("G".equals(accKind)) {
				// 需先校验合约帐单
				BLAccAction blAccAction = new BLAccAction();
				// For kind G the bill is settled only when checkAccTreaty returns an empty string.
				// Any other text skips settlement and returns the failure message, and the
				// returned text itself is not used.
				if ("".equals(blAccAction.checkAccTreaty(treatyNo, sectionNo,
						accKind, accPeriod, dbManager))) {
					BLAccAction blAccAction3 = new BLAccAction();
					blAccAction3.settleTtyAcc(treatyNo, sectionNo, accPeriod,
							userCode, userComCode, accKind, dbManager);
					messAge = treatyNo + "合约 " + accPeriod + "的帐单 确认成功！";

				} else {

					messAge = treatyNo + "合约 " + accPeriod + "的帐单 确认失败！";

				}
			} else {
				// Kinds other than G, including the empty kind from an unknown flag, are settled
				// without the check and report success unless settleTtyAcc throws.
				BLAccAction blAccAction3 = new BLAccAction();
				blAccAction3.settleTtyAcc(treatyNo, sectionNo, accPeriod, 
						userCode, userComCode, accKind, dbManager);
				messAge = treatyNo + "合约 " + accPeriod + "的帐单 确认成功！";
			}
			return messAge;
		}

		/**
		 * 币种转换
		 * 
		 * @param accDto
		 * @param endDate
		 * @return
		 * @throws Exception
		 */
		public AccDto exchTRAcc(AccDto accDto, String endDate,
				DBManager dbManager) throws Exception {
			// Pattern 0.00 rounds each converted amount to two decimals (HALF_EVEN, the
			// DecimalFormat default) before the text is parsed back to a double.
			DecimalFormat decimalFormat = new DecimalFormat("0.00");

			Collection fzAccDtoList = new ArrayList();
			Collection fzItemDtoList = new ArrayList();
			Collection fzPlanMainDtoList = new ArrayList();
			Collection fzPlanDetailDtoList = new ArrayList();
			// 所有分入公司的账单
			fzAccDtoList = accDto.getFzAccDtoList();
			// 汇率
			double ExchRate = 0;

		    // One DBPrpDAccount on the caller's connection serves both account lookups made for
		    // every bill.
		    DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
			String reinsCur = "";
			String reins = "";
			Iterator itacc = fzAccDtoList.iterator();
			double OSLoss = 0;
			// 总余额
			double balance = 0;
			// Formatted once, so every bill in this call is matched against account start and end
			// dates at the same moment.
			String currentDate = DateTime.current().toString(13);
			
			int count = 0;
//		  当前时间在账户的起始日期和截止日期的范围之间
			// 循环
			while (itacc.hasNext()) {
				FzAccDto fzAccDto = new FzAccDto();
				fzAccDto = (FzAccDto) itacc.next();
				// 客户代码(再保受益人代码)
				reinsCur = " reinscode='"
						+ escapeSqlLiteral(fzAccDto.getReinsCode()) + "'"
						// 客户币种
						+ " and currency='"
						+ escapeSqlLiteral(fzAccDto.getCurrency1())
						+ "' "
						// 起始日期<='当前'
						+ " and startdate<='" + currentDate + "'"
						// 截止日期>='当前'
						+ " and enddate >='" + currentDate + "'"
						// 是否有效作为必要条件
						+ " and validstatus = '1' ";
					// This condition drops the currency filter to find any valid account of the
					// reinsurer. Its order by currency desc decides which account's currency is
					// taken below.
					reins = " reinscode='"+ escapeSqlLiteral(fzAccDto.getReinsCode()) + "'"
						// 起始日期<='当前'
						+ " and startdate<='" + currentDate + "'" + " and enddate >='"
						+ currentDate + "'"+ " and validstatus = '1' "
						// 排序
						+ "order by reinscode, currency desc";

				Collection reinsCurAccountList = new ArrayList();
				Collection reinsAccountList = new ArrayList();
				
				// currency starts as the bill's original currency and stays so when no conversion
				// applies. Otherwise it becomes the target currency written to the items, plan
				// rows and bill.
				String currency1 = fzAccDto.getCurrency1();
				String currency = currency1;
				
				DateTime exchDate = new DateTime(endDate);

				// Both lookups run for every bill. A valid account in the bill's own currency wins
				// first and gives rate 1 with no currency change.
				reinsCurAccountList =  dbPrpDAccount.findByConditions(reinsCur);
				reinsAccountList = dbPrpDAccount.findByConditions(reins);
					// COUNT条数》=1
				if (reinsCurAccountList.size() >= 1) {
					// 存在与客户币种相同的账户，汇率为1
					ExchRate = 1;
					//COUNT条数《=0
				} else if (reinsAccountList.size() <= 0) {
					// No valid account at all also gives rate 1 and keeps the original currency,
					// so the bill's amounts only get rounded.
					ExchRate = 1;
					//COUNT条数》=1
				} else if (reinsAccountList.size() >= 1) {
					PrpDAccountDto prpDAccountDto = new PrpDAccountDto();
					// 只取第一条账户的币种
					Iterator reinsAccount = reinsAccountList.iterator();
					// Only the first row is read. With accounts in USD and CNY, desc order puts
					// USD first, so currency becomes USD; count is reset afterwards so the next
					// bill also reads its first row.
					while (reinsAccount.hasNext() && count < 1) {
						prpDAccountDto = (PrpDAccountDto) reinsAccount.next();
						currency = prpDAccountDto.getCurrency();
						count++;
					}
					count = 0;
					BLExchGetAction blExchGetAction = new BLExchGetAction();

					// The rate runs from the original to the account currency as of endDate, not
					// the current time used for account matching. A zero rate aborts the whole
					// conversion, and bills handled before it stay modified.
					ExchRate = blExchGetAction.getExchRate(currency1, currency, exchDate, dbManager);

					//汇率＝0，exception
					if (ExchRate == 0) {
						throw new Exception("兑换率基础表中没有 " + currency1
								+ "兑换为" + currency + " 的基础数据代码!");
					}
				}

				// 项目件
				fzItemDtoList = accDto.getFzItemDtoList();
				// The item list holds the items of every bill, so each bill pass scans all of them
				// and touches only those whose accNo matches.
				Iterator ititem = fzItemDtoList.iterator();
				FzItemDto fzItemDto = new FzItemDto();
				// 遍历
				while (ititem.hasNext()) {
					// These are reset for each item so a previous item's sign never carries over.
					double currValue = 0;
					String itemFlag = "";
					// 借贷标志对应值
					// C 1
					double itemInt = 1;
					// D -1
					fzItemDto = (FzItemDto) ititem.next();
					// 需要是当前账单
					if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) {
						// 借贷标志
						itemFlag = fzItemDto.getItemFlag();
						// Example: itemValue1 100 at rate 6.5 stores itemValue 650.00. Flag D adds
						// -650.00 to balance, C adds +650.00, and any other flag counts as C.
						// itemFlag must be non-null.
						if (itemFlag.equals("C"))
							itemInt = 1;
						else if (itemFlag.equals("D"))
							itemInt = -1;
						// 币种
						fzItemDto.setCurrency(currency);
						// 分入公司账单原币
						// 项目金额=原币×汇率
						currValue = Double.parseDouble(decimalFormat
								.format(fzItemDto.getItemValue1() * ExchRate));
						// 项目金额
						fzItemDto.setItemValue(currValue);
						// 项目金额2=项目金额*itemFlag
						currValue = Double.parseDouble(decimalFormat
								.format(currValue * itemInt));
						// 总余额
						balance = balance + currValue;
					}
				}

				// 未决赔款
				OSLoss = Double.parseDouble(decimalFormat.format(fzAccDto.getOsLoss()
						* ExchRate));
				// 设置未决赔款
				fzAccDto.setOsLoss(OSLoss);
				// 设置币种
				fzAccDto.setCurrency(currency);
				// 设置总余额
				fzAccDto.setBalance(balance);
				// 设置汇率(分入公司账单原币转换成合约级币种)
				fzAccDto.setExchRate1(ExchRate);
				// balance is cleared once it is stored on the bill, so the plan-detail total below
				// starts from zero rather than from the item total.
				balance = 0;

				// 再保险财务参数
				fzPlanDetailDtoList = accDto.getFzPlanDetailDtoList();
				// Unlike items, which read itemValue1, plan details read itemValue and overwrite
				// it with the scaled amount.
				Iterator itFzPlanDetail = fzPlanDetailDtoList.iterator();
				FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
				// 遍历
				while (itFzPlanDetail.hasNext()) {
					double currValue = 0;
					String itemFlag = "";
					// 借贷标志对应值
					// C 1
					double itemInt = 1;
					// D -1
					fzPlanDetailDto = (FzPlanDetailDto) itFzPlanDetail.next();
					// 需要是当前账单
					if (fzPlanDetailDto.getAccNo().equals(fzAccDto.getAccNo())) {
						// 借贷标志
						itemFlag = fzPlanDetailDto.getItemFlag();
						if (itemFlag.equals("C"))
							itemInt = 1;
						else if (itemFlag.equals("D"))
							itemInt = -1;
						// 币种
						fzPlanDetailDto.setCurrency(currency);
						// 分入公司账单原币
						// 项目金额=原币×汇率
						currValue = Double.parseDouble(decimalFormat
								.format(fzPlanDetailDto.getItemValue() * ExchRate));
						// 项目金额
						fzPlanDetailDto.setItemValue(currValue);
						// 项目金额2=项目金额*itemFlag
						currValue = Double.parseDouble(decimalFormat
								.format(currValue * itemInt));
						// 总余额
						balance = balance + currValue;
					}
				}
				// Each plan main of this bill receives the signed plan-detail total, not the item
				// balance already stored on the bill.
				fzPlanMainDtoList = accDto.getFzPlanMainDtoList();
				Iterator itFzPlanMain = fzPlanMainDtoList.iterator();
				FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
				// 遍历
				while (itFzPlanMain.hasNext()) {
					double currValue = 0;
					String itemFlag = "";
					fzPlanMainDto = (FzPlanMainDto) itFzPlanMain.next();
					// 需要是当前账单
					if (fzPlanMainDto.getAccNo().equals(fzAccDto.getAccNo())) {
						// 币种
						fzPlanMainDto.setCurrency(currency);
						// 财务参数汇总余额
						fzPlanMainDto.setBalance(balance);
					}
				}
				// Reset again so the next bill's item total starts from zero.
				balance = 0;
			}
			// The same AccDto comes back; its bills, items and plan rows were changed in place.
			return accDto;

		}

		/**
		 * 币种转换
		 * 
		 * @param accDto
		 * @param endDate
		 * @return
		 * @throws Exception
		 */
		public AccDto exchTRDetailAcc(AccDto accDto, String endDate,
				DBManager dbManager) throws Exception {

			// Converts payment bills and their items with the same currency choice, rate lookup
			// and rounding as exchTRAcc, but it has no plan-detail or plan-main step.
			DecimalFormat decimalFormat = new DecimalFormat("0.00");

			Collection fzPayAccDtoList = new ArrayList();
			Collection fzPayItemDtoList = new ArrayList();

			fzPayAccDtoList = accDto.getFzPayAccDtoList();

			// 汇率
			double ExchRate = 0;
			DBPrpDAccount dbPrpDAccount = new DBPrpDAccount(dbManager);
			String reinsCur = "";
			String reins = "";

			Iterator itPayAcc = fzPayAccDtoList.iterator();
			double OSLoss = 0;
			// 总余额
			double balance = 0;

			// As in exchTRAcc, one timestamp serves the account date match for every payment bill.
			String currentDate = DateTime.current().toString(13);
			//	 当前时间在账户的起始日期和截止日期的范围之间
			int count = 0;
			// 循环
			while (itPayAcc.hasNext()) {

				FzPayAccDto fzPayAccDto = new FzPayAccDto();

				fzPayAccDto = (FzPayAccDto) itPayAcc.next();
				// 客户代码(再保受益人代码)
				reinsCur = " reinscode='"
						+ escapeSqlLiteral(fzPayAccDto.getReinsCode()) + "'"
						// 客户币种
						+ " and currency='" + escapeSqlLiteral(fzPayAccDto.getCurrency1()) + "' "
						// 起始日期<='当前'
						+ " and startdate<='" + currentDate + "'"
						// 截止日期>='当前'
						+ " and enddate >='" + currentDate + "'"
						// 是否有效
						+ " and validstatus = '1' ";
				// The quoting, validity filter and desc currency order are the same as in
				// exchTRAcc, so account currencies are chosen by the same rules.
				reins = " reinscode='"+ escapeSqlLiteral(fzPayAccDto.getReinsCode()) + "'"
						// 起始日期<='当前'
						+ " and startdate<='" + currentDate + "'" + " and enddate >='"
						+ currentDate + "'"+ " and validstatus = '1' "
						// 排序
						+ "order by reinscode, currency desc";

				Collection reinsCurAccountList = new ArrayList();
				Collection reinsAccountList = new ArrayList();
				
				String currency1 = fzPayAccDto.getCurrency1();
				String currency = currency1;
				
				DateTime exchDate = new DateTime(endDate);
				reinsCurAccountList = dbPrpDAccount.findByConditions(reinsCur);
					
				reinsAccountList = dbPrpDAccount.findByConditions(reins);
				//COUNT条数》=1
				if (reinsCurAccountList.size() >= 1) {
					// 存在与客户币种相同的账户，汇率为1
					ExchRate = 1;
					//COUNT条数《=0
				} else if (reinsAccountList.size() <= 0) {
					// No valid account keeps the original currency and rate 1, as in exchTRAcc.
					ExchRate = 1;
					//COUNT条数》=1
				} else if (reinsAccountList.size() >= 1) {

					PrpDAccountDto prpDAccountDto = new PrpDAccountDto();
					// 只取第一条账户的币种
					Iterator reinsAccount = reinsAccountList.iterator();
					// Takes only the first account row; count is reset afterwards so the next
					// payment bill also reads its first row.
					while (reinsAccount.hasNext() && count < 1) {

						prpDAccountDto = (PrpDAccountDto) reinsAccount.next();
						currency = prpDAccountDto.getCurrency();
						count++;
					}
					count = 0;
					// 取得账户对应的汇率
					BLExchGetAction blExchGetAction = new BLExchGetAction();

					// A zero rate stops the loop with an exception, and payment bills handled
					// before it stay converted.
					ExchRate = blExchGetAction.getExchRate(currency1, currency, exchDate, dbManager);

					// 汇率＝0，exception
					if (ExchRate == 0) {
						throw new Exception("兑换率基础表中没有 " + currency1
								+ "兑换为" + currency + " 的基础数据代码!");
					}
				}
				// 项目件
				fzPayItemDtoList = accDto.getFzPayItemDtoList();
				// Payment items of all payment bills are scanned on each pass and matched by
				// payAccNo.
				Iterator itPayItem = fzPayItemDtoList.iterator();
				FzPayItemDto fzPayItemDto = new FzPayItemDto();
				// 遍历
				while (itPayItem.hasNext()) {
					double currValue = 0;
					String itemFlag = "";
					// 借贷标志对应值
					// C 1
					double itemInt = 1;
					// D -1
					fzPayItemDto = (FzPayItemDto) itPayItem.next();
					// 需要是当前账单
					if (fzPayItemDto.getPayAccNo().equals(fzPayAccDto.getPayAccNo())) {
						// 借贷标志
						itemFlag = fzPayItemDto.getItemFlag();
						// C 1
						if (itemFlag.equals("C"))
							itemInt = 1;
						// D -1
						else if (itemFlag.equals("D"))
							itemInt = -1;
						// 项目币种
						fzPayItemDto.setCurrency(currency);

						// 项目金额=原币×汇率
						currValue = Double.parseDouble(decimalFormat
								.format(fzPayItemDto.getItemValue1() * ExchRate));
						// 项目金额
						fzPayItemDto.setItemValue(currValue);
						// Each matched item also copies businessType1 from its payment bill, a
						// step the bill conversion does not have.
						fzPayItemDto.setBusinesstype1(fzPayAccDto
								.getBusinessType1());
						// 项目金额2=项目金额*itemFlag
						currValue = Double.parseDouble(decimalFormat
								.format(currValue * itemInt));
						// 总余额
						balance = balance + currValue;
					}
				}
				// Outstanding loss is scaled and rounded the same way as the items but is not
				// added to balance.
				OSLoss = Double.parseDouble(decimalFormat.format(fzPayAccDto
						.getOSLoss()
						* ExchRate));
				// 设置未决赔款
				fzPayAccDto.setOSLoss(OSLoss);
				// 设置币种
				fzPayAccDto.setCurrency(currency);
				// 设置总余额
				fzPayAccDto.setBalance(balance);
				// 设置汇率(分入公司账单原币转换成合约级币种)
				fzPayAccDto.setExchRate1(ExchRate);
				// Cleared for each payment bill so its balance holds only its own items.
				balance = 0;
			}
			return accDto;

		}
		
		/**
		 * 试算生成合约分出账单
		 * 
		 * @param treatyNo String
		 * @param recertifyNo String
		 * @param sectionList Collection
		 * @param serialNo String
		 * @param createrCode String
		 * @param comCode String
		 * @param startDate String
		 * @param endDate String
		 * @param businessFlag String
		 * @param accKind String
		 * @throws UserException，Exception
		 */
		public void genTRAccExistFloat(String treatyNo, String recertifyNo,
				Collection sectionList, String serialNo, String createrCode,
				String comCode, String startDate, String endDate,
				String businessFlag, String accKind, DBManager dbManager)
				throws UserException, Exception {

			// Same two-step generation as genTRAcc, bills then details, but through
			// BLAccFloatCommAction; both calls share one instance and the caller's DBManager.
			BLAccFloatCommAction blAccAction = new BLAccFloatCommAction();
			blAccAction.genTRAcc(treatyNo, recertifyNo, sectionList, serialNo,
					createrCode, comCode, startDate, endDate, businessFlag,
					accKind, dbManager);
			blAccAction.genTRDetailAcc(recertifyNo, treatyNo, sectionList,
					serialNo, createrCode, comCode, startDate, endDate,
					accKind, dbManager);
		
		}

		/** 生成合约再保险帐单明细
		 * 
		 * @param treatyNo
		 *            合约号
		 * @param recertifyNo
		 * @param serialNo
		 * @param accKind
		 * @throws UserException
		 *             ，Exception
		 */
		public void genTRReinsAcc(String treatyNo, String recertifyNo,
				String serialNo, String accKind, DBManager dbManager)
				throws UserException, Exception {

			// Delegates creation of the reinsurance detail bills by treaty, serial number and
			// kind.
			BLAccAction blAccAction = new BLAccAction();
			blAccAction.createOTyRAccDeTailReins(treatyNo, serialNo, accKind, dbManager);

		}

		/**
		 * Doubles each single quote, so a'b becomes a''b and stays inside the quoted SQL literal
		 * built by the callers. A null value is returned as null.
		 */
		private static String escapeSqlLiteral(String value) {
			if (value == null) {
				return null;
			}
			// A capacity of length plus eight leaves room for a few doubled quotes before the
			// buffer grows.
			StringBuffer buffer = new StringBuffer(value.length() + 8);
			for (int i = 0; i < value.length(); i++) {
				char c = value.charAt(i);
				if (c == '\'') {
					buffer.append('\'');
				}
				buffer.append(c);
			}
			return buffer.toString();
		}

}
