/*
 * Measures a constraint layout's children and runs its layout passes. measure first tries direct
 * measurement when optimization flag 128 or 64 is set and no child is chained or virtual. If that
 * does not settle both axes, it measures children through the container's Measurer and collects
 * match-constraint children into widgets. It then runs a first layout pass and remeasures the
 * collected widgets over up to two intermediate passes while their sizes or baselines change.
 * Every single measurement goes through measureWidget, which reuses the one metrics object.
 */
package layout.solver;

import solver.SolverSystem;
import widgets.Anchor;
import widgets.BarrierWidget;
import widgets.GuideWidget;
import widgets.HelperWidget;
import widgets.Optimizations;
import widgets.VirtualWidget;
import widgets.Widget;
import widgets.WidgetContainer;

import java.util.ArrayList;

public class ConstraintSolver {

    /**
     * Children with MATCH_CONSTRAINT on either axis, refilled by collectFlexible on each full
     * measure and kept in child order.
     */
    public final ArrayList widgets = new ArrayList();

    /**
     * Container given at construction. runPass calls setPass and layout on this one, and measure
     * reads its minimum sizes.
     */
    public WidgetContainer container;

    /**
     * Single Measure reused by every measureWidget call, so its values hold only until the next
     * call.
     */
    public Measure metrics;

    /**
     * Scratch record passed to the Measurer. measureWidget fills in the behaviors, current size
     * and pass before the call, and reads x, y, baseline, wrapHeight and measured afterwards.
     */
    public static class Measure {

        /**
         * Modes stored in pass. measureChildren uses MODE_UNSPECIFIED, and the remeasure loop in
         * measure uses MODE_WRAP on its first round and MODE_FIXED on its second.
         */
        public static int MODE_UNSPECIFIED = 0;

        public static int MODE_WRAP = 1;

        public static int MODE_FIXED = 2;

        public Widget.SizeBehavior horizontalBehavior;

        public Widget.SizeBehavior verticalBehavior;

        /**
         * Mode for the current call; measureWidget resets it to MODE_UNSPECIFIED once the Measurer
         * returns.
         */
        public int pass;

        public int width;

        public int height;

        /**
         * measureWidget applies x as the widget width and y as its height.
         */
        public int x;

        public int y;

        public int baseline;

        public boolean wrapHeight;

        /**
         * Cleared before each Measurer call and returned by measureWidget, so it reflects only the
         * latest call.
         */
        public boolean measured;
    }

