<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIHongChongReinsFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reverse (红冲) receivable vouchers for a centre and period (UIAction Prepare/submit)</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UIHongChongReinsFacade.do">
  <table>
    <tr><td>UIAction</td><td><input name="UIAction" list="UIAction_list" value="<%=request.getParameter("UIAction") == null ? "" : request.getParameter("UIAction")%>"><datalist id="UIAction_list"><option>Prepare</option><option>submit</option></datalist></td></tr>
    <tr><td>CenterCode</td><td><input name="CenterCode" value="<%=request.getParameter("CenterCode") == null ? "" : request.getParameter("CenterCode")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
