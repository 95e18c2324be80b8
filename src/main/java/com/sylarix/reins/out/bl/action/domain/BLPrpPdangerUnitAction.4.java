package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.control.action.UIPrpDriskConfigAction;
import com.sylarix.prpall.dbsvr.pg.DBPrpPlimit;
import com.sylarix.prpall.dto.domain.PrpCPmainDto;
import com.sylarix.prpall.dto.domain.PrpMiddleCostDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpMiddleCost;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.FhRetenDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Builds the danger units of an endorsement. It carries over the units of the policy or of the
 * previous endorsement, then adds units for kinds that resolve to 2603, 2714 or 0305.
 */
public class BLPrpPdangerUnitAction extends BLPrpPdangerUnitActionBase {
	/**
	 * ZHSW:
	 * 根据批单号获取该批单对应的危险单位
	 * @param dbManager action中的dbManager
	 * @param endorseNo 要获取危险单位的批单号
	 * @param policyNo 保单号
	 * @param riskCode 险种代码
	 * @param isFirstEndorse 批单是否是起保批单
	 * @param preDangerUnitList 批单对应的上一张批单的危险单位列表
	 * @return Collection prpPdangerUnitDtoList
	 * @throws Exception
	 */

	public Collection getInfoByEndorseNoZHSW(DBManager dbManager,
			String endorseNo, String policyNo, String riskCode,
			boolean isFirstEndorse, Collection preDangerUnitList)
			throws Exception {

		// 创建集合
		Collection prpPdangerUnitDtoList = new ArrayList();
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		PrpPdangerUnitDto prePrpPdangerUnitDto = null;
		PrpCdangerUnitDto prpCdangerUnitDto = null;
		PrpPmainDto prpPmainDto = null;
		int endorseTimes = 0;
		double chgAmount = 0;
		Iterator iterator = null;
		String riskcode = "";

		// The result is dereferenced with no null check, so the endorsement main record must
		// already exist.
		prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
		endorseTimes = (int) prpPmainDto.getEndorseTimes();
		riskcode = prpPmainDto.getRiskCode();

		UIPrpDriskConfigAction uiPrpDriskConfigAction = new UIPrpDriskConfigAction();
		PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
		// The lookup uses the riskCode parameter, not the risk code read from the endorsement
		// record. A null result makes every carried unit's ZHflag 0.
		prpDriskConfigDto = UIPrpDriskConfigAction.queryRiskConfig(
				prpPmainDto.getComCode(), riskCode, "REINS_ZH_RISK");

		// preDangerUnitList holds a different element type in each branch. When isFirstEndorse is
		// true it holds PrpCdangerUnitDto rows from the policy; otherwise it holds
		// PrpPdangerUnitDto rows of the previous endorsement. The casts in each loop depend on
		// this, and a wrong element type fails with ClassCastException.
		if (isFirstEndorse) {
			// 批单为首张批单时
			int myDangerNo = 0;

			// A separate list is kept so that 0305 units added in this call can be appended for
			// the later duplicate check without changing the caller's collection.
			Collection savePreDangerUnitList = new ArrayList();
			savePreDangerUnitList.addAll(preDangerUnitList);

			// 根据保单获取原保中的危险单位
			iterator = preDangerUnitList.iterator();
			while (iterator.hasNext()) {
				prpCdangerUnitDto = (PrpCdangerUnitDto) iterator.next();
				prpPdangerUnitDto = new PrpPdangerUnitDto();
				prpPdangerUnitDto.setEndorseNo(endorseNo);
				prpPdangerUnitDto.setPolicyNo(prpCdangerUnitDto.getPolicyNo());
				prpPdangerUnitDto.setRiskCode(prpCdangerUnitDto.getRiskCode());
				prpPdangerUnitDto.setDangerNo(prpCdangerUnitDto.getDangerNo());
				// New units are numbered on from the dangerNo of the last element seen, not the
				// largest one. Numbers therefore stay unique only if the list arrives in ascending
				// dangerNo order. With carried units 1, 2, 3 the first new unit gets 4.
				myDangerNo = prpCdangerUnitDto.getDangerNo();
				prpPdangerUnitDto.setDangerDesc(prpCdangerUnitDto
						.getDangerDesc());
				prpPdangerUnitDto.setAddressName(prpCdangerUnitDto
						.getAddressName());
				prpPdangerUnitDto.setRiskLevel(prpCdangerUnitDto.getRiskLevel());
				prpPdangerUnitDto.setRiskLevelDesc(prpCdangerUnitDto
						.getRiskLevelDesc());
				prpPdangerUnitDto.setItemKind(prpCdangerUnitDto.getItemKind());
				prpPdangerUnitDto.setItemKindDesc(prpCdangerUnitDto
						.getItemKindDesc());
				prpPdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
				prpPdangerUnitDto.setAmount(prpCdangerUnitDto.getAmount()); // 保险金额
				prpPdangerUnitDto.setLimitAmount(prpCdangerUnitDto
						.getLimitAmount());
				prpPdangerUnitDto.setQuantity(prpCdangerUnitDto.getQuanTity()); // 保险数量
				prpPdangerUnitDto.setPremium(prpCdangerUnitDto.getPremium()); // 保费
				prpPdangerUnitDto.setDisFee(prpCdangerUnitDto.getDisFee()); // 手续费
				// 更改金额
				prpPdangerUnitDto.setChgAmount(0);
				// Units of ration type L take their limit change from the limit record of this
				// endorsement. When getInfo returns non-zero, the change keeps the DTO default.
				// Every other ration type takes chgLimitAmount from the endorsement main record.
				// parseDouble throws on a null or non-numeric value.
				if ("L".equals(prpCdangerUnitDto.getRationtype())) {
					DBPrpPlimit dbPrpPlimit = new DBPrpPlimit();
					if (dbPrpPlimit.getInfo(endorseNo, "2", "0", "10", "CNY") == 0) {
						prpPdangerUnitDto.setChgLimitAmount(Double
								.parseDouble(dbPrpPlimit.getChgLimitFee()));
					}
				} else {
					prpPdangerUnitDto
							.setChgLimitAmount(prpPmainDto.getChgLimitAmount()); // 做占业务限额的变更
				}
				prpPdangerUnitDto.setChgQuantity(0);
				prpPdangerUnitDto.setChgPremium(0); // 保费变更
				prpPdangerUnitDto.setChgDisFee(0); // 手续费

				prpPdangerUnitDto.setDangerShare(prpCdangerUnitDto
						.getDangerShare()); // 份数
				prpPdangerUnitDto.setSpeCurrency(prpCdangerUnitDto
						.getSpeCurrency());
				prpPdangerUnitDto.setSpeRate(prpCdangerUnitDto.getSpeRate()); // 特别费率
				prpPdangerUnitDto.setSpeValue(prpCdangerUnitDto.getSpeValue()); // 特别金额
				prpPdangerUnitDto.setRetCurrency(prpCdangerUnitDto
						.getRetCurrency());
				prpPdangerUnitDto.setRetentionValue(prpCdangerUnitDto
						.getRetentionValue()); // 自留额
				// Units copied onto the first endorsement get endorseTimes 0; in the other branch
				// they take the endorsement's own count.
				prpPdangerUnitDto.setEndorseTimes(0);
				prpPdangerUnitDto
						.setReMarks(prpCdangerUnitDto.getReMarks()); // 备注
				prpPdangerUnitDto.setFlag(prpCdangerUnitDto.getFlag());
				// Every unit built here starts with reinsureFlag 0, whatever the source unit held.
				prpPdangerUnitDto.setReinsureFlag("0");
				prpPdangerUnitDto
						.setGroupFlag(prpCdangerUnitDto.getGroupFlag());
				prpPdangerUnitDto
						.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
				prpPdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto
						.getShareHolderFlag());
				prpPdangerUnitDto.setBusinessFlag(prpCdangerUnitDto
						.getBusinessFlag());
				prpPdangerUnitDto.setRationtype(prpCdangerUnitDto
						.getRationtype()); // 方案字段
				// ZHflag is 1, and dumriskcode is carried over, only when the REINS_ZH_RISK config
				// has value 1. Otherwise ZHflag is 0 and dumriskcode is left unset.
				if (prpDriskConfigDto != null
						&& prpDriskConfigDto.getConfigValue().equals("1")) {
					prpPdangerUnitDto.setZHflag("1");
					prpPdangerUnitDto.setDumriskcode(prpCdangerUnitDto
							.getDumriskcode());
				} else {
					prpPdangerUnitDto.setZHflag("0");
				}
				prpPdangerUnitDto.setRetentionRate(prpCdangerUnitDto
						.getRetentionRate());
				prpPdangerUnitDto.setBusinessNature(prpCdangerUnitDto
						.getBusinessNature());
				prpPdangerUnitDto.setBusinessType(prpCdangerUnitDto
						.getBusinessType());
				prpPdangerUnitDto.setBusinessType1(prpCdangerUnitDto
						.getBusinessType1());
				prpPdangerUnitDto.setPolicyBizType(prpCdangerUnitDto
						.getPolicyBizType());
				prpPdangerUnitDto.setPolicyType(prpCdangerUnitDto
						.getPolicyType());
				prpPdangerUnitDto.setOthFlag(prpCdangerUnitDto.getOthFlag());

				prpPdangerUnitDto
						.setBusinessProvince(prpCdangerUnitDto
								.getBusinessProvince());
				prpPdangerUnitDto.setBusinessTown(prpCdangerUnitDto
						.getBusinessTown());
				prpPdangerUnitDto.setBusinessCounty(prpCdangerUnitDto
						.getBusinessCounty());
				prpPdangerUnitDto.setBusinessAreaName(prpCdangerUnitDto
						.getBusinessAreaName());
				prpPdangerUnitDtoList.add(prpPdangerUnitDto);
			}

			// 取批单对应的险别
			DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			// endorseNo is escaped because it is concatenated into an SQL string literal. The
			// filter keeps only kinds whose flag begins with I.
			String conditions = " endorseno='" + escapeQuotes(endorseNo)
					+ "' and substr(flag,0,1)='I'";
			Collection prpPitemKindCollection = dbPrpPitemKind
					.findByConditions(conditions);

			// 对于几个特殊的中华险种做特殊处理，区分新老方案
			// 0305:中华航空起飞前保险（国航）
			// 2603:中华航空机身保险（国航 新）
			// 2714:中华与航空相关的地面第三者责任保险（新）

			if (!prpPitemKindCollection.isEmpty()) {
				boolean newPlanFlag = false;
				// 针对每一个方案都要插入一条危险单位
				Set<String> rationTypeSet = new HashSet<String>();
				// 为方案去重
				Set<String> dumriskcodeSet = new HashSet<String>();
				// 为险种代码去重
				// 把之前的危险单位的拷贝一份，这个到时需要做记忆用的
				Collection memoryPrpPdangerUnitDtoList = copyPrpPdangerUnitDtoListToNewCollection(prpPdangerUnitDtoList);
				// 按新老方案整理中华险种的承保险别
				prpPitemKindCollection = dealZHPrpPitemKindCollection(
						prpPitemKindCollection, memoryPrpPdangerUnitDtoList,
						dbManager);
				Iterator prpPitemKindIterator = prpPitemKindCollection
						.iterator();
				while (prpPitemKindIterator.hasNext()) {
					PrpPitemKindDto prpPitemKindDto = (PrpPitemKindDto) prpPitemKindIterator
							.next();
					String kindCode = prpPitemKindDto.getKindCode();
					// Only the codes 2603, 2714 and 0305 lead to new units; kinds resolving to any
					// other code are passed over.
					String dumRiskCode = this.getDumRiskCodeByCodeAndEndorse(
							dbManager, riskCode, kindCode);
					if ("2714".equals(dumRiskCode)
							|| "2603".equals(dumRiskCode)) {
						// Only kinds judged to be on the new plan get an extra unit. Old-plan
						// kinds with these two codes add nothing in this loop.
						newPlanFlag = judgeWhetherZHNewPlan(dbManager,
								endorseNo, kindCode);
						if (newPlanFlag) {
							DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(
									dbManager);
							String policyNoConditons = " policyno='"
									+ escapeQuotes(policyNo) + "'";
							String startDate = "";
							String currency = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							String coinsFlag = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String flag = "";
							double disFee = 0;
							double retentionRate = 0;

							Collection prpCPmainCollection = dbPrpCPmain
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								// startDate must render as yyyy-mm-dd, because the retention query
								// parses it with that mask. With several policy rows the last one
								// wins; with none, startDate stays empty and goes into the query
								// as an empty literal.
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								// Policy type 01 gives groupFlag 0 and 02 gives 1; any other type
								// leaves groupFlag empty. flag is 00 when businessFlag is 1 and 10
								// otherwise.
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();

								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String endorsenoCondition = " endorseno='"
									+ escapeQuotes(endorseNo) + "'";
							DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
							Collection prpPmainCollection = dbPrpPmain
									.findByConditions(endorsenoCondition);

							// 以本条语句的格式去取自留额等信息
							com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = null;
							dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
							// The return value of getInfo is not checked. The retention condition
							// and the business fields of the new unit read from this object
							// afterwards.
							dbPrpPmain1.getInfo(endorseNo);

							// Retention rows must match this dumRiskCode, have a flag starting
							// with 1, have a date range that contains the policy start date, and
							// have a business type equal to the endorsement's or 99. Only the
							// first row returned is used, and the condition sets no order, so when
							// an exact row and a 99 row both match, either may be taken. With no
							// match, risk level, retention currency, value and rate stay empty or
							// zero.
							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {
									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							Iterator prpPmainIterator = prpPmainCollection
									.iterator();
							while (prpPmainIterator.hasNext()) {
								// This reassigns prpPmainDto. The carry-over loop has already read
								// chgLimitAmount from it, so only code after this point sees the
								// new value. With several endorsement rows the last row's sums are
								// used.
								prpPmainDto = (PrpPmainDto) prpPmainIterator
										.next();
								amount = prpPmainDto.getSumAmount();
								limitAmount = prpPmainDto.getLimitAmount();
								quantity = prpPmainDto.getSumQuantity();
								premium = prpPmainDto.getSumPremium();
							}

							String disFeeConditions = " certino='"
									+ escapeQuotes(endorseNo) + "' and certitype='E'";
							DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(
									dbManager);
							Collection prpMiddleCostCollection = dbPrpMiddleCost
									.findByConditions(disFeeConditions);
							Iterator prpMiddleCostIterator = prpMiddleCostCollection
									.iterator();
							while (prpMiddleCostIterator.hasNext()) {
								PrpMiddleCostDto prpMiddleCostDto = (PrpMiddleCostDto) prpMiddleCostIterator
										.next();
								// Only the last middle-cost row's fee is kept; the rows are not
								// added up.
								disFee = prpMiddleCostDto.getDisFee();
							}

							// 构造危险单位
							DBPrpPitemKind dbPrpPitemKind1 = new DBPrpPitemKind(
									dbManager);
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();

							// The two sets are tested separately, not as a pair. After units for
							// (2603, A) and (2714, B), a kind with (2603, B) is skipped, because
							// each value has already been seen on its own.
							if (!(dumriskcodeSet.contains(dumRiskCode) && rationTypeSet
									.contains(prpPitemKindDto.getRationType()))) {
								if ("I".equals(prpPitemKindDto.getFlag()
										.substring(0, 1))) {
									amount = 0;
									limitAmount = 0;
									quantity = 0;
									premium = 0;
									disFee = 0;
								}
								// The counter is incremented before use, so each new unit takes
								// the number after the last one assigned, whether that unit was
								// carried or new.
								myDangerNo++;
								newPrpPdangerUnitDto.setEndorseNo(endorseNo);
								newPrpPdangerUnitDto.setPolicyNo(policyNo);
								newPrpPdangerUnitDto.setRiskCode(riskCode);
								newPrpPdangerUnitDto.setDangerNo(myDangerNo);
								newPrpPdangerUnitDto.setDangerDesc("方案"
										+ prpPitemKindDto.getRationType()
										+ "危险单位");
								newPrpPdangerUnitDto.setRiskLevel(riskLevel);
								newPrpPdangerUnitDto
										.setRiskLevelDesc(riskLevelDesc);
								newPrpPdangerUnitDto.setRetCurrency(retCurrency);
								newPrpPdangerUnitDto
										.setRetentionValue(retentionValue); // 自留额
								newPrpPdangerUnitDto.setCurrency(currency); // 币别
																			// 查询主险种
								newPrpPdangerUnitDto.setAmount(amount); // 保险金额
								newPrpPdangerUnitDto
										.setLimitAmount(limitAmount);
								newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
								newPrpPdangerUnitDto.setPremium(premium); // 保费
								newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
								newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
								newPrpPdangerUnitDto.setChgQuantity(0);
								newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
								newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

								// A new unit always starts with a share of 100 and no special rate
								// or value.
								newPrpPdangerUnitDto.setDangerShare(100); // 份数
								newPrpPdangerUnitDto.setSpeRate(0);
								newPrpPdangerUnitDto.setSpeValue(0);
								newPrpPdangerUnitDto.setEndorseTimes(0);
								newPrpPdangerUnitDto.setZHflag("1");
								newPrpPdangerUnitDto.setFlag(flag);
								newPrpPdangerUnitDto.setReinsureFlag("0");
								newPrpPdangerUnitDto.setGroupFlag(groupFlag);
								newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
								newPrpPdangerUnitDto
										.setShareHolderFlag(shareHolderFlag);
								newPrpPdangerUnitDto
										.setBusinessFlag(businessFlag);
								newPrpPdangerUnitDto
										.setRationtype(prpPitemKindDto
												.getRationType());
								newPrpPdangerUnitDto
										.setDumriskcode(dumRiskCode);
								newPrpPdangerUnitDto
										.setRetentionRate(retentionRate);
								
								newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
								newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
								newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
								newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
								newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
								newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
								
								newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
								newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
								newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
								newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());
								
								// Values are registered only after the unit is built, so the check
								// above affects later kinds only.
								dumriskcodeSet.add(dumRiskCode);
								rationTypeSet
										.add(prpPitemKindDto.getRationType());
								prpPdangerUnitDtoList
										.add(newPrpPdangerUnitDto);
							}
						}
					} else if ("0305".equals(dumRiskCode)) {
						// 0305:中华航空起飞前保险（国航）
						boolean iFlag = false;
						// At most one 0305 unit exists after this call. The search covers the
						// carried-in units plus any 0305 unit added earlier in this call, since
						// each new one is also appended to savePreDangerUnitList.
						Iterator savePreDangerUnitIterator = savePreDangerUnitList
								.iterator();
						while (savePreDangerUnitIterator.hasNext()) {
							PrpCdangerUnitDto prpCdangerUnitObj = (PrpCdangerUnitDto) savePreDangerUnitIterator
									.next();
							if ("0305".equals(prpCdangerUnitObj
									.getDumriskcode())) {
								iFlag = true;
								break;
							}
						}
						if (!iFlag) {
							String startDate = "";
							String currency = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String coinsFlag = "";
							String flag = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							double disFee = 0;

							double retentionRate = 0;

							myDangerNo++;
							// 构造危险单位
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
							newPrpPdangerUnitDto.setEndorseNo(endorseNo);
							newPrpPdangerUnitDto.setPolicyNo(policyNo);
							newPrpPdangerUnitDto.setRiskCode(riskCode);
							newPrpPdangerUnitDto.setDangerNo(myDangerNo);
							// The description embeds the number; unit 4, for example, becomes
							// 危险单位4.
							newPrpPdangerUnitDto.setDangerDesc("危险单位"
									+ myDangerNo);

							// 以本条语句的格式去取自留额等信息
							DBPrpCPmain dbPrpCPmain2 = new DBPrpCPmain(
									dbManager);
							com.sylarix.prpall.dbsvr.cb.DBPrpCPmain dbPrpCPmain1 = new com.sylarix.prpall.dbsvr.cb.DBPrpCPmain();
							// The 0305 unit takes its business attributes from the policy record,
							// whereas 2603 and 2714 units take them from the endorsement record.
							dbPrpCPmain1.getInfo(policyNo);

							String policyNoConditons = " policyno='" + escapeQuotes(policyNo)
									+ "'";
							Collection prpCPmainCollection = dbPrpCPmain2
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();
								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpCPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {

									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							// This branch never reads amounts, premium or fee from the database,
							// so they are zero whether or not this check passes.
							if ("I"
									.equals(prpPitemKindDto.getFlag().substring(
											0, 1))) {
								amount = 0;
								limitAmount = 0;
								quantity = 0;
								premium = 0;
								disFee = 0;
							}
							newPrpPdangerUnitDto.setRiskLevel(riskLevel);
							newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
							newPrpPdangerUnitDto.setRetCurrency(retCurrency);
							newPrpPdangerUnitDto
									.setRetentionValue(retentionValue); // 自留额
							newPrpPdangerUnitDto.setCurrency(currency); // 币别 查询主险种
							newPrpPdangerUnitDto.setAmount(amount); // 保险金额
							newPrpPdangerUnitDto.setLimitAmount(limitAmount);
							newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
							newPrpPdangerUnitDto.setPremium(premium); // 保费
							newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
							newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
							newPrpPdangerUnitDto.setChgQuantity(0);
							newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
							newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

							newPrpPdangerUnitDto.setDangerShare(100); // 份数
							newPrpPdangerUnitDto.setSpeRate(0);
							newPrpPdangerUnitDto.setSpeValue(0);
							newPrpPdangerUnitDto.setEndorseTimes(0);
							newPrpPdangerUnitDto.setZHflag("1");
							newPrpPdangerUnitDto.setFlag(flag);
							newPrpPdangerUnitDto.setReinsureFlag("0");
							newPrpPdangerUnitDto.setGroupFlag(groupFlag);
							newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
							newPrpPdangerUnitDto
									.setShareHolderFlag(shareHolderFlag);
							newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
							newPrpPdangerUnitDto
									.setRationtype(prpPitemKindDto
											.getRationType());
							newPrpPdangerUnitDto.setDumriskcode(dumRiskCode);
							newPrpPdangerUnitDto
									.setRetentionRate(retentionRate);
							
							newPrpPdangerUnitDto.setBusinessNature(dbPrpCPmain1.getBusinessNature());
							newPrpPdangerUnitDto.setBusinessType(dbPrpCPmain1.getBusinessType());
							newPrpPdangerUnitDto.setBusinessType1(dbPrpCPmain1.getBusinessType1());
							newPrpPdangerUnitDto.setPolicyBizType(dbPrpCPmain1.getPolicyBizType());
							newPrpPdangerUnitDto.setPolicyType(dbPrpCPmain1.getPolicyType());
							newPrpPdangerUnitDto.setOthFlag(dbPrpCPmain1.getOthFlag());
							
							newPrpPdangerUnitDto.setBusinessProvince(dbPrpCPmain1.getBusinessProvince());
							newPrpPdangerUnitDto.setBusinessTown(dbPrpCPmain1.getBusinessTown());
							newPrpPdangerUnitDto.setBusinessCounty(dbPrpCPmain1.getBusinessCounty());
							newPrpPdangerUnitDto.setBusinessAreaName(dbPrpCPmain1.getBusinessAreaName());
							
							prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
							savePreDangerUnitList.add(newPrpPdangerUnitDto);
						}
					}
				}
			}
		} else {
			// 批单为批改批单时
			int myDangerNo = 0;

			Collection savePreDangerUnitList = new ArrayList();
			savePreDangerUnitList.addAll(preDangerUnitList);

			// 根据上一张批单获取危险单位
			iterator = preDangerUnitList.iterator();
			// In this branch the elements are PrpPdangerUnitDto, and their change fields feed the
			// new base values below.
			while (iterator.hasNext()) {
				prePrpPdangerUnitDto = (PrpPdangerUnitDto) iterator.next();
				prpPdangerUnitDto = new PrpPdangerUnitDto();
				prpPdangerUnitDto.setEndorseNo(endorseNo);
				prpPdangerUnitDto.setEndorseTimes(endorseTimes);
				prpPdangerUnitDto.setPolicyNo(prePrpPdangerUnitDto
						.getPolicyNo());
				prpPdangerUnitDto.setRiskCode(prePrpPdangerUnitDto
						.getRiskCode());
				prpPdangerUnitDto.setDangerNo(prePrpPdangerUnitDto
						.getDangerNo());
				// The same numbering rule as in the first-endorsement branch applies: the last
				// element's dangerNo seeds the counter.
				myDangerNo = prePrpPdangerUnitDto.getDangerNo();
				prpPdangerUnitDto.setDangerDesc(prePrpPdangerUnitDto
						.getDangerDesc());
				prpPdangerUnitDto.setAddressName(prePrpPdangerUnitDto
						.getAddressName());
				prpPdangerUnitDto.setRiskLevel(prePrpPdangerUnitDto
						.getRiskLevel());
				prpPdangerUnitDto.setRiskLevelDesc(prePrpPdangerUnitDto
						.getRiskLevelDesc());
				prpPdangerUnitDto.setItemKind(prePrpPdangerUnitDto
						.getItemKind());
				prpPdangerUnitDto.setItemKindDesc(prePrpPdangerUnitDto
						.getItemKindDesc());
				prpPdangerUnitDto.setCurrency(prePrpPdangerUnitDto.getCurrency());
				// Each carried unit folds the previous endorsement's changes into its base and
				// resets its own changes to zero. For example, a previous amount of 1000 with
				// chgAmount 200 gives amount 1200 and chgAmount 0 here. Limit, quantity, premium
				// and fee follow the same rule.
				prpPdangerUnitDto.setAmount(prePrpPdangerUnitDto.getAmount()
						+ prePrpPdangerUnitDto.getChgAmount()); // 保险金额
				prpPdangerUnitDto.setLimitAmount(prePrpPdangerUnitDto
						.getLimitAmount()
						+ prePrpPdangerUnitDto.getChgLimitAmount());
				prpPdangerUnitDto.setQuantity(prePrpPdangerUnitDto
						.getQuantity()
						+ prePrpPdangerUnitDto.getChgQuantity()); // 保险数量
				prpPdangerUnitDto.setPremium(prePrpPdangerUnitDto.getPremium()
						+ prePrpPdangerUnitDto.getChgPremium()); // 保费
				prpPdangerUnitDto.setDisFee(prePrpPdangerUnitDto.getDisFee()
						+ prePrpPdangerUnitDto.getChgDisFee()); // 手续费
				// 更改金额
				prpPdangerUnitDto.setChgAmount(0);
				if ("L".equals(prePrpPdangerUnitDto.getRationtype())) {
					DBPrpPlimit dbPrpPlimit = new DBPrpPlimit();
					if (dbPrpPlimit.getInfo(endorseNo, "2", "0", "10", "CNY") == 0) {
						prpPdangerUnitDto.setChgLimitAmount(Double
								.parseDouble(dbPrpPlimit.getChgLimitFee()));
					}
				} else {
					prpPdangerUnitDto
							.setChgLimitAmount(prpPmainDto.getChgLimitAmount()); // 做占业务限额的变更
				}
				prpPdangerUnitDto.setChgQuantity(0);
				prpPdangerUnitDto.setChgPremium(0); // 保费变更
				prpPdangerUnitDto.setChgDisFee(0); // 手续费
				prpPdangerUnitDto.setDangerShare(prePrpPdangerUnitDto.getDangerShare()); // 份数
				prpPdangerUnitDto.setSpeCurrency(prePrpPdangerUnitDto
						.getSpeCurrency());
				prpPdangerUnitDto.setSpeRate(prePrpPdangerUnitDto.getSpeRate()); // 特别费率
				prpPdangerUnitDto.setSpeValue(prePrpPdangerUnitDto.getSpeValue()); // 特别金额
				prpPdangerUnitDto.setRetCurrency(prePrpPdangerUnitDto.getRetCurrency());
				prpPdangerUnitDto.setRetentionValue(prePrpPdangerUnitDto.getRetentionValue()); // 自留额
				prpPdangerUnitDto.setEndorseTimes(endorseTimes);
				prpPdangerUnitDto.setReMarks(prePrpPdangerUnitDto.getReMarks()); // 备注
				prpPdangerUnitDto.setFlag(prePrpPdangerUnitDto.getFlag());
				prpPdangerUnitDto.setReinsureFlag("0");
				prpPdangerUnitDto.setGroupFlag(prePrpPdangerUnitDto.getGroupFlag());
				prpPdangerUnitDto.setCoinsFlag(prePrpPdangerUnitDto.getCoinsFlag());
				prpPdangerUnitDto.setShareHolderFlag(prePrpPdangerUnitDto.getShareHolderFlag());
				prpPdangerUnitDto.setBusinessFlag(prePrpPdangerUnitDto.getBusinessFlag());
				prpPdangerUnitDto.setRationtype(prePrpPdangerUnitDto.getRationtype()); // 方案字段
				if (prpDriskConfigDto != null
						&& prpDriskConfigDto.getConfigValue().equals("1")) {
					prpPdangerUnitDto.setZHflag("1");
					prpPdangerUnitDto.setDumriskcode(prePrpPdangerUnitDto
							.getDumriskcode());
				} else {
					prpPdangerUnitDto.setZHflag("0");
				}
				prpPdangerUnitDto.setRetentionRate(prePrpPdangerUnitDto.getRetentionRate());
				
				prpPdangerUnitDto.setBusinessNature(prePrpPdangerUnitDto.getBusinessNature());
				prpPdangerUnitDto.setBusinessType(prePrpPdangerUnitDto.getBusinessType());
				prpPdangerUnitDto.setBusinessType1(prePrpPdangerUnitDto.getBusinessType1());
				prpPdangerUnitDto.setPolicyBizType(prePrpPdangerUnitDto.getPolicyBizType());
				prpPdangerUnitDto.setPolicyType(prePrpPdangerUnitDto.getPolicyType());
				prpPdangerUnitDto.setOthFlag(prePrpPdangerUnitDto.getOthFlag());
				
				prpPdangerUnitDto.setBusinessProvince(prePrpPdangerUnitDto.getBusinessProvince());
				prpPdangerUnitDto.setBusinessTown(prePrpPdangerUnitDto.getBusinessTown());
				prpPdangerUnitDto.setBusinessCounty(prePrpPdangerUnitDto.getBusinessCounty());
				prpPdangerUnitDto.setBusinessAreaName(prePrpPdangerUnitDto.getBusinessAreaName());
				
				prpPdangerUnitDtoList.add(prpPdangerUnitDto);

			}

			// 取批单对应的险别
			DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
			String conditions = " endorseno='" + escapeQuotes(endorseNo)
					+ "' and substr(flag,0,1)='I'";
			Collection prpPitemKindCollection = dbPrpPitemKind
					.findByConditions(conditions);
			// 对于几个特殊的中华险种做特殊处理，区分新老方案
			// 0305:中华航空起飞前保险（国航）
			// 2603:中华航空机身保险（国航 新）
			// 2714:中华与航空相关的地面第三者责任保险（新）

			if (!prpPitemKindCollection.isEmpty()) {
				boolean newPlanFlag = false;
				// 针对每一个方案都要插入一条危险单位
				Set<String> rationTypeSet = new HashSet<String>();
				// 为方案去重
				Set<String> dumriskcodeSet = new HashSet<String>();
				// 为险种代码去重
				// 把之前的危险单位的拷贝一份，这个到时需要做记忆用的
				Collection memoryPrpPdangerUnitDtoList = copyPrpPdangerUnitDtoListToNewCollection(prpPdangerUnitDtoList);
				// 按新老方案整理中华险种的承保险别
				prpPitemKindCollection = dealZHPrpPitemKindCollection(
						prpPitemKindCollection, memoryPrpPdangerUnitDtoList,
						dbManager);
				Iterator prpPitemKindIterator = prpPitemKindCollection
						.iterator();
				while (prpPitemKindIterator.hasNext()) {
					PrpPitemKindDto prpPitemKindDto = (PrpPitemKindDto) prpPitemKindIterator
							.next();
					String kindCode = prpPitemKindDto.getKindCode();
					String dumRiskCode = this.getDumRiskCodeByCodeAndEndorse(
							dbManager, riskCode, kindCode);
					if ("2714".equals(dumRiskCode)
							|| "2603".equals(dumRiskCode)) {
						newPlanFlag = judgeWhetherZHNewPlan(dbManager,
								endorseNo, kindCode);
						if (newPlanFlag) {
							DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(
									dbManager);
							String policyNoConditons = " policyno='"
									+ escapeQuotes(policyNo) + "'";
							String startDate = "";
							String currency = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							String coinsFlag = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String flag = "";
							double disFee = 0;
							double retentionRate = 0;

							Collection prpCPmainCollection = dbPrpCPmain
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();
								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String endorsenoCondition = " endorseno='"
									+ escapeQuotes(endorseNo) + "'";
							DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
							Collection prpPmainCollection = dbPrpPmain
									.findByConditions(endorsenoCondition);

							// 以本条语句的格式去取自留额等信息
							com.sylarix.prpall.dbsvr.pg.DBPrpPmain dbPrpPmain1 = null;
							dbPrpPmain1 = new com.sylarix.prpall.dbsvr.pg.DBPrpPmain();
							dbPrpPmain1.getInfo(endorseNo);

							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {
									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							Iterator prpPmainIterator = prpPmainCollection
									.iterator();
							while (prpPmainIterator.hasNext()) {
								prpPmainDto = (PrpPmainDto) prpPmainIterator
										.next();
								amount = prpPmainDto.getSumAmount();
								limitAmount = prpPmainDto.getLimitAmount();
								quantity = prpPmainDto.getSumQuantity();
								premium = prpPmainDto.getSumPremium();
							}
							String disFeeConditions = " certino='"
									+ escapeQuotes(endorseNo) + "' and certitype='E'";
							DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(
									dbManager);
							Collection prpMiddleCostCollection = dbPrpMiddleCost
									.findByConditions(disFeeConditions);
							Iterator prpMiddleCostIterator = prpMiddleCostCollection
									.iterator();
							while (prpMiddleCostIterator.hasNext()) {
								PrpMiddleCostDto prpMiddleCostDto = (PrpMiddleCostDto) prpMiddleCostIterator
										.next();
								disFee = prpMiddleCostDto.getDisFee();
							}
							// 构造危险单位
							DBPrpPitemKind dbPrpPitemKind1 = new DBPrpPitemKind(
									dbManager);
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
							// This is the same separate-set test as in the first-endorsement
							// branch. The empty branch means the kind is skipped.
							if (dumriskcodeSet.contains(dumRiskCode)
									&& rationTypeSet.contains(prpPitemKindDto
											.getRationType())) {

							} else {
								if ("I".equals(prpPitemKindDto.getFlag()
										.substring(0, 1))) {
									amount = 0;
									limitAmount = 0;
									quantity = 0;
									premium = 0;
									disFee = 0;
								}
								myDangerNo++;
								newPrpPdangerUnitDto.setEndorseNo(endorseNo);
								newPrpPdangerUnitDto.setPolicyNo(policyNo);
								newPrpPdangerUnitDto.setRiskCode(riskCode);
								newPrpPdangerUnitDto.setDangerNo(myDangerNo);
								newPrpPdangerUnitDto.setDangerDesc("方案"
										+ prpPitemKindDto.getRationType()
										+ "危险单位");
								newPrpPdangerUnitDto.setRiskLevel(riskLevel);
								newPrpPdangerUnitDto
										.setRiskLevelDesc(riskLevelDesc);
								newPrpPdangerUnitDto.setRetCurrency(retCurrency);
								newPrpPdangerUnitDto
										.setRetentionValue(retentionValue); // 自留额
								newPrpPdangerUnitDto.setCurrency(currency); // 币别
																			// 查询主险种
								newPrpPdangerUnitDto.setAmount(amount); // 保险金额
								newPrpPdangerUnitDto
										.setLimitAmount(limitAmount);
								newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
								newPrpPdangerUnitDto.setPremium(premium); // 保费
								newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
								newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
								newPrpPdangerUnitDto.setChgQuantity(0);
								newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
								newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

								newPrpPdangerUnitDto.setDangerShare(100); // 份数
								newPrpPdangerUnitDto.setSpeRate(0);
								newPrpPdangerUnitDto.setSpeValue(0);
								// New units on a later endorsement carry that endorsement's count,
								// unlike the 0 used on the first one.
								newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
								newPrpPdangerUnitDto.setZHflag("1");
								newPrpPdangerUnitDto.setFlag(flag);
								newPrpPdangerUnitDto.setReinsureFlag("0");
								newPrpPdangerUnitDto.setGroupFlag(groupFlag);
								newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
								newPrpPdangerUnitDto
										.setShareHolderFlag(shareHolderFlag);
								newPrpPdangerUnitDto
										.setBusinessFlag(businessFlag);
								newPrpPdangerUnitDto
										.setRationtype(prpPitemKindDto
												.getRationType());
								newPrpPdangerUnitDto
										.setDumriskcode(dumRiskCode);
								newPrpPdangerUnitDto
										.setRetentionRate(retentionRate);
								
								newPrpPdangerUnitDto.setBusinessNature(dbPrpPmain1.getBusinessNature());
								newPrpPdangerUnitDto.setBusinessType(dbPrpPmain1.getBusinessType());
								newPrpPdangerUnitDto.setBusinessType1(dbPrpPmain1.getBusinessType1());
								newPrpPdangerUnitDto.setPolicyBizType(dbPrpPmain1.getPolicyBizType());
								newPrpPdangerUnitDto.setPolicyType(dbPrpPmain1.getPolicyType());
								newPrpPdangerUnitDto.setOthFlag(dbPrpPmain1.getOthFlag());
								
								newPrpPdangerUnitDto.setBusinessProvince(dbPrpPmain1.getBusinessProvince());
								newPrpPdangerUnitDto.setBusinessTown(dbPrpPmain1.getBusinessTown());
								newPrpPdangerUnitDto.setBusinessCounty(dbPrpPmain1.getBusinessCounty());
								newPrpPdangerUnitDto.setBusinessAreaName(dbPrpPmain1.getBusinessAreaName());
								
								dumriskcodeSet.add(dumRiskCode);
								rationTypeSet
										.add(prpPitemKindDto.getRationType());
								prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
							}
						}
					} else if ("0305".equals(dumRiskCode)) {
						// 0305:中华航空起飞前保险（国航）
						boolean iFlag = false;
						Iterator savePreDangerUnitIterator = savePreDangerUnitList
								.iterator();
						while (savePreDangerUnitIterator.hasNext()) {
							PrpPdangerUnitDto prpPdangerUnitObj = (PrpPdangerUnitDto) savePreDangerUnitIterator
									.next();
							if ("0305".equals(prpPdangerUnitObj
									.getDumriskcode())) {
								iFlag = true;
								break;
							}
						}
						if (!iFlag) {
							String startDate = "";
							String currency = "";
							String shareHolderFlag = "";
							String businessFlag = "";
							String groupFlag = "";
							String coinsFlag = "";
							String flag = "";
							String riskLevel = "";
							String riskLevelDesc = "";
							String retCurrency = "";
							double retentionValue = 0;
							double limitRetentionValue = 0;
							double amount = 0;
							double limitAmount = 0;
							double quantity = 0;
							double premium = 0;
							double disFee = 0;

							double retentionRate = 0;

							myDangerNo++;
							// 构造危险单位
							PrpPdangerUnitDto newPrpPdangerUnitDto = new PrpPdangerUnitDto();
							newPrpPdangerUnitDto.setEndorseNo(endorseNo);
							newPrpPdangerUnitDto.setPolicyNo(policyNo);
							newPrpPdangerUnitDto.setRiskCode(riskCode);
							newPrpPdangerUnitDto.setDangerNo(myDangerNo);
							newPrpPdangerUnitDto.setDangerDesc("危险单位"
									+ myDangerNo);

							// 以本条语句的格式去取自留额等信息
							DBPrpCPmain dbPrpCPmain2 = new DBPrpCPmain(
									dbManager);
							com.sylarix.prpall.dbsvr.cb.DBPrpCPmain dbPrpCPmain1 = new com.sylarix.prpall.dbsvr.cb.DBPrpCPmain();
							dbPrpCPmain1.getInfo(policyNo);

							String policyNoConditons = " policyno='" + escapeQuotes(policyNo)
									+ "'";
							Collection prpCPmainCollection = dbPrpCPmain2
									.findByConditions(policyNoConditons);
							Iterator prpCPmainIterator = prpCPmainCollection
									.iterator();
							while (prpCPmainIterator.hasNext()) {
								PrpCPmainDto prpCPmainDto = (PrpCPmainDto) prpCPmainIterator
										.next();
								startDate = prpCPmainDto.getStartDate()
										.toString();
								currency = prpCPmainDto.getCurrency();
								shareHolderFlag = prpCPmainDto
										.getShareHolderFlag();
								businessFlag = prpCPmainDto.getBusinessFlag();
								if (prpCPmainDto.getPolicyType().equals("01")) {
									groupFlag = "0";
								} else if (prpCPmainDto.getPolicyType()
										.equals("02")) {
									groupFlag = "1";
								}
								coinsFlag = prpCPmainDto.getCoinsFlag();

								if ("1".equals(prpCPmainDto.getBusinessFlag())) {
									flag = "00";
								} else {
									flag = "10";
								}
							}

							String fhRetenConditions = " RiskCode = '"
									+ dumRiskCode
									+ "' AND subStr(Flag,1,1)='1' and"
									+ " SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd') >=startdate "
									+ "and SYLARIX_to_date('" + startDate
									+ "','yyyy-mm-dd')<= enddate "
									+ "and (businesstype = '"
									+ dbPrpCPmain1.getBusinessType()
									+ "' or businesstype = '99' )";
							Collection fhRetenDtoList = new BLFhRetenAction()
									.findByConditions(dbManager,
											fhRetenConditions);
							if (fhRetenDtoList != null) {
								Iterator itorReten = fhRetenDtoList.iterator();
								if (itorReten.hasNext()) {

									FhRetenDto fhRetenDto = (FhRetenDto) itorReten.next();
									riskLevel = fhRetenDto.getRiskLevel();
									riskLevelDesc = fhRetenDto
											.getRiskClassDesc();
									retCurrency = fhRetenDto.getCurrency();
									retentionValue = fhRetenDto
											.getRetentionValue();
									limitRetentionValue = fhRetenDto
											.getLimitRetentionValue();
									retentionRate = fhRetenDto
											.getRetentionRate();
								}
							}

							if ("I"
									.equals(prpPitemKindDto.getFlag().substring(
											0, 1))) {
								amount = 0;
								limitAmount = 0;
								quantity = 0;
								premium = 0;
								disFee = 0;
							}
							newPrpPdangerUnitDto.setRiskLevel(riskLevel);
							newPrpPdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
							newPrpPdangerUnitDto.setRetCurrency(retCurrency);
							newPrpPdangerUnitDto
									.setRetentionValue(retentionValue); // 自留额
							newPrpPdangerUnitDto.setCurrency(currency); // 币别 查询主险种
							newPrpPdangerUnitDto.setAmount(amount); // 保险金额
							newPrpPdangerUnitDto.setLimitAmount(limitAmount);
							newPrpPdangerUnitDto.setQuantity(quantity); // 保险数量
							newPrpPdangerUnitDto.setPremium(premium); // 保费
							newPrpPdangerUnitDto.setDisFee(disFee); // 手续费
							newPrpPdangerUnitDto.setChgAmount(0); // 金额变更
							newPrpPdangerUnitDto.setChgQuantity(0);
							newPrpPdangerUnitDto.setChgPremium(0); // 保费变更
							newPrpPdangerUnitDto.setChgDisFee(0); // 手续费

							newPrpPdangerUnitDto.setDangerShare(100); // 份数
							newPrpPdangerUnitDto.setSpeRate(0);
							newPrpPdangerUnitDto.setSpeValue(0);
							newPrpPdangerUnitDto.setEndorseTimes(endorseTimes);
							newPrpPdangerUnitDto.setZHflag("1");
							newPrpPdangerUnitDto.setFlag(flag);
							newPrpPdangerUnitDto.setReinsureFlag("0");
							newPrpPdangerUnitDto.setGroupFlag(groupFlag);
							newPrpPdangerUnitDto.setCoinsFlag(coinsFlag);
							newPrpPdangerUnitDto
									.setShareHolderFlag(shareHolderFlag);
							newPrpPdangerUnitDto.setBusinessFlag(businessFlag);
							newPrpPdangerUnitDto
									.setRationtype(prpPitemKindDto
											.getRationType());
							newPrpPdangerUnitDto.setDumriskcode(dumRiskCode);
							newPrpPdangerUnitDto
									.setRetentionRate(retentionRate);
							
							newPrpPdangerUnitDto.setBusinessNature(dbPrpCPmain1.getBusinessNature());
							newPrpPdangerUnitDto.setBusinessType(dbPrpCPmain1.getBusinessType());
							newPrpPdangerUnitDto.setBusinessType1(dbPrpCPmain1.getBusinessType1());
							newPrpPdangerUnitDto.setPolicyBizType(dbPrpCPmain1.getPolicyBizType());
							newPrpPdangerUnitDto.setPolicyType(dbPrpCPmain1.getPolicyType());
							newPrpPdangerUnitDto.setOthFlag(dbPrpCPmain1.getOthFlag());

							newPrpPdangerUnitDto.setBusinessProvince(dbPrpCPmain1.getBusinessProvince());
							newPrpPdangerUnitDto.setBusinessTown(dbPrpCPmain1.getBusinessTown());
							newPrpPdangerUnitDto.setBusinessCounty(dbPrpCPmain1.getBusinessCounty());
							newPrpPdangerUnitDto.setBusinessAreaName(dbPrpCPmain1.getBusinessAreaName());
							
							prpPdangerUnitDtoList.add(newPrpPdangerUnitDto);
							savePreDangerUnitList.add(newPrpPdangerUnitDto);
						}
					}
				}
			}
		}
		// Carried units come first in input order, followed by new units in item-kind order.
		return prpPdangerUnitDtoList;
	}

	/**
	 * Each single quote is doubled so the value stays inside one SQL string literal, e.g. AB'C
	 * becomes AB''C. A null input returns null, which string concatenation turns into the text
	 * null in the condition.
	 */
	private static String escapeQuotes(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
