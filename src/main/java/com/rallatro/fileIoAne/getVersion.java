/*
 * Answers the getVersion call with the versionCode that PackageManager reports for the Activity's
 * own package.
 */
package com.rallatro.fileIoAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class getVersion implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		// Returns the host app's version code, or null if the package lookup throws.
		FREObject retVal = null;
		try
		{
			// This needs the context's Activity; without one, the NullPointerException is caught
			// below and the call gives null.
			int versionCode = context.getActivity().getPackageManager().getPackageInfo(context.getActivity().getPackageName(), 0).versionCode;
			retVal = FREObject.newObject(versionCode);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return retVal;
	}
}
