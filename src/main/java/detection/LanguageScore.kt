package detection

/**
 * One language that identification proposed for a text: its BCP-47 tag ("und" when none) and the
 * confidence of the guess, from 0 to 1.
 */
class LanguageScore(val tag: String, val confidence: Float)
