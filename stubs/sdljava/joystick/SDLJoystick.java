/*
 * Stand-in for the sdljava binding: the joystick. One pad stands on standard input, where
 * SDLEvent reads its button and axis lines.
 */
package sdljava.joystick;

import sdljava.SDLException;

public class SDLJoystick {
	public static int numJoysticks()
	{
		return 1;
	}

	public static SDLJoystick joystickOpen(int index) throws SDLException
	{
		if (index != 0) throw new SDLException("No joystick " + index);
		return new SDLJoystick();
	}

	public void joystickClose()
	{
	}

	public String toString()
	{
		return "SDLJoystick 0 (standard input)";
	}
}
