/*
 * Turns each & colour or format code into its § form.
 */
package color;

public class color_2 {

	public static String add(String s) {
		return s.replaceAll("&([0-9a-fk-orA-FK-OR])", "§$1");
	}
}
