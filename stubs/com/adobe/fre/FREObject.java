/* Stand-in for the AIR runtime's Java API (FlashRuntimeExtensions.jar): the members that this project
   calls. Not packed into the jar. */
package com.adobe.fre;

/** An ActionScript value: a Boolean, int, Number or String. */
public class FREObject {
	private final Object value;

	protected FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(double value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	/**
	 * In these getters a value of another type throws ClassCastException, where AIR throws
	 * FRETypeMismatchException.
	 */
	public String getAsString() {
		return (String) value;
	}

	public double getAsDouble() {
		return ((Number) value).doubleValue();
	}

	public int getAsInt() {
		return ((Number) value).intValue();
	}

	public boolean getAsBool() {
		return (Boolean) value;
	}

	/** A plain value has no properties to set. */
	public void setProperty(String name, FREObject value) {
		throw new IllegalArgumentException("no property " + name);
	}

	@Override
	public String toString() {
		return String.valueOf(value);
	}
}
