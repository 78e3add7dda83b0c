/*
 * Stand-in for the sdljava binding: a joystick button going down or up.
 */
package sdljava.event;

import sdljava.x.swig.SDLPressedState;

public class SDLJoyButtonEvent extends SDLEvent {
	private int button;
	private SDLPressedState state;

	SDLJoyButtonEvent(int button, SDLPressedState state)
	{
		this.button = button;
		this.state = state;
	}

	public int getButton() { return button; }
	public SDLPressedState getState() { return state; }
}
