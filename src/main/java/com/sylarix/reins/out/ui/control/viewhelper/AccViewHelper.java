/*
 * Moves account bill data between HTTP requests and an AccAddiDto aggregate, and builds HTML
 * option strings for dropdowns stored as request attributes. AccToRequest turns class and company
 * codes into names, then publishes the aggregate and its lists. requestToAcc and requestToAccIn
 * read parallel arrays of form parameters, always starting at index 1, into item and plan-main
 * DTOs. requestToAccIn also opens its own DBManager, loads the policy and the stored bill, and
 * splits each fee across plan rows through createFzPlanDetail. The class has no fields, so no
 * state is kept between calls.
 */
package com.sylarix.reins.out.ui.control.viewhelper;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.in.bl.action.custom.BLAccAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.facade.BLFhPeriodStateFacade;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhPeriodStateDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.ui.model.AccGetCompanyInfoCommand;
import com.sylarix.reins.utility.dto.custom.CodeNameDto;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.reins.utility.ui.control.action.UICodeAction;
import com.sylarix.reins.utility.ui.control.action.UIFormatAction;
import com.sylarix.reins.utility.ui.model.ReinsCodeFindByConditionsCommand;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;

/**
 * 用于数据显示（数据转化的处理）
 */
public class AccViewHelper {

  // 根据传进来的AccAdd为对象数据显示（将AccAdd组合对象set到request中）
  public void AccToRequest(HttpServletRequest request, AccAddiDto accAdd) throws Exception {
    // The three lists are read here, before any name translation, and are published unchanged
    // under their own attribute names below.
    Collection fzItemList = accAdd.getFzItemDtoList();
    Collection fzPlanDetailList = accAdd.getFzPlanDetailDtoList();
    Collection fzPlanMainList = accAdd.getFzPlanMainDtoList();
    FzAccDto fzAccDto = accAdd.getFzAccDto();
    // One UICodeAction and one BLPrpDcompany are created per call and serve only the two
    // translations below.
    UICodeAction uicodeaction = new UICodeAction();
    Collection col = null;
    Iterator itcodename = null;
    CodeNameDto codeName = null;
    BLPrpDcompany blPrpDcompany=new BLPrpDcompany();
    // 转换险种代码名为险种名
    	if (!fzAccDto.getClassCode().equals("")) {
    		col = uicodeaction.codeQuery("ClassCode", fzAccDto.getClassCode(),
    				"code", "");
    		itcodename = col.iterator();
    		if (col.size() != 0) {
    			while (itcodename.hasNext()) {
    				codeName = (CodeNameDto) itcodename.next();
    				fzAccDto.setClassName(codeName.getCodeName());
    			}
    		} else {
    			fzAccDto.setClassName(fzAccDto.getClassCode());
    		}
    	}
    	
    	//转换公司代码为公司名称
    	if (!fzAccDto.getComCode().equals("")) {
    		// The company name is set only for a non-empty company code. An empty code leaves the
    		// name field as it was.
    		fzAccDto.setComName(blPrpDcompany.translateCode(fzAccDto.getComCode(),true));
    }
    // The page reads these exact keys. The detail list key is spelled "fzPlanDetailListFrom", and
    // the bill DTO is also published on its own as "fzaccForm", after its name fields were set
    // above.
    request.setAttribute("accForm", accAdd);
    request.setAttribute("fzItemListForm", fzItemList);
    request.setAttribute("fzPlanMainListForm", fzPlanMainList);
    request.setAttribute("fzPlanDetailListFrom", fzPlanDetailList);
    request.setAttribute("fzaccForm", accAdd.getFzAccDto());
  }

