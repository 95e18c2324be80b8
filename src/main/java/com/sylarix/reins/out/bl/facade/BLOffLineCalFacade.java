/*
 * Runs a batch recalculation for the current underwriting year in three passes on one connection
 * to the ddccDataSource source: pending policies first, then endorsements, then claims. Each pass
 * fetches its list from BLOffLineCalAction and processes one record at a time. Every record gets
 * its own transaction, committed before the next begins, so a failure stops the whole run but
 * rolls back only the record in progress. Earlier records stay committed. The pass order is fixed,
 * and a failure in an earlier pass skips the later ones.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.custom.BLOffLineCalAction;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpLdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Title: 保单批量离线计算</p>
 *
 * <p>Description: 对每张保单、批单、赔案逐一进行计算</p>
 */
public class BLOffLineCalFacade {

    private static Logger logger = Logger.getLogger(BLOffLineCalFacade.class);

    public void offLineCal() throws UserException,Exception{
        DBManager dbManager = new DBManager();
        String strUwYear = "";
        Collection prpCdangerUnitDtoList = new ArrayList();
        Collection prpPdangerUnitDtoList = new ArrayList();
        Collection prpLdangerUnitDtoList = new ArrayList();
        PrpCdangerUnitDto prpCdangerUnitDto = null;
        PrpPdangerUnitDto prpPdangerUnitDto = null;
        PrpLdangerUnitDto prpLdangerUnitDto = null;
        BLOffLineCalAction blOffLineCalAction = new BLOffLineCalAction();
        Iterator iterator = null;
        try{
            // Uses a data source name written literally here, not the sysconst.REINS_JNDI setting
            // that the other facades read.
            dbManager.open("ddccDataSource");

            //取得当前年
            strUwYear = String.valueOf(DateTime.current().getYear());
            logger.debug("准备处理保单......");
            //1.对出单待处理的保单进行计算处理
            prpCdangerUnitDtoList = blOffLineCalAction.getOffLinePolicy(strUwYear, dbManager);
            // A null list skips the pass, and an empty list loops zero times; the other two passes
            // behave the same way.
            if (prpCdangerUnitDtoList != null) {
                iterator =prpCdangerUnitDtoList.iterator();
                while (iterator.hasNext()){
                    prpCdangerUnitDto = (PrpCdangerUnitDto)iterator.next();
                    logger.debug("保单:"+prpCdangerUnitDto.getPolicyNo());
                    // Begin and commit bracket a single policy, so each record is its own unit of
                    // work. An exception inside offLineCalPolicy leaves that transaction open for
                    // the rollback in the catch.
                    dbManager.beginTransaction();
                    blOffLineCalAction.offLineCalPolicy(prpCdangerUnitDto, dbManager);
                    dbManager.commitTransaction();
                }
            }
            logger.debug("保单处理完毕......");

            logger.debug("准备处理批单......");
            //2.对加批单待处理的批单进行计算处理
            prpPdangerUnitDtoList = blOffLineCalAction.getOffLineEndor(strUwYear, dbManager);
            if (prpPdangerUnitDtoList != null) {
                iterator =prpPdangerUnitDtoList.iterator();
                while (iterator.hasNext()){
                    prpPdangerUnitDto = (PrpPdangerUnitDto)iterator.next();
                    logger.debug("批单:"+prpPdangerUnitDto.getEndorseNo());
                    dbManager.beginTransaction();
                    blOffLineCalAction.offLineCalEndor(prpPdangerUnitDto, dbManager);
                    dbManager.commitTransaction();
                }
            }
            logger.debug("批单处理完毕......");

            logger.debug("准备处理赔案......");
            //3.对理赔待处理的赔案进行计算处理
            prpLdangerUnitDtoList = blOffLineCalAction.getOffLinePay(strUwYear, dbManager);
            if (prpLdangerUnitDtoList != null) {
                iterator =prpLdangerUnitDtoList.iterator();
                while (iterator.hasNext()){
                    prpLdangerUnitDto = (PrpLdangerUnitDto)iterator.next();
                    logger.debug("赔案:"+prpLdangerUnitDto.getCertiNo());
                    dbManager.beginTransaction();
                    blOffLineCalAction.offLineCalPay(prpLdangerUnitDto, dbManager);
                    dbManager.commitTransaction();
                }
            }
            logger.debug("赔案处理完毕......");
        }catch (Exception e) {
            // Rolls back only the record whose transaction was open; every record committed before
            // it, in any pass, stays saved. The stack trace is printed and the exception is
            // rethrown to the caller.
            dbManager.rollbackTransaction();
            e.printStackTrace();
            throw e;
        }finally {
            dbManager.close();
        }
    }

}
