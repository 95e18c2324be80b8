<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAssociateFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>related-document lookup: for a business number strNo loads linked notice/repolicy/endorsement/claim/danger-unit lists (UIAssociateAction.associate)</h3>
<form method="post" action="<%=request.getContextPath()%>/admin/UIAssociateFacade.do">
  <table>
    <tr><td>strNo</td><td><input name="strNo" value="<%=request.getParameter("strNo") == null ? "" : request.getParameter("strNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
