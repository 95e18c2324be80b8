// Stands in for the platform (users, log-in, grades, menus, code tables): data access of the user table PrpDuser.
package com.sylarix.platform.resource.dtofactory.domain;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

public class DBPrpDuser {
    private DBManager dbManager;

    public DBPrpDuser(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    public PrpDuserDto findByPrimaryKey(String userCode) throws Exception {
        return (PrpDuserDto) TableAccess.first(dbManager, PrpDuserDto.class,
                "select * from PrpDuser where UserCode = ?", userCode);
    }

    /** pageNo not above 0 gives every row; otherwise the rowsPerPage rows of that page. */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        ArrayList all = TableAccess.where(dbManager, PrpDuserDto.class, "PrpDuser", conditions);
        if (pageNo <= 0) {
            return all;
        }
        int from = Math.min(all.size(), (pageNo - 1) * rowsPerPage);
        return new ArrayList(all.subList(from, Math.min(all.size(), from + rowsPerPage)));
    }

    public int getCount(String conditions) throws Exception {
        return Integer.parseInt(TableAccess.value(dbManager, "select count(*) from PrpDuser where " + conditions));
    }

    public void update(PrpDuserDto prpDuserDto) throws Exception {
        TableAccess.update(dbManager, "PrpDuser", prpDuserDto, "UserCode");
    }
}
