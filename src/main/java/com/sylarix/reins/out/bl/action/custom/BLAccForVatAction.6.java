package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Builds red-reversal (红冲) copies of existing account records, and builds outward facultative
 * account entries from a recertify number.
 */
public class BLAccForVatAction {

	/**
	 * 将字符串值转为SQL字符串字面量内容(单引号加倍)
	 *
	 * @param value String
	 * @return String
	 */
	private static String escapeLiteral(String value) {
		// String.valueOf turns a null into the text "null", so a null account number is searched
		// as that literal. Doubling each single quote keeps the value inside the surrounding '...'
		// of the condition.
		return String.valueOf(value).replace("'", "''");
	}


	/**
	 *  生成工具类,对指定application重新 插入各种记录,会计期间为空
	 *
	 * @param dbManager DBManager
	 * @param accPeriod String
	 * @param conditions String
	 */
	public void createRedAccF(DBManager dbManager, String accPeriod,
							  String conditions) throws Exception {
		//业务类型标志
		String flag = "";
		//新的会计帐号
		String accNoNew = "";
		//原有的会计帐号
		String accNoFormer = "";
		//新的收付帐号
		String payAccNoNew = "";
		//原有的收付帐号
		String payAccNoFormer = "";
		//新的分保帐号
		String reinsAccNoNew = "";
		//原有的分保帐号
		String reinsAccNoFormer = "";
		//制单机构
		String makeComCode = "";
		//分类代码
		String classCode = "";

		//加入当前时间标志
		DateTime dateTime = new DateTime(DateTime.current().toString(), 16);

		//各表的操作类.
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);


		//定义获取数据的Dto类.
		ArrayList<FzAccDto> fzAccDtoList = null;
		ArrayList<FzPlanMainDto> fzPlanMainDtoList = null;
		ArrayList<FzItemDto> fzItemDtoList = null;
		ArrayList<FzPlanDetailDto> fzPlanDetailDtoList = null;
		ArrayList<FzPayAccDto> fzPayAccDtoList = null;
		ArrayList<FzPayItemDto> fzPayItemDtoList = null;
		ArrayList<FzReinsAccDto> fzReinsAccDtoList = null;
		ArrayList<FzReinsItemDto> fzReinsItemDtoList = null;

		//填写准备置入库的Dto类
		//日间返回表
		ArrayList<FzAccDto> fzAccDtoListAll = new ArrayList<FzAccDto>();
		//明细返回表
		ArrayList<FzItemDto> fzItemDtoListAll = new ArrayList<FzItemDto>();
		//结算分表返回表(账户信息)
		ArrayList<FzPlanMainDto> fzPlanMainDtoListAll = new ArrayList<FzPlanMainDto>();
		//结算分表返回表(结算比例明细信息)
		ArrayList<FzPlanDetailDto> fzPlanDetailDtoListAll = new
				ArrayList<FzPlanDetailDto>();
		//应收分保日间返回表
		ArrayList<FzPayAccDto> fzPayAccDtoListAll = new ArrayList<FzPayAccDto>();
		//应收分保明细返回表
		ArrayList<FzPayItemDto> fzPayItemDtoListAll = new ArrayList<FzPayItemDto>();
		//应收分保明细 中 应收再保日间表
		ArrayList<FzReinsAccDto> fzReinsAccDtoListAll = new
				ArrayList<FzReinsAccDto>();
		//应收分保明细 中 应收再保明细表
		ArrayList<FzReinsItemDto> fzReinsItemDtoListAll = new
				ArrayList<FzReinsItemDto>();
		// 生成工具类
		BLBillAction blBillAction = new BLBillAction();

