/*
 * Serves the repayment page as one Struts action whose operateType parameter picks a branch: paged
 * query, view, delete, arrange, check, cancel check, log off or print. Before any branch runs,
 * reinsType decides which query permissions UIPowerAction checks for the session user. The query
 * branch builds a SQL condition string, stores it in the session as "conditions", and passes it
 * with treatyNo and treatyNoTag to UIRepayAction.findByConditions. Later paging, delete and
 * log-off requests read that stored string back. Results reach the page through RepayViewHelper or
 * request attributes, and the forward is the queryType value, "info" or "success".
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.bl.facade.BLFeoReinsWflogFacade;
import com.sylarix.reins.out.dto.custom.GreatClaimDto;
import com.sylarix.reins.out.dto.custom.RepayDto;
import com.sylarix.reins.out.dto.domain.FeoReinsWflogDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.ui.control.action.UIRepayAction;
import com.sylarix.reins.out.ui.control.viewhelper.RepayViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Function:进入赔付页面并进行赔付查询、删除、查看、复核和作废复核操作
 */
public class UIRepayFacade extends Action {
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws Exception {
        // operateType and queryType are read without null checks; a request lacking operateType
        // throws NullPointerException at the first equals, and the Query branch also needs
        // queryType.
        String operateType = httpServletRequest.getParameter("operateType")
          ,type            = httpServletRequest.getParameter("queryType")
          ,forward         = "",repayNo="",repayNos[]=null
          ,conditions      = "",flag ="",content ="",url = "";
        int pageNo = 0, rowsPerPage = 0,rowsCount = 0;
        boolean repayArrange = false, checkResult = false , chkRepayDelResult = false;
        Collection floRepayList = null;
        RepayDto repayDto = null;
        AbstractDto abstractDto = new AbstractDto();
        UIRepayAction uiRepayAction = new UIRepayAction();
        RepayViewHelper repayViewHelper = new RepayViewHelper();
        HttpSession session = httpServletRequest.getSession();
        // userCode from the session is passed to the arrange, check and delCheck calls.
        String userCode = (String) session.getAttribute("userCode");
        PageRecord pageRecord = null;
        //添加权限查询点
        String reinsType    = httpServletRequest.getParameter("reinsType");
        GreatClaimDto greatClaimDto=new GreatClaimDto();
        PrpDuserDto iPrpDuserDto = new PrpDuserDto();
		iPrpDuserDto = (PrpDuserDto)httpServletRequest.getSession().getAttribute("user");
		// A null reinsType becomes "", which then falls into the last case below and requires at
		// least one of the two query permissions.
		if(reinsType==null){
			reinsType = "";
		}
		if(reinsType!=null){
			// "0" checks the reins.reinsout.repay.query.treaty permission and "1" checks
			// reins.reinsout.repay.query.facacc.
			if(reinsType.equals("0")){  
				UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.repay.query.treaty");//判断合约分出查询权限
			}
			if(reinsType.equals("1")){  
				UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.repay.query.facacc");//判断临分分出查询权限 
			}
			if(reinsType.equals("2")){  
				// For "2" either permission is enough; only when checkPowerReturn is false for
				// both is checkPower called, on the treaty permission.
				if(!(UIPowerAction.checkPowerReturn(iPrpDuserDto,"reins.reinsout.repay.query.treaty")||UIPowerAction.checkPowerReturn(iPrpDuserDto,"reins.reinsout.repay.query.facacc"))){
				    UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.repay.query.treaty");  
				}
			} 
			// Any other value, including "", follows the same either-permission rule, but when
			// both are missing checkPower is called for each permission in turn.
			if(!reinsType.equals("0")&&!reinsType.equals("1")&&!reinsType.equals("2")){  
				if(!(UIPowerAction.checkPowerReturn(iPrpDuserDto,"reins.reinsout.repay.query.treaty")||UIPowerAction.checkPowerReturn(iPrpDuserDto,"reins.reinsout.repay.query.facacc"))){
				  UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.repay.query.treaty");
				  UIPowerAction.checkPower(iPrpDuserDto,"reins.reinsout.repay.query.facacc");
				}
			}
		}
        try {
        	String treatyNo    = httpServletRequest.getParameter("treatyNo");
        	String treatyNoTag = httpServletRequest.getParameter("treatyNoTag");
        	String pageType = httpServletRequest.getParameter("pageType");
            // Query: a pageNo parameter means a page click that reuses the session conditions;
            // otherwise a new condition is built and saved.
            if (operateType.equals("Query")) {//查询操作
                if (httpServletRequest.getParameter("pageNo") != null) {
                    conditions = (String)session.getAttribute("conditions");
                    pageNo          = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
                } else {
                    pageNo          = 1;
                    // The pending-task page uses a fixed condition not built from the form. It
                    // matches repayments whose claim number matches a danger unit with certitype
                    // '3' and cashlossflag '1', whose payno differs from claimno, and whose main
                    // claim has no feoreinswflog row with modelno '103'. That is the model number
                    // the Print branch logs, so a printed claim drops out of this list.
                    if ("FeoWaitingTask1".equals(pageType)){
                        conditions      = " EXISTS (SELECT 1 FROM prpldangerunit p WHERE FloRepay.claimno=p.certino AND FloRepay.dangerno = p.dangerno and p.certitype = '3' AND p.cashlossflag = '1') AND FloRepay.payno <> FloRepay.claimno   AND NOT EXISTS (SELECT 1 FROM feoreinswflog fe WHERE fe.enquiryno=FloRepay.mainclaimno AND fe.modelno='103')";
                        conditions += " order by damageDate desc,createdate desc";
                        session.setAttribute("conditions",conditions);
                    }else{
                        conditions      = uiRepayAction.requestGenQueryConditions(httpServletRequest);
                        // For queryType "L" two filters are added: a positive sumpay or sumfee,
                        // and a matching danger unit with cashlossflag '1' while payno differs
                        // from mainclaimno.
                        if(type.equals("L")){
                        	//查询单证本地出单赔付 并且 有赔款的赔付信息
                        	conditions += " and (sumpay > 0 or sumfee > 0)";
                        	conditions += " AND EXISTS (SELECT 1 FROM prpldangerunit p WHERE FloRepay.claimno=p.certino AND FloRepay.dangerno = p.dangerno AND p.cashlossflag = '1') AND payno <> mainclaimno ";
                        }
                        // The ORDER BY clause is appended last on both paths, so the stored string
                        // always ends with it; any filter appended after this point would land
                        // after ORDER BY.
                        conditions += " order by damageDate desc,createdate desc";
                        // Saving the string in the session lets later paging, delete and log-off
                        // requests run the same query.
                        session.setAttribute("conditions",conditions);
                    } 
                }
                rowsPerPage     = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
                pageRecord      = uiRepayAction.findByConditions(conditions,treatyNo,treatyNoTag,pageNo, rowsPerPage);
                floRepayList    = pageRecord.getResult();
                rowsCount       = pageRecord.getCount();
                abstractDto.setPageNo(pageNo);
                abstractDto.setRowsPerPage(rowsPerPage);
                abstractDto.setRowsCount(rowsCount);
                repayViewHelper.floRepayDtoListToRequest(httpServletRequest, floRepayList,abstractDto);
                httpServletRequest.setAttribute("floRepayList", floRepayList);
                // queryType doubles as the forward name, so each query type needs a forward of
                // that name in the mapping.
                forward = type;
            }else if (operateType.equals("View")) {//查看
                repayNo     = httpServletRequest.getParameter("repayNo");
                repayDto    = uiRepayAction.findByPK(repayNo);
                repayViewHelper.repayDtoToRequest(httpServletRequest, repayDto);
                forward     = "info";
            }else if (operateType.equals("delete")) { //删除
                repayNo     = httpServletRequest.getParameter("repayNo");
                UIRepayAction op = new UIRepayAction();
                // The list is read again after the delete, so the returned page shows the state
                // after it.
                op.delete(repayNo);
                if (httpServletRequest.getParameter("pageNo") != null) {
                    pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
                } else {
                    pageNo = 1;
                }
                // Session conditions and rowsPerPage are taken only when rowsPerPage is sent;
                // otherwise the requery runs with conditions "" and rowsPerPage 0.
                if (httpServletRequest.getParameter("rowsPerPage") != null) {
                    conditions  = (String)session.getAttribute("conditions");
                    rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
                }
                pageRecord      = uiRepayAction.findByConditions(conditions,treatyNo,treatyNoTag,pageNo, rowsPerPage);
                floRepayList    = pageRecord.getResult();
                rowsCount       = pageRecord.getCount();
                abstractDto.setPageNo(pageNo);
                abstractDto.setRowsPerPage(rowsPerPage);
                abstractDto.setRowsCount(rowsCount);
                repayViewHelper.floRepayDtoListToRequest(httpServletRequest,floRepayList,abstractDto);
                forward = type;
            }else if (operateType.equals("arrange")) {
                repayNos        = httpServletRequest.getParameterValues("chooseFlag");
                // Uses the second chooseFlag value, so the request must carry at least two values
                // or indexing throws ArrayIndexOutOfBoundsException.
                repayNo         = repayNos[1];
                repayArrange    = uiRepayAction.arrangeRepay(repayNo, userCode);
                if(repayArrange){
                    httpServletRequest.setAttribute("content", repayNo + "分摊成功！");
                }else{
                    httpServletRequest.setAttribute("content", repayNo + "分摊失败！");
                }
                // The result message and a URL back to the "Q" query at the same page go to the
                // generic "success" page; pageNo is required here and parseInt throws without it.
                pageNo      = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
                url         = "/reins/repay.do?operateType=Query&type=Q&queryType=Q&pageNo=" + pageNo;
                httpServletRequest.setAttribute("url", url);
                forward     = "success";
            }else if (operateType.equals("check")) {
                repayNos    = httpServletRequest.getParameterValues("chooseFlag");
                repayNo     = repayNos[1];
                flag        = httpServletRequest.getParameter("clsAccPeriod");
                if(flag == null)flag = "";
                checkResult = new UIRepayAction().checkRepay(repayNo, userCode);
                if(!checkResult){
                    httpServletRequest.setAttribute("content", repayNo + "复核失败！");
                }else{
                    httpServletRequest.setAttribute("content", repayNo + "复核成功！");
                }
                pageNo  = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
                // A check returns to the "A" query list rather than "Q", and repayNo is also put
                // on the request for the result page.
                url     = "/reins/repay.do?operateType=Query&type=A&queryType=A&pageNo=" + pageNo;
                httpServletRequest.setAttribute("url", url);
                forward = "success";
                httpServletRequest.setAttribute("repayNo", repayNo);
            }else if (operateType.equals("delCheck")) {//作废复核
                repayNos    = httpServletRequest.getParameterValues("chooseFlag");
                repayNo     = repayNos[1];
                // Cancelling a check takes the same second chooseFlag value and returns to the "A"
                // list like check.
                chkRepayDelResult = uiRepayAction.chckRepayDel(repayNo, userCode);
                if(chkRepayDelResult){
                    httpServletRequest.setAttribute("content", repayNo + "复核作废成功！");
                }else{
                    httpServletRequest.setAttribute("content", repayNo + "复核作废失败！");
                }
                pageNo  = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
                url     = "/reins/repay.do?operateType=Query&queryType=A&type=A&pageNo=" + pageNo;
                httpServletRequest.setAttribute("url", url);
                forward = "success";
            }else if (operateType.equals("logOff")) {//注销
                repayNo     = httpServletRequest.getParameter("repayNo");
                UIRepayAction op = new UIRepayAction();
                // Log-off follows the delete pattern: act first, then re-query with the session
                // conditions when rowsPerPage is sent.
                op.logOff(repayNo);
                if (httpServletRequest.getParameter("pageNo") != null) {
                    pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
                } else {
                    pageNo = 1;
                }
                if (httpServletRequest.getParameter("rowsPerPage") != null) {
                    conditions  = (String)session.getAttribute("conditions");
                    rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
                }
                pageRecord      = uiRepayAction.findByConditions(conditions,treatyNo,treatyNoTag,pageNo, rowsPerPage);
                floRepayList    = pageRecord.getResult();
                rowsCount       = pageRecord.getCount();
                abstractDto.setPageNo(pageNo);
                abstractDto.setRowsPerPage(rowsPerPage);
                abstractDto.setRowsCount(rowsCount);
                repayViewHelper.floRepayDtoListToRequest(httpServletRequest,floRepayList,abstractDto);
                forward = type;
            }else if ("Print".equals(operateType)){
            	String sumTotal = httpServletRequest.getParameter("sumTotal");
            	// sumTotal must parse as a double. Its sign picks the join between FloRepay (alias
            	// f) and the danger unit: a positive total matches f.payno to p.claimno, and zero
            	// or less matches f.claimno.
            	double sumTotal1=Double.parseDouble(sumTotal);
            	String payNo = httpServletRequest.getParameter("claimNo");
            	if(sumTotal1>0){
            		// Request values are passed through escapeSqlValue before being spliced into a
            		// quoted literal; page 1 with size 1 fetches at most one row.
            		String conditions1 = " 1=1  and reinsType in ('0','1','2') and  EXISTS (SELECT 1 FROM prpldangerunit p WHERE f.payno=p.claimno AND f.dangerno = p.dangerno AND p.cashlossflag = '1')  AND NOT EXISTS (SELECT 1 FROM feoreinswflog fe WHERE  fe.enquiryno=f.claimno AND fe.modelno='103') and payNo= '"+escapeSqlValue(payNo)+"'";
                	pageRecord      = uiRepayAction.findByConditions(conditions1,treatyNo,treatyNoTag,1, 1);
            	}else{
            		String conditions1 = " 1=1  and reinsType in ('0','1','2') and  EXISTS (SELECT 1 FROM prpldangerunit p WHERE f.claimno=p.claimno AND f.dangerno = p.dangerno AND p.cashlossflag = '1')  AND NOT EXISTS (SELECT 1 FROM feoreinswflog fe WHERE  fe.enquiryno=f.claimno AND fe.modelno='103') and payNo= '"+escapeSqlValue(payNo)+"'";
                	pageRecord      = uiRepayAction.findByConditions(conditions1,treatyNo,treatyNoTag,1, 1);
            	}
            	floRepayList    = pageRecord.getResult();
            	FloRepayDto floRepayDto = new FloRepayDto();
            	// The loop keeps the last row returned; with no rows, floRepayDto stays the empty
            	// new object, and its null fields go into the log row.
            	Iterator it  = floRepayList.iterator();
            	while(it.hasNext()){
            		floRepayDto = ((FloRepayDto)it.next());
            	}
            	
            	String conditions2 ="";
            	String policyNo = httpServletRequest.getParameter("policyNo");
                // The claimNo parameter serves both as the claim number and as the danger unit's
                // certino in this lookup.
                conditions2 = " WHERE prpcmain.policyno = '" + escapeSqlValue(policyNo) + "' AND prplclaim.claimno= '"+ 
                  escapeSqlValue(httpServletRequest.getParameter("claimNo")) + "' AND prpldangerunit.certino = '"+
                  escapeSqlValue(httpServletRequest.getParameter("claimNo")) + "'";
		        
		        //查询巨灾单证基本数据
		        greatClaimDto= uiRepayAction.findByConditions(conditions2);
		        // The raw sumTotal text is stored as the paid amount; ToFlag is "1" for a positive
		        // total and "0" otherwise, the same test that chose the join above.
		        greatClaimDto.setSumPaid(sumTotal);
		        httpServletRequest.setAttribute("sumPaid",sumTotal);
		        if(sumTotal1>0){
		        	greatClaimDto.setToFlag("1");
		        }else{
		        	greatClaimDto.setToFlag("0");
		        }
		        greatClaimDto.setRepayNo(httpServletRequest.getParameter("claimNo"));
		        greatClaimDto.setRepolicyNo(httpServletRequest.getParameter("repolicyNo"));
		        greatClaimDto.setDamageReason(httpServletRequest.getParameter("damageReason"));
		        greatClaimDto.setInsuredName(httpServletRequest.getParameter("insuredName"));
		        greatClaimDto.setDamageDate(httpServletRequest.getParameter("damageDate"));
		        greatClaimDto.setPolicyNo(policyNo);
		        greatClaimDto.setPrintDate(new DateTime(DateTime.current(),13).
                toString());
                httpServletRequest.setAttribute("greatClaim",greatClaimDto);
                // Print also forwards to the queryType name, so the print page needs its own
                // forward entry.
                forward = type;
                BLFeoReinsWflogFacade blFeoReinsWflogFacade = new BLFeoReinsWflogFacade();
                FeoReinsWflogDto feoReinsWflogDto = new FeoReinsWflogDto();
                //记录此赔案的打印日志
                int maxSerialNo = blFeoReinsWflogFacade.getMaxSerialNo(conditions);
                maxSerialNo = maxSerialNo+1;
                blFeoReinsWflogFacade.getCount(conditions);
                feoReinsWflogDto.setEnquiryNo(httpServletRequest.getParameter("claimNo"));
                feoReinsWflogDto.setSerialNo(maxSerialNo);
                
                // Logging the claim number under model "103" is what the pending-task query and
                // the Print queries test with NOT EXISTS, so the claim is left out of those
                // queries afterwards.
                feoReinsWflogDto.setModelNo("103");
                feoReinsWflogDto.setBusinessNo(floRepayDto.getRepayNo());
                feoReinsWflogDto.setClassCode(floRepayDto.getClassCode());
                feoReinsWflogDto.setRiskCode(floRepayDto.getRiskCode());
                blFeoReinsWflogFacade.insert(feoReinsWflogDto);
                
            }
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        return actionMapping.findForward(forward);
    }

    //转义SQL字符串常量中的单引号，null原样返回
    private static String escapeSqlValue(String value) {
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }
}
