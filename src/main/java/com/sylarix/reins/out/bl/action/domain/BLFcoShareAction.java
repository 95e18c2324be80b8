/*
 * Builds, filters and merges lists of FcoShareDto reinsurance share rows for a repolicy. Query
 * methods read rows through DBFcoShare or the inherited findByConditions, and getShareInfo picks
 * its source from the type that BLRepolicyAction.getOriginalReNo returns for the damage date.
 * createShare and createZeroShare build fresh rows from PrpCreinsShare or PrpPreinsShare records
 * and take the class code from PrpCmain. The in-memory helpers select rows by the first character
 * of reinsMode and either copy them or add amounts, premiums and rates into merged entries.
 * sumTreatyShare and getFacShare put the caller's own DTO objects into their results and add onto
 * them, so the input rows are changed.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.domain.FcoShareDto;
import com.sylarix.reins.out.dto.domain.FpoShareDto;
import com.sylarix.reins.out.dto.domain.PrpCreinsShareDto;
import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCreinsShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpPreinsShare;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Holds no instance state, so one instance can serve any number of calls; findByConditions, used
 * by getShareInfo, comes from BLFcoShareActionBase.
 */
public class BLFcoShareAction extends BLFcoShareActionBase {

    private static Logger logger = Logger.getLogger(BLFcoShareAction.class);

    public BLFcoShareAction() {

    }

    public void convertDto(DBManager dbManager, FcoShareDto fcoShareDto,
	    String mode) throws Exception {

    }

    /**
     * Each query wrapper builds a new DBFcoShare on the caller's DBManager for every call and
     * returns that object's collection unchanged; the SQL itself lives in DBFcoShare.
     */
    public Collection getInfoExceptTty(String repolicyNo, DBManager dbManager)
	    throws Exception {
	Collection c = new DBFcoShare(dbManager)
		.getInfoExceptTty(repolicyNo);
	return c;
    }

    public Collection getShareInfoByReinsMode(String repolicyNo,
	    String reinsMode, DBManager dbManager) throws Exception {
	Collection c = new DBFcoShare(dbManager).getShareInfoByReinsMode(
		repolicyNo, reinsMode);
	return c;
    }

    public Collection getShareInfoLegTty(String repolicyNo, DBManager dbManager)
	    throws Exception {
	Collection c = new DBFcoShare(dbManager).getShareInfoLegTty(repolicyNo);
	return c;
    }

    /**
     * Merges rows that share both treatyNo and sectionNo by adding their amount, premium and
     * shareRate, keeping the first row's other fields. For example, (T1, S1, amount 100, premium
     * 10, rate 20) and (T1, S1, 50, 5, 10) become one entry of 150, 15 and 30. The first row of
     * each group is the input object itself, so its totals change in the caller's list. A null
     * treatyNo or sectionNo on an incoming row throws NullPointerException once it is compared.
     */
    public Collection sumTreatyShare(Collection fcoShareDtoList)
	    throws Exception {
	Iterator itfcoshare = fcoShareDtoList.iterator();
	Collection sumShareDtoList = new ArrayList();
	boolean findFlag = false;
	while (itfcoshare.hasNext()) {
	    // Reset for every incoming row, so a row is appended only when no existing entry matched
	    // it.
	    findFlag = false;
	    FcoShareDto fcoShareDto = (FcoShareDto) itfcoshare.next();
	    Iterator itsumshare = sumShareDtoList.iterator();
	    // add into an existing entry with the same treaty and section
	    while (itsumshare.hasNext()) {
		FcoShareDto fcoShareDto1 = (FcoShareDto) itsumshare.next();
		if (fcoShareDto.getTreatyNo()
			.equals(fcoShareDto1.getTreatyNo())
			&& fcoShareDto.getSectionNo().equals(
				fcoShareDto1.getSectionNo())) {
		    findFlag = true;
		    fcoShareDto1.setAmount(fcoShareDto1.getAmount()
			    + fcoShareDto.getAmount());
		    fcoShareDto1.setPremium(fcoShareDto1.getPremium()
			    + fcoShareDto.getPremium());
		    fcoShareDto1.setShareRate(fcoShareDto1.getShareRate()
			    + fcoShareDto.getShareRate());
		    // Stops at the first match; entries already in the result never share a key, so one
		    // match is enough.
		    break;
		}
	    }
	    if (!findFlag) {
		sumShareDtoList.add(fcoShareDto);
	    }
	}
	return sumShareDtoList;
    }


