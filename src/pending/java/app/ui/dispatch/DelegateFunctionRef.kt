/*
 * Implements one Function1 whose behaviour is chosen by an integer kind, so a single class can
 * stand in for many bound one-argument callbacks. Both constructors store kind; the second one
 * also takes the reflective owner, name and signature from the companion lookups and fixes the
 * arity at 1 around the bound receiver. invoke casts the receiver and the argument to the types
 * its kind implies. It then either forwards to one method or runs inline logic for remote-config
 * edits, date-pair selection, key input, focus listeners and focus search. If kind does not match
 * the real receiver or argument type, the call fails with a ClassCastException.
 */
package app.ui.dispatch

import android.view.FocusFinder
import androidx.lifecycle.viewModelScope
import app.booking.BookingStepOneViewModel
import app.booking.overview.BookingOverviewViewModel
import app.booking.stepone.BookingStepOneAction
import app.booking.steptwo.BookingStepTwoAction
import app.destination.SearchAreaViewModel
import app.destination.ShowErrorCoroutine
import app.drag.MapMarkerHandler
import app.focus.FocusDirectionEvent
import app.focus.FocusDirections
import app.graphics.ColorFactory
import app.hostview.FocusHostView
import app.imeaction.ImeActionHandler
import app.keyevent.KeyEventWrapper
import app.keyevent.KeyEvents
import app.motion.KeyEventUtils
import app.motion.KeyInputHandler
import app.motion.KeyNavigationAction
import navargs.DefaultWebViewData
import navargs.TrackingWebViewData
import app.navigation.ResultNavigator
import app.remoteconfig.ClearAction
import app.remoteconfig.EditedValue
import app.remoteconfig.RemoteConfigViewModel
import app.remoteconfig.ScreenAction
import app.remoteconfig.SubmitQueryLambda
import app.rpc.args.DateSelectionResultArgs
import app.rpc.args.FiltersListResultArgs
import app.rpc.args.SearchNavigation
import app.rpc.args.VacancyCalendarResultArgs
import app.search.filter.PairDispatchAction
import app.search.filter.SearchViewModel
import app.selection.EditingSession
import app.textedit.AnnotatedText
import app.textedit.ImeActionValue
import app.textrange.TextRangeUtils
import com.google.android.gms.maps.model.Marker
import java.time.LocalDate
import jp.co.valvilio.travel.andro.common.error.TravelError
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * The superclass holds the reflective metadata (owner, name, signature, bound receiver); invoke
 * supplies the call itself.
 */
class DelegateFunctionRef : FunctionReferenceImpl, Function1<Any?, Any?> {
    /**
     * Chooses the branch in invoke: values 0 to 28 have explicit cases, and any other value falls
     * to the filters-list navigation branch.
     */
    val kind: Int

    /**
     * General form, where the caller supplies all the reflective metadata; nothing here checks
     * that this metadata agrees with kind.
     */
    constructor(
        arity: Int,
        receiver: Any?,
        owner: Class<*>,
        name: String,
        signature: String,
        flags: Int,
        kind: Int
    ) : super(arity, receiver, owner, name, signature, flags) {
        this.kind = kind
    }

    // Bound member reference whose owner, name and signature are chosen by kind.
    constructor(receiver: Any?, kind: Int) :
        super(1, receiver, ownerOf(kind), nameOf(kind), signatureOf(kind), 0) {
        this.kind = kind
    }

