/*
 * Prepares merged-danger-unit data for the web pages. It copies lists and DTOs into request and
 * session attributes, and fills a danger-unit DTO and a workflow-log DTO from form parameters and
 * the logged-in user. It also loads reinsurance trial allocation lists through the trial facade
 * and totals amount, premium and share rate into one summary DTO. Two checks ask the item facade
 * whether a certificate, or one danger number of it, already has merged item rows.
 * getMergeDangerInfo changes the DTO it is handed and returns that same object.
 */
package com.sylarix.reins.out.mergeDanger.ui.control.viewHelper;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLMergeDangerReinsTrialFacade;
import com.sylarix.reins.out.mergeDanger.bl.facade.BLPrpCdangerMainItemFacade;
import com.sylarix.reins.out.mergeDanger.dto.custom.MergeDangerDto;
import com.sylarix.reins.out.mergeDanger.dto.custom.ReinsTrialCertiNoInfoDto;
import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.undwrt.dto.custom.PrpTreinstrialViewInfoDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * Has no fields; each method creates its own facade instances per call, so one instance can serve
 * many requests.
 */
public class MergeDangerHelper {

	/**
	 * Stores the list under prpCdangerMainList and the DTO under abstractForm for the list page;
	 * nothing is checked, so null values are stored as given.
	 */
	public void prpCdangerMainListToRequest(HttpServletRequest httpServletRequest, Collection prpCdangerMainList,
			AbstractDto abstractDto) throws Exception {
		httpServletRequest.setAttribute("prpCdangerMainList", prpCdangerMainList);
		httpServletRequest.setAttribute("abstractForm", abstractDto);

	}

	/**
	 * Splits the DTO into three request attributes for the current page and also keeps the whole
	 * DTO in the session, creating a session if none exists, so a later request can read it back.
	 */
	public void mergeDangerInfoToRequest(HttpServletRequest httpServletRequest, MergeDangerDto mergeDangerDto)
			throws Exception {
		httpServletRequest.setAttribute("prpCdangerMainDto", mergeDangerDto.getPrpCdangerMainDto());
		httpServletRequest.setAttribute("prpCdangerMainItemList", mergeDangerDto.getPrpCdangerMainItemList());
		httpServletRequest.setAttribute("feoReinsWflogList", mergeDangerDto.getFeoReinsWflogList());

		HttpSession session = httpServletRequest.getSession();
		session.setAttribute("mergeDangerDto", mergeDangerDto);
	}

	public MergeDangerDto getMergeDangerInfo(HttpServletRequest req, MergeDangerDto mergeDangerDto) throws Exception {

		// The session must hold a user DTO under user; without one, getUserCode throws
		// NullPointerException.
		HttpSession session = req.getSession();
		// 初始化时间
		DateTime createDate = new DateTime(DateTime.current(), 16);

		// 用户信息
		PrpDuserDto loguser = (PrpDuserDto) session.getAttribute("user");
		String verifyUserCode = loguser.getUserCode();
		String verifyComCode = loguser.getComCode();

		// 危险单位信息
		PrpCdangerMainDto prpCdangerMainDto = mergeDangerDto.getPrpCdangerMainDto();
		String unitCertiNoMain = req.getParameter("unitCertiNoMain");
		String classCodeMain = req.getParameter("classCodeMain");
		String classNameMain = req.getParameter("classNameMain");
		String riskCodeMain = req.getParameter("riskCodeMain");
		String riskNameMain = req.getParameter("riskNameMain");
		String dangerDescMain = req.getParameter("dangerDescMain");
		String addressNameMain = req.getParameter("addressNameMain");
		String riskLevelMain = req.getParameter("riskLevelMain");
		String riskLevelDescMain = req.getParameter("riskLevelDescMain");
		String retentionValueMain = req.getParameter("retentionValueMain");
		String mergeDangerVerifyFlag = req.getParameter("mergeDangerVerifyFlag");
		String remarks = req.getParameter("remarks");
		prpCdangerMainDto.setClassCode(classCodeMain);
		prpCdangerMainDto.setClassName(classNameMain);
		prpCdangerMainDto.setRiskCode(riskCodeMain);
		prpCdangerMainDto.setRiskName(riskNameMain);
		prpCdangerMainDto.setDangerDesc(dangerDescMain);
		prpCdangerMainDto.setAddressName(addressNameMain);
		prpCdangerMainDto.setRiskLevel(riskLevelMain);
		prpCdangerMainDto.setRiskLevelDesc(riskLevelDescMain);
		// retentionValueMain must be present and parse as a double, so "1500.5" gives 1500.5; null
		// throws NullPointerException and "abc" throws NumberFormatException, leaving the DTO with
		// only the fields above set.
		prpCdangerMainDto.setRetentionValue(Double.valueOf(retentionValueMain));
		prpCdangerMainDto.setRemarks(remarks);

		prpCdangerMainDto.setVerifyUserCode(verifyUserCode);
		prpCdangerMainDto.setVerifyComCode(verifyComCode);
		// The same createDate taken at the start of the method is used as the verify time.
		prpCdangerMainDto.setVerifyDate(createDate);
		prpCdangerMainDto.setVerifyFlag(mergeDangerVerifyFlag);

		FeoReinsWflogDto feoReinsWflogDto = new FeoReinsWflogDto();
		// The unit certificate number fills enquiry, certificate and business number alike, with
		// enquiry type fixed to "U" and model number to "102".
		feoReinsWflogDto.setEnquiryNo(req.getParameter("unitCertiNoMain")); // 咨询标识号
		feoReinsWflogDto.setEnquiryType("U");// 定值
		feoReinsWflogDto.setCertiNo(req.getParameter("unitCertiNoMain")); // 保单号
		feoReinsWflogDto.setBusinessNo(req.getParameter("unitCertiNoMain")); // 任务号
		feoReinsWflogDto.setClassCode(req.getParameter("classCodeMain")); // 险类
		feoReinsWflogDto.setRiskCode(req.getParameter("riskCodeMain")); // 险种
		feoReinsWflogDto.setVerifyUserCode(prpCdangerMainDto.getVerifyUserCode());
		// The log's verify time is a second DateTime taken here, so it can differ slightly from
		// the danger DTO's verifyDate.
		feoReinsWflogDto.setVerifyDate(new DateTime(DateTime.current(), 16));
		feoReinsWflogDto.setVerifyText(req.getParameter("feoEnquiryReinsHandleText"));
		feoReinsWflogDto.setModelNo("102");
		// The log is only attached to the returned DTO; nothing is saved in this method.
		mergeDangerDto.setFeoReinsWflog(feoReinsWflogDto);
		return mergeDangerDto;
	}

