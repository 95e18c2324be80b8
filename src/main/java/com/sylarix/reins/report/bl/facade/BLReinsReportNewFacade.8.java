package com.sylarix.reins.report.bl.facade;
import com.sylarix.reins.report.bl.action.domain.BLFreportConditionAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportConfigAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportResultAction;
import com.sylarix.reins.report.bl.action.domain.BLFreportSRSConditionAction;
import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportResultLogDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
import com.sylarix.reins.report.pub.UIReinsReportNewTool;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.reference.AppConfig;
import com.sylarix.sysframework.reference.DBManager;

import java.sql.ResultSet;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class BLReinsReportNewFacade{

    //报表对应查询方法
    //获取SRS002对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS002(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			// The data source is looked up by the JNDI name held in the sysconst.REINS_JNDI
			// setting.
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS002SQL(freportConditionDto,"D");
			
			System.out.println("----报表SRS002----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				// One result record is written per row and per configured column, so 3 query rows
				// with layCol 8 give 24 records. The query must return columns named column1 to
				// columnN, with N equal to layCol.
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					// Each detail record takes its comCode from the locationflag column of the
					// query row.
					freportResultDto.setComCode(dbManager.getString(resultSet, "locationflag"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// Columns 1 to 5 of the detail sets get type 6. All later columns keep type 1
					// unless their value is empty.
					if (i_Temp<=5){
						freportResultDto.setDataType("6");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS002----end------");
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS002SQL(freportConditionDto,"F");
			System.out.println("----报表SRS002----start------");
			//打印查询的SQL
			System.out.println(strSQL);
			resultSet = dbManager.executeQuery(strSQL);
			// The row counter restarts for the second set, so its rows are numbered from 1 again.
			int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					freportResultDto.setComCode(dbManager.getString(resultSet, "locationflag"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					if (i_Temp<=5){
						freportResultDto.setDataType("6");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					// Serial number 2 marks this second result set. Row numbers restart at 1 for
					// each set, so the same (rowNo, colNo) pair appears under serials 1, 2 and 3.
					// Only the serial number tells them apart.
					freportResultDto.setReportSerialno(2);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			resultSet.close();
			System.out.println("----报表SRS002----end------");
			
			//查询SQL合计
			strSQL=uiReinsReportNewTool.getFreportSRS002SQLTol(freportConditionDto);
			System.out.println("----报表SRS002--合计--start------");
			//打印查询的SQL
			System.out.println(strSQL);
			resultSet = dbManager.executeQuery(strSQL);
			// The row counter restarts for the totals set as well.
			int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					// Total rows are not tied to a location, so comCode is left empty.
					freportResultDto.setComCode("");
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// In the totals set, columns 1 to 5 get type 3, not the type 6 used in the
					// detail sets.
					if (i_Temp<=5){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					// Serial number 3 marks the totals set.
					freportResultDto.setReportSerialno(3);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			resultSet.close();
			System.out.println("----报表SRS002-合计---end------");
			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			// Delete and insert run in the same transaction, so a rerun for the same task and
			// report replaces the earlier rows. If anything fails, the rollback keeps the old
			// rows. If all three queries return no rows, the delete still runs and the report ends
			// up empty.
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			// The operate date is the current time, formatted with DateTime type 16.
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			// The connection is closed on both success and failure.
			dbManager.close();
		}
		return freportResultLogDto;
    }
    //获取SRS003对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS003(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS003SQL(freportConditionDto);
			
			System.out.println("----报表SRS003----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					// In SRS003, comCode comes from the reinscode column.
					freportResultDto.setComCode(dbManager.getString(resultSet, "reinscode"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// In SRS003, columns 1 to 4 get type 3. Later columns stay type 1 unless their
					// value is empty.
					if (i_Temp<=4){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS003----end------");

			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    //获取SRS004对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS004(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //SRS报表的查询条件
        BLFreportSRSConditionAction blFreportSRSConditionAction = new BLFreportSRSConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			//SRS报表的查询条件信息
			FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionAction.findByPrimaryKey(dbManager, pTaskCode);
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS004SQL(freportConditionDto,freportSRSConditionDto.getReinsCode());
			
			System.out.println("----报表SRS004----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					// In SRS004, comCode comes from the uwyear column.
					freportResultDto.setComCode(dbManager.getString(resultSet, "uwyear"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// In SRS004, only columns 1 and 2 get type 3.
					if (i_Temp<=2){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS004----end------");

			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    //获取SRS005对应的SQL文，并且将报表查询信息导入freportresult表
    public FreportResultLogDto generateSRS005(String pReportCode,
    										  String pTaskCode) throws Exception
    {
        UIReinsReportNewTool uiReinsReportNewTool = new UIReinsReportNewTool();
    	//获取查询对应的查询条件
        BLFreportConditionAction blFreportConditionAction = new BLFreportConditionAction();
        //SRS报表的查询条件
        BLFreportSRSConditionAction blFreportSRSConditionAction = new BLFreportSRSConditionAction();
        //获取报表的配置信息
        BLFreportConfigAction blFreportConfigAction= new BLFreportConfigAction();
        //报表结果链接数据库
        BLFreportResultAction blFreportResultAction = new BLFreportResultAction();
    	DBManager dbManager = new DBManager();
		String strSQL="";
		FreportResultLogDto freportResultLogDto=new FreportResultLogDto(); 
		new DecimalFormat("0.00");
		try{
			dbManager.open(AppConfig.get("sysconst.REINS_JNDI"));
			dbManager.beginTransaction();
			//查询条件信息
			FreportConditionDto freportConditionDto = blFreportConditionAction.findByPrimaryKey(dbManager, pTaskCode);   
			//SRS报表的查询条件信息
			blFreportSRSConditionAction.findByPrimaryKey(dbManager, pTaskCode);
			//日期格式化，取结束日期
			String strDate=new DateTime(freportConditionDto.getStartDateEnd(),12).toString();
			//删除-号，得到数字
	    	strDate = strDate.replaceAll("-","");
	    	
	    	//配置信息
			String conditionSQL=" reportCode = '"+String.valueOf(pReportCode).replace("'", "''")+"' ";
			FreportConfigDto freportConfigDto=blFreportConfigAction.findFreportConfigDto(dbManager, conditionSQL);

			//得到报表的的行数
			freportConfigDto.getLayRow();
			//得到报表的的列数
			int intColCount=freportConfigDto.getLayCol();
			
			//查询SQL
			strSQL=uiReinsReportNewTool.getFreportSRS005SQL(freportConditionDto);
			
			System.out.println("----报表SRS005----start------");
			//打印查询的SQL
			System.out.println(strSQL);
    
			Collection freportResultDtoList = new ArrayList();
			FreportResultDto freportResultDto = null;
		  
			ResultSet resultSet = dbManager.executeQuery(strSQL);
			int int_rowno = 1;
			while(resultSet.next()){
				for (int i_Temp=1;i_Temp<=intColCount;i_Temp++)
				{
					freportResultDto = new FreportResultDto();
					freportResultDto.setTaskCode(pTaskCode);
					freportResultDto.setReportCode(pReportCode);
					// In SRS005, comCode comes from the treatyformalno column.
					freportResultDto.setComCode(dbManager.getString(resultSet, "treatyformalno"));
					freportResultDto.setYearMonth(strDate);
					freportResultDto.setStartDate(freportConditionDto.getStartdateStart());
					freportResultDto.setEndDate(freportConditionDto.getStartDateEnd());
					freportResultDto.setRowNo(int_rowno);
					freportResultDto.setColNo(i_Temp);
					//默认数据类型为1
					freportResultDto.setDataType("1");
					// In SRS005, only column 1 gets type 3.
					if (i_Temp==1){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setValue(dbManager.getString(resultSet, "column" + i_Temp));
					//值为空时，dataType设为3
					if ("".equals(freportResultDto.getValue())){
						freportResultDto.setDataType("3");
					}
					freportResultDto.setDataKind("");
					freportResultDto.setReportSerialno(1);
					freportResultDtoList.add(freportResultDto);
				}
				//添加行数
				int_rowno++;
			}
			
			resultSet.close();
			System.out.println("----报表SRS005----end------");
			//先删除之前生成的报表
			conditionSQL = " taskCode = '" + String.valueOf(pTaskCode).replace("'", "''") + "' and  reportCode = '" + String.valueOf(pReportCode).replace("'", "''")	+ "' ";
			blFreportResultAction.deleteByConditions(dbManager, conditionSQL);
			//执行保存报表结果
			blFreportResultAction.insertAll(dbManager, freportResultDtoList);
			//上面的执行没有异常，说明生成报表成功
			freportResultLogDto.setTaskCode(pTaskCode);
			freportResultLogDto.setReportCode(pReportCode);
			freportResultLogDto.setReportName(freportConfigDto.getReportName());
			freportResultLogDto.setResultFlag("1");
			freportResultLogDto.setOperateDate(new DateTime(DateTime.current(), 16));
			dbManager.commitTransaction();
		}catch (Exception ex){
			freportResultLogDto.setResultFlag("0");
			freportResultLogDto.setResultReason(ex.getMessage());
			dbManager.rollbackTransaction();
			throw ex;
		}finally{
			dbManager.close();
		}
		return freportResultLogDto;
    }
    
    /**
     * 查询SRS报表信息
     * @param pReportCode 报表编码
     * @param pTaskCode 任务号
     * @param pReportserialno 报表序号
     * @return Collection 
     * @throws Exception
     */
    public Collection querySRSRerport(String pReportCode,	
			  						  String pTaskCode,
			  						  String pReportserialno) throws Exception{
    	BLFreportResultFacade  blFreportResultFacade= new BLFreportResultFacade();
        String strSQL = "";
        //存储从数据库中获取的所有的Dto信息
        Collection freportResultDtoList = new ArrayList();
        //按行号生成的行数据，每一行挂上该行的报表结果
        Collection  freportCodeDtoList = null;
        try {
			//查询条件为空时，进行初始化。
			strSQL = " 1 = 1 ";
			// The task code and report code filters are each added only when the value is
			// non-empty. With neither, the "1 = 1" base matches all stored results.
			if (pTaskCode != null && !"".equals(pTaskCode)) {
				strSQL += " and taskCode = '" + pTaskCode.replace("'", "''") + "' ";
			}

			if (pReportCode != null && !"".equals(pReportCode)) {
				strSQL += " and reportcode = '" + pReportCode.replace("'", "''") + "' ";
			}
			if (("SRS001".equals(pReportCode))||("SRS002".equals(pReportCode))){
				// Only SRS001 and SRS002 are filtered by serial number, because SRS002 stores
				// three sets (serials 1 to 3) under one task and report. Without this filter, rows
				// with the same number from different sets would merge into one row object. A null
				// or non-numeric pReportserialno throws here.
				strSQL += " and reportserialno = " + Integer.parseInt(pReportserialno.trim());
			}
			//得到最大的行数值
			int intRowNum=blFreportResultFacade.getMaxRow(strSQL);
			
			strSQL += " order by rowno , colno ";
			//数据加入到队列中
			freportResultDtoList = blFreportResultFacade.findByConditions(strSQL);
			strSQL = "";
			FreportCodeDto freportCodeDto;
			//先根据行数预先生成一批数据
			freportCodeDtoList = new ArrayList();
			// A row object is created for every number from 1 to the maximum row, even a number
			// with no stored results. Such a row gets an empty list.
			for (int i=1;i<=intRowNum ;i++) 
			{
				freportCodeDto=new FreportCodeDto();
				// The row number is stored both as text (code and name) and as an int. The int is
				// the value compared with each result's rowNo below.
				freportCodeDto.setCodeCode("" + i);
				freportCodeDto.setCodeCName("" + i);
				freportCodeDto.setNewCodeCode(i);
				freportCodeDtoList.add(freportCodeDto);
			}
			//先取出来的是行数
			int intRowNo;
			Collection freportResultListTemp = null;
			//按照行数生成每一行的数据
			Iterator iterator = freportCodeDtoList.iterator();
			  
		    while (iterator.hasNext()) 
		    {
		    	//得到是第几行
		    	freportCodeDto = (FreportCodeDto)iterator.next();
		    	intRowNo = freportCodeDto.getNewCodeCode();
		    	
		    	//生成一个新的队列数组
		    	freportResultListTemp = new ArrayList();
		    	//在来的数据中找第N行的数据
		    	Iterator iteratorTemp = freportResultDtoList.iterator();
				// The full result list is scanned once per row, so the work grows with rows times
				// records. Because the results are sorted by rowno and colno, each row's list
				// stays in column order.
				while (iteratorTemp.hasNext()){
					FreportResultDto freportResultDto=(FreportResultDto)iteratorTemp.next();
					//找到所需要行的数据
					if (freportResultDto.getRowNo()==intRowNo){
						freportResultListTemp.add(freportResultDto);
					}
				}
				//将该行的数据设置到行对象中
		    	freportCodeDto.setFreportResultDtoList(freportResultListTemp);
		    }
		    return freportCodeDtoList;
        }
        catch (Exception ex) {
            throw ex;
        }
    }
    
}
