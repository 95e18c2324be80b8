/*
 * Business logic for outward reinsurance policy bills, keyed by notice number. It wraps the
 * DBPolicy factory for save, delete, lookup, existence checks and paged search, and adds a
 * pre-delete check, premium merging and policy splitting around them. splitPolicy drives the
 * split. For each split number it builds items and totals through the domain actions and
 * recomputes the header with createPolicySplit. It then re-points plans, clauses, coinsurance and
 * special records to the split's notice number and updates or inserts the result. Every method
 * works through the DBManager the caller passes in.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoClauseAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoCoinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoSpecialAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoTotAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoPlanAction;
import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.custom.StatiPremDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoEndor;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 保单信息
 */
public class BLPolicyAction {
    //保存保单
    public void save(PolicyDto policyDto, DBManager dbManager) throws SQLException, Exception {
        // The stored policy under the header's notice number is deleted before the insert, so save
        // acts as a full replace.
        DBPolicy dbPolicy = new DBPolicy();
        dbPolicy.delete(policyDto.getFcoPolicyDto().getNoticeNo(), dbManager);
        dbPolicy.insert(policyDto, dbManager);
    }

    //删除保单
    public void delete(String noticeNo, DBManager dbManager) throws SQLException, Exception {
        DBPolicy dbPolicy = new DBPolicy();
        dbPolicy.delete(noticeNo, dbManager);
    }

    //删除检查
    public void checkDel(String noticeNo, DBManager dbManager) throws UserException, SQLException, Exception {
        int iCount = 0;
        // Single quotes are doubled so the notice number stays inside one SQL string literal. The
        // same condition is reused for the endorsement and payment counts below.
        String strConditions = " noticeNo = '" + String.valueOf(noticeNo).replace("'", "''") + "'";
        //取账单状态
        FcoPolicyDto fcoPolicyDto;
        fcoPolicyDto = new DBFcoPolicy(dbManager).findByPrimaryKey(noticeNo);
        // The flag needs at least six characters, because substring(5, 6) tests its sixth
        // character. The checks run in a fixed order, so the caller gets only the first failing
        // code: flag first, then endorsements, then payments.
        String strFlag = fcoPolicyDto.getFlag();
        //判断账单状态
        if (strFlag.substring(5, 6).equals("1"))
            throw new UserException(-98, -3003, this.getClass().getName() + ".delete(" + noticeNo + ")");
        // Any endorsement row carrying this notice number blocks the delete.
        iCount = new DBFpoEndor(dbManager).getCount(strConditions);
        if (iCount > 0)
            throw new UserException(-98, -3001, this.getClass().getName() + ".delete(" + noticeNo + ")");
        iCount = 0;
        // Any payment row carrying this notice number blocks it as well.
        iCount = new DBFloPay(dbManager).getCount(strConditions);
        if (iCount > 0)
            throw new UserException(-98, -3002, this.getClass().getName() + ".delete(" + noticeNo + ")");
    }

    //查询
    public PolicyDto findByPrimaryKey(String fcoPolicyNoticeNo, DBManager dbManager) throws SQLException, Exception {
        DBPolicy dbPolicy = new DBPolicy();
        return dbPolicy.findByPrimaryKey(fcoPolicyNoticeNo, dbManager);
    }

    //判断记录是否存在
    public boolean isExist(String fcoPolicyNoticeNo, DBManager dbManager) throws SQLException, Exception {
        DBPolicy dbPolicy = new DBPolicy();
        // Existence is judged by a full policy load, so this costs as much as findByPrimaryKey.
        if (dbPolicy.findByPrimaryKey(fcoPolicyNoticeNo, dbManager) == null)
            return false;
        return true;
    }

    /**
     * Thin pass-through; all query logic sits in DBPolicy.
     */
    public Collection getInfoByRePolicyForBranch(String repolicyNo,DBManager dbManager) throws Exception{
    	DBPolicy dbPolicy = new DBPolicy();
    	return dbPolicy.getInfoByRePolicyForBranch(repolicyNo, dbManager);
    }
    
    public Collection sumPremOnStatiType(String repolicyNo, String treatyNo,
			DBManager dbManager) throws SQLException, Exception {
    	DBPolicy dbPolicy = new DBPolicy();
    	return dbPolicy.sumPremOnStatiType(repolicyNo,treatyNo, dbManager);
	}

