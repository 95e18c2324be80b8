/*
 * Handles the Struts login request for the reinsurance admin application. The request's user code,
 * password, login organisation and sub-system code go into a user DTO, which is authenticated by
 * UIPowerAction.login. After that the old session is replaced by a new one and filled with the
 * user, the user's grade records and first grade code, a menu tree built from the database, and
 * several pending-work counters. Each counter method opens its own connection from the JNDI name
 * in sysconst.REINS_JNDI, runs one count query inside a transaction, and stores the number in the
 * session. Any failure is logged against the user and rethrown instead of being turned into a
 * forward.
 */
package com.sylarix.reins.admin.ui.control.facade;

import com.sylarix.reins.function.insutil.bl.facade.BLPrpDuserFacade;
import com.sylarix.platform.bl.facade.BLUtiUserGradeFacade;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.dto.domain.UtiUserGradeDto;
import com.sylarix.platform.ui.control.action.LogUtils;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.reins.admin.ui.control.viewhelper.LogonViewHelper;
import com.sylarix.reins.common.dto.domain.DTreeDto;
import com.sylarix.reins.function.insutil.dto.domain.UtiMenuDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.control.OnlineUsers;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 处理登录的类
 *
 */

public class UILogonFacade extends Action {

    public UILogonFacade() {
    }

    /**
     * Returns the "success" forward once every session attribute has been set. Blank credentials
     * and failed lookups or queries are logged and rethrown, so the caller's exception handling
     * deals with them rather than a "false" forward.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
                                 HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse)
    throws Exception {
        String subSystemCode = httpServletRequest.getParameter("system");
        String userCode = httpServletRequest.getParameter("prpDuserUserCode");
        String password = httpServletRequest.getParameter("prpDuserPassword");
        String comCode = httpServletRequest.getParameter("prpDuserComCode");//登录页面选择的机构
        // Starts as "false" and becomes "success" only after the last counter query succeeds.
        String forward = "false";
        LogonViewHelper lvh = new LogonViewHelper();

        PrpDuserDto iPrpDuserDto = new PrpDuserDto();
        iPrpDuserDto.setUserCode(userCode);
        iPrpDuserDto.setPassword(password);
        iPrpDuserDto.setLoginComCode(comCode);

        // The client address and login time travel with the DTO into UIPowerAction.login and into
        // the LogUtils entries below.
        iPrpDuserDto.setRemoteAddr(httpServletRequest.getRemoteAddr());
        iPrpDuserDto.setLoginTime(new DateTime(new Date(), 16));
        HttpSession session = httpServletRequest.getSession();

        // "F" selects reinsin and "O" selects reins. Any other value, including an empty one,
        // falls through to reinslegal. The system code is set before the try block so that the
        // login call sees it.
        if (subSystemCode.equals("F")) {
            iPrpDuserDto.setLoginSystemCode("reinsin"); //登录功能的分入（注册）
        } else if (subSystemCode.equals("O")) {
            iPrpDuserDto.setLoginSystemCode("reins"); //登录功能的分出（注册）
        } else { //法律系统
            iPrpDuserDto.setLoginSystemCode("reinslegal");
        }

        try {
            // Null and empty strings are rejected here, before login is attempted. The exception
            // goes to the catch below, which logs the failure and rethrows it.
            if (userCode == null || userCode.equals("") || password == null || password.equals("")) {
                forward = "false";
                throw new java.lang.IllegalAccessException("无效登录！用户名密码不能为空!");
            }
            // When this returns, the user's right to log in to the chosen system has been checked.
            // The comment inside the following block relies on that.
            UIPowerAction.login(iPrpDuserDto);
            // The pre-login session is discarded and a fresh one is created, so every attribute
            // set from here on lives only in the authenticated session. Only the local variable is
            // reassigned, so later helpers must ask the request for the session again.
            session.invalidate();
            session = httpServletRequest.getSession(true);
            BLPrpDuserFacade bl = new BLPrpDuserFacade();
            // The display name and home organisation come from the stored user record. The
            // organisation picked on the login page stays separately in loginComCode.
            PrpDuserDto prpDuserDto = bl.findByPrimaryKey(userCode);
            iPrpDuserDto.setUserName(prpDuserDto.getUserName());
            iPrpDuserDto.setComCode(prpDuserDto.getComCode());
            session.setAttribute("user", iPrpDuserDto);
            if (iPrpDuserDto != null) {

                /* 登录时如果没有权限登录相应系统，则提示登录失败，到这里已经得到了权限了，所以在此做判断，如果有权限登录则查询权限级别
                 */
                BLUtiUserGradeFacade blUtiUserGradFcd = new BLUtiUserGradeFacade();
                // Selects the user's grades at the organisation chosen on the login page, limited
                // to grades that include at least one task whose code starts with "reins". Both
                // values pass through escapeSql because they are concatenated into the SQL text.
                String strCondition = " usercode='" + escapeSql(userCode) + "' and comcode='" + escapeSql(comCode) + "' " +
                        " and exists (select 1 from UtiGradeTask b where utiUserGrade.gradecode=b.gradecode " +
                        "and taskcode like'reins%')";
                Collection coll = blUtiUserGradFcd.findByConditions(strCondition);

