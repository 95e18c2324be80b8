/*
 * Gives reinsurance endorsement screens one method per operation: find, save, submit, approve,
 * undo approval, delete, convert to repolicy, print particulars and generate. Each method builds
 * the matching command object with its arguments and runs execute. The result is cast to the
 * expected type, or ignored for void operations. Only findByPrimaryKey adds its own rule, turning
 * a missing record into a UserException.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.dto.custom.ReendorDto;
import com.sylarix.reins.out.dto.custom.RepolicyDto;
import com.sylarix.reins.out.ui.model.ReendorApproveCommand;
import com.sylarix.reins.out.ui.model.ReendorApproveUndoCommand;
import com.sylarix.reins.out.ui.model.ReendorDeleteCommand;
import com.sylarix.reins.out.ui.model.ReendorFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.ReendorGenReendorCommand;
import com.sylarix.reins.out.ui.model.ReendorParticularsPrintReendorParticularsPrintReendorCommand;
import com.sylarix.reins.out.ui.model.ReendorReendorToRepolicyCommand;
import com.sylarix.reins.out.ui.model.ReendorSaveCommand;
import com.sylarix.reins.out.ui.model.ReendorSubmitSaveCommand;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;

public class UIReendorAction {
	public UIReendorAction() {
	}

	/**
	 * 根据主键查询
	 */
	public ReendorDto findByPrimaryKey(String reendorNo) throws SQLException,
			UserException, Exception {
		ReendorFindByPrimaryKeyCommand cmd = new ReendorFindByPrimaryKeyCommand(
				reendorNo);
		ReendorDto reendorDto = (ReendorDto) cmd.execute();
		// A missing endorsement becomes a UserException with codes -98 and -1000. The message
		// names this class, the method and the requested number.
		if (reendorDto == null) {
			throw new UserException(-98, -1000, getClass().getName()
					+ ".findByPrimaryKey(" + reendorNo + ")");
		}
		return reendorDto;
	}

	/**
	 * 将数据传递给command，进行保存
	 */
	public void save(ReendorDto reendorDto) throws SQLException,
			Exception {
		ReendorSaveCommand cmd = new ReendorSaveCommand(
				reendorDto);
		cmd.execute();
	}

	/**
	 * strAddRetFlag is passed to the command unchanged, along with both DTOs.
	 */
	public void submitsave(ReendorDto pfaReendorDto,
			RepolicyDto pfcoRepolicyDto, String strAddRetFlag)
			throws SQLException, Exception {
		ReendorSubmitSaveCommand cmd = new ReendorSubmitSaveCommand(
				pfaReendorDto, pfcoRepolicyDto, strAddRetFlag);
		cmd.execute();
	}

	public void approve(String reendorNo, String approverCode)
			throws SQLException, Exception {
		try {
			ReendorApproveCommand cmd = new ReendorApproveCommand(reendorNo,
					approverCode);
			cmd.execute();
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * 删除
	 */
	public void delete(String reendorNo) throws SQLException, Exception {
		ReendorDeleteCommand cmd = new ReendorDeleteCommand(reendorNo);

		cmd.execute();
	}

	public void reendorToRepolicy(ReendorDto pfaReendorDto,
			RepolicyDto pfcoRepolicyDto) throws Exception {
		ReendorReendorToRepolicyCommand cmd = new ReendorReendorToRepolicyCommand(
				pfaReendorDto, pfcoRepolicyDto);
		cmd.execute();
	}

	public void approveUndoReendor(String reendorNo, String approverCode)
			throws SQLException, Exception {
		ReendorApproveUndoCommand cmd = new ReendorApproveUndoCommand(
				reendorNo, approverCode);
		cmd.execute();
	}

	public RepolicyDto reendorParticularsPrintReendor(ReendorDto pfaReendorDto)
			throws Exception {
		RepolicyDto repolicyDto = new RepolicyDto();
		ReendorParticularsPrintReendorParticularsPrintReendorCommand cmd = new ReendorParticularsPrintReendorParticularsPrintReendorCommand(
				pfaReendorDto);
		// The new RepolicyDto made above is replaced by the command's result, so the method
		// returns exactly what the command returns.
		repolicyDto = (RepolicyDto) cmd.execute();
		return repolicyDto;
	}

	public String genReendor(String endorseNo, int dangerNo,
			String policyNo, String comCode, String createrCode)
			throws SQLException, UserException, Exception {
		ReendorGenReendorCommand cmd = new ReendorGenReendorCommand(endorseNo,
				dangerNo, policyNo, comCode, createrCode);
		// The command's result is cast to String and returned, so a result of any other type fails
		// here with a ClassCastException.
		return (String) cmd.execute();
	}
}
