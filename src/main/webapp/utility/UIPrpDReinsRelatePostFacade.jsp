<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDReinsRelatePostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>reinsurer relation: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDReinsRelatePostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDReinsRelateReinsCode</td><td><input name="prpDReinsRelateReinsCode" value="<%=request.getParameter("prpDReinsRelateReinsCode") == null ? "" : request.getParameter("prpDReinsRelateReinsCode")%>"></td></tr>
    <tr><td>prpDReinsRelateUpperReinsCode</td><td><input name="prpDReinsRelateUpperReinsCode" value="<%=request.getParameter("prpDReinsRelateUpperReinsCode") == null ? "" : request.getParameter("prpDReinsRelateUpperReinsCode")%>"></td></tr>
    <tr><td>validStatus</td><td><input name="validStatus" value="<%=request.getParameter("validStatus") == null ? "" : request.getParameter("validStatus")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
