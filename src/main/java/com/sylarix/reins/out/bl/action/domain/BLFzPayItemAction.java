/*
 * Item-level actions for the payment statement detail. getItemInfo hands the conditions to
 * DBFzPayItem. fzXInsertList walks a collection of collections, such as one list per group, and
 * inserts only the FzPayItemDto entries that carry a payment account number.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFzPayItemAction extends BLFzPayItemActionBase {
	private static Logger logger = Logger.getLogger(BLFzPayItemAction.class);

	/**
	 * The construction method
	 */
	public BLFzPayItemAction() {
		super();
	};

	public void convertDto(DBManager dbManager, FzPayItemDto fzPayItemDto,
			String mode) throws Exception {
	}

	
	public Collection getItemInfo(String conditions, DBManager dbManager)throws Exception {
		// 设置返回对象
		   Collection fzPayItemDtoList = new ArrayList();
		fzPayItemDtoList = new DBFzPayItem(dbManager).getItemInfo(conditions,
						dbManager);
		return fzPayItemDtoList;
	}
	
	//插入分**出账付款方帐单明细
	public void fzXInsertList(DBManager dbManager,Collection FzPayItemList) throws Exception{
		// The outer collection's elements must each be a Collection of FzPayItemDto, or the casts
		// throw.
		Collection FzPayItemDtoList = null;
		FzPayItemDto fzPayItemDto = null;
		Iterator payitemlist = FzPayItemList.iterator();
		while(payitemlist.hasNext()){
			FzPayItemDtoList = (Collection)payitemlist.next();
			Iterator fzpayitem = FzPayItemDtoList.iterator(); 
			while(fzpayitem.hasNext()){
				fzPayItemDto = (FzPayItemDto)fzpayitem.next();
				// Items whose payAccNo is null or empty are skipped without notice. A new
				// DBFzPayItem is built for each insert.
				if(fzPayItemDto.getPayAccNo()!=null && !fzPayItemDto.getPayAccNo().equals("")){
					DBFzPayItem dbFzPayItem = new DBFzPayItem(dbManager);
					dbFzPayItem.insert(fzPayItemDto);
				}
				
			}
		}
	}
	

}
