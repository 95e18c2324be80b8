<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICBpolicyAgriTopTenMaxPaidFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>agri report: top-ten paid claims (class 31)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICBpolicyAgriTopTenMaxPaidFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>topTen</option></datalist></td></tr>
    <tr><td>PDateStart</td><td><input name="PDateStart" value="<%=request.getParameter("PDateStart") == null ? "" : request.getParameter("PDateStart")%>"></td></tr>
    <tr><td>PDateEnd</td><td><input name="PDateEnd" value="<%=request.getParameter("PDateEnd") == null ? "" : request.getParameter("PDateEnd")%>"></td></tr>
    <tr><td>underwriteEndDateStart</td><td><input name="underwriteEndDateStart" value="<%=request.getParameter("underwriteEndDateStart") == null ? "" : request.getParameter("underwriteEndDateStart")%>"></td></tr>
    <tr><td>underwriteEndDateEnd</td><td><input name="underwriteEndDateEnd" value="<%=request.getParameter("underwriteEndDateEnd") == null ? "" : request.getParameter("underwriteEndDateEnd")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
