/*
 * Moves rows of the FeoParticular table to and from FeoParticularDto objects through a single
 * DBManager that the constructor receives. The key-based methods (insert, update, delete,
 * findByPrimaryKey) all follow the same order on that manager: prepare a statement with ?
 * placeholders, bind each value by its 1-based position, then execute. The condition-based methods
 * (findByConditions, deleteByConditions, getCount) instead append a caller-supplied SQL predicate
 * after "Where" and run the text directly. Both read paths copy columns into a new DTO by their
 * position in the same fixed select list. When debug logging is on, each method also logs a
 * readable copy of its SQL.
 */
package com.sylarix.reins.out.resource.dtofactory.domain;

import com.sylarix.reins.out.dto.domain.FeoParticularDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>Description: FeoParticular表数据访问基类</p>
 * @Table: FeoParticular
 */
public class DBFeoParticularBase {
    /**
     * Shared by every method. The manager keeps the most recently prepared statement between
     * calls, so prepare, bind and execute for one operation must run in that order with no other
     * call in between. It is protected so subclasses can issue their own statements through it.
     */
    protected DBManager dbManager = null;

    /**
     * Static, so all instances share one logger. Debug text is built only when debug is enabled,
     * and the info line is written only after a statement succeeds.
     */
    private static Logger logger = Logger.getLogger(DBFeoParticularBase.class);

