/*
 * Reports to the script whether the Wi-Fi radio is switched on, using the system WifiManager. It
 * returns null instead of a Boolean if the service lookup or the query throws.
 */
package com.rallatro.fileIoAne;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class isWifiEnabled implements FREFunction
{
	@Override
	public FREObject call(FREContext context, FREObject[] args) 
	{
		FREObject retVal = null;
		try
		{
			WifiManager manager = (WifiManager) context.getActivity().getSystemService(Context.WIFI_SERVICE);
			retVal = FREObject.newObject(manager.isWifiEnabled());
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return retVal;
	}
}
