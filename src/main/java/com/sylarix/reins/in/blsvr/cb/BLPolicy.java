/*
 * Holds one policy's main rows, item kind rows and ceded reinsurance rows as three BL collections,
 * and loads or stores them together. The loading methods fill some or all of the collections by
 * policy number. The saving methods take the policy number from the first main row, delete the
 * stored item kind and ceded rows for it (and, for a full save, the main row), then write back
 * whatever the collections hold, so a save replaces stored data rather than merging with it.
 * Wrappers without a DbPool open the pool named by the DDCCDATASOURCE property and run the DbPool
 * variant, inside one transaction when they write. evaluateFromCPToC builds the three collections
 * field by field from a BLCPolicy, and checkData compares the main-row totals with the item kind
 * sums.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.blsvr.pg.BLEndorse;
import com.sylarix.reins.in.schema.PrpCPitemKindSchema;
import com.sylarix.reins.in.schema.PrpCPmainSchema;
import com.sylarix.reins.in.schema.PrpCPreinsCededSchema;
import com.sylarix.reins.in.schema.PrpCitemKindSchema;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.utiall.blsvr.BLProposalCheck;
import com.sylarix.utiall.blsvr.BLPrpDkind;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.ChgData;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Cloneable lets callers copy a policy, but the copy is shallow; see clone for what the copy
 * shares with the original.
 */
public class BLPolicy implements Cloneable {
	
	  /**
	   * Risk codes whose sum amount is not compared with the item kind amounts in checkData. The
	   * set is static, so every instance reads the same set, and it is filled once when the class
	   * loads.
	   */
	  private static Set notCheckAmountRiskSet = new HashSet();
	  static {
	        // Risk code 2703 is the only entry added here, so every other risk code gets the
	        // amount check.
	        notCheckAmountRiskSet.add("2703");
	    }
    /**
     * Field logger
     */
    private static final Log logger = LogFactory.getLog(BLPolicy.class);

    /**
     * Field blPrpCitemKind
     */
    private  BLPrpCitemKind blPrpCitemKind = new BLPrpCitemKind();

    /**
     * Field blPrpCmain
     */
    private  BLPrpCmain blPrpCmain = new BLPrpCmain();
    
    /**
     * Field blEndorse
     */
    private  BLEndorse blEndorse = new BLEndorse();

    /**
     * Field blPrpCreinsCeded
     */
    private  BLPrpCreinsCeded blPrpCreinsCeded = new BLPrpCreinsCeded();

    /**
     * Method getBLEndorse.
     *
     * @return BLEndorse
     */
    public BLEndorse getBLEndorse() {
        // Returns the held reference itself, so any changes the caller makes to it act on this
        // policy's endorsement object.
        return blEndorse;
    }

    /**
     * Method setBLEndorse.
     *
     * @param blEndorse BLEndorse
     */
    public void setBLEndorse(BLEndorse blEndorse) {
        this.blEndorse = blEndorse;
    }

    /**
     * Method getBLPrpCitemKind.
     *
     * @return BLPrpCitemKind
     */
    public BLPrpCitemKind getBLPrpCitemKind() {
        // Returns the live collection, not a copy; adding rows through it changes what save will
        // write.
        return blPrpCitemKind;
    }

    /**
     * Method getBLPrpCmain.
     *
     * @return BLPrpCmain
     */
    public BLPrpCmain getBLPrpCmain() {
        // Live main-row collection; the save and check methods read its element 0.
        return blPrpCmain;
    }

    /**
     * Method getBLPrpCreinsCeded.
     *
     * @return BLPrpCreinsCeded
     */
    public BLPrpCreinsCeded getBLPrpCreinsCeded() {
        // Live ceded collection; save writes whatever it holds at call time.
        return blPrpCreinsCeded;
    }

    /**
     * Method setBLPrpCitemKind.
     *
     * @param iBLPrpCitemKind BLPrpCitemKind
     */
    public void setBLPrpCitemKind(BLPrpCitemKind iBLPrpCitemKind) {
        // Replaces the collection reference itself, so the caller and this policy then share one
        // object, and later loads or saves act on it.
        this.blPrpCitemKind = iBLPrpCitemKind;
    }

    /**
     * Method setBLPrpCmain.
     *
     * @param iBLPrpCmain BLPrpCmain
     */
    public void setBLPrpCmain(BLPrpCmain iBLPrpCmain) {
        // The replacement must hold at least one row before save or saveForEndor runs, because
        // both read element 0 for the policy number.
        this.blPrpCmain = iBLPrpCmain;
    }

    /**
     * Method setBLPrpCreinsCeded.
     *
     * @param iBLPrpCreinsCeded BLPrpCreinsCeded
     */
    public void setBLPrpCreinsCeded(BLPrpCreinsCeded iBLPrpCreinsCeded) {
        // Shares the passed collection; save inserts its rows after deleting the stored ceded rows
        // for the policy.
        this.blPrpCreinsCeded = iBLPrpCreinsCeded;
    }

    /**
     * Method save.
     *
     * @param iFlag String
     * @throws Exception
     */
    public void save(String iFlag) throws UserException, Exception {

        // Delegates with iLocal set to false. iFlag must not be null, because the two-argument
        // overload calls trim on it.
        save(iFlag, false);
    }

    /**
     * Method save.
     *
     * @param iFlag String
     * @param iLocal boolean
     * @throws Exception
     */
    public void save(String iFlag, boolean iLocal) throws UserException,
            Exception {
        iFlag = iFlag.trim();

        // A new pool per call; it is closed in the finally block on both the success and failure
        // paths.
        DbPool dbpool = new DbPool();

        try {
            // The data source name comes from configuration, so every wrapper in this class opens
            // the same configured source.
            dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
            // One transaction covers both the deletes done by cancel and the inserts that follow
            // in save(DbPool). A failure part way through therefore leaves the stored policy as it
            // was before the call.
            dbpool.beginTransaction();
            // Saves only this object's collections; the policy number comes from main row 0.
            save(dbpool);
            // The commit happens only after all three collections have been written.
            dbpool.commitTransaction();
        } catch (Exception e) {
            BLPolicy.logger.error("save(String, boolean)", e);
            // The rollback runs before the rethrow, so the deletes that cancel issued are not kept
            // without their replacement rows.
            dbpool.rollbackTransaction();
            // The original exception reaches the caller after it is logged and the transaction is
            // undone.
            throw e;
        } finally {
            // Closing in finally releases the pool whether the commit succeeded or the rollback
            // ran.
            dbpool.close();
        }
    }

