/*
 * Leanplum popup options whose accept action requests the native push permission from the current
 * activity, shown in a 300 by 250 layout with no dismiss button.
 */
package com.leanplum.messagetemplates.options;

import android.app.Activity;
import android.content.Context;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;
import com.leanplum.LeanplumActivityHelper;
import com.leanplum.utils.PushPermissionUtilKt;

public class PushPrePermissionOptions extends CenterPopupOptions {

    public static ActionArgs toArgs(final Context context) {

        return BaseMessageOptions.createPushPrePermissionArgs(context)
                .with("Layout.Width", 300)
                .with("Layout.Height", 250);
    }

    @Override
    public boolean hasDismissButton() {
        return false;
    }

    @Override
    public void accept() {
        Activity currentActivity = LeanplumActivityHelper.getCurrentActivity();
        // The permission request and the base accept both run only when a current activity exists
        // and is not finishing, so accepting in any other state does nothing.
        if (null != currentActivity && !currentActivity.isFinishing()) {
            PushPermissionUtilKt.requestNativePermission(currentActivity);
            super.accept();
        }
    }

    public PushPrePermissionOptions(ActionContext context) {
        super(context);
    }
}
