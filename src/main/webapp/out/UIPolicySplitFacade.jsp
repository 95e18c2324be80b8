<%@ page contentType="text/html; charset=UTF-8" %>
<html><head><title>UIPolicySplitFacade</title></head><body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<h3>split a policy notice into parts (operateType Show/AddUp/Split)</h3>
<form method="post" action="<%=request.getContextPath()%>/out/UIPolicySplitFacade.do">
  <table>
    <tr><td>operateType</td><td><input name="operateType" list="operateType_list" value="<%=request.getParameter("operateType") == null ? "" : request.getParameter("operateType")%>"><datalist id="operateType_list"><option>AddUp</option><option>Show</option><option>Split</option></datalist></td></tr>
    <tr><td>noticeNo</td><td><input name="noticeNo" value="<%=request.getParameter("noticeNo") == null ? "" : request.getParameter("noticeNo")%>"></td></tr>
    <tr><td>fcoItemSplitNo</td><td><input type="hidden" name="fcoItemSplitNo" value=""><input name="fcoItemSplitNo" value="<%=request.getParameter("fcoItemSplitNo") == null ? "" : request.getParameter("fcoItemSplitNo")%>"><input name="fcoItemSplitNo" value=""></td></tr>
    <tr><td>fcoItemItemName</td><td><input type="hidden" name="fcoItemItemName" value=""><input name="fcoItemItemName" value="<%=request.getParameter("fcoItemItemName") == null ? "" : request.getParameter("fcoItemItemName")%>"><input name="fcoItemItemName" value=""></td></tr>
    <tr><td>fcoItemItemAddr</td><td><input type="hidden" name="fcoItemItemAddr" value=""><input name="fcoItemItemAddr" value="<%=request.getParameter("fcoItemItemAddr") == null ? "" : request.getParameter("fcoItemItemAddr")%>"><input name="fcoItemItemAddr" value=""></td></tr>
    <tr><td>fcoItemCurrency</td><td><input type="hidden" name="fcoItemCurrency" value=""><input name="fcoItemCurrency" value="<%=request.getParameter("fcoItemCurrency") == null ? "" : request.getParameter("fcoItemCurrency")%>"><input name="fcoItemCurrency" value=""></td></tr>
    <tr><td>fcoItemAmount</td><td><input type="hidden" name="fcoItemAmount" value=""><input name="fcoItemAmount" value="<%=request.getParameter("fcoItemAmount") == null ? "" : request.getParameter("fcoItemAmount")%>"><input name="fcoItemAmount" value=""></td></tr>
    <tr><td>fcoItemPremium</td><td><input type="hidden" name="fcoItemPremium" value=""><input name="fcoItemPremium" value="<%=request.getParameter("fcoItemPremium") == null ? "" : request.getParameter("fcoItemPremium")%>"><input name="fcoItemPremium" value=""></td></tr>
  </table>
  <input type="submit" value="Submit">
</form>
</body></html>
