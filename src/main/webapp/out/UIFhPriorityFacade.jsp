<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIFhPriorityFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>treaty priority maintenance: query/insert/update/delete</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIFhPriorityFacade.do" onsubmit="var rows = {}; for (var i = 0; i < this.elements.length; i++) { var e = this.elements[i], r = e.getAttribute('data-row'); if (r) (rows[r] = rows[r] || []).push(e); if (e.value === '' && e.hasAttribute('data-if-filled')) e.disabled = true; } for (r in rows) if (rows[r].every(function (e) { return e.value === ''; })) rows[r].forEach(function (e) { e.disabled = true; });">
  <table>
    <tr><td>actionType</td><td><input name="actionType" list="actionType_list" value="<%=request.getParameter("actionType") == null ? "" : request.getParameter("actionType")%>"><datalist id="actionType_list"><option>delete</option><option>insert</option><option>prepareInsert</option><option>prepareQuery</option><option>prepareUpdate</option><option>query</option><option>update</option></datalist></td></tr>
    <tr><td>pageNo</td><td><input name="pageNo" data-if-filled value="<%=request.getParameter("pageNo") == null ? "" : request.getParameter("pageNo")%>"></td></tr>
    <tr><td>conditions</td><td><input name="conditions" data-if-filled value="<%=request.getParameter("conditions") == null ? "" : request.getParameter("conditions")%>"></td></tr>
    <tr><td>uwYear</td><td><input name="uwYear" value="<%=request.getParameter("uwYear") == null ? "" : request.getParameter("uwYear")%>"></td></tr>
    <tr><td>treatyName</td><td><input name="treatyName" value="<%=request.getParameter("treatyName") == null ? "" : request.getParameter("treatyName")%>"></td></tr>
    <tr><td>treatyNo</td><td><input name="treatyNo" value="<%=request.getParameter("treatyNo") == null ? "" : request.getParameter("treatyNo")%>"></td></tr>
    <tr><td>fhPriorityUwYear</td><td><input name="fhPriorityUwYear" value="<%=request.getParameter("fhPriorityUwYear") == null ? "" : request.getParameter("fhPriorityUwYear")%>"></td></tr>
    <tr><td>fhPriorityTreatyNo</td><td><input name="fhPriorityTreatyNo" value="<%=request.getParameter("fhPriorityTreatyNo") == null ? "" : request.getParameter("fhPriorityTreatyNo")%>"></td></tr>
    <tr><td>fhPriorityTreatyName</td><td><input name="fhPriorityTreatyName" value="<%=request.getParameter("fhPriorityTreatyName") == null ? "" : request.getParameter("fhPriorityTreatyName")%>"></td></tr>
    <tr><td>fhPriorityPriorityNo</td><td><input name="fhPriorityPriorityNo" value="<%=request.getParameter("fhPriorityPriorityNo") == null ? "" : request.getParameter("fhPriorityPriorityNo")%>"></td></tr>
    <tr><td>fhPriorityFlag</td><td><input name="fhPriorityFlag" value="<%=request.getParameter("fhPriorityFlag") == null ? "" : request.getParameter("fhPriorityFlag")%>"></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
