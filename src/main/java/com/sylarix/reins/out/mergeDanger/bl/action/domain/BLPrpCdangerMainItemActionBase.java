package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMainItem;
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
public class BLPrpCdangerMainItemActionBase {
	private static Logger     logger = Logger.getLogger(BLPrpCdangerMainItemActionBase.class);

	/**
	 * 新增一条记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param prpCdangerMainItemDto    prpCdangerMainItemDto，需要持久化的PrpCdangerMainItemDto
	 * @throws Exception
	 */
	public void insert(DBManager dbManager,PrpCdangerMainItemDto prpCdangerMainItemDto) throws Exception{
		// Each method opens a new DBPrpCdangerMainItem on the caller's dbManager. Nothing here
		// commits or closes, so the caller owns the transaction.
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		dbPrpCdangerMainItem.insert(prpCdangerMainItemDto);
	}

	/**
	 * 删除一条记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param certiType    String，单证状态 0-风险组 1-索赔组
	 * @param certiNo    String，风险组（索赔风险组）
	 * @param unitCertiNo    String，试算单位单证(复合合同单证表单证号码\多险种风险合并单证号)
	 * @throws Exception
	 */
	public void delete(DBManager dbManager,String certiType,String certiNo,String unitCertiNo) throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		// The key is certiType, certiNo, unitCertiNo in that order. All three are Strings, so
		// swapping two still compiles and addresses another row.
		dbPrpCdangerMainItem.delete(certiType,certiNo,unitCertiNo);
	}


	/**
	 * 根据条件删除记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param conditions     查询条件
	 * @throws Exception
	 */
	public void deleteByConditions(DBManager dbManager,String conditions) throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		// Unlike the queries, conditions are not checked or defaulted here.
		dbPrpCdangerMainItem.deleteByConditions(conditions);
	}

	/**
	 * 更新一条记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param prpCdangerMainItemDto    prpCdangerMainItemDto，需要持久化的PrpCdangerMainItemDto
	 * @throws Exception
	 */
	public void update(DBManager dbManager,PrpCdangerMainItemDto prpCdangerMainItemDto) throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		dbPrpCdangerMainItem.update(prpCdangerMainItemDto);
	}

	/**
	 * 根据主键查询记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param certiType    String，单证状态 0-风险组 1-索赔组
	 * @param certiNo    String，风险组（索赔风险组）
	 * @param unitCertiNo    String，试算单位单证(复合合同单证表单证号码\多险种风险合并单证号)
	 * @return PrpCdangerMainItemDto 返回根据主键查询到的PrpCdangerMainItemDto的实例.查询不到返回null
	 * @throws Exception
	 */
	public PrpCdangerMainItemDto findByPrimaryKey(DBManager dbManager,String certiType,String certiNo,String unitCertiNo) throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		PrpCdangerMainItemDto prpCdangerMainItemDto = null;
		prpCdangerMainItemDto = dbPrpCdangerMainItem.findByPrimaryKey(certiType,certiNo,unitCertiNo);
		return prpCdangerMainItemDto;
	}

	/**
	 * 根据sql条件查询记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param conditions     查询条件
	 * @param pageNo       int,所查询的页数，只返回pageNo页的数据
	 * @param rowsPerPage       int,每页的记录数量
	 * @return PageRecord    PageRecords实例,里面包含有一个Collection，Collection存放了一组prpCdangerMainItemDto实例
	 * @throws Exception
	 */
	public PageRecord findByConditions(DBManager dbManager,String conditions,int pageNo,int rowsPerPage) throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		Collection collection = new ArrayList();
		// A null conditions throws NullPointerException at trim(). Blank text such as "  " is
		// replaced by "1=1", which matches every row.
		if (conditions.trim().length() == 0){
			conditions = "1=1";
	}
	// The count covers all matching rows, not only the requested page. It is read in its own query
	// before the page.
	int count = dbPrpCdangerMainItem.getCount(SqlUtils.getWherePartForGetCount(conditions));
	collection = dbPrpCdangerMainItem.findByConditions(conditions,pageNo,rowsPerPage);
	PageRecord pageRecord = new PageRecord(count,pageNo,1,rowsPerPage,collection);
	return pageRecord;
	}

	/**
	 * 根据sql条件查询记录
	 * @param dbManager      委托dbManager管理数据库的连接和释放
	 * @param conditions     查询条件
	 * @return Collection 返回一个记录集合，承载prpCdangerMainItemDto实例
	 * @throws Exception
	 */
	public Collection findByConditions(DBManager dbManager,String conditions) throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		Collection collection = new ArrayList();
		// Null and blank conditions are handled as in the paged query.
		if (conditions.trim().length() == 0){
			conditions = "1=1";
		}
	    collection = dbPrpCdangerMainItem.findByConditions(conditions);
	    return collection;
	}

	/**
	 * 取得数据库中的记录数
	 * @param DBManager dbManager
	 * @param conditions     查询条件
	 * @return int 数据库中的记录
	 */
	public int getCount(DBManager dbManager,String conditions)  throws Exception{
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		if (conditions.trim().length() == 0){
			conditions = "1=1";
 }
 // Here conditions go to getCount unchanged, while the paged query first passes them through
 // SqlUtils.getWherePartForGetCount.
 int count = dbPrpCdangerMainItem.getCount(conditions);
 return count;
	}

 }
