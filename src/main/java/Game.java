/*
 * Full-screen canvas that runs a text menu through a shared MenuScreen. The constructor builds the
 * main menu, key presses and taps move the selection or act on it, and paint clears to black
 * before the menu draws itself. Two static flags put the canvas into a yes/no prompt, and while
 * either is set only the soft keys are handled. answer() clears the flag, then either rebuilds the
 * main menu or deletes every record store. Menu actions are chosen by comparing the selected
 * item's text with GameStrings labels.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * 游戏画布: 显示菜单并处理按键
 */
public final class Game extends Canvas
{
	/** 显示"回主菜单？"提示 */
	public static boolean confirmReturnToMenu;
	/** 显示"删除存档？"提示 */
	public static boolean confirmDeleteSave;

	/**
	 * Raw key codes handled as the left and right soft keys. The left one answers yes to a prompt
	 * and otherwise picks the selected item, like FIRE.
	 */
	private static final int LEFT_SOFT_KEY = -6;
	private static final int RIGHT_SOFT_KEY = -7;

	private final MIDlet midlet;

	final MenuScreen menu;

	/** 音效开关 */
	private boolean soundOn = true;

	public Game(MIDlet midlet)
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		// Created before GameStrings.gameTitle is first read below.
		new GameStrings();
		menu = new MenuScreen(GameStrings.gameTitle, this);
		showMainMenu();
	}

	private void showMainMenu() {
		menu.clear();
		menu.scrollTop = 0;
		menu.setTitle(GameStrings.gameTitle);
		menu.addItem(GameStrings.newGame, null);
		// The label follows soundOn, so the toggled state survives each rebuild of the main menu.
		menu.addItem(soundOn ? GameStrings.soundOn : GameStrings.soundOff, null);
		menu.addItem(GameStrings.help, null);
		menu.addItem(GameStrings.moreGames, null);
		menu.addItem(GameStrings.exitGame, null);
	}

	private void showHelp() {
		menu.clear();
		menu.scrollTop = 0;
		menu.setTitle(GameStrings.help);
		for (int i = 0; i < GameStrings.menuItems.length; i++) {
			menu.addItem(GameStrings.menuItems[i], null);
		}
		// Setting a right command is what lets the right soft key raise the return-to-menu prompt
		// on this screen.
		menu.rightCommand = GameStrings.mainMenu;
	}

	/** 执行所选项目 */
	private void choose() {
		String item = menu.getSelected();
		if (item.equals(GameStrings.newGame)) {
			confirmDeleteSave = true;
		} else if (item.equals(GameStrings.soundOn) || item.equals(GameStrings.soundOff)) {
			soundOn = !soundOn;
			menu.setItemAt(soundOn ? GameStrings.soundOn : GameStrings.soundOff, menu.selected);
		} else if (item.equals(GameStrings.help)) {
			showHelp();
		} else if (item.equals(GameStrings.exitGame)) {
			midlet.notifyDestroyed();
		}
	}

	/** 回答提示: 左软键为"是", 右软键为"否" */
	private void answer(boolean yes) {
		if (confirmReturnToMenu) {
			confirmReturnToMenu = false;
			if (yes) {
				showMainMenu();
			}
		} else {
			// keyPressed only calls this while a prompt is up, so reaching here means the
			// delete-save prompt is open.
			confirmDeleteSave = false;
			if (yes) {
				deleteSaves();
			}
		}
	}

	private void deleteSaves() {
		String[] names = RecordStore.listRecordStores();
		// listRecordStores returns null when the suite has no stores. A store that fails to delete
		// is skipped and the loop goes on.
		for (int i = 0; names != null && i < names.length; i++) {
			try {
				RecordStore.deleteRecordStore(names[i]);
			} catch (RecordStoreException e) {
			}
		}
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		menu.paint(g);
	}

	protected void keyPressed(int keyCode) {
		// Prompts are checked first, so a soft key answers the open prompt instead of opening
		// another or choosing an item.
		if (confirmReturnToMenu || confirmDeleteSave) {
			if (keyCode == LEFT_SOFT_KEY || keyCode == RIGHT_SOFT_KEY) {
				answer(keyCode == LEFT_SOFT_KEY);
			}
		} else if (keyCode == RIGHT_SOFT_KEY) {
			// On a screen without a right command, the right soft key does nothing.
			if (menu.rightCommand != null) {
				confirmReturnToMenu = true;
			}
		} else if (keyCode == LEFT_SOFT_KEY || getGameAction(keyCode) == FIRE) {
			choose();
		} else if (getGameAction(keyCode) == UP) {
			menu.moveSelection(0);
		} else if (getGameAction(keyCode) == DOWN) {
			menu.moveSelection(1);
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		if (!confirmReturnToMenu && !confirmDeleteSave) {
			for (int i = 0; i < menu.hitRects.size(); i++) {
				int[] r = (int[]) menu.hitRects.elementAt(i);
				// Rects are {x, y, width, height} with exclusive right and bottom edges, so a tap
				// at x == r[0] + r[2] misses. Taps made before any rects exist match nothing.
				if (x >= r[0] && x < r[0] + r[2] && y >= r[1] && y < r[1] + r[3]) {
					// The rect's index becomes the selection, so choose() acts on the item at that
					// position.
					menu.selected = i;
					choose();
					break;
				}
			}
		}
		repaint();
	}
}