    /**
     * Returns the share rows in force for a repolicy at the damage date. getOriginalReNo yields a
     * number in slot 0 and a type in slot 1; type "E" reads FpoShare rows by ReendorNo and copies
     * them into FcoShareDto, and any other type reads FcoShare rows by RepolicyNo. Both branches
     * sort by serialNo.
     */
    public Collection getShareInfo(String repolicyNo, String damageDate,
	    DBManager dbManager) throws Exception {
	String recertifyNo = "";
	String recertifyType = "";
	FpoShareDto fpoShareDto = null;
	FcoShareDto fcoShareDto = null;
	Collection fcoShareDtoList = new ArrayList();
	Collection tempDtoList = null;
	String polEndor[] = new BLRepolicyAction().getOriginalReNo(repolicyNo,
		damageDate, dbManager);
	recertifyNo = polEndor[0];
	recertifyType = polEndor[1];
	// A null type in slot 1 throws NullPointerException here, because equals is called on it.
	if (recertifyType.equals("E")) {
	    // Doubling each single quote keeps the number inside the SQL literal, so AB'1 becomes
	    // AB''1.
	    String conditions = "ReendorNo='" + recertifyNo.replace("'", "''")
		    + "' Order by serialNo";
	    tempDtoList = new BLFpoShareAction().findByConditions(dbManager,
		    conditions);
	    Iterator itShare = tempDtoList.iterator();
	    while (itShare.hasNext()) {
		fpoShareDto = (FpoShareDto) itShare.next();
		// The copy does not set sectionNo, so these rows carry whatever FcoShareDto holds by
		// default for it.
		fcoShareDto = new FcoShareDto();
		fcoShareDto.setRepolicyNo(fpoShareDto.getRepolicyNo());
		fcoShareDto.setClassCode(fpoShareDto.getClassCode());
		fcoShareDto.setSerialNo(fpoShareDto.getSerialNo());
		fcoShareDto.setReinsMode(fpoShareDto.getReinsMode());
		fcoShareDto.setTreatyNo(fpoShareDto.getTreatyNo());
		fcoShareDto.setRefNo(fpoShareDto.getRefNo());
		fcoShareDto.setReinsType(fpoShareDto.getReinsType());
		fcoShareDto.setReinsNo(fpoShareDto.getReinsNo());
		fcoShareDto.setReinsCode(fpoShareDto.getReinsCode());
		fcoShareDto.setReinsName(fpoShareDto.getReinsName());
		fcoShareDto.setFReinsCode(fpoShareDto.getFReinsCode());
		fcoShareDto.setFReinsName(fpoShareDto.getFReinsName());
		fcoShareDto.setShareRate(fpoShareDto.getShareRate());
		fcoShareDto.setCurrency(fpoShareDto.getCurrency());
		fcoShareDto.setAmount(fpoShareDto.getAmount());
		fcoShareDto.setPremium(fpoShareDto.getPremium());
		fcoShareDto.setCurrencyFlag(fpoShareDto.getCurrencyFlag());
		fcoShareDto.setPayTimes(fpoShareDto.getPayTimes());
		fcoShareDto.setRemarks(fpoShareDto.getRemarks());
		fcoShareDto.setFlag(fpoShareDto.getFlag());
		fcoShareDto.setNoTaxPremium(fpoShareDto.getNoTaxPremium());
		fcoShareDto.setVatTaxRate(fpoShareDto.getVatTaxRate());
		fcoShareDto.setTaxFee(fpoShareDto.getTaxFee());
		fcoShareDtoList.add(fcoShareDto);
	    }
	} else {
	    String conditions = "RepolicyNo='" + recertifyNo.replace("'", "''")
		    + "' Order by serialNo";
	    fcoShareDtoList = findByConditions(dbManager, conditions);
	}
	return fcoShareDtoList;
    }

