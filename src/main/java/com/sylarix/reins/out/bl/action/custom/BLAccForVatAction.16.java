package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.platform.bl.facade.BLPrpDartItemFacade;
import com.sylarix.platform.dto.domain.PrpDartItemDto;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.Str;
import java.sql.ResultSet;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class BLAccForVatAction {

    private static Logger logger = Logger.getLogger(BLAccForVatAction.class);

    /**
     * 主凭证
     */
    private AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();

    /*
	 * 获取科目代码和借贷标志
	 */
    public void getSubVoucherItem(
        String iAccYear, String iOptType, String iAccType,
        String iTreatyType, String iAccItemCode, String iVoucherType,
        String iArticleFlag, AccSubVoucherDto iAccSubVoucherDto)
        throws UserException, Exception {
        String strItemCode = ""; //科目代码
        //创建科目代码方向描述表的FACADE
        BLPrpDartItemFacade artItemFacade = new BLPrpDartItemFacade();
        //创建科目代码方向描述Dto
        PrpDartItemDto prpDartItemDto = new PrpDartItemDto();
        prpDartItemDto = artItemFacade.findByPrimaryKey(iAccYear, iOptType,
            iAccType, iTreatyType, iAccItemCode, iVoucherType, iArticleFlag);
        if (prpDartItemDto == null) {
            throw new UserException(-98, -2025,
                "在PrpDartItem表查数据的时候：" + "iAccYear=" + iAccYear
                    + ",iOptType=" + iOptType + ",iAccType=" + iAccType
                    + ",iTreatyType=" + iTreatyType + ",iAccItemCode="
                    + iAccItemCode + ",iVoucherType=" + iVoucherType
                    + ",iArticleFlag=" + iArticleFlag);
        }
        strItemCode = prpDartItemDto.getItemCode();
        //设置科目代码
        iAccSubVoucherDto.setItemCode(strItemCode);
        if (strItemCode.length() == 4) {
            iAccSubVoucherDto.setItemCode(strItemCode);
            iAccSubVoucherDto.setDirectionIdx("00");
        } else {
            if (strItemCode.length() > 5) {
                iAccSubVoucherDto.setItemCode(strItemCode.substring(0, 4));
                iAccSubVoucherDto.setDirectionIdx(strItemCode.substring(5));
            }
        }
        //设置标志
        iAccSubVoucherDto.setFlag(prpDartItemDto.getItemFlag());
    }

    /*
	 * 处理凭证：生成主凭证、子凭证、rawarticle和凭证明细并保存
	 */
    private void saveAccount(DbPool dbpool) throws Exception {
        // 初始化凭证信息
        BLAccVoucher blAccVoucher = new BLAccVoucher();
        // 主凭证
        BLAccMainVoucher blAccMainVoucher = null;
        // 子凭证
        BLAccSubVoucher blAccSubVoucher = null;
        // DTO转换
        blAccMainVoucher = transAccMainVoucher(getAccMainVoucherDto());
        blAccSubVoucher = transAccSubVoucher(getAccSubVoucherCol());
        blAccVoucher.setBLAccMainVoucher(blAccMainVoucher);
        blAccVoucher.setBLAccSubVoucher(blAccSubVoucher);
        //生成rawarticle
        for (int i = 0; i < blAccSubVoucher.getSize(); i++) {
            blAccSubVoucher.getArr(i).setSuffixNo(String.valueOf(i + 1));
            blAccSubVoucher.createRawArticle(dbpool,
                blAccSubVoucher.getArr(i), "");
        }
        blAccSubVoucher.voucherComp("101");

        //生成合法的外币凭证
        genForeignCurrency(blAccSubVoucher);

        //排序属性并重新编码
        blAccSubVoucher.voucherOrder();

        //生成凭证明细
        blAccVoucher.setBLAccVoucherArticle(blAccSubVoucher.genVoucherArticle());
        // 生成凭证号和保存
        blAccVoucher.save(dbpool);
        this.getAccMainVoucherDto().setVoucherNo(
            blAccVoucher.getBLAccMainVoucher().getArr(0).getVoucherNo());
    }

    /*
	 * @algorithm 转换BLAccMainVoucher
	 */
    private static BLAccMainVoucher transAccMainVoucher(
        AccMainVoucherDto accMainVoucherDto) throws Exception {
        BLAccMainVoucher blAccMainVoucher = new BLAccMainVoucher();
        AccMainVoucherSchema accMainVoucherSchema = new AccMainVoucherSchema();
        if (accMainVoucherDto != null) {
            accMainVoucherSchema.setAccBookCode(accMainVoucherDto.getAccBookCode());
            accMainVoucherSchema.setAccBookType(accMainVoucherDto.getAccBookType());
            accMainVoucherSchema.setApproveDate(accMainVoucherDto.getApproveDate() + "");
            accMainVoucherSchema.setApproverBranch(accMainVoucherDto.getApproverBranch());
            accMainVoucherSchema.setApproverCode(accMainVoucherDto.getApproverCode());
            accMainVoucherSchema.setAuxNumber(accMainVoucherDto.getAuxNumber() + "");
            accMainVoucherSchema.setBranchCode(accMainVoucherDto.getBranchCode());
            accMainVoucherSchema.setCenterCode(accMainVoucherDto.getCenterCode());
            accMainVoucherSchema.setErrorReason(accMainVoucherDto.getErrorReason());
            accMainVoucherSchema.setTreatyNo(accMainVoucherDto.getTreatyNo());
            accMainVoucherSchema.setFlag(accMainVoucherDto.getFlag());
            accMainVoucherSchema.setGeneBranch(accMainVoucherDto.getGeneBranch());
            accMainVoucherSchema.setGeneCode(accMainVoucherDto.getGeneCode());
            accMainVoucherSchema.setGeneDate(accMainVoucherDto.getGeneDate() + "");
            accMainVoucherSchema.setGenerateWay(accMainVoucherDto.getGenerateWay());
            accMainVoucherSchema.setOperatorBranch(accMainVoucherDto.getOperatorBranch());
            accMainVoucherSchema.setOperatorCode(accMainVoucherDto.getOperatorCode());
            accMainVoucherSchema.setVoucherDate(accMainVoucherDto.getVoucherDate() + "");
            accMainVoucherSchema.setVoucherFlag(accMainVoucherDto.getVoucherFlag());
            accMainVoucherSchema.setVoucherNo(accMainVoucherDto.getVoucherNo());
            accMainVoucherSchema.setVoucherType(accMainVoucherDto.getVoucherType());
            accMainVoucherSchema.setYearMonth(accMainVoucherDto.getYearMonth());
        }
        blAccMainVoucher.setArr(accMainVoucherSchema);
        return blAccMainVoucher;
    }

    /*
	 * @algorithm 转换BLAccSubVoucher
	 */
    private static BLAccSubVoucher transAccSubVoucher(Collection accSubVoucherCol)
        throws Exception {
        // 初始化BL
        BLAccSubVoucher blAccSubVoucher = new BLAccSubVoucher();
        Iterator accIterator = accSubVoucherCol.iterator();
        AccSubVoucherSchema accSubVoucherSchema = null;
        while (accIterator.hasNext()) {
            AccSubVoucherDto accSubVoucherDto = (AccSubVoucherDto) accIterator.next();
            accSubVoucherSchema = new AccSubVoucherSchema();
            accSubVoucherSchema.setAccBookCode(accSubVoucherDto.getAccBookCode());
            accSubVoucherSchema.setAccBookType(accSubVoucherDto.getAccBookType());
            accSubVoucherSchema.setCenterCode(accSubVoucherDto.getCenterCode());
            accSubVoucherSchema.setCheckNo(accSubVoucherDto.getCheckNo());
            accSubVoucherSchema.setCreditDest(accSubVoucherDto.getCreditDest()
                + "");
            accSubVoucherSchema.setCreditSource(accSubVoucherDto.getCreditSource()
                + "");
            accSubVoucherSchema.setCurrency(accSubVoucherDto.getCurrency());
            accSubVoucherSchema.setDebitDest(accSubVoucherDto.getDebitDest()
                + "");
            accSubVoucherSchema.setDebitSource(accSubVoucherDto.getDebitSource()
                + "");
            accSubVoucherSchema.setDirectionIdx(accSubVoucherDto.getDirectionIdx());
            accSubVoucherSchema.setDirectionOther(accSubVoucherDto.getDirectionOther());
            accSubVoucherSchema.setExchangeRate(accSubVoucherDto.getExchangeRate()
                + "");
            accSubVoucherSchema.setF01(accSubVoucherDto.getF01());
            accSubVoucherSchema.setF02(accSubVoucherDto.getF02());
            accSubVoucherSchema.setF03(accSubVoucherDto.getF03());
            accSubVoucherSchema.setF04(accSubVoucherDto.getF04());
            accSubVoucherSchema.setF05(accSubVoucherDto.getF05());
            accSubVoucherSchema.setF06(accSubVoucherDto.getF06());
            accSubVoucherSchema.setF07(accSubVoucherDto.getF07());
            accSubVoucherSchema.setF08(accSubVoucherDto.getF08());
            accSubVoucherSchema.setF09(accSubVoucherDto.getF09());
            accSubVoucherSchema.setF10(accSubVoucherDto.getF10());
            accSubVoucherSchema.setF11(accSubVoucherDto.getF11());
            accSubVoucherSchema.setF12(accSubVoucherDto.getF12());
            accSubVoucherSchema.setF13(accSubVoucherDto.getF13());
            accSubVoucherSchema.setF14(accSubVoucherDto.getF14());
            accSubVoucherSchema.setF15(accSubVoucherDto.getF15());
            accSubVoucherSchema.setF16(accSubVoucherDto.getF16());
            accSubVoucherSchema.setF17(accSubVoucherDto.getF17());
            accSubVoucherSchema.setF18(accSubVoucherDto.getF18());
            accSubVoucherSchema.setF19(accSubVoucherDto.getF19());
            accSubVoucherSchema.setF20(accSubVoucherDto.getF20());
            accSubVoucherSchema.setF21(accSubVoucherDto.getF21());
            accSubVoucherSchema.setF22(accSubVoucherDto.getF22());
            accSubVoucherSchema.setF23(accSubVoucherDto.getF23());
            accSubVoucherSchema.setF24(accSubVoucherDto.getF24());
            accSubVoucherSchema.setF25(accSubVoucherDto.getF25());
            accSubVoucherSchema.setF26(accSubVoucherDto.getF26());
            accSubVoucherSchema.setF27(accSubVoucherDto.getF27());
            accSubVoucherSchema.setF28(accSubVoucherDto.getF28());
            accSubVoucherSchema.setF29(accSubVoucherDto.getF29());
            accSubVoucherSchema.setF30(accSubVoucherDto.getF30());
            accSubVoucherSchema.setFlag(accSubVoucherDto.getFlag());
            accSubVoucherSchema.setItemCode(accSubVoucherDto.getItemCode());
            accSubVoucherSchema.setRemark(accSubVoucherDto.getRemark());
            accSubVoucherSchema.setSuffixNo(accSubVoucherDto.getSuffixNo() + "");
            accSubVoucherSchema.setVoucherDate(accSubVoucherDto.getVoucherDate()
                + "");
            accSubVoucherSchema.setVoucherNo(accSubVoucherDto.getVoucherNo());
            accSubVoucherSchema.setYearMonth(accSubVoucherDto.getYearMonth());
            blAccSubVoucher.setArr(accSubVoucherSchema);
        }
        return blAccSubVoucher;
    }

    /**
     * 校验借贷平衡并生成外币平衡分录
     *
     * @param iBLAccSubVoucher
     * @throws UserException
     * @throws Exception
     */
    public void genForeignCurrency(BLAccSubVoucher iBLAccSubVoucher)
        throws UserException, Exception {
        double dblSumDebit = 0.0D;
        double dblSumCredit = 0.0D;
        double dblSumDebitS = 0.0D;
        double dblSumCreditS = 0.0D;
        for (int i = 0; i < iBLAccSubVoucher.getSize(); i++) {
            dblSumDebit += Double.parseDouble(iBLAccSubVoucher.getArr(i).
                getDebitDest());
            dblSumCredit += Double.parseDouble(iBLAccSubVoucher.getArr(i).
                getCreditDest());
            dblSumDebitS += Double.parseDouble(iBLAccSubVoucher.getArr(i).
                getDebitSource());
            dblSumCreditS += Double.parseDouble(iBLAccSubVoucher.getArr(i).
                getCreditSource());
        }
        dblSumDebit = Str.round(dblSumDebit, 2);
        dblSumCredit = Str.round(dblSumCredit, 2);

        if (dblSumDebit == dblSumCredit) {
            return;
        } else if (dblSumDebit != dblSumCredit) {
            throw new UserException(-98, -9999,
                getClass().getName() + ".genForeignCurrency(BLAccSubVoucher)",
                "生成的凭证借贷不平，借-贷=" + (dblSumDebit - dblSumCredit) + "请检查再保数据是否正确！");
        }
        dblSumDebitS = Str.round(dblSumDebitS, 2);
        dblSumCreditS = Str.round(dblSumCreditS, 2);
        dblSumDebit = dblSumDebit - dblSumCredit;
        /*
		 * 借方合计>贷方合计，
                 *   生成科目2261,方向变为01/01/，值为(借方-贷方)
                 *   本位币方-借方金额，贷方为0
                 *   账户外币方-借方金额，贷方为0
		 * 借方合计<贷方合计，
		 *   生成科目2261
		 *   本位币方-贷方金额,借方为0
		 *   账户外币方-贷方金额，借方为0
                 */
        AccSubVoucherSchema schema = new AccSubVoucherSchema();
        schema.setSchema(iBLAccSubVoucher.getArr(0));
        schema.setItemCode("2261");
        schema.setDirectionIdx("01/01/");
        schema.setDirectionOther("");
        if (dblSumDebit > 0) {
            schema.setDebitDest("" + dblSumDebit);
            schema.setDebitSource("" + dblSumDebit);
            schema.setCreditDest("0");
            schema.setCreditSource("0");
        } else {
            dblSumDebit = -1.0D * dblSumDebit;
            schema.setDebitDest("0");
            schema.setDebitSource("0");
            schema.setCreditDest("" + dblSumDebit);
            schema.setCreditSource("" + dblSumDebit);
        }
        iBLAccSubVoucher.setArr(schema);
    }

    /**
     * 查询再保费用汇总（不分页）
     *
     * @param dbManager DBManager
     * @param conditions String
     * @return Collection
     * @throws Exception
     */
    public Collection queryReinsFeeCollections(DBManager dbManager, String conditions)
        throws Exception {
        Collection collection = new ArrayList();
        //调用方法
        collection = queryReinsFeeCollections(conditions, 0, 0,dbManager);
        return collection;
    }

    /**
     * queryReinsFeeCollections
     *
     * @param conditions String
     * @param pageNo int
     * @param rowsPerPage int
     * @param dbManager DBManager
     * @return Collection
     */
    public Collection queryReinsFeeCollections(String conditions, int pageNo,
            int rowsPerPage,DBManager dbManager) throws Exception {
        StringBuffer buffer = new StringBuffer(200);
        buffer.append("SELECT ");
        buffer.append(
            "PrpJreinsSubFee.AccType,PrpJreinsSubFee.OptType,PrpJreinsSubFee.TreatyType,");
        buffer.append(
            "PrpJreinsSubFee.ClassCode,PrpJreinsSubFee.RiskCode,");
        buffer.append(
            "PrpJreinsSubFee.ReinsCode,PrpJreinsSubFee.ComCode,PrpJreinsSubFee.Accperiod,");
        buffer.append(
            "PrpJreinsSubFeeItem.Itemcode,PrpJreinsSubFeeItem.Currency1,");
        buffer.append("SUM(PrpJreinsSubFeeItem.Itemvalue) as itemValue,");
        buffer.append(
            "PrpJreinsSubFeeItem.ItemFlag,PrpJreinsSubFee.UwYear, ");
        buffer.append("PrpJreinsSubFeeItem.Flag,PrpJreinsSubFeeItem.businesstype1,PrpJreinsSubFee.FReinsCode ");
        buffer.append(" FROM");
        buffer.append(" PrpJreinsSubFee,PrpJreinsSubFeeItem");
        buffer.append(" WHERE");
        buffer.append(
            " PrpJreinsSubFee.AccNo = PrpJreinsSubFeeItem.AccNo");
        buffer.append(
            " AND PrpJreinsSubFee.PayAccNo = PrpJreinsSubFeeItem.PayAccNo");
        buffer.append(
            " AND PrpJreinsSubFee.reinsAccNo = PrpJreinsSubFeeItem.reinsAccNo");
        buffer.append(" AND PrpJreinsSubFee.PayNo = PrpJreinsSubFeeItem.PayNo");
        buffer.append(" AND PrpJreinsSubFeeItem.ItemValue!=0");
        buffer.append(" AND " + conditions);
        buffer.append(" GROUP BY");
        buffer.append(" PrpJreinsSubFee.AccType,");
        buffer.append("PrpJreinsSubFee.OptType,");
        buffer.append("PrpJreinsSubFee.TreatyType,");
        buffer.append("PrpJreinsSubFee.ClassCode,");
        buffer.append("PrpJreinsSubFee.RiskCode,");
        buffer.append("PrpJreinsSubFee.ReinsCode,");
        buffer.append("PrpJreinsSubFee.ComCode,");
        buffer.append("PrpJreinsSubFee.Accperiod,");
        buffer.append("PrpJreinsSubFee.Currency1,");
        buffer.append("PrpJreinsSubFee.ExchangeRate,");
        buffer.append("PrpJreinsSubFeeItem.Itemcode,");
        buffer.append("PrpJreinsSubFeeItem.Currency1,");
        buffer.append("PrpJreinsSubFeeItem.ItemFlag, ");
        buffer.append("PrpJreinsSubFee.UwYear, ");
        buffer.append("PrpJreinsSubFeeItem.flag, ");
        buffer.append("PrpJreinsSubFeeItem.businesstype1,PrpJreinsSubFee.FReinsCode ");
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(buffer.toString());
        int count = 0;
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }
        Collection collection = new ArrayList(rowsPerPage);
        PrpJreinsSubFeeItemDto PrpJreinsSubFeeItemDto = null;
        while (resultSet.next()) {
            count++;
            if (pageNo > 0) {
                if (count > rowsPerPage) {
                    break;
                }
            }

            PrpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
            PrpJreinsSubFeeItemDto.setAccType(dbManager.getString(resultSet, 1));
            PrpJreinsSubFeeItemDto.setOptType(dbManager.getString(resultSet, 2));

            PrpJreinsSubFeeItemDto.setTreatyType(dbManager.getString(resultSet, 3));
            PrpJreinsSubFeeItemDto.setClassCode(dbManager.getString(resultSet, 4));
            PrpJreinsSubFeeItemDto.setRiskCode(dbManager.getString(resultSet, 5));
            PrpJreinsSubFeeItemDto.setReinsCode(dbManager.getString(resultSet, 6));
            PrpJreinsSubFeeItemDto.setComCode(dbManager.getString(resultSet, 7));
            PrpJreinsSubFeeItemDto.setAccPeriod(dbManager.getString(resultSet, 8));

            PrpJreinsSubFeeItemDto.setItemCode(dbManager.getString(resultSet, 9));
            PrpJreinsSubFeeItemDto.setCurrency1(dbManager.getString(resultSet, 10));
            PrpJreinsSubFeeItemDto.setItemValue(dbManager.getDouble(resultSet, 11));
            PrpJreinsSubFeeItemDto.setItemFlag(dbManager.getString(resultSet, 12));
            PrpJreinsSubFeeItemDto.setUwYear(dbManager.getString(resultSet, 13));
            PrpJreinsSubFeeItemDto.setFlag(dbManager.getString(resultSet, 14));
            PrpJreinsSubFeeItemDto.setBusinessType1(dbManager.
                getString(resultSet, 15));
            PrpJreinsSubFeeItemDto.setFReinsCode(dbManager.getString(resultSet, 16));

            collection.add(PrpJreinsSubFeeItemDto);
        }
        resultSet.close();
        return collection;
    }

    public Vector createNVoucherInfo(DbPool dbpool, DBManager dbManager, String iAccBookType,
		    String iAccBookCode, String iCenterCode, String iBranchCode, String iUserCode, String iAccPeriod,
		    String[] iAccDate, String iYearMonth, Vector voucherNoVec) throws Exception,UserException {
    	SimpleDateFormat formatter; 
    	formatter = new SimpleDateFormat ("yyyy-MM-dd");
    	String strDate = formatter.format(new Date()); //记账日期
    	//循环调用机构
    	BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
    	String condition =" CenterFlag='1' And validstatus = '1' And Comlevel <> '1' " +
    			 " And Exists ( Select 1 From prpdcompany y Where y.centerflag='1' And y.validstatus='1'" + 
    			 " And y.uppercomcode=Prpdcompany.comcode)" ;
    	
    	condition=condition+" order by Comlevel desc";
    	blPrpDcompany.query(condition, 0);
    	Map voucherMap = new HashMap();
    	for (int i = 0; i < blPrpDcompany.getSize(); i++) {
    		iCenterCode = blPrpDcompany.getArr(i).getComCode();
    		AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
    		accMainVoucherDto.setAccBookType(iAccBookType); //账簿类型
    		accMainVoucherDto.setAccBookCode(iAccBookCode); //账簿代码
    		accMainVoucherDto.setCenterCode(iCenterCode); //核算中心
    		accMainVoucherDto.setBranchCode(iCenterCode); //核算单位
    		accMainVoucherDto.setVoucherDate(new DateTime(strDate)); //记账日期
    		accMainVoucherDto.setYearMonth(iYearMonth); //所属会计月
    		accMainVoucherDto.setVoucherType("1"); //凭证种类
    		accMainVoucherDto.setGenerateWay("3"); //生成途径
    		accMainVoucherDto.setAuxNumber(0); //附单据张数
    		accMainVoucherDto.setVoucherFlag("1"); //凭证状态
    		accMainVoucherDto.setOperatorCode("0000000000"); //操作员
    		accMainVoucherDto.setOperatorBranch(iCenterCode); //操作员核算机构
    		accMainVoucherDto.setFlag("3"); //标志
    		new AccReinsVoucherCreate();
    		BLAccForVatAction blAccForVatAction = new BLAccForVatAction();
    		blAccForVatAction.createNVoucher(dbpool, dbManager, accMainVoucherDto, iAccPeriod, voucherMap);
    		if(!"".equals(accMainVoucherDto.getVoucherNo())){
    			voucherNoVec.add(accMainVoucherDto);
    		}
    	}
    	return voucherNoVec;
	}

}
