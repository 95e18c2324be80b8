// Stands in for the platform (users, log-in, grades, menus, code tables): the user grade table UtiUserGrade.
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.UtiUserGradeDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

public class BLUtiUserGradeFacade {

    /** The conditions may name the table as UtiUserGrade (it is not aliased). */
    public Collection findByConditions(final String conditions) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.where(dbManager, UtiUserGradeDto.class, "UtiUserGrade", conditions);
            }
        });
    }
}
