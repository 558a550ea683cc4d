package autofill;

import android.view.ViewStructure;

public final class ViewStructureHelper {

    /**
     * Stateless singleton; each method forwards to the matching ViewStructure call.
     */
    public static final ViewStructureHelper INSTANCE = new ViewStructureHelper();

    public final int addChildren(ViewStructure $this$addChildren, int num) {
        // Returns the index of the first newly added child.
        return $this$addChildren.addChildCount(num);
    }

    public final ViewStructure newChildStructure(ViewStructure $this$newChildStructure, int index) {
        return $this$newChildStructure.newChild(index);
    }

    public final void setDimensions(
        ViewStructure $this$setDimensions,
        int left,
        int top,
        int scrollX,
        int scrollY,
        int width,
        int height
    ) {
        // Arguments go through in the same order that setDimens expects.
        $this$setDimensions.setDimens(left, top, scrollX, scrollY, width, height);
    }

    public final void setViewId(
        ViewStructure $this$setViewId,
        int id,
        String packageName,
        String typeName,
        String entryName
    ) {
        $this$setViewId.setId(id, packageName, typeName, entryName);
    }
}
