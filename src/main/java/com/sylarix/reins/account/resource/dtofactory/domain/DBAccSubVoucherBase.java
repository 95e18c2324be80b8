/*
 * Maps AccSubVoucher rows, 74 columns each, to and from AccSubVoucherDto through the DBManager
 * given to the constructor. The key is SuffixNo plus the same six columns that key AccMainVoucher,
 * so rows with equal values in those six differ only by SuffixNo. Key-based methods bind values by
 * position on a prepared statement. The condition-based ones splice a caller's SQL fragment after
 * Where and run it directly. Both lookups select the columns in insert order and generateDto reads
 * them back by those positions, so the insert list, both select lists and generateDto must change
 * together.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.reins.account.dto.domain.AccSubVoucherDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * AccSubVoucher 凭证分录表的数据访问基类
 */
public class DBAccSubVoucherBase {
    /**
     * Static, so one logger serves every instance; each public method logs at info on success, and
     * the condition-based ones first log the full SQL at debug.
     */
    private static Logger logger = Logger.getLogger(DBAccSubVoucherBase.class);
    //数据库管理类
    protected DBManager dbManager = null;

    /**
     * Stores the manager as given; a null here surfaces as a NullPointerException on the first
     * call, not here.
     */
    public DBAccSubVoucherBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条AccSubVoucher记录
     */
    public void insert(AccSubVoucherDto accSubVoucherDto) throws Exception {
        // 74 columns and 74 placeholders, bound in the same order below. SuffixNo is at 1, the six
        // key strings at 2 to 7, VoucherDate at 8, and the item and direction fields at 9 to 14.
        // F00 to F40 take 15 to 55 and S01 to S10 take 56 to 65. Then come Remark, CheckNo and
        // Currency, the five double amounts at 69 to 73, and Flag at 74.
        String statement = " Insert Into AccSubVoucher (SuffixNo, VoucherNo, BranchCode, CenterCode, YearMonth, AccBookType, AccBookCode, VoucherDate, ItemCode, DirectionCode, DirectionIdx, DirectionIdxName, DirectionOther, Direction, F00, F01, F02, F03, F04, F05, F06, F07, F08, F09, F10, F11, F12, F13, F14, F15, F16, F17, F18, F19, F20, F21, F22, F23, F24, F25, F26, F27, F28, F29, F30, F31, F32, F33, F34, F35, F36, F37, F38, F39, F40, S01, S02, S03, S04, S05, S06, S07, S08, S09, S10, Remark, CheckNo, Currency, ExchangeRate, DebitSource, CreditSource, DebitDest, CreditDest, Flag)"
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        dbManager.prepareStatement(statement);
        // SuffixNo is the only int column; it is bound with setInt here and read with getInt in
        // generateDto.
        dbManager.setInt(1, accSubVoucherDto.getSuffixNo());
        dbManager.setString(2, accSubVoucherDto.getVoucherNo());
        dbManager.setString(3, accSubVoucherDto.getBranchCode());
        dbManager.setString(4, accSubVoucherDto.getCenterCode());
        dbManager.setString(5, accSubVoucherDto.getYearMonth());
        dbManager.setString(6, accSubVoucherDto.getAccBookType());
        dbManager.setString(7, accSubVoucherDto.getAccBookCode());
        dbManager.setDateTime(8, accSubVoucherDto.getVoucherDate());
        dbManager.setString(9, accSubVoucherDto.getItemCode());
        dbManager.setString(10, accSubVoucherDto.getDirectionCode());
        dbManager.setString(11, accSubVoucherDto.getDirectionIdx());
        dbManager.setString(12, accSubVoucherDto.getDirectionIdxName());
        dbManager.setString(13, accSubVoucherDto.getDirectionOther());
        dbManager.setString(14, accSubVoucherDto.getDirection());
        // F-columns sit at placeholder 15 plus their number, so F00 is 15 and F40 is 55, 41
        // columns in all.
        dbManager.setString(15, accSubVoucherDto.getF00());
        dbManager.setString(16, accSubVoucherDto.getF01());
        dbManager.setString(17, accSubVoucherDto.getF02());
        dbManager.setString(18, accSubVoucherDto.getF03());
        dbManager.setString(19, accSubVoucherDto.getF04());
        dbManager.setString(20, accSubVoucherDto.getF05());
        dbManager.setString(21, accSubVoucherDto.getF06());
        dbManager.setString(22, accSubVoucherDto.getF07());
        dbManager.setString(23, accSubVoucherDto.getF08());
        dbManager.setString(24, accSubVoucherDto.getF09());
        dbManager.setString(25, accSubVoucherDto.getF10());
        dbManager.setString(26, accSubVoucherDto.getF11());
        dbManager.setString(27, accSubVoucherDto.getF12());
        dbManager.setString(28, accSubVoucherDto.getF13());
        dbManager.setString(29, accSubVoucherDto.getF14());
        dbManager.setString(30, accSubVoucherDto.getF15());
        dbManager.setString(31, accSubVoucherDto.getF16());
        dbManager.setString(32, accSubVoucherDto.getF17());
        dbManager.setString(33, accSubVoucherDto.getF18());
        dbManager.setString(34, accSubVoucherDto.getF19());
        dbManager.setString(35, accSubVoucherDto.getF20());
        dbManager.setString(36, accSubVoucherDto.getF21());
        dbManager.setString(37, accSubVoucherDto.getF22());
        dbManager.setString(38, accSubVoucherDto.getF23());
        dbManager.setString(39, accSubVoucherDto.getF24());
        dbManager.setString(40, accSubVoucherDto.getF25());
        dbManager.setString(41, accSubVoucherDto.getF26());
        dbManager.setString(42, accSubVoucherDto.getF27());
        dbManager.setString(43, accSubVoucherDto.getF28());
        dbManager.setString(44, accSubVoucherDto.getF29());
        dbManager.setString(45, accSubVoucherDto.getF30());
        dbManager.setString(46, accSubVoucherDto.getF31());
        dbManager.setString(47, accSubVoucherDto.getF32());
        dbManager.setString(48, accSubVoucherDto.getF33());
        dbManager.setString(49, accSubVoucherDto.getF34());
        dbManager.setString(50, accSubVoucherDto.getF35());
        dbManager.setString(51, accSubVoucherDto.getF36());
        dbManager.setString(52, accSubVoucherDto.getF37());
        dbManager.setString(53, accSubVoucherDto.getF38());
        dbManager.setString(54, accSubVoucherDto.getF39());
        dbManager.setString(55, accSubVoucherDto.getF40());
        // S-columns follow at 55 plus their number, so S01 is 56 and S10 is 65.
        dbManager.setString(56, accSubVoucherDto.getS01());
        dbManager.setString(57, accSubVoucherDto.getS02());
        dbManager.setString(58, accSubVoucherDto.getS03());
        dbManager.setString(59, accSubVoucherDto.getS04());
        dbManager.setString(60, accSubVoucherDto.getS05());
        dbManager.setString(61, accSubVoucherDto.getS06());
        dbManager.setString(62, accSubVoucherDto.getS07());
        dbManager.setString(63, accSubVoucherDto.getS08());
        dbManager.setString(64, accSubVoucherDto.getS09());
        dbManager.setString(65, accSubVoucherDto.getS10());
        dbManager.setString(66, accSubVoucherDto.getRemark());
        dbManager.setString(67, accSubVoucherDto.getCheckNo());
        dbManager.setString(68, accSubVoucherDto.getCurrency());
        // ExchangeRate and the four debit and credit amounts are the only columns bound with
        // setDouble; apart from SuffixNo and VoucherDate, everything else is a string.
        dbManager.setDouble(69, accSubVoucherDto.getExchangeRate());
        dbManager.setDouble(70, accSubVoucherDto.getDebitSource());
        dbManager.setDouble(71, accSubVoucherDto.getCreditSource());
        dbManager.setDouble(72, accSubVoucherDto.getDebitDest());
        dbManager.setDouble(73, accSubVoucherDto.getCreditDest());
        dbManager.setString(74, accSubVoucherDto.getFlag());
        dbManager.executePreparedUpdate();
        logger.info("DBAccSubVoucherBase.insert() success!");
    }

