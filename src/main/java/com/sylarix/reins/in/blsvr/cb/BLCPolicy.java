/*
 * Three holders, one per table, are the only state, and every method works on all three together
 * so main, item kind and ceded rows stay in step. evaluateFromCToCP fills the holders from a
 * BLPolicy. save and cancel delete or insert through each holder on a DbPool the caller has
 * opened. getData reads all three back by policy number, either on the caller's connection or on
 * one it opens itself. save depends on at least one main row already being held.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.schema.PrpCPitemKindSchema;
import com.sylarix.reins.in.schema.PrpCPmainSchema;
import com.sylarix.reins.in.schema.PrpCPreinsCededSchema;
import com.sylarix.reins.in.schema.PrpCreinsCededSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

/**
 * The copy of an inward policy that an endorsement keeps (the PrpCP*ReinsIn tables): main, item
 * kinds and ceded reinsurance. It is filled from a BLPolicy, saved in place of the copy already
 * stored for the policy, and read back by policy number; BLPolicy.evaluateFromCPToC turns it into a
 * policy again.
 */
public class BLCPolicy {

    /**
     * Main rows of the copy; the first one supplies the policy number that save uses to clear the
     * old stored rows.
     */
    private BLPrpCPmain blPrpCPmain = new BLPrpCPmain();

    /**
     * Item kind rows, each copied whole from the policy's item kind rows.
     */
    private BLPrpCPitemKind blPrpCPitemKind = new BLPrpCPitemKind();

    /**
     * Ceded rows, rebuilt field by field from the policy's ceded rows.
     */
    private BLPrpCPreinsCeded blPrpCPreinsCeded = new BLPrpCPreinsCeded();

    public BLPrpCPmain getBLPrpCPmain() {
        return blPrpCPmain;
    }

    public BLPrpCPitemKind getBLPrpCPitemKind() {
        return blPrpCPitemKind;
    }

    public BLPrpCPreinsCeded getBLPrpCPreinsCeded() {
        return blPrpCPreinsCeded;
    }