	/**
	 * mergeDangerList页面中合并后单位信息分摊合计显示
	 * 
	 * @param businessNo
	 * @param req
	 * @throws Exception
	 */
	public void reinsTrialUnitInfoToRequest(String businessNo, String businessType, HttpServletRequest req)
			throws Exception {
		double prpTreinstrialAmountSum = 0.0;
		double prpTreinstrialPremiumSum = 0.0;
		double prpTreinstrialShareSum = 0.0;
		String dangerNo="";
		// The unit-level list is fetched with businessNo as both the first and second argument,
		// danger "1" and type "U", and is later put on the request as unitResultList.
		BLMergeDangerReinsTrialFacade blMergeDangerReinsTrialFacade = new BLMergeDangerReinsTrialFacade();
		// 单位信息
		Collection resultUnitList = blMergeDangerReinsTrialFacade.getReinsTrialUnitInfo(businessNo, businessNo, "1",
				"U");
		ReinsTrialCertiNoInfoDto reinsTrialCertiNoInfoDto = new ReinsTrialCertiNoInfoDto();
		ArrayList mergeDangerReinsTrialUnitList = new ArrayList();
		// 获得单位信息下有分摊详细的投保单、保单、批单
		mergeDangerReinsTrialUnitList = (ArrayList) blMergeDangerReinsTrialFacade.getMergeDangerCertiNoInfo(businessNo,
				businessType);
		// 遍历分摊信息
		for (int i = 0; i < mergeDangerReinsTrialUnitList.size(); i++) {
			// For each certificate entry two lists are loaded. The merged one uses the entry's own
			// certiType. The pre-merge one appends "2", so "P" becomes "P2". Both use danger "1".
			// Entries are updated in place inside the list that goes on the request.
			reinsTrialCertiNoInfoDto = (ReinsTrialCertiNoInfoDto) mergeDangerReinsTrialUnitList.get(i);
			// 合并后
			reinsTrialCertiNoInfoDto
					.setCollection(blMergeDangerReinsTrialFacade.getReinsTrialUnitInfo(
							reinsTrialCertiNoInfoDto.getUnitCertiNo(), reinsTrialCertiNoInfoDto.getCertiNo(),
							"1", reinsTrialCertiNoInfoDto.getCertiType()));
			// 合并前
			reinsTrialCertiNoInfoDto.setCollectionPre(blMergeDangerReinsTrialFacade.getReinsTrialUnitInfo(
					reinsTrialCertiNoInfoDto.getUnitCertiNo(), reinsTrialCertiNoInfoDto.getCertiNo(), "1",
					reinsTrialCertiNoInfoDto.getCertiType() + "2"));
		}
		req.setAttribute("mergeDangerReinsTrialUnitList", mergeDangerReinsTrialUnitList);
		req.setAttribute("unitCertiNo", businessNo);
		// dangerNo and dangerDesc are fixed to the first danger unit whatever the input;
		// businessType only affects which certificates are listed.
		req.setAttribute("dangerNo", "1");
	    req.setAttribute("dangerDesc", "危险单位1");
	    req.setAttribute("unitResultList", resultUnitList);
		// Totals come from the merged collection of whatever entry the variable last held, that
		// is, the final list entry. When the list is empty, this is the fresh DTO made before the
		// loop. Share rates are added too, so rows at 0.3, 0.3 and 0.4 give 1.0.
		Iterator iter = reinsTrialCertiNoInfoDto.getCollection().iterator();
		PrpTreinstrialViewInfoDto prpTreinstrialViewInfoDto = null;
		while (iter.hasNext()) {
			prpTreinstrialViewInfoDto = (PrpTreinstrialViewInfoDto) iter.next();
			prpTreinstrialAmountSum = prpTreinstrialAmountSum+ prpTreinstrialViewInfoDto.getAmount();
			prpTreinstrialPremiumSum = prpTreinstrialPremiumSum+ prpTreinstrialViewInfoDto.getPremium();
			prpTreinstrialShareSum = prpTreinstrialShareSum+ prpTreinstrialViewInfoDto.getShareRate();
		}
		// A new view DTO carries only the three totals and is exposed as prpTreinstrialSumDto.
		prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();
		prpTreinstrialViewInfoDto.setAmount(prpTreinstrialAmountSum);
		prpTreinstrialViewInfoDto.setPremium(prpTreinstrialPremiumSum);
		prpTreinstrialViewInfoDto.setShareRate(prpTreinstrialShareSum);

		req.setAttribute("prpTreinstrialSumDto", prpTreinstrialViewInfoDto);
	}

