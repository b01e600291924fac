/*
 * Prints a fixed version string to standard output when run.
 */
package air.starq.game.xbb;

public class GetVersionCode {

	public static void main(String[] args) {
		System.out.println("4.2.268");
	}

}
