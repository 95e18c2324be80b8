/*
 * Maps AccMainVoucher rows to and from AccMainVoucherDto through the DBManager passed to the
 * constructor. Insert, update, delete and the key lookup bind values by position on a prepared
 * statement. The condition-based methods instead append a caller-supplied SQL fragment after Where
 * and run it directly. Both lookups select the same 23 columns in the same order, and generateDto
 * reads each row back by those positions. Every prepared method keeps one order: prepareStatement,
 * then the setters, then one execute call. The setters name no statement, so they act on whatever
 * dbManager prepared last.
 */
package com.sylarix.reins.account.resource.dtofactory.domain;

import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

/**
 * AccMainVoucher 凭证主表的数据访问基类
 */
public class DBAccMainVoucherBase {
    /**
     * Static, so one logger serves every instance; each public method logs at info on success, and
     * the condition-based ones first log the full SQL at debug.
     */
    private static Logger logger = Logger.getLogger(DBAccMainVoucherBase.class);
    //数据库管理类
    protected DBManager dbManager = null;

    public DBAccMainVoucherBase(DBManager dbManager) {
        this.dbManager = dbManager;
    }

    /**
     * 插入一条AccMainVoucher记录
     */
    public void insert(AccMainVoucherDto accMainVoucherDto) throws Exception {
        // Column list and placeholders must stay aligned: 23 columns and 23 question marks, bound
        // below as 1 to 23 in the same order.
        String statement = " Insert Into AccMainVoucher (VoucherType, GenerateWay, CenterCode, BranchCode, YearMonth, VoucherNo, AccBookType, AccBookCode, VoucherDate, AuxNumber, OperatorBranch, OperatorCode, ApproverBranch, ApproverCode, GeneBranch, GeneCode, ApproveDate, GeneDate, VoucherFlag, ErrorReason, Flag, TreatyNo, ThirdVoucher)"
                + " values(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
        // Prepares the statement that the following setters bind into; because the setters take no
        // statement argument, this call must come first.
        dbManager.prepareStatement(statement);
        dbManager.setString(1, accMainVoucherDto.getVoucherType());
        dbManager.setString(2, accMainVoucherDto.getGenerateWay());
        dbManager.setString(3, accMainVoucherDto.getCenterCode());
        dbManager.setString(4, accMainVoucherDto.getBranchCode());
        dbManager.setString(5, accMainVoucherDto.getYearMonth());
        dbManager.setString(6, accMainVoucherDto.getVoucherNo());
        dbManager.setString(7, accMainVoucherDto.getAccBookType());
        dbManager.setString(8, accMainVoucherDto.getAccBookCode());
        // The three dates go through setDateTime and AuxNumber through setInt; every other column
        // is bound as a string.
        dbManager.setDateTime(9, accMainVoucherDto.getVoucherDate());
        dbManager.setInt(10, accMainVoucherDto.getAuxNumber());
        dbManager.setString(11, accMainVoucherDto.getOperatorBranch());
        dbManager.setString(12, accMainVoucherDto.getOperatorCode());
        dbManager.setString(13, accMainVoucherDto.getApproverBranch());
        dbManager.setString(14, accMainVoucherDto.getApproverCode());
        dbManager.setString(15, accMainVoucherDto.getGeneBranch());
        dbManager.setString(16, accMainVoucherDto.getGeneCode());
        dbManager.setDateTime(17, accMainVoucherDto.getApproveDate());
        dbManager.setDateTime(18, accMainVoucherDto.getGeneDate());
        dbManager.setString(19, accMainVoucherDto.getVoucherFlag());
        dbManager.setString(20, accMainVoucherDto.getErrorReason());
        dbManager.setString(21, accMainVoucherDto.getFlag());
        dbManager.setString(22, accMainVoucherDto.getTreatyNo());
        dbManager.setString(23, accMainVoucherDto.getThirdVoucher());
        dbManager.executePreparedUpdate();
        logger.info("DBAccMainVoucherBase.insert() success!");
    }

    /**
     * 根据主键删除AccMainVoucher记录
     */
    public void delete(String centerCode, String branchCode, String yearMonth, String voucherNo, String accBookType, String accBookCode) throws Exception {
        // These six columns form the key that update, delete and findByPrimaryKey all match on;
        // AccSubVoucher rows repeat the same six plus SuffixNo.
        String statement = " Delete From AccMainVoucher Where CenterCode = ? And BranchCode = ? And YearMonth = ? And VoucherNo = ? And AccBookType = ? And AccBookCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, centerCode);
        dbManager.setString(2, branchCode);
        dbManager.setString(3, yearMonth);
        dbManager.setString(4, voucherNo);
        dbManager.setString(5, accBookType);
        dbManager.setString(6, accBookCode);
        // No affected-row count is checked, so a key that matches nothing is not reported by this
        // method.
        dbManager.executePreparedUpdate();
        logger.info("DBAccMainVoucherBase.delete() success!");
    }

