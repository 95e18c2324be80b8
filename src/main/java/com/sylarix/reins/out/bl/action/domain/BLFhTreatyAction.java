/*
 * Business-layer helpers for FH_TREATY reinsurance treaties, extending BLFhTreatyActionBase. The
 * query helpers build where clauses, doubling single quotes in caller values, and run them through
 * DBFhTreaty. The calculation methods work only on FhTreatyDto fields and numeric arguments.
 * calAccPeriods recursively fills a caller-supplied list of PeriodDto accounting periods.
 * calRetentionAmount and calTreatyAmount pick a formula by treaty type code (21, 22, 31, 41, 51),
 * rounding some results to two decimals with DecimalFormat. checkState throws UserException when a
 * treaty's state flag conflicts with the requested one. No instance state is shared between
 * methods.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.custom.PeriodDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 合约信息 BL层
 *
 */
public class BLFhTreatyAction extends BLFhTreatyActionBase {
    private static Logger logger = Logger.getLogger(BLFhTreatyAction.class);

    public void convertDto(DBManager dbManager, FhTreatyDto pRow, String field) throws Exception {


    }

    /**
     * 查询超赔合约
     */
    public Collection getInfoXL(String policyNoXL, DBManager dbManager) throws Exception {

        // Only rows with treatyType '61' are returned. An empty policyNoXL drops the repolicyNo
        // filter, so every such treaty is listed, while a null one throws NullPointerException at
        // equals.
        String wherePart = "treatyType='61'";
        if (!policyNoXL.equals("")) {
            wherePart += " AND repolicyNo = '" + escapeSqlLiteral(policyNoXL) + "' ";
        }
        wherePart += " ORDER BY repolicyNo,LimitValue ";
        // The ORDER BY travels inside the where text, and 0, 0 are passed as the page arguments.
        return new DBFhTreaty(dbManager).findByConditions(wherePart, 0, 0);
    }


