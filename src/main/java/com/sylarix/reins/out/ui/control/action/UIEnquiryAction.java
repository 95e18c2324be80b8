/*
 * Serves enquiry screens by delegating reads, saves, deletes and verification of enquiry records
 * to command objects or to a new BLEnquiryFacade created in each call. Two builders turn request
 * parameters into SQL WHERE fragments, then add the session user's organisation limits through
 * UIPowerAction.addPower. They return each fragment and also keep it in the session under
 * "conditions". UpdateEnquiryDto converts the proposal (T), policy (P) or endorsement (E) item,
 * fee and clause DTOs shown on a page into the Feo* lists of an EnquiryDto and derives its totals
 * and rate. getShowDangerRiskInfo loads danger units with their risk rows into request attributes.
 * The class has no fields, so calls share no state.
 */
package com.sylarix.reins.out.ui.control.action;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.platform.ui.control.action.UIPowerAction;
import com.sylarix.prpall.dto.domain.PrpCPengageDto;
import com.sylarix.prpall.dto.domain.PrpCPfeeDto;
import com.sylarix.prpall.dto.domain.PrpCPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpCengageDto;
import com.sylarix.prpall.dto.domain.PrpCfeeDto;
import com.sylarix.prpall.dto.domain.PrpCitemKindDto;
import com.sylarix.prpall.dto.domain.PrpPfeeDto;
import com.sylarix.prpall.dto.domain.PrpPitemKindDto;
import com.sylarix.prpall.dto.domain.PrpTengageDto;
import com.sylarix.prpall.dto.domain.PrpTfeeDto;
import com.sylarix.prpall.dto.domain.PrpTitemKindDto;
import com.sylarix.reins.out.bl.facade.BLEnquiryFacade;
import com.sylarix.reins.out.dto.custom.EnquiryDto;
import com.sylarix.reins.out.dto.domain.FeoCoinsDto;
import com.sylarix.reins.out.dto.domain.FeoEngageDto;
import com.sylarix.reins.out.dto.domain.FeoItemDto;
import com.sylarix.reins.out.dto.domain.FeoTotDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpCdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpPdangerUnitDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerCoinsDto;
import com.sylarix.reins.out.dto.domain.PrpTdangerUnitDto;
import com.sylarix.reins.out.ui.model.EnquiryDeleteCommand;
import com.sylarix.reins.out.ui.model.EnquiryFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.EnquiryFindByPKCommand;
import com.sylarix.reins.out.ui.model.EnquiryFindContainsSumPaidByConditionsCommand;
import com.sylarix.reins.out.ui.model.EnquiryGetRowsCountCommand;
import com.sylarix.reins.out.ui.model.EnquirySaveCommand;
import com.sylarix.reins.out.ui.model.EnquiryVerifyEnquiryCommand;
import com.sylarix.reins.out.ui.model.PrpCdangerRiskFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpCdangerUnitFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpPdangerRiskFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpPdangerUnitFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpTdangerRiskFindByConditionsCommand;
import com.sylarix.reins.out.ui.model.PrpTdangerUnitFindByConditionsCommand;
import com.sylarix.reins.utility.ui.control.action.UIQueryAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.undwrt.ui.model.PrpallGetDangerDetailCommand;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

public class UIEnquiryAction{
  /**function 按条件查询询价记录
  * @return
  * @param conditions 查询询价记录的条件．如:"comcode='123'"
  * @param pageNo
  * @param rowsPerPage
  * @throws Exception
  */
  public PageRecord findByConditions(String conditions,int pageNo,int rowsPerPage)throws Exception{
    // The page number and page size go into the command with the conditions, and its result is
    // cast to PageRecord; conditions is a WHERE fragment such as the ones the request builders
    // below return.
    EnquiryFindByConditionsCommand enquiryFindByConditionsCommand =
        new EnquiryFindByConditionsCommand(conditions,pageNo,rowsPerPage);
    return (PageRecord)enquiryFindByConditionsCommand.execute();
  }

  /**function 按照条件查询询价记录数
   * @return
   * @param conditions
   * @throws Exception
   */
  public int getRowsCount(String conditions)throws Exception{
    EnquiryGetRowsCountCommand enquiryGetRowsCountCommand = new EnquiryGetRowsCountCommand(conditions);

    // The command's result is cast to Integer and unboxed, so a null result would throw
    // NullPointerException here instead of returning 0.
    Integer intObject =(Integer) enquiryGetRowsCountCommand.execute();

    return intObject.intValue();
  }

  /**function 保存询价记录
  * @param enquiryDto
  * @param certiType 询价类型
  * @throws Exception
  * @return
  */
  public String save(EnquiryDto enquiryDto,String certiType)throws SQLException,Exception{
	// The enquiry number returned is whatever the save command produces; certiType is passed
	// through to it unchanged.
	EnquirySaveCommand enquirySaveCommand = new EnquirySaveCommand(enquiryDto,certiType);
	String enquiryNo=(String) enquirySaveCommand.execute();
	return enquiryNo;
   }

  /**function 根据主键查询询价记录
  * @param enquiryNo
  * @throws Exception
  * @return
  */
  public EnquiryDto findByPK(String enquiryNo)throws Exception{
    // This single-key lookup goes through a command, while the two-argument overload below goes
    // straight to the facade.
    EnquiryFindByPKCommand enquieyFindByPKCommand =
        new EnquiryFindByPKCommand(enquiryNo);
    return (EnquiryDto) enquieyFindByPKCommand.execute();
  }

  /**function 根据询价号，状态来查看询价记录
  * @param enquiryNo
   * @param enquiryType
  * @throws Exception
  * @return
  */
  public EnquiryDto findByPK(String enquiryNo,String enquiryType)throws Exception{
    // Unlike the one-argument findByPK, this also passes enquiryType, so the facade can narrow the
    // lookup by type as well as by number.
    BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
    return blEnquiryFacade.findByPK(enquiryNo,enquiryType);
  }

