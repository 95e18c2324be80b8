package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpLreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

/**
 * 业务接口实现类文件
 *
 * 该类负责再保分出信息的操作相关的业务处理。由于本类继承了 BLPrpLreinsShareActionBase
 * 类，因此本类只需要扩展新建或重载基类的函数。
 *
 *
 */

public class BLPrpLreinsShareAction
    extends BLPrpLreinsShareActionBase {

  //本类的 Logger 对象
  private static Logger logger = Logger.getLogger(BLPrpLreinsShareAction.class);

/**
 * 实现业务数据接口
 * @param prpLreinsShareDto 业务数据接口
 * @param mode String 使用模式[只应用于插入或更新时：如果不为空，则不执行主键重复校验]
 * @throws Exception 数据库访问异常
 */
  public void convertDto(DBManager dbManager,PrpLreinsShareDto prpLreinsShareDto, String mode) throws Exception {
  }
}
