<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIRepolicyGenPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>generate repolicy(ies) from selected policy notices (single/combined/multi by type1)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIRepolicyGenPostFacade.do">
  <table>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>type1</td><td><select name="type1"><option value=""></option><option>C</option><option>M</option><option>S</option></select></td></tr>
    <tr><td>datatype</td><td><select name="datatype"><option value=""></option><option>E</option><option>F</option></select></td></tr>
    <tr><td>queryType</td><td><input name="queryType" value="<%=request.getParameter("queryType") == null ? "" : request.getParameter("queryType")%>"></td></tr>
    <tr><td>SCurrency</td><td><input name="SCurrency" value="<%=request.getParameter("SCurrency") == null ? "" : request.getParameter("SCurrency")%>"></td></tr>
    <tr><td>exchRate</td><td><input name="exchRate" value="<%=request.getParameter("exchRate") == null ? "" : request.getParameter("exchRate")%>"></td></tr>
    <tr><td>chooseflag</td><td><input name="chooseflag" value="<%=request.getParameter("chooseflag") == null ? "" : request.getParameter("chooseflag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
