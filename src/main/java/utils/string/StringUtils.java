package utils.string;

public class StringUtils {

	/**
	 * True for null and for an empty string.
	 */
	public static boolean isEmpty(String str) {
		return str == null || str.isEmpty();
	}

}
