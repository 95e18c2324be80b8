/*
 * Works on the fee detail rows of an account. It copies single rows, folds rows that share a
 * serial and item number into one summed row, and passes reads, inserts and deletes by account
 * number to DBFzPlanDetail. Each database call builds a fresh DBFzPlanDetail on the caller's
 * DBManager, so connection and transaction handling stay with the caller. mergePlanDetailInfo
 * reads the detail list from an AccAddiDto and writes the merged list back to that object, so the
 * list must be filled before it runs. Single-row insert, update and lookup come from
 * BLFzPlanDetailActionBase.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanDetail;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *<p>ClassName: BLFzPlanDetailAction </p>
 *<p>Description: 临分算账费用明细处理构件</p>
 */
public class BLFzPlanDetailAction extends BLFzPlanDetailActionBase {

	private static Logger logger = Logger.getLogger(BLFzPlanDetailAction.class);

    /*constructor*/
    /**
     * Default constructor.
     */
    public BLFzPlanDetailAction() {
    }
	
    /**
     * this method do not persist data.
     * @param dbManager the DBManager will be used
     * @param fzPlanDetailDto the dto
     * @param mode the action mode
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FzPlanDetailDto fzPlanDetailDto, String mode) throws Exception {
    	
    }

    
    
    /**
     * Builds a new FzPlanDetailDto and copies the sixteen fields below one by one. Any field not
     * listed keeps the new object's default, so a field added to FzPlanDetailDto must also be
     * added here to survive the copy.
     */
    public FzPlanDetailDto copyDto(FzPlanDetailDto fzPlanDetailDto) throws Exception{
    	FzPlanDetailDto reinsDetailDto = new FzPlanDetailDto();
    	
    	reinsDetailDto.setAccNo(fzPlanDetailDto.getAccNo());
    	reinsDetailDto.setSerialNo(fzPlanDetailDto.getSerialNo());
    	reinsDetailDto.setReinsNo(fzPlanDetailDto.getReinsNo());
    	reinsDetailDto.setItemNo(fzPlanDetailDto.getItemNo());
    	reinsDetailDto.setItemCode(fzPlanDetailDto.getItemCode());
    	reinsDetailDto.setItemName(fzPlanDetailDto.getItemName());
    	reinsDetailDto.setCurrency(fzPlanDetailDto.getCurrency());
    	reinsDetailDto.setItemValue(fzPlanDetailDto.getItemValue());
    	reinsDetailDto.setItemFlag(fzPlanDetailDto.getItemFlag());
    	reinsDetailDto.setCurrNo(fzPlanDetailDto.getCurrNo());
    	reinsDetailDto.setSettleNo(fzPlanDetailDto.getSettleNo());
    	reinsDetailDto.setExchRate(fzPlanDetailDto.getExchRate());
    	reinsDetailDto.setCurrencyS(fzPlanDetailDto.getCurrencyS());
    	reinsDetailDto.setItemValueS(fzPlanDetailDto.getItemValueS());
    	reinsDetailDto.setDueDate(fzPlanDetailDto.getDueDate());
    	reinsDetailDto.setFlag(fzPlanDetailDto.getFlag());
    	
    	return reinsDetailDto;
    }
    
