/*
 * Serves the repay screens. repolicyToRepay copies a reinsurance policy into a new repay record,
 * stamped with the current date and the session's comCode. requestGenQueryConditions turns form
 * fields into a condition string and keeps it in the session. The other methods each run one
 * command and return its result cast to the expected type.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.ui.model.FliRepayFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.RepayFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepayTurnPayCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIFliRepayAction{

	public FliRepayDto repolicyToRepay(FciRepolicyDto fciRepolicyDto,HttpServletRequest request) {
		HttpSession session = request.getSession();		
		DateTime Date=new DateTime();
		String inputTime = DateTime.current().toString().substring(11,19);		
		FliRepayDto FliRepayDto1 = new FliRepayDto();
		
		FliRepayDto1.setRepolicyNo(fciRepolicyDto.getRepolicyNo());
		FliRepayDto1.setClassCode(fciRepolicyDto.getClassCode());
		FliRepayDto1.setRiskCode(fciRepolicyDto.getRiskCode());
		FliRepayDto1.setUwYear(fciRepolicyDto.getUwYear());
		Date = new DateTime();
		// The damage date is built from only the first ten characters of the current DateTime
		// text, dropping the rest.
		FliRepayDto1.setDamageDate(new DateTime(DateTime.current().toString().substring(0,10)));
		FliRepayDto1.setInsuredName(fciRepolicyDto.getInsuredName());
		FliRepayDto1.setStartDate(fciRepolicyDto.getStartDate());
		FliRepayDto1.setEndDate(fciRepolicyDto.getEndDate());

		FliRepayDto1.setCurrency(fciRepolicyDto.getCurrency());
		FliRepayDto1.setComCode((String)session.getAttribute("comCode"));
		// A new repay record starts with both underwrite flag and flag set to 0.
		FliRepayDto1.setUnderWriteFlag("0");
		FliRepayDto1.setRemarks(fciRepolicyDto.getRemarks());
		FliRepayDto1.setFlag("0");
		return FliRepayDto1;
	}

	public PageRecord findByConditions(String Conditions, int PageNo,
			int RowsPerPage) throws Exception {
		// Paging is done by the command; PageNo and RowsPerPage are passed through unchanged.
		RepayFindByConditionsCommand repayFindByConditionsCommand = new RepayFindByConditionsCommand(Conditions,PageNo, RowsPerPage);		
		return (PageRecord) repayFindByConditionsCommand.execute();
	}

	public void turnPay(String repayNo) throws SQLException, Exception {
		RepayTurnPayCommand repayTurnPayCommand = new RepayTurnPayCommand(repayNo);			
		repayTurnPayCommand.execute();
	}	
	
	public String requestGenQueryConditions(HttpServletRequest request) {				
		// Column names and types share an index, and entry 11 is filled out of order. The logics
		// and values arrays are replaced by what getTags and getValues return, so their initial
		// size of 11 has no effect.
		String[] columns = new String[12];
		String[] types = new String[12];
		String[] logics = new String[11];
		String[] values = new String[11];
		String conditions = "";
		UIQueryAction uiQueryAction = new UIQueryAction();	
		HttpSession session = request.getSession();
		String op = request.getParameter("type");
		
		columns[0] = "repayNo";
		types[0] = "0";
		columns[1] = "yourPayNo";
		types[1] = "0";		
		columns[2] = "classCode";
		types[2] = "0";
		columns[3] = "riskCode";
		types[3] = "0";
		columns[4] = "uwYear";
		types[4] = "0";
		columns[5] = "currency";
		types[5] = "0";
		columns[6] = "insuredName";
		types[6] = "0";
		columns[11] = "damageCode";
		types[11] = "0";
		columns[7] = "approverCode";
		types[7] = "0";	
		columns[8] = "startDate";
		// The three date columns use type 2; all other columns use type 0.
		types[8] = "2";
		columns[9] = "inputDate";
		types[9] = "2";	
		columns[10] = "damageDate";
		types[10] = "2";	
		
		logics = uiQueryAction.getTags(request, columns);
		values = uiQueryAction.getValues(request, columns);
		conditions = uiQueryAction.getConditions(request, columns, types,
				logics, values);
		// The conditions are stored under the session key "conditions", the same key the treaty
		// list screens use.
		session.setAttribute("conditions",conditions);
		System.out.println(conditions);
		return conditions;
	}
	
	//	根据赔款号查询分赔款信息
	public FliRepayDto findByPrimaryKey(String repayNo) throws Exception {
		
		String repayNo1 = repayNo;

		FliRepayFindByPrimaryKeyCommand fliRePayFindByPrimaryKeyCommand = new FliRepayFindByPrimaryKeyCommand(
				repayNo1);

		// The command's result is cast to FliRepayDto, so it must return that type or null.
		return (FliRepayDto) fliRePayFindByPrimaryKeyCommand.execute();
	}
}
