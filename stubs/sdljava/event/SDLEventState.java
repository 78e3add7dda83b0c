/*
 * Stand-in for the sdljava binding: whether joystick events are reported.
 */
package sdljava.event;

public enum SDLEventState {
	ENABLE
}
