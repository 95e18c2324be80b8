/*
 * Builds the total-level record for one compensation. getLdangerTot copies identifiers and
 * currencies from the compensation and danger-unit DTOs. It then fills the paid and fee amounts in
 * one of two ways: directly from those DTOs, or, when the unit's coinsurance flag is not "0", by
 * summing the coinsurance share rows and dividing the sums by the supplied exchange rate. Nothing
 * is written to the database here; the caller gets a one-element collection that the inherited
 * insert can store.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.claim.dto.domain.PrpLcompensateDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerTotDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 业务接口实现类文件
 *
 * 该类负责单证明细信息的操作相关的业务处理。由于本类继承了 BLPrpLdangerTotActionBase
 * 类，因此本类只需要扩展新建或重载基类的函数。
 *
 *
 */

public class BLPrpLdangerTotAction
    extends BLPrpLdangerTotActionBase {

  //本类的 Logger 对象
  private static Logger logger = Logger.getLogger(BLPrpLdangerTotAction.class);

/**
 * 实现业务数据接口
 * @param prpLdangerTotDto 业务数据接口
 * @param mode String 使用模式[只应用于插入或更新时：如果不为空，则不执行主键重复校验]
 * @throws Exception 数据库访问异常
 */
  public void convertDto(DBManager dbManager,PrpLdangerTotDto prpLdangerTotDto, String mode) throws Exception {
  }
//自己添加的方法
  /**
   * 生成总保单总账Dto
   * @param prpLcompensateDto PrpLcompensateDto
   * @param prpLdangerUnitDto PrpLdangerUnitDto
   * @param prpLdangerCoinsDtoList Collection
   * @return Collection
   * @throws Exception
   */
  public Collection getLdangerTot(PrpLcompensateDto prpLcompensateDto,
                         PrpLdangerUnitDto prpLdangerUnitDto,
                         Collection prpLdangerCoinsDtoList,double exchRate) throws Exception {
        // Formatting and then parsing rounds each amount to two decimals (half-even by default).
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        Collection prpLdangerTotDtoList = new ArrayList();
        PrpLdangerTotDto prpLdangerTotDto = new PrpLdangerTotDto();
        double sumPaid = 0.0; //本笔赔款人民币
        double sumPaidEx = 0.0; //本笔赔款原币
        double sumFee = 0.0; //本笔理赔费用人民币
        double sumFeeEx = 0.0; //本笔理赔费用原币

        prpLdangerTotDto.setCertiNo(prpLcompensateDto.getCompensateNo());
        // The danger number is fixed at 1, the same value both getLdangerUnit overloads give the
        // unit.
        prpLdangerTotDto.setDangerNo(1);
        prpLdangerTotDto.setSCurrency(prpLcompensateDto.getCurrency());
        prpLdangerTotDto.setTCurrency(prpLdangerUnitDto.getCurrency());
        prpLdangerTotDto.setExchRate(exchRate);
        prpLdangerTotDto.setFlag("");

        // Not coinsured: paid comes unconverted from the compensation's sumThisPaid, while the
        // original-currency figure adds the unit's paid and fee together, so both fee fields are
        // zero. A null coinsurance flag throws NullPointerException here.
        if (prpLdangerUnitDto.getCoinsFlag().equals("0")){
          prpLdangerTotDto.setSumPaid(prpLcompensateDto.getSumThisPaid());
          prpLdangerTotDto.setSumFee(0.0);
          prpLdangerTotDto.setSumPaidEx(prpLdangerUnitDto.getSumPaid()+prpLdangerUnitDto.getSumFee());
          prpLdangerTotDto.setSumFeeEx(0.0);

        }else{
          // Coinsured with a null or empty share list: none of the amount setters run, so the DTO
          // keeps whatever amounts it was created with.
          if(prpLdangerCoinsDtoList!=null && prpLdangerCoinsDtoList.size()>0){
            for (Iterator iter = prpLdangerCoinsDtoList.iterator(); iter.hasNext(); ) {
                PrpLdangerCoinsDto prpLdangerCoinsDto = (PrpLdangerCoinsDto)iter.next();
                sumPaidEx += prpLdangerCoinsDto.getCoinsSumPaid();
                sumFeeEx += prpLdangerCoinsDto.getCoinsSumFee();
              }
            // Example: shares paying 300 and 200 with a fee of 10 at exchRate 0.8 give sumPaidEx
            // 500, sumPaid 625.00, sumFeeEx 10 and sumFee 12.50. A nonzero sum divided by an
            // exchRate of zero is infinite, which Double.parseDouble cannot read back, so it
            // throws.
            sumPaid = Double.parseDouble(idecimalFormat.format(sumPaidEx/exchRate));
            sumFee = Double.parseDouble(idecimalFormat.format(sumFeeEx/exchRate));

            prpLdangerTotDto.setSumPaid(sumPaid);
            prpLdangerTotDto.setSumFee(sumFee);
            prpLdangerTotDto.setSumPaidEx(sumPaidEx);
            prpLdangerTotDto.setSumFeeEx(sumFeeEx);
            }

        }
        // Exactly one DTO is produced per call; the collection only wraps it.
        prpLdangerTotDtoList.add(prpLdangerTotDto);
    return prpLdangerTotDtoList;
  }

}