    /**
     * 根据主键删除AccSubVoucher记录
     */
    public void delete(int suffixNo, String voucherNo, String branchCode, String centerCode, String yearMonth, String accBookType, String accBookCode) throws Exception {
        // The key order here is SuffixNo, VoucherNo, BranchCode, CenterCode, which differs from
        // AccMainVoucher's CenterCode, BranchCode order. Both codes are strings, so swapped
        // arguments still compile and simply match the wrong rows or none.
        String statement = " Delete From AccSubVoucher Where SuffixNo = ? And VoucherNo = ? And BranchCode = ? And CenterCode = ? And YearMonth = ? And AccBookType = ? And AccBookCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setInt(1, suffixNo);
        dbManager.setString(2, voucherNo);
        dbManager.setString(3, branchCode);
        dbManager.setString(4, centerCode);
        dbManager.setString(5, yearMonth);
        dbManager.setString(6, accBookType);
        dbManager.setString(7, accBookCode);
        // No affected-row count is checked, so deleting a key that is not present is not reported
        // by this method.
        dbManager.executePreparedUpdate();
        logger.info("DBAccSubVoucherBase.delete() success!");
    }

    /**
     * 更新AccSubVoucher记录
     */
    public void update(AccSubVoucherDto accSubVoucherDto) throws Exception {
        // Sets 67 non-key columns and matches on the 7 key columns, so update never changes
        // SuffixNo or the other key values; renumbering a row takes a delete and an insert.
        String statement = " Update AccSubVoucher Set VoucherDate = ?, ItemCode = ?, DirectionCode = ?, DirectionIdx = ?, DirectionIdxName = ?, DirectionOther = ?, Direction = ?, F00 = ?, F01 = ?, F02 = ?, F03 = ?, F04 = ?, F05 = ?, F06 = ?, F07 = ?, F08 = ?, F09 = ?, F10 = ?, F11 = ?, F12 = ?, F13 = ?, F14 = ?, F15 = ?, F16 = ?, F17 = ?, F18 = ?, F19 = ?, F20 = ?, F21 = ?, F22 = ?, F23 = ?, F24 = ?, F25 = ?, F26 = ?, F27 = ?, F28 = ?, F29 = ?, F30 = ?, F31 = ?, F32 = ?, F33 = ?, F34 = ?, F35 = ?, F36 = ?, F37 = ?, F38 = ?, F39 = ?, F40 = ?, S01 = ?, S02 = ?, S03 = ?, S04 = ?, S05 = ?, S06 = ?, S07 = ?, S08 = ?, S09 = ?, S10 = ?, Remark = ?, CheckNo = ?, Currency = ?, ExchangeRate = ?, DebitSource = ?, CreditSource = ?, DebitDest = ?, CreditDest = ?, Flag = ?"
                + " Where SuffixNo = ? And VoucherNo = ? And BranchCode = ? And CenterCode = ? And YearMonth = ? And AccBookType = ? And AccBookCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setDateTime(1, accSubVoucherDto.getVoucherDate());
        dbManager.setString(2, accSubVoucherDto.getItemCode());
        dbManager.setString(3, accSubVoucherDto.getDirectionCode());
        dbManager.setString(4, accSubVoucherDto.getDirectionIdx());
        dbManager.setString(5, accSubVoucherDto.getDirectionIdxName());
        dbManager.setString(6, accSubVoucherDto.getDirectionOther());
        dbManager.setString(7, accSubVoucherDto.getDirection());
        // In the Set part, F-columns sit at 8 plus their number, from F00 at 8 to F40 at 48. That
        // is seven positions earlier than in insert, because the seven key columns move to the
        // end.
        dbManager.setString(8, accSubVoucherDto.getF00());
        dbManager.setString(9, accSubVoucherDto.getF01());
        dbManager.setString(10, accSubVoucherDto.getF02());
        dbManager.setString(11, accSubVoucherDto.getF03());
        dbManager.setString(12, accSubVoucherDto.getF04());
        dbManager.setString(13, accSubVoucherDto.getF05());
        dbManager.setString(14, accSubVoucherDto.getF06());
        dbManager.setString(15, accSubVoucherDto.getF07());
        dbManager.setString(16, accSubVoucherDto.getF08());
        dbManager.setString(17, accSubVoucherDto.getF09());
        dbManager.setString(18, accSubVoucherDto.getF10());
        dbManager.setString(19, accSubVoucherDto.getF11());
        dbManager.setString(20, accSubVoucherDto.getF12());
        dbManager.setString(21, accSubVoucherDto.getF13());
        dbManager.setString(22, accSubVoucherDto.getF14());
        dbManager.setString(23, accSubVoucherDto.getF15());
        dbManager.setString(24, accSubVoucherDto.getF16());
        dbManager.setString(25, accSubVoucherDto.getF17());
        dbManager.setString(26, accSubVoucherDto.getF18());
        dbManager.setString(27, accSubVoucherDto.getF19());
        dbManager.setString(28, accSubVoucherDto.getF20());
        dbManager.setString(29, accSubVoucherDto.getF21());
        dbManager.setString(30, accSubVoucherDto.getF22());
        dbManager.setString(31, accSubVoucherDto.getF23());
        dbManager.setString(32, accSubVoucherDto.getF24());
        dbManager.setString(33, accSubVoucherDto.getF25());
        dbManager.setString(34, accSubVoucherDto.getF26());
        dbManager.setString(35, accSubVoucherDto.getF27());
        dbManager.setString(36, accSubVoucherDto.getF28());
        dbManager.setString(37, accSubVoucherDto.getF29());
        dbManager.setString(38, accSubVoucherDto.getF30());
        dbManager.setString(39, accSubVoucherDto.getF31());
        dbManager.setString(40, accSubVoucherDto.getF32());
        dbManager.setString(41, accSubVoucherDto.getF33());
        dbManager.setString(42, accSubVoucherDto.getF34());
        dbManager.setString(43, accSubVoucherDto.getF35());
        dbManager.setString(44, accSubVoucherDto.getF36());
        dbManager.setString(45, accSubVoucherDto.getF37());
        dbManager.setString(46, accSubVoucherDto.getF38());
        dbManager.setString(47, accSubVoucherDto.getF39());
        dbManager.setString(48, accSubVoucherDto.getF40());
        // S01 to S10 take positions 49 to 58, that is 48 plus their number.
        dbManager.setString(49, accSubVoucherDto.getS01());
        dbManager.setString(50, accSubVoucherDto.getS02());
        dbManager.setString(51, accSubVoucherDto.getS03());
        dbManager.setString(52, accSubVoucherDto.getS04());
        dbManager.setString(53, accSubVoucherDto.getS05());
        dbManager.setString(54, accSubVoucherDto.getS06());
        dbManager.setString(55, accSubVoucherDto.getS07());
        dbManager.setString(56, accSubVoucherDto.getS08());
        dbManager.setString(57, accSubVoucherDto.getS09());
        dbManager.setString(58, accSubVoucherDto.getS10());
        dbManager.setString(59, accSubVoucherDto.getRemark());
        dbManager.setString(60, accSubVoucherDto.getCheckNo());
        dbManager.setString(61, accSubVoucherDto.getCurrency());
        // The amounts occupy 62 to 66, and Flag at 67 is the last Set placeholder.
        dbManager.setDouble(62, accSubVoucherDto.getExchangeRate());
        dbManager.setDouble(63, accSubVoucherDto.getDebitSource());
        dbManager.setDouble(64, accSubVoucherDto.getCreditSource());
        dbManager.setDouble(65, accSubVoucherDto.getDebitDest());
        dbManager.setDouble(66, accSubVoucherDto.getCreditDest());
        dbManager.setString(67, accSubVoucherDto.getFlag());
        // The seven key values fill 68 to 74 in the same order as the Where clause; adding a Set
        // column shifts all of them by one.
        dbManager.setInt(68, accSubVoucherDto.getSuffixNo());
        dbManager.setString(69, accSubVoucherDto.getVoucherNo());
        dbManager.setString(70, accSubVoucherDto.getBranchCode());
        dbManager.setString(71, accSubVoucherDto.getCenterCode());
        dbManager.setString(72, accSubVoucherDto.getYearMonth());
        dbManager.setString(73, accSubVoucherDto.getAccBookType());
        dbManager.setString(74, accSubVoucherDto.getAccBookCode());
        dbManager.executePreparedUpdate();
        logger.info("DBAccSubVoucherBase.update() success!");
    }

