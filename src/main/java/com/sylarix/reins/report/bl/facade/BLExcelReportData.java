/*
 * Fills jxl worksheets for three report families: treaty renewal statistics, company profile
 * statistics and SRS reinsurance tables. The public entry points generateExcelData,
 * generateCPExcelData and generateSRSExcelData pick a private generator by report code. Most
 * generators load report data through the facade classes, using SQL condition fragments whose
 * string values have single quotes doubled. Each generator renames the sheet, writes a fixed
 * header block and then places each code DTO's result DTOs at row and column offsets taken from
 * their numbers. Results with dataType "1" become numeric amount cells. The cell formats are built
 * once in the constructor and shared by every generator, and each generator returns the same sheet
 * it was given.
 */
package com.sylarix.reins.report.bl.facade;

import com.sylarix.reins.report.dto.domain.FreportCodeDto;
import com.sylarix.reins.report.dto.domain.FreportConditionDto;
import com.sylarix.reins.report.dto.domain.FreportConfigDto;
import com.sylarix.reins.report.dto.domain.FreportResultDto;
import com.sylarix.reins.report.dto.domain.FreportSRSConditionDto;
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
 * Create one instance before any generate method is called, because every generator reads the
 * format fields the constructor fills. Each method writes into the WritableSheet passed to it and
 * returns that same object, so a caller creates the sheet in its workbook, passes it in and writes
 * the workbook afterwards.
 */
public class BLExcelReportData {

    //单元格格式
    private WritableCellFormat wcfFC1    = null;
    private WritableCellFormat wcfFC2    = null;
    /**
     * Header format: centred both ways with a thin border on every side. Wrapping is on, so header
     * texts that contain "\n" show their English and Chinese parts on separate lines. It is also
     * used for the merged underwriting-year cells and for the placeholder cells of the SRS tables.
     */
    private WritableCellFormat wcfFC3    = null;
    /**
     * Left-aligned text with a thin border on every side. Row names in the first columns use it.
     * The 310202, 320201 and 314931 tables also use it for empty non-amount values, and 314942
     * uses it for all of its non-amount values.
     */
    private WritableCellFormat wcfFC13   = null;
    /**
     * Amount format: right-aligned with a thin border on every side, using the pattern with
     * thousands separators and two decimals. Every result whose dataType is "1" is written as a
     * jxl Number cell with this format.
     */
    private WritableCellFormat wcfFC14   = null;
    /**
     * Six-decimal numeric format, right-aligned with a thin border on every side. The area tables
     * (310202, 320201, 314931) use it for non-empty non-amount values such as ratios, and the 0401
     * blocks use it for their text cells.
     */
    private WritableCellFormat wcfFC15   = null;
    /**
     * Centred text with a thin border on every side. Most generators use it as the default for
     * results whose dataType is not "1".
     */
    private WritableCellFormat wcfFC16   = null;