    /**
     * Folds every row whose reinsMode starts with "1" into one entry: the first such row supplies
     * the descriptive fields, and later ones add their shareRate, amount and premium. For example,
     * rates 30 and 20 give 50. A null or empty list returns an empty list. A non-empty list with
     * no "1" rows still returns one entry, a blank FcoShareDto.
     */
    public Collection getZLShare(Collection fcoShareDtoList)
	    throws SQLException, Exception {
	Collection zlShareDtoList = new ArrayList();
	int zlItem = 0;
	FcoShareDto fcoShareDto = null, zlShareDto = new FcoShareDto();
	Iterator itShare = null;
	if (fcoShareDtoList != null && fcoShareDtoList.size() > 0) {
	    itShare = fcoShareDtoList.iterator();
	    // all shares with reinsMode "1" are merged into a single entry
	    while (itShare.hasNext()) {
		fcoShareDto = (FcoShareDto) itShare.next();
		// substring(0, 1) throws StringIndexOutOfBoundsException on an empty reinsMode and
		// NullPointerException on a null one; the same holds in the filters below.
		if (fcoShareDto.getReinsMode().substring(0, 1).equals("1")) {
		    if (zlItem == 0) {
			zlShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
			zlShareDto.setClassCode(fcoShareDto.getClassCode());
			zlShareDto.setReinsMode(fcoShareDto.getReinsMode());
			zlShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
			zlShareDto.setRefNo(fcoShareDto.getRefNo());
			zlShareDto.setReinsType(fcoShareDto.getReinsType());
			zlShareDto.setReinsNo(fcoShareDto.getReinsNo());
			zlShareDto.setReinsCode(fcoShareDto.getReinsCode());
			zlShareDto.setReinsName(fcoShareDto.getReinsName());
			zlShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
			zlShareDto.setFReinsName(fcoShareDto.getFReinsName());
			zlShareDto.setShareRate(fcoShareDto.getShareRate());
			zlShareDto.setAmount(fcoShareDto.getAmount());
			zlShareDto.setPremium(fcoShareDto.getPremium());
			zlShareDto.setCurrency(fcoShareDto.getCurrency());
			zlShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
			zlShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
			zlShareDto.setTaxFee(fcoShareDto.getTaxFee());
			zlItem++;
		    } else {
			zlShareDto.setShareRate(zlShareDto.getShareRate()
				+ fcoShareDto.getShareRate());
			zlShareDto.setAmount(zlShareDto.getAmount()
				+ fcoShareDto.getAmount());
			zlShareDto.setPremium(zlShareDto.getPremium()
				+ fcoShareDto.getPremium());
		    }
		}
	    }
	    // Added after the loop, so the result holds at most one entry.
	    zlShareDtoList.add(zlShareDto);
	}
	return zlShareDtoList;
    }

    /**
     * Copies each row whose reinsMode starts with "2" into its own new DTO, without merging, so
     * the input rows stay unchanged. Unlike getZLShare there is no null check, so a null list
     * throws NullPointerException. serialNo, sectionNo, currencyFlag, payTimes and remarks are not
     * copied.
     */
    public Collection getHTShare(Collection fcoShareDtoList)
	    throws SQLException, Exception {
	FcoShareDto fcoShareDto = null, htShareDto = null;
	Iterator itShare = null;
	Collection htShareDtoList = new ArrayList();
	itShare = fcoShareDtoList.iterator();
	while (itShare.hasNext()) {
	    fcoShareDto = (FcoShareDto) itShare.next();
	    if (fcoShareDto.getReinsMode().substring(0, 1).equals("2")) {
		htShareDto = new FcoShareDto();
		htShareDto.setRepolicyNo(fcoShareDto.getRepolicyNo());
		htShareDto.setClassCode(fcoShareDto.getClassCode());
		htShareDto.setReinsMode(fcoShareDto.getReinsMode());
		htShareDto.setTreatyNo(fcoShareDto.getTreatyNo());
		htShareDto.setRefNo(fcoShareDto.getRefNo());
		htShareDto.setReinsType(fcoShareDto.getReinsType());
		htShareDto.setReinsNo(fcoShareDto.getReinsNo());
		htShareDto.setReinsCode(fcoShareDto.getReinsCode());
		htShareDto.setReinsName(fcoShareDto.getReinsName());
		htShareDto.setFReinsCode(fcoShareDto.getFReinsCode());
		htShareDto.setFReinsName(fcoShareDto.getFReinsName());
		htShareDto.setShareRate(fcoShareDto.getShareRate());
		htShareDto.setAmount(fcoShareDto.getAmount());
		htShareDto.setPremium(fcoShareDto.getPremium());
		htShareDto.setCurrency(fcoShareDto.getCurrency());
		htShareDto.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
		htShareDto.setVatTaxRate(fcoShareDto.getVatTaxRate());
		htShareDto.setTaxFee(fcoShareDto.getTaxFee());
		htShareDtoList.add(htShareDto);
	    }
	}
	return htShareDtoList;
    }

