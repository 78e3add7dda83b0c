/*
 * Stand-in for the sdljava binding: the depth and colour masks of a surface's pixels.
 */
package sdljava.video;

public class SDLPixelFormat {
	private int bitsPerPixel;
	private long rMask, gMask, bMask, aMask;

	SDLPixelFormat(int bitsPerPixel, long rMask, long gMask, long bMask, long aMask)
	{
		this.bitsPerPixel = bitsPerPixel;
		this.rMask = rMask;
		this.gMask = gMask;
		this.bMask = bMask;
		this.aMask = aMask;
	}

	public int getBitsPerPixel() { return bitsPerPixel; }
	public long getRMask() { return rMask; }
	public long getGMask() { return gMask; }
	public long getBMask() { return bMask; }
	public long getAMask() { return aMask; }

	/**
	 * Takes a raw pixel apart through the masks into a 0xRRGGBB colour.
	 */
	int toRGB(int pixel)
	{
		return channel(pixel, rMask) << 16 | channel(pixel, gMask) << 8 | channel(pixel, bMask);
	}

	private static int channel(int pixel, long mask)
	{
		if (mask == 0) return 0;
		int shift = Long.numberOfTrailingZeros(mask);
		return (int) (((pixel & 0xFFFFFFFFL & mask) >>> shift) * 255 / (mask >>> shift));
	}
}
