// Stands in for the platform (users, log-in, grades, menus, code tables): user actions on PrpDuser.
package com.sylarix.platform.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.domain.DBPrpDuser;
import com.sylarix.sysframework.common.util.EncryptUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

public class BLPrpDuserAction {

    public PrpDuserDto findByPrimaryKey(DBManager dbManager, String userCode) throws Exception {
        return new DBPrpDuser(dbManager).findByPrimaryKey(userCode);
    }

    /**
     * Checks the plain password in the DTO against the stored one (upper-case MD5 hex digest) and
     * returns the stored user; an unknown user or a wrong password is refused.
     */
    public PrpDuserDto login(DBManager dbManager, PrpDuserDto prpDuserDto) throws Exception {
        PrpDuserDto user = findByPrimaryKey(dbManager, prpDuserDto.getUserCode());
        String password = prpDuserDto.getPassword() == null ? "" : prpDuserDto.getPassword();
        if (user == null || !EncryptUtils.md5(password).equalsIgnoreCase(user.getPassword())) {
            throw new UserException(-98, -1001, getClass().getName() + ".login()", "用户代码或密码错误！");
        }
        return user;
    }
}
