/*
 * Reads, numbers, builds and stores inward-reinsurance compensation headers and their per-item
 * loss rows. The count and paged-search methods each open a connection from the configured JNDI
 * name, delegate to BLPrpLcompensateReinsinAction and close the connection. The two generate
 * methods turn string fields and parallel string arrays into DTOs. saveReinsInLcompensate gives
 * the header a new policyNo-NNN number from getCompenSateNoReinsIn, stamps that number on every
 * loss row and inserts them all in one transaction. updateReinsInLcompensate keeps the existing
 * number and replaces the stored loss rows.
 */
package com.sylarix.reins.reinsin.bl.facade;

import com.sylarix.platform.dto.domain.PrpDuserDto;
import com.sylarix.reins.reinsin.bl.action.domain.BLPrpLcompensateReinsinAction;
import com.sylarix.reins.reinsin.dto.domain.PrpLcompensateReinsinDto;
import com.sylarix.reins.reinsin.dto.domain.PrpllossReinsinDto;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpLcompensateReinsin;
import com.sylarix.reins.reinsin.resource.dtofactory.domain.DBPrpllossReinsin;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.StringUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Facade计算PrpLcompensateReinsin类.
 */

public class BLPrpLcompensateReinsinFacade extends BLPrpLcompensateReinsinFacadeBase {

    private static Logger logger = Logger.getLogger(BLPrpLcompensateReinsinFacade.class);

