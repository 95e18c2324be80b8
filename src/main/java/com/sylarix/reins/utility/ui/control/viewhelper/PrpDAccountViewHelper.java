/*
 * Builds and presents bank-account records (PrpDAccountDto) tied to a reins code. The list and
 * single-record methods rewrite or default validStatus before placing DTOs in request attributes.
 * getPrpdAccountDtoList reads parallel multi-valued form fields into a list of new DTOs and skips
 * rows marked for deletion. addPrpDAccount and editPrpDAccount fill a DTO passed in by the caller
 * from single-valued fields, and add also asks BLPrpDAccountFacade for the serial number.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.bl.facade.BLPrpDAccountFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccountDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class PrpDAccountViewHelper {
	public PrpDAccountViewHelper() {
	}

	/**
	 * A "1" status becomes "Y" and anything else becomes "N", written onto the DTOs in pageRecord
	 * before that same collection is stored as prpdAccountListForm; a null status throws.
	 */
	public void prpdAccountListToRequest(HttpServletRequest request,
			PageRecord pageRecord, AbstractDto abstractDto) throws Exception {
		PrpDAccountDto prpDAccountDto = null;
		UICodeAction uiCodeAction = new UICodeAction();
		Iterator iter = pageRecord.getResult().iterator();
		Collection codenameDtoCol = null;
		Iterator itcodename = null;
		CodeNameDto codenameDto = null;

		while (iter.hasNext()) {
			prpDAccountDto = (PrpDAccountDto) iter.next();
			String validstatus = prpDAccountDto.getValidStatus();
			if (validstatus.equals("1")) {
				prpDAccountDto.setValidStatus("Y");
			} else {
				prpDAccountDto.setValidStatus("N");
			}
		}
		request.setAttribute("prpdAccountListForm", pageRecord.getResult());
		request.setAttribute("abstractForm", abstractDto);

	}

	public void prpdAccountDtoToRequest(HttpServletRequest request,
			PrpDAccountDto prpDAccountDto) throws Exception {
		String validstatus = prpDAccountDto.getValidStatus();
		Collection codenameDtoCol = null;
		UICodeAction uiCodeAction = new UICodeAction();
		Iterator itcodename = null;
		CodeNameDto codenameDto = null;
		if (validstatus == null || validstatus.equals(""))
			prpDAccountDto.setValidStatus("0");

		request.setAttribute("prpdAccountForm", prpDAccountDto);
	}

	/**
	 * Each field name arrives as an array whose index i describes form row i. Every array must be
	 * at least as long as accountName, which sets the row count, or indexing throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ArrayList getPrpdAccountDtoList(HttpServletRequest request)
			throws Exception {
		int i = 0;
		String[] provinceCode = request.getParameterValues("provinceCode");
		String[] cityCode = request.getParameterValues("cityCode");
		String[] accountType = request.getParameterValues("accountType");
		String[] bankType = request.getParameterValues("bankType");
		String[] bank = request.getParameterValues("bank");
		String[] bankAccount = request.getParameterValues("bankAccount");
		String[] accountFlag = request.getParameterValues("accountFlag");
		String[] accountName = request
				.getParameterValues("prpDAccountAccountName");
		String[] addr = request.getParameterValues("prpDAccountAddr");
		String[] currency = request.getParameterValues("prpDAccountCurrency");
		String[] Daccount_Flag = request.getParameterValues("Daccount_Flag");
		int count = accountName.length;
		ArrayList prpAccountList = new ArrayList();
		for (i = 0; i < count; i++) {
			// When no Daccount_Flag values are sent, every row is kept; otherwise a row is dropped
			// only when its flag is exactly "D". For example, flags {"", "D", ""} keep rows 0 and
			// 2.
			if (Daccount_Flag == null
					|| (Daccount_Flag != null && !Daccount_Flag[i].equals("D"))) {
				PrpDAccountDto prpDAccountDto = new PrpDAccountDto();
				// 公共部分
				prpDAccountDto.setReinsCode(request
						.getParameter("prpDReinsReinsCode"));
				prpDAccountDto.setProvinceCode(provinceCode[i]);
				prpDAccountDto.setCityCode(cityCode[i]);
				prpDAccountDto.setAccountType(accountType[i]);
				prpDAccountDto.setBankType(bankType[i]);
				prpDAccountDto.setAccountFlag(accountFlag[i]);

				// The serial number follows the original form row, not the position among kept
				// rows. In the example above the kept rows get 1 and 3, leaving a gap where the
				// dropped row was.
				prpDAccountDto.setSerialNo(i + 1);
				prpDAccountDto.setAccountName(accountName[i]);
				prpDAccountDto.setAddr(addr[i]);
				prpDAccountDto.setBank(bank[i]);
				prpDAccountDto.setCurrency(currency[i]);
				prpDAccountDto.setAccounts(bankAccount[i]);
				// Every built row gets the same fixed start and end dates, status "0" and flag
				// string, whatever the input.
				DateTime startDate = new DateTime("1990-01-01", 13);
				DateTime endDate = new DateTime("2099-12-31", 13);
				prpDAccountDto.setStartDate(startDate);
				prpDAccountDto.setEndDate(endDate);
				prpDAccountDto.setValidStatus("0");
				prpDAccountDto.setFlag("0000000000");
				prpAccountList.add(prpDAccountDto);
			}
		}
		return prpAccountList;
	}

	/**
	 * Fills the passed DTO in place and returns nothing, so the caller's reference carries the
	 * result. The reins code comes from the argument, unlike the list builder, which reads
	 * prpDReinsReinsCode from the request.
	 */
	public void addPrpDAccount(HttpServletRequest request,
			PrpDAccountDto prpDAccountDto, String reinscode) throws Exception {
		BLPrpDAccountFacade blPrpDAccountFacade = new BLPrpDAccountFacade();
		String provinceCode = request.getParameter("provinceCode");
		String cityCode = request.getParameter("cityCode");
		String accountType = request.getParameter("accountType");
		String bankType = request.getParameter("bankType");
		String bank = request.getParameter("bank");
		String bankAccount = request.getParameter("bankAccount");
		String accountFlag = request.getParameter("accountFlag");
		String accountName = request.getParameter("prpDAccountAccountName");
		String addr = request.getParameter("prpDAccountAddr");
		String currency = request.getParameter("prpDAccountCurrency");

		prpDAccountDto.setReinsCode(reinscode);
		prpDAccountDto.setProvinceCode(provinceCode);
		prpDAccountDto.setCityCode(cityCode);
		prpDAccountDto.setAccountType(accountType);
		prpDAccountDto.setBankType(bankType);
		prpDAccountDto.setAccountFlag(accountFlag);
		// The serial number is whatever getMaxSerialNo returns for this reins code, so each call
		// does a lookup through the facade.
		prpDAccountDto.setSerialNo(blPrpDAccountFacade
				.getMaxSerialNo(reinscode));
		prpDAccountDto.setAccountName(accountName);
		prpDAccountDto.setAddr(addr);
		prpDAccountDto.setBank(bank);
		prpDAccountDto.setCurrency(currency);
		prpDAccountDto.setAccounts(bankAccount);
		DateTime startDate = new DateTime("1990-01-01", 13);
		DateTime endDate = new DateTime("2099-12-31", 13);
		prpDAccountDto.setStartDate(startDate);
		prpDAccountDto.setEndDate(endDate);
		prpDAccountDto.setValidStatus("0");
		prpDAccountDto.setFlag("0000000000");
	}

	/**
	 * Overwrites only the descriptive and bank fields; reins code, serial number, dates, status
	 * and flag on the passed DTO stay as they were. Any missing parameter sets its field to null.
	 */
	public void editPrpDAccount(HttpServletRequest request,
			PrpDAccountDto prpDAccountDto) throws Exception {
		String provinceCode = request.getParameter("provinceCode");
		String cityCode = request.getParameter("cityCode");
		String accountType = request.getParameter("accountType");
		String bankType = request.getParameter("bankType");
		String bank = request.getParameter("bank");
		String bankAccount = request.getParameter("bankAccount");
		String accountFlag = request.getParameter("accountFlag");
		String accountName = request.getParameter("prpDAccountAccountName");
		String addr = request.getParameter("prpDAccountAddr");
		String currency = request.getParameter("prpDAccountCurrency");

		prpDAccountDto.setProvinceCode(provinceCode);
		prpDAccountDto.setCityCode(cityCode);
		prpDAccountDto.setAccountType(accountType);
		prpDAccountDto.setBankType(bankType);
		prpDAccountDto.setAccountFlag(accountFlag);
		prpDAccountDto.setAccountName(accountName);
		prpDAccountDto.setAddr(addr);
		prpDAccountDto.setBank(bank);
		prpDAccountDto.setCurrency(currency);
		prpDAccountDto.setAccounts(bankAccount);
	}
}
