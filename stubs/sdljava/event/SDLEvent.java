/*
 * Stand-in for the sdljava binding: the SDL event queue. Events come from the stream that
 * SDLMain.init hands in, standard input, one a line:
 *   key SYM pressed|released     a keyboard event, SYM an SDL 1.2 keysym number
 *   button N pressed|released    a joystick button event
 *   axis N VALUE                 a joystick axis event, VALUE from -32768 to 32767
 * Any other line is a plain event of a type that has no class of its own.
 */
package sdljava.event;

import java.io.IOException;
import java.io.InputStream;

import sdljava.SDLException;
import sdljava.x.swig.SDLPressedState;

public class SDLEvent {
	private static InputStream input;
	private static StringBuffer line = new StringBuffer();

	public static void setInput(InputStream in)
	{
		input = in;
		line.setLength(0);
	}

	/**
	 * Returns the next event, or null when no whole line is waiting or the input has ended. It
	 * reads only what is already there, so it never blocks.
	 */
	public static SDLEvent pollEvent() throws SDLException
	{
		try {
			while (input != null && input.available() > 0) {
				int c = input.read();
				if (c == '\n') {
					String text = line.toString();
					line.setLength(0);
					return parse(text.trim().split("\\s+"));
				}
				if (c >= 0) line.append((char) c);
			}
		} catch (IOException e) {
			throw new SDLException(e.getMessage());
		}
		return null;
	}

	private static SDLEvent parse(String[] words)
	{
		try {
			if (words.length == 3 && words[0].equals("axis"))
				return new SDLJoyAxisEvent(Integer.parseInt(words[1]), Integer.parseInt(words[2]));
			if (words.length == 3 && (words[2].equals("pressed") || words[2].equals("released"))) {
				SDLPressedState state = words[2].equals("pressed") ? SDLPressedState.PRESSED : SDLPressedState.RELEASED;
				if (words[0].equals("key")) return new SDLKeyboardEvent(Integer.parseInt(words[1]), state);
				if (words[0].equals("button")) return new SDLJoyButtonEvent(Integer.parseInt(words[1]), state);
			}
		} catch (NumberFormatException e) {
			// not a number where one belongs: a plain event
		}
		return new SDLEvent();
	}

	/**
	 * Pad lines are always read, so there is nothing to switch.
	 */
	public static void joystickEventState(SDLEventState state)
	{
	}
}
