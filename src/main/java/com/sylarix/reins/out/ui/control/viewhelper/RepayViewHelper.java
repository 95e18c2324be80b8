/*
 * Prepares reinsurance recovery (摊回) data for JSP pages by turning stored codes into Chinese
 * display labels, totals and summary rows, then placing the results on the servlet request under
 * fixed attribute names. floRepayDtoListToRequest handles a list of recovery records.
 * repayDtoToRequest handles one recovery's detail: claim items, shares and per-treaty trial
 * records from BLPrpLreinsTrialFacade. Both methods change the passed DTOs in place, so the page
 * reads the same objects the caller supplied. The getXxxDesc lookups are shared code-to-label
 * helpers.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.bl.facade.BLPrpLreinsTrialFacade;
import com.sylarix.reins.out.dto.custom.RepayDto;
import com.sylarix.reins.out.dto.domain.FloReitemDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FloShareDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 摘要: 摊回信息输出到页面的辅助类
 */

public class RepayViewHelper {

	

	/**
	 * Mutates each FloRepayDto in the collection and stores the collection and form unchanged as
	 * request attributes; a null collection is still stored, as null.
	 */
	public  void floRepayDtoListToRequest(
		HttpServletRequest httpRequest, Collection floRepayDtoList, AbstractDto claimListForm)
		throws Exception {
				
		FloRepayDto floRepayDto = null;
		double sumFee = 0;
		double sumPay = 0;
		double sumTotal = 0;
		String underWriteFlag = "";
		String reinsureFlag = "";
		String claimNo = "";
		String claimInfoCode = "";
		String claimInfoName = "";

		Iterator it = null;

		/**
		 * 初始化格式化数字类		 
		 */
		DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");

		/**
		 * 处理领域对象列表
		 */
		if (floRepayDtoList != null) {
			it = floRepayDtoList.iterator();
			while (it.hasNext()) {
				floRepayDto = (FloRepayDto) it.next();

				/**
				 * 获取摊回费用、摊回赔款总金额
				 */
				sumFee = floRepayDto.getSumFee();
				sumPay = floRepayDto.getSumPay();
				// For example, sumFee 100.5 and sumPay 20.25 give 120.75, stored below as the
				// string "120.75".
				sumTotal = sumFee + sumPay;

				claimNo = floRepayDto.getClaimNo();
				// Reset on every record so a claim number of another length does not inherit the
				// previous record's status.
				claimInfoCode = "";
				claimInfoName = "";

				// The status is read from fixed positions: for a 25-character claim number, index
				// 21 is the marker and index 24 the last character; '#' with a final '1' gives
				// code 1, '#' with any other final gives 2, '_' gives 3, anything else 4.
				if (claimNo.length() == 25) {
					if (claimNo.substring(21, 22).equals("#") && claimNo.substring(24, 25).equals("1")) {
						claimInfoCode = "1";
						claimInfoName = "已立案";
					} else if (claimNo.substring(21, 22).equals("#") && !claimNo.substring(24, 25).equals("1")) {
						claimInfoCode = "2";
						claimInfoName = "已估损";
					} else if (claimNo.substring(21, 22).equals("_")) {
						claimInfoCode = "3";
						claimInfoName = "已赔款";
					} else {
						claimInfoCode = "4";
						claimInfoName = "不识别标识";
					}
				}

				// Same rule for 23-character numbers, shifted to index 19 and 22; any other length
				// leaves code and name empty.
				if (claimNo.length() == 23) {
					if (claimNo.substring(19, 20).equals("#") && claimNo.substring(22, 23).equals("1")) {
						claimInfoCode = "1";
						claimInfoName = "已立案";

					} else if (claimNo.substring(19, 20).equals("#") && !claimNo.substring(22, 23).equals("1")) {
						claimInfoCode = "2";
						claimInfoName = "已估损";
					} else if (claimNo.substring(19, 20).equals("_")) {
						claimInfoCode = "3";
						claimInfoName = "已赔款";
					} else {
						claimInfoCode = "4";
						claimInfoName = "不识别标识";
					}
				}

				floRepayDto.setClaimInfoCode(claimInfoCode);
				floRepayDto.setClaimInfoName(claimInfoName);

				//设置摊回总金额
				floRepayDto.setSumTotal(idecimalFormatTow.format(sumTotal));

				underWriteFlag = floRepayDto.getUnderWriteFlag();
				reinsureFlag = floRepayDto.getReinsureFlag();

				// Reads back the two-decimal string just set, so totalFlag is "1" only for a
				// positive rounded total; zero or negative totals give "0".
				String totalFlag = floRepayDto.getSumTotal();
				if (Double.parseDouble(totalFlag) > 0) {
					floRepayDto.setTotalFlag("1");
				} else {
					floRepayDto.setTotalFlag("0");
				}

				//复核标识转为中文编码，便于前台显示。
				if (underWriteFlag.equals("1")) {
					floRepayDto.setApprove("已复核");
				} else if (underWriteFlag.equals("0")) {
					floRepayDto.setApprove("未复核");
				} else if (underWriteFlag.equals("9")) {
					floRepayDto.setApprove("待复核");
				}

				//分摊标识转为中文编码，便于前台显示。
				if (reinsureFlag.equals("0")) {
					floRepayDto.setArrange("未分摊");
				} else if (reinsureFlag.equals("1")) {
					floRepayDto.setArrange("已分摊完毕");
				} else if (reinsureFlag.equals("2")) {
					floRepayDto.setArrange("未分摊完毕");
				}

				//合同/临分标识转为中文编码，便于前台显示。
				if(floRepayDto.getReinsType().equals("0")){
					floRepayDto.setReinsTypeName("合同");
				}else if(floRepayDto.getReinsType().equals("1")){
					floRepayDto.setReinsTypeName("临分");
				}else if (floRepayDto.getReinsType().equals("2")){
					floRepayDto.setReinsTypeName("混合");
				}
				
				// For class code "11" the displayed insured name is replaced by the item name.
				if(floRepayDto.getClassCode().equals("11")){
					floRepayDto.setInsuredName(floRepayDto.getItemName());
				}
			}
		}

		/**
		 * 输出摊回理赔查询对象列表到页面
		 */
		httpRequest.setAttribute("floRepayList", floRepayDtoList);
		// These attribute names are what the list page reads.
		httpRequest.setAttribute("abstractForm", claimListForm);
	}

