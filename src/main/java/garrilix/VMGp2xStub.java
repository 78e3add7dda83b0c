/*
 * Mirrors the constants and methods of VMGp2x in plain Java. Each method prints its name and
 * arguments to standard output and returns a fixed or simple value, so callers can run where the
 * native library is absent.
 */
package garrilix;

public class VMGp2xStub {
	
    public static final int BATTERY_ERROR = 0x00, BATTERY_CRITICAL = 0x01, BATTERY_LOW = 0x02, BATTERY_MEDIUM = 0x03, BATTERY_HIGH = 0x04, BATTERY_FULL = 0x05, BATTERY_AC = 0x06;
	
    public static final int BACK_LIGHT_OFF = 0x0, BACK_LIGHT_ON = 0x1,BATT_LED_ON = 0x02, BATT_LED_OFF = 0x03;
    
    public static final int FCLK_200 = 10,FCLK_166 = 11,FCLK_133 = 12,
    FCLK_100 = 13,FCLK_78 = 14,FCLK_64 = 15,
    FCLK_DEFAULT = 16;
    
	public static int sFont_TextWidth (String str)
	{
		System.out.println("VMGp2xStub: sFont_TextWidth("+ str +")");
		// The width is the character count, one unit per character. A null str prints as "null" in
		// the line above but then throws NullPointerException here.
		return str.length();
	}
	
	public static int sFont_TextHeight ()
	{
		System.out.println("VMGp2xStub: sFont_TextHeight()");
		// The height is always 1, matching the one-unit-per-character width above.
		return 1;
	}
	
	public static void sFont_Write (int offx, int offy, String str, int alpha)
	{
		System.out.println("VMGp2xStub: sFont_Write("+ offx +", "+ offy +", "+ str +", "+ alpha +")");
	}
	
	public static void sFont_WriteCenter (int offx, String str, int alpha)
	{
		System.out.println("VMGp2xStub: sFont_WriteCenter("+ offx +", "+ str +", "+ alpha +")");
	}
	
	public static void sFont_ScaleFont (int x, int y, int w)
	{
		System.out.println("VMGp2xStub: sFont_ScaleFont("+ x +", "+ y +", "+ w +")");
	}
	
	public static void sFont_ResetFont()
	{
		System.out.println("VMGp2xStub: sFont_ResetFont()");
	}
	
    public static int getBatteryStatus()
    {
        System.out.println("VMGp2xStub: getBatteryStatus: return AC POWER");
        // Callers of the stub always see mains power and never a low battery.
        return BATTERY_AC;
    }    
    
    public static void gpioControl(int status) //0 - backlight off, 1 - backlight on, 2 - battery LED on, 3 - battery LED off
    {
        // Only logs the command; no range check is made, so any int is accepted.
        System.out.println("VMGp2xStub: gpioControl: command "+status);
    }
    
    public static void cpuClockControl(int clockHz)
    {
        System.out.println("VMGp2xStub: cpuClockControl: set clock to "+clockHz);
    }
}
