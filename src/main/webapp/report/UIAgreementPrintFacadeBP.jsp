<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAgreementPrintFacadeBP</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>agreement statement summary variant by treaty/section/reinsurer (printType summaryPay/summaryPremium)</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIAgreementPrintFacadeBP.do">
  <table>
    <tr><td>classCode</td><td><input name="classCode" data-if-filled value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>summaryPay</option><option>summaryPremium</option></datalist></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>sectionNo</td><td><input name="sectionNo" value="<%=request.getParameter("sectionNo") == null ? "" : request.getParameter("sectionNo")%>"></td></tr>
    <tr><td>reinsCode</td><td><input name="reinsCode" value="<%=request.getParameter("reinsCode") == null ? "" : request.getParameter("reinsCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
