/*
 * Stand-in for the sdljava binding: SDL_ttf. No fonts are loaded, so there is nothing to set up.
 */
package sdljava.ttf;

import sdljava.SDLException;

public class SDLTTF {
	public static void init() throws SDLException
	{
	}

	public static void quit()
	{
	}
}