    /**
     * 根据主键查询AccSubVoucher记录, 没有时返回null
     */
    public AccSubVoucherDto findByPrimaryKey(int suffixNo, String voucherNo, String branchCode, String centerCode, String yearMonth, String accBookType, String accBookCode) throws Exception {
        // Same column list as findByConditions, so generateDto reads both results the same way.
        String statement = "Select SuffixNo, VoucherNo, BranchCode, CenterCode, YearMonth, AccBookType, AccBookCode, VoucherDate, ItemCode, DirectionCode, DirectionIdx, DirectionIdxName, DirectionOther, Direction, F00, F01, F02, F03, F04, F05, F06, F07, F08, F09, F10, F11, F12, F13, F14, F15, F16, F17, F18, F19, F20, F21, F22, F23, F24, F25, F26, F27, F28, F29, F30, F31, F32, F33, F34, F35, F36, F37, F38, F39, F40, S01, S02, S03, S04, S05, S06, S07, S08, S09, S10, Remark, CheckNo, Currency, ExchangeRate, DebitSource, CreditSource, DebitDest, CreditDest, Flag From AccSubVoucher Where SuffixNo = ? And VoucherNo = ? And BranchCode = ? And CenterCode = ? And YearMonth = ? And AccBookType = ? And AccBookCode = ?";
        AccSubVoucherDto accSubVoucherDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setInt(1, suffixNo);
        dbManager.setString(2, voucherNo);
        dbManager.setString(3, branchCode);
        dbManager.setString(4, centerCode);
        dbManager.setString(5, yearMonth);
        dbManager.setString(6, accBookType);
        dbManager.setString(7, accBookCode);
        // Runs the statement just prepared; only the first row is turned into a DTO, and null is
        // returned when the key matches nothing.
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()) {
            accSubVoucherDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBAccSubVoucherBase.findByPrimaryKey() success!");
        return accSubVoucherDto;
    }

