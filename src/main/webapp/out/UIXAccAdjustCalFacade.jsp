<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIXAccAdjustCalFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>XOL adjustment / paid premium calculation for a treaty layer (accType 2/3)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIXAccAdjustCalFacade.do">
  <table>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>2</option><option>3</option></datalist></td></tr>
    <tr><td>accDate</td><td><input name="accDate" value="<%=request.getParameter("accDate") == null ? "" : request.getParameter("accDate")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>layerNo</td><td><input name="layerNo" value="<%=request.getParameter("layerNo") == null ? "" : request.getParameter("layerNo")%>"></td></tr>
    <tr><td>id</td><td><input name="id" value="<%=request.getParameter("id") == null ? "" : request.getParameter("id")%>"></td></tr>
    <tr><td>sumPaidType</td><td><input name="sumPaidType" value="<%=request.getParameter("sumPaidType") == null ? "" : request.getParameter("sumPaidType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
