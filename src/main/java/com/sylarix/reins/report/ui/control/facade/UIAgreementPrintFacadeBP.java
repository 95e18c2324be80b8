/*
 * Struts action for the BP agreement summary report, plus the lookups it needs. execute copies the
 * form fields into request attributes. When classCode is absent it fills the selection screen with
 * account periods, sections and the underwriting years of type 61 treaties. Otherwise it runs the
 * summary query through UIAgreementPrintActionBPNew and adds the names of the chosen reinsurers.
 * Each lookup opens its own DBManager on the REINS_JNDI source, runs one query in a transaction,
 * commits, rolls back and rethrows on error, and closes the manager in finally.
 */
package com.sylarix.reins.report.ui.control.facade;

import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIAccAction;
import com.sylarix.reins.out.ui.control.viewhelper.AccViewHelper;
import com.sylarix.reins.report.ui.control.action.UIAgreementPrintActionBPNew;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class UIAgreementPrintFacadeBP extends Action{

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {

        String classCode = httpServletRequest.getParameter("classCode");//险类代码
        String currency = httpServletRequest.getParameter("businessFlag");//业务自留标志
        String accperiod = httpServletRequest.getParameter("estimateAccPeriod");//会计期间
        String printType = httpServletRequest.getParameter("printType");//打印选择
        String treatyNo = httpServletRequest.getParameter("treatyNo");//合约代码
        String sectionNo = httpServletRequest.getParameter("sectionNo");//区段代码
        // reinsCode arrives as a comma-separated list of reinsurer codes; it feeds both the
        // summary query and the lookup of display names.
        String reinsCodeChuan = httpServletRequest.getParameter("reinsCode");//再保人代码串，逗号分隔

        httpServletRequest.setAttribute("treatyNo",treatyNo);
        httpServletRequest.setAttribute("sectionNo", sectionNo);
        httpServletRequest.setAttribute("classCode", classCode);
        httpServletRequest.setAttribute("businessFlag", currency);
        httpServletRequest.setAttribute("estimateAccPeriod", accperiod);
        httpServletRequest.setAttribute("printType", printType);
        httpServletRequest.setAttribute("reinsCodeChuan", reinsCodeChuan);

        UIAgreementPrintActionBPNew uiAgreementPrintActionBPNew = new UIAgreementPrintActionBPNew();
        String forward = "";

        // No classCode means the form has not been submitted yet, so only selection data is
        // prepared and no report query runs.
        if (classCode == null) {
            AccViewHelper helper = new AccViewHelper();
            helper.accPeriodToRequest(httpServletRequest, new UIAccAction().getAccPeriodSerial("OP200811"));
            helper.accSectionNoToRequest(httpServletRequest,new UIAccAction().getAccSectionNoSerial("OP200811"),"");

            // The year list is read from the database again on every load of the selection page.
            httpServletRequest.setAttribute("agreementTreatyUwYearList",getAgreementTreatyUwYear());

            httpServletRequest.setAttribute("printType", printType);
            forward = "printSelect";
        }else if((printType.equals("summaryPremium")) || (printType.equals("summaryPay"))) { //定期汇总表
            Collection agreementPrintBPList = uiAgreementPrintActionBPNew.
                                getAgreementSummaryListBPNew(treatyNo, sectionNo, printType, currency, accperiod, reinsCodeChuan);
            // A null or empty result ends the request with UserException before the reinsurer
            // names are looked up.
            if((agreementPrintBPList == null) || (agreementPrintBPList.size() == 0))
                throw new UserException(-98, -4005, getClass().getName());

            //得到再保分人代码所对应的再保险公司名称 用于打印再保公司份额
            String reinsNameChuan = getReinsNameByReinsCode(reinsCodeChuan);

            // reinsCodeChuan must be non-null by this point, because the name lookup above splits
            // it without a null check.
            httpServletRequest.setAttribute("agreementPrintList", agreementPrintBPList);
            httpServletRequest.setAttribute("treatyNo", treatyNo);
            httpServletRequest.setAttribute("sectionNo", sectionNo);
            httpServletRequest.setAttribute("currency", currency);
            httpServletRequest.setAttribute("accperiod", accperiod);
            // accperiod must have at least four characters; for example, 200812 yields uwyear
            // 2008.
            httpServletRequest.setAttribute("uwyear", accperiod.substring(0, 4));
            httpServletRequest.setAttribute("reinsCodeChuan", reinsCodeChuan);
            httpServletRequest.setAttribute("reinsNameChuan", reinsNameChuan);
            forward = "quarterSummaryPremium";
        }
        return actionMapping.findForward(forward);
    }


    /**
     * Returns the distinct underwriting years of type 61 treaties as strings, newest first; if
     * there are no such treaties the list is empty.
     */
    public List<String> getAgreementTreatyUwYear() throws Exception {
        List<String> agreementTreatyUwYearList = new ArrayList<String>();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The transaction is committed after reading and rolled back in the catch block, and
            // close in finally runs on both paths.
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append(" select distinct uwyear ");
            sqlBuffer.append(" from fhtreaty ");
            sqlBuffer.append(" where treatytype='61' ");
            sqlBuffer.append(" order by uwyear desc ");
            ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
            while (resultSet.next()) {
                String agreementTreatyUwYear = resultSet.getString("uwyear");
                agreementTreatyUwYearList.add(agreementTreatyUwYear);
            }
            resultSet.close();
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            // The caught exception is rethrown unchanged after rollback, so callers see the query
            // failure itself rather than a wrapped one.
            throw e;
        } finally {
            dbManager.close();
        }
        return agreementTreatyUwYearList;
    }


    /**
     * 查询合约类型为61的合约
     * @throws Exception
     */
    public List<FhTreatyDto> getAgreementTreaty() throws Exception {
        List<FhTreatyDto> fhTreatyDtoList = new ArrayList<FhTreatyDto>();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append(" select   treatyno, "); // 合约代码
            sqlBuffer.append(" treatyname, "); // 合约名称
            sqlBuffer.append(" uwyear "); // 再保年度
            sqlBuffer.append(" from     fhtreaty ");
            sqlBuffer.append(" where    treatytype = '61' ");
            sqlBuffer.append(" order by treatyno desc ");
            ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
            while (resultSet.next()) {
                // Each row becomes one FhTreatyDto carrying number, name and underwriting year, in
                // descending treaty number order.
                FhTreatyDto fhTreatyDto = new FhTreatyDto();
                fhTreatyDto.setTreatyNo(resultSet.getString("treatyno"));
                fhTreatyDto.setTreatyName(resultSet.getString("treatyname"));
                fhTreatyDto.setUwYear(resultSet.getString("uwyear"));
                fhTreatyDtoList.add(fhTreatyDto);
            }
            resultSet.close();
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return fhTreatyDtoList;
    }

    /**
     * 基于合约代码查询合约中区段里面的再保险公司
     * @param treatyNo
     * @throws Exception
     */
    public List<PrpDReinsDto> getReinsOfTreaty(String treatyNo) throws Exception {
        List<PrpDReinsDto> prpDReinsDtoList = new ArrayList<PrpDReinsDto>();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();
            sqlBuffer.append(" select reinscode, "); // 再保险公司
            sqlBuffer.append(" longname "); // 名称
            sqlBuffer.append(" from   prpdreins ");
            sqlBuffer.append(" where  reinscode in (select distinct reinscode ");
            // treatyNo is quoted after escapeSql doubles any single quote, so AB'1 becomes the
            // literal 'AB''1'. The IN subquery returns each matching prpdreins row once, even when
            // a reinsurer appears in several sections.
            sqlBuffer.append(" from   fhsectionreins where treatyNo='"+escapeSql(treatyNo)+"') ");
            ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
            while (resultSet.next()) {
                PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
                prpDReinsDto.setReinsCode(resultSet.getString("reinscode"));
                prpDReinsDto.setLongName(resultSet.getString("longname"));
                prpDReinsDtoList.add(prpDReinsDto);
            }
            resultSet.close();
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        // A treaty with no section reinsurers yields an empty list, not null.
        return prpDReinsDtoList;
    }


    /**
     * 得到再保分人代码所对应的再保险公司名称 用于打印再保公司份额
     * @param reinsCodeChuan
     * @throws Exception
     */
    public String getReinsNameByReinsCode(String reinsCodeChuan) throws Exception {
        String reinsNameChuan = "";

        //把逗号分隔的代码串 AA1,CC3 转成 'AA1','CC3'
        String[] reinsCodeS = reinsCodeChuan.split(",");
        // split drops trailing empty pieces, so AA1, gives one code; an empty string gives one
        // empty code, and the IN list becomes ''.
        String reinsCodeQueryS = "";
        // Every code except the last gets a trailing comma, so three codes A, B, C produce
        // 'A','B','C' with no dangling separator.
        for (int i = 0; i < reinsCodeS.length; i++){
            if (i != reinsCodeS.length - 1) {
                reinsCodeQueryS += "'" + escapeSql(reinsCodeS[i]) + "',";
            }else{
                reinsCodeQueryS += "'" + escapeSql(reinsCodeS[i]) + "'";
            }
        }

        List<String> reinsNameList = new ArrayList<String>();
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            StringBuffer sqlBuffer = new StringBuffer();
            // An IN list matches each prpdreins row once, so repeating a code in the input does
            // not repeat its name.
            sqlBuffer.append(" select longname from prpdreins where reinscode in ("+reinsCodeQueryS+") ");
            ResultSet resultSet = dbManager.executeQuery(sqlBuffer.toString());
            while (resultSet.next()) {
                String reinsName = resultSet.getString("longname");
                reinsNameList.add(reinsName);
            }
            // The query has no ORDER BY, so names are collected in whatever order the database
            // returns rows, which need not follow the input order.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        //将查到的再保公司名称用逗号连接成一个串
        for (int i = 0; i < reinsNameList.size(); i++) {
            // Joins the names with commas in the same way the codes were joined: two names X and Y
            // give X,Y, and no matches give an empty string.
            if (i != reinsNameList.size() - 1) {
                reinsNameChuan += reinsNameList.get(i) + ",";
            }else{
                reinsNameChuan += reinsNameList.get(i);
            }
        }
        return reinsNameChuan;
    }

    // 转义单引号，防止拼接SQL时被注入
    private static String escapeSql(String value) {
        // Each single quote is doubled, so the value stays one SQL string literal inside the
        // surrounding quotes. Null returns null, and after concatenation it appears as the text
        // null inside those quotes.
        return value == null ? null : value.replace("'", "''");
    }

}
