/*
 * Reruns outward reinsurance for danger units marked Reinsureflag '2' on policies, endorsements
 * and claims. The three get methods load those danger units, and each offLineCal method handles
 * one unit in a fixed order: delete its finance and plan rows, delete its reinsurance detail and
 * header rows, simulate, generate a new reinsurance document, then approve or check it. The
 * finance deletions must run first because their conditions find rows through subqueries on the
 * header tables that the later deletions empty. All work goes through the caller's dbManager.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpLclaimDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpLclaim;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpCdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpLdangerUnitAction;
import com.sylarix.reins.out.bl.action.domain.BLPrpPdangerUnitAction;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRepolicy;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloReitem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoAbstract;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoFac;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRecoins;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoRetot;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoShare;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranch;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoReplan;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;
import com.sylarix.undwrt.bl.action.custom.BLReinsLTrialAction;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * 加载离线分保的危险单位数据
 * 执行重算重审
 */
public class BLOffLineCalAction
{
	/**
	 * 获取单证
	 * @param uwYear
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getOffLinePolicy(String uwYear,DBManager dbManager) throws SQLException,Exception
	{
		// The empty list is only a placeholder; the returned collection comes entirely from the
		// finder, filtered on Reinsureflag '2' alone.
		Collection prpCdangerUnitDtoList = new ArrayList();
		String conditons = "";
		BLPrpCdangerUnitAction blPrpCdangerUnitAction = new BLPrpCdangerUnitAction();
		conditons = " Reinsureflag='2'";
		prpCdangerUnitDtoList = blPrpCdangerUnitAction.findByConditions(dbManager, conditons);
		return prpCdangerUnitDtoList;
	}
	
	/**
	 *获取批单
	 * @param uwYear
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getOffLineEndor(String uwYear,DBManager dbManager) throws SQLException,Exception
	{
		// Same pattern as getOffLinePolicy, applied to endorsement danger units.
		Collection prpPdangerUnitDtoList = new ArrayList();
		String conditons = "";
		BLPrpPdangerUnitAction blPrpPdangerUnitAction = new BLPrpPdangerUnitAction();
		conditons = " Reinsureflag='2'";
		prpPdangerUnitDtoList = blPrpPdangerUnitAction.findByConditions(dbManager, conditons);
		return prpPdangerUnitDtoList;
	}
	
	/**
	 *获取赔案
	 * @param uwYear
	 * @param dbManager
	 * @return
	 * @throws SQLException
	 * @throws Exception
	 */
	public Collection getOffLinePay(String uwYear,DBManager dbManager) throws SQLException,Exception
	{
		// Same pattern again, applied to claim danger units.
		Collection prpLdangerUnitDtoList = new ArrayList();
		String conditons = "";
		BLPrpLdangerUnitAction blPrpLdangerUnitAction = new BLPrpLdangerUnitAction();
		conditons = " Reinsureflag='2'";
		prpLdangerUnitDtoList = blPrpLdangerUnitAction.findByConditions(dbManager, conditons);
		return prpLdangerUnitDtoList;
	}
	
	/**
	 * 单证分出
	 * @param prpCdangerUnitDto
	 * @param dbManager
	 * @throws SQLException
	 * @throws Exception
	 */
	public void offLineCalPolicy(PrpCdangerUnitDto prpCdangerUnitDto,DBManager dbManager) throws SQLException,Exception
	{
		// Finance rows go first: their conditions select through fcorepolicy, so running
		// deleteRepolicy first would leave those subqueries matching nothing and the finance rows
		// in place.
		deleteRepolicyFso(prpCdangerUnitDto.getPolicyNo(),prpCdangerUnitDto.getDangerNo(), dbManager);
		deleteRepolicy(prpCdangerUnitDto.getPolicyNo(),prpCdangerUnitDto.getDangerNo(), dbManager);
		// The policy header supplies the company code and underwriter code used for both
		// generation and approval.
		PrpCmainDto prpCmainDto = new DBPrpCmain(dbManager).findByPrimaryKey(prpCdangerUnitDto.getPolicyNo());
		// Called with an empty class code and type "P"; its return value is not used, and
		// genRepolicy runs after it on the same dbManager.
		new BLReinsAction().simulateRepolicyByDangerNo(prpCdangerUnitDto.getPolicyNo(), "", "P", dbManager);
		//分保单号
		String repolicyNo = new BLRepolicyAction().genRepolicy(
			prpCdangerUnitDto.getPolicyNo(),prpCdangerUnitDto.getDangerNo(), prpCmainDto
					.getComCode(), prpCmainDto.getUnderWriteCode(), dbManager);
		// Approves the number that genRepolicy returned just above, under the same underwriter
		// code.
		new BLRepolicyAction().approve(repolicyNo, prpCmainDto.getUnderWriteCode(), dbManager);
		
	}
	
