/*
 * Prepares the treaty reinsurer list print page. It sums the reinsurer share rates, adds each
 * broker's summed share rate to get a grand total, formats both to four decimals and publishes
 * them with the two lists and the current year.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.out.dto.custom.FhBrokerDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;

import java.text.DecimalFormat;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

public class TreatyReinsListPrintViewHelper {
	public void fhReinsToRequest(HttpServletRequest httpServletRequest, Collection fhReinsDtoList,
			Collection fhBrokerDtoList) throws Exception {
		double fhReinsShareRate = 0D;
		double total = 0D;
		String reinsShareRate = "";
		String totalStr = "";
		DecimalFormat decimalFormate = new DecimalFormat("0.0000");
		DateTime dateTime = new DateTime();
		// The year comes from DateTime.current(), so the page shows the year at rendering time
		// rather than one taken from the data.
		int year = DateTime.current().getYear();
		String yearStr = String.valueOf(year);
		FhReinsDto fhReinsDto = null;
		FhBrokerDto fhBrokerDto = null;
		int i = 0;
		Iterator iterator = fhReinsDtoList.iterator();
		// Example: reinsurers at 0.3 and 0.2 with one broker at 0.15 give fhReinsShareRate 0.5000
		// and totalStr 0.6500; empty lists give 0.0000 for both.
		while (iterator.hasNext()) {
			i++;
			fhReinsDto = (FhReinsDto) iterator.next();
			fhReinsShareRate += fhReinsDto.getShareRate();
		}
		Iterator iterator1 = fhBrokerDtoList.iterator();
		total += fhReinsShareRate;
		while (iterator1.hasNext()) {
			fhBrokerDto = (FhBrokerDto) iterator1.next();
			total += fhBrokerDto.getSumShareRate();
		}
		totalStr = decimalFormate.format(total);
		reinsShareRate = decimalFormate.format(fhReinsShareRate);

		httpServletRequest.setAttribute("fhReinsShareRate", reinsShareRate);
		httpServletRequest.setAttribute("fhReinsDtoList", fhReinsDtoList);
		httpServletRequest.setAttribute("fhBrokerDtoList", fhBrokerDtoList);
		httpServletRequest.setAttribute("totalStr", totalStr);
		httpServletRequest.setAttribute("yearStr", yearStr);
	}
}
