/*
 * Builds the endorsement wording for an ordinary endorsement by comparing the policy tables, which
 * hold the values after the change, with the endorsement tables, which hold the prior values plus
 * their Chg fields. generateUsual reads the endorsement type from the first head row and calls a
 * section writer for each code that the type string contains: item or kind additions, changes and
 * removals; a main-information heading; and ceded-reinsurance fee changes. It then adds a
 * total-premium line and the tail. One line counter runs through every call: each writer passes it
 * to BLPrpPtext.setEndorseText for each line it emits and returns the updated count for the next
 * writer.
 */
package com.sylarix.reins.in.blsvr.pg;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.in.blsvr.cb.BLPolicy;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.reins.in.schema.PrpPitemKindSchema;
import com.sylarix.reins.in.schema.PrpPmainSchema;
import com.sylarix.reins.in.schema.PrpPreinsCededSchema;
import com.sylarix.reins.in.schema.PrpPtextSchema;
import com.sylarix.utiall.dbsvr.DBPrpDcode;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utiall.dbsvr.DBPrpDitem;
import com.sylarix.utiall.dbsvr.DBPrpDkind;
import com.sylarix.utiall.dbsvr.DBPrpDrisk;
import com.sylarix.utiall.dbsvr.DBPrpDuser;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgData;
import com.sylarix.utility.string.Date;
import com.sylarix.utility.string.Str;

import java.text.DecimalFormat;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Holds no instance fields; every public method makes its own BLPrpPtext helper and works only on
 * the policy and endorsement it is given.
 */
public class BLPrpPtextUsual {

    //系统输出日志文件
    private static final Log logger = LogFactory.getLog(BLPrpPtextUsual.class);

    //保留精度
    private static final DecimalFormat _decFormat = new DecimalFormat("#,##0.00");

    /**
     * Two decimals with no grouping separator; decFormat2 formats all money amounts in the item
     * sections with it.
     */
    private static final DecimalFormat _decFormat2 = new DecimalFormat("0.00");

    /**
     * Four decimals; used only for rates and rate changes in the changed-item formula lines.
     */
    private static final DecimalFormat _decFormat4 = new DecimalFormat("0.0000");

    private static final DecimalFormat _decFormat9 = new DecimalFormat("0.000000000");

    private static final DecimalFormat _decFormat0 = new DecimalFormat("0");

    //保持费率为四位小数点，不加千分位符
    String decFormat4(double dblValue) {
        // Rounds to four places before Str.chgStrZero post-processes the text; for example 0.12346
        // formats as "0.1235".
        return Str.chgStrZero(_decFormat4.format(dblValue));
    }

    String decFormat4(String strValue) {
        // Double.parseDouble throws NumberFormatException for text that is not a number, so
        // callers must pass a numeric string.
        return this.decFormat4(Double.parseDouble(strValue));
    }


    //保持费率为九位小数点，不加千分位符
    String decFormat9(double dblValue) {
        return Str.chgStrZero(_decFormat9.format(dblValue));
    }

    /**
     * 格式化金额，不加千分位符，小数点位数2位
     * @param dblValue 待格式化的金额
     * @return 金额
     */
    String decFormat2(double dblValue) {
        // For example 1234.5 formats as "1234.50" before Str.chgStrZero is applied.
        return Str.chgStrZero(_decFormat2.format(dblValue));
    }

    /**
     * 格式化金额，不加千分位符，小数点位数2位
     * @param strValue 待格式化的金额
     * @return 金额
     */
    String decFormat2(String strValue) {
    	return this.decFormat2(Double.parseDouble(strValue));
    }

    String decFormat0(double dblValue) {
        // The "0" pattern rounds to a whole number with DecimalFormat's default half-even rule, so
        // 2.5 formats as "2" and 3.5 as "4".
        return Str.chgStrZero(_decFormat0.format(dblValue));
    }

    String decFormat0(String strValue) {
        return this.decFormat0(Double.parseDouble(strValue));
    }

