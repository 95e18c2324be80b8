/*
 * Routes recertification queries by business type. findByConditions and findByConditionsIn each
 * pick one find command for the type code and return its page of results. The
 * requestGenQueryConditions overloads build the SQL condition string from request parameters, and
 * those finders then receive it. Each builder starts from the condition string of a type-specific
 * action class, may prefix a number filter, and stores the result in the session under the key
 * conditions, replacing whatever an earlier query stored there. A type code that matches no branch
 * gives null from the finders and an empty string from the builders.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.ui.model.FciRepolicyFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.FhTreatyFindByConditionsInCommand;
import com.sylarix.reins.in.ui.model.FliRepayFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.FpiReendorFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.ReendorFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepayFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepolicyFindByConditionsCommand;
import com.sylarix.reins.out.ui.control.action.UIFhTreatyAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIRecertifyAction {
	/**
	  * 输入：查询条件，业务类型，当前页号，每页行数
	  * 返回类型：界面处理后的值对象的分页记录
	  * 功能：按条件查找保单
	  */
    public PageRecord findByConditions(String conditions, String bizType, int pageNo,int rowsPerPage) throws Exception{
        // Stays null and is returned as null when bizType is none of cb, pg, lp or InTreaty. A
        // null bizType throws, because equals is called on it.
        PageRecord pageRecord = null;
        
        if(bizType.equals("cb")){        	
        	RepolicyFindByConditionsCommand repolicyfindByConditionsCommand = new RepolicyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
		    pageRecord =(PageRecord)repolicyfindByConditionsCommand.execute();
		    }
        else if(bizType.equals("pg")){
        	ReendorFindByConditionsCommand reendorfindByConditionsCommand = new ReendorFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        	pageRecord =(PageRecord)reendorfindByConditionsCommand.execute();
        }
        else if(bizType.equals("lp")){
        	RepayFindByConditionsCommand repayfindByConditionsCommand = new RepayFindByConditionsCommand(conditions, pageNo, rowsPerPage);
		    pageRecord =(PageRecord)repayfindByConditionsCommand.execute();
        }
        else if(bizType.equals("InTreaty")){
		    FhTreatyFindByConditionsInCommand fhTreatyfindByConditionsCommand = new FhTreatyFindByConditionsInCommand(conditions, pageNo, rowsPerPage);
			pageRecord =(PageRecord)fhTreatyfindByConditionsCommand.execute();
	    }
        return pageRecord;
    }
    
    /**
	  * 输入：查询条件，业务类型，当前页号，每页行数
	  * 返回类型：界面处理后的值对象的分页记录
	  * 功能：按条件查找保单
	  */
  public PageRecord findByConditionsIn(String conditions, String bizType, int pageNo,int rowsPerPage) throws Exception{
      PageRecord pageRecord = null;
      
      // The three tests are separate ifs rather than an else-if chain, but the codes differ, so at
      // most one command runs. C and L both go to the same repay command.
      if(bizType.equals("P")){        	
    	  FciRepolicyFindByConditionsCommand fcirepolicyfindByConditionsCommand = new FciRepolicyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
      	pageRecord =(PageRecord)fcirepolicyfindByConditionsCommand.execute();
	    }
      if(bizType.equals("E")){
    	  FpiReendorFindByConditionsCommand fpireendorfindByConditionsCommand = new FpiReendorFindByConditionsCommand(conditions, pageNo, rowsPerPage);
      	pageRecord =(PageRecord)fpireendorfindByConditionsCommand.execute();
      }
      if(bizType.equals("C") || bizType.equals("L")){
    	  FliRepayFindByConditionsCommand flirepayfindByConditionsCommand = new FliRepayFindByConditionsCommand(conditions, pageNo, rowsPerPage);
      	pageRecord =(PageRecord)flirepayfindByConditionsCommand.execute();
      }
     
      return pageRecord;
  }
  
  public String requestGenQueryConditions(HttpServletRequest httprequest, String bizeType) {
      String conditions = "";
      UIFciRepolicyAction uifcirepolicyaction = new UIFciRepolicyAction();
      UIFpiReendorAction uifpireendoraction = new UIFpiReendorAction();
      UIFliRepayAction uiflirepayaction = new UIFliRepayAction();
      HttpSession httpsession = httprequest.getSession();
      
      if(bizeType.equals("cb")){
    	  conditions = uifcirepolicyaction.requestGenQueryConditions(httprequest);
	      // recertifyNo and repolicyNoTag must both be present in the request, because equals is
	      // called on their values. An empty recertifyNo leaves the base conditions from the
	      // action class unchanged.
	      if (!httprequest.getParameter("recertifyNo").equals("")) {
	      	// 单引号转义，防止SQL注入
	      	String recertifyNo = httprequest.getParameter("recertifyNo").replace("'", "''");
	      	// A tag of * gives a contains match and anything else an exact match. For example,
	      	// recertifyNo AB'1 with tag * yields RepolicyNo like '%AB''1%' AND, followed by the
	      	// base conditions.
	      	if(httprequest.getParameter("repolicyNoTag").equals("*"))
	              conditions = " RepolicyNo like '%" + recertifyNo + "%' AND " + conditions;
	          else
	              conditions = " RepolicyNo = '" + recertifyNo + "' AND " + conditions;
	          
	      }
      }else if(bizeType.equals("pg")){
    	  	conditions = uifpireendoraction.requestGenQueryConditions(httprequest);
            if (!httprequest.getParameter("recertifyNo").equals("")) {
            	String recertifyNo = httprequest.getParameter("recertifyNo").replace("'", "''");
            	// Same prefixing as the cb branch, applied to ReendorNo. The repolicyNoTag
            	// parameter still selects like versus equals.
            	if(httprequest.getParameter("repolicyNoTag").equals("*"))
            		conditions = " ReendorNo like '%" + recertifyNo + "%' AND " + conditions;
                else
                	conditions = " ReendorNo = '" + recertifyNo + "' AND " + conditions;
                
            }
      }else if(bizeType.equals("lp")){
    	  	conditions = uiflirepayaction.requestGenQueryConditions(httprequest);
            if (!httprequest.getParameter("recertifyNo").equals("")) {
            	String recertifyNo = httprequest.getParameter("recertifyNo").replace("'", "''");
            	// Same prefixing again, applied to RepayNo, with the same parameter names as the
            	// other two branches.
            	if(httprequest.getParameter("repolicyNoTag").equals("*"))
            		conditions = " RepayNo like '%" + recertifyNo + "%' AND " + conditions;
                else
                	conditions = " RepayNo = '" + recertifyNo + "' AND " + conditions;
                
            }
      }else if(bizeType.equals("InTreaty")){
    	  	// Uses the treaty action from the outward package and applies no number filter. The
    	  	// appended clause keeps only rows whose OptType has 1 as its second character.
    	  	UIFhTreatyAction uifhtreatyaction =new UIFhTreatyAction();   
    	  	conditions = uifhtreatyaction.requestGenQueryConditions(httprequest);
    	  	conditions=conditions+" And substr(OptType,2,1)='1'";
      }
      // Stored in the session even when empty, so an unmatched type clears any earlier conditions.
      httpsession.setAttribute("conditions", conditions);
      
      return conditions;
  }
  
  public String requestGenQueryConditions(HttpServletRequest httprequest, String bizeType, String operateType) throws Exception {
      String conditions = "";
      UIFciRepolicyAction uifcirepolicyaction = new UIFciRepolicyAction();
     
      HttpSession httpsession = httprequest.getSession();
      // Only P produces conditions; any other code stores and returns the empty string. The result
      // depends only on bizeType.
      if(bizeType.equals("P")){
    	  conditions = uifcirepolicyaction.requestGenQueryConditions(httprequest);
      }
     
      httpsession.setAttribute("conditions", conditions);
      return conditions;
  }
}
