/*
 * Runs a touch-driven party shop screen over a Vector of units and a shared storage inventory. A
 * main menu leads to buying from the map's stock, moving items between two characters, moving
 * items into and out of storage, and selling, using or repairing a character's items. A byte state
 * decides what onPaint draws and how onRelease reads a tap, and setState does each state's entry
 * work such as hint text, tab labels and button positions. nextLevel runs the frame loop: it snaps
 * the two vertical character strips to an anchor row and passes drag deltas from the Widget bars
 * to the item lists, while onPress, onDrag and onRelease feed touches to those bars. A
 * FlingScroller drives the slide-in animations, and stepScroller and updateScrollPosition read its
 * position back into scrollX and the static slideOffset.
 */
package com.quadalio.SwordRequiem;

import app.gfx.CanvasPainter;
import app.gfx.Level;
import java.util.Vector;

/**
 * Keeps its mode in state and its selections in selectedItem, selectedSlot, pressedSlot and
 * pageIndex; the paint, frame-loop and touch methods all read and write these same fields, so a
 * change made in one handler shows in the next frame.
 */
public class ShopScreen extends Level {
	// Positions of the floating action buttons beside the selected list rows
	static int ownItemButtonX;
	static int ownItemButtonY;
	static int shopItemButtonX;
	static int shopItemButtonY;
	// Horizontal offset of the item detail panel while it slides in
	static int slideOffset;
	// Last touch position
	static int touchX;
	static int touchY;
	/**
	 * Layout coordinates are offsets from the ShapeRenderer origin (centerOffsetX, offsetY). They
	 * are static and computed once when the class initializes, so a later change to that origin
	 * does not move them.
	 */
	static final int leftColumnX = ShapeRenderer.centerOffsetX + 10;
	static final int rightColumnX = ShapeRenderer.offsetY + 10;
	static final int leftPanelRight = leftColumnX + 150 + 20;
	static final int rightPanelX = rightColumnX;
	static final int leftPanelWidth = 310 - leftColumnX - 10;
	static final int rowStartX = ShapeRenderer.centerOffsetX + 10;
	static final int lowerRowY = rightColumnX + 30 + 30;
	static final int menuBackX = ShapeRenderer.centerOffsetX - 10;
	static final int menuTopY = ShapeRenderer.offsetY + 60;
	static final int tabLeftX = ShapeRenderer.centerOffsetX;
	static final int tabY = ShapeRenderer.offsetY + 40;
	/**
	 * Width of an item list column. onRelease tests taps against contentX ± scrollX up to this
	 * width, and half of it (75) shifts the horizontalBar hit area in the category states.
	 */
	static int panelWidth = 150;
	static int sideWidth = 160;
	/**
	 * Left edge of the item list area. The current character's list is drawn at contentX + scrollX
	 * and the second list (stock, partner items or storage) at contentX - scrollX, so the slide
	 * animation pulls the two apart.
	 */
	static final int contentX = ShapeRenderer.centerOffsetX + 160;
	static final int contentY = ShapeRenderer.offsetY + 40;
	static final int infoPanelX = contentX + 50;
	static final int infoPanelY = ShapeRenderer.offsetY + 260;
	static final int infoPanelRight = infoPanelX + 60 + 20;
	static int rowWidth = 150;
	static int rowHeight = 40;
	static final int listX = contentX;
	/**
	 * Top of the first list row. A floating button's y is listY + rowHeight * row + the list's
	 * scroll offset; for example row 2 with an offset of -10 gives listY + 70.
	 */
	static int listY = contentY + 30;
	static int listHeight = 160;
	static int buttonGap = 50;
	static final int arrowX = contentX + 30;
	static final int confirmX = contentX + panelWidth / 2 + 40;
	static final int panelMidWidth = panelWidth;
	static final int dialogX = contentX;
	static final int dialogY = menuTopY;
	static final int topBarY = ShapeRenderer.offsetY - 10;
	static final int bottomY = ShapeRenderer.offsetY + 320 + 10;
	static final int buttonRowX = ShapeRenderer.centerOffsetX + 390;
	static final int buttonRowY = ShapeRenderer.offsetY + 100;
	static final int helpX = ShapeRenderer.centerOffsetX + 190;
	static final int helpY = ShapeRenderer.offsetY + 40;
	static final int originX = ShapeRenderer.centerOffsetX;
	static final int statusX = buttonRowY;
	static final int statusY = buttonRowY + 30;
	static final int scrollBarY = topBarY;
	static int rightEdgeX = ShapeRenderer.centerOffsetX + 480 - 80;
	static final int portraitY = contentY + 40;
	static int nameX = contentX + 10;
	static final int nameY = contentY + 10;
	static final int lvlX = nameX + 30;
	static final int smallX = ShapeRenderer.centerOffsetX + 90;
	static final int smallY = ShapeRenderer.offsetY + 115;
	static final int tinyY = ShapeRenderer.contentX + 110;
	static final int subX = leftColumnX + 30 + 10;
	static int boxWidth = 140;
	static int boxHeight = 50;
	/**
	 * Back button box in the top-right corner, 140 × 50 and ending at centerOffsetX + 480.
	 * onRelease checks it before any other region, so it wins over the strip and the lists.
	 */
	static int boxX = ShapeRenderer.centerOffsetX + 480 - boxWidth;
	static int boxY = ShapeRenderer.offsetY;
	static final int leftX = leftColumnX;
	static final int rightX = rightColumnX;
	static final int leftEdge = leftPanelRight;
	static final int rightEdge = rightPanelX;
	static final int fontRowY = rightColumnX + Level.fontHeight(true);
	static final int dragLimitX = ShapeRenderer.centerOffsetX + 460 - 260;
	static final int headerY = ShapeRenderer.offsetY + 0;
	static final int helpBoxX = ShapeRenderer.centerOffsetX + 10 + 20;
	static final int scrollBarX = scrollBarY + 60;
	static final int dialogBoxX = ShapeRenderer.centerOffsetX + 110;
	static final int dialogBoxY = ShapeRenderer.offsetY + 90;
	/**
	 * Confirm and cancel hit boxes inside the 260 × 140 dialog drawn at dialogBoxX, dialogBoxY:
	 * confirm at +35, +100 and cancel at +175 on the same row. onRelease tests each as a 60 × 30
	 * box.
	 */
	static final int confirmBtnX = dialogBoxX + 65 - 30;
	static final int confirmBtnY = dialogBoxY + 140 - 30 - 10;
	static final int cancelBtnX = dialogBoxX + 195 - 20;
	static final int cancelBtnY = confirmBtnY;
	static final int scrollTopY = topBarY;
	/**
	 * Left edge of the partner strip; onRelease treats x from gridX to gridX + 70 as a tap on that
	 * strip.
	 */
	static int gridX = ShapeRenderer.centerOffsetX + 10;

	/**
	 * Storage items of the category on the current storage page, fetched as inventory category
	 * pageIndex + 1.
	 */
	CharacterState[] shopItems;
	/**
	 * Horizontal slide position copied from the scroller in updateScrollPosition. It keeps its
	 * last value after the slide ends and only resetScroll zeroes it.
	 */
	int scrollX;
	int scrollDelta;
	int slideDistance;
	int lastPageIndex;
	int listIndex;
	int lastPartnerIndex;
	/**
	 * Scroller x seen in the previous step, so updateScrollPosition can turn absolute positions
	 * into a per-frame delta.
	 */
	int scrollBase;
	/**
	 * Guard for startScroller: while true no new slide starts, which lets draw methods call
	 * startScroller every frame. Code that wants a fresh slide sets it false first.
	 */
	boolean scrolling;
	boolean exchangeSlideStarted;
	boolean scrollActive;
	/**
	 * Per-tab y offsets, rebuilt by drawTabRow on every frame.
	 */
	int[] itemYs;
	int offsetY;
	int rowOffset;
	int scrollCurY;
	int scrollCurX;
	/**
	 * True when, in state 4, the character centered on the player strip is also the partner
	 * strip's active row. It blocks own-list taps and vertical drags and makes onPaint draw the
	 * two markers.
	 */
	boolean sameRow;
	boolean exitRequested;
	boolean tooltipShown;
	/**
	 * Number of tab rows shown: 4 on the main menu and 7 on the category pages.
	 */
	byte pageCount;
	String labelText;
	int targetSlot;
	boolean needsRedraw;
	boolean listDragging;
	boolean menuDragging;
	boolean stripMoving;
	boolean listMoving;
	int coinValue;
	boolean itemSelected;
	int unitIndex;
	/**
	 * Action of the confirm button: 0 sell, 1 repair and 3 use are carried out by the state 7 and
	 * 19 branch of onRelease. 2 is set for the buy dialog, whose confirm is handled by the state
	 * 18 branch instead.
	 */
	int dialogChoice;
	private boolean showMessage;
	private String message;
	boolean active = true;
	private byte modeCode = 0;
	/**
	 * Screen mode. Only setState writes it, so each mode's entry work runs; onPaint and onRelease
	 * branch on it.
	 */
	private byte state = 0;
	/**
	 * Highlighted main menu entry, -1 for none. A tap on the entry already held here opens it.
	 */
	private byte selectedMenu = -1;
	/**
	 * Category page 0..6: the row of stockByType in the store, and inventory category pageIndex +
	 * 1 in storage.
	 */
	private int pageIndex = 0;
	/**
	 * Index into items of the exchange partner. drawPlayerStrip sets it to -1 in every state
	 * except 4, 10 and 11.
	 */
	private int partnerIndex = -1;
	/**
	 * Row in the current character's list, -1 for none.
	 */
	private int selectedItem = -1;
	/**
	 * Row in the second list, which is a stock row, a partner item or a storage slot depending on
	 * the state.
	 */
	private int selectedSlot = -1;
	/**
	 * Row that becomes selectedItem after applyItemEffect consumes an item; setState(2) zeroes it.
	 */
	private int inventoryIndex = 0;
	private int spareIndex = 0;
	private boolean showDialog = false;
	private boolean statusChanged = false;
	/**
	 * Carry capacity shown in the count/capacity text, and passed to both the own and the partner
	 * list as their row count.
	 */
	public int slotCount = 8;
	// shop stock split by item category (six equipment types plus misc)
	short[][] stockByType = new short[7][];
	TaggedTextBox descriptionBox = new TaggedTextBox();
	/**
	 * Pixels a strip moves per frame while snapping, and also the largest leftover drag at which
	 * snapping begins.
	 */
	private final byte rowStep = 5;
	/**
	 * Order matches selectedMenu: 0 exchange (state 4), 1 storage (state 5), 2 store (state 2) and
	 * 3 prepare (state 6).
	 */
	private final String[] mainLabels = { Strings.exchangeTab, Strings.storageTab,
			Strings.storeTab, Strings.prepareTab };
	/**
	 * Seven category tabs, one per stockByType row. Tabs 0..5 hold categories 1..6 and tab 6 holds
	 * everything else.
	 */
	private final String[] shopLabels = {
			Strings.swordTab, Strings.lanceTab, Strings.axeTab, Strings.bowTab,
			Strings.bookTab, Strings.staffTab, Strings.miscTab };
	int frameTick = 0;
	int shownUnitIndex = 2;
	int lastChoice = -1;
	boolean touchHeld = false;
	boolean touchMoved = false;
	boolean scrollPendingFlag = false;
	CharacterState[] leftSlots = new CharacterState[slotCount];
	CharacterState[] rightSlots = new CharacterState[slotCount];
	boolean switchPending = false;
	boolean initialized = false;
	boolean scrollerIdle = true;
	/**
	 * Slide length passed to every startScroll call.
	 */
	private int scrollDuration = 1000;
	/**
	 * Row of the first tap in the two-tap move, store and take actions, -1 when no tap is pending.
	 * A second tap on the same row performs the action.
	 */
	int pressedSlot = -1;
	// true when the pending tap in pressedSlot was made on the partner's list
	boolean pressedPartner = false;
	/**
	 * onDrag sets it once a bar's delta exceeds 2 px, and the end of onRelease clears it, so a
	 * release that ends a drag does not also select a row.
	 */
	boolean touchLocked = false;
	boolean waiting = false;
	boolean confirmed = false;
	boolean cancelled = false;
	boolean highlighted = false;
	boolean enabled = true;
	boolean locked = false;
	boolean paused = false;
	int coinSnapshot = getCoinValue();
	boolean sorted = false;
	boolean dirty = false;
	int hoverIndex = -1;
	int tabIndex = -1;
	final int dirLeft = 0;
	final int dirRight = 1;
	final int dirUp = 2;
	final int dirDown = 3;
	int deferredSlot = -1;
	/**
	 * Party units, cast to Unit at each use. sortItems reorders this Vector in place, and the
	 * strip and list indexes refer to its order.
	 */
	private Vector items;
	/**
	 * Shared storage. The storage page writes to it, and so does a purchase made while the bag is
	 * full.
	 */
	private Inventory inventory;
	private OptionMenu pageButtons;
	private ItemListMenu itemListC;
	private ItemListMenu2 itemListA;
	private ScrollMenu itemListB;
	private StatusPanelRenderer itemRenderer;
	private HitButton statusRenderer;
	/**
	 * Vertical strip of characters on the right; the row it centers (getResult) is the current
	 * character, unitIndex.
	 */
	private ItemStrip playerList;
	/**
	 * Vertical strip on the left used in the exchange states; its active row picks the partner.
	 */
	private SelectionGrid shopList;
	private ItemListPanel slotPanel;
	private ImageButton imageButton;
	TaggedTextBox titleBox;
	TaggedTextBox messageBox;
	/**
	 * Animation source for every slide; its position is read only through stepScroller.
	 */
	private FlingScroller scroller;
	HitRegion hintArea;
	HitRegion infoButton;
	HitRegion detailButton;
	/**
	 * Touch bars: playerScrollBar and shopScrollBar drive the two strips, horizontalBar scrolls
	 * the own list and verticalBar the second list, each through its getScrollY value.
	 */
	Widget playerScrollBar;
	Widget shopScrollBar;
	Widget horizontalBar;
	Widget verticalBar;

