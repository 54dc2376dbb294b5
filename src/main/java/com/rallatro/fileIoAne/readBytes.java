/*
 * Copies a range of the buffer mapped by initFunction into a script ByteArray. The arguments are
 * the array, a destination offset, a source position in the mapping and a byte count. It always
 * returns null, and it does nothing if no file is mapped or the arguments don't match.
 */
package com.rallatro.fileIoAne;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.ByteBuffer;

public class readBytes implements FREFunction
{

	@Override
	public FREObject call(FREContext ctx, FREObject[] args) 
	{
		FREObject result = null;
		if( initFunction.m_Map != null && args.length == 4 && args[0] instanceof FREByteArray )
		{
			try
			{
				double offset = args[1].getAsDouble();
				double position = args[2].getAsDouble();
				double len = args[3].getAsDouble();
	
				long lengthToSet = (long)offset;
				long positionToSet = (long)position;
				long lenToSet = (long)len;
				
				// The array is resized to offset plus count; for example, offset 100 and count 50
				// give length 150, and offset 0 sets the length to the count.
				if( lengthToSet != 0 )
				{
					lengthToSet += lenToSet;
					args[0].setProperty("length", FREObject.newObject(lengthToSet));
				}
				else
				{
					args[0].setProperty("length", args[3]);
				}
	
				byte[] buffer = new byte[(int)lenToSet];
				initFunction.m_Map.position((int)positionToSet);
				initFunction.m_Map.get(buffer, 0, (int)lenToSet);
				FREByteArray ba = (FREByteArray)args[0];
				ba.acquire();
				ByteBuffer buf = ba.getBytes();
				
				buf.position((int)offset);
				buf.put(buffer);

				ba.release();

			}
			catch( Exception e )
			{
				e.printStackTrace();
			}
		}
		return result;
	}
	
}
