<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpdAccountPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurer bank account: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpdAccountPostFacade.do">
  <table>
    <tr><td>edittype</td><td><select name="edittype"><option value=""></option><option>add</option><option>edit</option></select></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
