package com.alvolor.korean.ui.OnLineTranslate.entity;

/**
 * One voice translation: the Chinese and Korean text, and its direction (1 Chinese to Korean,
 * 2 Korean to Chinese).
 */
public class OnLineEntity {
	private String chinese;
	private String korean;
	/**
	 * Stored by OnLineDb as fromtype. In the tests, 1 shows in the Chinese row layout and 2 in the
	 * Korean one.
	 */
	private int fromType;

	public String getChinese() {
		return chinese;
	}

	public void setChinese(String chinese) {
		this.chinese = chinese;
	}

	public String getKorean() {
		return korean;
	}

	public void setKorean(String korean) {
		this.korean = korean;
	}

	public int getFromType() {
		return fromType;
	}

	public void setFromType(int fromType) {
		this.fromType = fromType;
	}
}
