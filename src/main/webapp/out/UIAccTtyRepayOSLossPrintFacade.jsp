<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyRepayOSLossPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty outstanding-loss list print</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTtyRepayOSLossPrintFacade.do">
  <table>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" list="businessFlag_list" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"><datalist id="businessFlag_list"><option>CNY</option><option>USD</option></datalist></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>includeSubCom</td><td><input name="includeSubCom" value="<%=request.getParameter("includeSubCom") == null ? "" : request.getParameter("includeSubCom")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
