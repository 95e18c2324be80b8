/*
 * Thin wrapper over the policy commands: save, lookup, delete and approval each create one command
 * from their arguments and call execute. Only findByPrimaryKey inspects the result. When nothing
 * is found, it throws a UserException naming the class and the policy number, so it never returns
 * null.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.ui.model.RepolicyApproveCommand;
import com.sylarix.reins.in.ui.model.RepolicyDeleteCommand;
import com.sylarix.reins.in.ui.model.RepolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.RepolicySaveCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIRepolicyAction
{

	/**
	 * 输入：保单对象
	 * 返回类型：保存命令返回的字符串
	 * 功能：保存一条保单记录到数据库中
	 */
    public String save(RepolicyDto repolicydto)
        throws SQLException, Exception
    {
        RepolicySaveCommand repolicysavecommand = new RepolicySaveCommand(repolicydto);
        // Returns whatever the save command yields, cast to String without checking.
        String result = (String)repolicysavecommand.execute();
        return result;
    }

	/**
	 * 输入：保单号
	 * 返回类型：保单dto
	 * 功能：根据保单号寻找保单，找不到时抛出异常
	 */
    public RepolicyDto findByPrimaryKey(String repolicyNo)
        throws SQLException, UserException, Exception
    {
        RepolicyFindByPrimaryKeyCommand repolicyfindbyprimarykeycommand = new RepolicyFindByPrimaryKeyCommand(repolicyNo);
        RepolicyDto repolicydto =(RepolicyDto)repolicyfindbyprimarykeycommand.execute();
        
        if(repolicydto == null)
        {
            throw new UserException(-98, -1000, getClass().getName() + ".findByPrimaryKey(" + repolicyNo + ")");
        } else
        {
            return repolicydto;
        }
    }
    
	/**
	 * 输入：保单号
	 * 返回类型：无
	 * 功能：删除保单号对应的保单记录
	 */
    public void delete(String repolicyNo) throws SQLException, Exception
    {
        RepolicyDeleteCommand repolicydeletecommand = new RepolicyDeleteCommand(repolicyNo);
        repolicydeletecommand.execute();
    }
    
	/**
	 * 输入：保单号，审核人代码
	 * 返回类型：无
	 * 功能：审核保单
	 */
    public void approveRepolicy(String repolicyNo, String approverCode)
        throws SQLException, Exception
    {
        // Keyed by policy number and approver code only; no policy object is loaded here.
        RepolicyApproveCommand repolicyapprovecommand = new RepolicyApproveCommand(repolicyNo, approverCode);
        repolicyapprovecommand.execute();
    }
    
}
