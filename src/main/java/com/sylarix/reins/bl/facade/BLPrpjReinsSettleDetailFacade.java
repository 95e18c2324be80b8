/*
 * Creates one accounting voucher for unvouchered reinsurance settlement detail rows and writes the
 * voucher number back onto those rows. The business numbers become a where-clause, and
 * BLPrpjReinsSettleDetailAction loads the matching rows through dbManager. A voucher header DTO is
 * then filled from the arguments and from the center code of the configured voucher company.
 * AccReinsVoucherCreate builds the voucher through dbpool. Finally an UPDATE on the same
 * where-clause stamps the center code and voucher number.
 */
package com.sylarix.reins.bl.facade;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.bl.action.domain.BLPrpjReinsSettleDetailAction;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;

import java.util.Vector;

public class BLPrpjReinsSettleDetailFacade extends BLPrpjReinsSettleDetailFacadeBase {
    private static Logger logger = Logger.getLogger(BLPrpjReinsSettleDetailFacade.class);

    public String createVoucherInfoReinsInNew(String iAccBookType,//账簿类型
                                              String iAccBookCode,//账簿编码
                                              String optType, //业务类型
                                              String iUserCode,// 制票人员代码
                                              String iDate, //制票日期
                                              String iBusinessNo, //进项发票抵扣业务号，格式：结算号_账单号_序号，多个以;分隔
                                              DbPool dbpool, DBManager dbManager) throws Exception {

        Vector VoucherNoVec = new Vector();
        // Takes characters 0–3 and 5–6, so a date shaped yyyy-MM-dd gives the period yyyyMM. A
        // string shorter than seven characters throws StringIndexOutOfBoundsException.
        String strYearMonth = iDate.substring(0, 4) + iDate.substring(5, 7);
        String[] iBusinessNos = iBusinessNo.split(";");
        String settleNo = "";
        String accNo = "";
        String serialno = "";
        String conditions = "";
        // Each entry must have at least three "_"-separated parts, or the [1] or [2] index throws.
        // Quotes are doubled so a value stays inside its SQL literal. For example,
        // "S1_A1_1;S2_A2_2" yields " (a.settleNo='S1' and a.accNo='A1' and a.serialno='1') or
        // (…S2…A2…2) or", and each group keeps a trailing "or".
        for (int i = 0; i < iBusinessNos.length; i++) {
            settleNo = iBusinessNos[i].split("_")[0].replace("'", "''");
            accNo = iBusinessNos[i].split("_")[1].replace("'", "''");
            serialno = iBusinessNos[i].split("_")[2].replace("'", "''");
            conditions = conditions + " (a.settleNo='" + settleNo + "' and a.accNo='" + accNo + "' and a.serialno='" + serialno + "') or";
        }
        // lastIndexOf("or") finds the trailing "or" left by the loop, and the substring drops it
        // before the whole OR chain is wrapped in parentheses.
        String strCondition = "(" + conditions.substring(0, conditions.lastIndexOf("or")) + ")";
        //拥有传入的业务号且未入账对该业务号抵扣的发票、发票明细和冲抵记录进行入账
        strCondition +=
                " and a.voucherNo is null  and a.Type='" + (optType == null ? null : optType.replace("'", "''")) + "' ";
        Vector invocietemVec = new Vector();
        BLPrpjReinsSettleDetailAction blPrpjReinsSettleDetailAction = new BLPrpjReinsSettleDetailAction();
        invocietemVec =
                new Vector(blPrpjReinsSettleDetailAction.queryReinsSettleDetailCollections(dbManager, strCondition));
        // Fails before any voucher work when no row matches, so nothing is created or updated for
        // unknown or already vouchered business numbers.
        if (invocietemVec.size() == 0) {//表示没有需要挂账的数据
            throw new UserException(-98, -9999, getClass().getName() + ".createVoucherInfoReinsInNew()",
                    "\u8fdb\u9879\u53d1\u7968\u62b5\u6263\u4e1a\u52a1\u53f7\uff1a" + iBusinessNo + "\u4e0d\u5b58\u5728\u9700\u8981\u6302\u8d26\u7684\u6570\u636e\uff01");
        }
        //TODO 机构编码没定论，暂时先取中心节点
        String strComCode = AppConfig.get("sysconst.VOUCHERCOMCODE");
        BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
        // This one center code fills the center, the branch and the operator branch of the voucher
        // header below.
        String strCenterCode = blPrpDcompany.getCenterCode(dbpool, strComCode);

        //生成会计凭证主信息
        AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
        accMainVoucherDto.setAccBookType(iAccBookType);
        accMainVoucherDto.setAccBookCode(iAccBookCode);
        accMainVoucherDto.setCenterCode(strCenterCode);
        accMainVoucherDto.setBranchCode(strCenterCode);
        accMainVoucherDto.setVoucherDate(new DateTime(iDate));//制单日期
        accMainVoucherDto.setYearMonth(strYearMonth);//账期
        accMainVoucherDto.setVoucherType("1");//原始凭证：1
        accMainVoucherDto.setGenerateWay("3");//制单方式：3
        accMainVoucherDto.setAuxNumber(0);//附件数
        accMainVoucherDto.setVoucherFlag("1");//记账注记：1
        accMainVoucherDto.setOperatorCode(iUserCode);//操作人员代码
        accMainVoucherDto.setOperatorBranch(strCenterCode);//操作人员机构
        accMainVoucherDto.setFlag("9");//识别标志的标识位 8--应收发票， 9--应付发票，D--代付

        //实现业务凭证类，创建凭证
        AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
        accReinsVoucherCreate.setInvocietemVec(invocietemVec);
        // This must run before the UPDATE, because both the UPDATE and the return value read the
        // voucher number from this same DTO afterwards.
        accReinsVoucherCreate.createInvoiceVoucher(dbpool, accMainVoucherDto);
        //表示有没需要挂账的明细
        if (!"".equals(accMainVoucherDto.getVoucherNo())) {
            invocietemVec.add(accMainVoucherDto);
        }
        //更新结算明细对应的凭证号
        dbpool.update("update prpjreinssettledetail a set a.centerCode='"
                + (accMainVoucherDto.getCenterCode())+ "', "
                + "a.voucherNo='" + (accMainVoucherDto.getVoucherNo())
                + "' " + " where " + strCondition);
        //返回凭证号
        return accMainVoucherDto.getVoucherNo();
    }
}
