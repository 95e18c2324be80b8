<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIDangerRiskEvaluateFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>danger-risk evaluation page (request attribute dangerRiskInfo); forward success/view</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIDangerRiskEvaluateFacade.do">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>view</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
