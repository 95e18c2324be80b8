package com.sylarix.reins.out.bl.action.custom;
import com.sylarix.account.blsvr.BLAccMainVoucher;
import com.sylarix.account.blsvr.BLAccSubVoucher;
import com.sylarix.account.blsvr.BLAccVoucher;
import com.sylarix.account.schema.AccMainVoucherSchema;
import com.sylarix.account.schema.AccSubVoucherSchema;
import com.sylarix.platform.bl.facade.BLPrpDartItemFacade;
import com.sylarix.platform.dto.domain.PrpDartItemDto;
import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAcc;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzAccG;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.in.dto.domain.FciRepolicyDto;
import com.sylarix.reins.in.dto.domain.FliRepayDto;
import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFciRepolicy;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFliRepay;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.reins.out.bl.action.domain.BLFcoFacAction;
import com.sylarix.reins.out.bl.action.domain.BLFcoRepolicyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhFinalReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhSectionAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFloRepayAction;
import com.sylarix.reins.out.bl.action.domain.BLFpoReendorAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoBranchDAction;
import com.sylarix.reins.out.bl.action.domain.BLFsoReplanAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.bl.facade.BLFzAccFacade;
import com.sylarix.reins.out.dto.custom.AccDto;
import com.sylarix.reins.out.dto.custom.AccItemDto;
import com.sylarix.reins.out.dto.custom.AccPayValueDto;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.reins.out.dto.custom.AccRepayDto;
import com.sylarix.reins.out.dto.custom.ComInforDto;
import com.sylarix.reins.out.dto.custom.ExistAccDto;
import com.sylarix.reins.out.dto.custom.RecertifyDto;
import com.sylarix.reins.out.dto.custom.ValueForReinsDto;
import com.sylarix.reins.out.dto.domain.FcoRepolicyDto;
import com.sylarix.reins.out.dto.domain.FhFinalReinsDto;
import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.dto.domain.FhReinsDto;
import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FloRepayDto;
import com.sylarix.reins.out.dto.domain.FpoReendorDto;
import com.sylarix.reins.out.dto.domain.FsoBranchDDto;
import com.sylarix.reins.out.dto.domain.FsoReplanDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.custom.DBAcc;
import com.sylarix.reins.out.resource.dtofactory.custom.DBRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFloRepay;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFpoReendor;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsItem;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.bl.facade.BLPrpJreinsFeeFacade;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFacDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFac;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.reins.payment.ui.control.action.UIPrpJreinsFeeAction;
import com.sylarix.reins.utility.bl.action.domain.BLPrpDAccItemAction;
import com.sylarix.reins.utility.dto.domain.PrpDAccItemDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utiall.dbsvr.DBPrpDcompany;
import com.sylarix.utility.SysConst;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.string.ChgDate;
import com.sylarix.utility.string.Str;
import java.math.BigDecimal;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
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

    /**
     * 按分保关系拆分账单及清单并保存
     *
     * @param treatyNo  String 合约号
     * @param serialNo  String 结算期数
     * @param accKind   String 报帐种类
     * @param dbManager DBManager
     * @throws Exception
     */
    public void createOTyBAccDeTailReins(String treatyNo, String serialNo,
                                         String accKind,
                                         DBManager dbManager) throws Exception {
        //定义格式
        DecimalFormat decimalFormat = new DecimalFormat("0.00");
        BLAccAction blAccAction = new BLAccAction();
        BLFhFinalReinsAction blFhFinalReinsAction = new BLFhFinalReinsAction();
        BLAccTaxRateAction blaccTaxRateAction = new BLAccTaxRateAction();

        //取分保关系
        Collection fhFinalReinsDtoList = new ArrayList();
        // Replaces the empty list created above. A null or empty result skips everything below.
        fhFinalReinsDtoList = blFhFinalReinsAction.
                findFinalReinsShareByTreatyNoForTB(
                        dbManager, treatyNo);
        FhFinalReinsDto fhFinalReinsDto = new FhFinalReinsDto();
        //计算公式中表数据
        DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager); //报账单
        DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager); //清单
        DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager); //公式
        //查询返回数据
        Collection fzReinsAccList = new ArrayList();
        Collection fzReinsItemList = new ArrayList();
        //计算以后数据
        Collection fzReinsAccList1 = new ArrayList();
        Collection fzReinsItemList1 = new ArrayList();

        Collection fzReinsItemListTemp = new ArrayList(); //计算时中间变量

        Collection fzAccList = null;

        //迭代所用
        Iterator itFhFinalReinsList = null;
        Iterator itFzReinsAccList = null;
        Iterator itFzReinsItemList = null;
        Iterator itFzAccList = null;

        FzReinsAccDto fzReinsAccDto = null;
        FzReinsItemDto fzReinsItemDto = null;

        FzReinsAccDto fzReinsAccDto1 = null;
        FzReinsItemDto fzReinsItemDto1 = null;

        int intCount = 0; //当前分保关系序号
        int intEndCount = 0; //分保关系行数
        AccDto accDto = new AccDto();

        //设置报帐状态
        String accType = "01";
        // G maps to 02 and Q maps to 14; any other accKind, including null, stays 01.
        if ("G".equals(accKind)) {
            accType = "02";
        } else if ("Q".equals(accKind)) {
            accType = "14";
        }

        String payAccNo = "";
        //设置查询条件
        String treatyNoLiteral = escapeSqlLiteral(treatyNo);
        String serialNoLiteral = escapeSqlLiteral(serialNo);
        String accKindLiteral = escapeSqlLiteral(accKind);
        // Accounts are limited to accno values listed in fzacc for this treaty with remarks '新账单'.
        // The item query below applies the same filter through the pay account numbers, so both
        // sets cover the same accounts.
        String conditions = " treatyNo = '" + treatyNoLiteral + "' "
                            + "AND accPeriod = '" + serialNoLiteral + "' "
                            + "AND accKind = '" + accKindLiteral + "' "
                            + "AND accType = '" + accType + "' " +
                            " AND accno in (SELECT accno FROM fzacc WHERE treatyno='" +
                            treatyNoLiteral + "' and remarks = '新账单')";
        //查询分保账单
        fzReinsAccList = dbFzReinsAcc.findByConditionsReins(conditions);

        fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);
        //查询分保清单
        conditions =

                " payaccno in (select payaccno from fzpayacc where  treatyNo = '" +
                treatyNoLiteral + "' " + "AND accPeriod = '" + serialNoLiteral + "' "
                + "AND accKind = '" + accKindLiteral + "' " + "AND accType = '" +
                accType + "'" +
                " and accno in (SELECT accno FROM fzacc WHERE treatyno='" +
                treatyNoLiteral + "' and remarks = '新账单')" +
                ") order by itemno";

        // Items come back ordered by itemno. That order decides which 08 item supplies the tax
        // when an account has more than one.
        fzReinsItemList = dbFzReinsItem.findByConditionsReins(conditions);

        String withholdflg = "";
        //如果分保关系数据存在
        if ((fhFinalReinsDtoList != null) && (fhFinalReinsDtoList.size() > 0)) {
            double dblSumItemValue1[] = null; //公式计算结果小计
            double dblSumItemValue[] = null; //公式计算结果小计

            double dblCurrValue1 = 0; //公式计算结果
            double dblCurrValue = 0; //公式计算结果

            double dblOSLoss = 0; //未决赔款准备金计算结果

            double balance1 = 0; //报账金额
            double balance = 0; //报账金额
            double dblSumBalance1 = 0; //报账金额汇总
            double dblSumBalance = 0; //报账金额汇总
            double dblSumOSLoss = 0; //未决赔款准备金汇总

            String reinsAccNo = ""; //新报账编号
            double taxKindRate = 0; //税率
            // The rate table is read once per call and reused for every 09 item.
            Hashtable table = blaccTaxRateAction.taxRateCollection(); //读取税率表

            //获取分保关系的行数
            intEndCount = fhFinalReinsDtoList.size();
            // With a single relation, the fetched accounts and items are updated in place and
            // saved. Amounts are not scaled by the share rate; only the tax items are reset by the
            // withholding flag, and the account suffix is always 01.
            if (intEndCount == 1) { //只有一条分保关系

                // get(0) needs the finder to return an ArrayList; any other Collection type throws
                // ClassCastException.
                fhFinalReinsDto = (FhFinalReinsDto) ( (ArrayList)
                        fhFinalReinsDtoList).get(0);
                withholdflg = fhFinalReinsDto.getWithholdflag(); //是否预缴税
                //采用遍历数组中各结转单元，为各结转单元设置ReinsAccNo
                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();
                    //设置分保公司中必要数据
                    fzReinsAccDto.setReinsCode(fhFinalReinsDto.getReinsCode());
                    fzReinsAccDto.setReinsName(fhFinalReinsDto.getReinsName());
                    fzReinsAccDto.setShareRate(fhFinalReinsDto.getShareRate());
                    fzReinsAccDto.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                    fzReinsAccDto.setFReinsName(fhFinalReinsDto.getFReinsName());
                    //设置结转编号

                    fzReinsAccDto.setReinsAccNo(fzReinsAccDto.getPayAccNo() +
                                                "01");

                    //计算平衡金额
                    balance1 = 0;
                    balance = 0;

                    payAccNo = fzReinsAccDto.getPayAccNo();
                    //采用遍历数组中各结转单元，为对应清单单元设置ReinsAccNo
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    // Every account rescans the whole item list. Only items whose payAccNo matches
                    // are changed and counted; items matching no account are still saved with the
                    // list unchanged.
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                         next();
                        //清单与分保公司数据关联
                        //设置清单中ReinsAccNo数据
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                            fzReinsItemDto.setReinsAccNo(fzReinsAccDto.
                                    getReinsAccNo());

                            //按是否预缴处理税金项
                            if ("0".equals(withholdflg)) {
                                //不预缴：标志为1的08项金额清零
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "1".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                //不预缴：09项金额清零
                                if ("09".equals(fzReinsItemDto.getItemCode())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }

                            } else {
                                //预缴：标志为0的08项金额清零
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "0".equals(fzReinsItemDto.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);
                                }
                                //预缴：09项按税率重新计算税额
                                if ("09".equals(fzReinsItemDto.getItemCode())) {
                                    // Here the 09 item's own amounts are multiplied by the rate,
                                    // e.g. 1000.00 at 0.06 gives 60.00. DecimalFormat("0.00")
                                    // rounds half-even by default. Parsing the text back assumes
                                    // the default locale writes "." as the decimal separator.
                                    taxKindRate = Double.parseDouble(
                                            blaccTaxRateAction.keyToTaxRate(fzReinsAccDto.getPayCode(),
                                            fzReinsItemDto.getFlag(), table));

                                    //取到税率后计算税金
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(fzReinsItemDto.getItemValue1() *
                                            taxKindRate));
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(fzReinsItemDto.getItemValue() *
                                            taxKindRate));
                                    fzReinsItemDto.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto.setItemValue(dblCurrValue);

                                }

                            }

                            //累加清单金额，以便计算平衡金额
                            balance = blAccAction.iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance);
                            balance1 = blAccAction.iCalReinsItemValueAndPosition(
                                    fzReinsItemDto, balance1);
                        }
                    }

                    //设置平衡金额到分保公司数据中
                    fzReinsAccDto.setBalance(balance);
                    fzReinsAccDto.setBalance1(balance1);

                }
                //设置账单数据
                accDto.setFzReinsAccDtoList(fzReinsAccList);
                //设置清单数据
                accDto.setFzReinsItemDtoList(fzReinsItemList);
            } else {

                double shareRateF = 0; //预缴分保份额
                double shareRateD = 0; //足额分保份额
                double taxfeeD = 0;
                double taxfeeD1 = 0;
                double taxfeeF = 0;
                double taxfeeF1 = 0;

                int countD = 0;
                int countF = 0;
                int intEndCountD = 0;
                int intEndCountF = 0;
                //遍历数组，统计预交和足额比例
                itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                while (itFhFinalReinsList.hasNext()) {
                    fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.
                                      next();
                    //分保公司是否预交税
                    withholdflg = fhFinalReinsDto.getWithholdflag();
                    // Only "1" counts toward the withholding share and count. Any other value,
                    // including null, is added to the full-amount share.
                    if ("1".equals(withholdflg)) {
                        //需要预交税
                        shareRateF = shareRateF + fhFinalReinsDto.getFShareRate();
                        intEndCountF++;
                    } else {
                        //不需要预交税
                        shareRateD = shareRateD + fhFinalReinsDto.getFShareRate();
                    }
                }
                //足额分保公司为总数-预交分保公司
                intEndCountD = intEndCount - intEndCountF;

                //遍历每一个账单单元
                itFzReinsAccList = fzReinsAccList.iterator();
                while (itFzReinsAccList.hasNext()) {
                    fzReinsAccDto = (FzReinsAccDto) itFzReinsAccList.next();

                    payAccNo = fzReinsAccDto.getPayAccNo();
                    //收集该账单对应的清单
                    fzReinsItemListTemp = new ArrayList();
                    itFzReinsItemList = fzReinsItemList.iterator();
                    int tempCount = 0;
                    double taxfee = 0;
                    double taxfee1 = 0;
                    //遍历清单单元
                    while (itFzReinsItemList.hasNext()) {
                        fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                         next();
                        //清单与分保公司数据关联(账单编号等于清单的账单编号是有效清单）
                        if (payAccNo.equals(fzReinsItemDto.getPayAccNo())) {
                            //获取有效清单
                            fzReinsItemListTemp.add(fzReinsItemDto);
                            // Keeps the largest itemNo of this account's items, so the subtotal
                            // arrays can be indexed by itemNo.
                            if (tempCount < fzReinsItemDto.getItemNo()) {
                                tempCount = fzReinsItemDto.getItemNo();
                            }
                            //从清单单元中获取税金
                            if ("08".equals(fzReinsItemDto.getItemCode())) {
                                taxfee = fzReinsItemDto.getItemValue();
                                taxfee1 = fzReinsItemDto.getItemValue1();
                            }
                        }
                    }
                    //公式部分金额统计数组
                    dblSumItemValue1 = new double[tempCount + 1];
                    dblSumItemValue = new double[tempCount + 1];

                    //公式金额运算变量
                    dblCurrValue1 = 0;
                    dblCurrValue = 0;

                    //财务平衡金额运算变量
                    balance1 = 0;
                    balance = 0;

                    //平衡金额汇总运算变量
                    dblSumBalance1 = 0;
                    dblSumBalance = 0;

                    // Restarting the position for each pay account makes every account's suffixes
                    // begin at 01. It also makes intCount == intEndCount mark the last relation in
                    // list order.
                    intCount = 0;
                    dblSumOSLoss = 0;

                    //按预缴份额拆分税金，其余为足额部分
                    taxfeeF = Double.parseDouble(
                            decimalFormat.format((taxfee * shareRateF) / 100));
                    taxfeeF1 = Double.parseDouble(
                            decimalFormat.format((taxfee1 * shareRateF) / 100));

                    // The full-amount part is the tax minus the rounded withholding part, so the
                    // two parts always add back to the original. Example: tax 100.00 with
                    // shareRateF 33.33 gives 33.33 withheld and 66.67 full.
                    taxfeeD = Double.parseDouble(decimalFormat.format(taxfee -
                            taxfeeF));

                    taxfeeD1 = Double.parseDouble(decimalFormat.format(taxfee1 -
                            taxfeeF1));

                    countD = 0;
                    countF = 0;

                    itFhFinalReinsList = fhFinalReinsDtoList.iterator();
                    while (itFhFinalReinsList.hasNext()) {
                        //分保公司序号
                        intCount++;
                        fhFinalReinsDto = (FhFinalReinsDto) itFhFinalReinsList.
                                          next();
                        //分保公司是否预交税
                        withholdflg = fhFinalReinsDto.getWithholdflag();
                        // The counters are raised before this relation's items are handled. So
                        // countF equals intEndCountF while the last withholding relation is
                        // processed, and countD equals intEndCountD for the last full-amount one.
                        if ("0".equals(withholdflg)) {
                            //不需要预交税
                            countD++;
                        } else {
                            //需要预交税
                            countF++;
                        }
                        //设置结转编号
                        if (intCount < 10) {
                            // The suffix is the relation's position, zero-padded below 10: 01 to
                            // 09, then 10, 11 and so on. A hundredth relation gives three digits.
                            reinsAccNo = payAccNo + "0" + intCount;
                        } else {
                            reinsAccNo = payAccNo + "" + intCount;
                        }
                        //为该分保公司生成账单
                        fzReinsAccDto1 = new FzReinsAccDto();
                        fzReinsAccDto1.convertPayAccToReinsAcc(fzReinsAccDto);
                        //设置结转编号
                        fzReinsAccDto1.setReinsAccNo(reinsAccNo);

                        //设置分保公司数据
                        fzReinsAccDto1.setReinsCode(fhFinalReinsDto.getReinsCode());
                        fzReinsAccDto1.setReinsName(fhFinalReinsDto.getReinsName());

                        fzReinsAccDto1.setShareRate(fhFinalReinsDto.getShareRate());
                        fzReinsAccDto1.setFReinsCode(fhFinalReinsDto.getFReinsCode());
                        fzReinsAccDto1.setFReinsName(fhFinalReinsDto.getFReinsName());

                        //未决赔款准备金计算
                        if(fzReinsAccDto.getOSLoss() != 0){

                            dblOSLoss = Double.parseDouble(
                                    decimalFormat.format(fzReinsAccDto.getOSLoss() *
                                                         fhFinalReinsDto.getFShareRate() /
                                                         100));
                            fzReinsAccDto1.setOSLoss(dblOSLoss);
                            if (intCount == intEndCount) {
                                fzReinsAccDto1.setOSLoss(fzReinsAccDto.getOSLoss() -
                                                       dblSumOSLoss);
                            }

                            dblSumOSLoss = dblSumOSLoss + dblOSLoss;
                        }


                        //计算平衡金额
                        balance1 = 0;
                        balance = 0;

                        ArrayList fzReinsItemListTemp1 = new ArrayList();

                        //首先复制清单并按是否预缴设置税金项
                        itFzReinsItemList = fzReinsItemListTemp.iterator();
                        // New copies are made for every relation, so one relation's tax settings
                        // never carry into the next.
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                             next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            fzReinsItemDto1.convertPayItemToReinsItem(
                                    fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);

                            // In the first pass each copy keeps only its own group's tax. A
                            // full-amount relation keeps the 08 item with flag 0, set to taxfeeD.
                            // A withholding relation keeps the 08 item with flag 1, set to
                            // taxfeeF, and its 09 item becomes taxfeeF times the looked-up rate.
                            // Any flag other than "0" takes the withholding path.
                            if ("0".equals(withholdflg)) {
                                //不预缴：标志为1的08项金额清零
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "1".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                //不预缴：标志为0的08项取足额部分税金
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "0".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = taxfeeD1;
                                    dblCurrValue = taxfeeD;
                                    fzReinsItemDto1.setItemValue1(taxfeeD1);
                                    fzReinsItemDto1.setItemValue(taxfeeD);
                                }
                                //不预缴：09项金额清零
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }

                            } else {
                                //预缴：标志为0的08项金额清零
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "0".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = 0.00;
                                    dblCurrValue = 0.00;
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);
                                }
                                //预缴：标志为1的08项取预缴部分税金
                                if ("08".equals(fzReinsItemDto1.getItemCode()) &&
                                    "1".equals(fzReinsItemDto1.getFlag())) {
                                    dblCurrValue1 = taxfeeF1;
                                    dblCurrValue = taxfeeF;
                                    fzReinsItemDto1.setItemValue1(taxfeeF1);
                                    fzReinsItemDto1.setItemValue(taxfeeF);
                                }
                                //预缴：09项按税率由预缴部分税金计算
                                if ("09".equals(fzReinsItemDto1.getItemCode())) {
                                    // The rate is a plain multiplier, not a percentage: taxfeeF
                                    // 50.00 at 0.06 gives 3.00. Double.parseDouble throws if the
                                    // table lookup returns text that is not a number.
                                    taxKindRate = Double.parseDouble(
                                            blaccTaxRateAction.keyToTaxRate(fzReinsAccDto.getPayCode(),
                                            fzReinsItemDto1.getFlag(), table));

                                    //取到税率后计算税金
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(taxfeeF1 *
                                                                 taxKindRate));

                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(taxfeeF *
                                                                 taxKindRate));
                                    fzReinsItemDto1.setItemValue1(dblCurrValue1);
                                    fzReinsItemDto1.setItemValue(dblCurrValue);

                                }

                            }
                            fzReinsItemListTemp1.add(fzReinsItemDto1);
                        }

                        //再按份额分摊清单金额
                        itFzReinsItemList = fzReinsItemListTemp1.iterator();

                        // The second pass copies the first-pass items again, so each relation is
                        // allocated from amounts set for its own group.
                        while (itFzReinsItemList.hasNext()) {
                            fzReinsItemDto = (FzReinsItemDto) itFzReinsItemList.
                                             next();
                            fzReinsItemDto1 = new FzReinsItemDto();
                            fzReinsItemDto1.convertPayItemToReinsItem(
                                    fzReinsItemDto);
                            fzReinsItemDto1.setReinsAccNo(reinsAccNo);

                            //标志为空时以项目代码代替
                            if ("".equals(fzReinsItemDto1.getFlag()) ||
                                fzReinsItemDto1.getFlag().length() == 0) {
                                fzReinsItemDto1.setFlag(fzReinsItemDto1.getItemCode());
                            }
                            // Items other than 08 and 09 are split by each relation's FShareRate
                            // out of 100. The last relation in list order takes the item total
                            // minus what the earlier relations received, so the parts add back
                            // exactly after rounding. For example, 100.00 over three relations at
                            // 33.33 each gives 33.33, 33.33 and then 33.34.
                            if (!"09".equals(fzReinsItemDto.getItemCode()) &&
                                !"08".equals(fzReinsItemDto.getItemCode())) {
                                //非08、09项按分保份额分摊，最后一家取差额
                                if (intCount == intEndCount) {
                                    fzReinsItemDto1.setItemValue1(
                                            fzReinsItemDto.getItemValue1() -
                                            dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()]);
                                    fzReinsItemDto1.setItemValue(
                                            fzReinsItemDto.getItemValue() -
                                            dblSumItemValue[fzReinsItemDto.
                                            getItemNo()]);
                                } else {
                                    //公式结果部分计算
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue1() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() / 100));
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    //公式部分金额小计
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    //公式结果部分计算
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() / 100));
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    //公式部分金额小计
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;
                                }
                                //累加清单金额，以便计算平衡金额
                                balance = blAccAction.
                                          iCalReinsItemValueAndPosition(
                                                  fzReinsItemDto1,
                                                  balance);
                                balance1 = blAccAction.
                                           iCalReinsItemValueAndPosition(
                                                   fzReinsItemDto1,
                                                   balance1);
                            } else if ((intEndCountF == countF) &&
                                       "1".equals(withholdflg)) {
                                //最后一家预缴公司取差额
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "1".equals(fzReinsItemDto.getFlag()) ||
                                    "09".equals(fzReinsItemDto.getItemCode())) {
                                    fzReinsItemDto1.setItemValue1(
                                            fzReinsItemDto.getItemValue1() -
                                            dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()]);

                                    fzReinsItemDto1.setItemValue(
                                            fzReinsItemDto.getItemValue() -
                                            dblSumItemValue[fzReinsItemDto.
                                            getItemNo()]);
                                    //累加清单金额，以便计算平衡金额
                                    balance = blAccAction.
                                              iCalReinsItemValueAndPosition(
                                                      fzReinsItemDto1,
                                                      balance);
                                    balance1 = blAccAction.
                                               iCalReinsItemValueAndPosition(
                                                       fzReinsItemDto1,
                                                       balance1);

                                }
                            } else if ((intEndCountD == countD) &&
                                       "0".equals(withholdflg)) {
                                //最后一家足额公司取差额
                                if ("08".equals(fzReinsItemDto.getItemCode()) &&
                                    "0".equals(fzReinsItemDto.getFlag())) {
                                    fzReinsItemDto1.setItemValue1(
                                            fzReinsItemDto.getItemValue1() -
                                            dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()]);
                                    fzReinsItemDto1.setItemValue(
                                            fzReinsItemDto.getItemValue() -
                                            dblSumItemValue[fzReinsItemDto.
                                            getItemNo()]);

                                    //累加清单金额，以便计算平衡金额
                                    balance = blAccAction.
                                              iCalReinsItemValueAndPosition(
                                                      fzReinsItemDto1,
                                                      balance);
                                    balance1 = blAccAction.
                                               iCalReinsItemValueAndPosition(
                                                       fzReinsItemDto1,
                                                       balance1);

                                }
                            } else if ("0".equals(withholdflg)) { //足额

                                if (shareRateD != 0) {
                                    //公式结果部分计算
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue1() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateD));
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    //公式部分金额小计
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    //公式结果部分计算
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateD));
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    //公式部分金额小计
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                } else {
                                    //足额份额合计为0时金额为0
                                    dblCurrValue1 = 0;
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    dblCurrValue = 0;
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                }

                                //累加清单金额，以便计算平衡金额
                                balance = blAccAction.
                                          iCalReinsItemValueAndPosition(
                                                  fzReinsItemDto1,
                                                  balance);
                                balance1 = blAccAction.
                                           iCalReinsItemValueAndPosition(
                                                   fzReinsItemDto1,
                                                   balance1);
                            } else { //预缴

                                // Same rule as the full-amount case, using shareRateF. Example:
                                // taxfeeF 50.00 between withholding relations at 20 and 30 gives
                                // 20.00, then 30.00 to the last one.
                                if (shareRateF != 0) {
                                    //公式结果部分计算
                                    dblCurrValue1 = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue1() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateF));
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    //公式部分金额小计
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    //公式结果部分计算
                                    dblCurrValue = Double.parseDouble(
                                            decimalFormat.format(
                                                    fzReinsItemDto.
                                                    getItemValue() *
                                                    fhFinalReinsDto.
                                                    getFShareRate() /
                                                    shareRateF));
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    //公式部分金额小计
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                } else {
                                    //预缴份额合计为0时金额为0
                                    dblCurrValue1 = 0;
                                    fzReinsItemDto1.setItemValue1(
                                            dblCurrValue1);
                                    dblSumItemValue1[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue1;

                                    dblCurrValue = 0;
                                    fzReinsItemDto1.setItemValue(
                                            dblCurrValue);
                                    dblSumItemValue[fzReinsItemDto.
                                            getItemNo()] +=
                                            dblCurrValue;

                                }

                                //累加清单金额，以便计算平衡金额
                                balance = blAccAction.
                                          iCalReinsItemValueAndPosition(
                                                  fzReinsItemDto1,
                                                  balance);
                                balance1 = blAccAction.
                                           iCalReinsItemValueAndPosition(
                                                   fzReinsItemDto1,
                                                   balance1);
                            }
                            // Every copy is saved, including tax items whose amount was left out
                            // of the balance.
                            fzReinsItemList1.add(fzReinsItemDto1);
                        }

                        //设置平衡金额到分保公司数据中
                        fzReinsAccDto1.setBalance(balance);
                        fzReinsAccDto1.setBalance1(balance1);

                        // One account is written for each pay account and relation, so n accounts
                        // and m relations give n × m rows.
                        fzReinsAccList1.add(fzReinsAccDto1);
                    }

                }
                //设置账单数据
                accDto.setFzReinsAccDtoList(fzReinsAccList1);
                //设置清单数据
                accDto.setFzReinsItemDtoList(fzReinsItemList1);
            }

            // 保存计算后数据
            blAccAction.saveOTtyReinsDetail(accDto, dbManager);

        }

    }

	/**
	 * 分保业务确认（记账）操作
	 *
	 * @param dbManager               DBManager 数据库处理对象
	 * @param treatyNo                字符串 合同编号
	 * @param sectionNo               字符串 合同板块号
	 * @param accPeriod               字符串 帐单期号
	 * @param accType                 字符串 账单类型
	 * @param userCode                字符串 操作用户代码
	 * @param comCode                 字符串 操作机构代码
	 * @throws Exception 结算异常
	 */
	public void concirmAcc(DBManager dbManager,  String treatyNo,	String sectionNo, String accPeriod, String accType,
    								String userCode, String comCode) throws Exception {
		// The stack trace is printed here and the same exception is rethrown to the caller.
		try {
			settleTtyAcc(treatyNo,sectionNo,accPeriod,accType,userCode,comCode);
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 批量记账
	 *
	 * @param strAccPeriod       String 账期号
	 * @throws Exception 账务处理异常
	 */
	public void createAccSubVoucher(String strAccPeriod) throws Exception {
		//凭证账簿类型
		String strAccBookType = SysConst.getProperty("ACCBOOKTYPE");
		String strAccBookCode = "";
		// The book code is read only for book type "02"; for any other type it stays empty.
		if(strAccBookType.equals("02")){
			strAccBookCode = SysConst.getProperty("ACCBOOKCODE");
		}

		//中心机构
		String strCenterCode = "";

		//分公司机构
		String strBranchCode = "";

		//子系统标识
		String strAccType = "01";
		
		String accFlag = "";
		
		//为用户Code的默认值。
		String strUserCode = "0000000000";
		
		//业务单号
		String strBusinessNo = "";
		
		//合同编号
		String chTreatyNo = "";
		String ftType = "";
		String strOptType = "";

		String strHongChong = "";

		//结算时间
		String strPayRefDate = "";
		
		UIPrpJreinsFeeAction uiPrpJreinsFeeAction = new UIPrpJreinsFeeAction();
		//记账号码记录集合
		Vector VoucherNoVec= new Vector();
		// The utility UserException is only printed and the batch continues. Every other exception
		// is printed and rethrown.
		try{
			VoucherNoVec=transAccount(strAccBookType ,strAccBookCode ,strCenterCode ,strBranchCode ,strUserCode ,strAccType ,strAccPeriod,strBusinessNo ,chTreatyNo,strPayRefDate,accFlag,ftType);
		} catch (com.sylarix.utility.error.UserException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
			throw e;
		}
	}

	/**
	 * 计算并写出对应临分分保单据的负债账
	 *
	 * @param recertifyNo  字符串 分保单号
	 * @param createrCode  字符串 操作用户代码;
	 * @param comCode      字符串 操作机构代码;
	 * @param dbManager       DBManager 数据库处理
	 * @throws UserException 用户逻辑异常
	 * @throws Exception     其他异常
	 */
	public void genFBAcc(String recertifyNo, String createrCode, String comCode, DBManager dbManager
	) throws UserException, Exception {

		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		FzAccDto fzAccDto = null ;
		String conditions = "" ;
		
		
		BLAccAction blAccAction = new BLAccAction() ;
		AccDto accDto = new AccDto();
		Collection fsoBranchDDtoList = new ArrayList();
		FsoBranchDDto fsoBranchDDto = new FsoBranchDDto();
		Collection fzAccDtoList = new ArrayList();

		// The transaction is opened here but never committed or rolled back in this method, so the
		// caller must finish it on the same dbManager.
		dbManager.beginTransaction() ;

		//生成负债账户更新状态信息
		//按再保险单号生成负债账
		accDto = blAccAction.createOFacBAcc(recertifyNo, "6", createrCode,comCode, dbManager) ;
		//为保存负债账和明细进行设置
		fzAccDtoList = accDto.getFzAccDtoList();
		// Remarks must be set before saveFac so the stored accounts carry the "新账单" mark.
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {
				fzAccDto = (FzAccDto) iter.next();
				fzAccDto.setRemarks("新账单") ;
			}
		}

		//保存负债账
		blAccAction.saveFac(accDto, dbManager);
		//保存临分负债账明细。
		blAccAction.saveOTtyBDetail(accDto, dbManager);

		// The write-back runs after both saves, so each detail points at an AccNo already stored
		// in this transaction.
		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {

				fzAccDto = (FzAccDto) iter.next();

				//获得临分负债账记录集合后，需要写回明细的入帐状态为“已入账”和账单汇总号
				conditions = "ReCertifyNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
						   + " And ReinsMode like '3%'" //分出
						   + " AND PayCode ='" + escapeQuotes(fzAccDto.getPayCode()) + "'";

				fsoBranchDDtoList = blFsoBranchDAction.findByConditions(dbManager, conditions) ;
				
				// An account with no matching detail is left as saved, and the loop moves on.
				if( fsoBranchDDtoList == null || fsoBranchDDtoList.size() == 0) {
					continue;
				}
				
				// Every matching detail row is updated, not only the first one.
				for (Iterator iter1 = fsoBranchDDtoList.iterator(); iter1.hasNext(); ) {
					fsoBranchDDto = (FsoBranchDDto) iter1.next();
					fsoBranchDDto.setAccFlag("1") ;
					fsoBranchDDto.setAccNo(fzAccDto.getAccNo()) ;

					blFsoBranchDAction.update(dbManager, fsoBranchDDto);
				}
			}
		}
	}

	/**
	 * 计算并写出对应临分再保分的负债账
	 *
	 * @param recertifyNo  字符串 分保单号
	 * @param createrCode  字符串 操作用户代码;
	 * @param comCode      字符串 操作机构代码;
	 * @param dbManager       DBManager 数据库处理
	 * @throws UserException 用户逻辑异常
	 * @throws Exception     其他异常
	 */
	public void genFRAcc(String recertifyNo, String createrCode, String comCode, DBManager dbManager
	) throws UserException, Exception {

		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		FzAccDto fzAccDto = null ;
		String conditions = "", accKind = "" ;
		
		
		BLAccAction blAccAction = new BLAccAction() ;
		AccDto accDto = new AccDto();
		Collection fsoReplanDtoList = new ArrayList();
		FsoReplanDto fsoReplanDto = new FsoReplanDto();
		Collection fzAccDtoList = new ArrayList();

		//生成负债账户更新状态信息
		accDto = createOFacRAcc(recertifyNo, "2", createrCode,comCode, dbManager) ;
		//为保存负债账和明细进行设置
		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {
				fzAccDto = (FzAccDto) iter.next();
				fzAccDto.setRemarks("新账单") ;
			}
		}

		//保存负债账
		blAccAction.saveFac(accDto, dbManager);
		//保存临分负债账明细。
		blAccAction.saveOTtyBDetail(accDto, dbManager);

		fzAccDtoList = accDto.getFzAccDtoList();
		if (fzAccDtoList != null && fzAccDtoList.size() > 0) {
			for (Iterator iter = fzAccDtoList.iterator(); iter.hasNext(); ) {

				fzAccDto = (FzAccDto) iter.next();

				// The kind chooses the key column: P matches on RePolicyNo, E on ReendorNo and C
				// on RepayNo. Each is narrowed to outgoing rows for the same ReinsCode/fReinsCode
				// pair.
				accKind = fzAccDto.getAccKind() ;
				//获得临分负债账记录集合后，需要写回明细的入帐状态和账单汇总号
				if(accKind.equals("P")){
					conditions = "RePolicyNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
							   + " And ReinsMode like '3%'" //分出
							   + " And PayType='P'"    //分单
							   + " And ReinsCode='" +  escapeQuotes(fzAccDto.getReinsCode()) + "'"
							   + " And fReinsCode='" +  escapeQuotes(fzAccDto.getFReinsCode()) + "'";
				}else if (accKind.equals("E")){
					conditions = "ReendorNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
							   + " And ReinsMode like '3%'" //分出
							   + " And PayType='E'"    //批单
							   + " And ReinsCode='" +  escapeQuotes(fzAccDto.getReinsCode()) + "'"
							   + " And fReinsCode='" +  escapeQuotes(fzAccDto.getFReinsCode()) + "'";
				}else if(accKind.equals("C")){
					conditions = "RepayNo='" + escapeQuotes(fzAccDto.getRecertifyNo()) + "'"
							   + " And ReinsMode like '3%'" //分出
							   + " And (PayType='C' Or PayType='C')"    //理赔
							   + " And ReinsCode='" +  escapeQuotes(fzAccDto.getReinsCode()) + "'"
							   + " And fReinsCode='" +  escapeQuotes(fzAccDto.getFReinsCode()) + "'";
				}else{
					continue;
				}


				fsoReplanDtoList = blFsoReplanAction.findByConditions(dbManager, conditions) ;
				
				if( fsoReplanDtoList == null || fsoReplanDtoList.size() == 0) {
					continue;
				}
				//只取第一条记录
				fsoReplanDto = (FsoReplanDto) fsoReplanDtoList.iterator().next();
				
				// The replan record gets AccFlag "10", while the branch details in genFBAcc get
				// "1".
				fsoReplanDto.setAccFlag("10") ;
				fsoReplanDto.setAccNo(fzAccDto.getAccNo()) ;
				blFsoReplanAction.update(dbManager, fsoReplanDto);
			}
		}
	}

	/**
	 * 分保费确认（记账）操作
	 *
	 * @param recertifyNo                字符串 合同编号
	 * @param accPeriod              字符串 账期
	 * @param userCode               字符串 操作用户代码
	 * @param comCode                字符串 操作机构代码
	 * @throws Exception  其他异常
	 */
	public void concirmAccF(String recertifyNo, String accPeriod, String userCode, String comCode) throws Exception {
		DBManager dbManager = new DBManager();//数据库处理类
		BLAccIndividAction individAction = new BLAccIndividAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();

			String reinsOutType = "";
			//单引号转义，防止条件语句被注入
			String safeRecertifyNo = recertifyNo == null ? null : recertifyNo.replace("'", "''");
			// Keeps only accounts for this recertifyNo whose Flag starts with '0'. The value is
			// quote-escaped, but the raw recertifyNo is what gets passed on to the settle calls.
			Collection fzAccList = new BLFzAccFacade().findByConditions(" recertifyNo = '"+safeRecertifyNo+"' and SubStr(Flag,0,1)='0' ");
			Iterator iter = fzAccList.iterator();
			// Each matching account row triggers one settle call for the whole recertifyNo.
			// optType "0" settles as "out" and "1" as "in"; any other value is skipped.
			while (iter.hasNext()) {
				FzAccDto fsoReplanDto = (FzAccDto) iter.next();
				String optType = fsoReplanDto.getOptType();
				if ("0".equals(optType)) {
					reinsOutType = "out";
					settleFacAcc(recertifyNo,userCode, accPeriod, comCode,reinsOutType, dbManager);
				} else if("1".equals(optType)){
					reinsOutType = "in";
					settleFacAccNew(recertifyNo,userCode, accPeriod, comCode,reinsOutType, dbManager);
				}
			}
			// All settle calls share one transaction, so a failure on any row undoes every row.
			dbManager.commitTransaction();
		} catch (Exception e) {
			// Any exception rolls back everything and is rethrown unchanged. The connection is
			// closed in finally on both paths.
			dbManager.rollbackTransaction();
			throw e;

		} finally {
			dbManager.close();
		}
	}

	/**
	 * 条件语句中的字符串值单引号转义
	 */
	private static String escapeQuotes(String value) {
		// Doubles each single quote so the value stays inside its SQL literal, e.g. A'1 becomes
		// A''1. A null value is returned as null.
		return value == null ? null : value.replace("'", "''");
	}

    /**
     * reinsOutType "in" selects the inward tables. Any other value, including null, selects the
     * outward ones. accPeriod and comCode are not read here.
     */
    public void settleFacAcc(String recertifyNo, String userCode,
			String accPeriod, String comCode, String reinsOutType, DBManager dbManager) throws Exception {
        //结算部分
        Collection<PrpJreinsFeeDto> prpJreinsFeeList = new ArrayList<PrpJreinsFeeDto>();
        Collection<PrpJreinsFeeItemDto> prpJreinsFeeItemList = new ArrayList<PrpJreinsFeeItemDto>();
        Collection<PrpJreinsFacDto> prpJreinsTempList = new ArrayList<PrpJreinsFacDto>();
        
        // This placeholder list is always replaced by one of the two lookups below.
        Collection fzAccDtoList = new ArrayList();
        
        	BLFzAccAction blFzAccAction = new BLFzAccAction();
        	if("in".equals(reinsOutType)){
        		fzAccDtoList = blFzAccAction.getINFacAccR(recertifyNo,"1" ,dbManager);
        	} else {
        		fzAccDtoList = blFzAccAction.getOFacAccR(recertifyNo,"1" ,dbManager);
        	}
        
        // Each account produces one fee row per FzPlanMain row, one fee item row per FzPlanDetail
        // row of each of its items, and exactly one facultative row.
        Iterator itfzacc = fzAccDtoList.iterator();
        while(itfzacc.hasNext()){
            FzAccDto fzAccDto = (FzAccDto)itfzacc.next();

            /*
            fzPlanMain
            */
            String businessType1 = "";
            // The same accno condition is used twice, first for FzPayAcc and then for FzPlanMain.
            String conditionsfzplanmain = " accno='"+quote(fzAccDto.getAccNo())+"'";

            Collection fzpayaccList = new DBFzPayAcc(dbManager).findByConditions(
            		conditionsfzplanmain);
            // Only the first pay-account row is used. Any further rows for the same accno are
            // ignored.
            if (fzpayaccList != null && fzpayaccList.size() > 0) {
                        Iterator fzpayaccListIterator = fzpayaccList.iterator();
                        while (fzpayaccListIterator.hasNext()) {
                            FzPayAccDto object = (FzPayAccDto)fzpayaccListIterator.next();
                            businessType1 = object.getBusinessType1();
                            break;
                        }
            }
            // This fails when no FzPayAcc row exists for the account, or when the first row's
            // businessType1 is null or empty. The check applies to both the "in" and the other
            // path, although only the other path copies the value onto the fee row.
            if (businessType1 == null || "".equals(businessType1)) {
                throw new Exception(recertifyNo+"业务政策性标志为空，请联系统管理员!");
            }
            
            Collection fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(
                                                                            conditionsfzplanmain);
            	
            Iterator itfzplanmain = fzPlanMainDtoList.iterator();
            while(itfzplanmain.hasNext()){
                FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();

                PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
                prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
                // The pay account number is the recertify number with the plan serial number
                // appended. For example, "RE001" and serial 2 give "RE0012". The item rows on line
                // 142 use the same rule, so a fee row and its item rows share the key when their
                // serial numbers match.
                prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanMainDto.getSerialNo());

                prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());

                prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
                prpJreinsFeeDto.setAccType (fzAccDto.getAccType());
                prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind()); 
                prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
                // For the "in" path the treaty type is fixed and business type 1 stays unset. For
                // the other path the treaty type is read from the FhTreaty row keyed by the
                // account's treaty number.
                if("in".equals(reinsOutType)){
                	prpJreinsFeeDto.setTreatyType("91");
                } else {
                	prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo()).getTreatyType());
                	prpJreinsFeeDto.setBusinessType1(businessType1);
                }
                prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
                prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
                prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
                prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
                prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
                prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
                prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
                prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
                prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
                prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
                prpJreinsFeeDto.setCurrency1 (fzAccDto.getCurrency());
                prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
                prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
                prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
                prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
                prpJreinsFeeDto.setAccDate(DateTime.current());
                prpJreinsFeeDto.setCreaterCode(userCode);
                prpJreinsFeeDto.setCreateDate(DateTime.current());
        		prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
        		prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
                prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());
                prpJreinsFeeList.add(prpJreinsFeeDto);
                
            }

            /*
            fzPlanDetail
            */
            String conditionsfzitem = " accno='"+quote(fzAccDto.getAccNo())+"'";
            Collection fzItemDtoList = new DBFzItem(dbManager).findByConditions(conditionsfzitem);
            Iterator itfzitem = fzItemDtoList.iterator();
            while(itfzitem.hasNext()){
                FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
                // itemno is written into the condition without quotes, so it is compared as a
                // number.
                String conditionsfzplandetail = " accno='"+quote(fzItemDto.getAccNo())+"' and itemno="+fzItemDto.getItemNo()+"";
                Collection fzPlanDetailDtoList = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);
                Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
                while(itfzplandetail.hasNext()){
                    FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();

                    PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
                    prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());
                    prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanDetailDto.getSerialNo());

                    prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());

                    prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
                    prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
                    prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());
                    prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
                    prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
                    prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
                    prpJreinsFeeItemDto.setBusinessType1(fzPlanDetailDto.getBusinessType1());
                    prpJreinsFeeItemDto.setFlag(fzItemDto.getFlag());

                    prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
                }
            }
            String acckind = fzAccDto.getAccKind();
            String recertifyno = fzAccDto.getRecertifyNo();
            // The account kind picks the source of the facultative row. "P" reads policy figures,
            // "E" reads endorsement changes, and any other value, including null, reads repayment
            // figures.
            if("P".equals(acckind)) {

                //分保业务
                double sumAmount = 0.0;
                double sumPremium = 0.0;
                double shareRate = 0.0;

                if("in".equals(reinsOutType)) {
                	FciRepolicyDto fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(recertifyno);
                    sumAmount = fciRepolicyDto.getAmount();
                    sumPremium = fciRepolicyDto.getPremium();
                    shareRate = fciRepolicyDto.getOutShareRate();
                } else {
                	// The endorsement with endortimes=0 supplies the policy-level figures. If none
                	// matches, amount, premium and share rate stay 0.0. If several match, only the
                	// first is used.
                	String conditionsfporeendor = " repolicyno='"+quote(recertifyno)+"' and endortimes=0";
                    Collection FpoReendorDtoList = new DBFpoReendor(dbManager).findByConditions(conditionsfporeendor);
                    Iterator itfporeendor = FpoReendorDtoList.iterator();
                    if(itfporeendor.hasNext()){
                        FpoReendorDto fpoReendorDto = (FpoReendorDto)itfporeendor.next();
                        sumAmount = fpoReendorDto.getAmount();
                        sumPremium = fpoReendorDto.getPremium();
                        shareRate = fpoReendorDto.getShareRate();
                    }
                }
                PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
                prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
                prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
                prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
                prpJreinsTempDto.setReCertiNo(recertifyno);
                prpJreinsTempDto.setComCode(fzAccDto.getComCode());
                prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
                prpJreinsTempDto.setSumAmount(sumAmount);
                prpJreinsTempDto.setSumPremium(sumPremium);
                // Net premium is set to the full premium here and also on the "E" path. No
                // deduction is applied.
                prpJreinsTempDto.setNetPremium(sumPremium);
                prpJreinsTempDto.setShareRate(shareRate);
                prpJreinsTempDto.setFlag(fzAccDto.getFlag());
                prpJreinsTempDto.setSumPayValue(0.0);
                prpJreinsTempList.add(prpJreinsTempDto);

            }else if("E".equals(acckind)) {
                //批改业务

                double amountChg = 0.0;
                double premiumChg = 0.0;
                double shareRate = 0.0;

                if("in".equals(reinsOutType)) {
                    FpiReendorDto fpiReendorDto = new DBFpiReendor(dbManager).findByPrimaryKey(recertifyno);
                    amountChg = fpiReendorDto.getAmountChg();
                    premiumChg = fpiReendorDto.getPremiumChg();
                    shareRate = fpiReendorDto.getOutShareRate();
                } else {
                    FpoReendorDto fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyno);
                    amountChg = fpoReendorDto.getAmountChg();
                    premiumChg = fpoReendorDto.getPremiumChg();
                    shareRate = fpoReendorDto.getShareRate();
                }

                PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
                prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
                prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
                prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
                prpJreinsTempDto.setReCertiNo(recertifyno);
                prpJreinsTempDto.setComCode(fzAccDto.getComCode());
                prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
                // On this path the sum fields hold the change amounts, not totals.
                prpJreinsTempDto.setSumAmount(amountChg);
                prpJreinsTempDto.setSumPremium(premiumChg);
                prpJreinsTempDto.setNetPremium(premiumChg);
                prpJreinsTempDto.setShareRate(shareRate);
                prpJreinsTempDto.setFlag(fzAccDto.getFlag());
                prpJreinsTempDto.setSumPayValue(0.0);
                prpJreinsTempList.add(prpJreinsTempDto);
            
            } else {
            	
            	FloRepayDto floRepayDto = null;
            	FliRepayDto fliRepayDto = null;
            	
            	double sumFee = 0.0;
            	double amount = 0.0;
            	if("in".equals(reinsOutType)){
            		fliRepayDto = new DBFliRepay(dbManager).findByPrimaryKey(recertifyno);
            		amount = fliRepayDto.getAmount();
            		sumFee = fliRepayDto.getSumFee();
            	} else {
            		floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyno);
            		amount = floRepayDto.getAmount();
            		sumFee = floRepayDto.getSumFee();
            	}
            	PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
            	prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
            	prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
            	prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
            	prpJreinsTempDto.setReCertiNo(recertifyno);
            	prpJreinsTempDto.setComCode(fzAccDto.getComCode());
            	prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
            	prpJreinsTempDto.setSumAmount(amount);
            	prpJreinsTempDto.setSumPremium(0.0);
            	prpJreinsTempDto.setNetPremium(0.0);
            	prpJreinsTempDto.setShareRate(0.0);
            	prpJreinsTempDto.setFlag(fzAccDto.getFlag());
            	prpJreinsTempDto.setSumPayValue(sumFee);
            	prpJreinsTempList.add(prpJreinsTempDto);
            	
            }
        }
        // Inserts run only after every account has been read, so an exception raised inside the
        // loop, such as a blank business type, stops this method before it writes any row.
        new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);
        new DBPrpJreinsFeeItem(dbManager).insertAll(prpJreinsFeeItemList);
        new DBPrpJreinsFac(dbManager).insertAll(prpJreinsTempList);

        // The settle flag is set last. If any insertAll above throws, this line is never reached.
        new BLFzAccAction().setSettleFlagFac(recertifyNo,"",dbManager);
    }

    /**
     * Doubles single quotes so the value cannot end the SQL string literal early. For example, a'b
     * becomes a''b. A null value is returned as null.
     */
    private static String quote(String value) {
        return value == null ? null : value.replace("'", "''");
    }

    /**
     * 结算分保账单
     * @param recertifyNo 再保清单号码
     * @param userCode 操作员代码
     * @param accPeriod 账期
     * @param comCode 机构代码
     * @param reinsOutType 分入/分出类型，"in"为分入
     * @param dbManager 数据库连接
     * @throws Exception 异常
     */
    public void settleFacAccNew(String recertifyNo, String userCode,String accPeriod, String comCode,String reinsOutType, DBManager dbManager) throws Exception {
    	
			Collection prpJreinsFeeList  = new ArrayList();
			Collection prpJreinsFeeItemList  = new ArrayList();
			Collection prpJreinsTempList = new ArrayList(); 
			Collection fzAccDtoList = new ArrayList();	                                                            
	
			new BLFzAccAction();
            if("in".equals(reinsOutType)){//分入/分出
				fzAccDtoList =new BLFzAccAction().getINFacAccR(recertifyNo,"1",dbManager);
			}else{
				fzAccDtoList =	new BLFzAccAction().getOFacAccR(recertifyNo,"1",dbManager);
			}		
			Iterator itfzacc = fzAccDtoList.iterator();

			while(itfzacc.hasNext()){
				FzAccDto fzAccDto = (FzAccDto)itfzacc.next();
				
				String conditionsfzplanmain = " accno='"+fzAccDto.getAccNo()+"'";
				Collection fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(conditionsfzplanmain);
				Iterator itfzplanmain = fzPlanMainDtoList.iterator();
				
				while(itfzplanmain.hasNext()){
					FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzplanmain.next();

					PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();

		            prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());	
		            prpJreinsFeeDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanMainDto.getSerialNo());
					prpJreinsFeeDto.setPayNo(fzPlanMainDto.getSerialNo());					
					prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
					prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
					prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
					prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
					if("in".equals(reinsOutType)){	//分入险种编码直接为91			
						prpJreinsFeeDto.setTreatyType("91"); 
					}else{
						prpJreinsFeeDto.setTreatyType(new DBFhTreaty(dbManager).findByPrimaryKey(fzAccDto.getTreatyNo()).getTreatyType() );
	                }
					prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
					prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
					prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
					prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());

					prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
					prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
					prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
					prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());

					prpJreinsFeeDto.setClassCode(fzAccDto.getClassCode());
					prpJreinsFeeDto.setRiskCode(fzAccDto.getRiskCode());
					prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
					prpJreinsFeeDto.setPlanFee(fzAccDto.getBalance());
													
					prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
					prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
					prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
					
					prpJreinsFeeDto.setAccDate(new DateTime().current());
					prpJreinsFeeDto.setCreaterCode(userCode);
					prpJreinsFeeDto.setCreateDate(new DateTime().current());
					prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
					prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
					prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());

					prpJreinsFeeList.add(prpJreinsFeeDto);
					
				}
				String conditionsfzitem = " accno='"+fzAccDto.getAccNo()+"'";
				Collection fzItemDtoList = new DBFzItem(dbManager).fzXFindByConditions(conditionsfzitem);
					Iterator itfzitem = fzItemDtoList.iterator();
				while(itfzitem.hasNext()){
					FzItemDto fzItemDto = (FzItemDto)itfzitem.next();
					String conditionsfzplandetail = " accno='"+fzItemDto.getAccNo()+"' and itemno="+fzItemDto.getItemNo()+"";
					Collection fzPlanDetailDtoList = new DBFzPlanDetail(dbManager).findByConditions(conditionsfzplandetail);
					Iterator itfzplandetail = fzPlanDetailDtoList.iterator();
					
					while(itfzplandetail.hasNext()){
						FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzplandetail.next();					
						PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
                         
			            prpJreinsFeeItemDto.setAccNo(fzItemDto.getAccNo());	
			            prpJreinsFeeItemDto.setPayAccNo(fzAccDto.getRecertifyNo()+fzPlanDetailDto.getSerialNo());
						prpJreinsFeeItemDto.setPayNo(fzPlanDetailDto.getSerialNo());
						prpJreinsFeeItemDto.setItemNo(fzItemDto.getItemNo());
						prpJreinsFeeItemDto.setItemCode(fzPlanDetailDto.getItemCode());
						prpJreinsFeeItemDto.setItemRate(fzItemDto.getItemRate());									
						prpJreinsFeeItemDto.setCurrency1(fzPlanDetailDto.getCurrency());
						prpJreinsFeeItemDto.setItemValue(fzPlanDetailDto.getItemValue());
						prpJreinsFeeItemDto.setItemFlag(fzPlanDetailDto.getItemFlag());
						prpJreinsFeeItemDto.setFlag(fzPlanDetailDto.getFlag());
						prpJreinsFeeItemDto.setBusinessType1(fzItemDto.getBusinessType1());

						prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
					}			
				}					
					String acckind = fzAccDto.getAccKind();
					String recertifyno = fzAccDto.getRecertifyNo();
					
					if("P".equals(acckind)){						
						double sumAmount = 0.00;
						double sumPremium = 0.00; 
						double shareRate = 0.00;

						if("in".equals(reinsOutType)){//分入
							FciRepolicyDto fciRepolicyDto = new DBFciRepolicy(dbManager).findByPrimaryKey(recertifyno);
							sumAmount =fciRepolicyDto.getAmount();
							sumPremium = fciRepolicyDto.getPremium();
							shareRate = fciRepolicyDto.getOutShareRate();
						}else{							
							String conditionsfporeendor = " repolicyno='"+recertifyno+"' and endortimes=0";
							Collection  FpoReendorDtoList  = new DBFpoReendor(dbManager).findByConditions(conditionsfporeendor); 				
							Iterator  itfporeendor = FpoReendorDtoList.iterator(); 
							if(itfporeendor.hasNext()){
								FpoReendorDto fpoReendorDto = (FpoReendorDto)itfporeendor.next();
								sumAmount =fpoReendorDto.getAmount();
								sumPremium =fpoReendorDto.getPremium();
								shareRate = fpoReendorDto.getShareRate();
							}
						}                      
						PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
						prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
						prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
						prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
						prpJreinsTempDto.setReCertiNo(recertifyno);
						prpJreinsTempDto.setComCode(fzAccDto.getComCode());
						prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
						prpJreinsTempDto.setSumAmount(sumAmount);
						prpJreinsTempDto.setSumPremium(sumPremium);
						prpJreinsTempDto.setNetPremium(sumPremium);
						prpJreinsTempDto.setShareRate(shareRate);
						prpJreinsTempDto.setFlag(fzAccDto.getFlag());
						prpJreinsTempDto.setSumPayValue(0.00);
						prpJreinsTempList.add(prpJreinsTempDto);
					}else if("E".equals(acckind)){	
						double amountChg = 0.00; 
						double premiumChg = 0.00; 	
						double shareRate = 0.00;
						if("in".equals(reinsOutType)){//分入
							FpiReendorDto fpiReendorDto =   new DBFpiReendor(dbManager).findByPrimaryKey(recertifyno);
							amountChg = fpiReendorDto.getAmountChg();
							premiumChg = fpiReendorDto.getPremiumChg();
							shareRate = fpiReendorDto.getOutShareRate();
						}else{
							FpoReendorDto fpoReendorDto = new DBFpoReendor(dbManager).findByPrimaryKey(recertifyno);
							amountChg = fpoReendorDto.getAmountChg();
							premiumChg = fpoReendorDto.getPremiumChg();
							shareRate = fpoReendorDto.getShareRate();
						}
						PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
						prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
						prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
						prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
						prpJreinsTempDto.setReCertiNo(recertifyno);
						prpJreinsTempDto.setComCode(fzAccDto.getComCode());
						prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
						prpJreinsTempDto.setSumAmount(amountChg);
						prpJreinsTempDto.setSumPremium(premiumChg);
						prpJreinsTempDto.setNetPremium(premiumChg);
						prpJreinsTempDto.setShareRate(shareRate);
						prpJreinsTempDto.setFlag(fzAccDto.getFlag());
						prpJreinsTempDto.setSumPayValue(0.00);
						prpJreinsTempList.add(prpJreinsTempDto);						

					}else{	
						//分出分入的赔款处理
						FloRepayDto  floRepayDto = null;
						FliRepayDto  fliRepayDto = null;
						double sumFee = 0.00;   
						double amount = 0.00;
						    if("in".equals(reinsOutType)){//分入
						    	fliRepayDto = new DBFliRepay(dbManager).findByPrimaryKey(recertifyno);
						    	amount =fliRepayDto .getAmount();
								sumFee = fliRepayDto.getSumFee();
						    }else{
						    	floRepayDto = new DBFloRepay(dbManager).findByPrimaryKey(recertifyno);														
					        	amount = floRepayDto.getAmount(); 	
								sumFee = floRepayDto.getSumFee();						
						    }                         
						PrpJreinsFacDto prpJreinsTempDto = new PrpJreinsFacDto();
						prpJreinsTempDto.setAccNo(fzAccDto.getAccNo());
						prpJreinsTempDto.setCertiNo(fzAccDto.getDrcertifyNo());
						prpJreinsTempDto.setPolicyNo(fzAccDto.getPolicyNo());
						prpJreinsTempDto.setReCertiNo(recertifyno);
						prpJreinsTempDto.setComCode(fzAccDto.getComCode());
						prpJreinsTempDto.setCurrency(fzAccDto.getCurrency());
						prpJreinsTempDto.setSumAmount(amount);
						prpJreinsTempDto.setSumPremium(0.00);
						prpJreinsTempDto.setNetPremium(0.00);
						prpJreinsTempDto.setShareRate(0.00);
						prpJreinsTempDto.setFlag(fzAccDto.getFlag());
						prpJreinsTempDto.setSumPayValue(sumFee);
						prpJreinsTempList.add(prpJreinsTempDto);
					   }




			}
				//保存账单、账单明细和临分信息，并置结算标志
						new DBPrpJreinsFee(dbManager).insertAll(prpJreinsFeeList);
						new DBPrpJreinsFeeItem(dbManager).insertAllReinsIn(prpJreinsFeeItemList);
						new DBPrpJreinsFac(dbManager).insertAll(prpJreinsTempList);
						new BLFzAccAction().setSettleFlagFac(recertifyNo,"",dbManager);

						
    }

	/**
	 * 转入临分应收应付
	 * @param strAccPeriod String
	 * @throws Exception 异常
	 */
	public void createAccSubVoucherF(String strAccPeriod)	throws Exception {

		ChgDate chgDate = new ChgDate();
		String currentDate = chgDate.getCurrentTime("yyyy-MM-dd");
		
		String strAccBookType = SysConst.getProperty("ACCBOOKTYPE"); //账套类别
		
		//如果为账套管理，则需要从配置文件中读取账套代码
		String strAccBookCode = "";
		if (strAccBookType.equals("02")) {
			strAccBookCode = SysConst.getProperty("ACCBOOKCODE");
		}

		//根据财务日期建立凭证信息
		BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
		com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto prpJreinsFeeDto = new com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto();
		List facList = new ArrayList();

				//临分生成凭证
			facList = (ArrayList) blPrpJreinsFeeFacade.findDisBusinessNoOfFac();


		System.out.println("开始转入" + currentDate + "临分应收应付 ...");
		if (facList.size() == 0) {
			System.out.println("没有需要生成临分凭证的账单！<br>");
		}

		String iBusinessNo = "";
		String optType = "";

		for (int i = 0; i < facList.size(); i++) {
			prpJreinsFeeDto = (com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto) facList.get(i);
			iBusinessNo = prpJreinsFeeDto.getPayAccNo();
			optType = prpJreinsFeeDto.getOptType();

			Vector VoucherNoVecReinsIn = new Vector();//增加临分分入的合帐凭证
			Vector VoucherNoVec = new Vector();
			if ("1".equals(optType)) {
				VoucherNoVecReinsIn = blPrpJreinsFeeFacade
						.createLFVoucherInfoReinsInNew(strAccBookType,strAccBookCode,optType,"0000000000",currentDate,iBusinessNo);

				//对于同一核算单位下生成了多张凭证，需要记录每张凭证信息
				for (int j = 0; j < VoucherNoVecReinsIn.size(); j++) {
					System.out.println("核算单位:" + ((AccMainVoucherDto) VoucherNoVecReinsIn.get(j)).getCenterCode()+ " 凭证号：" + ((AccMainVoucherDto) VoucherNoVecReinsIn.get(j)).getVoucherNo());
				}
			} else {
				VoucherNoVec = blPrpJreinsFeeFacade
						.createLFVoucherInfo(strAccBookType,strAccBookCode,optType,"0000000000",currentDate,iBusinessNo);

				for (int j = 0; j < VoucherNoVec.size(); j++) {
					System.out.println("核算单位:" + ((AccMainVoucherDto) VoucherNoVec.get(j)).getCenterCode()+ " 凭证号：" + ((AccMainVoucherDto) VoucherNoVec.get(j)).getVoucherNo());
				}
			}

		}

		System.out.println("临分挂账结束" + chgDate.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
	}
	

	
	/**
	 * 按条件查询分保明细中不重复的再保清单号码
	 * @param conditions  String  conditions
	 * @return Collection 只含再保清单号码的FsoBranchDDto列表
	 * @throws Exception
	 */		
	public Collection findRecertifyNoByConditions(
			String conditions)
			throws Exception {
		DBManager dbManager = new DBManager();
		Collection fsoBranchDDtoList = new ArrayList();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			StringBuffer strSQL = new StringBuffer(200);
			strSQL.append("SELECT ");			
			strSQL.append(" distinct RecertifyNo ");
			strSQL.append("FROM FsoBranchD WHERE ");
			strSQL.append(conditions);

			ResultSet rs1 = dbManager.executeQuery(strSQL.toString());
			FsoBranchDDto fsoBranchDDto = null;
			while (rs1.next()) {
				fsoBranchDDto = new FsoBranchDDto();
				fsoBranchDDto.setRecertifyNo(dbManager.getString(rs1,1));				
				fsoBranchDDtoList.add(fsoBranchDDto);
			}
			rs1.close();
		} catch (Exception e) {
			throw e;

		} finally {
			dbManager.close();
		}
		return fsoBranchDDtoList;
	}

	/**
	 *  生成工具类,对指定application重新 插入各种记录,会计期间为空
	 *
	 * @param dbManager DBManager
	 * @param accPeriod String
	 * @param conditions String
	 */
	public void createRedAccF(DBManager dbManager, String accPeriod,
							  String conditions) throws Exception {
		//业务类型标志
		String flag = "";
		//新的会计帐号
		String accNoNew = "";
		//原有的会计帐号
		String accNoFormer = "";
		//新的收付帐号
		String payAccNoNew = "";
		//原有的收付帐号
		String payAccNoFormer = "";
		//新的分保帐号
		String reinsAccNoNew = "";
		//原有的分保帐号
		String reinsAccNoFormer = "";
		//制单机构
		String makeComCode = "";
		//分类代码
		String classCode = "";

		//加入当前时间标志
		DateTime dateTime = new DateTime(DateTime.current().toString(), 16);

		//各表的操作类.
		DBFzAcc dbFzAcc = new DBFzAcc(dbManager);
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
		DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
		DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
		DBFzReinsAcc dbFzReinsAcc = new DBFzReinsAcc(dbManager);
		DBFzReinsItem dbFzReinsItem = new DBFzReinsItem(dbManager);


		//定义获取数据的Dto类.
		ArrayList<FzAccDto> fzAccDtoList = null;
		ArrayList<FzPlanMainDto> fzPlanMainDtoList = null;
		ArrayList<FzItemDto> fzItemDtoList = null;
		ArrayList<FzPlanDetailDto> fzPlanDetailDtoList = null;
		ArrayList<FzPayAccDto> fzPayAccDtoList = null;
		ArrayList<FzPayItemDto> fzPayItemDtoList = null;
		ArrayList<FzReinsAccDto> fzReinsAccDtoList = null;
		ArrayList<FzReinsItemDto> fzReinsItemDtoList = null;

		//填写准备置入库的Dto类
		//日间返回表
		ArrayList<FzAccDto> fzAccDtoListAll = new ArrayList<FzAccDto>();
		//明细返回表
		ArrayList<FzItemDto> fzItemDtoListAll = new ArrayList<FzItemDto>();
		//结算分表返回表(账户信息)
		ArrayList<FzPlanMainDto> fzPlanMainDtoListAll = new ArrayList<FzPlanMainDto>();
		//结算分表返回表(结算比例明细信息)
		ArrayList<FzPlanDetailDto> fzPlanDetailDtoListAll = new
				ArrayList<FzPlanDetailDto>();
		//应收分保日间返回表
		ArrayList<FzPayAccDto> fzPayAccDtoListAll = new ArrayList<FzPayAccDto>();
		//应收分保明细返回表
		ArrayList<FzPayItemDto> fzPayItemDtoListAll = new ArrayList<FzPayItemDto>();
		//应收分保明细 中 应收再保日间表
		ArrayList<FzReinsAccDto> fzReinsAccDtoListAll = new
				ArrayList<FzReinsAccDto>();
		//应收分保明细 中 应收再保明细表
		ArrayList<FzReinsItemDto> fzReinsItemDtoListAll = new
				ArrayList<FzReinsItemDto>();
		// 生成工具类
		BLBillAction blBillAction = new BLBillAction();

		// 获得需要红冲的日间账数据
		fzAccDtoList = (ArrayList<FzAccDto>) dbFzAcc
				.findByConditions(conditions);
		// 循环给新生成日间账赋其他属性
		for (FzAccDto fzAccDto : fzAccDtoList) {
			//原有的会计帐号
			accNoFormer = fzAccDto.getAccNo();
			//制单机构
			makeComCode = fzAccDto.getMakeComCode();
			//业务类型标识
			if ("00".equals(fzAccDto.getAccType())) { //责任账标识为"B"
				// Account type "00" gets business flag "B" for the new number; every other type,
				// including null, gets "R".
				flag = "B";
			}
			else { //其他账户标识为"R"
				flag = "R";
			}
			//险种分类
			classCode = fzAccDto.getClassCode();
			// A null or empty class code falls back to "00" before the number is generated.
			if (classCode == null || "".equals(classCode)) {
				classCode = "00"; //如果为空,则赋值为"00".
			}
			//生成新的会计帐号
			accNoNew = blBillAction.getNo(dbManager, "O", makeComCode,
										  Integer.parseInt(fzAccDto.getUwYear()),
										  "F", flag, classCode, "");
			//将新的会计帐号重新赋值 原有金额乘以负1
			fzAccDto.setAccNo(accNoNew);
			// Reversal rows are written with an empty accounting period, and each one is stamped
			// with the same time taken at the start of the method.
			fzAccDto.setAccPeriod("");
			// Amounts are negated so that the reversal offsets the source, e.g. a balance of
			// 1200.50 becomes -1200.50.
			fzAccDto.setBalance(fzAccDto.getBalance() * (-1));
			fzAccDto.setBalance1(fzAccDto.getBalance1() * (-1));
			fzAccDto.setOsLoss(fzAccDto.getOsLoss() * (-1));
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setAccDate(dateTime);
			fzAccDto.setRemarks("红冲" + accNoFormer);
			//flag首位置为 "0"
			if (fzAccDto.getFlag() != null && fzAccDto.getFlag().length() > 1) {
				// Only the first character of the flag is forced to "0" and the rest is kept. A
				// null or one-character flag is replaced with ten zeros.
				fzAccDto.setFlag("0" + fzAccDto.getFlag().substring(1));
			}
			else {
				fzAccDto.setFlag("0000000000");
			}
			//将日间帐对应的结算(子)账里的值赋值
			String condition = " accno='" + escapeLiteral(accNoFormer) + "'";
			// The child rows are looked up by the old number saved in accNoFormer, because the DTO
			// already carries accNoNew at this point. Each loaded DTO is changed in place and
			// re-inserted as a new row with the new number.
			fzPlanMainDtoList = (ArrayList<FzPlanMainDto>) dbFzPlanMain.
					findByConditions(condition);
			for (FzPlanMainDto fzPlanMainDto : fzPlanMainDtoList) {
				// 相关属性重新赋值
				fzPlanMainDto.setAccNo(accNoNew);
				fzPlanMainDto.setBalance(fzPlanMainDto.getBalance() * (-1));
				// The reversal settlement starts unsettled: nothing paid, status "0", no settle
				// number.
				fzPlanMainDto.setPaidValue(0.00);
				fzPlanMainDto.setSettleStatus("0");
				fzPlanMainDto.setSettleNo("");
			}
			fzPlanMainDtoListAll.addAll(fzPlanMainDtoList);
			//将日间帐对应的靠账明细里的值赋值
			fzItemDtoList = (ArrayList<FzItemDto>) dbFzItem.findByConditions(
					condition);
			for (FzItemDto fzItemDto : fzItemDtoList) {
				// 相关属性重新赋值
				fzItemDto.setAccNo(accNoNew);
				fzItemDto.setItemValue(fzItemDto.getItemValue() * (-1));
				fzItemDto.setItemValue1(fzItemDto.getItemValue1() * (-1));
			}
			fzItemDtoListAll.addAll(fzItemDtoList);
			//将日间帐对应的结算(分)账明细里的值赋值
			fzPlanDetailDtoList = (ArrayList<FzPlanDetailDto>) dbFzPlanDetail.
					findByConditions(condition);
			for (FzPlanDetailDto fzPlanDetailDto : fzPlanDetailDtoList) {
				// 相关属性重新赋值
				fzPlanDetailDto.setAccNo(accNoNew);
				fzPlanDetailDto.setItemValue(fzPlanDetailDto.getItemValue() * (-1));
				fzPlanDetailDto.setItemValueS(fzPlanDetailDto.getItemValueS() * (-
						1));
				fzPlanDetailDto.setSettleNo("");
			}
			fzPlanDetailDtoListAll.addAll(fzPlanDetailDtoList);
			//准备复制应收分保帐户日间
			fzPayAccDtoList = (ArrayList<FzPayAccDto>) dbFzPayAcc.findByConditions(
					condition);
			// The counter restarts for every account, so pay account numbers are only unique
			// within one accNoNew. Numbers 1 to 9 are zero-padded to two digits, e.g. accNoNew +
			// riskCode + "03". Counts from 10 up are appended as they are, so 100 adds three
			// digits.
			int countPayAcc = 0;
			for (FzPayAccDto fzPayAccDto : fzPayAccDtoList) {
				countPayAcc++;
				// 原有的收付帐号
				payAccNoFormer = fzPayAccDto.getPayAccNo();
				// 新的收付帐号
				if (countPayAcc < 10) {
					payAccNoNew = accNoNew + fzPayAccDto.getRiskCode() + "0" +
							countPayAcc;
				}
				else {
					payAccNoNew = accNoNew + fzPayAccDto.getRiskCode() + countPayAcc;
				}
				// 赋值
				fzPayAccDto.setAccNo(accNoNew);
				fzPayAccDto.setPayAccNo(payAccNoNew);
				fzPayAccDto.setAccPeriod("");
				fzPayAccDto.setBalance(fzPayAccDto.getBalance() * (-1));
				fzPayAccDto.setBalance1(fzPayAccDto.getBalance1() * (-1));
				fzPayAccDto.setOSLoss(fzPayAccDto.getOSLoss() * (-1));
				fzPayAccDto.setCreateDate(dateTime);
				fzPayAccDto.setAccDate(dateTime);
				fzPayAccDto.setRemarks("红冲" + payAccNoFormer);
				//准备复制应收分保帐户明细
				String condit = " payaccno='" + escapeLiteral(payAccNoFormer) + "'";
				fzPayItemDtoList = (ArrayList<FzPayItemDto>) dbFzPayItem.
						findByConditions(
								condit);

				for (FzPayItemDto fzPayItemDto : fzPayItemDtoList) {
					// 相关属性重新赋值
					fzPayItemDto.setPayAccNo(payAccNoNew);
					fzPayItemDto.setItemValue(fzPayItemDto.getItemValue() * (-1));
					fzPayItemDto.setItemValue1(fzPayItemDto.getItemValue1() * (-1));
				}
				fzPayItemDtoListAll.addAll(fzPayItemDtoList);
				//准备复制应收再保日间
				fzReinsAccDtoList = (ArrayList<FzReinsAccDto>) dbFzReinsAcc.
						findByConditions(condit);
				// Restarts for each pay account. The reins number is the new pay account number
				// plus a two-digit counter, e.g. payAccNoNew + "01", and it grows past two digits
				// from 100.
				int countReinsAcc = 0;
				for (FzReinsAccDto fzReinsAccDto : fzReinsAccDtoList) {
					countReinsAcc++;
					// 原有的分保帐号
					reinsAccNoFormer = fzReinsAccDto.getReinsAccNo();

					// 分保帐号生成
					if (countReinsAcc < 10) {
						reinsAccNoNew = payAccNoNew + "0" + countReinsAcc;
					}
					else {
						reinsAccNoNew = payAccNoNew + countReinsAcc;
					}

					// 修改属性
					fzReinsAccDto.setAccNo(accNoNew);
					fzReinsAccDto.setPayAccNo(payAccNoNew);
					fzReinsAccDto.setReinsAccNo(reinsAccNoNew);
					fzReinsAccDto.setAccPeriod("");
					fzReinsAccDto.setBalance(fzReinsAccDto.getBalance() * (-1));
					fzReinsAccDto.setBalance1(fzReinsAccDto.getBalance1() * (-1));
					fzReinsAccDto.setCreateDate(dateTime);
					fzReinsAccDto.setAccDate(dateTime);
					fzReinsAccDto.setUpdateDate(new DateTime(dateTime, 13));
					fzReinsAccDto.setRemarks("红冲" + reinsAccNoFormer);

					// Reins items are found by the old reins account number. Each item is moved
					// under both the new reins number and the new pay number.
					String co = " reinsaccno='" + escapeLiteral(reinsAccNoFormer) + "'";
					//准备复制应收再保明细
					fzReinsItemDtoList = (ArrayList<FzReinsItemDto>) dbFzReinsItem.
							findByConditions(co);
					for (FzReinsItemDto fzReinsItemDto : fzReinsItemDtoList) {
						//将应收再保明细里的值赋值
						fzReinsItemDto.setReinsAccNo(reinsAccNoNew);
						fzReinsItemDto.setPayAccNo(payAccNoNew);
						fzReinsItemDto.setItemValue(fzReinsItemDto.getItemValue() *
													(-1));
						fzReinsItemDto.setItemValue1(fzReinsItemDto.getItemValue1() *
								(-1));
					}
					fzReinsItemDtoListAll.addAll(fzReinsItemDtoList);
				}
				fzReinsAccDtoListAll.addAll(fzReinsAccDtoList);
			}
			fzPayAccDtoListAll.addAll(fzPayAccDtoList);
		}
		// Nothing is inserted until every list is built, so an exception in the loop (for example
		// Integer.parseInt on a null or non-numeric uwYear) stops the method before any insert.
		// Parent accounts are inserted before their item, plan, pay and reins rows.
		fzAccDtoListAll.addAll(fzAccDtoList);
		// 帐号信息
		dbFzAcc.insertAll(fzAccDtoListAll);
		// 靠帐明细
		dbFzItem.insertAll(fzItemDtoListAll);
		// 结算帐信息
		dbFzPlanMain.insertAll(fzPlanMainDtoListAll);
		// 结算明细
		dbFzPlanDetail.insertAll(fzPlanDetailDtoListAll);
		// 应收分保帐号
		dbFzPayAcc.insertAll(fzPayAccDtoListAll);
		// 应收分保帐号明细
		dbFzPayItem.insertAll(fzPayItemDtoListAll);
		// 应收再保日间
		dbFzReinsAcc.insertAll(fzReinsAccDtoListAll);
		// 应收再保明细
		dbFzReinsItem.insertAll(fzReinsItemDtoListAll);
	}

	/**
	 * 分出临分险种生成会计帐(根据重算号)
	 *
	 * @param strRecertifyNo String
	 * @param strSettleType String
	 * @param strCreaterCode String
	 * @param strComCode String
	 * @param dbManager DBManager
	 * @throws SQLException
	 * @throws Exception
	 * @return AccDto
	 */
	public AccDto createOFacRAcc(String strRecertifyNo, String strSettleType,
								  String strCreaterCode, String strComCode,
								  DBManager dbManager) throws
			SQLException, Exception {

		BLFcoRepolicyAction blFcoRepolicyAction = new BLFcoRepolicyAction();
		BLFcoFacAction blFcoFacAction = new BLFcoFacAction();
		BLFsoReplanAction blFsoReplanAction = new BLFsoReplanAction();
		new BLFzAccAction();

		AccDto accDto = new AccDto();
		//重算dto
		RecertifyDto recertifyDto = new RecertifyDto();
		//返回的再保接口记录数
		Collection facReinsList = new ArrayList();
		Collection facReinsAllList = new ArrayList();
		//再保保费
		Collection premiumList = new ArrayList();
		//再保赔款
		Collection payList= new ArrayList();
		//再保手续费
		Collection feeList = new ArrayList();
		Collection accList = new ArrayList();
		Collection fzAccDtoList= new ArrayList();
		Collection fzItemDtoList = new ArrayList();
		Collection fzPlanMainDtoList = new ArrayList();
		Collection fzPlanDetailDtoList = new ArrayList();
		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();
		//账表重算号的列名称
		String strRecertifyType = "";
		//当前业务来源
		String strPayType = strRecertifyNo.substring(0, 1);
		//临分重算号对应的重算法式保单号
		String strRepolicyNo = "";
		//查询 条件
		String strConditions = "";
		int intDangerNo = 0;

		if (strPayType.equals("P")) { //如果当前业务是临分重算
			strRecertifyType = "repolicyNo"; //账表重算号的列名称
			//根据重算号查询临分重算信息
			FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(
					dbManager, strRecertifyNo);
			recertifyDto.setRepolicyNo(fcoRepolicyDto.getRepolicyNo());
			recertifyDto.setDangerNo(fcoRepolicyDto.getDangerNo());
			recertifyDto.setComCode(fcoRepolicyDto.getComCode());
			recertifyDto.setComName(fcoRepolicyDto.getComName());
			recertifyDto.setClassCode(fcoRepolicyDto.getClassCode());
			recertifyDto.setRiskCode(fcoRepolicyDto.getRiskCode());
			recertifyDto.setItemName(fcoRepolicyDto.getItemName());
			recertifyDto.setInsuredName(fcoRepolicyDto.getInsuredName());
			//保单号-批改单号
			recertifyDto.setDrCertifyNo(fcoRepolicyDto.getPolicyNo());
			recertifyDto.setUwYear(fcoRepolicyDto.getUwYear());
		}
		if (strPayType.equals("E")) {
			BLFpoReendorAction blFpoReendorAction = new BLFpoReendorAction();
			strRecertifyType = "reendorNo"; //账表重算号的列名称
			FpoReendorDto fpoReendorDto = blFpoReendorAction.findByPrimaryKey(dbManager,
					strRecertifyNo);
			recertifyDto.setRepolicyNo(fpoReendorDto.getRepolicyNo());
			recertifyDto.setDangerNo(fpoReendorDto.getDangerNo());
			recertifyDto.setComCode(fpoReendorDto.getComCode());
			recertifyDto.setComName(fpoReendorDto.getComName());
			recertifyDto.setClassCode(fpoReendorDto.getClassCode());
			recertifyDto.setRiskCode(fpoReendorDto.getRiskCode());
			recertifyDto.setItemName(fpoReendorDto.getItemName());
			recertifyDto.setInsuredName(fpoReendorDto.getInsuredName());
			//保单号-批改单号
			recertifyDto.setDrCertifyNo(fpoReendorDto.getEndorNo());
			recertifyDto.setUwYear(fpoReendorDto.getUwYear());
		}
		if (strPayType.equals("C")) {
			BLFloRepayAction blFloRepayAction = new BLFloRepayAction();
			strRecertifyType = "repayNo"; //账表重算号的列名称
			FloRepayDto floRepayDto = blFloRepayAction.findByPrimaryKey(dbManager,
					strRecertifyNo);
			recertifyDto.setRepolicyNo(floRepayDto.getRepolicyNo());
			recertifyDto.setDangerNo(floRepayDto.getDangerNo());
			recertifyDto.setComCode(floRepayDto.getComCode());
			recertifyDto.setComName(floRepayDto.getComName());
			recertifyDto.setClassCode(floRepayDto.getClassCode());
			recertifyDto.setRiskCode(floRepayDto.getRiskCode());
			recertifyDto.setItemName(floRepayDto.getItemName());
			recertifyDto.setInsuredName(floRepayDto.getInsuredName());
			//保单号-批改单号
			recertifyDto.setDrCertifyNo(floRepayDto.getPayNo());
			recertifyDto.setUwYear(floRepayDto.getUwYear());
		}
		//到DB中查找相应的重算号的数据
		strRepolicyNo = recertifyDto.getRepolicyNo();
		// The repolicy is loaded again from the number held in recertifyDto. For "E" and "C" this
		// means the uwYear and riskCode passed on below come from the repolicy, not from the
		// endorsement or repay record.
		FcoRepolicyDto fcoRepolicyDto = blFcoRepolicyAction.findByPrimaryKey(
				dbManager, strRepolicyNo);
		facReinsList = blFcoFacAction.getReinsForFacRAll(dbManager,
				strRepolicyNo);
		facReinsAllList = blFcoFacAction.getReinsForFacR(dbManager,
				strRepolicyNo);
		// Every prefix other than "P" or "E" takes the claim path, not only "C".
		if (strPayType.equals("P") || strPayType.equals("E")) { //如果当前业务是分出临分分保费收入计算
			premiumList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType,
					strRecertifyNo, strPayType, dbManager);
		}
		else { //分出分保赔款/摊回赔款理赔计算
			// Claim amounts are requested with type "C" and commission with type "F".
			payList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType,
					strRecertifyNo, "C", dbManager);
			feeList = blFsoReplanAction.getFacRPayValueAll(strRecertifyType,
					strRecertifyNo, "F", dbManager);
			// On the claim path, having no claim lines and no commission lines is an error. The
			// premium path has no matching check, and an empty premium list is passed on as it is.
			if (payList.size() == 0 && feeList.size() == 0) { //如果遍历后无赔款或再保手续费明细
				throw new UserException( -98, -9048,
										getClass().getName() +
										".crtOFacBCalComInfo(" + strRecertifyNo +
										")");
			}
		}

		BLAccAction blAccAction = new BLAccAction();
		if (strPayType.equals("P") || strPayType.equals("E")) { //如果业务来源是保单计算
			blAccAction.crtOFacRPrem(fcoRepolicyDto.getUwYear(),
									 strComCode,
									 fcoRepolicyDto.getRiskCode(),
									 facReinsList,
									 premiumList,
									 accList,
									 fzAccDtoList,
									 fzItemDtoList,
									 recertifyDto,
									 dbManager);
		}
		else { //分出分保赔案计算
			blAccAction.crtOFacRPay(fcoRepolicyDto.getUwYear(),
									strComCode,
									fcoRepolicyDto.getRiskCode(),
									accList,
									facReinsList,
									fzAccDtoList,
									fzItemDtoList,
									payList,
									feeList,
									dbManager);
		}
		// The settlement and pay detail steps run only when the previous call produced at least
		// one account entry. Otherwise the plan and pay collections are returned empty.
		if (fzAccDtoList.size() > 0) {
			blAccAction.crtOFacRSetAccDetail(fzAccDtoList,
											 fzItemDtoList,
											 fzPlanMainDtoList,
											 fzPlanDetailDtoList,
											 recertifyDto,
											 strRecertifyNo,
											 strPayType,
											 strSettleType,
											 strComCode,
											 strCreaterCode,
											 dbManager);
		}

		if (fzAccDtoList.size() > 0) {
			blAccAction.crtOFacBAccDetail(strComCode,
										  strCreaterCode,
										  fzAccDtoList,
										  fzItemDtoList,
										  fzPayAccList,
										  fzPayItemList,
										  dbManager);
		}
		// The collections handed to the BLAccAction calls above are the same objects returned
		// here, so whatever those calls added to them is what the caller receives.
		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanMainDtoList);
		accDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);

		return accDto;
	}

	/**
	 * 不含临分合约业务明细账生成，包括支出和应收
	 */
	public AccDto createOTtyBDetailAcc(String treatyNo, String sectionNo, String serialNo, String createrCode,
			String makeComCode, String startDate, String endDate, String accKind,
			PageRecord prpdAccItemList, DBManager dbManager) throws SQLException, Exception {

		BLFzItemAction blFzItemAction = new BLFzItemAction();
		
		BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
		AccDto accDto = new AccDto();
		Collection fzAccList = null;
		Collection fzItemList = null;
		// These two lists are shared by every iCrtOTtyBDetailPay call and returned in accDto.
		Collection fzPayAccList = new ArrayList();
		Collection fzPayItemList = new ArrayList();
		
		Collection fzPayAccExistList = null;
		Collection fzCashLossList = null;
		Collection accOsDtoList = null;
		Collection fsoBranchDPremList = null;
		Collection fsoBranchDPayValueList = null;
		Collection fsoBranchDPremList1 = null;
		Collection fsoBranchDPremListVat = null;
		Collection fsoBranchDPayValueList1 = null;
		Iterator itFzAccList = null;
		Iterator itFsoBranchDPremList1 = null;
		Iterator itFsoBranchDPremListVat = null;
		Iterator itFsoBranchDPayValueList1 = null;
		FsoBranchDDto fsoBranchDDto = null;
		FsoBranchDDto fsoBranchDDtoVat = null;
		Collection fhItemList = null;

		String accNo = "";
		String conditions = "";
		String accType = "01";

		// Only accKind G gives accType 02; any other value, null included, keeps 01. This accType
		// filters bills, premiums, VAT and payouts alike.
		if ("G".equals(accKind)) {
			accType = "02";
		}
		//查询该合约分期下的所有保费、支出账单
		conditions = " treatyNo = '" + quote(treatyNo) + "' " + "AND sectionNo = '" + quote(sectionNo) + "' " + "AND accPeriod = '"
				+ quote(serialNo) + "' " + "AND accKind = '" + quote(accKind) + "' " + "AND accType = '" + accType + "' and remarks= '新账单'";
		fzAccList = new DBFzAcc(dbManager).findByConditions(conditions);
		//查询该合约分期下的所有核销支出账单
		fzPayAccExistList = new BLFzPayAccAction().findByConditions(dbManager, conditions);
		
		// 查询该合约分期下的所有代行赔款（现金赔款）账单
		conditions = " treatyNo = '" + quote(treatyNo) + "' " + "AND sectionNo = '" + quote(sectionNo) + "' " + "AND accPeriod = '"
				+ quote(serialNo) + "' " + "AND accKind = 'M' " + "AND accType = '01'";
		// Cash loss bills always use accKind M and accType 01, whatever accKind was passed.
		fzCashLossList = new DBFzAcc(dbManager).findByConditions(conditions);

		// 查询该合约分期截至终止日期的赔款数据
		accOsDtoList = iCrtOTtyBDetailCalOSLoss(treatyNo, sectionNo, endDate, dbManager);

		// 查询分保数据币种
		conditions = " TreatyNo ='" + quote(treatyNo) + "' AND sectionNo ='" + quote(sectionNo) + "' ";
		fhItemList = new BLFhItemAction().findByConditions(dbManager, conditions);

		// 查询该合约分期下的保费
		fsoBranchDPremList = blFsoBranchDAction.getDetailPremInfo(accNo, accType, dbManager);
		fsoBranchDPremList = new ArrayList();

		fsoBranchDPayValueList = new ArrayList();

		// <editor-fold defaultstate="collapsed" description="按合约和分期查询保费 支出金额">
		fsoBranchDPremList1 = new ArrayList();

		fsoBranchDPayValueList1 = new ArrayList();

		// 查询该合约分期下所有的保费
		fsoBranchDPremList1 = blFsoBranchDAction.getDetailPremInfoByTreaty(treatyNo, sectionNo, startDate, endDate,
				accType, dbManager);

		// 查询该合约分期下所有的保费税额
		fsoBranchDPremListVat = blFsoBranchDAction.getDetailPremInfoByTreatyVat(treatyNo, sectionNo, startDate, endDate,
				accType, dbManager);

		// 查询该合约分期下所有的支出（包括赔款、损失准备金等）
		fsoBranchDPayValueList1 = blFsoBranchDAction.getDetailPayValueInfoByTreaty(treatyNo, sectionNo, startDate,
				endDate, accType, dbManager);

		// 整理出单个账单保费
		for (itFsoBranchDPremList1 = fsoBranchDPremList1.iterator(); itFsoBranchDPremList1.hasNext();) {
			fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();
			// Each premium row scans the whole VAT list and collects every VAT row with the same
			// accNo, comCode, riskCode and businessType1. Fields of the VAT rows are dereferenced,
			// so they must not be null.
			for (itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator(); itFsoBranchDPremListVat.hasNext();) {
				fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.next();
				if (fsoBranchDDtoVat.getAccNo().equals(fsoBranchDDto.getAccNo())
						&& fsoBranchDDtoVat.getComCode().equals(fsoBranchDDto.getComCode())
						&& fsoBranchDDtoVat.getRiskCode().equals(fsoBranchDDto.getRiskCode())
						&& fsoBranchDDtoVat.getBusinessType1().equals(fsoBranchDDto.getBusinessType1())) {
					fsoBranchDDto.getFsoBranchDVatList().add(fsoBranchDDtoVat);
					// 税标志为0时，将税额计入保费
					if ("0".equals(fsoBranchDDtoVat.getTaxFlag())) {
						// For example, premium 1000 with matching VAT rows of 60 (flag 0) and 40
						// (flag 1) becomes 1060, while both rows still go into the VAT list.
						fsoBranchDDto.setPremiumBusi(fsoBranchDDto.getPremiumBusi() + fsoBranchDDtoVat.getPayValue());
					}
				}
			}
		}
		// </editor-fold>

		// 开始把保费、支出数据按照账单整理生成不含临分合约业务明细账

		for (itFzAccList = fzAccList.iterator(); itFzAccList.hasNext();) {
			// The premium and payout lists are rebuilt for each bill, so a row goes only to the
			// bill with its accNo, and rows matching no bill are dropped.
			FzAccDto fzAccDto = (FzAccDto) itFzAccList.next();
			accNo = fzAccDto.getAccNo();
			// 保费账单的应收款项明细
			fzItemList = blFzItemAction.findByConditions(dbManager, " accNo = '" + quote(accNo) + "' ");
			// 保费账单明细
			fsoBranchDPremList = new ArrayList();
			// 支出账单明细
			fsoBranchDPayValueList = new ArrayList();
			// 找出账单中的保费
			for (itFsoBranchDPremList1 = fsoBranchDPremList1.iterator(); itFsoBranchDPremList1.hasNext();) {
				fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList1.next();
				if (accNo.equals(fsoBranchDDto.getAccNo())) {
					fsoBranchDPremList.add(fsoBranchDDto);
				}
			}
            // 找出账单中的支出
			for (itFsoBranchDPayValueList1 = fsoBranchDPayValueList1.iterator(); itFsoBranchDPayValueList1
					.hasNext();) {
				fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPayValueList1.next();
				if (accNo.equals(fsoBranchDDto.getAccNo())) {
					fsoBranchDPayValueList.add(fsoBranchDDto);
				}
			}

			// 生成该账单的不含临分合约明细账
			iCrtOTtyBDetailPay(fzPayAccList, fzPayItemList, fzAccDto, fzItemList, fzCashLossList, accOsDtoList, createrCode, makeComCode,
					prpdAccItemList, fhItemList, fsoBranchDPremList, fsoBranchDPayValueList, dbManager);
		}

		accDto.setFzPayAccDtoList(fzPayAccList);
		accDto.setFzPayItemDtoList(fzPayItemList);
		return accDto;

	}

	public Collection iCrtOTtyBDetailCalOSLoss(String treatyNo, String sectionNo, String endDate, DBManager dbManager)
			throws Exception {
		Collection accOsDtoList = new ArrayList();
		// The third argument is always an empty string; only endDate bounds the query.
		accOsDtoList = (new DBRepay()).getRepayInfoOfTtyDetail(treatyNo, sectionNo, "", endDate, dbManager);
		return accOsDtoList;
	}

  /**
   * 按险种、机构和业务类型拆分生成记帐主表(fzPayAcc)和明细表(fzPayItem)信息，
   * 并写入未决赔款；帐单余额为0时另行生成只有未决赔款的主表记录
   */
  public void iCrtOTtyBDetailPay(Collection fzPayAccList, Collection fzPayItemList, FzAccDto fzAccDto,Collection fzItemList,Collection fzCashLossList,Collection accOsDtoList,
                                 String createrCode,String makeComCode,PageRecord prpdAccItemList,
                                 Collection fhItemList,Collection fsoBranchDPremList1,Collection fsoBranchDPayValueList1,
                                 DBManager dbManager) throws
      Exception {

    DecimalFormat decimalFormat = new DecimalFormat("0.00");


    new BLFsoBranchDAction();
    FzItemDto fzItemDto = null;//自动生成记账表扩展信息表
    FzAccDto fzCashLossDto = null;

    FsoBranchDDto fsoBranchDDto = null;//一次业务明细表
    FsoBranchDDto fsoBranchDPayDto = null;
    Collection fsoBranchDPremList = null;
    Collection fsoBranchDPayValueList = null;
    Iterator itFzItemList = null;
    Iterator itFsoBranchDPremList = null;
    Iterator itFsoBranchDPayValueList = null;
    Collection fsoBranchDPremListVat = null;
    Iterator itFsoBranchDPremListVat = null;
    FsoBranchDDto fsoBranchDDtoVat = null;
    Iterator itFzCashLossList = null;

    FzPayItemDto fzPayItemDto = null;
    String strPayAccNo = "";
    String accNo = "";
    String conditions = "";
    double dblItemValue1 = 0;
    double dblCurrValue = 0;
    double dblCurrValue1 = 0;

    double dblSumBalance1 = 0;
    double dblSumBalance = 0;
    double[] dblSumItemValue1 = null;
    double[] dblSumItemValue = null;
    ArrayList riskComCode = new ArrayList();
    double balance = 0.0;
    double balance1 = 0.0;
    int intEndCount = 0;
    int intCount = 0;
    boolean find = false;
    accNo = fzAccDto.getAccNo();
    // Item numbers index these arrays directly, so every getItemNo() must lie between 0 and
    // fzItemList.size(). Any other value throws ArrayIndexOutOfBoundsException.
    dblSumItemValue1 = new double[fzItemList.size() + 1];
    dblSumItemValue = new double[fzItemList.size() + 1];
    itFzItemList = fzItemList.iterator();
    while (itFzItemList.hasNext()) {
      fzItemDto = (FzItemDto) itFzItemList.next();

      dblSumItemValue1[fzItemDto.getItemNo()] = 0;
      dblSumItemValue[fzItemDto.getItemNo()] = 0;
      fsoBranchDPremList = new ArrayList();
      fsoBranchDPayValueList = new ArrayList();

      // Only the first 01/08/09/11 item with a non-zero original-currency value enables the split.
      // If none has one, both lists stay empty and no per-row records are built. If fzItemList is
      // empty, the lists stay null and the size check below throws.
      if (fzItemDto.getItemCode().equals("01") ||
          fzItemDto.getItemCode().equals("08") ||
          fzItemDto.getItemCode().equals("09") ||
          fzItemDto.getItemCode().equals("11")) {
        dblItemValue1 = fzItemDto.getItemValue1();
          if (dblItemValue1 != 0) {
          fsoBranchDPremList = fsoBranchDPremList1;
          fsoBranchDPayValueList = fsoBranchDPayValueList1;
          break;
        }
      }
    } // end of while(itFzItemList.hasNext())

    // When both lists are empty, no split records are made, and only the zero-balance step at the
    // end can add rows.
    if (fsoBranchDPremList.size() != 0 || fsoBranchDPayValueList.size() != 0) {
      intEndCount = fsoBranchDPremList.size();
      itFsoBranchDPremList = fsoBranchDPremList.iterator();
      while (itFsoBranchDPremList.hasNext()) {
        intCount++;
        balance = 0.0;
        balance1 = 0.0;

        fsoBranchDDto = (FsoBranchDDto) itFsoBranchDPremList.next();
        // The counter is padded to two digits, so row 3 gives "03" and row 12 gives "12". It keeps
        // counting in the pay-only loop below, which keeps every payAccNo under one accNo
        // distinct.
        if (intCount < 10) {
          strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + "0" + intCount;
        }
        else {
          strPayAccNo = accNo + fsoBranchDDto.getRiskCode() + intCount;
        }
        FzPayAccDto fzPayAccDto = new FzPayAccDto();
        fzPayAccDto.setPayAccNo(strPayAccNo);
        fzPayAccDto.setAccNo(fzAccDto.getAccNo());
        fzPayAccDto.setOptType(fzAccDto.getOptType());
        fzPayAccDto.setAccType(fzAccDto.getAccType());
        fzPayAccDto.setAccKind(fzAccDto.getAccKind());
        fzPayAccDto.setComCode(fsoBranchDDto.getComCode());
        fzPayAccDto.setComName(new BLPrpDcompanyAction()
                               .getComCName(dbManager,
            fsoBranchDDto.getComCode()));
        fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
        fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
        fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
        fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
        fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
        fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
        fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
        fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
        fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
        fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
        fzPayAccDto.setYourRef(fzAccDto.getYourRef());
        fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
        fzPayAccDto.setReinsType(fzAccDto.getReinsType());
        fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
        fzPayAccDto.setReinsName(fzAccDto.getReinsName());
        fzPayAccDto.setPayCode(fzAccDto.getPayCode());
        fzPayAccDto.setPayName(fzAccDto.getPayName());
        fzPayAccDto.setUwYear(fzAccDto.getUwYear());

        // The class code is the first two characters of the risk code, so risk codes must be at
        // least two characters long.
        fzPayAccDto.setClassCode(fsoBranchDDto.getRiskCode().substring(0, 2));
        fzPayAccDto.setRiskCode(fsoBranchDDto.getRiskCode());
        fzPayAccDto.setShareRate(fzAccDto.getShareRate());
        fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
        fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());

        fzPayAccDto.setCurrency(fzAccDto.getCurrency());
        fzPayAccDto.setRemarks(fzAccDto.getRemarks());
        fzPayAccDto.setMemo(fzAccDto.getMemo());
        fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
        fzPayAccDto.setSettleType(fzAccDto.getSettleType());
        fzPayAccDto.setMakeComCode(makeComCode);
        fzPayAccDto.setAccDate(fzAccDto.getAccDate());
        fzPayAccDto.setCreaterCode(createrCode);
        new DateTime();
        fzPayAccDto.setCreateDate(DateTime.current());

        fzPayAccDto.setBelongType(fzAccDto.getBelongType());
        fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
        fzPayAccDto.setBusinessType1(fsoBranchDDto.getBusinessType1());
        fzPayAccDto.setFlag("0000000000");

        // This records the (comCode, riskCode, businessType1) key already covered by a premium
        // row. The pay-value loop below checks it so it does not create a second master row for
        // the same key.
        FzPayAccDto fzPayAccDtoOld = new FzPayAccDto();
        fzPayAccDtoOld.setComCode(fsoBranchDDto.getComCode());
        fzPayAccDtoOld.setRiskCode(fsoBranchDDto.getRiskCode());
        fzPayAccDtoOld.setBusinessType1(fsoBranchDDto.getBusinessType1());
        riskComCode.add(fzPayAccDtoOld);

        itFzItemList = fzItemList.iterator(); //生成记帐表明细信息表开始
        while (itFzItemList.hasNext()) {
          fzItemDto = (FzItemDto) itFzItemList.next();
          fzPayItemDto = new FzPayItemDto();
          fzPayItemDto.setPayAccNo(strPayAccNo);
          fzPayItemDto.setItemNo(fzItemDto.getItemNo());
          fzPayItemDto.setItemCode(fzItemDto.getItemCode());
          fzPayItemDto.setItemName(fzItemDto.getItemName());
          fzPayItemDto.setItemRate(fzItemDto.getItemRate());
          fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
          fzPayItemDto.setCurrency(fzItemDto.getCurrency());
          fzPayItemDto.setItemFlag(fzItemDto.getItemFlag());
          fzPayItemDto.setFlag(fzItemDto.getFlag());
          fzPayItemDto.setBusinesstype1(fzPayAccDto.getBusinessType1());

          if (fzItemDto.getItemCode().equals("01") ||
              fzItemDto.getItemCode().equals("08") ||
              fzItemDto.getItemCode().equals("09") ||
              fzItemDto.getItemCode().equals("11") ||
              fzItemDto.getItemCode().equals("12")) {

            if (fzItemDto.getItemCode().equals("01")) {
              // Each premium row must carry a non-null VAT list, or iterator() throws.
              fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
              itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
              while (itFsoBranchDPremListVat.hasNext()) {
                fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.
                    next();
                String taxFlag = fsoBranchDDtoVat.getTaxFlag();
                // The premium item picks the VAT row whose taxFlag equals the item's flag, and
                // only the first match is used. getFlag() must not be null here.
                if (fzItemDto.getFlag().equals(taxFlag)) {
                  // Each value is rounded to two decimals through DecimalFormat, which rounds
                  // half-even by default. itemValue1 stays in the original currency, and itemValue
                  // is the amount times exchRate1, rounded after the multiply.
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getPayValue()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getPayValue() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  break;
                }

              }
            }
            else if (fzItemDto.getItemCode().equals("08")) {
              fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
              itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
              while (itFsoBranchDPremListVat.hasNext()) {
                fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.
                    next();
                String taxFlag = fsoBranchDDtoVat.getTaxFlag();
                // Tax items 08 and 09 both take the tax fee of the first VAT row flagged "1".
                if ("1".equals(taxFlag)) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  break;
                }
              }

            }
            else if (fzItemDto.getItemCode().equals("09")) {
              fsoBranchDPremListVat = fsoBranchDDto.getFsoBranchDVatList();
              itFsoBranchDPremListVat = fsoBranchDPremListVat.iterator();
              while (itFsoBranchDPremListVat.hasNext()) {
                fsoBranchDDtoVat = (FsoBranchDDto) itFsoBranchDPremListVat.
                    next();
                String taxFlag = fsoBranchDDtoVat.getTaxFlag();
                if ("1".equals(taxFlag)) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;
                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDDtoVat.
                      getTaxFee() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  break;
                }
              }

            }
            else if (fzItemDto.getItemCode().equals("11")) {
              itFsoBranchDPayValueList = fsoBranchDPayValueList.iterator();
              while (itFsoBranchDPayValueList.hasNext()) {
                fsoBranchDPayDto = (FsoBranchDDto)
                                   itFsoBranchDPayValueList.next();
                // Claim and cash-loss amounts are matched to this premium row by risk code,
                // company code and business type together.
                if (fsoBranchDPayDto.getRiskCode().equals(fsoBranchDDto.
                    getRiskCode()) &&
                    fsoBranchDPayDto.getComCode().equals(fsoBranchDDto.
                    getComCode()) &&
                    fsoBranchDPayDto.getBusinessType1().equals(fsoBranchDDto.
                    getBusinessType1())) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.
                      getPayValue()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.
                      getPayValue() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                }
              }
            }
            else if (fzItemDto.getItemCode().equals("12")) {
              itFzCashLossList = fzCashLossList.iterator();
              while (itFzCashLossList.hasNext()) {
                fzCashLossDto = (FzAccDto) itFzCashLossList.next();
                if (fzCashLossDto.getRiskCode().equals(fsoBranchDDto.
                    getRiskCode()) &&
                    fzCashLossDto.getComCode().equals(fsoBranchDDto.
                    getComCode()) &&
                    fzCashLossDto.getBusinessType1().equals(fsoBranchDDto.
                    getBusinessType1())) {
                  dblCurrValue1 =
                      Double.parseDouble(decimalFormat.format(fzCashLossDto.
                      getBalance()));
                  fzPayItemDto.setItemValue1(dblCurrValue1);
                  dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                  dblCurrValue =
                      Double.parseDouble(decimalFormat.format(fzCashLossDto.
                      getBalance() * fzAccDto.getExchRate1()));
                  fzPayItemDto.setItemValue(dblCurrValue);
                  dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                }
              }

            }
          }
          else {
            // Fee items take their rate from the fhItemList entry whose item number equals this
            // item's code, and only the first match is used.
            Iterator ititem = fhItemList.iterator();
            while (ititem.hasNext()) {
              FhItemDto fhItemDto = (FhItemDto) ititem.next();
              if (fhItemDto.getItemNo().equals(fzItemDto.getItemCode())) {

                // The last premium row takes the account item total minus what earlier rows
                // received, so rounding never leaves a gap. For example, 100.00 over three rows
                // gives 33.33, 33.33 and then 33.34.
                if (intCount == intEndCount) {
                  fzPayItemDto.setItemValue1(fzItemDto.getItemValue1() -
                                             dblSumItemValue1[fzItemDto.
                                             getItemNo()]);
                  fzPayItemDto.setItemValue(fzItemDto.getItemValue() -
                                            dblSumItemValue[fzItemDto.
                                            getItemNo()]);
                }
                else {
                  // Item "03" applies its rate to getPremiumBusi(), and every other fee item
                  // applies its rate to getNoTaxPremium(). The rate is a percentage, so a rate of
                  // 25 on 1000 gives 250.00.
                  if ("03".equals(fhItemDto.getItemNo())) {
                    dblCurrValue1 = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getPremiumBusi() / 100));
                    fzPayItemDto.setItemValue1(dblCurrValue1);
                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                    dblCurrValue = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getPremiumBusi() * fzAccDto.getExchRate1() / 100));
                    fzPayItemDto.setItemValue(dblCurrValue);
                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  }
                  else {
                    dblCurrValue1 = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getNoTaxPremium() / 100));
                    fzPayItemDto.setItemValue1(dblCurrValue1);
                    dblSumItemValue1[fzItemDto.getItemNo()] += dblCurrValue1;

                    dblCurrValue = Double.parseDouble(decimalFormat.format(
                        fhItemDto.getItemRate() * fsoBranchDDto.
                        getNoTaxPremium() * fzAccDto.getExchRate1() / 100));
                    fzPayItemDto.setItemValue(dblCurrValue);
                    dblSumItemValue[fzItemDto.getItemNo()] += dblCurrValue;
                  }

                }

                break;
              }
            }
          }

          // 使用等比例计算手续费的借贷双方的金额计算各个的金额信息
          balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
          balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);
          fzPayItemList.add(fzPayItemDto);

        } //生成记帐表明细信息表结束

        // The same remainder rule applies to the master balance. Earlier rows add their
        // two-decimal balance to the running sums, and the last row takes the account balance
        // minus those sums.
        if (intCount == intEndCount) {
          balance1 = fzAccDto.getBalance1() - dblSumBalance1;
          balance = fzAccDto.getBalance() - dblSumBalance;
        }
        else {
          dblCurrValue = Double.parseDouble(decimalFormat.format(balance));
          dblSumBalance += dblCurrValue;
          //生成记帐表主表余额字段
          dblCurrValue1 = Double.parseDouble(decimalFormat.format(balance1));
          dblSumBalance1 += dblCurrValue1;
          dblCurrValue = Double.parseDouble(decimalFormat.format( //未决赔款(保费占比)
              fzAccDto.getOsLoss() * fsoBranchDDto.getPayValue() /
              dblItemValue1));
        }

        // 写主表
        fzPayAccDto.setBalance(balance);
        fzPayAccDto.setBalance1(balance1);
        // 与outstandingloss表中的信息比较 写入未决赔款
        Iterator itOsloss = accOsDtoList.iterator();
        while (itOsloss.hasNext()) {
          AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
          // When several outstanding-loss rows match, the last one wins, because each match
          // overwrites OSLoss.
          if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) &&
              fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()) &&
              fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1()) &&
              fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode())) {
            fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

          }
        }

        fzPayAccList.add(fzPayAccDto);
      } //生成记帐表主表信息表结束
    }

    double totalPayBalance1=0;
    double totalPayBalance=0;
    int fsoBranchdPayValueIndex=0;
    // This list is the one chosen in the first loop, so it is empty unless a qualifying item was
    // found.
    itFsoBranchDPayValueList=fsoBranchDPayValueList.iterator();
    while(itFsoBranchDPayValueList.hasNext()){
      fsoBranchDPayDto=(FsoBranchDDto)itFsoBranchDPayValueList.next();

        balance = 0.0;
        balance1 = 0.0;

        //用FsoBranchDPayValueList按照险种重新生成新的fzPayAccDto
        //如果已有相同的元素，则不重复生成

      Iterator it=riskComCode.iterator();
      String riskCode="";
      String comCode="";
      String businessType1 = "";
      while(it.hasNext()){
        FzPayAccDto fzPayAccDtoOld=(FzPayAccDto)it.next();
        riskCode=fzPayAccDtoOld.getRiskCode();
        comCode=fzPayAccDtoOld.getComCode();
          businessType1 = fzPayAccDtoOld.getBusinessType1();
        // A pay-value row gets its own master row only when no premium row has the same company,
        // risk and business type.
        if (fsoBranchDPayDto.getRiskCode().equals(riskCode) &&
            fsoBranchDPayDto.getComCode().equals(comCode)&&
            fsoBranchDPayDto.getBusinessType1().equals(businessType1)) {
          find= true;
          break;
        }else{
          find=false;
        }
      }

      if(!find){
        // This continues the same counter as the premium loop, so the new payAccNo cannot repeat
        // one made above.
        intCount++;
        if (intCount < 10) {
          strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + "0" + intCount;
        }
        else {
          strPayAccNo = accNo + fsoBranchDPayDto.getRiskCode() + intCount;
        }
        // This counts the rows added by this loop. The rebalance step after the loop uses the
        // count to find the last premium-split row.
        fsoBranchdPayValueIndex ++;
        FzPayAccDto fzPayAccDto = new FzPayAccDto();
        fzPayAccDto.setPayAccNo(strPayAccNo);
        fzPayAccDto.setAccNo(fzAccDto.getAccNo());
        fzPayAccDto.setOptType(fzAccDto.getOptType());
        fzPayAccDto.setAccType(fzAccDto.getAccType());
        fzPayAccDto.setAccKind(fzAccDto.getAccKind());
        fzPayAccDto.setComCode(fsoBranchDPayDto.getComCode());
        fzPayAccDto.setComName(new BLPrpDcompanyAction()
                               .getComCName(dbManager,
            fsoBranchDPayDto.getComCode()));
        fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
        fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
        fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
        fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
        fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
        fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
        fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
        fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
        fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
        fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
        fzPayAccDto.setYourRef(fzAccDto.getYourRef());
        fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
        fzPayAccDto.setReinsType(fzAccDto.getReinsType());
        fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
        fzPayAccDto.setReinsName(fzAccDto.getReinsName());
        fzPayAccDto.setPayCode(fzAccDto.getPayCode());
        fzPayAccDto.setPayName(fzAccDto.getPayName());
        fzPayAccDto.setUwYear(fzAccDto.getUwYear());

        fzPayAccDto.setClassCode(fsoBranchDPayDto.getRiskCode().substring(0, 2));
        fzPayAccDto.setRiskCode(fsoBranchDPayDto.getRiskCode());
        fzPayAccDto.setShareRate(fzAccDto.getShareRate());
        fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
        fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());

        fzPayAccDto.setCurrency(fzAccDto.getCurrency());
        fzPayAccDto.setRemarks(fzAccDto.getRemarks());
        fzPayAccDto.setMemo(fzAccDto.getMemo());
        fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
        fzPayAccDto.setSettleType(fzAccDto.getSettleType());
        fzPayAccDto.setMakeComCode(makeComCode);
        fzPayAccDto.setAccDate(fzAccDto.getAccDate());
        fzPayAccDto.setCreaterCode(createrCode);
        new DateTime();
        fzPayAccDto.setCreateDate(DateTime.current());

        fzPayAccDto.setBelongType(fzAccDto.getBelongType());
        fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
        fzPayAccDto.setBusinessType1(fsoBranchDPayDto.getBusinessType1());
        fzPayAccDto.setFlag("0000000000");
        // A pay-only master row carries a single claim item, coded "11". Its value is this row's
        // pay value, in original currency and converted with exchRate1.
        fzPayItemDto=new FzPayItemDto();
        fzPayItemDto.setPayAccNo(strPayAccNo);
        fzPayItemDto.setItemNo(fzItemDto.getItemNo());
        fzPayItemDto.setItemCode("11");
        fzPayItemDto.setItemName("赔款");
        fzPayItemDto.setItemRate(0.0);
        fzPayItemDto.setCurrency1(fzItemDto.getCurrency1());
        fzPayItemDto.setCurrency(fzItemDto.getCurrency());
        fzPayItemDto.setFlag("11");
        fzPayItemDto.setBusinesstype1(fsoBranchDPayDto.getBusinessType1());
        dblCurrValue1=Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()));
        fzPayItemDto.setItemValue1(dblCurrValue1);
        dblCurrValue=Double.parseDouble(decimalFormat.format(fsoBranchDPayDto.getPayValue()*fzAccDto.getExchRate1()));
        fzPayItemDto.setItemValue(dblCurrValue);
        // 使用等比例计算手续费的借贷双方的金额计算各个的金额信息
        balance = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue,balance);
        balance1 = iCalPayItemValueAndPosition("B", prpdAccItemList.getResult(),fzPayItemDto,dblCurrValue1,balance1);

        // 写主表
        fzPayAccDto.setBalance(balance);
        fzPayAccDto.setBalance1(balance1);
        // These totals are what the last premium-split row gives up below, to keep debit and
        // credit in balance.
        totalPayBalance1+=balance1;
        totalPayBalance+=balance;
        // 与outstandingloss表中的信息比较 写入未决赔款
        Iterator itOsloss = accOsDtoList.iterator();
        while (itOsloss.hasNext()) {
          AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
          if (fzPayAccDto.getComCode().equals(osLossDto.getComCode()) &&
              fzPayAccDto.getCurrency().equals(osLossDto.getCurrency()) &&
              fzPayAccDto.getBusinessType1().equals(osLossDto.getBusinessType1()) &&
              fzPayAccDto.getRiskCode().equals(osLossDto.getRiskCode())) {
            fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

          }
        }
        fzPayItemList.add(fzPayItemDto);
        fzPayAccList.add(fzPayAccDto);
      }
      //生成记帐表主表信息表结束
    }



    // 重新计算按保费生成的最后一条fzPayAccDto的balance，使得借贷平衡

    ArrayList list=(ArrayList)fzPayAccList;
    // The pay-only rows were appended after the last premium-split row, so that row sits at size
    // minus fsoBranchdPayValueIndex minus one. Their balances are taken off it so the master rows
    // still add up to the account balance. For example, an account balance of 500 with pay-only
    // balances of 80 and 20 leaves the last premium row 100 lower. This relies on fzPayAccList
    // being an ArrayList that holds rows in the order added.
    if(list.size()-fsoBranchdPayValueIndex>0&&fsoBranchDPremList.size()!=0){
      FzPayAccDto fzPayAccDto=(FzPayAccDto)list.get(list.size()-fsoBranchdPayValueIndex-1);
      double newBalance1=fzPayAccDto.getBalance1()-totalPayBalance1;
      double newBalance=fzPayAccDto.getBalance()-totalPayBalance;
      fzPayAccDto.setBalance1(newBalance1);
      fzPayAccDto.setBalance(newBalance);
    }

    // 如果只有未决赔款的处理
    if (fzAccDto.getBalance() == 0) {
      // When the account balance is zero, CreateaOnlyOSLoss is called to add master records that
      // carry only outstanding losses.
      CreateaOnlyOSLoss(fzAccDto, accOsDtoList,  fzPayAccList,
                        createrCode,dbManager);
    }
  }

    public double iCalPayItemValueAndPosition(String accType,
                                              Collection accItemList,
                                              FzPayItemDto fzPayItemDto,
                                              double premium, double currentBalance) throws Exception {
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;

        // The loop stops at the first item whose code matches. If nothing matches, the last item
        // in the list is used. If the list is empty, the freshly created dto is used.
        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();

            if (accItemDto.getAccItemCode().equals(fzPayItemDto.getItemCode())) {
                break;
            }
        }

        // Zero counts as positive. Type "R" takes the English name and every other type takes the
        // Chinese name.
        if (premium >= 0) {
            if (accType.equals("R")) {
                fzPayItemDto.setItemName(accItemDto.getPositiveEName());
            } else {
                fzPayItemDto.setItemName(accItemDto.getPositiveCName());
            }
        } else {
            if (accType.equals("R")) {
                fzPayItemDto.setItemName(accItemDto.getNegativeEName());
            } else {
                fzPayItemDto.setItemName(accItemDto.getNegativeCName());
            }
        }

        fzPayItemDto.setItemFlag(accItemDto.getItemPlace());

        // Credit ("C") adds itemValue1 and any other place subtracts it. For example, a balance of
        // 100 and a value of 30 gives 130 on credit and 70 on debit.
        if (fzPayItemDto.getItemFlag().equals("C")) {
            // 贷
            balance = currentBalance + fzPayItemDto.getItemValue1();
        } else {
            // 借
            balance = currentBalance - fzPayItemDto.getItemValue1();
        }

        return balance;
    }

    /**
     * 创建单纯摊回分保未决赔款台账
     */
    public void CreateaOnlyOSLoss(FzAccDto fzAccDto, Collection accOsDtoList,
                                  Collection fzPayAccList, String createrCode,
                                  DBManager dbManager) throws Exception {
        Iterator itOsloss = accOsDtoList.iterator();
        int intCount = 0;
        String strPayAccNo = "";

        while (itOsloss.hasNext()) {
            // Only entries with the same company and currency as the account are turned into pay
            // accounts. Other entries are skipped without raising an error.
            AccRepayDto osLossDto = (AccRepayDto) itOsloss.next();
            //同一机构、同一币种
            if (fzAccDto.getComCode().equals(osLossDto.getComCode()) &&
                fzAccDto.getCurrency().equals(osLossDto.getCurrency())) {

                intCount++;
                // The sequence counts only rows that match on company and currency, and it is
                // padded to two digits while below 10. For example, the 3rd match gives accNo +
                // riskCode + "03" and the 12th gives accNo + riskCode + "12". From 100 on the
                // suffix grows to three digits.
                if (intCount < 10) {
                    strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() +
                                  "0" + intCount;
                } else {
                    strPayAccNo = fzAccDto.getAccNo() + osLossDto.getRiskCode() +
                                  intCount;
                }
                FzPayAccDto fzPayAccDto = new FzPayAccDto();
                fzPayAccDto.setPayAccNo(strPayAccNo);
                fzPayAccDto.setAccNo(fzAccDto.getAccNo());
                fzPayAccDto.setOptType(fzAccDto.getOptType());
                fzPayAccDto.setAccType(fzAccDto.getAccType());
                fzPayAccDto.setAccKind(fzAccDto.getAccKind());
                fzPayAccDto.setComCode(fzAccDto.getComCode());
                BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
                fzPayAccDto.setComName(blPrpDcompanyAction.getComCName(dbManager,
                        fzAccDto.getComCode()));
                fzPayAccDto.setInsuredName(fzAccDto.getInsuredName());
                fzPayAccDto.setDamageDate(fzAccDto.getDamageDate());
                fzPayAccDto.setTreatyNo(fzAccDto.getTreatyNo());
                fzPayAccDto.setSectionNo(fzAccDto.getSectionNo());
                fzPayAccDto.setTreatyName(fzAccDto.getTreatyName());
                fzPayAccDto.setAccPeriod(fzAccDto.getAccPeriod());
                fzPayAccDto.setRepolicyNo(fzAccDto.getRepolicyNo());
                fzPayAccDto.setReCertifyNo(fzAccDto.getRecertifyNo());
                fzPayAccDto.setDrCertifyNo(fzAccDto.getDrcertifyNo());
                fzPayAccDto.setDangerNo(fzAccDto.getDangerNo());
                fzPayAccDto.setYourRef(fzAccDto.getYourRef());
                fzPayAccDto.setFacFlag(fzAccDto.getFacFlag());
                fzPayAccDto.setReinsType(fzAccDto.getReinsType());
                fzPayAccDto.setReinsCode(fzAccDto.getReinsCode());
                fzPayAccDto.setReinsName(fzAccDto.getReinsName());
                fzPayAccDto.setPayCode(fzAccDto.getPayCode());
                fzPayAccDto.setPayName(fzAccDto.getPayName());
                fzPayAccDto.setUwYear(fzAccDto.getUwYear());
                // riskCode needs at least two characters, because the class code is its first two.
                fzPayAccDto.setClassCode(osLossDto.getRiskCode().substring(0, 2));
                fzPayAccDto.setRiskCode(osLossDto.getRiskCode());
                fzPayAccDto.setShareRate(fzAccDto.getShareRate());
                fzPayAccDto.setCurrency1(fzAccDto.getCurrency1());
                fzPayAccDto.setExchRate1(fzAccDto.getExchRate1());
                fzPayAccDto.setCurrency(fzAccDto.getCurrency());
                fzPayAccDto.setRemarks(fzAccDto.getRemarks());
                fzPayAccDto.setMemo(fzAccDto.getMemo());
                fzPayAccDto.setSepeFlag(fzAccDto.getSepeFlag());
                fzPayAccDto.setSettleType(fzAccDto.getSettleType());
                fzPayAccDto.setMakeComCode(fzAccDto.getMakeComCode());
                fzPayAccDto.setAccDate(fzAccDto.getAccDate());
                fzPayAccDto.setCreaterCode(createrCode);
                new DateTime();
                fzPayAccDto.setCreateDate(DateTime.current());
                fzPayAccDto.setBelongType(fzAccDto.getBelongType());
                fzPayAccDto.setBusinessFlag(fzAccDto.getBusinessFlag());
                // New pay accounts start with every flag position set to "0".
                fzPayAccDto.setFlag("0000000000");
                fzPayAccDto.setBusinessType1(osLossDto.getBusinessType1());
                fzPayAccDto.setOSLoss(osLossDto.getSumPayValue());

                // The rows are only added to the caller's list here. Nothing is written to the
                // database in this method.
                fzPayAccList.add(fzPayAccDto);
            }
        }
    }

    public void genTBAccG(String treatyNo, String sectionNo, String serialNo,
                          String businessFlag, String createrCode,
                          String makeComCode, String startDate, String endDate,
                          String accType, String accKind, DBManager dbManager) throws
            UserException, Exception {
        AccDto accDto = new AccDto();
        FhSectionDto fhSectionDto = new FhSectionDto();
        Collection sectionList = new ArrayList();
        BLFsoBranchDAction blFsoBranchDAction = new BLFsoBranchDAction();
        BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
        BLAccGAction blAccGAction = new BLAccGAction();
        String conditions = "";

        //根据合约获取分保分项信息
        if (sectionNo.equals("")) {
            conditions = "treatyNo='" + escapeLiteral(treatyNo) + "'";
            sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
        } else {
            fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager, treatyNo, sectionNo);
            sectionList.add(fhSectionDto);
        }

        //获取费用项目基础数据表信息
        PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(
                dbManager, " 1 =1 ", 0, 0);

        //声明其他action和dto
        BLBillAction blBillAction = new BLBillAction();
        DBFzAccG dbFzAccG = new DBFzAccG(dbManager);
        Collection fzAccDtoList = new ArrayList();
        Collection fzItemDtoList = new ArrayList();
        Collection fzPlanList = new ArrayList();
        Collection fzDetailList = new ArrayList();
        Collection fzPayAccDtoList = new ArrayList();
        Collection fzPayItemDtoList = new ArrayList();
        Collection fzReinsAccDtoList = new ArrayList();
        Collection fzReinsItemDtoList = new ArrayList();

        // serialNo must look like "2023-02Q" or "2023-06M". Index 0 of the result is the quarter
        // that the grouped rows are looked up by, and index 2 is that quarter's last month. Both
        // are passed to every find...GByAccperiod call below.
        String[] accperiodArr = getAccperiodG(serialNo);
        String accperiodG = accperiodArr[0];
        String accperiod = accperiodArr[2];

        String accNo = "";
        String accNoGStr = "";
        // One timestamp is shared by every record created in this run, so all create and account
        // dates match.
        DateTime dateTime = new DateTime(DateTime.current().toString(),
                16);

        // This filter is reused below for the pay and reins account queries, with only an extra IN
        // clause appended. Any change here narrows or widens all three levels at once.
        conditions = "treatyNo='" + escapeLiteral(treatyNo) +
        		"' And accType = '01' And  accKind = 'I'";
        if (!"".equals(sectionNo)) {
        	conditions += " And sectionNo ='"+escapeLiteral(sectionNo)+"' ";
        }
        conditions += " And accperiod = '" + escapeLiteral(serialNo)+"'  and (remarks like '红冲%' or remarks like '新账单%')" ;

        fzAccDtoList = findFzAccGByAccperiod(accperiodG, accperiod, conditions,
                                             dbManager);

        FzAccDto fzAccDto = null;
        Iterator fzAccDtoListIterator = fzAccDtoList.iterator();

        while (fzAccDtoListIterator.hasNext()) {

            fzAccDto = (FzAccDto) fzAccDtoListIterator.next();

            // Each source row gets a new account number. uwYear must parse as an integer or this
            // throws NumberFormatException.
            accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(fzAccDto.getUwYear()), "T", "B", "00", "");

            fzAccDto.setAccNo(accNo);
            fzAccDto.setAccType(accType);
            fzAccDto.setAccKind(accKind);
            fzAccDto.setMakeComCode(makeComCode);
            fzAccDto.setCreateDate(dateTime);
            fzAccDto.setCreaterCode(createrCode);
            fzAccDto.setAccDate(dateTime);
            // The flag marks the generated quarterly account, and the remark replaces the source
            // remark.
            fzAccDto.setFlag("0020000000");
            fzAccDto.setRemarks("新季度帐");

            accNoGStr = fzAccDto.getAccNoGStr();

            //fzPlanMain数据处理
            FzPlanMainDto fzPlanDto = new FzPlanMainDto();

            fzPlanDto.setAccNo(fzAccDto.getAccNo());
            // Each account gets exactly one plan, with pay times, serial number and reinsurer
            // number all set to 1.
            fzPlanDto.setPayTimes(new Integer(1));
            fzPlanDto.setSerialNo(new Integer(1));
            fzPlanDto.setReinsNo(new Integer(1));
            fzPlanDto.setReinsCode(fzAccDto.getComCode());
            fzPlanDto.setFReinsCode(fzAccDto.getComCode());
            fzPlanDto.setCurrency(fzAccDto.getCurrency());
            fzPlanDto.setBalance(fzAccDto.getBalance());
            fzPlanDto.setPaidValue(0.0);
            fzPlanDto.setSettleType(fzAccDto.getSettleType());
            fzPlanDto.setFlag("0000000000");
            fzPlanDto.setReinsCode(fzAccDto.getComCode());
            fzPlanDto.setFReinsCode(fzAccDto.getComCode());

            fzPlanList.add(fzPlanDto);

            //fzItem和FzPlanDetail数据处理

            double balance = 0;
            // Item numbers restart at 1 for each new account.
            int index = 1;
            String conditionsItem = " accno in (" + accNoGStr + ")";
            Collection fzItemDtoListTemp = dbFzAccG.findFzItemGByAccperiod(
                    conditionsItem);
            Iterator fzItemDtoListIterator = fzItemDtoListTemp.iterator();

            while (fzItemDtoListIterator.hasNext()) {

                FzItemDto fzItemDto = (FzItemDto) fzItemDtoListIterator.next();

                //计算余额并设置项目名称和借贷方向
                balance = iCalItemValueAndPosition("B",
                        prpdAccItemList.getResult(), fzItemDto,
                        fzItemDto.getItemValue1(), balance);
                fzItemDto.setAccNo(accNo);
                fzItemDto.setItemNo(new Integer(index++));
                fzItemDtoList.add(fzItemDto);
                FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();

                fzDetailDto.setAccNo(fzItemDto.getAccNo());
                // Each detail mirrors its item under plan serial 1 and reinsurer 1.
                fzDetailDto.setSerialNo(new Integer(1));
                fzDetailDto.setReinsNo(new Integer(1));
                fzDetailDto.setItemNo(fzItemDto.getItemNo());
                fzDetailDto.setItemCode(fzItemDto.getItemCode());
                fzDetailDto.setItemName(fzItemDto.getItemName());
                fzDetailDto.setCurrency(fzItemDto.getCurrency());
                fzDetailDto.setItemValue(fzItemDto.getItemValue());
                fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
                fzDetailDto.setFlag(fzItemDto.getFlag());
                fzDetailDto.setCurrNo(new Integer(1));

                fzDetailList.add(fzDetailDto);
            }

            //FzPayAcc 数据处理
            String conditionsPayAcc = conditions + " and accno in (" + accNoGStr +
                                      ")";
            Collection fzPayAccDtoListTemp = findFzPayAccGByAccperiod(
                    accperiodG, accperiod, conditionsPayAcc, dbManager);
            Iterator fzPayAccDtoListIterator = fzPayAccDtoListTemp.iterator();
            int countPayAcc = 1;

            while (fzPayAccDtoListIterator.hasNext()) {
                FzPayAccDto fzPayAccDto = (FzPayAccDto) fzPayAccDtoListIterator.
                                          next();
                String payAccNo = "";
                // Pay account numbers are accNo + riskCode + a two-digit sequence that restarts
                // for each account. For example, the 2nd pay account gives accNo + riskCode +
                // "02".
                if (countPayAcc < 10) {
                    payAccNo = accNo + fzPayAccDto.getRiskCode() + "0" +
                               countPayAcc;

                } else {
                    payAccNo = accNo + fzPayAccDto.getRiskCode() + countPayAcc;
                }
                countPayAcc++;
                fzPayAccDto.setPayAccNo(payAccNo);
                fzPayAccDto.setAccNo(accNo);
                fzPayAccDto.setAccType(accType);
                fzPayAccDto.setAccKind(accKind);
                fzPayAccDto.setMakeComCode(makeComCode);
                fzPayAccDto.setCreateDate(dateTime);
                fzPayAccDto.setCreaterCode(createrCode);
                fzPayAccDto.setAccDate(dateTime);
                fzPayAccDto.setFlag("0000000000");

                fzPayAccDtoList.add(fzPayAccDto);

                String payAccNoGStr = fzPayAccDto.getPayAccGStr();
                String conditionsPayItem = " payaccno in (" + payAccNoGStr +
                                           ")";
                Collection fzPayItemDtoListTemp = dbFzAccG.
                        findFzPayItemGByAccperiod(conditionsPayItem);
                Iterator fzPayItemDtoListTempIterator = fzPayItemDtoListTemp.
                        iterator();

                // Pay item numbers restart at 1 for each pay account.
                int countPayItem = 1;
                while (fzPayItemDtoListTempIterator.hasNext()) {
                    FzPayItemDto fzPayItemDto = (FzPayItemDto)
                                                fzPayItemDtoListTempIterator.
                                                next();

                    fzPayItemDto.setPayAccNo(payAccNo);
                    fzPayItemDto.setItemNo(new Integer(countPayItem++));
                    // Only the name is looked up here. The item flag read from the grouped row is
                    // kept as it came.
                    fzPayItemDto.setItemName(iCalPayItemValueAndPosition("B",
                            prpdAccItemList.getResult(), fzPayItemDto.getItemCode(),
                            fzPayItemDto.getItemValue1()));

                    fzPayItemDtoList.add(fzPayItemDto);
                }

                String conditionsReinsAcc = conditions +
                                            " and  payaccno in (" + payAccNoGStr + ") ";
                Collection fzReinsAccDtoListTemp = findFzReinsAccGByAccperiod(accperiodG, accperiod, conditionsReinsAcc, dbManager);
                Iterator fzReinsAccDtoListTempIterator = fzReinsAccDtoListTemp.iterator();

                int countReinsAcc = 1;

                while (fzReinsAccDtoListTempIterator.hasNext()) {
                    FzReinsAccDto fzReinsAccDto = (FzReinsAccDto)
                                                  fzReinsAccDtoListTempIterator.
                                                  next();
                    String reinsAccNo = "";
                    // Reins account numbers extend the pay account number with their own two-digit
                    // sequence. For example, the 1st one is payAccNo + "01".
                    if (countReinsAcc < 10) {
                        reinsAccNo = payAccNo + "0" + countReinsAcc;

                    } else {
                        reinsAccNo = payAccNo + countReinsAcc;
                    }
                    countReinsAcc++;

                    fzReinsAccDto.setReinsAccNo(reinsAccNo);
                    fzReinsAccDto.setPayAccNo(payAccNo);
                    fzReinsAccDto.setAccNo(accNo);
                    fzReinsAccDto.setAccType(accType);
                    fzReinsAccDto.setAccKind(accKind);
                    fzReinsAccDto.setMakeComCode(makeComCode);
                    fzReinsAccDto.setCreateDate(dateTime);
                    fzReinsAccDto.setCreaterCode(createrCode);
                    fzReinsAccDto.setAccDate(dateTime);
                    fzReinsAccDto.setFlag("0000000000");

                    fzReinsAccDtoList.add(fzReinsAccDto);

                    String reinsAccGStr = fzReinsAccDto.getReinsAccGStr();
                    String conditionsReinsItem = " reinsaccno in (" +
                                                 reinsAccGStr + ") ";
                    Collection fzReinsItemDtoListTemp = dbFzAccG.
                            findFzReinsItemGByAccperiod(conditionsReinsItem);
                    Iterator fzReinsItemDtoListTempIterator = fzReinsItemDtoListTemp.
                            iterator();
                    // Reins item numbers restart at 1 for each reins account.
                    int countReinsItem = 1;

                    while (fzReinsItemDtoListTempIterator.hasNext()) {
                        FzReinsItemDto fzReinsItemDto = (FzReinsItemDto)
                                fzReinsItemDtoListTempIterator.next();
                        fzReinsItemDto.setReinsAccNo(reinsAccNo);
                        fzReinsItemDto.setPayAccNo(payAccNo);
                        fzReinsItemDto.setAccNo(accNo);
                        fzReinsItemDto.setItemNo(new Integer(countReinsItem++));
                        fzReinsItemDto.setItemName(iCalPayItemValueAndPosition("B",
                                prpdAccItemList.getResult(),
                                fzReinsItemDto.getItemCode(),
                                fzReinsItemDto.getItemValue1()));

                        fzReinsItemDtoList.add(fzReinsItemDto);

                    }
                }

            }

        }

        accDto.setFzAccDtoList(fzAccDtoList);
        accDto.setFzItemDtoList(fzItemDtoList);
        accDto.setFzPlanMainDtoList(fzPlanList);
        accDto.setFzPlanDetailDtoList(fzDetailList);
        accDto.setFzPayAccDtoList(fzPayAccDtoList);
        accDto.setFzPayItemDtoList(fzPayItemDtoList);
        accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
        accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
        // All eight lists are built in memory and saved in one call at the end. An exception
        // earlier in the loop means nothing from this method is saved.
        blAccGAction.save(accDto, dbManager);

    }


    private static String escapeLiteral(String value) {
        // Doubling single quotes keeps the value inside a SQL string literal. For example, O'Neil
        // becomes O''Neil. A null value returns null.
        return value == null ? null : value.replace("'", "''");
    }

    private String[] getAccperiodG(String serialNo) {
        String[] arr = new String[3];
        String accperiod = "";
        String accperiodStr = "";
        String accperiodLast = "";

        // The year is the first four characters and the period code is everything from index 5, so
        // the separator at index 4 is skipped. For example, "2023-02Q" and "2023-06M" both give
        // {"2023-02Q", "'2023-04M','2023-05M','2023-06M'", "2023-06M"}. Any code that is not a
        // quarter or a quarter-end month leaves all three entries empty. A serialNo shorter than
        // five characters throws.
        String year = serialNo.substring(0, 4);
        String month = serialNo.substring(5);
        if ("03M".equals(month) || "01Q".equals(month)) {
            accperiod = year + "-01Q";
            accperiodLast = year + "-03M";
            accperiodStr = ("'" + year + "-01M','") + year + "-02M','" +
                           year + "-03M'";
        }
        if ("06M".equals(month) || "02Q".equals(month)) {
            accperiod = year + "-02Q";
            accperiodLast = year + "-06M";
            accperiodStr = ("'" + year + "-04M','") + year + "-05M','" +
                           year + "-06M'";
        }
        if ("09M".equals(month) || "03Q".equals(month)) {
            accperiod = year + "-03Q";
            accperiodLast = year + "-09M";
            accperiodStr = ("'" + year + "-07M','") + year + "-08M','" +
                           year + "-09M'";
        }
        if ("12M".equals(month) || "04Q".equals(month)) {
            accperiod = year + "-04Q";
            accperiodLast = year + "-12M";
            accperiodStr = ("'" + year + "-10M','") + year + "-11M','" +
                           year + "-12M'";

        }

        arr[0] = accperiod;
        arr[1] = accperiodStr;
        arr[2] = accperiodLast;

        return arr;
    }


    public double iCalItemValueAndPosition(String accType,
                                           Collection accItemList,
                                           FzItemDto fzItemDto,
                                           double premium,
                                           double currentBalance) throws
            Exception {
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;

        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();

            if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) {
                break;
            }
        }

        if (premium >= 0) {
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

        if (fzItemDto.getItemFlag().equals("C")) {
            // 贷
            if ("08".equals(fzItemDto.getItemCode()) &&
                ("1").equals(fzItemDto.getFlag())) {
                balance = currentBalance;
            } else {
                balance = currentBalance + fzItemDto.getItemValue1();

            }
        } else {
            // 借
            balance = currentBalance - fzItemDto.getItemValue1();
        }

        return balance;
    }

    //根据费用项目代码和金额正负返回项目名称
    public String iCalPayItemValueAndPosition(String accType,
                                              Collection accItemList,
                                              String itemCode,
                                              double premium) throws Exception {
        // The same lookup rule applies here. The first code match wins, the last item is used when
        // none matches, and the new dto is used on an empty list.
        PrpDAccItemDto accItemDto = new PrpDAccItemDto();
        Iterator ititem = accItemList.iterator();
        double balance = 0;
        String itemName = "";

        while (ititem.hasNext()) {
            accItemDto = (PrpDAccItemDto) ititem.next();

            if (accItemDto.getAccItemCode().equals(itemCode)) {
                break;
            }
        }

        // Only the name is returned. Neither the balance nor the item flag is touched.
        if (premium >= 0) {
            if (accType.equals("R")) {
                itemName = accItemDto.getPositiveEName();
            } else {
                itemName = accItemDto.getPositiveCName();
            }
        } else {
            if (accType.equals("R")) {
                itemName = accItemDto.getNegativeEName();
            } else {
                itemName = accItemDto.getNegativeCName();
            }
        }


        return itemName;
    }

	/**
	 * 该方法用来根据合同号和分保明细号生成账单
	 * 
	 * @param treatyNo
	 * @param sectionNo
	 * @param serialNo
	 * @param dbManager
	 * @param businessFlag
	 *            业务分类标记
	 * @throws UserException
	 */
	public void genTRAccG(String treatyNo, String sectionNo, String serialNo, String businessFlag, String createrCode,
			String makeComCode, String startDate, String endDate, String accType, String accKind, DBManager dbManager)
			throws UserException, Exception {

		// Builds one FzAcc per source acc row, together with its plan main, plan details, items,
		// pay accs and reins accs. sectionNo must not be null. An empty string selects every
		// section of the treaty.
		AccDto accDto = new AccDto();
		FhTreatyDto fhTreatyDto = new FhTreatyDto();
		BLFhTreatyAction fhTreatyAction = new BLFhTreatyAction();
		FhSectionDto fhSectionDto = new FhSectionDto();
		Collection sectionList = new ArrayList();
		new BLFsoReplanAction();
		BLFhSectionAction blFhSectionAction = new BLFhSectionAction();
		BLAccGAction blAccGAction = new BLAccGAction();

		fhTreatyDto = fhTreatyAction.findByPrimaryKey(dbManager, treatyNo); // 根据合同号找到合同

		String conditions = "";
		// 根据分保明细号找出分保明细，如果分保明细号为空就找到合同下所有的分保明细
		if (sectionNo.equals("")) {
			// Single quotes are doubled because the treaty number is placed inside a quoted SQL
			// literal.
			conditions = "treatyNo='" + String.valueOf(treatyNo).replace("'", "''") + "'";
			sectionList = blFhSectionAction.findByConditions(dbManager, conditions);
		} else {
			fhSectionDto = blFhSectionAction.findByPrimaryKey(dbManager, treatyNo, sectionNo);
			sectionList.add(fhSectionDto);
		}
		// 准备需要的数据
		PageRecord prpdAccItemList = new BLPrpDAccItemAction().findByConditions(dbManager, " 1 =1  ", 0, 0);
		BLBillAction blBillAction = new BLBillAction();
		DBFzAccG dbFzAccG = new DBFzAccG(dbManager);

		// 存放主表
		Collection fzAccDtoList = new ArrayList();
		// 存放账项
		Collection fzItemDtoList = new ArrayList();
		// 存放settle
		Collection fzPlanList = new ArrayList();
		// 存放settleDetail
		Collection fzDetailList = new ArrayList();
		// 存放FzPayAccDto
		Collection fzPayAccDtoList = new ArrayList();
		// 存放FzPayItemDto
		Collection fzPayItemDtoList = new ArrayList();
		// 存放FzReinsAccDto
		Collection fzReinsAccDtoList = new ArrayList();
		// 存放FzReinsItemDto
		Collection fzReinsItemDtoList = new ArrayList();

		// Element 0 becomes the account period of every generated record. Element 2 is only passed
		// to the three period lookups below.
		String[] accperiodArr = this.getAccperiodG(serialNo);
		String accperiodG = accperiodArr[0];
		String accNo = "";
		// The time is taken once, so every record from this run has the same create and acc date.
		DateTime dateTime = new DateTime(DateTime.current().toString(), 16);
		String itemStr = "";// 融合后的账项拼成的串
		String[] itemArr = new String[10];// 拆分融合的串而成的数组

		// 根据分保合同号及账表标记找出账表的子账表
		conditions = "and treatyNo='" + String.valueOf(treatyNo).replace("'", "''")
				+ "' And accType = '01' And  accKind = 'I'";
		if (!"".equals(sectionNo)) {
			conditions += " And sectionNo ='" + sectionNo.replace("'", "''") + "' ";
		}
		// 查找备注以红冲或新账单开头的记录
		conditions += " And accperiod = '" + String.valueOf(serialNo).replace("'", "''")
				+ "' and (remarks like '红冲%' or remarks like '新账单%') ";
		// Source rows are always selected with accType '01' and accKind 'I', whatever accType and
		// accKind are passed. Those parameters only label the generated records. The same
		// condition is used for all three kinds of rows.
		Collection fzAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2], "acc");
		Collection fzPayAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2], "payacc");
		Collection fzReinsAccListTemp = dbFzAccG.findAccGRByAccperiod(conditions, accperiodArr[2], "reinsacc");

		// 将新起的FZACC,FZPAYACC,FZREINSACC声明在循环外面
		FzReinsAccDto fzReinsAccDto = null;
		FzPayAccDto fzPayAccDto = null;
		FzAccDto fzAccDto = null;
		Iterator fzAccListTempIterator = fzAccListTemp.iterator();
		while (fzAccListTempIterator.hasNext()) {
			// This variable is reused for pay and reins rows further down. Every field needed from
			// the acc row is copied into fzAccDto before that happens.
			fzReinsAccDto = (FzReinsAccDto) fzAccListTempIterator.next();
			// 生成主账表号
			fzAccDto = new FzAccDto();
			// Each acc row gets its own accNo. A uwYear that is null or not numeric throws here,
			// and then nothing from this run is saved.
			accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(fzReinsAccDto.getUwYear()), "T",
					"R", "00", "");
			fzAccDto.setAccNo(accNo);
			fzAccDto.setAccType(accType);
			fzAccDto.setAccKind(accKind);
			fzAccDto.setAccPeriod(accperiodG);
			fzAccDto.setOptType(fzReinsAccDto.getOptType());
			fzAccDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
			fzAccDto.setSectionNo(fzReinsAccDto.getSectionNo());
			fzAccDto.setTreatyName(fzReinsAccDto.getTreatyName());
			fzAccDto.setReinsType(fzReinsAccDto.getReinsType());
			fzAccDto.setReinsCode(fzReinsAccDto.getReinsCode());
			fzAccDto.setReinsName(fzReinsAccDto.getReinsName());
			// PayCode和PayName同维护为ReinsCode和ReinsName
			fzAccDto.setPayCode(fzReinsAccDto.getReinsCode());
			fzAccDto.setPayName(fzReinsAccDto.getReinsName());
			fzAccDto.setUwYear(fzReinsAccDto.getUwYear());
			fzAccDto.setCurrency1(fzReinsAccDto.getCurrency1());// 币种1
			fzAccDto.setShareRate(fzReinsAccDto.getShareRate());// 共保份额
			fzAccDto.setBalance1(fzReinsAccDto.getBalance1());
			fzAccDto.setExchRate1(fzReinsAccDto.getExchRate1()); // 汇率
			fzAccDto.setCurrency(fzReinsAccDto.getCurrency());
			fzAccDto.setBalance(fzReinsAccDto.getBalance());
			fzAccDto.setOsLoss(fzReinsAccDto.getOSLoss());

			fzAccDto.setSepeFlag("0");
			fzAccDto.setSettleType("1");
			fzAccDto.setBelongType("00");
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreateDate(dateTime);
			fzAccDto.setCreaterCode(createrCode);
			fzAccDto.setAccDate(dateTime);

			fzAccDto.setFlag("0020000000");
			fzAccDto.setRemarks("新季度帐");
			fzAccDtoList.add(fzAccDto);// 主表存放集合完毕
			// 生成待收付计划PlanMain
			FzPlanMainDto fzPlanDto = new FzPlanMainDto();

			// 计划主表的组装
			fzPlanDto.setAccNo(fzAccDto.getAccNo());
			// The plan details below use serial number 1 and reins number 1, matching these
			// values.
			fzPlanDto.setPayTimes(1);
			fzPlanDto.setSerialNo(1); // 一次结算流水号
			fzPlanDto.setReinsNo(1);
			fzPlanDto.setReinsCode(fzAccDto.getComCode());
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());
			fzPlanDto.setCurrency(fzAccDto.getCurrency());
			fzPlanDto.setBalance(fzAccDto.getBalance());
			// 已付金额置为0
			fzPlanDto.setPaidValue(0);
			fzPlanDto.setSettleType(fzAccDto.getSettleType());
			fzPlanDto.setSettleStatus("0");
			fzPlanDto.setCurrNo(1);
			fzPlanDto.setFlag("0000000000");
			// These replace the reinsCode and fReinsCode set from comCode above, so the reinsurer
			// code and name are the values kept.
			fzPlanDto.setReinsCode(fzAccDto.getReinsCode());
			fzPlanDto.setReinsName(fzAccDto.getReinsName());
			fzPlanDto.setFReinsCode(fzAccDto.getReinsCode());
			fzPlanDto.setFReinsName(fzAccDto.getReinsName());
			fzPlanList.add(fzPlanDto);

			// 拆分账项串
			itemStr = fzReinsAccDto.getItemStr();
			// Each comma-separated entry must have at least eight '#' fields: code, item flag,
			// value, value1, currency1, currency, flag, businessType1. String.split drops trailing
			// empty fields, so an entry whose last fields are empty has fewer than eight and
			// throws. An empty value or value1 becomes 0. For example, "c#f#12.5##c1#c#g#b" gives
			// value 12.5 and value1 0.0.
			itemArr = itemStr.split(",");// 把融合后的账项构成的串转回数组
			Iterator itaccitem = prpdAccItemList.getResult().iterator();
			int itemno = 1;// 组装itemno
			// Items come out in dictionary order, not in string order. A code that is not in the
			// dictionary is dropped. A code listed twice in the string gives two items.
			while (itaccitem.hasNext()) {
				// 做循环了prpdAccItemList的记录条数*itemArr
				PrpDAccItemDto accItemDto = (PrpDAccItemDto) itaccitem.next();
				// 节省循环时间
				if (itemArr.length > 0) {
					for (int i = 0; i < itemArr.length; i++) {
						String[] itemDetail = itemArr[i].split("#"); // 分解融合后的账项
						if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
							FzItemDto fzItemDto = new FzItemDto();
							fzItemDto.setAccNo(accNo);
							// itemno is not reset for pay or reins items of the same acc, so item
							// numbers stay distinct within one accNo.
							fzItemDto.setItemNo(itemno++);// 自增1
							fzItemDto.setItemCode(itemDetail[0]);
							fzItemDto.setItemFlag(itemDetail[1]);
							if (itemDetail[2] != null && !"".equals(itemDetail[2])) {
								fzItemDto.setItemValue(Double.parseDouble(itemDetail[2]));
							} else {
								fzItemDto.setItemValue(0.00);
							}
							if (itemDetail[3] != null && !"".equals(itemDetail[3])) {
								fzItemDto.setItemValue1(Double.parseDouble(itemDetail[3]));
							} else {
								fzItemDto.setItemValue1(0.00);
							}
							fzItemDto.setCurrency1(itemDetail[4]);
							fzItemDto.setCurrency(itemDetail[5]);
							fzItemDto.setFlag(itemDetail[6]);
							fzItemDto.setBusinessType1(itemDetail[7]);
							// 账项名称存为账项中文描述
							fzItemDto.setItemName(this.iCalPayItemValueAndPosition("R", prpdAccItemList.getResult(),
									fzItemDto.getItemCode(), fzItemDto.getItemValue1()));
							fzItemDtoList.add(fzItemDto);// 账项存放集合完毕
							// 结算明细表的规定属性放入
							FzPlanDetailDto fzDetailDto = new FzPlanDetailDto();
							fzDetailDto.setAccNo(fzItemDto.getAccNo());
							fzDetailDto.setSerialNo(1);
							fzDetailDto.setReinsNo(1);
							// Each detail row carries the same item number as its FzItem.
							fzDetailDto.setItemNo(fzItemDto.getItemNo());
							fzDetailDto.setItemCode(fzItemDto.getItemCode());
							fzDetailDto.setItemName(fzItemDto.getItemName());
							fzDetailDto.setCurrency(fzItemDto.getCurrency());
							fzDetailDto.setItemValue(fzItemDto.getItemValue());
							fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
							fzDetailDto.setFlag(fzItemDto.getFlag());
							fzDetailDto.setCurrNo(1);
							fzDetailList.add(fzDetailDto);
						}
					}
				}
			}

			// 生成FzPayAcc
			Iterator fzPayAccDtoListIterator = fzPayAccListTemp.iterator();
			int countPayAcc = 1;// 组装payaccNo
			while (fzPayAccDtoListIterator.hasNext()) {
				fzReinsAccDto = (FzReinsAccDto) fzPayAccDtoListIterator.next();
				fzPayAccDto = new FzPayAccDto();
				// Every payacc row is checked against every acc row. Matching is by treaty,
				// section and reins code. A null sectionNo on the acc throws here.
				if (fzAccDto.getTreatyNo().equals(fzReinsAccDto.getTreatyNo())
						&& fzAccDto.getSectionNo().equals(fzReinsAccDto.getSectionNo())
						&& fzAccDto.getReinsCode().equals(fzReinsAccDto.getReinsCode())) {

					String payAccNo = "";
					// The counter is padded to two digits: 3 gives "03" and 12 gives "12". From
					// 100 on it has three digits, so the suffix length is not fixed.
					if (countPayAcc < 10) {
						payAccNo = accNo + fzReinsAccDto.getRiskCode() + "0" + countPayAcc;
					} else {
						payAccNo = accNo + fzReinsAccDto.getRiskCode() + countPayAcc;
					}
					countPayAcc++;
					fzPayAccDto.setPayAccNo(payAccNo);
					fzPayAccDto.setAccNo(accNo);
					fzPayAccDto.setAccType(accType);
					fzPayAccDto.setAccKind(accKind);
					fzPayAccDto.setAccPeriod(accperiodG);
					fzPayAccDto.setOptType(fzReinsAccDto.getOptType());
					fzPayAccDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
					fzPayAccDto.setSectionNo(fzReinsAccDto.getSectionNo());
					fzPayAccDto.setTreatyName(fzReinsAccDto.getTreatyName());
					fzPayAccDto.setReinsType(fzReinsAccDto.getReinsType());
					fzPayAccDto.setReinsCode(fzReinsAccDto.getReinsCode());
					fzPayAccDto.setReinsName(fzReinsAccDto.getReinsName());
					// PayCode和PayName同维护为ReinsCode和ReinsName
					fzPayAccDto.setPayCode(fzReinsAccDto.getReinsCode());
					fzPayAccDto.setPayName(fzReinsAccDto.getReinsName());
					fzPayAccDto.setUwYear(fzReinsAccDto.getUwYear());
					fzPayAccDto.setCurrency1(fzReinsAccDto.getCurrency1());// 币种1
					fzPayAccDto.setShareRate(fzReinsAccDto.getShareRate());// 共保份额
					fzPayAccDto.setBalance1(fzReinsAccDto.getBalance1());
					fzPayAccDto.setExchRate1(fzReinsAccDto.getExchRate1()); // 汇率
					fzPayAccDto.setCurrency(fzReinsAccDto.getCurrency());
					fzPayAccDto.setBalance(fzReinsAccDto.getBalance());
					fzPayAccDto.setOSLoss(fzReinsAccDto.getOSLoss());
					fzPayAccDto.setClassCode(fzReinsAccDto.getClassCode());
					fzPayAccDto.setRiskCode(fzReinsAccDto.getRiskCode());
					fzPayAccDto.setBusinessType1(fzReinsAccDto.getBusinessType1());

					fzPayAccDto.setSepeFlag("0");
					fzPayAccDto.setSettleType("1");
					fzPayAccDto.setBelongType("00");
					fzPayAccDto.setMakeComCode(makeComCode);
					fzPayAccDto.setCreateDate(dateTime);
					fzPayAccDto.setCreaterCode(createrCode);
					fzPayAccDto.setAccDate(dateTime);

					fzPayAccDto.setFlag("0000000000");

					fzPayAccDtoList.add(fzPayAccDto);// 主表存放集合完毕

					// 拆分PayAcc的账项串
					itemStr = fzReinsAccDto.getItemStr();
					itemArr = itemStr.split(",");// 把融合后的账项构成的串转回数组
					Iterator itpayaccitem = prpdAccItemList.getResult().iterator();
					int payitemno = 1;// 组装payitemno
					while (itpayaccitem.hasNext()) {
						PrpDAccItemDto accItemDto = (PrpDAccItemDto) itpayaccitem.next();
						// 节省循环时间
						if (itemArr.length > 0) {
							for (int i = 0; i < itemArr.length; i++) {
								String[] itemDetail = itemArr[i].split("#"); // 分解融合后的账项
								if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
									FzPayItemDto fzPayItemDto = new FzPayItemDto();
									fzPayItemDto.setPayAccNo(payAccNo);
									fzPayItemDto.setAccNo(accNo);
									fzPayItemDto.setItemNo(payitemno++);
									// The item number kept is the running itemno of the whole
									// accNo, not payitemno.
									fzPayItemDto.setItemNo(itemno++);// 自增1
									fzPayItemDto.setItemCode(itemDetail[0]);
									fzPayItemDto.setItemFlag(itemDetail[1]);
									if (itemDetail[2] != null && !"".equals(itemDetail[2])) {
										fzPayItemDto.setItemValue(Double.parseDouble(itemDetail[2]));
									} else {
										fzPayItemDto.setItemValue(0.00);
									}
									if (itemDetail[3] != null && !"".equals(itemDetail[3])) {
										fzPayItemDto.setItemValue1(Double.parseDouble(itemDetail[3]));
									} else {
										fzPayItemDto.setItemValue1(0.00);
									}
									fzPayItemDto.setCurrency1(itemDetail[4]);
									fzPayItemDto.setCurrency(itemDetail[5]);
									fzPayItemDto.setFlag(itemDetail[6]);
									fzPayItemDto.setBusinesstype1(itemDetail[7]);
									// 账项名称存为账项中文描述
									fzPayItemDto.setItemName(this.iCalPayItemValueAndPosition("R",
											prpdAccItemList.getResult(), fzPayItemDto.getItemCode(),
											fzPayItemDto.getItemValue1()));

									fzPayItemDtoList.add(fzPayItemDto);// 账项存放集合完毕

								}
							}
						}
					}

					// FS_Reins_ACC信息的转化
					Iterator fzReinsAccDtoListTempIterator = fzReinsAccListTemp.iterator();

					// Counting restarts for each pay acc, so reins numbers are only unique under
					// one payAccNo.
					int countReinsAcc = 1;// 组装reinsAccNo
					while (fzReinsAccDtoListTempIterator.hasNext()) {
						fzReinsAccDto = (FzReinsAccDto) fzReinsAccDtoListTempIterator.next();
						// A reins row belongs to this pay acc only if all six keys match. A null
						// key on the pay acc throws.
						if (fzPayAccDto.getTreatyNo().equals(fzReinsAccDto.getTreatyNo())
								&& fzPayAccDto.getSectionNo().equals(fzReinsAccDto.getSectionNo())
								&& fzPayAccDto.getReinsCode().equals(fzReinsAccDto.getReinsCode())
								&& fzPayAccDto.getClassCode().equals(fzReinsAccDto.getClassCode())
								&& fzPayAccDto.getRiskCode().equals(fzReinsAccDto.getRiskCode())
								&& fzPayAccDto.getBusinessType1().equals(fzReinsAccDto.getBusinessType1())) {

							// 由收付账表号和序号组成分保账表号
							String reinsAccNo = "";
							// reinsAccNo is payAccNo followed by the two-digit counter. For
							// example, the first match under payAccNo P gives P01.
							if (countReinsAcc < 10) {
								reinsAccNo = payAccNo + "0" + countReinsAcc;
							} else {
								reinsAccNo = payAccNo + countReinsAcc;
							}
							countReinsAcc++;
							// The source row object itself is updated and added to the save list.
							// No copy is made.
							fzReinsAccDto.setReinsAccNo(reinsAccNo);
							fzReinsAccDto.setPayAccNo(payAccNo);
							fzReinsAccDto.setAccNo(accNo);
							fzReinsAccDto.setAccType(accType);
							fzReinsAccDto.setAccKind(accKind);
							fzReinsAccDto.setAccPeriod(accperiodG);
							fzReinsAccDto.setSepeFlag("0");
							fzReinsAccDto.setSettleType("1");
							fzReinsAccDto.setBelongType("00");
							fzReinsAccDto.setMakeComCode(makeComCode);
							fzReinsAccDto.setCreateDate(dateTime);
							fzReinsAccDto.setCreaterCode(createrCode);
							fzReinsAccDto.setAccDate(dateTime);

							fzReinsAccDto.setFlag("0000000000");
							fzReinsAccDtoList.add(fzReinsAccDto);// 主表存放集合完毕

							// 拆分ReinsAcc的账项串
							itemStr = fzReinsAccDto.getItemStr();
							itemArr = itemStr.split(",");// 把融合后的账项构成的串转回数组
							Iterator itreinsaccitem = prpdAccItemList.getResult().iterator();
							int reinsitemno = 1;// 组装reinsitemno
							while (itreinsaccitem.hasNext()) {
								// 做循环了prpdAccItemList的记录条数*itemArr
								PrpDAccItemDto accItemDto = (PrpDAccItemDto) itreinsaccitem.next();
								// 节省循环时间
								if (itemArr.length > 0) {
									for (int i = 0; i < itemArr.length; i++) {

										String[] itemDetail = itemArr[i].split("#"); // 分解融合后的账项
										if (itemDetail[0].equals(accItemDto.getAccItemCode())) {
											FzReinsItemDto fzReinsItemDto = new FzReinsItemDto();
											fzReinsItemDto.setReinsAccNo(reinsAccNo);
											fzReinsItemDto.setPayAccNo(payAccNo);
											fzReinsItemDto.setAccNo(accNo);
											fzReinsItemDto.setItemNo(reinsitemno++);
											// As with pay items, the running itemno of the accNo
											// is the item number kept.
											fzReinsItemDto.setItemNo(itemno++);// 自增1
											fzReinsItemDto.setItemCode(itemDetail[0]);
											fzReinsItemDto.setItemFlag(itemDetail[1]);
											if (itemDetail[2] != null && !"".equals(itemDetail[2])) {
												fzReinsItemDto.setItemValue(Double.parseDouble(itemDetail[2]));
											} else {
												fzReinsItemDto.setItemValue(0.00);
											}
											if (itemDetail[3] != null && !"".equals(itemDetail[3])) {
												fzReinsItemDto.setItemValue1(Double.parseDouble(itemDetail[3]));
											} else {
												fzReinsItemDto.setItemValue1(0.00);
											}
											fzReinsItemDto.setCurrency1(itemDetail[4]);
											fzReinsItemDto.setCurrency(itemDetail[5]);
											fzReinsItemDto.setFlag(itemDetail[6]);
											fzReinsItemDto.setBusinessType1(itemDetail[7]);
											// 账项名称存为账项中文描述
											fzReinsItemDto.setItemName(this.iCalPayItemValueAndPosition("R",
													prpdAccItemList.getResult(), fzReinsItemDto.getItemCode(),
													fzReinsItemDto.getItemValue1()));
											fzReinsItemDtoList.add(fzReinsItemDto);// 账项存放集合完毕

										}
									}
								}
							}
						}
					}
				}
			}
		}

		accDto.setFzAccDtoList(fzAccDtoList);
		accDto.setFzItemDtoList(fzItemDtoList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		accDto.setFzPayAccDtoList(fzPayAccDtoList);
		accDto.setFzPayItemDtoList(fzPayItemDtoList);
		accDto.setFzReinsAccDtoList(fzReinsAccDtoList);
		accDto.setFzReinsItemDtoList(fzReinsItemDtoList);
		// None of the collected lists is written before this call, so an exception while building
		// them leaves no records from this run.
		blAccGAction.save(accDto, dbManager);

	}

    /**
     * 创建会计凭证
     */
    public Vector transAccount(String iAccBookType, String iAccBookCode,
                                     String iCenterCode, String iBranchCode,
                                     String iUserCode, String iAccType, String iAccPeriod,
                                     String iBusinessNo, String cpTreatyNo,String strPayRefDate,String accFlag,String ftType) throws UserException,
            Exception {
        Vector VoucherNoVec = new Vector();
        try {
            BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
			// Types "01" and "02" run the same batch; "13" dispatches on accFlag, and an accFlag
			// other than "1" or "4" returns an empty vector instead of failing.
			if ("01".equals(iAccType)) {
				VoucherNoVec = createTtyBQuarterVoucherInfoYearMonth(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, strPayRefDate);
			} else if ("02".equals(iAccType)) {
				VoucherNoVec = createTtyBQuarterVoucherInfoYearMonth(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod, strPayRefDate);
			} else if ("13".equals(iAccType)) {
                if ("1".equals(accFlag)) {
                    VoucherNoVec = blPrpJreinsFeeFacade.createCPTtyYuGuPQuarterVoucherInfo(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod,cpTreatyNo, accFlag,strPayRefDate);
                } else if ("4".equals(accFlag)) {
                    VoucherNoVec = blPrpJreinsFeeFacade.createCPTtyBQuarterVoucherInfo(iAccBookType, iAccBookCode, iCenterCode, iBranchCode, iUserCode, iAccPeriod,cpTreatyNo, accFlag,strPayRefDate,ftType);
                }
            } else {
				// Any other account type is rejected, so callers must pass one of the three
				// handled codes.
				throw new UserException(-98, -2024, "UIPrpJreinsFeeAction.java");
			}
            return VoucherNoVec;
        } catch (UserException ee) {
            throw ee;
        } catch (Exception e) {
            throw e;
        }
    }
    /**
     * 按年月批量结转分保帐务
     *
     */
    public Vector createTtyBQuarterVoucherInfoYearMonth(String iAccBookType,
            String iAccBookCode, String iCenterCode, String iBranchCode,
            String iUserCode,String iAccPeriod,String strPayRefDate)
        throws Exception, UserException {

        BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
        Vector VoucherNoVec = new Vector();

        String[] arrDate = blPrpJreinsFeeFacade.pChgSerialToDate(iAccPeriod); //将会计期间处理成年月季
        
        PubTools pubTools = new PubTools();

        // The pay date's year-month, or the current month's (the vouchers' date) when no pay date
        // is given; it is passed unchanged to every voucher generator below.
        String strYearMonth = "".equals(strPayRefDate) ? new SimpleDateFormat("yyyyMM").format(new Date())
                : strPayRefDate.substring(0, 4) + strPayRefDate.substring(5, 7);
        DbPool dbpool = new DbPool();
        dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
        DBManager dbManager = null;
        ArrayList treaty = new ArrayList();
        String treatyno="";
        try {
            dbpool.beginTransaction();
            dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim()); 
            //先将所有待结转记录标记为'111'，再逐个合约放开并制证
                StringBuffer sb1 =  new StringBuffer();       	 
            // The placeholder voucher number makes every pending row of the period that has a treaty
            // non-null, so the loop below can release them one treaty at a time by matching on the
            // marker.
            sb1.append(" update PrpJreinsSubFee  set voucherno = '111'  where PrpJreinsSubFee.VoucherNo is null ")
            	.append("  AND PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = ? ") 	     
            	.append(" and prpjreinsSubfee.Treatyno is not null "); 
            StringBuffer sb2 =  new StringBuffer();  
            sb2.append(" update prpjreinsfee  set voucherno = '111' where prpjreinsfee.VoucherNo is null AND prpjreinsfee.OptType = '0' ") 
            	.append(" And prpjreinsfee.Acctype = '01' And prpjreinsfee.Accperiod = ? and prpjreinsfee.Treatyno is not null ");
            dbManager.prepareStatement(sb1.toString());
            dbManager.setString(1, iAccPeriod);
            dbManager.executePreparedUpdate();
            dbManager.prepareStatement(sb2.toString());
            dbManager.setString(1, iAccPeriod);
            dbManager.executePreparedUpdate();
            // The treaties whose rows of the period are marked, each released and posted below.
            dbManager.prepareStatement(" select Treatyno from PrpJreinsSubFee where VoucherNo = '111' AND OptType = '0' And Acctype = '01' And Accperiod = ? "
                    + " union select Treatyno from prpjreinsfee where VoucherNo = '111' AND OptType = '0' And Acctype = '01' And Accperiod = ? ");
            dbManager.setString(1, iAccPeriod);
            dbManager.setString(2, iAccPeriod);
            ResultSet rsTreaty = dbManager.executePreparedQuery();
            while (rsTreaty.next()) {
                treaty.add(rsTreaty.getString(1));
            }
            rsTreaty.close();
            
            // Committed on its own, so a rollback inside the loop does not undo this marking; only
            // the current treaty's release and vouchers are rolled back.
            dbpool.commitTransaction();
            // A treaty with marked fee rows but no marked sub-fee rows is released and skipped by the
            // count check.
            for (int i = 0; i < treaty.size(); i++) {   
            	treatyno = (String) treaty.get(i);
                dbpool.beginTransaction();
                StringBuffer sb3 =  new StringBuffer();       	 
                sb3.append(" update PrpJreinsSubFee   set voucherno = null where PrpJreinsSubFee.VoucherNo ='111'  AND PrpJreinsSubFee.OptType = '0' And PrpJreinsSubFee.Acctype = '01' ")
                	.append(" And prpjreinsSubfee.Accperiod = ? and prpjreinsSubfee.Treatyno = ? "); 
                StringBuffer sb4 =  new StringBuffer();  
                sb4.append(" update prpjreinsfee  set voucherno =null  where prpjreinsfee.VoucherNo ='111' AND prpjreinsfee.OptType = '0' ") 
                	.append(" And prpjreinsfee.Acctype = '01'  And prpjreinsfee.Accperiod = ?  and prpjreinsfee.Treatyno = ? ");  
                
                // Only the sub-fee count decides whether vouchers are made; fee rows for the
                // treaty are released either way.
                dbManager.prepareStatement(sb3.toString());
                dbManager.setString(1, iAccPeriod);
                dbManager.setString(2, treatyno);
                int count = dbManager.executePreparedUpdate();
                dbManager.prepareStatement(sb4.toString());
                dbManager.setString(1, iAccPeriod);
                dbManager.setString(2, treatyno);
                dbManager.executePreparedUpdate();
            	
                if(count>0){
                // The running vector is passed into each generator and replaced by its return, so
                // voucher numbers accumulate across all treaties. All three use the same open
                // transaction, so they commit or roll back together.
                VoucherNoVec = createTtyRQuarterVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
                        iCenterCode, iBranchCode, iUserCode, iAccPeriod,arrDate,strYearMonth,VoucherNoVec);
                VoucherNoVec = createNVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
                        iCenterCode, iBranchCode, iUserCode, iAccPeriod,arrDate,strYearMonth,VoucherNoVec);
                VoucherNoVec = createBVoucherInfo(dbpool, dbManager, iAccBookType, iAccBookCode,
                        iCenterCode, iBranchCode, iUserCode, iAccPeriod,arrDate,strYearMonth,VoucherNoVec);
                dbpool.commitTransaction();
            }
            }
        } catch (UserException ue) {
            dbpool.rollbackTransaction();
            throw ue;
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
            dbManager.close();
        }

        return VoucherNoVec;
    }
    /**
     * 生成非比例合约计提帐务
     */
    public AccDto createOTtyBAcc(String treatyNo, String sectionNo,String serialNo,String businessFlag, String createrCode
            ,String makeComCode,String startDate,String endDate,String accKind
            ,FhTreatyDto fhTreatyDto,FhSectionDto fhSectionDto,DBManager dbManager) throws UserException,SQLException,Exception
    {
        AccDto accDto = new AccDto();
        Collection accPremiumDtoList = new ArrayList();
        Collection accPayValueDtoList = new ArrayList();
        Collection accOsDtoList = new ArrayList();
        Collection exsitAccList = new ArrayList();
        Collection comInfoList = new ArrayList();
        Collection sumPremiumList = new ArrayList();
        Collection sumPayList = new ArrayList();
        Collection accItemList = new ArrayList();
        Collection fzAccList = new ArrayList();
        Collection fzItemList = new ArrayList();
        Collection fzPlanList = new ArrayList();
        Collection fzDetailList = new ArrayList();
        Collection cashLossList = new ArrayList();

        String uwYear = "";
        String classCode = "";

        // Both DTOs are required because the underwriting year and class code come from them.
        if (fhTreatyDto == null || fhSectionDto == null) {

            throw new UserException(-98, -12001, this.getClass().getName() + ".createOTtyBAcc(" + treatyNo + "," + sectionNo + ")");
        }
        else {
            uwYear = fhTreatyDto.getUwYear();
            classCode = fhSectionDto.getClassCode();
        }

            // Class "11" takes premium from a separate query; every other class uses the general
            // one.
            if (classCode.equals("11")) {
                accPremiumDtoList = new BLFsoBranchDAction().getTtyPremiumC(treatyNo, sectionNo,startDate,endDate,businessFlag,dbManager);
            }
            else {
                accPremiumDtoList = new BLFsoBranchDAction().getTtyPremium(treatyNo, sectionNo,startDate,endDate,businessFlag,dbManager);
            }
            accPayValueDtoList = new BLFsoBranchDAction().getTtyPayvalue(treatyNo, sectionNo,startDate,endDate,businessFlag,dbManager);

            //取未决赔案信息
            accOsDtoList = iCrtOTtyBCalOSLoss(treatyNo, sectionNo,startDate,endDate,classCode,businessFlag,dbManager);
            //无待计提数据时直接返回
            if (accPremiumDtoList.size() == 0 && accPayValueDtoList.size() == 0 && accOsDtoList.size() == 0 )
            {
                return accDto;
            }
            cashLossList = new DBAcc().getAccCashLoss(treatyNo,sectionNo,serialNo,businessFlag,"0",dbManager);

            // Starts with no existing entries, so the company step below treats every item as new.
            exsitAccList = new ArrayList();

            // These steps fill the empty lists passed to them, and the order matters: comInfo
            // fills sumPremiumList for the item step, and accItemList then feeds the company step.
            iCrtOTtyBCalComInfo(comInfoList,accPremiumDtoList, accPayValueDtoList,cashLossList, accOsDtoList,sumPremiumList,sumPayList,dbManager);
            iCrtOTtyBCalAccItem(accItemList, fhTreatyDto, fhSectionDto, sumPremiumList,dbManager);
            iCrtOTtyBCalComAcc(accOsDtoList, uwYear,makeComCode,comInfoList, accItemList, exsitAccList, fzAccList, fzItemList,businessFlag,fhSectionDto,dbManager);

            // fzAccList is only filled by the steps above; when it stays empty the caller gets an
            // AccDto with nothing set.
            if(fzAccList.size() != 0)
            {
                //计提明细处理
                accDto = iCrtOTtyBSetAccDetail(uwYear,serialNo,"7",makeComCode, createrCode, fhTreatyDto, fhSectionDto, fzAccList, fzItemList, fzPlanList, fzDetailList,accKind);
            }

        return accDto;
    }
    //取未决赔案信息
    public Collection iCrtOTtyBCalOSLoss(String treatyNo,String sectionNo,String startDate,String endDate,
                                            String classCode,String type,DBManager dbManager)
            throws Exception
    {
        Collection accOsDtoList = new ArrayList();

        accOsDtoList = new DBRepay().getRepayInfoOfTty(treatyNo, sectionNo,"",classCode,endDate,"B","",type,dbManager);
        return accOsDtoList;
    }

  //查询 尚未形成账单的累计记录 业务来源日常 按公司合计

  @SuppressWarnings({ "rawtypes", "unchecked" })
    public void iCrtOTtyBCalComAcc(Collection accOsDtoList, String uwYear, String makeComCode,
                                 Collection comInfoList, Collection accItemList, Collection existAccList,  Collection fzAccList, Collection fzItemList, String type,FhSectionDto fhSectionDto, DBManager dbManager) throws
      Exception{
    // Results are appended to the caller's fzAccList and fzItemList; nothing is returned or saved
    // here.
    BLBillAction blBillAction = new BLBillAction();
    // Loaded once below from the whole item table (the condition is always true) and reused for
    // every item of every company.
    PageRecord prpdAccItemList= null;
    DecimalFormat iDecimalFormat = new DecimalFormat("0.00"); // 实例化格式化实例对象
    boolean find=false;
    boolean finditem=false;
    double balance=0;
    double itemValue1=0.00;
    int count = 0;
    int count1 = 0;
    int select = 0;
    int itemno=0;
    String conditions="1=1";
    String acctype="";
    String accNo="";
    String belongType="";
    //查询PrpdAccItem表
    prpdAccItemList = (new BLPrpDAccItemAction()).findByConditions(dbManager,conditions,0,0);

    ArrayList comInfoVatList = new ArrayList();//用于保存税率信息
    Iterator itcominfo = comInfoList.iterator();
    while(itcominfo.hasNext()){
      count++;
      find=false;
      ComInforDto comInfoDto  = (ComInforDto)itcominfo.next();
      // A belong type of "00" maps to account type "0"; any other value maps to "1".
      if(comInfoDto.getBelongType().equals("00"))
        acctype="0";
      else
        acctype="1";
      if(existAccList.size()!=0){
        Iterator itexistacc = existAccList.iterator();
        while(itexistacc.hasNext()){
          ExistAccDto existAccDto = (ExistAccDto)itexistacc.next();
          if(type.equals("0")){
            // For type "0", the business flag must also match. Otherwise company and account type
            // are enough. The fourth character of the existing flag holds the account type, so
            // that flag needs at least four characters.
            if(comInfoDto.getComCode().equals(existAccDto.getComCode())&&
               acctype.equals(existAccDto.getFlag().substring(3,4))&&
               comInfoDto.getBusinessFlag().equals(existAccDto.getBusinessFlag())){
              find=true;
            }
          }
          else{
            if(comInfoDto.getComCode().equals(existAccDto.getComCode())&&
               acctype.equals(existAccDto.getFlag().substring(3,4)))
              find=true;
          }
        }
      }
      //分出公司信息在已结存表中找不到，则为形成总单
      if(find){
        // 已有账单的公司跳过
      }
      else{
        // A number is drawn only for companies that have no bill, just before their items are
        // built.
        accNo = blBillAction.getNo(dbManager, "O", makeComCode, Integer.parseInt(uwYear),"T","B","00","");
        FzAccDto fzAccDto = new FzAccDto();
        fzAccDto.setAccNo(accNo);

        belongType = comInfoDto.getBelongType();

        Iterator itaccitem = accItemList.iterator();
        // These counters restart for each company, so item numbers run 1, 2, 3… within one bill
        // and the balance covers one bill only.
        count1=0;
        balance = 0;
        itemno=0;
        while(itaccitem.hasNext()){
          count1++;
          AccItemDto accItemDto = (AccItemDto)itaccitem.next();
          finditem = false;
          //找到计算item的itemvalue
          select = 0;
          if (accItemDto.getItemCode().equals("11"))
              select = 1;
          if (accItemDto.getItemCode().equals("01"))
		    select =2;
          if (accItemDto.getItemCode().equals("12"))
	          select = 3;
        // Codes "11", "01" and "12" take their amounts from the company totals. Any other code
        // counts only when its belong type and currency match the company's.
        switch (select) {
          case 1: // 赔款
              itemValue1 = Double.parseDouble(iDecimalFormat.format
	                                          (comInfoDto.getLoss()));
              finditem = true;
              itemno++;
              break;
          case 2: // 保费
        	  // With VAT rows, items are added right here and finditem stays false. The shared
        	  // append below is then skipped, so this premium is not added twice.
        	  comInfoVatList = comInfoDto.getComInforVatTaxDtoList();
        	  if(comInfoVatList!=null&&comInfoVatList.size()>0){
        		  Iterator iteratorvat = comInfoVatList.iterator();
        		  while(iteratorvat.hasNext()){
        			  ComInforDto comInforDtoVat = (ComInforDto)iteratorvat.next();
        			  itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getPremium()));
        			  itemno++;
        			  FzItemDto fzItemDto = new FzItemDto();
        			  fzItemDto.setAccNo(fzAccDto.getAccNo());
        			  fzItemDto.setItemNo(itemno);
        			  fzItemDto.setItemCode(accItemDto.getItemCode());
        			  fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
        			  fzItemDto.setItemValue1(itemValue1);
        			  fzItemDto.setFlag(comInforDtoVat.getTaxFlag());
        			  // Only the premium item passes through the balance calculation. The tax
        			  // items below go through iCalItemName, and nothing from that call is
        			  // assigned to balance.
        			  balance = iCalItemValueAndPosition("B",
                              prpdAccItemList.getResult(),
                              fzItemDto,itemValue1,balance);
        			  fzItemDto.setCurrency(fzItemDto.getCurrency1());
                      fzItemDto.setItemValue(fzItemDto.getItemValue1());
                      fzItemList.add(fzItemDto);
        			  
        			  //佣金
        			  if("1".equals(comInforDtoVat.getTaxFlag())){
        				  itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));
            			  itemno++;
            			  fzItemDto = new FzItemDto();
          			    fzItemDto.setAccNo(fzAccDto.getAccNo());
          			    fzItemDto.setItemNo(itemno);
          			    fzItemDto.setItemCode("08");
          			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
          			    fzItemDto.setItemValue1(itemValue1);
          			    fzItemDto.setFlag("0");
          			    iCalItemName("B",
                               prpdAccItemList.getResult(),
                               fzItemDto,itemValue1);
          			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                          fzItemDto.setItemValue(fzItemDto.getItemValue1());
                          fzItemDto.setItemFlag("C");
                          fzItemList.add(fzItemDto);
                          
                          itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("08");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("1");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("C");
                            fzItemList.add(fzItemDto);
                            
                            itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));//营业税
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("09");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("1");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("D");
                            fzItemList.add(fzItemDto);
                            
                            itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));//营业税
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("09");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("2");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("D");
                            fzItemList.add(fzItemDto);
                            
                            itemValue1 = Double.parseDouble(iDecimalFormat.format(comInforDtoVat.getTaxFee()));//营业税
            			  itemno++;
            			  fzItemDto = new FzItemDto();
            			    fzItemDto.setAccNo(fzAccDto.getAccNo());
            			    fzItemDto.setItemNo(itemno);
            			    fzItemDto.setItemCode("09");
            			    fzItemDto.setCurrency1(comInforDtoVat.getCurrency());
            			    fzItemDto.setItemValue1(itemValue1);
            			    fzItemDto.setFlag("3");
            			    iCalItemName("B",
                                 prpdAccItemList.getResult(),
                                 fzItemDto,itemValue1);
            			    fzItemDto.setCurrency(fzItemDto.getCurrency1());
                            fzItemDto.setItemValue(fzItemDto.getItemValue1());
                            fzItemDto.setItemFlag("D");
                            fzItemList.add(fzItemDto);
        				  
        			  }
        			  finditem = false;
        		  }
        		  break;
        	  }
        	  else{
	              itemValue1 = Double.parseDouble(iDecimalFormat.format
	                                              (comInfoDto.getPremium()));
	              finditem = true;
	              itemno++;
	              break;
        	  }
          case 3: // 已决未决
	          itemValue1 = Double.parseDouble(iDecimalFormat.format
	                                          (comInfoDto.getCashLoss()));
	          finditem = true;
	          itemno++;
	          break;
	      default:
	          if (comInfoDto.getBelongType().equals(accItemDto.getBelongType()) &&
	              comInfoDto.getCurrency().equals(accItemDto.getCurrency())) {
	        	  itemno++;
	        	  if("03".equals(accItemDto.getItemCode())){
	        		  // Code "03" is scaled by the business rate, other codes by the premium rate.
	        		  // For example, 1000 × 0.15 gives 150.00.
	        		  itemValue1 = Double.parseDouble(iDecimalFormat.format(accItemDto.getItemValue() * comInfoDto.getPremiumBusiRate())); //主险手续费
	        	  }else{
	        		  itemValue1 = Double.parseDouble(iDecimalFormat.format(accItemDto.getItemValue() * comInfoDto.getPremiumRate())); // 分保费
	        	  }
	        	 
	        	  finditem = true;
	              
	          }
	          break;
        }

        // Unmatched items are skipped before itemno is advanced, so the numbers have no gaps.
        if (!finditem)
          continue;
        FzItemDto fzItemDto = new FzItemDto();
        fzItemDto.setAccNo(fzAccDto.getAccNo());
        fzItemDto.setItemNo(itemno);
        fzItemDto.setItemCode(accItemDto.getItemCode());
        fzItemDto.setCurrency1(comInfoDto.getCurrency());
        // The value was already formatted to two places. Rounding again with HALF_UP fixes the
        // stored scale.
        fzItemDto.setItemValue1(new BigDecimal(itemValue1).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
        fzItemDto.setFlag(accItemDto.getItemCode());

	    // The running balance is passed in and returned, so every counted item adds to the bill
	    // total.
	    balance = iCalItemValueAndPosition("B",
                                           prpdAccItemList.getResult(),
                                           fzItemDto,itemValue1,balance);

	    fzItemDto.setCurrency(fzItemDto.getCurrency1());
        fzItemDto.setItemValue(fzItemDto.getItemValue1());

        fzItemList.add(fzItemDto);

        }
        fzAccDto.setPayCode(comInfoDto.getComCode());
        fzAccDto.setComCode(fzAccDto.getPayCode());
        fzAccDto.setComName(comInfoDto.getComName());
        fzAccDto.setPayName(comInfoDto.getComName());
        fzAccDto.setShareRate(comInfoDto.getPremiumRate());
        fzAccDto.setCurrency1(comInfoDto.getCurrency());
        fzAccDto.setBalance1(new BigDecimal(balance).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue());
        fzAccDto.setFlag("0000000000");
        if(type.equals("0"))
          fzAccDto.setBusinessFlag(comInfoDto.getBusinessFlag());
        else
          fzAccDto.setBusinessFlag("9");//日常再保
        // The exchange rate is 1, so the base currency and balance copy the original ones.
        fzAccDto.setExchRate1(1);
        fzAccDto.setCurrency(fzAccDto.getCurrency1());
        fzAccDto.setBalance(fzAccDto.getBalance1());

        // The third character records the source: "1" for the plain table, "2" for the consortium
        // table.
        if(comInfoDto.getComType().equals("1"))
          fzAccDto.setFlag("0010000000");//从普通表示算出的累计
        else
          fzAccDto.setFlag("0020000000");//从联共体表示算出的累计

        // The seventh character holds the account type. For example, comType "1" with belong type
        // "01" gives "0010001000". Outstanding loss is carried only for belong type "00" and set
        // to zero otherwise.
        if(belongType.equals("00")){
          fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"0"+fzAccDto.getFlag().substring(7));
          fzAccDto.setOsLoss(comInfoDto.getOsLoss());//未决赔款
          fzAccDto.setBelongType("00");
        }
        else{
          fzAccDto.setOsLoss(0);
          fzAccDto.setFlag(fzAccDto.getFlag().substring(0,6)+"1"+fzAccDto.getFlag().substring(7));
          fzAccDto.setBelongType(belongType);
        }

        fzAccList.add(fzAccDto);

      }
    }
  }

	/**
	 * Merges premium, paid-loss, outstanding-loss and cash-loss records into one row per company
	 * key in comInfoList, adding to rows already there. It also updates sumPremiumList and
	 * sumPayList in place. All the passed collections are changed; nothing is returned.
	 */
	public void iCrtOTtyBCalComInfo(Collection comInfoList,Collection accPremiumDtoList,Collection accPayValueDtoList,Collection cashLossList,Collection accOsDtoList,Collection sumPremiumList,Collection sumPayList,DBManager dbManager) throws Exception{
		AccPremiumDto accPremiumDto = new AccPremiumDto();
		AccPayValueDto sumPremiumDto = new AccPayValueDto();
		ComInforDto comInfoDto = new ComInforDto();
		AccPayValueDto payValueDto = new AccPayValueDto();
		AccPayValueDto payDto = new AccPayValueDto();
		AccRepayDto osLossDto = new AccRepayDto();
		FzAccDto cashLossDto = new FzAccDto();
		Iterator itcominfo = comInfoList.iterator();
		Iterator itsumpremium = sumPremiumList.iterator();
		DecimalFormat idecimalFormat = new DecimalFormat("0.00");
		DecimalFormat idecimalFormatTen = new DecimalFormat("0.0000000000");
		Iterator it;
		boolean find = false;
		//增值税需求汇总保费信息list
		ArrayList comInforVatTaxDtoList=new ArrayList();
		Iterator itcominfovat = comInforVatTaxDtoList.iterator();
		ComInforDto comInfoDtovat = new ComInforDto();
		//保费信息
		if (accPremiumDtoList.size() != 0) {
			it = accPremiumDtoList.iterator();
			while (it.hasNext()) {
				accPremiumDto = (AccPremiumDto) it.next();
				//根据accPremiumDto构造支付投保公司信息comInfoDto,添加到comInfoList中,如果存在投保公司信息,累加金额
				if(accPremiumDto.getPremium()!=0){
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						// find is reset on every pass, so after the loop it is true only if the
						// loop left through break.
						find = false;
						comInfoDto = (ComInforDto) itcominfo.next();
						if (comInfoDto.getComCode().equals(accPremiumDto.getPayCode())
								&& comInfoDto.getBelongType().equals(accPremiumDto.getBelongType())
								&& comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag())
								&& comInfoDto.getCurrency().equals(accPremiumDto.getCurrency()) ) {
							find = true;
							// Each amount is rounded to two decimals by format-then-parse before
							// it is added, so totals are sums of rounded parts: 1.236 and 2.344
							// add as 1.24 + 2.34 = 3.58.
							comInfoDto.setPremium(comInfoDto.getPremium()+ Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							break;
						} 
					}
					if (!find) {
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(accPremiumDto.getPayCode());
						// The company name is read from the database only when a new key is
						// created, never when adding to an existing row.
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,accPremiumDto.getPayCode()));
						comInfoDto.setComType(accPremiumDto.getCoinsType());
						comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						comInfoDto.setBelongType(accPremiumDto.getBelongType());
						comInfoDto.setCurrency(accPremiumDto.getCurrency());
						comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						comInfoList.add(comInfoDto);
					}
					//增值税处理	
					//comInforVatTaxDtoList
					itcominfovat = comInforVatTaxDtoList.iterator();
					while (itcominfovat.hasNext()) {
						find = false;
						comInfoDto = (ComInforDto) itcominfovat.next();
						// The VAT list also keys on taxFlag, so one company row can match several
						// VAT rows, one per taxFlag. The pass below attaches all of them.
						if (comInfoDto.getComCode().equals(accPremiumDto.getPayCode())
								&&comInfoDto.getBelongType().equals(accPremiumDto.getBelongType())&& comInfoDto.getBusinessFlag().equals(accPremiumDto.getBusinessFlag())
								&& comInfoDto.getTaxFlag().equals(accPremiumDto.getTaxFlag()) && comInfoDto.getCurrency().equals(accPremiumDto.getCurrency())) {
							find = true;
							comInfoDto.setTaxFee(comInfoDto.getTaxFee() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getTaxFee())));
							comInfoDto.setPremium(comInfoDto.getPremium()+ Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							break;
						}
					}
					if(!find){
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(accPremiumDto.getPayCode());
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,accPremiumDto.getPayCode()));
						comInfoDto.setComType(accPremiumDto.getCoinsType());
						comInfoDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						comInfoDto.setBelongType(accPremiumDto.getBelongType());
						comInfoDto.setCurrency(accPremiumDto.getCurrency());
						//增值处理
						comInfoDto.setTaxFlag(accPremiumDto.getTaxFlag());
						comInfoDto.setTaxFee(Double.parseDouble(idecimalFormat.format(accPremiumDto.getTaxFee())));
						comInfoDto.setPremium(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						comInforVatTaxDtoList.add(comInfoDto);
					}
					//修改汇总中心金额
					find = false;
					itsumpremium = sumPremiumList.iterator();
					while (itsumpremium.hasNext()) {
						sumPremiumDto = (AccPayValueDto) itsumpremium.next();
						// Summary rows are keyed by belongType and currency only. businessFlag is
						// copied from whichever record created the row.
						if (sumPremiumDto.getBelongType().equals(accPremiumDto.getBelongType()) && sumPremiumDto.getCurrency().equals(accPremiumDto.getCurrency())) {
							find = true;
							// payValueBusi collects only taxFlag "0" premium, while payValue
							// collects all premium. They are the denominators of the two rates
							// above.
							if("0".equals(accPremiumDto.getTaxFlag())){
								sumPremiumDto.setPayValueBusi(sumPremiumDto.getPayValueBusi() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							}
							sumPremiumDto.setPayValue(sumPremiumDto.getPayValue() + Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
							break;
						}else{
							continue;
						}
					}
					if (!find) {
						sumPremiumDto = new AccPayValueDto();
						sumPremiumDto.setCurrency(accPremiumDto.getCurrency());
						sumPremiumDto.setBusinessFlag(accPremiumDto.getBusinessFlag());
						sumPremiumDto.setBelongType(accPremiumDto.getBelongType());
						//增值税处理
						if("0".equals(accPremiumDto.getTaxFlag())){
							sumPremiumDto.setPayValueBusi(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						}
						sumPremiumDto.setPayValue(Double.parseDouble(idecimalFormat.format(accPremiumDto.getPremium())));
						sumPremiumList.add(sumPremiumDto);
					}
				}
			}
		}
		//根据comInfoList中的外部机构,关联增值税中的保费计算比例
		itcominfo = comInfoList.iterator();
		while(itcominfo.hasNext()){
			comInfoDto = (ComInforDto)itcominfo.next();
			//外部机构业务类型，币种关联获取增值税需求汇总保费信息
			itcominfovat = comInforVatTaxDtoList.iterator();
			while(itcominfovat.hasNext()){
				comInfoDtovat = (ComInforDto)itcominfovat.next();
				if(comInfoDto.getComCode().equals(comInfoDtovat.getComCode()) && comInfoDto.getBelongType().equals(comInfoDtovat.getBelongType())
						&& comInfoDto.getBusinessFlag().equals(comInfoDtovat.getBusinessFlag()) && comInfoDto.getCurrency().equals(comInfoDtovat.getCurrency())){
					// premiumBusi sums only the taxFlag "0" VAT rows of this company. Rows that
					// already hold a premiumBusi keep adding to it.
					comInfoDto.getComInforVatTaxDtoList().add(comInfoDtovat);
					//税标志为0时累计保费
					if("0".equals(comInfoDtovat.getTaxFlag())){
						comInfoDto.setPremiumBusi(comInfoDto.getPremiumBusi()+Double.parseDouble(idecimalFormat.format(comInfoDtovat.getPremium())));
					}
				}
			}
			//获取币种,业务类型一样的汇总信息
			itsumpremium = sumPremiumList.iterator();
			while(itsumpremium.hasNext()){
				sumPremiumDto = (AccPayValueDto)itsumpremium.next();
				if(comInfoDto.getBelongType().equals(sumPremiumDto.getBelongType()) && comInfoDto.getCurrency().equals(sumPremiumDto.getCurrency())){
					//保费比例：各单位保费与汇总保费的比例
					comInfoDto.setPremiumRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremium()/sumPremiumDto.getPayValue())));
					//增值税比例：各单位与汇总中税标志为0的保费的比例
					if(sumPremiumDto.getPayValueBusi()!=0){
						comInfoDto.setPremiumBusiRate(Double.parseDouble(idecimalFormatTen.format(comInfoDto.getPremiumBusi()/sumPremiumDto.getPayValueBusi())));
					}
					break;
				}
			}
		}
		//赔款保费汇总和各分保公司的赔款金额
		if (accPayValueDtoList.size() != 0) {
			Iterator itpayvalue = accPayValueDtoList.iterator();
			while (itpayvalue.hasNext()) {
				payValueDto = (AccPayValueDto) itpayvalue.next();
				// Zero paid amounts add nothing and create no row.
				if (payValueDto.getPayValue() != 0) {
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						find = false;
						comInfoDto = (ComInforDto) itcominfo.next();
						// Paid losses always go to the belongType "00" row of the company,
						// whatever belongType the premium rows use.
						if (comInfoDto.getComCode().equals(payValueDto.getPayCode()) && comInfoDto.getBusinessFlag().equals(payValueDto.getBusinessFlag())
								&& comInfoDto.getBelongType().equals("00") && comInfoDto.getCurrency().equals(payValueDto.getCurrency())) {
							find = true;
							comInfoDto.setLoss(comInfoDto.getLoss() + Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
							break;
						}
					}
					if (!find) {
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(payValueDto.getPayCode());
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,payValueDto.getPayCode()));
						comInfoDto.setComType(payValueDto.getCoinsType());
						comInfoDto.setBusinessFlag(payValueDto.getBusinessFlag());
						comInfoDto.setBelongType("00");
						comInfoDto.setCurrency(payValueDto.getCurrency());
						comInfoDto.setLoss(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
						comInfoList.add(comInfoDto);
					}
					find = false;
					Iterator itpay = sumPayList.iterator();
					if (itpay.hasNext()) {
						find = true;
						payDto = (AccPayValueDto) itpay.next();
						payDto.setPayValue(payDto.getPayValue() + Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
					}
					if (!find) {
						payDto.setCurrency(payValueDto.getCurrency());
						payDto.setBusinessFlag(payValueDto.getBusinessFlag());
						payDto.setBusinesstype1(payValueDto.getBusinesstype1());
						payDto.setPayValue(Double.parseDouble(idecimalFormat.format(payValueDto.getPayValue())));
						sumPayList.add(payDto);
					}
				}
			}
		}
		//未决赔款和各分保公司的应分摊未决赔款信息
		if (accOsDtoList.size() != 0) {
			Iterator itos = accOsDtoList.iterator();
			while (itos.hasNext()) {
				osLossDto = (AccRepayDto) itos.next();
				// Zero outstanding amounts add nothing and create no row.
				if (osLossDto.getSumPayValue() != 0) {
					itcominfo = comInfoList.iterator();
					while (itcominfo.hasNext()) {
						find = false;
						comInfoDto = (ComInforDto) itcominfo.next();
						if (comInfoDto.getComCode().equals(osLossDto.getComCode()) && comInfoDto.getBusinessFlag().equals(osLossDto.getBusinessFlag())&& comInfoDto.getBelongType().equals("00")
								&& comInfoDto.getCurrency().equals(osLossDto.getCurrency())) {
							find = true;
							// Outstanding losses also accumulate on the belongType "00" row.
							comInfoDto.setOsLoss(comInfoDto.getOsLoss() + Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
							break;
						}
					}
					if (!find) {
						comInfoDto = new ComInforDto();
						comInfoDto.setComCode(osLossDto.getComCode());
						comInfoDto.setComName(new BLPrpDcompanyAction().getComCName(dbManager,osLossDto.getComCode()));
						comInfoDto.setBusinessFlag(osLossDto.getBusinessFlag());
						comInfoDto.setBelongType("00");
						comInfoDto.setCurrency(osLossDto.getCurrency());
						comInfoDto.setOsLoss(Double.parseDouble(idecimalFormat.format(osLossDto.getSumPayValue())));
						comInfoList.add(comInfoDto);
					}
				}
			}
		}
		//亏损冲回和分保公司的应分摊亏损冲回信息
		if(cashLossList.size()!=0){
			Iterator itcashloss = cashLossList.iterator();
			while(itcashloss.hasNext()){
				cashLossDto = (FzAccDto)itcashloss.next();
				// Zero balances are skipped. Non-zero balances are added without the two-decimal
				// rounding used elsewhere.
				if(cashLossDto.getBalance()!=0){
					itcominfo = comInfoList.iterator();
					while(itcominfo.hasNext()){
						find =false;
						comInfoDto = (ComInforDto)itcominfo.next();
						if(comInfoDto.getComCode().equals(cashLossDto.getPayCode()) && comInfoDto.getBusinessFlag().equals(cashLossDto.getBusinessFlag())
								&&comInfoDto.getBelongType().equals(cashLossDto.getBelongType())
								&& comInfoDto.getCurrency().equals(cashLossDto.getCurrency())){
							find = true;
							comInfoDto.setCashLoss(comInfoDto.getCashLoss()+cashLossDto.getBalance());
							break;
						}
						find = false;
						if(find){
							comInfoDto.setComCode(cashLossDto.getPayCode());
							comInfoDto.setBusinessFlag(cashLossDto.getBusinessFlag());
							comInfoDto.setBelongType(cashLossDto.getBelongType());
							comInfoDto.setCurrency(cashLossDto.getCurrency());
							comInfoDto.setCashLoss(cashLossDto.getBalance());
							comInfoList.add(comInfoDto);
						}
					}
				}
			}
		}
		return;
	}
	
	
	
	
	/**
	 * Fills each FzAccDto in fzAccList in place and adds one plan main per account to fzPlanList.
	 * It adds one plan detail per item to fzDetailList. The returned AccDto holds these same
	 * collections.
	 */
	public AccDto iCrtOTtyBSetAccDetail(String uwYear, String accPeriod,
			String settleType, String makeComCode, String createrCode,
			FhTreatyDto fhTreatyDto, FhSectionDto fhSectionDto,
			Collection fzAccList, Collection fzItemList, Collection fzPlanList,
			Collection fzDetailList, String accKind)
			throws Exception {
		AccDto accDto = new AccDto();
		//设置会计主表
		FzAccDto fzAccDto ;
		FzItemDto fzItemDto ;
		FzPlanMainDto fzPlanDto ;
		FzPlanDetailDto fzDetailDto ;
		Iterator itacc = fzAccList.iterator();
		Iterator ititem ;
		DateTime cur = new DateTime();
		// The time is read once, so every account built in this call carries the same accounting
		// date.
		cur = DateTime.current();
		// accType is "02" only when accKind is "G"; any other value, including null, gives "01".
		String accType = "01";
		if("G".equals(accKind)){
			accType = "02";
		}
		while(itacc.hasNext()){
			fzAccDto = (FzAccDto)itacc.next();
			// These fields are overwritten on every account, replacing any values the caller set.
			fzAccDto.setOptType("0");
			fzAccDto.setAccType(accType);                //帐单类型
			fzAccDto.setAccKind(accKind);               
			fzAccDto.setTreatyNo(fhTreatyDto.getTreatyNo());
			fzAccDto.setSectionNo(fhSectionDto.getSectionNo());
			fzAccDto.setTreatyName(fhTreatyDto.getTreatyName());
			fzAccDto.setAccPeriod(accPeriod);
			fzAccDto.setUwYear(uwYear);
			fzAccDto.setClassCode(fhSectionDto.getClassCode());
			fzAccDto.setRemarks("");                     //备注
			fzAccDto.setSepeFlag("0");               //是否特殊会计
			fzAccDto.setSettleType(settleType);              //结算方式
			fzAccDto.setAccDate(cur);                  //会计日期
			fzAccDto.setMakeComCode(makeComCode);
			fzAccDto.setCreaterCode(createrCode);            //建立人
			//支付计划的处理
			fzPlanDto = new FzPlanMainDto();
			fzPlanDto.setAccNo(fzAccDto.getAccNo());       //帐单号码
			// Every plan is a single payment with serial and reinsurer numbers fixed at 1. The
			// detail rows use the same 1s.
			fzPlanDto.setPayTimes(1);					//支付次数
			fzPlanDto.setSerialNo(1);					//险别序号
			fzPlanDto.setReinsNo(1);						//外部机构序号
			fzPlanDto.setReinsCode(fzAccDto.getComCode());	//外部机构
			fzPlanDto.setFReinsCode(fzAccDto.getComCode());	//终属外部机构
			fzPlanDto.setCurrency(fzAccDto.getCurrency());	//币别
			fzPlanDto.setBalance(fzAccDto.getBalance());	//金额
			// Nothing is counted as paid yet; the whole balance stays open.
			fzPlanDto.setPaidValue(0.0);					//已支付金额
			fzPlanDto.setSettleType(fzAccDto.getSettleType());		//结算方式
			fzPlanDto.setFlag("0000000000");					//标志
			fzPlanList.add(fzPlanDto);
		}
		//设置会计明细表
		ititem = fzItemList.iterator();
		while(ititem.hasNext()){
			fzItemDto = (FzItemDto)ititem.next();
			fzDetailDto = new FzPlanDetailDto();
			// A detail row is tied to its plan only through the item's accNo. Items are not
			// checked against the accounts in fzAccList.
			fzDetailDto.setAccNo(fzItemDto.getAccNo());
			fzDetailDto.setSerialNo(1);
			fzDetailDto.setReinsNo(1);
			fzDetailDto.setItemNo(fzItemDto.getItemNo());
			fzDetailDto.setItemCode(fzItemDto.getItemCode());
			fzDetailDto.setItemName(fzItemDto.getItemName());
			fzDetailDto.setCurrency(fzItemDto.getCurrency());
			fzDetailDto.setItemValue(fzItemDto.getItemValue());
			fzDetailDto.setItemFlag(fzItemDto.getItemFlag());
			fzDetailDto.setCurrNo(1);
			fzDetailDto.setFlag(fzItemDto.getFlag());
			fzDetailList.add(fzDetailDto);
		}
		accDto.setFzAccDtoList(fzAccList);
		accDto.setFzItemDtoList(fzItemList);
		accDto.setFzPlanMainDtoList(fzPlanList);
		accDto.setFzPlanDetailDtoList(fzDetailList);
		//返回一个AccDto对象
		return accDto;
	}

	/**
	 * Doubles single quotes so a value stays one SQL literal, e.g. a'b becomes a''b. Null is
	 * returned as null.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	/**
	 * Fills accItemList with the premium item 01, the treaty items summed per reinsurer share, and
	 * the items 11 and 12. Entries are appended to the caller's collection.
	 */
	public void iCrtOTtyBCalAccItem(Collection accItemList,FhTreatyDto    fhTreatyDto,
	            FhSectionDto  fhSectionDto,Collection    sumPremiumList,DBManager dbManager)
		throws Exception{
		
		AccItemDto                  accItemDto                = new AccItemDto();
		FhReinsDto                  fhReinsDto                = new FhReinsDto();						//临分分保人表
		AccPayValueDto              sumPremiumDto             = new AccPayValueDto();					//分类数据Dto
		ValueForReinsDto            valueForReinsDto          = new ValueForReinsDto();				//分保后数据Dto
		BLFhItemAction              blFhItemAction            = new BLFhItemAction();					//再保款项关系表
		FhItemDto                   fhItemDto                 = new FhItemDto();
		
		Collection                  fhReinsList               = new ArrayList();						//临分分保人表							
		Collection                  valueForReinsList         = new ArrayList();						//分保后数据dto
		Collection                  fhItemList                = new ArrayList();						//款项关系表信息
		
		Iterator                    itsumpremium               = sumPremiumList.iterator();			//分类后数据接口
		Iterator                    itreins                    = null;								//分保人临分接口
		Iterator                    itvalueforreins            = null;								//分保后数据接口
		Iterator                    itaccitem                  = null;								//基础数据接口
		Iterator                    itinterest                 = null;								//再保款项关系表接口
		Iterator                    itinterestitem             = null;								//再保款项明细表接口
	
		
		DecimalFormat                idecimalFormat             = new DecimalFormat("0.00");
		DecimalFormat               iiecimalFormat              = new DecimalFormat("0.0000000000");
		
		boolean                     find                       = false;
		
		String                      treatyNo                   = ""; 									//再保合约
		String                      sectionNo                  = "";									//分项号
		String                      conditions                 = "";									//where条件
		
		// Sized one larger than the list; only indexes 0 to size-1 are used, one slot per premium
		// row.
		double[]                    sumpremium                 = new double[sumPremiumList.size()+1];	//普通保费之和
		double[]                    sumpremiumBusi             = new double[sumPremiumList.size()+1];	//业务保费之和
		double                      reinsrate                  = 0.00;									//分保比例
		double                      ratetemp                   = 0.00;									//尾数
		double                      itemvalue                  = 0.00;									//款项的值
	    int                         i                          = 0;
	    int                         j                          = 0;
	    
	    treatyNo                                               = fhSectionDto.getTreatyNo();				//再保合约
		sectionNo                                              = fhSectionDto.getSectionNo();				//分项号
	       
		accItemDto.setItemCode("01");										//保险费
		accItemList.add(accItemDto);	
			  
		conditions = " treatyNo = '"+escapeSql(treatyNo)+"'";							//再保合约
		fhReinsList          = new BLFhReinsAction().findByConditions(dbManager,conditions);						//找到该合同下的所有分再保人
		itreins              = fhReinsList.iterator();
		// Starting at 1 handles all reinsurers except one with their share rate; the remaining one
		// is taken by the next() call below. If the treaty has no reinsurers, that next() throws
		// NoSuchElementException.
		for (i=1; i<fhReinsList.size(); i++){								//按分再保比例分保
			fhReinsDto  = (FhReinsDto)itreins.next();						
			reinsrate   = fhReinsDto.getShareRate();
							
			itsumpremium = sumPremiumList.iterator();
			j=0;
			while(itsumpremium.hasNext()){
				j++;
				sumPremiumDto = (AccPayValueDto)itsumpremium.next();
				valueForReinsDto = new ValueForReinsDto();
									
				valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
				valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
				valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
				valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
				// Format and parse rounds each share to 2 decimals before it is added up, so the
				// remainder absorbs the rounding.
				valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()*reinsrate/100)));
				valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()*reinsrate/100)));
								
				// Totals are kept per position in sumPremiumList, so the remainder pass below must
				// walk sumPremiumList in the same order.
				sumpremium[j-1] = sumpremium[j-1]+valueForReinsDto.getPremium();//累计保费，为最后的转分做准备		
				sumpremiumBusi[j-1] = sumpremiumBusi[j-1]+valueForReinsDto.getPremiumBusi();//累计保费，为最后的转分做准备
				valueForReinsList.add(valueForReinsDto);
			}
		}
		
		//到这里就理论上需要把剩下的的那个大头给部分出去
		
		fhReinsDto  = (FhReinsDto)itreins.next();
		 
		itsumpremium = sumPremiumList.iterator();
		j=0;
		while(itsumpremium.hasNext()){
			j++;
			sumPremiumDto = (AccPayValueDto)itsumpremium.next();
			valueForReinsDto = new ValueForReinsDto();
									
			valueForReinsDto.setReinsCode(fhReinsDto.getReinsCode());
			valueForReinsDto.setShareRate(fhReinsDto.getShareRate());
			valueForReinsDto.setBelongType(sumPremiumDto.getBelongType());
			valueForReinsDto.setCurrency(sumPremiumDto.getCurrency());
			// The last reinsurer takes the remainder instead of its own rate, so the shares always
			// add up to the full premium after rounding. Example: a premium of 1000.00 with a
			// first reinsurer at 33.333% gives 333.33, and the last one gets 1000.00 - 333.33 =
			// 666.67.
			valueForReinsDto.setPremiumBusi(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValueBusi()-sumpremiumBusi[j-1])));
			valueForReinsDto.setPremium(Double.parseDouble(idecimalFormat.format(sumPremiumDto.getPayValue()-sumpremium[j-1])));
									
			valueForReinsList.add(valueForReinsDto);
			
		}
		// Only items whose flag starts with 1 are read.
		conditions = " treatyNo = '"+escapeSql(treatyNo)+"' AND sectionNo ='"+escapeSql(sectionNo)+"' AND subStr(flag,1,1) = '1' ";//分出固定费用
		fhItemList  = blFhItemAction.findByConditions(dbManager,conditions);						   		//找到该合同下的款项
			
		if (valueForReinsList.size()!=0){
			itvalueforreins = valueForReinsList.iterator();
			while(itvalueforreins.hasNext()){			
				itinterest = fhItemList.iterator();							//款项
				valueForReinsDto = (ValueForReinsDto)itvalueforreins.next();
					while(itinterest.hasNext()){
					  fhItemDto = (FhItemDto)itinterest.next();
					  // Only items whose belong type matches the reinsured value contribute to it.
					  if (fhItemDto.getBelongType().equals(valueForReinsDto.getBelongType())){
					  //如果是佣金
					    if ("03".equals(fhItemDto.getItemNo()))
					    	itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremiumBusi()*fhItemDto.getItemRate()/100));
					    else
					     	itemvalue = Double.parseDouble(idecimalFormat.format(valueForReinsDto.getPremium()*fhItemDto.getItemRate()/100));
					  //相加 
					    find      = false;
					    itaccitem = accItemList.iterator();
						while (itaccitem.hasNext()){
							accItemDto  =(AccItemDto)itaccitem.next();
							// Items are merged by item code, belong type and currency, so the same
							// item in two currencies stays as two entries.
							if (accItemDto.getItemCode().equals(fhItemDto.getItemNo()) && accItemDto.getBelongType().equals(fhItemDto.getBelongType()) && accItemDto.getCurrency().equals(valueForReinsDto.getCurrency())){
								accItemDto.setItemValue(Double.parseDouble(idecimalFormat.format(accItemDto.getItemValue() + itemvalue)));
								find = true;
								break;
							}
						}
						if (find == false){
							accItemDto = new AccItemDto();
							accItemDto.setItemCode(fhItemDto.getItemNo());
							accItemDto.setBelongType(fhItemDto.getBelongType());
							accItemDto.setBusinessFlag("0");
							accItemDto.setCurrency(valueForReinsDto.getCurrency());
							accItemDto.setItemValue(itemvalue);
							accItemList.add(accItemDto);
						}
					  }
					}	
			}
		}
		//合约中未预配该款项？
		if (accItemList.size()==1){
			itinterestitem = fhItemList.iterator();
			while(itinterestitem.hasNext()){
				fhItemDto  = (FhItemDto)itinterestitem.next();
				accItemDto = new AccItemDto();
				accItemDto.setItemCode(fhItemDto.getItemNo());
				accItemDto.setBelongType(fhItemDto.getBelongType());
				accItemList.add(accItemDto);
			}
		}   
				  
		//************** 以下为银行往来column ***************************************
		
		accItemDto = new AccItemDto();
		// Items 11 and 12 with belong type 00 are always appended last, after the premium and
		// computed items.
		accItemDto.setItemCode("11");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		
		accItemDto = new AccItemDto();
		accItemDto.setItemCode("12");
		accItemDto.setBelongType("00");
		accItemList.add(accItemDto);
		
	}


	/**
	 * 计算入帐项目名称
	 */
	public void iCalItemName(String 			accType,
							 Collection 		accItemList, 
							 FzItemDto   		fzItemDto,
							 double 	 		premium)
		throws Exception{
		
		PrpDAccItemDto   accItemDto = new PrpDAccItemDto();
		Iterator         ititem     = accItemList.iterator();
		while(ititem.hasNext()){
			accItemDto = (PrpDAccItemDto)ititem.next();
			// If no code matches, the loop ends on the last element, and that element's names are
			// used. An empty list leaves a new empty dto.
			if (accItemDto.getAccItemCode().equals(fzItemDto.getItemCode())) break;
		}
		// A premium of zero uses the positive names.
		if (premium>=0 ){
			// Type R takes the English names; any other type takes the Chinese names.
			if (accType.equals("R"))
				fzItemDto.setItemName(accItemDto.getPositiveEName());
			else 
				fzItemDto.setItemName(accItemDto.getPositiveCName());
		} else {
			if (accType.equals("R"))
				fzItemDto.setItemName(accItemDto.getNegativeEName());
			else 
				fzItemDto.setItemName(accItemDto.getNegativeCName());			
		}
	}
	
	//调用接口方式
	public String settleTtyAcc(String treatyNo_,String sectionNo_,String accPeriod_,String accFlag_,
						 	 String userCode_,String userComCode_)
	    throws UserException,SQLException,Exception{
		
		DBManager dbManager = new DBManager();
		BLAccIndividAction blAccIndividAction = new BLAccIndividAction();
		String heTong = "";
		
		try {
			 // The connection, commit and rollback are owned here. Any exception rolls back
			 // everything the inner call wrote, and the connection is closed on every path.
			 dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			 heTong = settleTtyAcc(treatyNo_,sectionNo_,accPeriod_,accFlag_, userCode_, userComCode_,dbManager);
			 dbManager.commitTransaction();
			 return heTong;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	
	//直接在标准版接口中进行调用
	public String settleTtyAcc(String treatyNo_,String sectionNo_,String accPeriod_,String accFlag_,
						 	 String userCode_,String userComCode_,DBManager dbManager)
		throws UserException,SQLException,Exception{

		String  accKind = "";
		
		String messAge = "";
	
		if (accFlag_.equals("TRG")){
			accKind = "G";
		} else if (accFlag_.equals("TRI") || accFlag_.equals("TRI_R")){
			accKind = "I";		
		}
		
		// For TRG the settlement always uses the fixed period 2017-02Q; accPeriod_ only appears in
		// the returned message. Any other flag leaves accKind empty and passes accPeriod_ through.
		if("G".equals(accKind)){//对于不定期结算，放到2017Q2季度	
			new BLAccAction().settleTtyAcc(treatyNo_, sectionNo_, "2017-02Q", userCode_, userComCode_, accKind,dbManager);
				
			messAge = treatyNo_ + "合约 "  + accPeriod_ + "的帐单 确认成功！";
		} else {
			new BLAccAction().settleTtyAcc(treatyNo_, sectionNo_, accPeriod_, userCode_, userComCode_, accKind,dbManager);
			
			messAge = treatyNo_ + "合约 "  + accPeriod_ + "的帐单 确认成功！";
		}
		
		return messAge;
	}
	
	/**
	 * 手续费凭证(再保)生成
	 * @param dbpool
	 * @param iAccBookType
	 * @param iBranchCode
	 * @param iUserCode
	 * @param iAccPeriod
	 * @param voucherNoVec
	 * @return
	 * @throws Exception
	 * @throws UserException
	 */
	public Vector createBVoucherInfo(  DbPool dbpool,
									   DBManager dbManager,
	                                   String iAccBookType ,
	                                   String iAccBookCode,                                 
	                                   String iCenterCode,
	                                   String iBranchCode,
	                                   String iUserCode,
	                                   String iAccPeriod,
	                                   String[] iAccDate,   
	                                   String iYearMonth,
	                                   Vector voucherNoVec
	                                   ) throws Exception,UserException  {       
		 // The voucher date is the current day, not a date from the arguments.
		 SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd"); 
		 String strDate = formatter.format(new Date());	 		 
		 ArrayList arrCenterCode = new ArrayList();
		 BLPrpDcompany blPrpDcompany =  new BLPrpDcompany();
		 // Only companies flagged as valid centers are processed, one voucher pass per center.
		 blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' ",0);
		 for(int i=0;i<blPrpDcompany.getSize();i++){
			arrCenterCode.add(blPrpDcompany.getArr(i).getComCode());
		 }
		
		for(int i=0;i<arrCenterCode.size();i++){
			iCenterCode = (String)arrCenterCode.get(i);		
			// The root company is skipped.
			if (!iCenterCode.equals(AppConfig.get("sysconst.ROOTCOMCODE"))){
				blPrpDcompany.initArr();
				String arrComCode[] = blPrpDcompany.getLowerComCode(dbpool,iCenterCode);
				// Builds an IN list of the center and its lower companies, e.g. ('C1','C2','C3').
				String strWhereCom = "(\'" + escapeSql(iCenterCode) + "\'";
				if (arrComCode != null){
					for (int j = 0; j < arrComCode.length; j++) {
						strWhereCom = strWhereCom + ",\'" + escapeSql(arrComCode[j]) + "\'" ;
					}
				}
				strWhereCom = strWhereCom  + ")";
				// Only fee rows with no voucher yet, OptType 0, AccType 01 and the given period
				// are picked. Rows already stamped with a voucher are never processed twice.
				String strWhere = " PrpJreinsFee.VoucherNo IS NULL  AND PrpJreinsFee.OptType = '0'  And PrpJreinsFee.Acctype = '01'  And prpjreinsfee.Accperiod = '" + escapeSql(iAccPeriod) + "' "
				  + " And PrpJreinsFee.ComCode in " + strWhereCom;				
		        String strWhereSub =  " PrpJreinsSubFee.VoucherNo IS NULL  AND PrpJreinsSubFee.OptType = '0'  And PrpJreinsSubFee.Acctype = '01'  And prpjreinsSubfee.Accperiod = '" + escapeSql(iAccPeriod) + "' "
		          + " And PrpJreinsSubFee.ComCode in " + strWhereCom;
		        Vector reinsFeeItemVec=new Vector();
		        BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			    BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
	            // Only sub fee rows are read to decide whether a voucher is built, but both fee
	            // and sub fee rows are stamped with the voucher afterwards.
	            reinsFeeItemVec=new Vector(queryReinsFeeCollections(dbManager,strWhereSub));
	           
				if(reinsFeeItemVec.size()>0){
				           AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
				           
				           accMainVoucherDto.setAccBookType(iAccBookType);
				           accMainVoucherDto.setAccBookCode(iAccBookCode);
				           accMainVoucherDto.setCenterCode(iCenterCode);
				           // The branch is set to the center code, not to iBranchCode.
				           accMainVoucherDto.setBranchCode(iCenterCode);
				           accMainVoucherDto.setVoucherDate(new DateTime(strDate));
				           accMainVoucherDto.setYearMonth(iYearMonth);
				           accMainVoucherDto.setVoucherType("1");
				           accMainVoucherDto.setGenerateWay("3");
				           accMainVoucherDto.setAuxNumber(0);
				           accMainVoucherDto.setVoucherFlag("1");
				           accMainVoucherDto.setOperatorCode("0000000000");
				           accMainVoucherDto.setOperatorBranch(iCenterCode);
				           accMainVoucherDto.setFlag("2"); 
				           AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();

				           accReinsVoucherCreate.setReinsFeeItemVec(reinsFeeItemVec);				           
				           
				           accReinsVoucherCreate.createBVoucher(dbpool,accMainVoucherDto);

				           // The voucher is only reported back when a non-empty voucher number was
				           // set.
				           if (!"".equals(accMainVoucherDto.getVoucherNo()))
			              		voucherNoVec.add(accMainVoucherDto);
				           //更新CI_P_PRPJREINSFEE           
				           	if(iAccBookType.equals("01")){
				           		// Book type 01 copies PlanFee into PlanFeeCNY on the headers only.
				           		// Book type 02 also forces the exchange rate to 1 on headers and
				           		// items.
				           		dbpool.update("UPDATE PrpJreinsFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"PlanFeeCNY=PlanFee " +
				           				"WHERE "+
				           				strWhere
				           				);
				           		dbpool.update("UPDATE PrpJreinsSubFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"PlanFeeCNY=PlanFee " +
				           				"WHERE "+
				           				strWhereSub
			           				);
				           	}else if(iAccBookType.equals("02")){
				           		// This must run before the PrpJreinsFee update below, because the
				           		// subquery selects rows whose VoucherNo is still null and that
				           		// update fills it in.
				           		dbpool.update("UPDATE prpjreinsfeeitem SET exchangerate=1 ,planfeecny=itemvalue WHERE (accno||payaccno||payno) in  ( select PrpJreinsFee.accno||PrpJreinsFee.Payaccno||PrpJreinsFee.Payno from PrpJreinsFee where "+strWhere+" )");
				           		dbpool.update("UPDATE PrpJreinsFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"exchangerate=1 ,PlanFeeCNY=PlanFee "+//最终将USD凭证列表中手续费汇率均置为1
				           				"WHERE "+
				           				strWhere
				           				);
				           		// This must run before the PrpJreinsSubFee update below, because
				           		// the subquery selects rows whose VoucherNo is still null and that
				           		// update fills it in.
				           		dbpool.update("UPDATE prpJreinsSubFeeItem SET exchangerate=1 ,planfeecny=itemvalue WHERE (reinsaccno||accno||payaccno||payno) in (select prpjreinssubfee.reinsaccno||prpjreinssubfee.accno||prpjreinssubfee.payaccno||prpjreinssubfee.payno from prpjreinssubfee where "+strWhereSub+")");
				           		dbpool.update("UPDATE PrpJreinsSubFee SET AccBookType='"+escapeSql(accMainVoucherDto.getAccBookType()) + "'," +
				           				"AccBookCode='"+escapeSql(accMainVoucherDto.getAccBookCode()) + "'," +
				           				"CenterCode='"+escapeSql(accMainVoucherDto.getCenterCode()) + "'," +
				           				"BranchCode='"+escapeSql(accMainVoucherDto.getBranchCode()) + "'," +
				           				"YearMonth='"+escapeSql(accMainVoucherDto.getYearMonth()) + "'," +
				           				"VoucherNo='"+escapeSql(accMainVoucherDto.getVoucherNo()) + "'," +
				           				"exchangerate=1 ,PlanFeeCNY=PlanFee "+//最终将USD凭证列表中手续费汇率均置为1
				           				"WHERE "+
				           				strWhereSub
				           				);
				           	}
		        }
			reinsFeeItemVec = null;
		  }
	 	}
		return voucherNoVec;
	   
	}

	/**
	 * Recomputes the balances and item values of the matching "新账单" accounts, plus their plan, pay
	 * and item rows, by summing the linked fzreinsacc and fzreinsitem rows. Every statement runs
	 * on the caller's dbManager, so committing or rolling back is left to the caller.
	 */
	public void updateOTyBAccDeTailByReinsAcc(String treatyNo,
			String serialNo, String accKind, DBManager dbManager)
			throws Exception {
		String statmentSql = "";
		// accKind G maps to accType 02 and Q maps to 14. Any other kind, including null, falls
		// back to 01.
		String accType = "01";
		if ("G".equals(accKind)) {
			accType = "02";
		} else if ("Q".equals(accKind)) {
			accType = "14";
		}
		// accType is not escaped because it can only be one of the three fixed codes set above.
		String conditions = " treatyNo = '" + escapeSqlLiteral(treatyNo)
				+ "' AND accPeriod = '" + escapeSqlLiteral(serialNo)
				+ "' AND accKind = '" + escapeSqlLiteral(accKind) + "' "
				+ "AND accType = '" + accType
				+ "'  and remarks like '新账单%'  ";
		String reConditions = " re.treatyNo = '" + escapeSqlLiteral(treatyNo)
				+ "' AND re.accPeriod = '" + escapeSqlLiteral(serialNo)
				+ "' AND re.accKind = '" + escapeSqlLiteral(accKind) + "' "
				+ "AND re.accType = '" + accType + "'";
		// Every fzacc row matched by the filter is overwritten. This includes rows whose
		// correlated subquery finds no fzreinsacc row.
		statmentSql = " update fzacc f set (balance ,balance1) = (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) from fzreinsacc re where f.accno= re.accno ) where "
				+ conditions + " ";
		dbManager.executeUpdate(statmentSql);
		// fzplanmain, fzitem and fzplandetail are chosen through the accno values of the filtered
		// fzacc rows. fzpayacc is filtered directly with the same conditions.
		statmentSql = " update fzplanmain f set balance  = (select decode(sum(balance),'',0,sum(balance))  from fzreinsacc re where f.accno= re.accno  ) where accno in (select accno  from fzacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
		statmentSql = " update fzpayacc f set (balance ,balance1) = (select decode(sum(balance),'',0,sum(balance)) ,decode(sum(balance1),'',0,sum(balance1)) from fzreinsacc re where f.accno= re.accno  and f.payaccno = re.payaccno  ) where "
				+ conditions + " ";
		dbManager.executeUpdate(statmentSql);
		// Item rows pair on accno, itemcode and flag. An item that exists under only one flag
		// therefore gets only that flag's sum.
		statmentSql = "   update fzitem it set (it.itemvalue, it.itemvalue1) = (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) from fzreinsitem rt, fzreinsacc re where rt.reinsaccno = re.reinsaccno and it.accno = re.accno and it.itemcode = rt.itemcode and it.flag = rt.flag  )  where accno in (select accno  from fzacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
		// Pay items are joined on payaccno, not on accno, so each pay account gets only its own
		// share.
		statmentSql = "   update fzpayitem it set (it.itemvalue, it.itemvalue1) = (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)), decode(sum(rt.itemvalue1),'',0,sum(rt.itemvalue1)) from fzreinsitem rt, fzreinsacc re where rt.reinsaccno = re.reinsaccno and it.payaccno = re.payaccno and it.itemcode = rt.itemcode and it.flag = rt.flag  )  where payaccno in (select payaccno  from fzpayacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
		statmentSql = "   update fzplandetail it set it.itemvalue = (select decode(sum(rt.itemvalue),'',0,sum(rt.itemvalue)) from fzreinsitem rt, fzreinsacc re where rt.reinsaccno = re.reinsaccno and it.accno = re.accno and it.itemcode = rt.itemcode and it.flag = rt.flag  )  where accno in (select accno  from fzacc ta where  "
				+ conditions + " )";
		dbManager.executeUpdate(statmentSql);
	}

	/**
	 * Builds one voucher header for the root company and fills it with sub-voucher lines. The
	 * header is appended to voucherNoVec, which is also the returned vector, unless its voucher
	 * number is an empty string.
	 */
	public Vector createTtyRQuarterVoucherInfo(DbPool dbpool,
			DBManager dbManager, String iAccBookType, String iAccBookCode,
			String iCenterCode, String iBranchCode, String iUserCode,
			String iAccPeriod, String[] iAccDate, String iYearMonth,
			Vector voucherNoVec) throws Exception, UserException {
		// 取系统时间
		SimpleDateFormat formatter;
		formatter = new SimpleDateFormat("yyyy-MM-dd");
		String strDate = formatter.format(new Date());

		// The iCenterCode argument is replaced by the configured root company code. That code is
		// also used for the branch and the operator branch.
		iCenterCode = AppConfig.get("sysconst.ROOTCOMCODE");
		AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
		accMainVoucherDto.setAccBookType(iAccBookType);
		accMainVoucherDto.setAccBookCode(iAccBookCode);
		accMainVoucherDto.setCenterCode(iCenterCode);
		accMainVoucherDto.setBranchCode(iCenterCode);
		accMainVoucherDto.setVoucherDate(new DateTime(strDate));
		accMainVoucherDto.setYearMonth(iYearMonth);
		accMainVoucherDto.setVoucherType("1");
		accMainVoucherDto.setGenerateWay("3");
		accMainVoucherDto.setAuxNumber(0);
		accMainVoucherDto.setVoucherFlag("1");
		accMainVoucherDto.setOperatorCode("0000000000");
		accMainVoucherDto.setOperatorBranch(iCenterCode);
		accMainVoucherDto.setFlag("4");

		// A fresh instance gives this voucher an empty accSubVoucherCol. Lines therefore never
		// carry over from an earlier call on this object.
		BLAccForVatAction blAccForVatAction = new BLAccForVatAction();
		blAccForVatAction.createSVoucher(dbpool, dbManager, accMainVoucherDto,
				iAccPeriod);

		if (!"".equals(accMainVoucherDto.getVoucherNo())) {
			voucherNoVec.add(accMainVoucherDto);
		}

		return voucherNoVec;
	}

	/**
	 * Collects sub-voucher lines in three passes and then saves them. Pass one is a net balance
	 * per level-2 center company. Pass two is one line per fee item except 01. Pass three is the
	 * 01-side counter lines.
	 */
	public void createSVoucher(DbPool dbpool, DBManager dbManager,
			AccMainVoucherDto iAccMainVoucherDto, String iAccPeriod)
			throws Exception {
		setAccMainVoucherDto(iAccMainVoucherDto);

		double balance02 = 0d;
		double lowBalance = 0d;
		// 账务本位币
		String strCur = "CNY";
		// iAccPeriod must start with a four-digit year. A period shorter than four characters
		// throws StringIndexOutOfBoundsException.
		String strAccYear = iAccPeriod.substring(0, 4);
		AccSubVoucherDto accSubVoucherDto = null;

		BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
		blPrpDcompany.query(" CenterFlag='1' And validstatus = '1' And ComLevel = '2' ");

		String strTotalCenterCode = AppConfig.get("sysconst.ROOTCOMCODE");
		// 对外专用机构代码
		String strVoucherComcode = AppConfig.get("sysconst.VOUCHERCOMCODE");

		for (int i = 0; i < blPrpDcompany.getSize(); i++) {
			// Reset for each company so one company's net never leaks into the next.
			balance02 = 0d;
			String strLowCenterCode=blPrpDcompany.getArr(i).getComCode();
			new BLPrpDcompany();
			// 按二级机构提取数据
			String strWhere02 = " PrpJreinsSubFee.OptType = '0' And "
					+ "PrpJreinsSubFee.VoucherNo is null  And "
					+ "PrpJreinsSubFee.Acctype = '01'  And "
					+ "prpjreinsSubfee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' "
					+ " And PrpJreinsSubFee.ComCode in (select comcode from prpdcompany where 1=1 "
					+ "Start With comcode = '"
					+ escapeSqlLiteral(strLowCenterCode)
					+ "' Connect By Prior comcode = uppercomcode  and Prior comcode != comcode ) ";
			Vector vPrpJreinsFeeItemDto1 = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			vPrpJreinsFeeItemDto1 = new Vector(this.queryReinsFeeCollections(
					dbManager, strWhere02));
			Iterator vPrpJreinsFeeItemDtoIterator02 = vPrpJreinsFeeItemDto1
					.iterator();
			while (vPrpJreinsFeeItemDtoIterator02.hasNext()) {
				PrpJreinsSubFeeItemDto prpJreinsFeeItemDto2 = (PrpJreinsSubFeeItemDto) vPrpJreinsFeeItemDtoIterator02
						.next();

				// Net per company: 01 is added, 08 and 09 are ignored, and every other item is
				// subtracted. Example: 01 = 1000, 03 = 200 and 08 = 50 give 800.
				if (("08".equals(prpJreinsFeeItemDto2.getItemCode()) || "09"
						.equals(prpJreinsFeeItemDto2.getItemCode()))) {
					continue;
				} else if ("01".equals(prpJreinsFeeItemDto2.getItemCode())) {
					balance02 = balance02 + prpJreinsFeeItemDto2.getItemValue();
				} else {
					balance02 = balance02 - prpJreinsFeeItemDto2.getItemValue();
				}

			}

			// A company whose items net to exactly zero produces no line.
			if (balance02 != 0d) {
				accSubVoucherDto = new AccSubVoucherDto();
				this.getSubVoucherItem(strAccYear, "0", "12", "00", "91", "0",
						"0", accSubVoucherDto);

				accSubVoucherDto
						.setVoucherDate(iAccMainVoucherDto.getVoucherDate());

				accSubVoucherDto.setF22(strLowCenterCode);
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				accSubVoucherDto.setRemark("转" + iAccPeriod
						+ "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency(strCur);
				// This summary line is already in the book currency, so the rate is 1 and source
				// equals dest.
				accSubVoucherDto.setExchangeRate(1.0d);

				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto
						.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto
						.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

				// The Flag set by getSubVoucherItem decides debit or credit. With any other flag
				// the line is still added but carries no amount.
				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(balance02);
					accSubVoucherDto.setDebitSource(balance02);
				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(balance02);
					accSubVoucherDto.setCreditSource(balance02);
				}
				this.accSubVoucherCol.add(accSubVoucherDto);
				vPrpJreinsFeeItemDto1 = null;

			}
		}

		// 根据查询值提取再保科目符合条件的记录
		accSubVoucherDto = null;
		String strWhere12 = " PrpJreinsFee.OptType = '0' "
				+ " And PrpJreinsFee.VoucherNo is null  And PrpJreinsFee.Acctype = '01' "
				+ " And prpjreinsfee.Accperiod = '"
				+ escapeSqlLiteral(iAccPeriod)
				+ "' ";
		String strWhereSub12 = " PrpJreinsSubFee.OptType = '0' "
				+ " And PrpJreinsSubFee.VoucherNo is null  And PrpJreinsSubFee.Acctype = '01' "
				+ " And prpjreinsSubfee.Accperiod = '" + escapeSqlLiteral(iAccPeriod) + "' ";

		Vector vPrpJreinsFeeItemDto = new Vector();
		BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
		BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
		vPrpJreinsFeeItemDto = new Vector(this.queryReinsFeeCollections(
				dbManager, strWhereSub12));
		// Stops with a user message when nothing in the period is still waiting for a voucher.
		if (vPrpJreinsFeeItemDto.size() == 0) {
			throw new UserException(-98, -9999, this.getClass().getName()
					+ ".createSVoucher()", "没有可以挂帐的数据，请确认再保是否已经把数据送到收付！");
		}
		Iterator vPrpJreinsFeeItemDtoIterator = vPrpJreinsFeeItemDto
				.iterator();
		while (vPrpJreinsFeeItemDtoIterator.hasNext()) {
			PrpJreinsSubFeeItemDto prpJreinsFeeItemDto = (PrpJreinsSubFeeItemDto) vPrpJreinsFeeItemDtoIterator
					.next();
			String strOptType = prpJreinsFeeItemDto.getOptType();
			String strAccType = prpJreinsFeeItemDto.getAccType();
			String strTreatyType = prpJreinsFeeItemDto.getTreatyType();
			String strAccItemCode = prpJreinsFeeItemDto.getItemCode();
			String vatAddFlag = prpJreinsFeeItemDto.getFlag();
			// 08 and 09 are split by the item's flag into codes such as 080 or 091, so each flag
			// maps to its own account.
			if ("09".equals(strAccItemCode) || "08".equals(strAccItemCode)) {
				strAccItemCode = strAccItemCode + vatAddFlag;
			}
			// Item 01 gets its line only in the counter pass below.
			if ("01".equals(strAccItemCode)) {
				continue;
			}
			accSubVoucherDto = new AccSubVoucherDto();
			this.getSubVoucherItem(strAccYear, strOptType, "12", strTreatyType,
					strAccItemCode, "1", "0", accSubVoucherDto);

			accSubVoucherDto
					.setVoucherDate(iAccMainVoucherDto.getVoucherDate());
			accSubVoucherDto.setF01(prpJreinsFeeItemDto.getClassCode());
			accSubVoucherDto.setF05(prpJreinsFeeItemDto.getRiskCode());
			accSubVoucherDto.setF22(prpJreinsFeeItemDto.getReinsCode());
			accSubVoucherDto.setF21(prpJreinsFeeItemDto.getFReinsCode());
			accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
			// 对外专用机构代码
			accSubVoucherDto.setF28(strVoucherComcode);

			accSubVoucherDto.setRemark("转" + prpJreinsFeeItemDto.getAccPeriod()
					+ "对外正式帐再保凭证");
			accSubVoucherDto.setCurrency(prpJreinsFeeItemDto.getCurrency1());
			// Rates are looked up for the voucher date, not for the fee's own period.
			double dblExchangeRate = PubTools.getExchangeRate(dbpool,
					prpJreinsFeeItemDto.getCurrency1(), "CNY",
					iAccMainVoucherDto.getVoucherDate() + "");
			// 本位币金额
			double dbplanFeeCNY = Str.round(dblExchangeRate
					* prpJreinsFeeItemDto.getItemValue(), 2);
			accSubVoucherDto.setExchangeRate(dblExchangeRate);

			accSubVoucherDto
					.setAccBookType(iAccMainVoucherDto.getAccBookType());
			accSubVoucherDto.setAccBookCode(iAccMainVoucherDto.getAccBookCode());
			accSubVoucherDto.setCenterCode(iAccMainVoucherDto.getCenterCode());
			accSubVoucherDto.setBranchCode(iAccMainVoucherDto.getBranchCode());
			accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

			if (accSubVoucherDto.getFlag().equals("D")) {
				accSubVoucherDto.setDebitDest(dbplanFeeCNY);
				accSubVoucherDto.setDebitSource(prpJreinsFeeItemDto
						.getItemValue());

			} else if (accSubVoucherDto.getFlag().equals("C")) {
				accSubVoucherDto.setCreditDest(dbplanFeeCNY);
				accSubVoucherDto.setCreditSource(prpJreinsFeeItemDto
						.getItemValue());
			}
			accSubVoucherCol.add(accSubVoucherDto);
		}

		Iterator vPrpJreinsFeeDtoIterator = null;
		ArrayList vPrpJreinsFeeDto12 = new ArrayList();

		String strPayAccNo = "";
		vPrpJreinsFeeDtoIterator = vPrpJreinsFeeItemDto.iterator();
		while (vPrpJreinsFeeDtoIterator.hasNext()) {
			PrpJreinsSubFeeItemDto prpJreinsFeeDto1 = (PrpJreinsSubFeeItemDto) vPrpJreinsFeeDtoIterator
					.next();
			String strAccType = prpJreinsFeeDto1.getAccType();
			String strTreatyType = prpJreinsFeeDto1.getTreatyType();
			String strAccItemCode = prpJreinsFeeDto1.getItemCode();
			String strOptType = prpJreinsFeeDto1.getOptType();
			strPayAccNo = prpJreinsFeeDto1.getPayAccNo();
			// Items 01, 09, and 08 with flag 0 post to code 01. 08 with flag 1 posts to code 080
			// in the next block instead.
			if ("01".equals(strAccItemCode)
					|| ("08".equals(strAccItemCode) && "0"
							.equals(prpJreinsFeeDto1.getFlag()))
					|| "09".equals(strAccItemCode)) {
				accSubVoucherDto = new AccSubVoucherDto();
				this.getSubVoucherItem(strAccYear, strOptType, strAccType,
						strTreatyType, "01", "1", "1", accSubVoucherDto);
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
						.getVoucherDate());
				accSubVoucherDto.setF01(prpJreinsFeeDto1.getClassCode());
				accSubVoucherDto.setF05(prpJreinsFeeDto1.getRiskCode());
				accSubVoucherDto.setF22(prpJreinsFeeDto1.getReinsCode());
				accSubVoucherDto.setF21(prpJreinsFeeDto1.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				// 对外专用机构代码
				accSubVoucherDto.setF28(strVoucherComcode);

				accSubVoucherDto.setRemark("转"
						+ prpJreinsFeeDto1.getAccPeriod() + "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency(prpJreinsFeeDto1.getCurrency1());
				double dblExchangeRate = PubTools.getExchangeRate(dbpool,
						prpJreinsFeeDto1.getCurrency1(), "CNY",
						iAccMainVoucherDto.getVoucherDate() + "");
				// 本位币金额
				double dbplanFeeCNY = Str.round(dblExchangeRate
						* prpJreinsFeeDto1.getItemValue(), 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);

				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
						.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto
						.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					// 09 is posted negated on the 01 side, so it reduces that account instead of
					// adding to it.
					if ("09".equals(strAccItemCode)) {
						accSubVoucherDto.setDebitDest(dbplanFeeCNY * -1d);
						accSubVoucherDto.setDebitSource(prpJreinsFeeDto1
								.getItemValue()
								* -1d);

					} else {

						accSubVoucherDto.setDebitDest(dbplanFeeCNY);
						accSubVoucherDto.setDebitSource(prpJreinsFeeDto1
								.getItemValue());
					}

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					if ("09".equals(strAccItemCode)) {
						accSubVoucherDto.setCreditDest(dbplanFeeCNY * -1d);
						accSubVoucherDto.setCreditSource(prpJreinsFeeDto1
								.getItemValue()
								* -1d);

					} else {
						accSubVoucherDto.setCreditDest(dbplanFeeCNY);
						accSubVoucherDto.setCreditSource(prpJreinsFeeDto1
								.getItemValue());
					}

				}

				accSubVoucherCol.add(accSubVoucherDto);
			}
			String flag = prpJreinsFeeDto1.getFlag();
			if ("08".equals(strAccItemCode) && "1".equals(flag)) {
				accSubVoucherDto = new AccSubVoucherDto();
				// Appending the int 0 turns "08" into "080".
				strAccItemCode = strAccItemCode + 0;
				this.getSubVoucherItem(strAccYear, strOptType, strAccType,
						strTreatyType, strAccItemCode, "1", "1",
						accSubVoucherDto);
				accSubVoucherDto.setVoucherDate(iAccMainVoucherDto
						.getVoucherDate());
				accSubVoucherDto.setF01(prpJreinsFeeDto1.getClassCode());
				accSubVoucherDto.setF05(prpJreinsFeeDto1.getRiskCode());
				accSubVoucherDto.setF22(prpJreinsFeeDto1.getReinsCode());
				accSubVoucherDto.setF21(prpJreinsFeeDto1.getFReinsCode());
				accSubVoucherDto.setF26(iAccMainVoucherDto.getBranchCode());
				// 专用机构代码
				accSubVoucherDto.setF28(strVoucherComcode);

				accSubVoucherDto.setRemark("转"
						+ prpJreinsFeeDto1.getAccPeriod() + "对外正式帐再保凭证");
				accSubVoucherDto.setCurrency(prpJreinsFeeDto1.getCurrency1());
				double dblExchangeRate = PubTools.getExchangeRate(dbpool,
						prpJreinsFeeDto1.getCurrency1(), "CNY",
						iAccMainVoucherDto.getVoucherDate() + "");
				// 本位币金额
				double dbplanFeeCNY = Str.round(dblExchangeRate
						* prpJreinsFeeDto1.getItemValue(), 2);
				accSubVoucherDto.setExchangeRate(dblExchangeRate);

				accSubVoucherDto.setAccBookType(iAccMainVoucherDto
						.getAccBookType());
				accSubVoucherDto.setAccBookCode(iAccMainVoucherDto
						.getAccBookCode());
				accSubVoucherDto.setCenterCode(iAccMainVoucherDto
						.getCenterCode());
				accSubVoucherDto.setBranchCode(iAccMainVoucherDto
						.getBranchCode());
				accSubVoucherDto.setYearMonth(iAccMainVoucherDto.getYearMonth());

				if (accSubVoucherDto.getFlag().equals("D")) {
					accSubVoucherDto.setDebitDest(dbplanFeeCNY);
					accSubVoucherDto.setDebitSource(prpJreinsFeeDto1
							.getItemValue());

				} else if (accSubVoucherDto.getFlag().equals("C")) {
					accSubVoucherDto.setCreditDest(dbplanFeeCNY);
					accSubVoucherDto.setCreditSource(prpJreinsFeeDto1
							.getItemValue());

				}
				accSubVoucherCol.add(accSubVoucherDto);
			}
		}

		vPrpJreinsFeeItemDto = null;
		// Saving happens only when at least one line was collected.
		if (accSubVoucherCol.size() == 0) {
			throw new UserException(-98, -2027,
					"AccReinfVoucherCreate.createSVoucher()");
		}
		saveAccount(dbpool);
	}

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

	public Collection findFzPayAccGByAccperiod(String accperiodG, String accperiod, String fzPayAccCond,
			DBManager dbManager) throws Exception {
		StringBuffer querySql = new StringBuffer(200);
		// 分账分组 SQL
		querySql.append("SELECT "); querySql.append("OptType,");
		querySql.append("ComCode,");
		querySql.append("ComName,");
		querySql.append("InsuredName,"); querySql.append("DamageDate,");
		querySql.append("TreatyNo,");
		querySql.append("SectionNo,");
		querySql.append("TreatyName,");
		querySql.append("'"+escapeLiteral(accperiodG)+"' as  AccPeriod,"); // 账期
		querySql.append("RepolicyNo,");
		querySql.append("ReCertifyNo,");
		querySql.append("DrCertifyNo,");
		querySql.append("DangerNo,");
		querySql.append("YourRef,");
		querySql.append("FacFlag,");
		querySql.append("ReinsType,");
		querySql.append("ReinsCode,");
		querySql.append("ReinsName,"); querySql.append("PayCode,");
		querySql.append("PayName,");
		
		querySql.append("UwYear,");
		querySql.append("ClassCode,");
		querySql.append("RiskCode,");
		querySql.append("Currency1,");
		querySql.append("sum(Balance1) as Balance1,");
		
		querySql.append("ExchRate1,");
		querySql.append("Currency,");
		
		querySql.append("sum(Balance) as Balance,");
		querySql.append("sum(decode(accperiod , '"+escapeLiteral(accperiod)+"' , OsLoss, 0 )) as OsLoss,"); // 未决赔款
		// 备注
		querySql.append("'' Remarks,");
		querySql.append("Memo,");
		querySql.append("SepeFlag,");
		querySql.append("SettleType,");
		querySql.append("BelongType,");
		querySql.append("BusinessFlag,");
		querySql.append("Businesstype1,");
		// 合并条目后 , 账户id :
		querySql.append(" ''''||replace(wm_concat(distinct payaccno) ,',' , ''',''')||'''' as payAccGStr ");
		
		querySql.append("FROM FzPayAcc WHERE ");
		querySql.append(fzPayAccCond);
		
		querySql.append(" group by ");
		querySql.append("OptType,");
		querySql.append("ComCode,");
		querySql.append("ComName,");
		querySql.append("InsuredName,"); querySql.append("DamageDate,");
		querySql.append("TreatyNo,");
		querySql.append("SectionNo,");
		querySql.append("TreatyName,");
		querySql.append("RepolicyNo,");
		querySql.append("ReCertifyNo,");
		querySql.append("DrCertifyNo,");
		querySql.append("DangerNo,");
		querySql.append("YourRef,");
		querySql.append("FacFlag,");
		querySql.append("ReinsType,");
		querySql.append("ReinsCode,");
		querySql.append("ReinsName,"); querySql.append("PayCode,");
		querySql.append("PayName,");
		
		querySql.append("UwYear,");
		querySql.append("ClassCode,");
		querySql.append("RiskCode,");
		querySql.append("Currency1,");
		querySql.append("ExchRate1,");
		querySql.append("Currency,");
		querySql.append("Memo,");
		querySql.append("SepeFlag,");
		querySql.append("SettleType,");
		querySql.append("BelongType,");
		querySql.append("BusinessFlag,");
		querySql.append("Businesstype1");
		
		if(logger.isDebugEnabled()){ logger.debug(querySql.toString()); }

		ResultSet rs = dbManager.executeQuery(querySql.toString());
		int i = 0; FzPayAccDto entity = null;
		Collection result = new ArrayList();
		while(rs.next()){
			i++;
			entity = new FzPayAccDto();
			entity.setOptType(dbManager.getString(rs, 1));
			entity.setComCode(dbManager.getString(rs, 2));
			entity.setComName(dbManager.getString(rs, 3));
			entity.setInsuredName(dbManager.getString(rs, 4));
			entity.setDamageDate(dbManager.getDateTime(rs, 13, 5));
			entity.setTreatyNo(dbManager.getString(rs, 6));
			entity.setSectionNo(dbManager.getString(rs, 7));
			entity.setTreatyName(dbManager.getString(rs, 8));
			entity.setAccPeriod(dbManager.getString(rs, 9));
			entity.setRepolicyNo(dbManager.getString(rs, 10));
			entity.setReCertifyNo(dbManager.getString(rs, 11));
			
			entity.setDrCertifyNo(dbManager.getString(rs, 12));
			entity.setDangerNo(dbManager.getInt(rs, 13));
			entity.setYourRef(dbManager.getString(rs, 14));
			entity.setFacFlag(dbManager.getString(rs, 15));
			entity.setReinsType(dbManager.getString(rs, 16));
			entity.setReinsCode(dbManager.getString(rs, 17));
			entity.setReinsName(dbManager.getString(rs, 18));
			entity.setPayCode(dbManager.getString(rs, 19));
			entity.setPayName(dbManager.getString(rs, 20));
			entity.setUwYear(dbManager.getString(rs, 21));
			
			entity.setClassCode(dbManager.getString(rs, 22));
			entity.setRiskCode(dbManager.getString(rs, 23));
			entity.setCurrency1(dbManager.getString(rs, 24));
			entity.setBalance1(dbManager.getDouble(rs, 25));
			entity.setExchRate1(dbManager.getDouble(rs, 26));
			entity.setCurrency(dbManager.getString(rs, 27));
			entity.setBalance(dbManager.getDouble(rs, 28));
			
			entity.setOSLoss(dbManager.getDouble(rs, 29));
			entity.setRemarks(dbManager.getString(rs, 30));
			entity.setMemo(dbManager.getString(rs, 31));
			entity.setSepeFlag(dbManager.getString(rs, 32));
			entity.setSettleType(dbManager.getString(rs, 33));
			entity.setBelongType(dbManager.getString(rs, 34));
			entity.setBusinessFlag(dbManager.getString(rs, 35));
			entity.setBusinessType1(dbManager.getString(rs, 36));
			entity.setPayAccGStr(dbManager.getString(rs, 37));
			
			result.add(entity);
		} rs.close();
		return result;
	}
	
	public Collection findFzReinsAccGByAccperiod(String accperiodG, String accperiod, String fzReinsAccCond,
			DBManager dbManager) throws Exception {
		StringBuffer querySql = new StringBuffer(200);
		// 分账分组 SQL
		querySql.append("SELECT "); querySql.append("optType,");
		querySql.append("comCode,");
		querySql.append("comName,");
		querySql.append("insuredName,"); querySql.append("damageDate,");
		querySql.append("treatyNo,");
		querySql.append("sectionNo,");
		querySql.append("treatyName,");
		querySql.append("'"+escapeLiteral(accperiodG)+"' as  AccPeriod,"); // 账期
		querySql.append("repolicyNo,");
		querySql.append("reCertifyNo,");
		querySql.append("drCertifyNo,");
		querySql.append("dangerNo,");
		querySql.append("yourRef,");
		querySql.append("facFlag,");
		querySql.append("reinsType,");
		querySql.append("reinsCode,");
		querySql.append("reinsName,"); querySql.append("payCode,");
		querySql.append("payName,");
		querySql.append("uwYear,");
		querySql.append("classCode,");
		querySql.append("riskCode,");
		querySql.append("currency1,");
		querySql.append("sum(Balance1) as Balance1,");
		
		querySql.append("exchRate1,");
		querySql.append("currency,");
		
		querySql.append("sum(Balance) as Balance,");
		querySql.append("sum(decode(accperiod , '"+escapeLiteral(accperiod)+"' , OsLoss, 0 )) as OsLoss,"); // 未决赔款
		// 备注
		querySql.append(" '' remarks,");
		querySql.append("memo,");
		querySql.append("sepeFlag,");
		querySql.append("settleType,");
		querySql.append("belongType,");
		querySql.append("businessFlag,");
		querySql.append("businesstype1,");
		querySql.append("freinscode,");
		querySql.append("freinsname,");
		// 合并条目后 , 账户id :
		querySql.append(" ''''||replace(wm_concat(distinct reinsaccno) ,',' , ''',''')||'''' as reinsaccGStr ");
		
		querySql.append("FROM FzReinsAcc WHERE ");
		querySql.append(fzReinsAccCond);
		
		querySql.append(" group by ");
		querySql.append("optType,");
		querySql.append("comCode,");
		querySql.append("comName,");
		querySql.append("insuredName,"); querySql.append("damageDate,");
		querySql.append("treatyNo,");
		querySql.append("sectionNo,");
		querySql.append("treatyName,");
		querySql.append("repolicyNo,");
		querySql.append("reCertifyNo,");
		querySql.append("drCertifyNo,");
		querySql.append("dangerNo,");
		querySql.append("yourRef,");
		querySql.append("facFlag,");
		querySql.append("reinsType,");
		querySql.append("reinsCode,");
		querySql.append("reinsName,"); querySql.append("payCode,");
		querySql.append("payName,");
		querySql.append("uwYear,");
		querySql.append("classCode,");
		querySql.append("riskCode,");
		querySql.append("currency1,");
		querySql.append("exchRate1,");
		querySql.append("currency,");
		querySql.append("memo,");
		querySql.append("sepeFlag,");
		querySql.append("settleType,");
		querySql.append("belongType,");
		querySql.append("businessFlag,");
		querySql.append("businesstype1,");
		querySql.append("freinscode,");
		querySql.append("freinsname");
		
		if(logger.isDebugEnabled()){ logger.debug(querySql.toString()); }

		ResultSet rs = dbManager.executeQuery(querySql.toString());
		int i = 0; FzReinsAccDto entity = null;
		Collection result = new ArrayList();
		while(rs.next()){
			i++;
			entity = new FzReinsAccDto();
			entity.setOptType(dbManager.getString(rs, 1));
			entity.setComCode(dbManager.getString(rs, 2));
			entity.setComName(dbManager.getString(rs, 3));
			entity.setInsuredName(dbManager.getString(rs, 4));
			entity.setDamageDate(dbManager.getDateTime(rs, 13, 5));
			entity.setTreatyNo(dbManager.getString(rs, 6));
			entity.setSectionNo(dbManager.getString(rs, 7));
			entity.setTreatyName(dbManager.getString(rs, 8));
			entity.setAccPeriod(dbManager.getString(rs, 9));
			entity.setRepolicyNo(dbManager.getString(rs, 10));
			entity.setReCertifyNo(dbManager.getString(rs, 11));
			
			entity.setDrCertifyNo(dbManager.getString(rs, 12));
			entity.setDangerNo(dbManager.getInt(rs, 13));
			entity.setYourRef(dbManager.getString(rs, 14));
			entity.setFacFlag(dbManager.getString(rs, 15));
			entity.setReinsType(dbManager.getString(rs, 16));
			entity.setReinsCode(dbManager.getString(rs, 17));
			entity.setReinsName(dbManager.getString(rs, 18));
			entity.setPayCode(dbManager.getString(rs, 19));
			entity.setPayName(dbManager.getString(rs, 20));
			entity.setUwYear(dbManager.getString(rs, 21));
			entity.setClassCode(dbManager.getString(rs, 22));
			entity.setRiskCode(dbManager.getString(rs, 23));
			entity.setCurrency1(dbManager.getString(rs, 24));
			entity.setBalance1(dbManager.getDouble(rs, 25));
			entity.setExchRate1(dbManager.getDouble(rs, 26));
			entity.setCurrency(dbManager.getString(rs, 27));
			entity.setBalance(dbManager.getDouble(rs, 28));
			
			entity.setOSLoss(dbManager.getDouble(rs, 29));
			entity.setRemarks(dbManager.getString(rs, 30));
			entity.setMemo(dbManager.getString(rs, 31));
			entity.setSepeFlag(dbManager.getString(rs, 32));
			entity.setSettleType(dbManager.getString(rs, 33));
			entity.setBelongType(dbManager.getString(rs, 34));
			entity.setBusinessFlag(dbManager.getString(rs, 35));
			entity.setBusinessType1(dbManager.getString(rs, 36));
			entity.setFReinsCode(dbManager.getString(rs, 37));
			entity.setFReinsName(dbManager.getString(rs, 38));
			entity.setReinsAccGStr(dbManager.getString(rs, 39));
			
			result.add(entity);
		} rs.close();
		return result;
	}

}
