/*
 * Tests of GP2x as a game uses it, on the sdljava stand-in: events are fed as lines through
 * System.setIn before new GP2x(), and the display is read back from the PNG that repaint writes.
 */
package val.gp2x;

import static org.junit.Assert.*;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.PrintStream;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;

/**
 * Every test goes through start, which sets os.name and standard input before new GP2x() so the
 * instance sees them, and tearDown puts both back afterwards so that no test leaks its fake input
 * or OS name into the next one.
 */
public class GP2xTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * JUnit makes a fresh instance for each test, so these two fields hold the values from before
	 * that test changed them.
	 */
	private final String osName = System.getProperty("os.name");
	private final InputStream stdin = System.in;
	private GP2x gp2x;

	/**
	 * Each event line must end in a newline, because SDLEvent.pollEvent returns an event only once
	 * it reads a '\n'.
	 */
	private void start(String os, String input) throws Exception
	{
		System.setProperty("os.name", os);
		System.setIn(new ByteArrayInputStream(input.getBytes("US-ASCII")));
		gp2x = new GP2x();
	}

	@After
	public void tearDown()
	{
		// This runs only if start got as far as constructing GP2x. A test that destroys it itself
		// nulls the field so it is not destroyed twice.
		if (gp2x != null) gp2x.destroy();
		System.setProperty("os.name", osName);
		System.setIn(stdin);
		// Clearing the property makes later flips return early instead of writing a PNG.
		System.clearProperty("sdljava.screen");
	}

	@Test
	public void startUpPicksIdentityTableAndMakesBackSurfaceInDisplayFormat() throws Exception
	{
		start("Linux", "");
		// assertSame checks that on Linux the lookup tables are the GP2X arrays themselves, not
		// copies.
		assertSame(GP2x.GP2XJoyButtons, GP2x.JoyButtons);
		assertSame(GP2x.GP2XJoyButtonsNames, GP2x.JoyButtonsNames);
		SDLSurface back = gp2x.getFramebuffer();
		assertEquals(320, back.getWidth());
		assertEquals(240, back.getHeight());
		assertEquals(16, back.getFormat().getBitsPerPixel());
		// These RGB565 masks come from SDLVideo.setVideoMode, which picks them when the depth is
		// 16.
		assertEquals(0xF800, back.getFormat().getRMask());
		assertEquals(0x07E0, back.getFormat().getGMask());
		assertEquals(0x001F, back.getFormat().getBMask());
		assertNotNull(gp2x.getJoystick());
	}

	@Test
	public void keyPressThenReleaseGivesOneClick() throws Exception
	{
		// 273 is SDLK_UP. Each getJoyButtonChanges call is expected to take one line; the click
		// shows only after the release and is reported once.
		start("Linux", "key 273 pressed\nkey 273 released\n");
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonPressed(GP2x.VK_UP));
		assertFalse(gp2x.isButtonClicked(GP2x.VK_UP));
		assertTrue(gp2x.getJoyButtonChanges());
		assertFalse(gp2x.isButtonPressed(GP2x.VK_UP));
		assertTrue(gp2x.isButtonClicked(GP2x.VK_UP));
		assertFalse(gp2x.isButtonClicked(GP2x.VK_UP));
		assertFalse(gp2x.getJoyButtonChanges());
	}

	@Test
	public void joystickButtonGoesThroughTable() throws Exception
	{
		// Joystick button 13 is expected to map through the table to VK_FB.
		start("Linux", "button 13 pressed\nbutton 13 released\n");
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonPressed(GP2x.VK_FB));
		assertTrue(gp2x.getJoyButtonChanges());
		assertFalse(gp2x.isButtonPressed(GP2x.VK_FB));
		assertTrue(gp2x.isButtonClicked(GP2x.VK_FB));
	}

	@Test
	public void darwinKeysGiveTheirOwnButtonsWhileJoystickButtonsAreMapped() throws Exception
	{
		// Two lines need two calls: the first gives VK_UP from the key, the second VK_FA from
		// joystick button 0.
		start("Darwin", "key 273 pressed\nbutton 0 pressed\n");
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonPressed(GP2x.VK_UP));
		assertFalse(gp2x.isButtonPressed(GP2x.VK_FA));
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonPressed(GP2x.VK_FA));
	}

	@Test
	public void stickPastThresholdPressesDirectionsAndCentreClicksThem() throws Exception
	{
		// Trace: -32001 presses UP and 32001 presses RIGHT; -32000 is expected to release UP,
		// giving a click, and 0 releases RIGHT. DOWN and LEFT never go down, so they never click.
		start("Linux", "axis 1 -32001\naxis 0 32001\naxis 1 -32000\naxis 0 0\n");
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonPressed(GP2x.VK_UP));
		assertTrue(gp2x.isButtonPressed(GP2x.VK_RIGHT));
		assertFalse(gp2x.isButtonPressed(GP2x.VK_DOWN));
		assertFalse(gp2x.isButtonPressed(GP2x.VK_LEFT));
		assertTrue(gp2x.getJoyButtonChanges());
		assertFalse(gp2x.isButtonPressed(GP2x.VK_UP));
		assertTrue(gp2x.isButtonClicked(GP2x.VK_UP));
		assertTrue(gp2x.isButtonPressed(GP2x.VK_RIGHT));
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonClicked(GP2x.VK_RIGHT));
		assertFalse(gp2x.isButtonClicked(GP2x.VK_DOWN));
		assertFalse(gp2x.isButtonClicked(GP2x.VK_LEFT));
	}

	@Test
	public void unmappedKeyAndUnhandledEventStopTheLoopAndLeaveLaterEvents() throws Exception
	{
		// 32 is not in SDLKeyValues and "quit" parses to a plain SDLEvent, so each of the first
		// two calls returns false after one line. Key 13 (RETURN) is left for the third call.
		start("Linux", "key 32 pressed\nquit\nkey 13 pressed\n");
		assertFalse(gp2x.getJoyButtonChanges());
		assertFalse(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.getJoyButtonChanges());
		assertTrue(gp2x.isButtonPressed(GP2x.VK_START));
		assertFalse(gp2x.getJoyButtonChanges());
	}

	@Test
	public void resetButtonsDropsPendingClick() throws Exception
	{
		start("Linux", "key 13 pressed\nkey 13 released\n");
		while (gp2x.getJoyButtonChanges()) ;
		gp2x.resetButtons();
		assertFalse(gp2x.isButtonClicked(GP2x.VK_START));
	}

	@Test
	public void frameShowsDrawnImageOnClearedScreen() throws Exception
	{
		File screen = folder.newFile("screen.png");
		System.setProperty("sdljava.screen", screen.getPath());
		start("Linux", "");
		SDLSurface back = gp2x.getFramebuffer();
		// The surface is filled white first, so the black pixels checked below can only come from
		// clearScreen.
		back.fillRect(0xFFFF);
		SDLSurface img = SDLVideo.createRGBSurface(0L, 4, 3, 16, back.getFormat().getRMask(),
				back.getFormat().getGMask(), back.getFormat().getBMask(), back.getFormat().getAMask());
		// The red mask alone converts through toRGB as (0xF800>>>11)=31, and 31*255/31=255, which
		// gives 0xFF0000.
		img.fillRect(back.getFormat().getRMask());
		gp2x.clearScreen();
		gp2x.drawImage(img, 100, 50);
		gp2x.repaint();

		BufferedImage shown = ImageIO.read(screen);
		assertEquals(320, shown.getWidth());
		// The 4x3 image at (100,50) covers x 100..103 and y 50..52, so these checks test its two
		// corners and the pixels just outside it.
		assertEquals(0xFF0000, shown.getRGB(100, 50) & 0xFFFFFF);
		assertEquals(0xFF0000, shown.getRGB(103, 52) & 0xFFFFFF);
		assertEquals(0, shown.getRGB(99, 50) & 0xFFFFFF);
		assertEquals(0, shown.getRGB(104, 52) & 0xFFFFFF);
		assertEquals(0, shown.getRGB(100, 53) & 0xFFFFFF);
	}

	@Test
	public void destroyAfterUseReportsNoFailure() throws Exception
	{
		start("Linux", "key 273 pressed\n");
		while (gp2x.getJoyButtonChanges()) ;
		gp2x.repaint();
		PrintStream err = System.err;
		ByteArrayOutputStream captured = new ByteArrayOutputStream();
		// System.err is restored in finally, so a throw from destroy does not leave it captured.
		System.setErr(new PrintStream(captured));
		try {
			gp2x.destroy();
		} finally {
			System.setErr(err);
		}
		// The field is nulled so tearDown does not call destroy a second time.
		gp2x = null;
		assertEquals("", captured.toString());
	}
}
