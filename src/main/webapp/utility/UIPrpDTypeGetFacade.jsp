<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDTypeGetFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>code type: show the chosen record</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDTypeGetFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-if-filled value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-if-filled value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
