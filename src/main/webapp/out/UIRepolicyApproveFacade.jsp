<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyApproveFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>approve / undo-approve repolicies (apptype A/U)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicyApproveFacade.do" onsubmit="for (var i = 0; i < this.elements.length; i++) { if (this.elements[i].value === '' && this.elements[i].hasAttribute('data-if-filled')) this.elements[i].disabled = true; }">
  <table>
    <tr><td>chooseflag</td><td><input type="hidden" name="chooseflag" value=""><input name="chooseflag" data-if-filled value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"><input name="chooseflag" data-if-filled value=""></td></tr>
    <tr><td>apptype</td><td><input name="apptype" list="apptype_list" value="<%=request.getParameter("apptype") == null ? "" : request.getParameter("apptype")%>"><datalist id="apptype_list"><option>A</option><option>U</option></datalist></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
