/*
 * Business action for PrpCdangerMainItem records that inherits the single-row operations and
 * condition queries of BLPrpCdangerMainItemActionBase and adds a batch insert.
 */
package com.sylarix.reins.out.mergeDanger.bl.action.domain;

import com.sylarix.reins.out.mergeDanger.dto.domain.PrpCdangerMainItemDto;
import com.sylarix.reins.out.mergeDanger.resource.dtofactory.domain.DBPrpCdangerMainItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;

/**
 *
 * <p>Title:         MergeDanger
 * <p>Description:   数据库操作 业务逻辑层
 */
public class BLPrpCdangerMainItemAction extends BLPrpCdangerMainItemActionBase {
	private static Logger     logger = Logger.getLogger(BLPrpCdangerMainItemAction.class);

	public void convertDto(DBManager dbManager,PrpCdangerMainItemDto prpCdangerMainItemDto,String mode) throws Exception{

	}
	/**
	 * 将任务MainItem保存到数据库
	 * @param dbManager 委托dbManager管理数据库的连接和释放
	 * @param collection MainItem记录集合
	 * @throws Exception
	 */
	public void insertAll(DBManager dbManager, Collection collection) throws Exception{
		// As in the inherited methods, a DBPrpCdangerMainItem is built on the caller's DBManager,
		// and the whole collection goes to it in one call, so batching is decided there and commit
		// is decided by the caller.
		DBPrpCdangerMainItem dbPrpCdangerMainItem = new DBPrpCdangerMainItem(dbManager);
		dbPrpCdangerMainItem.insertAll(collection);
	}

}
