<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIVerifyRepolicyPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>verify inward policy: reinsState 1 pass (creates FciRepolicy + account) / 2 reject</h3>
<form method="post" action="<%=request.getContextPath()%>/in/UIVerifyRepolicyPostFacade.do">
  <table>
    <tr><td>reinsState</td><td><input name="reinsState" list="reinsState_list" value="<%=request.getParameter("reinsState") == null ? "" : request.getParameter("reinsState")%>"><datalist id="reinsState_list"><option>1</option><option>2</option></datalist></td></tr>
    <tr><td>prpReinsVerifyCertiNo</td><td><input name="prpReinsVerifyCertiNo" value="<%=request.getParameter("prpReinsVerifyCertiNo") == null ? "" : request.getParameter("prpReinsVerifyCertiNo")%>"></td></tr>
    <tr><td>reinsHandleText</td><td><input name="reinsHandleText" value="<%=request.getParameter("reinsHandleText") == null ? "" : request.getParameter("reinsHandleText")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
