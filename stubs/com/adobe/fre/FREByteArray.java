/* Stand-in for the AIR runtime's Java API (FlashRuntimeExtensions.jar): the members that this project
   calls. Not packed into the jar. */
package com.adobe.fre;

import java.nio.ByteBuffer;
import java.util.Arrays;

/** An ActionScript ByteArray: its bytes can be reached between acquire() and release(). */
public class FREByteArray extends FREObject {
	private byte[] bytes = new byte[0];
	private boolean acquired;

	private FREByteArray() {
		super(null);
	}

	public static FREByteArray newByteArray() {
		return new FREByteArray();
	}

	/** Setting "length" resizes the array, keeping its bytes and filling new room with zeros. */
	@Override
	public void setProperty(String name, FREObject value) {
		if ("length".equals(name)) {
			bytes = Arrays.copyOf(bytes, (int) value.getAsDouble());
		} else {
			super.setProperty(name, value);
		}
	}

	public void acquire() {
		acquired = true;
	}

	public ByteBuffer getBytes() {
		if (!acquired) {
			throw new IllegalStateException("not acquired");
		}
		return ByteBuffer.wrap(bytes);
	}

	public long getLength() {
		return bytes.length;
	}

	public void release() {
		acquired = false;
	}
}
