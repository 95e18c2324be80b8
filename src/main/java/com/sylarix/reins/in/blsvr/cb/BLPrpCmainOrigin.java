/*
 * Keeps an in-memory list of PrpCmainOriginSchema records and moves it to and from the
 * prpcmainoriginreinsIn table through DBPrpCmainOrigin. Callers fill the list with setArr, either
 * directly or by converting a PrpCmainSchema through evaluate. They can also load it with query or
 * getData, then write it out with save, which inserts each entry, or update. cancel deletes by
 * policy number and does not touch the list. Every operation either runs on a DbPool the caller
 * passes in, leaving connection and transaction to that caller, or opens its own pool from the
 * DDCCDATASOURCE setting, wraps any write in a transaction that is rolled back on failure, and
 * always closes the pool. evaluate, evaluateTOrigin and evaluateToC copy the same field set
 * between the origin schema and PrpCmainSchema.
 */
package com.sylarix.reins.in.blsvr.cb;

import com.sylarix.reins.in.dbsvr.cb.DBPrpCmainOrigin;
import com.sylarix.reins.in.schema.PrpCmainOriginSchema;
import com.sylarix.reins.in.schema.PrpCmainSchema;
import com.sylarix.utility.SysConfig;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;

import java.util.Vector;

/**
 * Each instance holds one working list. query and initArr replace that list, so entries added with
 * setArr before a query are gone afterwards.
 */
public class BLPrpCmainOrigin {
    /**
     * A raw Vector that only ever should hold PrpCmainOriginSchema objects, because getArr, save
     * and update cast every entry and would throw ClassCastException on anything else. initArr and
     * query assign a new Vector rather than clearing this one, so a reference obtained earlier
     * from getSchemas keeps the old entries.
     */
    private Vector schemas = new Vector();

    public BLPrpCmainOrigin() {
    }

    public void initArr() throws Exception {
        // Swaps in a fresh empty Vector instead of clearing the old one. query calls this first,
        // and the Vector it loads then takes the field's place.
        schemas = new Vector();
    }

