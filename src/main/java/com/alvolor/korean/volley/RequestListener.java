/*
 * Callbacks used by HttpRequest: one receives the parsed entity on success, and the other receives
 * a return code and message on error. Both echo the caller's request code and extra objects.
 */
package com.alvolor.korean.volley;

public interface RequestListener {
	public void onRequestSucceed(int requestCode, ResponseEntity responseEntity, Object... objs);
	public void onRequestError(int requestCode, int returnCode, String errorString, Object... objs);
}
