/*
 * Stand-in for the sdljava binding: the raw SDL event calls. No mouse cursor is drawn.
 */
package sdljava.x.swig;

public class SWIG_SDLEvent {
	public static void SDL_ShowCursor(int toggle)
	{
	}
}