	/**
	 * Builds the widgets, enters state 1 and puts the party leader at index 2 of items.
	 * setState(1) runs before horizontalBar exists, which is why that case checks it for null. The
	 * scroller is created after that call, and state 1's entry work does not use it.
	 */
	public ShopScreen(Vector items, Inventory inventory) {
		this.items = items;
		this.inventory = inventory;
		this.pageButtons = new OptionMenu();
		this.itemListC = new ItemListMenu(items);
		this.itemListA = new ItemListMenu2(items);
		this.itemListB = new ScrollMenu();
		this.itemRenderer = new StatusPanelRenderer();
		this.statusRenderer = new HitButton();
		this.playerList = new ItemStrip(items);
		this.playerList.setBounds(buttonRowX, buttonRowY, 80, 50);
		this.playerList.setupSlots(topBarY, bottomY, rightEdgeX, 70, 70);
		this.playerList.setBase(buttonRowY + 30);
		this.shopList = new SelectionGrid(items);
		this.shopList.setView(buttonRowX, buttonRowY, 80, 50);
		this.shopList.layout(topBarY, bottomY, gridX, 70, 70);
		this.shopList.setFixedHeight(buttonRowY + 30);
		this.slotPanel = new ItemListPanel();
		this.imageButton = new ImageButton();
		// Title hint box. Its width of 160 is the maxWidth passed to fitText, so longer hints
		// scroll.
		this.titleBox = new TaggedTextBox(null, "", 2, leftEdge, rightEdge, 160, 30);
		this.titleBox.setAlignment(2);
		// One box shared by confirm dialogs, messages and tooltips; onPaint draws it inside the
		// same 260 × 140 panel for each of them.
		this.messageBox = new TaggedTextBox(null, "", 3, ShapeRenderer.centerOffsetX + 110 + 10, ShapeRenderer.offsetY + 90, 260, 140);
		this.messageBox.setAlignment(2);
		this.messageBox.start();
		// Both lists get room for slotCount rows.
		this.itemListC.setCount(this.slotCount);
		this.itemListA.setItemCount(this.slotCount);
		this.setState((byte) 1);
		this.fitText(this.titleBox, Strings.prepareDescription, 160);
		this.titleBox.setText(Strings.prepareDescription);
		// Moves the party leader to index 2; shownUnitIndex also starts at 2.
		this.sortItems(2);
		this.scroller = new FlingScroller();
		this.descriptionBox.start();
		this.hintArea = new HitRegion();
		this.hintArea.left = ShapeRenderer.centerOffsetX + 320;
		this.hintArea.top = ShapeRenderer.offsetY + 20;
		this.hintArea.width = 120;
		this.hintArea.height = 30;
		this.infoButton = new HitRegion();
		this.infoButton.width = 40;
		this.infoButton.height = 40;
		this.detailButton = new HitRegion();
		this.detailButton.width = 40;
		this.detailButton.height = 40;
		this.playerScrollBar = new Widget(playerList.drawX, 45, playerList.drawY, 260);
		this.playerScrollBar.setHitSize(playerList.drawY, 260);
		this.playerScrollBar.start();
		this.shopScrollBar = new Widget(shopList.originX, 45, shopList.itemWidth, 260);
		this.shopScrollBar.setHitSize(shopList.itemWidth, 260);
		this.shopScrollBar.start();
		this.horizontalBar = new Widget();
		// scrollX is 0 here, so the own-list drag area starts at contentX; setState moves it for
		// each mode.
		this.horizontalBar.setHitOffset(contentX + scrollX, contentY);
		this.horizontalBar.setHitSize(160, 250);
		this.horizontalBar.start();
		this.verticalBar = new Widget();
		// The second-list drag area starts half a column (75 px) left of contentX.
		this.verticalBar.setHitOffset(contentX - (panelWidth >> 1), contentY);
		this.verticalBar.setHitSize(160, 250);
		this.verticalBar.start();
	}

	/**
	 * Stores newState and runs that mode's entry work: hint text, tab labels, dialog and message
	 * flags and the info and detail button positions. Every call also zeroes frameTick and updates
	 * titleBox. It does not reset pageIndex or stockByType, so callers that need a fresh page set
	 * it themselves.
	 */
	private void setState(byte newState) {
		this.state = newState;
		switch (newState) {
		// Main menu: drops the item selection, shows the four main tabs with the last highlighted
		// entry, and resetScroll brings the lists back to their unshifted place.
		case 1: {
			if (this.horizontalBar != null) {
				this.horizontalBar.setHitOffset(contentX, contentY);
			}
			this.fitText(this.titleBox, Strings.prepareDescription, 160);
			this.titleBox.setText(Strings.prepareDescription);
			this.itemListA.setScrollOffset(0);
			this.selectedItem = -1;
			this.itemSelected = false;
			this.itemListA.setSelectedIndex(this.selectedItem);
			this.pageCount = 4;
			String[] labels = this.mainLabels;
			this.pageButtons.configure(0, this.pageCount, labels);
			this.pageButtons.setSelectedIndex(this.selectedMenu);
			this.resetScroll();
			this.scrolling = false;
			this.slideDistance = 0;
			break;
		}
		// Store: moves the own-list drag area 75 px right and shows the seven category tabs.
		case 2: {
			this.horizontalBar.setHitOffset(contentX + (panelWidth >> 1), contentY);
			this.itemListA.setSelectedIndex(-1);
			this.selectedItem = -1;
			this.itemSelected = false;
			this.fitText(this.titleBox, Strings.buyHint, 160);
			this.titleBox.setText(Strings.buyHint);
			this.inventoryIndex = 0;
			this.pageCount = 7;
			String[] labels = this.shopLabels;
			this.pageButtons.configure(1, this.pageCount, labels);
			break;
		}
		// Exchange: drops any pending switch and the selection. The caller starts the strip slide.
		case 4:
			this.horizontalBar.setHitOffset(contentX + (panelWidth >> 1), contentY);
			this.switchPending = false;
			this.fitText(this.titleBox, Strings.exchangeHint, 160);
			this.titleBox.setText(Strings.exchangeHint);
			this.selectedItem = -1;
			this.deferredSlot = -1;
			break;
		case 5: {
			this.horizontalBar.setHitOffset(contentX + (panelWidth >> 1), contentY);
			this.fitText(this.titleBox, Strings.storageHint, 160);
			this.titleBox.setText(Strings.storageHint);
			this.listIndex = 0;
			this.pageCount = 7;
			String[] labels = this.shopLabels;
			this.pageButtons.configure(1, this.pageCount, labels);
			break;
		}
		// Prepare and item detail put the info and detail buttons at +130 and +170 on the left.
		// State 16 moves them to +370 and +410 for the stock detail.
		case 6:
			this.horizontalBar.setHitOffset(contentX + (panelWidth >> 1), contentY);
			this.infoButton.left = ShapeRenderer.centerOffsetX + 130;
			this.infoButton.top = ShapeRenderer.offsetY + 90;
			this.detailButton.left = ShapeRenderer.centerOffsetX + 170;
			this.detailButton.top = ShapeRenderer.offsetY + 90;
			this.fitText(this.titleBox, Strings.sellTapHint, 160);
			this.titleBox.setText(Strings.sellTapHint);
			this.scrolling = false;
			this.itemListA.setSelectedIndex(0);
			break;
		// The dialog states only raise or lower the overlay flags; the caller sets the message
		// text.
		case 7:
			this.showDialog = true;
			break;
		case 8:
			this.showDialog = false;
			this.statusChanged = false;
			break;
		case 9:
			this.horizontalBar.setHitOffset(contentX + (panelWidth >> 1), contentY);
			this.infoButton.left = ShapeRenderer.centerOffsetX + 130;
			this.infoButton.top = ShapeRenderer.offsetY + 90;
			this.detailButton.left = ShapeRenderer.centerOffsetX + 170;
			this.detailButton.top = ShapeRenderer.offsetY + 90;
			this.showDialog = false;
			break;
		// Message overlay; the caller fills messageBox first.
		case 13:
			this.showMessage = true;
			break;
		case 16:
			this.infoButton.left = ShapeRenderer.centerOffsetX + 370;
			this.infoButton.top = ShapeRenderer.offsetY + 90;
			this.detailButton.left = ShapeRenderer.centerOffsetX + 410;
			this.detailButton.top = ShapeRenderer.offsetY + 90;
			break;
		case 17:
			this.infoButton.left = ShapeRenderer.centerOffsetX + 130;
			this.infoButton.top = ShapeRenderer.offsetY + 90;
			this.detailButton.left = ShapeRenderer.centerOffsetX + 170;
			this.detailButton.top = ShapeRenderer.offsetY + 90;
			break;
		case 18:
			showDialog = true;
			break;
		case 19:
			showDialog = true;
			break;
		default:
			break;
		}
		// frameTick counts from zero in each state.
		this.frameTick = 0;
		this.titleBox.update();
	}

