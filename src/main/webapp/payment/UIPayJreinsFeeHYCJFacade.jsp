<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPayJreinsFeeHYCJFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>same fee-&gt;voucher transfer for the HYCJ branch variant (UIAction transInput/submit)</h3>
<form method="post" action="<%=request.getContextPath()%>/payment/UIPayJreinsFeeHYCJFacade.do">
  <table>
    <tr><td>UIAction</td><td><input name="UIAction" list="UIAction_list" value="<%=request.getParameter("UIAction") == null ? "" : request.getParameter("UIAction")%>"><datalist id="UIAction_list"><option>submit</option><option>transInput</option></datalist></td></tr>
    <tr><td>payRefDate</td><td><input name="payRefDate" value="<%=request.getParameter("payRefDate") == null ? "" : request.getParameter("payRefDate")%>"></td></tr>
    <tr><td>CenterCode</td><td><input name="CenterCode" value="<%=request.getParameter("CenterCode") == null ? "" : request.getParameter("CenterCode")%>"></td></tr>
    <tr><td>BranchCode</td><td><input name="BranchCode" value="<%=request.getParameter("BranchCode") == null ? "" : request.getParameter("BranchCode")%>"></td></tr>
    <tr><td>AccType</td><td><input name="AccType" value="<%=request.getParameter("AccType") == null ? "" : request.getParameter("AccType")%>"></td></tr>
    <tr><td>accFlag</td><td><input name="accFlag" value="<%=request.getParameter("accFlag") == null ? "" : request.getParameter("accFlag")%>"></td></tr>
    <tr><td>AccPeriod</td><td><input name="AccPeriod" value="<%=request.getParameter("AccPeriod") == null ? "" : request.getParameter("AccPeriod")%>"></td></tr>
    <tr><td>BusinessNo</td><td><input name="BusinessNo" value="<%=request.getParameter("BusinessNo") == null ? "" : request.getParameter("BusinessNo")%>"></td></tr>
    <tr><td>cpTreatyNo</td><td><input name="cpTreatyNo" value="<%=request.getParameter("cpTreatyNo") == null ? "" : request.getParameter("cpTreatyNo")%>"></td></tr>
    <tr><td>ftType</td><td><input name="ftType" value="<%=request.getParameter("ftType") == null ? "" : request.getParameter("ftType")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>0</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
