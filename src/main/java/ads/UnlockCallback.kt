package ads

/**
 * Opens a locked category of the phrasebook once the module's ad is done: the free count of its list
 * (kind 0 the phrases, 1 the words) rises to take in its position, so it stays open while the app
 * runs, and then the category opens.
 */
class UnlockCallback(private val position: Int, private val open: () -> Unit, private val kind: Int) : Runnable {

    override fun run() {
        if (kind == 0) freePhraseCategories = maxOf(freePhraseCategories, position + 1)
        else freeWordCategories = maxOf(freeWordCategories, position + 1)
        open()
    }

    companion object {
        /** How many categories of each list, from the first, open without an ad. */
        @JvmField
        var freePhraseCategories = 3

        @JvmField
        var freeWordCategories = 3
    }
}
