<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccSettleFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>settle inward accounts: facultative (Fac) / treaty (Treaty) / get period serial (AccPeriod)</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIAccSettleFacade.do">
  <table>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>AccPeriod</option><option>Fac</option><option>Treaty</option></datalist></td></tr>
    <tr><td>accNo</td><td><input name="accNo" value="<%=request.getParameter("accNo") == null ? "" : request.getParameter("accNo")%>"></td></tr>
    <tr><td>recertifyNo</td><td><input name="recertifyNo" value="<%=request.getParameter("recertifyNo") == null ? "" : request.getParameter("recertifyNo")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