    /**
     * 根据条件查询AccSubVoucher记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions goes in verbatim after Where and must be a full boolean expression; selecting
        // all rows that share one main voucher key means filtering on the six shared columns
        // without SuffixNo.
        String statement = "Select SuffixNo, VoucherNo, BranchCode, CenterCode, YearMonth, AccBookType, AccBookCode, VoucherDate, ItemCode, DirectionCode, DirectionIdx, DirectionIdxName, DirectionOther, Direction, F00, F01, F02, F03, F04, F05, F06, F07, F08, F09, F10, F11, F12, F13, F14, F15, F16, F17, F18, F19, F20, F21, F22, F23, F24, F25, F26, F27, F28, F29, F30, F31, F32, F33, F34, F35, F36, F37, F38, F39, F40, S01, S02, S03, S04, S05, S06, S07, S08, S09, S10, Remark, CheckNo, Currency, ExchangeRate, DebitSource, CreditSource, DebitDest, CreditDest, Flag From AccSubVoucher Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        // Runs the text directly instead of a prepared statement, so nothing is bound by position.
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Example: for pageNo 2 and rowsPerPage 50, locate receives 50 * (2 - 1) = 50 before the
        // first read; page 1 and any pageNo of 0 or less read from the start.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // With a positive pageNo, reading row rowsPerPage + 1 ends the loop, so a page holds
            // at most rowsPerPage DTOs. A pageNo of 0 or less never breaks and returns every
            // match. rowsPerPage 0 with a positive page returns none.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBAccSubVoucherBase.findByConditions() success!");
        return collection;
    }

    /**
     * 0 and 0 turn off both positioning and the row limit, so all matches come back.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件删除AccSubVoucher记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Returns the count that executeUpdate gives back, unlike delete, which returns nothing;
        // as in findByConditions, the fragment is run unprepared.
        String statement = "Delete From AccSubVoucher Where " + conditions;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBAccSubVoucherBase.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回AccSubVoucher记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From AccSubVoucher Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // A count(*) without Group By always yields exactly one row, so next() is called without
        // checking its result.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private AccSubVoucherDto generateDto(ResultSet rs) throws Exception {
        // Works on the current row only, so rs must already be on a row. Positions follow the
        // select list exactly, with F-columns at 15 plus their number and S-columns at 55 plus
        // their number, matching the insert binds.
        AccSubVoucherDto accSubVoucherDto = new AccSubVoucherDto();
        accSubVoucherDto.setSuffixNo(dbManager.getInt(rs, 1));
        accSubVoucherDto.setVoucherNo(dbManager.getString(rs, 2));
        accSubVoucherDto.setBranchCode(dbManager.getString(rs, 3));
        accSubVoucherDto.setCenterCode(dbManager.getString(rs, 4));
        accSubVoucherDto.setYearMonth(dbManager.getString(rs, 5));
        accSubVoucherDto.setAccBookType(dbManager.getString(rs, 6));
        accSubVoucherDto.setAccBookCode(dbManager.getString(rs, 7));
        // VoucherDate at column 8 is the only date column here; it is read through getDateTime
        // with its position as the last argument.
        accSubVoucherDto.setVoucherDate(dbManager.getDateTime(rs, 13, 8));
        accSubVoucherDto.setItemCode(dbManager.getString(rs, 9));
        accSubVoucherDto.setDirectionCode(dbManager.getString(rs, 10));
        accSubVoucherDto.setDirectionIdx(dbManager.getString(rs, 11));
        accSubVoucherDto.setDirectionIdxName(dbManager.getString(rs, 12));
        accSubVoucherDto.setDirectionOther(dbManager.getString(rs, 13));
        accSubVoucherDto.setDirection(dbManager.getString(rs, 14));
        accSubVoucherDto.setF00(dbManager.getString(rs, 15));
        accSubVoucherDto.setF01(dbManager.getString(rs, 16));
        accSubVoucherDto.setF02(dbManager.getString(rs, 17));
        accSubVoucherDto.setF03(dbManager.getString(rs, 18));
        accSubVoucherDto.setF04(dbManager.getString(rs, 19));
        accSubVoucherDto.setF05(dbManager.getString(rs, 20));
        accSubVoucherDto.setF06(dbManager.getString(rs, 21));
        accSubVoucherDto.setF07(dbManager.getString(rs, 22));
        accSubVoucherDto.setF08(dbManager.getString(rs, 23));
        accSubVoucherDto.setF09(dbManager.getString(rs, 24));
        accSubVoucherDto.setF10(dbManager.getString(rs, 25));
        accSubVoucherDto.setF11(dbManager.getString(rs, 26));
        accSubVoucherDto.setF12(dbManager.getString(rs, 27));
        accSubVoucherDto.setF13(dbManager.getString(rs, 28));
        accSubVoucherDto.setF14(dbManager.getString(rs, 29));
        accSubVoucherDto.setF15(dbManager.getString(rs, 30));
        accSubVoucherDto.setF16(dbManager.getString(rs, 31));
        accSubVoucherDto.setF17(dbManager.getString(rs, 32));
        accSubVoucherDto.setF18(dbManager.getString(rs, 33));
        accSubVoucherDto.setF19(dbManager.getString(rs, 34));
        accSubVoucherDto.setF20(dbManager.getString(rs, 35));
        accSubVoucherDto.setF21(dbManager.getString(rs, 36));
        accSubVoucherDto.setF22(dbManager.getString(rs, 37));
        accSubVoucherDto.setF23(dbManager.getString(rs, 38));
        accSubVoucherDto.setF24(dbManager.getString(rs, 39));
        accSubVoucherDto.setF25(dbManager.getString(rs, 40));
        accSubVoucherDto.setF26(dbManager.getString(rs, 41));
        accSubVoucherDto.setF27(dbManager.getString(rs, 42));
        accSubVoucherDto.setF28(dbManager.getString(rs, 43));
        accSubVoucherDto.setF29(dbManager.getString(rs, 44));
        accSubVoucherDto.setF30(dbManager.getString(rs, 45));
        accSubVoucherDto.setF31(dbManager.getString(rs, 46));
        accSubVoucherDto.setF32(dbManager.getString(rs, 47));
        accSubVoucherDto.setF33(dbManager.getString(rs, 48));
        accSubVoucherDto.setF34(dbManager.getString(rs, 49));
        accSubVoucherDto.setF35(dbManager.getString(rs, 50));
        accSubVoucherDto.setF36(dbManager.getString(rs, 51));
        accSubVoucherDto.setF37(dbManager.getString(rs, 52));
        accSubVoucherDto.setF38(dbManager.getString(rs, 53));
        accSubVoucherDto.setF39(dbManager.getString(rs, 54));
        accSubVoucherDto.setF40(dbManager.getString(rs, 55));
        accSubVoucherDto.setS01(dbManager.getString(rs, 56));
        accSubVoucherDto.setS02(dbManager.getString(rs, 57));
        accSubVoucherDto.setS03(dbManager.getString(rs, 58));
        accSubVoucherDto.setS04(dbManager.getString(rs, 59));
        accSubVoucherDto.setS05(dbManager.getString(rs, 60));
        accSubVoucherDto.setS06(dbManager.getString(rs, 61));
        accSubVoucherDto.setS07(dbManager.getString(rs, 62));
        accSubVoucherDto.setS08(dbManager.getString(rs, 63));
        accSubVoucherDto.setS09(dbManager.getString(rs, 64));
        accSubVoucherDto.setS10(dbManager.getString(rs, 65));
        accSubVoucherDto.setRemark(dbManager.getString(rs, 66));
        accSubVoucherDto.setCheckNo(dbManager.getString(rs, 67));
        accSubVoucherDto.setCurrency(dbManager.getString(rs, 68));
        // Columns 69 to 73 are read with getDouble, mirroring the setDouble binds in insert and
        // update.
        accSubVoucherDto.setExchangeRate(dbManager.getDouble(rs, 69));
        accSubVoucherDto.setDebitSource(dbManager.getDouble(rs, 70));
        accSubVoucherDto.setCreditSource(dbManager.getDouble(rs, 71));
        accSubVoucherDto.setDebitDest(dbManager.getDouble(rs, 72));
        accSubVoucherDto.setCreditDest(dbManager.getDouble(rs, 73));
        // Flag at 74 is the last column; a new column must be added in the same place in the
        // insert list, both select lists, update and here.
        accSubVoucherDto.setFlag(dbManager.getString(rs, 74));
        return accSubVoucherDto;
    }
}
