/*
 * Entry points for fzpayacc pay accounts and their pay items. Each method builds a command from
 * the model package and returns its execute() result cast to Collection. Queries are assembled as
 * raw SQL condition fragments, and values placed inside single-quoted literals go through
 * escapeQuotes first. prepareFzPayAccItemList holds the real logic. It may expand a company code
 * into an IN list of that company and related companies via UIPrpDcompanyAction, then appends a
 * permission clause, then passes everything to PrepareFzPayAccItemListCommand. No fields are held,
 * so calls are independent.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.function.power.ui.model.PowerAddPowerCommand;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDcompanyAction;
import com.sylarix.reins.out.ui.model.FzPayAccFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.FzPayItemFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrepareFzPayAccItemListCommand;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;

public class UIFzAccItemAction {

    /** 空构造函数 */
    public UIFzAccItemAction() {
    }
    /**
     * Descrption:通过支付账单号查询支付项目
     * @param payAccNo 支付账单号
     * @return Collection
     */
    public Collection findByPayAccNo(String payAccNo) throws Exception {
        // Builds PayAccNo='value' with the number quoted; with payAccNo A'1 the fragment becomes
        // PayAccNo='A''1'. A null number gives PayAccNo='null', because string concatenation
        // writes null as text.
        FzPayItemFindByConditionsCommand fzPayItemFindByConditionsCommand = new FzPayItemFindByConditionsCommand(
                "PayAccNo='" + escapeQuotes(payAccNo) + "'");
        return (Collection) fzPayItemFindByConditionsCommand.execute();
    }

    /**
     * Descrption:提供按条件查询的方法
     * @param conditions 查询条件
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // The conditions are passed on unchanged, with no permission clause.
        FzPayAccFindByConditionsCommand fzPayAccFindByConditionsCommand = new
                FzPayAccFindByConditionsCommand(conditions);
        return (Collection) fzPayAccFindByConditionsCommand.execute();
    }

    /**
     * Descrption:提供按条件查询的方法
     * @param conditions 查询条件
     * @return Collection
     * @throws SQLException
     * @throws Exception
     */
    public Collection findByConditions(String conditions, String userCode) throws
            Exception {
        // The permission clause for table fzpayacc is built from userCode, a fixed code and the
        // task code under AppConfig key sysconst.TASKCODE_ZBZDDY. It is appended directly to the
        // caller's conditions.
        PowerAddPowerCommand powerAddPowerCommand = new PowerAddPowerCommand(
                userCode, "000", AppConfig.get("sysconst.TASKCODE_ZBZDDY"),"fzpayacc");
        conditions += (String) powerAddPowerCommand.execute();
        FzPayAccFindByConditionsCommand fzPayAccFindByConditionsCommand = new
                FzPayAccFindByConditionsCommand(conditions);
        return (Collection) fzPayAccFindByConditionsCommand.execute();
    }

    /**
     * Descrption:获得临分应收应付账单项目信息
     * @param accPeriod 账单期次
     * @param conditions 其他参数
     * @param printType 账单类型(应付或应收)
     * @param userCode 用户代码
     * @param includeSubCom 是否包含下级机构:0--不包含,1--包含,2--只有下级机构
     * @param comCode 机构代码
     * @param accKind 账单种类(全部、再保或分保）
     * @param printKind 需要账单的再保、分保业务大种类（传统、投连等）
     * @return Collection
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public Collection prepareFzPayAccItemList(String accPeriod,
                                              String conditions,
                                              String printType,
                                              String userCode,
                                              String includeSubCom,
                                              String comCode,
                                              String accKind,
                                              String printKind) throws
            UserException, SQLException,
            Exception {
        Collection prpDcompanyDtoList = null;
        String allComCode = "";
        PrpDcompanyDto prpDcompanyDto = null;
        UIPrpDcompanyAction uiPrpDcompanyAction = new UIPrpDcompanyAction();

        // The company filter is built unless includeSubCom is null, or includeSubCom is "1" while
        // comCode is "00000000". In those cases only the permission clause narrows the query.
        if (includeSubCom != null && !(includeSubCom.equals("1") && comCode.equals("00000000"))) {
            // Any includeSubCom value other than "1", for example "0" or "2", takes this branch.
            // It adds the companies whose UpperComCode is comCode and whose ComLevel equals
            // comCode's own level.
            if (includeSubCom != null && !includeSubCom.equals("1")) {
                // comCode must name an existing company, because its level is read from this
                // record and concatenated unquoted into the next condition.
                prpDcompanyDto = uiPrpDcompanyAction.findByPrimaryKey(comCode);

                String powerConditions = " UpperComCode = '" +
                                         escapeQuotes(comCode) + "' And ComLevel = " +
                                         prpDcompanyDto.getComLevel();
                prpDcompanyDtoList = uiPrpDcompanyAction.findByConditions(
                        powerConditions);
                Iterator iter = prpDcompanyDtoList.iterator();

                // The list always starts with comCode itself. With comCode C1 and found companies
                // C2 and C3, the text becomes  'C1' , 'C2' , 'C3' .
                allComCode = " '" + escapeQuotes(comCode) + "' ";
                while (iter.hasNext()) {
                    prpDcompanyDto = (PrpDcompanyDto) iter.next();
                    allComCode = allComCode + ", '" +
                                 escapeQuotes(prpDcompanyDto.getComCode()) + "' ";
                }
            } else {
                // When includeSubCom is "1", every code returned by getAllSubComCode is listed
                // after comCode in place of the same-level lookup.
                prpDcompanyDtoList = uiPrpDcompanyAction.getAllSubComCode(
                        comCode);
                Iterator iter = prpDcompanyDtoList.iterator();

                allComCode = " '" + escapeQuotes(comCode) + "' ";
                while (iter.hasNext()) {
                    prpDcompanyDto = (PrpDcompanyDto) iter.next();
                    allComCode = allComCode + ", '" +
                                 escapeQuotes(prpDcompanyDto.getComCode()) + "' ";
                }
            }

            // The IN list is appended only inside this block, so the unfiltered cases reach the
            // permission step with conditions unchanged.
            conditions += " And ComCode IN (" + allComCode + ")";
        }

        // Prints the conditions as they stand before the permission clause is added.
        System.out.println("BLACCPRINTFACADE conditions:" + conditions);
        // The fixed code here differs from the one used in findByConditions(String, String). The
        // clause is appended after any company filter.
        PowerAddPowerCommand powerAddPowerCommand = new PowerAddPowerCommand(
                userCode, "0000", AppConfig.get("sysconst.TASKCODE_ZBZDDY"), "fzpayacc");

        conditions += (String) powerAddPowerCommand.execute();
        // comCode is passed to the command as well as being used in the IN list; accKind and
        // printKind go through untouched.
        PrepareFzPayAccItemListCommand command = new
                PrepareFzPayAccItemListCommand(accPeriod, conditions, printType,
                                               accKind, comCode, printKind);
        return (Collection) command.execute();
    }

    /**
     * Doubles each single quote so the value stays inside one quoted SQL literal; for example, A'B
     * becomes A''B. Null comes back as null.
     */
    private static String escapeQuotes(String value) {
        return value == null ? null : value.replace("'", "''");
    }

}
