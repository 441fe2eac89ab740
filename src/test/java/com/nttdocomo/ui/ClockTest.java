/*
 * Tests a clock MApplication by launching it from an ADF through Launcher, pressing keys and
 * inspecting the pixels of the frames it draws. Each test calls start, which stores the app in the
 * shared app field and returns the current Canvas. frame then polls canvas.frames and
 * canvas.screen until a fresh frame passes a check, and pixels and textMode classify that image by
 * colour. Text mode means black text with no silver face, while analogue mode needs a silver face
 * and coloured hands. Some tests also check the soft-key labels and the active and asleep flags
 * after key and system events.
 */
package com.nttdocomo.ui;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.util.Calendar;
import java.util.function.Predicate;
import java.util.stream.IntStream;
import org.junit.jupiter.api.Test;

class ClockTest {
	MApplication app;

	/** Starts the app as the phone does, from the ADF, and returns its canvas. */
	Canvas start(int launchType) throws Exception {
		app = Launcher.launch("MApplicationEx.jam", launchType);
		return (Canvas) Display.current;
	}

	/** Waits up to three seconds for a frame that passes the check, drawn after a key pressed before the call is acted on. */
	static BufferedImage frame(Canvas canvas, Predicate<BufferedImage> check) throws Exception {
		// Snapshot of the frame counter on entry.
		int seen = canvas.frames;
		for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
			BufferedImage screen = canvas.screen;
			// Two increments are required so that a frame already being drawn when a key was
			// pressed is skipped: with seen 10, only frame 12 or later is accepted.
			if (canvas.frames > seen + 1 && check.test(screen)) {
				return screen;
			}
		}
		// Reached once three seconds pass without a matching frame.
		throw new AssertionError("no such frame");
	}

	/** The pixels of the named colour, numbered row by row. */
	static IntStream pixels(BufferedImage screen, int name) {
		// Index i stands for x = i % 240 and y = i / 240, so 481 is (1, 2); the mask drops the top
		// byte before comparing with the palette value.
		return IntStream.range(0, 240 * 240)
				.filter(i -> (screen.getRGB(i % 240, i / 240) & 0xFFFFFF) == Graphics.getColorOfName(name));
	}

	static boolean textMode(BufferedImage screen) {
		return pixels(screen, Graphics.SILVER).count() == 0 && pixels(screen, Graphics.BLACK).count() > 0;
	}

	@Test
	void startShowsDateAboveTime() throws Exception {
		Canvas canvas = start(0);
		BufferedImage screen = frame(canvas, s -> true);
		// More than 50000 of the 57600 pixels must be white, so the background fills most of the
		// screen.
		assertTrue(textMode(screen) && pixels(screen, Graphics.WHITE).count() > 50000);
		// Below 26 * 240 means rows 0 to 25, where the date is expected.
		assertTrue(pixels(screen, Graphics.BLACK).anyMatch(i -> i < 26 * 240));
		assertTrue(pixels(screen, Graphics.BLACK).anyMatch(i -> i / 240 > 70 && i / 240 < 112));
		assertArrayEquals(new String[] {"ﾓｰﾄﾞ", "終了"}, canvas.labels);
	}

	@Test
	void softKey1ShowsFaceAndHandsThenText() throws Exception {
		Canvas canvas = start(0);
		Launcher.press(app, KeyEvent.VK_F1);
		frame(canvas, s -> {
			Calendar now = Calendar.getInstance();
			int minute = now.get(Calendar.MINUTE);
			// The hour hand can be fully covered by the minute hand; at 3:16, 15 + 16 / 12 = 16
			// equals the minute, so red is not required then.
			boolean hourUnderMinute = now.get(Calendar.HOUR) * 5 + minute / 12 == minute;
			return pixels(s, Graphics.SILVER).count() > 10000 && pixels(s, Graphics.YELLOW).count() > 0
					&& pixels(s, Graphics.BLUE).count() > 0 && (hourUnderMinute || pixels(s, Graphics.RED).count() > 0);
		});
		Launcher.press(app, KeyEvent.VK_F1);
		frame(canvas, ClockTest::textMode);
	}

	@Test
	void secondHandIsAsLongAsMinuteHand() throws Exception {
		Canvas canvas = start(0);
		Launcher.press(app, KeyEvent.VK_F1);
		BufferedImage screen = frame(canvas, s -> !textMode(s));
		// The farthest yellow pixel from the centre (120, 120) must lie 56 to 60 pixels away.
		assertEquals(58, pixels(screen, Graphics.YELLOW)
				.mapToDouble(i -> Math.hypot(i % 240 - 120, i / 240 - 120)).max().getAsDouble(), 2);
	}

	@Test
	void otherKeysAndEventsChangeNothing() throws Exception {
		Canvas canvas = start(0);
		Launcher.press(app, KeyEvent.VK_A);
		// A type other than KEY_PRESSED_EVENT, even with the soft-key parameter, must not switch
		// modes.
		canvas.processEvent(Display.KEY_PRESSED_EVENT + 1, Display.KEY_SOFT1);
		assertTrue(textMode(frame(canvas, s -> true)));
	}

	@Test
	void softKey2AsStandByDeactivatesAndDrawingGoesOn() throws Exception {
		// Launch type 3 makes soft key 2 deactivate the app instead of ending it.
		Canvas canvas = start(3);
		Launcher.press(app, KeyEvent.VK_F2);
		frame(canvas, s -> !app.active);
		// Launcher.press drops this key while the app is inactive, so the frame still shows text.
		Launcher.press(app, KeyEvent.VK_F1);
		assertTrue(textMode(frame(canvas, s -> true)));
		assertFalse(app.asleep);
	}

	@Test
	void foldingShutDeactivatesAndSleeps() throws Exception {
		start(0);
		// Opening the fold and event type 5 sent directly must leave the app active and awake.
		app.processSystemEvent(4, 1);
		app.processSystemEvent(5, 0);
		assertTrue(app.active && !app.asleep);
		Launcher.press(app, KeyEvent.VK_F3);
		assertTrue(!app.active && app.asleep);
		// Launcher.shut is static, so this second press reopens the fold; the app must stay
		// deactivated and asleep.
		Launcher.press(app, KeyEvent.VK_F3);
		assertTrue(!app.active && app.asleep);
	}
}