    public void setArr(PrpCmainOriginSchema iPrpCmainOriginSchema) throws
            Exception {
        // The catch only rethrows the same exception, so callers see Vector's own exceptions
        // unchanged. Appending keeps insertion order, which is the order save later inserts rows
        // in. Null and duplicate entries are accepted as given.
        try {
            schemas.add(iPrpCmainOriginSchema);
        } catch (Exception e) {
            throw e;
        }
    }
    public void setArr(PrpCmainOriginSchema iPrpCmainOriginSchema,int index) throws
            Exception {
        // Overwrites an existing slot and cannot grow the list. The index must be 0 to size-1,
        // otherwise Vector throws ArrayIndexOutOfBoundsException; e.g. with 2 entries, index 2
        // fails, while the one-argument setArr would append at index 2.
        try {
            schemas.setElementAt(iPrpCmainOriginSchema,index);
        } catch (Exception e) {
            throw e;
        }
    }
    public void setArr(PrpCmainSchema iPrpCmainSchema) throws
            Exception {
        // Stores the new object built by evaluate rather than the input, so setting fields on the
        // PrpCmainSchema afterwards does not change the list entry.
        try {
            schemas.add(evaluate(iPrpCmainSchema));
        } catch (Exception e) {
            throw e;
        }
    }
    public void setArr(PrpCmainSchema iPrpCmainSchema, int index) throws
            Exception {
        // Same conversion as the appending overload, with the 0 to size-1 index rule. Java
        // evaluates the argument first, so evaluate runs its full copy before setElementAt checks
        // the index.
        try {
            schemas.setElementAt(evaluate(iPrpCmainSchema),index);
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Hands back the stored object itself, so changing its fields changes what a later save or
     * update writes. An index outside 0 to size-1 makes Vector throw.
     */
    public PrpCmainOriginSchema getArr(int index) throws Exception {
        PrpCmainOriginSchema prpCmainOriginSchema = null;
        try {
            prpCmainOriginSchema = (PrpCmainOriginSchema) schemas.get(index);
        } catch (Exception e) {
            throw e;
        }
        return prpCmainOriginSchema;
    }

    public void query(String iWherePart, String iOthWherePart) throws
            UserException,
            Exception {
        // The data source name is read from DDCCDATASOURCE on each call, so every no-pool method
        // works on its own separate pool.
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        // Read-only, so no transaction is begun. Unlike the limit overloads, this path never
        // counts matching rows first. The finally block closes the pool even when the query
        // throws.
        try {
            query(dbpool, iWherePart, iOthWherePart);
        } catch (Exception e) {
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void query(DbPool dbpool, String iWherePart, String iOthWherePart) throws
            UserException, Exception {
        // Runs on the caller's pool and does no row-count check.
        String strSqlStatement = "";
        DBPrpCmainOrigin dbPrpCmainOrigin = new DBPrpCmainOrigin();
        initArr();
        // iOthWherePart is joined directly after iWherePart with nothing between them, so it must
        // carry its own leading space. E.g. iWherePart PolicyNo='P1' with iOthWherePart " ORDER BY
        // RiskCode" gives WHERE PolicyNo='P1' ORDER BY RiskCode.
        strSqlStatement = " SELECT * FROM prpcmainoriginreinsIn WHERE " + iWherePart +
                "" + iOthWherePart;
        // The Vector returned by findByConditions becomes the list directly, replacing the one
        // initArr just created.
        schemas = dbPrpCmainOrigin.findByConditions(dbpool, strSqlStatement);
    }

    public void remove(int index) throws Exception {
        try {
            // Later entries shift down by one, so an index held from before the call points one
            // place further on afterwards. E.g. removing 0 from A, B, C leaves B at index 0.
            schemas.remove(index);
        } catch (Exception e) {
            throw e;
        }
    }

    public int getSize() throws Exception {
        // Counts entries in memory only. It is not refreshed by save, update or cancel, only by
        // the methods that replace or change the list.
        return schemas.size();
    }

    public void query(String iWherePart) throws UserException,
            Exception {
        // QUERY_LIMIT_COUNT is read and trimmed on every call. A setting that is not a plain
        // integer makes Integer.parseInt throw before any database work starts.
        query(iWherePart, Integer.parseInt(SysConfig.getProperty(
                "QUERY_LIMIT_COUNT").trim()));
    }

    public void query(String iWherePart, int iLimitCount) throws
            UserException, Exception {
        String strSqlStatement = "";
        DBPrpCmainOrigin dbPrpCmainOrigin = new DBPrpCmainOrigin();
        // A positive limit triggers a count of matching rows first, and UserException(-98, -1003)
        // is thrown when the count is above it. E.g. with limit 500, 501 matches fail and 500
        // pass. Zero or a negative limit skips the count entirely.
        if (iLimitCount > 0) {
            if (dbPrpCmainOrigin.getCount(iWherePart) > iLimitCount) {
                // Thrown before initArr runs, so on this path the current list is left exactly as
                // it was.
                throw new UserException( -98, -1003, "BLPrpCmainOrigin.query");
            }
        }
        initArr();
        strSqlStatement = " SELECT * FROM prpcmainoriginreinsIn WHERE " + iWherePart;
        // No pool is passed here, so both the count and the select rely on DBPrpCmainOrigin's own
        // connection handling.
        schemas = dbPrpCmainOrigin.findByConditions(strSqlStatement);
    }

    public void query(DbPool dbpool, String iWherePart) throws
            UserException, Exception {
        // Same configured limit as query(String), but the select runs on the caller's pool.
        query(dbpool, iWherePart,
              Integer.parseInt(SysConfig.getProperty("QUERY_LIMIT_COUNT").
                               trim()));
    }

    public void query(DbPool dbpool, String iWherePart, int iLimitCount) throws
            UserException, Exception {
        String strSqlStatement = "";
        DBPrpCmainOrigin dbPrpCmainOrigin = new DBPrpCmainOrigin();
        if (iLimitCount > 0) {
            // getCount receives only the where part and not dbpool, so the count call does not run
            // on the pool the caller supplied, while the select below does.
            if (dbPrpCmainOrigin.getCount(iWherePart) > iLimitCount) {
                throw new UserException( -98, -1003, "BLPrpCmainOrigin.query");
            }
        }
        initArr();
        strSqlStatement = " SELECT * FROM prpcmainoriginreinsIn WHERE " + iWherePart;
        schemas = dbPrpCmainOrigin.findByConditions(dbpool, strSqlStatement);
    }

    public void save(DbPool dbpool) throws Exception {
        // One DBPrpCmainOrigin is reused, and setSchema loads each entry in turn before insert. No
        // transaction is begun or committed here. The first failing insert ends the loop, and
        // later entries are not attempted. An empty list does nothing.
        DBPrpCmainOrigin dbPrpCmainOrigin = new DBPrpCmainOrigin();
        int i = 0;
        for (i = 0; i < schemas.size(); i++) {
            dbPrpCmainOrigin.setSchema( (PrpCmainOriginSchema) schemas.get(i));
            dbPrpCmainOrigin.insert(dbpool);
        }
    }

    public void save() throws Exception {
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            // All inserts of this call share one transaction begun on the fresh pool. It is
            // committed only after every entry has been inserted.
            dbpool.beginTransaction();
            save(dbpool);
            dbpool.commitTransaction();
        } catch (Exception e) {
            // rollbackTransaction runs before rethrowing, so the caller still sees the original
            // exception. The finally block then closes the pool.
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void cancel(DbPool dbpool, String iPolicyNo) throws Exception {
        String strSqlStatement = "";
        // Removes every row carrying this PolicyNo and leaves the in-memory list unchanged. The
        // number passes through escapeSql, so a quote in it is doubled: P'01 is sent as 'P''01'.
        // The caller owns the transaction here.
        strSqlStatement = " DELETE FROM prpcmainoriginreinsIn WHERE PolicyNo= '" +
                escapeSql(iPolicyNo) + "'";
        dbpool.delete(strSqlStatement);
    }

    public void cancel(String iPolicyNo) throws Exception {
        DbPool dbpool = new DbPool();
        // Wraps the delete in its own pool and transaction in the same way save() does, with
        // rollback on failure and close in every case.
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            cancel(dbpool, iPolicyNo);
            dbpool.commitTransaction();
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void update() throws Exception {
        // The whole list is updated under one transaction on a fresh pool. Any failure calls
        // rollbackTransaction, and the exception is then rethrown.
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            dbpool.beginTransaction();
            update(dbpool);
            dbpool.commitTransaction();
        } catch (Exception e) {
            dbpool.rollbackTransaction();
            throw e;
        } finally {
            dbpool.close();
        }
    }

    public void update(DbPool dbpool) throws Exception {
        // Walks the list in order with one reused DBPrpCmainOrigin. Which table row each entry
        // updates is decided by DBPrpCmainOrigin.update. The first failure stops the loop, and no
        // transaction is handled here.
        DBPrpCmainOrigin dbPrpCmainOrigin = new DBPrpCmainOrigin();
        int i = 0;
        for (i = 0; i < schemas.size(); i++) {
            dbPrpCmainOrigin.setSchema( (PrpCmainOriginSchema) schemas.get(i));
            dbPrpCmainOrigin.update(dbpool);
        }
    }

    public void getData(String iPolicyNo) throws Exception {
        // Unlike the other no-pool methods there is no catch block. Exceptions pass straight out
        // once the finally block has closed the pool.
        DbPool dbpool = new DbPool();
        dbpool.open(SysConfig.getProperty("DDCCDATASOURCE"));
        try {
            getData(dbpool, iPolicyNo);
        } finally {
            dbpool.close();
        }
    }

    //转换TMAIN 到 originschema
    public PrpCmainOriginSchema evaluateTOrigin(PrpCmainSchema iPrpTmainSchema) throws Exception{
        // Looks up PrpCmain rows whose proposalno equals the input's proposal number and takes
        // PolicyNo from the first row returned. Every other field is copied from the input, so the
        // input's own PolicyNo is not used. The database lookup means this method, unlike
        // evaluate, needs a working data source.
        String strSql = "";
        // The proposal number sits inside a quoted literal, so it is escaped; e.g. AB'1 becomes
        // proposalno='AB''1'.
        strSql = "proposalno='" + escapeSql(iPrpTmainSchema.getProposalNo()) + "'";
        BLPrpCmain blPrpCmain = new BLPrpCmain();
        blPrpCmain.query(strSql);
        PrpCmainOriginSchema prpCmainOriginSchema = new PrpCmainOriginSchema();
        prpCmainOriginSchema.setPolicyNo(blPrpCmain.getArr(0).getPolicyNo());
        prpCmainOriginSchema.setClassCode(iPrpTmainSchema.getClassCode());
        prpCmainOriginSchema.setRiskCode(iPrpTmainSchema.getRiskCode());
        prpCmainOriginSchema.setProposalNo(iPrpTmainSchema.getProposalNo());
        prpCmainOriginSchema.setContractNo(iPrpTmainSchema.getContractNo());
        prpCmainOriginSchema.setPolicySort(iPrpTmainSchema.getPolicySort());
        prpCmainOriginSchema.setPolicyType(iPrpTmainSchema.getPolicyType());
        prpCmainOriginSchema.setPolicyBizType(iPrpTmainSchema.getPolicyBizType());
        prpCmainOriginSchema.setPrintNo(iPrpTmainSchema.getPrintNo());
        prpCmainOriginSchema.setBusinessNature(iPrpTmainSchema.getBusinessNature());
        prpCmainOriginSchema.setLanguage(iPrpTmainSchema.getLanguage());
        prpCmainOriginSchema.setAppliCode(iPrpTmainSchema.getAppliCode());
        prpCmainOriginSchema.setAppliName(iPrpTmainSchema.getAppliName());
        prpCmainOriginSchema.setAppliAddress(iPrpTmainSchema.getAppliAddress());
        prpCmainOriginSchema.setInsuredCode(iPrpTmainSchema.getInsuredCode());
        prpCmainOriginSchema.setInsuredName(iPrpTmainSchema.getInsuredName());
        prpCmainOriginSchema.setInsuredAddress(iPrpTmainSchema.getInsuredAddress());
        prpCmainOriginSchema.setOperateDate(iPrpTmainSchema.getOperateDate());
        prpCmainOriginSchema.setStartDate(iPrpTmainSchema.getStartDate());
        prpCmainOriginSchema.setStartHour(iPrpTmainSchema.getStartHour());
        prpCmainOriginSchema.setEndDate(iPrpTmainSchema.getEndDate());
        prpCmainOriginSchema.setEndHour(iPrpTmainSchema.getEndHour());
        prpCmainOriginSchema.setPureRate(iPrpTmainSchema.getPureRate());
        prpCmainOriginSchema.setDisRate(iPrpTmainSchema.getDisRate());
        prpCmainOriginSchema.setDiscount(iPrpTmainSchema.getDiscount());
        prpCmainOriginSchema.setCurrency(iPrpTmainSchema.getCurrency());
        prpCmainOriginSchema.setSumValue(iPrpTmainSchema.getSumValue());
        prpCmainOriginSchema.setSumAmount(iPrpTmainSchema.getSumAmount());
        prpCmainOriginSchema.setSumDiscount(iPrpTmainSchema.getSumDiscount());
        prpCmainOriginSchema.setSumPremium(iPrpTmainSchema.getSumPremium());
        prpCmainOriginSchema.setSumSubPrem(iPrpTmainSchema.getSumSubPrem());
        prpCmainOriginSchema.setSumQuantity(iPrpTmainSchema.getSumQuantity());
        prpCmainOriginSchema.setJudicalScope(iPrpTmainSchema.getJudicalScope());
        prpCmainOriginSchema.setAutoTransRenewFlag(iPrpTmainSchema.
                                           getAutoTransRenewFlag());
        prpCmainOriginSchema.setArgueSolution(iPrpTmainSchema.getArgueSolution());
        prpCmainOriginSchema.setArbitBoardName(iPrpTmainSchema.getArbitBoardName());
        prpCmainOriginSchema.setPayTimes(iPrpTmainSchema.getPayTimes());
        prpCmainOriginSchema.setEndorseTimes(iPrpTmainSchema.getEndorseTimes());
        prpCmainOriginSchema.setClaimTimes(iPrpTmainSchema.getClaimTimes());
        prpCmainOriginSchema.setMakeCom(iPrpTmainSchema.getMakeCom());
        prpCmainOriginSchema.setOperateSite(iPrpTmainSchema.getOperateSite());
        prpCmainOriginSchema.setComCode(iPrpTmainSchema.getComCode());
        prpCmainOriginSchema.setHandlerCode(iPrpTmainSchema.getHandlerCode());
        prpCmainOriginSchema.setHandler1Code(iPrpTmainSchema.getHandler1Code());
        prpCmainOriginSchema.setApproverCode(iPrpTmainSchema.getApproverCode());
        prpCmainOriginSchema.setUnderWriteCode(iPrpTmainSchema.getUnderWriteCode());
        prpCmainOriginSchema.setUnderWriteName(iPrpTmainSchema.getUnderWriteName());
        prpCmainOriginSchema.setOperatorCode(iPrpTmainSchema.getOperatorCode());
        prpCmainOriginSchema.setInputDate(iPrpTmainSchema.getInputDate());
        prpCmainOriginSchema.setInputHour(iPrpTmainSchema.getInputHour());
        prpCmainOriginSchema.setUnderWriteEndDate(iPrpTmainSchema.
                                          getUnderWriteEndDate());
        prpCmainOriginSchema.setStatisticsYM(iPrpTmainSchema.getStatisticsYM());
        prpCmainOriginSchema.setAgentCode(iPrpTmainSchema.getAgentCode());
        prpCmainOriginSchema.setCoinsFlag(iPrpTmainSchema.getCoinsFlag());
        prpCmainOriginSchema.setReinsFlag(iPrpTmainSchema.getReinsFlag());
        prpCmainOriginSchema.setAllinsFlag(iPrpTmainSchema.getAllinsFlag());
        prpCmainOriginSchema.setUnderWriteFlag(iPrpTmainSchema.getUnderWriteFlag());
        prpCmainOriginSchema.setOthFlag(iPrpTmainSchema.getOthFlag());
        prpCmainOriginSchema.setFlag(iPrpTmainSchema.getFlag());
        prpCmainOriginSchema.setDisRate1(iPrpTmainSchema.getDisRate1());
        prpCmainOriginSchema.setBusinessFlag(iPrpTmainSchema.getBusinessFlag());
        prpCmainOriginSchema.setPayMode(iPrpTmainSchema.getPayMode());
        prpCmainOriginSchema.setUpdaterCode(iPrpTmainSchema.getUpdaterCode());
        prpCmainOriginSchema.setUpdateDate(iPrpTmainSchema.getUpdateDate());
        prpCmainOriginSchema.setUpdateHour(iPrpTmainSchema.getUpdateHour());
        prpCmainOriginSchema.setSignDate(iPrpTmainSchema.getSignDate());
        prpCmainOriginSchema.setShareHolderFlag(iPrpTmainSchema.getShareHolderFlag());
        prpCmainOriginSchema.setAgreementNo(iPrpTmainSchema.getAgreementNo());
        prpCmainOriginSchema.setInquiryNo(iPrpTmainSchema.getInquiryNo());
        prpCmainOriginSchema.setRemark(iPrpTmainSchema.getRemark());
        prpCmainOriginSchema.setManualType(iPrpTmainSchema.getManualType());
        prpCmainOriginSchema.setVisaCode(iPrpTmainSchema.getVisaCode());
        prpCmainOriginSchema.setBusinessType(iPrpTmainSchema.getBusinessType());
        prpCmainOriginSchema.setBusinessType1(iPrpTmainSchema.getBusinessType1());
        prpCmainOriginSchema.setUnitCode(iPrpTmainSchema.getUnitCode());
        // Only StatQuantity and SumInsured go through String.valueOf, so the setter receives text.
        // A null reference from the getter becomes the text null rather than a null value.
        prpCmainOriginSchema.setStatQuantity(String.valueOf(iPrpTmainSchema.
                getStatQuantity()));
        prpCmainOriginSchema.setStatUnitCode(iPrpTmainSchema.getStatUnitCode());
        prpCmainOriginSchema.setSumInsured(String.valueOf(iPrpTmainSchema.getSumInsured()));
        prpCmainOriginSchema.setArticleType(iPrpTmainSchema.getArticleType());
        prpCmainOriginSchema.setBusinessProvince(iPrpTmainSchema.getBusinessProvince());
        prpCmainOriginSchema.setBusinessTown(iPrpTmainSchema.getBusinessTown());
        prpCmainOriginSchema.setBusinessCounty(iPrpTmainSchema.getBusinessCounty());
        prpCmainOriginSchema.setBusinessAreaName(iPrpTmainSchema.getBusinessAreaName());
        prpCmainOriginSchema.setThirdKnow(iPrpTmainSchema.getThirdKnow());
        // LimitAmount closes a field list that evaluate and evaluateToC repeat in the same order.
        // A new column has to be added to all three copies or it is silently dropped in one
        // direction.
        prpCmainOriginSchema.setLimitAmount(iPrpTmainSchema.getLimitAmount());
        return prpCmainOriginSchema;
    }
    //转换CMAIN 到 originschema
    public PrpCmainOriginSchema evaluate
                           (PrpCmainSchema iPrpCmainSchema) throws Exception {
      // Field-by-field copy into a new origin record, including the input's own PolicyNo. It does
      // no database work, so it runs without a connection, and both PrpCmainSchema overloads of
      // setArr rely on it.
      PrpCmainOriginSchema prpCmainOriginSchema = new
          PrpCmainOriginSchema();
      prpCmainOriginSchema.setPolicyNo(iPrpCmainSchema.getPolicyNo());
      prpCmainOriginSchema.setClassCode(iPrpCmainSchema.getClassCode());
      prpCmainOriginSchema.setRiskCode(iPrpCmainSchema.getRiskCode());
      prpCmainOriginSchema.setProposalNo(iPrpCmainSchema.getProposalNo());
      prpCmainOriginSchema.setContractNo(iPrpCmainSchema.getContractNo());
      prpCmainOriginSchema.setPolicySort(iPrpCmainSchema.getPolicySort());
      prpCmainOriginSchema.setPolicyType(iPrpCmainSchema.getPolicyType());
      prpCmainOriginSchema.setPolicyBizType(iPrpCmainSchema.getPolicyBizType());
      prpCmainOriginSchema.setPrintNo(iPrpCmainSchema.getPrintNo());
      prpCmainOriginSchema.setBusinessNature(iPrpCmainSchema.getBusinessNature());
      prpCmainOriginSchema.setLanguage(iPrpCmainSchema.getLanguage());
      prpCmainOriginSchema.setAppliCode(iPrpCmainSchema.getAppliCode());
      prpCmainOriginSchema.setAppliName(iPrpCmainSchema.getAppliName());
      prpCmainOriginSchema.setAppliAddress(iPrpCmainSchema.getAppliAddress());
      prpCmainOriginSchema.setInsuredCode(iPrpCmainSchema.getInsuredCode());
      prpCmainOriginSchema.setInsuredName(iPrpCmainSchema.getInsuredName());
      prpCmainOriginSchema.setInsuredAddress(iPrpCmainSchema.getInsuredAddress());
      prpCmainOriginSchema.setOperateDate(iPrpCmainSchema.getOperateDate());
      prpCmainOriginSchema.setStartDate(iPrpCmainSchema.getStartDate());
      prpCmainOriginSchema.setStartHour(iPrpCmainSchema.getStartHour());
      prpCmainOriginSchema.setEndDate(iPrpCmainSchema.getEndDate());
      prpCmainOriginSchema.setEndHour(iPrpCmainSchema.getEndHour());
      prpCmainOriginSchema.setPureRate(iPrpCmainSchema.getPureRate());
      prpCmainOriginSchema.setDisRate(iPrpCmainSchema.getDisRate());
      prpCmainOriginSchema.setDiscount(iPrpCmainSchema.getDiscount());
      prpCmainOriginSchema.setCurrency(iPrpCmainSchema.getCurrency());
      prpCmainOriginSchema.setSumValue(iPrpCmainSchema.getSumValue());
      prpCmainOriginSchema.setSumAmount(iPrpCmainSchema.getSumAmount());
      prpCmainOriginSchema.setSumDiscount(iPrpCmainSchema.getSumDiscount());
      prpCmainOriginSchema.setSumPremium(iPrpCmainSchema.getSumPremium());
      prpCmainOriginSchema.setSumSubPrem(iPrpCmainSchema.getSumSubPrem());
      prpCmainOriginSchema.setSumQuantity(iPrpCmainSchema.getSumQuantity());
      prpCmainOriginSchema.setJudicalScope(iPrpCmainSchema.getJudicalScope());
      prpCmainOriginSchema.setAutoTransRenewFlag(iPrpCmainSchema.
                                         getAutoTransRenewFlag());
      prpCmainOriginSchema.setArgueSolution(iPrpCmainSchema.getArgueSolution());
      prpCmainOriginSchema.setArbitBoardName(iPrpCmainSchema.getArbitBoardName());
      prpCmainOriginSchema.setPayTimes(iPrpCmainSchema.getPayTimes());
      prpCmainOriginSchema.setEndorseTimes(iPrpCmainSchema.getEndorseTimes());
      prpCmainOriginSchema.setClaimTimes(iPrpCmainSchema.getClaimTimes());
      prpCmainOriginSchema.setMakeCom(iPrpCmainSchema.getMakeCom());
      prpCmainOriginSchema.setOperateSite(iPrpCmainSchema.getOperateSite());
      prpCmainOriginSchema.setComCode(iPrpCmainSchema.getComCode());
      prpCmainOriginSchema.setHandlerCode(iPrpCmainSchema.getHandlerCode());
      prpCmainOriginSchema.setHandler1Code(iPrpCmainSchema.getHandler1Code());
      prpCmainOriginSchema.setApproverCode(iPrpCmainSchema.getApproverCode());
      prpCmainOriginSchema.setUnderWriteCode(iPrpCmainSchema.getUnderWriteCode());
      prpCmainOriginSchema.setUnderWriteName(iPrpCmainSchema.getUnderWriteName());
      prpCmainOriginSchema.setOperatorCode(iPrpCmainSchema.getOperatorCode());
      prpCmainOriginSchema.setInputDate(iPrpCmainSchema.getInputDate());
      prpCmainOriginSchema.setInputHour(iPrpCmainSchema.getInputHour());
      prpCmainOriginSchema.setUnderWriteEndDate(iPrpCmainSchema.
                                        getUnderWriteEndDate());
      prpCmainOriginSchema.setStatisticsYM(iPrpCmainSchema.getStatisticsYM());
      prpCmainOriginSchema.setAgentCode(iPrpCmainSchema.getAgentCode());
      prpCmainOriginSchema.setCoinsFlag(iPrpCmainSchema.getCoinsFlag());
      prpCmainOriginSchema.setReinsFlag(iPrpCmainSchema.getReinsFlag());
      prpCmainOriginSchema.setAllinsFlag(iPrpCmainSchema.getAllinsFlag());
      prpCmainOriginSchema.setUnderWriteFlag(iPrpCmainSchema.getUnderWriteFlag());
      prpCmainOriginSchema.setOthFlag(iPrpCmainSchema.getOthFlag());
      prpCmainOriginSchema.setFlag(iPrpCmainSchema.getFlag());
      prpCmainOriginSchema.setDisRate1(iPrpCmainSchema.getDisRate1());
      prpCmainOriginSchema.setBusinessFlag(iPrpCmainSchema.getBusinessFlag());
      prpCmainOriginSchema.setPayMode(iPrpCmainSchema.getPayMode());
      prpCmainOriginSchema.setUpdaterCode(iPrpCmainSchema.getUpdaterCode());
      prpCmainOriginSchema.setUpdateDate(iPrpCmainSchema.getUpdateDate());
      prpCmainOriginSchema.setUpdateHour(iPrpCmainSchema.getUpdateHour());
      prpCmainOriginSchema.setSignDate(iPrpCmainSchema.getSignDate());
      prpCmainOriginSchema.setShareHolderFlag(iPrpCmainSchema.getShareHolderFlag());
      prpCmainOriginSchema.setAgreementNo(iPrpCmainSchema.getAgreementNo());
      prpCmainOriginSchema.setInquiryNo(iPrpCmainSchema.getInquiryNo());
      prpCmainOriginSchema.setRemark(iPrpCmainSchema.getRemark());
      prpCmainOriginSchema.setManualType(iPrpCmainSchema.getManualType());
      prpCmainOriginSchema.setVisaCode(iPrpCmainSchema.getVisaCode());
      prpCmainOriginSchema.setBusinessType(iPrpCmainSchema.getBusinessType());
      prpCmainOriginSchema.setBusinessType1(iPrpCmainSchema.getBusinessType1());
      prpCmainOriginSchema.setUnitCode(iPrpCmainSchema.getUnitCode());
      // These two conversions match evaluateTOrigin's, and all other fields are passed through
      // with the getter's type unchanged.
      prpCmainOriginSchema.setStatQuantity(String.valueOf(iPrpCmainSchema.
                                                          getStatQuantity()));
      prpCmainOriginSchema.setStatUnitCode(iPrpCmainSchema.getStatUnitCode());
      prpCmainOriginSchema.setSumInsured(String.valueOf(iPrpCmainSchema.getSumInsured()));
      prpCmainOriginSchema.setArticleType(iPrpCmainSchema.getArticleType());
      prpCmainOriginSchema.setBusinessProvince(iPrpCmainSchema.
                                       getBusinessProvince());
      prpCmainOriginSchema.setBusinessTown(iPrpCmainSchema.getBusinessTown());
      prpCmainOriginSchema.setBusinessCounty(iPrpCmainSchema.
                                     getBusinessCounty());
      prpCmainOriginSchema.setBusinessAreaName(iPrpCmainSchema.
                                       getBusinessAreaName());
      prpCmainOriginSchema.setThirdKnow(iPrpCmainSchema.getThirdKnow());
      prpCmainOriginSchema.setLimitAmount(iPrpCmainSchema.getLimitAmount());
      return prpCmainOriginSchema;
    }
    public void getData(DbPool dbpool, String iPolicyNo) throws Exception {
        String strWherePart = "";
        // Escaped as in cancel, then run with limit 0, which skips the row count. All rows for the
        // policy number are therefore loaded into the list, replacing its previous contents.
        strWherePart = "PolicyNo= '" + escapeSql(iPolicyNo) + "'";
        query(dbpool, strWherePart, 0);
    }

    public Vector getSchemas() throws Exception {
        // Returns the live Vector rather than a copy. Adding to or removing from it changes what
        // save and update write, until the next query or initArr replaces the field.
        return schemas;
    }

    public PrpCmainSchema evaluateToC(PrpCmainOriginSchema iPrpCmainOriginSchema) throws Exception {
            // Reverse of evaluate: copies a stored origin record into a new PrpCmainSchema with
            // the same fields, so an entry loaded by query can be used where a PrpCmainSchema is
            // expected.
            PrpCmainSchema prpCmainSchema = new PrpCmainSchema();
            prpCmainSchema.setPolicyNo(iPrpCmainOriginSchema.getPolicyNo());
            prpCmainSchema.setClassCode(iPrpCmainOriginSchema.getClassCode());
            prpCmainSchema.setRiskCode(iPrpCmainOriginSchema.getRiskCode());
            prpCmainSchema.setProposalNo(iPrpCmainOriginSchema.getProposalNo());
            prpCmainSchema.setContractNo(iPrpCmainOriginSchema.getContractNo());
            prpCmainSchema.setPolicySort(iPrpCmainOriginSchema.getPolicySort());
            prpCmainSchema.setPolicyType(iPrpCmainOriginSchema.getPolicyType());
            prpCmainSchema.setPolicyBizType(iPrpCmainOriginSchema.getPolicyBizType());
            prpCmainSchema.setPrintNo(iPrpCmainOriginSchema.getPrintNo());
            prpCmainSchema.setBusinessNature(iPrpCmainOriginSchema.getBusinessNature());
            prpCmainSchema.setLanguage(iPrpCmainOriginSchema.getLanguage());
            prpCmainSchema.setAppliCode(iPrpCmainOriginSchema.getAppliCode());
            prpCmainSchema.setAppliName(iPrpCmainOriginSchema.getAppliName());
            prpCmainSchema.setAppliAddress(iPrpCmainOriginSchema.getAppliAddress());
            prpCmainSchema.setInsuredCode(iPrpCmainOriginSchema.getInsuredCode());
            prpCmainSchema.setInsuredName(iPrpCmainOriginSchema.getInsuredName());
            prpCmainSchema.setInsuredAddress(iPrpCmainOriginSchema.getInsuredAddress());
            prpCmainSchema.setOperateDate(iPrpCmainOriginSchema.getOperateDate());
            prpCmainSchema.setStartDate(iPrpCmainOriginSchema.getStartDate());
            prpCmainSchema.setStartHour(iPrpCmainOriginSchema.getStartHour());
            prpCmainSchema.setEndDate(iPrpCmainOriginSchema.getEndDate());
            prpCmainSchema.setEndHour(iPrpCmainOriginSchema.getEndHour());
            prpCmainSchema.setPureRate(iPrpCmainOriginSchema.getPureRate());
            prpCmainSchema.setDisRate(iPrpCmainOriginSchema.getDisRate());
            prpCmainSchema.setDiscount(iPrpCmainOriginSchema.getDiscount());
            prpCmainSchema.setCurrency(iPrpCmainOriginSchema.getCurrency());
            prpCmainSchema.setSumValue(iPrpCmainOriginSchema.getSumValue());
            prpCmainSchema.setSumAmount(iPrpCmainOriginSchema.getSumAmount());
            prpCmainSchema.setSumDiscount(iPrpCmainOriginSchema.getSumDiscount());
            prpCmainSchema.setSumPremium(iPrpCmainOriginSchema.getSumPremium());
            prpCmainSchema.setSumSubPrem(iPrpCmainOriginSchema.getSumSubPrem());
            prpCmainSchema.setSumQuantity(iPrpCmainOriginSchema.getSumQuantity());
            prpCmainSchema.setJudicalScope(iPrpCmainOriginSchema.getJudicalScope());
            prpCmainSchema.setAutoTransRenewFlag(iPrpCmainOriginSchema.getAutoTransRenewFlag());
            prpCmainSchema.setArgueSolution(iPrpCmainOriginSchema.getArgueSolution());
            prpCmainSchema.setArbitBoardName(iPrpCmainOriginSchema.getArbitBoardName());
            prpCmainSchema.setPayTimes(iPrpCmainOriginSchema.getPayTimes());
            prpCmainSchema.setEndorseTimes(iPrpCmainOriginSchema.getEndorseTimes());
            prpCmainSchema.setClaimTimes(iPrpCmainOriginSchema.getClaimTimes());
            prpCmainSchema.setMakeCom(iPrpCmainOriginSchema.getMakeCom());
            prpCmainSchema.setOperateSite(iPrpCmainOriginSchema.getOperateSite());
            prpCmainSchema.setComCode(iPrpCmainOriginSchema.getComCode());
            prpCmainSchema.setHandlerCode(iPrpCmainOriginSchema.getHandlerCode());
            prpCmainSchema.setHandler1Code(iPrpCmainOriginSchema.getHandler1Code());
            prpCmainSchema.setApproverCode(iPrpCmainOriginSchema.getApproverCode());
            prpCmainSchema.setUnderWriteCode(iPrpCmainOriginSchema.getUnderWriteCode());
            prpCmainSchema.setUnderWriteName(iPrpCmainOriginSchema.getUnderWriteName());
            prpCmainSchema.setOperatorCode(iPrpCmainOriginSchema.getOperatorCode());
            prpCmainSchema.setInputDate(iPrpCmainOriginSchema.getInputDate());
            prpCmainSchema.setInputHour(iPrpCmainOriginSchema.getInputHour());
            prpCmainSchema.setUnderWriteEndDate(iPrpCmainOriginSchema.getUnderWriteEndDate());
            prpCmainSchema.setStatisticsYM(iPrpCmainOriginSchema.getStatisticsYM());
            prpCmainSchema.setAgentCode(iPrpCmainOriginSchema.getAgentCode());
            prpCmainSchema.setCoinsFlag(iPrpCmainOriginSchema.getCoinsFlag());
            prpCmainSchema.setReinsFlag(iPrpCmainOriginSchema.getReinsFlag());
            prpCmainSchema.setAllinsFlag(iPrpCmainOriginSchema.getAllinsFlag());
            prpCmainSchema.setUnderWriteFlag(iPrpCmainOriginSchema.getUnderWriteFlag());
            prpCmainSchema.setOthFlag(iPrpCmainOriginSchema.getOthFlag());
            prpCmainSchema.setFlag(iPrpCmainOriginSchema.getFlag());
            prpCmainSchema.setDisRate1(iPrpCmainOriginSchema.getDisRate1());
            prpCmainSchema.setBusinessFlag(iPrpCmainOriginSchema.getBusinessFlag());
            prpCmainSchema.setPayMode(iPrpCmainOriginSchema.getPayMode());
            prpCmainSchema.setUpdaterCode(iPrpCmainOriginSchema.getUpdaterCode());
            prpCmainSchema.setUpdateDate(iPrpCmainOriginSchema.getUpdateDate());
            prpCmainSchema.setUpdateHour(iPrpCmainOriginSchema.getUpdateHour());
            prpCmainSchema.setSignDate(iPrpCmainOriginSchema.getSignDate());
            prpCmainSchema.setShareHolderFlag(iPrpCmainOriginSchema.getShareHolderFlag());
            prpCmainSchema.setAgreementNo(iPrpCmainOriginSchema.getAgreementNo());
            prpCmainSchema.setInquiryNo(iPrpCmainOriginSchema.getInquiryNo());
            prpCmainSchema.setRemark(iPrpCmainOriginSchema.getRemark());
            prpCmainSchema.setManualType(iPrpCmainOriginSchema.getManualType());
            prpCmainSchema.setVisaCode(iPrpCmainOriginSchema.getVisaCode());
            prpCmainSchema.setBusinessType(iPrpCmainOriginSchema.getBusinessType());
            prpCmainSchema.setBusinessType1(iPrpCmainOriginSchema.getBusinessType1());
            prpCmainSchema.setUnitCode(iPrpCmainOriginSchema.getUnitCode());
            // A round trip through evaluate and then evaluateToC sends these two fields through
            // String.valueOf twice. Text comes back as the same text, and a null that became the
            // text null stays the text null.
            prpCmainSchema.setStatQuantity(String.valueOf(iPrpCmainOriginSchema.getStatQuantity()));
            prpCmainSchema.setStatUnitCode(iPrpCmainOriginSchema.getStatUnitCode());
            prpCmainSchema.setSumInsured(String.valueOf(iPrpCmainOriginSchema.getSumInsured()));
            prpCmainSchema.setArticleType(iPrpCmainOriginSchema.getArticleType());
            prpCmainSchema.setBusinessProvince(iPrpCmainOriginSchema.getBusinessProvince());
            prpCmainSchema.setBusinessTown(iPrpCmainOriginSchema.getBusinessTown());
            prpCmainSchema.setBusinessCounty(iPrpCmainOriginSchema.getBusinessCounty());
            prpCmainSchema.setBusinessAreaName(iPrpCmainOriginSchema.getBusinessAreaName());
            prpCmainSchema.setThirdKnow(iPrpCmainOriginSchema.getThirdKnow());
            prpCmainSchema.setLimitAmount(iPrpCmainOriginSchema.getLimitAmount());
            return prpCmainSchema;
    }

    // Doubles single quotes so a value can sit inside a quoted SQL literal
    private static String escapeSql(String value) {
        // String.valueOf turns a null argument into the text null, so a null policy number
        // produces PolicyNo= 'null' instead of throwing. A value like A'B becomes A''B.
        return String.valueOf(value).replace("'", "''");
    }

    /**
     * Empty entry point; running the class does nothing.
     */
    public static void main(String[] args) {
    }

}
