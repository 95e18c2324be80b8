/*
 * Data-access pass-throughs for the FcoRecoins table: each method builds a new DBFcoRecoins on the
 * caller's DBManager and forwards its arguments. Connection and transaction handling therefore
 * stay with that DBManager. The three condition-based methods replace a blank condition string
 * with "1=1" so the query still matches all rows, and throw NullPointerException on a null one.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoRecoinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoRecoins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 * 共保信息基础操作
 * @table FcoRecoins
 */
public class BLFcoRecoinsActionBase 
{
    private static Logger logger = Logger.getLogger(BLFcoRecoinsActionBase.class);

    /** 
     * 插入一条数据。
     * @param FcoRecoinsDto
     * @return 无
     */
    public void insert (DBManager dbManager, FcoRecoinsDto fcoRecoinsDto) throws Exception
    {
       { 
           // Each write makes its own DBFcoRecoins on the passed DBManager; nothing is kept
           // between calls.
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           dbFcoRecoins.insert (fcoRecoinsDto);
       }
    }

    /** 
     * 删除调用。
     * @param String,String
     * @return 无
     */
    public void delete (DBManager dbManager, String repolicyNo,String coinsCode) throws Exception
    {
       { 
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           dbFcoRecoins.delete (repolicyNo,coinsCode);
       }
    }

    /** 
     * 按照条件删除调用。
     * @param String
     * @return 无
     */
    public void deleteByConditions (DBManager dbManager, String conditions) throws Exception
    {
       { 
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           dbFcoRecoins.deleteByConditions (conditions);
       }
    }

    /** 
     * 更新使用。
     * @param FcoRecoinsDto
     * @return 无
     */
    public void update (DBManager dbManager, FcoRecoinsDto fcoRecoinsDto) throws Exception
    {
       { 
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           dbFcoRecoins.update (fcoRecoinsDto);
       }
    }

    /** 
     * 按照主键查询调用。
     * @param String,String
     * @return FcoRecoinsDto 
     */
    public FcoRecoinsDto findByPrimaryKey (DBManager dbManager, String repolicyNo,String coinsCode) throws Exception
    {
       { 
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           FcoRecoinsDto fcoRecoinsDto = null;
           fcoRecoinsDto = dbFcoRecoins.findByPrimaryKey (repolicyNo,coinsCode);
           return fcoRecoinsDto; 
       }
    }

    /**
     * Returns one page of matching rows. The total comes from getCount on the where part taken out
     * by SqlUtils.getWherePartForGetCount, the rows from findByConditions with pageNo and
     * rowsPerPage, and both go into the PageRecord.
     */
    public PageRecord findByConditions(DBManager dbManager,String conditions,
            int pageNo,int rowsPerPage) throws Exception
    {
        { 
            DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
            Collection collection = new ArrayList();
            // A blank or whitespace-only condition becomes 1=1, matching every row.
            if(conditions.trim().length() == 0)
            {
                conditions = "1=1";
            }
            int count = dbFcoRecoins.getCount( SqlUtils.getWherePartForGetCount(conditions));
            collection = dbFcoRecoins.findByConditions(conditions,pageNo,rowsPerPage );
            PageRecord pageRecord = new PageRecord (count, pageNo, 1, rowsPerPage, collection);
            return pageRecord;
        }
    }

    /** 
     * 按照条件查询调用。
     * @param String
     * @return Collection(FcoRecoinsDto)
     */
    public Collection findByConditions (DBManager dbManager, String conditions) throws Exception
    {
       { 
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           Collection collection = new ArrayList();
           if(conditions.trim().length() == 0)
            {
                conditions = "1=1";
            }
            // Passes 0 for both the page number and the rows per page, unlike the paged overload
            // above.
            collection = dbFcoRecoins.findByConditions (conditions,0,0);
           return collection; 
       }
    }

    public int getCount (DBManager dbManager, String conditions) throws Exception
    {
       { 
           DBFcoRecoins dbFcoRecoins = new DBFcoRecoins(dbManager);
           if(conditions.trim().length() == 0)
            {
                conditions = "1=1";
            }
            // Unlike the paged findByConditions, the condition goes to getCount as given, with no
            // where part taken out first.
            int count = dbFcoRecoins.getCount(conditions);
           return count; 
       }
    }
    
}
