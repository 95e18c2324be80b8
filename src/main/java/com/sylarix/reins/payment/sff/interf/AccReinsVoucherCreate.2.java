package com.sylarix.reins.payment.sff.interf;

import com.sylarix.account.blsvr.BLAccItemDesc;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.dbsvr.DBAccBankAccount;
import com.sylarix.account.schema.AccBankAccountSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.account.dto.domain.PrpJpayRefDetailDto;
import com.sylarix.reins.account.dto.domain.PrpJvoucherNoDto;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeItemFacade;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Vector;

/**
* <p>Title: AccReinsVoucherCreate.java</p>
* <p>Description: 财务凭证生成类</p>
*/
public class AccReinsVoucherCreate{

	/**
	 * Elements are PrpJpayRefDetailDto. Both getVoucherCount and genBankSubVoucher read them.
	 */
	private Vector payRefDetailVec = new Vector();

	//*****************始 取收付方式对应的科目代码（PayWay）

	public AccSubVoucherDto getBankSubVoucher(DbPool dbpool, String iPayWay,
			AccSubVoucherDto accSubVoucherDto) throws Exception {
		String itemCode = "";
		BLAccItemDesc blAccItemDesc = new BLAccItemDesc();
		String strWherePart = " ColCode='PayWay' AND ColValue='" + escapeSqlLiteral(iPayWay)
				+ "'  and ValidStatus='1'";
		blAccItemDesc.query(dbpool, strWherePart);
		if (blAccItemDesc.getSize() == 0) {
			throw new UserException(-98, -1167,
					"AccReinsVoucherCreate.getBankSubVoucher", "没有找到收付方式"
							+ iPayWay + "对应的科目代码");
		}
		// Only the first matching row is used.
		itemCode = blAccItemDesc.getArr(0).getItemCode();

		// Under code "1002", F23 must hold at least five characters or substring(5) throws. F23 is
		// then cleared, so the bank item code is carried only as the direction index.
		if (itemCode.equals("1001")) {
			accSubVoucherDto.setDirectionIdx("00");
		} else if (itemCode.equals("1002")) {
			// 银行账号
			accSubVoucherDto.setDirectionIdx(accSubVoucherDto.getF23()
					.substring(5));
			accSubVoucherDto.setF23("");
		}
		accSubVoucherDto.setItemCode(itemCode);
		// A code longer than five characters is split. Characters 0 to 3 become the item code and
		// everything from index 5 becomes the direction index, so character 4 is dropped. A
		// seven-character code such as "abcd-ef" gives item "abcd" and direction "ef". This
		// overrides any direction set above.
		if (itemCode.length() > 5) {
			accSubVoucherDto.setItemCode(itemCode.substring(0, 4));
			accSubVoucherDto.setDirectionIdx(itemCode.substring(5));
		}
		return accSubVoucherDto;
	}

	//*****************结束 取收付方式对应的科目代码（PayWay）

	public AccSubVoucherSchema getSubVoucher(String iPayRefReason,
			AccSubVoucherSchema iAccSubVoucherSchema) throws Exception {
		// Opens its own pool and closes it in finally, even on failure. The passed schema is
		// filled in place and returned.
		DbPool dbpool = new DbPool();
		dbpool.open(SysConst.getProperty("DDCCDATASOURCE"));
		try {
			getSubVoucher(dbpool, iPayRefReason, iAccSubVoucherSchema);
		} catch (Exception e) {
			throw e;
		} finally {
			dbpool.close();
		}
		return iAccSubVoucherSchema;
	}

	//*****************始 取收付原因凭证编码（ReceiptType）

