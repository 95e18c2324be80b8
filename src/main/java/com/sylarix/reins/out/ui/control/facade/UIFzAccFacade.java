/*
 * Serves the reinsurance outward bill page as a Struts action. It pages through business records
 * using UIRecertifyAction and loads the FzAcc bill rows for the chosen record. It marks the chosen
 * rows on the page's DTOs and hands lists and paging data to view helpers as request attributes.
 * The forward name comes from biztype. Type "F" skips the listing: it stores account-period data
 * and forwards to "accperiod". A non-empty reinsOutType switches to the inward queries and DTOs
 * and rewrites the forward to "PI", "EI" or "CI". The session supplies the user, loginComCode and
 * the saved filter conditions.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.function.insutil.ui.control.action.UIPrpDcompanyAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.ui.control.viewhelper.FciRepolicyViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FliRepayViewHelper;
import com.sylarix.reins.in.ui.control.viewhelper.FpiReendorViewHelper;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.action.UIFzAccAction;
import com.sylarix.reins.out.ui.control.action.UIFzAccItemAction;
import com.sylarix.reins.out.ui.control.action.UIRecertifyAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FcoRepolicyViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FhTreatyViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FpoReendorViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.FzAccListViewHelper;
import com.sylarix.reins.out.ui.control.viewhelper.RepayViewHelper;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.reference.AppConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/********************************************************************
 * <p>Description: 分保出账单Action </p>
 *******************************************************************/
public class UIFzAccFacade extends Action {
    public UIFzAccFacade() {
    }

    // 转义SQL字符串字面量中的单引号
    private static String escapeSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Returns the forward named by bizeType, which may be rewritten for inward business. Each
     * branch below depends on bizeType and on reinsOut, both fixed before the try block.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

        // Element 1 of chooseflag is taken as the chosen record number, and every marking loop
        // below starts at index 1, so element 0 is never matched. The request needs at least two
        // chooseflag values, otherwise the read of index 1 throws.
        String[] chooseflag = httpServletRequest.getParameterValues("chooseflag");

        String conditions = "";
        String conditions1 = "";
        String conditions2 = "";
        String conditions3 = "";
        int pageNo = 0;
        int rowsPerPage = 0;
        HttpSession session = httpServletRequest.getSession();
        Collection FzAccDtoList = new ArrayList();   // 定义帐单集合
        Collection FzAccDtoList1 = new ArrayList();   // 定义帐单集合
        Collection FzAccDtoList2 = new ArrayList();   // 定义帐单集合
        FzAccDto fzAccDto1 = new FzAccDto();
        FzAccDto fzAccDto2 = new FzAccDto();
        Collection Col = new ArrayList();
        String forward = "";
        // Must be present, because equals is called on it directly in every branch.
        String bizeType = httpServletRequest.getParameter("biztype");    // P 保单 E 批单 C 理赔(赔款)
        String recertifyNo = chooseflag[1];

        FzAccListViewHelper helper = new FzAccListViewHelper();

        FcoRepolicyViewHelper viewHelper1 = new FcoRepolicyViewHelper();
        FpoReendorViewHelper viewHelper2 = new FpoReendorViewHelper();
        FhTreatyViewHelper viewHelper3 = new FhTreatyViewHelper();
        RepayViewHelper repayViewHelper = new RepayViewHelper();

