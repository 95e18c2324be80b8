/*
 * Creates one treaty clearing voucher for a treaty's unposted reinsurance fees in a given account
 * period, then writes the voucher back onto the fee rows, all inside one transaction. It selects
 * matching sub-fee item rows and hands them to AccReinsVoucherCreate together with a voucher
 * header built from the inputs and the branch's center code. For book type "01" it stamps the
 * voucher onto PrpJreinsFee with one SQL update. For "02" it also converts each fee, fee item, sub
 * fee and sub-fee item amount to CNY at the voucher date. Any exception rolls the whole
 * transaction back and is rethrown.
 */
package com.sylarix.reins.payment.bl.facade;

import com.sylarix.prpall.pubfun.PubTools;
import com.sylarix.reins.account.dto.domain.AccMainVoucherDto;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsFeeItemAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeAction;
import com.sylarix.reins.payment.bl.action.domain.BLPrpJreinsSubFeeItemAction;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsFeeItemDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeDto;
import com.sylarix.reins.payment.dto.domain.PrpJreinsSubFeeItemDto;
import com.sylarix.reins.payment.sff.interf.AccReinsVoucherCreate;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;
import com.sylarix.utiall.blsvr.BLPrpDcompany;
import com.sylarix.utility.database.DbPool;
import com.sylarix.utility.error.UserException;
import com.sylarix.utility.string.Str;

import java.util.Collection;
import java.util.Iterator;
import java.util.Vector;

public class BLPrpJreinsFeeCleanFacade extends BLPrpJreinsFeeFacadeBase{

