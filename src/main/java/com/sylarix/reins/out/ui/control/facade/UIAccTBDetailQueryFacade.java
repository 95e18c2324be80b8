/*
 * Handles the treaty account detail page in one of two ways: it either deletes account records
 * matching a treaty, section, period and company filter, or lists payment-account records one page
 * at a time. It builds a SQL-style condition string from request parameters, doubling single
 * quotes in each value, and publishes that string as the "conditions" request attribute so the
 * page can send it back when paging. A returned string is reused only if it matches
 * CONDITIONS_PATTERN; otherwise it is rebuilt from the individual parameters. With operateFlag
 * "delete", matching records are found through UIFzAccAction and deleted one by one through
 * UIAccAction; any other flag queries UIFzPayAccAction for a single page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFzAccAction;
import com.sylarix.reins.out.ui.control.action.UIFzPayAccAction;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.regex.Pattern;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAccTBDetailQueryFacade extends Action{

    // 翻页时回传的查询条件须与本类拼接的格式一致
    private static final Pattern CONDITIONS_PATTERN = Pattern.compile(
            "1=1(?: AND (?:treatyNo|sectionNo|accperiod|comcode)='(?:[^']|'')*')*");
	
	public UIAccTBDetailQueryFacade() {
        super();
    }

    /**
     * @param actionMapping ActionMapping
     * @param actionForm ActionForm
     * @param httpServletRequest HttpServletRequest
     * @param httpServletResponse HttpServletResponse
     * @return ActionForward
     * @throws Exception
     */
    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse) throws
            Exception {
		
		
		HttpSession session = httpServletRequest.getSession();
		
		
        String forward = "";
        String content = "";
        int pageNo = 0;
        String createrCode =(String) session.getAttribute("userCode");
        String businessFlag ="";
        String serialNo = "";
        String treatyNo="";
        String sectionNo="";
        String repolicyNo="";
        String url="";
        String accperiod="";
        String comCode="";
        String operateFlag="";
        operateFlag=httpServletRequest.getParameter("operateFlag");
        String conditions="1=1";
        String conditions2 = "";


		
        
        PageRecord pageRecord = null;
		AbstractDto abstractDto = new AbstractDto();

        try {

            businessFlag = "1";
            if (businessFlag == null) {
                businessFlag = "0";
            }
            treatyNo=httpServletRequest.getParameter("treatyNo");
			sectionNo=httpServletRequest.getParameter("sectionNo");
			// The estimateAccPeriod parameter is kept in serialNo and later filters the accperiod
			// column.
			serialNo = httpServletRequest.getParameter("estimateAccPeriod");
			comCode = httpServletRequest.getParameter("comCode");
			String requestConditions = httpServletRequest.getParameter("conditions");
			// Rebuilds the filter when nothing usable came back. Each non-empty parameter adds one
			// clause in the fixed order treatyNo, sectionNo, accperiod, comcode, so treatyNo=T1
			// with comCode=C9 gives "1=1 AND treatyNo='T1' AND comcode='C9'".
			if (requestConditions == null
					|| !CONDITIONS_PATTERN.matcher(requestConditions).matches()) {
                if (treatyNo != null && !treatyNo.equals("")) 
					conditions += " AND treatyNo='"+escapeSql(treatyNo)+"'"; 
				if (sectionNo != null && !sectionNo.equals("")) 
					conditions += " AND sectionNo='"+escapeSql(sectionNo)+"'"; 
				if (serialNo != null && !serialNo.equals("")) 
					conditions += " AND accperiod='"+escapeSql(serialNo)+"'"; 
				if (comCode != null && !comCode.equals("")) 
					conditions += " AND comcode='"+escapeSql(comCode)+"'"; 
				
                //查询用
                httpServletRequest.setAttribute("conditions", conditions);

            } else {
                // An accepted string is used verbatim and re-published, so the next page request
                // carries the same filter.
                conditions = requestConditions;
                httpServletRequest.setAttribute("conditions", conditions);
            }
            
            // The delete path discards the list filter and builds a new one without the "1=1"
            // prefix. treatyNo and accType clauses are always added, while section and company
            // clauses are added only when non-empty.
            if (operateFlag!=null && !operateFlag.equals("")&&operateFlag.equals("delete")) {
				String accType=httpServletRequest.getParameter("accType");
				String accKind=httpServletRequest.getParameter("accKind");
				
				conditions = "treatyNo='"+escapeSql(treatyNo)+"'";				
				conditions+=" AND accType='"+escapeSql(accType)+"'"; 				
				if (!sectionNo.equals("")) 
					conditions += " AND sectionNo='"+escapeSql(sectionNo)+"'"; 
				
				if (!comCode.equals("")) 
					conditions += " AND comcode='"+escapeSql(comCode)+"'"; 
				// 帐单类型 01/11 取估算期，其余取 accPeriod
				if (accType.equals("01")||accType.equals("11")) {
					accperiod=httpServletRequest.getParameter("estimateAccPeriod");

				} else {
					accperiod = httpServletRequest.getParameter("accPeriod");
				}
				conditions+=" AND accperiod='"+escapeSql(accperiod)+"'"; 
										
			    // Appends ordering by accno to the fragment, so the records are found and deleted
			    // in account-number order.
			    conditions+=" order by accno";			
				//调用删除记录的程序，先找出相关记录					
				Collection FzAccDtoList = new ArrayList();
				
				FzAccDtoList= new UIFzAccAction().findByConditions(conditions);
			    
				Iterator it = FzAccDtoList.iterator();		 
				UIAccAction uiAccAction=new  UIAccAction();
				while(it.hasNext()){
					FzAccDto fzAccDto=(FzAccDto)it.next();
					// Each matching record is deleted by its accNo with the flag "Y".
					uiAccAction.delete(fzAccDto.getAccNo(),"Y");
				}
				
				// The result page receives a link back to the treaty query page together with the
				// success message.
				url="/reins/out/common/account/AccTreatyQuery.jsp?operateType=Query";
		     	httpServletRequest.setAttribute("url", url);
				httpServletRequest.setAttribute("content","删除帐单数据成功！");
				
				forward="delete";
			}	else{
            //取得页码
		      if (httpServletRequest.getParameter("pageNo") != null) {
                // Defaults to page 1 when the parameter is absent; a non-numeric value throws
                // NumberFormatException, which the generic catch rethrows.
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            } else {
                pageNo = 1;
            }
           
             
            int rowsPerPage = 0;
			//每页条数取自配置
            rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

            UIFzPayAccAction uiFzPayAccAction = new UIFzPayAccAction();
            // The paging query uses the list filter built above, never the delete fragment.
            pageRecord = uiFzPayAccAction.findByConditions(
                    conditions,pageNo, rowsPerPage);
            //返回值
            Collection fzPayAccDtoList = pageRecord.getResult();
						
			//对转化为的Form 加载页码
            abstractDto.setPageNo(pageNo);
            abstractDto.setRowsPerPage(rowsPerPage);
            abstractDto.setRowsCount(pageRecord.getCount());
			
			httpServletRequest.setAttribute("abstractForm", abstractDto);           
            httpServletRequest.setAttribute("accTBDetailQueryListForm", fzPayAccDtoList);
            forward = "success";
			}
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        // Resolves "delete" or "success" against the action mapping.
        return actionMapping.findForward(forward);
	}

    // 单引号转义，防止拼接条件时被注入
    private static String escapeSql(String value) {
        // Null passes through unchanged; "O'K" becomes "O''K", which is the doubled-quote form
        // that CONDITIONS_PATTERN accepts.
        return value == null ? null : value.replace("'", "''");
    }
}
