/*
 * Queries repolicy records and creates new ones from issued policies. requestGenQueryConditions
 * reads request parameters and builds a condition that joins prpcmainreinsIn with
 * prpcreinscededreinsin and filters by field values, reinsurer name and underwrite flag. It stores
 * that condition in the session under "conditions". genRepolicyIn reserves a number and has
 * createRepolicy build the dto from the policy main, ceded and reinsin records. It then inserts
 * the dto through the caller's DBManager and settles the reserved number on success or on failure.
 * The paged search, the primary-key lookup and the turn-policy step are handed to command objects.
 */
package com.sylarix.reins.in.ui.control.action;

import com.sylarix.prpall.dto.domain.PrpCitemShipDto;
import com.sylarix.prpall.resource.dtofactory.domain.DBPrpCitemShip;
import com.sylarix.reins.blsvr.BLPrpDreins;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcompany;
import com.sylarix.reins.in.blsvr.cb.BLPrpCmain;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCmain;
import com.sylarix.reins.in.dbsvr.cb.DBPrpCreinsCeded;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.ui.model.FciRepolicyFindByPrimaryKeyCommand;
import com.sylarix.reins.in.ui.model.RepolicyFindByConditionsCommand;
import com.sylarix.reins.in.ui.model.RepolicyTurnPolicyCommand;
import com.sylarix.reins.reinsin.bl.facade.BLPrpCmainReinsinFacade;
import com.sylarix.reins.reinsin.dto.domain.PrpCmainReinsinDto;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * <p>Module:修改再保核实表
 *
 **/
public class VerifyRepolicyAction {

    public VerifyRepolicyAction() {
		super();
	}

	/**
     * 功能:根据查询条件返回再保核实表
     */
    public PageRecord findByConditions(String conditions, int pageNumber,
	    int anumber) throws Exception {
	// Works like the repay search: the conditions and paging numbers go to the command, and its
	// result is cast to PageRecord.
	RepolicyFindByConditionsCommand findByCondCmd = new RepolicyFindByConditionsCommand(
		conditions, pageNumber, anumber);
	return (PageRecord) findByCondCmd.execute();
    }

    /**
     * 功能：录入中到履历
     */
    public void turnPolicy(String repolicyNo) throws SQLException, Exception {
	RepolicyTurnPolicyCommand turnPolicyCmd = new RepolicyTurnPolicyCommand(
		repolicyNo);
	turnPolicyCmd.execute();
    }

