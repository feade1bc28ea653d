// Stand-in for RevenueCat (billing is not served here): its log levels.
package com.revenuecat.purchases

enum class LogLevel { VERBOSE, DEBUG, INFO, WARN, ERROR }
