package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

/**
 * Description: 增值税账务实现类 <br>
 */
public class BLAccForVatAction{
    // 日志
    private static Logger logger = Logger.getLogger(BLAccForVatAction.class);
    private AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();// 主凭证DTO
    private Collection accSubVoucherCol = new Vector();// 子凭证集合

    public AccMainVoucherDto getAccMainVoucherDto() {
        return accMainVoucherDto;
    }

    public void setAccMainVoucherDto(AccMainVoucherDto accMainVoucherDto) {
        this.accMainVoucherDto = accMainVoucherDto;
    }

    public Collection getAccSubVoucherCol() {
        return accSubVoucherCol;
    }

    public void setAccSubVoucherCol(Collection accSubVoucherCol) {
        this.accSubVoucherCol = accSubVoucherCol;
    }

    /**
     * Doubles each single quote so the value can sit inside a quoted SQL literal, e.g. A'B becomes
     * A''B. A null value stays null.
     */
    private static String escapeSqlLiteral(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 功能：执行红冲账务
     *
     * @param dbManager
     * @throws Exception
     */
    public void createRedAcc(DBManager dbManager,String accPeriod,String conditions) throws Exception {
        // One timestamp is shared by every inserted row, so all copies carry the same create and
        // account date.
        DateTime dateTime = new DateTime(DateTime.current().toString(), 16);
        DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);
        ArrayList<FzAccDto> fzAccDtoList = null;
        ArrayList<FzPlanMainDto> fzPlanMainDtoList = null;
        ArrayList<FzItemDto> fzItemDtoList = null;
        ArrayList<FzPlanDetailDto> fzPlanDetailDtoList = null;
        ArrayList<FzPayAccDto> fzPayAccDtoList = null;
        ArrayList<FzPayItemDto> fzPayItemDtoList = null;
        ArrayList<FzReinsAccDto> fzReinsAccDtoList = null;
        ArrayList<FzReinsItemDto> fzReinsItemDtoList = null;
        ArrayList<FzAccDto> fzAccDtoListAll = new ArrayList<FzAccDto>();
        ArrayList<FzPlanMainDto> fzPlanMainDtoListAll = new ArrayList<FzPlanMainDto>();
        ArrayList<FzItemDto> fzItemDtoListAll = new ArrayList<FzItemDto>();
        ArrayList<FzPlanDetailDto> fzPlanDetailDtoListAll = new ArrayList<FzPlanDetailDto>();
        ArrayList<FzPayAccDto> fzPayAccDtoListAll = new ArrayList<FzPayAccDto>();
        ArrayList<FzPayItemDto> fzPayItemDtoListAll = new ArrayList<FzPayItemDto>();
        ArrayList<FzReinsAccDto> fzReinsAccDtoListAll = new ArrayList<FzReinsAccDto>();
        ArrayList<FzReinsItemDto> fzReinsItemDtoListAll = new ArrayList<FzReinsItemDto>();

        BLBillAction blBillAction = new BLBillAction();

        // The DTOs read here are reused as the new rows: they are renumbered, negated and
        // inserted, not updated.
        fzAccDtoList = (ArrayList) dbFzAcc.findByConditions(conditions);
        for (FzAccDto fzAccDto : fzAccDtoList) {
            // The former number is kept before setAccNo overwrites it. The child lookups and the
            // remark still need the old value.
            String accNoFormer = fzAccDto.getAccNo();
            String makeComCode = fzAccDto.getMakeComCode();
            // uwYear must be numeric, or Integer.parseInt throws and nothing is inserted.
            String accNoNew = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(fzAccDto.getUwYear()),
                    "T", "B", "00", "");
            fzAccDto.setAccNo(accNoNew);			
            fzAccDto.setAccPeriod(accPeriod);
            // Amounts are negated, e.g. 1500.0 becomes -1500.0, so the original and its copy sum
            // to zero.
            fzAccDto.setBalance(fzAccDto.getBalance() * -1);
            fzAccDto.setBalance1(fzAccDto.getBalance1() * -1);
            fzAccDto.setOsLoss(fzAccDto.getOsLoss() * -1);
            fzAccDto.setCreateDate(dateTime);
            fzAccDto.setAccDate(dateTime);
            fzAccDto.setRemarks("红冲" + accNoFormer);
            
            // Keeps every flag character after the first and sets the first to 0, e.g. 1101000000
            // becomes 0101000000. An empty or one-character flag becomes ten zeros.
            if(!"".equals(fzAccDto.getFlag()) && fzAccDto.getFlag().length()>1){
                fzAccDto.setFlag("0"+fzAccDto.getFlag().substring(1));
            }else{
                fzAccDto.setFlag("0000000000");
            }            

            // Children are found by the former account number, because the in-memory DTO already
            // holds the new one.
            String condition = " accno='" + escapeSqlLiteral(accNoFormer) + "'";
            fzPlanMainDtoList = new ArrayList<FzPlanMainDto>();
            fzPlanMainDtoList = (ArrayList) dbFzPlanMain.findByConditions(condition);
            for (FzPlanMainDto fzPlanMainDto : fzPlanMainDtoList) {
                fzPlanMainDto.setAccNo(accNoNew);
                fzPlanMainDto.setBalance(fzPlanMainDto.getBalance() * -1);
                // The reversing plan starts unpaid and unsettled, with no paid value or settle
                // number carried over.
                fzPlanMainDto.setPaidValue(0.0);
                fzPlanMainDto.setSettleStatus("");
                fzPlanMainDto.setSettleNo("");
                
                if(!"".equals(fzPlanMainDto.getFlag()) && fzPlanMainDto.getFlag().length()>1){
                    fzPlanMainDto.setFlag("0"+fzPlanMainDto.getFlag().substring(1));
                }else{
                    fzPlanMainDto.setFlag("0000000000");
                }
            }
            fzPlanMainDtoListAll.addAll(fzPlanMainDtoList);

            fzItemDtoList = new ArrayList<FzItemDto>();
            fzItemDtoList = (ArrayList) dbFzItem.findByConditions(condition);
            for (FzItemDto fzItemDto : fzItemDtoList) {
                fzItemDto.setAccNo(accNoNew);
                fzItemDto.setItemValue(fzItemDto.getItemValue() * -1);
                fzItemDto.setItemValue1(fzItemDto.getItemValue1() * -1);
            }
            fzItemDtoListAll.addAll(fzItemDtoList);

            fzPlanDetailDtoList = new ArrayList<FzPlanDetailDto>();
            fzPlanDetailDtoList = (ArrayList) dbFzPlanDetail.findByConditions(condition);
            for (FzPlanDetailDto fzPlanDetailDto : fzPlanDetailDtoList) {
                fzPlanDetailDto.setAccNo(accNoNew);
                fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue() * -1);
                fzPlanDetailDto.setItemValueS(fzPlanDetailDto.getItemValueS() * -1);
                // The settle number is cleared so the copy is not tied to the original settlement.
                fzPlanDetailDto.setSettleNo("");
            }
            fzPlanDetailDtoListAll.addAll(fzPlanDetailDtoList);

