import static org.junit.Assert.assertTrue;

import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;

import processing.core.PApplet;

/**
 * Starts the real sketch in a window of its own (under Xvfb, with the sound-card stand-in), and
 * drives it frame by frame through a gate at the start of each frame, as Processing delivers input.
 */
public abstract class SketchTest {
	Shada1_0 s;

	Gate gate;

	@Before
	public void start() throws InterruptedException {
		s = new Shada1_0();
		// The gate registers before runSketch starts the animation thread, so the first frame is
		// already held.
		gate = new Gate(s);
		PApplet.runSketch(new String[] { "Shada1_0" }, s);
		gate.setUp();
		// One frame is drawn before each test, as some sizes are only set at the end of the first
		// frame.
		frames(1);
	}

	@After
	public void stop() throws InterruptedException {
		gate.close(s);
	}

	/**
	 * Holds a sketch's animation thread at the start of each frame, so that a test changes the
	 * sketch, or reads its pixels, only between two frames.
	 */
	public static class Gate {
		final Semaphore go = new Semaphore(0), held = new Semaphore(0), drawn = new Semaphore(0);

		Gate(PApplet p) {
			p.registerMethod("pre", this);
			p.registerMethod("post", this);
		}

		public void pre() {
			held.release();
			// This wait is uninterruptible, so an interrupt of the animation thread cannot let a
			// frame through without a permit.
			go.acquireUninterruptibly();
		}

		public void post() {
			// Only close() takes these, so one permit piles up for each frame.
			drawn.release();
		}

		static void await(Semaphore s) throws InterruptedException {
			// A frame that never arrives fails the test after 60 s instead of hanging it.
			assertTrue("timed out", s.tryAcquire(60, TimeUnit.SECONDS));
		}

		/** Waits until setup() is done and the first frame is held. */
		void setUp() throws InterruptedException {
			await(held);
		}

		/** Lets n frames be drawn, and returns with the next one held. */
		void frames(int n) throws InterruptedException {
			for (int i = 0; i < n; i++) {
				go.release();
				await(held);
			}
		}

		/** Lets the held frame be the last, and closes the sketch once it is drawn. */
		void close(PApplet p) throws InterruptedException {
			p.noLoop();
			// Drops the permits of earlier frames, so the wait below is for the last frame's
			// post().
			drawn.drainPermits();
			go.release();
			await(drawn);
			// The sketch is disposed only after the last frame is drawn, never while it draws.
			p.dispose();
			p.frame.dispose();
		}
	}

	void frames(int n) throws InterruptedException {
		gate.frames(n);
	}

	void press(char key, int keyCode) {
		s.key = key;
		s.keyCode = keyCode;
		// This is called on the test thread while the frame is held, so input lands between two
		// frames.
		s.keyPressed();
	}

	void release(char key, int keyCode) {
		s.key = key;
		s.keyCode = keyCode;
		s.keyReleased();
	}

	/** Presses and releases a key, as a tap of it. */
	void tap(char key, int keyCode) {
		press(key, keyCode);
		release(key, keyCode);
	}

	/** Holds an arrow key for n frames. */
	void hold(int keyCode, int n) throws InterruptedException {
		press((char) PApplet.CODED, keyCode);
		frames(n);
		release((char) PApplet.CODED, keyCode);
	}

	/** The shaan or dan map, with the walker placed at the given map position. */
	void onMap(int heroType, float xMap, float yMap) {
		s.heroType = heroType;
		s.GAMESTATE = heroType == 1 ? 5 : 6;
		if (heroType == 1) {
			s.da.xMap = xMap;
			s.da.yMap = yMap;
		} else {
			s.sha.xMap = xMap;
			s.sha.yMap = yMap;
		}
	}
}
