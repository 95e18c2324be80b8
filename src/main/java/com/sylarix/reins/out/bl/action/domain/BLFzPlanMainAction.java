/*
 * Handles the settlement plan rows of an account. It copies single rows, merges rows with the same
 * serial number into one summed balance, forwards list reads, inserts and deletes to DBFzPlanMain,
 * and builds the instalment text for an account. getPlanDetailB gives a Chinese plain-text
 * schedule read by account number in settle date order. getPlanDetailR gives an English HTML
 * fragment built from DBFzPlanMain.getInfoSumFReins. Every database call makes a fresh
 * DBFzPlanMain on the caller's DBManager, and mergePlanInfo reads and writes the lists held in an
 * AccAddiDto.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.common.resource.dtofactory.domain.DBFzPlanMain;
import com.sylarix.reins.out.dto.custom.AccAddiDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 *<p>ClassName: BLFzPlanMainAction </p>
 *<p>Description: 临分算账结算信息处理构件</p>
 */
public class BLFzPlanMainAction extends BLFzPlanMainActionBase {

	private static Logger logger = Logger.getLogger(BLFzPlanMainAction.class);

    /*constructor*/
    /**
     * Default constructor.
     */
    public BLFzPlanMainAction() {
    }
	
    /**
     * this method do not persist data.
     * @param dbManager the DBManager will be used
     * @param fzPlanMainDto the dto
     * @param mode the action mode
     * @throws Exception
     */
    public void convertDto(DBManager dbManager, FzPlanMainDto fzPlanMainDto, String mode) throws Exception {
    	
    }
    
    /**
     * insert all the dto.
     * @param dbManager the DBManager will be used
     * @param collection collection contains FzPlanMainDto
     * @throws Exception
     */
    public void insertAll(DBManager dbManager, Collection collection) throws Exception {
        // Passes the whole collection to DBFzPlanMain.insertAll in one call; the elements are
        // expected to be FzPlanMainDto.
        DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
        dbFzPlanMain.insertAll(collection);    	
    	
    }
    
    /**
     * Makes a new FzPlanMainDto and copies nineteen fields across one by one. Fields not listed
     * keep the new object's defaults, so a field added to FzPlanMainDto must also be added here to
     * be copied.
     */
    public FzPlanMainDto copyDto(FzPlanMainDto fzPlanMainDto) throws Exception{
    	
    	FzPlanMainDto reinsPlanDto = new FzPlanMainDto();
    	
    	reinsPlanDto.setAccNo(fzPlanMainDto.getAccNo());
    	reinsPlanDto.setPayTimes(fzPlanMainDto.getPayTimes());
    	reinsPlanDto.setSerialNo(fzPlanMainDto.getSerialNo());
    	reinsPlanDto.setReinsNo(fzPlanMainDto.getReinsNo());
    	reinsPlanDto.setReinsName(fzPlanMainDto.getReinsName());
    	reinsPlanDto.setFReinsCode(fzPlanMainDto.getFReinsCode());
    	reinsPlanDto.setFReinsName(fzPlanMainDto.getFReinsName());
    	reinsPlanDto.setShareRate(fzPlanMainDto.getShareRate());
    	reinsPlanDto.setCurrency(fzPlanMainDto.getCurrency());
    	reinsPlanDto.setBalance(fzPlanMainDto.getBalance());
    	reinsPlanDto.setPaidValue(fzPlanMainDto.getPaidValue());
    	reinsPlanDto.setSettleDate(fzPlanMainDto.getSettleDate());
    	reinsPlanDto.setSettleType(fzPlanMainDto.getSettleType());
    	reinsPlanDto.setSettleStatus(fzPlanMainDto.getSettleStatus());
    	reinsPlanDto.setSettleNo(fzPlanMainDto.getSettleNo());
    	reinsPlanDto.setCurrNo(fzPlanMainDto.getCurrNo());
    	reinsPlanDto.setDueDate(fzPlanMainDto.getDueDate());
    	reinsPlanDto.setRemarks(fzPlanMainDto.getRemarks());
    	reinsPlanDto.setFlag(fzPlanMainDto.getFlag());
    	
    	return reinsPlanDto;
    }
    
