package app.select

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Waiter
import kotlinx.coroutines.internal.Segment
import kotlinx.coroutines.k_2
import kotlinx.coroutines.m_2
import kotlinx.coroutines.selects.SelectKt
import kotlinx.coroutines.selects.TrySelectDetailedResult

private typealias SelectState = Any? // a continuation, a list of clause objects, a Clause or one of SelectKt's state markers

internal const val TRY_SELECT_SUCCESSFUL = 0
/**
 * Codes returned by trySelectInternal; trySelect counts only TRY_SELECT_SUCCESSFUL as success.
 */
internal const val TRY_SELECT_REREGISTER = 1
internal const val TRY_SELECT_CANCELLED = 2
internal const val TRY_SELECT_ALREADY_SELECTED = 3

/**
 * state is changed only through stateUpdater, so concurrent callers race by compare-and-set.
 */
open class SelectImpl<R>(override val context: CoroutineContext) : k_2(), SelectInstance<R>, Waiter {

    // Updated atomically through [stateUpdater].
    @Volatile
    private var state: SelectState = null

    /**
     * Set by invokeOnCancellation; only the most recent segment and index are kept.
     */
    private var segment: Segment<*>? = null
    private var segmentIndex = 0

    /**
     * A clause registered in this select.
     */
    inner class Clause {
        /**
         * Object by which [findClause] identifies this clause.
         */
        @JvmField var clauseObject: Any? = null

        /**
         * Additional parameter that is passed to [onCancellation].
         */
        private var registeredParam: Any? = null

        /**
         * Creates the cancellation handler for a result selected in this clause.
         */
        @JvmField var onCancellation: ((select: SelectInstance<*>, param: Any?, result: Any?) -> ((Throwable) -> Unit)?)? = null

        /**
         * Segment or handle that is released in [completeOrDispose].
         */
        @JvmField var disposeHandle: Any? = null

        /**
         * Index of the clause in the segment.
         */
        @JvmField var index = -1

        /**
         * The select in which this clause is registered.
         */
        lateinit var owner: SelectImpl<R>

        /**
         * Releases the registration of this clause.
         */
        fun completeOrDispose() {
            // Read once into a local; a handle of any other type, or null, releases nothing.
            when (val disposeHandle = disposeHandle) {
                is Segment<*> -> disposeHandle.onCancellation(index, null, owner.context)
                is DisposableHandle -> disposeHandle.dispose()
            }
        }

        /**
         * Returns null when no onCancellation factory was set for this clause.
         */
        fun createOnCancellation(select: SelectInstance<*>, result: Any?): ((Throwable) -> Unit)? {
            return onCancellation?.invoke(select, registeredParam, result)
        }
    }

    /**
     * Clauses registered in this select; searched by [findClause] and
     * released when the select is cancelled.
     */
    private var clauses: MutableList<Clause>? = null

    override fun invokeOnCancellation(segment: Segment<*>, index: Int) {
        this.segment = segment
        this.segmentIndex = index
    }

    /**
     * Moves this select into the cancelled state unless it has already completed,
     * then releases all registered clauses.
     */
    override fun d(cause: Throwable?) {
        // Retries until the CAS wins; once state is SelectKt.e() it is left alone and no clause is
        // released.
        while (true) { // lock-free loop on state
            val state = stateUpdater[this]
            if (state === SelectKt.e()) return
            if (stateUpdater.compareAndSet(this, state, SelectKt.d())) break
        }
        // With no registered clauses nothing is released and result keeps its value.
        val clauses = clauses ?: return
        clauses.forEach { it.completeOrDispose() }
        this.result = SelectKt.c()
        // Cleared so the clauses are released only once.
        this.clauses = null
    }

    override fun invoke(cause: Throwable?) {
        d(cause)
    }

    /**
     * Overwrites any result stored earlier.
     */
    override fun completeResume(result: Any) {
        this.result = result
    }

    override fun trySelect(clauseObject: Any, result: Any?): Boolean =
        trySelectInternal(clauseObject, result) == TRY_SELECT_SUCCESSFUL

    fun trySelectDetailed(clauseObject: Any, result: Any?): TrySelectDetailedResult =
        SelectKt.b(trySelectInternal(clauseObject, result))

    // Result stored for the selected clause
    private var result: Any? = null

    // Tries to select the clause registered for clauseObject; returns one of the TRY_SELECT_* codes
    private fun trySelectInternal(clauseObject: Any, result: Any?): Int {
        while (true) { // CAS loop
            val state = stateUpdater[this]
            when {
                state is m_2<*> -> {
                    // findClause throws when clauses exist but none matches; null only when
                    // clauses is null, and then the state is read again.
                    val clause = findClause(clauseObject) // we are looking for the clause
                        ?: continue // if the clause is not registered here
                    // create the "on cancellation" handler before publishing the clause
                    val onCancellation = clause.createOnCancellation(
                        select = this,
                        result = result
                    )
                    // The chosen clause becomes the state, so every later attempt reports
                    // TRY_SELECT_ALREADY_SELECTED.
                    val update = clause // use clause as the state
                    if (stateUpdater.compareAndSet(this, state, update)) {
                        // Clause published, now resume the waiting coroutine
                        this.result = result
                        // result is stored before this call and cleared again when it returns
                        // false.
                        if (SelectKt.g(state, onCancellation)) {
                            return TRY_SELECT_SUCCESSFUL
                        } else {
                            this.result = null
                            return TRY_SELECT_CANCELLED
                        }
                    }
                }
                state == SelectKt.e() || state is SelectImpl<*>.Clause -> return TRY_SELECT_ALREADY_SELECTED
                state == SelectKt.d() -> return TRY_SELECT_CANCELLED
                state == SelectKt.f() -> {
                    // Records the first clause object; a later one is appended: [a] + b gives a
                    // new list [a, b].
                    if (stateUpdater.compareAndSet(this, state, listOf(clauseObject)))
                        return TRY_SELECT_REREGISTER
                }
                state is List<*> -> {
                    if (stateUpdater.compareAndSet(this, state, state + clauseObject))
                        return TRY_SELECT_REREGISTER
                }
                else -> error("Unexpected state: $state")
            }
        }
    }

    // Finds the clause that corresponds to the specified clauseObject.
    private fun findClause(clauseObject: Any): Clause? {
        // Matching is by identity (===), not equals.
        val clauses = clauses ?: return null
        val clause = clauses.find { it.clauseObject === clauseObject }
        return clause ?: error("Clause with object $clauseObject is not found")
    }

    private companion object {
        /**
         * Found by field name through reflection: the field must stay volatile and keep the name
         * "state", or class initialisation fails.
         */
        val stateUpdater: AtomicReferenceFieldUpdater<SelectImpl<*>, Any> =
            AtomicReferenceFieldUpdater.newUpdater(SelectImpl::class.java, Any::class.java, "state")
    }
}
