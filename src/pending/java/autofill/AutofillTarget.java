/*
 * Binds a View to an AutofillSession and the system AutofillManager obtained from the view's
 * context. The constructor fails fast when the manager is absent, so every constructed instance
 * holds a non-null manager, and it marks the view with autofill importance value 1.
 */
package autofill;

import android.view.View;
import android.view.autofill.AutofillManager;

/**
 * Connect a view to an autofill session.
 */
public final class AutofillTarget implements AutofillOwner {

    public final View view;

    public final AutofillManager autofillManager;

    public final AutofillSession session;

    public final AutofillManager getAutofillManager() {
        return autofillManager;
    }

    public final AutofillSession getSession() {
        return session;
    }

    public final View getView() {
        return view;
    }

    public AutofillTarget(View view, AutofillSession session) {
        super();
        this.view = view;
        this.session = session;
        // getSystemService can return null here, so the check throws IllegalStateException before
        // any field depends on the manager.
        final AutofillManager autofillManager = view.getContext().getSystemService(AutofillManager.class);
        if (autofillManager == null) {
            throw new IllegalStateException("Autofill service could not be located.");
        }
        this.autofillManager = autofillManager;
        view.setImportantForAutofill(1);
    }
}
