/*
 * Serves endorsement screens by wrapping each request in a command object. Each method builds the
 * command from its arguments, calls execute and casts the result to the expected type.
 * findByPrimaryKey turns a missing endorsement into a UserException, while find, genEndor, delete
 * and the print method pass their results or failures through unchanged. No state is kept between
 * calls.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.EndorDto;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.ui.model.EndorDeleteCommand;
import com.sylarix.reins.out.ui.model.EndorFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.EndorFindCommand;
import com.sylarix.reins.out.ui.model.EndorGenEndorCommand;
import com.sylarix.reins.out.ui.model.ReendorParticularsPrintReendorParticularsPrintEndorCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.util.HashMap;

public class UIEndorAction {

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 查询批单信息
	 * 
	 * @param endorNo
	 * @return
	 * @throws SQLException
	 * @throws UserException
	 * @throws Exception
	 */
	public EndorDto findByPrimaryKey(String endorNo) throws SQLException,
			UserException, Exception {
		EndorFindByPrimaryKeyCommand endorFindByPrimaryKeyCommand = new EndorFindByPrimaryKeyCommand(
				endorNo);
		EndorDto endorDto = (EndorDto) endorFindByPrimaryKeyCommand.execute();
		// A null result is never returned to the caller. It becomes a UserException whose message
		// names this class, the method and the endorsement number.
		if (endorDto == null)
			throw new UserException(-98, -1000, this.getClass().getName()
					+ ".findByPrimaryKey(" + endorNo + ")");
		return endorDto;
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 删除 批注信息
	 * 
	 * @param endorNo
	 * @throws Exception
	 */
	public void delete(String endorNo) throws Exception {
		EndorDeleteCommand endorDeleteCommand = new EndorDeleteCommand(endorNo);
		endorDeleteCommand.execute();
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 批单录入查询
	 * 
	 * @param conditions
	 * @param noticeNo
	 * @param option
	 * @return
	 * @throws SQLException
	 * @throws UserException
	 * @throws Exception
	 */
	public HashMap find(String conditions, String noticeNo, String option)
			throws SQLException, UserException, Exception {
		EndorFindCommand endorFindCommand = new EndorFindCommand(conditions,
				noticeNo, option);
		// The result of the command is cast to HashMap, and its keys are whatever the command puts
		// there.
		HashMap result = (HashMap) endorFindCommand.execute();

		return result;
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 批注信息的增加和保存
	 * 
	 * @param policyDto
	 * @param orignalPolicyDto
	 * @param createrCode
	 * @throws SQLException
	 * @throws UserException
	 * @throws Exception
	 */
	public void genEndor(PolicyDto policyDto, PolicyDto orignalPolicyDto,
			String createrCode) throws SQLException, UserException, Exception {
		EndorGenEndorCommand endorGenEndorCommand = new EndorGenEndorCommand(
				policyDto, orignalPolicyDto, createrCode);
		// The command gets both the edited and the original policy plus the creator code, and any
		// result of execute is discarded.
		endorGenEndorCommand.execute();
	}

	/**
	 * <p>
	 * Description:
	 * </p>
	 * 再保单证打印
	 * 
	 * @param endorDto
	 * @return
	 * @throws Exception
	 */
	public PolicyDto ReendorParticularsPrintEndor(EndorDto endorDto)
			throws Exception {
		PolicyDto policyDto = new PolicyDto();
		ReendorParticularsPrintReendorParticularsPrintEndorCommand reendorParticularsPrintReendorParticularsPrintEndorCommand = new ReendorParticularsPrintReendorParticularsPrintEndorCommand(
				endorDto);
		// The caller gets exactly what execute returns, cast to PolicyDto, including null if
		// execute returns null.
		policyDto = (PolicyDto) reendorParticularsPrintReendorParticularsPrintEndorCommand
				.execute();
		return policyDto;

	}

}