  /**
   * Fills accAdd from the posted form: header fields first, then item rows, then plan-main rows
   * when the second character of accType is "0". accType must have at least two characters.
   * accAdd.getFzAccDto() must already carry its own accType, which picks memo or remarks.
   */
  public void requestToAcc(HttpServletRequest request, AccAddiDto accAdd, String accType)
      throws Exception {
    int i = 0;
    Collection fzItemDtoList = new ArrayList();
    Collection col = new ArrayList();
    Collection fzPlanMainDtoList = new ArrayList();
    FzItemDto fzItemDto = null;
    FzPlanMainDto fzPlanMainDto = null;
    String conditions = "";
    try {
      // A single bill number is read once and stamped on every item and plan row built below.
      String accNo = request.getParameter("fzAccAccno".trim());
      // Each row field is posted as a parallel array indexed by row. Both loops below start at
      // index 1, so element 0 is never read. Every array must be at least as long as itemCode or
      // serialNo, or indexing throws ArrayIndexOutOfBoundsException.
      String[] itemCode = request.getParameterValues("fzItemItemCode");
      String[] itemName = request.getParameterValues("fzItemItemName");
      String[] itemValue1 = request.getParameterValues("fzItemItemValue1");
      String[] itemValue1N = request.getParameterValues("fzItemItemValue1N");
      String[] currency1 = request.getParameterValues("fzItemCurrency1");
      String[] currency = request.getParameterValues("fzItemCurrency");
      String[] itemValue = request.getParameterValues("fzItemItemValue");
      String[] itemValueN = request.getParameterValues("fzItemItemValueN");
      String[] itemFlag = request.getParameterValues("fzItemItemFlag");
      String fzItemFlag[] = request.getParameterValues("fzItemFlag");
      String[] fzItemItemNameN = request.getParameterValues("fzItemItemNameN");
      String[] serialNo = request.getParameterValues("fzPlanMainSerialNo");
      String[] payTimes = request.getParameterValues("fzPlanMainPayTimes");
      String[] reinsNo = request.getParameterValues("fzPlanMainReinsNo");
      String[] reinsCode = request.getParameterValues("fzPlanMainReinsCode");
      String[] reinsName = request.getParameterValues("fzPlanMainReinsName");
      String[] freinsCode = request.getParameterValues("fzPlanMainFReinsCode");
      String[] freinsName = request.getParameterValues("fzPlanMainFReinsName");
      String[] shareRate = request.getParameterValues("fzPlanMainShareRate");
      String[] fzPlanMainCurrency = request.getParameterValues("fzPlanMainCurrency");
      String[] balance = request.getParameterValues("fzPlanMainBalance");
      String[] paidValue = request.getParameterValues("fzPlanMainPaidValue");
      String[] settleDate = request.getParameterValues("fzPlanMainSettleDate");

      String[] settleStatus = request.getParameterValues("fzPlanMainSettleStatus");
      String[] settleNo = request.getParameterValues("fzPlanMainSettleNo");
      String[] currNo = request.getParameterValues("fzPlanMainCurrNo");
      String[] dueDate = request.getParameterValues("fzPlanMainDueDate");
      String[] remarks = request.getParameterValues("fzPlanMainRemarks");
      String[] Flag = request.getParameterValues("fzPlanMainFlag");
      
      // 建立转为本币模式
      accAdd.getFzAccDto().setAccDate(
          new DateTime(request.getParameter("fzAccAccDate"), 13));
      accAdd.getFzAccDto().setCurrency(request.getParameter("fzAccCurrency"));
      // A missing or non-numeric rate makes Double.parseDouble throw before any rows are built.
      accAdd.getFzAccDto().setExchRate1(
          Double.parseDouble(request.getParameter("fzAccExchRate1")));
      
      
      // This test uses the bill DTO's stored accType, not the accType parameter. A first character
      // of "0" writes memo; anything else writes remarks.
      if(accAdd.getFzAccDto().getAccType().substring(0,1).equals("0")){
    	  accAdd.getFzAccDto().setMemo(request.getParameter("memo"));
      }else{
    	  accAdd.getFzAccDto().setRemarks(request.getParameter("remarks"));
      }
      
      // 构造fzItemDtoList
      for (i = 1; (itemCode != null && i < itemCode.length); i++) {
        fzItemDto = new FzItemDto();
        fzItemDto.setAccNo(accNo);
        fzItemDto.setItemNo(i);
        fzItemDto.setItemCode(itemCode[i]);
        fzItemDto.setItemName(itemName[i]);
        fzItemDto.setCurrency1(currency1[i]);
        fzItemDto.setItemValue1(UIFormatAction.formatNumberToDouble(itemValue1[i]));
        fzItemDto.setCurrency(currency[i]);
        fzItemDto.setItemValue(UIFormatAction.formatNumberToDouble(itemValue[i]));
        fzItemDto.setItemFlag(itemFlag[i]);
        fzItemDto.setFlag(fzItemFlag[i]);
        fzItemDto.setItemNameN(fzItemItemNameN[i]);
        // A row with an empty item flag has its sign normalised. The stored amount becomes
        // absolute, and the name and debit/credit flag come from the AccItem code record. Rows
        // that already have a flag keep their posted values.
        if (fzItemDto.getItemFlag().length() == 0) {
          // 单引号转义，防止条件串被篡改
          conditions = "AccitemCode = '" + String.valueOf(fzItemDto.getItemCode()).replace("'", "''") + "'";
          ReinsCodeFindByConditionsCommand codeFindByConditionsCommand = new ReinsCodeFindByConditionsCommand(
              "AccItem", conditions, 0, 0, "reinsutility");
          // If no AccItem row matches, the item keeps its signed parsed values and empty flag. If
          // several rows match, the last one wins.
          col = (Collection) codeFindByConditionsCommand.execute();
          Iterator itcode = col.iterator();
          while (itcode.hasNext()) {

            PrpDAccItemDto prpDAccItemDto = (PrpDAccItemDto) itcode.next();

            // The test uses the value set from itemValue[i] above. A zero amount counts as
            // positive and takes the positive name and the item's own place as its flag.
            if (fzItemDto.getItemValue() >= 0) {
              fzItemDto.setItemValue1(Math.abs(UIFormatAction
                  .formatNumberToDouble(itemValue1[i])));
              fzItemDto
                  .setItemValue(Math.abs(UIFormatAction.formatNumberToDouble(itemValue[i])));
              fzItemDto.setItemName(prpDAccItemDto.getPositiveCName());
              fzItemDto.setItemFlag(prpDAccItemDto.getItemPlace());
            } else {

              // For a negative row, a non-zero "N" field overrides the main field. For example, an
              // itemValue of -50 with itemValueN of 0 stores 50, while an itemValueN of 30 stores
              // 30.
              if (UIFormatAction.formatNumberToDouble(itemValue1N[i]) != 0.0) {
                fzItemDto.setItemValue1(Math.abs(UIFormatAction.formatNumberToDouble(itemValue1N[i])));
              } else {
                fzItemDto.setItemValue1(Math.abs(UIFormatAction.formatNumberToDouble(itemValue1[i])));
              }
              if(UIFormatAction.formatNumberToDouble(itemValueN[i])!=0.0){
            	  fzItemDto.setItemValue(Math.abs(UIFormatAction.formatNumberToDouble(itemValueN[i])));
              }else{
            	  fzItemDto.setItemValue(Math.abs(UIFormatAction.formatNumberToDouble(itemValue[i])));
              }
              

              fzItemDto.setItemName(prpDAccItemDto.getNegativeCName());
              // The flag is flipped against the item's place, compared case-insensitively. A place
              // of "C" or "c" gives "D", and any other place gives "C". For example, -50 on a "C"
              // item is stored as 50 with flag "D".
              if (prpDAccItemDto.getItemPlace().toUpperCase().equals("C")) {
                fzItemDto.setItemFlag("D");
              } else {
                fzItemDto.setItemFlag("C");
              }
            }
          }
        }
        // Every posted row is added, whether or not the code lookup ran.
        fzItemDtoList.add(fzItemDto);
      }
      accAdd.setFzItemDtoList(fzItemDtoList);
      // 分案记录列表
      if ((accType.substring(1, 2)).equals("0")) {
        for (i = 1; (serialNo != null && i < serialNo.length); i++) {

          fzPlanMainDto = new FzPlanMainDto();
          fzPlanMainDto.setAccNo(accNo);
          fzPlanMainDto.setPayTimes(Integer.parseInt(payTimes[i]));
          fzPlanMainDto.setSerialNo(Integer.parseInt(serialNo[i]));
          fzPlanMainDto.setReinsNo(Integer.parseInt(reinsNo[i]));
          fzPlanMainDto.setReinsCode(reinsCode[i]);
          fzPlanMainDto.setReinsName(reinsName[i]);
          fzPlanMainDto.setFReinsCode(freinsCode[i]);
          fzPlanMainDto.setFReinsName(freinsName[i]);
          fzPlanMainDto.setShareRate(Double.parseDouble(shareRate[i]));
          fzPlanMainDto.setCurrency(fzPlanMainCurrency[i]);
          fzPlanMainDto.setBalance(UIFormatAction.formatNumberToDouble(balance[i]));
          fzPlanMainDto.setPaidValue(UIFormatAction.formatNumberToDouble(paidValue[i]));
          fzPlanMainDto.setSettleStatus(settleStatus[i]);
          fzPlanMainDto.setSettleNo(settleNo[i]);
          fzPlanMainDto.setCurrNo(Integer.parseInt(currNo[i]));
          fzPlanMainDto.setSettleDate(new DateTime(settleDate[i], 13));          
          fzPlanMainDtoList.add(fzPlanMainDto);
        }
        // "10" stores the list as the merge plan list and "00" as the main plan list. Any other
        // type ending in "0" builds the list but stores it nowhere.
        if (accType.equals("10")) {
          accAdd.setMergePlanList(fzPlanMainDtoList);
        }
        if (accType.equals("00")) {
          accAdd.setFzPlanMainDtoList(fzPlanMainDtoList);
        }
        System.out.println("overoverover");
      }
    } catch (Exception e) {
      throw e;
    }
  }

