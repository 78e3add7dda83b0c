/*
 * Stand-in for the sdljava binding: the place a blit copies to.
 */
package sdljava.video;

public class SDLRect {
	int x, y;

	public SDLRect(int x, int y)
	{
		this.x = x;
		this.y = y;
	}
}
