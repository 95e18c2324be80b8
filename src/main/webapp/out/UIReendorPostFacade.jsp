<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIReendorPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save / submit reendor arrangement (arrangetype S/T)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIReendorPostFacade.do">
  <table>
    <tr><td>arrangetype</td><td><input name="arrangetype" list="arrangetype_list" value="<%=request.getParameter("arrangetype") == null ? "" : request.getParameter("arrangetype")%>"><datalist id="arrangetype_list"><option>S</option><option>T</option></datalist></td></tr>
    <tr><td>addretflag</td><td><input name="addretflag" value="<%=request.getParameter("addretflag") == null ? "" : request.getParameter("addretflag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
