/*
 * Drives the real game inside a headless MicroEmulator. start() launches GameMIDlet once and keeps
 * its canvas in a static field shared by every test here and by MenuScreenTest. Tests feed raw key
 * codes and taps into the canvas, then either paint it into a Recorder to check which strings were
 * drawn in which colour, or read MenuScreen fields directly. The canvas and its sound setting
 * persist between tests, so onMainMenu puts it back on the main menu with the first item selected.
 */
import static org.junit.Assert.*;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

import org.junit.Before;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

public class GameTest
{
	private static Game game;

	/** Starts the program once through MicroEmulator and returns its canvas. */
	static synchronized Game start() throws Exception {
		if (game == null) {
			Headless.main(new String[] {"--usesystemclassloader", "GameMIDlet"});
			// Polls the current displayable up to 200 times with 50 ms sleeps, about 10 seconds in
			// all, until the canvas appears.
			for (int i = 0; i < 200 && game == null; i++) {
				Displayable current = MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
				if (current instanceof Game) {
					game = (Game) current;
				} else {
					Thread.sleep(50);
				}
			}
			assertNotNull("the game's canvas is shown", game);
		}
		return game;
	}

	/** A Graphics that records each string drawn with the colour it was drawn in. */
	static class Recorder extends Graphics
	{
		int color;
		Vector strings = new Vector();
		/**
		 * Each drawRect is kept as {x, y, w, h}, and MenuScreenTest reads the first one as the
		 * menu frame.
		 */
		Vector rects = new Vector();

		public void setColor(int rgb) {
			color = rgb;
		}

		public void drawString(String s, int x, int y, int anchor) {
			strings.addElement(new Object[] {s, new Integer(color)});
		}

		public void drawRect(int x, int y, int w, int h) {
			rects.addElement(new int[] {x, y, w, h});
		}

		/**
		 * The remaining drawing calls are accepted and ignored so that menu painting can run
		 * against this Graphics.
		 */
		public void setFont(Font font) {
		}

		public void fillRect(int x, int y, int w, int h) {
		}

		public void drawLine(int x1, int y1, int x2, int y2) {
		}

		public void setClip(int x, int y, int w, int h) {
		}

		/**
		 * True only if s was drawn while the current colour was exactly rgb.
		 */
		boolean drew(String s, int rgb) {
			for (int i = 0; i < strings.size(); i++) {
				Object[] e = (Object[]) strings.elementAt(i);
				if (e[0].equals(s) && ((Integer) e[1]).intValue() == rgb) {
					return true;
				}
			}
			return false;
		}

		boolean drew(String s) {
			for (int i = 0; i < strings.size(); i++) {
				if (((Object[]) strings.elementAt(i))[0].equals(s)) {
					return true;
				}
			}
			return false;
		}
	}

	private static Recorder paint() {
		Recorder g = new Recorder();
		game.paint(g);
		return g;
	}

	private MenuScreen menu;

	@Before
	public void onMainMenu() throws Exception {
		menu = start().menu;
		// An earlier test may have left a prompt or the help screen up. On help, a right then left
		// soft key raises the return prompt and answers yes.
		Game.confirmDeleteSave = false;
		if (menu.rightCommand != null) {
			game.keyPressed(-7);
			game.keyPressed(-6);
		}
		menu.selected = 0;
		menu.scrollTop = 0;
	}

	private void choose(int item) {
		menu.selected = item;
		press(Canvas.FIRE);
	}

	private void press(int gameAction) {
		// getKeyCode turns the game action into this device's key code, so FIRE reaches keyPressed
		// through its getGameAction branch.
		game.keyPressed(game.getKeyCode(gameAction));
	}

	@Test
	public void startShowsTheMainMenu() {
		Recorder g = paint();
		assertTrue(g.drew(GameStrings.gameTitle));
		String[] items = {"新游戏", "音效: 开", "帮助", "更多游戏", "退出游戏"};
		assertEquals(items.length, menu.itemCount);
		for (int i = 0; i < items.length; i++) {
			assertEquals(items[i], menu.items.elementAt(i));
			assertTrue(items[i], g.drew(items[i]));
		}
		assertTrue("the selected item is highlighted", g.drew("新游戏", 0x296cdf));
		assertTrue(g.drew("更多游戏", 0xff0000));
	}

	@Test
	public void upAndDownMoveTheSelection() {
		press(Canvas.DOWN);
		press(Canvas.DOWN);
		assertEquals(2, menu.selected);
		assertTrue(paint().drew("帮助", 0x296cdf));
		press(Canvas.UP);
		assertEquals(1, menu.selected);
		for (int i = 0; i < 10; i++) {
			press(Canvas.DOWN);
		}
		assertEquals("the selection stops at the last item", 4, menu.selected);
		press(Canvas.UP);
		assertEquals(3, menu.selected);
	}

