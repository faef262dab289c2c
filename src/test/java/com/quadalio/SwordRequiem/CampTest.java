/*
 * Drives the camp's screens (bazaar, temple, save, campaign, preview) and the battle's trade and
 * skill screens with taps and key presses on a Host, then checks the party, bag and money kept in
 * the GameSession singleton. Each test builds its start in one of two ways: boot() sets up chapter
 * 1's party and camp() saves it to a slot and loads it back, or chapterOne() plays a new game up
 * to its first player turn. The host field is shared between a test and finish(), which runs after
 * every test. finish() shuts the host and then unloads the stage that StageManager keeps across
 * tests in the same JVM.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.MotionEvent;
import app.gfx.DisplaySurface;
import app.gfx.Host;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The camp between chapters, reached as a player reaches it from the main menu: a camp save
 * before chapter 2 holding chapter 1's party, loaded through Load. Also the party's trade and skill
 * screens, reached from chapter 1's map as a new game starts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h320dp-land", shadows = DisplaySurface.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CampTest {
    /**
     * Set by boot() or chapterOne(); finish() calls it after every test, so each test must call
     * one of them first.
     */
    Host host;

    @After
    public void finish() {
        // The host is finished before the stage is unloaded, so no screen of the running game is
        // left on a stage that is gone.
        host.finish();
        dropStage();
    }

    /** Unloads a loaded chapter, as the end of the process does, so a new game loads its own. */
    static void dropStage() {
        // Unloads only while terrain is present, so a second call, or a call with nothing loaded,
        // does nothing.
        if (StageManager.getInstance().getTerrain() != null) {
            StageManager.getInstance().unload();
        }
    }

    /** A quick tap, down and up within one frame, then a wait. */
    void tap(int x, int y) {
        // Down and up are sent back to back with no idle between them, so both land before the
        // game's next frame.
        host.touch(MotionEvent.ACTION_DOWN, x, y);
        host.touch(MotionEvent.ACTION_UP, x, y);
        host.idle(400);
    }

    /** Taps a camp row (0 Campaign ... 4 Save) twice, the second tap confirming it. */
    void row(int row) {
        // Worked y values: row 0 is 75, row 1 (the bazaar) is 125 and row 4 (Save) is 275. Two
        // taps and the extra idle give the screen 1400 ms to open.
        tap(390, 75 + 50 * row);
        tap(390, 75 + 50 * row);
        host.idle(600);
    }

    /**
     * A raw Vector whose elements unit(i) casts to Unit.
     */
    static Vector party() {
        return GameSession.getInstance().getEntries();
    }

    static Unit unit(int i) {
        return (Unit) party().get(i);
    }

    static int money() {
        return GameSession.getInstance().getLimit();
    }

    /**
     * Boots to the main menu and sets up chapter 1's party as the program does; the caller
     * shapes it, then camp() saves it before chapter 2 and loads it.
     */
    void boot() {
        // Unloads first because a stage left loaded would keep SlgStage.loadStage below from
        // loading chapter 1's own.
        dropStage();
        host = new Host(Joymaster.class);
        StartTest.mainMenu(host, 245);
        // The session is reset before loading, so the stage fills an empty party. Mode 2 matches
        // the mode a real chapter 1 win leaves, as BattleTest checks.
        GameSession.getInstance().reset();
        BattleScreen battle = new BattleScreen();
        battle.setCameraOffset(new ShortPoint());
        SlgStage.loadStage(null, battle, null, (byte) 1);
        battle.clearDeadUnits();
        GameSession.getInstance().setMode((byte) 2);
    }

    SlgStage camp() {
        // This screen is never shown: releases at (200,85) and then (170,215) save the session.
        // Those are the same two points tapped below on the shown Load screen, so the load picks
        // the slot just written.
        SaveSlotScreen save = new SaveSlotScreen(3);
        save.onRelease(200, 85);
        save.onRelease(170, 215);
        // (240,133) is the main menu's Load, which opens a SaveSlotScreen.
        tap(240, 133);
        assertTrue(host.waitFor(SaveSlotScreen.class, 10000));
        tap(200, 85);
        tap(170, 215);
        assertTrue(host.waitFor(SlgStage.class, 30000));
        // A 1.5 s wait after the camp screen appears, before any row is tapped.
        host.idle(1500);
        return (SlgStage) Host.screen();
    }

    /** A new game's chapter 1, with no chapter left loaded by an earlier test. */
    BattleScreen chapterOne() {
        dropStage();
        host = new Host(Joymaster.class);
        return BattleTest.chapterOne(host);
    }

    /** Selects the hero and opens his command menu. */
    void openCommands(BattleScreen battle) {
        // The first tap selects the hero (state 13). A second tap on the same tile opens his
        // commands, which gets a fixed one-second wait instead of a state check.
        BattleTest.tapTile(host, battle, 2, 9);
        BattleTest.waitState(host, 13, 2000);
        BattleTest.tapTile(host, battle, 2, 9);
        host.idle(1000);
    }

    static Set<CharacterState> held(Unit u) {
        // Item slots can hold null, which is removed so the set holds only real items. Comparing
        // sets ignores which slot an item moved to.
        Set<CharacterState> held = new HashSet<>(Arrays.asList(u.getItems()));
        held.remove(null);
        return held;
    }

    static int items() {
        // Sums over the whole party, so handing an item between units keeps the total, and only
        // buying or selling changes it.
        int n = 0;
        for (Object u : party()) {
            n += ((Unit) u).getItemCount();
        }
        return n;
    }

    @Test
    public void theBazaarSellsBuysAndRefusesWhenTheMoneyIsShort() {
        boot();
        // Leaves two units, so the one served by the shop is the hero or the other remaining unit.
        party().removeElementAt(2); // a party of two, the hero in it
        GameSession.getInstance().setLimit(600);
        camp();
        row(1);
        assertTrue(Host.screen() instanceof ShopScreen);
        int carried = items();
        // The entry at y 184 is tapped twice, then the item row at y 87; the price read is that of
        // item type 1.
        tap(80, 184);
        tap(80, 184);
        host.idle(1000);
        tap(140, 87);
        host.idle(800);
        int price = GameData.getItemTable().getValue((short) 1);
        tap(200, 87);
        tap(170, 200);
        // Worked: a price of 400 leaves 200. The second purchase is then refused, which holds only
        // while the price exceeds 300, half the 600 set above.
        assertEquals(600 - price, money());
        assertEquals(carried + 1, items());

        tap(200, 87);
        tap(170, 200);
        assertEquals("refused: too little money", 600 - price, money());
        assertEquals(carried + 1, items());
        tap(240, 160);
        tap(240, 160);
        tap(430, 30);
        tap(430, 30);
        host.idle(800);
        // The entry at y 234 is the one whose taps below sell an item.
        tap(80, 234);
        tap(80, 234);
        host.idle(1000);
        tap(240, 127);
        host.idle(500);
        // The row at y 127 is the unit's item 1 (87 + 40 × 1), so that item is read before it is
        // sold. Money then rises by its getExpReward().
        CharacterState sold = unit(((ShopScreen) Host.screen()).unitIndex).getItem(1);
        tap(220, 127);
        tap(170, 200);
        assertEquals(600 - price + sold.getExpReward(), money());
        assertEquals(carried, items());
        tap(430, 30);
        tap(430, 30);
        assertTrue(host.waitFor(SlgStage.class, 5000));
    }

    /** Opens the camp's bazaar and, with two taps, its menu entry at the given height. */
    ShopScreen bazaar(int y) {
        boot();
        camp();
        row(1);
        tap(80, y);
        tap(80, y);
        host.idle(1500);
        return (ShopScreen) Host.screen();
    }

    /** Exchange: a tap on the partner strip picks a partner, two taps on an item hand it over, and back. */
    @Test
    public void theBazaarsExchangeHandsAnItemToAPartnerAndTakesItBack() {
        ShopScreen shop = bazaar(84);
        Unit own = unit(shop.unitIndex);
        // Two rows above the unit: a neighbour's shorter glide can lose to the strip's 5 px snap.
        tap(45, 20);
        host.idle(1500);
        // partnerIndex is private and read by reflection, boxed as an Integer.
        Unit partner = unit((Integer) BattleTest.field(shop, "partnerIndex"));
        assertNotEquals("a partner other than the unit", own, partner);
        int carried = own.getItemCount(), held = partner.getItemCount();
        CharacterState given = own.getItem(1);
        // y 127 is the unit's item 1, the item read as given above. After the hand-over it sits at
        // the partner's index held, which is why the partner's row below is 87 + 40 × held (held 2
        // gives y 167).
        tap(320, 127);
        tap(320, 127);
        assertEquals(carried - 1, own.getItemCount());
        assertEquals(given, partner.getItem(held));
        tap(160, 87 + 40 * held);
        tap(160, 87 + 40 * held);
        assertEquals(carried, own.getItemCount());
        assertEquals(held, partner.getItemCount());
        assertTrue(held(own).contains(given));
        // One tap on each list, instead of two on the same item, must move nothing.
        tap(320, 127);
        tap(160, 127);
        assertEquals("a tap on each list's second item moves nothing", held, partner.getItemCount());
        tap(430, 30);
        // The private state byte 1 is the bazaar's menu.
        assertEquals("Back returns to the bazaar's menu", (byte) 1, BattleTest.field(shop, "state"));
    }

    /** Storage: two taps on a unit's item put it into the shared bag, two taps on it there take it out. */
    @Test
    public void theBazaarsStorageStoresAnItemAndTakesItOut() {
        ShopScreen shop = bazaar(134);
        Unit own = unit(shop.unitIndex);
        Inventory bag = GameSession.getInstance().getBag();
        int carried = own.getItemCount(), stored = bag.size();
        // Item 0 is read because y 109 below is the row the taps act on. The bag's list is then
        // tapped at x 167 to take it out.
        CharacterState sword = own.getItem(0);
        tap(320, 109);
        tap(320, 109);
        assertEquals(carried - 1, own.getItemCount());
        assertEquals(stored + 1, bag.size());
        tap(167, 109);
        tap(167, 109);
        assertEquals(carried, own.getItemCount());
        assertEquals(stored, bag.size());
        assertTrue(held(own).contains(sword));
        tap(430, 30);
        assertEquals((byte) 1, BattleTest.field(shop, "state"));
    }

    @Test
    public void theTempleChangesAClassWithItsItemOnlyAndResurrectsForItsPrice() {
        boot();
        // Both units are raised to level 10, so the two differ only in the item of type 129 that
        // unit 0 is given.
        GameData.getGrowTable().setLevel(unit(0), (byte) 10);
        GameData.getGrowTable().setLevel(unit(1), (byte) 10);
        unit(0).addItem(new CharacterState((short) 129));
        // State 9 is the value the resurrection check below expects to be gone.
        unit(2).setState((byte) 9);
        camp();
        Unit withItem = unit(0), without = unit(1), fallen = unit(2);
        int carried = withItem.getItemCount();
        row(2);
        tap(340, 205);
        assertTrue(host.waitFor(EquipmentScreen.class, 5000));
        host.idle(500);
        tap(330, 100);
        tap(330, 100);
        tap(170, 265);
        host.idle(300);
        // Unit 1 keeps class 5 because it lacks the item; unit 0 changes to class 1 and spends the
        // item.
        assertEquals("refused without the item", 5, without.getStats().getClassId());
        tap(240, 160);
        tap(150, 100);
        tap(150, 100);
        tap(170, 265);
        host.idle(300);
        assertEquals(1, withItem.getStats().getClassId());
        assertEquals(carried - 1, withItem.getItemCount());
        tap(420, 35);
        assertTrue(host.waitFor(SlgStage.class, 5000));

        int before = money();
        tap(340, 265);
        assertTrue(host.waitFor(EquipmentScreen.class, 5000));
        host.idle(500);
        tap(150, 100);
        tap(150, 100);
        tap(170, 215);
        host.idle(300);
        // Worked: the price is cfgUpperG plus cfgUpperH per level of the fallen unit, so level 3
        // costs cfgUpperG + 3 × cfgUpperH.
        assertEquals(before - GameConfig.cfgUpperG - GameConfig.cfgUpperH * fallen.getStats().getLevel(), money());
        assertNotEquals(9, fallen.getStats().getStatus());
    }

    @Test
    public void aCampSaveIsFreeAndMenuLeadsBackToTheMainMenu() {
        boot();
        camp();
        // The value read by getStage must be the same after the save, so saving from the camp
        // costs nothing.
        int coins = GameSession.getInstance().getStage();
        row(4);
        assertTrue(host.waitFor(SaveSlotScreen.class, 5000));
        tap(200, 135);
        tap(170, 215);
        // Slot 1, at y 135, now holds kind 1 at level 2, the chapter the camp leads to.
        assertEquals(1, GameMain.slots[1].getKind());
        assertEquals(2, GameMain.slots[1].level);
        assertEquals(coins, GameSession.getInstance().getStage());
        tap(410, 30);
        assertTrue(host.waitFor(SlgStage.class, 5000));
        host.idle(500);
        // (410,25) is the camp's Menu; (170,215) confirms leaving, which returns to main menu type
        // 0.
        tap(410, 25);
        tap(170, 215);
        assertTrue(host.waitFor(MenuScreen.class, 20000));
        assertEquals(0, StartTest.menuType(Host.screen()));
        host.idle(1000);
        // Load is opened once more to show the main menu still takes taps.
        tap(240, 133);
        assertTrue("the main menu still answers (its sounds are kept)", host.waitFor(SaveSlotScreen.class, 10000));
    }

    @Test
    public void campaignPicksUnitsUpToTheMapsCountAndStartsTheDeployment() {
        boot();
        camp();
        row(0);
        assertTrue(host.waitFor(UnitSelectScreen.class, 5000));
        UnitSelectScreen select = (UnitSelectScreen) Host.screen();
        // The hero is counted from the start; the next four taps leave three units picked.
        assertEquals("the hero is forced in", 1, select.selectedCount);
        tap(330, 100);
        tap(260, 125);
        tap(150, 150);
        tap(90, 175);
        assertEquals(3, select.selectedCount);
        // (330,100) and then (410,125) open a unit's CharacterMenu; (440,30) returns to the
        // selection.
        tap(330, 100);
        tap(410, 125);
        assertTrue(host.waitFor(CharacterMenu.class, 5000));
        tap(440, 30);
        assertTrue(host.waitFor(UnitSelectScreen.class, 5000));
        tap(240, 275);
        assertTrue(host.waitFor(BattleScreen.class, 20000));
        BattleScreen battle = (BattleScreen) Host.screen();
        // Waits up to 50 × 100 ms for state 1, the deployment.
        for (int i = 0; i < 50 && battle.state != 1; i++) {
            host.idle(100);
        }
        assertEquals("the deployment", 1, battle.state);
        for (int i = 0; i < 3; i++) {
            // Each of the first three party units must be placed on the new map.
            assertNotEquals(null, battle.getUnitById(unit(i).getStats().getId()));
        }
    }

    @Test
    public void previewShowsTheMapAndSkipReturnsToTheCamp() {
        boot();
        SlgStage camp = camp();
        row(3);
        assertTrue(host.waitFor(BattleScreen.class, 5000));
        BattleScreen battle = (BattleScreen) Host.screen();
        // State 3 is the preview; (55,40) skips it. The camp that then opens is a new SlgStage
        // instance.
        assertEquals(3, battle.state);
        tap(55, 40);
        assertTrue(host.waitFor(SlgStage.class, 10000));
        assertNotEquals(camp, Host.screen());
    }

    /** The battle's Exchange opens TradeScreen, where two taps on an item hand it to the other unit. */
    @Test
    public void exchangeTradesTwoItemsBetweenNeighbours() {
        BattleScreen battle = chapterOne();
        Unit hero = battle.getUnit(battle.findUnitIndex((short) 2, (short) 9)), ally = null;
        for (int i = 0; i < battle.units().size(); i++) {
            // Each pass overwrites ally, so the last player unit other than the hero that holds an
            // item is chosen.
            Unit u = battle.units().get(i);
            ally = u != hero && u.getStats().isPlayer() && u.getItemCount() > 0 ? u : ally;
        }
        battle.moveUnitNear(ally, (short) 3, (short) 9, false);
        CharacterState given = hero.getItem(0), taken = ally.getItem(0);
        int carried = hero.getItemCount();
        openCommands(battle);
        // The button in infoPanel leads to state 57; two taps on (3,9) pick the ally.
        host.tap(battle.infoPanel.left + 65, battle.infoPanel.top + 20);
        BattleTest.waitState(host, 57, 2000);
        BattleTest.tapTile(host, battle, 3, 9);
        BattleTest.tapTile(host, battle, 3, 9);
        assertTrue(host.waitFor(TradeScreen.class, 5000));
        host.idle(500);
        tap(150, 90);
        assertEquals("one tap picks the item and moves nothing", carried, hero.getItemCount());
        tap(150, 90);
        tap(310, 90);
        tap(310, 90);
        // After four taps the counts are unchanged while the two first items have swapped owners.
        assertEquals("the tap that opened the screen moved nothing", carried, hero.getItemCount());
        assertTrue(Arrays.asList(ally.getItems()).contains(given));
        assertTrue(Arrays.asList(hero.getItems()).contains(taken));
        Set<CharacterState> heroHeld = held(hero), allyHeld = held(ally);
        CharacterState first = hero.getItem(0), other = ally.getItem(0);
        // Two centre presses; the hero's items are read twice, 200 ms apart, so an action repeated
        // on later frames would show as a change.
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.key(KeyEvent.KEYCODE_DPAD_CENTER);
        host.idle(300);
        Set<CharacterState> heroNow = held(hero);
        host.idle(200);
        assertEquals("a press acts once, not on every frame", heroNow, held(hero));
        // The expected sets are the ones before the presses, with the hero's and the ally's first
        // items swapped.
        heroHeld.remove(first);
        heroHeld.add(other);
        allyHeld.remove(other);
        allyHeld.add(first);
        assertEquals("by keys, one press picks once and the first items change hands", heroHeld, held(hero));
        assertEquals(allyHeld, held(ally));
        tap(410, 30);
        assertTrue(host.waitFor(BattleScreen.class, 5000));
        host.idle(500);
        // State 7 is the same a unit reaches after Wait in BattleTest.
        assertEquals("the trade ends the hero's turn", 7, hero.getState());
    }

    /**
     * A skill scroll used through the battle's Item command by a unit that knows four skills
     * opens SelectionScreen: by keys the player keeps three, and the new skill joins them.
     */
    @Test
    public void aFifthSkillIsLearnedByKeepingThreeOthersByKeys() {
        BattleScreen battle = chapterOne();
        Unit hero = battle.getUnit(battle.findUnitIndex((short) 2, (short) 9));
        // Codes 2 to 4 are added, and the hero must end up knowing four skills for the scroll to
        // open the selection.
        for (byte k = 2; k <= 4; k++) {
            hero.addSkillCode(k);
        }
        byte[] before = hero.getSkillCodes().clone();
        // The scroll of type 305 is added last, so its row is at y 60 + 40 × (carried − 1); with
        // three items that is 140.
        hero.addItem(new CharacterState((short) 305));
        int carried = hero.getItemCount();
        openCommands(battle);
        host.tap(battle.statusPanel.left + 65, battle.statusPanel.top + 20);
        BattleTest.waitState(host, 17, 2000);
        host.tap(100, 60 + 40 * (carried - 1));
        host.tap(300, 260);
        BattleTest.waitState(host, 25, 5000);
        host.tap(240, 160);
        assertTrue(host.waitFor(SelectionScreen.class, 5000));
        // Android key codes 23 and 20 are centre and down.
        for (int key : new int[] {23, 20, 23, 20, 23, 23}) {
            host.key(key);
            host.idle(300);
        }
        assertTrue(host.waitFor(BattleScreen.class, 5000));
        // The three skills first held are kept in order, and the scroll's slot index is appended
        // after them.
        assertArrayEquals(new byte[] {before[0], before[1], before[2], GameData.getItemTable().toSlotIndex((short) 305)},
                hero.getSkillCodes());
        assertEquals("the scroll is used up", carried - 1, hero.getItemCount());
    }
}