  /**
   * Rebuilds plan-main rows for a posted row count, then splits the policy's fee totals across
   * those rows as plan-detail rows. On any exception it calls rollbackTransaction before
   * rethrowing, and the finally block closes the connection.
   */
  public void requestToAccIn(HttpServletRequest request, AccAddiDto accAdd, String accType)
      throws Exception {
    int i = 0;
    // j numbers the detail rows across all plan rows, starting at 1. It advances only when a
    // detail row is actually created.
    int j = 1;
    Collection fzItemDtoList = new ArrayList();
    Collection col = new ArrayList();
    Collection fzPlanMainDtoList = new ArrayList();
    Collection fzPlanDetailDtoList = new ArrayList();
    FzItemDto fzItemDto = null;
    FzPlanMainDto fzPlanMainDto = null;
    String conditions = "";
    BLFzPlanMainAction fzplanmainaction = new BLFzPlanMainAction();
    BLFzPlanDetailAction fzplandetailaction = new BLFzPlanDetailAction();
    DBManager dbm = new DBManager();
    try {
      dbm.open(AppConfig.get("sysconst.REINS_JNDI"));
      String accNo = request.getParameter("fzAccAccno".trim());
      accAdd.getFzAccDto().setRemarks(request.getParameter("remarks"));

         // The serialNo parameter gives the plan row count. The loop reads indices 1 through
         // serial1 inclusive, so each array needs serial1 + 1 elements. A missing parameter makes
         // parseInt throw.
         String serialNo = request.getParameter("serialNo");
         int serial1 = Integer.parseInt(serialNo);
         
      String[] SerialNo = request.getParameterValues("fzPlanMainSerialNo");
      String[] Currency = request.getParameterValues("fzPlanMainCurrency");
      String[] Balance = request.getParameterValues("fzPlanMainBalance");
      String[] SettleStatus = request.getParameterValues("fzPlanMainSettleStatus");
      String[] SettleNo = request.getParameterValues("fzPlanMainSettleNo");
      String[] ReinsNo = request.getParameterValues("fzPlanMainReinsNo");
      String[] CurrNo = request.getParameterValues("fzPlanMainCurrNo");
      String[] SettleDate = request.getParameterValues("fzPlanMainSettleDate");
      String[] ReinsCode = request.getParameterValues("fzPlanMainReinsCode");
      String[] FReinsCode = request.getParameterValues("fzPlanMainFReinsCode");
      String[] ReinsName = request.getParameterValues("fzPlanMainReinsName");
      String[] FReinsName = request.getParameterValues("fzPlanMainFReinsName");
      String[] ShareRate = request.getParameterValues("fzPlanMainShareRate");
      String[] PaidValue = request.getParameterValues("fzPlanMainPaidValue");
      for (i = 1; i <= serial1; i++) {
        fzPlanMainDto = new FzPlanMainDto();
        fzPlanMainDto.setAccNo(accNo);
        // Pay times are taken from the serial number array, so both fields get the same value for
        // each row.
        fzPlanMainDto.setPayTimes(Integer.parseInt(SerialNo[i]));
        fzPlanMainDto.setSerialNo(Integer.parseInt(SerialNo[i]));
        fzPlanMainDto.setReinsNo(Integer.parseInt(ReinsNo[i]));
        fzPlanMainDto.setReinsCode(ReinsCode[i]);
        fzPlanMainDto.setReinsName(ReinsName[i]);
        fzPlanMainDto.setFReinsCode(FReinsCode[i]);
        fzPlanMainDto.setFReinsName(FReinsName[i]);
        fzPlanMainDto.setShareRate(Double.parseDouble(ShareRate[i]));
        fzPlanMainDto.setCurrency(Currency[i]);
        fzPlanMainDto.setBalance(UIFormatAction.formatNumberToDouble(Balance[i]));
        fzPlanMainDto.setPaidValue(UIFormatAction.formatNumberToDouble(PaidValue[i]));
        fzPlanMainDto.setSettleStatus(SettleStatus[i]);
        fzPlanMainDto.setSettleNo(SettleNo[i]);
        fzPlanMainDto.setCurrNo(Integer.parseInt(CurrNo[i]));
        fzPlanMainDto.setSettleDate(new DateTime(SettleDate[i], 13));
        fzPlanMainDtoList.add(fzPlanMainDto);
      }
      accAdd.setFzPlanMainDtoList(fzPlanMainDtoList);
           
      String policyNo = request.getParameter("fzAccPolicyNo");
      BLAccAction accAction = new BLAccAction();
      DBFciRepolicy dbfcirepolicy = new DBFciRepolicy(dbm);
      DBFzAcc dbFzacc=new DBFzAcc(dbm);
      DBFzItem dbItem=new DBFzItem(dbm);
      FciRepolicyDto fciRepolicyDto = new FciRepolicyDto();
      // The fee totals come from the policy record found by policy number. The denominator for the
      // split comes from the stored bill row for accNo, not from the form.
      fciRepolicyDto = dbfcirepolicy.findByPrimaryKeyByPolicyNo(policyNo);
      double basePremium = fciRepolicyDto.getBasePremium();
      double commission = fciRepolicyDto.getCommission();
      double tax = fciRepolicyDto.getTax();
      double brokerage = fciRepolicyDto.getBrokerage();
      FzAccDto fzAccDto=new FzAccDto();
      fzAccDto = dbFzacc.findByPrimaryKey(accNo);
      double accBalance = fzAccDto.getBalance();
     
      // 按各分案余额占账单余额的比例拆分各费用项
      for (i = 1; i <= serial1; i++) {
          double Rate = UIFormatAction.formatNumberToDouble(Balance[i]) / accBalance;
          
          // Each non-zero fee adds one row: code "01" with flag "D" for base premium, and codes
          // "02" to "04" with flag "C" for commission, tax and brokerage. With all four fees and
          // two plan rows, j runs from 1 to 8. The plan index i is passed as the detail serial
          // number.
          if (basePremium != 0.0) {
            createFzPlanDetail(fzPlanDetailDtoList, accNo, j, "01", "分保费", basePremium*Rate, "D", i,
                fciRepolicyDto,dbm);
            j++;
          }
          if (commission != 0.0) {
            createFzPlanDetail(fzPlanDetailDtoList, accNo, j, "02", "手续费", commission*Rate, "C", i,
                fciRepolicyDto,dbm);
            j++;
          }
          if (tax != 0.0) {
            createFzPlanDetail(fzPlanDetailDtoList, accNo, j, "03", "税", tax*Rate, "C", i,
                fciRepolicyDto,dbm);
            j++;
          }
          if (brokerage != 0.0) {
            createFzPlanDetail(fzPlanDetailDtoList, accNo, j, "04", "经纪费", brokerage*Rate, "C", i,
                fciRepolicyDto,dbm);
            j++;
          }
        }
        accAdd.setFzPlanDetailDtoList(fzPlanDetailDtoList);
        
      
    } catch (Exception ex) {
      dbm.rollbackTransaction();
      throw ex;
    }
    finally
    {
      dbm.close();
    }
  }

