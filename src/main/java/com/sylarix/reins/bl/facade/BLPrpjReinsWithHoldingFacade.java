/*
 * Creates withholding vouchers for reinsurance settlements and writes their numbers back onto
 * PrpJreinswithholding rows. Both public methods follow the same path: build a where-clause from
 * an operation type, a settle-number list and a list of concatenated row keys; load the matching
 * rows through BLPrpjReinsWithHoldingAction with dbManager; fill an AccMainVoucherDto; let
 * AccReinsVoucherCreate build the voucher through dbpool; and then UPDATE the rows through dbpool.
 * The first method tracks VoucherNo1 with flag "H". The second tracks VoucherNo2 with flag "W" and
 * filters on item code '08'. Two private helpers double single quotes and build quoted IN lists.
 */
package com.sylarix.reins.bl.facade;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.PrpJpayRefDetailDto;
import com.sylarix.reins.bl.action.domain.BLPrpjReinsWithHoldingAction;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

public class BLPrpjReinsWithHoldingFacade extends BLPrpjReinsWithHoldingFacadeBase{
    private static Logger logger = Logger.getLogger(BLPrpjReinsWithHoldingFacade.class);
 /**
     * 生成代扣代缴凭证
     *
     * @param iAccBookType
     *          * 账簿类型
     * @param iAccBookCode
     *          * 账簿编码
     */
    public String createLVoucherInfoReinsInNew(String iAccBookType,//账簿类型
                                               String iAccBookCode,//账簿编码
                                               String optType, //业务类型
                                               String iUserCode,// 制票人员代码
                                               String iDate,//制票日期
                                               String iBusinessNo,//代扣代缴业务号
                                               String iBusinessPKS,//代扣代缴业务主键
                                               PrpJpayRefDetailDto prpJpayRefDetailDto,//赔款业务
                                               DbPool dbpool, DBManager dbManager) throws Exception, UserException {
        Vector VoucherNoVec = new Vector();
        // Characters 0–3 and 5–6 of a yyyy-MM-dd date give the yyyyMM period. Shorter strings
        // throw.
        String strYearMonth = iDate.substring(0, 4) + iDate.substring(5, 7);
        //从数据库中取出所有未记账的代扣代缴信息
        String strWhere =
                " a.VoucherNo1 IS NULL  AND a.OptType = '" + escapeLiteral(optType) + "' "
                        + " And a.SettleNo in (" + toInList(iBusinessNo) + ")"
                        + " and a.reinsaccno||a.accno||a.payaccno||a.payno in ("+toInList(iBusinessPKS)+") ";

        Vector reinsWithholdingtemVec = new Vector();

        BLPrpjReinsWithHoldingAction blPrpjReinsWithHoldingAction = new BLPrpjReinsWithHoldingAction();
        reinsWithholdingtemVec =
                new Vector(blPrpjReinsWithHoldingAction.queryReinsWithHoldingCollections(dbManager, strWhere));
        // Stops before any voucher is built when no unvouchered row matches both lists.
        if (reinsWithholdingtemVec.size() == 0) {//表示没有需要挂账的数据
            throw new UserException(-98, -9999, getClass().getName() + ".createLVoucherInfoReinsInNew()",
                                    "\u4ee3\u6263\u4ee3\u7f34\u4e1a\u52a1\u53f7\uff1a" + iBusinessNo + "\u4e0d\u5b58\u5728\u9700\u8981\u6302\u5e10\u7684\u6570\u636e\uff01");
        }
        //TODO 机构编码没定论，暂时先取中心节点
        String strComCode = AppConfig.get("sysconst.VOUCHERCOMCODE");
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        // The configured company's center code becomes the center, the branch and the operator
        // branch of the voucher.
        String strCenterCode = blPrpDcompany.getCenterCode(dbpool, strComCode);
        //生成凭证信息
        AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
        accMainVoucherDto.setAccBookType(iAccBookType);
        accMainVoucherDto.setAccBookCode(iAccBookCode);
        accMainVoucherDto.setCenterCode(strCenterCode);
        accMainVoucherDto.setBranchCode(strCenterCode);
        accMainVoucherDto.setVoucherDate(new DateTime(iDate));
        accMainVoucherDto.setYearMonth(strYearMonth);
        accMainVoucherDto.setVoucherType("1");//原始凭证：1
        accMainVoucherDto.setGenerateWay("3");//制单方式：3
        accMainVoucherDto.setAuxNumber(0);//附件数
        accMainVoucherDto.setVoucherFlag("1");//记账注记：1
        accMainVoucherDto.setOperatorCode(iUserCode);//操作人员代码
        accMainVoucherDto.setOperatorBranch(strCenterCode);//操作人员机构
        // The flag separates this voucher kind from the "W" taxes voucher made by
        // createWVoucherInfoReinsInNew.
        accMainVoucherDto.setFlag("H"); //识别标志的标识位 8--应收发票， 9--应付发票，D--代付

        AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
        accReinsVoucherCreate.setReinsWithholdingItemVec(reinsWithholdingtemVec);
        // Unlike the taxes variant, this call also gets the claim payment detail DTO. It must run
        // before the UPDATE, which reads the voucher number, center code and date back from
        // accMainVoucherDto.
        accReinsVoucherCreate.createWithholdingVoucher(dbpool, accMainVoucherDto,prpJpayRefDetailDto);
        //表示有没需要挂帐的赔款
        if (!"".equals(accMainVoucherDto.getVoucherNo())) {
            VoucherNoVec.add(accMainVoucherDto);
        }
        //更新代扣代缴（主）对应的凭证号
        dbpool.update(
                "UPDATE PrpJreinswithholding a "
                        + "SET a.AccBookType='" + escapeLiteral(accMainVoucherDto.getAccBookType()) + "',"
                        + "a.AccBookCode='" + escapeLiteral(accMainVoucherDto.getAccBookCode()) + "',"
                        + "a.CenterCode1='"+(accMainVoucherDto.getCenterCode())+"',"
                        + "a.BranchCode='" + (accMainVoucherDto.getBranchCode()) + "',"
                        + "a.YearMonth='" + (accMainVoucherDto.getYearMonth()) + "',"
                        + "a.VoucherNo1='" + (accMainVoucherDto.getVoucherNo()) + "',"
                        + "a.PaymentStatus='1',a.PaymentDate= date '" + (accMainVoucherDto.getVoucherDate()) + "' "
                        + "WHERE " + strWhere);

        //返回凭证号
        return accMainVoucherDto.getVoucherNo();
    }


