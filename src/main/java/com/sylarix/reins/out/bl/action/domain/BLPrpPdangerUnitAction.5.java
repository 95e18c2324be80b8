package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCPmainDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPitemKind;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.dto.domain.FhKindDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhKind;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpPdangerUnitAction extends BLPrpPdangerUnitActionBase {

	private static String escapeSqlLiteral(String value) {
		// Single quotes are doubled so the value can sit inside a quoted SQL literal. A null value
		// stays null and is concatenated as the text "null".
		return value == null ? null : value.replace("'", "''");
	}
	
    /**
	 * getDumRiskCodeByCodeAndEndorse,这个函数可以通过险种代码，险别代码，去自动匹配回来
	 * 
	 * @param dbManager
	 * @param riskCode
	 *            险种代码
	 * @param kindCode
	 *            险别代码
	 * @return String 根据险种代码，险别代码返回的 dumRiskCode，没有匹配时为空串
	 * @throws Exception
	 */
	private String getDumRiskCodeByCodeAndEndorse(DBManager dbManager,String riskCode,String kindCode) throws Exception{
		DBFhKind dbFhKind = new DBFhKind(dbManager);
		String dumRiskCode = "";
		String sCondition = " comriskcode='" + escapeSqlLiteral(riskCode) +"' and comkindcode='" + escapeSqlLiteral(kindCode)+"'";
		Collection collection = dbFhKind.findByConditions(sCondition);
		Iterator it = collection.iterator();
		// Only the first matching row is used. With no match the result stays an empty string.
		if(it.hasNext()){
			FhKindDto fhKindDto = (FhKindDto)it.next();
			dumRiskCode = fhKindDto.getDumRiskCode();
		}
		return dumRiskCode;
	}

	/**
	 * 通过批单号判断是否是新增险别
	 * 
	 * @param dbManager
	 * @param endorseNo
	 *            批单号
	 * @param kindCode
	 *            险别代码
	 * @return boolean 返回是否是新增的险别。 true:是新增险别，false:不是新增的险别。
	 * @throws Exception
	 */
	private boolean judgeWhetherZHNewPlan(DBManager dbManager,String endorseNo, String kindCode) throws Exception {
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
		String condition = " endorseno='" + escapeSqlLiteral(endorseNo)
				+ "' and substr(flag,0,1)='I' and kindcode='" + escapeSqlLiteral(kindCode) + "'";
		Collection collection = dbPrpPitemKind.findByConditions(condition);
		boolean flag = true;
		// The result is true as soon as at least one added-kind row exists for this endorsement
		// and kind.
		if (collection.isEmpty()) {
			flag = false;
		}
		return flag;
	}

	/***************************************************************************
	 * 处理关于ZH保单险别问题集合：去掉已有对应危险单位的险别
	 * 
	 * @param collection
	 * @param memoryPrpPdangerUnitDtoList
	 * @param dbManager
	 * @return 去掉后的险别集合
	 * @throws Exception
	 */
	public Collection dealZHPrpPitemKindCollection(Collection collection,
			Collection memoryPrpPdangerUnitDtoList,DBManager dbManager) throws Exception {
		PrpPitemKindDto prpPitemKindDto = null;
		PrpPdangerUnitDto prpPdangerUnitDto = null;
		FhKindDto fhKindDto = null;
		DBFhKind dbFhKind  = new DBFhKind(dbManager); 
		ArrayList fhKindDtoList = new ArrayList();
		Collection deletePrpPitemKindCollection = new ArrayList();
		for (Iterator iter1 = collection.iterator(); iter1.hasNext();) {
			prpPitemKindDto = (PrpPitemKindDto) iter1.next();
			for (Iterator iter2 = memoryPrpPdangerUnitDtoList.iterator(); iter2
					.hasNext();) {
				prpPdangerUnitDto = (PrpPdangerUnitDto) iter2.next();
				// 只处理 2714、2603 的危险单位
				if ("2714".equals(prpPdangerUnitDto.getDumriskcode())
						|| "2603".equals(prpPdangerUnitDto.getDumriskcode())) {
					fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+escapeSqlLiteral(prpPitemKindDto.getRiskCode())+"' and comkindcode = '"+ escapeSqlLiteral(prpPitemKindDto.getKindCode())+"'");
					if(fhKindDtoList != null && fhKindDtoList.size()>0){
						fhKindDto = (FhKindDto)fhKindDtoList.get(0);
					}

					if (fhKindDto.getDumRiskCode().equals(prpPdangerUnitDto.getDumriskcode())
							&& prpPitemKindDto.getRationType().equals(prpPdangerUnitDto.getRationtype())) {

						// A kind can be added more than once here when it matches several danger
						// units. removeAll removes every equal element anyway.
						deletePrpPitemKindCollection.add(prpPitemKindDto);
					}
				}
			}
		}

		// Removal happens after the loops so the collection is not changed while it is being
		// iterated. The caller's collection is changed in place and the same instance is returned.
		collection.removeAll(deletePrpPitemKindCollection);
		return collection;
	}

	/**
	 * 计算危险单位的变化保费、变化保额和危险单位比例
	 * 
	 * @param dbManager
	 * @param collection1
	 *            危险单位集合
	 * @param collection2
	 *            危险单位汇总集合
	 * @param policyNo
	 * @param newNoApaStation
	 * @param preDangerUnitList
	 * @throws Exception
	 */
	public void updatePDangerTotNewSW(DBManager dbManager,
			Collection collection1, Collection collection2,String policyNo, boolean newNoApaStation,Collection preDangerUnitList) throws Exception {
		DecimalFormat df = new DecimalFormat("0.00");
		Iterator iterator = collection1.iterator();
		double amount =0;
		double dangerShare = 0;
		PrpPmainDto prpPmainDto = null;
		while (iterator.hasNext()) {
			PrpPdangerUnitDto unit = (PrpPdangerUnitDto) iterator.next();
			String endorseNo = unit.getEndorseNo();
			prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(endorseNo);
			int intDW = 0;
			intDW = endorseNo.indexOf("DW");
			if (intDW <= 0) {// 批单号中不含 DW（或以 DW 开头）
				Iterator it = collection2.iterator();
				while (it.hasNext()) {
					PrpPdangerTotDto tot = (PrpPdangerTotDto) it.next();
					if (tot.getDangerNo() == unit.getDangerNo()) {
						unit.setChgPremium(tot.getChgPremiumEx());
						// For 1903 the direction is reversed: the unit's own amounts are copied
						// into the matching total.
						if (!unit.getRiskCode().equals("1903")) {
							unit.setChgAmount(tot.getChgAmountEx());
							// Units with ration type L keep their own change in limit amount.
							if (!"L".equals(unit.getRationtype())) {
							  unit.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
							}
						}else{
							tot.setChgAmount(unit.getChgAmount());
							tot.setChgAmountEx(unit.getChgAmount());
							tot.setAmount(unit.getAmount());
							tot.setAmountEx(unit.getAmount());
						}
						// 只处理第一条匹配的汇总
						break;
					}
				}
				
			} else {
			unit.setChgPremium(prpPmainDto.getChgPremium());
			unit.setChgAmount(prpPmainDto.getChgAmount());
			if (!"L".equals(unit.getRationtype())) {
				unit.setChgLimitAmount(prpPmainDto.getChgLimitAmount());
			}
			}
			// The running total is rounded to 2 decimals at each step.
			amount = Str.round(amount + unit.getAmount()+ unit.getChgAmount(), 2);
		}

		
		DBPrpCPmain dbPrpCPmain = new DBPrpCPmain(dbManager);
		PrpCPmainDto prpCPmainDto = dbPrpCPmain.findByPrimaryKey(policyNo);
		// Shares are measured against the policy's sum amount from PrpCPmain.
		amount = prpCPmainDto.getSumAmount();
		String riskCode = prpCPmainDto.getRiskCode();
		String classCode = prpCPmainDto.getClassCode();
		// The cast requires collection1 to be an ArrayList. Its order decides which unit counts as
		// the last one.
		ArrayList arryListDangerUnit = (ArrayList) collection1;
		double tempDangerShare = 0;//当前危险单位批改后的保额
		double sumDangerShare = 0;//已分配的危险单位比例累计
		for (int i = 0; i < arryListDangerUnit.size(); i++) {
			PrpPdangerUnitDto unit = (PrpPdangerUnitDto) arryListDangerUnit.get(i);
			// This is the unit's amount after the endorsement. For example, 1000 + 200 = 1200
			// against a policy sum of 4000 gives a share of 30.00.
			tempDangerShare = Str.round(unit.getAmount() + unit.getChgAmount(),2);
			// With a zero policy sum amount no share is set, which avoids dividing by zero.
			if (amount != 0) {
				if ("2714".equals(riskCode)) {
					dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
					if (i == arryListDangerUnit.size() - 1) {
						sumDangerShare = Str.round(sumDangerShare, 2);
						// The last unit takes 100 minus the rounded sum of the earlier shares, so
						// the shares total exactly 100. For example, three equal units of 100
						// against a sum of 300 give 33.33, 33.33 and then 33.34.
						unit.setDangerShare(Str.round(100 - sumDangerShare, 2));
					} else {
						unit.setDangerShare(dangerShare);
						sumDangerShare = sumDangerShare + dangerShare;
					}
				} else if ("ZH".equals(classCode)) {
					String endorseNo = unit.getEndorseNo();
					String dumRiskCode = unit.getDumriskcode();
					// Both values are recomputed for every unit. The count depends only on the
					// method arguments, so it is the same on each pass.
					int intAdd0305 = this.getLastEndorseDangerUnitQuantity(newNoApaStation,preDangerUnitList);//上一批单中 0305 危险单位的个数
					boolean addFlag = this.whetherAdd0305DangerUnit(dbManager,endorseNo,riskCode);//判断本批单新增险别中是否有 0305
					// Here each unit gets its plain ratio and is not added to sumDangerShare, so
					// these shares are not balanced to 100. A unit that matches neither branch
					// keeps its existing share.
					if (("0305".equals(dumRiskCode) && (intAdd0305 > 1) && addFlag) || 
						(("2603".equals(dumRiskCode) || "2714".equals(dumRiskCode))&& (intAdd0305 > 1)&& addFlag)) {
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						unit.setDangerShare(dangerShare);
					} else if (("0305".equals(dumRiskCode) && ((intAdd0305 == 1)||(intAdd0305>1 && !addFlag))) ||
						  ("2603" .equals(dumRiskCode))
							|| (("2714".equals(dumRiskCode))&& ((intAdd0305 == 1)||(intAdd0305>1 && !addFlag)))) {
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						// 判断是否是最后一项
						if (i == arryListDangerUnit.size() - 1) {
							sumDangerShare = Str.round(sumDangerShare, 2);
							// Same balancing as above: the last unit absorbs the rounding
							// remainder so the shares in this branch add up to 100.
							unit.setDangerShare(Str.round(100 - sumDangerShare, 2));
						} else {
							unit.setDangerShare(dangerShare);
							sumDangerShare = sumDangerShare + dangerShare;
						}
					}
				} else {
					String endorseNo = unit.getEndorseNo();
					DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
					String myConditions = " endorseno='" + escapeSqlLiteral(endorseNo)+ "' and substr(flag,1,1)='I'";
					Collection aaaPrpPitemKind = dbPrpPitemKind.findByConditions(myConditions);
					if (!aaaPrpPitemKind.isEmpty()) {//当前批单存在新增险别
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						unit.setDangerShare(dangerShare);
					} else {// 当前批单没有新增险别
						dangerShare = Str.round((tempDangerShare * 100)/ amount, 2);
						// 判断是否是最后一项
						if (i == arryListDangerUnit.size() - 1) {
							sumDangerShare = Str.round(sumDangerShare, 2);
							// The last unit absorbs the rounding remainder, as in the branches
							// above.
							unit.setDangerShare(Str.round(100 - sumDangerShare, 2));
						} else {
							unit.setDangerShare(dangerShare);
							sumDangerShare = sumDangerShare + dangerShare;
						}
					}
				}
			}
		}
	}

	/**
	 * 返回上一批单中 0305 危险单位的个数
	 * 
	 * @param newNoApaStation
	 *            为 true 时上一批单的危险单位为 PrpCdangerUnitDto，否则为 PrpPdangerUnitDto
	 * @param preDangerUnitList
	 *            上一个批单的危险单位分项
	 * @return 0305 危险单位的个数
	 */
	public int getLastEndorseDangerUnitQuantity(boolean newNoApaStation,Collection preDangerUnitList) {
		// The elements must be of the type chosen by newNoApaStation, or the cast fails.
		int intAdd0305 = 0;
		Iterator it2 = null;
		if (newNoApaStation) {
			for (it2 = preDangerUnitList.iterator(); it2.hasNext();) {
				PrpCdangerUnitDto lastPrpCdangerUnitDto = (PrpCdangerUnitDto) it2.next();
					if ("0305".equals(lastPrpCdangerUnitDto.getDumriskcode())) {
						intAdd0305 ++;
					}
			}
		} else {
			for (it2 = preDangerUnitList.iterator(); it2.hasNext(); ) {
				PrpPdangerUnitDto lastPrpPdangerUnitDto = (PrpPdangerUnitDto) it2.next();
					if ("0305".equals(lastPrpPdangerUnitDto.getDumriskcode())) {
						intAdd0305 ++;
					}
			}
		}
		return intAdd0305;
	}

	/**
	 * 判断当前批单新增的险别中是否包括了0305的险别。
	 * 
	 * @param dbManager
	 * @param endorseNo
	 * @param riskCode
	 * @return boolean value 判断是否包括0305的值
	 * @throws Exception
	 */
	public boolean whetherAdd0305DangerUnit(DBManager dbManager,String endorseNo,String riskCode) throws Exception {
		boolean addFlag = false;
		DBPrpPitemKind dbPrpPitemKind = new DBPrpPitemKind(dbManager);
		DBFhKind dbFhKind = new DBFhKind(dbManager);
		ArrayList fhKindDtoList = new ArrayList();
		String myConditions = " endorseno='" + escapeSqlLiteral(endorseNo) + "' and substr(flag,1,1)='I'";
		Collection aaaPrpPitemKind = dbPrpPitemKind.findByConditions(myConditions);
		Iterator it = aaaPrpPitemKind.iterator();
		// The loop stops at the first added kind that maps to 0305.
		for (; it.hasNext();) {
			PrpPitemKindDto KindDto = (PrpPitemKindDto) it.next();
			KindDto.getKindCode();
			FhKindDto code = null;
			fhKindDtoList = (ArrayList) dbFhKind.findByConditions(" 1 =1 and comriskcode = '"+ escapeSqlLiteral(KindDto.getRiskCode()) + "' and comkindcode = '"+ escapeSqlLiteral(KindDto.getKindCode()) + "'");
			if (fhKindDtoList != null && fhKindDtoList.size() > 0) {
				code = (FhKindDto) fhKindDtoList.get(0);
			}
			String dumRisKcode = code.getDumRiskCode();
			if ("0305".equals(dumRisKcode)) {
				addFlag = true;
				break;
			}
		}
		return addFlag;
	}
}
