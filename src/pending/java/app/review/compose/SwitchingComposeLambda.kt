/*
 * A composable function object that takes a Composer and an Int and, depending on caseIndex, calls
 * one of four composables with the same stored texts, modifier and click handler. The three
 * constructors differ in parameter order. One takes caseIndex explicitly, while the other two fix
 * it at 0 and 2. In cases 0 and 2 and the fallback branch, changedFlags has its lowest bit set and
 * is passed through b_2.h. Case 1 passes the raw flags and the incoming Int instead.
 */
package app.review.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.b_2
import androidx.compose.ui.Modifier
import app.preview.BottomSheetAccessInfoSection
import app.ui2.NotLoggedInScreen
import jp.co.valvilio.travel.andro.design.foundation.component.recomposePointUpBanner
import kotlin.jvm.functions.Function2

/**
 * Every field is a val set once in a constructor, so repeated invokes of one instance call the
 * same composable with the same values.
 */
class SwitchingComposeLambda : Function2<Composer, Int, Unit> {
    val caseIndex: Int

    val primaryText: String
    val secondaryText: String
    val modifier: Modifier
    val onClick: () -> Unit
    val changedFlags: Int
    val changedMask: Int

    /**
     * Only this constructor lets the caller choose caseIndex. It is the only way to reach case 1
     * or the fallback branch, which handles any value other than 0, 1 or 2.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        modifier: Modifier,
        onClick: () -> Unit,
        changedFlags: Int,
        changedMask: Int,
        caseIndex: Int,
    ) {
        this.caseIndex = caseIndex

        this.primaryText = primaryText
        this.secondaryText = secondaryText

        this.modifier = modifier
        this.onClick = onClick

        this.changedFlags = changedFlags
        this.changedMask = changedMask
    }

    /**
     * The parameter order here (onClick, modifier, then the texts) matches ReviewErrorDialog's
     * argument order, and caseIndex is fixed at 0.
     */
    constructor(
        onClick: () -> Unit,
        modifier: Modifier,
        primaryText: String,
        secondaryText: String,

        changedFlags: Int,
        changedMask: Int,
    ) {
        this.caseIndex = 0

        this.onClick = onClick
        this.modifier = modifier
        this.primaryText = primaryText
        this.secondaryText = secondaryText


        this.changedFlags = changedFlags
        this.changedMask = changedMask
    }

    /**
     * The texts come first, then onClick and modifier, matching BottomSheetAccessInfoSection's
     * argument order; caseIndex is fixed at 2.
     */
    constructor(
        primaryText: String,
        secondaryText: String,
        onClick: () -> Unit,
        modifier: Modifier,
        changedFlags: Int,
        changedMask: Int,
    ) {
        this.caseIndex = 2

        this.primaryText = primaryText
        this.secondaryText = secondaryText
        this.onClick = onClick
        this.modifier = modifier

        this.changedFlags = changedFlags
        this.changedMask = changedMask
    }

    override fun invoke(p1: Composer, p2: Int) {
        when (caseIndex) {
            2 -> {
                // changedFlags is ORed with 1 before it goes through b_2.h, so flags 6 become 7
                // and 7 stays 7. The incoming p2 is not used in this branch.
                BottomSheetAccessInfoSection(
                    primaryText,
                    secondaryText,
                    onClick,
                    modifier,
                    p1,
                    b_2.h(changedFlags or 1),
                    changedMask
                )
            }


            1 -> {
                // This is the only branch that passes changedFlags unchanged and forwards the
                // incoming p2. The Composer comes after both flag values instead of directly after
                // the click handler.
                recomposePointUpBanner(
                    primaryText,
                    secondaryText,
                    modifier,
                    onClick,
                    changedFlags,
                    changedMask,
                    p1,
                    p2
                )
            }
            0 -> {
                    // This branch uses the same flag handling as case 2, with onClick and modifier
                    // passed before the texts.
                    ReviewErrorDialog(
                        this.onClick,
                        this.modifier,
                        this.primaryText,
                        this.secondaryText,
                        p1,
                        b_2.h(changedFlags or 1),
                        this.changedMask
                    )
            }
            else -> {
                // This branch is reached for any caseIndex other than 0, 1 or 2. Its arguments
                // follow the texts, modifier, onClick order and use the flag handling of cases 0
                // and 2.
                NotLoggedInScreen(
                    primaryText,
                    secondaryText,
                    modifier,
                    onClick,
                    p1,
                    b_2.h(changedFlags or 1),
                    changedMask
                )
            }
        }
    }
}
