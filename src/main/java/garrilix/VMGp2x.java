/*
 * Declares native entry points for drawing text on screen, reading the battery state, switching
 * the backlight and battery LED, and setting the CPU clock. The integer constants name the battery
 * levels, the GPIO commands and the clock settings that these calls return or take.
 */
package garrilix;

public class VMGp2x {

    public static final int BATTERY_ERROR = 0x00, BATTERY_CRITICAL = 0x01, BATTERY_LOW = 0x02, BATTERY_MEDIUM = 0x03, BATTERY_HIGH = 0x04, BATTERY_FULL = 0x05, BATTERY_AC = 0x06;

    public static final int BACK_LIGHT_OFF = 0x0, BACK_LIGHT_ON = 0x1,BATT_LED_ON = 0x02, BATT_LED_OFF = 0x03;
    
    public static final int FCLK_200 = 10,FCLK_166 = 11,FCLK_133 = 12,
    FCLK_100 = 13,FCLK_78 = 14,FCLK_64 = 15,
    FCLK_DEFAULT = 16;

    /**
     * Every method here is native, so calling one before its native library is loaded throws
     * UnsatisfiedLinkError.
     */
    public static native int sFont_TextWidth(String s);

    public static native int sFont_TextHeight();

    public static native void sFont_Write(int offx, int offy, String str, int alpha);

    public static native void sFont_WriteCenter(int offx, String str, int alpha);

    public static native void sFont_ScaleFont(int x, int y, int w);

    public static native void sFont_ResetFont();
    
    public static native int getBatteryStatus();
    
    public static native void gpioControl(int status); //0 - backlight off, 1 - backlight on, 2 - battery LED on, 3 - battery LED off
    
    public static native void cpuClockControl(int clockHz);
}
