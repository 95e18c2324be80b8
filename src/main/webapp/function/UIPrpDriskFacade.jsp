<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDriskFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>risk list for a class code used by the reinsurance-condition pages (optType Query/Add/Edit/in -&gt; Condition* forwards)</h3>
<form method="post" action="<%=request.getContextPath()%>/function/UIPrpDriskFacade.do">
  <table>
    <tr><td>classCode</td><td><input name="classCode" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" list="optType_list" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"><datalist id="optType_list"><option>Add</option><option>Edit</option><option>Query</option><option>in</option></datalist></td></tr>
    <tr><td>conCode</td><td><input name="conCode" value="<%=request.getParameter("conCode") == null ? "" : request.getParameter("conCode")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>conType</td><td><input name="conType" value="<%=request.getParameter("conType") == null ? "" : request.getParameter("conType")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