	/**
	 * Endorsement version of offLineCalPolicy, with the same delete-simulate-generate-approve
	 * order; the header comes from PrpPhead by endorsement number, and the simulation gets type
	 * "E" plus the danger number.
	 */
	public void offLineCalEndor(PrpPdangerUnitDto prpPdangerUnitDto,DBManager dbManager) throws SQLException,Exception
	{
		
		// Finance rows are removed before deleteReedor for the same reason as in the policy path:
		// both conditions select through FpoReendor.
		deleteReendorFso(prpPdangerUnitDto.getEndorseNo(),prpPdangerUnitDto.getDangerNo(), dbManager);
		deleteReedor(prpPdangerUnitDto.getEndorseNo(),prpPdangerUnitDto.getDangerNo(), dbManager);
		PrpPheadDto prpPheadDto = new DBPrpPhead(dbManager).findByPrimaryKey(prpPdangerUnitDto.getEndorseNo());
		new BLReinsAction().simulateRepolicyByDangerNo(prpPdangerUnitDto.getEndorseNo(), prpPheadDto
				.getClassCode(), "E",prpPdangerUnitDto.getDangerNo(), dbManager);
		// Unlike the policy path, generation also receives the policy number of the danger unit.
		String reendorNo = new BLReendorAction().genReendor(prpPdangerUnitDto.getEndorseNo(), prpPdangerUnitDto.getDangerNo(),prpPdangerUnitDto.getPolicyNo(), prpPheadDto
				.getComCode(), prpPheadDto.getUnderWriteCode(), dbManager);
		new BLReendorAction().approve(reendorNo, prpPheadDto.getUnderWriteCode(), dbManager);
		
	}
	
	
	public void offLineCalPay(PrpLdangerUnitDto prpLdangerUnitDto,DBManager dbManager) throws SQLException,Exception
	{
		// The claim path keys deletions and simulation on certiNo, which the delete methods match
		// against florepay.mainclaimno.
		deleteRepayFso(prpLdangerUnitDto.getCertiNo(),prpLdangerUnitDto.getDangerNo(), dbManager);
		deleteRepay(prpLdangerUnitDto.getCertiNo(),prpLdangerUnitDto.getDangerNo(), dbManager);
		// The claim header is looked up by claimNo, not certiNo; it supplies company and operator
		// codes.
		PrpLclaimDto prpLclaimDto = new DBPrpLclaim(dbManager).findByPrimaryKey(prpLdangerUnitDto.getClaimNo());
		new BLReinsLTrialAction()
				.simulateRepayByDangerNo(prpLdangerUnitDto.getCertiNo(), dbManager);
		// The claim-add count from the danger unit is passed through to generation.
		String newRepayNo = new BLRepayAction().genRepay(prpLdangerUnitDto.getCertiNo(),prpLdangerUnitDto.getDangerNo(), prpLclaimDto
				.getComCode(), prpLclaimDto.getOperatorCode(), dbManager,prpLdangerUnitDto.getClaimADDTimes());
		// When genRepay returns an empty string, checkRepay is skipped; equals is called on the
		// result, so a null return would throw here.
		if(!newRepayNo.equals(""))
		{
			new BLRepayAction().checkRepay(newRepayNo, prpLclaimDto.getOperatorCode(), dbManager);
		}
		
	}
	
	
	/**
	 * 删除分保单
	 * 
	 * @param policyno
	 * @param dangerNo
	 * @param dbManager
	 */
	public void deleteRepolicy(String policyno,int dangerNo, DBManager dbManager)
			throws Exception
	{
		// Selects every child row whose repolicyno belongs to this policy and danger unit;
		// dangerNo is an int and is appended unquoted, while policyno is escaped inside quotes.
		String repolicyconditions = "repolicyno in(select repolicyno from fcorepolicy where policyno='"
				+ escapeLiteral(policyno)+"' and dangerNo ="+dangerNo+")";
		DBFcoRepolicy dbFcorepolicy = new DBFcoRepolicy(dbManager);
		String tableName = "fcorepolicy";
		BLBillAction blBillAction = new BLBillAction();
		ArrayList list = (ArrayList) dbFcorepolicy
				.findByConditions(repolicyconditions);
		// With no matching header, nothing is deleted and no number is released.
		if (list != null && list.size() > 0)
		{
			// Child deletions cover all matching headers, but only the first header's number is
			// passed to putNo.
			FcoRepolicyDto fcoRepolicyDto = (FcoRepolicyDto) list.get(0);
			String repolicyNo = fcoRepolicyDto.getRepolicyNo();
			// 分出再保限额分保费信息
			DBFcoRetot dbFcoRetot = new DBFcoRetot(dbManager);
			// Child tables are cleared before the header because each condition's subquery reads
			// fcorepolicy.
			dbFcoRetot.deleteByConditions(repolicyconditions);

			// 分出协议分保费信息
			DBFcoFac dbFcoFac = new DBFcoFac(dbManager);
			dbFcoFac.deleteByConditions(repolicyconditions);

			// 分出固定手续费信息
			DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
			dbFcoRecoins.deleteByConditions(repolicyconditions);

			// 费用摘要
			DBFcoAbstract dbFcoAbstract = new DBFcoAbstract(dbManager);
			dbFcoAbstract.deleteByConditions(repolicyconditions);

			// 固定分保比例信息
			DBFcoShare dbFcoShare = new DBFcoShare(dbManager);
			dbFcoShare.deleteByConditions(repolicyconditions);

			// The header is deleted last with a direct condition, since the subquery form would no
			// longer be needed.
			dbFcorepolicy.deleteByConditions(" policyno='" + escapeLiteral(policyno)+"'  and dangerNo ="+dangerNo+" ");

			// Hands the freed repolicy number to BLBillAction.putNo under table name fcorepolicy,
			// after all its rows are gone.
			blBillAction.putNo(dbManager, tableName, repolicyNo);

		}

	}

