// Stand-in for the Leanplum message templates (not served): options of a centred pop-up message.
package com.leanplum.messagetemplates.options;

import com.leanplum.ActionContext;

public class CenterPopupOptions extends BaseMessageOptions {

    public CenterPopupOptions(ActionContext context) {
        super(context);
    }
}
