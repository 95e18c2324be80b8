/*
 * Business layer for the reinsurance workflow log: it queries log rows through DBSwfLogReins and,
 * for view pages, fills in each row's risk name from DBPrpDrisk via convertDto. The paged queries
 * all fetch a PageRecord and then run convertDto in "view" mode over every row, so each result
 * element must be a SwfLogReinsDto or the cast throws ClassCastException. Max-number lookups and
 * status updates are single forwards to a new DBSwfLogReins on the caller's DBManager.
 */
package com.sylarix.reins.workflow.bl.action.domain;

import com.sylarix.platform.dto.domain.PrpDriskDto;
import com.sylarix.platform.resource.dtofactory.domain.DBPrpDrisk;
import com.sylarix.reins.workflow.dto.domain.SwfLogReinsDto;
import com.sylarix.reins.workflow.resource.dtofactory.domain.DBSwfLogReins;
import com.sylarix.sysframework.common.datatype.PageRecord;
import com.sylarix.sysframework.common.util.DataUtils;
import com.sylarix.sysframework.common.util.SqlUtils;
import com.sylarix.sysframework.exceptionlog.UserException;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class BLSwfLogReinsAction extends BLSwfLogReinsActionBase {

	private static Log logger = LogFactory.getLog(BLSwfLogReinsAction.class);
	
	/**
	 * Counts distinct flows first, rejects the query if the count is over the configured limit,
	 * and only then fetches the page and adds risk names to its rows.
	 */
	public PageRecord findDistinctFlowInfo(DBManager dbManager, String conditions, String status, int pageNo, int rowsPerPage) throws Exception {
		DBSwfLogReins dbSwfLog = new DBSwfLogReins(dbManager);
		Collection collection = new ArrayList();
		// A blank condition becomes "1=1" so the count and page queries still form valid clauses;
		// a null string fails on trim.
		conditions = (conditions.trim().length()==0?"1=1":conditions);
		int iCount = dbSwfLog.getDistinctFlowInfoCount(SqlUtils.getWherePartForGetCount(conditions),status);

		int iMaxCount = 0;
		// Integer.parseInt throws NumberFormatException if the setting is not numeric. With a
		// limit of 500 and 620 matching flows the method throws before any page is fetched; a
		// limit of 0 skips the check and lets all 620 through.
		iMaxCount = Integer.parseInt(DataUtils.nullToZero(AppConfig.get("sysconst.MaxQueryCount")));
		if ((iMaxCount!=0)&&(iCount>iMaxCount)) {
			throw new UserException(1,3,"0000","查询结果个数超过系统限制");
		}

		// The same status value filters both the count and the page, so the total in the
		// PageRecord agrees with the rows.
		collection = dbSwfLog.findDistinctFlowInfo(conditions,status, pageNo, rowsPerPage);
		PageRecord pageRecord = new PageRecord(iCount,pageNo,1,rowsPerPage,collection);

		// Rows are changed in place, and each one costs one DBPrpDrisk primary-key lookup, so a
		// page of 20 rows adds 20 queries.
		Iterator iter = pageRecord.getResult().iterator();
		while (iter.hasNext()) {
			SwfLogReinsDto swfLogReinsDto = (SwfLogReinsDto) iter.next();
			convertDto(dbManager,swfLogReinsDto,"view");
		}

		return pageRecord;
	}
	
	/**
	 * A null DTO is ignored, and only mode "view" changes anything; any other mode returns the DTO
	 * untouched, while a null mode throws on equals.
	 */
	public void convertDto(DBManager dbManager, SwfLogReinsDto swfLogReinsDto, String mode) throws Exception {
		if (swfLogReinsDto==null) {
			return;
		}

		if (mode.equals("view")) {
			// When no risk row matches the code, the name falls back to the code itself, so an
			// unknown code is shown as its own value.
			PrpDriskDto prpDriskDto = new DBPrpDrisk(dbManager).findByPrimaryKey(swfLogReinsDto.getRiskCode());
			if (prpDriskDto!=null) {
				swfLogReinsDto.setRiskCodeName(prpDriskDto.getRiskCName());
			} else {
				swfLogReinsDto.setRiskCodeName(swfLogReinsDto.getRiskCode());
			}
		}
	}

	/**
	 * Forwards to DBSwfLogReins.getMaxLogNo for one flowID and returns its number unchanged.
	 */
	public int getMaxLogNo(DBManager dbManager, String flowID) throws Exception {
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		int logNo = dbSwfLogReins.getMaxLogNo(flowID);
		return logNo;
	}
	
	/**
	 * Narrows the maximum to one node type and business number within the flow.
	 */
	public int getMaxNodeLogNo(DBManager dbManager, String flowID, String nodeType, String businessNo) throws Exception {
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		int logNo = dbSwfLogReins.getMaxNodeLogNo(flowID,nodeType,businessNo);
		return logNo;
	}

	public String getMaxNodeName(DBManager dbManager, String flowID) throws Exception {
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		String nodeName = dbSwfLogReins.getMaxNodeName(flowID);
		return nodeName;
	}

	/**
	 * Writes the status held in the given DTO through DBSwfLogReins.updateStatus.
	 */
	public void updateStatus(DBManager dbManager, SwfLogReinsDto swfLogReinsDto) throws SQLException, Exception{
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		dbSwfLogReins.updateStatus(swfLogReinsDto);
	}

	/**
	 * Statistics query with the blank-to-"1=1" rule, but without the MaxQueryCount limit or any
	 * risk-name step.
	 */
	public Collection getNodeStatusStat(DBManager dbManager, String conditions) throws Exception {
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		Collection collection = new ArrayList();
		conditions = (conditions.trim().length()==0?"1=1":conditions);

		collection = dbSwfLogReins.getNodeStatusStat(conditions);

		return collection;
	}

	/**
	 * Same as getNodeStatusStat but calls the per-user statistics query.
	 */
	public Collection getNodeUserStatusStat(DBManager dbManager, String conditions) throws Exception {
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		Collection collection = new ArrayList();
		conditions = (conditions.trim().length()==0?"1=1":conditions);

		collection = dbSwfLogReins.getNodeUserStatusStat(conditions);

		return collection;
	}

	/**
	 * Overrides the base paged query only to add risk names; the base method handles conditions
	 * and counting, and no MaxQueryCount check is made here.
	 */
	public PageRecord findByConditions(DBManager dbManager, String conditions,int pageNo, int rowsPerPage) throws Exception {
		PageRecord pageRecord = super.findByConditions(dbManager,conditions,pageNo,rowsPerPage);
		Iterator iter = pageRecord.getResult().iterator();
		while (iter.hasNext()) {
			SwfLogReinsDto swfLogReinsDto = (SwfLogReinsDto) iter.next();
			convertDto(dbManager,swfLogReinsDto,"view");
		}
		return pageRecord;
	}


	/**
	 * Passes both condition strings unchanged to the base method, then adds risk names to every
	 * row of the returned page.
	 */
	public PageRecord findAllStatusByConditions(DBManager dbManager, String swflogConditions, String swflogStoreCondition,int pageNo, int rowsPerPage) throws Exception {
		PageRecord pageRecord = super.findAllStatusByConditions(dbManager,swflogConditions,swflogStoreCondition,pageNo,rowsPerPage);
		Iterator iter = pageRecord.getResult().iterator();
		while (iter.hasNext()) {
			SwfLogReinsDto swfLogReinsDto = (SwfLogReinsDto) iter.next();
			convertDto(dbManager,swfLogReinsDto,"view");
		}
		return pageRecord;
	}
	/**
	 * Unlike most forwards here, the DBManager is passed to the DB object a second time along with
	 * flowId.
	 */
	public void updateFlowStatus(DBManager dbManager, String flowId) throws SQLException, Exception{
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		dbSwfLogReins.updateFlowStatus(dbManager, flowId);
	}

	/**
	 * Forwards to DBSwfLogReins.updateReturnStatus with the given DTO.
	 */
	public void updateStatusReurun(DBManager dbManager, SwfLogReinsDto swfLogReinsDto) throws SQLException, Exception{
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		dbSwfLogReins.updateReturnStatus(swfLogReinsDto);
	}

	/**
	 * Forwards the new node status and endorseNo, together with the DBManager, to
	 * DBSwfLogReins.updateNodeStatus.
	 */
	public void updateNodeStatus(DBManager dbManager, String nodeStatus, String endorseNo) throws SQLException, Exception{
		DBSwfLogReins dbSwfLogReins = new DBSwfLogReins(dbManager);
		dbSwfLogReins.updateNodeStatus(dbManager, nodeStatus, endorseNo);
	}
}
