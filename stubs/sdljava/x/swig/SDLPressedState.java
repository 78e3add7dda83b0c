/*
 * Stand-in for the sdljava binding: the state of a key or button in an event.
 */
package sdljava.x.swig;

public enum SDLPressedState {
	PRESSED,
	RELEASED
}