	/**
	 * 对合同下分保费按业务属性汇总
	 * 
	 */
	public Collection sumStatiPremium(Collection statiPremDtoList)
			throws SQLException, Exception {

		// Merges entries that share a belong type, in first-seen order. For A 10, B 5, A 3 the
		// result holds A 13 and B 5. The kept entry of each type is the input object itself, so
		// its premium is changed in place.
		Collection sumStatiPremDtoList = new ArrayList();

		int ifFind = 0;
		StatiPremDto statiPremDto = null;
		StatiPremDto sumStatiPremDto = null;
		Iterator itstat = statiPremDtoList.iterator();
		Iterator itstatsum = null;

		// An empty input returns an empty list.
		if (statiPremDtoList.size() > 0) {

			while (itstat.hasNext()) {
				statiPremDto = (StatiPremDto) itstat.next();
				ifFind = 0;
				itstatsum = sumStatiPremDtoList.iterator();
				while (itstatsum.hasNext()) {
					sumStatiPremDto = (StatiPremDto) itstatsum.next();
					// equals is called on the kept entry's type, so each kept entry needs a
					// non-null belong type.
					if (sumStatiPremDto.getStatiPremBelongType().equals(
							statiPremDto.getStatiPremBelongType())) {
						sumStatiPremDto.setStatiPremPremium(sumStatiPremDto
								.getStatiPremPremium()
								+ statiPremDto.getStatiPremPremium());
						ifFind = 1;
						break;
					}
				}
				// No match was found, so this entry becomes the running total for its type.
				if (ifFind == 0) {
					sumStatiPremDtoList.add(statiPremDto);
				}
			}
		}

		return sumStatiPremDtoList;
	}

    //拆单
    public String splitPolicy(DBManager dbManager, PolicyDto policyDto, Collection fcoItemSplitList, Collection fcoTotSplitList, Collection splitNoArray, String comCode, String userCode) throws SQLException, Exception {
        FcoPolicyDto fcoPolicyDto = policyDto.getFcoPolicyDto();
        PolicyDto splitPolicyDto = null;
        String message = "";
        String tableName = "fcopolicy";
        String noticeNo = "";
        String splitNo = "";
        String riskCode = fcoPolicyDto.getRiskCode();
        String uwYear = fcoPolicyDto.getUwYear();
        // Read once before the loop, because createPolicySplit writes a new main policy number
        // into this same header object on each pass; reading it inside the loop would stack
        // suffixes.
        String mainPolicyNo = fcoPolicyDto.getMainPolicyNo();
        String mainPolicyNoSplit = "";
        int i = 0;
        Iterator iterator = null;
        BLBillAction blBillAction = new BLBillAction();
        iterator = splitNoArray.iterator();
        while (iterator.hasNext()) {
            i++;
            splitPolicyDto = new PolicyDto();
            splitNo = (String) iterator.next();
            // The first split number keeps the existing notice number. Each later one draws a new
            // number from BLBillAction.getNo, which needs uwYear to parse as an int.
            if (i == 1)
                noticeNo = fcoPolicyDto.getNoticeNo();
            else
                noticeNo = blBillAction.getNo(dbManager, tableName, riskCode, comCode, Integer.parseInt(uwYear), "");
            // A null or "0" number aborts with a UserException; splits already handled in this
            // call have been written through dbManager by then.
            if (noticeNo == null || noticeNo.equals("0"))
                throw new UserException(-98, -3005, this.getClass().getName() + ".splitPolicy(" + fcoPolicyDto.getNoticeNo() + ")");
            mainPolicyNoSplit = mainPolicyNo + "/" + splitNo;
            splitPolicyDto.setFcoItemDtoList(new BLFcoItemAction().createItemSplit(fcoPolicyDto, fcoItemSplitList, splitNo, noticeNo));
            splitPolicyDto.setFcoTotDtoList(new BLFcoTotAction().createTotSplit(fcoPolicyDto, fcoTotSplitList, splitNo, noticeNo));
            // Totals are built first because createPolicySplit sums them into the header's amount,
            // premium and rate.
            splitPolicyDto.setFcoPolicyDto(createPolicySplit(fcoPolicyDto, splitPolicyDto.getFcoTotDtoList(), splitNo, noticeNo, mainPolicyNo));
            // The kept record gets updater stamps. New records get creator stamps, the caller's
            // company as make company, and cleared updater fields.
            if (i == 1) {
                splitPolicyDto.getFcoPolicyDto().setUpdaterCode(userCode);
                splitPolicyDto.getFcoPolicyDto().setUpdateDTime(DateTime.current().toString().substring(0, 19));
            } else {
                splitPolicyDto.getFcoPolicyDto().setCreaterCode(userCode);
                splitPolicyDto.getFcoPolicyDto().setCreateDTime(DateTime.current().toString().substring(0, 19));
                splitPolicyDto.getFcoPolicyDto().setMakeComCode(comCode);
                splitPolicyDto.getFcoPolicyDto().setUpdaterCode("");
                splitPolicyDto.getFcoPolicyDto().setUpdateDTime("");
            }
            // Plans are split against both the new and the original totals. Clauses, coinsurance
            // and special records are re-pointed to this notice number.
            splitPolicyDto.setFsoPlanDtoList(new BLFsoPlanAction().createPlanSplit(noticeNo, policyDto.getFsoPlanDtoList(), splitPolicyDto.getFcoTotDtoList(), policyDto.getFcoTotDtoList()));
            splitPolicyDto.setFcoClauseDtoList(new BLFcoClauseAction().updateNoticeNo(noticeNo, policyDto.getFcoClauseDtoList()));
            splitPolicyDto.setFcoCoinsDtoList(new BLFcoCoinsAction().updateNoticeNo(noticeNo, policyDto.getFcoCoinsDtoList()));
            splitPolicyDto.setFcoSpecialDtoList(new BLFcoSpecialAction().updateNoticeNo(noticeNo, policyDto.getFcoSpecialDtoList()));
            // The header object is shared across passes, so it is persisted here before the next
            // pass overwrites it.
            if (i == 1)
                new DBPolicy().update(splitPolicyDto, dbManager);
            else
                new DBPolicy().insert(splitPolicyDto, dbManager);
            message += noticeNo + ",";
        }
        // Lists every notice number with a trailing comma, for example "N1,N2,".
        return message;
    }

