/*
 * Sets up SDL video, fonts, joystick and mixer once at construction, and picks a platform
 * button-mapping table from the OS name. It turns polled keyboard, joystick button and joystick
 * axis events into per-button pressed and clicked flags. A caller loops on getJoyButtonChanges
 * until it returns false, then asks isButtonPressed, or isButtonClicked, which clears its flag on
 * read. Drawing goes to an off-screen surface, and repaint copies it to the display and flips.
 * destroy shuts the subsystems down.
 */
package val.gp2x;

import sdljava.SDLException;
import sdljava.SDLMain;
import sdljava.SDLVersion;
import sdljava.event.SDLEvent;
import sdljava.event.SDLEventState;
import sdljava.event.SDLJoyAxisEvent;
import sdljava.event.SDLJoyButtonEvent;
import sdljava.event.SDLKeyboardEvent;
import sdljava.joystick.SDLJoystick;
import sdljava.mixer.MixerSpec;
import sdljava.mixer.SDLMixer;
import sdljava.ttf.SDLTTF;
import sdljava.video.SDLRect;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;
import sdljava.x.swig.SDLKeyValues;
import sdljava.x.swig.SDLPressedState;
import sdljava.x.swig.SWIG_SDLEvent;

public class GP2x {
	/**
	 * Codes 0 to 18 index the pressed and clicked arrays directly. The eight directions run
	 * counterclockwise from up, 0 to 7. VK_NONE, -1, is not a valid index.
	 */
	public static final int VK_NONE = -1,
					VK_UP = 0,
					VK_UP_LEFT = 1,
					VK_LEFT = 2,
					VK_DOWN_LEFT = 3,
					VK_DOWN = 4,
					VK_DOWN_RIGHT = 5,
					VK_RIGHT = 6,
					VK_UP_RIGHT = 7,
					VK_START = 8,
					VK_SELECT = 9,
					VK_FL = 10, 
					VK_FR = 11,
					VK_FA = 12,
					VK_FB = 13, 
					VK_FX = 14, 
					VK_FY = 15,
					VK_VOL_UP = 16,
					VK_VOL_DOWN = 17,
					VK_TAT = 18;
	
	public static final String[] GP2XJoyButtonsNames = {	"VK_UP",
															"VK_UP_LEFT",
															"VK_LEFT",
															"VK_DOWN_LEFT",
															"VK_DOWN",
															"VK_DOWN_RIGHT",
															"VK_RIGHT",
															"VK_UP_RIGHT",
															"VK_START",
													"VK_SELECT",
													"VK_FL",
													"VK_FR",
													"VK_FA",
													"VK_FB",
													"VK_FX",
													"VK_FY",
													"VK_VOL_UP",
													"VK_VOL_DOWN",
													"VK_TAT",
	};
	
	/**
	 * Parallel to MacOSXJoyButtons, giving the name for each raw button number on Darwin.
	 */
	public static final String[] MacOSXJoyButtonsNames = {"VK_FA",
		"VK_FB",
		"VK_VOL_UP",
		"VK_FX",
		"VK_FY",
		"VK_VOL_DOWN",
		"VK_FL",
		"VK_FR",
		"VK_START",
		"VK_SELECT",
		"VK_UP",
		"VK_UP_LEFT",
		"VK_LEFT",
		"VK_DOWN_LEFT",
		"VK_DOWN",
		"VK_DOWN_RIGHT",
		"VK_RIGHT",
		"VK_UP_RIGHT",
		"VK_TAT",
	};
					