    /**
     * Groups plan rows by serial number alone and sums balance for each group, in order of first
     * appearance. All other fields, paidValue included, keep the values of the group's first row.
     * Example: balances 100 and 40 with serialNo 1, then 70 with serialNo 2, give two entries with
     * balances 140 and 70. The first row of each group is placed in the result as the same object,
     * so its balance in the source list changes too.
     */
    public void mergePlanInfo(AccAddiDto accAddiDto) throws SQLException, Exception{
        boolean findFlag = false;
        // 结算书合并后返回的列表对象
        Collection mergePlanList = new ArrayList();
        Iterator itfzPlan = accAddiDto.getFzPlanMainDtoList().iterator();
        while(itfzPlan.hasNext()){
        	FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itfzPlan.next();
            findFlag = false;
            if(mergePlanList.size()>0){
                Iterator itmergeplan = mergePlanList.iterator();
                while(itmergeplan.hasNext()){
                	FzPlanMainDto fzPlanMainDto1=(FzPlanMainDto)itmergeplan.next();
                    // At most one entry can match, since a serial number is only added when no
                    // entry has it yet; the scan still runs to the end of the list.
                    if(fzPlanMainDto1.getSerialNo()==fzPlanMainDto.getSerialNo()){
                        findFlag = true;
                        fzPlanMainDto1.setBalance(fzPlanMainDto1.getBalance() +
                        		fzPlanMainDto.getBalance());
                    }
                }
            }
            // No entry had this serial number, so the row starts a new group with its own balance
            // as the running total.
            if(!findFlag){
                mergePlanList.add(fzPlanMainDto);
            }
        }
        // An empty source list stores an empty merged list, never null.
        accAddiDto.setMergePlanList(mergePlanList);
    }    
    
    public String getPlanDetailB(String accNo,DBManager dbManager) throws SQLException, Exception{
        Collection fzPlanMainDtoList = null;
        FzPlanMainDto fzPlanMainDto = null;
        String conditions = "";
        String planDetail = "";
        int count = 0;
        Iterator it = null;
        // The pattern groups thousands with commas and keeps at most two decimals, dropping
        // trailing zeros: 1234567.891 becomes "1,234,567.89", 1000.5 becomes "1,000.5" and 200.0
        // becomes "200".
        DecimalFormat idecimalFormat=new DecimalFormat("###,###.##");
        // 单引号转义，防止拼接条件时被注入
        conditions = " AccNo = '"
            + (accNo == null ? null : accNo.replace("'", "''")) + "'" + " Order By SettleDate";
        // With the quotes doubled, an account number such as AB'1 goes in as AB''1 and stays one
        // SQL string literal. Rows come back ordered by SettleDate.
        fzPlanMainDtoList = new DBFzPlanMain(dbManager).findByConditions(conditions);
        // A null or empty result leaves the text empty, so the caller gets "" rather than null
        // when the account has no plan rows.
        if(fzPlanMainDtoList != null && fzPlanMainDtoList.size()>0){
            // A single row gives only the one-payment phrase, with no date or amount listed.
            if(fzPlanMainDtoList.size() == 1){
                planDetail += "保费一次付清";
            }
            else{
                // Several rows give a header with the row count, then one numbered line per row,
                // each on a new line, such as "1.<settleDate>  <currency>  1,000.5;".
                planDetail += "保费将分" + fzPlanMainDtoList.size() + "次付清:";
                it = fzPlanMainDtoList.iterator();
                while(it.hasNext()){
                    count++;
                    fzPlanMainDto = (FzPlanMainDto)it.next();
                    planDetail += "\n" + count + "." + fzPlanMainDto.getSettleDate()
                        +"  " + fzPlanMainDto.getCurrency() + "  " +
                        idecimalFormat.format(fzPlanMainDto.getBalance()) + ";";
                }
            }

        }

        return planDetail;

    }