    //生成保单账
    public FcoPolicyDto createPolicySplit(FcoPolicyDto fcoPolicyDto, Collection fcoTotSplitList, String splitNo, String noticeNo, String mainPolicyNo) throws SQLException, Exception {
        Iterator iterator = null;
        FcoTotDto fcoTotDto = null;
        double amount = 0.00;
        double premium = 0.00;
        double rate = 0.00;
        double sumSale = fcoPolicyDto.getSumSale();
        String riskCode = "";
        // Sums the split totals' amount and premium. riskCode ends as the last total's code; it
        // stays empty for an empty list, which leads to rate 0.
        iterator = fcoTotSplitList.iterator();
        while (iterator.hasNext()) {
            fcoTotDto = (FcoTotDto) iterator.next();
            amount += fcoTotDto.getAmountEx();
            premium += fcoTotDto.getPremiumEx();
            riskCode = fcoTotDto.getRiskCode();
        }
        //1601、1602险种按销售额计算费率
        if (!riskCode.equals("1601") && !riskCode.equals("1602")) {
            // Rate is premium per thousand of amount: premium 50 on amount 100000 gives 0.5. A
            // zero amount, or premium above amount, gives 0.
            if (amount == 0 || amount < premium)
                rate = 0.00;
            else
                rate = premium / amount * 1000;
        } else if (sumSale == 0) {
            rate = 0.00;
        } else {
            // These two codes divide by the header's sumSale instead; for example, premium 30 on
            // sumSale 60000 gives 0.5.
            rate = premium / sumSale * 1000;
        }
        // Mutates and returns the header passed in, not a copy.
        fcoPolicyDto.setNoticeNo(noticeNo);
        fcoPolicyDto.setMainPolicyNo(mainPolicyNo + "/" + splitNo);
        fcoPolicyDto.setAmount(amount);
        fcoPolicyDto.setPremium(premium);
        // Net premium is set equal to the summed premium.
        fcoPolicyDto.setNetPremium(premium);
        fcoPolicyDto.setRate(rate);
        return fcoPolicyDto;
    }

    //返回调差求得的原保单
    public PolicyDto iGetOriginalPolicy(String policyNo, DBManager dbManager) throws SQLException, Exception {
        Collection endorList = null;
        PolicyDto policyDto = null;
        EndorDto endorDto = null;
        BLEndorAction blEndorAction = new BLEndorAction();
        // Endorsements under this policy number, newest endorsement date first.
        String strConditions = " repolicyNo = '" + String.valueOf(policyNo).replace("'", "''") + "' Order By endorDate Desc";
        endorList = (new BLEndorAction()).findByConditions(strConditions, dbManager);
        policyDto = (new BLPolicyAction()).findByPrimaryKey(policyNo, dbManager);
        if (endorList != null) {
            Iterator iterator = endorList.iterator();
            while (iterator.hasNext()) {
                endorDto = (EndorDto) iterator.next();
                // Each endorsement is passed with the loaded policy to policyToEndor in
                // newest-first order. A null list returns the policy as loaded.
                blEndorAction.policyToEndor(endorDto, policyDto, "");
            }
        }
        return policyDto;
    }

    public com.sylarix.sysframework.common.datatype.PageRecord findByConditions(DBManager dbManager, String strConditions, int pageNo, int rowsPerPage) throws Exception {
        com.sylarix.sysframework.common.datatype.PageRecord pageRecord = null;
        Collection collection = new ArrayList();
        DBPolicy dbpolicy = new DBPolicy();
        // The count uses only the where part reduced by SqlUtils, while the page query gets the
        // full conditions, so the total spans all pages.
        int count = dbpolicy.getCount(SqlUtils.getWherePartForGetCount(strConditions), dbManager);
        collection = dbpolicy.findByConditions(strConditions, pageNo, rowsPerPage, dbManager);
        pageRecord = new com.sylarix.sysframework.common.datatype.PageRecord(count, pageNo, 1, collection);
        return pageRecord;
    }
}
