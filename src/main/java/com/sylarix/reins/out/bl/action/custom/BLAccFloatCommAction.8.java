package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds outward treaty reinsurance accounts with float commission, their item rows, settlement
 * plans and the detail pay accounts. Callers pass in the collections, and the methods fill them in
 * place.
 */
public class BLAccFloatCommAction {

	/**
	 * 功能说明：生成合同分保帐户及其帐项
	 *
	 * @param treatyNo 输入参数，合同号
	 * @param sectionNo 输入参数，子合同
	 * @param uwYear 输入参数，业务年度
	 * @param accPeriod 输入参数，帐单期次
	 * @param makeCompanyCode 输入参数，单位
	 * @param fhSectionreinsDtoList 输入参数，存放子合同下所有分保人信息
	 * @param paraValueForReinsDtoCol 输入参数，存放子合同的帐单所需的入帐信息
	 * @param fzAccDtoList 输出参数，存放产生的帐户
	 * @param fzItemDtoCol 输出参数，存放帐户的项目信息
	 * @param manager 数据库连接
	 */
	public void iCrtOTtyRAcc(String treatyNo, String sectionNo, String uwYear, String accPeriod, String makeCompanyCode, Collection fhSectionreinsDtoList, Collection paraValueForReinsDtoCol, Collection fzAccDtoList, Collection fzItemDtoCol, DBManager manager) throws
			UserException, Exception {

		BLBillAction blBillAction = new BLBillAction();
		ValueForReinsDto valueForReinsDto = new ValueForReinsDto();

		FhItemDto fhItemDto = new FhItemDto();

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		String conditions = "1=1";

		String accType = "";
		String accNo = "";

		boolean find = false;

		double premium = 0;
		double pay = 0;
		double balance = 0;
		double itemvalue = 0;
		double cashLoss = 0;
		double floatComm = 0;

		int itemNo = 0;
		int Count = 0;

		//查询账项定义表所有的账项
		PageRecord pr = (new BLPrpDAccItemAction().
								 findByConditions(manager, conditions, 0, 0));

		// Every balance call below reads these item definitions, so an empty definition table
		// stops the run before anything is built.
		if (pr.getResult().size() == 0) {
			//报错信息:-11001:找不到账项定义信息！
			throw new UserException( -98, -11001, getClass().getName() +
										  ".iCrtOTtyRAcc(" + treatyNo + "," + sectionNo + ")");
		}

		//查询费用需求源信息(fh_item)
		conditions = " treatyNo ='" + escapeSql(treatyNo) + "' and SectionNo = '" + escapeSql(sectionNo) +
				"' AND subStr(flag,1,1) = '1'";

		// Only fee sources whose flag starts with '1' are used.
		Collection oFhItemDtoCol = new BLFhItemAction().findByConditions(
				manager, conditions);

		if (oFhItemDtoCol.size() == 0) {
			//报错信息:-11002:找不到费用需求信息！
			throw new UserException( -98, -11002, getClass().getName() +
										  ".iCrtOTtyRAcc(" + treatyNo + "," + sectionNo + ")");
		}

		//查询老帐信息
		Collection iFzAccDtoCol = new DBAcc().getOTreatyR(treatyNo, sectionNo,
															  accPeriod,
															  "", "", manager);

		Iterator itvalue = paraValueForReinsDtoCol.iterator();

		while (itvalue.hasNext()) {
			Count++;
			// The item number restarts for each reinsurer row. For example, with two matching fee
			// items the numbering is premium 1, fees 2 and 3, pay 4, cash loss 5 and float
			// commission 6.
			itemNo = 1;
			balance = 0.00;
			find = false;

			valueForReinsDto = (ValueForReinsDto) itvalue.next();

			//金额保留两位小数
			premium = Double.parseDouble(idecimalFormat.format(valueForReinsDto.
					getPremium()));
			pay = Double.parseDouble(idecimalFormat.format(valueForReinsDto.
					getPay()));
			cashLoss = Double.parseDouble(idecimalFormat.format(
					valueForReinsDto.getCashLoss()));
			floatComm = Double.parseDouble(idecimalFormat.format(
					valueForReinsDto.getFloatCommission()));

			//根据分帐类型确定账户类型
			if (valueForReinsDto.getBelongType().equals("00")) {
				accType = "0";
			}
			else {
				accType = "1";
			}

			findExisting:
			{
				//过滤已经出的老帐
				if (iFzAccDtoCol.size() != 0) {
					Iterator itexistacc = iFzAccDtoCol.iterator();
					while (itexistacc.hasNext()) {

						ExistAccDto existAccDto = new ExistAccDto();
						existAccDto = (ExistAccDto) itexistacc.next();

						//如果是分保人、账户类型和币别都相同，那么账已经出了
						if (valueForReinsDto.getReinsCode().equals(existAccDto.
								getReinsCode()) &&
							accType.equals(existAccDto.getFlag().substring(3, 4)) &&
							valueForReinsDto.getCurrency().equals(existAccDto.
								getCurrency())) {
							find = true;
							// The labelled break leaves both the inner loop and the emptiness
							// check at once.
							break findExisting;
						}
					}
				}
			}
			//老帐已出则跳过
			if (find == true) {
				// The account number is drawn only after this check, so skipped rows never consume
				// a number.
				continue;
			}

			//创建分保保费帐
			FzAccDto fzAccDto = new FzAccDto();

			//生成帐户号
			accNo = blBillAction.getNo(manager, "O", makeCompanyCode,
										   Integer.parseInt( (String) uwYear),
										   "T", "R", "00", "");

			fzAccDto.setAccNo(accNo);
			//创建帐项信息
			FzItemDto fzItemDto = new FzItemDto();

			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={01，分保保费}
			fzItemDto.setItemCode("01");
			fzItemDto.setItemValue1(premium);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   premium, balance);

			fzItemDtoCol.add(fzItemDto);

			//增加帐单项目信息(根据fh_item)----费用项
			Iterator itItem = oFhItemDtoCol.iterator();

			while (itItem.hasNext()) {

				//创建帐项信息
				fzItemDto = new FzItemDto();

				fhItemDto = (FhItemDto) itItem.next();

				if (fhItemDto.getBelongType().equals(valueForReinsDto.
						getBelongType())) {
					// The fee rate is a percentage of the rounded premium. For example, a rate of
					// 15 on a premium of 1000.00 gives 150.00.
					itemvalue = Double.parseDouble(idecimalFormat.format(
							fhItemDto.getItemRate() * premium / 100.0));

					itemNo += 1;

					fzItemDto.setAccNo(fzAccDto.getAccNo());
					//设置帐项顺序号
					fzItemDto.setItemNo(itemNo);
					//帐项类型取费用项编号
					fzItemDto.setItemCode(fhItemDto.getItemNo());
					fzItemDto.setItemRate(fhItemDto.getItemRate());
					fzItemDto.setCurrency(valueForReinsDto.getCurrency());
					fzItemDto.setCurrency1(valueForReinsDto.getCurrency());
					fzItemDto.setItemValue1(itemvalue);

					//判断是加项还是减项，累计帐户余额
					balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
							premium, balance);

					fzItemDtoCol.add(fzItemDto);
				}
			}

