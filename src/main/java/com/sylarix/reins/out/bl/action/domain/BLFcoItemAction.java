/*
 * Business actions for reinsurance detail rows (FcoItemDto), which are keyed by notice number and
 * serial number, layered over the CRUD helpers of BLFcoItemActionBase. Two lookups by notice
 * number pass the caller's DBManager on to DBFcoItem. createItemSplit works only in memory: it
 * takes the items of one split number out of a given list, numbers them and stamps them with
 * policy data.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.out.dto.domain.FcoItemDto;
import com.sylarix.reins.out.dto.domain.FcoPolicyDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFcoItem;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * <p>ClassName: BLFcoItemAction </p>
 * <p>Description: 业务逻辑动作类 </p>
 */
public class BLFcoItemAction extends BLFcoItemActionBase {
    private static Logger logger = Logger.getLogger(BLFcoItemAction.class);

    /**
     * The conversion hook has an empty body, so calling it leaves the DTO unchanged.
     */
    public void convertDto(DBManager dbManager, FcoItemDto fcoItemDto, String mode) throws
        Exception {

    }

    /**
     * 根据通知书号码查询溢赔分摊汇总
     * @param noticeNo 再保通知书号码
     * @param dbManager 执行查询操作的数据库管理Reins
     * @return FcoItemDto集合
     */
    public Collection findSumOveragebyNoticeNo(String noticeNo,DBManager dbManager) throws
        Exception {
    	
    		// The summing by notice number is done in DBFcoItem, which receives the same DBManager
    		// both in its constructor and as a method argument.
    		DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
      	  	Collection fcoItemDtoList = new ArrayList();
      	  	
      	  System.out.println("--------------------BLFcoItemAction222222222-----------------");
          fcoItemDtoList = dbFcoItem.findSumOveragebyNoticeNo(noticeNo,dbManager);
          System.out.println("--------------------BLFcoItemAction execute-----------------");
       
        return fcoItemDtoList;
    }
    
    /**
     * 根据通知书号码查询分保明细信息
     * @param noticeNo 再保通知书号码
     * @param dbManager 执行查询操作的数据库管理Reins
     * @return FcoItemDto集合
     */
    public  Collection findByNoticeNo(String noticeNo,DBManager dbManager) throws Exception {
    	
    		DBFcoItem dbFcoItem = new DBFcoItem(dbManager);
      	  	Collection fcoItemDtoList = new ArrayList();
      	  	
      	  System.out.println("--------------------BLFcoItemAction findByNoticeNo-----------------");
          // The empty list created above is replaced by the query result.
          fcoItemDtoList = dbFcoItem.findByNoticeNo(noticeNo,dbManager);
          System.out.println("--------------------BLFcoItemAction findByNoticeNo execute-----------------");
       
        return fcoItemDtoList;
    }
    
    /**
     * Nothing is read from or written to the database here; the result holds only items whose
     * split number equals splitNo.
     */
    public Collection createItemSplit(FcoPolicyDto fcoPolicyDto,Collection fcoItemSplitList,String splitNo,String noticeNo)throws Exception{
    	Collection fcoItemDtoList = new ArrayList();
    	FcoItemDto fcoItemSplitDto = null;
    	Iterator iterator = null;
    	int serialNo = 0; // 分保明细序号
    	// For a list with split numbers A, B, A and splitNo A, the two A items get serial numbers
    	// 1 and 2 and the B item is left out and untouched.
    	iterator = fcoItemSplitList.iterator();
    	while(iterator.hasNext()){
    		fcoItemSplitDto = (FcoItemDto)iterator.next();
    		if (!fcoItemSplitDto.getSplitNo().equals(splitNo)) continue; // 找到分保明细
			// 新增加的数据
			serialNo += 1;	// 分保明细序号
			// The matching DTOs are changed in place and the same objects are returned, so the
			// caller's input list also shows the new notice, serial, policy and flag values.
			fcoItemSplitDto.setNoticeNo(noticeNo);
			fcoItemSplitDto.setSerialNo(serialNo);
			fcoItemSplitDto.setPolicyNo(fcoPolicyDto.getPolicyNo());	// 保单号码
			fcoItemSplitDto.setRiskCode(fcoPolicyDto.getRiskCode());	// 险种编码
			// Every selected item is reset to "1", which the existing comment calls unsettled,
			// whatever flag it had before.
			fcoItemSplitDto.setCalculateFlag("1");		// 未结算
			fcoItemDtoList.add(fcoItemSplitDto);
    	}
		return fcoItemDtoList;
    }

}
