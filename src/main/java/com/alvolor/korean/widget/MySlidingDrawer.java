/*
 * A SlidingDrawer that can also be dragged to the right by the handle and content views passed to
 * setView. On release, a Scroller slides both views back to the left edge or out past the right
 * edge, and computeScroll lays out each frame. The slide-out ends by resetting the layout and
 * closing the drawer. On close the drawer hides itself, and open and close events go to one-shot
 * callbacks and to a lasting listener.
 */
package com.alvolor.korean.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;
import android.widget.SlidingDrawer;

public class MySlidingDrawer extends SlidingDrawer implements
		SlidingDrawer.OnDrawerCloseListener, SlidingDrawer.OnDrawerOpenListener {
	/**
	 * Raw screen coordinates of the last ACTION_DOWN. They are recorded in onInterceptTouchEvent
	 * and read by onTouchEvent, so drag offsets are measured from where the touch started.
	 */
	private int mStartX, mStartY;
	private int mTouchSlop;
	private Scroller mScroller;
	private View mHandleView;
	private View mContentView;
	/**
	 * Set when a release starts the slide-out, so computeScroll closes the drawer once that scroll
	 * ends. The slide-back leaves it false.
	 */
	private boolean isFinishAnim;
	private AnimateOpendListener mAnimaOpendLis;
	private AnimateClosedListner mAnimaClosedLis;
	private OnDrawPvListener mPvListener;

	public MySlidingDrawer(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public MySlidingDrawer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnDrawerCloseListener(this);
		setOnDrawerOpenListener(this);
		mTouchSlop = ViewConfiguration.get(getContext())
				.getScaledTouchSlop();

	}

	/**
	 * Must be called before any touch or scroll, because the touch and layout code uses both views
	 * without null checks.
	 */
	public void setView(View handleView, View contentview) {
		mHandleView = handleView;
		mContentView = contentview;
	}

	public boolean onInterceptTouchEvent(MotionEvent event) {
		getParent().requestDisallowInterceptTouchEvent(true);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mStartX = (int) event.getRawX();
			mStartY = (int) event.getRawY();
			// A new touch stops any slide still running, so the finger takes over from the current
			// position.
			if (mScroller != null) {
				mScroller.abortAnimation();
				mScroller.forceFinished(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
		case MotionEvent.ACTION_UP:
			int moveY = (int) event.getRawY() - mStartY;
			int moveX = (int) event.getRawX() - mStartX;
			// A horizontal move beyond the touch slop that outweighs the vertical move is claimed
			// for the sideways drag. A mostly vertical move of more than 10 pixels is left to the
			// children. Anything else goes to SlidingDrawer.
			if (Math.abs(moveX) > mTouchSlop
					&& Math.abs(moveX) > Math.abs(moveY)) {
				return true;
			} else if (Math.abs(moveY) > 10) {
				return false;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(event);
	}

	public boolean onTouchEvent(MotionEvent event) {
		int moveX = (int) event.getRawX() - mStartX;
		switch (event.getAction()) {
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			moveX = (int) event.getRawX() - mStartX;
			// With a width of 600 the threshold is 100. A release at 80 pixels, or at any leftward
			// offset, scrolls the handle back to x 0 in 300 ms. A release at 150 pixels slides it
			// to the right edge.
			if (moveX < (getMeasuredWidth() / 6)) {
				if (mScroller == null) {
					mScroller = new Scroller(getContext());
				}
				mScroller.startScroll(mHandleView.getLeft(), 0,
						0 - mHandleView.getLeft(), 0, 300);
				invalidate();
			} else {
				if (mScroller == null) {
					mScroller = new Scroller(getContext());
				}
				mScroller.startScroll(mHandleView.getLeft(), 0,
						getWidth() - mHandleView.getLeft(), 0, 300);
				invalidate();
				isFinishAnim = true;
			}

			break;
		case MotionEvent.ACTION_MOVE:
			// Follows the finger only for rightward offsets while the content is not left of the
			// origin. Otherwise both views are pinned at rest, with the content just right of the
			// handle.
			if (mContentView.getLeft() >= 0 && moveX >= 0) {
				mContentView.layout(mHandleView.getMeasuredWidth() + moveX, 0,
						mContentView.getMeasuredWidth()
								+ mHandleView.getMeasuredWidth() + moveX,
						getMeasuredHeight());
				mHandleView.layout(moveX, 0, mHandleView.getMeasuredWidth()
						+ moveX, getMeasuredHeight());
			} else {
				mContentView.layout(mHandleView.getMeasuredWidth(), 0,
						mContentView.getMeasuredWidth()
								+ mHandleView.getMeasuredWidth(),
						getMeasuredHeight());
				mHandleView.layout(0, 0, mHandleView.getMeasuredWidth(),
						getMeasuredHeight());
			}
			break;
		}
		return true;
	}

	@Override
	public void computeScroll() {

		if (mScroller != null && mScroller.computeScrollOffset()) {

			int x = mScroller.getCurrX();
			int handlewidth = mHandleView.getMeasuredWidth();
			mHandleView.layout(x, 0, mHandleView.getMeasuredWidth() + x,
					getMeasuredHeight());
			mContentView.layout(x + handlewidth, 0,
					mContentView.getMeasuredWidth() + handlewidth + x,
					mContentView.getMeasuredHeight());

			postInvalidate();
		}
		// After the slide-out, the views return to their resting layout before close(), so the
		// next open starts from the origin.
		if (isFinishAnim && mScroller != null && mScroller.isFinished()) {
			isFinishAnim = false;
			mHandleView.layout(0, 0, mHandleView.getMeasuredWidth(),
					getMeasuredHeight());
			mContentView.layout(
					mHandleView.getMeasuredWidth(),
					0,
					mContentView.getMeasuredWidth()
							+ mHandleView.getMeasuredWidth(),
					mContentView.getMeasuredHeight());
			close();
		}

		super.computeScroll();
	}

	@Override
	public void animateOpen() {
		if (!isOpened()) {
			// Made visible first because onDrawerClosed hides the whole drawer.
			setVisibility(View.VISIBLE);
			super.animateOpen();
		}
	}

	public interface AnimateOpendListener {
		public void onOpened();
	}

	public interface AnimateClosedListner {
		public void onClosed();
	}

	public interface OnDrawPvListener {
		public void onOpened();

		public void onClosed();
	}

	public void animateOpen(AnimateOpendListener lis) {
		mAnimaOpendLis = lis;
		// If the drawer is already open, the callback runs at once and is not kept.
		if (isOpened()) {
			mAnimaOpendLis = null;
			lis.onOpened();
		} else {
			animateOpen();
		}
	}

	public void animateClose(AnimateClosedListner lis) {
		mAnimaClosedLis = lis;
		animateClose();
	}

	@Override
	public void onDrawerClosed() {
		setVisibility(View.INVISIBLE);
		if (mAnimaClosedLis != null) {
			mAnimaClosedLis.onClosed();
			mAnimaClosedLis = null;
		}
		if (mPvListener != null) {
			mPvListener.onClosed();
		}

	}

	@Override
	public void onDrawerOpened() {
		if (mAnimaOpendLis != null) {
			mAnimaOpendLis.onOpened();
			mAnimaOpendLis = null;
		}

		if (mPvListener != null) {
			mPvListener.onOpened();
		}
	}

	public void setDrawPvListener(OnDrawPvListener lis) {
		mPvListener = lis;
	}
}
