/*
 * Stand-in for the sdljava binding: the SDL 1.2 keysyms that GP2x names, with their numbers.
 */
package sdljava.x.swig;

public enum SDLKeyValues {
	SDLK_BACKSPACE(8),
	SDLK_RETURN(13),
	SDLK_a(97),
	SDLK_q(113),
	SDLK_s(115),
	SDLK_w(119),
	SDLK_x(120),
	SDLK_z(122),
	SDLK_UP(273),
	SDLK_DOWN(274),
	SDLK_RIGHT(275),
	SDLK_LEFT(276),
	SDLK_PAGEUP(280),
	SDLK_PAGEDOWN(281);

	private final int value;

	SDLKeyValues(int value)
	{
		this.value = value;
	}

	/**
	 * Returns the key with that keysym number, or null for a key not named here.
	 */
	public static SDLKeyValues swigToEnum(int value)
	{
		for (SDLKeyValues key : values())
			if (key.value == value) return key;
		return null;
	}
}
