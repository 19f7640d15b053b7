package metaData;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.DriverManager;
import java.sql.SQLException;

public class JDBCMeta {

	public static void main(String[] args) {

		try {
			// driver betöltése és regisztrációja
			Class.forName("com.mysql.jdbc.Driver");

			// kapcsolo objektum "lekérése" egy driverből
			System.out.println("Kapcsolatobjektum lekérése");
			Connection conn = DriverManager.getConnection(
					"jdbc:mysql://localhost:3306/jdbcTest", "root", "root");

			// Lekérdezése a szükséges metaadatnak a csatlakoztatott
			// adatbázisról
			DatabaseMetaData meta = conn.getMetaData();

			// Az adatbázis kiírása.
			System.out.println(meta.getDatabaseProductName()
					+ " adatbázist használunk.");

			// Kiírásra kerül az adatbázis rendszer verzióazonosítja
			System.out
					.println("Verzió:  " + meta.getDatabaseProductVersion());

			// tranzakcio azonosito, es lekerdezese, valamint formazas
			int txisolation = meta.getDefaultTransactionIsolation();
			// An unknown level throws IllegalArgumentException out of main before "Kész!" is
			// printed.
			System.out.println("Az adatbázis alapértelmezett "
					+ "tranzakció-elszigetelési szintje "
					+ txisolation + " ("
					+ transactionIsolationToString(txisolation) + ").");

			// Kapcsolat zárása
			conn.close();
			System.out.println("Kész!");

		} catch (ClassNotFoundException e) {
			// Thrown when the MySQL driver class is not on the classpath.
			System.out.println("Hiba a driver betöltésénél " + e);

		} catch (SQLException ex) {
			// Also reached when a metadata call fails after the connection was made.
			System.out.println("Sikertelen kapcsolódás az adatbázishoz:");
			System.out.println(ex);

		}

	} // main

	/**
	 * Helper for printing out the constants of transaction isolation in
	 * text-form.
	 */
	public static String transactionIsolationToString(int txisolation) {
		// Each Connection constant has a distinct value, so each case names exactly one level.
		switch (txisolation) {
		case Connection.TRANSACTION_NONE:
			return "TRANSACTION_NONE";
		case Connection.TRANSACTION_READ_UNCOMMITTED:
			return "TRANSACTION_READ_UNCOMMITTED";
		case Connection.TRANSACTION_READ_COMMITTED:
			return "TRANSACTION_READ_COMMITTED";
		case Connection.TRANSACTION_REPEATABLE_READ:
			return "TRANSACTION_REPEATABLE_READ";
		case Connection.TRANSACTION_SERIALIZABLE:
			return "TRANSACTION_SERIALIZABLE";
		default:
			// Any value other than the five JDBC isolation constants is rejected.
			throw new IllegalArgumentException(txisolation
					+ " not a valid TX_ISOLATION");
		}
	}

}
