/*
 * Stand-in for the sdljava binding: a joystick axis moving to a new position.
 */
package sdljava.event;

public class SDLJoyAxisEvent extends SDLEvent {
	private int axis, value;

	SDLJoyAxisEvent(int axis, int value)
	{
		this.axis = axis;
		this.value = value;
	}

	public int getAxis() { return axis; }
	public int getValue() { return value; }
}
