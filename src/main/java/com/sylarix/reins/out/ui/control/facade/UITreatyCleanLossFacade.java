/*
 * Lists treaty account rows for the loss rate screens. It builds a where clause on FzTreatyAcc by
 * operateType and runs a paged query. For each row it then copies rates from the treaty's section
 * reinsurance record and, when editing, the summed loss from its clean record. Results go to the
 * request as fhTreatyList and abstractForm, along with the clause and operateType.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyCleanFacade;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.ui.control.action.UITreatyCleanAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UITreatyCleanLossFacade extends Action {

	public ActionForward execute(ActionMapping mapping, ActionForm form,HttpServletRequest request, HttpServletResponse response)	throws Exception {
		String operateType = request.getParameter("operateType");
		String treatyNoList = "";
		String treatyNo = request.getParameter("treatyNo");
		String[] TreatyNo = treatyNo == null ? null : treatyNo.split(",");
		if(TreatyNo != null){
			for (int i = 0; i < TreatyNo.length; i++) {
				// Each comma-separated treaty number is quoted and followed by a comma, and the
				// last comma is cut below; T1,T2 becomes 'T1','T2'.
				treatyNoList += "'" + TreatyNo[i] + "',";
			}
			treatyNoList = treatyNoList.substring(0, treatyNoList.length() - 1);
		}
		
		String conditions = "";
		String forward = "";
		int j=0;
		Collection collection = null;
		AbstractDto absDto = new AbstractDto();		
		int pageNo=0;		
		int rowsPerPage = 0;		
		if (operateType == null) {
			operateType = "";
		}
		
		BLFzTreatyAccFacade blFzTreatyAccFacade=new BLFzTreatyAccFacade();
		BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
		BLFhSectionReinsFacade fhSectionReinsFacade = new BLFhSectionReinsFacade();
		UITreatyCleanAction uiRecertifyAction = new UITreatyCleanAction();
		FhSectionReinsDto fsDto = null;
		HttpSession session = request.getSession();
		PageRecord pageRecord = null;

		try {
			
			//如果pageNo为空则说明是第一次查询
			pageNo = request.getParameter("pageNo") != null ? Integer.parseInt(request.getParameter("pageNo")) : 1;
			// Paging requests send pageNo without conditions and reuse the session clause;
			// otherwise the clause is rebuilt from the request.
			if (request.getParameter("pageNo") != null && request.getParameter("conditions") == null) {
				// 否则从session里取出查询条件
				conditions = (String) session.getAttribute("conditions");
			}else{
				// The builder is called with Query for both arguments. Its clause is then embedded
				// twice: once to limit treatyno through fhtreaty, and once inside the fhtreaty
				// exists test.
				conditions = uiRecertifyAction.requestGenQueryConditions(request, "Query", "Query");	
				if (operateType.equals("queryLossResult")) {
					// Besides that, an account row must have flag position 1 '1' and acctype '01'.
					// It needs a section row with flag position 2 '1', a treaty in stateflag '7'
					// with a clean start date, and no FzTreatyClean row for the same treaty and
					// period. It must also hold the highest serialno among the treaty's acctype
					// '01' rows.
					conditions = " treatyno in(select treatyno from fhtreaty where "+conditions+") and substr(flag,1,1)='1' and acctype='01' " +
							" and exists (select 1 from fhsectionreins ss where ss.treatyno = FzTreatyAcc.treatyno and substr(ss.flag, 2, 1) = '1')" +
							" and exists (select 1 from fhtreaty ss where ss.treatyno = FzTreatyAcc.treatyno and ss.stateflag='7' and ss.cleanstartdate is not null and "+conditions+") " +
							" and not exists (select 1 from fztreatyclean where treatyno= FzTreatyAcc.treatyno and FzTreatyAcc.Accperiod=Accperiod)" +
							" and  serialno  in (select max(serialno) from fztreatyacc acc where acc.treatyno = fztreatyacc.treatyno and acc.acctype = '01' ) "+
							" order by treatyno,Accperiod desc";
				}
				else if (operateType.equals("edit")) {
					// edit reverses the clean test: the treaty must already have a clean row with
					// itemno1 '71', in any period.
					conditions = " treatyno in(select treatyno from fhtreaty where "+conditions+")" +
							" and exists (select 1 from fztreatyclean cl where fztreatyacc.treatyno = cl.treatyno  and cl.itemno1='71' )"	+	
							" and acctype='01' and substr(flag,1,1)='1' " +
							" and exists (select 1 from fhsectionreins ss where ss.treatyno = FzTreatyAcc.treatyno and substr(ss.flag, 2, 1) = '1') " +
							" and exists (select 1 from fhtreaty ss where ss.treatyno = FzTreatyAcc.treatyno and ss.stateflag='7' " +
							" and  serialno  in (select max(serialno) from fztreatyacc acc where acc.treatyno = fztreatyacc.treatyno and acc.acctype = '01' ) "+
							" and ss.cleanstartdate is not null and "+conditions+") order by treatyno,Accperiod desc";
				}
			}
			
			//得到每页显示记录的条数
			rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE_TREATY"));
			
			// Other operateType values run the clause as built against FzTreatyAcc and set no
			// forward.
			pageRecord=blFzTreatyAccFacade.findByConditions(conditions,pageNo, rowsPerPage);			
			if(pageRecord!=null){
				collection = pageRecord.getResult();			
			}						
			
			if (pageRecord != null) {				
				absDto.setPageNo(pageNo);
				absDto.setRowsPerPage(rowsPerPage);
				absDto.setRowsCount(pageRecord.getCount());
			}
			
			if (operateType.equals("queryLossResult")) {
				Iterator it = null;
				ArrayList<FhSectionReinsDto> arr = null;
				FzTreatyAccDto fzTreatyAccDto = null;				
				if(collection!=null){
					it = collection.iterator();
					while(it.hasNext())
					{
						fzTreatyAccDto = (FzTreatyAccDto)it.next();						
						arr = (ArrayList)fhSectionReinsFacade.findByConditions(" treatyno='"+fzTreatyAccDto.getTreatyNo()+"'");							
						// Only the first section row returned for the treaty supplies both rates.
						// Rows are changed in place, so the collection put on the request carries
						// them.
						fzTreatyAccDto.setMaxPaidRate(arr.get(0).getMaxPaidrate());
						fzTreatyAccDto.setLossCommRate(arr.get(0).getLossCommRate());
					}
				}
				request.setAttribute("fhTreatyList",collection);
				request.setAttribute("abstractForm",absDto);
				forward="LossRateQuery";
			}	
			else if (operateType.equals("edit")) {
				Iterator it = null;
				ArrayList<FhSectionReinsDto> arr = null;
				ArrayList<FzTreatyCleanDto> arrClean = null;
				FzTreatyAccDto fzTreatyAccDto = null;				
				if(collection!=null){
					it = collection.iterator();
					while(it.hasNext())
					{
						fzTreatyAccDto = (FzTreatyAccDto)it.next();						
						arr = (ArrayList)fhSectionReinsFacade.findByConditions(" treatyno='"+fzTreatyAccDto.getTreatyNo()+"'");							
						fzTreatyAccDto.setMaxPaidRate(arr.get(0).getMaxPaidrate());
						fzTreatyAccDto.setLossCommRate(arr.get(0).getLossCommRate());
						// The clean row is matched on treaty and this row's period, and the first
						// match's itemValue1 becomes the summed loss.
						arrClean = (ArrayList)fzTreatyCleanFacade.findByConditions(" treatyno='"+fzTreatyAccDto.getTreatyNo()+"' and accperiod='"+fzTreatyAccDto.getAccperiod()+"'");							
						fzTreatyAccDto.setSumLoss(arrClean.get(0).getItemValue1());
					}
				}
				request.setAttribute("fhTreatyList",collection);
				request.setAttribute("abstractForm",absDto);
				forward="LossRateEdit";
			}			
			request.setAttribute("conditions", conditions);
			request.setAttribute("operateType", operateType);
		}catch (UserException usee) {
			throw usee;
		}catch (SQLException sqle) {
			throw sqle;
		}catch (Exception ex) {
			throw ex;
		}
		return (mapping.findForward(forward));
	}
}
