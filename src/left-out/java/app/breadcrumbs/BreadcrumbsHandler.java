/*
 * Logs a fixed message for every breadcrumb event and does nothing else.
 */
package app.breadcrumbs;

import logging.Logger;

public class BreadcrumbsHandler implements EventHandler {
    @Override
    public void onEvent(BreadcrumbEvent breadcrumbEvent) {
        Logger.log("Could not register handler for breadcrumbs events.");
    }
}
