// Replacement of the Nokia Sound API's SoundListener (no registry serves it).
package com.nokia.mid.sound;

public interface SoundListener
{
	void soundStateChanged(Sound sound, int event);
}
