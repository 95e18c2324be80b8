/*
 * Serves the settlement printing pages. Query, print, view, confirm and delete requests each wrap
 * their arguments in a SettlePrint command and cast its execute() result to the type the caller
 * expects, so each cast must match what that command returns. requestGenQueryConditions builds the
 * condition text for those queries from request parameters and also stores it in the session.
 * accFacPrint gathers bill printing data: the overload without a DBManager opens its own
 * connection and always closes it, then hands it to the DBManager overload, which chains lookups
 * from the bill to its risk, treaty and ceded policy records.
 */
package com.sylarix.reins.payment.ui.control.action;

import com.sylarix.claim.bl.facade.BLPrpDriskFacade;
import com.sylarix.claim.dto.domain.PrpDriskDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.in.bl.facade.BLFciRepolicyFacade;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.payment.dto.custom.AccFacPrintDto;
import com.sylarix.reins.payment.dto.custom.SettlePrintDto;
import com.sylarix.reins.payment.ui.model.SettlePrintAffirmSettleCommand;
import com.sylarix.reins.payment.ui.model.SettlePrintDeleteSettleCommand;
import com.sylarix.reins.payment.ui.model.SettlePrintFindByConditionsCommand;
import com.sylarix.reins.payment.ui.model.SettlePrintPrintSettleCommand;
import com.sylarix.reins.reinsin.bl.facade.BLPrpCreinscededReinsInFacade;
import com.sylarix.reins.reinsin.dto.domain.PrpCreinscededReinsInDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.string.Str;

import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

/** 
 * 描述：打印结算单UI层Action.
 */
public class UISettlePrintAction {

    /**
     * 打印结算单-查询操作
     * 完成打印结算单查询操作功能
     *
     * @param conditions  查询条件
     * @param pageNo      当前页面
     * @param pageSize    每页记录数
     * @return PageRecord 分页对象，包含结算单记录
     * @throws Exception
     */
    public PageRecord findByConditions(String conditions, int pageNo, int pageSize) throws Exception {
        // The paged form passes pageNo and pageSize to the command and casts the result to
        // PageRecord. The unpaged overload below builds the command from conditions alone and
        // casts its result to a Collection.
        SettlePrintFindByConditionsCommand command = new SettlePrintFindByConditionsCommand(conditions, pageNo, pageSize);
        return (PageRecord) command.execute();
    }

    /**
     * 打印结算单-查询操作
     * 完成打印结算单查询操作功能
     *
     * @param conditions 查询条件
     * @return Collection 结算单列表
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        SettlePrintFindByConditionsCommand command = new SettlePrintFindByConditionsCommand(conditions);
        return (Collection) command.execute();
    }

    /**
     * 生成简单条件查询语句
     *
     * @param request 请求字符串
     * @return conditions 返回简单条件查询语句
     * @throws Exception
     */
    public String requestGenQueryConditions(HttpServletRequest request)
            throws Exception {
        String conditions = "";
        String strSettleNo = request.getParameter("SettleNo"); //结算单号
        String strPayCode = request.getParameter("PayCode");
        String strCurrency = request.getParameter("Currency"); //币种
        String strOperateDate = request.getParameter("OperateDate"); //操作日期

        String strSettleNoSign = request.getParameter("SettleNoSign");
        String strPayCodeSign = request.getParameter("PayCodeSign");
        String strCurrencySign = request.getParameter("CurrencySign");
        String strOperateDateSign = request.getParameter("OperateDateSign");

        // 得到标志
        String strSendFlag = request.getParameter("SendFlag");

        // The first character of Flag selects the rows: SendFlag "1" gives substr(Flag,1,1) = '1'
        // and "0" gives '0'. Any other value falls to the always-true 1=1, so the appended field
        // clauses always have a predicate before them. Only the "1" test trims the value, so " 0"
        // with a leading space takes the 1=1 branch.
        if (strSendFlag.trim().equals("1")) {
            conditions = " substr(Flag,1,1) = '1' ";
        } else if (strSendFlag.equals("0")) {
            conditions = " substr(Flag,1,1) = '0' ";
        } else {
            conditions = " 1=1 ";
        }

        // Each field adds whatever Str.convertString or Str.convertDate builds from its value and
        // its matching ...Sign parameter. Each fragment is appended straight after the previous
        // text, with nothing inserted between them.
        conditions += Str.convertString("SettleNo", strSettleNo, strSettleNoSign);
        conditions += Str.convertString("PayCode", strPayCode, strPayCodeSign);
        conditions += Str.convertString("Currency", strCurrency, strCurrencySign);
        conditions += Str.convertDate("OperateDate", strOperateDate, strOperateDateSign);
        // The sort clause is appended last, so the returned text already ends in ORDER BY and
        // cannot take further predicates after it.
        conditions += " ORDER BY SettleNo ";
        // The finished text is kept in the session under "conditions" as well as returned, so
        // later requests in the same session can read the same search.
        request.getSession().setAttribute("conditions", conditions);
        return conditions;
    }

    /**
     * 打印结算单和电子结算单操作
     * 完成打印结算单和电子结算单功能
     *
     * @param strSettleNo 结算单号
     * @param operateType 打印类型
     * @return <code>SettlePrintDto</code> 返回打印结算的数据
     * @throws Exception
     */
    public SettlePrintDto printSettle(String strSettleNo, String operateType) throws Exception {
        SettlePrintPrintSettleCommand command = new SettlePrintPrintSettleCommand(strSettleNo, operateType);
        // The result is cast to SettlePrintDto, so the command must return that type for this
        // combination of settlement number and operateType.
        return (SettlePrintDto) command.execute();
    }

