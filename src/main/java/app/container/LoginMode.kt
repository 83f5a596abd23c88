package app.container

/**
 * Where the auth screen goes after the login check ([loginMode]). Written from its callers, which
 * name it in two ways: the auth activity's observer navigates for the first two (classic login
 * before, fast login after the global contact-us action among the screen ids) and sets the products
 * mode for the other two.
 */
enum class LoginMode {
    CLASSIC_LOGIN,
    FAST_LOGIN,
    PRODUCT_SELECTION_LOGIN_MODE,
    PRODUCT_SELECTION_INVALID_CAPABILITY,
}
