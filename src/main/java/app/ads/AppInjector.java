/*
 * Declares one callback through which a component receives the App instance so it can fill in that
 * instance's members.
 */
package app.ads;

import com.quadelix.writingassistant.keyboard.App;

public interface AppInjector {

    void inject(App app);
}
