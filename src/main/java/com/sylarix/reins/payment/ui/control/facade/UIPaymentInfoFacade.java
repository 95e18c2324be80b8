/*
 * Struts action for the payment-information workflow on settlement statements. It lists statements
 * that have no payment yet and saves bank and contact details for a chosen set under a newly drawn
 * payment number. It also approves or returns a payment and re-issues a payment under a new
 * number. execute picks a handler from the request's type parameter. Every list screen pages in
 * memory and keeps its SQL condition string in the session under one shared key. Handle flag 0 on
 * the main row puts a payment on the review list, and flags such as 2 (failed upload) and 15
 * (returned) put it on the modify list.
 */
package com.sylarix.reins.payment.ui.control.facade;

import com.sylarix.claim.ui.control.action.UICodeAction;
import com.sylarix.claim.util.DateCompute;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeItemFacade;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.payment.platform.dto.Head;
import com.sylarix.payment.platform.dto.PrpqBaseBodyDto;
import com.sylarix.payment.platform.dto.PrpqBaseDto;
import com.sylarix.payment.platform.dto.PrpqBaseHeadDto;
import com.sylarix.payment.platform.dto.PrpqPayDto;
import com.sylarix.payment.platform.dto.PrpqPayMainDto;
import com.sylarix.payment.platform.dto.PrpqRepBaseDto;
import com.sylarix.paymet.planform.webservice.SavePayMainInfo;
import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.blsvr.BLFzAcc;
import com.sylarix.reins.coins.bl.action.domain.BLFjCoinsSettleAction;
import com.sylarix.reins.coins.bl.facade.BLPrpJCoinsRefRecFacade;
import com.sylarix.reins.coins.dto.domain.FjCoinsSettleDto;
import com.sylarix.reins.coins.dto.domain.PrpJCoinsRefRecDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.facade.BLFhFinalReinsFacade;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJpayMainZBAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJpayZBAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJpayZBExtAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsPaymentAction;
import com.sylarix.reins.payment.bl.facade.BLPrpJpayMainZBFacade;
import com.sylarix.reins.payment.bl.facade.BLPrpJpayZBFacade;
import com.sylarix.reins.payment.dto.domain.PrpJpayMainZBDto;
import com.sylarix.reins.payment.dto.domain.PrpJpayZBDto;
import com.sylarix.reins.payment.dto.domain.PrpJpayZBExtDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsPaymentDto;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.sff.blsvr.BLPrpJsxfPay;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDuser;
import com.sylarix.util.LogFile;
import com.sylarix.util.SavePaymentInfoUtil;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.Str;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Declares no fields, so each request works only with its own locals, the request, and the
 * session. Every handler that writes opens, commits or rolls back, and closes its own DBManager
 * transaction.
 */