    /**
     * Compares only the first character of each row's reinsMode with the argument, so a longer
     * argument such as "21" never matches. Matches are copied into new DTOs, and this copy also
     * carries currencyFlag, payTimes and remarks.
     */
    public Collection getShareByReinsMode(Collection fcoShareDtoList,
	    String reinsMode) throws Exception {
	Collection fcoShareDtoByRMList = new ArrayList();
	Iterator itfcoshare = fcoShareDtoList.iterator();
	while (itfcoshare.hasNext()) {
	    FcoShareDto fcoShareDto = (FcoShareDto) itfcoshare.next();
	    if (fcoShareDto.getReinsMode().substring(0, 1).equals(reinsMode)) {
		FcoShareDto fcoShareDto1 = new FcoShareDto();
		fcoShareDto1.setRepolicyNo(fcoShareDto.getRepolicyNo());
		fcoShareDto1.setClassCode(fcoShareDto.getClassCode());
		fcoShareDto1.setReinsMode(fcoShareDto.getReinsMode());
		fcoShareDto1.setTreatyNo(fcoShareDto.getTreatyNo());
		fcoShareDto1.setRefNo(fcoShareDto.getRefNo());
		fcoShareDto1.setReinsType(fcoShareDto.getReinsType());
		fcoShareDto1.setReinsNo(fcoShareDto.getReinsNo());
		fcoShareDto1.setReinsCode(fcoShareDto.getReinsCode());
		fcoShareDto1.setReinsName(fcoShareDto.getReinsName());
		fcoShareDto1.setFReinsCode(fcoShareDto.getFReinsCode());
		fcoShareDto1.setFReinsName(fcoShareDto.getFReinsName());
		fcoShareDto1.setShareRate(fcoShareDto.getShareRate());
		fcoShareDto1.setAmount(fcoShareDto.getAmount());
		fcoShareDto1.setPremium(fcoShareDto.getPremium());
		fcoShareDto1.setCurrency(fcoShareDto.getCurrency());
		fcoShareDto1.setCurrencyFlag(fcoShareDto.getCurrencyFlag());
		fcoShareDto1.setPayTimes(fcoShareDto.getPayTimes());
		fcoShareDto1.setRemarks(fcoShareDto.getRemarks());
		fcoShareDto1.setNoTaxPremium(fcoShareDto.getNoTaxPremium());
		fcoShareDto1.setVatTaxRate(fcoShareDto.getVatTaxRate());
		fcoShareDto1.setTaxFee(fcoShareDto.getTaxFee());
		fcoShareDtoByRMList.add(fcoShareDto1);
	    }
	}
	return fcoShareDtoByRMList;
    }

