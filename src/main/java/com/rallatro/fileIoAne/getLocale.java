package com.rallatro.fileIoAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.Locale;

public class getLocale implements FREFunction
{

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) 
	{
		// Returns the current locale, such as "en_US", or null on failure.
		FREObject retVal = null;
		try
		{
			retVal = FREObject.newObject(Locale.getDefault().toString());
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return retVal;
	}
	
}
