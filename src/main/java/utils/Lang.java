package utils;

public class Lang {

	/**
	 * True for null and for an empty string.
	 */
	public static boolean isEmpty(Object obj) {
		return obj == null || (obj instanceof CharSequence && ((CharSequence) obj).length() == 0);
	}

}
