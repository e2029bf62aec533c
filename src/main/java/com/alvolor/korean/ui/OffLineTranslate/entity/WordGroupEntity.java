package com.alvolor.korean.ui.OffLineTranslate.entity;

/**
 * A phrase group: its id, the key of its phrases in WordInfoDb, and its name.
 */
public class WordGroupEntity {
	/**
	 * Equals the groupid column of WordInfoDb; the tests expect groups 1 to 16.
	 */
	private int groupId;
	private String groupName;

	public WordGroupEntity(int groupId, String groupName) {
		this.groupId = groupId;
		this.groupName = groupName;
	}

	public int getGroupId() {
		return groupId;
	}

	public String getGroupName() {
		return groupName;
	}
}
