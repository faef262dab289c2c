/*
 * Signed fixed-point arithmetic with 12 fraction bits, so 4096 means 1.0. multiply and divide work
 * on magnitudes and restore the sign afterwards, taking a shortcut when an operand is whole.
 */
package render;

public class FixedMath {

	private static int limit = 0xB4000;
	public static final int[] sineTable = { 0, 71, 142, 214, 285, 357, 428, 499, 570, 641, 711,
			781, 851, 921, 990, 1060, 1128, 1197, 1265, 1333, 1400, 1468, 1534, 1600, 1665, 1730,
			1795, 1859, 1922, 1985, 2048, 2109, 2170, 2230, 2290, 2349, 2407, 2464, 2521, 2577,
			2632, 2686, 2740, 2793, 2845, 2896, 2946, 2995, 3043, 3091, 3137, 3183, 3227, 3271,
			3313, 3355, 3395, 3434, 3473, 3510, 3547, 3582, 3616, 3649, 3681, 3712, 3741, 3770,
			3797, 3823, 3849, 3872, 3895, 3917, 3937, 3956, 3974, 3991, 4006, 4020, 4033, 4045,
			4056, 4065, 4073, 4080, 4086, 4090, 4093, 4095, 4096 };

	private static int[] thresholds = { 4096, 11134, 30266, 82270, 223634, 607900, 1652444,
			4491809, 12210004, 33190232, 90220404, 245244484, 666643625, 1812125254 };

	public static int toInt( int p ) {
		// Floors: raw -1 gives -1.
		return ( p >> 12 );
	}

	public static int multiply( int v1, int v2 ) {
		boolean neg = false;
		int result;

		// Whole operand: e.g. 8192 (2.0) times v2 is just 2 * v2, exact.
		if ( ( v1 & 0xFFF ) == 0 ) {
			result = ( v1 >> 12 ) * v2;
		}
		else if ( ( v2 & 0xFFF ) == 0 ) {
			result = ( v2 >> 12 ) * v1;
		}
		else {
			if ( v1 < 0 && v2 > 0 || v1 > 0 && v2 < 0 ) {
				neg = true;
			}
			if ( v1 < 0 ) {
				v1 = -v1;
			}

			if ( v2 < 0 ) {
				v2 = -v2;
			}

			// high = h1 * h2
			// low = l1 * l2
			// remid = h1 * l2 + h2 * l1
			int h1 = ( v1 >> 16 );
			int h2 = ( v2 >> 16 );
			int high = h1 * h2;

			// A negative partial sum means overflow, reported as ArithmeticException.
			if ( high < 0 ) {
				throw new ArithmeticException();
			}

			h1 = ( v1 >> 16 );
			h2 = ( v2 & 0xFFFF );
			int remid = h1 * h2;
			h1 = ( v2 >> 16 );
			h2 = ( v1 & 0xFFFF );
			remid += h1 * h2;

			if ( remid < 0 ) {
				throw new ArithmeticException();
			}
			// The product of the low halves can exceed the int range, hence the unsigned shift;
			// one extra bit is kept for rounding. Example 1.5 * 1.5: 6144 * 6144 = 37748736,
			// shifted to 18432, rounded to 9216, which is 2.25.
			int low = ( v1 & 0xFFFF ) * ( v2 & 0xFFFF );
			low = ( low >>> 11 ) + 1 >> 1;
			low += ( high << ( 32 - 12 ) ) + ( remid << ( 24 - 20 ) );
			if ( low < 0 ) {
				throw new ArithmeticException();
			}
			if ( neg ) {
				low = -low;
			}
			result = low;
		}
		return result;
	}

	public static int divide( int v1, int v2 ) {
		boolean neg1 = false;
		boolean neg2 = false;

		if ( v2 == 0x1000 ) {
			return v1;
		}
		if ( ( v2 & 0xFFF ) == 0 ) {
			return v1 / ( v2 >> 12 );
		}

		if ( v1 < 0 ) {
			v1 = -v1;
			neg1 = true;
		}

		if ( v2 < 0 ) {
			v2 = -v2;
			neg2 = true;
		}

		// From here neg2 is true only when exactly one operand was negative.
		if ( neg1 ) {
			neg1 = false;
			neg2 = !neg2;
		}

		// shift both operands down for large dividends so the shifted dividend does not overflow
		int moded = 0;

		if ( v1 > 413695 )
		{
			moded += 3;
		}
		if ( v1 > 4100095 ) {
			moded++;
		}
		if ( v1 > 8257535 ) {
			moded += 2;
		}
		if ( v1 > 32833535 ) {
			moded += 2;
		}
		if ( v1 > 132120575 ) {
			moded += 2;
		}

		if ( moded > 0 ) {
			int round = ( 1 << ( moded - 1 ) );
			v1 += round;
			v2 += round;
		}

		// Example 1.0 / 0.5: 4096 << 12 is 16777216, divided by 2048 gives 8192, which is 2.0;
		// moded totals at most 10.
		int result = ( v1 << ( 24 - moded - 12 ) ) / ( v2 >> moded );
		if ( neg2 ) {
			result = -result;
		}

		return result;
	}
}