    /**
     * Branches that launch work or change state return Unit, key and focus handling return a
     * Boolean, and the other branches return the forwarded method's result.
     */
    override operator fun invoke(p1: Any?): Any? = when (kind) {
        0 -> {
            // Kind 0 handles remote-config screen actions: edits are submitted asynchronously,
            // while clears take effect at once.
            val action = p1 as ScreenAction
            val vm = receiver as RemoteConfigViewModel
            when (action) {
                is EditedValue -> {
                    // Submission runs in the view model's scope, so it finishes after invoke
                    // returns and is cancelled along with the view model.
                    vm.viewModelScope.launch(
                        block = SubmitQueryLambda(action.trimEnabled, action.value, vm, action.key, null)
                    )
                }
                is ClearAction -> {
                    // Drops the stored query for this key, then reloads, so the config is read
                    // again without that entry.
                    vm.queryText.remove(action.key)
                    vm.loadConfig()
                }
            }
            Unit
        }
        // Kinds 1 to 6 each pass a map Marker to the matching marker-handler callback.
        1 -> (receiver as MapMarkerHandler).onMarkerClick(p1 as Marker)
        2 -> (receiver as MapMarkerHandler).onInfoWindowClick(p1 as Marker)
        3 -> (receiver as MapMarkerHandler).onInfoWindowLongClick(p1 as Marker)
        4 -> (receiver as MapMarkerHandler).onMarkerDrag(p1 as Marker)
        5 -> (receiver as MapMarkerHandler).onMarkerDragEnd(p1 as Marker)
        6 -> (receiver as MapMarkerHandler).onMarkerDragStart(p1 as Marker)
        // Every kind from 7 to 18 except 14 opens the tracking web view; 14 alone opens the
        // default web view, in line with nameOf, which tests 14 before the range.
        7, 8, 9, 10, 11, 12, 13, 15, 16, 17, 18 -> (receiver as SearchNavigation).toTrackingWebView(
            p1 as TrackingWebViewData
        )
        14 -> (receiver as SearchNavigation).toDefaultWebView(
            p1 as DefaultWebViewData
        )
        19 -> {
            // Declared var because a start date in the past replaces the whole pair.
            var p1mut = p1 as Pair<*, *>
            val vm = receiver as SearchViewModel
            // Today is read from the view model's clock, so the comparison follows whatever clock
            // that view model holds.
            val currentDate = LocalDate.now(vm.clock)
            val start = p1mut.first as LocalDate?
            if (start != null) {
                // A past start is clamped: a start three days before today becomes (today,
                // tomorrow) and the original end is discarded, while a null start or one on or
                // after today passes through unchanged.
                if (start.isBefore(currentDate)) {
                    p1mut = Pair(currentDate, currentDate.plusDays(1))
                }
            }
            // The pair is dispatched asynchronously, and invoke returns Unit right away.
            vm.viewModelScope.launch(block = PairDispatchAction(vm, p1mut, null))
            Unit
        }
        20 -> {
            // Kind 20 handles a key event: printable keys that map to a code point become text,
            // key events of type 2 become commands, and anything else returns false.
            val keyCode = (p1 as KeyEventWrapper).keyEvent
            val handler = receiver as KeyInputHandler
            val printable = KeyEventUtils.isPrintable(keyCode)
            var handled = true
            // Only printable keys are looked up; a null code point sends the key on to the command
            // check.
            val codePoint: Int? = if (printable) handler.keyMap.codePointOf(keyCode) else null
            val emitted = if (codePoint != null) {
                // appendCodePoint writes two chars for code points above 0xFFFF, so the emitted
                // string may be longer than one char.
                AnnotatedText(StringBuilder().appendCodePoint(codePoint).toString(), 1)
            } else {
                null
            }
            val fieldState = handler.fieldState
            val enabled = handler.enabled
            if (emitted != null) {
                // A disabled handler emits no text and returns false for a printable key.
                if (enabled) {
                    handler.onAction(listOf(emitted))
                    fieldState.cachedValue = null
                } else {
                    handled = false
                }
            } else if (KeyEvents.typeOf(keyCode) == 2) {
                val target = handler.focusTargets.commandFor(keyCode)
                // Commands that edit text need the handler to be enabled; other commands run even
                // while it is disabled.
                if (target != null && (!target.editsText || enabled)) {
                    // The action may clear this flag, and its final value becomes this branch's
                    // result.
                    val localHandled = Ref.BooleanRef()
                    localHandled.element = true
                    val action = KeyNavigationAction(target, handler, localHandled)
                    val layout = handler.viewport.currentLayout()
                    val selection = handler.selection
                    // The session starts from the current selection, so comparing afterwards shows
                    // whether the command changed anything.
                    val session = EditingSession(selection, handler.layoutState, layout, fieldState)
                    action.invoke(session)
                    // selectionUpdate fires only when the range or the text actually changed, so a
                    // command that changes nothing sends no update.
                    if (!TextRangeUtils.sameRange(session.range, selection.range) || session.text != selection.text) {
                        val newSel = selection.copy(text = session.text, range = session.range)
                        handler.selectionUpdate.invoke(newSel)
                    }
                    val host = handler.host
                    if (host != null) {
                        // The host is flagged whenever a command ran, even if the action then
                        // reports the key as unhandled.
                        host.keyHandled = true
                    }
                    handled = localHandled.element
                } else {
                    handled = false
                }
            } else {
                handled = false
            }
            handled
        }
        21 -> {
            @Suppress("UNCHECKED_CAST")
            val r = p1 as () -> Unit
            // Kind 21 registers a change listener; a listener already in the list (by equals) is
            // not added again, so repeated registration leaves a single entry.
            val list = (receiver as FocusHostView).changeListeners
            if (list.indexOf(r) < 0) {
                list.add(r)
            }
            Unit
        }
        22 -> when ((p1 as FocusDirectionEvent).direction) {
            // Focus directions 7 and 8 are not handled here and return false.
            7, 8 -> false
            else -> {
                // Any other direction with no view equivalent throws rather than quietly returning
                // false.
                val direction = FocusDirections.toViewDirection(p1.direction)
                    ?: throw IllegalStateException("Invalid focus direction")
                val addr = direction.toInt()
                val host = receiver as FocusHostView
                // When the host reports focused bounds, the search starts from that rectangle;
                // otherwise it starts from the view that currently has focus.
                val rect = host.focusedBounds()?.let { ColorFactory.toAndroidRect(it) }
                val finder = FocusFinder.getInstance()
                val next = if (rect == null) {
                    finder.findNextFocus(host, host.findFocus(), addr)
                } else {
                    finder.findNextFocusFromRect(host, rect, addr)
                }
                // Returns whether focus moved, and false when the finder found no candidate.
                if (next != null) {
                    FocusDirections.requestFocus(next, addr, rect)
                } else {
                    false
                }
            }
        }
        // ImeActionValue is unwrapped to its raw value before it is forwarded.
        23 -> (receiver as ImeActionHandler).onImeActionPerformed((p1 as ImeActionValue).value)
        24 -> (receiver as BookingStepOneViewModel).sendAction(p1 as BookingStepOneAction)
        25 -> (receiver as BookingOverviewViewModel).sendAction(
            p1 as BookingStepTwoAction
        )
        26 -> (receiver as ResultNavigator).navigate(p1 as VacancyCalendarResultArgs)
        // Kind 27 shows the error asynchronously, so invoke returns Unit before it is displayed.
        27 -> {
            val error = p1 as TravelError
            val vm = receiver as SearchAreaViewModel
            vm.viewModelScope.launch(block = ShowErrorCoroutine(vm, error, null))
            Unit
        }
        // Kind 28 and any unlisted kind navigate with their argument; an unlisted kind whose
        // argument is not filters-list args fails the cast.
        28 -> (receiver as ResultNavigator).navigate(p1 as DateSelectionResultArgs)
        else -> (receiver as ResultNavigator).navigate(p1 as FiltersListResultArgs)
    }

