// Stands in for the Oracle database server: the part of its SQL dialect that H2 does not speak, rewritten into
// H2's SQL before a statement reaches H2 (the framework stand-ins DBManager and DbPool hand every statement here).
package h2oracle;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import net.sf.jsqlparser.expression.Alias;
import net.sf.jsqlparser.expression.BinaryExpression;
import net.sf.jsqlparser.expression.DoubleValue;
import net.sf.jsqlparser.expression.Expression;
import net.sf.jsqlparser.expression.ExpressionVisitorAdapter;
import net.sf.jsqlparser.expression.LongValue;
import net.sf.jsqlparser.expression.OracleHierarchicalExpression;
import net.sf.jsqlparser.expression.Parenthesis;
import net.sf.jsqlparser.expression.operators.arithmetic.Subtraction;
import net.sf.jsqlparser.expression.operators.conditional.AndExpression;
import net.sf.jsqlparser.expression.operators.relational.ComparisonOperator;
import net.sf.jsqlparser.expression.operators.relational.OldOracleJoinBinaryExpression;
import net.sf.jsqlparser.parser.CCJSqlParserUtil;
import net.sf.jsqlparser.schema.Column;
import net.sf.jsqlparser.schema.Table;
import net.sf.jsqlparser.statement.Statement;
import net.sf.jsqlparser.statement.create.table.CreateTable;
import net.sf.jsqlparser.statement.delete.Delete;
import net.sf.jsqlparser.statement.insert.Insert;
import net.sf.jsqlparser.statement.select.FromItem;
import net.sf.jsqlparser.statement.select.Join;
import net.sf.jsqlparser.statement.select.ParenthesedSelect;
import net.sf.jsqlparser.statement.select.PlainSelect;
import net.sf.jsqlparser.statement.select.Select;
import net.sf.jsqlparser.statement.select.SelectItem;
import net.sf.jsqlparser.statement.select.SetOperationList;
import net.sf.jsqlparser.statement.update.Update;

/**
 * Rewrites, with the same result as on Oracle: an outer join written with (+) into LEFT JOIN ... ON (the table whose
 * columns carry (+) is the optional side); START WITH ... CONNECT BY [NOCYCLE] PRIOR into a recursive WITH in place
 * of that query; table@link into table (the linked tables live in this database); CREATE GLOBAL TEMPORARY TABLE ...
 * ON COMMIT PRESERVE ROWS AS into H2's form (which keeps the rows on commit); DB2's rownumber() into row_number();
 * a date minus a date compared with a number into days (H2 gives an interval). Any other statement passes untouched.
 */
public final class OracleDialect {
    private static final Pattern CONNECT_BY = Pattern.compile("CONNECT\\s+BY");
    private static final Pattern DATE_DIFF = Pattern.compile("\\w\\s*-\\s*[\\w.]+\\s*[<>=!]");
    private static final Pattern TEMP_TABLE = Pattern.compile("(?is)^(\\s*CREATE\\s+GLOBAL\\s+TEMPORARY\\s+TABLE\\s+\\S+)\\s+ON\\s+COMMIT\\s+PRESERVE\\s+ROWS");
    private static final Pattern ROWNUMBER = Pattern.compile("(?i)\\bROWNUMBER\\s*\\(");
    private static final Pattern NUMBER_AND = Pattern.compile("(?i)\\b(\\d+)(AND|OR)\\b"); // Oracle reads 1=1and

    private final Connection connection;
    private final Map columnsOfTable = new HashMap();
    private boolean changed;
    private int hierarchies;

    private OracleDialect(Connection connection) {
        this.connection = connection;
    }

