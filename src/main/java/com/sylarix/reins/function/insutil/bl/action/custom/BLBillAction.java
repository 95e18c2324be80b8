/*
 * Every public method funnels into a few private helpers. The getNo variants only build a group
 * prefix and choose a table name before calling takeNo, which prefers the smallest returned number
 * and otherwise raises the group's serial through initMaxNo. putNo, pullNo and occupy change a
 * PrpMaxUse row's Flag through setFlag, and insert the row with insertUse when the update matched
 * nothing. deleteNo removes the row for good. putNo and occupy recover the group by dropping the
 * last six characters, which matches the six-digit padding takeNo applies.
 */
package com.sylarix.reins.function.insutil.bl.action.custom;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.Vector;

/**
 * 单证号码的取号、还号、销号.
 * 单号由号码组(前缀)加6位流水号组成; PrpMaxNo记每个号码组已发出的最大流水号,
 * PrpMaxUse记已取出尚未销号(Flag='1')和已退回可再用(Flag='0')的单号.
 * 所有方法都在调用者的DBManager上执行, 事务由调用者负责.
 */
public class BLBillAction {
    private static Logger logger = Logger.getLogger(BLBillAction.class);

    /** 流水号位数 */
    private static final int SERIAL_LENGTH = 6;

    public BLBillAction() {
    }

    /**
     * 按业务表取号: 单号 = 表的单号头 + 险种代码 + 年度 + 机构代码前4位 + 流水号
     * @param tableName 业务表名, 如 fcorepolicy
     * @param sessionID 取号的会话号
     */
    public String getNo(DBManager dbManager, String tableName, String riskCode, String comCode, int year,
            String sessionID) throws Exception {
        // Example: with head ID P, riskCode 0301, year y and comCode 31010000, the group is P +
        // 0301 + y + 3101, and takeNo appends a six-digit serial such as 000001.
        String groupNo = getHeadID(dbManager, tableName) + riskCode + year + left(comCode, 4);
        return takeNo(dbManager, tableName, groupNo, sessionID);
    }

    /**
     * 取账单号: 单号 = 业务类型 + 账单类型 + "A" + 分出分入标志 + 险类 + 年度 + 机构代码前2位 + 流水号 (共18位)
     * @param optType 业务类型(O 分出, I 分入, X 超赔)
     * @param tfFlag 账单类型
     * @param brFlag 分出分入标志
     */
    public String getNo(DBManager dbManager, String optType, String comCode, int year, String tfFlag,
            String brFlag, String classCode, String sessionID) throws Exception {
        // The documented 18 characters hold when optType, tfFlag and brFlag are one character
        // each, classCode is two, the year is four and comCode has at least two: 1+1+1+1+2+4+2+6 =
        // 18.
        String groupNo = optType + tfFlag + "A" + brFlag + classCode + year + left(comCode, 2);
        return takeNo(dbManager, "fzacc", groupNo, sessionID);
    }

    /**
     * 取合约号: 单号 = 类型1 + 类型2 + 年度 + 流水号, 年度位于第3到第6位
     */
    public String getNo(DBManager dbManager, String optType1, String optType2, String year) throws Exception {
        return takeNo(dbManager, "fhtreaty", optType1 + optType2 + year, "");
    }

    /**
     * 取结算单号: 单号 = 类型 + 年度 + 流水号
     */
    public String getNo(DBManager dbManager, String year, String optType) throws Exception {
        // The argument order is year then optType, unlike the three-string overload, while the
        // prefix still puts optType before year.
        return takeNo(dbManager, "prpjsettle", optType + year, "");
    }

    /**
     * 取超赔合约号: 单号 = 类型1 + 类型2 + 年度 + "X" + 流水号
     */
    public String getFhxTreatyNo(DBManager dbManager, String optType1, String optType2, String year)
            throws Exception {
        return takeNo(dbManager, "fhxtreaty", optType1 + optType2 + year + "X", "");
    }

    /**
     * 取共保协议号: 单号 = 类型1 + 类型2 + 年度 + 流水号
     */
    public String getFhCoinsTreatyNo(DBManager dbManager, String optType1, String optType2, String year)
            throws Exception {
        return takeNo(dbManager, "fhcoinstreaty", optType1 + optType2 + year, "");
    }

