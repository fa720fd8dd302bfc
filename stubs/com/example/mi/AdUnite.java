/* Stand-in for the channel's ad on return to the game, written from what a.b.c.middleClass calls. */
package com.example.mi;

import android.app.Activity;
import android.util.Log;

/** Logs the ad and answers that it was shown. */
public class AdUnite {
    private final Activity activity;

    private AdUnite(Activity activity) {
        this.activity = activity;
    }

    public static AdUnite getInstance(Activity activity) {
        return new AdUnite(activity);
    }

    public void showAdForBackGame(UniteCallBack callBack) {
        Log.i("AdUnite", "back to game ad shown in " + activity.getClass().getSimpleName());
        callBack.callResult(UnitAdResult.SHOWN);
    }
}
