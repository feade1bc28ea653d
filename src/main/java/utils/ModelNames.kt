package utils

/**
 * The names under which the AI server knows each model family (the llModelName part of a request).
 */
object ModelNames {
    fun gpt() = "openai"
    fun claude() = "anthropic"
    fun deepseek() = "deepseek"
    fun grok() = "xai"
    fun gemini() = "gemini"
}
