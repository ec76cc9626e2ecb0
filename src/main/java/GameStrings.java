/**
 * Holds the game's display text in static fields and arrays so any screen can read it without
 * keeping an instance. At class load, only gameTitle and the array objects are set. The other
 * fields and every array slot stay null until the constructor runs and writes all the Chinese
 * text. Running the constructor again rewrites the same values, so one construction before any
 * screen reads text is enough.
 */
public final class GameStrings 
{
	public static String okLabel;
	
	public static String exitGame;
	
	public static String resumeGame;
	
	public static String mainMenu;
	
	public static String help;
	
	public static String back;
	
	public static String menu;
	
	public static String warning;
	
	public static String confirmExit;
	
	public static String continueGame;
	
	public static String newGame;
	
	public static String gameCompleted;
	
	public static String congratulations;
	
	public static String about;
	
	public static String soundOn;
	
	public static String soundOff;
	
	public static String gameTitle = "暴力出租车";

	/**
	 * Four menu entries, filled at indices 0 to 3 by the constructor. Each array's length must
	 * cover the highest index the constructor writes, or construction throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String [] menuItems = new String[4];
	
	public static String [] trackNames = new String[4];
	
	public static String praiseMessage;
	
	public static String championship;
	
	public static String friendlyMatch;
	
	public static String victoryReward;
	
	public static String garage;
	
	public static String defeat;
	
	public static String victory;
	
	public static String notEnabled;
	
	/**
	 * Sized 11, like stageHints and farewellMessages, and filled for indices 0 to 10. One stage
	 * index therefore selects matching entries in the name and hint arrays.
	 */
	public static String [] stageNames  = new String[11];
	
	public static String [] stageHints = new String[11];
	
	public static String [] farewellMessages = new String[11];

	/**
	 * Two short in-game messages, at indices 0 and 1.
	 */
	public static String[] tips = new String[2];
	
	/**
	 * Ordered from easiest at index 0 to hardest at index 3.
	 */
	public static String[] difficultyLevels = new String[4];
	
	public static String moreGames;

	/**
	 * Although this is an instance constructor, it only writes static state. Every value it sets
	 * is shared by all code that reads GameStrings.
	 */
	public GameStrings()
	{
			stageNames[0]="街道";
			stageNames[1]="光阴似箭";
			stageNames[2]="疯狂赛跑";
			stageNames[3]="炸弹竞技";
			stageNames[4]="时间考验";
			stageNames[5]="光阴似箭";
			stageNames[6]="疯狂赛跑";
			stageNames[7]="炸弹竞技";
			stageNames[8]="时间考验";
			stageNames[9]="疯狂赛跑";
			stageNames[10]="街道赛跑";

			trackNames[0] = "越野赛道";
			trackNames[1] = "悉尼";
			trackNames[2] = "伦敦";
			trackNames[3] = "阿尔卑斯山";

			stageHints[0] = "跑完三圈比赛, 才能进入下一关!";	    
			stageHints[1] = "看好时间, 否则很容易输掉";
			stageHints[2] = "跑完三圈, 炸掉5辆车";
			stageHints[3] = "小心那炸弹!";
			stageHints[4] = "你要在40秒内逃脱!";
			stageHints[5] = "获得时间好过关!";
			stageHints[6] = "跑完三圈, 炸掉5辆车";
			stageHints[7] = "小心那炸弹!";
			stageHints[8] = "你还有50秒!";
			stageHints[9] = "跑完三圈,炸掉5辆车";
			stageHints[10] = "跑完三圈, 结束街机模式.";

			praiseMessage = "没有话说,你是最棒的!";

			farewellMessages[0] = "时间到了,祝下次好运!";
			farewellMessages[1] = "回去练好车技再来吧!";
			farewellMessages[2] = "强! 你不用去考驾照了!";
			farewellMessages[3] = "这样下去会进地狱的!";
			farewellMessages[4] = "我看你还是退休算了.";
			farewellMessages[5] = "你跟谁学的车技? 太烂了!";
			farewellMessages[6] = "我看你还是回家算了!";
			farewellMessages[7] = "不会走就想跑?";
			farewellMessages[8] = "再一次,世界得到了拯 救!";
			farewellMessages[9] = "你的技术还算不错";
			farewellMessages[10] = "你正在奔向天堂!";

			difficultyLevels[0] = "入门";
			difficultyLevels[1] = "简单";
			difficultyLevels[2] = "普通";
			difficultyLevels[3] = "困难";

			gameCompleted = "恭喜通关, 你是世界第一流!";

			congratulations = "恭喜!";

			tips[0] = "动力提升!";
			tips[1] = "按5键发射";

			menuItems[0] = "目标";
			menuItems[1] = "关于";
			menuItems[2] = "得分";
			menuItems[3] = "操作指导";
			soundOn = "音效: 开";
			soundOff = "音效: 关";

			victoryReward = "好厉害!你获胜了! 奖励:";
			defeat = "失败";
			victory = "胜利";
			okLabel = "确定";
			about = "关于";
			championship = "锦标赛";
			friendlyMatch = "友谊赛";
			continueGame = "继续游戏";
			newGame = "新游戏";
			exitGame = "退出游戏";
			resumeGame = "回到游戏";
			mainMenu = "回主菜单";
			help = "帮助";
			back="返回";
			menu="菜单";
			warning="警告!";
			confirmExit="确定退出吗?";
	     	// Assigns continueGame a second time with the same text, so the value after
	     	// construction is unchanged.
	     	continueGame="继续游戏";
			garage="车库";
			notEnabled = "未启用";
			moreGames="更多游戏";
	}
}
