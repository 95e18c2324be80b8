/*
 * Service facade for reinsurance account bills. Each public method opens its own DBManager on the
 * JNDI name from sysconst.REINS_JNDI and begins a transaction. It then drives the Fz* actions for
 * the account row, its item rows, and its plan main and plan detail rows. It commits, or rolls
 * back and rethrows on any exception, and always closes the connection in finally. insert and
 * update first call setAccNoToFacVoucherDto so every row carries one account number. tranAcc
 * passes the bill to BLFacVoucherAction to create its vouchers and flag it.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.common.dto.domain.FzAccDto;
import com.sylarix.reins.common.dto.domain.FzItemDto;
import com.sylarix.reins.common.dto.domain.FzPlanDetailDto;
import com.sylarix.reins.common.dto.domain.FzPlanMainDto;
import com.sylarix.reins.function.insutil.bl.action.custom.BLBillAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDuserAction;
import com.sylarix.reins.out.bl.action.custom.BLFacVoucherAction;
import com.sylarix.reins.out.bl.action.domain.BLFzAccActionBase;
import com.sylarix.reins.out.bl.action.domain.BLFzItemAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanDetailAction;
import com.sylarix.reins.out.bl.action.domain.BLFzPlanMainAction;
import com.sylarix.reins.out.dto.custom.FacVoucherDto;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.Collection;
import java.util.Iterator;

/**
 * The public methods are synchronized on the facade instance, so concurrent calls through one
 * instance run one at a time, while each call still opens its own DBManager.
 */
public class BLFacVoucherFacade {

