package app.select

import kotlin.coroutines.CoroutineContext

/**
 * A select expression whose clauses can be selected.
 */
interface SelectInstance<in R> {
    /**
     * Returns context of this select invocation.
     */
    public val context: CoroutineContext

    /**
     * Tries to select the specified [clauseObject].
     * Returns `true` if it was successfully selected.
     */
    public fun trySelect(clauseObject: Any, result: Any?): Boolean

    /**
     * Stores the given result for this select.
     */
    public fun completeResume(token: Any)
}
