/*
 * Drives the running sketch through its game flow: the splash that main() opens, picking a hero
 * with the mouse, leaving state 8 with space, walking the map, entering doors, the punching and
 * shooting levels, the third F, the last gate and the letter shortcuts. The first test builds its
 * own sketch through main() and its own gate. The others use the sketch and gate from SketchTest.
 * Each sets fields such as GAMESTATE, heroType or map positions directly, and calls the key
 * handlers synchronously. It then lets whole frames run with frames(n) and checks fields or pixels
 * while the next frame is held.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Toolkit;
import java.awt.event.AWTEventListener;
import java.awt.event.ContainerEvent;

import org.junit.Test;

import processing.core.PApplet;

/** One test a job of ../shared/jobs.md, in its order. */
public class JobsTest extends SketchTest {

	/** Dark pixels in a band of the sketch: the text drawn there in black. */
	static int darkPixels(PApplet p, int x0, int x1, int y0, int y1) {
		// Counts pixels in the half-open box [x0,x1)×[y0,y1) with brightness under 60. It reads
		// the current pixels with get(), so call it only while a frame is held.
		int n = 0;
		for (int y = y0; y < y1; y++)
			for (int x = x0; x < x1; x++)
				if (p.brightness(p.get(x, y)) < 60) n++;
		return n;
	}

	@Test
	public void mainOpensTheSplashInPresentMode() throws InterruptedException {
		// The sketch that main() adds to its frame gets a gate before its animation thread starts.
		Gate[] gates = new Gate[1];
		// One-element arrays let the listener lambda hand the sketch and its gate back to the
		// test, since a lambda cannot assign a local variable.
		Shada1_0[] found = new Shada1_0[1];
		AWTEventListener added = e -> {
			Component c = ((ContainerEvent) e).getChild();
			if (e.getID() == ContainerEvent.COMPONENT_ADDED && c instanceof Shada1_0) {
				found[0] = (Shada1_0) c;
				gates[0] = new Gate(found[0]);
			}
		};
		// Only container events reach the listener, so the cast to ContainerEvent holds. The
		// listener is removed in finally so that frames built later don't get a second gate.
		Toolkit.getDefaultToolkit().addAWTEventListener(added, AWTEvent.CONTAINER_EVENT_MASK);
		try {
			Shada1_0.main(new String[0]);
		} finally {
			Toolkit.getDefaultToolkit().removeAWTEventListener(added);
		}
		Shada1_0 m = found[0];
		// If main() added no Shada1_0, gates[0] is still null and this line throws.
		gates[0].setUp();
		try {
			gates[0].frames(2); // the labels take their size at the end of the first frame
			assertTrue(m.frame.isUndecorated());
			// Present mode shows here as an undecorated frame with the screen's size.
			assertEquals(Toolkit.getDefaultToolkit().getScreenSize(), m.frame.getSize());
			assertEquals(0, m.GAMESTATE);
			assertNotNull(m.danPunch);
			// Each band only has to reach a minimum count of dark pixels, so the text is found
			// without matching exact glyphs.
			assertTrue("title", darkPixels(m, 250, 550, 110, 355) > 2000);
			assertTrue("credits", darkPixels(m, 200, 600, 555, 575) > 200);
			assertTrue("shaan", darkPixels(m, 80, 150, 515, 540) > 50);
			assertTrue("dan", darkPixels(m, 655, 705, 515, 540) > 50);
		} finally {
			// Closing through the gate lets the held frame finish before disposal, so the
			// animation thread is not left blocked in pre().
			gates[0].close(m);
		}
	}

	@Test
	public void theSplashPicksTheHeroUnderTheMouse() throws InterruptedException {
		// At (120, 440) one frame sets the highlight colour sT and size sS. A second frame with
		// the button down picks hero 2 and moves to state 8.
		s.mouseX = 120;
		s.mouseY = 440;
		frames(1);
		assertEquals(s.color(237, 28, 36), s.sT);
		assertEquals(30, s.sS);
		s.mousePressed = true;
		frames(1);
		assertEquals(2, s.heroType);
		assertEquals(8, s.GAMESTATE);

		// The button is still down, so one frame over x 675 picks hero 1.
		s.GAMESTATE = 0;
		s.mouseX = 675;
		frames(1);
		assertEquals(1, s.heroType);
		assertEquals(8, s.GAMESTATE);
	}

	@Test
	public void spaceLeavesTheIntroductionForTheHerosMap() throws InterruptedException {
		// Space alone picks the next state: hero 1 goes to 5, hero 2 to 6, the two map states that
		// onMap uses.
		s.heroType = 1;
		s.GAMESTATE = 8;
		frames(1);
		tap(' ', 32);
		assertEquals(5, s.GAMESTATE);
		s.GAMESTATE = 8;
		s.heroType = 2;
		tap(' ', 32);
		assertEquals(6, s.GAMESTATE);
	}

	@Test
	public void arrowKeysWalkTheMapInEightDirections() throws InterruptedException {
		// From the origin, 20 frames of RIGHT bring xMap to -100, so each frame moves 5 px and
		// xMap falls as the walker goes right.
		onMap(2, 0, 0);
		press((char) PApplet.CODED, PApplet.RIGHT);
		frames(20);
		assertEquals("walk", s.sha.current_pose);
		assertEquals(-100, s.sha.xMap, 0);
		// With UP also held, ten frames move 5 px on both axes: xMap -150, yMap 50.
		press((char) PApplet.CODED, PApplet.UP);
		frames(10);
		assertEquals("walkDUp", s.sha.current_pose);
		assertEquals(-150, s.sha.xMap, 0);
		assertEquals(50, s.sha.yMap, 0);
		release((char) PApplet.CODED, PApplet.RIGHT);
		release((char) PApplet.CODED, PApplet.UP);
		frames(1);
		assertEquals("standDUp", s.sha.current_pose);
		// Five frames of DOWN take yMap from 50 to 25.
		hold(PApplet.DOWN, 5);
		assertEquals(25, s.sha.yMap, 0);
		frames(1);
		assertEquals("standDown", s.sha.current_pose);
		assertEquals(s.sha.xMap, s.mainMap.xMove, 0);
	}

