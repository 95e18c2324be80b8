/*
 * Saves edited retention and amount fields on one danger unit, which it first loads by business
 * number and danger number. The hiBusinessType parameter picks the kind of record: "T" and "E"
 * update retention rate, flags and remarks on PrpTdangerUnit or PrpPdangerUnit, while "P" updates
 * risk level, currencies, amounts and share on PrpCdangerUnit. The "T" and "E" paths refuse a
 * second save once the loaded record's retentionRateFlag is "1". Each matched branch switches the
 * forward to "save" and sets a success message; every path sets the return URL for the danger unit
 * query page.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLPrpCdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpPdangerUnitFacade;
import com.sylarix.reins.out.bl.facade.BLPrpTdangerUnitFacade;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.sysframework.exceptionlog.UserException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * 功能： 危险单位信息保存(合约)
 * 
 */
public class UISaveDangerItemFacade extends Action {

    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest req,
            HttpServletResponse res) throws UserException, Exception {
        // Stays "success" only when hiBusinessType is none of T, P or E; in that case nothing is
        // loaded or saved.
        String forward = "success";

        // Required: the comparisons below call equals on this value, so a missing parameter throws
        // NullPointerException.
        String businessType = req.getParameter("hiBusinessType");// 业务类型
        
        String businessNo = req.getParameter("businessNo"); // 临分号/合约/批单号

        String dangerNo = req.getParameter("hiDangerNo"); // 危险单位代码

        String riskLevel = req.getParameter("riskLevel"); //风险单位级别
        String riskLevelDesc = req.getParameter("riskLevelDesc");
        
        String retCurrency = req.getParameter("retCurrency");
        String retentionValue = req.getParameter("retentionValue");
        String currency = req.getParameter("currency"); // 币种
        String amount = req.getParameter("amount"); // 总保险金额
        String premium = req.getParameter("premium");
        String dangerShare = req.getParameter("dangerShare");
        String riskCode = req.getParameter("riskCode");
        String retentionRate = req.getParameter("retentionRate");  //自留比例
        String retentionRateFlag = req.getParameter("retentionRateFlag"); //合约适用比例自定义标志
        String dangerItemFlag = req.getParameter("hidangerItemFlag"); //自留比例标志
        String reMarks = req.getParameter("remarks");   //自留额比例调整说明

        // The T and E branches change only retention fields, flags and remarks; the amount,
        // premium and currency parameters are used only by the P branch.
        if (businessType.equals("T")) {

            PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
            BLPrpTdangerUnitFacade blPrpTdangerUnitFacade = new BLPrpTdangerUnitFacade();

            // dangerNo must be an integer string, or Integer.parseInt throws NumberFormatException
            // before anything is loaded.
            prpTdangerUnitDto = blPrpTdangerUnitFacade.findByPrimaryKey(businessNo, Integer.parseInt(dangerNo));
            // A loaded flag of "1" marks the rate as already adjusted, and the save stops with an
            // exception before any field is changed.
            if("1".equals(prpTdangerUnitDto.getRetentionRateFlag())){
            	throw new Exception("合约适用比例已调整，不允许重复提交！");
            }
            // Double.parseDouble throws when a numeric parameter is missing or not a number, so
            // all the numeric fields must be sent.
            prpTdangerUnitDto.setRetentionValue(Double.parseDouble(retentionValue));
            prpTdangerUnitDto.setRetentionRate(Double.parseDouble(retentionRate));
            prpTdangerUnitDto.setRetentionRateFlag(retentionRateFlag);
            prpTdangerUnitDto.setFlag(dangerItemFlag);
            prpTdangerUnitDto.setReMarks(reMarks);

            // Writes the loaded record back with the changed fields; fields not set here keep the
            // values they were loaded with.
            blPrpTdangerUnitFacade.update(prpTdangerUnitDto);

            forward = "save";
            req.setAttribute("content", "投保单危险单位的子信息保存成功！");
        } else if (businessType.equals("P")) {
            PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
            BLPrpCdangerUnitFacade blPrpCdangerUnitFacade = new BLPrpCdangerUnitFacade();
            prpCdangerUnitDto = blPrpCdangerUnitFacade.findByPrimaryKey(businessNo, Integer.parseInt(dangerNo));
            
            prpCdangerUnitDto.setRiskLevel(riskLevel);
            prpCdangerUnitDto.setRiskLevelDesc(riskLevelDesc);
            prpCdangerUnitDto.setRetCurrency(retCurrency);
            prpCdangerUnitDto.setRetentionValue(Double.parseDouble(retentionValue));
            prpCdangerUnitDto.setCurrency(currency);
            prpCdangerUnitDto.setAmount(Double.parseDouble(amount));
            prpCdangerUnitDto.setPremium(Double.parseDouble(premium));
            prpCdangerUnitDto.setDangerShare(Double.parseDouble(dangerShare));

            // riskCode needs at least two characters; for codes starting with "27", speValue must
            // also be sent as a number.
            if (riskCode.substring(0, 2).equals("27")) {            	
            	prpCdangerUnitDto.setSpeCurrency(req.getParameter("speCurrency"));
            	prpCdangerUnitDto.setSpeValue(Double.parseDouble(req.getParameter("speValue")));
            }

            blPrpCdangerUnitFacade.update(prpCdangerUnitDto);

            forward = "save";
            req.setAttribute("content", "危险单位的子信息保存成功！");
        } else if (businessType.equals("E")) {
        	
        	// Same pattern as the T branch, on the PrpPdangerUnit record, with the same guard
        	// against a repeat save.
        	BLPrpPdangerUnitFacade blPrpPdangerUnitFacade = new BLPrpPdangerUnitFacade();
        	
        	PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
        	prpPdangerUnitDto = blPrpPdangerUnitFacade.findByPrimaryKey(businessNo, Integer.parseInt(dangerNo));
        	
        	if("1".equals(prpPdangerUnitDto.getRetentionRateFlag())){
            	throw new Exception("合约适用比例已调整，不允许重复提交！");
            }
        	
        	prpPdangerUnitDto.setRetentionValue(Double.parseDouble(retentionValue));
        	prpPdangerUnitDto.setRetentionRate(Double.parseDouble(retentionRate));
        	prpPdangerUnitDto.setRetentionRateFlag(retentionRateFlag);
            prpPdangerUnitDto.setFlag(dangerItemFlag);
            prpPdangerUnitDto.setReMarks(reMarks);
            blPrpPdangerUnitFacade.update(prpPdangerUnitDto);

            forward = "save";
            req.setAttribute("content", "批单危险单位的子信息保存成功！");
		}

        // Set on every path, including an unmatched business type, so the result page always has a
        // link back to the query page.
        req.setAttribute("url", "/reins/out/common/danger/DangerUnitQuery.jsp");

        // Uses "save" after a successful update and "success" when no branch matched.
        return actionMapping.findForward(forward);
    }

}
