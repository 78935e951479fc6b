import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;

import processing.core.PApplet;

/**
 * Starts the real sketch in a window of its own (under Xvfb, with the sound-card stand-in), and
 * drives it frame by frame with noLoop() and redraw(), as Processing delivers input.
 */
public abstract class SketchTest {
	Shada1_0 s;

	@Before
	public void start() throws InterruptedException {
		s = new Shada1_0();
		PApplet.runSketch(new String[] { "Shada1_0" }, s);
		waitFor(() -> s.frameCount > 1);
		s.noLoop();
		Thread.sleep(100);
	}

	@After
	public void stop() {
		s.dispose();
		s.frame.dispose();
	}

	static void waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		while (!done.getAsBoolean()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(2);
		}
	}

	void frames(int n) throws InterruptedException {
		for (int i = 0; i < n; i++) {
			int f = s.frameCount;
			s.redraw();
			waitFor(() -> s.frameCount > f);
		}
	}

	void press(char key, int keyCode) {
		s.key = key;
		s.keyCode = keyCode;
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
