/*
 * Supports the list, lookup and creation of ceded endorsement verify sheets.
 * requestGenQueryConditions turns form fields into an SQL where-clause, adds reinsurer, currency
 * and underwrite-flag filters, and saves it in the session. repolicyToReendor copies a ceded
 * policy DTO into a fresh endorsement DTO. genReendorIn creates a stored endorsement in this
 * order: take a number, find the ceded policy row, build the DTO with createReendor, replace any
 * row with that number, then release or return the number. createReendor fills the DTO from the
 * endorsement, its original policy and the first ceded rows of each.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.blsvr.cb.BLCPolicy;
import com.sylarix.reins.in.blsvr.pg.BLEndorse;
import com.sylarix.reins.in.blsvr.pg.BLPrpPreinsCeded;
import com.sylarix.reins.in.dbsvr.pg.DBPrpPmain;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.in.schema.PrpCPmainSchema;
import com.sylarix.reins.in.schema.PrpCPreinsCededSchema;
import com.sylarix.reins.in.schema.PrpPheadSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.reins.in.ui.model.FpiReendorFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.ReendorFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.ReendorTurnEndorCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 实现理算单列表页面及查询功能
 */
public class VerifyReendorAction {
	/**
	 * 实现列表查询功能
	 * 
	 * @param strConditions
	 *            条件
	 * @param pageNo
	 *            当前页号
	 * @param rowsPerPage
	 *            页上显示记录数
	 * @return 符合条件的记录集合
	 * @throws Exception
	 *             异常
	 */
	public PageRecord findByConditions(String strConditions, int pageNo,
			int rowsPerPage) throws Exception {
		ReendorFindByConditionsCommand clFindByConditionsCommand = new ReendorFindByConditionsCommand(
				strConditions, pageNo, rowsPerPage);
		return (PageRecord) clFindByConditionsCommand.execute();
	}

	/**
	 * 根据理算状态生成相应的条件语句
	 * 
	 * @param httpRequest
	 *            HTTP请求
	 * @param strState
	 *            理算单状态
	 * @return 相应条件语句字符串
	 */
	public String requestGenQueryConditions(HttpServletRequest httpRequest,
			String strState) {
		// These four arrays are parallel: index i describes one form field. All five fields get
		// type "0" and reach UIQueryAction in this order.
		String[] strArrFldNames = new String[5];
		String[] strArrFldTypes = new String[5];
		String[] strArrRelations = new String[5];
		String[] strArrFldValues = new String[5];

		String strTempContions = "";
		UIQueryAction clQueryAction = new UIQueryAction();
		HttpSession clSession = httpRequest.getSession();
		httpRequest.getParameter("type");
		String[] flag = httpRequest.getParameterValues("UnderWriteFlag");
		// 设置查询属性的别名
		strArrFldNames[0] = "recertifyNo";
		strArrFldTypes[0] = "0";
		strArrFldNames[1] = "comCode";
		strArrFldTypes[1] = "0";
		strArrFldNames[2] = "classCode";
		strArrFldTypes[2] = "0";
		strArrFldNames[3] = "riskCode";
		strArrFldTypes[3] = "0";
		strArrFldNames[4] = "insuredName";
		strArrFldTypes[4] = "0";

		// The arrays allocated above are replaced by the ones these calls return, so only the
		// names and types arrays are used as built here.
		strArrRelations = clQueryAction.getTags(httpRequest, strArrFldNames);
		strArrFldValues = clQueryAction.getValues(httpRequest, strArrFldNames);
		// 生成查询条件语句
		strTempContions = clQueryAction.getConditions(httpRequest,
				strArrFldNames, strArrFldTypes, strArrRelations, strArrFldValues,
				strState);

		// 获取再保人名称
		String strReinsNameTag = httpRequest.getParameter("reinsNameTag");
		String reinsName = httpRequest.getParameter("reinsName");
		// 获取币别
		String strCurrencyTag = httpRequest.getParameter("currencyTag");
		String currency = httpRequest.getParameter("currency");

		// The reinsurer filter is added only for a non-empty name. The subquery ties ceded rows to
		// prppheadreinsin by policyno and matches dr.longname using the operator tag sent with it.
		if (reinsName != null && reinsName.length() > 0) {
			strTempContions = strTempContions
					+ " and exists (select 1 from prpcreinscededreinsin r, prpdreins dr where policyno = prppheadreinsin.policyno and  dr.reinscode = r.outreinscode  "
					+ Str
							.convertString("dr.longname", reinsName,
									strReinsNameTag) + " )";
		}
		// The currency filter uses a subquery on the endorsement main table, tied to the outer row
		// by endorseno.
		if (currency != null && currency.length() > 0) {
			strTempContions = strTempContions
					+ " and exists (select 1 from prppmainreinsin pm where pm.endorseno = prppheadreinsin.endorseno "
					+ Str
							.convertString("pm.currency", currency,
									strCurrencyTag) + " )";
		}
		// Each selected flag adds an OR term after "1=0", so the group is true only if one flag
		// matches, and single quotes are doubled. Flags {"1","9"} give " and ( 1=0 or
		// UnderWriteFlag='1' or UnderWriteFlag='9' ) ". With no flags the default is in('1','9').
		if (flag != null) {
			strTempContions = strTempContions + " and ( 1=0  ";
			for (int i = 0; i < flag.length; i++) {
				strTempContions = strTempContions + " or UnderWriteFlag='"
						+ flag[i].replace("'", "''") + "' ";
			}
			strTempContions = strTempContions + " ) ";
		} else {
			strTempContions = strTempContions + " and UnderWriteFlag in('1','9') ";
		}
		// This is always appended, so '0' and '2' are dropped even if selected. The string ends
		// with "order by", so callers cannot append further and-clauses to it.
		strTempContions = strTempContions + " and UnderWriteFlag not in('0','2') order by endorseno";
		clSession.setAttribute("conditions", strTempContions);
		System.out.println("conditions-------" + strTempContions);
		return strTempContions;
	}

