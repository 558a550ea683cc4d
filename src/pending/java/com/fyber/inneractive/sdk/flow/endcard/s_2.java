/*
 * Load callback for a t_2 end card. On success it stores whether any content arrived. It then
 * either passes the returned web view, the configured script URL and the card to P_2.a, or calls
 * l() on the card's b object. On failure it clears the loaded flag and forwards the error to b.
 */
package com.fyber.inneractive.sdk.flow.endcard;

import android.text.TextUtils;

import com.fyber.inneractive.sdk.config.IAConfigManager;
import com.fyber.inneractive.sdk.external.InneractiveInfrastructureError;
import com.fyber.inneractive.sdk.util.IAlog;
import com.fyber.inneractive.sdk.util.P_2;

public final class s_2 implements com.fyber.inneractive.sdk.web.g_2 {
    public final t_2 a;

    public s_2(t_2 endCard) {
        this.a = endCard;
    }

    @Override
    public final void a(com.fyber.inneractive.sdk.web.i_2 content) {
        IAlog.a("%s End-Card loaded", this.a.a);
        t_2 endCard = this.a;
        boolean loaded = content != null;
        // A null content still reaches this success path, but it marks the card not loaded and
        // leaves no web view.
        endCard.f = loaded;
        com.fyber.inneractive.sdk.web.m_2 webView = loaded ? content.b : null;
        String scriptUrl = IAConfigManager.O.H.e;
        // Falls back to b.l() when f() on the card is false, when no web view came back, or when
        // the configured script URL is null or empty.
        if (!endCard.f() || webView == null || TextUtils.isEmpty(scriptUrl)) {
            endCard.b.l();
        } else {
            P_2.a(webView, scriptUrl, endCard);
        }
    }

    @Override
    public final void a(InneractiveInfrastructureError error) {
        IAlog.f("%s End-Card failed to load!", this.a.a);
        t_2 endCard = this.a;
        // The loaded flag is reset before b receives the error.
        endCard.f = false;
        endCard.b.a(error);
    }
}
