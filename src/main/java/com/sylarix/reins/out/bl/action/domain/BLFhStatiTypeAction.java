/*
 * Extends the base action for the statistic-type table with a batch insert that passes each DTO of
 * a collection to one shared DBFhStatiType, plus an empty convertDto hook.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhStatiTypeDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhStatiType;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：定义合约险种统计类别业务处理类 描述：
 * 本类针对合约险种统计类别信息表主栏位对实体类进行定义
 */
public class BLFhStatiTypeAction extends BLFhStatiTypeActionBase {

	private static Logger logger = Logger.getLogger(BLFhStatiTypeAction.class);

	/**
	 * Empty hook: the DTO and mode are accepted but nothing is read or changed.
	 */
	public void convertDto(DBManager dbManager, FhStatiTypeDto fhStatiTypeDto, String mode)
			throws Exception {
	}
	/**
	 * 新增记录批量
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhStatiTypeDtoList
	 *            Collection 合约险种统计类别信息表数据传输对象集合
	 * @exception Exception
	 */
	public void insertDtoList(DBManager dbManager, Collection fhStatiTypeDtoList)throws Exception {
		DBFhStatiType dbFhStatiType = new DBFhStatiType(dbManager);
		// A null collection fails here with NullPointerException; an empty one inserts nothing.
		Iterator itFhStatiTypeList = fhStatiTypeDtoList.iterator();
		while (itFhStatiTypeList.hasNext()) {
			FhStatiTypeDto fhStatiTypeDto = (FhStatiTypeDto) itFhStatiTypeList.next();
			// Each row is inserted separately in iteration order, and the first failure stops the
			// remaining rows.
			dbFhStatiType.insert(fhStatiTypeDto);
		}
	}

}