	public AccSubVoucherSchema getSubVoucher(DbPool dbpool,
			String iPayRefReason, AccSubVoucherSchema iAccSubVoucherSchema)
			throws Exception {
		String itemCode = "";
		BLAccItemDesc blAccItemDesc = new BLAccItemDesc();
		String strWherePart = " ColCode='ReceiptType' AND ColValue='"
				+ escapeSqlLiteral(iPayRefReason) + "' and ValidStatus='1' ";
		blAccItemDesc.query(dbpool, strWherePart);
		if (blAccItemDesc.getSize() == 0) {
			throw new UserException(-98, -1167,
					"BLPrpJpayRefMain.getSubVoucher", "没有找到收付原因"
							+ iPayRefReason + "对应的科目代码");
		}
		// Only the first matching row is used. The split below follows the same rule as in
		// getBankSubVoucher.
		itemCode = blAccItemDesc.getArr(0).getItemCode();
		iAccSubVoucherSchema.setItemCode(itemCode);
		if (itemCode.length() > 5) {
			iAccSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
			iAccSubVoucherSchema.setDirectionIdx(itemCode.substring(5));
		}
		return iAccSubVoucherSchema;
	}
	//*****************结束 取收付原因凭证编码（ReceiptType）

	
	public Vector getVoucherCount(PrpJvoucherNoDto prpJvoucherNoDto) throws Exception {
		Vector voucherNoVec = new Vector();
		PrpJvoucherNoDto voucherNoDto = new PrpJvoucherNoDto();
		// payRefDetailVec must hold at least one detail, otherwise get(0) throws
		// ArrayIndexOutOfBoundsException.
		String strCurrency = ((PrpJpayRefDetailDto) payRefDetailVec.get(0))
				.getCurrency2();

		voucherNoDto = prpJvoucherNoDto.cloneAt();
		voucherNoDto.setCurrency2(strCurrency);
		voucherNoVec.add(voucherNoDto);

		boolean blnFlag = false;
		// 对收付款明细的算币种的凭证数量
		for (int i = 1; i < payRefDetailVec.size(); i++) {
			blnFlag = false;
			strCurrency = ((PrpJpayRefDetailDto) payRefDetailVec.get(i))
					.getCurrency2();
			for (int j = 0; j < voucherNoVec.size(); j++) {
				if (strCurrency.equals(((PrpJvoucherNoDto) voucherNoVec
						.get(j)).getCurrency2())) {
					blnFlag = true;
					break;
				}
			}
			if (!blnFlag) {
				voucherNoDto = new PrpJvoucherNoDto();
				voucherNoDto = prpJvoucherNoDto.cloneAt();
				voucherNoDto.setCurrency2(strCurrency);
				voucherNoVec.add(voucherNoDto);
			}
		}
		// Entries before intCount are the settlement-currency vouchers built from the payment
		// details. Entries added after it are original-currency vouchers of type "0", and the
		// searches below depend on this split. Example: details in USD, USD, CNY give USD and CNY
		// here. A payment from HKD settled in USD then appends an HKD voucher and turns the USD
		// voucher into type "2" with DiffVoucherNo HKD.
		int intCount = voucherNoVec.size();
		for (int i = 0; i < getReinsPaymenVec().size(); i++) {
			blnFlag = false;
			strCurrency = ((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
					.getCurrency1();
			// 原币种与结算币种不同
			if (!((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
					.getCurrency1().equals(
							((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
									.getCurrency2())) {
				// 判断凭证是否存在
				for (int j = intCount; j < voucherNoVec.size(); j++) {
					if (strCurrency.equals(((PrpJvoucherNoDto) voucherNoVec.get(j))
							.getCurrency2())) {
						blnFlag = true;
						break;
					}
				}
				// Only the first payment with a given original currency marks a settlement
				// voucher. A later payment with the same original currency but another settlement
				// currency finds the existing voucher and leaves its own settlement voucher
				// unmarked.
				if (!blnFlag) {
					voucherNoDto = new PrpJvoucherNoDto();
					voucherNoDto = prpJvoucherNoDto.cloneAt();
					voucherNoDto.setVoucherType("0");// 原始币种成立凭证
					voucherNoDto.setCurrency2(strCurrency);
					voucherNoVec.add(voucherNoDto);
					strCurrency = ((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getCurrency2();
					for (int j = 0; j < intCount; j++) {
						if (strCurrency.equals(((PrpJvoucherNoDto) voucherNoVec
								.get(j)).getCurrency2())) {
							((PrpJvoucherNoDto) voucherNoVec.get(j))
									.setVoucherType("2");// 异币种结算凭证
							((PrpJvoucherNoDto) voucherNoVec.get(j))
									.setRemark("异币种结算");
							((PrpJvoucherNoDto) voucherNoVec.get(j))
									.setDiffVoucherNo(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getCurrency1());
						}
					}
				}
			}
		}
		return voucherNoVec;
	}

	/**
	 * 银行账户的科目生成
	 * @param dbpool
	 * @param voucherNoDto
	 * @param iPayRefNoType
	 * @param iBLAccSubVoucher
	 * @throws Exception
	 */
	private void genBankSubVoucher(DbPool dbpool, PrpJvoucherNoDto voucherNoDto,
			String iPayRefNoType, BLAccSubVoucher iBLAccSubVoucher)
			throws Exception {
		String strRemark = getRemarkByPayRefNoType(iPayRefNoType);
		String strPayWay = "";
		AccSubVoucherSchema accSubVoucherSchema = null;
		for (int i = 0; i < payRefDetailVec.size(); i++) {
			PrpJpayRefDetailDto prpJpayRefDetailDto = (PrpJpayRefDetailDto) payRefDetailVec
					.get(i);
			// 按币种取收付款明细
			if (prpJpayRefDetailDto.getCurrency2().equals(
					voucherNoDto.getCurrency2())) {
				// 收付方式以4开头的跳过
				if (!prpJpayRefDetailDto.getPayWay().substring(0, 1).equals("4")) {
					accSubVoucherSchema = new AccSubVoucherSchema();
					accSubVoucherSchema
							.setAccBookType(voucherNoDto.getAccBookType());
					accSubVoucherSchema
							.setAccBookCode(voucherNoDto.getAccBookCode());
					accSubVoucherSchema.setCenterCode(voucherNoDto
							.getCenterCode());
					accSubVoucherSchema
							.setYearMonth(voucherNoDto.getYearMonth());
					accSubVoucherSchema.setCurrency(prpJpayRefDetailDto
							.getCurrency2());
					accSubVoucherSchema.setF25(prpJpayRefDetailDto
							.getBankCode());
					// 转账的，需要付款账号和扎差标志
					if (prpJpayRefDetailDto.getPayWay().substring(0, 1).equals(
							"2")) {
						accSubVoucherSchema.setF29(prpJpayRefDetailDto
								.getAccountNo());
						accSubVoucherSchema.setF09(prpJpayRefDetailDto.getFlag());
						accSubVoucherSchema.setCheckNo(prpJpayRefDetailDto
								.getCheckNo());
						// Transfers default an empty check number to "00".
						if (accSubVoucherSchema.getCheckNo().equals(""))
							accSubVoucherSchema.setCheckNo("00");
					}
					// 转款账号不为空时，付款账号要有对应的科目
					if (!accSubVoucherSchema.getF29().equals("")) {
						String strSql = "Select * From AccBankAccount Where AccountCode ='"
								+ escapeSqlLiteral(accSubVoucherSchema.getF29())
								+ "' AND (CenterCode='"
								+ escapeSqlLiteral(voucherNoDto.getCenterCode())
								+ "' OR CenterCode='99999999') order by bankcode,accountcode";
						DBAccBankAccount dbAccBankAccount = new DBAccBankAccount();
						Vector vecAccBankAccount = dbAccBankAccount
								.findByConditions(dbpool, strSql);
						if (vecAccBankAccount.size() == 0) {
							throw new UserException(-98, -1167,
									"AccVoucherCreate.genBankSubVoucher", "没有该银行信息");
						}
						AccBankAccountSchema accBankAccountSchema = (AccBankAccountSchema) vecAccBankAccount
								.get(0);
						// 付款账号对应的科目
						accSubVoucherSchema.setF23(accBankAccountSchema
								.getItemCode());
					}
					// 收付方式以5开头的，记录银行名称
					if (prpJpayRefDetailDto.getPayWay().substring(0, 1).equals(
							"5")) {
						accSubVoucherSchema.setF22(prpJpayRefDetailDto
								.getBankName());
					}
					accSubVoucherSchema.setF03(prpJpayRefDetailDto
							.getPayRefDate()
							+ "");
					// A non-empty check type replaces the "00" default with the detail's own check
					// number, even if that number is empty.
					if (!prpJpayRefDetailDto.getCheckType().equals("")) {
						accSubVoucherSchema.setCheckNo(prpJpayRefDetailDto
								.getCheckNo());
					}
					double dExchageRate = 1.0;
					dExchageRate = PubTools.getExchangeRate(dbpool,
							accSubVoucherSchema.getCurrency(), "CNY",
							prpJpayRefDetailDto.getPayRefDate() + "");
					accSubVoucherSchema.setExchangeRate(dExchageRate + "");
					accSubVoucherSchema.setRemark(prpJpayRefDetailDto
							.getRemark());
					strPayWay = prpJpayRefDetailDto.getPayWay();
					// 取收付方式对应的科目
					accSubVoucherSchema = getBankSubVoucher(dbpool, strPayWay,
							accSubVoucherSchema);
					// The second character of the pay way decides the side: "2" posts a debit and
					// anything else posts a credit. Pay ways shorter than two characters throw
					// here.
					if (strPayWay.substring(1, 2).equals("2")) {
						// 收费方向为出帐时，收付方向为借
						accSubVoucherSchema.setDebitSource(""
								+ prpJpayRefDetailDto.getPayRefFee());
						double dblDebitDest = Double
								.parseDouble(accSubVoucherSchema
										.getDebitSource())
								* Double.parseDouble(accSubVoucherSchema
										.getExchangeRate());
						// The amount is rounded to 8 places before it is rounded to 2. Example:
						// 1500.5 at rate 6.83 gives 10248.415 before rounding, and only two
						// decimals are stored.
						dblDebitDest = Str.round(Str.round(dblDebitDest, 8), 2);
						accSubVoucherSchema.setDebitDest("" + dblDebitDest);
					} else {
						// 收费方向为收款时，收付方向为贷
						accSubVoucherSchema.setCreditSource(""
								+ prpJpayRefDetailDto.getPayRefFee());
						double dblCreditDest = Double
								.parseDouble(accSubVoucherSchema
										.getCreditSource())
								* Double.parseDouble(accSubVoucherSchema
										.getExchangeRate());
						dblCreditDest = Str
								.round(Str.round(dblCreditDest, 8), 2);
						accSubVoucherSchema.setCreditDest("" + dblCreditDest);
					}
					if ((prpJpayRefDetailDto.getRemark() != null)
							&& (!prpJpayRefDetailDto.getRemark().equals(""))) {
						accSubVoucherSchema.setRemark(prpJpayRefDetailDto
								.getRemark());
					} else
						accSubVoucherSchema.setRemark(strRemark);
					if (strPayWay.equals("420")) {
						accSubVoucherSchema.setRemark(strRemark + "无单预收");
					}
					iBLAccSubVoucher.setArr(accSubVoucherSchema);
				}
			}
		}
	}

	private String genSubVoucher(DbPool dbpool, PrpJvoucherNoDto voucherNoDto,
			String PayRefNoType, BLAccSubVoucher iBLAccSubVoucher)
			throws Exception {
		AccSubVoucherSchema accSubVoucherSchema = null;
		String strRemark = getRemarkByPayRefNoType(PayRefNoType);
		PrpJreinsPaymentDto prpJreinsPaymentTempDto = null;
		String strItemCode = "";
		String strAccNo = "";
		String strPayAccNo = "";
		String strWherePart = "";
		String riskCode = "";
		Vector reinsFeeItemVec = new Vector();
		for (int i = 0; i < getReinsPaymenVec().size(); i++) {
			// Only payments whose original currency matches this voucher are used. They are posted
			// when settled in the same currency or when the voucher is an original-currency
			// voucher of type "0".
			if (((PrpJreinsPaymentDto) getReinsPaymenVec().get(i)).getCurrency1()
					.equals(voucherNoDto.getCurrency2())) {
				// 同币种结算，或原始币种凭证
				if ((((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
						.getCurrency1().equals(
								((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getCurrency2()))
						|| voucherNoDto.getVoucherType().equals("0")) {
					if (strAccNo
							.equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
									.get(i)).getAccNo())
							&& strPayAccNo
									.equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getAccNo())) {
						continue;
					}
					strAccNo = ((PrpJreinsPaymentDto) getReinsPaymenVec().get(i))
							.getAccNo();
					strPayAccNo = ((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getPayAccNo();
					strWherePart = " AccNo='" + escapeSqlLiteral(strAccNo) + "' And PayAccNo = '"
							+ escapeSqlLiteral(strPayAccNo) + "' ";
					// Account type 13 narrows fee items by risk code instead of by pay account
					// number.
					if ("13".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getAccType())) {
						strWherePart = " AccNo='" + escapeSqlLiteral(strAccNo)
								+ "' And riskcode = '"
								+ escapeSqlLiteral(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getRiskCode()) + "' ";
					}
					BLPrpJreinsFeeItemFacade reinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
					// 对10账分摊，获取联合摊回费用项
					if("10".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
							.get(i)).getAccType())){
						reinsFeeItemVec = new Vector(reinsFeeItemFacade
								.findByConditixonsUnionJreinsFee(strWherePart));		
					}else{
						reinsFeeItemVec = new Vector(reinsFeeItemFacade
								.findByConditixonsUseJreinsSubFee(strWherePart));
					}

					for (int j = 0; j < reinsFeeItemVec.size(); j++) {
						PrpJreinsFeeItemDto feeItemDto = (PrpJreinsFeeItemDto) reinsFeeItemVec
								.get(j);
						accSubVoucherSchema = new AccSubVoucherSchema();
						accSubVoucherSchema
								.setAccBookType(voucherNoDto.getAccBookType());
						accSubVoucherSchema
								.setAccBookCode(voucherNoDto.getAccBookCode());
						accSubVoucherSchema.setCenterCode(voucherNoDto
								.getCenterCode());
						accSubVoucherSchema
								.setYearMonth(voucherNoDto.getYearMonth());
						accSubVoucherSchema
								.setCurrency(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getCurrency1());
						accSubVoucherSchema
								.setF01(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getClassCode());
						accSubVoucherSchema
								.setF05(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getRiskCode());
						accSubVoucherSchema
								.setF22(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getReinsCode());
						accSubVoucherSchema.setF21(feeItemDto.getFReinsCode());
						accSubVoucherSchema
								.setF28(((PrpJreinsPaymentDto) getReinsPaymenVec()
										.get(i)).getSettleUnit());
						double dblSource = Double.parseDouble(Str
								.chgStrZero(feeItemDto.getItemValue() + ""));
						// Fee items with zero value add no line and need no exchange rate.
						if (dblSource != 0.0) {
							// 按原币种取兑人民币汇率
							double dblExchangeRate = PubTools
									.getExchangeRate(
											dbpool,
											((PrpJreinsPaymentDto) getReinsPaymenVec()
													.get(i)).getCurrency1(),
											"CNY", voucherNoDto.getPayRefDate()
													+ "");
							accSubVoucherSchema.setExchangeRate(""
									+ dblExchangeRate);
							// 10账且合同类型为91或92时，按12账取科目
							if ("10".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
									.get(i)).getAccType())
									&& ("91".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getTreatyType()) || "92"
											.equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
													.get(i)).getTreatyType()))) {
								// This temporary payment carries only UwYear, OptType and
								// TreatyType with AccType "12", so the item lookup sees type 12
								// for these treaty types and no other payment fields.
								prpJreinsPaymentTempDto = new PrpJreinsPaymentDto();
								prpJreinsPaymentTempDto
										.setUwYear(((PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i)).getUwYear());
								prpJreinsPaymentTempDto
										.setOptType(((PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i)).getOptType());
								prpJreinsPaymentTempDto
										.setTreatyType(((PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i)).getTreatyType());
								prpJreinsPaymentTempDto.setAccType("12");
								accSubVoucherSchema = getRealSubVoucher(dbpool,
										prpJreinsPaymentTempDto, feeItemDto,
										accSubVoucherSchema);
							} else if ("13".equals(((PrpJreinsPaymentDto) getReinsPaymenVec()
									.get(i)).getAccType())
									&& isExistsCP(((PrpJreinsPaymentDto) getReinsPaymenVec()
											.get(i)).getAccNo())) {
								accSubVoucherSchema = getRealCPSubVoucher(dbpool,
										(PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i), feeItemDto,
										accSubVoucherSchema);
							} else {
								accSubVoucherSchema = getRealSubVoucher(dbpool,
										(PrpJreinsPaymentDto) getReinsPaymenVec()
												.get(i), feeItemDto,
										accSubVoucherSchema);
							}
							// Set to "reins" once any non-zero fee item is posted; if none is
							// posted the method returns the empty string.
							strItemCode = "reins";
							// 按借贷方向生成金额
							if ("D".equals(accSubVoucherSchema.getFlag())) {
								// 借
								accSubVoucherSchema.setDebitSource(""
										+ Str.round(dblSource, 2));
								double dblDebitDest = Double
										.parseDouble(accSubVoucherSchema
												.getDebitSource())
										* Double.parseDouble(accSubVoucherSchema
												.getExchangeRate());
								dblDebitDest = Str.round(Str.round(
										dblDebitDest, 8), 2);
								accSubVoucherSchema.setDebitDest(""
										+ dblDebitDest);
							} else if ("C".equals(accSubVoucherSchema
									.getFlag())) {
								// 贷
								accSubVoucherSchema.setCreditSource(""
										+ Str.round(dblSource, 2));
								double dblCreditDest = Double
										.parseDouble(accSubVoucherSchema
												.getCreditSource())
										* Double.parseDouble(accSubVoucherSchema
												.getExchangeRate());
								dblCreditDest = Str.round(Str.round(
										dblCreditDest, 8), 2);
								accSubVoucherSchema.setCreditDest(""
										+ dblCreditDest);
							} else {
								// A lookup that leaves the flag as anything other than "D" or "C"
								// aborts the whole voucher.
								throw new UserException(-98, -1167,
										this.getClass().getName(), "不确定借贷方向");
							}
							accSubVoucherSchema.setRemark(strRemark);
							iBLAccSubVoucher.setArr(accSubVoucherSchema);
						}
					}
				}
			}
		}
		return strItemCode;
	}

	private static String escapeSqlLiteral(String value) {
		// Null is returned unchanged, and concatenated into the query it becomes the text null.
		if (value == null) {
			return value;
		}
		return value.replace("'", "''");
	}

	private String getRemarkByPayRefNoType(String iPayRefNoType)
			throws Exception {
		String strRemark = "";
		// Unknown types give an empty remark, and a null type throws NullPointerException.
		if (iPayRefNoType.equals("1") || iPayRefNoType.equals("2")) {
			strRemark = "收保费";
		}
		if (iPayRefNoType.equals("3")) {
			strRemark = "付手续费";
		}
		if (iPayRefNoType.equals("4")) {
			strRemark = "付赔款";
		}
		if (iPayRefNoType.equals("5")) {
			strRemark = "共保结算";
		}
		if (iPayRefNoType.equals("6")) {
			strRemark = "再保结算";
		}
		return strRemark;
	}
}
