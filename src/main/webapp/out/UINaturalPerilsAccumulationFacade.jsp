<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UINaturalPerilsAccumulationFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: natural perils accumulation (A)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UINaturalPerilsAccumulationFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>topTen</option></datalist></td></tr>
    <tr><td>PDateStart</td><td><input name="PDateStart" value="<%=request.getParameter("PDateStart") == null ? "" : request.getParameter("PDateStart")%>"></td></tr>
    <tr><td>PDateEnd</td><td><input name="PDateEnd" value="<%=request.getParameter("PDateEnd") == null ? "" : request.getParameter("PDateEnd")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>riskType</td><td><input name="riskType" value="<%=request.getParameter("riskType") == null ? "" : request.getParameter("riskType")%>"></td></tr>
    <tr><td>endorValidDateStart</td><td><input name="endorValidDateStart" value="<%=request.getParameter("endorValidDateStart") == null ? "" : request.getParameter("endorValidDateStart")%>"></td></tr>
    <tr><td>endorValidDateEnd</td><td><input name="endorValidDateEnd" value="<%=request.getParameter("endorValidDateEnd") == null ? "" : request.getParameter("endorValidDateEnd")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