 /**function 删除询价记录
  * @param enquiryNo
  * @throws Exception
  */
  public void delete(String enquiryNo)throws Exception{
   // Nothing is returned, so a caller learns of a failure only through the exception the command
   // throws.
   EnquiryDeleteCommand enquiryDeleteCommand = new EnquiryDeleteCommand(enquiryNo);
   enquiryDeleteCommand.execute();
  }

  /**function 修改询价记录的审核状态
   * @param enquiryNo
   * @param userCode
   * @throws Exception
   */
  public void verifyEnquiry(String enquiryNo,String userCode)throws Exception{
    // The user code is handed to the command with the enquiry number so the verification is
    // recorded against that user.
    EnquiryVerifyEnquiryCommand enquiryVerifyEnquiryCommand =
        new EnquiryVerifyEnquiryCommand(enquiryNo,userCode);
    enquiryVerifyEnquiryCommand.execute();
  }

  /**function 审核接受询价
   * @param enquiryNo
   * @param enquiryType
   * @param userCode
   * @param remarks
   * @throws Exception
   */
  public void verifyAcceptEnquiry(String enquiryNo,String enquiryType,
                                  String userCode,String remarks)throws
      Exception{
    // A fresh facade is made on every call; the remarks text is passed through unchanged.
    BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
    blEnquiryFacade.verifyAcceptEnquiry(enquiryNo,enquiryType,userCode,remarks);
  }

  /**function 根据页面输入生成询价查询条件
  * @return
  * @param httpServletRequest
  * @throws Exception
  */
  public String requestGenQueryConditions(HttpServletRequest httpServletRequest)
      throws Exception {
    //对页面输入的查询条件进行组织
    String[] tags = new String[11];
    // param and datatype are parallel arrays: index n pairs a request field name with the datatype
    // code UIQueryAction uses for it; startDate alone has code 2, every other field 0.
    String[] param = new String[11];
    String[] datatype = new String[11];
    String[] value = new String[11];
    String conditions = "";

    UIQueryAction uiQueryAction = new UIQueryAction();
    HttpSession session = httpServletRequest.getSession();
    // The session must hold a PrpDuserDto under "user"; it is dereferenced by the debug prints
    // below and by addPower, so a missing user ends in NullPointerException.
    PrpDuserDto prpDuserDto = (PrpDuserDto) session.getAttribute("user");
    param[0] = "enquiryNo";
    datatype[0] = "0";
    param[1] = "proposalNo";
    datatype[1] = "0";
    param[2] = "connectionNo";
    datatype[2] = "0";
    param[3] = "policyNo";
    datatype[3] = "0";
    param[4] = "classCode";
    datatype[4] = "0";
    param[5] = "riskCode";
    datatype[5] = "0";
    param[6] = "comCode";
    datatype[6] = "0";
    param[7] = "currency";
    datatype[7] = "0";
    param[8] = "startDate";
    datatype[8] = "2";
    param[9] = "insuredName";
    datatype[9] = "0";
    param[10] = "endorseNo";
    datatype[10] = "0";
    // Tags and values are read from the request for the same field names, then getConditions joins
    // all four arrays into the base condition text.
    tags = uiQueryAction.getTags(httpServletRequest, param);
    value = uiQueryAction.getValues(httpServletRequest, param);
    conditions = uiQueryAction.getConditions(httpServletRequest, param,
                                             datatype, tags, value);

    // verifyFlag must be present in the request, since equals is called on it directly; the value
    // × means no filter on the flag, any other value is quoted and matched exactly.
    if (! (httpServletRequest.getParameter("verifyFlag").equals("×"))) {
      conditions += " AND VerifyFlag = '" +
          escapeSql(httpServletRequest.getParameter("verifyFlag")) + "'";
    }
    // This clause is always added, so records with VerifyFlag '0' never appear; if the page chose
    // flag '1', both "= '1'" and "<> '0'" hold together.
    conditions += " AND VerifyFlag <> '0' ";
    // These prints go to standard output on every call and show the user code and login
    // organisation used for the power clause.
    System.out.println("prpDuserDto.usercode:" + prpDuserDto.getUserCode());
    System.out.println("prpDuserDto.comcode:" + prpDuserDto.getLoginComCode());

    //加入询价类型的控制，如果询价类型为空，则查询所有的
    String enquirytype = httpServletRequest.getParameter("enquirytype");
    // A null enquirytype means no type filter; otherwise the value may hold several types
    // separated by commas.
    if(enquirytype!=null){
    	  String enquirytypeConditions = "";
        String[] enquirytypeArray = enquirytype.split(",");
		// Every item is escaped and quoted, with a comma after all but the last; for example "T,P"
		// becomes 'T','P', and an empty parameter becomes a single '' item.
		for(int i=0;i<enquirytypeArray.length;i++){
			if(i<enquirytypeArray.length-1){
				enquirytypeConditions += "'"+ escapeSql(enquirytypeArray[i]) + "'," ;
			}else{
				enquirytypeConditions += "'"+ escapeSql(enquirytypeArray[i]) + "'" ;
			}
		}
		// The quoted list built above becomes an IN clause, e.g. " and enquirytype in ('T','P')".
		conditions += " and enquirytype in (" + enquirytypeConditions+")";
    }
    //按用户权限限制投保单的机构
    if (enquirytype==null || !enquirytype.equals("U")) {
      // With no type filter, type U rows pass unconditionally and any other row needs a matching
      // prptmain proposal inside the user's organisation limits; with a filter other than exactly
      // "U", only the exists test is added. A filter of exactly "U" adds no organisation clause.
      conditions += (enquirytype==null ? " and (enquirytype = 'U' or" : " and (") + " exists (select proposalno from prptmain where FeoEnquiry.ProposalNo=prptmain.proposalno "
          + UIPowerAction.addPower(prpDuserDto, "prptmain", "", "ComCode") + "))";
    }
    // The finished fragment is kept in the session under "conditions" as well as being returned.
    session.setAttribute("conditions", conditions);
    System.out.println(conditions);
    return conditions;
  }


