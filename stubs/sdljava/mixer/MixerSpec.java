/*
 * Stand-in for the sdljava binding: the audio format that the mixer was opened with.
 */
package sdljava.mixer;

public class MixerSpec {
	private int frequency, format, channels;

	MixerSpec(int frequency, int format, int channels)
	{
		this.frequency = frequency;
		this.format = format;
		this.channels = channels;
	}

	public String toString()
	{
		return "MixerSpec: frequency=" + frequency + " format=" + format + " channels=" + channels;
	}
}