	/**
	 * 根据账单编号返回分保帐户信息、分保分出帐户明细信息、分保合约计划主信息和分保合约计划明细信息
	 * @param accNo 账单编号
	 * @return 账单DTO
	 * @throws Exception
	 */
	public synchronized FacVoucherDto findByPrimaryKey(String accNo) throws Exception {
		FacVoucherDto facVoucherDto = new FacVoucherDto();
		DBManager dbManager = new DBManager();
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		
		//将查询到的结果保存到本地变量中
		FzAccDto fzAccDto = null;
		Collection fzItemDtoList = null;
		Collection  fzPlanMainDtoList = null;
		Collection fzPlanDetailDtoList = null;
	
		// The four reads share one connection and transaction, and the DTO is filled only after
		// all four succeed; if any read throws, the exception propagates and the partly read data
		// is dropped.
		try {
			//获取数据库连接
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//开始事务
			dbManager.beginTransaction();
			//查询分保帐户信息
			fzAccDto = blFzAcctionBase.findByPrimaryKey(dbManager, accNo);
			//查询分保分出帐户明细信息
			fzItemDtoList = blFzItemAction.getFzItemList(dbManager, accNo);
			//查询分保合约计划主信息
			fzPlanMainDtoList = blFzPlanMainAction.getFzPlanMainList(dbManager, accNo);
			//查询分保合约计划明细信息
			fzPlanDetailDtoList = blFzPlanDetailAction.getPlanDetailList(dbManager, accNo);
			
			//填充facVoucherDto中的分保帐户信息、分保分出帐户明细信息、分保合约计划主信息和分保合约计划明细信息
			facVoucherDto.setFzAccDto(fzAccDto);
			facVoucherDto.setFzItemList(fzItemDtoList);
			facVoucherDto.setFzPlanMainDtoList(fzPlanMainDtoList);
			facVoucherDto.setFzPlanDetailDtoList(fzPlanDetailDtoList);
			//提交事务
			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
		return facVoucherDto;
	}

	/**
	 * 插入facVoucherDto中的分保帐户信息、分保分出帐户明细信息、分保合约计划主信息和分保合约计划明细信息
	 * 
	 * @param facVoucherDto
     * @return 生成的账单号
	 * @throws Exception
	 */
	public synchronized String insert(FacVoucherDto facVoucherDto) throws Exception {
		//定义数据操作所需对象
		DBManager dbManager = new DBManager();
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();
		BLBillAction blBillAction = new BLBillAction();

		// Integer.parseInt runs before getNo, so a null or non-numeric uwYear throws
		// NumberFormatException inside this try and is rolled back before any number is generated
		// or row written; getFzAccDto() must not be null.
		try {
			//获取数据库连接
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//开始事务
			dbManager.beginTransaction();
			//生成账单号
	        String fzaccNo = blBillAction.getNo(dbManager ,"I", facVoucherDto.getFzAccDto().getComCode(), Integer.parseInt(facVoucherDto.getFzAccDto().getUwYear()), "F", "B", facVoucherDto.getFzAccDto().getClassCode(), facVoucherDto.getIsessionID());
	        
	        // The new number is written onto the caller's account DTO and every child DTO before
	        // the inserts, because each row is written from its DTO and must carry this number.
	        setAccNoToFacVoucherDto(facVoucherDto,fzaccNo);
			//插入分保帐户信息
			blFzAcctionBase.insert(dbManager,facVoucherDto.getFzAccDto());
			//插入分保分出帐户明细信息
			blFzItemAction.insertList(dbManager, facVoucherDto.getFzItemList());
			//插入分保合约计划主信息
			blFzPlanMainAction.insertList(dbManager, facVoucherDto.getFzPlanMainDtoList());
			//插入分保合约计划明细信息
			blFzPlanDetailAction.insertList(dbManager, facVoucherDto.getFzPlanDetailDtoList());
			//提交事务
			dbManager.commitTransaction();
			return fzaccNo;
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}	
	
	/**
	 * 更新facVoucherDto中的分保帐户信息、分保分出帐户明细信息、分保合约计划主信息和分保合约计划明细信息
	 * 
	 * @param facVoucherDto
     * @param AccNo  账单编号
	 * @throws Exception
	 */
	public synchronized void update(FacVoucherDto facVoucherDto,String AccNo) throws Exception {
		//定义数据操作所需对象
		DBManager dbManager = new DBManager();
		BLFzAccActionBase blFzAcctionBase = new BLFzAccActionBase();
		BLFzItemAction blFzItemAction = new BLFzItemAction();
		BLFzPlanMainAction blFzPlanMainAction = new BLFzPlanMainAction();
		BLFzPlanDetailAction blFzPlanDetailAction = new BLFzPlanDetailAction();

		// Child rows are replaced wholesale rather than merged: everything for AccNo is deleted,
		// plan details first and items last, then the lists are reinserted in the opposite order,
		// so a row missing from the DTO lists is gone after commit; only the account row is
		// updated in place.
		try {
			//获取数据库连接
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//开始事务
			dbManager.beginTransaction();
	        
			// AccNo, not any number already in the DTOs, is stamped on every row so the reinserted
			// rows match the key the deletes used.
			setAccNoToFacVoucherDto(facVoucherDto,AccNo);
			//更新facVoucherDto中的分保帐户信息
			blFzAcctionBase.update(dbManager, facVoucherDto.getFzAccDto());
			//先删除分保分出帐户明细、分保合约计划主信息和分保合约计划明细信息数据
					  
			blFzPlanDetailAction.deleteList(dbManager, AccNo);
			blFzPlanMainAction.deleteList(dbManager, AccNo);
			blFzItemAction.deleteList(dbManager, AccNo);
		
			// 插入facVoucherDto中的分保分出帐户明细
			blFzItemAction.insertList(dbManager, facVoucherDto.getFzItemList());
			// 插入facVoucherDto中的分保合约计划主信息
			blFzPlanMainAction.insertList(dbManager, facVoucherDto.getFzPlanMainDtoList());
			// 插入facVoucherDto中的分保合约计划明细信息
			blFzPlanDetailAction.insertList(dbManager, facVoucherDto.getFzPlanDetailDtoList());

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	/**
	 * 转财务：生成账单的凭证（本级；非一级机构另生成省级及总公司凭证），并置账单为已结合
	 * 
	 * @param fzAccDto 账单
	 * @param userCode 操作员
	 * @throws Exception
	 */
	public synchronized void tranAcc(FzAccDto fzAccDto,String userCode) throws Exception {
		DBManager dbManager = new DBManager();
		BLFacVoucherAction blFacVoucherAction = new BLFacVoucherAction();

		try {
			//获取数据库连接
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			//开始事务
			dbManager.beginTransaction();
			//制单人归属机构
			String iComCode = new BLPrpDuserAction().findByPrimaryKey(dbManager, userCode).getComCode();
			//公司级别
			BLPrpDcompanyAction blPrpDcompanyAction = new BLPrpDcompanyAction();
			// The level comes from the company that getCenterCode returns for the bill's comCode,
			// not from that comCode directly.
			String comLevel = blPrpDcompanyAction.findByPrimaryKey(dbManager,
					blPrpDcompanyAction.getCenterCode(dbManager, fzAccDto.getComCode())).getComLevel();

			blFacVoucherAction.createBasiFacVoucherInfo(fzAccDto, userCode, iComCode, dbManager);
			// Only level "1" stops after the basic voucher; any other value, null included, also
			// creates the provincial and parent vouchers, so comLevel "2" leads to three create
			// calls.
			if (!"1".equals(comLevel)) {
				blFacVoucherAction.createProvFacVoucherInfo(fzAccDto, userCode, iComCode, dbManager);
				blFacVoucherAction.createPareFacVoucherInfo(fzAccDto, userCode, iComCode, dbManager);
			}
			// The bill is flagged only after its vouchers are created, and everything commits
			// together on one connection, so a failure in any step rolls back the vouchers and the
			// flag alike.
			blFacVoucherAction.setFlagFac(fzAccDto.getAccNo(), dbManager);

			dbManager.commitTransaction();
		} catch (Exception e) {
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			dbManager.close();
		}
	}
	/**
	 * Writes accNo onto the account DTO and every element of the three lists in place and returns
	 * the same object; an empty list is skipped, but a null account DTO or list throws
	 * NullPointerException and an element of the wrong type throws ClassCastException.
	 */
	public FacVoucherDto setAccNoToFacVoucherDto(FacVoucherDto facVoucherDto,String accNo){
		facVoucherDto.getFzAccDto().setAccNo(accNo);
		 Collection fzitemDtoList=facVoucherDto.getFzItemList();
         Iterator itTmp= fzitemDtoList.iterator();
         while (itTmp.hasNext()) {
         	FzItemDto fzitemDto=(FzItemDto)itTmp.next();
         	fzitemDto.setAccNo(accNo);
		}

         Collection fzPlanMainDtoList=facVoucherDto.getFzPlanMainDtoList();
         itTmp= fzPlanMainDtoList.iterator();
         while (itTmp.hasNext()) {
			FzPlanMainDto fzPlanMainDto=(FzPlanMainDto)itTmp.next();
			fzPlanMainDto.setAccNo(accNo);
		}

         Collection fzPlanDetailDtoList=facVoucherDto.getFzPlanDetailDtoList();
         itTmp= fzPlanDetailDtoList.iterator();
         while (itTmp.hasNext()) {
			FzPlanDetailDto fzPlanDetailDto=(FzPlanDetailDto)itTmp.next();
			fzPlanDetailDto.setAccNo(accNo);
		}
		return facVoucherDto;
	}
}
