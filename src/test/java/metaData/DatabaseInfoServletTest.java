/*
 * Deploys the web app in src/main/webapp on an embedded Jetty server at a free port and requests
 * /databaseInfo over HTTP. The first test reads the product version over a direct JDBC connection.
 * It then checks that both a GET and a POST page list the person table and show that same version.
 * The second test leaves out the configurations that bind the data source and expects status 500.
 */
package metaData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;

import org.eclipse.jetty.plus.webapp.EnvConfiguration;
import org.eclipse.jetty.plus.webapp.PlusConfiguration;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.webapp.JettyWebXmlConfiguration;
import org.eclipse.jetty.webapp.WebAppContext;
import org.eclipse.jetty.webapp.WebInfConfiguration;
import org.eclipse.jetty.webapp.WebXmlConfiguration;
import org.junit.Test;

import support.PersonTable;

public class DatabaseInfoServletTest {

	@Test
	public void getAndPostListThePersonTableAndTheProductVersion() throws Exception {
		String version;
		try (Connection conn = PersonTable.connect()) {
			// The version is read from the live database so the expected page text matches
			// whatever server the test runs against.
			version = conn.getMetaData().getDatabaseProductVersion();
		}
		// The web app as deployed: its web.xml maps the servlet, its jetty-env.xml binds jdbc/jdbcTest.
		Server server = start(WebInfConfiguration.class.getName(), WebXmlConfiguration.class.getName(),
				EnvConfiguration.class.getName(), PlusConfiguration.class.getName(),
				JettyWebXmlConfiguration.class.getName());
		try {
			for (String method : new String[] { "GET", "POST" }) {
				HttpURLConnection http = databaseInfo(server);
				http.setRequestMethod(method);
				String page = new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
				// Each failure message carries the method and the whole page, so a failing request
				// shows what the servlet actually returned.
				assertTrue(method + ": " + page, page.contains("getTables()<br><ul>\n<li>person</li>"));
				assertTrue(method + ": " + page, page.contains("getDatabaseProductVersion - " + version + "<br>"));
			}
		} finally {
			server.stop();
		}
	}

	@Test
	public void aFailedLookupAnswersWithAnErrorStatus() throws Exception {
		// Without jetty-env.xml nothing is bound as jdbc/jdbcTest.
		Server server = start(WebInfConfiguration.class.getName(), WebXmlConfiguration.class.getName());
		try {
			// getResponseCode is used because HttpURLConnection.getInputStream throws an
			// IOException on a 500 status instead of returning the body.
			assertEquals(500, databaseInfo(server).getResponseCode());
		} finally {
			server.stop();
		}
	}

	private static Server start(String... configurationClasses) throws Exception {
		// Port 0 lets the system choose a free port; databaseInfo reads the chosen one back from
		// the first connector.
		Server server = new Server(0);
		WebAppContext webapp = new WebAppContext("src/main/webapp", "/");
		// Only the listed configurations run, so the caller decides whether the web.xml mapping
		// and the jetty-env.xml binding take effect.
		webapp.setConfigurationClasses(configurationClasses);
		server.setHandler(webapp);
		server.start();
		return server;
	}

	private static HttpURLConnection databaseInfo(Server server) throws Exception {
		int port = ((ServerConnector) server.getConnectors()[0]).getLocalPort();
		return (HttpURLConnection) new URL("http://localhost:" + port + "/databaseInfo").openConnection();
	}
}
