/*
 * Converts between the HTTP request and plane records. getPrpdPlaneDto builds one PrpDPlaneDto
 * from the form, and requestGenQueryConditions turns the search form into a condition string. The
 * two ToRequest methods put one record or a page of records into request attributes. The methods
 * share no fields; they share state only through the session and the request attributes.
 */
package com.sylarix.reins.utility.ui.control.viewhelper;

import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDPlaneDto;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class PrpDPlaneViewHelper {
      /**
       * 把页面的值取出来封装成对象
       */
	public PrpDPlaneDto getPrpdPlaneDto(HttpServletRequest request) throws Exception {
		new DateTime();
		// Keeps only the first 16 characters of the current time's string form as the operate
		// time; a shorter string would make substring throw.
		String operateTime = DateTime.current().toString().substring(0,16);
		HttpSession session = request.getSession();
		// The seat count is the only field converted; every other field is copied as a raw string,
		// so a missing parameter becomes null on the DTO.
		double seatCount = UIFormatAction.formatNumberToDouble(request.getParameter("prpDPlaneSeatCount"));
		PrpDPlaneDto prpdPlaneDto = new PrpDPlaneDto();
		prpdPlaneDto.setPlaneCode(request.getParameter("prpDPlanePlaneCode"));
		prpdPlaneDto.setPlaneType(request.getParameter("prpDPlanePlaneType"));
		prpdPlaneDto.setPlaneNo(request.getParameter("prpDPlanePlaneNo"));
		prpdPlaneDto.setFleetName(request.getParameter("prpDPlaneFleetName"));
        prpdPlaneDto.setRange(request.getParameter("prpDPlaneRange"));
        prpdPlaneDto.setSeatCount(seatCount);
        prpdPlaneDto.setMakeYear(request.getParameter("prpDPlaneMakeYear"));
        prpdPlaneDto.setLeaseMode(request.getParameter("leaseMode"));
        prpdPlaneDto.setPlaneUsage(request.getParameter("planeUsage"));
        prpdPlaneDto.setRemarks(request.getParameter("prpDPlaneRemarks"));
        prpdPlaneDto.setValidStatus(request.getParameter("validStatus"));
        // The operator comes from the session attribute "userCode", not from the form.
        prpdPlaneDto.setOperatorCode((String)session.getAttribute("userCode"));
        prpdPlaneDto.setOperateDTime(operateTime);
        prpdPlaneDto.setFlag("0000000000");

		return prpdPlaneDto;
	}

	/**
	 * 通过sql语句及页面状态取出request中的表单名称，并把表单中的值分别存放到对应的数组中
	 */
	public String requestGenQueryConditions(HttpServletRequest request) {
      String[] operators = new String[5];
      String[] columnTypes = new String[5];
      String[] tableColumnNames = new String[5];
      String[] values = new String[5];
      String conditions = "";
      UIQueryAction queryAction = new UIQueryAction();

      HttpSession session = request.getSession();

      // Index i in all four arrays describes the same column; all five columns use type "0".
      tableColumnNames[0] = "planeType";
      columnTypes[0] = "0";
      tableColumnNames[1] = "planeNo";
      columnTypes[1] = "0";
      tableColumnNames[2] = "fleetName";
      columnTypes[2] = "0";
      tableColumnNames[3] = "range";
      columnTypes[3] = "0";
      tableColumnNames[4] = "makeYear";
      columnTypes[4] = "0";

      operators = queryAction.getTags(request,tableColumnNames);
      values = queryAction.getValues(request,tableColumnNames);
      conditions = queryAction.getConditions(request,tableColumnNames,columnTypes,operators,values);

	  // validStatus must be present, since equals is called on it. "2" filters to ValidStatus '1',
	  // "1" filters to '0', and any other value adds no status filter.
	  if (request.getParameter("validStatus").equals("2")) {
		  conditions += (" AND ValidStatus = '1'");
	  }

	  if (request.getParameter("validStatus").equals("1")) {
		  conditions += " AND ValidStatus = '0'";
	  }
	  // Kept in the session so later requests can reuse this search; each call overwrites the
	  // earlier condition.
	  session.setAttribute("conditionsPlane",conditions);

	  return conditions;
	}


	public void prpdPlaneDtoToRequest(HttpServletRequest request,PrpDPlaneDto prpdPlaneDto)	{
	String validStatus = prpdPlaneDto.getValidStatus();
	// A null or empty status is shown as "0".
	if (validStatus == null || validStatus.equals("")) {
	  prpdPlaneDto.setValidStatus("0");
	}
	request.setAttribute("prpdPlaneForm",prpdPlaneDto);
	}

	public void prpdPlaneListToRequest(HttpServletRequest request,PageRecord pageRecord,
										 AbstractDto abstractDto)
	{
		PrpDPlaneDto prpdPlaneDto = null;
		Iterator it = pageRecord.getResult().iterator();
		// Rewrites each record in place, so the collection set below shows "Y" for status "1" and
		// "N" for any other value; a null status throws.
		while (it.hasNext())
		{
		   prpdPlaneDto = (PrpDPlaneDto)it.next();
		   String validStatus = prpdPlaneDto.getValidStatus();
		   if (validStatus.equals("1"))
		   {
			  prpdPlaneDto.setValidStatus("Y");
		   }
		   else{
			   prpdPlaneDto.setValidStatus("N");
		   }
		}
		request.setAttribute("prpdPlaneListForm",pageRecord.getResult());
		request.setAttribute("abstractForm",abstractDto);
	}

}
