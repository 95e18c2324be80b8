/*
 * Serves the ceded-endorsement screens: it runs a paged search, builds the search condition from
 * request parameters, seeds a new endorsement from a ceded policy, and loads or converts a single
 * endorsement. Each data operation builds a command object and returns its execute() result cast
 * to the expected type. requestGenQueryConditions also stores the condition string it builds in
 * the HTTP session.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.ui.model.FpiReendorFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.ReendorFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.ReendorTurnEndorCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;

import java.sql.SQLException;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 分出分保单控制层
 */
public class UIFpiReendorAction {
    public UIFpiReendorAction() {
    }

    /**
     * 综合查询
     * @param conditions
     * @param pageNo
     * @param rowsPerPage
     * @return
     * @throws Exception
     */
    public PageRecord findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // The condition string is passed to the command unchanged. Callers usually get it from
        // requestGenQueryConditions.
        ReendorFindByConditionsCommand reendorFindByConditionsCommand = new ReendorFindByConditionsCommand(conditions, pageNo, rowsPerPage);
        return (PageRecord) reendorFindByConditionsCommand.execute();
    }

    /**
     * 获取查询条件
     * @param httpServletRequest
     * @return
     */
    public String requestGenQueryConditions(HttpServletRequest httpServletRequest) {
        // The four arrays run in parallel: index i of each describes the same request field. All
        // four must have the same length, 15, so that every field name gets a datatype.
        String[] parameters = new String[15];
        String[] datatypes = new String[15];
        String[] tags = new String[15];
        String[] values = new String[15];
        String conditions = "";
        UIQueryAction uiQueryAction = new UIQueryAction();
        HttpSession session = httpServletRequest.getSession();

        // 获取前台页面传送过来的参数
        httpServletRequest.getParameter("type");

        parameters[0] = "reendorNo";
        // All fields are typed "0" except startDate and endorDate at indexes 10 and 11, which are
        // typed "2". UIQueryAction receives these codes alongside the field names.
        datatypes[0] = "0";

        parameters[1] = "repolicyNo";
        datatypes[1] = "0";

        parameters[2] = "yourendorNo";
        datatypes[2] = "0";

        parameters[3] = "yourrepolicyNo";
        datatypes[3] = "0";

        parameters[4] = "classCode";
        datatypes[4] = "0";

        parameters[5] = "riskCode";
        datatypes[5] = "0";

        parameters[6] = "uwYear";
        datatypes[6] = "0";

        parameters[7] = "currency";
        datatypes[7] = "0";

        parameters[8] = "operatorCode";
        datatypes[8] = "0";

        parameters[9] = "reinsCode";
        datatypes[9] = "0";

        parameters[10] = "startDate";
        datatypes[10] = "2";

        parameters[11] = "endorDate";
        datatypes[11] = "2";

        parameters[12] = "insuredName";
        datatypes[12] = "0";

        parameters[13] = "handlerCode";
        datatypes[13] = "0";

        parameters[14] = "approverCode";
        datatypes[14] = "0";

        tags = uiQueryAction.getTags(httpServletRequest, parameters);
        values = uiQueryAction.getValues(httpServletRequest, parameters);
        // Tags and values are read from the request for the same field list and then combined with
        // the datatypes into a single condition string.
        conditions = uiQueryAction.getConditions(httpServletRequest, parameters, datatypes, tags, values);

        //新增对审核条件的过滤 0-未审核 1-已审核
        if (httpServletRequest.getParameter("approve") != null && !httpServletRequest.getParameter("approve").equals("")) {
            if (httpServletRequest.getParameter("approve").equals("0")) {
                conditions = conditions + " AND approverCode IS NULL";
            } else {
                conditions = conditions + " AND approverCode IS NOT NULL";
            }
        }
        // The session copy under "conditions" lets later requests reuse the last search without
        // rebuilding it.
        session.setAttribute("conditions", conditions);
        return conditions;
    }

    //初始化
    public FpiReendorDto repolicyToReendor(FciRepolicyDto fciRepolicyDto) {
        // Seeds a new endorsement from the ceded policy's own values. The amount and premium
        // changes start at zero, and the underwriting flag starts at "0". The reendor number is
        // not set here.
        FpiReendorDto fpiReendorDto = new FpiReendorDto();
        new DateTime();
        DateTime.current().toString().substring(11,19);
        fpiReendorDto.setRepolicyNo(fciRepolicyDto.getRepolicyNo());//分出分保单号码
        fpiReendorDto.setClassCode(fciRepolicyDto.getClassCode());//险种大类
        fpiReendorDto.setRiskCode(fciRepolicyDto.getRiskCode());//险种代码
        fpiReendorDto.setUwYear(fciRepolicyDto.getUwYear());//承保年度
        fpiReendorDto.setInsuredName(fciRepolicyDto.getInsuredName());//被保险人名称
        fpiReendorDto.setStartDate(fciRepolicyDto.getStartDate());//原保险单生效日期
        fpiReendorDto.setEndDate(fciRepolicyDto.getEndDate());//原保险单终止日期
        fpiReendorDto.setCurrency(fciRepolicyDto.getCurrency());//币种
        fpiReendorDto.setAmount(fciRepolicyDto.getAmount());//保险金额
        fpiReendorDto.setPremium(fciRepolicyDto.getPremium());//保险费
        // The change fields start at 0 so that a later UIFpiRetotAction.sumRetot call can
        // overwrite them with converted totals.
        fpiReendorDto.setAmountChg(0);//批改保险金额
        fpiReendorDto.setPremiumChg(0);//批改分保费
        fpiReendorDto.setCommission(fciRepolicyDto.getCommission());//手续费
        fpiReendorDto.setTax(fciRepolicyDto.getTax());//缴纳税金
        fpiReendorDto.setComCode(fciRepolicyDto.getComCode());//管理机构
        fpiReendorDto.setUnderWriteFlag("0"); //承保标志：0：待承保；1：承保；2：保单注销。
        fpiReendorDto.setRemarks(fciRepolicyDto.getRemarks());//备注
        fpiReendorDto.setFlag(fciRepolicyDto.getFlag());//非正常录入标志
        return fpiReendorDto;
    }
    
    /**
     * @参数 String类型的reendorNo
     * @返　回 FpiReendorDto
     */
    public FpiReendorDto findByPrimaryKey(String reendorNo) throws Exception{
        // Returns whatever the command's execute() yields, cast to FpiReendorDto.
        FpiReendorFindByPrimaryKeyCommand fpiReendorFindByPrimaryKeyCommand = new FpiReendorFindByPrimaryKeyCommand(reendorNo);
        return(FpiReendorDto)fpiReendorFindByPrimaryKeyCommand.execute();
    }
    
    public void turnEndor(String reendorNo) throws SQLException, Exception {
    	// Runs the conversion for the given endorsement number. Any result from execute() is
    	// discarded, and failures surface only as exceptions.
    	ReendorTurnEndorCommand reendorTurnEndorCommand = new ReendorTurnEndorCommand(reendorNo);
        reendorTurnEndorCommand.execute();
    }
}