    /**
     * 确认结算单操作
     * 确认结算单功能
     *
     * @param strSettleNo 结算单号
     * @param modifyCode  操作员代码
     * @return 确认结果
     * @throws Exception
     */
    public int affirmSettle(String strSettleNo, String modifyCode) throws Exception {
        SettlePrintAffirmSettleCommand command = new SettlePrintAffirmSettleCommand(strSettleNo, modifyCode);
        // The command result is unboxed from Integer, so a null result throws NullPointerException
        // here instead of returning a code.
        return ((Integer) command.execute()).intValue();
    }

    /**
     * 删除结算单操作
     * 删除结算单功能
     *
     * @param strSettleNo 结算单号
     * @throws Exception
     */
    public void removeSettle(String strSettleNo) throws Exception {
        SettlePrintDeleteSettleCommand command = new SettlePrintDeleteSettleCommand(strSettleNo);
        // The command's return value is discarded, so failures reach the caller only as
        // exceptions.
        command.execute();
    }


/**
 * 查看打印结算单和电子结算单操作
 * 完成查看打印结算单和电子结算单功能
 *
 * @param strSettleNo 结算单号
 * @param operateType 打印类型
 * @return <code>SettlePrintDto</code> 返回打印结算单的数据
 * @throws Exception
 */
public SettlePrintDto viewSettle(String strSettleNo, String operateType) throws Exception {
    SettlePrintPrintSettleCommand command = new SettlePrintPrintSettleCommand(strSettleNo, operateType);
    // This builds the same command with the same arguments as printSettle, so viewing and printing
    // receive identical SettlePrintDto data for a given settlement number and type.
    return (SettlePrintDto) command.execute();
}

    /**
     * 描述：在新开的数据库连接中取得账单打印所需的数据
     */
    public AccFacPrintDto accFacPrint(String fzaccNo, String flag) throws Exception {
        // A new DBManager is opened on the JNDI name stored under sysconst.REINS_JNDI. The finally
        // block closes it whether the lookups succeed or throw, and any exception is passed on
        // unchanged.
        DBManager dbManager = new DBManager();
        AccFacPrintDto accFacPrintDto = null;
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            accFacPrintDto = accFacPrint(dbManager, fzaccNo);
        } catch (Exception e) {
            throw e;
        } finally {
            dbManager.close();
        }
        return accFacPrintDto;
    }

    /**
     * 描述：取得账单打印所需的数据（账单、账单明细、合同及被分合同信息）
     */
    public AccFacPrintDto accFacPrint(DBManager dbManager,String fzaccNo) throws Exception {
        // Each facade and action is created anew on every call. Only the FzItem query uses the
        // passed-in dbManager; the other lookups are called without it.
        AccFacPrintDto accFacPrintDto = new AccFacPrintDto();
        BLFzAccFacade blFzAccFacade = new BLFzAccFacade();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFciRepolicyFacade blFciRepolicyFacade = new BLFciRepolicyFacade();
        BLPrpCreinscededReinsInFacade blPrpCreinscededReinsInFacade = new BLPrpCreinscededReinsInFacade();
        BLPrpDriskFacade blPrpDriskFacade = new BLPrpDriskFacade();

        //根据帐单号查询账单
        FzAccDto fzAccDto = blFzAccFacade.findByAccNo(fzaccNo);
        // The account number is embedded in a quoted SQL literal with each single quote doubled,
        // so A'1 becomes accNo ='A''1'. A null number is concatenated as the text null inside the
        // quotes.
        String conditions = " accNo ='" + (fzaccNo == null ? null : fzaccNo.replace("'", "''")) + "'";
        // The raw result is cast to List<FzItemDto> without checking the type of its elements.
        List<FzItemDto> fzItemList = (List)blFzItemAction.findByConditions(dbManager,conditions);
        //根据险种代码查险种名称
        String riskCode = fzAccDto.getRiskCode();
        // A bill must exist for fzaccNo, because fzAccDto is dereferenced here without a check.
        // Its risk code keys the risk lookup.
        PrpDriskDto prpDriskDto = blPrpDriskFacade.findByPrimaryKey(riskCode);
        //给险种名称赋值
        fzAccDto.setRiskName(prpDriskDto.getRiskCName());
        // Both names from the risk record are copied onto the bill DTO returned by findByAccNo.
        // That same object is the one placed in the result.
        fzAccDto.setRiskEName(prpDriskDto.getRiskEName());

        // The lookups run in a chain: bill, then treaty by repolicyNo, then ceded policy by that
        // treaty's policyNo. Each step needs the previous record to be present.
        String repolicyNo = fzAccDto.getRepolicyNo();
        //根据总合同号查PolicyNo
        FciRepolicyDto fciRepolicyDto = blFciRepolicyFacade.findByPrimaryKey(repolicyNo);
        //根据PolicyNo查被分合同主数据
        String policyNo = fciRepolicyDto.getPolicyNo();
        PrpCreinscededReinsInDto prpCreinscededReinsInDto = blPrpCreinscededReinsInFacade.findByPrimaryKey(policyNo);

        //把得到的结果放入accFacPrintDto中
        accFacPrintDto.setFzAccDto(fzAccDto);
        // The four parts are set only after every lookup has succeeded, so an exception at any
        // step means no partial result is returned.
        accFacPrintDto.setFzItemList(fzItemList);
        accFacPrintDto.setFciRepolicyDto(fciRepolicyDto);
        accFacPrintDto.setCreinscededReinsInDto(prpCreinscededReinsInDto);

        return accFacPrintDto;
    }


}
