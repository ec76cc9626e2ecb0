/*
 * Entry point that shows the game canvas, creating it only on the first startApp so that a later
 * start keeps the same menu state.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * 程序入口: 显示游戏画布
 */
public final class GameMIDlet extends MIDlet
{
	private Game game;

	protected void startApp() {
		if (game == null) {
			game = new Game(this);
		}
		Display.getDisplay(this).setCurrent(game);
	}

	protected void pauseApp() {
	}

	protected void destroyApp(boolean unconditional) {
	}
}