    // 投保单或批单
    /**
     * generate
     * @param blPolicy BLPolicy
     * @param blEndorse BLEndorse
     * @throws UserException
     * @throws Exception
     */
    public void generateUsual(BLPolicy blPolicy, BLEndorse blEndorse)throws UserException,Exception{
        // The only state shared with the section writers is intLineNo; each writer makes its own
        // BLPrpPtext, and this instance writes just the head and tail.
        BLPrpPtext blPrpPtext = new BLPrpPtext();
        PrpPtextSchema prpPtextschema = null;

        java.text.DecimalFormat decimalFormat = new java.text.DecimalFormat("0.00");
        java.text.DecimalFormat decimalFormat1 = new java.text.DecimalFormat("0.0000");

        String strClassCode = "";
        String strRiskCode = "";
        String strCurrency1 = "";
        String strEndorType = "";
        String strType = ""; //加减
        String strPtext = "";

        double dblSumChgPremium = 0.00;

        int intLineNo = 0;

        strClassCode = blPolicy.getBLPrpCmain().getArr(0).getClassCode();
        strRiskCode = blEndorse.getBLPrpPmain().getArr(0).getRiskCode();
        // The endorsement type is tested below by substring, so one type string can name several
        // kinds of change and trigger more than one section.
        strEndorType = blEndorse.getBlPrpPhead().getArr(0).getEndorType();

        // Rows are paired by position: endorsement main row i is compared with policy main row i,
        // so the policy needs at least as many main rows as the endorsement.
        for (int i = 0; i < blEndorse.getBLPrpPmain().getSize(); i++) {
            //涉及币种
            if (strCurrency1.length() == 0) {
                // Only the first policy main row supplies the currency, and it is read once
                // because the string stops being empty after the first pass.
                strCurrency1 = blPolicy.getBLPrpCmain().getArr(0).getCurrency(); //这里用主附表里的币种
            }

            //改变保费
            dblSumChgPremium += Double.parseDouble(blPolicy.getBLPrpCmain().getArr(i).getSumPremium()) -
                    Double.parseDouble(blEndorse.getBLPrpPmain().getArr(i).getSumPremium());
        }

        if(logger.isDebugEnabled()){
            logger.debug("generateUsual(BLPolicy, BLEndorse) - strEndorType"+strEndorType);
        }
        //表头
        intLineNo = blPrpPtext.generateHead(blEndorse, intLineNo);

        //加减标的或险别
        if (strEndorType.indexOf("05") > -1) {
              intLineNo = this.ptextForUsualItemKind(blPolicy,
                                                   blEndorse,
                                                   intLineNo);
        }

        //修改主险信息
        if (strEndorType.indexOf("15") > -1) {
            intLineNo = this.ptextForMain(blPolicy, blEndorse, intLineNo);

        }
        //临分信息
        if (strEndorType.indexOf("70")>-1) {
            intLineNo = this.ptextForReinsceded(blPolicy, blEndorse, intLineNo);
        }

        //总保费信息
        if ((dblSumChgPremium != 0.00) && strEndorType.indexOf("19") == -1) {

            prpPtextschema = new PrpPtextSchema();
            prpPtextschema.setEndorseNo(blEndorse.getBlPrpPhead().getArr(0).getEndorseNo());
            prpPtextschema.setPolicyNo(blEndorse.getBlPrpPhead().getArr(0).getPolicyNo());

            // The total is rounded to two places and keeps its sign, so a net change of -350.5
            // prints as "-350.50".
            strPtext = "\r\n" + "本次批改合计" + strType + "保费" + strCurrency1 + decimalFormat.format(Str.round(dblSumChgPremium, 2)) + "元整。" +
                    "\r\n";
            // The counter is advanced by hand because this row is added directly to the
            // endorsement text list rather than through setEndorseText.
            intLineNo++;
            prpPtextschema.setEndorseText(strPtext);
            prpPtextschema.setFlag("");
            blEndorse.getBLPrpPtext().setArr(prpPtextschema);
        }

        // Unlike the substring tests above, this test needs the whole type to equal "19" or "21";
        // "1921" would still get a tail.
        if ((!strEndorType.equals("19")) && (!strEndorType.equals("21"))) {
            blPrpPtext.generateTail(blEndorse, intLineNo);

        }

    } //generate


    /**
     * 获得改变保费总和
     * @param blEndorse BLEndorse
     * @throws UserException
     * @throws Exception
     * @return double
     */
    public double getChgPremiumTotal(BLEndorse blEndorse) throws UserException,Exception {
        double dblChgPremiumTotal = 0.00;
        // Adds up ChgPremium over every endorsement item-kind row with no filtering by flag or
        // item code; an empty or non-numeric value throws NumberFormatException.
        for (int i = 0; i < blEndorse.getBLPrpPitemKind().getSize(); i++) {
            //改变保费
            PrpPitemKindSchema prpPitemKindSchema =blEndorse.getBLPrpPitemKind().getArr(i);
            dblChgPremiumTotal += Double.parseDouble(prpPitemKindSchema.getChgPremium());
        }
        return dblChgPremiumTotal;
    }



    /**
     * 批改的文字信息
     * @param blPolicy BLPolicy
     * @param blEndorse BLEndorse
     * @param intLineNo int
     * @throws UserException
     * @throws Exception
     * @return int
     */

