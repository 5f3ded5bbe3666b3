package provider.baidu

/**
 * Marks the self-render feed path of the Baidu provider (the lower-left slot): BaiduAdGenerator
 * creates it once and hands it to each BaiduSelfRenderFeedListener.
 */
class BaiduSelfRenderGenerator
