/*
 * Stand-in for the sdljava binding: making the display and other surfaces, held in memory.
 */
package sdljava.video;

import sdljava.SDLException;

public class SDLVideo {
	/**
	 * A 16 bpp display is RGB565; any other depth gets eight bits a colour.
	 */
	public static SDLSurface setVideoMode(int width, int height, int bitsPerPixel, long flags) throws SDLException
	{
		boolean rgb565 = bitsPerPixel == 16;
		return new SDLSurface(width, height, new SDLPixelFormat(bitsPerPixel,
				rgb565 ? 0xF800 : 0xFF0000, rgb565 ? 0x07E0 : 0xFF00, rgb565 ? 0x001F : 0xFF, 0));
	}

	public static SDLSurface createRGBSurface(long flags, int width, int height, int bitsPerPixel,
			long rMask, long gMask, long bMask, long aMask) throws SDLException
	{
		return new SDLSurface(width, height, new SDLPixelFormat(bitsPerPixel, rMask, gMask, bMask, aMask));
	}
}