            fzPayAccDtoList = new ArrayList<FzPayAccDto>();
            fzPayAccDtoList = (ArrayList) dbFzPayAcc.findByConditions(condition);
            // This counter restarts for each FzAcc, so pay account numbers are unique only within
            // one new account number.
            int countPayAcc = 0;
            for (FzPayAccDto fzPayAccDto : fzPayAccDtoList) {
                countPayAcc++;
                String payAccNoFormer = fzPayAccDto.getPayAccNo();
                String payAccNoNew = "";
                // The counter is padded to two digits. With account X and risk R, the 3rd row
                // gives XR03 and the 12th gives XR12. From the 100th row the suffix has three
                // digits.
                if(countPayAcc<10){
                    payAccNoNew = accNoNew + fzPayAccDto.getRiskCode() + "0" + countPayAcc;
                }else{
                    payAccNoNew = accNoNew + fzPayAccDto.getRiskCode() + countPayAcc;
                }
                fzPayAccDto.setAccNo(accNoNew);
                fzPayAccDto.setPayAccNo(payAccNoNew);
                fzPayAccDto.setAccPeriod(accPeriod);
                fzPayAccDto.setBalance(fzPayAccDto.getBalance() * -1);
                fzPayAccDto.setBalance1(fzPayAccDto.getBalance1() * -1);
                fzPayAccDto.setOSLoss(fzPayAccDto.getOSLoss() * -1);
                fzPayAccDto.setCreateDate(dateTime);
                fzPayAccDto.setAccDate(dateTime);
                fzPayAccDto.setRemarks("红冲" + payAccNoFormer);
                
                if(!"".equals(fzPayAccDto.getFlag()) && fzPayAccDto.getFlag().length()>1){
                    fzPayAccDto.setFlag("0"+fzPayAccDto.getFlag().substring(1));
                }else{
                    fzPayAccDto.setFlag("0000000000");
                }

                // Pay items and reins accounts are found by the former pay account number.
                String condit = " payaccno='" + escapeSqlLiteral(payAccNoFormer) + "'";
                fzPayItemDtoList = new ArrayList<FzPayItemDto>();
                fzPayItemDtoList = (ArrayList) dbFzPayItem.findByConditions(condit);
                for (FzPayItemDto fzPayItemDto : fzPayItemDtoList) {
                    fzPayItemDto.setPayAccNo(payAccNoNew);
                    fzPayItemDto.setItemValue(fzPayItemDto.getItemValue() * -1);
                    fzPayItemDto.setItemValue1(fzPayItemDto.getItemValue1() * -1);
                }
                fzPayItemDtoListAll.addAll(fzPayItemDtoList);

                fzReinsAccDtoList = new ArrayList<FzReinsAccDto>();
                fzReinsAccDtoList = (ArrayList) dbFzReinsAcc.findByConditions(condit);
                // This counter restarts for each pay account. The reins number is the new pay
                // number plus a two-digit counter, e.g. P01 for the first row and P10 for the
                // tenth.
                int countReinsAcc = 0;
                for (FzReinsAccDto fzReinsAccDto : fzReinsAccDtoList) {
                    countReinsAcc ++;
                    String reinsAccNoFormer = fzReinsAccDto.getReinsAccNo();
                    String reinsAccNoNew = "";
                    if(countReinsAcc<10){
                        reinsAccNoNew = payAccNoNew + "0" + countReinsAcc;
                    }else{
                        reinsAccNoNew = payAccNoNew + countReinsAcc;
                    }
                    fzReinsAccDto.setAccNo(accNoNew);
                    fzReinsAccDto.setPayAccNo(payAccNoNew);
                    fzReinsAccDto.setReinsAccNo(reinsAccNoNew);
                    fzReinsAccDto.setAccPeriod(accPeriod);
                    fzReinsAccDto.setBalance(fzReinsAccDto.getBalance() * -1);
                    fzReinsAccDto.setBalance1(fzReinsAccDto.getBalance1() * -1);
                    fzReinsAccDto.setCreateDate(dateTime);
                    fzReinsAccDto.setAccDate(dateTime);
                    fzReinsAccDto.setRemarks("红冲" + reinsAccNoFormer);
                    
                    if(!"".equals(fzReinsAccDto.getFlag()) && fzReinsAccDto.getFlag().length()>1){
                        fzReinsAccDto.setFlag("0"+fzReinsAccDto.getFlag().substring(1));
                    }else{
                        fzReinsAccDto.setFlag("0000000000");
                    }
                    
                    // Reins items are found by the former reins account number. Each one is
                    // relinked to both the new reins number and the new pay number.
                    String co = " reinsaccno='" + escapeSqlLiteral(reinsAccNoFormer) + "'";
                    fzReinsItemDtoList = new ArrayList<FzReinsItemDto>();
                    fzReinsItemDtoList = (ArrayList) dbFzReinsItem.findByConditions(co);
                    for (FzReinsItemDto fzReinsItemDto : fzReinsItemDtoList) {
                        fzReinsItemDto.setReinsAccNo(reinsAccNoNew);
                        fzReinsItemDto.setPayAccNo(payAccNoNew);
                        fzReinsItemDto.setItemValue(fzReinsItemDto.getItemValue() * -1);
                        fzReinsItemDto.setItemValue1(fzReinsItemDto.getItemValue1() * -1);
                    }
                    fzReinsItemDtoListAll.addAll(fzReinsItemDtoList);
                }
                fzReinsAccDtoListAll.addAll(fzReinsAccDtoList);
            }
            fzPayAccDtoListAll.addAll(fzPayAccDtoList);
        }
        fzAccDtoListAll.addAll(fzAccDtoList);

        // All inserts happen only after every lookup has finished, one batch per table, with
        // parent rows before child rows. If conditions matches nothing, every list is empty.
        dbFzAcc.insertAll(fzAccDtoListAll);
        dbFzItem.insertAll(fzItemDtoListAll);
        dbFzPlanMain.insertAll(fzPlanMainDtoListAll);
        dbFzPlanDetail.insertAll(fzPlanDetailDtoListAll);
        dbFzPayAcc.insertAll(fzPayAccDtoListAll);
        dbFzPayItem.insertAll(fzPayItemDtoListAll);
        dbFzReinsAcc.insertAll(fzReinsAccDtoListAll);
        dbFzReinsItem.insertAll(fzReinsItemDtoListAll);
    }

    /**
     * 功能：执行续节账务
     *
     * @param dbManager
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @throws Exception
     */
    public void createNewAcc(DBManager dbManager, String treatyNo, String startDate, String endDate, String serialNo) throws Exception {
        String businessFlag = "1"; // 1:Treaty
        String createrCode = "0000000000";
        String comCode = "0000000000";
        String accKind = "I";
        genVatAcc(treatyNo, serialNo, businessFlag, createrCode, comCode, startDate, endDate, accKind, dbManager);
    }

    /**
     * 功能：执行续节账务
     *
     * @param dbManager
     * @param treatyNo
     * @param startDate
     * @param endDate
     * @throws Exception
     */
    public void createNewAccG(DBManager dbManager, String treatyNo, String startDate, String endDate, String serialNo) throws Exception {
        String businessFlag = "1"; // 1:Treaty
        String createrCode = "0000000000";
        String comCode = "0000000000";
        String accKind = "I";
        String sectionNo = "";
        BLAccGAction blAccGAction = new BLAccGAction();

        // The 02 bill is generated before the 12 bill. Both use kind G and an empty section
        // number, so they cover the treaty as a whole.
        genTBAccG(treatyNo, sectionNo, serialNo, businessFlag, createrCode, comCode, startDate, endDate, "02", "G", dbManager);
        genTRAccG(treatyNo, sectionNo, serialNo, businessFlag, createrCode, comCode, startDate, endDate, "12", "G", dbManager);
    }

    /**
     * 功能：执行临分账务
     *
     * @param dbManager
     * @param recertifyNo
     * @throws Exception
     */
    public void createNewAccF(DBManager dbManager, String recertifyNo) throws Exception {
        String businessFlag = "0"; // 0:Facultative
        String createrCode = "0000000000";
        String comCode = "0000000000";
        genFBAcc(recertifyNo, createrCode, comCode, dbManager);
        genFRAcc(recertifyNo, createrCode, comCode, dbManager);
    }

    /**
     * Method Name: genVatAcc<br>
     * Description: 按合约各分项生成分出账单及明细账 <br>
     *
     * @throws UserException
     * @throws Exception
     */
    public void genVatAcc(String treatyNo, String serialNo, String businessFlag, String createrCode, String comCode, String startDate, String endDate,
                          String accKind, DBManager dbManager) throws UserException, Exception {

        AccDto accDto = new AccDto();

        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();

        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccAction blAccAction = new BLAccAction();
        BLAccFloatCommAction blAccFloatCommAction = new BLAccFloatCommAction();
        boolean existsFloat = false;
        // 查询合约下的所有分项
        String conditions = "treatyNo='" + escapeSqlLiteral(treatyNo) + "'";
        sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
        // The account item list is loaded once and reused for every section's detail.
        PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1 ", 0, 0);

        BLAccAction blAcAction = new BLAccAction();
        fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
        // Checked once per treaty, so all its sections take the same path: either the
        // floating-commission path or the standard path.
        existsFloat = blFhTreatyAction.checkExistsFloatTtreaty(treatyNo, serialNo, dbManager);

        if (sectionList.size() != 0) {
            boolean flag = false;
            Iterator itsection = sectionList.iterator();
            while (itsection.hasNext()) {
                fhSectionDto = (FhSectionDto) itsection.next();
                // 存在浮动佣金时，由浮动佣金账务类生成账单
                if (existsFloat) {
                    accDto = blAccFloatCommAction.createOTtyBAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, businessFlag, createrCode,
                                                                 comCode, startDate, endDate, accKind, fhTreatyDto, fhSectionDto, dbManager);
                    if (accDto.getFzAccDtoList() != null && accDto.getFzAccDtoList().size() != 0) {
                        flag = true;
                    }
                    if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
                        Collection<FzAccDto> fzAccDtoCollection = accDto.getFzAccDtoList();
                        for (FzAccDto fzAccDto : fzAccDtoCollection) {
                            // The remark marks these rows as new bills. The red reversal rows
                            // instead carry the red-reversal text plus the former number.
                            fzAccDto.setRemarks("新账单");
                        }
                        // 保存账单
                        blAccAction.save(accDto, dbManager);
                        // Runs after the bill is saved, using the same section and date range.
                        blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                        // 合约明细账
                        accDto = blAccFloatCommAction.createOTtyBDetailAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, createrCode, comCode,
                                                                           startDate, endDate, accKind, dbManager);
                        blAccFloatCommAction.saveOTtyBDetail(accDto, dbManager);
                        blAccFloatCommAction.checkPayAccToAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, accKind, dbManager);
                    }
                } else {
                    accDto = createOTtyBAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, businessFlag, createrCode, comCode, startDate, endDate,
                                            accKind, fhTreatyDto, fhSectionDto, dbManager);
                    if (accDto.getFzAccDtoList() != null && accDto.getFzAccDtoList().size() != 0) {
                        flag = true;
                    }
                    if (accDto != null && accDto.getFzAccDtoList() != null && flag) {
                        Collection<FzAccDto> fzAccDtoCollection = accDto.getFzAccDtoList();
                        for (FzAccDto fzAccDto : fzAccDtoCollection) {
                            fzAccDto.setRemarks("新账单");
                        }
                        // 保存账单
                        blAccAction.save(accDto, dbManager);
                        blFsoBranchDAction.updateForTtyB(accDto, fhSectionDto, startDate, endDate, dbManager);
                        // 合约明细账
                        accDto = createOTtyBDetailAcc(treatyNo, fhSectionDto.getSectionNo(), serialNo, createrCode, comCode, startDate, endDate,
                                accKind, prpdAccItemList, dbManager);
                        blAccAction.saveOTtyBDetail(accDto, dbManager);
                    }
                }
            }
            // The reins detail runs once after all sections are processed, and is then updated
            // from the reins accounts. These two steps run in this order.
            createOTyBAccDeTailReins(treatyNo, serialNo, accKind, dbManager);
            updateOTyBAccDeTailByReinsAcc(treatyNo, serialNo, accKind, dbManager);
        }
    }

}