	/**
	 * Draws the tab column; while the slide-in animation runs the rows follow the scroller.
	 */
	private void drawTabRow(CanvasPainter painter, int x, int y, int width, int spacing) {
		// Full height of the tab column plus its top. For example, 4 tabs 50 apart from menuTopY
		// give rowOffset = menuTopY + 150. onRelease subtracts a fixed amount from it when it
		// places the tab hit bounds.
		this.rowOffset = (this.pageCount - 1) * spacing + y;
		// The first call starts the drop-in slide of length rowOffset. scrollerIdle holds
		// stepScroller's result, which is true while the scroller still moves. Once it turns false
		// it stays false, and only then does onRelease handle taps.
		if (!this.initialized) {
			this.initialized = this.startSlide(0, this.rowOffset);
			this.scrollerIdle = this.initialized;
		}
		if (this.scrollerIdle) {
			this.scrollerIdle = this.stepScroller();
		} else {
			this.scrollerIdle = false;
		}
		// Every row starts at -(pageCount-1)*spacing. Adding the final rowOffset gives exactly y,
		// for example -150 + menuTopY + 150 = menuTopY. During the slide the scroller's y is added
		// instead, so all rows fall in together.
		this.itemYs = new int[this.pageCount];
		for (int i = 0; i < this.pageCount; i++) {
			this.itemYs[i] = -((this.pageCount - 1) * spacing);
		}
		for (int i = 0; i < this.pageCount; i++) {
			if (this.scrollerIdle) {
				if (this.scrollCurY != 0) {
					this.offsetY = this.scrollCurY;
				} else {
					this.offsetY = 0;
				}
				this.itemYs[i] += this.offsetY;
			} else {
				this.itemYs[i] += this.rowOffset;
			}
		}
		this.pageButtons.drawItems(painter, x, this.itemYs, width, spacing);
	}

