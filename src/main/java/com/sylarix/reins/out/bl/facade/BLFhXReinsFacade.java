/*
 * Reads the share rate of the first record that matches a condition string, using BLFhXReinsAction
 * over a REINS_JNDI connection that is always closed afterwards. No transaction is opened for this
 * read.
 */
package com.sylarix.reins.out.bl.facade;

import com.sylarix.reins.out.bl.action.domain.BLFhXReinsAction;
import com.sylarix.reins.out.dto.domain.FhXReinsDto;
import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLFhXReinsFacade extends BLFhXReinsFacadeBase {

	private static Logger logger = Logger.getLogger(BLFhXReinsFacade.class);
	
	/**
	 * 根据条件查询分保公司数据，取得首条记录的分保比例
	 * @param conditions
	 * @return
	 * @throws Exception
	 */
	public double getShareRate(String conditions) throws Exception {

		Collection reinsDtoList = new ArrayList();
		double remainRate = 0;
		// A blank condition becomes 1=1, which is always true and so matches every row. Conditions
		// must not be null, because trim is called on it.
		if (conditions.trim().length() == 0) {
			conditions = "1=1";
		} 
		DBManager dbManager = new DBManager();
		BLFhXReinsAction action = new BLFhXReinsAction();
		try {
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			reinsDtoList = action.findByConditions(dbManager, conditions);
			// A null or empty result leaves the rate at 0. Otherwise only the first element in
			// iteration order is read, so rates 0.3 then 0.5 yield 0.3.
			if((reinsDtoList != null) && (reinsDtoList.size() > 0)){
				for (Iterator iterator = reinsDtoList.iterator(); iterator.hasNext();) {
					FhXReinsDto reinsDto = (FhXReinsDto) iterator.next();
					remainRate = reinsDto.getShareRate();
					break;
				}
			}
		} catch (Exception e) {
			throw e;
		}finally{
			dbManager.close();
		}
		return remainRate;
	}
	
}
