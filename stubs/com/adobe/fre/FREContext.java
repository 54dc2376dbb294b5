/* Stand-in for the AIR runtime's Java API (FlashRuntimeExtensions.jar): the members that this project
   calls. Not packed into the jar. */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	/**
	 * This is null until setActivity is called; in AIR the runtime supplies it.
	 */
	public Activity getActivity() {
		return activity;
	}

	/** The host's part: hands the context the AIR app's Activity. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
