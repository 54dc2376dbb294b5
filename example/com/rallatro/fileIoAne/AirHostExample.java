/* The example AIR app, with the AIR runtime's part: it loads the extension as the runtime does and
   calls its functions by name. Robolectric plays Android. Start it with
   mvn -q test -Dtest=AirHostExample [-Dcalls="init2 assets/data/hello.txt; readBytes 0 0 5"] */
package com.rallatro.fileIoAne;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentResolver;
import android.provider.Settings;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/**
 * A JUnit test only so that Robolectric can supply the Activity; it asserts nothing and just
 * prints each call with its result.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHostExample {
	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		// The device's part: Android makes an ANDROID_ID on first boot.
		ContentResolver resolver = activity.getContentResolver();
		// The ID is written only when none is set, so getUid has one to return; %016x pads the
		// random long to 16 hex digits, so -1 gives ffffffffffffffff.
		if (Settings.Secure.getString(resolver, Settings.Secure.ANDROID_ID) == null) {
			Settings.Secure.putString(resolver, Settings.Secure.ANDROID_ID, String.format("%016x", new Random().nextLong()));
		}

		// The steps run in the runtime's order: initialize, then createContext, then setActivity
		// before any call, because functions such as getVersion read the context's Activity.
		FREExtension extension = new FileIoAne();
		extension.initialize();
		FREContext context = extension.createContext("com.rallatro.fileIoAne");
		context.setActivity(activity);
		Map<String, FREFunction> functions = context.getFunctions();
		// One array serves the whole run, so each readBytes writes into whatever earlier reads
		// left there.
		FREByteArray byteArray = FREByteArray.newByteArray();

		String calls = System.getProperty("calls", "getVersion; getUid; getLocale; sdTrace hello world; isWifiEnabled;"
				+ " init2 assets/data/hello.txt; readBytes 0 0 5; showWifiSetting");
		for (String call : calls.split(";")) {
			// An empty entry, such as the middle one in "a;;b", looks up "" and is reported as no
			// such function; String.split drops trailing empty entries, so a final ';' does no
			// harm.
			String[] words = call.trim().split("\\s+");
			FREFunction function = functions.get(words[0]);
			if (function == null) {
				System.out.println(words[0] + ": no such function");
				continue;
			}
			boolean read = words[0].equals("readBytes");
			List<FREObject> args = new ArrayList<>();
			if (read) {
				args.add(byteArray);
			}
			for (int i = 1; i < words.length; i++) {
				// readBytes gets the byte array first, then every word as a Number, so a
				// non-numeric word throws NumberFormatException and ends the run; other functions
				// get each word as a String.
				args.add(read ? FREObject.newObject(Double.parseDouble(words[i])) : FREObject.newObject(words[i]));
			}
			System.out.println(call.trim() + " -> " + function.call(context, args.toArray(new FREObject[0])));
			if (read) {
				byteArray.acquire();
				byte[] bytes = new byte[(int) byteArray.getLength()];
				byteArray.getBytes().get(bytes);
				byteArray.release();
				// ISO-8859-1 maps each byte to one char, so the text has exactly as many chars as
				// the array has bytes, and zero bytes show as dots.
				System.out.println("  ByteArray length " + bytes.length + ": \"" + new String(bytes, StandardCharsets.ISO_8859_1).replace('\0', '.') + "\"");
			}
			if (words[0].equals("showWifiSetting")) {
				// Robolectric records the Intent instead of opening the settings, and this takes
				// that record.
				ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
				System.out.println("  started " + started.intent + " for request " + started.requestCode);
			}
		}
	}
}
