/*
 * Builds analyser frames as hex strings with chosen 3-bit result codes and checks how UrineParser
 * decodes them: each item's text, isValid refusing unknown codes and null, and a null parse for
 * data that is too short. reading assembles the frame, and parse feeds it through setRawData and
 * then parse.
 */
package com.daltalix.fhrinstruments.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltalix.fhrinstruments.bean.response.UrineInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UrineParserTest {

	/** An analyser reading: frame start and device bytes, then 48 bits of 3-bit result codes at hex digit 24. */
	private static String reading(int leu, int bld, int ph, int pro, int ubg, int nit, int vc, int glu, int bil, int ket, int sg) {
		char[] bits = new char[48];
		java.util.Arrays.fill(bits, '0');
		int[][] fields = {{2, leu}, {17, bld}, {20, ph}, {23, pro}, {26, ubg}, {29, nit}, {33, vc}, {36, glu}, {39, bil}, {42, ket}, {45, sg}};
		for (int[] f : fields) {
			for (int i = 0; i < 3; i++) {
				// Each code fills three bits from its field's offset, highest bit first, and bits
				// outside the fields stay 0: bld = 2 at offset 17 sets bits 17 to 19 to 010.
				bits[f[0] + i] = ((f[1] >> (2 - i)) & 1) == 1 ? '1' : '0';
			}
		}
		StringBuilder hex = new StringBuilder("938E0E00080410A1B2C3D4E5");
		for (int i = 0; i < 48; i += 4) {
			// Every four bits become one hex digit: with bit 16 at 0, bits 16 to 19 give 0010,
			// "2"; bits 20 to 23, ph = 3's 011 followed by pro = 1's leading 0, give 0110, "6".
			// The frame ends up 24 + 12 + 4 = 40 digits.
			hex.append(Integer.toHexString(Integer.parseInt(new String(bits, i, 4), 2)).toUpperCase());
		}
		return hex.append("00AA").toString();
	}

	private static UrineInfo parse(String hex) {
		UrineParser parser = new UrineParser();
		parser.setRawData(hex);
		return parser.parse();
	}

	@Test
	public void decodesEachItemFromItsCode() {
		UrineInfo info = parse(reading(0, 2, 3, 1, 0, 1, 0, 4, 0, 5, 2));
		assertEquals("-", info.leu);
		assertEquals("+1", info.bld);
		assertEquals("7.0", info.ph);
		assertEquals("+-", info.pro);
		assertEquals("-", info.ubg);
		assertEquals("+", info.nit);
		assertEquals("-", info.vc);
		assertEquals("+3", info.glu);
		assertEquals("-", info.bil);
		assertEquals("+4", info.ket);
		assertEquals("1.010", info.sg);
		assertTrue(UrineParser.isValid(info));
	}

	@Test
	public void unknownCodeOrShortDataIsRefused() {
		assertFalse(UrineParser.isValid(parse(reading(5, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0))));
		assertFalse(UrineParser.isValid(parse(reading(0, 0, 7, 0, 0, 0, 0, 0, 0, 0, 0))));
		// Ten hex digits, a quarter of a full 40-digit frame, give null instead of a UrineInfo.
		assertNull(parse("938E0E0008"));
		assertFalse(UrineParser.isValid(null));
	}
}