    public int ptextForUsualItemKind(BLPolicy blPolicy,BLEndorse blEndorse, int intLineNo) throws UserException, Exception{
        BLPrpPtext blPrpPtext=new BLPrpPtext();
        PrpCitemKindSchema prpCitemKindSchema = new PrpCitemKindSchema();
        PrpPitemKindSchema prpPitemKindSchema = new PrpPitemKindSchema();

        DBPrpDcode dbPrpDcode = new DBPrpDcode();
        DBPrpDrisk dbPrpDrisk = new DBPrpDrisk();
        DBPrpDkind dbPrpDkind = new DBPrpDkind();
        DBPrpDitem dbPrpDitem = new DBPrpDitem();

        int iNodutyDays = 0;
        int iInsuredDays = 0;

        Date StartDate = null;
        Date EndDate = null;
        Date ValidDate = null;

        ValidDate = new Date(blEndorse.getBlPrpPhead().getArr(0).getValidDate());
        StartDate = new Date(blPolicy.getBLPrpCmain().getArr(0).getStartDate());
        EndDate = new Date(blPolicy.getBLPrpCmain().getArr(0).getEndDate());
        iNodutyDays = PubTools.getDayMinus(ValidDate, 0, EndDate, 24);
        iInsuredDays = PubTools.getDayMinus(StartDate, 0, EndDate, 24);

        //＊＊＊和费率相关
        String strClassCode = "";
        String strRiskCode = "";
        String strCalculator = "";

        //*********和标的相关相关

        String strKindNameString = ""; //标的名称或险别名称
        String strKindCode = ""; //标的代码或险别代码
        String strKindName = ""; //标的中文名称或险别中文名称
        String strItemDetailName = "";

        String strColCname = "";
        String strColname = "";
        String strCdata = "";
        String strPdata = "";

        String strType1 = ""; //加收/退还
        String strType2 = ""; //加收/退还

        String labelChgAmount = ""; //和保险金额改变量相关的负号
        String labelChgRate = ""; //和费率改变量相关的负号
        String labelChgPremium = ""; //和保费改变量相关的负号
        String strNewPremiumMain = "";
        String strPtext = "";// 文本信息字符串

        String strRiskCode0423 = ""; //险种代码
        String strPtextPart11 = "";

        Date startDate = null;
        Date endDate = null;
        Date validDate = null;

        //*********和保费、保额、费率相关，用于保费变化计算*****
        double dblOldBasePremium = 0.0; //旧基本保费
        double dblOldRate = 0.0;
        double dblNewRate = 0.0;
        double dblBasePremium = 0.0; //新基本保费
        double dblAmount = 0.0;
        double dblOldAmount = 0.0;
        double dblShortRate = 0.0; //新短期费率
        double dblShortRateOld = 0.0; //旧短期费率
        double dblChgAmount = 0.0; //保额改变量
        double dblChgRate = 0.0; //费率改变量
        double dblChgPremium = 0.0; //保费改变量
        double dblChgPremiumTotal = 0.0; //保费改变量和

        double profitAmountNew = 0.0;
        double profitAmountOld = 0.0;

        int intCounterI = 0; //计数器
        int intCounterU = 0;
        int intCounterB = 0;

        int indexP = 0;
        int intDutyDays = 0;
        int intInsuredDays = 0;

        int i = 0;
        int j = 0;

        //---------------得到费率相关信息--------------------------------------
        strClassCode = blPolicy.getBLPrpCmain().getArr(0).getClassCode();
        strRiskCode = blPolicy.getBLPrpCmain().getArr(0).getRiskCode();

        //取险种的费率计算单位
        dbPrpDrisk.getInfo(strRiskCode);
        strCalculator = dbPrpDrisk.getCalculator();

        // "100" prints as a percent sign and "1000" as a per-mille sign; any other unit string is
        // printed unchanged after the rate.
        if (strCalculator.equals("100")) {
            strCalculator = "%";
        } else {
            if (strCalculator.equals("1000")) {
                strCalculator = "‰";
            }
        }

        //***************************************************************************
        //*****处理增加的标的或险别****************************
        //******Flag[0]：I：new item；U：updated item；B：deleted item
        //***************************************************************************

        for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {

                // Rows with an empty flag are skipped before substring(0, 1) is taken, so the
                // substring call never sees an empty string.
                if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().length() >= 1) {
                    if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().substring(0,
                            1).equals("I")) {
                        prpCitemKindSchema = blPolicy.getBLPrpCitemKind().
                                getArr(i);
                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

              // Item code "0000" marks the total-premium row, so it is neither counted nor
              // included in the added premium.
              if (!blPolicy.getBLPrpCitemKind().getArr(i).getItemCode().equals("0000")) {

                  intCounterI++;

                  // When the row has an item detail name, it is listed on its own quoted line; a
                  // row flagged exactly "I2" quotes the kind name instead. Rows without a detail
                  // name are joined by "、".
                  if (prpCitemKindSchema.getItemDetailName().trim().length() > 0) {
                      if("I2".equals(prpCitemKindSchema.getFlag())){
                          strKindNameString = strKindNameString + "  “" + prpCitemKindSchema.getKindName() + "”" + "\r\n";
                      }else{
                      strKindNameString = strKindNameString + "  “" +
                              prpCitemKindSchema.getItemDetailName() + "”" +
                                 "\r\n";
                      }
                  } else {
                      strKindNameString += prpCitemKindSchema.getKindName() +
                              "、";
                  }

                // 累计增加标的或险别的保费
                dblChgPremiumTotal += Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getPremium()));
              }
        }

        // The heading and summary appear only when at least one added row passed the filters.
        if (intCounterI > 0) {
            // 增加标的/保险责任标题
            strPtext="\r\n<<增加标的/保险责任>>";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);

            //  去掉增加标的/保险责任的名称的末尾字符
            if (strKindNameString.trim().length() > 0) {
                // Drops the last character: for "、"-joined names this removes the trailing
                // separator ("车身、玻璃、" becomes "车身、玻璃"), and for quoted lines it removes the final
                // '\n'.
                strKindNameString = strKindNameString.substring(0, strKindNameString.length() - 1);
            }

            // 增加标的/保险责任的名称为：strKindNameString;共加收保费5000.00元整；
            strPtext = "    增加标/保险责任的名称为：\r\n" + strKindNameString
                    +"    " + "共加收保费" +this.decFormat2(Str.round(dblChgPremiumTotal,2)) + "元整";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
            // 加收保费计算公式如下：
            strPtext = "加收保费计算公式如下：";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);

            // 加收保费=新保额*费率‰
            strPtext = "    " + "加收保费=新保额*费率" + strCalculator + "";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);

        }

        // Second pass over the same added rows, writing one formula line each after the summary so
        // the lines follow it in order.
        for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {

            if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().length() >= 1) {
                if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().substring(0,
                        1).equals("I")) {
                    prpCitemKindSchema = blPolicy.getBLPrpCitemKind().
                            getArr(i);
                } else {
                    continue;
                }
            } else {
                continue;
            }

              if (!prpCitemKindSchema.getItemCode().equals("0000")) {

                  // 如果是在新增主险中增加主险的标的
                  if("I1".equals(prpCitemKindSchema.getFlag())) {
                      strPtext ="    " + prpCitemKindSchema.getKindName().trim()+"下的标的"+prpCitemKindSchema.getItemDetailName().trim();
                  }else {
                          strPtext ="    " + prpCitemKindSchema.getKindName().trim();
                  }

                  // The printed result is the stored premium, not a product recomputed here; the
                  // rate is printed by Double's own conversion. For example:
                  // "车损险加收保费=100000.00*1.5‰=150.00".
                  strPtext = strPtext +"加收保费=" + this.decFormat2(Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.
                          getAmount())))
                          + "*" +
                          Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getRate()))
                          + strCalculator + "="
                          + this.decFormat2(Str.round(Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getPremium())), 2));

                  intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
              }
        }

        //***************************************************************************
        //*****处理变更的标的或险别****************************
        //***************************************************************************

        dblChgPremiumTotal = 0.00;
        strKindNameString = "";

        for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {

            if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().length() >= 1) {
                if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().substring(0,
                        1).equals("U")) {
                    //updated item
                    if(logger.isDebugEnabled()){
                    logger.debug("getBLPrpCitemKind()-flag::"+blPolicy.getBLPrpCitemKind().getArr(i).getFlag());
                    logger.debug("getBLPrpCitemKind()-ItemDetailName::"+blPolicy.getBLPrpCitemKind().getArr(i).getItemDetailName());
                    logger.debug("getBLPrpCitemKind()-getKindName()"+blPolicy.getBLPrpCitemKind().getArr(i).getKindName());
                    }
            } else {
                continue;
            }
                if (!blPolicy.getBLPrpCitemKind().getArr(i).getItemCode().equals("0000")) {

                    intCounterU++;

                    // Each updated row must have a matching endorsement row with the same
                    // item-kind number; if none is found the method stops with an Exception naming
                    // that number.
                    indexP = blEndorse.getBLPrpPitemKind().search(blPolicy.getBLPrpCitemKind().getArr(i).getItemKindNo());
                    if (indexP == -1) {
                        throw new Exception("blPrpPtextUsual.ptextForUsualItemKind()：" + "找不到此条标的,itemkindNo:" + blPolicy.getBLPrpCitemKind().
                                                            getArr(i).getItemKindNo());
                    } else {
                        prpPitemKindSchema = blEndorse.getBLPrpPitemKind().
                                getArr(indexP);
                    }
                    // This sum of prior-versus-new premium changes decides below whether the
                    // formula block is written at all.
                    dblChgPremiumTotal += Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getChgPremium()));
                }
            }
        }

    if (intCounterU > 0) {
        //变更标的/保险责任
        strPtext = "\r\n<<变更标的/保险责任>>";
        intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
    }

     for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {

        prpCitemKindSchema = blPolicy.getBLPrpCitemKind(). getArr(i);

        //当非总保费的标的且标记位是变化的
         if ((!prpCitemKindSchema.getItemCode().equals("0000") ) &&
            (prpCitemKindSchema.getFlag().length() >= 1)) {

            if (prpCitemKindSchema.getFlag().substring(0, 1).equals("U")) {

               indexP = blEndorse.getBLPrpPitemKind().search(prpCitemKindSchema.getItemKindNo());
               // No -1 check is made here, because every "U" row with a non-"0000" code was
               // already matched at the search above or the method would have thrown.
               prpPitemKindSchema = blEndorse.getBLPrpPitemKind().getArr(indexP);

               //如果所变更项与原来的不同
               if (!prpCitemKindSchema.getItemCode().equals(prpPitemKindSchema.
                       getItemCode())) {
                // A row flagged exactly "U2" shows the kind name from the prior endorsement row;
                // other updated rows show the new row's item detail name.
                if("U2".equals(prpCitemKindSchema.getFlag())){
                  strKindNameString = "    变更标的/保险责任名称为：" +
                           prpPitemKindSchema.getKindName() + ""; /*险别名称*/
                }
                else{
                 strKindNameString = "    变更标的/保险责任名称为：" +
                                     prpCitemKindSchema.
                                     getItemDetailName() + ""; /*标的明细名称*/
                }
                intLineNo = blPrpPtext.setEndorseText(blEndorse,strKindNameString,intLineNo,true);
               }
            }
         }
     }

        // Sets the 加收 or 退还 word from the sign and makes the total positive for a refund.
        if (dblChgPremiumTotal != 0.00) {
            if (dblChgPremiumTotal > 0.00) {
                strType1 = "加收";
            } else if (dblChgPremiumTotal < 0.00) {
                strType1 = "退还";
                dblChgPremiumTotal *= -1;
            }

            if (strRiskCode.equals("ZZY")) {
                strPtext = "保费批改如下：";
            } else {
                strPtext = "保费计算公式如下：";
            }
            // The formula splits the change as new amount × new rate − old amount × old rate =
            // Δamount × old rate + new amount × Δrate. For example, 100000 at 1.5‰ becoming 120000
            // at 2‰ gives 20000×1.5‰ + 120000×0.5‰ = 30 + 60 = 90.
            strPtext ="    变化保费=" + strPtextPart11  + "(保额变化量" + "*" + "原费率" +
                    "＋" + "新保额" + "*" + "费率变化量)";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);

            // 循环标的//
            for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {

                if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().length() >= 1) {
                    if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().substring(0,
                            1).equals("U")) {
                        //updated item

                        prpCitemKindSchema = blPolicy.getBLPrpCitemKind().
                                             getArr(i);
                        // The endorsement row is looked up before the "0000" test, so every "U"
                        // row is searched, including total-premium rows.
                        indexP = blEndorse.getBLPrpPitemKind().
                                 search(prpCitemKindSchema.getItemKindNo());

                        prpPitemKindSchema = blEndorse.getBLPrpPitemKind().
                                             getArr(indexP);

                    } else {
                        continue;
                    }
                } else {
                    continue;
                }

                if (!prpCitemKindSchema.getItemCode().equals("0000")) {

                    // The amount change comes from the stored ChgAmount on the prior row; its sign
                    // is moved into a label so the number prints as a magnitude.
                    dblChgAmount = Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getChgAmount()));
                    if (dblChgAmount < 0) {
                        dblChgAmount *= -1;
                        labelChgAmount = "-";
                    } else {
                        labelChgAmount = "";
                    }

                    dblOldRate = Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getRate()));

                    // 新保额
                    dblAmount = Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getAmount()));
                    dblOldAmount = Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getAmount()));

                     // 新费率
                    dblNewRate = Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getRate()));
                    // The rate change is recomputed as new rate minus prior rate rather than read
                    // from a stored field, and its sign is likewise split into a label.
                    dblChgRate = Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getRate())) -
                                 Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getRate()));

                    if (dblChgRate < 0) {
                        dblChgRate *= -1;
                        labelChgRate = "-";
                    } else {
                        labelChgRate = "";
                    }

                    dblShortRateOld = Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getShortRate()));

                    dblShortRate = Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getShortRate()));

                    // 保费变化量
                    dblChgPremium = Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getChgPremium()));

                    profitAmountNew = Double.parseDouble(ChgData.chgStrZero(prpCitemKindSchema.getBasePremium()));
                    profitAmountOld = Double.parseDouble(ChgData.chgStrZero(prpPitemKindSchema.getBasePremium()));

                    if (dblChgPremium > 0) {
                        strType2 = "加收";
                        labelChgPremium = "";
                    } else if (dblChgPremium == 0) {
                        strType2 = "退还";
                        labelChgPremium = "";
                        dblChgPremium *= -1;
                    } else {
                        strType2 = "退还";

                        dblChgPremium *= -1;

                        labelChgPremium = "-";
                    }

                    //标的/保险责任名称：加收/退还保费及其计算公式
                    strPtext = "    "  + prpCitemKindSchema.getKindName().trim() +  strType2 + "保费" + "：" +
                               this.decFormat2(Str.round(dblChgPremium, 2))+ "\r\n　　保费计算公式为：" +
                               "(" + labelChgAmount +this.decFormat2(dblChgAmount) + ")" + "*" + this.decFormat4(dblOldRate) + strCalculator + "＋" +
                               this.decFormat2(dblAmount) + "*(" + labelChgRate + this.decFormat4(dblChgRate) + strCalculator + ")" +
                               "=" + labelChgPremium + this.decFormat2(Str.round(dblChgPremium, 2));
                    intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
                }
            }
        }


        //***************************************************************************
        //*****处理退保的标的或险别****************************
        //***************************************************************************

        strKindNameString = "";
        dblChgPremiumTotal = 0.00;

        for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {
            if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().length() >= 1) {
                if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().substring(0,
                        1).equals("B")) {
                    //deleted item
                    prpCitemKindSchema = blPolicy.getBLPrpCitemKind().
                                         getArr(i);
                    if (!prpCitemKindSchema.getItemCode().equals("0000")) {
                        intCounterB++;
                        // The kind's Chinese name is fetched by risk and kind code for each
                        // removed row.
                        dbPrpDkind.getInfo(prpCitemKindSchema.getRiskCode(),
                                           prpCitemKindSchema.getKindCode());

                        strKindName = dbPrpDkind.getKindCName();
                        strItemDetailName = "";
                        if (blPolicy.getBLPrpCitemKind().getArr(i).getItemDetailName() != null &&
                            blPolicy.getBLPrpCitemKind().getArr(i).getItemDetailName().length() > 0) {
                            // "项下" plus the detail name is appended only for class 01 kind 100,
                            // class 08 kind 002, or a flag whose second character is "1"; the
                            // flag-length test keeps substring(1, 2) in range.
                            if ((blPolicy.getBLPrpCitemKind().getArr(i).
                                 getClassCode().equals("01") &&
                                 blPolicy.getBLPrpCitemKind().getArr(i).
                                 getKindCode().equals("100")) ||
                                (blPolicy.getBLPrpCitemKind().getArr(i).
                                 getClassCode().equals("08") &&
                                 blPolicy.getBLPrpCitemKind().getArr(i).
                                 getKindCode().equals("002"))

                                ||
                                ((blPolicy.getBLPrpCitemKind().getArr(i).
                                  getFlag().length() > 1) &&
                                 blPolicy.getBLPrpCitemKind().getArr(i).
                                 getFlag().substring(1, 2).equals("1"))) {
                                strItemDetailName = "项下" +
                                                    blPolicy.
                                                    getBLPrpCitemKind().getArr(i).
                                                    getItemDetailName();
                            }
                        }

                        // Each removed row adds one quoted line ending in "\r\n", so when at least
                        // one row was counted the list always ends with '\n'.
                        strKindNameString = strKindNameString +
                                            "  “" +
                                            blPolicy.getBLPrpCitemKind().
                                            getArr(i).getKindName().trim() +
                                            strItemDetailName + "”" +
                                            "\r\n";
                        strRiskCode0423=blPolicy.getBLPrpCitemKind().
                                getArr(i).getRiskCode().trim();
                        strKindCode=blPolicy.getBLPrpCitemKind().
                                getArr(i).getKindCode().trim();

                        indexP = blEndorse.getBLPrpPitemKind().
                                 search(prpCitemKindSchema.getItemKindNo());

                        prpPitemKindSchema = blEndorse.getBLPrpPitemKind().
                                             getArr(indexP);

                        // This ChgPremium is parsed directly with Double.parseDouble, so it must
                        // be numeric text; removals normally carry a negative change.
                        dblChgPremiumTotal +=
                                Double.parseDouble(prpPitemKindSchema.
                                                   getChgPremium());
                    }

                } else {
                    continue;
                }
            } else {
                continue;
            }
        }

        if (intCounterB > 0) {
            strPtext = "\r\n<<退保标的/保险责任清单>>";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);

            // The negative total of removed premiums is flipped so the refund prints as a positive
            // amount.
            if (dblChgPremiumTotal < 0) {
               dblChgPremiumTotal *= -1;
            }

            // Removes only the final '\n' of the last quoted line, leaving its '\r'.
            strKindNameString = strKindNameString.substring(0,
                                strKindNameString.length() - 1);

            strPtext = "    退还标的/保险责任的名称为：" +
                       "\r\n" + strKindNameString +
                       "　　共退还保费" + this.decFormat2(Str.round(dblChgPremiumTotal, 2)) + "元整";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
            strPtext = "退还保费计算公式如下：";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
            strPtext = "    退还保费=原保费-现保费";
            intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
        }

        for (i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {

            if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().length() >= 1) {
                if (blPolicy.getBLPrpCitemKind().getArr(i).getFlag().substring(0,
                        1).equals("B")) {
                    //取旧的标的
                    prpCitemKindSchema = blPolicy.getBLPrpCitemKind().
                                         getArr(i);

                } else {
                    continue;
                }
            } else {
                continue;
            }

            if (!prpCitemKindSchema.getItemCode().equals("0000")) {

                indexP = blEndorse.getBLPrpPitemKind().search(prpCitemKindSchema.getItemKindNo());
                prpPitemKindSchema = blEndorse.getBLPrpPitemKind().getArr(indexP);

                strItemDetailName = "";
                if (blPolicy.getBLPrpCitemKind().getArr(i).getItemDetailName() != null &&
                    blPolicy.getBLPrpCitemKind().getArr(i).getItemDetailName().length() > 0) {
                    // Same "项下" rule as above, but here it reads the prior row's risk code (its
                    // first two characters, so the code needs at least two characters), kind code
                    // and flag instead of the class code.
                    if ((prpPitemKindSchema.getRiskCode().substring(0, 2).equals("01") &&
                         prpPitemKindSchema.getKindCode().equals("100")) ||
                        (prpPitemKindSchema.getRiskCode().substring(0, 2).equals("08") &&
                         prpPitemKindSchema.getKindCode().equals("002")) ||
                        ((prpPitemKindSchema.getFlag().length() > 1) &&
                         prpPitemKindSchema.getFlag().substring(1, 2).equals("1"))) {
                        strItemDetailName = "项下" +
                                            prpPitemKindSchema.
                                            getItemDetailName();
                    }
                }

               // The line shows prior premium minus current premium, and its result is the negated
               // stored ChgPremium. For example, a prior premium of 500, a current premium of 0
               // and a ChgPremium of -500 print "=500.00-0.00=500.00".
               strPtext = "　　" + prpCitemKindSchema.getKindName().trim() + strItemDetailName+
                           "退还保费" + "="+this.decFormat2(Double.parseDouble(prpPitemKindSchema.getPremium()))+"-" +
                           this.decFormat2(Double.parseDouble(prpCitemKindSchema.getPremium())) +
                           "=" +this.decFormat2(Double.parseDouble(prpPitemKindSchema.getChgPremium()) *-1);
               intLineNo = blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
            }
        }

        // The returned count lets generateUsual continue with the next section or the total line.
        return intLineNo;
    }


       //***************************************************************************
       //*****调整处理主险信息，取第一条主险信息********************
       //***************************************************************************
       public int ptextForMain(BLPolicy blPolicy,
                               BLEndorse blEndorse,
                               int intLineNo)
               throws UserException, Exception {

           String strPtext = "    ";
           String strCdata = "";
           String strPdata = "";

           BLPrpPtext blPrpPtext=new BLPrpPtext();

           DBPrpDuser dbPrpDuser = new DBPrpDuser();
           DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
           PrpCmainSchema    prpCmainSchema=new PrpCmainSchema();
           PrpPmainSchema prpPmainSchema=new PrpPmainSchema();

           // Both main schemas come from the first row only.
           prpCmainSchema=blPolicy.getBLPrpCmain().getArr(0);
           prpPmainSchema=blEndorse.getBLPrpPmain().getArr(0);

           String strPtextBegin = prpCmainSchema.getRiskCode();

           strPtext = "\r\n<<变更主保单信息>>";
           intLineNo = blPrpPtext.setEndorseText(blEndorse, strPtext, intLineNo, true);
           strPtext = "    ";

           return intLineNo;
       }
    /**
     * 生成指定个数的空格
     * @param iSpaceNumP int
     * @return String
     */

    public String getSpace(int iSpaceNumP)  throws UserException,Exception{
        String strSpace="";
        for(int i=0;i<iSpaceNumP;i++){
            strSpace=strSpace+" ";
        }
        return strSpace;
    }

    /**
     * 批改分入信息文字
     * @param blPolicy
     * @param blEndorse
     * @param intLineNo
     * @throws UserException
     * @throws Exception
     */
    public int ptextForReinsceded(BLPolicy blPolicy,BLEndorse blEndorse, int intLineNo) 
        throws UserException, Exception{
    	BLPrpPtext blPrpPtext=new BLPrpPtext();
    	PrpCreinsCededSchema prpCreinsCededSchema = 
    		blPolicy.getBLPrpCreinsCeded().getArr(0);
    	PrpPreinsCededSchema prpPreinsCededSchema = 
    		blEndorse.getBLPrpPreinsCeded().getArr(0);
   	// The prior value is the current value minus the endorsement's change, rounded to two places:
   	// a commission of 300 with a change of 50 gives 250.0 before and 300.0 after.
   	double oldCommision = Str.round(prpCreinsCededSchema.getCommission() - prpPreinsCededSchema.getChgCommission(), 2);//原手续费	
	double newCommission = Str.round(prpCreinsCededSchema.getCommission(), 2);//新手续费	
	double oldTax = Str.round(prpCreinsCededSchema.getTax() - prpPreinsCededSchema.getChgTax(), 2);//原税金	
	double newTax = Str.round(prpCreinsCededSchema.getTax(), 2);//新税金	
	double oldBalance = Str.round(prpCreinsCededSchema.getBalance() - prpPreinsCededSchema.getChgBalance(), 2);//原余额	
	double oldManageCharge = Str.round(prpCreinsCededSchema.getManageCharge() - prpPreinsCededSchema.getChgManageCharge(), 2);//原管理费	
	double newManageCharge = Str.round(prpCreinsCededSchema.getManageCharge(), 2);//新管理费	
	double oldBrokerageTaxfee = Str.round(prpCreinsCededSchema.getBrokerageTaxFee() - prpPreinsCededSchema.getChgBrokerageTaxFee(), 2);//原经纪费增值税	
	double newBrokerageTaxfee = Str.round(prpCreinsCededSchema.getBrokerageTaxFee(), 2);//新经纪费增值税
	double oldBrokerageTaxfeeWh = Str.round(prpCreinsCededSchema.getBrokerageTaxFeeWh() - prpPreinsCededSchema.getChgBrokerageTaxFeeWh(), 2);//原经纪费代扣代缴增值税	
	double newBrokerageTaxfeeWh = Str.round(prpCreinsCededSchema.getBrokerageTaxFeeWh(), 2);//新经纪费代扣代缴增值税	
	double oldBrokerageTaxfeeEs = Str.round(prpCreinsCededSchema.getBrokerageTaxFeeEs() - prpPreinsCededSchema.getChgBrokerageTaxFeeEs(), 2);//原经纪费增值税附加	
	double newBrokerageTaxfeeEs = Str.round(prpCreinsCededSchema.getBrokerageTaxFeeEs(), 2);//新经纪费增值税附加	
	double oldBrokerage = Str.round(prpCreinsCededSchema.getBrokerage() - prpPreinsCededSchema.getChgBrokerage(), 2);//原经纪费
	double newBrokerage = Str.round(prpCreinsCededSchema.getBrokerage(), 2);//新经纪费
	// The new balance is read straight from the policy row, like the other new values, while the
	// prior balance was derived above.
	double newBalance = Str.round(prpCreinsCededSchema.getBalance(), 2);//新余额
   	
	// All pairs go into one text line; doubles are joined with the string conversion, so 250
	// prints as "250.0" rather than "250.00".
	String strPtext="分入信息：手续费由"+oldCommision+"元变为"+newCommission+"元，税金由"+oldTax+"元变为"+newTax+"元，管理费由"+oldManageCharge+"元变为"+newManageCharge+"元，经纪费由"+oldBrokerage+"元变为"+newBrokerage+"元，经纪费增值税由"+oldBrokerageTaxfee+"元变为"+newBrokerageTaxfee+"元，经纪费代扣代缴增值税由"+oldBrokerageTaxfeeWh+"元变为"+newBrokerageTaxfeeWh+"元，经纪费增值税附加由"+oldBrokerageTaxfeeEs+"元变为"+newBrokerageTaxfeeEs+"元，余额由"+oldBalance+"元变为"+newBalance+"元";    	
    	// The single line advances the counter through setEndorseText, and the updated count goes
    	// back to generateUsual.
    	intLineNo= blPrpPtext.setEndorseText(blEndorse,strPtext,intLineNo,true);
    	return intLineNo;
    }

}
