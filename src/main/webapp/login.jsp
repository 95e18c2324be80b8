<%@ page contentType="text/html; charset=UTF-8" %>
<html>
<head><title>reins</title></head>
<body>
<h3>Log in</h3>
<form method="post" action="<%=request.getContextPath()%>/admin/UILogonFacade.do">
  <table>
    <tr><td>System</td><td><select name="system">
      <option value="O">O (outward)</option><option value="F">F (inward)</option><option value="L">L (statutory)</option>
    </select></td></tr>
    <tr><td>User</td><td><input name="prpDuserUserCode"></td></tr>
    <tr><td>Password</td><td><input type="password" name="prpDuserPassword"></td></tr>
    <tr><td>Company</td><td><input name="prpDuserComCode" value="00000000"></td></tr>
  </table>
  <input type="submit" value="Log in">
</form>
</body>
</html>
