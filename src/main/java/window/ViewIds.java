package window;

/**
 * Resource ids for views.
 */
public abstract class ViewIds {

    /**
     * Plain non-final ints, so any code can reassign them.
     */
    public static int report_drawn = 2131428550;

    public static int view_tree_on_back_pressed_dispatcher_owner = 2131428845;
}