    public long measure(
        WidgetContainer container,
        int optimizationLevel,
        int paddingX,
        int paddingY,
        int widthMode,
        int widthSize,
        int heightMode,
        int heightSize,
        int lastMeasureWidth,
        int lastMeasureHeight
    ) {

        Measurer measurer = container.getMeasurer();
        int childCount = container.children.size();
        int containerWidth = container.getWidth();
        int containerHeight = container.getHeight();
        // Flag 128 enables direct measurement and also implies the simple optimization; flag 64
        // alone enables only the simple optimization.
        boolean directMeasure = Optimizations.enabled(optimizationLevel, 128);
        boolean simpleOptimization = directMeasure || Optimizations.enabled(optimizationLevel, 64);

        if (simpleOptimization) {
            for (int i = 0; i < childCount; i++) {
                Widget child = (Widget) container.children.get(i);
                Widget.SizeBehavior horizontalDimensionBehaviour = child.getHorizontalBehavior();
                Widget.SizeBehavior verticalDimensionBehaviour = child.getVerticalBehavior();

                boolean ratio = horizontalDimensionBehaviour == Widget.SizeBehavior.MATCH_CONSTRAINT &&
                                verticalDimensionBehaviour == Widget.SizeBehavior.MATCH_CONSTRAINT &&
                                child.getDimensionRatio() > 0;

                // Any horizontally or vertically chained child, or any virtual layout, turns the
                // simple optimization off and ends the scan. The ratio terms always appear
                // alongside a chain check, so the chain checks alone decide.
                if ((child.isChainedHorizontally() && ratio) ||
                     (child.isChainedVertically() && ratio) ||
                      (child instanceof VirtualWidget) ||
                       child.isChainedHorizontally() ||
                        child.isChainedVertically()) {

                    simpleOptimization = false;
                    break;
                }
            }
        }

        if (simpleOptimization) {
            boolean debug = SolverSystem.debug;
        }

        // && binds tighter than ||, so the flag survives when both modes equal 1073741824 or when
        // directMeasure is set. Example: level 64 with widthMode 1073741824 and heightMode 0 gives
        // false; level 128 with the same modes stays true.
        simpleOptimization &= widthMode == 1073741824 && heightMode == 1073741824 || directMeasure;
        boolean solveLinearSystem = false;
        int optimizations = 0;
        if (simpleOptimization) {
            // Exact sizes are capped by the container maximum; maxWidth 500 with widthSize 720
            // gives 500.
            int minWidth = Math.min(container.getMaxWidth(), widthSize);
            int minHeight = Math.min(container.getMaxHeight(), heightSize);

            // The size is changed only when it differs, and runs are invalidated so the direct
            // steps see the new size.
            if (widthMode == 1073741824 && container.getWidth() != minWidth) {
                container.setWidth(minWidth);
                container.invalidateRuns();
            }

            if (heightMode == 1073741824 && container.getHeight() != minHeight) {
                container.setHeight(minHeight);
                container.invalidateRuns();
            }

            // When both axes are exact, one measureDirect call covers both and sets optimizations
            // to 2. That is the only way the full path below is skipped.
            if (widthMode == 1073741824 && heightMode == 1073741824) {

                solveLinearSystem = container.measureDirect(directMeasure);
                optimizations = 2;
            } else {

                // Otherwise each exact axis is measured on its own. Using & instead of && makes
                // every axis call run even after a false result. optimizations counts the axes
                // handled, at most 1 in this branch.
                solveLinearSystem = container.prepareDirect(directMeasure);
                if (widthMode == 1073741824) {
                    solveLinearSystem = container.measureDirectAxis(directMeasure, 0) & solveLinearSystem;
                    optimizations++;
                }

                if (heightMode == 1073741824) {
                    solveLinearSystem = container.measureDirectAxis(directMeasure, 1) & solveLinearSystem;
                    optimizations++;
                }
            }

            // Results are applied only when every direct step reported success.
            if (solveLinearSystem) {
                container.applyDirect(widthMode == 1073741824, heightMode == 1073741824);
            }
        }

        // This always runs when the simple optimization was off or when only one axis mode was
        // 1073741824.
        if (!solveLinearSystem || optimizations != 2) {

            // The optimization level read here is written back after the passes.
            int oldMode = container.getOptimizationLevel();
            if (childCount > 0) {
                measureChildren(container);
            }

            // Runs even with zero children; widgets then stays empty and the remeasure block is
            // skipped.
            collectFlexible(container);

            int horizontalWrapSize = widgets.size();
            if (childCount > 0) {
                // The first pass uses the container size read at the start of measure, before any
                // direct step resized it.
                runPass(container, "First pass", 0, containerWidth, containerHeight);
            }

            if (horizontalWrapSize > 0) {
                boolean containerWrapWidth = container.getHorizontalBehavior() == Widget.SizeBehavior.WRAP_CONTENT;
                boolean containerWrapHeight = container.getVerticalBehavior() == Widget.SizeBehavior.WRAP_CONTENT;
                int neededWidth = Math.max(container.getWidth(), this.container.getMinWidth());
                int neededHeight = Math.max(container.getHeight(), this.container.getMinHeight());
                boolean needSolverPass = false;

                // Virtual layouts are measured first
                for (int i = 0; i < horizontalWrapSize; i++) {
                    // Virtual layouts are measured with MODE_WRAP. A size change or needsRemeasure
                    // sets needSolverPass, which accumulates over all virtual widgets and carries
                    // into the first loop round.
                    Widget widget = (Widget) widgets.get(i);
                    if (widget instanceof VirtualWidget) {
                        int preWidth = widget.getWidth();
                        int preHeight = widget.getHeight();
                        boolean remeasured = needSolverPass | measureWidget(measurer, widget, Measure.MODE_WRAP);
                        int measuredWidth = widget.getWidth();
                        int measuredHeight = widget.getHeight();
                        if (measuredWidth != preWidth) {
                            widget.setWidth(measuredWidth);
                            if (containerWrapWidth && widget.getRight() > neededWidth) {
                                neededWidth = Math.max(neededWidth, widget.getRight() + widget.getAnchor(Anchor.Type.RIGHT).getMargin());
                            }
                            remeasured = true;
                        }
                        if (measuredHeight != preHeight) {
                            widget.setHeight(measuredHeight);
                            if (containerWrapHeight && widget.getBottom() > neededHeight) {
                                neededHeight = Math.max(neededHeight, widget.getBottom() + widget.getAnchor(Anchor.Type.BOTTOM).getMargin());
                            }
                            remeasured = true;
                        }
                        needSolverPass = remeasured | ((VirtualWidget) widget).needsRemeasure();
                    }
                }

                // Up to two further passes while measured sizes keep changing
                int pass = 0;
                // Round 0 measures with MODE_WRAP and round 1 with MODE_FIXED. A round that
                // changes a width, height or baseline triggers a layout pass numbered 1 or 2, so
                // at most two extra layouts run; a round with no change stops the loop early.
                while (pass < 2) {
                    for (int i = 0; i < horizontalWrapSize; i++) {
                        Widget widget = (Widget) widgets.get(i);
                        // Skips guides, helpers, virtual layouts (already measured above) and
                        // widgets with visibility 8. Under the simple optimization it also skips
                        // widgets whose horizontal and vertical runs are both resolved.
                        if ((!(widget instanceof HelperWidget) || widget instanceof VirtualWidget)
                                && !(widget instanceof GuideWidget) && widget.getVisibility() != 8
                                && (!simpleOptimization || !widget.horizontalRun.node.resolved || !widget.verticalRun.node.resolved)
                                && !(widget instanceof VirtualWidget)) {
                            int preWidth = widget.getWidth();
                            int preHeight = widget.getHeight();
                            int preBaseline = widget.getBaseline();
                            int measureStrategy = Measure.MODE_WRAP;
                            if (pass == 1) {
                                measureStrategy = Measure.MODE_FIXED;
                            }
                            needSolverPass |= measureWidget(measurer, widget, measureStrategy);
                            int measuredWidth = widget.getWidth();
                            int measuredHeight = widget.getHeight();
                            if (measuredWidth != preWidth) {
                                widget.setWidth(measuredWidth);
                                if (containerWrapWidth && widget.getRight() > neededWidth) {
                                    neededWidth = Math.max(neededWidth, widget.getRight() + widget.getAnchor(Anchor.Type.RIGHT).getMargin());
                                }
                                needSolverPass = true;
                            }
                            if (measuredHeight != preHeight) {
                                widget.setHeight(measuredHeight);
                                if (containerWrapHeight && widget.getBottom() > neededHeight) {
                                    neededHeight = Math.max(neededHeight, widget.getBottom() + widget.getAnchor(Anchor.Type.BOTTOM).getMargin());
                                }
                                needSolverPass = true;
                            }
                            // A baseline change alone also forces another pass.
                            if (widget.hasBaseline() && preBaseline != widget.getBaseline()) {
                                needSolverPass = true;
                            }
                        }
                    }
                    if (!needSolverPass) {
                        break;
                    }
                    pass++;
                    runPass(container, "intermediate pass", pass, containerWidth, containerHeight);
                    // Cleared so the next round reacts only to its own changes.
                    needSolverPass = false;
                }
            }

            container.setOptimizationLevel(oldMode);
        }

        return 0L;
    }

