package consent

/**
 * The same consent flow as app.consent.ConsentManager (UMP), under the name MainActivity imports.
 */
typealias ConsentHelper = app.consent.ConsentManager