  /**
   * Builds the WHERE fragment for accepted enquiries (table FeoAcceptEnquiry), limiting each
   * certificate type by its own source table through acceptPower.
   */
  public String requestGenAcceptQueryConditions(HttpServletRequest httpServletRequest)
      throws Exception {
    //对页面输入的查询条件进行组织
    String[] tags = new String[11];
    String[] param = new String[11];
    String[] datatype = new String[11];
    String[] value = new String[11];
    String conditions = "";

    UIQueryAction uiQueryAction = new UIQueryAction();
    HttpSession session = httpServletRequest.getSession();
    PrpDuserDto prpDuserDto = (PrpDuserDto) session.getAttribute("user");
    // Same field/datatype pairing as the enquiry query builder, with certiNo in place of
    // proposalNo.
    param[0] = "enquiryNo";
    datatype[0] = "0";
    param[1] = "certiNo";
    datatype[1] = "0";
    param[2] = "connectionNo";
    datatype[2] = "0";
    param[3] = "policyNo";
    datatype[3] = "0";
    param[4] = "classCode";
    datatype[4] = "0";
    param[5] = "riskCode";
    datatype[5] = "0";
    param[6] = "comCode";
    datatype[6] = "0";
    param[7] = "currency";
    datatype[7] = "0";
    param[8] = "startDate";
    datatype[8] = "2";
    param[9] = "insuredName";
    datatype[9] = "0";
    param[10] = "certiNo";
    datatype[10] = "0";
    // Tags, values and base conditions are produced exactly as in requestGenQueryConditions.
    tags = uiQueryAction.getTags(httpServletRequest, param);
    value = uiQueryAction.getValues(httpServletRequest, param);
    conditions = uiQueryAction.getConditions(httpServletRequest, param,
                                             datatype, tags, value);

    // verifyFlag must be present here as well; × again means no flag filter.
    if (! (httpServletRequest.getParameter("verifyFlag").equals("×"))) {
      conditions += " AND VerifyFlag = '" +
          escapeSql(httpServletRequest.getParameter("verifyFlag")) + "'";
    }
    conditions += " AND VerifyFlag <> '0' ";
    // conditions1 captures the page filters before any type clause is added, so the second half of
    // the "T,P" union below can repeat them without the IN list.
    String conditions1=conditions;

    //加入询价类型的控制，如果询价类型为空，则查询所有的
    String enquirytype = httpServletRequest.getParameter("enquirytype");
    // Same comma-separated type list handling as above: each item is escaped, quoted and joined
    // into an IN clause.
    if(enquirytype!=null){
    	String enquirytypeConditions = "";
        String[] enquirytypeArray = enquirytype.split(",");
		for(int i=0;i<enquirytypeArray.length;i++){
			if(i<enquirytypeArray.length-1){
				enquirytypeConditions += "'"+ escapeSql(enquirytypeArray[i]) + "'," ;
			}else{
				enquirytypeConditions += "'"+ escapeSql(enquirytypeArray[i]) + "'" ;
			}
		}
		conditions += " and enquirytype in (" + enquirytypeConditions+")";
    }

    if(enquirytype==null){//全部类型
    	// With no type filter, each of the four types is OR'ed with its own organisation test; AND
    	// binds tighter than OR in SQL, so each "enquirytype = X and exists(...)" pairs correctly,
    	// and the outer parentheses keep the OR from loosening the earlier AND conditions.
    	conditions += " and (enquirytype = 'E' and" + acceptPower("E", prpDuserDto)
          + " or enquirytype = 'U' and" + acceptPower("U", prpDuserDto)
          + " or enquirytype = 'P' and" + acceptPower("P", prpDuserDto)
          + " or enquirytype = 'T' and" + acceptPower("T", prpDuserDto) + ")";
    }
    // A single known type gets only that type's organisation test, on top of the IN clause already
    // added for it.
    if("E".equals(enquirytype) || "U".equals(enquirytype) || "P".equals(enquirytype) || "T".equals(enquirytype)){//批改、阶段危险单、正式保单、投保单
    	conditions += " and" + acceptPower(enquirytype, prpDuserDto);
    }
    if("T,P".equals(enquirytype)){//投保单与正式保单
    	// For "T,P" the first query keeps type P rows within the user's policy limits, then UNION
    	// ALL appends type T rows whose enquiry number has no type P row, limited by prptmain
    	// proposals and by the saved page filters in conditions1; so an enquiry with both types
    	// appears once, as P. Any other combination gets only the IN clause and no organisation
    	// test.
    	conditions += " and enquirytype = 'P' and" + acceptPower("P", prpDuserDto)
         + "   union all SELECT * FROM FeoAcceptEnquiry f where enquirytype = 'T'     "
         + " and not exists (SELECT 1 FROM FeoAcceptEnquiry ff  where enquirytype = 'P' " 
         + " and f.enquiryno = ff.enquiryno) and exists (select proposalno from prptmain where f.certiNo=prptmain.proposalno "
         + UIPowerAction.addPower(prpDuserDto, "prptmain", "", "ComCode") + ") and " +conditions1;
    }  
    // The session copy under "conditions" is overwritten on every call.
    session.setAttribute("conditions", conditions);
    System.out.println(conditions);
    return conditions;
  }

  /**function 按条件查询询价记录
  * @param conditions
  * @throws Exception
  */
  public Collection findByConditions(String conditions)throws Exception{
    // This unpaged overload returns the command's full result as a Collection instead of a
    // PageRecord.
    EnquiryFindByConditionsCommand enquiryFindByConCommand =
 	   new EnquiryFindByConditionsCommand(conditions);
    return (Collection) enquiryFindByConCommand.execute();
  }