	/**
	 * 删除分批单
	 * 
	 * @param endorNo
	 * @param dangerNo
	 * @param dbManager
	 */
	public void deleteReedor(String endorNo,int dangerNo, DBManager dbManager)
			throws Exception
	{
		// Same shape as deleteRepolicy, keyed on endorsement number and danger number through
		// FpoReendor.
		String reendorconditions = "reendorno in (select reendorno from FpoReendor where endorNo='"
				+ escapeLiteral(endorNo)+"' and dangerno = "+dangerNo+" )";
		DBFpoReendor dbFpoReendor = new DBFpoReendor(dbManager);
		String tableName = "fporeendor";
		BLBillAction blBillAction = new BLBillAction();
		ArrayList list = (ArrayList) dbFpoReendor
				.findByConditions(reendorconditions);
		// No matching endorsement header means no deletions and no putNo.
		if (list != null && list.size() > 0)
		{
			// Only the first matched reendor number is released, though children of all matches
			// are deleted.
			FpoReendorDto fpoReendorDto = (FpoReendorDto) list.get(0);
			String reendorNo = fpoReendorDto.getReendorNo();
			// 分出再保限额
			DBFpoRetot dbFPoretot = new DBFpoRetot(dbManager);
			// Children go before FpoReendor because every condition here selects through it.
			dbFPoretot.deleteByConditions(reendorconditions);

			// 费用摘要信息
			DBFpoAbstract dbFpoAbstract = new DBFpoAbstract(dbManager);
			dbFpoAbstract.deleteByConditions(reendorconditions);

			// 固定摘要信息
			DBFpoRecoins dbFpoRecoins = new DBFpoRecoins(dbManager);
			dbFpoRecoins.deleteByConditions(reendorconditions);

			// 分出协议分保费
			DBFpoFac dbFpoFac = new DBFpoFac(dbManager);
			dbFpoFac.deleteByConditions(reendorconditions);

			// 固定比例分保
			DBFpoShare dbFpoShare = new DBFpoShare(dbManager);
			dbFpoShare.deleteByConditions(reendorconditions);

			// This removes the FpoReendor rows after their children. The condition matches on
			// endorNo and dangerno.
			dbFpoReendor.deleteByConditions(" endorNo = '"
					+ escapeLiteral(endorNo) + "' and dangerno = " + dangerNo + " ");
			// Releases the reendor number under table name fporeendor once the header rows are
			// deleted.
			blBillAction.putNo(dbManager, tableName, reendorNo);
		}

	}

