// Stand-in for the Leanplum message templates (not served): the base of message options, with the push pre-permission arguments.
package com.leanplum.messagetemplates.options;

import android.content.Context;

import com.leanplum.ActionArgs;
import com.leanplum.ActionContext;

public abstract class BaseMessageOptions {

    private final ActionContext context;

    protected BaseMessageOptions(ActionContext context) {
        this.context = context;
    }

    public static ActionArgs createPushPrePermissionArgs(Context context) {
        return new ActionArgs()
                .with("Title.Text", context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .with("Message.Text", "Turn on notifications to be told about your parking.")
                .with("Accept button.Text", "OK")
                .with("Cancel button.Text", "Later");
    }

    /** Whether the message shows a dismiss button. */
    public boolean hasDismissButton() {
        return true;
    }

    /** Runs the message's accept action: nothing to run in the stand-in. */
    public void accept() {
    }
}
