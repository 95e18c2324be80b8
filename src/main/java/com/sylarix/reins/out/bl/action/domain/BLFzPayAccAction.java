/*
 * Builds the grouped detail lists behind the outgoing payment statements and bulk-inserts
 * FzPayAccDto rows. prepareFzAccItemList calls getFzPayAccItemList and turns an empty result into
 * a UserException. getFzPayAccItemList looks up the company name and turns the period into a WHERE
 * fragment. It then asks DBFzPayAcc for the currency (or payer plus currency) groups and, for each
 * group, fetches its rows and inserts a subtotal row after each treaty run and a total row at the
 * end. Every database call goes through the DBManager the caller passes in.
 */
package com.sylarix.reins.out.bl.action.domain;

import com.sylarix.reins.common.dto.custom.AccTtyBDto;
import com.sylarix.reins.function.insutil.bl.action.domain.BLPrpDcompanyAction;
import com.sylarix.reins.function.insutil.dto.domain.PrpDcompanyDto;
import com.sylarix.reins.out.dto.domain.FzPayAccDto;
import com.sylarix.reins.out.dto.domain.FzPayItemDto;
import com.sylarix.reins.out.resource.dtofactory.domain.DBFzPayAcc;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFzPayAccAction extends BLFzPayAccActionBase {
	private static Logger logger = Logger.getLogger(BLFzPayAccAction.class);

	/**
	 * The construction method
	 */
	public BLFzPayAccAction() {
		super();
	};

	public void convertDto(DBManager dbManager, FzPayAccDto fzPayAccDto,
			String mode) throws Exception {

	}

	/**
	 * Returns exactly what getFzPayAccItemList builds. A null or empty outer collection is never
	 * returned: it is thrown as a UserException that carries this method's name. The outer list is
	 * empty when getComCurrencyList yields no groups.
	 */
	public Collection prepareFzAccItemList(String accPeriod, String conditions,
			String accKind, String comCode, String printKind,
			DBManager dbManager) throws SQLException, Exception {

		// 设置返回对象
		Collection fzPayAccItemList = null;
		
		// 转分**出账付款方Action
		fzPayAccItemList = getFzPayAccItemList(accPeriod, conditions, accKind,comCode,printKind,dbManager);
		// 如果list为空，则抛异常
		if (fzPayAccItemList == null || fzPayAccItemList.size() == 0) {
			throw new UserException(-98, -12004, getClass().getName()
					+ ".prepareFzAccItemList()");
		}
		return fzPayAccItemList;
	}

	/**
	 * Returns a collection with one inner list per group row from getComCurrencyList. Each inner
	 * list holds AccTtyBDto rows in fetch order, with subtotals and a final total added. accKind,
	 * accPeriod and printKind must be non-null, because trim and equals are called on them
	 * directly.
	 */
	public Collection getFzPayAccItemList(String accPeriod, String conditions,
			String accKind, String comCode, String printKind,
			DBManager dbManager) throws SQLException, Exception {
		Collection accTtyBList = new ArrayList();
		Collection accTtyBDtoList = null;
		Collection fzPayItemDtoList = null;
		Iterator iterator = null;
		Iterator itItem = null;
		Iterator itTot = null;
		String accNo = "";
		boolean find = false;
		AccTtyBDto accTtyBDto = null;
		AccTtyBDto newAccTtyBDto = null;
		FzPayItemDto fzPayItemDto = null;
		String periodWhere="";
		String comName="";
		
		// If no company record is found, comName stays an empty string and is still passed to the
		// row query.
		PrpDcompanyDto prpDcompanyDto = new BLPrpDcompanyAction().findByPrimaryKey(dbManager, comCode);
		//公司名称
		if (prpDcompanyDto != null) {
			comName = prpDcompanyDto.getComCName();
		}	
		// For accKind "G", characters 0-3 of accPeriod are taken as the year and characters 5-7 as
		// the quarter code. For example, YYYY-02Q matches the month periods YYYY-04M, YYYY-05M and
		// YYYY-06M as well as YYYY-02Q itself. Here accPeriod must be at least 8 characters long,
		// or substring throws.
		if(accKind.trim().equals("G")){
			// 季度账期同时包含该季度内的各月账期
			String quarter = accPeriod.substring(5, 8);
			String year = escapeSqlLiteral(accPeriod.substring(0,4));
			if(quarter.equals("01Q")) {
				periodWhere=" fzpayacc.AccPeriod ='"+year+"-01M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-02M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-03M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-01Q'";
			}
			else if(quarter.equals("02Q")) {
			    periodWhere=" fzpayacc.AccPeriod ='"+year+"-04M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-05M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-06M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-02Q'";
			}
			else if(quarter.equals("03Q")) {
				periodWhere=" fzpayacc.AccPeriod ='"+year+"-07M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-08M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-09M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-03Q'";
			}
			else if(quarter.equals("04Q")) {
				periodWhere=" fzpayacc.AccPeriod ='"+year+"-10M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-11M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-12M' Or " +
							"fzpayacc.AccPeriod ='"+year+"-04Q'";
			}
			else{
				periodWhere=" fzpayacc.AccPeriod ='"+escapeSqlLiteral(accPeriod)+"'";
			}
		}else{
			periodWhere=" fzpayacc.AccPeriod ='"+escapeSqlLiteral(accPeriod)+"'";
		}
		// Each FzPayAccDto returned here only supplies the currency, and for non-T printing the
		// pay code, that narrows the row query for one inner list.
		Collection comCurrencyList = new DBFzPayAcc(dbManager).getComCurrencyList(periodWhere,conditions,accKind,printKind);
		
		Collection fzPayAccItemList = new ArrayList();
		// 按币种(及付款方)分别生成明细列表
		if (comCurrencyList!= null) {
			Iterator iter = comCurrencyList.iterator();
			while (iter.hasNext()) {
				FzPayAccDto fzPayAccDto = (FzPayAccDto) iter.next();
				String conditions2 = conditions;
				// printKind "T" groups by currency alone; any other value groups by payer code
				// plus currency. The extra filter is appended after the caller's conditions with
				// And.
				if(printKind.equals("T")){
					conditions2 += " And fzpayacc.currency='"+escapeSqlLiteral(fzPayAccDto.getCurrency())+"'";
				}
				else{
					conditions2 += " And fzpayacc.paycode='"+escapeSqlLiteral(fzPayAccDto.getPayCode())+"'" +
							   " And fzpayacc.currency='"+escapeSqlLiteral(fzPayAccDto.getCurrency())+"'";
				}
				// 获得转分**出账付款方对象数据列表
				accTtyBDtoList = new DBFzPayAcc(dbManager).getFzPayAccItemList(periodWhere, conditions2, accKind,comName,printKind);
				//合计
				double sumBalance =0;
				double sumOS =0;
				double sumLoss =0;
				double sumPremium =0;
				double sumComm =0;
				double sumTax =0;
				double sumCashCall =0;
				double sumRetained =0;
				
				//合同小计
				double totBalance=0;
				double totOS=0;
				double totLoss=0;
				double totPremium=0;
				double totComm=0;
				double totTax=0;
				double totCashCall=0;
				double totRetained=0;	
				String treatyNo="";	
				accTtyBList = new ArrayList();
				AccTtyBDto sumAccTtyBDto = null;
				//按合同号分组，每组后加小计
				for (iterator = accTtyBDtoList.iterator();iterator.hasNext();) {
					accTtyBDto = (AccTtyBDto) iterator.next();
					if(treatyNo.equals("")){
						accTtyBList.add(accTtyBDto);
						treatyNo = accTtyBDto.getTreatyNo();
						totBalance=accTtyBDto.getBalance();
						totPremium=accTtyBDto.getPremium();
						totComm=accTtyBDto.getComm();
						totTax=accTtyBDto.getTax();
						totCashCall=accTtyBDto.getCashCall();
						totOS=accTtyBDto.getOS();
						totLoss=accTtyBDto.getLoss();
						totRetained=accTtyBDto.getRetained();
					}else{
						if (accTtyBDto.getTreatyNo().equals(treatyNo)){
							accTtyBList.add(accTtyBDto);
							totBalance += accTtyBDto.getBalance();
							totPremium += accTtyBDto.getPremium();
							totComm += accTtyBDto.getComm();
							totTax += accTtyBDto.getTax();
							totCashCall += accTtyBDto.getCashCall();
							totOS += accTtyBDto.getOS();
							totLoss += accTtyBDto.getLoss();
							totRetained += accTtyBDto.getRetained();
						}
						else{
							//增加小计记录
							if (!accTtyBDto.getTreatyNo().equals(treatyNo)){
								// Closes the previous run: emits its subtotal row, adds it into
								// the grand totals, then opens a new run seeded with the current
								// row. For example, treaties A, A, B with balances 10, 5 and 7
								// give A 10, A 5, 小计 15, B 7, 小计 7, 合计 22.
								sumAccTtyBDto = new AccTtyBDto();
								sumAccTtyBDto.setBalance(totBalance);
								sumAccTtyBDto.setOS(totOS);
								sumAccTtyBDto.setLoss(totLoss);
								sumAccTtyBDto.setPremium(totPremium);
								sumAccTtyBDto.setComm(totComm);
								sumAccTtyBDto.setTax(totTax);
								sumAccTtyBDto.setCashCall(totCashCall);
								sumAccTtyBDto.setRetained(totRetained);
								sumAccTtyBDto.setTreatyNo("小计");
								accTtyBList.add(sumAccTtyBDto);
									
								sumBalance += totBalance;
								sumPremium += totPremium;
								sumComm += totComm;
								sumTax += totTax;
								sumCashCall += totCashCall;
								sumOS += totOS;
								sumLoss += totLoss;
								sumRetained += totRetained;
									
								accTtyBList.add(accTtyBDto);
								treatyNo = accTtyBDto.getTreatyNo();
								totBalance=accTtyBDto.getBalance();
								totPremium=accTtyBDto.getPremium();
								totComm=accTtyBDto.getComm();
								totTax=accTtyBDto.getTax();
								totCashCall=accTtyBDto.getCashCall();
								totOS=accTtyBDto.getOS();
								totLoss=accTtyBDto.getLoss();
								totRetained=accTtyBDto.getRetained();
							}
						}
					}			
				}
				//增加合同小计记录
				sumAccTtyBDto = new AccTtyBDto();
				sumAccTtyBDto.setBalance(totBalance);
				sumAccTtyBDto.setOS(totOS);
				sumAccTtyBDto.setLoss(totLoss);
				sumAccTtyBDto.setPremium(totPremium);
				sumAccTtyBDto.setComm(totComm);
				sumAccTtyBDto.setTax(totTax);
				sumAccTtyBDto.setCashCall(totCashCall);
				sumAccTtyBDto.setRetained(totRetained);
				sumAccTtyBDto.setTreatyNo("小计");
				accTtyBList.add(sumAccTtyBDto);
					
				sumBalance += totBalance;
				sumPremium += totPremium;
				sumComm += totComm;
				sumTax += totTax;
				sumCashCall += totCashCall;
				sumOS += totOS;
				sumLoss += totLoss;
				sumRetained += totRetained;	
					
				// The 合计 row carries the sum of all subtotals in this group and always ends the
				// inner list.
				sumAccTtyBDto = new AccTtyBDto();
				sumAccTtyBDto.setBalance(sumBalance);
				sumAccTtyBDto.setOS(sumOS);
				sumAccTtyBDto.setLoss(sumLoss);
				sumAccTtyBDto.setPremium(sumPremium);
				sumAccTtyBDto.setComm(sumComm);
				sumAccTtyBDto.setTax(sumTax);
				sumAccTtyBDto.setCashCall(sumCashCall);
				sumAccTtyBDto.setRetained(sumRetained);
				sumAccTtyBDto.setTreatyNo("合计");
				accTtyBList.add(sumAccTtyBDto);
				fzPayAccItemList.add(accTtyBList);
			}
		}
		return fzPayAccItemList;
	}

	/**
	 * Doubles every single quote so the value can sit inside a quoted SQL literal. A null input is
	 * returned as null, and string concatenation then writes it as null.
	 */
	private static String escapeSqlLiteral(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
	
	//插入分**出账付款方
		public void fzXInsertList(DBManager dbManager,Collection FzPayAccList) throws Exception{
			// Each element must be a FzPayAccDto or the cast throws. Rows are inserted one at a
			// time, and an exception stops the loop after earlier inserts have already been issued
			// on the same DBManager.
			FzPayAccDto fzPayAccDto = null;
			Iterator payacclist = FzPayAccList.iterator();
			while(payacclist.hasNext()){
				fzPayAccDto = (FzPayAccDto)payacclist.next();
				DBFzPayAcc dbFzPayAcc = new DBFzPayAcc(dbManager);
				dbFzPayAcc.insert(fzPayAccDto);
			}
		}
}