  /**
   * Appends one detail DTO to the caller's list and returns that same list. It uses the caller's
   * open DBManager and looks up the stored item whose number equals the running detail number,
   * only to copy its flag.
   */
  public Collection createFzPlanDetail(Collection fzPlanDetailDtoList, String accNo, int itemNo, String itemCode, String itemName, double itemValue,
          String itemFlag, int payTimes,FciRepolicyDto fciRepolicyDto,DBManager dbm)
      throws SQLException, Exception {
    FzPlanDetailDto fzPlanDetailDto = new FzPlanDetailDto();
    DBFzPlanDetail dbFzPlanDetai=new DBFzPlanDetail(dbm);
    DBFzItem dbItem=new DBFzItem(dbm);
    FzItemDto fzItemDto=new FzItemDto();
    fzItemDto=dbItem.findByPrimaryKey(accNo,itemNo);
    AccDto accDto=new AccDto();
    
    fzPlanDetailDto.setAccNo(accNo);
    fzPlanDetailDto.setSerialNo(payTimes);
    // The reinsurer number and currency number are fixed at 1, and the exchange rate at 1.00. The
    // second currency field repeats the policy currency.
    fzPlanDetailDto.setReinsNo(1);
    fzPlanDetailDto.setItemNo(itemNo);
    fzPlanDetailDto.setItemCode(itemCode);
    fzPlanDetailDto.setItemName(itemName);
    fzPlanDetailDto.setCurrency(fciRepolicyDto.getCurrency());
    fzPlanDetailDto.setItemValue(itemValue);
    fzPlanDetailDto.setItemFlag(itemFlag);
    fzPlanDetailDto.setCurrNo(1);
    fzPlanDetailDto.setExchRate(1.00);
    fzPlanDetailDto.setCurrencyS(fciRepolicyDto.getCurrency());
    fzPlanDetailDto.setItemValueS(fciRepolicyDto.getBasePremium());
    fzPlanDetailDto.setFlag(fzItemDto.getFlag());
    
    fzPlanDetailDtoList.add(fzPlanDetailDto);
    return fzPlanDetailDtoList;
  }

