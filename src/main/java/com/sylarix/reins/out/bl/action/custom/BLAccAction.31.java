package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Turns pending facultative accounts into settlement fee records, fee item records and one
 * facultative data row per account.
 */
public class BLAccAction {

  /**
   * Method settleFacAcc.进行临分账务的结算
   *
   * @param reinsOutType
   * @throws Exception
   */
  public void settleFacAcc(String recertifyNo, String userCode,String accPeriod , String comCode, String reinsOutType,
		DBManager dbManager) throws Exception {

	// Rows for every account are collected here and inserted only after the loop: fee records
	// first, then their items, then the facultative rows, and only then are the settle flags
	// updated.
	Collection prpJreinsFeeList = new ArrayList();   // 对应的临分账存储结构
	Collection prpJreinsFeeItemList = new ArrayList();// 对应的临分费用明细结构
	Collection prpJreinsTempList = new ArrayList();// 对应的临分临分数据
	Collection fzAccDtoList = new ArrayList();

	BLFzAccAction blFzAccAction = new BLFzAccAction();
	//根据分入分出类型的不同得到不同的待结算列表
	if ("in".equals(reinsOutType)) {
		// Only the exact string "in" selects inward accounts; any other value, null included, is
		// treated as outward.
		fzAccDtoList = new BLFzAccAction().getINFacAccR(recertifyNo, "0",dbManager);
	}else {
		fzAccDtoList = new BLFzAccAction().getOFacAccR(recertifyNo, "0",dbManager);
	}

	//对每一条账档，增加条目
	for (Iterator itfzacc = fzAccDtoList.iterator(); itfzacc
			.hasNext();) {

		// Each pending account yields its fee and item rows plus exactly one facultative data row.
		FzAccDto fzAccDto = (FzAccDto) itfzacc.next();

		//查出本条记录对应的分账计划总表分录
		String conditionsfzplanmain = " accno='" + escapeSqlLiteral(fzAccDto.getAccNo())
				+ "'";

		//根据accno取第一条记录的业务政策性标志
		Collection fzpayaccList = new DBFzPayAcc(dbManager).findByConditions(conditionsfzplanmain);
		String businessType1 = ""; // 业务政策性标志
		if(fzpayaccList!=null && fzpayaccList.size()>0){
		    	Iterator fzpayaccListIterator = fzpayaccList.iterator();
		    	if (fzpayaccListIterator.hasNext()) {
					FzPayAccDto object = (FzPayAccDto) fzpayaccListIterator.next();
					businessType1 = object.getBusinessType1();
		   	 }
		}
		// Only the first pay-account row's policy flag is read. A null or empty flag throws here,
		// and since all inserts run after the account loop, this call then writes no rows.
		if (businessType1 == null || "".equals(businessType1)) {
			throw new Exception(recertifyNo + "业务政策性标志为空，请联系统管理员!");
		}

		// The same account-number condition selects the plan main rows.
		Collection fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(conditionsfzplanmain);
		Iterator itfzplanmain = fzPlanMainDtoList.iterator();

		//每条分账计划主表记录生成一条临分账记录
		while (itfzplanmain.hasNext()) {

			FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itfzplanmain
					.next();

			// One fee record per plan main row. Its pay account number joins the certificate
			// number and serial number as text, so certificate "R001" with serial 3 gives "R0013".
			// Item rows built below use the same rule so they match.
			PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

			// ②	输出型账户号码
			prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());

			// ③	输出型合同每期账户号码
			// 由RecertifyNo加上SerialNo组成
			prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()
					+ fzPlanMainDto.getSerialNo());

			// ④	输出型合同每期案件号码
			prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());

			// ⑤	操作类型
			prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
			// ⑥	账户类别
			prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
			// ⑦	账户种类
			prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
			// ⑧	管理机构
			prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
			// ⑨	业务类别
			//不直接取fzAccDto的treatytype
			//如果是输出型的，则从合约表重新取合约类型