  /**
   * 用页面上的DTO更新EnquiryDto
   * @param enquiryDto EnquiryDto 待更新的EnquiryDto
   * @param certiType String 询价类型
   * @param itemKindList Collection 显示在页面的itemkind的List
   * @param engageList Collection 显示在页面的条款的List
   * @param exchangeRateList Collection 显示在币种的List
   * @param dangerCoinsList Collection 显示在页面的共保信息的List
   * @throws Exception
   * @return EnquiryDto
   */
  public EnquiryDto UpdateEnquiryDto(EnquiryDto enquiryDto, String certiType,
                                     Collection itemKindList,
                                     Collection engageList,
                                     Collection exchangeRateList,
                                     Collection dangerCoinsList) throws
      Exception {
    // Working totals: amountSum and premiumSum add each fee row's converted amount and premium,
    // while premiumSum1 (declared further on) adds converted premiums alone for the rate.
    String proposalNo = "";
    String endorseNo = "";
    String policyNo = "";
    String riskCode = "";
    int dangerNo = 1;
    int i = 0;
    double amountSum = 0.0;
    double premiumSum = 0.0;

    double amount = 0.0;
    double premium = 0.0;
    double dataTmp = 0.0;
    double disrate1 = 0.0;
    // baseRate is written to the enquiry as its base share, so that share is always 100.
    double baseRate = 100.0;
    Iterator iterator = null;
    Iterator itTmp = null;

    Collection feoItemDtoList = new ArrayList();
    Collection feoTotDtoList = new ArrayList();
    Collection feoEngageDtoList = new ArrayList();
    Collection feoCoinsDtoList = new ArrayList();

    FeoItemDto feoItemDto = new FeoItemDto();
    FeoTotDto feoTotDto = new FeoTotDto();
    FeoEngageDto feoEngageDto = new FeoEngageDto();
    FeoCoinsDto feoCoinsDto = new FeoCoinsDto();

    PrpTitemKindDto prpTitemKindDto = new PrpTitemKindDto();
    PrpCitemKindDto prpCitemKindDto = new PrpCitemKindDto();
    PrpPitemKindDto prpPitemKindDto = new PrpPitemKindDto();
    PrpCPitemKindDto prpCPitemKindDto = new PrpCPitemKindDto();

    PrpTdangerCoinsDto prpTdangerCoinsDto = new PrpTdangerCoinsDto();
    PrpCdangerCoinsDto prpCdangerCoinsDto = new PrpCdangerCoinsDto();
    PrpPdangerCoinsDto prpPdangerCoinsDto = new PrpPdangerCoinsDto();

    PrpTengageDto prpTengageDto = new PrpTengageDto();
    PrpCengageDto prpCengageDto = new PrpCengageDto();

    PrpTfeeDto prpTfeeDto = new PrpTfeeDto();
    PrpCfeeDto prpCfeeDto = new PrpCfeeDto();
    PrpCPfeeDto prpCPfeeDto = new PrpCPfeeDto();
    PrpCPengageDto prpCPengageDto = new PrpCPengageDto();

    // The certificate numbers, risk code and danger number come from the enquiry header and are
    // copied onto every generated row.
    proposalNo = enquiryDto.getFeoEnquiryDto().getProposalNo();
    endorseNo = enquiryDto.getFeoEnquiryDto().getEndorseNo();
    policyNo = enquiryDto.getFeoEnquiryDto().getPolicyNo();
    riskCode = enquiryDto.getFeoEnquiryDto().getRiskCode();
    dangerNo = enquiryDto.getFeoEnquiryDto().getDangerNo();

    BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();

    double sumAmount = 0.0;
    double sumPremium = 0.0;
    String coinsFlag = "0";
//=============================================FeoItem=============================================
    if (itemKindList.size() != 0) {
      // i numbers the item rows from 1 in list order; it is reset before the clause loop so both
      // lists start at 1.
      i = 0;
      iterator = itemKindList.iterator();
      while (iterator.hasNext()) {
        feoItemDto = new FeoItemDto();
        // Every item row shares the header's danger number.
        feoItemDto.setDangerNo(dangerNo);
        // certiType selects which DTO class the elements are cast to, so the list must hold
        // PrpTitemKindDto for T, PrpCitemKindDto for P and PrpCPitemKindDto for E.
        if (certiType.equals("T")) {
          prpTitemKindDto = (PrpTitemKindDto) iterator.next();
          // The discount percentage is fetched again for every element although the proposal
          // number does not change between passes.
          disrate1 = blEnquiryFacade.getDisrate1(proposalNo, "T");
          i++;
          feoItemDto.setProposalNo(proposalNo);
          feoItemDto.setKindCode(prpTitemKindDto.getKindCode());
          feoItemDto.setKindName(prpTitemKindDto.getKindName());
          feoItemDto.setItemName(prpTitemKindDto.getItemDetailName());
          feoItemDto.setCurrency(prpTitemKindDto.getCurrency());
          feoItemDto.setAmount(prpTitemKindDto.getAmount());
          feoItemDto.setRate(prpTitemKindDto.getRate());
          // The stored premium has the discount removed: premium 1000 with disrate1 20 gives 1000
          // * 80 / 100 = 800.
          feoItemDto.setPremium(prpTitemKindDto.getPremium() * (100 - disrate1) /
                                100);
          feoItemDto.setCalculateFlag(prpTitemKindDto.getCalculateFlag());
        }
        else if (certiType.equals("P")) {
          // Policy rows carry the policy number instead of the proposal number, and take the
          // discount looked up by policy number.
          prpCitemKindDto = (PrpCitemKindDto) iterator.next();
          i++;
          disrate1 = blEnquiryFacade.getDisrate1(policyNo, "P");
          feoItemDto.setPolicyNo(policyNo);
          feoItemDto.setKindCode(prpCitemKindDto.getKindCode());
          feoItemDto.setKindName(prpCitemKindDto.getKindName());
          feoItemDto.setItemName(prpCitemKindDto.getItemDetailName());
          feoItemDto.setCurrency(prpCitemKindDto.getCurrency());
          feoItemDto.setAmount(prpCitemKindDto.getAmount());
          feoItemDto.setRate(prpCitemKindDto.getRate());
          feoItemDto.setPremium(prpCitemKindDto.getPremium() * (100 - disrate1) /
                                100);
          feoItemDto.setCalculateFlag(prpCitemKindDto.getCalculateFlag());
        }

        //当ItemKind金额不为0时，才设置Rate
        else if (certiType.equals("E")) {
          // Endorsement rows have no stored rate, so one is derived below from premium and amount.
          prpCPitemKindDto = (PrpCPitemKindDto) iterator.next();
          i++;
          disrate1 = blEnquiryFacade.getDisrate1(endorseNo, "E");
          feoItemDto.setEndorseNo(endorseNo);
          feoItemDto.setKindCode(prpCPitemKindDto.getKindCode());
          feoItemDto.setKindName(prpCPitemKindDto.getKindName());
          feoItemDto.setItemName(prpCPitemKindDto.getItemDetailName());
          feoItemDto.setCurrency(prpCPitemKindDto.getCurrency());
          feoItemDto.setAmount(prpCPitemKindDto.getAmount());
          if (prpCPitemKindDto.getAmount() != 0) {
            // The rate is premium per thousand of amount: premium 300 on amount 100000 gives 300 /
            // 100000 * 1000 = 3.
            feoItemDto.setRate(prpCPitemKindDto.getPremium() /
                               prpCPitemKindDto.getAmount() * 1000);
          }
          feoItemDto.setPremium(prpCPitemKindDto.getPremium() * (100 - disrate1) /
                                100);
          feoItemDto.setCalculateFlag(prpCPitemKindDto.getCalculateFlag());
        }
        // Common fields for all three types; the serial number is the running count i.
        feoItemDto.setRiskCode(riskCode);
        feoItemDto.setSerialNo(i);
        feoItemDto.setFlag("0000000000");
        feoItemDtoList.add(feoItemDto);
      }
    }

//=============================================FeoTot=============================================
    double premiumSum1 = 0.0;
    PrpPfeeDto prpPfeeDto = new PrpPfeeDto();
    // This prints the list itself (its toString), not its size.
    System.out.println("exchangeRateList   count:::::::::::::::: " +
                       exchangeRateList);
    // Each fee row becomes one FeoTotDto carrying original-currency and exchanged figures plus the
    // exchange rate.
    if (exchangeRateList.size() != 0) {
      iterator = exchangeRateList.iterator();
      while (iterator.hasNext()) {
        feoTotDto = new FeoTotDto();
        feoTotDto.setDangerNo(dangerNo);
        if (certiType.equals("T")) {
          prpTfeeDto = (PrpTfeeDto) iterator.next();
          feoTotDto.setSCurrency(prpTfeeDto.getCurrency());
          feoTotDto.setAmount(prpTfeeDto.getAmount());
          // disrate1 here is the value left by the last item of the item loop; when itemKindList
          // is empty it stays 0.0 and premiums are taken unchanged.
          feoTotDto.setPremium(prpTfeeDto.getPremium() * (100 - disrate1) / 100);
          feoTotDto.setAmountEx(prpTfeeDto.getAmount1());
          feoTotDto.setPremiumEx(prpTfeeDto.getPremium1() * (100 - disrate1) /
                                 100);
          feoTotDto.setTCurrency(prpTfeeDto.getCurrency1());
          feoTotDto.setExchRate(prpTfeeDto.getExchangeRate1());
          // premiumSum1 collects the discounted exchanged premium of every fee row for the rate
          // derived at the end.
          premiumSum1 += feoTotDto.getPremiumEx();
          //险种1903取第一个危险单位的保额
          if (enquiryDto.getFeoEnquiryDto().getRiskCode().equals("1903")) {
            // For risk code 1903 the amount is replaced by the first danger unit's amount, fetched
            // with the argument "1".
            Collection prpTdangerUnitDtoList = (Collection)
                new PrpallGetDangerDetailCommand("T", proposalNo, "1").execute();
            // next() on an empty result throws NoSuchElementException, so for risk code 1903 the
            // certificate must have at least one danger unit.
            PrpTdangerUnitDto prpTdangerUnitDto = (PrpTdangerUnitDto)
                prpTdangerUnitDtoList.iterator().next();
            feoTotDto.setAmount(prpTdangerUnitDto.getAmount());
            feoTotDto.setAmountEx(prpTdangerUnitDto.getAmount());
          }
        }
        else if (certiType.equals("P")) {
          // Policy fee rows carry the policy number and use the same discount and exchanged-value
          // fields as proposal rows.
          prpCfeeDto = (PrpCfeeDto) iterator.next();
          feoTotDto.setPolicyNo(policyNo);
          feoTotDto.setSCurrency(prpCfeeDto.getCurrency());
          feoTotDto.setAmount(prpCfeeDto.getAmount());
          feoTotDto.setPremium(prpCfeeDto.getPremium() * (100 - disrate1) / 100);
          feoTotDto.setTCurrency(prpCfeeDto.getCurrency1());
          feoTotDto.setAmountEx(prpCfeeDto.getAmount1());
          feoTotDto.setPremiumEx(prpCfeeDto.getPremium1() * (100 - disrate1) /
                                 100);
          feoTotDto.setExchRate(prpCfeeDto.getExchangeRate1());
          premiumSum1 += feoTotDto.getPremiumEx();
          //险种1903取第一个危险单位的保额
          if (enquiryDto.getFeoEnquiryDto().getRiskCode().equals("1903")) {
            // Same risk code 1903 rule for policies, reading the first danger unit by policy
            // number.
            Collection prpCdangerUnitDtoList = (Collection)
                new PrpallGetDangerDetailCommand("P", policyNo, "1").execute();
            PrpCdangerUnitDto prpCdangerUnitDto = (PrpCdangerUnitDto)
                prpCdangerUnitDtoList.iterator().next();
            feoTotDto.setAmount(prpCdangerUnitDto.getAmount());
            feoTotDto.setAmountEx(prpCdangerUnitDto.getAmount());
          }
        }
        else if (certiType.equals("E")) {
          // Endorsement fee rows carry the endorsement number.
          prpCPfeeDto = (PrpCPfeeDto) iterator.next();
          feoTotDto.setEndorseNo(endorseNo);
          feoTotDto.setSCurrency(prpCPfeeDto.getCurrency());
          feoTotDto.setAmount(prpCPfeeDto.getAmount());
          feoTotDto.setPremium(prpCPfeeDto.getPremium() * (100 - disrate1) / 100);
          feoTotDto.setTCurrency(prpCPfeeDto.getCurrency1());
          feoTotDto.setAmountEx(prpCPfeeDto.getAmount1());
          feoTotDto.setPremiumEx(prpCPfeeDto.getPremium1() * (100 - disrate1) /
                                 100);
          feoTotDto.setExchRate(prpCPfeeDto.getExchangeRate1());
          premiumSum1 += feoTotDto.getPremiumEx();
          //险种1903取第一个危险单位的保额加变化保额
          if (enquiryDto.getFeoEnquiryDto().getRiskCode().equals("1903")) {
            // For endorsements the first danger unit's amount is combined with its change.
            Collection prpPdangerUnitDtoList = (Collection)
                new PrpallGetDangerDetailCommand("E", endorseNo, "1").execute();
            PrpPdangerUnitDto prpPdangerUnitDto = (PrpPdangerUnitDto)
                prpPdangerUnitDtoList.iterator().next();
            // The amount becomes the unit's amount plus its change: 50000 with a change of 10000
            // gives 60000, and the exchanged amount is set to the same value.
            feoTotDto.setAmount(prpPdangerUnitDto.getAmount() +
                                prpPdangerUnitDto.getChgAmount());
            feoTotDto.setAmountEx(feoTotDto.getAmount());
          }
        }
        //coinsFlag为2时使用汇总的保额、保费
        if (coinsFlag.equals("2")) {
          feoTotDto.setAmount(sumAmount);
          feoTotDto.setPremium(sumPremium);
          feoTotDto.setAmountEx(sumAmount);
          feoTotDto.setPremiumEx(sumPremium);
        }
        // The header totals use the exchanged figures, so they are summed in the target currency.
        amountSum += feoTotDto.getAmountEx();
        premiumSum += feoTotDto.getPremiumEx();
        // Every fee row gets the proposal number, whatever certiType is.
        feoTotDto.setProposalNo(proposalNo);
        feoTotDto.setRiskCode(riskCode);
        feoTotDto.setFlag("0000000000");
        feoTotDtoList.add(feoTotDto);
      }
    }

//=============================================FeoEngage=============================================
    if (engageList.size() != 0) {
      // Clause rows are numbered from 1 again, independently of the item rows.
      i = 0;
      iterator = engageList.iterator();
      while (iterator.hasNext()) {
        feoEngageDto = new FeoEngageDto();
        feoEngageDto.setDangerNo(dangerNo);
        // Clause elements are cast by certiType just like the items; the clause title is taken
        // from getClauses.
        if (certiType.equals("T")) {
          prpTengageDto = (PrpTengageDto) iterator.next();
          i++;
          feoEngageDto.setClauseCode(prpTengageDto.getClauseCode());
          feoEngageDto.setClauseTitle(prpTengageDto.getClauses());
        }
        else if (certiType.equals("P")) {
          prpCengageDto = (PrpCengageDto) iterator.next();
          i++;
          feoEngageDto.setClauseCode(prpCengageDto.getClauseCode());
          feoEngageDto.setClauseTitle(prpCengageDto.getClauses());
        }
        else if (certiType.equals("E")) {
          prpCPengageDto = (PrpCPengageDto) iterator.next();
          i++;
          // Only endorsement clause rows record the endorsement number; all clause rows get the
          // proposal number below.
          feoEngageDto.setEndorseNo(endorseNo);
          feoEngageDto.setClauseCode(prpCPengageDto.getClauseCode());
          feoEngageDto.setClauseTitle(prpCPengageDto.getClauses());
        }
        // The common clause fields are set after the type branch, with the two-character flag
        // "00".
        feoEngageDto.setRiskCode(riskCode);
        feoEngageDto.setProposalNo(proposalNo);
        feoEngageDto.setSerialNo(i);
        feoEngageDto.setFlag("00");
        feoEngageDtoList.add(feoEngageDto);
      }
    }
//=============================================FeoCoins=============================================
    enquiryDto.getFeoEnquiryDto().setBaseShare(baseRate);
    if (coinsFlag.equals("2")) {
      enquiryDto.getFeoEnquiryDto().setSumAmount(sumAmount);
      enquiryDto.getFeoEnquiryDto().setSumPremium(sumPremium);
    }
    else {
      // The header sum amount and sum premium are the exchanged totals summed from the fee rows.
      enquiryDto.getFeoEnquiryDto().setSumAmount(amountSum);
      enquiryDto.getFeoEnquiryDto().setSumPremium(premiumSum);
    }

    // A rate already on the header is kept; one is derived only when it is 0.0 and the amount
    // total is non-zero, which also rules out division by zero.
    if (enquiryDto.getFeoEnquiryDto().getRate() == 0.0 && amountSum != 0.0) {
      if (coinsFlag.equals("2")) {
        enquiryDto.getFeoEnquiryDto().setRate(sumPremium / sumAmount * 1000);
      }
      else {
        // Rate per thousand from the fee totals: premiumSum1 500 over amountSum 100000 gives 5.
        enquiryDto.getFeoEnquiryDto().setRate(premiumSum1 / amountSum * 1000);
      }
    }

    //共保信息置为空列表
    enquiryDto.setFeoCoinsDtoList(feoCoinsDtoList);
    // The three built lists replace the enquiry's existing lists; the same enquiryDto object is
    // updated and returned.
    enquiryDto.setFeoItemDtoList(feoItemDtoList);
    enquiryDto.setFeoTotList(feoTotDtoList);
    enquiryDto.setFeoEngageDtoList(feoEngageDtoList);

    return enquiryDto;

  } //End UpdateEnquiryDto