    /**  生成代扣代缴税费凭证
     *
     * @param iAccBookType
     *          * 账簿类型
     * @param iAccBookCode
     *          * 账簿编码
     */
    public String createWVoucherInfoReinsInNew(String iAccBookType,//账簿类型
                                                 String iAccBookCode,//账簿编码
                                                 String optType, //业务类型
                                                 String iUserCode,// 制票人员代码
                                                 String iDate,//制票日期
                                                 String iBusinessNo,//代扣代缴业务号
                                                 String iBusinessPKS,//代扣代缴业务主键
                                                 DbPool dbpool, DBManager dbManager) throws Exception, UserException {
          // Same flow as createLVoucherInfoReinsInNew, but it works on VoucherNo2 and its query
          // also requires b.itemcode = '08' from the second table that the query joins as alias b.
          // An empty result throws UserException.
          Vector VoucherNoVec = new Vector();
          String strYearMonth = iDate.substring(0, 4) + iDate.substring(5, 7);
          //从数据库中取出所有未记账的代扣代缴信息
          String strWhere =
                  " a.VoucherNo2 IS NULL AND b.itemcode = '08' " + " AND a.OptType = '" + escapeLiteral(optType) + "' "
                          + " And a.SettleNo in (" + toInList(iBusinessNo) + ")"
                          + " and a.reinsaccno||a.accno||a.payaccno||a.payno in ("+toInList(iBusinessPKS)+") ";

          Vector reinsWithholdingtemVec = new Vector();

          BLPrpjReinsWithHoldingAction blPrpjReinsWithHoldingAction = new BLPrpjReinsWithHoldingAction();
          reinsWithholdingtemVec =
                  new Vector(blPrpjReinsWithHoldingAction.queryReinsWithHoldingCollections(dbManager, strWhere));
          if (reinsWithholdingtemVec.size() == 0) {//表示没有需要挂账的数据
              throw new UserException(-98, -9999, getClass().getName() + ".createLFVoucherInfo()",
                                      "\u4ee3\u6263\u4ee3\u7f34\u4e1a\u52a1\u53f7\uff1a" + iBusinessNo + "\u4e0d\u5b58\u5728\u9700\u8981\u6302\u5e10\u7684\u6570\u636e\uff01");
          }
          //TODO 机构编码没定论，暂时先取中心节点
          String strComCode = AppConfig.get("sysconst.VOUCHERCOMCODE");
          BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
          String strCenterCode = blPrpDcompany.getCenterCode(dbpool, strComCode);
          //生成凭证信息
          AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
          accMainVoucherDto.setAccBookType(iAccBookType);
          accMainVoucherDto.setAccBookCode(iAccBookCode);
          accMainVoucherDto.setCenterCode(strCenterCode);
          accMainVoucherDto.setBranchCode(strCenterCode);
          accMainVoucherDto.setVoucherDate(new DateTime(iDate));
          accMainVoucherDto.setYearMonth(strYearMonth);
          accMainVoucherDto.setVoucherType("1");//原始凭证：1
          accMainVoucherDto.setGenerateWay("3");//制单方式：3
          accMainVoucherDto.setAuxNumber(0);//附件数
          accMainVoucherDto.setVoucherFlag("1");//记账注记：1
          accMainVoucherDto.setOperatorCode(iUserCode);//操作人员代码
          accMainVoucherDto.setOperatorBranch(strCenterCode);//操作人员机构
          accMainVoucherDto.setFlag("W"); //识别标志的标识位 8--应收发票， 9--应付发票，D--代付

          AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
          accReinsVoucherCreate.setReinsWithholdingItemVec(reinsWithholdingtemVec);
          // Calls the taxes voucher builder, which takes no payment detail DTO.
          accReinsVoucherCreate.createWithholdingPayTaxesVoucher(dbpool, accMainVoucherDto);
          //表示有没需要挂帐的赔款
          if (!"".equals(accMainVoucherDto.getVoucherNo())) {
              VoucherNoVec.add(accMainVoucherDto);
          }
          //更新代扣代缴（主）对应的凭证号
          String Where =
                  " a.VoucherNo2 IS NULL   AND a.OptType = '" + escapeLiteral(optType) + "' "
                          + " And a.SettleNo in (" + toInList(iBusinessNo) + ")"
                          + " and a.reinsaccno||a.accno||a.payaccno||a.payno in ("+toInList(iBusinessPKS)+") ";

          // The UPDATE uses Where rather than strWhere. Where drops the b.itemcode condition
          // because this statement names only alias a, so every header row matching the settle
          // number and key gets VoucherNo2, not only rows whose items carry that code.
          dbpool.update(
                  "UPDATE PrpJreinswithholding a "
                          + "SET a.CenterCode2='"+(accMainVoucherDto.getCenterCode())+"',"
                          + "a.VoucherNo2='" + (accMainVoucherDto.getVoucherNo()) + "' "
                          + "WHERE " + Where);
          //返回凭证号
          return accMainVoucherDto.getVoucherNo();
        }

    /**
     * Doubles each single quote so the value stays one SQL literal, for example O'K becomes O''K.
     * Null is returned as null and then concatenates as the text null.
     */
    private static String escapeLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * Turns a comma-separated list into a quoted SQL IN list and accepts items that are already
     * quoted. For example "'A1', B2" becomes 'A1','B2' and "O'K" becomes 'O''K'. An empty string
     * gives '', and null gives null, which the caller would concatenate as "in (null)".
     */
    private static String toInList(String values) {
        if (values == null) {
            return null;
        }
        String[] items = values.split(",");
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < items.length; i++) {
            String item = items[i].trim();
            // Strips one pair of surrounding quotes and un-doubles inner ones, so the quoting at
            // the end does not escape an already quoted item twice.
            if (item.length() >= 2 && item.startsWith("'") && item.endsWith("'")) {
                item = item.substring(1, item.length() - 1).replace("''", "'");
            }
            if (i > 0) {
                buffer.append(",");
            }
            buffer.append("'").append(item.replace("'", "''")).append("'");
        }
        return buffer.toString();
    }
}
