package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMain;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;

/**
 *
 * <p>Title:         MergeDanger
 * <p>Description:   数据库操作 业务逻辑层
 */
public class BLPrpCdangerMainActionBase {
	private static Logger     logger = Logger.getLogger(BLPrpCdangerMainActionBase.class);

	/**
	 * 新增一条记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param prpCdangerMainDto    prpCdangerMainDto，需要持久化的PrpCdangerMainDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager,PrpCdangerMainDto prpCdangerMainDto) throws Exception{
		// Every method opens a new DBPrpCdangerMain on the caller's dbManager and never commits or
		// closes it. The caller owns the transaction.
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		dbPrpCdangerMain.insert(prpCdangerMainDto);
	}

	/**
	 * 删除一条记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param unitCertiNo    String，试算单位单证
	 * @param dangerNo    int，风险号码
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String unitCertiNo,int dangerNo) throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		// The key is unitCertiNo then dangerNo, in the same order as the signature.
		dbPrpCdangerMain.delete(unitCertiNo,dangerNo);
	}


	/**
	 * 根据条件删除记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param conditions     查询条件
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		// Unlike the queries, conditions are not checked or defaulted here, so the text goes
		// straight to deleteByConditions.
		dbPrpCdangerMain.deleteByConditions(conditions);
	}

	/**
	 * 更新一条记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param prpCdangerMainDto    prpCdangerMainDto，需要持久化的PrpCdangerMainDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager,PrpCdangerMainDto prpCdangerMainDto) throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		dbPrpCdangerMain.update(prpCdangerMainDto);
	}

	/**
	 * 根据主键查询记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param unitCertiNo    String，试算单位单证
	 * @param dangerNo    int，风险号码
	 * @return PrpCdangerMainDto 返回根据主键查询到的PrpCdangerMainDto的实例.查询不到返回null
	 * @throws Exception
	 */
	public PrpCdangerMainDto findByPrimaryKey(DBManager dbManager,String unitCertiNo,int dangerNo) throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		PrpCdangerMainDto prpCdangerMainDto = null;
		prpCdangerMainDto = dbPrpCdangerMain.findByPrimaryKey(unitCertiNo,dangerNo);
		return prpCdangerMainDto;
	}

	/**
	 * 根据sql条件查询记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param conditions     查询条件
	 * @param pageNo       int,所查询的页数，只返回pageNo页的数据
	 * @param rowsPerPage       int,每页的记录数量
	 * @return PageRecord    PageRecords实例,里面包含有一个Collection，Collection存放了一组prpCdangerMainDto实例
	 * @throws Exception
	 */
	public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		Collection collection = new ArrayList();
		// A null conditions throws NullPointerException at trim(). Blank text such as "  " becomes
		// "1=1", which matches every row.
		if (conditions.trim().length() == 0){
			conditions = "1=1";
	}
	// The count covers all matching rows, not just this page. It is read in a separate query
	// before the page is fetched.
	int count = dbPrpCdangerMain.getCount(SqlUtils.getWherePartForGetCount(conditions));
	collection = dbPrpCdangerMain.findByConditions(conditions,pageNo,rowsPerPage);
	PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
	return pageRecord;
	}

	/**
	 * 根据sql条件查询记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param conditions     查询条件
	 * @return Collection 返回一个记录集合，承载prpCdangerMainDto实例
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String conditions) throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		Collection collection = new ArrayList();
		// Null and blank conditions are handled the same way as in the paged query.
		if (conditions.trim().length() == 0){
			conditions = "1=1";
		}
	    collection = dbPrpCdangerMain.findByConditions(conditions);
	    return collection;
	}

	/**
	 * 取得数据库中的记录数
	 * @param DBManager dbManager
	 * @param conditions     查询条件
	 * @return int 数据库中的记录
	 */
	public int getCount(DBManager dbManager,String conditions)  throws Exception{
		DBPrpCdangerMain dbPrpCdangerMain = new DBPrpCdangerMain(dbManager);
		if (conditions.trim().length() == 0){
			conditions = "1=1";
 }
 // Here conditions reach getCount unchanged. The paged query first passes them through
 // SqlUtils.getWherePartForGetCount.
 int count = dbPrpCdangerMain.getCount(conditions);
 return count;
	}

 }
