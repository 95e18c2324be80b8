<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhTreatyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>inward proportional treaty maintenance (UIFhyTreatyAction): viewList/queryList/insert/update/settle/delete + autoAcc bills + premium apportionment, by actionType</h3>
<form method="post" action="<%=request.getContextPath()%>/fhtreatyInFacade.do">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>autoAcc</option><option>beforeUpdate</option><option>deleteAcc</option><option>insert</option><option>queryList</option><option>settleAcc</option><option>update</option><option>viewAcc</option><option>viewList</option></datalist></td></tr>
    <tr><td>flagType</td><td><input name="flagType" value="<%=request.getParameter("flagType") == null ? "" : request.getParameter("flagType")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>SendFlag</td><td><input name="SendFlag" value="<%=request.getParameter("SendFlag") == null ? "" : request.getParameter("SendFlag")%>"></td></tr>
    <tr><td>treatyNoSign</td><td><input name="treatyNoSign" value="<%=request.getParameter("treatyNoSign") == null ? "" : request.getParameter("treatyNoSign")%>"></td></tr>
    <tr><td>treatyNameSign</td><td><input name="treatyNameSign" value="<%=request.getParameter("treatyNameSign") == null ? "" : request.getParameter("treatyNameSign")%>"></td></tr>
    <tr><td>uwYearSign</td><td><input name="uwYearSign" value="<%=request.getParameter("uwYearSign") == null ? "" : request.getParameter("uwYearSign")%>"></td></tr>
    <tr><td>AccNo</td><td><input name="AccNo" value="<%=request.getParameter("AccNo") == null ? "" : request.getParameter("AccNo")%>"></td></tr>
    <tr><td>treatyStartDate</td><td><input name="treatyStartDate" value="<%=request.getParameter("treatyStartDate") == null ? "" : request.getParameter("treatyStartDate")%>"></td></tr>
    <tr><td>treatyEndDate</td><td><input name="treatyEndDate" value="<%=request.getParameter("treatyEndDate") == null ? "" : request.getParameter("treatyEndDate")%>"></td></tr>
    <tr><td>treatyText</td><td><input name="treatyText" value="<%=request.getParameter("treatyText") == null ? "" : request.getParameter("treatyText")%>"></td></tr>
    <tr><td>treatyCreateDate</td><td><input name="treatyCreateDate" value="<%=request.getParameter("treatyCreateDate") == null ? "" : request.getParameter("treatyCreateDate")%>"></td></tr>
    <tr><td>accPeriod</td><td><input name="accPeriod" list="accPeriod_list" value="<%=request.getParameter("accPeriod") == null ? "" : request.getParameter("accPeriod")%>"><datalist id="accPeriod_list"><option>C</option></datalist></td></tr>
    <tr><td>fhXReinsReinsCode</td><td><input name="fhXReinsReinsCode" value="<%=request.getParameter("fhXReinsReinsCode") == null ? "" : request.getParameter("fhXReinsReinsCode")%>"></td></tr>
    <tr><td>fhXReinsReinsName</td><td><input name="fhXReinsReinsName" value="<%=request.getParameter("fhXReinsReinsName") == null ? "" : request.getParameter("fhXReinsReinsName")%>"></td></tr>
    <tr><td>brokerFlag</td><td><input name="brokerFlag" value="<%=request.getParameter("brokerFlag") == null ? "" : request.getParameter("brokerFlag")%>"></td></tr>
    <tr><td>fhXReinsShareRate</td><td><input name="fhXReinsShareRate" value="<%=request.getParameter("fhXReinsShareRate") == null ? "" : request.getParameter("fhXReinsShareRate")%>"></td></tr>
    <tr><td>fhXReinsReinsCode1</td><td><input name="fhXReinsReinsCode1" value="<%=request.getParameter("fhXReinsReinsCode1") == null ? "" : request.getParameter("fhXReinsReinsCode1")%>"></td></tr>
    <tr><td>fhXReinsReinsName1</td><td><input name="fhXReinsReinsName1" value="<%=request.getParameter("fhXReinsReinsName1") == null ? "" : request.getParameter("fhXReinsReinsName1")%>"></td></tr>
    <tr><td>fhXFinalReinsFReinsCode</td><td><input name="fhXFinalReinsFReinsCode" value="<%=request.getParameter("fhXFinalReinsFReinsCode") == null ? "" : request.getParameter("fhXFinalReinsFReinsCode")%>"></td></tr>
    <tr><td>fhXFinalReinsFReinsName</td><td><input name="fhXFinalReinsFReinsName" value="<%=request.getParameter("fhXFinalReinsFReinsName") == null ? "" : request.getParameter("fhXFinalReinsFReinsName")%>"></td></tr>
    <tr><td>fhXReinsShareRate1</td><td><input name="fhXReinsShareRate1" value="<%=request.getParameter("fhXReinsShareRate1") == null ? "" : request.getParameter("fhXReinsShareRate1")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>cFlag</td><td><input name="cFlag" value="<%=request.getParameter("cFlag") == null ? "" : request.getParameter("cFlag")%>"></td></tr>
    <tr><td>riskCode</td><td><input name="riskCode" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"></td></tr>
    <tr><td>itemNo</td><td><input name="itemNo" value="<%=request.getParameter("itemNo") == null ? "" : request.getParameter("itemNo")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>IspayTimes</td><td><input name="IspayTimes" value="<%=request.getParameter("IspayTimes") == null ? "" : request.getParameter("IspayTimes")%>"></td></tr>
    <tr><td>fzaccType</td><td><input name="fzaccType" list="fzaccType_list" value="<%=request.getParameter("fzaccType") == null ? "" : request.getParameter("fzaccType")%>"><datalist id="fzaccType_list"><option>G</option></datalist></td></tr>
    <tr><td>excel</td><td><input name="excel" value="<%=request.getParameter("excel") == null ? "" : request.getParameter("excel")%>"></td></tr>
    <tr><td>exportType</td><td><input name="exportType" value="<%=request.getParameter("exportType") == null ? "" : request.getParameter("exportType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
