/*
 * Fills in null businesstype1 values across a series of tables by copying them from a related row,
 * matched on proposal, policy, reinsurance-policy or certificate numbers. The work is reached
 * through an eagerly created singleton. Each call opens its own DBManager on the JNDI name from
 * the AppConfig key sysconst.DBJNDI. It runs ten UPDATE statements in a fixed order inside one
 * transaction and commits only if all of them succeed.
 */
package com.sylarix.reins.workflow.webservice.impl;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

public class ImportReinsParamService {
	private static Logger logger =Logger.getLogger(ImportReinsParamService.class);
	
	/**
	 * Created at class load; the class has no instance fields, so the shared instance carries no
	 * state between calls.
	 */
	private static ImportReinsParamService instance = new ImportReinsParamService();
	
	public static ImportReinsParamService getInstance(){
		return instance;
	}

	/**
	 * 分保业务类型
	 * */
	public void businesstypeDeal() throws Exception{
		String forward = "";
		DBManager dbManager = new DBManager();
		StringBuffer sqlbuffer =null;
		try {
			dbManager.open(AppConfig.get("sysconst.DBJNDI"));
			dbManager.beginTransaction();
			// The constant guards are always true, so every block runs; they only scope each
			// statement.
			if(1==1){
				sqlbuffer = new StringBuffer();
				// Only rows whose businesstype1 is null are touched, so a rerun leaves filled rows
				// alone. A row whose subquery finds no match stays null, and a subquery that finds
				// more than one row makes the statement fail and the whole transaction roll back.
				sqlbuffer.append(" update prptdangerunit l set l.businesstype1= (select businesstype1 from prptmain u where u.proposalno = l.proposalno) ");
				sqlbuffer.append(" where l.businesstype1 is null ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(2==2){
				//承保
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update prpcdangerunit l set l.businesstype1= (select businesstype1 from prpcmain u where u.policyno = l.policyno) ");
				sqlbuffer.append(" where l.businesstype1 is null ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(2==2){
				//批改
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update prppdangerunit l set l.businesstype1= (select businesstype1 from prpcmain u where u.policyno = l.policyno) ");
				sqlbuffer.append(" where l.businesstype1 is null ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(2==2){
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update prpldangerunit l set l.businesstype1= (select businesstype1 from prpcmain u where u.policyno = l.policyno) ");
				// Rows with riskcode '2801' are excluded here and in each later statement that
				// carries the same filter.
				sqlbuffer.append(" where businesstype1 is null and riskcode != '2801' ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(1==1){
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update fcorepolicy h set h.businesstype1= (select businesstype1 from prpcmain o where o.policyno = h.policyno) ");
				sqlbuffer.append(" where h.businesstype1 is null ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(1==1){
				//出单批改
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update fporeendor h set h.businesstype1= (select businesstype1 from prpcmain o where o.policyno = h.policyno) ");
				sqlbuffer.append(" where h.businesstype1 is null ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(1==1){
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update florepay h set h.businesstype1= (select businesstype1 from prpcmain o where o.policyno = h.policyno) ");
				sqlbuffer.append(" where h.businesstype1 is null and riskcode != '2801' ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(1==1){
				sqlbuffer = new StringBuffer();
				// Copies from fcorepolicy, so it must run after the fcorepolicy update above for
				// values filled earlier in the same run to reach fsoreplan.
				sqlbuffer.append(" update fsoreplan g set businesstype1= (select businesstype1 from fcorepolicy h where h.repolicyno = g.repolicyno) ");
				sqlbuffer.append(" where businesstype1 is null and riskcode != '2801' ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(1==1){
				//再保
				sqlbuffer = new StringBuffer();
				sqlbuffer.append(" update fsobranch g set businesstype1= (select businesstype1 from prpcmain h where h.policyno = g.policyno) ");
				sqlbuffer.append(" where businesstype1 is null and riskcode != '2801' ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			if(1==1){
				sqlbuffer = new StringBuffer();
				// Depends on fsobranch having just been filled and matches on both recertifyno and
				// serialno.
				sqlbuffer.append(" update fsobranchd g set businesstype1= (select businesstype1 from fsobranch h where h.recertifyno = g.recertifyno and h.serialno=g.serialno) ");
				sqlbuffer.append(" where businesstype1 is null and riskcode != '2801' ");
				dbManager.executeUpdate(sqlbuffer.toString());
			}
			// One commit after all ten statements means a failure in any of them leaves none
			// applied.
			dbManager.commitTransaction();
		} catch (Exception e) {
			e.printStackTrace();
			// The exception is printed, the transaction rolled back, and then the same exception
			// is rethrown to the caller.
			dbManager.rollbackTransaction();
			throw e;
		} finally {
			// The DBManager is closed on both the success and the failure path.
			dbManager.close();
		}
	}
}
