<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReinsReportNewFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>configurable report engine: maintain report task conditions (TR/XTR/SRS), draw data, query treaty/XOL/SRS reports by actionType</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIReinsReportNewFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>addSRSConditionBefore</option><option>addTRConditionBefore</option><option>addXTRConditionBefore</option><option>deleteSRSConditionBefore</option><option>deleteTRConditionBefore</option><option>deleteXTRConditionBefore</option><option>drawDataCPTR</option><option>drawDataSRS</option><option>drawDataTR</option><option>drawDataTRBase</option><option>editSRSConditionBefore</option><option>editTRConditionBefore</option><option>editXTRConditionBefore</option><option>querySRSCondition</option><option>querySRSRerport</option><option>queryTRCondition</option><option>queryTreatyRerport</option><option>queryXTRCondition</option><option>queryXTreatyRerport</option><option>saveTaskCondition</option></datalist></td></tr>
    <tr><td>queryType</td><td><input name="queryType" list="queryType_list" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"><datalist id="queryType_list"><option>0</option><option>1</option></datalist></td></tr>
    <tr><td>treatyFormalNo</td><td><input name="treatyFormalNo" value="<%=request.getParameter("treatyFormalNo") == null ? "" : request.getParameter("treatyFormalNo")%>"></td></tr>
    <tr><td>ReportType</td><td><input name="ReportType" list="ReportType_list" value="<%=request.getParameter("ReportType") == null ? "" : request.getParameter("ReportType")%>"><datalist id="ReportType_list"><option>01</option><option>02</option><option>03</option><option>04</option></datalist></td></tr>
    <tr><td>taskCode</td><td><input name="taskCode" value="<%=request.getParameter("taskCode") == null ? "" : request.getParameter("taskCode")%>"></td></tr>
    <tr><td>taskCodeTag</td><td><input name="taskCodeTag" value="<%=request.getParameter("taskCodeTag") == null ? "" : request.getParameter("taskCodeTag")%>"></td></tr>
    <tr><td>taskNameTag</td><td><input name="taskNameTag" value="<%=request.getParameter("taskNameTag") == null ? "" : request.getParameter("taskNameTag")%>"></td></tr>
    <tr><td>taskName</td><td><input name="taskName" value="<%=request.getParameter("taskName") == null ? "" : request.getParameter("taskName")%>"></td></tr>
    <tr><td>treatyFormalName</td><td><input name="treatyFormalName" value="<%=request.getParameter("treatyFormalName") == null ? "" : request.getParameter("treatyFormalName")%>"></td></tr>
    <tr><td>startDateStart</td><td><input name="startDateStart" value="<%=request.getParameter("startDateStart") == null ? "" : request.getParameter("startDateStart")%>"></td></tr>
    <tr><td>startDateEnd</td><td><input name="startDateEnd" value="<%=request.getParameter("startDateEnd") == null ? "" : request.getParameter("startDateEnd")%>"></td></tr>
    <tr><td>validdateStart</td><td><input name="validdateStart" value="<%=request.getParameter("validdateStart") == null ? "" : request.getParameter("validdateStart")%>"></td></tr>
    <tr><td>validdateEnd</td><td><input name="validdateEnd" value="<%=request.getParameter("validdateEnd") == null ? "" : request.getParameter("validdateEnd")%>"></td></tr>
    <tr><td>underWriteDateStart</td><td><input name="underWriteDateStart" value="<%=request.getParameter("underWriteDateStart") == null ? "" : request.getParameter("underWriteDateStart")%>"></td></tr>
    <tr><td>underWriteDateEnd</td><td><input name="underWriteDateEnd" value="<%=request.getParameter("underWriteDateEnd") == null ? "" : request.getParameter("underWriteDateEnd")%>"></td></tr>
    <tr><td>accperiodStart</td><td><input name="accperiodStart" value="<%=request.getParameter("accperiodStart") == null ? "" : request.getParameter("accperiodStart")%>"></td></tr>
    <tr><td>accperiodEnd</td><td><input name="accperiodEnd" value="<%=request.getParameter("accperiodEnd") == null ? "" : request.getParameter("accperiodEnd")%>"></td></tr>
    <tr><td>riskCondition</td><td><input name="riskCondition" value="<%=request.getParameter("riskCondition") == null ? "" : request.getParameter("riskCondition")%>"></td></tr>
    <tr><td>uwyear</td><td><input name="uwyear" value="<%=request.getParameter("uwyear") == null ? "" : request.getParameter("uwyear")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>CheckReportCode</td><td><input name="CheckReportCode" value="<%=request.getParameter("CheckReportCode") == null ? "" : request.getParameter("CheckReportCode")%>"></td></tr>
    <tr><td>tableType</td><td><input name="tableType" value="<%=request.getParameter("tableType") == null ? "" : request.getParameter("tableType")%>"></td></tr>
    <tr><td>ReportCode</td><td><input name="ReportCode" list="ReportCode_list" value="<%=request.getParameter("ReportCode") == null ? "" : request.getParameter("ReportCode")%>"><datalist id="ReportCode_list"><option>SRS001</option><option>SRS002</option><option>XTreatyRenewal310202</option><option>XTreatyRenewal314931</option><option>XTreatyRenewal320201</option></datalist></td></tr>
    <tr><td>serialNoD</td><td><input type="hidden" name="serialNoD" value=""><input name="serialNoD" value="<%=request.getParameter("serialNoD") == null ? "" : request.getParameter("serialNoD")%>"><input name="serialNoD" value=""></td></tr>
    <tr><td>amountBands</td><td><input type="hidden" name="amountBands" value=""><input name="amountBands" value="<%=request.getParameter("amountBands") == null ? "" : request.getParameter("amountBands")%>"><input name="amountBands" value=""></td></tr>
    <tr><td>amountMin</td><td><input type="hidden" name="amountMin" value=""><input name="amountMin" value="<%=request.getParameter("amountMin") == null ? "" : request.getParameter("amountMin")%>"><input name="amountMin" value=""></td></tr>
    <tr><td>amountMax</td><td><input type="hidden" name="amountMax" value=""><input name="amountMax" value="<%=request.getParameter("amountMax") == null ? "" : request.getParameter("amountMax")%>"><input name="amountMax" value=""></td></tr>
    <tr><td>serialNoC</td><td><input type="hidden" name="serialNoC" value=""><input name="serialNoC" value="<%=request.getParameter("serialNoC") == null ? "" : request.getParameter("serialNoC")%>"><input name="serialNoC" value=""></td></tr>
    <tr><td>areaCode</td><td><input type="hidden" name="areaCode" value=""><input name="areaCode" value="<%=request.getParameter("areaCode") == null ? "" : request.getParameter("areaCode")%>"><input name="areaCode" value=""></td></tr>
    <tr><td>areaName</td><td><input type="hidden" name="areaName" value=""><input name="areaName" value="<%=request.getParameter("areaName") == null ? "" : request.getParameter("areaName")%>"><input name="areaName" value=""></td></tr>
    <tr><td>riskCodeE</td><td><input type="hidden" name="riskCodeE" value=""><input name="riskCodeE" value="<%=request.getParameter("riskCodeE") == null ? "" : request.getParameter("riskCodeE")%>"><input name="riskCodeE" value=""></td></tr>
    <tr><td>riskNameE</td><td><input type="hidden" name="riskNameE" value=""><input name="riskNameE" value="<%=request.getParameter("riskNameE") == null ? "" : request.getParameter("riskNameE")%>"><input name="riskNameE" value=""></td></tr>
    <tr><td>kindCodeE</td><td><input type="hidden" name="kindCodeE" value=""><input name="kindCodeE" value="<%=request.getParameter("kindCodeE") == null ? "" : request.getParameter("kindCodeE")%>"><input name="kindCodeE" value=""></td></tr>
    <tr><td>kindNameE</td><td><input type="hidden" name="kindNameE" value=""><input name="kindNameE" value="<%=request.getParameter("kindNameE") == null ? "" : request.getParameter("kindNameE")%>"><input name="kindNameE" value=""></td></tr>
    <tr><td>naturalTypeE</td><td><input type="hidden" name="naturalTypeE" value=""><input name="naturalTypeE" value="<%=request.getParameter("naturalTypeE") == null ? "" : request.getParameter("naturalTypeE")%>"><input name="naturalTypeE" value=""></td></tr>
    <tr><td>riskCodeB</td><td><input type="hidden" name="riskCodeB" value=""><input name="riskCodeB" value="<%=request.getParameter("riskCodeB") == null ? "" : request.getParameter("riskCodeB")%>"><input name="riskCodeB" value=""></td></tr>
    <tr><td>riskNameB</td><td><input type="hidden" name="riskNameB" value=""><input name="riskNameB" value="<%=request.getParameter("riskNameB") == null ? "" : request.getParameter("riskNameB")%>"><input name="riskNameB" value=""></td></tr>
    <tr><td>TyphoonFlood</td><td><input type="hidden" name="TyphoonFlood" value=""><input name="TyphoonFlood" value="<%=request.getParameter("TyphoonFlood") == null ? "" : request.getParameter("TyphoonFlood")%>"><input name="TyphoonFlood" value=""></td></tr>
    <tr><td>Earthquake</td><td><input type="hidden" name="Earthquake" value=""><input name="Earthquake" value="<%=request.getParameter("Earthquake") == null ? "" : request.getParameter("Earthquake")%>"><input name="Earthquake" value=""></td></tr>
    <tr><td>riskTypeB</td><td><input type="hidden" name="riskTypeB" value=""><input name="riskTypeB" value="<%=request.getParameter("riskTypeB") == null ? "" : request.getParameter("riskTypeB")%>"><input name="riskTypeB" value=""></td></tr>
    <tr><td>riskCodeA</td><td><input type="hidden" name="riskCodeA" value=""><input name="riskCodeA" value="<%=request.getParameter("riskCodeA") == null ? "" : request.getParameter("riskCodeA")%>"><input name="riskCodeA" value=""></td></tr>
    <tr><td>riskNameA</td><td><input type="hidden" name="riskNameA" value=""><input name="riskNameA" value="<%=request.getParameter("riskNameA") == null ? "" : request.getParameter("riskNameA")%>"><input name="riskNameA" value=""></td></tr>
    <tr><td>riskCategoryCode</td><td><input type="hidden" name="riskCategoryCode" value=""><input name="riskCategoryCode" value="<%=request.getParameter("riskCategoryCode") == null ? "" : request.getParameter("riskCategoryCode")%>"><input name="riskCategoryCode" value=""></td></tr>
    <tr><td>reportType</td><td><input name="reportType" value="<%=request.getParameter("reportType") == null ? "" : request.getParameter("reportType")%>"></td></tr>
    <tr><td>drawReserveFlag</td><td><input name="drawReserveFlag" value="<%=request.getParameter("drawReserveFlag") == null ? "" : request.getParameter("drawReserveFlag")%>"></td></tr>
    <tr><td>shareRateA</td><td><input name="shareRateA" value="<%=request.getParameter("shareRateA") == null ? "" : request.getParameter("shareRateA")%>"></td></tr>
    <tr><td>shareRateB</td><td><input name="shareRateB" value="<%=request.getParameter("shareRateB") == null ? "" : request.getParameter("shareRateB")%>"></td></tr>
    <tr><td>shareRateC</td><td><input name="shareRateC" value="<%=request.getParameter("shareRateC") == null ? "" : request.getParameter("shareRateC")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>reinsName</td><td><input name="reinsName" value="<%=request.getParameter("reinsName") == null ? "" : request.getParameter("reinsName")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>rowsPerPage</td><td><input name="rowsPerPage" data-if-filled value="<%=request.getParameter("rowsPerPage") == null ? "" : request.getParameter("rowsPerPage")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
