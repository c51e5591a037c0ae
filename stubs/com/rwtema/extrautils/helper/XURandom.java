// Stand-in for ExtraUtilities' XURandom: the shared Random the ender quarry uses.
package com.rwtema.extrautils.helper;

import java.util.Random;

public class XURandom extends Random {
	private static final XURandom instance = new XURandom();

	public static XURandom getInstance() {
		return instance;
	}
}
