/*
 * Exposes the twelve java.time.Month constants as a Kotlin EnumEntries list.
 */
package app.search.ui;

import java.time.Month;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class MonthUtils {

    public static final EnumEntries MONTH_ENTRIES = EnumEntriesKt.enumEntries(Month.values());
}
