package edge

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge as enableActivityEdgeToEdge

/**
 * Lays the activity out behind the system bars (androidx.activity's edge-to-edge).
 */
fun ComponentActivity.enableEdgeToEdge() {
    enableActivityEdgeToEdge()
}
