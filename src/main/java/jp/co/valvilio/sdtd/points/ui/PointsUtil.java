package jp.co.valvilio.sdtd.points.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.TextAppearanceSpan;
import android.util.Log;

import java.text.NumberFormat;

import jp.co.valvilio.api.rae.memberinformation.model.GetRankResult;
import jp.co.valvilio.api.rae.memberinformation.model.RankTransition;
import jp.co.valvilio.sdtd.points.R;
import jp.co.valvilio.sdtd.points.config.PointsConstants;
import jp.co.valvilio.sdtd.points.type.RankType;

import org.threeten.bp.LocalDate;

/**
 * Stateless helpers shared by the points UI; the private constructor prevents instances.
 */
class PointsUtil {

    private static final String TAG = "PointsUtil";

    private PointsUtil(){}

    /**
     * True only when every target is cleared and next month's transition is RETAINING.
     * PointsFragment then hides all target rows.
     */
    public static boolean isRankRetained(GetRankResult rank) {
        return rank.isAllTargetsCleared() && rank.getNextMonthRankTransition() == RankTransition.RETAINING;
    }

    /**
     * Formats a string with substrings. A String with "Hello" and substitutes
     * %1$s  with Foobar and styling to BOLD will return:
     * Hello Foobar with "Foobar" styles as bold.
     *
     * @param msg The string to format, with strings to replace
     * @param toReplace The strings to replace in msg
     * @param replacements The replacement string per string to replace
     * @param replacementStyles The style resource applied to each replacement
     * @return a string used to set a TextView with a style.
     */
    public static SpannableString formatWithSpans(Context c, String msg, String[] toReplace, String[] replacements, int[] replacementStyles) {
        // The arrays are matched by index: toReplace[i] becomes replacements[i], styled with
        // replacementStyles[i].
        if (toReplace.length != replacements.length||toReplace.length != replacementStyles.length) {
            throw new IllegalArgumentException("Lengths of needles/replacements/styles are different");
        }
        // Keep track of the strings that need styling. Using this to support
        // multiple strings being styled.
        int[] stylingStringIndices = new int[toReplace.length];
        String paddedString;
        int paddingAddition;

        // Each index is found in the already-replaced text, so it is correct when recorded.
        // Example: "%2$s, %1$s" with "Ann", "Lee". %1$s is found at 6, giving "%2$s, Ann"; %2$s is
        // found at 0, giving "Lee, Ann"; the earlier index shifts by -1 to 5. replace() swaps
        // every occurrence, but only the first is styled.
        for(int i = 0; i < stylingStringIndices.length; i++) {
            stylingStringIndices[i] = msg.indexOf(toReplace[i]);

            if(stylingStringIndices[i] != -1) {
                msg = msg.replace(toReplace[i], replacements[i]);

                // Calculate the difference in string lengths.
                // The string will then need to be padded so that the formatting
                // takes account of the new spaces.
                paddingAddition = replacements[i].length() - toReplace[i].length();

                // Need to ensure that any previous padded strings are taken into
                // account, so going backwards should alleviate this problem,
                // but might not be the best solution.
                for(int l = (i-1); l>=0; l--) {
                    // Only earlier placeholders lying to the right of this one move. Those to the
                    // left keep their offset.
                    if(stylingStringIndices[i] < stylingStringIndices[l]) {
                        stylingStringIndices[l] = stylingStringIndices[l] + paddingAddition;
                    }
                }

            }
        }

        paddedString = msg;

        SpannableString spanString = new SpannableString(paddedString);

        for(int i = 0; i < stylingStringIndices.length; i++) {

            // A placeholder missing from msg is left unstyled instead of failing.
            if(stylingStringIndices[i] == -1) {
                continue;
            }

            TextAppearanceSpan span = new TextAppearanceSpan(c, replacementStyles[i]);
            spanString.setSpan(span, stylingStringIndices[i], stylingStringIndices[i] + replacements[i].length(), 0);

        }

        return spanString;

    }

    /**
     * Using our {@link RankType}, styles the string and assigns a style to the String.
     *
     * @param c Required context
     * @param type the rank to format
     * @return A string to set on a text view.
     */
    public static SpannableString buildRankLabel(Context c, RankType type) {
        // The R.string.f text must contain a literal "%s". The rank name replaces it and gets the
        // rank's own text style.
        String[] stringsToReplace = {"%s"};
        String[] substrings = { c.getString(type.getRankStringId()) };
        int[] styles = { type.getRankTextStyleId() };

        return formatWithSpans(c, c.getString(R.string.f), stringsToReplace, substrings, styles);
    }

    /**
     * Depends on the device clock and default time zone through LocalDate.now(). The result fills
     * the R.string.c format in getRankTransitionMessage.
     */
    private static int getNextMonth() {
        return LocalDate.now().plusMonths(1L).getMonth().getValue();
    }