			if ("in".equals(reinsOutType)) {
				// Inward accounts always get treaty type "91" and no policy flag. The flag fetched
				// above is copied only on the outward branch, though the empty-flag check applies
				// to both.
				prpJreinsFeeDto.setTreatyType("91");
			} else {
				// Outward accounts take the treaty type from the treaty table by treaty number
				// instead of from the account.
				prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo())
								.getTreatyType());
				prpJreinsFeeDto.setBusinessType1(businessType1); // 业务政策性标志
			}

			// ⑩	合约号码
			prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
			// (11)	险别代码
			prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
			// (12)	合约名称
			prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
			// (13)	会计期间
			prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
			// (14) 公司类型
			prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
			// (15) 公司代码
			prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
			// (16) 公司名称
			prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());

			// (18) 合约起始年度
			prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
			// (19) 险类代码
			prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
			// (20) 险种代码
			prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
			// (21) 币别代码
			prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
			// (22)	分保费用
			prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());

			// (24) 分账描述
			prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());

			// (25) 财务结算标志
			prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());

			// (26)	操作机构
			prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());

			// (27) 入账日期，使用当前时间
			DateTime dateTime = new DateTime();
			prpJreinsFeeDto.setAccDate(dateTime.current());

			// (28) 制作人代码--用户代码
			prpJreinsFeeDto.setCreaterCode(userCode);

			// (29) 制作日期
			prpJreinsFeeDto.setCreateDate(dateTime.current());

			prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
			prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
			prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());

			prpJreinsFeeList.add(prpJreinsFeeDto);

		}//所有的fzplanmain循环放到临分主表存储结构

		//分账计划明细分录
		String conditionsfzitem = " accno='" + escapeSqlLiteral(fzAccDto.getAccNo()) + "'";
		Collection fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditionsfzitem);

		Iterator itfzitem = fzItemDtoList.iterator();

		while (itfzitem.hasNext()) {

			FzItemDto fzItemDto = (FzItemDto) itfzitem.next();

			// itemno is compared unquoted, as a number; only the account number needs escaping.
			String conditionsfzplandetail = " accno='"
					+ escapeSqlLiteral(fzItemDto.getAccNo()) + "' and itemno="
					+ fzItemDto.getItemNo() + "";

			Collection fzPlanDetailDtoList = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);

			Iterator itfzplandetail = fzPlanDetailDtoList.iterator();

			// 每一条detail生成一条费用明细
			while (itfzplandetail.hasNext()) {

				// One fee item per plan detail row of the account's fee item, keyed by the
				// detail's serial number.
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) itfzplandetail
						.next();

				PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();

				// ①	输出型账户号码
				prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
				// ②	输出型合同每期账户号码
				prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()
						+ fzPlanDetailDto.getSerialNo());
				// ③	输出型合同每期案件号码
				prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
				// ④	费用号码
				prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
				// ⑤	费用类型代码
				prpJreinsFeeItemDto
						.setItemCode(fzPlanDetailDto.getItemCode());
				// (6)	分保费率
				prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
				// (7)	币别代码
				prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
				// (8)	费用金额
				prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
				// (9)	费用标志
				prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
				// (10) 业务政策性标志
				prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
				// (11) 本位币分出公司金额方向标志
				prpJreinsFeeItemDto.setFlag(fzItemDto.getFlag());

				prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
			}
		}

		//按账户种类生成临分数据
		String acckind = fzAccDto.getAccKind();
		String recertifyno = fzAccDto.getRecertifyNo();

		// 如果是保单

		if ("P".equals(acckind)) {

			double sumAmount = 0.00;
			double sumPremium = 0.00;
			double shareRate = 0.00;

			if ("in".equals(reinsOutType)) {
				FciRepolicyDto fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(recertifyno);
				sumAmount = fciRepolicyDto.getAmount();
				sumPremium = fciRepolicyDto.getPremium();
				shareRate = fciRepolicyDto.getOutShareRate();
			} else {
				// Outward policies read the endorsement row with endortimes=0; if none matches,
				// amount, premium and share rate stay 0.
				String conditionsfporeendor = " repolicyno='" + escapeSqlLiteral(recertifyno) +
					"' and endortimes=0";
				Collection FpoReendorDtoList = new DBFpoReendor(dbManager).findByConditions(conditionsfporeendor);

				Iterator itfporeendor = FpoReendorDtoList.iterator();

				if (itfporeendor.hasNext()) {
					FpoReendorDto fpoReendorDto = (FpoReendorDto) itfporeendor
							.next();
					sumAmount = fpoReendorDto.getAmount();
					sumPremium = fpoReendorDto.getPremium();
					shareRate = fpoReendorDto.getShareRate();
				}

			}

			PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
			prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
			prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
			prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
			prpJreinsTempDto.setReCertiNo(recertifyno);

			prpJreinsTempDto.setComCode(fzAccDto.getComCode());
			prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());

			prpJreinsTempDto.setSumAmount(sumAmount);
			prpJreinsTempDto.setSumPremium(sumPremium);
			// Net premium is set equal to gross premium, and policies carry no pay value.
			prpJreinsTempDto.setNetPremium(sumPremium);
			prpJreinsTempDto.setShareRate(shareRate);
			prpJreinsTempDto.setFlag(fzAccDto.getFlag());

			prpJreinsTempDto.setSumPayValue(0.00);

			prpJreinsTempList.add(prpJreinsTempDto);
		}
		else if ("E".equals(acckind)) {
			// Endorsements carry the changes in amount and premium, not totals.
			double amountChg = 0.00;
			double premiumChg = 0.00;
			double shareRate = 0.00;

			if ("in".equals(reinsOutType)) {
				FpiReendorDto fpiReendorDto = new DBFpiReendor(dbManager).findByPrimaryKey(recertifyno);
				amountChg = fpiReendorDto.getAmountChg();
				premiumChg = fpiReendorDto.getPremiumChg();
				shareRate = fpiReendorDto.getOutShareRate();
			} else {

				FpoReendorDto fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyno);
				amountChg = fpoReendorDto.getAmountChg();
				premiumChg = fpoReendorDto.getPremiumChg();
				shareRate = fpoReendorDto.getShareRate();
			}

			PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
			prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
			prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
			prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
			prpJreinsTempDto.setReCertiNo(recertifyno);

			prpJreinsTempDto.setComCode(fzAccDto.getComCode());
			prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());

			prpJreinsTempDto.setSumAmount(amountChg);
			prpJreinsTempDto.setSumPremium(premiumChg);
			prpJreinsTempDto.setNetPremium(premiumChg);
			prpJreinsTempDto.setShareRate(shareRate);
			prpJreinsTempDto.setFlag(fzAccDto.getFlag());

			prpJreinsTempDto.setSumPayValue(0.00);

			prpJreinsTempList.add(prpJreinsTempDto);

		}
		else {

			// Any account kind other than P or E lands here: no premium or share rate, and the fee
			// sum goes into the pay value.
			FloRepayDto floRepayDto = null;
			FliRepayDto fliRepayDto = null;
			double sumFee = 0.00;
			double amount = 0.00;

			if ("in".equals(reinsOutType)) {
				fliRepayDto = new DBFliRepay(dbManager).findByPrimaryKey(recertifyno);
				amount = fliRepayDto.getAmount();
				sumFee = fliRepayDto.getSumFee();
			} else {
				floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyno);
				amount = floRepayDto.getAmount();
				sumFee = floRepayDto.getSumFee();
			}
			PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
			prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
			prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
			prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
			prpJreinsTempDto.setReCertiNo(recertifyno);

			prpJreinsTempDto.setComCode(fzAccDto.getComCode());
			prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());

			prpJreinsTempDto.setSumAmount(amount);
			prpJreinsTempDto.setSumPremium(0.00);
			prpJreinsTempDto.setNetPremium(0.00);
			prpJreinsTempDto.setShareRate(0.00);
			prpJreinsTempDto.setFlag(fzAccDto.getFlag());
			prpJreinsTempDto.setSumPayValue(sumFee);
			prpJreinsTempList.add(prpJreinsTempDto);
		}

	} //fzaclist的循环

	// 父表insert
	new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);


	//子表insert
	new DBPrpJreinsFeeItem(dbManager).insertAll(prpJreinsFeeItemList);

	//临分数据insert
	new DBPrpJreinsFac(dbManager).insertAll(prpJreinsTempList);

	//进行结算标志更新
	new BLFzAccAction().setSettleFlagFac(recertifyNo, "",dbManager);
}

  /**
   * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. a'b becomes
   * a''b. Null is returned as null, which string concatenation turns into the text null.
   */
  private static String escapeSqlLiteral(String value) {
	return value == null ? null : value.replaceAll("'", "''");
  }


}