	/**
	 * 根据传入的查询条件创建结算信息的合约清算凭证
	 * @param iAccBookType,iAccBookCode,iBranchCode,strYearMonth,iAccPeriod,iTreatyNo,iUserCode,iDate
	 * @return Vector AccMainVoucherDto
	 * @throws Exception, UserException
	 */
	public Vector createTtyBCleanVoucherInfo(String iAccBookType, String iAccBookCode, String iBranchCode, String strYearMonth,
			String iAccPeriod,String iTreatyNo,String iUserCode,String iDate) throws Exception,UserException{

		//实例化前台返回VOucherNoVec
		Vector VoucherNoVec = new Vector();

		// The pool is opened before the try block, so the finally block that closes it never runs
		// if this open fails.
		DbPool dbpool = new DbPool();
		dbpool.open(AppConfig.get("sysconst.REINS_JNDI"));
		DBManager dbManager = null;
		try {

			/** 开始事务 */
			dbpool.beginTransaction();
			// The DBManager is taken from the same pool that began the transaction, so the
			// action-level updates below commit or roll back together with the pool's own SQL
			// update.
			dbManager = dbpool.getDBManager(AppConfig.get("sysconst.REINS_JNDI").trim());

			// Both filters pick only rows whose VoucherNo is still NULL, with OptType '2', AccType
			// '14', and the given period and treaty. Once a run has stamped a voucher number on
			// these rows, a repeat call for the same treaty and period matches nothing.
			String strWhere =" PrpJreinsFee.VoucherNo IS NULL "
				+ " AND PrpJreinsFee.OptType = '" + "2" + "' "
				+ " AND PrpJreinsFee.accperiod = '" + escapeSqlText(iAccPeriod) + "' "
				+ " And PrpJreinsFee.Acctype = '" + "14" + "' "
				+ " And PrpJreinsFee.treatyno = '" + escapeSqlText(iTreatyNo) + "' ";

			String strWhereSub =" PrpJreinsSubFee.VoucherNo IS NULL "
				+ " AND PrpJreinsSubFee.OptType = '" + "2" + "' "
				+ " AND PrpJreinsSubFee.accperiod = '" + escapeSqlText(iAccPeriod) + "' "
				+ " And PrpJreinsSubFee.Acctype = '" + "14" + "' "
				+ " And PrpJreinsSubFee.treatyno = '" + escapeSqlText(iTreatyNo) + "' ";

			// The Vector assigned here is replaced by the query result a few lines below.
			Vector reinsFeeItemVec = new Vector();
			BLPrpJreinsFeeItemAction blPrpJreinsFeeItemAction = new BLPrpJreinsFeeItemAction();
			BLPrpJreinsSubFeeItemAction blPrpJreinsSubFeeItemAction = new BLPrpJreinsSubFeeItemAction();
			
	        //查询合约清算的未挂帐再保费用险种分别信息
 			reinsFeeItemVec = new Vector(blPrpJreinsSubFeeItemAction.queryReinsFeeCollections(dbManager,strWhereSub));
 			
		    // An empty result aborts before any voucher is built or row is written. The
		    // UserException then goes through the rollback path.
		    if(reinsFeeItemVec.size() == 0) {
		    	throw new UserException(-98,-9999,getClass().getName() + ".createTtyBCleanVoucherInfo()","合约号：" + iTreatyNo + "不存在需要挂帐的数据！");
		    }

			//根据分公司代码查询分公司所属中心
			BLPrpDcompany blPrpDcompany = new BLPrpDcompany();
			// iBranchCode is used only for this lookup. The resulting center code fills
			// CenterCode, BranchCode and OperatorBranch on the voucher.
			String strCenterCode = blPrpDcompany.getCenterCode(dbpool, iBranchCode);

	        //创建VoucherDto
			AccMainVoucherDto accMainVoucherDto = new AccMainVoucherDto();
			//设置凭证必要数据
			accMainVoucherDto.setAccBookType(iAccBookType);
			accMainVoucherDto.setAccBookCode(iAccBookCode);
			accMainVoucherDto.setCenterCode(strCenterCode);
			accMainVoucherDto.setBranchCode(strCenterCode);
			accMainVoucherDto.setVoucherDate(new DateTime(iDate));
			accMainVoucherDto.setYearMonth(strYearMonth);
			accMainVoucherDto.setVoucherType("1");
			accMainVoucherDto.setGenerateWay("3");
			accMainVoucherDto.setAuxNumber(0);
			accMainVoucherDto.setVoucherFlag("1");
			accMainVoucherDto.setOperatorCode("0000000000");
			accMainVoucherDto.setOperatorBranch(strCenterCode);
			accMainVoucherDto.setFlag("14");

    		AccReinsVoucherCreate accReinsVoucherCreate = new AccReinsVoucherCreate();
    		
    		accReinsVoucherCreate.setReinsFeeItemVec(reinsFeeItemVec);

    		// The voucher number read below and written back to the fee rows is taken from
    		// accMainVoucherDto after this call.
    		accReinsVoucherCreate.createVoucherReinsTreatyClean(dbpool, accMainVoucherDto);

			if(!"".equals(accMainVoucherDto.getVoucherNo())) {
				VoucherNoVec.add(accMainVoucherDto);
			}

			// Only book types "01" and "02" write the voucher back. Any other type commits with
			// the fee rows left unchanged.
			if(iAccBookType.equals("01")){
				// 记帐成功，回写凭证信息
			    dbpool.update("UPDATE PrpJreinsFee SET " +
			    		"AccBookType='" + escapeSqlText(accMainVoucherDto.getAccBookType()) + "'," +
			    		"AccBookCode='" + escapeSqlText(accMainVoucherDto.getAccBookCode()) + "'," +
			    		"CenterCode='" + escapeSqlText(accMainVoucherDto.getCenterCode()) + "'," +
			    		"BranchCode='" + escapeSqlText(accMainVoucherDto.getBranchCode()) + "'," +
			    		"YearMonth='" + escapeSqlText(accMainVoucherDto.getYearMonth()) + "'," +
			    		"VoucherNo='" + escapeSqlText(accMainVoucherDto.getVoucherNo()) + "'," +
					    "PlanFeeCNY=PlanFee WHERE " + strWhere);
			}else if(iAccBookType.equals("02")){
				BLPrpJreinsFeeFacade blPrpJreinsFeeFacade = new BLPrpJreinsFeeFacade();
				BLPrpJreinsFeeAction dbPrpJreinsFeeAction = new BLPrpJreinsFeeAction();
				BLPrpJreinsSubFeeFacade blPrpJreinsSubFeeFacade = new BLPrpJreinsSubFeeFacade();
				BLPrpJreinsSubFeeAction dbPrpJreinsSubFeeAction = new BLPrpJreinsSubFeeAction();
				// Rows are reloaded with strWhere, so only those still carrying a NULL VoucherNo
				// are converted and stamped.
				Collection collection = blPrpJreinsFeeFacade.findByConditions(strWhere);
				PrpJreinsFeeDto prpJreinsFeeDto = null;
				Iterator it = collection.iterator();
				while(it.hasNext()){
					prpJreinsFeeDto = (PrpJreinsFeeDto)it.next();
					
					// The rate converts the row's Currency1 into CNY on the voucher date, which is
					// passed as the string form of the DateTime.
					double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsFeeDto.getCurrency1(),"CNY",accMainVoucherDto.getVoucherDate()+"");
	    			
			    	// The product goes to Str.round with 2 places. For example, a rate of 7.0 on a
			    	// PlanFee of 150.5 gives 1053.5.
			    	double dbplanFeeCNY = Str.round(dblExchangeRate * prpJreinsFeeDto.getPlanFee(),2);
				    	
			    	//回写凭证信息
			    	prpJreinsFeeDto.setAccBookCode(accMainVoucherDto.getAccBookCode());
			    	prpJreinsFeeDto.setAccBookType(accMainVoucherDto.getAccBookType());
			    	prpJreinsFeeDto.setCenterCode(accMainVoucherDto.getCenterCode());
			    	prpJreinsFeeDto.setBranchCode(accMainVoucherDto.getBranchCode());
			    	prpJreinsFeeDto.setYearMonth(accMainVoucherDto.getYearMonth());
			    	prpJreinsFeeDto.setVoucherNo(accMainVoucherDto.getVoucherNo());
					
					prpJreinsFeeDto.setExchangeRate(dblExchangeRate);
					prpJreinsFeeDto.setPlanFeeCNY(dbplanFeeCNY);
					dbPrpJreinsFeeAction.update(dbManager, prpJreinsFeeDto);
				}
				PrpJreinsFeeItemDto prpJreinsFeeItemDto = null;
				
				// Fee items are only re-rated here. They get ExchangeRate and PlanFeeCNY, computed
				// from ItemValue, but no voucher fields.
				collection = new Vector(blPrpJreinsFeeItemAction.queryReinsFeeCollections(dbManager,strWhere));
				it = collection.iterator();
				
				while(it.hasNext()){
					prpJreinsFeeItemDto = (PrpJreinsFeeItemDto)it.next();
					
					double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsFeeItemDto.getCurrency1(),"CNY",accMainVoucherDto.getVoucherDate()+"");
	    			
			    	double dbplanFeeCNY = Str.round(dblExchangeRate * prpJreinsFeeItemDto.getItemValue(),2);
					
			    	prpJreinsFeeItemDto.setExchangeRate(dblExchangeRate);
					prpJreinsFeeItemDto.setPlanFeeCNY(dbplanFeeCNY);
			    	blPrpJreinsFeeItemAction.update(dbManager, prpJreinsFeeItemDto);
				}
				
				PrpJreinsSubFeeDto prpJreinsSubFeeDto = null;
				
				collection = blPrpJreinsSubFeeFacade.findByConditions(strWhereSub);
				it = collection.iterator();
				while(it.hasNext()){
					prpJreinsSubFeeDto = (PrpJreinsSubFeeDto)it.next();
					
					double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsSubFeeDto.getCurrency1(),"CNY",accMainVoucherDto.getVoucherDate()+"");
	    			
			    	double dbplanFeeCNY = Str.round(dblExchangeRate * prpJreinsSubFeeDto.getPlanFee(),2);
				    	
			    	//回写凭证信息
			    	prpJreinsSubFeeDto.setAccBookCode(accMainVoucherDto.getAccBookCode());
			    	prpJreinsSubFeeDto.setAccBookType(accMainVoucherDto.getAccBookType());
			    	prpJreinsSubFeeDto.setCenterCode(accMainVoucherDto.getCenterCode());
			    	prpJreinsSubFeeDto.setBranchCode(accMainVoucherDto.getBranchCode());
			    	prpJreinsSubFeeDto.setYearMonth(accMainVoucherDto.getYearMonth());
			    	prpJreinsSubFeeDto.setVoucherNo(accMainVoucherDto.getVoucherNo());
					
					prpJreinsSubFeeDto.setExchangeRate(dblExchangeRate);
					prpJreinsSubFeeDto.setPlanFeeCNY(dbplanFeeCNY);
					dbPrpJreinsSubFeeAction.update(dbManager, prpJreinsSubFeeDto);
				}
				PrpJreinsSubFeeItemDto prpJreinsSubFeeItemDto = null;
				
