/*
 * Answers GET and POST requests with an HTML page describing the database behind the container's
 * jdbc/jdbcTest data source. doGet looks the DataSource up through JNDI, takes a connection and
 * its DatabaseMetaData, then writes sections on general facts, feature support, limits, table
 * types and tables, transaction settings and SQL types. doPost forwards to doGet, so both produce
 * the same page. The connection is closed in a finally block whether the page finished or an
 * exception was rethrown.
 */
package metaData;

import java.io.IOException;
import java.io.PrintWriter;
import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.ResultSet;
import java.sql.SQLException;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.sql.DataSource;

/**
 * Általános metainformáció lekérdezése egy JDBC csatlakozásból.
 * 
 */
public class DatabaseInfoServlet extends HttpServlet {

	private static final long serialVersionUID = 1L;

	/**
	 * DataSource lekérdezése, és innen lekérdezések DatabaseMetaData-ra
	 *
	 */
	public void doGet(HttpServletRequest inRequest,
			HttpServletResponse outResponse) throws ServletException,
			IOException {

		PrintWriter out = null;
		// connection starts as null so the finally block closes it only if getConnection
		// succeeded.
		Connection connection = null;

		// The content type is set before getWriter is called, since the writer's character
		// encoding is fixed at that point.
		outResponse.setContentType("text/html");
		out = outResponse.getWriter();

		try {
			// JDBC lekérése a Web szerverről
			Context ctx = new InitialContext();
			// The lookup succeeds only if the container's environment declares a resource under
			// jdbc/jdbcTest; otherwise it throws a NamingException, which the catch below wraps.
			DataSource ds = (DataSource) ctx
					.lookup("java:comp/env/jdbc/jdbcTest");
			connection = ds.getConnection();

			/*
			 * Példányosítjuk a DatabaseMetaData-t a kapcsolatra alapozva. Ezen
			 * fogunk lekérdezni.
			 */
			DatabaseMetaData md = connection.getMetaData();

			// html formázás
			out.println("<html><head><title>Informacio az adatbazis szerverrol</title></head>");
			out.println("<body>");

			// különböző lekérdezések szöveggé alakítása és kiírása
			out.println("<h1>Általános információ az adatbázisról</h1>");
			// Each line prints a metadata call's name followed by its value, ending in <br> so
			// every value sits on its own line.
			out.println("getURL() - " + md.getURL() + "<br>");
			out.println("getUserName() - " + md.getUserName() + "<br>");
			out.println("getDatabaseProductVersion - "
					+ md.getDatabaseProductVersion() + "<br>");
			out.println("getDriverMajorVersion - "
					+ md.getDriverMajorVersion() + "<br>");

			out.println("getDriverMinorVersion - "
					+ md.getDriverMinorVersion() + "<br>");
			out.println("nullAreSortedHigh - " + md.nullsAreSortedHigh()
					+ "<br>");

			// Drivertol lekerdezett eszkozok tamogatottsaga
			out.println("<h1>Eszközök támogatottsága</h1>");
			out.println("supportsAlterTableWithDropColumn - "
					+ md.supportsAlterTableWithDropColumn() + "<br>");
			out.println("supportsBatchUpdates - "
					+ md.supportsBatchUpdates() + "<br>");
			out.println("supportsTableCorrelationNames - "
					+ md.supportsTableCorrelationNames() + "<br>");

			out.println("supportsPositionedDelete - "
					+ md.supportsPositionedDelete() + "<br>");
			out.println("supportsFullOuterJoins - "
					+ md.supportsFullOuterJoins() + "<br>");
			out.println("supportsStoredProcedures - "
					+ md.supportsStoredProcedures() + "<br>");
			out.println("supportsMixedCaseQuotedIdentifiers - "
					+ md.supportsMixedCaseQuotedIdentifiers() + "<br>");
			out.println("supportsANSI92EntryLevelSQL - "
					+ md.supportsANSI92EntryLevelSQL() + "<br>");
			out.println("supportsCoreSQLGrammar - "
					+ md.supportsCoreSQLGrammar() + "<br>");

			// adatabzis korlatozasanak lekerdezese
			out.println("<h1>Data Source határok</h1>");
			out.println("getMaxRowSize - " + md.getMaxRowSize() + "<br>");
			out.println("getMaxStatementLength - "
					+ md.getMaxStatementLength() + "<br>");
			out.println("getMaxTablesInSelect - "
					+ md.getMaxTablesInSelect() + "<br>");
			out.println("getMaxConnections - " + md.getMaxConnections()
					+ "<br>");
			out.println("getMaxCharLiteralLength - "
					+ md.getMaxCharLiteralLength() + "<br>");

			// rendelkezesre allo SQL objektumok lekerdezese
			out.println("<h1>Rendelkezésre álló SQL objektumok</h1>");
			out.println("getTableTypes()<br><ul>");
			// getTableTypes returns one column of type names, read here by index 1.
			ResultSet rs = md.getTableTypes();
			while (rs.next())
				out.println("<li>" + rs.getString(1) + "</li>");
			out.println("</ul>");
			out.println("getTables()<br><ul>");
			// Asks for tables in the jdbcTest catalog whose names match the pattern %, which
			// matches any name.
			rs = md.getTables("jdbcTest", "", "%", new String[0]);
			while (rs.next())
				out.println("<li>" + rs.getString("TABLE_NAME") + "</li>");
			out.println("</ul>");

			// tranzakcio feldolgozas
			out.println("<h1>Tranzakció támogatottság</h1>");
			// The isolation level is printed as the raw int constant from Connection, for example
			// 2 for TRANSACTION_READ_COMMITTED.
			out.println("getDefaultTransactionIsolation() - "
					+ md.getDefaultTransactionIsolation() + "<br>");
			out.println("dataDefinitionIgnoredInTransactions() - "
					+ md.dataDefinitionIgnoredInTransactions() + "<br>");

			// egyeb altalanos info
			out.println("<h1>További általános információ</h1>");
			out.println("getMaxTablesInSelect - "
					+ md.getMaxTablesInSelect() + "<br>");
			out.println("getMaxColumnsInTable - "
					+ md.getMaxColumnsInTable() + "<br>");
			out.println("getTimeDateFunctions - "
					+ md.getTimeDateFunctions() + "<br>");
			out.println("supportsCoreSQLGrammar - "
					+ md.supportsCoreSQLGrammar() + "<br>");

			out.println("getTypeInfo()<br><ul>");
			// getTypeInfo returns one row per supported SQL type; column 1 is its TYPE_NAME.
			rs = md.getTypeInfo();
			while (rs.next())
				out.println("<li>" + rs.getString(1) + "</li>");
			out.println("</ul>");

			out.println("</body></html>");
		} catch (Exception e) {
			// A failure is logged and handed to the container, which answers with an error status
			// in place of the page written so far.
			e.printStackTrace();
			throw new ServletException(e);
		} finally {
			try {
				// This runs both on success and after the ServletException above; a failing close
				// is only logged, so it cannot replace the exception already thrown.
				if (connection != null)
					connection.close();
			} catch (SQLException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Ha POST request jön, az GET-ként működjön ( delegáció ).
	 */
	public void doPost(HttpServletRequest inRequest,
			HttpServletResponse outResponse) throws ServletException,
			IOException {

		// POST gets the same page as GET; doGet never reads the request.
		this.doGet(inRequest, outResponse);
	}
}
