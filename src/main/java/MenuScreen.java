/*
 * Draws a scrolling, boxed text menu on a MIDP canvas and tracks which item is selected. The
 * constructor picks one of three size layouts from the canvas width and stores the layout metrics
 * in static fields, so they are shared by every instance and the last one built wins. Callers add
 * items, move the selection with moveSelection, read it with getSelected and call paint to draw.
 * paint first checks two confirmation flags on Game; when neither is set, it draws the title box,
 * highlight bar, scroll arrows and the visible slice of items starting at scrollTop.
 */
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class MenuScreen 
{
	/**
	 * Height of the title band at the top of the box: 24 px in the medium layout, 14 px in the
	 * small one, and font height plus 3 in the tiny one.
	 */
	private static int titleHeight;
	
	
	/**每行的高度(pixel)*/
	private static int lineHeight;
	/**屏幕宽*/
	public int screenWidth;
	/**屏幕高*/
	public int screenHeight;
	
	
	private static int marginX;
	private static int marginY;
	/**
	 * Number of item rows that fit in the box. moveSelection uses it to decide when to scroll, and
	 * paint uses it to decide which rows to draw.
	 */
	private static int visibleRows;
	
	
	
	
	/**
	 * Absolute index of the highlighted item. moveSelection keeps it within the window scrollTop
	 * to scrollTop + visibleRows - 1.
	 */
	public  int selected;
	/**
	 * Index of the first item drawn in the box.
	 */
	public int scrollTop;
	
	private static int padding;
	private static int markerSize;
	private static int textOffset;
	
	/**菜单上方显示的标题*/
	public String title;
	
	
	
	public int itemCount;
	/**item显示文字*/
	public Vector items;
	
	/**左下角软命令标题(*程序功能*)*/
	public String leftCommand;
	/**右下角软命令标题(*程序功能*)*/
	public String rightCommand;
	/** 标签字体 */
	public Font labelFont;
	/** 计算布局所用字体 */
	public Font menuFont;
	
	
	private static final int LAYOUT_MEDIUM = 1;
	private static final int LAYOUT_SMALL = 2;	
	private static final int LAYOUT_TINY = 4;
	/**
	 * Holds one of the LAYOUT constants. paint checks it to hide the soft-command labels in the
	 * tiny layout.
	 */
	private static int layoutMode;
	
	/**
	 * Rectangles {x, y, width 80, height lineHeight}. paint appends one per drawn row, in drawing
	 * order, until there are as many rectangles as items.
	 */
	public Vector hitRects = new Vector();	
	/**
	 * Chooses the layout from the canvas width: above 170 px is medium, above 120 px is small, and
	 * anything narrower is tiny.
	 */
	public MenuScreen(String newtitle,Canvas canvas)
	{
		screenWidth = canvas.getWidth();
		screenHeight = canvas.getHeight();
		
		
		items = new Vector();
		items.removeAllElements();
		itemCount = 0;
		this.title=newtitle;
		if (screenWidth > 170){
			
			layoutMode = LAYOUT_MEDIUM;
			titleHeight = 24;
			padding = 10;
			menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_MEDIUM);
			lineHeight = menuFont.getHeight() + 2;
			textOffset = 3;
			marginX = (screenWidth - menuFont.stringWidth("Difficulty: Medium") - 4) / 2;
			// In the medium layout, the centred margin from the line above is replaced by a fixed
			// 30 px.
			marginX = 30 ;
			marginY = lineHeight;
			// Counts the rows that fit after the title, padding and a first-guess margin. For
			// example, with a 208 px screen and a 16 px font, lineHeight is 18 and marginY is 18,
			// so (208 - 24 - 20 - 36) / 18 = 7 rows.
			visibleRows = (screenHeight  - titleHeight - 
					2 * padding - 2 * marginY ) / lineHeight;
			// Splits the height left over after the title and the fitted rows evenly above and
			// below. In the example above, (208 - 24 - 7 * 18) / 2 = 29.
			marginY = ((screenHeight  - titleHeight	) - visibleRows * lineHeight ) / 2;
			markerSize = 6;
		}
		else if (screenWidth > 120){
			
			layoutMode = LAYOUT_SMALL;
			menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);
			titleHeight = 24 - 10;
			padding = 8;
			lineHeight = menuFont.getHeight() + 2;
			textOffset = 2;
			
			marginX = (screenWidth - menuFont.stringWidth("Difficulty: Medium") - 4) / 2;
			marginY = lineHeight;
			visibleRows =
			 (screenHeight - titleHeight
					- 2 * padding - 2 * marginY) / lineHeight;
			marginY = ((screenHeight  - titleHeight
					) - visibleRows * lineHeight ) / 2;
			markerSize = 6;
		}
		else {
			layoutMode = LAYOUT_TINY;
			menuFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN,Font.SIZE_SMALL);
			titleHeight = menuFont.getHeight() + 3;
			padding = 6;
			lineHeight = menuFont.getHeight() + 1;
			textOffset = 2;
			
			marginX = (screenWidth - menuFont.stringWidth("Difficulty: Medium") - 4) / 2;
			marginY = 5;
			visibleRows =
			 (screenHeight - titleHeight
					- 2 * padding - 2 * marginY) / lineHeight;
			marginY = ((screenHeight  - titleHeight
					) - visibleRows * lineHeight ) / 2;
			markerSize = 4;
		}

		
		// Soft-command labels, the title and the items are all drawn with this font. menuFont is
		// used only for the layout arithmetic.
		labelFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,Font.SIZE_SMALL);
        
        
		selected = 0;
		scrollTop = 0;
		leftCommand = null;
		rightCommand = null;
	}

	/**
	 * 增加项目
	 * @param item 项目名称
	 * @param icon 图标(未使用)
	 */
	public final void addItem(String item,Image icon) {
		items.addElement(item);
		itemCount++;
	}

	/**
	 * Direction 0 moves up and direction 1 moves down; any other value does nothing. At the first
	 * or last item, selected stays put. For example, with 3 visible rows, selected 2 and scrollTop
	 * 0, moving down gives selected 3 and scrollTop 1.
	 */
	public final void moveSelection(int direction) {
		if (direction == 0) {
			if (selected > 0) {
				selected--;
			}
			if (selected < scrollTop) {
				scrollTop--;
			}
			
		} else if (direction == 1) {
			if (selected < itemCount - 1) {
				selected++;
			}
			if (selected - scrollTop >= visibleRows) {
				scrollTop++;
			}
			
			}
	}

	/**
	 * Draws a filled triangle from markerSize lines with its tip at (x, y). Direction 0 points up
	 * and 1 points down; 3 points right and 2 points left, with their tips at the right and left
	 * ends respectively.
	 */
	private void drawArrow(int direction,int x, int y, Graphics g) {
		if (direction == 0) {
			for (int i = 0; i < markerSize; i++) {
				g.drawLine(x - i, y + i, x + i, y + i);
			}
		} else if (direction == 1) {
			for (int i = 0; i < markerSize; i++) {
				g.drawLine(x - i, y - i, x + i, y - i);
			}
		}else if (direction == 3) {
			for (int i = 0; i < markerSize; i++) {		
				g.drawLine(x + i, y -markerSize + i,  x + i, y +markerSize -i);
			}
		}else if (direction == 2) {
			for (int i = 0; i < markerSize; i++) {
				g.drawLine(x+ i,y -i ,  x +i,y+i);
			}
		}
	}

	/**
	 * 设置菜单标题
	 * @param text 标题
	 */
	public final void setTitle(String text) {
		if (text != null) {
			title = text;
		}
	}

	/**
	 * 设置项目显示文字
	 * @param text 新名称
	 * @param index 欲设置项目index
	 */
	public final void setItemAt(String text, int index) {
		// Indices at or past itemCount are ignored. A negative index reaches Vector.setElementAt,
		// which throws ArrayIndexOutOfBoundsException.
		if (index < itemCount) {
			items.setElementAt(text, index);
		}
	}

	/**
	 * 获取选择项目
	 * @return 显示文字
	 */
	public final String getSelected() {

		// Returns an empty string rather than null when no item exists at selected, for example
		// after clear.
		String item = "";
		if (selected < itemCount) {
			item = (String) items.elementAt(selected);
		}
		return item;
	}

	/**
	 * Empties the items and resets the soft commands and selection. The title is kept.
	 */
	public final void clear()
	{
		items.removeAllElements();
		itemCount = 0;
		leftCommand = null;
		rightCommand = null;
		selected = 0;
	}

	/**
	 * 画出菜单
	 * @param g 
	 */
	public final void paint(Graphics g) {
		// Game.confirmReturnToMenu is tested first, so when both confirmation flags are set, only
		// the return-to-menu prompt is drawn. In both prompts, the yes label sits bottom left and
		// the no label bottom right.
		if (Game.confirmReturnToMenu) {
				g.setColor(0xffffff);
				g.drawString("回主菜单？", screenWidth>>1,screenHeight>>1, Graphics.BASELINE  | Graphics.HCENTER);
				g.drawString("是", 0, screenHeight - 2,Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("否", screenWidth, screenHeight - 2,Graphics.BOTTOM | Graphics.RIGHT);
		} else if(Game.confirmDeleteSave){
				g.setColor(0xffffff);
				g.drawString("删除存档？", screenWidth>>1,screenHeight>>1, Graphics.BASELINE  | Graphics.HCENTER);
				g.drawString("是", 0, screenHeight - 2,Graphics.BOTTOM | Graphics.LEFT);
				g.drawString("否", screenWidth, screenHeight - 2,Graphics.BOTTOM | Graphics.RIGHT);
		} else {
		// Exceptions thrown while drawing are printed and not passed on to the caller.
		try {	
			
			
			// marginY is recomputed on every paint so the box fits the items. With fewer items
			// than visibleRows, only their rows are counted. Continuing the 208 px example with 7
			// rows shown: (208 - 24 - 126 - 20) / 2 = 19.
			if(items.size()>=visibleRows)
			{marginY = (screenHeight - titleHeight  - visibleRows * lineHeight  - 2 * padding) / 2;
			}
			else
			{marginY = (screenHeight - titleHeight - (items.size()) * lineHeight - 2 * padding) / 2;	
			}
			
			g.setColor(0xffffff);
			g.setFont(labelFont);
			if (leftCommand != null && layoutMode != LAYOUT_TINY) {
					g.drawString(leftCommand, 2, screenHeight - 1, Graphics.BOTTOM | Graphics.LEFT);
					System.out.println("leftCommand:"+leftCommand);
				
			}

			if (rightCommand != null && layoutMode != LAYOUT_TINY) {
				g.drawString(rightCommand, screenWidth - 2, screenHeight - 1, Graphics.BOTTOM
						| Graphics.RIGHT);
				System.out.println("rightCommand："+rightCommand);
			}
			g.setColor(0xffffff);
			g.drawRect(marginX, marginY, screenWidth - 2 * marginX, screenHeight-2*marginY-1);
			
			g.drawRect(marginX-1, marginY-1, screenWidth - 2 * marginX+2, screenHeight-2*marginY+1);
			//画表题
			g.setFont(labelFont);
		    g.setColor(0xffff00);
			g.drawRect(marginX, marginY, screenWidth - 2 * marginX, titleHeight-1);
			g.drawRect(marginX-1, marginY-1, screenWidth - 2 * marginX+2,titleHeight+1);
		g.drawString(title,  4 + marginX, marginY+textOffset, Graphics.TOP | Graphics.LEFT);
			//底色
			g.setColor(0xffffff);
			// The bar is filled before the item text, so the selected item's text is drawn over
			// the white bar in 0x296cdf. The bar's row within the window is selected minus
			// scrollTop.
			g.fillRect(marginX, marginY + titleHeight +
					(selected - this.scrollTop)* lineHeight+padding,
					screenWidth - 2 * marginX, lineHeight);


			// Shows the up arrow only when items above the window are hidden.
			if (this.scrollTop > 0) {
				drawArrow( 0,screenWidth / 2, titleHeight + 1+ marginY, g);
			}

			// if there are items below to be scrolled to, an arrow is drawn
			// below:
			if (items.size() > this.scrollTop + visibleRows) {
				drawArrow( 1,screenWidth / 2, marginY + titleHeight+ 2 * padding
						+ visibleRows * lineHeight - 2, g);
			}
			
			g.drawString("选择", 2, screenHeight - 2,Graphics.BOTTOM | Graphics.LEFT);
			// go through the visible items
			for (int counter = 0; counter < visibleRows; counter++) {
				// Maps each window row to an absolute item index. Rows past the last item are
				// skipped.
				int itemNumber = counter + this.scrollTop;
				if (itemNumber < items.size()) {
					if (itemNumber == this.selected) {
						g.setColor(0x296cdf);
					} else
						g.setColor(0xffffff);

					if(items.elementAt(itemNumber)=="更多游戏"){
						g.setColor(0xff0000);
					}
					g.drawString((String) items
							.elementAt(itemNumber) ,4+marginX, 
							marginY + titleHeight  + counter * lineHeight	+ textOffset + padding, Graphics.TOP |Graphics.LEFT);
					if(hitRects.size()<items.size()){
						hitRects.addElement(new int[]{4 + marginX,  marginY + titleHeight +
							       counter*lineHeight+ textOffset + padding,80,lineHeight});
					
					}
				}
			
			}
				
			// Resets the clip to the whole screen for whatever is drawn next.
			g.setClip(0, 0, screenWidth, screenHeight);
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	}		
}