    /**
     * 号码组内取号: 先用退回的号(最小的), 没有时流水号加一; 取出的号记为占用
     */
    private String takeNo(DBManager dbManager, String tableName, String groupNo, String sessionID) throws Exception {
        String billNo = null;
        // Min chooses the lowest returned number in the group, so freed numbers are refilled in
        // order; when none exist, the length test below sends control on to a new serial.
        dbManager.prepareStatement("Select Min(BillNo) From PrpMaxUse Where TableName = ? And GroupNo = ? And Flag = '0'");
        dbManager.setString(1, tableName);
        dbManager.setString(2, groupNo);
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()) {
            billNo = dbManager.getString(rs, 1);
        }
        rs.close();
        if (billNo != null && billNo.length() > 0) {
            // The Flag = '0' guard lets only one caller claim a given returned number. If another
            // session took it between the select and this update, zero rows change and the method
            // issues a fresh serial instead.
            dbManager.prepareStatement("Update PrpMaxUse Set Flag = '1', SessionID = ? Where TableName = ? And BillNo = ? And Flag = '0'");
            dbManager.setString(1, sessionID);
            dbManager.setString(2, tableName);
            dbManager.setString(3, billNo);
            if (dbManager.executePreparedUpdate() > 0) {
                return billNo;
            }
        }
        // Called first so that a new group's row exists before the increment; otherwise the update
        // would match nothing.
        initMaxNo(dbManager, tableName, groupNo);
        dbManager.prepareStatement("Update PrpMaxNo Set MaxNo = MaxNo + 1 Where GroupNo = ? And TableName = ?");
        dbManager.setString(1, groupNo);
        dbManager.setString(2, tableName);
        dbManager.executePreparedUpdate();
        // Re-reads MaxNo after the increment, so a new group yields 1 and a group at 41 yields 42,
        // which is padded to 000042.
        String serial = String.valueOf(initMaxNo(dbManager, tableName, groupNo));
        while (serial.length() < SERIAL_LENGTH) {
            serial = "0" + serial;
        }
        billNo = groupNo + serial;
        insertUse(dbManager, tableName, billNo, groupNo, sessionID, "1");
        logger.info("BLBillAction.getNo() " + tableName + " " + billNo);
        return billNo;
    }

    /**
     * 销号: 单证已保存, 该号不再退回
     */
    public void deleteNo(DBManager dbManager, String tableName, String billNo) throws Exception {
        // Removes the row whatever its Flag, and PrpMaxNo is untouched, so this serial is never
        // issued again.
        dbManager.prepareStatement("Delete From PrpMaxUse Where TableName = ? And BillNo = ?");
        dbManager.setString(1, tableName);
        dbManager.setString(2, billNo);
        dbManager.executePreparedUpdate();
    }

    /**
     * 还号: 该号退回号码组, 下次取号时再用
     */
    public void putNo(DBManager dbManager, String tableName, String billNo) throws Exception {
        // A number no longer than the serial width has no group prefix to recover, so it is
        // ignored.
        if (billNo == null || billNo.length() <= SERIAL_LENGTH) {
            return;
        }
        // No old flag is given, so the row is marked returned whatever its state; if no row
        // exists, for example after deleteNo, it is inserted as returned with an empty session.
        if (setFlag(dbManager, tableName, billNo, "0", null) == 0) {
            insertUse(dbManager, tableName, billNo, billNo.substring(0, billNo.length() - SERIAL_LENGTH), "", "0");
        }
    }

    /**
     * 从号码组取出指定的退回号, 取到时返回true
     */
    public boolean pullNo(DBManager dbManager, String tableName, String billNo, String groupNo) throws Exception {
        // Only a row currently flagged 0 is switched to 1, so a number already taken yields false.
        return setFlag(dbManager, tableName, billNo, "1", "0") > 0;
    }

    /**
     * 占用指定的号, 该号不在PrpMaxUse中时记为占用
     */
    public void occupy(DBManager dbManager, String tableName, String billNo) throws Exception {
        // The length test guards only the insert: an existing row is marked taken whatever its
        // length, but a missing short number is not recorded.
        if (setFlag(dbManager, tableName, billNo, "1", null) == 0 && billNo.length() > SERIAL_LENGTH) {
            insertUse(dbManager, tableName, billNo, billNo.substring(0, billNo.length() - SERIAL_LENGTH), "", "1");
        }
    }

    /**
     * 检查单号: 该号在PrpMaxUse中且标志为checkFlag(1 占用, 0 退回)时返回true; groupNo为空时不检查号码组
     */
    public boolean checkNo(DBManager dbManager, String tableName, String billNo, String groupNo, String checkFlag)
            throws Exception {
        // A null or empty groupNo drops the group condition, so the match is by table and number
        // alone.
        boolean byGroup = groupNo != null && groupNo.length() > 0;
        dbManager.prepareStatement("Select count(*) From PrpMaxUse Where TableName = ? And BillNo = ? And Flag = ?"
                + (byGroup ? " And GroupNo = ?" : ""));
        dbManager.setString(1, tableName);
        dbManager.setString(2, billNo);
        dbManager.setString(3, checkFlag);
        if (byGroup) {
            dbManager.setString(4, groupNo);
        }
        ResultSet rs = dbManager.executePreparedQuery();
        rs.next();
        int count = dbManager.getInt(rs, 1);
        rs.close();
        return count > 0;
    }

    /**
     * 批量初始化号码组: 每个业务表、险种(险类)、机构在该年度的号码组没有时建立, 流水号从1开始
     * @param flag 初始化方式, 目前只有"1"(只建立没有的号码组)
     */
    public boolean batchInitNo(DBManager dbManager, Vector risks, Vector companies, Vector tables, String year,
            String flag) throws Exception {
        // Each table's head ID is looked up once and reused for every risk and company, building
        // the same prefix shape as the first getNo, so those groups already exist when numbers are
        // taken.
        for (int t = 0; t < tables.size(); t++) {
            String tableName = (String) tables.get(t);
            String headID = getHeadID(dbManager, tableName);
            for (int r = 0; r < risks.size(); r++) {
                for (int c = 0; c < companies.size(); c++) {
                    initMaxNo(dbManager, tableName,
                            headID + risks.get(r) + year + left((String) companies.get(c), 4));
                }
            }
        }
        return true;
    }

    /**
     * 号码组已发出的最大流水号; 号码组不存在时建立, 返回0
     */
    private long initMaxNo(DBManager dbManager, String tableName, String groupNo) throws Exception {
        dbManager.prepareStatement("Select MaxNo From PrpMaxNo Where GroupNo = ? And TableName = ?");
        dbManager.setString(1, groupNo);
        dbManager.setString(2, tableName);
        ResultSet rs = dbManager.executePreparedQuery();
        boolean exists = rs.next();
        long maxNo = exists ? dbManager.getLong(rs, 1) : 0;
        rs.close();
        if (!exists) {
            // Starts at 0, so the first increment in takeNo yields serial 1.
            dbManager.prepareStatement("Insert Into PrpMaxNo (GroupNo, TableName, MaxNo) values(?,?,0)");
            dbManager.setString(1, groupNo);
            dbManager.setString(2, tableName);
            dbManager.executePreparedUpdate();
        }
        return maxNo;
    }

    /**
     * Returns the number of rows changed, and callers read 0 as meaning no matching row; with
     * oldFlag null the current Flag is not tested.
     */
    private int setFlag(DBManager dbManager, String tableName, String billNo, String flag, String oldFlag)
            throws Exception {
        dbManager.prepareStatement("Update PrpMaxUse Set Flag = ? Where TableName = ? And BillNo = ?"
                + (oldFlag == null ? "" : " And Flag = ?"));
        dbManager.setString(1, flag);
        dbManager.setString(2, tableName);
        dbManager.setString(3, billNo);
        if (oldFlag != null) {
            dbManager.setString(4, oldFlag);
        }
        return dbManager.executePreparedUpdate();
    }

    private void insertUse(DBManager dbManager, String tableName, String billNo, String groupNo, String sessionID,
            String flag) throws Exception {
        dbManager.prepareStatement("Insert Into PrpMaxUse (TableName, BillNo, GroupNo, SessionID, Flag) values(?,?,?,?,?)");
        dbManager.setString(1, tableName);
        dbManager.setString(2, billNo);
        dbManager.setString(3, groupNo);
        dbManager.setString(4, sessionID);
        dbManager.setString(5, flag);
        dbManager.executePreparedUpdate();
    }

    /**
     * 单号头: UtiKey中该表的HeadID, 没有配置时取表名首字母的大写
     */
    private String getHeadID(DBManager dbManager, String tableName) throws Exception {
        String headID = null;
        // Both sides are compared in lower case, so fcorepolicy and FCOREPOLICY find the same
        // UtiKey row.
        dbManager.prepareStatement("Select HeadID From UtiKey Where Lower(TableName) = ?");
        dbManager.setString(1, tableName.toLowerCase());
        ResultSet rs = dbManager.executePreparedQuery();
        if (rs.next()) {
            headID = dbManager.getString(rs, 1);
        }
        rs.close();
        if (headID == null || headID.trim().length() == 0) {
            // Example: fhtreaty with no HeadID becomes F; the result is trimmed so padding in the
            // column never enters a number.
            headID = tableName.substring(0, 1).toUpperCase();
        }
        return headID.trim();
    }

    /**
     * Null gives an empty string and shorter text is kept whole, so comCode 31 with length 4 stays
     * 31 and the prefix is simply shorter.
     */
    private static String left(String text, int length) {
        if (text == null) {
            return "";
        }
        return text.length() > length ? text.substring(0, length) : text;
    }
}