  /**
   * 将合同分项信息传入request中
   * 
   * @param request--传入request
   * @param accSectionSerial--FhSectionDto的collection对象
   */
  public void accSectionNoToRequest(HttpServletRequest request, Collection accSectionSerial, String optType) {
    // Builds the section dropdown with a leading "all" entry, then one "number-description" option
    // per section. A null collection stores an empty string with no "all" entry. The elements must
    // be FhSectionDto, or the cast throws.
    FhSectionDto fhSectionDto = null;
    String sectionNo = "";
    String sectionCDesc = "";
    String accSectionCont = "";
    Iterator iterator = null;

    if (accSectionSerial != null) {
      accSectionCont = "<option value=''>- 全部</option>\n";
      iterator = accSectionSerial.iterator();
      while (iterator.hasNext()) {
        fhSectionDto = (FhSectionDto) iterator.next();
        
          sectionNo = fhSectionDto.getSectionNo();
          sectionCDesc = fhSectionDto.getSectionCDesc();
          accSectionCont += ("<option value=" + sectionNo + ">" + sectionNo + "-" + sectionCDesc
              + "</option>\n");
        
      }
    }
    request.setAttribute("accSectionSerial", accSectionCont);
  }

  /**
   * 将账期信息传入request中
   * 
   * @param request--传入request
   * @param accPeriodSerial--账期信息
   */
  public void accPeriodToRequest(HttpServletRequest request, Collection accPeriodSerial) {

    // The option whose text equals the "now" request attribute is marked selected. That attribute
    // must already be set as a String. If it is absent, nothing is selected.
    String now = (String) request.getAttribute("now");
    String accPeriodCont = "";
    String accPeriod = "";
    Iterator iterator = null;
    if (accPeriodSerial != null) {
      iterator = accPeriodSerial.iterator();
      while (iterator.hasNext()) {
        accPeriod = (String) iterator.next();
        if (!accPeriod.equals(now)) {
          accPeriodCont += ("<option value=" + accPeriod + ">" + accPeriod + "</option>\n");
        } else {
          accPeriodCont += ("<option value=" + accPeriod + " selected>" + accPeriod + "</option>\n");
        }
      }
    }
    request.setAttribute("accPeriodSerial", accPeriodCont);
  }

