/*
 * Stand-in for the sdljava binding: the checked exception that its calls throw.
 */
package sdljava;

public class SDLException extends Exception {
	public SDLException(String message)
	{
		super(message);
	}
}