public class UIPaymentInfoFacade extends Action {

    
    /**
     * Dispatches on the type parameter. A missing type throws NullPointerException at the first
     * equals call. An unknown type falls through to findForward with an empty name. The checkPass
     * request is served by checkPass2, and toInput only forwards to the entry page without reading
     * or writing data.
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest httpServletRequest, HttpServletResponse httpServletResponse) throws Exception {
    	
        String forward = "";
        String type = httpServletRequest.getParameter("type");
        if (type.equals("query")) {//初始界面 JSD 
            return getInputList(actionMapping, actionForm, httpServletRequest, httpServletResponse);
        }else if (type.equals("toInput")) {//录入支付信息(点击‘录入’按钮)
        	forward = type ;
        	return actionMapping.findForward(forward);
        }else if (type.equals("save")) {//支付信息保存(录入完成后点击‘保存’按钮)
            return savePaymentInfo(actionMapping, actionForm, httpServletRequest, httpServletResponse);
        }else if (type.equals("queryToCheck")) {//支付信息审核
            return getCheckList(actionMapping, actionForm, httpServletRequest, httpServletResponse);
        }else if (type.equals("checkPass")){//审核通过
        	return checkPass2(actionMapping, actionForm, httpServletRequest, httpServletResponse);
        }else if (type.equals("checkBack")){//退回
        	return checkBack(actionMapping,actionForm,httpServletRequest,httpServletResponse);
        }else if (type.equals("queryToModify")){//修改
        	return getModifyList(actionMapping, actionForm, httpServletRequest, httpServletResponse);
        }else if (type.equals("modify")){
        	return updatePaymentInfo(actionMapping, actionForm, httpServletRequest, httpServletResponse);
        }
        
        // Reached only when no branch matched, because every branch above returns directly.
        return actionMapping.findForward(forward);
    }

    /***
     * 点击“录入”按钮返回结算单的明细列表
     * @param actionMapping
     * @param actionForm
     * @param httpServletRequest
     * @param httpServletResponse
     * @return
     */
    public ActionForward getInputList(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest httpServletRequest,
            HttpServletResponse httpServletResponse) throws Exception {

        String forward = "query";
        String conditions = "";
        String conditionsXY = "";
        AbstractDto abstractDto = new AbstractDto();
        HttpSession session = httpServletRequest.getSession();
        int pageNo = 0;
        int rowsPerPage = 0;
        BLPrpJreinsPaymentAction blPrpJreinsPaymentAction = new BLPrpJreinsPaymentAction();
        BLFjCoinsSettleAction blFjCoinsSettleAction = new BLFjCoinsSettleAction();
        try {
            // A pageNo parameter marks a paging click, so the condition strings come back from the
            // session as stored by the last fresh query. The key conditions is also used by
            // getCheckList and getModifyList. Paging therefore reuses whatever condition string
            // the most recent fresh query of any of the three screens stored.
            if (httpServletRequest.getParameter("pageNo") != null) {//判断是否是点击分页
                conditions = (String)session.getAttribute("conditions");
                conditionsXY = (String)session.getAttribute("conditionsXY");
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            } else {
                conditions = queryToInputConditions(httpServletRequest);
                session.setAttribute("conditions",conditions);
                String optType = httpServletRequest.getParameter("optType");
                // System settlement conditions are built only when optType is missing, empty or 3.
                // Any other value stores the condition 1<>1, which matches no row, so the system
                // settlement table comes back empty for that search.
                if(null!=optType && "3".equals(optType) ||
            			null==optType || 
            			"".equals(optType)
            			){
	                conditionsXY = queryToInputConditionsXY(httpServletRequest);
	                session.setAttribute("conditionsXY",conditionsXY);
            	}else{
	                conditionsXY = " 1<>1";
	                session.setAttribute("conditionsXY",conditionsXY);
            	}
                // A fresh query always starts on page 1.
                pageNo = 1;
            }
            // A missing or non-numeric ROWS_PERPAGE setting makes parseInt throw, and the catch
            // rethrows it unchanged to Struts.
            rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));//每页显示多少条数据
        } catch (Exception e) {
            throw e;
        }

        /**
        * 获取JSD结算单的主信息
        */
        Collection coll = blPrpJreinsPaymentAction.queryJSD(conditions);
        Collection collection = new ArrayList();
        
        // Both queries run on every call, paging clicks included, and both filtered lists are
        // rebuilt from scratch each time. Page contents can therefore shift if statements are
        // saved between clicks.
        Collection collXY = blFjCoinsSettleAction.queryJSD_XY(conditionsXY);
        Collection collectionXY = new ArrayList();
        
        //只保留还没有录入支付信息的结算单
        Iterator iter = coll.iterator();
        // A statement stays on the list only when prpjpayzb has no detail row for its settlement
        // number. A statement saved once through savePaymentInfo therefore drops off this screen.
        // The check costs one findByConditions query per statement returned.
        while(iter.hasNext()){
        	PrpJreinsPaymentDto prpJreinsPaymentDto = (PrpJreinsPaymentDto) iter.next();
        	String settleNo = prpJreinsPaymentDto.getSettleNo();
        	PrpJpayZBDto prpJpayZB = new PrpJpayZBDto();
        	BLPrpJpayZBFacade blPrpJpayZBFacade = new BLPrpJpayZBFacade();
        	Collection prpJpayZBList = blPrpJpayZBFacade.findByConditions(" settleNo='" + settleNo + "'");
        	if(prpJpayZBList != null && prpJpayZBList.size() > 0){
        		continue;
        	}else{
        		collection.add(prpJreinsPaymentDto);
        	}
        }
        
        //系统结算单同样只保留还没有录入支付信息的
        Iterator iterXY = collXY.iterator();
        // Same filter for system settlement records, matched on their own settlement number
        // against the same detail table.
        while(iterXY.hasNext()){
        	FjCoinsSettleDto fjCoinsSettleDto = (FjCoinsSettleDto) iterXY.next();
        	String settleNo = fjCoinsSettleDto.getSettleNo();
        	PrpJpayZBDto prpJpayZB = new PrpJpayZBDto();
        	BLPrpJpayZBFacade blPrpJpayZBFacade = new BLPrpJpayZBFacade();
        	Collection prpJpayZBList = blPrpJpayZBFacade.findByConditions(" settleNo='" + settleNo + "'");
        	if(prpJpayZBList != null && prpJpayZBList.size() > 0){
        		continue;
        	}else{
        		collectionXY.add(fjCoinsSettleDto);
        	}
        }
        
        /**
         * 将经办人代码转化成名称
         */
        BLPrpDuser com_blPrpDuser = new BLPrpDuser();
        String name = "";
        Iterator it = collection.iterator();
        // Paging is done in memory over the filtered list. Example: pageNo 2 with 10 rows per page
        // gives startRow 10 and endRow 20. Rows at indexes 10 to 19 are kept, and the loop stops
        // as soon as k reaches 20, so later rows are never read.
        int startRow = (pageNo-1)*rowsPerPage;
        int endRow = pageNo*rowsPerPage;
        int k = 0;
        Collection<PrpJreinsPaymentDto> prpJreinsPaymentList = new ArrayList();
        while(it.hasNext()) {
            PrpJreinsPaymentDto prpJreinsPaymentDto = (PrpJreinsPaymentDto) it.next();//只取当前页的第startRow到第endRow条
            if(k>=startRow && k<endRow){
                // Only rows on the current page pay for the user-code-to-name translation.
                name = com_blPrpDuser.translateCode(prpJreinsPaymentDto.getSettlerCode(),true);
                prpJreinsPaymentDto.setSettlerName(name);
                prpJreinsPaymentList.add(prpJreinsPaymentDto);
            }
            k++;
            if(k==endRow){
                break;
            }
        }
        
        Iterator itXY = collectionXY.iterator();
        // The system table uses the same page number and page size, so both tables show the same
        // page side by side.
        int startRowXY = (pageNo-1)*rowsPerPage;
        int endRowXY = pageNo*rowsPerPage;
        int x = 0;
        Collection<FjCoinsSettleDto> fjCoinsSettleDto = new ArrayList();
        while(itXY.hasNext()) {
        	FjCoinsSettleDto fjCoinsSettleDtoXY = (FjCoinsSettleDto) itXY.next();//只取当前页的第startRowXY到第endRowXY条
            if(x>=startRowXY && x<endRowXY){
                // The translated name overwrites the operator code on the DTO itself, so the page
                // reads the display name through getOperatorCode.
                name = com_blPrpDuser.translateCode(fjCoinsSettleDtoXY.getOperatorCode(),true);
                fjCoinsSettleDtoXY.setOperatorCode(name);
                fjCoinsSettleDto.add(fjCoinsSettleDtoXY);
            }
            x++;
            if(x==endRowXY){
                break;
            }
        }
        httpServletRequest.setAttribute("fjCoinsSettleDtoList",fjCoinsSettleDto);
        
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        // The row count is the larger of the two filtered lists, so the pager covers whichever
        // table is longer. Example: 25 statements and 8 system records give 25 rows. On page 3 of
        // 10 rows the second table is empty.
        abstractDto.setRowsCount(Math.max(collection.size(), collectionXY.size()));
        httpServletRequest.setAttribute("prpJreinsPaymentList",prpJreinsPaymentList);
        httpServletRequest.setAttribute("abstractForm",abstractDto);
        
        return actionMapping.findForward(forward);
    }

    /***
     * 保存录入进来的支付信息
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param httpServletResponse
     * @return
     */
    public ActionForward savePaymentInfo(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse httpServletResponse) throws Exception {
        String forward = "save";
        // The session user supplies the company codes and the operator code. A session with no
        // user makes the numbering step below throw, which is caught and reported as a save
        // failure.
        PrpDuserDto user = (PrpDuserDto) request.getSession().getAttribute("user");
        String params = request.getParameter("params");//要录入的结算单的settleNo，由“,”分隔，末尾多一个字符
        String accountType = request.getParameter("accountType");
        String accountFlag = request.getParameter("accountFlag");
        String receiverFullName = request.getParameter("receiverFullName");//收款人全名
        String provinceCode = request.getParameter("provinceCode");//省份代码
        String cityCode = request.getParameter("cityCode");//城市代码
        String bankType = request.getParameter("bankType");//银行类型
        String bank = request.getParameter("bank");//银行
        String bankAccount = request.getParameter("bankAccount");//银行账户
        String mobilePhone = request.getParameter("mobilePhone");//移动电话
        String familyPhone = request.getParameter("familyPhone");//家庭电话
        String officePhone = request.getParameter("officePhone");//办公电话
        String address = request.getParameter("address");//Address
        String qqNumber = request.getParameter("qqNumber");//QQ号码
        String email = request.getParameter("email");//E-mail
        String unitLink = request.getParameter("unitLink");//联系人
        String postCode = request.getParameter("postCode");//邮编
        BLPrpJreinsPaymentAction blPrpJreinsPaymentAction = new BLPrpJreinsPaymentAction();
        BLFjCoinsSettleAction blFjCoinsSettleAction = new BLFjCoinsSettleAction();
        Collection collectionXY=null;//系统结算单集合
        String optType = "3";
        Collection collection = null; //正结算单
        String strCondition = " settleNo in (";
        String paymentNo = "";
        String returnMsg = "";
       
        try {//根据settleNo 获取结算单
        	if(params!=null && !"".equals(params)){
        		String param = params.substring(0,params.length()-1);
        		String[] settleNos = param.split(",");
        		if (settleNos != null && settleNos.length > 0){
                    for(int i = 0 ; i < settleNos.length; i++){
                        String settleNo  = settleNos[i];
                        // Each number passes through escapeSql, so an embedded single quote is
                        // doubled and stays inside its literal.
                        strCondition = strCondition + "'" + escapeSql(settleNo) + "',";
                    }
        		}
        	}
        	strCondition = strCondition.substring(0,strCondition.length() -1);
        	strCondition = strCondition + ")";
            // The same settleNo condition runs against both the reinsurance statements and the
            // system settlement records. A number can match in either set, and both result sets
            // are saved under one payment.
            collection = blPrpJreinsPaymentAction.queryJSD(strCondition);
            collectionXY = blFjCoinsSettleAction.queryJSD_XY(strCondition);
        } catch (Exception e) {
            e.printStackTrace(); 
            throw e;
        }
        
        // Numbering, detail rows, the main row and opinion rows all go through this one
        // transaction. Any failure, including the negative-total check below, removes every row
        // written here.
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));//数据源  
            dbManager.beginTransaction();  
            BLBillAction uiBillAction = new BLBillAction();
            //编码规则 0500     
            int year = new DateTime(DateTime.current().toString()).getYear();
            // A new payment number is drawn from BLBillAction through this dbManager, keyed by the
            // login company code and the current year. updatePaymentInfo draws its new numbers the
            // same way.
            paymentNo = uiBillAction.getNo(dbManager, "prpjrefreczb", "0500", user.getLoginComCode(), year, "");
            PrpJpayMainZBDto prpJpayMainZBDto = new PrpJpayMainZBDto();
            BLPrpJpayMainZBAction blPrpJpayMainZBAction = new BLPrpJpayMainZBAction();
            // One detail DTO is reused for every insert. Each pass sets every field it writes
            // before calling insert, so no value from the previous statement reaches the next row.
            PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto(); //为了避免每次循环都要声明一个对象，此处在循环之前声明
            BLPrpJpayZBAction blPrpJpayZBAction = new BLPrpJpayZBAction();//为了避免每次循环都要声明一个对象，此处在循环之前声明
            double payAmount = 0.00d; //保存结算单的金额信息
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date = sdf.format(new Date());
            //prpJpayZBDto保存支付信息
            //prpJpayMainZBDto 保存付款主信息
            int i = 0;
            PrpJreinsPaymentDto prpJreinsPaymentDto = null;
            String starDate = "";
            Iterator iter = collection.iterator();
            // Serial numbers start at 1 and run on across both loops. Example: two statements and
            // one system record give detail serials 1, 2 and 3 under the same payment number.
            while(iter.hasNext()) {
            	prpJreinsPaymentDto = (PrpJreinsPaymentDto) iter.next();
                i++;
                // payAmount sums the signed fee, while each detail row stores the absolute value.
                // Example: fees 300 and -100 give a total of 200 and detail amounts of 300 and
                // 100.
                payAmount += prpJreinsPaymentDto.getPayRefFee();
                prpJpayZBDto.setPaymentNo(paymentNo);
                prpJpayZBDto.setSerialNo(i+"");
                prpJpayZBDto.setSettleNo(prpJreinsPaymentDto.getSettleNo());
                prpJpayZBDto.setReinsCode(prpJreinsPaymentDto.getReinsCode());
                prpJpayZBDto.setReinsName(prpJreinsPaymentDto.getReinsName());
                prpJpayZBDto.setReceiverFullName(receiverFullName);
                prpJpayZBDto.setProvince(provinceCode);
                prpJpayZBDto.setCity(cityCode);
                prpJpayZBDto.setAccountType(accountType);
                prpJpayZBDto.setBank(bank);
                prpJpayZBDto.setBankAccount(bankAccount);
                prpJpayZBDto.setBankType(bankType);
                prpJpayZBDto.setCardFlag(accountFlag);
                prpJpayZBDto.setMobilePhone(mobilePhone);
                prpJpayZBDto.setFamilyPhone(familyPhone);
                prpJpayZBDto.setOfficePhone(officePhone);
                prpJpayZBDto.setAddress(address);
                prpJpayZBDto.setQqNumber(qqNumber);
                prpJpayZBDto.setEmail(email);
                prpJpayZBDto.setUnitLink(unitLink);
                prpJpayZBDto.setPostCode(postCode);
                prpJpayZBDto.setComCode(user.getComCode());//操作员机构
                prpJpayZBDto.setInputDate(new DateTime(date,16));
                prpJpayZBDto.setOperatorCode(user.getLoginComCode());//操作员
                prpJpayZBDto.setPayAmount(Math.abs(prpJreinsPaymentDto.getPayRefFee()));
                blPrpJpayZBAction.insert(dbManager, prpJpayZBDto);
                // optType ends up holding the value from the last statement read and becomes the
                // main row's optType. When only system records are found, it keeps its default of
                // 3.
                optType = prpJreinsPaymentDto.getOptType();
                
                //取各结算单中最大的操作日期
                if(i==1){
                	starDate = prpJreinsPaymentDto.getSettleDate().toString();
                }else{
                	String bDate = prpJreinsPaymentDto.getSettleDate().toString();
                    String eDate = starDate;
                    int temp = DateCompute.compareDate(bDate, eDate);
                    if(temp >= 0){
                    	starDate = bDate;
                    }
                }
                
                
                starDate = new Date().toString();
                
            }
            
            FjCoinsSettleDto fjCoinsSettleDto = null;
            Iterator iterXY = collectionXY.iterator();
            while(iterXY.hasNext()) {
                fjCoinsSettleDto = (FjCoinsSettleDto) iterXY.next();
                i++;
                // For system records the signed settleValue feeds the total, and its absolute
                // value goes into the detail row.
                payAmount += fjCoinsSettleDto.getSettleValue();
                prpJpayZBDto.setPaymentNo(paymentNo);
                prpJpayZBDto.setSerialNo(i+"");
                prpJpayZBDto.setSettleNo(fjCoinsSettleDto.getSettleNo());
                prpJpayZBDto.setReinsCode(fjCoinsSettleDto.getPayCode());
                prpJpayZBDto.setReinsName(fjCoinsSettleDto.getPayName());
                prpJpayZBDto.setReceiverFullName(receiverFullName);
                prpJpayZBDto.setProvince(provinceCode);
                prpJpayZBDto.setCity(cityCode);
                prpJpayZBDto.setAccountType(accountType);
                prpJpayZBDto.setBank(bank);
                prpJpayZBDto.setBankAccount(bankAccount);
                prpJpayZBDto.setBankType(bankType);
                prpJpayZBDto.setCardFlag(accountFlag);
                prpJpayZBDto.setMobilePhone(mobilePhone);
                prpJpayZBDto.setFamilyPhone(familyPhone);
                prpJpayZBDto.setOfficePhone(officePhone);
                prpJpayZBDto.setAddress(address);
                prpJpayZBDto.setQqNumber(qqNumber);
                prpJpayZBDto.setEmail(email);
                prpJpayZBDto.setUnitLink(unitLink);
                prpJpayZBDto.setPostCode(postCode);
                prpJpayZBDto.setComCode(user.getLoginComCode());//操作员机构
                prpJpayZBDto.setInputDate(new DateTime(date,16));
                prpJpayZBDto.setOperatorCode(user.getLoginComCode());//操作员
                prpJpayZBDto.setPayAmount(Math.abs(fjCoinsSettleDto.getSettleValue()));
                blPrpJpayZBAction.insert(dbManager, prpJpayZBDto);
                
                
                if(i==1){
                	starDate = fjCoinsSettleDto.getOperateDate().toString();
                }else{
                	String bDate = fjCoinsSettleDto.getOperateDate().toString();
                    String eDate = starDate;
                    int temp = DateCompute.compareDate(bDate, eDate);
                    if(temp >= 0){
                    	starDate = bDate;
                    }
                }
                
                
                starDate = new Date().toString();
                
            }
            
            
            // The main row copies the entered bank and contact fields and carries the summed
            // signed total. It is the only row where a negative total is visible.
            prpJpayMainZBDto.setPaymentNo(paymentNo);
            prpJpayMainZBDto.setOptType(optType);
            prpJpayMainZBDto.setReceiverFullName(receiverFullName);
            prpJpayMainZBDto.setProvince(provinceCode);
            prpJpayMainZBDto.setCity(cityCode);
            prpJpayMainZBDto.setAccountType(accountType);
            prpJpayMainZBDto.setBank(bank);
            prpJpayMainZBDto.setBankAccount(bankAccount);
            prpJpayMainZBDto.setBankType(bankType);
            prpJpayMainZBDto.setCardFlag(accountFlag);
            prpJpayMainZBDto.setMobilePhone(mobilePhone);
            prpJpayMainZBDto.setFamilyPhone(familyPhone);
            prpJpayMainZBDto.setOfficePhone(officePhone);
            prpJpayMainZBDto.setAddress(address);
            prpJpayMainZBDto.setQqNumber(qqNumber);
            prpJpayMainZBDto.setEmail(email);
            prpJpayMainZBDto.setUnitLink(unitLink);
            prpJpayMainZBDto.setPostCode(postCode);
            prpJpayMainZBDto.setOperatorCode(user.getLoginComCode());
            prpJpayMainZBDto.setComCode(user.getLoginComCode());
            prpJpayMainZBDto.setPayAmount(payAmount);
            prpJpayMainZBDto.setHandleFlag("0"); //0：初始保存状态（录入人填完支付信息后的初始状态）
            prpJpayMainZBDto.setInputDate(new DateTime(date,16));
            // Deleting by the new number before inserting means any main row already stored under
            // that number is replaced rather than duplicated.
            blPrpJpayMainZBAction.delete(dbManager, paymentNo);
            blPrpJpayMainZBAction.insert(dbManager, prpJpayMainZBDto);
            BLPrpJpayZBExtAction blPrpJpayZBExtAction = new BLPrpJpayZBExtAction();
            // Opinion rows for this payment are cleared and then rewritten from the request by
            // savePrpJpayZBExt. checkPass2, checkBack and updatePaymentInfo follow the same
            // delete-then-save pattern.
            blPrpJpayZBExtAction.deleteByConditions(dbManager," paymentNo='" + paymentNo + "' ");
            savePrpJpayZBExt(dbManager, request, paymentNo);
            
            //累计金额为负数时不提交，回滚本次保存
            if(payAmount<0){
            	throw new Exception();
            }
            dbManager.commitTransaction();
            returnMsg = "支付信息保存成功！  支付编号" + paymentNo + "" ;
        } catch (Exception exception) {
			// Any exception lands here, not only a negative total, and the user sees the same
			// message in every case.
			returnMsg = "支付信息保存失败，请检查累积金额是否为正数！";
			exception.printStackTrace();
            dbManager.rollbackTransaction();
        } finally {
            dbManager.close();
        }
        
        request.setAttribute("Message",returnMsg);
        return actionMapping.findForward(forward);
    }

    /***
     * 支付信息审核
     * @param actionMapping
     * @param actionForm
     * @param httpServletRequest
     * @param httpServletResponse
     * @return
     */
    public ActionForward getCheckList(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest httpServletRequest,
            HttpServletResponse httpServletResponse) throws Exception {

        String forward = "queryToCheck";
        String conditions = "";
        AbstractDto abstractDto = new AbstractDto();
        HttpSession session = httpServletRequest.getSession();
        int pageNo = 0;
        int rowsPerPage = 0;
        BLPrpJpayMainZBFacade blPrpJpayMainZBFacade = new BLPrpJpayMainZBFacade();
        try {
            // Paging reads the shared conditions key from the session. A fresh query stores the
            // string from queryToCheckConditions, which limits the list to handle flag 0, the
            // state left by savePaymentInfo and updatePaymentInfo.
            if (httpServletRequest.getParameter("pageNo") != null) {
                conditions = (String)session.getAttribute("conditions");
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            } else {
                conditions = queryToCheckConditions(httpServletRequest);
                session.setAttribute("conditions",conditions);
                pageNo = 1;
            }
            // A missing or non-numeric page-size setting throws and is rethrown to Struts.
            rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
        } catch (Exception e) {
            throw e;
        }

        // The condition string already ends in an ORDER BY on InputDate descending, so the newest
        // payments come first and the page is sliced from that order.
        Collection coll = blPrpJpayMainZBFacade.findByConditions(conditions);
        

        BLPrpDuser com_blPrpDuser = new BLPrpDuser();
        Iterator it = coll.iterator();
        // Same in-memory paging as getInputList. Example: page 1 with 10 rows per page keeps
        // indexes 0 to 9 and stops reading at index 10.
        int startRow = (pageNo-1)*rowsPerPage;
        int endRow = pageNo*rowsPerPage;
        int k = 0;
        Collection<PrpJpayMainZBDto> prpJpayMainZBDtoList = new ArrayList();
        while(it.hasNext()) {
        	PrpJpayMainZBDto prpJpayMainZBDto = (PrpJpayMainZBDto) it.next();//只取当前页的第startRow到第endRow条
            if(k>=startRow && k<endRow){
                prpJpayMainZBDtoList.add(prpJpayMainZBDto);
            }
            k++;
            if(k==endRow){
                break;
            }
        }
        
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        // The full result size drives the pager, although the list holds only the current page.
        abstractDto.setRowsCount(coll.size());
        httpServletRequest.setAttribute("prpJpayMainZBDtoList",prpJpayMainZBDtoList);
        httpServletRequest.setAttribute("abstractForm",abstractDto);

        return actionMapping.findForward(forward);
    }
    
    
    /**
     * Approves a payment. It sets handle flag 3 and rewrites the opinion rows. It builds platform
     * detail lines from the fee items of reinsurance statements and from system settlement
     * records. When the stored total is positive, it replaces the payment's detail rows and
     * uploads them. All database work shares one transaction. An upload exception commits a
     * failure status and returns early, and any other exception rolls back and is rethrown.
     */
    public ActionForward checkPass2(ActionMapping actionMapping, ActionForm actionForm,HttpServletRequest request, HttpServletResponse httpServletResponse) throws Exception {
        String forward = "checkPass";
        String[] settleNos = request.getParameterValues("settleNo");//获取该支付编号下 关联的所有结算单
        // params holds a single payment number here, unlike in savePaymentInfo where it holds a
        // list of settlement numbers.
        String strPaymentNo = request.getParameter("params");//支付编号
        String strHandleText = request.getParameter("prpJpayZBExtContext");
        PrpDuserDto user = (PrpDuserDto)(request.getSession().getAttribute("user"));
        String strAccNo = "";
        String strPayAccNo = "";
        String returnMsg = "支付信息审核通过，";

        PrpJpayMainZBDto prpJpayMainZBDto = new PrpJpayMainZBDto();
        List<PrpqPayDto> prpqPayDtoList = new ArrayList<PrpqPayDto>();//待付费用
        PrpqPayDto prpqPayDto = new PrpqPayDto(); 
        PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto(); //支付明细对象
        
        List<PrpqPayMainDto> prpqPayDtoMainList = new ArrayList<PrpqPayMainDto>();
        BLPrpJpayMainZBAction blPrpJpayMainZBAction= new BLPrpJpayMainZBAction();
        BLPrpJpayZBAction blPrpJpayZBAction = new BLPrpJpayZBAction();
        BLPrpJreinsPaymentAction blPrpJreinsPaymentAction = new BLPrpJreinsPaymentAction();
        ArrayList<PrpJreinsPaymentDto> prpJreinsPamentDtoList  = new ArrayList<PrpJreinsPaymentDto>();
        ArrayList<PrpJpayZBDto> prpJpayZBDtoList_info = new ArrayList<PrpJpayZBDto>();

        DBManager dbManager = new DBManager();
       
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            //先将支付主表信息更改成审核通过状态
            prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
            // The payment's own optType decides the upper company code and the ArticleCode28 rule
            // below. Each statement's own optType goes into the pay reason and the certificate
            // type.
            String optType = prpJpayMainZBDto.getOptType();
            // Flag 3 takes the payment off the review list, which asks for flag 0, and keeps it
            // off the modify list, whose flag set does not include 3.
            prpJpayMainZBDto.setHandleFlag("3");
            prpJpayMainZBDto.setHandleText(strHandleText);
            blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
            BLPrpJpayZBExtAction blPrpJpayZBExtAction = new BLPrpJpayZBExtAction();
            blPrpJpayZBExtAction.deleteByConditions(dbManager," paymentNo='" + escapeSql(strPaymentNo) + "' ");
            // Opinion rows are replaced in the same transaction as the status change, so a later
            // rollback undoes both.
            savePrpJpayZBExt(dbManager, request, strPaymentNo);

            String operateDate = "";
            Date date = new Date();
            // operateDate is a yyyyMMddHHmmss string. The same formatter later builds the upload
            // transaction ID, so both have one-second resolution.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            operateDate = sdf.format(date);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date1  = sdf1.format(new Date());
            
            //保存付款方信息  
            String thridpayflag = "1";
            PrpqPayMainDto prpqPayMainDto = new PrpqPayMainDto();
            prpqPayMainDto.setVisaserialno(strPaymentNo);
            prpqPayMainDto.setChannelcode("sylarix");
            prpqPayMainDto.setReceiverfullname(prpJpayMainZBDto.getReceiverFullName());
            prpqPayMainDto.setBankaccount(prpJpayMainZBDto.getBankAccount());
            prpqPayMainDto.setBanktype(prpJpayMainZBDto.getBankType());
            prpqPayMainDto.setBank(prpJpayMainZBDto.getBank());
            prpqPayMainDto.setBankprov(prpJpayMainZBDto.getProvince());
            prpqPayMainDto.setBankcity(prpJpayMainZBDto.getCity());
            // Any account type other than 1 is sent as 2. A null account type on the main row
            // throws here and rolls the approval back.
            if(prpJpayMainZBDto.getAccountType().equals("1")){
            	prpqPayMainDto.setAccounttype("1");
            }
            else
            	prpqPayMainDto.setAccounttype("2");
            //经办人是录入支付信息的人
            prpqPayMainDto.setOperatorcode(prpJpayMainZBDto.getOperatorCode());
            UICodeAction action = new UICodeAction();
            String userName = action.translateUserCode(prpJpayMainZBDto.getOperatorCode(), true);
            prpqPayMainDto.setOperatename(userName);
			prpqPayMainDto.setOperatedate(operateDate);
			prpqPayMainDto.setComcode(prpJpayMainZBDto.getComCode());
			
            //非系统结算时上级机构固定为0000000000，系统结算在下面取分保授权机构
            if(!"3".equals(optType)){
            	prpqPayMainDto.setUppercomcode("0000000000");
            }
			prpqPayMainDto.setAccountflag(prpJpayMainZBDto.getCardFlag());
			prpqPayMainDto.setRoutenum("");
			prpqPayMainDto.setCertifytype("99");
			prpqPayMainDto.setCertifyno("999999999999999999");
			prpqPayMainDto.setReceivertype("99");
			prpqPayMainDto.setMobilephone(prpJpayMainZBDto.getMobilePhone());
			prpqPayMainDto.setFamilyphone(prpJpayMainZBDto.getFamilyPhone());
			prpqPayMainDto.setOfficephone(prpJpayMainZBDto.getOfficePhone());
			prpqPayMainDto.setAddress(prpJpayMainZBDto.getAddress());
			prpqPayMainDto.setQqnumber(prpJpayMainZBDto.getQqNumber());
			prpqPayMainDto.setEmail(prpJpayMainZBDto.getEmail());
			prpqPayMainDto.setUnitlink(prpJpayMainZBDto.getUnitLink());
			prpqPayMainDto.setPostcode(prpJpayMainZBDto.getPostCode());
			prpqPayMainDto.setUrgenttype("");//加急类型
			// The header amount sent to the platform is the main row's stored total, not a sum of
			// the detail lines built below.
			prpqPayMainDto.setPayamount(String.valueOf(prpJpayMainZBDto.getPayAmount()));
			prpqPayMainDto.setThridpayflag(thridpayflag);
			prpqPayMainDto.setFlag("3");
			prpqPayMainDto.setBusinessno1("");
			prpqPayMainDto.setBusinessno2("");
			prpqPayMainDto.setBusinessno3("");
			prpqPayMainDto.setBusinessno4("");
			prpqPayMainDto.setBusinessno5("");
			prpqPayMainDto.setPayPurpose("");//默认为空
			prpqPayMainDto.setTaxfee(0.00d);//税收金额
			prpqPayMainDto.setSettleType(optType);
			
            // Example: settleNo values A and B give settleNo in('A' ,'B'), and a single value A
            // gives settleNo in('A'). Each value is escaped with escapeSql.
            String conditions1 = "settleNo in('";
            for(int x = 0 ; x < settleNos.length ; x++){
            	if(x == settleNos.length -1){
            		conditions1 = conditions1 + escapeSql(settleNos[x]) +"')";
            	}else{
            	    conditions1 = conditions1 + escapeSql(settleNos[x]) +"' ,'";
            	}
            }
            //流水号
            int zb = 0;
            prpJreinsPamentDtoList = (ArrayList<PrpJreinsPaymentDto>) blPrpJreinsPaymentAction.findByConditions(dbManager, conditions1);
            for(int i = 0 ; i < prpJreinsPamentDtoList.size() ; i ++){
            	PrpJreinsPaymentDto prpJreinsPaymentDto = new PrpJreinsPaymentDto();
            	prpJreinsPaymentDto = prpJreinsPamentDtoList.get(i);
            	String settleNo = prpJreinsPaymentDto.getSettleNo();
            	
            	//结算单信息 prpJreinsPaymentDto --> prpqPayDto
            	prpqPayMainDto.setSettleType(prpJreinsPaymentDto.getOptType());
    	        
    	       // Fee items are fetched only when the AccNo or PayAccNo differs from the previous
    	       // statement's pair. A statement that repeats the pair of the one just before it
    	       // adds no lines of its own.
    	       if(!strAccNo.equals(prpJreinsPaymentDto.getAccNo()) || !strPayAccNo.equals(prpJreinsPaymentDto.getPayAccNo())){
    	        	strAccNo = prpJreinsPaymentDto.getAccNo();
    	        	strPayAccNo = prpJreinsPaymentDto.getPayAccNo();
    	        	Vector reinsFeeItemVec = new Vector();
    	            String strWherePart = "";
    	            strWherePart = " AccNo='" + strAccNo + "' And PayAccNo = '" +strPayAccNo +"' ";
    	            
            	// AccType 13 switches the fee-item filter from PayAccNo to the statement's risk
            	// code, still restricted to the same AccNo.
            	if("13".equals(prpJreinsPaymentDto.getAccType())){
			        strWherePart = " AccNo='" + strAccNo + "' And riskcode = '" +prpJreinsPaymentDto.getRiskCode() +"' ";
  		        }
    	            
    	            BLPrpJreinsFeeItemFacade reinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
                    // Choice of fee-item source: optType 1 tries the sub-fee query first and falls
                    // back to the union query when it returns nothing. AccType 10 uses only the
                    // union query. Every other case uses only the sub-fee query.
                    if("1".equals(prpJreinsPaymentDto.getOptType())){
                    	reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUseJreinsSubFee(strWherePart));
                    	if(reinsFeeItemVec ==null || reinsFeeItemVec.size()==0){
                    		reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUnionJreinsFee(strWherePart));
                    	}
                    }else if("10".equals(prpJreinsPaymentDto.getAccType())){
                            reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUnionJreinsFee(strWherePart));
                    }else{
                        reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUseJreinsSubFee(strWherePart));
                    }
                
                for(int j=0;j<reinsFeeItemVec.size();j++){
                    zb++;
                	PrpJreinsFeeItemDto feeItemDto = (PrpJreinsFeeItemDto) reinsFeeItemVec.get(j);
                    String accitemcode = feeItemDto.getItemCode();
                    String flag = feeItemDto.getFlag();
                    //ArticleFlag 为上传支付平台的业务标志，拼在回款理由的末尾
                    String ArticleFlag = "0";
                    
                	// How ArticleFlag is set: AccType 10 with treaty type 91 or 92 gives 0.
                	// AccType 13 with a matching record from isExistsCP gives 3 and turns item
                	// codes 08 and 09 into 01. Any other AccType 13 gives 2, and everything else
                	// gives 0.
                	if("10".equals(prpJreinsPaymentDto.getAccType()) 
                			&& ("91".equals(prpJreinsPaymentDto.getTreatyType())
                					|| "92".equals(prpJreinsPaymentDto.getTreatyType())
                					)){
        	            if("13".equals(prpJreinsPaymentDto.getAccType())){
                            ArticleFlag = "2";
                        }else{
                            ArticleFlag = "0";
                        }
                	}else if("13".equals(prpJreinsPaymentDto.getAccType()) && isExistsCP(prpJreinsPaymentDto.getAccNo())){
                        if("13".equals(prpJreinsPaymentDto.getAccType())){
                            ArticleFlag = "3";
                        }
                        if("08".equals(feeItemDto.getItemCode()) || "09".equals(feeItemDto.getItemCode())){
                      	    accitemcode = "01";
                        }
                    }else if("13".equals(prpJreinsPaymentDto.getAccType())){
        	            ArticleFlag = "2";
                    }else{
        	            ArticleFlag = "0";
                    }
                	
                    // Item codes 08 and 09 are remapped by the fee item's flag. A flag starting
                    // with 04 gives 04, any other non-null flag gives 01, and a null flag leaves
                    // the code as it is. Example: code 09 with a flag starting 04 becomes 04.
                    if(("08".equals(accitemcode) || "09".equals(accitemcode)) && null != flag && ! flag.startsWith("04")){
                    	accitemcode = "01";
                    }
                    
                    if(("08".equals(accitemcode) || "09".equals(accitemcode)) && null != flag && flag.startsWith("04")){
                    	accitemcode = "04";
                    }
                    
                    // A zero-valued item produces neither a platform line nor a detail row, but zb
                    // has already advanced for it.
                    if(feeItemDto.getItemValue()==0){
                      continue;
                    }
                    prpqPayDto = new PrpqPayDto();
                    prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJreinsPaymentDto.getPayNo());
                    // The pay reason is optType, AccType, treaty type, mapped item code and
                    // ArticleFlag joined as text. Example: 1, 13, 91, 01 and 3 give 11391013.
                    prpqPayDto.setPayreason(prpJreinsPaymentDto.getOptType()+prpJreinsPaymentDto.getAccType()+prpJreinsPaymentDto.getTreatyType()+accitemcode+ArticleFlag);
                    prpqPayDto.setAmount(""+feeItemDto.getItemValue());
                    prpqPayDto.setArticleCode01(prpJreinsPaymentDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJreinsPaymentDto.getRiskCode());
                    prpqPayDto.setArticleCode12(feeItemDto.getBusinessType1());
                    prpqPayDto.setCertitype(prpJreinsPaymentDto.getOptType());
                    prpqPayDto.setComecode(prpJreinsPaymentDto.getComCode());
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                    prpqPayDto.setArticleCode21(feeItemDto.getFReinsCode());
                    prpqPayDto.setArticleCode22(prpJreinsPaymentDto.getReinsCode());
                    // ArticleCode28 is filled only when the payment's own optType is 0 or 1.
                    if("0".equals(optType)  || "1".equals(optType) ){
                    	prpqPayDto.setArticleCode28("0000000000");
                    }
                    // This overwrites the company code set a few lines above, so every reinsurance
                    // fee line goes out with this fixed company code.
                    prpqPayDto.setComecode("0000000000");
                  	prpqPayDtoList.add(prpqPayDto);
                  	
                  	// saveZFInfo only builds the detail DTO. Nothing reaches the table until the
                  	// upload block replaces the payment's detail rows, and that happens only for a
                  	// positive total.
                  	PrpJpayZBDto prpJpayZBDto_info = saveZFInfo(prpqPayDto,prpJreinsPaymentDto,feeItemDto,optType,ArticleFlag,strPaymentNo,zb,user);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
                }
               }   
            }
            
            
            
            //系统结算单
            BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
            ArrayList<PrpJCoinsRefRecDto> prpJCoinsRefRecList = new ArrayList<PrpJCoinsRefRecDto>();
            // System settlement records are read with the same settleNo condition through the
            // facade, which is called without dbManager.
            prpJCoinsRefRecList = (ArrayList<PrpJCoinsRefRecDto>) blPrpJCoinsRefRecFacade.findByConditions(conditions1);
            String jiGouCode = "";
            //系统结算单上传时 上级机构取第一条记录的 LCenterCode
            if("3".equals(optType)){
            	jiGouCode = prpJCoinsRefRecList.get(0).getLCenterCode();
            }
            
            if("3".equals(optType)){ 
            	prpqPayMainDto.setUppercomcode(jiGouCode);
            } 
            //流水号
            int xygb = zb;
            for(int i = 0 ; i < prpJCoinsRefRecList.size() ; i ++){
        		
        		xygb ++;
        		
            	PrpJCoinsRefRecDto prpJCoinsRefRecDto = prpJCoinsRefRecList.get(i);
            	strAccNo = prpJCoinsRefRecDto.getCertiNo();
            	strPayAccNo=  prpJCoinsRefRecDto.getPolicyNo();
            	String settleNo = prpJCoinsRefRecDto.getSettleNo();
            	
            	// Certificate type P or E gives reason P20, C or Y gives C20, and S gives S20. All
            	// three send planFee as the amount.
            	if("PE".indexOf(prpJCoinsRefRecDto.getCertiType()) != -1){
            		prpqPayDto = new PrpqPayDto();//上传支付系统金额
            		prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("P20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getPlanFee());
                    prpqPayDto.setArticleCode01(prpJCoinsRefRecDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                    
                  	prpqPayDtoList.add(prpqPayDto);
                  	
                  	//支付明细
                  	PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"P20",user);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb++;
            	}else if("CY".indexOf(prpJCoinsRefRecDto.getCertiType()) != -1){
            		prpqPayDto = new PrpqPayDto();//上传支付系统金额
            		prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("C20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getPlanFee());
                    prpqPayDto.setArticleCode01(prpJCoinsRefRecDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                  	
                  	//支付明细
                  	PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"C20",user);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
            		
            	}else if("S".indexOf(prpJCoinsRefRecDto.getCertiType()) != -1){
            		prpqPayDto = new PrpqPayDto();//上传支付系统金额
            		prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("S20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getPlanFee());
                    prpqPayDto.setArticleCode01(prpJCoinsRefRecDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                  	
                  	PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"S20",user);
            		prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
            	}

                // At most one extra fee line is added per record: the commission fee if non-zero,
                // otherwise the tax fee, otherwise the management fee, coded M20, M21 and M22.
                // Example: commission 0, tax 12 and management 5 produce only an M21 line of 12.
                if(prpJCoinsRefRecDto.getCommFee() != 0){
                	double commFee = prpJCoinsRefRecDto.getCommFee();
                	prpqPayDto = new PrpqPayDto();//上传支付系统金额
                	prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("M20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getCommFee());
                    prpqPayDto.setArticleCode01(prpJCoinsRefRecDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                    // The six-argument saveGBZFInfo stores the negated fee. The detail row for
                    // this line therefore holds minus the commission while the platform line
                    // carries it as positive.
                    PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"M20",user,commFee);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
                }else if(prpJCoinsRefRecDto.getTaxFee() != 0){
                	double taxFee = prpJCoinsRefRecDto.getTaxFee();
                	prpqPayDto = new PrpqPayDto();//上传支付系统金额
                	prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("M21");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getTaxFee());
                    prpqPayDto.setArticleCode01(prpJCoinsRefRecDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                    PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"M21",user,taxFee);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
                }else if(prpJCoinsRefRecDto.getManageFee() != 0){
                	double manageFee = prpJCoinsRefRecDto.getManageFee();
                	prpqPayDto = new PrpqPayDto();//上传支付系统金额
                	prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("M22");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getManageFee());
                    prpqPayDto.setArticleCode01(prpJCoinsRefRecDto.getClassCode());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                    PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"M22",user,manageFee);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
                }

            }
            
            // Detail replacement and upload happen only when the main row's stored total is
            // positive. Otherwise the method commits the status and opinion changes, and the
            // detail rows stay as savePaymentInfo wrote them.
            if(prpJpayMainZBDto.getPayAmount()>0){
            //将支付信息上传支付系统
	            BLPrpJsxfPay blPrpJsxfPay= new BLPrpJsxfPay();
	            PrpqBaseDto prpqBaseDto = new PrpqBaseDto();
	    		PrpqBaseHeadDto prpqBaseHeadDto = new PrpqBaseHeadDto();
	    		prpqBaseHeadDto.setTransType("SavePaymentInfo");
	    		Date d = new Date();  
	    	    String transID = sdf.format(d);
	    		prpqBaseHeadDto.setTransID(transID);
	    		prpqBaseHeadDto.setChannelCode("Sylarix");
	    		// Platform user code and password come from configuration keys, never from the
	    		// request.
	    		prpqBaseHeadDto.setUserCode(AppConfig.get("sysconst.PAYMENTPLATFORMUSERCODE"));
	    		prpqBaseHeadDto.setPassword(AppConfig.get("sysconst.PAYMENTPLATFORMPASSWORD"));
	    		PrpqBaseBodyDto prpqBaseBodyDto = new PrpqBaseBodyDto();
	    		prpqBaseBodyDto.setDetailInfoList(prpqPayDtoList);
	    		prpqBaseBodyDto.setBasePart(prpqPayMainDto);
	    		prpqBaseDto.setHead(prpqBaseHeadDto);
	    		prpqBaseDto.setBody(prpqBaseBodyDto);
	    		SavePayMainInfo SavePayMainInfo1 = new SavePayMainInfo();
	    		// savePayMainInfo turns the DTO tree into the request XML. SavePaymentInfoUtil
	    		// sends it below, and getPayMainInfo parses the reply.
	    		String returnXml = SavePayMainInfo1.savePayMainInfo(prpqBaseDto);
	    		String rXML = "";
	    		String bcFlag = "";
	    		String logPath = AppConfig.get("sysconst.PAYMENTPLATFORMLOGPATH");
	    		// Interface exceptions are appended to a per-day file named S-ERROR plus yyyyMMdd
	    		// under the configured platform log path.
	    		String fileName = "S-ERROR"+new SimpleDateFormat("yyyyMMdd").format(new Date())+".log";
	    		DbPool p = new DbPool();
	    		p.open(SysConfig.getProperty("PAYMENTDATASOURCE"));
	    		p.beginTransaction();
	    		BLPrpJpayZBAction blprpjpayzb = new BLPrpJpayZBAction();
	    		try{ 
	    			// Existing detail rows for the payment are deleted and replaced by the rows
	    			// just rebuilt, before the send and in the same transaction. A failure in the
	    			// send therefore still happens after the replacement.
	    			String conditionForDelete = "paymentno='"+escapeSql(strPaymentNo)+"'";
	    			blprpjpayzb.deleteByConditions(dbManager, conditionForDelete);
	    			for(PrpJpayZBDto prpJpayZBDtoForSave:prpJpayZBDtoList_info){
		    			blprpjpayzb.insert(dbManager, prpJpayZBDtoForSave);
	    			}
	    			rXML = SavePaymentInfoUtil.savePaymentInfo(returnXml,"single");
	    		}catch (Exception e) {
	    			LogFile.log(logPath, fileName, new Date().getTime(), "调用接口异常："+e);
	    			e.printStackTrace();
	    			try {
	    				prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
	    				prpJpayMainZBDto.setHandleFlag("2");
	    				prpJpayMainZBDto.setHandleText("上传平台失败（调用接口异常）");
	    				returnMsg = "上传支付平台异常，支付编号为"+ strPaymentNo + "";
	    				prpJpayMainZBDto.setInputDate(new DateTime(date,16));
	    				blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
	    				dbManager.commitTransaction();
	    			}catch(Exception ee){
	    				ee.printStackTrace();
	    			}
	    			request.setAttribute("Message",returnMsg);
	    			return actionMapping.findForward(forward);
	    		}finally{
	    			// Closes only the DbPool opened on the payment data source. dbManager stays
	    			// open until the outer finally.
	    			p.close();
	    		}
				
				PrpqRepBaseDto prpqRepBaseDto = SavePayMainInfo1.getPayMainInfo(rXML);
				// A reply without a head leaves the payment at flag 3. A head with any error code
				// other than 0000 sets flag 2 and the failure text, which the outer commit keeps.
				if(prpqRepBaseDto.getHead()!= null){
				Head head = prpqRepBaseDto.getHead();
				String ErrorCode = head.getErrorCode();
				
					//返回码不是0000时标记为上传失败
					if(!"0000".equals(ErrorCode)){
						
						prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
						prpJpayMainZBDto.setHandleFlag("2");
						prpJpayMainZBDto.setHandleText("上传平台失败");
						prpJpayMainZBDto.setInputDate(new DateTime(date,16));
						blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
					}
				}
	    		
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
        	e.printStackTrace();
            dbManager.rollbackTransaction();
            // Rethrown after rollback, so Struts exception handling takes over and the Message
            // attribute is never set.
            throw e;
        } finally {
            dbManager.close();
        }
        request.setAttribute("Message",returnMsg);
        return actionMapping.findForward(forward);
    }
    
	/**
     * 根据销账号判断是否存在 acctype 为 13 且 flag 以 3 结尾的记录
     * @param accNo
     * @throws Exception
     */
	public boolean isExistsCP(String accNo)throws Exception
    {
        // Returns true when at least one FzAcc row has acctype 13, a flag ending in 3 and the
        // given AccNo. The flag starts as true, so a query exception also returns true, after
        // rolling back the pool's transaction.
        DbPool dbpool = new DbPool();
        boolean returnFlag = true;
  
        String iWherePart= "  acctype='13' and flag Like '%3' and accno='"+accNo+"'";
        
        dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
        BLFzAcc blFzAcc = new BLFzAcc();
        try {
        	blFzAcc.query(dbpool,iWherePart,0);
          if(blFzAcc.getSize()==0){returnFlag = false;}
        }
        catch (Exception ex)
        {
            dbpool.rollbackTransaction();
            ex.printStackTrace();
            return returnFlag;
        }
        finally
        {
            dbpool.close();
        }
  
        return returnFlag;
    }

	/**
     * 支付系统审核通过
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param httpServletResponse
     * @return
     */
	public ActionForward checkPass(ActionMapping actionMapping, ActionForm actionForm,HttpServletRequest request, HttpServletResponse httpServletResponse) throws Exception {
        // Follows the same flow as checkPass2, with these differences: it sets flag 1 instead of 3
        // and sends only strictly positive fee items. It sends no ArticleCode01, and it starts
        // system serials at 0 instead of continuing from zb. On an upload exception it returns
        // without calling commitTransaction.
        String forward = "checkPass";
        String[] settleNos = request.getParameterValues("settleNo");//获取该支付编号下 关联的所有结算单
        String strPaymentNo = request.getParameter("params");//支付编号
        String strHandleText = request.getParameter("prpJpayZBExtContext");
        PrpDuserDto user = (PrpDuserDto)(request.getSession().getAttribute("user"));
        String strAccNo = "";
        String strPayAccNo = "";
        String returnMsg = "支付信息审核通过，";

        PrpJpayMainZBDto prpJpayMainZBDto = new PrpJpayMainZBDto();
        List<PrpqPayDto> prpqPayDtoList = new ArrayList<PrpqPayDto>();//待付费用
        PrpqPayDto prpqPayDto = new PrpqPayDto(); 
        PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto(); //支付明细对象
        
        List<PrpqPayMainDto> prpqPayDtoMainList = new ArrayList<PrpqPayMainDto>();
        BLPrpJpayMainZBAction blPrpJpayMainZBAction= new BLPrpJpayMainZBAction();
        BLPrpJpayZBAction blPrpJpayZBAction = new BLPrpJpayZBAction();
        BLPrpJreinsPaymentAction blPrpJreinsPaymentAction = new BLPrpJreinsPaymentAction();
        ArrayList<PrpJreinsPaymentDto> prpJreinsPamentDtoList  = new ArrayList<PrpJreinsPaymentDto>();
        ArrayList<PrpJpayZBDto> prpJpayZBDtoList_info = new ArrayList<PrpJpayZBDto>();

        DBManager dbManager = new DBManager();
       
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            //先将支付主表信息更改成审核通过状态
            prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
            String optType = prpJpayMainZBDto.getOptType();
            // Flag 1 is neither the review list's flag 0 nor one of the flags the modify list
            // selects.
            prpJpayMainZBDto.setHandleFlag("1");
            prpJpayMainZBDto.setHandleText(strHandleText);
            blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
            BLPrpJpayZBExtAction blPrpJpayZBExtAction = new BLPrpJpayZBExtAction();
            blPrpJpayZBExtAction.deleteByConditions(dbManager," paymentNo='" + escapeSql(strPaymentNo) + "' ");
            savePrpJpayZBExt(dbManager, request, strPaymentNo);

            String operateDate = "";
            Date date = new Date();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
            operateDate = sdf.format(date);
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date1  = sdf1.format(new Date());
            
          //保存付款方信息  
            String thridpayflag = "1";
            PrpqPayMainDto prpqPayMainDto = new PrpqPayMainDto();
            prpqPayMainDto.setVisaserialno(strPaymentNo);
            prpqPayMainDto.setChannelcode("sylarix");
            prpqPayMainDto.setReceiverfullname(prpJpayMainZBDto.getReceiverFullName());
            prpqPayMainDto.setBankaccount(prpJpayMainZBDto.getBankAccount());
            prpqPayMainDto.setBanktype(prpJpayMainZBDto.getBankType());
            prpqPayMainDto.setBank(prpJpayMainZBDto.getBank());
            prpqPayMainDto.setBankprov(prpJpayMainZBDto.getProvince());
            prpqPayMainDto.setBankcity(prpJpayMainZBDto.getCity());
            if(prpJpayMainZBDto.getAccountType().equals("1")){
            	prpqPayMainDto.setAccounttype("1");
            }
            else
            	prpqPayMainDto.setAccounttype("2");
            prpqPayMainDto.setOperatorcode(prpJpayMainZBDto.getOperatorCode());
            UICodeAction action = new UICodeAction();
            String userName = action.translateUserCode(prpJpayMainZBDto.getOperatorCode(), true);
            prpqPayMainDto.setOperatename(userName);
			prpqPayMainDto.setOperatedate(operateDate);
			prpqPayMainDto.setComcode(prpJpayMainZBDto.getComCode());
			if(!"3".equals(optType)){
            	prpqPayMainDto.setUppercomcode("0000000000");
            }
			prpqPayMainDto.setAccountflag(prpJpayMainZBDto.getCardFlag());
			prpqPayMainDto.setRoutenum("");
			prpqPayMainDto.setCertifytype("99");
			prpqPayMainDto.setCertifyno("999999999999999999");
			prpqPayMainDto.setReceivertype("99");
			prpqPayMainDto.setMobilephone(prpJpayMainZBDto.getMobilePhone());
			prpqPayMainDto.setFamilyphone(prpJpayMainZBDto.getFamilyPhone());
			prpqPayMainDto.setOfficephone(prpJpayMainZBDto.getOfficePhone());
			prpqPayMainDto.setAddress(prpJpayMainZBDto.getAddress());
			prpqPayMainDto.setQqnumber(prpJpayMainZBDto.getQqNumber());
			prpqPayMainDto.setEmail(prpJpayMainZBDto.getEmail());
			prpqPayMainDto.setUnitlink(prpJpayMainZBDto.getUnitLink());
			prpqPayMainDto.setPostcode(prpJpayMainZBDto.getPostCode());
			prpqPayMainDto.setUrgenttype("");//加急类型
			prpqPayMainDto.setPayamount(String.valueOf(prpJpayMainZBDto.getPayAmount()));
			prpqPayMainDto.setThridpayflag(thridpayflag);
			prpqPayMainDto.setFlag("3");
			prpqPayMainDto.setBusinessno1("");
			prpqPayMainDto.setBusinessno2("");
			prpqPayMainDto.setBusinessno3("");
			prpqPayMainDto.setBusinessno4("");
			prpqPayMainDto.setBusinessno5("");
			prpqPayMainDto.setPayPurpose("");//默认为空
			prpqPayMainDto.setTaxfee(0.00d);//税收金额
			prpqPayMainDto.setSettleType(optType);
			
            String conditions = "settleNo in('";
            for(int x = 0 ; x < settleNos.length ; x++){
            	if(x == settleNos.length -1){
            		conditions = conditions + escapeSql(settleNos[x]) +"')";
            	}else{
            	    conditions = conditions + escapeSql(settleNos[x]) +"' ,'";
            	}
            }
            int zb = 0;
            prpJreinsPamentDtoList = (ArrayList<PrpJreinsPaymentDto>) blPrpJreinsPaymentAction.findByConditions(dbManager, conditions);
            for(int i = 0 ; i < prpJreinsPamentDtoList.size() ; i ++){
            	PrpJreinsPaymentDto prpJreinsPaymentDto = new PrpJreinsPaymentDto();
            	prpJreinsPaymentDto = prpJreinsPamentDtoList.get(i);
            	String settleNo = prpJreinsPaymentDto.getSettleNo();
            	
            	prpqPayMainDto.setSettleType(prpJreinsPaymentDto.getOptType());
    	        
    	       if(!strAccNo.equals(prpJreinsPaymentDto.getAccNo()) || !strPayAccNo.equals(prpJreinsPaymentDto.getAccNo())){
    	        	strAccNo = prpJreinsPaymentDto.getAccNo();
    	        	strPayAccNo = prpJreinsPaymentDto.getPayAccNo();
    	        	Vector reinsFeeItemVec = new Vector();
    	            String strWherePart = "";
    	            strWherePart = " AccNo='" + strAccNo + "' And PayAccNo = '" +strPayAccNo +"' ";
    	            
                	if("13".equals(prpJreinsPaymentDto.getAccType())){
    			        strWherePart = " AccNo='" + strAccNo + "' And riskcode = '" +prpJreinsPaymentDto.getRiskCode() +"' ";
      		        }
    
    	            BLPrpJreinsFeeItemFacade reinsFeeItemFacade = new BLPrpJreinsFeeItemFacade();
                    if("1".equals(prpJreinsPaymentDto.getOptType())){
                    	reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUseJreinsSubFee(strWherePart));
                    	if(reinsFeeItemVec ==null || reinsFeeItemVec.size()==0){
                    		reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUnionJreinsFee(strWherePart));
                    	}
                    }else if("10".equals(prpJreinsPaymentDto.getAccType())){
                            reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUnionJreinsFee(strWherePart));
                    }else{
                        reinsFeeItemVec = new Vector(reinsFeeItemFacade.findByConditixonsUseJreinsSubFee(strWherePart));
                    }
                    for(int j=0;j<reinsFeeItemVec.size();j++){
                        zb++;
                    	
                    	PrpJreinsFeeItemDto feeItemDto = (PrpJreinsFeeItemDto) reinsFeeItemVec.get(j);
                        String accitemcode = feeItemDto.getItemCode();
                        String flag = feeItemDto.getFlag();
                        //ArticleFlag 为上传支付平台的业务标志，拼在回款理由的末尾
                        String ArticleFlag = "0";

                    	if("10".equals(prpJreinsPaymentDto.getAccType()) 
                    			&& ("91".equals(prpJreinsPaymentDto.getTreatyType())
                    					|| "92".equals(prpJreinsPaymentDto.getTreatyType())
                    					)){
            	            if("13".equals(prpJreinsPaymentDto.getAccType())){
                                ArticleFlag = "2";
                            }else{
                                ArticleFlag = "0";
                            }
                    	}else if("13".equals(prpJreinsPaymentDto.getAccType()) && isExistsCP(prpJreinsPaymentDto.getAccNo())){
                            if("13".equals(prpJreinsPaymentDto.getAccType())){
                                ArticleFlag = "3";
                            }
                            if("08".equals(feeItemDto.getItemCode()) || "09".equals(feeItemDto.getItemCode())){
                          	    accitemcode = "01";
                            }
                        }else if("13".equals(prpJreinsPaymentDto.getAccType())){
            	            ArticleFlag = "2";
                        }else{
            	            ArticleFlag = "0";
                        }

                        if(("08".equals(accitemcode) || "09".equals(accitemcode)) && null != flag && ! flag.startsWith("04")){
                        	accitemcode = "01";
                        }
                        
                        if(("08".equals(accitemcode) || "09".equals(accitemcode)) && null != flag && flag.startsWith("04")){
                        	accitemcode = "04";
                        }
                        
                        // Only strictly positive items become lines here, so negative items are
                        // left out along with zero items.
                        if(feeItemDto.getItemValue()>0){
                            prpqPayDto = new PrpqPayDto();
                            prpqPayDto.setCertino(settleNo);
                            prpqPayDto.setPolicyno(strPayAccNo);
                            prpqPayDto.setPayno(""+prpJreinsPaymentDto.getPayNo());
                            prpqPayDto.setPayreason(prpJreinsPaymentDto.getOptType()+prpJreinsPaymentDto.getAccType()+prpJreinsPaymentDto.getTreatyType()+accitemcode+ArticleFlag);
                            prpqPayDto.setAmount(""+feeItemDto.getItemValue());
                            prpqPayDto.setArticleCode05(prpJreinsPaymentDto.getRiskCode());
                            prpqPayDto.setArticleCode12(feeItemDto.getBusinessType1());
                            prpqPayDto.setCertitype(prpJreinsPaymentDto.getOptType());
                            prpqPayDto.setComecode(prpJreinsPaymentDto.getComCode());
                            prpqPayDto.setTaxfee(0.00d);//税收金额
                            prpqPayDto.setArticleCode21(feeItemDto.getFReinsCode());
                            prpqPayDto.setArticleCode22(prpJreinsPaymentDto.getReinsCode());
                            if("0".equals(optType)  || "1".equals(optType) ){
                            	prpqPayDto.setArticleCode28("0000000000");
                            }
                            prpqPayDto.setComecode("0000000000");
                          	prpqPayDtoList.add(prpqPayDto);
                          	
                          	PrpJpayZBDto prpJpayZBDto_info = saveZFInfo(prpqPayDto,prpJreinsPaymentDto,feeItemDto,optType,ArticleFlag,strPaymentNo,zb,user);
                          	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
                        }

                    }
                }
            
            }
            
            
            
            //系统结算单
            BLPrpJCoinsRefRecFacade blPrpJCoinsRefRecFacade = new BLPrpJCoinsRefRecFacade();
            ArrayList<PrpJCoinsRefRecDto> prpJCoinsRefRecList = new ArrayList<PrpJCoinsRefRecDto>();
            prpJCoinsRefRecList = (ArrayList<PrpJCoinsRefRecDto>) blPrpJCoinsRefRecFacade.findByConditions(conditions);
            String jiGouCode = "";
            //系统结算单上传时 上级机构取第一条记录的 LCenterCode
            if("3".equals(optType)){
            	// As in checkPass2, an empty system settlement list with optType 3 throws here and
            	// rolls everything back.
            	jiGouCode = prpJCoinsRefRecList.get(0).getLCenterCode();
            }
            
            if("3".equals(optType)){ 
            	prpqPayMainDto.setUppercomcode(jiGouCode);
            } 
            //流水号
            int xygb = 0;
            for(int i = 0 ; i < prpJCoinsRefRecList.size() ; i ++){
        		
        		xygb ++;
        		
            	PrpJCoinsRefRecDto prpJCoinsRefRecDto = prpJCoinsRefRecList.get(i);
            	strAccNo = prpJCoinsRefRecDto.getCertiNo();
            	strPayAccNo=  prpJCoinsRefRecDto.getPolicyNo();
            	String settleNo = prpJCoinsRefRecDto.getSettleNo();
            	
		        if("PE".indexOf(prpJCoinsRefRecDto.getCertiType()) >= 0){
            		prpqPayDto = new PrpqPayDto();//上传支付系统金额
            		prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("P20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getPlanFee());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                  	
                  	PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"P20",user);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
            	}else if("CY".indexOf(prpJCoinsRefRecDto.getCertiType()) >= 0){
            		prpqPayDto = new PrpqPayDto();//上传支付系统金额
            		prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("C20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getPlanFee());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                  	
                  	PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"C20",user);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
            		
            	}else if("S".indexOf(prpJCoinsRefRecDto.getCertiType()) >= 0){
            		prpqPayDto = new PrpqPayDto();//上传支付系统金额
            		prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("S20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getPlanFee());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);

                  	PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"S20",user);
            		prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
            	}

               if(prpJCoinsRefRecDto.getCommFee() != 0){
                	double commFee = prpJCoinsRefRecDto.getCommFee();
                	prpqPayDto = new PrpqPayDto();//上传支付系统金额
                	prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("M20");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getCommFee());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                    PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"M20",user,commFee);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
                }else if(prpJCoinsRefRecDto.getTaxFee() != 0){
                	double taxFee = prpJCoinsRefRecDto.getTaxFee();
                	prpqPayDto = new PrpqPayDto();//上传支付系统金额
                	prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("M21");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getTaxFee());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                    PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"M21",user,taxFee);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
                }else if(prpJCoinsRefRecDto.getManageFee() != 0){
                	double manageFee = prpJCoinsRefRecDto.getManageFee();
                	prpqPayDto = new PrpqPayDto();//上传支付系统金额
                	prpqPayDto.setCertino(settleNo);
                    prpqPayDto.setPolicyno(strPayAccNo);
                    prpqPayDto.setPayno(""+prpJCoinsRefRecDto.getPayNo());
                    prpqPayDto.setPayreason("M22");
                    prpqPayDto.setAmount(""+prpJCoinsRefRecDto.getManageFee());
                    prpqPayDto.setArticleCode05(prpJCoinsRefRecDto.getRiskCode());
                    prpqPayDto.setArticleCode24(prpJCoinsRefRecDto.getCoinsCode());
                    prpqPayDto.setArticleCode28(prpJCoinsRefRecDto.getLCenterCode());
                    prpqPayDto.setCertitype("3");
                    prpqPayDto.setComecode(jiGouCode);
                    prpqPayDto.setTaxfee(0.00d);//税收金额
                  	prpqPayDtoList.add(prpqPayDto);
                    PrpJpayZBDto prpJpayZBDto_info = saveGBZFInfo(prpJCoinsRefRecDto,strPaymentNo,xygb,"M22",user,manageFee);
                  	prpJpayZBDtoList_info.add(prpJpayZBDto_info);
            		xygb ++ ;  
                }
            	
            }
            
            if(prpJpayMainZBDto.getPayAmount()>0){
            //将支付信息上传支付系统
	            BLPrpJsxfPay blPrpJsxfPay= new BLPrpJsxfPay();
	            PrpqBaseDto prpqBaseDto = new PrpqBaseDto();
	    		PrpqBaseHeadDto prpqBaseHeadDto = new PrpqBaseHeadDto();
	    		prpqBaseHeadDto.setTransType("SavePaymentInfo");
	    		Date d = new Date();  
	    	    String transID = sdf.format(d);
	    		prpqBaseHeadDto.setTransID(transID);
	    		prpqBaseHeadDto.setChannelCode("Sylarix");
	    		prpqBaseHeadDto.setUserCode(AppConfig.get("sysconst.PAYMENTPLATFORMUSERCODE"));
	    		prpqBaseHeadDto.setPassword(AppConfig.get("sysconst.PAYMENTPLATFORMPASSWORD"));
	    		PrpqBaseBodyDto prpqBaseBodyDto = new PrpqBaseBodyDto();
	    		prpqBaseBodyDto.setDetailInfoList(prpqPayDtoList);
	    		prpqBaseBodyDto.setBasePart(prpqPayMainDto);
	    		prpqBaseDto.setHead(prpqBaseHeadDto);
	    		prpqBaseDto.setBody(prpqBaseBodyDto);
	    		SavePayMainInfo SavePayMainInfo1 = new SavePayMainInfo();
	    		String returnXml = SavePayMainInfo1.savePayMainInfo(prpqBaseDto);
	    		String rXML = "";
	    		String bcFlag = "";
	    		String logPath = AppConfig.get("sysconst.PAYMENTPLATFORMLOGPATH");
	    		String fileName = "S-ERROR"+new SimpleDateFormat("yyyyMMdd").format(new Date())+".log";
	    		DbPool p = new DbPool();
	    		p.open(SysConfig.getProperty("PAYMENTDATASOURCE"));
	    		p.beginTransaction();
	    		BLPrpJpayZBAction blprpjpayzb = new BLPrpJpayZBAction();
	    		try{ 
	    			String conditionForDelete = "paymentno='"+escapeSql(strPaymentNo)+"'";
	    			blprpjpayzb.deleteByConditions(dbManager, conditionForDelete);
		    		for(PrpJpayZBDto prpJpayZBDtoForSave:prpJpayZBDtoList_info){
		    			blprpjpayzb.insert(dbManager, prpJpayZBDtoForSave);
	    			}
		    		rXML = SavePaymentInfoUtil.savePaymentInfo(returnXml,"single");
	    		}catch (Exception e) {
	    			LogFile.log(logPath, fileName, new Date().getTime(), "调用接口异常："+e);
	    			e.printStackTrace();
	    			try {
	    				prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
	    				prpJpayMainZBDto.setHandleFlag("2");
	    				prpJpayMainZBDto.setHandleText("上传平台失败（调用接口异常）");
	    				returnMsg = "上传支付平台异常，支付编号为"+ strPaymentNo + "";
	    				prpJpayMainZBDto.setInputDate(new DateTime(date,16));
	    				blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
	    			}catch(Exception ee){
	    				ee.printStackTrace();
	    			}
	    			return actionMapping.findForward(forward);
	    		}
				
				PrpqRepBaseDto prpqRepBaseDto = SavePayMainInfo1.getPayMainInfo(rXML);
				if(prpqRepBaseDto.getHead()!= null){
				Head head = prpqRepBaseDto.getHead();
				String ErrorCode = head.getErrorCode();
				
					//返回码不是0000时标记为上传失败
					if(!"0000".equals(ErrorCode)){
						
						prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
						prpJpayMainZBDto.setHandleFlag("2");
						prpJpayMainZBDto.setHandleText("上传平台失败");
						prpJpayMainZBDto.setInputDate(new DateTime(date,16));
						blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
					}
				}
	    		
            }
            dbManager.commitTransaction();
        } catch (Exception e) {
        	e.printStackTrace();
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        request.setAttribute("Message",returnMsg);
        return actionMapping.findForward(forward);
    }
    
    
    public PrpJpayZBDto saveZFInfo(PrpqPayDto prpqPayDto,PrpJreinsPaymentDto prpJreinsPaymentDto,PrpJreinsFeeItemDto feeItemDto,String optType,String ArticleFlag,String strPaymentNo,int serialno ,PrpDuserDto user )throws Exception{
        // Builds one fee-item detail row without saving it. The reins code is the fee item's
        // FReinsCode, and the amount is the item value with its sign. The pay reason is rebuilt
        // from the statement and the fee item's own item code, so the 08 and 09 remapping done by
        // the caller does not appear in this row.
        PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto();
        
        String settleNo = prpJreinsPaymentDto.getSettleNo();
        String treatyno = prpJreinsPaymentDto.getTreatyNo();
        String reinsCode = prpJreinsPaymentDto.getReinsCode();
        String fReinsCode = feeItemDto.getFReinsCode();
        String strPayAccNo = prpJreinsPaymentDto.getPayAccNo();
        String accitemcode = feeItemDto.getItemCode();
	            
                prpJpayZBDto.setSerialNo(serialno+"");//明细序号
                prpJpayZBDto.setPaymentNo(strPaymentNo);//支付编号
                prpJpayZBDto.setSettleNo(settleNo);//结算单号
                BLFhFinalReinsFacade bl = new BLFhFinalReinsFacade();
                bl.findByPrimaryKey(treatyno, reinsCode,feeItemDto.getFReinsCode());
                
                prpJpayZBDto.setReinsCode(fReinsCode);
                
                prpJpayZBDto.setPolicyNo(strPayAccNo);//保单号/销账号
                prpJpayZBDto.setPayNo(prpJreinsPaymentDto.getPayNo());//缴费通知/收费号
                prpJpayZBDto.setPayReason(prpJreinsPaymentDto.getOptType()+prpJreinsPaymentDto.getAccType()+prpJreinsPaymentDto.getTreatyType()+accitemcode+ArticleFlag);//回款理由
                prpJpayZBDto.setPayAmount(feeItemDto.getItemValue());//金额
                prpJpayZBDto.setCertiType(prpJreinsPaymentDto.getOptType());
   	        	// Company and operator come from the approving user, not from the statement being
   	        	// paid.
   	        	prpJpayZBDto.setComCode(user.getComCode());
   	        	prpJpayZBDto.setOperatorCode(user.getLoginComCode());//经办人
   	        	prpJpayZBDto.setInputDate(new DateTime(new Date(),16));
   	        	prpJpayZBDto.setTaxfee(0.00d);

   	      return prpJpayZBDto;
        
    }
    
   /**
    * 辅助方法
    * @param prpJCoinsRefRecDto
    * @param strPaymentNo
    * @param serialno
    * @param payReason
    * @param user
    * @return
    */
   public PrpJpayZBDto saveGBZFInfo(PrpJCoinsRefRecDto prpJCoinsRefRecDto,String strPaymentNo,int serialno,String payReason,PrpDuserDto user ){
	   // Builds a system-settlement detail row without saving it. The payee is the coins code and
	   // name. The amount is always the negated planFee, whatever the pay reason, so a planFee of
	   // 500 is stored as -500.
	   PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto();
       
       String strPolicyNo = prpJCoinsRefRecDto.getCertiNo();
       String strPayAccNo=  prpJCoinsRefRecDto.getPolicyNo();
       String settleNo = prpJCoinsRefRecDto.getSettleNo();
           prpJpayZBDto.setSerialNo(serialno+"");//明细序号
           prpJpayZBDto.setPaymentNo(strPaymentNo);//支付编号
           prpJpayZBDto.setPolicyNo(strPayAccNo);//保单号/销账号
           prpJpayZBDto.setSettleNo(settleNo);//结算单号
           prpJpayZBDto.setReinsCode(prpJCoinsRefRecDto.getCoinsCode());//收款人代码
           prpJpayZBDto.setReinsName(prpJCoinsRefRecDto.getCoinsName());//收款人名称             
          
           prpJpayZBDto.setPayNo(prpJCoinsRefRecDto.getPayNo());//缴费通知/收费号
           prpJpayZBDto.setPayReason(payReason);//回款理由
           prpJpayZBDto.setPayAmount(0-prpJCoinsRefRecDto.getPlanFee());//金额 负数
           
           prpJpayZBDto.setCertiType("3");
           prpJpayZBDto.setComCode(prpJCoinsRefRecDto.getComCode());//机构
           prpJpayZBDto.setOperatorCode(user.getLoginComCode());//操作员
           prpJpayZBDto.setInputDate(new DateTime(new Date(),16));//更新时间
           prpJpayZBDto.setTaxfee(0.00d);
   
		return prpJpayZBDto;
	   
   }
   
   /**
    * 辅助方法
    * @param prpJCoinsRefRecDto
    * @param strPaymentNo
    * @param serialno
    * @param payReason
    * @param user
    * @param fee
    * @return
    */
   public PrpJpayZBDto saveGBZFInfo(PrpJCoinsRefRecDto prpJCoinsRefRecDto,String strPaymentNo,int serialno,String payReason,PrpDuserDto user,double fee){
	   // Builds the same row as the five-argument overload, except that the amount is the negated
	   // fee argument. Example: fee 30 is stored as -30.
	   PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto();
       
       String strPolicyNo = prpJCoinsRefRecDto.getCertiNo();
       String strPayAccNo=  prpJCoinsRefRecDto.getPolicyNo();
       String settleNo = prpJCoinsRefRecDto.getSettleNo();
           prpJpayZBDto.setSerialNo(serialno+"");//明细序号
           prpJpayZBDto.setPaymentNo(strPaymentNo);//支付编号
           prpJpayZBDto.setPolicyNo(strPayAccNo);//保单号/销账号
           prpJpayZBDto.setSettleNo(settleNo);//结算单号
           prpJpayZBDto.setReinsCode(prpJCoinsRefRecDto.getCoinsCode());//收款人代码
           prpJpayZBDto.setReinsName(prpJCoinsRefRecDto.getCoinsName());//收款人名称             
          
           prpJpayZBDto.setPayNo(prpJCoinsRefRecDto.getPayNo());//缴费通知/收费号
           prpJpayZBDto.setPayReason(payReason);//回款理由
           prpJpayZBDto.setPayAmount(0-fee);//金额 负数
           
           prpJpayZBDto.setCertiType("3");
           prpJpayZBDto.setComCode(prpJCoinsRefRecDto.getComCode());//机构
           prpJpayZBDto.setOperatorCode(user.getLoginComCode());//操作员
           prpJpayZBDto.setInputDate(new DateTime(new Date(),16));//更新时间
           prpJpayZBDto.setTaxfee(0.00d);
   
		return prpJpayZBDto;
	   
}

    
    public ActionForward checkBack(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
    	// Returns a payment for rework in one transaction. It sets flag 15, which
    	// queryToModifyConditions includes. It stores the handle text, stamps the current time as
    	// the input date, and rewrites the opinion rows. A failure rolls back and shows a failure
    	// message instead of throwing.
    	String forward = "checkBack";
        String strPaymentNo = request.getParameter("params");
        String strHandleText = request.getParameter("prpJpayZBExtContext");
        String returnMsg = "";
        PrpJpayMainZBDto prpJpayMainZBDto = new PrpJpayMainZBDto();
        BLPrpJpayMainZBAction blPrpJpayMainZBAction= new BLPrpJpayMainZBAction();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String date  = sdf.format(new Date());
        DBManager dbManager = new DBManager();
        try {
        	dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, strPaymentNo);
            prpJpayMainZBDto.setHandleFlag("15");
            prpJpayMainZBDto.setHandleText(strHandleText);
            prpJpayMainZBDto.setInputDate(new DateTime(date,16));
            blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
            BLPrpJpayZBExtAction blPrpJpayZBExtAction = new BLPrpJpayZBExtAction();
            blPrpJpayZBExtAction.deleteByConditions(dbManager," paymentNo='" + escapeSql(strPaymentNo) + "' ");
            savePrpJpayZBExt(dbManager, request, strPaymentNo);
            dbManager.commitTransaction();
			returnMsg = "支付信息退回成功！";
		} catch (Exception e) {
			e.printStackTrace();
			returnMsg = "支付信息退回失败！";
			dbManager.rollbackTransaction();
		} finally {
			 dbManager.close();
		}
	    request.setAttribute("Message",returnMsg);
        return actionMapping.findForward(forward);
	}
    
    
    public ActionForward getModifyList(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest httpServletRequest,
            HttpServletResponse httpServletResponse) throws Exception {

        // Lists payments that can be reworked, with the same in-memory paging as getCheckList.
        // Conditions come from queryToModifyConditions on a fresh query and from the shared
        // session key on a paging click.
        String forward = "queryToModify";
        String conditions = "";
        AbstractDto abstractDto = new AbstractDto();
        HttpSession session = httpServletRequest.getSession();
        int pageNo = 0;
        int rowsPerPage = 0;
        BLPrpJpayMainZBFacade blPrpJpayMainZBFacade = new BLPrpJpayMainZBFacade();
        try {
            if (httpServletRequest.getParameter("pageNo") != null) {
                conditions = (String)session.getAttribute("conditions");
                pageNo = Integer.parseInt(httpServletRequest.getParameter("pageNo"));
            } else {
                conditions = queryToModifyConditions(httpServletRequest);
                session.setAttribute("conditions",conditions);
                pageNo = 1;
            }
            rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
        } catch (Exception e) {
            throw e;
        }

        Collection coll = blPrpJpayMainZBFacade.findByConditions(conditions);
        

        BLPrpDuser com_blPrpDuser = new BLPrpDuser();
        Iterator it = coll.iterator();
        int startRow = (pageNo-1)*rowsPerPage;
        int endRow = pageNo*rowsPerPage;
        int k = 0;
        Collection<PrpJpayMainZBDto> prpJpayMainZBDtoList = new ArrayList();
        while(it.hasNext()) {
        	PrpJpayMainZBDto prpJpayMainZBDto = (PrpJpayMainZBDto) it.next();//只取当前页的第startRow到第endRow条
            if(k>=startRow && k<endRow){
                prpJpayMainZBDtoList.add(prpJpayMainZBDto);
            }
            k++;
            if(k==endRow){
                break;
            }
        }
        
        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(coll.size());
        httpServletRequest.setAttribute("prpJpayMainZBDtoList",prpJpayMainZBDtoList);
        httpServletRequest.setAttribute("abstractForm",abstractDto);

        return actionMapping.findForward(forward);
    }
    
    
    /***
     * 修改支付信息
     * @param actionMapping
     * @param actionForm
     * @param request
     * @param httpServletResponse
     * @return
     */
    public ActionForward updatePaymentInfo(
            ActionMapping actionMapping, ActionForm actionForm,
            HttpServletRequest request, HttpServletResponse httpServletResponse)
            throws Exception {
    	String forward = "modify";
        PrpDuserDto user = (PrpDuserDto)(request.getSession().getAttribute("user"));
        // params carries the old payment number here.
        String paymentNo = request.getParameter("params");
        String accountType = request.getParameter("accountType");
        String accountFlag = request.getParameter("accountFlag");
        String receiverFullName = request.getParameter("receiverFullName");
        String provinceCode = request.getParameter("provinceCode");
        String cityCode = request.getParameter("cityCode");
        String bankType = request.getParameter("bankType");
        String bank = request.getParameter("bank");
        String bankAccount = request.getParameter("bankAccount");
        String mobilePhone = request.getParameter("mobilePhone");
        String familyPhone = request.getParameter("familyPhone");
        String officePhone = request.getParameter("officePhone");
        String address = request.getParameter("address");
        String qqNumber = request.getParameter("qqNumber");
        String email = request.getParameter("email");
        String unitLink = request.getParameter("unitLink");
        String postCode = request.getParameter("postCode");
        String returnMsg = "";
        DBManager dbManager = new DBManager();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            //支付编号规则同录入
            BLBillAction uiBillAction = new BLBillAction();
            int year = new DateTime(DateTime.current().toString()).getYear();
            String newPaymentNo = uiBillAction.getNo(dbManager, "prpjrefreczb", "0500", user.getLoginComCode(), year, "");
            BLPrpJpayMainZBAction blPrpJpayMainZBAction = new BLPrpJpayMainZBAction();
        	PrpJpayMainZBDto prpJpayMainZBDto = blPrpJpayMainZBAction.findByPrimaryKey(dbManager, paymentNo);//paymentno为主键
            PrpJpayZBDto prpJpayZBDto = new PrpJpayZBDto();
            BLPrpJpayZBAction blPrpJpayZBAction = new BLPrpJpayZBAction();
            //把老支付编号下的支付明细以新的支付编号重新生成一份
            Collection collection = blPrpJpayZBAction.findByConditions(dbManager," paymentNo='" + escapeSql(paymentNo) + "'");//paymentno为参数过来的老支付编号
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String date  = sdf.format(new Date());
            Iterator it = collection.iterator();
            while(it.hasNext()) {
            	prpJpayZBDto = (PrpJpayZBDto) it.next();
            	prpJpayZBDto.setPaymentNo(newPaymentNo);//支付编号 
                prpJpayZBDto.setReceiverFullName(receiverFullName);//收款人全名
                prpJpayZBDto.setProvince(provinceCode);//省份代码
                prpJpayZBDto.setCity(cityCode);//城市代码
                prpJpayZBDto.setAccountType(accountType);//账户性质
                prpJpayZBDto.setBank(bank);//开户行
                prpJpayZBDto.setBankAccount(bankAccount);//银行账户
                prpJpayZBDto.setBankType(bankType);//银行类型
                prpJpayZBDto.setCardFlag(accountFlag);
                prpJpayZBDto.setMobilePhone(mobilePhone);//移动电话
                prpJpayZBDto.setFamilyPhone(familyPhone);//家庭电话
                prpJpayZBDto.setOfficePhone(officePhone);//办公电话
                prpJpayZBDto.setAddress(address);//Address
                prpJpayZBDto.setQqNumber(qqNumber);//QQ号码
                prpJpayZBDto.setEmail(email);//E-mail
                prpJpayZBDto.setUnitLink(unitLink);//联系人
                prpJpayZBDto.setPostCode(postCode);//邮编
            	prpJpayZBDto.setInputDate(new DateTime(date,16));
            	blPrpJpayZBAction.insert(dbManager, prpJpayZBDto);
            }

            //原支付编号下的支付主表设置 handleFlag 为 U
            prpJpayMainZBDto.setHandleFlag("U");//作废原来付款主表状态
            // The update runs before paymentNo is changed, so it targets the old row. The same DTO
            // is then reused as the new main row and keeps the old optType and total.
            blPrpJpayMainZBAction.update(dbManager, prpJpayMainZBDto);
            //用新的支付编号和录入的信息作为新的付款主表保存

            prpJpayMainZBDto.setPaymentNo(newPaymentNo);//支付编号 
            prpJpayMainZBDto.setReceiverFullName(receiverFullName);//收款人全名
            prpJpayMainZBDto.setProvince(provinceCode);//省份代码
            prpJpayMainZBDto.setCity(cityCode);//城市代码
            prpJpayMainZBDto.setAccountType(accountType);//账户性质
            prpJpayMainZBDto.setBank(bank);//开户行
            prpJpayMainZBDto.setBankAccount(bankAccount);//银行账户
            prpJpayMainZBDto.setBankType(bankType);//银行类型
            prpJpayMainZBDto.setCardFlag(accountFlag);
            prpJpayMainZBDto.setMobilePhone(mobilePhone);//移动电话
            prpJpayMainZBDto.setFamilyPhone(familyPhone);//家庭电话
            prpJpayMainZBDto.setOfficePhone(officePhone);//办公电话
            prpJpayMainZBDto.setAddress(address);//Address
            prpJpayMainZBDto.setQqNumber(qqNumber);//QQ号码
            prpJpayMainZBDto.setEmail(email);//E-mail
            prpJpayMainZBDto.setUnitLink(unitLink);//联系人
            prpJpayMainZBDto.setPostCode(postCode);//邮编
            // Flag 0 is the state queryToCheckConditions selects, so the new payment goes back for
            // review.
            prpJpayMainZBDto.setHandleFlag("0");
            String handleText = request.getParameter("prpJpayZBExtContext");
            prpJpayMainZBDto.setHandleText(handleText);
            prpJpayMainZBDto.setInputDate(new DateTime(date,16));
            prpJpayMainZBDto.setOptType(prpJpayMainZBDto.getOptType());
            blPrpJpayMainZBAction.insert(dbManager, prpJpayMainZBDto);
            BLPrpJpayZBExtAction blPrpJpayZBExtAction = new BLPrpJpayZBExtAction();
            blPrpJpayZBExtAction.deleteByConditions(dbManager," paymentNo='" + newPaymentNo + "' ");
            // Opinion rows are written under the new number only. The old number keeps the
            // opinions it already had.
            savePrpJpayZBExt(dbManager, request, newPaymentNo);
            dbManager.commitTransaction();
            returnMsg = "支付信息修改成功！支付编号：" + newPaymentNo + "";
        } catch (Exception exception) {
            // Any failure rolls back both the copies and the U flag, so the old payment stays
            // exactly as it was.
            returnMsg = "支付信息修改失败！";
            exception.printStackTrace();
            dbManager.rollbackTransaction();
        } finally {
            dbManager.close();
        }
        request.setAttribute("Message", returnMsg);
        return  actionMapping.findForward(forward);
    }

	/***
     * 生成录入查询条件
     * @param httpServletRequest
     * @return
     * @throws UserException
     */
    public String queryToInputConditions(HttpServletRequest httpServletRequest) throws UserException {
        String strSettleNo = httpServletRequest.getParameter("SettleNo");//结算单号
        String strPayCode = httpServletRequest.getParameter("PayCode");//结算单位
        String strCurrency = httpServletRequest.getParameter("Currency");//币种
        String strOperateDate = httpServletRequest.getParameter("OperateDate");//日期
        String strSettleNoSign = httpServletRequest.getParameter("SettleNoSign");
        String strPayCodeSign = httpServletRequest.getParameter("PayCodeSign");
        String strCurrencySign = httpServletRequest.getParameter("CurrencySign");
        String strOperateDateSign = httpServletRequest.getParameter("OperateDateSign");

        // The base filter keeps only ZJPAY statements. optType is optional and is escaped before
        // being placed in its literal.
        String strCondition = " flag='ZJPAY' ";
        
        String optType = httpServletRequest.getParameter("optType");
        if(null != optType && !"".equals(optType)){
            strCondition = strCondition + " AND opttype = '" + escapeSql(optType) + "'";
        }
        //Str类 封装条件
        strCondition = strCondition + Str.convertString("SettleNo", strSettleNo, strSettleNoSign);//结算单号
        strCondition = strCondition + Str.convertString("ReinsCode", strPayCode, strPayCodeSign);//结算单位
        strCondition = strCondition + Str.convertString("Currency2",strCurrency, strCurrencySign);//币种
        // The date filter is added only with a recognised comparison sign, so the sign written
        // into the SQL is always one of the operators isComparisonSign allows. Example: sign >=
        // gives AND TO_CHAR(SettleDate,'YYYY-MM-DD')>= followed by the quoted, escaped day value.
        if(strOperateDate != null && !strOperateDate.equals("") && isComparisonSign(strOperateDateSign)){
            strCondition = strCondition + " AND TO_CHAR(SettleDate,'YYYY-MM-DD')" + strOperateDateSign.trim() + "'" + escapeSql(strOperateDate) + "'";
        }
        // Only statements with no PayRefDate are offered for entry.
        strCondition = strCondition + " AND PayRefDate IS NULL";
        return strCondition;
    }
    
    public String queryToCheckConditions(HttpServletRequest httpServletRequest) throws UserException {
        String strPaymentNo = httpServletRequest.getParameter("PaymentNo");//支付编号
        String strReceiverFullName = httpServletRequest.getParameter("ReceiverFullName");//收款人全名
        String strSettleNo = httpServletRequest.getParameter("SettleNo");//结算单号
        String strPayCode = httpServletRequest.getParameter("PayCode");//结算单位
        String strStartDate = httpServletRequest.getParameter("StartDate");//开始日期
        String strEndDate = httpServletRequest.getParameter("EndDate");//结束日期
        String strPaymentNoSign = httpServletRequest.getParameter("PaymentNoSign");
        String strReceiverFullNameSign = httpServletRequest.getParameter("ReceiverFullNameSign");
        String strSettleNoSign = httpServletRequest.getParameter("SettleNoSign");
        String strPayCodeSign = httpServletRequest.getParameter("PayCodeSign");
        // Starts with 1=1 so each optional filter can be appended as its own and clause.
        String strCondition = "1=1 ";
        //Str类 封装条件
        strCondition = strCondition + Str.convertString("PaymentNo", strPaymentNo, strPaymentNoSign);//支付编号 
        strCondition = strCondition + Str.convertString("ReceiverFullName", strReceiverFullName, strReceiverFullNameSign);//收款人全名 
        strCondition = strCondition + Str.convertString("SettleNo", strSettleNo, strSettleNoSign);//结算单号
        strCondition = strCondition + Str.convertString("ReinsCode", strPayCode, strPayCodeSign);//结算单位

        // The date bounds compare inputDate with the trimmed text in SQL. A blank or missing bound
        // adds nothing.
        if(strStartDate != null && !strStartDate.trim().equals("")){
        	strCondition = strCondition + " and inputDate>='" +escapeSql(strStartDate.trim())+"'";
        }
        if(strEndDate != null && !strEndDate.trim().equals("")){
        	strCondition = strCondition + " and inputDate<='" +escapeSql(strEndDate.trim())+"'";
        }

        // Flag 0 is the state written by savePaymentInfo and updatePaymentInfo, so only payments
        // awaiting review appear.
        strCondition = strCondition + " and handleflag = '0'";
        // The ORDER BY is part of the returned string, so nothing may be appended after it by
        // callers.
        strCondition = strCondition + " ORDER BY InputDate desc";
        return strCondition;
    }
    
    public String queryToModifyConditions(HttpServletRequest httpServletRequest) throws UserException {
        String strPaymentNo = httpServletRequest.getParameter("PaymentNo");//支付编号
        String strReceiverFullName = httpServletRequest.getParameter("ReceiverFullName");//收款人全名
        String strSettleNo = httpServletRequest.getParameter("SettleNo");//结算单号
        String strPayCode = httpServletRequest.getParameter("PayCode");//结算单位
        String strStartDate = httpServletRequest.getParameter("StartDate");//开始日期
        String strEndDate = httpServletRequest.getParameter("EndDate");//结束日期
        String strPaymentNoSign = httpServletRequest.getParameter("PaymentNoSign");
        String strReceiverFullNameSign = httpServletRequest.getParameter("ReceiverFullNameSign");
        String strSettleNoSign = httpServletRequest.getParameter("SettleNoSign");
        String strPayCodeSign = httpServletRequest.getParameter("PayCodeSign");
        // The entered filters apply to prpjpayzb detail rows inside a subquery, and the outer
        // filter keeps main rows whose paymentno appears there. Example: filtering by a settlement
        // number finds every payment that has a detail row for that statement.
        String strCondition = " paymentno in(select distinct paymentno from prpjpayzb where 1=1 ";
        //Str类 封装条件
        strCondition = strCondition + Str.convertString("PaymentNo", strPaymentNo, strPaymentNoSign);//支付编号 
        strCondition = strCondition + Str.convertString("ReceiverFullName", strReceiverFullName, strReceiverFullNameSign);//收款人全名 
        strCondition = strCondition + Str.convertString("SettleNo", strSettleNo, strSettleNoSign);//结算单号
        strCondition = strCondition + Str.convertString("ReinsCode", strPayCode, strPayCodeSign);//结算单位

        if(strStartDate != null && !strStartDate.trim().equals("")){
        	strCondition = strCondition + " and inputDate>='" +escapeSql(strStartDate.trim())+"'";
        }
        if(strEndDate != null && !strEndDate.trim().equals("")){
        	strCondition = strCondition + " and inputDate<='" +escapeSql(strEndDate.trim())+"'";
        }

        // Closes the subquery and limits results to flags 2, 4, 5, 6, 7, 14 and 15. Flag 2 is set
        // on failed uploads in checkPass2, and 15 by checkBack.
        strCondition = strCondition + ") and (handleflag='2' or handleflag='4' or handleflag='5' or handleflag='6' or handleflag='7' or handleflag='14' or handleflag='15') ";
        strCondition = strCondition + " ORDER BY InputDate desc";
        return strCondition;
    }
    
    /**
     * 系统结算单
     * @param httpServletRequest
     * @return
     * @throws UserException
     */
    public String queryToInputConditionsXY(HttpServletRequest httpServletRequest) throws UserException {
        String strSettleNo = httpServletRequest.getParameter("SettleNo");//结算单号
        String strPayCode = httpServletRequest.getParameter("PayCode");//结算单位
        String strCurrency = httpServletRequest.getParameter("Currency");//币种
        String strOperateDate = httpServletRequest.getParameter("OperateDate");//日期
        String strSettleNoSign = httpServletRequest.getParameter("SettleNoSign");
        String strPayCodeSign = httpServletRequest.getParameter("PayCodeSign");
        String strCurrencySign = httpServletRequest.getParameter("CurrencySign");
        String strOperateDateSign = httpServletRequest.getParameter("OperateDateSign");

        // System records use the remarks column and the PayCode and Currency columns, where
        // statements use flag, ReinsCode and Currency2.
        String strCondition = " remarks='ZJPAY' ";
        //Str类 封装条件
        strCondition = strCondition + Str.convertString("SettleNo", strSettleNo, strSettleNoSign);//结算单号
        strCondition = strCondition + Str.convertString("PayCode", strPayCode, strPayCodeSign);//结算单位
        strCondition = strCondition + Str.convertString("Currency",strCurrency, strCurrencySign);//币种
        // Same sign check as queryToInputConditions, applied to sendDate.
        if(strOperateDate != null && !strOperateDate.equals("") && isComparisonSign(strOperateDateSign)){
            strCondition = strCondition + " AND TO_CHAR(sendDate,'YYYY-MM-DD')" + strOperateDateSign.trim() + "'" + escapeSql(strOperateDate) + "'";
        }
        // Only records with sendflag 1 and no voucher number are offered for entry.
        strCondition = strCondition + " AND sendflag = '1' and voucherno is null ";
        return strCondition;
    }
    
    /**
     * 收款人信息扩充明细
     * @param dbManager
     * @param request
     * @param paymentNo
     * @throws Exception
     */
    public void savePrpJpayZBExt(DBManager dbManager,HttpServletRequest request,String paymentNo) throws Exception {
        // The opinion rows arrive as parallel arrays indexed by row. OperatorCode, ComCode,
        // NodeType, NodeName, notionCode and notionName are read at every index. serialNo,
        // InputDate, Context and flag are read for all rows but the last.
        String rowNum[] = request.getParameterValues("prpJpayZBExtRowNum");
        String serialNo[] = request.getParameterValues("prpJpayZBExtSerialNo");
        String InputDate[] = request.getParameterValues("prpJpayZBExtInputDate");
        String OperatorCode[] = request.getParameterValues("prpJpayZBExtOperatorCode");
        String ComCode[] = request.getParameterValues("prpJpayZBExtComCode");
        String Context[] = request.getParameterValues("prpJpayZBExtContext");
        String NodeType[] = request.getParameterValues("prpJpayZBExtNodeType");
        String NodeName[] = request.getParameterValues("prpJpayZBExtNodeName");
        String notionCode[] = request.getParameterValues("prpJpayZBExtNotionCode");
        String notionName[] = request.getParameterValues("prpJpayZBExtNotionName");
        String flag[] = request.getParameterValues("prpJpayZBExtFlag");
        String newContext = request.getParameter("prpJpayZBExtNewContext");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date dt = new Date();
        String time = sdf.format(dt);
        PrpJpayZBExtDto prpJpayZBExtDto = null;
        BLPrpJpayZBExtAction blPrpJpayZBExtAction = new BLPrpJpayZBExtAction() ;
        // With no prpJpayZBExtRowNum values nothing is written, and the caller's earlier delete
        // leaves the payment with no opinion rows.
        if(rowNum != null){
        for(int i = 0 ; i < rowNum.length ; i++) {
            prpJpayZBExtDto = new PrpJpayZBExtDto();
            prpJpayZBExtDto.setPaymentNo(paymentNo);
            prpJpayZBExtDto.setOperatorCode(OperatorCode[i]);
            //最后一行为本次新增的意见
            if(i == rowNum.length -1){
                prpJpayZBExtDto.setConText(newContext);
                prpJpayZBExtDto.setInputDate(new DateTime(time,16));
                prpJpayZBExtDto.setFlag("Y");
                // Callers delete the payment's rows first, and the earlier rows of this loop are
                // inserted through the same dbManager, so the count sees them. Example: three rows
                // reinsert two and give the new one serial 3.
                int count = blPrpJpayZBExtAction.getCount(dbManager, " paymentNo='" + escapeSql(paymentNo) + "' ")+1;
                prpJpayZBExtDto.setSerialNo(count);
            }else{
                prpJpayZBExtDto.setConText(Context[i]);
                prpJpayZBExtDto.setInputDate(new DateTime(InputDate[i],16));
                prpJpayZBExtDto.setFlag(flag[i]);
                // A non-numeric serial number throws NumberFormatException, which each caller's
                // catch turns into a rollback.
                prpJpayZBExtDto.setSerialNo(Integer.parseInt(serialNo[i]));//数据流水号
            }
            prpJpayZBExtDto.setComCode(ComCode[i]);//机构
            prpJpayZBExtDto.setNodeType(NodeType[i]);//节点类型
            prpJpayZBExtDto.setNodeName(NodeName[i]);//节点名称
            prpJpayZBExtDto.setNotionCode(notionCode[i]);//意见级别
            prpJpayZBExtDto.setNotionName(notionName[i]);//意见级别名称
            blPrpJpayZBExtAction.insert(dbManager, prpJpayZBExtDto);
        }
        }
    }

    /**
     * 把拼进 SQL 字符串字面量的值中的单引号转义，null 原样返回
     */
    private static String escapeSql(String value) {
        // Example: a'b becomes a''b.
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 判断日期条件的比较符是否为 SQL 比较运算符
     */
    private static boolean isComparisonSign(String sign) {
        if (sign == null) {
            return false;
        }
        // Surrounding whitespace is ignored, and callers append the trimmed sign, so a sign sent
        // as >= with spaces is accepted and written as >=.
        String s = sign.trim();
        return "=".equals(s) || ">".equals(s) || "<".equals(s) || ">=".equals(s)
                || "<=".equals(s) || "<>".equals(s) || "!=".equals(s);
    }
    
}