	/**
	 * mergeDangerViewList页面中单个保单信息分摊合计显示
	 * 
	 * @param unitCertiNo
	 * @param certiNo
	 * @param req
	 * @throws Exception
	 */
	public void reinsTrialUnitSingleInfoToRequest(String unitCertiNo, String certiNo, String certiType,
			HttpServletRequest req) throws Exception {
		double prpTreinstrialAmountSum = 0.0;
		double prpTreinstrialPremiumSum = 0.0;
		double prpTreinstrialShareSum = 0.0;
		ReinsTrialCertiNoInfoDto reinsTrialCertiNoInfoDto = new ReinsTrialCertiNoInfoDto();

		// The first entry describes the merged certificate. Its label is chosen by certiType T, P
		// or E, and any other type leaves the label unset.
		reinsTrialCertiNoInfoDto.setUnitCertiNo(unitCertiNo);
		reinsTrialCertiNoInfoDto.setCertiType(certiType);
		reinsTrialCertiNoInfoDto.setCertiNo(certiNo);
		if ("T".equals(certiType)) {
			reinsTrialCertiNoInfoDto.setCertiDesc("合并后投保单");
		}
		if ("P".equals(certiType)) {
			reinsTrialCertiNoInfoDto.setCertiDesc("合并后保单");
		}
		if ("E".equals(certiType)) {
			reinsTrialCertiNoInfoDto.setCertiDesc("合并后批单");
		}
		ArrayList mergeDangerReinsTrialUnitList = new ArrayList();
		BLMergeDangerReinsTrialFacade blMergeDangerReinsTrialFacade = new BLMergeDangerReinsTrialFacade();
		// The merged lookup passes the entry's own danger number, turned into a string as the
		// newly built DTO holds it, whereas the pre-merge lookup below passes "1".
		reinsTrialCertiNoInfoDto
				.setCollection(blMergeDangerReinsTrialFacade.getReinsTrialUnitInfo(
						reinsTrialCertiNoInfoDto.getUnitCertiNo(), reinsTrialCertiNoInfoDto.getCertiNo(),
						reinsTrialCertiNoInfoDto.getDangerNo()+"", reinsTrialCertiNoInfoDto.getCertiType()));

		mergeDangerReinsTrialUnitList.add(reinsTrialCertiNoInfoDto);
		
		// The second entry repeats the same certificate with pre-merge labels; its lookup type
		// gets "2" appended, so "E" becomes "E2".
		ReinsTrialCertiNoInfoDto reinsTrialCertiNoInfoDto1=new ReinsTrialCertiNoInfoDto();

		reinsTrialCertiNoInfoDto1.setUnitCertiNo(unitCertiNo);
		reinsTrialCertiNoInfoDto1.setCertiType(certiType);
		reinsTrialCertiNoInfoDto1.setCertiNo(certiNo);
		if ("T".equals(certiType)) {
			reinsTrialCertiNoInfoDto1.setCertiDesc("合并前投保单");
		}
		if ("P".equals(certiType)) {
			reinsTrialCertiNoInfoDto1.setCertiDesc("合并前保单");
		}
		if ("E".equals(certiType)) {
			reinsTrialCertiNoInfoDto1.setCertiDesc("合并前批单");
		}
		// 合并前
		reinsTrialCertiNoInfoDto1.setCollection(blMergeDangerReinsTrialFacade.getReinsTrialUnitInfo(
				reinsTrialCertiNoInfoDto1.getUnitCertiNo(), reinsTrialCertiNoInfoDto1.getCertiNo(),"1",
				reinsTrialCertiNoInfoDto1.getCertiType() + "2"));
		// The page receives the merged entry first and the pre-merge entry second.
		mergeDangerReinsTrialUnitList.add(reinsTrialCertiNoInfoDto1);
		
		req.setAttribute("mergeDangerReinsTrialUnitList", mergeDangerReinsTrialUnitList);

		// Totals cover only the merged entry's collection, not the pre-merge one.
		Iterator iter = reinsTrialCertiNoInfoDto.getCollection().iterator();
		PrpTreinstrialViewInfoDto prpTreinstrialViewInfoDto = null;
		while (iter.hasNext()) {
			prpTreinstrialViewInfoDto = (PrpTreinstrialViewInfoDto) iter.next();
			prpTreinstrialAmountSum = prpTreinstrialAmountSum+  prpTreinstrialViewInfoDto.getAmount();
			prpTreinstrialPremiumSum = prpTreinstrialPremiumSum+ prpTreinstrialViewInfoDto.getPremium();
			prpTreinstrialShareSum = prpTreinstrialShareSum+ prpTreinstrialViewInfoDto.getShareRate();
			
		}
		prpTreinstrialViewInfoDto = new PrpTreinstrialViewInfoDto();
		prpTreinstrialViewInfoDto.setAmount(prpTreinstrialAmountSum);
		prpTreinstrialViewInfoDto.setPremium(prpTreinstrialPremiumSum);
		prpTreinstrialViewInfoDto.setShareRate(prpTreinstrialShareSum);

		req.setAttribute("prpTreinstrialSumDto", prpTreinstrialViewInfoDto);
	}

