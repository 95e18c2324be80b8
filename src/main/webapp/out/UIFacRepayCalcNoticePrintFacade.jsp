<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFacRepayCalcNoticePrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>print facultative claim calculation notice (repayNo)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFacRepayCalcNoticePrintFacade.do">
  <table>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
