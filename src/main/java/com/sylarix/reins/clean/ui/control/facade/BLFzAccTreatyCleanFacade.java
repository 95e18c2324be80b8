/*
 * Reads, creates, settles and deletes the accounts of a treaty clean-up, working through business
 * action and DB factory classes. Every public method opens its own DBManager from the REINS_JNDI
 * setting and runs its calls against that connection. It commits on success, rolls back and
 * rethrows on any exception, and always closes the connection in finally. insert writes '1' at
 * flag position 1 of the treaty clean record found by treaty and serial number, or at positions 1
 * and 2 when there is nothing to insert. settleXTreaty writes '1' at position 2. Treaty numbers
 * enter SQL conditions only after passing through escapeSql.
 */
package com.sylarix.reins.clean.ui.control.facade;

import com.sylarix.reins.clean.bl.action.domain.BLFzTreatyCleanAction;
import com.sylarix.reins.clean.dto.custom.AccTreatyCleanDto;
import com.sylarix.reins.clean.dto.domain.FzTreatyCleanDto;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.custom.BLAccAction;
import com.sylarix.reins.out.bl.action.custom.BLAccProfitCommAction;
import com.sylarix.reins.out.bl.action.domain.BLFhReinsAction;
import com.sylarix.reins.out.bl.action.domain.BLFhTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXComRatioAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.domain.FhTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.dto.domain.FzReinsAccDto;
import com.sylarix.reins.out.dto.domain.FzReinsItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhTreaty;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzReinsAcc;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsSubFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * Holds no fields, so every call works only through its own DBManager. The synchronized methods
 * serialize with each other only on the same facade instance, not across instances.
 */
public class BLFzAccTreatyCleanFacade {
    /**
     * Returns the treaty records that match a caller-supplied condition fragment. The fragment
     * goes to the action unchanged, unlike the treaty numbers the other methods pass through
     * escapeSql. Any failure rolls back and is rethrown after the connection is closed.
     */
    public Collection findByConditions(String conditions) throws SQLException, Exception {
        Collection collection = new ArrayList();
        DBManager dbManager = new DBManager();
        // The connection is opened before the try, so a failure to open propagates without
        // reaching the rollback or close calls.
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            BLFhTreatyAction bLFhTreatyAction = new BLFhTreatyAction();
            collection = bLFhTreatyAction.findByConditions(dbManager, conditions);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return collection;
    }

