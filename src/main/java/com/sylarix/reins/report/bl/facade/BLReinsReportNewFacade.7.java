package com.sylarix.reins.report.bl.facade;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Builds stored report results, one FreportResultDto per cell, and reads them back grouped into
 * display rows keyed by row number.
 */
public class BLReinsReportNewFacade {
    /**
     * <p>
     * Description: Generation report XTreatyRenewal314941
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @return FreportResultLogDto
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal314941(String reportCode, String taskCode) throws Exception {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        DBManager dbManager = new DBManager();

        String sqlString = "";

        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        DecimalFormat df = new DecimalFormat("0.00");

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            // Begun before any read, so the delete and insert further down commit or roll back
            // together.
            dbManager.beginTransaction();

            // 查询报表生成条件信息
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            DateTime dt;
            String yearMonth;
            // yearMonth is the text of this DateTime with every dash removed, so the stored value
            // holds no separators.
            dt = new DateTime(freportConditionDto.getStartDateEnd(), 12);
            yearMonth = dt.toString();
            yearMonth = yearMonth.replaceAll("-", "");

            // 查询报表配置信息
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);

            int maxRow = freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();

            //获取该报表的查询sql
            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314941SQL(freportConditionDto);
            System.out.println("----报表XTreatyRenewal314941----start------");
            System.out.println(sqlString);

            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                // Every result set row becomes maxCol cells, one FreportResultDto each, read from
                // columns column1 to column<maxCol>; the query must return all of them plus rowno.
                // A maxCol of 0 or an empty result still reaches the delete below, leaving nothing
                // stored for this task and report.
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    // The row number comes from the query's rowno column, so the query decides the
                    // row layout of this report.
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    // Columns 1 to 3 and 11 are stored with data type "3", all others with "1".
                    if (j <= 3 || j == 11) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    // Only an empty string forces type "3"; a null value keeps the type chosen by
                    // column, and "".equals does not throw on null.
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }   
            }

            System.out.println("----报表XTreatyRenewal314941----end------");

            // 删除上次数据
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            // Deleting before inserting matters: both use the same taskCode and reportCode, so the
            // reverse order would remove the rows just built. Both run in the transaction begun
            // above, so a failure rolls back the delete as well and the previous results remain.
            blFreportResultAction.deleteByConditions(dbManager, conditions);

            // 保存该次数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode); //设置任务ID
            freportResultLogDto.setReportCode(reportCode); //设置报表编码
            freportResultLogDto.setReportName(freportConfigDto.getReportName()); //设置报表名称

            // Flag "1" is set only after the insert has returned without error.
            freportResultLogDto.setResultFlag("1"); //设置结果标志：1成功 0 失败
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16)); //设置结果操作时间

            resultSet.close();
            dbManager.commitTransaction();
            
        } catch (Exception exception) {
            // The failure flag and reason are set, but the exception is rethrown, so this object
            // does not reach the caller on failure.
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(exception.getMessage());

            // Rolling back undoes the delete of earlier results as well as any partial insert.
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // Runs on both paths, after commit or after rollback.
            dbManager.close();
        }

        return freportResultLogDto;
    }
    
    /**
     * <p>
     * Description: Generation report XTreatyRenewal314942
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @return FreportResultLogDto
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal314942(String reportCode, String taskCode) throws Exception {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        DBManager dbManager = new DBManager();

        String sqlString = "";

        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        DecimalFormat df = new DecimalFormat("0.00");

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // 查询报表生成条件信息
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            DateTime dt;
            String yearMonth;
            dt = new DateTime(freportConditionDto.getStartDateEnd(), 12);
            yearMonth = dt.toString();
            yearMonth = yearMonth.replaceAll("-", "");

            // 查询报表配置信息
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);

            int maxRow = freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();

            //获取该报表的查询sql
            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314942SQL(freportConditionDto);
            System.out.println("----报表XTreatyRenewal314942----start------");
            System.out.println(sqlString);

            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    // Unlike report 314941, only columns 1 to 4 are fixed to type "3"; column 11
                    // keeps the default.
                    if (j <= 4) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }   
            }

            System.out.println("----报表XTreatyRenewal314942----end------");

            // 删除上次数据
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);

            // 保存该次数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode); //设置任务ID
            freportResultLogDto.setReportCode(reportCode); //设置报表编码
            freportResultLogDto.setReportName(freportConfigDto.getReportName()); //设置报表名称

            freportResultLogDto.setResultFlag("1"); //设置结果标志：1成功 0 失败
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16)); //设置结果操作时间

            resultSet.close();
            dbManager.commitTransaction();
            
        } catch (Exception exception) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(exception.getMessage());

            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }

        return freportResultLogDto;
    }
    
    
    /**
     * <p>
     * Description: Display report results of the given task, grouped into rows by report code
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @param maxRow
     *            int
     * @param maxCol
     *            int
     * @return Collection
     * @throws Exception
     */
    public Collection queryCPTreatyRerport(String reportCode, String taskCode,
                                           int maxRow, int maxCol) throws Exception {

       
        // 初始化一些必需信息
        BLFreportResultFacade blFreportResultFacade = new
                BLFreportResultFacade();
        BLFreportCodeFacade blFreportCodeFacade = new
                BLFreportCodeFacade();

        Collection reportRusult = new ArrayList();
        Collection freportCodeDtoList = new ArrayList();

        try {
        	
            // 查询报表结果数据
            String conditions = " 1 = 1 ";
            if (taskCode != null && !"".equals(taskCode)) {
                conditions = conditions + " and taskCode = '" + taskCode.replace("'", "''") + "' ";
            }
            if (reportCode != null && !"".equals(reportCode)) {
                conditions = conditions + " and reportcode = '" + reportCode.replace("'", "''") +
                             "' ";
            }
          
          
           // Ordering by rowno then colno keeps each row's cells in column order after they are
           // split into per-row lists below.
           conditions = conditions + " order by rowno , colno ";
           reportRusult = blFreportResultFacade.findByConditions(conditions);

            // A report code that matches no branch leaves freportCodeDtoList empty, so the method
            // returns an empty collection even when results exist.
            if ("XTreatyRenewal310201".equals(reportCode)) {
            	
            	// Only codes present as comcode among this task's results are kept, ordered by
            	// newcodecode, which the grouping below treats as the row number.
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
            				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }else if ("XTreatyRenewal310301".equals(reportCode)) {
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }else if ("XTreatyRenewal310401".equals(reportCode)) {
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }else if ("XTreatyRenewal310402".equals(reportCode) || "XTreatyRenewal320301".equals(reportCode) || "XTreatyRenewal320401".equals(reportCode) 
            		|| "XTreatyRenewal314941".equals(reportCode) || "XTreatyRenewal314942".equals(reportCode)) {

            	// At this point conditions still holds the result filter built above, order by
            	// clause included, because the branches that overwrite it are not taken for these
            	// report codes.
            	int realMaxRow = blFreportResultFacade.getMaxRow(conditions);
            	
            	// The configured row count is only lowered, never raised. With maxRow 40 and
            	// realMaxRow 12, rows 1 to 12 are built; with realMaxRow 60, the list stops at 40.
            	// A realMaxRow of 0 or less yields no rows.
            	if(realMaxRow < maxRow){
            		maxRow = realMaxRow;
            	}
            	
            	for(int i = 1;i<= maxRow;i++){
            		FreportCodeDto freportCodeDto = new FreportCodeDto();
            		freportCodeDto.setCodeCode("" + i);
            		freportCodeDto.setCodeCName("" + i);
            		// newCodeCode must equal the stored rowNo, since the grouping loop below
            		// matches results to rows by that number alone.
            		freportCodeDto.setNewCodeCode(i);
            		
            		freportCodeDtoList.add(freportCodeDto);
            	}
            }else if ("XTreatyRenewal310403".equals(reportCode)) {
            	conditions = " codeType = 'XTRUWResultRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and reportcode = '" + reportCode + "' ) " + 
				 " and flag = '1' and validstatus = '1' order by newcodecode ";
            	freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            }
            
            Collection freportResultListTemp = null;
            
            // Each row entry collects every result whose rowNo equals its newCodeCode. Results
            // whose rowNo matches no entry are left out of the returned collection. The scan costs
            // rows times results.
            Iterator it = freportCodeDtoList.iterator();
            while(it.hasNext()){
            	FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
            	
                int rowNo = freportCodeDto.getNewCodeCode();

            	freportResultListTemp = new ArrayList();
            	Iterator itTemp = reportRusult.iterator();
            	while(itTemp.hasNext()){
            		FreportResultDto  freportResultDto = (FreportResultDto) itTemp.next();
           
            		if(freportResultDto.getRowNo() ==  rowNo){
            			freportResultListTemp.add(freportResultDto);
            		}
            	}
            	
            	// Every row entry receives its own list, which is empty when no result has that
            	// row number.
            	freportCodeDto.setFreportResultDtoList(freportResultListTemp);
            }
            
            return freportCodeDtoList;
        } catch (Exception exception) {
            throw exception;
        }
    }
    
    
    /**
     * <p>
     * Description: Display report results of one risk, grouped into rows by area
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @param riskCode
     *            String
     * @param maxRow
     *            int
     * @param maxCol
     *            int
     * @return Collection
     * @throws Exception
     */
    public Collection queryCPTreatyRerportArea(String reportCode, String taskCode,String riskCode,
                                           int maxRow, int maxCol) throws Exception {

       
        // 初始化一些必需信息
        BLFreportResultFacade blFreportResultFacade = new
                BLFreportResultFacade();
        BLFreportCodeFacade blFreportCodeFacade = new
                BLFreportCodeFacade();

        Collection reportRusult = new ArrayList();
        // Left null until the lookup below assigns it; that lookup runs whatever the report code.
        Collection freportCodeDtoList = null;

        try {
        	
            // 查询报表结果数据
            String conditions = " 1 = 1 ";
            if (taskCode != null && !"".equals(taskCode)) {
                conditions = conditions + " and taskCode = '" + taskCode.replace("'", "''") + "' ";
            }
            if (reportCode != null && !"".equals(reportCode)) {
                conditions = conditions + " and reportcode = '" + reportCode.replace("'", "''") +
                             "' ";
            }
           
          
           // String.valueOf turns a null riskCode into the text "null", so a null risk only
           // matches results whose comcode is that text.
           conditions = conditions + " and comcode = '"+ String.valueOf(riskCode).replace("'", "''") + "' order by rowno , colno ";
           reportRusult = blFreportResultFacade.findByConditions(conditions);

            // Conditions is cleared so the result filter is not reused. For any report code
            // outside the three listed, the code lookup receives an empty condition string.
            conditions = "";
            
            if ("XTreatyRenewal310202".equals(reportCode) || "XTreatyRenewal320201".equals(reportCode) || "XTreatyRenewal314931".equals(reportCode)) {

            	// Area rows come from the XTRUWStatsAreaSeri code type, and their newcodecode must
            	// match the rowNo stored for each area.
            	conditions = " codeType = 'XTRUWStatsAreaSeri' and flag = '1' and validstatus = '1' order by newcodecode ";
            }
            freportCodeDtoList = blFreportCodeFacade.findByConditions(conditions);
            
            Collection freportResultListTemp = null;
            
            Iterator it = freportCodeDtoList.iterator();
            while(it.hasNext()){
            	FreportCodeDto freportCodeDto = (FreportCodeDto) it.next();
            	
                int rowNo = freportCodeDto.getNewCodeCode();

            	freportResultListTemp = new ArrayList();
            	Iterator itTemp = reportRusult.iterator();
            	while(itTemp.hasNext()){
            		FreportResultDto  freportResultDto = (FreportResultDto) itTemp.next();
           
            		if(freportResultDto.getRowNo() ==  rowNo){
            			freportResultListTemp.add(freportResultDto);
            		}
            	}
            	
            	freportCodeDto.setFreportResultDtoList(freportResultListTemp);
            }
            
            return freportCodeDtoList;
        } catch (Exception exception) {
            throw exception;
        }
    }
    
