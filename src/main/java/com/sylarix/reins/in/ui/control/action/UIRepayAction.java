/*
 * Wraps the repayment commands: lookup by number, save, delete and approval each build one command
 * and run execute. repolicyToRepay starts a new repayment from a policy. Lookup turns a null
 * result into a UserException, so callers never receive null.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.custom.RepayDto;
import com.sylarix.reins.in.dto.custom.RepolicyDto;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.ui.model.RepayApproveCommand;
import com.sylarix.reins.in.ui.model.RepayDeleteCommand;
import com.sylarix.reins.in.ui.model.RepayFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.RepaySaveCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;

public class UIRepayAction {
        
    /**
	 * 输入：给付号
	 * 返回类型：根据给付号查找出来的一条给付记录
	 * 功能：根据给付号查找给付记录，找不到时抛出异常
	 */
    public RepayDto findByPrimaryKey(String repayNo)
        throws SQLException, UserException, Exception
    {
        RepayFindByPrimaryKeyCommand repayfindbyprimarykeycommand = new RepayFindByPrimaryKeyCommand(repayNo);
        RepayDto repaydto =(RepayDto)repayfindbyprimarykeycommand.execute();
        
        if(repaydto == null)
        {
            throw new UserException(-98, -1000, getClass().getName() + ".findByPrimaryKey(" + repayNo + ")");
        } else
        {
            return repaydto;
        }
    }
    
	/**
	 * 输入：保单Dto对象
	 * 返回类型：界面RepayDto对象
	 * 功能：将保单对象转化为RepayDto对象，在界面上的对象与数据层RepolicyDto的转化
	 */
    public RepayDto repolicyToRepay(RepolicyDto repolicydto,HttpServletRequest request) throws SQLException, UserException, Exception{
    	UIFliRepayAction uiflirepayaction = new UIFliRepayAction();
    	RepayDto repaydto = new RepayDto();
    	FciRepolicyDto fcirepolicydto = repolicydto.getFciRepolicyDto();
    	// Only the policy header is used, passed with the request to UIFliRepayAction. The
    	// returned RepayDto has just its FliRePayDto set here.
    	FliRepayDto flirepaydto = uiflirepayaction.repolicyToRepay(fcirepolicydto,request);
    	repaydto.setFliRePayDto(flirepaydto);
    	return repaydto;
    }
    
	/**
	 * 输入：给付对象
	 * 返回类型：保存命令返回的字符串
	 * 功能：在数据库中保存一条给付记录
	 */
    public String save(RepayDto repaydto)
        throws SQLException, Exception
    {
        RepaySaveCommand repaysavecommand = new RepaySaveCommand(repaydto);
        // The command result is cast to String, so a different result type would raise
        // ClassCastException.
        String result = (String)repaysavecommand.execute();
        return result;
    }

	/**
	 * 输入：给付号
	 * 返回类型：无
	 * 功能：删除一条给付记录
	 */
    public void delete(String repayNo) throws SQLException, Exception
    {
        RepayDeleteCommand repaydeletecommand = new RepayDeleteCommand(repayNo);
        repaydeletecommand.execute();
    }
    
	/**
	 * 输入：给付号，审核人代码
	 * 返回类型：无
	 * 功能：审核给付
	 */
    public void approveRepay(String repayNo,String approverCode)
        throws SQLException, Exception
    {
        // Needs only the number and the approver code, unlike endorsement approval, which takes
        // full DTOs.
        RepayApproveCommand repayapprovecommand = new RepayApproveCommand(repayNo,approverCode);
        repayapprovecommand.execute();
    }
    
}