    /*
     * 功能：拼写查询条件
     */
    public String requestGenQueryConditions(HttpServletRequest request,String bizeType) {
	// There are six parallel slots per field: a name, a type code ("0" throughout) and, from
	// getTags, a tag.
	String queryFieldName[] = new String[6];
	String queryDataType[] = new String[6];
	String query_With_Like[] = new String[6];
	String condition = "";
	// 请求页面参数
	UIQueryAction uiqueryAction = new UIQueryAction();
	HttpSession session = request.getSession();
	String strReinsType = request.getParameter("type");
	String[] arrUnderWriteFlag = request.getParameterValues("UnderWriteFlag");
	String reinsName = request.getParameter("reinsName");

	queryFieldName[0] = "recertifyNo";
	queryDataType[0] = "0";
	queryFieldName[1] = "comCode";
	queryDataType[1] = "0";
	queryFieldName[2] = "classCode";
	queryDataType[2] = "0";
	queryFieldName[3] = "riskCode";
	queryDataType[3] = "0";
	queryFieldName[4] = "currency";
	queryDataType[4] = "0";
	queryFieldName[5] = "insuredName";
	queryDataType[5] = "0";
	// Tags and values are read here, while the slots still hold the plain request parameter names.
	query_With_Like = uiqueryAction.getTags(request, queryFieldName);
	String[] field_value = uiqueryAction.getValues(request, queryFieldName);

        // The names are then replaced by table-qualified columns of prpcmainreinsIn, so the built
        // condition points at the joined tables. The order must match the first set, because
        // values and tags are paired with names by index.
        queryFieldName[0] = "prpcmainreinsIn.policyno";
        queryDataType[0] = "0";
        queryFieldName[1] = "prpcmainreinsIn.comCode";
        queryDataType[1] = "0";
        queryFieldName[2] = "prpcmainreinsIn.classCode";
        queryDataType[2] = "0";
        queryFieldName[3] = "prpcmainreinsIn.riskCode";
        queryDataType[3] = "0";
        queryFieldName[4] = "prpcmainreinsIn.currency";
        queryDataType[4] = "0";
        queryFieldName[5] = "prpcmainreinsIn.insuredName";
        queryDataType[5] = "0";
        
        condition = uiqueryAction.getConditions(request, queryFieldName,
	    queryDataType, query_With_Like, field_value,bizeType);
        
        // Reinsurer filter: reinsurers whose longname contains reinsName are looked up, and their
        // codes then restrict prpcreinscededreinsin.outreinscode.
        BLPrpDreins blPrpDreins = new BLPrpDreins();
        // 单引号转义,防止拼接SQL被注入
        String strCon = " longname like'%"+(reinsName == null ? null : reinsName.replace("'", "''"))+"%'";
        try
        {
        	blPrpDreins.query(strCon);
        	String condition2 = "";
        	if (blPrpDreins.getSize() > 0)
        	{
        		for (int i=0;i<blPrpDreins.getSize();i++)
        		{
        			condition2 += "'"+blPrpDreins.getArr(i).getReinsCode()
        			+"',";
        		}
        		
        		// Drops the trailing comma. For example, codes A and B build "'A','B'," and this
        		// line turns it into "'A','B'" for the in(...) list.
        		condition2 = condition2.substring(0,condition2.length()-1);
        		
        		condition += " and prpcreinscededreinsin.outreinscode in(" + condition2
	                + ")";
        		
        	}
        	else
        	{
        		// When no reinsurer matches, 1=0 is added, so the whole condition returns no rows.
        		condition += " and 1=0 ";
        	}
        }
        catch (Exception ex)
        {
        	
        }

	// Each selected UnderWriteFlag value becomes an "or" term after a seed of 1=0. For example,
	// values 1 and 3 give "( 1=0 or ...='1' or ...='3' )". An empty array leaves only 1=0 inside
	// the brackets and matches nothing.
	if (arrUnderWriteFlag != null)
	{
		condition += " and ( 1=0  ";
		for (int k = 0;k<arrUnderWriteFlag.length;k++)
		{
			condition += " or prpcmainreinsIn.UnderWriteFlag='" + arrUnderWriteFlag[k].replace("'", "''") + "' ";
		}
		condition += " ) ";
	}
	else
	{
		// With no UnderWriteFlag parameter, the default is flags 1 and 9.
		condition += " and prpcmainreinsIn.UnderWriteFlag in('1','9') ";
	}

	condition += " and prpcmainreinsIn.policyno = prpcreinscededreinsin.policyno";
	// Flags 0 and 2 are always excluded, even if they were selected above. The order by clause
	// comes last, so anything added to the returned string would follow it.
	condition += " and prpcmainreinsIn.UnderWriteFlag not in('0','2') order by prpcmainreinsIn.policyno";
	// Stored in the session as well as returned, as in the repay search.
	session.setAttribute("conditions", condition);

	System.out.println(condition);
	return condition;
    }

    /**
     * 功能:根据repolicyNo查询出FciRepolicyDto
     */
    public FciRepolicyDto findByPrimaryKey(String repolicyNo) throws Exception {
	// Returns the repolicy with this number, cast from the command's result.
	FciRepolicyFindByPrimaryKeyCommand findCmd = new FciRepolicyFindByPrimaryKeyCommand(
		repolicyNo);
	return (FciRepolicyDto) findCmd.execute();

    }
    
