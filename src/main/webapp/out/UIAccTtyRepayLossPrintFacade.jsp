<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyRepayLossPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty paid-loss list print</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTtyRepayLossPrintFacade.do">
  <table>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>accPrintkindradio</td><td><input name="accPrintkindradio" list="accPrintkindradio_list" value="<%=request.getParameter("accPrintkindradio") == null ? "" : request.getParameter("accPrintkindradio")%>"><datalist id="accPrintkindradio_list"><option>N</option></datalist></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"></td></tr>
    <tr><td>printLimitValue</td><td><input name="printLimitValue" value="<%=request.getParameter("printLimitValue") == null ? "" : request.getParameter("printLimitValue")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
