package com.nuance.nmdp.speechkit;

/**
 * Stand-in for a SpeechKit recognition: one result holding the heard text, or none when nothing
 * was heard.
 */
public class Recognition {

	public interface Result {
		String getText();
	}

	private final String text;

	Recognition(String text) {
		this.text = text;
	}

	public int getResultCount() {
		return text == null ? 0 : 1;
	}

	/**
	 * The index is ignored: every index, even with a result count of 0, gives the one heard text.
	 */
	public Result getResult(int index) {
		return new Result() {
			@Override
			public String getText() {
				return text;
			}
		};
	}
}
