package provider.baidu

/**
 * Marks the template ("model") feed rendering of the Baidu provider: BaiduAdGenerator creates it
 * once and hands it to each feed listener and close listener it builds.
 */
class BaiduModelRenderGenerator
