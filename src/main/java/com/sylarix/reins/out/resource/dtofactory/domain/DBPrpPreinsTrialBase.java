/*
 * Maps rows of the PrpPreinsTrial table to and from PrpPreinsTrialDto objects through the
 * DBManager given to the constructor. Every method builds its SQL in a StringBuffer, may write a
 * readable form of it to the debug log, and then runs it on that one DBManager. Single-row insert,
 * update and delete bind values to positional placeholders, and insertAll does the same once per
 * element in a batch. The condition-based find, count and delete methods paste a caller-supplied
 * WHERE fragment into the text. A row is identified by EndorseNo, DangerNo and SerialNo together,
 * and the 27 columns follow a fixed order that placeholder positions and result-set indexes depend
 * on.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.PrpPreinsTrialDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Keeps no state of its own besides the DBManager and a class-wide logger. Each method prepares
 * and runs its statement within the same call, and nothing here opens, commits or closes the
 * manager, so the caller controls the connection.
 */
public class DBPrpPreinsTrialBase
{
    /**
     * Every method sends its work through this one manager, so calls made on one instance use the
     * same connection context. It is protected so that subclasses can run their own statements on
     * it.
     */
    protected DBManager dbManager = null;
    /**
     * Static and shared by all instances; each method checks isDebugEnabled first so that the log
     * strings are built only when debug output is on.
     */
    private static Logger logger = Logger.getLogger(DBPrpPreinsTrialBase.class);

    /**
     * 构造函数
     * @param dbManager DBManager
     */
    public DBPrpPreinsTrialBase(DBManager dbManager)
    {
        // Stored without a null check, so a null manager only shows up as a NullPointerException
        // on the first method call.
        this.dbManager = dbManager ;
    }

