package support;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

/** Test helper: sets the rows of table person, and captures what a program prints. */
public final class PersonTable {

	public interface Program {
		void run() throws Exception;
	}

	public static Connection connect() throws SQLException {
		return DriverManager.getConnection("jdbc:mysql://localhost:3306/jdbcTest", "root", "root");
	}

	/** Empties table person (its ids start at 1 again) and inserts one row a name. */
	public static void fill(String... names) throws SQLException {
		try (Connection conn = connect(); Statement stmt = conn.createStatement();
				PreparedStatement insert = conn.prepareStatement("INSERT INTO person (name) VALUES (?)")) {
			stmt.executeUpdate("TRUNCATE TABLE person");
			for (String name : names) {
				insert.setString(1, name);
				insert.executeUpdate();
			}
		}
	}

	public static String output(Program program) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, StandardCharsets.UTF_8));
		try {
			program.run();
		} finally {
			System.setOut(console);
		}
		return printed.toString(StandardCharsets.UTF_8);
	}
}
