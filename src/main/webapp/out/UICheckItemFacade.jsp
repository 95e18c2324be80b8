<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UICheckItemFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>report: treaty statement check (对账单) by treaty/section/reinsurer/period</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UICheckItemFacade.do">
  <table>
    <tr><td>direction</td><td><input name="direction" list="direction_list" value="<%=request.getParameter("direction") == null ? "" : request.getParameter("direction")%>"><datalist id="direction_list"><option>queryTreatyResult</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>currency</td><td><input name="currency" value="<%=request.getParameter("currency") == null ? "" : request.getParameter("currency")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" list="accType_list" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"><datalist id="accType_list"><option>01</option><option>02</option><option>11</option><option>12</option></datalist></td></tr>
    <tr><td>fhReins</td><td><input name="fhReins" value="<%=request.getParameter("fhReins") == null ? "" : request.getParameter("fhReins")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
