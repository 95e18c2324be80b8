/*
 * Extends the bill-table action base with an empty convertDto hook, a lookup of earlier bills, and
 * a cancel step that rewrites the tenth Flag character. getBeforePay and logOff each build their
 * own DBFloPay on the caller's DBManager.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FloPayDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloPay;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;

public class BLFloPayAction extends BLFloPayActionBase {

	private static Logger logger = Logger.getLogger(BLFloPayAction.class);

    public BLFloPayAction() {
        super();
    }

    /***
     * 在插入前封装DTO
     * @param dbManager DBManager
     * @param floPayDto FloPayDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FloPayDto floPayDto,
                           String mode) throws Exception {

    }

    /**
     * 返回BeforePay
     */
    public Collection getBeforePay(String payNo, String noticeNo, String createdTime,
                                   DBManager dbManager) throws Exception {
        //拼写条件
        String sqlWhere = " PayNo='" + escapeSql(payNo) + "'"
                          + " AND NoticeNo='" + escapeSql(noticeNo) + "'"
                          + " AND CreatedTime<'" + escapeSql(createdTime) + "'"
                          + " AND SubStr(Flag,2,1)='0' ";
        // The clause above selects rows with the same PayNo and NoticeNo, a CreatedTime that sorts
        // strictly before the given string, and a second Flag character of '0'; each value passes
        // through escapeSql first.
        DBFloPay dbAction = new DBFloPay(dbManager);
        Collection returnDto = dbAction.findByConditions(sqlWhere, 0, 0);
        return returnDto;
    }

    /**
     * 转义SQL字符串中的单引号
     */
    private static String escapeSql(String value) {
        // Doubling single quotes keeps a value inside its quoted literal, so a'b becomes a''b; a
        // null argument becomes the text "null".
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * 撤销操作
     */
    public void logOff(DBManager dbManager, String payno)
            throws SQLException, Exception {
        String sqlWhere = "";
        //实例化对象
        DBFloPay dbAction = new DBFloPay(dbManager);
        FloPayDto dto = new FloPayDto();
        dto = dbAction.findByPrimaryKey(payno);
        sqlWhere = dto.getFlag();
        // Keeping nine characters and appending "1" sets the tenth character to 1 and drops
        // anything after it, so "0000000000" becomes "0000000001"; a Flag shorter than nine
        // characters throws StringIndexOutOfBoundsException.
        sqlWhere = sqlWhere.substring(0, 9);
        sqlWhere = sqlWhere + "1";
        System.out.println(sqlWhere);
        dto.setFlag(sqlWhere);

        dbAction.update(dto);

    }
}
