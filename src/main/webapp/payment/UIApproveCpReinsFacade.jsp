<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIApproveCpReinsFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>AJAX: checks XOL receivable bills before voucher (writes text/xml, no forward)</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UIApproveCpReinsFacade.do">
  <table>
    <tr><td>cpTreatyNo</td><td><input name="cpTreatyNo" value="<%=request.getParameter("cpTreatyNo") == null ? "" : request.getParameter("cpTreatyNo")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
    <tr><td>payRefDate</td><td><input name="payRefDate" value="<%=request.getParameter("payRefDate") == null ? "" : request.getParameter("payRefDate")%>"></td></tr>
    <tr><td>accFlag</td><td><input name="accFlag" list="accFlag_list" value="<%=request.getParameter("accFlag") == null ? "" : request.getParameter("accFlag")%>"><datalist id="accFlag_list"><option>1</option></datalist></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