    public String getPlanDetailR(String accNo,DBManager dbManager) throws SQLException, Exception{
        Collection fzPlanMainDtoList = null;
        FzPlanMainDto fzPlanMainDto = null;
        String planDetail = "";
        int count = 0;
        Iterator it = null;
        DecimalFormat idecimalFormat=new DecimalFormat("###,###.##");
        // Rows come from getInfoSumFReins, not from the SettleDate-ordered query used by
        // getPlanDetailB, so DBFzPlanMain decides their order and grouping.
        fzPlanMainDtoList = new DBFzPlanMain(dbManager).getInfoSumFReins(accNo);
        if(fzPlanMainDtoList != null && fzPlanMainDtoList.size() >0){
            // Unlike getPlanDetailB, a single row still lists its date, currency and amount, with
            // &nbsp; between the parts.
            if(fzPlanMainDtoList.size() == 1){
                planDetail += "This premium is to be paid in 1 installment                                                                                 .";
                it = fzPlanMainDtoList.iterator();
                while(it.hasNext()){
                    count++;
                    fzPlanMainDto = (FzPlanMainDto)it.next();
                    // The text is HTML: <br> breaks the lines and the run of &nbsp; indents each
                    // item, so it only reads as intended inside an HTML page.
                    planDetail += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;"
                        + count + ".&nbsp;" + fzPlanMainDto.getSettleDate() + "&nbsp;&nbsp;&nbsp;"
                        + fzPlanMainDto.getCurrency() + "&nbsp;&nbsp;&nbsp;" +
                        idecimalFormat.format(fzPlanMainDto.getBalance()) + ";";
                }
            }
            else{
                // With three rows the header reads "This premium is to be paid in 3 installment."
                // and is followed by three numbered items, whose parts are separated by plain
                // double spaces.
                planDetail += "This premium is to be paid in " + fzPlanMainDtoList.size() +
                    " installment.";
                it = fzPlanMainDtoList.iterator();
                while(it.hasNext()){
                    count++;
                    fzPlanMainDto = (FzPlanMainDto)it.next();
                    planDetail += "<br>&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;" 
                        + count + "." + fzPlanMainDto.getSettleDate()
                        +"  " + fzPlanMainDto.getCurrency() + "  " +
                        idecimalFormat.format(fzPlanMainDto.getBalance()) + ";";
                }
            }

        }


        // Returns an empty string when getInfoSumFReins gives null or no rows.
        return planDetail;
    }

    /**
     * 获得临分算账的算账主表
     * @param dbManager
     * @param accNo
     * @return
     * @throws Exception
     */
    public Collection getFzPlanMainList(DBManager dbManager,String accNo) throws Exception {
    	DBFzPlanMain dbFzPlanMain = new  DBFzPlanMain(dbManager);
    	
    	// Reads by account number alone through DBFzPlanMain.getFzPlanMainList.
    	return dbFzPlanMain.getFzPlanMainList(accNo);
    }
    
    /**
     * 插入集合中的数据
     * @param dbManager
     * @param FzPlanMainDtoList
     * @throws Exception 
     */
    public void insertList(DBManager dbManager,Collection FzPlanMainDtoList) throws Exception{
    	Iterator list = FzPlanMainDtoList.iterator();
    	while(list.hasNext()){
    		FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)list.next();
    		// One insert per row through the inherited insert; an exception stops the loop, so
    		// later rows are not inserted.
    		insert(dbManager,fzPlanMainDto);
    	}
    }
    
    /**
     * 插入集合中的数据
     * @param dbManager
     * @param FzPlanMainDtoList
     * @throws Exception 
     */
    public void fzXInsertList(DBManager dbManager,Collection FzPlanMainDtoList) throws Exception{
    	Iterator list = FzPlanMainDtoList.iterator();
    	while(list.hasNext()){
    		// Unlike the detail version, no accNo check is made here: every row in the list is
    		// passed to fzXInsert.
    		FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)list.next();
    		// A new DBFzPlanMain is made for each row, all on the shared dbManager.
    		DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
    		dbFzPlanMain.fzXInsert(fzPlanMainDto);
    	}
    }
    
    /**
     * Deletes the account's plan rows through DBFzPlanMain.deleteList, keyed by account number
     * alone.
     */
    public void deleteList(DBManager dbManager,String accNo) throws Exception{
    	DBFzPlanMain dbFzPlanMain = new DBFzPlanMain(dbManager);
    	dbFzPlanMain.deleteList(accNo);
    }

}
