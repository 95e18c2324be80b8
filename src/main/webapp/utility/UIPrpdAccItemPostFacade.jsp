<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpdAccItemPostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>bill item: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpdAccItemPostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDAccItemAccItemCode</td><td><input name="prpDAccItemAccItemCode" value="<%=request.getParameter("prpDAccItemAccItemCode") == null ? "" : request.getParameter("prpDAccItemAccItemCode")%>"></td></tr>
    <tr><td>prpDAccItemPositiveCName</td><td><input name="prpDAccItemPositiveCName" value="<%=request.getParameter("prpDAccItemPositiveCName") == null ? "" : request.getParameter("prpDAccItemPositiveCName")%>"></td></tr>
    <tr><td>prpDAccItemPositiveEName</td><td><input name="prpDAccItemPositiveEName" value="<%=request.getParameter("prpDAccItemPositiveEName") == null ? "" : request.getParameter("prpDAccItemPositiveEName")%>"></td></tr>
    <tr><td>itemPlace</td><td><input name="itemPlace" value="<%=request.getParameter("itemPlace") == null ? "" : request.getParameter("itemPlace")%>"></td></tr>
    <tr><td>prpDAccItemNegativeCName</td><td><input name="prpDAccItemNegativeCName" value="<%=request.getParameter("prpDAccItemNegativeCName") == null ? "" : request.getParameter("prpDAccItemNegativeCName")%>"></td></tr>
    <tr><td>prpDAccItemNegativeEName</td><td><input name="prpDAccItemNegativeEName" value="<%=request.getParameter("prpDAccItemNegativeEName") == null ? "" : request.getParameter("prpDAccItemNegativeEName")%>"></td></tr>
    <tr><td>prpDAccItemAccYear</td><td><input name="prpDAccItemAccYear" value="<%=request.getParameter("prpDAccItemAccYear") == null ? "" : request.getParameter("prpDAccItemAccYear")%>"></td></tr>
    <tr><td>prpDAccItemNewAccItemCode</td><td><input name="prpDAccItemNewAccItemCode" value="<%=request.getParameter("prpDAccItemNewAccItemCode") == null ? "" : request.getParameter("prpDAccItemNewAccItemCode")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
