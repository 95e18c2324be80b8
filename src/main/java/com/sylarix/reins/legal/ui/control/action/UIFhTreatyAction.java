/*
 * Runs a paged treaty query through the legal find-by-conditions command and casts its result to a
 * PageRecord.
 */
package com.sylarix.reins.legal.ui.control.action;

import com.sylarix.reins.legal.ui.model.FhTreatyFindByConditionsLegalCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;

public class UIFhTreatyAction {
	public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) 
		throws java.sql.SQLException, Exception {
		FhTreatyFindByConditionsLegalCommand fhTreatyFindByConditionsCommand = 
			new FhTreatyFindByConditionsLegalCommand(conditions, pageNo, rowsPerPage);		
		return (PageRecord)fhTreatyFindByConditionsCommand.execute();
	}  
}
