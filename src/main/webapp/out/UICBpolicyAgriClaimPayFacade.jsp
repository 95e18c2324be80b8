<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICBpolicyAgriClaimPayFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>agri report: paid claims by risk</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICBpolicyAgriClaimPayFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>topTen</option></datalist></td></tr>
    <tr><td>UWyear</td><td><input name="UWyear" value="<%=request.getParameter("UWyear") == null ? "" : request.getParameter("UWyear")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>underwriteEndDateEnd</td><td><input name="underwriteEndDateEnd" value="<%=request.getParameter("underwriteEndDateEnd") == null ? "" : request.getParameter("underwriteEndDateEnd")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