    /**
     * 根据接口传进的Dto对象新增一条数据
     * @param prpPreinsTrialDto PrpPreinsTrialDto
     * @throws Exception
     */
    public void insert(PrpPreinsTrialDto prpPreinsTrialDto) throws Exception
    {
        // The 200 is only a starting capacity; the buffer grows as the column list is appended.
        StringBuffer sql = new StringBuffer(200);
        // The column order here must match the 27 placeholders and the bind indexes 1 to 27 below,
        // because values are bound by position and not by name.
        sql.append("INSERT INTO PrpPreinsTrial (");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("Commission,");
        sql.append("ChgAmount,");
        sql.append("ChgPremium,");
        sql.append("ChgCommission,");
        sql.append("Flag, ");
        sql.append("acceptanceAmount, ");
        sql.append("limitamount, ");
        sql.append("acceptanceChgAmount, ");
        sql.append("chglimitamount,");
        sql.append("noTaxPremium,");
        sql.append("taxFlag,");
        sql.append("vatTaxRate,");
        sql.append("taxFee,");
        sql.append("chgNoTaxPremium,");
        sql.append("chgtaxFee ");
        sql.append(") ");

        // Builds a separate copy of the statement with the actual values written in, so the log
        // shows what was inserted; this copy is only logged and never executed.
        if(logger.isDebugEnabled())
        {
            // Four times the column-list length is only a size estimate for the buffer, not a
            // limit on it.
            StringBuffer buff = new StringBuffer(sql.length() * 4);
            buff.append(sql.toString());
            // In the logged copy, text values are wrapped in single quotes and numeric values are
            // written bare. This makes the log line read like literal SQL.
            buff.append("VALUES(");
                buff.append("'").append(prpPreinsTrialDto.getEndorseNo()).append("',");
                buff.append("'").append(prpPreinsTrialDto.getPolicyNo()).append("',");
                buff.append("").append(prpPreinsTrialDto.getDangerNo()).append(",");
                buff.append("").append(prpPreinsTrialDto.getSerialNo()).append(",");
                buff.append("'").append(prpPreinsTrialDto.getDangerDesc()).append("',");
                buff.append("'").append(prpPreinsTrialDto.getReinsMode()).append("',");
                buff.append("'").append(prpPreinsTrialDto.getTreatyNo()).append("',");
                buff.append("'").append(prpPreinsTrialDto.getSectionNo()).append("',");
                buff.append("").append(prpPreinsTrialDto.getShareRate()).append(",");
                buff.append("'").append(prpPreinsTrialDto.getCurrency()).append("',");
                buff.append("").append(prpPreinsTrialDto.getAmount()).append(",");
                buff.append("").append(prpPreinsTrialDto.getPremium()).append(",");
                buff.append("").append(prpPreinsTrialDto.getCommission()).append(",");
                buff.append("").append(prpPreinsTrialDto.getChgAmount()).append(",");
                buff.append("").append(prpPreinsTrialDto.getChgPremium()).append(",");
                buff.append("").append(prpPreinsTrialDto.getChgCommission()).append(",");
                buff.append("").append(prpPreinsTrialDto.getFlag()).append(",");
                buff.append("").append(prpPreinsTrialDto.getAcceptanceAmount()).append(",");
                buff.append("").append(prpPreinsTrialDto.getLimitamount()).append(",");
                buff.append("").append(prpPreinsTrialDto.getAcceptanceChgAmount()).append(",");
                buff.append("'").append(prpPreinsTrialDto.getChgLimitAmount()).append("',");
                buff.append("").append(prpPreinsTrialDto.getNoTaxPremium()).append(",");
                buff.append("'").append(prpPreinsTrialDto.getTaxFlag()).append("',");
                buff.append("").append(prpPreinsTrialDto.getVatTaxRate()).append(",");
                buff.append("").append(prpPreinsTrialDto.getTaxFee()).append(",");
                buff.append("").append(prpPreinsTrialDto.getChgNoTaxPremium()).append(",");
                buff.append("").append(prpPreinsTrialDto.getChgTaxFee()).append(" )");
            logger.debug(buff.toString());
        }

        // The VALUES clause is appended only after the debug block has copied sql, so the logged
        // copy never contains the question marks.
        sql.append("VALUES(");
        // There are 27 placeholders, one for each column listed above. Adding a column means
        // changing the list, this count and the bind calls together.
        sql.append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // The statement must be prepared before any setX call, because the bind calls below fill
        // in this prepared statement.
        dbManager.prepareStatement(sql.toString());

        // Index n binds the nth column in the list. For example, index 21 is chglimitamount, which
        // takes getChgLimitAmount as a double.
        dbManager.setString(1,prpPreinsTrialDto.getEndorseNo());
        dbManager.setString(2,prpPreinsTrialDto.getPolicyNo());
        dbManager.setInt(3,prpPreinsTrialDto.getDangerNo());
        dbManager.setInt(4,prpPreinsTrialDto.getSerialNo());
        dbManager.setString(5,prpPreinsTrialDto.getDangerDesc());
        dbManager.setString(6,prpPreinsTrialDto.getReinsMode());
        dbManager.setString(7,prpPreinsTrialDto.getTreatyNo());
        dbManager.setString(8,prpPreinsTrialDto.getSectionNo());
        dbManager.setDouble(9,prpPreinsTrialDto.getShareRate());
        dbManager.setString(10,prpPreinsTrialDto.getCurrency());
        dbManager.setDouble(11,prpPreinsTrialDto.getAmount());
        dbManager.setDouble(12,prpPreinsTrialDto.getPremium());
        dbManager.setDouble(13,prpPreinsTrialDto.getCommission());
        dbManager.setDouble(14,prpPreinsTrialDto.getChgAmount());
        dbManager.setDouble(15,prpPreinsTrialDto.getChgPremium());
        dbManager.setDouble(16,prpPreinsTrialDto.getChgCommission());
        dbManager.setString(17,prpPreinsTrialDto.getFlag());
        dbManager.setDouble(18,prpPreinsTrialDto.getAcceptanceAmount());
        dbManager.setDouble(19,prpPreinsTrialDto.getLimitamount());
        dbManager.setDouble(20,prpPreinsTrialDto.getAcceptanceChgAmount());
        dbManager.setDouble(21,prpPreinsTrialDto.getChgLimitAmount());
        dbManager.setDouble(22,prpPreinsTrialDto.getNoTaxPremium());
        dbManager.setString(23,prpPreinsTrialDto.getTaxFlag());
        dbManager.setDouble(24,prpPreinsTrialDto.getVatTaxRate());
        dbManager.setDouble(25,prpPreinsTrialDto.getTaxFee());
        dbManager.setDouble(26,prpPreinsTrialDto.getChgNoTaxPremium());
        dbManager.setDouble(27,prpPreinsTrialDto.getChgTaxFee());
        
        // A single execute writes the one row; any failure from the manager is passed on through
        // the declared Exception.
        dbManager.executePreparedUpdate();
    }