    /**
     * 功能：调用方法获得会计期间，将会计期间存入PeriodDto中,递归调用
     *
     */
    public Collection calAccPeriods(DateTime startDate, DateTime endDate, FhTreatyDto pRow, Collection periodList) throws Exception {
        DateTime endPeriod = new DateTime();
        DateTime startPeriod = new DateTime();
        PeriodDto pPeriod = null;
        Iterator itperiod = null;
        // A null treaty ends the recursion with null instead of the list, so callers must check
        // the result.
        if (pRow == null) {
            return null;
        }
        System.out.println("periodDtoList:" + periodList.size());
        // Only H, M, Q and Y change endPeriod below. With any other value, endPeriod keeps the
        // value set just before the flag checks.
        String flag = pRow.getAccPeriod();//会计期间(年、半年、季或月)

        //求出startPeriod 和他的endPeriod 为一组
        //判断endDate是否在该组中 若不在 以该组endPeriod+1为下组 startPeriod 同样的方法求endPeriod
        //循环直到endPeriod>=endDate
        if (periodList.size() > 0) { //不是第1次的period
            // Walks the iterator to its final element, so pPeriod ends up as the most recently
            // added period. The next period then starts the day after that period ends.
            int j = 0;
            itperiod = periodList.iterator();
            System.out.println("-----------非第1次的period" + periodList.size());
            for (; itperiod.hasNext(); ) {
                j++;
                pPeriod = (PeriodDto) itperiod.next();
                if (j == periodList.size()) {
                    break;
                }
            }
            startPeriod = pPeriod.getEndDate().addDay(1);
            // The default end equals the previous period's end and applies only when flag matches
            // none of H, M, Q or Y. Example for Q: a previous period ending on the last day of
            // March gives the first of April plus three months minus one day, which is the last
            // day of June.
            endPeriod = pPeriod.getEndDate();
            if (flag.equals("H")) { //半年
                endPeriod = startPeriod.addMonth(6).addDay(-1);
            }
            if (flag.equals("M")) {
                endPeriod = startPeriod.addMonth(1).addDay(-1);
            }
            if (flag.equals("Q")) {
                endPeriod = startPeriod.addMonth(3).addDay(-1);
                System.out.println("endPeriod:" + endPeriod);
            }
            if (flag.equals("Y")) {
                endPeriod = startPeriod.addYear(1).addDay(-1);
            }
        } else {                           //第一次的period
            // The seed period runs from the last day of the previous year to the first day of the
            // treaty's start year. The year is taken from the first four characters of
            // getStartDate().toString(). This seed is stored as serial 1, and later calls extend
            // the list from its end.
            startPeriod = new DateTime(pRow.getStartDate().
                                       toString().substring(0, 4) + "-01-01", 13).addDay(-1);
            endPeriod = new DateTime(pRow.getStartDate().
                                     toString().substring(0, 4) + "-01-01", 13);
            pPeriod = new PeriodDto();
            pPeriod.setSerialNo(1);
            pPeriod.setStartDate(startPeriod); //起始期限初始值
            pPeriod.setEndDate(endPeriod);
            periodList.add(pPeriod);
            // When the third character of the treaty flag is "0", endDate collapses to startDate,
            // so the loop only has to reach the start date.
            if (pRow.getFlag().substring(2, 3).equals("0")) {
                endDate = startDate;
            }
            if (flag.equals("H")) { //半年
                // Because startPeriod is the last day of the prior year, adding one day gives the
                // first of January. For H that produces a first period ending on the last day of
                // June.
                endPeriod = startPeriod.addDay(1).addMonth(6).addDay(-1);
            }
            if (flag.equals("M")) {
                endPeriod = startPeriod.addDay(1).addMonth(1).addDay(-1);
            }
            if (flag.equals("Q")) {
                endPeriod = startPeriod.addDay(1).addMonth(3).addDay(-1);
                System.out.println("endPeriod:" + endPeriod);
            }
            if (flag.equals("Y")) {
                // For Y there is no extra addDay(-1), so the first yearly period ends on the last
                // day of the start year.
                endPeriod = startPeriod.addYear(1);
            }
        }
        //若会计期间的结束日期大于或等于保单比例数据的结束日期
        if (DateTime.intervalDay(endPeriod, 0, endDate, 0) <= 0) {
            System.out.println("ok");
            System.out.println("startPeriod" + startPeriod);
            System.out.println("endDate" + endDate);
            // Inside the final period, a flag with third character "1" appends a new period
            // starting at startPeriod. Otherwise the last existing period is moved to begin at
            // startDate. In both cases its end is clipped to endDate.
            if (DateTime.intervalDay(startPeriod, 0, endDate, 0) >= 0) {
                if (pRow.getFlag().substring(2, 3).equals("1")) {
                    pPeriod = new PeriodDto(); //如果在区间内，存入periodDtoList内
                    pPeriod.setSerialNo(periodList.size() + 1);
                    pPeriod.setStartDate(startPeriod);
                    periodList.add(pPeriod); //将本条新的期限存入periodDtoList内
                } else {
                    pPeriod.setStartDate(startDate);
                }
                pPeriod.setEndDate(endDate);
            }
            return periodList;
        }

        // There are three cases. If startDate lies within the current period, the last entry is
        // reshaped to run from startDate to endPeriod. If startDate lies past endPeriod, periods
        // are skipped until one covers it. Otherwise a full new period is appended.
        if (DateTime.intervalDay(startPeriod, 0, startDate, 0) >= 0 &&
            DateTime.intervalDay(startDate, 0, endPeriod, 0) >= 0) {
            System.out.println("1");
            // pPeriod is the last list entry here, so it is changed in place rather than added
            // again.
            pPeriod.setStartDate(startDate);
            pPeriod.setEndDate(endPeriod);
        } else if (DateTime.intervalDay(startDate, 0, endPeriod, 0) < 0) { //证明跨期
            pPeriod.setStartDate(startDate);
            // Each pass moves endPeriod forward by one period of the flag's length. Progress
            // depends on flag being H, M, Q or Y.
            while (DateTime.intervalDay(startDate, 0, endPeriod, 0) < 0) {
                if (flag.equals("H")) {
                    endPeriod = endPeriod.addDay(1).addMonth(6).addDay(-1);
                }
                if (flag.equals("M")) {
                    System.out.println("startDate:" + startDate);
                    System.out.println("endPeriod:" + endPeriod);
                    endPeriod = endPeriod.addDay(1).addMonth(1).addDay(-1);
                }
                if (flag.equals("Q")) {
                    endPeriod = endPeriod.addDay(1).addMonth(3).addDay(-1);
                }
                if (flag.equals("Y")) {
                    endPeriod = endPeriod.addYear(1);
                }
            }
            pPeriod.setEndDate(endPeriod);
        } else {
            System.out.println("3");
            pPeriod = new PeriodDto();
            pPeriod.setStartDate(startPeriod);
            pPeriod.setEndDate(endPeriod);
            periodList.add(pPeriod);
        }

        // The serial number equals the list size, so the entry just reshaped or appended always
        // carries the highest number.
        pPeriod.setSerialNo(periodList.size());

        // Recursion passes the same list, so each call extends it by at most one period. Call
        // depth therefore grows with the number of periods between the treaty start and endDate.
        return calAccPeriods(startDate, endDate, pRow, periodList); //递归调用
    }