  /**
   * 得到接受询价信息根据条件
   * @return
   * @throws Exception
   */
  public EnquiryDto findAcceptInfoByConditions(String certiType,String certiNo,String conditions) throws Exception {
    EnquiryDto enquiryDto = new EnquiryDto();
    BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
    // The result is whatever the facade finds for conditions; the EnquiryDto created above is
    // replaced.
    enquiryDto = blEnquiryFacade.findFeoAcceptByconditions(conditions);
    return enquiryDto;
  } //End findAcceptInfoByConditions

  /**保存接受询价
   * 
   * @param enquiryDto
   * @param certiType
   * @return
   * @throws SQLException
   * @throws Exception
   */
  public String saveAccept(EnquiryDto enquiryDto,String certiType)throws SQLException,Exception{
    String enquiryNo ="";
	BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
	// The enquiry number comes back from the facade's accept save.
	enquiryNo=blEnquiryFacade.saveAccept(enquiryDto,certiType);
	return enquiryNo;
   } //End saveAccept

  /**按状态更新危险单接受标志
   * 
   * @param certiNo
   * @param certiType
   * @param state
   * @throws SQLException
   * @throws Exception
   */
  public void updateDangerAcceptanceFlagByState(String certiNo,String certiType,String state)throws SQLException,Exception{    
	// The state value is passed to the facade, which updates the danger acceptance flag for that
	// certificate.
	BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
	blEnquiryFacade.updateDangerAcceptanceFlagByState(certiNo,certiType,state);
   } //End updateDangerAcceptanceFlagByState

