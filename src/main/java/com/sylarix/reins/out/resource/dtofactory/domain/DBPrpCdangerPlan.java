/*
 * Adds a grouped query to the base PrpCdangerPlan access. It sums PlanFee for one DangerNo over
 * every policy that FcoRepolicy links to a given RepolicyNo.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpCdangerPlanDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;

public class DBPrpCdangerPlan extends DBPrpCdangerPlanBase {
    private static Logger logger = Logger.getLogger(DBPrpCdangerPlan.class);

    public DBPrpCdangerPlan(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * Returns one DTO per currency and plan date, ordered by Currency then PlanDate. Each DTO
     * carries only those two values and the summed fee.
     */
    public Collection createPlanDetailForFacAcc(String strRepolicyNo, int intDangerNo) throws SQLException, Exception {

        PrpCdangerPlanDto dto = null;
        Collection col = new ArrayList();

        String statementstr = "SELECT PlanDate, Currency, SUM(PlanFee) PlanFee " +
                "FROM PrpCdangerPlan WHERE DangerNo = ? " +
                "AND PolicyNo IN (" +
                "SELECT PolicyNo FROM FcoRepolicy " +
                "WHERE RepolicyNo = ?) " +
                "GROUP BY Currency, PlanDate " +
                "ORDER BY Currency, PlanDate";
        logger.debug(statementstr);
        dbManager.prepareStatement(statementstr);
        dbManager.setInt(1, intDangerNo);
        dbManager.setString(2, strRepolicyNo);
        ResultSet rs = dbManager.executePreparedQuery();
        // An exception while mapping a row is printed and the loop goes on. The DTO is still added
        // to the result, possibly with some fields unset.
        while (rs.next()) {
            try {
                dto = new PrpCdangerPlanDto();
                dto.setPlanDate(dbManager.getDateTime(rs, 13, 1));
                dto.setCurrency(dbManager.getString(rs, 2));
                dto.setPlanFee(dbManager.getDouble(rs, 3));
            } catch (Exception e) {
                e.printStackTrace();
            }
            col.add(dto);
        }
        return col;
    }
}
