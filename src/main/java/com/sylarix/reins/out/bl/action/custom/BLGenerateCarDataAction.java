/*
 * Regenerates reinsurance data for car proposals chosen by a fixed filter, one proposal at a time.
 * For each proposal it first builds risk-unit information and simulates reinsurance arrangements
 * per danger unit. It then loops over every policy issued from that proposal, moves the danger
 * units to the policy tables, and stamps a payment date on that policy's fsoBranchD and fsoreplan
 * rows. Every step uses the caller's DBManager, and any exception stops the loop, leaving later
 * proposals unprocessed.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpCmainDto;
import com.sylarix.prpall.dto.domain.PrpTmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCmain;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpTmain;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFsoBranchD;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.undwrt.bl.action.custom.BLReinsAction;
import com.sylarix.undwrt.bl.action.custom.BLTdangerToCdangerAction;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

public class BLGenerateCarDataAction {
    /**
     * 生成投保数据
     *
     * @param comCode String
     */
    public void GenerateCarProposalData(String comCode, DBManager dbManager) throws
            Exception {
        String sqlQuery = "";
        String businessNo = "";
        //险类代码
        String classCode = "";
        PrpTmainDto prpTmainDto = new PrpTmainDto();
        // The filter below ends in "order by proposalno", so findByConditions returns proposals in
        // proposal-number order.
        DBPrpTmain dbPrpTmain = new DBPrpTmain(dbManager);
        Collection ProposalData = new ArrayList();
        //取得已经过机构审核、起期在2005年12月31日及之前的汽车险投保单
        sqlQuery = "riskCode = '0501'"
                + " and underwriteflag ='1'"
                + " and startdate <= '2005-12-31' "
                + " order by proposalno";
        ProposalData = dbPrpTmain.findByConditions(sqlQuery);
        // Copied into an ArrayList so the loop can index it.
        ArrayList proposalDataList = new ArrayList(ProposalData);
        //按投保单循环处理
        for (int i = 0; i < proposalDataList.size(); i++) {

            prpTmainDto = (PrpTmainDto) proposalDataList.get(i);
            businessNo = prpTmainDto.getProposalNo();
            classCode = prpTmainDto.getClassCode();
            System.out.println("--------正在生成投保单号为 " + businessNo + "再保数据--------");
            //生成数据
            GenerateProposalReinsData(businessNo, classCode, dbManager);

            //生成保单再保数据
          GeneratePolicyReinsData( businessNo,  dbManager);
          // Printed only when both generation steps returned without throwing.
          System.out.println("--------生成投保单号为 " + businessNo + "数据成功----------");

        }

    }


    /**
     * 根据投保单号遍历到风险单位级生成再保数据
     * @param proposalNo String  投保单号
     * @param classCode String  险类代码
     */
    public void GenerateProposalReinsData(String proposalNo,String classCode, DBManager dbManager) throws Exception {
      //生成风险单位信息
      BLTDangerGetAction blTDangerGetAction = new BLTDangerGetAction();
      // Risk-unit information is generated before the arrangement simulation for the same
      // proposal.
      blTDangerGetAction.getTDangerInfo(proposalNo,dbManager);
      //生成再保安排和风险单位再保安排表
      BLReinsAction blReinsAction = new BLReinsAction();
      // "T" is passed as given, together with the proposal's class code.
      blReinsAction.simulateRepolicyByDangerNo(proposalNo,classCode,"T",dbManager);

    }



    /**
     * 根据投保单号遍历生成保单再保数据
     * @param proposalNo String  投保单号
     */


    public void GeneratePolicyReinsData(String proposalNo,DBManager dbManager) throws Exception {
       String sqlPolicyQuery ="";
       String policyNo =""; //保单号
       DBPrpCmain dbPrpCmain = new DBPrpCmain(dbManager);
       DBFsoBranchD dbFsoBranchD = new DBFsoBranchD(dbManager);
       Collection policyData = null;
       PrpCmainDto prpCmainDto = new PrpCmainDto();

       //取出投保单下所有保单号
       sqlPolicyQuery = "proposalNo = '"+escapeSqlLiteral(proposalNo)+"'";
       // escapeSqlLiteral doubles quotes, so a proposal number AB'1 becomes 'AB''1' and stays
       // inside the literal.
       policyData = dbPrpCmain.findByConditions(sqlPolicyQuery);
       ArrayList policyDataList = new ArrayList(policyData);
       //按保单循环处理
       for(int j = 0 ;j < policyDataList.size();j++){
         prpCmainDto = (PrpCmainDto)policyDataList.get(j);
         policyNo = prpCmainDto.getPolicyNo();

         //处理日期行--安排入账日期和 实收日期应为保单起期和核保完成日期取最大那天
         Date startDate = prpCmainDto.getStartDate();
         Date undwrtDate = prpCmainDto.getUnderWriteEndDate();

         Date payDate;
         // payDate is the later of the start date and the underwrite end date. For example, start
         // day 10 and underwrite day 5 gives day 10. Equal dates take the else branch, which
         // yields the same value. A null start date throws, and so does before(null).
         if(startDate.before(undwrtDate)){
           payDate = undwrtDate;
         }else{
          payDate = startDate;
         }

         //处理投保按风险单位转出后要以保单号为单位批量转出至业务表
         BLTdangerToCdangerAction blTdangerToCdangerAction = new BLTdangerToCdangerAction();
         // Danger units are transferred for this policy before its payment dates are updated.
         blTdangerToCdangerAction.getPrpTdangerUnitToPrpC(proposalNo, policyNo, dbManager);

         // payDate is concatenated through its toString(), so the literal's format is whatever the
         // Date subtype prints. The "=" subquery requires fcorepolicy to return at most one
         // repolicyNo for the policy.
         sqlPolicyQuery = "update fsoBranchD set payDate ='" +payDate+"',accPaydate='"+payDate+"'"+" " +
                           " where recertifyNo = (select repolicyNo from fcorepolicy where policyNo ='"+escapeSqlLiteral(policyNo)+"')";
         dbFsoBranchD.updateDate(sqlPolicyQuery);

         // Sets the same date on fsoreplan, matched by repolicyNo rather than recertifyNo, through
         // the same updateDate call.
         sqlPolicyQuery = "update fsoreplan set payDate = '" +payDate+"'"+" " +
                           " where repolicyNo = (select repolicyNo from fcorepolicy where policyNo ='"+escapeSqlLiteral(policyNo)+"')";
         dbFsoBranchD.updateDate(sqlPolicyQuery);

       }

    }

    /**
     * Returns null for null input. The pattern is a plain quote, so replaceAll needs no regex
     * escaping.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }


}
