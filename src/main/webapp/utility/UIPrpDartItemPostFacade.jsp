<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDartItemPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>accounting item mapping: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDartItemPostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDArtItemAccYear</td><td><input name="prpDArtItemAccYear" value="<%=request.getParameter("prpDArtItemAccYear") == null ? "" : request.getParameter("prpDArtItemAccYear")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>prpDArtItemAccItemCode</td><td><input name="prpDArtItemAccItemCode" value="<%=request.getParameter("prpDArtItemAccItemCode") == null ? "" : request.getParameter("prpDArtItemAccItemCode")%>"></td></tr>
    <tr><td>prpDArtItemAccItemName</td><td><input name="prpDArtItemAccItemName" value="<%=request.getParameter("prpDArtItemAccItemName") == null ? "" : request.getParameter("prpDArtItemAccItemName")%>"></td></tr>
    <tr><td>prpDArtItemItemCode</td><td><input name="prpDArtItemItemCode" value="<%=request.getParameter("prpDArtItemItemCode") == null ? "" : request.getParameter("prpDArtItemItemCode")%>"></td></tr>
    <tr><td>treatyType</td><td><input name="treatyType" value="<%=request.getParameter("treatyType") == null ? "" : request.getParameter("treatyType")%>"></td></tr>
    <tr><td>articleFlag</td><td><input name="articleFlag" value="<%=request.getParameter("articleFlag") == null ? "" : request.getParameter("articleFlag")%>"></td></tr>
    <tr><td>prpDArtItemItemName</td><td><input name="prpDArtItemItemName" value="<%=request.getParameter("prpDArtItemItemName") == null ? "" : request.getParameter("prpDArtItemItemName")%>"></td></tr>
    <tr><td>itemFlag</td><td><input name="itemFlag" value="<%=request.getParameter("itemFlag") == null ? "" : request.getParameter("itemFlag")%>"></td></tr>
    <tr><td>voucherType</td><td><input name="voucherType" value="<%=request.getParameter("voucherType") == null ? "" : request.getParameter("voucherType")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
