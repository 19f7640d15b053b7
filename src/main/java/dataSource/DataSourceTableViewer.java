package dataSource;

import com.mysql.jdbc.jdbc2.optional.MysqlDataSource;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Vector;

import javax.naming.NamingException;

public class DataSourceTableViewer {
	/**
	 * Egy JDBC-ből létrehozott data source-ból kiírjuk a PERSON tábla
	 * adatait.
	 * 
	 * @param args
	 * @throws SQLException
	 * @throws NamingException
	 */
	public static void main(String[] args) throws SQLException, NamingException {

		// Data source létrehozása
		MysqlDataSource ds = new MysqlDataSource();

		// adatok beállítása:
		ds.setServerName("localhost");
		ds.setPortNumber(3306);
		ds.setDatabaseName("jdbcTest");
		ds.setUser("root");
		ds.setPassword("root");

		// nyitunk egy kapcsolatot
		Connection con = ds.getConnection();

		// utasítás és kérdés összerakása
		Statement stmt = con.createStatement();
		String query = "SELECT * FROM PERSON;";

		// itt garantáltan egy táblát hoz vissza az SQL:
		ResultSet table = stmt.executeQuery(query);

		// oszlopnevek kiszedése
		ResultSetMetaData meta = table.getMetaData();
		String[] colNames = new String[meta.getColumnCount()];
		// One list per column. The values of one row sit at the same index in every list.
		Vector<Object>[] cells = new Vector[colNames.length];

		for (int col = 0; col < colNames.length; col++) {
			colNames[col] = meta.getColumnName(col + 1);// az oszlopok indexelése 1-től indul
			cells[col] = new Vector<Object>();
		}

		// ez hozzáadogat mindent egy egy oszlop listához
		while (table.next()) {
			for (int col = 0; col < colNames.length; col++) {
				// By column name. If two columns share a name, JDBC returns the first matching
				// column for both.
				cells[col].add(table.getObject(colNames[col]));
			}
		}

		// fejlécet kiírja
		for (int col = 0; col < colNames.length; col++) {
			System.out.print(colNames[col].toUpperCase() + "\t");
		}
		System.out.println();

		// amig van legalább egy a legbaloldalibb oszlopban, kivesz mindent
		// sorban
		while (!cells[0].isEmpty()) {
			for (int col = 0; col < colNames.length; col++) {
				// remove visszaadja és el is távolítja az első elemet
				System.out.print(cells[col].remove(0) + "\t");
			}
			// ujsorba ugrik minden sor után
			System.out.println();
		}
	}
}
