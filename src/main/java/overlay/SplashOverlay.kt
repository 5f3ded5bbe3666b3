package overlay

import android.view.View
import android.widget.TextView

/** The splash's skip button and the countdown text it shows. */
class SplashOverlay(val skipView: View, val countDownView: TextView)