    public static String getRankTransitionMessage(Context context, GetRankResult rank) {
        RankType t = RankType.of(rank.getTargetRank());
        // The month text is built up front even though the retained-and-cleared branch never uses
        // it.
        String month = String.format(context.getString(R.string.c), getNextMonth());

        switch (rank.getTargetRankTransition()) {
            case RETAINING:

                if (rank.isAllTargetsCleared()) {
                    // Examples: 14 months is 1 year 2, the first branch; 24 is 2 years 0, the
                    // second; 27 is 2 years 3, the third. Anything under 12, including 0, falls to
                    // the last branch with the total count.
                    int months = rank.getMonthsInCurrentRank();
                    int years = months / 12;
                    int monthsRemainder = months % 12;
                    if (years == 1 && monthsRemainder >= 1) { // 1 year, 1+ months
                        String text = context.getResources().getQuantityString(R.plurals.e, monthsRemainder);
                        return String.format(text, years, monthsRemainder);
                    } else if (years >= 1 && monthsRemainder == 0) { // 1+ year, no months
                        String text = context.getResources().getQuantityString(R.plurals.f, years);
                        return String.format(text, years);
                    } else if (years >= 2 && monthsRemainder >= 1) { // 2+ years, 1+ months
                        String text = context.getResources().getQuantityString(R.plurals.d, monthsRemainder);
                        return String.format(text, years, monthsRemainder);
                    } else {
                        String text = context.getResources().getQuantityString(R.plurals.c, months);
                        return String.format(text, months);
                    }
                } else {
                    return String.format(context.getString(R.string.l), context.getString(t.getRankStringId()), month);
                }

            case ADVANCING:
                if(rank.isAllTargetsCleared()) {
                    return String.format(context.getString(R.string.u), month, context.getString(t.getRankStringId()));
                } else {
                    return String.format(context.getString(R.string.n), context.getString(t.getRankStringId()), month);
                }
            // Any other transition logs the target rank and returns a generic message.
            default:
                Log.e(TAG, "targetRank is: " + t);
                return context.getString(R.string.m);
        }
    }

    /**
     * Generates a message that tells the user the remaining points
     * for their next rank.
     *
     * @param context Context for building our spannable string.
     * @param rank Rank for user.
     * @return {@link SpannableString} to set on TextViews.
     */
    public static SpannableString getPointsStatusText(Context context, GetRankResult rank) {
        // The plural form is chosen from the raw count, while the shown number is grouped, e.g.
        // 1500 shows as "1,500". The template must contain a literal "%s".
        int pointDifference = rank.getRemainingPointsForTargetRank();
        String[] stringsToReplace = {"%s"};
        String[] substrings = {NumberFormat.getNumberInstance().format(pointDifference)};
        int[] styles = { R.style.b };
        SpannableString pointsText = formatWithSpans(context, context.getResources().getQuantityString(R.plurals.a, pointDifference), stringsToReplace, substrings, styles);
        if(PointsConstants.debug) {
            Log.d(TAG, "Points to go:" + pointDifference);
            Log.d(TAG, "getPointsStatusText - currentRank:" + rank.getCurrentRank() + ", targetRank:" + rank.getTargetRank());
        }

        return pointsText;
    }

    /**
     * Calculates the progress of the user to the next point threshold.
     * @param rank The gauge points to use for progress
     * @return current user's progress.
     */
    public static int getProgress(GetRankResult rank) {
        int currentPoint = rank.getGaugePoints();
        int threshold = rank.getThresholdPointsForTargetRank();
        if(PointsConstants.debug) {
            Log.d(TAG, "getProgress current point:" + currentPoint + " threshold: " + threshold);
        }

        // A non-positive threshold gives 0, and reaching it caps at 100. Otherwise integer
        // division truncates, e.g. 350 of 1000 gives 35 and 999 of 1000 gives 99.
        return threshold <= 0 ? 0 : (currentPoint < threshold ? (100 * currentPoint / threshold) : 100);
    }

    /**
     * Generates a message that tells the user the remaining purchases
     * for their next rank.
     *
     * @param context Context for building our spannable string.
     * @param rank Rank for user.
     * @return {@link SpannableString} to set on TextViews.
     */
    public static SpannableString getPurchaseStatusText(Context context, GetRankResult rank) {
        // Holds the remaining purchase count; the formatting otherwise matches
        // getPointsStatusText.
        int pointDifference = rank.getRemainingPurchasesForTargetRank();
        int[] styles = { R.style.b };
        String[] stringsToReplace = {"%s"};
        String[] substrings = {NumberFormat.getNumberInstance().format(pointDifference)};
        SpannableString returnString = formatWithSpans(context, context.getResources().getQuantityString(R.plurals.b, pointDifference), stringsToReplace, substrings, styles);

        if(PointsConstants.debug) {
            Log.d(TAG, "Purchases to go:" + pointDifference);
            Log.d(TAG, "getPurchaseStatusText - currentRank:" + rank.getCurrentRank() + ", targetRank:" + rank.getTargetRank());
        }
        return returnString;
    }

    /**
     * Launch a url in a web browser.
     * @param context Context for the intent
     * @param url Url to launch.
     * @return true if the Intent was started, false if no activity could handle it.
     */
    public static boolean launchWebUrl(Context context, String url) {
        // Returns false only when no activity handles ACTION_VIEW. Other exceptions from
        // startActivity propagate to the caller.
        boolean returnValue = false;
        try{
            Intent browserIntent = new Intent();
            browserIntent.setAction(Intent.ACTION_VIEW);
            browserIntent.setData(Uri.parse(url));
            context.startActivity(browserIntent);
            returnValue = true;
        } catch(ActivityNotFoundException anf) {
            // Handle the error... Just warn the developer there isn't a browser
            Log.e(TAG, "Unable to launch web url: " + anf.toString());
        }

        return returnValue;
    }

}