  /**
   * 从界面中获取选中的账期数据并批量保存
   */
  public void saveAccPeriod(HttpServletRequest request) throws Exception {
    // Only rows whose CheckFlag is exactly "Y" are saved. CheckFlag's length drives the loop, so
    // each other array must be at least as long. Start and end dates use DateTime's one-argument
    // parse.
    String[] chooseflag = request.getParameterValues("chooseflag");
    String[] CheckFlag = request.getParameterValues("CheckFlag");
    String[] TreatyNo = request.getParameterValues("TreatyNo");
    String[] AccPeriod = request.getParameterValues("AccPeriod");
    String[] StartDate = request.getParameterValues("StartDate");
    String[] EndDate = request.getParameterValues("EndDate");
    String[] OperatorCode = request.getParameterValues("OperatorCode");

    BLFhPeriodStateFacade blFhPeriodStateFacade = new BLFhPeriodStateFacade();
    FhPeriodStateDto fhPeriodStateDto = null;
    ArrayList periodList = new ArrayList();

    // 取得选中部分的内容
    for (int i = 0; i < CheckFlag.length; i++) {
      if (CheckFlag[i].equals("Y")) {
        fhPeriodStateDto = new FhPeriodStateDto();
        fhPeriodStateDto.setTreatyNo(TreatyNo[i]);
        fhPeriodStateDto.setAccPeriod(AccPeriod[i]);
        fhPeriodStateDto.setStartDate(new DateTime(StartDate[i]));
        fhPeriodStateDto.setEndDate(new DateTime(EndDate[i]));
        fhPeriodStateDto.setOperatorCode(OperatorCode[i]);
        fhPeriodStateDto.setOperateDate(new DateTime(new Date()));
        // Every saved period gets state flag "1", section "A" and the current time as its operate
        // date, whatever was posted.
        fhPeriodStateDto.setStateFlag("1");
        fhPeriodStateDto.setSectionNo("A");
        periodList.add(fhPeriodStateDto);
      }
    }
    //调用facade层方法，批量插入
    try {
      // All selected rows go to insertAll in a single call, even when none were checked and the
      // list is empty. A failure is printed and rethrown.
      blFhPeriodStateFacade.insertAll(periodList);
    } catch (Exception e) {
      e.printStackTrace();
      throw e;
    }
  }

