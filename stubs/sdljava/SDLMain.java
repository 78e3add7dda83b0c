/*
 * Stand-in for the sdljava binding: starting and stopping SDL. There is no native SDL behind it;
 * init takes the reader over standard input that SDLEvent reads events from, and quit drops it.
 */
package sdljava;

import sdljava.event.SDLEvent;

public class SDLMain {
	public static void init(long flags) throws SDLException
	{
		SDLEvent.setInput(System.in);
	}

	/**
	 * The SDL 1.2 interface that the binding wraps.
	 */
	public static SDLVersion getSDLVersion()
	{
		return new SDLVersion(1, 2, 0);
	}

	public static void quit()
	{
		SDLEvent.setInput(null);
	}
}
