/*
 * Checks a user code and password by packing them into a PrpDuserDto and handing it to
 * BLPrpDuserAction.login, on a connection to the fixed name platformDataSource, and returns
 * whatever that call returns.
 */
package com.sylarix.reins.admin.bl.facade;

import com.sylarix.platform.bl.action.domain.BLPrpDuserAction;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLLogonFacade {

    /**
     *
     * @param usercode String
     * @param password String
     * @return PrpDuserDto
     * @throws SQLException
     * @throws Exception
     */
    public PrpDuserDto checkUser(String usercode, String password) throws
            SQLException, Exception {

        PrpDuserDto prpDuserDto = null;
        DBManager dbManager = new DBManager();
        // Open runs before the try, so close in the finally only happens once open has returned;
        // an exception from open propagates without any close call.
        dbManager.open("platformDataSource");
        try {

            PrpDuserDto oldPrpDuserDto = new PrpDuserDto();
            oldPrpDuserDto.setUserCode(usercode);
            oldPrpDuserDto.setPassword(password);

            BLPrpDuserAction blPrpDuserAction = new BLPrpDuserAction();
            prpDuserDto = blPrpDuserAction.login(dbManager,oldPrpDuserDto);

        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            //不能判断属于系统异常还是用户操作异常
            throw e;
        } finally {
            /**释放资源*/
            dbManager.close();

        }
        return prpDuserDto;
    }

}
