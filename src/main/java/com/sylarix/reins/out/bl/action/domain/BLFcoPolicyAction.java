/*
 * Adds policy-specific operations on top of the notice-keyed create, read, update and delete
 * methods inherited from BLFcoPolicyActionBase. Several methods build SQL text by concatenation:
 * getInfoByArrNoticeNo turns an array of notice numbers into an IN condition for the inherited
 * findByConditions, and findByReportPrintConditions joins a stored report query with a date range
 * and UwYear before handing it to DBFcoPolicy. Values typed by callers pass through escapeSql
 * first. logOff reads a policy, rewrites its flag string and writes it back through the same
 * DBFcoPolicy.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoPolicy;
import com.sylarix.reins.utility.bl.action.domain.BLFxReportAction;
import com.sylarix.reins.utility.dto.domain.FxReportDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFcoPolicyAction extends BLFcoPolicyActionBase {
    private static Logger logger = Logger.getLogger(BLFcoPolicyAction.class);


    public void convertDto(DBManager dbManager, FcoPolicyDto fcoPolicyDto, String mode) throws Exception {
    }

    /**
     * 在保存的分保通知对象集合中找到指定通知号的对象
     *
     * @param fcoPolicyDtoList 分保通知对象集合
     * @param noticeNo         通知号
     * @return 匹配的对象；若没有匹配，返回集合中的最后一个对象（集合为空时返回 null）
     */
    public FcoPolicyDto search(Collection fcoPolicyDtoList, String noticeNo) throws Exception {
        FcoPolicyDto fcoPolicyDto = null;
        Iterator itpolicy = null;

        itpolicy = fcoPolicyDtoList.iterator();
        while (itpolicy.hasNext()) {
            fcoPolicyDto = (FcoPolicyDto) itpolicy.next();
            // A null noticeNo argument never matches, so the loop runs to the end; an element
            // whose own notice number is null throws a NullPointerException here.
            if (fcoPolicyDto.getNoticeNo().equals(noticeNo)) {
                break;
            }
        }
        return fcoPolicyDto;
    }

    public Collection getInfoByArrNoticeNo(String[] noticeNo, DBManager dbManager) throws Exception {
        Collection fcoPolicyDtoList = new ArrayList();
        String conditions = "";
        String str = "";
        String where = "";
        int i = 0;

        System.out.println("noticeNo.length" + noticeNo.length);
        str = " noticeno in ( ";
        // 从下标 1 开始拼接通知号
        for (i = 1; i < noticeNo.length; i++) {
            where += "'" + escapeSql(noticeNo[i]) + "',";
        }
        conditions = str + where;
        // Dropping the last character removes the trailing comma: for {"x","A","B"} the result is
        // " noticeno in ( 'A','B')". With fewer than two elements nothing is appended, so the trim
        // removes the space after the parenthesis instead.
        conditions = conditions.substring(0, conditions.length() - 1) + ")";
        System.out.println("conditions" + conditions);
        fcoPolicyDtoList = this.findByConditions(dbManager, conditions);

        return fcoPolicyDtoList;
    }
    
    public Collection findByReportPrintConditions(String reportCode, String uwYear, String startDate, String endDate, DBManager dbManager) throws Exception {
    	DBFcoPolicy dbFcoPolicy = null;
    	Collection fcoPolicyDtoList = new ArrayList();
    	 
    	DateTime startDate1 = new DateTime(startDate);  
    	DateTime endDate1 = new DateTime(endDate);
    	System.out.println("startDate1--------------" + startDate1);
        System.out.println("endDate1--------------" + endDate1);
        BLFxReportAction blFxReportAction = new BLFxReportAction();
        FxReportDto fxReportDto = new FxReportDto();
    	String strSql = "";
    	System.out.println("reportCode--------------" + reportCode);
    	fxReportDto = blFxReportAction.findByPrimaryKey(dbManager, reportCode);
    	System.out.println("fxReportDto.getSelectStr1()---------------" + fxReportDto.getSelectStr1());
    	// The stored where string must already hold a WHERE clause, because the date range and
    	// UwYear are appended with a leading AND; the dates go in as the text of the DateTime
    	// objects, and the stored ORDER BY text comes last.
    	strSql = fxReportDto.getSelectStr1() + fxReportDto.getSelectStr2() 
    			+ fxReportDto.getWhereStr() + " AND ReportDate Between '" + startDate1 + "'AND'" + endDate1 + "'" 
    			+ " AND UwYear='" + escapeSql(uwYear) + "'" + fxReportDto.getOrderBy();
    	System.out.println("strSql---------------" + strSql);
    	dbFcoPolicy = new DBFcoPolicy(dbManager);
    	System.out.println("--------------------BLFcoPolicyPrintAction findByReportPrintConditions()-----------------");
    	fcoPolicyDtoList = dbFcoPolicy.findByReportPrintConditions(strSql,dbManager);
    	System.out.println("--------------------BLFcoPolicyPrintAction findByReportPrintConditions() execute-----------------");
	
        return fcoPolicyDtoList;
    }
    
    @Override
    public void update(DBManager dbManager, FcoPolicyDto fcoPolicyDto) throws SQLException, Exception {
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        dbFcoPolicy.update(fcoPolicyDto);
    }

    public void logOff(DBManager dbManager,String noticeNo) throws SQLException, Exception {
        String flag = "";
        DBFcoPolicy dbFcoPolicy = new DBFcoPolicy(dbManager);
        FcoPolicyDto fcoPolicyDto = new FcoPolicyDto();
        // The empty DTO built above is replaced by the one loaded by notice number.
        fcoPolicyDto = dbFcoPolicy.findByPrimaryKey(noticeNo);
        flag = fcoPolicyDto.getFlag();
        // Keeps the first nine characters and puts "1" in the tenth position, discarding anything
        // after it, so "0000000000" becomes "0000000001". A flag shorter than nine characters
        // throws StringIndexOutOfBoundsException.
        flag = flag.substring(0, 9);
        flag = flag + "1";
        System.out.println(flag);
        fcoPolicyDto.setFlag(flag);

        dbFcoPolicy.update(fcoPolicyDto);

    }

    // 转义单引号，使值可安全放入 SQL 字符串字面量
    private static String escapeSql(String value) {
        // Doubling each quote keeps the value inside one literal, so a'b becomes a''b; null comes
        // back as null, which the concatenation then writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
