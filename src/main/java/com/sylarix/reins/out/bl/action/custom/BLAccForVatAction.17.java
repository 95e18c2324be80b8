package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utility.database.DbPool;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

public class BLAccForVatAction {
    /** 记录日志实例 */
    private static Logger logger = Logger.getLogger(BLAccForVatAction.class);

    /** 子凭单信息集合 */
    private Collection accSubVoucherCol = new Vector();

    public void createNVoucher(DbPool dbpool, DBManager dbManager, AccMainVoucherDto iAccMainVoucherDto,
            String iAccPeriod, Map voucherMap)
            throws Exception {

        // 主凭单信息
        setAccMainVoucherDto(iAccMainVoucherDto);

        String strAccYear = iAccPeriod.substring(0, 4);
        // 获得上级机构代码
        String strUpperCenterCode = iAccMainVoucherDto.getCenterCode();
        // 查询中心条件
        String strWhereCom = "";
        // 借方
        double balance = 0.00;
        // 总 借方
        double balanceAll = 0.00;
        // 会计科目代码
        String accItemCode = "";
        // 凭单类型
        String voucherType = "";
        // voucherMap的key
        String strKey = "";

        // 查找下级机构
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And uppercomcode = '" + strUpperCenterCode + "' ");

        // 机构循环
        for (int i = 0; i < blPrpDcompany.getSize(); i++) {
            balance = 0;
            String strLowCenterCode = blPrpDcompany.getArr(i).getComCode();
            // 查找下级机构代码
            BLPrpDcompany blPrpDcompany1 = new BLPrpDcompany();
            String[] arrComCode = blPrpDcompany1.getLowerComCode(dbpool, strLowCenterCode);
            strWhereCom = "('" + strLowCenterCode + "'";
            if (arrComCode != null) {
                for (int j = 0; j < arrComCode.length; j++) {
                    strWhereCom = strWhereCom + ",'" + arrComCode[j] + "'";
                }
            }
            strWhereCom = strWhereCom + ")";

            // 当前机构下所有的未做账（无凭单号）分保费用类型明细
            String strWhere = " PrpJreinsSubFee.VoucherNo is null And PrpJreinsSubFee.OptType = '0' "
                    + " And PrpJreinsSubFee.Acctype = '01' " + " And prpjreinsSubfee.Accperiod = '" + iAccPeriod + "' "
                    + " And PrpJreinsSubFee.ComCode in " + strWhereCom;

            Vector reinsFeeItemVec = new Vector();
            BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
            reinsFeeItemVec = new Vector(queryReinsFeeCollections(dbManager, strWhere));
            AccSubVoucherDto accSubVoucherDto = null;
            Iterator iterator = reinsFeeItemVec.iterator();
            PrpJreinsSubFeeItemDto reinsFeeItemDto = null;

            while (iterator.hasNext()) {
                reinsFeeItemDto = (PrpJreinsSubFeeItemDto) iterator.next();
                if (!"08".equals(reinsFeeItemDto.getItemCode()) && !"09".equals(reinsFeeItemDto.getItemCode())) {
                    // 收入方
                    if ("01".equals(reinsFeeItemDto.getItemCode())) {
                        // 下级 顺差（借方发生额为正，否则为负数）
                        balance += reinsFeeItemDto.getItemValue();
                    } else {
                        // 逆差(借方发生额为负，否则为正数)
                        balance -= reinsFeeItemDto.getItemValue();
                    }
                }
            }

            // 回收PrpJreinsSubFeeItem集合空间
            reinsFeeItemVec = null;

            // 取得下级机构之前的差额
            if (voucherMap.containsKey(strLowCenterCode + "-" + strUpperCenterCode)) {
                balance += ((Double) voucherMap.get(strLowCenterCode + "-" + strUpperCenterCode)).doubleValue();
                voucherMap.remove(strLowCenterCode + "-" + strUpperCenterCode);
            }

            // 存在顺差or逆差
            if (balance != 0) {
                accSubVoucherDto = new AccSubVoucherDto();
                // 取得子凭单科目信息，会计科目"92"
                getSubVoucherItem(strAccYear, "0", "02", "00", "92", "1", "0", accSubVoucherDto);
                accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
                accSubVoucherDto.setF22(strLowCenterCode);
                accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");
                accSubVoucherDto.setCurrency("CNY");
                accSubVoucherDto.setExchangeRate(1.000);
                // 以下是合并项属性
                accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
                accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
                accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
                accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
                accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
                if (accSubVoucherDto.getFlag().equals("D")) {
                    accSubVoucherDto.setDebitDest(balance);
                    accSubVoucherDto.setDebitSource(balance);
                } else if (accSubVoucherDto.getFlag().equals("C")) {
                    accSubVoucherDto.setCreditDest(balance);
                    accSubVoucherDto.setCreditSource(balance);
                }
                accSubVoucherCol.add(accSubVoucherDto);

                // 发生额
                balanceAll += balance;
            }
        }

        if (balanceAll == 0) {
            // 直接返回
            return;
        }

        AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();

        // 上级机构对象
        DBPrpDcompany dbPrpDcompany = new DBPrpDcompany();
        dbPrpDcompany.getInfo(iAccMainVoucherDto.getCenterCode());
        if ("2".equals(dbPrpDcompany.getComLevel())) {
            accItemCode = "91";
            voucherType = "1";
        } else {
            accItemCode = "92";
            voucherType = "0";
        }
        strKey = iAccMainVoucherDto.getCenterCode() + "-" + dbPrpDcompany.getUpperComCode();
        voucherMap.put(strKey, balanceAll);

        // 取得子凭单科目信息，会计科目按机构级别而定
        getSubVoucherItem(strAccYear, "0", "02", "00", accItemCode, voucherType, "0", accSubVoucherDto);
        accSubVoucherDto.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
        accSubVoucherDto.setF22(dbPrpDcompany.getUpperComCode());
        accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setRemark("转" + iAccPeriod + "再保往来凭证");
        accSubVoucherDto.setCurrency("CNY");
        accSubVoucherDto.setExchangeRate(1.000);
        // 以下是合并项属性
        accSubVoucherDto.setAccBookType(iAccMainVoucherDto.getAccBookType());
        accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
        accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
        accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
        accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());
        if (accSubVoucherDto.getFlag().equals("D")) {
            accSubVoucherDto.setDebitDest(balanceAll);
            accSubVoucherDto.setDebitSource(balanceAll);
        } else if (accSubVoucherDto.getFlag().equals("C")) {
            accSubVoucherDto.setCreditDest(balanceAll);
            accSubVoucherDto.setCreditSource(balanceAll);
        }
        accSubVoucherCol.add(accSubVoucherDto);