    /**
     * Lookups for the second constructor; they set only reflective metadata and never change which
     * branch invoke runs.
     */
    private companion object {
        /**
         * Kinds not listed here, including those invoke handles inline, fall to the marker-handler
         * owner.
         */
        fun ownerOf(kind: Int): Class<*> = when (kind) {
            in 7..18 -> SearchNavigation::class.java
            23 -> ImeActionHandler::class.java
            24 -> BookingStepOneViewModel::class.java
            25 -> BookingOverviewViewModel::class.java
            27 -> SearchAreaViewModel::class.java
            else -> MapMarkerHandler::class.java
        }

        /**
         * 14 is matched before the 7..18 range, so branch order matters: putting the range first
         * would give kind 14 the tracking name.
         */
        fun nameOf(kind: Int): String = when (kind) {
            2 -> "onInfoWindowClick"
            3 -> "onInfoWindowLongClick"
            4 -> "onMarkerDrag"
            5 -> "onMarkerDragEnd"
            6 -> "onMarkerDragStart"
            14 -> "toDefaultWebView"
            in 7..18 -> "toTrackingWebView"
            23 -> "onImeActionPerformed"
            24, 25 -> "sendAction"
            27 -> "setUiErrorMessage"
            else -> "onMarkerClick"
        }

        /**
         * Each string is a JVM method descriptor (name, parameter types, return type, with V for
         * void and Z for boolean); as in nameOf, 14 must come before the range.
         */
        fun signatureOf(kind: Int): String = when (kind) {
            2 -> "onInfoWindowClick(Lcom/google/android/gms/maps/model/Marker;)V"
            3 -> "onInfoWindowLongClick(Lcom/google/android/gms/maps/model/Marker;)V"
            4 -> "onMarkerDrag(Lcom/google/android/gms/maps/model/Marker;)V"
            5 -> "onMarkerDragEnd(Lcom/google/android/gms/maps/model/Marker;)V"
            6 -> "onMarkerDragStart(Lcom/google/android/gms/maps/model/Marker;)V"
            14 -> "toDefaultWebView(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/DefaultWebViewData;)V"
            in 7..18 -> "toTrackingWebView(Ljp/co/valvilio/travel/andro/common/navigation/navArgs/TrackingWebViewData;)V"
            23 -> "onImeActionPerformed-KlQnJC8(I)V"
            24 -> "sendAction(Ljp/co/valvilio/travel/andro/bookingsteps/bookingsteps/stepone/data/BookingStepOneAction;)V"
            25 -> "sendAction(Ljp/co/valvilio/travel/andro/bookingsteps/bookingsteps/steptwo/ui/data/BookingStepTwoAction;)V"
            27 -> "setUiErrorMessage(Ljp/co/valvilio/travel/andro/common/error/TravelError;)V"
            else -> "onMarkerClick(Lcom/google/android/gms/maps/model/Marker;)Z"
        }
    }
}
