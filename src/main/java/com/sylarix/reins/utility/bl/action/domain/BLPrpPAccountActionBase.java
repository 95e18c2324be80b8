/*
 * Gives thin access to PrpPAccount rows. Every method creates a DBPrpPAccount around the caller's
 * DBManager and delegates to it, so transactions and connections belong to the caller, and
 * exceptions pass through uncaught. A row is deleted by reinsCode, serialNo and reinsSerialNo but
 * read back by reinsCode and serialNo alone. The query methods replace a blank condition with
 * "1=1", and a null condition fails with NullPointerException at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpPAccountDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpPAccount;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title:PrpPAccount的Action基类(V1.0)
 * </p>
 * <p>
 * Description: PrpPAccount的Action基类
 * </p>
 */
public class BLPrpPAccountActionBase {
    private static Logger logger = Logger.getLogger(BLPrpPAccountActionBase.class);

    /**
     * 增加(数据对象新增）
     * 
     * @param prpDAccountDto
     *            数据对象
     * @throws Exception
     */
    public void insert(DBManager dbManager, PrpPAccountDto prpDAccountDto) throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        dbPrpDAccount.insert(prpDAccountDto);
    }

    /**
     * 删除(删除一个指定的数据对象）
     * 
     * @param reinsCode
     *            再保代码
     * @param serialNo
     *            序号
     * @param reinsSerialNo
     *            再保序号
     * @throws Exception
     */
    public void delete(DBManager dbManager, String reinsCode, int serialNo, int reinsSerialNo) throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        // All three key parts are needed to remove one row, one more than findByPrimaryKey takes.
        dbPrpDAccount.delete(reinsCode, serialNo, reinsSerialNo);
    }

    /**
     * 根据条件删除(删除多个对象）
     * 
     * @param condition
     *            删除的条件
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        // The condition is not checked for blanks here, so an empty string reaches
        // deleteByConditions unchanged.
        dbPrpDAccount.deleteByConditions(condition);
    }

    /**
     * Read(根据主键值获取一个数据对象）
     * 
     * @param reinsCode
     *            再保代码
     * @param serialNo
     *            序号
     * @return 数据对象
     * @throws Exception
     */
    public PrpPAccountDto findByPrimaryKey(DBManager dbManager, String reinsCode, int serialNo) throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        PrpPAccountDto prpDAccountDto = null;
        // The lookup uses only reinsCode and serialNo. The null assigned above is always replaced
        // by the DB call's result before it is returned.
        prpDAccountDto = dbPrpDAccount.findByPrimaryKey(reinsCode, serialNo);
        return prpDAccountDto;
    }

    /**
     * 根据条件查找（获取多个数据对象）
     * 
     * @param condition
     *            查找条件
     * @param pageNo
     *            页号
     * @param rowsPerPage
     *            每页的记录数
     * @return PageRecord
     * @throws Exception
     */
    public PageRecord findByConditions(DBManager dbManager, String condition, int pageNo, int rowsPerPage)
            throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The count runs on the where part that SqlUtils extracts from condition, while the page
        // query gets the full condition. pageNo and rowsPerPage reach only the page query, so the
        // count covers all matching rows.
        int count = dbPrpDAccount.getCount(SqlUtils.getWherePartForGetCount(condition));
        collection = dbPrpDAccount.findByConditions(condition, pageNo, rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * 根据条件查找（获取多个数据对象）
     * 
     * @param condition
     *            查找的条件
     * @return 数据对象集合
     * @throws Exception
     */
    public Collection findByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // This overload calls the one-argument findByConditions of DBPrpPAccount instead of the
        // paged call with zeros used in the risk kind class.
        collection = dbPrpDAccount.findByConditions(condition);
        return collection;
    }

    /**
     * 根据条件查找记录数量（获取查找记录的数量）
     * 
     * @param condition
     *            查找的条件
     * @return 记录数量
     * @throws Exception
     */
    public int getCount(DBManager dbManager, String condition) throws Exception {
        DBPrpPAccount dbPrpDAccount = new DBPrpPAccount(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The condition reaches getCount directly, without the SqlUtils step the paged query uses.
        int count = dbPrpDAccount.getCount(condition);
        return count;
    }
}