  /**
   * 按条件查询接受询价记录
   * @param conditions
   * @param pageNo
   * @param rowsPerPage
   * @return
   * @throws Exception
   */
  public PageRecord findAcceptByConditions(String conditions, int pageNo,int rowsPerPage) throws Exception
  {	  
	  // Paged lookup over accepted enquiries, usually with the fragment from
	  // requestGenAcceptQueryConditions.
	  BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
	  return blEnquiryFacade.findAcceptByConditions(conditions,pageNo,rowsPerPage);	   
  } //End findAcceptByConditions
  
  /**删除接受询价并修改状态
   * 
   * @param enquiryNo
   * @param certiType
   * @param certiNo
   * @return
   * @throws SQLException
   * @throws Exception
   */
  public String delAcceptAndModifyState(String enquiryNo,String certiType,String certiNo)throws SQLException,Exception{	 
    BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
    // The facade both deletes the accepted enquiry and changes the certificate state, and returns
    // an enquiry number.
    enquiryNo=blEnquiryFacade.delAcceptAndModifyState(enquiryNo,certiType,certiNo);
    return enquiryNo;
   } //End delAcceptAndModifyState

  /**删除接受询价
   * 
   * @param enquiryNo
   * @param certiType
   * @param certiNo
   * @return
   * @throws SQLException
   * @throws Exception
   */
  public String delAccept(String enquiryNo,String certiType,String certiNo)throws SQLException,Exception{    
    BLEnquiryFacade blEnquiryFacade = new BLEnquiryFacade();
    // Unlike delAcceptAndModifyState, only the delete is asked of the facade.
    enquiryNo=blEnquiryFacade.delAccept(enquiryNo,certiType,certiNo);
    return enquiryNo;
   } //End delAccept
  
