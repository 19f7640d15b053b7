/*
 * Loads the MySQL driver, opens a connection to the local jdbcTest database, runs one count query
 * on the person table and prints the result.
 */
package basic;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

public class BasicSample {

	public static void main(String[] args)
			throws ClassNotFoundException, SQLException {

		// Driver betöltése, regisztrációja
		Class.forName("com.mysql.jdbc.Driver");

		// Kapcsolat létrehozása
		Connection conn = DriverManager.getConnection(
				"jdbc:mysql://localhost:3306/jdbcTest", "root", "root");

		// Statement létrehozása
		Statement stmt = conn.createStatement();

		// lekérdezés
		ResultSet rset = stmt.executeQuery("select count(*) from person");

		// A count(*) query returns a single row, so this loop prints once.
		while (rset.next()) {
			System.out.println("A person táblában szereplő személyek száma:" + rset.getInt(1));
		}

		rset.close();
		stmt.close();
		conn.close();
	}

}
