package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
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

/**
 * Builds the cell-by-cell result records of several treaty renewal reports and stores them in
 * freport_result. Each public method opens its own connection and transaction and closes it before
 * returning.
 */
public class BLReinsReportNewFacade {

    /**
     * 生成XTreatyRenewal320201报表结果，按险种生成明细及汇总行，最后生成总计
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal320201(String reportCode, String taskCode) throws Exception {
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        Collection resultList;
        Collection resultListTemp;

        //数据库连接类
        DBManager dbManager = new DBManager();

        String conditions;
        String sqlString = "";

        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();
        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            // Every hyphen in the formatted date string is removed to form the year-month value
            // stored on each cell.
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            // layRow is the last row of the layout. Subtotal and total cells are written there.
            int maxRow = freportConfigDto.getLayRow();		//表格最大行数，用作汇总行行号
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            // The risk condition is a comma-separated list of risk codes, one detail pass per
            // entry. An empty condition splits into one empty entry, so the loop then makes the
            // same call as the grand-total pass below.
            String riskCodeArr[] = freportConditionDto.getRiskCondition().split(",");
            resultList = new ArrayList();
            resultListTemp = new ArrayList();
            String riskCode = "";
            //先按险种分类处理
            for (int i = 0; i < riskCodeArr.length; i++) {
                riskCode = riskCodeArr[i];
                // Results are appended in the order the risk codes appear in the condition.
                resultListTemp = generateXTreatyRenewal320201Detail(dbManager, reportCode, taskCode, riskCode, yearMonth, maxRow, maxCol, freportConditionDto);
                resultList.addAll(resultListTemp);
            }
            //后处理总计
            resultListTemp = generateXTreatyRenewal320201Detail(dbManager, reportCode, taskCode, "", yearMonth, maxRow, maxCol, freportConditionDto);
            resultList.addAll(resultListTemp);
            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            // The delete and the insert run in the same transaction. A rerun of a task replaces
            // its earlier cells for this report, and a failure later on rolls the delete back as
            // well.
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            // The success flag is set only after the insert has returned. A failure before this
            // point leaves it at "0" in the catch block.
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            // Rolling back restores any results deleted above. The exception is then rethrown, so
            // callers get the exception and not the log object.
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            // Runs on success and on failure, including when open or beginTransaction itself
            // threw.
            dbManager.close();
        }
        return freportResultLogDto;

    }

    /**
     * 按险种生成明细行及汇总行
     *
     * @param dbManager
     * @param reportCode
     * @param taskCode
     * @param riskCode
     * @param yearMonth
     * @param maxRow
     * @param maxCol
     * @param freportConditionDto
     */
    private Collection generateXTreatyRenewal320201Detail(DBManager dbManager, String reportCode, String taskCode,
                                                         String riskCode, String yearMonth, int maxRow, int maxCol, FreportConditionDto freportConditionDto) throws Exception {

        // Works on the caller's open connection and transaction. It neither commits nor closes
        // them, so the caller's rollback also covers anything read here.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //组织SQL
        String sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320201SQL(freportConditionDto, riskCode);

        System.out.println("----报表XTreatyRenewal320201----start------");
        System.out.println(sqlString);
        Collection resultList = new ArrayList();
        FreportResultDto freportResultDto = null;
        ResultSet resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            // Each query row expands into maxCol cell records, read from aliases column1 to
            // columnN. The query must return those aliases up to layCol, plus rowno and riskCode.
            // For example, 3 rows and layCol 10 give 30 records.
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                // In this report the comCode field carries the risk code of the row, which
                // separates the per-risk totals that share one row number.
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第8字段为字符
                if (j == 8) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                // The serial number is always 1 for these reports.
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }

