package platform

import app.util2.ExceptionHelper

/**
 * The ExceptionHelper used when no platform-specific one is known: suppressed exceptions are
 * attached through reflection, randoms come from SystemRandom.
 */
class FallbackExceptionHelper : ExceptionHelper()
