/*
 * Thin forwarding wrappers over Android's ViewStructure, used through the shared INSTANCE. Each
 * method passes its arguments unchanged to one ViewStructure call and returns that call's result,
 * if any.
 */
package autofill;

import android.view.ViewStructure;

public final class ViewStructureHelper {

    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    /**
     * addChildCount returns the index of the first of the newly added children, and
     * newChildStructure expects an index in that range.
     */
    public final int addChildren(ViewStructure structure, int num) {
        return structure.addChildCount(num);
    }

    public final ViewStructure newChildStructure(ViewStructure structure, int index) {
        return structure.newChild(index);
    }

    public final void setDimensions(
        ViewStructure structure,
        int left,
        int top,
        int scrollX,
        int scrollY,
        int width,
        int height
    ) {
        structure.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public final void setViewId(
        ViewStructure structure,
        int id,
        String packageName,
        String typeName,
        String entryName
    ) {
        structure.setId(id, packageName, typeName, entryName);
    }
}