        //按RiskCode汇总
        sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320201TotalSQL(freportConditionDto, riskCode);
        resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            // The total query is expanded the same way as the detail query. The differences are
            // the fixed row number and reading riskCode from the total result.
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                // Every per-risk subtotal row and the grand-total row take the configured layRow
                // as their row number, so they share one row number and differ only by comCode.
                // Any rowno the total query returns is not used here.
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第8字段为字符
                if (j == 8) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }
        //关闭RecordSet
        resultSet.close();
        System.out.println("----报表XTreatyRenewal320201----end------");
        return resultList;

    }


    /**
     * 生成XTreatyRenewal320301报表结果
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal320301(String reportCode, String taskCode) throws Exception {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();

        //数据库连接类
        DBManager dbManager = new DBManager();
        ResultSet resultSet;

        String conditions;
        String sqlString = "";

        //结果纪录集
        FreportResultDto freportResultDto;
        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320301SQL(freportConditionDto);

            System.out.println("----报表XTreatyRenewal320301----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //将查询结果放进表freport_result
            resultSet = dbManager.executeQuery(sqlString);
            // When the query returns no rows, nothing is inserted. The delete below still removes
            // the task's earlier results for this report.
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    //结果纪录集
                    freportResultDto = new FreportResultDto();

                    //数据封装
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    // This report has no per-risk split, so comCode is left empty on every cell.
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1"); //默认为数字
                    //前五个字段默认为字符串
                    if (j <= 5) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    if ("".equals(freportResultDto.getValue())) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }

            System.out.println("----报表XTreatyRenewal320301----end------");

            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //关闭RecordSet
            resultSet.close();
            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }

    /**
     * 生成XTreatyRenewal320401报表结果
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal320401(String reportCode, String taskCode) throws Exception {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();

        //数据库连接类
        DBManager dbManager = new DBManager();
        ResultSet resultSet;

        String conditions;
        String sqlString = "";

        //结果纪录集
        FreportResultDto freportResultDto;
        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal320401SQL(freportConditionDto);

            System.out.println("----报表XTreatyRenewal320401----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //将查询结果放进表freport_result
            resultSet = dbManager.executeQuery(sqlString);
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    //结果纪录集
                    freportResultDto = new FreportResultDto();

                    //数据封装
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1"); //默认为数字
                    //前四个字段默认为字符串
                    if (j <= 4) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    if ("".equals(freportResultDto.getValue())) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }

            System.out.println("----报表XTreatyRenewal320401----end------");

            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //关闭RecordSet
            resultSet.close();
            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }


    /**
     * 生成XTreatyRenewal314931报表结果，按险种生成明细及汇总行，最后生成总计
     *
     * @param reportCode
     * @param taskCode
     * @return
     * @throws Exception
     */
    public FreportResultLogDto generateXTreatyRenewal314931(String reportCode, String taskCode) throws Exception {
        //实例化类
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
        Collection resultList;
        Collection resultListTemp;

        //数据库连接类
        DBManager dbManager = new DBManager();

        String conditions;
        String sqlString = "";

        //结果日志
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        new DecimalFormat("0.00");
        try {
            //开启数据库连接，打开事务
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();

            //查询条件提交
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);

            //数据封装，YearMonth为统计年月,
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");

            //生成结果
            conditions = " reportCode = '" + quoteLiteral(reportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            int maxRow = freportConfigDto.getLayRow();		//表格最大行数，用作汇总行行号
            int maxCol = freportConfigDto.getLayCol();		//表格最大列数

            // One detail pass runs per comma-separated risk code. An empty condition yields one
            // empty entry, repeating the grand-total call below.
            String riskCodeArr[] = freportConditionDto.getRiskCondition().split(",");
            resultList = new ArrayList();
            resultListTemp = new ArrayList();
            String riskCode = "";
            //先按险种分类处理
            for (int i = 0; i < riskCodeArr.length; i++) {
                riskCode = riskCodeArr[i];
                resultListTemp = generateXTreatyRenewal314931Detail(dbManager, reportCode, taskCode, riskCode, yearMonth, maxRow, maxCol, freportConditionDto);
                resultList.addAll(resultListTemp);
            }
            //后处理总计
            resultListTemp = generateXTreatyRenewal314931Detail(dbManager, reportCode, taskCode, "", yearMonth, maxRow, maxCol, freportConditionDto);
            resultList.addAll(resultListTemp);

            //结果入库：先删除相应任务号的数据，再批量插入
            conditions = " taskCode = '" + quoteLiteral(taskCode) + "' and  reportCode = '" + quoteLiteral(reportCode) + "' ";
            // The delete and the insert share one transaction, so a failure anywhere before the
            // commit keeps the task's earlier results.
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            blFreportResultAction.insertAll(dbManager, resultList);

            //结果日志
            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));

            //提交事务
            dbManager.commitTransaction();
        } catch (Exception e) {
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(e.getMessage());
            dbManager.rollbackTransaction();
            throw e;
        } finally {
            dbManager.close();
        }
        return freportResultLogDto;

    }

    /**
     * 按险种生成明细行及汇总行
     *
     * @param dbManager
     * @param reportCode
     * @param taskCode
     * @param riskCode
     * @param yearMonth
     * @param maxRow
     * @param maxCol
     * @param freportConditionDto
     * @return
     * @throws Exception
     */
    private Collection generateXTreatyRenewal314931Detail(DBManager dbManager, String reportCode, String taskCode,
                                                         String riskCode, String yearMonth, int maxRow, int maxCol, FreportConditionDto freportConditionDto) throws Exception {

        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
        //组织SQL
        String sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314931SQL(freportConditionDto, riskCode);

        System.out.println("----报表XTreatyRenewal314931----start------");
        System.out.println(sqlString);
        Collection resultList = new ArrayList();
        FreportResultDto freportResultDto = null;
        ResultSet resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                // comCode carries the risk code here, which separates the per-risk totals that
                // share one row number.
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第9字段为字符
                if (j == 9) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }

        //按RiskCode汇总
        sqlString = uiReinsReportNewTool.getFreportXTreatyRenewal314931TotalSQL(freportConditionDto, riskCode);
        resultSet = dbManager.executeQuery(sqlString);
        //将查询结果放进表freport_result
        while (resultSet.next()) {
            for (int j = 1; j <= maxCol; j++) {
                //结果纪录集
                freportResultDto = new FreportResultDto();

                //数据封装
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode(dbManager.getString(resultSet, "riskCode"));
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                // Every subtotal and the grand total of this report share the layRow row number
                // and differ only by comCode.
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                freportResultDto.setDataType("1");						//默认为数字
                //第9字段为字符
                if (j == 9) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                //value为空时为字符
                if ("".equals(freportResultDto.getValue())) {
                    freportResultDto.setDataType("3");
                }
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }
        }
        //关闭RecordSet
        resultSet.close();
        System.out.println("----报表XTreatyRenewal314931----end------");
        return resultList;

    }

    /**
     * 将字符串转为SQL字符常量内容（单引号加倍）
     *
     * @param value
     * @return
     */
    private static String quoteLiteral(String value) {
        // Null is returned as null, not as an empty string.
        if (value == null) {
            return null;
        }
        // Each single quote is doubled so the value stays inside one SQL string literal. For
        // example, a'b becomes a''b. Other characters pass through unchanged.
        return value.replace("'", "''");
    }

}
