/*
 * Plays one whole attack exchange between two units built from the data tables. Each round is
 * resolved in BattleState and then animated by AttackEffectRenderer until it finishes. Per round
 * the loop calls runRound, reads whose turn it was and the damage, reset2, setUseFirstPlayer,
 * handleTurn, optionally advanceRounds, then reset and advance. It checks that the target's
 * getMaxHp value falls by exactly the sum of that round's queued damages while the striker's stays
 * put. It also checks that some round queued more than one blow.
 */
package com.quadalio.SwordRequiem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import app.gfx.Level;
import java.util.Vector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The battle scene: AttackEffectRenderer plays a BattleState exchange the way BattleScreen drives it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CombatSceneTest {
    /** A unit from the GAMECHAR table at level 1 with one weapon, as createUnitFromData makes it. */
    private static Unit unit(int charId, int weaponId, int x, boolean player) {
        // The order matters: the level is set from the growth table first, then the weapon is
        // added and index 0 selected, so the unit strikes with that one weapon.
        Unit unit = GameData.getGameCharTable().findRecord((byte) charId);
        GameData.getGrowTable().setLevel(unit, (byte) 1);
        unit.addItem(new CharacterState((short) weaponId));
        unit.setSelectedIndex(0);
        unit.setSide(player);
        unit.setPosition((short) x, (short) 5);
        return unit;
    }

    /** The damages the renderer has queued for its actions, in order. */
    @SuppressWarnings("unchecked")
    private static Vector<String> queued(AttackEffectRenderer effect) throws Exception {
        // Returns the renderer's own private vector, so it must be read before effect.reset() and
        // advance() run for the round.
        java.lang.reflect.Field field = AttackEffectRenderer.class.getDeclaredField("damages");
        field.setAccessible(true);
        return (Vector<String>) field.get(effect);
    }

    @Test
    public void theTurnQueuePlaysEachRoundOfAnExchangeInOrderAndFinishes() throws Exception {
        // The game needs an attached activity before GameData.load reads the asset tables.
        Level.attach(Robolectric.buildActivity(Activity.class).setup().get());
        GameMain.languageCode = 2;
        Strings.useEnglish();
        GameData.load(null);
        // A Swordsman's Twin Blade strikes twice a round (advanceRounds); the Brigand's axe counters.
        // Neither has a personal skill, so no skill sound is asked of the (unloaded) resources.
        Unit player = unit(62, 5, 5, true);
        Unit brigand = unit(56, 21, 6, false);
        BattleState log = new BattleState();
        AttackEffectRenderer effect = new AttackEffectRenderer(log);
        // resetState, resolveAttack and initRound must run in this order before the first
        // runRound.
        log.resetState();
        log.resolveAttack(player, (byte) 1, brigand, (byte) 1);
        log.initRound();
        int rounds = 0;
        int doubles = 0;
        while (!log.isOver()) {
            // state 31 and startAttack, then state 33 until the animation is done
            log.runRound(false);
            boolean attackerTurn = log.isAttackerTurn();
            Unit target = attackerTurn ? brigand : player;
            Unit striker = attackerTurn ? player : brigand;
            // Both values are taken before the animation runs, because the blows are applied while
            // advance() plays the frames.
            short targetHp = target.getStats().getMaxHp();
            short strikerHp = striker.getStats().getMaxHp();
            // reset2 comes before anything is queued, so the queue summed below holds only this
            // round's blows.
            effect.reset2();
            effect.setUseFirstPlayer(attackerTurn);
            short damage = log.getDamageDealt();
            effect.handleTurn(damage);
            // A consecutive limit of n adds n-1 blows of the same damage. For example, a limit of
            // 2 queues one more blow, giving a queue of size 2 that counts as a double.
            byte limit = attackerTurn ? log.getAttackerConsecutiveLimit() : log.getDefenderConsecutiveLimit();
            if (limit > 1) {
                effect.advanceRounds(attackerTurn, limit - 1, damage);
            }
            int total = 0;
            for (String value : queued(effect)) {
                total += Short.parseShort(value);
            }
            doubles += queued(effect).size() > 1 ? 1 : 0;
            effect.reset();
            // The 200-frame cap makes an animation that never finishes fail the test instead of
            // hanging it.
            for (int frame = 0; !effect.isFinished(); frame++) {
                assertTrue("the animation ends", frame < 200);
                effect.advance();
            }
            // every queued blow landed once, on the target only
            assertEquals(Math.max(0, targetHp - total), target.getStats().getMaxHp());
            assertEquals(strikerHp, striker.getStats().getMaxHp());
            // The round counter bounds the exchange so a fight that never ends fails.
            assertTrue(++rounds < 50);
        }
        assertTrue("the blade struck twice in a round", doubles > 0);
    }
}
