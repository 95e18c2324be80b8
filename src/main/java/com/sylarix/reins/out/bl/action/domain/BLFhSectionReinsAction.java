/*
 * Adds a batch insert to the inherited base action for this table: it walks a raw Collection and
 * hands each FhSectionReinsDto to one shared DBFhSectionReins, which runs the actual insert. The
 * convertDto hook has an empty body and changes neither the DTO nor the database.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhSectionReinsDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhSectionReins;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * 功能：定义分保人-部分信息表主业务处理类 描述： 本类针对分保人-部分信息表主栏位对实体类进行定义
 * 
 */
public class BLFhSectionReinsAction extends BLFhSectionReinsActionBase {

	private static Logger logger = Logger
			.getLogger(BLFhSectionReinsAction.class);

	/**
	 * 在此添加自定义方法
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhSectionReinsDto
	 *            FhSectionReinsDto 分保人-部分信息表数据传输对象
	 */
	public void convertDto(DBManager dbManager,
			FhSectionReinsDto fhSectionReinsDto, String mode) throws Exception {
	}
	/**
	 * 新增记录批量
	 * 
	 * @param dbManager
	 *            DBManager 数据库管理器
	 * @param fhSectionReinsDtoList
	 *            Collection 分保人-部分信息表数据传输对象集合
	 * @exception Exception
	 */
	public void insertDtoList(DBManager dbManager, Collection fhSectionReinsDtoList)throws Exception {
		// A single DBFhSectionReins wraps the caller's DBManager and is reused for all rows,
		// rather than being built once per row.
		DBFhSectionReins dbFhSectionReins = new DBFhSectionReins(dbManager);
		Iterator itFhSectionReinsList = fhSectionReinsDtoList.iterator();
		while (itFhSectionReinsList.hasNext()) {
			// The collection is raw, so a non-FhSectionReinsDto element is found only here, as a
			// ClassCastException.
			FhSectionReinsDto fhSectionReinsDto = (FhSectionReinsDto) itFhSectionReinsList.next();
			// Inserts run in iteration order; if one throws, the loop ends and rows already
			// inserted stay as they are in this method.
			dbFhSectionReins.insert(fhSectionReinsDto);
		}
	}
}
