/*
 * Checks InjectView.inject, which inflates a layout and sets each annotated field of a holder to a
 * view from it. A bare @ViewId finds the id named like the field, and @ViewId with a value uses
 * that id. @ListViewId also gives the ListView the listed header and footer layouts. Failures are
 * expected as RuntimeExceptions whose message names the id.
 */
package com.alvolor.korean.injectview;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alvolor.korean.AppSupport;
import com.alvolor.korean.R;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

public class InjectViewTest extends AppSupport {

	static class ByNameAndId {
		@ViewId
		ImageView ivlogo;
		@ViewId(R.id.tvtitle)
		TextView title;
	}

	static class WithList {
		/**
		 * One header layout and the same layout listed twice as footers, so the test expects one
		 * header and two footers.
		 */
		@ListViewId(headerView = R.layout.offline_group_item, footerView = { R.layout.offline_group_item,
				R.layout.offline_group_item })
		ListView lvword;
		@ViewId
		TextView tvtitle;
	}

	static class UnknownId {
		@ViewId
		View nosuchview;
	}

	static class NotAList {
		@ListViewId
		TextView tvtitle;
	}

	/**
	 * Passes only if inject throws a RuntimeException with exactly this message; fail() throws an
	 * AssertionError, which is not a RuntimeException and escapes the catch, so an inject that
	 * does not throw still fails the test.
	 */
	private static void assertFails(Object holder, int layout, String message) {
		try {
			InjectView.inject(holder, layout);
			fail();
		} catch (RuntimeException e) {
			assertEquals(message, e.getMessage());
		}
	}

	@Test
	public void fieldsAreFoundByNameOrId() {
		ByNameAndId holder = new ByNameAndId();
		View view = InjectView.inject(holder, R.layout.offline_group_item);
		assertSame(view.findViewById(R.id.ivlogo), holder.ivlogo);
		assertSame(view.findViewById(R.id.tvtitle), holder.title);
	}

	@Test
	public void listViewGetsItsHeadersAndFooters() {
		WithList holder = new WithList();
		View view = InjectView.inject(holder, R.layout.offline_wordlist_activity);
		assertEquals(1, holder.lvword.getHeaderViewsCount());
		assertEquals(2, holder.lvword.getFooterViewsCount());
		assertSame(view.findViewById(R.id.tvtitle), holder.tvtitle);
	}

	@Test
	public void unknownIdsAndNonListsFail() {
		assertFails(new UnknownId(), R.layout.offline_group_item, "R.id.nosuchview not't found!");
		assertFails(new NotAList(), R.layout.offline_group_item, "R.id.tvtitle not ListView instance");
	}
}
