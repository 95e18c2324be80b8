/*
 * Adds two clause lookups by notice number on top of the inherited FcoClause access.
 * findByNoticeNo runs a parameterized query on a DBManager passed in with each call, which may
 * differ from the one given to the constructor, and maps four leading columns per row in SerialNo
 * order. getNoPay builds a quoted condition, reuses the inherited findByConditions, and joins the
 * titles of the clauses whose code is T0009.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FcoClauseDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class DBFcoClause extends DBFcoClauseBase {

    private static Logger log = Logger.getLogger(DBFcoClause.class.getName());

    public DBFcoClause(DBManager dbManager) {
        super(dbManager);
    }

    /**
     * Columns 1 to 4 are read by position from SELECT *, so this depends on the table's column
     * order being NoticeNo, SerialNo, ClauseCode, ClauseTitle.
     */
    public Collection findByNoticeNo(String noticeNo, DBManager dbManager)
                    throws SQLException, Exception {
        String statementstr = "";
        statementstr = " SELECT * from FcoClause Where (NoticeNo = ?)"
                + " ORDER BY SerialNo";
        FcoClauseDto fcoClauseDto = null;
        Collection fcoClauseDtoList = new ArrayList();
        dbManager.prepareStatement(statementstr);
        dbManager.setString(1, noticeNo);
        ResultSet resultSet = dbManager.executePreparedQuery();
        System.out.println("--------------------statementstr execute-----------------");
        while (resultSet.next()) {
            try {
                fcoClauseDto = new FcoClauseDto();
                fcoClauseDto.setNoticeNo(dbManager.getString(resultSet, 1));
                fcoClauseDto.setSerialNo(dbManager.getDouble(resultSet, 2));
                fcoClauseDto.setClauseCode(dbManager.getString(resultSet, 3));
                fcoClauseDto.setClauseTitle(dbManager.getString(resultSet, 4));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // This add runs outside the try, so a row whose mapping threw is still added, with
            // whatever fields were set before the failure.
            fcoClauseDtoList.add(fcoClauseDto);
        }
        System.out.println("--------------------DBFcoClause findbyNoticeNo execute-----------------");
        return fcoClauseDtoList;
    }



    public String getNoPay(String noticeNo) throws Exception {
        String policyNoPay = "";
        String clauseCode = "";
        String clauseTitle = "";
        // 单引号转义，防止条件拼接被注入
        String conditions = "noticeNo = '"
                + (noticeNo == null ? null : noticeNo.replace("'", "''")) + "'";

        FcoClauseDto fcoClauseDto = new FcoClauseDto();

        Collection fcoItemDtoList = new ArrayList();
        fcoItemDtoList = this.findByConditions(conditions);
        // 收集条款代码为 T0009 的条款标题
        Iterator iterator = fcoItemDtoList.iterator();
        while (iterator.hasNext()) {
            fcoClauseDto = (FcoClauseDto) iterator.next();
            clauseCode = fcoClauseDto.getClauseCode();
            clauseTitle = fcoClauseDto.getClauseTitle();
            if (clauseCode.equals("T0009")) {
                // Each match adds its title plus a semicolon; for example, titles A and B give
                // "A;B;". If no clause matches, the result stays an empty string.
                policyNoPay = policyNoPay + clauseTitle + ";";
            }
        }

        return policyNoPay;
    }
}
