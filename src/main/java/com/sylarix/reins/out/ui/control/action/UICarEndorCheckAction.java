/*
 * Lets staff find proposals, policies, endorsements, claims and compensations that have no
 * danger-unit rows, then build those rows and related reinsurance data. getAllEndorse turns the
 * businessType and riskCode request parameters into a SQL condition, passes it to
 * BLCarEndorCheckFacade and stores the result as the allEndorInfo request attribute.
 * generateDangerUnitDate reads the numbers the user selected and wraps each in the DTO type that
 * matches businessType, looking some of them up in the database. It then hands the list to the
 * facade. The other methods only forward to facade operations.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLclaimDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensateBase;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.reins.out.bl.facade.BLCarEndorCheckFacade;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UICarEndorCheckAction {
	public void getAllEndorse(HttpServletRequest request,HttpServletResponse response) throws Exception {
		
		//业务类型
		String businessType = "";
		//批单号/保单号/赔款号/立案号/投保单号
		String businessNo = "";
		//险种编码
		String riskCode = "";
		
		String strQuery = "";
		
		businessType = request.getParameter("businessType");
		riskCode = request.getParameter("riskCode");
		if (riskCode != null) {
			// 转义单引号，防止拼接进SQL条件时被注入
			riskCode = riskCode.replace("'", "''");
		}
		// With no businessType nothing is queried and allEndorInfo is not set, so the page gets no
		// attribute at all rather than an empty list.
		if (businessType != null && !businessType.equals("")) {
			BLCarEndorCheckFacade blCarEndorCheckFacade = new BLCarEndorCheckFacade();
			// The codes are T proposal, P policy, E endorsement, L claim and C compensation. Each
			// branch picks rows of that kind that have no matching danger-unit record, narrowed by
			// riskCode when one is given. Proposals, policies, endorsements and compensations are
			// also limited to underwrite flags 1, 3 or 9.
			Collection endorResult = new ArrayList();
			//投保单
			if(businessType.equals("T")){
				if(riskCode != null && ! riskCode.equals("") ){
					strQuery="not exists (select 'x'  from prptdangerUnit b " +
						  	"where prptmain.proposalno=b.proposalno)" +
						  	"and riskCode='"+riskCode+"' and underwriteFlag IN ('1','3','9')";
				}else{
					strQuery="not exists (select 'x'  from prptdangerUnit b where prptmain.proposalno" +
						  	"=b.proposalno) and underwriteFlag IN ('1','3','9')";
				}
				
			}
			//保单
			if(businessType.equals("P")){
				if(riskCode != null && ! riskCode.equals("") ){
					strQuery="not exists (select 'x'  from prpcdangerUnit b " +
						  	"where prpcmain.policyNo=b.policyNo)" +
						  	"and riskCode='"+riskCode+"' and underwriteFlag IN ('1','3','9')";
				}else{
					strQuery="not exists (select 'x'  from prpcdangerUnit b " +
						  	"where prpcmain.policyNo=b.policyNo) and underwriteFlag IN ('1','3','9')";
				}
				
			}
			//批单
			if(businessType.equals("E")){
				if(riskCode != null && ! riskCode.equals("") ){
					// Endorsements of endorType 56 are left out, and riskCode is applied both
					// inside the subquery and to the endorsement itself.
					strQuery="endorseNo not in (select endorseno from prppdangerUnit " +
						  	"where riskCode='"+riskCode+"') and underwriteFlag IN ('1','3','9') and  endorType<>'56'"
								+" and riskCode ='"+riskCode+"'";
				}else{
					strQuery="endorseNo not in (select endorseno from prppdangerUnit)" +
						  	" and underwriteflag IN ('1','3','9') and endortype<>'56'";
				}
				
			}
			//立案
			if(businessType.equals("L")){
	
				if(riskCode != null && ! riskCode.equals("") ){
					// A claim qualifies only if its workflow log holds a claim node with status 4,
					// it has a ClaimDate and no danger-unit row carries its number as certino.
					strQuery=" claimno in (select businessno from swflog where businessno in " +
						" (select claimno from prplclaim where claimno not in " +
						" (select certino from prpldangerunit where riskcode = '"+riskCode+"')" +
						" and ClaimDate is not null and riskcode = '"+riskCode+"')" +
						" and nodetype='claim' and nodestatus='4')";
				}else{
					strQuery=" claimno in (select businessno from swflog where businessno in " +
					  	" (select claimno from prplclaim where claimno not in " +
					  	" (select certino from prpldangerunit) and ClaimDate is not null)" +
					  	" and nodetype='claim' and nodestatus='4')";
				}
			}
			//赔款
			if(businessType.equals("C")){
	
				if(riskCode != null && ! riskCode.equals("") ){
					// Compensations also need a nonzero sumpaid, and the one compensation number
					// listed in the last clause is always left out.
					strQuery=" underwriteflag in('1','3','9')  and riskcode = '"+riskCode+"' and compensateno not in " +
							" (select certino from prpldangerunit where riskcode='"+riskCode+"') and sumpaid <> 0 " +
							" and compensateno not in ('605063402002012000506-002') ";
				}else{
					strQuery=" underwriteflag in('1','3','9')  and compensateno not in" +
							" (select certino from prpldangerunit) and sumpaid <> 0  " +
							" and compensateno not in ('605063402002012000506-002')";
				}
			}
			System.out.println("============strQuery===="+strQuery);
			// If businessType is none of the five codes, strQuery is still empty when it reaches
			// the facade.
			endorResult = blCarEndorCheckFacade.getAllEndorse(strQuery,businessType);
			request.setAttribute("allEndorInfo",endorResult);
		}
	}

	public void generateReinsDate(String endorseNo) throws Exception{
		BLCarEndorCheckFacade blCarEndorCheckFacade = new BLCarEndorCheckFacade();
		// The endorsement number is passed on unchanged, and all generation work happens in the
		// facade.
		blCarEndorCheckFacade.generateReinsData(endorseNo);
	}

	/**
	 * businessType must be present, because a missing value makes the first equals call throw
	 * NullPointerException. selectedBusinessNo must also be present whenever a branch reads its
	 * length.
	 */
	public void generateDangerUnitDate(HttpServletRequest request,
			HttpServletResponse response) throws Exception {

		BLCarEndorCheckFacade blCarEndorCheckFacade = new BLCarEndorCheckFacade();

		Collection businessNoList = new ArrayList();

		PrpTmainDto prpTmainDto = null;
		PrpCmainDto prpCmainDto = null;
		PrpPmainDto prpPmainDto = null;
		PrpLclaimDto prpLclaimDto = null;
		PrpLcompensateDto prpLcompensateDto = null;

		// 业务类型
		String businessType = request.getParameter("businessType");

		// 业务号
		String[] selectedBusinessNo = request
				.getParameterValues("selectedBusinessNo");
		// 投保单号
		if (businessType.equals("T")) {
			// Every loop in this method starts at index 1, so the first submitted
			// selectedBusinessNo value is never included.
			for (int i = 1; i < selectedBusinessNo.length; i++) {
				prpTmainDto = new PrpTmainDto();
				prpTmainDto.setProposalNo(selectedBusinessNo[i]);
				businessNoList.add(prpTmainDto);
			}
		}
		// 保单号
		if (businessType.equals("P")) {
			for (int i = 1; i < selectedBusinessNo.length; i++) {
				prpCmainDto = new PrpCmainDto();
				prpCmainDto.setPolicyNo(selectedBusinessNo[i]);
				businessNoList.add(prpCmainDto);
			}
		}

		// 批单号
		if (businessType.equals("E")) {
			DBManager dbManager = new DBManager();
			try {
				// Endorsement DTOs also need the policy number, so each endorsement is loaded from
				// the underwriting data source. On any failure the transaction is rolled back, the
				// error is rethrown and the connection is still closed in finally.
				dbManager.open(AppConfig.get("sysconst.UNDWRTDATASOURCE"));
				PrpPmainDto prpPmainDto2 = null;
				DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
				for (int i = 1; i < selectedBusinessNo.length; i++) {
					prpPmainDto = new PrpPmainDto();
					prpPmainDto.setEndorseNo(selectedBusinessNo[i]);
					prpPmainDto2 = dbPrpPmain
							.findByPrimaryKey(selectedBusinessNo[i]);
					prpPmainDto.setPolicyNo(prpPmainDto2.getPolicyNo());
					businessNoList.add(prpPmainDto);
				}
			} catch (Exception e) {
				dbManager.rollbackTransaction();
				e.printStackTrace();
				throw e;
			} finally {
				dbManager.close();
			}

		}

		// 立案号
		if (businessType.equals("L")) {
			for (int i = 1; i < selectedBusinessNo.length; i++) {
				prpLclaimDto = new PrpLclaimDto();
				prpLclaimDto.setClaimNo(selectedBusinessNo[i]);
				businessNoList.add(prpLclaimDto);
			}
		}
		// 赔款号
		if (businessType.equals("C")) {
			
			DBManager dbManager = new DBManager();			
			try {
				// Compensations are loaded in full from the REINS_JNDI data source, with the
				// number then set again from the request. There is no catch here, so an error
				// skips rollback, but the connection is still closed.
				dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
				
				for (int i = 1; i < selectedBusinessNo.length; i++) {
					prpLcompensateDto = new PrpLcompensateDto();
					DBPrpLcompensateBase dbPrpLcompensateBase = new DBPrpLcompensateBase(dbManager);
					prpLcompensateDto = dbPrpLcompensateBase.findByPrimaryKey(selectedBusinessNo[i]);
					prpLcompensateDto.setCompensateNo(selectedBusinessNo[i]);
					System.out.println("UI generateDangerUnitDate prpLcompensateDto:"+prpLcompensateDto.getCompensateNo());
					businessNoList.add(prpLcompensateDto);
				}
			} finally {
				dbManager.close();
			}
		}

		// The list holds only the DTO type for this businessType, and it is empty when the type
		// matches no branch.
		blCarEndorCheckFacade.generateDangerUnitDate(businessNoList,
				businessType);

	}
	

	public void generateAllReinsDate() throws Exception{
		BLCarEndorCheckFacade blCarEndorCheckFacade = new BLCarEndorCheckFacade();
		blCarEndorCheckFacade.generateAllReinsData();
	}

	public void generateFco() throws Exception{
		BLCarEndorCheckFacade blCarEndorCheckFacade = new BLCarEndorCheckFacade();
		blCarEndorCheckFacade.generateFco();
	}
	
}
