/*
 * Drives the screens for excess-of-loss reinsurance bills: creating, re-entering, listing,
 * loading, confirming, deleting and printing them. Each public method reads its input from the
 * servlet request. It hands the work to a command object, a BL facade or action, or the view
 * helper, and then leaves "content", "url" or data attributes on the request for the next page.
 * The update method does most of the work. It reloads a stored bill with its item rows, plan main
 * and plan detail rows, and zeroes their amounts. It then sums the per-risk form columns into them
 * and builds one pay bill with twelve pay items per form row, all inside one DBManager
 * transaction. The two public helpers build blank pay bill and pay item DTOs that update fills in,
 * and ignoreStr strips commas from form numbers before they are parsed.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.in.bl.facade.BLFhXTreatyFacade;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainActionBase;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.bl.facade.BLFzPayAccFacade;
import com.sylarix.reins.out.bl.facade.BLFzPayItemFacade;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.ui.control.viewhelper.AExcessOfLossViewHelper;
import com.sylarix.reins.out.ui.model.AExcessOfLossDeleteCommand;
import com.sylarix.reins.out.ui.model.AExcessOfLossFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.AExcessOfLossInsertCommand;
import com.sylarix.reins.out.ui.model.AExcessOfLossSettleCommand;
import com.sylarix.reins.out.ui.model.AExcessOfLossUpdateCommand;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 
 * ECXESS OF LOSS保存处理的ACTION
 * 
 */
public class UIAExcessOfLossAction extends BaseProcessAction {
	/**
	 * One view helper instance serves every request handled by this action object. All
	 * request-handling methods are synchronized, so for one action instance they run one at a
	 * time.
	 */
	AExcessOfLossViewHelper aExcessOfLossViewHelper = new AExcessOfLossViewHelper();

	/**
	 * 处理账单创建功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */
	public synchronized void insert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The bill DTOs come from the view helper, are passed to the insert command, and are read
		// again afterwards to build the success message. The ArrayList created on the next line is
		// replaced straight away by the helper's list.
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		Collection FZDtoList = new ArrayList(); // 账单DTO列表
		FZDtoList = aExcessOfLossViewHelper.getAccDtoList(request);

		String comCode = (String) request.getSession().getAttribute("comCode"); // 用户相关信息

		String accno =""; //账单号

