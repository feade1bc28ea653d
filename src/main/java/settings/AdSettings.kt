package settings

/**
 * Receives the revenue of each ad impression: [onRevenue] gets the eCPM (revenue per thousand
 * impressions) and the revenue of this one impression (eCPM / 1000).
 */
interface AdSettings {

    fun onRevenue(ecpm: Double, impressionRevenue: Double)

    /**
     * Call form the ad views use; it hands the values on to [onRevenue].
     */
    fun track(ecpm: Double, impressionRevenue: Double) = onRevenue(ecpm, impressionRevenue)
}