    /**
     * 初始化报表单元格格式.
     * @throws Exception 异常.
     */
    public BLExcelReportData() throws Exception {
        //设置报表单元格格式
        WritableFont wfSong = new WritableFont(WritableFont.createFont("宋体"));
        // Title font: the Song typeface at 20 points, bold, black and not underlined. wcfFC1 uses
        // it for the big title cell of every sheet.
        WritableFont wfc1 = new WritableFont(WritableFont.createFont("宋体"), 20, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        WritableFont wfc2 = new WritableFont(WritableFont.createFont("宋体"), 10, WritableFont.NO_BOLD, false, UnderlineStyle.NO_UNDERLINE);
        WritableFont wfc3 = new WritableFont(WritableFont.createFont("宋体"));
        new WritableFont(WritableFont.createFont("宋体"), 16);
        new WritableFont(WritableFont.createFont("宋体"), 26, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.BLACK);
        new WritableFont(WritableFont.ARIAL, 16);

        // Thousands-separated amount pattern. For example, 1234567.5 displays as 1,234,567.50, and
        // 0 displays as 0.00 because of the trailing 0.00.
        NumberFormat wfc4  = new NumberFormat("##,###,##0.00");
        // Fixed six-decimal pattern. For example, 0.25 displays as 0.250000 and 12.5 displays as
        // 12.500000.
        NumberFormat wfc15 = new NumberFormat("#0.000000");
        new NumberFormat("##,###,##0");

        // Each format wraps a font or a number format. Alignment, borders and wrapping are all set
        // in this constructor, before any generator attaches the formats to cells. The jxl setters
        // can throw, which is why the constructor declares Exception.
        wcfFC1    = new WritableCellFormat(wfc1);
        wcfFC2    = new WritableCellFormat(wfc2);
        wcfFC3    = new WritableCellFormat(wfc3);
        // wcfFC13 and wcfFC16 use the same font as the header format. They differ from it only in
        // alignment, and neither of them wraps.
        wcfFC13   = new WritableCellFormat(wfc3); //文本格式
        wcfFC14   = new WritableCellFormat(wfc4); //金额格式
        wcfFC15   = new WritableCellFormat(wfc15);
        wcfFC16   = new WritableCellFormat(wfc3); //文本格式

        // Title cells are left-aligned and vertically centred with no border. They normally sit in
        // a merged title range across the top of the sheet.
        wcfFC1.setAlignment(Alignment.LEFT);
        wcfFC1.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC1.setBorder(Border.ALL, BorderLineStyle.NONE);

        wcfFC2.setAlignment(Alignment.CENTRE); // 水平对齐方式：居中
        wcfFC2.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC2.setBorder(Border.BOTTOM, BorderLineStyle.THIN);

        // Horizontal and vertical centring, borders and wrapping make the header cells readable
        // even when a heading is merged across several columns or rows.
        wcfFC3.setAlignment(Alignment.CENTRE);
        wcfFC3.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC3.setBorder(Border.ALL, BorderLineStyle.THIN);
        wcfFC3.setWrap(true);

        wcfFC13.setAlignment(Alignment.LEFT);
        wcfFC13.setVerticalAlignment(VerticalAlignment.CENTRE);
        wcfFC13.setBorder(Border.ALL, BorderLineStyle.THIN);

        wcfFC14.setAlignment(Alignment.RIGHT);
        // A format built from a NumberFormat alone carries jxl's default font. Setting the Song
        // font makes numeric cells match the text cells around them.
        wcfFC14.setFont(wfSong);
        wcfFC14.setBorder(Border.ALL, BorderLineStyle.THIN);

        // Same right alignment, font and border as the amount format. Only the number pattern is
        // different.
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

        // This is a substring test, so any report code that contains TreatyRenewal0401 takes this
        // branch. That generator looks up its own configuration and results, so the config query
        // and the flag-driven query below are skipped for it.
        if (strReportCode.indexOf("TreatyRenewal0401") > -1) {
        	generateExcel_TreatyRenewal0401(sheet, taskCode, strReportType, strReportCode);

        } else {

        	String conditions = "";
            // The three facades are created per call and hold no state that this class keeps. The
            // config row is keyed by report type and report code together, and both values have
            // their quotes doubled before they go into the condition.
            BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
            BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
            BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();

            //查询报表信息
        	conditions = " reportType = '" + quoteSqlValue(strReportType) + "' and reportCode = '" + quoteSqlValue(strReportCode) + "' ";
            // The config row supplies the layout size (layRow, layCol) and a flag that chooses
            // which query builds the row list. The condition row loaded next by task code supplies
            // the underwriting year and the date bounds used in the headers.
            FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
            //查询报表条件
            FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);

            //已转码数据
            int maxrowno = freportConfigDto.getLayRow();
            // maxrowno and maxcolno are passed through unchanged to the report query. This method
            // does not read them.
            int maxcolno = freportConfigDto.getLayCol();
            String flag = freportConfigDto.getFlag();
            ArrayList freportCodeDtoList = null;
            // Flag "1" uses queryTreatyRerport1 and flag "0" uses queryTreatyRerport. For any
            // other flag value the list stays null, and every generator below calls size() on it.
            // So when a generator matches, the configured flag must be one of these two values.
            if ("1".equals(flag)){
            	freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryTreatyRerport1(strReportCode, taskCode, maxrowno, maxcolno);
            }else if ("0".equals(flag)) {
            	freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryTreatyRerport(strReportCode, taskCode, maxrowno, maxcolno);
            }

            // These are separate ifs, not an else-if chain, so each test is checked in turn. The
            // 05 and 08 tests are substring tests: for example, TreatyRenewal0501 and
            // TreatyRenewal0502 both go to the 05 generator. A code that matches none of the tests
            // still runs both queries but writes nothing to the sheet.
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

            // Four codes share the property layout. The report code is passed along so the
            // generator can choose the titles for residential or commercial risks and for
            // typhoon/flood or earthquake.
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

        // The same sheet object comes back. All cells were added to it in place by whichever
        // generator ran.
        return sheet;
    }

    /**
     * 生成EXCEL封面数据.
     * @throws Exception 异常.
     */
    public WritableSheet generateExcel_FirstPage(WritableSheet sheet, String uwyear, String strReportType) throws Exception {
        // Cover sheet. Row index 1 is set to 1500 twentieths of a point, which is 75 points, so it
        // pushes the title text down the page. The report type argument is not read here.
        sheet.setName("Cover");
        Label label_str = null;
        sheet.setRowView(1, 1500);//设置第1+1行的高度

        // jxl coordinates are column first, then row, both zero-based. This call merges columns 1
        // to 3 of row index 4.
        sheet.mergeCells(1, 4, 3, 4);
        // The company line is fixed text in column 1 of row index 5, in the 20-point bold title
        // format.
        label_str = new Label(1, 5, "Example Crop Assurance Ltd", wcfFC1);//设置标题
        sheet.addCell(label_str);

        // The underwriting year is appended to the treaty title exactly as the caller passed it,
        // with no formatting.
        label_str = new Label(1, 8, "Non Marine Quota Share and Surplus Treaty  Renewal " + uwyear, wcfFC1);//设置标题
        sheet.addCell(label_str);

        return sheet;
    }

    /**
     * 生成EXCEL TreatyRenewal0301报表数据.
     * @throws Exception 异常.
     */
    private WritableSheet generateExcel_TreatyRenewal0301(WritableSheet sheet, String reportName, FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {
        // TreatyRenewal0301 layout: title and header lines in rows 1 to 6, then one sheet row per
        // code DTO starting at offset 7. The sheet takes the report name unchanged.
        sheet.setName(reportName);
        // 写入表头文字内容
        Label label_str = null;
        String strTitle = "";
        // Day without a leading zero, three-letter month name and four-digit year. The English
        // locale fixes the month names whatever the server's default locale is.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

        // An empty cell at A1 leaves the first row blank above the title.
        label_str = new Label(0, 0, "");
        sheet.addCell(label_str);

        strTitle = reportName;
        label_str = new Label(0, 1, strTitle, wcfFC1);//设置标题
        // 500 twentieths of a point is 25 points, enough height for the 20-point title font.
        sheet.setRowView(1, 500);//设置第1+1行的高度
        sheet.addCell(label_str);

        // A second title cell in column 1 of the same row carries the Chinese caption beside the
        // report name.
        label_str = new Label(1, 1, "合约分出保费", wcfFC1);//设置标题
        sheet.setRowView(1, 500);//设置第1+1行的高度
        sheet.addCell(label_str);

        sheet.setRowView(2, 350);//设置第2+1行的高度

        strTitle = "Non Marine Quota Share & Surplus Treaty Renewal " + freportConditionDto.getUwyear();
        label_str = new Label(0, 2, strTitle);//创建第3行第1列的单元格
        sheet.addCell(label_str);

        // Both bounds of the underwriting period go through the toString() of the returned date
        // objects. The As-at line below uses dateFormat instead.
        strTitle = "Underwriting Year:" + freportConditionDto.getUwyear() + "(" + freportConditionDto.getStartdateStart().toString() + "-" + freportConditionDto.getStartDateEnd().toString() + ")";
        label_str = new Label(0, 3, strTitle);//创建第4行第1列的单元格
        sheet.addCell(label_str);

        // As-at uses the end of the start-date range, formatted with the English day-month-year
        // pattern.
        strTitle = "As at:" + dateFormat.format(freportConditionDto.getStartDateEnd());
        label_str = new Label(0, 4, strTitle);//创建第5行第1列的单元格
        sheet.addCell(label_str);

        label_str = new Label(0, 5, "Currency: " + "CNY");//创建第6行第1列的单元格
        sheet.addCell(label_str);

        strTitle = freportConditionDto.getStartDateEnd().toString();
        // The end date is written again as a bordered header cell over the data columns, in row
        // index 6.
        label_str = new Label(1, 6, strTitle, wcfFC3); //创建第7行第2列的单元格
        sheet.addCell(label_str);

        // Column A is widened to 30 characters because it holds the row names.
        sheet.setColumnView(0, 30); //设置第0+1列的宽度

        int row = 0;
        int col = 0;

        //已转码数据
        for (int i = 0; i < freportCodeDtoList.size(); i++) {
            // Each code DTO is one sheet row, and its newCodeCode gives the offset from row 7. For
            // example, newCodeCode 3 puts the name in row index 10. The name is written even when
            // the DTO has no results.
            FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
            ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();

            row = freportCodeDto.getNewCodeCode();
            label_str = new Label(0, 7 + row, freportCodeDto.getCodeCName(), wcfFC13);
            sheet.addCell(label_str);

            for (int j = 0; j < freportResultList.size(); j++) {
                FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
                // The column is taken straight from colNo, and rowNo gets the same +7 offset as
                // the names. A result with rowNo 3 and colNo 2 lands at column C of row index 10,
                // beside the name whose newCodeCode is 3.
                col = freportResultDto.getColNo();
                row = freportResultDto.getRowNo() + 7;

                // Width and height are reset for every cell written. Repeated calls on the same
                // column or row simply set the same values again.
                sheet.setColumnView(col, 15);
                sheet.setRowView(row, 350);

                // Amount results are parsed with Double.parseDouble, so the value must be numeric
                // text. A null value throws NullPointerException and text that is not a number
                // throws NumberFormatException, and either one ends the whole generation. Every
                // other dataType is written as a centred text label.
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
    	// TreatyRenewal0401 stacks one table block per business type. Each block has a caption, a
    	// heading row of accounting periods and one row per data kind, with the company code
    	// merged down the first column. This method queries the code, result and condition tables
    	// itself instead of taking a prepared list.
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

        // The report name is split on "-". Part 0 is the sheet name and title, and part 1 is the
        // class text in B5. For example, "Stats-Property" gives the sheet "Stats" and the class
        // "Property". Without any hyphen, titleArr[1] throws ArrayIndexOutOfBoundsException. With
        // several hyphens, only the first two parts are used.
        String[] titleArr = freportTableDto.getReportName().split("-");
        sheet.setName(titleArr[0]);
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

        label_str = new Label(0, 0, "");
        sheet.addCell(label_str);

        // The title range spans columns 0 to 10 of row index 1, so a long title stays on a single
        // line.
        sheet.mergeCells(0, 1, 10, 1);//合并单元格
        label_str = new Label(0, 1, titleArr[0], wcfFC1);//设置标题
        sheet.setRowView(1, 500);//设置第1+1行的高度
        sheet.addCell(label_str);

        sheet.setRowView(2, 350);//设置第2+1行的高度

        // The treaty line appends the underwriting year from the condition row.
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

        // Column B holds the data-kind names such as "Balance Ratio %", so it is set to 15
        // characters.
        sheet.setColumnView(1, 15); //设置第1+1列的宽度

    	// titleRow starts at 7 and grows by 4 per block. Added to maxRow, it gives the first row
    	// of the next block.
    	int titleRow = 7;

    	//查询业务类型
    	conditions = " codetype = 'TRDevStatRepSerial'  and validstatus = '1' order by newcodecode ";
		// Business types are rows of the code table with type TRDevStatRepSerial, valid, and
		// ordered by newcodecode. Each one becomes one block, and its newCodeCode is used as the
		// report serial number.
		Collection reportSerialList = blFreportCodeFacade.findByConditions(conditions);

		//查询列名
    	conditions = " codeType = 'TRDevStatAccperiod'" +
    			" and codecname in (select accperiod  from freportacc where taskcode = '" + quoteSqlValue(taskCode) + "' and acctype = '12') " +
    			" and validstatus = '1' order by newcodecode ";
    	// The column headings are accounting-period codes limited to the periods recorded for this
    	// task with account type 12. The subquery uses the escaped task code. The ordering by
    	// newcodecode matches the column positions derived from newCodeCode.
    	Collection colNameList = blFreportCodeFacade.findByConditions(conditions);

    	//查询结果数据记录
    	conditions = " 1 = 1 ";
    	// Filters are added only for non-empty values. If both task code and report code are
    	// empty, the condition is just "1 = 1" plus ordering, and every result row is loaded.
    	if (taskCode != null && !"".equals(taskCode)) {
    		conditions = conditions + " and taskCode = '" + quoteSqlValue(taskCode) + "' ";
    	}
    	if (reportCode != null && !"".equals(reportCode)) {
    		conditions = conditions + " and reportcode = '" + quoteSqlValue(reportCode) + "' ";
    	}

    	// The ordering puts results in serial, company, row, data kind and column order. The
    	// in-memory grouping below keeps that order inside each row's list.
    	conditions = conditions + " order by reportserialno, comcode, rowno, datakind, colno ";

    	// All results for the task and report are loaded once. Each block then filters this
    	// collection in memory instead of querying again.
    	reportRusult = blFreportResultFacade.findByConditions(conditions);

    	Collection rowNameList = null;
    	int reportserialno = 0;
    	int maxRow = 0; // 实际表内数据行数
    	for (Iterator it1 = reportSerialList.iterator(); it1.hasNext();) {
    		FreportCodeDto freportCodeDto1 = (FreportCodeDto)it1.next();
    		// The serial number is the business type's newCodeCode. Both the row-name query and
    		// the in-memory matching compare against it.
    		reportserialno = freportCodeDto1.getNewCodeCode();

    		//查询第1列字段名称
    		freportCodeDtoList = new ArrayList();
    		// The same condition serves two calls. getMaxRow runs first, without ORDER BY. The
    		// ordering is appended only afterwards, for the row-name query, so the two calls must
    		// stay in this order.
    		conditions = " 1 = 1 ";
    		if (taskCode != null && !"".equals(taskCode)) {
    			conditions = conditions + " and taskCode = '" + quoteSqlValue(taskCode) + "' ";
    		}
    		if (reportCode != null && !"".equals(reportCode)) {
    			conditions = conditions + " and reportcode = '" + quoteSqlValue(reportCode) + "' ";
    		}
    		conditions = conditions + " and colno = 1 " + " and reportserialno = " + reportserialno + "  ";
    		// According to the inline note, this is the number of real data rows for the business
    		// type. It is used only at the end of the block to advance maxRow.
    		int maxRowNo = blFreportResultFacade.getMaxRow(conditions); // 根据业务类型查询实际表内数据行数
    		conditions = conditions + " order by reportserialno, comcode, rowno, datakind, colno ";

    		// Only column-1 results are fetched here, giving one result per sheet row. Each one's
    		// data kind sets the row's label.
    		rowNameList = blFreportResultFacade.findByConditions(conditions);

    		// 按数据种类设置行名称
    		for (Iterator it2 = rowNameList.iterator(); it2.hasNext();) {
    			FreportResultDto freportResultDto = (FreportResultDto)it2.next();
    			FreportCodeDto freportCodeDtoT = new FreportCodeDto();

    				// Kinds 1 to 9 map to nine fixed English labels, and any other kind leaves the
    				// label unset. Only kind 1 (Premium) also copies the company code into
    				// codeCode, which later decides whether the row gets the merged company cell.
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

    			// The result's rowNo becomes the row DTO's newCodeCode. It is then both the key
    			// for collecting that row's results and the row offset inside the block.
    			freportCodeDtoT.setNewCodeCode(freportResultDto.getRowNo());
    			freportCodeDtoList.add(freportCodeDtoT);
    		}

    		ArrayList freportResultListTemp = null;
    		// For each row, every loaded result is scanned and those with this serial number and
    		// rowNo are kept. The work is rows times total results for each block.
    		for(Iterator it = freportCodeDtoList.iterator(); it.hasNext();){
    			FreportCodeDto freportCodeDto = (FreportCodeDto)it.next();
    			int rowNo = freportCodeDto.getNewCodeCode();

    			freportResultListTemp = new ArrayList();

    			for(Iterator itTemp = reportRusult.iterator(); itTemp.hasNext();){
    				FreportResultDto freportResultDto = (FreportResultDto)itTemp.next();

    				// Only serial number and rowNo are compared. Results keep the collection's
    				// order, which is ordered by column within a row.
    				if(reportserialno == freportResultDto.getReportSerialno() && freportResultDto.getRowNo() == rowNo){
    					freportResultListTemp.add(freportResultDto);
    				}
    			}

    			freportCodeDto.setFreportResultDtoList(freportResultListTemp);
    		}

    		// Block start: first block maxRow 0 and titleRow 7 give 9, so the caption is at row
    		// 10, the headings at 11 and data at rowNo plus 11. If that block had maxRowNo 18,
    		// then titleRow becomes 11 and maxRow becomes 20, so the next block starts at 20 + 11
    		// + 2 = 33.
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
    			// Period headings show "@" before the English name. Their column is newCodeCode +
    			// 1, which matches the colNo + 1 used for the data below.
    			label_str = new Label(freportCodeDto.getNewCodeCode() + 1, thisRowNo + 2, "@" + freportCodeDto.getCodeEName(), wcfFC13);
    			sheet.addCell(label_str);
    		}

    		//已转码数据
    	    int row = 0;

    	    for (int i = 0; i < freportCodeDtoList.size(); i++) {
    	        FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);

    	        ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();

    	        // The row offset matches the heading row, so rowNo 1 sits directly under the
    	        // period headings.
    	        row = freportCodeDto.getNewCodeCode() + thisRowNo + 2;

    	        //第一列
    	        if(!"".equals(freportCodeDto.getCodeCode())){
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

    	            // Data columns shift by one so colNo 1 lands in column 2, under the first
    	            // period heading. Columns 0 and 1 are kept for the company and the label.
    	            int thisCol = freportResultDto.getColNo() + 1;
    	            int thisRow = freportResultDto.getRowNo() + thisRowNo + 2;

    	            sheet.setColumnView(thisCol, 15);
    	            sheet.setRowView(thisRow, 350);

    	            if ("1".equals(freportResultDto.getDataType())) {
    	              //金额类型
    	              jxl.write.Number label_num = new jxl.write.Number(thisCol, thisRow, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
    	              sheet.addCell(label_num);
    	            } else {
    	              // Non-amount values in this report are text labels carrying the six-decimal
    	              // format, rather than Number cells.
    	              label_str = new Label(thisCol, thisRow, freportResultDto.getValue(), wcfFC15);
    	              sheet.addCell(label_str);
    	            }
    	          }
    	        }

    		// Advancing both counters moves the next block below this one. maxRowNo + 2 covers
    		// this block's data, and the extra 4 on titleRow covers its caption and heading rows.
    		titleRow = titleRow + 4;
    		maxRow = maxRow + maxRowNo + 2;
    	}
        return sheet;
    }

    /**
     * 转义SQL字符串常量中的单引号.
     */
    private static String quoteSqlValue(String value) {
        // Doubling each single quote keeps the value inside one SQL string literal; for example
        // a'b becomes a''b. A null value returns null, which string concatenation then prints as
        // the text null inside the quotes.
        return value == null ? null : value.replace("'", "''");
    }

	/**
	 * Treaty renewal sheet: premium, commission, losses and balance
	 * 
	 * @param sheet
	 *            WritableSheet Excel Sheet
	 * @param reportName
	 *            String
	 * @param freportConditionDto
	 *            report conditions
	 * @param freportCodeDtoList
	 *            row codes with their result cells
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal0402(WritableSheet sheet, String reportName,
			FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

		// TreatyRenewal0402 has a single heading row at row index 7 with ten fixed measure
		// columns. The data rows go beneath it, one per code DTO.
		sheet.setName(reportName);
		// The pattern and English locale match the other generators, so all sheets print dates
		// alike.
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		// 空白单元
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 合并单元
		sheet.mergeCells(0, 1, 10, 1);
		// 报表标题
		label_str = new Label(0, 1, reportName, wcfFC1);
		// 行高
		sheet.setRowView(1, 500);
		// 添加单元
		sheet.addCell(label_str);
		// Row index 2 is set to 17.5 points to leave a gap under the title row.
		sheet.setRowView(2, 350);

		// title
		label_str = new Label(0, 3, "Treaty: Non Marine Quota Share and Surplus Treaty "
				+ freportConditionDto.getUwyear());
		// As in 0401, the treaty line appends the underwriting year taken from the condition row.
		sheet.addCell(label_str);
		// As at
		label_str = new Label(0, 4, "As at:");
		sheet.addCell(label_str);
		label_str = new Label(1, 4, dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);
		// Currency
		label_str = new Label(0, 5, "Currency: ");
		sheet.addCell(label_str);
		label_str = new Label(1, 5, "CNY");
		sheet.addCell(label_str);

		// 空白列
		label_str = new Label(0, 7, "", wcfFC3);
		sheet.addCell(label_str);
		
		// The headings sit at fixed columns 1 to 10. Because data columns come straight from
		// colNo, a result with colNo 1 shows under Premium and colNo 10 under Balance Ratio %.
		label_str = new Label(1, 7, "Premium", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "Commission", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "Tax", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "Comm/Tax %", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5, 7, "Paid Losses", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "O/S Losses", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "Incurred Loss", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "I/L Ratio %", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 7, "Balance", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 7, "Balance Ratio %", wcfFC3);
		sheet.addCell(label_str);

		// 添加行标题,设置列宽
		sheet.setColumnView(0, 30);
		int row = 0;
		int col = 0;
		// Same placement rule as 0301: names go in column 0 at row 7 plus newCodeCode, and values
		// go at colNo and rowNo plus 7.
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 7 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
				// No column shift is applied, since column 0 holds only the row name. A result
				// with rowNo 1 is written to row index 8, directly under the heading row.
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 7;
				// 设置列宽
				sheet.setColumnView(col, 15);
				// 设置行高
				sheet.setRowView(row, 350);
				// An amount value must parse as a double. A null or non-numeric value stops the
				// generation with an exception.
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto
							.getValue()), wcfFC14);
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
	 * Treaty renewal sheet: sum insured, premium and claims by band
	 * 
	 * @param sheet
	 *            WritableSheet Excel Sheet
	 * @param reportName
	 *            String, sheet name and subtitle separated by "-"
	 * @param freportConditionDto
	 *            report conditions
	 * @param freportCodeDtoList
	 *            row codes with their result cells
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal05(WritableSheet sheet, String reportName,
			FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

		// The report name must contain "-". Part 0 becomes the sheet name and title, and part 1
		// goes to row index 2. Without a hyphen, titleArr[1] throws
		// ArrayIndexOutOfBoundsException.
		String[] titleArr = reportName.split("-");
		sheet.setName(titleArr[0]);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		// 空白单元
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 合并单元
		sheet.mergeCells(0, 1, 10, 1);
		// 报表标题
		label_str = new Label(0, 1, titleArr[0], wcfFC1);
		sheet.addCell(label_str);
		// 行高
		sheet.setRowView(1, 550);
		// Rows 2 to 6 are set to 22.5 points for the header lines.
		sheet.setRowView(2, 450);
		sheet.setRowView(3, 450);
		sheet.setRowView(4, 450);
		sheet.setRowView(5, 450);
		sheet.setRowView(6, 450);

		// title
		label_str = new Label(0, 2, titleArr[1]);
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Non Marine Quota Share & Surplus Treaty");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "Underwriting Year:");
		sheet.addCell(label_str);
		// Unlike 0301, both bounds of the underwriting period here go through the English date
		// pattern.
		label_str = new Label(1, 4, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart()) + "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		// As at
		label_str = new Label(0, 5, "As at:");
		sheet.addCell(label_str);
		label_str = new Label(1, 5, dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);

		// Currency
		label_str = new Label(0, 6, "Currency: ");
		sheet.addCell(label_str);
		label_str = new Label(1, 6, "CNY");
		sheet.addCell(label_str);

		// 行高
		sheet.setRowView(8, 450);
		sheet.setRowView(9, 450);
		sheet.setRowView(10, 450);
		// 空白列
		label_str = new Label(0, 8, "", wcfFC3);
		sheet.addCell(label_str);

		// 空白列
		label_str = new Label(1, 8, "", wcfFC3);
		sheet.addCell(label_str);

		// Three groups in heading row 8: sum insured over columns 2 to 6, premium over 7 to 11,
		// and claims over 13 to 18. Columns 0, 1 and 12 get blank bordered cells so the border
		// runs unbroken.
		sheet.mergeCells(2, 8, 6, 8);
		// 保额分布
		label_str = new Label(2, 8, "SUM INSURED ALLOCATION 保额分布", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(7, 8, 11, 8);
		// 保费分布
		label_str = new Label(7, 8, "PREMIUM ALLOCATION 保费分布", wcfFC3);
		sheet.addCell(label_str);

		// 空白列
		label_str = new Label(12, 8, "", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(13, 8, 18, 8);

		// 赔案金额
		label_str = new Label(13, 8, "Total Value of Claims 赔案金额", wcfFC3);
		sheet.addCell(label_str);

		// 表头标题
		label_str = new Label(0, 9, "Gross Sum Insured 保额", wcfFC3);
		sheet.addCell(label_str);

		// Row 9 holds the English sub-headings and row 10 the Chinese ones. Data therefore starts
		// at row 11.
		label_str = new Label(1, 9, "No. of Risks", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 9, "T.S.I.", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 9, "Quota Share ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 9, "Surplus  ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 9, "Facultative ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 9, "Net Retained ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 9, "GWP ", wcfFC3);

		sheet.addCell(label_str);
		label_str = new Label(8, 9, "Quota Share ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 9, "Surplus  ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 9, "Facultative ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 9, "Net Retained ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 9, "No. of Claims ", wcfFC3);
		sheet.addCell(label_str);

		// Total Claims Incurred is merged over columns 13 and 14, which hold the Paid and O/S
		// sub-columns in row 10.
		sheet.mergeCells(13, 9, 14, 9);
		label_str = new Label(13, 9, "Total Claims Incurred 已发生赔案金额 ", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(15, 9, "Quota Share ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(16, 9, "Surplus  ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(17, 9, "Facultative ", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(18, 9, "Net Retained ", wcfFC3);
		sheet.addCell(label_str);

		// Column 0 of the Chinese row names the band column, and the band names fill column 0
		// below it.
		label_str = new Label(0, 10, "Bands 区间", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 10, "风险单位数量", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 10, "总保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 10, "成数部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 10, "溢额部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 10, "临分部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 10, "自留部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 10, "总保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 10, "成数部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 10, "溢额部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 10, "临分部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 10, "自留部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 10, "赔案数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(13, 10, "Paid 已决", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(14, 10, "O/S 未决", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(15, 10, "成数部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(16, 10, "溢额部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(17, 10, "临分部分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(18, 10, "自留部分", wcfFC3);
		sheet.addCell(label_str);

		// 添加行标题,设置列宽
		sheet.setColumnView(0, 20);
		int row = 0;
		int col = 0;
		// Band names go in column 0 at 10 + newCodeCode. For example, newCodeCode 1 puts a name at
		// row index 11, just under the Chinese headings.
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 10 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
				// colNo is used without a shift, so colNo 1 lands under No. of Risks and colNo 18
				// under the last Net Retained column.
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 10;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行高
				sheet.setRowView(row, 350);
				// Amount values must parse as doubles. Other values are written as centred text.
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto
							.getValue()), wcfFC14);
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
	 * Treaty renewal sheet: top 10 largest losses
	 * 
	 * @param sheet
	 *            WritableSheet Excel Sheet
	 * @param reportName
	 *            String
	 * @param freportConditionDto
	 *            report conditions
	 * @param freportCodeDtoList
	 *            row codes with their result cells
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal0601(WritableSheet sheet, String reportName,
			FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

		// TreatyRenewal0601 layout: a two-row heading at rows 11 and 12, with the data starting at
		// offset 12.
		sheet.setName(reportName);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		// 空白单元
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 合并单元
		sheet.mergeCells(0, 1, 10, 1);
		// 报表标题
		label_str = new Label(0, 1, reportName, wcfFC1);
		// The title row is set to 27.5 points, and rows 3 and 5, which hold the subtitle lines, to
		// 22.5 points.
		sheet.setRowView(1, 550);
		sheet.addCell(label_str);

		sheet.setRowView(3, 450);
		sheet.setRowView(5, 450);
		// title
		label_str = new Label(0, 3, "Top 10 Largest Losses");
		sheet.addCell(label_str);
		label_str = new Label(0, 5, "Treaty: Non Marine Quota Share and Surplus Treaty");
		sheet.addCell(label_str);

		// As at
		label_str = new Label(0, 7, "As at:");
		sheet.addCell(label_str);
		label_str = new Label(1, 7, dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);

		// Currency
		label_str = new Label(0, 8, "Currency: ");
		sheet.addCell(label_str);
		label_str = new Label(1, 8, "CNY");
		sheet.addCell(label_str);

		// Underwriting Year
		label_str = new Label(0, 10, "Underwriting Year:");
		sheet.addCell(label_str);
		label_str = new Label(1, 10, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart()) + "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		// 表头标题
		sheet.setRowView(11, 500);
		sheet.setRowView(12, 500);

		// Single headings are merged down over rows 11 and 12. Grouped headings are merged across
		// row 11, with their sub-headings in row 12.
		sheet.mergeCells(0, 11, 0, 12);
		label_str = new Label(0, 11, "", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(1, 11, 1, 12);
		label_str = new Label(1, 11, "Name of Insured 被保险人名称", wcfFC3);
		sheet.addCell(label_str);

		// 保险期限
		sheet.mergeCells(2, 11, 3, 11);
		label_str = new Label(2, 11, "Insurance Period保险期限", wcfFC3);
		sheet.addCell(label_str);
		// 保险期限-起
		label_str = new Label(2, 12, "From", wcfFC3);
		sheet.addCell(label_str);
		// 保险期限-止
		label_str = new Label(3, 12, "To", wcfFC3);
		sheet.addCell(label_str);

		// 险种
		sheet.mergeCells(4, 11, 4, 12);
		// The "\n" line breaks depend on wcfFC3 having wrapping on.
		label_str = new Label(4, 11, "Class of Insurance\n承保风险", wcfFC3);
		sheet.addCell(label_str);

		// 损失时间
		sheet.mergeCells(5, 11, 5, 12);
		label_str = new Label(5, 11, "Date of Loss\n损失时间", wcfFC3);
		sheet.addCell(label_str);

		// 损失原因
		sheet.mergeCells(6, 11, 6, 12);
		label_str = new Label(6, 11, "Cause of Loss\n损失原因", wcfFC3);
		sheet.addCell(label_str);

		// 理赔总额
		sheet.mergeCells(7, 11, 9, 11);
		// Gross Claim Amount spans columns 7 to 9, above its Paid, O/S and Incurred Loss
		// sub-headings.
		label_str = new Label(7, 11, "Gross Claim Amount \n理赔总额", wcfFC3);
		sheet.addCell(label_str);
		// Paid
		label_str = new Label(7, 12, "Paid \n已决赔款", wcfFC3);
		sheet.addCell(label_str);
		// O/S
		label_str = new Label(8, 12, "O/S \n未决赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 12, "Incurred Loss\n总损失金额", wcfFC3);
		sheet.addCell(label_str);

		// Claim Amount Allocation spans columns 10 to 13, above the Quota Share, Surplus,
		// Facultative and Net Retained sub-headings.
		sheet.mergeCells(10, 11, 13, 11);
		label_str = new Label(10, 11, "Claim Amount Allocation \n理赔总额分配", wcfFC3);
		sheet.addCell(label_str);
		// 成数
		label_str = new Label(10, 12, "Quota Share\n成数", wcfFC3);
		sheet.addCell(label_str);
		// 溢额
		label_str = new Label(11, 12, "Surplus\n溢额", wcfFC3);
		sheet.addCell(label_str);
		// 临分
		label_str = new Label(12, 12, "Facultative\n临分", wcfFC3);
		sheet.addCell(label_str);
		// 自留
		label_str = new Label(13, 12, "Net Retained\n净自留", wcfFC3);
		sheet.addCell(label_str);

		// 赔案状态
		sheet.mergeCells(14, 11, 14, 12);
		label_str = new Label(14, 11, "Status \n赔案状况", wcfFC3);
		sheet.addCell(label_str);

		// 添加行标题,设置列宽
		sheet.setColumnView(0, 10);
		int row = 0;
		int col = 0;
		// Row names go in column 0 at 12 + newCodeCode. For example, newCodeCode 1 puts a name at
		// row index 13, below the second heading row.
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 12 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
				// Columns come straight from colNo. Each data column is set to 30 characters wide
				// because it holds insured names and causes of loss.
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 12;
				// 设置列宽
				sheet.setColumnView(col, 30);
				// 设置行高
				sheet.setRowView(row, 350);
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto
							.getValue()), wcfFC14);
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
	 * 07 Property-Residential  / 07 Property-Commercial and Industrial
	 * @param sheet 要填充的工作表
	 * @param reportCode 报表代码
	 * @param reportName 报表名称，作为工作表名
	 * @param freportConditionDto 统计条件
	 * @param freportCodeDtoList 各风险地区及其统计结果
	 * @return 填充后的工作表
	 */
	private WritableSheet generateExcel_TreatyRenewal07Property(WritableSheet sheet,String reportCode,String reportName,FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList) throws Exception{
		// Property natural-perils accumulation by zone. The heading has three rows, 11 to 13, and
		// the data rows go below them.
		sheet.setName(reportName);
		//格式化日期
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		//头信息
		Label label_str = new Label(0,0,"");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		// The big title is the same fixed text for all four property codes.
		label_str = new Label(0,1,"7. Natural Perils Aggragate", wcfFC1);
		sheet.setRowView(1, 550);
		sheet.addCell(label_str);
		//TreatyRenewal0701
		//Property Residential
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood 	
		String strTitle="";
		String strTitle1="";
		String strTitle2="";
		// Each of the four codes sets the subtitle, the peril line and the class heading. Any
		// other code would leave all three as empty strings, though the dispatcher sends only
		// these four.
		if("TreatyRenewal0701".equals(reportCode) ){
			strTitle="Property Residential";
			strTitle1="Natural Perils Accumulation by Cresta Zone :  Typhoon & Flood ";
			strTitle2="Property - Residential 民用财产险";
		}
		//TreatyRenewal0702
		//Property-Residential  Natural Perils Accumulation by Cresta Zone 
		//Earthquake 
		if("TreatyRenewal0702".equals(reportCode) ){
			strTitle="Property Residential";
			strTitle1="Natural Perils Accumulation by Cresta Zone : Earthquake ";
			strTitle2="Property - Residential 民用财产险";
		}
		//TreatyRenewal0703
		//Property-Commercial and Industrial
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood 
		if("TreatyRenewal0703".equals(reportCode) ){
			strTitle="Property - Commercial and Industrial";
			strTitle1="Natural Perils Accumulation by Cresta Zone :  Typhoon & Flood ";
			strTitle2="Property - Commercial / Industry 商业/工业 财产险";
		}
		//TreatyRenewal0704
		//Property-Commercial and Industrial
		//Natural Perils Accumulation by Cresta Zone 
		//Earthquake 
		if("TreatyRenewal0704".equals(reportCode) ){
			strTitle="Property - Commercial and Industrial";
			strTitle1="Natural Perils Accumulation by Cresta Zone : Earthquake ";
			strTitle2="Property - Commercial / Industry 商业/工业 财产险";
		}

		// Rows 3 and 5 hold the subtitle and peril lines and get 22.5 points each.
		sheet.setRowView(3, 450);
		sheet.setRowView(5, 450);
		label_str = new Label(0, 3,strTitle);
		sheet.addCell(label_str);
		label_str  = new Label(0,5,strTitle1);
		sheet.addCell(label_str);
		//统计截止日期
		label_str = new Label(0,7,"In force as at:");
		sheet.addCell(label_str);
		
		// The in-force date is the end of the start-date range, in English day-month-year form.
		label_str = new Label(1,7,dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);
		
		//币别
		label_str = new Label(0,8,"Currency: ");
		sheet.addCell(label_str);
		
		label_str = new Label(1,8,"CNY");
		sheet.addCell(label_str);
		/*
		 * 
		 * 
		 *           Cresta Zone 风险所在地区                  财产险  
		 *                             gross 总  	net retained 净自留   Quota Share 成数     surplus 溢额          Facultative 临分
		 *           No. of Risks 风险数量 Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额
		 * 
		 * 
		 * 
		 * 
		 */
		sheet.setRowView(11, 450);
		sheet.setRowView(12, 450);
		sheet.setRowView(13, 450);
		// The zone heading is merged over columns 0 and 1 and down rows 11 to 13, since each zone
		// uses a number column and a name column.
		sheet.mergeCells(0, 11, 1, 13);
		label_str = new Label(0,11,"Cresta Zone 风险所在地区",wcfFC3);
		sheet.addCell(label_str);
		
		// The class heading spans columns 2 to 11: five groups (gross, net retained, quota share,
		// surplus, facultative) with two columns each.
		sheet.mergeCells(2, 11, 11, 11);
		label_str = new Label(2,11,strTitle2,wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(2, 12, 3, 12);
		label_str = new Label(2,12,"Gross 总",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(4, 12, 5, 12);
		label_str = new Label(4,12,"Net Retained 净自留",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 12, 7, 12);
		label_str = new Label(6,12,"Quota Share 成数",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(8, 12, 9, 12);
		label_str = new Label(8,12,"Surplus 溢额",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(10, 12, 11, 12);
		label_str = new Label(10,12,"Facultative 临分",wcfFC3);
		sheet.addCell(label_str);
		
		// Row 13 alternates No. of Risks and Sum Insured under each group. Columns 2 and 3 belong
		// to Gross, 4 and 5 to Net Retained, and so on up to column 11.
		label_str = new Label(2,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10,13,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11,13,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		//第一列的宽度按10显示
		sheet.setColumnView(0, 10);

		int row=0;
		int col=0;
		
		// Each code DTO is one zone row. Column 0 shows its newCodeCode as text, and column 1 its
		// Chinese name.
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// The row is newCodeCode + 13. For example, zone code 1 is written at row index 14,
			// directly under the sub-heading row.
			label_str = new Label(0,row+13,freportCodeDto.getNewCodeCode()+"", wcfFC13);
			sheet.addCell(label_str);
			
			label_str = new Label(1,row+13,freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// The column is colNo + 1 because the zone uses columns 0 and 1. colNo 1 lands in
				// column 2, under Gross No. of Risks.
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+13;
				//设置宽度
				sheet.setColumnView(col, 30);
				//设置明细数据行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = new jxl.write.Number(col,row,Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col,row,freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
				
			
		}
		return sheet;
	}
	
	/**
	 * 07 Engineering / 07 MB
	 * @param sheet 要填充的工作表
	 * @param reportCode 报表代码
	 * @param reportName 报表名称，作为工作表名
	 * @param freportConditionDto 统计条件
	 * @param freportCodeDtoList 各风险地区及其统计结果
	 * @return 填充后的工作表
	 */
	private WritableSheet generateExcel_TreatyRenewal07EngMB(WritableSheet sheet,String reportCode,String reportName,FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList) throws Exception{
		// Engineering and MB accumulation use the same idea as the property sheet, with one more
		// heading level. The heading has four rows, 11 to 14, and data starts at offset 14.
		sheet.setName(reportName);
		//格式化日期
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		//头信息
		Label label_str = new Label(0,0,"");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0,1,"7. Natural Perils Aggragate", wcfFC1);
		sheet.setRowView(1, 550);
		sheet.addCell(label_str);
		//TreatyRenewal0705
		//Engineering
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood & Earthquake 
		String strTitle="";
		String strTitle1="";
		String strTitle2="";
		// Only codes 0705 and 0706 set the titles. Both share the same class heading text.
		if("TreatyRenewal0705".equals(reportCode) ){
			strTitle="Engineering";
			strTitle1="Natural Perils Accumulation by Cresta Zone :  Typhoon & Flood & Earthquake";
			strTitle2="CAR/EAR/MB 工程险";
		}
		//TreatyRenewal0706
		//MB
		//Natural Perils Accumulation by Cresta Zone 
		//Typhoon & Flood 
		if("TreatyRenewal0706".equals(reportCode) ){
			strTitle="MB";
			strTitle1="Natural Perils Accumulation by Cresta Zone : Typhoon & Flood";
			strTitle2="CAR/EAR/MB 工程险";
		}


		sheet.setRowView(3, 450);
		sheet.setRowView(5, 450);
		label_str = new Label(0, 3,strTitle);
		sheet.addCell(label_str);
		
		label_str  = new Label(0,5,strTitle1);
		sheet.addCell(label_str);
		//统计截止日期
		label_str = new Label(0,7,"In force as at:");
		sheet.addCell(label_str);
		
		label_str = new Label(1,7,dateFormat.format(freportConditionDto.getStartDateEnd()));
		sheet.addCell(label_str);
		
		//币别
		label_str = new Label(0,8,"Currency: ");
		sheet.addCell(label_str);
		
		label_str = new Label(1,8,"CNY");
		sheet.addCell(label_str);
		/*
		 * 
		 * 
		 *           Cresta Zone 风险所在地区                  CAR/EAR/MB 工程险
		 *                             gross 总  	                     net retained  净自留                Quota Share 成数           surplus 溢额               Facultative 临分
		 *           Construction / Erection Projects 工程险  loss of profit 利润损失险   Construction / Erection Projects 工程险  loss of profit 利润损失险      Construction / Erection Projects 工程险  loss of profit 利润损失险      Construction / Erection Projects 工程险  loss of profit 利润损失险      Construction / Erection Projects 工程险  loss of profit 利润损失险                    
		                        
		             No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额  No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额 No. of Risks 风险数量  Sum Insured 保额
		                         
		                                              
		 * 
		 * 
		 * 
		 * 
		 */
		//定义合并单元格
		sheet.setRowView(11, 450);
		sheet.setRowView(12, 450);
		sheet.setRowView(13, 450);
		sheet.setRowView(14, 450);
		// The zone heading is merged over columns 0 and 1 and down all four heading rows, 11 to
		// 14.
		sheet.mergeCells(0, 11, 1, 14);
		label_str = new Label(0,11,"Cresta Zone 风险所在地区",wcfFC3);
		sheet.addCell(label_str);
		
		// Columns 2 to 21 hold twenty columns: five groups, each split into projects and loss of
		// profit, each of those split into risks and sum insured.
		sheet.mergeCells(2, 11, 21, 11);
		label_str = new Label(2,11,strTitle2,wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(2, 12, 5, 12);
		label_str = new Label(2,12,"Gross 总",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 12, 9, 12);
		label_str = new Label(6,12,"Net Retained 净自留",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(10, 12, 13, 12);
		label_str = new Label(10,12,"Quota Share 成数",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(14, 12, 17, 12);
		label_str = new Label(14,12,"Surplus 溢额",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(18, 12, 21, 12);
		label_str = new Label(18,12,"Facultative 临分",wcfFC3);
		sheet.addCell(label_str);
		
		// Row 13 splits every four-column group from row 12 into two pairs, projects and then loss
		// of profit.
		sheet.mergeCells(2, 13, 3, 13);
		label_str = new Label(2,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(4, 13, 5, 13);
		label_str = new Label(4,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 13, 7, 13);
		label_str = new Label(6,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(8, 13, 9, 13);
		label_str = new Label(8,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(10, 13, 11, 13);
		label_str = new Label(10,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(12, 13, 13, 13);
		label_str = new Label(12,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(14, 13, 15, 13);
		label_str = new Label(14,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(16, 13, 17, 13);
		label_str = new Label(16,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(18, 13, 19, 13);
		label_str = new Label(18,13,"Construction / Erection Projects 工程险",wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(20, 13, 21, 13);
		label_str = new Label(20,13,"Loss of Profit 利润损失险",wcfFC3);
		sheet.addCell(label_str);
		
		// Row 14 alternates No. of Risks and Sum Insured across all twenty data columns.
		label_str = new Label(2,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(12,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(13,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(14,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(15,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(16,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(17,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(18,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(19,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(20,14,"No. of Risks 风险数量",wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(21,14,"Sum Insured 保额",wcfFC3);
		sheet.addCell(label_str);
		//第一列的宽度按10显示
		sheet.setColumnView(0, 10);

		int row=0;
		int col=0;
		
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// Zone rows start at offset 14. For example, newCodeCode 1 lands at row index 15.
			label_str = new Label(0,row+14,freportCodeDto.getNewCodeCode()+"", wcfFC13);
			sheet.addCell(label_str);
			
			label_str = new Label(1,row+14,freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// The +1 shift puts colNo 1 in column 2 and colNo 20 in column 21, the last
				// Facultative Sum Insured column.
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+14;
				//设置宽度
				sheet.setColumnView(col, 30);
				//设置明细数据行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = new jxl.write.Number(col,row,Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col,row,freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
				
			
		}
		return sheet;
	}

	/**
	 *
	 * 返回生成的Excel数据流
	 *
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal08(WritableSheet sheet,
			String reportName, FreportConditionDto freportConditionDto,
			ArrayList freportCodeDtoList) throws Exception {
		// The report name must contain "-". Part 0 names the sheet and the title, and part 1 goes
		// to row index 2. Without a hyphen, titleArr[1] throws ArrayIndexOutOfBoundsException.
		String[] titleArr = reportName.split("-");
		sheet.setName(titleArr[0]);
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

		// 添加标题
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1); // 合并单元格
		// 标题内容
		label_str = new Label(0, 1, titleArr[0], wcfFC1);
		sheet.addCell(label_str);
		// The title row gets 27.5 points, and rows 2 to 6 get 22.5 points each for the header
		// lines.
		sheet.setRowView(1, 550); // 设置行高

		sheet.setRowView(2, 450); // 设置行高
		sheet.setRowView(3, 450); // 设置行高
		sheet.setRowView(4, 450); // 设置行高
		sheet.setRowView(5, 450); // 设置行高
		sheet.setRowView(6, 450); // 设置行高

		// 标题内容
		label_str = new Label(0, 2, titleArr[1]);
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Top 10 Largest Policies");
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Non Marine Quota Share & Surplus Treaty");
		sheet.addCell(label_str);

		// The underwriting-year label goes in column 0 and the formatted year with its period in
		// column 1 of row index 4.
		label_str = new Label(0, 4, "Underwriting Year:");
		sheet.addCell(label_str);

		label_str = new Label(1, 4, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart())
				+ "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		label_str = new Label(0, 5, "As at:");
		sheet.addCell(label_str);

		label_str = new Label(1, 5, dateFormat.format(freportConditionDto
				.getStartDateEnd()));
		sheet.addCell(label_str);

		label_str = new Label(0, 6, "Currency: ");
		sheet.addCell(label_str);

		label_str = new Label(1, 6, "CNY");
		sheet.addCell(label_str);

		sheet.setRowView(11, 450); // 设置行高
		sheet.setRowView(12, 450); // 设置行高

		// 表头，两行合并
		sheet.mergeCells(0, 11, 0, 12);
		// Single headings are merged over rows 11 and 12. Period, Sum Insured Allocation and
		// Premium Allocation are merged across row 11, with their sub-headings in row 12.
		label_str = new Label(0, 11, "", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, 11, 1, 12);
		label_str = new Label(1, 11, "Name of Insured 被保险人名称", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(2, 11, 3, 11);
		label_str = new Label(2, 11, "Period保险期限", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 12, "From", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 12, "To", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(4, 11, 4, 12);
		label_str = new Label(4, 11, "Location 地点", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(5, 11, 5, 12);
		label_str = new Label(5, 11, "Occupation 被保险人所属行业", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(6, 11, 6, 12);
		label_str = new Label(6, 11, "Cedant's Share 份额", wcfFC3);
		sheet.addCell(label_str);
		// Sum insured allocation uses columns 7 to 11 and premium allocation uses columns 12 to
		// 16, each as total, QS, surplus, facultative and net retained.
		sheet.mergeCells(7, 11, 11, 11);
		label_str = new Label(7, 11, "Sum Insured Allocation 保额分配", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 12, "TSI 总保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(12, 11, 16, 11);
		label_str = new Label(12, 11, "Premium Allocation 保费分配", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 12, "Total Premium 总保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(13, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(14, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(15, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(16, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);

		// 列宽
		sheet.setColumnView(0, 10);

		// row and col carry the last computed position between iterations. Only the loop below
		// reads them.
		int row = 0; // 行数
		int col = 0; // 列数

		// <<<<<<<<<<<<<<<<<<<<<<<<<开始填入数据<<<<<<<<<<<<<<<<<<<<<<
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
					.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto
					.getFreportResultDtoList();
			// Row names go in column 0 at 12 + newCodeCode. For example, newCodeCode 1 puts a name
			// at row index 13, under the heading rows.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 12 + row, freportCodeDto.getCodeCName(),
					wcfFC13);
			sheet.addCell(label_str);
			// ArrayList 的数组从０开始，如果Excel表有列头，则为自增行
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList
						.get(j);
				// colNo is used without a shift, so colNo 1 lands under the insured-name heading
				// in column 1.
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 12;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()),
							wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(),
							wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		// These widths are set after the loop on purpose. The loop sets every data column to 20,
		// and the last call wins, so the name and location columns end up 40 characters wide.
		sheet.setColumnView(1, 40);
		sheet.setColumnView(4, 40);

		return sheet;
	}

	/**
	 * E0901所处明细提示页生成
	 *
	 * @throws Exception
	 */
	private WritableSheet generateExcel_TreatyRenewal0901(WritableSheet sheet,
			String reportName, FreportConditionDto freportConditionDto,
			ArrayList freportCodeDtoList) throws Exception {
		// The sheet name and the big title are fixed text.
		sheet.setName("9 Additional Information");
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

		// 添加标题
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1); // 合并单元格
		// 标题内容
		label_str = new Label(0, 1, "9 Additional Information", wcfFC1);
		sheet.setRowView(1, 550); // 设置行高
		sheet.addCell(label_str);

		sheet.setRowView(2, 450); // 设置行高
		sheet.setRowView(3, 450); // 设置行高
		sheet.setRowView(4, 450); // 设置行高
		sheet.setRowView(5, 450); // 设置行高
		sheet.setRowView(6, 450); // 设置行高

		// 标题内容

		label_str = new Label(0, 3, "Top 10 Largest Policies");
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Non Marine Quota Share & Surplus Treaty");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "Underwriting Year:");
		sheet.addCell(label_str);

		label_str = new Label(1, 4, freportConditionDto.getUwyear() + "("
				+ dateFormat.format(freportConditionDto.getStartdateStart())
				+ "-"
				+ dateFormat.format(freportConditionDto.getStartDateEnd()) + ")");
		sheet.addCell(label_str);

		label_str = new Label(0, 5, "As at:");
		sheet.addCell(label_str);

		label_str = new Label(1, 5, dateFormat.format(freportConditionDto
				.getStartDateEnd()));
		sheet.addCell(label_str);

		label_str = new Label(0, 6, "Currency: ");
		sheet.addCell(label_str);

		label_str = new Label(1, 6, "CNY");
		sheet.addCell(label_str);

		// The caption for the C.B.I. list sits in row index 10, just above the two heading rows.
		label_str = new Label(0, 10,
				"List of Contingency Business Interruption (C.B.I.)");
		sheet.addCell(label_str);

		sheet.setRowView(11, 450); // 设置行高
		sheet.setRowView(12, 450); // 设置行高

		// 表头，两行合并
		sheet.mergeCells(0, 11, 0, 12);
		label_str = new Label(0, 11, "", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, 11, 1, 12);
		label_str = new Label(1, 11, "Name of Insured 被保险人名称", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(2, 11, 3, 11);
		label_str = new Label(2, 11, "Period保险期限", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 12, "From", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 12, "To", wcfFC3);
		sheet.addCell(label_str);
		// The supplier/customer location heading is merged over rows 11 and 12 in column 4.
		sheet.mergeCells(4, 11, 4, 12);
		label_str = new Label(4, 11, "Suppliers/Customers' Location 供应商/客户地点",
				wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(5, 11, 5, 12);
		label_str = new Label(5, 11, "Total Premium 总保费", wcfFC3);
		sheet.addCell(label_str);
		// Sum insured allocation spans columns 6 to 10 and the B.I. sub-limit allocation spans
		// columns 11 to 15, each with five sub-headings in row 12.
		sheet.mergeCells(6, 11, 10, 11);
		label_str = new Label(6, 11, "Sum Insured Allocation 保额分配", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 12, "TSI 总保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(11, 11, 15, 11);
		label_str = new Label(11, 11,
				"Business Interription Sub-Limit Allocation 间接业务中断保险", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 12, "B.I. Sub Limit", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(12, 12, " QS 成数", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(13, 12, "Surplus 溢额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(14, 12, "Facultative 临分", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(15, 12, "Net Retained 净自留", wcfFC3);
		sheet.addCell(label_str);

		// 列宽
		sheet.setColumnView(0, 10);

		int row = 0; // 行数
		int col = 0; // 列数

		// <<<<<<<<<<<<<<<<<<<<<<<<<开始填入数据<<<<<<<<<<<<<<<<<<<<<<
		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
					.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto
					.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, 12 + row, freportCodeDto.getCodeCName(),
					wcfFC13);
			sheet.addCell(label_str);
			// ArrayList 的数组从０开始，如果Excel表有列头，则为自增行
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList
						.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo() + 12;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()),
							wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(),
							wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		// As in 08, the widths for columns 1 and 4 are set after the loop so they override the
		// loop's width of 20.
		sheet.setColumnView(1, 40);
		sheet.setColumnView(4, 40);

		return sheet;
	}

	/**
	 * 生成公司概况的首页
	 *
	 * @param sheet
	 *            -------- 工作薄
	 * @throws Exception
	 */
	public WritableSheet generateCPExcel_FirstPage(WritableSheet sheet,
			String strReportDate, String strReportType) throws Exception {
		// The sheet is always renamed. Only report type "02" writes the cover texts. A null type
		// throws NullPointerException from equals, and any other type leaves a blank sheet.
		sheet.setName("Company Profile");
		if (strReportType.equals("02")) {
			sheet.setRowView(1, 1500); // 设置行高
			// Row 1 is set to 75 points, and the fixed company and programme lines go to rows 5
			// and 8 in the title format.
			Label label_str = new Label(1, 5,
					"Northwind Crop Assurance Group",
					wcfFC1);
			sheet.addCell(label_str);

			label_str = new Label(1, 8,
					"Non Marine Quota Share and Surplus Treaty  Renewal 2014",
					wcfFC1);
			sheet.addCell(label_str);
		}

		return sheet;
	}

	/**
	 * 生成公司概况的数据
	 *
	 * @param sheet
	 *            -------- 工作薄
	 * @throws Exception
	 */
	public WritableSheet generateCPExcelData(WritableSheet sheet,
			String taskCode, String strReportType, String strReportCode,
			String reportName) throws Exception {
		// These three codes build multi-block tables and query their own data in their own
		// methods. The else-if chain means exactly one path runs for each call.
		if (strReportCode.equals("XTreatyRenewal310202")) {
			generateExcel_XTreatyRenewal310202(sheet, taskCode, strReportType,
					strReportCode, reportName);
		} else if (strReportCode.equals("XTreatyRenewal320201")) {
			generateExcel_XTreatyRenewal320201(sheet, taskCode, strReportType,
					strReportCode, reportName);
		} else if (strReportCode.equals("XTreatyRenewal314931")) {
			generateExcel_XTreatyRenewal314931(sheet, taskCode, strReportType,
					strReportCode, reportName);
		} else {
			BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
			BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
			BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
			// This path reads the config row, the conditions and a prepared row list, then hands
			// them to the generator that matches the code.
			String conditions = "";
			// 单引号转义，防止拼接的条件被注入
			conditions = " reportType = '"
					+ (strReportType == null ? null : strReportType.replace("'", "''"))
					+ "' and reportCode = '" + strReportCode.replace("'", "''") + "' ";
			// Report type and code are matched with quotes doubled. A null type becomes the text
			// null inside the quotes, because the ternary yields null and concatenation prints it.
			FreportConfigDto freportConfigDto = blFreportConfigFacade
					.findFreportConfigDto(conditions);
			FreportConditionDto freportConditionDto = blFreportConditionFacade
					.findByPrimaryKey(taskCode);
			// The layout size from config is passed straight to queryCPTreatyRerport. This method
			// does not read it.
			int maxrowno = freportConfigDto.getLayRow();
			int maxcolno = freportConfigDto.getLayCol();
			// The config remark, not the report name, becomes the big title text. The report name
			// is used only for the sheet name.
			String titleName = freportConfigDto.getRemark();
			ArrayList freportCodeDtoList = null;
			freportCodeDtoList = (ArrayList) blReinsReportNewFacade
					.queryCPTreatyRerport(strReportCode, taskCode, maxrowno,
							maxcolno);
			// maxRow is the number of row codes. Generators use it to size the merged year column:
			// for example, five codes make 310201 merge rows 8 to 12 and 310301 merge rows 9 to
			// 13.
			int maxRow = freportCodeDtoList.size();
			// These are independent ifs. A code that matches none of them has run the queries but
			// writes nothing.
			if (strReportCode.equals("XTreatyRenewal310201")) {
				generateExcel_XTreatyRenewal310201(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310301")) {
				generateExcel_XTreatyRenewal310301(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310401")) {
				generateExcel_XTreatyRenewal310401(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310402")) {
				generateExcel_XTreatyRenewal310402(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal310403")) {
				generateExcel_XTreatyRenewal310403(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal320301")) {
				generateExcel_XTreatyRenewal320301(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal320401")) {
				generateExcel_XTreatyRenewal320401(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal314941")) {
				generateExcel_XTreatyRenewal314941(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
			if (strReportCode.equals("XTreatyRenewal314942")) {
				generateExcel_XTreatyRenewal314942(sheet, reportName,
						titleName, maxRow, freportConditionDto,
						freportCodeDtoList);
			}
		}

		return sheet;
	}

	/**
	 * 生成公司概况的Cust代码配置部分生成
	 *
	 * @param sheet
	 *            -------- 工作薄
	 * @param reportName
	 *            -------- sheet的名称
	 * @param freportConditionDto
	 *            -------- 查询条件对象
	 * @param freportCodeDtoList
	 *            -------- 查询的数据对象列表
	 * @return 返回生成的Excel数据流
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310201(
			WritableSheet sheet, String reportName, String titleName,
			int maxRow, FreportConditionDto freportConditionDto,
			ArrayList freportCodeDtoList) throws Exception {
		// 建立Excel工作薄
		sheet.setName(reportName);
		// 310201 writes a single heading row at row index 7 with twelve columns. Column 0 below it
		// holds the underwriting year merged over all data rows, and column 1 holds the class
		// names.
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);

		// 添加标题
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1); // 合并单元格
		// 标题内容
		label_str = new Label(0, 1, titleName, wcfFC1);
		// The title row is 25 points and row 2, the company line, is 20 points.
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);

		sheet.setRowView(2, 400);
		// The company line is fixed text in row index 2.
		label_str = new Label(0, 2,
				"Northwind Crop Assurance Group");
		sheet.addCell(label_str);

		label_str = new Label(0, 3, "Crop Reinsurance Program "
				+ freportConditionDto.getUwyear());
		sheet.addCell(label_str);

		// The statistics caption appends the end date in the English day-month-year pattern.
		label_str = new Label(0, 4,
				"UW Statistics by Class and Prefecture as at "
						+ dateFormat.format(freportConditionDto
								.getStartDateEnd()));
		sheet.addCell(label_str);

		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		sheet.setRowView(7, 450);
		// The heading row is set to 22.5 points. Each heading has an English line and a Chinese
		// line split by "\n", which wcfFC3 wraps.
		label_str = new Label(0, 7, "Year\n年份", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(1, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(2, 7, "No. of Policy\n保单数量", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(3, 7, "Insured Area\n承保面积", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(4, 7, "TSI\n总保额", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(5, 7, "Premium Income\n保费", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(6, 7, "No, of Claims\n赔案数量", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(7, 7, "Paid Loss\n已决赔款", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(8, 7, "Other Fee\n其他费用", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(9, 7, "Outstanding Loss\n未决赔款", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(10, 7, "Claims Incurred\n赔款合计", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(11, 7, "Loss Ratio\n赔付率", wcfFC3);
		sheet.addCell(label_str);

		// 年份列纵向合并
		sheet.mergeCells(0, 8, 0, 7 + maxRow);
		// The merge above covers column 0 from row 8 to 7 + maxRow, one cell per code when codes
		// are numbered 1 to maxRow. For example, maxRow 4 merges rows 8 to 11. The year is written
		// into the top cell.
		label_str = new Label(0, 8, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400); // 设置行高

		// 列宽
		sheet.setColumnView(0, 20);
		// Column 0 (year) and column 1 (class) are both 20 characters wide. The loop also sets
		// each data column to 20.
		sheet.setColumnView(1, 20);

		int row = 0; // 行数
		int col = 0; // 列数

		for (int i = 0; i < freportCodeDtoList.size(); i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
					.get(i);
			ArrayList freportResultList = (ArrayList) freportCodeDto
					.getFreportResultDtoList();
			// Class names go in column 1 at 7 + newCodeCode, as English and Chinese names on two
			// lines. Column 0 is already filled by the merged year.
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(1, 7 + row, freportCodeDto.getCodeEName()
					+ "\n" + freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			// ArrayList 的数组从０开始，如果Excel表有列头，则为自增行
			for (int j = 0; j < freportResultList.size(); j++) {
				FreportResultDto freportResultDto = (FreportResultDto) freportResultList
						.get(j);
				// The +1 shift skips the class column, so colNo 1 lands in column 2, under No. of
				// Policy.
				col = freportResultDto.getColNo() + 1;
				row = freportResultDto.getRowNo() + 7;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()),
							wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(),
							wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		return sheet;
	}

    /**
     * 生成XTreatyRenewal310202
     * @param sheet WritableSheet
     * @param taskCode String
     * @param reportType String
     * @param reportCode String
     * @param reportName String
     * @return WritableSheet
     * @throws Exception
     */
    private WritableSheet generateExcel_XTreatyRenewal310202(WritableSheet sheet,
            String taskCode, String reportType, String reportCode, 
            String reportName) throws Exception {        
        
        //设置sheet的名称
        sheet.setName(reportName);
        // 310202 stacks one table per risk series. Each table has a three-row heading and one row
        // per prefecture. The config row is looked up by report code alone, without report type.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
        
        BLReinsReportNewFacade blReinsReportNewFacade =  new BLReinsReportNewFacade();//报表查询
        BLFreportConfigFacade blFreportConfigFacade =  new BLFreportConfigFacade();//格式配置
        // Conditions are loaded by task code. They supply the underwriting year and the end date
        // for the header lines.
        BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();//查询条件
        FreportConditionDto freportConditionDto = blFreportConditionFacade
        .findByPrimaryKey(taskCode);//报表配置信息
        
        String conditions = " reportCode = '" + reportCode + "' ";
        FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
        // maxCol is passed to the per-risk query, and the config remark becomes the big title.
        int maxCol = freportConfigDto.getLayCol();//最大列数    
        String titleName = freportConfigDto.getRemark();//报表名称        
        ArrayList freportCodeDtoList = null;   //报表查询条件集合
        
        //第一行为第一个大代码
        int titleRow =5;
        // thisRwoNo is the first heading row of the current block. titleRow grows by 4 and maxRow
        // by the block's row count + 2, so each block starts below the previous one.
        int thisRwoNo = 0;
        int maxRow = 0;
        
        
        //完成第一行 “”
        Label label_str = new Label(0, 0, "");
        sheet.addCell(label_str);
        //合并第一行
        sheet.mergeCells(0,1,10,1);
        //完成第二行 报表名称 display name
        label_str = new Label(0, 1, titleName, wcfFC1);
        sheet.setRowView(1, 500);
        sheet.addCell(label_str);
        //完成第三行
        sheet.setRowView(2, 400);
        // The company line is fixed text in row index 2.
        label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
        sheet.addCell(label_str);
        //完成第四行
        label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
        sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
        //完成第六行
        label_str = new Label(0, 5, "Currency: CNY");
        sheet.addCell(label_str);

        
        BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
        // Risk series are code rows of type XTRUWStatsRiskSeri that have results for this task and
        // report, flag 1 and valid, ordered by newcodecode. Each one becomes one table block.
        conditions = 
        	" codeType = 'XTRUWStatsRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '"+quoteSqlValue(taskCode)+"' and reportcode = '"+ quoteSqlValue(reportCode) +"' ) "+
        	" and flag = '1' and validstatus = '1' order by newcodecode ";
        Collection colNameList = blFreportCodeFacade.findByConditions(conditions);
        Iterator it = colNameList.iterator();
        while(it.hasNext()){
        	FreportCodeDto freportCodeDto1 = (FreportCodeDto)it.next();
	        //查出报表查询条件
	        String riskCode = freportCodeDto1.getCodeCode();
	        
	        // The per-risk query receives the block's starting maxRow and the configured column
	        // count, and returns this risk's prefecture rows with their results.
	        freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryCPTreatyRerportArea(reportCode,taskCode,riskCode, maxRow, maxCol);
	        
	        //当前条件循环所在行
	        thisRwoNo = maxRow+titleRow+2;
	        
	        //设置table标题行行高
	        sheet.setRowView(thisRwoNo, 500);
	        sheet.setRowView(thisRwoNo+1, 500);
	        sheet.setRowView(thisRwoNo+2, 500);
	        // The prefecture heading is merged over columns 0 and 1 and down the three heading
	        // rows of the block.
	        sheet.mergeCells(0,thisRwoNo,1,thisRwoNo+2);
	        label_str = new Label(0, thisRwoNo, "Prefecture\n地区", wcfFC3);
	        sheet.addCell(label_str);

	        //第2列讲差合并
	        sheet.mergeCells(2,thisRwoNo,9,thisRwoNo);
	        // The block title spans columns 2 to 9 in its first heading row and shows the risk's
	        // English and Chinese names.
	        label_str = new Label(2, thisRwoNo, freportCodeDto1.getCodeEName()+" "+freportCodeDto1.getCodeCName(),wcfFC3);
	        sheet.addCell(label_str);
	        // Single measures are merged down two rows. Loss is merged across columns 5 to 8, with
	        // its four sub-headings in the third heading row.
	        sheet.mergeCells(2,thisRwoNo+1,2,thisRwoNo+2);
	        label_str = new Label(2, thisRwoNo+1, "Insured Area\n承保面积", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(3,thisRwoNo+1,3,thisRwoNo+2);
	        label_str = new Label(3, thisRwoNo+1, "TSI\n总保额", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(4,thisRwoNo+1,4,thisRwoNo+2);
	        label_str = new Label(4, thisRwoNo+1, "Premium Income\n保费", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(5,thisRwoNo+1,8,thisRwoNo+1);
	        label_str = new Label(5, thisRwoNo+1, "Loss赔款", wcfFC3);
	        sheet.addCell(label_str);
	        sheet.mergeCells(9,thisRwoNo+1,9,thisRwoNo+2);
	        label_str = new Label(9, thisRwoNo+1, "赔付率Incurred Loss %", wcfFC3);
	        sheet.addCell(label_str);
	        
	        label_str = new Label(5, thisRwoNo+2, "Paid Loss\n已决赔款", wcfFC3);
	        sheet.addCell(label_str);
	        label_str = new Label(6, thisRwoNo+2, "Other Fee\n其他费用", wcfFC3);
	        sheet.addCell(label_str);
	        label_str = new Label(7, thisRwoNo+2, "Outstanding Loss\n未决赔款", wcfFC3);
	        sheet.addCell(label_str);
	        label_str = new Label(8, thisRwoNo+2, "Claims Incurred\n赔款合计", wcfFC3);
	        sheet.addCell(label_str);
	        
	        int row = 0;
	        int col = 0;	        
	        // Each code DTO is one prefecture row in this block.
	        for(int i=0;i<freportCodeDtoList.size();i++){
	            //报表代码dto
	            FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
	            //多个条件明细集合
	            ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
	            // The row is newCodeCode + thisRwoNo + 2. For example, with thisRwoNo 7 and code
	            // 1, the row is 10, right under the third heading row at 9.
	            row = freportCodeDto.getNewCodeCode()+thisRwoNo+2;
	            //写入第一列
	            label_str = new Label(0, row, freportCodeDto.getCodeCName(),wcfFC13);
	            sheet.addCell(label_str);
	            //写入第二列
	            label_str = new Label(1, row, freportCodeDto.getCodeEName(),wcfFC13);
	            sheet.addCell(label_str);
	            
	            //写入各个结果
	            for(int j=0;j<freportResultList.size();j++){
	                //每个明细结果dto
	                FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
	                // The +1 shift skips a name column, so colNo 1 lands in column 2, Insured
	                // Area, and colNo 8 lands in column 9, the loss ratio.
	                col = freportResultDto.getColNo()+1;
	                row = freportResultDto.getRowNo()+thisRwoNo+2;
	                //设置宽度
	                sheet.setColumnView(col, 20);
	                //写行高
	                sheet.setRowView(row, 350);
	                // Amounts use the two-decimal format. For other types, an empty string stays a
	                // blank text cell, and any other value is parsed and shown with six decimals;
	                // text that is not a number throws NumberFormatException.
	                if("1".equals(freportResultDto.getDataType())){
	                    //这里写报表明细
	                    jxl.write.Number label_num =
	                        new jxl.write.Number(col, row, Double
	                            .parseDouble(freportResultDto.getValue()), wcfFC14);
	                    sheet.addCell(label_num);
	                }else{
		                if(("").equals(freportResultDto.getValue())){
	                        label_str = new Label(col, row, freportResultDto.getValue(), wcfFC13);
	                        sheet.addCell(label_str);
	                    }else{
				            jxl.write.Number label_num =
				                new jxl.write.Number(col, row, Double
				                    .parseDouble(freportResultDto.getValue()), wcfFC15);
	                        sheet.addCell(label_num);	                    	
	                    }
	                }
	            }
	        }
	        // Example: the first block starts at 0 + 5 + 2 = 7. If it has 4 rows, titleRow becomes
	        // 9 and maxRow becomes 6, so the next block starts at 6 + 9 + 2 = 17.
	        titleRow =titleRow+4;
	        maxRow = maxRow+freportCodeDtoList.size()+2;
        }
        return sheet;
    }
    
	/**
	 * 生成XTreatyRenewal310301
	 * @param sheet WritableSheet
	 * @param reportName String
	 * @param titleName String
	 * @param maxRow int
	 * @param freportConditionDto FreportConditionDto
	 * @param freportCodeDtoList ArrayList
	 * @return WritableSheet
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310301(WritableSheet sheet, 
			String reportName, String titleName,int maxRow, 
			FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList
			) throws Exception {
		//设置sheet的名称
		sheet.setName(reportName);
		// 310301 writes a two-row heading at rows 7 and 8, with the merged year column starting at
		// row 9.
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

		//完成第一行 “”
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		//合并第一行
		sheet.mergeCells(0,1,10,1);
		//完成第二行 报表名称 display name
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		//完成第三行
		sheet.setRowView(2, 400);
		label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
		sheet.addCell(label_str);
		//完成第四行
		label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
		sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
		//完成第六行
		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		
		//设置table标题行行高
		sheet.setRowView(7, 500);
		// U/Y and Class are each merged over the two heading rows.
		sheet.mergeCells(0,7,0,8);
		label_str = new Label(0, 7, "U/Y\n承保年度", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1,7,1,8);
		label_str = new Label(1, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);
		// The largest-policy group spans columns 2 and 3, and the average-per-policy group spans
		// columns 4 and 5. Each has Sum Insured and Insured Area in row 8.
		sheet.mergeCells(2,7,3,7);
		label_str = new Label(2, 7, "Laregest Single Policy\n保额最大的单张保单", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(4,7,5,7);
		label_str = new Label(4, 7, "Average per Policy\n平均每张保单", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 8, "Sum Insured\n保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 8, "Insured Area (mu) \n承保面积", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 8, "Sum Insured\n保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 8, "Insured Area (mu) \n承保面积", wcfFC3);
		sheet.addCell(label_str);

		//合并第八行第一列，存储 U/Y
		sheet.mergeCells(0,9,0,8+maxRow);
		// The year cell merges column 0 from row 9 to 8 + maxRow. For example, three codes cover
		// rows 9 to 11.
		label_str = new Label(0, 9, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		//设置table将留行高
		sheet.setRowView(9, 400);
		//设置第一列 U/Y 的宽度
		sheet.setColumnView(0, 20);
		//设置第二列 Class 的宽度
		sheet.setColumnView(1, 20);
		
		int row = 0;
		int col = 0;
		//写入data
		for(int i=0;i<freportCodeDtoList.size();i++){
			//报表代码dto
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			//多个条件明细集合
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// Class names go in column 1 at 8 + newCodeCode. For example, code 1 goes to row 9,
			// below the two heading rows.
			row = freportCodeDto.getNewCodeCode();
			//写入第二列
			label_str = new Label(1, row+8, freportCodeDto.getCodeEName()+"\n"+freportCodeDto.getCodeCName(),wcfFC13);
			sheet.addCell(label_str);
			
			//写入各个结果
			for(int j=0;j<freportResultList.size();j++){
				//每个明细结果dto
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// colNo 1 lands in column 2, under the largest policy's Sum Insured.
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+8;
				//设置宽度
				sheet.setColumnView(col, 20);
				//写行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					//这里写报表明细
					jxl.write.Number label_num =
						new jxl.write.Number(col, row, Double
								.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		return sheet;    
	}
    
	/**
	 * 生成XTreatyRenewal310401
	 * @param sheet WritableSheet
	 * @param reportName String
	 * @param titleName String
	 * @param maxRow int
	 * @param freportConditionDto FreportConditionDto
	 * @param freportCodeDtoList ArrayList
	 * @return WritableSheet
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310401(WritableSheet sheet, 
			String reportName, String titleName,int maxRow, 
			FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList
			) throws Exception {
		//设置sheet的名称
		sheet.setName(reportName);
		// 310401 writes a single heading row at row index 7. The year column is merged only after
		// the data is written, because its last row comes from the loop.
		SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		
		//完成第一行 “”
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		//合并第一行
		sheet.mergeCells(0,1,10,1);
		//完成第二行 报表名称 display name
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		//完成第三行
		sheet.setRowView(2, 400);
		label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
		sheet.addCell(label_str);
		//完成第四行
		label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
		sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
		//完成第六行
		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		
		//设置table标题行行高
		sheet.setRowView(7, 500);
		// The heading row is set to 25 points and holds eight columns in two languages.
		label_str = new Label(0, 7, "U/Y\n承保年度", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "Date of Loss\n出险日期", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "Cause of Loss\n损失原因", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "Location of Loss\n损失地点", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "Paid Loss\n已决赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "Other Fee\n其他费用", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "Outstanding Loss\n未决赔款", wcfFC3);
		sheet.addCell(label_str);
		
		//设置第一列 U/Y 的宽度
		sheet.setColumnView(0, 20);
		//设置第二列 Class 的宽度
		sheet.setColumnView(1, 20);
		
		int row = 0;
		int col = 0;
		//写入data
		for(int i=0;i<freportCodeDtoList.size();i++){
			//报表代码dto
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			//多个条件明细集合
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// Class names go in column 1 at 7 + newCodeCode. For example, code 1 goes to row index
			// 8, directly below the heading.
			row = freportCodeDto.getNewCodeCode();
			//写入第二列
			label_str = new Label(1, row+7, freportCodeDto.getCodeEName()+"\n"+freportCodeDto.getCodeCName(),wcfFC13);
			sheet.addCell(label_str);
			
			//写入各个结果
			for(int j=0;j<freportResultList.size();j++){
				//每个明细结果dto
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// colNo 1 lands in column 2, Date of Loss, and colNo 6 in column 7, Outstanding
				// Loss.
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+7;
				//设置宽度
				sheet.setColumnView(col, 20);
				//写行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					//这里写报表明细
					jxl.write.Number label_num =
						new jxl.write.Number(col, row, Double
								.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		sheet.mergeCells(0,8,0,row);
		// row still holds the row computed last in the loop, normally the last data row. The
		// merged year cell therefore spans from row 8 to there, and this merge must come after the
		// loop.
		label_str = new Label(0, 8, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		return sheet;    
	}
    
	/**
	 * 生成XTreatyRenewal310402
	 * @param sheet WritableSheet
	 * @param reportName String
	 * @param titleName String
	 * @param maxRow int
	 * @param freportConditionDto FreportConditionDto
	 * @param freportCodeDtoList ArrayList
	 * @return WritableSheet
	 * @throws Exception
	 */
	private WritableSheet generateExcel_XTreatyRenewal310402(WritableSheet sheet, 
			String reportName, String titleName,int maxRow, 
			FreportConditionDto freportConditionDto,ArrayList freportCodeDtoList
			) throws Exception {
		//设置sheet的名称
		sheet.setName(reportName);
        // 310402 has the same shape as 310401, with an extra No. column, and it writes only the
        // Chinese name in the label column.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
		
		//完成第一行 “”
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		//合并第一行
		sheet.mergeCells(0,1,10,1);
		//完成第二行 报表名称 display name
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		//完成第三行
		sheet.setRowView(2, 400);
		label_str = new Label(0, 2, "Northfield Farm Assurance Ltd.");
		sheet.addCell(label_str);
		//完成第四行
		label_str = new Label(0, 3, "Crop Reinsurance Program "+freportConditionDto.getUwyear());
		sheet.addCell(label_str);
        //完成第五行
        label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "+dateFormat.format(freportConditionDto.getStartDateEnd()));
        sheet.addCell(label_str);
		//完成第六行
		label_str = new Label(0, 5, "Currency: CNY");
		sheet.addCell(label_str);

		
		//设置table标题行行高
		sheet.setRowView(7, 500);
		label_str = new Label(0, 7, "U/Y\n承保年度", wcfFC3);
		sheet.addCell(label_str);
		// The No. heading takes column 1, so Class and the loss details shift one column right
		// compared with 310401.
		label_str = new Label(1, 7, "No.\n序号", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "Class\n险种", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "Date of Loss\n出险日期", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "Cause of Loss\n损失原因", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "Location of Loss\n损失地点", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "Paid Loss\n已决赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "Other Fee\n其他费用", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "Outstanding Loss\n未决赔款", wcfFC3);
		sheet.addCell(label_str);
		
		//设置第一列 U/Y 的宽度
		sheet.setColumnView(0, 20);
		//设置第二列 Class 的宽度
		sheet.setColumnView(1, 20);
		
		int row = 0;
		int col = 0;
		//写入data
		for(int i=0;i<freportCodeDtoList.size();i++){
			//报表代码dto
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
			//多个条件明细集合
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// Labels are the Chinese names only, written in column 1 at 7 + newCodeCode.
			row = freportCodeDto.getNewCodeCode();
			//写入第二列
			label_str = new Label(1, row+7, freportCodeDto.getCodeCName(),wcfFC13);
			sheet.addCell(label_str);
			
			//写入各个结果
			for(int j=0;j<freportResultList.size();j++){
				//每个明细结果dto
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// colNo + 1 puts colNo 1 in column 2. Data columns are 30 characters wide here
				// because they hold causes and locations.
				col = freportResultDto.getColNo()+1;
				row = freportResultDto.getRowNo()+7;
				//设置宽度
				sheet.setColumnView(col, 30);
				//写行高
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					//这里写报表明细
					jxl.write.Number label_num =
						new jxl.write.Number(col, row, Double
								.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}

		sheet.mergeCells(0,8,0,row);
		// The year merge runs from row 8 to the last row written by the loop, so it must follow
		// the loop.
		label_str = new Label(0, 8, freportConditionDto.getUwyear(), wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		return sheet;    
	}

	  /**
	   * 310403 lists each crop type's share of total loss under a single heading row. Column 0
	   * holds the year merged after the loop, column 1 the crop names, and column 2 the
	   * percentage.
	   */
	  private WritableSheet generateExcel_XTreatyRenewal310403(WritableSheet sheet, String reportName, 
			  String titleName,	int maxRow, FreportConditionDto freportConditionDto, 
			  ArrayList freportCodeDtoList) throws Exception {
	     sheet.setName(reportName);

	     Label label_str = null;
	     // One Number reference is declared and reused for every amount cell in the loop.
	     jxl.write.Number label_num = null;

	     SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

	      // 生成表头
	      label_str = new Label(0, 0, "");
	      sheet.addCell(label_str);

	      // 合并标题区域
	      sheet.mergeCells(0, 1, 10, 1);
	      label_str = new Label(0, 1, titleName, this.wcfFC1);
	      sheet.setRowView(1, 500);
	      sheet.addCell(label_str);

	      sheet.setRowView(2, 400);
	      label_str = new Label(0, 2,
	          "Example Crop Assurers");
	      sheet.addCell(label_str);
	      label_str = new Label(0, 3, "Crop Reinsurance Program "
	          + freportConditionDto.getUwyear());
	      sheet.addCell(label_str);
	      label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "
	          + dateFormat.format(freportConditionDto.getStartDateEnd()));
	      sheet.addCell(label_str);
	      label_str = new Label(0, 5, "Currency: " + "CNY");
	      sheet.addCell(label_str);

	      sheet.setRowView(7, 500);
	      label_str = new Label(0, 7, "U/Y\n承保年度", this.wcfFC3);
	      sheet.addCell(label_str);
	      label_str = new Label(1, 7, "Crop Type\n农作物", this.wcfFC3);
	      sheet.addCell(label_str);
	      // Column 2 is widened to 50 characters for its long heading. The loop also sets each
	      // data column to 50.
	      sheet.setColumnView(2, 50);
	      label_str = new Label(2, 7,	"The Loss of Each Crop Type as % of Total Loss\n分作物赔款占比",	this.wcfFC3);	      
	      sheet.addCell(label_str);
	      sheet.setColumnView(0, 20);
	      sheet.setColumnView(1, 20);
	      
	      int row = 0;
	      int col = 0;
	      for (int i = 0; i < freportCodeDtoList.size(); i++) {
	        FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList
	            .get(i);
	        ArrayList freportResultList = (ArrayList) freportCodeDto
	            .getFreportResultDtoList();
	        row = freportCodeDto.getNewCodeCode();

	        // Crop names go in column 1 at 7 + newCodeCode, as English and Chinese names on two
	        // lines.
	        label_str = new Label(1, 7 + row, freportCodeDto.getCodeEName() + "\n" +
	        					  freportCodeDto.getCodeCName(), this.wcfFC13);
	        sheet.addCell(label_str);

	        for (int j = 0; j < freportResultList.size(); j++) {
	          FreportResultDto freportResultDto = (FreportResultDto) freportResultList
	              .get(j);
	          // The +1 shift puts colNo 1 in column 2, under the loss-share heading.
	          col = freportResultDto.getColNo() + 1;

	          row = freportResultDto.getRowNo() + 7;
	          sheet.setColumnView(col, 50);
	          sheet.setRowView(row, 350);

	          if ("1".equals(freportResultDto.getDataType())) {
	            // 如果是数字,则功能label_str 转型 为label_num,否则excel不作为数字处理.
	            label_num = new jxl.write.Number(col, row,
	                Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
	            sheet.addCell(label_num);
	          }else {
	            label_str = new Label(col,row,
	                freportResultDto.getValue(),this.wcfFC16);
	            sheet.addCell(label_str);
	          }
	        }

	      }
	      // 合并同类的第一列;
	      sheet.mergeCells(0, 8, 0, row);
	      // The year cell spans from row 8 to the last row the loop wrote.
	      label_str = new Label(0, 8, freportConditionDto.getUwyear(), this.wcfFC3);
	      sheet.addCell(label_str);
	      sheet.setRowView(8, 400);

	      return sheet;
	   }
	  
	  /**
	   * 320201 stacks one block per fish risk series. Each block has a two-row heading, so its
	   * data offset is one less than in 310202.
	   */
	  private WritableSheet generateExcel_XTreatyRenewal320201(WritableSheet sheet, String taskCode,
			  							String reportType, String reportCode, String reportName) throws Exception {
	     
		 sheet.setName(reportName);
		  
	     Label label_str = null;
	     jxl.write.Number label_num = null;

	     SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);
	     BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
	     BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
	     BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
	     // Conditions are loaded by task code. They supply the end date used in the statistics
	     // caption.
	     FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
	     // 转义单引号,防止SQL注入
	     String safeReportCode = reportCode == null ? null : reportCode.replace("'", "''");
	     // Both values have single quotes doubled before going into the config lookup and the risk
	     // subquery. Null stays null and prints as the text null.
	     String safeTaskCode = taskCode == null ? null : taskCode.replace("'", "''");
	     String conditions = " reportCode = '" + safeReportCode + "' ";
	     FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
	     // maxCol goes to the per-risk query, and the config remark becomes the big title.
	     int maxCol = freportConfigDto.getLayCol();
	     String titleName = freportConfigDto.getRemark();
	     ArrayList freportCodeDtoList = null;

	      // 生成表头
	      label_str = new Label(0, 0, "");
	      sheet.addCell(label_str);

	      // 合并标题区域
	      sheet.mergeCells(0, 1, 10, 1);
	      label_str = new Label(0, 1, titleName, this.wcfFC1);
	      sheet.setRowView(1, 500);
	      sheet.addCell(label_str);

	      sheet.setRowView(2, 400);
	      label_str = new Label(0, 2,
	          "Example Crop Assurers");
	      sheet.addCell(label_str);
	      label_str = new Label(0, 4, "Statistics by Branch as at  "
	          + dateFormat.format(freportConditionDto.getStartDateEnd()));
	      sheet.addCell(label_str);
	      label_str = new Label(0, 5, "Currency: " + "CNY");
	      sheet.addCell(label_str);
	      
	      // The blocks start from base row 5, with maxRow accumulating the rows used by earlier
	      // blocks.
	      int titleRow = 5;
	      int maxRow = 0;
	      BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();
	      // Risk series are code rows of type XTRStatsFishRiskSeri that have results for this task
	      // and report, flag 1 and valid, ordered by newcodecode.
	      conditions = " codeType = 'XTRStatsFishRiskSeri' " + 
	    		  			" and codecode in (select distinct comcode from freportresult "
				+ " where taskCode = '" + safeTaskCode
				+ "' and reportcode = '" + safeReportCode + "' ) "
				+ " and flag = '1' and validstatus = '1' order by newcodecode ";
	      Collection colNameList = blFreportCodeFacade.findByConditions(conditions);
	      Iterator it = colNameList.iterator();
	      while (it.hasNext()) {
	    	  FreportCodeDto freportCodeDto1 = (FreportCodeDto)it.next();
	    	  String riskCode = freportCodeDto1.getCodeCode();
	    	  // The per-risk query receives the running maxRow and the configured column count.
	    	  freportCodeDtoList = (ArrayList)blReinsReportNewFacade.queryCPTreatyRerportArea(reportCode, taskCode, riskCode, maxRow, maxCol);
	    	  
	    	  // Example: the first block starts at 0 + 5 + 2 = 7, with headings in rows 7 and 8
	    	  // and data from row 9.
	    	  int thisRwoNo = maxRow + titleRow + 2;
	    	  
		      sheet.setRowView(thisRwoNo, 500);
		      sheet.setRowView(thisRwoNo+1, 500);
		      // Prefecture is merged down the two heading rows in column 0. The risk title spans
		      // columns 1 to 9, above nine single headings in the second row.
		      sheet.mergeCells(0, thisRwoNo,	0, thisRwoNo + 1);
		      label_str = new Label(0, thisRwoNo, "Prefecture\n地区", this.wcfFC3);
		      sheet.addCell(label_str);
		      sheet.mergeCells(1, thisRwoNo,	9, thisRwoNo);
		      label_str = new Label(1, thisRwoNo, freportCodeDto1.getCodeEName() + " "
		    		  +  freportCodeDto1.getCodeCName(), this.wcfFC3);
		      sheet.addCell(label_str);
		      
		      label_str = new Label(1, thisRwoNo + 1, "Insured Area\n承保面积", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(2, thisRwoNo + 1, "每亩保额", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(3, thisRwoNo + 1, "Premium Income\n保费", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(4, thisRwoNo + 1, "Paid Loss\n已决赔款", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(5, thisRwoNo + 1, "Other Fee\n其他费用", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(6, thisRwoNo + 1, "Outstanding Loss\n未决赔款", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(7, thisRwoNo+1, "Claims Incurred\n赔款合计", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(8, thisRwoNo + 1, "赔付率Incurred Loss %", this.wcfFC3);
		      sheet.addCell(label_str);
		      label_str = new Label(9, thisRwoNo + 1, "TSI\n总保额", this.wcfFC3);
		      sheet.addCell(label_str);
		      
		      for (int i = 0; i < freportCodeDtoList.size(); i++) {
			        FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
			        ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
			        // Names go in column 0 at newCodeCode + thisRwoNo + 1. For example, code 1
			        // with thisRwoNo 7 lands at row 9, directly under the second heading row.
			        label_str = new Label(0, freportCodeDto.getNewCodeCode() + thisRwoNo + 1,
			        						freportCodeDto.getCodeCName(), this.wcfFC13);
			        sheet.addCell(label_str);
	
			        for (int j = 0; j < freportResultList.size(); j++) {
			          FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
			          // There is no column shift: the single name column is 0, so colNo 1 lands in
			          // column 1, Insured Area.
			          int thisCol = freportResultDto.getColNo();
			          int thisRow = freportResultDto.getRowNo() + thisRwoNo + 1;
			          sheet.setColumnView(thisCol, 20);
			          sheet.setRowView(thisRow, 350);
	
			          if ("1".equals(freportResultDto.getDataType())) {
			        	  // 如果是数字,则功能label_str 转型 为label_num,否则excel不作为数字处理.
			        	  label_num = new jxl.write.Number(thisCol, thisRow,Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
					      sheet.addCell(label_num);
			          }else {
			        	  // A non-amount value that is empty stays a blank bordered text cell. Any
			        	  // other non-amount value is parsed and shown with six decimals.
			        	  if ("".equals(freportResultDto.getValue())) {
			        		  label_str = new Label(thisCol, thisRow, freportResultDto.getValue(),this.wcfFC13);
			        		  sheet.addCell(label_str);
			        	  }
			        	  else {
					          label_num = new jxl.write.Number(thisCol, thisRow,Double.parseDouble(freportResultDto.getValue()), this.wcfFC15);
					          sheet.addCell(label_num);
			        	  }
			          }
			        }
			      }
			      // Advancing by the block's row count + 2 and titleRow + 4 leaves room for this
			      // block before the next heading.
			      titleRow = titleRow + 4;
			      maxRow = maxRow + freportCodeDtoList.size() + 2; 	      
	      }
	      return sheet;
	   }
	  
	  /**
	   * 320301 lists the largest sum-insured policies under a two-row heading. The year column is
	   * merged after the loop.
	   */
	  private WritableSheet generateExcel_XTreatyRenewal320301(WritableSheet sheet, String reportName,
			  String titleName, int maxRow, FreportConditionDto freportConditionDto, 
			  ArrayList freportCodeDtoList) throws Exception {
	     
		sheet.setName(reportName);
	    SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

		Label label_str = null;
	    label_str = new Label(0, 0, "");
	    sheet.addCell(label_str);

		sheet.mergeCells(0, 1, 10, 1);
	    label_str = new Label(0, 1, titleName, this.wcfFC1);
	    sheet.setRowView(1, 500);
	    sheet.addCell(label_str);

	    sheet.setRowView(2, 400);
	    label_str = new Label(0, 2, "Example Crop Assurers");
	    sheet.addCell(label_str);
	    // The caption in row 3 carries the end date in the English day-month-year pattern.
	    label_str = new Label(0, 3, "Top 10 Largest Sum Insured Policy  "
	    		+ dateFormat.format(freportConditionDto.getStartDateEnd()));
	    sheet.addCell(label_str);
	    label_str = new Label(0, 4, "Currency: " + "CNY");
	    sheet.addCell(label_str);
	   
	    sheet.setRowView(7, 500);
	    // Single headings are merged down rows 7 and 8. Insurance Period spans columns 4 and 5,
	    // with From and To in row 8.
	    sheet.mergeCells(0,7,0,8);
	    label_str = new Label(0, 7, "U/Y\n承保年度", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(1,7,1,8);
	    label_str = new Label(1, 7, "No.\n序号", this.wcfFC3);
	    sheet.addCell(label_str);
	   
	    sheet.mergeCells(2,7,2,8);
	    label_str = new Label(2, 7, "Class\n险种", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(3,7,3,8);
	    label_str = new Label(3, 7, "Name of Insured \n被保险人名称", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(4,7,5,7);
	    label_str = new Label(4, 7, "Insurance Period\n保险期限", this.wcfFC3);
	    sheet.addCell(label_str);
	    label_str = new Label(4, 8, "From\n起", this.wcfFC3);
	    sheet.addCell(label_str);
	    label_str = new Label(5, 8, "To\n止", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(6,7,6,8);
	    label_str = new Label(6, 7, "Risk Location\n地点", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(7,7,7,8);
	    label_str = new Label(7, 7, "Sum Insured\n保额", this.wcfFC3);
	    sheet.addCell(label_str);
	    
	    sheet.mergeCells(8,7,8,8);
	    label_str = new Label(8, 7, "Premium\n保费", this.wcfFC3);
	    sheet.addCell(label_str);
	   
	    sheet.setColumnView(0, 20);
	    sheet.setColumnView(1, 20);
	    
	    int row = 0;
	    int col = 0;
	    for (int i = 0; i < freportCodeDtoList.size(); i++) {
	    	FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoList.get(i);
	    	ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
	    	row = freportCodeDto.getNewCodeCode();
	    	// Labels go in column 1 at 8 + newCodeCode. For example, code 1 goes to row 9, below
	    	// the two heading rows.
	    	label_str = new Label(1, 8 + row, freportCodeDto.getCodeCName(), this.wcfFC13);              											
	    	sheet.addCell(label_str);
	       
	    	for (int j = 0; j < freportResultList.size(); j++) {
	    		FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
	    		// colNo + 1 puts colNo 1 in column 2, Class.
	    		col = freportResultDto.getColNo() + 1;
	    		row = freportResultDto.getRowNo() + 8;
	    		sheet.setColumnView(col, 30);
	    		sheet.setRowView(row, 350);
	          
	    		if ("1".equals(freportResultDto.getDataType())) {
	    			jxl.write.Number label_num = new jxl.write.Number(col, row,
	    					Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
	    			sheet.addCell(label_num);
	    		} else {
	    			label_str = new Label(col, row,freportResultDto.getValue(),this.wcfFC16);
	    			sheet.addCell(label_str);
	    		}
	    	}       
	    }
	       // 合并同类的第一列;
	     sheet.mergeCells(0, 9, 0, row);
	     // The year merge starts at row 9, the first data row, and ends at the last row the loop
	     // wrote.
	     label_str = new Label(0, 9, freportConditionDto.getUwyear(), this.wcfFC3);
	     sheet.addCell(label_str);
	     sheet.setRowView(9, 400);
	     return sheet; 
	   }
	  
	  /**
	   * 320401 lists losses under a single heading row with twelve columns. The year column is
	   * merged after the loop.
	   */
	  private WritableSheet generateExcel_XTreatyRenewal320401(WritableSheet sheet, String reportName, 
			  String titleName,	int maxRow, FreportConditionDto freportConditionDto, 
			  ArrayList freportCodeDtoList) throws Exception {
	     sheet.setName(reportName);

	     Label label_str = null;

	     SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy",Locale.ENGLISH);

	     // 生成表头
	     label_str = new Label(0, 0, "");
	     sheet.addCell(label_str);

	      // 合并标题区域
	     sheet.mergeCells(0, 1, 10, 1);
	     label_str = new Label(0, 1, titleName, this.wcfFC1);
	     sheet.setRowView(1, 500);
	     sheet.addCell(label_str);

	     sheet.setRowView(2, 400);
	     label_str = new Label(0, 2,	"Example Crop Assurers");
	     sheet.addCell(label_str);
	     label_str = new Label(0, 3, "Crop Reinsurance Program " + freportConditionDto.getUwyear());
	     sheet.addCell(label_str);
	     label_str = new Label(0, 4, "UW Statistics by Class and Prefecture as at "
	          						+ dateFormat.format(freportConditionDto.getStartDateEnd()));
	     sheet.addCell(label_str);
	     label_str = new Label(0, 5, "Currency: " + "CNY");
	     sheet.addCell(label_str);

	     sheet.setRowView(7, 500);  
	     label_str = new Label(0, 7, "U/Y\n承保年度", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(1, 7, "No.\n序号", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(2, 7, "Class\n险种", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(3, 7, "Location of Loss\n损失地点", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(4, 7, "Date of Loss\n出险日期", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(5, 7, "Cause of Loss\n损失原因", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(6, 7, "Total Sum Insured\n保额", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(7, 7, "Premium\n保费", this.wcfFC3);
	     sheet.addCell(label_str);
	     
	     label_str = new Label(8, 7, "Paid Loss\n已决赔款", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(9, 7, "Other Fee\n其他费用", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(10, 7, "Outstanding Loss\n未决赔款", this.wcfFC3);
	     sheet.addCell(label_str);
	      
	     label_str = new Label(11, 7, "Incurred Loss\n赔款合计", this.wcfFC3);
	     sheet.addCell(label_str);
	    
	     sheet.setColumnView(0, 20);
	     sheet.setColumnView(1, 20);
	     	      
	     int row = 0;
	     int col = 0;	      
	     for (int i = 0; i < freportCodeDtoList.size(); i++) {
	    	 FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);
	    	 ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();
	    	 row = freportCodeDto.getNewCodeCode();
	    	 // Labels go in column 1 at 7 + newCodeCode, directly under the heading at row 7 when
	    	 // codes start at 1.
	    	 label_str = new Label(1, 7 + row, freportCodeDto.getCodeCName(), this.wcfFC13);
	    	 sheet.addCell(label_str);

	    	 for (int j = 0; j < freportResultList.size(); j++) {
	    		 FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
	    		 col = freportResultDto.getColNo() + 1;
	    		 row = freportResultDto.getRowNo() + 7;
	    		 sheet.setColumnView(col, 30);
	    		 sheet.setRowView(row, 350);

	    		 if ("1".equals(freportResultDto.getDataType())) {
	    			 // 如果是数字,则功能label_str 转型 为label_num,否则excel不作为数字处理.
	    			 jxl.write.Number label_num = new jxl.write.Number(col, row,
	    					 Double.parseDouble(freportResultDto.getValue()), this.wcfFC14);
	    			 sheet.addCell(label_num);
	    		 } else {
	    			 label_str = new Label(col,row,freportResultDto.getValue(),this.wcfFC16);
	    			 sheet.addCell(label_str);
	    		 }
	    	 }
	    	 
	     }
	      
	     // 合并同类的第一列;
	     sheet.mergeCells(0, 8, 0, row);
	     // The year merge spans from row 8 to the last loop row, so it is written after the data.
	     label_str = new Label(0, 8, freportConditionDto.getUwyear(), this.wcfFC3);
	     sheet.addCell(label_str);
	     sheet.setRowView(8, 400);

	     return sheet;
	   }

    /***************************************************************************
     * XTreatyRenewal314931
     * 
     * @param sheet
     * @param taskCode
     * @param reportType
     * @param reportCode
     * @param reportName
     * @return
     */
    private WritableSheet generateExcel_XTreatyRenewal314931(WritableSheet sheet, String taskCode, String reportType, String reportCode, String reportName) throws Exception {

	// 314931 builds forest-programme branch tables, one block per risk series, each with a
	// three-row heading. The config row is keyed by report code alone, with quotes doubled.
	String conditions = "";// 查询条件
	// 设置工作页名称
	sheet.setName(reportName);

	// 设置日期格式
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
	// 上报数据服务接口
	BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
	// 每个报表行列配置Dto
	FreportConfigDto freportConfigDto = null;
	// 每个报表行列配置Facade
	BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
	// 任务查询条件 Facade
	BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
	// 任务查询条件PK
	FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
	// SQL条件中的单引号转义
	String safeTaskCode = taskCode == null ? null : taskCode.replace("'", "''");
	// Both codes have their quotes doubled before going into the config condition and the risk
	// subquery.
	String safeReportCode = reportCode == null ? null : reportCode.replace("'", "''");
	// 获取配置表信息-根据reportCode获得对应的数据--列
	conditions = " reportCode = '" + safeReportCode + "' ";
	freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
	// maxCol goes to the per-risk query, and the config remark becomes the big title.
	int maxCol = freportConfigDto.getLayCol();
	String titleName = freportConfigDto.getRemark();

	// 头部,标题部分
	Label labelStr = new Label(0, 0, "");
	sheet.addCell(labelStr);

	sheet.mergeCells(0, 1, 10, 1); // 合并格子
	labelStr = new Label(0, 1, titleName, wcfFC1);
	// 设置行的高度
	sheet.setRowView(1, 500);
	sheet.addCell(labelStr);
	sheet.setRowView(2, 400);
	// The company line in row 2 is fixed text.
	labelStr = new Label(0, 2, "Northwind Crop Assurance Co.");
	sheet.addCell(labelStr);
	labelStr = new Label(0, 3, "Forest  Reinsurance Program  " + freportConditionDto.getUwyear());
	sheet.addCell(labelStr);
	// The statistics caption starts with the underwriting year, directly followed by the text, and
	// ends with the formatted end date.
	labelStr = new Label(0, 4, freportConditionDto.getUwyear() + "Underwriting and Loss Statistics as at  " + dateFormat.format(freportConditionDto.getStartDateEnd()));
	sheet.addCell(labelStr);
	labelStr = new Label(0, 5, "Currency: CNY");
	sheet.addCell(labelStr);

	// Block placement uses the same arithmetic as 310202: the first block starts at 0 + 5 + 2 = 7.
	int titleRow = 5; // 数据显示的基准行
	int maxRow = 0;

	// 子公司取得
	BLFreportCodeFacade blFreportCodeFacade = new BLFreportCodeFacade();

	// Risk series are code rows of type XTRStatsForRiskSeri that have results for this task and
	// report, flag 1 and valid.
	conditions = " codeType = 'XTRStatsForRiskSeri'  and codecode in (select distinct comcode from freportresult  where taskCode = '" + safeTaskCode + "' and reportcode = '" + safeReportCode + "' ) " + " and flag = '1' and validstatus = '1' order by newcodecode ";

	Collection colNameList = blFreportCodeFacade.findByConditions(conditions);
	Iterator it = colNameList.iterator();
	while (it.hasNext()) {

	    // 子公司
	    FreportCodeDto freportCodeDto1 = (FreportCodeDto) it.next();
	    String riskCode = freportCodeDto1.getCodeCode(); // 获取公司ID
	    // 每个险种的数据DTO
	    ArrayList freportCodeDtoList = null;

	    // The list is scoped to one risk series. The running maxRow and maxCol are passed to the
	    // query.
	    freportCodeDtoList = (ArrayList) blReinsReportNewFacade.queryCPTreatyRerportArea(reportCode, taskCode, riskCode, maxRow, maxCol);

	    // 设置表头部分

	    // 设定Row数
	    int thisRwoNo = maxRow + titleRow + 2;
	    // 设置行的高度
	    sheet.setRowView(thisRwoNo, 500);
	    // All three heading rows of the block are set to 25 points.
	    sheet.setRowView(thisRwoNo + 1, 500);
	    sheet.setRowView(thisRwoNo + 2, 500);

	    // The branch heading is merged over columns 0 and 1 and down the three heading rows.
	    sheet.mergeCells(0, thisRwoNo, 1, thisRwoNo + 2);
	    labelStr = new Label(0, thisRwoNo, "分公司\nBranch", wcfFC3);
	    sheet.addCell(labelStr);

	    // 显示险种名和简称
	    sheet.mergeCells(2, thisRwoNo, 10, thisRwoNo);
	    // The risk title spans columns 2 to 10 in the block's first heading row.
	    labelStr = new Label(2, thisRwoNo, freportCodeDto1.getCodeEName() + " " + freportCodeDto1.getCodeCName(), wcfFC3);
	    sheet.addCell(labelStr);

	    // 承保面积
	    sheet.mergeCells(2, thisRwoNo + 1, 2, thisRwoNo + 2);
	    labelStr = new Label(2, thisRwoNo + 1, "承保面积 (亩)\nInsured Area(mu)", wcfFC3);
	    sheet.addCell(labelStr);
	    // 每亩保额
	    sheet.mergeCells(3, thisRwoNo + 1, 3, thisRwoNo + 2);
	    labelStr = new Label(3, thisRwoNo + 1, "每亩保额", wcfFC3);
	    sheet.addCell(labelStr);
	    // 总保额
	    sheet.mergeCells(4, thisRwoNo + 1, 4, thisRwoNo + 2);
	    labelStr = new Label(4, thisRwoNo + 1, "总保额\nTotal Sum Insured", wcfFC3);
	    sheet.addCell(labelStr);
	    // 保费
	    sheet.mergeCells(5, thisRwoNo + 1, 5, thisRwoNo + 2);
	    labelStr = new Label(5, thisRwoNo + 1, "保费\nPremium\t", wcfFC3);
	    sheet.addCell(labelStr);
	    // 已决损失
	    sheet.mergeCells(6, thisRwoNo + 1, 6, thisRwoNo + 2);
	    labelStr = new Label(6, thisRwoNo + 1, "已决损失\nPaid Loss", wcfFC3);
	    sheet.addCell(labelStr);
	    // Other Fee
	    sheet.mergeCells(7, thisRwoNo + 1, 7, thisRwoNo + 2);
	    labelStr = new Label(7, thisRwoNo + 1, "其他费用\nOther Fee", wcfFC3);
	    sheet.addCell(labelStr);
	    // 未决损失
	    sheet.mergeCells(8, thisRwoNo + 1, 8, thisRwoNo + 2);
	    labelStr = new Label(8, thisRwoNo + 1, "未决损失\nO/S Loss", wcfFC3);
	    sheet.addCell(labelStr);

	    // Incurred loss
	    sheet.mergeCells(9, thisRwoNo + 1, 10, thisRwoNo + 1);
	    // Incurred loss spans columns 9 and 10, with the amount and the ratio below it in the
	    // third heading row.
	    labelStr = new Label(9, thisRwoNo + 1, "Incurred loss", wcfFC3);
	    sheet.addCell(labelStr);
	    // 金额Amount
	    labelStr = new Label(9, thisRwoNo + 2, "金额Amount", wcfFC3);
	    sheet.addCell(labelStr);
	    // 赔付率%
	    labelStr = new Label(10, thisRwoNo + 2, "赔付率%", wcfFC3);
	    sheet.addCell(labelStr);

	    /*
	     * 循环处理每一行的结果
	     */
	    for (int i = 0; i < freportCodeDtoList.size(); i++) {

		// Each code DTO is one branch row in this risk's block.
		FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);

		ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();

		// 写头部信息
		labelStr = new Label(0, freportCodeDto.getNewCodeCode() + thisRwoNo + 2, freportCodeDto.getCodeCName(), wcfFC13);
		// Branch names go in columns 0 (Chinese) and 1 (English) at newCodeCode + thisRwoNo + 2,
		// under the third heading row.
		sheet.addCell(labelStr);
		labelStr = new Label(1, freportCodeDto.getNewCodeCode() + thisRwoNo + 2, freportCodeDto.getCodeEName(), wcfFC13);
		sheet.addCell(labelStr);

		for (int j = 0; j < freportResultList.size(); j++) {
		    FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);
		    // The +1 shift puts colNo 1 in column 2, Insured Area, and colNo 9 in column 10, the
		    // ratio.
		    int thisCol = freportResultDto.getColNo() + 1;
		    int thisRow = freportResultDto.getRowNo() + thisRwoNo + 2;
		    sheet.setColumnView(thisCol, 20);
		    sheet.setRowView(thisRow, 350);

		    if ("1".equals(freportResultDto.getDataType())) {
			// 金额型 保留两位小数
			jxl.write.Number labelNum = new jxl.write.Number(thisCol, thisRow, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
			sheet.addCell(labelNum);
		    } else {
			// An empty non-amount value stays a blank text cell. Any other non-amount value, such
			// as a ratio, is parsed and shown with six decimals.
			if("".equals(freportResultDto.getValue())){
			    labelStr = new Label(thisCol, thisRow, freportResultDto.getValue(), wcfFC13);
			    sheet.addCell(labelStr);
			}else{
			// 百分比
			jxl.write.Number labelNum = new jxl.write.Number(thisCol, thisRow, Double.parseDouble(freportResultDto.getValue()), wcfFC15);
			sheet.addCell(labelNum);
			}
		    }
		}
	    }
	    // The next block starts after this block's rows + 2 and 4 more title rows.
	    titleRow = titleRow + 4;
	    maxRow = maxRow + freportCodeDtoList.size() + 2;
	}
	return sheet;
    }

    /***************************************************************************
     * XTreatyRenewal314941
     * 
     * @param sheet
     * @param reportName
     * @param titleName
     * @param maxRow
     * @param freportConditionDto
     * @param freportCodeDtoList
     * @return
     */
    private WritableSheet generateExcel_XTreatyRenewal314941(WritableSheet sheet, String reportName, String titleName, int maxRow, FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

	// 设置工作页名称
	sheet.setName(reportName);
	// 314941 lists historical major losses under one heading row. Header rows are written relative
	// to pan, which is reassigned partway through.
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
	Label labelStr = null;
	// 头部,标题部分
	// 设定Row数
	labelStr = new Label(0, 0, "");
	sheet.addCell(labelStr);

	sheet.mergeCells(0, 1, 10, 1); // 合并格子
	labelStr = new Label(0, 1, titleName, wcfFC1);
	// 设置行的高度
	sheet.setRowView(1, 500);
	sheet.addCell(labelStr);
	/**
	 * 设定顺序间隔* 
	 */
	int pan = 1;
	/**
	 * 标头拿下来* 
	 */
	labelStr = new Label(0, 1 + pan, "Northwind Crop Assurance Co.");
	// With pan at 1, the company line goes to row 2, set to 20 points.
	sheet.setRowView(1 + pan, 400);
	sheet.addCell(labelStr);
	/**
	 * pan变成2 * 
	 */
	pan = 2;
	// pan is now 2, so the programme, caption and currency lines land in rows 3, 4 and 5, and the
	// heading row in row 7.
	labelStr = new Label(0, pan + 1, "Forest  Reinsurance Program  " + freportConditionDto.getUwyear());
	sheet.addCell(labelStr);
	labelStr = new Label(0, pan + 2, "Historical Major Loss as at " + dateFormat.format(freportConditionDto.getStartDateEnd()));
	sheet.addCell(labelStr);
	labelStr = new Label(0, pan + 3, "Currency: CNY");
	sheet.addCell(labelStr);
	// Title
	sheet.setRowView(pan + 5, 500);
	// There are thirteen headings, Chinese then English, in columns 0 to 12 of row 7.
	labelStr = new Label(0, pan + 5, "承保年度\nUnderwriting Year", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(1, pan + 5, "编号\nNo.", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(2, pan + 5, "损失时间\nDate / Period of Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(3, pan + 5, "损失地点\nLocation of Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(4, pan + 5, "损失原因\nCause of Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(5, pan + 5, "保额\nSum Insured", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(6, pan + 5, "保费\nPremium", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(7, pan + 5, "损失面积(亩)\nLoss Area", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(8, pan + 5, "已决金额\n Paid Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(9, pan + 5, "其他费用\nOther Fee", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(10, pan + 5, "未决金额\nO/S Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(11, pan + 5, "赔款合计\nIncurred Loss", wcfFC3);
	sheet.addCell(labelStr);
	labelStr = new Label(12, pan + 5, "已结案/尚未结案\nStatus", wcfFC3);
	sheet.addCell(labelStr);
	// 第一列是承保年度year
	sheet.mergeCells(0, pan + 6, 0, pan + 5 + maxRow);
	// The year is merged in column 0 from row 8 to 7 + maxRow. For example, four codes cover rows
	// 8 to 11.
	labelStr = new Label(0, pan + 6, freportConditionDto.getUwyear(), wcfFC3);
	sheet.addCell(labelStr);

	int row = 0;
	int col = 0;
	// 设置行高
	sheet.setRowView(pan + 6, 400);
	/*
	 * 【setColumnView】 第一个是列,第二个是数值(以每个中文字符占二个字符位置来表示的)
	 */
	sheet.setColumnView(0, 20);
	// Columns 0 and 1 are 20 characters wide. The loop sets each data column to 30.
	sheet.setColumnView(1, 20);

	/*
	 * 循环处理每一行的结果
	 */
	for (int i = 0; i < freportCodeDtoList.size(); i++) {

	    FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);

	    ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();

	    // 写头部信息

	    row = freportCodeDto.getNewCodeCode();

	    // Labels go in column 1 at 7 + newCodeCode. For example, code 1 goes to row 8, under the
	    // heading.
	    labelStr = new Label(1, pan + 5 + row, freportCodeDto.getCodeCName(), wcfFC13);
	    sheet.addCell(labelStr);

	    /*
	     * 循环处理列
	     */
	    for (int j = 0; j < freportResultList.size(); j++) {

		FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);

		// rowNo gets the same +7 offset as the labels, and colNo 1 lands in column 2, the date of
		// loss.
		row = freportResultDto.getRowNo() + pan + 5;
		col = freportResultDto.getColNo() + 1;

		sheet.setColumnView(col, 30);
		sheet.setRowView(row, 350);

		if ("1".equals(freportResultDto.getDataType())) {
		    // 金额型 保留两位小数
		    jxl.write.Number labelNum = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
		    sheet.addCell(labelNum);
		} else {
		    labelStr = new Label(col, row, freportResultDto.getValue(), wcfFC16);
		    sheet.addCell(labelStr);

		}
	    }
	}
	return sheet;
    }

    /***************************************************************************
     * XTreatyRenewal314942
     * 
     * @param sheet
     * @param reportName
     * @param titleName
     * @param maxRow
     * @param freportConditionDto
     * @param freportCodeDtoList
     * @return
     */
    private WritableSheet generateExcel_XTreatyRenewal314942(WritableSheet sheet, String reportName, String titleName, int maxRow, FreportConditionDto freportConditionDto, ArrayList freportCodeDtoList) throws Exception {

	// 设置工作页名称
	sheet.setName(reportName);
	// 314942 lists the largest forest policies under a two-row heading, with no year column.
	SimpleDateFormat dateFormat = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
	Label labelStr = null;
	// 头部,标题部分
	// 设定Row数
	labelStr = new Label(0, 0, "");
	sheet.addCell(labelStr);

	sheet.mergeCells(0, 1, 10, 1); // 合并格子
	labelStr = new Label(0, 1, titleName, wcfFC1);
	// 设置行的高度
	sheet.setRowView(1, 500);
	sheet.addCell(labelStr);
	/**
	 * 标头拿下来* 
	 */
	labelStr = new Label(0, 2, "Northwind Crop Assurance Co.");
	sheet.setRowView(2, 400);
	sheet.addCell(labelStr);
	labelStr = new Label(0, 3, "Forest  Reinsurance Program  " + freportConditionDto.getUwyear());
	sheet.addCell(labelStr);
	labelStr = new Label(0, 4, freportConditionDto.getUwyear() + " Top 10 Large Policies as at  " + dateFormat.format(freportConditionDto.getStartDateEnd()));
	sheet.addCell(labelStr);
	labelStr = new Label(0, 5, "Currency: CNY");
	sheet.addCell(labelStr);
	// Title
	sheet.setRowView(7, 500);
	sheet.setRowView(8, 500);

	// No., Policy No. and the other single headings are merged down rows 7 and 8.
	sheet.mergeCells(0, 7, 0, 8);
	labelStr = new Label(0, 7, "编号\nNo.", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(1, 7, 1, 8);
	labelStr = new Label(1, 7, "保单号\nPolicy No.", wcfFC3);
	sheet.addCell(labelStr);

	// Insurance Period spans columns 2 and 3, with Effective Date and Expiry Date below it in row
	// 8.
	sheet.mergeCells(2, 7, 3, 7);
	labelStr = new Label(2, 7, "保险期限\nInsurance Period", wcfFC3);
	sheet.addCell(labelStr);

	labelStr = new Label(2, 8, "生效日\nEffective Date", wcfFC3);
	sheet.addCell(labelStr);

	labelStr = new Label(3, 8, "到期日\nExpiry Date", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(4, 7, 4, 8);
	labelStr = new Label(4, 7, "标的地点\nLocation of Insured", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(5, 7, 5, 8);
	labelStr = new Label(5, 7, "承保面积 （亩）\nInsured Area(mu)", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(6, 7, 6, 8);
	labelStr = new Label(6, 7, "保险责任\nCoverage", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(7, 7, 7, 8);
	labelStr = new Label(7, 7, "保额\nSum Insured", wcfFC3);
	sheet.addCell(labelStr);

	sheet.mergeCells(8, 7, 8, 8);
	labelStr = new Label(8, 7, "保费\nPremium", wcfFC3);
	sheet.addCell(labelStr);

	int row = 0;
	int col = 0;
	// 设置行高
	sheet.setRowView(9, 400);
	/*
	 * 【setColumnView】 第一个是列,第二个是数值(以每个中文字符占二个字符位置来表示的)
	 */
	sheet.setColumnView(0, 20);
	// Columns 0 and 1 start at 20 characters wide. The loop then widens each data column it writes
	// to 30.
	sheet.setColumnView(1, 20);

	/*
	 * 循环处理每一行的结果
	 */
	for (int i = 0; i < freportCodeDtoList.size(); i++) {

	    FreportCodeDto freportCodeDto = (FreportCodeDto) freportCodeDtoList.get(i);

	    ArrayList freportResultList = (ArrayList) freportCodeDto.getFreportResultDtoList();

	    // 写头部信息

	    row = freportCodeDto.getNewCodeCode();

	    // The serial name goes in column 0 at 8 + newCodeCode. For example, code 1 goes to row 9,
	    // under the heading rows.
	    labelStr = new Label(0, 8 + row, freportCodeDto.getCodeCName(), wcfFC13);
	    sheet.addCell(labelStr);

	    /*
	     * 循环处理列
	     */
	    for (int j = 0; j < freportResultList.size(); j++) {

		FreportResultDto freportResultDto = (FreportResultDto) freportResultList.get(j);

		row = freportResultDto.getRowNo() + 8;
		// colNo is used without a shift, so colNo 1 lands in column 1, Policy No.
		col = freportResultDto.getColNo();
		sheet.setColumnView(col, 30);
		sheet.setRowView(row, 350);

		if ("1".equals(freportResultDto.getDataType())) {
		    // 金额型 保留两位小数
		    jxl.write.Number labelNum = new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()), wcfFC14);
		    sheet.addCell(labelNum);
		} else {
		    // Non-amount values are written as left-aligned text here, not centred.
		    labelStr = new Label(col, row, freportResultDto.getValue(), wcfFC13);
		    sheet.addCell(labelStr);
		}
	    }
	}
	return sheet;
    }

    /**
     * Excel格式数据输出
     * 
     * @param sheet
     * @param taskCode
     * @param strReportType
     * @param strReportCode
     * @param reportName
     * @return
     */
    public WritableSheet generateSRSExcelData(WritableSheet sheet, String taskCode, String strReportType, String strReportCode, String reportName) throws Exception {

	/**
	 * 根据不同的报表分别输出数据
	 */
	if (strReportCode.equals("SRS001")) {
	    // These are independent ifs keyed on exact codes SRS001 to SRS005. Any other code returns
	    // the sheet untouched.
	    generateExcel_SRS001(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS002")) {
	    generateExcel_SRS002(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS003")) {
	    generateExcel_SRS003(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS004")) {
	    generateExcel_SRS004(sheet, taskCode, strReportType, strReportCode);
	}
	if (strReportCode.equals("SRS005")) {
	    generateExcel_SRS005(sheet, taskCode, strReportType, strReportCode);
	}

	return sheet;
    }

	/**
	 * 生成SRS001报表的工作表
	 */
	private WritableSheet generateExcel_SRS001(WritableSheet sheet,
			String taskCode, String strReportType, String strReportCode) throws Exception {
		// SRS001 writes two stacked tables, reinsurers by type and then treaties by reinsurer.
		// Their rows come from two query groups.
		String conditions = "";
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		// 单引号转义，防止条件拼接被注入
		conditions = 
			" reportType = '" + String.valueOf(strReportType).replace("'", "''") + "' and reportCode = '" + String.valueOf(strReportCode).replace("'", "''") + "' ";
		
		// String.valueOf turns a null type or code into the text null before the quotes are
		// doubled. The report name from the config row names the sheet and the title.
		FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		String titleName = freportConfigDto.getReportName();
		
		ArrayList<FreportCodeDto> freportCodeDtoList = null;
		ArrayList<FreportCodeDto> freportCodeDtoCPList = null;
		
		// querySRSRerport is called twice with group "1" and group "2". Each group fills its own
		// table.
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		//第1组数据
		freportCodeDtoList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"1");
		
		//第2组数据
		freportCodeDtoCPList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"2");
		
		sheet.setName(titleName);
		
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		
		
		sheet.setRowView(3, 400);
		// The summary caption and the statistics period go in rows 3 and 4. The period is the
		// condition's accperiod, written as stored.
		label_str = new Label(0, 3, "再保数据汇总");
		sheet.addCell(label_str);

		label_str = new Label(0, 4, "统计日期："+freportConditionDto.getAccperiod());
		sheet.addCell(label_str);

		//金额单位
		label_str = new Label(0, 5, "单位：元");
		sheet.addCell(label_str);
		
		sheet.setRowView(7, 450);

		// The first table's heading is at row 7, in columns 0 to 8.
		label_str = new Label(0, 7, "再保类型", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "再保人代码", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "再保人名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "分出保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "摊回费用", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "摊回赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "应收分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "应付分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "其他应收款", wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);

		int row = 0;
		int col = 0;
		
		// This loop writes no row labels. Every cell, including the type and reinsurer columns,
		// comes from the results.
		for(int i=0;i<freportCodeDtoList.size();i++){
			FreportCodeDto freportCodeDto = 
					freportCodeDtoList.get(i);
			ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					freportResultList.get(j);
				// colNo - 1 maps colNo 1 to column 0. rowNo + 7 puts rowNo 1 at row 8, directly
				// under the heading.
				col = freportResultDto.getColNo()-1;
				row = freportResultDto.getRowNo()+7;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
			
		}
		
		// rowIdx is placed below the first table. For example, three codes give rowIdx 12, the
		// second heading at row 13 and the first data at rowNo 1 + 13 = 14.
		int rowIdx = 9 + freportCodeDtoList.size();
		
		//第2组数据
		sheet.setRowView(7, 450);

		// The second table's heading uses the same nine columns, starting with the treaty number
		// and name.
		label_str = new Label(0, rowIdx+1, "合约号", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, rowIdx+1, "合约名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, rowIdx+1, "再保人代码", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, rowIdx+1, "再保人名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, rowIdx+1, "分出保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, rowIdx+1, "摊回赔款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, rowIdx+1, "应收分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, rowIdx+1, "应付分保账款", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, rowIdx+1, "其他应收款", wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
		
		row = 0;
		col = 0;
		for(int i=0;i<freportCodeDtoCPList.size();i++){
			FreportCodeDto freportCodeDto = 
					freportCodeDtoCPList.get(i);
			ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					freportResultList.get(j);
				col = freportResultDto.getColNo()-1;
				// The second group uses the same colNo - 1 mapping, offset by rowIdx + 1.
				row = freportResultDto.getRowNo()+rowIdx+1;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
			
		}
		
		// These calls run last, so they replace the 20-character widths the loops set for columns
		// 0 to 3.
		sheet.setColumnView(0, 10);
		sheet.setColumnView(1, 30);
		sheet.setColumnView(2, 30);
		sheet.setColumnView(3, 30);
		return sheet;
	}
	
	

	
	/**
	 * 生成SRS002报表的工作表
	 */
	private WritableSheet generateExcel_SRS002(WritableSheet sheet,
			String taskCode, String strReportType, String strReportCode) throws Exception {
		// SRS002 writes a solvency table of reinsurers in three groups. The domestic and overseas
		// sections each have a numbered header row with dash placeholders, followed by their rows.
		String conditions = "";
		
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		// 单引号转义，防止条件拼接被注入
		conditions = 
			" reportType = '" + String.valueOf(strReportType).replace("'", "''") + "' and reportCode = '" + String.valueOf(strReportCode).replace("'", "''") + "' ";
		
		FreportConfigDto freportConfigDto = blFreportConfigFacade.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		String titleName = freportConfigDto.getReportName();
		
		ArrayList<FreportCodeDto> freportCodeDtoDList = null;
		ArrayList<FreportCodeDto> freportCodeDtoFList = null;
		ArrayList<FreportCodeDto> freportCodeDtoDFList = null;
		
		
		// The groups are "1" for domestic reinsurers, "2" for overseas reinsurers, and "3" for
		// rows written after both sections.
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		//境内再保险分入人（第1组数据）
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"1");
		//境外再保险分入人（第2组数据）
		freportCodeDtoFList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"2");
		
		//第3组数据
		freportCodeDtoDFList = (ArrayList) blReinsReportNewFacade.querySRSRerport(strReportCode,taskCode,"3");
	
		
		sheet.setName(titleName);
		
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500);
		sheet.addCell(label_str);
		
		//公司名称
		sheet.setRowView(3, 400);
		label_str = new Label(0, 3, "公司名称：示例财产险集团 ");
		// The company name in row 3 is fixed text.
		sheet.addCell(label_str);

		//统计时间
		label_str = new Label(0, 4, "统计日期：" + freportConditionDto.getAccperiod().substring(0, 4)+"年"+freportConditionDto.getAccperiod().substring(5, 7)+"月");
		// The date line above needs accperiod to be at least 7 characters long. Characters 0 to 3
		// and 5 to 6 become year 年 month 月, skipping index 4. A shorter value throws
		// StringIndexOutOfBoundsException, and a null one throws NullPointerException.
		sheet.addCell(label_str);

		//金额单位
		label_str = new Label(0, 5, "单位：元");
		sheet.addCell(label_str);
		
		sheet.setRowView(7, 450);

		// Single headings are merged down rows 7 and 8. The name heading covers columns 1 and 2,
		// and the asset group spans columns 6 to 11 with six sub-headings in row 8.
		sheet.mergeCells(0, 7, 0, 8);
		label_str = new Label(0, 7, "行次", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(1, 7, 2, 8);
		label_str = new Label(1, 7, "再保分入人名称", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(3, 7, 3, 8);
		label_str = new Label(3, 7, "是否为境内独立法人机构", wcfFC3);
		sheet.addCell(label_str);

		sheet.mergeCells(4, 7, 4, 8);
		label_str = new Label(4, 7, "偿付能力充足率所属范围代码", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(5, 7, 5, 8);
		label_str = new Label(5, 7, "有无担保措施", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.mergeCells(6, 7, 11, 7);
		label_str = new Label(6, 7, "再保资产", wcfFC3);
		sheet.addCell(label_str);

		label_str = new Label(6, 8, "应收分保款项", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 8, "应付分保款项", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8, 8, "应收分保未到期责任准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 8, "应收分保已发生已报告未决赔款准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 8, "应收分保IBNR未决赔款准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(11, 8, "合计", wcfFC3);
		sheet.addCell(label_str);
		sheet.setRowView(8, 400);
		
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
		
		//境内再保分入人
		label_str = new Label(0, 9, "1", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, 9, 2, 9);
		label_str = new Label(1, 9, "境内再保分入人", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3, 9, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4, 9, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5, 9, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11, 9, "-", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.setRowView(9, 450);
		int row = 0;
		int col = 0;
		
		// Domestic rows take the group-1 results.
		for(int i=0;i<freportCodeDtoDList.size();i++){
			FreportCodeDto freportCodeDto = 
					freportCodeDtoDList.get(i);
			ArrayList<FreportResultDto> freportResultList = 
				(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			// Labels are "1." + the Chinese name, at 9 + newCodeCode. For example, code 1 goes to
			// row 10, under the section row.
			label_str = new Label(0, 9+row, "1."+freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					freportResultList.get(j);
				// Here colNo is used as is, unlike SRS001 and SRS004. rowNo gets the same +9
				// offset as the labels.
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo()+9;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
		}
		
		//境外再保险分入人
		int rowIdx = 9 + freportCodeDtoDList.size() + 1;
		// rowIdx is the overseas section row. For example, two domestic codes give 9 + 2 + 1 = 12.
		label_str = new Label(0, rowIdx, "2", wcfFC3);
		sheet.addCell(label_str);
		sheet.mergeCells(1, rowIdx, 2, rowIdx);
		label_str = new Label(1, rowIdx, "境外再保分入人", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(3, rowIdx, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(4,rowIdx, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(5, rowIdx, "--", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(6,rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(7, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(8, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(9, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(10, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		label_str = new Label(11, rowIdx, "-", wcfFC3);
		sheet.addCell(label_str);
		
		sheet.setRowView(rowIdx, 450);
        // Overseas rows are placed relative to the section row, with labels "2." + name at rowIdx
        // + newCodeCode.
        for(int i=0;i<freportCodeDtoFList.size();i++){
        	FreportCodeDto freportCodeDto = 
        			freportCodeDtoFList.get(i);
        	ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, rowIdx+row, "2."+ freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo()+rowIdx;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
        }
        
        // rowIdx now points past the overseas rows. Group 3 is placed from there with a blank
        // label in column 0.
        rowIdx += freportCodeDtoFList.size();
        
        //第3组数据
        for(int i=0;i<freportCodeDtoDFList.size();i++){
        	FreportCodeDto freportCodeDto = 
        			freportCodeDtoDFList.get(i);
        	ArrayList<FreportResultDto> freportResultList = 
					(ArrayList) freportCodeDto.getFreportResultDtoList();
			row = freportCodeDto.getNewCodeCode();
			label_str = new Label(0, rowIdx+row, "", wcfFC13);
			sheet.addCell(label_str);
			
			for(int j=0;j<freportResultList.size();j++){
				FreportResultDto freportResultDto = 
					freportResultList.get(j);
				col = freportResultDto.getColNo();
				row = freportResultDto.getRowNo()+rowIdx;
				sheet.setColumnView(col, 20);
				sheet.setRowView(row, 350);
				if("1".equals(freportResultDto.getDataType())){
					jxl.write.Number label_num = 
						new jxl.write.Number(col, row, Double.parseDouble(freportResultDto.getValue()),wcfFC14);
					sheet.addCell(label_num);
				}else{
					label_str = new Label(col, row, freportResultDto.getValue(),wcfFC16);
					sheet.addCell(label_str);
				}
			}
        }
        
        // These widths are set after all the loops, so they decide the final widths of columns 0
        // and 2 to 5.
        sheet.setColumnView(0, 10);
        sheet.setColumnView(2, 40);
        sheet.setColumnView(3, 10);
        sheet.setColumnView(4, 10);
        sheet.setColumnView(5, 10);
        
        //填报说明
        rowIdx = rowIdx + freportCodeDtoDFList.size() + 1;
        // The notes start one row below group 3. Each rowIdx++ moves down one line per note.
        label_str = new Label(0, rowIdx++, "填报说明：");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "1.如各明细项内容超过现有的行数，请采用复制整行--插入复制行的方式添加行数");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "2.是否为境内独立法人机构，请填写“是”或者“否”");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "3.偿付能力充足率所属范围代码，请按照规则要求，从高到低，填写1-5。"+
        		"代码1代表偿付能力充足率200%或以上，2代表[150%, 200%)，3代表[100%, 150%)，4代表[50%, 100%)，5代表充足率50%以下。");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "4.有无担保请填写“有”或者“无”");
        sheet.addCell(label_str);
        label_str = new Label(0, rowIdx++, "5.如果无法获得再保分入人的偿付能力数据，可以不填，将按最高档因子计算最低资本。");
        sheet.addCell(label_str);
		return sheet;
	}

	/**
	 * SRS003 lists the credit-risk inputs and results for each reinsurer under one heading row,
	 * followed by explanatory notes. Its data query uses an empty group string.
	 */
	private WritableSheet generateExcel_SRS003(WritableSheet sheet, String taskCode,
			String strReportType, String strReportCode) throws Exception {
		String conditions = "";
		
		// 获取ReportConfigDto
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		// 获取ReportCondition
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		
		// Type and code have their single quotes doubled. A null value prints as the text null.
		conditions = " reportType = '" + escapeSqlLiteral(strReportType) + "' and reportCode = '"
				+ escapeSqlLiteral(strReportCode) + "' ";
		FreportConfigDto freportConfigDto = blFreportConfigFacade
				.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);

		String titleName = freportConfigDto.getReportName();
		ArrayList freportCodeDtoDList = null;
		// 获取FreportCodeDtoList
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade
				.querySRSRerport(strReportCode, taskCode,"");
		
		sheet.setName(titleName);

		// 日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		 
		// 标题左上角空行
		// 写入标题1
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 标题合并单元格
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);
		
		// 空行
		// 统计日期
		label_str = new Label(0, 4, "统计日期：" + freportConditionDto.getAccperiod().substring(0, 4) + "年" + freportConditionDto.getAccperiod().substring(5, 7) + "月");
		// As in SRS002, accperiod needs at least 7 characters. Characters 0 to 3 and 5 to 6 form
		// the year-month text.
		sheet.addCell(label_str);
		// 单位
		label_str = new Label(0, 5, "单位：元");
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 450); 
		// 打印表头标题
		label_str = new Label(0, 7, "序号", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "再保分入人", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "K", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "RF0", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "RF", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "应收分保准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "应收分保款项", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(7, 7, "EX(应收分保准备金+应收分保款项)", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(8, 7, "MC信用准备金", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(9, 7, "MC信用分保款项", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(10, 7, "MC信用", wcfFC3);
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 400); 
		// 设置标题列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
				
		// 遍历freportCodeDto
		// 找到newCodeCode
		// 计算行号rowNo
		int row = 0;
		int col = 0;
		for (int i=0;i<freportCodeDtoDList.size();i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// Serial labels go in column 0 at 7 + newCodeCode. For example, code 1 goes to row 8.
			row = freportCodeDto.getNewCodeCode();
			// 打印序号
			label_str = new Label(0, 7 + row, freportCodeDto.getCodeCName(), wcfFC13);
			sheet.addCell(label_str);
			for (int j=0;j<freportResultList.size();j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// colNo is used directly, and rowNo gets the same +7 offset as the labels.
				col = freportResultDto.getColNo();
				// 行号为行号加标题行长度
				row = freportResultDto.getRowNo()+7;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行行高
				sheet.setRowView(row, 350);
				// 数据类型为1时写入数字，否则写入文本
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
				
			}
		}
		
		// Set last, these widths replace the loop's width of 20 for columns 0 to 4.
		sheet.setColumnView(0, 10);
		sheet.setColumnView(1, 40);
		sheet.setColumnView(2, 10);
		sheet.setColumnView(3, 10);
		sheet.setColumnView(4, 10);

			// 表尾注释
			int rowIdx = 8 + freportCodeDtoDList.size();
			// The notes start at 8 + the number of codes. For example, four codes start them at
			// row 12, just below data rows 8 to 11 when codes are numbered 1 to 4.
			label_str = new Label(0, rowIdx++, "注：");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++, "MC信用=EX*RF");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"其中：MC信用为我们需要的最终结果");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"EX为风险暴露，这里我们假设已知各个再保接受人的归属应收分保准备金和应收分保款项，故EX=准备金+款项，注意：当应收分保款项为负值时，应收分保款项取零值。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"RF为风险因子，计算公式RF=RF0*(1+K)");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"K为特征因子，K=K=∑_(i=1)^n ki=k1+k2+k3+k4+k5…+kn K");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"ki为第i个特征系数，n为特征系统的个数。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"对特征系数ki,由偿付能力监管规则规定和赋值；无明确规定并赋值的，则ki=0");
			sheet.addCell(label_str);
		return sheet;
	}
	
	/**
	 * SRS004 lists natural-peril sums insured by year and province. A note quotes the reinsurer
	 * name taken from the SRS condition row for the task.
	 */
	private WritableSheet generateExcel_SRS004(WritableSheet sheet, String taskCode,
			String strReportType, String strReportCode) throws Exception {
		String conditions = "";
		// 获取ReportConfigDto
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		// 获取ReportCondition
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		// 获取SRS报表条件
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		
		conditions = " reportType = '" + escapeSqlLiteral(strReportType) + "' and reportCode = '"
				+ escapeSqlLiteral(strReportCode) + "' ";
		FreportConfigDto freportConfigDto = blFreportConfigFacade
				.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		// The SRS condition row is fetched by task code. Only its reinsurer name is used, in note
		// 2.
		FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);

		String titleName = freportConfigDto.getReportName();
		ArrayList freportCodeDtoDList = null;
		// 获取FreportCodeDtoList
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade
				.querySRSRerport(strReportCode, taskCode,"");

		sheet.setName(titleName);

		// 日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		 
		// 标题左上角空行
		// 写入标题1
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 标题合并单元格
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);
		
		// 空行
		//合同名称
		label_str = new Label(0, 3, "合同名称：非水险成数溢额再保合约" );
		sheet.addCell(label_str);
		// 数据截至时点
		label_str = new Label(0, 4, "数据截至时点：" + freportConditionDto.getStartDateEnd());
		// The end date above is appended by string concatenation, so it shows in its toString()
		// form rather than the English day-month-year pattern.
		sheet.addCell(label_str);
		// 单位
		label_str = new Label(0, 5, "单位：元人民币");
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 450); 
		// 打印表头标题
		label_str = new Label(0, 7, "业务年度", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "省份", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "财产险的地震保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "工程险的地震保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(4, 7, "财产险的台风保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, "工程险的台风保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "车损险保额", wcfFC3);
		sheet.addCell(label_str);
		
		// 设置标题行高
		sheet.setRowView(7, 400); 
		// 设置标题列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
				
		// 遍历freportCodeDto
		// 找到newCodeCode
		// 计算行号rowNo
		int row = 0;
		int col = 0;
		for (int i=0;i<freportCodeDtoDList.size();i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// No labels are written. colNo - 1 maps colNo 1 to column 0, business year, and rowNo
			// + 7 puts rowNo 1 at row 8.
			row = freportCodeDto.getNewCodeCode();
			for (int j=0;j<freportResultList.size();j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// 列号减1
				col = freportResultDto.getColNo()-1;
				// 行号为行号加标题行长度
				row = freportResultDto.getRowNo()+7;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行行高
				sheet.setRowView(row, 350);
				// 数据类型为1时写入数字，否则写入文本
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
				
			}
		}
		
			// 表尾说明
			int rowIdx = 8 + freportCodeDtoDList.size();
			// The notes begin at 8 + the number of codes, below the data rows.
			label_str = new Label(0, rowIdx++, "说明：");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++, "1、本表格只填写比例分保合同项下的数据。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"2、各项保额数据为截至统计时点分给"+freportSRSConditionDto.getReinsName()+"项下的有效保额。");
			// Note 2 embeds the reinsurer name from the SRS condition row.
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"3、截至统计时点为每季度末最后一天。");
			sheet.addCell(label_str);
			label_str = new Label(0, rowIdx++,
					"4、本表格请逐合同填写。");
			sheet.addCell(label_str);
		return sheet;
	}
	
	/**
	 * SRS005 lists treaties whose ceded sum insured or premium exceeds the share stated in its
	 * caption. The headings carry the accounting period.
	 */
	private WritableSheet generateExcel_SRS005(WritableSheet sheet, String taskCode,
			String strReportType, String strReportCode) throws Exception {
		String conditions = "";
		// 获取ReportConfigDto
		BLFreportConfigFacade blFreportConfigFacade = new BLFreportConfigFacade();
		// 获取ReportCondition
		BLFreportConditionFacade blFreportConditionFacade = new BLFreportConditionFacade();
		// 获取SRS报表条件
		BLFreportSRSConditionFacade blFreportSRSConditionFacade = new BLFreportSRSConditionFacade();
		
		conditions = " reportType = '" + escapeSqlLiteral(strReportType) + "' and reportCode = '"
				+ escapeSqlLiteral(strReportCode) + "' ";
		FreportConfigDto freportConfigDto = blFreportConfigFacade
				.findFreportConfigDto(conditions);
		FreportConditionDto freportConditionDto = blFreportConditionFacade.findByPrimaryKey(taskCode);
		// This SRS condition row is fetched by task code but is not read later in this method.
		FreportSRSConditionDto freportSRSConditionDto = blFreportSRSConditionFacade.findByPrimaryKey(taskCode);

		String titleName = freportConfigDto.getReportName();
		ArrayList freportCodeDtoDList = null;
		// 获取FreportCodeDtoList
		BLReinsReportNewFacade blReinsReportNewFacade = new BLReinsReportNewFacade();
		freportCodeDtoDList = (ArrayList) blReinsReportNewFacade
				.querySRSRerport(strReportCode, taskCode,"");

		sheet.setName(titleName);

		// 日期格式
		SimpleDateFormat sdf = new SimpleDateFormat("d MMM yyyy", Locale.ENGLISH);
		 
		// 标题左上角空行
		// 写入标题1
		Label label_str = new Label(0, 0, "");
		sheet.addCell(label_str);
		// 标题合并单元格
		sheet.mergeCells(0, 1, 10, 1);
		label_str = new Label(0, 1, titleName, wcfFC1);
		sheet.setRowView(1, 500); // 设置行高
		sheet.addCell(label_str);
		
		// 空行
		// 报表说明
		label_str = new Label(0, 3, "保额超过公司本季度末有效保额或保费超过公司本期保费5%的单项保险合同" );
		sheet.addCell(label_str);
		// 单位
		label_str = new Label(0, 5, "单位：元人民币");
		sheet.addCell(label_str);
		// 设置标题行高
		sheet.setRowView(7, 450); 
		// 打印表头标题
		label_str = new Label(0, 7, "合约名称", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(1, 7, "各合约的有效分出保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(2, 7, "总有效保额", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(3, 7, "各合约有效保额占比（%）", wcfFC3);
		sheet.addCell(label_str);
		// The accounting period is prefixed, as stored, to the two premium headings.
		label_str = new Label(4, 7, freportConditionDto.getAccperiod()+"各合约分出保费", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(5, 7, freportConditionDto.getAccperiod()+"保费收入", wcfFC3);
		sheet.addCell(label_str);
		label_str = new Label(6, 7, "保费占比（%）", wcfFC3);
		sheet.addCell(label_str);
		
		// 设置标题行高
		sheet.setRowView(7, 400); 
		// 设置标题列宽
		sheet.setColumnView(0, 20);
		sheet.setColumnView(1, 20);
				
		// 遍历freportCodeDto
		// 找到newCodeCode
		// 计算行号rowNo
		int row = 0;
		int col = 0;
		for (int i=0;i<freportCodeDtoDList.size();i++) {
			FreportCodeDto freportCodeDto = (FreportCodeDto)freportCodeDtoDList.get(i);
			ArrayList freportResultList = (ArrayList)freportCodeDto.getFreportResultDtoList();
			// As in SRS004, colNo - 1 maps colNo 1 to column 0 (treaty name), and rowNo + 7 puts
			// rowNo 1 at row 8.
			row = freportCodeDto.getNewCodeCode();
			for (int j=0;j<freportResultList.size();j++) {
				FreportResultDto freportResultDto = (FreportResultDto)freportResultList.get(j);
				// 列号减1
				col = freportResultDto.getColNo()-1;
				// 行号为行号加标题行长度
				row = freportResultDto.getRowNo()+7;
				// 设置列宽
				sheet.setColumnView(col, 20);
				// 设置行行高
				sheet.setRowView(row, 350);
				// 数据类型为1时写入数字，否则写入文本
				if ("1".equals(freportResultDto.getDataType())) {
					jxl.write.Number label_num = new jxl.write.Number(col, row,
							Double.parseDouble(freportResultDto.getValue()), wcfFC14);
					sheet.addCell(label_num);
				} else {
					label_str = new Label(col, row, freportResultDto.getValue(), wcfFC16);
					sheet.addCell(label_str);
				}
				
			}
		}
		
		// Set after the loop, these widths give the treaty-name column 50 characters and the total
		// column 30.
		sheet.setColumnView(0, 50);
		sheet.setColumnView(2, 30);
		return sheet;
	}

	// 转义SQL字符串常量中的单引号
	private static String escapeSqlLiteral(String value) {
		// Same rule as quoteSqlValue: each single quote is doubled, and null returns null, which
		// concatenation prints as the text null.
		return value == null ? null : value.replace("'", "''");
	}

}