				// This reuses the sub-fee item list loaded before the voucher was built, instead
				// of querying again with strWhereSub after the sub-fee rows have been stamped.
				it = reinsFeeItemVec.iterator();
				while(it.hasNext()){
					prpJreinsSubFeeItemDto = (PrpJreinsSubFeeItemDto)it.next();
					
					double dblExchangeRate = PubTools.getExchangeRate(dbpool,prpJreinsSubFeeItemDto.getCurrency1(),"CNY",accMainVoucherDto.getVoucherDate()+"");
	    			
			    	double dbplanFeeCNY = Str.round(dblExchangeRate * prpJreinsSubFeeItemDto.getItemValue(),2);
					
			    	prpJreinsSubFeeItemDto.setExchangeRate(dblExchangeRate);
			    	prpJreinsSubFeeItemDto.setPlanFeeCNY(dbplanFeeCNY);
			    	blPrpJreinsSubFeeItemAction.update(dbManager, prpJreinsSubFeeItemDto);
				}
			}	

			// The voucher header, the SQL update and every action update are committed together
			// here.
			dbpool.commitTransaction();
		}
		catch (UserException ue) {
			// The UserException is rethrown unchanged so the caller still sees its codes and
			// message.
			dbpool.rollbackTransaction();
			throw ue;	
		} catch (Exception e) {
			dbpool.rollbackTransaction();
			throw e;			
		} finally {
			dbpool.close();
			dbManager.close();
		}
	return VoucherNoVec;
	}

	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal; for example,
	 * O'Neil becomes O''Neil. A null comes back as null, and string concatenation then writes it
	 * as the text null.
	 */
	private static String escapeSqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
}
