/*
 * Finds a data file, either inside the mounted main expansion file for the current version code or
 * among the APK assets. It then memory-maps the file read-only into the shared static buffer that
 * readBytes copies from. It returns true on success and false if no stream was obtained. It
 * returns null when any step throws, such as for a missing asset, and in that case any earlier
 * mapping is left in place.
 */
package com.rallatro.fileIoAne;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.os.Environment;
import android.os.storage.StorageManager;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.FileInputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public class initFunction implements FREFunction
{
	/**
	 * Set only by a successful call; readBytes does nothing while it is null.
	 */
	public static MappedByteBuffer m_Map;
	
	@Override
	public FREObject call(FREContext ctx, FREObject[] args) 
	{
		FREObject result = null;
		try
		{
			String nativeFile = args[0].getAsString();
			FileInputStream fis = null;
			PackageManager manager = ctx.getActivity().getPackageManager();
			PackageInfo info = manager.getPackageInfo(ctx.getActivity().getPackageName(), 0);
			StorageManager storageManager = (StorageManager)ctx.getActivity().getSystemService(Context.STORAGE_SERVICE);
			
			String packageName = ctx.getActivity().getPackageName();
			
			long size = 0;
			
			// Prefer the file inside the mounted main expansion (OBB) file, if any
			String obbFileName = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/obb/" + packageName +  "/" + "main." + info.versionCode + "." + packageName + ".obb";
			// The checked path follows the expansion naming scheme; for example, package pkg at
			// version code 5 gives .../Android/obb/pkg/main.5.pkg.obb.
			if( storageManager.isObbMounted(obbFileName) )
			{
				String mountPath = storageManager.getMountedObbPath(obbFileName);
				nativeFile = mountPath + "/" + nativeFile;
				System.out.printf("JIV: found mounted path.  Trying %s\n", nativeFile);
				File f = new File( nativeFile );
				fis = new FileInputStream( f );
				size = f.length();
			}

			if( fis == null )
			{
				// Fall back to the APK assets, dropping a leading "assets" folder
				String[] nativeSplitFile = nativeFile.split("/");
				int firstIndex = 0;
				// For example, "assets/data/a.bin" becomes "data/a.bin", because AssetManager
				// paths are relative to the assets folder.
				if( "assets".equals(nativeSplitFile[0]) )
				{
					firstIndex = 1;
				}
	
				String assetsNameStr = "";
				for( int i = firstIndex ; i < nativeSplitFile.length ; ++i )
				{
					if( i == nativeSplitFile.length - 1 )
					{
						assetsNameStr += nativeSplitFile[i];
					}
					else
					{
						assetsNameStr += nativeSplitFile[i] + "/";
					}
				}
			     AssetManager am = ctx.getActivity().getAssets();
			     // openFd throws for assets stored compressed in the APK, so such a file makes the
			     // call return null.
			     AssetFileDescriptor afd = am.openFd(assetsNameStr);
	
			     // The descriptor's stream starts at the asset's offset inside the APK, so
			     // fc.position() below, not zero, marks the start of the asset.
			     fis = afd.createInputStream();
			     size = afd.getLength();
			}

		     if( fis == null )
		     {
		    	 System.out.println("JIV: FAILED to acquire input stream\n");
		    	 result = FREObject.newObject(false);
		     }
		     else
		     {
			     	FileChannel fc = fis.getChannel();
				// Mapping from the channel's current position covers exactly the file's bytes, and
				// the mapping stays valid after the stream is closed.
				m_Map = fc.map(FileChannel.MapMode.READ_ONLY, fc.position(), (int)size);
				fis.close();

				result = FREObject.newObject(true);
		     }
		}
		catch( Exception e )
		{
			e.printStackTrace();
			result = null;
		}
		return result;
	}
	
}
