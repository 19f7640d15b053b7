/*
 * Refills person with two names, then checks that DataSourceTableViewer prints tab-separated
 * lines: the upper-case column header, then each row with its id.
 */
package dataSource;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import support.PersonTable;

public class DataSourceTableViewerTest {

	@Test
	public void printsTheCapitalisedHeaderThenEachRow() throws Exception {
		PersonTable.fill("Kiss Anna", "Nagy Péter");

		assertEquals("ID\tNAME\t\n1\tKiss Anna\t\n2\tNagy Péter\t\n",
				PersonTable.output(() -> DataSourceTableViewer.main(new String[0])));
	}
}
