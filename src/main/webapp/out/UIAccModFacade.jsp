<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAccModFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>save modified bill (session accAddiDto)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIAccModFacade.do">
  <table>
    <tr><td>reinsIn</td><td><input name="reinsIn" value="<%=request.getParameter("reinsIn") == null ? "" : request.getParameter("reinsIn")%>"></td></tr>
    <tr><td>fzAccAccno</td><td><input name="fzAccAccno" value="<%=request.getParameter("fzAccAccno") == null ? "" : request.getParameter("fzAccAccno")%>"></td></tr>
    <tr><td>remarks</td><td><input name="remarks" value="<%=request.getParameter("remarks") == null ? "" : request.getParameter("remarks")%>"></td></tr>
    <tr><td>fzPlanMainSerialNo</td><td><input name="fzPlanMainSerialNo" value="<%=request.getParameter("fzPlanMainSerialNo") == null ? "" : request.getParameter("fzPlanMainSerialNo")%>"></td></tr>
    <tr><td>fzPlanMainCurrency</td><td><input name="fzPlanMainCurrency" value="<%=request.getParameter("fzPlanMainCurrency") == null ? "" : request.getParameter("fzPlanMainCurrency")%>"></td></tr>
    <tr><td>fzPlanMainBalance</td><td><input name="fzPlanMainBalance" value="<%=request.getParameter("fzPlanMainBalance") == null ? "" : request.getParameter("fzPlanMainBalance")%>"></td></tr>
    <tr><td>fzPlanMainSettleStatus</td><td><input name="fzPlanMainSettleStatus" value="<%=request.getParameter("fzPlanMainSettleStatus") == null ? "" : request.getParameter("fzPlanMainSettleStatus")%>"></td></tr>
    <tr><td>fzPlanMainSettleNo</td><td><input name="fzPlanMainSettleNo" value="<%=request.getParameter("fzPlanMainSettleNo") == null ? "" : request.getParameter("fzPlanMainSettleNo")%>"></td></tr>
    <tr><td>fzPlanMainReinsNo</td><td><input name="fzPlanMainReinsNo" value="<%=request.getParameter("fzPlanMainReinsNo") == null ? "" : request.getParameter("fzPlanMainReinsNo")%>"></td></tr>
    <tr><td>fzPlanMainCurrNo</td><td><input name="fzPlanMainCurrNo" value="<%=request.getParameter("fzPlanMainCurrNo") == null ? "" : request.getParameter("fzPlanMainCurrNo")%>"></td></tr>
    <tr><td>fzPlanMainSettleDate</td><td><input name="fzPlanMainSettleDate" value="<%=request.getParameter("fzPlanMainSettleDate") == null ? "" : request.getParameter("fzPlanMainSettleDate")%>"></td></tr>
    <tr><td>fzPlanMainReinsCode</td><td><input name="fzPlanMainReinsCode" value="<%=request.getParameter("fzPlanMainReinsCode") == null ? "" : request.getParameter("fzPlanMainReinsCode")%>"></td></tr>
    <tr><td>fzPlanMainFReinsCode</td><td><input name="fzPlanMainFReinsCode" value="<%=request.getParameter("fzPlanMainFReinsCode") == null ? "" : request.getParameter("fzPlanMainFReinsCode")%>"></td></tr>
    <tr><td>fzPlanMainReinsName</td><td><input name="fzPlanMainReinsName" value="<%=request.getParameter("fzPlanMainReinsName") == null ? "" : request.getParameter("fzPlanMainReinsName")%>"></td></tr>
    <tr><td>fzPlanMainFReinsName</td><td><input name="fzPlanMainFReinsName" value="<%=request.getParameter("fzPlanMainFReinsName") == null ? "" : request.getParameter("fzPlanMainFReinsName")%>"></td></tr>
    <tr><td>fzPlanMainShareRate</td><td><input name="fzPlanMainShareRate" value="<%=request.getParameter("fzPlanMainShareRate") == null ? "" : request.getParameter("fzPlanMainShareRate")%>"></td></tr>
    <tr><td>fzPlanMainPaidValue</td><td><input name="fzPlanMainPaidValue" value="<%=request.getParameter("fzPlanMainPaidValue") == null ? "" : request.getParameter("fzPlanMainPaidValue")%>"></td></tr>
    <tr><td>fzItemItemCode</td><td><input name="fzItemItemCode" value="<%=request.getParameter("fzItemItemCode") == null ? "" : request.getParameter("fzItemItemCode")%>"></td></tr>
    <tr><td>fzItemItemName</td><td><input name="fzItemItemName" value="<%=request.getParameter("fzItemItemName") == null ? "" : request.getParameter("fzItemItemName")%>"></td></tr>
    <tr><td>fzItemItemValue1</td><td><input name="fzItemItemValue1" value="<%=request.getParameter("fzItemItemValue1") == null ? "" : request.getParameter("fzItemItemValue1")%>"></td></tr>
    <tr><td>fzItemItemValue1N</td><td><input name="fzItemItemValue1N" value="<%=request.getParameter("fzItemItemValue1N") == null ? "" : request.getParameter("fzItemItemValue1N")%>"></td></tr>
    <tr><td>fzItemCurrency1</td><td><input name="fzItemCurrency1" value="<%=request.getParameter("fzItemCurrency1") == null ? "" : request.getParameter("fzItemCurrency1")%>"></td></tr>
    <tr><td>fzItemCurrency</td><td><input name="fzItemCurrency" value="<%=request.getParameter("fzItemCurrency") == null ? "" : request.getParameter("fzItemCurrency")%>"></td></tr>
    <tr><td>fzItemItemValue</td><td><input name="fzItemItemValue" value="<%=request.getParameter("fzItemItemValue") == null ? "" : request.getParameter("fzItemItemValue")%>"></td></tr>
    <tr><td>fzItemItemValueN</td><td><input name="fzItemItemValueN" value="<%=request.getParameter("fzItemItemValueN") == null ? "" : request.getParameter("fzItemItemValueN")%>"></td></tr>
    <tr><td>fzItemItemFlag</td><td><input name="fzItemItemFlag" value="<%=request.getParameter("fzItemItemFlag") == null ? "" : request.getParameter("fzItemItemFlag")%>"></td></tr>
    <tr><td>fzItemFlag</td><td><input name="fzItemFlag" value="<%=request.getParameter("fzItemFlag") == null ? "" : request.getParameter("fzItemFlag")%>"></td></tr>
    <tr><td>fzItemItemNameN</td><td><input name="fzItemItemNameN" value="<%=request.getParameter("fzItemItemNameN") == null ? "" : request.getParameter("fzItemItemNameN")%>"></td></tr>
    <tr><td>fzPlanMainPayTimes</td><td><input name="fzPlanMainPayTimes" value="<%=request.getParameter("fzPlanMainPayTimes") == null ? "" : request.getParameter("fzPlanMainPayTimes")%>"></td></tr>
    <tr><td>fzPlanMainDueDate</td><td><input name="fzPlanMainDueDate" value="<%=request.getParameter("fzPlanMainDueDate") == null ? "" : request.getParameter("fzPlanMainDueDate")%>"></td></tr>
    <tr><td>fzPlanMainRemarks</td><td><input name="fzPlanMainRemarks" value="<%=request.getParameter("fzPlanMainRemarks") == null ? "" : request.getParameter("fzPlanMainRemarks")%>"></td></tr>
    <tr><td>fzPlanMainFlag</td><td><input name="fzPlanMainFlag" value="<%=request.getParameter("fzPlanMainFlag") == null ? "" : request.getParameter("fzPlanMainFlag")%>"></td></tr>
    <tr><td>fzAccAccDate</td><td><input name="fzAccAccDate" value="<%=request.getParameter("fzAccAccDate") == null ? "" : request.getParameter("fzAccAccDate")%>"></td></tr>
    <tr><td>fzAccCurrency</td><td><input name="fzAccCurrency" value="<%=request.getParameter("fzAccCurrency") == null ? "" : request.getParameter("fzAccCurrency")%>"></td></tr>
    <tr><td>fzAccExchRate1</td><td><input name="fzAccExchRate1" value="<%=request.getParameter("fzAccExchRate1") == null ? "" : request.getParameter("fzAccExchRate1")%>"></td></tr>
    <tr><td>memo</td><td><input name="memo" value="<%=request.getParameter("memo") == null ? "" : request.getParameter("memo")%>"></td></tr>
    <tr><td>serialNo</td><td><input name="serialNo" value="<%=request.getParameter("serialNo") == null ? "" : request.getParameter("serialNo")%>"></td></tr>
    <tr><td>fzAccPolicyNo</td><td><input name="fzAccPolicyNo" value="<%=request.getParameter("fzAccPolicyNo") == null ? "" : request.getParameter("fzAccPolicyNo")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