    /**
     * 功能：调用方法获保单的某一合约自留额，若输入“自留额”，返回输入的值；若不输入“自留额”，就返回合约中分保主体或分保比例为非0的根据合约类型系数计算后的值
     */
    public double calRetentionAmount(Collection fhTreatyDtoList, double receiveRate,
                                     double realRetentionAmount, double coefficient,
                                     DBManager dbManager) throws Exception {

        double limitValue = 0; //总限额
        double reinsureRateValue = 0; //再保险分保比例,自留比例
        double retentionValue = 0; //再保险自留额
        // Together with the loop below, this keeps only the first treaty in the collection. An
        // empty collection leaves pFTRow as a blank new FhTreatyDto.
        int i = 0;
        String treatyNo = "";
        String treatyType = "";
        DecimalFormat idecimalFormat = new DecimalFormat("0.00"); //是用定义的格式来格式化数字
        FhTreatyDto pFTRow = new FhTreatyDto();

        System.out.println("进入方法calRetentionAmount");
        //取第一条合约
        for (Iterator ittreaty = fhTreatyDtoList.iterator(); ittreaty.hasNext(); ) {
            pFTRow = (FhTreatyDto) ittreaty.next();
            i++;
            if (i == 1) {
                break;
            }
        }
        treatyNo = pFTRow.getTreatyNo();
        treatyType = pFTRow.getTreatyType();
        System.out.println("Step A1");
        limitValue = pFTRow.getLimitValue();
        retentionValue = pFTRow.getRetentionValue();
        reinsureRateValue = pFTRow.getReinsureRate();

        //处理合约为溢额合约，如果自留比例不为零，根据自留比例，合约自留额计算
        if (treatyType.equals("21")) {
            // For type 21 with a non-zero rate, retention is coefficient × rate / 100, rounded to
            // two decimals; for example, 1,000,000 at rate 20 gives 200000.00. A larger manual
            // amount returns immediately, skipping the cap below.
            if (reinsureRateValue != 0) {
                retentionValue = Double.parseDouble(idecimalFormat.
                    format(coefficient * reinsureRateValue / 100));
                if (realRetentionAmount > retentionValue) { //手输再保险自留额
                    retentionValue = realRetentionAmount;
                    return retentionValue;
                }
            }
            System.out.println("Step A2");
            //处理合约为比例合约，未手工输入再保险自留额时计算自留额
        } else if (treatyType.equals("22")) { //比例合约
            // For type 22, the manual amount is kept when positive; otherwise retention comes from
            // calSurplusAmount.
            if (!(realRetentionAmount > 0)) {
                retentionValue = calSurplusAmount(treatyNo, receiveRate, dbManager);
            }
            System.out.println("Step A3");

            //处理合约为成数合约，如果自留比例不为零，根据自留比例，合约自留额计算
        } else if (treatyType.equals("31")) { //成数合约
            // For type 31, the rate applies only when coefficient reaches the stored retention,
            // and its base is the smaller of receiveRate and limitValue. Example: limit 500,
            // receiveRate 800, rate 30 gives 500 × 30 / 100 = 150.00.
            if (coefficient >= retentionValue) {
                if (receiveRate > limitValue) { //总量
                    retentionValue = Double.
                        parseDouble(idecimalFormat.
                                    format(limitValue * reinsureRateValue / 100)); //再保险自留额
                } else {
                    retentionValue = Double.parseDouble(idecimalFormat.
                        format(receiveRate * reinsureRateValue / 100)); //再保险自留额
                    System.out.println("成数合约自留额" + retentionValue); //再保险自留额
                }
            }
        }
        // A positive manual amount below the computed value wins, so the result is the smaller of
        // the two. Other type codes fall through with the stored retention, subject to this same
        // cap.
        if (realRetentionAmount > 0) { //手工输入再保险自留额
            if (realRetentionAmount < retentionValue) {
                retentionValue = realRetentionAmount;
            }
        }
        return retentionValue;
    }

