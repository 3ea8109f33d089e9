/*
 * Small helpers for rounding, unit conversion and number formatting.
 */
package jp.co.valvilio.travel.andro.util;

import java.text.NumberFormat;
import java.util.Locale;

public class NumberUtils {

    public static int roundMultiply(float a, float b) {
        // Adding 0.5 then casting rounds positive products half up: 2.3 × 1.5 = 3.45 gives 3. The
        // cast truncates toward zero, so a product of -1.2 gives 0.
        return (int)(a * b + 0.5f);
    }


    public static Float roundToHalf(Float target) {

        if (target != null && target != 0) {

            int intPart = new Float(target).intValue();
            float decimalPart = target % 1;

            // A fraction above 0.5 moves to the next whole number, and one from 0.01 to 0.5
            // becomes .5. So 3.7 gives 4.0, 3.2 gives 3.5 and 3.005 gives 3.0. Negative fractions
            // match neither branch, so -3.2 comes back unchanged.
            if (decimalPart > 0.5) {
                decimalPart = 0.0f;
                intPart += 1;
            } else if (decimalPart >= 0.01) {
                decimalPart = 0.5f;
            }

            return intPart + decimalPart;
        }

        return target;
    }

    /**
     * Returns how many times a * n fits into m, truncated to an int.
     */
    public static int computeDivisionCount(float a, int m, int n) {

        return (int)(m / (a * n));
    }

    /**
     * A size in dp as pixels for the given display density, rounded.
     */
    public static int dpToPx(float density, int dp) {
        return Math.round(density * dp);
    }

    public static String normalizeNumberString(String target){
        NumberFormat format = NumberFormat.getInstance(Locale.getDefault());
        try {
            // Parses with the default locale and prints again without grouping, so in a US locale
            // "1,234.5" becomes "1234.5". Text that cannot be parsed gives "".
            final double x = format.parse(target).doubleValue();
            format.setGroupingUsed(false);
            return format.format(x);
        } catch (Exception e){
            e.printStackTrace();
            return "";
        }
    }

    public static String formatDoubleAsString(Double point){
        if(point == null || point == 0) return "";
        String formattedString;
        // Whole values drop the trailing .0, so 5.0 gives "5" while 5.25 stays "5.25".
        if(point % 1 == 0) {
            formattedString = String.valueOf(point.intValue());
        } else {
            formattedString = String.valueOf(point);
        }
        return formattedString;
    }
}
