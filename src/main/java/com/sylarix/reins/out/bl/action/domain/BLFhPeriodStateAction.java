package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;

/**
 * 业务封装实体类型
 * class BLFhPeriodStateAction
 *
 */
public class BLFhPeriodStateAction extends BLFhPeriodStateActionBase {
    /**
     * 日志记录句柄
     */
    private static Logger logger = Logger.getLogger(BLFhPeriodStateAction.class);

    /**
     * 转换DTO，业务处理
     *
     * @param dbManager DBManager
     * @param fhPeriodStateDto FhPeriodStateDto
     * @param mode String
     * @throws Exception
     */
    public void convertDto(DBManager dbManager,
            FhPeriodStateDto fhPeriodStateDto, String mode) throws Exception {

    }
    /**
     * 设置期间状态
     *
     * @param treatyNo String
     * @param sectionNo String
     * @param accPeriod String
     * @param createrCode String
     * @param startDate String
     * @param endDate String
     * @throws SQLException
     * @throws Exception
     * @return FhPeriodStateDto
     */
    public FhPeriodStateDto setPeriodState(String treatyNo, String sectionNo,
                                           String accPeriod, String createrCode,
                                           String startDate, String endDate) throws
            SQLException, Exception {


        // Only builds the DTO and touches no table, so the caller must still insert or update it.
        // The state flag is always "1", whatever the inputs.
        FhPeriodStateDto fhPeriodStateDto = new FhPeriodStateDto();
        fhPeriodStateDto.setTreatyNo(treatyNo);
        fhPeriodStateDto.setAccPeriod(accPeriod);
        fhPeriodStateDto.setSectionNo(sectionNo);
        /** 操作日期 */
        fhPeriodStateDto.setOperateDate(new DateTime().current());
        /** 操作人员代码 */
        fhPeriodStateDto.setOperatorCode(createrCode);
        // Both dates are parsed with the same DateTime format code 13, so startDate and endDate
        // must both be text in that form.
        fhPeriodStateDto.setStartDate(new DateTime(startDate, 13));
        fhPeriodStateDto.setEndDate(new DateTime(endDate, 13));
        /** 状态标志 */
        fhPeriodStateDto.setStateFlag("1");
        return fhPeriodStateDto;
    }
}
