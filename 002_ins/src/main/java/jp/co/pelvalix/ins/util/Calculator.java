package jp.co.pelvalix.ins.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * These are static point conversions, based on 72 points per inch.
 */
public class Calculator {

	private static final int BIG_DECIMAL_SCALE = 10;

	/*
	 * ポイント数からミリメートルに変換したい。 1ミリメートル＝2.834645669291339ポイント
	 */
	/**
	 *
	 * @param nPoints
	 *            ポイント数
	 * @param nFilterPoint
	 *            小数点以下の桁数
	 * @return
	 */
	public static String toMillimeter( double nPoints, int nFilterPoint ) {
		// The divisor is 72/25.4 points per millimeter. For example, 72pt / 2.8346 gives 25.4,
		// which prints as "25.40" with 2 digits.
		return Calculator.toStringFromDouble( nPoints / 2.834645669291339d, nFilterPoint );

	}

	/**
	 *
	 * @param nPoints
	 *            ポイント数
	 * @param nFilterPoint
	 *            小数点以下の桁数
	 * @return ミリメートル数を数値型で返す
	 */
	public static double toDoubleMillimeter( double nPoints, int nFilterPoint ) {
		// The value is rounded through the formatted string, so the result carries only
		// nFilterPoint decimals; the format always writes a '.' decimal separator.
		String strValue = Calculator.toMillimeter( nPoints, nFilterPoint );
		return Double.parseDouble( strValue );
	}

	/**
	 *
	 * 引数の値がポイント数であるとして、その値をInch値に変換し文字列で返す。
	 *
	 * @param nPoints
	 *            変換するポイント数
	 * @param nFilterPoint
	 *            変換後の文字列に含める小数点以下の桁数
	 * @return
	 */
	public static String toInch( double nPoints, int nFilterPoint ) {
		return Calculator.toStringFromDouble( nPoints / 72.0d, nFilterPoint );
	}

	/**
	 *
	 * 引数の値がポイント数であるとして、その大きさに等しいスクリーン上でのdot数を計算する。
	 *
	 * @param nPoints
	 *            変換するポイント数
	 * @param iUseScreenDpi
	 *            変換に使用するdpi
	 * @return
	 */
	public static int toPixelFromPoint( double nPoints, int iUseScreenDpi ) {
		// 0.5 を加えて四捨五入する
		return (int)( ( ( nPoints * iUseScreenDpi ) / 72.0d ) + 0.5d );
	}

	/**
	 *
	 * 引数の値がポイント数であるとして、その大きさに等しいスクリーン上でのdot数を切り上げで計算する。
	 *
	 * @param nPoints
	 * @param nDpi
	 * @return
	 */
	public static int toPixelFromPointByRoundUp( double nPoints, double nDpi ) {
		// Any fractional pixel rounds up. For example, 10pt at 96dpi gives 13.33 and becomes 14.
		return (int)Math.ceil( ( ( nPoints * nDpi ) / 72.0d ) );
	}

	/**
	 *
	 * 引数の値を文字列に変換して返す。
	 *
	 * @param nValue
	 *            変換する値
	 * @param nFilterPoint
	 *            変換後の文字列に含める小数点以下の桁数
	 * @return
	 */
	public static String toStringFromDouble( double nValue, int nFilterPoint ) {
		DecimalFormat df = Calculator._getDecimalFormat( nFilterPoint );
		return df.format( nValue );
	}

	/**
	 *
	 * 引数の値を文字列に変換して返す。
	 *
	 * @param nValue
	 *            変換する値
	 * @param nFilterPoint
	 *            変換後の文字列に含める小数点以下の桁数
	 * @return
	 */
	public static String toStringFromBigDecimal( BigDecimal nValue, int nFilterPoint ) {
		DecimalFormat df = Calculator._getDecimalFormat( nFilterPoint );
		return df.format( nValue );

	}

	/**
	 * Builds a pattern like "#########0.00" for 2 digits. With 0 or a negative count the pattern
	 * becomes "#########0.", and DecimalFormat rounds with HALF_EVEN. The decimal separator is '.'
	 * whatever the default locale, so Double.parseDouble reads the result back.
	 */
	private static DecimalFormat _getDecimalFormat( int nFilterPoint ) {
		String strFormat = "";
		for ( int i=0; i < nFilterPoint; i++ ) {
			strFormat = strFormat + "0";
		}
		strFormat = "#########0." + strFormat;

		return new DecimalFormat( strFormat, DecimalFormatSymbols.getInstance( Locale.ROOT ) );
	}

	/*
	 * 高精度計算（BigDecimal) 引数x,yを除算し、BigDecimal型で返す。
	 */
	public static BigDecimal divideBy( int x, int y ) {
		BigDecimal a = new BigDecimal( Integer.toString( x ));
		BigDecimal b = new BigDecimal( Integer.toString( y ));
		// Results are rounded half-up to 10 decimals. For example, 1/3 gives 0.3333333333. A y of
		// 0 throws ArithmeticException.
		return a.divide( b, BIG_DECIMAL_SCALE, BigDecimal.ROUND_HALF_UP );
	}

	/*
	 * 高精度の乗算
	 */
	public static BigDecimal multiply( BigDecimal nValue, BigDecimal ddpi ) {
		return nValue.multiply( ddpi );
	}

	/*
	 * ミリメートル→ピクセルへの変換
	 */
	public static int toPixelValue( BigDecimal mm, int times ) {
		// new BigDecimal(25.4) holds the exact binary value of the double, and the times/25.4
		// ratio is truncated to 10 decimals before multiplying.
		BigDecimal ddpi = mm.multiply( ( new BigDecimal( (double) times ).divide( new BigDecimal( 25.4 ), 10, BigDecimal.ROUND_DOWN ) ) );

		// Adding 0.5 and then casting rounds half-up for positive values only. For example, 10mm
		// at 300 gives 118.11, which becomes 118. The cast truncates toward zero for negative
		// values.
		double goukei = 0.5 + ddpi.doubleValue();

		return (int) goukei;
	}
}