    public int getDetailCount(String conditions) throws Exception {

        int rowCount = 0;

        // A blank condition becomes 1=1, so the action is always given a predicate. A null
        // argument fails at trim.
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        DBManager dbManager = new DBManager();
        BLPrpLcompensateReinsinAction blPrpLcompensateReinsinAction = new BLPrpLcompensateReinsinAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            rowCount = blPrpLcompensateReinsinAction.getDetailCount(dbManager, conditions);
        } catch (Exception exception) {
            throw exception;
        } finally {
            dbManager.close();
        }
        return rowCount;
    }

    public PageRecord findByDetailConditions(
            String conditions,
            int pageNo,
            int rowsPerPage) throws Exception {

        PageRecord pageRecord = new PageRecord(0, pageNo, 1, rowsPerPage, new ArrayList());

        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }

        DBManager dbManager = new DBManager();
        BLPrpLcompensateReinsinAction blPrpLcompensateReinsinAction = new BLPrpLcompensateReinsinAction();

        try {
            // This is a read path: no transaction is begun, and the connection is closed in
            // finally even when the action throws.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            pageRecord = blPrpLcompensateReinsinAction.findByDetailConditions(
                    dbManager,
                    conditions,
                    pageNo,
                    rowsPerPage);
        } catch (Exception exception) {
            throw exception;
        } finally {
            dbManager.close();
        }
        return pageRecord;
    }

    public int getCountCompensateVerify(String conditions) throws Exception {

        int rowCount = 0;

        if (conditions.trim().length() == 0) {
            // This default begins with "and", unlike the bare 1=1 used by the other three lookups,
            // so the text reaching the action here has the form of an extra clause.
            conditions = " and 1=1";
        }

        DBManager dbManager = new DBManager();
        BLPrpLcompensateReinsinAction blPrpLcompensateReinsinAction = new BLPrpLcompensateReinsinAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            rowCount = blPrpLcompensateReinsinAction.getCountCompensateVerify(dbManager, conditions);
        } catch (Exception exception) {
            throw exception;
        } finally {
            dbManager.close();
        }
        return rowCount;
    }

    public PageRecord findByConditionsCompensateVerify(
            String conditions,
            int pageNo,
            int rowsPerPage) throws Exception {

        PageRecord pageRecord = new PageRecord(0, pageNo, 1, rowsPerPage, new ArrayList());

        if (conditions.trim().length() == 0) {
            // Its count companion defaults to " and 1=1", but this paged verify search defaults to
            // a bare 1=1.
            conditions = "1=1";
        }

        DBManager dbManager = new DBManager();
        BLPrpLcompensateReinsinAction blPrpLcompensateReinsinAction = new BLPrpLcompensateReinsinAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));

            pageRecord = blPrpLcompensateReinsinAction.findByConditionsCompensateVerify(
                    dbManager,
                    conditions,
                    pageNo,
                    rowsPerPage);
        } catch (Exception exception) {
            throw exception;
        } finally {
            dbManager.close();
        }
        return pageRecord;
    }

    /**
     * 生成再保分入赔款编号(保单号-三位序号)
     * 
     * @param policyNo
     *            保单号
     * @param dbManager
     *            数据库管理器
     * @return String
     * @throws Exception
     */
    public String getCompenSateNoReinsIn(
            String policyNo,
            DBManager dbManager) throws Exception {

        String compenSateNo = "";
        int intMaxLength = 3;
        String strCertiNoMax = "";
        String strCondition = "";
        DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);

        // Fetches all earlier compensations of the policy, highest compensateno first in the
        // database's text ordering. Only the first row is read.
        strCondition = "1=1 and policyNo='" + escapeSql(policyNo) + "'" + " order by compensateno desc";

        List prpLcompensateReinsinList = (ArrayList) dbPrpLcompensateReinsin.findByConditions(strCondition);
        if (prpLcompensateReinsinList.size() > 0) {
            PrpLcompensateReinsinDto prpLcompensateReinsinDto = (PrpLcompensateReinsinDto) prpLcompensateReinsinList.get(0);
            strCertiNoMax = prpLcompensateReinsinDto.getCompensateNo();
        }

        String strMaxNo = "";
        String strNewNo = "";

        // The sequence is the text after the last '-', so a hyphen inside the policy number does
        // not disturb it. With no earlier row the text is empty, and the sequence starts from 0.
        int intPos = strCertiNoMax.lastIndexOf('-');
        int intMaxNo = 0;

        if (intPos > -1) {
            strMaxNo = strCertiNoMax.substring(intPos + 1);
        }
        else {
            strMaxNo = "0";
        }

        // The next number is padded with zeros to three digits. A latest P100-007 gives 7 + 1 = 8,
        // padded to 008, so P100-008 is returned; a policy with no compensations gets P100-001. A
        // suffix that is not an integer makes parseInt throw.
        intMaxNo = Integer.parseInt(strMaxNo) + 1;
        strNewNo = StringUtils.newString("0", intMaxLength - ("" + intMaxNo).length()) + intMaxNo;
        compenSateNo = policyNo + "-" + strNewNo;

        return compenSateNo;
    }

    public Collection generatePrpllossReinsinDtoCollection(
            String compensateNo,
            String[] itemKindNoMain,
            String[] kindCodeArray,
            String[] kindNameMainArray,
            String[] itemDetailNameArray,
            String[] currencyArray,
            String[] paidArray,
            String[] AmountArray) {

        Collection prpllossReinsinDtoCollection = new ArrayList();

        // Index 0 of every array is skipped. Element i of each array describes the same loss row,
        // so every array must be at least as long as itemKindNoMain.
        for (int i = 1; i < itemKindNoMain.length; i++) {

            PrpllossReinsinDto prpllossReinsinDto = new PrpllossReinsinDto();

            // The number is set only when it is non-empty. saveReinsInLcompensate overwrites it
            // anyway.
            if ((!"".equals(compensateNo)) && (compensateNo != null)) {
                prpllossReinsinDto.setCompensateNo(compensateNo);
            }

            // The item kind number doubles as the serial number, so two rows with the same item
            // kind get the same serial number.
            prpllossReinsinDto.setSerialNo(Integer.parseInt(itemKindNoMain[i]));
            prpllossReinsinDto.setItemkindNo(Integer.parseInt(itemKindNoMain[i]));
            prpllossReinsinDto.setKindCode(kindCodeArray[i]);
            prpllossReinsinDto.setKindName(kindNameMainArray[i]);
            prpllossReinsinDto.setLossName(itemDetailNameArray[i]);
            prpllossReinsinDto.setCurrency(currencyArray[i]);
            prpllossReinsinDto.setCurrency4(currencyArray[i]);
            // Amount is parsed as it stands. Paid has its commas removed first, so 1,234.50
            // becomes 1234.5, and that figure fills both the loss sum and the real-pay sum.
            prpllossReinsinDto.setAmount(Double.parseDouble(AmountArray[i]));
            prpllossReinsinDto.setSumLoss(Double.parseDouble(paidArray[i].replaceAll(",", "")));
            prpllossReinsinDto.setSumRealPay(Double.parseDouble(paidArray[i].replaceAll(",", "")));

            prpllossReinsinDtoCollection.add(prpllossReinsinDto);
        }

        return prpllossReinsinDtoCollection;
    }

    public PrpLcompensateReinsinDto generatePrpLcompensateReinsinDto(
            String compensateNo,
            String classCode,
            String riskCode,
            String policyNo,
            String businesstype1,
            String comCode,
            String damageDateTime,
            String sumPaid,
            PrpDuserDto prpDuserDto) {

        // 生成PrpLcompensateReinsIn的实例prpLcompensateReinsInDto
        PrpLcompensateReinsinDto prpLcompensateReinsinDto = new PrpLcompensateReinsinDto();

        if ((!"".equals(compensateNo)) && (compensateNo != null)) {
            prpLcompensateReinsinDto.setCompensateNo(compensateNo);
        }
        // The loss flag L, currency CNY and underwrite flag 0 are fixed. Make and handling company
        // both come from the user's company code, and handler and operator are the same user code.
        prpLcompensateReinsinDto.setLFlag("L");
        prpLcompensateReinsinDto.setClassCode(classCode);
        prpLcompensateReinsinDto.setRiskCode(riskCode);
        prpLcompensateReinsinDto.setPolicyNo(policyNo);
        prpLcompensateReinsinDto.setBusinessType1(businesstype1);
        prpLcompensateReinsinDto.setCurrency("CNY");
        prpLcompensateReinsinDto.setMakeCom(prpDuserDto.getComCode());
        prpLcompensateReinsinDto.setComCode(prpDuserDto.getComCode());
        prpLcompensateReinsinDto.setHandlerCode(prpDuserDto.getUserCode());
        prpLcompensateReinsinDto.setOperatorCode(prpDuserDto.getUserCode());
        prpLcompensateReinsinDto.setDamageDateTime(new DateTime(damageDateTime, 16));
        new DateTime();
        // The input date keeps only the first ten characters of the current time's text.
        prpLcompensateReinsinDto.setInputDate(new DateTime(DateTime.current().toString().substring(0, 10)));
        // sumPaid must be plain numeric text; a comma or an empty string makes parseDouble throw.
        prpLcompensateReinsinDto.setSumPaid(Double.parseDouble(sumPaid));
        prpLcompensateReinsinDto.setUnderwriteFlag("0");

        return prpLcompensateReinsinDto;
    }

    /**
     * 保存再保赔款信息.
     * 
     * @param prpLcompensateReinsinDto
     *            再保赔款信息
     * @param prpllossReinsinDtoCollection
     *            再保赔款损失金额信息
     * @throws Exception
     */
    public void saveReinsInLcompensate(
            PrpLcompensateReinsinDto prpLcompensateReinsinDto,
            Collection prpllossReinsinDtoCollection) throws Exception {

        DBManager dbManager = new DBManager();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Number generation, the header insert and the loss inserts share this transaction, so
            // a failure anywhere rolls back all three.
            dbManager.beginTransaction();

            saveReinsInLcompensate(prpLcompensateReinsinDto, prpllossReinsinDtoCollection, dbManager);

            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 保存再保赔款信息.
     * 
     * @param prpLcompensateReinsinDto
     *            再保赔款信息
     * @param prpllossReinsinDtoCollection
     *            再保赔款损失金额信息
     * @param dbManager
     *            数据库管理器
     * @throws Exception
     */
    public void saveReinsInLcompensate(
            PrpLcompensateReinsinDto prpLcompensateReinsinDto,
            Collection prpllossReinsinDtoCollection,
            DBManager dbManager) throws Exception {

        // 生成DBPrpLcompensateReinsin dto
        DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
        // 生成DBprpllossReinsin dto
        DBPrpllossReinsin dbPrpllossReinsin = new DBPrpllossReinsin(dbManager);

        // A fresh number replaces whatever the DTO held, and its suffix becomes times: P100-008
        // gives times 8.
        String compensateNoReinsin = getCompenSateNoReinsIn(prpLcompensateReinsinDto.getPolicyNo(), dbManager);

        prpLcompensateReinsinDto.setCompensateNo(compensateNoReinsin);
        prpLcompensateReinsinDto.setTimes(Integer.parseInt(compensateNoReinsin
                .substring(compensateNoReinsin.lastIndexOf('-') + 1)));

        // Each loss row gets the header's number, risk code and policy number, so the rows match
        // the header inserted with them.
        Iterator prpllossReinsinDtoIterator = prpllossReinsinDtoCollection.iterator();
        while (prpllossReinsinDtoIterator.hasNext()) {
            PrpllossReinsinDto prpllossReinsinDto = (PrpllossReinsinDto) prpllossReinsinDtoIterator.next();
            prpllossReinsinDto.setCompensateNo(compensateNoReinsin);
            prpllossReinsinDto.setRiskCode(prpLcompensateReinsinDto.getRiskCode());
            prpllossReinsinDto.setPolicyNo(prpLcompensateReinsinDto.getPolicyNo());
        }

        // The header is inserted before its loss rows.
        dbPrpLcompensateReinsin.insert(prpLcompensateReinsinDto);
        dbPrpllossReinsin.insertAll(prpllossReinsinDtoCollection);
    }

    /**
     * 修改再保赔款信息.
     * 
     * @param prpLcompensateReinsinDto
     *            再保赔款信息
     * @param prpllossReinsinDtoCollection
     *            再保赔款损失金额信息
     * @throws Exception
     */
    public void updateReinsInLcompensate(
            PrpLcompensateReinsinDto prpLcompensateReinsinDto,
            Collection prpllossReinsinDtoCollection) throws Exception {

        DBManager dbManager = new DBManager();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // The header update, loss deletion and reinsertion commit or roll back together.
            dbManager.beginTransaction();

            updateReinsInLcompensate(prpLcompensateReinsinDto, prpllossReinsinDtoCollection, dbManager);

            dbManager.commitTransaction();
        } catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
    }

    /**
     * 修改再保赔款信息.
     * 
     * @param prpLcompensateReinsinDto
     *            再保赔款信息
     * @param prpllossReinsinDtoCollection
     *            再保赔款损失金额信息
     * @param dbManager
     *            数据库管理器
     * @throws Exception
     */
    public void updateReinsInLcompensate(
            PrpLcompensateReinsinDto prpLcompensateReinsinDto,
            Collection prpllossReinsinDtoCollection,
            DBManager dbManager) throws Exception {

        // 生成DBPrpLcompensateReinsin dto
        DBPrpLcompensateReinsin dbPrpLcompensateReinsin = new DBPrpLcompensateReinsin(dbManager);
        // 生成DBprpllossReinsin dto
        DBPrpllossReinsin dbPrpllossReinsin = new DBPrpllossReinsin(dbManager);

        // The update keeps the number already on the DTO. That number must end in '-' followed by
        // digits, or parsing times fails.
        String compensateNoReinsin = prpLcompensateReinsinDto.getCompensateNo();

        prpLcompensateReinsinDto.setTimes(Integer.parseInt(compensateNoReinsin
                .substring(compensateNoReinsin.lastIndexOf('-') + 1)));

        Iterator prpllossReinsinDtoIterator = prpllossReinsinDtoCollection.iterator();
        while (prpllossReinsinDtoIterator.hasNext()) {
            PrpllossReinsinDto prpllossReinsinDto = (PrpllossReinsinDto) prpllossReinsinDtoIterator.next();
            prpllossReinsinDto.setCompensateNo(compensateNoReinsin);
            prpllossReinsinDto.setRiskCode(prpLcompensateReinsinDto.getRiskCode());
            prpllossReinsinDto.setPolicyNo(prpLcompensateReinsinDto.getPolicyNo());
        }

        dbPrpLcompensateReinsin.update(prpLcompensateReinsinDto);
        // Old loss rows for this number are deleted before the collection is inserted, so the
        // collection replaces the stored set entirely. An empty collection leaves no rows.
        dbPrpllossReinsin.deleteByConditions(" compensateNo = '" + escapeSql(compensateNoReinsin) + "'");
        dbPrpllossReinsin.insertAll(prpllossReinsinDtoCollection);
    }

    // SQL字符串中的单引号转义
    private static String escapeSql(String value) {
        // Doubles single quotes for the literals built above; null stays null.
        return value == null ? null : value.replace("'", "''");
    }
}
