/*
 * Wraps one raw, untyped Collection of report rows.
 */
package com.sylarix.reins.report.dto.custom;

import java.util.ArrayList;
import java.util.Collection;

public class ReportPrintDto {
	
	Collection reportDtoList;

	/**
	 * Starts with an empty ArrayList, so the getter returns null only after
	 * setReportDtoList(null).
	 */
	public ReportPrintDto(){
		reportDtoList = new ArrayList();
	}
	public Collection getReportDtoList() {
		return reportDtoList;
	}
	public void setReportDtoList(Collection reportDtoList) {
		this.reportDtoList = reportDtoList;
	}

}
