/*
 * Stand-in for the sdljava binding: the SDL version that SDLMain reports.
 */
package sdljava;

public class SDLVersion {
	private int major, minor, patch;

	SDLVersion(int major, int minor, int patch)
	{
		this.major = major;
		this.minor = minor;
		this.patch = patch;
	}

	public int getMajor() { return major; }
	public int getMinor() { return minor; }
	public int getPatch() { return patch; }
}
