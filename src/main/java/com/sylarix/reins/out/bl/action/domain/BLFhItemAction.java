/*
 * Adds to the FhItem data actions a batch insert that writes each FhItemDto through one shared
 * DBFhItem, printing its section, item and rates to standard output first.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FhItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFhItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * Action类实现
 */
public class BLFhItemAction extends BLFhItemActionBase{
	private static Logger logger = Logger.getLogger(BLFhItemAction.class);
	/**
	 * 预留的数据转换入口，当前不做处理
	 */
	public void convertDto(DBManager dbManager, FhItemDto fhItemDto, String mode) throws Exception 
	{
	}
	
	
	public void insertDtoList( DBManager dbManager, Collection fhItemDtoList ) throws Exception {
		
		DBFhItem  dbFhItem = new DBFhItem(dbManager) ;
		for (Iterator itFhItemList = fhItemDtoList.iterator(); itFhItemList.hasNext();) {
			FhItemDto fhItemKindDto = (FhItemDto)itFhItemList.next();
			// The print comes before the insert, so a row whose insert fails is still printed. An
			// element that is not an FhItemDto already fails at the cast above, and the rows
			// before it stay inserted.
			System.out.println("BLFhItemAction getSectionNo=" + fhItemKindDto.getSectionNo()+
							" fhItemNo:"+ fhItemKindDto.getItemNo()+
							" fhItemRate:"+ fhItemKindDto.getItemRate()+
							" fhManageRate:"+ fhItemKindDto.getManageRate());
			dbFhItem.insert(fhItemKindDto) ;
		}
	}

}