  /**
   *阶段危险单
   * @param req
   * @throws Exception
   */
  public void getShowDangerRiskInfo(HttpServletRequest req) throws Exception {   
    String strCondition = "";
    // enquiryType must be present; equals is called on it, so a missing parameter throws
    // NullPointerException. The certificate number used depends on the type.
    String enquiryType = req.getParameter("enquiryType");
    String proposalNo = req.getParameter("proposalNo");
    String endorseNo = req.getParameter("endorseNo");
    String policyNo = req.getParameter("policyNo");

    Collection prpTdangerUnitDtoList = null;
    Collection prpCdangerUnitDtoList = null;
    Collection prpPdangerUnitDtoList = null;

    Collection prpTdangerRiskDtoList = null;
    Collection prpCdangerRiskDtoList = null;
    Collection prpPdangerRiskDtoList = null;

    Iterator iter = null;
    int dangerNo = 1;

    Collection list = new ArrayList();

    PrpTdangerUnitDto prpTdangerUnitDto = new PrpTdangerUnitDto();
    PrpCdangerUnitDto prpCdangerUnitDto = new PrpCdangerUnitDto();
    PrpPdangerUnitDto prpPdangerUnitDto = new PrpPdangerUnitDto();
    // Each type queries its own danger unit table by its own certificate number; any type other
    // than T, P or E sets no request attribute.
    if (enquiryType.equals("T")) {
      PrpTdangerUnitFindByConditionsCommand command = new
          PrpTdangerUnitFindByConditionsCommand(" proposalNo='" +
                                                escapeSql(proposalNo) + "'");
      // The certificate number is escaped before being quoted into the condition text.
      prpTdangerUnitDtoList = (Collection) command.execute();
      // A null result is still stored in the request, just without risk rows attached.
      if (prpTdangerUnitDtoList != null) {
        iter = prpTdangerUnitDtoList.iterator();

        while (iter.hasNext()) {
          prpTdangerUnitDto = (PrpTdangerUnitDto) iter.next();
          // The unit's danger number selects its risk rows; it is quoted as a string in the
          // condition.
          dangerNo = prpTdangerUnitDto.getDangerNo();

          // One risk query runs per danger unit, so a certificate with n units costs n + 1
          // queries.
          prpTdangerRiskDtoList = (Collection) new
              PrpTdangerRiskFindByConditionsCommand(" proposalNo='" +
              escapeSql(proposalNo) + "' and dangerNo='" + dangerNo + "'").execute();
          prpTdangerUnitDto.setPrpTdangerRiskDtoList(prpTdangerRiskDtoList);
        }
      }
      // The page reads the units, each now holding its risk list, from this request attribute.
      req.setAttribute("prpTdangerUnitDtoList", prpTdangerUnitDtoList);
    }
    else if (enquiryType.equals("P")) {
      // Policy units are found by policy number and their risks by policy number and danger
      // number.
      PrpCdangerUnitFindByConditionsCommand command = new
          PrpCdangerUnitFindByConditionsCommand(" policyNo='" +
                                                escapeSql(policyNo) + "'");
      prpCdangerUnitDtoList = (Collection) command.execute();
      if (prpCdangerUnitDtoList != null) {
        iter = prpCdangerUnitDtoList.iterator();
        while (iter.hasNext()) {
          prpCdangerUnitDto = (PrpCdangerUnitDto) iter.next();
          dangerNo = prpCdangerUnitDto.getDangerNo();

          prpCdangerRiskDtoList = (Collection) new
              PrpCdangerRiskFindByConditionsCommand(" policyNo='" +
              escapeSql(policyNo) + "' and dangerNo='" + dangerNo + "'").execute();
          prpCdangerUnitDto.setPrpCdangerRiskDtoList(prpCdangerRiskDtoList);
        }
      }
      // Stored under the P-specific attribute name.
      req.setAttribute("prpCdangerUnitDtoList", prpCdangerUnitDtoList);
    }
    else if (enquiryType.equals("E")) {
      // Endorsement units are found by endorsement number.
      PrpPdangerUnitFindByConditionsCommand command = new
          PrpPdangerUnitFindByConditionsCommand(" endorseNo='" +
                                                escapeSql(endorseNo) + "'");
      prpPdangerUnitDtoList = (Collection) command.execute();
      if (prpPdangerUnitDtoList != null) {
        iter = prpPdangerUnitDtoList.iterator();
        while (iter.hasNext()) {
          prpPdangerUnitDto = (PrpPdangerUnitDto) iter.next();
          dangerNo = prpPdangerUnitDto.getDangerNo();

          prpPdangerRiskDtoList = (Collection) new
              PrpPdangerRiskFindByConditionsCommand(" endorseNo='" +
              escapeSql(endorseNo) + "' and dangerNo='" + dangerNo + "'").execute();
          prpPdangerUnitDto.setPrpPdangerRiskDtoList(prpPdangerRiskDtoList);
        }
      }
      // Stored under the E-specific attribute name.
      req.setAttribute("prpPdangerUnitDtoList", prpPdangerUnitDtoList);
    }
  }
  
