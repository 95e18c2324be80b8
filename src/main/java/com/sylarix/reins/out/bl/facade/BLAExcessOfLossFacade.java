/*
 * Reads, creates, splits, rewrites, settles and deletes excess-of-loss shared bills. Each bill
 * spans the bill table and its item, plan main, plan detail, pay account, pay item, risk rate and
 * reinsurance rate rows, all written through per-table action objects. Each database method opens
 * a DBManager on the JNDI name read from AppConfig and begins a transaction. It runs its action
 * calls in a fixed order, commits, rolls back and rethrows on any exception, and closes the
 * connection in finally. The methods are synchronized, so calls on one instance run one at a time.
 * insertAll and updateAll turn one bill into one new bill per pay detail, using
 * copyAccExcessOfLossDtoDto for fresh objects and prorating item amounts, while settleAcc turns
 * pay accounts and pay items into fee records.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXReinsRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhxComShareAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPayItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainActionBase;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.reins.out.dto.domain.FhXPayDetailDto;
import com.sylarix.reins.out.dto.domain.FhXRiskRateDto;
import com.sylarix.reins.out.dto.domain.FhXTreatyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFee;
import com.sylarix.reins.payment.resource.dtofactory.domain.DBPrpJreinsFeeItem;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * 超赔分摊帐务管理
 */
public class BLAExcessOfLossFacade {

