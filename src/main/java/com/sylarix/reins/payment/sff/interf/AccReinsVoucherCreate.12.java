package com.sylarix.reins.payment.sff.interf;

import com.sylarix.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.platform.bl.facade.BLPrpDcompanyFacade;
import com.sylarix.platform.dto.domain.PrpDcompanyDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.blsvr.BLFzAcc;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * 生成再保费用的会计凭证
 */
public class AccReinsVoucherCreate {

    //子凭证数组
    private Collection accSubVoucherCol = new Vector();

    /**
     * 生成下级与上级机构之间的再保往来凭证
     */
    public void createLFNVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String iLowCenterCode,String iUpperCenterCode)throws Exception{
    	// Sums every fee item into one net amount and posts it on two lines, one against the lower
    	// center and one against the upper center, then saves. Items with code "01" add and every
    	// other code subtracts: items 01 = 500.00 and 02 = 120.00 give a balance of 380.00.
    	setAccMainVoucherDto(iAccMainVoucherDto);
    	Iterator it=null;
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        it = getReinsFeeItemVec().iterator();
        String optType = "0";
        // Year, operation type and business number end up holding the last item's values. With an
        // empty item list they stay "", "0" and "", and both lines carry a balance of 0.
        while (it.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) it.
                                                  next();
            strAccYear = reinsFeeItemDto.getUwYear();
            optType = reinsFeeItemDto.getOptType();
            strBusinessNo = reinsFeeItemDto.getPayAccNo();
            if ("01".equals(reinsFeeItemDto.getItemCode())) {
                //借方
                balance += reinsFeeItemDto.getItemValue();
            } else {
                //贷方
                balance -= reinsFeeItemDto.getItemValue();
            }
        }
        /****************************************************************************
         * 分机余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        // Account type and treaty type are fixed at "10" and "00" here, so the fee items' own
        // types never reach this line.
        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               "92", //92:分机余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        // F22 carries the lower center on this line and the upper center on the second line.
        accSubVoucherDto.setF22(iLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();

        //获取公司信息
        BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto(); //公司表

        // The company row for the main voucher's center decides the second line's item code. The
        // lookup must return a row, since its level is read straight away.
        prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());

        //公司级别为2时用91，否则用92
        String strAccItemCode = "92";
        // Only level "2" switches to 91. A null level or any other level keeps 92.
        if ("2".equals(prpDcompanyDto.getComLevel())) {
            strAccItemCode = "91";
        }

        // Besides the item code, "0" in the sixth position here versus "1" on the first line is
        // the only argument that differs.
        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               strAccItemCode,
                               "0",
                               "0",
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iUpperCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        // Save runs only after both lines are in the collection.
        saveAccount(dbpool);
    }

    /**
     * 按单个费用项生成下级与上级机构之间的再保往来凭证
     */
    public void createCpKZVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String iLowCenterCode,String iUpperCenterCode,PrpJreinsFeeItemDto reinsFeeItemDto)throws Exception{
    	// Same two-line posting as createLFNVoucher, but for the single fee item passed in rather
    	// than a sum over the fee item list.
    	setAccMainVoucherDto(iAccMainVoucherDto);
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        getReinsFeeItemVec().iterator();
        String optType = "0";
        strAccYear = reinsFeeItemDto.getUwYear();
        optType = reinsFeeItemDto.getOptType();
        // A single item with code "01" and value 250.00 gives a balance of 250.00. Any other code
        // gives -250.00.
        if ("01".equals(reinsFeeItemDto.getItemCode())) {
            //借方
            balance += reinsFeeItemDto.getItemValue();
        } else {
            //贷方
            balance -= reinsFeeItemDto.getItemValue();
        }
        /****************************************************************************
         * 分机余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               "92", //92:分机余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iLowCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();

        //获取公司信息
        BLPrpDcompanyFacade blPrpDcompanyFacade = new BLPrpDcompanyFacade();
        PrpDcompanyDto prpDcompanyDto = new PrpDcompanyDto(); //公司表

        prpDcompanyDto = blPrpDcompanyFacade.findByPrimaryKey(iAccMainVoucherDto.getCenterCode());

        //公司级别为2时用91，否则用92
        String strAccItemCode = "92";
        if ("2".equals(prpDcompanyDto.getComLevel())) {
            strAccItemCode = "91";
        }

        this.getSubVoucherItem(strAccYear,
                               optType,
                               "10",
                               "00",
                               strAccItemCode,
                               "0",
                               "0",
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(iUpperCenterCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "再保往来凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        saveAccount(dbpool);
    }

    /**
     * 生成对外正式帐再保凭证
     * @param dbpool DbPool
     * @param dbManager DBManager
     * @param iAccMainVoucherDto AccMainVoucherDto
     * @param strWLCode String
     * @throws Exception
     */
    public void createLFSVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String strWLCode)
              throws Exception {
        // Writes one line per fee item in that item's own currency. It then writes one
        // company-balance line in CNY for the net of all items, and saves.
        setAccMainVoucherDto(iAccMainVoucherDto);
        Iterator it = null;
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
        com.sylarix.function.insutil.dto.domain.PrpDcompanyDto prpDcompanyDto = new com.sylarix.function.insutil.dto.domain.PrpDcompanyDto(); //公司表
        String strOptType="";
        //获取保费数据
        it = getReinsFeeItemVec().iterator();
        while (it.hasNext()) {
            PrpJreinsFeeItemDto reinsFeeItemDto = (PrpJreinsFeeItemDto) it.
                                                  next();
            strOptType=reinsFeeItemDto.getOptType();
            String strAccType=reinsFeeItemDto.getAccType();
            String strTreatyType=reinsFeeItemDto.getTreatyType();
            String strAccItemCode= reinsFeeItemDto.getItemCode();
            strAccYear = reinsFeeItemDto.getUwYear();
            strBusinessNo = reinsFeeItemDto.getPayAccNo();
            /****************************************************************************
             * 分机帐套
             *****************************************************************************/
            accSubVoucherDto = new AccSubVoucherDto();
            // Each item's own account type, treaty type and item code choose its entry, unlike the
            // fixed codes on the balance line.
            this.getSubVoucherItem(strAccYear,
                                   strOptType,
                                   strAccType,
                                   strTreatyType,
                                   strAccItemCode,
                                   "1", //1：复合分录
                                   "0", //0:父帐套
                                   accSubVoucherDto);
            accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
            accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); //险类
            accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode()); //险种
            accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
            accSubVoucherDto.setF21(reinsFeeItemDto.getFReinsCode());
            accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
            //取汇率，获取币种
            accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
            // The rate converts the item's currency to CNY as of the main voucher's date. The date
            // is turned into a string by concatenating it with "".
            double dblExchangeRate=PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");
            // For example, a rate of 7.1234 on an item of 1000.00 gives 7123.40 after rounding to
            // 2 decimals.
            double dbplanFeeCNY= Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
            accSubVoucherDto.setExchangeRate(dblExchangeRate);
            accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
            accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
            accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
            accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
            accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

            //计算借方或贷方
            if (accSubVoucherDto.getFlag().equals("D")) {
                // Dest holds the CNY amount and Source holds the amount in the item's own
                // currency.
                accSubVoucherDto.setDebitDest(dbplanFeeCNY);
                accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
            } else if (accSubVoucherDto.getFlag().equals("C")) {
                accSubVoucherDto.setCreditDest(dbplanFeeCNY);
                accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
            }
            accSubVoucherCol.add(accSubVoucherDto);

            // The net is built from the items' original values, not from the converted CNY
            // amounts.
            if ("01".equals(reinsFeeItemDto.getItemCode())) {
                //借方
                balance += reinsFeeItemDto.getItemValue();
            } else {
                //贷方
                balance -= reinsFeeItemDto.getItemValue();
            }
        }

        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        // Item "91" is fixed for this line whatever the company level, unlike the transfer methods
        // above, which look the level up.
        this.getSubVoucherItem(strAccYear,
                               strOptType,
                               "10",
                               "00",
                               "91", //91:公司余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        // The caller's strWLCode is the counterpart on the balance line.
        accSubVoucherDto.setF22(strWLCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
        }
        saveAccount(dbpool);
    }

    /**
     * 按单个费用项生成对外正式帐再保凭证
     * @param dbpool DbPool
     * @param dbManager DBManager
     * @param iAccMainVoucherDto AccMainVoucherDto
     * @param strWLCode String
     * @param reinsFeeItemDto PrpJreinsFeeItemDto
     * @throws Exception
     */
    public void createCpZVoucher(DbPool dbpool,DBManager dbManager,AccMainVoucherDto iAccMainVoucherDto,String strWLCode,PrpJreinsFeeItemDto reinsFeeItemDto)
              throws Exception {
        // Single-item form of createLFSVoucher: one line for the given item, then a
        // company-balance line for that item's signed value.
        setAccMainVoucherDto(iAccMainVoucherDto);
        AccSubVoucherDto accSubVoucherDto = null;
        double balance = 0; //正加负减
        String strAccYear = ""; //数据年度
        String strBusinessNo = "";
        BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
        com.sylarix.function.insutil.dto.domain.PrpDcompanyDto prpDcompanyDto = new com.sylarix.function.insutil.dto.domain.PrpDcompanyDto(); //公司表
        String strOptType="";
        strOptType=reinsFeeItemDto.getOptType();
        String strAccType=reinsFeeItemDto.getAccType();
        String strTreatyType=reinsFeeItemDto.getTreatyType();
        String strAccItemCode= reinsFeeItemDto.getItemCode();
        strAccYear = reinsFeeItemDto.getUwYear();
        strBusinessNo = reinsFeeItemDto.getPayAccNo();
        /****************************************************************************
         * 分机帐套
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               strOptType,
                               strAccType,
                               strTreatyType,
                               strAccItemCode,
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF01(reinsFeeItemDto.getClassCode()); //险类
        accSubVoucherDto.setF05(reinsFeeItemDto.getRiskCode()); //险种
        accSubVoucherDto.setF22(reinsFeeItemDto.getReinsCode());
        // F21 is fixed to "RA9999" here, whereas createLFSVoucher takes it from the item's
        // getFReinsCode().
        accSubVoucherDto.setF21("RA9999");
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
        //取汇率，获取币种
        accSubVoucherDto.setCurrency(reinsFeeItemDto.getCurrency1());
        double dblExchangeRate=PubTools.getExchangeRate(dbpool, reinsFeeItemDto.getCurrency1(), "CNY", iAccMainVoucherDto.getVoucherDate()+"");
        double dbplanFeeCNY= Str.round(dblExchangeRate * reinsFeeItemDto.getItemValue(), 2);
        accSubVoucherDto.setExchangeRate(dblExchangeRate);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(dbplanFeeCNY);
            accSubVoucherDto.setDebitSource(reinsFeeItemDto.getItemValue());
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(dbplanFeeCNY);
            accSubVoucherDto.setCreditSource(reinsFeeItemDto.getItemValue());
        }
        accSubVoucherCol.add(accSubVoucherDto);

        // With one item, the balance line carries that item's value, negated unless its code is
        // "01".
        if ("01".equals(reinsFeeItemDto.getItemCode())) {
            //借方
            balance += reinsFeeItemDto.getItemValue();
        } else {
            //贷方
            balance -= reinsFeeItemDto.getItemValue();
        }

        /****************************************************************************
         * 公司余额
         *****************************************************************************/
        accSubVoucherDto = new AccSubVoucherDto();
        this.getSubVoucherItem(strAccYear,
                               strOptType,
                               "10",
                               "00",
                               "91", //91:公司余额
                               "1", //1：复合分录
                               "0", //0:父帐套
                               accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(strWLCode);
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + strBusinessNo + "对外正式帐再保凭证");
        //人民币，汇率为1
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1);
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

        //计算借方或贷方
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balance);
            accSubVoucherDto.setDebitSource(balance);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balance);
            accSubVoucherDto.setCreditSource(balance);
        }
        accSubVoucherCol.add(accSubVoucherDto);
        if (accSubVoucherCol.size() == 0) {
            throw new UserException(-98, -2027, "AccReinfVoucherCreate.createSVoucher()");
        }
        saveAccount(dbpool);
    }

    /**
     * 校验该游标是否已存在
     * @param accNo
     * @return
     * @throws Exception
     */
    public boolean isExistsCP(String accNo) throws Exception{
    	// Returns whether an account row exists with type "13", a flag ending in "3" and the given
    	// number. It opens its own pool on the JNDI name read from sysconst.REINS_JNDI and closes
    	// it before returning.
    	DbPool dbpool=new DbPool();
        // Starts as true, so any query error returns true and a failed check reads as "already
        // exists".
        boolean returnFlag=true;
        //单引号转义，防止拼接SQL被注入
        String safeAccNo = accNo == null ? null : accNo.replace("'", "''");
        String iWherePart = "  acctype='13' and flag Like '%3' and accno='" + safeAccNo +
                     "'";
        	dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
        BLFzAcc blFzAcc = new BLFzAcc();
        try {
            blFzAcc.query(dbpool, iWherePart,0);
            // Only an empty result turns the answer to false.
            if (blFzAcc.getSize() == 0) {
            	returnFlag=false;
            }
        } catch (Exception e) {
        	dbpool.rollbackTransaction();
            e.printStackTrace();
            return returnFlag;
        } finally {
        	// Close runs on both the normal path and the error path.
        	dbpool.close();
        }
        return returnFlag;
    }
}
