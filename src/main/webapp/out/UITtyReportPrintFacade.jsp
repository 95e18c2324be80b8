<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITtyReportPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty report print: policy/claim/endorsement lists by operateType P/C/N/E</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UITtyReportPrintFacade.do">
  <table>
    <tr><td>selectReport</td><td><input name="selectReport" value="<%=request.getParameter("selectReport") == null ? "" : request.getParameter("selectReport")%>"></td></tr>
    <tr><td>selectYear</td><td><input name="selectYear" value="<%=request.getParameter("selectYear") == null ? "" : request.getParameter("selectYear")%>"></td></tr>
    <tr><td>textStartDate</td><td><input name="textStartDate" value="<%=request.getParameter("textStartDate") == null ? "" : request.getParameter("textStartDate")%>"></td></tr>
    <tr><td>textEndDate</td><td><input name="textEndDate" value="<%=request.getParameter("textEndDate") == null ? "" : request.getParameter("textEndDate")%>"></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>C</option><option>E</option><option>N</option><option>P</option></datalist></td></tr>
    <tr><td>strReportPeriod</td><td><input name="strReportPeriod" value="<%=request.getParameter("strReportPeriod") == null ? "" : request.getParameter("strReportPeriod")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