	/**
	 * 将分出保单转换为分出批单
	 * 
	 * @param fciRepolicyDto
	 *            分出保单的DTO
	 * @return 再保批单的DTO
	 */

	public FpiReendorDto repolicyToReendor(FciRepolicyDto fciRepolicyDto) {
		// Copies the policy fields unchanged, starts the amount and premium changes at zero, and
		// sets underwrite flag "0". No endorsement number is set here.
		FpiReendorDto fpiReendorDto = new FpiReendorDto();
		new DateTime();
		DateTime.current().toString().substring(11, 19);
		fpiReendorDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
		fpiReendorDto.setClassCode(fciRepolicyDto.getClassCode());
		fpiReendorDto.setRiskCode(fciRepolicyDto.getRiskCode());
		fpiReendorDto.setUwYear(fciRepolicyDto.getUwYear());

		fpiReendorDto.setInsuredName(fciRepolicyDto.getInsuredName());
		fpiReendorDto.setStartDate(fciRepolicyDto.getStartDate());
		fpiReendorDto.setEndDate(fciRepolicyDto.getEndDate());
		fpiReendorDto.setCurrency(fciRepolicyDto.getCurrency());

		fpiReendorDto.setAmount(fciRepolicyDto.getAmount());
		fpiReendorDto.setPremium(fciRepolicyDto.getPremium());
		fpiReendorDto.setAmountChg(0);
		fpiReendorDto.setPremiumChg(0);
		fpiReendorDto.setCommission(fciRepolicyDto.getCommission());
		fpiReendorDto.setTax(fciRepolicyDto.getTax());

		fpiReendorDto.setComCode(fciRepolicyDto.getComCode());
		fpiReendorDto.setUnderWriteFlag("0");

		fpiReendorDto.setRemarks(fciRepolicyDto.getRemarks());
		fpiReendorDto.setFlag(fciRepolicyDto.getFlag());

		return fpiReendorDto;
	}

	/**
	 * 根据批单号获取批单信息
	 * 
	 * @param reendorNo
	 *            批单号
	 * @return 批单的DTO
	 * @throws Exception
	 *             异常
	 */
	public FpiReendorDto findByPrimaryKey(String reendorNo) throws Exception {
		FpiReendorFindByPrimaryKeyCommand clFindByPrimaryKeyCommand = new FpiReendorFindByPrimaryKeyCommand(
				reendorNo);
		return (FpiReendorDto) clFindByPrimaryKeyCommand.execute();
	}