                //用户权限等级
                session.setAttribute("grade", coll);

                //取第一个权限等级代码
                String grcode = "";
                // The first grade in the collection's iteration order becomes the current grade
                // code. When the user has no matching grade the code is left as an empty string,
                // not null.
                if (coll.iterator().hasNext()) {
                    grcode = ((UtiUserGradeDto) coll.iterator().next())
                    .getGradeCode();
                }
                session.setAttribute("gradeCode", grcode);

                // The sub-system code from the request is passed on so the view helper can record
                // which sub-system the session belongs to.
                lvh.userDtoToSession(httpServletRequest, iPrpDuserDto, subSystemCode);
                LogUtils.info(iPrpDuserDto, "login", iPrpDuserDto.getUserName() + "登录成功");
                OnlineUsers.getInstance().addUser(iPrpDuserDto.getSid(), iPrpDuserDto);
                // Builds the menu before the counters run. Because of this, a failure in any
                // counter query still leaves the menu in the new session while the request itself
                // fails.
                addMenus(session, iPrpDuserDto.getUserCode(), "reins");
                //查询需要处理的待办任务
                getFeoTaskCount(httpServletRequest);
                getFeoAcceptTaskCount(httpServletRequest);
                getDangerUnitCount(httpServletRequest);   //危险单位补录
                getFzAccCPCount(httpServletRequest);
                forward = "success";
            } else {
                forward = "false";
            }
        } catch (Exception e) {
            LogUtils.error(iPrpDuserDto, "login", userCode + "登录失败");
            throw e;
        }
        // Runs only when the try block finished without an exception but the forward was left at
        // "false".
        if (forward.equals("false")) {
            LogUtils.error(iPrpDuserDto, "login", userCode + "登录失败");
        }
        return actionMapping.findForward(forward);
    }

    /**
     * 转义SQL字符串常量中的单引号
     */
    private static String escapeSql(String value) {
        // Null is passed through unchanged. Any other value has each single quote doubled, so
        // O'Neil becomes O''Neil and stays inside the SQL string literal.
        if (value == null) {
            return null;
        }
        return value.replace("'", "''");
    }

    /**
     * 查询数据库中需要核保的业务数量
     */
    public void getFeoTaskCount(HttpServletRequest httpServletRequest) throws Exception {
        // Stays 0 if the query returns no row. A count(*) query normally returns exactly one row.
        int taskCount = 0;
        StringBuffer sbSql = new StringBuffer();
        DBManager dbMgr = new DBManager();
        try {
            dbMgr.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbMgr.beginTransaction();
            sbSql.append(" select count(*) as taskcount from feoenquiry where verifyflag='1' ");
            // The ResultSet is closed before the commit, and the connection is closed in finally
            // whether or not the query succeeds.
            ResultSet rs = dbMgr.executeQuery(sbSql.toString());
            if (rs.next()) {
                taskCount = rs.getInt("taskcount");
            }
            rs.close();
            // The int is autoboxed, so the session holds an Integer under "taskCount".
            httpServletRequest.getSession().setAttribute("taskCount", taskCount);
            dbMgr.commitTransaction();
        } catch (Exception e) {
            dbMgr.rollbackTransaction();
            throw e;
        } finally {
            dbMgr.close();
        }
    }

    /**
     * 查询feoAcceptenquiry中待处理的业务数量
     */
    public void getFeoAcceptTaskCount(HttpServletRequest httpServletRequest) throws Exception {
        // Same pattern as getFeoTaskCount: counts feoAcceptenquiry rows whose verifyflag is '1'
        // and stores the number as "taskAcceptCount".
        int taskAcceptCount = 0;
        StringBuffer sbSql = new StringBuffer();
        DBManager dbMgr = new DBManager();
        try {
            dbMgr.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbMgr.beginTransaction();
            sbSql.append(" select count(*) as taskacceptcount from feoAcceptenquiry where verifyflag='1' ");
            ResultSet rs = dbMgr.executeQuery(sbSql.toString());
            if (rs.next()) {
                taskAcceptCount = rs.getInt("taskacceptcount");
            }
            rs.close();
            httpServletRequest.getSession().setAttribute("taskAcceptCount", taskAcceptCount);
            dbMgr.commitTransaction();
        } catch (Exception e) {
            // On failure the transaction is rolled back and the exception is rethrown to execute,
            // whose catch logs the login as failed.
            dbMgr.rollbackTransaction();
            throw e;
        } finally {
            dbMgr.close();
        }
    }

    /**
     * 查询数据库中危险单位待补录业务的个数
     */
    public void getDangerUnitCount(HttpServletRequest httpServletRequest) throws Exception {

        // Counts PrpCdangerMain rows with verifyflag '2', which is a different flag value from the
        // two enquiry counters.
        int dangerUnitCount = 0;
        StringBuffer sbSql = new StringBuffer();
        DBManager dbMgr = new DBManager();
        try {
            dbMgr.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbMgr.beginTransaction();
            sbSql.append(" select count(*) as dangerUnitCount from PrpCdangerMain where verifyflag='2' ");
            ResultSet rs = dbMgr.executeQuery(sbSql.toString());
            if (rs.next()) {
                dangerUnitCount = rs.getInt("dangerUnitCount");
            }
            rs.close();
            httpServletRequest.getSession().setAttribute("dangerUnitCount", dangerUnitCount);
            dbMgr.commitTransaction();
        } catch (Exception e) {
            dbMgr.rollbackTransaction();
            throw e;
        } finally {
            dbMgr.close();
        }
    }

    /**
     * 查询数据库中未收费通知书个数
     */
    public void getFzAccCPCount(HttpServletRequest httpServletRequest) throws Exception {
        // Counts open accounts with a settlement-date window. Rows qualify when acctype is '13',
        // opttype is '0', and the tenth character of flag is '3' or '2'. Their accdate day must
        // fall between today and today plus 30, and at least one fzplanmain row with the same
        // accno must have no settleno.
        int fzaccCPCount = 0;
        StringBuffer sbSql = new StringBuffer();
        DBManager dbMgr = new DBManager();
        try {
            dbMgr.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbMgr.beginTransaction();
            sbSql.append("select count(accno)  as fzaccCPCount                                                  ");
            sbSql.append("  from fzacc                                                           ");
            sbSql.append(" where acctype = '13' and opttype = '0'                                                 ");
            sbSql.append("   and substr(flag, 10, 1) in ('3', '2')                               ");
            // Both sides are cut to whole days through to_char/to_date, and BETWEEN includes both
            // ends. A record dated today counts, one dated 30 days ahead counts, and one dated 31
            // days ahead does not.
            sbSql.append("   and to_date(to_char(accdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') between   ");
            sbSql.append("       to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') and       ");
            sbSql.append("       to_date(to_char(sysdate, 'yyyy-mm-dd'), 'yyyy-mm-dd') + 30      ");
            sbSql.append("   and exists (select 1                                                ");
            sbSql.append("          from fzplanmain                                              ");
            sbSql.append("         where fzplanmain.accno = fzacc.accno                          ");
            sbSql.append("           and fzplanmain.settleno is null)                            ");
            // count(accno) skips rows whose accno is null, unlike count(*).
            ResultSet rs = dbMgr.executeQuery(sbSql.toString());
            if (rs.next()) {
                fzaccCPCount = rs.getInt("fzaccCPCount");
            }
            rs.close();
            httpServletRequest.getSession().setAttribute("fzaccCPCount", fzaccCPCount);
            dbMgr.commitTransaction();
        } catch (Exception e) {
            dbMgr.rollbackTransaction();
            throw e;
        } finally {
            dbMgr.close();
        }
    }

    /**
     * Turns the flat list of menu rows into a tree of up to four levels, with one pass over the
     * list per level. Each pass attaches a row only to nodes built by earlier passes. A row whose
     * parent is missing from the tree is therefore left out of menuList, although it stays in
     * menuTrees. Children keep the list's displayNo order.
     */
    private void addMenus(HttpSession session, String strUserCode, String strSystemCode) throws Exception {
        List dTreeList = this.getUserMenuList(strUserCode);
        List menusList = new ArrayList();
        Iterator iDTree = dTreeList.iterator();
        while (iDTree.hasNext()) {  //得到第一级
            DTreeDto tree = (DTreeDto) iDTree.next();
            // Top-level entries must have no URL. A null URL, an empty string and the literal text
            // "null" all count as none. A level-1 row with a real URL never becomes a root, and so
            // anything below it is dropped.
            if ((tree.getLevel() == 1) && ((tree.getUrl() == null) || ("".equals(tree.getUrl())) || ("null".equals(tree.getUrl())))) {
                // Roots get an empty URL and carry the expand image. Deeper nodes built below are
                // not given images.
                UtiMenuDto menu = new UtiMenuDto(tree.getId(), "", tree.getName());
                menu.setImageExpand(tree.getImageExpand());
                menusList.add(menu);
            }
        }
        //得到第二级
        iDTree = dTreeList.iterator();
        while (iDTree.hasNext()) {
            DTreeDto tree1 = (DTreeDto) iDTree.next();
            if (tree1.getLevel() == 2) {
                Iterator iter0 = menusList.iterator();
                while (iter0.hasNext()) {
                    UtiMenuDto menu0 = (UtiMenuDto) iter0.next();
                    // parentId is dereferenced directly, so a level-2 row with a null upperMenuId
                    // would throw here. Example: a root with id "10" receives a level-2 row with
                    // parentId "10" as a child.
                    if ((tree1.getParentId()).equals(menu0.getId())) {
                        if (menu0.getChildren() == null) {
                            menu0.setChildren(new ArrayList());
                        }
                        // A child list is created only when the first child arrives, so leaf nodes
                        // keep null children. The later passes test for that.
                        menu0.getChildren().add(new UtiMenuDto(tree1.getId(), transURL(tree1.getUrl()), tree1.getName()));
                    }
                }
            }
        }
        //得到第三级
        iDTree = dTreeList.iterator();
        while (iDTree.hasNext()) {
            DTreeDto tree2 = (DTreeDto) iDTree.next();
            if (tree2.getLevel() == 3) {
                Iterator iter1 = menusList.iterator();
                while (iter1.hasNext()) {
                    UtiMenuDto menu1 = (UtiMenuDto) iter1.next();
                    // Level-3 rows are matched only against the roots' direct children. A level-3
                    // row whose parentId points at a root is not attached.
                    if ((menu1.getChildren() != null) && (menu1.getChildren().size() > 0)) {
                        Iterator iterCP = menu1.getChildren().iterator();
                        while (iterCP.hasNext()) {
                            UtiMenuDto menuCP = (UtiMenuDto) iterCP.next();
                            if ((tree2.getParentId()).equals(menuCP.getId())) {
                                if (menuCP.getChildren() == null) {
                                    menuCP.setChildren(new ArrayList());
                                }
                                menuCP.getChildren().add(new UtiMenuDto(tree2.getId(), transURL(tree2.getUrl()), tree2.getName()));
                            }
                        }
                    }
                }
            }
        }
        //得到第四级
        iDTree = dTreeList.iterator();
        while (iDTree.hasNext()) {
            DTreeDto tree3 = (DTreeDto) iDTree.next();
            // The same search goes one level deeper: roots, then their children, then
            // grandchildren. A level-4 row's parentId must equal the id of a level-3 node.
            if (tree3.getLevel() == 4) {
                Iterator iter2 = menusList.iterator();
                while (iter2.hasNext()) {
                    UtiMenuDto menu2 = (UtiMenuDto) iter2.next();
                    // Roots without children are skipped, because the loop below would otherwise
                    // iterate over a null list.
                    if (menu2.getChildren() == null) {
                        continue;
                    }
                    Iterator iter2CP = menu2.getChildren().iterator();
                    while (iter2CP.hasNext()) {
                        UtiMenuDto menu2CP = (UtiMenuDto) iter2CP.next();
                        if ((menu2CP.getChildren() != null) && (menu2CP.getChildren().size() > 0)) {
                            Iterator iterCPCP = menu2CP.getChildren().iterator();
                            while (iterCPCP.hasNext()) {
                                UtiMenuDto menu2CPCP = (UtiMenuDto) iterCPCP.next();
                                if ((tree3.getParentId()).equals(menu2CPCP.getId())) {
                                    if (menu2CPCP.getChildren() == null) {
                                        menu2CPCP.setChildren(new ArrayList());
                                    }
                                    menu2CPCP.getChildren().add(new UtiMenuDto(tree3.getId(), transURL(tree3.getUrl()), tree3.getName()));
                                }
                            }
                        }
                    }
                }
            }
        }
        // Both forms go into the session: the raw rows under "menuTrees" and the built hierarchy
        // under "menuList".
        session.setAttribute("menuTrees", dTreeList);
        session.setAttribute("menuList", menusList);
    }

    /**
     * Maps an empty URL to null so leaf links carry no address. A null stays null, and the text
     * "null" is returned unchanged.
     */
    private String transURL(String Url) {
        if ("".equals(Url)) {
            return null;
        } else {
            return Url;
        }
    }

    /**
     * Returns every menu row reachable from any of the user's grades, for all organisations,
     * without the comCode filter used for grades in execute. Rows come back ordered by displayNo,
     * and the list is empty when the user has no grade.
     */
    private List getUserMenuList(String strUserCode) throws Exception {
        List dTreeDtoList = new ArrayList();
        // DISTINCT removes the repeats that appear when several grades or tasks lead to the same
        // menu. The user code is escaped because it is concatenated into the statement.
        String strsql = "select distinct m.menuId,m.upperMenuId,m.menuCName,m.url,m.target," +
                        "m.displayNo,m.flag,m.menulevel,m.imageExpand,m.imageCollapse " +
                        " from UtiGradeTask g ,UtiUserGrade u, UtiMenu m " +
                        " where g.gradeCode = u.gradeCode and " +
                        " g.taskCode=m.taskCode    and m.systemCode ='reins' and m.validstatus = '1'" +
                        "    and u.userCode='" + escapeSql(strUserCode) + "' order by m.displayNo";
        DBManager dbm = new DBManager();
        try {
            dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbm.beginTransaction();
            ResultSet rst = dbm.executeQuery(strsql);
            while (rst.next()) {
                DTreeDto dTreeDto = new DTreeDto();
                // The column positions follow the select list, from 1 = menuId through 10 =
                // imageCollapse. Reordering the select list requires changing these indexes.
                dTreeDto.setId(dbm.getString(rst, 1));
                dTreeDto.setParentId(dbm.getString(rst, 2));
                dTreeDto.setName(dbm.getString(rst, 3));
                dTreeDto.setUrl(dbm.getString(rst, 4));
                dTreeDto.setTarget(dbm.getString(rst, 5));
                dTreeDto.setDisplayNo(dbm.getInt(rst, 6));
                dTreeDto.setFlag(dbm.getString(rst, 7));
                dTreeDto.setLevel(dbm.getInt(rst, 8));
                dTreeDto.setImageExpand(dbm.getString(rst, 9));
                dTreeDto.setImageCollapse(dbm.getString(rst, 10));
                dTreeDtoList.add(dTreeDto);
            }
            dbm.commitTransaction();
        } catch (Exception e) {
            dbm.rollbackTransaction();
            throw e;
        } finally {
            dbm.close();
        }
        return dTreeDtoList;
    }

    /**
     * 大标的提醒
     */
    public void getGreatClaimCount(HttpServletRequest httpServletRequest) throws Exception {
        // Counts FloRepay rows where payno equals claimno and a prpldangerunit row with the same
        // claimno and dangerno has largelossflag '1'. Rows that already have a feoreinswflog entry
        // with modelno '103' for that claim number are excluded.
        int greatClaimCount = 0;
        StringBuffer sbSql = new StringBuffer();
        DBManager dbMgr = new DBManager();
        try {
            dbMgr.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbMgr.beginTransaction();
            // The result is stored in the session as "greatClaimCount".
            sbSql.append(" SELECT count(*) as greatClaimCount FROM FloRepay f WHERE EXISTS (SELECT 1 FROM prpldangerunit p WHERE f.claimno=p.claimno AND f.dangerno = p.dangerno AND p.largelossflag = '1') AND f.payno = f.claimno   AND NOT EXISTS (SELECT 1 FROM feoreinswflog fe WHERE fe.enquiryno=f.claimno AND fe.modelno='103')");
            ResultSet rs = dbMgr.executeQuery(sbSql.toString());
            if (rs.next()) {
                greatClaimCount = rs.getInt("greatClaimCount");
            }
            rs.close();
            httpServletRequest.getSession().setAttribute("greatClaimCount", greatClaimCount);
            dbMgr.commitTransaction();
        } catch (Exception e) {
            dbMgr.rollbackTransaction();
            throw e;
        } finally {
            dbMgr.close();
        }
    }

    /**
     * 现金赔付的提醒
     */
    public void getCashClaimCount(HttpServletRequest httpServletRequest) throws Exception {
        // Counts FloRepay rows where payno differs from claimno and the prpldangerunit match is on
        // certino with certitype '3' and cashlossflag '1'. Exclusion by the '103' log entry is
        // checked against mainclaimno rather than claimno.
        int cashClaimCount = 0;
        StringBuffer sbSql = new StringBuffer();
        DBManager dbMgr = new DBManager();
        try {
            dbMgr.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbMgr.beginTransaction();
            // The result is stored in the session as "cashClaimCount".
            sbSql.append(" SELECT count(*) as cashClaimCount FROM FloRepay f WHERE EXISTS (SELECT 1 FROM prpldangerunit p WHERE f.claimno=p.certino and p.certitype = '3' AND f.dangerno = p.dangerno AND p.cashlossflag = '1') AND f.payno <> f.claimno   AND NOT EXISTS (SELECT 1 FROM feoreinswflog fe WHERE fe.enquiryno=f.mainclaimno AND fe.modelno='103')");
            ResultSet rs = dbMgr.executeQuery(sbSql.toString());
            if (rs.next()) {
                cashClaimCount = rs.getInt("cashClaimCount");
            }
            rs.close();
            // The count is stored in the session and the transaction is then committed. The
            // connection is closed in finally even if either step throws.
            httpServletRequest.getSession().setAttribute("cashClaimCount", cashClaimCount);
            dbMgr.commitTransaction();
        } catch (Exception e) {
            dbMgr.rollbackTransaction();
            throw e;
        } finally {
            dbMgr.close();
        }
    }

}
