/*
 * Tests SpeedTableData's arithmetic directly: item speed conversion and its inverse, the clamping
 * of total speed, the weapon speed modifier under each hand rule, the rows of an item speed table
 * and the frames of each rollback hit. The hand settings are static and shared by every instance,
 * so the method run after each test sets them back to zero and false, keeping one test's setup out
 * of the next.
 */
package PelreTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Test;

public class SpeedTableDataTest {

	@After
	public void resetSharedHandSettings() {
		SpeedTableData.setUseDW(false);
		SpeedTableData.setUseBuggedDW(false);
		SpeedTableData.setMainhandWSM(0);
		SpeedTableData.setOffhandWSM(0);
		SpeedTableData.setMainhandIAS(0);
		SpeedTableData.setOffhandIAS(0);
	}

	/** 14 frames, no start frame, speed 256, action frame 6, with the base rate given. */
	private static SpeedTableData sample(int baseRate) {
		SpeedTableData data = new SpeedTableData();
		data.setAllData(14, 0, 256, baseRate, 0, 0);
		data.setActionFrame(6);
		return data;
	}

	@Test
	public void mainPrintsTheSampleRollbackTable() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			SpeedTableData.main(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text, text.startsWith("0   40 6/3/3/3/3/3/3/3/3/3/7\n11   39 6/3/3/3/3/3/3/3/3/3/6\n"));
	}

	@Test
	public void itemSpeedConversionAndItsInverse() {
		// Conversion shrinks item speed: 60 counts as 40, while -20 counts as -24.
		assertEquals(40, SpeedTableData.convertItemSpeed(60));
		assertEquals(-24, SpeedTableData.convertItemSpeed(-20));
		assertEquals(0, SpeedTableData.convertItemSpeed(0));
		assertEquals(60, SpeedTableData.unconvertItemSpeed(40));
		// Rounded away from zero, so the item speed found reaches the target: 10.9 gives 11.
		assertEquals(11, SpeedTableData.unconvertItemSpeed(10));
		assertEquals(10, SpeedTableData.convertItemSpeed(11));
		assertEquals(-20, SpeedTableData.unconvertItemSpeed(-24));
	}

	@Test
	public void totalSpeedStaysBetweenMinimumAccelerationAnd175() {
		SpeedTableData data = sample(100);
		// Very low speed is raised to a floor, 15 at base rate 100 and 7 at 50, and high speed is
		// capped at 175.
		assertEquals(15, data.calculateTotalSpeed(-200, 0));
		assertEquals(175, data.calculateTotalSpeed(100, 0));
		// The second argument is item speed and is converted first: 60 becomes 40, and 100 + 40
		// gives 140.
		assertEquals(140, data.calculateTotalSpeed(0, 60));
		assertEquals(7, sample(50).calculateTotalSpeed(-200, 0));
	}

	@Test
	public void weaponSpeedModifierForEachHandRule() {
		SpeedTableData data = sample(100);
		SpeedTableData.setMainhandWSM(20);
		SpeedTableData.setOffhandWSM(-10);
		// Until setUseWSM(true) the modifier is 0, whatever the hand values.
		assertEquals(0, data.getWSMFactor());
		data.setUseWSM(true);
		data.setUseMainhand(true);
		assertEquals(20, data.getWSMFactor());
		SpeedTableData.setUseDW(true);
		// With dual wield the hands are averaged, (20 - 10) / 2 = 5.
		assertEquals(5, data.getWSMFactor());
		SpeedTableData.setUseBuggedDW(true);
		// The bugged rule gives 35 for the main hand but the same 5 for the offhand; the unbugged
		// offhand value is -25.
		assertEquals(35, data.getWSMFactor());
		data.setUseMainhand(false);
		assertEquals(5, data.getWSMFactor());
		SpeedTableData.setUseBuggedDW(false);
		assertEquals(-25, data.getWSMFactor());
	}

	@Test
	public void tableListsTheItemSpeedForEachFrameCount() {
		SpeedTableData data = sample(100);
		data.getOIASTableValues();
		// Seven rows, one per reachable frame count: 0 item speed gives 13 frames, 105 gives 8 and
		// 200 gives 7.
		assertEquals(7, data.tableValues.length);
		assertArrayEquals(new String[] {"0", "13"}, data.tableValues[0]);
		assertArrayEquals(new String[] {"105", "8"}, data.tableValues[5]);
		assertArrayEquals(new String[] {"200", "7"}, data.tableValues[6]);
		// A frame count that needs item speed 120 or more cannot be reached by items.
		assertEquals("-", sample(50).getAdditionalItemSpeed(7));
	}

	@Test
	public void rollbackFramesOfEachHitThenTheIdleFrames() {
		SpeedTableData data = sample(100);
		// The first hit takes 6 frames, the action frame; each later hit takes 3 at rollback 50
		// and 6 at rollback 100, and the last entry holds the frames left after the final hit.
		assertArrayEquals(new int[] {6, 3, 3, 7}, data.getRollbackFrames(100, 50, 3));
		assertArrayEquals(new int[] {6, 6, 6, 6, 7}, data.getRollbackFrames(100, 100, 4));
	}
}
