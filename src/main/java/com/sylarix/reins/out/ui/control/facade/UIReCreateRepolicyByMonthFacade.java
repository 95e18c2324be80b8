/*
 * Regenerates reinsurance cession records for every policy in a date range. getPolicyNoList builds
 * the query conditions from four date parameters and reads matching policy numbers from PrpCmain.
 * execute then calls reCreateRepolicy for each policy in turn. Non-empty results are collected as
 * error messages, and a single success message stands in when there are none. The list is
 * published as "messageList" for the "queryResult" page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.reins.out.ui.control.action.UIReCreateRepolicyAction;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIReCreateRepolicyByMonthFacade extends Action {
      public ActionForward execute(ActionMapping mapping,ActionForm form,
              HttpServletRequest request,
              HttpServletResponse response)throws Exception {
    	String forward = "queryResult";
    	List<String> messageList = new ArrayList<String>();
    	//获得保单列表
    	List<String> polilcyNoList = this.getPolicyNoList(request);
    	UIReCreateRepolicyAction uiReCreateRepolicyAction = new UIReCreateRepolicyAction();
    	//重新生成出错误信息，每生成一个出现问题时都将其加入
    	for(int i =0;i<polilcyNoList.size();i++)
    	{
    		//逐单重新生成并判断生成结果是否成功
    		String message = uiReCreateRepolicyAction.reCreateRepolicy(polilcyNoList.get(i));
    		// An empty string from reCreateRepolicy means success, and any other text is kept as
    		// an error for display.
    		if(!"".equals(message)){
    			messageList.add(message);
    		}
    		
    	}
    	// For example, three policies that all return "" leave the list holding only the success
    	// message.
    	if(messageList.size() == 0){
    		messageList.add("重新生成分保单全部成功！");
    	}
    	
    	request.setAttribute("messageList",messageList);
 	    return mapping.findForward(forward);

   }
   //按照月度进行重新生成分保单
      
   public List<String> getPolicyNoList(HttpServletRequest request)throws Exception{
	   
	   String policyConditions = this.getPolicyByMonthConidtions(request);
	   Collection prpCmainCollection =null;
	   List<String> polilcyNoList = new ArrayList<String>();
	   DBManager dbManager = new DBManager();
       try {
           // The connection uses the REINS_JNDI data source. The query commits on success, rolls
           // back and rethrows on any exception, and always closes in finally.
           dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
           dbManager.beginTransaction();
           DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
           prpCmainCollection = dbPrpCmain.findByConditions(policyConditions);
           Iterator prpCmainIterator = prpCmainCollection.iterator();
           while(prpCmainIterator.hasNext()){
        	   PrpCmainDto prpCmainDto = (PrpCmainDto)prpCmainIterator.next();
        	   // Only the policy number is kept from each PrpCmainDto.
        	   polilcyNoList.add(prpCmainDto.getPolicyNo());
           }
           
           
           dbManager.commitTransaction();       

       } catch (Exception e) {
           dbManager.rollbackTransaction();
          throw e;
       } finally {
           dbManager.close();
       }
	   
	   
	   return polilcyNoList;
   }
   public String getPolicyByMonthConidtions(HttpServletRequest request){
	 
	 String  dateStart= request.getParameter("dateStart");
	 String  dateEnd= request.getParameter("dateEnd");
	 String  inputDateStart= request.getParameter("inputDateStart");
	 String  inputDateEnd= request.getParameter("inputDateEnd");
	 
	 // The WHERE fragment requires underwrite flag 1 or 3, inputdate between inputDateStart and
	 // inputDateEnd, and startdate between dateStart and dateEnd. BETWEEN includes both ends.
	 // Class codes 31 and 32 and three risk codes are excluded. Each date is parsed with the
	 // pattern 'yyyy-mm-dd'.
	 String policyConditions = " underwriteflag in ('1','3')  and inputdate between to_date('"+
	 escapeSql(inputDateStart) + "','yyyy-mm-dd') "+
	 " and to_date('"+escapeSql(inputDateEnd)+"','yyyy-mm-dd') "+
	 " and startdate between to_date('"+escapeSql(dateStart)+"','yyyy-mm-dd') " +
	 " and to_date('"+escapeSql(dateEnd)+"','yyyy-mm-dd') " +
     " and classcode not in ('31','32') " +
     " and riskcode not in ('0507','0577','0587')";
     return policyConditions; 
   
   }
   //转义单引号，防止拼接查询条件时的SQL注入
   private String escapeSql(String value){
	   // Doubling each single quote keeps the value inside its SQL string literal, so O'X becomes
	   // O''X. A null input is returned unchanged.
	   return value == null ? null : value.replace("'", "''");
   }
}
