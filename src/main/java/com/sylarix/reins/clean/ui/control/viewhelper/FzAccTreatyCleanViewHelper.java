/*
 * Turns a stored treaty clean record, the treaty's reinsurer shares and its portfolio amounts into
 * the DTOs of one clean-cut settlement bill, then places them in request attributes.
 * getAccTreatyCleanDto drives the work: getFzAccDto first builds one negated account row per
 * reinsurer. If any rows exist, the item builders split the first clean item, the second clean
 * item, the portfolio premium and the portfolio paid loss by share, getFzPlanMainDtoist builds
 * plan heads, and getFzPlanDetailDtoList mirrors each item list. Every split rounds all parts but
 * the last to two decimals, and the last reinsurer takes the remainder. The builders share no
 * fields; each one reloads its own records and quotes the treaty number through escapeQuotes.
 */
package com.sylarix.reins.clean.ui.control.viewhelper;

import com.sylarix.platform.bl.facade.BLPrpDaccItemFacade;
import com.sylarix.platform.dto.domain.PrpDaccItemDto;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyCleanFacade;
import com.sylarix.reins.clean.bl.facade.BLFzTreatyPortFolioFacade;
import com.sylarix.reins.clean.dto.custom.AccTreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyPortFolioDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.dto.domain.PrpDriskDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.out.bl.facade.BLFhItemFacade;
import com.sylarix.reins.out.bl.facade.BLFhReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhSectionReinsFacade;
import com.sylarix.reins.out.bl.facade.BLFhTreatyFacade;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.utility.bl.facade.BLPrpDReinsFacade;
import com.sylarix.reins.utility.dto.custom.AbstractDto;
import com.sylarix.reins.utility.dto.domain.PrpDReinsDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

/**
 * 合约结清账单帮助类
 */
public class FzAccTreatyCleanViewHelper {
    /**
     * 用视图得到一个合约实体
     * @param req HttpServletRequest
     * @return FhXTreatyDto Object
     * @throws Exception
     */
    public FhXTreatyDto getFhxTreatyDto(HttpServletRequest req) throws Exception {
        // Builds an unsaved treaty DTO from form fields. Treaty code is blank, and type, status,
        // currency and check code are fixed constants, so only the names, dates, underwriting
        // year, remarks, reference number and premium come from the request.
        ChgDate chgDate = new ChgDate();
        FhXTreatyDto fhxtreatyDto = new FhXTreatyDto();
        fhxtreatyDto.setTreatyCode("");
        // A missing AccNo parameter gives an empty reference number rather than null. The other
        // string fields are stored exactly as the request returns them, null included.
        String refNo=req.getParameter("AccNo");
        if(refNo==null){
        	refNo="";
        }
        fhxtreatyDto.setRefNo(refNo);
        // The single treatyName field fills both the English and the local treaty name.
        fhxtreatyDto.setTreatyEName(req.getParameter("treatyName"));
        fhxtreatyDto.setTreatyName(req.getParameter("treatyName"));
        fhxtreatyDto.setStartDate(new DateTime(req.getParameter("treatyStartDate"),
                                               13));
        fhxtreatyDto.setEndDate(new DateTime(req.getParameter("treatyEndDate"),
                                             13));
        fhxtreatyDto.setUWYear(req.getParameter("uwYear"));
        fhxtreatyDto.setMainCurr("CNY");
        fhxtreatyDto.setNPrpType("4");
        fhxtreatyDto.setTtyStatus("0");
        // preRePremium must be present and numeric once its commas are stripped. "1,250,000.50"
        // becomes "1250000.50" and parses to 1250000.5. A missing field makes ignoreStr fail on
        // null, and any other text makes parseDouble throw NumberFormatException.
        fhxtreatyDto.setGnpi(Double.parseDouble(ignoreStr(req.getParameter(
            "preRePremium"), ",")));
        fhxtreatyDto.setCheckCode("0000000000");
        fhxtreatyDto.setReMarks(req.getParameter("treatyText"));
        return fhxtreatyDto;
    }

