/*
 * Passes the DBManager straight to DBPrpDArticleBase and declares a debug logger for its own
 * class.
 */
package com.sylarix.reins.utility.resource.dtofactory.domain;

import com.sylarix.sysframework.log.Logger;
import com.sylarix.sysframework.reference.DBManager;

public class DBPrpDArticle extends DBPrpDArticleBase{

	private static Logger logger = Logger.getLogger(DBPrpDArticle.class);

	public DBPrpDArticle(DBManager dbManager){
		super(dbManager);}



}
