/*
 * Builds a ReinsVerifyDto for one certificate number. It always loads the verification record,
 * then picks one source record by the type code T, P, E, Y or J. In that record it replaces the
 * class, risk and company codes with display names found through BLPrpDclassAction,
 * BLPrpDriskAction and BLPrpDcompanyAction. Each name is written back into the same DTO, so those
 * code fields end up holding names. Every query runs on the caller's DBManager, which this class
 * never opens or closes.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLcompensateDto;
import com.sylarix.prpall.dto.domain.PrpLprepayDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLcompensate;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLprepay;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDclassAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDriskAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDclassDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.out.dto.custom.ReinsVerifyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpReinsVerify;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLReinsVerifyAction 
{
	/**
	 * certiNo is the primary key for every read, so it must be a number of the kind certiType
	 * names. certiType must not be null, since equals is called on it. Any code other than the
	 * five handled ones returns a DTO holding only the verification record.
	 */
	public ReinsVerifyDto findByPKAndType(String certiNo,String certiType,DBManager dbManager) throws SQLException,Exception
	  {
		// Created up front so the result is never null; only the setters for the matched branch
		// are filled in.
		ReinsVerifyDto reinsVerifyDto = new ReinsVerifyDto();
		PrpTmainDto prpTmainDto = null;
		PrpCmainDto prpCmainDto = null;
		PrpPmainDto prpPmainDto = null;
		PrpPheadDto prpPheadDto = null;
		PrpLprepayDto prpLprepayDto = null;
		PrpLcompensateDto prpLcompensateDto = null;

		PrpDclassDto prpDclassDto = null;
		PrpDriskDto prpDriskDto   = null;
		PrpDcompanyDto prpDcompanyDto = null;
		
		String conditions = "";
		// 分保证明书
		reinsVerifyDto.setPrpReinsVerifyDto(new DBPrpReinsVerify(dbManager).findByPrimaryKey(certiNo,1));

		// 单证
		if(certiType.equals("T")){
			conditions =" proposalNo = '"+certiNo+"'";
			prpTmainDto = new DBPrpTmain(dbManager).findByPrimaryKey(certiNo);
			//查询险种代码，险类代码，归属机构
			prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,prpTmainDto.getClassCode());
			// A missing class entry keeps the raw code rather than failing, so the field may hold
			// either a code or a name.
			if(prpDclassDto!=null){
				// After this overwrite the field no longer holds a code, so any later lookup by
				// class code must run before this step.
				prpTmainDto.setClassCode(prpDclassDto.getClassName());
			}
			
			prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,prpTmainDto.getRiskCode());
			if(prpDriskDto!=null){
				prpTmainDto.setRiskCode(prpDriskDto.getRiskCName());
			}
			
			prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,prpTmainDto.getComCode());
			if(prpDcompanyDto!=null){
				prpTmainDto.setComCode(prpDcompanyDto.getComCName());
			}
			
			// Only this setter is called for type T; the policy, endorsement and claim fields stay
			// unset.
			reinsVerifyDto.setPrpTmainDto(prpTmainDto);
		}else if(certiType.equals("P")){//正式保单
			conditions =" policyNo = '"+certiNo+"'";
			// Type P reads the policy table instead of the proposal table, keyed by the same
			// certiNo.
			prpCmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(certiNo);
			//查询险种代码，险类代码，归属机构
			prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,prpCmainDto.getClassCode());
			if(prpDclassDto!=null){
				prpCmainDto.setClassCode(prpDclassDto.getClassName());
			}
			
			prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,prpCmainDto.getRiskCode());
			if(prpDriskDto!=null){
				prpCmainDto.setRiskCode(prpDriskDto.getRiskCName());
			}
			
			prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,prpCmainDto.getComCode());
			if(prpDcompanyDto!=null){
				prpCmainDto.setComCode(prpDcompanyDto.getComCName());
			}
			reinsVerifyDto.setPrpCmainDto(prpCmainDto);
		}else if(certiType.equals("E")){
			prpPmainDto = new DBPrpPmain(dbManager).findByPrimaryKey(certiNo);
			//查询险种代码，险类代码，归属机构
			prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,prpPmainDto.getClassCode());
			if(prpDclassDto!=null){
				prpPmainDto.setClassCode(prpDclassDto.getClassName());
			}
			
			prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,prpPmainDto.getRiskCode());
			if(prpDriskDto!=null){
				prpPmainDto.setRiskCode(prpDriskDto.getRiskCName());
			}
			
			prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,prpPmainDto.getComCode());
			if(prpDcompanyDto!=null){
				prpPmainDto.setComCode(prpDcompanyDto.getComCName());
			}
			reinsVerifyDto.setPrpPmainDto(prpPmainDto);
			// E is the only branch that fills a second record, read with the same certiNo as the
			// main one.
			reinsVerifyDto.setPrpPheadDto(new DBPrpPhead(dbManager).findByPrimaryKey(certiNo));
		}
		else if(certiType.equals("Y")){
			
            //预赔
			prpLprepayDto = new DBPrpLprepay(dbManager).findByPrimaryKey(certiNo);
			//查询险种代码，归属机构
			prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,prpLprepayDto.getRiskCode());
			// Type Y resolves only risk and company, because the prepay branch makes no class
			// lookup.
			if(prpDriskDto!=null){
				prpLprepayDto.setRiskCode(prpDriskDto.getRiskCName());
			}
			
			prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager,prpLprepayDto.getComCode());
			if(prpDcompanyDto!=null){
				prpLprepayDto.setComCode(prpDcompanyDto.getComCName());
			}
			reinsVerifyDto.setPrpLprepayDto(prpLprepayDto);
		}
		else if(certiType.equals("J")){
			// 赔款
			prpLcompensateDto = new DBPrpLcompensate(dbManager).findByPrimaryKey(certiNo);
			//查询险类代码，险种代码
			prpDclassDto = new BLPrpDclassAction().findByPrimaryKey(dbManager,prpLcompensateDto.getClassCode());
			// Type J resolves class and risk but leaves the company code as stored.
			if(prpDclassDto!=null){
				prpLcompensateDto.setClassCode(prpDclassDto.getClassName());
			}
			
			prpDriskDto = new BLPrpDriskAction().findByPrimaryKey(dbManager,prpLcompensateDto.getRiskCode());
			if(prpDriskDto!=null){
				prpLcompensateDto.setRiskCode(prpDriskDto.getRiskCName());
			}
			
			reinsVerifyDto.setPrpLcompensateDto(prpLcompensateDto);
		}
		
		// Holds the verification record plus at most the records of one branch.
		return reinsVerifyDto;
	  }
}