    /**
     * 更新AccMainVoucher记录
     */
    public void update(AccMainVoucherDto accMainVoucherDto) throws Exception {
        // The six key columns appear only in the Where clause, so update can never change a key;
        // moving a voucher to a new key takes a delete and an insert.
        String statement = " Update AccMainVoucher Set VoucherType = ?, GenerateWay = ?, VoucherDate = ?, AuxNumber = ?, OperatorBranch = ?, OperatorCode = ?, ApproverBranch = ?, ApproverCode = ?, GeneBranch = ?, GeneCode = ?, ApproveDate = ?, GeneDate = ?, VoucherFlag = ?, ErrorReason = ?, Flag = ?, TreatyNo = ?, ThirdVoucher = ?"
                + " Where CenterCode = ? And BranchCode = ? And YearMonth = ? And VoucherNo = ? And AccBookType = ? And AccBookCode = ?";
        dbManager.prepareStatement(statement);
        dbManager.setString(1, accMainVoucherDto.getVoucherType());
        dbManager.setString(2, accMainVoucherDto.getGenerateWay());
        dbManager.setDateTime(3, accMainVoucherDto.getVoucherDate());
        dbManager.setInt(4, accMainVoucherDto.getAuxNumber());
        dbManager.setString(5, accMainVoucherDto.getOperatorBranch());
        dbManager.setString(6, accMainVoucherDto.getOperatorCode());
        dbManager.setString(7, accMainVoucherDto.getApproverBranch());
        dbManager.setString(8, accMainVoucherDto.getApproverCode());
        dbManager.setString(9, accMainVoucherDto.getGeneBranch());
        dbManager.setString(10, accMainVoucherDto.getGeneCode());
        dbManager.setDateTime(11, accMainVoucherDto.getApproveDate());
        dbManager.setDateTime(12, accMainVoucherDto.getGeneDate());
        dbManager.setString(13, accMainVoucherDto.getVoucherFlag());
        dbManager.setString(14, accMainVoucherDto.getErrorReason());
        dbManager.setString(15, accMainVoucherDto.getFlag());
        dbManager.setString(16, accMainVoucherDto.getTreatyNo());
        dbManager.setString(17, accMainVoucherDto.getThirdVoucher());
        // Key values are bound last, at 18 to 23, after the 17 Set placeholders; adding or
        // removing a Set column shifts every index from there down.
        dbManager.setString(18, accMainVoucherDto.getCenterCode());
        dbManager.setString(19, accMainVoucherDto.getBranchCode());
        dbManager.setString(20, accMainVoucherDto.getYearMonth());
        dbManager.setString(21, accMainVoucherDto.getVoucherNo());
        dbManager.setString(22, accMainVoucherDto.getAccBookType());
        dbManager.setString(23, accMainVoucherDto.getAccBookCode());
        dbManager.executePreparedUpdate();
        logger.info("DBAccMainVoucherBase.update() success!");
    }

