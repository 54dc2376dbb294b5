/*
 * Maps script-side function names to their native implementations. Scripts look functions up by
 * these string keys, so renaming a key breaks every script call that uses it.
 */
package com.rallatro.fileIoAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

import java.util.HashMap;
import java.util.Map;

public class FileIoAneContext extends FREContext {

	@Override
	public void dispose() 
	{
	}
	
	@Override
	public Map<String, FREFunction> getFunctions() 
	{
		Map<String, FREFunction> functionMap = new HashMap<String, FREFunction>();
		try
		{
			functionMap.put("getVersion", new getVersion());
			// The key "init2" differs from the class name; scripts must call it under this key to
			// map a file before readBytes can return any data.
			functionMap.put("init2", new initFunction());
			functionMap.put("readBytes", new readBytes());
			functionMap.put("getUid", new getUID());
			functionMap.put("getLocale", new getLocale());
			functionMap.put("sdTrace", new debugTrace());
			functionMap.put("isWifiEnabled", new isWifiEnabled());
			functionMap.put("showWifiSetting", new showWifiSetting());
		}
		catch( Exception e )
		{
			e.printStackTrace();
		}

		return functionMap;
	}
	
}