    /**
     * 功能：比例合约自留额，当前始终返回0
     */
    public double calSurplusAmount(String treatyNo, double unReAmount,
                                   DBManager dbManager) throws Exception {
        double retentionValue = 0;
        double upperLimit = 0;
        double retAmount = 0;
        int i = 0;
        int count = 0;
        String conditions = "";
        return retAmount;
    }

    /**
     * 功能：公式计算，当前始终返回0
     */
    public double comuteFormat(String fnString) throws Exception {

        int i, j, Ads, Sus, Mus, Bys, Lks, Rks, length;
        double result = 0.0;
        String Str1 = "";
        Ads = 0;
        Sus = 0;
        Mus = 0;
        Bys = 0;
        length = fnString.length();
        Lks = 0;
        Rks = 0;
        int[] Adp = new int[length];
        int[] Mup = new int[length];
        int[] Byp = new int[length];
        int[] Lkp = new int[length];
        int[] Rkp = new int[length];
        int[] Adn = new int[length];
        int[] Mun = new int[length];
        int[] Byn = new int[length];
        int[] Sig = new int[length];
        String[] Vl = new String[length];
        int[] Vls = new int[length];
        return result;
    }

    /**
     * 功能：根据合约性质，利用合约中相关信息计算合约份额,目前处理比例合约
     * 参数：fhTreatyDto 合约信息，unReAmount手工再保险分保额，retAmount手工再保险自留额;
     *       limitValue mixRetentionAmount
     */
    public double calTreatyAmount(FhTreatyDto fhTreatyDto,
                                  double unReAmount, double retAmount,
                                  double limitValue) throws Exception {
        // The treaty type selects the formula, and any code not listed returns 0. limitValue is
        // used only by type 51, where it is passed as mixRetentionAmount.
        String treatyType = fhTreatyDto.getTreatyType();
        double treatyAmount = 0;
        //溢额合约：
        if (treatyType.equals("21")) {
            treatyAmount = calSurplusLines(fhTreatyDto, unReAmount, retAmount);
        } else if (treatyType.equals("22") || treatyType.equals("41")) {
            //比例合约和临时分保：
            treatyAmount = calSurplusLimit(fhTreatyDto, unReAmount, retAmount);
        } else if (treatyType.equals("31")) {
            //成数再保险：
            treatyAmount = calQuotaAmount(fhTreatyDto, unReAmount);
        } else if (treatyType.equals("51")) {
            //超赔再保险：
            treatyAmount = calExcessAmount(fhTreatyDto, unReAmount, retAmount, limitValue);
        }
        return treatyAmount;

    }

    /**
     * 功能：根据合约性质，利用合约中相关信息计算溢额合约份额,目前处理比例合约
     * 参数：fhTreatyDto 合约信息，unReAmount手工再保险分保额，retAmount手工再保险自留额
     */
    private double calSurplusLines(FhTreatyDto fhTreatyDto,
                                   double unReAmount, double retAmount) throws
        Exception {
        double limitValue = 0; //限额
        double reinsureRateValue = 0; //再保险分保比例,自留比例
        double retentionValue = 0; //再保险自留额
        double lines = 0; //线数合约中某一级的线数的索引值
        double limit = 0; //某一级的限额
        double sumAmount = 0; //所有级的限额之和
        double treatyAmount = 0; //计算后份额
        System.out.println("进入calSurplusLines方法");
        reinsureRateValue = fhTreatyDto.getReinsureRate(); //线数合约自留比例初始值
        retentionValue = fhTreatyDto.getRetentionValue(); //线数合约自留额初始值
        limitValue = fhTreatyDto.getLimitValue(); //线数合约限额初始值
        System.out.println("自留比例=" + reinsureRateValue);
        System.out.println("自留额=" + retentionValue);
        System.out.println("限额=" + limitValue);
        System.out.println("共保业务限额比例=" + fhTreatyDto.getLimitValue());

        System.out.println("输入自留额:" + retAmount);

        // With no manual retention and a zero rate, the stored retention is used with one line, so
        // limit is twice the retention, capped at limitValue. Example: retention 100 and
        // limitValue 500 give a limit of 200; unReAmount 150 gives 50, and 300 gives 100.
        if (retAmount == 0 && reinsureRateValue == 0) { //未手工输入自留额且自留比例为零
            if (retAmount != 0 && retAmount <= retentionValue) {
            }
            else {
                retAmount = retentionValue; //再保险自留额初始值
            }
            lines = 1; //线数合约存在线数的初始值
            System.out.println("线数=" + String.valueOf(lines));
            limit = retAmount * (lines + 1); //计算每一层的限额值
            if (limit > limitValue) {
                limit = limitValue;
            }
            if (unReAmount < retAmount) {
                treatyAmount = 0;
            }
            else if (unReAmount > limit) {
                treatyAmount = (limit - retAmount); //超出每条合同上限 份额
            }
            else {
                treatyAmount = unReAmount - retAmount; //份额
            }
        }
        else {
            // Otherwise the share is unReAmount − retAmount capped at limitValue. This branch has
            // no floor at zero, so an unReAmount below retAmount yields a negative share.
            if ( (unReAmount - retAmount) < limitValue) {
                treatyAmount = unReAmount - retAmount;
            }
            else {
                treatyAmount = limitValue;
            }
        }

        sumAmount = fhTreatyDto.getRetentionValue() + fhTreatyDto.getRetentionValue();

        return treatyAmount;

    }