	/**
	 * 判断保单是否合并
	 * 
	 * @param certiNo
	 *            保单号
	 * @param certiType
	 *            保单类型 T：投保单 P：保单 E：批单
	 * @return flag 0：未合并 1：已合并
	 * @throws Exception
	 */
	public String getMergeDangerFlag(String certiNo, String certiType) throws Exception {
		// 初始化合并危险单位功能类
		BLPrpCdangerMainItemFacade blPrpCdangerMainItemFacade = new BLPrpCdangerMainItemFacade();
		// Quotes are doubled before building the filter, so certiNo "P123" and type "P" give "
		// certiNo = 'P123' and certiType = 'P' ".
		String conditions = " certiNo = '" + escapeSql(certiNo) + "' and certiType = '" + escapeSql(certiType) + "' ";
		Collection list = blPrpCdangerMainItemFacade.findByConditions(conditions);
		String flag = "0";
		// A null result and an empty collection both mean not merged ("0"); one or more rows give
		// "1".
		if (list != null && list.size() > 0) {
			flag = "1";
		}
		return flag;
	}

	/**
	 * 判断保单指定危险单位是否合并
	 * 
	 * @param certiNo
	 *            保单号
	 * @param certiType
	 *            保单类型 T：投保单 P：保单 E：批单
	 * @return flag 0：未合并 1：已合并
	 * @throws Exception
	 */
	public String getMergeDangerFlagByDanger(String certiNo, String certiType, int dangerNo) throws Exception {
		// 初始化合并危险单位功能类
		BLPrpCdangerMainItemFacade blPrpCdangerMainItemFacade = new BLPrpCdangerMainItemFacade();
		// dangerNo is an int, so it is appended without quotes or escaping; 2 adds " and dangerNo
		// = 2 ".
		String conditions = " certiNo = '" + escapeSql(certiNo) + "' and certiType = '" + escapeSql(certiType) + "' and dangerNo = "
				+ dangerNo + " ";
		Collection list = blPrpCdangerMainItemFacade.findByConditions(conditions);
		String flag = "0";
		if (list != null && list.size() > 0) {
			flag = "1";
		}
		return flag;
	}

	// 转义SQL字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Doubling each single quote turns O'Neil into O''Neil. Null stays null, and string
		// concatenation then writes the text null inside the quotes.
		return value == null ? null : value.replace("'", "''");
	}
}