    /** The statement as H2 runs it. */
    public static String toH2(Connection connection, String sql) {
        if (sql == null) {
            return null;
        }
        String upper = sql.toUpperCase();
        String text = sql;
        if (upper.contains("GLOBAL TEMPORARY")) {
            text = TEMP_TABLE.matcher(text).replaceFirst("$1");
        }
        if (upper.contains("ROWNUMBER")) {
            text = ROWNUMBER.matcher(text).replaceAll("ROW_NUMBER(");
        }
        if (!upper.contains("(+)") && upper.indexOf('@') < 0 && !CONNECT_BY.matcher(upper).find() && !DATE_DIFF.matcher(sql).find()) {
            return text;
        }
        try {
            Statement statement = CCJSqlParserUtil.parse(NUMBER_AND.matcher(text).replaceAll("$1 $2"));
            OracleDialect dialect = new OracleDialect(connection);
            dialect.statement(statement);
            return dialect.changed ? statement.toString() : text;
        } catch (Exception e) {
            return text; // H2 reports what it can't run
        }
    }

    private void statement(Statement statement) throws Exception {
        if (statement instanceof Select) {
            select((Select) statement);
        } else if (statement instanceof Insert && ((Insert) statement).getSelect() != null) {
            select(((Insert) statement).getSelect());
        } else if (statement instanceof CreateTable && ((CreateTable) statement).getSelect() != null) {
            select(((CreateTable) statement).getSelect());
        } else if (statement instanceof Update) {
            expression(((Update) statement).getWhere());
        } else if (statement instanceof Delete) {
            expression(((Delete) statement).getWhere());
        }
    }

    /** Rewrites the queries inside first, then this one. */
    private void select(Select select) throws Exception {
        if (select.getWithItemsList() != null) {
            for (int i = 0; i < select.getWithItemsList().size(); i++) {
                select(select.getWithItemsList().get(i).getSelect());
            }
        }
        if (select instanceof ParenthesedSelect) {
            select(((ParenthesedSelect) select).getSelect());
        } else if (select instanceof SetOperationList) {
            for (Select each : ((SetOperationList) select).getSelects()) {
                select(each);
            }
        } else if (select instanceof PlainSelect) {
            PlainSelect plain = (PlainSelect) select;
            List items = fromItems(plain);
            for (int i = 0; i < items.size(); i++) {
                FromItem item = (FromItem) items.get(i);
                if (item instanceof ParenthesedSelect) {
                    select((ParenthesedSelect) item);
                } else if (item instanceof Table && ((Table) item).getFullyQualifiedName().indexOf('@') >= 0) {
                    ((Table) item).setName(((Table) item).getName());
                    changed = true;
                }
            }
            for (SelectItem item : plain.getSelectItems()) {
                expression(item.getExpression());
            }
            expression(plain.getWhere());
            expression(plain.getHaving());
            if (plain.getOracleHierarchical() != null) {
                expression(plain.getOracleHierarchical().getStartExpression());
                hierarchy(plain);
            }
            outerJoins(plain);
        }
    }

    private static List fromItems(PlainSelect plain) {
        List items = new ArrayList();
        if (plain.getFromItem() != null) {
            items.add(plain.getFromItem());
        }
        if (plain.getJoins() != null) {
            for (Join join : plain.getJoins()) {
                items.add(join.getFromItem());
            }
        }
        return items;
    }

