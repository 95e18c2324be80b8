<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UINaturalDisasterDutyAreaFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: natural-disaster liability by area</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UINaturalDisasterDutyAreaFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>naturalDisasterDutyReport</option></datalist></td></tr>
    <tr><td>startInsuranceDate</td><td><input name="startInsuranceDate" value="<%=request.getParameter("startInsuranceDate") == null ? "" : request.getParameter("startInsuranceDate")%>"></td></tr>
    <tr><td>endInsuranceDate</td><td><input name="endInsuranceDate" value="<%=request.getParameter("endInsuranceDate") == null ? "" : request.getParameter("endInsuranceDate")%>"></td></tr>
    <tr><td>validdateStart</td><td><input name="validdateStart" value="<%=request.getParameter("validdateStart") == null ? "" : request.getParameter("validdateStart")%>"></td></tr>
    <tr><td>validdateEnd</td><td><input name="validdateEnd" value="<%=request.getParameter("validdateEnd") == null ? "" : request.getParameter("validdateEnd")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>area</td><td><input name="area" list="area_list" value="<%=request.getParameter("area") == null ? "" : request.getParameter("area")%>"><datalist id="area_list"><option>安徽</option></datalist></td></tr>
    <tr><td>classCode</td><td><input name="classCode" list="classCode_list" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"><datalist id="classCode_list"><option>03,04,01,08</option><option>03,04</option><option>01</option><option>08</option></datalist></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
