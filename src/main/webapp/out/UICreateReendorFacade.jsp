<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICreateReendorFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>create reendor for policy/danger unit</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICreateReendorFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-if-filled value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-if-filled value=""></td></tr>
    <tr><td>policyNo</td><td><input type="hidden" name="policyNo" value=""><input name="policyNo" value="<%=request.getParameter("policyNo") == null ? "" : request.getParameter("policyNo")%>"><input name="policyNo" value=""></td></tr>
    <tr><td>dangerNo</td><td><input type="hidden" name="dangerNo" value=""><input name="dangerNo" value="<%=request.getParameter("dangerNo") == null ? "" : request.getParameter("dangerNo")%>"><input name="dangerNo" value=""></td></tr>
    <tr><td>reinsureFlag</td><td><input type="hidden" name="reinsureFlag" value=""><input name="reinsureFlag" value="<%=request.getParameter("reinsureFlag") == null ? "" : request.getParameter("reinsureFlag")%>"><input name="reinsureFlag" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