    /**
     * 批量插入.
     *
     * @param prpPreinsTrialDtoList List 要插入的对象列表；对象的类型应该是PrpPreinsTrialDto。
     * @throws Exception
     */
    public void insertAll(Collection prpPreinsTrialDtoList) throws Exception
    {
        // This is only an initial buffer capacity, reused from the other methods, and does not
        // limit how many rows can be inserted.
        final int maxsize = 200;
        StringBuffer sql = new StringBuffer(maxsize);
        sql.append("INSERT INTO PrpPreinsTrial (");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("Commission,");
        sql.append("ChgAmount,");
        sql.append("ChgPremium,");
        sql.append("ChgCommission,");
        sql.append("Flag, ");
        sql.append("acceptanceAmount, ");
        sql.append("limitamount, ");
        sql.append("acceptanceChgAmount, ");
        sql.append("chglimitamount,");
        sql.append("noTaxPremium,");
        sql.append("taxFlag,");
        sql.append("vatTaxRate,");
        sql.append("taxFee,");
        sql.append("chgNoTaxPremium,");
        sql.append("chgtaxFee ");
        sql.append(") ");
        sql.append("VALUES(");
        sql.append("?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");

        // Only the placeholder text is logged here, because values differ for each element and are
        // not written out.
        if(logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }

        // The statement is prepared once, outside the loop, and then reused for every element by
        // rebinding all 27 parameters.
        dbManager.prepareStatement(sql.toString());

        Iterator i = prpPreinsTrialDtoList.iterator();
        while(i.hasNext())
        {
            // Each element is cast to PrpPreinsTrialDto, so any other element type stops the loop
            // with a ClassCastException before the batch is executed.
            PrpPreinsTrialDto prpPreinsTrialDto = (PrpPreinsTrialDto)i.next();
            dbManager.setString(1,prpPreinsTrialDto.getEndorseNo());
            dbManager.setString(2,prpPreinsTrialDto.getPolicyNo());
            dbManager.setInt(3,prpPreinsTrialDto.getDangerNo());
            dbManager.setInt(4,prpPreinsTrialDto.getSerialNo());
            dbManager.setString(5,prpPreinsTrialDto.getDangerDesc());
            dbManager.setString(6,prpPreinsTrialDto.getReinsMode());
            dbManager.setString(7,prpPreinsTrialDto.getTreatyNo());
            dbManager.setString(8,prpPreinsTrialDto.getSectionNo());
            dbManager.setDouble(9,prpPreinsTrialDto.getShareRate());
            dbManager.setString(10,prpPreinsTrialDto.getCurrency());
            dbManager.setDouble(11,prpPreinsTrialDto.getAmount());
            dbManager.setDouble(12,prpPreinsTrialDto.getPremium());
            dbManager.setDouble(13,prpPreinsTrialDto.getCommission());
            dbManager.setDouble(14,prpPreinsTrialDto.getChgAmount());
            dbManager.setDouble(15,prpPreinsTrialDto.getChgPremium());
            dbManager.setDouble(16,prpPreinsTrialDto.getChgCommission());
            dbManager.setString(17,prpPreinsTrialDto.getFlag());
            dbManager.setDouble(18,prpPreinsTrialDto.getAcceptanceAmount());
            dbManager.setDouble(19,prpPreinsTrialDto.getLimitamount());
            dbManager.setDouble(20,prpPreinsTrialDto.getAcceptanceChgAmount());
            dbManager.setDouble(21,prpPreinsTrialDto.getChgLimitAmount());
            dbManager.setDouble(22,prpPreinsTrialDto.getNoTaxPremium());
            dbManager.setString(23,prpPreinsTrialDto.getTaxFlag());
            dbManager.setDouble(24,prpPreinsTrialDto.getVatTaxRate());
            dbManager.setDouble(25,prpPreinsTrialDto.getTaxFee());
            dbManager.setDouble(26,prpPreinsTrialDto.getChgNoTaxPremium());
            dbManager.setDouble(27,prpPreinsTrialDto.getChgTaxFee());
            // This queues the current parameter set and does not write it yet, so the next loop
            // pass can overwrite the bindings safely.
            dbManager.addBatch();
        }
        // All queued rows are sent together in one call after the loop, not one at a time as they
        // are bound.
        dbManager.executePreparedUpdateBatch();
    }

