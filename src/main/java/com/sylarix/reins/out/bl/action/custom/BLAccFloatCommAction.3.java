package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccFloatCommisionDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccFloatCommAction {

    /**
     * 按再保公司生成再保账户及账项目<br>
     * 1. 已存在相同再保公司（按业务性质创建时还需业务性质相同）的账户时跳过 <br>
     * 2. 取账项类型码表 <br>
     * 3. 赔款、分保费、已付赔款、浮动手续费直接取再保公司信息中的金额，其余账项按比例分摊 <br>
     * 4. 计算账户平衡金额并设置账户标志 <br>
     * 
     * @throws Exception
     */
    public void iCrtOTtyBCalComAcc(Collection accOsDtoList, String uwYear,
            String makeComCode, Collection comInfoList, Collection accItemList,
            Collection existAccList, Collection fzAccList,
            Collection fzItemList, String type, FhSectionDto fhSectionDto,
            DBManager dbManager) throws Exception {
        BLBillAction blBillAction = new BLBillAction(); // 生成客户账单号
        PageRecord prpdAccItemList = null; // 表示账项类型码表的集合
        DecimalFormat idecimalFormat = new DecimalFormat("0.00");

        boolean find = false; // 用于确定是否在收付款账户里存在现在需要创建的再保账户

        boolean finditem = false;

        double balance = 0;// 再保账户的平衡金额
        double itemValue1 = 0;
        int count = 0;
        int count1 = 0;
        int select = 0;
        int itemno = 0;
        String conditions = "1=1";
        String acctype = "";
        String accNo = "";// 再保账户号
        String belongType = "";
        // 查询账项类型码表
        prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager,
                conditions, 0, 0);
        // 循环再保公司信息，为尚无账户的再保公司创建账户
        Iterator itcominfo = comInfoList.iterator();
        while (itcominfo.hasNext()) {
            count++;
            find = false;
            // 将原账户中再保付款信息的值取出来
            ComInforDto comInfoDto = (ComInforDto) itcominfo.next();
            // Belong type "00" maps to "0" and any other value to "1". This is compared with the
            // fourth character of existing account flags.
            if (comInfoDto.getBelongType().equals("00")) {
                acctype = "0"; // 合约
            } else {
                acctype = "1"; // 临分
            }
            // 存在账户中是否存在再保险公司的账户
            if (existAccList.size() != 0) {
                Iterator itexistacc = existAccList.iterator();
                while (itexistacc.hasNext()) {
                    ExistAccDto existAccDto = (ExistAccDto) itexistacc.next();
                    // 判断是否在存在账户中能找到这个账户信息
                    if (type.equals("0")) {// 按再保险公司-业务性质创建再保账户
                        // With type "0" an existing account counts as a match only if the company
                        // code, the fourth character of its flag and the business flag all agree.
                        // The loop does not stop at the first match. A flag shorter than four
                        // characters throws StringIndexOutOfBoundsException.
                        if (comInfoDto.getComCode().equals(existAccDto.getComCode())
                                && acctype.equals(existAccDto.getFlag().substring(3,4))
                                        && comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())) {
                            find = true;
                        }
                    } else {
                        // For any type other than "0" the business flag is ignored, so one account
                        // per company and account type is enough to skip.
                        if (comInfoDto.getComCode().equals(existAccDto.getComCode())
                                && acctype.equals(existAccDto.getFlag().substring(3,4))) {
                            find = true;
                        }
                    }
                }
            }
            if (find) { // 如果存在则continue
                continue;
            }
            // 创建再保账户
            accNo = blBillAction.getNo(dbManager, "O", makeComCode,
                    Integer.parseInt(uwYear), "T", "B", "00", "");// 再保账户的账户号
            // 创建账户和账项目 对账户和账项目进行赋值
            FzAccDto fzAccDto = new FzAccDto();
            fzAccDto.setAccNo(accNo);
            belongType = comInfoDto.getBelongType();// 再保属性
            // 新增再保账项目
            Iterator itaccitem = accItemList.iterator();
            // Numbering and balance restart for each company, so every new account starts from
            // item 1 and a zero balance.
            count1 = 0;
            balance = 0;
            itemno = 0;
            while (itaccitem.hasNext()) {
                count1++;
                AccItemDto accItemDto = (AccItemDto) itaccitem.next();
                finditem = false;
                select = 0;
                // 计算select的值
                if (accItemDto.getItemCode().equals("11")) {
                    select = 1;
                }
                if (accItemDto.getItemCode().equals("01")) {
                    select = 2;
                }
                if (accItemDto.getItemCode().equals("12")) {
                    select = 3;
                }
                if (accItemDto.getItemCode().equals("22")) {
                    select = 4;
                }
                switch (select) {
                // 赔款
                case 1:
                    // DecimalFormat("0.00") keeps two decimals with its default half-even
                    // rounding, so 1234.5678 becomes 1234.57. Reading the text back needs a
                    // default locale that uses a dot as the decimal separator; otherwise
                    // parseDouble throws NumberFormatException.
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getLoss()));
                    finditem = true;
                    // itemno goes up only for items that are actually added, so item numbers
                    // within one account run 1, 2, 3 with no gaps.
                    itemno++;
                    break;
                // 分保费
                case 2:
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getPremium()));
                    finditem = true;
                    itemno++;
                    break;
                case 3:
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getCashLoss()));
                    finditem = true;
                    itemno++;
                    break;
                // 浮动手续费
                case 4:
                    itemValue1 = Double.parseDouble(idecimalFormat
                            .format(comInfoDto.getFloatCommission()));
                    finditem = true;
                    itemno++;
                    break;
                // 其余账项：原账项金额*比例
                default:
                    // Only items whose belong type and currency both match the company's are
                    // shared out. Codes 11, 01, 12 and 22 are taken whole from the company
                    // whatever their belong type or currency.
                    if (comInfoDto.getBelongType()
                            .equals(accItemDto.getBelongType())
                            && comInfoDto.getCurrency().equals(
                                    accItemDto.getCurrency())) {
                        itemno++;
                        // Pro-rata share: an item of 10000.00 with premium rate 0.35 gives
                        // 3500.00.
                        itemValue1 = Double.parseDouble(idecimalFormat
                                .format(accItemDto.getItemValue()
                                        * comInfoDto.getPremiumRate()));
                        finditem = true;
                    }
                    break;
                }
                // 根据finditem来判断是否需要加入账户
                if (!finditem) {
                    continue;
                }
                // 新增账项目
                FzItemDto fzItemDto = new FzItemDto();
                fzItemDto.setAccNo(fzAccDto.getAccNo());
                fzItemDto.setItemNo(itemno);
                String fzItemCode = accItemDto.getItemCode();
                fzItemDto.setItemCode(fzItemCode);
                fzItemDto.setCurrency1(comInfoDto.getCurrency());
                fzItemDto.setItemValue1(itemValue1);
                // 通过调用方法得到账项目和平衡金额
                balance = iCalItemValueAndPosition("B", prpdAccItemList
                        .getResult(), fzItemDto, itemValue1, balance);
                fzItemDto.setCurrency(fzItemDto.getCurrency1());
                fzItemDto.setItemValue(fzItemDto.getItemValue1());
                // Code 22 keeps its code but gets flag "22" and a fixed name in place of the name
                // from the code table.
                if ("22".equals(accItemDto.getItemCode())) {
                    fzItemDto.setFlag("22");
                    fzItemDto.setItemName("浮动手续费");
                }
                fzItemList.add(fzItemDto);
            }
            // 账户的起始平衡部分 账户的起始平衡金额是项目金额
            fzAccDto.setPayCode(comInfoDto.getComCode()); // 付款公司号是再保公司
            // Pay code must be set first because the company code is copied from it.
            fzAccDto.setComCode(fzAccDto.getPayCode()); // 与付款公司号相同
            fzAccDto.setComName(comInfoDto.getComName()); // 再保公司名称
            fzAccDto.setPayName(comInfoDto.getComName()); // 付款公司名称
            fzAccDto.setShareRate(comInfoDto.getPremiumRate());
            fzAccDto.setCurrency1(comInfoDto.getCurrency());
            fzAccDto.setBalance1(balance);
            // 账户标志
            fzAccDto.setFlag("0000000000");
            // Type "0" keeps the company's business flag, matching how existing accounts were
            // compared above. Any other type uses "9".
            if (type.equals("0")) {// 按再保险公司-业务性质创建再保账户
                fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
            } else {
                fzAccDto.setBusinessFlag("9");
            }
            // Currency and currency1 are the same, so the rate is 1 and balance equals balance1.
            fzAccDto.setExchRate1((double) 1); // 根据所传进来的币种这个值是确定的
            fzAccDto.setCurrency(fzAccDto.getCurrency1()); // 币种
            fzAccDto.setBalance(fzAccDto.getBalance1()); // 金额

            // 为再保人添加判断标志 根据再保人是否中资设置
            if (comInfoDto.getComType().equals("1")) { // 1代表中资
                fzAccDto.setFlag("0010000000");
            } else { // 其他为外资
                fzAccDto.setFlag("0020000000");
            }
            // 再保属性给fzacc
            if (belongType.equals("00")) {
                fzAccDto.setFlag(fzAccDto.getFlag().substring(0, 6) + "0"
                        + fzAccDto.getFlag().substring(7));
                fzAccDto.setOsLoss(comInfoDto.getOsLoss());// 合同
                fzAccDto.setBelongType("00");

            } else {
                fzAccDto.setOsLoss(0);
                fzAccDto.setFlag(fzAccDto.getFlag().substring(0, 6) + "1"
                        + fzAccDto.getFlag().substring(7));
                fzAccDto.setBelongType(belongType);
            }
            // 将新账户添加到新增账户集合
            fzAccList.add(fzAccDto);

        }

    }

    /**
     * 设置账户的公共信息，并为每个账户创建计划、为每个账项目创建计划细目<br>
     * 浮动手续费账项(22)在计划细目中记为02<br>
     */
    public AccDto iCrtOTtyBSetAccDetail(String uwYear, String accPeriod,
            String settleType, String makeComCode, String createrCode,
            FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto, Collection fzAccList,
            Collection fzItemList, Collection fzPlanList,// 计划
            Collection fzDetailList,// 计划细目
            String accKind) throws Exception {
        // Every account gets exactly one plan with pay times, serial number and reinsurer number
        // all 1. The plan balance is the account balance, so accounts must already hold their
        // final balance. All accounts in one call share one accounting timestamp.
        AccDto accDto = new AccDto();
        Iterator itacc = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        FzItemDto fzItemDto = null;
        FzPlanMainDto fzPlanDto = null;
        FzPlanDetailDto fzDetailDto = null;
        DateTime accDate = new DateTime();
        accDate = DateTime.current();
        String accType = "01";
        if ("G".equals(accKind)) {
            accType = "02";
        }
        // 账户部分的设置
        while (itacc.hasNext()) {
            fzAccDto = (FzAccDto) itacc.next();
            fzAccDto.setOptType("0"); // 操作类型 0 现时
            fzAccDto.setAccType(accType); // 账户类型
            fzAccDto.setAccKind(accKind);
            fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo()); // 合同号
            fzAccDto.setSectionNo(fhSectionDto.getSectionNo());// 分保险别
            fzAccDto.setTreatyName(fhTreatyDto.getTreatyName()); // 合同名称
            fzAccDto.setAccPeriod(accPeriod); // 账期
            fzAccDto.setUwYear(uwYear); // 年度
            fzAccDto.setClassCode(fhSectionDto.getClassCode()); // 险类代码
            fzAccDto.setRemarks(""); // 备注
            fzAccDto.setSepeFlag("0"); // 分保方式
            fzAccDto.setSettleType(settleType); // 结算方式
            fzAccDto.setAccDate(accDate); // 记账日期
            fzAccDto.setMakeComCode(makeComCode); // 录入机构
            fzAccDto.setCreaterCode(createrCode); // 创建人代码

            // 计划部分 创建一个fzPlanDto对象表示计划 对不同的信息进行配置
            // 1.合同账户计划表的创建
            fzPlanDto = new FzPlanMainDto();
            fzPlanDto.setAccNo(fzAccDto.getAccNo()); // 账户号
            fzPlanDto.setPayTimes(1); // 第一次付款
            fzPlanDto.setSerialNo(1);
            fzPlanDto.setReinsNo(1); // 第一个再保人
            fzPlanDto.setReinsCode(fzAccDto.getComCode()); // 再保人代码为付款公司代码
            fzPlanDto.setFReinsCode(fzAccDto.getComCode());
            fzPlanDto.setCurrency(fzAccDto.getCurrency()); // 币种
            fzPlanDto.setBalance(fzAccDto.getBalance());// 余额为账户的余额
            fzPlanDto.setPaidValue(0);
            fzPlanDto.setSettleType(fzAccDto.getSettleType()); // 结算方式
            fzPlanDto.setFlag("0000000000");
            fzPlanList.add(fzPlanDto);

        }
        // 循环将fzDetailDto(初始为空)的值根据fzItemDto进行设置
        Iterator ititem = fzItemList.iterator();
        while (ititem.hasNext()) {
            fzItemDto = (FzItemDto) ititem.next();
            fzDetailDto = new FzPlanDetailDto();
            fzDetailDto.setAccNo(fzItemDto.getAccNo()); // 账号
            // A detail links to the single plan of its account through accNo, serial number 1 and
            // reinsurer number 1.
            fzDetailDto.setSerialNo(1);
            fzDetailDto.setReinsNo(1); // 第一个再保人
            fzDetailDto.setItemNo(fzItemDto.getItemNo()); // 项目号得循环赋值
            fzDetailDto.setItemCode(fzItemDto.getItemCode()); // 得循环赋值
            fzDetailDto.setItemName(fzItemDto.getItemName()); // 得循环赋值
            fzDetailDto.setCurrency(fzItemDto.getCurrency()); // 币种循环
            fzDetailDto.setItemValue(fzItemDto.getItemValue());// 得循环赋值
            fzDetailDto.setItemFlag(fzItemDto.getItemFlag());// 得循环赋值
            fzDetailDto.setCurrNo(1);
            fzDetailDto.setFlag(fzItemDto.getFlag());// 得循环赋值

            // Only the plan detail records code 22 as 02. The item itself keeps 22, so for float
            // commission the two codes differ.
            if ("22".equals(fzItemDto.getItemCode())) {
                fzDetailDto.setItemCode("02");
            }
            fzDetailList.add(fzDetailDto);

        }
        accDto.setFzAccDtoList(fzAccList); // 账户
        accDto.setFzItemDtoList(fzItemList); // 账户项目
        accDto.setFzPlanMainDtoList(fzPlanList); // 计划
        accDto.setFzPlanDetailDtoList(fzDetailList); // 计划细目
        return accDto;

    }

    /**
     * 设置 ItemName ItemFlag 并返回balance<br>
     * accItemList为输入 主要是为了获取ItemName与 ItemPlace
     */
    public double iCalItemValueAndPosition(String accType,
            Collection accItemList, FzItemDto fzItemDto, double premium,
            double currentBalance) throws Exception {
        // Looks up the code-table entry whose AccItemCode equals the item's code. When none
        // matches, the last entry in the list is used. An empty list leaves a fresh
        // PrpDAccItemDto. A zero value counts as positive. accType "R" picks the English names and
        // anything else the Chinese ones; this class passes "B". Item place "C" adds itemValue1 to
        // the balance, and any other place subtracts it.
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;
        // 自动获取ItemName与ItemPlace
        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();
            if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) {
                break;
            }
        }
        if (premium >= 0) { // 根据值正负判断英文名和中文名
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }
        fzItemDto.setItemFlag(accItemDto.getItemPlace());
        // balance 为平衡数
        if (fzItemDto.getItemFlag().equals("C")) {
            balance = currentBalance + fzItemDto.getItemValue1();
        } else {
            balance = currentBalance - fzItemDto.getItemValue1();
        }
        return balance;
    }

    /**
     * 合同明细账创建业务类 <br>
     * 所需要参数 合同号、账期、生成者、生成机构、起期、止期、Acc标志.<br>
     * 
     * @param accKind
     *            账户种类，为G时账户类型为02
     * 
     * @return 收付款账户及账项目
     * 
     */

    public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo,
            String serialNo, String createrCode,

            String makeComCode, String startDate, String endDate,
            String accKind, DBManager dbManager)
            throws SQLException, Exception {
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();

        AccDto accDto = new AccDto();// 账户dto
        Collection fzAccList = null;// 账户Collection
        Collection fzItemList = null;// 账户项目

        Collection fzPayAccList = new ArrayList(); // 收付款临分账户Collection
        Collection fzPayItemList = new ArrayList(); // 收付款临分账项目Collection
        Collection fzPayAccExistList = null; // 与收付款临分帐号有关的账目
        Collection fzCashLossList = null; // 与收付款临分帐号有关的账已赔款
        Collection accOsDtoList = null; // 与收付款临分帐号有关的分保业务
        Collection fsoBranchDPremList = null; // 分保业务保费信息
        Collection fsoBranchDPayValueList = null; // 分保业务已赔信息

        Collection fsoBranchDPremList1 = null; // 分保业务保费信息
        Collection fsoBranchDPayValueList1 = null; // 分保业务已赔信息

        Iterator itFzAccList = null; // 账户循环
        Iterator itFsoBranchDPremList1 = null; // 保费信息账户Iter
        Iterator itFsoBranchDPayValueList1 = null; // 已赔信息循环

        FsoBranchDDto fsoBranchDDto = null;

        Collection accFloatCommisionDtoList = new ArrayList(); // 账户浮动手续费信息
        Collection accFloatCommisionDtoList1 = new ArrayList(); // 账户浮动手续费信息
        BLAccFloatCommAction blAccFloatCommAction = new BLAccFloatCommAction();
        AccFloatCommisionDto accFloatCommisionDto = new AccFloatCommisionDto();
        Iterator itAccFloatCommisionDtoList = null; // 账户浮动手续费循环

        Collection fhItemList = null; // 合约项目信息

        String accNo = ""; // 账号
        String conditions = ""; // 条件

        String accType = "01";// 得到分保账户类型
        if ("G".equals(accKind)) {
            accType = "02";
        }
        // Every value from the caller goes through quoteLiteral. accType is one of two constants
        // and is added as is. serialNo is matched against accPeriod.
        conditions = " treatyNo = '" + quoteLiteral(treatyNo) + "' " + "AND sectionNo = '"
                + quoteLiteral(sectionNo) + "' " + "AND accPeriod = '" + quoteLiteral(serialNo) + "' "
                + "AND accKind = '" + quoteLiteral(accKind) + "' " + "AND accType = '"
                + accType + "'";

        // 合约账户Collection
        fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);

        // 必要信息为空
        if (fzAccList.size() == 0) {
            // If there are no treaty accounts for this period, -9042 is raised.
            throw new UserException(-98,-9042,this.getClass().getName() + ".createOTtyBDetailAcc(" + treatyNo + ","
                    + sectionNo + ")");
        }
        // 检查收付临分账户中是否有相应的值
        fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, conditions);
        // 若有值则抛出异常
        if (fzPayAccExistList.size() != 0) {
            // If pay accounts already exist under the same conditions, -9040 is raised and nothing
            // is built.
            throw new UserException(-98,-9040,this.getClass().getName() + ".createOTtyBDetailAcc(" + treatyNo + ","
                    + sectionNo + ")");
        }
        // Float commission is worked out once for all companies and then split per account by pay
        // code below.
        accFloatCommisionDtoList1 = blAccFloatCommAction
                .iCrtOTtyBCalFloatCommByComCode(treatyNo, sectionNo, serialNo,
                        endDate, accKind, "1", dbManager); // 得到账户浮动手续费Collection
        // 得到分期赔款
        conditions = " treatyNo = '" + quoteLiteral(treatyNo) + "' " + "AND sectionNo = '"
                + quoteLiteral(sectionNo) + "' " + "AND accPeriod = '" + quoteLiteral(serialNo) + "' "
                + "AND accKind = 'M' " + "AND accType = '01'";

        fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);

        accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate,
                dbManager);

        // 查看其他数据
        PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(
                dbManager, " 1 =1 ", 0, 0); // 表示账项类别码表的集合

        conditions = " TreatyNo ='" + quoteLiteral(treatyNo) + "' " + "AND sectionNo ='"
                + quoteLiteral(sectionNo) + "'";

        // 查看合约项目信息
        fhItemList = new BLFhItemAction().findByConditions(dbManager,
                conditions);

        // 从分保业务明细表里取得保费信息
        fsoBranchDPremList = blFsoBranchDAction.getDetailPremInfo(accNo,
                accType, dbManager);

        // 从分保业务明细表里取得已赔信息
        fsoBranchDPayValueList = blFsoBranchDAction.getDetailPayValueInfo(
                accNo, accType, dbManager);

        fsoBranchDPremList1 = new ArrayList();
        fsoBranchDPayValueList1 = new ArrayList();
        fsoBranchDPremList1 = blFsoBranchDAction.getDetailPremInfoByTreaty(
                treatyNo, sectionNo, startDate, endDate, accType, dbManager);
        fsoBranchDPayValueList1 = blFsoBranchDAction
                .getDetailPayValueInfoByTreaty(treatyNo, sectionNo, startDate,
                        endDate, accType, dbManager);
        // 核心算法
        itFzAccList = fzAccList.iterator();
        FzAccDto fzAccDto = null;
        while (itFzAccList.hasNext()) {
            fzAccDto = (FzAccDto) itFzAccList.next();
            accNo = fzAccDto.getAccNo();
            fzItemList = blFzItemAction.findByConditions(dbManager,
                    " accNo = '" + quoteLiteral(accNo) + "' ");

            // 筛选付款公司与账户公司代码一致的浮动手续费信息
            itAccFloatCommisionDtoList = accFloatCommisionDtoList1.iterator();
            accFloatCommisionDtoList = new ArrayList();
            while (itAccFloatCommisionDtoList.hasNext()) {
                accFloatCommisionDto = (AccFloatCommisionDto) itAccFloatCommisionDtoList
                        .next();
                // An account takes only the float-commission rows whose pay code equals its
                // company code. If none match, it gets an empty list.
                if (fzAccDto.getComCode().equals(
                        accFloatCommisionDto.getPaycode())) {
                    accFloatCommisionDtoList.add(accFloatCommisionDto);
                }
            }

            // Begin获得分保业务保费细目链接信息
            fsoBranchDPremList = new ArrayList();
            fsoBranchDPayValueList = new ArrayList();
            itFsoBranchDPremList1 = fsoBranchDPremList1.iterator();
            while (itFsoBranchDPremList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();

                // Premium and paid rows for the whole treaty and date range are fetched once and
                // split by account number here.
                if (accNo.equals(fsoBranchDDto.getAccNo())) {
                    fsoBranchDPremList.add(fsoBranchDDto);
                }
            }
            // End获得分保业务保费细目链接信息
            // Begin获得分保业务已赔细目链接信息
            itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator();
            while (itFsoBranchDPayValueList1.hasNext()) {
                fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPayValueList1
                        .next();

                if (accNo.equals(fsoBranchDDto.getAccNo())) {
                    fsoBranchDPayValueList.add(fsoBranchDDto);
                }
            }
            // End获得分保业务已赔细目链接信息
            iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto, fzItemList, // 合同信息
                    fzCashLossList, // 分期赔款信息
                    accOsDtoList, // 已赔和保费信息
                    accFloatCommisionDtoList, // 浮动手续费信息
                    prpdAccItemList, // 账项用途码表信息
                    fhItemList, // 合约项目信息
                    fsoBranchDPremList,// 分保业务保费细目链接信息
                    fsoBranchDPayValueList,// 分保业务已赔细目链接信息
                    createrCode, makeComCode, dbManager);

            // 对浮动手续费进行处理
            iCrtOTtyBDetailPayExistsFloatComm(fzPayAccList, fzPayItemList,
                    fzAccDto, fzItemList, // 合同信息
                    fzPayAccList, fzPayItemList,
                    accFloatCommisionDtoList, // 浮动手续费信息
                    prpdAccItemList, // 账项用途码表信息
                    fhItemList, createrCode, makeComCode, dbManager);

        }
        accDto.setFzPayAccDtoList(fzPayAccList);// 相应账户
        accDto.setFzPayItemDtoList(fzPayItemList);

        return accDto;
    }

    /**
     * 将值中的单引号转义，以便放入SQL字符串字面量中
     */
    private static String quoteLiteral(String value) {
        // Null stays null and then appears as the text null inside the condition. Single quotes
        // are doubled, so a'b becomes a''b. Neither the pattern nor the replacement contains regex
        // or $ specials.
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }

}
