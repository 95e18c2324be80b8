<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIDangerRiskEvaluateFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>danger-risk evaluation page (request attribute dangerRiskInfo); forward success/view</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIDangerRiskEvaluateFacade.do">
  <table>
    <tr><td>operateType</td><td><select name="operateType"><option value=""></option><option>view</option></select></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
