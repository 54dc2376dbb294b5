/* Stand-in for the AIR runtime's Java API (FlashRuntimeExtensions.jar): the members that this project
   calls. Not packed into the jar. */
package com.adobe.fre;

/** What the runtime loads: it calls initialize(), then createContext(id). */
public interface FREExtension {
	void initialize();

	FREContext createContext(String extId);

	void dispose();
}