    /**
     * 取后半部分合约分出公司集合
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFhXReinsList(HttpServletRequest req) throws Exception {
        // Reinsurer rows arrive as parallel request arrays; position i of each array belongs to
        // the same row.
        Collection FhXReinsList = new ArrayList();
        String[] ReinsCode = req.getParameterValues("fhXReinsReinsCode");
        String[] ReinsName = req.getParameterValues("fhXReinsReinsName");
        String[] BrokerFlag = req.getParameterValues("brokerFlag");
        String[] PayRate = req.getParameterValues("fhXReinsShareRate");
        FhXReinsDto fhxreinsDto = null;
        // The loop starts at index 1, so the first value of each array never becomes a row: with
        // three codes, only positions 1 and 2 are read. A missing fhXReinsReinsCode parameter
        // yields an empty list. ReinsName and brokerFlag must have at least as many entries as
        // ReinsCode.
        for (int i = 1; ReinsCode != null && i < ReinsCode.length; i++) {
            fhxreinsDto = new FhXReinsDto();
            // Every row is created with a blank treaty number.
            fhxreinsDto.setTreatyNo("");
            fhxreinsDto.setReinsCode(ReinsCode[i]);
            fhxreinsDto.setReinsName(ReinsName[i]);
            fhxreinsDto.setBrokerFlag(BrokerFlag[i]);
            FhXReinsList.add(fhxreinsDto);
        }
        return FhXReinsList;
    }

    /**
     * 取分出公司合约结算明细Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzAccDto(HttpServletRequest req, String fzCleanNo,
                                  String fzCleanSerialNo) throws Exception {
        // Produces one account row per reinsurer of treaty fzCleanNo for clean version
        // fzCleanSerialNo, holding that reinsurer's negated share of the net clean amount. The
        // six-decimal format rounds share rates and the two-decimal format rounds money.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        ChgDate idate = new ChgDate();
        Collection myFzAccList = new ArrayList();
        ArrayList arrList = null;
        FzAccDto myFzAccDto = null;
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
        BLFhSectionReinsFacade fhSectionReinsFacade = new
            BLFhSectionReinsFacade();
        FhSectionReinsDto fhSectionReinsDto = null;
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        BLPrpDReinsFacade prpDreinsFacade = new BLPrpDReinsFacade();
        FzTreatyCleanDto fzTreatyCleanDto = null;
        FzTreatyCleanDto fzTreatyCleanDtoOld = null;
        PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        String conditions = "";
        String sql = "";
        // fzCleanSerialNo must parse as an int, or NumberFormatException is thrown. The record
        // found must be non-null, because its item value, flag, year-month and treaty number are
        // all read below.
        fzTreatyCleanDto = fzTreatyCleanFacade.
                           findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo));

        //start新旧版本 差值
        fzTreatyCleanDtoOld = fzTreatyCleanFacade.
                              findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo) - 1);
        if (fzTreatyCleanDtoOld != null) //如果是第一版本或单版本，不用减
        {
            // Example: current item value 5000 and previous 3000 write 2000 into the loaded DTO,
            // and every later getItemValue call in this method sees 2000. Only ItemValue is
            // reduced; ItemValue1 is used as stored.
            fzTreatyCleanDto.setItemValue(fzTreatyCleanDto.getItemValue() -
                                          fzTreatyCleanDtoOld.getItemValue());
        }
        if (fzTreatyCleanDto.getItemValue() == 0)
        {
        }
        //end 新旧版本 差值

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        // conditions selects every row of the treaty and sql narrows it to section A. escapeQuotes
        // doubles any quote in the treaty number so it stays inside the literal.
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
        sql = " treatyNo='" + escapeQuotes(fzCleanNo) + "' and sectionno='A'";
        arrList = (ArrayList) fhSectionReinsFacade.findByConditions(sql);
        if (arrList != null && arrList.size() > 0) {
            fhSectionReinsDto = (FhSectionReinsDto) arrList.get(0);
            // Both checks run only when the section A flag is "11", and the clean flag must then
            // be at least ten characters long. The first check covers the profit-commission part
            // and the second the loss-participation part. To pass both, positions 0 and 3 must be
            // '1' and positions 8-9 must be "00" or "11". "1001000011" passes; "1001000001" fails
            // the first check. Each failure stops the bill with an exception.
            if (fhSectionReinsDto.getFlag().equals("11") &&
                (fzTreatyCleanDto.getFlag().substring(8, 10).equals("01") ||
                 !fzTreatyCleanDto.getFlag().substring(0, 1).equals("1"))) {
                throw new Exception("纯益手续费还未生成或纯益手续费数据未确认，不能生成结清账单");
            }
            if (fhSectionReinsDto.getFlag().equals("11") &&
                (fzTreatyCleanDto.getFlag().substring(8, 10).equals("10") ||
                 !fzTreatyCleanDto.getFlag().substring(3, 4).equals("1"))) {
                throw new Exception("损失参与还未生成或损失参与数据未确认，不能生成结清账单");
            }
        } else {
            // Without a section A row, no flag check runs and the variable holds an empty DTO.
            fhSectionReinsDto = new FhSectionReinsDto();
        }
        // The reinsurer shares of the treaty, in the order the facade returns them. That order
        // decides which reinsurer is last and absorbs the rounding remainder.
        ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
            conditions);
        BLFzTreatyPortFolioFacade blFzTreatyPortFolioFacade = new
            BLFzTreatyPortFolioFacade();

        // Sums portfolio premium and paid loss over every portfolio row of the treaty, whatever
        // its flag. The separate premium and paid-loss item builders count only rows flagged "0".
        // A null or empty result leaves both sums at zero.
        double sumPfPremiumValue = 0, sumPfPaidLossValue = 0;
        FzTreatyPortFolioDto fzTreatyPortFolio = null;
        ArrayList fzTreatyPortFolioList = (ArrayList)
            blFzTreatyPortFolioFacade.findByConditions(conditions);
        if (fzTreatyPortFolioList != null && fzTreatyPortFolioList.size() > 0) {
            for (int i = 0; i < fzTreatyPortFolioList.size(); i++) {
                fzTreatyPortFolio = (FzTreatyPortFolioDto)
                                    fzTreatyPortFolioList.get(i);
                sumPfPremiumValue += fzTreatyPortFolio.getPfPremiumValue();
                sumPfPaidLossValue += fzTreatyPortFolio.getPfPaidLossValue();
            }
        }
        // sumBalance and sumShareRate hold the rounded amounts and rates already given to the
        // reinsurers before the last one.
        double sumBalance = 0, sumShareRate = 0;
        for (int j = 0; j < fhReinsList.size(); j++) {
            fhReinsDto = (FhReinsDto) fhReinsList.get(j);
            myFzAccDto = new FzAccDto();
            myFzAccDto.setOptType("2");
            myFzAccDto.setAccType("14");
            myFzAccDto.setAccKind("Q");
            myFzAccDto.setTreatyNo(fzCleanNo);
            myFzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
            // The account period is the clean record's year-month with "C" appended.
            myFzAccDto.setAccPeriod(fzTreatyCleanDto.getYearMonth() + "C");
            // The session must hold comCode, or toString throws NullPointerException. The company
            // name is then translated from that code.
            myFzAccDto.setComCode(req.getSession().getAttribute("comCode").
                                  toString());
            myFzAccDto.setComName(blPrpDcompany.translateCode(myFzAccDto.
                getComCode(), true));
            // The reinsurer type is read from the reinsurer master by code, once for each row.
            prpDReinsDto = prpDreinsFacade.findByPrimaryKey(fhReinsDto.
                getReinsCode());
            myFzAccDto.setReinsType(prpDReinsDto.getReinsType());
            myFzAccDto.setReinsCode(fhReinsDto.getReinsCode());
            myFzAccDto.setReinsName(fhReinsDto.getReinsName());
            myFzAccDto.setPayCode(fhReinsDto.getReinsCode());
            myFzAccDto.setPayName(fhReinsDto.getReinsName());
            // The underwriting year is characters 2 to 5 of the clean record's treaty number, so
            // "XX1234AB" gives "1234". The number needs at least six characters.
            myFzAccDto.setUwYear(fzTreatyCleanDto.getTreatyNo().substring(2,
                6));
            myFzAccDto.setCurrency1("CNY");
            // Both branches below set the share rate again, so the rate finally kept is in percent
            // rather than this fraction.
            myFzAccDto.setShareRate(
                Double.parseDouble(idecimalFormat.format(fhReinsDto.
                getShareRate() / 100)));
            //根据再保分摊比例求出折算人民币的金额
            if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                // Example: net = 2000 - 500 + portfolio premium 300 + paid loss -100 = 1700, with
                // shares 60 and 40. The first row gets -(1700*60/100) = -1020.00 and sumBalance
                // becomes 1020. The last row gets -(1700-1020) = -680 and share rate 100-60 = 40.
                // This last amount is not passed through the two-decimal format.
                myFzAccDto.setBalance1(0 - (fzTreatyCleanDto.getItemValue() -
                                            fzTreatyCleanDto.getItemValue1() +
                                            sumPfPremiumValue + sumPfPaidLossValue -
                                            sumBalance));
                myFzAccDto.setBalance(0 - (fzTreatyCleanDto.getItemValue() -
                                           fzTreatyCleanDto.getItemValue1() +
                                           sumPfPremiumValue + sumPfPaidLossValue -
                                           sumBalance));
                myFzAccDto.setShareRate(100 -
                                        sumShareRate);
            } else {
                // Every other row gets the negated net times its share percent, rounded to two
                // decimals. The same rounded figure is added to sumBalance, so the last row makes
                // the column sum equal the negated net exactly. Balance1 and Balance always hold
                // the same figure.
                myFzAccDto.setBalance1(0 -
                                       Double.parseDouble(idecimalFormatTow.
                    format(((fzTreatyCleanDto.getItemValue() -
                             fzTreatyCleanDto.getItemValue1() +
                             sumPfPremiumValue + sumPfPaidLossValue) *
                            fhReinsDto.getShareRate() / 100))));
                myFzAccDto.setBalance(0 -
                                      Double.parseDouble(idecimalFormatTow.
                    format(((fzTreatyCleanDto.getItemValue() -
                             fzTreatyCleanDto.getItemValue1() +
                             sumPfPremiumValue + sumPfPaidLossValue) *
                            fhReinsDto.getShareRate() / 100))));
                myFzAccDto.setShareRate(Double.parseDouble(idecimalFormat.
                    format(fhReinsDto.getShareRate())));
                sumBalance +=
                    Double.parseDouble(idecimalFormatTow.format(((
                    fzTreatyCleanDto.getItemValue() -
                    fzTreatyCleanDto.getItemValue1() +
                    sumPfPremiumValue + sumPfPaidLossValue) *
                    fhReinsDto.getShareRate() / 100)));
                sumShareRate +=
                    Double.parseDouble(idecimalFormat.format(fhReinsDto.
                    getShareRate()));
            }
            // The remaining fields are fixed codes on every row. The accounting date and the
            // creation date both take the current time.
            myFzAccDto.setCurrency("CNY");
            myFzAccDto.setExchRate1(1);
            myFzAccDto.setSepeFlag("0");
            myFzAccDto.setSettleType("7");
            myFzAccDto.setMakeComCode(req.getSession().getAttribute("comCode").
                                      toString());
            myFzAccDto.setAccDate(new DateTime(idate.getCurrentTime(
                "yyyy-MM-dd HH:mm:ss"), 16));
            // The creator is the session userCode, which is null when absent.
            myFzAccDto.setCreaterCode(getUserID(req));
            myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime(
                "yyyy-MM-dd HH:mm:ss"), 16));
            myFzAccDto.setBelongType("00");
            myFzAccDto.setBusinessFlag("9");
            myFzAccDto.setFlag("0000000000");
            myFzAccList.add(myFzAccDto);
        } //合约再保公司循环
        return myFzAccList;
    }

    /**
     * 取分出公司合约结算明细Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzAccDto1(HttpServletRequest req, String fzCleanNo,
                                   String fzCleanSerialNo) throws Exception {
        // Builds the same account rows as getFzAccDto, with two differences: the net leaves out
        // portfolio premium and paid loss, and a version whose item value did not change yields an
        // empty list.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        ChgDate idate = new ChgDate();
        Collection myFzAccList = new ArrayList();
        ArrayList arrList = null;
        FzAccDto myFzAccDto = null;
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
        BLFhSectionReinsFacade fhSectionReinsFacade = new
            BLFhSectionReinsFacade();
        FhSectionReinsDto fhSectionReinsDto = null;
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        BLPrpDReinsFacade prpDreinsFacade = new BLPrpDReinsFacade();
        FzTreatyCleanDto fzTreatyCleanDto = null;
        FzTreatyCleanDto fzTreatyCleanDtoOld = null;
        PrpDReinsDto prpDReinsDto = new PrpDReinsDto();
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        String conditions = "";
        String sql = "";
        fzTreatyCleanDto = fzTreatyCleanFacade.
                           findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo));

        //start新旧版本 差值
        fzTreatyCleanDtoOld = fzTreatyCleanFacade.
                              findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo) - 1);
        if (fzTreatyCleanDtoOld != null) //如果是第一版本或单版本，不用减
        {
            fzTreatyCleanDto.setItemValue(fzTreatyCleanDto.getItemValue() -
                                          fzTreatyCleanDtoOld.getItemValue());
        }
        // Example: two versions both at 3000 give a difference of 0. The empty list then returns
        // before any section or reinsurer query, so no flag check can throw.
        if (fzTreatyCleanDto.getItemValue() == 0) //差值为0，就不再生分保结算清单
        {
            return new ArrayList();
        }
        //end 新旧版本 差值

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
        sql = " treatyNo='" + escapeQuotes(fzCleanNo) + "' and sectionno='A'";
        arrList = (ArrayList) fhSectionReinsFacade.findByConditions(sql);
        if (arrList != null && arrList.size() > 0) {
            fhSectionReinsDto = (FhSectionReinsDto) arrList.get(0);
            // Applies the same rule as getFzAccDto. When the section flag is "11", positions 0 and
            // 3 must be '1' and positions 8-9 must be "00" or "11".
            if (fhSectionReinsDto.getFlag().equals("11") &&
                (fzTreatyCleanDto.getFlag().substring(8, 10).equals("01") ||
                 !fzTreatyCleanDto.getFlag().substring(0, 1).equals("1"))) {
                throw new Exception("纯益手续费还未生成或纯益手续费数据未确认，不能生成结清账单");
            }
            if (fhSectionReinsDto.getFlag().equals("11") &&
                (fzTreatyCleanDto.getFlag().substring(8, 10).equals("10") ||
                 !fzTreatyCleanDto.getFlag().substring(3, 4).equals("1"))) {
                throw new Exception("损失参与还未生成或损失参与数据未确认，不能生成结清账单");
            }
        } else {
            fhSectionReinsDto = new FhSectionReinsDto();
        }
        ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
            conditions);
        double sumBalance = 0, sumShareRate = 0;
        for (int j = 0; j < fhReinsList.size(); j++) {
            fhReinsDto = (FhReinsDto) fhReinsList.get(j);
            myFzAccDto = new FzAccDto();
            myFzAccDto.setOptType("2");
            myFzAccDto.setAccType("14");
            myFzAccDto.setAccKind("Q");
            myFzAccDto.setTreatyNo(fzCleanNo);
            myFzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
            myFzAccDto.setAccPeriod(fzTreatyCleanDto.getYearMonth() + "C");
            myFzAccDto.setComCode(req.getSession().getAttribute("comCode").
                                  toString());
            myFzAccDto.setComName(blPrpDcompany.translateCode(myFzAccDto.
                getComCode(), true));
            prpDReinsDto = prpDreinsFacade.findByPrimaryKey(fhReinsDto.
                getReinsCode());
            myFzAccDto.setReinsType(prpDReinsDto.getReinsType());
            myFzAccDto.setReinsCode(fhReinsDto.getReinsCode());
            myFzAccDto.setReinsName(fhReinsDto.getReinsName());
            myFzAccDto.setPayCode(fhReinsDto.getReinsCode());
            myFzAccDto.setPayName(fhReinsDto.getReinsName());
            myFzAccDto.setUwYear(fzTreatyCleanDto.getTreatyNo().substring(2,
                6));
            myFzAccDto.setCurrency1("CNY");
            myFzAccDto.setShareRate(
                Double.parseDouble(idecimalFormat.format(fhReinsDto.
                getShareRate() / 100)));
            //根据再保分摊比例求出折算人民币的金额
            if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                // Example: difference 2000, item value1 500, shares 70 and 30. The first row gets
                // -1050.00 and sumBalance becomes 1050. The last row gets -(1500-1050) = -450 with
                // share rate 30.
                myFzAccDto.setBalance1(0 -
                                       (fzTreatyCleanDto.getItemValue() -
                                        fzTreatyCleanDto.getItemValue1() - sumBalance));
                myFzAccDto.setBalance(0 -
                                      (fzTreatyCleanDto.getItemValue() -
                                       fzTreatyCleanDto.getItemValue1() - sumBalance));
                myFzAccDto.setShareRate(100 -
                                        sumShareRate);
            } else {
                // Non-last rows round (item value - item value1) * share / 100 to two decimals,
                // negate it, and add the rounded figure to sumBalance.
                myFzAccDto.setBalance1(0 -
                                       Double.parseDouble(idecimalFormatTow.
                    format(((fzTreatyCleanDto.getItemValue() -
                             fzTreatyCleanDto.getItemValue1()) *
                            fhReinsDto.getShareRate() / 100))));
                myFzAccDto.setBalance(0 -
                                      Double.parseDouble(idecimalFormatTow.
                    format(((fzTreatyCleanDto.getItemValue() -
                             fzTreatyCleanDto.getItemValue1()) *
                            fhReinsDto.getShareRate() / 100))));
                myFzAccDto.setShareRate(Double.parseDouble(idecimalFormat.
                    format(fhReinsDto.getShareRate())));
                sumBalance +=
                    Double.parseDouble(idecimalFormatTow.format(((
                    fzTreatyCleanDto.getItemValue() -
                    fzTreatyCleanDto.getItemValue1()) *
                    fhReinsDto.getShareRate() / 100)));
                sumShareRate +=
                    Double.parseDouble(idecimalFormat.format(fhReinsDto.
                    getShareRate()));
            }
            myFzAccDto.setCurrency("CNY");
            myFzAccDto.setExchRate1(1);
            myFzAccDto.setSepeFlag("0");
            myFzAccDto.setSettleType("7");
            myFzAccDto.setMakeComCode(req.getSession().getAttribute("comCode").
                                      toString());
            myFzAccDto.setAccDate(new DateTime(idate.getCurrentTime(
                "yyyy-MM-dd HH:mm:ss"), 16));
            myFzAccDto.setCreaterCode(getUserID(req));
            myFzAccDto.setCreateDate(new DateTime(idate.getCurrentTime(
                "yyyy-MM-dd HH:mm:ss"), 16));
            myFzAccDto.setBelongType("00");
            myFzAccDto.setBusinessFlag("9");
            myFzAccDto.setFlag("0000000000");
            myFzAccList.add(myFzAccDto);
        } //合约再保公司循环
        return myFzAccList;
    }

    /**
     * 取分保结算主计划Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzPlanMainDtoist(HttpServletRequest req,
                                          String fzCleanNo, String fzCleanSerialNo) throws
        Exception {
        // Builds one plan head per reinsurer from the same net as getFzAccDto, portfolio sums
        // included. It does not run the section flag checks and does not stop early on a zero
        // difference.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
        BLFzTreatyPortFolioFacade blFzTreatyPortFolioFacade = new BLFzTreatyPortFolioFacade();
        FzTreatyPortFolioDto fzTreatyPortFolioDto = null;
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        FzTreatyCleanDto fzTreatyCleanDto = null;
        FzTreatyCleanDto fzTreatyCleanDtoOld = null;
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        FzPlanMainDto myFzPlanMainDto = null;
        String conditions = "";
        double sumPfPremium = 0, sumPfPaidLoss = 0;
        ChgDate idate = new ChgDate();
        Collection myFzPlanMainDtoList = new ArrayList();

        // Applies the same version difference: the previous serial's item value is subtracted
        // inside the loaded DTO when that record exists.
        fzTreatyCleanDto = fzTreatyCleanFacade.
                           findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo));

        //start新旧版本 差值
        fzTreatyCleanDtoOld = fzTreatyCleanFacade.
                              findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo) - 1);
        if (fzTreatyCleanDtoOld != null) //如果是第一版本或单版本，不用减
        {
            fzTreatyCleanDto.setItemValue(fzTreatyCleanDto.getItemValue() -
                                          fzTreatyCleanDtoOld.getItemValue());
        }
        //end 新旧版本 差值

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
        ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
            conditions);

        // Sums all portfolio rows regardless of flag, so non-last rows get the same amounts as the
        // account rows from getFzAccDto.
        ArrayList fzTreatyPortFolioDtoList = (ArrayList)
                                             blFzTreatyPortFolioFacade.findByConditions(conditions);
        if (fzTreatyPortFolioDtoList != null &&
            fzTreatyPortFolioDtoList.size() > 0) {
            for (int i = 0; i < fzTreatyPortFolioDtoList.size(); i++) {
                fzTreatyPortFolioDto = (FzTreatyPortFolioDto)
                                       fzTreatyPortFolioDtoList.get(i);
                sumPfPremium += fzTreatyPortFolioDto.getPfPremiumValue();
                sumPfPaidLoss += fzTreatyPortFolioDto.getPfPaidLossValue();
            }
        }
        double sumBalance = 0, sumShareRate = 0;
        for (int j = 0; j < fhReinsList.size(); j++) {
            fhReinsDto = (FhReinsDto) fhReinsList.get(j);
            myFzPlanMainDto = new FzPlanMainDto();

            // Pay times, serial number and reinsurer number are fixed at 1 on every row. The
            // reinsurer code and name fill both the reinsurer and the F-reinsurer fields.
            myFzPlanMainDto.setPayTimes(1);
            myFzPlanMainDto.setSerialNo(1);
            myFzPlanMainDto.setReinsNo(1);
            myFzPlanMainDto.setReinsCode(fhReinsDto.getReinsCode());
            myFzPlanMainDto.setReinsName(fhReinsDto.getReinsName());
            myFzPlanMainDto.setFReinsCode(fhReinsDto.getReinsCode());
            myFzPlanMainDto.setFReinsName(fhReinsDto.getReinsName());
            myFzPlanMainDto.setCurrency("CNY");
            if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                // The last row's remainder is also rounded to two decimals here. Its share rate is
                // 100 minus the others, rounded to six decimals, so others summing 66.666666 give
                // 33.333334.
                myFzPlanMainDto.setBalance(0 -
                                           Double.parseDouble(idecimalFormatTow.
                    format((fzTreatyCleanDto.getItemValue() -
                            fzTreatyCleanDto.getItemValue1() +
                            sumPfPremium + sumPfPaidLoss - sumBalance))));
                myFzPlanMainDto.setShareRate(Double.
                                             parseDouble(idecimalFormat.format(100 -
                    sumShareRate)));
            } else {
                // Non-last rows get the negated, rounded share of the net, and that rounded value
                // is added to sumBalance.
                myFzPlanMainDto.setBalance(0 -
                                           Double.parseDouble(idecimalFormatTow.
                    format(((fzTreatyCleanDto.getItemValue() -
                             fzTreatyCleanDto.getItemValue1() +
                             sumPfPremium + sumPfPaidLoss) *
                            fhReinsDto.getShareRate() / 100))));
                myFzPlanMainDto.setShareRate(Double.parseDouble(idecimalFormat.
                    format(fhReinsDto.getShareRate())));
                sumBalance +=
                    Double.parseDouble(idecimalFormatTow.format(((
                    fzTreatyCleanDto.getItemValue() -
                    fzTreatyCleanDto.getItemValue1() +
                    sumPfPremium + sumPfPaidLoss) *
                    fhReinsDto.getShareRate() / 100)));
                sumShareRate +=
                    Double.parseDouble(idecimalFormat.format(fhReinsDto.
                    getShareRate()));
            }
            // The settlement date is the current time. Settle type, flag, fac serial number and
            // status are fixed codes.
            myFzPlanMainDto.setSettleDate(new DateTime(idate.getCurrentTime(
                "yyyy-MM-dd HH:mm:ss"), 13));
            myFzPlanMainDto.setSettleType("7");
            myFzPlanMainDto.setFlag("0000000001");
            myFzPlanMainDto.setFacSerialNo("0");
            myFzPlanMainDto.setSettleStatus("0");
            myFzPlanMainDtoList.add(myFzPlanMainDto);
        }
        return myFzPlanMainDtoList;
    }

    /**
     * Builds the same plan heads as getFzPlanMainDtoist, but the net is only the item value
     * difference minus item value1, without portfolio amounts. getAccTreatyCleanDto calls the
     * portfolio-inclusive method.
     */
    public Collection getFzPlanMainDtoist1(HttpServletRequest req,
                                           String fzCleanNo, String fzCleanSerialNo) throws
        Exception {

        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        FzTreatyCleanDto fzTreatyCleanDto = null;
        FzTreatyCleanDto fzTreatyCleanDtoOld = null;
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        FzPlanMainDto myFzPlanMainDto = null;
        String conditions = "";
        ChgDate idate = new ChgDate();
        Collection myFzPlanMainDtoList = new ArrayList();

        fzTreatyCleanDto = fzTreatyCleanFacade.findByPrimaryKey(fzCleanNo,
            Integer.parseInt(fzCleanSerialNo));

        //start新旧版本 差值
        fzTreatyCleanDtoOld = fzTreatyCleanFacade.findByPrimaryKey(fzCleanNo,
            Integer.parseInt(fzCleanSerialNo) - 1);
        if (fzTreatyCleanDtoOld != null) //如果是第一版本或单版本，不用减
        {
            fzTreatyCleanDto.setItemValue(fzTreatyCleanDto.getItemValue() -
                                          fzTreatyCleanDtoOld.getItemValue());
        }
        //end 新旧版本 差值

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
        ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
            conditions);

