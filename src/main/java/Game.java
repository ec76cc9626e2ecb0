import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

/**
 * 游戏画布: 显示菜单并处理按键
 */
public final class Game extends Canvas
{
	/** 显示"回主菜单？"提示 */
	public static boolean confirmReturnToMenu;
	/** 显示"删除存档？"提示 */
	public static boolean confirmDeleteSave;

	private final MIDlet midlet;

	final MenuScreen menu;

	public Game(MIDlet midlet)
	{
		this.midlet = midlet;
		setFullScreenMode(true);
		new GameStrings();
		menu = new MenuScreen(GameStrings.gameTitle, this);
		menu.addItem(GameStrings.newGame, null);
		menu.addItem(GameStrings.soundOn, null);
		menu.addItem(GameStrings.help, null);
		menu.addItem(GameStrings.moreGames, null);
		menu.addItem(GameStrings.exitGame, null);
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
		menu.paint(g);
	}

	protected void keyPressed(int keyCode) {
		int action = getGameAction(keyCode);
		if (action == UP) {
			menu.moveSelection(0);
		} else if (action == DOWN) {
			menu.moveSelection(1);
		}
		repaint();
	}
}
