package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhRiskDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhRisk;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：定义险种信息表主业务处理类 描述： 本类针对险种信息表主栏位对实体类进行定义
 */
public class BLFhRiskAction extends BLFhRiskActionBase {

	private static Logger logger = Logger.getLogger(BLFhRiskAction.class);

	/**
	 * 在此添加自定义方法
	 * @param dbManager DBManager 数据库管理器
	 * @param fhRiskDto FhRiskDto 险种信息表数据传输对象
	 */
	public void convertDto(DBManager dbManager, FhRiskDto fhRiskDto, String mode)
			throws Exception {
	}
	
	/**
	 * 新增记录批量
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhRiskDtoList
	 *            Collection 险种信息表数据传输对象集合
	 * @exception Exception
	 */
	public void insertDtoList(DBManager dbManager, Collection fhRiskDtoList)throws Exception {
		// One DBFhRisk serves the whole batch, and an empty collection inserts nothing.
		DBFhRisk dbFhRisk = new DBFhRisk(dbManager);
		Iterator itFhRiskList = fhRiskDtoList.iterator();
		while (itFhRiskList.hasNext()) {
			// Each element must be a FhRiskDto, or a ClassCastException ends the loop. Rows
			// already inserted are not undone here.
			FhRiskDto fhRiskDto = (FhRiskDto) itFhRiskList.next();
			dbFhRisk.insert(fhRiskDto);
		}
	}
}
