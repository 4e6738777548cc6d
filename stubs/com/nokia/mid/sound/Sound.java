// Stand-in for the Nokia phone's tone player (a device, and no registry serves the Nokia Sound
// API): it takes the game's tone data and calls, and plays nothing.
package com.nokia.mid.sound;

public class Sound
{
	public static final int FORMAT_TONE = 1;

	public Sound(byte[] data, int type)
	{
	}

	/**
	 * Plays nothing in this stub, unlike Nokia's.
	 */
	public void play(int loop)
	{
	}

	public void stop()
	{
	}

	public void setGain(int gain)
	{
	}
}
