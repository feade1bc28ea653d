// Stand-in for Adapty's paywall (see com.adapty.Adapty: none is ever delivered).
package com.adapty.models

class AdaptyPaywall(val placementId: String)
