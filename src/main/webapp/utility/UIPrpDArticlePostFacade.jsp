<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPrpDArticlePostFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>accounting article: save add/edit</h3>
<form method="post" action="<%=request.getContextPath()%>/utility/UIPrpDArticlePostFacade.do">
  <table>
    <tr><td>edittype</td><td><input name="edittype" list="edittype_list" value="<%=request.getParameter("edittype") == null ? "" : request.getParameter("edittype")%>"><datalist id="edittype_list"><option>add</option><option>edit</option></datalist></td></tr>
    <tr><td>prpDArticleAccYear</td><td><input name="prpDArticleAccYear" value="<%=request.getParameter("prpDArticleAccYear") == null ? "" : request.getParameter("prpDArticleAccYear")%>"></td></tr>
    <tr><td>optType</td><td><input name="optType" value="<%=request.getParameter("optType") == null ? "" : request.getParameter("optType")%>"></td></tr>
    <tr><td>accType</td><td><input name="accType" value="<%=request.getParameter("accType") == null ? "" : request.getParameter("accType")%>"></td></tr>
    <tr><td>prpDArticleItemCode</td><td><input name="prpDArticleItemCode" value="<%=request.getParameter("prpDArticleItemCode") == null ? "" : request.getParameter("prpDArticleItemCode")%>"></td></tr>
    <tr><td>prpDArticleArticleCode</td><td><input name="prpDArticleArticleCode" value="<%=request.getParameter("prpDArticleArticleCode") == null ? "" : request.getParameter("prpDArticleArticleCode")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
