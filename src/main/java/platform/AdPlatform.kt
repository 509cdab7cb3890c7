package platform

/**
 * The ad platforms a splash can come from, tried in the order a SplashConfig gives.
 */
enum class AdPlatform {
    GDT,
    TT,
    TT_MORE,
    KS,
    HUAWEI
}
