/*
 * Prints the string form of every argument to standard output on one line, for tracing from
 * script; it always returns null.
 */
package com.rallatro.fileIoAne;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class debugTrace implements FREFunction
{

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) 
	{
		try
		{
			for( int i = 0 ; i < args.length ; ++i )
			{
				System.out.printf("%s", args[i].getAsString());
			}
			System.out.printf("\n");
		}
		catch( Exception e )
		{
			return null;
		}
		
		return null;
	}
	
}