    /**
     * <p>
     * Description: Generation report SRS001
     * </p>
     *
     * @param reportCode
     *            String
     * @param taskCode
     *            String
     * @return FreportResultLogDto
     * @throws Exception
     */
    public FreportResultLogDto generateSRS001(String reportCode, String taskCode) throws Exception {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        DBManager dbManager = new DBManager();

        String sqlString = "";

        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        DecimalFormat df = new DecimalFormat("0.00");

        try {
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            // 查询报表生成条件信息
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            DateTime dt;
            String yearMonth;
            dt = new DateTime(freportConditionDto.getStartDateEnd(), 12);
            yearMonth = dt.toString();
            yearMonth = yearMonth.replaceAll("-", "");

            // 查询报表配置信息
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);

            int maxRow = freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();

            //获取该报表的查询sql
            sqlString = uiReinsReportNewTool.getFreportSRS001SQL(freportConditionDto);
            System.out.println("----报表SRS001----start------");
            System.out.println(sqlString);

            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;

            ResultSet resultSet = dbManager.executeQuery(sqlString);

            // SRS001 numbers its rows from 1 instead of reading rowno. The counter carries on into
            // the total query, so with 5 detail rows the total rows start at 6.
            int rowno = 1;
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    // comCode is filled from the query's acctype column in the first two sections
                    // and left empty in the third.
                    freportResultDto.setComCode(dbManager.getString(resultSet, "acctype"));
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(rowno);
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    if (j <= 3) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }
                rowno ++;
            }
            // Closed before the variable is reused for the next query.
            resultSet.close();

            System.out.println("----报表SRS001----end------");
            
            
            //获取该报表合计行的查询sql
            sqlString = uiReinsReportNewTool.getFreportSRS001SQLTol(freportConditionDto);
            System.out.println("----报表SRS001--合计--start------");
            System.out.println(sqlString);

            resultSet = dbManager.executeQuery(sqlString);

            while (resultSet.next()) {
                // All three SRS001 queries are read with the same maxCol, so each must return
                // column1 to column<maxCol>, and the first two must also return acctype.
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode(dbManager.getString(resultSet, "acctype"));
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(rowno);
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    if (j <= 3) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);

                    resultList.add(freportResultDto);
                }
                rowno ++;
            }
            resultSet.close();
            
            System.out.println("----报表SRS001-合计---end------");
            
            //获取该报表超赔明细的查询sql
            sqlString = uiReinsReportNewTool.getFreportSRS001CPSQL(freportConditionDto);
            System.out.println("----报表SRS001--超赔明细--start------");
            System.out.println(sqlString);
           
            resultSet = dbManager.executeQuery(sqlString);
            // The detail section restarts at row 1. Its cells carry reportSerialno 2, which keeps
            // them apart from section-1 cells with the same row number.
            rowno = 1;
            
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();

                    freportResultDto.setTaskCode(taskCode); //设置任务ID
                    freportResultDto.setReportCode(reportCode); //设置报表编码
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth); //设置业务年月
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());

                    freportResultDto.setRowNo(rowno);
                    freportResultDto.setColNo(j);

                    freportResultDto.setDataType("1");
                    // In this section columns 1 to 4 are fixed to type "3", one more than in the
                    // first two sections.
                    if (j <= 4) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    
                    if("".equals(freportResultDto.getValue())){
                    	freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(2);

                    resultList.add(freportResultDto);
                }
                rowno ++;
            }
            resultSet.close();
            
            System.out.println("----报表SRS001--超赔明细--end------");
            // 删除上次数据
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            // The delete filters only by task and report code, so it clears cells of both serial
            // numbers before the new set is inserted.
            blFreportResultAction.deleteByConditions(dbManager, conditions);

            // 保存该次数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode); //设置任务ID
            freportResultLogDto.setReportCode(reportCode); //设置报表编码
            freportResultLogDto.setReportName(freportConfigDto.getReportName()); //设置报表名称

            freportResultLogDto.setResultFlag("1"); //设置结果标志：1成功 0 失败
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16)); //设置结果操作时间

            dbManager.commitTransaction();
            
        } catch (Exception exception) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(exception.getMessage());

            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            dbManager.close();
        }

        return freportResultLogDto;
    }
}
