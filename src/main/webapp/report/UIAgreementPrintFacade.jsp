<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAgreementPrintFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty agreement statement print: selection page, then detail / quarterly premium summary / band by printType</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIAgreementPrintFacade.do">
  <table>
    <tr><td>classCode</td><td><input name="classCode" data-if-filled list="classCode_list" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"><datalist id="classCode_list"><option>01</option><option>02</option><option>08</option><option>A</option></datalist></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>detail</option><option>summaryPay</option><option>summaryPremium</option></datalist></td></tr>
    <tr><td>treatyno</td><td><input name="treatyno" value="<%=request.getParameter("treatyno") == null ? "" : request.getParameter("treatyno")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