    /**
     * Merges facultative rows (reinsMode starting with "3") that share reinsCode, fReinsCode and
     * currency by adding shareRate, amount and premium. For example, two rows for the same
     * reinsurer, broker and currency at 10%/1000 and 5%/500 become one entry of 15%/1500. The
     * first row of each group is the caller's own object, so its totals change too. Trace lines go
     * to standard output.
     */
    public ArrayList getFacShare(ArrayList fcoShareDtoList) throws Exception {
	ArrayList fcoFacShareDtoList = new ArrayList();
	int k = 0;
	int m = 0;
	System.out.println("获取临分接受人信息 Step1");
	FcoShareDto fcoShareDto = null, fcoFacShareDto = null;
	System.out.println("获取临分接受人信息 Step2 fcoShareDtoList.size() = "
		+ fcoShareDtoList.size());
	int n = 0;
	boolean blnHave = false;
	// facultative shares (reinsMode "3") are merged per reinsurer, broker and currency
	for (int i = 0; i < fcoShareDtoList.size(); i++) {
	    fcoShareDto = (FcoShareDto) fcoShareDtoList.get(i);
	    if (fcoShareDto.getReinsMode().substring(0, 1).equals("3")) {
		// n counts only mode-3 rows, so the first of them enters the result without a scan.
		if (++n == 1) {
		    fcoFacShareDtoList.add(fcoShareDto);
		} else {
		    blnHave = false;
		    for (int j = 0; j < fcoFacShareDtoList.size(); j++) {
			System.out.println("获取临分接受人信息 Step3 j = " + j);
			fcoFacShareDto = (FcoShareDto) fcoFacShareDtoList
				.get(j);
			System.out.println("获取临分接受人信息 Step4 fcoShareDto.getReinsCode() = "
				+ fcoShareDto.getReinsCode());
			System.out
				.println("获取临分接受人信息 Step4 fcoFacShareDto.getReinsCode() = "
					+ fcoFacShareDto.getReinsCode());
			// A null reinsCode, fReinsCode or currency on the incoming row throws
			// NullPointerException here.
			if (fcoShareDto.getReinsCode().equals(
				fcoFacShareDto.getReinsCode())
				&& fcoShareDto.getFReinsCode().equals(
					fcoFacShareDto.getFReinsCode())
				&& fcoShareDto.getCurrency().equals(
					fcoFacShareDto.getCurrency())) {
			    k = j;
			    System.out.println("获取临分接受人信息 Step5 k = " + k);
			    fcoFacShareDto
				    .setShareRate(fcoFacShareDto.getShareRate()
					    + fcoShareDto.getShareRate());
			    fcoFacShareDto.setAmount(fcoFacShareDto.getAmount()
				    + fcoShareDto.getAmount());
			    fcoFacShareDto.setPremium(fcoFacShareDto
				    .getPremium()
				    + fcoShareDto.getPremium());
			    // Writes back the same object that was just changed, so the list content stays the
			    // same.
			    fcoFacShareDtoList.set(k, fcoFacShareDto);
			    blnHave = true;
			    break;
			}
		    }
		    if (!blnHave) {
			fcoFacShareDtoList.add(fcoShareDto);
		    }
		}
	    }
	}
	System.out.println("获取临分接受人信息 Step6 fcoFacShareDtoList.size() = "
		+ fcoFacShareDtoList.size());
	return fcoFacShareDtoList;
    }


    /**
     * Turns the PrpCreinsShare rows for one policy and danger number into FcoShareDto rows under
     * the given repolicy number. serialNo counts from 1 in the order the query returns the rows,
     * and payTimes is always 1. An empty result from the query gives an empty list.
     */
    public Collection createShare(String policyNo, int dangerNo,
	    String repolicyNo, DBManager dbManager) throws Exception {
	Collection prpCreinsShareDtoList = new ArrayList();
	DBPrpCreinsShare dbPrpCreinsShare = new DBPrpCreinsShare(dbManager);
	PrpCreinsShareDto prpCreinsShareDto = null;
	prpCreinsShareDtoList = dbPrpCreinsShare
		.findByConditions(" policyNo='" + String.valueOf(policyNo).replace("'", "''") + "'"
			+ " And dangerNo=" + dangerNo);
	Collection fcoShareDtoList = new ArrayList();
	FcoShareDto fcoShareDto = null;

	Iterator ittottmp = prpCreinsShareDtoList.iterator();

	DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
	PrpCmainDto prpCmainDto = new PrpCmainDto();
	// Read once before the loop, because every row takes the same classCode from the policy main
	// record.
	prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
	int i = 1;
	while (ittottmp.hasNext()) {
	    prpCreinsShareDto = (PrpCreinsShareDto) ittottmp.next();
	    fcoShareDto = new FcoShareDto();
	    fcoShareDto.setRepolicyNo(repolicyNo);
	    fcoShareDto.setClassCode(prpCmainDto.getClassCode());
	    fcoShareDto.setSerialNo(i);
	    fcoShareDto.setReinsMode(prpCreinsShareDto.getReinsMode());
	    fcoShareDto.setTreatyNo(prpCreinsShareDto.getTreatyNo());
	    fcoShareDto.setRefNo(prpCreinsShareDto.getRefNo());
	    fcoShareDto.setSectionNo(prpCreinsShareDto.getSectionNo());
	    fcoShareDto.setReinsType(prpCreinsShareDto.getReinsType());
	    fcoShareDto.setReinsNo(prpCreinsShareDto.getReinsNo());
	    fcoShareDto.setReinsCode(prpCreinsShareDto.getReinsCode());
	    fcoShareDto.setReinsName(prpCreinsShareDto.getReinsName());
	    fcoShareDto.setFReinsCode(prpCreinsShareDto.getFReinsCode());
	    fcoShareDto.setFReinsName(prpCreinsShareDto.getFReinsName());
	    fcoShareDto.setShareRate(prpCreinsShareDto.getShareRate());
	    fcoShareDto.setCurrency(prpCreinsShareDto.getCurrency());
	    fcoShareDto.setAmount(prpCreinsShareDto.getAmount());
	    fcoShareDto.setPremium(prpCreinsShareDto.getPremium());
	    fcoShareDto.setCurrencyFlag(prpCreinsShareDto.getCurrencyFlag());
	    fcoShareDto.setPayTimes(1);
	    fcoShareDto.setNoTaxPremium(prpCreinsShareDto.getNoTaxPremium());
	    fcoShareDto.setVatTaxRate(prpCreinsShareDto.getVatTaxRate());
	    fcoShareDto.setTaxFee(prpCreinsShareDto.getTaxFee());
	    fcoShareDtoList.add(fcoShareDto);
	    i++;
	}
	return fcoShareDtoList;
    }