  /**
   * 将ACCREINS信息传入request中 分出公司编码，分出公司名称
   * 
   * @param request--传入request
   * @param accReins--AccReinsDto的collection对象
   */
  public void accReinsToRequest(HttpServletRequest request, Collection accReins) {
    // The leading "all" entry is preselected. Each reinsurer option uses the reins code as its
    // value and the reins name as its label. A null collection stores an empty string.
    String accReinsCont = "";
    String accReinsName = "";
    String accReinsCode = "";
    Iterator iterator = null;
    FhReinsDto fhReinsDto = null;
    if (accReins != null) {
      accReinsCont = "<option value='' selected>- 全部</option>\n";
      iterator = accReins.iterator();
      while (iterator.hasNext()) {
        fhReinsDto = (FhReinsDto) iterator.next();
        accReinsName = fhReinsDto.getReinsName();
          accReinsCode = fhReinsDto.getReinsCode();
          accReinsCont += ("<option value=" + accReinsCode + ">" + accReinsName + "</option>\n");
      }
    }
    request.setAttribute("accReins", accReinsCont);
  }

  /**
   * Builds the reinsurer dropdown with duplicate codes removed. reinsCodeMid holds the last code
   * emitted, and accReinsMid concatenates every emitted code.
   */
  public void accFHReinsToRequest(HttpServletRequest request, Collection accReins) {
    String accReinsMid = "";
    String accReinsCont = "";
    String accReinsName = "";
    String accReinsCode = "";
    Iterator iterator = null;
    String reinsCodeMid = "";
    FhSectionReinsDto fhSectionReinsDto = null;
    if (accReins != null) {
      accReinsCont = "<option value='' selected>- 全部</option>\n";
      iterator = accReins.iterator();
      // 已输出过的分入公司代码不再重复输出
      while(iterator.hasNext()){
        fhSectionReinsDto = (FhSectionReinsDto) iterator.next();
        accReinsName = fhSectionReinsDto.getReinsName();
        accReinsCode = fhSectionReinsDto.getReinsCode();
        
        if(!(reinsCodeMid.equals(accReinsCode))){
          // The duplicate test is a substring search on the concatenated codes. After "123" is
          // emitted, a later "23" is also skipped because indexOf finds it inside "123". An empty
          // code is skipped as well, since it equals the initial reinsCodeMid.
          if(accReinsMid.indexOf(accReinsCode) == -1){
            reinsCodeMid = accReinsCode;
            accReinsCont += ("<option value=" + accReinsCode + ">" + accReinsName + "</option>\n");
            accReinsMid += accReinsCode;
          }
        }
      }
    }
    request.setAttribute("accReinsAll", accReinsCont);
  }
  /**
   * 将ACCCompany信息传入request中 公司编码，公司名称
   * 
   * @param request--传入request
   * @param accCompanyDtoList--PrpDcompanyDto的collection对象
   */
  public void accCompanyToRequest(HttpServletRequest request, Collection accCompanyDtoList)
      throws Exception {
    // The accCompanyDtoList argument is overwritten by the result of a command built with an empty
    // company number. Callers' collections are therefore never read.
    String companyno = "";
    AccGetCompanyInfoCommand companyCommand = new AccGetCompanyInfoCommand(companyno);
    try {
      accCompanyDtoList = (Collection) companyCommand.execute();
    } catch (Exception e) {
      throw e;
    }
    Iterator iterator = accCompanyDtoList.iterator();
    PrpDcompanyDto prpDcompanyDto = null;
    // The list starts with a blank option, then one option per company, using the company code as
    // value and the Chinese name as label.
    String accCompanyCont = "<option value=''></option>\n";
    while (iterator.hasNext()) {
      prpDcompanyDto = (PrpDcompanyDto) iterator.next();
      accCompanyCont += ("<option value=" + prpDcompanyDto.getComCode() + ">"
          + prpDcompanyDto.getComCName() + "</option>\n");
    }
    request.setAttribute("accCompanyCont", accCompanyCont);
  }