	/**
	 * 对再保批单执行转批处理
	 * 
	 * @param reendorNo
	 *            批单号
	 * @throws SQLException
	 *             异常
	 */
	public void turnEndor(String reendorNo) throws SQLException, Exception {
		// Runs the conversion as a command keyed only by the endorsement number; its exceptions
		// pass straight to the caller.
		ReendorTurnEndorCommand clTurnEndorCommand = new ReendorTurnEndorCommand(
				reendorNo);
		clTurnEndorCommand.execute();
	}

	/**
	 * 生成分入批单并返回批单号码
	 * 
	 * @param strEndorseNo
	 *            批单号
	 * @param intDangerNo
	 *            序号
	 * @param strPolicyNo
	 *            分出保单号码
	 * @param strComCode
	 *            管理机构
	 * @param strCreateCode
	 *            录入人员
	 * @param dbManager
	 *            DB连接
	 * @return 分入批单号码
	 * @throws Exception
	 *             异常
	 */
	public String genReendorIn(String strEndorseNo, int intDangerNo,
			String strPolicyNo, String strComCode, String strCreateCode,
			DBManager dbManager) throws Exception {
		FpiReendorDto fpiReendorDto = new FpiReendorDto();
		new BLFpiReendorAction();
		String strRepolicyNo = "";// 保单号码
		String strReendorNo = "";// 批单号码
		String strRiskCode = "";// 险种编码
		String strTableName = "";// 表名称
		String strSessionid = "001";// 分入单证号码流水号为001
		String strConditions = "";// 查询条件
		BLFciRepolicyAction blFciRepolicyAction = new BLFciRepolicyAction();
		FciRepolicyDto fciRepolicyDto = null;
		Collection fciRepolicyCollection = new ArrayList();
		int intStartDate = 0;// 年份
		BLBillAction blBillAction = new BLBillAction();
		DBPrpPmain dbPrpPmain = new DBPrpPmain();
		try{
		// Loads the endorsement main row. Its risk code, start year and company code drive number
		// allocation, and the strComCode argument is overwritten with the stored value.
		dbPrpPmain.getInfo(strEndorseNo);
		strRiskCode = dbPrpPmain.getRiskCode();
		// The first four characters of the start date must be digits. Otherwise
		// NumberFormatException goes to the catch below.
		intStartDate = Integer.parseInt(dbPrpPmain.getStartDate().substring(0,
				4));
		strTableName = "fpireendor";
		strComCode = dbPrpPmain.getComCode();
		// Numbers come from BLBillAction for table "fpireendor" with serial "001". The same table
		// name is used later to release or return the number.
		strReendorNo = blBillAction.getNo(dbManager, strTableName,
				strRiskCode, strComCode, intStartDate, strSessionid);
		strConditions = " policyNo = '" + strPolicyNo + "' And dangerNo = "
				+ intDangerNo;
		// Only the first policy row matching policyNo and dangerNo is used. If none matches,
		// fciRepolicyDto stays null, createReendor fails on its first access to it, and the catch
		// runs.
		fciRepolicyCollection = blFciRepolicyAction.findByConditions(dbManager,
				strConditions);
		Iterator itshare = fciRepolicyCollection.iterator();
		if (itshare.hasNext()) {
			fciRepolicyDto = (FciRepolicyDto) itshare.next();
		}
		fpiReendorDto = createReendor(strReendorNo, strEndorseNo, intDangerNo,
				strCreateCode, fciRepolicyDto, dbManager);
		if (fpiReendorDto == null) {
			throw new Exception();
		}
		// Deleting any row with this number before the insert stops a leftover row from blocking
		// it.
		new DBFpiReendor(dbManager).delete(strReendorNo);
		fpiReendorDto.setReendorNo(strReendorNo);
		new DBFpiReendor(dbManager).insert(fpiReendorDto);
		// deleteNo runs only after the insert succeeds. Any failure instead calls putNo with the
		// number and rethrows. If getNo itself failed, strReendorNo is still "" when putNo runs.
		blBillAction.deleteNo(dbManager, strTableName, strReendorNo);
		return strReendorNo;
		}	catch(Exception e){

			blBillAction.putNo(dbManager, strTableName, strReendorNo);
			throw e;

		}
	}