	/**
	 * 将摊回赔款摊回信息中的领域对象信息输出到显示画面
	 * 
	 * @param request
	 * @param repayDto
	 * @throws Exception
	 */
	public void repayDtoToRequest(HttpServletRequest request, RepayDto repayDto)
		throws Exception {
		/** 响应录入项 * */
		FloRepayDto floRepayDto = repayDto.getFloRepayDto();

		// floShareDto and floShareDto1 are reused as loop cursors and later replaced by the two
		// summary rows sent to the page.
		FloReitemDto floReItemDto = null;

		/** 临时中间变量 * */
		FloShareDto floShareDto = new FloShareDto();

		FloShareDto floShareDto1 = new FloShareDto();

		/** 录入表格项 * */
		/*
		 * 摊回费用（元）
		 */
		double sumFee = floRepayDto.getSumFee();

		/*
		 * 摊回赔款（元）
		 */
		double sumPay = floRepayDto.getSumPay();

		/*
		 * 摊回总金额和摊回总额一致（元）
		 */
		double sumTotal = sumFee + sumPay;

		/*
		 * 分出保费比例
		 */
		double sumShareRateOut = 0.0;

		/*
		 * 分出保费
		 */
		double sumPayValueOut = 0.0;

		/*
		 * 再保摊回比例
		 */
		double sumShareRatePay = 0.0;

		/*
		 * 再保摊回金额
		 */
		double sumPayValuePay = 0.0;

		DecimalFormat idecimalFormat = new DecimalFormat("0.00");

		Iterator iterator = null;

		/*
		 * 赔款项目领域对象集合
		 */
		Collection floReItemDtoList = null;

		/*
		 * 再保分摊集合
		 */
		Collection floSharePayList = null;

		/*
		 * 分出保费集合
		 */
		Collection floShareOutList = null;

		/*
		 * 分出保费总额
		 */
		Collection floShareDtoOutList = null;

		/*
		 * 再保摊回总额
		 */
		Collection floShareDtoPayList = null;

		// formatNum is expected to give the two-decimal total.
		UIFormatAction uiFormatAction = new UIFormatAction();

		//设置摊回总额，保留两位小数
		floRepayDto.setSumTotal(uiFormatAction.formatNum(sumTotal));

		double sumAcceptanceAmountSumPaid=0;
		String certiNo = floRepayDto.getClaimNo();
		int dangerNo = floRepayDto.getDangerNo();
		String rationType = "";
		ArrayList prpLreinsTrialList = new ArrayList();
		
    	// Item rows get their pay-type and item-code labels in place.
    	floReItemDtoList = repayDto.getFloReItemDtoList();

		/*
		 * 赔款明细列表处理：为赔款类型转成中文名称
		 */
		if (floReItemDtoList != null && floReItemDtoList.size() > 0) {
			iterator = floReItemDtoList.iterator();
			while (iterator.hasNext()) {
				floReItemDto = (FloReitemDto) iterator.next();
				floReItemDto.setPayTypeDesc(this.getPayTypeDesc(floReItemDto
						.getPayType()));
				
				floReItemDto.setItemCodeDesc(this.getItemCodeDesc(floReItemDto
						.getItemCode()));
			}
		}		

		/*
		 * 再保分摊列表处理：为再保类型转成中文名称
		 */

		floSharePayList = repayDto.getFloSharePayList();

		if (floSharePayList != null && floSharePayList.size() > 0) {
			iterator = floSharePayList.iterator();
			while (iterator.hasNext()) {
				floShareDto = (FloShareDto) iterator.next();
				floShareDto.setItemCodeDesc(this.getItemCodeDesc(floShareDto
						.getItemCode()));
				floShareDto.setReinsModeDesc(this.getReinsModeDesc(floShareDto
						.getReinsMode()));
				floShareDto.setReinsTypeDesc(this.getReinsTypeDesc(floShareDto
						.getReinsType()));
				// Runs one trial query per share row, matching claim number, danger number, treaty
				// number and certitype '3'; only the first returned record supplies the accepted
				// paid amount, and rows with no match keep their existing value.
				prpLreinsTrialList = (ArrayList)new BLPrpLreinsTrialFacade().findByConditions(" certiNo='"+escapeSql(certiNo)+"' and dangerNo="+dangerNo+" and treatyNo='"+escapeSql(floShareDto.getTreatyNo())+"'and certitype = '3' ");
				if(prpLreinsTrialList != null && prpLreinsTrialList.size()>0){

					PrpLreinsTrialDto Ltrial = (PrpLreinsTrialDto)prpLreinsTrialList.get(0);
					if(Ltrial != null){
						floShareDto.setAcceptAmountSumPaid(Ltrial.getAcceptanceSumPaid());
					}
				}
			}
		}
	
		/*
		 * 立案保费摊回集合,为保费摊回生成提供摊回基础
		 */
		floShareOutList = repayDto.getFloShareOutList();

		/*
		 * 分出保费列表处理：代码转成中文名称
		 */
		if (floShareOutList != null && floShareOutList.size() > 0) {
			iterator = floShareOutList.iterator();
			while (iterator.hasNext()) {
				floShareDto = (FloShareDto) iterator.next();
				floShareDto.setItemCodeDesc(this.getItemCodeDesc(floShareDto
						.getItemCode()));
				
				floShareDto.setReinsModeDesc(this.getReinsModeDesc(floShareDto
						.getReinsMode()));
				floShareDto.setReinsTypeDesc(this.getReinsTypeDesc(floShareDto
						.getReinsType()));
			}
		}

		/*
		 * 再保分保费分出汇总处理
		 */

		floShareDtoOutList = repayDto.getFloShareDtoList();

		if (floShareDtoOutList != null && floShareDtoOutList.size() > 0) {
			iterator = floShareDtoOutList.iterator();
			while (iterator.hasNext()) {
				floShareDto = (FloShareDto) iterator.next();

				if (floShareDto.getPayType() == "2"
						|| floShareDto.getPayType().equals(new String("2"))) {
					sumShareRateOut += floShareDto.getShareRate();

					sumPayValueOut += floShareDto.getPayValue();
				}
			}

			// When the list is non-empty, floShareDto is replaced by a fresh summary row;
			// otherwise it still refers to whatever it last held, which is what floShareDtoSum
			// receives.
			floShareDto = new FloShareDto();
			// Format-then-parse rounds to two decimals: a summed rate of 0.8999999999999999
			// becomes 0.90.
			floShareDto.setShareRate(Double.parseDouble(idecimalFormat
					.format(sumShareRateOut)));
			floShareDto.setPayValue(Double.parseDouble(idecimalFormat
					.format(sumPayValueOut)));
		}

		/*
		 * 再保摊回明细汇总
		 */

		//得到领域对象集合
		floShareDtoPayList = repayDto.getFloShareDtoList();

		if (floShareDtoPayList != null && floShareDtoPayList.size() > 0) {
			iterator = floShareDtoPayList.iterator();

			while (iterator.hasNext()) {
				floShareDto1 = (FloShareDto) iterator.next();

				if (floShareDto1.getPayType() == "0"
						|| floShareDto1.getPayType().equals(new String("0"))) {
					sumShareRatePay += floShareDto1.getShareRate();

					sumPayValuePay += floShareDto1.getPayValue();
				}
							
				// Unlike the payType filter above, this trial lookup runs for every row, so
				// accepted amounts from all treaties are added to the total.
				prpLreinsTrialList = (ArrayList)new BLPrpLreinsTrialFacade().findByConditions(" certiNo='"+escapeSql(certiNo)+"' and dangerNo="+dangerNo+" and treatyNo='"+escapeSql(floShareDto1.getTreatyNo())+"'and certitype = '3' ");
				if(prpLreinsTrialList != null && prpLreinsTrialList.size()>0){
						PrpLreinsTrialDto Ltrial = (PrpLreinsTrialDto)prpLreinsTrialList.get(0);
						if(Ltrial != null){
							sumAcceptanceAmountSumPaid += Ltrial.getAcceptanceSumPaid();
							//根据试算记录的标识设置摊回汇总的审核类型
							if(Ltrial.getFlag().equals("11"))
								rationType="11";
							if(Ltrial.getFlag().equals("10"))
								rationType="10";
						}
				}
			}
		    
			// Built only when the list is non-empty; otherwise floShareDtoPaySum is the initial
			// empty FloShareDto.
			floShareDto1 = new FloShareDto();
			floShareDto1.setShareRate(Double.parseDouble(idecimalFormat
					.format(sumShareRatePay)));
			floShareDto1.setPayValue(Double.parseDouble(idecimalFormat
					.format(sumPayValuePay)));
			floShareDto1.setAcceptAmountSumPaid(Double.parseDouble(idecimalFormat
					.format(sumAcceptanceAmountSumPaid)));
			floShareDto1.setFlag(rationType);
		}

		// The detail page reads these six attribute names.
		request.setAttribute("floRepayForm", floRepayDto);
		request.setAttribute("floReItemList", floReItemDtoList);
		request.setAttribute("floSharePayList", floSharePayList);
		request.setAttribute("floShareOutList", floShareOutList);
		request.setAttribute("floShareDtoSum", floShareDto);
		request.setAttribute("floShareDtoPaySum", floShareDto1);
	}

