/*
 * Collects into one AssociateDto every record linked to a single document number. The number is
 * looked up directly as a key in the re-policy and policy finders. It is also matched by noticeNo
 * or by rePolicyNo in several related tables on both the outward and inward sides. When an outward
 * re-policy is found, its policy number drives a second round of queries over the danger-unit
 * tables. All lookups run on the caller's DBManager, and any list whose query never runs stays
 * null in the result.
 */
package com.sylarix.reins.admin.bl.action.custom;

import com.sylarix.reins.admin.dto.custom.AssociateDto;
import com.sylarix.reins.in.bl.action.domain.BLFciRepolicyAction;
import com.sylarix.reins.in.bl.action.domain.BLFliRepayAction;
import com.sylarix.reins.in.bl.action.domain.BLFpiReendorAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.out.bl.action.domain.BLFcoPolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloPayAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoEndorAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.mergeDanger.bl.action.domain.BLPrpCdangerMainAction;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLAssociateAction {
	/**
	 * Returns a filled AssociateDto even when nothing matches: missing single records are null,
	 * and the list fields hold whatever the finders return.
	 */
	public AssociateDto associate(String strNo, DBManager dbManager)
			throws SQLException, Exception {
		AssociateDto associateDto = new AssociateDto();
		FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
		FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
		FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();


		BLFcoPolicyAction blFcoPolicyAction = new BLFcoPolicyAction();
		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		//再保批单表
		BLFpoEndorAction blFpoEndorAction = new BLFpoEndorAction();
		//应收保费表
		BLFloPayAction blFloPayAction = new BLFloPayAction();
		//再保批改表
		BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
		//应收再保保费表
		BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
		BLFciRepolicyAction blFciRepolicyAction = new BLFciRepolicyAction();
		BLFpiReendorAction blFpiReendorAction = new BLFpiReendorAction();
		//应收账单表
		BLFliRepayAction blFliRepayAction = new BLFliRepayAction();
		BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
		BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
		BLPrpCdangerUnitAction blPrpCdangerUnitAction = new BLPrpCdangerUnitAction();
		BLPrpCdangerMainAction blPrpCdangerMainAction = new BLPrpCdangerMainAction();
		Collection fpoEndorDtoList =null;//再保批单表集合
		Collection floPayDtoList=null;
		Collection fpoReendorDtoList=null;
		Collection floRepayDtoList=null;
		Collection fpiReendorDtoList=null;
		Collection fliRepayDtoList=null;
		Collection prpLdangerUnitList =null;
		Collection prpPdangerUnitList =null;
		Collection prpCdangerUnitList =null;
		Collection prpCdangerMainList=null;

		// quotes doubled so the number cannot break out of the SQL literal
		String escapedNo = strNo == null ? null : strNo.replace("'", "''");
		// conditions1 matches tables keyed by noticeNo and conditions2 those keyed by rePolicyNo.
		// Both use the escaped number, while the findByPrimaryKey calls receive strNo as given.
		String conditions1 = "noticeNo = '"+escapedNo+"'";
		String conditions2 = "rePolicyNo = '"+escapedNo+"'";
		fcoPolicyDto = blFcoPolicyAction.findByPrimaryKey(dbManager, strNo);
		fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(dbManager, strNo);
		// When strNo is not itself a re-policy key, the first re-policy whose policyno equals it
		// is used instead, so a policy number also leads to its re-policy. With several matches,
		// the choice depends on the finder's row order.
		if(fcoRepolicyDto==null){
			Collection collection = blFcoRepolicyAction.findByConditions(dbManager, " policyno ='"+escapedNo+"'");
			if (collection.size()>0){
				fcoRepolicyDto= (FcoRepolicyDto)collection.iterator().next();
			}
		}
		fpoEndorDtoList=blFpoEndorAction.findByConditions(dbManager,conditions1);
		floPayDtoList=blFloPayAction.findByConditions(dbManager, conditions1);
		fpoReendorDtoList=blFpoReendorAction.findByConditions(dbManager,conditions2);
		floRepayDtoList=blFloRepayAction.findByConditions(dbManager, conditions2);
		fciRepolicyDto = blFciRepolicyAction.findByPrimaryKey(dbManager, strNo);
		fpiReendorDtoList=blFpiReendorAction.findByConditions(dbManager, conditions2);
		fliRepayDtoList=blFliRepayAction.findByConditions(dbManager, conditions2);
		// The danger-unit lookups need the re-policy's policy number, so they run only when a
		// re-policy was found by either route; otherwise these four lists stay null.
		if(fcoRepolicyDto!=null){
			String conditions3 = "policyNo = '"+fcoRepolicyDto.getPolicyNo()+"'";
			prpLdangerUnitList=blPrpLdangerUnitAction.findByConditions(dbManager, conditions3);
			prpPdangerUnitList=blPrpPdangerUnitAction.findByConditions(dbManager, conditions3);
			prpCdangerUnitList=blPrpCdangerUnitAction.findByConditions(dbManager, conditions3);
			// Selects danger main records whose unitCertiNo appears in prpCdangerMainItem under
			// either the policy number or the proposal number, newest verifydate first. The order
			// by clause rides at the end of the condition text.
			conditions3=" unitCertiNo in"+ " (select unitCertiNo from prpCdangerMainItem"+
					" where certiNo in"+ " ('"+fcoRepolicyDto.getPolicyNo()+"'" + " , '"+
					fcoRepolicyDto.getProposalNo() +"') )"+" order by verifydate desc "   ;
			prpCdangerMainList=blPrpCdangerMainAction.findByConditions(dbManager, conditions3);
		}


		// Every result is copied across unchanged, nulls included, so callers check each field
		// before use.
		associateDto.setFcoPolicyDto(fcoPolicyDto);//保单信息
		associateDto.setFcoRepolicyDto(fcoRepolicyDto);
		associateDto.setFpoEndorDtoList(fpoEndorDtoList);
		associateDto.setFloPayDtoList(floPayDtoList);
		associateDto.setFpoReendorDtoList(fpoReendorDtoList);
		associateDto.setFloRepayDtoList(floRepayDtoList);
		associateDto.setFciRepolicyDto(fciRepolicyDto);
		associateDto.setFpiReendorDtoList(fpiReendorDtoList);
		associateDto.setFliRepayDtoList(fliRepayDtoList);
		associateDto.setPrpLdangerUnitList(prpLdangerUnitList);
		associateDto.setPrpPdangerUnitList(prpPdangerUnitList);
		associateDto.setPrpCdangerUnitList(prpCdangerUnitList);
		associateDto.setPrpCdangerMainList(prpCdangerMainList);

		return associateDto;
	}
}