    /**
     * Adds a copy of every main, item kind and ceded row of iPolicy to this object.
     */
    public void evaluateFromCToCP(BLPolicy iPolicy) throws UserException, Exception {
        // One counter serves all three loops, and each loop resets it to 0. A policy with no rows
        // of a kind therefore adds none of that kind.
        int i = 0;
        for (i = 0; i < iPolicy.getBLPrpCmain().getSize(); i++) {
            PrpCPmainSchema prpCPmainSchema = new PrpCPmainSchema();
            prpCPmainSchema.setSchema(iPolicy.getBLPrpCmain().getArr(i));
            // Rows are appended to what is already held and nothing is cleared first. Calling this
            // twice on one object holds every row twice, and save would then insert both.
            blPrpCPmain.setArr(prpCPmainSchema);
        }
        for (i = 0; i < iPolicy.getBLPrpCitemKind().getSize(); i++) {
            PrpCPitemKindSchema prpCPitemKindSchema = new PrpCPitemKindSchema();
            prpCPitemKindSchema.setSchema(iPolicy.getBLPrpCitemKind().getArr(i));
            blPrpCPitemKind.setArr(prpCPitemKindSchema);
        }
        for (i = 0; i < iPolicy.getBLPrpCreinsCeded().getSize(); i++) {
            // Ceded rows are moved across by explicit getter and setter pairs rather than
            // setSchema. A field added to the ceded schemas is not carried into the copy until a
            // matching setter line is added here.
            PrpCreinsCededSchema prpCreinsCededSchema = iPolicy.getBLPrpCreinsCeded().getArr(i);
            PrpCPreinsCededSchema prpCPreinsCededSchema = new PrpCPreinsCededSchema();
            prpCPreinsCededSchema.setPolicyNo(prpCreinsCededSchema.getPolicyNo());
            prpCPreinsCededSchema.setRiskCode(prpCreinsCededSchema.getRiskCode());
            prpCPreinsCededSchema.setOutPolicyNo(prpCreinsCededSchema.getOutPolicyNo());
            prpCPreinsCededSchema.setOriStartDate(prpCreinsCededSchema.getOriStartDate());
            prpCPreinsCededSchema.setOriEndDate(prpCreinsCededSchema.getOriEndDate());
            prpCPreinsCededSchema.setOutReinsCode(prpCreinsCededSchema.getOutReinsCode());
            prpCPreinsCededSchema.setOutShareRate(prpCreinsCededSchema.getOutShareRate());
            prpCPreinsCededSchema.setOriOutReinsCode(prpCreinsCededSchema.getOriOutReinsCode());
            prpCPreinsCededSchema.setBrokerCode(prpCreinsCededSchema.getBrokerCode());
            prpCPreinsCededSchema.setChiefReinsCode(prpCreinsCededSchema.getChiefReinsCode());
            prpCPreinsCededSchema.setCreditFlag(prpCreinsCededSchema.getCreditFlag());
            prpCPreinsCededSchema.setExchangeFlag(prpCreinsCededSchema.getExchangeFlag());
            prpCPreinsCededSchema.setEXLFlag(prpCreinsCededSchema.getEXLFlag());
            prpCPreinsCededSchema.setReinsMode(prpCreinsCededSchema.getReinsMode());
            prpCPreinsCededSchema.setOfferedLine(prpCreinsCededSchema.getOfferedLine());
            prpCPreinsCededSchema.setSignedLine(prpCreinsCededSchema.getSignedLine());
            prpCPreinsCededSchema.setOriCurrency(prpCreinsCededSchema.getOriCurrency());
            prpCPreinsCededSchema.setOriAmount(prpCreinsCededSchema.getOriAmount());
            prpCPreinsCededSchema.setOriPremium(prpCreinsCededSchema.getOriPremium());
            prpCPreinsCededSchema.setReinsLiabBase(prpCreinsCededSchema.getReinsLiabBase());
            prpCPreinsCededSchema.setPMLRate(prpCreinsCededSchema.getPMLRate());
            prpCPreinsCededSchema.setPMLAmount(prpCreinsCededSchema.getPMLAmount());
            prpCPreinsCededSchema.setNetFlag(prpCreinsCededSchema.getNetFlag());
            prpCPreinsCededSchema.setCommOfferedLine(prpCreinsCededSchema.getCommOfferedLine());
            prpCPreinsCededSchema.setCommSignedLine(prpCreinsCededSchema.getCommSignedLine());
            prpCPreinsCededSchema.setBrokerageRate(prpCreinsCededSchema.getBrokerageRate());
            prpCPreinsCededSchema.setTaxRate(prpCreinsCededSchema.getTaxRate());
            prpCPreinsCededSchema.setOthRate(prpCreinsCededSchema.getOthRate());
            prpCPreinsCededSchema.setDrawingRate(prpCreinsCededSchema.getDrawingRate());
            prpCPreinsCededSchema.setInterestRate(prpCreinsCededSchema.getInterestRate());
            prpCPreinsCededSchema.setReturnCycle(prpCreinsCededSchema.getReturnCycle());
            prpCPreinsCededSchema.setCoSumClaim(prpCreinsCededSchema.getCoSumClaim());
            prpCPreinsCededSchema.setTransferFlag(prpCreinsCededSchema.getTransferFlag());
            prpCPreinsCededSchema.setDICDesc(prpCreinsCededSchema.getDICDesc());
            prpCPreinsCededSchema.setOutLinkerName(prpCreinsCededSchema.getOutLinkerName());
            prpCPreinsCededSchema.setReinsCededType(prpCreinsCededSchema.getReinsCededType());
            prpCPreinsCededSchema.setDeductibleText(prpCreinsCededSchema.getDeductibleText());
            prpCPreinsCededSchema.setClauses(prpCreinsCededSchema.getClauses());
            prpCPreinsCededSchema.setFlag(prpCreinsCededSchema.getFlag());
            prpCPreinsCededSchema.setTax(prpCreinsCededSchema.getTax());
            prpCPreinsCededSchema.setCommission(prpCreinsCededSchema.getCommission());
            prpCPreinsCededSchema.setBalance(prpCreinsCededSchema.getBalance());
            prpCPreinsCededSchema.setManageRate(prpCreinsCededSchema.getManageRate());
            prpCPreinsCededSchema.setManageCharge(prpCreinsCededSchema.getManageCharge());
            prpCPreinsCededSchema.setBrokerageTaxFee(prpCreinsCededSchema.getBrokerageTaxFee());
            prpCPreinsCededSchema.setBrokerageTaxFeeWh(prpCreinsCededSchema.getBrokerageTaxFeeWh());
            prpCPreinsCededSchema.setBrokerageTaxFeeEs(prpCreinsCededSchema.getBrokerageTaxFeeEs());
            prpCPreinsCededSchema.setBrokerage(prpCreinsCededSchema.getBrokerage());
            prpCPreinsCededSchema.setTaxFlag(prpCreinsCededSchema.getTaxFlag());
            // One new copy per ceded row, appended in the policy's order.
            blPrpCPreinsCeded.setArr(prpCPreinsCededSchema);
        }
    }

    /**
     * Deletes the copy stored for this policy, then inserts the rows held here, on the caller's
     * connection and transaction. The policy number comes from the first main row.
     */
    public void save(DbPool dbpool) throws UserException, Exception {
        // The stored rows for the policy are deleted before the new ones go in, so saving the same
        // policy again replaces the copy instead of adding to it. getArr(0) needs at least one
        // main row to be held.
        cancel(dbpool, blPrpCPmain.getArr(0).getPolicyNo());
        // Main goes in first, then item kinds, then ceded rows, all on the caller's dbpool, so the
        // inserts share whatever transaction the caller runs on it.
        blPrpCPmain.save(dbpool);
        blPrpCPitemKind.save(dbpool);
        blPrpCPreinsCeded.save(dbpool);
    }

    /**
     * Removes the stored rows of the copy for iPolicyNo from all three tables, on the caller's
     * connection.
     */
    public void cancel(DbPool dbpool, String iPolicyNo) throws UserException, Exception {
        // Deletes run in the reverse order of save's inserts: item kinds and ceded rows first,
        // main last.
        blPrpCPitemKind.cancel(dbpool, iPolicyNo);
        blPrpCPreinsCeded.cancel(dbpool, iPolicyNo);
        blPrpCPmain.cancel(dbpool, iPolicyNo);
    }

    public void getData(String iPolicyNo) throws UserException, Exception {
        // Opens its own connection from the DDCCDATASOURCE setting and closes it in finally. Use
        // the two-argument form to read on a connection that is already in use.
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            getData(dbpool, iPolicyNo);
        } finally {
            dbpool.close();
        }
    }

    public void getData(DbPool dbpool, String iPolicyNo) throws UserException, Exception {
        // Each holder runs its own query by policy number on the same connection, main first.
        blPrpCPmain.getData(dbpool, iPolicyNo);
        blPrpCPitemKind.getData(dbpool, iPolicyNo);
        blPrpCPreinsCeded.getData(dbpool, iPolicyNo);
    }
}
