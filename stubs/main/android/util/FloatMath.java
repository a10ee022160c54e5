/*
 * Stand-in for android.util.FloatMath, which Android removed in API 23 and so is not in the SDK
 * this game now builds against. Only the members the engine calls, in float precision.
 */
package android.util;

public class FloatMath {

	private FloatMath() {
	}

	public static float sqrt(float value) {
		return (float) Math.sqrt(value);
	}

	public static float sin(float angle) {
		return (float) Math.sin(angle);
	}

	public static float cos(float angle) {
		return (float) Math.cos(angle);
	}
}