        // 存储子凭单信息
        saveAccount(dbpool);
    }

    /**
     * 根据查询条件，生成满足条件的再保分保费用对象集合 但DBManager由外界传入
     * 
     * @param dbManager
     *            DBManager 管理的数据库事务
     * @param conditions，查询条件字符串，条件内容
     *            ：AccType,OptType,TreatyType,ClassCode,RiskCode,ReinsCode,ComCode,Accperiod
     * @return Collection of PrpJreinsFeeItemDto，返回PrpJreinsFeeItemDto对象集合
     * @throws Exception
     *             异常
     */
    public Collection queryReinsFeeCollections2(DBManager dbManager, String conditions) throws Exception {

        Collection collection = new ArrayList();

        // 如果没有定义pageNo， 模块在计算current页为0，返回所有数据
        collection = this.queryReinsFeeCollections2(conditions, 0, 0, dbManager);
        return collection;
    }

    /**
     * 根据查询条件，生成满足条件的再保分保费用对象集合。 但DBManager由外界传入.
     * 
     * @param conditions
     *            查询条件字符串，条件内容：AccType,OptType,TreatyType,
     *            ClassCode,RiskCode,ReinsCode,FReinsCode
     *            ,ComCode,Accperiod
     * @param pageNo
     *            此参数如果大于0，表示要取的页数；如果<=0，表示要取全部
     * @param rowsPerPage
     *            每页记录数
     * @param dbManager
     *            DBManager 管理的数据库事务
     * @throws Exception
     *             执行查询数据的过程中抛出的任何异常
     * @return Collection 返回 PrpJreinsFeeItemDto对象集合
     */
    public Collection queryReinsFeeCollections2(String conditions, int pageNo, int rowsPerPage, DBManager dbManager)
            throws Exception {
        // 实例化查询结果缓冲对象
        StringBuffer buffer = new StringBuffer(200);

        // 形成查询sql语句
        buffer.append("SELECT ");
        buffer.append("PrpJreinsFee.AccType,PrpJreinsFee.OptType,PrpJreinsFee.TreatyType,");
        buffer.append("PrpJreinsFee.ClassCode,PrpJreinsFee.RiskCode,");
        buffer.append("PrpJreinsFee.ReinsCode,PrpJreinsFee.FReinsCode,PrpJreinsFee.ComCode,");
        buffer.append("PrpJreinsFee.Accperiod,");
        buffer.append("PrpJreinsFeeItem.Itemcode,PrpJreinsFeeItem.Currency1,");
        buffer.append("SUM(PrpJreinsFeeItem.Itemvalue) as itemValue,");
        buffer.append("PrpJreinsFeeItem.ItemFlag,PrpJreinsFee.UwYear,PrpJreinsFee.BusinessType1 ");
        buffer.append(" FROM");
        buffer.append(" PrpJreinsFee,PrpJreinsFeeItem");
        buffer.append(" WHERE");
        buffer.append(" PrpJreinsFee.AccNo = PrpJreinsFeeItem.AccNo");
        buffer.append(" AND PrpJreinsFee.PayAccNo = PrpJreinsFeeItem.PayAccNo");
        buffer.append(" AND PrpJreinsFee.PayNo = PrpJreinsFeeItem.PayNo");
        // 过滤0金额的费项
        buffer.append(" AND PrpJreinsFeeItem.ItemValue!=0");
        buffer.append(" AND " + conditions);
        buffer.append(" GROUP BY ");
        buffer.append("PrpJreinsFee.AccType,");
        buffer.append("PrpJreinsFee.OptType,");
        buffer.append("PrpJreinsFee.TreatyType,");
        buffer.append("PrpJreinsFee.ClassCode,");
        buffer.append("PrpJreinsFee.RiskCode,PrpJreinsFee.FReinsCode,");
        buffer.append("PrpJreinsFee.ReinsCode,");
        buffer.append("PrpJreinsFee.ComCode,");
        buffer.append("PrpJreinsFee.Accperiod,");
        buffer.append("PrpJreinsFee.Currency1,");
        buffer.append("PrpJreinsFee.ExchangeRate,");
        buffer.append("PrpJreinsFeeItem.Itemcode,");
        buffer.append("PrpJreinsFeeItem.Currency1,");
        buffer.append("PrpJreinsFeeItem.ItemFlag, ");
        buffer.append("PrpJreinsFee.UwYear, ");
        buffer.append("PrpJreinsFee.BusinessType1 ");
        if (logger.isDebugEnabled()) {
            logger.debug(buffer.toString());
        }

        // 执行查询操作
        java.sql.ResultSet resultSet = dbManager.executeQuery(buffer.toString());

        // 跳过前面n页数据
        int count = 0;
        if (pageNo > 1) {
            dbManager.locate(resultSet, rowsPerPage * (pageNo - 1));
        }

        // 实例化结果使用的集合和一些中间变量
        Collection collection = new ArrayList(rowsPerPage);
        PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;

        // 从结果集里面取数据，直到数据取完或者够rowsPage条记录
        while (resultSet.next()) {
            count++;
            if ((pageNo > 0) && (count > rowsPerPage)) {
                break;
            }

            prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();

            // 结果集填充数据对象
            prpJreinsFeeItemDto.setAccType(dbManager.getString(resultSet, "AccType"));
            prpJreinsFeeItemDto.setOptType(dbManager.getString(resultSet, "OptType"));
            prpJreinsFeeItemDto.setTreatyType(dbManager.getString(resultSet, "TreatyType"));
            prpJreinsFeeItemDto.setClassCode(dbManager.getString(resultSet, "ClassCode"));
            prpJreinsFeeItemDto.setRiskCode(dbManager.getString(resultSet, "RiskCode"));
            prpJreinsFeeItemDto.setReinsCode(dbManager.getString(resultSet, "ReinsCode"));
            prpJreinsFeeItemDto.setFReinsCode(dbManager.getString(resultSet, "FReinsCode"));
            prpJreinsFeeItemDto.setComCode(dbManager.getString(resultSet, "ComCode"));
            prpJreinsFeeItemDto.setAccPeriod(dbManager.getString(resultSet, "AccPeriod"));
            prpJreinsFeeItemDto.setItemCode(dbManager.getString(resultSet, "ItemCode"));
            prpJreinsFeeItemDto.setCurrency1(dbManager.getString(resultSet, "Currency1"));
            prpJreinsFeeItemDto.setItemValue(dbManager.getDouble(resultSet, "ItemValue"));
            prpJreinsFeeItemDto.setItemFlag(dbManager.getString(resultSet, "ItemFlag"));
            prpJreinsFeeItemDto.setUwYear(dbManager.getString(resultSet, "UwYear"));
            prpJreinsFeeItemDto.setBusinessType1(dbManager.getString(resultSet, "BusinessType1"));
            // 填充集合
            collection.add(prpJreinsFeeItemDto);
        }
        // 关闭结果集
        resultSet.close();

        return collection; // 返回结果集对象
    }

    public Collection findFzAccGByAccperiod(String accperiodG, String accperiod, String conditions,
            DBManager dbManager) throws Exception {
        // 实例化查询缓冲控件
        StringBuffer buffer = new StringBuffer(200);
        // 形成查询sql语句
        buffer.append("SELECT ");
        buffer.append("OptType,");
        buffer.append("ComCode,");
        buffer.append("ComName,");
        buffer.append("InsuredName,");
        buffer.append("DamageDate,");
        buffer.append("TreatyNo,");
        buffer.append("SectionNo,");
        buffer.append("TreatyName,");
        buffer.append("'" + accperiodG + "' as  AccPeriod,");
        buffer.append("RepolicyNo,");
        buffer.append("RecertifyNo,");
        buffer.append("DrcertifyNo,");
        buffer.append("DangerNo,");
        buffer.append("YourRef,");
        buffer.append("FacFlag,");
        buffer.append("ReinsType,");
        buffer.append("ReinsCode,");
        buffer.append("ReinsName,");
        buffer.append("PayCode,");
        buffer.append("PayName,");
        buffer.append("UwYear,");
        buffer.append("ClassCode,");
        buffer.append("RiskCode,");
        buffer.append("Currency1,");
        buffer.append("sum(Balance1) as Balance1 ,");
        buffer.append("ExchRate1,");
        buffer.append("Currency,");
        buffer.append("sum(Balance) as Balance,");
        buffer.append("sum(decode(accperiod , '" + accperiod + "' , OsLoss, 0 )) as OsLoss,");
        buffer.append("'' Remarks,");
        buffer.append("Memo,");
        buffer.append("SepeFlag,");
        buffer.append("SettleType,");
        buffer.append("BelongType,");
        buffer.append("BusinessFlag, ");
        buffer.append(" ''''||replace(wm_concat(distinct accno) ,',' , ''',''')||'''' as accGStr ");
        buffer.append("FROM FzAcc where ");
        buffer.append(conditions);
        buffer.append(" group by  ");
        buffer.append("OptType,");
        buffer.append("ComCode,");
        buffer.append("ComName,");
        buffer.append("InsuredName,");
        buffer.append("DamageDate,");
        buffer.append("TreatyNo,");
        buffer.append("SectionNo,");
        buffer.append("TreatyName,");
        buffer.append("RepolicyNo,");
        buffer.append("RecertifyNo,");
        buffer.append("DrcertifyNo,");
        buffer.append("DangerNo,");
        buffer.append("YourRef,");
        buffer.append("FacFlag,");
        buffer.append("ReinsType,");
        buffer.append("ReinsCode,");
        buffer.append("ReinsName,");
        buffer.append("PayCode,");
        buffer.append("PayName,");
        buffer.append("UwYear,");
        buffer.append("ClassCode,");
        buffer.append("RiskCode,");
        buffer.append("Currency1,");
        buffer.append("ExchRate1,");
        buffer.append("Currency,");
        buffer.append("Memo,");
        buffer.append("SepeFlag,");
        buffer.append("SettleType,");
        buffer.append("BelongType,");
        buffer.append("BusinessFlag ");

        Collection collection = new ArrayList();

        // 执行查询操作
        dbManager.prepareStatement(buffer.toString());
        java.sql.ResultSet rs = dbManager.executePreparedQuery();

        // 逐行填充缓冲记录
        FzAccDto fzAccDto = null;
        int currentPage = 0;
        while (rs.next()) {
            currentPage = 1;
            fzAccDto = new FzAccDto();
            // 取得数据
            fzAccDto.setOptType(dbManager.getString(rs, 1));
            fzAccDto.setComCode(dbManager.getString(rs, 2));
            fzAccDto.setComName(dbManager.getString(rs, 3));
            fzAccDto.setInsuredName(dbManager.getString(rs, 4));
            fzAccDto.setDamageDate(dbManager.getDateTime(rs, 13, 5));
            fzAccDto.setTreatyNo(dbManager.getString(rs, 6));
            fzAccDto.setSectionNo(dbManager.getString(rs, 7));
            fzAccDto.setTreatyName(dbManager.getString(rs, 8));
            fzAccDto.setAccPeriod(dbManager.getString(rs, 9));
            fzAccDto.setRepolicyNo(dbManager.getString(rs, 10));
            fzAccDto.setRecertifyNo(dbManager.getString(rs, 11));
            fzAccDto.setDrcertifyNo(dbManager.getString(rs, 12));
            fzAccDto.setDangerNo(dbManager.getInt(rs, 13));
            fzAccDto.setYourRef(dbManager.getString(rs, 14));
            fzAccDto.setFacFlag(dbManager.getString(rs, 15));
            fzAccDto.setReinsType(dbManager.getString(rs, 16));
            fzAccDto.setReinsCode(dbManager.getString(rs, 17));
            fzAccDto.setReinsName(dbManager.getString(rs, 18));
            fzAccDto.setPayCode(dbManager.getString(rs, 19));
            fzAccDto.setPayName(dbManager.getString(rs, 20));
            fzAccDto.setUwYear(dbManager.getString(rs, 21));
            fzAccDto.setClassCode(dbManager.getString(rs, 22));
            fzAccDto.setRiskCode(dbManager.getString(rs, 23));
            fzAccDto.setCurrency1(dbManager.getString(rs, 24));
            fzAccDto.setBalance1(dbManager.getDouble(rs, 25));
            fzAccDto.setExchRate1(dbManager.getDouble(rs, 26));
            fzAccDto.setCurrency(dbManager.getString(rs, 27));
            fzAccDto.setBalance(dbManager.getDouble(rs, 28));
            fzAccDto.setOsLoss(dbManager.getDouble(rs, 29));
            fzAccDto.setRemarks(dbManager.getString(rs, 30));
            fzAccDto.setMemo(dbManager.getString(rs, 31));
            fzAccDto.setSepeFlag(dbManager.getString(rs, 32));
            fzAccDto.setSettleType(dbManager.getString(rs, 33));
            fzAccDto.setBelongType(dbManager.getString(rs, 34));
            fzAccDto.setBusinessFlag(dbManager.getString(rs, 35));
            fzAccDto.setAccNoGStr(dbManager.getString(rs, 36));
            collection.add(fzAccDto);
        }
        // 关闭查询结果集
        rs.close();
        return collection; // 返回结果集合
    }

}
