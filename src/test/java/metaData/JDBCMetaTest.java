/*
 * Tests JDBCMeta. Its printed output is compared with the product name and version read over a
 * separate connection. Its isolation-level naming is checked for each Connection constant and for
 * one invalid value.
 */
package metaData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.junit.Test;

import support.PersonTable;

public class JDBCMetaTest {

	@Test
	public void printsProductVersionAndIsolationThenDone() throws Exception {
		String product;
		String version;
		try (Connection conn = PersonTable.connect()) {
			DatabaseMetaData meta = conn.getMetaData();
			product = meta.getDatabaseProductName();
			version = meta.getDatabaseProductVersion();
		}

		// Level 2 is Connection.TRANSACTION_READ_COMMITTED, so this expects the server's default
		// isolation to be read committed; the double space after the version label is part of the
		// expected text.
		assertEquals("Kapcsolatobjektum lekérése\n"
				+ product + " adatbázist használunk.\n"
				+ "Verzió:  " + version + "\n"
				+ "Az adatbázis alapértelmezett tranzakció-elszigetelési szintje 2 (TRANSACTION_READ_COMMITTED).\n"
				+ "Kész!\n",
				PersonTable.output(() -> JDBCMeta.main(new String[0])));
	}

	@Test
	public void namesEachIsolationLevelAndRejectsOtherValues() {
		assertEquals("TRANSACTION_NONE", JDBCMeta.transactionIsolationToString(Connection.TRANSACTION_NONE));
		assertEquals("TRANSACTION_READ_UNCOMMITTED",
				JDBCMeta.transactionIsolationToString(Connection.TRANSACTION_READ_UNCOMMITTED));
		assertEquals("TRANSACTION_READ_COMMITTED",
				JDBCMeta.transactionIsolationToString(Connection.TRANSACTION_READ_COMMITTED));
		assertEquals("TRANSACTION_REPEATABLE_READ",
				JDBCMeta.transactionIsolationToString(Connection.TRANSACTION_REPEATABLE_READ));
		assertEquals("TRANSACTION_SERIALIZABLE",
				JDBCMeta.transactionIsolationToString(Connection.TRANSACTION_SERIALIZABLE));
		// 3 falls between READ_COMMITTED (2) and REPEATABLE_READ (4) and matches no constant, so
		// it must be rejected.
		assertThrows(IllegalArgumentException.class, () -> JDBCMeta.transactionIsolationToString(3));
	}
}
