<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UITreatyGenFloatCommFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>floating-commission bills: generate (Gen) / settle / delete for selected treaties and period, show section detail</h3>
<form method="post" action="<%=request.getContextPath()%>/clean/UITreatyGenFloatCommFacade.do">
  <table>
    <tr><td>treatyNoS</td><td><input name="treatyNoS" value="<%=request.getParameter("treatyNoS") == null ? "" : request.getParameter("treatyNoS")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>Gen</option><option>delete</option><option>settle</option><option>showSectionDetail</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>accpPeriod</td><td><input name="accpPeriod" value="<%=request.getParameter("accpPeriod") == null ? "" : request.getParameter("accpPeriod")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
