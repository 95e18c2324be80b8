<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIAgreementPrintFacadeFBMX</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>agreement cession detail variant by uwYear (printType detail)</h3>
<form method="post" action="<%=request.getContextPath()%>/report/UIAgreementPrintFacadeFBMX.do">
  <table>
    <tr><td>classCode</td><td><input name="classCode" data-if-filled list="classCode_list" value="<%=request.getParameter("classCode") == null ? "" : request.getParameter("classCode")%>"><datalist id="classCode_list"><option>A</option></datalist></td></tr>
    <tr><td>businessFlag</td><td><input name="businessFlag" value="<%=request.getParameter("businessFlag") == null ? "" : request.getParameter("businessFlag")%>"></td></tr>
    <tr><td>estimateAccPeriod</td><td><input name="estimateAccPeriod" value="<%=request.getParameter("estimateAccPeriod") == null ? "" : request.getParameter("estimateAccPeriod")%>"></td></tr>
    <tr><td>printType</td><td><input name="printType" list="printType_list" value="<%=request.getParameter("printType") == null ? "" : request.getParameter("printType")%>"><datalist id="printType_list"><option>detail</option></datalist></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
