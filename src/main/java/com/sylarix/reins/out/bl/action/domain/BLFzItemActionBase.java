/*
 * Wraps FzItem table operations keyed by accNo and itemNo, each through a fresh DBFzItem on the
 * caller's DBManager. Blank conditions become "1=1", and paged queries combine a separate count
 * with the page. Three further methods bypass DBFzItem and run SQL directly on the manager: two
 * sum itemvalue under a caller-supplied WHERE fragment, and one maps the rows of a caller-supplied
 * query into AccPremiumDto objects. Each closes its ResultSet before returning, and none opens or
 * commits a transaction.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzItem;
import com.sylarix.reins.out.dto.custom.AccPremiumDto;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Collection;

public class BLFzItemActionBase {
    private static Logger logger = Logger.getLogger(BLFzItemActionBase.class);


    /**
     * 向FzItem表插入一条记录
     */
	public void insert(DBManager dbManager, FzItemDto fzItemDto) throws Exception{
		DBFzItem dbFzItem = new DBFzItem(dbManager);
		dbFzItem.insert(fzItemDto);     
    }


    /**
     * 删除FzItem表中的一条记录
     */
    public void delete(DBManager dbManager,String accNo, int itemNo) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        dbFzItem.delete(accNo, itemNo);
    }
    /**
     * 按条件删除FzItem表中的记录
     */
    public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        dbFzItem.deleteByConditions(conditions);
    }


    /**
     * 更新FzItem表中的一条记录
     */
    public void update(DBManager dbManager, FzItemDto fzItemDto) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        dbFzItem.update(fzItemDto);
    }


    /**
     * 按主键查询FzItem表中的一条记录
     */
    public FzItemDto findByPrimaryKey(DBManager dbManager,String accNo, int itemNo) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        FzItemDto  fzItemDto = null;

        fzItemDto = dbFzItem.findByPrimaryKey(accNo, itemNo);
        return  fzItemDto;
    }


    /**
     * 根据条件查询FzItem表中的多条记录
     */
    public PageRecord findByConditions(DBManager dbManager, String conditions, int pageNo, int rowsPerPage) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        Collection collection = new java.util.ArrayList();

        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // The total is counted over the WHERE part SqlUtils derives from the conditions, in a
        // query separate from the page fetch.
        int count = dbFzItem.getCount(SqlUtils.getWherePartForGetCount(conditions));

        collection = dbFzItem.findByConditions(conditions, pageNo, rowsPerPage);

        PageRecord pageRecord = new PageRecord(count, pageNo, 1, rowsPerPage, collection);

        return pageRecord;
    }


    /**
     * 根据条件查询FzItem表中的多条记录
     */
    public Collection findByConditions(DBManager dbManager, String conditions) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        Collection collection = new java.util.ArrayList();

        if (conditions.trim().length() == 0)
            conditions = "1=1";

        // Uses 0 as both page number and page size, and runs no count query.
        collection = dbFzItem.findByConditions(conditions, 0, 0);

        return collection;
    }



    /**
     * 取得FzItem表中满足条件的记录个数
     */
    public int getCount(DBManager dbManager, String conditions) throws Exception{
        DBFzItem dbFzItem = new DBFzItem(dbManager);
        if (conditions.trim().length() == 0)
            conditions = "1=1";

        int count = dbFzItem.getCount(conditions);

        return count;
    }

	/**
	 * The argument is appended after "WHERE ", so it must be a bare condition such as "accNo='A1'
	 * AND itemNo=2", never a full statement. The result of rs.next() is not checked, because an
	 * aggregate query without GROUP BY always returns exactly one row. If no rows match, SUM
	 * yields SQL NULL, and the value returned is then whatever DBManager.getDouble gives for NULL.
	 */
	public double gettotalCommission(DBManager dbManager, String sql)
			throws Exception {
		ResultSet rs = null;
		double commission = -1;
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("SELECT sum(itemvalue) FROM FzItem WHERE ");
		buffer.append(sql);
		
		if (logger.isDebugEnabled())
			logger.debug(buffer.toString());
		rs = dbManager.executeQuery(buffer.toString());
		rs.next();

		commission = dbManager.getDouble(rs, 1);
		rs.close();

		return commission;

	}
	/**
	 * 总税费
	 */
	public double gettotalTax(DBManager dbManager, String sql)
			throws Exception {
		ResultSet rs = null;
		double commission = -1;
		StringBuffer buffer = new StringBuffer(100);
		buffer.append("SELECT sum(itemvalue) FROM FzItem WHERE ");
		buffer.append(sql);
		
		if (logger.isDebugEnabled())
			logger.debug(buffer.toString());
		rs = dbManager.executeQuery(buffer.toString());
		rs.next();

		commission = dbManager.getDouble(rs, 1);
		rs.close();

		return commission;

	}
	/**
	 * The SQL is run exactly as given. Its columns are read by position: 1 is risk code, 2 is
	 * businesstype1, and 3 is the premium as a double. It produces one AccPremiumDto per row, in
	 * the order the query returns them, or an empty list when nothing matches.
	 */
	public ArrayList getTtyPremiumExistFloatCommByRiskCode(DBManager dbManager, String sql)
		throws Exception {
	ResultSet rs = null;
	double commission = -1;
	AccPremiumDto accPremiumDto = null;
	StringBuffer buffer = new StringBuffer(100);
	ArrayList arrList = new ArrayList();

	buffer.append(sql);
	
	if (logger.isDebugEnabled())
		logger.debug(buffer.toString());
	rs = dbManager.executeQuery(buffer.toString());
	while(rs.next()) {
		accPremiumDto = new AccPremiumDto();
		accPremiumDto.setRiskCode(dbManager.getString(rs,1));
		accPremiumDto.setBusinesstype1(dbManager.getString(rs,2));
		accPremiumDto.setPremium(dbManager.getDouble(rs,3));
		arrList.add(accPremiumDto);
	}
	rs.close();

	return arrList;

}

}
