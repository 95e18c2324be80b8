/*
 * Builds the legal report command from the seven filter values, runs it and returns its result as
 * a Collection.
 */
package com.sylarix.reins.legal.ui.control.action;

import com.sylarix.reins.legal.ui.model.LegalReportPrintLegalReportPrintCommand;

import java.util.ArrayList;
import java.util.Collection;

public class UILegalReportPrintAction {
	public Collection printLegalReport(String type,String treatyNo,String accPeriod,String createrCode,
			String classCode,String currency,String uwYear)throws java.sql.SQLException, Exception {
		// The empty list is overwritten by the command result, so the caller receives exactly what
		// execute() returned.
		Collection collection = new ArrayList();
		LegalReportPrintLegalReportPrintCommand legalReportPrintLegalReportPrintCommand = new LegalReportPrintLegalReportPrintCommand(
				type,treatyNo,accPeriod,createrCode,classCode,currency,uwYear);
		collection = (Collection) legalReportPrintLegalReportPrintCommand.execute();
		return collection;
	}

}
