/*
 * Handles the web requests behind treaty clean accounts: generating them for selected treaties,
 * paging through them, confirming or deleting them, gathering what a print page needs, and listing
 * account details. Each handler reads request parameters and session attributes, hands the work to
 * business facades or other actions, and reports back only through request attributes or a thrown
 * exception. The selection handlers read the parallel arrays treatyNo, CheckFlag and serialNo,
 * where one index describes one row and only rows flagged "Y" are acted on. Every public handler
 * is synchronized on the action instance, so calls on one instance run one at a time, and the view
 * helper field is the only state they share.
 */
package com.sylarix.reins.clean.ui.control.action;

import com.sylarix.reins.blsvr.BLFzItem;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyAccFacade;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyCleanFacade;
import com.sylarix.reins.clean.dto.custom.AccTreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyAccDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.clean.ui.control.facade.BLFzAccTreatyCleanFacade;
import com.sylarix.reins.clean.ui.control.viewhelper.FzAccTreatyCleanViewHelper;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.facade.BLFhReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.ui.control.action.UIFzAccAction;
import com.sylarix.reins.out.ui.control.action.UIFzPayAccAction;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.sysframework.web.control.BaseProcessAction;

import java.util.ArrayList;
import java.util.Collection;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class UIFzAccTreatyCleanAction extends BaseProcessAction {
  /**
   * Created once per action instance and reused by every handler, both to build DTOs from request
   * fields and to put lists with their paging data back on the request.
   */
  FzAccTreatyCleanViewHelper fzAccTreatyViewHelper = new FzAccTreatyCleanViewHelper();

  // 生成责任账
  public synchronized void insert(HttpServletRequest request,
                                  HttpServletResponse response) throws Exception {

    // getParameterValues returns null when a field is absent. The loop below reads
    // CheckFlag.length, so a request with no CheckFlag throws NullPointerException, and treatyNo
    // and serialNo need at least as many entries as CheckFlag.
    String[] treatyNo = request.getParameterValues("treatyNo");

    String[] CheckFlag = request.getParameterValues("CheckFlag");

    String[] serialNo = request.getParameterValues("serialNo");

    AccTreatyCleanDto accTreatyCleanDto = null;

    String content = "";
    try {
      for (int i = 0; i < CheckFlag.length; i++) {
        // Only the exact string "Y" selects a row; any other value, including lowercase "y", skips
        // it.
        if (CheckFlag[i].equals("Y")) {
          accTreatyCleanDto = new AccTreatyCleanDto();
          // The helper's DTO replaces the empty one made just above, so its contents come only
          // from the helper.
          accTreatyCleanDto = fzAccTreatyViewHelper.getAccTreatyCleanDto(
              request, treatyNo[i], serialNo[i]);
          // The company code comes from the session and is passed to the facade with the DTO and
          // the row's treaty and serial numbers.
          String comCode = (String) request.getSession().getAttribute("comCode");
		  BLFzAccTreatyCleanFacade blFzAccTreatyCleanFacade  = new BLFzAccTreatyCleanFacade();
          blFzAccTreatyCleanFacade.insert(accTreatyCleanDto,comCode, treatyNo[i], serialNo[i]);
          // The message depends on the DTO's account list after insert: a non-empty list gives the
          // generated message, and a null or empty list gives the nothing-to-generate message.
          // Messages accumulate with <br> between them; for example, checked rows T1 with accounts
          // and T2 without give "T1账单生成成功！<br>T2无需账单生成！<br>".
          if (accTreatyCleanDto.getFzAccList() != null
              && accTreatyCleanDto.getFzAccList().size() > 0) {
            content += treatyNo[i] + "账单生成成功！<br>";
          }
          else {
            content += treatyNo[i] + "无需账单生成！<br>";
          }
        }

      }
      // Set only after every checked row is done. An exception on any row skips this, and this
      // method does not undo the rows inserted before it.
      request.setAttribute("content", content);
      request.setAttribute("url", "/reins/genAcctreatyClean.do?actionType=view");
    }
    catch (Exception e) {
      // Rethrows the original exception unchanged, so the caller receives the facade's own error.
      throw e;
    }
  }

  public synchronized void prepareUpdate(HttpServletRequest request,
                                         HttpServletResponse response) throws
      Exception {

    // type picks one of four extra filters. Any other value, or a missing one, leaves only the
    // helper's conditions.
    String type = request.getParameter("type");

    String Conditions = fzAccTreatyViewHelper.getConditions(request);

    if (type != null && type.equals("view")) {
      // "view" and "accPrint" keep accounts whose treaty has a stateflag other than '4', while
      // "profitView" and "profitAccPrint" keep only treaties with stateflag '4'. All four also
      // require acctype '14', acckind 'Q', and a 10th flag character other than '1' (SQL substr
      // counts from 1). Each fragment starts with " and", so the helper's string must already end
      // in a complete condition.
      Conditions += " and substr(fzacc.flag,10,1)!='1' and acctype='14' and acckind='Q' and exists (select 1 from fhtreaty ss where ss.treatyno = Fzacc.treatyno and ss.stateflag<>'4')  ";
    }
    
    if (type != null && type.equals("profitView")) {
      // Same base filter as "view"; only the treaty stateflag test is reversed.
      Conditions += " and substr(fzacc.flag,10,1)!='1' and acctype='14' and acckind='Q' and exists (select 1 from fhtreaty ss where ss.treatyno = Fzacc.treatyno and ss.stateflag='4') ";
    }
    
    if (type != null && type.equals("accPrint")) {
    	Conditions += " and substr(fzacc.flag,10,1)!='1' and acctype='14' and acckind='Q' and  exists (select 1 from fhtreaty ss where ss.treatyno = Fzacc.treatyno and ss.stateflag<>'4') ";
    }
    
    if (type != null && type.equals("profitAccPrint")) {
    	Conditions += " and substr(fzacc.flag,10,1)!='1' and acctype='14' and acckind='Q' and  exists (select 1 from fhtreaty ss where ss.treatyno = Fzacc.treatyno and ss.stateflag='4') ";
    }

    // The user ID is passed with the conditions to the paged account query.
    String userID = fzAccTreatyViewHelper.getUserID(request);

    Collection fzAccList = null;

    int pageNo = 0;

    if (request.getParameter("pageNo") != null) {
      // A non-numeric pageNo throws NumberFormatException; a missing one means page 1.
      pageNo = Integer.parseInt(request.getParameter("pageNo"));
    }
    else {
      pageNo = 1;
    }

    // 翻页时按当前请求参数重新生成查询条件
    if (request.getParameter("conditions") != null) {
      request.setAttribute("conditions", Conditions);
    }

    // The page size comes from configuration, and a missing or non-numeric ROWS_PERPAGE setting
    // makes parseInt throw.
    int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

    UIFzAccAction uiFzAccAction = new UIFzAccAction();

    // Returns one page of accounts plus the total row count; both feed the list and the paging DTO
    // below.
    PageRecord pageRecord = uiFzAccAction.findByConditions(Conditions, userID,
        pageNo, rowsPerPage);

    AbstractDto abstractDto = new AbstractDto();

    fzAccList = pageRecord.getResult();

      // Page number, page size and total count travel together in the AbstractDto, so the helper
      // receives them alongside the list.
      abstractDto.setPageNo(pageNo);
      abstractDto.setRowsPerPage(rowsPerPage);
      abstractDto.setRowsCount(pageRecord.getCount());

      fzAccTreatyViewHelper.fzAccDtoListToRequest(request, fzAccList,
          abstractDto);
      // Conditions and type are stored on every call, so the next page request can repeat the same
      // query and filter mode.
      request.setAttribute("conditions", Conditions);
      request.setAttribute("type", type);

  }

  //账单确认
  public synchronized void settleTreaty(HttpServletRequest request,
                                        HttpServletResponse response) throws
      Exception {

    String[] treatyNo = request.getParameterValues("treatyNo");

    String[] CheckFlag = request.getParameterValues("CheckFlag");

    String[] serialNo = request.getParameterValues("serialNo");

    // toString throws NullPointerException when the session has no userCode, and this happens
    // before any row is touched.
    String userCode = request.getSession().getAttribute("userCode").toString();
    String comCode = (String)request.getSession().getAttribute("comCode");
    
    BLFzAccTreatyCleanFacade blFzAccTreatyCleanFacade = new BLFzAccTreatyCleanFacade();

    // Each checked row overwrites this flag with the facade's result, so the message reflects only
    // the last checked row. With no row checked it stays false, and the already-confirmed message
    // is shown.
    Boolean isEmpty = false;

    try {

      for (int i = 0; i < CheckFlag.length; i++) {
        if (CheckFlag[i].equals("Y")) {
          isEmpty = blFzAccTreatyCleanFacade.settleXTreaty(treatyNo[i], serialNo[i],
              userCode, comCode);
        }
      }

      // true from settleXTreaty gives the success message and false gives the already-confirmed
      // warning; both send the user back to the same list URL.
      if (isEmpty) {
        request.setAttribute("content", "账单确认成功!");
        request.setAttribute("url",
                             "/reins/genAcctreatyClean.do?actionType=view");
      }
      else {
        request.setAttribute("content", "账单已确认过了!\n 请不要重复确认！");
        request.setAttribute("url",
                             "/reins/genAcctreatyClean.do?actionType=view");
      }
    }
    catch (Exception e) {
      throw e;
    }
  }

  public synchronized void deleteAcc(HttpServletRequest request,
                                     HttpServletResponse response) throws
      Exception {

    // Only treatyNo and CheckFlag are read here, so deletion is keyed by treaty number alone.
    String[] treatyNo = request.getParameterValues("treatyNo");

    String[] CheckFlag = request.getParameterValues("CheckFlag");

    BLFzAccTreatyCleanFacade blFzAccTreatyCleanFacade = new BLFzAccTreatyCleanFacade();

    try {
      for (int i = 0; i < CheckFlag.length; i++) {
        if (CheckFlag[i].equals("Y")) {
          blFzAccTreatyCleanFacade.deleteAcc(treatyNo[i]);
        }

      }

      // The success message is set whenever the loop finishes, including when no row was checked.
      request.setAttribute("content", "账单删除成功!");
      request.setAttribute("url", "/reins/genAcctreatyClean.do?actionType=view");
    }
    catch (Exception e) {
      throw e;
    }
  }

  //账单打印（损失比例）
  public synchronized void preparePrintOne(HttpServletRequest request,
                                        HttpServletResponse response) throws
      Exception {

    // Gathers the account, reinsurer, treaty, treaty account, clean record and section 'A' data
    // for the account named by AccNo, then decides whether it prints as a loss or a profit
    // statement.
    String type = request.getParameter("type");

    String accNo = request.getParameter("AccNo");

    String treatyNo = "";

    String reinsCode = "";

    String accperiod = "";

    String conditions = "";

    String printFlag = "";

    BLFzAccFacade fzAccFacade = new BLFzAccFacade();

    BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();

    BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();

    BLFzTreatyAccFacade fzTreatyAccFacade = new BLFzTreatyAccFacade();

    BLFzTreatyCleanFacade treatyCleanFacade = new BLFzTreatyCleanFacade();

    BLFzItem blFzItem= new BLFzItem();
    
    FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();

    BLFhSectionReinsFacade blFhSectionReinsFacade = new
        BLFhSectionReinsFacade();
    
    FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();
    
    FzTreatyAccDto fzTreatyAccDto = new FzTreatyAccDto();

    FzAccDto fzAccDto = new FzAccDto();

    FhReinsDto fhReinsDto = new FhReinsDto();

    FhTreatyDto fhTreatyDto = new FhTreatyDto();

    BLPrpDReinsFacade prpDreins = new BLPrpDReinsFacade();

    PrpDReinsDto prpDReinsDto = new PrpDReinsDto();

    // Every later lookup is keyed on this account's reinsurer code, treaty number and accounting
    // period.
    fzAccDto = fzAccFacade.findByAccNo(accNo);

    prpDReinsDto = prpDreins.findByPrimaryKey(fzAccDto.getReinsCode());

    treatyNo = fzAccDto.getTreatyNo();
    accperiod = fzAccDto.getAccPeriod();
    fhTreatyDto = fhTreatyFacade.findByPrimaryKey(treatyNo);

    fhReinsDto = fhReinsFacade.findByPrimaryKey(treatyNo,
                                                fzAccDto.getReinsCode());

    // These filters are built from values stored on the account record, not from request values.
    // The first selects treaty accounts of acctype '01' for the treaty and period; the second
    // selects clean records for the same pair without an acctype test.
    conditions = " treatyNo='" + treatyNo + "' and accperiod='" + accperiod + "' and acctype='01'";
    
    java.util.ArrayList<FzTreatyAccDto> list = (ArrayList<FzTreatyAccDto>) fzTreatyAccFacade
            .findByConditions(conditions);

    conditions = " treatyNo='" + treatyNo + "' and accperiod='"+accperiod+"'";
    
    java.util.ArrayList<FzTreatyCleanDto> listTreatyClean = (ArrayList<FzTreatyCleanDto>) treatyCleanFacade
    .findByConditions(conditions);

    // The check order decides the message: a missing clean record is reported before a missing
    // treaty account. Only the first row of each list is used.
    if(listTreatyClean==null || listTreatyClean.size()<=0){
    	throw new Exception("该账单没有纯益手续费，不允许打印！");
    }else{
    	fzTreatyCleanDto = listTreatyClean.get(0);
    }
    
	// The characters at index 8 and 9 of the clean flag choose the print form: "01" gives loss,
	// "10" or "11" gives profit, and "00" refuses to print. Any other pair leaves printFlag empty.
	// For example, a flag whose ninth and tenth characters are "11" yields profit. A flag shorter
	// than ten characters throws StringIndexOutOfBoundsException.
	if (list != null && list.size() > 0) {
		fzTreatyAccDto = list.get(0);
		fzTreatyCleanDto.getFlag().substring(8, 10);
		if (fzTreatyCleanDto.getFlag().substring(8, 10).equals("01")) {
			printFlag = "loss";
		}
		if (fzTreatyCleanDto.getFlag().substring(8, 10).equals("10")||fzTreatyCleanDto.getFlag().substring(8, 10).equals("11")) {
			printFlag = "profit";
		}
		if (fzTreatyCleanDto.getFlag().substring(8, 10).equals("00")) {
			throw new Exception("该账单没有配置纯益手续费比例和损失参与比例，不允许打印！");
		}
	}else {
    	throw new Exception("该账单数据不完整，不允许打印！");
    }
    
	// Only section 'A' of the treaty is loaded. If there is no such row, the method refuses to
	// print after all the lookups above have already run.
	conditions = " treatyNo='" + treatyNo + "' and sectionno='A'";

	java.util.ArrayList<FhSectionReinsDto> ItemDtoList = (ArrayList<FhSectionReinsDto>) blFhSectionReinsFacade
	        .findByConditions(conditions);

	//封装fhsectionreins
	if (ItemDtoList != null && ItemDtoList.size() > 0) {
		fhSectionReinsDto = ItemDtoList.get(0);
		String StrSql = "";
		double commission = 0;
		double tax = 0;
		// A separate DBManager connection, opened from the REINS_JNDI setting, is used only for
		// the two item sums and is closed in finally whether or not they succeed.
		DBManager dbManager = new DBManager();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			// For treaty types "21", "31" and "61", commission sums the items with itemcode '02'
			// and tax sums those with itemcode '03'. Both run over accounts of the treaty with
			// opttype '0', acctype '12' and acckind 'G', and the subquery filters by treaty only,
			// not by period. Any other treaty type leaves both totals at 0.
			if (fhTreatyDto.getTreatyType().equals("21")
					|| fhTreatyDto.getTreatyType().equals("31")
					|| fhTreatyDto.getTreatyType().equals("61")) {
			StrSql = " accno in(select accno from fzacc fz where treatyno ='"
				+ treatyNo
				+ "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='02' ";
			
			commission = blFzItemAction.gettotalCommission(dbManager, StrSql);
			}

			if (fhTreatyDto.getTreatyType().equals("21")
					|| fhTreatyDto.getTreatyType().equals("31")
					|| fhTreatyDto.getTreatyType().equals("61")) {
			StrSql = " accno in(select accno from fzacc fz where treatyno ='"
				+ treatyNo
				+ "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='03' ";
			tax = blFzItemAction.gettotalTax(dbManager, StrSql);
			}
			dbManager.commitTransaction();
		} catch (UserException usee) {
			// Only UserException is named, and it is rethrown as is. Other exceptions also
			// propagate, and finally still closes the connection.
			throw usee;
		} finally {
			dbManager.close();
		}

		// The sums replace tax and commission on the in-memory treaty account row; nothing in this
		// method writes them back to the database.
		fzTreatyAccDto.setTax(tax);
		fzTreatyAccDto.setCommission(commission);

		// These attribute names are the contract with the code that renders the print, so renaming
		// one requires the same change wherever it is read.
		request.setAttribute("prpDreinsDto", prpDReinsDto); // prpDreinsDto
		request.setAttribute("fhTreatyDto", fhTreatyDto); // fhTreatyDto
		request.setAttribute("fhReinsDto", fhReinsDto); // fhReinsDto
		request.setAttribute("fzTreatyAccDto", fzTreatyAccDto); // fzTreatyAccDto
		request.setAttribute("fhSectionReinsDto", fhSectionReinsDto);
		request.setAttribute("fzAccDto", fzAccDto); // fzAccDto
		request.setAttribute("fzTreatyCleanDto", fzTreatyCleanDto); // fzTreatyClean
		// printFlag is empty when the flag pair matched none of the tested values.
		request.setAttribute("printFlag", printFlag);
	}else {
    	throw new Exception("该账单没有配置纯益手续费比例，不允许打印！");
    }

  }
  

    // 账单打印
    public synchronized void preparePrintTwo(HttpServletRequest request, HttpServletResponse response) throws Exception {

        // Performs the same lookups, checks and sums as the loss-ratio print, but it never
        // inspects the clean flag and sets no printFlag, so any flag value prints.
        String type = request.getParameter("type");

        String accNo = request.getParameter("AccNo");

        String treatyNo = "";

        String reinsCode = "";

        String accperiod = "";

        String conditions = "";
        
        BLFzAccFacade fzAccFacade = new BLFzAccFacade();

        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();

        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();

        BLFzTreatyAccFacade fzTreatyAccFacade = new BLFzTreatyAccFacade();

        BLFzTreatyCleanFacade treatyCleanFacade = new BLFzTreatyCleanFacade();

        BLFzItem blFzItem = new BLFzItem();

        FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();

        BLFhSectionReinsFacade blFhSectionReinsFacade = new BLFhSectionReinsFacade();

        FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();

        FzTreatyAccDto fzTreatyAccDto = new FzTreatyAccDto();

        FzAccDto fzAccDto = new FzAccDto();

        FhReinsDto fhReinsDto = new FhReinsDto();

        FhTreatyDto fhTreatyDto = new FhTreatyDto();

        BLPrpDReinsFacade prpDreins = new BLPrpDReinsFacade();

        PrpDReinsDto prpDReinsDto = new PrpDReinsDto();

        fzAccDto = fzAccFacade.findByAccNo(accNo);

        prpDReinsDto = prpDreins.findByPrimaryKey(fzAccDto.getReinsCode());

        treatyNo = fzAccDto.getTreatyNo();
        accperiod = fzAccDto.getAccPeriod();
        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(treatyNo);

        fhReinsDto = fhReinsFacade.findByPrimaryKey(treatyNo, fzAccDto.getReinsCode());

        conditions = " treatyNo='" + treatyNo + "' and accperiod='" + accperiod + "' and acctype='01'";

        java.util.ArrayList<FzTreatyAccDto> list = (ArrayList<FzTreatyAccDto>) fzTreatyAccFacade
                .findByConditions(conditions);

        conditions = " treatyNo='" + treatyNo + "' and accperiod='" + accperiod + "'";

        java.util.ArrayList<FzTreatyCleanDto> listTreatyClean = (ArrayList<FzTreatyCleanDto>) treatyCleanFacade
                .findByConditions(conditions);

        if (listTreatyClean == null || listTreatyClean.size() <= 0) {
            throw new Exception("该账单没有纯益手续费，不允许打印！");
        }
        else {
            fzTreatyCleanDto = listTreatyClean.get(0);
        }

        // Only requires a treaty account row to exist; its values are taken from the first row.
        if (list != null && list.size() > 0) {
            fzTreatyAccDto = list.get(0);
        }
        else {
            throw new Exception("该账单数据不完整，不允许打印！");
        }

        conditions = " treatyNo='" + treatyNo + "' and sectionno='A'";

        java.util.ArrayList<FhSectionReinsDto> ItemDtoList = (ArrayList<FhSectionReinsDto>) blFhSectionReinsFacade
                .findByConditions(conditions);

        //封装fhsectionreins
        if (ItemDtoList != null && ItemDtoList.size() > 0) {
            fhSectionReinsDto = ItemDtoList.get(0);
            String StrSql = "";
            double commission = 0;
            double tax = 0;
            DBManager dbManager = new DBManager();

            BLFzItemAction blFzItemAction = new BLFzItemAction();

            try {
                dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
                dbManager.beginTransaction();

                // Uses the same treaty-type test as the loss-ratio print: types "21", "31" and
                // "61" get commission (itemcode '02') and tax (itemcode '03') sums, and other
                // types keep both at 0.
                if (fhTreatyDto.getTreatyType().equals("21") || fhTreatyDto.getTreatyType().equals("31")
                        || fhTreatyDto.getTreatyType().equals("61")) {
                    StrSql = " accno in(select accno from fzacc fz where treatyno ='" + treatyNo
                            + "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='02' ";

                    commission = blFzItemAction.gettotalCommission(dbManager, StrSql);
                }

                if (fhTreatyDto.getTreatyType().equals("21") || fhTreatyDto.getTreatyType().equals("31")
                        || fhTreatyDto.getTreatyType().equals("61")) {
                    StrSql = " accno in(select accno from fzacc fz where treatyno ='" + treatyNo
                            + "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='03' ";
                    tax = blFzItemAction.gettotalTax(dbManager, StrSql);
                }
                dbManager.commitTransaction();

            }
            catch (UserException usee) {
                throw usee;
            }
            finally {
                dbManager.close();
            }

            fzTreatyAccDto.setTax(tax);
            fzTreatyAccDto.setCommission(commission);

            request.setAttribute("prpDreinsDto", prpDReinsDto); // prpDreinsDto
            request.setAttribute("fhTreatyDto", fhTreatyDto); // fhTreatyDto
            request.setAttribute("fhReinsDto", fhReinsDto); // fhReinsDto
            request.setAttribute("fzTreatyAccDto", fzTreatyAccDto); // fzTreatyAccDto
            request.setAttribute("fhSectionReinsDto", fhSectionReinsDto);
            request.setAttribute("fzAccDto", fzAccDto); // fzAccDto
            // Sets the same attributes as the loss-ratio print except printFlag.
            request.setAttribute("fzTreatyCleanDto", fzTreatyCleanDto); // fzTreatyClean
        }
        else {
            throw new Exception("该账单没有配置纯益手续费比例，不允许打印！");
        }
        
    }

  /**
   * 账单打印（纯益手续费）
   * @param request HttpServletRequest
   * @param response HttpServletResponse
   * @throws Exception
   */
  public synchronized void preparePrintProfit(HttpServletRequest request,
		  HttpServletResponse response) throws Exception {
	  // Does the same work as preparePrintTwo step for step, including the check order and
	  // treaty-type sums, and sets the same seven attributes without a printFlag.
	  String type = request.getParameter("type");

	  String accNo = request.getParameter("AccNo");

	  String treatyNo = "";

	  String reinsCode = "";

	  String accperiod = "";

	  String conditions = "";

	  BLFzAccFacade fzAccFacade = new BLFzAccFacade();

	  BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();

	  BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();

	  BLFzTreatyAccFacade fzTreatyAccFacade = new BLFzTreatyAccFacade();

	  BLFzTreatyCleanFacade treatyCleanFacade = new BLFzTreatyCleanFacade();

	  BLFzItem blFzItem= new BLFzItem();
	  
	  FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();

	  BLFhSectionReinsFacade blFhSectionReinsFacade = new
	  BLFhSectionReinsFacade();
	  
	  FhSectionReinsDto fhSectionReinsDto = new FhSectionReinsDto();
	  
	  FzTreatyAccDto fzTreatyAccDto = new FzTreatyAccDto();
	
	  FzAccDto fzAccDto = new FzAccDto();
	
	  FhReinsDto fhReinsDto = new FhReinsDto();
	
	  FhTreatyDto fhTreatyDto = new FhTreatyDto();
	
	  BLPrpDReinsFacade prpDreins = new BLPrpDReinsFacade();
	
	  PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
	
	  fzAccDto = fzAccFacade.findByAccNo(accNo);
	
	  prpDReinsDto = prpDreins.findByPrimaryKey(fzAccDto.getReinsCode());
	
	  treatyNo = fzAccDto.getTreatyNo();
	  accperiod = fzAccDto.getAccPeriod();
	  fhTreatyDto = fhTreatyFacade.findByPrimaryKey(treatyNo);
	
	  fhReinsDto = fhReinsFacade.findByPrimaryKey(treatyNo,
	                                              fzAccDto.getReinsCode());
	
	  conditions = " treatyNo='" + treatyNo + "' and accperiod='" + accperiod + "' and acctype='01'";
	  
	  java.util.ArrayList<FzTreatyAccDto> list = (ArrayList<FzTreatyAccDto>) fzTreatyAccFacade
	          .findByConditions(conditions);
	
	  conditions = " treatyNo='" + treatyNo + "' and accperiod='"+accperiod+"'";
	  
	  java.util.ArrayList<FzTreatyCleanDto> listTreatyClean = (ArrayList<FzTreatyCleanDto>) treatyCleanFacade
	  .findByConditions(conditions);
	
	  // The clean record is still required here even though its flag is never inspected.
	  if(listTreatyClean==null || listTreatyClean.size()<=0){
	  	throw new Exception("该账单没有纯益手续费，不允许打印！");
	  }else{
	  	fzTreatyCleanDto = listTreatyClean.get(0);
	  }
	  
	if (list != null && list.size() > 0) {
		fzTreatyAccDto = list.get(0);
	}else {
    	throw new Exception("该账单数据不完整，不允许打印！");
    }
	  
	  conditions = " treatyNo='" + treatyNo + "' and sectionno='A'";
	
	  java.util.ArrayList<FhSectionReinsDto> ItemDtoList = (ArrayList<FhSectionReinsDto>) blFhSectionReinsFacade
	          .findByConditions(conditions);
	
	  //封装fhsectionreins
	  if (ItemDtoList != null && ItemDtoList.size() > 0) {
	  fhSectionReinsDto = ItemDtoList.get(0);
	  String StrSql = "";
	  double commission = 0;
	  double tax = 0;
	  DBManager dbManager = new DBManager();
	
	  BLFzItemAction blFzItemAction = new BLFzItemAction();
	
	  try {
		  dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
		  dbManager.beginTransaction();
		  // The commission and tax sums are the same as in the other print handlers and are left
		  // at 0 for treaty types other than "21", "31" and "61".
		  if (fhTreatyDto.getTreatyType().equals("21")
				  || fhTreatyDto.getTreatyType().equals("31")
				  || fhTreatyDto.getTreatyType().equals("61")) {
		  StrSql = " accno in(select accno from fzacc fz where treatyno ='"
		  	+ treatyNo
		  	+ "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='02' ";
		  
		  commission = blFzItemAction.gettotalCommission(dbManager, StrSql);
		  }
		  if (fhTreatyDto.getTreatyType().equals("21")
				  || fhTreatyDto.getTreatyType().equals("31")
				  || fhTreatyDto.getTreatyType().equals("61")) {
		  StrSql = " accno in(select accno from fzacc fz where treatyno ='"
		  	+ treatyNo
		  	+ "' and opttype = '0' and acctype = '12' and acckind = 'G') and itemcode='03' ";
		  tax = blFzItemAction.gettotalTax(dbManager, StrSql);
		  }
		  // The commit ends a transaction that only read sums; closing still happens in finally.
		  dbManager.commitTransaction();
	  } catch (UserException usee) {
		  throw usee;
	  } finally {
		  dbManager.close();
	  }
	
	  fzTreatyAccDto.setTax(tax);
	  fzTreatyAccDto.setCommission(commission);
	
	  request.setAttribute("prpDreinsDto", prpDReinsDto); // prpDreinsDto
	  request.setAttribute("fhTreatyDto", fhTreatyDto); // fhTreatyDto
	  request.setAttribute("fhReinsDto", fhReinsDto); // fhReinsDto
	  request.setAttribute("fzTreatyAccDto", fzTreatyAccDto); // fzTreatyAccDto
	  request.setAttribute("fhSectionReinsDto", fhSectionReinsDto);
	  request.setAttribute("fzAccDto", fzAccDto); // fzAccDto
	  request.setAttribute("fzTreatyCleanDto", fzTreatyCleanDto); // fzTreatyClean
	  }else {
	  	throw new Exception("该账单没有配置纯益手续费比例，不允许打印！");
	  }
	
  }

  public synchronized void showByAccDedailTreatyNo(HttpServletRequest request,
      HttpServletResponse response) throws Exception {

    // Lists, one page at a time, the item details of every account with acctype '14' and acckind
    // 'Q' for one treaty and period.
    String treatyNo = request.getParameter("treatyNo");

    String accPeriod = request.getParameter("accPeriod");

    // Both request values pass through escapeSql, so a treatyNo of A'B is written as 'A''B'. A
    // missing parameter becomes the text null inside the condition.
    String Conditions = " treatyNo='" + escapeSql(treatyNo) +
        "' and acctype='14' and acckind='Q' and accPeriod='" + escapeSql(accPeriod) + "'";

    if (request.getParameter("conditions") != null) {
      request.setAttribute("conditions", Conditions);
    }

    BLFzAccFacade fzAccFacade = new BLFzAccFacade();

    FzAccDto fzAccDto = null;

    java.util.ArrayList<FzAccDto> accList = (ArrayList<FzAccDto>) fzAccFacade.
        findByConditions(Conditions);

    String conditions = "";

    String accNo = "";

    if (accList != null) {
      // Joins the account numbers into a quoted list, so X1 and X2 become 'X1','X2' once the
      // trailing comma is cut off. With no accounts the list becomes '' so the IN clause keeps one
      // element.
      for (int i = 0; i < accList.size(); i++) {
        accNo += "'"+accList.get(i).getAccNo()+"',";
      }

      accNo = accNo.length() > 0 ? accNo.substring(0,accNo.length()-1) : "''";
    }

    // The detail query filters on these account numbers, not on the treaty conditions built above.
    conditions = " accNo in(" + accNo + ")";

    if (request.getParameter("conditions") != null) {
      request.setAttribute("conditions", conditions);
    }

    Collection fzAccDedailList = null;

    int pageNo = 0;

    if (request.getParameter("pageNo") != null) {
      pageNo = Integer.parseInt(request.getParameter("pageNo"));
    }
    else {
      pageNo = 1;
    }

    int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));

    UIFzPayAccAction uiFzPayAccAction = new UIFzPayAccAction();

    // UIFzPayAccAction pages the detail rows; unlike the account list, no user ID is passed.
    PageRecord pageRecord = uiFzPayAccAction.findByConditions(conditions, pageNo,
                                                  rowsPerPage);

    AbstractDto abstractDto = new AbstractDto();

    fzAccDedailList = pageRecord.getResult();

        abstractDto.setPageNo(pageNo);
        abstractDto.setRowsPerPage(rowsPerPage);
        abstractDto.setRowsCount(pageRecord.getCount());

    fzAccTreatyViewHelper.fzAccDetailDtoListToRequest(request,
                                                      fzAccDedailList,
                                                      abstractDto);
    // The account-number conditions, not the treaty ones, are stored for the next page request.
    request.setAttribute("conditions",conditions);

  }
  
  public synchronized void showByAccDedailAccNo(HttpServletRequest request,
          HttpServletResponse response) throws Exception {

	// Pages the item details of the single account named by accNo; the value is escaped before it
	// goes into the condition.
	String accNo = request.getParameter("accNo");

	String conditions = "";
	
	conditions += " accNo ='" + escapeSql(accNo) + "'";
	
	Collection fzAccList = null;

	int pageNo = 0;
	
	if (request.getParameter("pageNo") != null) {
	      // A non-numeric pageNo throws NumberFormatException, and a missing one means page 1.
	      pageNo = Integer.parseInt(request.getParameter("pageNo"));
	}
	else {
	      pageNo = 1;
	}
	
	if (request.getParameter("conditions") != null) {
		request.setAttribute("conditions", conditions);
	}
	
	int rowsPerPage = Integer.parseInt(AppConfig.get("sysconst.ROWS_PERPAGE"));
	
	UIFzPayAccAction uiFzPayAccAction = new UIFzPayAccAction();
	
	PageRecord pageRecord = uiFzPayAccAction.findByConditions(conditions, pageNo,
	          rowsPerPage);
	
	AbstractDto abstractDto = new AbstractDto();
	
	fzAccList = pageRecord.getResult();
	
	abstractDto.setPageNo(pageNo);
	abstractDto.setRowsPerPage(rowsPerPage);
	abstractDto.setRowsCount(pageRecord.getCount());
	
	fzAccTreatyViewHelper.fzAccDetailDtoListToRequest(request,
	                               fzAccList,
	                               abstractDto);
	// Stored so the next page request repeats the same single-account filter.
	request.setAttribute("conditions",conditions);
}

  // 转义单引号，使请求参数只能作为SQL字符串字面量使用
  private static String escapeSql(String value) {
    // Doubles every single quote, so O'Neil becomes O''Neil. null is returned unchanged and then
    // appears as the text null when concatenated into a condition.
    return value == null ? null : value.replace("'", "''");
  }

}
