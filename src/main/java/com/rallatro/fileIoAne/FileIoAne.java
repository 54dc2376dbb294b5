/*
 * Entry point of the native extension: the runtime calls createContext to get the context that
 * exposes the native functions.
 */
package com.rallatro.fileIoAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class FileIoAne implements FREExtension {
	
	/**
	 * Holds the most recently created context; each createContext call overwrites it.
	 */
	public static FREContext s_Context; 
	
	@Override
	public FREContext createContext(String extId) 
	{
		 s_Context = new FileIoAneContext();
		 return s_Context;
	}

	@Override
	public void dispose() 
	{
	}

	@Override
	public void initialize() 
	{
		System.out.println("FileIoAne: initialize");
	}
	
}
