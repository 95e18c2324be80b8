/*
 * Returns the intermediary cost of an endorsement. When the endorsement header's type is "58", the
 * stored disFee is read directly from PrpMiddleCost by endorsement number. Otherwise chgPremium1
 * is summed over all fee rows of the endorsement and multiplied by the endorsement main record's
 * disRate1 as a percentage. The result is rounded to two decimals. When that premium sum is zero,
 * 0.00 is returned.
 */
package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.prpall.dto.domain.PrpMiddleCostDto;
import com.sylarix.prpall.dto.domain.PrpPfeeDto;
import com.sylarix.prpall.dto.domain.PrpPheadDto;
import com.sylarix.prpall.dto.domain.PrpPmainDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpMiddleCost;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPfee;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPhead;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpPmain;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLGetMiddleCostAction {
  public double getEndorMiddleCost(String endorseNo,String policyNo,DBManager dbManager) throws Exception{
    String endorType = "";
    double chgPremium1 = 0.00;    //批单变化保费
    double middleCost = 0.00; //中间成本
    Collection prpPfeeList = new ArrayList();
    PrpPheadDto prpPheadDto = new PrpPheadDto();
    PrpMiddleCostDto prpMiddleCostDto = new PrpMiddleCostDto();
    PrpPfeeDto prpPfeeDto = new PrpPfeeDto();
    PrpPmainDto prpPmainDto = new PrpPmainDto();
    DecimalFormat decimalFormat = new DecimalFormat("0.00");
    DBPrpPhead dbPrpPhead = new DBPrpPhead(dbManager);
    DBPrpPfee dbPrpPfee = new DBPrpPfee(dbManager);
    DBPrpPmain dbPrpPmain = new DBPrpPmain(dbManager);
    //如果批单是中间成本批改 直接取出中间成本
    prpPheadDto = dbPrpPhead.findByPrimaryKey(endorseNo);
    endorType = prpPheadDto.getEndorType();

    // Written so that a null endorType falls through to the premium-based branch.
    if( endorType != null && endorType.equals("58") ){
      System.out.println("发生了中间成本批改，直接取middleCost");
      DBPrpMiddleCost dbPrpMiddleCost = new DBPrpMiddleCost(dbManager);
      prpMiddleCostDto = dbPrpMiddleCost.findByPrimaryKey(endorseNo);
      middleCost = prpMiddleCostDto.getDisFee();
      //如果没有 则用保费*比例
    } else {
      // Every fee row of the endorsement contributes to the sum.
      prpPfeeList = dbPrpPfee.findByConditions(" endorseNo='"+escapeSqlLiteral(endorseNo)+"'");
      Iterator prpPfeeIter = prpPfeeList.iterator();
      while(prpPfeeIter.hasNext()){
        prpPfeeDto = (PrpPfeeDto)prpPfeeIter.next();
        chgPremium1 += prpPfeeDto.getChgPremium1();
      }
      // A zero sum skips the PrpPmain lookup and keeps middleCost at 0.00. A negative sum still
      // produces a negative cost.
      if(chgPremium1 != 0){
        prpPmainDto = dbPrpPmain.findByPrimaryKey(endorseNo);
        // disRate1 is a percentage. For example, 1234.56 * 15 / 100 = 185.184, which is formatted
        // as "185.18" and parsed back to 185.18. DecimalFormat rounds half-even by default.
        middleCost = Double.parseDouble(decimalFormat.format(chgPremium1*prpPmainDto.getDisRate1()/100));
        System.out.println("没有批改中间成本时  变化保费："+chgPremium1+"比率: "+prpPmainDto.getDisRate1());
      }
    }

    return middleCost;
  }

  private static String escapeSqlLiteral(String value) {
    return value == null ? null : value.replaceAll("'", "''");
  }
}