			//增加帐单项目信息(11,分保赔款)
			fzItemDto = new FzItemDto();

			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={11，分保赔款}
			fzItemDto.setItemCode("11");
			fzItemDto.setItemValue1(pay);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   pay, balance);

			fzItemDtoCol.add(fzItemDto);

			//增加帐单项目信息(12,现金赔款)
			fzItemDto = new FzItemDto();

			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={12，现金赔款}
			fzItemDto.setItemCode("12");
			fzItemDto.setItemValue1(cashLoss);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   cashLoss, balance);

			fzItemDtoCol.add(fzItemDto);

			//增加帐单项目信息(22,浮动佣金)
			fzItemDto = new FzItemDto();

			itemNo += 1;
			fzItemDto.setAccNo(fzAccDto.getAccNo());
			//设置帐项顺序号
			fzItemDto.setItemNo(itemNo);
			//帐项类型={22，浮动佣金}
			fzItemDto.setItemCode("22");
			fzItemDto.setItemValue1(floatComm);

			fzItemDto.setCurrency(valueForReinsDto.getCurrency());
			fzItemDto.setCurrency1(valueForReinsDto.getCurrency());

			//判断是加项还是减项，累计帐户余额
			balance = iCalItemValueAndPosition("R", pr.getResult(), fzItemDto,
											   cashLoss, balance);

			//分拣标志
			fzItemDto.setFlag("22");

			fzItemDtoCol.add(fzItemDto);

			//按分保人设置帐户信息
			Iterator itreins = fhSectionreinsDtoList.iterator();

			while (itreins.hasNext()) {
				FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();

				fhSectionReinsDto = (FhSectionReinsDto) itreins.next();

				// Items are added to fzItemDtoCol before this match. A reinsurer missing from
				// fhSectionreinsDtoList therefore leaves its items in the output with no account
				// in fzAccDtoList.
				if (fhSectionReinsDto.getReinsCode().equals(valueForReinsDto.
						getReinsCode())) {
					fzAccDto.setReinsCode(fhSectionReinsDto.getReinsCode());
					fzAccDto.setReinsName(fhSectionReinsDto.getReinsName());

					fzAccDto.setPayCode(fhSectionReinsDto.getReinsCode());
					fzAccDto.setPayName(fhSectionReinsDto.getReinsName());
					fzAccDto.setShareRate(fhSectionReinsDto.getShareRate());

					fzAccDto.setSectionNo(sectionNo);
					//未决赔款
					fzAccDto.setOsLoss(valueForReinsDto.getOsLoss());
					//帐户余额
					fzAccDto.setBalance1(balance);
					fzAccDto.setBalance(fzAccDto.getBalance1());

					fzAccDto.setCurrency(valueForReinsDto.getCurrency());
					fzAccDto.setCurrency1(valueForReinsDto.getCurrency());
					fzAccDto.setMakeComCode(makeCompanyCode);
					//分帐类型
					fzAccDto.setBelongType(valueForReinsDto.getBelongType());
					//分帐标志
					fzAccDto.setFlag("0000000000");

					fzAccDto.setReinsType("0");

					//分帐类型不为"00"时，flag的第7位为'1'
					if (valueForReinsDto.getBelongType().equals("00")) {
						fzAccDto.setFlag("0000000000");
					}
					else {
						fzAccDto.setFlag("0000001000");
					}

					fzAccDtoList.add(fzAccDto);

					break;
				}
			}
		}
		return;
	}

	/**
	 * 功能说明：结算帐设置帐户详情的方法
	 * 参数说明：iUwYear 业务年度
	 *         accPeriod 帐单期次
	 *         settleType 结算方式
	 *         createrCode 操作人员
	 *         iTreatyDto 合同基本信息
	 *         iFhReinsDtoList 分保人列表
	 *         paraFzAccDtoCol     帐户主信息
	 *         paraFzItemDtoCol   帐项明细表(值为原币值)
	 *         paraFzPlanMainDtoCol 还款计划表
	 *         paraFzPlanDetailDtoCol  还款计划详情
	 *         accKind 帐户种类
	 * @throws Exception
	 */
	public AccDto iCrtOTtyRSetAccDetail(String iUwYear, String accPeriod,
										   String settleType, String createrCode,
										   FhTreatyDto iTreatyDto,
										   Collection iFhReinsDtoList,
										   Collection paraFzAccDtoCol,
										   Collection paraFzItemDtoCol,
										   Collection paraFzPlanMainDtoCol,
										   Collection paraFzPlanDetailDtoCol,
										   String accKind) throws
			Exception {

		Iterator itacc = paraFzAccDtoCol.iterator();
		AccDto accDto = new AccDto();
		double balance = 0;

		int Count = 0;
		int CountItem = 0;
		int CountDetail = 0;

		// Kind "G" gives account type "12", and any other kind gives "11". This matches the
		// account query in createOTtyRDetailAcc.
		String accType = "11";
		if ("G".equals(accKind)) {
			accType = "12";
		}

		while (itacc.hasNext()) {
			Count++;

			FzAccDto fzAccDto = new FzAccDto();
			fzAccDto = (FzAccDto) itacc.next();

			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setTreatyNo(iTreatyDto.getTreatyNo());
			fzAccDto.setTreatyName(iTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(iUwYear);
			fzAccDto.setClassCode("");
			//默认汇率为1
			fzAccDto.setExchRate1(1);

			// The exchange rate is fixed at 1, so the balance is the original-currency balance1
			// unchanged.
			fzAccDto.setBalance(fzAccDto.getBalance1());
			fzAccDto.setRemarks("");
			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType(settleType);
			//处理账户日期
			DateTime accDate = new DateTime();
			fzAccDto.setAccDate(accDate.current());
			fzAccDto.setCreaterCode(createrCode);

			//把帐项原币值赋给项目值
			Iterator ititem = paraFzItemDtoCol.iterator();
			FzItemDto fzItemDto = new FzItemDto();
			CountItem = 0;

			// The whole item collection is scanned once for each account, and only items with a
			// matching accNo are touched.
			while (ititem.hasNext()) { //循环一
				CountItem++;

				fzItemDto = (FzItemDto) ititem.next();

				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) { //属于本帐户

					// This must run before the second loop, because plan details take their value
					// from getItemValue.
					fzItemDto.setItemValue(fzItemDto.getItemValue1());

				} //属于本帐户

			} //循环一

			//给fz_plan_main其他字段赋值
			balance = fzAccDto.getBalance1();
			FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();
			// The plan is added before it is filled. The collection holds the same object, so the
			// values set next are visible through it.
			paraFzPlanMainDtoCol.add(fzPlanMainDto);
			this.iAddPlanInfo(1, fzAccDto, fzPlanMainDto, balance);

			//给fz_plan_detail其他字段赋值
			CountDetail = 0;
			ititem = paraFzItemDtoCol.iterator();

			while (ititem.hasNext()) { //循环二
				CountDetail++;

				fzItemDto = (FzItemDto) ititem.next();

				if (fzItemDto.getAccNo().equals(fzAccDto.getAccNo())) { //属于本帐户

					FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();

					this.iAddPlanDetailInfo(1, fzItemDto, fzPlanDetailDto,
											fzItemDto.getItemValue());

					paraFzPlanDetailDtoCol.add(fzPlanDetailDto);

				} //属于本帐户
			} //循环二
		} //最大循环

		accDto.setFzAccDtoList(paraFzAccDtoCol);
		accDto.setFzItemDtoList(paraFzItemDtoCol);
		accDto.setFzPlanMainDtoList(paraFzPlanMainDtoCol);
		accDto.setFzPlanDetailDtoList(paraFzPlanDetailDtoCol);

		return accDto;
	}

	/**
	 * 功能说明：填充帐户计划信息的方法
	 * @param paraReinsNo
	 * @param paraFzAccDto
	 * @param fzPlanMainDto
	 * @param balance
	 * @throws Exception
	 */
	public void iAddPlanInfo(double paraReinsNo, FzAccDto paraFzAccDto,
			FzPlanMainDto fzPlanMainDto, double balance) throws Exception {
		fzPlanMainDto.setAccNo(paraFzAccDto.getAccNo());
		fzPlanMainDto.setPayTimes(1);

		//期次
		fzPlanMainDto.setSerialNo(1);
		fzPlanMainDto.setCurrency(paraFzAccDto.getCurrency());
		fzPlanMainDto.setBalance(balance);
		fzPlanMainDto.setPaidValue(0);
		DateTime dateTime = new DateTime();
		// The settle date is thirty days after the current date.
		fzPlanMainDto.setSettleDate(dateTime.current().addDay(30));
		fzPlanMainDto.setSettleType(paraFzAccDto.getSettleType());

		//结算状态及币别
		fzPlanMainDto.setSettleStatus("0");
		fzPlanMainDto.setCurrNo(1);
		//分拣标志
		fzPlanMainDto.setFlag("0000000000");
		fzPlanMainDto.setReinsNo(1);
		fzPlanMainDto.setReinsCode(paraFzAccDto.getReinsCode());
        fzPlanMainDto.setReinsName(paraFzAccDto.getReinsName());
		fzPlanMainDto.setFReinsCode(paraFzAccDto.getReinsCode());
        fzPlanMainDto.setFReinsName(paraFzAccDto.getReinsName());

		fzPlanMainDto.setShareRate(paraFzAccDto.getShareRate());
	}

	/**
	 * 功能说明：填充帐户计划详情信息的方法
	 * @param paraReinsNo
	 * @param fzItemDto
	 * @param fzPlanDetailDto
	 * @param itemValue
	 */
	public void iAddPlanDetailInfo(int paraReinsNo, FzItemDto fzItemDto,
			FzPlanDetailDto fzPlanDetailDto, double itemValue) throws
			Exception {
		fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
		fzPlanDetailDto.setSerialNo(1);
		fzPlanDetailDto.setReinsNo(paraReinsNo);
		fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
		fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
		fzPlanDetailDto.setItemName(fzItemDto.getItemName());
		fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
		fzPlanDetailDto.setItemValue(itemValue);
		fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
		fzPlanDetailDto.setFlag(fzItemDto.getFlag());
		//帐项代码22在计划明细中记为02
		if ("22".equals(fzItemDto.getItemCode())) {
			fzPlanDetailDto.setItemCode("02");
		}
		fzPlanDetailDto.setCurrNo(1);
	}

	/**
	 * 功能说明：生成合同分保赔款明细帐的方法
	 * 参数说明：paraAccPeriod  帐单期次
	 *          paraTreatyNo 合同号
	 * @throws SQLException, Exception
	 * */
	public AccDto createOTtyRDetailAcc(String paraTreatyNo,
										  String paraSectionNo,
										  String paraAccPeriod,
										  String iStartDate,
										  String paraEndDate,
										  String paraCreaterCode,
										  String paraMakeCompanyCode,
										  String paraAccKind, DBManager paraManager) throws
			SQLException, Exception {
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		AccDto accDto = new AccDto();

		Collection accFloatCommisionList = new ArrayList();

		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();

		Collection blFzAccDtoCol = new ArrayList();
		Collection blFzItemDtoCol = new ArrayList();
		Collection blFzPayAccDtoCol = new ArrayList();
		Collection blFzPayItemDtoCol = new ArrayList();
		//判断是否已经存在分保帐单
		Collection blFzPayAccDtoColTmp = new ArrayList();
		//现金赔款帐户
		Collection fzCashLossAccDtoCol = new ArrayList();
		Collection accOsDtoList = new ArrayList();
		Collection fsoReplanPremDtoCol = new ArrayList();
		Collection fsoReplanPayValueDtoCol = new ArrayList();

		Collection fhItemList = null;
		Iterator blFzAccDtoCol_red = null;

		//中间变量,缓存帐户编号
		String accNo = "";

		String conditions = "";

		String accType = "11";
		if ("G".equals(paraAccKind)) {
			accType = "12";
		}

		if (paraAccKind == null || paraAccKind.equals("")) {
			paraAccKind = "G";
		}

		conditions =
				" treatyNo = '" + escapeSql(paraTreatyNo) + "' " +
				"AND sectionNo = '" + escapeSql(paraSectionNo) + "' " +
				"AND accPeriod = '" + escapeSql(paraAccPeriod) + "' " +
				"AND accKind = '" + escapeSql(paraAccKind) + "' " +
				"AND accType = '" + accType + "'";

		//查询本期所有的分保帐户信息（老帐）
		blFzAccDtoCol = (new DBFzAcc(paraManager)).findByConditions(conditions);

		// With no matching accounts, an empty AccDto is returned and no further queries run.
		if (blFzAccDtoCol.size() == 0) {
			return accDto;
		}

		//判断是否已经存在赔款帐单
		blFzPayAccDtoColTmp = (new BLFzPayAccAction()).findByConditions(
				paraManager, conditions);
		// The query reuses the account conditions. Any pay account for the same treaty, section,
		// period, kind and type throws error -9040.
		if (blFzPayAccDtoColTmp.size() != 0) {
			//已存在赔款帐单时报错:-9040
			throw new UserException( -98, -9040,
										  getClass().getName() +
										  ".createOTtyRDetailAcc(" +
										  paraTreatyNo + "," + paraSectionNo +
										  ")");
		}

		//查询现金赔款帐户(accKind为M)
		conditions =
				" treatyNo = '" + escapeSql(paraTreatyNo) + "' " +
				"AND sectionNo = '" + escapeSql(paraSectionNo) + "' " +
				"AND accPeriod = '" + escapeSql(paraAccPeriod) + "' " +
				"AND accKind = 'M' " +
				"AND accType = '11'";

		// Cash loss accounts are always read with kind 'M' and type '11', whatever paraAccKind is.
		fzCashLossAccDtoCol = (new DBFzAcc(paraManager)).findByConditions(
				conditions);

		//查询截止日的赔款明细
		accOsDtoList = (new DBRepay()).getRepayInfoOfTtyRDetail(
				paraTreatyNo, paraSectionNo, "", paraEndDate, paraManager);

		accFloatCommisionList = iCrtOTtyRCalFloatCommExistRiskCode(paraTreatyNo,
				paraSectionNo, paraEndDate, paraAccKind, paraAccPeriod,
				paraManager);

		conditions = "1=1";
		//查询账项定义表所有的账项
		PageRecord prpdAccItemPR = (new BLPrpDAccItemAction().
									findByConditions(paraManager, conditions, 0, 0));

		fsoReplanPremDtoCol = blFsoReplanAction.
				getOTtyRDetailPremium(paraTreatyNo, paraSectionNo, iStartDate,
											  paraEndDate, paraAccKind,
											  paraManager);

		fsoReplanPayValueDtoCol = blFsoReplanAction.
				getOTtyRDetailPayvalue(paraTreatyNo,
											   paraSectionNo, iStartDate,
											   paraEndDate, paraAccKind,
											   paraManager);

		//查询费用需求源信息(fh_item)
		conditions = " TreatyNo ='" + escapeSql(paraTreatyNo) + "' AND sectionNo ='" +
				escapeSql(paraSectionNo) + "'";

		fhItemList = (new BLFhItemAction()).findByConditions(paraManager,
				conditions);

		//遍历blFzAccDtoCol，产生分保赔款帐及相关的帐户信息
		blFzAccDtoCol_red = blFzAccDtoCol.iterator();

		// Items and the reinsurer row are reloaded for each account. Pay accounts and pay items
		// from all accounts collect in the same two collections.
		while (blFzAccDtoCol_red.hasNext()) {
			FzAccDto oFzAccDto = (FzAccDto) blFzAccDtoCol_red.next();
			accNo = oFzAccDto.getAccNo();

			//存储和合同保费帐相关的的所有项目详情
			blFzItemDtoCol = (blFzItemAction).findByConditions(paraManager,
					" accNo = '" + escapeSql(accNo) + "' ");

			FhReinsDto fhReinsDto = (new BLFhReinsAction()).findByPrimaryKey(
					paraManager, paraTreatyNo, oFzAccDto.getReinsCode());

			//调用此函数自动计算分保赔款
			this.iCrtOTtyRDetailPay(paraTreatyNo, paraSectionNo, iStartDate,
										paraEndDate,
										blFzPayAccDtoCol, blFzPayItemDtoCol,
										oFzAccDto, blFzItemDtoCol,
										fzCashLossAccDtoCol,
										accOsDtoList, accFloatCommisionList,
										paraCreaterCode, paraMakeCompanyCode,
										paraAccKind, fhReinsDto, prpdAccItemPR,
										fhItemList, fsoReplanPremDtoCol,
										fsoReplanPayValueDtoCol,
										paraManager);
			//处理已存在的浮动佣金
			this.iCrtOTtyRDetailPayExistFloat(paraTreatyNo, paraSectionNo,
											  iStartDate, paraEndDate,
											  blFzPayAccDtoCol,
											  blFzPayItemDtoCol,
											  oFzAccDto, blFzItemDtoCol,
											  blFzPayAccDtoCol,
											  blFzPayItemDtoCol,
											  accFloatCommisionList,
											  paraCreaterCode,
											  paraMakeCompanyCode, paraAccKind,
											  fhReinsDto, prpdAccItemPR,
											  fhItemList, paraManager);
		}

		accDto.setFzPayAccDtoList(blFzPayAccDtoCol);
		accDto.setFzPayItemDtoList(blFzPayItemDtoCol);
		return accDto;
	}

	/**
	 * 功能说明：按币种汇总未决赔款
	 * 参数说明：treatyNo 合同号
	 *         sectionNo 子合同
	 *         startDate 起始日期
	 *         endDate 结算日期
	 *         classCode 险类
	 *         manager 数据库连接
	 * 返回值：Collection,未决信息按币种分项目组成的集合
	 */
	public Collection iCrtOTtyRCalOSLoss(String treatyNo, String sectionNo,
											String startDate,
			String endDate, String classCode, DBManager manager) throws
			Exception {
		double count = 0.00;

		Collection OSNewDtoCol = new ArrayList();
		AccRepayDto OSDto = new AccRepayDto();
		Collection OSDtoCol = new ArrayList();

		boolean find = true;

		OSDtoCol = (new DBRepay()).getRepayInfoOfTty(treatyNo, sectionNo,
				"", classCode, endDate, "R", "", "", manager);

		Iterator it = OSDtoCol.iterator();
		while (it.hasNext()) {

			OSDto = (AccRepayDto) it.next();
			count++;

			//将第一条未决放入未决纪录集
			if (count == 1) {
				AccRepayDto OSNewDto = new AccRepayDto();

				OSNewDto.setOutStanding(OSDto.getSumPayValue());
				OSNewDto.setCurrency(OSDto.getCurrency());

				OSNewDtoCol.add(OSNewDto);
				continue;
			}

			//同币种的未决累加到已有纪录
			find = false;
			Iterator itos = OSNewDtoCol.iterator();
			while (itos.hasNext()) { //循环
				AccRepayDto osNewDto = (AccRepayDto) itos.next();

				// Amounts are summed by currency, in order of first appearance. For example, CNY
				// 100, USD 50 and CNY 30 give CNY 130 and USD 50. An empty query result gives an
				// empty collection.
				if (osNewDto.getCurrency().equals(OSDto.getCurrency())) {
					osNewDto.setOutStanding(OSDto.getSumPayValue() +
											osNewDto.getOutStanding());
					find = true;
					break;
				}
			} //循环

			if (find == false) {
				AccRepayDto osNewDto = new AccRepayDto();

				osNewDto.setOutStanding(OSDto.getSumPayValue());
				osNewDto.setCurrency(OSDto.getCurrency());

				OSNewDtoCol.add(osNewDto);
			}

		}
		return OSNewDtoCol;
	}

	/**
	 * 功能说明：将字符串中的单引号转义，用于拼入SQL字符串常量
	 * @param value 原始值
	 * @return 转义后的值
	 */
	private static String escapeSql(String value) {
		if (value == null) {
			return null;
		}
		// Doubles each single quote, so a'b becomes a''b. The pattern and replacement hold no
		// regex-special characters. Null input returns null, which string concatenation renders as
		// the text null.
		return value.replaceAll("'", "''");
	}

}
