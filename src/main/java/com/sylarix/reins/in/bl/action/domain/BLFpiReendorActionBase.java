/*
 * Provides a thin CRUD and query layer for receipt records over DBFpiReendor. Each method builds a
 * new DBFpiReendor on the DBManager the caller passes in, delegates one call to it and returns the
 * result unchanged. The finders and getCount turn a blank condition string into "1=1", which
 * matches every row.
 */
package com.sylarix.reins.in.bl.action.domain;

import com.sylarix.reins.in.dto.domain.FpiReendorDto;
import com.sylarix.reins.in.resource.dtofactory.domain.DBFpiReendor;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 业务逻辑处理模型BLFpiReendorActionBase
 *
 */
public class BLFpiReendorActionBase {

    /**
     * implement logger
     */
    private static Logger logger = Logger.getLogger(BLFpiReendorActionBase.class);

    /**
     * constructor
     */
    public BLFpiReendorActionBase() {
    }

    /*
     * 新增提供外调用入口
     *
	 */
    public void insert(DBManager dbManager, FpiReendorDto aFpiReendorDto) throws Exception {
        // The DTO goes straight to the data layer, with no checks or defaults added here.
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        aDBFpiReendor.insert(aFpiReendorDto);
    }

    /*
     * 删除提供外调用入口
     *
	 */
    public void delete(DBManager dbManager, String reendorNo) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        aDBFpiReendor.delete(reendorNo);
    }

    /*
     * 根据条件删除提供外调用入口
     *
	 */
    public void deleteByConditions(DBManager dbManager, String contitions) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        // Unlike the finders, a blank condition string is passed through here without being
        // replaced by "1=1".
        aDBFpiReendor.deleteByConditions(contitions);
    }

    /*
     * 修改提供外调用入口
     *
	 */
    public void update(DBManager dbManager, FpiReendorDto aFpiReendorDto) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        aDBFpiReendor.update(aFpiReendorDto);
    }

    /*
     * 字段查询提供外调用入口
     *
	 */
    public FpiReendorDto findByPrimaryKey(DBManager dbManager, String reendorNo) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        // Whatever the data layer returns for the key is handed back as is.
        FpiReendorDto aFpiReendorDto = null;
        aFpiReendorDto = aDBFpiReendor.findByPrimaryKey(reendorNo);
        return aFpiReendorDto;
    }

    /*
     * 多字段（条件）查询提供外调用入口
     *
	 */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo,
            int rowsPerPage) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        Collection aFpiReendorSet = new ArrayList();

        // Whitespace-only conditions become the always-true "1=1"; a null string throws
        // NullPointerException at trim().
        if (conditions.trim().length() == 0)
            conditions = "1=1";
        // The count uses SqlUtils.getWherePartForGetCount(conditions), while the public getCount
        // passes conditions raw; both the count and the page go into the PageRecord.
        int itemCount = aDBFpiReendor.getCount(SqlUtils.getWherePartForGetCount(conditions));
        aFpiReendorSet = aDBFpiReendor.findByConditions(conditions, pageNo, rowsPerPage);
        PageRecord aPageRecord = new PageRecord(itemCount, pageNo, 1, rowsPerPage, aFpiReendorSet);
        return aPageRecord;
    }

    /*
     * 多字段（条件）查询不分页提供外调用入口
     *
	 */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);
        // The empty list is replaced by the data layer's result, so callers get exactly that
        // collection.
        Collection aFpiReendorSet = new ArrayList();

        if (conditions.trim().length() == 0)
            conditions = "1=1";
        aFpiReendorSet = aDBFpiReendor.findByConditions(conditions);
        return aFpiReendorSet;
    }

    /*
     * 多字段查询取得总数
     *
	 */
    public int getCount(DBManager dbManager, String conditions) throws Exception {
        DBFpiReendor aDBFpiReendor = new DBFpiReendor(dbManager);

        if (conditions.trim().length() == 0)
            conditions = "1=1";
        // The conditions reach the data layer without the SqlUtils step used for the paged count.
        int itemCount = aDBFpiReendor.getCount(conditions);
        return itemCount;
    }
}
