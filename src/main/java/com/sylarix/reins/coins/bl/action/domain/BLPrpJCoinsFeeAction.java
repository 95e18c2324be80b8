/*
 * Subclass of the fee base operations that adds only an empty convertDto hook and inherits every
 * other operation unchanged.
 */
package com.sylarix.reins.coins.bl.action.domain;

import com.sylarix.reins.coins.dto.domain.PrpJCoinsFeeDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpJCoinsFeeAction extends BLPrpJCoinsFeeActionBase
{
		private static Logger logger = Logger.getLogger(BLPrpJCoinsFeeAction.class);

        public void convertDto(DBManager dBManager,PrpJCoinsFeeDto prpJCoinsFeeDto,String mode)throws Exception{
        }

}
