/*
 * Stand-in for the sdljava binding: a key going down or up.
 */
package sdljava.event;

import sdljava.x.swig.SDLPressedState;

public class SDLKeyboardEvent extends SDLEvent {
	private int sym;
	private SDLPressedState state;

	SDLKeyboardEvent(int sym, SDLPressedState state)
	{
		this.sym = sym;
		this.state = state;
	}

	public int getSym() { return sym; }
	public SDLPressedState getState() { return state; }
}