        double sumBalance = 0, sumShareRate = 0;
        for (int j = 0; j < fhReinsList.size(); j++) {
            fhReinsDto = (FhReinsDto) fhReinsList.get(j);
            myFzPlanMainDto = new FzPlanMainDto();

            myFzPlanMainDto.setPayTimes(1);
            myFzPlanMainDto.setSerialNo(1);
            myFzPlanMainDto.setReinsNo(1);
            myFzPlanMainDto.setReinsCode(fhReinsDto.getReinsCode());
            myFzPlanMainDto.setReinsName(fhReinsDto.getReinsName());
            myFzPlanMainDto.setFReinsCode(fhReinsDto.getReinsCode());
            myFzPlanMainDto.setFReinsName(fhReinsDto.getReinsName());
            myFzPlanMainDto.setCurrency("CNY");
            if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                // The last row gets -(difference - item value1 - sumBalance), rounded. A net of
                // 1500 split 70/30 gives -1050.00 and then -450.00.
                myFzPlanMainDto.setBalance(0 -
                                           Double.parseDouble(idecimalFormatTow.
                    format((fzTreatyCleanDto.getItemValue() -
                            fzTreatyCleanDto.getItemValue1() - sumBalance))));
                myFzPlanMainDto.setShareRate(Double.
                                             parseDouble(idecimalFormat.format(100 -
                    sumShareRate)));
            } else {
                myFzPlanMainDto.setBalance(0 -
                                           Double.parseDouble(idecimalFormatTow.
                    format(((fzTreatyCleanDto.getItemValue() -
                             fzTreatyCleanDto.getItemValue1()) *
                            fhReinsDto.getShareRate() / 100))));
                myFzPlanMainDto.setShareRate(Double.parseDouble(idecimalFormat.
                    format(fhReinsDto.getShareRate())));
                sumBalance +=
                    Double.parseDouble(idecimalFormatTow.format(((
                    fzTreatyCleanDto.getItemValue() -
                    fzTreatyCleanDto.getItemValue1()) *
                    fhReinsDto.getShareRate() / 100)));
                sumShareRate +=
                    Double.parseDouble(idecimalFormat.format(fhReinsDto.
                    getShareRate()));
            }
            myFzPlanMainDto.setSettleDate(new DateTime(idate.getCurrentTime(
                "yyyy-MM-dd HH:mm:ss"), 13));
            myFzPlanMainDto.setSettleType("7");
            myFzPlanMainDto.setFlag("0000000001");
            myFzPlanMainDto.setFacSerialNo("0");
            myFzPlanMainDto.setSettleStatus("0");
            myFzPlanMainDtoList.add(myFzPlanMainDto);
        }
        return myFzPlanMainDtoList;
    }

    /**
     * 取分保结算明细Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzItemDtoList(HttpServletRequest req, String fzCleanNo,
    		String fzCleanSerialNo) throws
        Exception {
        // Splits the clean record's first item across reinsurers as positive "D" items numbered 1,
        // but only when flag position 8 is '1'. The item code is ItemNo and the value is ItemValue
        // after the version difference.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        BLFhItemFacade fhItemFacade = new BLFhItemFacade();
        BLPrpDaccItemFacade prpDAccItem = new BLPrpDaccItemFacade();
        BLFhSectionReinsFacade fhSectionReinsFacade = new
            BLFhSectionReinsFacade();
        FzTreatyCleanDto fzTreatyCleanDto = null;
        PrpDaccItemDto prpDaccItemDto = null;
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        FhItemDto fhItemDto = null;
        FhSectionReinsDto fhSectionReinsDto = null;
        String conditions = "";
        String itemno = "";
        String itemFlag = "";
        double itemRate = 0;
        Collection myFzItemDtoList = new ArrayList();
        FzTreatyCleanDto fzTreatyCleanDtoOld = null;
        PrpDReinsDto prpDReinsDto = new PrpDReinsDto();

        fzTreatyCleanDto = fzTreatyCleanFacade.
                           findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo));

        //start新旧版本 差值
        fzTreatyCleanDtoOld = fzTreatyCleanFacade.
                              findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo) - 1);
        if (fzTreatyCleanDtoOld != null) //如果是第一版本或单版本，不用减
        {
            fzTreatyCleanDto.setItemValue(fzTreatyCleanDto.getItemValue() -
                                          fzTreatyCleanDtoOld.getItemValue());
        }
        //end 新旧版本 差值

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        // A section A row is required. Without one this method throws, and so does every caller:
        // getAccTreatyCleanDto, getFzItemDtoList1 and getFzItemPaidLossDtoList.
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) +
            "' and sectionno='A'";
        ArrayList arr = (ArrayList) fhSectionReinsFacade.findByConditions(
            conditions);
        if (arr != null && arr.size() > 0) {
            fhSectionReinsDto = (FhSectionReinsDto) arr.get(0);
            conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
            ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
                conditions);

            double sumBalance = 0, sumShareRate = 0;
            FzItemDto myFzItemDto = null;
            // Flag position 8 gates the item; any other character leaves the list empty. The
            // account item is read under "2005" for the clean item number, and the lookup must
            // return a row because its name is read.
            if (fzTreatyCleanDto.getFlag().subSequence(8, 9).equals("1")) {
                prpDaccItemDto = prpDAccItem.findByPrimaryKey(fzTreatyCleanDto.
                    getItemNo(), "2005");

                for (int j = 0; j < fhReinsList.size(); j++) {
                    fhReinsDto = (FhReinsDto) fhReinsList.get(j);
                    myFzItemDto = new FzItemDto();
                    myFzItemDto.setItemNo(1);
                    myFzItemDto.setItemCode(fzTreatyCleanDto.getItemNo());
                    myFzItemDto.setItemName(prpDaccItemDto.getPositiveEName());
                    // itemRate never changes from 0 in this method, so every item carries rate 0.
                    myFzItemDto.setItemRate(itemRate);
                    myFzItemDto.setCurrency1("CNY");
                    if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                        // The last row takes item value minus sumBalance, rounded. For example,
                        // 1000 split 33.333333/33.333333/33.333334 gives 333.33, 333.33 and 1000 -
                        // 666.66 = 333.34. ItemValue and ItemValue1 hold the same figure.
                        myFzItemDto.setItemValue(Double.parseDouble(
                            idecimalFormatTow.format((fzTreatyCleanDto.
                            getItemValue() - sumBalance))));
                        myFzItemDto.setItemValue1(Double.parseDouble(
                            idecimalFormatTow.format((fzTreatyCleanDto.
                            getItemValue() - sumBalance))));
                    } else {
                        myFzItemDto.setItemValue(Double.parseDouble(
                            idecimalFormatTow.format((fzTreatyCleanDto.
                            getItemValue() * fhReinsDto.getShareRate() / 100))));
                        myFzItemDto.setItemValue1(Double.parseDouble(
                            idecimalFormatTow.format((fzTreatyCleanDto.
                            getItemValue() * fhReinsDto.getShareRate() / 100))));
                        sumBalance += Double.parseDouble(idecimalFormatTow.format((
                            fzTreatyCleanDto.getItemValue() *
                            fhReinsDto.getShareRate() / 100)));
                    }
                    myFzItemDto.setCurrency("CNY");
                    // Items keep the sign of the clean amount, while account rows negate it. Every
                    // item gets risk code "0000".
                    myFzItemDto.setItemFlag("D");
                    myFzItemDto.setRiskCode("0000");
                    myFzItemDto.setBusinessType1("00");
                    myFzItemDtoList.add(myFzItemDto);
                }
            }

        } else {
            throw new Exception("该合约没有配置纯益手续费及损失参与信息。");
        }
        return myFzItemDtoList;
    }

    /**
     * 取分保结算保费加明细Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzItemPremuimDtoList(HttpServletRequest req,
                                              String fzCleanNo, String fzCleanSerialNo) throws
        Exception {
        // Splits the treaty's portfolio premium across reinsurers as items numbered 2 under code
        // "81". No clean record is read.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        BLFhItemFacade fhItemFacade = new BLFhItemFacade();
        BLPrpDaccItemFacade prpDAccItem = new BLPrpDaccItemFacade();
        BLFhSectionReinsFacade fhSectionReinsFacade = new
            BLFhSectionReinsFacade();
        FzTreatyPortFolioDto fzTreatyPortFolioDto = null;
        BLFzTreatyPortFolioFacade blFzTreatyPortFolioFacade = new
            BLFzTreatyPortFolioFacade();
        ArrayList fzTreatyPortFolioDtoList = null;
        PrpDaccItemDto prpDaccItemDto = null;
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        FhItemDto fhItemDto = null;
        FhSectionReinsDto fhSectionReinsDto = null;
        String conditions = "";
        String itemno = "";
        String itemFlag = "";
        double itemRate = 0;
        double sumBalance = 0, sumShareRate = 0, sumPfPremium = 0;
        FzItemDto myFzItemDto = null;
        boolean flag = false;
        Collection fzItemPremuimDtoList = new ArrayList();

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
        ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
            conditions);
        fzTreatyPortFolioDtoList = (ArrayList)
                                   blFzTreatyPortFolioFacade.findByConditions(conditions);
        if (fzTreatyPortFolioDtoList != null &&
            fzTreatyPortFolioDtoList.size() > 0) {
            for (int i = 0; i < fzTreatyPortFolioDtoList.size(); i++) {
                fzTreatyPortFolioDto = (FzTreatyPortFolioDto)
                                       fzTreatyPortFolioDtoList.get(i);
                // Only portfolio rows with flag "0" count. If none has it, flag stays false and
                // the list is empty even when reinsurers exist. For example, rows (flag "0", 300)
                // and (flag "1", 200) give sumPfPremium 300.
                if (fzTreatyPortFolioDto.getFlag().equals("0")) {
                    flag = true;
                    sumPfPremium += fzTreatyPortFolioDto.getPfPremiumValue();
                }
            }
        }

        if (flag) {
            // The item name comes from account item "81" under "2016", so that lookup must find a
            // row.
            prpDaccItemDto = prpDAccItem.findByPrimaryKey("81", "2016");

            for (int j = 0; j < fhReinsList.size(); j++) {
                fhReinsDto = (FhReinsDto) fhReinsList.get(j);
                myFzItemDto = new FzItemDto();

                //分保费
                myFzItemDto.setItemNo(2);
                myFzItemDto.setItemCode("81");
                myFzItemDto.setItemName(prpDaccItemDto.getPositiveEName());
                myFzItemDto.setItemRate(itemRate);
                myFzItemDto.setCurrency1("CNY");
                // The last reinsurer gets sumPfPremium minus sumBalance, rounded, so the items add
                // up to sumPfPremium. 300 split 60/40 gives 180.00 and 120.00.
                if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                    myFzItemDto.setItemValue(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPremium - sumBalance))));
                    myFzItemDto.setItemValue1(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPremium - sumBalance))));
                } else {
                    myFzItemDto.setItemValue(Double.parseDouble(
                        (idecimalFormatTow.format((sumPfPremium *
                                                   fhReinsDto.getShareRate()
                                                   / 100)))));
                    myFzItemDto.setItemValue1(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPremium *
                    fhReinsDto.getShareRate() / 100))));
                    sumBalance += Double.parseDouble(
                                                      (idecimalFormatTow.format((sumPfPremium * fhReinsDto.getShareRate() / 100))));
                }
                myFzItemDto.setCurrency("CNY");
                myFzItemDto.setItemFlag("D");
                myFzItemDto.setRiskCode("0000");
                myFzItemDto.setBusinessType1("00");
                fzItemPremuimDtoList.add(myFzItemDto);
            }

        }
        return fzItemPremuimDtoList;
    }

    /**
     * 取分保结算赔款扣赔明细Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzItemPaidLossDtoList(HttpServletRequest req,
                                               String fzCleanNo, String fzCleanSerialNo) throws
        Exception {
        // Follows the premium item pattern for portfolio paid loss, with item number 3 and code
        // "91".
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        BLFhItemFacade fhItemFacade = new BLFhItemFacade();
        BLPrpDaccItemFacade prpDAccItem = new BLPrpDaccItemFacade();
        BLFhSectionReinsFacade fhSectionReinsFacade = new
            BLFhSectionReinsFacade();
        FzTreatyPortFolioDto fzTreatyPortFolioDto = null;
        BLFzTreatyPortFolioFacade blFzTreatyPortFolioFacade = new
            BLFzTreatyPortFolioFacade();
        ArrayList fzTreatyPortFolioDtoList = null;
        PrpDaccItemDto prpDaccItemDto = null;
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        FhItemDto fhItemDto = null;
        FhSectionReinsDto fhSectionReinsDto = null;
        String conditions = "";
        String itemno = "";
        String itemFlag = "";
        double itemRate = 0;
        double sumBalance = 0, sumShareRate = 0, sumPfPaidLoss = 0;
        FzItemDto myFzItemDto = null;
        boolean flag = false;
        Collection fzItemPaidLossDtoList = new ArrayList();

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
        ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
            conditions);
        fzTreatyPortFolioDtoList = (ArrayList)
                                   blFzTreatyPortFolioFacade.findByConditions(conditions);
        if (fzTreatyPortFolioDtoList != null &&
            fzTreatyPortFolioDtoList.size() > 0) {
            for (int i = 0; i < fzTreatyPortFolioDtoList.size(); i++) {
                fzTreatyPortFolioDto = (FzTreatyPortFolioDto)
                                       fzTreatyPortFolioDtoList.get(i);
                // Only portfolio rows flagged "0" add to the paid-loss sum and enable the items.
                if (fzTreatyPortFolioDto.getFlag().equals("0")) {
                    flag = true;
                    sumPfPaidLoss += fzTreatyPortFolioDto.getPfPaidLossValue();
                }
            }
        }
        // These calls rebuild the other three item lists, reloading their records. They also run
        // getFzItemDtoList's section check, so a treaty without a section A row throws here even
        // though the paid-loss amounts do not use that row.
        int fzitemSize = getFzItemDtoList(req,fzCleanNo,fzCleanSerialNo).size()+
        				 getFzItemDtoList1(req,fzCleanNo,fzCleanSerialNo).size()+
        		  getFzItemPremuimDtoList(req,fzCleanNo,fzCleanSerialNo).size();
        
        if (flag) {
            prpDaccItemDto = prpDAccItem.findByPrimaryKey("91", "2016");

            for (int j = 0; j < fhReinsList.size(); j++) {

                fhReinsDto = (FhReinsDto) fhReinsList.get(j);
                myFzItemDto = new FzItemDto();

                //分赔款
                myFzItemDto.setItemNo(3);
                myFzItemDto.setItemCode("91");
                myFzItemDto.setItemName(prpDaccItemDto.getPositiveEName());
                myFzItemDto.setItemRate(itemRate);
                myFzItemDto.setCurrency1("CNY");
                // Example: paid loss -100 split 60/40 gives -60.00 first, then -100 - (-60) =
                // -40.00 for the last reinsurer.
                if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                    myFzItemDto.setItemValue(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPaidLoss - sumBalance)))
                                             );
                    myFzItemDto.setItemValue1(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPaidLoss - sumBalance)))
                                              );
                } else {
                    myFzItemDto.setItemValue(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPaidLoss *
                                                  fhReinsDto.getShareRate() / 100)))
                                             );
                    myFzItemDto.setItemValue1(Double.parseDouble(
                        idecimalFormatTow.format((sumPfPaidLoss *
                    fhReinsDto.getShareRate() / 100))));
                    sumBalance += Double.parseDouble(
                                                      (idecimalFormatTow.format(
                            (sumPfPaidLoss * fhReinsDto.getShareRate() / 100))));
                }
                myFzItemDto.setCurrency("CNY");
                myFzItemDto.setItemFlag("D");
                myFzItemDto.setRiskCode("0000");
                myFzItemDto.setBusinessType1("00");
                fzItemPaidLossDtoList.add(myFzItemDto);
            }

        }
        return fzItemPaidLossDtoList;
    }

    /**
     * 取分保结算明细Dto
     * @param req HttpServletRequest
     * @return Collection     * @throws Exception
     */
    public Collection getFzItemDtoList1(HttpServletRequest req,
    		String fzCleanNo, String fzCleanSerialNo) throws
        Exception {
        // Splits the clean record's second item across reinsurers as "C" items when flag position
        // 9 is '1'. The item code is ItemNo1 and the value is ItemValue1. No version difference is
        // applied, so ItemValue1 is used as stored.
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        BLFhReinsFacade fhReinsFacade = new BLFhReinsFacade();
        BLFzTreatyCleanFacade fzTreatyCleanFacade = new BLFzTreatyCleanFacade();
        BLFhTreatyFacade fhTreatyFacade = new BLFhTreatyFacade();
        BLFhItemFacade fhItemFacade = new BLFhItemFacade();
        BLPrpDaccItemFacade prpDAccItem = new BLPrpDaccItemFacade();
        BLFhSectionReinsFacade fhSectionReinsFacade = new
            BLFhSectionReinsFacade();
        FzTreatyCleanDto fzTreatyCleanDto = null;
        PrpDaccItemDto prpDaccItemDto = null;
        FhTreatyDto fhTreatyDto = null;
        FhReinsDto fhReinsDto = null;
        FhItemDto fhItemDto = null;
        FhSectionReinsDto fhSectionReinsDto = null;
        String conditions = "";
        String itemno = "";
        String itemFlag = "";
        double itemRate = 0;
        Collection myFzItemDtoList = new ArrayList();

        fzTreatyCleanDto = fzTreatyCleanFacade.
                           findByPrimaryKey(fzCleanNo, Integer.parseInt(fzCleanSerialNo));

        fhTreatyDto = fhTreatyFacade.findByPrimaryKey(fzCleanNo);
        conditions = " treatyNo='" + escapeQuotes(fzCleanNo) +
            "' and sectionno='A'";
        ArrayList arr = (ArrayList) fhSectionReinsFacade.findByConditions(
            conditions);
        // As in getFzItemDtoList, a missing section A row throws.
        if (arr != null && arr.size() > 0) {
            fhSectionReinsDto = (FhSectionReinsDto) arr.get(0);
            conditions = " treatyNo='" + escapeQuotes(fzCleanNo) + "'";
            ArrayList fhReinsList = (ArrayList) fhReinsFacade.findByConditions(
                conditions);

            double sumBalance = 0, sumShareRate = 0;
            FzItemDto myFzItemDto = null;
            if (fzTreatyCleanDto.getFlag().subSequence(9, 10).
                equals("1")) {
                prpDaccItemDto = prpDAccItem.findByPrimaryKey(
                    fzTreatyCleanDto.getItemNo1(), "2005");
                for (int j = 0; j < fhReinsList.size(); j++) {
                    fhReinsDto = (FhReinsDto) fhReinsList.get(j);

                    myFzItemDto = new FzItemDto();
                    // The item number is 2 when getFzItemDtoList yields items and 1 otherwise.
                    // That list is rebuilt from the database on every pass of this loop, once per
                    // reinsurer.
                    if(getFzItemDtoList(req,fzCleanNo,fzCleanSerialNo).size()>0){
                        myFzItemDto.setItemNo(2);
                    }else{
                        myFzItemDto.setItemNo(1);
                    }
                    myFzItemDto.setItemCode(fzTreatyCleanDto.getItemNo1());
                    myFzItemDto.setItemName(prpDaccItemDto.getPositiveEName());
                    myFzItemDto.setItemRate(itemRate);
                    myFzItemDto.setCurrency1("CNY");
                    // On the last row, ItemValue is ItemValue1 minus sumBalance, rounded, so the
                    // ItemValue column sums to ItemValue1.
                    if (j == fhReinsList.size() - 1) { //为最后一个分出公司总额减去已分摊的金额
                        myFzItemDto.setItemValue(Double.parseDouble(
                            idecimalFormatTow.format((
                            (fzTreatyCleanDto.getItemValue1() -
                             sumBalance)))));
                        myFzItemDto.setItemValue1(Double.parseDouble(
                            idecimalFormatTow.format((
                            (fzTreatyCleanDto.getItemValue1() -
                             sumBalance)))));
                    } else {
                        myFzItemDto.setItemValue(
                            Double.parseDouble(idecimalFormatTow.format((
                            fzTreatyCleanDto.getItemValue1() *
                            fhReinsDto.getShareRate() / 100))));
                        sumBalance +=
                            Double.parseDouble(idecimalFormatTow.format((
                            fzTreatyCleanDto.getItemValue1() *
                                fhReinsDto.getShareRate() / 100)));
                    }
                    // ItemValue1 is set after the branch on every row from the rounded share
                    // formula, the last row included. On the last row it can therefore differ from
                    // ItemValue by the remainder: 100 split 33.333333/33.333333/33.333334 gives
                    // ItemValue 33.34 but ItemValue1 33.33.
                    myFzItemDto.setItemValue1(
                        Double.parseDouble(idecimalFormatTow.format((
                        fzTreatyCleanDto.getItemValue1() *
                        fhReinsDto.getShareRate() / 100)))
                        );
                    myFzItemDto.setCurrency("CNY");
                    // These items use flag "C"; the first item list uses "D".
                    myFzItemDto.setItemFlag("C");
                    myFzItemDto.setRiskCode("0000");
                    myFzItemDto.setBusinessType1("00");
                    myFzItemDtoList.add(myFzItemDto);
                }
            }

        } else {
            throw new Exception("该合约没有配置纯益手续费及损失参与信息。");
        }
        return myFzItemDtoList;
    }

    /**
     * 由分保结算明细生成结算计划明细
     * @param fzItemList Collection
     * @return Collection     * @throws Exception
     */
    public Collection getFzPlanDetailDtoList(Collection fzItemList) throws
        Exception {
        // Copies each item into one plan detail, in iteration order. Serial, reinsurer and
        // currency numbers are fixed at 1 and risk code at "0000". Only ItemValue is copied, never
        // ItemValue1. fzItemList must not be null; an empty list gives an empty result.
        Collection myFzPlanDetailDtoList = new ArrayList();
        FzPlanDetailDto myFzPlanDetailDto = null;
        Iterator ititem = fzItemList.iterator();
        while (ititem.hasNext()) {
            FzItemDto fzItemDto = (FzItemDto) ititem.next();
            myFzPlanDetailDto = new FzPlanDetailDto();
            myFzPlanDetailDto.setSerialNo(1);
            myFzPlanDetailDto.setReinsNo(1);
            myFzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
            myFzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
            myFzPlanDetailDto.setItemName(fzItemDto.getItemName());
            myFzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
            myFzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
            myFzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());
            myFzPlanDetailDto.setCurrNo(1);
            myFzPlanDetailDto.setRiskCode("0000");
            myFzPlanDetailDto.setBusinessType1("00");
            myFzPlanDetailDtoList.add(myFzPlanDetailDto);
        }
        return myFzPlanDetailDtoList;
    }

    /**
     * 得到项目名称
     * @param liItemCode String
     * @return String     */
    public String getItemName(String liItemCode) {
        // Maps fixed two-digit item codes to display names. Because equals is called on the
        // literal, any other code, null included, returns the empty string without throwing.
        String liItemName = "";
        if ("01".equals(liItemCode)) {
            liItemName = "分保费";
        } else if ("02".equals(liItemCode)) {
            liItemName = "手续费";
        }
        else if ("05".equals(liItemCode)) {
            liItemName = "经纪费";
        }
        else if ("03".equals(liItemCode)) {
            liItemName = "税";
        } else if ("04".equals(liItemCode)) {
            liItemName = "其它费用";
        }
        else if ("41".equals(liItemCode)) {
            liItemName = "存益手续费";
        }
        else if ("11".equals(liItemCode)) {
            liItemName = "赔款";
        } else if ("12".equals(liItemCode)) {
            liItemName = "现金赔款";
        }
        else if ("71".equals(liItemCode)) {
            liItemName = "损失参与";
        }
        return liItemName;

    }

    /**
     * Reads userCode from the session and returns null when it is absent; a non-String value makes
     * the cast throw ClassCastException. getSession creates a session when the request has none.
     */
    public String getUserID(HttpServletRequest req) throws Exception {
        String userCode = "";
        HttpSession session = req.getSession();
        userCode = (String) session.getAttribute("userCode");
        return userCode;
    }

    /**
     * 用视图得到一个合约结算清单的Dto
     * @param req HttpServletRequest
     * @return AccTreatyCleanDto     * @throws Exception
     */
    public AccTreatyCleanDto getAccTreatyCleanDto(HttpServletRequest req, String fzCleanNo,
                                                 String fzCleanSerialNo) throws
        Exception {

        // The account rows come first, and only a non-empty account list causes the other lists to
        // be filled. With no reinsurers, or no reinsurer rows found, those lists stay as the new
        // DTO holds them. Each builder reloads its records and applies the version difference on
        // its own.
        AccTreatyCleanDto AccTreatyCleanDto = new AccTreatyCleanDto();
            AccTreatyCleanDto.setFzAccList(getFzAccDto(req,fzCleanNo,fzCleanSerialNo));
            if (AccTreatyCleanDto.getFzAccList() != null && AccTreatyCleanDto.getFzAccList().size() > 0) {
                AccTreatyCleanDto.setFzItemList(getFzItemDtoList(req,fzCleanNo,fzCleanSerialNo));
                AccTreatyCleanDto.setFzItemList1(getFzItemDtoList1(req,fzCleanNo,fzCleanSerialNo));
                AccTreatyCleanDto.setFzitemPremium(getFzItemPremuimDtoList(req,fzCleanNo,fzCleanSerialNo));
                AccTreatyCleanDto.setFzitemPaidLoss(getFzItemPaidLossDtoList(req,fzCleanNo,fzCleanSerialNo));
                AccTreatyCleanDto.setFzPlanMainDtoList(getFzPlanMainDtoist(req,fzCleanNo,fzCleanSerialNo));
                // Each plan detail list mirrors an item list set just above, so it must be built
                // after that list. The four detail lists match the four item lists one for one.
                AccTreatyCleanDto.setFzPlanDetailDtoList(
                    getFzPlanDetailDtoList(AccTreatyCleanDto.
                                           getFzItemList()));
                AccTreatyCleanDto.setFzPlanDetailDtoList1(
                    getFzPlanDetailDtoList(AccTreatyCleanDto.
                                           getFzItemList1()));
                AccTreatyCleanDto.setFzPlanDetailPremiumDtoList(
                    getFzPlanDetailDtoList(AccTreatyCleanDto.
                                           getFzitemPremium()));
                AccTreatyCleanDto.setFzPlanDetailPaidLossDtoList(
                    getFzPlanDetailDtoList(AccTreatyCleanDto.
                			getFzitemPaidLoss()));
            }
        // The user code is recorded whether or not any rows were built.
        AccTreatyCleanDto.setIsessionID(getUserID(req));
        return AccTreatyCleanDto;
    }

    /**
     * 取一组整型数中的最大值
     * @param list int[]
     * @return int     */
    public int getMax(int[] list) {
        // An empty array throws ArrayIndexOutOfBoundsException here. Otherwise a linear scan
        // returns the largest value, so {3, 9, 4} gives 9.
        int maxNum = list[0];
        int listSize = list.length;
        for (int i = 1; i < listSize; i++) {
            if (list[i] > maxNum) {
                maxNum = list[i];
            }
        }
        return maxNum;
    }

    /**
     * 取一组字符串型数中的最大值
     * @param list ArrayList
     * @return int     */
    public int getMax(ArrayList list) {
        // Starting from 0 means an empty or all-negative list returns 0, so ["-5", "-2"] gives 0.
        // Each element's toString must parse as an int, or NumberFormatException is thrown.
        int max = 0;
        int listSize = list.size();
        int mid = 0;
        for (int i = 0; i < listSize; i++) {
            mid = Integer.parseInt(list.get(i).toString());
            if (mid > max) {
                max = mid;
            }
        }
        return max;
    }

    /**
     * 取查询条件
     * @param req HttpServletRequest
     * @return String     * @throws Exception
     */
    public String getConditions(HttpServletRequest req) throws Exception {
        // Builds a SQL where fragment from the search form. It starts from " 1=1" so every added
        // clause can begin with "and".
        String conditions = " 1=1";
        String treatyNoSign = "";
        String SendFlag = "";
        SendFlag = req.getParameter("SendFlag");
        if (req.getParameter("SendFlag") != null &&
            !req.getParameter("SendFlag").equals("")) {
            // SendFlag is trimmed, its quotes are doubled, and it is compared with the first
            // character of fzacc.flag. An absent or empty SendFlag adds nothing.
            SendFlag = SendFlag.trim().replace("'", "''");
            conditions += " and substr(fzacc.flag,1,1)='" + SendFlag + "' ";
        }
        treatyNoSign = req.getParameter("treatyNoSign");
        String treatyNo = "";
        // Each search value is trimmed when present and stays null when absent. The matching Sign
        // parameter goes with it to Str.convertString.
        if (req.getParameter("treatyNo") != null) {
            treatyNo = req.getParameter("treatyNo").trim();
        } else {
            treatyNo = req.getParameter("treatyNo");
        }
        String treatyNameSign = "";
        treatyNameSign = req.getParameter("treatyNameSign");
        String treatyName = "";
        if (req.getParameter("treatyName") != null) {
            treatyName = req.getParameter("treatyName").trim();
        } else {
            treatyName = req.getParameter("treatyName");
        }
        String uwYearSign = "";
        uwYearSign = req.getParameter("uwYearSign");
        String uwYear = "";
        if (req.getParameter("uwYear") != null) {
            uwYear = req.getParameter("uwYear").trim();
        } else {
            uwYear = req.getParameter("uwYear");
        }
        String accNoSign = "";
        accNoSign = req.getParameter("AccNoSign");
        String accNo = "";
        if (req.getParameter("AccNo") != null) {
            accNo = req.getParameter("AccNo").trim();
        } else {
            accNo = req.getParameter("AccNo");
        }

        // Clauses are appended in a fixed order: treaty number, treaty name, underwriting year,
        // account number.
        conditions += Str.convertString("treatyno", treatyNo, treatyNoSign);
        conditions += Str.convertString("treatyname", treatyName, treatyNameSign);
        conditions += Str.convertString("UwYear", uwYear, uwYearSign);
        conditions += Str.convertString("AccNo", accNo, accNoSign);
        if (conditions == null || "".equals(conditions)) {
            conditions = "1=1";
        }
        // The finished string is also stored in the session under "conditions", replacing any
        // earlier value.
        HttpSession session = req.getSession();
        session.setAttribute("conditions", conditions);

        return conditions;
    }

    //将FzAccDto集合放入request
    public void fzAccDtoListToRequest(HttpServletRequest httpServletRequest,
                                      Collection fzAccDtoList,
                                      AbstractDto abstractDto) throws Exception {
        // Rounds each row in place, share rate to six decimals and balance to two, so a balance of
        // 1234.567 becomes 1234.57. The caller's collection therefore holds the rounded values
        // afterwards. The list and the abstract are then set under fixed attribute names.
        Iterator it = fzAccDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        FzAccDto fzAccDto = null;
        while (it.hasNext()) {
            fzAccDto = (FzAccDto) it.next();
            fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(
                fzAccDto.getShareRate())));
            fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(
                fzAccDto.getBalance())));
        }
        httpServletRequest.setAttribute("myAbstractForm", abstractDto);
        httpServletRequest.setAttribute("myFzAccDtoListForm", fzAccDtoList);
    }

    //将FzAccDetailDto集合放入request
    public void fzAccDetailDtoListToRequest(HttpServletRequest
                                            httpServletRequest,
                                            Collection fzAccDetailDtoList,
                                            AbstractDto abstractDto) throws
        Exception {
        // Applies the same in-place rounding to FzPayAccDto rows. Every element must be a
        // FzPayAccDto, or the cast throws ClassCastException.
        Iterator it = fzAccDetailDtoList.iterator();
        DecimalFormat idecimalFormat = new DecimalFormat("0.000000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        FzPayAccDto fzAccDto = null;
        while (it.hasNext()) {
            fzAccDto = (FzPayAccDto) it.next();
            fzAccDto.setShareRate(Double.parseDouble(idecimalFormat.format(
                fzAccDto.getShareRate())));
            fzAccDto.setBalance(Double.parseDouble(idecimalFormatTow.format(
                fzAccDto.getBalance())));
        }
        httpServletRequest.setAttribute("abstractForm", abstractDto);
        httpServletRequest.setAttribute("accDetailQueryListForm",
                                        fzAccDetailDtoList);
    }

    //将FhXTreatyDto集合放入request
    public void fhxtreatyListToRequest(HttpServletRequest httpServletRequest,
                                       Collection fhxtreatyList) throws
        Exception {
        // Stores the list unchanged under "fhxtreatyList".
        httpServletRequest.setAttribute("fhxtreatyList", fhxtreatyList);
    }

    //将AccExcessOfLossDto放入request中
    public void accExcessOfLossDtoToRequest(HttpServletRequest req,
                                            AccTreatyCleanDto
                                            AccTreatyCleanDto) throws Exception {
        // Fills each item's risk name from the risk table, then publishes the account rows, items,
        // plan heads and plan details. Only the first item list is annotated and published.
        PrpDriskDto riskName = null;
        Iterator fzItemDtoList;
        FzItemDto fzItemDto = null;
        DecimalFormat idecimalFormat = new DecimalFormat("0.0000");
        DecimalFormat idecimalFormatTow = new DecimalFormat("0.00");
        DBManager dbManager = new DBManager();
        try{
            // The connection is opened by the JNDI name configured under "sysconst.REINS_JNDI".
            // The finally block closes it on every path.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            fzItemDtoList = AccTreatyCleanDto.getFzItemList().iterator();
            while (fzItemDtoList.hasNext()) {
                fzItemDto = (FzItemDto) fzItemDtoList.next();
                // The builders set risk code "0000" on every item, so each lookup reads that row.
                // A missing row makes getRiskCName throw inside the try.
                riskName = new DBPrpDrisk(dbManager).findByPrimaryKey(fzItemDto.
                    getRiskCode());
                fzItemDto.setRiskName(riskName.getRiskCName());
            }
        }catch(Exception e){
        	e.printStackTrace();
        }finally{
        	dbManager.close();
        	dbManager = null;
        	riskName = null;
        }
        // The attributes are set after the database work, so they carry whatever risk names were
        // filled.
        req.setAttribute("fzaccList", AccTreatyCleanDto.getFzAccList());
        req.setAttribute("fzItemDtoList", AccTreatyCleanDto.getFzItemList());
        req.setAttribute("fzPlanMainDtoList",
                         AccTreatyCleanDto.getFzPlanMainDtoList());
        req.setAttribute("fzPlanDetailDtoList",
                         AccTreatyCleanDto.getFzPlanDetailDtoList());
    }

    /*
     * 去掉字符串中的指定字符
     * @param String String
     * @param args String
     * @return String     */
    public String ignoreStr(String String, String args) {
        // Each pass removes only the one character at the first match, so a single-character args
        // removes all its occurrences. For example, "1,234,5" with "," becomes "12345". The input
        // string must not be null.
        int start = 0;
        int stockPos = 0;
        while (stockPos != -1) {
            stockPos = String.indexOf(args);
            if (stockPos != -1) {
                // start is read again on each pass because the string shrinks by one character
                // each time.
                start = String.length();
                String = String.substring(0, stockPos)
                         + String.substring(stockPos + 1, start);
            }
        }
        return String;
    }

    /*
     * 将字符串中的单引号转义为SQL字符串常量形式
     */
    private static String escapeQuotes(String value) {
        // Doubles each single quote so the value stays one SQL string literal; AB'C becomes AB''C.
        // A null value is returned as null, and string concatenation in the callers then writes it
        // as the text "null".
        return value == null ? null : value.replace("'", "''");
    }

}