    /**
     * Builds rows like createShare, but from PrpPreinsShare records selected by endorsement number
     * and danger number. policyNo is used only to look up classCode. noTaxPremium, vatTaxRate and
     * taxFee are still copied from the source rows, so they are not zeroed along with the amount
     * and premium.
     */
    public Collection createZeroShare(String endorseNo, String policyNo,
	    int dangerNo, String repolicyNo, DBManager dbManager)
	    throws Exception {
	Collection prpPreinsShareDtoList = new ArrayList();
	DBPrpPreinsShare dbPrpPreinsShare = new DBPrpPreinsShare(dbManager);
	PrpPreinsShareDto prpPreinsShareDto = null;
	prpPreinsShareDtoList = dbPrpPreinsShare
		.findByConditions(" endorseNo='" + String.valueOf(endorseNo).replace("'", "''") + "'"
			+ " And dangerNo=" + dangerNo);
	Collection fcoShareDtoList = new ArrayList();
	FcoShareDto fcoShareDto = null;

	Iterator ittottmp = prpPreinsShareDtoList.iterator();

	DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
	PrpCmainDto prpCmainDto = new PrpCmainDto();
	prpCmainDto = dbPrpCmain.findByPrimaryKey(policyNo);
	int i = 1;
	// full share rate with zero amount and premium
	while (ittottmp.hasNext()) {
	    prpPreinsShareDto = (PrpPreinsShareDto) ittottmp.next();
	    fcoShareDto = new FcoShareDto();
	    fcoShareDto.setRepolicyNo(repolicyNo);
	    fcoShareDto.setClassCode(prpCmainDto.getClassCode());
	    // Serial numbers restart at 1 for each call, following the query's row order.
	    fcoShareDto.setSerialNo(i);
	    fcoShareDto.setReinsMode(prpPreinsShareDto.getReinsMode());
	    fcoShareDto.setTreatyNo(prpPreinsShareDto.getTreatyNo());
	    fcoShareDto.setRefNo(prpPreinsShareDto.getRefNo());
	    fcoShareDto.setSectionNo(prpPreinsShareDto.getSectionNo());
	    fcoShareDto.setReinsType(prpPreinsShareDto.getReinsType());
	    fcoShareDto.setReinsNo(prpPreinsShareDto.getReinsNo());
	    fcoShareDto.setReinsCode(prpPreinsShareDto.getReinsCode());
	    fcoShareDto.setReinsName(prpPreinsShareDto.getReinsName());
	    fcoShareDto.setFReinsCode(prpPreinsShareDto.getFReinsCode());
	    fcoShareDto.setFReinsName(prpPreinsShareDto.getFReinsName());
	    fcoShareDto.setShareRate(100.0);
	    fcoShareDto.setCurrency(prpPreinsShareDto.getCurrency());
	    fcoShareDto.setAmount(0.0);
	    fcoShareDto.setPremium(0.0);
	    fcoShareDto.setCurrencyFlag(prpPreinsShareDto.getCurrencyFlag());
	    fcoShareDto.setPayTimes(1);
	    fcoShareDto.setNoTaxPremium(prpPreinsShareDto.getNoTaxPremium());
	    fcoShareDto.setVatTaxRate(prpPreinsShareDto.getVatTaxRate());
	    fcoShareDto.setTaxFee(prpPreinsShareDto.getTaxFee());
	    fcoShareDtoList.add(fcoShareDto);
	    i++;
	}
	return fcoShareDtoList;
    }

}
