/*
 * Stand-in for the sdljava binding: a surface of raw pixel values in memory. Flipping the display
 * writes it as a PNG to the file that the system property sdljava.screen names, if any.
 */
package sdljava.video;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Arrays;

import javax.imageio.ImageIO;

import sdljava.SDLException;

public class SDLSurface {
	private int width, height;
	private SDLPixelFormat format;
	private int[] pixels;

	SDLSurface(int width, int height, SDLPixelFormat format)
	{
		this.width = width;
		this.height = height;
		this.format = format;
		pixels = new int[width * height];
	}

	public int getWidth() { return width; }
	public int getHeight() { return height; }
	public SDLPixelFormat getFormat() { return format; }

	public void fillRect(long color) throws SDLException
	{
		Arrays.fill(pixels, (int) color);
	}

	public void blitSurface(SDLSurface dst) throws SDLException
	{
		blitSurface(dst, new SDLRect(0, 0));
	}

	/**
	 * Copies every pixel of this surface into dst with its top-left corner at rect's x, y; what
	 * falls outside dst is clipped.
	 */
	public void blitSurface(SDLSurface dst, SDLRect rect) throws SDLException
	{
		for (int y = 0; y < height; y++) {
			int dy = rect.y + y;
			for (int x = 0; x < width; x++) {
				int dx = rect.x + x;
				if (dy >= 0 && dy < dst.height && dx >= 0 && dx < dst.width)
					dst.pixels[dy * dst.width + dx] = pixels[y * width + x];
			}
		}
	}

	public void flip() throws SDLException
	{
		String file = System.getProperty("sdljava.screen");
		if (file == null) return;
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int i = 0; i < pixels.length; i++)
			image.setRGB(i % width, i / width, format.toRGB(pixels[i]));
		try {
			ImageIO.write(image, "png", new File(file));
		} catch (IOException e) {
			throw new SDLException(e.getMessage());
		}
	}

	public String toString()
	{
		return "SDLSurface " + width + "x" + height + ", " + format.getBitsPerPixel() + " bpp";
	}
}
