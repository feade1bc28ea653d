// Stand-in for the Adjust SDK (attribution is not served here): an attribution as the server would
// send it. The stand-in has no server, so it never makes one.
package com.adjust.sdk

class AdjustAttribution {
    var trackerToken: String? = null
    var trackerName: String? = null
    var network: String? = null
    var campaign: String? = null
    var adgroup: String? = null
    var creative: String? = null

    override fun toString(): String =
        "tt:$trackerToken tn:$trackerName net:$network cam:$campaign adg:$adgroup cre:$creative"
}
