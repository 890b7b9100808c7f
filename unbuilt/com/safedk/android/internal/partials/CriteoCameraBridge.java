package com.safedk.android.internal.partials;

import android.content.Context;
import android.content.Intent;

import com.safedk.android.utils.Logger;

public class CriteoCameraBridge {

    /**
     * Camera methods of the Criteo SDK, gated by the SafeDK camera setting
     */

    static final String NETWORK_API = "com.criteo";

    // activity.startActivity(intent); camera intents are dropped when camera access is disabled
    public static void activityStartActivity(Context activity, Intent intent) {
        Logger.d("CriteoCamera|SafeDK: Partial-Camera> Lcom/safedk/android/internal/partials/CriteoCameraBridge;->activityStartActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        boolean isCameraUsed = false;

        // The intent is inspected only when camera access is disabled. A dropped intent returns
        // silently, so the caller gets no error and no activity starts.
        if (!CameraBridge.isCameraEnabled(NETWORK_API) && CameraBridge.isIntentCameraAction(intent)) {
            isCameraUsed = true;
        }

        if (!isCameraUsed) {
            activity.startActivity(intent);
        }
    }


}
