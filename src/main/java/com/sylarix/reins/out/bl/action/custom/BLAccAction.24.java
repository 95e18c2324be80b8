package com.sylarix.reins.out.bl.action.custom;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.DBManager;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLAccAction {

    /**
     * 判断是否对存在分保费现金给付的账单进行冲销，如果该账单分保费已经做过冲销，则不能在冲销；
     * 也不能对没有分保费现金给付的账单做现金给付冲销
     *
     * @param fzAccDto
     * @return true 校验通过，未通过时抛出异常
     * @throws SQLException
     * @throws Exception
     */
    public boolean checkCashCancelAcc(FzAccDto fzAccDto, DBManager dbManager) throws SQLException, Exception {
        String accNo = fzAccDto.getAccNo();
        //条件中使用的账单号，单引号转义
        String quotedAccNo = accNo == null ? null : accNo.replace("'", "''");
        // The 9th flag character is '1' once an account has been cancelled (see genCancelAccCash).
        String conditions = " accno = '" + quotedAccNo + "' and substr(flag,9,1)='1' ";
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        if (dbFzAcc.getCount(conditions) > 0) {
            // An already-cancelled account is rejected only when its kind is "L". Other kinds pass
            // this check.
            if ("L".equals(fzAccDto.getAccKind())) throw new UserException(-98, -9027, "该赔案：" + fzAccDto.getRecertifyNo() + ",已经做过冲销，无需再次冲销！");
        }
        // A first flag character of 0 means the bill has not been transferred to finance. A
        // non-digit first character throws NumberFormatException, and a null flag throws
        // NullPointerException.
        if (Integer.parseInt(fzAccDto.getFlag().substring(0, 1)) == 0) {
            throw new UserException(-98, -9028, "赔案：" + fzAccDto.getRecertifyNo() + "下的账单未转财务,不能生成冲销账单！");
        }
        return true;
    }

    /**
     * 生成分赔案现金给付的冲销账单信息
     *
     * @param recertifyNo 赔案号
     * @param comCode     机构代码
     * @param userCode    登录人
     * @param dbManager
     * @throws Exception
     */
    public void genCancelAccCash(String recertifyNo, String comCode, String userCode, DBManager dbManager) throws Exception {
        String accNo = "";
        String riskCode = "";
        int serialNo = 1;  //对应的tt_plan_pay_acc表生成流水号，如果为9（含）以下，险种代码后面加个0
        int count = 0; //关联tt_reins_acc表自然流水号
        AccDto accDto = new AccDto();
        BLAccAction blAccAction = new BLAccAction();
        BLBillAction blBillAction = new BLBillAction();
        //各种列表
        Collection fzAccDtoListOld = new ArrayList();
        Collection fzItemDtoListOld = new ArrayList();
        Collection fzPlanMainDtoListOld = new ArrayList();
        Collection fzPlanDetailDtoListOld = new ArrayList();
        Collection fzPayAccDtoListOld = new ArrayList();
        Collection fzPayItemtoListOld = new ArrayList();
        Collection fzReinsAccDtoListOld = new ArrayList();
        Collection fzReinsItemtoListOld = new ArrayList();
        //对象
        FzAccDto fzAccDtoOld = null;
        FzAccDto fzAccDto = null;
        FzItemDto fzItemDto = null;
        FzPlanMainDto fzPlanMainDto = null;
        FzPlanDetailDto fzPlanDetailDto = null;
        FzPayAccDto fzPayAccDto = null;
        FzPayItemDto fzPayItemDto = null;
        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;
        //迭代器
        Iterator iterator = null;
        //条件中使用的赔案号，单引号转义
        String safeRecertifyNo = recertifyNo == null ? null : recertifyNo.replace("'", "''");
        //条件
        String conditions = " recertifyNo = '" + safeRecertifyNo + "'"
                + "AND OptType = '0' AND AccType = '15' AND accKind = 'L'";
        //判断TT_FZ_ACC 中是否已经存在了现金给付冲销账单
        Collection accList = new BLFzAccAction().findByConditions(dbManager, conditions);
        // Any existing accKind 'L' cash bill for the case stops the run, so a case is never
        // reversed twice.
        if (accList.size() > 0) {
            throw new Exception("分赔案" + recertifyNo + "现金赔款账单已生成！");
        }
        DBAcc acc = new DBAcc();
        //判断是否对存在分保费现金给付的账单进行冲销(tt_fz_acc)
        conditions = " recertifyNo = '" + safeRecertifyNo + "' "
                + "and acctype = '15' and acckind ='M' ";
        fzAccDtoListOld = new DBFzAcc(dbManager).findByConditions(conditions, 0, 0);
        // A null or empty result means there is no cash payment bill to reverse.
        if (fzAccDtoListOld == null || fzAccDtoListOld.size() <= 0) {
            throw new Exception("未查询到分赔案" + recertifyNo + "对应的现金赔款帐单，无法冲销");
        }
        Iterator itr1 = fzAccDtoListOld.iterator();
        FzAccDto fzAccDtoFirst = (FzAccDto) itr1.next();

        // Only the first old account is checked. Every account found for the case is then
        // reversed, each into a new cancel bill.
        if (checkCashCancelAcc(fzAccDtoFirst, dbManager)) {
            Iterator itr = fzAccDtoListOld.iterator();
            while (itr.hasNext()) {
                //循环新生成的tt_fz_acc存储到集合中
                Collection fzAccDtoListNew = new ArrayList(1);
                Collection fzItemDtoListNew = new ArrayList(1);
                Collection fzPlanMainDtoListNew = new ArrayList(1);
                Collection fzPlanDetailDtoListNew = new ArrayList(1);
                Collection fzPayAccDtoListNew = new ArrayList(1);
                Collection fzPayItemDtoListNew = new ArrayList(1);
                Collection fzReinsAccDtoListNew = new ArrayList();
                Collection fzReinsItemDtoListNew = new ArrayList();
                Collection reinsItemList = new ArrayList();
                //获取旧fzAcc
                fzAccDto = (FzAccDto) itr.next();
                accNo = fzAccDto.getAccNo();
                //根据accNo获取项目acc，分保acc，分保费acc，退保
                AccDto accDtoOld = acc.findAccDtoByPrimaryKey(accNo, dbManager);
                new DBFzAcc(dbManager);
                Iterator itrs = accDtoOld.getFzAccDtoList().iterator();
                fzAccDtoOld = (FzAccDto) itrs.next();
                //生成新的分保acc
                String newAccNo = blBillAction.getNo(dbManager, "O", comCode, Integer.parseInt(fzAccDto.getUwYear()), "T", accNo.substring(3, 4), "00", "");
                //更新tt_fz_acc (AccBalance/Balance、AccKind、CreateDate、UpdateDate、AccDate、UpdaterCode、CreaterCode、MakeComCode、flag)
                fzAccDto.setAccNo(newAccNo);
                // Multiplying by -1 reverses each amount, so the cancel bill offsets the original.
                // For example, 1500.0 becomes -1500.0.
                fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
                fzAccDto.setBalance(fzAccDto.getBalance() * -1);
                fzAccDto.setAccKind("L");
                fzAccDto.setCreateDate(DateTime.current());
                fzAccDto.setUpdateDate(DateTime.current());
                fzAccDto.setAccDate(DateTime.current());
                fzAccDto.setUpdaterCode(userCode);
                fzAccDto.setCreaterCode(userCode);
                fzAccDto.setMakeComCode(comCode);
                // A first flag character of '0' leaves the new cancel bill not yet transferred to
                // finance. This is the same state that checkCashCancelAcc rejects on an original
                // bill.
                fzAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
                //添加到fzAccDtoListNew集合里面
                fzAccDtoListNew.add(fzAccDto);
                //存储这个分保案的riskCode
                riskCode = fzAccDto.getRiskCode();
                //获取旧fzItem
                fzItemDtoListOld = accDtoOld.getFzItemDtoList();
                if (fzItemDtoListOld != null) {
                    // Only the last element of the list is kept. If the list is null, the value
                    // from an earlier loop pass, or null, is used.
                    for (iterator = fzItemDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzItemDto = (FzItemDto) iterator.next();
                    }
                }
                fzItemDto.setAccNo(newAccNo);
                fzItemDto.setItemValue1(fzItemDto.getItemValue1() * -1);
                fzItemDto.setItemValue(fzItemDto.getItemValue() * -1);
                //添加到fzItemDtoListNew
                fzItemDtoListNew.add(fzItemDto);

                //获取旧fzPlanMain
                fzPlanMainDtoListOld = accDtoOld.getFzPlanMainDtoList();
                if (fzPlanMainDtoListOld != null) {
                    for (iterator = fzPlanMainDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzPlanMainDto = (FzPlanMainDto) iterator.next();
                    }
                }
                fzPlanMainDto.setAccNo(newAccNo);
                fzPlanMainDto.setBalance(fzPlanMainDto.getBalance() * -1);
                // The reversed plan starts unsettled, with no settle number and nothing paid.
                fzPlanMainDto.setPaidValue(0);
                fzPlanMainDto.setSettleStatus("0");
                fzPlanMainDto.setSettleNo("");
                fzPlanMainDto.setCurrNo(0);
                //添加到fzPlanMainDtoListNew集合
                fzPlanMainDtoListNew.add(fzPlanMainDto);

                //获取旧fzPlanDetail
                fzPlanDetailDtoListOld = accDtoOld.getFzPlanDetailDtoList();
                if (fzPlanDetailDtoListOld != null) {
                    for (iterator = fzPlanDetailDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzPlanDetailDto = (FzPlanDetailDto) iterator.next();
                    }
                }
                fzPlanDetailDto.setAccNo(newAccNo);
                fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue() * -1);
                // Settled amount and currency are cleared so that the reversed detail starts
                // unsettled.
                fzPlanDetailDto.setItemValueS(0);
                fzPlanDetailDto.setSettleNo("");
                fzPlanDetailDto.setCurrencyS("");
                //添加到fzPlanDetailDtoListNew集合
                fzPlanDetailDtoListNew.add(fzPlanDetailDto);

                String payAccNo = "";
                //存储旧的payAccNo
                String payAccNoOld = "";
                //存储旧的ReinsAccNo
                String reinsAccNoOld = "";
                //生成新的payAccNo
                if (++serialNo < 10) {
                    payAccNo = newAccNo + riskCode + "0" + serialNo;
                } else {
                    payAccNo = newAccNo + riskCode + serialNo;
                }
                //获取旧fzPay
                fzPayAccDtoListOld = accDtoOld.getFzPayAccDtoList();
                // Pay and reinsurance records are built only when the old account has a pay list.
                // Otherwise the saved lists for them stay empty.
                if (fzPayAccDtoListOld != null) {
                    for (iterator = fzPayAccDtoListOld.iterator(); iterator.hasNext(); ) {
                        fzPayAccDto = (FzPayAccDto) iterator.next();
                    }
                    fzPayAccDto.setAccNo(newAccNo);
                    fzPayAccDto.setPayAccNo(payAccNo);
                    fzPayAccDto.setBalance(fzPayAccDto.getBalance() * -1);
                    fzPayAccDto.setBalance1(fzPayAccDto.getBalance1() * -1);
                    fzPayAccDto.setAccKind("L");
                    // This copies the flag from fzAccDto after line 144 reset its first character
                    // to '0'. That step has to run first.
                    fzPayAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
                    fzPayAccDto.setCreateDate(DateTime.current());
                    //设置CreateDate和AccDate的值
                    fzPayAccDto.setAccDate(DateTime.current());
                    fzPayAccDto.setCreaterCode(userCode);
                    fzPayAccDto.setMakeComCode(comCode);
                    //添加到fzPayAccDtoListNew集合
                    fzPayAccDtoListNew.add(fzPayAccDto);
                    //fzPayItem
                    fzPayItemtoListOld = accDtoOld.getFzPayItemDtoList();
                    if (fzPayItemtoListOld != null) {
                        for (iterator = fzPayItemtoListOld.iterator(); iterator.hasNext(); ) {
                            fzPayItemDto = (FzPayItemDto) iterator.next();
                        }
                    }
                    fzPayItemDto.setPayAccNo(payAccNo);
                    fzPayItemDto.setItemValue(fzPayItemDto.getItemValue() * -1);
                    fzPayItemDto.setItemValue1(fzPayItemDto.getItemValue1() * -1);
                    //添加fzPayItemDto 到过PayItemDtoListNew集合里面
                    fzPayItemDtoListNew.add(fzPayItemDto);

                    //开始执行fzreins部分
                    fzReinsAccDtoListOld = accDtoOld.getFzReinsAccDtoList();
                    String reinsAccNo = "";
                    if (fzReinsAccDtoListOld != null) {
                        for (iterator = fzReinsAccDtoListOld.iterator(); iterator.hasNext(); ) {
                            // count is never reset between old accounts, so reinsurance numbers
                            // keep counting across the whole case. For example, two entries on the
                            // first account get suffixes 01 and 02, and the next account's first
                            // entry gets 03. The suffix is zero-padded below 10 and takes three
                            // digits past 99.
                            count = count + 1;
                            fzReinsAccDto = (FzReinsAccDto) iterator.next();
                            //存储旧的ReinsAccNo
                            reinsAccNoOld = fzReinsAccDto.getReinsAccNo();
                            fzReinsAccDto.setAccNo(newAccNo);
                            //设置新的AccNo值
                            fzReinsAccDto.setPayAccNo(payAccNo);
                            //设置新的payAccNo的值
                            //设置新的ReinsAccNo自动生成流水号
                            if (count < 10) {
                                reinsAccNo = payAccNo + "0" + count;
                            } else {
                                reinsAccNo = payAccNo + count;
                            }
                            fzReinsAccDto.setReinsAccNo(reinsAccNo);
                            //设置反转余额
                            fzReinsAccDto.setBalance(fzReinsAccDto.getBalance() * -1);
                            fzReinsAccDto.setBalance1(fzReinsAccDto.getBalance1() * -1);
                            //设置AccKind、FLag、CreateDate、AccDate、CreaterCode、MakeComCode
                            fzReinsAccDto.setAccKind("L");
                            fzReinsAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
                            fzReinsAccDto.setCreateDate(DateTime.current());
                            fzReinsAccDto.setAccDate(DateTime.current());
                            fzReinsAccDto.setCreaterCode(userCode);
                            fzReinsAccDto.setMakeComCode(comCode);
                            fzReinsAccDtoListNew.add(fzReinsAccDto);
                            //fzReinsItem部分
                            fzReinsItemtoListOld = accDtoOld.getFzReinsItemDtoList();
                            if (fzReinsItemtoListOld != null) {
                                for (Iterator iterator2 = fzReinsItemtoListOld.iterator(); iterator2.hasNext(); ) {
                                    fzReinsItemDto = (FzReinsItemDto) iterator2.next();
                                    // Items are matched by the reinsurance number saved before
                                    // line 255 renumbers the entry. Capturing reinsAccNoOld after
                                    // setReinsAccNo would match nothing.
                                    if (reinsAccNoOld.equals(fzReinsItemDto.getReinsAccNo())) {
                                        fzReinsItemDto.setItemValue(fzReinsItemDto.getItemValue() * -1);
                                        //设置反转值
                                        fzReinsItemDto.setItemValue1(fzReinsItemDto.getItemValue1() * -1);
                                        fzReinsItemDto.setReinsAccNo(reinsAccNo);
                                        //设置新的ReinsAccNo流水号
                                        fzReinsItemDto.setPayAccNo(payAccNo);
                                        //设置新生成的payAccNo的流水号
                                        fzReinsItemDtoListNew.add(fzReinsItemDto);
                                    }
                                }
                            }

                        }
                    }
                }
                //对accdto进行封装
                accDto.setFzAccDtoList(fzAccDtoListNew);
                accDto.setFzItemDtoList(fzItemDtoListNew);
                accDto.setFzPlanMainDtoList(fzPlanMainDtoListNew);
                accDto.setFzPlanDetailDtoList(fzPlanDetailDtoListNew);
                accDto.setFzPayAccDtoList(fzPayAccDtoListNew);
                accDto.setFzPayItemDtoList(fzPayItemDtoListNew);
                accDto.setFzReinsAccDtoList(fzReinsAccDtoListNew);
                accDto.setFzReinsItemDtoList(fzReinsItemDtoListNew);

                //标记旧FzAcc已冲销（flag第9位置1）
                fzAccDtoOld.setFlag(fzAccDtoOld.getFlag().substring(0, 8) + "1" + fzAccDtoOld.getFlag().substring(9));
                // The flag is written through fzAccDtoOld, not fzAccDto, because fzAccDto already
                // carries the new account number and negated balances.
                new DBFzAcc(dbManager).update(fzAccDtoOld);
                //保存
                blAccAction.save(accDto, dbManager);
                blAccAction.saveOTtyBDetail(accDto, dbManager);
                blAccAction.saveOTtyReinsDetail(accDto, dbManager);
            }
        }
    }
}
