package com.rallatro.fileIoAne;

import android.provider.Settings;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class getUID implements FREFunction
{

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) 
	{
		// Returns the device's ANDROID_ID, or null if it can't be read.
		FREObject retVal = null;
		try
		{
			retVal = FREObject.newObject(Settings.Secure.getString(ctx.getActivity().getContentResolver(), Settings.Secure.ANDROID_ID));
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return retVal;
	}
	
}
