<%@ page contentType="text/html; charset=UTF-8" import="java.util.*,java.beans.*,java.lang.reflect.*" %>
<html>
<head><title>reins</title></head>
<body>
<p><a href="<%=request.getContextPath()%>/main.jsp">menu</a></p>
<%!
  // the shared result page: shows what the action left in the request and the session
  String esc(Object o) {
    return String.valueOf(o).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
  }
  boolean plain(Object v) {
    return v == null || v instanceof String || v instanceof Number || v instanceof Boolean
        || v instanceof Date || v instanceof Character || v instanceof Throwable || v instanceof Enum
        || v.getClass().getName().startsWith("java.") && !(v instanceof Collection || v instanceof Map
            || v instanceof Iterator || v.getClass().isArray());
  }
  PropertyDescriptor[] props(Object bean) throws Exception {
    List<PropertyDescriptor> l = new ArrayList<PropertyDescriptor>();
    for (PropertyDescriptor p : Introspector.getBeanInfo(bean.getClass(), Object.class).getPropertyDescriptors()) {
      if (p.getReadMethod() != null && p.getReadMethod().getParameterTypes().length == 0) l.add(p);
    }
    return l.toArray(new PropertyDescriptor[0]);
  }
  // an Iterator can be read once: its rows are copied into a list, and the holder gets a fresh iterator over them
  List copy(Iterator it) {
    List l = new ArrayList();
    while (it.hasNext()) l.add(it.next());
    return l;
  }
  Object read(PropertyDescriptor p, Object bean) {
    try {
      Object v = p.getReadMethod().invoke(bean);
      if (v instanceof Iterator) {
        List l = copy((Iterator) v);
        if (p.getWriteMethod() != null && p.getWriteMethod().getParameterTypes()[0].isAssignableFrom(Iterator.class)) {
          p.getWriteMethod().invoke(bean, l.iterator());
        }
        v = l;
      }
      return v;
    } catch (Exception e) { return ""; }
  }
  // shows a value as a table: a list row by row (each row by its own class's properties), a bean by its properties;
  // path holds the values being shown around this one, so a value that contains itself is not followed again
  void show(JspWriter out, Object v, int depth, Set path) throws Exception {
    if (v instanceof Iterator) v = copy((Iterator) v);
    if (v != null && v.getClass().isArray()) {
      List l = new ArrayList();
      for (int i = 0; i < Array.getLength(v); i++) l.add(Array.get(v, i));
      v = l;
    }
    if (plain(v)) {
      out.print(esc(v));
      return;
    }
    if (depth > 8 || path.contains(v)) {
      out.print(esc(v.getClass().getName()));
      return;
    }
    path.add(v);
    if (v instanceof Map) {
      out.print("<table border=1>");
      for (Object e : ((Map) v).entrySet()) {
        out.print("<tr><td>" + esc(((Map.Entry) e).getKey()) + "</td><td>");
        show(out, ((Map.Entry) e).getValue(), depth + 1, path);
        out.print("</td></tr>");
      }
      out.print("</table>");
    } else if (v instanceof Collection) {
      out.print("<table border=1 class=\"list\">");
      Class shown = null;
      PropertyDescriptor[] ps = null;
      for (Object o : (Collection) v) {
        if (plain(o) || o instanceof Collection || o instanceof Map || o instanceof Iterator || o.getClass().isArray()) {
          shown = null;
          out.print("<tr><td>"); show(out, o, depth + 1, path); out.print("</td></tr>");
          continue;
        }
        if (o.getClass() != shown) {
          shown = o.getClass();
          ps = props(o);
          out.print("<tr>");
          for (PropertyDescriptor p : ps) out.print("<th>" + p.getName() + "</th>");
          out.print("</tr>");
        }
        out.print("<tr>");
        for (PropertyDescriptor p : ps) { out.print("<td>"); show(out, read(p, o), depth + 1, path); out.print("</td>"); }
        out.print("</tr>");
      }
      out.print("</table>");
    } else {
      out.print("<table border=1>");
      for (PropertyDescriptor p : props(v)) {
        out.print("<tr><td>" + p.getName() + "</td><td>");
        show(out, read(p, v), depth + 1, path);
        out.print("</td></tr>");
      }
      out.print("</table>");
    }
    path.remove(v);
  }
%>
<%
  Throwable ex = (Throwable) request.getAttribute("org.apache.struts.action.EXCEPTION");
  if (ex != null) {
%><h3>Error</h3><pre class="error"><%=esc(ex)%></pre><%
  }
%>
<h3>Result</h3>
<table border=1>
<%
  for (Enumeration en = request.getAttributeNames(); en.hasMoreElements(); ) {
    String name = (String) en.nextElement();
    if (name.startsWith("org.apache.") || name.startsWith("javax.") || name.startsWith("org.eclipse.")) continue;
    Object v = request.getAttribute(name);
    if (v instanceof Iterator) { v = copy((Iterator) v); request.setAttribute(name, ((List) v).iterator()); }
    out.print("<tr><td>" + name + "</td><td>");
    show(out, v, 0, Collections.newSetFromMap(new IdentityHashMap()));
    out.println("</td></tr>");
  }
%>
</table>
<h3>Session</h3>
<table border=1>
<%
  for (Enumeration en = session.getAttributeNames(); en.hasMoreElements(); ) {
    String name = (String) en.nextElement();
    if (name.startsWith("org.apache.") || name.startsWith("menu") || name.equals("user") || name.equals("grade")) continue;
    Object v = session.getAttribute(name);
    if (v instanceof Iterator) { v = copy((Iterator) v); session.setAttribute(name, ((List) v).iterator()); }
    out.print("<tr><td>" + name + "</td><td>");
    show(out, v, 1, Collections.newSetFromMap(new IdentityHashMap()));
    out.println("</td></tr>");
  }
%>
</table>
</body>
</html>
