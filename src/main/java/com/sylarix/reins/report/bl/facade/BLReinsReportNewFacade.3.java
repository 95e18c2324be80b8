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
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLReinsReportNewFacade {

    /**
     * 报表TreatyRenewal0402->生成数据
     * @param reportCode  报表编号
     * @param taskCode    批处理任务号
     * @return 返回任务执行结果
     * @throws Exception
     */
    public FreportResultLogDto generateTreatyRenewal0402(String reportCode, String taskCode) throws Exception {
        // Builds report TreatyRenewal0402 for one task. It reads the task's conditions and the
        // report layout, expands every query row into layCol cells, and replaces the task's stored
        // cells for this report. Everything from the condition lookup to the insert runs in one
        // transaction. No total row is added and missing cells are not filled.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            // The month comes from the end of the start-date range. replaceAll strips every dash
            // from the formatted text, so a value like 2020-06 would be stored as 202006.
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            // Single quotes in the report code are doubled before it goes inside the SQL literal,
            // so O'K becomes 'O''K'. A null reportCode becomes the text null through
            // String.valueOf.
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();

            //调用sql组装方法
            sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0402SQL(freportConditionDto);
            System.out.println("----报表TreatyRenewal0402SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                // Each query row expands into maxCol cells, one per column from 1 to layCol, read
                // from the columns named column1, column2 and so on, and placed at that row's
                // rowno. The query must return rowno and column1 to columnN, with N equal to
                // layCol. For example, 3 query rows with layCol 10 give 30 cells.
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1");
                    // Columns 4, 8 and 10 are stored with data type "3"; every other column keeps
                    // "1".
                    if (j == 4 || j == 8 || j == 10) {
                        freportResultDto.setDataType("3");
                    }
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }
            System.out.println("----报表TreatyRenewal0402SQL----end------");
            // Delete then insert in the same transaction. Rerunning a task for the same taskCode
            // and reportCode replaces its earlier cells instead of adding duplicates. A failure
            // before commit leaves the earlier cells in place.
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
            // The log DTO is filled before the commit. If the commit throws, the catch marks the
            // DTO as failed and rolls back.
            resultSet.close();
            dbManager.commitTransaction();
        } catch (Exception exception) {
            // On failure the flag and reason are set on the log DTO, but the exception is
            // rethrown, so this DTO does not reach the caller. The rollback undoes the delete and
            // the insert.
            freportResultLogDto.setResultFlag("0");
            freportResultLogDto.setResultReason(exception.getMessage());
            dbManager.rollbackTransaction();
            throw exception;
        } finally {
            // Closes the connection on both paths, after the commit or after the rollback and
            // rethrow.
            dbManager.close();
        }
        return freportResultLogDto;
    }

    /**
     * 报表TreatyRenewal05->生成数据
     * @param reportCode 报表编号
     * @param taskCode 批处理任务号
     * @return 返回任务执行结果
     * @throws Exception 抛异常
     */
    public FreportResultLogDto generateTreatyRenewal05(String reportCode, String taskCode) throws Exception {
        // Builds the section reports TreatyRenewal0501 to 0503. Besides the query cells, it adds a
        // total row at row layRow and fills the missing cells of the other rows with zero. All of
        // this runs in one transaction.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            /**报表最大行*/
            int maxRow = freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();
            // The section letter selects the data in the SQL builder and is stored as dataKind on
            // every cell, totals and fill cells included. Any other report code leaves it empty.
            String sectionNo = "";
            if ("TreatyRenewal0501".equals(reportCode)) {
                sectionNo = "A";
            } else if ("TreatyRenewal0502".equals(reportCode)) {
                sectionNo = "B";
            } else if ("TreatyRenewal0503".equals(reportCode)) {
                sectionNo = "C";
            }


            //调用sql组装方法
            sqlString = uiReinsReportNewTool.getFreportTreatyRenewal05SQL(freportConditionDto, sectionNo);
            System.out.println("----报表TreatyRenewal05SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //保存统计数据
            Collection resultListTemp = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    // Row numbers come from the query's rowno column. The fill step below treats
                    // rows 1 to layRow-1 as data rows and row layRow as the total row.
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1");
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    freportResultDto.setDataKind(sectionNo);
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                    // resultListTemp holds only the query cells, so the total and fill steps can
                    // tell them apart from the cells they add.
                    resultListTemp.add(freportResultDto);
                }
            }
            //计算合计统计
            double sumValueD = 0;
            // Total row: for each column, the query cells of that column are summed as doubles and
            // stored at row maxRow. Only resultListTemp is summed, so the zero cells filled in
            // below never count. The sum is written through double-to-string concatenation, so
            // cells "1.5" and "2" give "3.5" and cells "1" and "2" give "3.0". A cell value that
            // Double.parseDouble cannot read throws, and the whole task rolls back.
            for (int j = 1; j <= maxCol; j++) {
                freportResultDto = new FreportResultDto();
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode("");
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                // Reset for each column so every total covers only its own column.
                sumValueD = 0;
                for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                    FreportResultDto freportResultDtoTemp = (FreportResultDto) it.next();
                    if (freportResultDtoTemp.getColNo() == j) {
                        sumValueD += Double.parseDouble(freportResultDtoTemp.getValue());
                    }
                }

                freportResultDto.setDataType("1");
                freportResultDto.setValue(sumValueD + "");
                freportResultDto.setDataKind(sectionNo);
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }

            //补全所有行0数据
            FreportResultDto freportResultDtoTemp;
            boolean flag = false;
            // Fill every cell of rows 1 to maxRow-1 that the query did not return with "0", so the
            // grid is complete. Row maxRow is left to the total row built above. The lookup scans
            // only the query cells, so the totals and the cells added here are never taken as
            // present. With maxRow 5 and maxCol 3, rows 1 to 4 give 12 cells to check.
            for (int i = 1; i < maxRow; i++) { //最后一行为合计行
                for (int j = 1; j <= maxCol; j++) {
                    flag = false; //判断是否有已存在数据
                    for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                        freportResultDtoTemp = (FreportResultDto) it.next();
                        if (i == freportResultDtoTemp.getRowNo() && j == freportResultDtoTemp.getColNo()) {
                            flag = true;
                            break;
                        }
                    }
                    // Fill cells are added to resultList only, never to resultListTemp, so later
                    // lookups still see just the query cells.
                    if (!flag) { //不包含此列，做初始化操作
                        freportResultDto = new FreportResultDto();
                        freportResultDto.setTaskCode(taskCode);
                        freportResultDto.setReportCode(reportCode);
                        freportResultDto.setComCode("");
                        freportResultDto.setYearMonth(yearMonth);
                        freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                        freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                        freportResultDto.setRowNo(i);
                        freportResultDto.setColNo(j);
                        freportResultDto.setDataType("1");
                        freportResultDto.setValue("0");
                        freportResultDto.setDataKind(sectionNo);
                        freportResultDto.setReportSerialno(1);
                        resultList.add(freportResultDto);
                    }

                }
            }


            System.out.println("----报表TreatyRenewal05SQL----end------");
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
     * 报表TreatyRenewal06->生成数据
     * @param reportCode 报表编号
     * @param taskCode 批处理任务号
     * @return 返回任务执行结果
     * @throws Exception 抛异常
     */
    public FreportResultLogDto generateTreatyRenewal0601(String reportCode, String taskCode) throws Exception {
        // Builds report TreatyRenewal0601 as a plain list. The query cells are stored as returned,
        // with no total row and no fill of missing cells.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();
            //调用sql组装方法
            sqlString = uiReinsReportNewTool.getFreportTreatyRenewal0601SQL(freportConditionDto);
            System.out.println("----报表TreatyRenewal06SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    // Columns 7 to 13 get data type "1"; all other columns get "3".
                    if (7 <= j && j <= 13) {
                        freportResultDto.setDataType("1");
                    } else {
                        freportResultDto.setDataType("3");
                    }
                    // Columns 2, 3 and 5 are read as DateTime values with format 13 and stored as
                    // their text; the others are read as plain strings.
                    if (j == 2 || j == 3 || j == 5) { //日期列
                        freportResultDto.setValue(dbManager.getDateTime(resultSet, 13, "column" + j).toString());
                    } else {
                        freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    }
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                }
            }
            System.out.println("----报表TreatyRenewal06SQL----end------");
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
     * 报表TreatyRenewal07->生成数据
     * @param reportCode 报表编号
     * @param taskCode 批处理任务号
     * @return 返回任务执行结果
     * @throws Exception 抛异常
     */
    public FreportResultLogDto generateTreatyRenewal07(String reportCode, String taskCode) throws Exception {
        // Builds the TreatyRenewal0701 to 0706 reports. The report code picks both the query
        // builder and its arguments. The cells then get a total row at row layRow and empty fill
        // cells, as in the section reports, except that dataKind is always empty.
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool(); //SQL组装工具
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction(); //条件类
        BLFreportConfigAction blFreportConfigAction = new BLFreportConfigAction();
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction(); //报表结果表
        DBManager dbManager = new DBManager();
        String sqlString = ""; //SQL
        FreportResultLogDto freportResultLogDto = new FreportResultLogDto();

        try {
            //打开连接
            dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
            dbManager.beginTransaction();
            FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, taskCode);
            String yearMonth = new DateTime(freportConditionDto.getStartDateEnd(), 12).toString();
            yearMonth = yearMonth.replaceAll("-", "");
            String conditions = " reportCode = '" + String.valueOf(reportCode).replace("'", "''") + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigAction.findFreportConfigDto(dbManager, conditions);
            /**报表最大行*/
            int maxRow = freportConfigDto.getLayRow();
            /**报表最大列*/
            int maxCol = freportConfigDto.getLayCol();
            // Each report code maps to a riskType and a natural flag. For any other report code
            // neither is set, no builder is called, and sqlString keeps its initial empty value.
            String riskType = "";
            String naturalFlag = "";
            if ("TreatyRenewal0701".equals(reportCode)) {
                riskType = "01";
                naturalFlag = "TY";
            } else if ("TreatyRenewal0702".equals(reportCode)) {
                riskType = "01";
                naturalFlag = "EQ";
            } else if ("TreatyRenewal0703".equals(reportCode)) {
                riskType = "02";
                naturalFlag = "TY";
            } else if ("TreatyRenewal0704".equals(reportCode)) {
                riskType = "02";
                naturalFlag = "EQ";
            } else if ("TreatyRenewal0705".equals(reportCode)) {
                riskType = "03";
                naturalFlag = "TYEQ";
            } else if ("TreatyRenewal0706".equals(reportCode)) {
                riskType = "04";
                naturalFlag = "TY";
            }

            // Reports 0701 to 0704 share the property builder and differ only in riskType and
            // naturalFlag. The engineering builder and the 0706 builder take riskType only.
            if ("TreatyRenewal0701".equals(reportCode) || "TreatyRenewal0702".equals(reportCode)
                    || "TreatyRenewal0703".equals(reportCode) || "TreatyRenewal0704".equals(reportCode)) {
                //财产报表
                sqlString = uiReinsReportNewTool.getFreportTreatyRenewal07PropertySQL(freportConditionDto, riskType,
                        naturalFlag);
            }else if("TreatyRenewal0705".equals(reportCode)){
                //工程
                sqlString = uiReinsReportNewTool.getFreportTreatyRenewal07EngSQL(freportConditionDto, riskType);
            }else if("TreatyRenewal0706".equals(reportCode)){
                sqlString = uiReinsReportNewTool.getFreportTreatyRenewal07MBSQL(freportConditionDto, riskType);
            }


            System.out.println("----报表TreatyRenewal07SQL----start------");
            System.out.println(sqlString);
            Collection resultList = new ArrayList();
            //保存统计数据
            Collection resultListTemp = new ArrayList();
            FreportResultDto freportResultDto = null;
            //执行
            ResultSet resultSet = dbManager.executeQuery(sqlString);
            //循环取数据
            while (resultSet.next()) {
                for (int j = 1; j <= maxCol; j++) {
                    freportResultDto = new FreportResultDto();
                    freportResultDto.setTaskCode(taskCode);
                    freportResultDto.setReportCode(reportCode);
                    freportResultDto.setComCode("");
                    freportResultDto.setYearMonth(yearMonth);
                    freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                    freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                    freportResultDto.setRowNo(dbManager.getInt(resultSet, "rowno"));
                    freportResultDto.setColNo(j);
                    freportResultDto.setDataType("1");
                    freportResultDto.setValue(dbManager.getString(resultSet, "column" + j));
                    freportResultDto.setDataKind("");
                    freportResultDto.setReportSerialno(1);
                    resultList.add(freportResultDto);
                    resultListTemp.add(freportResultDto);
                }
            }
            //计算合计统计
            double sumValueD = 0;
            // Totals are computed as in the section reports: per column, over the query cells
            // only, and written through double concatenation, such as "3.0".
            for (int j = 1; j <= maxCol; j++) {
                freportResultDto = new FreportResultDto();
                freportResultDto.setTaskCode(taskCode);
                freportResultDto.setReportCode(reportCode);
                freportResultDto.setComCode("");
                freportResultDto.setYearMonth(yearMonth);
                freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                freportResultDto.setRowNo(maxRow);
                freportResultDto.setColNo(j);
                sumValueD = 0;
                for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                    FreportResultDto freportResultDtoTemp = (FreportResultDto) it.next();
                    if (freportResultDtoTemp.getColNo() == j) {
                        sumValueD += Double.parseDouble(freportResultDtoTemp.getValue());
                    }
                }

                freportResultDto.setDataType("1");
                freportResultDto.setValue(sumValueD + "");
                freportResultDto.setDataKind("");
                freportResultDto.setReportSerialno(1);
                resultList.add(freportResultDto);
            }

            //补全缺失的单元格（空值）
            FreportResultDto freportResultDtoTemp;
            boolean flag = false;
            // Same fill as the section reports, except that a missing cell gets an empty value
            // with data type "3" instead of "0" with type "1". It runs after the totals, so
            // Double.parseDouble never sees these empty values.
            for (int i = 1; i < maxRow; i++) { //最后一行为合计行
                for (int j = 1; j <= maxCol; j++) {
                    flag = false; //判断是否有已存在数据
                    for (Iterator it = resultListTemp.iterator(); it.hasNext();) {
                        freportResultDtoTemp = (FreportResultDto) it.next();
                        if (i == freportResultDtoTemp.getRowNo() && j == freportResultDtoTemp.getColNo()) {
                            flag = true;
                            break;
                        }
                    }
                    if (!flag) { //不包含此列，做初始化操作
                        freportResultDto = new FreportResultDto();
                        freportResultDto.setTaskCode(taskCode);
                        freportResultDto.setReportCode(reportCode);
                        freportResultDto.setComCode("");
                        freportResultDto.setYearMonth(yearMonth);
                        freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
                        freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
                        freportResultDto.setRowNo(i);
                        freportResultDto.setColNo(j);
                        freportResultDto.setDataType("3");
                        freportResultDto.setValue("");
                        freportResultDto.setDataKind("");
                        freportResultDto.setReportSerialno(1);
                        resultList.add(freportResultDto);
                    }

                }
            }


            System.out.println("----报表TreatyRenewal07SQL----end------");
            conditions = " taskCode = '" + String.valueOf(taskCode).replace("'", "''") + "' and  reportCode = '"
                    + String.valueOf(reportCode).replace("'", "''") + "' ";
            //删除本批次的记录
            blFreportResultAction.deleteByConditions(dbManager, conditions);
            //插入本批次的数据
            blFreportResultAction.insertAll(dbManager, resultList);

            freportResultLogDto.setTaskCode(taskCode);
            freportResultLogDto.setReportCode(reportCode);
            freportResultLogDto.setReportName(freportConfigDto.getReportName());
            freportResultLogDto.setResultFlag("1");
            freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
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
}
