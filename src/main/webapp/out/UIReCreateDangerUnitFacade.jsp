<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReCreateDangerUnitFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>regenerate danger units / business types for a date range (deal generateDangerUnit/generateBusinesstype)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReCreateDangerUnitFacade.do">
  <table>
    <tr><td>deal</td><td><input name="deal" list="deal_list" value="<%=request.getParameter("deal") == null ? "" : request.getParameter("deal")%>"><datalist id="deal_list"><option>generateBusinesstype</option><option>generateDangerUnit</option></datalist></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
