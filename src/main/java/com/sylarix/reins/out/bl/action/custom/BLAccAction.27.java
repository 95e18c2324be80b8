package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {
    /**
     * Builds one account per section of the treaty for the period, then saves it with its branch
     * and detail records. It throws -9040 when the account already exists, -24002 when no section
     * yields accounts and -3/200 when the treaty has no sections.
     */
    public void ChongSXFTBAcc(String treatyNo, String sectionNo,
            String serialNo, String businessFlag, String createrCode,
            String comCode, String startDate, String endDate, String accKind,
            DBManager dbManager) throws UserException, Exception {
        AccDto accDtoT = null; // 账单数据集合
        FhTreatyDto fhTreatyDto = new FhTreatyDto(); // 合同数据集合
        FhSectionDto fhSectionDto = new FhSectionDto(); // 险类数据集合
        Collection sectionList = new ArrayList();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccAction blAccAction = new BLAccAction();
        new BLAccFloatCommAction();
        // 浮动佣金
        boolean existsFloat = false;
        // 险别判定，是针对所有的险类还是单个的险类
        if (sectionNo.equals("")) {
            // An empty sectionNo means every section of the treaty. A null sectionNo throws
            // NullPointerException on the check above.
            String conditions = "treatyNo='" + sqlLiteral(treatyNo) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager,
                    conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
                    treatyNo, sectionNo);
            // 向险别集合中添加数据
            sectionList.add(fhSectionDto);
        }
        // 从账户科目表中获取数据
        BLPrpDAccItemAction blPrpDAccItemAction = new BLPrpDAccItemAction();
        PageRecord prpdAccItemList = blPrpDAccItemAction.findByConditions(
                dbManager, " 1 =1 ", 0, 0);
        // 获取当前合同的详细信息
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // 备注形如“冲手续费”+8位账期时，只检查是否已生成冲手续费账单
        if (fhTreatyDto.getRemarks() != null
                && fhTreatyDto.getRemarks().length() >= 12
                && !"".equals(fhTreatyDto.getRemarks())
                && "冲手续费".equals(fhTreatyDto.getRemarks().substring(0, 4))
                && serialNo.equals(fhTreatyDto.getRemarks().substring(4, 12))) {
            // In this case only an earlier account with remarks '冲手续费' for this treaty, period and
            // kind blocks the run, and existFzAccDN is not called.
            DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
            String conditions = " treatyNo = '" + sqlLiteral(treatyNo)
                    + "' and accType = '01' and accPeriod = '"
                    + sqlLiteral(fhTreatyDto.getRemarks().substring(4, 12))
                    + "' and accKind = '" + sqlLiteral(accKind)
                    + "' and remarks='冲手续费' ";
            Collection FzAccCollection = dbFzAcc.findByConditions(conditions);
            if (FzAccCollection != null && FzAccCollection.size() > 0) {
                throw new UserException(-98, -9040, getClass().getName());
            }
        } else {
            // This is the general existence check for the treaty, period and kind, used when the
            // remark marker does not apply.
            existFzAccDN(treatyNo, serialNo, accKind, dbManager);
        }
        if (sectionList.size() != 0) {
            // Once any section yields accounts, flag stays true for the rest of the loop, so it
            // records whether at least one section produced accounts.
            boolean flag = false;
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                // 分别为每个险类生成一个账单
                accDtoT = new AccDto();
                fhSectionDto = (FhSectionDto) itsection.next();
                accDtoT = blAccAction.createOneceAcc(accDtoT, treatyNo,
                        fhSectionDto.getSectionNo(), serialNo, businessFlag,
                        createrCode, comCode, startDate, endDate, accKind,
                        fhTreatyDto, fhSectionDto, dbManager);
                if (accDtoT.getFzAccDtoList() != null
                        && accDtoT.getFzAccDtoList().size() != 0)
                    flag = true;
                if (accDtoT != null && accDtoT.getFzAccDtoList() != null
                        && flag) {
                    blAccAction.save(accDtoT, dbManager);
                    blFsoBranchDAction.updateForTtyB(accDtoT, fhSectionDto,
                            startDate, endDate, dbManager);
                    blAccAction.saveOTtyBDetail(accDtoT, dbManager);
                    saveOTtyReinsDetail(accDtoT, dbManager);
                }
            }
            // Runs once after the loop and before the flag check, so it still executes when the
            // method then throws -24002.
            DBAcc dbAcc = new DBAcc();
            dbAcc.updateOTyBAccDeTailByReinsAcc(treatyNo, serialNo, accKind,
                    dbManager);
            if (!flag) {
                throw new UserException(-98, -24002, getClass().getName());
            }
        } else {
            // The treaty has no sections to bill.
            throw new UserException(-3, 200, getClass().getName());
        }
    }

    /*
     * 建立差值账单的分细目支付单
     */
    public AccDto createOTtyBDetailAccDiff(String treatyNo,
            String sectionNo, String serialNo, String createrCode,
            String makeComCode, String startDate, String endDate,
            String accKind, PageRecord prpdAccItemList, DBManager dbManager)
            throws SQLException, Exception {
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        AccDto accDto = new AccDto();
        Collection fzAccList = null;
        Collection fzItemList = null;
        Collection fzPayAccList = new ArrayList();
        Collection fzPayItemList = new ArrayList();
        Collection fzPayAccExistList = null;
        Collection fzCashLossList = null;
        Collection accOsDtoList = null;
        Collection fsoBranchDPremList = null;
        Collection fsoBranchDPayValueList = null;
        Collection fsoBranchDPremList1 = null;
        Collection fsoBranchDPayValueList1 = null;
        Iterator itFzAccList = null;
        Iterator itFsoBranchDPremList1 = null;
        Iterator itFsoBranchDPayValueList1 = null;
        FsoBranchDDto fsoBranchDDto = null;
        Collection fhItemList = null;
        String accNo = "";
        String conditions = "";
        String accType = "01";
        // 首先得到收付标记
        if ("G".equals(accKind)) {
            accType = "02";
        }
        // 读取所要处理的账单
        conditions = " treatyNo = '" + sqlLiteral(treatyNo) + "' "
                + "AND sectionNo = '" + sqlLiteral(sectionNo) + "' "
                + "AND accPeriod = '" + sqlLiteral(serialNo) + "' "
                + "AND accKind = '" + sqlLiteral(accKind) + "' "
                + "AND accType = '" + accType + "'";

        fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);
        // No matching account for this section and period means there is nothing to split into pay
        // items.
        if (fzAccList.size() == 0) {
            // 不存在有效账单！
            throw new UserException(-98, -9042, getClass().getName()
                    + ".createOTtyBDetailAcc(" + treatyNo + "," + sectionNo
                    + ")");
        }
        // 是否已存在支付单，如果存在则报错
        fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager,
                conditions);
        // Pay items are built only once per account set, so an existing pay account stops the run
        // with -9040.
        if (fzPayAccExistList.size() != 0) {
            throw new UserException(-98, -9040, getClass().getName()
                    + ".createOTtyBDetailAcc(" + treatyNo + "," + sectionNo
                    + ")");
        }

        // 读取该账单对应的现金赔款
        conditions = " treatyNo = '" + sqlLiteral(treatyNo) + "' "
                + "AND sectionNo = '" + sqlLiteral(sectionNo) + "' "
                + "AND accPeriod = '" + sqlLiteral(serialNo) + "' "
                + "AND accKind = 'M' " + "AND accType = '01'";
        fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);
        // 建立OS Loss账户
        accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate,
                dbManager);
        // 合同明细查询
        conditions = " TreatyNo ='" + sqlLiteral(treatyNo)
                + "' AND sectionNo ='" + sqlLiteral(sectionNo) + "'";
        BLFhItemAction blFhItemAction = new BLFhItemAction();
        fhItemList = blFhItemAction.findByConditions(dbManager, conditions);
        // 获取分保保费
        fsoBranchDPremList1 = new ArrayList();
        fsoBranchDPayValueList1 = new ArrayList();
        // Premium and pay-value rows are loaded once for the whole treaty and section. Each
        // account later takes only its own share of them.
        fsoBranchDPremList1 = blFsoBranchDAction
                .getDetailPremInfoByTreatyDiff(treatyNo, sectionNo, startDate,
                        endDate, accType, dbManager);
        fsoBranchDPayValueList1 = blFsoBranchDAction
                .getDetailPayValueInfoByTreatyDiff(treatyNo, sectionNo,
                        startDate, endDate, accType, dbManager);
        itFzAccList = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        while (itFzAccList.hasNext()) {
            fzAccDto = (FzAccDto) itFzAccList.next();
            accNo = fzAccDto.getAccNo();
            fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '"
                    + sqlLiteral(accNo) + "' ");

            // 按账单的付款人和币别筛选分保明细
            fsoBranchDPremList = new ArrayList();
            fsoBranchDPayValueList = new ArrayList();
            itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
            while (itFsoBranchDPremList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();
                if (fzAccDto.getPayCode().equals(fsoBranchDDto.getPayCode())
                        && fzAccDto.getCurrency().equals(
                                fsoBranchDDto.getCurrency())) {
                    fsoBranchDPremList.add(fsoBranchDDto);
                }
            }
            itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator();
            while (itFsoBranchDPayValueList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPayValueList1
                        .next();
                if (fzAccDto.getPayCode().equals(fsoBranchDDto.getPayCode())
                        && fzAccDto.getCurrency().equals(
                                fsoBranchDDto.getCurrency())) {
                    fsoBranchDPayValueList.add(fsoBranchDDto);
                }
            }

            // 生成付款
            iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto,
                    fzItemList, fzCashLossList, accOsDtoList, createrCode,
                    makeComCode, prpdAccItemList, fhItemList,
                    fsoBranchDPremList, fsoBranchDPayValueList, dbManager);

        }
        accDto.setFzPayAccDtoList(fzPayAccList);
        accDto.setFzPayItemDtoList(fzPayItemList);
        return accDto;
    }

    /*
     * 建立差值账单
     */
    public void genTBDiffAcc(String treatyNo, String sectionNo,
            String serialNo, String businessFlag, String createrCode,
            String comCode, String startDate, String endDate, String accKind,
            DBManager dbManager) throws UserException, Exception {
        AccDto accDto = new AccDto();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();
        new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccAction blAccAction = new BLAccAction();

        if (sectionNo.equals("")) {
            String conditions = "treatyNo='" + sqlLiteral(treatyNo) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager,
                    conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager,
                    treatyNo, sectionNo);
            // 险别信息添加
            sectionList.add(fhSectionDto);
        }
        // 账期只取前7位
        serialNo = serialNo.substring(0, 7);
        PageRecord prpdAccItemList = new BLPrpDAccItemAction()
                .findByConditions(dbManager, " 1 =1 ", 0, 0);

        existFzAccDN(treatyNo, serialNo, accKind, dbManager);

        // 获取当前合同的详细信息
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // 存在险类时，逐个险类生成差值账单
        if (sectionList.size() != 0) {
            boolean flag = false;
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                fhSectionDto = (FhSectionDto) itsection.next();

                // 生成差值账户
                accDto = blAccAction.createOTtyBAccDiff(treatyNo,
                        fhSectionDto.getSectionNo(), serialNo, businessFlag,
                        createrCode, comCode, startDate, endDate, accKind,
                        fhTreatyDto, fhSectionDto, dbManager);

                if (accDto.getFzAccDtoList() != null
                        && accDto.getFzAccDtoList().size() != 0)
                    flag = true;
                // save() has to run before createOTtyBDetailAccDiff, because that method reads
                // back the accounts just saved for this section and period and throws -9042 if it
                // finds none.
                if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
                    // 保存差值账户数据
                    blAccAction.save(accDto, dbManager);
                    // 生成差值账户细目
                    accDto = blAccAction.createOTtyBDetailAccDiff(treatyNo,
                            fhSectionDto.getSectionNo(), serialNo, createrCode,
                            comCode, startDate, endDate, accKind,
                            prpdAccItemList, dbManager);
                    // 保存账单
                    blAccAction.saveOTtyBDetail(accDto, dbManager);
                }
            }
            // Runs once after the loop and before the flag check, so it still executes when no
            // section produced accounts.
            blAccAction.createOTyBAccDeTailReins(treatyNo, serialNo, accKind,
                    dbManager);
            if (!flag) {
                // 合约所有险类均未生成账单
                throw new UserException(-98, -24002, getClass().getName());
            }
        } else {
            // 无险类信息，不必往后运行了
            throw new UserException(-3, 200, getClass().getName());
        }
    }

    /*
     * 将值转为SQL字符串常量内容（单引号加倍）
     */
    private static String sqlLiteral(String value) {
        // Doubling single quotes keeps a value inside its SQL literal. Example: A'B becomes A''B.
        // A null stays null, and concatenating it puts the text null into the condition.
        return value == null ? null : value.replace("'", "''");
    }

}
