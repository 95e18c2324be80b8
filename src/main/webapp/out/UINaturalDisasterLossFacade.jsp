<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UINaturalDisasterLossFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: natural-disaster loss</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UINaturalDisasterLossFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>ndlr</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>underWriteEndDateStart</td><td><input name="underWriteEndDateStart" value="<%=request.getParameter("underWriteEndDateStart") == null ? "" : request.getParameter("underWriteEndDateStart")%>"></td></tr>
    <tr><td>underWriteEndDateEnd</td><td><input name="underWriteEndDateEnd" value="<%=request.getParameter("underWriteEndDateEnd") == null ? "" : request.getParameter("underWriteEndDateEnd")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