	@Test
	public void soundTogglesInPlaceAndStaysWhenTheMenuIsFilledAgain() {
		// Toggles twice so the test ends with sound on again for tests that expect the sound-on
		// label. The help round trip in between checks that rebuilding the main menu keeps the off
		// label.
		choose(1);
		assertEquals(GameStrings.soundOff, menu.getSelected());
		choose(2);
		game.keyPressed(-7);
		game.keyPressed(-6);
		assertEquals(GameStrings.soundOff, menu.items.elementAt(1));
		choose(1);
		assertEquals(GameStrings.soundOn, menu.getSelected());
	}

	@Test
	public void helpListAndBackToTheMainMenu() {
		// Selecting index 2 and pressing the left soft key opens help, since the left key chooses
		// like FIRE.
		menu.selected = 2;
		game.keyPressed(-6);
		assertEquals(GameStrings.help, menu.title);
		assertEquals(4, menu.itemCount);
		assertEquals(GameStrings.menuItems[3], menu.items.elementAt(3));
		assertTrue(paint().drew("回主菜单"));

		choose(3);
		assertEquals("a help topic does nothing", GameStrings.help, menu.title);
		// Right opens the prompt and right again answers no, leaving help shown. Right then left
		// answers yes.
		game.keyPressed(-7);
		assertTrue(paint().drew("回主菜单？"));
		game.keyPressed(-7);
		assertFalse(Game.confirmReturnToMenu);
		assertEquals("否 keeps the help list", GameStrings.help, menu.title);

		game.keyPressed(-7);
		game.keyPressed(-6);
		assertFalse(Game.confirmReturnToMenu);
		assertEquals(GameStrings.gameTitle, menu.title);
		assertEquals(5, menu.itemCount);
		assertNull(menu.rightCommand);
		game.keyPressed(-7);
		assertFalse("no prompt on the main menu", Game.confirmReturnToMenu);
	}

	@Test
	public void newGameAsksBeforeDeletingTheSave() throws Exception {
		// Creates one store named save. The checks expect it to be the only store, so answering no
		// leaves a count of 1 and answering yes leaves listRecordStores returning null.
		RecordStore.openRecordStore("save", true).closeRecordStore();
		choose(0);
		assertTrue(paint().drew("删除存档？"));
		game.keyPressed(-7);
		assertFalse(Game.confirmDeleteSave);
		assertEquals(1, RecordStore.listRecordStores().length);

		choose(0);
		game.keyPressed(-6);
		assertFalse(Game.confirmDeleteSave);
		assertNull(RecordStore.listRecordStores());
	}

	@Test
	public void promptIgnoresOtherKeysAndTaps() {
		// Painting first fills hitRects so the tap below has a rect to land in.
		paint();
		choose(0);
		press(Canvas.FIRE);
		press(Canvas.DOWN);
		int[] help = (int[]) menu.hitRects.elementAt(2);
		// Taps the last pixel row inside the help item's rect, which would open help if the prompt
		// did not block taps.
		game.pointerPressed(help[0] + 1, help[1] + help[3] - 1);
		assertTrue(Game.confirmDeleteSave);
		assertEquals(0, menu.selected);
		assertEquals(GameStrings.gameTitle, menu.title);
		// Answers no so the prompt does not carry into the next test.
		game.keyPressed(-7);
	}

	@Test
	public void exitEndsTheMIDlet() {
		MIDlet midlet = MIDletBridge.getCurrentMIDlet();
		choose(4);
		// Passes only if MIDletBridge reports a different current MIDlet after exit than before.
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}

	@Test
	public void tapChoosesTheItemUnderIt() {
		paint();
		int[] help = (int[]) menu.hitRects.elementAt(2);
		// row is the distance between the tops of items 1 and 2.
		int row = help[1] - ((int[]) menu.hitRects.elementAt(1))[1];
		// An x one past the help rect's right edge falls outside it, so nothing is chosen.
		game.pointerPressed(help[0] + help[2], help[1] + row / 2);
		assertEquals(0, menu.selected);
		assertEquals(GameStrings.gameTitle, menu.title);
		int[] more = (int[]) menu.hitRects.elementAt(3);
		// Tapping the more-games item selects it, but choose() has no branch for that label, so
		// the title stays.
		game.pointerPressed(more[0] + 1, more[1] + 1);
		assertEquals(3, menu.selected);
		assertEquals(GameStrings.gameTitle, menu.title);
		game.pointerPressed(help[0] + 1, help[1] + row / 2);
		assertEquals(GameStrings.help, menu.title);
	}
}
