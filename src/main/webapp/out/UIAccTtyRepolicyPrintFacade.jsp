<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccTtyRepolicyPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty premium bordereau / FR detail / large-loss prints (operateType, reportType)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccTtyRepolicyPrintFacade.do">
  <table>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>acckindradio</td><td><input name="acckindradio" list="acckindradio_list" value="<%=request.getParameter("acckindradio") == null ? "" : request.getParameter("acckindradio")%>"><datalist id="acckindradio_list"><option>G</option></datalist></td></tr>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>AccFRDetail</option><option>AccFRDetailQuery</option><option>AccFRRepayDetail</option><option>AccFRRepayDetailOutStanding</option><option>AccFRRepayDetailOutStandingQuery</option><option>AccFRRepayDetailQuery</option><option>AccPeriod</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>printType</td><td><input name="printType" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"></td></tr>
    <tr><td>refNo</td><td><input name="refNo" value="<%=request.getParameter("refNo") == null ? "" : request.getParameter("refNo")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>outType</td><td><input name="outType" value="<%=request.getParameter("outType") == null ? "" : request.getParameter("outType")%>"></td></tr>
    <tr><td>reportType</td><td><input name="reportType" list="reportType_list" value="<%=request.getParameter("reportType") == null ? "" : request.getParameter("reportType")%>"><datalist id="reportType_list"><option>huge</option><option>orderbyAmount</option><option>orderbyLoss</option><option>orderbyOSLoss</option><option>orderbyPremium</option><option>overlimit</option><option>special</option></datalist></td></tr>
    <tr><td>minMoney</td><td><input name="minMoney" value="<%=request.getParameter("minMoney") == null ? "" : request.getParameter("minMoney")%>"></td></tr>
    <tr><td>printAmount</td><td><input name="printAmount" value="<%=request.getParameter("printAmount") == null ? "" : request.getParameter("printAmount")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
    <tr><td>comCode</td><td><input name="comCode" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"></td></tr>
    <tr><td>treatyYear</td><td><input name="treatyYear" value="<%=request.getParameter("treatyYear") == null ? "" : request.getParameter("treatyYear")%>"></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" list="businessFlag_list" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"><datalist id="businessFlag_list"><option>CNY</option><option>USD</option></datalist></td></tr>
    <tr><td>accPrintkindradio</td><td><input name="accPrintkindradio" value="<%=request.getParameter("accPrintkindradio") == null ? "" : request.getParameter("accPrintkindradio")%>"></td></tr>
    <tr><td>includeSubCom</td><td><input name="includeSubCom" value="<%=request.getParameter("includeSubCom") == null ? "" : request.getParameter("includeSubCom")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