    /**
     * Measures the widgets of a container before solving.
     *
     * @param layout top container
     */
    public final void measureChildren(WidgetContainer layout) {

        // Guides, barriers and widgets flagged as skipped are never measured here.
        int childCount = layout.children.size();
        // With flag 64, a child whose two axis runs are both resolved keeps its size and is not
        // measured.
        boolean measureMatchConstraint = layout.isOptimizing(64);
        Measurer measurer = layout.getMeasurer();

        for (int i = 0; i < childCount; i++) {
            Widget child = (Widget) layout.children.get(i);

            if ((child instanceof GuideWidget) || (child instanceof BarrierWidget) || child.isSkippedInMeasure()) {
                continue;
            }

            if (measureMatchConstraint) {
                AxisRun horizontalRun = child.horizontalRun;

                if (horizontalRun != null) {
                    AxisRun verticalRun = child.verticalRun;

                    if (verticalRun != null) {
                        if (horizontalRun.node.resolved && verticalRun.node.resolved) {
                            continue;
                        }
                    }
                }
            }

            // Measuring best dimensions according to wrap contents or fixed constraints etc
            Widget.SizeBehavior horizontalBehavior = child.getBehavior(0);
            Widget.SizeBehavior verticalBehavior = child.getBehavior(1);
            // A child that is MATCH_CONSTRAINT on both axes, with neither matchDefault value equal
            // to 1, keeps its current dimensions.
            boolean useCurrentDimensions = horizontalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT &&
                                            child.matchDefaultWidth != 1 &&
                                             verticalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT &&
                                              child.matchDefaultHeight != 1;

            // With flag 1, non-virtual children also keep their dimensions in two cases. The first
            // is when one axis is MATCH_CONSTRAINT with matchDefault 0, the other axis is not, and
            // that axis is not chained. The second is when either axis is MATCH_CONSTRAINT and
            // dimensionRatio is positive.
            if (!useCurrentDimensions && layout.isOptimizing(1) && !(child instanceof VirtualWidget)) {
                if (horizontalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT && child.matchDefaultWidth == 0 &&
                    verticalBehavior != Widget.SizeBehavior.MATCH_CONSTRAINT && !child.isChainedHorizontally()) {
                    useCurrentDimensions = true;
                }

                if (verticalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT && child.matchDefaultHeight == 0 &&
                    horizontalBehavior != Widget.SizeBehavior.MATCH_CONSTRAINT && !child.isChainedVertically()) {
                    useCurrentDimensions = true;
                }

                if ((horizontalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT ||
                    verticalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT) && child.dimensionRatio > 0.0F) {
                    useCurrentDimensions = true;
                }
            }

            if (!useCurrentDimensions) {
                measureWidget(measurer, child, Measure.MODE_UNSPECIFIED);
            }
        }

        // end is called once, after every child of this batch has been measured.
        measurer.end();
    }