    /**
     * 根据保单生成再保单据（入账）
     * @param policyNo 保单号
     * @param dangerNo 险别序号
     * @param comCode  机构代码
     * @param createrCode 创建人代码
     * @param dbManager  DBManager
     * @return 再保单号
     * @throws UserException
     * @throws SQLException
     * @throws Exception
     */
    public String genRepolicyIn(String policyNo,
                              int dangerNo, String comCode, String createrCode,
                              DBManager dbManager) throws UserException, SQLException, Exception {
    	
    	System.out.println("=======执行到=genRepolicyIn=========");

        FciRepolicyDto dto;		//再保核实表
        String strReNo="";		//再保单号码
        String strTemp = "fcirepolicy";
        BLBillAction blBillAction = new BLBillAction();
        String riskCode = "";
        String sessionID = "";
        int year = 0;
        
        BLPrpCmain blPrpCmain = new BLPrpCmain();
        PrpCmainSchema schema = null;
        
        // Reads the policy and takes its first row. That row's risk code, com code and start year
        // key the number request.
        blPrpCmain.getData(policyNo);
        schema = blPrpCmain.getArr(0);
        riskCode = schema.getRiskCode();
        // The comCode argument is overwritten by the policy's own com code, so the number is
        // reserved under the policy's com code.
        comCode = schema.getComCode();
        // The first four characters of the start date are parsed as the year. A non-numeric prefix
        // throws NumberFormatException before any number is reserved.
        year = Integer.parseInt(schema.getStartDate().substring(0, 4));
        sessionID = "001";

        // The number is reserved before the try, so every later step can settle it either way.
        strReNo = blBillAction.getNo(dbManager, strTemp, riskCode, comCode,
                                          year, sessionID);
        
        try
        {
        	// Creating the dto and inserting it both use the caller's dbManager.
        	dto = this.createRepolicy(policyNo,strReNo,createrCode,dbManager);
        	
        	DBFciRepolicy db = new DBFciRepolicy(dbManager);
        	db.insert(dto);
        	
        	// createRepolicy stores the number it was given, so this keeps the same value.
        	strReNo = dto.getRepolicyNo();
        	
        	// deleteNo runs only after a successful insert.
        	blBillAction.deleteNo(dbManager,strTemp,strReNo);
        }
        catch (Exception ex)
        {
        	ex.printStackTrace();
            // On any failure, putNo is called with the reserved number and the original exception
            // is rethrown unchanged.
            blBillAction.putNo(dbManager, strTemp, strReNo);
            
            throw ex;
        }
        
        return strReNo;
        
    }