    /**
     * 按主键删除一条数据
     * @param EndorseNo String
     * @param DangerNo int
     * @param SerialNo int
     * @throws Exception
     */
    public void delete(String EndorseNo, int DangerNo, int SerialNo) throws Exception
    {
        // The delete matches all three key columns. Removing any of these conditions could delete
        // several rows that share EndorseNo or DangerNo.
        StringBuffer sql = new StringBuffer(100);
        sql.append("DELETE FROM PrpPreinsTrial ");

        // The logged WHERE clause shows the key values written in, quoted only for EndorseNo. The
        // executed clause below uses placeholders instead.
        if(logger.isDebugEnabled())
        {
            StringBuffer buff = new StringBuffer(sql.length() * 4);
            buff.append(sql.toString());
            buff.append("WHERE ");
                buff.append("EndorseNo=").append("'").append(EndorseNo).append("' AND ");
                buff.append("DangerNo=").append("").append(DangerNo).append(" AND ");
                buff.append("SerialNo=").append("").append(SerialNo).append("");
            logger.debug(buff.toString());
        }

        sql.append("WHERE ");
        sql.append("EndorseNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ?");

        dbManager.prepareStatement(sql.toString());

        // Bind order follows the WHERE clause: EndorseNo at 1, DangerNo at 2, SerialNo at 3.
        dbManager.setString(1,EndorseNo);
        dbManager.setInt(2,DangerNo);
        dbManager.setInt(3,SerialNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键更新一条数据
     * @param prpPreinsTrialDto PrpPreinsTrialDto
     * @throws Exception
     */
    public void update(PrpPreinsTrialDto prpPreinsTrialDto) throws Exception
    {
        // EndorseNo, DangerNo and SerialNo are not in the SET list, so update can never change a
        // row's key; they serve only to find the row.
        StringBuffer sql = new StringBuffer(200);
        sql.append("UPDATE PrpPreinsTrial SET ");
        sql.append("PolicyNo = ?, ");
        sql.append("DangerDesc = ?, ");
        sql.append("ReinsMode = ?, ");
        sql.append("TreatyNo = ?, ");
        sql.append("SectionNo = ?, ");
        sql.append("ShareRate = ?, ");
        sql.append("Currency = ?, ");
        sql.append("Amount = ?, ");
        sql.append("Premium = ?, ");
        sql.append("Commission = ?, ");
        sql.append("ChgAmount = ?, ");
        sql.append("ChgPremium = ?, ");
        sql.append("ChgCommission = ?, ");
        sql.append("Flag = ?, ");
        sql.append("acceptanceAmount = ?, ");
        sql.append("limitamount = ?, ");
        sql.append("acceptanceChgAmount = ?, ");
        sql.append("chglimitamount = ?, ");
        sql.append("noTaxPremium=?,");
        sql.append("taxFlag = ?,");
        sql.append("vatTaxRate = ? ,");
        sql.append("taxFee = ?,");
        sql.append("chgNoTaxPremium = ?,");
        sql.append("chgtaxFee = ? ");


        // Only the WHERE part is written out with values; the SET part stays with question marks
        // in the log.
        if(logger.isDebugEnabled())
        {
            StringBuffer buff = new StringBuffer(sql.length() * 4);
            buff.append(sql.toString());
            buff.append("WHERE ");
                buff.append("EndorseNo=").append("'").append(prpPreinsTrialDto.getEndorseNo()).append("' AND ");
                buff.append("DangerNo=").append("").append(prpPreinsTrialDto.getDangerNo()).append(" AND ");
                buff.append("SerialNo=").append("").append(prpPreinsTrialDto.getSerialNo()).append("");
            logger.debug(buff.toString());
        }

        // The WHERE clause is appended after the SET list, so its three placeholders become
        // positions 25, 26 and 27.
        sql.append("WHERE ");
        sql.append("EndorseNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ?");

        dbManager.prepareStatement(sql.toString());

        // Positions 1 to 24 follow the SET order above, which differs from insert. For example,
        // PolicyNo is 1 here but 2 in insert.
        dbManager.setString(1,prpPreinsTrialDto.getPolicyNo());
        dbManager.setString(2,prpPreinsTrialDto.getDangerDesc());
        dbManager.setString(3,prpPreinsTrialDto.getReinsMode());
        dbManager.setString(4,prpPreinsTrialDto.getTreatyNo());
        dbManager.setString(5,prpPreinsTrialDto.getSectionNo());
        dbManager.setDouble(6,prpPreinsTrialDto.getShareRate());
        dbManager.setString(7,prpPreinsTrialDto.getCurrency());
        dbManager.setDouble(8,prpPreinsTrialDto.getAmount());
        dbManager.setDouble(9,prpPreinsTrialDto.getPremium());
        dbManager.setDouble(10,prpPreinsTrialDto.getCommission());
        dbManager.setDouble(11,prpPreinsTrialDto.getChgAmount());
        dbManager.setDouble(12,prpPreinsTrialDto.getChgPremium());
        dbManager.setDouble(13,prpPreinsTrialDto.getChgCommission());
        dbManager.setString(14,prpPreinsTrialDto.getFlag());
        dbManager.setDouble(15,prpPreinsTrialDto.getAcceptanceAmount());
        dbManager.setDouble(16,prpPreinsTrialDto.getLimitamount());
        dbManager.setDouble(17,prpPreinsTrialDto.getAcceptanceChgAmount());
        dbManager.setDouble(18,prpPreinsTrialDto.getChgLimitAmount());
        dbManager.setDouble(19,prpPreinsTrialDto.getNoTaxPremium());
        dbManager.setString(20,prpPreinsTrialDto.getTaxFlag());
        dbManager.setDouble(21,prpPreinsTrialDto.getVatTaxRate());
        dbManager.setDouble(22,prpPreinsTrialDto.getTaxFee());
        dbManager.setDouble(23,prpPreinsTrialDto.getChgNoTaxPremium());
        dbManager.setDouble(24,prpPreinsTrialDto.getChgTaxFee());
        // The key values go last because their placeholders come after the 24 SET placeholders.
        // The key is bound here from the DTO's own getters.
        dbManager.setString(25,prpPreinsTrialDto.getEndorseNo());
        dbManager.setInt(26,prpPreinsTrialDto.getDangerNo());
        dbManager.setInt(27,prpPreinsTrialDto.getSerialNo());
        dbManager.executePreparedUpdate();
    }

    /**
     * 按主键查找一条数据，找不到时返回null
     * @param EndorseNo String
     * @param DangerNo int
     * @param SerialNo int
     * @return prpPreinsTrialDto PrpPreinsTrialDto
     * @throws Exception
     */
    public PrpPreinsTrialDto findByPrimaryKey(String EndorseNo, int DangerNo, int SerialNo) throws Exception
    {
        // The SELECT order sets the result-set indexes read below, and it matches the column order
        // used by insert.
        StringBuffer sql = new StringBuffer(200);
        sql.append("SELECT ");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("Commission,");
        sql.append("ChgAmount,");
        sql.append("ChgPremium,");
        sql.append("ChgCommission,");
        sql.append("Flag, ");
        sql.append("acceptanceAmount, ");
        sql.append("limitamount, ");
        sql.append("acceptanceChgAmount, ");
        sql.append("chglimitamount,");
        sql.append("noTaxPremium,");
        sql.append("taxFlag,");
        sql.append("vatTaxRate,");
        sql.append("taxFee,");
        sql.append("chgNoTaxPremium,");
        sql.append("chgtaxFee ");
        sql.append("FROM PrpPreinsTrial ");

        if(logger.isDebugEnabled())
        {
            StringBuffer buff = new StringBuffer(sql.length() * 4);
            buff.append(sql.toString());
            buff.append("WHERE ");
                buff.append("EndorseNo=").append("'").append(EndorseNo).append("' AND ");
                buff.append("DangerNo=").append("").append(DangerNo).append(" AND ");
                buff.append("SerialNo=").append("").append(SerialNo).append("");
            logger.debug(buff.toString());
        }
        sql.append("WHERE ");
        sql.append("EndorseNo = ? And ");
        sql.append("DangerNo = ? And ");
        sql.append("SerialNo = ?");
        dbManager.prepareStatement(sql.toString());

        dbManager.setString(1,EndorseNo);
        dbManager.setInt(2,DangerNo);
        dbManager.setInt(3,SerialNo);
        // The key is bound here with the same 1 to 3 order as in delete.
        ResultSet rs = dbManager.executePreparedQuery();

        PrpPreinsTrialDto prpPreinsTrialDto = null;
        // At most one row is read; because the three-column key picks a single row, any further
        // rows are not looked at.
        if(rs.next())
        {
            // A DTO is created only when a row exists, so callers must be ready for the null
            // returned on a miss.
            prpPreinsTrialDto = new PrpPreinsTrialDto();
            // Each getter index matches its position in the SELECT list. For example, index 21
            // fills ChgLimitAmount from chglimitamount.
            prpPreinsTrialDto.setEndorseNo(dbManager.getString(rs,1));
            prpPreinsTrialDto.setPolicyNo(dbManager.getString(rs,2));
            prpPreinsTrialDto.setDangerNo(dbManager.getInt(rs,3));
            prpPreinsTrialDto.setSerialNo(dbManager.getInt(rs,4));
            prpPreinsTrialDto.setDangerDesc(dbManager.getString(rs,5));
            prpPreinsTrialDto.setReinsMode(dbManager.getString(rs,6));
            prpPreinsTrialDto.setTreatyNo(dbManager.getString(rs,7));
            prpPreinsTrialDto.setSectionNo(dbManager.getString(rs,8));
            prpPreinsTrialDto.setShareRate(dbManager.getDouble(rs,9));
            prpPreinsTrialDto.setCurrency(dbManager.getString(rs,10));
            prpPreinsTrialDto.setAmount(dbManager.getDouble(rs,11));
            prpPreinsTrialDto.setPremium(dbManager.getDouble(rs,12));
            prpPreinsTrialDto.setCommission(dbManager.getDouble(rs,13));
            prpPreinsTrialDto.setChgAmount(dbManager.getDouble(rs,14));
            prpPreinsTrialDto.setChgPremium(dbManager.getDouble(rs,15));
            prpPreinsTrialDto.setChgCommission(dbManager.getDouble(rs,16));
            prpPreinsTrialDto.setFlag(dbManager.getString(rs,17));
            prpPreinsTrialDto.setAcceptanceAmount(dbManager.getDouble(rs,18));
            prpPreinsTrialDto.setLimitamount(dbManager.getDouble(rs,19));
            prpPreinsTrialDto.setAcceptanceChgAmount(dbManager.getDouble(rs,20));
            prpPreinsTrialDto.setChgLimitAmount(dbManager.getDouble(rs,21));
            prpPreinsTrialDto.setNoTaxPremium(dbManager.getDouble(rs,22));
            prpPreinsTrialDto.setTaxFlag(dbManager.getString(rs,23));
            prpPreinsTrialDto.setVatTaxRate(dbManager.getDouble(rs,24));
            prpPreinsTrialDto.setTaxFee(dbManager.getDouble(rs,25));
            prpPreinsTrialDto.setChgNoTaxPremium(dbManager.getDouble(rs,26));
            prpPreinsTrialDto.setChgTaxFee(dbManager.getDouble(rs,27));
        }
        else
        {
            // A miss is logged at info level and not thrown, and the method then returns null.
            logger.info("DBPrpPreinsTrialBase.findByPrimaryKey() failure!");
        }

        // The result set is closed before returning, so the DTO holds copied values and not a live
        // cursor.
        rs.close();

        return prpPreinsTrialDto;
    }

    /**
     * 按条件分页查询
     * @param sqlWhere String 查询条件
     * @param recordNo int 页码，不大于0时不分页
     * @param pageRecorders int 每页记录数
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String sqlWhere, int recordNo, int pageRecorders) throws Exception
    {
        // This is only an initial buffer capacity; the caller's condition can make the text
        // longer.
        final int maxsize = 200;
        StringBuffer sql = new StringBuffer(maxsize);
        sql.append("SELECT ");
        sql.append("EndorseNo,");
        sql.append("PolicyNo,");
        sql.append("DangerNo,");
        sql.append("SerialNo,");
        sql.append("DangerDesc,");
        sql.append("ReinsMode,");
        sql.append("TreatyNo,");
        sql.append("SectionNo,");
        sql.append("ShareRate,");
        sql.append("Currency,");
        sql.append("Amount,");
        sql.append("Premium,");
        sql.append("Commission,");
        sql.append("ChgAmount,");
        sql.append("ChgPremium,");
        sql.append("ChgCommission,");
        sql.append("Flag, ");
        // In this query limitamount comes before acceptanceAmount, unlike findByPrimaryKey. The
        // reads below use index 18 for Limitamount and 19 for AcceptanceAmount to match, so
        // reordering the columns means changing those two indexes as well.
        sql.append("limitamount, ");
        sql.append("acceptanceAmount, ");
        sql.append("acceptanceChgAmount, ");
        sql.append("chglimitamount,");
        sql.append("noTaxPremium,");
        sql.append("taxFlag,");
        sql.append("vatTaxRate,");
        sql.append("taxFee,");
        sql.append("chgNoTaxPremium,");
        sql.append("chgtaxFee ");
        sql.append("FROM PrpPreinsTrial WHERE ");
        // The fragment is appended word for word after WHERE, so the caller must pass a complete
        // SQL condition. Its text becomes part of the statement itself.
        sql.append(sqlWhere);

        if(logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }

        // Runs the text as it stands, without preparing or binding, because the condition is
        // already written into the SQL.
        ResultSet resultSet = dbManager.executeQuery(sql.toString());

        // Counts the rows read after any skipping, so the page limit counts only rows on this
        // page.
        int counter = 0;
        // 跳过前面各页的记录
        if(recordNo > 1)
            dbManager.locate(resultSet, pageRecorders * (recordNo -1));

        // pageRecorders is used only as the list's starting capacity. When it is 0, as with the
        // one-argument overload, the list simply grows as rows are added.
        Collection dtoCollection = new ArrayList(pageRecorders);

        PrpPreinsTrialDto prpPreinsTrialDto = null;
        while(resultSet.next())
        {
            counter++;
            // With recordNo 3 and pageRecorders 20, locate skips 40 rows, rows 41 to 60 are added,
            // and the loop stops when counter reaches 21. With recordNo 0 or below, no skip
            // happens and no limit applies, so every matching row is returned.
            if((recordNo >0) && (counter > pageRecorders))
                break;
            prpPreinsTrialDto = new PrpPreinsTrialDto();
            prpPreinsTrialDto.setEndorseNo(dbManager.getString(resultSet,1));
            prpPreinsTrialDto.setPolicyNo(dbManager.getString(resultSet,2));
            prpPreinsTrialDto.setDangerNo(dbManager.getInt(resultSet,3));
            prpPreinsTrialDto.setSerialNo(dbManager.getInt(resultSet,4));
            prpPreinsTrialDto.setDangerDesc(dbManager.getString(resultSet,5));
            prpPreinsTrialDto.setReinsMode(dbManager.getString(resultSet,6));
            prpPreinsTrialDto.setTreatyNo(dbManager.getString(resultSet,7));
            prpPreinsTrialDto.setSectionNo(dbManager.getString(resultSet,8));
            prpPreinsTrialDto.setShareRate(dbManager.getDouble(resultSet,9));
            prpPreinsTrialDto.setCurrency(dbManager.getString(resultSet,10));
            prpPreinsTrialDto.setAmount(dbManager.getDouble(resultSet,11));
            prpPreinsTrialDto.setPremium(dbManager.getDouble(resultSet,12));
            prpPreinsTrialDto.setCommission(dbManager.getDouble(resultSet,13));
            prpPreinsTrialDto.setChgAmount(dbManager.getDouble(resultSet,14));
            prpPreinsTrialDto.setChgPremium(dbManager.getDouble(resultSet,15));
            prpPreinsTrialDto.setChgCommission(dbManager.getDouble(resultSet,16));
            prpPreinsTrialDto.setFlag(dbManager.getString(resultSet,17));
            prpPreinsTrialDto.setLimitamount(dbManager.getDouble(resultSet,18));
            prpPreinsTrialDto.setAcceptanceAmount(dbManager.getDouble(resultSet,19));
            prpPreinsTrialDto.setAcceptanceChgAmount(dbManager.getDouble(resultSet,20));
            prpPreinsTrialDto.setChgLimitAmount(dbManager.getDouble(resultSet,21));
            prpPreinsTrialDto.setNoTaxPremium(dbManager.getDouble(resultSet,22));
            prpPreinsTrialDto.setTaxFlag(dbManager.getString(resultSet,23));
            prpPreinsTrialDto.setVatTaxRate(dbManager.getDouble(resultSet,24));
            prpPreinsTrialDto.setTaxFee(dbManager.getDouble(resultSet,25));
            prpPreinsTrialDto.setChgNoTaxPremium(dbManager.getDouble(resultSet,26));
            prpPreinsTrialDto.setChgTaxFee(dbManager.getDouble(resultSet,27));
            // Each row gets a new DTO, so the entries in the collection never share state.
            dtoCollection.add(prpPreinsTrialDto);
        }
        // The result set is closed after the loop, whether it stopped at the page limit or ran out
        // of rows.
        resultSet.close();

        return dtoCollection;
    }

    /**
     * 按条件查询全部记录
     * @param sqlWhere String
     * @return Collection
     * @throws Exception
     */
    public Collection findByConditions(String sqlWhere) throws Exception
    {
        // Passing 0 as the page number means no rows are skipped and the page check never fires,
        // so every matching row is returned.
        return findByConditions(sqlWhere, 0, 0);
    }

    /**
     * 根据条件进行删除操作.
     * @param sqlWhere String
     * @return 删除的记录数
     * @throws Exception
     */
    public int deleteByConditions(String sqlWhere) throws Exception
    {
        // This delete is not limited to one key; every row that matches the condition is removed
        // in one statement.
        final int maxsize = 100;
        StringBuffer sql = new StringBuffer(maxsize);
        sql.append("DELETE FROM PrpPreinsTrial WHERE ");
        sql.append(sqlWhere);

        if(logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        int count = 0;
        // The returned count is whatever executeUpdate reports for the rows affected, and is 0
        // when nothing matches.
        count = dbManager.executeUpdate(sql.toString());
        return count;
    }

    /**
     * 得到按条件查询的记录数
     * @param sqlWhere String
     * @return 记录数
     * @throws Exception
     */
    public int getCount(String sqlWhere) throws Exception
    {
        // The -1 is only an initial value; it is replaced by the query result whenever the query
        // runs without an exception.
        int count = -1;
        StringBuffer sql = new StringBuffer(100);
        sql.append("SELECT count(*) FROM PrpPreinsTrial WHERE ");
        sql.append(sqlWhere);

        if(logger.isDebugEnabled())
        {
            logger.debug(sql.toString());
        }
        ResultSet resultSet = dbManager.executeQuery(sql.toString());
        // A count(*) query without grouping returns exactly one row, so next() is called once
        // without checking its result.
        resultSet.next();
        // Column 1 holds the count, read as an int through the manager.
        count = dbManager.getInt(resultSet, 1);
        resultSet.close();
        return count;
    }
}
