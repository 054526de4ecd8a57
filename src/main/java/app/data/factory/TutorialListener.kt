package app.data.factory

/**
 * Receives the user's shape selections for a tutorial.
 */
interface TutorialListener {

    /**
     * Should we show the tutorial associated to this listener ?
     * @return True if there is any tutorial to show.
     */
    fun shouldShowTuto(): Boolean

    /**
     * Inform the target that a shape has been selected.
     */
    fun userSelectedAShape()
}
