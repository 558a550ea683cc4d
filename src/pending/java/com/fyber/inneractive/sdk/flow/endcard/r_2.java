/*
 * End-card controller whose data is a JSON array; it counts as having content only when that array
 * is non-null and non-empty, and it creates t_2 end cards. Loading with a request first checks
 * whether the ad-type map in d_2 contains the required ad type. If not, it logs and returns.
 * Otherwise it calls m(), takes the end card from f(), stores g.f as the card's content and calls
 * e() on it.
 */
package com.fyber.inneractive.sdk.flow.endcard;

import com.fyber.inneractive.sdk.flow.V_2;
import com.fyber.inneractive.sdk.network.F_2;
import com.fyber.inneractive.sdk.util.IAlog;

import org.json.JSONArray;

public final class r_2 extends c_2 {

    public r_2(V_2 flow, com.fyber.inneractive.sdk.model.vast.c_2 vastModel, int i) {
        super(flow, vastModel, i);
    }

    @Override
    public final void a(JSONArray jsonArray) {
        // Replaces any previously stored array, and a null argument is stored as is.
        this.b = jsonArray;
    }

    @Override
    public final l_2 c() {
        // Each call builds a new t_2 that is linked back to this controller.
        return new t_2(this);
    }

    @Override
    public final boolean j() {
        JSONArray jsonArray = this.b;
        // Returns false for both a null array and an empty one.
        return jsonArray != null && jsonArray.length() > 0;
    }

    @Override
    public final void a(F_2 request) {
        // Read before the support check but used only once the check passes.
        String content = g.f;
        boolean isMraidSupported;
        // The switch value is the constant Mraid, so the branch taken checks the map for the HTML
        // ad-type key.
        switch (com.fyber.inneractive.sdk.util.w_2.Mraid) {
            case Mraid:
                isMraidSupported = com.fyber.inneractive.sdk.factories.d_2.a.a.containsKey(com.fyber.inneractive.sdk.response.a_2.RETURNED_ADTYPE_HTML);
                break;
            case Video:
                isMraidSupported = com.fyber.inneractive.sdk.factories.d_2.a.a.containsKey(com.fyber.inneractive.sdk.response.a_2.RETURNED_ADTYPE_VAST);
                break;
            default:
                isMraidSupported = false;
                break;
        }
        // When the key is missing, nothing is loaded and the request goes unused.
        if (!isMraidSupported) {
            IAlog.f("%s MRAID required", a);
            return;
        }

        // m() is called before f() is read, and the content is set on the card before e() is
        // called.
        m();
        t_2 endCard = (t_2) f();
        endCard.e = content;
        endCard.e();
    }

}
