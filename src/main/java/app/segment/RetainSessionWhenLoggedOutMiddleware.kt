/*
 * Segment middleware that hands every payload on unchanged.
 */
package app.segment

import com.segment.analytics.Middleware

/**
 * Source middleware: events sent after a sign-out go on in the same session, unchanged.
 */
object RetainSessionWhenLoggedOutMiddleware : Middleware {
    override fun intercept(chain: Middleware.Chain) {
        // Not calling proceed would drop the event.
        chain.proceed(chain.payload())
    }
}
