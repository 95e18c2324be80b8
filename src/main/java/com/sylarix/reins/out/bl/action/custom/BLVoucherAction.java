package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.reins.account.bl.action.domain.BLAccMonthTraceAction;
import com.sylarix.reins.account.bl.action.domain.BLAccSubDirectionAction;
import com.sylarix.reins.account.dto.domain.AccMonthTraceDto;
import com.sylarix.reins.account.dto.domain.AccSubDirectionDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.function.insutil.resource.dtofactory.domain.DBPrpDcurrency;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.dto.custom.ColResultDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDartItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDartItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;

import java.sql.SQLException;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 说明： 账单资金到帐凭证生成的逻辑类
 */

public class BLVoucherAction {

    /**
     账单资金到账凭证生成
     */
    public void createVoucherInfo(String accNo, String userCode,
                                  String comCode,
                                  DBManager dbManager) throws SQLException,
            Exception {
        // Produces one voucher per pay time of bill accNo. The plan mains, earliest settlement
        // first, give the currency and reinsurer code. The FzAcc row gives class, risk, type and
        // insured data, and the centre's open month dates every voucher. Each pass i turns the
        // plan details with SerialNo i into lines, adds a balancing item 99 line and saves before
        // the next pass starts. A missing plan main, bill, month or month trace row raises
        // UserException -9012, -9001, -9013 or -9014 before anything is saved.
        Iterator iterator = null;
        Collection fzPlanDetailDtoList = null;
        Collection fzPlanMainDtoList = null;
        FzPlanDetailDto fzPlanDetailDto = null;
        AccMonthTraceDto accMonthTraceDto = null;
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        AccSubDirectionDto accSubDirectionDto = null;
        FzPlanMainDto fzPlanMainDto = null;
        FzAccDto fzAccDto = null;
        String conditions = "";
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String reinsCode = "";
        String classCode = "";
        String riskCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";


        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String itemCode = "";
        String itemFlag = "";
        String fieldName = "";
        String direction = "";
        String directionIdx = "";
        String accItemCode = "";

        double dValue = 0;
        double cValue = 0;
        double balance = 0;

        double dValueS = 0;
        double cValueS = 0;
        double balanceS = 0;
        double value = 0;
        double tValue = 0;

        double maxPayTimes = 0;
        Vector accItemInfo = null;

        int j = 1;
        String remarks = "";
        String settleDate = "";
        double serialno = 0;
        String flag = "";

        ChgDate chgDate = new ChgDate();
        BLAccVoucher blAccVoucher = null;

        // The condition is a where-clause fragment passed to findByConditions; escapeLiteral keeps
        // accNo inside its quotes, and ordering by SettleDate puts the earliest settlement first
        // so the block below reads currency and reinsurer from it.
        conditions = " AccNo = '" + escapeLiteral(accNo) + "' Order By SettleDate ";
        fzPlanMainDtoList = (new DBFzPlanMain(dbManager)).
                            findByConditions(conditions);
        // An absent or empty plan list stops the method with -9012; every later step relies on at
        // least one plan main existing.
        if (fzPlanMainDtoList == null || fzPlanMainDtoList.size() <= 0) {
            throw new UserException( -98, -9012, this.getClass().getName() +
                                    ".genVoucherInfo(" + accNo + ")");
        }
        // Only the first plan main is read here; its currency and reinsCode apply to every voucher
        // this call builds, whatever the later plan rows hold.
        iterator = fzPlanMainDtoList.iterator();
        if (iterator.hasNext()) {
            fzPlanMainDto = (FzPlanMainDto) iterator.next();
            accCurrency = fzPlanMainDto.getCurrency();
            reinsCode = fzPlanMainDto.getReinsCode();
        }
        // The bill row is required, otherwise -9001 is thrown. Its class, risk, bill type, option
        // type, underwriting year and insured name are copied once and reused on every line of
        // every voucher.
        fzAccDto = (new DBFzAcc(dbManager)).findByPrimaryKey(accNo);
        if (fzAccDto == null) {
            throw new UserException( -98, -9001, this.getClass().getName() +
                                    ".genVoucherInfo(" + accNo + ")");
        }
        classCode = fzAccDto.getClassCode();
        riskCode = fzAccDto.getRiskCode();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        // Book type "02" takes the book code straight from SysConst; any other book type reads the
        // PrpDcurrency row for the bill currency and uses its book code, so a currency row has to
        // be returned for the chained getter to run.
        accBookType = SysConst.getProperty("ACCBOOKTYPE");
        if (accBookType.equals("02")) {
            accBookCode = SysConst.getProperty("ACCBOOKCODE");
        } else {
            accBookCode = (new DBPrpDcurrency(dbManager)).findByPrimaryKey(
                    accCurrency).getAccBookCode();
        }
        // Picks the voucher flag: option type "1" gives "4" whatever the bill type; otherwise bill
        // type "00" gives "2", "10" gives "4", "01" gives "3" and "02" gives "1". Any other bill
        // type leaves flag empty, and that empty value is written into every header.
        if (optType.equals("1")) {
            flag = "4";
        } else {
            if (accType.equals("00")) {
                flag = "2";
            } else if (accType.equals("10")) {
                flag = "4";
            } else if (accType.equals("01")) {
                flag = "3";
            } else if (accType.equals("02")) {
                flag = "1";
            }
        }
        // The comCode argument is replaced by the bill's own company code, so the centre, the open
        // month and OperatorBranch all follow the bill rather than the caller.
        comCode = fzAccDto.getComCode(); //用于取中心公司编码
        centerCode = (new BLPrpDcompanyAction()).getCenterCode(dbManager,
                comCode);
        // getYearMonth gives an empty string when no accounting month is found for the centre and
        // book, and that case throws -9013 before any voucher is built.
        yearMonth = (new BLAccMonthTraceAction()).getYearMonth(dbManager,
                centerCode, accBookType, accBookCode);
        if (yearMonth.equals("")) {
            throw new UserException( -98, -9013, this.getClass().getName() +
                                    ".genVoucherInfo(" + accNo + ")");
        }
        // The trace row for the found month must also exist, otherwise -9014 is thrown; its
        // contents are not read further here.
        accMonthTraceDto = (new BLAccMonthTraceAction()).findByPrimaryKey(
                dbManager,
                centerCode, accBookType, accBookCode, yearMonth);
        if (accMonthTraceDto == null) {
            throw new UserException( -98, -9014, this.getClass().getName() +
                                    ".genVoucherInfo(" + accNo + ")");
        }


        // maxPayTimes is a double, so the loop runs for every whole i from 1 up to it: with 3 the
        // method builds and saves three vouchers, and a value below 1 builds none. Each pass saves
        // on its own, so a failure in pass 3 comes after passes 1 and 2 have already been handed
        // to save.
        maxPayTimes = (new DBFzPlanMain(dbManager)).getMaxPayTimes(accNo);
        for (int i = 1; i <= maxPayTimes; i++) {
            // Finds the plan main whose serial number equals i, for the balance line remark; when
            // none matches, settleDate and remarks keep the values from the previous pass, or stay
            // empty on the first pass.
            iterator = fzPlanMainDtoList.iterator();
            while (iterator.hasNext()) {
                fzPlanMainDto = (FzPlanMainDto) iterator.next();
                serialno = fzPlanMainDto.getSerialNo();
                if (serialno == i) {
                    settleDate = fzPlanMainDto.getSettleDate().toString();
                    remarks = fzPlanMainDto.getRemarks();
                    break;
                }
            }
            // A fresh BLAccVoucher and zeroed totals per pass make each voucher balance only the
            // details of its own serial number.
            blAccVoucher = new BLAccVoucher();
            dValue = 0;
            cValue = 0;
            dValueS = 0;
            cValueS = 0;

            // Header fields are the same in every pass except the voucher date, which is today's
            // date formatted yyyy-MM-dd at the moment the pass runs; book, month and centre come
            // from the checks above.
            accMainVoucherSchema = new AccMainVoucherSchema();
            accMainVoucherSchema.setVoucherType("1");
            accMainVoucherSchema.setGenerateWay("3");
            accMainVoucherSchema.setCenterCode(centerCode);
            accMainVoucherSchema.setBranchCode(centerCode);
            accMainVoucherSchema.setAccBookCode(accBookCode);
            accMainVoucherSchema.setAccBookType(accBookType);
            accMainVoucherSchema.setYearMonth(yearMonth);

            accMainVoucherSchema.setVoucherDate(chgDate.getCurrentTime("yyyy-MM-dd"));
            accMainVoucherSchema.setAuxNumber("1");
            accMainVoucherSchema.setOperatorBranch(comCode);
            accMainVoucherSchema.setOperatorCode(userCode);
            accMainVoucherSchema.setVoucherFlag("1");

            accMainVoucherSchema.setFlag(flag);
            //将当期常规主表的属主表设置到blAccVoucher中
            blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);
            // Details of the current serial number only, ordered so that line suffixes follow
            // AccNo, SerialNo, ReinsNo and ItemCode.
            conditions = " AccNo = '" + escapeLiteral(accNo) + "' And SerialNo = " + i +
                         " Order By AccNo,SerialNo,ReinsNo,ItemCode";
            fzPlanDetailDtoList = (new DBFzPlanDetail(dbManager)).
                                  findByConditions(conditions);

            if (fzPlanDetailDtoList == null || fzPlanMainDtoList.size() == 0) {
                throw new UserException( -98, -9015, this.getClass().getName() +
                                        ".genVoucherInfo(" + accNo + ")");
            }
            iterator = fzPlanDetailDtoList.iterator();
            // j numbers the lines of this voucher from 1; after the loop it is one past the last
            // detail and becomes the balance line's suffix. With three details the suffixes are 1,
            // 2, 3 and the balance line gets 4.
            j = 1;
            while (iterator.hasNext()) {
                fzPlanDetailDto = (FzPlanDetailDto) iterator.next();
                accSubVoucherSchema = new AccSubVoucherSchema();
                accSubVoucherSchema.setCenterCode(centerCode);
                accSubVoucherSchema.setAccBookType(accBookType);
                accSubVoucherSchema.setAccBookCode(accBookCode);
                accSubVoucherSchema.setYearMonth(yearMonth);
                accSubVoucherSchema.setSuffixNo("" + j);

                accItemCode = fzPlanDetailDto.getItemCode();
                itemCode = "";
                itemFlag = "";

                // Maps the detail's item code to the configured account item: element 0 is the
                // item code, 1 the debit/credit flag, 2 the field name found for 8-character
                // codes. getAccItemInfo throws -9031 when no configuration row matches, which
                // aborts the whole call, including later passes.
                accItemInfo = getAccItemInfo(uwYear, optType, accType,
                                             accItemCode, accBookType,
                                             accBookCode, centerCode, dbManager);
                if (accItemInfo != null && accItemInfo.size() > 0) {
                    itemCode = (String) accItemInfo.get(0);
                    itemFlag = (String) accItemInfo.get(1);
                    fieldName = (String) accItemInfo.get(2); //字段fxx
                }

                // A 4-character code is used as is. For an 8-character code the first four
                // characters become ItemCode and the characters at index 5 and 6 go into the F
                // field named by fieldName; for "12345678" with fieldName "F07" that writes "67"
                // into F07. Other lengths leave ItemCode unset.
                if (itemCode.length() == 4) {
                    accSubVoucherSchema.setItemCode(itemCode);
                } else if (itemCode.length() == 8) {
                    accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
                    if (!fieldName.equals("")) {
                        accSubVoucherSchema = subSetMethod(fieldName,
                                itemCode.substring(5, 7), accSubVoucherSchema);

                    }
                }
                // The remark is the detail's item name. The fixed F fields below are set after
                // subSetMethod, so when the item's field name is F01, F05, F07, F11, F19, F23, F26
                // or F27 the value written from the item code is overwritten here.
                accSubVoucherSchema.setRemark(fzPlanDetailDto.getItemName());

                accSubVoucherSchema.setF01(classCode);
                accSubVoucherSchema.setF05(riskCode);
                accSubVoucherSchema.setF07(reinsCode);

                accSubVoucherSchema.setF11(insuredName);
                accSubVoucherSchema.setF19("01");
                accSubVoucherSchema.setF26(centerCode);
                accSubVoucherSchema.setF27(userCode);
                accSubVoucherSchema.setF23(accNo);

                //得出方向的代码串
                accSubDirectionDto = (new BLAccSubDirectionAction()).
                                     findByPrimaryKey(
                        dbManager,
                        accBookType, accBookCode, centerCode, "01",
                        itemCode.substring(0, 4));
                // subGetMethod returns an empty string, so a 4-character DirectionIdx gives "/"
                // here, which the check below replaces with "01"; a missing direction row leaves
                // direction empty and is replaced the same way.
                direction = "";
                if (accSubDirectionDto != null) {
                    directionIdx = accSubDirectionDto.getDirectionIdx();
                    if (directionIdx.length() == 4) {

                        direction = subGetMethod(directionIdx.substring(0, 3),
                                                 accSubVoucherSchema) + "/";
                    } else if (directionIdx.length() > 4) {
                        direction = subGetMethod(directionIdx.substring(0, 3),
                                accSubVoucherSchema);
                        direction += "/" +
                                subGetMethod(directionIdx.substring(4, 7),
                                             accSubVoucherSchema) + "/";
                    }
                }
                // Item lines fall back to "01", while the balance line further down falls back to
                // "00".
                if (direction.equals("") || direction.equals("/")) {
                    direction = "01";
                }
                accSubVoucherSchema.setDirectionIdx(direction);
                accSubVoucherSchema.setDirectionOther("");

                // Every item line is valued against CNY at the current time: the rate from
                // BLExchGetAction is recorded on the line, and changeCurrency separately converts
                // the amount for the dest columns.
                sCurrency = accCurrency;
                tCurrency = "CNY";
                accSubVoucherSchema.setCurrency(accCurrency);
                accSubVoucherSchema.setExchangeRate("" +
                                                    (new BLExchGetAction()).
                                                    getExchRate(sCurrency,
                        tCurrency,
                        new DateTime(DateTime.current().toString(),
                                     13), dbManager));

                // value stays in the bill currency and feeds the source columns and source totals;
                // tValue is its CNY amount and feeds the dest columns and CNY totals.
                value = fzPlanDetailDto.getItemValue();
                tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                        tCurrency,
                        new DateTime(DateTime.current().toString(),
                                     13), dbManager);

                // Totals follow the detail's own C/D flag, not the configured itemFlag used for
                // the columns below; a detail with any other flag is still posted but counted in
                // neither total.
                if ((fzPlanDetailDto.getItemFlag()).equals("C")) {
                    cValueS += value;
                    cValue += tValue;
                } else if ((fzPlanDetailDto.getItemFlag()).equals("D")) {
                    dValueS += value;
                    dValue += tValue;
                }
                // The column side follows the configured flag: "D" writes the debit pair, anything
                // else, an empty flag included, writes the credit pair.
                if (itemFlag.equals("D")) {
                    accSubVoucherSchema.setDebitSource("" + value);
                    accSubVoucherSchema.setDebitDest("" + tValue);
                } else {
                    accSubVoucherSchema.setCreditSource("" + value);
                    accSubVoucherSchema.setCreditDest("" + tValue);
                }

                //将当期常规副表的具体子表设置到blAccVoucher中
                blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
                j++;

            }

