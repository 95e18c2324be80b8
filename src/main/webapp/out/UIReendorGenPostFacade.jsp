<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorGenPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate reendor from selected endorsement notices</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorGenPostFacade.do">
  <table>
    <tr><td>type1</td><td><select name="type1"><option value=""></option><option>C</option><option>S</option></select></td></tr>
    <tr><td>datatype</td><td><select name="datatype"><option value=""></option><option>E</option><option>F</option></select></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
    <tr><td>SCurrency</td><td><input name="SCurrency" value="<%=request.getParameter("SCurrency") == null ? "" : request.getParameter("SCurrency")%>"></td></tr>
    <tr><td>exchRate</td><td><input name="exchRate" value="<%=request.getParameter("exchRate") == null ? "" : request.getParameter("exchRate")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
