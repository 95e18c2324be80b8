/*
 * Builds the SlipPrintDto for a reinsurance slip from an enquiry number and one of two other keys.
 * With a proposal number, the T methods read the prpT tables; with a policy number, the P methods
 * read the policy, endorsement and prpCP tables. Every line-specific method starts with
 * prepareSlipPrintT or prepareSlipPrintP, and both of those start with prepareSlipPrintPublic. So
 * the enquiry fields and the reinsurer list are filled first, then the proposal or policy data,
 * then the line's own fields, and later setters overwrite earlier ones. SQL conditions are built
 * as strings with each key passed through escapeSql, and hierarchical codes are turned into
 * readable names by PrpDcode lookups of the code and its shorter prefixes.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.claim.dto.domain.PrpDcodeDto;
import com.sylarix.claim.resource.dtofactory.domain.DBPrpDcode;
import com.sylarix.prpall.dbsvr.cb.DBPrpCPmainCargo;
import com.sylarix.prpall.dbsvr.cb.DBPrpCPmainConstruct;
import com.sylarix.prpall.dbsvr.cb.DBPrpCPmainLiab;
import com.sylarix.prpall.dbsvr.cb.DBPrpCPmainProp;
import com.sylarix.prpall.dbsvr.cb.DBPrpCaddress;
import com.sylarix.prpall.dbsvr.cb.DBPrpCmainProp;
import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpCPlimitDto;
import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPlimitDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTaddressDto;
import com.sylarix.prpall.dto.domain.PrpTitemKindDto;
import com.sylarix.prpall.dto.domain.PrpTlimitDto;
import com.sylarix.prpall.dto.domain.PrpTmainCargoDto;
import com.sylarix.prpall.dto.domain.PrpTmainConstructDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainLiabDto;
import com.sylarix.prpall.dto.domain.PrpTmainPropDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPlimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCplan;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPlimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTaddress;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTlimit;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmainCargo;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmainConstruct;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmainLiab;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmainProp;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTplan;
import com.sylarix.prpall.schema.PrpCPmainCargoSchema;
import com.sylarix.prpall.schema.PrpCPmainConstructSchema;
import com.sylarix.prpall.schema.PrpCPmainLiabSchema;
import com.sylarix.prpall.schema.PrpCPmainPropSchema;
import com.sylarix.prpall.schema.PrpCaddressSchema;
import com.sylarix.prpall.schema.PrpCmainPropSchema;
import com.sylarix.reins.out.bl.action.domain.BLFeoEnquiryAction;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.custom.SlipPrintDto;
import com.sylarix.reins.out.dto.domain.FeoEnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoReinsReceiveDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFeoReinsReceive;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDReinsAction;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Has no fields, so an instance carries no state between calls. Every method creates its own DB
 * helper objects and passes on the caller's DBManager where a helper takes one.
 */
public class BLSlipPrintAction {

	public BLSlipPrintAction() {

	}

	/**
	 * enquiryNo为参数获取enquiry当中的proposal
	 * 
	 * @param enquiryNo
	 * @Exception 抛出SQLException, Exception
	 */

	public String getProposalNo(String enquiryNo, DBManager dbManager) throws SQLException, Exception {
		// Each of these getters runs its own primary key lookup of the enquiry. prepareSlipPrintP
		// calls getEndorseNo, so it reads the enquiry again after prepareSlipPrintPublic has
		// already loaded it.
		FeoEnquiryDto feoEnquiryDto = new BLFeoEnquiryAction().findByPrimaryKey(dbManager, enquiryNo);
		return feoEnquiryDto.getProposalNo();
	}

	/**
	 * enquiryNo为参数获取enquiry当中的policyNo
	 * 
	 * @param enquiryNo
	 * @Exception 抛出SQLException, Exception
	 */
	public String getPolicyNo(String enquiryNo, DBManager dbManager) throws SQLException, Exception {
		// Same single lookup as getProposalNo, returning the policy number recorded on the
		// enquiry.
		FeoEnquiryDto feoEnquiryDto = new BLFeoEnquiryAction().findByPrimaryKey(dbManager, enquiryNo);
		return feoEnquiryDto.getPolicyNo();
	}

	/**
	 * enquiryNo为参数获取enquiry当中的endorseNo
	 * 
	 * @param enquiryNo
	 * @Exception 抛出SQLException, Exception
	 */
	public String getEndorseNo(String enquiryNo, DBManager dbManager) throws SQLException, Exception {
		// Returns the endorsement number stored on the enquiry; the policy path uses it as the key
		// for plan rows and for the prpPmain record.
		FeoEnquiryDto feoEnquiryDto = new BLFeoEnquiryAction().findByPrimaryKey(dbManager, enquiryNo);
		return feoEnquiryDto.getEndorseNo();
	}

	/**
	 * prepareSlipPrintPublic 封装公共的部分 有些数据对象是共用的，也可以单独方法
	 * */
	public SlipPrintDto prepareSlipPrintPublic(String enquiryNo, DBManager dbManager) throws SQLException, Exception {
		// Base step of every slip: copies the enquiry header fields and attaches the enriched
		// reinsurance receive rows. Both the T and P paths then add to or overwrite fields on the
		// DTO returned here.
		SlipPrintDto slipPrintDto = new SlipPrintDto();
		DateTime currDate = new DateTime();
		// The print date is taken once, as the current time rendered by DateTime's toString.
		String currDateStr = currDate.current().toString();
		slipPrintDto.setCurrDateStr(currDateStr);

		EnquiryDto enquiryDto = new EnquiryDto();
		// The freshly created EnquiryDto is replaced at once by the one BLEnquiryAction returns;
		// only its FeoEnquiryDto part is read below.
		enquiryDto = (new BLEnquiryAction()).findByPK(enquiryNo, dbManager);
		FeoEnquiryDto feoEnquiryDto = enquiryDto.getFeoEnquiryDto();
		// 判断是哪种slipPrint类型
		String enquiryType = feoEnquiryDto.getEnquiryType();
		// The enquiry type decides which reference numbers appear. "P" sets only the policy
		// number, "E" sets both policy and endorsement numbers, and any other type leaves both
		// unset. On the policy path, prepareSlipPrintP sets both again regardless of this choice.
		if (enquiryType.equals("P")) {
			slipPrintDto.setPolicyNo(feoEnquiryDto.getPolicyNo());
		}
		if (enquiryType.equals("E")) {
			slipPrintDto.setPolicyNo(feoEnquiryDto.getPolicyNo());
			slipPrintDto.setEndorseNo(feoEnquiryDto.getEndorseNo());
		}
		slipPrintDto.setEnquiryNo(feoEnquiryDto.getEnquiryNo());
		// The reinsured party is the company long English name read from the AppConfig key,
		// identical on every slip.
		slipPrintDto.setReinsured(AppConfig.get("sysconst.COM_ENAME_LONG"));
		slipPrintDto.setRiskCode(feoEnquiryDto.getRiskCode());
		slipPrintDto.setRiskEName(feoEnquiryDto.getRiskEName());
		slipPrintDto.setRiskName(feoEnquiryDto.getRiskName());
		slipPrintDto.setInsuredName(feoEnquiryDto.getInsuredName());
		slipPrintDto.setStartDate(feoEnquiryDto.getStartDate());
		slipPrintDto.setEndDate(feoEnquiryDto.getEndDate());
		// Currency, sum amount and sum premium come from the enquiry here. prepareSlipPrintP
		// replaces all three with policy and endorsement figures and forces the currency to CNY,
		// so these values survive only on the proposal path.
		slipPrintDto.setCurrency(feoEnquiryDto.getCurrency());
		slipPrintDto.setSumAmount(feoEnquiryDto.getSumAmount());
		slipPrintDto.setSumPremium(feoEnquiryDto.getSumPremium());

		// The numeric rate is turned into text with String.valueOf, so a rate of 0.5 is stored as
		// "0.5".
		slipPrintDto.setRate(String.valueOf(feoEnquiryDto.getRate()));
		slipPrintDto.setBaseShare(feoEnquiryDto.getBaseShare());
		Collection feoReinsReceiveList = new ArrayList();
		// Loads every reinsurance receive row for this enquiry. The enquiry number is escaped
		// first, so a quote inside it stays within the literal; for example AB'1 is sent as AB''1.
		feoReinsReceiveList = (new DBFeoReinsReceive(dbManager))
				.findByConditions(" enquiryNo = '" + escapeSql(enquiryNo) + "'");

		Iterator it = feoReinsReceiveList.iterator();
		FeoReinsReceiveDto feoReinsReceiveDto = null;
		PrpDReinsDto prpDReinsDto = null;
		PrpDReinsDto prpDFReinsDto = null;

		// Updates each receive row in place. The collection stored on the slip at the end is the
		// same one, so the names and sub-lists set here are what the print sees.
		while (it.hasNext()) {
			feoReinsReceiveDto = (FeoReinsReceiveDto) it.next();
			// 分入人名称
			prpDReinsDto = (new BLPrpDReinsAction()).findByPrimaryKey(dbManager,
					feoReinsReceiveDto.getReinsCode());
			// 最终分入人的名称
			prpDFReinsDto = (new BLPrpDReinsAction()).findByPrimaryKey(dbManager,
					feoReinsReceiveDto.getFinalReinsCode());
			// Two PrpDReins lookups per row, one by reinsurer code and one by final reinsurer
			// code, supply the long names. A row with N receive entries therefore costs 2N extra
			// queries.
			feoReinsReceiveDto.setReinsName(prpDReinsDto.getLongName());
			feoReinsReceiveDto.setFinalReinsName(prpDFReinsDto.getLongName());

			// 最终分入人数固定为1
			feoReinsReceiveDto.setFinalReinsNum(1);

			// The count was set to 1 just above, so the >= 1 test always holds and only reinsType
			// matters. A row of type "0" gets a one-element sub-list holding itself (row R ends
			// with R.feoFReinsReceiveList = [R]); rows of any other type get no sub-list.
			if (feoReinsReceiveDto.getFinalReinsNum() >= 1 && feoReinsReceiveDto.getReinsType().equals("0")) {
				Collection feoFReinsReceiveList = new ArrayList();
				feoFReinsReceiveList.add(feoReinsReceiveDto);
				feoReinsReceiveDto.setFeoFReinsReceiveList(feoFReinsReceiveList);
			}

		}
		// Stores the enriched list. It may be empty when the enquiry has no receive rows; the loop
		// then simply does nothing.
		slipPrintDto.setFeoReinsReceiveList(feoReinsReceiveList);
		return slipPrintDto;
	}

