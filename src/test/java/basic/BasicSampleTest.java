/*
 * Refills person with three names, then checks that BasicSample prints a single line ending in
 * that count, 3.
 */
package basic;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import support.PersonTable;

public class BasicSampleTest {

	@Test
	public void printsHowManyPersonsTheTableHolds() throws Exception {
		PersonTable.fill("Kiss Anna", "Nagy Péter", "Tóth Éva");

		assertEquals("A person táblában szereplő személyek száma:3\n",
				PersonTable.output(() -> BasicSample.main(new String[0])));
	}
}