	@Test
	public void kylesDoorLeadsToThePunchingLevel() throws InterruptedException {
		// Two frames right from -1040 reach the door (state 9), and space then opens state 1.
		onMap(1, -1040, 1330);
		hold(PApplet.RIGHT, 2);
		assertEquals(9, s.GAMESTATE);
		tap(' ', 32);
		assertEquals(1, s.GAMESTATE);
	}

	@Test
	public void aPunchKnocksOutTheEnemyFacedAndScores() throws InterruptedException {
		s.heroType = 1;
		s.GAMESTATE = 1;
		// One frame with est a second old leaves exactly one enemy. est is then pushed 100 s
		// ahead.
		s.est = s.millis() - 1000;
		frames(1);
		assertEquals(1, s.enemies.size());
		s.est = s.millis() + 100000;
		Shada1_0.kanyang k = (Shada1_0.kanyang) s.enemies.get(0);
		// The enemy is 60 px left and both face -1, so the next frame knocks it out and scores 1.
		k.kanx = s.dan.herox - 60;
		k.facing = -1;
		s.dan.facing = -1;
		press(' ', 32);
		// The pose changes inside keyPressed itself, before any frame runs.
		assertEquals("punch", s.dan.current_pose);
		frames(1);
		assertFalse(k.alive);
		assertEquals(1, s.score);
	}

	@Test
	public void ramirosDoorShowsTheTakeOffOnEveryTrip() throws InterruptedException {
		onMap(2, -1040, 405);
		hold(PApplet.RIGHT, 2);
		// The trip runs twice, with GAMESTATE set back to 10, to show the take-off starts from the
		// ground each time.
		for (int trip = 0; trip < 2; trip++) {
			assertEquals(10, s.GAMESTATE);
			tap(' ', 32);
			frames(5);
			assertEquals(32, s.GAMESTATE);
			assertFalse(s.flyUp);
			// flyY rests at 520 minus the sprite's height. It stays there while UP is held and
			// rises only after release.
			assertEquals(520 - s.shaanFly.height, s.flyY);
			press((char) PApplet.CODED, PApplet.UP);
			frames(5);
			assertEquals(520 - s.shaanFly.height, s.flyY);
			release((char) PApplet.CODED, PApplet.UP);
			frames(2);
			assertTrue(s.flyY < 520 - s.shaanFly.height);
			// Up to 100 frames are allowed for the flight to reach state 3.
			for (int i = 0; i < 100 && s.GAMESTATE != 3; i++)
				frames(1);
			assertEquals(3, s.GAMESTATE);
			s.GAMESTATE = 10;
		}
	}

	@Test
	public void theShootingLevelMovesFiresAndScores() throws InterruptedException {
		s.heroType = 2;
		s.GAMESTATE = 3;
		s.st = s.millis() + 100000;
		s.heroY = 300;
		press((char) PApplet.CODED, PApplet.UP);
		frames(1);
		// heroSpeedY is 0.6 after one frame, and after the second frame heroY is 300 − 0.6 − 1.176
		// = 298.224.
		assertEquals(0.6f, s.heroSpeedY, 0.001f);
		frames(1);
		assertEquals(300 - 0.6f - 1.176f, s.heroY, 0.001f);
		release((char) PApplet.CODED, PApplet.UP);
		// The press sets shooting, and the release fires one bullet at the foe placed 35 px below
		// heroY at x 400.
		press(' ', 32);
		assertTrue(s.shooting);
		// enemy is an inner class, so it needs the sketch instance.
		Shada1_0.enemy foe = s.new enemy();
		foe.init(400, s.heroY + 35);
		s.enemies1.add(foe);
		release(' ', 32);
		assertFalse(s.shooting);
		assertEquals(1, s.bullets.size());
		frames(8);
		assertFalse(foe.alive);
		assertEquals(1, s.score);
	}

	@Test
	public void theThirdFEndsTheGame() throws InterruptedException {
		// With fs 2 and no health, one frame adds the third F and moves to state 4, which the next
		// frame keeps.
		s.heroType = 1;
		s.GAMESTATE = 1;
		s.fs = 2;
		s.dan.healthpoint = 0;
		frames(1);
		assertEquals(3, s.fs);
		assertEquals(4, s.GAMESTATE);
		frames(1);
		assertEquals(4, s.GAMESTATE);
	}

	@Test
	public void thePassedThesisGateLeadsToGraduation() throws InterruptedException {
		// With both clear flags set, 30 frames up from (-50, 1430) reach state 12.
		onMap(2, -50, 1430);
		s.kyleClear = true;
		s.ramiroClear = true;
		hold(PApplet.UP, 30);
		assertEquals(12, s.GAMESTATE);
	}

	@Test
	public void shortcutKeysJumpAndMarkClasses() throws InterruptedException {
		// These taps need no frame: k gives state 3, s state 6, d state 5, p sets all three flags
		// and o clears them.
		tap('k', 'K');
		assertEquals(3, s.GAMESTATE);
		tap('s', 'S');
		assertEquals(6, s.GAMESTATE);
		tap('d', 'D');
		assertEquals(5, s.GAMESTATE);
		tap('p', 'P');
		assertTrue(s.kyleClear && s.ramiroClear && s.joelClear);
		tap('o', 'O');
		assertFalse(s.kyleClear || s.ramiroClear || s.joelClear);
	}
}