		try {
			AExcessOfLossInsertCommand command = new AExcessOfLossInsertCommand(
					FZDtoList, comCode);

			// The command runs before the message loop, so the loop reads each DTO after the
			// command has finished with it.
			String result = (String) command.executeCommand(); // 调用批处理账单的命令执行方法
			String message = "";
			Iterator fzList = FZDtoList.iterator();
			while (fzList.hasNext()) {
				accExcessOfLossDto = (AccExcessOfLossDto) fzList.next();
				// Only bills whose original-currency balance is not exactly 0.0 get their number
				// listed. For example, with two bills of balance 150.0 and 0.0, only the first
				// bill's number is added, followed by a line break.
				if(accExcessOfLossDto.getFzAccDto().getBalance1()!=0.0){
					accno = accExcessOfLossDto.getFzAccDto().getAccNo();
					
					message = message+accno+"<br/>";
				}
			}
			request.setAttribute("content", "数据保存成功!"+message); // 转带账单号并返回查询结果画面

			String fzaccType = request.getParameter("fzaccType"); // 分保账单类型
			// Type "R" is carried into the return URL, so the next page opens in the same
			// bill-type mode. Any other value, or no value, gets the plain URL.
			if (fzaccType != null && "R".equals(fzaccType)) {
				request.setAttribute("url",
						"/reins/in/common/loss/AExcessOfLossInputBeforeQuery.jsp?actionTyope=insert&fzaccType=R");
			} else {
				request.setAttribute("url",
						"/reins/in/common/loss/AExcessOfLossInputBeforeQuery.jsp?actionTyope=insert");
			}
		} catch (Exception e) {
			// Rethrowing unchanged leaves error handling to the caller. When the command fails, no
			// "content" or "url" attribute is set.
			throw e;
		}

	}

	/**
	 * 处理账单更新功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */
	public synchronized void update(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		// One DBManager connection and transaction cover all the reads below, and the whole update
		// either commits at the end or rolls back on any exception.
		DBManager dbManager = new DBManager(); // 数据库管理
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
		BLFzItemAction blFzItemAction = new BLFzItemAction(); // 定义BLFzItemAction
		BLFzPlanMainActionBase blFzPlanMainActionBase = new BLFzPlanMainActionBase();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLFzPayAccAction blFzPayAccAction = new BLFzPayAccAction();
		BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();
		BLBillAction blBillAction = new BLBillAction();

		ArrayList settleDateDtoList = new ArrayList();

		FzAccDto fzAccDto = null;
		Collection fzItemList = null;
		FzPlanMainDto fzPlanMainDto = null;
		Collection fzPlanDetailDtoList = null;
		FzPayAccDto fzPayAccDto = null;
		Collection fzPayAccList = new ArrayList();

		Collection fzPayItemDtoList = null;
		Collection fzPayItemList = new ArrayList();

		// Open and beginTransaction run before the try block. If either fails, the catch and
		// finally blocks do not run, so there is no rollback or close for this attempt.
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();
		try {
		// 需要的规则处理变量
		String itemCode = "";
		String flag = "";
		// 账单主表
		String AccNo = request.getParameter("accNo");
		String straccNo = request.getParameter("straccNo");
		String IspayTimes = request.getParameter("IspayTimes");
		String strAccNo = "";

		// The slot layout used by both balance formulas is: 0 item 01, 1 item 02, 2 item 03, 3
		// item 08 with flag "0", 4 item 14, 5 item 04, 6 item 08 with flag "041", 7 item 08 with
		// flag "042", 8 item 09, 9 item 11. Slot 10 is never written.
		final int ITEMLENGTH = 11;
		double[] itemValues = new double[ITEMLENGTH];

		String currency1 = request.getParameter("currency1");// 币种（原币）
		String currency = request.getParameter("currency"); // 币种（折美金）
		String exchrate = request.getParameter("exchrate")
;// 汇率
		// A missing or non-numeric exchange rate throws here, inside the try, so the transaction
		// is rolled back before any DTO is touched.
		double exchRate = Double.parseDouble(exchrate);

		String reinsCode = request.getParameter("reinsCode");// 分入代码
		String reinsName = request.getParameter("reinsName");
		String fReinsCode = request.getParameter("fReinsCode");// 分保代码
		String fReinsName = request.getParameter("fReinsName");
		String treatyNo = request.getParameter("treatyNo");
		String treatyName = request.getParameter("treatyName");
		String accPeriod = request.getParameter("accPeriod");
		String reinsType = request.getParameter("reinsType");

		String uwYear = request.getParameter("uwYear");

		// 得到险种分账目录
		String[] riskCode = request.getParameterValues("riskCode");

		// 得到险种分账目录名称
		String[] riskName = request.getParameterValues("riskName");
		// 得到政策险/商业险
		String[] businessType1 = request.getParameterValues("businessType1");
		// 分账单号
		String[] sectionNo = request.getParameterValues("sectionNo");
		// 本期余额
		String balance0[] = request.getParameterValues("balance0");
		// 分保费
		String itemValue01[] = request.getParameterValues("itemValue01");
		// 手续费收入
		String itemValue02[] = request.getParameterValues("itemValue02");
		// 增值税
		String itemValue03[] = request.getParameterValues("itemValue03");
		// 应付摊回分保费
		String itemValue08[] = request.getParameterValues("itemValue08");
		// 摊回手续费
		String itemValue14[] = request.getParameterValues("itemValue14");
		// 应收赔款
		String itemValue04[] = request.getParameterValues("itemValue04");
		// 摊回赔款
		String itemValue15[] = request.getParameterValues("itemValue15");
		// 摊回利息
		String itemValue16[] = request.getParameterValues("itemValue16");
		// 返还保证金
		String itemValue17[] = request.getParameterValues("itemValue17");
		// 理赔费
		String itemValue11[] = request.getParameterValues("itemValue11");
		// 变更后的本期金额
		String itemValue[] = new String[4];

		// 得到税率
		String taxFlag[] = request.getParameterValues("taxFlag");
		int j;
		// The loop length comes from taxFlag, and the form's per-row arrays are then indexed by
		// the same row number. The mapping is "0" → "1", "1" → "2", and anything else (including
		// empty) → "0". For example, {"0","1",""} becomes {"1","2","0"}.
		for (j = 0; j < taxFlag.length; j++) {
			if ("0".equals(taxFlag[j]))
				taxFlag[j] = "1"; // 如果为零发生变化则将第二记录分出公司的税率改为农险
			else if ("1".equals(taxFlag[j]))
				taxFlag[j] = "2"; // 如果为1发生变化则将第二记录分为农险改为非农险
			else
				taxFlag[j] = "0"; // 如果为非零和1则赋值为默认税率
		}

		// With the "0.00" pattern, each share of the returned deposit is rounded to two decimals
		// before it is added. The running remainder amoutFJ still subtracts the unrounded share.
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		// There is one pay bill number per form row. Index 0 is never filled, because the loop
		// below and the main loop both start at row 1.
		String[] payaccNo = new String[sectionNo.length]; // 初始化支付账单号
		
		// The pay bill number is the bill number, then that row's risk code, then the 1-based row
		// position padded to two digits. Row i=1 gets suffix "02", i=8 gets "09", and i=9 gets
		// "10".
		for (int i = 1; i < sectionNo.length; i++) {
			if ((i + 1) < 10) {
				payaccNo[i] = straccNo + riskCode[i] + "0" + (i + 1);
			} else {
				payaccNo[i] = straccNo + riskCode[i] + (i + 1);
			}
		}

		// 查询本次应收账单的所有相关信息
		fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, straccNo); // 将账单信息查询出
		// Item rows for the bill are loaded through the shared dbManager. The same DTOs are
		// zeroed, summed into, and stored in the result below.
		fzItemList = blFzItemAction.fzXGetFzItemList(dbManager, straccNo); // 将账单分项信息查询出
		// Plan main is looked up with both numeric keys set to 1. The existing comment explains
		// that claims are split per treaty, so only period 1 is used.
		fzPlanMainDto = blFzPlanMainActionBase.findByPrimaryKey(dbManager,
				straccNo, 1, 1); // 将账单的FZPLANMANI信息查询出 赔款按合同分 将期号设为1
		// Plan detail rows are the per-risk breakdown. They are zeroed and accumulated exactly
		// like the item rows.
		fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(
				dbManager, straccNo); // 将账单的细分到险种的赔款计划表查询出

			// Header fields are overwritten from the form, so whatever the form posts replaces the
			// stored values for treaty, period, reinsurer, year, currency and rate.
			fzAccDto.setTreatyNo(treatyNo); // 合同编号
			fzAccDto.setTreatyName(treatyName); // 合同名称
			fzAccDto.setAccPeriod(accPeriod); // 账单期号
			fzAccDto.setReinsType(reinsType); // 业务类型
			fzAccDto.setReinsCode(reinsCode); // 再保监码
			fzAccDto.setReinsName(reinsName); // 再保公司名称
			fzAccDto.setFReinsCode(fReinsCode); // 分保代码
			fzAccDto.setFReinsName(fReinsName); // 分保公司名称
			fzAccDto.setUwYear(uwYear); // 签单年度
			fzAccDto.setExchRate1(Double.parseDouble(exchrate)); // 汇率
			fzAccDto.setCurrency1(currency1); // 原币代码
			fzAccDto.setCurrency(currency); // 美元
			// The bill date, the plan's settle date and every plan detail due date all come from
			// the same "accDate" parameter.
			fzAccDto.setAccDate(new DateTime(request.getParameter("accDate"),
					13)); // 账单日期
			
			fzPlanMainDto.setReinsCode(reinsCode); // 再保监码
			fzPlanMainDto.setReinsName(reinsName); // 再保公司名称
			fzPlanMainDto.setFReinsCode(fReinsCode); // 分保代码
			fzPlanMainDto.setFReinsName(fReinsName); // 分保公司名称
			fzPlanMainDto.setCurrency(currency); // 币种(折美金)
			fzPlanMainDto.setSettleDate(new DateTime(request
					.getParameter("accDate"), 13)); // 应该是转帐日期，与结算日期相同
			// 原币清零 美元清零
			Iterator fzitem0 = fzItemList.iterator();
			// Stored amounts are cleared first, so after the loop each item holds only the sum of
			// the posted form rows, not the old amount plus the new one.
			while (fzitem0.hasNext()) {
				FzItemDto fzItemDto = (FzItemDto) fzitem0.next();
				fzItemDto.setItemValue1(0.00);// 原币清零
				fzItemDto.setItemValue(0.00);// 美元清零
			}
			Iterator fzplandetail0 = fzPlanDetailDtoList.iterator();
			while (fzplandetail0.hasNext()) {
				FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) fzplandetail0
						.next();
				fzPlanDetailDto.setItemValue(0);// 原币清零
				fzPlanDetailDto.setItemValueS(0);// 美元清零

			}

			BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade();
			PrpDReinsDto prpDReinsDto = blPrpDReinsFacade
					.findByPrimaryKey(reinsCode);
			String locationFlag = prpDReinsDto.getLocationFlag(); // 业务类型 本地（0）、异地（1）

			// Each form row i (from 1) is one risk section. Its columns are added into the shared
			// item and plan detail rows, and it also produces its own pay bill and pay item list.
			for (int i = 1; i < sectionNo.length; i++) {
				Iterator fzitem = fzItemList.iterator();
				
				// The returned-deposit column defaults to 0.0 when empty. Its commas are removed
				// here once, so the later direct Double.parseDouble(itemValue17[i]) calls in all
				// three loops see a plain number.
				if ("".equals(itemValue17[i])) {
					itemValue17[i] = "0.0";
				}
				itemValue17[i] = ignoreStr(itemValue17[i], ",");
				// amoutFJ starts at the full deposit for this row. The 041 and 042 branches in the
				// item loop below subtract their shares, leaving the remainder for 043.
				double amoutFJ = Double.parseDouble(itemValue17[i]);// 暂存返还保证金，按三份拆分
				// Every item row whose code and flag match a column gets that column's value added
				// to both the original amount (ItemValue1) and the converted amount (ItemValue).
				// Both receive the same number here, with no exchange-rate multiplication.
				while (fzitem.hasNext()) {
					FzItemDto fzItemDto = (FzItemDto) fzitem.next();
					itemCode = fzItemDto.getItemCode();
					flag = fzItemDto.getFlag();

					// 币种
					fzItemDto.setCurrency1(currency1);
					fzItemDto.setCurrency(currency);

					// 赔款处理
					if ("01".equals(itemCode)) {
						if ("".equals(itemValue01[i])) {
							itemValue01[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue01[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue01[i], ",")));
						// This is set again for every row, so after the loop the 01 item carries
						// the mapped tax flag of the last processed row.
						fzItemDto.setFlag(taxFlag[i]);// 将每个险种的分保费利率赋值给ItemDto

					}
					if ("02".equals(itemCode)) {
						if ("".equals(itemValue02[i])) {
							itemValue02[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue02[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue02[i], ",")));
					}
					if ("03".equals(itemCode)) {
						if ("".equals(itemValue03[i])) {
							itemValue03[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue03[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue03[i], ",")));
					}
					
					// Item code 08 appears three times, and the flag chooses the form column: flag
					// "0" takes itemValue08, "041" takes itemValue15 and "042" takes itemValue16.
					if ("08".equals(itemCode) && "0".equals(flag)) {
						if ("".equals(itemValue08[i])) {
							itemValue08[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue08[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue08[i], ",")));
					}

					if ("14".equals(itemCode)) {
						if ("".equals(itemValue14[i])) {
							itemValue14[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue14[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue14[i], ",")));
					}
					// 负债
					if ("04".equals(itemCode)) {
						if ("".equals(itemValue04[i])) {
							itemValue04[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue04[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue04[i], ",")));
					}
					if ("08".equals(itemCode) && "041".equals(flag)) {
						if ("".equals(itemValue15[i])) {
							itemValue15[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue15[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue15[i], ",")));
					}
					if ("08".equals(itemCode) && "042".equals(flag)) {
						if ("".equals(itemValue16[i])) {
							itemValue16[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue16[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue16[i], ",")));
					}
					// The returned deposit is split across the three 09 items by flag: 7/12 to
					// "041", 1/4 to "042", and whatever is left in amoutFJ to "043". For 1200, the
					// shares are 700.00 and 300.00 and the remainder is 200.00. For 1000, they are
					// 583.33 and 250.00 and the remainder is 166.67.
					if ("09".equals(itemCode)) {
						// 保证金可以拆分到三项中
						if ("041".equals(flag)) { // 保证金暂时计入到41中，同时以7/12拆出来
							double itemValueCJ = Double
									.parseDouble(itemValue17[i]) * 7 / 12;
							// The remainder is only correct if the 041 and 042 items come before
							// the 043 item in the list's iteration order. If the 043 item is
							// reached first, it receives the full amount left at that moment.
							amoutFJ = amoutFJ - itemValueCJ;
							fzItemDto
									.setItemValue1(fzItemDto.getItemValue1()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueCJ),
															",")));
							fzItemDto
									.setItemValue(fzItemDto.getItemValue()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueCJ),
															",")));
						}
						if ("042".equals(flag)) {// 保证金暂时计入到41中，但其中以1/4拆出成为独立的一项
							double itemValueJU = Double
									.parseDouble(itemValue17[i]) * 0.25;
							amoutFJ = amoutFJ - itemValueJU;
							fzItemDto
									.setItemValue1(fzItemDto.getItemValue1()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueJU),
															",")));
							fzItemDto
									.setItemValue(fzItemDto.getItemValue()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueJU),
															",")));
						}
						if ("043".equals(flag)) {// 保证金拆分后的剩余部分
							fzItemDto
									.setItemValue1(fzItemDto.getItemValue1()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(amoutFJ),
															",")));
							fzItemDto
									.setItemValue(fzItemDto.getItemValue()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(amoutFJ),
															",")));
						}
					}
					if ("11".equals(itemCode)) {
						if ("".equals(itemValue11[i])) {
							itemValue11[i] = "0.0";
						}
						fzItemDto
								.setItemValue1(fzItemDto.getItemValue1()
										+ Double
												.parseDouble(ignoreStr(
														itemValue11[i], ",")));
						fzItemDto
								.setItemValue(fzItemDto.getItemValue()
										+ Double
												.parseDouble(ignoreStr(
														itemValue11[i], ",")));
					}
				}
				// Plan detail rows use the same matching rules as the item rows but write
				// ItemValue (original) and ItemValueS (converted). Currency, rate and due date are
				// set on every row in every pass.
				Iterator fzplandetail = fzPlanDetailDtoList.iterator();

				while (fzplandetail.hasNext()) {
					FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto) fzplandetail
							.next();

					fzPlanDetailDto.setCurrency(currency1);
					fzPlanDetailDto.setExchRate(Double.parseDouble(exchrate));
					fzPlanDetailDto.setCurrencyS(currency);
					fzPlanDetailDto.setDueDate(new DateTime(request
							.getParameter("accDate"), // 时期等同于账期
							13));

					itemCode = fzPlanDetailDto.getItemCode();
					flag = fzPlanDetailDto.getFlag();
					if ("01".equals(itemCode)) {
						if ("".equals(itemValue01[i])) {
							itemValue01[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue01[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue01[i], ",")));
						// As with the item row, the 01 plan detail flag ends up holding the last
						// row's mapped tax flag.
						fzPlanDetailDto.setFlag(taxFlag[i]);
					}
					if ("02".equals(itemCode)) {
						if ("".equals(itemValue02[i])) {
							itemValue02[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue02[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue02[i], ",")));
					}
					if ("03".equals(itemCode)) {
						if ("".equals(itemValue03[i])) {
							itemValue03[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue03[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue03[i], ",")));
					}
					if ("08".equals(itemCode) && "0".equals(flag)) {
						if ("".equals(itemValue08[i])) {
							itemValue08[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue08[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue08[i], ",")));
					}

					if ("14".equals(itemCode)) {
						if ("".equals(itemValue14[i])) {
							itemValue14[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue14[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue14[i], ",")));
					}
					// 负债
					if ("04".equals(itemCode)) {
						if ("".equals(itemValue04[i])) {
							itemValue04[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue04[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue04[i], ",")));
					}
					if ("08".equals(itemCode) && "041".equals(flag)) {
						if ("".equals(itemValue15[i])) {
							itemValue15[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue15[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue15[i], ",")));
					}
					if ("08".equals(itemCode) && "042".equals(flag)) {
						if ("".equals(itemValue16[i])) {
							itemValue16[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue16[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue16[i], ",")));
					}
					if ("09".equals(itemCode)) {
						// 保证金可以拆分到三项中
						if ("041".equals(flag)) { // 保证金暂时计入到41中，同时以7/12拆出来
							// The same 7/12 and 1/4 shares are recomputed from the deposit, but
							// amoutFJ is not reduced again in this loop. The 043 row therefore
							// receives the remainder already left by the item loop above.
							double itemValueCJ = Double
									.parseDouble(itemValue17[i]) * 7 / 12;
							fzPlanDetailDto
									.setItemValue(fzPlanDetailDto
											.getItemValue()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueCJ),
															",")));
							fzPlanDetailDto
									.setItemValueS(fzPlanDetailDto
											.getItemValueS()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueCJ),
															",")));
						}
						if ("042".equals(flag)) {// 保证金暂时计入到41中，但其中以1/4拆出成为独立的一项
							double itemValueJU = Double
									.parseDouble(itemValue17[i]) * 0.25;
							fzPlanDetailDto
									.setItemValue(fzPlanDetailDto
											.getItemValue()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueJU),
															",")));
							fzPlanDetailDto
									.setItemValueS(fzPlanDetailDto
											.getItemValueS()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(itemValueJU),
															",")));
						}
						if ("043".equals(flag)) {// 保证金拆分后的剩余部分
							fzPlanDetailDto
									.setItemValue(fzPlanDetailDto
											.getItemValue()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(amoutFJ),
															",")));
							fzPlanDetailDto
									.setItemValueS(fzPlanDetailDto
											.getItemValueS()
											+ Double
													.parseDouble(ignoreStr(
															idecimalFormat
																	.format(amoutFJ),
															",")));
						}
					}
					if ("11".equals(itemCode)) {
						if ("".equals(itemValue11[i])) {
							itemValue11[i] = "0.0";
						}
						fzPlanDetailDto.setItemValue(fzPlanDetailDto
								.getItemValue()
								+ Double
										.parseDouble(ignoreStr(itemValue11[i],
												",")));
						fzPlanDetailDto
								.setItemValueS(fzPlanDetailDto.getItemValueS()
										+ Double.parseDouble(ignoreStr(
												itemValue11[i], ",")));
					}
				}

				// Each form row gets a fresh pay bill built from the common request fields, and
				// the row-specific values are then filled in.
				fzPayAccDto = getFzPayAccDto(request); // 将相关值赋予支付账单的DTO中

				fzPayAccDto.setAccNo(straccNo); // 设置账单号
				fzPayAccDto.setPayAccNo(payaccNo[i]); // 支付账单号
				fzPayAccDto.setSectionNo(sectionNo[i]);
				fzPayAccDto.setRiskCode(riskCode[i]); // 险种代码
				// The class code is the first two characters of the risk code. A risk code shorter
				// than two characters throws StringIndexOutOfBoundsException and rolls back the
				// update.
				fzPayAccDto.setClassCode(riskCode[i].substring(0, 2)); // 险类代码
				fzPayAccDto.setMemo(riskName[i]); // 险种名称(备注)
				fzPayAccDto.setBusinessType1(businessType1[i]); // 政策险类代码
				// Only the codes "01", "02", "00" and "99" set a remark. Any other code leaves the
				// remark as built by getFzPayAccDto.
				if ("01".equals(businessType1[i]))
					fzPayAccDto.setRemarks("中央政策性");
				if ("02".equals(businessType1[i]))
					fzPayAccDto.setRemarks("地方政策性");
				if ("00".equals(businessType1[i]))
					fzPayAccDto.setRemarks("商业性");
				if ("99".equals(businessType1[i]))
					fzPayAccDto.setRemarks("通用性");

				// 以下为计算支付分账单的
				fzPayItemDtoList = getFzPayItemDtoList(request); // 根据相关信息将取得一个集合
				Iterator payitem = fzPayItemDtoList.iterator(); // 将支付分项表的集合化成迭代器

				// The slot array is reused for every row, so it is zeroed here to keep one row's
				// values out of the next row's balance.
				for (int num = 0; num < itemValues.length; num++) { // 将数组化成0
					itemValues[num] = 0.0;
				}

				while (payitem.hasNext()) {
					FzPayItemDto fzPayItemDto = (FzPayItemDto) payitem.next(); // 将支付分项表DTO从集合中取出

					itemCode = fzPayItemDto.getItemCode();
					flag = fzPayItemDto.getFlag();
					
					fzPayItemDto.setPayAccNo(payaccNo[i]); // 设置账单号
					fzPayItemDto.setRiskCode(riskCode[i]); // 设置险种编码
					fzPayItemDto.setRiskName(riskName[i]); // 设置险种名称
					fzPayItemDto.setBusinesstype1(businessType1[i]); // 政策险类型
					
					if ("01".equals(businessType1[i]))
						fzPayItemDto.setBusinesstype1Name("中央政策性");
					if ("02".equals(businessType1[i]))
						fzPayItemDto.setBusinesstype1Name("地方政策性");
					if ("00".equals(businessType1[i]))
						fzPayItemDto.setBusinesstype1Name("商业性");
					if ("99".equals(businessType1[i]))
						fzPayItemDto.setBusinesstype1Name("通用性");
					
					flag = fzPayItemDto.getFlag();
					if ("01".equals(itemCode)) {
						if ("".equals(itemValue01[i])) {
							itemValue01[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue01[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue01[i], ",")));
						itemValues[0] = fzPayItemDto.getItemValue1();
						// Unlike the shared item row, this pay item keeps the mapped tax flag of
						// its own row only.
						fzPayItemDto.setFlag(taxFlag[i]);// 保存税率
					}
					if ("02".equals(itemCode)) {
						if ("".equals(itemValue02[i])) {
							itemValue02[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue02[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue02[i], ",")));
						itemValues[1] = fzPayItemDto.getItemValue1();
					}
					if ("03".equals(itemCode)) {
						if ("".equals(itemValue03[i])) {
							itemValue03[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue03[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue03[i], ",")));
						itemValues[2] = fzPayItemDto.getItemValue1();
					}
					if ("08".equals(itemCode) && "0".equals(flag)) {
						if ("".equals(itemValue08[i])) {
							itemValue08[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue08[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue08[i], ",")));
						itemValues[3] = fzPayItemDto.getItemValue1();
					}

					if ("14".equals(fzPayItemDto.getItemCode())) {
						if ("".equals(itemValue14[i])) {
							itemValue14[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue14[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue14[i], ",")));
						itemValues[4] = fzPayItemDto.getItemValue1();
					}
					// 负债
					if ("04".equals(fzPayItemDto.getItemCode())) {
						if ("".equals(itemValue04[i])) {
							itemValue04[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue04[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue04[i], ",")));
						itemValues[5] = fzPayItemDto.getItemValue1();
					}
					if ("08".equals(fzPayItemDto.getItemCode())
							&& "041".equals(flag)) {
						if ("".equals(itemValue15[i])) {
							itemValue15[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue15[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue15[i], ",")));
						itemValues[6] = fzPayItemDto.getItemValue1();
					}
					if ("08".equals(fzPayItemDto.getItemCode())
							&& "042".equals(flag)) {
						if ("".equals(itemValue16[i])) {
							itemValue16[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue16[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue16[i], ",")));
						itemValues[7] = fzPayItemDto.getItemValue1();
					}
					if ("09".equals(fzPayItemDto.getItemCode())) {
						// 保证金可以拆分到三项中
						if ("041".equals(flag)) { // 保证金暂时计入到41中，同时以7/12拆出来
							double itemValueCJ = Double
									.parseDouble(itemValue17[i]) * 7 / 12;
							fzPayItemDto
									.setItemValue1(Double
											.parseDouble(ignoreStr(
													idecimalFormat
															.format(itemValueCJ),
													",")));
							fzPayItemDto
									.setItemValue(Double
											.parseDouble(ignoreStr(
													idecimalFormat
															.format(itemValueCJ),
													",")));
						}
						if ("042".equals(flag)) {// 保证金暂时计入到41中，但其中以1/4拆出成为独立的一项
							double itemValueJU = Double
									.parseDouble(itemValue17[i]) * 0.25;
							fzPayItemDto.setItemValue1(Double
									.parseDouble(ignoreStr(idecimalFormat
											.format(itemValueJU), ",")));
							fzPayItemDto.setItemValue(Double
									.parseDouble(ignoreStr(idecimalFormat
											.format(itemValueJU), ",")));
						}
						if ("043".equals(flag)) {// 保证金拆分后的剩余部分
							fzPayItemDto.setItemValue1(Double
									.parseDouble(ignoreStr(idecimalFormat
											.format(amoutFJ), ",")));
							fzPayItemDto.setItemValue(Double
									.parseDouble(ignoreStr(idecimalFormat
											.format(amoutFJ), ",")));
						}
						// Slot 8 takes the whole deposit for the row, not one of its split shares.
						// Each of the three 09 pay items writes the same value, so the balance
						// counts the deposit once.
						itemValues[8] = Double.parseDouble(itemValue17[i]);
					}
					if ("11".equals(fzPayItemDto.getItemCode())) {
						if ("".equals(itemValue11[i])) {
							itemValue11[i] = "0.0";
						}
						fzPayItemDto.setItemValue1(Double
								.parseDouble(ignoreStr(itemValue11[i], ",")));
						fzPayItemDto.setItemValue(Double
								.parseDouble(ignoreStr(itemValue11[i], ",")));
						itemValues[9] = fzPayItemDto.getItemValue1();
					}

				}
				
				// The pay bill balance is −(s0 − s1 − s2 + s3 − s4 − s5 − s6 + s8 − s9). For
				// s0=100, s1=10, s2=5 and s8=20, with the rest 0, the result is −(100−10−5+20) =
				// −105.
				fzPayAccDto
						.setBalance1((itemValues[0] - itemValues[1]
								- itemValues[2] + itemValues[3]
								- itemValues[4] - itemValues[5]
								- itemValues[6] + itemValues[8]
								- itemValues[9])
								* -1);
				// The converted balance is the original balance times the form rate. For example,
				// −105 at rate 7 gives −735.
				fzPayAccDto.setBalance(fzPayAccDto.getBalance1() * exchRate);
				
				fzPayAccList.add(fzPayAccDto);
				// Each element added here is a whole collection (the twelve pay items of one row),
				// so the stored list is a list of lists, in the same order as fzPayAccList.
				fzPayItemList.add(fzPayItemDtoList);
				
			}

			// 清空数组
			for (int num = 0; num < itemValues.length; num++) {
				itemValues[num] = 0.0;
			}
			
			// Bill totals come from the item rows summed over all form rows, using the converted
			// amount (ItemValue). Slot 8 is the only slot that accumulates.
			Iterator fzitem = fzItemList.iterator();
			while (fzitem.hasNext()) {
				FzItemDto fzItemDto = (FzItemDto) fzitem.next();
				String itemCodeStr = fzItemDto.getItemCode();
				flag = fzItemDto.getFlag();
				if ("01".equals(itemCodeStr)) {
					itemValues[0] = fzItemDto.getItemValue();
				}
				if ("02".equals(itemCodeStr)) {
					itemValues[1] = fzItemDto.getItemValue();
				}
				if ("03".equals(itemCodeStr)) {
					itemValues[2] = fzItemDto.getItemValue();
				}
				if ("08".equals(itemCodeStr) && "0".equals(flag)) {
					itemValues[3] = fzItemDto.getItemValue();
				}
				if ("14".equals(itemCodeStr)) {
					itemValues[4] = fzItemDto.getItemValue();
				}

				if ("04".equals(itemCodeStr)) {
					itemValues[5] = fzItemDto.getItemValue();
				}
				if ("08".equals(itemCodeStr) && "041".equals(flag)) {
					itemValues[6] = fzItemDto.getItemValue();
				}
				if ("08".equals(itemCodeStr) && "042".equals(flag)) {
					itemValues[7] = fzItemDto.getItemValue();
				}
				if ("09".equals(itemCodeStr)) {
					// The three 09 items hold the 041, 042 and 043 shares, so adding them brings
					// back the full deposit summed over all rows. For one row of 1000, that is
					// 583.33 + 250.00 + 166.67 = 1000.00.
					itemValues[8] = itemValues[8] + fzItemDto.getItemValue(); // 进退多次保费
				}
				if ("11".equals(itemCodeStr)) {
					itemValues[9] = fzItemDto.getItemValue();
				}
			}

			// This is the same signed formula as the per-row pay bill balance, applied to the
			// totals.
			fzAccDto.setBalance1((itemValues[0] - itemValues[1] - itemValues[2]
					+ itemValues[3] - itemValues[4] - itemValues[5]
					- itemValues[6] + itemValues[8] - itemValues[9]) * -1); // 负债为负
			fzAccDto.setBalance(fzAccDto.getBalance1() * exchRate); // 美元,负债为负
			// The plan main balance is copied from the bill's converted balance, so the two always
			// match after an update.
			fzPlanMainDto.setBalance(fzAccDto.getBalance());

			// The reloaded and recomputed parts are bundled into one DTO, which the update command
			// receives together with the bill number.
			accExcessOfLossDto.setFzAccDto(fzAccDto);
			accExcessOfLossDto.setFzItemList(fzItemList);
			accExcessOfLossDto.setFzPlanMainDto(fzPlanMainDto);
			accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
			accExcessOfLossDto.setFzPayAccList(fzPayAccList);
			accExcessOfLossDto.setFzPayItemList(fzPayItemList);
			

			// IspayTimes "1" selects executeCommandAll. The string it returns is shown after the
			// success text. Any other value, or no value, takes the single-bill branch.
			if (IspayTimes!=null && "1".equals(IspayTimes)) {
			    if (AccNo==null||AccNo.length()==0){
					AccNo = ","+straccNo;
				}

				
				AExcessOfLossUpdateCommand command = new AExcessOfLossUpdateCommand(
						accExcessOfLossDto, straccNo );
				strAccNo = (String) command.executeCommandAll();
				request.setAttribute("content", "数据重新生成成功!" + strAccNo);

			} else {
				// When straccNo is empty, the "accNo" parameter is used as the number passed to
				// the command and shown in the message.
				if (straccNo==null||straccNo.length()==0){
					straccNo = AccNo;
				}
				
				AExcessOfLossUpdateCommand command = new AExcessOfLossUpdateCommand(
						accExcessOfLossDto, straccNo );
				command.executeCommand();

				request.setAttribute("content", "数据更新成功!" + straccNo);
			}

			String fzaccType = request.getParameter("fzaccType"); // 分保账单类型
			if (fzaccType != null && "R".equals(fzaccType)) {
				request
						.setAttribute("url",
								"/reins/in/common/loss/AExcessOfLossQuery.jsp?type=update&fzaccType=R");
			} else {
				request
						.setAttribute("url",
								"/reins/in/common/loss/AExcessOfLossQuery.jsp?type=update");
			}
			// The commit comes last, after the command and the request attributes. Any exception
			// thrown earlier, including one from the command, reaches the rollback instead.
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// The connection is closed on both the success path and the failure path, after the
			// commit or rollback.
			dbManager.close();
		}
	}

	/**
	 * 根据api页面得到的相关信息，创建支付账单分项的集合
	 * 
	 * @param request
	 * @return 按险种分开的支付分项DTO的集合
	 * @throws Exception
	 */

	public Collection getFzPayItemDtoList(HttpServletRequest request)
			throws Exception {
		// Builds the twelve blank pay items that update fills for each form row. itemName,
		// itemFlag, flags and itemCode are parallel arrays indexed by position, so an entry added
		// to one must be added at the same position in all four.
		Collection myFzPayItemDtoList = new ArrayList();
		String itemName[] = { "分入保费", "手续费", "税", "增值税", "管理费", "经纪费",
				"经纪费增值税", "经纪费增值税代扣代缴", "经纪费增值税附加", "经纪费增值税附加",
				"经纪费增值税附加", "赔款" };
		String currency1 = request.getParameter("currency1");
		String currency = request.getParameter("currency");
		String itemFlag[] = { "C", "D", "D", "C", "D", "D", "D", "C", "C", "C",
				"C", "D" };
		// The flags tell apart entries that share a code. Position 3 (flag "0") and positions 6
		// and 7 ("041", "042") share code 08, and positions 8–10 ("041", "042", "043") share code
		// 09. update relies on these exact flags to choose its column.
		String flags[] = { "", "", "", "0", "", "", "041", "042", "041", "042",
				"043", "" };
		String itemCode01 = request.getParameter("itemCode01");
		String itemCode02 = request.getParameter("itemCode02");
		String itemCode03 = request.getParameter("itemCode03");
		String itemCode08 = request.getParameter("itemCode08");
		String itemCode11 = request.getParameter("itemCode11");
		String itemCode14 = request.getParameter("itemCode14");
		// 负债
		String itemCode04 = request.getParameter("itemCode04");

		// Six codes come from the form parameters, and the code 08 and 09 entries and their flags
		// are fixed. update's branches only match if the posted itemCode08 is "08" for position 3.
		String itemCode[] = { itemCode01, itemCode02, itemCode03, itemCode08,
				itemCode14, itemCode04, "08", "08", "09", "09", "09", itemCode11 };

		FzPayItemDto myFzPayItemDto = null;

		for (int i = 0; i < itemCode.length; i++) {
			myFzPayItemDto = new FzPayItemDto();
			// The pay bill number is left blank here, because update assigns each row's number
			// after building the list.
			myFzPayItemDto.setPayAccNo(""); // 设置账单号为空
			// Item numbers run from 1 to 12 in array order.
			myFzPayItemDto.setItemNo(i + 1);
			myFzPayItemDto.setItemCode(itemCode[i]);
			myFzPayItemDto.setItemName(itemName[i]);
			myFzPayItemDto.setCurrency1(currency1);
			myFzPayItemDto.setCurrency(currency);
			myFzPayItemDto.setItemFlag(itemFlag[i]);
			myFzPayItemDto.setFlag(flags[i]);
			myFzPayItemDtoList.add(myFzPayItemDto); // 往这个集合中添加进DTO
		}
		return myFzPayItemDtoList;
	}

	/**
	 * 根据api页面得到的相关信息，创建支付账单DTO
	 * 
	 * @param request
	 * @return fzPayAccDto 支付账单的实体类
	 * @throws Exception
	 */

	public FzPayAccDto getFzPayAccDto(HttpServletRequest request)
			throws Exception {
		// Builds the header shared by every pay bill of one update. update then sets the bill
		// number, pay bill number, section, risk, class, memo and business type for each row.
		FzPayAccDto myFzPayAccDto = null;
		myFzPayAccDto = new FzPayAccDto();
		myFzPayAccDto.setPayAccNo(""); // 支付分账单号
		myFzPayAccDto.setAccNo(""); // 主账单号
		myFzPayAccDto.setOptType(request.getParameter("optType")); // 账单操作类型
		myFzPayAccDto.setAccType("12"); // 账单类型 12表示赔款账单
		myFzPayAccDto.setAccKind("R"); // 账单种类 R: 由原保变来 C:手工生成的账
		myFzPayAccDto.setTreatyNo(request.getParameter("treatyNo"));// 合同号
		myFzPayAccDto.setTreatyName(request.getParameter("treatyName"));// 合同名称
		myFzPayAccDto.setAccPeriod(request.getParameter("accPeriod"));// 账单期号
		myFzPayAccDto.setReinsType(request.getParameter("reinsType"));// 业务类型
		myFzPayAccDto.setReinsCode(request.getParameter("reinsCode"));// 再保监码
		myFzPayAccDto.setReinsName(request.getParameter("reinsName"));// 再保公司名称
		myFzPayAccDto.setUwYear(request.getParameter("uwYear"));// 签单年度
		myFzPayAccDto.setCurrency1(request.getParameter("currency1"));// 币种（原币）
		// A missing or non-numeric "exchrate" throws here for every row. Inside update that
		// happens within the transaction and causes a rollback.
		myFzPayAccDto.setExchRate1(Double.parseDouble(request
				.getParameter("exchrate")));
		myFzPayAccDto.setCurrency(request.getParameter("currency"));// 币种（折美金）
		// The session must hold "comCode". If it is absent, toString throws NullPointerException.
		myFzPayAccDto.setMakeComCode(request.getSession().getAttribute(
				"comCode").toString()); // 账单编帐的机构代码
		myFzPayAccDto.setAccDate(new DateTime(request.getParameter("accDate"),
				13)); // 账单日期
		myFzPayAccDto.setCreateDate(new DateTime(request
				.getParameter("createDate"))); // 创建日期
		myFzPayAccDto.setBelongType("99"); // 账单归属的类型 默认为99
		myFzPayAccDto.setBusinessFlag("9");
		return myFzPayAccDto;
	}

	/**
	 * 处理进入分保账单修改/结帐画面功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */
	public synchronized void prepareUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The base conditions come from the view helper. Extra SQL filters are appended for type
		// "R" before the paged query runs.
		String Conditions = aExcessOfLossViewHelper.getConditions(request); // 查询条件
		String userID = aExcessOfLossViewHelper.getUserID(request); // 取得保存在session中的用户信息userID
		Collection fzAccList = null; // 查询结果集

		String fzaccType = request.getParameter("fzaccType"); // 分保账单类型
		String type = request.getParameter("type");
		String SendFlag = request.getParameter("SendFlag"); // 已向国际发送做标记划分
		// For type "R", SendFlag "" keeps bills whose flag starts with '1' or is all zeros. "0"
		// keeps only all-zero flags, and "1" keeps only flags starting with '1'. A null SendFlag
		// matches none of the cases, so no bill-type or flag filter is added.
		if (fzaccType != null && "R".equals(fzaccType)) {
			if ("".equals(SendFlag)) {
				Conditions += " and acctype='12'"+
				" and (substr(fzacc.flag,1,1)='1' or flag='0000000000')";
			}
			if ("0".equals(SendFlag)) {
				Conditions += " and acctype='12'"+ " and flag='0000000000'";
			}
			if ("1".equals(SendFlag)) {
				Conditions += " and acctype='12'"
						+ " and substr(fzacc.flag,1,1)='1'";
			}
		}

		// The page defaults to 1 when no pageNo is posted. A non-numeric value throws
		// NumberFormatException.
		int pageNo = 0;
		if ((request.getParameter("pageNo")) != null) {
			pageNo = Integer.parseInt(request.getParameter("pageNo")); // 取得页数
		} else {
			pageNo = 1;
		}
		// 获取每页显示的记录数
		int rowsPerPage = Integer
				.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

		// 建立新UIFzAccAction
		UIFzAccAction uiFzAccAction = new UIFzAccAction();
		// The paged search is delegated to UIFzAccAction with the combined conditions, user ID,
		// page number, page size and bill type.
		PageRecord pageRecord = uiFzAccAction.findByConditions1(Conditions,
				userID, pageNo, rowsPerPage, fzaccType); // 取UIFzAccAction的findByConditions1得到查询结果

		// This DTO only carries the paging figures (page number, page size and total count) to the
		// view helper along with the result rows.
		AbstractDto abstractDto = new AbstractDto();// 需要到前台显示的东西，页数，总页数，查询结果
		fzAccList = pageRecord.getResult(); // 查询结果集
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(pageRecord.getCount());

		aExcessOfLossViewHelper.fzAccDtoListToRequest(request, fzAccList,
				abstractDto);

		request.setAttribute("fzaccType", fzaccType); // 设置分保账单类型
		request.setAttribute("SendFlag", SendFlag); // 设置已向国际发送做标记划分
		// The final conditions string is stored back on the request along with the type and send
		// flag, so the list page can use the same filter again.
		request.setAttribute("conditions", Conditions);
	}

	/**
	 * 处理分保账单修改前相关信息查询功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */

	public synchronized void beforeUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Loads one bill for the edit or settle screen. A split-bill flag chooses the command's
		// "all" variant, and the view helper then copies the result onto the request.
		AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
		// 账单号赋值
		String accNo = request.getParameter("AccNo");
		String sepeFlag = request.getParameter("sepeFlag");

		// 建立找到的AExcessOfLossFindByPrimaryKeyCommand命令

		AExcessOfLossFindByPrimaryKeyCommand command = new AExcessOfLossFindByPrimaryKeyCommand(
				accNo);
		// 用于判断是否为分拆账单
		if (sepeFlag != null && sepeFlag.length() > 1
				&& "1".equals(sepeFlag.substring(0, 1))) {
			// The "all" load is used only when sepeFlag has at least two characters and starts
			// with "1". A flag of just "1" takes the single-bill branch.
			accExcessOfLossDto = (AccExcessOfLossDto) command
					.executeCommandAll();
		} else {
			accExcessOfLossDto = (AccExcessOfLossDto) command.executeCommand();
			// The payable balance shown is never positive. For example, 85.0 becomes −85.0, while
			// −85.0 and 0.0 are unchanged.
			double paybalance = accExcessOfLossDto.getFzAccDto().getBalance1();
			if (paybalance > 0)
				paybalance = -paybalance;
			request.setAttribute("paybalance", paybalance);
		}
		aExcessOfLossViewHelper.aExcessOfLossDtoToRequest(request,
				accExcessOfLossDto);
	}

	/**
	 * 处理账单确认发送保单功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */
	public synchronized void settleAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Confirms one bill by number. The command's Boolean result chooses between the
		// "confirmed" message and the "already confirmed" message.
		String AccNo = request.getParameter("AccNo"); // 取得账单号
		// 准备建筑AExcessOfLossSettleCommand命令，
		AExcessOfLossSettleCommand command = new AExcessOfLossSettleCommand(
				AccNo);

		try {
			Boolean isEmpty = (Boolean) command.executeCommand();

			// Unboxing the command's result means a null return would throw NullPointerException
			// here. true means the bill was confirmed now, and false means it had already been
			// confirmed.
			if (isEmpty) {
				request.setAttribute("content", "账单确认成功!");
			} else {
				request.setAttribute("content", "账单已确认过了!\n 请不要重复确认！");
			}
			String fzaccType = request.getParameter("fzaccType"); // 分保账单类型
			if (fzaccType != null && "R".equals(fzaccType)) {
				request
						.setAttribute("url",
								"/reins/in/common/loss/AExcessOfLossQuery.jsp?type=settle&fzaccType=R"); // 同样返回到查询界面
			} else {
				request
						.setAttribute("url",
								"/reins/in/common/loss/AExcessOfLossQuery.jsp?type=settle");
			}
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 处理账单删除功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */
	public synchronized void deleteAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// Deletes one bill through the command. On success, it returns to the same query page that
		// update uses, keeping the "R" type when present.
		String AccNo = request.getParameter("AccNo");

		// 准备建筑AExcessOfLossDeleteCommand命令
		AExcessOfLossDeleteCommand command = new AExcessOfLossDeleteCommand(
				AccNo);

		try {
			command.executeCommand();

			request.setAttribute("content", "账单删除成功!"); // 转带账单号并返回查询结果画面
			String fzaccType = request.getParameter("fzaccType"); // 分保账单类型
			if (fzaccType != null && "R".equals(fzaccType)) {
				request
						.setAttribute("url",
								"/reins/in/common/loss/AExcessOfLossQuery.jsp?type=update&fzaccType=R"); // 同样返回到查询界面
			} else {
				request
						.setAttribute("url",
								"/reins/in/common/loss/AExcessOfLossQuery.jsp?type=update");
			}

		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 处理账单打印功能
	 * 
	 * @param request:客户端请求消息
	 * @param response:客户端响应消息
	 * @throws Exception异常消息
	 */

	public synchronized void printAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// The connection is opened and the transaction started before the try block. Of the reads
		// below, only the item lookup uses this dbManager, while the facades are called without
		// it.
		DBManager dbManager = new DBManager(); // 数据库连接
		dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		dbManager.beginTransaction();

		BLFzAccFacade fzAccFacade = new BLFzAccFacade(); // 定义账单表BL
		BLPrpDReinsFacade blPrpDReinsFacade = new BLPrpDReinsFacade(); // 定义再保人表BL
		BLFhXTreatyFacade fhXTreatyFacade = new BLFhXTreatyFacade(); // 定义合同分保表BL

		BLFzPayAccFacade blFzPayAccFacade = new BLFzPayAccFacade();
		BLFzItemAction blFzItemAction = new BLFzItemAction(); // 定义BLFzItemAction
		BLFzPayItemFacade blFzPayItemFacade = new BLFzPayItemFacade();

		FhXTreatyDto fhXTreatyDto = new FhXTreatyDto(); // 定义合同分保的DTO
		FzAccDto fzAccDto = new FzAccDto(); // 定义账单表的DTO
		PrpDReinsDto prpDReinsDto = new PrpDReinsDto(); // 定义再保人的DTO
		Collection FzItemDtoList = null; // 定义账单分账表变量，准备用于BL的相互联系
		Collection FzPayAccList = null; // 定义账单支付账表变量，准备用于BL的相互联系
		Collection FzPayItemDtoList = null; // 定义账单支付分账表变量，准备用于BL的相互联系

		String AccNo = request.getParameter("AccNo"); // 取得账单号
		String conditions1 = null;
		String conditions2 = null;

		try {
			// 转义单引号，防止拼接到查询条件中的账单号改变语句
			String safeAccNo = AccNo == null ? null : AccNo.replace("'", "''");
			// The pattern is wrapped in % on both sides, so any bill number that contains the
			// given number also matches, limited to type '12'.
			conditions1 = " accNo like '" + "%" + safeAccNo + "%"
					+ "' and acctype='12'"; // 构建查询账单分账的条件
			// Pay items are matched by the pay bill number containing the bill number. update
			// builds every pay bill number with the bill number as its prefix.
			conditions2 = " payaccNo like '" + "%" + safeAccNo + "%" + "'"; // 构建查询账单分账的条件
			// The bill header lookup and the item lookup receive the raw AccNo. Only the LIKE
			// conditions use the quote-doubled copy.
			fzAccDto = fzAccFacade.findByAccNo(AccNo); // 通过账单号得到账单分账
			String reinsCode = fzAccDto.getReinsCode(); // 得到再保人代码
			prpDReinsDto = blPrpDReinsFacade.findByPrimaryKey(reinsCode); // 通过再保人代码得到PrpDReinsDto
			String longName = prpDReinsDto.getLongName(); // 通过prpDReinsDto得到再保人名称
			// This is the only lookup in printAcc that runs through the transaction opened above.
			FzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, AccNo); // 通过账单编号由分账BL得到分账集合
			FzPayAccList = blFzPayAccFacade.findByConditions(conditions1); // 通过账单编号由支付账单BL得到分账集合
			FzPayItemDtoList = blFzPayItemFacade.findByConditions(conditions2); // 通过账单编号由支付分账BL得到分账集合

			String treatyNo = fzAccDto.getTreatyNo(); // 得到合同号
			fhXTreatyDto = fhXTreatyFacade.findByPrimaryKey(treatyNo); // 通过合同号得到合同分保DTO

			request.setAttribute("fzAccDto", fzAccDto);// 向前台保存其账单分账DTO 画面使用getOption转换
			request.setAttribute("longName", longName); // 向前台保存分入公司
			request.setAttribute("FzPayAccList", FzPayAccList); // 向前台保存分入的分险种账单概要
			request.setAttribute("FzItemDtoList", FzItemDtoList); // 向前台保存分入的分项
			request.setAttribute("fhXTreatyDto", fhXTreatyDto); // 向前台保存合同分保DTO
			request.setAttribute("FzPayItemDtoList", FzPayItemDtoList); // 向前台保存分出的分项
			// The commit comes after all lookups and request attributes have been set. A failure
			// in any lookup rolls back instead and is rethrown.
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}

	}

	/**
	 * Returns strSource with every occurrence of a one-character strIgnore removed. For example,
	 * "1,234,567.89" with "," gives "1234567.89", ready for Double.parseDouble. A null strSource
	 * throws NullPointerException at indexOf.
	 */
	public String ignoreStr(String strSource, String strIgnore) {
		int intStringLength = 0;
		int yy = 0;
		// Each pass finds the first match and rebuilds the string without it. The loop stops when
		// indexOf returns −1, so a string with no match is returned unchanged after one search.
		while (yy != -1) {
			yy = strSource.indexOf(strIgnore);
			if (yy != -1) {
				intStringLength = strSource.length();
				// Only the one character at the match position is dropped (yy to yy+1), which is
				// why the method is used with single-character strings such as ",".
				strSource = strSource.substring(0, yy)
						+ strSource.substring(yy + 1, intStringLength);
			}
		}

		return strSource;
	}

}