    /**
     * Only stores the manager. Nothing in this class opens, commits or closes anything on it, so
     * connection and transaction handling stay with whoever created the manager.
     */
    public DBFeoParticularBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 将指定DTO对象的属性值插入到数据库表FeoParticular中
     * @param feoParticularDto 数据传输对象
     * @throws Exception
     */
    public void insert(FeoParticularDto feoParticularDto) throws Exception {
        // This column order is the binding contract. The 32 setX calls below use indexes 1 to 32
        // in exactly this order, so adding or moving a column means renumbering every later bind.
        String mainStatement =
                " Insert Into FeoParticular ( EnquiryNo, ParticularNo, PolicyNo, RiskCode, Reinsured, InsuredName, StartDate, EndDate, ReinsCode, ReinsName, FinalReinsCode, FinalReinsName, ItemAddress, ItemName, BaseShare, ShareRate, CommRate, TaxRate, OthRate, Region, SumAccumulate, SumSale, Distance, ConveyName, MakeYear, ConveyFlag, Currency, Amount, Rate, Premium, Remarks, Flag)";
        // There is one placeholder per listed column, 32 in all. The count must match the column
        // list, or the database rejects the statement.
        String statement = mainStatement +
                           " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // The guard avoids concatenating all 32 values on every insert when debug output is off.
        if (logger.isDebugEnabled()) {
            // This text exists only for the log and is never executed. Every value is wrapped in
            // quotes whatever its type, and a null getter result shows up as the word null.
            String debugStatement = mainStatement + " values(" + "'" +
                                    feoParticularDto.getEnquiryNo() + "'," +
                                    "'" +
                                    feoParticularDto.getParticularNo() + "'," +
                                    "'" +
                                    feoParticularDto.getPolicyNo() + "'," +
                                    "'" +
                                    feoParticularDto.getRiskCode() + "'," +
                                    "'" +
                                    feoParticularDto.getReinsured() + "'," +
                                    "'" +
                                    feoParticularDto.getInsuredName() + "'," +
                                    "'" +
                                    feoParticularDto.getStartDate() + "'," +
                                    "'" +
                                    feoParticularDto.getEndDate() + "'," +
                                    "'" +
                                    feoParticularDto.getReinsCode() + "'," +
                                    "'" +
                                    feoParticularDto.getReinsName() + "'," +
                                    "'" +
                                    feoParticularDto.getFinalReinsCode() +
                                    "'," +
                                    "'" +
                                    feoParticularDto.getFinalReinsName() +
                                    "'," +
                                    "'" +
                                    feoParticularDto.getItemAddress() + "'," +
                                    "'" +
                                    feoParticularDto.getItemName() + "'," +
                                    "'" +
                                    feoParticularDto.getBaseShare() + "'," +
                                    "'" +
                                    feoParticularDto.getShareRate() + "'," +
                                    "'" +
                                    feoParticularDto.getCommRate() + "'," +
                                    "'" +
                                    feoParticularDto.getTaxRate() + "'," +
                                    "'" +
                                    feoParticularDto.getOthRate() + "'," +
                                    "'" +
                                    feoParticularDto.getRegion() + "'," +
                                    "'" +
                                    feoParticularDto.getSumAccumulate() + "'," +
                                    "'" + feoParticularDto.getSumSale() + "'," +
                                    "'" + feoParticularDto.getDistance() + "'," +
                                    "'" +
                                    feoParticularDto.getConveyName() + "'," +
                                    "'" + feoParticularDto.getMakeYear() + "'," +
                                    "'" +
                                    feoParticularDto.getConveyFlag() + "'," +
                                    "'" + feoParticularDto.getCurrency() + "'," +
                                    "'" + feoParticularDto.getAmount() + "'," +
                                    "'" + feoParticularDto.getRate() + "'," +
                                    "'" + feoParticularDto.getPremium() + "'," +
                                    "'" + feoParticularDto.getRemarks() + "'," +
                                    "'" + feoParticularDto.getFlag() + "'" + ")";
            logger.debug(debugStatement);
        }
        // This must come before the setX calls, because they bind into whatever statement the
        // manager prepared last.
        dbManager.prepareStatement(statement);

        // Each index matches the position in the column list: 1 EnquiryNo, 2 ParticularNo, 3
        // PolicyNo, and so on up to 32 Flag.
        dbManager.setString(1, feoParticularDto.getEnquiryNo());
        dbManager.setString(2, feoParticularDto.getParticularNo());
        dbManager.setString(3, feoParticularDto.getPolicyNo());
        dbManager.setString(4, feoParticularDto.getRiskCode());
        dbManager.setString(5, feoParticularDto.getReinsured());
        dbManager.setString(6, feoParticularDto.getInsuredName());
        // StartDate and EndDate, positions 7 and 8, are bound through setDateTime rather than
        // setString.
        dbManager.setDateTime(7, feoParticularDto.getStartDate());
        dbManager.setDateTime(8, feoParticularDto.getEndDate());
        dbManager.setString(9, feoParticularDto.getReinsCode());
        dbManager.setString(10, feoParticularDto.getReinsName());
        dbManager.setString(11, feoParticularDto.getFinalReinsCode());
        dbManager.setString(12, feoParticularDto.getFinalReinsName());
        dbManager.setString(13, feoParticularDto.getItemAddress());
        dbManager.setString(14, feoParticularDto.getItemName());
        // BaseShare through OthRate (positions 15 to 19) are bound as doubles, as are
        // SumAccumulate, SumSale, Amount, Rate and Premium further down.
        dbManager.setDouble(15, feoParticularDto.getBaseShare());
        dbManager.setDouble(16, feoParticularDto.getShareRate());
        dbManager.setDouble(17, feoParticularDto.getCommRate());
        dbManager.setDouble(18, feoParticularDto.getTaxRate());
        dbManager.setDouble(19, feoParticularDto.getOthRate());
        dbManager.setString(20, feoParticularDto.getRegion());
        dbManager.setDouble(21, feoParticularDto.getSumAccumulate());
        dbManager.setDouble(22, feoParticularDto.getSumSale());
        dbManager.setString(23, feoParticularDto.getDistance());
        dbManager.setString(24, feoParticularDto.getConveyName());
        dbManager.setString(25, feoParticularDto.getMakeYear());
        dbManager.setString(26, feoParticularDto.getConveyFlag());
        dbManager.setString(27, feoParticularDto.getCurrency());
        dbManager.setDouble(28, feoParticularDto.getAmount());
        dbManager.setDouble(29, feoParticularDto.getRate());
        dbManager.setDouble(30, feoParticularDto.getPremium());
        dbManager.setString(31, feoParticularDto.getRemarks());
        dbManager.setString(32, feoParticularDto.getFlag());
        // If execution throws, the exception propagates to the caller and the success line below
        // is never logged.
        dbManager.executePreparedUpdate();
        logger.info("DBFeoParticularBase.insert() success!");
    }

