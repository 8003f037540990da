/*
 * Overflow-aware long arithmetic: addition that throws on overflow, division rounded by a chosen
 * RoundingMode, binary GCD of non-negative values, and multiplication that clamps to
 * Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping.
 */
package app.util;

import java.math.RoundingMode;

public abstract class CheckedMath {

	public static long checkedAdd2(long first, long second) {
		long result = first + second;
		// Overflow happens only when both inputs share a sign and the result's sign differs; e.g.
		// MAX_VALUE + 1 turns negative and throws.
		if(!((first ^ second) < 0L | (first ^ result) >= 0L)) {
			throw new ArithmeticException(new StringBuilder("overflow: checkedAdd(").append(first).append(", ").append(second).append(")").toString());
		}

		return result;
	}

	public static long checkedDivide(long first, long second, RoundingMode mode) {
		// getClass makes a null mode fail at once with NullPointerException.
		mode.getClass();
		long quotient = first / second;
		// Java division truncates toward zero, so the remainder keeps the dividend's sign; e.g. -7
		// / 2 gives quotient -3, remainder -1.
		long remainder = first - second * quotient;
		if(remainder != 0L) {
			// +1 or -1 depending on the sign of the exact quotient
			int sign = ((int)((first ^ second) >> 0x3F)) | 1;
			switch(mode) {
				case UNNECESSARY: {
					if(remainder != 0L) {
						throw new ArithmeticException("mode was UNNECESSARY, but rounding was necessary");
					}

					return quotient;
				}
				case DOWN: {
					return quotient;
				}
				case FLOOR: {
					if(sign < 0) {
						break;
					}

					return quotient;
				}
				case UP: {
					break;
				}
				case CEILING: {
					if(sign > 0) {
						break;
					}

					return quotient;
				}
				case HALF_DOWN:
				case HALF_UP:
				case HALF_EVEN: {
					long absRemainder = Math.abs(remainder);
					long halfComparison = absRemainder - (Math.abs(second) - absRemainder);
					// halfComparison is twice the remainder minus the divisor: positive rounds
					// away, zero rounds away for HALF_UP, and for HALF_EVEN only if the quotient
					// is odd; e.g. 7 / 2 HALF_EVEN rounds 3 up to 4.
					if((halfComparison != 0L ? halfComparison > 0L : mode == RoundingMode.HALF_UP || mode == RoundingMode.HALF_EVEN && (1L & quotient) != 0L)) {
						break;
					}

					return quotient;
				}
				default: {
					throw new AssertionError();
				}
			}

			// Rounding away from zero adds sign; e.g. -7 / 2 under FLOOR gives -3 + -1 = -4.
			return quotient + sign;
		}

		return quotient;
	}

	public static long gcd(long a, long b) {
		Preconditions.checkNonNegative(a, "a");
		Preconditions.checkNonNegative(b, "b");
		if(a == 0L) {
			return b;
		}

		if(b == 0L) {
			return a;
		}

		int aTrailingZeros = Long.numberOfTrailingZeros(a);
		a >>= aTrailingZeros;
		int bTrailingZeros = Long.numberOfTrailingZeros(b);
		b >>= bTrailingZeros;
		// Binary GCD on the odd parts
		while(a != b) {
			long delta = a - b;
			// minDelta is delta when negative and 0 otherwise, so b becomes the smaller value and
			// absDelta becomes |a - b| without branching.
			long minDelta = delta >> 0x3F & delta;
			long absDelta = delta - minDelta - minDelta;
			b += minDelta;
			a = absDelta >> Long.numberOfTrailingZeros(absDelta);
		}

		// Restores the shared power of two; e.g. gcd(12, 18): odd parts 3 and 9 give 3, shifted
		// left by min(2, 1) gives 6.
		return a << Math.min(aTrailingZeros, bTrailingZeros);
	}

	public static long saturatedMultiply(long a, long b) {
		int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a) + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
		// More than 65 combined leading sign bits means the product surely fits, so it is returned
		// directly.
		if(leadingZeros > 65) {
			return a * b;
		}

		// Gives MAX_VALUE when the signs agree and MIN_VALUE when they differ, since MAX_VALUE
		// plus 1 wraps.
		long limit = ((a ^ b) >>> 0x3F) + 0x7FFFFFFFFFFFFFFFL;
		// With 64 or 65 such bits, and not MIN_VALUE times a negative, the product is kept only if
		// dividing it by a gives back b.
		if(!(leadingZeros < 64 | b == -9223372036854775808L & a < 0L)) {
			long result = a * b;
			if(a == 0L || result / a == b) {
				return result;
			}
		}

		return limit;
	}
}
