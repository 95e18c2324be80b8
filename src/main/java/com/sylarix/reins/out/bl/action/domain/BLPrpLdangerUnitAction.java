/*
 * Builds danger-unit rows for claims and delegates a summary query. One getLdangerUnit overload
 * makes a row from a claim (certificate type "1"), and the other makes one from a compensation
 * plus its claim (type "3"). Both copy the currency and the coinsurance, shareholder and business
 * flags from the policy-side danger unit, and both multiply claim amounts by the given exchange
 * rate. sumPayValueOnStatiType hands the aggregation to DBPrpLdangerUnit. The builders only fill a
 * DTO; storing it is left to the inherited insert or update.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.dto.domain.PrpLclaimDto;
import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBPrpLdangerUnit;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Collection;

/**
 * 业务接口实现类文件
 *
 * 该类负责单证明细信息的操作相关的业务处理。由于本类继承了 BLPrpLdangerUnitActionBase
 * 类，因此本类只需要扩展新建或重载基类的函数。
 *
 *
 */

public class BLPrpLdangerUnitAction
    extends BLPrpLdangerUnitActionBase {

  //本类的 Logger 对象
  private static Logger logger = Logger.getLogger(BLPrpLdangerUnitAction.class);

/**
 * 实现业务数据接口
 * @param prpLdangerUnitDto 业务数据接口
 * @param mode String 使用模式[只应用于插入或更新时：如果不为空，则不执行主键重复校验]
 * @throws Exception 数据库访问异常
 */
  public void convertDto(DBManager dbManager,PrpLdangerUnitDto prpLdangerUnitDto, String mode) throws Exception {
  }
//自己添加的方法
  /**
   * 根据统计类型汇总赔款
   * @param claimNo 报案号
   * @param treatyNo String
   * @param sectionNo String
   * @param dbManager DBManager
   * @return Collection
   * @throws Exception
   */
  public Collection sumPayValueOnStatiType(String claimNo,
      String treatyNo, String sectionNo, DBManager dbManager) throws SQLException,
      Exception {
      // Each call creates a new DBPrpLdangerUnit around the caller's DBManager and passes that
      // same manager again as the last argument; the three keys go through unchanged.
      DBPrpLdangerUnit dbPrpLdangerUnit = new DBPrpLdangerUnit(dbManager);
      return dbPrpLdangerUnit.sumPayValueOnStatiType(claimNo, treatyNo, sectionNo, dbManager);
  }

  /**
   * 生成总保单单证明细Dto
   * @param prpLclaimDto PrpLclaimDto
   * @param prpCdangerUnitDto PrpCdangerUnitDto
   * @return PrpLdangerUnitDto
   */
  public PrpLdangerUnitDto getLdangerUnit(String certiNo,PrpLclaimDto prpLclaimDto,
                         PrpCdangerUnitDto  prpCdangerUnitDto,
                         double exchRate)throws Exception {
    // Amounts below are rounded to two decimals (half-even by default) by formatting and then
    // parsing.
    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    PrpLdangerUnitDto prpLdangerUnitDto = new PrpLdangerUnitDto();

    // The certificate number comes from the caller, not the claim, and type "1" marks the row as
    // claim-based, unlike "3" in the compensation overload.
    prpLdangerUnitDto.setCertiNo(certiNo);
    prpLdangerUnitDto.setCertiType("1");
    prpLdangerUnitDto.setClaimNo(prpLclaimDto.getClaimNo());
    prpLdangerUnitDto.setPolicyNo(prpLclaimDto.getPolicyNo());
    prpLdangerUnitDto.setRiskCode(prpLclaimDto.getRiskCode());
    prpLdangerUnitDto.setRePolicyNo("");
    // One danger unit per certificate with a full 100 share. Retention and the special rate and
    // value start at zero, and text fields start as empty strings rather than null.
    prpLdangerUnitDto.setDangerNo(1);
    prpLdangerUnitDto.setRiskLevel("");
    prpLdangerUnitDto.setRiskLevelDesc("");
    prpLdangerUnitDto.setItemKind("");
    prpLdangerUnitDto.setItemKindDesc("");
    prpLdangerUnitDto.setDangerShare(100.0);
    prpLdangerUnitDto.setRetCurrency("");
    prpLdangerUnitDto.setRetentionValue(0.0);
    prpLdangerUnitDto.setReMarks("");
    prpLdangerUnitDto.setFlag("");
    prpLdangerUnitDto.setSpeRate(0.0);
    prpLdangerUnitDto.setSpeValue(0.0);
    prpLdangerUnitDto.setGroupFlag("");
    prpLdangerUnitDto.setReinsureFlag("0");
    prpLdangerUnitDto.setDangerDesc("");
    prpLdangerUnitDto.setAddressName("");
    // The currency follows the policy danger unit; paid and fee are set to zero for a claim-based
    // row.
    prpLdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
    prpLdangerUnitDto.setSumPaid(0.0);
    prpLdangerUnitDto.setSumFee(0.0);
    // The damage date is the loss start date and the claim date is the claim's own date; the
    // compensation overload uses the underwriting end date instead.
    prpLdangerUnitDto.setDamageDate(prpLclaimDto.getDamageStartDate());
    prpLdangerUnitDto.setClaimDate(prpLclaimDto.getClaimDate());

    prpLdangerUnitDto.setDamageCode(prpLclaimDto.getDamageCode());
    prpLdangerUnitDto.setDamageReason(prpLclaimDto.getDamageName());
    prpLdangerUnitDto.setItemName(prpLclaimDto.getLossName());
    prpLdangerUnitDto.setMakeComCode(prpLclaimDto.getMakeCom());
    prpLdangerUnitDto.setCreaterCode(prpLclaimDto.getOperatorCode());

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    // The creation time is the current DateTime rendered with toString(15) and wrapped in a new
    // DateTime.
    prpLdangerUnitDto.setCreateDate(new DateTime(DateTime.current().toString(15)));

    // These flags come from the policy side; getLdangerTot later branches on the coinsurance flag,
    // treating "0" as not coinsured.
    prpLdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
    prpLdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
    prpLdangerUnitDto.setBusinessFlag(prpCdangerUnitDto.getBusinessFlag());
    // Example: sumClaim 1000 at exchRate 6.5 gives sumLoss 6500.00.
    prpLdangerUnitDto.setSumLoss(Double.parseDouble(idecimalFormat.format(prpLclaimDto.getSumClaim()*exchRate)));//总损失
    // Only "1" marks the case closed; any other value leaves it open, and a null flag throws
    // NullPointerException.
    if (prpLclaimDto.getEndCaseFlag().equals("1")){
      prpLdangerUnitDto.setEndCaseFlag("1");
      prpLdangerUnitDto.setSumNoPaid(0.0);//未决
    }else{
      prpLdangerUnitDto.setEndCaseFlag("0");
      // Outstanding is the claim amount minus what has already been paid, converted: sumClaim
      // 1000, sumPaid 400 and exchRate 6.5 give 3900.00. A claim paid beyond its amount yields a
      // negative value, which is kept.
      prpLdangerUnitDto.setSumNoPaid(
          Double.parseDouble(idecimalFormat.format((prpLclaimDto.getSumClaim()-prpLclaimDto.getSumPaid())*exchRate)));//未决
      }

    return prpLdangerUnitDto;
  }
  /**
   * 生成总保单单证明细Dto
   * @param prpLcompensateDto PrpLcompensateDto
   * @param prpLclaimDto PrpLclaimDto
   * @param prpCdangerUnitDto PrpCdangerUnitDto
   * @param exchRate double
   * @throws Exception
   * @return PrpLdangerUnitDto
   */
  public PrpLdangerUnitDto getLdangerUnit(PrpLcompensateDto prpLcompensateDto,
                                          PrpLclaimDto prpLclaimDto,PrpCdangerUnitDto  prpCdangerUnitDto,
                                          double exchRate)throws Exception {
    DecimalFormat idecimalFormat = new DecimalFormat("0.00");
    PrpLdangerUnitDto prpLdangerUnitDto = new PrpLdangerUnitDto();
    // Keys come from the compensation, and type "3" marks a compensation-based row.
    prpLdangerUnitDto.setCertiNo(prpLcompensateDto.getCompensateNo());
    prpLdangerUnitDto.setClaimNo(prpLcompensateDto.getClaimNo());
    prpLdangerUnitDto.setRiskCode(prpLcompensateDto.getRiskCode());
    prpLdangerUnitDto.setCertiType("3");//单证类型:赔款理算书
    prpLdangerUnitDto.setPolicyNo(prpLcompensateDto.getPolicyNo());
    prpLdangerUnitDto.setRePolicyNo("");
    prpLdangerUnitDto.setDangerNo(1);
    prpLdangerUnitDto.setRiskLevel("");
    prpLdangerUnitDto.setRiskLevelDesc("");
    prpLdangerUnitDto.setItemKind("");
    prpLdangerUnitDto.setItemKindDesc("");
    // These are the same fixed defaults as the claim overload: full share, zero retention and
    // special values, and empty texts.
    prpLdangerUnitDto.setDangerShare(100.0);
    prpLdangerUnitDto.setRetCurrency("");
    prpLdangerUnitDto.setRetentionValue(0.0);
    prpLdangerUnitDto.setReMarks("");
    prpLdangerUnitDto.setFlag("");
    prpLdangerUnitDto.setSpeRate(0.0);
    prpLdangerUnitDto.setSpeValue(0.0);
    prpLdangerUnitDto.setGroupFlag("");
    prpLdangerUnitDto.setReinsureFlag("0");
    prpLdangerUnitDto.setDangerDesc("");
    prpLdangerUnitDto.setAddressName("");
    prpLdangerUnitDto.setCurrency(prpCdangerUnitDto.getCurrency());
    prpLdangerUnitDto.setDamageCode(prpLclaimDto.getDamageCode());
    prpLdangerUnitDto.setDamageReason(prpLclaimDto.getDamageName());
    prpLdangerUnitDto.setItemName(prpLclaimDto.getLossName());
    // The making company and operator come from the compensation, while the damage details come
    // from the claim.
    prpLdangerUnitDto.setMakeComCode(prpLcompensateDto.getMakeCom());
    prpLdangerUnitDto.setCreaterCode(prpLcompensateDto.getOperatorCode());
    prpLdangerUnitDto.setDamageDate(prpLclaimDto.getDamageStartDate());
    // The claim date here is the compensation's underwriting end date.
    prpLdangerUnitDto.setClaimDate(prpLcompensateDto.getUnderWriteEndDate());

    SimpleDateFormat sdf = new SimpleDateFormat ("yyyy-MM-dd HH:mm:ss");
    prpLdangerUnitDto.setCreateDate(new DateTime(DateTime.current().toString(15)));

    // Total loss is converted from the claim's sumClaim exactly as in the claim overload.
    prpLdangerUnitDto.setSumLoss(Double.parseDouble(idecimalFormat.format(prpLclaimDto.getSumClaim()*exchRate)));//总损失

    // Paid is this compensation's sumThisPaid converted and rounded, so 100 at 6.5 gives 650.00;
    // the fee is fixed at zero.
    prpLdangerUnitDto.setSumPaid(Double.parseDouble(idecimalFormat.format(prpLcompensateDto.getSumThisPaid()*exchRate)));
    prpLdangerUnitDto.setSumFee(0.0);
    if (prpLclaimDto.getEndCaseFlag().equals("1")){
      prpLdangerUnitDto.setEndCaseFlag("1");
      prpLdangerUnitDto.setSumNoPaid(0.0);
    }else{
      prpLdangerUnitDto.setEndCaseFlag("0");
      // Outstanding subtracts this compensation's payment on top of the claim's sumPaid: 1000 −
      // 400 − 100 at 6.5 gives 3250.00.
      prpLdangerUnitDto.setSumNoPaid(Double.parseDouble(idecimalFormat.format((prpLclaimDto.getSumClaim()
                                       -prpLclaimDto.getSumPaid()-prpLcompensateDto.getSumThisPaid())*exchRate)));
      }
    // The flags are copied from the policy danger unit; no earlier step reads them, so setting
    // them last changes nothing.
    prpLdangerUnitDto.setCoinsFlag(prpCdangerUnitDto.getCoinsFlag());
    prpLdangerUnitDto.setBusinessFlag(prpCdangerUnitDto.getBusinessFlag());
    prpLdangerUnitDto.setShareHolderFlag(prpCdangerUnitDto.getShareHolderFlag());
    return prpLdangerUnitDto;
  }
}
