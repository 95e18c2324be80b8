/*
 * Manages taxpayer information rows keyed by a single taxpayercode: insert, delete by key or
 * condition, update, key lookup, condition queries and counts. Each method builds a new
 * DBPrpdreinstaxpatinfo over the caller's DBManager and delegates to it, so transaction scope and
 * connection belong to the caller, and exceptions propagate uncaught. Unlike the sibling base
 * classes, the paged query counts with the full condition rather than a where part extracted by
 * SqlUtils. Blank conditions in the query methods become "1=1", and null ones fail at trim().
 */
package com.sylarix.reins.utility.bl.action.domain;

import com.sylarix.reins.utility.dto.domain.PrpdreinstaxpatinfoDto;
import com.sylarix.reins.utility.resource.dtofactory.domain.DBPrpdreinstaxpatinfo;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * <p>
 * Title:Prpdreinstaxpatinfo的Action基类(V1.0)
 * </p>
 * <p>
 * Description: 税务信息表(Prpdreinstaxpatinfo的Action基类)
 * </p>
 */
public class BLPrpdreinstaxpatinfoActionBase {
    private static Logger logger = Logger.getLogger(BLPrpdreinstaxpatinfoActionBase.class);

    /**
     * 增加(数据对象新增）
     * 
     * @param prpdreinstaxpatinfoDto
     *            税务信息表数据对象
     * @throws Exception
     */
    public void insert(DBManager dbManager, PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        // Any failure from the database layer reaches the caller unchanged.
        dbPrpdreinstaxpatinfo.insert(prpdreinstaxpatinfoDto);
    }

    /**
     * 删除(删除一个指定的数据对象）
     * 
     * @param taxpayercode
     *            纳税人代码
     * @throws Exception
     */
    public void delete(DBManager dbManager, String taxpayercode) throws Exception {
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        // The row is identified by taxpayercode alone, the same key findByPrimaryKey uses.
        dbPrpdreinstaxpatinfo.delete(taxpayercode);
    }

    /**
     * 根据条件删除(删除多个对象）
     * 
     * @param condition
     *            删除的条件
     * @throws Exception
     */
    public void deleteByConditions(DBManager dbManager, String condition) throws Exception {
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        // The condition is not checked for blanks here, so an empty string reaches
        // deleteByConditions as is.
        dbPrpdreinstaxpatinfo.deleteByConditions(condition);
    }

    /**
     * 修改(数据对象修改）
     * 
     * @param prpdreinstaxpatinfoDto
     *            税务信息表数据对象
     * @throws Exception
     */
    public void update(DBManager dbManager, PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto) throws Exception {
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        // The DTO is passed through whole, with no change in this class.
        dbPrpdreinstaxpatinfo.update(prpdreinstaxpatinfoDto);
    }

    /**
     * Read(根据主键值获取一个数据对象）
     * 
     * @param taxpayercode
     *            纳税人代码
     * @return 税务信息表数据对象
     * @throws Exception
     */
    public PrpdreinstaxpatinfoDto findByPrimaryKey(DBManager dbManager, String taxpayercode) throws Exception {
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        PrpdreinstaxpatinfoDto prpdreinstaxpatinfoDto = null;
        // The null assigned above is always replaced by the DB call's result.
        prpdreinstaxpatinfoDto = dbPrpdreinstaxpatinfo.findByPrimaryKey(taxpayercode);
        return prpdreinstaxpatinfoDto;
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
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // The count gets the full condition, unchanged, because no SqlUtils step is used here.
        // pageNo and rowsPerPage do not affect it.
        int count = dbPrpdreinstaxpatinfo.getCount(condition);
        collection = dbPrpdreinstaxpatinfo.findByConditions(condition, pageNo, rowsPerPage);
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
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        Collection collection = new ArrayList();
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // This calls the one-argument DB query rather than the paged one with zeros.
        collection = dbPrpdreinstaxpatinfo.findByConditions(condition);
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
        DBPrpdreinstaxpatinfo dbPrpdreinstaxpatinfo = new DBPrpdreinstaxpatinfo(dbManager);
        if (condition.trim().length() == 0) {
            condition = "1=1";
        }
        // Example: a condition of "" becomes "1=1", so the count is not narrowed by any filter.
        int count = dbPrpdreinstaxpatinfo.getCount(condition);
        return count;
    }
}
