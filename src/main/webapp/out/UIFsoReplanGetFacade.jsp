<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFsoReplanGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance payment plan (FsoReplan) query by business type</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFsoReplanGetFacade.do">
  <table>
    <tr><td>type</td><td><select name="type"><option value=""></option><option>cb</option><option>lp</option><option>pg</option></select></td></tr>
    <tr><td>operateType</td><td><select name="operateType"><option value=""></option><option>Query</option></select></td></tr>
    <tr><td>valueNo</td><td><input name="valueNo" value="<%=request.getParameter("valueNo") == null ? "" : request.getParameter("valueNo")%>"></td></tr>
    <tr><td>repayNo</td><td><input name="repayNo" value="<%=request.getParameter("repayNo") == null ? "" : request.getParameter("repayNo")%>"></td></tr>
    <tr><td>pageNo1</td><td><input name="pageNo1" value="<%=request.getParameter("pageNo1") == null ? "" : request.getParameter("pageNo1")%>"></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" value="<%=request.getParameter("pageNo") == null ? "1" : request.getParameter("pageNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
