/*
 * Builds FloAbstractDto lists that split a repayment's pay, fee and outstanding amounts across the
 * entries of a share list, on top of the CRUD inherited from BLFloAbstractActionBase. genAbstract
 * works in memory: from a FloRepayDto and a list of FcoAbstractDto shares it gives each entry but
 * the last its rounded share and the last the remainder. createAbstract reads through the caller's
 * DBManager instead, loading PrpLreinsTrial rows for a certificate, danger unit and ClaimAddTimes
 * plus the related claim, and copies their stored amounts into one DTO per row. Neither method
 * inserts the DTOs it returns.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.bl.action.domain.BLPrpLclaimAction;
import com.sylarix.claim.bl.action.domain.BLPrpLcompensateAction;
import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.dto.domain.FcoAbstractDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FloAbstractDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFloAbstractAction extends BLFloAbstractActionBase
{
  private static Logger logger = Logger.getLogger(BLFloAbstractAction.class);

  /**
   * 操作说明：在此方法中，加入对另外表的
   * 显示及操作
   * 
   * @param DBManager dbManager
   * @param FloAbstractDto floAbstractDto
   * @param String uiAction
   */
  public void convertDto(DBManager dbManager, FloAbstractDto floAbstractDto,
      String uiAction) throws Exception
  {

  }

  /**
   * 生成定差账的摘要信息
   * @param FloRepayDto floRepayDto
   * @param Collection fcoAbstractDtoList
   * @param double coinsShareRate
   * @return Collection ： 摘要信息
   * @throws SQLException
   * @throws Exception
   */

  public Collection genAbstract(FloRepayDto floRepayDto, Collection fcoAbstractDtoList, double coinsShareRate) throws
      SQLException, Exception
  {

    FloAbstractDto floAbstractDto = null;
    FcoAbstractDto fcoAbstractDto = null;
    // The totals keep the rounded shares so that the last entry can take exactly what is left.
    double totalPay = 0, totalFee = 0, totalOut = 0;
    double pay = 0, fee = 0, out = 0, shareRate = 0;
    int i = 0;
    Iterator iterator = null;

    Collection floAbstractDtoList = new ArrayList();

    // DecimalFormat rounds half-even by default, so 0.125 formats as 0.12 and 0.375 as 0.38.
    DecimalFormat idecimalFormat = new DecimalFormat("0.00");

    // 求还款记录的赔款，理赔费，未决赔款额
    double sumPay = floRepayDto.getSumPay();
    double sumFee = floRepayDto.getSumFee();
    double outStanding = floRepayDto.getOutStanding();
    String repayNo = floRepayDto.getRepayNo();

    // When the three sums add to zero or less the method returns an empty list without touching
    // fcoAbstractDtoList; a positive total that has one negative part still goes through the
    // split.
    if (sumPay + sumFee + outStanding > 0)
    {
      iterator = fcoAbstractDtoList.iterator();

      // The loop stops one short of the list size on the same iterator, leaving the last element
      // for the remainder step; with three entries, two are computed here. An empty list makes the
      // next() after the loop throw NoSuchElementException.
      for (i = 0; i < fcoAbstractDtoList.size() - 1; i++)
      {

        fcoAbstractDto = (FcoAbstractDto) iterator.next();
        floAbstractDto = new FloAbstractDto();

        // 把数据放到返回对象里面
        floAbstractDto.setRepayNo(repayNo);
        floAbstractDto.setReinsMode(fcoAbstractDto.getReinsMode());
        floAbstractDto.setTreatyNo(fcoAbstractDto.getTreatyNo());
        floAbstractDto.setShareRate(fcoAbstractDto.getShareRate());
        floAbstractDto.setCurrency(fcoAbstractDto.getCurrency());
        floAbstractDto.setBelongType(fcoAbstractDto.getBelongType());
        floAbstractDto.setFlag(fcoAbstractDto.getFlag());

        // 分配比例
        shareRate = fcoAbstractDto.getShareRate() / 100;

        // 如果是共同比例，赔款有点特殊

        if (fcoAbstractDto.getReinsMode().equals("2") ||
            fcoAbstractDto.getReinsMode().equals("3"))
        {
          pay = sumPay * coinsShareRate * shareRate;
          fee = sumFee * coinsShareRate * shareRate;
          out = outStanding * coinsShareRate * shareRate;
        }
        // 基本原则
        else
        {
          pay = sumPay * shareRate;
          fee = sumFee * shareRate;
          out = outStanding * shareRate;
        }

        // Stored values are rounded to two decimals, and the totals add up those rounded values.
        pay = Double.parseDouble(idecimalFormat.format(pay));
        fee = Double.parseDouble(idecimalFormat.format(fee));
        out = Double.parseDouble(idecimalFormat.format(out));
        totalPay += pay;
        totalFee += fee;
        totalOut += out;
        floAbstractDto.setPay(pay);
        floAbstractDto.setFee(fee);
        floAbstractDto.setOutStanding(out);

        floAbstractDtoList.add(floAbstractDto);
      }

      // 取余额
      fcoAbstractDto = (FcoAbstractDto) iterator.next();
      // The last entry takes the remainder and ignores its own rate and coinsShareRate. With
      // sumPay 100 and a first share of 33.333%, the first gets 33.333 stored as 33.33, and the
      // last gets the remaining 66.67.
      floAbstractDto = new FloAbstractDto();

      // 把数据放到传出对象里面
      floAbstractDto.setRepayNo(repayNo);
      floAbstractDto.setReinsMode(fcoAbstractDto.getReinsMode());
      floAbstractDto.setTreatyNo(fcoAbstractDto.getTreatyNo());
      floAbstractDto.setShareRate(fcoAbstractDto.getShareRate());
      floAbstractDto.setCurrency(fcoAbstractDto.getCurrency());
      floAbstractDto.setBelongType(fcoAbstractDto.getBelongType());
      floAbstractDto.setFlag(fcoAbstractDto.getFlag());

      // 赔款、理赔、未决
      pay = sumPay - totalPay;
      fee = sumFee - totalFee;
      out = outStanding - totalOut;

      // Subtracting doubles can leave a long binary fraction, so the remainder is rounded to two
      // decimals again before it is stored.
      floAbstractDto.setPay(Double.parseDouble(idecimalFormat.format(pay)));
      floAbstractDto.setFee(Double.parseDouble(idecimalFormat.format(fee)));
      floAbstractDto.setOutStanding(Double.parseDouble(idecimalFormat.format(
          out)));

      floAbstractDtoList.add(floAbstractDto);
    }

    return (floAbstractDtoList);
  }

  public Collection createAbstract(String certiNo, int dangerNo, String newRepayNo,DBManager dbManager,int ClaimAddTimes) throws Exception
  {    
    Collection floAbstractDtoList=new ArrayList();
    Collection prpLreinsTrialDtoList=new ArrayList();

    FloAbstractDto floAbstractDto=null;    
    PrpLreinsTrialDto prpLreinsTrialDto=new PrpLreinsTrialDto();
        
    BLPrpLreinsTrialAction blPrpLreinsTrialAction=new  BLPrpLreinsTrialAction();
    // certiNo is quote-escaped inside its literal, while dangerNo and ClaimAddTimes are ints and
    // are appended unquoted.
    prpLreinsTrialDtoList= blPrpLreinsTrialAction.findByConditions(dbManager," certiNo='"+escapeSql(certiNo)+"' and dangerNo="+dangerNo+ " and ClaimAddTimes="+ClaimAddTimes);
    PrpLdangerUnitDto prpLdangerUnitDto=new PrpLdangerUnitDto();
    prpLdangerUnitDto=new BLPrpLdangerUnitAction().findByPrimaryKey(dbManager, certiNo, dangerNo,ClaimAddTimes);
    PrpLclaimDto prpLclaimDto=new PrpLclaimDto();
    BLPrpLclaimAction blPrpLclaimAction = new BLPrpLclaimAction();
    BLPrpLcompensateAction blPrpLcompensateAction = new BLPrpLcompensateAction();
     // certiType "1" finds the claim by the unit's claimNo; "3" first loads the PrpLcompensateDto
     // by the unit's certiNo and uses its claimNo. For any other type prpLclaimDto stays the newly
     // constructed PrpLclaimDto.
     if(prpLdangerUnitDto.getCertiType().equals("1"))
     {
     prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(dbManager, prpLdangerUnitDto.getClaimNo());           
     }
     else if(prpLdangerUnitDto.getCertiType().equals("3"))
     {
       PrpLcompensateDto prpLcompensateDto = blPrpLcompensateAction.findByPrimaryKey(dbManager, prpLdangerUnitDto.getCertiNo());
       prpLclaimDto = blPrpLclaimAction.findByPrimaryKey(dbManager, prpLcompensateDto.getClaimNo()); 
     }
    String policyNo=prpLdangerUnitDto.getPolicyNo();
    Collection  fcoRepolicyDtoList = new BLFcoRepolicyAction().findByConditions(dbManager,  " policyNo='"+escapeSql(policyNo) +"' and dangerNo="+dangerNo+"");
    FcoRepolicyDto fcoRepolicyDto = new FcoRepolicyDto();
    if(fcoRepolicyDtoList != null)
    {
      for (Iterator iter = fcoRepolicyDtoList.iterator(); iter.hasNext(); ) {
        fcoRepolicyDto = (FcoRepolicyDto) iter.next();           
      }
    }
    if(prpLreinsTrialDtoList!=null)
    {      
      // Each trial row gives one DTO with repayNo set to newRepayNo; unlike genAbstract, sumPaid,
      // sumFee and sumNoPaid are copied without rounding or remainder, and sectionNo is carried
      // over. A null list gives an empty result.
      for(Iterator itTot=prpLreinsTrialDtoList.iterator();itTot.hasNext();)
      {
         prpLreinsTrialDto=(PrpLreinsTrialDto)itTot.next();
         floAbstractDto=new FloAbstractDto();
        // 把数据放到返回方法里面
        floAbstractDto.setRepayNo(newRepayNo);
        floAbstractDto.setReinsMode(prpLreinsTrialDto.getReinsMode());
        floAbstractDto.setTreatyNo(prpLreinsTrialDto.getTreatyNo());
        floAbstractDto.setSectionNo(prpLreinsTrialDto.getSectionNo());
        floAbstractDto.setShareRate(prpLreinsTrialDto.getShareRate());
        floAbstractDto.setCurrency(prpLreinsTrialDto.getCurrency());
       
        // Every row gets the same belongType, the businessNature of the claim found above.
        floAbstractDto.setBelongType(prpLclaimDto.getBusinessNature());
        floAbstractDto.setPay(prpLreinsTrialDto.getSumPaid());
        floAbstractDto.setFee(prpLreinsTrialDto.getSumFee());
        floAbstractDto.setOutStanding(prpLreinsTrialDto.getSumNoPaid());
        floAbstractDto.setFlag(prpLreinsTrialDto.getFlag());
        floAbstractDtoList.add(floAbstractDto);
      }
    }
    return(floAbstractDtoList);
    
  } 

  // 转义SQL字符串字面量中的单引号
  private static String escapeSql(String value)
  {
    // For example a'b becomes a''b, so the value stays inside one quoted literal; a null value
    // comes back as null.
    return value == null ? null : value.replace("'", "''");
  }

}
