/*
 * Front for the verification records. Paged and unpaged searches, row counts, save, lookup and
 * delete each run one Verify command. requestGenQueryConditions turns request parameters into the
 * SQL condition string those searches take. It also stores that string in the session under
 * conditions, the key used by other query actions, so the most recent builder call wins. The same
 * VerifyFindByConditionsCommand class serves both searches: the paged form returns a PageRecord
 * and the one-argument form returns a Collection.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.VerifyDto;
import com.sylarix.reins.in.ui.model.VerifyDeleteCommand;
import com.sylarix.reins.in.ui.model.VerifyFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.VerifyFindByPKCommand;
import com.sylarix.reins.in.ui.model.VerifyGetRowsCountCommand;
import com.sylarix.reins.in.ui.model.VerifySaveCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIVerifyAction
{
  /*[-------------------------------------------------------------------------------------
	 功能：查询 提单查询
   ------------------------------------------------------------------------------------]*/
    public PageRecord findByConditions(String conditions,int pageNo, int rowsPerPage)
        throws Exception
    {
    	VerifyFindByConditionsCommand findCommand = new VerifyFindByConditionsCommand(conditions, pageNo, rowsPerPage);
		return (PageRecord)findCommand.execute();
    }

    
  /*[-------------------------------------------------------------------------------------
	 功能:得到记录的行数 提单查询
   ------------------------------------------------------------------------------------]*/
    public int getRowsCount(String conditions)
        throws Exception
    {
    	VerifyGetRowsCountCommand getRowsCountCommand = new VerifyGetRowsCountCommand(conditions);
        // The command result must be an Integer; unboxing a null would throw NullPointerException.
        int size =((Integer)getRowsCountCommand.execute()).intValue();
        return size;
    }
    
  /*[-------------------------------------------------------------------------------------
	 功能: 保存提单信息，返回单证号
   ------------------------------------------------------------------------------------]*/
    public String save(VerifyDto vo, String certiType)
        throws SQLException, Exception
    {
     String certiNo;
     VerifySaveCommand saveCommand = new VerifySaveCommand(vo,certiType);
     // certiType goes to the command with the DTO. The returned certificate number is the key that
     // findByPK and delete take later.
     certiNo = (String)saveCommand.execute();
       return certiNo;
    }

  /*[-------------------------------------------------------------------------------------
	 功能：按单证号查找提单
	 ----------------------------------------------------------------------------------]*/
    public VerifyDto findByPK(String certiNo)
        throws Exception
    {
      VerifyFindByPKCommand findByPKCommand = new VerifyFindByPKCommand(certiNo);
      // Returns the command result directly, so a missing record is not turned into an exception
      // here, unlike the other find-by-key actions.
      return (VerifyDto)findByPKCommand.execute();
    }

  /*[-------------------------------------------------------------------------------------
	 功能：按单证号删除提单
   ------------------------------------------------------------------------------------]*/
    public void delete(String certiNo)
        throws Exception
    {
      VerifyDeleteCommand deleteCommand = new VerifyDeleteCommand(certiNo);
      deleteCommand.execute();
    }
    
  /*[-------------------------------------------------------------------------------------
	 功能：组装查询条件的SQL语句 提单查询
   ------------------------------------------------------------------------------------]*/
    public String requestGenQueryConditions(HttpServletRequest request)
    {
        String tag[] = new String[3];
        String conditions = "";
        String conditionNames[] = new String[3];
        String conditionTypes[] = new String[3];
        String conditionValues[] = new String[3];
        UIQueryAction uiQueryAction = new UIQueryAction();
        HttpSession session = request.getSession();    
        // Index i of conditionNames, conditionTypes, tag and conditionValues describes the same
        // field, so the arrays must keep the same length and order. All three fields use type 0,
        // and getTags and getValues replace the initial arrays.
        conditionNames[0] ="certiNo";
        conditionTypes[0] ="0";
        conditionNames[1] = "policyNo";
        conditionTypes[1] = "0";
        conditionNames[2] = "riskCode";
        conditionTypes[2] = "0";
        tag = uiQueryAction.getTags(request, conditionNames);
        conditionValues = uiQueryAction.getValues(request, conditionNames);
        conditions = uiQueryAction.getConditions(request, conditionNames, conditionTypes, tag, conditionValues);
        // reinsState must be present in the request. Any value other than the literal compared
        // here adds an exact-match filter; that literal adds none.
        if(!request.getParameter("reinsState").equals("×"))
        {
        	// 单引号转义，防止SQL注入
        	conditions += " AND reinsState = '"+request.getParameter("reinsState").replace("'", "''")+"'";
        }
        session.setAttribute("conditions", conditions);
        return conditions;
    }

  /*[-------------------------------------------------------------------------------------
	 功能：按条件查询提单
	 ----------------------------------------------------------------------------------]*/
    public Collection findByConditions(String conditions)
        throws Exception
    {
        // No paging arguments, so the whole match set comes back as one Collection.
        VerifyFindByConditionsCommand findCommand = new VerifyFindByConditionsCommand(conditions);
        return (Collection)findCommand.execute();
    }
}