	/**
	 * 针对prpCxxx表的公共方法，在prepareSlipPrintPublic的基础上补充保单、地址、批单的数据
	 * */
	public SlipPrintDto prepareSlipPrintP(String enquiryNo, String policyNo, String printKind, DBManager dbManager)
			throws SQLException, Exception {
		// Policy-path base. It starts from the enquiry data, then adds the policy's othFlag,
		// address, plans, jurisdiction and endorsement-based amounts. Every P method builds on the
		// DTO returned here.
		SlipPrintDto slipPrintDto = prepareSlipPrintPublic(enquiryNo, dbManager);
		// This condition serves only the address query below; the plan query that follows uses its
		// own condition on the endorsement number.
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";
		PrpCmainDto prpCPmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(policyNo);
		// 险种类型
		String othFlag = prpCPmainDto.getOthFlag();
		// Keeps just the first character of othFlag, so the flag must hold at least one character
		// or substring throws.
		slipPrintDto.setOthFlag(othFlag.substring(0, 1));

		// 地址
		String queryStr = "select * from prpCaddress where " + myConditions + " and AddressNo='1'";

		// DBPrpCaddress is given a complete SELECT statement and is built without the DBManager,
		// unlike the factories that take only a where clause. Only address number 1 is asked for;
		// if several rows match, the last one's name is the one left on the slip.
		Collection prpCaddressDtoList = new DBPrpCaddress().findByConditions(queryStr);
		Iterator itPrpCaddressDtoList = prpCaddressDtoList.iterator();
		if (prpCaddressDtoList != null) {
			while (itPrpCaddressDtoList.hasNext()) {

				PrpCaddressSchema prpCaddressDto = (PrpCaddressSchema) itPrpCaddressDtoList.next();

				if (prpCaddressDto != null) {
					String prpCPaddress = prpCaddressDto.getAddressName();
					slipPrintDto.setItemAddress(prpCPaddress);
				}
			}
		}

		// C公共页面

		String endorseNo = getEndorseNo(enquiryNo, dbManager);

		// The endorsement number comes from the enquiry. Both the plan rows and the prpPmain
		// record are looked up by it rather than by the policy number.
		myConditions = " endorseno='" + escapeSql(endorseNo) + "'";

		Collection prpCplanDtoList = new ArrayList();
		prpCplanDtoList = (new DBPrpCplan(dbManager)).findByConditions(myConditions);
		// The policy's plan rows go into the same slip field the proposal path fills from
		// PrpTplan, so the print reads plans from one place for both paths.
		slipPrintDto.setPrpTplanDtoList(prpCplanDtoList);
		// 责任范围
		String judicalScope = prpCPmainDto.getJudicalScope();
		// Jurisdiction comes from the policy main record; the policy-path line methods rely on
		// this and do not set it again.
		slipPrintDto.setJurisdiction(judicalScope);

		// The endorsement record supplies the base and change figures used for the two printing
		// modes below.
		PrpPmainDto prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);

		// 初始化变更保额、保费
		double chgAmount = prpPmainDto.getChgAmount();
		double chgPremium = prpPmainDto.getChgPremium();
		// 初始化总保额、总保费
		double sumAmount = prpPmainDto.getSumAmount() + prpPmainDto.getChgAmount();
		double sumPremium = prpPmainDto.getSumPremium() + prpPmainDto.getChgPremium();
		// 初始化未税保费、税费
		double chgNoTaxPremium = prpPmainDto.getChgNoTaxPremium();
		double chgTaxFee = prpPmainDto.getChgTaxFee();

		// A printKind of "P" prints only the change figures, plus the untaxed premium and the tax
		// fee. Any other value prints the combined totals and leaves the untaxed premium and tax
		// fee unset. With the numbers above, "P" shows 200,000 and anything else shows 1,200,000.
		if (printKind.equals("P")) {
			slipPrintDto.setSumAmount(chgAmount);
			slipPrintDto.setSumPremium(chgPremium);
			slipPrintDto.setSumNotaxPremium(chgNoTaxPremium);
			slipPrintDto.setSumTaxFee(chgTaxFee);
		} else {
			slipPrintDto.setSumAmount(sumAmount);
			slipPrintDto.setSumPremium(sumPremium);
		}
		// The currency is forced to CNY, overwriting the enquiry currency copied by
		// prepareSlipPrintPublic.
		slipPrintDto.setCurrency("CNY");

