// Stand-in for the Adjust SDK (attribution is not served here): its log levels.
package com.adjust.sdk

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS }
