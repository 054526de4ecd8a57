package app.theme

/**
 * An interface used to determine the title of a feature view such as a [Fragment].
 */
interface TitleProvider {
    /**
     * Read each time the title is refreshed, so it should reflect the current state.
     */
    val title: String
}
