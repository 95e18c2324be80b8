/*
 * Hands a RepolicyDto to BLRepolicyAction.amountSwitchChg and returns the RepolicyDto it produces;
 * no connection or transaction is opened here.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLRepolicyAction;
import com.sylarix.reins.out.dto.custom.RepolicyDto;

/**
 *对外接口，分业务处理保额变更
 *
 *所有关于业务操作的接口都应该放在Facade里提供给类似jsp，等操作方使用
 */
public class BLRepolicyAmountSwitchChgFacade{

  public RepolicyDto repolicyAmountSwitchChg(RepolicyDto repolicyDto)
                                     throws Exception {
    RepolicyDto repolicyDto1 = new RepolicyDto();
    BLRepolicyAction blRepolicyAction = new BLRepolicyAction();

    // The action's result replaces the new RepolicyDto created above.
    repolicyDto1 = blRepolicyAction.amountSwitchChg(repolicyDto);

    return repolicyDto1;
  }
}
