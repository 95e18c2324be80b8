<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReinsBalanceFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: reinsurance balance (clearing) by reinsurer/period</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReinsBalanceFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>reinsBalance</option></datalist></td></tr>
    <tr><td>fhReins</td><td><input name="fhReins" value="<%=request.getParameter("fhReins") == null ? "" : request.getParameter("fhReins")%>"></td></tr>
    <tr><td>fhReinsName</td><td><input name="fhReinsName" value="<%=request.getParameter("fhReinsName") == null ? "" : request.getParameter("fhReinsName")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" list="excel_list" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"><datalist id="excel_list"><option>0</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
