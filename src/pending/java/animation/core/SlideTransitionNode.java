/*
 * Layout node that measures one child under an animated transition. On a lookahead pass it
 * measures the child plainly and records the packed size in lastSize. On a normal pass, while
 * isVisible returns true, it builds alpha, scale and origin animations from scaleTransitionNode,
 * animates the layout size toward lastSize, and places the child shifted by an alignment and two
 * animated offsets. transitionState supplies the segment and the current and target states, and
 * these decide whether the enter or the exit data takes precedence. clipPath keeps the alignment
 * chosen at the start of a transition.
 */
package animation.core;

import alignment.Alignment;
import alignment.Alignments;

import androidx.compose.runtime.g1_2;

import graphics.Origin;

import kotlin.jvm.functions.Function0;

import lambdas.PlacementLambda;
import lambdas.RecomposeScope;
import app.lambdas.SwitchLambda;

import layout.Measurable;
import layout.MeasureResult;
import layout.MeasureScope;
import layout.Placeable;

import transition.AnimatedValue;
import app.animation.FilterCombiner;
import transition.FilterStateHolder;

import unit.ConstraintsKt;
import unit.LayoutDirection;
import unit.SizeValue;
import unit.SurfaceBackdropPreview;

public final class SlideTransitionNode extends RecomposeScope {

    /**
     * Null while current and target states match; set on the first pass of a transition and kept
     * until they match, so the alignment cannot switch partway through.
     */
    public Alignment clipPath;

    public FilterStateHolder transitionState;

    public FilterCombiner enterSpec;

    public FilterCombiner exitSpec;

    public FilterCombiner sizeSpec;

    public CancellationReasonSheets enterData;

    public MealOptionItemResponseCompanion exitData;

    public Function0 isVisible;

    public AnimationNode scaleTransitionNode;

    /**
     * Width sits in the high 32 bits and height in the low 32. It holds b_2.a until a lookahead
     * pass records a real size.
     */
    public long lastSize;

    /**
     * Passed as the spec argument when enterSpec animates the size; exitTransition plays the same
     * part for sizeSpec. They differ only in the selector, 0 or 1.
     */
    public final BookmarkPlanItem enterTransition;

    public final BookmarkPlanItem exitTransition;

    public SlideTransitionNode(FilterStateHolder filterStateHolder, FilterCombiner filterCombiner, FilterCombiner filterCombiner2, FilterCombiner filterCombiner3, CancellationReasonSheets cancellationReasonSheets, MealOptionItemResponseCompanion mealOptionItemResponseCompanion, Function0 function0, AnimationNode animationNode) {
        super(1);
        this.transitionState = filterStateHolder;
        this.enterSpec = filterCombiner;
        this.exitSpec = filterCombiner2;
        this.sizeSpec = filterCombiner3;
        this.enterData = cancellationReasonSheets;
        this.exitData = mealOptionItemResponseCompanion;
        this.isVisible = function0;
        this.scaleTransitionNode = animationNode;
        // Starting unset makes a normal pass with no earlier lookahead target the size it has just
        // measured.
        this.lastSize = androidx.compose.animation.b_2.a;
        ConstraintsKt.create(0, 0, 15);
        this.enterTransition = new BookmarkPlanItem(this, 0);
        this.exitTransition = new BookmarkPlanItem(this, 1);
    }

    @Override
    public final void reset() {
        this.lastSize = androidx.compose.animation.b_2.a;
    }

    /**
     * On the PreEnter to Visible segment the enter data's sizeChange alignment wins and the exit
     * data's is the fallback; on any other segment the order is reversed. Returns null when
     * neither has a sizeChange.
     */
    public final Alignment getTargetOffset() {
        if (this.transitionState.getSegment().matches(AreaHeaderLambda.PreEnter, AreaHeaderLambda.Visible)) {
            BookmarkSelectionLambda enterChange = ((EnterData) this.enterData).holder.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
            BookmarkSelectionLambda exitChange = ((ExitData) this.exitData).holder.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
        } else {
            BookmarkSelectionLambda exitChange = ((ExitData) this.exitData).holder.sizeChange;
            if (exitChange != null) {
                return exitChange.alignment;
            }
            BookmarkSelectionLambda enterChange = ((EnterData) this.enterData).holder.sizeChange;
            if (enterChange != null) {
                return enterChange.alignment;
            }
        }
        return null;
    }