  /** function 按条件查询含已付金额的询价信息
  * @return
  * @param conditions 查询询价记录的条件．如:"comcode='123'"
  * @param pageNo
  * @param rowsPerPage
  * @throws Exception
  */
  public PageRecord findContainsSumPaidByConditions(String conditions,int pageNo,int rowsPerPage)throws Exception{
    // Same paging contract as findByConditions, but the command's result also carries the amount
    // already paid.
    EnquiryFindContainsSumPaidByConditionsCommand enquiryFindByConditionsCommand =
    new EnquiryFindContainsSumPaidByConditionsCommand(conditions,pageNo,rowsPerPage);
    return (PageRecord)enquiryFindByConditionsCommand.execute();
  }

  //分入询价按类型（E批改、U阶段危险单、P正式保单、T投保单）限制业务单证的机构
  private static String acceptPower(String enquirytype, PrpDuserDto prpDuserDto) throws Exception {
    // Each type correlates FeoAcceptEnquiry.certiNo with its own source table and applies addPower
    // to that table's organisation column.
    if("E".equals(enquirytype)){
      return " exists (select endorseno from prpPmain where FeoAcceptEnquiry.certiNo=prppmain.endorseno "
          + UIPowerAction.addPower(prpDuserDto, "prppmain", "", "ComCode") + ")";
    }
    if("U".equals(enquirytype)){
      // Type U checks the createComCode column of prpCdangermain rather than ComCode.
      return " exists (select unitcertino from prpCdangermain where FeoAcceptEnquiry.certiNo=prpCdangermain.unitcertino "
          + UIPowerAction.addPower(prpDuserDto, "prpcdangermain", "", "createComCode") + ")";
    }
    if("P".equals(enquirytype)){
      return " exists (select policyno from prpcmain where FeoAcceptEnquiry.certiNo=prpcmain.policyno "
          + UIPowerAction.addPower(prpDuserDto, "prpCmain", "", "ComCode") + ")";
    }
    // Any type other than E, U or P, including null, falls through to the proposal table prptmain.
    return " exists (select proposalno from prptmain where FeoAcceptEnquiry.certiNo=prptmain.proposalno "
        + UIPowerAction.addPower(prpDuserDto, "prptmain", "", "ComCode") + ")";
  }

  //转义单引号，防止拼接查询条件时被注入
  private static String escapeSql(String value) {
    // Each single quote is doubled, so a'b becomes a''b; null stays null, and string concatenation
    // then writes the text null.
    return value == null ? null : value.replace("'", "''");
  }
}
