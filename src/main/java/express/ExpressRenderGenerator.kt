package express

/**
 * Marks the express interstitial path of the Baidu provider: BaiduAdGenerator creates it once and
 * hands it to each BaiduInteractionListener.
 */
class ExpressRenderGenerator