    /**
     * Loads one treaty by its number, with the same open, commit, rollback-and-rethrow and close
     * pattern as findByConditions. The FhTreatyDto created first is replaced by whatever the
     * action returns.
     */
    public FhTreatyDto findByPrimaryKey(String treatyNo) throws SQLException, Exception {
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        DBManager dbManager = new DBManager();
        dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
        try {
            BLFhTreatyAction bLFhTreatyAction = new BLFhTreatyAction();
            fhTreatyDto = bLFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return fhTreatyDto;
    }

    /**
     * Returns a fresh AccTreatyCleanDto carrying the item, plan main and plan detail rows loaded
     * for accNo. treatyNo drives the treaty, reinsurer and ratio lookups made in the same
     * transaction.
     */
    public synchronized AccTreatyCleanDto findByPrimaryKey(String treatyNo, String accNo) throws Exception {
        AccTreatyCleanDto accTreatyCleanDto = new AccTreatyCleanDto();
        DBManager dbManager = new DBManager();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFhReinsAction blFhReinsAction = new BLFhReinsAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXComRatioAction blFhXComRatioAction = new BLFhXComRatioAction();
        FhTreatyDto fhTreatyDto = null;
        Collection fhXReinsDtoList = null;
        FzAccDto fzAccDto = null;
        Collection fzItemDtoList = null;
        Collection fzPlanMainDtoList = null;
        Collection fzPlanDetailDtoList = null;
        Collection fhXComRatioDtoList = null;
        try {
            // Unlike the two finders above, the connection is opened inside the try, so a failure
            // to open also takes the rollback-and-rethrow path before close.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            fhTreatyDto = blFhTreatyAction.findByPrimaryKey(dbManager, treatyNo);

            // treatyNo is escaped before being quoted into the condition, e.g. a number containing
            // O'B becomes TreatyNo='O''B'.
            fhXReinsDtoList = blFhReinsAction.findByConditions(dbManager, " TreatyNo='" + escapeSql(treatyNo) + "'");
            fzAccDto = blFzAcction.findByPrimaryKey(dbManager, accNo);
            fzItemDtoList = blFzItemAction.fzXGetFzItemList(dbManager, accNo);
            fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager, accNo);
            fzPlanDetailDtoList = blFzPlanDetailAction.fzXGetPlanDetailList(dbManager, accNo);
            fhXComRatioDtoList = blFhXComRatioAction.findByConditions(dbManager, " TreatyNo='" + escapeSql(treatyNo) + "'");
            // Only these three lists are set on the result. insert later reads such lists back by
            // the same index as the account list.
            accTreatyCleanDto.setFzItemList(fzItemDtoList);
            accTreatyCleanDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accTreatyCleanDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return accTreatyCleanDto;
    }


    /**
     * Persists a batch of new accounts described by parallel lists in accTreatyCleanDto. It then
     * updates the treaty clean record for treatyNo and serialNo and generates the detail accounts
     * for its period. Element i of every non-empty list belongs to account i, so each such list
     * needs at least as many elements as the account list. The plan main list is read by index
     * without a size check, so it must always have that many. A failure on any account rolls back
     * every earlier account of the batch.
     */
    public synchronized void insert(AccTreatyCleanDto accTreatyCleanDto, String comCode, String treatyNo, String serialNo) throws Exception {
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzTreatyCleanAction fzTreatyCleanAction = new BLFzTreatyCleanAction();
        FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();
        BLBillAction blBillAction = new BLBillAction();
        BLAccAction blAccAction = new BLAccAction();
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // A null account list and an empty one are treated alike. Both go to the else branch,
            // which only marks the treaty clean record.
            if (accTreatyCleanDto.getFzAccList() != null && accTreatyCleanDto.getFzAccList().size() != 0) {
                for (int i = 0; i < accTreatyCleanDto.getFzAccList().size(); i++) {
                    // itemNo carries the last assigned item number through this account's item and
                    // plan detail inserts, and restarts from 0 for each account.
                    int itemNo = 0;
                    // A new account number is drawn for every account from comCode and the
                    // account's UwYear. UwYear must parse as an integer, or the whole batch rolls
                    // back with a NumberFormatException.
                    String fzaccNo = blBillAction.getNo(dbManager, "O", comCode,
                            Integer.parseInt(((FzAccDto)((ArrayList)accTreatyCleanDto.getFzAccList()).get(i)).getUwYear()),
                            "Q", "R", "00", accTreatyCleanDto.getIsessionID()
                    );
                    // The new number must be stamped onto element i of every list before the
                    // inserts below, because each row is written with the account number it
                    // carries at insert time.
                    setAccTreatyCleanDto(accTreatyCleanDto, fzaccNo, i);
                    blFzAcctionBase.insert(dbManager, (FzAccDto)((ArrayList)accTreatyCleanDto.getFzAccList()).get(i));
                    // A row from the first item list keeps its own item number, which becomes the
                    // base for the premium and paid loss rows that follow.
                    if (accTreatyCleanDto.getFzItemList() != null && accTreatyCleanDto.getFzItemList().size() > 0) {
                        blFzItemAction.insert(dbManager, (FzItemDto)((ArrayList)accTreatyCleanDto.getFzItemList()).get(i));
                        itemNo = ((FzItemDto)((ArrayList)accTreatyCleanDto.getFzItemList()).get(i)).getItemNo();
                    }

                    // When both item lists have rows, the second list's item number replaces the
                    // first one's as the base.
                    if (accTreatyCleanDto.getFzItemList1() != null && accTreatyCleanDto.getFzItemList1().size() > 0) {
                        blFzItemAction.insert(dbManager, (FzItemDto)((ArrayList)accTreatyCleanDto.getFzItemList1()).get(i));
                        itemNo = ((FzItemDto)((ArrayList)accTreatyCleanDto.getFzItemList1()).get(i)).getItemNo();
                    }

                    // Premium and paid loss rows are numbered after the base. If the base row has
                    // item number 3, the premium row becomes 4 and the paid loss row 5. With
                    // neither item list present they become 1 and 2.
                    if (accTreatyCleanDto.getFzitemPremium() != null && accTreatyCleanDto.getFzitemPremium().size() > 0) {
                        ++itemNo;
                        ((FzItemDto)((ArrayList)accTreatyCleanDto.getFzitemPremium()).get(i)).setItemNo(itemNo);
                        blFzItemAction.insert(dbManager, (FzItemDto)((ArrayList)accTreatyCleanDto.getFzitemPremium()).get(i));
                    }

                    if (accTreatyCleanDto.getFzitemPaidLoss() != null && accTreatyCleanDto.getFzitemPaidLoss().size() > 0) {
                        ++itemNo;
                        ((FzItemDto)((ArrayList)accTreatyCleanDto.getFzitemPaidLoss()).get(i)).setItemNo(itemNo);
                        blFzItemAction.insert(dbManager, (FzItemDto)((ArrayList)accTreatyCleanDto.getFzitemPaidLoss()).get(i));
                    }

                    // The plan main row is inserted for every account, before any of its plan
                    // detail rows.
                    blFzPlanMainAction.insert(dbManager, (FzPlanMainDto)((ArrayList)accTreatyCleanDto.getFzPlanMainDtoList()).get(i));
                    // When this list has rows, plan detail numbering restarts from this row's own
                    // item number. Otherwise it continues from the item numbering above, e.g.
                    // after a paid loss item numbered 5 the next plan detail row gets 6.
                    if (accTreatyCleanDto.getFzPlanDetailDtoList() != null && accTreatyCleanDto.getFzPlanDetailDtoList().size() > 0) {
                        blFzPlanDetailAction.insert(dbManager, (FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailDtoList()).get(i));
                        itemNo = ((FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailDtoList()).get(i)).getItemNo();
                    }

                    // The second, premium and paid loss plan detail rows each take the next
                    // number. A base detail row with item number 2 gives 3, 4 and 5 when all three
                    // lists are present.
                    if (accTreatyCleanDto.getFzPlanDetailDtoList1() != null && accTreatyCleanDto.getFzPlanDetailDtoList1().size() > 0) {
                        ++itemNo;
                        ((FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailDtoList1()).get(i)).setItemNo(itemNo);
                        blFzPlanDetailAction.insert(dbManager, (FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailDtoList1()).get(i));
                    }

                    if (accTreatyCleanDto.getFzPlanDetailPremiumDtoList() != null && accTreatyCleanDto.getFzPlanDetailPremiumDtoList().size() > 0) {
                        ++itemNo;
                        ((FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailPremiumDtoList()).get(i)).setItemNo(itemNo);
                        blFzPlanDetailAction.insert(dbManager, (FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailPremiumDtoList()).get(i));
                    }

                    if (accTreatyCleanDto.getFzPlanDetailPaidLossDtoList() != null && accTreatyCleanDto.getFzPlanDetailPaidLossDtoList().size() > 0) {
                        ++itemNo;
                        ((FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailPaidLossDtoList()).get(i)).setItemNo(itemNo);
                        blFzPlanDetailAction.insert(dbManager, (FzPlanDetailDto)((ArrayList)accTreatyCleanDto.getFzPlanDetailPaidLossDtoList()).get(i));
                    }
                }

                // serialNo must parse as an integer. The loaded flag must have at least ten
                // characters, or substring throws and the whole batch is rolled back.
                fzTreatyCleanDto = fzTreatyCleanAction.findByPrimaryKey(dbManager,
                        treatyNo, Integer.parseInt(serialNo));
                String flag = fzTreatyCleanDto.getFlag();
                // Rebuilds the flag with '1' at position 1, keeping the first character and
                // positions 2 to 9. For example, 0000000000 becomes 0100000000. Anything past the
                // tenth character is dropped.
                flag = flag.substring(0, 1) + "1" + flag.substring(2, 10);
                fzTreatyCleanDto.setFlag(flag);
                fzTreatyCleanAction.update(dbManager, fzTreatyCleanDto);
                // The period string needs at least five characters. The first five are kept as the
                // date prefix, and the remainder from index 5 is matched against the codes below.
                String accPeriod = fzTreatyCleanDto.getAccPeriod();
                String year = accPeriod.substring(0, 5);
                String endDate = year;
                // the month code after the year prefix selects the period's end date
                String quarter = accPeriod.substring(5);
                // A period whose remainder matches none of these codes leaves endDate as the bare
                // five-character prefix.
                if (quarter.equals("01C")) {
                    endDate = endDate + "01-31";
                } else if (quarter.equals("02C")) {
                    // February depends on the year in the first four characters. Tracing 2024-02C:
                    // 2024 is a leap year, so 2-29 is appended after the prefix 2024-. A 2023
                    // period would append 2-28.
                    int accYear = Integer.parseInt(accPeriod.substring(0, 4));
                    endDate = endDate + (new GregorianCalendar().isLeapYear(accYear) ? "2-29" : "2-28");
                } else if (quarter.equals("03C")) {
                    endDate = endDate + "3-31";
                } else if (quarter.equals("04C")) {
                    endDate = endDate + "4-30";
                } else if (quarter.equals("05C")) {
                    endDate = endDate + "5-31";
                } else if (quarter.equals("06C")) {
                    endDate = endDate + "6-30";
                } else if (quarter.equals("07C")) {
                    endDate = endDate + "7-31";
                } else if (quarter.equals("08C")) {
                    endDate = endDate + "8-31";
                } else if (quarter.equals("09C")) {
                    endDate = endDate + "9-30";
                } else if (quarter.equals("10C")) {
                    endDate = endDate + "10-31";
                } else if (quarter.equals("11C")) {
                    endDate = endDate + "11-30";
                } else if (quarter.equals("12C")) {
                    endDate = endDate + "12-31";
                }

                (new BLAccProfitCommAction()).genTRDetailAcc(treatyNo, accPeriod, accTreatyCleanDto.getIsessionID(), comCode, endDate, "Q", dbManager);
                // Runs after the genTRDetailAcc call, in the same transaction and with the same
                // treaty, period and Q arguments.
                blAccAction.createOTyBAccDeTailReins(treatyNo, accPeriod, "Q", dbManager);
            } else {
                // With nothing to insert, the record is still marked, here with '1' at positions 1
                // and 2. For example, 0000000000 becomes 0110000000. The flag again needs at least
                // ten characters.
                fzTreatyCleanDto = fzTreatyCleanAction.findByPrimaryKey(dbManager, treatyNo, Integer.parseInt(serialNo));
                String flag = fzTreatyCleanDto.getFlag();
                flag = flag.substring(0, 1) + "11" + flag.substring(3, 10);
                fzTreatyCleanDto.setFlag(flag);
                fzTreatyCleanAction.update(dbManager, fzTreatyCleanDto);
            }

            // The commit comes only after the flag update and detail generation, so the accounts,
            // items, plans and flag change are committed together.
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * Writes accNo onto element i of each account, item and plan list and returns the same DTO it
     * received, changed in place. Every list must be non-null. Empty lists are skipped, but a
     * non-empty list with i or fewer elements throws IndexOutOfBoundsException.
     */
    public AccTreatyCleanDto setAccTreatyCleanDto(AccTreatyCleanDto accTreatyCleanDto, String accNo, int i) {
        ArrayList fzitemDtoList = (ArrayList)accTreatyCleanDto.getFzItemList();
        ArrayList fzitemDtoList1 = (ArrayList)accTreatyCleanDto.getFzItemList1();
        ArrayList fzitemPremiumDtoList = (ArrayList)accTreatyCleanDto.getFzitemPremium();
        ArrayList fzitemPaidLossDtoList = (ArrayList)accTreatyCleanDto.getFzitemPaidLoss();
        ArrayList fzaccDtoList = (ArrayList)accTreatyCleanDto.getFzAccList();
        FzAccDto fzAccDto;
        if (fzaccDtoList.size() > 0) {
            fzAccDto = (FzAccDto)fzaccDtoList.get(i);
            fzAccDto.setAccNo(accNo);
        }

        FzItemDto fzitemDto;
        if (fzitemDtoList.size() > 0) {
            fzitemDto = (FzItemDto)fzitemDtoList.get(i);
            fzitemDto.setAccNo(accNo);
        }

        FzItemDto fzitemDto1;
        if (fzitemDtoList1.size() > 0) {
            fzitemDto1 = (FzItemDto)fzitemDtoList1.get(i);
            fzitemDto1.setAccNo(accNo);
        }

        FzItemDto fzitemPremiumDto;
        if (fzitemPremiumDtoList.size() > 0) {
            fzitemPremiumDto = (FzItemDto)fzitemPremiumDtoList.get(i);
            fzitemPremiumDto.setAccNo(accNo);
        }

        FzItemDto fzitemPaidLossDto;
        if (fzitemPaidLossDtoList.size() > 0) {
            fzitemPaidLossDto = (FzItemDto)fzitemPaidLossDtoList.get(i);
            fzitemPaidLossDto.setAccNo(accNo);
        }

        ArrayList fzPlanMainDtoList = (ArrayList)accTreatyCleanDto.getFzPlanMainDtoList();
        FzPlanMainDto fzPlanMainDto;
        if (fzPlanMainDtoList.size() > 0) {
            fzPlanMainDto = (FzPlanMainDto)fzPlanMainDtoList.get(i);
            fzPlanMainDto.setAccNo(accNo);
        }

        ArrayList fzPlanDetailDtoList = (ArrayList)accTreatyCleanDto.getFzPlanDetailDtoList();
        FzPlanDetailDto fzPlanDetailDto;
        if (fzPlanDetailDtoList.size() > 0) {
            fzPlanDetailDto = (FzPlanDetailDto)fzPlanDetailDtoList.get(i);
            fzPlanDetailDto.setAccNo(accNo);
        }

        ArrayList fzPlanDetailDtoList1 = (ArrayList)accTreatyCleanDto.getFzPlanDetailDtoList1();
        // The fzPlanDetailDto variable is reused for the second plan detail list. The first list's
        // element was already stamped above, so reusing it loses nothing.
        if (fzPlanDetailDtoList1.size() > 0) {
            fzPlanDetailDto = (FzPlanDetailDto)fzPlanDetailDtoList1.get(i);
            fzPlanDetailDto.setAccNo(accNo);
        }

        ArrayList fzPlanDetailPremiumDtoList = (ArrayList)accTreatyCleanDto.getFzPlanDetailPremiumDtoList();
        FzPlanDetailDto fzPlanDetailPremiumDto;
        if (fzPlanDetailPremiumDtoList.size() > 0) {
            fzPlanDetailPremiumDto = (FzPlanDetailDto)fzPlanDetailPremiumDtoList.get(i);
            fzPlanDetailPremiumDto.setAccNo(accNo);
        }

        ArrayList fzPlanDetailPaidLossDtoList = (ArrayList)accTreatyCleanDto.getFzPlanDetailPaidLossDtoList();
        FzPlanDetailDto fzPlanDetailPaidLossDto;
        if (fzPlanDetailPaidLossDtoList.size() > 0) {
            fzPlanDetailPaidLossDto = (FzPlanDetailDto)fzPlanDetailPaidLossDtoList.get(i);
            fzPlanDetailPaidLossDto.setAccNo(accNo);
        }

        return accTreatyCleanDto;
    }


    /**
     * Settles the treaty's accounts of kind Q and type 14 whose flag starts with '0'. It copies
     * their pay accounts, reinsurer accounts and item rows into the four PrpJreins fee tables,
     * then marks the source accounts and the treaty clean record. All four reads run before any
     * insert. The inserts and both flag updates share one transaction, so a failure leaves nothing
     * half settled.
     */
    public synchronized Boolean settleXTreaty(String treatyNo, String serialNo, String userCode, String userComCode) throws Exception {
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        FzAccDto fzAccDto = new FzAccDto();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFhTreatyAction blFhTreatyAction = new BLFhTreatyAction();
        BLFzTreatyCleanAction fzTreatyCleanAction = new BLFzTreatyCleanAction();
        FzTreatyCleanDto fzTreatyCleanDto = new FzTreatyCleanDto();
        FhTreatyDto fhTreatyDto = new FhTreatyDto();
        Collection prpJreinsFeeList = new ArrayList();
        Collection prpJreinsFeeItemList = new ArrayList();
        Collection fzReinsAccDtoList = new ArrayList();
        Collection fzPayAccDtoList = new ArrayList();
        FzPayAccDto fzPayAccDto = new FzPayAccDto();
        Collection fzPayItemDtoList = new ArrayList();
        FzReinsAccDto fzReinsAccDto = new FzReinsAccDto();
        Collection prpJreinsSubFeeList = new ArrayList();
        Collection prpJreinsSubFeeItemList = new ArrayList();
        Collection fzReinsItemDtoList = new ArrayList();
        String strConditions = "";
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            BLPrpJreinsFeeAction bLPrpJreinsFeeAction = new BLPrpJreinsFeeAction();
            // strConditions carries no flag filter. Each query below appends its own, and the
            // string goes without one to setSettleFlagTreatyClean.
            strConditions = " treatyNo='" + escapeSql(treatyNo) + "' and acckind='Q' and acctype='14'";
            fzPayAccDtoList = (new DBFzPayAcc(dbManager)).findByConditions(strConditions + " AND substr(flag,1,1)= '0'");
            Iterator itfzpayacc = fzPayAccDtoList.iterator();

            while(itfzpayacc.hasNext()) {
                fzPayAccDto = (FzPayAccDto)itfzpayacc.next();
                PrpJreinsFeeDto prpJreinsFeeDto = new PrpJreinsFeeDto();
                prpJreinsFeeDto.setAccNo(fzPayAccDto.getAccNo());
                prpJreinsFeeDto.setPayAccNo(fzPayAccDto.getPayAccNo());
                // Every copied fee row gets pay number 1, and the item rows below use the same
                // number so they line up with their fee rows.
                prpJreinsFeeDto.setPayNo(1);
                prpJreinsFeeDto.setOptType(fzPayAccDto.getOptType());
                prpJreinsFeeDto.setAccType(fzPayAccDto.getAccType());
                prpJreinsFeeDto.setAccKind(fzPayAccDto.getAccKind());
                prpJreinsFeeDto.setComCode(fzPayAccDto.getComCode());
                // The treaty type is read for each pay account row with a new DBFhTreaty lookup,
                // so n rows mean n treaty reads.
                prpJreinsFeeDto.setTreatyType((new DBFhTreaty(dbManager)).findByPrimaryKey(fzPayAccDto.getTreatyNo()).getTreatyType());
                prpJreinsFeeDto.setTreatyNo(fzPayAccDto.getTreatyNo());
                prpJreinsFeeDto.setSectionNo(fzPayAccDto.getSectionNo());
                prpJreinsFeeDto.setTreatyName(fzPayAccDto.getTreatyName());
                prpJreinsFeeDto.setAccPeriod(fzPayAccDto.getAccPeriod());
                prpJreinsFeeDto.setReinsType(fzPayAccDto.getReinsType());
                prpJreinsFeeDto.setReinsCode(fzPayAccDto.getReinsCode());
                prpJreinsFeeDto.setReinsName(fzPayAccDto.getReinsName());
                prpJreinsFeeDto.setUwYear(fzPayAccDto.getUwYear());
                prpJreinsFeeDto.setClassCode(fzPayAccDto.getClassCode());
                prpJreinsFeeDto.setRiskCode(fzPayAccDto.getRiskCode());
                prpJreinsFeeDto.setCurrency1(fzPayAccDto.getCurrency());
                // The pay account balance becomes the planned fee of the new row.
                prpJreinsFeeDto.setPlanFee(fzPayAccDto.getBalance());
                prpJreinsFeeDto.setRemark(fzPayAccDto.getRemarks());
                prpJreinsFeeDto.setSepeFlag(fzPayAccDto.getSepeFlag());
                prpJreinsFeeDto.setMakeComCode(userComCode);
                // AccDate and CreateDate come from two separate current() calls, so they are taken
                // a moment apart rather than from one shared timestamp.
                prpJreinsFeeDto.setAccDate((new DateTime()).current());
                prpJreinsFeeDto.setCreaterCode(userCode);
                prpJreinsFeeDto.setCreateDate((new DateTime()).current());
                prpJreinsFeeDto.setBelongType(fzPayAccDto.getBelongType());
                prpJreinsFeeDto.setBusinessType1(fzPayAccDto.getBusinessType1());
                prpJreinsFeeList.add(prpJreinsFeeDto);
            }

            // Reinsurer account rows use the same condition and unsettled filter as the pay
            // accounts, so both copies cover the same set of treaty accounts.
            fzReinsAccDtoList = (new DBFzReinsAcc(dbManager)).findByConditions(strConditions + " AND substr(flag,1,1)= '0'");
            Iterator itfzReinsacc = fzReinsAccDtoList.iterator();

            while(itfzReinsacc.hasNext()) {
                fzReinsAccDto = (FzReinsAccDto)itfzReinsacc.next();
                PrpJreinsSubFeeDto prpJreinsSubFeeDto = new PrpJreinsSubFeeDto();
                prpJreinsSubFeeDto.setReinsAccNo(fzReinsAccDto.getReinsAccNo());
                prpJreinsSubFeeDto.setAccNo(fzReinsAccDto.getAccNo());
                prpJreinsSubFeeDto.setPayAccNo(fzReinsAccDto.getPayAccNo());
                prpJreinsSubFeeDto.setPayNo(1);
                prpJreinsSubFeeDto.setOptType(fzReinsAccDto.getOptType());
                prpJreinsSubFeeDto.setAccType(fzReinsAccDto.getAccType());
                prpJreinsSubFeeDto.setAccKind(fzReinsAccDto.getAccKind());
                prpJreinsSubFeeDto.setComCode(fzReinsAccDto.getComCode());
                prpJreinsSubFeeDto.setTreatyType((new DBFhTreaty(dbManager)).findByPrimaryKey(fzReinsAccDto.getTreatyNo()).getTreatyType());
                prpJreinsSubFeeDto.setTreatyNo(fzReinsAccDto.getTreatyNo());
                prpJreinsSubFeeDto.setSectionNo(fzReinsAccDto.getSectionNo());
                prpJreinsSubFeeDto.setTreatyName(fzReinsAccDto.getTreatyName());
                prpJreinsSubFeeDto.setAccPeriod(fzReinsAccDto.getAccPeriod());
                prpJreinsSubFeeDto.setReinsType(fzReinsAccDto.getReinsType());
                prpJreinsSubFeeDto.setReinsCode(fzReinsAccDto.getReinsCode());
                prpJreinsSubFeeDto.setReinsName(fzReinsAccDto.getReinsName());
                prpJreinsSubFeeDto.setFReinsCode(fzReinsAccDto.getFReinsCode());
                prpJreinsSubFeeDto.setFReinsName(fzReinsAccDto.getFReinsName());
                prpJreinsSubFeeDto.setUwYear(fzReinsAccDto.getUwYear());
                prpJreinsSubFeeDto.setClassCode(fzReinsAccDto.getClassCode());
                prpJreinsSubFeeDto.setRiskCode(fzReinsAccDto.getRiskCode());
                prpJreinsSubFeeDto.setCurrency1(fzReinsAccDto.getCurrency());
                prpJreinsSubFeeDto.setPlanFee(fzReinsAccDto.getBalance());
                prpJreinsSubFeeDto.setRemark(fzReinsAccDto.getRemarks());
                prpJreinsSubFeeDto.setSepeFlag(fzReinsAccDto.getSepeFlag());
                prpJreinsSubFeeDto.setBusinessType1(fzReinsAccDto.getBusinessType1());
                prpJreinsSubFeeDto.setMakeComCode(userComCode);
                prpJreinsSubFeeDto.setAccDate((new DateTime()).current());
                prpJreinsSubFeeDto.setCreaterCode(userCode);
                prpJreinsSubFeeDto.setCreateDate((new DateTime()).current());
                prpJreinsSubFeeDto.setBelongType(fzReinsAccDto.getBelongType());
                prpJreinsSubFeeList.add(prpJreinsSubFeeDto);
            }

            // The item queries qualify flag with alias a, so the unsettled filter applies to the
            // table aliased a inside getItemInfo's query.
            fzPayItemDtoList = (new BLFzPayItemAction()).getItemInfo(strConditions + " AND substr(a.flag,1,1)= '0'", dbManager);
            Iterator itfzpayitemacc = fzPayItemDtoList.iterator();

            // Each pay item becomes a fee item keyed by account, pay account, pay number 1 and its
            // own item number, matching the fee rows built above.
            while(itfzpayitemacc.hasNext()) {
                FzPayItemDto fzPayItemDto = (FzPayItemDto)itfzpayitemacc.next();
                PrpJreinsFeeItemDto prpJreinsFeeItemDto = new PrpJreinsFeeItemDto();
                prpJreinsFeeItemDto.setAccNo(fzPayItemDto.getAccNo());
                prpJreinsFeeItemDto.setPayAccNo(fzPayItemDto.getPayAccNo());
                prpJreinsFeeItemDto.setPayNo(1);
                prpJreinsFeeItemDto.setItemNo(fzPayItemDto.getItemNo());
                prpJreinsFeeItemDto.setItemCode(fzPayItemDto.getItemCode());
                prpJreinsFeeItemDto.setItemRate(fzPayItemDto.getItemRate());
                prpJreinsFeeItemDto.setCurrency1(fzPayItemDto.getCurrency());
                prpJreinsFeeItemDto.setItemValue(fzPayItemDto.getItemValue());
                prpJreinsFeeItemDto.setItemFlag(fzPayItemDto.getItemFlag());
                prpJreinsFeeItemDto.setFlag(fzPayItemDto.getFlag());
                prpJreinsFeeItemDto.setItemName(fzPayItemDto.getItemName());
                prpJreinsFeeItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());
                prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
            }

            fzReinsItemDtoList = (new BLFzReinsItemAction()).getItemInfo(strConditions + " AND substr(a.flag,1,1)= '0'", dbManager);
            Iterator itfzReinsItemacc = fzReinsItemDtoList.iterator();

            // Each reinsurer item becomes a sub fee item keyed the same way, with ReinsAccNo added
            // to match the sub fee rows built earlier.
            while(itfzReinsItemacc.hasNext()) {
                FzReinsItemDto fzReinsItemDto = (FzReinsItemDto)itfzReinsItemacc.next();
                PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = new PrpJreinsSubFeeItemDto();
                prpJreinsSubFeeItemDto.setReinsAccNo(fzReinsItemDto.getReinsAccNo());
                prpJreinsSubFeeItemDto.setAccNo(fzReinsItemDto.getAccNo());
                prpJreinsSubFeeItemDto.setPayAccNo(fzReinsItemDto.getPayAccNo());
                prpJreinsSubFeeItemDto.setPayNo(1);
                prpJreinsSubFeeItemDto.setItemNo(fzReinsItemDto.getItemNo());
                prpJreinsSubFeeItemDto.setItemCode(fzReinsItemDto.getItemCode());
                prpJreinsSubFeeItemDto.setItemRate(fzReinsItemDto.getItemRate());
                prpJreinsSubFeeItemDto.setCurrency1(fzReinsItemDto.getCurrency());
                prpJreinsSubFeeItemDto.setItemValue(fzReinsItemDto.getItemValue());
                prpJreinsSubFeeItemDto.setItemFlag(fzReinsItemDto.getItemFlag());
                prpJreinsSubFeeItemDto.setFlag(fzReinsItemDto.getFlag());
                prpJreinsSubFeeItemDto.setItemName(fzReinsItemDto.getItemName());
                prpJreinsSubFeeItemDto.setBusinessType1(fzReinsItemDto.getBusinessType1());
                prpJreinsSubFeeItemList.add(prpJreinsSubFeeItemDto);
            }

            (new DBPrpJreinsFee(dbManager)).insertAll(prpJreinsFeeList);
            (new DBPrpJreinsFeeItem(dbManager)).insertAll(prpJreinsFeeItemList);
            (new DBPrpJreinsSubFee(dbManager)).insertAll(prpJreinsSubFeeList);
            (new DBPrpJreinsSubFeeItem(dbManager)).insertAll(prpJreinsSubFeeItemList);
            (new BLFzAccAction()).setSettleFlagTreatyClean(userCode, strConditions, dbManager);
            // Marks position 2 of the treaty clean flag and keeps positions 0, 1 and 3 to 9, e.g.
            // 0100000000 becomes 0110000000. serialNo must parse as an integer.
            fzTreatyCleanDto = fzTreatyCleanAction.findByPrimaryKey(dbManager, treatyNo, Integer.parseInt(serialNo));
            String flag = fzTreatyCleanDto.getFlag();
            flag = flag.substring(0, 2) + "1" + flag.substring(3, 10);
            fzTreatyCleanDto.setFlag(flag);
            fzTreatyCleanAction.update(dbManager, fzTreatyCleanDto);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

        // Reached only after the commit succeeds, so the method never returns false.
        return true;
    }


    /**
     * Removes every account of kind Q and type 14 for the treaty, together with its reinsurer,
     * pay, plan and item rows. It passes each account number to putNo, then updates the treaty
     * clean record, all in one transaction.
     */
    public synchronized void deleteAcc(String treatyNo) throws Exception {
        DBManager dbManager = new DBManager();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPayAccAction blFzPayAcction = new BLFzPayAccAction();
        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();
        BLFzReinsAccAction blFzReinsAcction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzTreatyCleanAction fzTreatyCleanAction = new BLFzTreatyCleanAction();
        FzAccDto fzAccDto = new FzAccDto();
        BLBillAction blBillAction = new BLBillAction();
        BLFzAccAction fzAccAction = new BLFzAccAction();
        String strConditions = "";
        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // The condition has no flag or serial filter, so settled and unsettled accounts of the
            // treaty are both removed.
            strConditions = " treatyNo='" + escapeSql(treatyNo) + "' and acckind='Q' and acctype='14' ";
            ArrayList list = (ArrayList)fzAccAction.findByConditions(dbManager, strConditions);

            for(int i = 0; i < list.size(); ++i) {
                fzAccDto = (FzAccDto)list.get(i);
                // Reinsurer items are deleted before their accounts because this subquery finds
                // their ReinsAccNo values through FzReinsAcc. Deleting FzReinsAcc first would
                // leave the items unmatched and still stored.
                blFzReinsItemAction.deleteByConditions(dbManager, " ReinsAccNo In (Select ReinsAccNo From FzReinsAcc Where treatyno = '" + escapeSql(treatyNo) + "' and accno = '" + fzAccDto.getAccNo() + "')");
                blFzReinsAcction.deleteByConditions(dbManager, " accno = '" + fzAccDto.getAccNo() + "'");
                // The same order holds for pay items: their subquery reads FzPayAcc, so they must
                // go before the pay account delete on the next line.
                blFzPayItemAction.deleteByConditions(dbManager, " PayAccNo In (Select PayAccNo From FzPayAcc Where treatyno = '" + escapeSql(treatyNo) + "' and accno = '" + fzAccDto.getAccNo() + "')");
                blFzPayAcction.deleteByConditions(dbManager, " accno = '" + fzAccDto.getAccNo() + "'");
                // Plan detail, plan main and item rows are deleted before the account row itself,
                // so children go before their parent.
                blFzPlanDetailAction.deleteList(dbManager, fzAccDto.getAccNo());
                blFzPlanMainAction.deleteList(dbManager, fzAccDto.getAccNo());
                blFzItemAction.deleteList(dbManager, fzAccDto.getAccNo());
                blFzAcction.delete(dbManager, fzAccDto.getAccNo());
                // The deleted account number is passed to putNo under the fzacc key, the
                // counterpart of the getNo call that insert uses to draw account numbers.
                blBillAction.putNo(dbManager, "fzacc", fzAccDto.getAccNo());
            }

            // Runs once after the loop, even when the treaty had no matching accounts.
            fzTreatyCleanAction.updateTreatyClean(dbManager, treatyNo);
            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }

    }

    // doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // Returns null for null, which string concatenation then renders as the text null inside
        // the quotes. For example, O'B becomes O''B.
        return value == null ? null : value.replace("'", "''");
    }
}