    /**
     * 功能:查询超赔分摊帐务
     * 描述：根据帐单号获取帐单
     *
     */
    public synchronized AccExcessOfLossDto findByPrimaryKey(String accNo) throws Exception{
        // Returned only after the commit; on any failure the exception is rethrown, so a partly
        // filled result never reaches the caller.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        // Null until loaded; if no bill matches, whatever the action returns is passed through to
        // the result unchanged.
        FzAccDto fzAccDto				   = null;

        BLFzItemAction blFzItemAction = new BLFzItemAction();
        Collection fzItemDtoList			   = null;

        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        Collection fzPlanMainDtoList     = null;

        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        Collection fzPlanDetailDtoList    = null;

        BLFzPayAccAction blFzPayAccAction = new BLFzPayAccAction();
        Collection fzPayAccList    = null;

        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();
        Collection fzPayItemList    = null;

        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
        Collection fhXRiskRateDtoList    = null;

        // No query in this method assigns this list, so the result's reinsurance rate list is set
        // from this null value.
        BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();
        Collection fhXReinsRateDtoList    = null;

        try {
        	// Pay accounts are matched on the exact bill number and acctype '12'. escapeQuotes
        	// doubles any single quote so the value stays inside its SQL literal: O'X becomes
        	// 'O''X'.
        	String conditions1 = " accNo='" + escapeQuotes(accNo) + "' and acctype='12'";
 
        	String conditions2 =  "";

            // The connection must be open before beginTransaction, and every action call below
            // receives this same manager, so all reads share one transaction.
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //分出业务帐单表
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            
            // The item, plan main and plan detail reads all key on the same bill number passed in
            // by the caller.
            fzItemDtoList		= blFzItemAction.fzXGetFzItemList(dbManager,accNo);
            
            fzPlanMainDtoList    = blFzPlanMainAction.getFzPlanMainList(dbManager,accNo);     
            
            fzPlanDetailDtoList		= blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,accNo);

            fzPayAccList		= blFzPayAccAction.findByConditions(dbManager,conditions1);

            // Pay items are matched by the first 18 characters of the bill number as a LIKE
            // prefix. A bill number shorter than 18 characters makes substring throw, which rolls
            // back and rethrows. settleAcc reads characters 18 to 21 of a 24-character pay account
            // number as the risk code, which fits this 18-character prefix.
            conditions2 = " payaccNo like'" + escapeQuotes(accNo.substring(0,18)) + "%'";
            fzPayItemList		= blFzPayItemAction.findByConditions(dbManager,conditions2);

            fhXRiskRateDtoList		= blFhXRiskRateAction.fzXGetRiskRateList(dbManager,accNo);
            
            // The fields are copied into the result only after every read has succeeded; a failed
            // read leaves them unset.
            accExcessOfLossDto.setFzAccDto(fzAccDto);
            accExcessOfLossDto.setFzItemList(fzItemDtoList);
            accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
            accExcessOfLossDto.setFzPayAccList(fzPayAccList);
            accExcessOfLossDto.setFzPayItemList(fzPayItemList);
            accExcessOfLossDto.setFhXReinsRateList(fhXReinsRateDtoList);
            accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
            // These are read-only statements, but the commit still ends the transaction cleanly
            // before the connection closes.
            dbManager.commitTransaction();

        }
        catch (Exception e) {
            // Rollback comes before rethrow so the connection is left with no open transaction
            // when finally closes it.
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            // Runs on both the success and failure paths, so every opened connection is released.
            dbManager.close();
        }
        return accExcessOfLossDto;
    }


    /**
     * 功能:查询超赔分摊帐务
     * 描述：根据帐单号获取帐单及其分摊子帐单
     *
     */
    public synchronized AccExcessOfLossDto findAllByPrimaryKey(String accNo) throws Exception{
        // Builds a summary view: the parent bill with totals recomputed from its risk rate rows,
        // plus the child bills listed in its memo.
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        FzAccDto fzAccDto				   = null;

        BLFzItemAction blFzItemAction = new BLFzItemAction();
        Collection fzItemDtoList			   = null;

        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        Collection fzPlanMainDtoList     = null;

        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        Collection fzPlanDetailDtoList    = null;

        BLFhXRiskRateAction blFhXRiskRateAction = new BLFhXRiskRateAction();
        Collection fhXRiskRateDtoList    = null;

        BLFhXReinsRateAction blFhXReinsRateAction = new BLFhXReinsRateAction();
        Collection fhXReinsRateDtoList    = null;

        ArrayList fzaccDtoList = null;

        try {

            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //分出业务帐单表
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            // A missing bill or a null memo throws a NullPointerException here, which rolls back.
            // insertAll and updateAll write the memo as a comma-joined list with a leading comma,
            // such as ",N1,N2".
            String Memo = fzAccDto.getMemo();
            // The whole memo string is used as one accNo value. It matches risk rate rows because
            // insertAll and updateAll stamp those rows with the same comma list through
            // setAccExcessOfLossAllDtoDto.
            String conditions = " accNo ='"+ escapeQuotes(Memo) +"'";
            // The leading comma makes element 0 empty: ",N1,N2" splits to ["", "N1", "N2"], which
            // is why the loop below starts at 1.
            String[] strAccNo = Memo.split(",");
            double balance =0;
            double balance1 =0;

            fhXRiskRateDtoList		= blFhXRiskRateAction.findByConditions(dbManager,conditions);

            // Builds an IN condition with one quoted entry per child number; each entry ends in a
            // comma, which is cut after the loop.
            String strConditions =  " accNo in (";
            String AccNotemp = "";
            
            for(int i=1;i<strAccNo.length;i++){
                strConditions += "'"+escapeQuotes(strAccNo[i]) +"'," ;

                // The display text joins child numbers with HTML line breaks, for example
                // "N1<br>N2<br>"; it later replaces the parent's accNo.
                AccNotemp += strAccNo[i] + "<br>";
            }
            
            // Removes the last trailing comma and sorts by sepeflag: " accNo in ('N1','N2') order
            // by sepeflag ".
            strConditions = strConditions.substring(0,strConditions.length()-1) + ") order by sepeflag ";

            // The cast assumes the action returns an ArrayList; any other Collection type throws
            // ClassCastException.
            fzaccDtoList = (ArrayList)blFzAcctionBase.findByConditions(dbManager,strConditions);

            
            double sumPayAmount = 0;
            for(int k=0;k<fzaccDtoList.size();k++){
                FzAccDto fzAccDto2 = (FzAccDto)fzaccDtoList.get(k);

                // Keeps only the character at index 1 of sepeFlag. insertAll builds it as the
                // original flag plus the pay serial, so "A2" becomes "2". A flag shorter than two
                // characters throws.
                fzAccDto2.setSepeFlag(fzAccDto2.getSepeFlag().substring(1,2));
                // The create methods sign balances according to optType and accPeriod, so absolute
                // values here make every child show a positive amount.
                fzAccDto2.setBalance(Math.abs(fzAccDto2.getBalance()));
                fzAccDto2.setBalance1(Math.abs(fzAccDto2.getBalance1()));

                // The total is the sum of absolute balance1 values. Child balance1 values of 100
                // and -40 give sumPayAmount 140.
                sumPayAmount = sumPayAmount+fzAccDto2.getBalance1();
            }

            // The parent's balance1 is the sum of shareValue, and its balance is the sum of
            // shareValue3, over every matching risk rate row. With no rows, both stay 0.
            for(int i=0;i<fhXRiskRateDtoList.size();i++){
                FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)((ArrayList)fhXRiskRateDtoList).get(i);

                balance1 = balance1+fhXRiskRateDto.getShareValue();
                balance = balance+fhXRiskRateDto.getShareValue3();
            }
            

            // After this, the returned parent holds the display string in accNo, not its real key,
            // so it should not be written back as-is.
            fzAccDto.setAccNo(AccNotemp);
            fzAccDto.setBalance(balance);
            fzAccDto.setBalance1(balance1);
                        
            // The item and plan lists are still read by the original bill number argument, not by
            // the child numbers.
            fzItemDtoList		= blFzItemAction.fzXGetFzItemList(dbManager,accNo);
            
            fzPlanMainDtoList    = blFzPlanMainAction.getFzPlanMainList(dbManager,accNo);
            
            fzPlanDetailDtoList		= blFzPlanDetailAction.fzXGetPlanDetailList(dbManager,accNo);

            accExcessOfLossDto.setFzAccDto(fzAccDto);
            accExcessOfLossDto.setFzAccDtoList(fzaccDtoList);
            accExcessOfLossDto.setFzItemList(fzItemDtoList);
            accExcessOfLossDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accExcessOfLossDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
            accExcessOfLossDto.setFhXRiskRateList(fhXRiskRateDtoList);
            accExcessOfLossDto.setSumPayAmount(sumPayAmount);


            dbManager.commitTransaction();

        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
        return accExcessOfLossDto;
    }


    /**
     * 插入分摊帐单信息
     */
    public synchronized String insert(Collection FZDtoList,String comCode) throws Exception{
        // Writes a caller-built batch of bills exactly as given, with no number generation or
        // amount changes.
        DBManager dbManager = new DBManager();
        AccExcessOfLossDto accExcessOfLossDto = new AccExcessOfLossDto();

        BLFzAccActionBase blFzAcctionBase   = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction       = new BLFzItemAction();
        BLFzPlanMainActionBase blFzPlanMainActionBase   = new BLFzPlanMainActionBase();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();

        BLFzPayAccAction blFzPayAccAction   = new BLFzPayAccAction();
        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            // Every element must be an AccExcessOfLossDto. Each is written to the bill, item,
            // single plan main, plan detail, pay account and pay item tables in that order.
            Iterator fzList = FZDtoList.iterator();

            // The whole batch shares one transaction: a failure on any element rolls back every
            // earlier element too. An empty collection commits nothing and still reports success.
            while (fzList.hasNext()){
            	accExcessOfLossDto = (AccExcessOfLossDto)fzList.next();
            	//插入各帐务表
            	blFzAcctionBase.insert(dbManager, accExcessOfLossDto.getFzAccDto());
            	
            	blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());
            	
            	blFzPlanMainActionBase.insert(dbManager, accExcessOfLossDto.getFzPlanMainDto());
            	
            	blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());
            	
            	blFzPayAccAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPayAccList());

            	blFzPayItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPayItemList());
   
            	
            }
            dbManager.commitTransaction();
            // The fixed success text is returned only after the commit has succeeded.
            return "成功";
        }

        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
    }


    /**
     * 补充分保方案明细
     */
    public Collection iAddPlanDetailInfo(int reinsNo,Collection fzItemDtoList) throws Exception{
        // Builds, without touching the database, one plan detail per item, keeping the items'
        // iteration order; an empty item collection gives an empty list.
        FzPlanDetailDto fzPlanDetailDto = null;
        Collection fzPlanDetailDtoList = new ArrayList();
        Iterator itFzItemDtoList = fzItemDtoList.iterator();
        while(itFzItemDtoList.hasNext()){
        	FzItemDto fzItemDto = (FzItemDto)itFzItemDtoList.next();
        	// A new detail object is created for each item, so the returned details never share
        	// instances with one another.
        	fzPlanDetailDto = new FzPlanDetailDto();
        	//各赋值
        	//帐单号
        	fzPlanDetailDto.setAccNo(fzItemDto.getAccNo());
        	//结算编号
        	fzPlanDetailDto.setSerialNo(1);
        	//再保人序号
        	fzPlanDetailDto.setReinsNo(reinsNo);
        	//项目编号
        	fzPlanDetailDto.setItemNo(fzItemDto.getItemNo());
        	//项目代码
        	fzPlanDetailDto.setItemCode(fzItemDto.getItemCode());
        	//项目名称
        	fzPlanDetailDto.setItemName(fzItemDto.getItemName());

        	// Currency, risk code, amount, flag and businessType1 are copied straight from the
        	// item, with no conversion or rounding.
        	fzPlanDetailDto.setCurrency(fzItemDto.getCurrency());
        	//险种代码
        	fzPlanDetailDto.setRiskCode(fzItemDto.getRiskCode());
        	//项目金额
        	fzPlanDetailDto.setItemValue(fzItemDto.getItemValue());
        	//项目标志
        	fzPlanDetailDto.setItemFlag(fzItemDto.getItemFlag());

        	fzPlanDetailDto.setBusinessType1(fzItemDto.getBusinessType1());

        	//币种顺序号
        	fzPlanDetailDto.setCurrNo(1);
        	
        	// An item is added even when its amount is zero; no filtering happens here.
        	fzPlanDetailDtoList.add(fzPlanDetailDto);
        }
        return fzPlanDetailDtoList;
    }

    /**
     * 获得结算方案信息
     */

    public FzPlanMainDto iAddPlanInfo(FzAccDto fzAccDto) throws Exception{
        // Builds a single-settlement plan from a bill, in memory only. It has one pay time, serial
        // 1, nothing paid yet, status "0", and the bill's date as the settle date.
        FzPlanMainDto fzPlanMainDto = new FzPlanMainDto();

        //帐单号
        fzPlanMainDto.setAccNo(fzAccDto.getAccNo());
        //结算次数
        fzPlanMainDto.setPayTimes(1);
        //结算序号
        fzPlanMainDto.setSerialNo(1);
        //币种
        fzPlanMainDto.setCurrency(fzAccDto.getCurrency());
        //结算金额
        fzPlanMainDto.setBalance(fzAccDto.getBalance());
        //已收付金额
        fzPlanMainDto.setPaidValue(0.0);
        //结算日期--取帐单日期
        fzPlanMainDto.setSettleDate(fzAccDto.getAccDate());
        //结算类型
        fzPlanMainDto.setSettleType(fzAccDto.getSettleType());
        //结算方案结算状态
        fzPlanMainDto.setSettleStatus("0");
        //结算方案项目币种顺序号
        fzPlanMainDto.setCurrNo(1);
        //标志
        fzPlanMainDto.setFlag(fzAccDto.getFlag());
        //再保人序号
        fzPlanMainDto.setReinsNo(1);
        //再保公司代码
        fzPlanMainDto.setReinsCode(fzAccDto.getReinsCode());
        //再保公司名称
        fzPlanMainDto.setReinsName(fzAccDto.getReinsName());

        //分保经纪人编号
        fzPlanMainDto.setFReinsCode(fzAccDto.getReinsCode());
        //分保经纪人名称
        fzPlanMainDto.setFReinsName(fzAccDto.getReinsName());

        // The share rate is copied unchanged from the bill.
        fzPlanMainDto.setShareRate(fzAccDto.getShareRate());
        //分保方案序号
        fzPlanMainDto.setFacSerialNo("1");
        // FacSerialNo is a string "1", unlike the numeric serials set above.
        return fzPlanMainDto;
    }

    /**
     * 根据再保险风险费率，补充分摊帐务表的Item明细
     */
    public Collection getFzItemDtoListByRiskRate(String accType,Collection fhXRiskRateDtoList){
        // Merges risk rate rows into items keyed by risk code, layer number, businessType1 and
        // bill number, summing amounts for rows with the same key. For example, rows with
        // shareValue 10 and 5 and shareValue3 70 and 35 under one key give one item with
        // itemValue1 15 and itemValue 105.
        Collection fzItemDtoList = new ArrayList();
        FzItemDto myFzItemDto = null;
        boolean flag = false;

        Iterator itFhXRiskRateDtoList = fhXRiskRateDtoList.iterator();
        while(itFhXRiskRateDtoList.hasNext()){
            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto)itFhXRiskRateDtoList.next();

            // The match flag is reset for each row, so it only records whether this row found an
            // existing item.
            flag = false;
            // Every existing item is scanned, so the cost grows with rows times distinct keys.
            Iterator itFzItemDtoList = fzItemDtoList.iterator();
            while(itFzItemDtoList.hasNext()){
                FzItemDto fzItemDto = (FzItemDto)itFzItemDtoList.next();
                // The layer comparison uses the decimal text of itemNo against layerNo as an exact
                // string match. Risk code, businessType1 and bill number must also be equal, and a
                // null risk code, businessType1 or bill number on an item throws.
                if(fzItemDto.getRiskCode().equals(fhXRiskRateDto.getRiskCode())&&((fzItemDto.getItemNo()+"")).equals(fhXRiskRateDto.getLayerNo())&&fzItemDto.getBusinessType1().equals(fhXRiskRateDto.getBusinessType1())&&fzItemDto.getAccNo().equals(fhXRiskRateDto.getAccNo())){
                  flag = true;
                  // itemValue1 accumulates shareValue, and itemValue accumulates shareValue3; the
                  // two currencies are kept apart.
                  fzItemDto.setItemValue1(fzItemDto.getItemValue1()+fhXRiskRateDto.getShareValue());
                  fzItemDto.setItemValue(fzItemDto.getItemValue()+fhXRiskRateDto.getShareValue3());
                }
            }
            // A row that matched no existing item starts a new item.
            if(flag==false){
                myFzItemDto = new FzItemDto();
                // 帐单号
                myFzItemDto.setAccNo(fhXRiskRateDto.getAccNo());
                // 项目编号

                myFzItemDto.setItemNo(Integer.parseInt(fhXRiskRateDto.getLayerNo()));
                // 项目代码
                if("1".equals(accType)){
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                }
                else if("2".equals(accType)){
                    myFzItemDto.setItemCode("01");
                    myFzItemDto.setItemName("R/I Premium");
                    myFzItemDto.setItemFlag("C");
                }
                else if("3".equals(accType)){
                    myFzItemDto.setItemCode("11");
                    myFzItemDto.setItemName("Paid Loss");
                    myFzItemDto.setItemFlag("D");
                }
                //项目费率
                myFzItemDto.setItemRate(0);
                // 项目结算币种
                myFzItemDto.setCurrency1(fhXRiskRateDto.getCurrency());
                // 项目结算金额
                myFzItemDto.setItemValue1(fhXRiskRateDto.getShareValue());
                // 项目币种
                myFzItemDto.setCurrency(fhXRiskRateDto.getCurrency());
                // 项目金额
                myFzItemDto.setItemValue(fhXRiskRateDto.getShareValue3());
                // 险种代码
                myFzItemDto.setRiskCode(fhXRiskRateDto.getRiskCode());
                myFzItemDto.setBusinessType1(fhXRiskRateDto.getBusinessType1());
                // Only newly created items are added; matched rows change existing entries in
                // place.
                fzItemDtoList.add(myFzItemDto);
            }
        }
        return fzItemDtoList;
    }

    /**
     * 插入分摊帐单信息
     */
    public synchronized String insertAuto(ArrayList accExcessOfLossDtoList,String comCode) throws Exception{

        // Writes each prepared bill under a newly generated bill number and returns the numbers
        // comma-joined with a leading comma, such as ",N1,N2".
        DBManager dbManager = new DBManager();

        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction        = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction            = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXRiskRateAction bLFhXRiskRateAction    = new BLFhXRiskRateAction();
        BLFhXReinsRateAction blFhXReinsRateAction    = new BLFhXReinsRateAction();

        BLBillAction blBillAction = new BLBillAction();


        try {

            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            String fzaccNo = "";
            // A one-element array is used because setAccExcessOfLossDtoDto takes a String array
            // and indexes into it.
            String  [] fzaccNoTemp = new String[1];
            
            // Every bill in the list is written in the same transaction, so one failure discards
            // the whole list and all the numbers drawn for it.
            for(int i=0;i<accExcessOfLossDtoList.size();i++){

                // 分出业务帐单表
                AccExcessOfLossDto accExcessOfLossDto = (AccExcessOfLossDto)accExcessOfLossDtoList.get(i);

                // optType "1" draws a number with the "N" argument, and anything else uses "M".
                // The underwriting year must parse as an int or NumberFormatException rolls back.
                if(null!=accExcessOfLossDto.getFzAccDto()&&"1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
                    fzaccNoTemp[0] = blBillAction.getNo(dbManager, "X", comCode, Integer
                            .parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()), "N", "R","00",
                            accExcessOfLossDto.getIsessionID());
                }else{
                    fzaccNoTemp[0] = blBillAction.getNo(dbManager, "X", comCode, Integer
                            .parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()), "M", "R","00",
                            accExcessOfLossDto.getIsessionID());
                }
                
                // Each new number is added with a leading comma, so the returned string starts
                // with a comma.
                fzaccNo += ","+fzaccNoTemp[0];

                // Stamps the new number onto the child lists before they are inserted, so the
                // child rows carry the bill's number.
                setAccExcessOfLossDtoDto(accExcessOfLossDto,fzaccNoTemp);
                
                // Called with the caller's own reference and the new number before any bill row is
                // written.
                blFzAcction.setCPYourAccno(accExcessOfLossDto.getYourAccno(),fzaccNoTemp[0], dbManager);

                // 插入各帐务表

                blFzAcction.insert(dbManager, accExcessOfLossDto.getFzAccDto());
                
                // 将生成的帐单号回写到fhxcomshare表
                String statementStr =  " update fhxcomshare o  set o.accno='" +escapeQuotes(fzaccNoTemp[0]) + "' where  o.reinscode='"+escapeQuotes(accExcessOfLossDto.getFzAccDto().getReinsCode())+"' and substr(flag , 1 ,1 ) = '0'";
                dbManager.executeUpdate(statementStr);

                // The items, plan mains, plan details and risk rate rows carry the new number set
                // earlier.
                blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());

                blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());

                blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());
                
                bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());

            }
            dbManager.commitTransaction();
            return fzaccNo;
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
    }
   /**
     * 插入项目内容
     */
    public synchronized String insertAll(AccExcessOfLossDto accExcessOfLossDto,String comCode) throws Exception{

        // Splits one bill into one new bill per pay detail. Each new bill gets its own number, a
        // signed balance, and items prorated to that payment. The method then replaces the
        // treaty's reinsurance rates, applies floating commission to the last bill, and returns
        // the numbers joined with "<br>".
        DBManager dbManager = new DBManager();

        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzAccAction blFzAccAction = new BLFzAccAction();
        BLFzItemAction blFzItemAction        = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction           = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXRiskRateAction bLFhXRiskRateAction    = new BLFhXRiskRateAction();
        BLFhXReinsRateAction blFhXReinsRateAction    = new BLFhXReinsRateAction();

        BLBillAction blBillAction = new BLBillAction();

        // The number of pay details sets how many bills are created; an empty list creates none
        // and later fails on the trailing-comma trim.
        ArrayList FhxPayDetailDtoList = (ArrayList)accExcessOfLossDto.getFhxPayDetailDtoList();
        ArrayList FhXRiskRateDtoList = (ArrayList)accExcessOfLossDto.getFhXRiskRateList();

        Collection fzAccDtoList    = new ArrayList();
        Collection fzItemDtoList = new ArrayList();
        Collection fzPlanMainDtoList = new ArrayList();
        Collection fzPlanDetailDtoList = new ArrayList();
        ArrayList accExcessOfLossDtoList = new ArrayList();

        AccExcessOfLossDto accExcessOfLossDtoTemp = null;

        AccExcessOfLossDto accExcessOfLossAllDto = new AccExcessOfLossDto();

        FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();
        // The original bill's absolute balance1 is the denominator for prorating each item into
        // every pay detail.
        double Balance1    = Math.abs(fzAccDto.getBalance1());
        double Balance    = Math.abs(fzAccDto.getBalance());

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // The accumulators hold: a comma list with a leading comma (",N1,N2") for memo and
            // risk rates; a "<br>" list for the return; a quoted SQL list ("'N1','N2',"); and the
            // last number drawn.
            String fzaccNo = "";
            String fzaccNoTemp = "";
            String strFzaccNo = "";
            String strFzaccNoTemp = "";
            String strFzaccNo1 = "";
            for(int i=0;i<FhxPayDetailDtoList.size();i++){
                // A fresh copy per pay detail gives each bill its own item, plan and detail
                // objects. Without it, the same objects would be changed and added once per bill,
                // leaving every entry with the last bill's values.
                accExcessOfLossDtoTemp = copyAccExcessOfLossDtoDto(accExcessOfLossDto);
                ArrayList FzItemDtoList = (ArrayList)accExcessOfLossDtoTemp.getFzItemList();
                ArrayList FzPlanMainDtoList = (ArrayList)accExcessOfLossDtoTemp.getFzPlanMainDtoList();
                ArrayList FzPlanDetailDtoList = (ArrayList)accExcessOfLossDtoTemp.getFzPlanDetailDtoList();
                FzAccDto fzAccDto1 = accExcessOfLossDtoTemp.getFzAccDto();
                double exchRate = fzAccDto1.getExchRate1();
                // Only the first plan main is used; an empty plan list throws
                // IndexOutOfBoundsException.
                FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)FzPlanMainDtoList.get(0);

                FhXPayDetailDto fhXPayDetailDto = (FhXPayDetailDto) FhxPayDetailDtoList.get(i);
                
                // The pay detail's serial is appended to the copied flag: "A" with serial 2
                // becomes "A2", and findAllByPrimaryKey later shows only the "2".
                fzAccDto1.setSepeFlag(fzAccDto1.getSepeFlag()+fhXPayDetailDto.getSerialNo());
                // The bill date and the plan settle date both take the payment time, so each split
                // bill is dated by its own payment.
                fzAccDto1.setAccDate(fhXPayDetailDto.getPayTime());
                fzPlanMainDto.setSettleDate(fhXPayDetailDto.getPayTime());

               // Sign rule: optType "1" with period "C", or other optType with other period,
               // stores the payment as positive; the two mixed cases store it negated. For
               // example, a payment of 100 with optType "1" and period "Q" gives balance1 -100.
               if("1".equals(fzAccDto1.getOptType())){

                    if("C".equals(fzAccDto1.getAccPeriod())){
                        fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
                    }else{ 
                        fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
                    }

               }else{

                    if("C".equals(fzAccDto1.getAccPeriod())){
                        fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
                    }else{
                        fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
                    }
                
                }

                // Each split bill is settled in one payment, whatever pay count the copied plan
                // held.
                fzPlanMainDto.setPayTimes(1);


                // Numbering follows the same N/M rule as insertAuto, checked on the original bill,
                // which has the same optType as the copy.
                if(null!=accExcessOfLossDto.getFzAccDto()&&"1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
                    fzaccNo = blBillAction.getNo(dbManager, "X", comCode, Integer
                            .parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()), "N", "R","00",
                            accExcessOfLossDto.getIsessionID());
                }else{
                    fzaccNo = blBillAction.getNo(dbManager, "X", comCode, Integer
                            .parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()), "M", "R","00",
                            accExcessOfLossDto.getIsessionID());
                }
    
                // All four accumulators are updated before the items are numbered, so a failure
                // later in this pass leaves them holding a number that is never written.
                fzaccNoTemp += ","+fzaccNo;
                strFzaccNo +=fzaccNo+"<br>";
                strFzaccNoTemp += "'"+fzaccNo + "',";

                strFzaccNo1= fzaccNo;

                // PayAmountTotal and PayAmountTotal3 start at the payment and shrink as earlier
                // items take their share; the last item gets what remains.
                double PayAmountTotal = fhXPayDetailDto.getPayAmount();
                double PayAmount = fhXPayDetailDto.getPayAmount();
                double PayAmountTotal3 = fhXPayDetailDto.getPayAmount3();
                double PayAmount3 = fhXPayDetailDto.getPayAmount3();

                // Every item except the last gets its value times payAmount divided by Balance1;
                // the last gets the remainder, so the items add up to the payment exactly.
                // Example: Balance1 1000, items 600 and 400, payment 250 gives 150 and then 100. A
                // Balance1 of 0 gives infinity or NaN, since double division does not throw.
                for(int j=0;j<FzItemDtoList.size();j++){

                    if(j==FzItemDtoList.size()-1){
                        FzItemDto fzItemDto = (FzItemDto)FzItemDtoList.get(j);
                        // The last item takes the settlement remainder and the remainder of
                        // payAmount3, which absorbs rounding from the earlier items.
                        fzItemDto.setItemValue1(PayAmountTotal);
                        fzItemDto.setItemValue(PayAmountTotal3);
                        fzItemDto.setAccNo(fzaccNo);
                        fzItemDtoList.add(fzItemDto);
                        
                        // Plan details are read by the same index as items, so the detail list
                        // must be at least as long as the item list or the get throws.
                        FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)FzPlanDetailDtoList.get(j);
                        // A plan detail holds the settlement-currency amount, the same value set
                        // as the item's itemValue1.
                        fzPlanDetailDto.setItemValue(PayAmountTotal);
                        fzPlanDetailDto.setAccNo(fzaccNo);
                        fzPlanDetailDtoList.add(fzPlanDetailDto);

                    }else{
                        FzItemDto fzItemDto = (FzItemDto)FzItemDtoList.get(j);
                        double ItemValue1 = fzItemDto.getItemValue1();
                        double ItemValue = fzItemDto.getItemValue();
                        // itemValue1 is scaled by payAmount over the original absolute balance1;
                        // for example, 600 × 250 / 1000 gives 150.
                        ItemValue1 = ItemValue1*PayAmount/Balance1;
                        fzItemDto.setItemValue1(ItemValue1);

                        // itemValue is scaled by the same settlement-currency ratio, not by
                        // payAmount3.
                        ItemValue = ItemValue*PayAmount/Balance1;
                        fzItemDto.setItemValue(ItemValue);

                        fzItemDto.setAccNo(fzaccNo);
                        fzItemDtoList.add(fzItemDto);

                        // The remainders drop by what this item took, in each currency, so the
                        // last item's value stays exact.
                        PayAmountTotal = PayAmountTotal - ItemValue1 ;
                        PayAmountTotal3 = PayAmountTotal3 - ItemValue ;


                        FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)FzPlanDetailDtoList.get(j);
                        fzPlanDetailDto.setAccNo(fzaccNo);
                        fzPlanDetailDto.setItemValue(ItemValue1);
                        fzPlanDetailDtoList.add(fzPlanDetailDto);
                    }
                }
                // The bill and its plan get the number only after all items are numbered, and all
                // of them share this pass's number.
                fzAccDto1.setAccNo(fzaccNo);
                fzPlanMainDto.setAccNo(fzaccNo);
                
                // The flat lists gather rows from every split bill so that each table is inserted
                // in one batch later.
                fzAccDtoList.add(fzAccDto1);
                fzPlanMainDtoList.add(fzPlanMainDto);

                accExcessOfLossDtoList.add(accExcessOfLossDtoTemp);
            }

            

            ArrayList FzItemList = (ArrayList)accExcessOfLossDto.getFzItemList();

            accExcessOfLossAllDto.setFzAccDtoList(fzAccDtoList);
            accExcessOfLossAllDto.setFzItemList(fzItemDtoList);
            accExcessOfLossAllDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accExcessOfLossAllDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);

            // Every risk rate row is stamped with the full comma list, which is the value
            // findAllByPrimaryKey matches through the memo.
            setAccExcessOfLossAllDtoDto(accExcessOfLossDto,fzaccNoTemp);
            // Each new bill's memo holds the same comma list of all sibling numbers, so any one of
            // them leads to the whole group.
            setAccExcessOfLossAllDtoDto1(accExcessOfLossAllDto,fzaccNoTemp);

            String treatyNo = fzAccDto.getTreatyNo();
            String reinsCode = fzAccDto.getReinsCode();
            // The reinsurance rate rows are replaced per treaty and reinsurer; quotes in either
            // value are doubled.
            String conditions = "treatyNo='"+escapeQuotes(treatyNo)+"' and reinsCode='"+escapeQuotes(reinsCode)+"'";

            // Bills are inserted first, then items, plan mains, plan details and risk rates, all
            // in the same transaction.
            blFzAccAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzAccDtoList());
            blFzItemAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzItemList());
            blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzPlanMainDtoList());
            blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzPlanDetailDtoList());
            bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());

            // Deleting before inserting means the treaty and reinsurer pair ends up with exactly
            // the rows supplied in the input.
            blFhXReinsRateAction.deleteByConditions(dbManager,conditions);
            blFhXReinsRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXReinsRateList());

            // Removes the trailing comma: "'N1','N2',” becomes "'N1','N2'". With no pay details
            // the string is empty and substring(0, -1) throws, which rolls everything back.
            strFzaccNoTemp = strFzaccNoTemp.substring(0,strFzaccNoTemp.length()-1) ;
            // 按浮动佣金信息调整最后一张帐单的项目金额
            
            ArrayList FzItemList1 = (ArrayList)accExcessOfLossDto.getFzItemList();
            // Both the comma list and the quoted list of new numbers are passed; the items
            // returned describe the floating commission adjustments.
            ArrayList FzItemListChange = (ArrayList)blFzItemAction.getFloatCommInfo(dbManager,fzaccNoTemp,strFzaccNoTemp);

            // Each adjustment is applied only to the last bill number drawn, keyed by risk code,
            // item number and businessType1, as the comment above the lookup states.
            for(int t=0;t<FzItemListChange.size();t++){
                FzItemDto fzItemDtoChange = (FzItemDto)FzItemListChange.get(t);
                blFzItemAction.changeAcc(dbManager,strFzaccNo1,fzItemDtoChange.getRiskCode(),fzItemDtoChange.getItemNo(),fzItemDtoChange.getBusinessType1(),fzItemDtoChange.getItemValue1(),fzItemDtoChange.getItemValue());
            }

            dbManager.commitTransaction();
            // Returns the "<br>"-joined numbers for display, not the comma list that is stored in
            // the memo.
            return strFzaccNo;
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
    }

    /**
     *更新项目明细
     *
     */
    public synchronized void update(AccExcessOfLossDto accExcessOfLossDto,String AccNo) throws Exception{
        // Replaces every row of one bill with the caller's version inside a single transaction, so
        // a failed insert restores the old rows on rollback.
        DBManager dbManager = new DBManager();
        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzItemAction blFzItemAction        = new BLFzItemAction();
        BLFzPlanMainActionBase blFzPlanMainActionBase    = new BLFzPlanMainActionBase();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();

        BLFzPayAccAction blFzPayAccAction   = new BLFzPayAccAction();
        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();

        BLBillAction blBillAction = new BLBillAction();
        // The plan main is deleted by exact bill number.
        String conditions1 = " accNo='" + escapeQuotes(AccNo) + "'";

        // Pay accounts and pay items are both deleted through this prefix condition, so every pay
        // row whose number starts with the bill number goes.
        String conditions2 = " payaccNo like'" + escapeQuotes(AccNo)  + "%'";

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //删除Payitem明细
            blFzPayItemAction.deleteByConditions(dbManager,conditions2);
            
            //删除Pay明细
            blFzPayAccAction.deleteByConditions(dbManager,conditions2);
            
            //删除Detail明细
            blFzPlanDetailAction.deleteList(dbManager,AccNo);

            //删除Plan明细
            blFzPlanMainActionBase.deleteByConditions(dbManager,conditions1);

            //删除Item明细
            blFzItemAction.deleteList(dbManager,AccNo);
            
            // The bill row is deleted last, after every table that carries its number.
            blFzAcctionBase.delete(dbManager,AccNo);


            // The inserts run in the reverse order of the deletes: the bill first, then items, the
            // single plan main, details, pay accounts and pay items.
            blFzAcctionBase.insert(dbManager, accExcessOfLossDto.getFzAccDto());

            blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());

            blFzPlanMainActionBase.insert(dbManager, accExcessOfLossDto.getFzPlanMainDto());

            blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());

            blFzPayAccAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPayAccList());

            blFzPayItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPayItemList());
            

            dbManager.commitTransaction();
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
    }

    /**
     * 分摊修改帐单信息
     */
    public synchronized String updateAll(AccExcessOfLossDto accExcessOfLossDto,String AccNo) throws Exception{

        // Regenerates a split bill group: deletes the child bills listed in AccNo, then rebuilds
        // one bill per pay detail exactly as insertAll does, without the floating commission step.
        DBManager dbManager = new DBManager();

        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        BLFzAccAction blFzAccAction = new BLFzAccAction();
        BLFzItemAction blFzItemAction        = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction            = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFhXRiskRateAction bLFhXRiskRateAction    = new BLFhXRiskRateAction();
        BLFhXReinsRateAction blFhXReinsRateAction    = new BLFhXReinsRateAction();

        BLBillAction blBillAction = new BLBillAction();

        ArrayList FhxPayDetailDtoList = (ArrayList)accExcessOfLossDto.getFhxPayDetailDtoList();
        ArrayList FhXRiskRateDtoList = (ArrayList)accExcessOfLossDto.getFhXRiskRateList();

        Collection fzAccDtoList    = new ArrayList();
        Collection fzItemDtoList = new ArrayList();
        Collection fzPlanMainDtoList = new ArrayList();
        Collection fzPlanDetailDtoList = new ArrayList();
        ArrayList accExcessOfLossDtoList    = new ArrayList();

        AccExcessOfLossDto accExcessOfLossDtoTemp = null;

        AccExcessOfLossDto accExcessOfLossAllDto = new AccExcessOfLossDto();

        FzAccDto fzAccDto = accExcessOfLossDto.getFzAccDto();

        // The numbering company comes from the bill's make company rather than from a parameter.
        String comCode = fzAccDto.getMakeComCode();
        // AccNo is expected in the memo form ",N1,N2"; element 0 is empty and is skipped by the
        // loop starting at 1.
        String[] strAccNo = AccNo.split(",");

        double Balance1    = Math.abs(fzAccDto.getBalance1());
        double Balance    = Math.abs(fzAccDto.getBalance());

        try {

            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();



            String fzaccNo = "";
            String fzaccNoTemp = "";
            String strFzaccNo = "";
            for(int t=1;t<strAccNo.length;t++) {
                // Passed the whole AccNo string on every pass, which is the value insertAll stamps
                // on risk rate rows.
                bLFhXRiskRateAction.deleteList(dbManager,AccNo);
                // Detail, plan main, item and bill rows are removed for each old child, with the
                // bill row last.
                blFzPlanDetailAction.deleteList(dbManager,strAccNo[t]);
                blFzPlanMainAction.deleteList(dbManager,strAccNo[t]);
                blFzItemAction.deleteList(dbManager,strAccNo[t]);
                blFzAccAction.delete(dbManager,strAccNo[t]);
                // Each old number is passed to putNo under "fzacc" after its rows are deleted.
                blBillAction.putNo(dbManager,"fzacc",strAccNo[t]);
            }

            // From here on, the body matches insertAll's split: a fresh copy, a signed balance,
            // prorated items and a new number per pay detail.
            for(int i=0;i<FhxPayDetailDtoList.size();i++){


                accExcessOfLossDtoTemp = copyAccExcessOfLossDtoDto(accExcessOfLossDto);

                ArrayList FzItemDtoList = (ArrayList)accExcessOfLossDtoTemp.getFzItemList();
                ArrayList FzPlanMainDtoList = (ArrayList)accExcessOfLossDtoTemp.getFzPlanMainDtoList();
                ArrayList FzPlanDetailDtoList = (ArrayList)accExcessOfLossDtoTemp.getFzPlanDetailDtoList();
                FzAccDto fzAccDto1 = accExcessOfLossDtoTemp.getFzAccDto();
                double exchRate = fzAccDto1.getExchRate1();
                FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)FzPlanMainDtoList.get(0);

                FhXPayDetailDto fhXPayDetailDto = (FhXPayDetailDto) FhxPayDetailDtoList.get(i);

                // As in insertAll, the serial is appended to the copied flag.
                fzAccDto1.setSepeFlag(fzAccDto1.getSepeFlag()+fhXPayDetailDto.getSerialNo());
                fzAccDto1.setAccDate(fhXPayDetailDto.getPayTime());
                fzPlanMainDto.setSettleDate(fhXPayDetailDto.getPayTime());

               // Same sign rule as insertAll: optType "1" with period "C", or the reverse pair,
               // gives positive; the mixed cases give negative.
               if("1".equals(fzAccDto1.getOptType())){

                    if("C".equals(fzAccDto1.getAccPeriod())){
                        fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
                    }else{
                        fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
                    }

               }else{

                    if("C".equals(fzAccDto1.getAccPeriod())){
                        fzAccDto1.setBalance1(-fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(-fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(-fhXPayDetailDto.getPayAmount());
                    }else{
                        fzAccDto1.setBalance1(fhXPayDetailDto.getPayAmount());
                        fzAccDto1.setBalance(fhXPayDetailDto.getPayAmount3());
                        fzPlanMainDto.setBalance(fhXPayDetailDto.getPayAmount());
                    }

                }

                fzPlanMainDto.setPayTimes(1);


                // New numbers are drawn after the old ones are handed to putNo within the same
                // transaction.
                if(null!=accExcessOfLossDto.getFzAccDto()&&"1".equals(accExcessOfLossDto.getFzAccDto().getOptType())){
                    fzaccNo = blBillAction.getNo(dbManager, "X", comCode, Integer
                            .parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()), "N", "R","00",
                            accExcessOfLossDto.getIsessionID());
                }else{
                    fzaccNo = blBillAction.getNo(dbManager, "X", comCode, Integer
                            .parseInt(accExcessOfLossDto.getFzAccDto().getUwYear()), "M", "R","00",
                            accExcessOfLossDto.getIsessionID());
                }

                // The comma list built here becomes the new memo and the new risk rate key.
                fzaccNoTemp += ","+fzaccNo;
                strFzaccNo +=fzaccNo+"<br>";

                double PayAmountTotal = fhXPayDetailDto.getPayAmount();
                double PayAmount = fhXPayDetailDto.getPayAmount();
                double PayAmountTotal3 = fhXPayDetailDto.getPayAmount3();
                double PayAmount3 = fhXPayDetailDto.getPayAmount3();



                // Same proration as insertAll: all but the last item are scaled by payment over
                // Balance1, and the last takes the remainder.
                for(int j=0;j<FzItemDtoList.size();j++){

                    if(j==FzItemDtoList.size()-1){
                        FzItemDto fzItemDto = (FzItemDto)FzItemDtoList.get(j);
                        fzItemDto.setItemValue1(PayAmountTotal);
                        fzItemDto.setItemValue(PayAmountTotal3);
                        fzItemDto.setAccNo(fzaccNo);
                        fzItemDtoList.add(fzItemDto);

                        FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)FzPlanDetailDtoList.get(j);
                        fzPlanDetailDto.setItemValue(PayAmountTotal);
                        fzPlanDetailDto.setAccNo(fzaccNo);
                        fzPlanDetailDtoList.add(fzPlanDetailDto);

                    }else{
                        FzItemDto fzItemDto = (FzItemDto)FzItemDtoList.get(j);
                        double ItemValue1 = fzItemDto.getItemValue1();
                        double ItemValue = fzItemDto.getItemValue();
                        // For example, Balance1 1000, itemValue1 400 and payment 500 give 200.
                        ItemValue1 = ItemValue1*PayAmount/Balance1;
                        fzItemDto.setItemValue1(ItemValue1);

                        ItemValue = ItemValue*PayAmount/Balance1;
                        fzItemDto.setItemValue(ItemValue);

                        fzItemDto.setAccNo(fzaccNo);
                        fzItemDtoList.add(fzItemDto);

                        PayAmountTotal = PayAmountTotal - ItemValue1 ;
                        PayAmountTotal3 = PayAmountTotal3 - ItemValue ;


                        FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)FzPlanDetailDtoList.get(j);
                        fzPlanDetailDto.setAccNo(fzaccNo);
                        fzPlanDetailDto.setItemValue(ItemValue1);
                        fzPlanDetailDtoList.add(fzPlanDetailDto);
                    }
                }
                // The bill and plan get this pass's number after its items.
                fzAccDto1.setAccNo(fzaccNo);
                fzPlanMainDto.setAccNo(fzaccNo);

                fzAccDtoList.add(fzAccDto1);
                fzPlanMainDtoList.add(fzPlanMainDto);

                accExcessOfLossDtoList.add(accExcessOfLossDtoTemp);
            }

            accExcessOfLossAllDto.setFzAccDtoList(fzAccDtoList);
            accExcessOfLossAllDto.setFzItemList(fzItemDtoList);
            accExcessOfLossAllDto.setFzPlanMainDtoList(fzPlanMainDtoList);
            accExcessOfLossAllDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);

            // The risk rate rows and memos get the new comma list, so findAllByPrimaryKey can find
            // the rebuilt group.
            setAccExcessOfLossAllDtoDto(accExcessOfLossDto,fzaccNoTemp);
            setAccExcessOfLossAllDtoDto1(accExcessOfLossAllDto,fzaccNoTemp);

            String treatyNo = fzAccDto.getTreatyNo();
            String reinsCode = fzAccDto.getReinsCode();
            String conditions = "treatyNo='"+escapeQuotes(treatyNo)+"' and reinsCode='"+escapeQuotes(reinsCode)+"'";

            // Same insert order as insertAll, in the same transaction as the deletes above.
            blFzAccAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzAccDtoList());
            blFzItemAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzItemList());
            blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzPlanMainDtoList());
            blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossAllDto.getFzPlanDetailDtoList());
            bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());

            // The treaty and reinsurer rates are replaced with the supplied rows.
            blFhXReinsRateAction.deleteByConditions(dbManager,conditions);
            blFhXReinsRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXReinsRateList());

            dbManager.commitTransaction();
            // Only the "<br>" list is returned; callers needing the memo form read it from the
            // bills.
            return strFzaccNo;
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }

    }


    /**
     * Fills bill numbers into a bill's child lists and builds pay account numbers; no database
     * access. Any null list throws NullPointerException.
     */
    public AccExcessOfLossDto setAccExcessOfLossDtoDto(AccExcessOfLossDto accExcessOfLossDto,String[] accNo){

        // This counter only increases in the bill loop; it is reset to 0 before the item loop and
        // again before the pay account loop.
        int i = 0;
        //fzaccdto表
        Collection list = accExcessOfLossDto.getFzAccDtoList();
        Iterator itTmp = list.iterator();
        while (itTmp.hasNext()) {

            FzAccDto fzAccDto = (FzAccDto) itTmp.next();
            // Bill i gets accNo[i]; with the one-element array from insertAuto, the bill list can
            // hold at most one entry before the index runs past the end.
            fzAccDto.setAccNo(accNo[i]);
            i++;
        }

        //fzItemDtoList表
        Collection fzitemDtoList = accExcessOfLossDto.getFzItemList();
        itTmp = fzitemDtoList.iterator();
        while (itTmp.hasNext()) {
            // Resetting to 0 before each item means every item receives accNo[0].
            i=0;
            FzItemDto fzitemDto = (FzItemDto)itTmp.next();
            fzitemDto.setAccNo(accNo[i]);
            i++;
        }

        i = 0;
        //fzPayAccDtoList表
        Collection fzPayAccDtoList = accExcessOfLossDto.getFzPayAccDtoList();
        itTmp = fzPayAccDtoList.iterator();
        String payaccNo = "";
        // The array holds one pay account number per section, indexed by section number minus one.
        String payaccNo1[] = new String[fzPayAccDtoList.size()];
        while (itTmp.hasNext()) {

            FzPayAccDto fzPayAccDto = (FzPayAccDto) itTmp.next();
            // The section is zero-padded to two digits: "N1" with risk "2701" and section "3"
            // gives "N1270103", and section 12 gives "N1270112". A non-numeric section throws
            // NumberFormatException.
            if(Integer.parseInt(fzPayAccDto.getSectionNo())<10){
                payaccNo = accNo[i] + fzPayAccDto.getRiskCode() +"0"+fzPayAccDto.getSectionNo();
            }else{
                payaccNo = accNo[i] + fzPayAccDto.getRiskCode() +fzPayAccDto.getSectionNo();
            }

            fzPayAccDto.setPayAccNo(payaccNo);
            fzPayAccDto.setAccNo(accNo[i]);
            // A section outside 1 to the list size throws ArrayIndexOutOfBoundsException, because
            // the array length equals the number of pay accounts.
            payaccNo1[Integer.parseInt(fzPayAccDto.getSectionNo())-1] = payaccNo;
        }

        //fzPayItemDtoList表
        Collection fzPayItemDtoList = accExcessOfLossDto.getFzPayItemDtoList();
        itTmp = fzPayItemDtoList.iterator();
        int j =0;
        while (itTmp.hasNext()) {

            FzPayItemDto fhPayItemDto = (FzPayItemDto) itTmp.next();
            // Pay item j takes the number built for section j+1, so pay items must come in section
            // order, with no more items than slots.
            payaccNo = payaccNo1[j];
            fhPayItemDto.setPayAccNo(payaccNo);
            j++;
        }


        //fzPlanMainDtoList表
        Collection fzPlanMainDtoList = accExcessOfLossDto.getFzPlanMainDtoList();
        itTmp = fzPlanMainDtoList.iterator();
        while (itTmp.hasNext()) {

            FzPlanMainDto fzPlanMainDto = (FzPlanMainDto)itTmp.next();
            // Still 0 at this point, so every plan main and plan detail gets accNo[0].
            fzPlanMainDto.setAccNo(accNo[i]);
        }

        //fzPlanDetailDtoList表
        Collection fzPlanDetailDtoList = accExcessOfLossDto.getFzPlanDetailDtoList();
        itTmp = fzPlanDetailDtoList.iterator();
        while (itTmp.hasNext()) {

            FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itTmp.next();
            fzPlanDetailDto.setAccNo(accNo[i]);
        }



        return accExcessOfLossDto;
    }
    /**
     * Stamps every risk rate row with the given string; insertAll and updateAll pass the full
     * comma list of new numbers.
     */
    public AccExcessOfLossDto setAccExcessOfLossAllDtoDto(AccExcessOfLossDto accExcessOfLossDto,String accNo){

        //fhXRiskRateDtoList表
        Collection fhXRiskRateDtoList = accExcessOfLossDto.getFhXRiskRateList();
        Iterator itTmp = fhXRiskRateDtoList.iterator();
        while (itTmp.hasNext()) {

            FhXRiskRateDto fhXRiskRateDto = (FhXRiskRateDto) itTmp.next();
            fhXRiskRateDto.setAccNo(accNo);
        }
        return accExcessOfLossDto;
    }

    /**
     * Writes the given string into the memo of every bill in the list, so each sibling's memo
     * lists the whole group.
     */
    public AccExcessOfLossDto setAccExcessOfLossAllDtoDto1(AccExcessOfLossDto accExcessOfLossDto,String accNo){

        //fzAccDtoList表
        Collection fzAccDtoList = accExcessOfLossDto.getFzAccDtoList();
        Iterator itTmp = fzAccDtoList.iterator();
        while (itTmp.hasNext()) {

            FzAccDto fzAccDto = (FzAccDto) itTmp.next();
            fzAccDto.setMemo(accNo);
        }
        return accExcessOfLossDto;
    }

    /**
     * 功能:结算分出业务帐务
     */

    public synchronized Boolean settleAcc(String accNo) throws Exception{
        // Turns one bill into fee records: one per pay account and one per pay item. It then marks
        // the bill settled and, for qualifying proportional treaties, settles the treaty share. It
        // returns false if fee records already exist.
        DBManager dbManager = new DBManager();

        BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
        FzAccDto fzAccDto				   = null;

        BLFzItemAction blFzItemAction = new BLFzItemAction();
        Collection fzItemDtoList			   = null;

        BLFhXTreatyFacade blFhXTreatyFacade = new BLFhXTreatyFacade();
        FhXTreatyDto fhXTreatyDto				   = null;
        BLFzPayAccAction blFzPayAccAction = new BLFzPayAccAction();
        Collection fzPayAccList = null;
        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();
        Collection fzPayItemList = null;

        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        FzPlanMainDto fzPlanMainDto  = null;

        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        Collection fzPlanDetailDtoList    = null;



        BLPrpJreinsFeeAction blPrpJreinsFee =  new BLPrpJreinsFeeAction();
        PrpJreinsFeeDto prpJreinsFeeDto =  new PrpJreinsFeeDto();

        BLFhxComShareAction blFhxComShareAction = new BLFhxComShareAction();

        Collection prpJreinsFeeItemList = new ArrayList();
        Collection prpJreinsFeeList = new ArrayList();

        String yearMonth;

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // Pay accounts are matched by exact bill number and acctype '12'; pay items are
            // matched by bill number prefix.
            String conditions1 = " accNo ='"+ escapeQuotes(accNo) +"' and acctype='12'";
 
            String conditions2 = " payaccNo like'"+ escapeQuotes(accNo) + "%'";
 

            String strConditions = " AccNo = '"+ escapeQuotes(accNo) +"' ";
 

            // Any existing fee record for this bill stops the method before anything is read or
            // written, so settling a bill twice returns false.
            int count = blPrpJreinsFee.getCount(dbManager,strConditions);
            if(count!=0) return false;

            // A missing bill throws NullPointerException at the treaty lookup below, which rolls
            // back.
            fzAccDto                = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);
            fzItemDtoList		    = blFzItemAction.fzXGetFzItemList(dbManager,accNo);

            fzPayAccList		    = blFzPayAccAction.findByConditions(dbManager,conditions1);
             
            fzPayItemList		    = blFzPayItemAction.findByConditions(dbManager,conditions2);

            // The treaty is read by the bill's treaty number through a separate facade that is not
            // given this manager.
            fhXTreatyDto            = blFhXTreatyFacade.findByPrimaryKey(fzAccDto.getTreatyNo());

            // Plan main key values 1 and 1 are passed along with the bill number.
            fzPlanMainDto           = blFzPlanMainAction.findByPrimaryKey(dbManager,accNo,1,1);
             
            fzPlanDetailDtoList     = blFzPlanDetailAction.findByConditions(dbManager,strConditions);
          
            // Each pay account yields one fee record, built mostly from bill fields; class, risk
            // code and businessType1 come from the pay account.
            Iterator payacc = fzPayAccList.iterator();
            while(payacc.hasNext()){

                FzPayAccDto fzPayAccDto = (FzPayAccDto) payacc.next();
                // A new DTO is created on each pass so the list never holds the same object twice.
                prpJreinsFeeDto = new PrpJreinsFeeDto();

                //帐单号
                prpJreinsFeeDto.setAccNo(fzAccDto.getAccNo());
                //结算单号
                prpJreinsFeeDto.setPayAccNo(fzPayAccDto.getPayAccNo());
                //结算序号
                prpJreinsFeeDto.setPayNo(1);
                //操作类型
                prpJreinsFeeDto.setOptType(fzAccDto.getOptType());
                prpJreinsFeeDto.setAccType(fzAccDto.getAccType());
                //帐单类型
                prpJreinsFeeDto.setAccKind(fzAccDto.getAccKind());
                //财务公司代码
                prpJreinsFeeDto.setComCode(fzAccDto.getComCode());
                prpJreinsFeeDto.setTreatyType(fhXTreatyDto.getTreatyType());
                //合约号
                prpJreinsFeeDto.setTreatyNo(fzAccDto.getTreatyNo());
                //分层号
                prpJreinsFeeDto.setSectionNo(fzAccDto.getSectionNo());
                //合约名称
                prpJreinsFeeDto.setTreatyName(fzAccDto.getTreatyName());
                //帐单处理方式
                prpJreinsFeeDto.setAccPeriod(fzAccDto.getAccPeriod());
                //再保类型
                prpJreinsFeeDto.setReinsType(fzAccDto.getReinsType());
                //再保接受公司代码
                prpJreinsFeeDto.setReinsCode(fzAccDto.getReinsCode());
                //再保接受公司名称
                prpJreinsFeeDto.setReinsName(fzAccDto.getReinsName());
                //财政年度
                prpJreinsFeeDto.setUwYear(fzAccDto.getUwYear());
                //分类代码
                prpJreinsFeeDto.setClassCode(fzPayAccDto.getClassCode());
                //险种代码
                prpJreinsFeeDto.setRiskCode(fzPayAccDto.getRiskCode());
                //收付费币别
                prpJreinsFeeDto.setCurrency1(fzAccDto.getCurrency());
                // The planned fee is the plan main's balance, so every pay account's fee record
                // carries the same whole-bill amount.
                prpJreinsFeeDto.setPlanFee(fzPlanMainDto.getBalance());
                //备注
                prpJreinsFeeDto.setRemark(fzAccDto.getRemarks());
                //标志
                prpJreinsFeeDto.setSepeFlag(fzAccDto.getSepeFlag());
                //管理机构代码
                prpJreinsFeeDto.setMakeComCode(fzAccDto.getMakeComCode());
                //帐单日期
                prpJreinsFeeDto.setAccDate(fzAccDto.getAccDate());
                //录入人代码
                prpJreinsFeeDto.setCreaterCode(fzAccDto.getCreaterCode());
                //录入时间
                DateTime dt=new DateTime();
                // The creation time is the current time taken when each record is built, not the
                // bill date.
                prpJreinsFeeDto.setCreateDate(dt.current());
                //帐单来源
                prpJreinsFeeDto.setBelongType(fzAccDto.getBelongType());
                //business type
                prpJreinsFeeDto.setBusinessType1(fzPayAccDto.getBusinessType1());

                prpJreinsFeeDto.setFReinsCode(fzAccDto.getFReinsCode());
                
                prpJreinsFeeDto.setFReinsName(fzAccDto.getFReinsName());
                prpJreinsFeeList.add(prpJreinsFeeDto);
            }

            // Each pay item yields one fee item, keyed by its own pay account number.
            Iterator payitem = fzPayItemList.iterator();
            while(payitem.hasNext()){
                FzPayItemDto fzPayItemDto = (FzPayItemDto) payitem.next();

                PrpJreinsFeeItemDto prpJreinsFeeItemDto =   new PrpJreinsFeeItemDto();
                //帐单号
                prpJreinsFeeItemDto.setAccNo(fzAccDto.getAccNo());
                //结算号码
                prpJreinsFeeItemDto.setPayAccNo(fzPayItemDto.getPayAccNo());
                //结算序号
                prpJreinsFeeItemDto.setPayNo(1);
                //项目编号
                prpJreinsFeeItemDto.setItemNo(fzPayItemDto.getItemNo());
                //项目代码
                prpJreinsFeeItemDto.setItemCode(fzPayItemDto.getItemCode());
                //项目名称
                prpJreinsFeeItemDto.setItemName(fzPayItemDto.getItemName());
                //项目费率
                prpJreinsFeeItemDto.setItemRate(fzPayItemDto.getItemRate());
                //货币
                prpJreinsFeeItemDto.setCurrency1(fzPayItemDto.getCurrency());
                //项目金额
                prpJreinsFeeItemDto.setItemValue(fzPayItemDto.getItemValue());

                prpJreinsFeeItemDto.setItemFlag(fzPayItemDto.getItemFlag());
                //标志
                prpJreinsFeeItemDto.setFlag(fzPayItemDto.getFlag());
                //险种代码
                if(fzPayItemDto.getPayAccNo().length()==24){
                    prpJreinsFeeItemDto.setRiskCode(fzPayItemDto.getPayAccNo().substring(18,22));
                }else{
                    prpJreinsFeeItemDto.setRiskCode("0000");
                }
                
                prpJreinsFeeItemDto.setBusinessType1(fzPayItemDto.getBusinesstype1());
                //保单类型
                prpJreinsFeeItemDto.setPolicyType("00");

                prpJreinsFeeItemList.add(prpJreinsFeeItemDto);
            }


            BLFzAccAction blFzAccAction = new BLFzAccAction();

            // The bill is flagged as settled before the fee rows are inserted; both belong to one
            // transaction, so a later failure undoes the flag.
            blFzAccAction.setSettleFlagFacOfLoss1(accNo,fzAccDto.getFlag(), dbManager);

            DBPrpJreinsFee dbPrpJreinsFee = new DBPrpJreinsFee(dbManager);

            // The fee headers are written before the fee items.
            dbPrpJreinsFee.insertAll(prpJreinsFeeList);

            DBPrpJreinsFeeItem dbPrpJreinsFeeItem = new DBPrpJreinsFeeItem(dbManager);

            dbPrpJreinsFeeItem.fzXInsertAll(prpJreinsFeeItemList);

            // The bill and treaty are read again after the settle flag update, so the condition
            // below sees the updated flag.
            fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager,accNo);

            fhXTreatyDto = blFhXTreatyFacade.findByPrimaryKey(fzAccDto.getTreatyNo());


            yearMonth = "";

            // The treaty share is settled only when the treaty's optType is "0", its type is "P",
            // the bill flag's tenth character is "4", and the bill period is "C". A flag shorter
            // than ten characters throws, which rolls back everything.
            if(fhXTreatyDto.getOptType().equals("0")&&fhXTreatyDto.getTreatyType().equals("P")&&fzAccDto.getFlag().substring(9,10).equals("4")&&fzAccDto.getAccPeriod().equals("C")){


                // The year-month for the share settlement comes from the comshare data for this
                // treaty, read in the same transaction.
                yearMonth = blFhxComShareAction.getYearMonth(dbManager,fzAccDto.getTreatyNo());

                BLFhXTreatyAccShareFacade blFhXTreatyAccShareFacade = new BLFhXTreatyAccShareFacade();
                // The share settlement gets this manager, so it joins the same transaction, and
                // its failure undoes the fee inserts.
                blFhXTreatyAccShareFacade.settleAccShare(accNo,fzAccDto.getTreatyNo(),yearMonth,fzAccDto.getCreaterCode(),fzAccDto.getMakeComCode(),"C",dbManager);
                
            }
            dbManager.commitTransaction();
        }
        catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
        // True is returned only after the commit has succeeded; failures throw instead of
        // returning false.
        return true;
    }

    /*
    **删除帐单
    **
    */
    public synchronized void deleteAcc(String accNo) throws Exception{

        // Removes one bill and all its child rows in one transaction.
        DBManager dbManager = new DBManager();

        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction        = new BLFzItemAction();
        BLFzPlanMainActionBase blFzPlanMainAction            = new BLFzPlanMainActionBase();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();

        BLFzPayAccAction blFzPayAccAction   = new BLFzPayAccAction();
        BLFzPayItemAction blFzPayItemAction = new BLFzPayItemAction();

        BLBillAction blBillAction = new BLBillAction();

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // Pay items are matched by prefix on payaccNo; plan main and pay accounts are matched
            // by exact accNo.
            String conditions1 = " payaccNo like'" +escapeQuotes(accNo) + "%'";
            String conditions2 = " accNo ='" +escapeQuotes(accNo) + "'";
            String conditions3 = "";

            // Children are deleted before the bill row; the pay items go before their pay
            // accounts.
            blFzPlanDetailAction.deleteList(dbManager,accNo);
            blFzPayItemAction.deleteByConditions(dbManager,conditions1);            
            blFzPlanMainAction.deleteByConditions(dbManager,conditions2);            
            blFzItemAction.deleteList(dbManager,accNo);
            blFzPayAccAction.deleteByConditions(dbManager,conditions2);
            // The bill row is deleted last, once nothing else holding its number remains.
            blFzAcction.delete(dbManager,accNo);
          

            dbManager.commitTransaction();
        }
         catch (Exception e) {
            dbManager.rollbackTransaction();
            throw e;
        }
        finally {
            dbManager.close();
        }
    }


    /**
     * Copies the bill, items, plan mains and plan details into new objects filled through their
     * auto methods; risk rate, pay and reinsurance rate lists are not set on the copy.
     */
    public AccExcessOfLossDto copyAccExcessOfLossDtoDto(AccExcessOfLossDto accExcessOfLossDto){
        AccExcessOfLossDto AccExcessOfLossDtoCopy = new AccExcessOfLossDto();
        FzAccDto fzAccDtoTemp = accExcessOfLossDto.getFzAccDto();
        // A new bill object lets each split set its own number, balance and flag without touching
        // the original.
        FzAccDto fzAccDto = new FzAccDto();
        fzAccDto.autoFzAccDto(fzAccDtoTemp);
        AccExcessOfLossDtoCopy.setFzAccDto(fzAccDto);

        // The casts require ArrayList; a null list throws NullPointerException at iterator().
        ArrayList myFzItemList = (ArrayList)accExcessOfLossDto.getFzItemList();
        ArrayList myFzPlanMainList = (ArrayList)accExcessOfLossDto.getFzPlanMainDtoList();
        ArrayList myFzPlanDetailList = (ArrayList)accExcessOfLossDto.getFzPlanDetailDtoList();
        Iterator itFzItemList=myFzItemList.iterator();
        Iterator itFzPlanMainList=myFzPlanMainList.iterator();
        Iterator itFzPlanDetailList=myFzPlanDetailList.iterator();

        ArrayList FzItemListCopy = new ArrayList();
        ArrayList FzPlanMainListCopy = new ArrayList();
        ArrayList FzPlanDetailListCopy = new ArrayList();
        // Each element gets a new object, so changes to the copy's items do not reach the source's
        // items.
        while(itFzItemList.hasNext()){
            FzItemDto fzItemDtoCopy = new FzItemDto();
            FzItemDto fzItemDto = (FzItemDto)itFzItemList.next();
            fzItemDtoCopy.autoFzItemDto(fzItemDto);
            FzItemListCopy.add(fzItemDtoCopy);
        }
        while(itFzPlanMainList.hasNext()){
            FzPlanMainDto fzPlanMainDtoCopy = new FzPlanMainDto();
            FzPlanMainDto fzPlanMainDto = (FzPlanMainDto) itFzPlanMainList.next();
            fzPlanMainDtoCopy.auto(fzPlanMainDto);
            FzPlanMainListCopy.add(fzPlanMainDtoCopy);
        }
        while(itFzPlanDetailList.hasNext()){
            FzPlanDetailDto fzPlanDetailDtoCopy = new FzPlanDetailDto();
            FzPlanDetailDto fzPlanDetailDto = (FzPlanDetailDto)itFzPlanDetailList.next();
            fzPlanDetailDtoCopy.autoFzPlanDetailDto(fzPlanDetailDto);
            FzPlanDetailListCopy.add(fzPlanDetailDtoCopy);
        }
        // The copied lists keep the source order, which the proration in insertAll relies on to
        // pair item j with detail j.
        AccExcessOfLossDtoCopy.setFzItemList(FzItemListCopy);
        AccExcessOfLossDtoCopy.setFzPlanMainDtoList(FzPlanMainListCopy);
        AccExcessOfLossDtoCopy.setFzPlanDetailDtoList(FzPlanDetailListCopy);

        return AccExcessOfLossDtoCopy;
    }

    /**
     * 将值中的单引号转义为SQL字符串常量形式
     */
    private static String escapeQuotes(String value) {
        // Doubles every single quote so the value stays one SQL string literal: "A'B" becomes
        // "A''B". Null is returned as null, which string concatenation then turns into the text
        // null.
        return value == null ? null : value.replace("'", "''");
    }

}