	/**
	 * Maps a raw SDL joystick button number, used as the index, to a VK code. For example raw 0
	 * gives VK_FA (12) and raw 10 gives VK_UP (0).
	 */
	public static final int[] MacOSXJoyButtons = {VK_FA, VK_FB,
													  VK_VOL_UP,
													  VK_FX, VK_FY,
													  VK_VOL_DOWN,
													  VK_FL, VK_FR,
													  VK_START, VK_SELECT,
													  VK_UP, VK_UP_LEFT,
													  VK_LEFT, VK_DOWN_LEFT,
													  VK_DOWN, VK_DOWN_RIGHT,
													  VK_RIGHT, VK_UP_RIGHT,
													  VK_TAT
	};
	/**
	 * Identity table: raw button n maps to VK code n.
	 */
	public static final int[] GP2XJoyButtons = {VK_UP,
												VK_UP_LEFT,
												VK_LEFT,
												VK_DOWN_LEFT,
												VK_DOWN,
												VK_DOWN_RIGHT,
												VK_RIGHT,
												VK_UP_RIGHT,
												VK_START,
												VK_SELECT,
												VK_FL,
												VK_FR,
												VK_FA,
												VK_FB,
												VK_FX,
												VK_FY,
												VK_VOL_UP,
												VK_VOL_DOWN,
												VK_TAT
											};
	/**
	 * Static, so each new GP2x overwrites the table for all instances. Its length, 19, sizes the
	 * state arrays.
	 */
	public static int[] JoyButtons;
	public static String[] JoyButtonsNames;
	
	/**
	 * Pressed holds the current down state. Clicked is set on release and cleared by a new press,
	 * by a read in isButtonClicked, or by resetButtons.
	 */
	private boolean[] joyButtonPressedStates, joyButtonClickedStates;
	private SDLSurface framebuffer, backbuffer;
	private SDLJoystick joystick;
	
	/**
	 * Windows and every system whose name is not Darwin share the identity table. The table must
	 * be chosen before init runs, because init sizes the state arrays from JoyButtons.
	 */
	public GP2x() throws Exception
	{
		String sysName = System.getProperty("os.name").toLowerCase();
		System.out.println("System is "+sysName+"...");
		if(sysName.startsWith("darwin"))
		{ 
			System.out.println("Setting up for Darwin...");
			JoyButtons = MacOSXJoyButtons;
			JoyButtonsNames = MacOSXJoyButtonsNames;
		}
		else if(sysName.startsWith("windows"))
		{
			System.out.println("Setting up for Windows...");
			JoyButtons = GP2XJoyButtons;
			JoyButtonsNames = GP2XJoyButtonsNames;
		}
		else
		{
			System.out.println("Setting up for GP2X...");
			JoyButtons = GP2XJoyButtons;
			JoyButtonsNames = GP2XJoyButtonsNames;
		}
		
		framebuffer = backbuffer = null;
		joystick = null;
		init();
	}
	
