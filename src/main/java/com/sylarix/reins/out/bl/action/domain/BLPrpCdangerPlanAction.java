/*
 * Works with payment-plan rows. createPlanDetailForFacAcc turns the DBPrpCdangerPlan rows for a
 * repolicy number and danger number into dated shares of their total planFee. getInfoByPolicyNo
 * maps a policy's PrpCplan rows into PrpCdangerPlanDto objects. Both methods only read and build
 * collections; writes go through the inherited BLPrpCdangerPlanActionBase methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.prpall.dto.domain.PrpCplanDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCplan;
import com.sylarix.reins.out.dto.custom.PlanDetailDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpCdangerPlan;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLPrpCdangerPlanAction extends BLPrpCdangerPlanActionBase {

	private static Logger logger = Logger.getLogger(BLPrpCdangerPlanAction.class);

  public BLPrpCdangerPlanAction() {
  }

 //convert business for dto
   public void convertDto(DBManager dbManager, PrpCdangerPlanDto prpCdangerPlanDto, String strOpType)throws Exception
   {
   }

   /**
    * Makes two passes over the same list. The first sums planFee over the leading run of rows that
    * share the first row's currency. The second emits one PlanDetailDto per row of that run,
    * holding its planDate and its planFee divided by the sum. For example, fees 100 and 300 in one
    * currency, then 50 in another, give a sum of 400 and rates 0.25 and 0.75. An empty list yields
    * an empty collection.
    */
   public Collection createPlanDetailForFacAcc(String strRepolicyNo,int intDangerNo,DBManager dbManager)throws Exception
	{
		Collection planList=new ArrayList();
		Collection planDetailList=new ArrayList();
		PrpCdangerPlanDto prpCdangerPlanDto=null;
		PlanDetailDto planDetailDto=null;
		String currency="";
		double sumPlanFee=0.0;
		int i = 0;
		planList=new DBPrpCdangerPlan(dbManager).createPlanDetailForFacAcc(strRepolicyNo,intDangerNo);
		Iterator itplan=planList.iterator();
		while(itplan.hasNext())
		{
			i++;
			prpCdangerPlanDto=(PrpCdangerPlanDto)itplan.next();
			if(i==1){
				currency=prpCdangerPlanDto.getCurrency();
			}
			// Summing stops at the first currency change rather than skipping that row, so later
			// rows are ignored even if they switch back.
			if(!currency.equals(prpCdangerPlanDto.getCurrency())){
				break;
			}
			sumPlanFee=sumPlanFee+prpCdangerPlanDto.getPlanFee();
		}

		itplan=planList.iterator();
		while(itplan.hasNext())
		{
			prpCdangerPlanDto=(PrpCdangerPlanDto)itplan.next();
			// The same stopping rule as the first pass, so the emitted rows are exactly the rows
			// that were summed.
			if(!currency.equals(prpCdangerPlanDto.getCurrency())){
				break;
			}
			planDetailDto=new PlanDetailDto();
			planDetailDto.setPlanDate(prpCdangerPlanDto.getPlanDate());
			planDetailDto.setRate(prpCdangerPlanDto.getPlanFee()/sumPlanFee);
			planDetailList.add(planDetailDto);
		}
		return planDetailList;
	}

  /**
  * 根据保单号提取接口对应的表数据;
  */
  public Collection getInfoByPolicyNo(DBManager dbManager, String strPolicyNo) throws Exception{
      Collection PrpCdangerPlanDtoList = new ArrayList();
      Collection PrpCplanDtoList = new ArrayList();
      PrpCdangerPlanDto prpCdangerPlanDto = new PrpCdangerPlanDto();
      PrpCplanDto prpCplanDto = new PrpCplanDto();
      //单引号转义后再拼入查询条件
      String safePolicyNo = strPolicyNo == null ? null : strPolicyNo.replace("'", "''");
      DBPrpCplan dbPrpCplan = new DBPrpCplan(dbManager);
      PrpCplanDtoList = dbPrpCplan.findByConditions(" policyNo='"+safePolicyNo+"'");

      Collection prpCplanDtoList = dbPrpCplan.findByConditions(" policyNo='"+safePolicyNo+"'");
      String TCurrency = "";
      Iterator itor1=prpCplanDtoList.iterator();
      if (itor1.hasNext()) {
          prpCplanDto = (PrpCplanDto)itor1.next();
          TCurrency = prpCplanDto.getCurrency();
      }

      Iterator itor;
      int i = 1;
      if (PrpCplanDtoList !=null) {
          itor = PrpCplanDtoList.iterator();

          while (itor.hasNext()) {
              prpCplanDto = (PrpCplanDto)itor.next();
              prpCdangerPlanDto = new PrpCdangerPlanDto();
              prpCdangerPlanDto.setPolicyNo(prpCplanDto.getPolicyNo()); //保单号
              prpCdangerPlanDto.setDangerNo(1); //标的顺序号
              // Serial numbers run 1, 2, 3 in the iteration order of the PrpCplan rows, and every
              // row gets danger number 1.
              prpCdangerPlanDto.setSerialNo(i); //序号
              prpCdangerPlanDto.setPayNo((int) prpCplanDto.getPayNo()); //支付序号
              // The plan start date takes precedence; the plain plan date is used only when the
              // start date is the empty string. A null start date throws NullPointerException
              // here.
              if ((prpCplanDto.getPlanStartDate()).equals("")) {
                  prpCdangerPlanDto.setPlanDate(prpCplanDto.getPlanDate());//计划日期
              }
              else {
                  prpCdangerPlanDto.setPlanDate(prpCplanDto.getPlanStartDate());//计划起始日期
              }
              prpCdangerPlanDto.setCurrency(prpCplanDto.getCurrency());//币别
              prpCdangerPlanDto.setPlanFee(prpCplanDto.getPlanFee());//计划保费
              PrpCdangerPlanDtoList.add(prpCdangerPlanDto);
              i++;
          }
      }
      return PrpCdangerPlanDtoList;
  }


}
