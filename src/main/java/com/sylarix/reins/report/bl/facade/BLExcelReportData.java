package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportTableDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import jxl.format.Alignment;
import jxl.format.Border;
import jxl.format.BorderLineStyle;
import jxl.format.Colour;
import jxl.format.UnderlineStyle;
import jxl.format.VerticalAlignment;
import jxl.write.Label;
import jxl.write.NumberFormat;
import jxl.write.WritableCellFormat;
import jxl.write.WritableFont;
import jxl.write.WritableSheet;

/**
 * Writes report sheets with jxl. Cell formats are built once per instance in the constructor and
 * shared by every sheet this instance fills.
 */
public class BLExcelReportData {

    //单元格格式
    private WritableCellFormat wcfFC1    = null;
    private WritableCellFormat wcfFC2    = null;
    private WritableCellFormat wcfFC3    = null;
    private WritableCellFormat wcfFC13   = null;
    private WritableCellFormat wcfFC14   = null;
    private WritableCellFormat wcfFC15   = null;
    private WritableCellFormat wcfFC16   = null;


    /**
     * 初始化报表单元格格式.
     * @throws Exception 异常.
     */
    public BLExcelReportData() throws Exception {
        //设置报表单元格格式
        WritableFont wfSong = new WritableFont(WritableFont.createFont("宋体"));
        WritableFont wfc1 = new WritableFont(WritableFont.createFont("宋体"), 20, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableFont wfc2 = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE);
        WritableFont wfc3 = new WritableFont(WritableFont.createFont("宋体"));
        new WritableFont(WritableFont.createFont("宋体"), 16);
        new WritableFont(WritableFont.createFont("宋体"), 26, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        new WritableFont(WritableFont.ARIAL, 16);

        // Money format with thousands separators, e.g. 1234567.5 shows as 1,234,567.50.
        NumberFormat wfc4  = new NumberFormat("##,###,##0.00");
        // Six fixed decimals, e.g. 0.5 shows as 0.500000.
        NumberFormat wfc15 = new NumberFormat("#0.000000");
        new NumberFormat("##,###,##0");

        wcfFC1    = new WritableCellFormat(wfc1);
        wcfFC2    = new WritableCellFormat(wfc2);
        wcfFC3    = new WritableCellFormat(wfc3);
        wcfFC13   = new WritableCellFormat(wfc3); //文本格式
        wcfFC14   = new WritableCellFormat(wfc4); //金额格式
        wcfFC15   = new WritableCellFormat(wfc15);
        wcfFC16   = new WritableCellFormat(wfc3); //文本格式

        // Title format: left aligned, vertically centred, no borders.
        wcfFC1.setAlignment(Alignment.LEFT);
        wcfFC1.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC1.setBorder(Border.ALL, BorderLineStyle.NONE);

        wcfFC2.setAlignment(Alignment.CENTRE); // 水平对齐方式：居中
        wcfFC2.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC2.setBorder(Border.BOTTOM, BorderLineStyle.THIN);

        // Header format: centred with thin borders on all sides, and wrapping so long headings
        // stay within the column width.
        wcfFC3.setAlignment(Alignment.CENTRE);
        wcfFC3.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC3.setBorder(Border.ALL, BorderLineStyle.THIN);
        wcfFC3.setWrap(true);

        wcfFC13.setAlignment(Alignment.LEFT);
        wcfFC13.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC13.setBorder(Border.ALL, BorderLineStyle.THIN);

        wcfFC14.setAlignment(Alignment.RIGHT);
        wcfFC14.setFont(wfSong);
        wcfFC14.setBorder(Border.ALL, BorderLineStyle.THIN);

        wcfFC15.setAlignment(Alignment.RIGHT);
        wcfFC15.setFont(wfSong);
        wcfFC15.setBorder(Border.ALL, BorderLineStyle.THIN);

        wcfFC16.setAlignment(Alignment.CENTRE);
        wcfFC16.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC16.setBorder(Border.ALL, BorderLineStyle.THIN);
    }


    /**
     * 生成EXCEL报表数据.
     * @throws Exception 异常.
     */

    public WritableSheet generateExcelData(WritableSheet sheet, String taskCode, String strReportType, String strReportCode, String reportName) throws Exception {

        // Any report code containing TreatyRenewal0401 takes the dedicated path, which loads its
        // own config, condition and result data. The config-driven branch below is then skipped
        // entirely.
        if (strReportCode.indexOf("TreatyRenewal0401") > -1) {
        	generateExcel_TreatyRenewal0401(sheet, taskCode, strReportType, strReportCode);

        } else {

        	String conditions = "";
            BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
            BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
            BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();

            //查询报表信息
        	conditions = " reportType = '" + quoteSqlValue(strReportType) + "' and reportCode = '" + quoteSqlValue(strReportCode) + "' ";
            FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
            //查询报表条件
            FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);

            //已转码数据
            int maxrowno = freportConfigDto.getLayRow();
            // Layout bounds from the report config are passed to the query that builds the code
            // list.
            int maxcolno = freportConfigDto.getLayCol();
            String flag = freportConfigDto.getFlag();
            ArrayList freportCodeDtoList = null;
            // The config flag picks the query. A flag other than "1" or "0" leaves the list null,
            // and the generators below receive that null.
            if ("1".equals(flag)){
            	freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryTreatyRerport1(strReportCode, taskCode, maxrowno, maxcolno);
            }else if ("0".equals(flag)) {
            	freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryTreatyRerport(strReportCode, taskCode, maxrowno, maxcolno);
            }

            // These checks are independent ifs, not else-if. A code that matches none of them
            // leaves the sheet untouched, and it is returned as passed in.
            if (strReportCode.equals("TreatyRenewal0301")) {
            	generateExcel_TreatyRenewal0301(sheet, reportName, freportConditionDto, freportCodeDtoList);
            }

            if (strReportCode.equals("TreatyRenewal0402")) {
            	generateExcel_TreatyRenewal0402(sheet, reportName, freportConditionDto, freportCodeDtoList);
            }

            if (strReportCode.indexOf("TreatyRenewal05") > -1) {
            	generateExcel_TreatyRenewal05(sheet, reportName, freportConditionDto, freportCodeDtoList);
            }

            if (strReportCode.equals("TreatyRenewal0601")) {
            	generateExcel_TreatyRenewal0601(sheet, reportName, freportConditionDto, freportCodeDtoList);
            }

            if (strReportCode.equals("TreatyRenewal0701") || strReportCode.equals("TreatyRenewal0702")
            		|| strReportCode.equals("TreatyRenewal0703") || strReportCode.equals("TreatyRenewal0704")) {
            	generateExcel_TreatyRenewal07Property(sheet, strReportCode, reportName, freportConditionDto, freportCodeDtoList);
            }
            if (strReportCode.equals("TreatyRenewal0705") || strReportCode.equals("TreatyRenewal0706")) {
            	generateExcel_TreatyRenewal07EngMB(sheet, strReportCode, reportName, freportConditionDto, freportCodeDtoList);
            }

            if (strReportCode.indexOf("TreatyRenewal08") > -1) {
            	generateExcel_TreatyRenewal08(sheet, reportName, freportConditionDto, freportCodeDtoList);
            }

            if (strReportCode.equals("TreatyRenewal0901")) {
            	generateExcel_TreatyRenewal0901(sheet, reportName, freportConditionDto, freportCodeDtoList);
            }
        }

        return sheet;
    }

