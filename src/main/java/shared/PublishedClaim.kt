package shared

/**
 * The claims landing's row when the claims home holds no claims (ClaimsLandingStateMapper kind 2 adds it).
 */
object PublishedClaim
