/* Stand-in for Xiaomi's Mimo ad SDK, written from what com.gu.ads calls. */
package com.xiaomi.ad.mediation;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

/** What the loaders share: a placement id, and a blank view for the ads shown in a container. */
public abstract class MMAdLoader {
    protected final String placementId;

    protected MMAdLoader(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void onCreate() {
    }

    /** The load error for this placement, or null when its ad loads. */
    protected MMAdError loadError() {
        return TextUtils.isEmpty(placementId) ? new MMAdError(-300, "empty placement id") : null;
    }

    /** Puts a blank ad view into the container; a click on it runs onClick. */
    public static View showIn(ViewGroup container, View.OnClickListener onClick) {
        View view = new View(container.getContext());
        view.setOnClickListener(onClick);
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 150));
        return view;
    }

    public static void remove(View view) {
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