    // pass = { 0, 1, 2, ... }
    public final void runPass(WidgetContainer container, String passName, int pass, int width, int  height) {

        // Minimums are saved and zeroed, width and height are set, and then the minimums are
        // restored. The size goes to the container argument, while setPass and layout act on the
        // container given at construction.
        int paddingX = container.getMinWidth();
        int paddingY = container.getMinHeight();
        container.setMinWidth(0);
        container.setMinHeight(0);
        container.setWidth(width);
        container.setHeight(height);
        container.setMinWidth(paddingX);
        container.setMinHeight(paddingY);

        this.container.setPass(pass);
        this.container.layout();
    }

    /**
     * Copies the widget's behaviors and size into metrics and lets the Measurer measure. It then
     * writes size, wrapHeight and baseline back to the widget and returns the measured flag.
     */
    public final boolean measureWidget(Measurer measurer, Widget widget, int measure) {

        metrics.horizontalBehavior = widget.getHorizontalBehavior();
        metrics.verticalBehavior = widget.getVerticalBehavior();
        metrics.width = widget.getWidth();
        metrics.height = widget.getHeight();
        metrics.measured = false;
        metrics.pass = measure;

        // offsetHeight tracks a horizontal MATCH_CONSTRAINT and offsetWidth a vertical one. With a
        // positive dimensionRatio and resolvedMatchDefaults value 4 on that axis, the Measurer
        // sees the axis as FIXED. Example: horizontal MATCH_CONSTRAINT, ratio 1.5 and
        // resolvedMatchDefaults[0] of 4 report horizontal FIXED.
        boolean offsetHeight = metrics.horizontalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT;
        boolean offsetWidth   = metrics.verticalBehavior == Widget.SizeBehavior.MATCH_CONSTRAINT;
        boolean fixedWidth  = offsetHeight && widget.dimensionRatio > 0.0F;
        boolean fixedHeight = offsetWidth && widget.dimensionRatio > 0.0F;

        if (fixedWidth && widget.resolvedMatchDefaults[0] == 4) {
            metrics.horizontalBehavior = Widget.SizeBehavior.FIXED;
        }

        if (fixedHeight && widget.resolvedMatchDefaults[1] == 4) {
            metrics.verticalBehavior = Widget.SizeBehavior.FIXED;
        }

        measurer.measure(widget, metrics);
        widget.setWidth(metrics.x);
        widget.setHeight(metrics.y);
        widget.setWrapHeight(metrics.wrapHeight);
        widget.setBaseline(metrics.baseline);
        // Reset so a later reader of metrics does not see a stale mode.
        metrics.pass = Measure.MODE_UNSPECIFIED;
        return metrics.measured;
    }

    /**
     *
     * @param container top container
     */
    public void collectFlexible(WidgetContainer container) {

        // Cleared first, so widgets holds only this container's current flexible children.
        widgets.clear();
        int childCount = container.children.size();

        for (int i = 0; i < childCount; i++) {
            Widget child = (Widget) container.children.get(i);
            Widget.SizeBehavior horizontalDimension = child.getHorizontalBehavior();
            Widget.SizeBehavior verticalDimension = child.getVerticalBehavior();

            if (horizontalDimension == Widget.SizeBehavior.MATCH_CONSTRAINT ||
                 verticalDimension == Widget.SizeBehavior.MATCH_CONSTRAINT) {

                widgets.add(child);
            }
        }

        // Runs are invalidated after every collection, even when no child was added.
        container.invalidateRuns();
    }

    /**
     * Measurer interface implemented by the callee
     */
    public interface Measurer {

        /**
         * Receives the shared Measure and must write x, y, baseline and wrapHeight; it may set
         * measured.
         */
        void measure(Widget widget, Measure measure);

        /**
         * Called by measureChildren once after its loop.
         */
        void end();
    }

    public ConstraintSolver(WidgetContainer layout) {
        this.container = layout;
        // The one Measure shared by all measureWidget calls of this solver.
        this.metrics = new Measure();
    }

}
