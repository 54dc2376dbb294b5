package com.rallatro.fileIoAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class getLocale implements FREFunction
{

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) 
	{
		// Always returns null to the caller, whatever the arguments.
		return null;
	}
	
}