    /**
     * Groups the account's detail rows by serial number plus item number and sums itemValue for
     * each group, keeping the order in which each group first appears. The first row of a group
     * goes into the result as the same object, not a copy, so adding later values also changes
     * that row inside the source list. Example: rows (1,1,100), (1,2,50), (1,1,30) give two
     * entries, (1,1,130) and (1,2,50). Each row is found by a linear scan, so the cost grows with
     * the square of the row count.
     */
    public void mergePlanDetailInfo(AccAddiDto accAddiDto) throws SQLException, Exception{

        boolean findFlag = false;
        // 结算书合并后返回的列表对象
        Collection mergePlanDetailList = new ArrayList();
        Iterator itfzPlanDetail = accAddiDto.getFzPlanDetailDtoList().iterator();
        while(itfzPlanDetail.hasNext()){
        	FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itfzPlanDetail.next();
            // Reset for each source row; it records whether the inner scan found an existing group
            // for this row.
            findFlag = false;
            if(mergePlanDetailList.size()>0){
                Iterator itmergeplandetail = mergePlanDetailList.iterator();
                while(itmergeplandetail.hasNext()){
                	FzPlanDetailDto fzPlanDetailDto1=(FzPlanDetailDto)itmergeplandetail.next();
                    if(fzPlanDetailDto1.getSerialNo()==fzPlanDetailDto.getSerialNo()
                        && fzPlanDetailDto1.getItemNo()==fzPlanDetailDto.getItemNo()){
                        findFlag = true;
                        fzPlanDetailDto1.setItemValue(fzPlanDetailDto1.getItemValue() +
                        		fzPlanDetailDto.getItemValue());
                        // At most one group can match, since a row is only added when no group has
                        // its key, so the scan can stop at the first hit.
                        break;
                    }
                }
            }
            // No group had this key, so the row starts a new group with its own itemValue as the
            // running total.
            if(!findFlag){
                mergePlanDetailList.add(fzPlanDetailDto);
            }
            
        }
        // An empty source list stores an empty merged list here, never null.
        accAddiDto.setMergePlanDetailList(mergePlanDetailList);
        
    	
    }    
    
    /**
     * insert all the dto.
     * @param dbManager the DBManager will be used
     * @param collection collection contains FzPlanDetailDto
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        // Hands the whole collection to DBFzPlanDetail in one call; the elements are expected to
        // be FzPlanDetailDto.
        DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
        dbFzPlanDetail.insertAll(collection);    	
    	
    }
    /**
     * 获得临分算账的明细
     * @param dbManager
     * @param accNo
     * @return
     * @throws Exception
     */
    public Collection getPlanDetailList(DBManager dbManager,String accNo) throws Exception {
    	DBFzPlanDetail dbFzPlanDetail = new  DBFzPlanDetail(dbManager);
    	
    	// Looks up by account number only; which rows come back, and in what order, is decided by
    	// DBFzPlanDetail.getFzPlanDetailList.
    	return dbFzPlanDetail.getFzPlanDetailList(accNo);
    }
    
    /**
     * 获得临分算账的明细
     * @param dbManager
     * @param accNo
     * @return
     * @throws Exception
     */
    public Collection fzXGetPlanDetailList(DBManager dbManager,String accNo) throws Exception {
    	DBFzPlanDetail dbFzPlanDetail = new  DBFzPlanDetail(dbManager);
    	
    	// Same shape as getPlanDetailList, but reads through
    	// DBFzPlanDetail.fzXGetFzPlanDetailList.
    	return dbFzPlanDetail.fzXGetFzPlanDetailList(accNo);
    }
    
    /**
     * 插入集合中的数据
     * @param dbManager
     * @param FzPlanDetailDtoList
     * @throws Exception 
     */
    public void insertList(DBManager dbManager,Collection FzPlanDetailDtoList) throws Exception{
    	Iterator list = FzPlanDetailDtoList.iterator();
    	while(list.hasNext()){
    		FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)list.next();
    		// Rows go in one at a time through the inherited insert. The first failure throws out
    		// of the loop, so rows after it are not inserted.
    		insert(dbManager,fzPlanDetailDto);
    	}
    }
    
    /**
     * 插入集合中的数据
     * @param dbManager
     * @param FzPlanDetailDtoList
     * @throws Exception 
     */
    public void fzXInsertList(DBManager dbManager,Collection FzPlanDetailDtoList) throws Exception{
    	Iterator list = FzPlanDetailDtoList.iterator();
    	while(list.hasNext()){
    		FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)list.next();
    		// Rows with a null or empty accNo are passed over without error, so fewer rows can be
    		// written than the list holds.
    		if(fzPlanDetailDto.getAccNo() != null && !"".equals(fzPlanDetailDto.getAccNo())){
    		// A new DBFzPlanDetail is made for each written row, all on the same dbManager.
    		DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
    		dbFzPlanDetail.fzXInsert(fzPlanDetailDto);
    		}
    	}
    }
    
    /**
     * Removes rows by account number alone through DBFzPlanDetail.deleteList.
     */
    public void deleteList(DBManager dbManager,String accNo) throws Exception{
    	DBFzPlanDetail dbFzPlanDetail = new DBFzPlanDetail(dbManager);
    	dbFzPlanDetail.deleteList(accNo);
    }
    
}