    /**
     * 将集合中的每个FeoParticularDto对象的属性值批量插入到数据库表FeoParticular中
     * @param c 数据传输对象集合
     * @throws Exception
     */
    public void insertAll(Collection c) throws Exception {
        // Inserts run one statement at a time in iteration order. Every element must be a
        // FeoParticularDto, or the cast throws ClassCastException. An empty collection issues no
        // statements, and a null one throws NullPointerException. If one insert fails, the rows
        // inserted before it stay in place unless the caller rolls back.
        for (Iterator i = c.iterator(); i.hasNext(); ) {
            FeoParticularDto feoParticularDto = (FeoParticularDto) i.next();
            insert(feoParticularDto);
        }
    }

    /**
     * 删除数据库表FeoParticular中主键等于指定参数的记录
     * @param particularNo 主键ParticularNo的值
     * @throws Exception
     */
    public void delete(String particularNo) throws Exception {
        // Matches on the key column only. The affected-row count from executePreparedUpdate is
        // discarded, so a key that matches nothing finishes without error.
        String statement = " Delete From FeoParticular Where  ParticularNo = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = "Delete From FeoParticular Where  ParticularNo = '" +
                                    particularNo +
                                    "'";
            logger.debug(debugStatement);
        }
        dbManager.prepareStatement(statement);
        dbManager.setString(1, particularNo);
        dbManager.executePreparedUpdate();
        logger.info("DBFeoParticularBase.delete() success!");
    }

    /**
     * 根据参数指定DTO对象的属性值到数据库中进行更新
     * @param feoParticularDto 数据传输对象
     * @throws Exception
     */
    public void update(FeoParticularDto feoParticularDto) throws Exception {
        // Every column except ParticularNo is in the Set list, and the key appears only in the
        // Where clause. This shifts numbering by one compared with insert: EnquiryNo is 1,
        // PolicyNo 2, Flag 31, and the key takes the last placeholder, 32.
        String statement =
                " Update FeoParticular Set EnquiryNo = ?, PolicyNo = ?, RiskCode = ?, Reinsured = ?, InsuredName = ?, StartDate = ?, EndDate = ?, ReinsCode = ?, ReinsName = ?, FinalReinsCode = ?, FinalReinsName = ?, ItemAddress = ?, ItemName = ?, BaseShare = ?, ShareRate = ?, CommRate = ?, TaxRate = ?, OthRate = ?, Region = ?, SumAccumulate = ?, SumSale = ?, Distance = ?, ConveyName = ?, MakeYear = ?, ConveyFlag = ?, Currency = ?, Amount = ?, Rate = ?, Premium = ?, Remarks = ?, Flag = ? Where  ParticularNo = ?";
        if (logger.isDebugEnabled()) {
            // This is log-only text built from the DTO's getters. The executed statement and its
            // binds are the ones below.
            String debugStatement = "Update FeoParticular Set  EnquiryNo = '" +
                                    feoParticularDto.getEnquiryNo() + "'," +
                                    " ParticularNo = '" +
                                    feoParticularDto.getParticularNo() + "'," +
                                    " PolicyNo = '" +
                                    feoParticularDto.getPolicyNo() + "'," +
                                    " RiskCode = '" +
                                    feoParticularDto.getRiskCode() + "'," +
                                    " Reinsured = '" +
                                    feoParticularDto.getReinsured() + "'," +
                                    " InsuredName = '" +
                                    feoParticularDto.getInsuredName() + "'," +
                                    " StartDate = '" +
                                    feoParticularDto.getStartDate() + "'," +
                                    " EndDate = '" +
                                    feoParticularDto.getEndDate() + "'," +
                                    " ReinsCode = '" +
                                    feoParticularDto.getReinsCode() + "'," +
                                    " ReinsName = '" +
                                    feoParticularDto.getReinsName() + "'," +
                                    " FinalReinsCode = '" +
                                    feoParticularDto.getFinalReinsCode() + "'," +
                                    " FinalReinsName = '" +
                                    feoParticularDto.getFinalReinsName() +
                                    "'," +
                                    " ItemAddress = '" +
                                    feoParticularDto.getItemAddress() + "'," +
                                    " ItemName = '" +
                                    feoParticularDto.getItemName() + "'," +
                                    " BaseShare = '" +
                                    feoParticularDto.getBaseShare() + "'," +
                                    " ShareRate = '" +
                                    feoParticularDto.getShareRate() + "'," +
                                    " CommRate = '" +
                                    feoParticularDto.getCommRate() + "'," +
                                    " TaxRate = '" +
                                    feoParticularDto.getTaxRate() + "'," +
                                    " OthRate = '" +
                                    feoParticularDto.getOthRate() + "'," +
                                    " Region = '" +
                                    feoParticularDto.getRegion() + "'," +
                                    " SumAccumulate = '" +
                                    feoParticularDto.getSumAccumulate() + "'," +
                                    " SumSale = '" +
                                    feoParticularDto.getSumSale() + "'," +
                                    " Distance = '" +
                                    feoParticularDto.getDistance() + "'," +
                                    " ConveyName = '" +
                                    feoParticularDto.getConveyName() + "'," +
                                    " MakeYear = '" +
                                    feoParticularDto.getMakeYear() + "'," +
                                    " ConveyFlag = '" +
                                    feoParticularDto.getConveyFlag() + "'," +
                                    " Currency = '" +
                                    feoParticularDto.getCurrency() + "'," +
                                    " Amount = '" +
                                    feoParticularDto.getAmount() + "'," +
                                    " Rate = '" +
                                    feoParticularDto.getRate() + "'," +
                                    " Premium = '" +
                                    feoParticularDto.getPremium() + "'," +
                                    " Remarks = '" +
                                    feoParticularDto.getRemarks() + "'," +
                                    " Flag = '" + feoParticularDto.getFlag() +
                                    "'" + " Where " +
                                    " ParticularNo = '" +
                                    feoParticularDto.getParticularNo() + "'";
            logger.debug(debugStatement);
        }
        // Prepare first so the 32 binds that follow land on this update statement.
        dbManager.prepareStatement(statement);
        // Binding starts at PolicyNo for index 2, not ParticularNo, following the Set list rather
        // than the insert order.
        dbManager.setString(1, feoParticularDto.getEnquiryNo());
        dbManager.setString(2, feoParticularDto.getPolicyNo());
        dbManager.setString(3, feoParticularDto.getRiskCode());
        dbManager.setString(4, feoParticularDto.getReinsured());
        dbManager.setString(5, feoParticularDto.getInsuredName());
        dbManager.setDateTime(6, feoParticularDto.getStartDate());
        dbManager.setDateTime(7, feoParticularDto.getEndDate());
        dbManager.setString(8, feoParticularDto.getReinsCode());
        dbManager.setString(9, feoParticularDto.getReinsName());
        dbManager.setString(10, feoParticularDto.getFinalReinsCode());
        dbManager.setString(11, feoParticularDto.getFinalReinsName());
        dbManager.setString(12, feoParticularDto.getItemAddress());
        dbManager.setString(13, feoParticularDto.getItemName());
        // The numeric columns are bound with setDouble in the same positions they hold in the Set
        // list, here 14 to 18.
        dbManager.setDouble(14, feoParticularDto.getBaseShare());
        dbManager.setDouble(15, feoParticularDto.getShareRate());
        dbManager.setDouble(16, feoParticularDto.getCommRate());
        dbManager.setDouble(17, feoParticularDto.getTaxRate());
        dbManager.setDouble(18, feoParticularDto.getOthRate());
        dbManager.setString(19, feoParticularDto.getRegion());
        dbManager.setDouble(20, feoParticularDto.getSumAccumulate());
        dbManager.setDouble(21, feoParticularDto.getSumSale());
        dbManager.setString(22, feoParticularDto.getDistance());
        dbManager.setString(23, feoParticularDto.getConveyName());
        dbManager.setString(24, feoParticularDto.getMakeYear());
        dbManager.setString(25, feoParticularDto.getConveyFlag());
        dbManager.setString(26, feoParticularDto.getCurrency());
        dbManager.setDouble(27, feoParticularDto.getAmount());
        dbManager.setDouble(28, feoParticularDto.getRate());
        dbManager.setDouble(29, feoParticularDto.getPremium());
        dbManager.setString(30, feoParticularDto.getRemarks());
        dbManager.setString(31, feoParticularDto.getFlag());
        // The key is bound last because its placeholder is the final ? in the Where clause.
        dbManager.setString(32, feoParticularDto.getParticularNo());
        dbManager.executePreparedUpdate();
        logger.info("DBFeoParticularBase.update() success!");
    }

    /**
     * 依据主键获取一条记录
     * @param particularNo 主键ParticularNo的值
     *
     * @return 返回单个数据传输对象，未找到时返回null
     * @throws Exception
     */
    public FeoParticularDto findByPrimaryKey(String particularNo) throws
            Exception {
        // The column order of this select list defines the indexes read below, and it matches the
        // insert column order: 1 EnquiryNo through 32 Flag.
        String mainStatement =
                " Select EnquiryNo, ParticularNo, PolicyNo, RiskCode, Reinsured, InsuredName, StartDate, EndDate, ReinsCode, ReinsName, FinalReinsCode, FinalReinsName, ItemAddress, ItemName, BaseShare, ShareRate, CommRate, TaxRate, OthRate, Region, SumAccumulate, SumSale, Distance, ConveyName, MakeYear, ConveyFlag, Currency, Amount, Rate, Premium, Remarks, Flag From FeoParticular";
        // The key is bound as a parameter, unlike findByConditions, which inlines its predicate.
        String statement = mainStatement + " Where " +
                           " ParticularNo = ?";
        if (logger.isDebugEnabled()) {
            String debugStatement = mainStatement + " Where " +
                                    " ParticularNo = '" + particularNo + "'";
            logger.debug(debugStatement);
        }
        // Stays null when no row matches, so callers get null rather than an empty DTO.
        FeoParticularDto dto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, particularNo);
        ResultSet rs = dbManager.executePreparedQuery();
        // Only the first row is read. Any further rows with the same ParticularNo are ignored.
        if (rs.next()) {
            dto = new FeoParticularDto();
            dto.setEnquiryNo(dbManager.getString(rs, 1));
            dto.setParticularNo(dbManager.getString(rs, 2));
            dto.setPolicyNo(dbManager.getString(rs, 3));
            dto.setRiskCode(dbManager.getString(rs, 4));
            dto.setReinsured(dbManager.getString(rs, 5));
            dto.setInsuredName(dbManager.getString(rs, 6));
            dto.setStartDate(dbManager.getDateTime(rs, 13, 7));
            dto.setEndDate(dbManager.getDateTime(rs, 13, 8));
            dto.setReinsCode(dbManager.getString(rs, 9));
            dto.setReinsName(dbManager.getString(rs, 10));
            dto.setFinalReinsCode(dbManager.getString(rs, 11));
            dto.setFinalReinsName(dbManager.getString(rs, 12));
            dto.setItemAddress(dbManager.getString(rs, 13));
            dto.setItemName(dbManager.getString(rs, 14));
            // Numeric columns are read with getDouble at the same positions where insert binds
            // them with setDouble.
            dto.setBaseShare(dbManager.getDouble(rs, 15));
            dto.setShareRate(dbManager.getDouble(rs, 16));
            dto.setCommRate(dbManager.getDouble(rs, 17));
            dto.setTaxRate(dbManager.getDouble(rs, 18));
            dto.setOthRate(dbManager.getDouble(rs, 19));
            dto.setRegion(dbManager.getString(rs, 20));
            dto.setSumAccumulate(dbManager.getDouble(rs, 21));
            dto.setSumSale(dbManager.getDouble(rs, 22));
            dto.setDistance(dbManager.getString(rs, 23));
            dto.setConveyName(dbManager.getString(rs, 24));
            dto.setMakeYear(dbManager.getString(rs, 25));
            dto.setConveyFlag(dbManager.getString(rs, 26));
            dto.setCurrency(dbManager.getString(rs, 27));
            dto.setAmount(dbManager.getDouble(rs, 28));
            dto.setRate(dbManager.getDouble(rs, 29));
            dto.setPremium(dbManager.getDouble(rs, 30));
            dto.setRemarks(dbManager.getString(rs, 31));
            dto.setFlag(dbManager.getString(rs, 32));
        }
        // Closed only after all columns have been copied, because the DTO's values are read
        // straight from the open cursor.
        rs.close();
        logger.info("DBFeoParticularBase.findByPrimaryKey() success!");
        return dto;
    }

    /**
     * 依据pageNo和rowsPerPage的条件限制，获取符合查询条件的多条记录
     * @param conditions 筛选记录用的条件
     * @param pageNo 指定的页号
     * @param rowsPerPage 每页返回的记录行数
     *
     * @return 数据传输对象的集合
     * @throws Exception
     */
    public Collection findByConditions(String conditions, int pageNo,
                                       int rowsPerPage) throws Exception {
        // The conditions text is appended verbatim after "Where", so it must be a complete SQL
        // predicate, for example "PolicyNo = 'X'" or "1=1" to match every row. An empty string
        // leaves "Where" with nothing after it, which is not valid SQL.
        String statement =
                "Select EnquiryNo, ParticularNo, PolicyNo, RiskCode, Reinsured, InsuredName, StartDate, EndDate, ReinsCode, ReinsName, FinalReinsCode, FinalReinsName, ItemAddress, ItemName, BaseShare, ShareRate, CommRate, TaxRate, OthRate, Region, SumAccumulate, SumSale, Distance, ConveyName, MakeYear, ConveyFlag, Currency, Amount, Rate, Premium, Remarks, Flag From FeoParticular Where " +
                conditions;
        logger.debug(statement);
        Collection c = new ArrayList();
        FeoParticularDto dto = null;
        // Runs as plain text with no parameter binding, because the predicate is already inside
        // the statement.
        ResultSet rs = dbManager.executeQuery(statement);
        // Counts the rows read after any skip, so it measures the rows taken for the current page.
        int current = 0;
        // For page 2 and later, earlier pages are skipped by asking locate to move the cursor by
        // rowsPerPage*(pageNo-1) rows. For example, pageNo 3 with rowsPerPage 20 passes over 40
        // rows, so reading starts at row 41. Pages 0 and 1 skip nothing.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            current++;
            // A pageNo of 0 or less turns off the limit and returns every remaining row. Otherwise
            // the row after the last allowed one is fetched and then dropped by the break: with
            // rowsPerPage 20, the 21st fetch makes current 21 and ends the loop. A rowsPerPage of
            // 0 with a positive pageNo therefore returns an empty collection.
            if (pageNo > 0) {
                if (current > rowsPerPage) {
                    break;
                }
            }
            dto = new FeoParticularDto();
            dto.setEnquiryNo(dbManager.getString(rs, 1));
            dto.setParticularNo(dbManager.getString(rs, 2));
            dto.setPolicyNo(dbManager.getString(rs, 3));
            dto.setRiskCode(dbManager.getString(rs, 4));
            dto.setReinsured(dbManager.getString(rs, 5));
            dto.setInsuredName(dbManager.getString(rs, 6));
            dto.setStartDate(dbManager.getDateTime(rs, 13, 7));
            dto.setEndDate(dbManager.getDateTime(rs, 13, 8));
            dto.setReinsCode(dbManager.getString(rs, 9));
            dto.setReinsName(dbManager.getString(rs, 10));
            dto.setFinalReinsCode(dbManager.getString(rs, 11));
            dto.setFinalReinsName(dbManager.getString(rs, 12));
            dto.setItemAddress(dbManager.getString(rs, 13));
            dto.setItemName(dbManager.getString(rs, 14));
            dto.setBaseShare(dbManager.getDouble(rs, 15));
            dto.setShareRate(dbManager.getDouble(rs, 16));
            dto.setCommRate(dbManager.getDouble(rs, 17));
            dto.setTaxRate(dbManager.getDouble(rs, 18));
            dto.setOthRate(dbManager.getDouble(rs, 19));
            dto.setRegion(dbManager.getString(rs, 20));
            dto.setSumAccumulate(dbManager.getDouble(rs, 21));
            dto.setSumSale(dbManager.getDouble(rs, 22));
            dto.setDistance(dbManager.getString(rs, 23));
            dto.setConveyName(dbManager.getString(rs, 24));
            dto.setMakeYear(dbManager.getString(rs, 25));
            dto.setConveyFlag(dbManager.getString(rs, 26));
            dto.setCurrency(dbManager.getString(rs, 27));
            dto.setAmount(dbManager.getDouble(rs, 28));
            dto.setRate(dbManager.getDouble(rs, 29));
            dto.setPremium(dbManager.getDouble(rs, 30));
            dto.setRemarks(dbManager.getString(rs, 31));
            dto.setFlag(dbManager.getString(rs, 32));
            // Rows are added in result-set order. No matching rows gives an empty ArrayList, never
            // null.
            c.add(dto);
        }
        rs.close();
        logger.info("DBFeoParticularBase.findByConditions() success!");
        return c;
    }

    /**
     * 找出符合查询条件的所有记录
     * @param conditions 筛选记录用的条件
     *
     * @return 数据传输对象的集合
     * @throws Exception
     */
    public Collection findByConditions(String conditions) throws Exception {
        // Passing pageNo 0 disables both the skip and the per-page limit, so every matching row is
        // returned.
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 批量删除数据库表FeoParticular中符合筛选条件的记录
     * @param conditions 筛选记录用的条件
     *
     * @return 删除记录总条数
     * @throws Exception
     */
    public int deleteByConditions(String conditions) throws Exception {
        // The predicate is appended verbatim, just as in findByConditions, so the caller must
        // supply complete SQL after "Where".
        String statement = "Delete From FeoParticular Where " + conditions;

        logger.debug(statement);
        // Returns the affected-row count from executeUpdate, which is 0 when nothing matches.
        int result = dbManager.executeUpdate(statement);
        logger.info("DBFeoParticularBase.deleteByConditions() success!");
        return result;
    }

    /**
     * 依据条件返回符合条件记录的行数
     * @param conditions 筛选记录的条件
     *
     * @return 查询到的记录集数目
     * @throws Exception
     */
    public int getCount(String conditions) throws Exception {
        // Starts at -1 but is always overwritten on success. If the query throws, the exception
        // propagates instead of returning -1.
        int count = -1;
        String statement = "Select count(*) from FeoParticular Where " +
                           conditions;

        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // The return value of next() is not checked because count(*) without grouping always
        // yields exactly one row.
        rs.next();
        // Column 1 holds the count, which is 0 when no rows satisfy the conditions.
        count = dbManager.getInt(rs, 1);
        rs.close();
        logger.info("DBFeoParticularBase.getCount() success!");
        return count;
    }
}
