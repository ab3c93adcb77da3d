package com.draderel.cashier.assistant.View.picktime.view;

/**
 * Wheel scrolled listener interface.
 * <p>
 * The onScrollingStarted() method is called when wheel scrolling started
 * The onScrollingFinished() method is called when wheel scrolling ended
 */
public interface OnWheelScrollListener {
	/**
	 * Callback method to be invoked when scrolling started.
	 * 
	 * @param wheel the wheel view whose scrolling was initiated
	 */
	public void onScrollingStarted(WheelView wheel);

	/**
	 * Callback method to be invoked when scrolling ended.
	 * 
	 * @param wheel the wheel view whose scrolling was finished
	 */
	public void onScrollingFinished(WheelView wheel);
}
