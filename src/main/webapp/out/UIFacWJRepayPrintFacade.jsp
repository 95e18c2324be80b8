<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFacWJRepayPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>facultative outstanding-claim list print (reinsType 0..3)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFacWJRepayPrintFacade.do">
  <table>
    <tr><td>claimDateStart</td><td><input name="claimDateStart" value="<%=request.getParameter("claimDateStart") == null ? "" : request.getParameter("claimDateStart")%>"></td></tr>
    <tr><td>claimDateEnd</td><td><input name="claimDateEnd" value="<%=request.getParameter("claimDateEnd") == null ? "" : request.getParameter("claimDateEnd")%>"></td></tr>
    <tr><td>endCaseDate</td><td><input name="endCaseDate" value="<%=request.getParameter("endCaseDate") == null ? "" : request.getParameter("endCaseDate")%>"></td></tr>
    <tr><td>claimCancelDate</td><td><input name="claimCancelDate" value="<%=request.getParameter("claimCancelDate") == null ? "" : request.getParameter("claimCancelDate")%>"></td></tr>
    <tr><td>sumClaim</td><td><input name="sumClaim" value="<%=request.getParameter("sumClaim") == null ? "" : request.getParameter("sumClaim")%>"></td></tr>
    <tr><td>reinsType</td><td><input name="reinsType" list="reinsType_list" value="<%=request.getParameter("reinsType") == null ? "" : request.getParameter("reinsType")%>"><datalist id="reinsType_list"><option>0</option><option>1</option><option>2</option><option>3</option></datalist></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
