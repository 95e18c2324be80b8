/*
 * Adds a batch insert to the inherited single-row operations for this table: each DTO in the given
 * collection is written through one DBFhSection built on the caller's DBManager. The convertDto
 * hook here is empty and has no effect.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhSectionDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSection;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：定义分保部分信息表主业务处理类
 * 描述： 本类针对分保部分信息表主栏位对实体类进行定义
 */
public class BLFhSectionAction extends BLFhSectionActionBase{

	private static Logger logger = Logger.getLogger(BLFhSectionAction.class);

    /**
     * 在此添加自定义方法
     * @param dbManager DBManager 数据库管理器
     * @param fhSectionDto FhSectionDto 分保部分信息表数据传输对象
     */
	public void convertDto(DBManager dbManager, FhSectionDto fhSectionDto,String mode)
			throws Exception {
	}
	
	/**
	 * 新增记录批量
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhSectionDtoList
	 *            Collection 分保部分信息表数据传输对象集合
	 * @exception Exception
	 */
	public void insertDtoList(DBManager dbManager, Collection fhSectionDtoList)throws Exception {
		// One DBFhSection is built from the caller's DBManager and reused for every row, so all
		// inserts share that manager.
		DBFhSection dbFhSection = new DBFhSection(dbManager);
		Iterator itFhSectionList = fhSectionDtoList.iterator();
		while (itFhSectionList.hasNext()) {
			// Every element must be an FhSectionDto, or the cast throws ClassCastException.
			FhSectionDto fhSectionDto = (FhSectionDto) itFhSectionList.next();
			// Rows go in one at a time in iteration order; an empty collection inserts nothing,
			// and a failing row stops the loop without undoing earlier rows here.
			dbFhSection.insert(fhSectionDto);
		}
	}
}
