/*
 * Serves several roles through one set of untyped fields, with each constructor filling them
 * differently. One sets empty HashMaps and an AtomicBoolean, one an unmodifiable set with two
 * strings, one an input state with a default accessibility node, and one four sources and two
 * sinks with a delayed call. The static methods add or remove Android menu items for text-editing
 * actions. They pick each item's title from the action's enum switch mapping.
 */
package app.player.ui;

import sink.FlowSink;

import source.FlowSource;

import menus.MenuAction;
import menus.MenuActionMap;

import collections.EmptyCollections;

import input.InputState;

import app.dispatch.TaggedDelegate;

import app.util.MeasurementHelpers;

import android.os.Build;
import android.view.Menu;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;

import accessibility.AccessibilityNode;

import tasks.DelayedCall;

public final class ToolbarMenuHelper {
    public Object actions;
    public Object active;
    public Object cache;
    public Object handle;
    public Object pending;
    public Object selection;
    public final Object state;

    /**
     * The maps use load factor 1.0, so each holds 16 entries before its first resize.
     */
    public ToolbarMenuHelper() {
        this.state = new AtomicBoolean();
        this.selection = null;
        this.actions = new HashMap<>(16, 1.0f);
        this.pending = new HashMap<>(16, 1.0f);
        this.active = new HashMap<>(16, 1.0f);
        this.cache = new HashMap<>(16, 1.0f);
        this.handle = null;
    }

    public ToolbarMenuHelper(Set set, String pending, String active) {
        EmptyCollections emptyCollections = EmptyCollections.INSTANCE;
        // A null set becomes the shared empty set. Otherwise state is a read-only view, so later
        // changes to the passed set still show through it.
        this.state = set == null ? Collections.EMPTY_SET : Collections.unmodifiableSet(set);
        Map map = Collections.EMPTY_MAP;
        this.actions = map;
        this.pending = pending;
        this.active = active;
        this.cache = emptyCollections;
        // actions was just set to the empty map, so the iterator has no elements. selection
        // therefore always becomes a read-only copy of state, and the throwing branch is not
        // reached from this constructor.
        HashSet hashSet = new HashSet((Collection) this.state);
        Iterator it = map.values().iterator();
        if (!it.hasNext()) {
            this.selection = Collections.unmodifiableSet(hashSet);
        } else {
            throw MeasurementHelpers.castFailure(it);
        }
    }

    public ToolbarMenuHelper(InputState inputState) {
        AccessibilityNode accessibilityNode = AccessibilityNode.DEFAULT;
        this.state = inputState;
        this.selection = accessibilityNode;
        this.actions = null;
        this.pending = null;
        this.active = null;
        this.cache = null;
        this.handle = null;
    }

    public ToolbarMenuHelper(FlowSource flowSource, FlowSource flowSource2, FlowSource flowSource3, FlowSource flowSource4, FlowSink flowSink, FlowSink flowSink2) {
        // The delayed call is created before any field is assigned. It gets 150 and a
        // TaggedDelegate holding this instance with tag 27.
        this.handle = DelayedCall.create(150, new TaggedDelegate(this, 27));
        this.state = flowSource;
        this.selection = flowSource2;
        this.actions = flowSource3;
        this.pending = flowSource4;
        this.active = flowSink;
        this.cache = flowSink2;
    }

    /**
     * The action's ordinal is looked up in the switch table, and cases 1 to 5 pick a title. Any
     * other mapped value throws NoWhenBranchMatchedException, and no item is added.
     */
    public static void addMenuItem(Menu menu, MenuAction action) {
        int titleRes;
        switch (MenuActionMap.$EnumSwitchMapping$0[action.ordinal()]) {
            case 1:
                titleRes = android.R.string.copy;
                break;
            case 2:
                titleRes = android.R.string.paste;
                break;
            case 3:
                titleRes = android.R.string.cut;
                break;
            case 4:
                titleRes = android.R.string.selectAll;
                break;
            case 5:
                // The platform autofill string is used only above API 26; at 26 and below, an app
                // resource supplies the title instead.
                if (Build.VERSION.SDK_INT > 26) {
                    titleRes = android.R.string.autofill;
                    break;
                } else {
                    titleRes = 2131888066;
                    break;
                }
            default:
                throw new NoWhenBranchMatchedException();
        }
        // Items go into group 0 with the action's id and order. setShowAsAction(1) is
        // MenuItem.SHOW_AS_ACTION_IF_ROOM.
        menu.add(0, action.id, action.order, titleRes).setShowAsAction(1);
    }

    /**
     * condition is only checked for null: non-null adds the item if it is absent, and null removes
     * it if present. Repeated calls with the same argument therefore change nothing after the
     * first.
     */
    public static void updateMenuItem(Menu menu, MenuAction id, Function0 condition) {
        int action = id.id;
        if (condition != null) {
            if (menu.findItem(action) == null) {
                addMenuItem(menu, id);
            }
        } else if (menu.findItem(action) != null) {
            menu.removeItem(action);
        }
    }
}
