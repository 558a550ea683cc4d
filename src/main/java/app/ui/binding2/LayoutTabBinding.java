/*
 * Binds a tab strip whose root is a RelativeLayout containing an indicator view, a wrapper layout
 * for the indicator and a wrapper layout for the tabs. inflate delegates to bind, which resolves
 * the three children and then either returns a binding or throws with the name of the first
 * missing id.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.keyboard.res.Ids;
import app.keyboard.res.Layouts;

public final class LayoutTabBinding implements ViewBinding {
    public final RelativeLayout root;
    /**
     * This is the same object as root; bind fills it from the root cast, not from a lookup.
     */
    public final RelativeLayout layout;
    public final View indicator;
    public final LinearLayout indicatorWrapper;
    public final LinearLayout tabsWrapper;

    public LayoutTabBinding(
            RelativeLayout root,
            RelativeLayout layout,
            View indicator,
            LinearLayout indicatorWrapper,
            LinearLayout tabsWrapper
    ) {
        this.root = root;
        this.layout = layout;
        this.indicator = indicator;
        this.indicatorWrapper = indicatorWrapper;
        this.tabsWrapper = tabsWrapper;
    }

    @Override
    public RelativeLayout getRoot() {
        return root;
    }

    public static LayoutTabBinding inflate(
            LayoutInflater inflater,
            ViewGroup parent,
            boolean attachToParent
    ) {
        View view = inflater.inflate(Layouts.custom_keyboard_module_layout_tab, parent, false);
        if (attachToParent) parent.addView(view);
        return bind(view);
    }

    public static LayoutTabBinding bind(View root) {
        // id stays unassigned until the first lookup. Java's definite-assignment rules accept this
        // because every break follows an assignment and the block itself ends in a return.
        int id;
        missingId:
        {
            // The cast comes first, so a root of the wrong type fails with ClassCastException
            // before any child is searched.
            RelativeLayout layout = ((RelativeLayout) root);
            View indicator = ViewBindings.findChildViewById(root, id = Ids.view_indicator);
            if (indicator == null) break missingId;

            LinearLayout indicatorWrapper = ViewBindings.findChildViewById(root, id = Ids.view_indicator_wrapper);
            if (indicatorWrapper == null) break missingId;

            LinearLayout tabsWrapper = ViewBindings.findChildViewById(root, id = Ids.view_tabs_wrapper);
            if (tabsWrapper == null) break missingId;

            return new LayoutTabBinding(((RelativeLayout) root), layout, indicator, indicatorWrapper, tabsWrapper);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
