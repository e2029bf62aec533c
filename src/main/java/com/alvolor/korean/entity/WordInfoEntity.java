package com.alvolor.korean.entity;

/**
 * One phrase of the phrasebook: the Chinese and Korean text, the pronunciation, the audio id and
 * whether it is stored (0 not stored, 1 stored).
 */
public class WordInfoEntity {
	private String chineseWord;
	private String koreanWord;
	private String symbol;
	private String voiceId;
	private int storeState;

	/**
	 * Arguments follow WordInfoDb's COLUMNS order, because read builds the entity from them.
	 */
	public WordInfoEntity(String chineseWord, String koreanWord, String symbol, String voiceId,
			int storeState) {
		this.chineseWord = chineseWord;
		this.koreanWord = koreanWord;
		this.symbol = symbol;
		this.voiceId = voiceId;
		this.storeState = storeState;
	}

	public String getChineseWord() {
		return chineseWord;
	}

	public String getKoreanWord() {
		return koreanWord;
	}

	public String getSymbol() {
		return symbol;
	}

	public String getVoiceId() {
		return voiceId;
	}

	public int getStoreState() {
		return storeState;
	}

	/**
	 * Changes only this object; the database changes through WordInfoDb's addToStore and
	 * delFromStore.
	 */
	public void setStoreState(int storeState) {
		this.storeState = storeState;
	}
}
