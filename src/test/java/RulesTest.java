/*
 * Checks the edge cases under the game flow: a missed click, walls, a passed door, the gate that
 * needs two flags, punch reach and facing, the score of 15, lost health, bullet range, escaping
 * foes and contact in flight. enemyBeside() and foeAt() put the sketch into the punching or
 * shooting level. Each adds one enemy by hand and pushes est or st 100 s past now before any frame
 * runs.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import processing.core.PApplet;

/** The rules that the jobs rest on: the map's walls and gates, and the levels' scoring and Fs. */
public class RulesTest extends SketchTest {

	@Test
	public void aClickOutsideBothFiguresPicksNoHero() throws InterruptedException {
		// (400, 440) lies between the figures at x 120 and 675, so two frames leave state 0 and
		// heroType 0.
		s.mouseX = 400;
		s.mouseY = 440;
		s.mousePressed = true;
		frames(2);
		assertEquals(0, s.GAMESTATE);
		assertEquals(0, s.heroType);
	}

	@Test
	public void wallsStopTheWalker() throws InterruptedException {
		// Left from x 90 would reach 105 in three 5 px steps, but the wall holds it at 95. Up from
		// y 200 would reach 225, but it stops at 210.
		onMap(2, 90, 0);
		hold(PApplet.LEFT, 3);
		assertEquals(95, s.sha.xMap, 0);
		onMap(2, 0, 200);
		hold(PApplet.UP, 5);
		assertEquals(210, s.sha.yMap, 0);
	}

	@Test
	public void aPassedClassesDoorIsAWall() throws InterruptedException {
		// With kyleClear set, ten frames right from -1010 stop at -1015 in state 5, while the door
		// at -1040 opened in two frames.
		onMap(1, -1010, 1330);
		s.kyleClear = true;
		hold(PApplet.RIGHT, 10);
		assertEquals(5, s.GAMESTATE);
		assertEquals(-1015, s.da.xMap, 0);
	}

	@Test
	public void theThesisGateStaysShutUntilBothClassesArePassed() throws InterruptedException {
		// With only kyleClear set, 30 frames up from 1430 stop at 1440 and the state stays 6.
		onMap(2, -50, 1430);
		s.kyleClear = true;
		hold(PApplet.UP, 30);
		assertEquals(6, s.GAMESTATE);
		assertEquals(1440, s.sha.yMap, 0);
	}

	/** An enemy 60 px to the hero's left, walking right, in the punching level. */
	Shada1_0.kanyang enemyBeside() {
		s.heroType = 1;
		s.GAMESTATE = 1;
		s.est = s.millis() + 100000;
		Shada1_0.kanyang k = s.new kanyang();
		k.init("k_");
		// kanx is set after init, so init cannot move the enemy.
		k.kanx = s.dan.herox - 60;
		k.facing = -1;
		s.enemies.add(k);
		return k;
	}

	@Test
	public void aPunchLandsOnlyOnAFacedEnemyWithinReach() throws InterruptedException {
		Shada1_0.kanyang k = enemyBeside();
		// The punch facing +1 misses.
		s.dan.facing = 1;
		press(' ', 32);
		frames(1);
		assertTrue("facing away", k.alive);
		// The pose goes back to stand so the second press starts from the same pose as the first.
		// The punch lands at 60 px but not at 100 px.
		s.dan.current_pose = "stand";
		s.dan.facing = -1;
		k.kanx = s.dan.herox - 100;
		press(' ', 32);
		frames(1);
		assertTrue("out of reach", k.alive);
		assertEquals(0, s.score);
	}

	@Test
	public void fifteenKnockOutsPassTheClass() throws InterruptedException {
		enemyBeside();
		s.dan.facing = -1;
		// One knock-out makes 15, which sets kyleClear, returns to state 5 and zeroes the score.
		s.score = 14;
		press(' ', 32);
		frames(1);
		assertTrue(s.kyleClear);
		assertEquals(5, s.GAMESTATE);
		assertEquals(0, s.score);
	}

	@Test
	public void losingAllHealthCostsOneFAndReturnsToTheMapsStart() throws InterruptedException {
		// The hero starts near the door, so the asserts show the position is reset to (0, 0).
		s.da.xMap = -1050;
		s.da.yMap = 1330;
		for (int i = 0; i < 2; i++) {
			Shada1_0.kanyang k = enemyBeside();
			k.current_pose = "punch";
			// Both enemies are mid-punch with pst now, so one frame deals two hits.
			k.pst = s.millis();
		}
		s.dan.healthpoint = 1; // two punches in one frame take it below 0
		frames(1);
		assertEquals(1, s.fs);
		assertEquals(5, s.GAMESTATE);
		assertEquals(0, s.da.xMap, 0);
		assertEquals(0, s.da.yMap, 0);
		assertEquals(100, s.dan.healthpoint);
	}

	/** A still enemy of the shooting level, with shaan flying. */
	Shada1_0.enemy foeAt(float x, float y) {
		s.heroType = 2;
		s.GAMESTATE = 3;
		s.st = s.millis() + 100000;
		Shada1_0.enemy foe = s.new enemy();
		foe.init(x, y);
		// xspeed 0 keeps the foe where it was placed.
		foe.xspeed = 0;
		s.enemies1.add(foe);
		return foe;
	}

	@Test
	public void aBulletScoresWithin40Px() throws InterruptedException {
		Shada1_0.enemy foe = foeAt(600, 300);
		// 41 px off: the first frame leaves the foe alive, and the second knocks it out, removes
		// the bullet and scores.
		s.bullets.add(new processing.core.PVector(559, 300));
		frames(1);
		assertTrue(foe.alive);
		frames(1);
		assertFalse(foe.alive);
		assertEquals(1, s.score);
		assertEquals(0, s.bullets.size());
	}

	@Test
	public void anEnemyEscapingLeftCostsAPoint() throws InterruptedException {
		Shada1_0.enemy foe = foeAt(-125, 300);
		frames(1);
		assertEquals(0, s.score);
		// At -125 the foe stays. At -130 the next frame removes it and the score drops to -1.
		foe.x = -130;
		frames(1);
		assertEquals(-1, s.score);
		assertFalse(s.enemies1.contains(foe));
	}

	@Test
	public void fifteenPointsPassRamirosClassAndReturnToTheHerosMap() throws InterruptedException {
		// Both heroes pass in turn, with ramiroClear and score reset. Hero 1 returns to state 5
		// and hero 2 to state 6.
		for (int heroType = 1; heroType <= 2; heroType++) {
			foeAt(600, 300);
			s.heroType = heroType;
			s.ramiroClear = false;
			s.score = 14;
			s.bullets.add(new processing.core.PVector(600, 300));
			frames(1);
			assertTrue(s.ramiroClear);
			assertEquals(heroType == 1 ? 5 : 6, s.GAMESTATE);
			assertEquals(0, s.score);
		}
	}

	@Test
	public void touchingAnEnemyCostsAnF() throws InterruptedException {
		s.sha.xMap = -1050;
		s.sha.yMap = 405;
		s.heroY = 300;
		// The foe sits 199 px right and 40 px below the hero. Contact costs an F and moves sha
		// from the door to (0, 0) in state 6.
		foeAt(s.heroX + 170 + 29, 340);
		frames(1);
		assertEquals(1, s.fs);
		assertEquals(6, s.GAMESTATE);
		assertEquals(0, s.sha.xMap, 0);
		assertEquals(0, s.sha.yMap, 0);
	}
}
