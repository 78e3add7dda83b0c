/*
 * A short game on the library: a box that the direction buttons move, the name of each clicked
 * button printed and written on screen, until START is clicked. Run it after the build with
 * Java's single-file launcher, as the README shows.
 */
import garrilix.VMGp2xStub;
import sdljava.video.SDLPixelFormat;
import sdljava.video.SDLSurface;
import sdljava.video.SDLVideo;
import val.gp2x.GP2x;

public class GP2xExample {
	public static void main(String[] args) throws Exception
	{
		System.out.println("Battery status: " + VMGp2xStub.getBatteryStatus());
		VMGp2xStub.gpioControl(VMGp2xStub.BACK_LIGHT_ON);
		VMGp2xStub.cpuClockControl(VMGp2xStub.FCLK_200);

		GP2x gp2x = new GP2x();
		SDLPixelFormat format = gp2x.getFramebuffer().getFormat();
		SDLSurface box = SDLVideo.createRGBSurface(0L, 16, 16, format.getBitsPerPixel(),
				format.getRMask(), format.getGMask(), format.getBMask(), format.getAMask());
		box.fillRect(format.getRMask() | format.getGMask());
		int x = 152, y = 112;
		boolean running = true;

		while (running)
		{
			while (gp2x.getJoyButtonChanges()) ;
			if (gp2x.isButtonPressed(GP2x.VK_UP)) y -= 8;
			if (gp2x.isButtonPressed(GP2x.VK_DOWN)) y += 8;
			if (gp2x.isButtonPressed(GP2x.VK_LEFT)) x -= 8;
			if (gp2x.isButtonPressed(GP2x.VK_RIGHT)) x += 8;
			for (int button = 0; button < GP2x.GP2XJoyButtonsNames.length; button++)
			{
				if (gp2x.isButtonClicked(button))
				{
					System.out.println("Clicked " + GP2x.GP2XJoyButtonsNames[button]);
					VMGp2xStub.sFont_Write(x, y, GP2x.GP2XJoyButtonsNames[button], 255);
					if (button == GP2x.VK_START) running = false;
				}
			}
			gp2x.clearScreen();
			gp2x.drawImage(box, x, y);
			gp2x.repaint();
			Thread.sleep(20);
		}

		gp2x.destroy();
		VMGp2xStub.cpuClockControl(VMGp2xStub.FCLK_DEFAULT);
	}
}