    /**
     * 功能：根据合约性质，利用合约中相关信息计算比例合约和临时分保份额,目前处理比例合约
     * 参数：fhTreatyDto 合约信息，unReAmount手工再保险分保额，retAmount手工再保险自留额
     */
    private double calSurplusLimit(FhTreatyDto fhTreatyDto,
                                   double unReAmount, double retentionAmount) throws
        Exception {
        String treatyType = "";
        String flag = "";
        String flag2 = "";
        double reinsureRateValue = 0;
        double limit = 0; //限额
        double limitValue = 0; //当前限额和
        double lines = 0; //线数基数1
        double treatyAmount = 0; //份额

        // The stored retention value is held in reinsureRateValue and serves as the default
        // retention.
        reinsureRateValue = fhTreatyDto.getRetentionValue();
        limitValue = fhTreatyDto.getLimitValue();
        lines = 1; //比例合约线基数初始值
        treatyType = fhTreatyDto.getTreatyType();
        flag = new String(fhTreatyDto.getFlag());

        // Type 41 always uses the stored retention, ignoring the argument; other types use it only
        // when the argument is 0.
        if (retentionAmount == 0 || treatyType.equals("41")) {
            retentionAmount = reinsureRateValue;
        }


        // The fourth character of the treaty flag chooses the layering mode, so the flag must be
        // at least four characters long.
        flag2 = flag.substring(3, 4);
        if (flag2.equals("1")) {
            //Flag第四位是“1”，表明在比例分保中超赔通过分保方式选择的是“累计分保”
            limit = retentionAmount * (lines + 1); //计算每一层的限额值
            if (limit > limitValue || treatyType.equals("41")) {
                limit = limitValue;
            }
            if (unReAmount <= retentionAmount) {
                treatyAmount = 0;
            }
            else if (unReAmount > limit) {
                treatyAmount = (limit - retentionAmount); //份额
            }
            else {
                treatyAmount = unReAmount - retentionAmount; //份额
            }
        }
        else { //Flag第四位是“0”，表明在比例分保中超赔通过分保方式选择的是“分层分保”
            // In this mode the layer equals one retention, capped at limitValue, and the share is
            // min(unReAmount − retention, limit). Example: retention 100, limitValue 1000,
            // unReAmount 250 gives an excess of 150, capped to 100.
            limit = retentionAmount * lines; //计算每一层的限额值
            if (limit > limitValue || treatyType.equals("41")) {
                limit = limitValue;
            }
            // At or below retention the share stays at its initial 0.
            if (unReAmount <= retentionAmount) {
            }
            else if (unReAmount - retentionAmount > limit) {
                treatyAmount = limit;
            }
            else {
                treatyAmount = unReAmount - retentionAmount;
            }
        }
        return treatyAmount;

    }