		// Policy and endorsement numbers are set whatever the enquiry type was, overriding the
		// choice made in prepareSlipPrintPublic.
		slipPrintDto.setPolicyNo(policyNo);
		slipPrintDto.setEndorseNo(endorseNo);
		return slipPrintDto;
	}

	/**
	 * 针对prpTxxx表的公共方法
	 * 
	 * 在prepareSlipPrintPublic的基础上补充投保单、地址、计划的数据
	 * */
	public SlipPrintDto prepareSlipPrintT(String enquiryNo, String proposalNo, DBManager dbManager)
			throws SQLException, Exception {
		// Proposal-path base. On top of the enquiry data it adds othFlag, address number 1 and the
		// plan rows, all keyed by proposal number.
		SlipPrintDto slipPrintDto = prepareSlipPrintPublic(enquiryNo, dbManager);
		// The escaped proposal condition is reused for the plan query.
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";
		PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		String othFlag = prpTmainDto.getOthFlag();
		// Keeps only the first character of othFlag, as on the policy path; an empty flag would
		// make substring throw.
		slipPrintDto.setOthFlag(othFlag.substring(0, 1));

		// 地址
		PrpTaddressDto prpTaddressDto = new DBPrpTaddress(dbManager).findByPrimaryKey(proposalNo,
				Long.parseLong("1"));
		// The address is fetched by its composite key of proposal number and address number 1.
		// When none exists the item address stays unset.
		if (prpTaddressDto != null) {
			String prpTaddress = prpTaddressDto.getAddressName();
			slipPrintDto.setItemAddress(prpTaddress);
		}
		// C公共页面
		Collection prpTplanDtoList = new ArrayList();
		// Plan rows are selected by proposal number, unlike the policy path, which keys them by
		// endorsement number.
		prpTplanDtoList = (new DBPrpTplan(dbManager)).findByConditions(myConditions);
		slipPrintDto.setPrpTplanDtoList(prpTplanDtoList);
		return slipPrintDto;
	}

	/**
	 * 针对prpTmainProp的特有数据，继续调上面的公共的prpTxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintPropT(String enquiryNo, String proposalNo, DBManager dbManager)
			throws SQLException, Exception {
		// Property line, proposal path: adds business source, ownership nature, deductibles,
		// business detail and the earthquake flag to the proposal base.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);

		// 业务来源
		PrpTmainPropDto prpTmainPropDto = new DBPrpTmainProp(dbManager).findByPrimaryKey(proposalNo);
		String businessSource3 = prpTmainPropDto.getBusinessSource();
		if (businessSource3 != null && !businessSource3.trim().equals("")) {
			// The business source code is read as a three-level hierarchy whose parents are the
			// code less its last one and its last two characters; for example 123 gives 12 and 1.
			// A code shorter than two characters makes substring throw.
			int length = businessSource3.length();
			String businessSource2 = businessSource3.substring(0, length - 1);
			String businessSource1 = businessSource3.substring(0, length - 2);
			// Each level is resolved to its Chinese name in PrpDcode under the BusinessSource
			// type, and the three names are joined top level first, as name1-name2-name3. A blank
			// or null code leaves the field unset.
			PrpDcodeDto prpDcodeDto3 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
					businessSource3);
			PrpDcodeDto prpDcodeDto2 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
					businessSource2);
			PrpDcodeDto prpDcodeDto1 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
					businessSource1);
			String business1 = prpDcodeDto1.getCodeCName();
			String business2 = prpDcodeDto2.getCodeCName();
			String business3 = prpDcodeDto3.getCodeCName();

			businessSource3 = business1 + "-" + business2 + "-" + business3;
			slipPrintDto.setBusinessSource(businessSource3);
		}

		// 产权性质
		String possessNatureCode = prpTmainPropDto.getPossessNature();
		String possessNature = "";
		// The ownership nature is translated only when a non-blank code is present; otherwise the
		// slip field is not touched.
		if (possessNatureCode != null && !possessNatureCode.trim().equals("")) {
			possessNature = (new DBPrpDcode(dbManager)).findByPrimaryKey("PossessNature",
					possessNatureCode).getCodeCName();
			slipPrintDto.setPossessNature(possessNature);
		}

		// 免赔额、免赔率
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";
		// All item kinds of the proposal are read to build the deductible figures.
		Collection prpTitemKindDtoList = (new DBPrpTitemKind(dbManager)).findByConditions(myConditions);
		// A null or empty result leaves all three deductible fields unset. Otherwise the loop runs
		// at least once, so the CNY starting currency is always replaced by a row's currency.
		if (prpTitemKindDtoList != null && prpTitemKindDtoList.size() > 0) {
			Iterator itPrpTitemKindDtoList = prpTitemKindDtoList.iterator();
			PrpTitemKindDto prpTitemKindDto;
			double deductible = 0.0;
			double deductibleRate = 0.0;
			String currency_deductible = "CNY";
			while (itPrpTitemKindDtoList.hasNext()) {
				prpTitemKindDto = (PrpTitemKindDto) itPrpTitemKindDtoList.next();
				// Deductibles add up across item kinds, while the rate and the currency are
				// overwritten, so the last row wins. Rows of 500 at 10% and 300 at 5% give 800 at
				// 5%.
				deductible += prpTitemKindDto.getDeductible();
				deductibleRate = prpTitemKindDto.getDeductibleRate();
				currency_deductible = prpTitemKindDto.getCurrency();
			}
			slipPrintDto.setDeductible(deductible);
			slipPrintDto.setDeductibleRate(deductibleRate);
			slipPrintDto.setCurrency_deductible(currency_deductible);

		}

		// 经营范围
		String businessDetail = prpTmainPropDto.getBusinessDetail();
		// Only null is filtered, so an empty or blank business detail is still copied onto the
		// slip.
		if (businessDetail != null) {
			slipPrintDto.setBusinessDetail(businessDetail);
		}

		// 是否为地震险
		String quakeFlag = prpTmainPropDto.getQuakeFlag();
		// A null, blank or "0" quake flag prints "N". Any other value, such as "1", prints "Y".
		if ((quakeFlag == null) || quakeFlag.trim().equals("") || quakeFlag.trim().equals("0")) {
			slipPrintDto.setIsEarthquake("N");
		} else {
			slipPrintDto.setIsEarthquake("Y");
		}
		return slipPrintDto;
	}

	/**
	 * 针对prpCmainProp的方法，继续调上面的公共的prpCxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintPropP(String enquiryNo, String policyNo, String printKind,
			DBManager dbManager) throws SQLException, Exception {
		// Property line, policy path. It fills the same fields as prepareSlipPrintPropT but reads
		// the policy's PrpCmainProp rows and policy-level item kinds.
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);

		// 调用条件sql
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";
		// 调用sql
		String queryStr = "select * from PrpCmainProp where " + myConditions;
		// 调用sql方法
		Collection prpCmainPropSchemaList = new DBPrpCmainProp()
				.findByConditions(queryStr);

		// Walks every PrpCmainProp row of the policy and writes fields per row. With several rows,
		// the last non-blank business source and ownership nature, and the last row's quake flag,
		// end up on the slip; with no rows, none of them is set.
		Iterator itPrpCmainPropSchemaList = prpCmainPropSchemaList.iterator();
		while (itPrpCmainPropSchemaList.hasNext()) {
			PrpCmainPropSchema prpCmainPropSchema = (PrpCmainPropSchema) itPrpCmainPropSchemaList.next();
			// 业务来源
			String businessSource3 = prpCmainPropSchema.getBusinessSource();
			// 产权性质
			String possessNatureCode = prpCmainPropSchema.getPossessNature();
			// 经营范围
			String businessDetail = prpCmainPropSchema.getBusinessDetail();
			// 是否为地震险
			String quakeFlag = prpCmainPropSchema.getQuakeFlag();
			if (businessSource3 != null && !businessSource3.trim().equals("")) {
				int length = businessSource3.length();
				// Same prefix rule as the proposal path: parents are the code less one and less
				// two characters, so codes shorter than two characters make substring throw.
				String businessSource2 = businessSource3.substring(0, length - 1);
				String businessSource1 = businessSource3.substring(0, length - 2);

				PrpDcodeDto prpDcodeDto3 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
						businessSource3);
				PrpDcodeDto prpDcodeDto2 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
						businessSource2);
				PrpDcodeDto prpDcodeDto1 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
						businessSource1);
				String business1 = prpDcodeDto1.getCodeCName();
				String business2 = prpDcodeDto2.getCodeCName();
				String business3 = prpDcodeDto3.getCodeCName();

				businessSource3 = business1 + "-" + business2 + "-" + business3;
				slipPrintDto.setBusinessSource(businessSource3);
			}

			String possessNature = "";
			// Translated only for a non-blank code, so a later row with a blank code does not
			// erase an earlier row's value.
			if (possessNatureCode != null && !possessNatureCode.trim().equals("")) {
				possessNature = (new DBPrpDcode(dbManager)).findByPrimaryKey("PossessNature",
						possessNatureCode).getCodeCName();
				slipPrintDto.setPossessNature(possessNature);
			}

			if (businessDetail != null) {
				slipPrintDto.setBusinessDetail(businessDetail);
			}

			// Same rule as the proposal path: null, blank or "0" gives "N", and anything else
			// gives "Y".
			if ((quakeFlag == null) || quakeFlag.trim().equals("") || quakeFlag.trim().equals("0")) {
				slipPrintDto.setIsEarthquake("N");
			} else {
				slipPrintDto.setIsEarthquake("Y");
			}
		}

		// 免赔额、免赔率
		myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";
		// Deductibles come from the policy-level item kinds keyed by policy number: summed
		// amounts, with the last row's rate and currency, as on the proposal path.
		Collection prpCPitemKindDtoList = (new DBPrpCPitemKind(dbManager))
				.findByConditions(myConditions);
		if (prpCPitemKindDtoList != null && prpCPitemKindDtoList.size() > 0) {
			Iterator itPrpCPitemKindDtoList = prpCPitemKindDtoList.iterator();
			PrpCPitemKindDto prpCPitemKindDto;
			double deductible = 0.0;
			double deductibleRate = 0.0;
			String currency_deductible = "CNY";
			while (itPrpCPitemKindDtoList.hasNext()) {
				prpCPitemKindDto = (PrpCPitemKindDto) itPrpCPitemKindDtoList.next();
				deductible += prpCPitemKindDto.getDeductible();
				deductibleRate = prpCPitemKindDto.getDeductibleRate();
				currency_deductible = prpCPitemKindDto.getCurrency();
			}
			slipPrintDto.setDeductible(deductible);
			slipPrintDto.setDeductibleRate(deductibleRate);
			slipPrintDto.setCurrency_deductible(currency_deductible);

		}

		return slipPrintDto;
	}

	/**
	 * 针对prpTmainConstruct的方法，继续调上面的公共的prpTxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintConstructT(String enquiryNo, String proposalNo,
			DBManager dbManager) throws SQLException, Exception {
		// Construction line, proposal path: adds the construct type and name, the totals for item
		// kinds 001 and 002, installation and maintenance periods, and jurisdiction.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);
		// This condition is extended below with a kindCode filter for each of the two totals.
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";

		// 工程类型
		PrpTmainConstructDto prpTmainConstructDto = new DBPrpTmainConstruct(dbManager)
				.findByPrimaryKey(proposalNo);
		String constructType3 = prpTmainConstructDto.getConstructType();

		if (constructType3 != null && !constructType3.trim().equals("")) {
			// Construct type codes drop two characters per level. A six-character code ABCDEF
			// resolves ABCDEF, ABCD and AB under the ConstructType type. A code shorter than four
			// characters makes substring throw.
			int length = constructType3.length();
			String constructType2 = constructType3.substring(0, length - 2);
			String constructType1 = constructType3.substring(0, length - 4);
			PrpDcodeDto prpDcodeDto3 = new DBPrpDcode(dbManager).findByPrimaryKey("ConstructType",
					constructType3);
			PrpDcodeDto prpDcodeDto2 = new DBPrpDcode(dbManager).findByPrimaryKey("ConstructType",
					constructType2);
			PrpDcodeDto prpDcodeDto1 = new DBPrpDcode(dbManager).findByPrimaryKey("ConstructType",
					constructType1);
			String construct1 = prpDcodeDto1.getCodeCName();
			String construct2 = prpDcodeDto2.getCodeCName();
			String construct3 = prpDcodeDto3.getCodeCName();

			constructType3 = construct1 + "-" + construct2 + "-" + construct3;
			slipPrintDto.setConstructType(constructType3);
		}

		// 工程名称
		String constructName = prpTmainConstructDto.getConstructName();
		// 获取破坏险001、三者综合险002的保险金额
		// 破坏险需加上代码001
		double physicalDamage = 0;
		// Adds the amounts of all item kinds with code 001 on the proposal; for example 3,000,000
		// and 500,000 give 3,500,000. The currency is the last row's. A null result leaves both
		// fields unset, and an empty one stores 0.
		Collection prpTitemKindDtoList001 = (new DBPrpTitemKind(dbManager))
				.findByConditions(myConditions + " and kindCode='001'");
		if (prpTitemKindDtoList001 != null) {
			Iterator itPrpTitemKindDtoList001 = prpTitemKindDtoList001.iterator();
			PrpTitemKindDto prpTitemKindDto;
			while (itPrpTitemKindDtoList001.hasNext()) {
				prpTitemKindDto = (PrpTitemKindDto) itPrpTitemKindDtoList001.next();
				physicalDamage += prpTitemKindDto.getAmount();// 金额数据
				slipPrintDto.setCurrency_physicalDamage(prpTitemKindDto.getCurrency());// 币别
			}
			slipPrintDto.setPhysicalDamage(physicalDamage);
		}
		// 三者综合险需加上代码002
		double tpl = 0;
		// Same accumulation for item kind 002, with its own amount and currency fields on the
		// slip.
		Collection prpTitemKindDtoList002 = (new DBPrpTitemKind(dbManager))
				.findByConditions(myConditions + " and kindCode='002'");
		if (prpTitemKindDtoList002 != null) {
			Iterator itPrpTitemKindDtoList002 = prpTitemKindDtoList002.iterator();
			PrpTitemKindDto prpTitemKindDto;
			while (itPrpTitemKindDtoList002.hasNext()) {
				prpTitemKindDto = (PrpTitemKindDto) itPrpTitemKindDtoList002.next();
				tpl += prpTitemKindDto.getAmount();// 金额数据
				slipPrintDto.setCurrency_tPL(prpTitemKindDto.getCurrency());// 币别
			}
			slipPrintDto.setTpl(tpl);
		}

		// 险别代码
		prpTmainConstructDto.getRiskCode();

		// 安装期限（1-2项险别）
		DateTime testStartDate = prpTmainConstructDto.getTestStartDate();
		// The installation and maintenance start and end dates are copied as DateTime values
		// straight from the construction record, with no conversion.
		DateTime testEndDate = prpTmainConstructDto.getTestEndDate();

		// 维护期限（1-2项险别）
		DateTime startAddDate = prpTmainConstructDto.getStartAddDate();
		DateTime endAddDate = prpTmainConstructDto.getEndAddDate();

		// 责任范围
		PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		// Jurisdiction is read here because prepareSlipPrintT loads prpTmain only for othFlag and
		// never sets it.
		String judicalScope = prpTmainDto.getJudicalScope();
		// 工程名称
		slipPrintDto.setConstructName(constructName);
		// The dates may be null if the construction record lacks them; they are passed on as they
		// are.
		slipPrintDto.setTestStartDate(testStartDate);
		slipPrintDto.setTestEndDate(testEndDate);
		slipPrintDto.setStartAddDate(startAddDate);
		slipPrintDto.setEndAddDate(endAddDate);
		slipPrintDto.setJurisdiction(judicalScope);

		return slipPrintDto;
	}

	/**
	 * 针对prpCPmainConstruct的方法，继续调上面的公共的prpCxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintConstructP(String enquiryNo, String policyNo,
			String printKind, DBManager dbManager) throws SQLException, Exception {
		// Construction line, policy path. It reads PrpCPmainConstruct rows and the
		// endorsement-level item kinds instead of the proposal tables.
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);

		// 调用条件sql
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";
		// 工程类型
		String constructType3 = "";
		// 工程名称
		String constructName = "";

		// 调用sql
		String queryStr = "select * from PrpCPmainConstruct where " + myConditions;
		// 调用sql方法
		Collection prpCPmainConstructDtoList = new DBPrpCPmainConstruct().findByConditions(queryStr);
		// The type and name are plain variables overwritten per row and used after the loop, so
		// only the last row's values count. The dates are set on the slip inside the loop, so they
		// too come from the last row.
		Iterator itPrpCPmainConstructDtoList = prpCPmainConstructDtoList.iterator();
		while (itPrpCPmainConstructDtoList.hasNext()) {
			PrpCPmainConstructSchema prpCPmainConstructDto = (PrpCPmainConstructSchema) itPrpCPmainConstructDtoList.next();
			// 工程类型
			constructType3 = prpCPmainConstructDto.getConstructType();
			// 工程名称
			constructName = prpCPmainConstructDto.getConstructName();
			// 安装期限（1-2项险别）
			DateTime testStartDate = new DateTime(prpCPmainConstructDto.getTestStartDate());
			// Each date field of the row is wrapped in a new DateTime before being set on the
			// slip.
			DateTime testEndDate = new DateTime(prpCPmainConstructDto.getTestEndDate());
			// 维护期限（1-2项险别）
			DateTime startAddDate = new DateTime(prpCPmainConstructDto.getStartAddDate());
			DateTime endAddDate = new DateTime(prpCPmainConstructDto.getEndAddDate());

			slipPrintDto.setTestStartDate(testStartDate);
			slipPrintDto.setTestEndDate(testEndDate);
			slipPrintDto.setStartAddDate(startAddDate);
			slipPrintDto.setEndAddDate(endAddDate);

		}

		// 工程类型
		if (constructType3 != null && !constructType3.trim().equals("")) {
			// Resolution runs once, after the loop. If no row was found, the type keeps its blank
			// starting value and the lookup is skipped.
			int length = constructType3.length();
			String constructType2 = constructType3.substring(0, length - 2);
			String constructType1 = constructType3.substring(0, length - 4);
			PrpDcodeDto prpDcodeDto3 = new DBPrpDcode(dbManager).findByPrimaryKey("ConstructType",
					constructType3);
			PrpDcodeDto prpDcodeDto2 = new DBPrpDcode(dbManager).findByPrimaryKey("ConstructType",
					constructType2);
			PrpDcodeDto prpDcodeDto1 = new DBPrpDcode(dbManager).findByPrimaryKey("ConstructType",
					constructType1);
			String construct1 = prpDcodeDto1.getCodeCName();
			String construct2 = prpDcodeDto2.getCodeCName();
			String construct3 = prpDcodeDto3.getCodeCName();

			constructType3 = construct1 + "-" + construct2 + "-" + construct3;
			slipPrintDto.setConstructType(constructType3);
		}

		// 获取破坏险001、三者综合险002的保险金额
		// 破坏险需加上代码001
		double physicalDamage = 0;
		// On the policy path the 001 and 002 totals come from PrpPitemKind keyed by policy number,
		// and they add change amounts (getChgAmount) rather than full amounts. printKind has no
		// effect on them.
		Collection prpPitemKindDtoList001 = (new DBPrpPitemKind(dbManager))
				.findByConditions(myConditions + " and kindCode='001'");
		if (prpPitemKindDtoList001 != null) {
			Iterator itPrpPitemKindDtoList001 = prpPitemKindDtoList001.iterator();
			PrpPitemKindDto prpPitemKindDto;
			while (itPrpPitemKindDtoList001.hasNext()) {
				prpPitemKindDto = (PrpPitemKindDto) itPrpPitemKindDtoList001.next();
				physicalDamage += prpPitemKindDto.getChgAmount();// 金额数据
				slipPrintDto.setCurrency_physicalDamage(prpPitemKindDto.getCurrency());// 币别
			}
			slipPrintDto.setPhysicalDamage(physicalDamage);
		}
		// 三者综合险需加上代码002
		double tpl = 0;
		// Same change-amount total for item kind 002, with the last row's currency.
		Collection prpPitemKindDtoList002 = (new DBPrpPitemKind(dbManager))
				.findByConditions(myConditions + " and kindCode='002'");
		if (prpPitemKindDtoList002 != null) {
			Iterator itPrpPitemKindDtoList002 = prpPitemKindDtoList002.iterator();
			PrpPitemKindDto prpPitemKindDto;
			while (itPrpPitemKindDtoList002.hasNext()) {
				prpPitemKindDto = (PrpPitemKindDto) itPrpPitemKindDtoList002.next();
				tpl += prpPitemKindDto.getChgAmount();// 金额数据
				slipPrintDto.setCurrency_tPL(prpPitemKindDto.getCurrency());// 币别
			}
			slipPrintDto.setTpl(tpl);
		}

		// 工程名称
		slipPrintDto.setConstructName(constructName);

		return slipPrintDto;
	}

	/**
	 * 针对prpTmainCargo的方法，继续调上面的公共的prpTxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintCargoT(String enquiryNo, String proposalNo,
			DBManager dbManager) throws SQLException, Exception {
		// 调用条件sql
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";
		// Cargo line, proposal path: adds the route sites, the vessel, the interest and packing
		// text, and a fresh copy of the plan rows.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);
		// The vessel value on the slip is taken from the record's BLNo field.
		PrpTmainCargoDto prpTmainCargoDto = new DBPrpTmainCargo(dbManager)
				.findByPrimaryKey(proposalNo);
		prpTmainCargoDto.getRiskCode();
		// 起运地点
		String startSiteName = prpTmainCargoDto.getStartSiteName();
		// 转运地点
		String viaSiteName = prpTmainCargoDto.getViaSiteName();
		// 目的地
		String endSiteName = prpTmainCargoDto.getEndSiteName();
		// 船名航次
		String vessel = prpTmainCargoDto.getBLNo();
		// 包装方式、投保标记均取prpTitemKind表中flag='1'的值
		String pack = "";
		String interest = "";
		// The FLAG=1 filter compares with a numeric literal, unlike the quoted kindCode filters
		// elsewhere.
		Collection prpTitemKindDtoList = (new DBPrpTitemKind(dbManager))
				.findByConditions(myConditions + " and FLAG=1");
		if (prpTitemKindDtoList != null) {
			Iterator itPrpTitemKindDtoList = prpTitemKindDtoList.iterator();
			PrpTitemKindDto prpTitemKindDto;
			// Only the first FLAG=1 row is used, because this is an if and not a loop. Its item
			// detail name becomes the interest and its mode name the packing. With no such row
			// both are stored as empty strings; with a null collection neither is set.
			if (itPrpTitemKindDtoList.hasNext()) {
				prpTitemKindDto = (PrpTitemKindDto) itPrpTitemKindDtoList.next();
				interest = interest.concat(prpTitemKindDto.getItemDetailName());
				pack = pack.concat(prpTitemKindDto.getModeName());
			}
			slipPrintDto.setInterest(interest);
			slipPrintDto.setPack(pack);
		}

		// Plan rows are queried again by proposal number and stored, replacing the identical list
		// prepareSlipPrintT already set.
		Collection prpTplanDtoList = new ArrayList();
		prpTplanDtoList = (new DBPrpTplan(dbManager)).findByConditions(myConditions);
		slipPrintDto.setPrpTplanDtoList(prpTplanDtoList);
		slipPrintDto.setStartSiteName(startSiteName);
		slipPrintDto.setViaSiteName(viaSiteName);
		slipPrintDto.setEndSiteName(endSiteName);
		// Route and vessel are set after the plans and are not changed by any later step.
		slipPrintDto.setVessel(vessel);

		return slipPrintDto;
	}

	/**
	 * 针对prpCPmainCargo的方法，继续调上面的公共的prpCxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintCargoP(String enquiryNo, String policyNo,
			String printKind, DBManager dbManager) throws SQLException, Exception {
		// 调用条件sql
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";

		// Cargo line, policy path. Route data comes from prpCPmainCargo rows, and the plan rows
		// stay as prepareSlipPrintP set them from the endorsement.
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);
		// 调用sql
		String queryStr = "select * from prpCPmainCargo where " + myConditions;
		// 调用sql方法
		Collection prpCPmainCargoDtoList = new DBPrpCPmainCargo().findByConditions(queryStr);
		// Sites and vessel are written per row, so with several rows the last one wins, and with
		// none they stay unset.
		Iterator itPrpCPmainCargoDtoList = prpCPmainCargoDtoList.iterator();
		while (itPrpCPmainCargoDtoList.hasNext()) {
			PrpCPmainCargoSchema prpCPmainCargoDto = (PrpCPmainCargoSchema) itPrpCPmainCargoDtoList.next();
			// 起运地点
			String startSiteName = prpCPmainCargoDto.getStartSiteName();
			// 转运地点
			String viaSiteName = prpCPmainCargoDto.getViaSiteName();
			// 目的地
			String endSiteName = prpCPmainCargoDto.getEndSiteName();
			// 船名航次
			String vessel = prpCPmainCargoDto.getBLNo();

			slipPrintDto.setStartSiteName(startSiteName);
			slipPrintDto.setViaSiteName(viaSiteName);
			slipPrintDto.setEndSiteName(endSiteName);
			slipPrintDto.setVessel(vessel);

		}
		// 包装方式、投保标记均取prpCPitemKind表中flag='1'的值
		String pack = "";
		String interest = "";
		// As on the proposal path, only the first FLAG=1 row of the policy-level item kinds
		// supplies interest and packing.
		Collection prpCPitemKindDtoList = (new DBPrpCPitemKind(dbManager))
				.findByConditions(myConditions + " and FLAG=1");
		if (prpCPitemKindDtoList != null) {
			Iterator itPrpCPitemKindDtoList = prpCPitemKindDtoList.iterator();
			PrpCPitemKindDto prpCPitemKindDto;
			if (itPrpCPitemKindDtoList.hasNext()) {
				prpCPitemKindDto = (PrpCPitemKindDto) itPrpCPitemKindDtoList.next();
				interest = interest.concat(prpCPitemKindDto.getItemDetailName());
				pack = pack.concat(prpCPitemKindDto.getModeName());
			}
			slipPrintDto.setInterest(interest);
			slipPrintDto.setPack(pack);
		}

		return slipPrintDto;
	}

	/**
	 * 公众责任类投保单数据：业务来源、经营范围、赔款限额、免赔额、责任范围
	 * */
	public SlipPrintDto prepareSlipPrintPublicT(String enquiryNo, String proposalNo,
			DBManager dbManager) throws SQLException, Exception {
		// Public liability, proposal path: adds business source, business detail, three limit
		// figures from PrpTlimit, and jurisdiction.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";
		// 包含业务来源、经营范围
		PrpTmainPropDto prpTmainPropDto = new DBPrpTmainProp(dbManager).findByPrimaryKey(proposalNo);
		String businessSource3 = prpTmainPropDto.getBusinessSource();
		if (businessSource3 != null && !businessSource3.trim().equals("")) {
			int length = businessSource3.length();
			String businessSource2 = businessSource3.substring(0, length - 1);
			// Same three-level business source resolution as the property line; codes shorter than
			// two characters make substring throw.
			String businessSource1 = businessSource3.substring(0, length - 2);
			PrpDcodeDto prpDcodeDto3 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
					businessSource3);
			PrpDcodeDto prpDcodeDto2 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
					businessSource2);
			PrpDcodeDto prpDcodeDto1 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
					businessSource1);
			String business1 = prpDcodeDto1.getCodeCName();
			String business2 = prpDcodeDto2.getCodeCName();
			String business3 = prpDcodeDto3.getCodeCName();

			businessSource3 = business1 + "-" + business2 + "-" + business3;
			slipPrintDto.setBusinessSource(businessSource3);
		}

		// Business detail comes from the property main record, and only null is skipped.
		String businessDetail = prpTmainPropDto.getBusinessDetail();
		if (businessDetail != null) {
			slipPrintDto.setBusinessDetail(businessDetail);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的每次赔款限额
		Collection prpTLimitDtoList1 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='01'");
		// The three limit queries all use LimitGrade 2 and LimitNo 1 and differ only in LimitType:
		// 01 feeds the per-occurrence limit, 04 the aggregate limit and 05 the deductible. Each
		// sums LimitFee over the matching rows and takes the last row's currency; two type-01 rows
		// of 100,000 and 50,000 give 150,000.
		double everytime_limitfee = 0;
		if (prpTLimitDtoList1 != null) {
			Iterator itPrpTlimitDtoList1 = prpTLimitDtoList1.iterator();
			PrpTlimitDto prpTlimitDto1;
			while (itPrpTlimitDtoList1.hasNext()) {
				prpTlimitDto1 = (PrpTlimitDto) itPrpTlimitDtoList1.next();
				everytime_limitfee += prpTlimitDto1.getLimitFee();
				slipPrintDto.setCurrency_everytime(prpTlimitDto1.getCurrency());
			}
			slipPrintDto.setEverytime_limitfee(everytime_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的累计赔款限额
		Collection prpTLimitDtoList2 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='04'");
		// Type 04 rows are summed into the aggregate limit with their own currency field.
		double aggregate_limitfee = 0;
		if (prpTLimitDtoList2 != null) {
			Iterator itPrpTlimitDtoList2 = prpTLimitDtoList2.iterator();
			PrpTlimitDto prpTlimitDto2;
			while (itPrpTlimitDtoList2.hasNext()) {
				prpTlimitDto2 = (PrpTlimitDto) itPrpTlimitDtoList2.next();
				aggregate_limitfee += prpTlimitDto2.getLimitFee();
				slipPrintDto.setCurrency_aggregate(prpTlimitDto2.getCurrency());
			}
			slipPrintDto.setAggregate_limitfee(aggregate_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的免赔额
		Collection prpTLimitDtoList3 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='05'");
		// Type 05 rows are summed into the deductible, which shares its currency field with the
		// item-kind deductibles of other lines.
		double deductible = 0;
		if (prpTLimitDtoList3 != null) {
			Iterator itPrpTlimitDtoList3 = prpTLimitDtoList3.iterator();
			PrpTlimitDto prpTlimitDto3;
			while (itPrpTlimitDtoList3.hasNext()) {
				prpTlimitDto3 = (PrpTlimitDto) itPrpTlimitDtoList3.next();
				deductible += prpTlimitDto3.getLimitFee();
				slipPrintDto.setCurrency_deductible(prpTlimitDto3.getCurrency());
			}
			slipPrintDto.setDeductible(deductible);
		}
		// 责任范围
		PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		// Jurisdiction is read from the proposal main record, which prepareSlipPrintT loaded but
		// did not copy.
		String judicalScope = prpTmainDto.getJudicalScope();
		slipPrintDto.setJurisdiction(judicalScope);
		return slipPrintDto;
	}

	/**
	 * 公众责任类保单数据：业务来源、经营范围、赔款限额币别、免赔额
	 * */
	public SlipPrintDto prepareSlipPrintPublicP(String enquiryNo, String policyNo,
			String printKind, DBManager dbManager) throws SQLException, Exception {
		// Public liability, policy path. Business source and detail come from PrpCPmainProp rows,
		// and the limits from PrpPlimit and PrpCPlimit keyed by policy number.
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);
		// The column name is written policyNo here and PolicyNo elsewhere; the same key value is
		// escaped in both.
		String myConditions = " policyNo='" + escapeSql(policyNo) + "'";
		String queryStr = "select * from PrpCPmainProp where " + myConditions;
		Collection prpCPmainPropSchemaList = new DBPrpCPmainProp().findByConditions(queryStr);
		// Fields are written per row, so the last row with a non-blank business source, and the
		// last with a non-null detail, win.
		Iterator itPrpCPmainPropSchemaList = prpCPmainPropSchemaList.iterator();
		while (itPrpCPmainPropSchemaList.hasNext()) {
			PrpCPmainPropSchema prpCPmainPropSchema = (PrpCPmainPropSchema) itPrpCPmainPropSchemaList.next();
			// 业务来源
			String businessSource3 = prpCPmainPropSchema.getBusinessSource();
			// 经营范围
			String businessDetail = prpCPmainPropSchema.getBusinessDetail();
			if (businessSource3 != null && !businessSource3.trim().equals("")) {
				int length = businessSource3.length();
				// Same prefix rule: parents are the code less one and less two characters.
				String businessSource2 = businessSource3.substring(0, length - 1);
				String businessSource1 = businessSource3.substring(0, length - 2);
				PrpDcodeDto prpDcodeDto3 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
						businessSource3);
				PrpDcodeDto prpDcodeDto2 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
						businessSource2);
				PrpDcodeDto prpDcodeDto1 = new DBPrpDcode(dbManager).findByPrimaryKey("BusinessSource",
						businessSource1);
				String business1 = prpDcodeDto1.getCodeCName();
				String business2 = prpDcodeDto2.getCodeCName();
				String business3 = prpDcodeDto3.getCodeCName();

				businessSource3 = business1 + "-" + business2 + "-" + business3;
				slipPrintDto.setBusinessSource(businessSource3);
			}
			if (businessDetail != null) {

				slipPrintDto.setBusinessDetail(businessDetail);
			}
		}

		// 获取条件为LimitGrade='2'，LimitNo=1的每次赔款限额
		Collection prpPLimitDtoList1 = (new DBPrpPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='01'");
		// The per-occurrence (type 01) and aggregate (type 04) rows come from PrpPlimit keyed by
		// policy number. These two loops read only each row's currency, so the last row's currency
		// is kept.
		double everytime_limitfee = 0;
		if (prpPLimitDtoList1 != null) {
			Iterator itPrpPlimitDtoList1 = prpPLimitDtoList1.iterator();
			PrpPlimitDto prpPlimitDto1;
			while (itPrpPlimitDtoList1.hasNext()) {
				prpPlimitDto1 = (PrpPlimitDto) itPrpPlimitDtoList1.next();
				slipPrintDto.setCurrency_everytime(prpPlimitDto1.getCurrency());
			}
			slipPrintDto.setEverytime_limitfee(everytime_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的累计赔款限额
		Collection prpPLimitDtoList2 = (new DBPrpPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='04'");
		double aggregate_limitfee = 0;
		if (prpPLimitDtoList2 != null) {
			Iterator itPrpPlimitDtoList2 = prpPLimitDtoList2.iterator();
			PrpPlimitDto prpPlimitDto2;
			while (itPrpPlimitDtoList2.hasNext()) {
				prpPlimitDto2 = (PrpPlimitDto) itPrpPlimitDtoList2.next();

				slipPrintDto.setCurrency_aggregate(prpPlimitDto2.getCurrency());
			}
			slipPrintDto.setAggregate_limitfee(aggregate_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的免赔额
		Collection prpCPLimitDtoList3 = (new DBPrpCPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='05'");
		// The deductible uses LimitType 05 from PrpCPlimit instead, summing LimitFee and keeping
		// the last row's currency.
		double deductible = 0;
		if (prpCPLimitDtoList3 != null) {
			Iterator itPrpCPlimitDtoList3 = prpCPLimitDtoList3.iterator();
			PrpCPlimitDto prpCPlimitDto3;
			while (itPrpCPlimitDtoList3.hasNext()) {
				prpCPlimitDto3 = (PrpCPlimitDto) itPrpCPlimitDtoList3.next();
				deductible += prpCPlimitDto3.getLimitFee();
				slipPrintDto.setCurrency_deductible(prpCPlimitDto3.getCurrency());
			}
			slipPrintDto.setDeductible(deductible);
		}
		return slipPrintDto;
	}

	/**
	 * 产品责任类投保单数据：追溯期、销售区域、赔款限额、免赔额、责任范围
	 * */
	public SlipPrintDto prepareSlipPrintProductsT(String enquiryNo, String proposalNo,
			DBManager dbManager) throws SQLException, Exception {
		// The retroactive period dates and the sale area are gathered into locals and set on the
		// slip together at the end.
		DateTime bkWardStartDate;
		DateTime bkWardEndDate;
		String saleArea = "";
		// 调用条件sql
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";
		// Products liability, proposal path: adds the retroactive period, sale area, three limit
		// figures and jurisdiction.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);
		// 追溯期
		PrpTmainLiabDto prpTmainLiabDto = new DBPrpTmainLiab(dbManager).findByPrimaryKey(proposalNo);
		// The retroactive start and end dates come straight from the liability main record of the
		// proposal.
		bkWardStartDate = prpTmainLiabDto.getBkWardStartDate();
		bkWardEndDate = prpTmainLiabDto.getBkWardEndDate();
		// 责任范围
		PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		// Jurisdiction comes from the proposal main record, read again here.
		String judicalScope = prpTmainDto.getJudicalScope();
		// 获得区域经营场所
		saleArea = prpTmainLiabDto.getSaleArea();
		// 获取条件为LimitGrade='2'，LimitNo=1的每次事故赔款限额
		Collection prpTLimitDtoList1 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='02'");
		// Products liability maps LimitType 02 to the per-occurrence limit, 01 to the aggregate
		// and 06 to the deductible. Public liability uses 01, 04 and 05 for these. Each figure is
		// summed over rows with LimitGrade 2 and LimitNo 1, and the last row's currency is kept.
		double everytime_limitfee = 0;
		if (prpTLimitDtoList1 != null) {
			Iterator itPrpTlimitDtoList1 = prpTLimitDtoList1.iterator();
			PrpTlimitDto prpTlimitDto1;
			while (itPrpTlimitDtoList1.hasNext()) {
				prpTlimitDto1 = (PrpTlimitDto) itPrpTlimitDtoList1.next();
				everytime_limitfee += prpTlimitDto1.getLimitFee();
				slipPrintDto.setCurrency_everytime(prpTlimitDto1.getCurrency());
			}
			slipPrintDto.setEverytime_limitfee(everytime_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的累计赔款限额
		Collection prpTLimitDtoList2 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='01'");
		// Type 01 rows are summed into the aggregate limit.
		double aggregate_limitfee = 0;
		if (prpTLimitDtoList2 != null) {
			Iterator itPrpTlimitDtoList2 = prpTLimitDtoList2.iterator();
			PrpTlimitDto prpTlimitDto2;
			while (itPrpTlimitDtoList2.hasNext()) {
				prpTlimitDto2 = (PrpTlimitDto) itPrpTlimitDtoList2.next();

				aggregate_limitfee += prpTlimitDto2.getLimitFee();
				slipPrintDto.setCurrency_aggregate(prpTlimitDto2.getCurrency());
			}
			slipPrintDto.setAggregate_limitfee(aggregate_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的免赔额
		Collection prpTLimitDtoList3 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='06'");
		// Type 06 rows are summed into the deductible.
		double deductible = 0;
		if (prpTLimitDtoList3 != null) {
			Iterator itPrpTlimitDtoList3 = prpTLimitDtoList3.iterator();
			PrpTlimitDto prpTlimitDto3;
			while (itPrpTlimitDtoList3.hasNext()) {
				prpTlimitDto3 = (PrpTlimitDto) itPrpTlimitDtoList3.next();

				deductible += prpTlimitDto3.getLimitFee();
				slipPrintDto.setCurrency_deductible(prpTlimitDto3.getCurrency());
			}
			slipPrintDto.setDeductible(deductible);
		}
		// All four fields are set after the limit queries; none of those queries changes them.
		slipPrintDto.setJurisdiction(judicalScope);
		slipPrintDto.setBkWardStartDate(bkWardStartDate);
		slipPrintDto.setBkWardEndDate(bkWardEndDate);
		slipPrintDto.setSaleArea(saleArea);
		return slipPrintDto;
	}

	/**
	 * 产品责任类保单数据：追溯期、销售区域、赔款限额币别、免赔额
	 * */
	public SlipPrintDto prepareSlipPrintProductsP(String enquiryNo, String policyNo,
			String printKind, DBManager dbManager) throws SQLException, Exception {
		// Products liability, policy path. The retroactive dates and sale area come from
		// PrpCPmainLiab rows, and the limits from PrpPlimit and PrpCPlimit.
		DateTime bkWardStartDate;
		DateTime bkWardEndDate;
		String saleArea = "";
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);
		// 调用sql
		String queryStr = "select * from PrpCPmainLiab where " + myConditions;
		// 调用sql方法
		Collection prpCPmainLiabDtoList = new DBPrpCPmainLiab().findByConditions(queryStr);
		// Dates and sale area are set inside the loop, so the last row wins. With no rows none of
		// them is set, and the declared but unassigned date locals are never read.
		Iterator itPrpCPmainLiabDtoList = prpCPmainLiabDtoList.iterator();
		while (itPrpCPmainLiabDtoList.hasNext()) {
			PrpCPmainLiabSchema prpCPmainLiabDto = (PrpCPmainLiabSchema) itPrpCPmainLiabDtoList.next();
			// 追溯期起期
			bkWardStartDate = new DateTime(prpCPmainLiabDto.getBkWardStartDate());
			// 追溯期止期
			bkWardEndDate = new DateTime(prpCPmainLiabDto.getBkWardEndDate());
			// 获得区域经营场所
			saleArea = prpCPmainLiabDto.getSaleArea();

			slipPrintDto.setBkWardStartDate(bkWardStartDate);
			slipPrintDto.setBkWardEndDate(bkWardEndDate);
			slipPrintDto.setSaleArea(saleArea);
		}

		// 获取条件为LimitGrade='2'，LimitNo=1的每次事故赔款限额
		Collection prpPLimitDtoList1 = (new DBPrpPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='02'");
		// Types 02 and 01 are read from PrpPlimit by policy number; these loops take the currency
		// of the last matching row.
		double everytime_limitfee = 0;
		if (prpPLimitDtoList1 != null) {
			Iterator itPrpPlimitDtoList1 = prpPLimitDtoList1.iterator();
			PrpPlimitDto prpPlimitDto1;
			while (itPrpPlimitDtoList1.hasNext()) {
				prpPlimitDto1 = (PrpPlimitDto) itPrpPlimitDtoList1.next();

				slipPrintDto.setCurrency_everytime(prpPlimitDto1.getCurrency());
			}
			slipPrintDto.setEverytime_limitfee(everytime_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的累计赔款限额
		Collection prpPLimitDtoList2 = (new DBPrpPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='01'");
		double aggregate_limitfee = 0;
		if (prpPLimitDtoList2 != null) {
			Iterator itPrpPlimitDtoList2 = prpPLimitDtoList2.iterator();
			PrpPlimitDto prpPlimitDto2;
			while (itPrpPlimitDtoList2.hasNext()) {
				prpPlimitDto2 = (PrpPlimitDto) itPrpPlimitDtoList2.next();

				slipPrintDto.setCurrency_aggregate(prpPlimitDto2.getCurrency());
			}
			slipPrintDto.setAggregate_limitfee(aggregate_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的免赔额
		Collection prpCPLimitDtoList3 = (new DBPrpCPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='06'");
		// The deductible sums LimitFee of the type 06 rows in PrpCPlimit and keeps the last row's
		// currency.
		double deductible = 0;
		if (prpCPLimitDtoList3 != null) {
			Iterator itPrpCPlimitDtoList3 = prpCPLimitDtoList3.iterator();
			PrpCPlimitDto prpCPlimitDto3;
			while (itPrpCPlimitDtoList3.hasNext()) {
				prpCPlimitDto3 = (PrpCPlimitDto) itPrpCPlimitDtoList3.next();

				deductible += prpCPlimitDto3.getLimitFee();
				slipPrintDto.setCurrency_deductible(prpCPlimitDto3.getCurrency());
			}
			slipPrintDto.setDeductible(deductible);
		}
		return slipPrintDto;
	}

	/**
	 * 雇主责任类投保单数据，继续调上面的公共的prpTxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintEmployeeT(String enquiryNo, String proposalNo,
			DBManager dbManager) throws SQLException, Exception {
		// Employer liability, proposal path: adds two limit figures, the business detail from the
		// liability record, and jurisdiction.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);
		// 调用条件sql
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";
		// 责任范围
		PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		String judicalScope = prpTmainDto.getJudicalScope();
		// 保额、每次事故赔款限额
		// 获取条件为LimitGrade='2'，LimitNo=1的每次事故赔款限额
		Collection prpTLimitDtoList1 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='04'");
		// Here LimitType 04 feeds the per-occurrence limit and 01 the aggregate, the reverse of
		// the public liability proposal mapping. Both are summed over rows with LimitGrade 2 and
		// LimitNo 1, keeping the last row's currency.
		double everytime_limitfee = 0;
		if (prpTLimitDtoList1 != null) {
			Iterator itPrpTlimitDtoList1 = prpTLimitDtoList1.iterator();
			PrpTlimitDto prpTlimitDto1;
			while (itPrpTlimitDtoList1.hasNext()) {
				prpTlimitDto1 = (PrpTlimitDto) itPrpTlimitDtoList1.next();
				everytime_limitfee += prpTlimitDto1.getLimitFee();
				slipPrintDto.setCurrency_everytime(prpTlimitDto1.getCurrency());
			}
			slipPrintDto.setEverytime_limitfee(everytime_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的累计赔款限额
		Collection prpTLimitDtoList2 = (new DBPrpTlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='01'");
		// The type 01 total becomes the aggregate limit; a non-null but empty result stores 0.
		double aggregate_limitfee = 0;
		if (prpTLimitDtoList2 != null) {
			Iterator itPrpTlimitDtoList2 = prpTLimitDtoList2.iterator();
			PrpTlimitDto prpTlimitDto2;
			while (itPrpTlimitDtoList2.hasNext()) {
				prpTlimitDto2 = (PrpTlimitDto) itPrpTlimitDtoList2.next();
				aggregate_limitfee += prpTlimitDto2.getLimitFee();
				slipPrintDto.setCurrency_aggregate(prpTlimitDto2.getCurrency());
			}
			slipPrintDto.setAggregate_limitfee(aggregate_limitfee);
		}
		// 是否含拯救费用
		String businessDetail = "";
		// Business detail is taken from PrpTmainLiab, not from the property record used by the
		// property and public liability lines.
		PrpTmainLiabDto prpTmainLiabDto = new DBPrpTmainLiab(dbManager).findByPrimaryKey(proposalNo);
		businessDetail = prpTmainLiabDto.getBusinessDetail();
		if (businessDetail != null) {
			slipPrintDto.setBusinessDetail(businessDetail);
		}

		// 责任范围
		slipPrintDto.setJurisdiction(judicalScope);
		return slipPrintDto;
	}

	/**
	 * 雇主责任类保单数据，继续调上面的公共的prpCxxx方法
	 * */
	public SlipPrintDto prepareSlipPrintEmployeeP(String enquiryNo, String policyNo,
			String printKind, DBManager dbManager) throws SQLException, Exception {
		// Employer liability, policy path. Both limits are summed from PrpPlimit by policy number,
		// with the same 04 and 01 mapping as the proposal path.
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);
		// 调用条件sql
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";
		// 每次事故赔款限额和累计赔款限额在prpPlimit中
		// 获取条件为LimitGrade='2'，LimitNo=1的每次事故赔款限额
		Collection prpPLimitDtoList1 = (new DBPrpPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='04'");
		// Sums LimitFee over the type 04 rows, e.g. 200,000 plus 100,000 gives 300,000, and keeps
		// the last currency.
		double everytime_limitfee = 0;
		if (prpPLimitDtoList1 != null) {
			Iterator itPrpPlimitDtoList1 = prpPLimitDtoList1.iterator();
			PrpPlimitDto prpPlimitDto1;
			while (itPrpPlimitDtoList1.hasNext()) {
				prpPlimitDto1 = (PrpPlimitDto) itPrpPlimitDtoList1.next();
				everytime_limitfee += prpPlimitDto1.getLimitFee();
				slipPrintDto.setCurrency_everytime(prpPlimitDto1.getCurrency());
			}
			slipPrintDto.setEverytime_limitfee(everytime_limitfee);
		}
		// 获取条件为LimitGrade='2'，LimitNo=1的累计赔款限额
		Collection prpPLimitDtoList2 = (new DBPrpPlimit(dbManager))
				.findByConditions(myConditions + " and LimitGrade='2' and LimitNo=1 and LimitType='01'");
		// Sums the type 01 rows into the aggregate limit in the same way.
		double aggregate_limitfee = 0;
		if (prpPLimitDtoList2 != null) {
			Iterator itPrpPlimitDtoList2 = prpPLimitDtoList2.iterator();
			PrpPlimitDto prpPlimitDto2;
			while (itPrpPlimitDtoList2.hasNext()) {
				prpPlimitDto2 = (PrpPlimitDto) itPrpPlimitDtoList2.next();
				aggregate_limitfee += prpPlimitDto2.getLimitFee();
				slipPrintDto.setCurrency_aggregate(prpPlimitDto2.getCurrency());
			}
			slipPrintDto.setAggregate_limitfee(aggregate_limitfee);
		}

		// 调用sql
		String queryStr = "select * from PrpCPmainLiab where policyNo='" + escapeSql(policyNo) + "'";
		// 调用sql方法
		Collection prpCPmainLiabDtoList = new DBPrpCPmainLiab().findByConditions(queryStr);
		// Business detail is written for each PrpCPmainLiab row whose value is not null, so the
		// last such row wins.
		Iterator itPrpCPmainLiabDtoList = prpCPmainLiabDtoList.iterator();
		while (itPrpCPmainLiabDtoList.hasNext()) {
			PrpCPmainLiabSchema prpCPmainLiabDto = (PrpCPmainLiabSchema) itPrpCPmainLiabDtoList.next();
			// 是否含拯救费用
			String businessDetail = prpCPmainLiabDto.getBusinessDetail();
			if (businessDetail != null) {
				slipPrintDto.setBusinessDetail(businessDetail);
			}
		}
		return slipPrintDto;
	}

	/**
	 * 其他险种----返回共有的字段及免赔额、免赔率、责任范围
	 * */
	public SlipPrintDto prepareSlipPrintOthersT(String enquiryNo, String proposalNo,
			DBManager dbManager) throws SQLException, Exception {
		// Fallback for other lines, proposal path: the proposal base plus item-kind deductibles
		// and jurisdiction.
		SlipPrintDto slipPrintDto = prepareSlipPrintT(enquiryNo, proposalNo, dbManager);
		PrpTmainDto prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(proposalNo);
		String judicalScope = prpTmainDto.getJudicalScope();
		String myConditions = " proposalNo='" + escapeSql(proposalNo) + "'";

		Collection prpTitemKindDtoList = (new DBPrpTitemKind(dbManager))
				.findByConditions(myConditions);
		// Same deductible rule as the property line: amounts summed, rate and currency from the
		// last row, nothing set when the list is null or empty.
		if (prpTitemKindDtoList != null && prpTitemKindDtoList.size() > 0) {
			Iterator itPrpTitemKindDtoList = prpTitemKindDtoList.iterator();
			PrpTitemKindDto prpTitemKindDto;
			double deductible = 0.0;
			double deductibleRate = 0.0;
			String currency_deductible = "CNY";
			while (itPrpTitemKindDtoList.hasNext()) {
				prpTitemKindDto = (PrpTitemKindDto) itPrpTitemKindDtoList.next();
				deductible += prpTitemKindDto.getDeductible();
				deductibleRate = prpTitemKindDto.getDeductibleRate();
				currency_deductible = prpTitemKindDto.getCurrency();
			}
			slipPrintDto.setDeductible(deductible);
			slipPrintDto.setDeductibleRate(deductibleRate);
			slipPrintDto.setCurrency_deductible(currency_deductible);
		}

		// 责任范围
		slipPrintDto.setJurisdiction(judicalScope);
		return slipPrintDto;
	}

	/**
	 * 其他险种----返回共有的字段及免赔额、免赔率
	 * */
	public SlipPrintDto prepareSlipPrintOthersP(String enquiryNo, String policyNo,
			String printKind, DBManager dbManager) throws SQLException, Exception {
		// Fallback for other lines, policy path. Deductibles come from the policy-level item
		// kinds, and jurisdiction is already set by prepareSlipPrintP.
		SlipPrintDto slipPrintDto = prepareSlipPrintP(enquiryNo, policyNo, printKind, dbManager);
		String myConditions = " PolicyNo='" + escapeSql(policyNo) + "'";

		Collection prpCPitemKindDtoList = (new DBPrpCPitemKind(dbManager))
				.findByConditions(myConditions);
		// Summed deductible amounts, with the last row's rate and currency. A null or empty list
		// leaves these fields unset.
		if (prpCPitemKindDtoList != null && prpCPitemKindDtoList.size() > 0) {
			Iterator itPrpCPitemKindDtoList = prpCPitemKindDtoList.iterator();
			PrpCPitemKindDto prpCPitemKindDto;
			double deductible = 0.0;
			double deductibleRate = 0.0;
			String currency_deductible = "CNY";
			while (itPrpCPitemKindDtoList.hasNext()) {
				prpCPitemKindDto = (PrpCPitemKindDto) itPrpCPitemKindDtoList.next();
				deductible += prpCPitemKindDto.getDeductible();
				deductibleRate = prpCPitemKindDto.getDeductibleRate();
				currency_deductible = prpCPitemKindDto.getCurrency();
			}
			slipPrintDto.setDeductible(deductible);
			slipPrintDto.setDeductibleRate(deductibleRate);
			slipPrintDto.setCurrency_deductible(currency_deductible);
		}
		return slipPrintDto;
	}

	/**
	 * 转义SQL字符串常量中的单引号
	 */
	private static String escapeSql(String value) {
		// Doubles every single quote so the value stays within the surrounding quoted literal;
		// AB'C becomes AB''C. A null key is returned as null, and concatenation then writes the
		// text null into the condition.
		return value == null ? null : value.replace("'", "''");
	}
}
