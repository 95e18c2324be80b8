/*
 * Reads an Excel workbook from the path in the request's uploadFile parameter and turns each data
 * row of its first sheet into a FhXEventClaimDto. It saves the whole list in one insertAll call
 * through BLFhXEventClaimFacade. Every row gets the treatyNo request parameter and a single batch
 * id made once per call, and that id is then placed on the request as attribute "id". A path not
 * ending in .xls gets an error message written to the response and an exception before any file is
 * opened.
 */
package com.sylarix.reins.out.ui.control.facade;

import com.sylarix.reins.out.bl.facade.BLFhXEventClaimFacade;
import com.sylarix.reins.out.dto.domain.FhXEventClaimDto;
import com.sylarix.sysframework.common.datatype.DateTime;
import com.sylarix.sysframework.common.util.ParamUtils;

import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jxl.Sheet;
import jxl.Workbook;

/**
 * Holds no fields, so each call to uploadExcel works only on its own request, response and local
 * list.
 */
public class UIFhXTreatyUploadExcelFacade {
    /**
     * Control reaches the request attribute only if validation, parsing and insertion all succeed;
     * any exception leaves the caller with no "id" attribute.
     */
    public void uploadExcel(HttpServletRequest request, HttpServletResponse response)
            throws Exception {
        // The encoding is set before any parameter is read, because the servlet API ignores it
        // once parameters have been parsed.
        request.setCharacterEncoding("GBK");
        ParamUtils paramUtils = new ParamUtils(request);

        // 文件路径
        String strFilePath = paramUtils.getParameter("uploadFile");

        System.err.println("路径:" + strFilePath);

        String treatyNo = paramUtils.getParameter("treatyNo");//分保合同编号

        // The check ignores case, so "Claims.XLS" passes; the error text is encoded with the
        // platform default charset by getBytes().
        if (!strFilePath.toLowerCase().endsWith(".xls")) {
            OutputStream out = response.getOutputStream();
            String message = "上传的文件不是一个合法的Excel文件。<br>请选择后缀名为.xls的Excel文件！";
            out.write(message.getBytes());
            out.close();
            throw new Exception(message);
        }
        // The parameter value is opened as a path on the server's own file system, so it must name
        // a file that process can read.
        FileInputStream file = new FileInputStream(strFilePath);

        ArrayList<FhXEventClaimDto> fhXEventClaimDtoList = new ArrayList<FhXEventClaimDto>();

        // Computed once outside the row loop, so every DTO from this upload shares the same batch
        // id.
        String id = DateTime.current().getTime() + "";//生成批次id

        try {
            // 创建一个workbook对象
            Workbook workbook = Workbook.getWorkbook(file);
            // 创建一个sheet对象
            Sheet sheet = workbook.getSheet(0);
            String ctr;

            // 从第六行起
            for (int i = 5; i < sheet.getRows(); i++) {

                // 取到第一列单元格的内容
                ctr = sheet.getCell(0, i).getContents();

                // A row is kept only when column A is non-blank after trimming. A row with A empty
                // but B filled is skipped whole, and such a row does not end the loop.
                if (ctr != null && !"".equals(ctr.trim())) {
                    FhXEventClaimDto fhXEventClaimDto = new FhXEventClaimDto();
                    // 使用i从当前行取值，j表示第几列，从0开始计数
                    for (int j = 0; j < sheet.getColumns(); j++) {
                        // Each column index maps to one setter, and columns 15 and beyond fall to
                        // default and are ignored. A blank cell leaves that field unset rather
                        // than storing an empty string.
                        switch (j) {
                            case 0:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setCompensateNo(ctr);
                                }
                                break;
                            case 1:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setClaimNo(ctr);
                                }
                                break;
                            case 2:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setPolicyNo(ctr);
                                }
                                break;
                            case 3:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setInsuredCode(ctr);
                                }
                                break;
                            case 4:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setInsuredName(ctr);
                                }
                                break;
                            case 5:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setRiskCode(ctr);
                                }
                                break;
                            case 6:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setRiskName(ctr);
                                }
                                break;
                            case 7:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    // Column H (index 7) holds the damage date as text, which is
                                    // passed to the framework's DateTime constructor with argument
                                    // 13; column M (index 12) uses argument 16.
                                    fhXEventClaimDto.setDamageendDate(new DateTime(ctr, 13));
                                }
                                break;
                            case 8:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setDamageCode(ctr);
                                }
                                break;
                            case 9:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setDamageName(ctr);
                                }
                                break;
                            case 10:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setDamageTypeCode(ctr);
                                }
                                break;
                            case 11:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setDamageTypeName(ctr);
                                }
                                break;
                            case 12:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setUnderwriteenDdate(new DateTime(ctr, 16));
                                }
                                break;
                            case 13:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    // Columns N and O must hold plain numeric text. Something like
                                    // "abc" makes parseDouble throw NumberFormatException, which
                                    // aborts the whole upload before insertAll, so no row of the
                                    // file is saved.
                                    fhXEventClaimDto.setSumPaid(Double.parseDouble(ctr));
                                }
                                break;
                            case 14:
                                ctr = sheet.getCell(j, i).getContents().trim();
                                if (ctr != null && !"".equals(ctr)) {
                                    fhXEventClaimDto.setSumOtherFee(Double.parseDouble(ctr));
                                }
                                break;
                            default:
                                break;
                        }
                    }
                    // These two values come from the request and the batch id, not the sheet, so
                    // they are the same for every row of one upload.
                    fhXEventClaimDto.setTreatyNo(treatyNo);//设置分保合同编号
                    fhXEventClaimDto.setId(id);//添加批次号
                    fhXEventClaimDtoList.add(fhXEventClaimDto);//加入列表
                }
            }
            //保存事件理赔信息信息
            BLFhXEventClaimFacade blFhXEventClaimFacade=new BLFhXEventClaimFacade();
            // Insertion happens only after every row has parsed. A sheet whose data rows all have
            // a blank column A passes an empty list here.
            blFhXEventClaimFacade.insertAll(fhXEventClaimDtoList);

        } catch (Exception e) {
            // The exception is rethrown unchanged, so the caller sees the original failure type
            // while finally still runs.
            throw e;
        } finally {
            // The input stream is closed on both success and failure.
            file.close();
        }

        // The batch id is exposed only after a successful insert, so later processing can find the
        // rows saved by this upload.
        request.setAttribute("id",id);
    }
}
