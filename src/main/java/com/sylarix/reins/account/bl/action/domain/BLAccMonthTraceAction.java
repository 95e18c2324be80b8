/*
 * Adds to the month-trace base actions a lookup of the open accounting period for one center and
 * account book. getYearMonth builds a where clause from center, book type and book code, escaping
 * each value with escapeSql, and queries DBAccMonthTrace directly rather than through the
 * inherited methods. It then scans the returned rows and gives back the year-month of the first
 * one whose status is 3 or 4.
 */
package com.sylarix.reins.account.bl.action.domain;

import com.sylarix.reins.account.dto.domain.AccMonthTraceDto;
import com.sylarix.reins.account.resource.dtofactory.domain.DBAccMonthTrace;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class BLAccMonthTraceAction extends BLAccMonthTraceActionBase {

	private static Logger logger = Logger.getLogger(BLAccMonthTraceAction.class);

	public void convertDto(DBManager manager,AccMonthTraceDto accMonthTraceDto, String operater) throws Exception {
	}
	
    /**
     * 按机构查询当前账套的当前会计期
     * @param DBManager manager 
     * @param String centerCode
     * @param String accBookType
     * @param String accBookCode
     * @return String YearMonth
     * @throws SQLException
     * @throws Exception
     */
    public String getYearMonth(DBManager manager, String centerCode,String accBookType,String accBookCode) throws SQLException,Exception{
        String condition = "";
        String yearMonth = "";
        Collection accMonthTraceDtoList = null;
        AccMonthTraceDto accMonthTraceDto = null;
        Iterator it=null;
            
        // Each value is quoted after escapeSql doubles any quote inside it, so A'B becomes 'A''B';
        // a null value is concatenated as the text null.
        condition = " CenterCode='"+escapeSql(centerCode)+"' "
                	+" AND AccBookType ='"+escapeSql(accBookType)+"' "
                	+" AND AccBookCode ='"+escapeSql(accBookCode)+"' ";
            
        System.out.println("conditions:"+condition);
        accMonthTraceDtoList =
                new DBAccMonthTrace(manager).findByConditions(condition);
        // A null or empty result gives the empty string, not null, so callers should test for
        // length zero.
        if(accMonthTraceDtoList == null || accMonthTraceDtoList.size()<=0){
            return yearMonth;
        }
        it = accMonthTraceDtoList.iterator();
        while(it.hasNext()){
            accMonthTraceDto = (AccMonthTraceDto)it.next();
            // Rows are checked in the collection's own order; with statuses 1, 3, 4 the row with 3
            // is chosen and the loop stops. A row with a null status throws NullPointerException,
            // and if no row has 3 or 4 the empty string is returned.
            if(!accMonthTraceDto.getAccMonthStat().equals("3") && !accMonthTraceDto.getAccMonthStat().equals("4")){
                continue;
            }else{
                yearMonth = accMonthTraceDto.getYearMonth();
                break;
            }
        }
        return yearMonth;
    }

    // doubles single quotes so a value cannot end the SQL string literal
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }
}
