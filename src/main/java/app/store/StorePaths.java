package app.store;

public class StorePaths {

	/**
	 * File name prefix of the record store files, built from the package name.
	 */
	static String filePrefix;
}
