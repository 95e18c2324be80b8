/*
 * Passes the given DBManager straight to DBSwfFlowMainReinsBase and otherwise inherits everything
 * from it, adding only a static per-class logger.
 */
package com.sylarix.reins.workflow.resource.dtofactory.domain;

import com.sylarix.sysframework.reference.DBManager;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class DBSwfFlowMainReins extends DBSwfFlowMainReinsBase {
	private static Log logger = LogFactory.getLog(DBSwfFlowMainReins.class);

	public DBSwfFlowMainReins(DBManager dbManager) {
		super(dbManager);
	}
}
