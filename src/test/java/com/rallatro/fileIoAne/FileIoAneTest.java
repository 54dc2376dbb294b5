/*
 * Drives every function of the extension's context by name, as the runtime would, on a Robolectric
 * Activity, and checks each result or side effect. A fresh extension and context are built before
 * each test. initFunction.m_Map is static: init2 sets it and readBytes reads it, so it is cleared
 * before each test to keep a file mapped by one test from leaking into the next. The helpers wrap
 * the two file calls and read the shared byte array back as text. The file tests rely on an asset
 * data/hello.txt with HELLO at position 0 and WORLD at position 6, as the assertions show.
 */
package com.rallatro.fileIoAne;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.storage.StorageManager;
import android.provider.Settings;

import com.adobe.fre.FREByteArray;
import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;
import java.io.PrintStream;
import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class FileIoAneTest {
	private Activity activity;
	private FREContext context;
	/**
	 * JUnit builds a new test instance for each test, so this array starts empty every time.
	 */
	private final FREByteArray byteArray = FREByteArray.newByteArray();

	@Before
	public void load() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		FileIoAne extension = new FileIoAne();
		extension.initialize();
		context = extension.createContext("com.rallatro.fileIoAne");
		context.setActivity(activity);
		initFunction.m_Map = null;
	}

	private FREObject call(String name, FREObject... args) {
		return context.getFunctions().get(name).call(context, args);
	}

	private FREObject init2(String file) {
		return call("init2", FREObject.newObject(file));
	}

	/**
	 * The argument order, as the tests use it, is: the target array, the offset to write at in
	 * that array, the position to read from in the file, and the byte count.
	 */
	private void readBytes(double offset, double position, double len) {
		call("readBytes", byteArray, FREObject.newObject(offset), FREObject.newObject(position), FREObject.newObject(len));
	}

	private String bytes() {
		byteArray.acquire();
		ByteBuffer buffer = byteArray.getBytes();
		byteArray.release();
		return new String(buffer.array());
	}

	@Test
	public void contextMapsAllEightNames() {
		assertEquals(new HashSet<>(Arrays.asList("getVersion", "init2", "readBytes", "getUid", "getLocale", "sdTrace",
				"isWifiEnabled", "showWifiSetting")), context.getFunctions().keySet());
	}

	@Test
	public void init2MapsAnAssetWithOrWithoutTheAssetsFolder() {
		assertTrue(init2("assets/data/hello.txt").getAsBool());
		readBytes(0, 0, 5);
		assertEquals("HELLO", bytes());
		// Cleared so that the second init2 maps the file anew instead of reusing the first
		// mapping.
		initFunction.m_Map = null;
		assertTrue(init2("data/hello.txt").getAsBool());
		readBytes(0, 6, 5);
		assertEquals("WORLD", bytes());
	}

	@Test
	public void init2OnAMissingFileGivesNullAndKeepsTheOldMapping() {
		init2("data/hello.txt");
		Object mapped = initFunction.m_Map;
		// A missing file gives null, not false, and the earlier mapping object stays in place.
		assertNull(init2("assets/data/missing.txt"));
		assertSame(mapped, initFunction.m_Map);
	}

	/**
	 * Replaces two StorageManager methods: a mount is reported only for the main OBB name with
	 * version 12 of air.com.rallatro.example, and the mounted path is always the temp root.
	 */
	@Implements(StorageManager.class)
	public static class MountedObb {
		/**
		 * Static because Robolectric, not the test, creates the shadow instance; the test sets it
		 * before init2 runs.
		 */
		static File root;

		@Implementation
		protected boolean isObbMounted(String rawPath) {
			return rawPath.endsWith("/Android/obb/air.com.rallatro.example/main.12.air.com.rallatro.example.obb");
		}

		@Implementation
		protected String getMountedObbPath(String rawPath) {
			return root.getPath();
		}
	}

	@Test
	@Config(shadows = MountedObb.class)
	public void init2PrefersTheMountedObb() throws Exception {
		MountedObb.root = Files.createTempDirectory("obb").toFile();
		new File(MountedObb.root, "data").mkdir();
		// Twelve bytes that differ from the asset, so reading all 12 shows which source init2
		// picked.
		Files.write(new File(MountedObb.root, "data/hello.txt").toPath(), "FROM THE OBB".getBytes());
		assertTrue(init2("data/hello.txt").getAsBool());
		readBytes(0, 0, 12);
		assertEquals("FROM THE OBB", bytes());
	}

	@Test
	public void readBytesAppendsAtTheOffset() {
		init2("data/hello.txt");
		readBytes(0, 0, 5);
		// Offset 5 is where the first read ended, and position 6 skips the file byte after HELLO,
		// giving the ten bytes HELLOWORLD.
		readBytes(5, 6, 5);
		assertEquals("HELLOWORLD", bytes());
	}

	@Test
	public void readBytesWithTheWrongArgumentsChangesNothing() {
		readBytes(0, 0, 5);
		init2("data/hello.txt");
		call("readBytes", byteArray, FREObject.newObject(0), FREObject.newObject(0));
		call("readBytes", FREObject.newObject(0), FREObject.newObject(0), FREObject.newObject(0), FREObject.newObject(5));
		// Length 0 shows that the read before init2, the three-argument call and the call without
		// the array first all left the array untouched.
		assertEquals(0, byteArray.getLength());
	}

	@Test
	public void getVersionGivesTheAppsVersionCode() {
		assertEquals(12, call("getVersion").getAsInt());
	}

	@Test
	public void getUidGivesTheAndroidId() {
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
		assertEquals("0123456789abcdef", call("getUid").getAsString());
	}

	@Test
	public void getLocaleGivesTheCurrentLocale() {
		Locale before = Locale.getDefault();
		// The old default is restored in finally so that later tests keep their locale.
		Locale.setDefault(Locale.FRANCE);
		try {
			assertEquals("fr_FR", call("getLocale").getAsString());
		} finally {
			Locale.setDefault(before);
		}
	}

	@Test
	public void sdTracePrintsItsArgumentsThenANewline() {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			call("sdTrace", FREObject.newObject("a"), FREObject.newObject("b"));
		} finally {
			System.setOut(out);
		}
		assertEquals("ab\n", printed.toString());
	}

	@Test
	public void isWifiEnabledFollowsTheWifiState() {
		WifiManager wifi = (WifiManager) activity.getSystemService(Context.WIFI_SERVICE);
		wifi.setWifiEnabled(false);
		assertFalse(call("isWifiEnabled").getAsBool());
		wifi.setWifiEnabled(true);
		assertTrue(call("isWifiEnabled").getAsBool());
	}

	@Test
	public void showWifiSettingStartsTheSettingsForRequest77() {
		call("showWifiSetting");
		ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(Settings.ACTION_WIFI_SETTINGS, started.intent.getAction());
		assertEquals(77, started.requestCode);
	}
}
