<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFxConditionPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurance-condition: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIFxConditionPostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>fxConditionPointValue</td><td><input name="fxConditionPointValue" value="<%=request.getParameter("fxConditionPointValue") == null ? "" : request.getParameter("fxConditionPointValue")%>"></td></tr>
    <tr><td>fxConditionTopValue</td><td><input name="fxConditionTopValue" value="<%=request.getParameter("fxConditionTopValue") == null ? "" : request.getParameter("fxConditionTopValue")%>"></td></tr>
    <tr><td>fxConditionConCode</td><td><input name="fxConditionConCode" value="<%=request.getParameter("fxConditionConCode") == null ? "" : request.getParameter("fxConditionConCode")%>"></td></tr>
    <tr><td>fxConditionStartDate</td><td><input name="fxConditionStartDate" value="<%=request.getParameter("fxConditionStartDate") == null ? "" : request.getParameter("fxConditionStartDate")%>"></td></tr>
    <tr><td>fxConditionEndDate</td><td><input name="fxConditionEndDate" value="<%=request.getParameter("fxConditionEndDate") == null ? "" : request.getParameter("fxConditionEndDate")%>"></td></tr>
    <tr><td>fxConditionClassCode</td><td><input name="fxConditionClassCode" value="<%=request.getParameter("fxConditionClassCode") == null ? "" : request.getParameter("fxConditionClassCode")%>"></td></tr>
    <tr><td>fxConditionRiskCode</td><td><input name="fxConditionRiskCode" value="<%=request.getParameter("fxConditionRiskCode") == null ? "" : request.getParameter("fxConditionRiskCode")%>"></td></tr>
    <tr><td>fxConditionUwYear</td><td><input name="fxConditionUwYear" value="<%=request.getParameter("fxConditionUwYear") == null ? "" : request.getParameter("fxConditionUwYear")%>"></td></tr>
    <tr><td>conType</td><td><input name="conType" value="<%=request.getParameter("conType") == null ? "" : request.getParameter("conType")%>"></td></tr>
    <tr><td>logic</td><td><input name="logic" value="<%=request.getParameter("logic") == null ? "" : request.getParameter("logic")%>"></td></tr>
    <tr><td>fxConditionCurrency</td><td><input name="fxConditionCurrency" value="<%=request.getParameter("fxConditionCurrency") == null ? "" : request.getParameter("fxConditionCurrency")%>"></td></tr>
    <tr><td>fxConditionConName</td><td><input name="fxConditionConName" value="<%=request.getParameter("fxConditionConName") == null ? "" : request.getParameter("fxConditionConName")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