	/**
	 * 转义查询条件中字符串字面量的单引号
	 */
	private String escapeSql(String value) {
		// Doubles single quotes so a value such as O'Neil becomes O''Neil inside the quoted
		// condition strings built above.
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * 方法摘要：将再保类型由代码转成中文说明。
     * @param reinsType
     * @return
     */
    public  String getReinsTypeDesc(String reinsType){
    	// Any code other than "0" or "1" yields an empty label.
    	if(reinsType.equals("0"))
    		return "接受人";
    	else if(reinsType.equals("1"))
    		return "经纪人";
    	return "";
    }
    /**
     * 方法摘要：险别的代码转成中文说明。
     * @param itemCode
     * @return
     */
    public  String getItemCodeDesc(String itemCode){
    	// Every code other than "00" and "99", including unknown ones, maps to the fee label.
    	if(itemCode.equals("00"))
    		return "物质损失赔款";
    	else if(itemCode.equals("99"))
    		return "未决赔款";
    	return "费用";
    }
    
    /**
     * 方法摘要：再保模式的代码转成中文说明。
     * @param reinsMode
     * @return
     */
    public  String getReinsModeDesc(String reinsMode){
    	    	
    	// A leading '0' takes priority over the exact codes below, so "012" and "0" both give the
    	// statutory label; an empty code throws StringIndexOutOfBoundsException from substring.
    	if(reinsMode.substring(0, 1).equals("0"))
    		return "法定";
    	else if(reinsMode.equals("181")){
    		return "自留";
        }else if(reinsMode.equals("182")){
            return "附加自留";
        }else if(reinsMode.equals("221")){
            return "溢额合约";
        }else if(reinsMode.equals("231")){
           return "成数合约";
        }else if(reinsMode.equals("241")){
            return "预约合约";
        }else if(reinsMode.equals("251")){
            return "成数溢额混合合约";
        }else if(reinsMode.equals("261")){
            return "协议合约";
        }else if(reinsMode.equals("392")){
            return "特约临分";
        }else if(reinsMode.equals("391")){
            return "普通临分";
       }
    	// Unlisted modes yield an empty label.
    	return "";
    }
    /**
     * Maps pay type codes "0", "1" and "2" to labels, with "" for anything else; note its "1" and
     * "2" labels are the reverse of getItemCodeDesc's order.
     */
    public  String getPayTypeDesc(String payType){
    	if(payType.equals("0"))
    		return "物质损失赔款";
    	else if(payType.equals("1"))
    		return "费用";
    	else if(payType.equals("2"))
        	return "未决赔款";
    	return "";
    }
}