    /**
     * 功能：根据合约性质，利用合约中相关信息计算成数再保险份额,目前处理比例合约
     * 参数：fhTreatyDto 合约信息，unReAmount手工再保险分保额
     * 
     */
    private double calQuotaAmount(FhTreatyDto fhTreatyDto, double unReAmount) throws
        Exception {
        double limitValue = 0; //限额
        double reinsureRateValue = 0; //再保险分保比例，自留比例
        double retentionValue = 0; //再保险自留额
        double treatyAmount = 0; //份额
        DecimalFormat idecimalFormat = new DecimalFormat("0.00"); //是用定义的格式来格式化数字
        retentionValue = fhTreatyDto.getRetentionValue();
        limitValue = fhTreatyDto.getLimitValue();
        reinsureRateValue = fhTreatyDto.getReinsureRate();
        // The base is the smaller of unReAmount and limitValue, and the ceded part is base × (1 −
        // rate / 100), rounded to two decimals. Example: limit 1000, rate 30, unReAmount 2000
        // gives 700.00.
        if (unReAmount > limitValue) {
            treatyAmount = Double.parseDouble(idecimalFormat.
                format(limitValue * (1 - reinsureRateValue / 100)));
        }
        else {
            treatyAmount = Double.parseDouble(idecimalFormat.
                format(unReAmount * (1 - reinsureRateValue / 100)));
        }
        return treatyAmount;

    }

    /**
     * 功能：根据合约性质，利用合约中相关信息计算超赔再保险份额,目前处理比例合约
     * 参数：fhTreatyDto 合约信息，unReAmount手工再保险分保额，retAmount手工再保险自留额
     * 
     */
    private double calExcessAmount(FhTreatyDto fhTreatyDto,
                                   double unReAmount, double retAmount,
                                   double mixRetentionAmount) throws Exception {
        double limitValue = 0; //限额
        double retentionValue = 0; //自留额
        double treatyAmount = 0; //份额
        double unReAmountEx = 0;
        double reAmount = 0;
        DecimalFormat idecimalFormat = new DecimalFormat("0.00"); //是用定义的格式来格式化数字
        retentionValue = fhTreatyDto.getRetentionValue();
        limitValue = fhTreatyDto.getLimitValue();
        // The covered amount is min(unReAmount − mixRetentionAmount, limit + retention), less the
        // retention, and floored at 0. Example: retention 100, limit 400, unReAmount 800, mix 200
        // gives min(600, 500) = 500, then 400.
        if (limitValue + retentionValue > unReAmount - reAmount - mixRetentionAmount) {
            unReAmountEx = unReAmount - reAmount - mixRetentionAmount;
        }
        else {
            unReAmountEx = limitValue + retentionValue;
        }
        if (unReAmountEx > retentionValue) {
            unReAmountEx = unReAmountEx - retentionValue;
        }
        else {
            unReAmountEx = 0;
        }
        return unReAmountEx;
    }

