/*
 * Opens a connection to the data source named by the sysconst.REINS_JNDI configuration key. It
 * asks BLAssociateAction to build an AssociateDto for the given policy, endorsement or invoice
 * number on that connection, then closes the connection on every outcome.
 */
package com.sylarix.reins.admin.bl.facade;

import com.sylarix.reins.admin.bl.action.custom.BLAssociateAction;
import com.sylarix.reins.admin.dto.custom.AssociateDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

public class BLAssociateFacade {

    /**
     * 根据选定的保单/批单/发票生成保单信息
     *
     * @param strNo 选定的保单号/批单/发票号
     * @return AssociateDto
     * @throws SQLException
     * @throws Exception
     */
    public AssociateDto findAssociate(String strNo) throws SQLException, Exception {

    	BLAssociateAction blAssociateAction = new BLAssociateAction();
        AssociateDto associateDto = new AssociateDto();
        DBManager dbManager = new DBManager();

        try {
            // Opening inside the try means the finally block calls close even when open itself
            // throws.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            associateDto = blAssociateAction.associate(strNo, dbManager);

        } catch (SQLException sqle) {
            throw sqle;

        } catch (Exception e) {
            //不能判断属于系统异常还是用户操作异常
            throw e;

        } finally {
        	
            /**释放资源*/
            dbManager.close();

        }
        return associateDto;
    }
}