    /**
     * 创建再保核实单
     * @param policyNo 保单号
     * @param repolicyNo 再保单号
     * @param createrCode 创建人代码
     * @param dbManager DBManager
     * @return 再保核实表Dto
     */
    public FciRepolicyDto createRepolicy(String policyNo,String repolicyNo,
                                       String createrCode,
                                       DBManager dbManager) throws Exception {
        // The dto draws on three sources: dbPrpCmain for the policy, dbPrpTreinsCeded for ceded
        // rates and charges, and the reinsin facade for the no-tax premium and tax fee.
        DBPrpCreinsCeded dbPrpTreinsCeded = new DBPrpCreinsCeded();
        DBPrpCmain dbPrpCmain = new DBPrpCmain();
        PrpCitemShipDto prpCitemShipDto = new PrpCitemShipDto();
        FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
        DBPrpDcompany dbPrpDcompany = new DBPrpDcompany(dbManager);
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto();

        double dblBaseAmount = 0.00, dblBasePremium = 0.00, dblBaseRate = 0.00,
                OthRate = 0.00;

        String comName = "";
        DBPrpCitemShip dbPrpCitemShip = new DBPrpCitemShip(dbManager);
        Collection prpCitemShipDtoColl = null;

        // getInfo loads the policy by number and must run before any of dbPrpCmain's getters are
        // read.
        dbPrpCmain.getInfo(policyNo);
        DecimalFormat df = new DecimalFormat("0.00");

        dbPrpTreinsCeded.getInfo(policyNo);
        
        BLPrpCmainReinsinFacade prpCmainReinsinFacade = new BLPrpCmainReinsinFacade();
        PrpCmainReinsinDto prpCmainReinsinDto = new PrpCmainReinsinDto();
        prpCmainReinsinDto = prpCmainReinsinFacade.findByPrimaryKey(policyNo);

        fciRepolicyDto.setRepolicyNo(repolicyNo);
        fciRepolicyDto.setPolicyNo(policyNo);
        fciRepolicyDto.setNoticeNo(policyNo);
        fciRepolicyDto.setDangerNo(1);
        fciRepolicyDto.setProposalNo("");
        fciRepolicyDto.setClassCode(dbPrpCmain.getClassCode());
        fciRepolicyDto.setRiskCode(dbPrpCmain.getRiskCode());
        fciRepolicyDto.setComCode(dbPrpCmain.getComCode());

        // Amounts and rates arrive as strings and are parsed with Double.parseDouble. An empty or
        // non-numeric value throws NumberFormatException and a null throws NullPointerException;
        // either ends creation and reaches genRepolicyIn's catch.
        dblBaseAmount = Double.parseDouble(dbPrpCmain.getSumAmount());
        dblBasePremium = Double.parseDouble(dbPrpCmain.getSumPremium());
        dblBaseRate = Double.parseDouble(dbPrpTreinsCeded.getSignedLine());
        OthRate = Double.parseDouble(dbPrpTreinsCeded.getOthRate());
        double CommSignedLine = Double.parseDouble(dbPrpTreinsCeded.getCommSignedLine());
        double BrokerageRate = Double.parseDouble(dbPrpTreinsCeded.getBrokerageRate());
        double Brokerage = dbPrpTreinsCeded.getBrokerage();
        double taxRate = Double.parseDouble(dbPrpTreinsCeded.getTaxRate());
        // A com code with no company record leaves comName as the empty string.
        prpDcompanyDto = dbPrpDcompany.findByPrimaryKey(dbPrpCmain.getComCode());
        if (prpDcompanyDto != null)
        {
            comName = prpDcompanyDto.getComCName();
        }
        fciRepolicyDto.setComName(comName);
        // The underwriting year is the first four characters of the policy start date.
        fciRepolicyDto.setUwYear(dbPrpCmain.getStartDate().substring(0, 4));
        fciRepolicyDto.setReportDate(new DateTime(DateTime.current().toString(15)));
        // Only class code "11" looks up ship items, and the first one found supplies the item
        // name. With none found, the name comes from the empty PrpCitemShipDto built above.
        if(dbPrpCmain.getClassCode().equals("11")){
        	prpCitemShipDtoColl = dbPrpCitemShip.findByConditions("PolicyNo = " + "'" + (policyNo == null ? null : policyNo.replace("'", "''")) + "'");
	        if (prpCitemShipDtoColl != null && prpCitemShipDtoColl.size() > 0) {
	            prpCitemShipDto = (PrpCitemShipDto) prpCitemShipDtoColl.iterator().next();
	        }
	        fciRepolicyDto.setItemName(prpCitemShipDto.getShipCName());
        }
        fciRepolicyDto.setInsuredName(dbPrpCmain.getInsuredName());
        fciRepolicyDto.setStartDate(new DateTime(dbPrpCmain.getStartDate()));
        // A null end date sets PeriodFlag to "1" and leaves EndDate unset. Otherwise PeriodFlag is
        // "0" and the end date is copied.
        if (dbPrpCmain.getEndDate() == null) {
            fciRepolicyDto.setPeriodFlag("1");
        } else {
            fciRepolicyDto.setPeriodFlag("0");
            fciRepolicyDto.setEndDate(new DateTime(dbPrpCmain.getEndDate()));
        }
        fciRepolicyDto.setCurrency(dbPrpCmain.getCurrency());
        // Amount and premium are stored as parsed. The base copies are rounded to two decimals
        // through df; for example, 1234.567 formats as "1234.57" and parses back to 1234.57.
        fciRepolicyDto.setAmount(Double.parseDouble(dbPrpCmain.getSumAmount()));
        fciRepolicyDto.setPremium(Double.parseDouble(dbPrpCmain.getSumPremium()));
        fciRepolicyDto.setBaseRate(dblBaseRate);
        fciRepolicyDto.setBaseAmount(Double.parseDouble(df.format(dblBaseAmount)));
        fciRepolicyDto.setBasePremium(Double.parseDouble(df.format(
            dblBasePremium)));
        // A new record starts with business flag "0", zero endorsements, and the policy's com code
        // as its making company.
        fciRepolicyDto.setBusinessFlag("0");
        fciRepolicyDto.setEndorTimes(0);
        fciRepolicyDto.setMakeComCode(dbPrpCmain.getComCode());
        fciRepolicyDto.setCreaterCode(createrCode);
        fciRepolicyDto.setCreateDate(new DateTime(DateTime.current().toString(
            15)));

        fciRepolicyDto.setSendFlag("0"); //未发送
        fciRepolicyDto.setEndorseFlag("0"); //未录入批单
        fciRepolicyDto.setFlag("0"); //未录入批单标记
        fciRepolicyDto.setUnderWriteFlag("1"); //已审核
        fciRepolicyDto.setUnderWriteCode(dbPrpCmain.getUnderWriteCode()); //审核人
        fciRepolicyDto.setUnderWriteEndDate(new DateTime(dbPrpCmain.
            getUnderWriteEndDate())); //审核通过日
        fciRepolicyDto.setUpdateDate(new DateTime(dbPrpCmain.getUpdateDate())); //更新日期
        fciRepolicyDto.setUpdaterCode(dbPrpCmain.getUpdaterCode()); //更新人
        fciRepolicyDto.setReinsType("1");
        fciRepolicyDto.setPayTimes(1); //第一次支付
        fciRepolicyDto.setOthRate(OthRate);
        fciRepolicyDto.setTaxRate(taxRate);

        // An empty outShareRate leaves that field unset instead of being parsed.
        if(!("".equals(dbPrpTreinsCeded.getOutShareRate())))
        {
        	fciRepolicyDto.setOutShareRate(Double.parseDouble(dbPrpTreinsCeded.getOutShareRate()));
        }
        
        fciRepolicyDto.setCommRate(CommSignedLine);
        fciRepolicyDto.setCommission(dbPrpTreinsCeded.getCommission());
        fciRepolicyDto.setBrokerageRate(BrokerageRate);
        fciRepolicyDto.setBrokerage(Brokerage);
        fciRepolicyDto.setTax(dbPrpTreinsCeded.getTax());
        fciRepolicyDto.setManageRate(dbPrpTreinsCeded.getManageRate());
        fciRepolicyDto.setManageCharge(dbPrpTreinsCeded.getManageCharge());
        
        fciRepolicyDto.setBrokerageTaxFee(dbPrpTreinsCeded.getBrokerageTaxFee());
        fciRepolicyDto.setBrokerageTaxFeeWh(dbPrpTreinsCeded.getBrokerageTaxFeeWh());
        fciRepolicyDto.setBrokerageTaxFeeEs(dbPrpTreinsCeded.getBrokerageTaxFeeEs());
        
        fciRepolicyDto.setTaxFlag(dbPrpTreinsCeded.getTaxFlag());
        
        // Only these two values come from the reinsin record loaded by policy number.
        fciRepolicyDto.setNoTaxPremium(prpCmainReinsinDto.getNoTaxPremium());
        fciRepolicyDto.setTaxFee(prpCmainReinsinDto.getTaxFee());

        return fciRepolicyDto;
    }
}
