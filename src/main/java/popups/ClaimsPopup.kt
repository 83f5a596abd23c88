package popups

/**
 * The claims landing's popup, held by ClaimsLandingFragment while one is open.
 */
class ClaimsPopup
