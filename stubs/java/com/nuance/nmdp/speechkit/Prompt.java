package com.nuance.nmdp.speechkit;

/**
 * Stand-in for a SpeechKit prompt (a sound or a vibration); the stand-in plays none.
 */
public class Prompt {

	Prompt() {
	}

	/**
	 * The duration is ignored and nothing vibrates, unlike SpeechKit, whose prompt vibrates this
	 * long.
	 */
	public static Prompt vibration(int milliseconds) {
		return new Prompt();
	}
}
