/*
 * Operations for policy notices and their split. save, delete, load and existence checks each wrap
 * one Policy*Command, while the split helpers work in memory on PolicyDto data. sumItemSplit
 * totals split FcoItemDto rows into FcoTotDto rows per SplitNo and currency. checkSplit compares
 * those totals with the policy's original totals. getSplitNo collects the distinct SplitNo values,
 * and the results fit the arguments of splitPolicy, which hands them to PolicySplitPolicyCommand.
 * requestGenQueryConditions builds a condition from request parameters and stores it in the
 * session, and findByConditions runs a paged query through BLPolicyFacade.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.reins.out.bl.facade.BLPolicyFacade;
import com.sylarix.reins.out.dto.custom.PolicyDto;
import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoTotDto;
import com.sylarix.reins.out.ui.model.PolicyDeleteCommand;
import com.sylarix.reins.out.ui.model.PolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.out.ui.model.PolicyIsExistCommand;
import com.sylarix.reins.out.ui.model.PolicySaveCommand;
import com.sylarix.reins.out.ui.model.PolicySplitPolicyCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIPolicyAction {
    public UIPolicyAction() {
    }

    /**
     * Description:保存FcoPolicyNotice数据
     * @param policyDto
     * @throws SQLException
     * @throws Exception
     */
    public void save(PolicyDto policyDto) throws SQLException,
            Exception {
        PolicySaveCommand policySaveCommand = new PolicySaveCommand(policyDto);
        policySaveCommand.execute();
    }

    /**
     * Description:删除FcoPolicyNotice数据
     * @param noticeNo
     * @throws SQLException
     * @throws Exception
     */
    public void delete(String noticeNo) throws SQLException,
            Exception {
        // Runs the same PolicyDelete command that UIParticularsAction.delete uses, keyed by the
        // notice number.
        PolicyDeleteCommand policyDeleteCommand = new PolicyDeleteCommand(noticeNo);
        policyDeleteCommand.execute();
    }

    /**
     * Description:查询FcoPolicyNotice数据
     * @param fcoPolicyNoticeNo
     * @return PolicyDto
     * @throws SQLException
     * @throws UserException
     * @throws Exception
     */
    public PolicyDto findByPrimaryKey(String fcoPolicyNoticeNo) throws SQLException,
            UserException, Exception {
        PolicyFindByPrimaryKeyCommand policyFindByPrimaryKeyCommand = new
                PolicyFindByPrimaryKeyCommand(fcoPolicyNoticeNo);
        PolicyDto policyDto = (PolicyDto) policyFindByPrimaryKeyCommand.execute();
        // A missing record becomes UserException with codes -98 and -1000 and a message holding
        // the class name, the method and the key; callers never get null.
        if (policyDto == null) {
            throw new UserException( -98, -1000,
                                    getClass().getName() +
                                    ".findByPrimaryKey(" + fcoPolicyNoticeNo + ")");
        }
        return policyDto;
    }

    public boolean isExist(String fcoPolicyNoticeNo) throws SQLException,
            Exception {
        PolicyIsExistCommand policyIsExistCommand = new
                PolicyIsExistCommand(fcoPolicyNoticeNo);
        // Unboxing throws NullPointerException if the command returns null.
        return ( (Boolean) policyIsExistCommand.execute()).booleanValue();
    }

    /**
     * <p>根据拆分后的FcoItemDto计算拆分后的FcoTotDto。计算公式：</p>
     * <p>按SplitNo，SCurrency汇总拆分后的Amount,Premium，再按汇率计算AmountEx,PremiumEx</p>
     * <p>ExchRate：根据SCurrency及保单币别找到原FcoTotDto,ExchRate为相应值，TCurrency为实际保单币别</p>
     * @param policyDto
     * @param fcoItemSplitList
     * @return Collection
     */
    public Collection sumItemSplit(PolicyDto policyDto, Collection fcoItemSplitList) throws SQLException,
            Exception {
        // The policy's original totals only supply exchange rates here; they are read, never
        // changed.
        Collection fcoTotDtoList = policyDto.getFcoTotDtoList();
        Collection fcoTotSplitList = new ArrayList();
        Iterator iterator = null;
        Iterator itTot = null;
        Iterator itSplit = null;
        FcoTotDto fcoTotDto = null;
        FcoTotDto fcoTotSplitDto = null;
        FcoItemDto fcoItemDto = null;
        // Every split total gets the policy currency as its TCurrency.
        String tCurrency = policyDto.getFcoPolicyDto().getCurrency();
        // Starts at 0 and is overwritten only when a matching original total is found.
        double exchRate = 0;
        boolean find = false;
        // Each stored amount is rounded to two decimals by formatting it with this pattern and
        // parsing it back.
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");
        // Null or empty input gives an empty list, never null.
        if (fcoItemSplitList == null || fcoItemSplitList.size() == 0) {
            return fcoTotSplitList;
        }
        for (iterator = fcoItemSplitList.iterator(); iterator.hasNext(); ) {
            find = false;
            fcoItemDto = (FcoItemDto) iterator.next();
            // Linear search of the totals built so far for the same SplitNo and currency, so each
            // item adds into at most one total. Items S1/USD 100, S1/USD 50 and S2/USD 30 yield
            // two totals: S1/USD 150 and S2/USD 30.
            for (itSplit = fcoTotSplitList.iterator(); itSplit.hasNext(); ) {
                fcoTotSplitDto = (FcoTotDto) itSplit.next();
                if (fcoTotSplitDto.getSplitNo().equals(fcoItemDto.getSplitNo()) &&
                    fcoTotSplitDto.getSCurrency().equals(fcoItemDto.getCurrency())) {
                    // The running sum is rounded to two decimals again after each addition.
                    fcoTotSplitDto.setAmount(Double.parseDouble(idecimalFormat.format(fcoTotSplitDto.getAmount() +
                            fcoItemDto.getAmount())));
                    fcoTotSplitDto.setPremium(Double.parseDouble(idecimalFormat.format(fcoTotSplitDto.getPremium() +
                            fcoItemDto.getPremium())));
                    find = true;
                    break;
                }
            }
            if (!find) {
                fcoTotSplitDto = new FcoTotDto();
                fcoTotSplitDto.setSplitNo(fcoItemDto.getSplitNo());
                fcoTotSplitDto.setSCurrency(fcoItemDto.getCurrency());
                fcoTotSplitDto.setAmount(Double.parseDouble(idecimalFormat.format(fcoItemDto.getAmount())));
                fcoTotSplitDto.setPremium(Double.parseDouble(idecimalFormat.format(fcoItemDto.getPremium())));
                // The rate comes from the first original total whose SCurrency equals the item
                // currency and whose TCurrency is the policy currency.
                for (itTot = fcoTotDtoList.iterator(); itTot.hasNext(); ) {
                    fcoTotDto = (FcoTotDto) itTot.next();
                    if (fcoTotDto.getSCurrency().equals(fcoItemDto.getCurrency()) &&
                        fcoTotDto.getTCurrency().equals(tCurrency)) {
                        exchRate = fcoTotDto.getExchRate();
                        break;
                    }
                }
                fcoTotSplitDto.setExchRate(exchRate);
                fcoTotSplitList.add(fcoTotSplitDto);
            }
            // AmountEx and PremiumEx are recomputed after every item, so they always match the
            // current running Amount and Premium. Amount 150 at rate 7.5 gives AmountEx 1125.00.
            fcoTotSplitDto.setTCurrency(tCurrency);
            fcoTotSplitDto.setAmountEx(Double.parseDouble(idecimalFormat.format(fcoTotSplitDto.getAmount() *
                    fcoTotSplitDto.getExchRate())));
            fcoTotSplitDto.setPremiumEx(Double.parseDouble(idecimalFormat.format(fcoTotSplitDto.getPremium() *
                    fcoTotSplitDto.getExchRate())));
        }
        return fcoTotSplitList;
    }

    /**
     * <p>检查拆分前与拆分后的累计金额是否相等</p>
     * <p>根据拆分后的FcoTotDto框架和汇总的拆分前的FcoTotDto比较，TCurrency,SCurrency相等，</p>
     * <p>Amount，AmountEx，Premium，PremimEx依次比较</p>
     * @param policyDto
     * @param fcoTotSplitList
     * @return 一致时返回空串，否则返回差异信息
     */
    public String checkSplit(PolicyDto policyDto, Collection fcoTotSplitList) throws SQLException,
            Exception {
        Collection fcoTotDtoList = policyDto.getFcoTotDtoList();
        Iterator itTot = null;
        Iterator itSplit = null;
        FcoTotDto fcoTotDto = null;
        FcoTotDto fcoTotSplitDto = null;
        double amount = 0;
        double amountEx = 0;
        double premium = 0;
        double premiumEx = 0;
        // Two sums count as equal when their absolute difference is at most this value.
        double minValue = 0.0000000005;
        String message = "拆分后的金额与拆分前的金额不一致:";
        DecimalFormat idecimalFormat = new DecimalFormat("##,##0.00");
        // A null or empty split list returns the bare mismatch message, never the empty success
        // string.
        if (fcoTotSplitList == null || fcoTotSplitList.size() == 0) {
            return message;
        }
        // Each original total is compared with the sum of all split totals that share its
        // TCurrency and SCurrency. An original Amount of 180 against split totals of 150 and 30
        // for the same pair passes.
        for (itTot = fcoTotDtoList.iterator(); itTot.hasNext(); ) {
            fcoTotDto = (FcoTotDto) itTot.next();
            amount = 0;
            premium = 0;
            amountEx = 0;
            premiumEx = 0;
            for (itSplit = fcoTotSplitList.iterator(); itSplit.hasNext(); ) {
                fcoTotSplitDto = (FcoTotDto) itSplit.next();
                if (fcoTotSplitDto.getTCurrency().equals(fcoTotDto.getTCurrency()) &&
                    fcoTotSplitDto.getSCurrency().equals(fcoTotDto.getSCurrency())) {
                    amount += fcoTotSplitDto.getAmount();
                    amountEx += fcoTotSplitDto.getAmountEx();
                    premium += fcoTotSplitDto.getPremium();
                    premiumEx += fcoTotSplitDto.getPremiumEx();
                }
            }
            // Checks run in the order Amount, AmountEx, Premium, PremiumEx, and the first
            // difference returns at once. The message therefore names one SCurrency and one field,
            // with the signed difference; a split sum of 170 against 180 shows -10.00.
            if (!(Math.abs(amount - fcoTotDto.getAmount()) <= minValue)) {
                message += fcoTotDto.getSCurrency() + "保额相差" + idecimalFormat.format(amount - fcoTotDto.getAmount());
                return message;

            }
            if (!(Math.abs(amountEx - fcoTotDto.getAmountEx()) <= minValue)) {
                message += fcoTotDto.getSCurrency() + "折币保额相差" + idecimalFormat.format(amountEx -
                        fcoTotDto.getAmountEx());
                return message;
            }
            if (!(Math.abs(premium - fcoTotDto.getPremium()) <= minValue)) {
                message += fcoTotDto.getSCurrency() + "保费相差" + idecimalFormat.format(premium -
                        fcoTotDto.getPremium());
                return message;
            }
            if (!(Math.abs(premiumEx - fcoTotDto.getPremiumEx()) <= minValue)) {
                message += fcoTotDto.getSCurrency() + "折币保费相差" + idecimalFormat.format(premiumEx -
                        fcoTotDto.getPremiumEx());
                return message;
            }
        }
        // The empty string means every original total matched in all four fields.
        return "";
    }

    /**
     * <p>根据拆分后的FcoTotDto获得拆分后的不同SplitNo,</p>
     * @param fcoTotSplitList
     * @return Collection
     */
    public Collection getSplitNo(Collection fcoTotSplitList) throws SQLException,
            Exception {
        Iterator iterator = null;
        Iterator itSplit = null;
        FcoTotDto fcoTotDto = null;
        Collection splitNoArray = new ArrayList();
        boolean find = false;
        String splitNo = "";
        // Keeps each SplitNo once, in first-seen order. S1/USD, S1/EUR and S2/USD give S1 then S2.
        // A null list throws NullPointerException.
        for (iterator = fcoTotSplitList.iterator(); iterator.hasNext(); ) {
            find = false;
            fcoTotDto = (FcoTotDto) iterator.next();
            for (itSplit = splitNoArray.iterator(); itSplit.hasNext(); ) {
                splitNo = (String) itSplit.next();
                if (fcoTotDto.getSplitNo().equals(splitNo)) {
                    find = true;
                    break;
                }
            }
            if (!find) {
                splitNoArray.add(fcoTotDto.getSplitNo());
            }
        }
        return splitNoArray;
    }

    /**
     * Passes the policy, split items, split totals, split numbers, comCode and userCode to
     * PolicySplitPolicyCommand and returns its String result unchanged.
     */
    public String splitPolicy(PolicyDto policyDto, Collection fcoItemSplitList, Collection fcoTotSplitList,
                              Collection splitNoArray, String comCode, String userCode) throws SQLException, Exception {
        PolicySplitPolicyCommand policySplitPolicyCommand = new PolicySplitPolicyCommand(policyDto, fcoItemSplitList, fcoTotSplitList, splitNoArray, comCode, userCode);
        return (String) policySplitPolicyCommand.execute();
    }

    public String requestGenQueryConditions(HttpServletRequest httpServletRequest) {
        System.out.println("UIRepolicyDangerUnitAction + Step1");
        HttpSession session = httpServletRequest.getSession();
        // These four arrays are index-aligned: parameters[i] is described by datatypes[i], and
        // policyNo through riskCode use type "0" while startDate uses type "2".
        String[] parameters = new String[5];
        String[] datatypes = new String[5];
        String[] tags = new String[5];
        String[] values = new String[5];
        String conditions = "";
        UIQueryAction uiQueryAction = new UIQueryAction();

        String inputdate = httpServletRequest.getParameter("inputDate");
        String inputDate2 = httpServletRequest.getParameter("inputDate2");

        parameters[0] = "policyNo";
        datatypes[0] = "0";
        parameters[1] = "proposalNo";
        datatypes[1] = "0";
        parameters[2] = "classCode";
        datatypes[2] = "0";
        parameters[3] = "riskCode";
        datatypes[3] = "0";
        parameters[4] = "startDate";
        datatypes[4] = "2";

        // The tags and values read here for the same parameter names replace the initial arrays
        // and are then passed to getConditions with the parameters and datatypes.
        tags = uiQueryAction.getTags(httpServletRequest, parameters);
        values = uiQueryAction.getValues(httpServletRequest, parameters);
        conditions = uiQueryAction.getConditions(httpServletRequest, parameters, datatypes, tags,
                                                 values);
        // 请求参数直接拼入SQL，需转义单引号
        if (inputdate != null && !"".equals(inputdate)) {
            conditions += " and inputdate>=date'" + inputdate.replace("'", "''") + "'";
        }
        if (inputDate2 != null && !"".equals(inputDate2)) {
            conditions += " and inputdate<=date'" + inputDate2.replace("'", "''") + "'";
        }
        // The condition is stored in the session under the key conditions, replacing any earlier
        // one, and is also returned.
        session.setAttribute("conditions", conditions);
        return conditions;
    }

    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // Runs the paged query through BLPolicyFacade directly, not through a command object like
        // the other methods here.
        BLPolicyFacade blPolicyFacade = new BLPolicyFacade();
        return blPolicyFacade.findByConditions(conditions, pageNo, rowsPerPage);
    }
}
