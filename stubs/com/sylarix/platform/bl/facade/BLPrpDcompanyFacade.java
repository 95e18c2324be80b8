// Stands in for the platform (users, log-in, grades, menus, code tables): company look-ups (table PrpDcompany, UpperComCode hierarchy).
package com.sylarix.platform.bl.facade;

import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.platform.resource.dtofactory.TableAccess;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class BLPrpDcompanyFacade {

    public PrpDcompanyDto findByPrimaryKey(final String comCode) throws Exception {
        return (PrpDcompanyDto) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                return TableAccess.first(dbManager, PrpDcompanyDto.class,
                        "select * from PrpDcompany where ComCode = ?", comCode);
            }
        });
    }

    /**
     * The companies below comCode, level by level (the company itself is not included);
     * allLevels false gives only the direct subordinates.
     */
    public Collection findByComCode(final String comCode, final boolean allLevels) throws Exception {
        return (Collection) TableAccess.inTransaction(new TableAccess.Work() {
            public Object run(DBManager dbManager) throws Exception {
                List result = new ArrayList();
                List uppers = new ArrayList();
                uppers.add(comCode);
                for (int i = 0; i < uppers.size(); i++) {
                    for (Object o : TableAccess.find(dbManager, PrpDcompanyDto.class, "select * from PrpDcompany"
                            + " where UpperComCode = ? and ComCode <> UpperComCode order by ComCode", uppers.get(i))) {
                        PrpDcompanyDto dto = (PrpDcompanyDto) o;
                        if (!uppers.contains(dto.getComCode())) {
                            result.add(dto);
                            if (allLevels) {
                                uppers.add(dto.getComCode());
                            }
                        }
                    }
                }
                return result;
            }
        });
    }
}
