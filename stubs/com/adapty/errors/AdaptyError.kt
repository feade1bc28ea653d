// Stand-in for Adapty's error (see com.adapty.Adapty).
package com.adapty.errors

class AdaptyError(override val message: String) : Exception(message)
