package auth

/**
 * Stand-in for the Firebase Auth sign-in that gives the AI server's bearer token. Sign-in is not
 * rebuilt here: there is no signed-in user, so every request is answered with no token (null).
 */
object AuthTokenProvider {
    fun fetchIdToken(onResult: (String?) -> Unit) {
        onResult(null)
    }
}
