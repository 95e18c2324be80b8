/*
 * Maintains the maximum retention per class code, held as risk-config rows under one fixed com
 * code and the REINS_MAXRETENTION config code, and then shows the full list. edittype selects at
 * most one change: delete one row, add one row, or save new values for all rows. execute then
 * reloads the matching rows, replaces each row's config name with the class name translated by
 * BLPrpDclass, and puts the list and edittype on the request. The platform command objects do the
 * database work, and each one is built with its inputs and executed once.
 */
package com.sylarix.reins.utility.ui.control.facade;

import com.sylarix.platform.dto.domain.PrpDriskConfigDto;
import com.sylarix.platform.ui.model.PrpDriskConfigDeleteCommand;
import com.sylarix.platform.ui.model.PrpDriskConfigFindByConditionsCommand;
import com.sylarix.platform.ui.model.PrpDriskConfigInsertCommand;
import com.sylarix.platform.ui.model.PrpDriskConfigUpdateCommand;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.utiall.blsvr.BLPrpDclass;

import java.sql.SQLException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 险类最大自留额配置查询/维护页面Action
 */
public class UIPrpDRiskConfigFacade  extends Action {


    public ActionForward execute(ActionMapping actionMapping,
                                 ActionForm actionForm,
                                 HttpServletRequest httpServletRequest,
                                 HttpServletResponse httpServletResponse)
            throws Exception {

        String edittype = httpServletRequest.getParameter("edittype");
        // A missing edittype means show, which makes no change and only builds the list.
        if (edittype == null)
            edittype = "show";
        try {
            // The duplicate check and the list both use this filter, so they see the same set of
            // rows.
            String conditions =" comcode = '0000000000' and configcode='REINS_MAXRETENTION' ";

            if ("delete".equals(edittype)) {
                String riskCode = httpServletRequest.getParameter("riskCode");
                // The delete uses the same fixed com code and config code, keyed by the posted
                // riskCode.
                PrpDriskConfigDeleteCommand commandD = new PrpDriskConfigDeleteCommand("0000000000",riskCode,"REINS_MAXRETENTION");
                commandD.execute();
            } else if ("add".equals(edittype)) {

                String classCode = httpServletRequest.getParameter("classCode");
                String maxRetention = httpServletRequest.getParameter("maxRetention");

                // For the duplicate check the class code is escaped and appended (classCode 01
                // adds and riskcode='01'), and any match aborts with a message that names the
                // code.
                PrpDriskConfigFindByConditionsCommand commandF = new PrpDriskConfigFindByConditionsCommand(conditions+" and riskcode='"+escapeSql(classCode)+"'");
                Collection prpDriskConfigDtoList = (Collection)commandF.execute();
                if(prpDriskConfigDtoList.size() > 0){
                    throw new Exception("已存在"+classCode+"险类最大自留额控制数据");
                }

                // The new row gets the fixed com code, config code and names; classCode goes into
                // RiskCode and the posted maxRetention into ConfigValue, neither checked here.
                PrpDriskConfigDto prpDriskConfigDto = new PrpDriskConfigDto();
                prpDriskConfigDto.setComCode("0000000000");
                prpDriskConfigDto.setConfigCode("REINS_MAXRETENTION");
                prpDriskConfigDto.setConfigName("再保配置最大自留额");
                prpDriskConfigDto.setConfigValueDesc("再保配置最大自留额");
                prpDriskConfigDto.setRiskCode(classCode);
                prpDriskConfigDto.setConfigValue(maxRetention);

                PrpDriskConfigInsertCommand commandI = new PrpDriskConfigInsertCommand(prpDriskConfigDto);
                commandI.execute();
            }

            // The list is loaded after any delete or add, so it reflects that change, and the save
            // branch updates these same objects.
            PrpDriskConfigFindByConditionsCommand commandF = new PrpDriskConfigFindByConditionsCommand(conditions);
            Collection prpDriskConfigDtoList = (Collection)commandF.execute();
            //保存
            if ("save".equals(edittype)) {
                // The two arrays are paired by index, so they must be posted in the same order,
                // and maxRetention needs at least as many entries as riskCode.
                String[] maxRetention = httpServletRequest.getParameterValues("maxRetention");
                String[] riskCode = httpServletRequest.getParameterValues("riskCode");
                Map map = new HashMap();
                for(int i=0;i < riskCode.length;i++){
                    // If a risk code is posted twice, the map keeps the last value.
                    map.put(riskCode[i],maxRetention[i]);
                }
                for(Iterator iter = prpDriskConfigDtoList.iterator();iter.hasNext();) {
                    PrpDriskConfigDto prpDriskConfigDto = (PrpDriskConfigDto)iter.next();
                    // Every stored row is updated, and a row whose risk code was not posted
                    // receives null from the map.
                    prpDriskConfigDto.setConfigValue((String)map.get(prpDriskConfigDto.getRiskCode()));
                    PrpDriskConfigUpdateCommand commandU = new PrpDriskConfigUpdateCommand(prpDriskConfigDto);
                    commandU.execute();
                }
            }
            // Translation runs after any update commands have executed, so the translated name
            // exists only on the objects sent to the page.
            BLPrpDclass  blPrpDclass = new BLPrpDclass();
            for(Iterator iter = prpDriskConfigDtoList.iterator();iter.hasNext();) {
                PrpDriskConfigDto prpDriskConfigDto = (PrpDriskConfigDto)iter.next();
                prpDriskConfigDto.setConfigName(blPrpDclass.translateCode( prpDriskConfigDto.getRiskCode() , true));

            }
            // edittype goes on the request with the list, so the page can tell which action has
            // just run.
            httpServletRequest.setAttribute("prpDriskConfigDtoList",prpDriskConfigDtoList);
            httpServletRequest.setAttribute("edittype",edittype);
        } catch (UserException usee) {
            throw usee;
        } catch (SQLException sqle) {
            throw sqle;
        } catch (Exception e) {
            throw e;
        }
        // The forward is always "result"; failures leave through the rethrown exceptions instead.
        return actionMapping.findForward("result");
    }

    // 转义单引号，防止拼接查询条件时被注入
    private static String escapeSql(String value) {
        // A null value is returned as null, and only single quotes are changed.
        return value == null ? null : value.replace("'", "''");
    }
}
