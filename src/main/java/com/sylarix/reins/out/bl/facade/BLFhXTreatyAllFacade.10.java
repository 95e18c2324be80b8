package com.sylarix.reins.out.bl.facade;
import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustCalAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXAdjustCalRiskAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXRiskRateAction;
import com.sylarix.reins.out.bl.action.domain.BLFhXTreatyAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsAccAction;
import com.sylarix.reins.out.bl.action.domain.BLFzReinsItemAction;
import com.sylarix.reins.out.dto.custom.AccExcessOfLossDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import java.util.Collection;
import java.util.Iterator;

/**
 * Saves and inserts excess-of-loss account data within database transactions.
 */
public class BLFhXTreatyAllFacade {

    /**
     * Method saveXAcc.添加 以及 修改 帐单.
     * 
     * @param accExcessOfLossDto 溢损 账单信息
     * @param accType 帐单类型 0 - 维护信息， 2 - 审核， 3 - 确认， 5 - 收支 ，6 - 公式维护
     * @throws Exception
     */
    public void saveXAcc(AccExcessOfLossDto accExcessOfLossDto, String accType) throws Exception {

        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
        BLFhXAdjustCalAction blFhXAdjustCalAction = new BLFhXAdjustCalAction();
        BLFhXAdjustCalRiskAction blFhXAdjustCalRiskAction = new BLFhXAdjustCalRiskAction();
        try {
            // 打开数据库
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // 开启事务处理
            dbManager.beginTransaction();

            // The deletes use the old refNo. They must run before the new account number replaces
            // it at line 59, because the treaty update below then stores the new number.
            if ("0".equals(accType)) {//维护信息，先删除原账单数据
                String accNo = accExcessOfLossDto.getFhxTreatyDto().getRefNo();
                blFzPlanDetailAction.deleteList(dbManager, accNo);
                blFzPlanMainAction.deleteList(dbManager, accNo);
                blFzItemAction.deleteList(dbManager, accNo);
                blFzAcction.delete(dbManager, accNo);
                bLFhXRiskRateAction.deleteList(dbManager, accNo);
                String accNoNew = accExcessOfLossDto.getAccNoStr();
                accExcessOfLossDto.getFhxTreatyDto().setRefNo(accNoNew);
            }

            /** 账单基本信息表 */
            blFzAcction.fzXInsertList(dbManager, accExcessOfLossDto.getFzAccDtoList());

            /** 帐单明细 */
            blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());

            /** 计划总表信息 */
            blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());