	/**
	 * 删除保单分保计划、这删除财务
	 * 
	 * @param policyno
	 * @param dangerNo
	 * @param dbManager
	 */
	public void deleteRepolicyFso(String policyno,int dangerNo, DBManager dbManager)
			throws Exception
	{
		// Two conditions over the same subquery: plan rows link by repolicyno, branch rows by
		// recertifyno. Both depend on fcorepolicy rows still existing.
		String replanConditions = " repolicyno in (select repolicyno   from fcorepolicy f  where f.policyno = '"
				+ escapeLiteral(policyno) + "' and dangerno = "+dangerNo+" )";
		String conditions = "recertifyno in (select  repolicyno from fcorepolicy f  where f.policyno = '"
				+ escapeLiteral(policyno)+"' and dangerno = "+dangerNo+" )";

		// 删除分保计划
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		// Plan rows are removed first, then branch detail, then the branch main table.
		dbFsoReplan.deleteByConditions(replanConditions);

		// 删除分保明细
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		// Detail rows are deleted before their main branch rows.
		dbFsoBranchD.deleteByConditions(conditions);

		// 删除分保财务主表
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		dbFsoBranch.deleteByConditions(conditions);

	}
	
	
	/**
	 * 删除批单分保计划、这删除财务
	 * 
	 * @param endorno
	 * @param dangerNo
	 * @param dbManager
	 */
	public void deleteReendorFso(String endorno,int dangerNo, DBManager dbManager)
			throws Exception
	{
		// Endorsement version of deleteRepolicyFso, selecting reendor numbers through FpoReendor.
		String replanConditions = " reendorno in ( select reendorno from FpoReendor where endorNo='"
				+ escapeLiteral(endorno)+"' and dangerno = "+dangerNo+")";
		String Conditions = " recertifyno in (select reendorno from FpoReendor where endorNo='"
				+ escapeLiteral(endorno)+"' and dangerno = "+dangerNo+")";
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		// Plan, detail, then main, matching the policy order.
		dbFsoReplan.deleteByConditions(replanConditions);

		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		dbFsoBranchD.deleteByConditions(Conditions);

		// 删除分保财务主表
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		dbFsoBranch.deleteByConditions(Conditions);

	}

	/**
	 * 删除赔案
	 * 
	 * @param mainclaimno
	 * @param dangerNo
	 * @param dbManager
	 */
	public void deleteRepay(String mainclaimno,int dangerNo, DBManager dbManager)
			throws Exception
	{
		// 定义分保赔款表条件
		String repayconditions = " repayno in (select repayno from florepay where mainclaimno='"
				+ escapeLiteral(mainclaimno) + "' and dangerNo = "+dangerNo+")";

		// 分出赔款信息
		DBFloReitem dbFloReItem = new DBFloReitem(dbManager);
		// Unlike the policy and endorsement deletions, this one runs without an existence check
		// and releases no number.
		dbFloReItem.deleteByConditions(repayconditions);

		// 分出赔款限额信息
		DBFloRetot dbFloReTot = new DBFloRetot(dbManager);
		dbFloReTot.deleteByConditions(repayconditions);

		// 删除费用赔款摘要
		DBFloAbstract dbFloAbstract = new DBFloAbstract(dbManager);
		dbFloAbstract.deleteByConditions(repayconditions);

		// 删除分保比例分摊表
		DBFloShare dbFloShare = new DBFloShare(dbManager);
		dbFloShare.deleteByConditions(repayconditions);

		// 删除分赔案
		DBFloRepay dbFlorepay = new DBFloRepay(dbManager);
		// florepay is deleted last because every condition above selects repay numbers from it.
		dbFlorepay.deleteByConditions(repayconditions);

	}

	/**
	 * 删除赔案计划、这删除财务
	 * 
	 * @param mainclaimno
	 * @param dangerNo
	 * @param dbManager
	 */
	public void deleteRepayFso(String mainclaimno,int dangerNo, DBManager dbManager)
			throws Exception
	{
		// Claim version of the finance cleanup; both conditions select repay numbers from
		// florepay, so this must run before deleteRepay.
		String replanConditions = " repayno in (select repayno from florepay where mainclaimno='"
				+ escapeLiteral(mainclaimno) + "' and dangerNo = "+dangerNo+")";
		String Conditions = " recertifyno in (select repayno from florepay where mainclaimno='"
				+ escapeLiteral(mainclaimno) + "' and dangerNo = "+dangerNo+")";

		// 删除分保计划
		DBFsoReplan dbFsoReplan = new DBFsoReplan(dbManager);
		// Plan rows first, then branch detail, then the branch main table.
		dbFsoReplan.deleteByConditions(replanConditions);

		// 删除分保明细
		DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
		dbFsoBranchD.deleteByConditions(Conditions);

		// 删除分保财务主表
		DBFsoBranch dbFsoBranch = new DBFsoBranch(dbManager);
		dbFsoBranch.deleteByConditions(Conditions);

	}

	/**
	 * 转义SQL字符串常量中的单引号
	 * 
	 * @param value
	 * @return
	 */
	private String escapeLiteral(String value)
	{
		// A null input returns null, which string concatenation turns into the text null, so the
		// condition compares against the literal 'null'.
		if (value == null)
		{
			return null;
		}
		StringBuffer buffer = new StringBuffer(value.length());
		// Each single quote is doubled so the value stays inside one SQL literal, for example a'b
		// becomes a''b; other characters are copied unchanged.
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			buffer.append(c);
			if (c == '\'')
			{
				buffer.append('\'');
			}
		}
		return buffer.toString();
	}
}