    /** Visits the queries inside an expression and turns a date difference compared with a number into days. */
    private void expression(Expression expression) throws Exception {
        if (expression == null) {
            return;
        }
        final Exception[] failure = new Exception[1];
        expression.accept(new ExpressionVisitorAdapter() {
            public void visit(Select select) {
                try {
                    select(select);
                } catch (Exception e) {
                    failure[0] = e;
                }
            }

            protected void visitBinaryExpression(BinaryExpression binary) {
                if (binary instanceof ComparisonOperator) {
                    if (isNumber(binary.getRightExpression()) && isDifference(binary.getLeftExpression())) {
                        binary.setLeftExpression(days(binary.getLeftExpression()));
                    } else if (isNumber(binary.getLeftExpression()) && isDifference(binary.getRightExpression())) {
                        binary.setRightExpression(days(binary.getRightExpression()));
                    }
                }
                super.visitBinaryExpression(binary);
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
    }

    private static boolean isNumber(Expression e) {
        return e instanceof LongValue || e instanceof DoubleValue;
    }

    private static boolean isDifference(Expression e) {
        return e instanceof Subtraction || e instanceof Parenthesis && ((Parenthesis) e).getExpression() instanceof Subtraction;
    }

    /** Oracle's date difference in days; a difference of numbers keeps its value. */
    private Expression days(Expression difference) {
        changed = true;
        try {
            return CCJSqlParserUtil.parseExpression("CAST((" + difference + ") AS DECFLOAT)");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FROM a, b WHERE a.x = b.x(+) AND b.y(+) = 1 AND ... becomes FROM a LEFT JOIN b ON a.x = b.x AND b.y = 1
     * WHERE ...: the tables without (+) first (cross joined, their conditions stay in WHERE), then each optional
     * table once the tables its conditions name are joined.
     */
    private void outerJoins(PlainSelect plain) throws SQLException {
        if (plain.getWhere() == null || !plain.getWhere().toString().contains("(+)")) {
            return;
        }
        List items = fromItems(plain);
        if (plain.getJoins() != null) {
            for (Join join : plain.getJoins()) {
                if (!join.isSimple()) {
                    return;
                }
            }
        }
        List conjuncts = new ArrayList();
        conjuncts(plain.getWhere(), conjuncts);
        Map on = new HashMap(); // optional item index -> its conditions
        Map needs = new HashMap(); // optional item index -> item indexes its conditions name
        List rest = new ArrayList();
        List marked = new ArrayList();
        for (int i = 0; i < conjuncts.size(); i++) {
            Expression conjunct = (Expression) conjuncts.get(i);
            int syntax = conjunct instanceof OldOracleJoinBinaryExpression
                    ? ((OldOracleJoinBinaryExpression) conjunct).getOldOracleJoinSyntax() : 0;
            if (syntax == 0) {
                rest.add(conjunct);
                continue;
            }
            OldOracleJoinBinaryExpression join = (OldOracleJoinBinaryExpression) conjunct;
            Expression optionalSide = syntax == OldOracleJoinBinaryExpression.ORACLE_JOIN_LEFT ? join.getRightExpression() : join.getLeftExpression();
            int optional = -1;
            for (Column column : columns(optionalSide)) {
                optional = itemOf(column, items);
            }
            if (optional < 0) {
                return;
            }
            marked.add(join);
            Integer key = Integer.valueOf(optional);
            if (!on.containsKey(key)) {
                on.put(key, new ArrayList());
                needs.put(key, new HashSet());
            }
            ((List) on.get(key)).add(conjunct);
            for (Column column : columns(conjunct)) {
                int item = itemOf(column, items);
                if (item >= 0 && item != optional) {
                    ((Set) needs.get(key)).add(Integer.valueOf(item));
                }
            }
        }
        if (on.isEmpty()) {
            return; // (+) inside OR: Oracle refuses it as well
        }
        List order = new ArrayList();
        for (int i = 0; i < items.size(); i++) {
            if (!on.containsKey(Integer.valueOf(i))) {
                order.add(Integer.valueOf(i));
            }
        }
        while (order.size() < items.size()) {
            int next = -1;
            for (int i = 0; i < items.size() && next < 0; i++) {
                Integer key = Integer.valueOf(i);
                if (on.containsKey(key) && !order.contains(key) && order.containsAll((Set) needs.get(key))) {
                    next = i;
                }
            }
            if (next < 0 || order.isEmpty()) {
                return; // tables that need each other: left as Oracle wrote it
            }
            order.add(Integer.valueOf(next));
        }
        for (int i = 0; i < marked.size(); i++) {
            ((OldOracleJoinBinaryExpression) marked.get(i)).setOldOracleJoinSyntax(0);
        }
        List joins = new ArrayList();
        for (int i = 1; i < order.size(); i++) {
            Integer key = (Integer) order.get(i);
            Join join = new Join();
            join.setFromItem((FromItem) items.get(key.intValue()));
            if (on.containsKey(key)) {
                join.setLeft(true);
                join.setOnExpressions(java.util.Collections.singletonList(and((List) on.get(key))));
            } else {
                join.setCross(true);
            }
            joins.add(join);
        }
        plain.setFromItem((FromItem) items.get(((Integer) order.get(0)).intValue()));
        plain.setJoins(joins);
        plain.setWhere(rest.isEmpty() ? null : and(rest));
        changed = true;
    }

    private static void conjuncts(Expression e, List into) {
        if (e instanceof AndExpression) {
            conjuncts(((AndExpression) e).getLeftExpression(), into);
            conjuncts(((AndExpression) e).getRightExpression(), into);
        } else if (e instanceof Parenthesis) {
            conjuncts(((Parenthesis) e).getExpression(), into);
        } else {
            into.add(e);
        }
    }

    private static Expression and(List conjuncts) {
        Expression all = (Expression) conjuncts.get(0);
        for (int i = 1; i < conjuncts.size(); i++) {
            all = new AndExpression(all, (Expression) conjuncts.get(i));
        }
        return all;
    }

    /** The columns of an expression, not those of the queries inside it. */
    private static List<Column> columns(Expression e) {
        final List<Column> columns = new ArrayList<Column>();
        e.accept(new ExpressionVisitorAdapter() {
            public void visit(Column column) {
                columns.add(column);
            }

            public void visit(Select select) {
            }
        });
        return columns;
    }

    /** The index of the FROM item a column belongs to: by its qualifier, else by the item's column names; -1 if none. */
    private int itemOf(Column column, List items) throws SQLException {
        String qualifier = column.getTable() == null ? null : column.getTable().getName();
        for (int i = 0; i < items.size(); i++) {
            FromItem item = (FromItem) items.get(i);
            if (qualifier != null ? qualifier.equalsIgnoreCase(nameOf(item))
                    : columnsOf(item).contains(column.getColumnName().toUpperCase())) {
                return i;
            }
        }
        return -1;
    }

    private static String nameOf(FromItem item) {
        if (item.getAlias() != null) {
            return item.getAlias().getName();
        }
        return item instanceof Table ? ((Table) item).getName() : null;
    }

    /** The column names (upper case) of a table, from the connection's metadata, or of a derived table's select list. */
    private List columnsOf(FromItem item) throws SQLException {
        List names = new ArrayList();
        if (item instanceof Table) {
            String table = ((Table) item).getName().toUpperCase();
            if (!columnsOfTable.containsKey(table)) {
                ResultSet rs = connection.getMetaData().getColumns(null, null, table, null);
                while (rs.next()) {
                    names.add(rs.getString("COLUMN_NAME").toUpperCase());
                }
                rs.close();
                columnsOfTable.put(table, names);
            }
            return (List) columnsOfTable.get(table);
        }
        Select select = item instanceof ParenthesedSelect ? ((ParenthesedSelect) item).getSelect() : null;
        while (select instanceof SetOperationList) {
            select = ((SetOperationList) select).getSelects().get(0);
        }
        if (select instanceof PlainSelect) {
            for (SelectItem selectItem : ((PlainSelect) select).getSelectItems()) {
                if (selectItem.getAlias() != null) {
                    names.add(selectItem.getAlias().getName().toUpperCase());
                } else if (selectItem.getExpression() instanceof Column) {
                    names.add(((Column) selectItem.getExpression()).getColumnName().toUpperCase());
                }
            }
        }
        return names;
    }

    /**
     * SELECT items FROM t a WHERE w START WITH s CONNECT BY c becomes
     * WITH RECURSIVE h(t's columns, R__ the root row's columns that s names, LVL__, PATH__) AS (every row as its own root UNION ALL
     * the rows that c connects to a row of h, PRIOR naming h's row) SELECT items FROM (h by level) a WHERE w AND s
     * (s asked of the root). Every row being a root lets s name the outer query's columns. PATH__ holds the row ids
     * of the walk: a row already on it ends the walk (Oracle's NOCYCLE), and the walk ends at every cycle.
     */
    private void hierarchy(PlainSelect plain) throws Exception {
        OracleHierarchicalExpression hierarchical = plain.getOracleHierarchical();
        if (!(plain.getFromItem() instanceof Table) || plain.getJoins() != null && !plain.getJoins().isEmpty()
                || hierarchical.getStartExpression() == null) {
            return;
        }
        Table table = (Table) plain.getFromItem();
        final String alias = nameOf(table);
        final List columns = columnsOf(table);
        final String h = "H" + (++hierarchies) + "__";
        Expression connect = hierarchical.getConnectExpression();
        connect.accept(new ExpressionVisitorAdapter() {
            protected void visitBinaryExpression(BinaryExpression binary) {
                if (binary instanceof OldOracleJoinBinaryExpression) {
                    OldOracleJoinBinaryExpression prior = (OldOracleJoinBinaryExpression) binary;
                    if (prior.getOraclePriorPosition() == OldOracleJoinBinaryExpression.ORACLE_PRIOR_START) {
                        qualify(prior.getLeftExpression(), h);
                    } else if (prior.getOraclePriorPosition() == OldOracleJoinBinaryExpression.ORACLE_PRIOR_END) {
                        qualify(prior.getRightExpression(), h);
                    }
                    prior.setOraclePriorPosition(0);
                }
                super.visitBinaryExpression(binary);
            }

            public void visit(Column column) {
                if (column.getTable() == null && columns.contains(column.getColumnName().toUpperCase())) {
                    column.setTable(new Table(alias));
                }
            }
        });
        Expression start = hierarchical.getStartExpression();
        final Set rooted = new java.util.LinkedHashSet(); // the columns START WITH asks of the root row
        start.accept(new ExpressionVisitorAdapter() {
            public void visit(Column column) {
                String name = column.getColumnName().toUpperCase();
                if ((column.getTable() == null || alias.equalsIgnoreCase(column.getTable().getName())) && columns.contains(name)) {
                    rooted.add(name);
                    column.setTable(new Table(alias));
                    column.setColumnName("R__" + name);
                }
            }

            public void visit(Select select) {
            }
        });
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < columns.size(); i++) {
            names.append(columns.get(i)).append(", ");
        }
        StringBuilder ownRoots = new StringBuilder();
        StringBuilder inheritedRoots = new StringBuilder();
        for (Object name : rooted) {
            names.append("R__").append(name).append(", ");
            ownRoots.append(alias).append('.').append(name).append(", ");
            inheritedRoots.append(h).append(".R__").append(name).append(", ");
        }
        String from = table.getFullyQualifiedName() + (table.getAlias() == null ? "" : " " + alias);
        Select with = (Select) CCJSqlParserUtil.parse("WITH RECURSIVE " + h + " (" + names + "LVL__, PATH__) AS ("
                + "SELECT " + alias + ".*, " + ownRoots + "1, '/' || " + alias + "._ROWID_ || '/' FROM " + from
                + " UNION ALL SELECT " + alias + ".*, " + inheritedRoots + h + ".LVL__ + 1, " + h + ".PATH__ || "
                + alias + "._ROWID_ || '/' FROM " + from + ", " + h + " WHERE (" + connect + ") AND INSTR(" + h
                + ".PATH__, '/' || " + alias + "._ROWID_ || '/') = 0) SELECT * FROM (SELECT * FROM " + h
                + " ORDER BY LVL__) " + alias);
        plain.setWithItemsList(with.getWithItemsList());
        FromItem walked = ((PlainSelect) with).getFromItem();
        walked.setAlias(new Alias(alias));
        plain.setFromItem(walked);
        plain.setWhere(plain.getWhere() == null ? start : new AndExpression(plain.getWhere(), new Parenthesis(start)));
        plain.setOracleHierarchical(null);
        changed = true;
    }

    /** Names a column (the PRIOR side of a CONNECT BY condition) as one of h's. */
    private static void qualify(Expression e, String h) {
        if (e instanceof Column) {
            ((Column) e).setTable(new Table(h));
        }
    }
}
