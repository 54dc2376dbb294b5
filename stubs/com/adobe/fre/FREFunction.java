/* Stand-in for the AIR runtime's Java API (FlashRuntimeExtensions.jar): the members that this project
   calls. Not packed into the jar. */
package com.adobe.fre;

/** A function that ActionScript calls by its name in the context's map. */
public interface FREFunction {
	FREObject call(FREContext ctx, FREObject[] args);
}
