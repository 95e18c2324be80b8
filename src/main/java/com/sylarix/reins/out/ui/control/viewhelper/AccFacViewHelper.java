/*
 * Prepares reinsurance account-book rows and selector arrays for JSP pages. Three overloads walk a
 * collection of AccFacQueryDto and rewrite each serial number as a five-digit zero-padded string;
 * the first of them also turns the flag code into a status label. Every overload except the first
 * parses the accNo request values, whose fields are separated by "||", and removes duplicates from
 * one fixed-width field by cutting a concatenated string into equal chunks. Results go back
 * through request attributes, except that the last overload returns its de-duplicated serial
 * numbers to the caller.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.AccFacQueryDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class AccFacViewHelper {
	/**
	 * 描述：分出分保帐簿清单列表
	 * 
	 * @param httpServletRequest
	 *            servlet请求
	 * @param accFacList
	 *            分出分保帐簿列表
	 * @param abstractDto
	 *            摘要表单
	 * @throws Exception
	 */
	public void accFacListToRequest(HttpServletRequest httpServletRequest,
			Collection accFacList, AbstractDto abstractDto) throws Exception {
		AccFacQueryDto accFacQueryDto = null;
		Iterator it = accFacList.iterator();

		UIFormatAction uiFormatAction = new UIFormatAction();
		String accType = httpServletRequest.getParameter("accType");
		String reinsName = httpServletRequest.getParameter("reinsName");

		DecimalFormat df = new DecimalFormat("0.000000");
		DecimalFormat df1 = new DecimalFormat("0.00");
		while (it.hasNext()) {
			accFacQueryDto = (AccFacQueryDto) it.next();

			// When accType is "00", every row shows the reinsurer name sent with the request
			// instead of its own.
			if (accType.equals("00")) {
				accFacQueryDto.setReinsName(reinsName);
			}

			// Only the first character of the flag decides the label; codes other than 0, 1 and 2
			// leave the flag text unchanged.
			String flagType = accFacQueryDto.getFlag().substring(0, 1);
			int facSerialNo = accFacQueryDto.getFacSerialNo();
			String facSerialNum = String.valueOf(accFacQueryDto
					.getFacSerialNo());

			if (flagType.equals("0")) {

				accFacQueryDto.setFlag("未确认");
			}
			if (flagType.equals("1")) {
				accFacQueryDto.setFlag("已确认");

			}
			if (flagType.equals("2")) {
				accFacQueryDto.setFlag("财务确认");
			}

			// Pads to five digits: 7 becomes 00007 and 123 becomes 00123, values of 10000 and up
			// are kept as they are, and zero or negative numbers show as blank.
			if (facSerialNo <= 0) {
				accFacQueryDto.setFacSerialNum("");
			}
			if (facSerialNo < 10 && facSerialNo > 0) {
				accFacQueryDto.setFacSerialNum("0000" + facSerialNum);
			}
			if (facSerialNo < 100 && facSerialNo >= 10) {
				accFacQueryDto.setFacSerialNum("000" + facSerialNum);
			}
			if (facSerialNo < 1000 && facSerialNo >= 100) {
				accFacQueryDto.setFacSerialNum("00" + facSerialNum);
			}
			if (facSerialNo < 10000 && facSerialNo >= 1000) {
				accFacQueryDto.setFacSerialNum("0" + facSerialNum);
			}
			if (facSerialNo >= 10000) {
				accFacQueryDto.setFacSerialNum(facSerialNum);
			}
		}

		// The same collection, now edited in place, is exposed as accFacListForm.
		httpServletRequest.setAttribute("abstractForm", abstractDto);
		httpServletRequest.setAttribute("accFacListForm", accFacList);
	}

	public void accFacListToRequest(HttpServletRequest httpServletRequest,
			Collection accFacList) throws Exception {
		AccFacQueryDto accFacQueryDto = null;
		Iterator it = accFacList.iterator();

		UIFormatAction uiFormatAction = new UIFormatAction();

		ParamUtils paramUtils = new ParamUtils(httpServletRequest);
		String accNos[] = paramUtils.getParameterValues("accNo");
		int count = accNos.length;
		String currencyType = "";
		String currencyArr[] = null;
		String currency = "";
		String[] temp = null;

		for (int i = 0; i < count; i++) {
			// The third field of each accNo value is taken as a currency code and appended to one
			// string, so each code must be three characters long for the chunking below to line
			// up.
			temp = accNos[i].split("\\|\\|");
			currency = currency + temp[2];
		}
		// Keeps a code only if it does not appear again later in the string, so the last
		// occurrence survives: CNY, USD, CNY gives CNYUSDCNY and then USD,CNY.
		for (int i = 0; i < currency.length(); i = i + 3) {
			String str = "";
			str = currency.substring(i, i + 3);

			if (currency.substring(i + 3, currency.length()).indexOf(str) == -1) {
				if (i != currency.length() - 3) {
					currencyType = currencyType + str + ",";
				} else {
					currencyType = currencyType + str;
				}

			}

		}
		// When no code is kept, splitting the empty string still yields one empty entry.
		temp = currencyType.split(",");
		currencyArr = new String[temp.length];
		for (int i = 0; i < temp.length; i++) {
			currencyArr[i] = temp[i];
		}

		while (it.hasNext()) {
			accFacQueryDto = (AccFacQueryDto) it.next();

			int facSerialNo = accFacQueryDto.getFacSerialNo();
			String facSerialNum = String.valueOf(accFacQueryDto
					.getFacSerialNo());

			if (facSerialNo <= 0) {
				accFacQueryDto.setFacSerialNum("");
			}
			if (facSerialNo < 10 && facSerialNo > 0) {
				accFacQueryDto.setFacSerialNum("0000" + facSerialNum);
			}
			if (facSerialNo < 100 && facSerialNo >= 10) {
				accFacQueryDto.setFacSerialNum("000" + facSerialNum);
			}
			if (facSerialNo < 1000 && facSerialNo >= 100) {
				accFacQueryDto.setFacSerialNum("00" + facSerialNum);
			}
			if (facSerialNo < 10000 && facSerialNo >= 1000) {
				accFacQueryDto.setFacSerialNum("0" + facSerialNum);
			}
			if (facSerialNo >= 10000) {
				accFacQueryDto.setFacSerialNum(facSerialNum);
			}

		}

		// Unlike the first overload, this one does not put the row collection back into the
		// request; only the currency array is set.
		httpServletRequest.setAttribute("currencyArr", currencyArr);
	}

	public void accFacListToRequest(HttpServletRequest httpServletRequest,
			Collection accFacList, String branchD) throws Exception {
		AccFacQueryDto accFacQueryDto = null;
		Iterator it = accFacList.iterator();

		UIFormatAction uiFormatAction = new UIFormatAction();

		ParamUtils paramUtils = new ParamUtils(httpServletRequest);
		String accNos[] = paramUtils.getParameterValues("accNo");
		int count = accNos.length;
		String currComType = "";
		String currComArr[] = null;
		String curCom = "";
		String[] temp = null;

		for (int i = 0; i < count; i++) {
			temp = accNos[i].split("\\|\\|");
			// The third and fourth fields are joined, so each joined entry is expected to be
			// exactly 13 characters long for the chunking below.
			curCom = curCom + temp[2] + temp[3];
		}
		// Removes repeated 13-character entries in the same way as the currency loop, keeping a
		// chunk only when it is not found further on and separating kept chunks with commas.
		for (int i = 0; i < curCom.length(); i = i + 13) {
			String str = "";
			str = curCom.substring(i, i + 13);

			if (curCom.substring(i + 11, curCom.length()).indexOf(str) == -1) {
				if (i != curCom.length() - 13) {
					currComType = currComType + str + ",";
				} else {
					currComType = currComType + str;
				}

			}

		}
		temp = currComType.split(",");
		currComArr = new String[temp.length];
		for (int i = 0; i < temp.length; i++) {
			currComArr[i] = temp[i];
		}

		while (it.hasNext()) {
			accFacQueryDto = (AccFacQueryDto) it.next();

			int facSerialNo = accFacQueryDto.getFacSerialNo();
			String facSerialNum = String.valueOf(accFacQueryDto
					.getFacSerialNo());

			if (facSerialNo <= 0) {
				accFacQueryDto.setFacSerialNum("");
			}
			if (facSerialNo < 10 && facSerialNo > 0) {
				accFacQueryDto.setFacSerialNum("0000" + facSerialNum);
			}
			if (facSerialNo < 100 && facSerialNo >= 10) {
				accFacQueryDto.setFacSerialNum("000" + facSerialNum);
			}
			if (facSerialNo < 1000 && facSerialNo >= 100) {
				accFacQueryDto.setFacSerialNum("00" + facSerialNum);
			}
			if (facSerialNo < 10000 && facSerialNo >= 1000) {
				accFacQueryDto.setFacSerialNum("0" + facSerialNum);
			}
			if (facSerialNo >= 10000) {
				accFacQueryDto.setFacSerialNum(facSerialNum);
			}

		}

		httpServletRequest.setAttribute("currComArr", currComArr);
	}

	/*
	 * 结算批单打印数据填充，返回去重后的批单流水号
	 */
	public String[] accFacListToRequest(HttpServletRequest httpServletRequest,
			String operateType, AbstractDto abstractDto) throws Exception {

		// Each accNo value's fifth field is read as a five-character serial number, and the values
		// are concatenated; an empty field adds nothing.
		ParamUtils paramUtils = new ParamUtils(httpServletRequest);
		String accNos[] = paramUtils.getParameterValues("accNo");
		int count = accNos.length;
		String facSerialNum = "";
		String facSerialNumArr[] = null;
		String facSerial = "";
		String[] temp = null;
		String flag = "";

		try {
			for (int i = 0; i < count; i++) {
				temp = accNos[i].split("\\|\\|");
            
				if(temp[4].equals("") || temp[4] == null){
					
					flag = "N";
				}else{
					flag = "Y";
				}
				flag = flag + flag;
				
					facSerial = facSerial + temp[4];
				
				
			}
			// Applies the same keep-last de-duplication to five-character chunks: 00012, 00013,
			// 00012 gives 00013,00012.
			for (int i = 0; i < facSerial.length(); i = i + 5) {
				String str = "";
				str = facSerial.substring(i, i + 5);

				if (facSerial.substring(i + 5, facSerial.length()).indexOf(str) == -1) {
					if (i != facSerial.length() - 5) {
						facSerialNum = facSerialNum + str + ",";
					} else {
						facSerialNum = facSerialNum + str;
					}

				}

			}

			// If every serial field was empty, facSerialNum is empty and the returned array holds
			// a single empty string.
			temp = facSerialNum.split(",");
			facSerialNumArr = new String[temp.length];
			for (int i = 0; i < temp.length; i++) {
				facSerialNumArr[i] = temp[i];
			}

			// Only the abstract form goes into the request; the serial numbers reach the caller as
			// the return value.
			httpServletRequest.setAttribute("abstractForm", abstractDto);

			return facSerialNumArr;

		} catch (Exception e) {
			throw e;
		}

	}
}
