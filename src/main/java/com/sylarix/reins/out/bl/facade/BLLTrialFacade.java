/*
 * Offers two entry points, one reading trial information and one saving an LReinsTrialDto. Each
 * opens its own connection from the sysconst.REINS_JNDI setting and closes it in finally. Neither
 * method begins or commits a transaction itself, and both rethrow any exception unchanged.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLCTrialAction;
import com.sylarix.reins.out.bl.action.custom.BLLTrialAction;
import com.sylarix.reins.out.dto.custom.CReinsTrialDto;
import com.sylarix.reins.out.dto.custom.LReinsTrialDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * <p>Title: 保单比例</p>
 *
 * <p>Description: 保单比例</p>
 */
public class BLLTrialFacade {

    /**
     * Despite the L in its name, this delegates to BLCTrialAction.getCTrialInfo and returns a
     * CReinsTrialDto exactly as that action gives it, including null.
     */
    public CReinsTrialDto getLTrialInfo(String policyNo, int dangerNo, String damageDate) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        CReinsTrialDto cReinsTrialDto = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            cReinsTrialDto = new BLCTrialAction().getCTrialInfo(policyNo, dangerNo, damageDate, dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return cReinsTrialDto;
    }

    public void save(LReinsTrialDto lReinsTrialDto) throws SQLException, Exception {
        DBManager dbManager = new DBManager();
        BLLTrialAction blLTrialAction = new BLLTrialAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            blLTrialAction.save(lReinsTrialDto, dbManager);
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
    }
}
