/*
 * Tests ReadTxtData against the data files in the working directory, swapping each for a broken
 * variant through TestFiles and checking that the constructor or getCharacterData("AM") fails with
 * the exact exception class and message. Other tests read valid files and check the start frame
 * lookup by header token, the weapon, frame, speed and action frame lists of a class, and what
 * mainRollback prints. The shipped copies are restored before each test and again between the
 * cases inside a test.
 */
package PelreTro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.zip.DataFormatException;

import org.junit.Before;
import org.junit.Test;

public class ReadTxtDataTest {

	@Before
	public void shippedFiles() throws IOException {
		TestFiles.copyShipped();
	}

	/** Reads everything the window reads at start: the constructor, then the first class. */
	private static void assertRefused(Class<? extends Exception> type, String message) {
		try {
			new ReadTxtData().getCharacterData("AM");
			fail("expected " + message);
		} catch (Exception e) {
			// Compares classes with equals, so a subclass of the expected exception fails the
			// test.
			assertEquals(type, e.getClass());
			// Messages are compared in full, so any change to a message text in ReadTxtData must
			// be made here as well.
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void missingRequiredFileGivesItsMessage() throws IOException {
		TestFiles.delete("token.txt");
		assertRefused(IOException.class, "cannot open token.txt!");
		// Each deletion lasts for the rest of the test, so the files are restored before the next
		// one is removed.
		TestFiles.copyShipped();
		TestFiles.delete("startFrame.txt");
		assertRefused(IOException.class, "cannot open startFrame.txt!");
		TestFiles.copyShipped();
		TestFiles.delete("animData.txt");
		assertRefused(IOException.class, "cannot open animData.txt!");
	}

	@Test
	public void missingSequenceAndMorphFilesMeanNone() throws Exception {
		TestFiles.delete("sequence.txt");
		TestFiles.delete("morph.txt");
		new ReadTxtData();
		// sequenceParameters and morphTokens are static, so these lengths are those left by the
		// constructor just run.
		assertEquals(0, ReadTxtData.sequenceParameters.length);
		assertEquals(0, ReadTxtData.morphTokens.length);
	}

	@Test
	public void malformedTokenSequenceAndMorphFilesAreRefused() throws IOException {
		// A token line with a third column is refused.
		TestFiles.replaceLine("token.txt", "Druid", "Druid\tDZ\textra");
		assertRefused(DataFormatException.class, "wrong format in token.txt!");
		TestFiles.copyShipped();
		// A sequence line whose first column is not a known class is refused before its other
		// columns are checked.
		TestFiles.replaceLine("sequence.txt", "Amazon", "Amazonian\tVolley\tAttack\t20\t100");
		assertRefused(DataFormatException.class, "unknown class name in sequence.txt!");
		TestFiles.copyShipped();
		TestFiles.replaceLine("sequence.txt", "Amazon", "Amazon\tVolley\tSwing\t20\t100");
		assertRefused(DataFormatException.class, "wrong format in sequence.txt!");
		TestFiles.copyShipped();
		TestFiles.replaceLine("morph.txt", "WB", "XX");
		assertRefused(DataFormatException.class, "unknown class token XX in morph.txt!");
	}

	@Test
	public void malformedStartFrameFileIsRefused() throws IOException {
		// Changing only the header line, or only the BOW line, is enough to be refused.
		TestFiles.replaceLine("startFrame.txt", "\t", "\tAM\tAI\tBA\tDZ\tNE\tPA\tWW");
		assertRefused(DataFormatException.class, "wrong format in startFrame.txt!");
		TestFiles.copyShipped();
		TestFiles.replaceLine("startFrame.txt", "BOW", "BOW\t0\t0\t0\t0\t0\t0");
		assertRefused(DataFormatException.class, "wrong format in startFrame.txt!");
	}

	@Test
	public void startFrameColumnsFollowTheHeaderOrder() throws Exception {
		// The columns are written in a different order; each value is found by the token above it,
		// and a weapon with no row gives 0.
		TestFiles.write("startFrame.txt", "\tSO\tPA\tNE\tDZ\tBA\tAI\tAM\nHTH\t1\t2\t3\t4\t5\t6\t7\n");
		new ReadTxtData();
		assertEquals(7, ReadTxtData.classWeaponToStartFrame("AM", "HTH"));
		assertEquals(1, ReadTxtData.classWeaponToStartFrame("SO", "HTH"));
		assertEquals(0, ReadTxtData.classWeaponToStartFrame("AM", "HT2"));
	}

	@Test
	public void malformedAnimDataLinesAreRefused() throws IOException {
		// An animation line with only its frames and speed is refused.
		TestFiles.replaceLine("animData.txt", "AMA2HTH", "AMA2HTH\t13\t256");
		assertRefused(DataFormatException.class, "wrong format in animData.txt!");
		TestFiles.copyShipped();
		// Every action flag is 0, so the A1 animation has no action frame.
		TestFiles.replaceLine("animData.txt", "AMA1HTH", TestFiles.animLine("AMA1HTH", 13, -1));
		assertRefused(DataFormatException.class, "cannot find action frame=1 for Amazon A1HTH animation in animData.txt!");
		TestFiles.copyShipped();
		// Dropping the 1HS get-hit line leaves A1 and GH with different weapon lists.
		TestFiles.replaceLine("animData.txt", "AMGH1HS", null);
		assertRefused(DataFormatException.class, "found differnet weapon types for Amazon (AM) A1 and GH animationin animData.txt!");
		TestFiles.copyShipped();
		// The A2 1HS line is replaced by a second A1 1HS line.
		TestFiles.replaceLine("animData.txt", "AMA21HS", TestFiles.animLine("AMA11HS", 16, 9));
		assertRefused(DataFormatException.class, "duplicate weapon type for AmazonA1animationin animData.txt!");
	}

	@Test
	public void classDataKeepsWeaponFramesSpeedAndActionFrame() throws Exception {
		ReadTxtData data = new ReadTxtData();
		data.getCharacterData("AM");
		// Index 0 holds the A1 animation as four parallel lists of strings: weapon tokens, frames,
		// speed and action frame, one entry per weapon.
		assertEquals(Arrays.asList("HTH", "1HS", "BOW"), data.classWeaponAndSpeed[0][0]);
		assertEquals(Arrays.asList("13", "16", "14"), data.classWeaponAndSpeed[0][1]);
		assertEquals(Arrays.asList("256", "256", "256"), data.classWeaponAndSpeed[0][2]);
		assertEquals(Arrays.asList("7", "9", "6"), data.classWeaponAndSpeed[0][3]);
		// Block is no attack: its action frame is stored as 0.
		assertEquals(Arrays.asList("0", "0"), data.classWeaponAndSpeed[2][3]);
	}

	@Test
	public void mainRollbackPrintsThePaladinData() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			ReadTxtData.mainRollback(new String[0]);
		} finally {
			System.setOut(out);
		}
		String text = printed.toString();
		// Each animation type is printed with one line per weapon: token, frames, speed and action
		// frame, separated by three spaces; TH has only 1HS and action frame 0.
		assertTrue(text, text.startsWith("available animation type: A1\nHTH   15   256   7\n1HS   15   256   7\n"));
		assertTrue(text, text.contains("available animation type: TH\n1HS   16   256   0\n"));
	}
}