            // The balance is credits minus debits in each currency; with CNY credit details of 500
            // and debit details of 200, balance is 300, and with more debits it turns negative. It
            // is posted on whichever side the item 99 configuration gives.
            balance = cValue - dValue;
            balanceS = cValueS - dValueS;
            accSubVoucherSchema = new AccSubVoucherSchema();
            // Item code "99" is the balancing item; itemCode and itemFlag are cleared before its
            // lookup.
            accItemCode = "99";
            itemCode = "";
            itemFlag = "";

            //得到帐务项目代码，后四位，和借贷方向
            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         dbManager);

            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
                fieldName = (String) accItemInfo.get(2); //字段fxx
            }
            // Same 4 and 8 character handling as the detail lines, except that no F field is
            // filled from the item code on this line.
            if (itemCode.length() == 4) {
                accSubVoucherSchema.setItemCode(itemCode);
            } else if (itemCode.length() == 8) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
                if (!fieldName.equals("")) {
                }
            }

            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("" + j);
            // The balance remark combines the bill number, the plan remark and settle date found
            // for this serial number, and the bill's RecertifyNo; this line leaves F07 unset and
            // sets F28 to an empty string.
            remarks = "Balance; AccNo: " + accNo + "; " + remarks +
                      ",结付日期: " + settleDate + "; 分保业务号："+fzAccDto.getRecertifyNo();
            accSubVoucherSchema.setRemark(remarks);
            accSubVoucherSchema.setF01(classCode);
            accSubVoucherSchema.setF05(riskCode);
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28("");
            accSubVoucherSchema.setF23(accNo);

            //得出方向的代码串
            direction = "";
            //在从帐务项目信息表取的项目内部代码的前四位找帐务明细分类方向表
            accSubDirectionDto = (new BLAccSubDirectionAction()).
                                 findByPrimaryKey(dbManager,
                    accBookType, accBookCode, centerCode, "01",
                    itemCode.substring(0, 4));
            // The direction lookup matches the detail lines, but an empty or "/" result falls back
            // to "00" here.
            if (accSubDirectionDto != null) {
                directionIdx = accSubDirectionDto.getDirectionIdx();
                if (directionIdx.length() == 4) {
                    //取accSubVoucherSchema中对应方向字段的代码
                    direction = subGetMethod(directionIdx.substring(0, 3),
                                             accSubVoucherSchema) + "/";
                } else if (directionIdx.length() > 4) {
                    direction = subGetMethod(directionIdx.substring(0, 3),
                            accSubVoucherSchema);
                    direction += "/" +
                            subGetMethod(directionIdx.substring(4, 7),
                                         accSubVoucherSchema) + "/";
                }
            }
            if (direction.equals("") || direction.equals("/")) {
                direction = "00";
            }
            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");

            tCurrency = accCurrency;
            accSubVoucherSchema.setCurrency(sCurrency);
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current().toString(),
                                 13), dbManager));

            // The balance goes on the side given by the item 99 configuration, "D" for debit and
            // anything else for credit; its source and CNY figures are the sums built in the loop,
            // not a fresh conversion.
            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + balanceS);
                accSubVoucherSchema.setDebitDest("" + balance);
            } else {
                accSubVoucherSchema.setCreditSource("" + balanceS);
                accSubVoucherSchema.setCreditDest("" + balance);
            }

            //将当期常规副表的具体子表设置到blAccVoucher中
            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

            // Turns every stored line into raw articles, orders them and attaches the generated
            // articles to the voucher; unlike the other create methods, this one calls
            // voucherOrder without voucherComp.
            BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();          
            for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
                blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
            }

            blAccSubVoucher.voucherOrder();
            blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.
                                                genVoucherArticle());

            // DbPool is bound to the caller's DBManager, so the save goes through the same
            // DBManager the reads above used.
            DbPool dbPool = new DbPool();
            dbPool.setDBManager(dbManager);
            blAccVoucher.save(dbPool);
        } //end i


    }

    /**
     * 临时分保生成凭证
     */
    public void createFacVoucherInfo(FzAccDto fzAccDto,
                                     Collection fzAccRDtoList,
                                     String accPeriod,
                                     String userCode, String iComCode,
                                     String lastFlag, String comFlag,
                                     double sumBalanceS[],
                                     double sumBalance[],
                                     DBManager dbManager) throws SQLException,
            Exception {
        // Builds one voucher for a facultative bill. Every FzItem of the bill becomes a line. The
        // balance is then posted once per reinsurer bill in fzAccRDtoList when the bill's pay code
        // is "00000000", or as one line against the upper company otherwise. In the per-reinsurer
        // case, lastFlag "N" splits the bill balance by share rate and adds each part into
        // sumBalanceS[i] and sumBalance[i], while "Y" posts each reinsurer's own balance less
        // those sums. i counts from 1, so both arrays need at least size+1 slots.
        Iterator iterator = null;
        Collection fzItemDtoList = null;
        ColResultDto colResultDto = new ColResultDto();
        FzItemDto fzItemDto = null;
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        String conditions = "";
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        String treatyType = ""; //合同类型
        String articleFlag = ""; //业务来源标志

        double balance = 0;
        double balanceS = 0;
        double value = 0;
        double tValue = 0;

        double sumShare = 0;
        double rBalance = 0;
        double rBalanceS = 0;

        Vector accItemInfo = null;

        int i = 1;
        int j = 1;

        String upperComCode = "";
        String flag = "";

        BLAccVoucher blAccVoucher = null;
        String remark = "";

        String itemName = "";
        // All item rows of the bill, in whatever order findByConditions returns them; the bill's
        // own fields are copied next and reused on every line.
        conditions = " AccNo = '" + escapeLiteral(fzAccDto.getAccNo()) + "'";
        fzItemDtoList = (new DBFzItem(dbManager)).findByConditions(conditions);
        classCode = fzAccDto.getClassCode();
        riskCode = fzAccDto.getRiskCode();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();
        accCurrency = fzAccDto.getCurrency();

        // Here the flag is always "2", and the book type and code come from AppConfig instead of
        // the currency table.
        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        // The company code and the centre are both the bill's pay code; the company row is read
        // for its upper company, which the single internal balance line writes into F22.
        comCode = fzAccDto.getPayCode();
        centerCode = fzAccDto.getPayCode();

        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode(); //上级公司代码

        // pChgSerialToDate turns the period into a date range; yearMonth is cut from the end date
        // text at characters 0-3 and 5-6, so an end date shaped yyyy-MM-dd gives yyyyMM. The same
        // end date is the voucher date and the rate date.
        colResultDto = (new BLSffAction()).pChgSerialToDate(accPeriod);
        yearMonth = colResultDto.getEndDate().toString().substring(0, 4) +
                    colResultDto.getEndDate().toString().substring(5, 7);
        System.out.println("colResultDto.getEndDate().toString()=" +
                           colResultDto.getEndDate().toString());

        // treatyType is "91" for every account kind except "X", where it stays empty and the item
        // lookups put an empty TreatyType into their condition.
        if (!fzAccDto.getAccKind().equals("X")) {
            treatyType = "91";
        }

        // sumShare is the divisor of the proportional split; shares that add up to 0 make the
        // double division yield Infinity or NaN rather than throw.
        sumShare = getSumShare(fzAccRDtoList);
        remark = fzAccDto.getInsuredName() + "项目临分";
        blAccVoucher = new BLAccVoucher();

        balance = 0;
        balanceS = 0;

        // The header carries the period end date as voucher date and AuxNumber "0"; OperatorBranch
        // is the iComCode argument, not the bill's company.
        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1");
        accMainVoucherSchema.setGenerateWay("3");
        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        accMainVoucherSchema.setVoucherDate(colResultDto.getEndDate().
                                            toString());
        System.out.println("accMainVoucherSchema.setVoucherDate" +
                           accMainVoucherSchema.getVoucherDate());
        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);
        //将当期常规主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        iterator = fzItemDtoList.iterator();
        // j numbers the item lines from 1 and, after the loop, gives the suffix written on the
        // balance lines.
        j = 1;
        while (iterator.hasNext()) {
            fzItemDto = (FzItemDto) iterator.next();
            accSubVoucherSchema = new AccSubVoucherSchema();
            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("" + j);

            accItemCode = fzItemDto.getItemCode();
            itemCode = "";
            itemFlag = "";

            //得到帐务项目代码，借贷方向
            articleFlag = "0";

            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         treatyType, articleFlag,
                                         dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
            }
            // Any code of four or more characters contributes its first four as ItemCode; shorter
            // codes leave ItemCode unset.
            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }
            // Item code "01" gets one remark suffix and every other item code gets the other.
            if ( (fzItemDto.getItemCode()).equals("01")) {
                itemName = "分出";
            } else {
                itemName = "摊回";
            }
            accSubVoucherSchema.setRemark(remark + itemName);

            accSubVoucherSchema.setF01(classCode);
            accSubVoucherSchema.setF05(riskCode);
            // On item lines F22 repeats the risk code, F28 is the bill's company and F23 the bill
            // number.
            accSubVoucherSchema.setF22(riskCode);
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(fzAccDto.getComCode());
            accSubVoucherSchema.setF23(fzAccDto.getAccNo());
            //得出方向的代码串
            direction = "";

            // Direction: a 4-character code gives "00"; a longer one gives everything from index
            // 5, so "12345678" gives "678"; a code shorter than four leaves direction empty.
            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4)
                    direction = itemCode.substring(5);
            }
            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");

            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);
            // The recorded rate is always taken at the period end date, while the conversion below
            // switches on account kind.
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager));
            System.out.println("accSubVoucherSchema.setExchangeRate" +
                               accSubVoucherSchema.getExchangeRate());
            value = fzItemDto.getItemValue();

            // Kind "G" converts at the period end date and kind "B" at the current time; for any
            // other kind tValue is not recomputed and keeps the previous item's amount, or 0 on
            // the first item.
            if (fzAccDto.getAccKind().equals("G")) {
                tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                        tCurrency,
                        colResultDto.getEndDate(), dbManager);
            } else if (fzAccDto.getAccKind().equals("B")) {
                DateTime endDate = new DateTime(DateTime.current(),
                                                13);
                tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                        tCurrency,
                        endDate, dbManager);

            }

            // Configured "D" items fill the debit pair; all other flags fill the credit pair.
            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + value);
                accSubVoucherSchema.setDebitDest("" + tValue);
            } else {
                accSubVoucherSchema.setCreditSource("" + value);
                accSubVoucherSchema.setCreditDest("" + tValue);
            }

            //将当期常规副表的具体子表设置到blAccVoucher中
            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
            j++;
        }
        // Every balance line of this voucher looks up item code "99".
        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        // Pay code "00000000" produces one balance line per reinsurer bill; any other pay code
        // produces a single line for the whole bill balance.
        if (fzAccDto.getPayCode().equals("00000000")) {
            iterator = fzAccRDtoList.iterator();

            while (iterator.hasNext()) {
                FzAccDto fzAccRDto = (FzAccDto) iterator.next();
                // With lastFlag "N" each reinsurer gets the bill balance times its share over
                // sumShare. For a balance of 1000 and shares 30 and 70 the first line is 300, and
                // the last reinsurer instead takes the remainder, 1000 - 300 = 700, so the parts
                // add back to the bill balance.
                if (lastFlag.equals("N")) {
                    balanceS = (fzAccDto.getBalance() * fzAccRDto.getShareRate()) /
                               sumShare;

                    // The CNY share follows the same kind switch as the items: period end date for
                    // "G", current time for "B".
                    if (fzAccDto.getAccKind().equals("G")) {
                        balance = (new BLPayAction()).changeCurrency(balanceS,
                                sCurrency,
                                tCurrency,
                                colResultDto.getEndDate(), dbManager);

                    } else if (fzAccDto.getAccKind().equals("B")) {
                        DateTime endDate = new DateTime(DateTime.current(),
                                13);
                        balance = (new BLPayAction()).changeCurrency(balanceS,
                                sCurrency,
                                tCurrency,
                                endDate, dbManager);
                    }
                    //最后一个临分公司的摊回金额与核算期帐单上的摊回金额相等,rBalanceS初始化为0

                    if (i == fzAccRDtoList.size()) {
                        // On the last reinsurer (i equal to the list size) both figures are
                        // recomputed as the bill total less the running sums rBalanceS and
                        // rBalance, which absorbs the rounding left by the proportional split.
                        balanceS = fzAccDto.getBalance() - rBalanceS;
                        if (fzAccDto.getAccKind().equals("G")) {
                            balance = (new BLPayAction()).changeCurrency(
                                    fzAccDto.getBalance(), sCurrency, tCurrency,
                                    colResultDto.getEndDate(), dbManager) -
                                      rBalance;

                        } else if (fzAccDto.getAccKind().equals("B")) {
                            DateTime endDate = new DateTime(DateTime.current(),
                                    13);
                            balance = (new BLPayAction()).changeCurrency(
                                    fzAccDto.getBalance(), sCurrency, tCurrency,
                                    endDate, dbManager) - rBalance;
                        }
                    }

                    // The arrays accumulate across calls: index i is this reinsurer's 1-based
                    // position, so repeated calls with lastFlag "N" add into the same slots that a
                    // later "Y" call subtracts.
                    sumBalanceS[i] += balanceS;
                    sumBalance[i] += balance;
                } else if (lastFlag.equals("Y")) {
                    // With lastFlag "Y" the line is the reinsurer bill's own balance minus what
                    // earlier "N" calls put into slot i; a reinsurer balance of 500 with 480
                    // already accumulated posts 20. Any lastFlag other than "N" or "Y" leaves
                    // balanceS and balance as they were.
                    balanceS = fzAccRDto.getBalance() - sumBalanceS[i];
                    if (fzAccDto.getAccKind().equals("G")) {
                        balance = (new BLPayAction()).changeCurrency(fzAccRDto.getBalance(),
                                sCurrency,
                                tCurrency,
                                colResultDto.getEndDate(), dbManager) -
                                  sumBalance[i];

                    } else if (fzAccDto.getAccKind().equals("B")) {
                        DateTime endDate = new DateTime(DateTime.current(),
                                                        13);
                        balance = (new BLPayAction()).changeCurrency(fzAccRDto.getBalance(),
                                sCurrency,
                                tCurrency,
                                endDate, dbManager) - sumBalance[i];
                    }
                }
                // Running totals of what has been posted so far; only the remainder step for the
                // last reinsurer reads them.
                rBalance += balance;
                rBalanceS += balanceS;

                accSubVoucherSchema = new AccSubVoucherSchema();

                // Reinsurer lines look up item 99 under bill type "10", whatever the bill's own
                // type.
                accType = "10";

                accItemInfo = getAccItemInfo(uwYear, optType, accType,
                                             accItemCode,
                                             accBookType, accBookCode,
                                             centerCode,
                                             treatyType, articleFlag,
                                             dbManager);
                if (accItemInfo != null && accItemInfo.size() > 0) {
                    itemCode = (String) accItemInfo.get(0);
                    itemFlag = (String) accItemInfo.get(1);
                }
                if (itemCode.length() >= 4) {
                    accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
                }

                accSubVoucherSchema.setCenterCode(centerCode);
                accSubVoucherSchema.setAccBookType(accBookType);
                accSubVoucherSchema.setAccBookCode(accBookCode);
                accSubVoucherSchema.setYearMonth(yearMonth);
                accSubVoucherSchema.setSuffixNo("" + j);

                // Every reinsurer line shares one remark; the lines are told apart by F22, the
                // reinsurer code, and F23, the reinsurer's own bill number.
                accSubVoucherSchema.setRemark("应付" + remark +
                                              "净额");
                accSubVoucherSchema.setF01(classCode);
                accSubVoucherSchema.setF05(riskCode);
                accSubVoucherSchema.setF22(fzAccRDto.getReinsCode());
                accSubVoucherSchema.setF11(insuredName);
                accSubVoucherSchema.setF19("01");
                accSubVoucherSchema.setF26(centerCode);
                accSubVoucherSchema.setF27(userCode);
                accSubVoucherSchema.setF28(fzAccDto.getComCode());
                accSubVoucherSchema.setF23(fzAccRDto.getAccNo());

                //得出方向的代码串
                direction = "";

                // comFlag prefixes the direction tail: for an 8-character code "12345678", "2"
                // gives "02/678", "1" gives "01/678", "0" gives "678", and any other value leaves
                // direction empty.
                if (itemCode.length() == 4) {
                    direction = "00";
                } else {
                    if (itemCode.length() > 4) {
                        if (comFlag.equals("2")) {
                            direction = "02" + "/" +
                                        itemCode.substring(5);
                        } else if (comFlag.equals("1")) {
                            direction = "01" + "/" +
                                        itemCode.substring(5);
                        } else if (comFlag.equals("0")) {
                            direction = itemCode.substring(5);
                        }
                    }
                }
                accSubVoucherSchema.setDirectionIdx(direction);
                accSubVoucherSchema.setDirectionOther("");
                // sCurrency and tCurrency are set again here; the conversions earlier in this pass
                // relied on the values left by the item loop or the previous reinsurer, which are
                // still empty when the bill had no items.
                sCurrency = accCurrency;
                tCurrency = "CNY";
                accSubVoucherSchema.setCurrency(sCurrency);
                accSubVoucherSchema.setExchangeRate("" +
                                                    (new BLExchGetAction()).
                                                    getExchRate(sCurrency,
                        tCurrency,
                        colResultDto.getEndDate(), dbManager));

                if (itemFlag.equals("D")) {
                    accSubVoucherSchema.setDebitSource("" + balanceS);
                    accSubVoucherSchema.setDebitDest("" + balance);
                } else {
                    accSubVoucherSchema.setCreditSource("" + balanceS);
                    accSubVoucherSchema.setCreditDest("" + balance);
                }

                //将当期常规副表的具体子表设置到blAccVoucher中
                blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

                i++;
            }
        } else {
            // Any other pay code posts the whole bill balance once, looked up under bill type "00"
            // and tagged with the upper company in F22.
            accSubVoucherSchema = new AccSubVoucherSchema();

            accType = "00";
            balanceS = fzAccDto.getBalance();

            if (fzAccDto.getAccKind().equals("G")) {
                balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                        tCurrency,
                        colResultDto.getEndDate(), dbManager);
            } else if (fzAccDto.getAccKind().equals("B")) {
                DateTime endDate = new DateTime(DateTime.current(),
                                                13);
                balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                        tCurrency,
                        endDate, dbManager);
            }

            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         treatyType, articleFlag, dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
            }
            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }

            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("" + j);
            accSubVoucherSchema.setRemark(remark +
                                          "净额（内部往来）");

            accSubVoucherSchema.setF01(classCode);
            accSubVoucherSchema.setF05(riskCode);
            accSubVoucherSchema.setF22(upperComCode);
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(fzAccDto.getComCode());
            accSubVoucherSchema.setF23(fzAccDto.getAccNo());

            //得出方向字段的代码串
            direction = "";
            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4) {
                    if (comFlag.equals("2")) {
                        direction = "02" + "/" + itemCode.substring(5);
                    } else if (comFlag.equals("1")) {
                        direction = "01" + "/" + itemCode.substring(5);
                    } else if (comFlag.equals("0")) {
                        direction = itemCode.substring(5);
                    }
                }
            }
            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");

            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager));

            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + balanceS);
                accSubVoucherSchema.setDebitDest("" + balance);
            } else {
                accSubVoucherSchema.setCreditSource("" + balanceS);
                accSubVoucherSchema.setCreditDest("" + balance);
            }

            //将当期常规副表的具体子表设置到blAccVoucher中
            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        }
        // Closing sequence: raw articles for every line, voucherComp("111"), voucherOrder, then
        // genVoucherArticle before the save.
        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
        }
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);
        blAccVoucher.save(dbPool);


    }

    /**
     根据年度、业务类型得到帐务项目代码，借贷方向
     */

    public Vector getAccItemInfo(String accYear, String optType,
                                 String accType, String accItemCode,
                                 String accBookType, String accBookCode,
                                 String centerCode,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Returns the account item for a configuration key as a three-element Vector: item code,
        // debit/credit flag, and a field name that is filled only for 8-character item codes. Only
        // the first PrpDartItem row returned is used, and no row at all throws UserException -9031
        // with the key in its message.
        Vector accItemInfo = new Vector();
        Collection prpDArtItemDtoList = null;
        Collection accSubDirectionDtoList = null;
        PrpDartItemDto prpDartItemDto = null;
        AccSubDirectionDto accSubDirectionDto = null;
        Iterator iterator = null;
        String itemCode = "";
        String itemFlag = "";
        String directionIdx = "";
        String fieldName = "";
        String conditions = "";

        // Each value passes through escapeLiteral so that it stays inside its quoted literal in
        // the condition.
        conditions =
                " AccYear = '" + escapeLiteral(accYear) + "' " +
                " AND OptType = '" + escapeLiteral(optType) + "' " +
                " AND AccType = '" + escapeLiteral(accType) + "' " +
                " AND AccItemCode = '" + escapeLiteral(accItemCode) + "' ";
        prpDArtItemDtoList = new BLPrpDartItemAction().findByConditions(
                dbManager, conditions);
        if (prpDArtItemDtoList == null || prpDArtItemDtoList.size() == 0) {
            throw new UserException( -98, -9031, this.getClass().getName() +
                                    ".getAccItemInfo(" + accYear +
                                    "," + optType + "," + accType + "," +
                                    accItemCode +
                                    ")");
        }
        iterator = prpDArtItemDtoList.iterator();
        if (iterator.hasNext()) {
            prpDartItemDto = (PrpDartItemDto) iterator.next();
            itemCode = prpDartItemDto.getItemCode();
            itemFlag = prpDartItemDto.getItemFlag();

            // For an 8-character item code, the first AccSubDirection row for the book and the
            // item's first four characters supplies the field name: a DirectionIdx longer than
            // three characters gives its first three, so "F07/F11" gives "F07". No row, or a
            // shorter index, leaves the field name empty.
            if (itemCode.length() == 8) {
                conditions = " AccBookType='" + escapeLiteral(accBookType) + "' " +
                             " AND AccBookCode='" + escapeLiteral(accBookCode) + "' " +
                             " AND ItemCode='" + escapeLiteral(itemCode.substring(0, 4)) +
                             "'";
                accSubDirectionDtoList = (new BLAccSubDirectionAction()).
                                         findByConditions(dbManager,
                        conditions);
                if (accSubDirectionDtoList != null &&
                    accSubDirectionDtoList.size() > 0) {
                    iterator = accSubDirectionDtoList.iterator();
                    if (iterator.hasNext()) {
                        accSubDirectionDto = (AccSubDirectionDto) iterator.
                                             next();
                        directionIdx = accSubDirectionDto.getDirectionIdx();

                        if (directionIdx.length() > 3) {
                            fieldName = directionIdx.substring(0, 3);
                        }

                    }
                }
            }
            // Callers read element 0 as the item code, 1 as the flag and 2 as the field name, in
            // that order.
            accItemInfo.add(itemCode);
            accItemInfo.add(itemFlag);
            accItemInfo.add(fieldName);
        }

        return accItemInfo;
    }

    /**
     根据年度、业务类型、合同类型及业务来源标志得到帐务项目代码，借贷方向
     */

    public Vector getAccItemInfo(String accYear, String optType,
                                 String accType, String accItemCode,
                                 String accBookType, String accBookCode,
                                 String centerCode,
                                 String treatyType, String articleFlag,
                                 DBManager dbManager) throws SQLException,
            Exception {
        // Same lookup as the eight-argument form with TreatyType and ArticleFlag added to the key;
        // the create methods that call it read only the item code and the flag. An empty
        // treatyType or articleFlag is put into the condition as ''.
        Vector accItemInfo = new Vector();
        Collection prpDArtItemDtoList = null;
        Collection accSubDirectionDtoList = null;
        PrpDartItemDto prpDartItemDto = null;
        AccSubDirectionDto accSubDirectionDto = null;
        Iterator iterator = null;
        String itemCode = "";
        String itemFlag = "";
        String directionIdx = "";
        String fieldName = "";
        String conditions = "";

        conditions =
                " AccYear = '" + escapeLiteral(accYear) + "' " +
                " AND OptType = '" + escapeLiteral(optType) + "' " +
                " AND AccType = '" + escapeLiteral(accType) + "' " +
                " AND AccItemCode = '" + escapeLiteral(accItemCode) + "' " +
                " AND TreatyType = '" + escapeLiteral(treatyType) + "' " +
                " AND ArticleFlag = '" + escapeLiteral(articleFlag) + "' ";
        prpDArtItemDtoList = new BLPrpDartItemAction().findByConditions(
                dbManager, conditions);
        // No matching row throws -9031; the message lists only year, option type, bill type and
        // item code, not treaty type or article flag.
        if (prpDArtItemDtoList == null || prpDArtItemDtoList.size() == 0) {
            throw new UserException( -98, -9031, this.getClass().getName() +
                                    ".getAccItemInfo(" + accYear +
                                    "," + optType + "," + accType + "," +
                                    accItemCode +
                                    ")");
        }

        iterator = prpDArtItemDtoList.iterator();
        if (iterator.hasNext()) {
            prpDartItemDto = (PrpDartItemDto) iterator.next();
            itemCode = prpDartItemDto.getItemCode();
            itemFlag = prpDartItemDto.getItemFlag();
            // Same field name rule as the eight-argument form: the first three characters of the
            // first direction index, for 8-character codes only.
            if (itemCode.length() == 8) {
                conditions = " AccBookType='" + escapeLiteral(accBookType) + "' " +
                             " AND AccBookCode='" + escapeLiteral(accBookCode) + "' " +
                             " AND ItemCode='" + escapeLiteral(itemCode.substring(0, 4)) +
                             "'";
                accSubDirectionDtoList = (new BLAccSubDirectionAction()).
                                         findByConditions(dbManager,
                        conditions);
                if (accSubDirectionDtoList != null &&
                    accSubDirectionDtoList.size() > 0) {
                    iterator = accSubDirectionDtoList.iterator();
                    if (iterator.hasNext()) {
                        accSubDirectionDto = (AccSubDirectionDto) iterator.
                                             next();
                        directionIdx = accSubDirectionDto.getDirectionIdx();
                        if (directionIdx.length() > 3) {
                            fieldName = directionIdx.substring(0, 3);
                        }

                    }
                }
            }
            accItemInfo.add(itemCode);
            accItemInfo.add(itemFlag);
            accItemInfo.add(fieldName);
        }

        return accItemInfo;
    }

    /**
     根据字段名（如F07）给对应字段赋值
     */

    public AccSubVoucherSchema subSetMethod(String fieldName, String fieldValue,
                                            AccSubVoucherSchema
                                            accSubVoucherSchema) throws
            Exception {
        // Reads the two characters after the first as the field number, so "F07" gives 7 and calls
        // setF07. Numbers outside 1-30 change nothing, non-digits throw NumberFormatException, and
        // a name shorter than three characters throws StringIndexOutOfBoundsException. The same
        // schema instance is returned, changed in place.
        switch (Integer.parseInt(fieldName.substring(1, 3))) {
        case 1:
            accSubVoucherSchema.setF01(fieldValue);
            break;
        case 2:
            accSubVoucherSchema.setF02(fieldValue);
            break;
        case 3:
            accSubVoucherSchema.setF03(fieldValue);
            break;
        case 4:
            accSubVoucherSchema.setF04(fieldValue);
            break;
        case 5:
            accSubVoucherSchema.setF05(fieldValue);
            break;
        case 6:
            accSubVoucherSchema.setF06(fieldValue);
            break;
        case 7:
            accSubVoucherSchema.setF07(fieldValue);
            break;
        case 8:
            accSubVoucherSchema.setF08(fieldValue);
            break;
        case 9:
            accSubVoucherSchema.setF09(fieldValue);
            break;
        case 10:
            accSubVoucherSchema.setF10(fieldValue);
            break;
        case 11:
            accSubVoucherSchema.setF11(fieldValue);
            break;
        case 12:
            accSubVoucherSchema.setF12(fieldValue);
            break;
        case 13:
            accSubVoucherSchema.setF13(fieldValue);
            break;
        case 14:
            accSubVoucherSchema.setF14(fieldValue);
            break;
        case 15:
            accSubVoucherSchema.setF15(fieldValue);
            break;
        case 16:
            accSubVoucherSchema.setF16(fieldValue);
            break;
        case 17:
            accSubVoucherSchema.setF17(fieldValue);
            break;
        case 18:
            accSubVoucherSchema.setF18(fieldValue);
            break;
        case 19:
            accSubVoucherSchema.setF19(fieldValue);
            break;
        case 20:
            accSubVoucherSchema.setF20(fieldValue);
            break;
        case 21:
            accSubVoucherSchema.setF21(fieldValue);
            break;
        case 22:
            accSubVoucherSchema.setF22(fieldValue);
            break;
        case 23:
            accSubVoucherSchema.setF23(fieldValue);
            break;
        case 24:
            accSubVoucherSchema.setF24(fieldValue);
            break;
        case 25:
            accSubVoucherSchema.setF25(fieldValue);
            break;
        case 26:
            accSubVoucherSchema.setF26(fieldValue);
            break;
        case 27:
            accSubVoucherSchema.setF27(fieldValue);
            break;
        case 28:
            accSubVoucherSchema.setF28(fieldValue);
            break;
        case 29:
            accSubVoucherSchema.setF29(fieldValue);
            break;
        case 30:
            accSubVoucherSchema.setF30(fieldValue);
            break;
        }

        return accSubVoucherSchema;
    }

    /*取方向字段的值，当前总是返回空串
    */
    public String subGetMethod(String fieldName,
                               AccSubVoucherSchema accSubVoucherSchema) throws
            Exception {

        // Neither argument is read; createVoucherInfo joins this result with "/" separators and
        // then applies its fallback direction codes.
        String fieldValue = "";
        return fieldValue;
    }

    /**
     * 按账单的支付账户及其项目生成凭证
     */

    public void createTtyBVoucherInfo(FzAccDto fzAccDto,
                                      String userCode, String iComCode,
                                      String comFlag,
                                      DBManager dbManager) throws SQLException,
            Exception {
        // Builds one voucher for a treaty bill from its pay accounts. For each FzPayAcc row of the
        // bill it posts every non-zero pay item as a line, then one item 99 line carrying that pay
        // account's balance. All lines share one remark built from the period end month, treaty
        // name and section number. Conversion dates follow the account kind: period end for "G",
        // current time for "B".
        Iterator iterator = null;
        Iterator itPayAcc = null;
        FzPayItemDto fzPayItemDto = null;
        FzPayAccDto fzPayAccDto = null;
        Collection fzPayAccList = null;
        Collection fzPayItemDtoList = null;
        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();
        ColResultDto colResultDto = new ColResultDto();
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        String conditions = "";
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        String upperComCode = "";
        String month = "";
        double balance = 0;
        double balanceS = 0;
        double value = 0;
        double tValue = 0;

        Vector accItemInfo = null;

        int j = 1;

        String remarks = "";
        String flag = "";
        BLAccVoucher blAccVoucher = null;
        String treatyNo = ""; //合同号
        String treatyType = "";
        String articleFlag = "";
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = null;

        // Bill type, option type, year and insured name are read once from the bill; every item
        // lookup in this method keys on them.
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        centerCode = fzAccDto.getPayCode();
        treatyNo = fzAccDto.getTreatyNo();
        // treatyType starts from the treaty row when one is found, and stays empty otherwise.
        // Treaty number "OP200605" then overrides it with "62", and a type of "31" is finally
        // replaced with "51"; the override runs first, so "62" is never remapped.
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        if (fhTreatyDto != null) {
            treatyType = fhTreatyDto.getTreatyType();
        }
        if (treatyNo.equals("OP200605")) {
            treatyType = "62";
        }
        if (treatyType.equals("31")) {
            treatyType = "51";
        }
        // yearMonth and month are cut from the end date text of the bill's period, at characters
        // 0-3 and 5-6.
        colResultDto = (new BLSffAction()).pChgSerialToDate(fzAccDto.
                getAccPeriod());

        yearMonth = colResultDto.getEndDate().toString().substring(0, 4) +
                    colResultDto.getEndDate().toString().substring(5, 7);

        month = colResultDto.getEndDate().toString().substring(5, 7);
        // One remark, built from fixed text, the end-date month, the treaty name and the section
        // number, is shared by every line of the voucher.
        remarks = "预提" + month + "月" + fhTreatyDto.getTreatyName() + "Section " +
                  fzAccDto.getSectionNo();

        blAccVoucher = new BLAccVoucher();
        conditions = " accNo = '" + escapeLiteral(fzAccDto.getAccNo()) + "'";
        fzPayAccList = (new BLFzPayAccAction()).findByConditions(dbManager,
                conditions);

        accCurrency = fzAccDto.getCurrency();

        // The bill's company code is used once to find its upper company; comCode is then replaced
        // per pay account, so F28 on each line carries that pay account's company.
        comCode = fzAccDto.getComCode();

        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode(); //上级公司代码

        balance = 0;
        balanceS = 0;
        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1");
        accMainVoucherSchema.setGenerateWay("3");

        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        accMainVoucherSchema.setVoucherDate(colResultDto.getEndDate().toString());
        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);

        //将当期常规主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        // A pay account with no items still gets its balance line.
        itPayAcc = fzPayAccList.iterator();
        while (itPayAcc.hasNext()) {
            fzPayAccDto = (FzPayAccDto) itPayAcc.next();

            conditions = " payAccNo = '" + escapeLiteral(fzPayAccDto.getPayAccNo()) + "'";

            // Pay items are fetched by pay account number, escaped like every other condition
            // value.
            fzPayItemDtoList = blFzPayItemAction.findByConditions(dbManager,
                    conditions);
            iterator = fzPayItemDtoList.iterator();

            // j restarts at 1 for every pay account.
            j = 1;
            comCode = fzPayAccDto.getComCode();

            // Item lines of every pay account use articleFlag "1"; it is reset here because the
            // previous pay account's balance line may have switched it to "0".
            articleFlag = "1";

            while (iterator.hasNext()) {
                fzPayItemDto = (FzPayItemDto) iterator.next();
                //剔除金额为0的项目
                if (fzPayItemDto.getItemValue() == 0){
                	continue;
                }
  
                //将当期常规副表的具体子表设置到blAccVoucher中
                accSubVoucherSchema = new AccSubVoucherSchema();
                accSubVoucherSchema.setCenterCode(centerCode);
                accSubVoucherSchema.setAccBookType(accBookType);
                accSubVoucherSchema.setAccBookCode(accBookCode);
                accSubVoucherSchema.setYearMonth(yearMonth);
                accSubVoucherSchema.setSuffixNo("" + j);

                accItemCode = fzPayItemDto.getItemCode();
                itemCode = "";
                itemFlag = "";
                //得到帐务项目代码，借贷方向
                accItemInfo = getAccItemInfo(uwYear, optType, accType,
                                             accItemCode,
                                             accBookType, accBookCode,
                                             centerCode,
                                             treatyType, articleFlag,
                                             dbManager);
                if (accItemInfo != null && accItemInfo.size() > 0) {
                    itemCode = (String) accItemInfo.get(0);
                    itemFlag = (String) accItemInfo.get(1);
                }
                if (itemCode.length() >= 4) {
                    accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
                }

                accSubVoucherSchema.setRemark(remarks);
                // F01 is characters 18-19 of the pay account number and F05 characters 18-21, so
                // the number needs at least 22 characters, or 20 for items "21" and "31", which
                // skip F05.
                accSubVoucherSchema.setF01(fzPayItemDto.getPayAccNo().substring(18,
                        20));

                // Items "21" and "31" get the literal "RA0015" in F22 instead of a risk code in
                // F05.
                if (accItemCode.equals("21") || accItemCode.equals("31")) {
                    accSubVoucherSchema.setF22("RA0015");
                } else {
                    accSubVoucherSchema.setF05(fzPayItemDto.getPayAccNo().substring(18,
                            22));
                }
                accSubVoucherSchema.setF11(insuredName);
                accSubVoucherSchema.setF19("01");
                accSubVoucherSchema.setF26(centerCode);
                accSubVoucherSchema.setF27(userCode);
                accSubVoucherSchema.setF28(comCode);
                accSubVoucherSchema.setF23(fzAccDto.getAccNo());

                //得出方向的代码串
                direction = "";

                if (itemCode.length() == 4) {
                    direction = "00";
                } else {
                    if (itemCode.length() > 4) {
                        direction = itemCode.substring(5);
                    }
                }

                accSubVoucherSchema.setDirectionIdx(direction);
                accSubVoucherSchema.setDirectionOther("");

                sCurrency = accCurrency;
                tCurrency = "CNY";

                accSubVoucherSchema.setCurrency(sCurrency);
                accSubVoucherSchema.setExchangeRate("" +
                                                    (new BLExchGetAction()).
                                                    getExchRate(sCurrency,
                        tCurrency, colResultDto.getEndDate(), dbManager));
                value = fzPayItemDto.getItemValue();

                // Conversion date: period end for "G", current time for "B"; any other kind keeps
                // the previous item's tValue, or 0 on the first.
                if (fzAccDto.getAccKind().equals("G")) {
                    tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                            tCurrency,
                            colResultDto.getEndDate(), dbManager);
                } else if (fzAccDto.getAccKind().equals("B")) {
                    DateTime endDate = new DateTime(DateTime.current(),
                                                    13);

                    tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                            tCurrency,
                            endDate, dbManager);
                }

                if (itemFlag.equals("D")) {
                    accSubVoucherSchema.setDebitSource("" + value);
                    accSubVoucherSchema.setDebitDest("" + tValue);
                } else {
                    accSubVoucherSchema.setCreditSource("" + value);
                    accSubVoucherSchema.setCreditDest("" + tValue);
                }

                //将当期常规副表的具体子表设置到blAccVoucher中
                blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

                j++;
            }

            accItemCode = "99";
            itemCode = "";
            itemFlag = "";
            // The balance line carries the pay account's own balance rather than a sum of its
            // items, converted with the currency pair left by the item loop.
            balanceS = fzPayAccDto.getBalance();
            if (fzAccDto.getAccKind().equals("G")) {
                balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                        tCurrency,
                        colResultDto.getEndDate(), dbManager);
            } else if (fzAccDto.getAccKind().equals("B")) {
                DateTime endDate = new DateTime(DateTime.current(),
                                                13);

                balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                        tCurrency,
                        endDate, dbManager);
            }

            accSubVoucherSchema = new AccSubVoucherSchema();
            // When the bill's company is "00000000", the balance line's lookup uses articleFlag
            // "0" instead of "1".
            if (fzAccDto.getComCode().equals("00000000"))
                articleFlag = "0";

            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         treatyType, articleFlag, dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
            }
            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }

            // The balance line sits in the same centre and month as the items; F22 names the upper
            // company and F28 the pay account's company.
            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("" + (j + 1));
            accSubVoucherSchema.setRemark(remarks);
            accSubVoucherSchema.setF01(classCode);
            accSubVoucherSchema.setF05(riskCode);
            accSubVoucherSchema.setF22(upperComCode);
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(comCode);
            accSubVoucherSchema.setF23(fzAccDto.getAccNo());

            //得出方向的代码串
            direction = "";

            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4) {
                    // comFlag prefix as in createFacVoucherInfo: "2" gives "02/" plus the tail
                    // from index 5, "1" gives "01/" plus the tail, "0" the tail alone, and
                    // anything else an empty direction.
                    if (comFlag.equals("2")) {
                        direction = "02" + "/" + itemCode.substring(5);
                    } else if (comFlag.equals("1")) {
                        direction = "01" + "/" + itemCode.substring(5);
                    } else if (comFlag.equals("0")) {
                        direction = itemCode.substring(5);
                    }
                }
            }

            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");

            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager));

            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + balanceS);
                accSubVoucherSchema.setDebitDest("" + balance);
            } else {
                accSubVoucherSchema.setCreditSource("" + balanceS);
                accSubVoucherSchema.setCreditDest("" + balance);
            }

            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        } // end whilePayAcc

        // All pay accounts end up as lines of this one voucher, which goes through the usual
        // closing sequence and a single save.
        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
        }
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);

        blAccVoucher.save(dbPool);

    }

    /**
     * 预提凭证生成
     */

    public void createTtyBYVoucherInfo(FzAccDto fzAccDto,
                                       String userCode, String iComCode,
                                       DBManager dbManager) throws SQLException,
            Exception {
        ColResultDto colResultDto = new ColResultDto();
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String centerCodeZ = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        String upperComCode = "";
        String month = "";
        double balance = 0;
        double balanceS = 0;

        Vector accItemInfo = null;

        String remarks = "";
        String flag = "";
        BLAccVoucher blAccVoucher = null;
        String treatyNo = ""; //合同号
        String treatyType = "";
        String articleFlag = "";
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = null;

        accCurrency = fzAccDto.getCurrency();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        // comCode is the bill's company and centerCode starts as the pay code; the company row
        // must be found for its upper company to be read.
        comCode = fzAccDto.getComCode();
        centerCode = fzAccDto.getPayCode();
        centerCodeZ = "00000000";
        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode();
        // A company code whose characters 2-3 are not "00" and whose characters 4-7 are "0000",
        // such as "12340000", switches centerCode to the upper company; comCode needs at least
        // eight characters for this test.
        if (!comCode.substring(2, 4).equals("00") &&
            comCode.substring(4, 8).equals("0000")) {
            centerCode = upperComCode;
        }

        treatyNo = fzAccDto.getTreatyNo();
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        if (fhTreatyDto != null) {
            treatyType = fhTreatyDto.getTreatyType();
        }
        // Same treaty type override and "31" remap as in createTtyBVoucherInfo.
        if (treatyNo.equals("OP200605")) {
            treatyType = "62";
        }
        if (treatyType.equals("31")) {
            treatyType = "51";
        }
        articleFlag = "1";
        // Kind "G" dates the voucher from the period end and builds an accrual remark. Kind "B"
        // uses the current month and an adjustment remark from period characters 0-3 and 5-6. Any
        // other kind leaves yearMonth and remarks empty and sets no voucher date.
        if (fzAccDto.getAccKind().equals("G")) {
            colResultDto = (new BLSffAction()).pChgSerialToDate(fzAccDto.
                    getAccPeriod());

            yearMonth = colResultDto.getEndDate().toString().substring(0, 4) +
                        colResultDto.getEndDate().toString().substring(5, 7);

            month = colResultDto.getEndDate().toString().substring(5, 7);
            remarks = "预提" + month + "月" + fzAccDto.getPayName() +
                      fhTreatyDto.getTreatyName() + "Section " +
                      fzAccDto.getSectionNo();

        } else if (fzAccDto.getAccKind().equals("B")) {
            yearMonth = DateTime.current().toString().substring(0, 4) +
                        DateTime.current().toString().substring(5, 7);
            month = DateTime.current().toString().substring(5, 7);
            remarks = "调整" + fzAccDto.getAccPeriod().substring(0, 4) + "年" +
                      fzAccDto.getAccPeriod().substring(5, 7) + "季度差额帐" +
                      fzAccDto.getPayName() + fhTreatyDto.getTreatyName() +
                      "Section " + fzAccDto.getSectionNo();
        }

        blAccVoucher = new BLAccVoucher();

        balance = 0;
        balanceS = 0;
        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1");
        accMainVoucherSchema.setGenerateWay("3");
        accMainVoucherSchema.setCenterCode(centerCodeZ);
        accMainVoucherSchema.setBranchCode(centerCodeZ);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        // The voucher date is the first ten characters of the chosen date text.
        if (fzAccDto.getAccKind().equals("G")) {
            accMainVoucherSchema.setVoucherDate(colResultDto.getEndDate().
                                                toString().substring(0, 10));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accMainVoucherSchema.setVoucherDate(DateTime.current().toString().
                    substring(0, 10));
        }

        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);

        //将当期常规主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        //将当期常规副表的具体子表设置到blAccVoucher中
        accSubVoucherSchema = new AccSubVoucherSchema();
        accSubVoucherSchema.setCenterCode(centerCodeZ);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("1");

        accItemCode = "99";
        itemCode = "";
        itemFlag = "";
        // First line: balancing item 99 looked up with articleFlag "1".
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = "C";
        }
        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }

        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01("");
        accSubVoucherSchema.setF05("");
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22(centerCode);
        accSubVoucherSchema.setF26(centerCodeZ);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);
        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        //得出方向的代码串
        direction = "";

        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4) {
                direction = "01" + "/" + itemCode.substring(5);
            }
        }

        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        sCurrency = accCurrency;
        tCurrency = "CNY";
        accSubVoucherSchema.setCurrency(sCurrency);
        // Rate and conversion both use the period end for "G" and the current time for "B".
        if (fzAccDto.getAccKind().equals("G")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current(), 13),
                    dbManager));
        }

        balanceS = fzAccDto.getBalance();
        if (fzAccDto.getAccKind().equals("G")) {
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager);

        } else if (fzAccDto.getAccKind().equals("B")) {
            DateTime endDate = new DateTime(DateTime.current(),
                                            13);
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency,
                    endDate, dbManager);
        }

        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag,
                                     dbManager);
        // The mapping here is inverted: "D" fills the credit columns and anything else the debit
        // columns.
        if (itemFlag.equals("D")) {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        } else {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        }

        //将当期常规副表的具体子表设置到blAccVoucher中
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        articleFlag = "0";
        accItemCode = "99";
        itemCode = "";
        itemFlag = "";
        accSubVoucherSchema = new AccSubVoucherSchema();
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = (String) accItemInfo.get(1);
        }
        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }
        accSubVoucherSchema.setCenterCode(centerCodeZ);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("2");
        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01(classCode);
        accSubVoucherSchema.setF05(riskCode);
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22("");
        accSubVoucherSchema.setF26(centerCodeZ);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);
        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        //得出方向的代码串
        direction = "";

        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4) {
                direction = itemCode.substring(5);
            }
        }

        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        accSubVoucherSchema.setCurrency(sCurrency);
        if (fzAccDto.getAccKind().equals("G")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current(), 13),
                    dbManager));

        }

        if (itemFlag.equals("D")) {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        } else {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        }

        //将当期常规副表的具体子表设置到blAccVoucher中
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
        }
        // Both lines are saved together as one voucher after the usual closing sequence.
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);

        blAccVoucher.save(dbPool);
    }

    /**
     * 预提冲销凭证生成
     */

    public void createTtyRVoucherInfo(Collection fzAccRList,
                                      String userCode, String iComCode,
                                      DBManager dbManager) throws SQLException,
            Exception {
        // Builds one reversal voucher for a list of bills, at centre "00000000" and dated today. A
        // first pass writes one debit line per bill under bill type "01". A second pass writes one
        // line per bill under bill type "11" on its configured side. Treaty, currency, option
        // type, year and insured name all come from the last bill in the list and are applied to
        // every line.
        Iterator itAccList = null;
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        FzAccDto fzAccDto = null;
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        double balance = 0;
        double balanceS = 0;
        double value = 0;
        double tValue = 0;

        Vector accItemInfo = null;

        int j = 1;

        String remarks = "";
        String flag = "";
        BLAccVoucher blAccVoucher = null;
        String treatyNo = ""; //合同号
        String treatyType = "";
        String articleFlag = "";
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = null;

        //取列表中最后一个账单
        itAccList = fzAccRList.iterator();
        while (itAccList.hasNext()) {
            fzAccDto = (FzAccDto) itAccList.next();

        }

        // From here on fzAccDto is the last bill; its treaty row, currency and year key every
        // lookup below.
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        accCurrency = fzAccDto.getCurrency();
        treatyNo = fzAccDto.getTreatyNo();
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        if (fhTreatyDto != null) {
            treatyType = fhTreatyDto.getTreatyType();
        }

        // Every line of this voucher is looked up with articleFlag "0" and the treaty row's own
        // type, with no "OP200605" override or "31" remap.
        articleFlag = "0";
        insuredName = fzAccDto.getInsuredName();

        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        // The header flag is empty, and both company and centre are "00000000".
        flag = "";
        comCode = "00000000";
        centerCode = "00000000";

        // yearMonth is the current month, cut from characters 0-3 and 5-6 of the current time
        // text.
        yearMonth = DateTime.current().toString().substring(0, 4) +
                    DateTime.current().toString().substring(5, 7);

        blAccVoucher = new BLAccVoucher();
        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1"); //凭证类型
        accMainVoucherSchema.setGenerateWay("3"); //生成方式
        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        accMainVoucherSchema.setVoucherDate(DateTime.current().toString().
                                            substring(0, 10));
        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);

        //将当期主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        j = 1;
        itAccList = fzAccRList.iterator();
        while (itAccList.hasNext()) {
            fzAccDto = (FzAccDto) itAccList.next();

            accSubVoucherSchema = new AccSubVoucherSchema();
            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("1");
            // The remark uses characters 5-6 of each bill's period together with the shared treaty
            // name.
            remarks = "应付" + fzAccDto.getAccPeriod().substring(5, 7) +
                      "季度" + fhTreatyDto.getTreatyName();
            accItemCode = "99";
            itemCode = "";
            itemFlag = "";
            // First-pass lines are looked up under bill type "01".
            accType = "01";
            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         treatyType, articleFlag, dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);

                // itemFlag is forced to "D", so each first-pass line debits the bill's balance.
                itemFlag = "D";
            }
            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }
            accSubVoucherSchema.setRemark(remarks);
            accSubVoucherSchema.setF01("");
            accSubVoucherSchema.setF22("");
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(comCode);
            accSubVoucherSchema.setF23(fzAccDto.getAccNo());

            //得出方向的代码串
            direction = "";

            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4) {
                    direction = itemCode.substring(5);
                }
            }

            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");
            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current().toString(),
                                 13), dbManager));
            // The amount is each bill's balance taken in the shared currency accCurrency, plus its
            // CNY value at the current time.
            value = fzAccDto.getBalance();
            tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current().toString(),
                                 13), dbManager);

            // Both column pairs are written on every line of this voucher, with the side not
            // chosen set to 0.
            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + value);
                accSubVoucherSchema.setDebitDest("" + tValue);
                accSubVoucherSchema.setCreditSource("" + 0);
                accSubVoucherSchema.setCreditDest("" + 0);
            } else {
                accSubVoucherSchema.setCreditSource("" + value);
                accSubVoucherSchema.setCreditDest("" + tValue);
                accSubVoucherSchema.setDebitSource("" + 0);
                accSubVoucherSchema.setDebitDest("" + 0);
            }

            //将当期常规副表的具体子表设置到blAccVoucher中
            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

            j++;
        }
        //冲销差额
        itAccList = fzAccRList.iterator();
        // Second-pass lines use bill type "11", with item "99" still set from the first pass.
        accType = "11";

        itemCode = "";
        itemFlag = "";

        while (itAccList.hasNext()) {
            fzAccDto = (FzAccDto) itAccList.next();

            accSubVoucherSchema = new AccSubVoucherSchema();
            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         treatyType, articleFlag,
                                         dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
            }
            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }
            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            // j carries on from the first pass: with three bills the first pass leaves j at 4, so
            // these lines get suffixes 4, 5 and 6.
            accSubVoucherSchema.setSuffixNo("" + j);

            // The remark names each bill's reinsurer and the first seven characters of its period;
            // F22 carries the reinsurer code.
            remarks = "应付" + fzAccDto.getReinsName() +
                      fzAccDto.getAccPeriod().substring(0, 7) + "季度" +
                      fhTreatyDto.getTreatyName();
            accSubVoucherSchema.setRemark(remarks);

            accSubVoucherSchema.setF01("");
            accSubVoucherSchema.setF05("");
            accSubVoucherSchema.setF22(fzAccDto.getReinsCode());
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(comCode);
            accSubVoucherSchema.setF23(fzAccDto.getAccNo());

            //得出方向的代码串
            direction = "";

            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4) {
                    direction = itemCode.substring(5);
                }
            }

            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");
            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current().toString(),
                                 13), dbManager));

            // Each second-pass line carries its own bill's balance at the current rate, on the
            // side the configuration gives.
            balanceS = fzAccDto.getBalance();
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current().toString(),
                                 13), dbManager);

            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + balanceS);
                accSubVoucherSchema.setDebitDest("" + balance);
                accSubVoucherSchema.setCreditSource("" + 0);
                accSubVoucherSchema.setCreditDest("" + 0);
            } else {
                accSubVoucherSchema.setCreditSource("" + balanceS);
                accSubVoucherSchema.setCreditDest("" + balance);
                accSubVoucherSchema.setDebitSource("" + 0);
                accSubVoucherSchema.setDebitDest("" + 0);
            }

            //将当期常规副表的具体子表设置到blAccVoucher中
            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
            j++;

        } //end while fzAccRList

        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
        }
        // voucherComp and voucherOrder run over the lines from both passes before the single save.
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);

        blAccVoucher.save(dbPool);
    }

    /**
     * 科目结转凭证生成（上级公司与总公司之间）
     */

    public void createTtyBSVoucherInfo(FzAccDto fzAccDto,
                                       String userCode, String iComCode,
                                       DBManager dbManager) throws SQLException,
            Exception {
        ColResultDto colResultDto = new ColResultDto();
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;

        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String upperComCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        String month = "";
        double balance = 0;
        double balanceS = 0;

        Vector accItemInfo = null;

        String remarks = "";
        String flag = "";
        BLAccVoucher blAccVoucher = null;
        String treatyNo = ""; //合同号
        String treatyType = "";
        String articleFlag = "";
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = null;

        accCurrency = fzAccDto.getCurrency();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        comCode = fzAccDto.getComCode();
        // The bill's company row must be found; its upper company becomes the centre for the
        // header, both lines and all lookups.
        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode(); //上级公司代码
        centerCode = upperComCode;

        treatyNo = fzAccDto.getTreatyNo();
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        if (fhTreatyDto != null) {
            treatyType = fhTreatyDto.getTreatyType();
        }
        // Same treaty type override and "31" remap as the other treaty methods.
        if (treatyNo.equals("OP200605")) {
            treatyType = "62";
        }
        if (treatyType.equals("31")) {
            treatyType = "51";
        }
        articleFlag = "1";
        System.out.println("fzAccDto.getAccPeriod()==========3333=====" +
                           fzAccDto.getAccPeriod());
        // yearMonth follows the account kind as in createTtyBYVoucherInfo; any other kind leaves
        // it empty.
        if (fzAccDto.getAccKind().equals("G")) {
            System.out.println("fzAccDto.getAccPeriod()===============" +
                               fzAccDto.getAccPeriod());
            colResultDto = (new BLSffAction()).pChgSerialToDate(fzAccDto.
                    getAccPeriod());

            yearMonth = colResultDto.getEndDate().toString().substring(0, 4) +
                        colResultDto.getEndDate().toString().substring(5, 7);

            month = colResultDto.getEndDate().toString().substring(5, 7);
            remarks = "预提" + month + "月" + fzAccDto.getPayName() +
                      fhTreatyDto.getTreatyName() + "Section " +
                      fzAccDto.getSectionNo();

        } else if (fzAccDto.getAccKind().equals("B")) {
            yearMonth = DateTime.current().toString().substring(0, 4) +
                        DateTime.current().toString().substring(5, 7);
            month = DateTime.current().toString().substring(5, 7);
            remarks = "调整" + fzAccDto.getAccPeriod().substring(0, 4) + "年" +
                      fzAccDto.getAccPeriod().substring(5, 7) + "季度差额帐" +
                      fzAccDto.getPayName() + fhTreatyDto.getTreatyName() +
                      "Section " + fzAccDto.getSectionNo();

        }
        remarks = "预提" + month + "月" + fzAccDto.getPayName() +
                  fhTreatyDto.getTreatyName() + "Section " +
                  fzAccDto.getSectionNo();

        blAccVoucher = new BLAccVoucher();

        balance = 0;
        balanceS = 0;
        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1");
        accMainVoucherSchema.setGenerateWay("3");
        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        // The voucher date is the period end text for "G" and the first ten characters of the
        // current time for "B".
        if (fzAccDto.getAccKind().equals("G")) {
            accMainVoucherSchema.setVoucherDate(colResultDto.getEndDate().
                                                toString());
        } else if (fzAccDto.getAccKind().equals("B")) {
            accMainVoucherSchema.setVoucherDate(DateTime.current().toString().
                    substring(0, 10));
        }

        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);

        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);

        //将当期常规主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        //将当期常规副表的具体子表设置到blAccVoucher中
        accSubVoucherSchema = new AccSubVoucherSchema();
        accSubVoucherSchema.setCenterCode(centerCode);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("1");


        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = "C";
        }
        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }

        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01("");
        accSubVoucherSchema.setF05("");
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22(comCode);
        accSubVoucherSchema.setF26(centerCode);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);

        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        //得出方向的代码串
        direction = "";

        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4) {
                direction = "02" + "/" + itemCode.substring(5);
            }
        }

        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        sCurrency = accCurrency;
        tCurrency = "CNY";
        accSubVoucherSchema.setCurrency(sCurrency);
        if (fzAccDto.getAccKind().equals("G")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current(), 13),
                    dbManager));
        }

        balanceS = fzAccDto.getBalance();
        // Kind "G" converts at the period end and "B" at the current time; other kinds leave
        // balance at 0.
        if (fzAccDto.getAccKind().equals("G")) {
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager);
        } else if (fzAccDto.getAccKind().equals("B")) {
            DateTime endDate = new DateTime(DateTime.current(),
                                            13);
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency,
                    endDate, dbManager);
        }
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (itemFlag.equals("D")) {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        } else {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        }

        //将当期常规副表的具体子表设置到blAccVoucher中
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        accSubVoucherSchema = new AccSubVoucherSchema();
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = (String) accItemInfo.get(1);
        }
        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }
        accSubVoucherSchema.setCenterCode(upperComCode);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("2");
        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01(classCode);
        accSubVoucherSchema.setF05(riskCode);
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22("00000000");
        accSubVoucherSchema.setF26(centerCode);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);
        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        //得出方向的代码串
        direction = "";

        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4) {
                direction = "01" + "/" + itemCode.substring(5);
            }
        }

        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        accSubVoucherSchema.setCurrency(sCurrency);
        if (fzAccDto.getAccKind().equals("G")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    colResultDto.getEndDate(), dbManager));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current(), 13),
                    dbManager));

        }
        if (itemFlag.equals("D")) {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        } else {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        }

        //将当期常规副表的具体子表设置到blAccVoucher中
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);


        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
        }
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);
        blAccVoucher.save(dbPool);
    }

    /**
     * 季度差额调整凭证生成
     */

    public void createTtyBCVoucherInfo(FzAccDto fzAccDto,
                                       String userCode, String iComCode,
                                       String comFlag,
                                       DBManager dbManager) throws SQLException,
            Exception {
        // Builds the quarterly difference adjustment voucher for a treaty bill, dated and
        // converted at the current time. Each non-zero FzItem of the bill becomes a line, and an
        // item 99 line then carries the bill balance. The centre is the bill's pay code and the
        // month is the current one.
        Iterator iterator = null;
        Collection fzItemDtoList = null;
        FzItemDto fzItemDto = null;
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        String conditions = "";
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        String upperComCode = "";
        double balance = 0;
        double balanceS = 0;
        double value = 0;
        double tValue = 0;

        Vector accItemInfo = null;

        int j = 1;

        String remarks = "";
        String flag = "";
        BLAccVoucher blAccVoucher = null;
        String treatyNo = ""; //合同号
        String treatyType = "";
        String articleFlag = "";
        // Item rows of the bill are fetched through BLFzItemAction with the escaped bill number.
        conditions = " AccNo = '" + escapeLiteral(fzAccDto.getAccNo()) + "'";
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        FhTreatyDto fhTreatyDto = null;
        fzItemDtoList = blFzItemAction.findByConditions(dbManager, conditions);
        accCurrency = fzAccDto.getCurrency();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        comCode = fzAccDto.getComCode();
        centerCode = fzAccDto.getPayCode();
        treatyNo = fzAccDto.getTreatyNo();
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        if (fhTreatyDto != null) {
            treatyType = fhTreatyDto.getTreatyType();
        }
        // Same treaty type override and "31" remap as the other treaty methods.
        if (treatyNo.equals("OP200605")) {
            treatyType = "62";
        }
        if (treatyType.equals("31")) {
            treatyType = "51";
        }
        articleFlag = "1";
        // yearMonth is the current month, whatever the bill's period.
        yearMonth = DateTime.current().toString().substring(0, 4) +
                    DateTime.current().toString().substring(5, 7);
        // The remark joins fixed text with characters 0-3 and 5-6 of the period, the payer name,
        // the treaty name and the section number, so the treaty row has to be found for
        // getTreatyName to run.
        remarks = "\u8c03\u6574" + fzAccDto.getAccPeriod().substring(0, 4) + "\u5e74" +
                  fzAccDto.getAccPeriod().substring(5, 7) + "\u5b63\u5ea6\u5dee\u989d\u5e10" +
                  fzAccDto.getPayName() + fhTreatyDto.getTreatyName() +
                  "Section " + fzAccDto.getSectionNo();

        blAccVoucher = new BLAccVoucher();

        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode(); //上级公司代码

        balance = 0;
        balanceS = 0;

        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1");
        accMainVoucherSchema.setGenerateWay("3");
        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);

        accMainVoucherSchema.setVoucherDate(DateTime.current().toString().
                                            substring(0, 10));

        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);

        //将当期常规主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        iterator = fzItemDtoList.iterator();
        j = 1;
        while (iterator.hasNext()) {
            fzItemDto = (FzItemDto) iterator.next();
            //剔除金额为0的项目
            if (fzItemDto.getItemValue() == 0){
            	continue;
            }
            //将当期常规副表的具体子表设置到blAccVoucher中
            accSubVoucherSchema = new AccSubVoucherSchema();
            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("" + j);

            accItemCode = fzItemDto.getItemCode();
            itemCode = "";
            itemFlag = "";
            accItemInfo = getAccItemInfo(uwYear, optType, accType,
                                         accItemCode,
                                         accBookType, accBookCode,
                                         centerCode,
                                         treatyType, articleFlag, dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
            }

            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }

            accSubVoucherSchema.setRemark(remarks);
            // F01 is the bill's class code; items "21" and "31" get the literal "RA0015" in F22,
            // and all other items get the bill's risk code in F05.
            accSubVoucherSchema.setF01(fzAccDto.getClassCode());
            if (accItemCode.equals("21") || accItemCode.equals("31")) {
                accSubVoucherSchema.setF22("RA0015");
            } else {
                accSubVoucherSchema.setF05(fzAccDto.getRiskCode());
            }
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(comCode);
            accSubVoucherSchema.setF23(fzAccDto.getAccNo());

            //得出方向的代码串
            direction = "";

            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4)
                {
                    direction = itemCode.substring(5);
                }
            }

            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");

            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);

            // Rate and CNY amount are both taken at the current time, whatever the account kind.
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current(), 13),
                    dbManager));

            value = fzItemDto.getItemValue();
            tValue = (new BLPayAction()).changeCurrency(value, sCurrency,
                    tCurrency,
                    new DateTime(DateTime.current(), 13),
                    dbManager);

            // Configured "D" items fill the debit pair; all other flags fill the credit pair.
            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + value);
                accSubVoucherSchema.setDebitDest("" + tValue);
            } else {
                accSubVoucherSchema.setCreditSource("" + value);
                accSubVoucherSchema.setCreditDest("" + tValue);
            }

            //将当期常规副表的具体子表设置到blAccVoucher中
            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

            j++;
        }

        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        // A bill whose company is "00000000" looks up its balance item with articleFlag "0"; other
        // bills keep "1".
        if (fzAccDto.getComCode().equals("00000000")) {
            articleFlag = "0";
        }

        accSubVoucherSchema = new AccSubVoucherSchema();
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);

        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = (String) accItemInfo.get(1);
        }
        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }
        accSubVoucherSchema.setCenterCode(centerCode);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("" + (j + 1));
        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01(classCode);
        accSubVoucherSchema.setF05(riskCode);
        accSubVoucherSchema.setF22(upperComCode);
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF26(centerCode);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);
        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        //得出方向的代码串
        direction = "";

        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4) {
                // Same comFlag prefix rule as the other balance lines: "02/", "01/", no prefix, or
                // an empty direction for any other value.
                if (comFlag.equals("2")) {
                    direction = "02" + "/" + itemCode.substring(5);
                } else if (comFlag.equals("1")) {
                    direction = "01" + "/" + itemCode.substring(5);
                } else if (comFlag.equals("0")) {
                    direction = itemCode.substring(5);
                }
            }
        }

        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        sCurrency = accCurrency;
        tCurrency = "CNY";
        accSubVoucherSchema.setCurrency(sCurrency);

        accSubVoucherSchema.setExchangeRate("" +
                                            (new BLExchGetAction()).
                                            getExchRate(sCurrency, tCurrency,
                new DateTime(DateTime.current().toString(),
                             13), dbManager));
        // The balance line carries the bill's own balance converted at the current time.
        balanceS = fzAccDto.getBalance();
        balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                tCurrency,
                new DateTime(DateTime.current(), 13),
                dbManager);

        if (itemFlag.equals("D")) {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        } else {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        }

        //将当期常规副表的具体子表设置到blAccVoucher中
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        // Each line is also printed to standard output as its raw articles are created.
        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
            System.out.println(
                    "==========blAccSubVoucher.getArr(m)==4======" +
                    blAccSubVoucher.getArr(m));
        }
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);
        blAccVoucher.save(dbPool);

    }

    /**
     根据传入的Collection fzAccRDtoList 计算出其中所有成员的分保比例的总和
     */

    public double getSumShare(Collection fzAccRDtoList) throws SQLException,
            Exception {
        // Adds up getShareRate over the collection; an empty collection gives 0, and every element
        // must be an FzAccDto or the cast throws ClassCastException. createFacVoucherInfo and
        // createFacYVoucherInfo divide by this sum.
        Iterator iterator = null;
        double sumShare = 0;
        FzAccDto fzAccDto = null;
        iterator = fzAccRDtoList.iterator();
        while (iterator.hasNext()) {
            fzAccDto = (FzAccDto) (iterator.next());
            sumShare += fzAccDto.getShareRate();
        }
        return sumShare;
    }

    /**
     * Y标志的分保分录生成
     */

    public void createFacYVoucherInfo(FzAccDto fzAccDto,
                                      Collection fzAccRDtoList,
                                      String accPeriod,
                                      String userCode, String iComCode,
                                      String lastFlag,
                                      double sumBalanceS[], double sumBalance[],
                                      DBManager dbManager) throws SQLException,
            Exception {
        Iterator iterator = null;
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        ColResultDto colResultDto = new ColResultDto();

        double balance = 0;
        double balanceS = 0;
        double sumShare = 0;
        double rBalance = 0;
        double rBalanceS = 0;

        Vector accItemInfo = null;

        int i = 1;

        String remarks = "";
        String flag = "";

        BLAccVoucher blAccVoucher = null;
        String treatyType = "";
        String articleFlag = "";
        String upperComCode = "";
        String f22 = "";

        accCurrency = fzAccDto.getCurrency();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        // comCode is the pay code, and its company row must be found to supply the upper company.
        comCode = fzAccDto.getPayCode();
        centerCode = "00000000";

        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode(); //上级公司代码
        //分公司（第3、4位非00且后四位为0000）时f22取上级公司代码
        f22 = comCode;
        // For "12340000" the test holds and F22 becomes the upper company; for "12000000"
        // characters 2-3 are "00", so F22 stays the pay code.
        if (!comCode.substring(2, 4).equals("00") &&
            comCode.substring(4, 8).equals("0000")) {
            f22 = upperComCode;
        }

        // treatyType is "91" for every kind except "X", where it stays empty.
        if (!fzAccDto.getAccKind().equals("X")) {
            treatyType = "91";
        }
        // Every lookup in this method uses articleFlag "0".
        articleFlag = "0";
        colResultDto = (new BLSffAction()).pChgSerialToDate(accPeriod);
        yearMonth = colResultDto.getEndDate().toString().substring(0, 4) +
                    colResultDto.getEndDate().toString().substring(5, 7);
        remarks = fzAccDto.getPayName() + fzAccDto.getInsuredName() +
                  "项目临分净额（内部往来）";

        blAccVoucher = new BLAccVoucher();
        balance = 0;
        balanceS = 0;

        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1");
        accMainVoucherSchema.setGenerateWay("3");
        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        accMainVoucherSchema.setVoucherDate(colResultDto.getEndDate().toString());
        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);

        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        accSubVoucherSchema = new AccSubVoucherSchema();
        accSubVoucherSchema.setCenterCode(centerCode);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("1");

        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        accType = "00";
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = "D"; //取借方
        }
        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }

        accSubVoucherSchema.setRemark(remarks);

        accSubVoucherSchema.setF01("");
        accSubVoucherSchema.setF05("");
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22(f22);
        accSubVoucherSchema.setF26(centerCode);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);
        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        direction = "";

        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4)
            {
                direction = "01" + "/" + itemCode.substring(5);
            }
        }
        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        sCurrency = accCurrency;
        tCurrency = "CNY";
        accSubVoucherSchema.setCurrency(sCurrency);
        // The bill balance is rounded to two decimals first, and its CNY value is rounded again
        // after conversion; kinds other than "G" or "B" leave balance at 0.
        balanceS = Str.round(fzAccDto.getBalance(), 2);
        if (fzAccDto.getAccKind().equals("G")) {
            balance = Str.round( (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager), 2);
        } else if (fzAccDto.getAccKind().equals("B")) {
            DateTime endDate = new DateTime(DateTime.current(),
                                            13);
            balance = Str.round( (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency, endDate, dbManager), 2);

        }

        if (itemFlag.equals("C")) {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        } else {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        }

        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        articleFlag = "0";

        itemCode = "";
        itemFlag = "";

        //取到所有分保公司份额的总和
        sumShare = getSumShare(fzAccRDtoList);

        iterator = fzAccRDtoList.iterator();

        while (iterator.hasNext()) {
            FzAccDto fzAccRDto = (FzAccDto) iterator.next();
            if (lastFlag.equals("N")) {
                // With lastFlag "N" each share is rounded to cents and always converted at the
                // period end, with no account kind switch. For a balance of 100.00 split three
                // equal ways, the first two lines get 33.33 each and the last gets 100.00 - 66.66
                // = 33.34.
                balanceS = Str.round(fzAccDto.getBalance() * fzAccRDto.getShareRate() / sumShare, 2);
                balance = Str.round( (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                        tCurrency, colResultDto.getEndDate(), dbManager), 2);
                //最后一个临分公司取差额，使合计与核算期帐单上的金额相等
                if (i == fzAccRDtoList.size()) {
                    balanceS = Str.round(fzAccDto.getBalance(), 2) - rBalanceS;
                    balance = Str.round( (new BLPayAction()).changeCurrency(fzAccDto.
                            getBalance(),
                            sCurrency, tCurrency,
                            colResultDto.getEndDate(), dbManager), 2) - rBalance;
                }
                // Slots are rounded after each addition, so repeated "N" calls keep two-decimal
                // sums; i is the 1-based position, so both arrays need size+1 slots.
                sumBalanceS[i] = Str.round(sumBalanceS[i] + balanceS, 2);
                sumBalance[i] = Str.round(sumBalance[i] + balance, 2);
            } else if (lastFlag.equals("Y")) {
                // With lastFlag "Y" the line is the reinsurer's balance less the accumulated slot;
                // the source figure is rounded after the subtraction, the CNY figure only before
                // it.
                balanceS = Str.round(fzAccRDto.getBalance() - sumBalanceS[i], 2);
                if (fzAccDto.getAccKind().equals("G")) {
                    balance = Str.round( (new BLPayAction()).changeCurrency(fzAccRDto.getBalance(),
                            sCurrency, tCurrency,
                            colResultDto.getEndDate(), dbManager), 2) - sumBalance[i];

                } else if (fzAccDto.getAccKind().equals("B")) {
                    DateTime endDate = new DateTime(DateTime.current(),
                                                    13);
                    balance = Str.round( (new BLPayAction()).changeCurrency(fzAccRDto.getBalance(),
                            sCurrency, tCurrency, endDate, dbManager), 2) -
                              sumBalance[i];
                }
            }

            // Running totals feed the remainder step for the last reinsurer.
            rBalance += balance;
            rBalanceS += balanceS;

            accSubVoucherSchema = new AccSubVoucherSchema();

            // Reinsurer lines use bill type "10".
            accType = "10";
            accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                         accBookType, accBookCode, centerCode,
                                         treatyType, articleFlag, dbManager);
            if (accItemInfo != null && accItemInfo.size() > 0) {
                itemCode = (String) accItemInfo.get(0);
                itemFlag = (String) accItemInfo.get(1);
            }

            if (itemCode.length() >= 4) {
                accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
            }

            accSubVoucherSchema.setCenterCode(centerCode);
            accSubVoucherSchema.setAccBookType(accBookType);
            accSubVoucherSchema.setAccBookCode(accBookCode);
            accSubVoucherSchema.setYearMonth(yearMonth);
            accSubVoucherSchema.setSuffixNo("" + i);
            //设置摘要
            accSubVoucherSchema.setRemark("应付" + fzAccRDto.getPayName() +
                                          fzAccDto.getInsuredName() +
                                          "项目临分净额（分保业务往来-正式）");

            accSubVoucherSchema.setF01(classCode);
            accSubVoucherSchema.setF05(riskCode);

            // F22 is the reinsurer code and F23 the reinsurer's own bill number.
            accSubVoucherSchema.setF22(fzAccRDto.getReinsCode());
            accSubVoucherSchema.setF11(insuredName);
            accSubVoucherSchema.setF19("01");
            accSubVoucherSchema.setF26(centerCode);
            accSubVoucherSchema.setF27(userCode);
            accSubVoucherSchema.setF28(comCode);
            accSubVoucherSchema.setF23(fzAccRDto.getAccNo());

            direction = "";

            if (itemCode.length() == 4) {
                direction = "00";
            } else {
                if (itemCode.length() > 4)
                {
                    // A reinsurer line's direction is the tail of the item code from index 5, with
                    // no prefix.
                    direction = itemCode.substring(5);
                }
            }

            accSubVoucherSchema.setDirectionIdx(direction);
            accSubVoucherSchema.setDirectionOther("");

            sCurrency = accCurrency;
            tCurrency = "CNY";
            accSubVoucherSchema.setCurrency(sCurrency);
            // The rate on reinsurer lines is always recorded at the period end.
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));

            if (itemFlag.equals("D")) {
                accSubVoucherSchema.setDebitSource("" + balanceS);
                accSubVoucherSchema.setDebitDest("" + balance);
            } else {
                accSubVoucherSchema.setCreditSource("" + balanceS);
                accSubVoucherSchema.setCreditDest("" + balance);
            }

            blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
            i++;
        }

        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        //重新编号并生成原始会计分录
        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.getArr(m).setSuffixNo("" + (m + 1));

            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");

        }
        //排序
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();

        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);

        blAccVoucher.save(dbPool);

    }

    /**
     * S分录的生成
     */
    public void createFacSVoucherInfo(FzAccDto fzAccDto, String accPeriod,
                                      String userCode, String iComCode,
                                      DBManager dbManager) throws SQLException,
            Exception {
        ColResultDto colResultDto = new ColResultDto();
        AccMainVoucherSchema accMainVoucherSchema = null;
        AccSubVoucherSchema accSubVoucherSchema = null;
        String accCurrency = "";
        String sCurrency = "";
        String tCurrency = "";

        String classCode = "";
        String riskCode = "";
        String comCode = "";
        String accType = "";
        String optType = "";
        String uwYear = "";
        String insuredName = "";

        String yearMonth = "";
        String accBookCode = "";
        String accBookType = "";
        String centerCode = "";
        String upperComCode = "";
        String itemCode = "";
        String itemFlag = "";
        String direction = "";
        String accItemCode = "";
        double balance = 0;
        double balanceS = 0;

        Vector accItemInfo = null;

        String remarks = "";
        String flag = "";
        String treatyType = "";
        String articleFlag = "";

        BLAccVoucher blAccVoucher = null;

        accCurrency = fzAccDto.getCurrency();
        accType = fzAccDto.getAccType();
        optType = fzAccDto.getOptType();
        uwYear = fzAccDto.getUwYear();
        insuredName = fzAccDto.getInsuredName();

        flag = "2";
        accBookType = AppConfig.get("sysconst.ACCBOOKTYPE");
        accBookCode = AppConfig.get("sysconst.ACCBOOKCODE");
        comCode = fzAccDto.getPayCode();
        PrpDcompanyDto prpDcompanyDto = (new BLPrpDcompanyAction()).
                                        findByPrimaryKey(dbManager, comCode);
        upperComCode = prpDcompanyDto.getUpperComCode(); //上级公司代码
        // The centre is the upper company of the pay code, so the pay code's company row must be
        // found.
        centerCode = upperComCode;
        if (!fzAccDto.getAccKind().equals("X")) {
            treatyType = "91";
        }

        articleFlag = "0";
        colResultDto = (new BLSffAction()).pChgSerialToDate(accPeriod);

        yearMonth = colResultDto.getEndDate().toString().substring(0, 4) +
                    colResultDto.getEndDate().toString().substring(5, 7);

        remarks = fzAccDto.getPayName() + fzAccDto.getInsuredName() +
                  "项目临净额（内部往来）";
        blAccVoucher = new BLAccVoucher();

        accMainVoucherSchema = new AccMainVoucherSchema();
        accMainVoucherSchema.setVoucherType("1"); //凭证类型
        accMainVoucherSchema.setGenerateWay("3"); //生成方式
        accMainVoucherSchema.setCenterCode(centerCode);
        accMainVoucherSchema.setBranchCode(centerCode);
        accMainVoucherSchema.setAccBookCode(accBookCode);
        accMainVoucherSchema.setAccBookType(accBookType);
        accMainVoucherSchema.setYearMonth(yearMonth);
        accMainVoucherSchema.setVoucherDate(colResultDto.getEndDate().toString());
        accMainVoucherSchema.setAuxNumber("0");
        accMainVoucherSchema.setOperatorBranch(iComCode);
        accMainVoucherSchema.setOperatorCode(userCode);
        accMainVoucherSchema.setVoucherFlag("1");
        accMainVoucherSchema.setFlag(flag);
        //将当期常规主表的属主表设置到blAccVoucher中
        blAccVoucher.getBLAccMainVoucher().setArr(accMainVoucherSchema);

        //将当期常规副表的具体子表设置到blAccVoucher中
        accSubVoucherSchema = new AccSubVoucherSchema();
        accSubVoucherSchema.setCenterCode(centerCode);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("1");

        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);

        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = "D";
        }

        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }

        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01("");
        accSubVoucherSchema.setF05("");
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22(comCode);
        accSubVoucherSchema.setF26(centerCode);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);
        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        direction = "";
        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4)
            {
                direction = "02" + "/" + itemCode.substring(5);
            }
        }
        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        sCurrency = accCurrency;
        tCurrency = "CNY";
        accSubVoucherSchema.setCurrency(sCurrency);
        // For both "G" and "B" the rate date is the period end; other kinds record no rate.
        if (fzAccDto.getAccKind().equals("G")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));
        }

        // Kind "G" converts at the period end and "B" at the current time; other kinds leave
        // balance at 0.
        balanceS = fzAccDto.getBalance();
        if (fzAccDto.getAccKind().equals("G")) {
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager);
        } else if (fzAccDto.getAccKind().equals("B")) {
            DateTime endDate = new DateTime(DateTime.current(),
                                            13);
            balance = (new BLPayAction()).changeCurrency(balanceS, sCurrency,
                    tCurrency, endDate, dbManager);
        }
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);

        if (itemFlag.equals("C")) {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        } else {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        }
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);

        accItemCode = "99";
        itemCode = "";
        itemFlag = "";

        accSubVoucherSchema = new AccSubVoucherSchema();
        accItemInfo = getAccItemInfo(uwYear, optType, accType, accItemCode,
                                     accBookType, accBookCode, centerCode,
                                     treatyType, articleFlag, dbManager);
        if (accItemInfo != null && accItemInfo.size() > 0) {
            itemCode = (String) accItemInfo.get(0);
            itemFlag = (String) accItemInfo.get(1);
        }

        if (itemCode.length() >= 4) {
            accSubVoucherSchema.setItemCode(itemCode.substring(0, 4));
        }

        accSubVoucherSchema.setCenterCode(centerCode);
        accSubVoucherSchema.setAccBookType(accBookType);
        accSubVoucherSchema.setAccBookCode(accBookCode);
        accSubVoucherSchema.setYearMonth(yearMonth);
        accSubVoucherSchema.setSuffixNo("2");
        accSubVoucherSchema.setRemark(remarks);
        accSubVoucherSchema.setF01(classCode);
        accSubVoucherSchema.setF05(riskCode);
        accSubVoucherSchema.setF11(insuredName);
        accSubVoucherSchema.setF19("01");
        accSubVoucherSchema.setF22("00000000");
        accSubVoucherSchema.setF26(centerCode);
        accSubVoucherSchema.setF27(userCode);
        accSubVoucherSchema.setF28(comCode);

        accSubVoucherSchema.setF23(fzAccDto.getAccNo());

        direction = "";
        if (itemCode.length() == 4) {
            direction = "00";
        } else {
            if (itemCode.length() > 4)
                direction = "01" + "/" + itemCode.substring(5);
        }

        accSubVoucherSchema.setDirectionIdx(direction);
        accSubVoucherSchema.setDirectionOther("");

        accSubVoucherSchema.setCurrency(sCurrency);
        if (fzAccDto.getAccKind().equals("G")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));
        } else if (fzAccDto.getAccKind().equals("B")) {
            accSubVoucherSchema.setExchangeRate("" +
                                                (new BLExchGetAction()).
                                                getExchRate(sCurrency,
                    tCurrency, colResultDto.getEndDate(), dbManager));
        }

        if (itemFlag.equals("D")) {
            accSubVoucherSchema.setDebitSource("" + balanceS);
            accSubVoucherSchema.setDebitDest("" + balance);
        } else {
            accSubVoucherSchema.setCreditSource("" + balanceS);
            accSubVoucherSchema.setCreditDest("" + balance);
        }
        blAccVoucher.getBLAccSubVoucher().setArr(accSubVoucherSchema);
        BLAccSubVoucher blAccSubVoucher = blAccVoucher.getBLAccSubVoucher();

        for (int m = 0; m < blAccSubVoucher.getSize(); m++) {
            blAccSubVoucher.createRawArticle(blAccSubVoucher.getArr(m), "");
        }
        // Both lines go through voucherComp and voucherOrder before the single save.
        blAccSubVoucher.voucherComp("111");
        blAccSubVoucher.voucherOrder();
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());

        DbPool dbPool = new DbPool();
        dbPool.setDBManager(dbManager);

        blAccVoucher.save(dbPool);
    }

    /**
     * Doubles every single quote so the value can sit inside a quoted literal in the condition
     * strings; a null value returns null, which string concatenation writes as the text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

}
