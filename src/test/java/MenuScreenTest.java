/*
 * Checks MenuScreen layout apart from the game screen. Each menu is built on a stub Canvas that
 * only reports a chosen width and height, then painted into GameTest's Recorder and measured from
 * the first rectangle drawn and the item strings drawn. The emulator is started first through
 * GameTest.start(), and afterwards a menu is built on the game's canvas again.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class MenuScreenTest
{
	@BeforeClass
	public static void startEmulator() throws Exception {
		GameTest.start();
	}

	/** The layout values are shared by all menus: size them for the game's canvas again. */
	@AfterClass
	public static void resizeForTheGame() throws Exception {
		new MenuScreen(null, GameTest.start());
	}

	private static MenuScreen menu(final int width, final int height, int items) {
		// The anonymous Canvas draws nothing and only supplies the size the menu lays out for.
		MenuScreen menu = new MenuScreen("title", new Canvas() {
			protected void paint(Graphics g) {
			}

			public int getWidth() {
				return width;
			}

			public int getHeight() {
				return height;
			}
		});
		for (int i = 0; i < items; i++) {
			menu.addItem("item " + i, null);
		}
		// A right command is set so the soft-key label checks have text to look for.
		menu.rightCommand = "right";
		return menu;
	}

	private static GameTest.Recorder paint(MenuScreen menu) {
		GameTest.Recorder g = new GameTest.Recorder();
		menu.paint(g);
		return g;
	}

	private static int[] frame(GameTest.Recorder g) {
		return (int[]) g.rects.elementAt(0);
	}

	private static int rowsDrawn(GameTest.Recorder g) {
		int rows = 0;
		for (int i = 0; i < g.strings.size(); i++) {
			// Only strings starting with "item " are counted, so the title and soft-key labels are
			// left out.
			if (((String) ((Object[]) g.strings.elementAt(i))[0]).startsWith("item ")) {
				rows++;
			}
		}
		return rows;
	}

	@Test
	public void screenWidthPicksTheLayout() {
		// Widths 171 and 170, and then 121 and 120, sit on either side of the layout thresholds
		// under test.
		assertEquals("medium: fixed side margin", 30, frame(paint(menu(171, 208, 3)))[0]);

		MenuScreen small = menu(170, 208, 3);
		// At 170 pixels the frame is centred around the width of "Difficulty: Medium" plus 4, so
		// the test first checks that this differs from the fixed 30.
		int centred = (170 - small.menuFont.stringWidth("Difficulty: Medium") - 4) / 2;
		assertTrue(centred != 30);
		assertEquals("small: centred side margin", centred, frame(paint(small))[0]);

		assertTrue("small: soft-key labels", paint(menu(121, 208, 3)).drew("right"));
		assertFalse("tiny: no soft-key labels", paint(menu(120, 208, 3)).drew("right"));
	}

	@Test
	public void shortListIsCentred() {
		MenuScreen full = menu(176, 208, 40);
		GameTest.Recorder g = paint(full);
		int rows = rowsDrawn(g);
		int[] fullFrame = frame(g);
		int[] shortFrame = frame(paint(menu(176, 208, 2)));
		// Each row takes the font height plus 2. With, say, 8 visible rows and a 14-pixel font, 2
		// items make the frame 6 * 16 = 96 pixels shorter and move its top down 48, within 1 pixel
		// for rounding.
		int shrink = (rows - 2) * (full.menuFont.getHeight() + 2);
		assertEquals(shrink, fullFrame[3] - shortFrame[3], 1);
		assertEquals(shrink / 2, shortFrame[1] - fullFrame[1], 1);
	}

	@Test
	public void scrollWindowKeepsTheSelectionVisible() {
		MenuScreen menu = menu(176, 208, 40);
		assertTrue(rowsDrawn(paint(menu)) < 40);
		// Each step down must keep the new selection highlighted, so the window scrolls with it. A
		// further press at item 39 leaves the selection there.
		for (int i = 1; i < 40; i++) {
			menu.moveSelection(1);
			assertTrue("item " + i, paint(menu).drew("item " + i, 0x296cdf));
		}
		menu.moveSelection(1);
		assertEquals(39, menu.selected);
		for (int i = 38; i >= 0; i--) {
			menu.moveSelection(0);
			assertTrue("item " + i, paint(menu).drew("item " + i, 0x296cdf));
		}
		assertEquals(0, menu.scrollTop);
	}

	@Test
	public void emptyMenuAndOutOfRangeEditsLeaveTheMenuAsItWas() {
		MenuScreen menu = menu(176, 208, 0);
		// getSelected on an empty menu is expected to return an empty string. The null title and
		// the set at index 1 of a one-item menu are both ignored.
		assertEquals("", menu.getSelected());
		menu.addItem("a", null);
		menu.setTitle(null);
		assertEquals("title", menu.title);
		menu.setItemAt("b", 1);
		assertEquals(1, menu.items.size());
		assertEquals("a", menu.getSelected());
	}
}