	/**
	 * 创建批单信息
	 * 
	 * @param strReendorNo
	 *            批单号码
	 * @param strEndorseNo
	 *            批单单号
	 * @param intDangerNo
	 *            序号
	 * @param strCreateCode
	 *            录入人员
	 * @param fciRepolicyDto
	 *            保单DTO
	 * @param dbManager
	 *            DB连接
	 * @return 批单DTO
	 * @throws Exception
	 *             异常
	 */
	public FpiReendorDto createReendor(String strReendorNo, String strEndorseNo,
			int intDangerNo, String strCreateCode, FciRepolicyDto fciRepolicyDto,
			DBManager dbManager) throws Exception {
		double dblAmount = 0;
		double dblPremium = 0;
		double dblAmountChg = 0;
		double dblPremiumChg = 0;
		double dblNoTaxPremium = 0;
		double dblNoTaxPremiumChg = 0;
		double dblVatTaxFee = 0;
		double dblVatTaxFeeChg = 0;
		BLCPolicy blCPolicy = new BLCPolicy();
		BLEndorse blEndorse = new BLEndorse();
		// getArr(0) on the head and main rows assumes the endorsement loaded at least one of each.
		blEndorse.getData(strEndorseNo);
		PrpPheadSchema prpPhead = blEndorse.getBlPrpPhead().getArr(0);
		PrpPmainSchema prpPmain = blEndorse.getBLPrpPmain().getArr(0);
		BLPrpPreinsCeded blPreinsCeded = blEndorse.getBLPrpPreinsCeded();
		PrpPreinsCededSchema prpPreinsCededSchema = null;
		// 取批单的首条分保信息
		if (blPreinsCeded != null && blPreinsCeded.getSize() != 0) {
			prpPreinsCededSchema = blPreinsCeded.getArr(0);
		}

		String strPolicayno = prpPhead.getPolicyNo();
		// The original policy is loaded by the policy number on the endorsement head, and its
		// first ceded row is always fetched. That row is read only inside the rate block below.
		blCPolicy.getData(strPolicayno);
		PrpCPmainSchema prpCPmain = blCPolicy.getBLPrpCPmain().getArr(0);
		PrpCPreinsCededSchema prpCPreinsCeded = blCPolicy.getBLPrpCPreinsCeded()
				.getArr(0);
		new DecimalFormat("0.00");

		// 设置批单信息
		FpiReendorDto clReendor = new FpiReendorDto();
		clReendor.setReendorNo(strReendorNo);
		clReendor.setEndorNo(strEndorseNo);
		clReendor.setEndorDate(new DateTime(prpPhead.getEndorDate(),
				13));
		clReendor.setEndorType(prpPhead.getEndorseType());
		clReendor.setEndorDesc(prpPhead.getEndorseMessage());
		clReendor.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
		// The endorsement count is stored as a string, so a non-numeric value throws here.
		clReendor.setEndorTimes(Integer
				.parseInt(prpPhead.getEndorseTimes()));
		clReendor.setPolicyNo(fciRepolicyDto.getPolicyNo());
		clReendor.setNoticeNo(fciRepolicyDto.getNoticeNo());
		clReendor.setRiskCode(fciRepolicyDto.getRiskCode());
		clReendor.setInsuredName(fciRepolicyDto.getInsuredName());
		clReendor.setPeriodFlag(fciRepolicyDto.getPeriodFlag());
		clReendor.setItemName(fciRepolicyDto.getItemName());
		clReendor.setDangerNo(fciRepolicyDto.getDangerNo());
		clReendor.setClassCode(fciRepolicyDto.getClassCode());
		clReendor.setComCode(fciRepolicyDto.getComCode());
		clReendor.setComName(fciRepolicyDto.getComName());
		clReendor.setUwYear(fciRepolicyDto.getUwYear());
		clReendor.setReportDate(new DateTime(DateTime.current()
				.toString(15)));
		clReendor.setStartDate(new DateTime(prpPmain.getStartDate(),
				13));
		clReendor.setEndDate(new DateTime(prpPmain.getEndDate(),
				13));
		clReendor.setCurrency(fciRepolicyDto.getCurrency());
		clReendor.setPayTimes(1);
		clReendor.setBusinessFlag(fciRepolicyDto.getBusinessFlag());
		clReendor.setReinsType(fciRepolicyDto.getReinsType());
		clReendor.setCreaterCode(strCreateCode);
		clReendor.setCreateDate(new DateTime(DateTime.current(),
				13));
		clReendor.setMakeComCode(fciRepolicyDto.getMakeComCode());
		clReendor.setProposalNo(fciRepolicyDto.getProposalNo());
		// A created endorsement starts with underwrite flag "1", while repolicyToReendor uses "0".
		clReendor.setUnderWriteFlag("1");
		// Totals come from the original policy and change values from the endorsement. These are
		// parsed from strings, so an empty value throws NumberFormatException.
		dblAmount = Double.parseDouble(prpCPmain.getSumAmount());
		dblPremium = Double.parseDouble(prpCPmain.getSumPremium());
		dblAmountChg = Double.parseDouble(prpPmain.getChgAmount());
		dblPremiumChg = Double.parseDouble(prpPmain.getChgPremium());
		// 设置再保金额及保费
		dblNoTaxPremium = prpPmain.getNoTaxPremium();
		dblNoTaxPremiumChg = prpPmain.getChgNoTaxPremium();
		dblVatTaxFee = prpPmain.getTaxFee();
		dblVatTaxFeeChg = prpPmain.getChgTaxFee();
		clReendor.setAmount(dblAmount);
		clReendor.setPremium(dblPremium);
		clReendor.setAmountChg(dblAmountChg);
		clReendor.setPremiumChg(dblPremiumChg);
		clReendor.setNoTaxPremium(dblNoTaxPremium);
		clReendor.setNoTaxPremiumChg(dblNoTaxPremiumChg);
		clReendor.setVatTaxFee(dblVatTaxFee);
		clReendor.setVatTaxFeeChg(dblVatTaxFeeChg);

		clReendor.setSendFlag("0");
		// Rates and charges are set only when the endorsement has a ceded row. Base amount and
		// premium reuse the policy totals, and commission, tax, management and brokerage take the
		// endorsement's change amounts. Only the out-share rate is skipped when empty; the other
		// rates are parsed unconditionally.
		if (prpPreinsCededSchema != null) { // 当存在比例信息时
			clReendor.setBaseRate(Double
					.parseDouble(prpPreinsCededSchema.getSignedLine()));// 责任额度
			clReendor.setBaseAmount(dblAmount);
			clReendor.setBasePremium(dblPremium);
			if (!"".equals(prpCPreinsCeded.getOutShareRate())) {// 转分比例
				clReendor.setOutShareRate(Double.parseDouble(prpCPreinsCeded
						.getOutShareRate()));
			}
			clReendor.setTaxRate(Double.parseDouble(prpCPreinsCeded
					.getTaxRate()));
			clReendor.setManageRate(prpCPreinsCeded.getManageRate());
			clReendor.setCommRate(Double.parseDouble(prpPreinsCededSchema
					.getCommSignedLine()));
			clReendor.setCommission(prpPreinsCededSchema.getChgCommission());
			clReendor.setTax(prpPreinsCededSchema.getChgTax());
			clReendor.setManageCharge(prpPreinsCededSchema.getChgManageCharge());
			clReendor.setBrokerageTaxFeeChg(prpPreinsCededSchema
					.getChgBrokerageTaxFee());// 经纪人佣金税费调整
			clReendor.setBrokerageTaxFeeWhChg(prpPreinsCededSchema
					.getChgBrokerageTaxFeeWh());// 经纪人佣金预扣税调整
			clReendor.setBrokerageTaxFeeEsChg(prpPreinsCededSchema
					.getChgBrokerageTaxFeeEs());// 经纪人佣金实扣税调整
			clReendor.setOthRate(Double.parseDouble(prpCPreinsCeded
					.getOthRate()));
			clReendor.setTaxFlag(prpPreinsCededSchema.getTaxFlag());
			clReendor.setBrokerageRate(Double.parseDouble(prpPreinsCededSchema
					.getBrokerageRate()));
			clReendor.setBrokerage(prpPreinsCededSchema.getChgBrokerage());
		}

		// The underwriter code is set to the creator, so the record shows the same operator for
		// both.
		clReendor.setUnderWriteCode(strCreateCode);
		clReendor.setBusinessType1(fciRepolicyDto.getBusinessType1());

		return clReendor;
	}
}
