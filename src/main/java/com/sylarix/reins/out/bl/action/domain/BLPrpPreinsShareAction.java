/*
 * Extends BLPrpPreinsShareActionBase with a convertDto method whose body is empty, so a call
 * changes nothing.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsShareDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpPreinsShareAction extends BLPrpPreinsShareActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPreinsShareAction.class);

    public BLPrpPreinsShareAction() {
    }

    public void convertDto(DBManager dbm, PrpPreinsShareDto iprpPreinsShareDto, String convertType) throws Exception {
    }
}
