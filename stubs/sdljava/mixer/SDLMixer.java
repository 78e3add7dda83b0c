/*
 * Stand-in for the sdljava binding: SDL_mixer. No sound is played; it keeps the format it was
 * opened with and the number of channels asked for.
 */
package sdljava.mixer;

import sdljava.SDLException;

public class SDLMixer {
	private static MixerSpec spec;

	public static void openAudio(int frequency, int format, int channels, int chunkSize) throws SDLException
	{
		spec = new MixerSpec(frequency, format, channels);
	}

	public static MixerSpec querySpec() throws SDLException
	{
		return spec;
	}

	public static int allocateChannels(int count) throws SDLException
	{
		return count;
	}

	public static void close()
	{
		spec = null;
	}
}
