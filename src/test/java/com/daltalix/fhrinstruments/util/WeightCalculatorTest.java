package com.daltalix.fhrinstruments.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.daltalix.fhrinstruments.bean.ui.ScaleRange;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The scale frames: the three layouts the weight screen reads, and the advertising scale's checksum. */
@RunWith(RobolectricTestRunner.class)
public class WeightCalculatorTest {

	/** An advertising record of the given weight (tenths of a kg) and state marker, checksummed. */
	private static byte[] advert(int tenths, int marker) {
		byte[] record = new byte[62];
		record[23] = (byte) (tenths >> 8);
		record[24] = (byte) tenths;
		record[27] = (byte) marker;
		record[28] = (byte) (record[23] + record[24] + record[25] + record[26] + record[27]);
		return record;
	}

	@Test
	public void eachLayoutGivesWeightStateAndKind() {
		ScaleRange gatt = WeightCalculator.parseMeasurement(new byte[]{(byte) 0xCE, 0, 0, 0, 0x02, 0x58, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
		assertEquals(60.0f, gatt.startValue, 0.001f);
		assertEquals(3, gatt.startIndex);
		assertEquals(1.0f, gatt.stepValue, 0.001f);

		ScaleRange fat = WeightCalculator.parseMeasurement(new byte[]{(byte) 0xCA, 0x02, 0x71, 0x01, 0x2C, 0, 0});
		assertEquals(62.5f, fat.startValue, 0.001f);
		assertEquals(2, fat.startIndex);
		assertEquals(300, fat.endIndex);
		assertEquals(0.0f, fat.stepValue, 0.001f);

		// In the advertising layout 0xCA is the settled reading and 0xCE the one still moving.
		ScaleRange settled = WeightCalculator.parseMeasurement(advert(625, 0xCA));
		assertEquals(62.5f, settled.startValue, 0.001f);
		assertEquals(3, settled.startIndex);
		assertEquals(2, WeightCalculator.parseMeasurement(advert(625, 0xCE)).startIndex);
		assertEquals(0.0f, WeightCalculator.parseMeasurement(advert(10000, 0xCA)).startValue, 0.001f);
	}

	@Test
	public void unknownFramesAreDropped() {
		assertNull(WeightCalculator.parseMeasurement(new byte[8]));
		assertNull(WeightCalculator.parseMeasurement(advert(625, 0xCC)));
	}

	@Test
	public void advertNeedsItsChecksumAndAStateMarker() {
		assertTrue(WeightCalculator.isValidChecksum(advert(625, 0xCA)));
		byte[] broken = advert(625, 0xCA);
		broken[28]++;
		assertFalse(WeightCalculator.isValidChecksum(broken));
		assertFalse(WeightCalculator.isValidChecksum(advert(625, 0x11)));
	}
}