        UIFzAccAction aim = new UIFzAccAction();
        PageRecord pageRecord = null;
        UIRecertifyAction uir = new UIRecertifyAction();
        //应收期数查询
        String accPeriodSel = httpServletRequest.getParameter("accPeriodSel");
        //应付期数查询
        String estimateAccPeriodSel = httpServletRequest.getParameter("estimateAccPeriodSel");
        UIFzAccItemAction aimItem = new UIFzAccItemAction();
        UIAccAction aimAccp = new UIAccAction();
        AccViewHelper helpAccp = new AccViewHelper();
        String accType = httpServletRequest.getParameter("acctype");
        // A user must be stored in the session under "user"; its code is read at once.
        PrpDuserDto userDto = (PrpDuserDto) session.getAttribute("user");
        String userCode = userDto.getUserCode();
        FhTreatyDto fhtreatyDto = new FhTreatyDto();
        FciRepolicyViewHelper fcivHelper = new FciRepolicyViewHelper();
        FpiReendorViewHelper fpivHelper = new FpiReendorViewHelper();
        FliRepayViewHelper flivHelper = new FliRepayViewHelper();
        //出账出单标志
        String reinsOutType = httpServletRequest.getParameter("reinsOutType");
        //Settle结算出账单查询
        String operateType = httpServletRequest.getParameter("operateType");
        // Outward is the default; any non-empty reinsOutType switches to inward tables, inward
        // DTOs and the inward forward names.
        boolean reinsOut = true;
        if (reinsOutType != null && !reinsOutType.equals("")) {
            reinsOut = false;
        }
        String comCode = (String) session.getAttribute("loginComCode");
        String comlevel = "";
        try {
            // With no pageNo parameter the first page is shown; a non-numeric value throws
            // NumberFormatException, which the catch rethrows.
            if (httpServletRequest.getParameter("pageNo") != null) {
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            } else {
                pageNo = 1;
            }
            // The saved filter is reused from the session only when rowsPerPage is posted, as on a
            // paging request. Otherwise conditions stays empty and the page size comes from
            // sysconst.ROWS_PERPAGE.
            if (httpServletRequest.getParameter("rowsPerPage") != null) {
                conditions = (String) session.getAttribute("conditions");
                rowsPerPage = Integer.parseInt(httpServletRequest.getParameter("rowsPerPage"));
            } else {
                rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
            }
            if (bizeType.equals("F")) {
                System.out.println("checkPower bizeType " + bizeType);
                UIPowerAction.checkPower(userDto, "reins.reinsout.ttyacc.print.inside");
            }

            // The "F" branch always returns early, so none of the listing logic below runs for it.
            if (bizeType.equals("F")) {
                String treatyNo = httpServletRequest.getParameter("treatyNo");
                String refNo = httpServletRequest.getParameter("refNo");
                String printType = httpServletRequest.getParameter("printType");
                httpServletRequest.setAttribute("printType", printType);
                httpServletRequest.setAttribute("refNo", refNo);

                // Account periods and section numbers are both looked up by treatyNo and stored by
                // AccViewHelper for the accperiod page.
                Collection accPeriod = aimAccp.getAccPeriodSerial(treatyNo);
                //将帐期数据填充到request中
                helpAccp.accPeriodToRequest(httpServletRequest, accPeriod);
                //将帐期区间分帐库填充到request中
                helpAccp.accSectionNoToRequest(httpServletRequest, new UIAccAction().getAccSectionNoSerial(treatyNo), "fzAcc");
                forward = "accperiod";
                httpServletRequest.setAttribute("accType", accType);
                // Only one of repayNo and treatyNo is set as an attribute; repayNo wins when
                // posted.
                if (httpServletRequest.getParameter("repayNo") != null) {
                    httpServletRequest.setAttribute("repayNo", httpServletRequest.getParameter("repayNo"));
                } else
                    httpServletRequest.setAttribute("treatyNo", treatyNo);
                if (httpServletRequest.getParameter("checkType") != null) {
                    httpServletRequest.setAttribute("checkType", httpServletRequest.getParameter("checkType"));
                }
                if (httpServletRequest.getParameter("settleType") != null) {
                    httpServletRequest.setAttribute("settleType", httpServletRequest.getParameter("settleType"));
                }
                return actionMapping.findForward(forward);
            }

            System.out.println(bizeType + "UIFzAccFacade新查询业务" + conditions);
            // An ORDER BY is appended for P, E and C, so the stored conditions must be a bare
            // filter with no ORDER BY of its own. With an empty filter and type P the result is "
            // order by startDate desc,policyNo desc".
            if (bizeType.equals("P")) {
                conditions = conditions + " order by startDate desc,policyNo desc";
            }
            if (bizeType.equals("E")) {
                conditions = conditions + " order by endorDate desc,policyNo desc";
            }
            if (bizeType.equals("C")) {
                conditions = conditions + " order by damageDate desc,policyNo desc";
            }

            // Outward queries go through findByConditions, inward queries through
            // findByConditionsIn; both return one page plus a total count.
            if (reinsOut) {
                //根据条件信息分页查询业务
                pageRecord = uir.findByConditions(conditions, bizeType, pageNo, rowsPerPage);
            } else {
                //结算查询时只取出账标志为0的业务
                if ("Settle".equals(operateType)) {
                    // No AND is inserted when conditions is blank or is only the appended ORDER
                    // BY. For example, " order by startDate desc,policyNo desc" trims to text
                    // starting with "order by", so the join is a space and the subquery is
                    // followed directly by the ordering. Any real filter gets " AND ".
                    String settleJoin = (conditions != null && (conditions.trim().length() == 0
                            || conditions.trim().toLowerCase().startsWith("order by"))) ? " " : " AND ";
                    // Restricts settlement results to numbers whose fzacc row has '0' as the first
                    // character of flag. The key column differs by type: RepolicyNo for P,
                    // ReendorNo for E, RepayNo for C and L.
                    if ("P".equals(bizeType)) {
                        conditions = "  RepolicyNo in (select recertifyNo from fzacc where substr(flag,1,1)='0')" + settleJoin + conditions;
                    } else if ("E".equals(bizeType)) {
                        conditions = "  ReendorNo in (select recertifyNo from fzacc where substr(flag,1,1)='0')" + settleJoin + conditions;
                    } else if ("C".equals(bizeType) || "L".equals(bizeType)) {
                        conditions = "  RepayNo in (select recertifyNo from fzacc where substr(flag,1,1)='0')" + settleJoin + conditions;
                    }

                }
                pageRecord = uir.findByConditionsIn(conditions, bizeType, pageNo, rowsPerPage);
            }
            // Holds only the current page, and its element class depends on bizeType and
            // direction, so the casts below must match the query that filled it.
            Col = pageRecord.getResult();
            // For treaty types the bill list is built from two queries on the same treaty: the
            // receivable period accPeriodSel and the payable period estimateAccPeriodSel. Company
            // code and level are exposed alongside.
            if (bizeType.equals("T") || bizeType.equals("Print")) {
                comlevel = new UIPrpDcompanyAction().findByPrimaryKey(comCode).getComLevel();//获取公司代码与级别
                //将公司代码与级别填充到request中
                httpServletRequest.setAttribute("comCode", comCode);
                httpServletRequest.setAttribute("comlevel", comlevel);
                //分保分出账单
                conditions2 = " TreatyNo = '" + escapeSql(recertifyNo) + "' and AccPeriod='" + escapeSql(accPeriodSel) + "'";
                FzAccDtoList1 = aim.findByConditions(conditions2, userDto);

                conditions3 = " TreatyNo = '" + escapeSql(recertifyNo) + "' and AccPeriod='" + escapeSql(estimateAccPeriodSel) + "'";
                FzAccDtoList2 = aim.findByConditions(conditions3, userDto);

                //应收账款
                for (Iterator it = FzAccDtoList1.iterator(); it.hasNext(); ) {
                    fzAccDto1 = (FzAccDto) it.next();
                    FzAccDtoList.add(fzAccDto1);
                }
                //应付账款
                for (Iterator it = FzAccDtoList2.iterator(); it.hasNext(); ) {
                    fzAccDto2 = (FzAccDto) it.next();
                    FzAccDtoList.add(fzAccDto2);
                }

            } else {
                // Other types select bills by RecertifyNo, with OptType '0' for outward and '1'
                // for inward. The inward lookup does not take the user.
                if (reinsOut) {
                    //查询条件[查询条件输入]
                    conditions1 = " RecertifyNo = '" + escapeSql(recertifyNo) + "' And OptType = '0'";
                    FzAccDtoList = aim.findByConditions(conditions1, userDto);
                } else {
                    //查询条件[查询条件输入]
                    conditions1 = "RecertifyNo = '" + escapeSql(recertifyNo) + "' And OptType = '1'";

                    FzAccDtoList = aim.findByConditionsReinsIn(conditions1);
                }
            }

            // Carries the paging state to the view helpers; rowsCount is the total match count,
            // not the size of Col.
            AbstractDto trailerVo = new AbstractDto();
            trailerVo.setPageNo(pageNo);
            trailerVo.setRowsPerPage(rowsPerPage);
            trailerVo.setRowsCount(pageRecord.getCount());

            //填充出账单列表到request中
            helper.fzAccListToRequest(httpServletRequest, FzAccDtoList);
            if (reinsOut) {
                if (bizeType.equals("P")) {
                    // The chooseflag values mark rows through setChooseNo and the chooseRepolicyNo
                    // values through setCheckBoxChooseNo. Each value is compared with every row on
                    // the page by RepolicyNo, so a number chosen on another page marks nothing.
                    String[] chooseRepolicyNo0 = httpServletRequest.getParameterValues("chooseflag");
                    for (int i = 1; i < chooseRepolicyNo0.length; i++) {
                        for (Iterator it = Col.iterator(); it.hasNext(); ) {
                            FcoRepolicyDto ifcoRepolicyDto = (FcoRepolicyDto) it.next();
                            if (ifcoRepolicyDto.getRepolicyNo().equals(chooseRepolicyNo0[i])) {
                                ifcoRepolicyDto.setChooseNo(chooseRepolicyNo0[i]);
                            }

                        }
                    }
                    // chooseRepolicyNo must be posted for type P, since its length is read without
                    // a null check.
                    String[] chooseRepolicyNo1 = httpServletRequest.getParameterValues("chooseRepolicyNo");
                    for (int i = 1; i < chooseRepolicyNo1.length; i++) {
                        for (Iterator it = Col.iterator(); it.hasNext(); ) {
                            FcoRepolicyDto ifcoRepolicyDto = (FcoRepolicyDto) it.next();
                            if (ifcoRepolicyDto.getRepolicyNo().equals(chooseRepolicyNo1[i])) {
                                ifcoRepolicyDto.setCheckBoxChooseNo(chooseRepolicyNo1[i]);
                            }
                        }
                    }
                    viewHelper1.fcoRepolicyListToRequest(httpServletRequest, Col, trailerVo);
                }
                // The endorsement rows are marked in the same two passes as policies, keyed on
                // ReendorNo, with chooseReendorNo for the checkbox mark.
                if (bizeType.equals("E")) {

                    String[] chooseReendorNo0 = httpServletRequest.getParameterValues("chooseflag");
                    for (int i = 1; i < chooseReendorNo0.length; i++) {
                        for (Iterator it = Col.iterator(); it.hasNext(); ) {
                            FpoReendorDto ifpoReendorDto = (FpoReendorDto) it.next();
                            if (ifpoReendorDto.getReendorNo().equals(chooseReendorNo0[i])) {
                                ifpoReendorDto.setChooseNo(chooseReendorNo0[i]);
                            }
                        }
                    }
                    String[] chooseReendorNo1 = httpServletRequest.getParameterValues("chooseReendorNo");
                    for (int i = 1; i < chooseReendorNo1.length; i++) {
                        for (Iterator it = Col.iterator(); it.hasNext(); ) {
                            FpoReendorDto ifpoReendorDto = (FpoReendorDto) it.next();
                            if (ifpoReendorDto.getReendorNo().equals(chooseReendorNo1[i])) {
                                ifpoReendorDto.setCheckBoxChooseNo(chooseReendorNo1[i]);
                            }
                        }
                    }
                    viewHelper2.fpoReendorListToRequest(httpServletRequest, Col, trailerVo);
                }
                if (bizeType.equals("T") || bizeType.equals("Print")) {

                    // Only a treaty whose TreatyNo equals the chosen record number gets its choose
                    // mark; there is no checkbox pass.
                    for (Iterator itfhtreaty = Col.iterator(); itfhtreaty.hasNext(); ) {
                        fhtreatyDto = (FhTreatyDto) itfhtreaty.next();
                        if (fhtreatyDto.getTreatyNo().equals(recertifyNo)) {
                            fhtreatyDto.setChooseNo(recertifyNo);
                        }
                    }
                    viewHelper3.fhTreatyDtoListToRequest(httpServletRequest, Col, trailerVo);
                }
                if (bizeType.equals("C") || bizeType.equals("L")) {
                    // For L only the single chosen repay number is marked. C repeats the two-array
                    // marking used for P, with chooseRepayNo for the checkbox.
                    if (bizeType.equals("L")) {
                        FloRepayDto ifloRepayDto = null;
                        for (Iterator itflorepay = Col.iterator(); itflorepay.hasNext(); ) {
                            ifloRepayDto = (FloRepayDto) itflorepay.next();
                            if (ifloRepayDto.getRepayNo().equals(recertifyNo)) {
                                ifloRepayDto.setChooseNo(recertifyNo);
                            }
                        }
                    }
                    if (bizeType.equals("C")) {

                        String[] chooseReendorNo0 = httpServletRequest.getParameterValues("chooseflag");
                        for (int i = 1; i < chooseReendorNo0.length; i++) {
                            for (Iterator it = Col.iterator(); it.hasNext(); ) {
                                FloRepayDto ifloRepayDto = (FloRepayDto) it.next();
                                if (ifloRepayDto.getRepayNo().equals(chooseReendorNo0[i])) {
                                    ifloRepayDto.setChooseNo(chooseReendorNo0[i]);
                                }
                            }
                        }
                        String[] chooseReendorNo1 = httpServletRequest.getParameterValues("chooseRepayNo");
                        for (int i = 1; i < chooseReendorNo1.length; i++) {
                            for (Iterator it = Col.iterator(); it.hasNext(); ) {
                                FloRepayDto ifloRepayDto = (FloRepayDto) it.next();
                                if (ifloRepayDto.getRepayNo().equals(chooseReendorNo1[i])) {
                                    ifloRepayDto.setCheckBoxChooseNo(chooseReendorNo1[i]);
                                }
                            }
                        }

                    }
                    // C and L share the FloRepayDto view helper, so both query results must hold
                    // FloRepayDto elements.
                    repayViewHelper.floRepayDtoListToRequest(httpServletRequest, Col, trailerVo);

                }
            } else {
                // Inward rows are marked only against the single chosen number. bizeType is then
                // rewritten so the forward reaches the inward page, e.g. P becomes "PI". T and
                // Print have no inward branch and forward under their own name.
                if (bizeType.equals("P")) {
                    FciRepolicyDto ifciRepolicyDto = null;
                    for (Iterator itfcirepolicy = Col.iterator(); itfcirepolicy.hasNext(); ) {
                        ifciRepolicyDto = (FciRepolicyDto) itfcirepolicy.next();
                        if (ifciRepolicyDto.getRepolicyNo().equals(recertifyNo)) {
                            ifciRepolicyDto.setChooseNo(ifciRepolicyDto.getRepolicyNo());
                        }
                    }
                    fcivHelper.fciRepolicyListToRequest(httpServletRequest, Col, trailerVo);
                    bizeType = "PI";
                } else if (bizeType.equals("E")) {
                    FpiReendorDto ifpiReendorDto = null;
                    for (Iterator itfpireendor = Col.iterator(); itfpireendor.hasNext(); ) {
                        ifpiReendorDto = (FpiReendorDto) itfpireendor.next();
                        if (ifpiReendorDto.getReendorNo().equals(recertifyNo)) {
                            ifpiReendorDto.setChooseNo(recertifyNo);
                        }
                    }
                    fpivHelper.fpiReendorListToRequest(httpServletRequest, Col, trailerVo);
                    bizeType = "EI";
                } else if (bizeType.equals("C") || bizeType.equals("L")) {
                    FliRepayDto ifliRepayDto = null;
                    for (Iterator itflirepay = Col.iterator(); itflirepay.hasNext(); ) {
                        ifliRepayDto = (FliRepayDto) itflirepay.next();
                        if (ifliRepayDto.getRepayNo().equals(recertifyNo)) {
                            ifliRepayDto.setChooseNo(recertifyNo);
                        }
                    }

                    flivHelper.fliRepayListToRequest(httpServletRequest, Col, trailerVo);
                    bizeType = "CI";
                }
            }
        } catch (Exception e) {
            throw e;
        }
        // Uses the possibly rewritten type as the forward name, e.g. outward "E" forwards to "E"
        // and inward "E" to "EI".
        return actionMapping.findForward(bizeType);
    }
}