    @Override
    public final MeasureResult measure(MeasureScope scope, Measurable measurable, long constraints) {
        // When current equals target no transition is running, so the stored alignment is cleared.
        // Otherwise one is picked only when none is stored, falling back to Alignments.DEFAULT.
        if (this.transitionState.currentStateHolder.getCurrentState() == ((g1_2) this.transitionState.targetStateHolder).getValue()) {
            this.clipPath = null;
        } else if (this.clipPath == null) {
            Alignment targetOffset = getTargetOffset();
            this.clipPath = targetOffset == null ? Alignments.DEFAULT : targetOffset;
        }
        if (scope.isLookingAhead()) {
            Placeable placeable = measurable.measure(constraints);
            // Packs the size: width 200 and height 100 give 200 << 32 | 100, and unpacking with >>
            // 32 and the low mask returns 200 and 100. The mask stops the height's int sign bits
            // from spilling into the width half.
            long size = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            this.lastSize = size;
            return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xffffffffL), new PlacementLambda(placeable, 20));
        }
        // Queried on every pass. When false, no animation runs and the child is placed at its
        // measured size.
        if ((Boolean) this.isVisible.invoke()) {
            BookingStatus2 node = (BookingStatus2) this.scaleTransitionNode;
            FilterCombiner alphaAnimation = node.alphaAnimation;
            CancellationReasonSheets enter = node.enter;
            MealOptionItemResponseCompanion exit = node.exit;
            AnimatedValue alpha = alphaAnimation != null ? alphaAnimation.animate(new BusMapComponents(enter, exit, 0), new BusMapComponents(enter, exit, 1)) : null;
            FilterCombiner scaleAnimation = node.scaleAnimation;
            AnimatedValue scale = scaleAnimation != null ? scaleAnimation.animate(new BusMapComponents(enter, exit, 2), new BusMapComponents(enter, exit, 3)) : null;
            Origin origin;
            // At PreEnter the enter scale's origin is preferred, otherwise the exit scale's;
            // origin stays null when neither has a scale.
            if (node.transition.currentStateHolder.getCurrentState() == AreaHeaderLambda.PreEnter) {
                ScaleInfo enterScale = ((EnterData) enter).holder.scale;
                if (enterScale != null) {
                    origin = new Origin(enterScale.origin);
                } else {
                    ScaleInfo exitScale = ((ExitData) exit).holder.scale;
                    if (exitScale != null) {
                        origin = new Origin(exitScale.origin);
                    } else {
                        origin = null;
                    }
                }
            } else {
                ScaleInfo exitScale = ((ExitData) exit).holder.scale;
                if (exitScale != null) {
                    origin = new Origin(exitScale.origin);
                } else {
                    ScaleInfo enterScale = ((EnterData) enter).holder.scale;
                    if (enterScale != null) {
                        origin = new Origin(enterScale.origin);
                    } else {
                        origin = null;
                    }
                }
            }
            FilterCombiner originAnimation = node.originAnimation;
            AnimatedValue animatedOrigin;
            if (originAnimation != null) {
                SwitchLambda originTarget = new SwitchLambda(origin, enter, exit, 23);
                animatedOrigin = originAnimation.animate(BookmarkAction.ORIGIN_SPEC, originTarget);
            } else {
                animatedOrigin = null;
            }
            SwitchLambda layerBlock = new SwitchLambda(alpha, scale, animatedOrigin, 22);
            Placeable placeable = measurable.measure(constraints);
            long measuredSize = (long) placeable.width << 32 | placeable.height & 0xffffffffL;
            long targetSize;
            // Targets the size from the last lookahead pass when one was recorded, otherwise the
            // size just measured.
            if (!SizeValue.areEqual(this.lastSize, androidx.compose.animation.b_2.a)) {
                targetSize = this.lastSize;
            } else {
                targetSize = measuredSize;
            }
            FilterCombiner enterSpec = this.enterSpec;
            AnimatedValue animatedSize;
            if (enterSpec != null) {
                AreaItemLambda sizeTarget = new AreaItemLambda(this, targetSize, 0);
                animatedSize = enterSpec.animate(this.enterTransition, sizeTarget);
            } else {
                animatedSize = null;
            }
            // The animated size, or the measured one when enterSpec is null, is clamped to the
            // constraints, so the layout can be smaller or larger than the child.
            long size = ConstraintsKt.constrain(constraints, animatedSize != null ? ((SizeValue) animatedSize.getValue()).packedValue : measuredSize);
            FilterCombiner exitSpec = this.exitSpec;
            long slideOffset;
            // exitSpec drives the slide offset handed to placement, and sizeSpec drives an offset
            // added to the alignment. Each is zero when its spec is null.
            if (exitSpec != null) {
                AreaItemLambda slideTarget = new AreaItemLambda(this, targetSize, 1);
                slideOffset = ((SurfaceBackdropPreview) exitSpec.animate(BookmarkAction.SLIDE_SPEC, slideTarget).getValue()).packedValue;
            } else {
                slideOffset = 0L;
            }
            FilterCombiner sizeSpec = this.sizeSpec;
            long sizeOffset;
            if (sizeSpec != null) {
                AreaItemLambda offsetTarget = new AreaItemLambda(this, targetSize, 2);
                sizeOffset = ((SurfaceBackdropPreview) sizeSpec.animate(this.exitTransition, offsetTarget).getValue()).packedValue;
            } else {
                sizeOffset = 0L;
            }
            Alignment alignment = this.clipPath;
            // The alignment places the target size inside the current animated size in
            // left-to-right direction. With no stored alignment the base is zero, and sizeOffset
            // is added either way.
            long offset = SurfaceBackdropPreview.plus(alignment != null ? alignment.align(targetSize, size, LayoutDirection.Ltr) : 0L, sizeOffset);
            return MeasureScope.layout(scope, (int) (size >> 32), (int) (size & 0xffffffffL), new OffsetPlacementLambda(placeable, offset, slideOffset, layerBlock, 0));
        }
        Placeable placeable = measurable.measure(constraints);
        return MeasureScope.layout(scope, placeable.width, placeable.height, new PlacementLambda(placeable, 21));
    }
}
