/*
 * Exposes the twelve java.time.Month constants, January through December in declaration order, as
 * one shared Kotlin EnumEntries list.
 */
package app.search.ui;

import java.time.Month;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class MonthEntriesHolder {
    public static final EnumEntries monthEntries = EnumEntriesKt.enumEntries(Month.values());
}
