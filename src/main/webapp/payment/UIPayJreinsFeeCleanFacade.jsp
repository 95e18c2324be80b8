<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPayJreinsFeeCleanFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>create vouchers for treaty clean-cut (清账) bills (UIAction transInput/submit)</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UIPayJreinsFeeCleanFacade.do">
  <table>
    <tr><td>UIAction</td><td><input name="UIAction" list="UIAction_list" value="<%=request.getParameter("UIAction") == null ? "" : request.getParameter("UIAction")%>"><datalist id="UIAction_list"><option>submit</option><option>transInput</option></datalist></td></tr>
    <tr><td>payRefDate</td><td><input name="payRefDate" value="<%=request.getParameter("payRefDate") == null ? "" : request.getParameter("payRefDate")%>"></td></tr>
    <tr><td>BranchCode</td><td><input name="BranchCode" value="<%=request.getParameter("BranchCode") == null ? "" : request.getParameter("BranchCode")%>"></td></tr>
    <tr><td>AccType</td><td><input name="AccType" value="<%=request.getParameter("AccType") == null ? "" : request.getParameter("AccType")%>"></td></tr>
    <tr><td>accFlag</td><td><input name="accFlag" value="<%=request.getParameter("accFlag") == null ? "" : request.getParameter("accFlag")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
    <tr><td>BusinessNo</td><td><input name="BusinessNo" value="<%=request.getParameter("BusinessNo") == null ? "" : request.getParameter("BusinessNo")%>"></td></tr>
    <tr><td>TreatyNo</td><td><input name="TreatyNo" value="<%=request.getParameter("TreatyNo") == null ? "" : request.getParameter("TreatyNo")%>"></td></tr>
    <tr><td>strYearMonth</td><td><input name="strYearMonth" value="<%=request.getParameter("strYearMonth") == null ? "" : request.getParameter("strYearMonth")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