    /**
     * 生成EXCEL封面数据.
     * @throws Exception 异常.
     */
    public WritableSheet generateExcel_FirstPage(WritableSheet sheet, String uwyear, String strReportType) throws Exception {
        // Fills the cover sheet with the company line and the treaty renewal title for the given
        // underwriting year.
        sheet.setName("Cover");
        Label label_str = null;
        // Row 1 is the second row. jxl row heights are in twentieths of a point, so 1500 is 75
        // points.
        sheet.setRowView(1, 1500);//设置第1+1行的高度

        sheet.mergeCells(1, 4, 3, 4);
        label_str = new Label(1, 5, "Example Crop Assurance Ltd", wcfFC1);//设置标题
        sheet.addCell(label_str);

        label_str = new Label(1, 8, "Non Marine Quota Share and Surplus Treaty  Renewal " + uwyear, wcfFC1);//设置标题
        sheet.addCell(label_str);

        return sheet;
    }

    /**
     * 生成EXCEL TreatyRenewal0301报表数据.
     * @throws Exception 异常.
     */
    private WritableSheet generateExcel_TreatyRenewal0301(WritableSheet sheet, String reportName, FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {
        // The sheet takes the report name, which is also written as the title in row 1.
        sheet.setName(reportName);
        // 写入表头文字内容
        Label label_str = null;
        String strTitle = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

        label_str = new Label(0, 0, "");
        sheet.addCell(label_str);

        strTitle = reportName;
        label_str = new Label(0, 1, strTitle, wcfFC1);//设置标题
        // 500 is 25 points, and 350 further down is 17.5 points.
        sheet.setRowView(1, 500);//设置第1+1行的高度
        sheet.addCell(label_str);

        label_str = new Label(1, 1, "合约分出保费", wcfFC1);//设置标题
        sheet.setRowView(1, 500);//设置第1+1行的高度
        sheet.addCell(label_str);

        sheet.setRowView(2, 350);//设置第2+1行的高度

        strTitle = "Non Marine Quota Share & Surplus Treaty Renewal " + freportConditionDto.getUwyear();
        label_str = new Label(0, 2, strTitle);//创建第3行第1列的单元格
        sheet.addCell(label_str);

        strTitle = "Underwriting Year:" + freportConditionDto.getUwyear() + "(" + freportConditionDto.getStartdateStart().toString() + "-" + freportConditionDto.getStartDateEnd().toString() + ")";
        label_str = new Label(0, 3, strTitle);//创建第4行第1列的单元格
        sheet.addCell(label_str);

        // An English locale gives English month abbreviations whatever the server's default locale
        // is.
        strTitle = "As at:" + dateFormat.format(freportConditionDto.getStartDateEnd());
        label_str = new Label(0, 4, strTitle);//创建第5行第1列的单元格
        sheet.addCell(label_str);

        label_str = new Label(0, 5, "Currency: " + "CNY");//创建第6行第1列的单元格
        sheet.addCell(label_str);

        strTitle = freportConditionDto.getStartDateEnd().toString();
        label_str = new Label(1, 6, strTitle, wcfFC3); //创建第7行第2列的单元格
        sheet.addCell(label_str);

        // Column widths are in characters.
        sheet.setColumnView(0, 30); //设置第0+1列的宽度

        int row = 0;
        int col = 0;

        //已转码数据
        for (int i = 0; i < freportCodeDtoList.size(); i++) {
            FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
            ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();

            row = freportCodeDto.getNewCodeCode();
            // Data starts at row 7, below header rows 0 to 6. Code names go in column 0, and each
            // result goes directly at its colNo.
            label_str = new Label(0, 7 + row, freportCodeDto.getCodeCName(), wcfFC13);
            sheet.addCell(label_str);

            for (int j = 0; j < freportResultList.size(); j++) {
                FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
                col = freportResultDto.getColNo();
                row = freportResultDto.getRowNo() + 7;

                sheet.setColumnView(col, 15);
                sheet.setRowView(row, 350);

                // DataType "1" is written as a numeric money cell, so its value must parse as a
                // double. Otherwise Double.parseDouble throws, and the exception leaves this
                // method. Any other type is written as text.
                if ("1".equals(freportResultDto.getDataType())) {
                    //金额类型
                    jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
                    sheet.addCell(label_num);
                } else {
                    label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
                    sheet.addCell(label_str);
                }
            }
        }
        return sheet;
    }

    /**
     * 生成EXCEL TreatyRenewal0401报表数据.
     * @throws Exception 异常.
     */
    public WritableSheet generateExcel_TreatyRenewal0401(WritableSheet sheet, String taskCode, String reportType, String reportCode) throws Exception {
    	// Builds one block per serial code, each with its own name row, header row and data rows,
    	// stacked down the sheet.
    	Label label_str = null;

    	BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
    	BLFreportResultFacade blFreportResultFacade = new BLFreportResultFacade();
    	BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
    	BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
        BLFreportTableFacade blFreportTableFacade = new BLFreportTableFacade();

    	Collection reportRusult = new ArrayList();
    	ArrayList freportCodeDtoList = null;

    	//报表条件
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);

		String conditions = " reportCode = '" + quoteSqlValue(reportCode) + "' ";

		// 报表定义
        FreportTableDto freportTableDto = blFreportTableFacade.findByPrimaryKey(reportType, reportCode);

        // The report name must contain a "-". The part before it names the sheet and title, and
        // the part after is shown as the class; without a "-", titleArr[1] throws
        // ArrayIndexOutOfBoundsException.
        String[] titleArr = freportTableDto.getReportName().split("-");
        sheet.setName(titleArr[0]);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

        label_str = new Label(0, 0, "");
        sheet.addCell(label_str);

        // Merges A2:K2 so the title spans eleven columns.
        sheet.mergeCells(0, 1, 10, 1);//合并单元格
        label_str = new Label(0, 1, titleArr[0], wcfFC1);//设置标题
        sheet.setRowView(1, 500);//设置第1+1行的高度
        sheet.addCell(label_str);

        sheet.setRowView(2, 350);//设置第2+1行的高度

        label_str = new Label(0, 3, "Treaty: " + "Non Marine Quota Share and Surplus Treaty " + freportConditionDto.getUwyear());
        sheet.addCell(label_str);

        label_str = new Label(0, 4, "Class:");
        sheet.addCell(label_str);
        label_str = new Label(1, 4, titleArr[1]);
        sheet.addCell(label_str);
        label_str = new Label(0, 5, "As at:");
        sheet.addCell(label_str);
        label_str = new Label(1, 5, dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
        label_str = new Label(0, 6, "Currency: " + "");
        sheet.addCell(label_str);
        label_str = new Label(1, 6, "CNY");
        sheet.addCell(label_str);

        sheet.setColumnView(1, 15); //设置第1+1列的宽度

    	int titleRow = 7;

    	//查询业务类型
    	conditions = " codetype = 'TRDevStatRepSerial'  and validstatus = '1' order by newcodecode ";
		Collection reportSerialList = blFreportCodeFacade.findByConditions(conditions);

		//查询列名
    	conditions = " codeType = 'TRDevStatAccperiod'" +
    			" and codecname in (select accperiod  from freportacc where taskcode = '" + quoteSqlValue(taskCode) + "' and acctype = '12') " +
    			" and validstatus = '1' order by newcodecode ";
    	Collection colNameList = blFreportCodeFacade.findByConditions(conditions);

    	//查询结果数据记录
    	conditions = " 1 = 1 ";
    	// A null or empty taskCode or reportCode drops that filter, so the query is not limited to
    	// it.
    	if (taskCode != null && !"".equals(taskCode)) {
    		conditions = conditions + " and taskCode = '" + quoteSqlValue(taskCode) + "' ";
    	}
    	if (reportCode != null && !"".equals(reportCode)) {
    		conditions = conditions + " and reportcode = '" + quoteSqlValue(reportCode) + "' ";
    	}

    	conditions = conditions + " order by reportserialno, comcode, rowno, datakind, colno ";

    	// All results for the task and report are loaded once, then matched in memory to each row
    	// by serial number and rowNo below.
    	reportRusult = blFreportResultFacade.findByConditions(conditions);

    	Collection rowNameList = null;
    	int reportserialno = 0;
    	int maxRow = 0; // 实际表内数据行数
    	for (Iterator it1 = reportSerialList.iterator(); it1.hasNext();) {
    		FreportCodeDto freportCodeDto1 = (FreportCodeDto)it1.next();
    		reportserialno = freportCodeDto1.getNewCodeCode();

    		//查询第1列字段名称
    		freportCodeDtoList = new ArrayList();
    		conditions = " 1 = 1 ";
    		if (taskCode != null && !"".equals(taskCode)) {
    			conditions = conditions + " and taskCode = '" + quoteSqlValue(taskCode) + "' ";
    		}
    		if (reportCode != null && !"".equals(reportCode)) {
    			conditions = conditions + " and reportcode = '" + quoteSqlValue(reportCode) + "' ";
    		}
    		// Column 1 results define the row labels for this serial: one label row per result,
    		// with its rowNo giving the position.
    		conditions = conditions + " and colno = 1 " + " and reportserialno = " + reportserialno + "  ";
    		int maxRowNo = blFreportResultFacade.getMaxRow(conditions); // 根据业务类型查询实际表内数据行数
    		conditions = conditions + " order by reportserialno, comcode, rowno, datakind, colno ";

    		rowNameList = blFreportResultFacade.findByConditions(conditions);

    		// 按数据种类设置行名称
    		for (Iterator it2 = rowNameList.iterator(); it2.hasNext();) {
    			FreportResultDto freportResultDto = (FreportResultDto)it2.next();
    			FreportCodeDto freportCodeDtoT = new FreportCodeDto();

    				// Only kind 1 carries the comCode in codeCode. Later, a codeCode other than
    				// the empty string marks the first row of a group.
    				if("1".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCode("" + freportResultDto.getComCode());
    					freportCodeDtoT.setCodeCName("Premium");
    				} else if("2".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("Commission");
    				} else if ("3".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("Tax");
    				} else if ("4".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("Paid Losses");
    				} else if ("5".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("O/S Losses");
    				} else if ("6".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("Incurred Loss");
    				} else if ("7".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("I/L Ratio %");
    				} else if ("8".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("Balance");
    				} else if ("9".equals(freportResultDto.getDataKind())) {
    					freportCodeDtoT.setCodeCName("Balance Ratio %");
    				}

    			freportCodeDtoT.setNewCodeCode(freportResultDto.getRowNo());
    			freportCodeDtoList.add(freportCodeDtoT);
    		}

    		ArrayList freportResultListTemp = null;
    		for(Iterator it = freportCodeDtoList.iterator(); it.hasNext();){
    			FreportCodeDto freportCodeDto = (FreportCodeDto)it.next();
    			int rowNo = freportCodeDto.getNewCodeCode();

    			freportResultListTemp = new ArrayList();

    			for(Iterator itTemp = reportRusult.iterator(); itTemp.hasNext();){
    				FreportResultDto freportResultDto = (FreportResultDto)itTemp.next();

    				// Keeps only results of the current serial whose rowNo matches this label row.
    				if(reportserialno == freportResultDto.getReportSerialno() && freportResultDto.getRowNo() == rowNo){
    					freportResultListTemp.add(freportResultDto);
    				}
    			}

    			freportCodeDto.setFreportResultDtoList(freportResultListTemp);
    		}

    		// Each serial block starts below the previous ones: titleRow grows by 4 and maxRow by
    		// maxRowNo + 2 per block. For example, the first block has 0 + 7 + 2 = 9, so its name
    		// goes in row 10 and its header in row 11. If that block has maxRowNo 18, the next
    		// block gets 20 + 11 + 2 = 33.
    		int thisRowNo = maxRow + titleRow + 2;  // 表内数据行数+标题+换行空行数

    		//表名称
    		sheet.mergeCells(0, thisRowNo + 1, colNameList.size() + 1, thisRowNo + 1);//合并单元格
    		label_str = new Label(0, thisRowNo + 1, freportCodeDto1.getCodeCName());//设置标题
    		sheet.addCell(label_str);

    		//U/Y,Class,Col1..ColN
    		label_str = new Label(0, thisRowNo + 2, "U/Y", wcfFC13);
    		sheet.addCell(label_str);

    		label_str = new Label(1, thisRowNo + 2,"", wcfFC13);
    		sheet.addCell(label_str);

    		for(Iterator colNameListIterator = colNameList.iterator(); colNameListIterator.hasNext();){
    			FreportCodeDto freportCodeDto = (FreportCodeDto)colNameListIterator.next();
    			// Headers go at newCodeCode + 1 and values at colNo + 1. Both shift by one so they
    			// line up, leaving column 0 for U/Y and column 1 for the row label.
    			label_str = new Label(freportCodeDto.getNewCodeCode() + 1, thisRowNo + 2, "@" + freportCodeDto.getCodeEName(), wcfFC13);
    			sheet.addCell(label_str);
    		}

    		//已转码数据
    	    int row = 0;

    	    for (int i = 0; i < freportCodeDtoList.size(); i++) {
    	        FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);

    	        ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();

    	        // Uses the same offset as the values at thisRowNo + 2, so each label shares its
    	        // row with its data.
    	        row = freportCodeDto.getNewCodeCode() + thisRowNo + 2;

    	        //第一列
    	        if(!"".equals(freportCodeDto.getCodeCode())){
    	        	// The comCode cell is merged down nine rows, row to row + 8, one for each data
    	        	// kind 1 to 9.
    	        	sheet.mergeCells(0, row, 0, row + 8);//合并单元格
    	        	label_str = new Label(0, row, freportCodeDto.getCodeCode(), wcfFC13);
    	        	sheet.addCell(label_str);

    	        	label_str = new Label(1, row, freportCodeDto.getCodeCName(), wcfFC13);
    	        	sheet.addCell(label_str);
    	        }else{
    	        	label_str = new Label(1, row, freportCodeDto.getCodeCName(), wcfFC13);
    	        	sheet.addCell(label_str);
    	        }

    	        for (int j = 0; j < freportResultList.size(); j++) {
    	            FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);

    	            int thisCol = freportResultDto.getColNo() + 1;
    	            int thisRow = freportResultDto.getRowNo() + thisRowNo + 2;

    	            sheet.setColumnView(thisCol, 15);
    	            sheet.setRowView(thisRow, 350);

    	            if ("1".equals(freportResultDto.getDataType())) {
    	              //金额类型
    	              jxl.write.Number label_num = new jxl.write.Number(thisCol, thisRow, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
    	              sheet.addCell(label_num);
    	            } else {
    	              label_str = new Label(thisCol, thisRow, freportResultDto.getValue(), wcfFC15);
    	              sheet.addCell(label_str);
    	            }
    	          }
    	        }

    		// Advances the offsets so the next serial block starts after this one's data plus
    		// spacing.
    		titleRow = titleRow + 4;
    		maxRow = maxRow + maxRowNo + 2;
    	}
        return sheet;
    }

    /**
     * 转义SQL字符串常量中的单引号.
     */
    private static String quoteSqlValue(String value) {
        // Doubles single quotes so the value can sit inside a '...' SQL literal, e.g. a'b becomes
        // a''b. Null is returned as null, which string concatenation writes as the text null.
        return value == null ? null : value.replace("'", "''");
    }

}
