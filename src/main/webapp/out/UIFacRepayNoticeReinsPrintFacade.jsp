<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFacRepayNoticeReinsPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print facultative claim notice to reinsurer (repayNo, payNo)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFacRepayNoticeReinsPrintFacade.do">
  <table>
    <tr><td>claimInfoCode</td><td><input name="claimInfoCode" value="<%=request.getParameter("claimInfoCode") == null ? "" : request.getParameter("claimInfoCode")%>"></td></tr>
    <tr><td>payNo</td><td><input name="payNo" value="<%=request.getParameter("payNo") == null ? "" : request.getParameter("payNo")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
