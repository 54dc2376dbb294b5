/*
 * Opens the system Wi-Fi settings screen with request code 77. It first finishes any activity
 * previously started with that code, so only one copy is open. It always returns null.
 */
package com.rallatro.fileIoAne;

import android.content.Intent;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class showWifiSetting implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		try
		{
			context.getActivity().finishActivity(77);				
			context.getActivity().startActivityForResult(new Intent(android.provider.Settings.ACTION_WIFI_SETTINGS), 77);
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}
		return null;
	}
}
