package com.nuance.nmdp.speechkit;

/**
 * Stand-in for a SpeechKit error: its code only.
 */
public class SpeechError {

	private final int errorCode;

	SpeechError(int errorCode) {
		this.errorCode = errorCode;
	}

	public int getErrorCode() {
		return errorCode;
	}
}