    /**
     * 功能：根据合约状态，判断是否处理合约主要用在独自录入时判断录入进来的合约状态是否满足合约录入，红冲，注销
     * 参数：fhTreatyDto 合约信息，stateFlag
     * 
     */
    public void checkState(FhTreatyDto fhTreatyDto, String stateFlag) throws
        Exception {
        // Requested "0" rejects a treaty already in state 0 (-12007) or 9 (-12008). Requested "1"
        // and "-1" reject state 1 (-12009) or 9 (-12010). Requested "9" rejects state 0 (-12011)
        // or 9 (-12010). Any other stateFlag passes without checks, and each message carries the
        // class name and treaty number.
        if (stateFlag.equals("0")) {
            if (fhTreatyDto.getStateFlag().equals("0")) {
                throw new UserException(-98, -12007,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
            else if (fhTreatyDto.getStateFlag().equals("9")) {
                throw new UserException(-98, -12008,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
        }
        else if (stateFlag.equals("1")) {
            if (fhTreatyDto.getStateFlag().equals("1")) {
                throw new UserException(-98, -12009,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
            else if (fhTreatyDto.getStateFlag().equals("9")) {
                throw new UserException(-98, -12010,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
        }
        else if (stateFlag.equals("9")) {
            if (fhTreatyDto.getStateFlag().equals("0")) {
                throw new UserException(-98, -12011,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
            else if (fhTreatyDto.getStateFlag().equals("9")) {
                throw new UserException(-98, -12010,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
        }
        else if (stateFlag.equals("-1")) {
            if (fhTreatyDto.getStateFlag().equals("1")) {
                throw new UserException(-98, -12009,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
            else if (fhTreatyDto.getStateFlag().equals("9")) {
                throw new UserException(-98, -12010,
                                        getClass().getName() + ".checkState(" +
                                        fhTreatyDto.getTreatyNo() + ")");
            }
        }
    }

    /**
     * 功能：根据合约号和计算期限决定当期是否存在浮动手续费合约
     */
    public boolean checkExistsFloatTtreaty(String treatyNo,
                                           String accPeriod,
                                           DBManager dBManager) throws Exception {
        // accPeriod must have at least five characters: the year is the first four, and the suffix
        // starts after the fifth. A value shaped like YYYY-02Q maps to YYYY06.
        String accPeriodYear = accPeriod.substring(0, 4);
        String accPeriodType = accPeriod.substring(5);
        String commratecalstartdate = "";

        //根据再保险合约会计期间和结算期限求佣金比例开始计算日期。

        if (accPeriodType.equals("01Q")) {
            commratecalstartdate = accPeriodYear + "03";
        }
        else if (accPeriodType.equals("02Q")) {
            commratecalstartdate = accPeriodYear + "06";
        }
        else if (accPeriodType.equals("03Q")) {
            commratecalstartdate = accPeriodYear + "09";
        }
        else if (accPeriodType.equals("04Q")) {
            commratecalstartdate = accPeriodYear + "12";
        }
        else if (accPeriodType.equals("01M")) {
            commratecalstartdate = accPeriodYear + "01";
        }
        else if (accPeriodType.equals("02M")) {
            commratecalstartdate = accPeriodYear + "02";
        }
        else if (accPeriodType.equals("03M")) {
            commratecalstartdate = accPeriodYear + "03";
        }
        else if (accPeriodType.equals("04M")) {
            commratecalstartdate = accPeriodYear + "04";
        }
        else if (accPeriodType.equals("05M")) {
            commratecalstartdate = accPeriodYear + "05";
        }
        else if (accPeriodType.equals("06M")) {
            commratecalstartdate = accPeriodYear + "06";
        }
        else if (accPeriodType.equals("07M")) {
            commratecalstartdate = accPeriodYear + "07";
        }
        else if (accPeriodType.equals("08M")) {
            commratecalstartdate = accPeriodYear + "08";
        }
        else if (accPeriodType.equals("09M")) {
            commratecalstartdate = accPeriodYear + "09";
        }
        else if (accPeriodType.equals("10M")) {
            commratecalstartdate = accPeriodYear + "10";
        }
        else if (accPeriodType.equals("11M")) {
            commratecalstartdate = accPeriodYear + "11";
        }
        else if (accPeriodType.equals("12M")) {
            commratecalstartdate = accPeriodYear + "12";
        }

        // Selects floating-commission rows of this treaty whose stored start month is on or before
        // the computed month, compared as yyyymm dates.
        String wherePart = " treatyno = '" + escapeSqlLiteral(treatyNo) + "'" +
                           " and to_date(commratecalstartdate, 'yyyymm'" +
                           " )  <= to_date('" + commratecalstartdate +
                           "', 'yyyymm'" + " ) and floatcommflag = '1'";

        boolean existsFloat = false;
        Collection pFHTreatyDtoList = null;
        pFHTreatyDtoList = new DBFhTreaty(dBManager).findByConditions(wherePart,
            0, 0);
        // The result is true only when exactly one row matches; zero rows or several rows both
        // give false.
        if (pFHTreatyDtoList != null && pFHTreatyDtoList.size() == 1) {
            existsFloat = true;
        }
        return existsFloat;
    }

    /**
     * 根据查询条件查询 合约信息(FH_TREATY).
     * @param dbManager DBManager.
     * @param wherePart where子句.
     * @return recCol Collection.
     * @throws Exception Whatever.
     */
    public Collection findTreatyListByConditions(DBManager dbManager,String wherePart) throws Exception{
        // A null clause throws NullPointerException at trim, and a blank one becomes 1=1. The
        // query goes to DBFhTreaty.findTreatyListByConditions rather than findByConditions.
        DBFhTreaty pData = new DBFhTreaty(dbManager);
        Collection recCol=new ArrayList();

        /*准备数据*/
        if (wherePart.trim().length() == 0) wherePart="1=1";

        /*查询*/
        recCol =pData.findTreatyListByConditions(wherePart);

        return recCol;
    }

    /**
     * 转义SQL字符串字面量中的单引号
     */
    private static String escapeSqlLiteral(String value) {
        // Doubling each single quote keeps the value inside the surrounding SQL literal; for
        // example, a'b becomes a''b. A null input returns null, which string concatenation turns
        // into the text null.
        return value == null ? null : value.replace("'", "''");
    }
}