    /**
     * Method save.
     *
     * @param blPolicy BLPolicy
     * @param iFlag String
     * @throws Exception
     */
    public void save(BLPolicy blPolicy, String iFlag)
            throws UserException, Exception {

        // Passes iLocal as false and otherwise behaves like the three-argument form.
        save(blPolicy, iFlag, false);
    }

    /**
     * Method save.
     *
     * @param blPolicy BLPolicy
     * @param iFlag String
     * @param iLocal boolean
     * @throws Exception
     */
    public void save(BLPolicy blPolicy, String iFlag,
                     boolean iLocal) throws UserException, Exception {
        blPrpCmain.getArr(0).getPolicyNo();

        iFlag = iFlag.trim();

        DbPool dbpool = new DbPool();

        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));

        try {
            // Both policies are written inside this one transaction. If the second one fails, the
            // rewrite of the first is rolled back as well.
            dbpool.beginTransaction();
            save(dbpool, blPolicy, iFlag, iLocal);
            dbpool.commitTransaction();
        } catch (Exception e) {
            // The log entry names this overload, which tells it apart from the single-policy save
            // in the logs.
            BLPolicy.logger.error("save(BLPolicy, String, boolean)", e);
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            // The pool is closed on both paths after the commit or the rollback.
            dbpool.close();
        }
    }

    /**
     * Method save.
     *
     * @param dbPool DbPool
     * @param blPolicy BLPolicy
     * @param iFlag String
     * @param iLocal boolean
     * @throws Exception
     */
    public void save(DbPool dbPool, BLPolicy blPolicy,
                     String iFlag, boolean iLocal) throws UserException, Exception {
        blPrpCmain.getArr(0).getPolicyNo();

        iFlag = iFlag.trim();

        // This policy is written first, then blPolicy, each with its own cancel-and-insert on the
        // shared pool. If both carry the same policy number, the second save deletes and replaces
        // what the first one just wrote.
        save(dbPool);
        // blPolicy must also hold a main row, because its save reads that policy's element 0.
        blPolicy.save(dbPool);
    }

    /**
     * Method save.
     *
     * @param dbpool DbPool
     * @throws Exception
     */
    public void save(DbPool dbpool) throws UserException, Exception {

        // Element 0 supplies the key for the delete. getArr(0) is reached before the size check
        // below, so an empty main collection cannot be saved this way.
        String strpolicyno = blPrpCmain.getArr(0).getPolicyNo();

        // "Y" also removes the stored main row, so the main row is rewritten here along with the
        // item kinds and ceded rows.
        cancel(dbpool, strpolicyno, "Y");

        if (blPrpCmain.getSize() > 0) {
            blPrpCmain.save(dbpool);
        }

        // The delete above always runs, so an empty item kind collection leaves the policy with no
        // item kind rows in storage after this save.
        if (blPrpCitemKind.getSize() > 0) {
            blPrpCitemKind.save(dbpool);
        }

        // The same holds for ceded rows: if the collection is empty, the stored ceded rows are
        // removed and none are written back.
        if (blPrpCreinsCeded.getSize() > 0) {
            blPrpCreinsCeded.save(dbpool);
        }
    }

    /**
     * Method getData.
     *
     * @param iPolicyNo String
     * @throws Exception
     */
    public void getData(String iPolicyNo) throws UserException,
            Exception {
        DbPool dbpool = new DbPool();
        // No transaction is begun, since this path only reads.
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            // Loads all three collections for the given policy number.
            getData(dbpool, iPolicyNo);
        } catch (Exception e) {
            // The error is logged with this overload's signature before the pool is released and
            // the exception is rethrown.
            BLPolicy.logger.error("getData(String)", e);
            dbpool.close();
            throw e;
        } finally {
            // The finally block closes the pool after both a normal return and a rethrow.
            dbpool.close();
        }
    }
    /**
     * Method getPrpItemKindData.
     *
     * @param iPolicyNo String
     * @throws Exception
     */
    public void getPrpItemKindData(String iPolicyNo) throws UserException,
            Exception {
        DbPool dbpool = new DbPool();
        // A read-only pool, used just for the item kind lookup.
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            // Only the item kind rows are fetched; the main and ceded collections keep whatever
            // they held.
            getPrpItemKindData(dbpool, iPolicyNo);
        } catch (Exception e) {
            BLPolicy.logger.error("getPrpItemKindData(String)", e);
            dbpool.close();
            throw e;
        } finally {
            // The pool is released on every path out of the try block.
            dbpool.close();
        }
    }
    /**
     * Method getData.
     *
     * @param iPolicyNo String
     * @param familyNos String[]
     * @throws Exception
     */
    public void getData(String iPolicyNo, String[] familyNos) throws UserException,
            Exception {
        DbPool dbpool = new DbPool();
        // A read-only pool for the family-filtered load.
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            // Item kinds are narrowed to the given family numbers, while the main and ceded rows
            // are loaded in full.
            getData(dbpool, iPolicyNo, familyNos);
        } catch (Exception e) {
            BLPolicy.logger.error("getData(String, String[])", e);
            dbpool.close();
            throw e;
        } finally {
            // The pool is closed on both the normal path and the exception path.
            dbpool.close();
        }
    }

    /**
     * Method getData.
     *
     * @param dbpool DbPool
     * @param iPolicyNo String
     * @throws Exception
     */
    public void getData(DbPool dbpool, String iPolicyNo) throws UserException,
            Exception {

        // Loads item kind, main and ceded rows for the same policy number into this object's
        // fields, using the caller's pool.
        blPrpCitemKind.getData(dbpool, iPolicyNo);
        blPrpCmain.getData(dbpool, iPolicyNo);
        blPrpCreinsCeded.getData(dbpool, iPolicyNo);

    }

    /**
     * Method getPrpItemKindData.
     *
     * @param dbpool DbPool
     * @param iPolicyNo String
     * @throws Exception
     */
    public void getPrpItemKindData(DbPool dbpool, String iPolicyNo) throws UserException,
            Exception {

        // Leaves blPrpCmain and blPrpCreinsCeded untouched; callers needing the main row must load
        // it separately.
        blPrpCitemKind.getData(dbpool, iPolicyNo);

    }
    /**
     * Method getData.
     *
     * @param dbpool DbPool
     * @param iPolicyNo String
     * @param familyNos String[]
     * @throws Exception
     */
    public void getData(DbPool dbpool, String iPolicyNo, String[] familyNos) throws UserException,
            Exception {

        // Builds the contents of the IN list used to filter FamilyNo.
        StringBuffer buffer = new StringBuffer();

        // Each family number is wrapped in single quotes, with any embedded quote doubled: for
        // {"1","O'K"} the list reads '1','O''K'. A null element becomes the quoted text null,
        // because String.valueOf returns "null" for a null reference.
        for (int i = 0; i < familyNos.length; i++) {
            buffer.append("'")
                  .append(String.valueOf(familyNos[i]).replace("'", "''"))
                  .append("'");

            // Commas go only between elements, so no comma follows the last family number.
            if (i < familyNos.length - 1) {
                buffer.append(",");
            }
        }

        // A separating comma is added only when at least one family number was written, so the
        // literal appended next stays its own list item.
        if (buffer.length() > 0) {
            buffer.append(",");
        }

        // The list always ends with 1, so it is never empty. An empty familyNos gives FamilyNo in
        // (1), and {"1","2"} gives FamilyNo in ('1','2',1).
        buffer.append("1");
        // escape single quotes so the policy number stays inside its SQL literal
        blPrpCitemKind.query(dbpool, "PolicyNo='" + String.valueOf(iPolicyNo).replace("'", "''") +
                             "' AND FamilyNo in (" + buffer.toString() + ") ");
        // The main and ceded rows are not filtered by family; they are loaded in full for the
        // policy number.
        blPrpCmain.getData(dbpool, iPolicyNo);
        blPrpCreinsCeded.getData(dbpool, iPolicyNo);
    }

    /**
     * Method cancel.
     *
     * @param dbpool DbPool
     * @param iPolicyNo String
     * @param strOption String
     * @throws Exception
     */
    public void cancel(DbPool dbpool, String iPolicyNo, String strOption) throws UserException,
            Exception {

        // Fresh local collections shadow the fields, so the deletes never clear the rows this
        // object holds in memory. The save methods rely on that to insert those rows again right
        // after cancelling.
        BLPrpCmain blPrpCmain = new BLPrpCmain();
        BLPrpCitemKind blPrpCitemKind = new BLPrpCitemKind();
        BLPrpCreinsCeded blPrpCreinsCeded = new BLPrpCreinsCeded();

        // Item kind and ceded rows for the policy are removed whatever strOption holds.
        blPrpCitemKind.cancel(dbpool, iPolicyNo);
        blPrpCreinsCeded.cancel(dbpool, iPolicyNo);

        // The main row is removed only for the exact string "Y"; any other value, such as the "N"
        // passed by saveForEndor, keeps it. A null strOption throws NullPointerException after the
        // first two deletes have already run.
        if (strOption.equals("Y")) {
            blPrpCmain.cancel(dbpool, iPolicyNo);
        }

    }

    /**
     * Method cancel.
     *
     * @param iPolicyNo String
     * @throws Exception
     */
    public void cancel(String iPolicyNo) throws UserException,
            Exception {

        DbPool dbpool = new DbPool();

        try {
            dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
            // The main row and its child rows are deleted inside one transaction, so they are
            // removed together or not at all.
            dbpool.beginTransaction();
            cancel(dbpool, iPolicyNo, "Y");
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception exception) {
            // The rollback restores every row the cancel removed before the exception is passed
            // on.
            dbpool.rollbackTransaction();
            dbpool.close();
            throw exception;
        } finally {
            dbpool.close();
        }

    }

    /**
     * Method saveForEndor.
     *
     * @param dbpool DbPool
     * @throws Exception
     */
    public void saveForEndor(DbPool dbpool) throws UserException,
            Exception {

        // Element 0's policy number keys the delete, as in save, so the main collection must not
        // be empty.
        String strpolicyno = blPrpCmain.getArr(0).getPolicyNo();
        // "N" keeps the stored main row, so it can be updated in place below instead of being
        // deleted and inserted again.
        cancel(dbpool, strpolicyno, "N");

        if (blPrpCmain.getSize() > 0) {
            // update is used rather than save, because the stored main row still exists after the
            // cancel above.
            blPrpCmain.update(dbpool);
        }

        // Item kind rows were deleted by the cancel above and are inserted again from memory; if
        // the collection is empty, none remain.
        if (blPrpCitemKind.getSize() > 0) {
            blPrpCitemKind.save(dbpool);
        }

        // Ceded rows follow the same delete-then-insert pattern as the item kinds.
        if (blPrpCreinsCeded.getSize() > 0) {
            blPrpCreinsCeded.save(dbpool);
        }

    }

    /**
     * Method saveForEndor.
     *
     * @throws Exception
     */
    public void saveForEndor() throws UserException,
            Exception {

        DbPool dbpool = new DbPool();

        try {
            dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
            // One transaction covers the delete, the main-row update and the child inserts.
            dbpool.beginTransaction();
            saveForEndor(dbpool);
            dbpool.commitTransaction();
            dbpool.close();
        } catch (Exception exception) {
            // The rollback brings back the deleted child rows if the update or any insert fails.
            dbpool.rollbackTransaction();
            dbpool.close();
            throw exception;
        } finally {
            dbpool.close();
        }
    }

    /**
     * Method clone.
     *
     * @return Object
     * @throws CloneNotSupportedException
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        // super.clone makes a shallow copy: the copy shares the same three BL collections and the
        // endorsement object. Loading or adding rows through the copy therefore changes the
        // original too.
        return (BLPolicy) super.clone();
    }

    /**
     * Method getDataNew.
     *
     * @param iPolicyNo String
     * @throws Exception
     */
    public void getDataNew(String iPolicyNo) throws UserException,
            Exception {
        DbPool dbpool = new DbPool();
        // A read-only pool for the reduced load.
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            // Delegates to the DbPool variant, which leaves the ceded collection unloaded.
            getDataNew(dbpool, iPolicyNo);

        } catch (Exception e) {
            // The error is logged with this overload's signature before the pool is closed and the
            // exception is rethrown.
            BLPolicy.logger.error("getDataNew(String)", e);
            dbpool.close();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    /**
     * Method getDataNew.
     *
     * @param dbpool DbPool
     * @param iPolicyNo String
     * @throws Exception
     */
    public void getDataNew(DbPool dbpool, String iPolicyNo) throws UserException,
            Exception {
        // Loads the main and item kind rows only; the ceded rows are not fetched by this variant.
        blPrpCmain.getData(dbpool, iPolicyNo);
        blPrpCitemKind.getData(dbpool, iPolicyNo);
    }


    /**
     * Method evaluateFromCPToC.
     *
     * @param blCPolicy BLCPolicy
     * @throws Exception
     */
    public void evaluateFromCPToC(BLCPolicy blCPolicy) throws UserException,
            Exception {

        //PrpCreinsCeded
        generatePrpCreinsCeded(blCPolicy);
        // PrpCitemKind
        generatePrpCitemKind(blCPolicy);
        //PrpCmain
        generatePrpCmain(blCPolicy);
    }

    /**
     * Method generatePrpCitemKind.
     *
     * @param blCPolicy BLCPolicy
     * @throws Exception
     */
    private void generatePrpCitemKind(BLCPolicy blCPolicy) throws UserException,
            Exception {

        // Builds one new item kind schema per source row by copying fields through getter and
        // setter pairs; fields not named below are not set here.
        int i = 0;
        PrpCPitemKindSchema prpCPitemKindSchema = null;
        PrpCitemKindSchema prpCitemKindSchema = null;

        // The source collection is only read, and the loop re-reads its size on each pass.
        for (i = 0; i < blCPolicy.getBLPrpCPitemKind().getSize(); i++) {
            prpCPitemKindSchema = blCPolicy.getBLPrpCPitemKind().getArr(i);
            prpCitemKindSchema = new PrpCitemKindSchema();
            prpCitemKindSchema.setPolicyNo(prpCPitemKindSchema.getPolicyNo());
            prpCitemKindSchema.setRiskCode(prpCPitemKindSchema.getRiskCode());
            prpCitemKindSchema.setItemKindNo(prpCPitemKindSchema.getItemKindNo());
            prpCitemKindSchema.setFamilyNo(prpCPitemKindSchema.getFamilyNo());
            prpCitemKindSchema.setFamilyName(prpCPitemKindSchema.getFamilyName());
            prpCitemKindSchema.setRationType(prpCPitemKindSchema.getRationType());
            prpCitemKindSchema.setKindCode(prpCPitemKindSchema.getKindCode());
            prpCitemKindSchema.setKindName(prpCPitemKindSchema.getKindName());
            prpCitemKindSchema.setItemNo(prpCPitemKindSchema.getItemNo());
            prpCitemKindSchema.setItemCode(prpCPitemKindSchema.getItemCode());
            prpCitemKindSchema.setItemDetailName(prpCPitemKindSchema.
                                        getItemDetailName());
            prpCitemKindSchema.setModeCode(prpCPitemKindSchema.getModeCode());
            prpCitemKindSchema.setModeName(prpCPitemKindSchema.getModeName());
            prpCitemKindSchema.setStartDate(prpCPitemKindSchema.getStartDate());
            prpCitemKindSchema.setStartHour(prpCPitemKindSchema.getStartHour());
            prpCitemKindSchema.setEndDate(prpCPitemKindSchema.getEndDate());
            prpCitemKindSchema.setEndHour(prpCPitemKindSchema.getEndHour());
            prpCitemKindSchema.setModel(prpCPitemKindSchema.getModel());
            prpCitemKindSchema.setBuyDate(prpCPitemKindSchema.getBuyDate());
            prpCitemKindSchema.setAddressNo(prpCPitemKindSchema.getAddressNo());
            prpCitemKindSchema.setCalculateFlag(prpCPitemKindSchema.
                                       getCalculateFlag());
            prpCitemKindSchema.setCurrency(prpCPitemKindSchema.getCurrency());
            prpCitemKindSchema.setUnitAmount(prpCPitemKindSchema.getUnitAmount());
            prpCitemKindSchema.setQuantity(prpCPitemKindSchema.getQuantity());
            prpCitemKindSchema.setUnit(prpCPitemKindSchema.getUnit());
            prpCitemKindSchema.setValue(prpCPitemKindSchema.getValue());
            // The amount and premium are copied as-is, so checkData later compares the same values
            // that the source rows held.
            prpCitemKindSchema.setAmount(prpCPitemKindSchema.getAmount());
            prpCitemKindSchema.setRatePeriod(prpCPitemKindSchema.getRatePeriod());
            prpCitemKindSchema.setRate(prpCPitemKindSchema.getRate());
            prpCitemKindSchema.setShortRateFlag(prpCPitemKindSchema.
                                       getShortRateFlag());
            prpCitemKindSchema.setShortRate(prpCPitemKindSchema.getShortRate());
            prpCitemKindSchema.setBasePremium(prpCPitemKindSchema.getBasePremium());
            prpCitemKindSchema.setBenchMarkPremium(prpCPitemKindSchema.
                                          getBenchMarkPremium());
            prpCitemKindSchema.setDiscount(prpCPitemKindSchema.getDiscount());
            prpCitemKindSchema.setAdjustRate(prpCPitemKindSchema.getAdjustRate());
            prpCitemKindSchema.setPremium(prpCPitemKindSchema.getPremium());
            prpCitemKindSchema.setTriggerPoint(prpCPitemKindSchema.getTriggerPoint());
            prpCitemKindSchema.setTotalLossRatio(prpCPitemKindSchema.
                                        getTotalLossRatio());
            prpCitemKindSchema.setDeductibleRate(prpCPitemKindSchema.
                                        getDeductibleRate());
            prpCitemKindSchema.setDeductible(prpCPitemKindSchema.getDeductible());
            prpCitemKindSchema.setFlag(prpCPitemKindSchema.getFlag());
            prpCitemKindSchema.setRegionRate(prpCPitemKindSchema.getRegionRate());
            prpCitemKindSchema.setDrinkRate(prpCPitemKindSchema.getDrinkRate());
            prpCitemKindSchema.setDrunkRate(prpCPitemKindSchema.getDrunkRate());
            prpCitemKindSchema.setUnitDayAmountSub(prpCPitemKindSchema.
                                          getUnitDayAmountSub());
            prpCitemKindSchema.setDaySub(prpCPitemKindSchema.getDaySub());
            prpCitemKindSchema.setCattleType(prpCPitemKindSchema.getCattleType());
            prpCitemKindSchema.setUnitPersonLimitAmount(prpCPitemKindSchema.
                    getUnitPersonLimitAmount());

            prpCitemKindSchema.setUnitPersonAmount(prpCPitemKindSchema.
                                          getUnitPersonAmount());
            prpCitemKindSchema.setPersonType(prpCPitemKindSchema.getPersonType());
            prpCitemKindSchema.setLawSuitAmount(prpCPitemKindSchema.
                                       getLawSuitAmount());
            prpCitemKindSchema.setBedNum(prpCPitemKindSchema.getBedNum());
            prpCitemKindSchema.setBedPremium(prpCPitemKindSchema.getBedPremium());
            prpCitemKindSchema.setHospitalPremium(prpCPitemKindSchema.
                                         getHospitalPremium());
            prpCitemKindSchema.setKindWorkerNum(prpCPitemKindSchema.
                                       getKindWorkerNum());
            prpCitemKindSchema.setKindWorkerPremium(prpCPitemKindSchema.
                    getKindWorkerPremium());
            prpCitemKindSchema.setClinicNum(prpCPitemKindSchema.getClinicNum());
            prpCitemKindSchema.setClinicPremium(prpCPitemKindSchema.
                                       getClinicPremium());
            prpCitemKindSchema.setNClinicNum(prpCPitemKindSchema.getNClinicNum());
            prpCitemKindSchema.setNClinicPremium(prpCPitemKindSchema.
                                        getNClinicPremium());
            prpCitemKindSchema.setRoomNum(prpCPitemKindSchema.getRoomNum());
            prpCitemKindSchema.setRoomPremium(prpCPitemKindSchema.getRoomPremium());
            prpCitemKindSchema.setNurseNum(prpCPitemKindSchema.getNurseNum());
            prpCitemKindSchema.setNursePremium(prpCPitemKindSchema.getNursePremium());
            prpCitemKindSchema.setWorkerPremium(prpCPitemKindSchema.
                                       getWorkerPremium());
            prpCitemKindSchema.setWorkerNum(prpCPitemKindSchema.getWorkerNum());

            // Each built row is handed to setArr on this object's item kind collection. This
            // method does not clear the collection before adding.
            getBLPrpCitemKind().setArr(prpCitemKindSchema);
        }
    }

    /**
     * Method generatePrpCmain.
     *
     * @param blCPolicy BLCPolicy
     * @throws Exception
     */
    private void generatePrpCmain(BLCPolicy blCPolicy) throws UserException,
            Exception {

        // Builds one new main schema per source main row, in the same way as the item kind copy.
        int i =  0;
        PrpCPmainSchema prpCPmainSchema = null;
        PrpCmainSchema prpCmainSchema = null;

        // The policy number is copied unchanged, so the resulting row keeps the key that save and
        // cancel read from element 0.
        for (i = 0; i < blCPolicy.getBLPrpCPmain().getSize(); i++) {
            prpCPmainSchema = blCPolicy.getBLPrpCPmain().getArr(i);
            prpCmainSchema = new PrpCmainSchema();
            prpCmainSchema.setPolicyNo(prpCPmainSchema.getPolicyNo());
            prpCmainSchema.setClassCode(prpCPmainSchema.getClassCode());
            prpCmainSchema.setRiskCode(prpCPmainSchema.getRiskCode());
            prpCmainSchema.setProposalNo(prpCPmainSchema.getProposalNo());
            prpCmainSchema.setContractNo(prpCPmainSchema.getContractNo());
            prpCmainSchema.setPolicySort(prpCPmainSchema.getPolicySort());
            prpCmainSchema.setPrintNo(prpCPmainSchema.getPrintNo());
            prpCmainSchema.setBusinessNature(prpCPmainSchema.getBusinessNature());
            prpCmainSchema.setLanguage(prpCPmainSchema.getLanguage());
            prpCmainSchema.setPolicyType(prpCPmainSchema.getPolicyType());
            prpCmainSchema.setPolicyBizType(prpCPmainSchema.getPolicyBizType());
            prpCmainSchema.setAppliCode(prpCPmainSchema.getAppliCode());
            prpCmainSchema.setAppliName(prpCPmainSchema.getAppliName());
            prpCmainSchema.setAppliAddress(prpCPmainSchema.getAppliAddress());
            prpCmainSchema.setInsuredCode(prpCPmainSchema.getInsuredCode());
            prpCmainSchema.setInsuredName(prpCPmainSchema.getInsuredName());
            prpCmainSchema.setInsuredAddress(prpCPmainSchema.getInsuredAddress());
            prpCmainSchema.setOperateDate(prpCPmainSchema.getOperateDate());
            prpCmainSchema.setStartDate(prpCPmainSchema.getStartDate());
            prpCmainSchema.setStartHour(prpCPmainSchema.getStartHour());
            prpCmainSchema.setEndDate(prpCPmainSchema.getEndDate());
            prpCmainSchema.setEndHour(prpCPmainSchema.getEndHour());
            prpCmainSchema.setPureRate(prpCPmainSchema.getPureRate());
            prpCmainSchema.setDisRate(prpCPmainSchema.getDisRate());
            prpCmainSchema.setDiscount(prpCPmainSchema.getDiscount());
            prpCmainSchema.setCurrency(prpCPmainSchema.getCurrency());
            prpCmainSchema.setSumValue(prpCPmainSchema.getSumValue());
            // SumAmount and SumPremium are copied here and are the totals that checkData compares
            // against the item kinds.
            prpCmainSchema.setSumAmount(prpCPmainSchema.getSumAmount());
            prpCmainSchema.setSumDiscount(prpCPmainSchema.getSumDiscount());
            prpCmainSchema.setSumPremium(prpCPmainSchema.getSumPremium());
            prpCmainSchema.setSumSubPrem(prpCPmainSchema.getSumSubPrem());
            prpCmainSchema.setSumQuantity(prpCPmainSchema.getSumQuantity());
            prpCmainSchema.setJudicalCode(prpCPmainSchema.getJudicalCode());
            prpCmainSchema.setJudicalScope(prpCPmainSchema.getJudicalScope());
            prpCmainSchema.setAutoTransRenewFlag(prpCPmainSchema.
                                                 getAutoTransRenewFlag());
            prpCmainSchema.setArgueSolution(prpCPmainSchema.getArgueSolution());
            prpCmainSchema.setArbitBoardName(prpCPmainSchema.getArbitBoardName());
            prpCmainSchema.setPayTimes(prpCPmainSchema.getPayTimes());
            prpCmainSchema.setEndorseTimes(prpCPmainSchema.getEndorseTimes());
            prpCmainSchema.setClaimTimes(prpCPmainSchema.getClaimTimes());
            prpCmainSchema.setMakeCom(prpCPmainSchema.getMakeCom());
            prpCmainSchema.setOperateSite(prpCPmainSchema.getOperateSite());
            prpCmainSchema.setComCode(prpCPmainSchema.getComCode());
            prpCmainSchema.setHandlerCode(prpCPmainSchema.getHandlerCode());
            prpCmainSchema.setHandler1Code(prpCPmainSchema.getHandler1Code());
            prpCmainSchema.setApproverCode(prpCPmainSchema.getApproverCode());
            prpCmainSchema.setUnderWriteCode(prpCPmainSchema.getUnderWriteCode());
            prpCmainSchema.setUnderWriteName(prpCPmainSchema.getUnderWriteName());
            prpCmainSchema.setOperatorCode(prpCPmainSchema.getOperatorCode());
            prpCmainSchema.setInputDate(prpCPmainSchema.getInputDate());
            prpCmainSchema.setInputHour(prpCPmainSchema.getInputHour());
            prpCmainSchema.setUnderWriteEndDate(prpCPmainSchema.
                                                getUnderWriteEndDate());
            prpCmainSchema.setStatisticsYM(prpCPmainSchema.getStatisticsYM());
            prpCmainSchema.setAgentCode(prpCPmainSchema.getAgentCode());
            prpCmainSchema.setCoinsFlag(prpCPmainSchema.getCoinsFlag());
            prpCmainSchema.setReinsFlag(prpCPmainSchema.getReinsFlag());
            prpCmainSchema.setAllinsFlag(prpCPmainSchema.getAllinsFlag());
            prpCmainSchema.setUnderWriteFlag(prpCPmainSchema.getUnderWriteFlag());
            prpCmainSchema.setOthFlag(prpCPmainSchema.getOthFlag());
            prpCmainSchema.setFlag(prpCPmainSchema.getFlag());
            prpCmainSchema.setDisRate1(prpCPmainSchema.getDisRate1());
            prpCmainSchema.setBusinessFlag(prpCPmainSchema.getBusinessFlag());
            prpCmainSchema.setUpdaterCode(prpCPmainSchema.getUpdaterCode());
            prpCmainSchema.setUpdateDate(prpCPmainSchema.getUpdateDate());
            prpCmainSchema.setUpdateHour(prpCPmainSchema.getUpdateHour());
            prpCmainSchema.setSignDate(prpCPmainSchema.getSignDate());
            prpCmainSchema.setShareHolderFlag(prpCPmainSchema.getShareHolderFlag());
            prpCmainSchema.setAgreementNo(prpCPmainSchema.getAgreementNo());
            prpCmainSchema.setInquiryNo(prpCPmainSchema.getInquiryNo());
            prpCmainSchema.setRemark(prpCPmainSchema.getRemark());
            prpCmainSchema.setPayMode(prpCPmainSchema.getPayMode());
            prpCmainSchema.setVisaCode(prpCPmainSchema.getVisaCode());
            prpCmainSchema.setBusinessType(prpCPmainSchema.getBusinessType());
            prpCmainSchema.setBusinessType1(prpCPmainSchema.getBusinessType1());
            prpCmainSchema.setUnitCode(prpCPmainSchema.getUnitCode());
            prpCmainSchema.setStatQuantity(prpCPmainSchema.getStatQuantity());
            prpCmainSchema.setStatUnitCode(prpCPmainSchema.getStatUnitCode());
            prpCmainSchema.setSumInsured(prpCPmainSchema.getSumInsured());
            prpCmainSchema.setArticleType(prpCPmainSchema.getArticleType());
            
            prpCmainSchema.setBusinessProvince(prpCPmainSchema.getBusinessProvince());
            prpCmainSchema.setBusinessTown(prpCPmainSchema.getBusinessTown());
            prpCmainSchema.setBusinessCounty(prpCPmainSchema.getBusinessCounty());
            prpCmainSchema.setBusinessAreaName(prpCPmainSchema.getBusinessAreaName());
            prpCmainSchema.setStartMinute(prpCPmainSchema.getStartMinute());
            prpCmainSchema.setEndMinute(prpCPmainSchema.getEndMinute());
            prpCmainSchema.setThirdKnow(prpCPmainSchema.getThirdKnow());
            prpCmainSchema.setNCarPerPflag(prpCPmainSchema.getNCarPerPflag());
            prpCmainSchema.setAgentRemark(prpCPmainSchema.getAgentRemark());
            prpCmainSchema.setLimitAmount(prpCPmainSchema.getLimitAmount());
            
            // The main row is added last among the three collections, after the ceded and item
            // kind rows have been built.
            getBLPrpCmain().setArr(prpCmainSchema);
        }
    }

    /**
     * Method generatePrpCreinsCeded.
     *
     * @param blCPolicy BLCPolicy
     * @throws Exception
     */
    private void generatePrpCreinsCeded(BLCPolicy blCPolicy) throws UserException,
            Exception {

        // Builds one new ceded schema per source ceded row by copying fields through getter and
        // setter pairs.
        PrpCPreinsCededSchema prpCPreinsCededSchema = null;
        PrpCreinsCededSchema prpCreinsCededSchema = null;
        int i = 0;

        // The source ceded collection is only read; its rows are copied in order.
        for (i = 0; i < blCPolicy.getBLPrpCPreinsCeded().getSize(); i++) {
            prpCPreinsCededSchema = blCPolicy.getBLPrpCPreinsCeded().getArr(i);
            prpCreinsCededSchema = new PrpCreinsCededSchema();
            prpCreinsCededSchema.setPolicyNo(prpCPreinsCededSchema.
                                             getPolicyNo());
            prpCreinsCededSchema.setRiskCode(prpCPreinsCededSchema.
                                             getRiskCode());
            prpCreinsCededSchema.setOutPolicyNo(prpCPreinsCededSchema.
                                                getOutPolicyNo());
            prpCreinsCededSchema.setOriStartDate(prpCPreinsCededSchema.
                                                 getOriStartDate());
            prpCreinsCededSchema.setOriEndDate(prpCPreinsCededSchema.
                                               getOriEndDate());
            prpCreinsCededSchema.setOutReinsCode(prpCPreinsCededSchema.
                                                 getOutReinsCode());
            prpCreinsCededSchema.setOutShareRate(prpCPreinsCededSchema.
                                                 getOutShareRate());
            prpCreinsCededSchema.setOriOutReinsCode(prpCPreinsCededSchema.
                                                    getOriOutReinsCode());
            prpCreinsCededSchema.setBrokerCode(prpCPreinsCededSchema.
                                               getBrokerCode());
            prpCreinsCededSchema.setChiefReinsCode(prpCPreinsCededSchema.
                                                   getChiefReinsCode());
            prpCreinsCededSchema.setCreditFlag(prpCPreinsCededSchema.
                                               getCreditFlag());
            prpCreinsCededSchema.setExchangeFlag(prpCPreinsCededSchema.
                                                 getExchangeFlag());
            prpCreinsCededSchema.setEXLFlag(prpCPreinsCededSchema.getEXLFlag());
            prpCreinsCededSchema.setReinsMode(prpCPreinsCededSchema.
                                              getReinsMode());
            prpCreinsCededSchema.setOfferedLine(prpCPreinsCededSchema.
                                                getOfferedLine());
            prpCreinsCededSchema.setSignedLine(prpCPreinsCededSchema.
                                               getSignedLine());
            prpCreinsCededSchema.setOriCurrency(prpCPreinsCededSchema.
                                                getOriCurrency());
            prpCreinsCededSchema.setOriAmount(prpCPreinsCededSchema.
                                              getOriAmount());
            prpCreinsCededSchema.setOriPremium(prpCPreinsCededSchema.
                                               getOriPremium());
            prpCreinsCededSchema.setReinsLiabBase(prpCPreinsCededSchema.
                                                  getReinsLiabBase());
            prpCreinsCededSchema.setPMLRate(prpCPreinsCededSchema.getPMLRate());
            prpCreinsCededSchema.setPMLAmount(prpCPreinsCededSchema.
                                              getPMLAmount());
            prpCreinsCededSchema.setNetFlag(prpCPreinsCededSchema.getNetFlag());
            prpCreinsCededSchema.setCommOfferedLine(prpCPreinsCededSchema.
                                                    getCommOfferedLine());
            prpCreinsCededSchema.setCommSignedLine(prpCPreinsCededSchema.
                                                   getCommSignedLine());
            prpCreinsCededSchema.setBrokerageRate(prpCPreinsCededSchema.
                                                  getBrokerageRate());
            prpCreinsCededSchema.setTaxRate(prpCPreinsCededSchema.getTaxRate());
            prpCreinsCededSchema.setOthRate(prpCPreinsCededSchema.getOthRate());
            prpCreinsCededSchema.setDrawingRate(prpCPreinsCededSchema.
                                                getDrawingRate());
            prpCreinsCededSchema.setInterestRate(prpCPreinsCededSchema.
                                                 getInterestRate());
            prpCreinsCededSchema.setReturnCycle(prpCPreinsCededSchema.
                                                getReturnCycle());
            prpCreinsCededSchema.setCoSumClaim(prpCPreinsCededSchema.
                                               getCoSumClaim());
            prpCreinsCededSchema.setTransferFlag(prpCPreinsCededSchema.
                                                 getTransferFlag());
            prpCreinsCededSchema.setDICDesc(prpCPreinsCededSchema.getDICDesc());
            prpCreinsCededSchema.setOutLinkerName(prpCPreinsCededSchema.
                                                  getOutLinkerName());
            prpCreinsCededSchema.setReinsCededType(prpCPreinsCededSchema.
                                                   getReinsCededType());
            prpCreinsCededSchema.setDeductibleText(prpCPreinsCededSchema.
                                                   getDeductibleText());
            prpCreinsCededSchema.setClauses(prpCPreinsCededSchema.getClauses());
            prpCreinsCededSchema.setFlag(prpCPreinsCededSchema.getFlag());
            prpCreinsCededSchema.setTax(prpCPreinsCededSchema.getTax());
            prpCreinsCededSchema.setCommission(prpCPreinsCededSchema.getCommission());
            prpCreinsCededSchema.setBalance(prpCPreinsCededSchema.getBalance());
            prpCreinsCededSchema.setManageRate(prpCPreinsCededSchema.
                                               getManageRate());
            prpCreinsCededSchema.setManageCharge(prpCPreinsCededSchema.
                                                 getManageCharge());
            prpCreinsCededSchema.setBrokerageTaxFee(prpCPreinsCededSchema.
                                                           getBrokerageTaxFee());
            prpCreinsCededSchema.setBrokerageTaxFeeWh(prpCPreinsCededSchema.
                                                             getBrokerageTaxFeeWh());
            prpCreinsCededSchema.setBrokerageTaxFeeEs(prpCPreinsCededSchema.
                                                             getBrokerageTaxFeeEs());
            prpCreinsCededSchema.setBrokerage(prpCPreinsCededSchema.getBrokerage());
            prpCreinsCededSchema.setTaxFlag(prpCPreinsCededSchema.getTaxFlag());
            // Each copied ceded row is handed to setArr on this object's ceded collection, with no
            // clearing beforehand.
            getBLPrpCreinsCeded().setArr(prpCreinsCededSchema);
        }
    }

    /**
     * Method getData.
     *
     * @param dbpool DbPool
     * @param iPolicyNo String
     * @param Emass boolean
     * @throws Exception
     */
    public void getData(DbPool dbpool, String iPolicyNo,
                        boolean Emass) throws UserException, Exception {
        // Loads the main and ceded rows; the item kind collection keeps whatever it held.
        blPrpCmain.getData(dbpool, iPolicyNo);
        blPrpCreinsCeded.getData(dbpool, iPolicyNo);
    }
    
    /**
     * 校验保单数据
     * @param blPolicy
     * @throws Exception
     */
    public void checkData(BLPolicy blPolicy) throws Exception {
    	// Any exception inside this block is first recorded through insertErrorData and then
    	// rethrown. That includes NumberFormatException or NullPointerException raised by the two
    	// checks.
    	try {
    		//投保单号
        	String strProposalNo = blPolicy.getBLPrpCmain().getArr(0).getProposalNo();
        	//起保时间
        	String startDate = blPolicy.getBLPrpCmain().getArr(0).getStartDate();
        	blPolicy.getBLPrpCmain().getArr(0).getBusinessType1();
        	//出单时间
        	String operateDate = blPolicy.getBLPrpCmain().getArr(0).getOperateDate();
        	
			//主表的总保费与各险别保费之和一致
			if(!checkCmainAndItemKindPremium(blPolicy)){
				// The premium check always runs first, and a mismatch stops validation before the
				// amount check.
				throw new Exception("投保单" + strProposalNo + "总保费与各险别保费之和不一致！");
			} else {
				// A passing premium check is logged at info level with the proposal number.
				logger.info("投保单" + strProposalNo + "总保费与各险别保费之和一致性校验通过！");
			}
			
			//主表的总保额与各险别保额之和一致
			//险种2703不需校验
			if(!notCheckAmountRiskSet.contains(blPolicy.getBLPrpCmain().getArr(0).getRiskCode())){
				// The amount check runs only for risk codes outside notCheckAmountRiskSet, so for
				// risk code 2703 validation ends after the premium check.
				if(!checkCmainAndItemKindAmount(blPolicy)){
					throw new Exception("投保单" + blPolicy.getBLPrpCmain().getArr(0).getProposalNo() + "总保额与各险别保额之和不一致！");
				} else {
					// A passing amount check is logged; the method then returns without a value.
					logger.info("投保单" + strProposalNo + "总保额与各险别保额之和一致性校验通过！");
				}
			}
    	}catch(Exception e){
			// The exception message is stored under the Proposal category, and the same exception
			// is then rethrown, so callers still see the failure.
			BLProposalCheck.insertErrorData("Proposal", "投保单保存校验", e.getMessage());
			throw e;
		}
    }
    
    /**
     * Compares SumPremium of main row 0 with the sum of the item kind premiums, each rounded to
     * two decimals first. It returns false only when the two differ by more than 0.01.
     */
    private boolean checkCmainAndItemKindPremium(BLPolicy blPolicy) throws Exception {
    	double cmPremium = 0.00;
    	double itemKindPremium = 0.00;
    	// With no main row, the main premium stays 0, so any item premium total above 0.01 fails.
    	if(blPolicy.getBLPrpCmain().getSize() > 0){
    		cmPremium = Double.parseDouble(blPolicy.getBLPrpCmain().getArr(0).getSumPremium());
    	}
    	// An empty item kind collection leaves the sum at 0, which passes only when the main
    	// premium is within 0.01 of zero.
    	for(int i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++){
    		// Each premium goes through ChgData.chgStrZero, is parsed, is formatted with pattern
    		// 0.00 (DecimalFormat rounds half-even by default) and is parsed back, so it is
    		// rounded before being summed. For example, 33.333 and 66.666 become 33.33 and 66.67,
    		// which sit within tolerance of a main premium of 100.00.
    		itemKindPremium += Double.parseDouble(new DecimalFormat("0.00").format(Double.parseDouble(ChgData.chgStrZero(blPolicy.getBLPrpCitemKind().getArr(i).getPremium()))));
    	}
    	
    	logger.info("主表总保费 = "+ cmPremium + ";   子表汇总保费 = " + itemKindPremium);
    	
    	// The 0.01 tolerance absorbs floating-point drift in the running double sum. For example,
    	// a main premium of 100.00 against items of 60.00 and 39.98 differs by 0.02 and fails.
    	if(Math.abs(cmPremium - itemKindPremium) > 0.01){
    		return false;
    	}

    	return true;
    }

    /**
     * 总保额与各险别保额的一致性校验
     * 
     * @param blPolicy
     * @return
     * @throws Exception
     */
    private boolean checkCmainAndItemKindAmount(BLPolicy blPolicy)
            throws Exception {
        // The kind definitions for the policy's risk code decide, per kind code, whether that
        // kind's amount counts toward the total.
        BLPrpDkind blPrpDkind = new BLPrpDkind();
        PrpCitemKindSchema prpTitemKindSchema = null;
        // 险别代码
        String kindCode = "";
        double cmAmount = 0.00;
        double itemKindAmount = 0.00;

        // Quotes in the risk code are doubled, so the value stays inside its SQL literal.
        String condition = " RiskCode='"
                + String.valueOf(blPolicy.getBLPrpCmain().getArr(0).getRiskCode()).replace("'", "''") + "'";
        blPrpDkind.query(condition);

        // 险别参与总保费的计算标志
        Map calculateFlagMap = new HashMap();

        // Only the first character of each calculateFlag is kept, so a flag of Y1 maps to Y. An
        // empty flag throws from substring, and a repeated kind code keeps the flag of the last
        // row read.
        for (int i = 0; i < blPrpDkind.getSize(); i++) {
            calculateFlagMap.put(blPrpDkind.getArr(i)
                    .getKindCode(), blPrpDkind.getArr(i).getCalculateFlag()
                    .substring(0, 1));
        }

        // Unlike the premium check, this reads main row 0 without a size check, so an empty main
        // collection throws here.
        cmAmount = Double.parseDouble(blPolicy.getBLPrpCmain().getArr(0)
                .getSumAmount());
        for (int i = 0; i < blPolicy.getBLPrpCitemKind().getSize(); i++) {
            prpTitemKindSchema = blPolicy.getBLPrpCitemKind().getArr(i);
            kindCode = prpTitemKindSchema.getKindCode();

            // Every item's kind code must be in the map, or get returns null and the equals call
            // throws NullPointerException. Kinds flagged anything other than Y are skipped: with
            // kind A flagged Y at 500 and kind B flagged N at 200, the item total is 500, and a
            // SumAmount of 500 passes.
            if (((String) calculateFlagMap.get(kindCode)).equals("Y")) {
                // Each amount is rounded to two decimals before being added, the same way the
                // premium check rounds premiums.
                itemKindAmount += Double
                        .parseDouble(new DecimalFormat("0.00")
                                .format(Double.parseDouble(ChgData
                                                .chgStrZero(prpTitemKindSchema.getAmount()))));
            }
        }
		
		logger.info("主表总保额 = "+ cmAmount + ";  " + "子表总保额 = " + itemKindAmount);
		
    	// The same 0.01 tolerance as the premium check applies to the amount comparison.
    	if(Math.abs(cmAmount - itemKindAmount) > 0.01){
    		return false;
    	}

    	return true;
    }

	/**
	 * 校验出单时间
	 * 出单时间不能晚于当前时间
	 * @param operateDate
	 * @return
	 * @throws Exception
	 */
	public boolean checkOperateDate(String operateDate) throws Exception {
		//返回标志
		boolean returnFlag = false;
		//获取当前时间
	    Date date = new Date();
	    
	    // Only the date part is parsed, so the operate date counts as midnight at the start of
	    // that day. Text that does not begin in yyyy-MM-dd form makes parse throw ParseException.
	    // A new formatter per call keeps callers from sharing SimpleDateFormat's mutable parse
	    // state.
	    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
	    
	    //如果传入的出单时间在当前时间之后，返回false
	    if(sdf.parse(operateDate).after(date)){
	    	// The operate date is after the current time only when it falls on a later calendar
	    	// day. Today's date parses to this morning's midnight, which is not after now, so
	    	// today returns true and tomorrow returns false.
	    	returnFlag = false;
	    } 
	    //当前时间>=出单时间
	    else {
	    	// Past dates and the current day both reach this branch and are accepted.
	    	returnFlag = true;
	    }
	    
	    return returnFlag;
	}
}
