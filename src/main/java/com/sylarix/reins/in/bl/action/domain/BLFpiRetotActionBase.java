package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FpiRetotDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiRetot;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thin wrappers over DBFpiRetot. Each call builds a DBFpiRetot on the caller's DBManager and
 * neither opens nor commits anything itself.
 */
public class BLFpiRetotActionBase {

    // 对象名称
    private static Logger logger = Logger
            .getLogger(BLFpiRetotActionBase.class);

    /**
     * 构造器
     */
    public BLFpiRetotActionBase() {
    }

    /**
     * 插入操作
     * 
     * @param dbManager
     *            数据库操作类
     * @param fpiRetotDto
     *            批改分保总量对象
     * @throws Exception
     *             异常对象
     */
    public void insert(DBManager dbManager, FpiRetotDto fpiRetotDto)
            throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        dbFpiRetot.insert(fpiRetotDto);
    }

    /**
     * 删除操作
     * 
     * @param dbManager
     *            数据库操作类
     * @param reendorNo
     *            批单号
     * @param sCurrency
     *            原保币别
     * @throws Exception
     *             异常对象
     */
    public void delete(DBManager dbManager, String reendorNo, String sCurrency)
            throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        // The key is the endorsement number plus the original currency, the same pair
        // findByPrimaryKey uses.
        dbFpiRetot.delete(reendorNo, sCurrency);
    }

    /**
     * 删除操作
     * 
     * @param dbManager
     *            数据库操作类
     * @param conditions
     *            删除条件
     * @throws Exception
     *             异常对象
     */
    public void deleteByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        dbFpiRetot.deleteByConditions(conditions);
    }

    /**
     * 更新操作
     * 
     * @param dbManager
     *            数据库操作类
     * @param fpiRetotDto
     *            批改分保总量对象
     * @throws Exception
     *             异常对象
     */
    public void update(DBManager dbManager, FpiRetotDto fpiRetotDto)
            throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        dbFpiRetot.update(fpiRetotDto);
    }

    /**
     * 根据主键查询操作
     * 
     * @param dbManager
     *            数据库操作类
     * @param reendorNo
     *            批单号
     * @param sCurrency
     *            原保币别
     * @return FpiRetotDto 批改分保总量对象
     * @throws Exception
     *             异常对象
     */
    public FpiRetotDto findByPrimaryKey(DBManager dbManager, String reendorNo,
            String sCurrency) throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        FpiRetotDto fpiRetotDto = null;
        fpiRetotDto = dbFpiRetot.findByPrimaryKey(reendorNo, sCurrency);
        return fpiRetotDto;
    }

    /**
     * 按条件查询操作
     * 
     * @param dbManager
     *            数据库操作类
     * @param conditions
     *            查询条件
     * @param pageNo
     *            页号
     * @param rowsPerPage
     *            行数:每页显示记录数
     * @return PageRecord 记录对象
     * @throws Exception
     *             异常对象
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions,
            int pageNo, int rowsPerPage) throws Exception {
        // conditions must be non-null, and a blank value becomes "1=1". The count and the page
        // come from two separate queries.
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        Collection collection = new ArrayList();
        // 如果查询条件为空，就默认为1=1，需要这个，要不然getCount那里无法判断。
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // The count goes through SqlUtils.getWherePartForGetCount, while the page query uses
        // conditions directly.
        int count = dbFpiRetot
                .getCount(SqlUtils.getWherePartForGetCount(conditions));
        collection = dbFpiRetot.findByConditions(conditions, pageNo,
                rowsPerPage);
        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);
        return pageRecord;
    }

    /**
     * 按条件查询操作，返回全部符合条件的记录
     * 
     * @param dbManager
     *            数据库操作类
     * @param conditions
     *            查询条件
     * @return Collection 集合对象
     * @throws Exception
     *             异常对象
     */
    public Collection findByConditions(DBManager dbManager, String conditions)
            throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        Collection collection = new ArrayList();
        // 如果查询条件为空，就默认为1=1
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // Passing 0, 0 in place of page number and page size is how this overload asks for every
        // matching row.
        collection = dbFpiRetot.findByConditions(conditions, 0, 0);
        return collection;
    }

    /**
     * 返回记录的条数
     * 
     * @param dbManager
     *            数据库操作类
     * @param conditions
     *            查询条件
     * @return int 记录条数
     * @throws Exception
     *             异常对象
     */
    public int getCount(DBManager dbManager, String conditions)
            throws Exception {
        DBFpiRetot dbFpiRetot = new DBFpiRetot(dbManager);
        // 如果查询条件为空，就默认为1=1，需要这个，要不然getCount那里无法判断。
        if (conditions.trim().length() == 0) {
            conditions = "1=1";
        }
        // conditions is passed on unchanged, unlike the count in the paged query, which goes
        // through SqlUtils first.
        int count = dbFpiRetot.getCount(conditions);
        return count;
    }

}