		// 获得需要红冲的日间账数据
		fzAccDtoList = (ArrayList<FzAccDto>) dbFzAcc
				.findByConditions(conditions);
		// 循环给新生成日间账赋其他属性
		for (FzAccDto fzAccDto : fzAccDtoList) {
			//原有的会计帐号
			accNoFormer = fzAccDto.getAccNo();
			//制单机构
			makeComCode = fzAccDto.getMakeComCode();
			//业务类型标识
			if ("00".equals(fzAccDto.getAccType())) { //责任账标识为"B"
				// Account type "00" gets business flag "B" for the new number; every other type,
				// including null, gets "R".
				flag = "B";
			}
			else { //其他账户标识为"R"
				flag = "R";
			}
			//险种分类
			classCode = fzAccDto.getClassCode();
			// A null or empty class code falls back to "00" before the number is generated.
			if (classCode == null || "".equals(classCode)) {
				classCode = "00"; //如果为空,则赋值为"00".
			}
			//生成新的会计帐号
			accNoNew = blBillAction.getNo(dbManager, "O", makeComCode,
										  Integer.parseInt(fzAccDto.getUwYear()),
										  "F", flag, classCode, "");
			//将新的会计帐号重新赋值 原有金额乘以负1
			fzAccDto.setAccNo(accNoNew);
			// Reversal rows are written with an empty accounting period, and each one is stamped
			// with the same time taken at the start of the method.
			fzAccDto.setAccPeriod("");
			// Amounts are negated so that the reversal offsets the source, e.g. a balance of
			// 1200.50 becomes -1200.50.
			fzAccDto.setBalance(fzAccDto.getBalance() * (-1));
			fzAccDto.setBalance1(fzAccDto.getBalance1() * (-1));
			fzAccDto.setOsLoss(fzAccDto.getOsLoss() * (-1));
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setAccDate(dateTime);
			fzAccDto.setRemarks("红冲" + accNoFormer);
			//flag首位置为 "0"
			if (fzAccDto.getFlag() != null && fzAccDto.getFlag().length() > 1) {
				// Only the first character of the flag is forced to "0" and the rest is kept. A
				// null or one-character flag is replaced with ten zeros.
				fzAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
			}
			else {
				fzAccDto.setFlag("0000000000");
			}
			//将日间帐对应的结算(子)账里的值赋值
			String condition = " accno='" + escapeLiteral(accNoFormer) + "'";
			// The child rows are looked up by the old number saved in accNoFormer, because the DTO
			// already carries accNoNew at this point. Each loaded DTO is changed in place and
			// re-inserted as a new row with the new number.
			fzPlanMainDtoList = (ArrayList<FzPlanMainDto>) dbFzPlanMain.
					findByConditions(condition);
			for (FzPlanMainDto fzPlanMainDto : fzPlanMainDtoList) {
				// 相关属性重新赋值
				fzPlanMainDto.setAccNo(accNoNew);
				fzPlanMainDto.setBalance(fzPlanMainDto.getBalance() * (-1));
				// The reversal settlement starts unsettled: nothing paid, status "0", no settle
				// number.
				fzPlanMainDto.setPaidValue(0.00);
				fzPlanMainDto.setSettleStatus("0");
				fzPlanMainDto.setSettleNo("");
			}
			fzPlanMainDtoListAll.addAll(fzPlanMainDtoList);
			//将日间帐对应的靠账明细里的值赋值
			fzItemDtoList = (ArrayList<FzItemDto>) dbFzItem.findByConditions(
					condition);
			for (FzItemDto fzItemDto : fzItemDtoList) {
				// 相关属性重新赋值
				fzItemDto.setAccNo(accNoNew);
				fzItemDto.setItemValue(fzItemDto.getItemValue() * (-1));
				fzItemDto.setItemValue1(fzItemDto.getItemValue1() * (-1));
			}
			fzItemDtoListAll.addAll(fzItemDtoList);
			//将日间帐对应的结算(分)账明细里的值赋值
			fzPlanDetailDtoList = (ArrayList<FzPlanDetailDto>) dbFzPlanDetail.
					findByConditions(condition);
			for (FzPlanDetailDto fzPlanDetailDto : fzPlanDetailDtoList) {
				// 相关属性重新赋值
				fzPlanDetailDto.setAccNo(accNoNew);
				fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue() * (-1));
				fzPlanDetailDto.setItemValueS(fzPlanDetailDto.getItemValueS() * (-
						1));
				fzPlanDetailDto.setSettleNo("");
			}
			fzPlanDetailDtoListAll.addAll(fzPlanDetailDtoList);
			//准备复制应收分保帐户日间
			fzPayAccDtoList = (ArrayList<FzPayAccDto>) dbFzPayAcc.findByConditions(
					condition);
			// The counter restarts for every account, so pay account numbers are only unique
			// within one accNoNew. Numbers 1 to 9 are zero-padded to two digits, e.g. accNoNew +
			// riskCode + "03". Counts from 10 up are appended as they are, so 100 adds three
			// digits.
			int countPayAcc = 0;
			for (FzPayAccDto fzPayAccDto : fzPayAccDtoList) {
				countPayAcc++;
				// 原有的收付帐号
				payAccNoFormer = fzPayAccDto.getPayAccNo();
				// 新的收付帐号
				if (countPayAcc < 10) {
					payAccNoNew = accNoNew + fzPayAccDto.getRiskCode() + "0" +
							countPayAcc;
				}
				else {
					payAccNoNew = accNoNew + fzPayAccDto.getRiskCode() + countPayAcc;
				}
				// 赋值
				fzPayAccDto.setAccNo(accNoNew);
				fzPayAccDto.setPayAccNo(payAccNoNew);
				fzPayAccDto.setAccPeriod("");
				fzPayAccDto.setBalance(fzPayAccDto.getBalance() * (-1));
				fzPayAccDto.setBalance1(fzPayAccDto.getBalance1() * (-1));
				fzPayAccDto.setOSLoss(fzPayAccDto.getOSLoss() * (-1));
				fzPayAccDto.setCreateDate(dateTime);
				fzPayAccDto.setAccDate(dateTime);
				fzPayAccDto.setRemarks("红冲" + payAccNoFormer);
				//准备复制应收分保帐户明细
				String condit = " payaccno='" + escapeLiteral(payAccNoFormer) + "'";
				fzPayItemDtoList = (ArrayList<FzPayItemDto>) dbFzPayItem.
						findByConditions(
								condit);

				for (FzPayItemDto fzPayItemDto : fzPayItemDtoList) {
					// 相关属性重新赋值
					fzPayItemDto.setPayAccNo(payAccNoNew);
					fzPayItemDto.setItemValue(fzPayItemDto.getItemValue() * (-1));
					fzPayItemDto.setItemValue1(fzPayItemDto.getItemValue1() * (-1));
				}
				fzPayItemDtoListAll.addAll(fzPayItemDtoList);
				//准备复制应收再保日间
				fzReinsAccDtoList = (ArrayList<FzReinsAccDto>) dbFzReinsAcc.
						findByConditions(condit);
				// Restarts for each pay account. The reins number is the new pay account number
				// plus a two-digit counter, e.g. payAccNoNew + "01", and it grows past two digits
				// from 100.
				int countReinsAcc = 0;
				for (FzReinsAccDto fzReinsAccDto : fzReinsAccDtoList) {
					countReinsAcc++;
					// 原有的分保帐号
					reinsAccNoFormer = fzReinsAccDto.getReinsAccNo();

					// 分保帐号生成
					if (countReinsAcc < 10) {
						reinsAccNoNew = payAccNoNew + "0" + countReinsAcc;
					}
					else {
						reinsAccNoNew = payAccNoNew + countReinsAcc;
					}

					// 修改属性
					fzReinsAccDto.setAccNo(accNoNew);
					fzReinsAccDto.setPayAccNo(payAccNoNew);
					fzReinsAccDto.setReinsAccNo(reinsAccNoNew);
					fzReinsAccDto.setAccPeriod("");
					fzReinsAccDto.setBalance(fzReinsAccDto.getBalance() * (-1));
					fzReinsAccDto.setBalance1(fzReinsAccDto.getBalance1() * (-1));
					fzReinsAccDto.setCreateDate(dateTime);
					fzReinsAccDto.setAccDate(dateTime);
					fzReinsAccDto.setUpdateDate(new DateTime(dateTime, 13));
					fzReinsAccDto.setRemarks("红冲" + reinsAccNoFormer);

					// Reins items are found by the old reins account number. Each item is moved
					// under both the new reins number and the new pay number.
					String co = " reinsaccno='" + escapeLiteral(reinsAccNoFormer) + "'";
					//准备复制应收再保明细
					fzReinsItemDtoList = (ArrayList<FzReinsItemDto>) dbFzReinsItem.
							findByConditions(co);
					for (FzReinsItemDto fzReinsItemDto : fzReinsItemDtoList) {
						//将应收再保明细里的值赋值
						fzReinsItemDto.setReinsAccNo(reinsAccNoNew);
						fzReinsItemDto.setPayAccNo(payAccNoNew);
						fzReinsItemDto.setItemValue(fzReinsItemDto.getItemValue() *
													(-1));
						fzReinsItemDto.setItemValue1(fzReinsItemDto.getItemValue1() *
								(-1));
					}
					fzReinsItemDtoListAll.addAll(fzReinsItemDtoList);
				}
				fzReinsAccDtoListAll.addAll(fzReinsAccDtoList);
			}
			fzPayAccDtoListAll.addAll(fzPayAccDtoList);
		}
		// Nothing is inserted until every list is built, so an exception in the loop (for example
		// Integer.parseInt on a null or non-numeric uwYear) stops the method before any insert.
		// Parent accounts are inserted before their item, plan, pay and reins rows.
		fzAccDtoListAll.addAll(fzAccDtoList);
		// 帐号信息
		dbFzAcc.insertAll(fzAccDtoListAll);
		// 靠帐明细
		dbFzItem.insertAll(fzItemDtoListAll);
		// 结算帐信息
		dbFzPlanMain.insertAll(fzPlanMainDtoListAll);
		// 结算明细
		dbFzPlanDetail.insertAll(fzPlanDetailDtoListAll);
		// 应收分保帐号
		dbFzPayAcc.insertAll(fzPayAccDtoListAll);
		// 应收分保帐号明细
		dbFzPayItem.insertAll(fzPayItemDtoListAll);
		// 应收再保日间
		dbFzReinsAcc.insertAll(fzReinsAccDtoListAll);
		// 应收再保明细
		dbFzReinsItem.insertAll(fzReinsItemDtoListAll);
	}

	/**
	 * 分出临分险种生成会计帐(根据重算号)
	 *
	 * @param strRecertifyNo String
	 * @param strSettleType String
	 * @param strCreaterCode String
	 * @param strComCode String
	 * @param dbManager DBManager
	 * @throws SQLException
	 * @throws Exception
	 * @return AccDto
	 */
	public AccDto createOFacRAcc(String strRecertifyNo, String strSettleType,
								  String strCreaterCode, String strComCode,
								  DBManager dbManager) throws
			SQLException, Exception {

		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		new BLFzAccAction();

		AccDto accDto = new AccDto();
		//重算dto
		RecertifyDto recertifyDto = new RecertifyDto();
		//返回的再保接口记录数
		Collection facReinsList = new ArrayList();
		Collection facReinsAllList = new ArrayList();
		//再保保费
		Collection premiumList = new ArrayList();
		//再保赔款
		Collection payList= new ArrayList();
		//再保手续费
		Collection feeList = new ArrayList();
		Collection accList = new ArrayList();
		Collection fzAccDtoList= new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanMainDtoList = new ArrayList();
		Collection fzPlanDetailDtoList = new ArrayList();
		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();
		//账表重算号的列名称
		String strRecertifyType = "";
		//当前业务来源
		String strPayType = strRecertifyNo.substring(0, 1);
		//临分重算号对应的重算法式保单号
		String strRepolicyNo = "";
		//查询 条件
		String strConditions = "";
		int intDangerNo = 0;

		if (strPayType.equals("P")) { //如果当前业务是临分重算
			strRecertifyType = "repolicyNo"; //账表重算号的列名称
			//根据重算号查询临分重算信息
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(
					dbManager, strRecertifyNo);
			recertifyDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			recertifyDto.setDangerNo(fcoRepolicyDto.getDangerNo());
			recertifyDto.setComCode(fcoRepolicyDto.getComCode());
			recertifyDto.setComName(fcoRepolicyDto.getComName());
			recertifyDto.setClassCode(fcoRepolicyDto.getClassCode());
			recertifyDto.setRiskCode(fcoRepolicyDto.getRiskCode());
			recertifyDto.setItemName(fcoRepolicyDto.getItemName());
			recertifyDto.setInsuredName(fcoRepolicyDto.getInsuredName());
			//保单号-批改单号
			recertifyDto.setDrCertifyNo(fcoRepolicyDto.getPolicyNo());
			recertifyDto.setUwYear(fcoRepolicyDto.getUwYear());
		}
		if (strPayType.equals("E")) {
			BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
			strRecertifyType = "reendorNo"; //账表重算号的列名称
			FpoReendorDto fpoReendorDto = blFpoReendorAction.findByPrimaryKey(dbManager,
					strRecertifyNo);
			recertifyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
			recertifyDto.setDangerNo(fpoReendorDto.getDangerNo());
			recertifyDto.setComCode(fpoReendorDto.getComCode());
			recertifyDto.setComName(fpoReendorDto.getComName());
			recertifyDto.setClassCode(fpoReendorDto.getClassCode());
			recertifyDto.setRiskCode(fpoReendorDto.getRiskCode());
			recertifyDto.setItemName(fpoReendorDto.getItemName());
			recertifyDto.setInsuredName(fpoReendorDto.getInsuredName());
			//保单号-批改单号
			recertifyDto.setDrCertifyNo(fpoReendorDto.getEndorNo());
			recertifyDto.setUwYear(fpoReendorDto.getUwYear());
		}
		if (strPayType.equals("C")) {
			BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
			strRecertifyType = "repayNo"; //账表重算号的列名称
			FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager,
					strRecertifyNo);
			recertifyDto.setRepolicyNo(floRepayDto.getRepolicyNo());
			recertifyDto.setDangerNo(floRepayDto.getDangerNo());
			recertifyDto.setComCode(floRepayDto.getComCode());
			recertifyDto.setComName(floRepayDto.getComName());
			recertifyDto.setClassCode(floRepayDto.getClassCode());
			recertifyDto.setRiskCode(floRepayDto.getRiskCode());
			recertifyDto.setItemName(floRepayDto.getItemName());
			recertifyDto.setInsuredName(floRepayDto.getInsuredName());
			//保单号-批改单号
			recertifyDto.setDrCertifyNo(floRepayDto.getPayNo());
			recertifyDto.setUwYear(floRepayDto.getUwYear());
		}
		//到DB中查找相应的重算号的数据
		strRepolicyNo = recertifyDto.getRepolicyNo();
		// The repolicy is loaded again from the number held in recertifyDto. For "E" and "C" this
		// means the uwYear and riskCode passed on below come from the repolicy, not from the
		// endorsement or repay record.
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(
				dbManager, strRepolicyNo);
		facReinsList = blFcoFacAction.getReinsForFacRAll(dbManager,
				strRepolicyNo);
		facReinsAllList = blFcoFacAction.getReinsForFacR(dbManager,
				strRepolicyNo);
		// Every prefix other than "P" or "E" takes the claim path, not only "C".
		if (strPayType.equals("P") || strPayType.equals("E")) { //如果当前业务是分出临分分保费收入计算
			premiumList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType,
					strRecertifyNo, strPayType, dbManager);
		}
		else { //分出分保赔款/摊回赔款理赔计算
			// Claim amounts are requested with type "C" and commission with type "F".
			payList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType,
					strRecertifyNo, "C", dbManager);
			feeList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType,
					strRecertifyNo, "F", dbManager);
			// On the claim path, having no claim lines and no commission lines is an error. The
			// premium path has no matching check, and an empty premium list is passed on as it is.
			if (payList.size() == 0 && feeList.size() == 0) { //如果遍历后无赔款或再保手续费明细
				throw new UserException( -98, -9048,
										getClass().getName() +
										".crtOFacBCalComInfo(" + strRecertifyNo +
										")");
			}
		}

		BLAccAction blAccAction = new BLAccAction();
		if (strPayType.equals("P") || strPayType.equals("E")) { //如果业务来源是保单计算
			blAccAction.crtOFacRPrem(fcoRepolicyDto.getUwYear(),
									 strComCode,
									 fcoRepolicyDto.getRiskCode(),
									 facReinsList,
									 premiumList,
									 accList,
									 fzAccDtoList,
									 fzItemDtoList,
									 recertifyDto,
									 dbManager);
		}
		else { //分出分保赔案计算
			blAccAction.crtOFacRPay(fcoRepolicyDto.getUwYear(),
									strComCode,
									fcoRepolicyDto.getRiskCode(),
									accList,
									facReinsList,
									fzAccDtoList,
									fzItemDtoList,
									payList,
									feeList,
									dbManager);
		}
		// The settlement and pay detail steps run only when the previous call produced at least
		// one account entry. Otherwise the plan and pay collections are returned empty.
		if (fzAccDtoList.size() > 0) {
			blAccAction.crtOFacRSetAccDetail(fzAccDtoList,
											 fzItemDtoList,
											 fzPlanMainDtoList,
											 fzPlanDetailDtoList,
											 recertifyDto,
											 strRecertifyNo,
											 strPayType,
											 strSettleType,
											 strComCode,
											 strCreaterCode,
											 dbManager);
		}

		if (fzAccDtoList.size() > 0) {
			blAccAction.crtOFacBAccDetail(strComCode,
										  strCreaterCode,
										  fzAccDtoList,
										  fzItemDtoList,
										  fzPayAccList,
										  fzPayItemList,
										  dbManager);
		}
		// The collections handed to the BLAccAction calls above are the same objects returned
		// here, so whatever those calls added to them is what the caller receives.
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);

		return accDto;
	}

}
