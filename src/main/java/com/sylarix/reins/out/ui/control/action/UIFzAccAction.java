/*
 * Thin entry points for querying fzacc records. Each method builds one command object from the
 * model package with its arguments and returns whatever that command's execute() yields, cast to
 * Collection or PageRecord. The commands do the actual lookup. This class only appends permission
 * clauses to the raw condition string before handing it on, so callers must pass a fragment that
 * more text can follow directly. No state is kept between calls, so the methods can be called in
 * any order.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.function.power.ui.model.PowerAddPowerCommand;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.out.ui.model.FcoPolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.FzAccFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FzAccGetTtyMaxPeriodCommand;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;

public class UIFzAccAction {

    /** 空构造函数 */
    public UIFzAccAction() {
    }

    /**
     * Descrption:根据临分保单号查询临分保单
     * @param fzAccRepolicyNo 临分保单号
     * @return Collection
     */
    public Collection findByPrimaryKey(String fzAccRepolicyNo) throws Exception {
        // Even a single-key lookup is returned as a Collection; if the command returns any other
        // type, the cast throws ClassCastException.
        FcoPolicyFindByPrimaryKeyCommand fcoPolicyFindByPrimaryKeyCommand = new FcoPolicyFindByPrimaryKeyCommand(
                fzAccRepolicyNo);
        return (Collection) fcoPolicyFindByPrimaryKeyCommand.execute();
    }

    /**
     * Descrption:提供按条件查询的方法
     * @param conditions 查询条件
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // The conditions go through unchanged, with no permission clause; the overload taking a
        // PrpDuserDto is the filtered form.
        FzAccFindByConditionsCommand fzAccFindByConditionsCommand = new FzAccFindByConditionsCommand(
                conditions);
        return (Collection) fzAccFindByConditionsCommand.execute();
    }


    /**
     * Descrption:提供带权限按条件查询的方法
     * @param conditions 查询条件
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection findByConditions(String conditions,PrpDuserDto dto)
        throws Exception {
    	// The permission clause for table fzacc, keyed on the ComCode column, is appended, and
    	// then a fixed ordering by AccPeriod, ReinsCode, AccNo. Because the ordering always comes
    	// last, callers must not put their own ordering or trailing clauses in conditions.
    	conditions +=UIPowerAction.addPower(dto,"fzacc","","ComCode")+"order by AccPeriod,ReinsCode,AccNo";
    	// The final condition string, permission clause included, is printed to standard output on
    	// every call.
    	System.out.println("********UIFzAccAction******findByConditions:"+conditions);
        FzAccFindByConditionsCommand fzAccFindByConditionsCommand = new FzAccFindByConditionsCommand(conditions);
        return (Collection) fzAccFindByConditionsCommand.execute();
    }

    /**
     * Descrption:提供按条件查询的方法
     * @param conditions 查询条件
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection findByConditionsReinsIn(String conditions) throws Exception {
        // Uses the same command and the same unfiltered pass-through as the one-argument
        // findByConditions.
        FzAccFindByConditionsCommand fzAccFindByConditionsCommand = new FzAccFindByConditionsCommand(conditions);
        return (Collection) fzAccFindByConditionsCommand.execute();
    }

    /**
     * Descrption:通过枚举Arraylist取到合同账单期次的最大值
     * @param accType 账单类型
     * @param comCode 机构代码
     * @return Collection
     */
    public Collection getTtyMaxPeriod(String accType, String comCode) throws
            Exception {
        // Both arguments go straight to FzAccGetTtyMaxPeriodCommand; how the maximum period is
        // picked is decided there.
        FzAccGetTtyMaxPeriodCommand fzAccGetTtyMaxPeriodCommand = new FzAccGetTtyMaxPeriodCommand(
                accType, comCode);
        return (Collection) fzAccGetTtyMaxPeriodCommand.execute();
    }
    /** Description:调用FzAccFindByConditionsCommand实现临分账单录入按条件查询
     * @param conditions 查询条件
     * @param userCode 当前操作人员
     * @param pageNo 当前页号
     * @param rowsPerPage 行数
     * @return PageRecord
     */
    public PageRecord findByConditions(String conditions, String userCode,
                                       int pageNo, int rowsPerPage) throws
            SQLException, Exception {
        PageRecord pageRecord = null;
        // The permission clause is built from userCode, a fixed code, the task code read from
        // AppConfig key sysconst.TASKCODE_ZBZDDY and the table name fzacc.
        PowerAddPowerCommand powerAddPowerCommand = new PowerAddPowerCommand(
                userCode, "0403", AppConfig.get("sysconst.TASKCODE_ZBZDDY"),"fzacc");

        // The result is appended as plain text, so the caller's conditions must end where another
        // clause can follow.
        conditions += (String) powerAddPowerCommand.execute();
        // The three-argument command constructor is the paged form, so the result is cast to
        // PageRecord.
        FzAccFindByConditionsCommand command = new
                FzAccFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        pageRecord = (PageRecord) command.execute();
        return pageRecord;
    }
    /** Description:调用FzAccFindByConditionsCommand实现临分账单录入按条件查询
     * @param conditions 查询条件
     * @param userCode 当前操作人员
     * @param pageNo 当前页号
     * @param rowsPerPage 行数
     * @return PageRecord
     */
    public PageRecord findByConditions1(String conditions, String userCode,
                                       int pageNo, int rowsPerPage) throws
            SQLException, Exception {
        PageRecord pageRecord = null;

        // Runs the same paged command as findByConditions(String, String, int, int), but no
        // PowerAddPowerCommand clause is appended to the conditions.
        FzAccFindByConditionsCommand command = new
                FzAccFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        pageRecord = (PageRecord) command.execute();
        return pageRecord;
    }
}
