/*
 * Tests the calculator window by building it on the Swing event thread, reading its fields by
 * reflection and driving it through helpers that each wrap one user action in invokeAndWait, so
 * every assertion runs after that action's listeners have finished. Each test starts from fresh
 * copies of the shipped data files with the bugged dual-wield rule off, and afterwards disposes
 * every frame so one test's windows do not outlive it. Tests then compare table rows, column
 * labels, combo box items, field texts and enabled or selected states with fixed expected values.
 */
package PelreTro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Frame;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The window as main builds it, driven on the event thread the way a user drives it: combo box
 * choices, clicks, typing, Enter (the field's action) and Tab (its focus listeners, in order).
 */
public class CalculatorGUITest {

	/**
	 * The window under test, assigned on the event thread by open or by the start test and then
	 * read only through get.
	 */
	private CalculatorGUI gui;

	@Before
	public void shippedFiles() throws Exception {
		// Earlier tests, here or in ReadTxtDataTest, may leave deleted or broken data files in the
		// working directory, so the window must read fresh copies.
		TestFiles.copyShipped();
		// SpeedTableData keeps this rule in static state that survives from one test to the next,
		// so it is reset to give every test the same starting rule.
		SpeedTableData.setUseBuggedDW(false);
	}

	@After
	public void closeWindows() throws Exception {
		// Frame.getFrames also returns the window opened by main in the start test, which no field
		// of this class keeps a reference to.
		onEdt(new Runnable() {
			public void run() {
				for (Frame frame : Frame.getFrames()) {
					frame.dispose();
				}
			}
		});
	}

	/**
	 * invokeAndWait wraps any exception thrown by the task in an InvocationTargetException;
	 * rethrowing its cause makes a test fail with the window's own exception rather than the
	 * wrapper.
	 */
	private static void onEdt(Runnable task) throws Exception {
		try {
			SwingUtilities.invokeAndWait(task);
		} catch (InvocationTargetException e) {
			throw (Exception) e.getCause();
		}
	}

	private void open() throws Exception {
		onEdt(new Runnable() {
			public void run() {
				gui = new CalculatorGUI();
			}
		});
	}

	/**
	 * Looks up a field of CalculatorGUI by its exact name; renaming a field there makes
	 * getDeclaredField throw NoSuchFieldException and fails every test that names it.
	 */
	private Object get(String name) throws Exception {
		// setAccessible lets the test read the field whatever its access modifier.
		Field field = CalculatorGUI.class.getDeclaredField(name);
		field.setAccessible(true);
		return field.get(gui);
	}

	private IntegerTextField field(String name) throws Exception {
		return (IntegerTextField) get(name);
	}

	/** The rows of the table that the scroll pane shows. */
	private String[][] rows(String scrollPane) throws Exception {
		// Assumes each scroll pane's view is a JTable with two String columns, additional speed
		// then frames, as MyTable builds it from String rows.
		JTable table = (JTable) ((JScrollPane) get(scrollPane)).getViewport().getView();
		String[][] rows = new String[table.getRowCount()][2];
		for (int i = 0; i < rows.length; i++) {
			rows[i][0] = (String) table.getValueAt(i, 0);
			rows[i][1] = (String) table.getValueAt(i, 1);
		}
		return rows;
	}

	private String[] firstRow(String scrollPane) throws Exception {
		// Throws ArrayIndexOutOfBoundsException if the table has no rows, which fails the test.
		return rows(scrollPane)[0];
	}

	private String label(String scrollPane) throws Exception {
		// The header of column 0 names the speed being varied, for example "Additional item IAS".
		return ((JTable) ((JScrollPane) get(scrollPane)).getViewport().getView()).getColumnName(0);
	}

	private List<Object> items(String comboBox) throws Exception {
		JComboBox<?> combo = (JComboBox<?>) get(comboBox);
		List<Object> items = new ArrayList<Object>();
		for (int i = 0; i < combo.getItemCount(); i++) {
			items.add(combo.getItemAt(i));
		}
		return items;
	}

	private void select(final String comboBox, final Object item) throws Exception {
		final JComboBox<?> combo = (JComboBox<?>) get(comboBox);
		onEdt(new Runnable() {
			public void run() {
				// setSelectedItem fires the combo box's listeners synchronously, so tables and
				// lists are rebuilt before onEdt returns.
				combo.setSelectedItem(item);
			}
		});
	}

	private void click(String button) throws Exception {
		final AbstractButton b = (AbstractButton) get(button);
		onEdt(new Runnable() {
			public void run() {
				// doClick toggles a check box or radio button and runs its action listeners, as a
				// real click would.
				b.doClick();
			}
		});
	}

	/** A click into the field, which selects its text, then the keys typed one by one. */
	private void type(String name, final String keys) throws Exception {
		final IntegerTextField tf = field(name);
		onEdt(new Runnable() {
			public void run() {
				// Only the last registered mouse listener is called, taken as the field's
				// select-on-click handler; because it selects the whole text, the keys then
				// replace it, so typing "0" into a field holding "20" leaves "0".
				tf.getMouseListeners()[tf.getMouseListeners().length - 1].mouseClicked(
						new MouseEvent(tf, MouseEvent.MOUSE_CLICKED, 0, 0, 1, 1, 1, false));
				for (char key : keys.toCharArray()) {
					if (key == '\b') {
						int start = tf.getSelectionStart();
						int end = tf.getSelectionEnd();
						try {
							// With a selection, backspace removes the selected range; with only a
							// caret, it removes the one character before it. For "-\b" on a
							// selected "25", the "-" replaces everything with the caret at 1, then
							// remove(0, 1) leaves the field empty.
							tf.getDocument().remove(start == end ? end - 1 : start, start == end ? 1 : end - start);
						} catch (BadLocationException e) {
							throw new IllegalStateException(e);
						}
					} else {
						// replaceSelection goes through the document, so its filter can refuse a
						// key; typing "2a5" leaves "25".
						tf.replaceSelection(String.valueOf(key));
					}
				}
			}
		});
	}

	private void enter(String name) throws Exception {
		final IntegerTextField tf = field(name);
		onEdt(new Runnable() {
			public void run() {
				// postActionEvent runs the field's action listeners, as Enter does, without any
				// key event.
				tf.postActionEvent();
			}
		});
	}

	private void tab(String name) throws Exception {
		final IntegerTextField tf = field(name);
		onEdt(new Runnable() {
			public void run() {
				// Calls focusLost on each focus listener in the order they are returned, without
				// moving real focus; the restore of an emptied field and the table update depend
				// on that order.
				FocusEvent lost = new FocusEvent(tf, FocusEvent.FOCUS_LOST);
				for (FocusListener listener : tf.getFocusListeners()) {
					listener.focusLost(lost);
				}
			}
		});
	}

	private String text(String name) throws Exception {
		return field(name).getText();
	}

	@Test
	public void startOpensTheWindowWithTheFirstClassAndEveryTable() throws Exception {
		// main gives no reference to its window, so the test finds the visible frame by its title.
		CalculatorGUI.main(new String[0]);
		onEdt(new Runnable() {
			public void run() {
				for (Frame frame : Frame.getFrames()) {
					if (frame.isVisible() && "Speed Calculator".equals(frame.getTitle())) {
						gui = (CalculatorGUI) frame;
					}
				}
			}
		});
		assertNotNull(gui);
		assertEquals("Amazon", ((JComboBox<?>) get("classNameComboBox")).getSelectedItem());
		// With every field at its default, each table's first row has additional speed 0 and the
		// frames at that speed.
		assertArrayEquals(new String[] {"0", "11"}, firstRow("a1ScrollPane"));
		assertArrayEquals(new String[] {"0", "15"}, firstRow("scScrollPane"));
		assertArrayEquals(new String[] {"0", "15"}, firstRow("blScrollPane"));
		assertArrayEquals(new String[] {"0", "15"}, firstRow("ghScrollPane"));
		assertArrayEquals(new String[] {"0", "11"}, firstRow("otherAttackScrollPane"));
		assertArrayEquals(new String[] {"0", "39"}, firstRow("rollbackAttackScrollPane"));
		assertArrayEquals(new String[] {"0", "20"}, firstRow("sequenceScrollPane"));
	}

	@Test
	public void selectingAClassGivesItsWeaponsAndKeepsTheWeaponItHas() throws Exception {
		open();
		select("weaponTypeComboBox", "1H swing");
		select("classNameComboBox", "Barbarian");
		assertEquals(Arrays.asList("1H swing", "Dual wield, left slash right slash"), items("weaponTypeComboBox"));
		assertEquals("1H swing", ((JComboBox<?>) get("weaponTypeComboBox")).getSelectedItem());
		assertArrayEquals(new String[] {"0", "15"}, firstRow("a1ScrollPane"));
		// Assassin's weapon list has no "1H swing", so the selection cannot be kept and becomes
		// "Claw".
		select("classNameComboBox", "Assassin");
		assertEquals("Claw", ((JComboBox<?>) get("weaponTypeComboBox")).getSelectedItem());
		assertArrayEquals(new String[] {"0", "10"}, firstRow("a1ScrollPane"));
	}

	@Test
	public void selectingAWeaponRebuildsTheListsAndTheOffhandFields() throws Exception {
		open();
		select("classNameComboBox", "Barbarian");
		assertFalse(field("offhandWSMTextField").isEnabled());
		// For a one-handed weapon the offhand fields stay disabled; choosing dual wield enables
		// them and drops "Throw" from the other attacks.
		assertEquals(Arrays.asList("Attack2", "Throw", "Kick", "Skill3"), items("otherAttackComboBox"));
		select("weaponTypeComboBox", "Dual wield, left slash right slash");
		assertTrue(field("offhandWSMTextField").isEnabled());
		assertTrue(field("offhandIASTextField").isEnabled());
		assertEquals(Arrays.asList("Attack2", "Kick", "Skill3"), items("otherAttackComboBox"));
		assertEquals(Arrays.asList("None", "Werewolf", "Werebear"), items("wereformComboBox"));
	}

	@Test
	public void attack1TableFollowsSkillItemAndWeaponSpeeds() throws Exception {
		open();
		type("itemIASTextField", "20");
		enter("itemIASTextField");
		assertArrayEquals(new String[] {"-9", "10"}, firstRow("a1ScrollPane"));
		// Typing alone does not recompute: this "0" only takes effect when the next Enter, here in
		// another field, rebuilds the tables from every field's text.
		type("itemIASTextField", "0");
		type("mainhandIASTextField", "20");
		enter("mainhandIASTextField");
		assertArrayEquals(new String[] {"-9", "10"}, firstRow("a1ScrollPane"));
		type("mainhandIASTextField", "0");
		type("mainhandWSMTextField", "20");
		enter("mainhandWSMTextField");
		// Mainhand WSM 20 slows the attack from 11 to 15 frames, and skill IAS 20 then brings it
		// back to 11.
		assertArrayEquals(new String[] {"-5", "15"}, firstRow("a1ScrollPane"));
		type("skillIASTextField", "20");
		enter("skillIASTextField");
		assertArrayEquals(new String[] {"0", "11"}, firstRow("a1ScrollPane"));
		select("classNameComboBox", "Barbarian");
		select("weaponTypeComboBox", "Dual wield, left slash right slash");
		type("mainhandWSMTextField", "0");
		type("offhandWSMTextField", "20");
		enter("offhandWSMTextField");
		// Skill IAS 20 less the WSM of both hands, (0 + 20) / 2.
		assertArrayEquals(new String[] {"-2", "14"}, firstRow("a1ScrollPane"));
	}

	@Test
	public void castTableFollowsSkillAndItemFCR() throws Exception {
		open();
		type("skillFCRTextField", "20");
		enter("skillFCRTextField");
		assertArrayEquals(new String[] {"-5", "13"}, firstRow("scScrollPane"));
		type("skillFCRTextField", "0");
		type("itemFCRTextField", "20");
		enter("itemFCRTextField");
		// Item FCR 20 and skill FCR 20 both reach 13 frames, but the first column says how much
		// item FCR could be removed: 2 here against 5 with skill FCR.
		assertArrayEquals(new String[] {"-2", "13"}, firstRow("scScrollPane"));
	}

	@Test
	public void blockTableFollowsSkillAndItemFBR() throws Exception {
		open();
		type("itemFBRTextField", "20");
		enter("itemFBRTextField");
		assertEquals("11", firstRow("blScrollPane")[1]);
		// The filter accepts a leading minus, so a negative skill FBR slows blocking to 17 frames.
		type("skillFBRTextField", "-20");
		enter("skillFBRTextField");
		assertEquals("17", firstRow("blScrollPane")[1]);
	}

	@Test
	public void getHitTableFollowsSkillAndItemFHR() throws Exception {
		open();
		type("skillFHRTextField", "17");
		enter("skillFHRTextField");
		assertArrayEquals(new String[] {"0", "11"}, firstRow("ghScrollPane"));
		type("itemFHRTextField", "20");
		enter("itemFHRTextField");
		assertEquals("9", firstRow("ghScrollPane")[1]);
	}

	@Test
	public void otherAttackTableForTheChosenAttackAndHand() throws Exception {
		open();
		select("otherAttackComboBox", "Kick");
		assertArrayEquals(new String[] {"0", "11"}, firstRow("otherAttackScrollPane"));
		assertFalse(((AbstractButton) get("offhandCheckBox")).isEnabled());
		select("classNameComboBox", "Barbarian");
		select("weaponTypeComboBox", "Dual wield, left slash right slash");
		select("otherAttackComboBox", "Skill3");
		// Choosing Skill3 with dual wield selects the offhand box, and for dual claws Skill4
		// selects it too while Skill1 clears it but leaves it enabled.
		assertTrue(((AbstractButton) get("offhandCheckBox")).isSelected());
		select("classNameComboBox", "Assassin");
		select("weaponTypeComboBox", "Dual claws");
		select("otherAttackComboBox", "Skill4");
		assertTrue(((AbstractButton) get("offhandCheckBox")).isSelected());
		select("otherAttackComboBox", "Skill1");
		assertFalse(((AbstractButton) get("offhandCheckBox")).isSelected());
		assertTrue(((AbstractButton) get("offhandCheckBox")).isEnabled());
		type("offhandIASTextField", "20");
		enter("offhandIASTextField");
		// Clicking the box changes the row for offhand IAS 20 from 12 frames to 11.
		assertEquals("12", firstRow("otherAttackScrollPane")[1]);
		click("offhandCheckBox");
		assertEquals("11", firstRow("otherAttackScrollPane")[1]);
	}

	@Test
	public void rollbackTableAndTheFramesOfEachHit() throws Exception {
		open();
		select("rollbackAttackComboBox", "Kick");
		type("rollbackHitsTextField", "3");
		enter("rollbackHitsTextField");
		assertArrayEquals(new String[] {"0", "23"}, firstRow("rollbackAttackScrollPane"));
		// The tooltip lists the frames of each hit, one more than the three hits entered, and Tab
		// on the rollback amount recomputes just as Enter does.
		assertEquals("6/6/6/5", frameTip());
		type("rollbackAmountTextField", "50");
		tab("rollbackAmountTextField");
		assertEquals("6/3/3/5", frameTip());
	}

	/** The tooltip of the first row's Frame cell. */
	private String frameTip() throws Exception {
		JTable table = (JTable) ((JScrollPane) get("rollbackAttackScrollPane")).getViewport().getView();
		// The mouse point is one pixel inside the first row's Frame cell, so the table asks that
		// cell for its tooltip.
		Rectangle cell = table.getCellRect(0, 1, true);
		return table.getToolTipText(new MouseEvent(table, MouseEvent.MOUSE_MOVED, 0, 0, cell.x + 1, cell.y + 1, 0, false));
	}

	@Test
	public void sequenceFieldsFollowTheIASOrTheCastFields() throws Exception {
		open();
		type("itemIASTextField", "20");
		enter("itemIASTextField");
		// The sequence item field mirrors item IAS for Amazon, and for Sorceress it shows item FCR
		// and relabels its table.
		assertEquals("20", text("itemSpeedTextField"));
		assertArrayEquals(new String[] {"-6", "18"}, firstRow("sequenceScrollPane"));
		type("itemFCRTextField", "30");
		enter("itemFCRTextField");
		select("classNameComboBox", "Sorceress");
		assertEquals("Item FCR", ((JLabel) get("itemSpeedLabel")).getText());
		assertEquals("30", text("itemSpeedTextField"));
		assertEquals("Additional item FCR", label("sequenceScrollPane"));
		select("classNameComboBox", "Barbarian");
		// Barbarian has no sequence entries here, so the combo box is disabled and its table
		// hidden.
		assertFalse(((JComponent) get("sequenceComboBox")).isEnabled());
		assertFalse(((JScrollPane) get("sequenceScrollPane")).isVisible());
	}

	@Test
	public void morphTablesVaryWeaponOrOtherIAS() throws Exception {
		open();
		String[][] human = rows("a1ScrollPane");
		select("wereformComboBox", "Werewolf");
		assertEquals("Additional WIAS", label("a1ScrollPane"));
		String[][] wias = rows("a1ScrollPane");
		// In a wereform the table varies weapon IAS, and the OIAS radio button switches it to
		// other IAS, each giving different rows; the sequence box is disabled meanwhile.
		assertFalse(Arrays.deepEquals(human, wias));
		assertFalse(((JComponent) get("sequenceComboBox")).isEnabled());
		click("varyOIASRadioButton");
		assertEquals("Additional OIAS", label("a1ScrollPane"));
		assertFalse(Arrays.deepEquals(wias, rows("a1ScrollPane")));
		select("wereformComboBox", "None");
		assertEquals("Additional item IAS", label("a1ScrollPane"));
		// Going back to no wereform restores exactly the rows first read.
		assertTrue(Arrays.deepEquals(human, rows("a1ScrollPane")));
	}

	@Test
	public void rightHandBoxSwitchesTheDualWieldRule() throws Exception {
		open();
		select("classNameComboBox", "Barbarian");
		select("weaponTypeComboBox", "Dual wield, left slash right slash");
		type("mainhandWSMTextField", "20");
		type("offhandWSMTextField", "-10");
		enter("offhandWSMTextField");
		// Mainhand WSM 20 with offhand WSM -10 gives 16 frames; clicking the box changes the
		// dual-wield rule and gives 24.
		assertEquals("16", firstRow("a1ScrollPane")[1]);
		click("mainhandCheckBox");
		assertEquals("24", firstRow("a1ScrollPane")[1]);
	}

	@Test
	public void numberFieldsRefuseTextAndRestoreTheLastNumber() throws Exception {
		open();
		type("skillFCRTextField", "2a5");
		// The letter is dropped as it is typed, so no Tab is needed to see "25".
		assertEquals("25", text("skillFCRTextField"));
		tab("skillFCRTextField");
		type("skillFCRTextField", "\b");
		tab("skillFCRTextField");
		// Emptied or left as a lone minus sign, the field is set back to its last accepted number
		// on Tab, here 25.
		assertEquals("25", text("skillFCRTextField"));
		type("skillFCRTextField", "\b-");
		tab("skillFCRTextField");
		assertEquals("25", text("skillFCRTextField"));
		type("skillFCRTextField", "-\b");
		tab("skillFCRTextField");
		assertEquals("25", text("skillFCRTextField"));
		// Skill FCR 25 gives 12 frames, with 1 more point of item FCR than needed.
		assertArrayEquals(new String[] {"-1", "12"}, firstRow("scScrollPane"));
		// A linked field is restored before the tables read it.
		type("skillIASTextField1", "\b");
		// Backspace in one linked field empties every field of its group before any Tab.
		assertEquals("", text("skillIASTextField"));
		tab("skillIASTextField1");
		assertEquals("0", text("skillIASTextField"));
		type("skillIASTextField", "-");
		tab("skillIASTextField");
		// A lone minus is restored to 0 in every linked field, not only in the one that lost
		// focus.
		assertEquals("0", text("skillIASTextField2"));
	}

	@Test
	public void linkedIASFieldsShowOneNumberAndTabRecomputes() throws Exception {
		open();
		type("itemIASTextField1", "20");
		// Typing in one linked field shows the same text in the others at once, but only Tab or
		// Enter rebuilds the tables.
		assertEquals("20", text("itemIASTextField"));
		assertEquals("20", text("itemIASTextField2"));
		tab("itemIASTextField1");
		assertArrayEquals(new String[] {"-9", "10"}, firstRow("a1ScrollPane"));
		assertArrayEquals(new String[] {"-9", "10"}, firstRow("otherAttackScrollPane"));
		type("skillIASTextField2", "20");
		enter("skillIASTextField2");
		assertEquals("20", text("skillIASTextField1"));
		// The skill IAS group also includes the sequence skill field, and Enter in any member
		// recomputes the attack table, here to 8 frames.
		assertEquals("20", text("skillSpeedTextField"));
		assertEquals("8", firstRow("a1ScrollPane")[1]);
	}

	@Test
	public void sequenceFieldsLeaveTheGroupOfTheOtherKind() throws Exception {
		open();
		select("classNameComboBox", "Sorceress");
		type("itemSpeedTextField", "30");
		tab("itemSpeedTextField");
		// For Sorceress the sequence item field is linked to item FCR, so 30 goes there, item IAS
		// stays 0 and the cast table shows -10.
		assertEquals("0", text("itemIASTextField"));
		assertEquals("30", text("itemFCRTextField"));
		assertEquals("-10", firstRow("scScrollPane")[0]);
		select("classNameComboBox", "Amazon");
		type("itemFCRTextField", "40");
		tab("itemFCRTextField");
		// Back on Amazon the sequence field is linked to item IAS again, so item FCR 40 no longer
		// reaches it.
		assertEquals("0", text("itemSpeedTextField"));
		assertEquals("0", text("itemIASTextField1"));
	}

	@Test
	public void myTextFieldIgnoresTheKeyboard() {
		MyTextField tf = new MyTextField();
		// processKeyEvent is called directly, so the field receives the typed key without needing
		// focus, and its text stays empty.
		tf.processKeyEvent(new KeyEvent(tf, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, 'a'));
		assertEquals("", tf.getText());
	}
}
