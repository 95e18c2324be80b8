/*
 * Servlet handlers for ceded voucher work. insert and update read a FacVoucherDto from the request
 * through the shared FacVoucherViewHelper and run the matching command. prepareUpdate loads one
 * page of FzAcc records for selection, and beforeUpdate loads one voucher by AccNo for editing.
 * tranAcc looks up the FzAcc record for an AccNo and runs the account transfer command for it
 * under the current user. Results and messages go back as request attributes. Every handler is
 * synchronized on the action instance, so concurrent requests to one instance run one at a time.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.dto.custom.FacVoucherDto;
import com.sylarix.reins.out.ui.control.viewhelper.FacVoucherViewHelper;
import com.sylarix.reins.out.ui.model.FacVoucherFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FacVoucherInsertCommand;
import com.sylarix.reins.out.ui.model.FacVoucherTranAccCommand;
import com.sylarix.reins.out.ui.model.FacVoucherUpdateCommand;
import com.sylarix.reins.out.ui.model.FzAccFindByAccNoCommand;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFacVoucherAction extends BaseProcessAction {
	/**
	 * A single helper instance serves every handler; it converts between request data and DTOs in
	 * both directions.
	 */
	FacVoucherViewHelper facVoucherViewHelper = new FacVoucherViewHelper();

	public UIFacVoucherAction() {
	}

	// 保存新增凭证数据.................................................
	public synchronized void insert(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		FacVoucherDto facVoucherDto = new FacVoucherDto();
		facVoucherDto = facVoucherViewHelper.getFacVoucherDto(request);
		FacVoucherInsertCommand command = new FacVoucherInsertCommand(
				facVoucherDto);

		// 将数据新增到主表
		try {
			// The insert command returns the new voucher number, which is appended to the success
			// message.
			String accno = (String) (command.executeCommand());
			request.setAttribute("content", "数据保存成功!"+accno);
		} catch (Exception ue) {
			// The exception is rethrown unchanged, so "content" is set only when the command
			// returns normally.
			throw ue;
		}
	}

	// 保存修改凭证数据.................................................
	public synchronized void update(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		FacVoucherDto facVoucherDto = new FacVoucherDto();
		facVoucherDto = facVoucherViewHelper.getFacVoucherDto(request);
		// AccNo is taken as sent and identifies the voucher that the update command writes to.
		String AccNo = request.getParameter("AccNo");// 凭证号;

		FacVoucherUpdateCommand command = new FacVoucherUpdateCommand(
				facVoucherDto, AccNo);

		// 将数据修改到主表
		try {
			command.executeCommand();
			request.setAttribute("content", "数据更新成功!");
		} catch (Exception ue) {
			throw ue;
		}
	}

	// 准备修改凭证信息
	public synchronized void prepareUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		// 取查询条件
		String Conditions = facVoucherViewHelper.getConditions(request);
		// 取User对象
		String userID = facVoucherViewHelper.getUserID(request);

		// 初始化一些值
		Collection fzAccList = null;
		// pageNo defaults to 1 when the parameter is absent; a non-numeric value makes parseInt
		// throw NumberFormatException.
		int pageNo = 0;
		if(request.getParameter("pageNo") != null){
			pageNo = Integer.parseInt(request.getParameter("pageNo"));
		}else{
			pageNo = 1;
		}
		System.out.println("()()()("+Conditions);
		// The page size comes from the sysconst.ROWS_PERPAGE setting and must parse as an int.
		int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
		UIFzAccAction uiFzAccAction = new UIFzAccAction();
		// Returns the requested page of FzAcc records for these conditions and this user, together
		// with the total row count.
		PageRecord pageRecord = uiFzAccAction.findByConditions(Conditions,
				userID, pageNo, rowsPerPage);
		AbstractDto abstractDto = new AbstractDto();
		fzAccList = pageRecord.getResult();
		// Page number, page size and total row count travel with the list so the view helper can
		// lay out paging.
		abstractDto.setPageNo(pageNo);
		abstractDto.setRowsPerPage(rowsPerPage);
		abstractDto.setRowsCount(pageRecord.getCount());
		facVoucherViewHelper
				.fzAccDtoListToRequest(request, fzAccList, abstractDto);
		// The conditions used for this page are also put on the request for the view.
		request.setAttribute("conditions", Conditions);
	}

	// 准备显示要修改的凭证
	public synchronized void beforeUpdate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		FacVoucherDto facVoucherDto = new FacVoucherDto();
		String accNo = request.getParameter("AccNo"); // 凭证号

		FacVoucherFindByPrimaryKeyCommand command = new FacVoucherFindByPrimaryKeyCommand(
				accNo);

		// The cast assumes the command returns a FacVoucherDto for the given AccNo.
		facVoucherDto = (FacVoucherDto) command.execute();
		facVoucherViewHelper.facVoucherDtoToRequest(request, facVoucherDto);
	}

	// 转账务……
	public synchronized void tranAcc(HttpServletRequest request,
			HttpServletResponse response) throws Exception {
		String AccNo = request.getParameter("AccNo");// 凭证号;
		// 根据凭证号查找对应的暂估凭证信息
		FzAccFindByAccNoCommand mycommand = new FzAccFindByAccNoCommand(
				AccNo);

		// The whole FzAcc record found for AccNo is passed to the transfer command, together with
		// the operator code.
		FzAccDto fzAccDto = (FzAccDto) (mycommand.execute());
		// 取当前用户
		String userCode = facVoucherViewHelper.getUserID(request);		
		// 帐务处理转账………………
		FacVoucherTranAccCommand command = new FacVoucherTranAccCommand(
				fzAccDto, userCode);
		try {
			command.executeCommand();
			request.setAttribute("content", "转财务成功!");
		} catch (Exception ue) {
			throw ue;
		}
	}
}