            /** 计划明细表信息 */
            blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());

            /** 分保帐单 */
            if (accExcessOfLossDto.getFzReinsAccList() != null
                    && accExcessOfLossDto.getFzReinsAccList().size() > 0) {
                blFzReinsAccAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsAccList());
            }

            /** 分保帐单明细 */
            if (accExcessOfLossDto.getFzReinsItemList() != null
                    && accExcessOfLossDto.getFzReinsItemList().size() > 0) {
                blFzReinsItemAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsItemList());
            }

            /** 险种信息 */
            if (accExcessOfLossDto.getFhXRiskRateList() != null
                    && accExcessOfLossDto.getFhXRiskRateList().size() > 0) {
                bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());
            }

            /** 佣金比例调整，各险种计算方式调整 */
            if (!"0".equals(accType) && accExcessOfLossDto.getFhXAdjustCalList() != null && accExcessOfLossDto.getFhXAdjustCalList().size() > 0) {
                blFhXAdjustCalAction.insertAll(dbManager, accExcessOfLossDto.getFhXAdjustCalList());
            }

            // The flag is read after the inserts. A null flag only fails for audit and confirm.
            String flag = accExcessOfLossDto.getFhxTreatyDto().getFlag();
            if ("2".equals(accType)) {//审核，更新flag标志位
                // Audit keeps the first nine characters and sets the tenth to '1', dropping
                // anything after it. For example, "0000000000" becomes "0000000001". A flag
                // shorter than nine characters, or null, throws here and rolls back the whole
                // save.
                flag = flag.substring(0, 9) + "1";
            }
            // Unlike the other lists, the risk adjustment list is inserted without a null or empty
            // check.
            if ("3".equals(accType)) {//确认，更新flag标志位
                // Confirm sets the ninth character (index 8) to '1' and keeps the tenth, so the
                // flag needs at least ten characters and comes out exactly ten long. For example,
                // "0000000001" becomes "0000000011".
                flag = flag.substring(0, 8) + "1" + flag.substring(9, 10);
                //佣金比例调整，各险种计算方式调整
                blFhXAdjustCalRiskAction.insertAll(dbManager, accExcessOfLossDto.getFhXAdjustCalRiskList());
            }

            accExcessOfLossDto.getFhxTreatyDto().setFlag(flag);
            
            /** 合同主要信息 */
            blFhXTreatyAction.update(dbManager, accExcessOfLossDto.getFhxTreatyDto());
            
            if ("5".equals(accType) || "6".equals(accType))//账单收支 或者 公式维护，更新险种信息、账单和合同对应
            {
            	String treatyCode = accExcessOfLossDto.getFhxTreatyDto().getTreatyCode();
            	// 条件中的 treatyNo 以参数绑定
            	String strConditions = " treatyNo = ? " + " and flag is null ";
            	// strConditions carries exactly one placeholder, treatyNo. It is bound at index 3
            	// in the fzacc update and at index 1 in the final fhxriskrate update. Adding
            	// another placeholder here shifts both bindings.
            	if ("6".equals(accType))	strConditions += " and itemcode = '4' and accType in ('JS' , '04' ) ";
            	else	strConditions += " and itemcode in ( '2' , '3' ) and accType in ('JS' , '02' , '03') ";
            	
            	String statementStr = "";		
		        // A null account list throws here. An empty list skips the per-account updates,
		        // but the risk rows are still marked.
		        for(Iterator it = accExcessOfLossDto.getFzAccDtoList().iterator();it.hasNext();) {					        	
		            FzAccDto fzAccDto = (FzAccDto)it.next();		            
					
		        	statementStr = " update fzacc set youraccno = ? " + 
		        				   " where accno in ( select distinct accno from fhxriskrate where reinscode = ? and " + strConditions + " ) ";
					dbManager.prepareStatement(statementStr);
					dbManager.setString(1, fzAccDto.getAccNo());
					dbManager.setString(2, fzAccDto.getReinsCode());
					dbManager.setString(3, treatyCode);
					dbManager.executePreparedUpdate();
		
					statementStr = " update fhxcomshare o  set o.accno= ? ,yearmonth = to_char(sysdate,'yyyymm') " +
									" where treatyno = ? and accno is null and  o.reinscode= ? " +
									" and substr(flag , 1 ,1 ) = '0' ";
					dbManager.prepareStatement(statementStr);
					dbManager.setString(1, fzAccDto.getAccNo());
					// This binds the account's own treaty number, not treatyCode. Only shares
					// whose accno is still null and whose flag starts with '0' are linked.
					dbManager.setString(2, fzAccDto.getTreatyNo());
					dbManager.setString(3, fzAccDto.getReinsCode());
					dbManager.executePreparedUpdate();
		        } 
		    	
		    	// This runs after the loop because the loop's subquery only matches risk rows
		    	// whose flag is still null. Marking them first would leave every youraccno update
		    	// matching nothing.
		    	statementStr = " update fhxriskrate set flag = '1' where " + strConditions;
				dbManager.prepareStatement(statementStr);
				dbManager.setString(1, treatyCode);
				dbManager.executePreparedUpdate();
            }
            // 提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            // 事务回滚
            dbManager.rollbackTransaction();
            // 继续向外抛出
            throw e;
        } finally {
            // 关闭数据库
            dbManager.close();
        }
    }

    /**
     * Method insertXAcc.批量添加溢损帐单，并将合同flag第一位置为1.
     * 
     * @param accExcessOfLossDtoList 溢损 账单信息集合
     * @throws Exception
     */
    public void insertXAcc(Collection accExcessOfLossDtoList) throws Exception {

        DBManager dbManager = new DBManager();
        BLFhXTreatyAction blFhXTreatyAction = new BLFhXTreatyAction();
        BLFzAccAction blFzAcction = new BLFzAccAction();
        BLFzItemAction blFzItemAction = new BLFzItemAction();
        BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
        BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
        BLFzReinsAccAction blFzReinsAccAction = new BLFzReinsAccAction();
        BLFzReinsItemAction blFzReinsItemAction = new BLFzReinsItemAction();
        BLFhXRiskRateAction bLFhXRiskRateAction = new BLFhXRiskRateAction();
        try {
            // 打开数据库
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // 开启事务处理
            dbManager.beginTransaction();

            // All accounts share one transaction, so they are saved together or not at all.
            for (Iterator it = accExcessOfLossDtoList.iterator(); it.hasNext();) {
                AccExcessOfLossDto accExcessOfLossDto = (AccExcessOfLossDto) it.next();

                /** 账单基本信息表 */
                blFzAcction.fzXInsertList(dbManager, accExcessOfLossDto.getFzAccDtoList());

                /** 帐单明细 */
                blFzItemAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzItemList());

                /** 计划总表信息 */
                blFzPlanMainAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanMainDtoList());

                /** 计划明细表信息 */
                blFzPlanDetailAction.fzXInsertList(dbManager, accExcessOfLossDto.getFzPlanDetailDtoList());

                /** 分保帐单 */
                blFzReinsAccAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsAccList());

                /** 分保帐单明细 */
                blFzReinsItemAction.insertAll(dbManager, accExcessOfLossDto.getFzReinsItemList());

                /** 险种信息 */
                bLFhXRiskRateAction.fzXInsertList(dbManager, accExcessOfLossDto.getFhXRiskRateList());

                // 合同flag第一位置为1
                String flag = accExcessOfLossDto.getFhxTreatyDto().getFlag();
                // Only the first character changes. For example, "0000000000" becomes
                // "1000000000". An empty or null flag throws, which rolls back every account in
                // the batch, not just this one.
                flag = "1" + flag.substring(1);
                blFhXTreatyAction.updateFlag(dbManager, accExcessOfLossDto.getFhxTreatyDto().getTreatyCode(), flag);
            }
            // 提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            // 事务回滚
            dbManager.rollbackTransaction();
            // 继续向外抛出
            throw e;
        } finally {
            // 关闭数据库
            dbManager.close();
        }
    }
}