	private void init() throws SDLException
	{
		// Initialize audio, video and joystick, without parachute:
		SDLMain.init(1049136L);
		SDLTTF.init();
		SDLVersion v = SDLMain.getSDLVersion();
		System.out.println("SDL subsystem initialized: "+v.getMajor()+"."+v.getMinor()+"."+v.getPatch());
		
		// Get the original video output directly (hardware surface). Use it as the hidden frame buffer.
		framebuffer = SDLVideo.setVideoMode(320, 240, 16, 1L);
	
		// Hide mouse cursor:
		SWIG_SDLEvent.SDL_ShowCursor(0);
	
		// Create a second (software) surface to draw upon, and blit it when ready.
		backbuffer = SDLVideo.createRGBSurface(0L, framebuffer.getWidth(), 
	            	framebuffer.getHeight(), framebuffer.getFormat().getBitsPerPixel(), framebuffer.getFormat().getRMask(), 
	            	framebuffer.getFormat().getGMask(), framebuffer.getFormat().getBMask(), framebuffer.getFormat().getAMask());
		System.out.println("framebuffer="+framebuffer);
		System.out.println("backbuffer="+backbuffer);
		
		// A joystick failure is only logged and leaves joystick null. Keyboard input still works,
		// and destroy skips closing the joystick.
		try {
			if (SDLJoystick.numJoysticks() > 0) {
				SDLEvent.joystickEventState(SDLEventState.ENABLE);
				joystick = SDLJoystick.joystickOpen(0);
				System.out.println("joystick="+joystick);
				} else {
				System.out.println("No joystick available");
				}
		} catch ( Exception e ) {
			System.out.println("Exception initializing joystick");
			e.printStackTrace();
			}
		
		// create joystick button state arrays;
		joyButtonPressedStates = new boolean[JoyButtons.length];
		joyButtonClickedStates = new boolean[JoyButtons.length];
		for (int x = 0; x < JoyButtons.length; x++) joyButtonClickedStates[x] = joyButtonPressedStates[x] = false;
		
		// Initialize SDL_mixer (AUDIO_S16LSB, stereo):
		SDLMixer.openAudio(22050, 32784, 2, 1024);
		MixerSpec spec  = SDLMixer.querySpec();
		System.out.println(spec);
		
		// initialize mixer channels
		int result = SDLMixer.allocateChannels(16);
		System.out.println("Mixer: allocated "+result+" channels");
	}

	
	/**
	 * The steps run in order, and the first exception skips every later step and is only printed.
	 */
	public void destroy()
	{
		try
		{
			SDLMixer.close();
			if (joystick != null) {
	            joystick.joystickClose();
			}
	        SDLTTF.quit();
	        SDLMain.quit();
		}
		catch (Exception e)
		{
            e.printStackTrace();
		}
	}
	
	
	/**
	 * this is meant to be called from a tight loop. it returns true if a button 
	 * state change has been reported (possibly via repeated joystick axis events). 
	 * otherwise false is to indicate input events has ended pretty much for the moment.
	 * @return true, to stay in tight loop, false to exit
	 */
	public boolean getJoyButtonChanges() throws Exception 
	{
		// An empty queue returns false and ends the caller's loop. Event types not handled below
		// also return false, so the loop stops there and leaves later events queued until the next
		// call.
		SDLEvent e = SDLEvent.pollEvent();
		if (e == null)
			return false;
		
		if (e instanceof SDLKeyboardEvent)
		{
			SDLKeyboardEvent kbe = (SDLKeyboardEvent) e;
			int keySym = kbe.getSym(), button = 0;
			
			// Keys map straight to VK codes, whatever the JoyButtons table. Any other key
			// returns false.
			SDLKeyValues swigValue = SDLKeyValues.swigToEnum(keySym); 
	        if (swigValue == SDLKeyValues.SDLK_UP) { button = VK_UP; } 
	        else if (swigValue == SDLKeyValues.SDLK_DOWN) { button = VK_DOWN; } 
	        else if (swigValue == SDLKeyValues.SDLK_LEFT) { button = VK_LEFT; } 
	        else if (swigValue == SDLKeyValues.SDLK_RIGHT) { button = VK_RIGHT; } 
	        else if (swigValue == SDLKeyValues.SDLK_a) { button = VK_FA; } 
	        else if (swigValue == SDLKeyValues.SDLK_s) { button = VK_FB; }
	        else if (swigValue == SDLKeyValues.SDLK_x) { button = VK_FX; }
	        else if (swigValue == SDLKeyValues.SDLK_z) { button = VK_FY; }
	        else if (swigValue == SDLKeyValues.SDLK_RETURN) { button = VK_START; } 
	        else if (swigValue == SDLKeyValues.SDLK_BACKSPACE) { button = VK_SELECT; }
	        else if (swigValue == SDLKeyValues.SDLK_q) { button = VK_FL; }
	        else if (swigValue == SDLKeyValues.SDLK_w) { button = VK_FR; }
	        else if (swigValue == SDLKeyValues.SDLK_PAGEDOWN) { button = VK_VOL_DOWN; }
	        else if (swigValue == SDLKeyValues.SDLK_PAGEUP) { button = VK_VOL_UP; }
	        else return false;
	        
        	// A press sets pressed and clears clicked, and a release clears pressed and sets
        	// clicked, so a click is reported only once the button goes up.
        	if (kbe.getState() == SDLPressedState.PRESSED) { joyButtonPressedStates[button] = true; joyButtonClickedStates[button] = false; }
			else { joyButtonPressedStates[button] = false; joyButtonClickedStates[button] = true; }
	        
			return true;
		} 
		else if (e instanceof SDLJoyButtonEvent)
		{
			SDLJoyButtonEvent jbe = (SDLJoyButtonEvent) e;
			// The raw button number indexes JoyButtons unchecked, so a number of 19 or more throws
			// ArrayIndexOutOfBoundsException.
			int button = jbe.getButton();
			
			if (jbe.getState() == SDLPressedState.PRESSED) { joyButtonPressedStates[JoyButtons[button]] = true; joyButtonClickedStates[JoyButtons[button]] = false; }
			else { joyButtonPressedStates[JoyButtons[button]] = false; joyButtonClickedStates[JoyButtons[button]] = true; }
	        
			return true;
		}
		else if (e instanceof SDLJoyAxisEvent)
		{
			SDLJoyAxisEvent jae = (SDLJoyAxisEvent) e;
			int axis = jae.getAxis();
			int value = jae.getValue();

			// map movement only for now
			// vertical movement?
			if (axis == 1) {
				if (value < -32000) { joyButtonPressedStates[VK_UP] = true; joyButtonClickedStates[VK_UP] = false; }
				else if (value > 32000) { joyButtonPressedStates[VK_DOWN] = true; joyButtonClickedStates[VK_DOWN] = false; }
				else { 
					if (joyButtonPressedStates[VK_UP]) { joyButtonClickedStates[VK_UP] = true; }
					if (joyButtonPressedStates[VK_DOWN]) { joyButtonClickedStates[VK_DOWN] = true; }
					joyButtonPressedStates[VK_DOWN] = joyButtonPressedStates[VK_UP] = false; 
				}			
			}
			// else horizontal movement
			else {
				if (value < -32000) { joyButtonPressedStates[VK_LEFT] = true; joyButtonClickedStates[VK_LEFT] = false; }
				else if (value > 32000) { joyButtonPressedStates[VK_RIGHT] = true; joyButtonClickedStates[VK_RIGHT] = false; }
				else { 
					if (joyButtonPressedStates[VK_LEFT]) { joyButtonClickedStates[VK_LEFT] = true; }
					if (joyButtonPressedStates[VK_RIGHT]) { joyButtonClickedStates[VK_RIGHT] = true; }
					joyButtonPressedStates[VK_RIGHT] = joyButtonPressedStates[VK_LEFT] = false; 
				}			
			}	
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * The index is not bounds-checked, so button must be 0 to 18.
	 */
	public boolean isButtonPressed(int button)
	{
		return joyButtonPressedStates[button];
	}
	
	/**
	 * Read-and-clear: each release is reported true once, then false until the next release.
	 */
	public boolean isButtonClicked(int button)
	{
		boolean c = joyButtonClickedStates[button];
		joyButtonClickedStates[button] = false;
		return c;
	}
	
	public void resetButtons()
	{
		// Clears both flags for every button, dropping any pending clicks.
		for (int i=0;i<joyButtonClickedStates.length;i++) { joyButtonClickedStates[i]=joyButtonPressedStates[i]=false; }
	}

	// frame buffer methods
	
	public SDLSurface getFramebuffer() { return backbuffer; }
	/**
	 * Returns null when no joystick was found or opening it failed.
	 */
	public SDLJoystick getJoystick() { return joystick; }
	
	/**
	 * getFramebuffer returns this back surface, so drawing becomes visible only here. The back
	 * surface keeps its pixels, and the next frame draws over them unless clearScreen runs first.
	 */
	public void repaint() 
	{
	try {
		    backbuffer.blitSurface(framebuffer);
		    framebuffer.flip();
	    } catch ( SDLException e ) {
	        e.printStackTrace();
		}
	}
	/**
	 * Fills the whole back surface with pixel value 0, all colour channels zero. The display
	 * changes only at the next repaint.
	 */
	public void clearScreen()
	{
		try {
			getFramebuffer().fillRect(0L);
		} catch ( SDLException e ) {
            e.printStackTrace();
		}
	}
	/**
	 * Blits all of img with its top-left corner at x, y onto the back surface. Errors are printed,
	 * not thrown.
	 */
	public void drawImage(SDLSurface img, int x, int y)  {
			try {
				img.blitSurface(getFramebuffer(),new SDLRect(x,y)); 
			} catch ( SDLException e ) {
                e.printStackTrace();
			}
	}
}