	/**
	 * Applies the item in slot by its category from the item table. Categories 1..6 only raise
	 * statusChanged and keep the item. Categories 8..16 add the item's power to one stat, set
	 * message, remove the item and move selectedItem to inventoryIndex. Category 28 teaches a
	 * skill. Other categories do nothing. The caller shows this.message afterwards.
	 */
	private void applyItemEffect(Unit character, int slot) {
		switch (GameData.getItemTable().getCategory(character.getItem(slot).getTypeId())) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			if (!this.statusChanged) {
				this.statusChanged = true;
			}
			break;
		case 8:
			// Adds power to exp (cast to short) and then copies the new exp into hp.
			character.getStats().setExp((short) (character.getStats().getExp() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			character.getStats().setHp(character.getStats().getExp());
			this.message = Strings.statLabel04 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			// The item is removed only after the message is built, because the power is read
			// through the slot.
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 9:
			// The byte cast keeps only the low 8 bits, so a stat sum above 127 wraps: 120 + 10 is
			// stored as -126. The same holds for each byte stat below.
			character.getStats().setAttack((byte) (character.getStats().getAttack() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.statLabel05 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 10:
			character.getStats().setAccuracy((byte) (character.getStats().getAccuracy() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.statLabel09 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 11:
			character.getStats().setDefense((byte) (character.getStats().getDefense() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.statLabel06 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 12:
			character.getStats().setSpeed((byte) (character.getStats().getSpeed() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.statLabel08 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 13:
			character.getStats().setMagic((byte) (character.getStats().getMagic() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.statLabel07 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 14:
			character.getStats().setLuck((byte) (character.getStats().getLuck() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.statLabel12 + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 15:
			character.getStats().setFatigue((byte) (character.getStats().getFatigue() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.criticalLabel + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 16:
			character.getStats().setEvasion((byte) (character.getStats().getEvasion() + GameData.getItemTable().getPower(character.getItem(slot).getTypeId())));
			this.message = Strings.dodgeLabel + "+" + (int) GameData.getItemTable().getPower(character.getItem(slot).getTypeId());
			this.showMessage = true;
			character.removeItemAt(slot);
			this.selectedItem = this.inventoryIndex;
			break;

		case 28: // skill scroll: item ids 301..323 teach skills 1..23
			String skillName = null;
			byte skillId = 0;
			// An id outside 301..323 leaves skillId at 0 and skillName null.
			switch (character.getItem(slot).getTypeId()) {
			case 301: skillName = Strings.skillName02; skillId = (byte) 1; break;
			case 302: skillName = Strings.skillName03; skillId = (byte) 2; break;
			case 303: skillName = Strings.skillName04; skillId = (byte) 3; break;
			case 304: skillName = Strings.skillName05; skillId = (byte) 4; break;
			case 305: skillName = Strings.skillName06; skillId = (byte) 5; break;
			case 306: skillName = Strings.skillName07; skillId = (byte) 6; break;
			case 307: skillName = Strings.skillName08; skillId = (byte) 7; break;
			case 308: skillName = Strings.skillName09; skillId = (byte) 8; break;
			case 309: skillName = Strings.skillName10; skillId = (byte) 9; break;
			case 310: skillName = Strings.skillName11; skillId = (byte) 10; break;
			case 311: skillName = Strings.skillName12; skillId = (byte) 11; break;
			case 312: skillName = Strings.skillName13; skillId = (byte) 12; break;
			case 313: skillName = Strings.skillName14; skillId = (byte) 13; break;
			case 314: skillName = Strings.skillName15; skillId = (byte) 14; break;
			case 315: skillName = Strings.skillName16; skillId = (byte) 15; break;
			case 316: skillName = Strings.skillName17; skillId = (byte) 16; break;
			case 317: skillName = Strings.skillName18; skillId = (byte) 17; break;
			case 318: skillName = Strings.skillName19; skillId = (byte) 18; break;
			case 319: skillName = Strings.skillName20; skillId = (byte) 19; break;
			case 320: skillName = Strings.skillName21; skillId = (byte) 20; break;
			case 321: skillName = Strings.skillName22; skillId = (byte) 21; break;
			case 322: skillName = Strings.skillName23; skillId = (byte) 22; break;
			case 323: skillName = Strings.skillName24; skillId = (byte) 23; break;
			}

			// skip if the character already knows this skill
			if (character.hasSkillCode(skillId)) {
				this.message = Strings.skillName01;
				this.showMessage = true;
			} else if (SelectionScreen.runSelection(character, new byte[]{skillId})) {
				this.message = Strings.skillLearnedText + skillName;
				this.showMessage = true;
				character.removeItemAt(slot);
				this.selectedItem = this.inventoryIndex;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Last touch from onPress or onDrag; onRelease does not update it.
	 */
	static int getTouchX() {
		return touchX;
	}

	static int getTouchY() {
		return touchY;
	}

	/**
	 * Advances the slide, then draws the storage slots at contentX - scrollX. isLastPage tells the
	 * panel when the misc tab is shown.
	 */
	private void drawStorage(CanvasPainter painter) {
		this.updateScrollPosition();
		// lastPageIndex holds the page drawn last frame, so a tab change shows the new page from
		// the top while the same page keeps its scroll.
		if (this.lastPageIndex != this.pageIndex) {
			this.slotPanel.setScrollOffset(0);
		}
		this.lastPageIndex = this.pageIndex;
		this.slotPanel.drawAt(painter, contentX - this.scrollX, contentY, this.isLastPage());
	}

	/**
	 * The stock slide starts once scrollerIdle is false. startScroller ignores repeat calls while
	 * scrolling is true, so only the first such frame starts it. slideDistance is 240 - contentX,
	 * for example 80 px when centerOffsetX is 0.
	 */
	private void drawShopStock(CanvasPainter painter) {
		if (!this.scrollerIdle) {
			this.slideDistance = 240 - contentX;
			this.startScroller(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, this.slideDistance, 0);
			this.updateScrollPosition();
		}
		if (this.lastPageIndex != this.pageIndex) {
			this.itemListB.setScrollOffset(0);
		}
		this.lastPageIndex = this.pageIndex;
		this.itemListB.draw(painter, contentX - this.scrollX, contentY);
	}

	/**
	 * While the exchange slide runs (scrollActive), this starts the list slide. It then reads the
	 * partner from the left strip and draws that partner's items at contentX - scrollX, scrolled
	 * to the top whenever the partner changes.
	 */
	private void drawPartnerItems(CanvasPainter painter) {
		if (this.scrollActive) {
			this.slideDistance = 240 - contentX;
			this.startScroller(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, this.slideDistance, 0);
			this.updateScrollPosition();
		}
		this.partnerIndex = this.shopList.getActiveIndex();
		if (this.lastPartnerIndex != this.partnerIndex) {
			this.itemListC.setScrollOffset(0);
		}
		this.lastPartnerIndex = this.partnerIndex;
		this.itemListC.loadItems(this.partnerIndex);
		this.itemListC.draw(painter, contentX - this.scrollX, contentY);
	}

	/**
	 * Draws the detail panel of the partner item at selectedSlot, only when that slot holds an
	 * item; partnerIndex must index items.
	 */
	private void drawPartnerItemDetail(CanvasPainter painter) {
		this.itemListC.loadItems(this.partnerIndex);
		this.updatePartnerDescription();
		if (this.itemListC.getItem(this.selectedSlot) != null) {
			this.updateScrollPosition();
			this.itemRenderer.drawPanel(painter, contentX + this.scrollX, contentY);
			CharacterState item = this.itemListC.getItem(this.selectedSlot);
			this.itemRenderer.drawEntry(painter, item, item.getTypeId(), this.scrollX + nameX, portraitY, this.descriptionBox, this.modeCode == 6);
		}
	}

	/**
	 * Clears partnerIndex outside the exchange states, so no partner is kept across modes.
	 */
	private void drawPlayerStrip(CanvasPainter painter) {
		if (this.state != 4 && this.state != 10 && this.state != 11) {
			this.partnerIndex = -1;
		}
		this.playerList.draw(painter);
	}

	/**
	 * scrollActive takes stepScroller's result on each paint, and onRelease ignores taps while it
	 * is true.
	 */
	private void drawPartnerStrip(CanvasPainter painter) {
		this.scrollActive = this.stepScroller();
		this.shopList.draw(painter);
	}

	/**
	 * True on tab 6, the misc page, since stockByType has seven rows.
	 */
	private boolean isLastPage() {
		return pageIndex == stockByType.length - 1;
	}

	/**
	 * Skips a page that is null (before the store tab is opened) or empty. Otherwise it shows the
	 * description of stock row selectedSlot, which must be in range.
	 */
	private void updateStockDescription() {
		if (this.stockByType[this.pageIndex] != null && this.stockByType[this.pageIndex].length > 0) {
			this.descriptionBox.setPosition(nameX + scrollX + 10, nameY + 40 + 10);
			this.descriptionBox.setSize(210, 230);
			this.descriptionBox.setClipSize(210, 230);
			this.descriptionBox.setSize(210, 230);
			this.descriptionBox.setText(GameData.getItemTable().getDescription(this.stockByType[this.pageIndex][this.selectedSlot]));
		}
	}

	/**
	 * partnerIndex must be a valid index into items. The description is set only for a
	 * non-negative slot that holds an item.
	 */
	private void updatePartnerDescription() {
		CharacterState[] partnerItems = ((Unit) this.items.elementAt(this.partnerIndex)).getItems();
		if (this.selectedSlot >= 0 && partnerItems != null && partnerItems[this.selectedSlot] != null) {
			this.descriptionBox.setPosition(nameX + scrollX + 10, nameY + 40 + 10);
			this.descriptionBox.setSize(210, 230);
			this.descriptionBox.setClipSize(210, 230);
			this.descriptionBox.setSize(210, 230);
			this.descriptionBox.setText(GameData.getItemTable().getDescription(partnerItems[this.selectedSlot].getTypeId()));
		}
	}

	private int getCoinValue() {
		return this.coinValue;
	}

	/** Frame loop: snaps the character strips to a row and feeds drag deltas to the lists. */
	@Override
	public Level nextLevel() {
		// Runs one frame per pass until the back button in state 1 sets exitRequested; that is the
		// only exit, and it returns null.
		while (true) {
			titleBox.update();
			if (exitRequested) {
				return null;
			}

			// Player strip. This block is skipped while the partner strip is moving and in the
			// dialog states 7, 8 and 19, so only one strip moves per frame.
			if (!listMoving && state != 7 && state != 19 && state != 8) {
				boolean released = playerScrollBar.getTouchState() == 0;
				int delta = playerScrollBar.getScrollY();
				// count must be at least 1, since slotPos[count - 1] is read.
				int count = playerList.count;
				// The anchor line is startX + spacing * 2. The first row may not move below it
				// and the last row may not move above it, so a drag that would overshoot is cut
				// down to the exact remaining distance.
				if (playerList.slotPos[0] + delta > playerList.startX + playerList.spacing * 2) {
					delta = playerList.startX + playerList.spacing * 2 - playerList.slotPos[0];
				} else if (playerList.slotPos[count - 1] + delta < playerList.startX + playerList.spacing * 2) {
					delta = playerList.startX + playerList.spacing * 2 - playerList.slotPos[count - 1];
				} else if (released) { // snap to the nearest row
					// Snapping waits until the leftover drag is within rowStep. It then moves 5 px
					// per frame toward the anchor and finishes with the exact remainder, so a row
					// 13 px past the anchor moves -5, -5 and then -3.
					if (Math.abs(delta) <= this.rowStep) {
						int centered = playerList.getResult();
						// sameRow records whether the centered character is also the partner
						// strip's active row.
						this.sameRow = centered == this.shopList.getActiveIndex();
						if (playerList.slotPos[centered] > playerList.startX + playerList.spacing * 2) {
							delta = -this.rowStep;
						} else if (playerList.slotPos[centered] < playerList.startX + playerList.spacing * 2) {
							delta = this.rowStep;
						}
						if (Math.abs(playerList.startX + playerList.spacing * 2 - playerList.slotPos[centered]) <= this.rowStep) {
							delta = playerList.startX + playerList.spacing * 2 - playerList.slotPos[centered];
						}
					}
				}

				// Every slot moves by the same delta, which keeps the spacing between rows.
				for (int i = 0; i < count; i++) {
					playerList.slotPos[i] += delta;
				}
				playerList.checkHits();
				// stripMoving marks a frame with motion. onRelease uses it to commit the centered
				// character, and it holds back the partner strip block below.
				if (delta != 0) {
					stripMoving = true;
				} else {
					stripMoving = false;
				}
				if (playerScrollBar != null) {
					playerScrollBar.update();
				}
				if (verticalBar != null) {
					verticalBar.update();
				}
			}

			// Partner strip, only in state 4 and only when the player strip did not move this
			// frame. The clamp and the snap mirror the block above, using itemY and itemHeight.
			if (!stripMoving && this.state == 4 && this.state != 7 && this.state != 8) {
				boolean released = this.shopScrollBar.getTouchState() == 0;
				int delta = this.shopScrollBar.getScrollY();
				int count = this.shopList.itemCount;
				if (this.shopList.itemY[0] + delta > this.shopList.startX + this.shopList.itemHeight * 2) {
					delta = this.shopList.startX + this.shopList.itemHeight * 2 - this.shopList.itemY[0];
				} else if (this.shopList.itemY[count - 1] + delta < this.shopList.startX + this.shopList.itemHeight * 2) {
					delta = this.shopList.startX + this.shopList.itemHeight * 2 - this.shopList.itemY[count - 1];
				} else if (released) {
					if (Math.abs(delta) <= this.rowStep) {
						int centered = this.shopList.getActiveIndex();
						this.sameRow = centered == this.playerList.getResult();
						if (this.shopList.itemY[centered] > this.shopList.startX + this.shopList.itemHeight * 2) {
							delta = -this.rowStep;
						} else if (this.shopList.itemY[centered] < this.shopList.startX + this.shopList.itemHeight * 2) {
							delta = this.rowStep;
						}
						if (Math.abs(this.shopList.startX + this.shopList.itemHeight * 2 - this.shopList.itemY[centered]) <= this.rowStep) {
							delta = this.shopList.startX + this.shopList.itemHeight * 2 - this.shopList.itemY[centered];
						}
					}
				}

				for (int i = 0; i < count; i++) {
					this.shopList.itemY[i] += delta;
				}
				this.shopList.updateLayout();
				if (delta != 0) {
					this.listMoving = true;
				} else {
					this.listMoving = false;
				}
				if (this.shopScrollBar != null) {
					this.shopScrollBar.update();
				}
				if (this.verticalBar != null) {
					this.verticalBar.update();
				}
			}

			// sameRow has meaning only in state 4.
			if (this.state != 4) {
				this.sameRow = false;
			}

			if (this.horizontalBar != null) {
				this.horizontalBar.update();
			}
			// The own list scrolls opposite to the bar delta.
			int horizontalDelta = this.horizontalBar.getScrollY();
			this.itemListA.dragScroll((float) (-horizontalDelta));
			int verticalDelta = this.verticalBar.getScrollY();
			// The vertical delta goes to the second list of the current mode: stock, partner items
			// or storage.
			switch (this.state) {
			case 2:
				this.itemListB.drag((float) verticalDelta);
				break;
			case 4:
				this.itemListC.fling((float) verticalDelta);
				break;
			case 5:
				this.slotPanel.handleDrag((float) verticalDelta);
				break;
			default:
				break;
			}

			this.frame(60L);
		}
	}

	/**
	 * Starts a slide only when none is marked running. scrollPendingFlag mirrors the result so
	 * that updateScrollPosition steps it. scrolling stays set until a caller, resetScroll or
	 * setState clears it.
	 */
	void startScroller(int startX, int startY, int deltaX, int deltaY) {
		if (!this.scrolling) {
			this.scrolling = this.scroller.startScroll(startX, startY, deltaX, deltaY, this.scrollDuration);
			this.scrollPendingFlag = this.scrolling;
		}
	}

	/**
	 * Paints back to front each frame: background and strips, the tab column, the lists and detail
	 * panels for the mode, the carry count, the dialog and message overlays, the header icon, the
	 * title, the back button, the info and detail buttons, the same-row markers, and last the two
	 * list bars. Later calls draw over earlier ones.
	 */
	@Override
	public void onPaint(CanvasPainter painter) {
		ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
		this.drawPlayerStrip(painter);
		if (this.state == 4 || this.state == 10 || this.state == 11) {
			this.drawPartnerStrip(painter);
			ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 19, originX, statusX);
		}
		ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 2, ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY);
		ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 18, buttonRowX, buttonRowY);

		if (this.state != 4 || this.state != 10 || this.state != 11) {
			// State 1 draws the main menu tabs 150 wide and 50 apart; the category states draw
			// tabs 80 wide and 40 apart.
			switch (this.state) {
			case 1:
				this.drawTabRow(painter, menuBackX, menuTopY, 150, 50);
				break;
			case 2:
			case 5:
			case 13:
			case 16:
			case 17:
			case 18:
				this.drawTabRow(painter, tabLeftX, tabY, 80, 40);
				break;
			default:
				break;
			}
		}

		if (this.state == 4 || this.state == 10 || this.state == 11) {
			this.drawPartnerItems(painter);
		}

		if (this.state == 5) {
			this.drawStorage(painter);
		}

		// Stock list in the store states 2, 13, 16, 17 and 18.
		if (this.pageIndex >= 0 && (this.state == 18 || this.state == 16 || this.state == 17 || this.state == 2
				|| this.state == 13)) {
			this.drawShopStock(painter);
		}

		// The own list is drawn in every state. drawItemList also sets unitIndex, which the carry
		// count below reads.
		this.drawItemList(painter);

		// Own item detail in states such as 6, 9 and 17 when a row is selected.
		if (this.selectedItem >= 0 && this.state != 1 && this.state != 5 && this.state != 4 && this.state != 2
				&& this.state != 16) {
			this.drawSelectedItem(painter);
		}

		if (this.selectedSlot >= 0 && this.state == 11) {
			this.drawPartnerItemDetail(painter);
		}

		// && binds before ||, so this draws in state 16 when a slot is selected and in state 18
		// regardless.
		if (this.selectedSlot >= 0 && this.state == 16 || this.state == 18) {
			this.drawStockDetail(painter);
		}

		if (this.state != 16 && this.state == 9) {
		}

		// item count of the current character out of the slot capacity
		ResourceManager.getInstance().getEffect(2).drawString(painter, Strings.carryText, ShapeRenderer.centerOffsetX + 320,
				ShapeRenderer.offsetY + 290);
		// Shows, for example, 5/8 for a character carrying five items.
		ResourceManager.getInstance().getEffect(0).drawString(painter,
				(int) ((Unit) this.items.elementAt(this.unitIndex)).getItemCount() + "/" + this.slotCount,
				ShapeRenderer.centerOffsetX + 360, ShapeRenderer.offsetY + 290);

		if (this.state == 4) {
			painter.setColor(-1);
			ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 34, helpX, helpY);
			painter.drawText(Strings.exchangeHint, helpX + 20 + 3, helpY + 30, 2);
		}

		// The dialog, message and tooltip overlays share the same panel and messageBox; only the
		// dialog adds the confirm and cancel labels.
		if (this.showDialog) {
			this.statusRenderer.drawIcon(painter, ShapeRenderer.centerOffsetX + 110,
					ShapeRenderer.offsetY + 90, 260, 140);
			this.statusRenderer.drawLabel(painter, Strings.confirmLabel, 23, confirmBtnX, confirmBtnY);
			this.statusRenderer.drawLabel(painter, Strings.cancelLabel, 21, cancelBtnX, cancelBtnY);
			this.messageBox.draw(painter);
		}
		if (this.showMessage) {
			this.statusRenderer.drawIcon(painter, ShapeRenderer.centerOffsetX + 110,
					ShapeRenderer.offsetY + 90, 260, 140);
			this.messageBox.draw(painter);
		}
		if (this.tooltipShown) {
			this.statusRenderer.drawIcon(painter, ShapeRenderer.centerOffsetX + 110,
					ShapeRenderer.offsetY + 90, 260, 140);
			this.messageBox.draw(painter);
		}
		// header icon for the chosen main menu entry
		switch (this.tabIndex) {
		case 0:
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 3, ShapeRenderer.centerOffsetX + 30,
					ShapeRenderer.offsetY + 20);
			break;
		case 1:
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 2, ShapeRenderer.centerOffsetX + 30,
					ShapeRenderer.offsetY + 20);
			break;
		case 2:
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 4, ShapeRenderer.centerOffsetX + 30,
					ShapeRenderer.offsetY + 20);
			break;
		case 3:
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 5, ShapeRenderer.centerOffsetX + 30,
					ShapeRenderer.offsetY + 20);
			break;
		default:
			ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 1, ShapeRenderer.centerOffsetX + 30,
					ShapeRenderer.offsetY + 20);
			break;
		}
		this.titleBox.draw(painter);
		// back button
		ResourceManager.getInstance().getAnimationEx(29, false).paintFrame(painter, 6, boxX, boxY);
		ResourceManager.getInstance().getAnimationSilent(46).paintFrame(painter, 17, boxX + 30, boxY + 20);
		Level.clipToScreen(painter);
		this.infoButton.render(painter);
		this.detailButton.render(painter);
		// mark the two characters when both strips rest on the same row
		if (this.sameRow && this.playerScrollBar.getTouchState() == 0 && this.shopScrollBar.getTouchState() == 0
				&& this.playerList.slotPos[this.playerList.getResult()] == this.playerList.startX + this.playerList.spacing * 2
				&& this.shopList.itemY[this.shopList.getActiveIndex()] == this.shopList.startX + this.shopList.itemHeight * 2) {
			// Each marker is drawn at its strip's anchor y, which both rows have reached once
			// snapping is done.
			painter.drawImage(ResourceManager.getInstance().getImageSilent(169), this.shopList.originX,
					this.shopList.startX + this.shopList.itemHeight * 2, 0);
			painter.drawImage(ResourceManager.getInstance().getImageSilent(169), this.playerList.drawX,
					this.playerList.startX + this.playerList.spacing * 2, 0);
		}
		Level.clipToScreen(painter);
		this.horizontalBar.draw(painter);
		this.verticalBar.draw(painter);
	}

	/**
	 * A hint wider than maxWidth switches the box to mode 2 with scroll step 5, starting from
	 * position 0; a shorter one uses mode 0. Both paths restart the box. For example, a 200 px
	 * hint with maxWidth 160 scrolls.
	 */
	public void fitText(TaggedTextBox box, String text, int maxWidth) {
		if (Level.measureText(Level.getFont(), text) > maxWidth) {
			box.setDisplayMode(2);
			box.setScrollStep(5);
			box.scrollPos = 0;
			box.start();
		} else {
			box.setDisplayMode(0);
			box.start();
		}
	}

	/**
	 * Records the touch and starts tracking in the bars. The player strip bar gets it outside the
	 * dialog states 7, 8 and 19, the partner strip bar only in state 4, and both list bars always.
	 * The storage, stock and partner lists each get a zero drag.
	 */
	@Override
	protected void onPress(int x, int y) {
		touchX = x;
		touchY = y;
		if (this.state != 7 && this.state != 19 && this.state != 8) {
			this.playerScrollBar.touchDown(x, y);
		}
		if (this.state == 4 && this.state != 7 && this.state != 8) {
			this.shopScrollBar.touchDown(x, y);
		}
		this.itemListA.setTouch(x, y);
		this.horizontalBar.touchDown(x, y);
		this.slotPanel.handleDrag(0.0F);
		this.itemListB.drag(0.0F);
		this.itemListC.fling(0.0F);
		this.verticalBar.touchDown(x, y);
	}

	/**
	 * A release first closes an open tooltip, otherwise an open message, and only when neither is
	 * open is it read as a tap. Taps are handled only after both slides have stopped (scrollerIdle
	 * and scrollActive false), in this order: the back button, then the right strip, then the
	 * regions of the current state.
	 */
	@Override
	protected void onRelease(int x, int y) {
		if (this.tooltipShown) {
			ResourceManager.getInstance().getLayout(67).play(1);
			this.tooltipShown = false;
		} else if (this.showMessage) {
			this.showMessage = false;
		} else {
			this.horizontalBar.touchUp(x, y);
			this.verticalBar.touchUp(x, y);
			if (!this.scrollerIdle && !this.scrollActive) {
				this.clearDragFlags();
				// Back steps up one level. State 1 exits, 10 and 11 return to exchange, 16 and 17
				// return to the store, and the other listed states go to the main menu. States not
				// listed, such as 13, 19 and 21, ignore it.
				if (ShapeRenderer.rectsIntersect(x, y, boxX, boxY, boxX + boxWidth, boxY + boxHeight)) {
					// back button
					this.sameRow = false;
					ResourceManager.getInstance().getLayout(14).play(1);
					switch (this.state) {
					case 1:
						this.exitRequested = true;
						break;
					case 2:
						this.setState((byte) 1);
						break;
					case 4:
						this.setState((byte) 1);
						break;
					case 5:
						this.setState((byte) 1);
						break;
					case 6:
						this.setState((byte) 1);
						break;
					case 7:
					case 18:
					case 20:
						this.setState((byte) 1);
						break;
					case 9:
						this.setState((byte) 1);
						break;
					case 10:
						this.setState((byte) 4);
						break;
					case 11:
						this.setState((byte) 4);
						break;
					case 16:
						this.setState((byte) 2);
						break;
					case 17:
						this.setState((byte) 2);
						break;
					default:
						break;
					}
				} else if (ShapeRenderer.rectsIntersect(x, y, ShapeRenderer.centerOffsetX + 480 - 70,
						ShapeRenderer.offsetY + 50, ShapeRenderer.centerOffsetX + 480, bottomY)) {
					// character strip on the right
					if (!this.showMessage && !this.showDialog && (this.selectedSlot < 0 || this.state != 16) && this.state != 18) {
						if (this.stripMoving) {
							this.targetSlot = this.playerList.getCurrentIndex();
							if (this.state != 4 && this.state != 10 && this.state != 11) {
								this.playerList.setActive(this.playerList.isTimeUp());
								this.itemListA.clearDrag();
							} else if (this.targetSlot != this.shopList.getActiveIndex()) {
								this.playerList.setActive(this.playerList.isTimeUp());
								this.itemListA.clearDrag();
							}
							this.stripMoving = false;
						}
						this.itemListA.resetConfirmed();
						this.needsRedraw = true;
					}
				} else {
					switch (this.state) {
					case 1:
						// Main menu tab column. The hit bounds use rowOffset from drawTabRow, so
						// the tab rows must have been painted at least once.
						if (x > menuBackX && x < menuBackX + 150) {
							this.pageButtons.setBounds(menuBackX, menuTopY + this.rowOffset - 200, 150, 50);
							if (this.pageButtons.selectAt(x, y)) {
								ResourceManager.getInstance().getLayout(12).play(1);
								this.tabIndex = this.pageButtons.getSelectedIndex();
								// a second tap on the highlighted entry opens it
								if (this.selectedMenu == this.tabIndex) {
									this.itemListA.setScrollOffset(0);
									this.itemListC.setScrollOffset(0);
									this.itemListB.setScrollOffset(0);
									this.slotPanel.setScrollOffset(0);
									this.selectedItem = -1;
									this.itemListA.setSelectedIndex(this.selectedItem);
									// Store: rebuilds stockByType from the map's code words in two
									// passes, first counting per page and then filling. Categories
									// 1..6 go to page category - 1 and all others to page 6; for
									// example stock of categories 1, 1 and 8 gives page 0 two ids
									// and page 6 one. A null list leaves every page empty.
									if (this.selectedMenu == 2) {
										this.setState((byte) 2);
										this.pageIndex = 0;
										this.pageButtons.setSelectedIndex(this.pageIndex);
										System.out.println("\u8cb7\u6771\u897f");
										int[] counts = new int[7];
										short[] stock = StageManager.getInstance().getMap().getCodeWords();
										int stockCount;
										if (stock == null) {
											stockCount = 0;
										} else {
											stockCount = stock.length;
										}
										int added = 0;
										for (short n = 0; n < stockCount; n++) {
											System.out.print(GameData.getItemTable().getName(stock[n]));
											if (GameData.getItemTable().getCategory(stock[n]) <= 6) {
												counts[GameData.getItemTable().getCategory(stock[n]) - 1]++;
												System.out.println("\u653e\u4e00\u822c");
											} else {
												counts[6]++;
												System.out.println("\u653e\u96dc\u7269");
											}
											added++;
										}
										// Each page is sized exactly by its count, so the fill
										// pass writes every entry.
										for (int n = 0; n < counts.length; n++) {
											this.stockByType[n] = new short[counts[n]];
										}
										int[] filled = new int[7];
										for (short n = 0; n < stockCount; n++) {
											if (GameData.getItemTable().getCategory(stock[n]) <= 6) {
												this.stockByType[GameData.getItemTable().getCategory(stock[n]) - 1][filled[GameData.getItemTable().getCategory(stock[n]) - 1]] = stock[n];
												filled[GameData.getItemTable().getCategory(stock[n]) - 1]++;
											} else {
												this.stockByType[6][filled[6]] = stock[n];
												filled[6]++;
											}
										}
										// setRows hands the new pages to the stock list, starting
										// on tab 0.
										this.itemListB.setRows(this.pageIndex, this.stockByType);
										this.slideDistance = 240 - contentX;
										this.scrolling = false;
									}
									// Exchange: the strip slide starts, and taps wait until
									// scrollActive drops.
									if (this.selectedMenu == 0) {
										System.out.println("[STATE_CHOOSE_CHANGE_GAMECHAR]~~~~~~~~~~~~~~~~~~~");
										this.setState((byte) 4);
										this.scrolling = false;
										this.slideDistance = 0;
										this.exchangeSlideStarted = this.startSlide(ShapeRenderer.centerOffsetX + 70 + 10, ShapeRenderer.offsetY);
										this.scrollActive = this.exchangeSlideStarted;
									}
									// Prepare: the slide covers 240 - contentX + centerOffsetX,
									// which is 80 px as long as centerOffsetX holds the value
									// contentX was built from.
									if (this.selectedMenu == 3) {
										this.setState((byte) 6);
										this.selectedItem = -1;
										this.slideDistance = 240 - contentX + ShapeRenderer.centerOffsetX;
										this.startScroller(0, 0, this.slideDistance, 0);
										this.needsRedraw = true;
									}
									// Storage: refreshes the inventory and opens page 0, which is
									// category 1.
									if (this.selectedMenu == 1) {
										this.setState((byte) 5);
										this.inventory.refresh();
										this.pageIndex = 0;
										this.pageButtons.setSelectedIndex(this.pageIndex);
										this.shopItems = this.inventory.getCategoryItems(this.pageIndex + 1);
										this.slotPanel.setSlots(this.shopItems);
										this.slideDistance = 240 - contentX + ShapeRenderer.centerOffsetX;
										this.startScroller(0, 0, this.slideDistance, 0);
									}
									break;
								}
								// A first tap only highlights the entry and shows its hint.
								this.selectedMenu = (byte) this.tabIndex;
								switch (this.selectedMenu) {
								case 0:
									this.titleBox.setText(Strings.exchangeHint);
									break;
								case 1:
									this.titleBox.setText(Strings.storageHint);
									break;
								case 2:
									this.titleBox.setText(Strings.buyHint);
									break;
								case 3:
									this.titleBox.setText(Strings.sellHint);
									break;
								default:
									break;
								}
							}
							break;
						}
						// A tap outside the tab column clears the highlight, unless the touch was
						// a drag. A tap on an own item opens its detail in state 9 with a slide;
						// any other tap re-enters state 1.
						if (!this.touchLocked) {
							this.tabIndex = -1;
							this.selectedMenu = -1;
							this.pageButtons.clearSelection();
							this.itemSelected = this.itemListA.onPress(x, y);
							if (this.itemSelected) {
								ResourceManager.getInstance().getLayout(12).play(1);
								this.selectedItem = this.itemListA.getSelectedIndex();
								this.slideDistance = 240 - contentX;
								this.startScroller(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, this.slideDistance, 0);
								this.setState((byte) 9);
								break;
							}
							this.setState((byte) 1);
							this.scrolling = false;
							this.slideDistance = 0;
						}
						break;
					case 2:
						// Category tab: switches the stock page and selects the row under the tap.
						if (x > tabLeftX && x < tabLeftX + 80) {
							this.pageButtons.setBounds(tabLeftX, tabY + this.rowOffset - 280, 80, 40);
							if (this.pageButtons.selectAt(x, y)) {
								ResourceManager.getInstance().getLayout(12).play(1);
								this.pageIndex = this.pageButtons.getSelectedIndex();
								this.itemListB.setRows(this.pageIndex, this.stockByType);
								this.itemListB.selectAt(x, y);
								this.selectedSlot = this.itemListB.getSelectedRow();
							}
							break;
						}
						// Own list: a selected item opens state 17.
						if (x > contentX + scrollX && x < contentX + scrollX + panelWidth) {
							if (!this.touchLocked) {
								ResourceManager.getInstance().getLayout(12).play(1);
								this.itemSelected = this.itemListA.onPress(x, y);
								this.selectedItem = this.itemListA.getSelectedIndex();
								if (this.itemSelected) {
									this.slideDistance = 240 - contentX;
									this.setState((byte) 17);
								}
							}
							break;
						}
						// Stock list: a selected row opens state 16 with the buy hint.
						if (x > contentX - scrollX && x < contentX - scrollX + panelWidth && !this.touchLocked) {
							ResourceManager.getInstance().getLayout(12).play(1);
							this.itemSelected = this.itemListB.selectAt(x, y);
							this.selectedSlot = this.itemListB.getSelectedRow();
							if (this.itemSelected) {
								this.fitText(this.titleBox, Strings.buyTapHint, 160);
								this.titleBox.setText(Strings.buyTapHint);
								this.setState((byte) 16);
							}
						}
						break;
					case 4:
						// With both strips on the same character, only a tap on the partner strip
						// acts: it picks another partner.
						if (!this.sameRow || x < gridX + 70) {
							// Partner strip column: picks the tapped character as partner unless
							// it is the current one, and clears any pending move.
							if (ShapeRenderer.rectsIntersect(x, y, gridX, topBarY, gridX + 70, bottomY)) {
								this.pressedSlot = -1;
								this.stripMoving = false;
								if (this.shopList.findItemAt(x, y)) {
									this.targetSlot = this.shopList.getItemIndex();
									if (this.targetSlot != this.unitIndex) {
										this.shopList.setPressed(this.shopList.updateScroll());
										this.itemListC.stopDrag();
									}
									this.listIndex = 0;
								}
								break;
							}
							// Own list: a first tap remembers the row, and a second tap on it
							// moves the item to the partner if the partner holds fewer than 8; for
							// example, tap row 3 twice. A tap on another row starts a new pair,
							// and a miss cancels it.
							if (x > contentX + scrollX && x < contentX + scrollX + panelWidth) {
								if (!this.touchLocked) {
									this.itemSelected = this.itemListA.onPress(x, y);
									if (this.itemSelected) {
										this.selectedItem = this.itemListA.getSelectedIndex();
										System.out.println("..................................." + this.selectedItem + "/"
												+ this.pressedSlot);
										// second tap on the same item moves it to the partner
										if (!this.pressedPartner && this.pressedSlot == this.selectedItem) {
											if (((Unit) this.items.elementAt(this.partnerIndex)).getItemCount() < 8) {
												CharacterState moved = ((Unit) this.items.elementAt(this.unitIndex))
														.getItems()[this.pressedSlot];
												((Unit) this.items.elementAt(this.unitIndex)).removeItemAt(this.pressedSlot);
												((Unit) this.items.elementAt(this.partnerIndex)).addItem(moved);
											}
											break;
										}
										this.pressedSlot = this.selectedItem;
										this.pressedPartner = false;
										this.slideDistance = 240 - contentX;
										break;
									}
									this.pressedSlot = -1;
								}
								break;
							}
							// Partner list, mirrored: a second tap on the same partner row moves
							// that item to the current character if it holds fewer than 8.
							// pressedPartner stops a tap on one list from pairing with a tap on
							// the other.
							if (x > contentX - scrollX && x < contentX - scrollX + panelWidth) {
								if (!this.touchLocked) {
									this.itemSelected = this.itemListC.select(x, y);
									if (this.itemSelected) {
										this.selectedSlot = this.itemListC.getSelected();
										if (this.pressedPartner && this.pressedSlot == this.selectedSlot) {
											if (((Unit) this.items.elementAt(this.unitIndex)).getItemCount() < 8) {
												CharacterState moved = ((Unit) this.items.elementAt(this.partnerIndex))
														.getItems()[this.pressedSlot];
												((Unit) this.items.elementAt(this.partnerIndex)).removeItemAt(this.pressedSlot);
												((Unit) this.items.elementAt(this.unitIndex)).addItem(moved);
											}
											break;
										}
										this.pressedSlot = this.selectedSlot;
										this.pressedPartner = true;
										this.slideDistance = 240 - contentX;
										break;
									}
									this.pressedSlot = -1;
								}
								break;
							}
							// A tap left of gridX + 70 outside the column above still picks a
							// partner.
							if (x < gridX + 70) {
								this.pressedSlot = -1;
								this.stripMoving = false;
								if (this.shopList.findItemAt(x, y)) {
									this.targetSlot = this.shopList.getItemIndex();
									if (this.targetSlot != this.unitIndex) {
										this.shopList.setPressed(this.shopList.updateScroll());
										this.itemListC.stopDrag();
									}
									this.listIndex = 0;
								}
								this.itemListC.stopDrag();
								break;
							}
							this.pressedSlot = -1;
						}
						break;
					case 5:
						// Storage tab: shows the category of the tapped page.
						if (x > tabLeftX && x < tabLeftX + 80) {
							this.pageButtons.setBounds(tabLeftX, tabY + this.rowOffset - 280, 80, 40);
							if (this.pageButtons.selectAt(x, y)) {
								ResourceManager.getInstance().getLayout(12).play(1);
								this.pageIndex = this.pageButtons.getSelectedIndex();
								this.shopItems = this.inventory.getCategoryItems(this.pageIndex + 1);
								this.slotPanel.setSlots(this.inventory.getCategoryItems(this.pageIndex + 1));
							}
							break;
						}
						// Own list, second tap: the item goes to storage and the page jumps to its
						// category. It is read through pressedSlot first, so it is removed from
						// the character last.
						if (x > contentX + scrollX && x < contentX + scrollX + panelWidth) {
							if (!this.touchLocked) {
								this.itemSelected = this.itemListA.onPress(x, y);
								this.selectedItem = this.itemListA.getSelectedIndex();
								if (this.itemSelected) {
									// second tap stores the item
									if (this.pressedSlot == this.selectedItem) {
										CharacterState stored = ((Unit) this.items.elementAt(this.unitIndex)).getItems()[this.pressedSlot];
										this.inventory.addItem(stored);
										this.pageIndex = GameData.getItemTable().getCategory(stored.getTypeId()) - 1;
										this.pageButtons.setSelectedIndex(this.pageIndex);
										this.slotPanel.setSlots(this.inventory.getCategoryItems(this.pageIndex + 1));
										((Unit) this.items.elementAt(this.unitIndex)).removeItemAt(this.pressedSlot);
										break;
									}
									this.pressedSlot = this.selectedItem;
									this.slideDistance = 240 - contentX;
									break;
								}
								this.pressedSlot = -1;
							}
							break;
						}
						// Storage list, second tap: the item moves to the character only if
						// addItem accepts it; otherwise it stays in storage and the pending tap is
						// cleared.
						if (x > contentX - scrollX && x < contentX - scrollX + panelWidth) {
							if (!this.touchLocked) {
								this.itemSelected = this.slotPanel.handleTouch(x, y);
								this.selectedSlot = this.slotPanel.getSelectedSlot();
								// A tap that misses every slot and the header cancels the
								// pending tap.
								if (!this.itemSelected && !this.slotPanel.isHeaderSelected()) {
									this.pressedSlot = -1;
									break;
								}
								// second tap takes the item out of storage
								if (this.pressedSlot != -1 && this.pressedSlot == this.selectedSlot) {
									if (this.inventory.getCategoryItems(this.pageIndex + 1) == null) {
										this.pressedSlot = -1;
										// This return skips the touchLocked reset and the strip
										// touchUp at the end of the method.
										return;
									}
									System.out.println("[rItem]" + this.inventory.getCategoryItems(this.pageIndex + 1)
											+ "/" + this.pressedSlot);
									CharacterState taken = this.inventory.getCategoryItems(this.pageIndex + 1)[this.pressedSlot];
									if (((Unit) this.items.elementAt(this.unitIndex)).addItem(taken)) {
										this.inventory.removeItem(taken);
										this.slotPanel.setSlots(this.inventory.getCategoryItems(this.pageIndex + 1));
										break;
									}
									this.pressedSlot = -1;
									break;
								}
								this.pressedSlot = this.selectedSlot;
								this.slideDistance = 240 - contentX;
							}
							break;
						}
						this.pressedSlot = -1;
						break;
					// Prepare: a tap closes the tooltip first. With an item selected, the info and
					// detail buttons show the hint from getExtraC or getExtraD when it is nonzero.
					// A list tap reselects, and the floating button opens the sell dialog in state
					// 19.
					case 6:
						if (!this.touchLocked) {
							if (this.tooltipShown) {
								ResourceManager.getInstance().getLayout(67).play(1);
								this.tooltipShown = false;
								return;
							}
							if (this.itemSelected) {
								if (this.infoButton.contains(x, y)) {
									short itemId = this.itemListA.getSelectedItem().getTypeId();
									byte hintId = GameData.getItemTable().getExtraC(itemId);
									if (hintId != 0) {
										ResourceManager.getInstance().getLayout(12).play(1);
										this.tooltipShown = true;
										this.messageBox.setText(Strings.getSkillEffectText(hintId));
									}
								} else if (this.detailButton.contains(x, y)) {
									short itemId = this.itemListA.getSelectedItem().getTypeId();
									byte hintId = GameData.getItemTable().getExtraD(itemId);
									if (hintId != 0) {
										ResourceManager.getInstance().getLayout(12).play(1);
										this.tooltipShown = true;
										this.messageBox.setText(Strings.getSkillEffectText(hintId));
									}
								}
							}
							boolean inList = this.itemListA.isInside(x, y);
							if (!this.tooltipShown && inList) {
								this.itemSelected = this.itemListA.onPress(x, y);
								this.selectedItem = this.itemListA.getSelectedIndex();
								this.needsRedraw = true;
								this.fitText(this.titleBox, Strings.sellTapHint, 160);
								this.titleBox.setText(Strings.sellTapHint);
								break;
							}
							if (this.imageButton.containsPoint(x, y)) {
								this.showDialog = true;
								this.dialogChoice = 0;
								short itemId = this.itemListA.getItem(this.selectedItem).getTypeId();
								this.messageBox.setText(
										Strings.confirmSellText + Strings.asteriskText + GameData.getItemTable().getName(itemId) + Strings.asteriskText + Strings.priceLabel + " "
												+ this.itemListA.getItem(this.selectedItem).getExpReward());
								this.messageBox.update();
								this.setState((byte) 19);
							}
						}
						break;
					// Dialogs: an open message closes to state 9. Otherwise confirm runs the
					// action in dialogChoice, and cancel returns to the state the dialog came
					// from, 9 for state 7 and 6 for state 19.
					case 7:
					case 19:
						if (this.showMessage) {
							this.showMessage = false;
							this.setState((byte) 9);
							break;
						}
						this.statusRenderer.setBounds(confirmBtnX, confirmBtnY, 60, 30);
						if (this.statusRenderer.hitTest(x, y)) {
							switch (this.dialogChoice) {
							case 0: { // sell
								this.showDialog = false;
								if (this.state == 7) {
									this.setState((byte) 9);
								} else if (this.state == 19) {
									this.setState((byte) 6);
								}
								ResourceManager.getInstance().getLayout(69).play(1);
								GameSession session = GameSession.getInstance();
								// Sell adds the item's getExpReward to the session's getLimit
								// value, for example 500 + 120 = 620, and then removes the item.
								int money = GameSession.getInstance().getLimit();
								session.setLimit(((Unit) this.items.elementAt(this.unitIndex)).getItem(
										this.selectedItem).getExpReward() + money);
								((Unit) this.items.elementAt(this.unitIndex)).removeItemAt(this.selectedItem);
								break;
							}
							case 1: { // repair
								this.showDialog = false;
								if (this.state == 7) {
									this.setState((byte) 9);
								} else if (this.state == 19) {
									this.setState((byte) 6);
								}
								ResourceManager.getInstance().getLayout(70).play(1);
								CharacterState repaired = ((Unit) this.items.elementAt(this.unitIndex)).getItems()[this.selectedItem];
								// Repair subtracts calcDamageBonus and sets the level to 0, for
								// example 500 - 80 = 420. The money check was done in state 9
								// before the dialog opened.
								GameSession.getInstance().setLimit(GameSession.getInstance().getLimit() - repaired.calcDamageBonus());
								repaired.setLevel((byte) 0);
								break;
							}
							// Use applies the effect, then shows the message that applyItemEffect
							// set.
							case 3: // use
								ResourceManager.getInstance().getLayout(81).play(1);
								this.showDialog = false;
								this.applyItemEffect((Unit) this.items.elementAt(this.unitIndex), this.selectedItem);
								this.messageBox.setText(this.message);
								this.messageBox.update();
								this.selectedItem = -1;
								this.setState((byte) 9);
								break;
							default:
								break;
							}
						}
						this.statusRenderer.setBounds(cancelBtnX, cancelBtnY, 60, 30);
						if (this.statusRenderer.hitTest(x, y)) {
							this.showDialog = false;
							if (this.state == 7) {
								this.setState((byte) 9);
								break;
							}
							if (this.state == 19) {
								this.setState((byte) 6);
							}
						}
						break;
					// Item detail: own list taps reselect, and a miss plays the cancel sound and
					// resets the slide flags. Left of the list, the info and detail hints, the
					// sell button and the use or repair button are tested where drawSelectedItem
					// draws them, shifted by slideOffset.
					case 9:
						if (x > contentX + scrollX && x < contentX + scrollX + panelWidth) {
							if (!this.touchLocked) {
								this.itemSelected = this.itemListA.onPress(x, y);
								this.selectedItem = this.itemListA.getSelectedIndex();
								if (this.itemSelected) {
									ResourceManager.getInstance().getLayout(12).play(1);
									break;
								}
								ResourceManager.getInstance().getLayout(14).play(1);
								this.scrolling = false;
								this.slideDistance = 0;
							}
							break;
						}
						if (x < contentX + scrollX) {
							if (this.infoButton.contains(x, y)) {
								short itemId = this.itemListA.getItem(this.selectedItem).getTypeId();
								byte hintId = GameData.getItemTable().getExtraC(itemId);
								if (hintId != 0) {
									ResourceManager.getInstance().getLayout(12).play(1);
									this.tooltipShown = true;
									this.messageBox.setText(Strings.getSkillEffectText(hintId));
									break;
								}
							} else if (this.detailButton.contains(x, y)) {
								short itemId = this.itemListA.getItem(this.selectedItem).getTypeId();
								byte hintId = GameData.getItemTable().getExtraD(itemId);
								if (hintId != 0) {
									ResourceManager.getInstance().getLayout(12).play(1);
									this.tooltipShown = true;
									this.messageBox.setText(Strings.getSkillEffectText(hintId));
								}
								break;
							}
							// sell button
							this.statusRenderer.setBounds(infoPanelX - slideOffset, infoPanelY, 60, 30);
							if (this.statusRenderer.hitTest(x, y)) {
								ResourceManager.getInstance().getLayout(12).play(1);
								this.dialogChoice = 0;
								short itemId = this.itemListA.getItem(this.selectedItem).getTypeId();
								this.messageBox.setText(Strings.confirmSellText + Strings.asteriskText + GameData.getItemTable().getName(itemId)
										+ Strings.asteriskText + Strings.priceLabel + " "
										+ this.itemListA.getItem(this.selectedItem).getExpReward());
								this.setState((byte) 7);
								break;
							}
							// use or repair button
							this.statusRenderer.setBounds(infoPanelRight - slideOffset, infoPanelY, 60, 30);
							if (this.statusRenderer.hitTest(x, y)) {
								CharacterState item = ((Unit) this.items.elementAt(this.unitIndex))
										.getItems()[this.selectedItem];
								// Category 7 and categories 17 and up have no second button.
								// Categories 8..16 ask to use the item. Other items ask to repair,
								// which needs a level other than 0 and a cost within the money;
								// otherwise a message in state 21 says why.
								if (GameData.getItemTable().getCategory(item.getTypeId()) != 7 && GameData.getItemTable().getCategory(item.getTypeId()) < 17) {
									ResourceManager.getInstance().getLayout(12).play(1);
									if (GameData.getItemTable().getCategory(item.getTypeId()) > 6 && GameData.getItemTable().getCategory(item.getTypeId()) < 17) {
										this.dialogChoice = 3;
										this.messageBox.setText(Strings.confirmUseText + Strings.asteriskText + GameData.getItemTable().getName(item.getTypeId()));
										this.setState((byte) 7);
										break;
									}
									if (item.getLevel() == 0) {
										this.showMessage = true;
										this.message = Strings.noRepairNeededText;
										this.messageBox.setText(this.message);
										this.messageBox.update();
										this.setState((byte) 21);
										break;
									}
									if (item.calcDamageBonus() > GameSession.getInstance().getLimit()) {
										this.showMessage = true;
										this.message = Strings.notEnoughMoneyText;
										this.messageBox.setText(this.message);
										this.messageBox.update();
										this.setState((byte) 21);
										break;
									}
									this.dialogChoice = 1;
									this.messageBox.setText(Strings.confirmRepairText + Strings.asteriskText
											+ GameData.getItemTable().getName(item.getTypeId()) + Strings.asteriskText + Strings.priceLabel + " "
											+ item.calcDamageBonus());
									this.messageBox.update();
									this.setState((byte) 7);
								}
							}
						}
						break;
					case 10:
						// State 10: an own list tap selects; any other tap left of centerOffsetX +
						// 410 returns to exchange.
						if (x < ShapeRenderer.centerOffsetX + 410 && !this.touchLocked) {
							this.itemSelected = this.itemListA.onPress(x, y);
							if (this.itemSelected) {
								this.selectedItem = this.itemListA.getSelectedIndex();
								this.slideDistance = 240 - contentX;
								break;
							}
							this.itemListA.clearDrag();
							this.setState((byte) 4);
						}
						break;
					case 11:
						// State 11: the partner column picks a partner as in state 4, a partner
						// item shows its detail, and other taps return to exchange.
						if (x < gridX + 70) {
							if (!this.touchLocked) {
								this.stripMoving = false;
								if (this.shopList.findItemAt(x, y)) {
									this.targetSlot = this.shopList.getItemIndex();
									if (this.targetSlot != this.unitIndex) {
										this.shopList.setPressed(this.shopList.updateScroll());
										this.itemListC.stopDrag();
									}
									this.listIndex = 0;
								}
								this.itemListC.stopDrag();
							}
							break;
						}
						this.itemSelected = this.itemListC.select(x, y);
						if (this.itemSelected) {
							this.selectedSlot = this.itemListC.getSelected();
							this.updatePartnerDescription();
							this.slideDistance = 240 - contentX;
							break;
						}
						this.itemListA.clearDrag();
						this.setState((byte) 4);
						break;
					case 13:
						// Any tap across the 480 px width closes the message and returns to the
						// stock detail.
						if (x > ShapeRenderer.centerOffsetX && x < ShapeRenderer.centerOffsetX + 480) {
							this.showMessage = false;
							this.setState((byte) 16);
						}
						break;
					case 16:
						if (this.tooltipShown) {
							ResourceManager.getInstance().getLayout(67).play(1);
							this.tooltipShown = false;
							break;
						}
						// Hints for the selected stock item use the stored id from cellAt.
						if (this.selectedSlot != -1) {
							if (this.infoButton.contains(x, y)) {
								short itemId = this.itemListB.cellAt(this.selectedSlot);
								byte hintId = GameData.getItemTable().getExtraC(itemId);
								if (hintId != 0) {
									ResourceManager.getInstance().getLayout(12).play(1);
									this.tooltipShown = true;
									this.messageBox.setText(Strings.getSkillEffectText(hintId));
									break;
								}
							} else if (this.detailButton.contains(x, y)) {
								short itemId = this.itemListB.cellAt(this.selectedSlot);
								byte hintId = GameData.getItemTable().getExtraD(itemId);
								if (hintId != 0) {
									ResourceManager.getInstance().getLayout(12).play(1);
									this.tooltipShown = true;
									this.messageBox.setText(Strings.getSkillEffectText(hintId));
									break;
								}
							}
						}
						// A category tab leaves the detail for state 2 before it switches the
						// page.
						if (x > tabLeftX && x < tabLeftX + 80) {
							this.setState((byte) 2);
							this.pageButtons.setBounds(tabLeftX, tabY + this.rowOffset - 280, 80, 40);
							if (this.pageButtons.selectAt(x, y)) {
								this.pageIndex = this.pageButtons.getSelectedIndex();
								this.itemListB.selectAt(x, y);
								this.selectedSlot = this.itemListB.getSelectedRow();
								this.itemListB.setRows(this.pageIndex, this.stockByType);
							}
							break;
						}
						if (x > contentX - scrollX && x < contentX - scrollX + panelWidth + 40 && !this.touchLocked) {
							this.itemSelected = this.itemListB.contains(x, y);
							if (this.itemSelected) {
								this.itemListB.selectAt(x, y);
								this.fitText(this.titleBox, Strings.buyTapHint, 160);
								this.titleBox.setText(Strings.buyTapHint);
								this.selectedSlot = this.itemListB.getSelectedRow();
								// A row inside the page's stock can open the buy dialog through
								// the floating button, priced by getValue; a row past the end
								// returns to state 2.
								if (this.selectedSlot < this.stockByType[this.pageIndex].length) {
									if (this.imageButton.containsPoint(x, y)) {
										ResourceManager.getInstance().getLayout(12).play(1);
										this.showDialog = true;
										this.dialogChoice = 2;
										short itemId = this.stockByType[this.pageIndex][this.selectedSlot];
										this.messageBox.setText(
												Strings.confirmBuyText + Strings.asteriskText + GameData.getItemTable().getName(itemId) + Strings.asteriskText
														+ Strings.priceLabel + " " + GameData.getItemTable().getValue(itemId));
										this.setState((byte) 18);
									}
									break;
								}
								this.itemListB.selectAt(x, y);
								this.showMessage = false;
								this.setState((byte) 2);
							}
						}
						break;
					case 17:
						if (this.tooltipShown) {
							ResourceManager.getInstance().getLayout(67).play(1);
							this.tooltipShown = false;
							break;
						}
						if (this.selectedItem != -1) {
							if (this.infoButton.contains(x, y)) {
								short itemId = this.itemListA.getItem(this.selectedItem).getTypeId();
								byte hintId = GameData.getItemTable().getExtraC(itemId);
								if (hintId != 0) {
									ResourceManager.getInstance().getLayout(12).play(1);
									this.tooltipShown = true;
									this.messageBox.setText(Strings.getSkillEffectText(hintId));
									break;
								}
							} else if (this.detailButton.contains(x, y)) {
								short itemId = this.itemListA.getItem(this.selectedItem).getTypeId();
								byte hintId = GameData.getItemTable().getExtraD(itemId);
								if (hintId != 0) {
									ResourceManager.getInstance().getLayout(12).play(1);
									this.tooltipShown = true;
									this.messageBox.setText(Strings.getSkillEffectText(hintId));
									break;
								}
							}
						}
						// Reselects an own item when the tap is on a row and x is below 410.
						if (x < 410 && this.itemListA.isItemAt(x, y) && !this.touchLocked) {
							this.itemSelected = this.itemListA.onPress(x, y);
							this.selectedItem = this.itemListA.getSelectedIndex();
							if (this.itemSelected) {
								this.slideDistance = 240 - contentX;
							}
						}
						break;
					// Buy: when the money is at least the price, the price is paid (for example
					// 300 - 250 = 50). The item goes to the character if it holds fewer than 8,
					// else to storage with a message. Too little money shows a message in state 13
					// and changes nothing. Cancel returns to state 16.
					case 18:
						this.statusRenderer.setBounds(confirmBtnX, confirmBtnY, 60, 30);
						if (this.statusRenderer.hitTest(x, y)) {
							ResourceManager.getInstance().getLayout(69).play(1);
							int price = GameData.getItemTable().getValue(this.stockByType[this.pageIndex][this.selectedSlot]);
							int money = GameSession.getInstance().getLimit();
							if (money >= price) {
								if (((Unit) this.items.elementAt(this.unitIndex)).getItemCount() < 8) {
									this.showDialog = false;
									this.setState((byte) 16);
									GameSession.getInstance().setLimit(money - price);
									((Unit) this.items.elementAt(this.unitIndex))
											.addItem(new CharacterState(this.stockByType[this.pageIndex][this.selectedSlot]));
								} else {
									// bag full: the bought item goes to storage
									this.showDialog = false;
									this.message = Strings.movedToStorageText;
									this.messageBox.setText(this.message);
									this.messageBox.update();
									this.setState((byte) 13);
									GameSession.getInstance().setLimit(money - price);
									this.inventory.addItem(new CharacterState(this.stockByType[this.pageIndex][this.selectedSlot]));
								}
							} else {
								this.showDialog = false;
								this.message = Strings.notEnoughMoneyText;
								this.messageBox.setText(this.message);
								this.messageBox.update();
								this.setState((byte) 13);
							}
						}
						this.statusRenderer.setBounds(cancelBtnX, cancelBtnY, 60, 30);
						if (this.statusRenderer.hitTest(x, y)) {
							ResourceManager.getInstance().getLayout(14).play(1);
							this.showDialog = false;
							this.slideDistance = 0;
							this.setState((byte) 16);
						}
						break;
					// Any tap closes the repair message and returns to the item detail.
					case 21:
						this.showMessage = false;
						this.setState((byte) 9);
						break;
					default:
						break;
					}
				}
				// After a handled tap the drag lock is cleared, and outside the dialog states the
				// strip bars end their touch.
				this.lastChoice = -1;
				this.touchLocked = false;
				if (this.state != 7 && this.state != 19 && this.state != 8) {
					this.playerScrollBar.touchUp(x, y);
				}
				if (this.state == 4 && this.state != 7 && this.state != 8) {
					this.shopScrollBar.touchUp(x, y);
				}
			}
		}
	}

	/**
	 * Moves units with a higher level toward the front, and places any unit with party role 1 at
	 * index min(leaderIndex, size). For each pair with first ≤ second, a later unit with a higher
	 * level is swapped in by removing both and inserting at first, then at second; for example [A
	 * level 3, B level 5] becomes [B, A]. Meeting a role-1 unit moves it and breaks the inner
	 * loop, so that unit never takes part in a level swap.
	 */
	public void sortItems(int leaderIndex) {
		for (int first = 0; first < this.items.size(); first++) {
			for (int second = first; second < this.items.size(); second++) {
				Unit player1 = (Unit) this.items.elementAt(first);
				Unit player2 = (Unit) this.items.elementAt(second);
				if (player1.getStats().getPartyRole() == 1) {
					this.items.removeElement(player1);
					this.items.insertElementAt(player1, Math.min(leaderIndex, this.items.size()));
					break;
				}
				if (player2.getStats().getPartyRole() == 1) {
					this.items.removeElement(player2);
					this.items.insertElementAt(player2, Math.min(leaderIndex, this.items.size()));
					break;
				}
				if (player2.getStats().getLevel() > player1.getStats().getLevel()) {
					this.items.removeElement(player1);
					this.items.removeElement(player2);
					this.items.insertElementAt(player2, first);
					this.items.insertElementAt(player1, second);
				}
			}
		}
	}

	/**
	 * Draws the detail of stock row selectedSlot on the current page. updateStockDescription
	 * places the description, which is then moved 50 px lower and cut to 170 px high, so the later
	 * values win. stockByType[pageIndex] must hold selectedSlot. The floating buy button sits 70
	 * px left of the stock list at the row's y and is hidden while that list is dragged.
	 */
	public void drawStockDetail(CanvasPainter painter) {
		this.updateStockDescription();
		this.itemRenderer.drawPanel(painter, contentX + scrollX, contentY);
		this.descriptionBox.setPosition(nameX + scrollX + 10, nameY + 40 + 60);
		this.descriptionBox.setSize(210, 170);
		this.descriptionBox.setClipSize(210, 170);
		this.descriptionBox.setSize(210, 170);
		this.itemRenderer.drawEntry(painter, null, this.stockByType[this.pageIndex][this.selectedSlot],
				scrollX + nameX, portraitY, this.descriptionBox, false);
		shopItemButtonX = listX + scrollX - 70;
		// For example, row 1 with an inner offset of 0 gives listY + 40.
		shopItemButtonY = listY + rowHeight * this.selectedSlot + this.itemListB.getInnerOffset();
		if (!this.menuDragging) {
			this.imageButton.drawSecondary(painter, this.selectedSlot, shopItemButtonX, shopItemButtonY);
		}
		Level.clipToScreen(painter);
		this.infoButton.render(painter);
		this.detailButton.render(painter);
	}

	/**
	 * Records the touch and locks the coming tap once a bar moves more than 2 px. It then routes
	 * the move: the second list's bar only when the finger is over that list's column, the strip
	 * bars as in onPress, and the own-list bar last.
	 */
	@Override
	protected void onDrag(int x, int y) {
		touchX = x;
		touchY = y;
		int verticalDelta = this.verticalBar.getScrollY();
		int horizontalDelta = this.horizontalBar.getScrollY();
		// a drag beyond a few pixels cancels the tap on release
		if (this.verticalBar != null && Math.abs(verticalDelta) > 2) {
			this.touchLocked = true;
		}
		if (this.horizontalBar != null && Math.abs(horizontalDelta) > 2) {
			this.touchLocked = true;
		}

		// A drag drops any strip target chosen earlier.
		this.targetSlot = -1;
		if (!this.sameRow) {
		}

		// In the list states the vertical bar follows only over the second list's column, and only
		// while the own list is not dragging and the strips do not share a row; menuDragging keeps
		// the fling result.
		if (this.state == 4 || this.state == 11 || this.state == 2 || this.state == 16 || this.state == 6
				|| this.state == 5) {
			if (touchX > listX - scrollX && touchX < listX - scrollX + rowWidth) {
				if (!this.listDragging && !this.sameRow) {
					this.verticalBar.touchMove(x, y);
					this.menuDragging = this.itemListC.fling((float) verticalDelta);
				}
			} else {
				this.menuDragging = false;
			}
		}

		// The storage panel also receives the vertical delta, and so does the stock list outside
		// the dialog states 8, 18 and 19.
		this.slotPanel.handleDrag((float) verticalDelta);
		if (this.state != 18 && this.state != 19 && this.state != 8) {
			this.itemListB.drag((float) verticalDelta);
		}

		if (this.state != 7 && this.state != 19 && this.state != 8) {
			this.playerScrollBar.touchMove(x, y);
		}
		if (this.state == 4 && this.state != 7 && this.state != 8) {
			this.shopScrollBar.touchMove(x, y);
		}
		// The horizontal drag is ignored while the vertical list is moving or the player strip is
		// stopped. This makes a gesture scroll one list at a time.
		if (!this.menuDragging && !this.playerList.isStopped()) {
			this.horizontalBar.touchMove(x, y);
			this.listDragging = this.itemListA.dragScroll((float) (-horizontalDelta));
		}
	}

	/** Advances the slide animation and updates the panel offsets. */
	void updateScrollPosition() {
		// While a slide is pending the scroller is stepped, and scrollX takes its x. slideOffset
		// grows by twice the change, so the detail panel moves twice as fast; for example x going
		// from 40 to 50 adds 20. The first step measures from scrollBase 0. When the slide ends,
		// delta and base return to 0 but scrollX keeps its last value.
		if (this.scrollPendingFlag) {
			this.scrollPendingFlag = this.stepScroller();
			if (this.scrollCurX != 0) {
				this.scrollDelta = this.scrollCurX - this.scrollBase;
				this.scrollBase = this.scrollCurX;
				this.scrollX = this.scrollBase;
				slideOffset += this.scrollDelta * 2;
			}
		} else {
			this.scrollDelta = 0;
			this.scrollBase = 0;
		}
	}

	/**
	 * Takes the current character from the player strip on each paint. When it changes, the list
	 * scrolls to the top and any selection moves to row 0. The list is drawn at contentX +
	 * scrollX.
	 */
	public void drawItemList(CanvasPainter painter) {
		this.unitIndex = this.playerList.getResult();
		if (this.shownUnitIndex != this.unitIndex) {
			this.itemListA.setScrollOffset(0);
			if (this.selectedItem >= 0) {
				this.selectedItem = 0;
				this.itemListA.setSelectedIndex(this.selectedItem);
			}
		}
		this.shownUnitIndex = this.unitIndex;
		this.itemListA.loadEntries(this.unitIndex);
		this.itemListA.paint(painter, contentX + scrollX, contentY);
	}

	/**
	 * Starts a slide from the ShapeRenderer origin without checking scrolling; callers use the
	 * result as their running flag.
	 */
	public boolean startSlide(int deltaX, int deltaY) {
		return this.scroller.startScroll(ShapeRenderer.centerOffsetX, ShapeRenderer.offsetY, deltaX, deltaY,
				this.scrollDuration);
	}

	/**
	 * Draws the selected own item's detail at contentX - slideOffset, so it slides opposite to the
	 * list. In state 6 the floating sell button shows only when its row lies between lowerRowY -
	 * 15 and lowerRowY + 200 and no list is dragging. In state 9 the sell button, plus a use or
	 * repair button for categories 8..16 or 1..6, are drawn where onRelease tests them.
	 */
	public void drawSelectedItem(CanvasPainter painter) {
		if (this.selectedItem != -1) {
			CharacterState item = this.itemListA.getItem(this.selectedItem);
			if (item != null) {
				this.updateScrollPosition();
				this.descriptionBox.setPosition(nameX - slideOffset + 10, nameY + 40 + 60);
				this.descriptionBox.setSize(210, 170);
				this.descriptionBox.setClipSize(210, 170);
				this.descriptionBox.setSize(210, 170);
				this.descriptionBox.setText(GameData.getItemTable().getDescription(item.getTypeId()));
				this.itemRenderer.drawPanel(painter, contentX - slideOffset, contentY);
				this.itemRenderer.drawEntry(painter, item, item.getTypeId(), nameX - slideOffset, portraitY, this.descriptionBox, this.modeCode == 6);
				switch (this.state) {
				case 6:
					ownItemButtonX = listX + scrollX - 40;
					ownItemButtonY = listY + rowHeight * this.selectedItem + this.itemListA.getListOffset();
					if (!this.listDragging && this.needsRedraw && !this.menuDragging && ownItemButtonY >= lowerRowY - 15
							&& ownItemButtonY <= lowerRowY + 200) {
						this.imageButton.drawPrimary(painter, this.selectedItem, ownItemButtonX, ownItemButtonY);
					}
					break;
				case 9: {
					this.statusRenderer.drawLabel(painter, Strings.sellLabel, 21, infoPanelX - slideOffset, infoPanelY);
					Unit unit = (Unit) this.items.elementAt(this.unitIndex);
					// consumables get a use button, equipment a repair button
					if (GameData.getItemTable().getCategory(unit.getItem(this.selectedItem).getTypeId()) != 7
							&& GameData.getItemTable().getCategory(unit.getItem(this.selectedItem).getTypeId()) < 17) {
						if (GameData.getItemTable().getCategory(unit.getItem(this.selectedItem).getTypeId()) >= 8
								&& GameData.getItemTable().getCategory(unit.getItem(this.selectedItem).getTypeId()) <= 16) {
							this.labelText = Strings.useLabel;
						} else if (GameData.getItemTable().getCategory(unit.getItem(this.selectedItem).getTypeId()) >= 1
								&& GameData.getItemTable().getCategory(unit.getItem(this.selectedItem).getTypeId()) <= 6) {
							this.labelText = Strings.repairLabel;
						}
						this.statusRenderer.drawLabel(painter, this.labelText, 23, infoPanelRight - slideOffset, infoPanelY);
					}
					break;
				}
				default:
					break;
				}
			}
		}
	}

	/**
	 * computeScroll reports whether the scroller still moves. Positions are copied only then, so
	 * after the slide ends scrollCurX and scrollCurY keep their last values.
	 */
	public boolean stepScroller() {
		boolean running = this.scroller.computeScroll();
		if (running) {
			this.scrollCurX = this.scroller.getCurrX();
			this.scrollCurY = this.scroller.getCurrY();
		}
		return running;
	}

	/**
	 * Returns every slide offset to zero and closes the dialog; setState(1) calls it when the main
	 * menu opens.
	 */
	public void resetScroll() {
		this.listIndex = 0;
		this.scrollDelta = 0;
		this.scrollBase = 0;
		this.scrollX = 0;
		slideOffset = 0;
		this.scrolling = false;
		this.showDialog = false;
		this.statusChanged = false;
	}

	/**
	 * onRelease calls this before handling a tap, so a release ends every drag mode.
	 */
	public void clearDragFlags() {
		this.listDragging = false;
		this.menuDragging = false;
		this.stripMoving = false;
		this.listMoving = false;
	}
}
