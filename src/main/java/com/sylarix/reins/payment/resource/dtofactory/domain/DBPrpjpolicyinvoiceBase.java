/*
 * Writes a collection of PrpjpolicyinvoiceDto objects into the Prpjpolicyinvoice table as one
 * batch on a DBManager supplied by the caller. The INSERT is prepared once. Each DTO then binds
 * its 28 values in column order and is added to the batch, and the batch is executed once at the
 * end. Opening, committing and closing the connection are left to the owner of the DBManager.
 */
package com.sylarix.reins.payment.resource.dtofactory.domain;

import com.sylarix.reins.payment.dto.domain.PrpjpolicyinvoiceDto;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: 封装Prpjpolicyinvoice表的基本操作方法。</p>
 */
public class DBPrpjpolicyinvoiceBase {

    /**
     * Shared with subclasses; every statement here runs on this caller-owned connection.
     */
    protected DBManager dbManager = null;

    public DBPrpjpolicyinvoiceBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 采用批方式插入多条数据
     * @param collection collection
     * @throws Exception
     */
    public void insertAll(Collection collection) throws Exception {
        // The 28 placeholders follow the column list exactly, so a column added or moved here
        // needs the same change in every set index below.
        dbManager.prepareStatement("INSERT INTO Prpjpolicyinvoice (certiNo, certiType, policyNo, planSerialNo, payRefReason, payNo, serialNo, appliCode, appliName, coinsFlag, coinsCode, coinsName, comCode, centerCode, riskCode, kindCode, currency, planFee, payRefFee, ntPlanFee, taxRate, taxFee, writeOffFlag, invPrintedFlag, invprintTimes, realPayFlag, certiID, certiIDTax) VALUES(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
        for (Iterator i = collection.iterator(); i.hasNext();) {
            // Each element must be a PrpjpolicyinvoiceDto; anything else throws ClassCastException
            // before the batch runs.
            PrpjpolicyinvoiceDto dto = (PrpjpolicyinvoiceDto) i.next();
            dbManager.setString(1, dto.getCertiNo());
            dbManager.setString(2, dto.getCertiType());
            dbManager.setString(3, dto.getPolicyNo());
            dbManager.setInt(4, dto.getPlanSerialNo());
            dbManager.setString(5, dto.getPayRefReason());
            dbManager.setInt(6, dto.getPayNo());
            dbManager.setString(7, dto.getSerialNo());
            dbManager.setString(8, dto.getAppliCode());
            dbManager.setString(9, dto.getAppliName());
            dbManager.setString(10, dto.getCoinsFlag());
            dbManager.setString(11, dto.getCoinsCode());
            dbManager.setString(12, dto.getCoinsName());
            dbManager.setString(13, dto.getComCode());
            dbManager.setString(14, dto.getCenterCode());
            dbManager.setString(15, dto.getRiskCode());
            dbManager.setString(16, dto.getKindCode());
            dbManager.setString(17, dto.getCurrency());
            dbManager.setDouble(18, dto.getPlanFee());
            dbManager.setDouble(19, dto.getPayRefFee());
            dbManager.setDouble(20, dto.getNtPlanFee());
            dbManager.setDouble(21, dto.getTaxRate());
            dbManager.setDouble(22, dto.getTaxFee());
            dbManager.setString(23, dto.getWriteOffFlag());
            dbManager.setString(24, dto.getInvPrintedFlag());
            dbManager.setInt(25, dto.getInvprintTimes());
            dbManager.setString(26, dto.getRealPayFlag());
            dbManager.setString(27, dto.getCertiID());
            dbManager.setString(28, dto.getCertiIDTax());
            dbManager.addBatch();
        }
        // The batch is executed even when the collection is empty.
        dbManager.executePreparedUpdateBatch();
    }
}