    /**
     * 根据主键查询AccMainVoucher记录, 没有时返回null
     */
    public AccMainVoucherDto findByPrimaryKey(String centerCode, String branchCode, String yearMonth, String voucherNo, String accBookType, String accBookCode) throws Exception {
        String statement = "Select VoucherType, GenerateWay, CenterCode, BranchCode, YearMonth, VoucherNo, AccBookType, AccBookCode, VoucherDate, AuxNumber, OperatorBranch, OperatorCode, ApproverBranch, ApproverCode, GeneBranch, GeneCode, ApproveDate, GeneDate, VoucherFlag, ErrorReason, Flag, TreatyNo, ThirdVoucher From AccMainVoucher Where CenterCode = ? And BranchCode = ? And YearMonth = ? And VoucherNo = ? And AccBookType = ? And AccBookCode = ?";
        AccMainVoucherDto accMainVoucherDto = null;
        dbManager.prepareStatement(statement);
        dbManager.setString(1, centerCode);
        dbManager.setString(2, branchCode);
        dbManager.setString(3, yearMonth);
        dbManager.setString(4, voucherNo);
        dbManager.setString(5, accBookType);
        dbManager.setString(6, accBookCode);
        // Runs the statement just prepared; since the full key is matched, only the first row is
        // turned into a DTO, and null is returned when there is none.
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()) {
            accMainVoucherDto = generateDto(rs);
        }
        rs.close();
        logger.info("DBAccMainVoucherBase.findByPrimaryKey() success!");
        return accMainVoucherDto;
    }

    /**
     * 根据条件查询AccMainVoucher记录
     * @param conditions 查询条件
     * @param pageNo 页号, 不大于0时返回全部记录
     * @param rowsPerPage 每页记录数
     */
    public Collection findByConditions(String conditions, int pageNo, int rowsPerPage) throws Exception {
        // conditions is appended verbatim after Where, so it must be a complete boolean
        // expression, such as 1=1 to match every row.
        String statement = "Select VoucherType, GenerateWay, CenterCode, BranchCode, YearMonth, VoucherNo, AccBookType, AccBookCode, VoucherDate, AuxNumber, OperatorBranch, OperatorCode, ApproverBranch, ApproverCode, GeneBranch, GeneCode, ApproveDate, GeneDate, VoucherFlag, ErrorReason, Flag, TreatyNo, ThirdVoucher From AccMainVoucher Where " + conditions;
        logger.debug(statement);
        Collection collection = new ArrayList();
        // Unlike the key lookups, this runs the text directly rather than a prepared statement, so
        // nothing is bound by position.
        ResultSet rs = dbManager.executeQuery(statement);
        int count = 0;
        // Paging example: for page 3 with 20 rows per page, locate is called with 20 * (3 - 1) =
        // 40 before reading; page 1 skips the call and starts at the first row.
        if (pageNo > 1) {
            dbManager.locate(rs, rowsPerPage * (pageNo - 1));
        }
        while (rs.next()) {
            count++;
            // count is the number of rows read after positioning, so with pageNo above 0 the loop
            // stops on row rowsPerPage + 1 and keeps at most rowsPerPage DTOs. With pageNo of 0 or
            // less this test is always false and every row is kept. With a positive pageNo and
            // rowsPerPage of 0, the first row already breaks the loop and the collection comes
            // back empty.
            if (pageNo > 0 && count > rowsPerPage) {
                break;
            }
            collection.add(generateDto(rs));
        }
        rs.close();
        logger.info("DBAccMainVoucherBase.findByConditions() success!");
        return collection;
    }

    /**
     * Passing 0 for pageNo disables both locate and the row limit, so every matching row is
     * returned.
     */
    public Collection findByConditions(String conditions) throws Exception {
        return findByConditions(conditions, 0, 0);
    }

    /**
     * 根据条件删除AccMainVoucher记录
     */
    public int deleteByConditions(String conditions) throws Exception {
        // Uses the same verbatim Where fragment as findByConditions; unlike delete, it returns the
        // count that executeUpdate gives back.
        String statement = "Delete From AccMainVoucher Where " + conditions;
        logger.debug(statement);
        int count = dbManager.executeUpdate(statement);
        logger.info("DBAccMainVoucherBase.deleteByConditions() success!");
        return count;
    }

    /**
     * 根据条件返回AccMainVoucher记录个数
     */
    public int getCount(String conditions) throws Exception {
        String statement = "Select count(*) From AccMainVoucher Where " + conditions;
        logger.debug(statement);
        ResultSet rs = dbManager.executeQuery(statement);
        // A count(*) without Group By always yields exactly one row, so the result of next() is
        // not checked before reading column 1.
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count;
    }

    /**
     * 按查询列的顺序把当前行装入DTO
     */
    private AccMainVoucherDto generateDto(ResultSet rs) throws Exception {
        // Reads only the current row, so callers must have advanced rs with next() first. The
        // positions assume the exact select list used by both lookup methods, so adding a column
        // means changing both statements and these indexes together.
        AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
        accMainVoucherDto.setVoucherType(dbManager.getString(rs, 1));
        accMainVoucherDto.setGenerateWay(dbManager.getString(rs, 2));
        accMainVoucherDto.setCenterCode(dbManager.getString(rs, 3));
        accMainVoucherDto.setBranchCode(dbManager.getString(rs, 4));
        accMainVoucherDto.setYearMonth(dbManager.getString(rs, 5));
        accMainVoucherDto.setVoucherNo(dbManager.getString(rs, 6));
        accMainVoucherDto.setAccBookType(dbManager.getString(rs, 7));
        accMainVoucherDto.setAccBookCode(dbManager.getString(rs, 8));
        // Date columns 9, 17 and 18 are read through getDateTime, with the column position as the
        // last argument and the same leading 13 for each.
        accMainVoucherDto.setVoucherDate(dbManager.getDateTime(rs, 13, 9));
        accMainVoucherDto.setAuxNumber(dbManager.getInt(rs, 10));
        accMainVoucherDto.setOperatorBranch(dbManager.getString(rs, 11));
        accMainVoucherDto.setOperatorCode(dbManager.getString(rs, 12));
        accMainVoucherDto.setApproverBranch(dbManager.getString(rs, 13));
        accMainVoucherDto.setApproverCode(dbManager.getString(rs, 14));
        accMainVoucherDto.setGeneBranch(dbManager.getString(rs, 15));
        accMainVoucherDto.setGeneCode(dbManager.getString(rs, 16));
        accMainVoucherDto.setApproveDate(dbManager.getDateTime(rs, 13, 17));
        accMainVoucherDto.setGeneDate(dbManager.getDateTime(rs, 13, 18));
        accMainVoucherDto.setVoucherFlag(dbManager.getString(rs, 19));
        accMainVoucherDto.setErrorReason(dbManager.getString(rs, 20));
        accMainVoucherDto.setFlag(dbManager.getString(rs, 21));
        accMainVoucherDto.setTreatyNo(dbManager.getString(rs, 22));
        accMainVoucherDto.setThirdVoucher(dbManager.getString(rs, 23));
        return accMainVoucherDto;
    }
}
