<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhCoinsTreatyFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>coinsurance treaty maintenance: viewList/view/insert/update/settle/close/delete</h3>
<form method="post" action="<%=request.getContextPath()%>/fhcoinstreatyFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>beforeUpdate</option><option>close</option><option>delete</option><option>insert</option><option>settle</option><option>update</option><option>view</option><option>viewList</option></datalist></td></tr>
    <tr><td>stateFlag</td><td><input name="stateFlag" list="stateFlag_list" value="<%=request.getParameter("stateFlag") == null ? "" : request.getParameter("stateFlag")%>"><datalist id="stateFlag_list"><option>0</option></datalist></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>treatyNoTag</td><td><input name="treatyNoTag" value="<%=request.getParameter("treatyNoTag") == null ? "" : request.getParameter("treatyNoTag")%>"></td></tr>
    <tr><td>treatyNameTag</td><td><input name="treatyNameTag" value="<%=request.getParameter("treatyNameTag") == null ? "" : request.getParameter("treatyNameTag")%>"></td></tr>
    <tr><td>uwYearTag</td><td><input name="uwYearTag" value="<%=request.getParameter("uwYearTag") == null ? "" : request.getParameter("uwYearTag")%>"></td></tr>
    <tr><td>coinsType</td><td><input name="coinsType" value="<%=request.getParameter("coinsType") == null ? "" : request.getParameter("coinsType")%>"></td></tr>
    <tr><td>startDate</td><td><input name="startDate" value="<%=request.getParameter("startDate") == null ? "" : request.getParameter("startDate")%>"></td></tr>
    <tr><td>endDate</td><td><input name="endDate" value="<%=request.getParameter("endDate") == null ? "" : request.getParameter("endDate")%>"></td></tr>
    <tr><td>coinsPremiumType</td><td><input name="coinsPremiumType" value="<%=request.getParameter("coinsPremiumType") == null ? "" : request.getParameter("coinsPremiumType")%>"></td></tr>
    <tr><td>commRate</td><td><input name="commRate" value="<%=request.getParameter("commRate") == null ? "" : request.getParameter("commRate")%>"></td></tr>
    <tr><td>taxRate</td><td><input name="taxRate" value="<%=request.getParameter("taxRate") == null ? "" : request.getParameter("taxRate")%>"></td></tr>
    <tr><td>manageRate</td><td><input name="manageRate" value="<%=request.getParameter("manageRate") == null ? "" : request.getParameter("manageRate")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>fhCoinsCode</td><td><input type="hidden" name="fhCoinsCode" value=""><input name="fhCoinsCode" data-row="chiefFlag-1" value="<%=request.getParameter("fhCoinsCode") == null ? "" : request.getParameter("fhCoinsCode")%>"><input name="fhCoinsCode" data-row="chiefFlag-2" value=""></td></tr>
    <tr><td>fhCoinsName</td><td><input type="hidden" name="fhCoinsName" value=""><input name="fhCoinsName" data-row="chiefFlag-1" value="<%=request.getParameter("fhCoinsName") == null ? "" : request.getParameter("fhCoinsName")%>"><input name="fhCoinsName" data-row="chiefFlag-2" value=""></td></tr>
    <tr><td>fhCoinsShareRate</td><td><input type="hidden" name="fhCoinsShareRate" value=""><input name="fhCoinsShareRate" data-row="chiefFlag-1" value="<%=request.getParameter("fhCoinsShareRate") == null ? "" : request.getParameter("fhCoinsShareRate")%>"><input name="fhCoinsShareRate" data-row="chiefFlag-2" value=""></td></tr>
    <tr><td>chiefFlag</td><td><input type="hidden" name="chiefFlag" value=""><input name="chiefFlag" data-row="chiefFlag-1" value="<%=request.getParameter("chiefFlag") == null ? "" : request.getParameter("chiefFlag")%>"><input name="chiefFlag" data-row="chiefFlag-2" value=""></td></tr>
    <tr><td>comCode</td><td><input type="hidden" name="comCode" value=""><input name="comCode" data-row="comCode-1" value="<%=request.getParameter("comCode") == null ? "" : request.getParameter("comCode")%>"><input name="comCode" data-row="comCode-2" value=""></td></tr>
    <tr><td>comName</td><td><input type="hidden" name="comName" value=""><input name="comName" data-row="comCode-1" value="<%=request.getParameter("comName") == null ? "" : request.getParameter("comName")%>"><input name="comName" data-row="comCode-2" value=""></td></tr>
    <tr><td>riskCode</td><td><input type="hidden" name="riskCode" value=""><input name="riskCode" data-row="riskCode-1" value="<%=request.getParameter("riskCode") == null ? "" : request.getParameter("riskCode")%>"><input name="riskCode" data-row="riskCode-2" value=""></td></tr>
    <tr><td>riskName</td><td><input type="hidden" name="riskName" value=""><input name="riskName" data-row="riskCode-1" value="<%=request.getParameter("riskName") == null ? "" : request.getParameter("riskName")%>"><input name="riskName" data-row="riskCode-2" value=""></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