  /**
   * 将合同分项信息传入request中，并且选中用户所选项
   * 
   * @param request--传入request
   * @param accSectionSerial--FhSectionDto的collection对象
   * @param accSectionUserInput--用户选择的分项（即传入的默认值）
   */
  public void accSectionNoToRequest(HttpServletRequest request, Collection accSectionSerial,
      String accSectionUserInput, String optType) {
    // Same output as the three-argument overload, but the section equal to accSectionUserInput is
    // marked selected. Both write "accSectionSerial", so whichever runs last sets the attribute.
    FhSectionDto fhSectionDto = null;
    String sectionNo = "";
    String sectionCDesc = "";
    String accSectionCont = "";
    Iterator iterator = null;
    if (accSectionSerial != null) {
      iterator = accSectionSerial.iterator();
      accSectionCont = "<option value=''>- 全部</option>\n";
      while (iterator.hasNext()) {
        fhSectionDto = (FhSectionDto) iterator.next();
        sectionNo = fhSectionDto.getSectionNo();
        if (sectionNo.equals(accSectionUserInput)) {
          sectionCDesc = fhSectionDto.getSectionCDesc();
          accSectionCont += ("<option value=" + sectionNo + " selected>" + sectionNo + "-"
              + sectionCDesc + "</option>\n");
        } else {
          sectionCDesc = fhSectionDto.getSectionCDesc();
          accSectionCont += ("<option value=" + sectionNo + ">" + sectionNo + "-" + sectionCDesc
              + "</option>\n");
        }
      }
    }
    request.setAttribute("accSectionSerial", accSectionCont);
  }

  /**
   * 将账期信息传入request中
   * 
   * @param request--传入request
   * @param accPeriodSerial--账期信息
   * @param accPeriodOld--用户原来的选择项
   */
  public void accPeriodToRequest(HttpServletRequest request, Collection accPeriodSerial,
      String accPeriodOld) {
    // The head string is the first four characters of the current DateTime string followed by
    // "-00". Periods whose first seven characters match it are moved to the front of the list.
    String accPeriodHead = new StringBuilder().append((new DateTime()).current().toString().substring(0, 4)).append("-00").toString();
    String accPeriodCont = "";
    String accPeriod = "";
    Iterator iterator = null;
    if (accPeriodSerial != null) {
      iterator = accPeriodSerial.iterator();
      while (iterator.hasNext()) {
        accPeriod = (String) iterator.next();
        System.out.println("---------------accPeriod="+accPeriod);
        System.out.println("---------------accPeriodHead="+accPeriodHead);
        // Matching periods are prepended and others appended, so matches appear first in reverse
        // order of arrival. For input A, H1, B, H2, the output is H2, H1, A, B. A period shorter
        // than seven characters makes substring throw.
        if (accPeriod.substring(0, 7).equals(accPeriodHead)) {
          if (accPeriod.equals(accPeriodOld)) {
            accPeriodCont = ("<option value=" + accPeriod + " selected>" + accPeriod + "</option>\n")
                + accPeriodCont;
          } else {
            accPeriodCont = ("<option value=" + accPeriod + ">" + accPeriod + "</option>\n")
                + accPeriodCont;
          }
        } else {
          // In both branches, a period equal to accPeriodOld is marked selected. A null
          // accPeriodOld selects nothing.
          if (accPeriod.equals(accPeriodOld))
            accPeriodCont += ("<option value=" + accPeriod + " selected>" + accPeriod + "</option>\n");
          else
            accPeriodCont += ("<option value=" + accPeriod + " >" + accPeriod + "</option>\n");
        }
      }
    }
    request.setAttribute("accPeriodSerial", accPeriodCont);
  }
}
